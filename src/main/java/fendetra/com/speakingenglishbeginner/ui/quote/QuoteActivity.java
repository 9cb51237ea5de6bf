/*
 * Shows quotes in a one-column RecyclerView over a blurred background image. The list is filled
 * asynchronously by QuoteTask through a callback into QuoteAdapter. Tapping a row opens
 * SildingImageActivity at that row's position. The close view calls onBackPressed, while the
 * hardware Back key is kept away from the base Activity in onKeyDown.
 */
package fendetra.com.speakingenglishbeginner.ui.quote;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import fendetra.com.speakingenglishbeginner.Constant;
import fendetra.com.speakingenglishbeginner.R;
import fendetra.com.speakingenglishbeginner.asyntask.QuoteTask;
import fendetra.com.speakingenglishbeginner.base.BaseActivity;
import fendetra.com.speakingenglishbeginner.model.Quote;
import fendetra.com.speakingenglishbeginner.ui.live_show.SildingImageActivity;
import fendetra.com.speakingenglishbeginner.utils.CommonUtil;

public class QuoteActivity extends BaseActivity {

    @BindView(R.id.rcDetail)
    RecyclerView rcDetail;
    private QuoteAdapter quoteAdapter;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote);

        File file = new File("//android_asset/raw/ic_back.png");
        Uri uri = Uri.fromFile(file);
        // The image is resized to 200x350 px, cropped to fill that box, and then blurred. The
        // white colour shows while it loads, and black_overlay shows if loading fails.
        Picasso.get()
                .load(uri)
                .placeholder(R.color.white)
                .error(R.color.black_overlay)
                .resize(200, 350)
                .centerCrop()
                .transform(new BlurTransformation(this))
                .into(imgView);

        // The adapter must exist before QuoteTask delivers its list, because the callback calls
        // quoteAdapter.setDataSource. So setupRecycleView has to run before getData.
        setupRecycleView();
        getData();
    }

    private void setupRecycleView() {

        // A grid with span count 1 lays rows out as a single vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        rcDetail.setLayoutManager(layoutManager);
        quoteAdapter = new QuoteAdapter(this, getLayoutInflater(), new QuoteAdapter.DrawerListener() {
            @Override
            public void onItemClick(Quote quote, int pos) {
                Intent intent = new Intent(QuoteActivity.this, SildingImageActivity.class);
                // The extras tell SildingImageActivity to show the quote topic rather than
                // favourites, starting at the tapped row, e.g. pos 3 opens the fourth quote. The
                // activity is started for a result with request code 200.
                intent.putExtra(Constant.TOPIC_QUOTE, true);
                intent.putExtra(Constant.IS_FAVOURITE, false);
                intent.putExtra(Constant.TOPIC_POSITION, pos);
                startActivityForResult(intent, 200);
            }

            @Override
            public void onUpdateFavourite(Quote quote, int pos) {

            }

            @Override
            public void onShare(Quote quote) {
            }
        });
        rcDetail.setAdapter(quoteAdapter);
    }

    private void getData() {
        new QuoteTask(new QuoteTask.CallBackTask() {
            @Override
            public void value(List<Quote> quotes) {
                // When QuoteTask calls back with its list, that list replaces whatever the adapter
                // held, and the rows are redrawn from it.
                quoteAdapter.setDataSource(quotes);
            }
        }).execute();
    }





    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The binding class attaches this to layout_close. Calling onBackPressed directly is not
     * affected by the onKeyDown override, which only intercepts key events.
     */
    @OnClick(R.id.layout_close)
    public void onClose(){
        onBackPressed();
    }


    private Bitmap originalBitmap;

    private Bitmap convertImage(Quote quote) {

        Canvas c = new Canvas(originalBitmap);
        int textSize = CommonUtil.dpToPx(14);
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        paint.setShadowLayer(2f, 0.0f, 2f, Color.DKGRAY);
        paint.setAntiAlias(true);
        StaticLayout textLayout = new StaticLayout(quote.text + "\n " + quote.author, paint, c.getWidth() - 12, Layout.Alignment.ALIGN_CENTER, 1.2f, 0, false);
        int textHeight = textLayout.getHeight();
        int x = 12;
        int y = (c.getHeight() - textHeight) / 2;
        c.save();
        c.translate(x, y);
        textLayout.draw(c);
        c.restore();
        return originalBitmap;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super means the Back key press never reaches the base
        // Activity's handling. Every other key still goes through super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;//disable back button//
        }
        return super.onKeyDown(keyCode, event);
    }


}
