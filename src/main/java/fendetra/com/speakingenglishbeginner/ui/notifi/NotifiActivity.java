/*
 * Shows one topic as a full-screen card. onCreate picks a background drawable and a typeface,
 * decodes the background once, and fills the title and author views from the Topic passed in the
 * intent. The option button opens a dialog whose choice saves, shares, favourites or hides that
 * same topic, all through postDetail set in onCreate. Saving and sharing both paint the topic text
 * onto a fresh copy of the decoded background through convertImage. Database changes go through
 * the shared SpeakingEnglish.database against the topic table.
 */
package fendetra.com.speakingenglishbeginner.ui.notifi;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.startapp.android.publish.ads.banner.bannerstandard.BannerStandard;

import java.util.Date;

import fendetra.com.speakingenglishbeginner.Constant;
import fendetra.com.speakingenglishbeginner.R;
import fendetra.com.speakingenglishbeginner.SpeakingEnglish;
import fendetra.com.speakingenglishbeginner.base.BaseActivity;
import fendetra.com.speakingenglishbeginner.database.DatabaseHelper;
import fendetra.com.speakingenglishbeginner.dialog.DialogFactory;
import fendetra.com.speakingenglishbeginner.dialog.DialogListener;
import fendetra.com.speakingenglishbeginner.dialog.OptionDialog;
import fendetra.com.speakingenglishbeginner.dialog.ShareDialogListener;
import fendetra.com.speakingenglishbeginner.model.Topic;
import fendetra.com.speakingenglishbeginner.random.ResourceItem;
import fendetra.com.speakingenglishbeginner.utils.CommonUtil;
import fendetra.com.speakingenglishbeginner.utils.SharePreUtils;

public class NotifiActivity extends BaseActivity {
    /**
     * Decoded once in onCreate and read only by convertImage, which copies it for each picture.
     */
    private Bitmap originalBitmap;
    /**
     * Set by getTypeFace in onCreate and used both for the on-screen text and for the text painted
     * into saved or shared pictures, so the two look alike.
     */
    private Typeface tf;
    /**
     * Resource id chosen by getDrawable; the same id feeds the ImageView and the decoded bitmap,
     * so a saved picture has the background that is on screen.
     */
    private int drawable;
    @BindView(R.id.txt_author) TextView txtAuthor;

    @BindView(R.id.startAppBanner) BannerStandard startAppBanner;
    private int id;
    /**
     * Request code passed with both storage permissions in verifyStoragePermissions.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Topic read from the intent extra; when it is null, onCreate leaves the title and author
     * views as laid out.
     */
    Topic postDetail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.setFullScreen(this);

        setContentView(R.layout.activity_notifi);

        // The permission request is asynchronous, so onCreate carries on without waiting for the
        // user's answer.
        verifyStoragePermissions(NotifiActivity.this);

        // Must run before the decode below, which reads the drawable field this sets; getTypeFace
        // likewise has to run before the setTypeface calls.
        getDrawable();
        getTypeFace();
        // The decoded resource is not writable, and a Canvas can only draw on a mutable bitmap:
        // convertImage draws each picture on a fresh writable copy of this one.
        originalBitmap = BitmapFactory.decodeResource(getResources(), drawable);

        postDetail = getIntent().getParcelableExtra(Constant.TOPIC);

        ImageView imageView = findViewById(R.id.image);
        TextView txtTitle = findViewById(R.id.txt_title);
        // This local and the bound field both refer to R.id.txt_author, so the author text set
        // below is later replaced by postDetail.name through this.txtAuthor.
        TextView txtAuthor = findViewById(R.id.txt_author);
        if (postDetail != null) {
            txtTitle.setText(postDetail.content);
            txtAuthor.setText(postDetail.author);
            imageView.setImageResource(drawable);

            this.txtAuthor.setText(postDetail.name);

            txtTitle.setTypeface(tf);
            txtAuthor.setTypeface(tf);

            // The size index comes from preferences and selects a string entry in
            // Constant.fontSize.
            txtTitle.setTextSize(CommonUtil.dpFromPx(this,
                    Constant.fontSize[SharePreUtils.getFontSize(this)]));
            // The author is two units larger than the title: an entry of "16" gives "18". The
            // entry must parse as an integer, or parseInt throws NumberFormatException.
            txtAuthor.setTextSize(CommonUtil.dpFromPx(this,
                    String.valueOf(Integer.parseInt(Constant.fontSize[SharePreUtils.getFontSize(this)]) + 2)));
        }

