// Stand-in for RichText (zzhoujay): shows HTML in a TextView through Android's Html, with tappable links and images loaded by Glide to the text width
package com.zzhoujay.richtext;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class RichText {

    private final String source;

    private RichText(String source) {
        this.source = source == null ? "" : source;
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    public RichText into(final TextView textView) {
        textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String src) {
                return load(textView, src);
            }
        }, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    private static Drawable load(final TextView textView, String src) {
        final ImageHolder holder = new ImageHolder();
        Glide.with(textView).load(src).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                int w = resource.getIntrinsicWidth() > 0 ? resource.getIntrinsicWidth() : width;
                int h = resource.getIntrinsicHeight() > 0 ? resource.getIntrinsicHeight() : 0;
                if (width > 0 && w > 0) {
                    h = h * width / w;
                    w = width;
                }
                resource.setBounds(0, 0, w, h);
                holder.image = resource;
                holder.setBounds(0, 0, w, h);
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return holder;
    }

    /** Stands in the text for an image until Glide has it. */
    private static class ImageHolder extends Drawable {
        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) image.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
