/*
 * Shows the comments of a post as groups on top of GroupedRecyclerViewAdapter, each group with a
 * header row for the comment, its replies as child rows and a footer row. The comment beans in
 * mGroups are the data; the add, append, expand and collapse methods change them and then call the
 * matching insert, remove or full-refresh notification. Binding tags the head and praise views
 * with user ids, beans and positions, and onClick reads those tags back to report taps to the
 * listener. The post response must be set with setResponse before rows bind, since the author
 * badge compares against its user id.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.response.PlazaConmentListBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.ui.viewHolder.BaseViewHolder;
import com.dralenix.township.utils.GlideRoundTransform;
import com.dralenix.township.utils.SetTextViewDrawable;
import com.caldalio.countrymeet.common.TimeUtils;

import java.util.List;

public class ExpandableAdapter extends GroupedRecyclerViewAdapter implements View.OnClickListener {
    /**
     * Comment groups in display order; the constructor stores the given list, and every group
     * index used in this class indexes into it.
     */
    private List<PlazaConmentListBean> mGroups;
    private PostsResponse response;
    private onPreaiseOnClickListener mOnPreaiseOnClickListener;
    public void setResponse(PostsResponse response){
        this.response = response;
    }

    public void setOnPreaiseOnClickListener(onPreaiseOnClickListener onPreaiseOnClickListener) {
        this.mOnPreaiseOnClickListener = onPreaiseOnClickListener;
    }

    public ExpandableAdapter(Context context, List<PlazaConmentListBean> groups) {
        super(context);
        this.mGroups = groups;
    }

    /**
     * Linear search by comment id that returns the first matching group index, or -1 when no group
     * has that id.
     */
    public int getGroupIdByCommendId(long id){
        int len = mGroups.size();
        for (int i = 0; i < len; i++) {
            if(mGroups.get(i).getCommentId() == id) return i;
        }
        return -1;
    }


    public PlazaConmentListBean getGroupByIndex(int index){
        return mGroups.get(index);
    }

    /**
     * The list changes before the insert notification, so the adapter already counts the new group
     * when it lays out rows.
     */
    public void addGroup(PlazaConmentListBean group,int index){
        mGroups.add(index,group);
        insertGroup(index);
    }

    public void addGroups(List<PlazaConmentListBean> groups,int index){
        mGroups.addAll(index,groups);
        insertRangeGroup(index,groups.size());
    }

    public List<PlazaConmentListBean.AllReplyDtoBean> getChildrenByGroupIndex(int index){
        return mGroups.get(index).getAllReplyDto();
    }

    /**
     * Replies are added at the end of the list, and the notified range starts at children.size()
     * before the add. Example: 3 existing plus 2 new gives a start of 3.
     */
    public void appendChildren(int groupPosition,List<PlazaConmentListBean.AllReplyDtoBean> c){
        List<PlazaConmentListBean.AllReplyDtoBean> children = mGroups.get(groupPosition).getAllReplyDto();
        int start = children.size();
        children.addAll(start, c);
        insertRangeChild(groupPosition,start,c.size());
    }

    /**
     * The new reply is placed first, at index 0, not at the end, and is announced as child 0.
     */
    public void appendChild(PlazaConmentListBean.AllReplyDtoBean c,int groupPosition){
    mGroups.get(groupPosition).getAllReplyDto().add(0,c);
    insertChild(groupPosition,0);
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports no children, which is how collapsing hides replies without
        // removing them from the bean; a null reply list also counts as 0.
        if (!isExpand(groupPosition)) return 0;
        List<PlazaConmentListBean.AllReplyDtoBean> children = mGroups.get(groupPosition).getAllReplyDto();
        return children != null ? children.size() : 0;
    }

    /**
     * Every group has both a header and a footer, whatever its expand state.
     */
    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_home_recomment_item;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.item_list_bottom_commentpup;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_home_reply_item;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {

        final PlazaConmentListBean group = mGroups.get(groupPosition);

        // The head image URL is the app file server path plus the stored portrait path,
        // transformed with GlideRoundTransform; a failed load shows the default circle head.
        Glide.with(mContext).load(MyApplication.appFileServerPath + group.getCommentUserheadPortraot()).error(R.mipmap.icon_circle_head_default).transform(new GlideRoundTransform(mContext, true)).skipMemoryCache(true).into((ImageView) holder.get(R.id.home_recomment_head));
        // The user id is stored on the head's parent rather than on the head itself, and onClick
        // reads it from there as a long.
        holder.get(R.id.home_recomment_head).setOnClickListener(this);
        ((View)holder.get(R.id.home_recomment_head).getParent()).setTag(group.getCommentUserId());
        holder.setText(R.id.home_recomment_name,group.getCommentUserNickName());
        holder.setText(R.id.home_comment_content,group.getCommentContent());
        // The badge text means author; it is shown only when the comment's user id equals the
        // post's user id.
        holder.setText(R.id.home_is_recomment_author,"作者");
        holder.setText(R.id.home_comment_time,getTimeString(group.getCommentContentTime()));
        holder.setText(R.id.home_comment_praise_num,""+group.getThumbCount());
        TextView home_comment_praise_num = (TextView) holder.get(R.id.home_comment_praise_num);
        // The praise view carries the comment id, the bean and the group index; onClick finds its
        // group by the comment id.
        home_comment_praise_num.setTag(group.getCommentId());
        home_comment_praise_num.setTag(R.id.img_tag,group);
        home_comment_praise_num.setTag(R.id.img_tag2,groupPosition);
        home_comment_praise_num.setOnClickListener(this);
        if (response.getUserId() == group.getCommentUserId()){
            holder.get(R.id.home_is_recomment_author).setVisibility(View.VISIBLE);
        }else{
            holder.get(R.id.home_is_recomment_author).setVisibility(View.GONE);
        }
    }
    /**
     * The four diff values are tested in order, and the first nonzero one picks the label: N days
     * ago, N hours ago, N minutes ago, or just now. When all four are 0, the raw time string is
     * returned.
     */
    private String getTimeString(String time){
        long[] timeLongs = TimeUtils.getTimeDiff(time);
        String targetTime = time;
        if (timeLongs[0] != 0){
            targetTime = timeLongs[0]+"天前";
        }else if (timeLongs[1] != 0){
            targetTime = timeLongs[1]+"小时前";
        }else if (timeLongs[2] != 0){
            targetTime = timeLongs[2]+"分钟前";
        }else if (timeLongs[3] != 0){
            targetTime = "刚刚";
        }
        return targetTime;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        TextView item_list_no_more_tv = (TextView) holder.get(R.id.item_list_no_more_tv);
        // The footer offers the replies not yet loaded: a total of 10 with 3 loaded shows expand 7
        // replies. It hides when none are loaded, when all are loaded, or when more are loaded
        // than the total.
        int childrenCount = mGroups.get(groupPosition).getAllReplyDtoCount();
        int currentChildrenCount = mGroups.get(groupPosition).getAllReplyDto().size();
        int result = childrenCount-currentChildrenCount;
        if(currentChildrenCount == 0  || currentChildrenCount == childrenCount ||
                result < 0){
            item_list_no_more_tv.setVisibility(View.GONE);
        }else{
            item_list_no_more_tv.setVisibility(View.VISIBLE);
            item_list_no_more_tv.setText("展开"+result+"条回复");
        }
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        final PlazaConmentListBean group = mGroups.get(groupPosition);
        PlazaConmentListBean.AllReplyDtoBean child = group.getAllReplyDto().get(childPosition);

        Glide.with(mContext).load(MyApplication.appFileServerPath + child.getReplyUserheadPortraot()).error(R.mipmap.icon_circle_head_default).transform(new GlideRoundTransform(mContext, true)).skipMemoryCache(true).into((ImageView) holder.get(R.id.home_replys_head));
        ((View)holder.get(R.id.home_replys_head).getParent()).setTag(child.getReplyUserId());
        holder.get(R.id.home_replys_head).setOnClickListener(this);
        holder.setText(R.id.home_replys_name,child.getReplyUserNickName());
        // Child rows reuse the author-badge view id, shown when the reply's user id equals the
        // post's user id.
        if (response.getUserId() == child.getReplyUserId()){
            holder.get(R.id.home_is_recomment_author).setVisibility(View.VISIBLE);
        }else{
            holder.get(R.id.home_is_recomment_author).setVisibility(View.GONE);
        }
        String content = child.getReplyContent();
        // isFather holds the replied-to reply's id; values above 0 are looked up among the same
        // group's replies, and a miss falls back to plain text.
        long fartherId = child.getIsFather();
        Spanned spanned;
        PlazaConmentListBean.AllReplyDtoBean father = fartherId > 0 ? getFatherReply(group.getAllReplyDto(),fartherId) : null;
        if(father != null){
            // a reply to another reply is prefixed with the nickname of the replied-to user
            String header = String.format("<font color='#87878D'>%s</font> ",TextUtils.htmlEncode(" @"+father.getReplyUserNickName()));
            // The user text and nickname are HTML-escaped before Html.fromHtml, so only the grey
            // font tag around the nickname is read as markup; the prefix means reply.
            spanned = Html.fromHtml("回复"+header + TextUtils.htmlEncode(String.valueOf(child.getReplyContent())));
        }else{
            spanned = Html.fromHtml(TextUtils.htmlEncode(content));
        }
        holder.setHtmlText(R.id.home_replys_content,spanned);
        holder.setText(R.id.home_replys_time,getTimeString(child.getReplyTime()));
        holder.setText(R.id.home_relpys_praise_num,""+child.getThumbCount());
        TextView home_relpys_praise_num = (TextView) holder.get(R.id.home_relpys_praise_num);
        // Besides the id and the bean, the group and child positions from this bind are stored,
        // and onClick uses them directly to find the reply.
        home_relpys_praise_num.setTag(child.getReplyId());
        home_relpys_praise_num.setTag(R.id.img_tag,child);
        home_relpys_praise_num.setTag(R.id.img_tag2,groupPosition);
        home_relpys_praise_num.setTag(R.id.img_tag3,childPosition);
        home_relpys_praise_num.setOnClickListener(this);
    }


    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isExpand();
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }
    /**
     * Without animate the whole data set is refreshed; with it, only this group's children are
     * inserted. The flag is set first because getChildrenCount reads it during the notification.
     */
    public void expandGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setExpand(true);

        if (animate) {
            insertChildren(groupPosition);
        } else {
            changeDataSet();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    public void collapseGroup(int groupPosition, boolean animate) {
        // This follows the same order as expanding: the flag clears first, so the group reports 0
        // children when the removal is announced.
        mGroups.get(groupPosition).setExpand(false);

        if (animate) {
            removeChildren(groupPosition);
        } else {
            changeDataSet();
        }
    }

    /**
     * Sets the comment's praised flag and moves its count by one, up when isZan is true and down
     * otherwise; no notification is sent, so the row changes only when it is rebound.
     */
    public void paise(int groupPosition,boolean isZan){
        PlazaConmentListBean group = mGroups.get(groupPosition);
        Log.e("TAG","paiseOrDelete-----------"+group.getThumbCount()+"----groupPosition = " + groupPosition);
        if (isZan){
            group.setZan(true);
            group.setThumbCount(group.getThumbCount()+1);
        }else{
            group.setZan(false);
            group.setThumbCount(group.getThumbCount()-1);
        }
        Log.e("TAG","paiseOrDelete-----------"+group.getThumbCount()+"----groupPosition = " + groupPosition);
    }

    public void paiseReplay(int groupPosition,int childPosition ,boolean isZan){
        PlazaConmentListBean group = mGroups.get(groupPosition);
        List<PlazaConmentListBean.AllReplyDtoBean> mChileds = group.getAllReplyDto();
        // A group with a null or empty reply list is left as it is.
        if(mChileds == null || mChileds.size() == 0) return;
        PlazaConmentListBean.AllReplyDtoBean reply = mChileds.get(childPosition);
        if (isZan){
            reply.setZan(true);
            reply.setThumbCount(reply.getThumbCount()+1);
        }else{
            reply.setZan(false);
            reply.setThumbCount(reply.getThumbCount()-1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.home_recomment_head:
                // The parent's tag is cast to long, so it must hold the boxed user id set during
                // binding.
                long commentUserId = (long) ((View)v.getParent()).getTag();
                mOnPreaiseOnClickListener.onHeaderClick(v,commentUserId);
                break;
            case R.id.home_comment_praise_num:
                int groupId = getGroupIdByCommendId(((PlazaConmentListBean)v.getTag(R.id.img_tag)).getCommentId());
                PlazaConmentListBean g = mGroups.get(groupId);
                // Only the view changes here: the shown count is one more than the bean's when not
                // yet praised and one less otherwise, with the matching icon; the bean's own count
                // and flag are changed by paise, not here.
                if (!g.isZan()){
                    ((TextView)v).setText(""+(g.getThumbCount()+1));
                    SetTextViewDrawable.setTopView(((TextView)v),R.mipmap.icon_post_zan_press);
                }else{
                    ((TextView)v).setText(""+(g.getThumbCount()-1));
                    SetTextViewDrawable.setTopView(((TextView)v),R.mipmap.icon_post_zan_solid);
                }
                Log.e("TAG","(int) v.getTag(R.id.img_tag2)==>"+(int)v.getTag(R.id.img_tag2));
                // Comment praise is reported with child position -1 and isRecomm true; reply
                // praise passes its child position and false.
                mOnPreaiseOnClickListener.onPraiseOnClick((TextView)v, groupId,-1,true);
                break;
            case R.id.home_relpys_praise_num:
                int groupId3 = (int)v.getTag(R.id.img_tag2);
                int childId3 = (int)v.getTag(R.id.img_tag3);
                PlazaConmentListBean g3 = mGroups.get(groupId3);
                Log.e("TAG", "groupPosition"+groupId3);
                List<PlazaConmentListBean.AllReplyDtoBean> child = g3.getAllReplyDto();
                PlazaConmentListBean.AllReplyDtoBean allReplyDtoBean = child.get(childId3);
                // This is the same display-only toggle for a reply, using its bean's praised flag
                // and count.
                if (!allReplyDtoBean.isZan()){
                  ((TextView)v).setText(""+(allReplyDtoBean.getThumbCount()+1));
                    SetTextViewDrawable.setTopView(((TextView)v),R.mipmap.icon_post_zan_press);
                }else{
                    ((TextView)v).setText(""+(allReplyDtoBean.getThumbCount()-1));
                    SetTextViewDrawable.setTopView(((TextView)v),R.mipmap.icon_post_zan_solid);
                }
                mOnPreaiseOnClickListener.onPraiseOnClick((TextView)v, groupId3,childId3,false);
                break;
            case R.id.home_replys_head:
                long replyUserId = (long) ((View)v.getParent()).getTag();
                mOnPreaiseOnClickListener.onHeaderClick(v,replyUserId);
                break;
        }

    }
    /**
     * Callbacks for praise taps and head taps; onClick calls them without a null check, so a
     * listener must be set before the user can click.
     */
    public interface onPreaiseOnClickListener{
        void onPraiseOnClick(TextView v,int groupPosition,int childPosion,boolean isRecomm);
        void onHeaderClick(View v,long userId);
    }

    /**
     * Returns the first reply in the list whose reply id matches, or null when none does.
     */
    private PlazaConmentListBean.AllReplyDtoBean getFatherReply(List<PlazaConmentListBean.AllReplyDtoBean> child, long isFartherId){
        PlazaConmentListBean.AllReplyDtoBean target = null;
        for (PlazaConmentListBean.AllReplyDtoBean allReplyDtoBean:child){
            if (allReplyDtoBean.getReplyId() == isFartherId){
                target = allReplyDtoBean;
                break;
            }
        };
        return target;
    }
}
