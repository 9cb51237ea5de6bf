/*
 * Adapts a list of Quote into rows, alternating two background drawables by position and drawing
 * the quote text in a font loaded from assets. Each QuoteHolder records the quote and position
 * from its latest bind. The click listeners set in bindEvent use these to report the row to the
 * DrawerListener. A copy icon puts the shown text and author on the clipboard.
 */
package fendetra.com.speakingenglishbeginner.ui.quote;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import fendetra.com.speakingenglishbeginner.R;
import fendetra.com.speakingenglishbeginner.base.BaseAdapter;
import fendetra.com.speakingenglishbeginner.base.BaseHolder;
import fendetra.com.speakingenglishbeginner.model.Quote;
import fendetra.com.speakingenglishbeginner.utils.CommonUtil;

public class QuoteAdapter extends BaseAdapter<Quote, BaseHolder> {


    public QuoteAdapter(Context context, LayoutInflater inflater, DrawerListener baseEventListener) {
        super(inflater);
        this.context = context;
        this.baseEventListener = baseEventListener;
        // The font is loaded once per adapter and the same Typeface is shared by every holder, so
        // rows do not reload the asset.
        typeface = Typeface.createFromAsset(context.getAssets(),"fonts/UVF Chikita.ttf");
    }


    /**
     * The host activity implements this to receive row events. onItemClick gets the quote together
     * with its adapter position.
     */
    public interface DrawerListener {
        void onItemClick(Quote quote, int pos);
        void onUpdateFavourite(Quote quote, int pos);
        void onShare(Quote quote);
    }

    private DrawerListener baseEventListener;
    private Context context;
    private Typeface typeface;

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while parent still
        // supplies the layout params.
        return new QuoteHolder(inflater.inflate(R.layout.item_detail_layout_with_image_favourite, parent, false));
    }

    class QuoteHolder extends BaseHolder<Quote> {
        @BindView(R.id.txt_quote)
        TextView txtQuote;
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_author)
        TextView txtAuthor;
        @BindView(R.id.img_copy)
        ImageView imgCopy;
        @BindView(R.id.layout_quote)
        RelativeLayout layoutQuote;

        private Quote mQuote;
        private int pos;


        public QuoteHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Quote model, int position) {
            super.bind(model, position);
            // Even positions get the first drawable and odd positions the second, e.g. 0 and 2 get
            // blue while 1 and 3 get blue2.
            if (position % 2 == 0) {
                layoutQuote.setBackgroundResource(R.drawable.border_item_detail_press_cateogory_blue);
            } else {
                layoutQuote.setBackgroundResource(R.drawable.border_item_detail_press_cateogory_blue2);
            }
            txtQuote.setText(model.text);
            txtAuthor.setText(model.author);
            txtDate.setText(model.date);
            // Only the quote text uses the asset font. Author and date keep the font from the
            // layout.
            txtQuote.setTypeface(typeface);

            // A null or empty author hides the author view. VISIBLE is set again explicitly
            // because a recycled row may still be hidden from an earlier quote.
            if (model.author == null || model.author.equals("")) {
                txtAuthor.setVisibility(View.GONE);
            } else {
                txtAuthor.setVisibility(View.VISIBLE);
            }
            // The click listeners read these fields at click time, so they always report the most
            // recently bound quote and position.
            this.pos = position;
            mQuote = model;
        }


        @Override
        public void bindEvent() {
            super.bindEvent();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseEventListener.onItemClick(mQuote, pos);
                }
            });



            imgCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies exactly what is displayed, joined as "quote - author", e.g. "Be kind
                    // - Anon". str_copy is used as the clip label.
                    CommonUtil.copyClipBoard(context, context.getString(R.string.str_copy), txtQuote.getText().toString() +" - "+ txtAuthor.getText().toString() );
                }
            });
        }
    }
}
