package com.dralenix.township.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.presenter.FeedBackTxtContract;
import com.dralenix.township.presenter.FeedBackTxtPresenter;
import com.dralenix.township.ui.widget.NoEmojiEdit;
import com.dralenix.township.utils.ToastUtil;
import com.dralenix.township.utils.TxtSpannableUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Free-text feedback screen with a 200-character limit, a live counter and an emoji filter.
 */
public class FeedBackTxtActivity extends BaseActivity implements  TextWatcher, FeedBackTxtContract.View {
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.et_suggestion)
    NoEmojiEdit mEtSuggestion;
    @BindView(R.id.tv_remind_length)
    TextView mTvRemindLength;
    @BindView(R.id.et_contract_num)
    EditText mEtContractNum;
    private final int MAX_LENGTH = 200;


    FeedBackTxtContract.Presenter mPresenter;
    private String beforePostContent;

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        new FeedBackTxtPresenter(this);
        // mPresenter is assigned through setmPresenter from the presenter's constructor, so it
        // must exist before start().
        mPresenter.start();


    }

    /**
     * 设置监听
     */
    private void setListener() {
        mEtSuggestion.addTextChangedListener(this);
    }


    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();

    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The text from before the edit is saved so onTextChanged can work out how much of the new
        // input still fits.
        beforePostContent = s.toString();
    }

    /**
     * 实时更新字数，超出上限时截断新输入的内容
     */

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String lengthTip;
        int length = s.length();
        if (length > MAX_LENGTH) {
            // Keeps only enough of the new insertion to reach MAX_LENGTH. Example: 195 characters
            // before, 10 pasted at start 195: keep 200 - 195 + 195 = 200 characters, then append
            // the text after the insertion.
            String keepStr = s.subSequence(0, MAX_LENGTH - beforePostContent.length() + start).toString();
            String resultStr = keepStr + s.subSequence(start + count, s.length()).toString();
            // setText fires this watcher again, now at or under the limit, which updates the
            // counter.
            mEtSuggestion.setText(resultStr);
            Selection.setSelection(mEtSuggestion.getText(), keepStr.length());
        } else {
            lengthTip = length + "/" + MAX_LENGTH;
            CharSequence msp;
            if (length == MAX_LENGTH) {
                // At the limit only the count before the slash is red, e.g. "200" in "200/200".
                msp = TxtSpannableUtil.highlight(lengthTip, R.color.red, 0, lengthTip.indexOf("/"), 0);
            } else {
                msp = TxtSpannableUtil.highlight(lengthTip, R.color.gray_CC, 0, lengthTip.length(), 0);
            }
            mTvRemindLength.setText(msp);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void initView() {
        mTitleName.setText("其他反馈");
        //限制200字
        mEtSuggestion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        setListener();
        //表情过滤
        InputFilter emojiFilter = new InputFilter() {
            // Matches any character outside the allowed set of letters, digits, CJK characters and
            // listed punctuation.
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;\u2026~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/\u2640\u2642#\u00a5\u00a3\u00a2\u20ac\"^`\u00a0\uff0c\u3002\uff1f\uff01\uff1a\uff1b\u2026\u2026\uff5e\u201c\u201d\u3001\u201c\uff08\uff09\u201d\u3001\uff08\u2014\u2014\uff09\u2018\u2019\uff20\u2018\u00b7\u2019\uff06\uff0a\uff03\u300a\u300b\uffe5\u300a\u3008\u3009\u300b\u3008\uff04\u3009\uff3b\uff3d\uffe1\uff3b\uff3d\uff5b\uff5d\uff5b\uff5d\uffe0\u3010\u3011\u3010\u3011\uff05\u3016\u3017\u3016\u3017\uff0f\u3014\u3015\u3014\u3015\uff3c\u300e\u300f\u300e\u300f\uff3e\u300c\u300d\u300c\u300d\uff5c\ufe41\ufe42\uff40\uff0e]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source);
                // Returning null keeps the input unchanged; returning an empty string drops the
                // whole inserted chunk, even its allowed characters.
                if (!matcher.find()) {
                    return null;
                } else {
                    Toast.makeText(MyApplication.getContext(), "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                    return "";
                }
            }
        };
        mEtSuggestion.setFilters(new InputFilter[]{emojiFilter});


    }

    @Override
    @OnClick({R.id.tv_back, R.id.ll_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                goBackBySlowly();
                break;
            case R.id.ll_more:
                String content=mEtSuggestion.getText().toString();
                String contractNum=mEtContractNum.getText().toString();
                mPresenter.commit(content,contractNum);
                break;
        }
    }


    @Override
    public void setmPresenter(FeedBackTxtContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return this.isActive;
    }

    @Override
    public void commit(boolean success) {
        // Shown whatever the success flag says, and the screen closes either way.
        ToastUtil.showToastShort("提交成功，感谢的你反馈");
        mEtSuggestion.setText("");
        mEtContractNum.setText("");
        goBackBySlowly();
    }

}
