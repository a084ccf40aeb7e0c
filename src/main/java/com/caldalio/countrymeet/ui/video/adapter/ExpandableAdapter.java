/*
 * Feeds a grouped RecyclerView list of comments: each group is one comment shown as a header row,
 * with its replies as child rows and a footer row after them. The adapter holds the caller's list
 * of comment beans and changes it in place, and each mutator pairs its list change with the
 * matching insert or remove call on the base adapter so rows and data stay in step. Binding loads
 * avatars with Glide and stores user ids, beans and positions as view tags. onClick reads those
 * tags back and hands them to the registered listener.
 */
package com.caldalio.countrymeet.ui.video.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.caldalio.countrymeet.common.TimeUtils;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.model.CommentAndReplyBean;
import com.dralenix.township.http.response.PlazaConmentListBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.ui.adapter.GroupedRecyclerViewAdapter;
import com.dralenix.township.ui.viewHolder.BaseViewHolder;

import java.util.List;

public class ExpandableAdapter extends GroupedRecyclerViewAdapter implements View.OnClickListener {

    private final static String TAG = ExpandableAdapter.class.getSimpleName();
    /**
     * The caller's own list, not a copy, so changes made here are seen by whoever passed it in;
     * getGroupCount reports a null list as zero groups.
     */
    private List<CommentAndReplyBean.Data> mGroups;
    /**
     * Set through setIsDetailpage before rows are bound; when true, header and reply rows switch
     * their text colours.
     */
    private boolean isDetailpage;
    private PostsResponse response;

    /**
     * 帖子
     *
     * @param response
     */
    public void setResponse(PostsResponse response) {
        this.response = response;
    }


    /**
     * 评论点赞，评论里的回复点赞，点击头像
     */
    public interface onPreaiseOnClickListener {
        /**
         * 给评论或回复点赞
         *
         * @param tv
         * @param groupPostion
         * @param childPositon
         * @param isCommendP    是否是评论
         */
        void onPraiseOnClick(TextView tv, int groupPostion, int childPositon, boolean isCommendP);

        void onHeaderClick(View v, long userId);
    }

    /**
     * Must be set before any row is clicked, because onClick calls it without a null check.
     */
    private onPreaiseOnClickListener mOnPreaiseOnClickListener;

    public void setOnPreaiseOnClickListener(onPreaiseOnClickListener listener) {
        this.mOnPreaiseOnClickListener = listener;
    }

    public ExpandableAdapter(Context context, List<CommentAndReplyBean.Data> groups) {
        super(context);
        mGroups = groups;
    }

    /**
     * Every comment group gets a header row, whatever its reply count.
     */
    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    /**
     * Every group also ends with a footer row, even when it has no replies.
     */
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

    /**
     * Tells the base adapter first, while the group is still in mGroups, then removes it from the
     * list; positon must be a valid index.
     */
    public void removeGroupByIndex(int positon) {
        removeGroup(positon);
        mGroups.remove(positon);
    }

    /**
     * Linear scan for the first comment whose id matches, returning -1 when none does. Example:
     * ids [7, 9, 9] with commondId 9 give 1.
     */
    public int getGroupIdByCommendId(long commondId){
        int groupIndex = -1;
        int groupCount = mGroups.size();
        for (int i = 0; i < groupCount; i++) {
            if (mGroups.get(i).getCommentId()== commondId){
                groupIndex = i;
                break;
            }
        }
        return groupIndex;
    }

    public void setIsDetailpage(boolean mark) {
        isDetailpage = mark;
    }

    public CommentAndReplyBean.Data getGroupByIndex(int index) {
        return mGroups.get(index);
    }

    /**
     * Updates the list before insertGroup so the base adapter sees the new group count; index may
     * run from 0 to the current size.
     */
    public void addGroup(CommentAndReplyBean.Data groupBean, int index) {
        mGroups.add(index, groupBean);
        insertGroup(index);
    }

    /**
     * Inserts the whole batch at startindex and notifies one range of groups.size() groups.
     * Example: 2 groups added at 3 move the old groups from 3 onward to 5 onward.
     */
    public void addGroups(List<CommentAndReplyBean.Data> groups, int startindex) {
        mGroups.addAll(startindex, groups);
        insertRangeGroup(startindex, groups.size());
    }


    /**
     * Replaces every group. Nothing happens if either list is null. Otherwise groups are removed
     * one at a time from the end, so each removal index stays valid, and then the new batch is
     * added. The list is empty at that point, so startindex must be 0 or addAll throws
     * IndexOutOfBoundsException.
     */
    public void againGroups(List<CommentAndReplyBean.Data> groups, int startindex) {
        if (null == mGroups || null == groups) {
            return;
        }
        while (!mGroups.isEmpty()) {
            removeGroupByIndex(mGroups.size() - 1);
        }
        mGroups.clear();
        mGroups.addAll(startindex, groups);
        insertRangeGroup(startindex, groups.size());
    }

