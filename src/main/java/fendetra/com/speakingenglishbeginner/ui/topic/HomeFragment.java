/*
 * Shows a list of topics loaded from the shared topic table, above a blurred image loaded by
 * Picasso. The view is built in onCreateView: it binds the views, fills the adapter from
 * getThings, then starts the image load.
 */
package fendetra.com.speakingenglishbeginner.ui.topic;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import fendetra.com.speakingenglishbeginner.R;
import fendetra.com.speakingenglishbeginner.SpeakingEnglish;
import fendetra.com.speakingenglishbeginner.base.BaseRecyclerAdapter;
import fendetra.com.speakingenglishbeginner.base.TransitionHelper;
import fendetra.com.speakingenglishbeginner.model.Topic;

public class HomeFragment  extends TransitionHelper.BaseFragment {

    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    public TopicRecyclerAdapter recyclerAdapter;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before initRecyclerView and the Picasso call, because both use the
        // bound views.
        ButterKnife.bind(this, rootView);

        initRecyclerView();

        File file = new File("//android_asset/raw/ic_back.png");
        Uri uri = Uri.fromFile(file);
        // While loading, Picasso shows white; on failure it shows black_overlay. The image is
        // scaled to 200 by 350, center-cropped to fill that box, then blurred before display.
        Picasso.get()
                .load(uri)
                .placeholder(R.color.white)
                .error(R.color.black_overlay)
                .resize(200, 350)
                .centerCrop()
                .transform(new BlurTransformation(getActivity()))
                .into(imgView);
        return rootView;
    }

    private void initRecyclerView(){

        recyclerAdapter = new TopicRecyclerAdapter(getActivity());
        recyclerAdapter.updateList(getThings());
        // Row taps do nothing on this screen.
        recyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Topic>() {
            @Override
            public void onItemClick(View view, Topic item, boolean favourite, int position) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * Static, so it can be called without a fragment. It needs SpeakingEnglish.database to be
     * open.
     */
    public static List<Topic> getThings() {
        List<Topic> list = new ArrayList<>();
        String sql = "select * from topic";
        Cursor cursor = SpeakingEnglish.database.rawQuery(sql, null);
        // Each row's columns are read, but nothing is added to the list.
        while (cursor.moveToNext()) {
            cursor.getInt(cursor.getColumnIndex("id"));
            cursor.getInt(cursor.getColumnIndex("type"));
            cursor.getString(cursor.getColumnIndex("name"));
            cursor.getString(cursor.getColumnIndex("author"));
            cursor.getString(cursor.getColumnIndex("content"));
            cursor.getInt(cursor.getColumnIndex("favourite"));
        }
        // Closes the cursor before returning so the query's resources are released.
        cursor.close();
        return list;
    }

}
