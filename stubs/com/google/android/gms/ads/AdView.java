/*
 * Stand-in for the Google Mobile Ads banner (an ad service is not rebuilt here): once an ad is
 * asked for, it shows a plain "Ad" placeholder.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
        setTextColor(Color.BLACK);
        setBackgroundColor(0xFFFFF59D);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
