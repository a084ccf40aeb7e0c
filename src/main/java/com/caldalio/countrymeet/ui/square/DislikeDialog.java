/*
 * Lists FilterWord reasons in a dialog and reports the tapped one through OnDislikeItemClick; the
 * cancel button only closes the dialog. The adapter is built from the same list the dialog keeps,
 * so a click position indexes mWords directly. The listener can be set any time before a tap.
 */
package com.caldalio.countrymeet.ui.square;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.ui.square.adapter.DislikeDialogAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * An ad's "not interested" reasons; picking one tells the listener, which removes the ad.
 */
public class DislikeDialog extends Dialog implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    private final List<FilterWord> mWords;
    private OnDislikeItemClick mListener;

    public DislikeDialog(Context context, List<FilterWord> words) {
        super(context);
        mWords = words;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, and Android throws
        // otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_dislike);
        RecyclerView rlvDislike = findViewById(R.id.rlv_dislike);
        rlvDislike.setLayoutManager(new LinearLayoutManager(getContext()));
        DislikeDialogAdapter adapter = new DislikeDialogAdapter(mWords);
        adapter.setOnItemClickListener(this);
        rlvDislike.setAdapter(adapter);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick listener) {
        mListener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The dialog closes first and then tells the listener. With no listener, a tap only closes
        // it.
        dismiss();
        if (mListener != null) mListener.onItemClick(mWords.get(position));
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered for this listener.
        dismiss();
    }
}
