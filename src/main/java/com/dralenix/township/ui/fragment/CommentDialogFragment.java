/*
 * Shows a post's comments in a bottom sheet and lets the user like them, reply to them and add new
 * ones. onViewCreated reads the post from the arguments, builds the presenter and an
 * ExpandableAdapter, and asks for the comment list. The presenter answers through the
 * CommendContract.View callbacks, which update the adapter and the count title. Taps on a group
 * header or a child set the reply target in mPlazaConmentListBean, mReplyDtoBean and replyType,
 * and sendmsg reads those fields to choose which presenter call to make. A global layout listener
 * watches the root height and restyles the input row while the keyboard is up.
 */
package com.dralenix.township.ui.fragment;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.dralenix.township.api.BaseActivityView;
import com.dralenix.township.http.response.PlazaConmentListBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.ZanResponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.presenter.CommendContract;
import com.dralenix.township.presenter.CommentPresenter;
import com.dralenix.township.ui.activity.CompleteUserInfoActivity;
import com.dralenix.township.ui.activity.UserPageActivity;
import com.dralenix.township.ui.adapter.ExpandableAdapter;
import com.dralenix.township.ui.adapter.GroupedRecyclerViewAdapter;
import com.dralenix.township.ui.adapter.HomeRecommentPupAdapter;
import com.dralenix.township.ui.dialog.CommentBottomSheetDialog;
import com.dralenix.township.ui.viewHolder.BaseViewHolder;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ScreenUtils;
import com.dralenix.township.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentDialogFragment extends BottomSheetDialogFragment implements BaseActivityView, HomeRecommentPupAdapter.Loadmorelistenter, CommendContract.View, GroupedRecyclerViewAdapter.OnHeaderClickListener, GroupedRecyclerViewAdapter.OnChildClickListener, GroupedRecyclerViewAdapter.OnFooterClickListener, TextView.OnEditorActionListener, ExpandableAdapter.onPreaiseOnClickListener {


    /**
     * Target for the next send. POST replies to a top-level comment and COMMENT replies to one of
     * its replies; while replyType is still null, sendmsg posts a new top-level comment instead.
     */
    public enum REPLYTYPE {
        POST,
        COMMENT,
    }

    /**
     * Root view height from the first layout pass, kept as the keyboard-closed baseline; 0 means
     * it has not been recorded yet.
     */
    private int parenth = 0;
    /**
     * True while the input row has its expanded keyboard-open style, so each style change is
     * applied once rather than on every layout pass.
     */
    private boolean turnON = false;

    @BindView(R.id.home_comment_dialog_nub)
    TextView tv_title;
    /**
     * Number of top-level comments shown in the title; the list load sets it and each new
     * top-level comment raises it.
     */
    private int commentCount = 0;
    /**
     * Index supplied by the caller and handed back through OnCommentSubmit, so the caller can
     * update the matching row.
     */
    private int position = 0;

    public String getAutherId() {
        return autherId;
    }

    public void setAutherId(String autherId) {
        this.autherId = autherId;
    }

    private String autherId;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public OnCommentSubmit getOnCommentSubmit() {
        return onCommentSubmit;
    }

    public void setOnCommentSubmit(OnCommentSubmit onCommentSubmit) {
        this.onCommentSubmit = onCommentSubmit;
    }

    private OnCommentSubmit onCommentSubmit;

    @Override
    public void onPraiseOnClick(TextView view, int groupPosition, int childPosition, boolean isChild) {
        long id = (Long) view.getTag();

        if ((isChild)) {
            if (!mExpandableAdapter.getGroupByIndex(groupPosition).isZan()) {
                mPresent.praise(response, id, Constans.userInfo.getId(), 8, groupPosition, childPosition);
            } else {
                mPresent.deletePraise(Constans.userInfo.getId(), id, response.getPostId(), response.getUserId(), 8, groupPosition, childPosition);
            }
        } else {
            if (!mExpandableAdapter.getChildrenByGroupIndex(groupPosition).get(childPosition).isZan()) {
                mPresent.praise(response, id, Constans.userInfo.getId(), 9, groupPosition, childPosition);
            } else {
                mPresent.deletePraise(Constans.userInfo.getId(), id, response.getPostId(), response.getUserId(), 9, groupPosition, childPosition);
            }
        }

    }


    @Override
    public void onHeaderClick(View view, long autherId) {
        Intent intent = new Intent(mContext, UserPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(Constans.Key_Id, autherId);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }


    private static final String ARG_ITEM_COUNT = "item_list";

    private static final String COMMEND_ID = "COMMEND_ID";
    @BindView(R.id.editLayout)
    RelativeLayout editLayout;
    @BindView(R.id.post_detail_replay_post)
    EditText mEditText;
    @BindView(R.id.send)
    ImageView sendView;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.parent)
    LinearLayout rootLinearLayout;
    private CommentPresenter mPresent;
    private ExpandableAdapter mExpandableAdapter;
    private PostsResponse response;
    private Context mContext;
    private PlazaConmentListBean mPlazaConmentListBean;
    private PlazaConmentListBean.AllReplyDtoBean mReplyDtoBean;
    private REPLYTYPE replyType;

    public void setContext(Context context) {
        this.mContext = context;
        Log.e("TAG", "----setContext-----");
    }

    public static CommentDialogFragment newInstance(List<PlazaConmentListBean> list) {
        CommentDialogFragment fragment = new CommentDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ITEM_COUNT, (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.home_comment_close, R.id.send, R.id.test})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.send:            //发送评论
                sendmsg();
                break;


            case R.id.home_comment_close:

                dismiss();
                break;
        }
    }


    /**
     * Hides the keyboard through the root layout's window token; it runs after every submission.
     */
    private void closeSoftInput() {
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(rootLinearLayout.getWindowToken(), 0);
        }
    }

    private void openSoftInput() {
        // Focuses the input first so the toggled keyboard attaches to it.
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Compares each layout's root height with the first one recorded to detect the keyboard
     * opening or closing, then expands or restores the input row.
     */
    public void addLayoutListener(final View root, final View commentLayout) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int screenHeight = root.getRootView().getHeight();
                // The first pass only records the keyboard-closed height.
                if (parenth == 0) {
                    parenth = screenHeight;
                } else {
                    // A height below the baseline counts as keyboard open, for example a baseline
                    // of 2000 px and a current height of 1200 px; turnON stops later passes from
                    // doubling the height again.
                    if (parenth > screenHeight && !turnON) {
                        LinearLayout.LayoutParams editParams = (LinearLayout.LayoutParams) editLayout.getLayoutParams();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mEditText.getLayoutParams();
                        // Doubles the current input height, for example 48 px to 96 px; the
                        // closing branch halves it back, so the two branches must stay paired.
                        params.height = mEditText.getHeight() * 2;
                        resizeEditView(params);
                        mEditText.setTextColor(getResources().getColor(R.color.input_text_dark_color));
                        //得到屏幕高度
                        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
                        int screenWidth = dm.widthPixels;
                        int screenh = dm.heightPixels;
                        float difference = (int) getContext().getResources().getDimension(R.dimen.keyboard_popup_offset);
                        // Lifts the row above the keyboard. With an editLayout height of 120, an
                        // input bottom margin of 10, paddings of 8 and 8 and an offset of 20, the
                        // margin becomes 120 - 10 - 16 + 20 = 114.
                        editParams.bottomMargin = editLayout.getHeight() - params.bottomMargin - mEditText.getPaddingTop() - mEditText.getPaddingBottom() + (int) difference;
                        editLayout.setLayoutParams(editParams);
                        turnON = true;
                    } else if (parenth <= screenHeight && turnON) {
                        LinearLayout.LayoutParams editParams = (LinearLayout.LayoutParams) editLayout.getLayoutParams();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mEditText.getLayoutParams();
                        params.height = mEditText.getHeight() / 2;
                        mEditText.setLayoutParams(params);
                        editLayout.setBackgroundColor(getResources().getColor(R.color.C181728));
                        mEditText.setBackgroundResource(R.drawable.bg_grayf0_radius_5);
                        mEditText.setTextColor(getResources().getColor(R.color.input_text_color));
                        editParams.bottomMargin = 10;
                        editLayout.setLayoutParams(editParams);
                        turnON = false;
                    }
                }
            }
        });
    }

    /**
     * Applies the expanded size and a white background to both the input and its row.
     */
    private void resizeEditView(RelativeLayout.LayoutParams params) {
        mEditText.setLayoutParams(params);
        mEditText.setBackgroundColor(Color.WHITE);
        editLayout.setBackgroundColor(Color.WHITE);
    }

    private void recoveryEditView(RelativeLayout.LayoutParams params) {
        params.height = params.height / 2;
        mEditText.setLayoutParams(params);
        editLayout.setBackgroundColor(getResources().getColor(R.color.C181728));
        mEditText.setBackgroundResource(R.drawable.bg_grayf0_radius_5);
    }


    /**
     * onViewCreated reads the post from COMMEND_ID and needs it to be non-null to fetch the
     * comments.
     */
    @SuppressWarnings("unused")
    public static CommentDialogFragment newInstance(PostsResponse postsResponse) {
        CommentDialogFragment fragment = new CommentDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(COMMEND_ID, postsResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list_dialog, container, false);
        ButterKnife.bind(this, view);
        // Sets the sheet to two thirds of the screen height using integer math, for example 1920 /
        // 3 * 2 = 1280 and 1000 / 3 * 2 = 666.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(getActivity()) / 3 * 2));
        // Registered before the first layout, so the baseline height is recorded on the first
        // pass.
        addLayoutListener(rootLinearLayout, editLayout);
        sendView.setSelected(false);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the send icon's selected state in step with whether the input holds text.
                refreshSendViewState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the custom bottom sheet dialog class as the window for this sheet.
        CommentBottomSheetDialog dialog = new CommentBottomSheetDialog(getActivity());
        return dialog;
    }

    public void moveNavigationback(View view, int currentHeight, int targetHeight, int duration) {

        // Animates translationY from currentHeight to targetHeight over duration milliseconds.
        ObjectAnimator moveAnim = ObjectAnimator.ofFloat(view, "translationY",
                currentHeight, targetHeight);
        moveAnim.setDuration(duration);
        moveAnim.start();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // the presenter registers itself through setmPresenter
        new CommentPresenter(view.getContext(), this);
        // start runs after the constructor has assigned mPresent through setmPresenter.
        mPresent.start();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        PostsResponse response = ((PostsResponse) getArguments().getSerializable(COMMEND_ID));
        this.response = response;
        // The fetched list arrives later, in sethomeCommentData.
        mPresent.getHomeComments(response.getPostId());
        // The adapter starts empty and fills from the presenter callbacks. Registering this
        // fragment as every listener routes header, child, footer and like taps back here.
        List<PlazaConmentListBean> mData = new ArrayList<>();
        mExpandableAdapter = new ExpandableAdapter(getActivity(), mData);
        mExpandableAdapter.setOnFooterClickListener(this);
        mExpandableAdapter.setOnHeaderClickListener(this);
        mExpandableAdapter.setOnChildClickListener(this);
        mExpandableAdapter.setOnPreaiseOnClickListener(this);
        mExpandableAdapter.setResponse(response);
        mRecyclerView.setAdapter(mExpandableAdapter);
        // Shown until the list loads; a null or empty result leaves it at (0).
        tv_title.setText("(0)");
    }

    /**
     * Called after each new top-level comment with the updated count and the caller's position.
     */
    public interface OnCommentSubmit {
        void onCommentSubmit(int count, int position);
    }


    @Override
    public void getReplyDetailCallback(List<PlazaConmentListBean.AllReplyDtoBean> list, int groupPosition, long id, boolean checkNet) {
        // Replies fetched after a footer tap are appended under the same group.
        mExpandableAdapter.appendChildren(groupPosition, list);
    }

    @Override
    public void catchApiSubscriberError(ErrorResponse msg) {

    }

    @Override
    public void sethomeCommentData(List<PlazaConmentListBean> list) {
        if (list != null && list.size() != 0) {
            // Inserts the groups at index 0 and shows their count, so 12 comments give (12).
            mExpandableAdapter.addGroups(list, 0);
            commentCount = list.size();
            String title = "(" + commentCount + ")";
            tv_title.setText(title);
            commentCount = list.size();
        }
    }

    public void setPraise(ZanResponse zanResponse, int type, int groupPosition, int childPosition) {
        // Type 8 marks a top-level comment and type 9 a reply, matching the codes sent from
        // onPraiseOnClick.
        if (type == 8) {
            mExpandableAdapter.paise(groupPosition, true);
        } else if (type == 9) {
            mExpandableAdapter.paiseReplay(groupPosition, childPosition, true);
        }
    }

    @Override
    public void setDeletePraise(int type, int groupPosition, int childPosition) {
        if (type == 8) {
            mExpandableAdapter.paise(groupPosition, false);
        } else if (type == 9) {
            mExpandableAdapter.paiseReplay(groupPosition, childPosition, false);
        }
    }


    @Override
    public void replayPost(PlazaConmentListBean.AllReplyDtoBean AllReplyDtoBean, long conmentId) {
        // Finds the target group by comment id, so the reply lands under the right comment. The
        // title count stays the same because only top-level comments are counted.
        mExpandableAdapter.appendChild(AllReplyDtoBean, mExpandableAdapter.getGroupIdByCommendId(conmentId));
        mEditText.setText("");
        Log.e("TAG", "----------------replayPost--------------");
    }

    @Override
    public void replayPost(PlazaConmentListBean plazaConmentListBean) {
        // The new comment goes to the top. The count then rises, for example from 12 to 13, and
        // the caller is notified.
        mExpandableAdapter.addGroup(plazaConmentListBean, 0);
        mEditText.setText("");
        commentCount++;
        String title = "(" + commentCount + ")";
        tv_title.setText(title);
        if (onCommentSubmit != null) {
            onCommentSubmit.onCommentSubmit(commentCount, position);
        }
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
        // Lets the keyboard's action key submit, and sets the send icon to match the current text.
        mEditText.setOnEditorActionListener(this);
        refreshSendViewState();

    }

    @Override
    public void setmPresenter(CommendContract.Pecenter presenter) {
        // The cast requires the presenter to be a CommentPresenter.
        this.mPresent = (CommentPresenter) presenter;
    }

    @Override
    public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
        // Targets a top-level comment; clearing mReplyDtoBean leaves no reply chosen.
        mPlazaConmentListBean = ((ExpandableAdapter) adapter).getGroupByIndex(groupPosition);
        mEditText.setHint("回复 " + mPlazaConmentListBean.getCommentUserNickName());
        this.mReplyDtoBean = null;
        replyType = REPLYTYPE.POST;
        openSoftInput();

    }

    @Override
    public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
        // Targets a reply inside the group. Both the group and the reply are kept because sendmsg
        // needs the comment id and the reply id.
        PlazaConmentListBean mPlazaConmentBean = ((ExpandableAdapter) adapter).getGroupByIndex(groupPosition);
        PlazaConmentListBean.AllReplyDtoBean mReplayDtoBean = mPlazaConmentBean.getAllReplyDto().get(childPosition);

        mEditText.setHint("回复 " + mReplayDtoBean.getReplyUserNickName());
        replyType = REPLYTYPE.COMMENT;
        this.mPlazaConmentListBean = mPlazaConmentBean;
        this.mReplyDtoBean = mReplayDtoBean;
        openSoftInput();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Empty input shows a toast and stops. Only IME_ACTION_SEND submits, and returning false
        // leaves the event to the default handling.
        if (mEditText.getText().toString().length() == 0) {
            ToastUtil.showToastShort("请输入内容");
            return false;
        }
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendmsg();
        }
        return false;
    }

    @Override
    public void onFooterClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
        // Requests the group's replies; they return through getReplyDetailCallback with the same
        // groupPosition.
        PlazaConmentListBean plazaConmentListBean = ((ExpandableAdapter) adapter).getGroupByIndex(groupPosition);
        mPresent.getReplyDetail(groupPosition, plazaConmentListBean.getCommentId(), false);

    }

    //client提交评论
    private void sendmsg() {
        // Users without a bound account are sent to CompleteUserInfoActivity in edit mode and
        // nothing is sent; the draft stays in the input.
        boolean isBind = Constans.isBinded();
        if (!isBind) {
            Intent intent = new Intent(getActivity(), CompleteUserInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt(Constans.KEY_TYPE, CompleteUserInfoActivity.Mode_Edite);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
            return;
        }

        String msg = mEditText.getText().toString();
        if (msg.length() == 0) {
            ToastUtil.showToastShort("请输入内容");
            return;
        }

        // replyType is not cleared in this class, so after the first header or child tap each
        // later send replies to the last chosen target.
        if (replyType == REPLYTYPE.POST) {
            // Passes 0 as the reply id because no particular reply was chosen.
            mPresent.replayCommendPost(response.getPostId(), mPlazaConmentListBean.getCommentId(), 0L, msg);
            closeSoftInput();
        } else if (replyType == REPLYTYPE.COMMENT) {
            mPresent.replayCommendPost(response.getPostId(), mPlazaConmentListBean.getCommentId(), mReplyDtoBean.getReplyId(), msg);
            closeSoftInput();
        } else {
            // No target chosen, so this posts a new top-level comment on the post.
            mPresent.replayPost(response.getPostId(), msg);
            closeSoftInput();
        }


    }



    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void load(long commendId) {

    }

    @Override
    public void showLoadingDialog(boolean b) {

    }

    @Override
    public void showLoadingDialog(boolean b, String msg) {

    }
}
