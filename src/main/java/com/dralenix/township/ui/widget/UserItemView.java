/*
 * A row widget that inflates a fixed layout into this LinearLayout, binds its left image, left
 * text, right text and divider, then applies the XML attributes once. Afterwards the public
 * methods change only the two texts and the right text's drawable, so visibility and margin stay
 * as the constructor set them.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.dralenix.township.utils.SetTextViewDrawable;

public class UserItemView extends LinearLayout{
    @BindView(R.id.user_item_view_left_image)
    ImageView userItemViewLeftImage;
    @BindView(R.id.user_item_view_left_txt)
    TextView userItemViewLeftTxt;
    @BindView(R.id.user_item_view_right_txt)
    TextView userItemViewRightTxt;
    @BindView(R.id.v_user_line)
    View vUserLine;

    public UserItemView(Context context) {
        this(context, null);
    }

    public UserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated, with this as root, before binding, since the bound views
        // exist only once the layout is attached.
        inflate(context,R.layout.user_item_view,this);
        ButterKnife.bind(this, this);
        //获取属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserItemView);
        // A missing label attribute yields null, which TextView shows as empty text.
        String txtLeft = typedArray.getString(2);
        userItemViewLeftTxt.setText(txtLeft);
        int leftIcon = typedArray.getResourceId(0, 0);
        // The default 0 means no icon was given, so the image keeps whatever the layout sets.
        if(leftIcon>0){
            userItemViewLeftImage.setImageResource(leftIcon);
        }
        // Without this attribute the right text still gets the grey arrow drawable.
        int rightIcon = typedArray.getResourceId(4, R.mipmap.icon_arrow_right_grayb3);
        SetTextViewDrawable.setRightView(userItemViewRightTxt,rightIcon);
        boolean setLeftIcon = typedArray.getBoolean(1, true);
        if(setLeftIcon){
            userItemViewLeftImage.setVisibility(VISIBLE);
        }else {
            userItemViewLeftImage.setVisibility(GONE);
        }
        // This flag hides the whole right text, its drawable included.
        boolean setRightIcon = typedArray.getBoolean(6, true);
        if(setRightIcon){
            userItemViewRightTxt.setVisibility(VISIBLE);
        }else {
            userItemViewRightTxt.setVisibility(GONE);
        }
        boolean setUserLineRightIcon = typedArray.getBoolean(7, true);
        if(setUserLineRightIcon){
            vUserLine.setVisibility(VISIBLE);
        }else {
            vUserLine.setVisibility(GONE);
        }
        // The fallback 15 is used as raw pixels, and the cast on the next line needs the right
        // text to sit in a RelativeLayout; a value of 15.8 truncates to a 15 px right margin.
        float distance = typedArray.getDimension(5, 15);
        ((RelativeLayout.LayoutParams)userItemViewRightTxt.getLayoutParams()).setMargins(0,0,(int)distance,0);
        // Every attribute must be read before this call.
        typedArray.recycle();
    }
    public void setRightTxt(String rightTxt){
        userItemViewRightTxt.setText(rightTxt);
    }
    public String getRightTxt(){
        return userItemViewRightTxt.getText().toString();
    }
    public void setLeftTxt(String leftTxt){
        userItemViewLeftTxt.setText(leftTxt);
    }
    public void clearRightIcon(){
        SetTextViewDrawable.claearView(userItemViewRightTxt);
    }

    public void setRightIcon(int id) {
        SetTextViewDrawable.setRightView(userItemViewRightTxt,id);
    }
}
