/*
 * Shows the comments and replies for one video item in a bottom sheet, loads them page by page
 * through DynamicPresenter, and opens an InputCommentDialog to post a new comment or a reply.
 * newInstance puts the item into the arguments. onViewCreated reads it back, takes the starting
 * comment count from it, builds the adapter over mDataArrayList and asks for page 1. Each page
 * arrives in getCommentAndReply, which clears the list on page 1 and moves mPage forward. After a
 * post or a delete, commentCount is adjusted, the title and any OnCommentSubmit listener are
 * updated, and the list is reloaded from page 1.
 */
package com.caldalio.countrymeet.ui.video;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.ui.square.dialog.InputCommentDialog;
import com.caldalio.countrymeet.ui.video.adapter.FirstCommentAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cyrotor.kdd.model.AdversingInfoBean;
import com.cyrotor.kdd.model.CommentAndReplyBean;
import com.cyrotor.kdd.model.DynamicDetailBean;
import com.cyrotor.kdd.model.InfomationInfoBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.model.SameCityAdvertisingInfoBean;
import com.cyrotor.kdd.presenter.DynamicContract;
import com.cyrotor.kdd.presenter.DynamicPresenter;
import com.cyrotor.kdd.ui.widget.OnCommentItemClickListener;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.ui.adapter.HomeRecommentPupAdapter;
import com.dralenix.township.ui.dialog.CommentBottomSheetDialog;
import com.dralenix.township.utils.ScreenUtils;
import com.dralenix.township.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 评论弹出框
 */

