/*
 * Retrofit converter that reads a response body into a string, checks its JSON code field to show
 * toasts, then parses the same string into T with Gson. Toasts never stop the conversion, but
 * errors from the adapter still propagate.
 */
package com.caldalio.countrymeet.network.gsonconverter;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.cyrotor.kdd.application.MyApplication;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * 说明：GSON处理
 */
final class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    MyGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Reading the body as a string consumes it, so the text is kept in order to be parsed
        // twice: once by verify and once by the adapter.
        String response = value.string();
        try {
            verify(response);
            return adapter.read(gson.newJsonReader(new StringReader(response)));
        } finally {
            value.close();
        }
    }

    private void verify(String result) {
        try {
            JSONObject json = new JSONObject(result);
            // Codes -2, -1 and 1 each show a toast: -2 with fixed text, -1 and 1 with the message
            // field. Any other code shows nothing.
            if (json.getInt("code") == -2) {
                showMessage("系统忙,请稍后重试!!");
            }
            if (json.getInt("code") ==-1) {
                showMessage(json.getString("message"));
            }
            if (json.getInt("code") == 1) {
                showMessage(json.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showMessage(final String message) {
        // convert may run off the main thread. The toast is posted to the main thread's Looper,
        // as Toast.makeText needs a Looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Toast.makeText(MyApplication.getContext(), message,
                            Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
