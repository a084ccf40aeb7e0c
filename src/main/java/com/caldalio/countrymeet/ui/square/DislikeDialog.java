package com.caldalio.countrymeet.ui.square;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad's "not interested" reasons; picking one tells the listener, which removes the ad.
 */
public class DislikeDialog extends Dialog {
    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    private OnDislikeItemClick mListener;

    public DislikeDialog(Context context, List<FilterWord> words) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        List<String> names = new ArrayList<>();
        for (FilterWord word : words) names.add(word.getName());
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (mListener != null) mListener.onItemClick(words.get(position));
        });
        setContentView(list);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick listener) {
        mListener = listener;
    }
}
