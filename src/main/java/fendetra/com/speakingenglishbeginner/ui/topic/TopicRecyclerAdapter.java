/*
 * Shows Topic items as cards and keeps each item's favourite flag in step with the topic table.
 * onCreateViewHolder inflates list_item into a ThingHolder, and populate fills it for one
 * position. In populate, the card color depends on position, the title comes from content, and the
 * heart shows only when the adapter's favourite mode is on. A heart tap writes to the database
 * through updateFavourite and checkExist, flips the item's flag in memory, and redraws every row.
 * A copy tap puts the content on the clipboard.
 */
package fendetra.com.speakingenglishbeginner.ui.topic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import fendetra.com.speakingenglishbeginner.R;
import fendetra.com.speakingenglishbeginner.SpeakingEnglish;
import fendetra.com.speakingenglishbeginner.base.BaseRecyclerAdapter;
import fendetra.com.speakingenglishbeginner.model.Topic;
import fendetra.com.speakingenglishbeginner.utils.CirclePhoto;
import fendetra.com.speakingenglishbeginner.utils.MyClipboardManager;

public class TopicRecyclerAdapter extends BaseRecyclerAdapter<Topic> {
    private Typeface typeface;
    /**
     * Set by isFavourite and shared by all rows: true shows each row's heart icon, false hides all
     * of them.
     */
    private boolean favourite;
    private Context context;

    private int postion = 0;

    public void setPosition(int postion) {
        this.postion = postion;
    }

    public int getPostion() {
        return 0;
    }

    public void isFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public TopicRecyclerAdapter(Context context) {
        this.context = context;
        // Loads the bold font once per adapter instead of once per row. This throws if the asset
        // is missing.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Bold.ttf");
    }

    @Override
    public ThingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new ThingHolder(view);
    }

    public class ThingHolder extends ViewHolder {
        @BindView(R.id.title)
        TextView titleTextView;
        @BindView(R.id.description)
        TextView descriptionTextView;
        @BindView(R.id.imgFavourite)
        ImageView imgFavourite;
        @BindView(R.id.imgAvatar)
        CirclePhoto imgAvatar;
        @BindView(R.id.layoutItem)
        RelativeLayout layoutItem;
        @BindView(R.id.imgCopy)
        ImageView imgCopy;
        @BindView(R.id.itemCard)
        CardView itemCard;

        public ThingHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void populate(final Topic item, int position) {
            // Even positions (0, 2, 4) use color_back_header and odd ones use color_back_header2,
            // giving striped rows.
            if (position % 2 == 0) {
                itemCard.setBackgroundColor(context.getResources().getColor(R.color.color_back_header));
            } else {
                itemCard.setBackgroundColor(context.getResources().getColor(R.color.color_back_header2));
            }

            titleTextView.setText(item.content);
            titleTextView.setTypeface(typeface);
            if (favourite) {
                imgFavourite.setVisibility(View.VISIBLE);
                // A red heart means the item is a favourite; the plain heart means it is not.
                imgFavourite.setImageResource(item.favourite ? R.drawable.ic_heart_red : R.drawable.ic_heart);
            } else {
                imgFavourite.setVisibility(View.GONE);
            }
            imgFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Order matters: updateFavourite writes the opposite of the current flag, so
                    // it must run before the flag flips. For example, with favourite false the row
                    // gets 1, then the item becomes true.
                    updateFavourite(item);
                    item.favourite = !item.favourite;
                    // Rebinds every row so the changed heart icon is redrawn.
                    notifyDataSetChanged();
                }
            });
            imgCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toast appears only when the copy helper reports success.
                    if (MyClipboardManager.copyToClipboard(context, item.content)) {
                        Toast.makeText(context, context.getString(R.string.s_copy_suceessfull), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * An existing row with this id gets the opposite of the item's favourite flag. Otherwise one
     * is inserted with favourite set to true.
     */
    private void updateFavourite(Topic topic) {
        // The opposite value is computed from the flag as it was before the click handler flips
        // it. The boolean is written to the table as 1 or 0.
        if (checkExist(topic)) {
            ContentValues values = new ContentValues();
            values.put("favourite", !topic.favourite);
            SpeakingEnglish.database.update("topic", values, "id = ?", new String[]{topic.id + ""});
        } else {
            ContentValues values = new ContentValues();
            values.put("id", topic.id);
            values.put("content", topic.content);
            values.put("type", topic.type);
            values.put("favourite", true);
            SpeakingEnglish.database.insert("topic", null, values);
        }
    }

    private boolean checkExist(Topic topic) {
        boolean exist = false;
        // Any row count above zero counts as existing. The cursor is closed before the result is
        // returned.
        String sql = "select * from topic where id = " + topic.id;
        Cursor cursor = SpeakingEnglish.database.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            exist = true;
        }
        cursor.close();
        return exist;
    }
}
