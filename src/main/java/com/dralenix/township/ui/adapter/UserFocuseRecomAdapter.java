/*
 * Feeds a RecyclerView with followed-user rows from a list of UserFocuseReponse, plus one leading
 * slot at adapter position 0. Row p maps to list index p - 1. onBindViewHolder binds that element
 * through UserFocuseOfficalViewHolder.bindData, tags the follow button and avatar area with the
 * element and its index, and makes the adapter their click listener. onClick reads those tags back
 * and forwards them to ItemCliclkInterface. setDatas refills the shared list in place and redraws
 * the whole list.
 */
package com.dralenix.township.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.ui.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserFocuseRecomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener
{
    ItemCliclkInterface itemCliclkInterface;

    List<UserFocuseReponse> list;
    /**
     * getItemViewType returns this for position 0, but onCreateViewHolder does not read the type,
     * so that slot gets the same item layout as the others.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_DATA = 200000;
    private static final int BASE_ITEM_TYPE_FOOTER = 300000;

    /**
     * onClick reads this field on each click, so a new listener also applies to rows already
     * bound.
     */
    public void setItemCliclkInterface(ItemCliclkInterface itemCliclkInterface)
    {
        this.itemCliclkInterface = itemCliclkInterface;
    }

    private int isFocuse;

    public UserFocuseRecomAdapter(List<UserFocuseReponse> list, ItemCliclkInterface itemCliclkInterface)
    {
        this.list = list;
        this.itemCliclkInterface = itemCliclkInterface;
    }

    /**
     * When a list is already held, its contents are replaced in place and null empties it. Anyone
     * holding that same reference, for example from getDatas, sees the new rows. With no list yet,
     * the argument itself is adopted, so later calls mutate the caller's list.
     */
    public void setDatas(List<UserFocuseReponse> List)
    {
        if (this.list!=null)
        {
            if (List!=null)
            {
                // Copying first matters when the argument is the held list itself, because clear
                // would otherwise empty the source before addAll and leave zero rows.
                List<UserFocuseReponse> tempList = new ArrayList<UserFocuseReponse>();
                tempList.addAll(List);
                this.list.clear();
                this.list.addAll(tempList);
            }
            else
            {
                this.list.clear();
            }
        }
        else
        {
            this.list = List;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position)
    {
        if (position == 0)
        {
            return BASE_ITEM_TYPE_HEADER;
        }
        else
        {
            // Any non-zero position falls through to RecyclerView.Adapter's default, which returns
            // 0 whatever the argument.
            return super.getItemViewType(position - 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_focuse_offical, parent, false);
        return new UserFocuseOfficalViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof UserFocuseOfficalViewHolder && position > 0)
        {
            // Position 0 is the header slot and is not bound here, so pos is never -1.
            final int pos = position - 1;
            //官方账号
            UserFocuseOfficalViewHolder userFocuseOfficalViewHolder = (UserFocuseOfficalViewHolder) holder;
            userFocuseOfficalViewHolder.bindData(list.get(pos), pos);
            // The tag under tag_id1 is the list index pos, not the adapter position, and the
            // default tag is the element. onClick reads both.
            userFocuseOfficalViewHolder.tv_focuse.setTag(R.id.tag_id1, pos);
            userFocuseOfficalViewHolder.tv_focuse.setTag(list.get(pos));
            userFocuseOfficalViewHolder.tv_focuse.setOnClickListener(this);
            userFocuseOfficalViewHolder.rl_offical_account_head.setOnClickListener(this);
        }
        else if (holder instanceof HeaderViewHolder)
        {
        }

    }

    @Override
    public int getItemCount()
    {
        if (list == null)
        {
            return 0;
        }
        else
        {
            // There is one slot on top of the data. 3 elements give 4 rows, with positions 1 to 3
            // bound to indices 0 to 2. An empty list still gives 1 row, and a null list gives 0.
            return list.size() + 1;
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_focuse:
                //关注
                if (itemCliclkInterface!=null)
                {
                    // The tags come from onBindViewHolder, and the int cast unboxes the index.
                    itemCliclkInterface.clickFocuse(v, (UserFocuseReponse) v.getTag(), (int) v.getTag(R.id.tag_id1));
                }
                break;
            case R.id.rl_offical_account_head:
                if (itemCliclkInterface!=null)
                {
                    // bindData set these tags with the same element and index that the follow
                    // button carries.
                    itemCliclkInterface.health((UserFocuseReponse) v.getTag(), (Integer) v.getTag(R.id.tag_id1));
                }
                break;
        }
    }

    protected class UserFocuseOfficalViewHolder extends RecyclerView.ViewHolder
    {
        public UserFocuseOfficalViewHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.circle_offical_account_head)
        CircleImageView circle_offical_account_head;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_focuse)
        TextView tv_focuse;

        @BindView(R.id.img_auth)
        ImageView img_auth;

        @BindView(R.id.tv_des)
        TextView tv_desTextView;

        @BindView(R.id.rl_offical_account_head)
        RelativeLayout rl_offical_account_head;

        public void bindData(UserFocuseReponse bean, int position)
        {

            img_auth.setVisibility(View.GONE);
            // The avatar URL is MyApplication.appFileServerPath followed by the user's head image
            // path. The default circle head shows while loading and when loading fails.
            GlideApp.with(itemView.getContext()).load(MyApplication.appFileServerPath + bean.getUserHeadImage()).placeholder(R.mipmap.icon_circle_head_default).error(R.mipmap.icon_circle_head_default).into(circle_offical_account_head);
            rl_offical_account_head.setTag(bean);
            rl_offical_account_head.setTag(R.id.tag_id1, position);
            // A null nickname clears the name text and hides the follow button while keeping its
            // space. The description is written only when a nickname exists.
            if (bean.getUserNickName()==null)
            {
                tv_name.setText(bean.getUserNickName());
                tv_focuse.setVisibility(View.INVISIBLE);
            }
            else
            {
                tv_name.setText(bean.getUserNickName());
                tv_focuse.setVisibility(View.VISIBLE);
                tv_desTextView.setText(bean.getUserSynopsis());
            }
            //是否是关注用户
            Log.w("leisure","reponse.getIsFollower() = "+bean.getIsFollower());
            // Only 0 means not yet followed, and any other value shows the followed label. The
            // selected flag lets the button's styling follow that state. This step runs even when
            // the button is hidden.
            if (bean.getIsFollower() == 0)
            {
                tv_focuse.setText("+关注");
                tv_focuse.setSelected(false);
            }
            else
            {
                tv_focuse.setText("已关注");
                tv_focuse.setSelected(true);
            }
        }
    }

    /**
     * When clicked, calls changePitch on the adapter's current listener.
     */
    protected class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public HeaderViewHolder(@NonNull View itemView)
        {
            super(itemView);
        }

        TextView tv_updata;

        @Override
        public void onClick(View v)
        {
            itemCliclkInterface.changePitch();
        }
    }

    public  interface ItemCliclkInterface{
        void changePitch();

        void clickFocuse(View v,UserFocuseReponse userFocuseReponse,int pos);

        void health(UserFocuseReponse userFocuseReponse,int pos);
    }

    /**
     * Returns the held list itself, so changes made through it appear only after a notify call on
     * this adapter.
     */
    public List<UserFocuseReponse> getDatas(){
        return list;
    }

}
