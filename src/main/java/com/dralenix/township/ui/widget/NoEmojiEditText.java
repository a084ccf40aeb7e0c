/*
 * An AppCompatEditText that limits its text to a maximum length and rejects inserted text
 * containing emoji. The limit is 200 unless index 0 of the NoEmojiEditText styleable sets another
 * value. A TextWatcher saves the cursor end and a copy of the text in beforeTextChanged.
 * onTextChanged first trims any overflow. For insertions of two or more characters, it then asks
 * EmojiTools about the inserted range and, if emoji is found, restores the saved copy and shows a
 * toast. resetText marks that restoring setText so the nested callback skips the snapshot and the
 * check. Most paths through onTextChanged report the current length to the optional listener.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.caldalio.countrymeet.R;
import com.dralenix.township.api.NoEmojiEditTextListen;
import com.dralenix.township.utils.EmojiTools;

/**
 * 本类可以默认设置EditText能够输入的最大长度为200
 */
public class NoEmojiEditText extends AppCompatEditText {


    /**
     * Length cap; the attribute-taking constructors replace it before the watcher is attached.
     */
    private int defaultMaxCount = 200;
    private Context mContext;
    // 记录处理emoji表情前的光标所在位置
    private int cursorPos;
    // 记录处理emoji表情前EditText中的文本
    private String inputAfterText;
    // resetText用来判断是否是执行了setText()而引起的TextWatcher回调
    public boolean resetText;
    // 用来标记用户当前的输入是否是emoji表情
    public boolean inputIsEmoji;

    /**
     * Optional; while null, no length is reported.
     */
    private NoEmojiEditTextListen editTextListen;

    public void setEditTextListen(NoEmojiEditTextListen editTextListen) {
        this.editTextListen = editTextListen;
    }

    public NoEmojiEditText(Context context) {
        super(context);
        mContext = context;

        initEditText();


    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoEmojiEditText);
        // Reads styleable index 0, falling back to 200 when the attribute is unset; the array is
        // recycled right after.
        defaultMaxCount = typedArray.getInteger(0, 200);
        typedArray.recycle();
        initEditText();
    }

    public NoEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoEmojiEditText);
        defaultMaxCount = typedArray.getInteger(0, 200);
        typedArray.recycle();

        initEditText();
    }

    private void initEditText() {


        addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable edt) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                if (!resetText) {
                    // The end of the selection before the edit; onTextChanged uses it as the start
                    // of the inserted range.
                    cursorPos = getSelectionEnd();
                    // 这里用s.toString()而不直接用s是因为如果用s，
                    // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                    // inputAfterText也就改变了，那么表情过滤就失败了
                    inputAfterText = s.toString();
                }
            }


            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                //是否超出编辑框的最大文本长度
                if (s.length() > defaultMaxCount) {

                    //获取之前正常的文本长度
                    int sLength = inputAfterText.length();
                    // Keeps the inserted text only up to the cap. Example: max 200, old text 195
                    // chars, 10 chars pasted at start 100, so s has 205; the prefix ends at
                    // 200-195+100=105, which keeps 5 of the 10 pasted chars; the tail from 110 to
                    // 205 adds 95, for 200 in total.
                    String newText = s.subSequence(0, defaultMaxCount - sLength + start).toString();
                    s = newText + s.subSequence(start + count, s.length()).toString();
                    // resetText is not set here, so the nested callback runs the normal checks on
                    // the trimmed text; s now holds that trimmed text for the rest of this call.
                    setText(s);
                    Selection.setSelection(getText(), newText.length());
                }

                if (!resetText) {
                    // Single-character insertions and deletions skip the emoji check and only
                    // report the length.
                    if (count >= 2) {//表情符号的字符长度最小为2

                        CharSequence input;
                        try {
                            if (s.length() <= defaultMaxCount) {//主要是执行完上面的截取重新赋值会再次遍历该方法传入的s是会出现文本长度超过限制的，所以在此排除掉该状态下的表情筛选

                                // Keeps the end of the range within the cap. Example: cursorPos
                                // 198, count 4, max 200 gives an end of 200 instead of 202.
                                int addIndex=cursorPos + count;
                                if (addIndex>=defaultMaxCount){
                                    addIndex=defaultMaxCount;
                                }

                                input = s.subSequence(cursorPos, addIndex);
                            }else {
                                input = "";
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            resetText = false;
                            if  (s != null && editTextListen!=null){
                                editTextListen.noEmojiTextLength(s.length());
                            }

                            return;
                        }

                        if (EmojiTools.containsEmoji(input.toString())) {

                            // Set before setText so the nested callback caused by the restore goes
                            // to the branch that clears the flag instead of filtering again.
                            resetText = true;
                            inputIsEmoji = true;
                            Toast.makeText(mContext, "不支持输入Emoji表情符号",
                                    Toast.LENGTH_SHORT).show();
                            setText(inputAfterText);
                            CharSequence text = getText();
                            // Moves the cursor to the end of the restored text rather than back to
                            // cursorPos.
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }

                            if  (editTextListen!=null){
                                // Reports the length of the restored text, because s still holds
                                // the rejected version.
                                editTextListen.noEmojiTextLength(inputAfterText.length());
                            }
                        } else {
                            inputIsEmoji = false;

                            if  (s != null && editTextListen!=null){
                                editTextListen.noEmojiTextLength(s.length());
                            }
                        }
                    } else {
                        inputIsEmoji = false;

                        if  (s != null && editTextListen!=null){
                            editTextListen.noEmojiTextLength(s.length());
                        }
                    }
                } else {
                    // Reached from the nested callback of the restoring setText; clearing the flag
                    // lets the next user edit be filtered again.
                    resetText = false;

                    if  (s != null && editTextListen!=null){
                        editTextListen.noEmojiTextLength(s.length());
                    }
                }

            }
        });
    }
}