public class CommentDialogFragment extends BottomSheetDialogFragment implements HomeRecommentPupAdapter.Loadmorelistenter, DynamicContract.View, TextView.OnEditorActionListener, OnCommentItemClickListener {
    public enum REPLYTYPE {
        POST,COMMENT
    }
    /**
     * Shows "评论" followed by commentCount, and is rewritten whenever the count changes.
     */
    @BindView(R.id.home_comment_dialog_nub)
    TextView tv_title;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.send)
    TextView sendView;
    @BindView(R.id.editLayout)
    LinearLayout editLayout;
    /**
     * Only read-only text is shown here; a click opens InputCommentDialog, and the text watcher
     * and send-state logic read its content.
     */
    @BindView(R.id.post_detail_replay_post)
    TextView mEditText;
    private Context mContext;
    /**
     * Bundle key under which newInstance stores the video item and onViewCreated reads it back.
     */
    private static final String COMMENT = "COMMENT";
    /**
     * The video item taken from the arguments; its itemId() and itemType() key every comment
     * request.
     */
    private RecommendVideoBean.Data response;
    private FirstCommentAdapter mCommentRecyclerViewAdapter;
    /**
     * Last comment row the user chose to reply to, set in onItemClick.
     */
    CommentAndReplyBean.Data commentreplydata;
    CommentAndReplyBean.Data.CommentReply replydata;

    @BindView(R.id.parent)
    LinearLayout rootLinearLayout;

    private OnCommentSubmit onCommentSubmit;


    /**
     * 评论刷新 传递给主页面 修改评论数量
     */
    public interface OnCommentSubmit{
        /**
         * Receives the locally adjusted count after a top-level comment is added (+1) or a comment
         * is deleted (-1).
         */
        void onCommentSubmit(int commentCount);
    }

    public void setOnCommentSubmit(OnCommentSubmit onCommentSubmit) {
        this.onCommentSubmit = onCommentSubmit;
    }

    /**
     * Optional; when it is left unset, onViewCreated falls back to getContext().
     */
    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    private DynamicPresenter present;
    /**
     * Starts from response.getCommentNum() and is then only changed locally, +1 per top-level post
     * and -1 per delete; it is never re-read from the server.
     */
    private int commentCount = 0;

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so the bottom sheet container can be found here;
        // clearing its background lets the layout's own background show.
        View bottomSheet = getDialog().getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
    }


    /**
     * 删除点赞回调
     *
     * @param data
     */
    @Override
    public void unlike(CommentAndReplyBean.Data data) {

    }

    /**
     * 关注回调
     *
     * @param attention
     */
    @Override
    public void attention(ResponseBean attention) {
        "aasadasdasdasd".replaceAll("","");
    }

    @Override
    public void getCommentAndReply(CommentAndReplyBean commentAndReply) {
        // Page 1 means a fresh load, either the first one or a reload after a post or delete, so
        // old rows are dropped before the new ones are appended.
        if (mPage == 1) {
            mDataArrayList.clear();
            mCommentRecyclerViewAdapter.notifyDataSetChanged();
        }
        // An empty page ends load-more, so the scroll listener stops asking for more pages.
        if (commentAndReply.getData().size() > 0) {
            mDataArrayList.addAll(commentAndReply.getData());
            mCommentRecyclerViewAdapter.notifyDataSetChanged();
            mCommentRecyclerViewAdapter.loadMoreComplete();
        } else {
            mCommentRecyclerViewAdapter.loadMoreEnd(true);
        }
        // mPage advances after every response, empty or not. For example, the first load of page 1
        // leaves mPage at 2, so the next load-more asks for page 2.
        mPage++;
    }

    /**
     * 点赞回调
     *
     * @param like
     */
    @Override
    public void like(CommentAndReplyBean.Data like) {

    }

    @Override
    public void getDynamicInfo(DynamicDetailBean dynamicDetailBean) {

    }

    @Override
    public void addCommentReply(ResponseBean collect) {
    }

    @Override
    public void addComment(ResponseBean addComment) {

    }

    /**
     * 点赞或者取消点赞的回调
     *
     * @param addComment
     */
    @Override
    public void likeOrUnlike(ResponseBean addComment) {

    }


    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setmPresenter(DynamicContract.Presenter presenter) {

    }

    @Override
    public void showLoadingDialog(boolean isShow) {

    }

    @Override
    public void showLoadingDialog(boolean isShow, String msg) {

    }


    @Override
    public void add(ResponseBean add) {
    }

    @Override
    public void delComment(ResponseBean delComment) {

    }

    @Override
    public void collect(ResponseBean collect) {

    }

    @Override
    public void delCollection(ResponseBean collect) {

    }

    @Override
    public void getAdversitingInfoForApp(AdversingInfoBean adversingInfoBean) {

    }

    @Override
    public void getInformationInfo(InfomationInfoBean infomationInfoBean) {

    }

    @Override
    public void getSameCityAdvertisingInfo(SameCityAdvertisingInfoBean sameCityAdvertisingInfoBean) {

    }

    @Override
    public void load(long value) {

    }

    /**
     * 删除评论的回调
     */
    @Override
    public void delCommentSuccess() {
        // Example: a count of 5 becomes 4, the listener and title get 4, and the list reloads from
        // page 1.
        commentCount--;
        if (onCommentSubmit != null){
            onCommentSubmit.onCommentSubmit(commentCount);
        }
        tv_title.setText("评论" + commentCount);
        mPage = 1;
        present.getCommentAndReply(response.itemId(), response.itemType(), mPage);

    }

    @Override
    public void onItemClick(View v, Object obj) {
        // A top-level comment opens a reply with mode 1 keyed by commentId; a reply row opens mode
        // 2 keyed by commentReplyId. Any other object is ignored.
        if (obj instanceof CommentAndReplyBean.Data) {
            commentreplydata = (CommentAndReplyBean.Data) obj;
            sendTalk("回复：" + commentreplydata.getNickname(), 1, commentreplydata.getCommentId());
        } else if (obj instanceof CommentAndReplyBean.Data.CommentReply) {
            replydata = (CommentAndReplyBean.Data.CommentReply) obj;
            sendTalk("回复：" + replydata.getNickname(), 2, replydata.getCommentReplyId());
        }
    }

    /**
     * The close button dismisses the sheet; the input row opens a top-level comment (mode 0) keyed
     * by the video's itemId.
     */
    @OnClick({R.id.home_comment_close, R.id.post_detail_replay_post, R.id.test})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.home_comment_close:
                dismiss();
                break;
            case R.id.post_detail_replay_post:
                String keyword = "随便说些啥...";
                sendTalk(keyword, 0, response.itemId());
        }
    }

    /**
     * The item must be Serializable to go into the Bundle; only it is stored in the arguments.
     */
    public static CommentDialogFragment newInstance(RecommendVideoBean.Data list, CommentAndReplyBean commentAndReplyBean) {
        final CommentDialogFragment fragment = new CommentDialogFragment();
        final Bundle args = new Bundle();
        args.putSerializable(COMMENT, list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Supplies the app's own bottom sheet dialog in place of the default one, and onStart then
        // styles its container.
        return new CommentBottomSheetDialog(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list_dialog, container, false);
        ButterKnife.bind(this, view);
        // The sheet is two thirds of the screen height, with integer division first: a 2000 px
        // screen gives 2000/3 = 666, times 2 = 1332 px.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(getActivity()) / 3 * 2));
        // The send button starts unselected; refreshSendViewState selects it only while the text
        // is non-empty.
        sendView.setSelected(false);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A length of 100 or more shows a toast on every change; nothing here trims the
                // text.
                if (s.toString().length() > 99)
                    ToastUtil.showToastShort("评论字数不能超过100个");
                refreshSendViewState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }


    /**
     * Backing list shared with mCommentRecyclerViewAdapter; it is changed only in
     * getCommentAndReply, and the adapter is notified after each change.
     */
    private ArrayList<CommentAndReplyBean.Data> mDataArrayList = new ArrayList<>();

    /**
     * The next page to request; it starts at 1 and is reset to 1 before every reload.
     */
    private int mPage = 1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The presenter reports back through the DynamicContract.View methods of this fragment,
        // such as getCommentAndReply and delCommentSuccess.
        present = new DynamicPresenter(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The arguments must hold the COMMENT entry, so the fragment has to be built through
        // newInstance before it is shown.
        response = (RecommendVideoBean.Data) getArguments().getSerializable(COMMENT);
        commentCount = response.getCommentNum();
        // mContext comes from setContext; when it was not set, e.g. after the fragment is
        // recreated, the fragment's own context is used for the adapter and empty view.
        if (mContext == null) {
            mContext = getContext();
        }
        mCommentRecyclerViewAdapter = new FirstCommentAdapter(mDataArrayList, mContext, 0 );

        mCommentRecyclerViewAdapter.setOnCommentItemClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mCommentRecyclerViewAdapter);
        mCommentRecyclerViewAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.view_list_empty, null));
        // Load-more asks for whatever page mPage holds, which getCommentAndReply has already
        // advanced.
        mCommentRecyclerViewAdapter.setOnLoadMoreListener(() -> {
            present.getCommentAndReply(response.itemId(), response.itemType(), mPage);
        }, mRecyclerView);
        //获取评论和回复
        present.getCommentAndReply(response.itemId(), response.itemType(), mPage);
        // Shows the count taken from the item before any page arrives.
        tv_title.setText("评论" + commentCount);

    }


    void refreshSendViewState() {
        if (mEditText.getText().toString().length() == 0) {
            sendView.setSelected(false);
        } else {
            sendView.setSelected(true);
        }
    }


    @Override
    public void initView() {
        // onEditorAction returns false, so editor actions are not consumed and keep their default
        // handling.
        mEditText.setOnEditorActionListener(this);
        refreshSendViewState();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    /**
     * isReply selects the mode (0 for a comment on the video, 1 for a reply to a comment, 2 for a
     * reply to a reply), and type carries the target id. Both are handed to InputCommentDialog in
     * the order type, isReply. The listener branches on the captured isReply, not on the values it
     * is given.
     */
    private void sendTalk(String keyword, int isReply, int type) {

        InputCommentDialog inputCommentDialog = new InputCommentDialog(getContext(), keyword, type, isReply);
        inputCommentDialog.setListener((content, isReply1, type1) -> {
            /**
             * 评论
             */
            if (isReply == 0) {
                // Only a top-level comment changes the count shown in the title; replies leave it
                // as it is.
                commentCount++;
                if (onCommentSubmit != null){
                    onCommentSubmit.onCommentSubmit(commentCount);
                }

                tv_title.setText("评论" + commentCount);

                mPage = 1;
                present.getCommentAndReply(response.itemId(), response.itemType(), mPage);
            }

            /**
             * 评论底下回复
             */
            if (isReply == 1) {
                // Replies sit inside their comment rows, so the whole list reloads from page 1 to
                // show them.
                mPage = 1;
                present.getCommentAndReply(response.itemId(), response.itemType(), mPage);
            }
            /**
             * 评论的回复底下
             */
            if (isReply == 2) {
                mPage = 1;
                present.getCommentAndReply(response.itemId(), response.itemType(), mPage);
            }
        });
        // Nothing is reloaded until the input dialog calls its listener.
        inputCommentDialog.show();
    }

    @Override
    public void catchApiSubscriberError(ErrorResponse errorResponse) {

    }

}
