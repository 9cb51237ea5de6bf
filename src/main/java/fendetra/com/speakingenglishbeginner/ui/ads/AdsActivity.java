/*
 * Reads the ad from the ADS_CONTENT parcelable extra, fills in its title, description and coupon,
 * and loads its picture with Picasso when an image URL is set. Tapping the ad area opens the
 * affiliate link in whatever app the system picks.
 */
package fendetra.com.speakingenglishbeginner.ui.ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import fendetra.com.speakingenglishbeginner.Constant;
import fendetra.com.speakingenglishbeginner.R;
import fendetra.com.speakingenglishbeginner.base.BaseActivity;
import fendetra.com.speakingenglishbeginner.model.AdsContent;

/**
 * Shows the ad of a push message; a tap opens its link.
 */
public class AdsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        // Declared final so the click listener can read it.
        final AdsContent adsContent = getIntent().getParcelableExtra(Constant.ADS_CONTENT);
        ((TextView) findViewById(R.id.txt_title)).setText(adsContent.title);
        ((TextView) findViewById(R.id.description)).setText(adsContent.description);
        ((TextView) findViewById(R.id.txt_coupon)).setText(adsContent.coupon);
        // Skipped for a null or empty URL, so the image view keeps whatever it showed.
        if (!TextUtils.isEmpty(adsContent.image)) {
            Picasso.get().load(adsContent.image).into((ImageView) findViewById(R.id.image));
        }
        findViewById(R.id.layout_ads).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW lets the system choose the app that handles the link.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adsContent.affiliateLink)));
            }
        });
    }
}
