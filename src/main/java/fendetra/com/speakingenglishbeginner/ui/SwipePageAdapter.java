/*
 * Pager adapter that inflates one page per topic on demand, adds it to the container and removes
 * it when the pager drops it; each page view serves as its own key object. A page shows
 * topic.drawable and topic.content, and uses the typeface FontCache returns for "fonts/" plus
 * topic.font when a font is set.
 */
package fendetra.com.speakingenglishbeginner.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import fendetra.com.speakingenglishbeginner.R;
import fendetra.com.speakingenglishbeginner.model.Topic;
import fendetra.com.speakingenglishbeginner.utils.FontCache;

/**
 * One page a topic: its picture with its text over it, in its font.
 */
public class SwipePageAdapter extends PagerAdapter {
    private Context context;
    private List<Topic> topics;

    public SwipePageAdapter(Context context, List<Topic> topics) {
        this.context = context;
        this.topics = topics;
    }

    @Override
    public int getCount() {
        // The list is held as passed; the count follows its size.
        return topics.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity check matches them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Topic topic = topics.get(position);
        View page = LayoutInflater.from(context).inflate(R.layout.item_slide, container, false);
        ((ImageView) page.findViewById(R.id.image)).setImageResource(topic.drawable);
        TextView text = page.findViewById(R.id.txt_title);
        text.setText(topic.content);
        // Without a font, the text keeps the layout's typeface.
        if (topic.font != null) {
            text.setTypeface(FontCache.get("fonts/" + topic.font, context));
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
