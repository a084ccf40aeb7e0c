/*
 * Holds the image and message views of a list's empty placeholder row, looked up once by id, and
 * lets the owning adapter change their icon and text or reach the views directly. The setters and
 * the getters act on the same two views, so a change made either way shows in the row.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;

public class ListEmptyViewHolder extends RecyclerView.ViewHolder {



    private ImageView empty_img;
    private TextView empty_msg;
    public ListEmptyViewHolder(View itemView){
        super(itemView);
        empty_img = (ImageView)itemView.findViewById(R.id.item_empty_img);
        empty_msg = (TextView)itemView.findViewById(R.id.item_empty_tv);
    }

    /**
     * 设置空视图的图标
     * @param iconId
     */
    public void setEmpty_img(int iconId){
        empty_img.setImageResource(iconId);
    }

    /**
     * 设置空视图的文字提示
     * @param msg
     */
    public void setEmpty_msg(String msg){
        empty_msg.setText(msg);
    }

    /**
     * 获得空视图的imageView对象
     * @return
     */
    public ImageView getEmpty_img(){
        return empty_img;
    }

    /**
     * 获得空试图的TextView对象
     * @return
     */
    public TextView getEmpty_msg(){
        return empty_msg;
    }
}
