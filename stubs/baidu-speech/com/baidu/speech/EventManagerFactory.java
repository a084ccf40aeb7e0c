// Stand-in for Baidu speech SDK: recognition needs Baidu's cloud, so a recording ends ("asr.stop") with an "asr.finish" network error
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventManagerFactory {
    public static EventManager create(Context context, String name) {
        return new EventManager() {
            private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
            private final Handler handler = new Handler(Looper.getMainLooper());
            private boolean recording;

            @Override
            public void registerListener(EventListener listener) {
                listeners.add(listener);
            }

            @Override
            public void send(String command, String params, byte[] data, int offset, int length) {
                // Start sends no events here; Baidu's recognizer reports asr.ready, asr.begin and
                // partial results, and ends with asr.exit.
                if ("asr.start".equals(command)) {
                    recording = true;
                } else if ("asr.cancel".equals(command)) {
                    recording = false;
                } else if ("asr.stop".equals(command) && recording) {
                    recording = false;
                    final String result = "{\"error\":2,\"sub_error\":2100,\"desc\":\"Network is not available\"}";
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (EventListener listener : listeners) {
                                listener.onEvent("asr.finish", result, null, 0, 0);
                            }
                        }
                    });
                }
            }
        };
    }
}
