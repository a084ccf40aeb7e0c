/*
 * Reuses CommentDialog's box and overrides send so the text goes straight to the server. The mode
 * picks addComment or addCommentReply, the request runs on an IO thread, and its answer is handled
 * on the main thread.
 */
package com.caldalio.countrymeet.ui.square.dialog;

import android.content.Context;

import com.caldalio.countrymeet.common.CommonString;
import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.AddCommentRequestBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.dralenix.township.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Comment box that posts by itself. Mode 0 comments on the same-city item with this id, 1 replies
 * to the comment with this id, 2 to the reply with this id; the listener hears of each success.
 */
public class InputCommentDialog extends CommentDialog {
    public interface ReplySuccessListener {
        void commentContentSuccess(String content, int id, int type);
    }

    private final int mId;
    private final int mType;
    private ReplySuccessListener mReplyListener;

    public InputCommentDialog(Context context, String hint, int id, int type) {
        super(context, hint);
        mId = id;
        mType = type;
    }

    /**
     * This overloads CommentDialog.setListener instead of overriding it, so the plain text
     * listener stays unset and only this listener is told of results.
     */
    public void setListener(ReplySuccessListener listener) {
        mReplyListener = listener;
    }

    @Override
    void send(String content) {
        Observable<ResponseBean> request = mType == 0
                ? ApiImp.getInstance().getApiService().addComment(new AddCommentRequestBean(content, mId, CommonString.TYPE_SAME_CITY_ADVERTISING))
                : ApiImp.getInstance().getApiService().addCommentReply(new AddCommentRequestBean(content, mId, mType - 1));
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // Any non-zero code counts as a failure and shows the server's message.
            if (response.getCode() != 0) {
                ToastUtil.showToastShort(response.getMessage());
            } else if (mReplyListener != null) {
                mReplyListener.commentContentSuccess(content, mId, mType);
            }
        }, error -> ToastUtil.showToastShort("网络错误，请稍后重试"));
    }
}
