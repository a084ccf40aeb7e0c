/*
 * Edits either a group's name or its introduction on one screen, choosing the mode from the title
 * passed in the bundle. In name mode it shows a clear button and a countdown from 12. In
 * introduction mode it prefills the text passed under KEY_DATA and counts down from 200.
 * ButterKnife binds the views at the start of createdViewByBase, before any other code touches
 * them. Tapping ll_more checks the name (at least 2 trimmed characters), then returns the text
 * under KEY_DATA with result code 1230 and closes.
 */
package com.dralenix.township.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.api.NoEmojiEditTextListen;
import com.dralenix.township.ui.widget.NoEmojiEditText;
import com.dralenix.township.utils.ClickTooQucik;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

public class GroupEditeInfoActivty extends BaseActivity {

    /**
     * This is passed to setResult instead of RESULT_OK, so the opening screen must compare the
     * result code against this constant.
     */
    public static final int GroupEditeInfoActivtyResustCode = 1230;

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    //修改群名称
    @BindView(R.id.group_edite_info_name_ed)
    NoEmojiEditText groupEditeInfoNameEd;
    @BindView(R.id.group_edite_info_name_delete)
    ImageView groupEditeInfoNameDelete;
    @BindView(R.id.group_edite_info_name_layout)
    LinearLayout groupEditeInfoNameLayout;
    @BindView(R.id.group_edite_info_name_word_size)
    TextView groupEditeInfoNameWordSize;


    //修改群介绍
    @BindView(R.id.group_edite_info_introduce_ed)
    NoEmojiEditText groupEditeInfoIntroduceEd;
    @BindView(R.id.group_edite_info_introduce_emoji)
    ImageView groupEditeInfoIntroduceEmoji;
    @BindView(R.id.group_edite_info_introduce_word_size)
    TextView groupEditeInfoIntroduceWordSize;
    @BindView(R.id.group_edite_info_introduce_layout)
    RelativeLayout groupEditeInfoIntroduceLayout;

    @Override
    protected void onClickTitleBack() {
        goBackByQuick();
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_group_edite_info;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Returns before setting the title or showing either editor, so a missing bundle leaves
        // the screen exactly as the layout inflates it.
        if(getBundle()==null){
            return;
        }
        String title = getBundle().getString(Constans.Key_Title_Name,"");
        title_name.setText(title);
        toolbarRightTv.setText("完成");
        toolbarRightTv.setTextColor(MyApplication.getColorByResId(R.color.black_33));
        // The mode is picked by a substring test on the title: any title that does not contain
        // "名称" opens the introduction editor.
        if(title.contains("名称")){
            groupEditeInfoNameLayout.setVisibility(View.VISIBLE);
            groupEditeInfoNameWordSize.setVisibility(View.VISIBLE);
            groupEditeInfoNameEd.setEditTextListen(new NoEmojiEditTextListen() {
                @Override
                public void noEmojiTextLength(int size) {
                    // The visibility checks mean the clear button only changes when the text goes
                    // from empty to non-empty or back, not on every keystroke.
                    if(size>0&&groupEditeInfoNameDelete.getVisibility()==View.GONE){
                        groupEditeInfoNameDelete.setVisibility(View.VISIBLE);
                    }else if(size==0&&groupEditeInfoNameDelete.getVisibility()==View.VISIBLE){
                        groupEditeInfoNameDelete.setVisibility(View.GONE);
                    }
                    // Shows how many of 12 characters are left, so size 5 gives "7". The +"" makes
                    // the value a String, so setText takes a CharSequence instead of treating the
                    // int as a resource id.
                    groupEditeInfoNameWordSize.setText(12-size+"");
                }
            });
        }else {
            groupEditeInfoIntroduceLayout.setVisibility(View.VISIBLE);
            String introduce = getBundle().getString(Constans.KEY_DATA,"");
            groupEditeInfoIntroduceEd.setEditTextListen(new NoEmojiEditTextListen() {
                @Override
                public void noEmojiTextLength(int size) {
                    // Same countdown for the introduction, out of 200: size 150 shows "50".
                    groupEditeInfoIntroduceWordSize.setText(200-size+"");
                }
            });
            // An empty or missing introduction leaves the editor untouched.
            if(!TextUtils.isEmpty(introduce)){
                groupEditeInfoIntroduceEd.setText(introduce);
            }
        }
    }

    @OnClick({R.id.group_edite_info_name_delete,R.id.ll_more,R.id.ll_back})
    public void onViewClicked(View view) {
        // Drops taps that ClickTooQucik judges too close to the previous one, so the result cannot
        // be set twice from a double tap.
        if (ClickTooQucik.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
                goBackBySlowly();
                break;
            case R.id.group_edite_info_name_delete://清空编辑框
                groupEditeInfoNameEd.setText("");
                break;
            case R.id.ll_more:
                 String introduce = "";
                 // The mode is read back from the name layout's visibility, which only the name
                 // branch of createdViewByBase makes visible.
                 if(groupEditeInfoNameLayout.getVisibility()==View.VISIBLE){
                     final String name =  groupEditeInfoNameEd.getText().toString().trim();
                     // The length is measured after trimming: " a " becomes "a" (length 1), so the
                     // toast appears and the screen stays open.
                     if(name.length()<2){
                         ToastUtil.showToastLong("群名称不能少于2个字");
                         return;
                     }else {
                         // The variable named introduce carries the name in this mode, so both
                         // modes return their text under the same key.
                         introduce = name;
                     }
                 }else {
                     introduce =  groupEditeInfoIntroduceEd.getText().toString().trim();
                 }

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Name and introduction share KEY_DATA, so the opening screen has to remember
                    // which one it asked for.
                    bundle.putString(Constans.KEY_DATA,introduce);
                    intent.putExtras(bundle);
                    setResult(GroupEditeInfoActivtyResustCode,intent);
                    goBackByQuick();
                    break;
        }
    }

    @Override
    public void onClick(View v) {

    }
}
