/*
 * Builds each cell in code as a centered TextView 44 dp high and shows an emoji either as text or
 * as an image resource, as its EaseEmojicon says. The list and listener are fixed at construction,
 * and a null list shows no cells.
 */
package com.dralenix.township.ui.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.domain.EaseEmojicon;

import java.util.List;

/**
 * The emoji grid of the chat input; a tap hands the emoji to the listener.
 */
public class HuanXinEmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<EaseEmojicon> emojicons;
    private final HuanXinEmojiAdapterListen listen;

    public interface HuanXinEmojiAdapterListen {
        void itemEmojiClick(EaseEmojicon easeEmojicon);
    }

    public HuanXinEmojiAdapter(List<EaseEmojicon> emojicons, HuanXinEmojiAdapterListen listen) {
        this.emojicons = emojicons;
        this.listen = listen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        // 24 sp, since setTextSize(float) takes sp.
        view.setTextSize(24);
        // dp to px: 44 dp at density 3 gives 132 px.
        int height = (int) (44 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EaseEmojicon emojicon = emojicons.get(position);
        TextView view = (TextView) holder.itemView;
        // Icon 0 marks a text emoji; an image emoji gets no text, so a recycled cell drops its old
        // text.
        view.setText(emojicon.getIcon() == 0 ? emojicon.getEmojiText() : null);
        // With icon 0, this clears the top drawable a recycled cell may still have.
        view.setCompoundDrawablesWithIntrinsicBounds(0, emojicon.getIcon(), 0, 0);
        view.setOnClickListener(v -> {
            if (listen != null) {
                listen.itemEmojiClick(emojicon);
            }
        });
    }

    @Override
    public int getItemCount() {
        return emojicons == null ? 0 : emojicons.size();
    }
}
