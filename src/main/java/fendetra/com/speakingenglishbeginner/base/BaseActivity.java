/*
 * Base screen that binds views through ButterKnife on each setContentView and gates both ad kinds
 * on SharePreUtils.isActiveCode: on an activated device the banner is hidden and no interstitial
 * is created. Call setupInterstitialAd early; a later showInterstitialAd shows the ad only if it
 * has finished loading and otherwise does nothing.
 */
package fendetra.com.speakingenglishbeginner.base;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import fendetra.com.speakingenglishbeginner.R;
import fendetra.com.speakingenglishbeginner.utils.SharePreUtils;

/**
 * Binds the views of each screen once its content is set, and shows the ads until the app is
 * activated.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Stays null on an activated device or before setupInterstitialAd runs, which is why
     * showInterstitialAd checks it.
     */
    private InterstitialAd interstitialAd;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView, since the views exist only once the layout is
        // inflated.
        ButterKnife.bind(this);
    }

    public void setupBannerAd(AdView adView) {
        if (SharePreUtils.isActiveCode(this)) {
            adView.setVisibility(View.GONE);
        } else {
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    public void setupInterstitialAd() {
        if (!SharePreUtils.isActiveCode(this)) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Shows the picture assets/raw/{@code name} blurred, as the background of a screen.
     */
    public void setBackgroundBlueColor(ImageView imageView, String name) {
        // The picture is resized to 200×350 and center-cropped before the blur, so the blur runs
        // on a small bitmap. White shows while it loads and black_overlay if loading fails.
        Picasso.get()
                .load(Uri.parse("file:///android_asset/raw/" + name))
                .placeholder(R.color.white)
                .error(R.color.black_overlay)
                .resize(200, 350)
                .centerCrop()
                .transform(new BlurTransformation(this))
                .into(imageView);
    }
}
