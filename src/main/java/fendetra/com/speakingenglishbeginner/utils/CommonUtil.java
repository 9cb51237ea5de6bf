/*
 * Static helpers shared by the screens: a per-device code derived from the Android ID, permission
 * checks, intents for mail, rating, sharing and settings, two flags in a private preference file,
 * clipboard, window, HTML and unit conversions, and saving a bitmap as JPEG. The methods keep no
 * state between calls; the preference getters and setters pair up by key, and saveImageToSdCard
 * calls its SaveImageListener before it returns.
 */
package fendetra.com.speakingenglishbeginner.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import fendetra.com.speakingenglishbeginner.R;

public class CommonUtil {
    /**
     * Recipient of every mail that sendEmail opens.
     */
    private static final String CONTACT_EMAIL = "contact@mail.example";
    /**
     * Name of the one private preference file that holds the first-run and rating flags.
     */
    private static final String PREFERENCES = "SpeakingEnglish";
    private static final String FIRST_APP = "first_app";
    private static final String RATED = "rated";

    /**
     * Called synchronously by saveImageToSdCard with the outcome of the save.
     */
    public interface SaveImageListener {
        void saveFinish();

        void saveFailure();
    }

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The code that removes the ads on this device, derived one way from its Android ID.
     */
    public static String createActiveCode(Context context) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Hashes the UTF-8 bytes of the ID; String.valueOf turns a null ID into the text
            // "null" instead of throwing.
            byte[] hash = digest.digest(String.valueOf(getAndroidID(context)).getBytes(StandardCharsets.UTF_8));
            StringBuilder code = new StringBuilder();
            // Keeps the first 4 of the 32 hash bytes, each as two upper-case hex digits, so the
            // code is always 8 characters long, e.g. bytes 0x0A, 0xFF, 0x10, 0x3C give "0AFF103C".
            for (int i = 0; i < 4; i++) {
                code.append(String.format("%02X", hash[i]));
            }
            return code.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 0 when the permission is granted, 1 when it was refused and may be asked again, 2 when the
     * user asked not to be asked again.
     */
    public static int getPermissionStatus(Activity activity, String permission) {
        if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        // Before the first request the rationale check is also false, so a permission never asked
        // for returns 2 as well.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) ? 1 : 2;
    }

    public static void openSettingPermission(Activity activity) {
        // Opens this app's details page in the system settings, where a permission refused for
        // good can still be granted.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static void sendEmail(Activity activity, String subject, int requestCode) {
        // Sends the same mail with an empty body.
        sendEmail(activity, subject, requestCode, "");
    }

    public static void sendEmail(Activity activity, String subject, int requestCode, String body) {
        // SENDTO with a mailto URI limits the chooser to mail apps; the result comes back to
        // onActivityResult under requestCode.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + CONTACT_EMAIL));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivityForResult(Intent.createChooser(intent, subject), requestCode);
    }

    /**
     * Opens the app's page in the store app, or on the store's web site without it.
     */
    public static void onRating(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public static void onShare(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // Shares the app's store web link as plain text, with the app name as the subject.
        intent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.s_share)));
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static boolean onGetRating(Context context) {
        // False until onSaveRating stores true.
        return preferences(context).getBoolean(RATED, false);
    }

    public static void onSaveRating(Context context, boolean rated) {
        preferences(context).edit().putBoolean(RATED, rated).apply();
    }

    /**
     * True until onSaveFrist stores false, so a fresh install counts as a first run.
     */
    public static boolean isFristApp(Context context) {
        return preferences(context).getBoolean(FIRST_APP, true);
    }

    public static void onSaveFrist(Context context, boolean first) {
        preferences(context).edit().putBoolean(FIRST_APP, first).apply();
    }

    public static int onGetPosItem(Context context) {
        // Reads the position that SharePreUtils keeps, not a key in this class's preference file.
        return SharePreUtils.getPositionItem(context);
    }

    public static void copyClipBoard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the text on the clipboard under the given label, then confirms with a short toast.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        Toast.makeText(context, context.getString(R.string.s_copy_suceessfull), Toast.LENGTH_SHORT).show();
    }

    public static void setFullScreen(Activity activity) {
        // Sets the fullscreen flag on this activity's window only.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        // From API 24 the mode form is required, and FROM_HTML_MODE_LEGACY parses the way the
        // older call does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    public static float dpFromPx(Context context, String px) {
        // Parses px as a float, so bad text throws NumberFormatException, then divides by the
        // density, e.g. "30" at density 3 gives 10.0.
        return Float.parseFloat(px) / context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(String dp) {
        return dpToPx(Float.parseFloat(dp));
    }

    public static int dpToPx(float dp) {
        // Uses the system resources' density rather than a context's and rounds to the nearest
        // pixel, e.g. 10 dp at density 2.75 gives 27.5, which becomes 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * A time of day as milliseconds after midnight.
     */
    public static long convertToMillis(int hour, int min) {
        // e.g. 7:30 gives 25,200,000 + 1,800,000 = 27,000,000 ms. Values are not range-checked, so
        // an hour of 25 passes through.
        return TimeUnit.HOURS.toMillis(hour) + TimeUnit.MINUTES.toMillis(min);
    }

    /**
     * Writes the picture as {@code fileName}.jpg into the folder {@code folderName} of the app's
     * pictures on the external storage.
     */
    public static void saveImageToSdCard(Context context, Bitmap bitmap, String folderName, String fileName,
                                         SaveImageListener listener) {
        // The folder sits in the app's own external files area, under Pictures.
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), folderName);
        // An existing folder is reused; otherwise it and any missing parents are created, and if
        // that fails saveFailure is reported and nothing is written.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            listener.saveFailure();
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName + ".jpg"))) {
            // JPEG at quality 90. Only an IOException from opening, writing or closing the file
            // reports failure.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            listener.saveFailure();
            return;
        }
        // Reached only after try-with-resources has closed the file.
        listener.saveFinish();
    }
}
