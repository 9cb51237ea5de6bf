/*
 * Checks the remove-ads flow from the main menu. The banner entry asks for READ_PHONE_STATE with
 * request code 111, and only a granted result opens the BannerDialog. There a code is checked, or
 * an email asking for one is started for a result with code 122. A refused permission brings an
 * explanation dialog when a rationale should be shown, and otherwise the app's settings page.
 */
package fendetra.com.speakingenglishbeginner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import fendetra.com.speakingenglishbeginner.dialog.BannerDialog;
import fendetra.com.speakingenglishbeginner.ui.MainActivity;
import fendetra.com.speakingenglishbeginner.utils.SharePreUtils;

/**
 * Removing the ads: the phone state permission, then the activation code or an email.
 */
public class RemoveAdsTest extends AppTest {
    /**
     * The one permission the banner entry asks for, passed to the grant and to each faked result.
     */
    private static final String[] PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};

    private static Dialog openBanner(MainActivity main) {
        click(main, R.id.layoutBanner);
        assertEquals(111, shadowOf(main).getLastRequestedPermission().requestCode);
        // No user answers the request here, so the permission is granted in the shadow application
        // and the result delivered by hand.
        shadowOf(main.getApplication()).grantPermissions(PHONE_STATE);
        main.onRequestPermissionsResult(111, PHONE_STATE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(latestDialog() instanceof BannerDialog);
        return latestDialog();
    }

    @Test
    public void wrongAndEmptyCodesAreRefusedAndTheAdsStay() {
        MainActivity main = startMain();
        Dialog banner = openBanner(main);
        // An eight-digit code and an empty one both give the same toast and keep the dialog open,
        // so activation stays off and the ad stays visible.
        for (String code : new String[]{"12345678", ""}) {
            ((EditText) banner.findViewById(R.id.et_code)).setText(code);
            click(banner, R.id.tvContact);
            assertEquals("Mã kích hoạt không hợp lệ!", ShadowToast.getTextOfLatestToast());
            assertTrue(banner.isShowing());
        }
        assertFalse(SharePreUtils.isActiveCode(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ad_view).getVisibility());

        // Cancel closes the dialog.
        click(banner, R.id.tvCancel);
        assertFalse(banner.isShowing());
    }

    @Test
    public void sendEmailAsksForACodeAndThanksOnReturn() {
        MainActivity main = startMain();
        click(openBanner(main), R.id.tvSendEmail);
        IntentForResult email = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(122, email.requestCode);
        // The mail intent sits in the chooser's EXTRA_INTENT.
        Intent mail = email.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith(" ID ứng dụng: "));

        // Returning RESULT_OK for the mail request shows the thank-you toast.
        shadowOf(main).receiveResult(email.intent, Activity.RESULT_OK, null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thông tin của bạn đã được gửi thành công"));
    }

    @Test
    public void refusedPermissionIsAskedAgainOrSentToTheSettings() {
        MainActivity main = startMain();
        click(main, R.id.layoutBanner);
        // The rationale flag picks the outcome: true gives an AlertDialog, false opens
        // ACTION_APPLICATION_DETAILS_SETTINGS.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE_STATE[0], true);
        main.onRequestPermissionsResult(111, PHONE_STATE, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(latestDialog() instanceof AlertDialog);

        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE_STATE[0], false);
        main.onRequestPermissionsResult(111, PHONE_STATE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }
}
