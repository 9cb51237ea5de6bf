package fendetra.com.speakingenglishbeginner.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class MyClipboardManager {

    /**
     * True once the text is on the clipboard; false when the device has no clipboard service.
     */
    public static boolean copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        return true;
    }
}
