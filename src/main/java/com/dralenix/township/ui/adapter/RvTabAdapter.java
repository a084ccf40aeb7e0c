/*
 * Shows a list of CircleCategory entries as tappable text rows and passes the tapped entry to one
 * registered listener. The constructor keeps the caller's list by reference, so getItemCount and
 * every bind read whatever the list holds at that moment. onBindViewHolder writes the category
 * name and attaches a click handler that looks the entry up by the position it was bound at. A
 * caller registers that handler with setOnItemClickListener; until one is set, taps do nothing.
 */
package com.dralenix.township.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.bean.CircleCategory;

import java.util.List;

public class RvTabAdapter extends RecyclerView.Adapter<RvTabAdapter.RvHolder>{
    private List<CircleCategory> categoryList;
    private OnItemClickListener itemClickListener;
    /**
     * The list is stored, not copied; a null list makes getItemCount throw a NullPointerException
     * when RecyclerView asks for the count.
     */
    public RvTabAdapter(List<CircleCategory> categoryList){
        this.categoryList=categoryList;
    }
    @NonNull
    @Override
    public RvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves the attaching to RecyclerView.
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item,parent,false);
        return new RvHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RvHolder holder, int position) {
        holder.tv.setText(categoryList.get(position).getCategoryName());
        // A new handler replaces the one from the row's previous binding, so a recycled row
        // reports the entry it currently shows.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener!=null){//如果监听器对象有实例
                    //说明，点击条目之后需要进行的事件，由调用者决定，所以
                    //需要将点击事件回调给调用者
                    itemClickListener.onItemClick(categoryList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so rows track changes to it once the
        // adapter is notified.
        return categoryList.size();
    }
    class RvHolder extends RecyclerView.ViewHolder{
        TextView tv;
        RelativeLayout relativeLayout;
        RvHolder(@NonNull View itemView) {
            super(itemView);
            // This id is read from the com.cy.cyrvadapter R class while the row's other id comes
            // from the app's R; if rv_item has no view with it, findViewById returns null and the
            // first bind fails on tv.
            tv=itemView.findViewById(com.cy.cyrvadapter.R.id.tv);
            relativeLayout=itemView.findViewById(R.id.rlItemView);
        }
    }

    //******************点击事件的下方************************
    //模仿控件，自定义一个点击条目事件的接口，点击条目有什么事件由调用者自己决定
    public interface OnItemClickListener{//接口
        //注意：点击某个条目，很多时候我们需要知道点击了那个条目，所以一般回调的时候，
        //都需要传递被点击的对象
        void onItemClick(CircleCategory category);//回调方法
    }
    //实现步骤如下：
    //1.自定义一个接口
    //2,接着在Adapter中提供一个成员变量，和一个set的方法，通过set将监听器对象给适配器
    //3,接着，在onBindViewHolder中，给条目添加点击事件，在点击事件中，判断如果监听器对象
    // 有实例了，说明已经有调用者实例化了监听器对象，所以，我们应该处理点击事件了
    //4,处理点击事件：调用对象中定义的回调方法，并且把被点击的对象的model传递出去
    public void setOnItemClickListener(OnItemClickListener itemClickListener){//设置Adapter
        //中的监听器对象
        this.itemClickListener=itemClickListener;
    }
}
