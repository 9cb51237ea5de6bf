/*
 * Keeps one Typeface per asset path for the whole process, so each font file is read from assets
 * once and then shared.
 */
package fendetra.com.speakingenglishbeginner.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * FONT CACHE
 **/
public class FontCache {

    private static Hashtable<String, Typeface> fontCache = new Hashtable<>();

    public static Typeface get(String name, Context context) {
        Typeface tf = fontCache.get(name);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), name);
            } catch (Exception e) {
                // A failed load is not stored, so each later call for that name tries the asset
                // again.
                return null;
            }
            fontCache.put(name, tf);
        }
        return tf;
    }
}