        // The banner is hidden only when preferences report an active code.
        if (SharePreUtils.isActiveCode(this)) {
            startAppBanner.hideBanner();
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Builds the query by concatenating the int id. It loops over every row, so if several match,
     * the last one wins, and it returns null when none match. Favourite is true for any stored
     * value above 0.
     */
    public Topic getTopicFromID(int id) {
        Topic topic = null;
        String query = "select * from topic where id = " + id;
        Cursor cursor = SpeakingEnglish.database.rawQuery(query, null);
        while (cursor.moveToNext()) {
            String type = cursor.getString(cursor.getColumnIndex("type"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String author = cursor.getString(cursor.getColumnIndex("author"));
            String content = cursor.getString(cursor.getColumnIndex("content"));
            boolean favourite = cursor.getInt(cursor.getColumnIndex("favourite")) > 0;
            topic = new Topic(id, type, name, author, content, favourite);
        }
        cursor.close();
        return topic;
    }

    private Typeface getTypeFace() {
        String fontName = ResourceItem.getTypeFace(this);
        tf = Typeface.createFromAsset(this.getAssets(), "fonts/" + fontName);
        return tf;
    }

    private int getDrawable() {
        drawable = ResourceItem.getDrawable();
        return drawable;
    }

    /**
     * Clicks from both views reach this method through NotifiActivity_ViewBinding.
     */
    @OnClick({R.id.txtClose, R.id.imgOption})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtClose:
                finish();
                break;
            case R.id.imgOption:
                // The favourite label follows postDetail.favourite, so it names the same change
                // that onFavourite will make.
                DialogFactory.showOptionDialog(this, getString(R.string.s_save_photo), null,
                        getString(postDetail.favourite ? R.string.s_remove_favourite : R.string.s_save_favourite),
                        null, new OptionDialog.DialogChooseAction() {
                            @Override
                            public void onAction(int action) {
                                // Actions 1 to 4 are save image, share, favourite toggle and hide.
                                // Any other code does nothing.
                                switch (action) {
                                    case OptionDialog.ACTION_1:
                                        onSaveImage(postDetail);
                                        break;
                                    case OptionDialog.ACTION_2:
                                        onShareFacebook(postDetail);
                                        break;
                                    case OptionDialog.ACTION_3:
                                        onFavourite(postDetail);
                                        break;
                                    case OptionDialog.ACTION_4:
                                        setNotShow(postDetail);
                                        break;
                                }
                            }
                        });
                break;
        }
    }
    /**
     * Writes show = false to this topic's row. When no row has the id, the update changes nothing,
     * but the message is still shown.
     */
    private void setNotShow(Topic topic) {
        ContentValues values = new ContentValues();
        values.put("show",false);
        SpeakingEnglish.database.update( "topic", values, " id = ? ", new String[] {  topic.id+""});
        DialogFactory.showInformDialog(this, getString(R.string.s_message_not_show_anymore));
    }
    /**
     * An existing row gets the favourite flag that the option offers: removed from a favourite,
     * set otherwise. A missing row is inserted with id, content, type and favourite.
     */
    private void onFavourite(Topic topic) {
        String where = "id = ?";
        if (checkExist(topic)) {
            ContentValues values = new ContentValues();
            // The new value is the inverse of the in-memory topic.favourite, not of the stored
            // column.
            values.put("favourite", !topic.favourite);
            SpeakingEnglish.database.update("topic", values, where, new String[]{topic.id + ""});
            DialogFactory.showInformDialog(this, getString(topic.favourite
                    ? R.string.s_remove_favourite_seccuess : R.string.s_save_favourite_success));
        } else {
            ContentValues values = new ContentValues();
            values.put("id", topic.id);
            values.put("content", topic.content);
            values.put("type", topic.type);
            // The inserted row holds only these four values; name and author are not written.
            values.put("favourite", true);
            SpeakingEnglish.database.insert("topic", null, values);
            DialogFactory.showInformDialog(this, getString(R.string.s_save_favourite_success));
        }
    }

    /**
     * Returns true when at least one row has the topic's id, and closes the cursor before
     * returning.
     */
    private boolean checkExist(Topic topic) {
        String query = "select * from topic where id = " + topic.id;
        Cursor cursor = SpeakingEnglish.database.rawQuery(query, null);
        int totalRecord = cursor.getCount();
        cursor.close();
        return totalRecord > 0;
    }

    private void onSaveImage(Topic topic) {
        // The picture is rendered on this thread before the save starts. The file name is the id,
        // an underscore and Date.toString(), so topic 7 gives "7_" followed by the current date
        // text.
        CommonUtil.saveImageToSdCard(this, convertImage(topic), Constant.FOLDER_NAME, topic.id + "_"+new Date().toString(),
                new CommonUtil.SaveImageListener() {
            @Override
            public void saveFinish() {
                DialogFactory.showInformDialog(NotifiActivity.this, getString(R.string.s_save_photo_sucessfull));
            }

            @Override
            public void saveFailure() {
                DialogFactory.showInformDialog(NotifiActivity.this, getString(R.string.s_save_photo_failure));
            }
        });
    }

    private void onShareFacebook(Topic topic) {
        // The share dialog opens only when DatabaseHelper.getUser() returns a user; otherwise a
        // one-button dialog shows the not-logged-in message.
        if (DatabaseHelper.getUser() != null) {
            DialogFactory.showShareImageFacebookDialog(this,
                    convertImage(topic), new ShareDialogListener() {
                @Override
                public void isActionYes(String contentShare) {
                }
            });
        } else {
            DialogFactory.showOneButtonDialog(NotifiActivity.this, getString(R.string.s_share)
                    , getString(R.string.s_message_share_not_login), getString(R.string.s_Ok), new DialogListener() {
                        @Override
                        public void isActionYes(boolean isYes) {
                        }
                    });
        }
    }



    /**
     * Draws onto a copy of originalBitmap and returns the copy, so each picture has the text once.
     */
    private Bitmap convertImage(Topic topic) {
        // Copies into ARGB_8888 with the mutable flag set, so the Canvas below can draw on it.
        Bitmap image = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(image);
        int screenWidth = canvas.getWidth();
        int screenHeight = canvas.getHeight();

        // Uses getFontSizeShare, a separate preference from the on-screen size, converted to
        // pixels.
        int fontSize = CommonUtil.dpToPx(Constant.fontSize[SharePreUtils.getFontSizeShare(this)]);

        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(fontSize);
        textPaint.setTypeface(tf);
        // Adds a dark gray shadow with radius 2, shifted 2 px down under each glyph.
        textPaint.setShadowLayer(2,0,2, Color.DKGRAY);
        textPaint.setAntiAlias(true);

        // Draw the topic text centered vertically over the background image
        StaticLayout myStaticLayout = new StaticLayout(topic.content, textPaint, screenWidth - 12, Layout.Alignment.ALIGN_CENTER, 1.2f,  0, false);
        // Centres the block vertically: a 1920 px high bitmap with a 400 px layout gives (1920 -
        // 400) / 2 = 760. Text taller than the image gives a negative offset, and its top is
        // clipped.
        int offsetY = (screenHeight - myStaticLayout.getHeight()) / 2;
        canvas.save();
        // Starting at x = 12 with a layout width of screenWidth - 12, the text box ends at the
        // right edge of the bitmap.
        canvas.translate(12, offsetY);

        myStaticLayout.draw(canvas);

        canvas.restore();

        return image;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks if the app has permission to read and write device storage
     *
     * If the app does not have permission then the user will be prompted to grant permissions
     */
    public static void verifyStoragePermissions(Activity activity) {
        // When both permissions are already granted, nothing happens. Otherwise both are requested
        // together with request code 1, and the answer comes back to the activity's permission
        // callback.
        int permissionWriteStorage = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int permissionReadStorage = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        if (permissionWriteStorage != PackageManager.PERMISSION_GRANTED || permissionReadStorage != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }
}
