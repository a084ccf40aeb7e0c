/*
 * Builds a bottom comment bar from the custom_intput layout inflated into itself. In input-only
 * mode it hides four children and widens the input area. Otherwise it wires the comment count, the
 * mark button and share, plus a one-shot animation over the mark. Taps go through onClick, which
 * opens a lazily created CommentDialog for logged-in users or reports an id to
 * InputComponentListen for the host to act on. The mark's tag holds the image resource it shows,
 * set by setMarkImage and read in onClick to choose the reported id.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldalio.countrymeet.R;
import com.dralenix.township.api.ICommentDialogListen;
import com.dralenix.township.api.InputComponentListen;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.ui.dialog.CommentDialog;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

public class InputComponentLay extends LinearLayout implements View.OnClickListener {

    /**
     * Handed to CommentDialog only when the dialog is first created.
     */
    ICommentDialogListen iCommentDialogListen;

    public void setiCommentDialogListen(ICommentDialogListen iCommentDialogListen) {
        this.iCommentDialogListen = iCommentDialogListen;
    }

    /**
     * initView reads this flag only during construction, so changing it later does not alter the
     * layout.
     */
    public void setOnlayInput(boolean onlayInput) {
        this.onlayInput = onlayInput;
    }

    private boolean onlayInput;//只是输入框

    public void setInputComponentListen(InputComponentListen inputComponentListen) {
        this.inputComponentListen = inputComponentListen;
    }

    /**
     * These views and the animation stay null in input-only mode, so setMarkImage and
     * setCommentLsitSize need normal mode.
     */
    private TextView commentLsitText;
    private ImageView mark;
    private ImageView markAnima;
    private ImageView share;
    /**
     * Called without a null check in onClick, so it must be set before any tap that reports an id.
     */
    InputComponentListen inputComponentListen;


    public InputComponentLay(Context context) {
        this(context, null);
    }

    public InputComponentLay(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public void setHintMessage(String message) {
        TextView textView = findViewById(R.id.custom_input_component_hint);
        textView.setText(message);
    }

    public InputComponentLay(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputComponent);
        // Read before initView, which needs the flag; it defaults to false when the attribute is
        // not set.
        onlayInput = typedArray.getBoolean(0, false);
        typedArray.recycle();
        // Attaching to this view makes the layout's children findable through this view's
        // findViewById.
        LayoutInflater.from(context).inflate(R.layout.custom_intput, this, true);
        initView();
    }

    private void initView() {
        LinearLayout linearLayout = findViewById(R.id.custom_input_component_lay);
        if (onlayInput) {
            RelativeLayout relativeLayout = findViewById(R.id.custom_input_component_root_lay);
            // Children 3 to 6 of the root are hidden by position, so this depends on the child
            // order in the layout.
            View view = relativeLayout.getChildAt(3);
            view.setVisibility(View.GONE);
            view = relativeLayout.getChildAt(4);
            view.setVisibility(View.GONE);
            view = relativeLayout.getChildAt(5);
            view.setVisibility(View.GONE);
            view = relativeLayout.getChildAt(6);
            view.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
            // Widens the input area to Screen_Width minus 35, in the pixel units layout params
            // use.
            params.width = MyApplication.Screen_Width - 35;
            linearLayout.requestLayout();
        } else {
            commentLsitText = findViewById(R.id.custom_input_component_list_size);
            mark = findViewById(R.id.custom_input_mark);
            markAnima = findViewById(R.id.custom_input_mark_anima);
            share = findViewById(R.id.custom_input_component_share);
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.zan_animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hides the overlay after each run so it shows only while animating.
                    if (markAnima != null) {
                        markAnima.clearAnimation();
                        markAnima.setVisibility(GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            commentLsitText.setOnClickListener(this);
            mark.setOnClickListener(this);
            share.setOnClickListener(this);
        }
        // The input area is clickable in both modes.
        linearLayout.setOnClickListener(this);
    }

    private Animation animation;

    /**
     * isSelect is the current state and the image flips to the other one. Example:
     * setMarkImage(false, true) plays the overlay animation and sets the selected image and tag,
     * so the next mark tap reports tag_id2.
     */
    public void setMarkImage(boolean isSelect, boolean isYaoTag) {
        if (!isSelect) {
            if (isYaoTag) {
                markAnima.setVisibility(VISIBLE);
                markAnima.startAnimation(animation);
            }
            mark.setImageResource(R.mipmap.icon_collection_selected);
            mark.setTag(R.mipmap.icon_collection_selected);
        } else {
            mark.setImageResource(R.mipmap.icon_collection_no_selected);
            mark.setTag(R.mipmap.icon_collection_no_selected);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom_input_component_lay:
                if (Constans.isLogin()) {
                    if (commentDialog == null) {
                        // Casting the context requires the host to be an AppCompatActivity.
                        commentDialog = new CommentDialog(v.getContext(), ((AppCompatActivity) v.getContext()).getSupportFragmentManager(), iCommentDialogListen);
                    }
                    commentDialog.showDilog(null);
                } else {
                    ToastUtil.showToastShort("请先登录吧~");
                    // Reports tag_id1 so the host can start its login flow.
                    inputComponentListen.inputComponentListen(R.id.tag_id1); //去登陆
                }
                break;
            case R.id.custom_input_component_list_size:
                inputComponentListen.inputComponentListen(R.id.custom_input_component_list_size);
                break;
            case R.id.custom_input_component_share:
                inputComponentListen.inputComponentListen(R.id.custom_input_component_share);
                break;
            case R.id.custom_input_mark:
                // A null tag, before setMarkImage has run, is treated as not selected and reports
                // custom_input_mark.
                if (mark.getTag() != null && (int) mark.getTag() != R.mipmap.icon_collection_no_selected) {
                    inputComponentListen.inputComponentListen(R.id.tag_id2);
                } else {
                    inputComponentListen.inputComponentListen(R.id.custom_input_mark);
                }
                break;
            default:
                break;
        }
    }


    public void setCommentLsitSize(String str) {
        commentLsitText.setText(str);
    }

    /**
     * Created on first need and reused by both input taps and replies.
     */
    public CommentDialog commentDialog;

    public void showDialogByReply(String u_name) {
        if (commentDialog == null) {
            commentDialog = new CommentDialog(getContext(), ((AppCompatActivity) getContext()).getSupportFragmentManager(), iCommentDialogListen);
        }
        // Passes the reply name, while an input tap passes null.
        commentDialog.showDilog(u_name);
    }
}
