/*
 * Shows a centred menu for one comment, with options to reply, copy or report. Callers fill in the
 * post id, the listener, the adapter and the group and child indices through setters before
 * showing it. ButterKnife binds the buttons in onCreateView and releases them in onDestroyView,
 * and onStart sizes and dims the window once it exists. A reply click passes the adapter and
 * indices back to the listener, while a report click opens the feedback list for the post.
 */
package com.dralenix.township.ui.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.ui.video.adapter.ExpandableAdapter;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.ui.activity.FeedBackListActivity;
import com.dralenix.township.utils.ScreenUtils;

public class CommendItemDialog extends DialogFragment {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; each bind must be
     * matched by exactly one unbind.
     */
    private Unbinder unbinder;
    private String commentContent;
    private PostsResponse response;
    /**
     * Kept so that copy can reach a Context through the inflated view.
     */
    private View itemView;
    private int position;
    private OnDialogItemListerner mOnDialogItemListerner;
    private ExpandableAdapter mExpandableAdapter;
    private int groupIndex;
    private int childIndex;
    /**
     * Stays 0 if setPostId is never called, and is sent as the "postId" extra.
     */
    private long postId;


    public void setPostId(long postId) {
        this.postId = postId;
    }

    public void setOnDialogItemListerner(OnDialogItemListerner onDialogItemListerner) {
        mOnDialogItemListerner = onDialogItemListerner;
    }

    public void setExpandableAdapter(ExpandableAdapter expandableAdapter) {
        mExpandableAdapter = expandableAdapter;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public void setResponse(PostsResponse response) {
        this.response = response;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The setters keep their values only in fields, not in fragment arguments, so a fragment
     * recreated by the framework starts again with defaults and no listener.
     */
    public CommendItemDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Get the Dialog
        Dialog dialog = getDialog();

        // Set blank title
        if (dialog != null) {
            // The title feature must be requested before the dialog receives its content, which
            // DialogFragment takes from the view returned here.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        itemView = inflater.inflate(R.layout.commend_item, container, false);
        unbinder = ButterKnife.bind(this, itemView);

        return itemView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Get the Dialog
        Dialog dialog = getDialog();

        // Center the dialog at 85% of the screen width with a dimmed background
        if (dialog != null) {
            Window window = dialog.getWindow();
            // The window exists by onStart, so its background, animation, size and dim are applied
            // here rather than in onCreateView.
            window.setBackgroundDrawableResource(com.cy.cyrvadapter.R.color.transparent);
            window.setWindowAnimations(R.style.DialogBottomAnimation);
            window.setDimAmount(0);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // The width is 85% of the screen; for example, on a 1080-pixel-wide screen it comes to
            // 918 pixels.
            windowParams.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.85);
            windowParams.gravity = Gravity.CENTER;
            // These attributes are applied after setDimAmount(0), so the final dim behind the
            // dialog is 0.6.
            windowParams.dimAmount = 0.6f;
            windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(windowParams);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.dialog_reply_comment, R.id.dialog_copy_comment, R.id.dialog_report_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_copy_comment:
                copy(getReply());
                dismiss();
                break;
            case R.id.dialog_reply_comment:
                // The listener must be set before the dialog is shown; it is called without a null
                // check.
                mOnDialogItemListerner.onDialogReplyItemClick(mExpandableAdapter, groupIndex, childIndex);
                dismiss();
                break;
            case R.id.dialog_report_comment:
                // The post id travels as a long extra named "postId".
                Intent intent = new Intent(getActivity(), FeedBackListActivity.class);
                intent.putExtra("postId", postId);
                startActivity(intent);
                dismiss();
                break;

        }

    }

    private String getReply() {
        return "";
    }

    private void copy(String content) {
        ClipboardManager cmb = (ClipboardManager) itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "simple text" goes with the copied content as the clip's description.
        ClipData clip = ClipData.newPlainText("simple text", content);
        cmb.setPrimaryClip(clip);
    }

    /**
     * Lets the host react to a reply by receiving the adapter and the position of the comment
     * inside it.
     */
    public interface OnDialogItemListerner {
        void onDialogReplyItemClick(ExpandableAdapter expandableAdapter, int groupIndex, int childIndex);
    }
}