    /**
     * Returns the reply list exactly as the bean gives it; getChildrenCount treats null as no
     * replies.
     */
    public List<CommentAndReplyBean.Data.CommentReply> getChildrenByGroupIndex(int index) {
        return mGroups.get(index).getCommentReplyList();
    }

    /**
     * Appends replies after the existing ones: the old size is both the addAll position and the
     * first new child position. Example: a comment with 3 replies plus 2 new ones calls
     * insertRangeChild(index, 3, 2). The comment's reply list must not be null.
     */
    public void appendChildren(int index, List<CommentAndReplyBean.Data.CommentReply> groups) {
        final List<CommentAndReplyBean.Data.CommentReply> commentReply = mGroups.get(index).getCommentReplyList();
        final int Childolen = commentReply.size();
        commentReply.addAll(Childolen, groups);

        /*
         *
         * @param groupPosition 要添加到的分组在组中的位置
         * @param childStart    添加到分组中的起始位置，即该位置及其之后的Child向后移动
         * @param count         添加的个数
         */
        insertRangeChild(index, Childolen, groups.size());
    }

    /**
     * Puts the new reply first in the group, so child 0 is inserted and the older replies each
     * move down by one.
     */
    public void appendChild(CommentAndReplyBean.Data.CommentReply childBean, int groupPosition) {
        mGroups.get(groupPosition).getCommentReplyList().add(0, childBean);

        /**
         * 插入到指定分组中的指定Child中
         *
         * @param groupPosition 要添加到的分组在组中的位置
         * @param childPosition 要添加的child处于分组中的位置
         */
        insertChild(groupPosition, 0);

    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    /**
     * A comment with a null reply list has no child rows.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        final List<CommentAndReplyBean.Data.CommentReply> childBeen = mGroups.get(groupPosition).getCommentReplyList();
        return childBeen == null ? 0 : childBeen.size();
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        Log.w(TAG, "onBindHeaderViewHolder 2");
        final CommentAndReplyBean.Data headerBean = mGroups.get(groupPosition);

        // The avatar URL is the file server path plus the stored header path; a failed load shows
        // the default round head, and the memory cache is skipped.
        GlideApp.with(mContext).load(MyApplication.appFileServerPath + headerBean.getHeader()).error(R.mipmap.icon_circle_head_default).skipMemoryCache(true)
                .into((ImageView) holder.get(R.id.home_recomment_head));
        // The author's user id goes on the avatar's parent view, which is where onClick looks for
        // it.
        holder.get(R.id.home_recomment_head).setOnClickListener(this);
        ((View) holder.get(R.id.home_recomment_head).getParent()).setTag(headerBean.getUserId());

        holder.setText(R.id.home_recomment_name, headerBean.getNickname());
        holder.setText(R.id.home_comment_content, headerBean.getContent());

        if (isDetailpage) {
            holder.setTextColor(R.id.home_recomment_name, R.color.C80FFFFFF);
            holder.setTextColor(R.id.home_comment_content, mContext.getResources().getColor(R.color.black));
            holder.setTextColor(R.id.home_comment_time, mContext.getResources().getColor(R.color.black));
            holder.setTextColor(R.id.home_comment_praise_num, mContext.getResources().getColor(R.color.black));
        }

        // The comment id sits in the plain tag, while keyed tags carry the bean and group position
        // so onClick can report the group without searching.
        TextView parisView = (TextView) holder.get(R.id.home_comment_praise_num);
        parisView.setTag(headerBean.getCommentId());
        parisView.setTag(R.id.img_tag, headerBean);
        parisView.setTag(R.id.img_tag2, groupPosition);
        parisView.setOnClickListener(this);

    }


    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition, List<Object> payloads) {
        Log.w(TAG, "onBindHeaderViewHolder 3");
        final CommentAndReplyBean.Data headerBean = mGroups.get(groupPosition);
    }

    /**
     * Turns a timestamp into relative text from TimeUtils.getTimeDiff by taking the first non-zero
     * entry of 0 to 3: N days ago, N hours ago, N minutes ago, or just now. Example: a diff
     * starting {0, 2, ...} gives 2小时前. When entries 0 to 3 are all zero, the original string is
     * returned unchanged.
     */
    private String getTimeString(String time) {
        long[] diff = TimeUtils.getTimeDiff(time);
        String stime = time;
        if (diff[0] != 0) {
            stime = diff[0] + "天前";
        } else {
            if (diff[1] != 0) {
                stime = diff[1] + "小时前";
            } else {
                if (diff[2] != 0) {
                    stime = diff[2] + "分钟前";
                } else {
                    if (diff[3] != 0) {
                        stime = "刚刚";
                    }
                }
            }
        }

        return stime;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition, int viewType) {
        Log.w(TAG, "onBindFooterViewHolder 2");
        TextView tv = (TextView) holder.get(R.id.item_list_no_more_tv);
    }

    /**
     * Unlike the header, the reply row shows and tags the target user's nickname and id, not the
     * author's.
     */
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, int childPosition) {
        Log.w(TAG, "onBindChildViewHolder 2");
        final CommentAndReplyBean.Data.CommentReply childBean = mGroups.get(groupPosition).getCommentReplyList().get(childPosition);
        GlideApp.with(mContext).load(MyApplication.appFileServerPath + childBean.getHeader()).error(R.mipmap.icon_circle_head_default).skipMemoryCache(true)
                .into((ImageView) holder.get(R.id.home_replys_head));

        ((View) holder.get(R.id.home_replys_head).getParent()).setTag(childBean.getTargetUserId());
        holder.get(R.id.home_replys_head).setOnClickListener(this);
        holder.setText(R.id.home_replys_name, childBean.getTargetNickName());
        String content = childBean.getContent();
        childBean.getUserId();

        // The content is parsed as HTML, so any markup in it is rendered rather than shown as
        // plain text.
        holder.setHtmlText(R.id.home_replys_content, Html.fromHtml(content));

        if (isDetailpage) {
            holder.setTextColor(R.id.home_replys_name, R.color.C80FFFFFF);
            holder.setTextColor(R.id.home_replys_content, mContext.getResources().getColor(R.color.black));
            holder.setTextColor(R.id.home_replys_time, mContext.getResources().getColor(R.color.black));
            holder.setTextColor(R.id.home_relpys_praise_num, mContext.getResources().getColor(R.color.black));
        }

        // Group and child positions are stored on keyed tags so onClick can report which reply was
        // praised.
        TextView praiseTv = (TextView) holder.get(R.id.home_relpys_praise_num);
        praiseTv.setTag(R.id.img_tag, childBean);
        praiseTv.setTag(R.id.img_tag2, groupPosition);
        praiseTv.setTag(R.id.img_tag3, childPosition);
        praiseTv.setOnClickListener(this);
    }

