/*
 * A push-to-talk speech recognition dialog built on the Baidu speech EventManager. Pressing the
 * button starts recognition and releasing it stops it, and the status text switches between the
 * three settable messages. Results arrive in onEvent. A final result is passed to the
 * RecordDialogClickListen and closes the dialog, while a finish event shows a toast for known
 * network and permission error codes and closes it as well. The recognizer is created in
 * onCreateView and cancelled in onDestroy.
 */
package com.dralenix.township.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.caldalio.countrymeet.R;
import com.dralenix.township.api.RecordDialogClickListen;
import com.dralenix.township.utils.ToastUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordDialog extends DialogFragment implements View.OnTouchListener,EventListener {


    @BindView(R.id.recorde_dialog_title)
    TextView recordeDialogTitle;
    @BindView(R.id.recorde_dialog_txt)
    TextView recordeDialogTxt;
    @BindView(R.id.recorde_dialog_btn)
    ImageView recordeDialogBtn;
    private Unbinder unbinder;

    /**
     * norMessage is read only in onCreateView, so its setter must be called before the view is
     * created; the other two are read on each touch.
     */
    private String norMessage = "语音识别";
    private String downMessage = "正在录音";
    private String upMessage = "识别中";

    public void setNorMessage(String norMessage) {
        this.norMessage = norMessage;
    }

    public void setDownMessage(String downMessage) {
        this.downMessage = downMessage;
    }

    public void setUpMessage(String upMessage) {
        this.upMessage = upMessage;
    }

    /**
     * 录音按钮的回调
     */
    private RecordDialogClickListen recordDialogClickListen;

    public void setRecordDialogClickListen(RecordDialogClickListen recordDialogClickListen) {
        this.recordDialogClickListen = recordDialogClickListen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // The no-title feature has to be requested before the dialog's content is set, so it comes
        // first here.
        if (dialog != null)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_record, container, false);
        unbinder = ButterKnife.bind(this,view);
        recordeDialogTitle.setText(norMessage);
        // The recognizer uses this fragment's context and reports to onEvent through the listener
        // registered next.
        asr = EventManagerFactory.create(getContext(), "asr");
        asr.registerListener(this); //  EventListener 中 onEvent方法
        recordeDialogBtn.setOnTouchListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Transparent background, no dimming, content-sized and centered, so only the dialog's
            // own layout shows over the screen.
            window.setBackgroundDrawableResource(com.cy.cyrvadapter.R.color.transparent);
            window.setWindowAnimations(R.style.DialogBottomAnimation);
            window.setDimAmount(0f);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the three bound view fields are null, so nothing may touch them once the view
        // is gone.
        unbinder.unbind();
    }

    private EventManager asr;


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            recordeDialogBtn.setImageResource(R.mipmap.ico_record);
            recordeDialogTxt.setText(downMessage);
            start();
        }else if (event.getAction() == MotionEvent.ACTION_UP) {
            recordeDialogTxt.setText(upMessage);
            //暂停
            stop();
            recordeDialogBtn.setImageResource(R.mipmap.ico_record_false);
        }
        // Returning true consumes ACTION_DOWN, which lets the same view receive the matching
        // ACTION_UP.
        return true;
    }
    /**
     * 启动识别
     */
    public void start() {
        Map<String, Object> params = new LinkedHashMap<String, Object>();

        // These three settings go to the recognizer as one JSON string with asr.start.
        params.put("decoder", 0);
        params.put("accept-audio-volume", false);
        params.put("vad.endpoint-timeout", 3000);
        String json = new JSONObject(params).toString();

        asr.send("asr.start", json, null, 0, 0);
    }

    /**
     * 手动停止录音。SDK会识别在此过程中的录音。
     */
    public void stop() {
        asr.send("asr.stop", null, null, 0, 0);
    }


    public void destory(){
        // The null check lets onDestroy run even when onCreateView never created the recognizer.
        if (asr != null) {
            asr.send("asr.cancel", "{}", null, 0, 0);
        }
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        if (!TextUtils.isEmpty(name) && name.equals("asr.partial")) {
            // 识别结果
            if (params.contains("final_result")) {
                // 最终识别结果
                try {
                    JSONObject object = new JSONObject(params);
                    String best_result = object.getString("best_result");
                    // Without a listener the result is dropped and the dialog stays open.
                    if (recordDialogClickListen != null) {
                        recordDialogClickListen.recordTxtListen(best_result);
                        dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (name.equals("asr.finish")) {
            try {
                JSONObject obj = new JSONObject(params);
                int error = obj.getInt("error");
                // An error of 0 or less closes the dialog without a toast. For example, sub_error
                // 1003 falls in 1000–1006 (timeout toast), 2100 in 2000–2100 (connection failure),
                // 9001 asks for the recording permission, and any other code, such as 1007, shows
                // nothing.
                if (error > 0) {
                    int sub_error = obj.getInt("sub_error");
                    if (sub_error > 999 && sub_error < 1007) {
                        ToastUtil.showToastShort("网络连接超时，请找个信号好点的位置吧");
                    } else if (sub_error > 1999 && sub_error < 2101) {
                        ToastUtil.showToastShort("网络连接失败，请检查网络");
                    } else if (sub_error == 9001) {
                        ToastUtil.showToastShort("请先开启锵锵的录音权限吧");
                    }
                }
                // Runs for every finish event that parses, with or without an error.
                dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any recognition still running once the fragment is destroyed.
        destory();
    }

}
