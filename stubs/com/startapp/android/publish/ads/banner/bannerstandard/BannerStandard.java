/*
 * Stand-in for StartApp's banner (an ad service is not rebuilt here): a plain "Ad" placeholder
 * until it is hidden.
 */
package com.startapp.android.publish.ads.banner.bannerstandard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BannerStandard extends TextView {

    public BannerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("Ad");
        setTextColor(Color.BLACK);
        setBackgroundColor(0xFFFFF59D);
    }

    public void hideBanner() {
        setVisibility(View.GONE);
    }
}