    public void expandGroup(int groupPositon) {
        expandGroup(groupPositon, false);
    }

    public void collapseGroup(int groupPositon) {
        collapseGroup(groupPositon, false);
    }

    public void collapseGroup(int groupPosition, boolean animate) {
    }

    public void expandGroup(int groupPosition, boolean animate) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition, List<Object> payloads) {
    }

    /**
     * Dispatches by view id and reads back the tags set when the row was last bound.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_recomment_head:
                // the user id tag is stored as a boxed int
                final long fuserId = ((Number) ((View) v.getParent()).getTag()).longValue();
                mOnPreaiseOnClickListener.onHeaderClick(v, fuserId);
                break;
            case R.id.home_comment_praise_num:

                Log.e("TAG", "(int) v.getTag(R.id.img_tag2)==>" + (int) v.getTag(R.id.img_tag2));
                // A praise on the comment itself reports -1 as the child position and true for the
                // comment flag.
                mOnPreaiseOnClickListener.onPraiseOnClick((TextView) v, (int) v.getTag(R.id.img_tag2), -1, true);

                break;
            case R.id.home_replys_head:
                // This tag holds the reply's target user id, set in onBindChildViewHolder.
                final long userId = ((Number) ((View) v.getParent()).getTag()).longValue();
                mOnPreaiseOnClickListener.onHeaderClick(v, userId);
                break;
            case R.id.home_relpys_praise_num:
                // Both positions come from the reply row's keyed tags as of its last bind.
                final int groupPosition = (int) v.getTag(R.id.img_tag2);
                final int childPosition = (int) v.getTag(R.id.img_tag3);
                Log.e(TAG, "groupPosition" + groupPosition + ",childPosition = " + childPosition);
                mOnPreaiseOnClickListener.onPraiseOnClick((TextView) v, groupPosition, childPosition, false);
                break;
        }
    }

    public void paise(int groupPositon, boolean isPraised) {
    }

    public void paiseReplay(int groupPosition, int childPosition, boolean isPraised) {
    }

    /**
     * Returns the first reply whose id equals replyFatherId, or null if none matches; the list
     * itself must not be null.
     */
    private PlazaConmentListBean.AllReplyDtoBean getFatherReply(List<PlazaConmentListBean.AllReplyDtoBean> allReplyDtoBeans, long replyFatherId) {
        for (PlazaConmentListBean.AllReplyDtoBean tmp : allReplyDtoBeans) {
            if (tmp.getReplyId() == replyFatherId) {
                return tmp;
            }
        }
        return null;
    }
}
