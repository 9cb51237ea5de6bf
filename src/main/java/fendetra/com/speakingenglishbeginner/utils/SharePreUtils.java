/*
 * Stores app settings and progress values as typed entries in one private SharedPreferences file,
 * with a static save and get pair for each key. Each setter writes through apply(), which updates
 * the in-memory copy at once and writes to disk in the background, so a get right after a save
 * sees the new value. Each getter supplies its own default for a key that was never saved. A key
 * must be read with the same type it was written with, or SharedPreferences throws
 * ClassCastException.
 */
package fendetra.com.speakingenglishbeginner.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreUtils {
    /**
     * Every key below lives in this one file; renaming it or any key string leaves values already
     * saved on a device unread.
     */
    private static String SHARE_NAME = "SpeakingEnglish";
    private static String SAVE_TIME_RING_TONE = "time_ring_tone";
    private static String AUTHOR_NAME = "author_name";
    private static String TYPE_NAME = "type_name";
    private static String CURRENT_POSITION = "current_position";
    private static String IS_SOUND = "is_sound";
    private static String POS = "POS";
    private static String NOTI_INDEX = "noti_index";
    private static String STATUS = "STATUS";
    private static String IS_SHOW_ALL = "is_show_all";
    private static String FONT_SIZE = "font_size";
    private static String FONT_SIZE_SHARE = "font_size_share";
    private static String SHOW_QUOTE = "show_quote";
    private static String VIBRATE = "vibrate";
    private static String TOPIC_POSITION = "topic_position";
    private static String ACTIVE_CODE = "active_code";

    /**
     * Only records the flag passed in; nothing here checks or computes a code.
     */
    public static void setActiveCode(Context context, boolean isActive) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(ACTIVE_CODE, isActive);
        editor.apply();
    }

    /**
     * Reads false until setActiveCode(true) has been saved on this device.
     */
    public static boolean isActiveCode(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(ACTIVE_CODE, false);
    }


    public static void saveTopicPosition(Context context, int topicPosition) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(TOPIC_POSITION, topicPosition);
        editor.apply();
    }

    /**
     * Returns 0 when nothing has been saved; the int is whatever the caller last stored, with no
     * range check against any list.
     */
    public static int getTopicPosition(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(TOPIC_POSITION, 0);
    }


    public static void setNotificationQuote(Context context, boolean showQuote) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SHOW_QUOTE, showQuote);
        editor.apply();
    }

    /**
     * Reads false until setNotificationQuote(true) has been saved.
     */
    public static boolean isNotificationQuote(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(SHOW_QUOTE, false);
    }

    /**
     * Also false by default; it pairs with setVibrate below under the same key.
     */
    public static boolean isVibrate(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(VIBRATE, false);
    }

    public static void setVibrate(Context context, boolean checked) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(VIBRATE, checked);
        editor.apply();
    }

    /**
     * The string is stored as given, with no check of its format.
     */
    public static void setTimeRingTone(Context context, String timeRingTone) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SAVE_TIME_RING_TONE, timeRingTone);
        editor.apply();
    }

    /**
     * The default "6:0" comes back as plain text; this class never parses the value, so its format
     * is whatever the saver wrote.
     */
    public static String getTimeRingTone(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        return preferences.getString(SAVE_TIME_RING_TONE, "6:0");
    }

    public static void saveAuthorName(Context context, String authorName) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(AUTHOR_NAME, authorName);
        editor.apply();
    }

    /**
     * Returns an empty string, not null, when no name is saved; saving null removes the entry, so
     * it reads as "" afterwards too.
     */
    public static String getAuthorName(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        return preferences.getString(AUTHOR_NAME, "");
    }

    /**
     * Stored as an int, so getTypeName must read it with getInt under the same key.
     */
    public static void saveTypeName(Context context, int typeName) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(TYPE_NAME, typeName);
        editor.apply();
    }

    /**
     * Returns 31 when nothing was saved; the number is passed back unchanged.
     */
    public static int getTypeName(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(TYPE_NAME , 31 );
    }

    /**
     * With getCurentPosition, keeps one int under current_position, separate from the POS entry
     * used by savePositionItem.
     */
    public static void saveCurentPosition(Context context, int currentPosition) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(CURRENT_POSITION, currentPosition);
        editor.apply();
    }

    public static int getCurentPosition(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(CURRENT_POSITION, 0);
    }


    /**
     * Unlike the other flags, sound reads true until saveSound(false) has been stored.
     */
    public static void saveSound(Context context, boolean isSound) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(IS_SOUND, isSound);
        editor.apply();
    }

    public static boolean getSound(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(IS_SOUND, true);
    }

    /**
     * Keeps a second position under the key POS; it and current_position are independent, and
     * writing one never changes the other.
     */
    public static void savePositionItem(Context context, int position) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(POS, position);
        editor.apply();
    }

    public static int getPositionItem(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(POS, 0);
    }

    /**
     * Flag stored under the STATUS key; it reads false until saved.
     */
    public static void saveCheckStatusAudio(Context context, boolean status) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(STATUS, status);
        editor.apply();
    }

    public static boolean getCheckStatusAudio(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(STATUS, false);
    }

    /**
     * Returns 0 before any save; the index is stored as given and no wrap-around is applied here.
     */
    public static void saveNotiIndex(Context context, int notiIndex) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(NOTI_INDEX, notiIndex);
        editor.apply();
    }

    public static int getNotiIndex(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(NOTI_INDEX, 0);
    }

    public static void saveShowAll(Context context, boolean showAll) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(IS_SHOW_ALL, showAll);
        editor.apply();
    }

    /**
     * Reads false until saveShowAll(true) has been stored.
     */
    public static boolean getShowAll(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(IS_SHOW_ALL, false);
    }


    public static void saveFontSize(Context context, int fontSize) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(FONT_SIZE, fontSize);
        editor.apply();
    }

    /**
     * Defaults to 17 when unset; the int is returned with no unit conversion or bounds, so a saved
     * 0 or negative value comes back unchanged.
     */
    public static int getFontSize(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(FONT_SIZE, 17);
    }


    public static void saveFontSizeShare(Context context, int fontSize) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(FONT_SIZE_SHARE, fontSize);
        editor.apply();
    }

    /**
     * Kept apart from font_size under its own key with a default of 10, so changing one size
     * leaves the other as it was.
     */
    public static int getFontSizeShare(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(FONT_SIZE_SHARE, 10);
    }
}
