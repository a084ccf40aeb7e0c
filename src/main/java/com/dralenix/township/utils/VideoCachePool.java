/*
 * Keeps a small map from IjkVideoView2 players to values, capped at MAX_CAPACITY entries by put.
 * getValueArray puts first the player that holds a given value, or releases every player when none
 * holds it.
 */
package com.dralenix.township.utils;

import android.util.Log;

import com.dralenix.township.ui.widget.IjkVideoView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCachePool<K extends IjkVideoView2,V> extends HashMap<K,V> {


    public   int MAX_CAPACITY=2;//最大容量 最多存2个，超出时抛出异常


    @Override
    public V put(K k, V v) {
        // A key already present, or a value already stored under any key, makes the pair stored
        // here before the capacity check.
        if (containsKey(k) || containsValue(v)) {
            remove(k);
            super.put(k, v);
        }

        // With MAX_CAPACITY 2 and two other keys stored, a third new key throws; a present key
        // just replaces its value.
        if (size() < MAX_CAPACITY  || containsKey(k)) {

            return super.put(k, v);
        } else {
            throw new IllegalArgumentException();
        }
    }

    private IjkVideoView2 getKeyByValue(Integer value) {
        for (IjkVideoView2 k : keySet()) {
            if (value.equals(get(k))) {
                return k;
            }
        }
        return null;
    }

    public void changeKeyValue(V integer){

    }


    public List<IjkVideoView2> getValueArray(Integer integer) {
        List<IjkVideoView2> list = new ArrayList<>();
        //判断当前的value是否存在

        if (containsValue(integer)) {
            list.add(0, getKeyByValue(integer));
            //取出value
            Log.e("TAG", "size=======>" + keySet().size());
            for (Map.Entry<K, V> entry : entrySet()) {

                Log.e("TAG", "value====>" + integer + "===entry.getValue()===" + entry.getValue());
                // Each other key is inserted at index 1, right after the matched player.
                if (!entry.getValue().equals(integer)) {
                    list.add(1, entry.getKey());
                }
            }
            return list;
        } else {
            int i =0;
            // No player holds the value, so each is released and listed in key-set order.
            for (IjkVideoView2 videoView :  keySet()) {
                videoView.release();
                list.add(i, videoView);
                i++;
            }
            return list;
        }
    }
}
