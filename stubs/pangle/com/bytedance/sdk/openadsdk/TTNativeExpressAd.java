// Stand-in for Pangle ads SDK: a template ad; none is ever filled here, so nothing implements it
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.view.View;

import java.util.List;

/**
 * Declares fewer methods than Pangle's interface, which also has destroy() and
 * setDownloadListener.
 */
public interface TTNativeExpressAd {
    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    View getExpressAdView();

    List<FilterWord> getFilterWords();

    void setDislikeDialog(Dialog dislikeDialog);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setVideoAdListener(ExpressVideoAdListener listener);

    void setCanInterruptVideoPlay(boolean canInterrupt);

    void render();
}
