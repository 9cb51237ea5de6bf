/*
 * Runs the app's home screen. It shows a list of topics, a navigation drawer of categories, a
 * daily quote and ads, and it handles permission, rating and ad-removal dialogs. On startup it
 * fills the drawer from CategoryTask, loads today's quote from the local Quote table or from
 * GetQuoteFromWebTask, and fills the main list first from the local topic table and then from
 * TopicNewTask. Picking a drawer category, the favourites entry or an author dialog entry replaces
 * the adapter's list. listKind records which source is on screen, and listTopic holds the rows of
 * the last local query. The shared SpeakingEnglish database and mediaPlayer are reached statically
 * throughout.
 */
package fendetra.com.speakingenglishbeginner.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.cachapa.expandablelayout.ExpandableLayout;

import fendetra.com.speakingenglishbeginner.Constant;
import fendetra.com.speakingenglishbeginner.R;
import fendetra.com.speakingenglishbeginner.SpeakingEnglish;
import fendetra.com.speakingenglishbeginner.asyntask.CategoryTask;
import fendetra.com.speakingenglishbeginner.asyntask.GetQuoteFromWebTask;
import fendetra.com.speakingenglishbeginner.asyntask.StatusTask;
import fendetra.com.speakingenglishbeginner.asyntask.TopicNewTask;
import fendetra.com.speakingenglishbeginner.base.BaseActivity;
import fendetra.com.speakingenglishbeginner.base.BaseRecyclerAdapter;
import fendetra.com.speakingenglishbeginner.database.DatabaseHelper;
import fendetra.com.speakingenglishbeginner.dialog.AuthorDialogListener;
import fendetra.com.speakingenglishbeginner.dialog.BannerDialog;
import fendetra.com.speakingenglishbeginner.dialog.DialogFactory;
import fendetra.com.speakingenglishbeginner.dialog.DialogListener;
import fendetra.com.speakingenglishbeginner.dialog.LoadingDialog;
import fendetra.com.speakingenglishbeginner.dialog.RatingDialog;
import fendetra.com.speakingenglishbeginner.dialog.SettingDialog;
import fendetra.com.speakingenglishbeginner.model.Author;
import fendetra.com.speakingenglishbeginner.model.Catelog;
import fendetra.com.speakingenglishbeginner.model.Quote;
import fendetra.com.speakingenglishbeginner.model.Topic;
import fendetra.com.speakingenglishbeginner.model.User;
import fendetra.com.speakingenglishbeginner.random.ResourceItem;
import fendetra.com.speakingenglishbeginner.ui.live_show.SildingImageActivity;
import fendetra.com.speakingenglishbeginner.ui.quote.QuoteActivity;
import fendetra.com.speakingenglishbeginner.ui.search.SearchLessonActivity;
import fendetra.com.speakingenglishbeginner.ui.topic.TopicRecyclerAdapter;
import fendetra.com.speakingenglishbeginner.utils.CirclePhoto;
import fendetra.com.speakingenglishbeginner.utils.CommonUtil;
import fendetra.com.speakingenglishbeginner.utils.ListenerDialogLogin;
import fendetra.com.speakingenglishbeginner.utils.SharePreUtils;
import fendetra.com.speakingenglishbeginner.utils.UIUtils;

/**
 * Serves as the drawer adapter's click listener, the HomePresenter's view and the login dialog
 * listener, so callbacks from all three arrive here on this one instance.
 */
public class MainActivity extends BaseActivity implements DrawerAdapter.DrawerListener
        , HomePresenter.View, ListenerDialogLogin {

    @BindView(R.id.toolbar_layout)
    Toolbar toolbar;
    @BindView(R.id.layout_drawer)
    DrawerLayout layout_drawer;
    @BindView(R.id.rc_drawer)
    RecyclerView rc_level_lesson;
    @BindView(R.id.expandable_layout_0)
    ExpandableLayout expandableLayout;
    @BindView(R.id.expandable_layout_1)
    ExpandableLayout expandableLayout1;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.layout_navigator)
    LinearLayout layout_navigator;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.tv_quote)
    TextView txtQuote;
    @BindView(R.id.txtQuoteDate)
    TextView txtQuoteDate;
    @BindView(R.id.btnLoginFacebook)
    Button btnLogin;
    @BindView(R.id.imgAvatar)
    CirclePhoto imgAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.layoutLogin)
    RelativeLayout layoutLogin;
    public TopicRecyclerAdapter recyclerAdapter;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ad_view)
    AdView mAdView;
    @BindView(R.id.layoutBanner)
    LinearLayout layoutBanner;
    /**
     * Holds the catalogue rows last delivered by CategoryTask or the presenter; the drawer adapter
     * is fed from it only when it is non-null.
     */
    private ArrayList<Catelog> lessons;
    /**
     * Holds the topics produced by the most recent getThings, getThingByAuthor or getFavourites
     * call. The favourites and author titles read its size, and onActivityResult searches it.
     * TopicNewTask and StatusTask results go straight to the adapter and do not replace it.
     */
    private ArrayList<Topic> listTopic;
    private DrawerAdapter drawerAdapter;
    private LoadingDialog loadingDialog;
    private HomePresenter presenter;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Records which source filled the list: TYPE_TOPIC, TYPE_NEW, TYPE_FAVOURITE or TYPE_AUTHOR.
     * It is sent as the IS_FAVOURITE extra when a topic is opened, so it must be set before the
     * user can tap an item.
     */
    private int listKind = Constant.TYPE_TOPIC;
    private SwipePageAdapter swipPageAdapter;
    /**
     * Kept as a field so the dialog's own confirm callback can dismiss it after a valid code is
     * entered.
     */
    BannerDialog bannerDialog;

    /**
     * Set by the first back press and cleared in onResume, so the app closes only on two presses
     * in a row without leaving the screen.
     */
    private boolean isBack;

    /**
     * The order matters. setupRecycleView creates drawerAdapter before loadCategory can deliver
     * data to it, and initRecyclerView creates recyclerAdapter before the delayed TopicNewTask
     * callback calls updateList on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(toolbar);
        presenter = new HomePresenter();
        presenter.bindView(this);
        setupRecycleView();
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, layout_drawer, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        layout_drawer.setDrawerListener(actionBarDrawerToggle);
        // The drawer is locked closed, so swiping cannot open it; only the img_menu click opens it
        // with openDrawer.
        layout_drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        txtTitle.setSelected(true);
        loadingDialog = new LoadingDialog(this);
        initHeaderView();
        initRecyclerView();

        // Three loads start here. The category task fills the drawer, the quote is read locally or
        // fetched, and the newest topics are fetched 500 ms later, replacing the locally loaded
        // list shown by initRecyclerView.
        loadCategory();
        loadQuoteToday();
        loadUpdateTopic();
        setBackgroundBlueColor(imgView, "ic_back.png");
        setupBannerAd(mAdView);
        setupInterstitialAd();
        showRating();
    }

    /**
     * Opens the banner dialog only once READ_PHONE_STATE is granted. Otherwise it requests the
     * permission, and onRequestPermissionsResult continues the flow.
     */
    private void checkReadPhoneStatePermission() {
        // Check if the READ_PHONE_STATE permission is already available
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 111 is the value matched in onRequestPermissionsResult; the two must
            // stay equal.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    111);
        } else {
            showBannerDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 111: {
                // An empty grantResults array means the request was interrupted, so nothing is
                // done.
                if (grantResults.length > 0) {
                    // The status is not read from grantResults but from
                    // CommonUtil.getPermissionStatus. A value of 2 opens the system settings, 1
                    // shows a blocking dialog, and any other value continues to the banner dialog.
                    int decide = CommonUtil.getPermissionStatus(MainActivity.this, Manifest.permission.READ_PHONE_STATE);
                    if (decide == 2) {
                        CommonUtil.openSettingPermission(MainActivity.this);
                    } else if (decide == 1) {
                        AlertDialog.Builder builder;
                        // On Lollipop and later the builder uses the Material alert theme; older
                        // devices get the default builder.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                            builder = new AlertDialog.Builder(MainActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                        } else {
                            builder = new AlertDialog.Builder(MainActivity.this);
                        }
                        builder.setTitle("Cấp quyền")
                                .setMessage("Bạn cần phải cấp quyền để tiếp tục !!")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Yes asks again through the same request, and No closes
                                        // the activity. The dialog cannot be cancelled, so one of
                                        // the two must be chosen.
                                        checkReadPhoneStatePermission();
                                    }
                                })
                                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setCancelable(false)
                                .show();

                    } else {
                        showBannerDialog();
                    }
                }
            }
        }
    }

    /**
     * Shows the loading dialog, then after 500 ms runs TopicNewTask with the string "20". On
     * success it switches listKind to TYPE_NEW and puts the returned topics into the adapter with
     * favourite mode off. On error it shows a connection dialog unless the activity is finishing.
     */
    private void loadUpdateTopic() {
        if (loadingDialog != null)
            loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new TopicNewTask(MainActivity.this, new TopicNewTask.CallBackTask() {
                    @Override
                    public void value(ArrayList<Topic> lists, boolean isError) {
                        if (isError) {
                            if (!isFinishing())
                                DialogFactory.showInformDialog(MainActivity.this, getResources().getString(R.string.connection_error));
                        } else {
                            listKind = Constant.TYPE_NEW;
                            recyclerAdapter.updateList(lists);
                            recyclerAdapter.isFavourite(false);
                        }
                        // The dismiss runs on both the success and the error path, skipped only if
                        // the activity is finishing, so the loading dialog never stays up after
                        // the task answers.
                        if (loadingDialog != null && !isFinishing())
                            loadingDialog.dismiss();
                    }
                }).execute("20");
            }
        }, 500);
    }

    /**
     * On success it stores the category list and hands it to the drawer adapter; a null list
     * leaves the drawer unchanged. On error it only shows the connection dialog.
     */
    private void loadCategory() {
        new CategoryTask(new CategoryTask.CallBackTask() {
            @Override
            public void value(ArrayList<Catelog> lists, boolean isError) {
                if (isError) {
                    if (!isFinishing())
                        DialogFactory.showInformDialog(MainActivity.this, getResources().getString(R.string.connection_error));
                } else {
                    lessons = lists;
                    if (lessons != null)
                        drawerAdapter.setDataSource(lists);
                }


            }
        }).execute();
    }

    /**
     * Looks up a row in the local Quote table whose date equals Quote.getCurrentDay(). If one
     * exists its text and date are shown. If none does, GetQuoteFromWebTask fetches a quote, which
     * is shown and saved with onSaveQuote, so the next launch on the same day reads it locally.
     */
    private void loadQuoteToday() {
        try {
            String current = Quote.getCurrentDay();
            String currentTime = Quote.getCurrentTime();
            String sql = "select * from Quote where date ='" + current + "'";
            Cursor cursor = SpeakingEnglish.database.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                String text = cursor.getString(cursor.getColumnIndex("text"));
                String author = cursor.getString(cursor.getColumnIndex("author"));
                cursor.close();
                // The Quote is rebuilt with the current time, not a stored one, and only its text
                // and date are displayed.
                Quote quote = new Quote(text, author, current, currentTime);
                txtQuote.setText(quote.text);
                txtQuoteDate.setText(quote.date);
            } else {
                cursor.close();
                new GetQuoteFromWebTask(new GetQuoteFromWebTask.CallBackTask() {
                    @Override
                    public void value(Quote quote) {
                        // A null quote, or one missing text or author, shows the offline message
                        // centred in red; the quote date view keeps whatever it held.
                        if (quote == null || quote.text == null || quote.author == null) {
                            txtQuote.setText(getString(R.string.str_internet_down_quote));
                            txtQuote.setGravity(Gravity.CENTER);
                            txtQuote.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                        } else {
                            txtQuote.setText(quote.text);
                            txtQuoteDate.setText(quote.date);
                            DatabaseHelper.onSaveQuote(quote.text, quote.author, quote.date, quote.time);
                        }
                    }
                }).execute();
            }
            txtQuote.setMovementMethod(new ScrollingMovementMethod());
        } catch (Exception e) {
            txtQuote.setText(getString(R.string.str_internet_down_quote));
            txtQuote.setGravity(Gravity.CENTER);
            txtQuote.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
        }
        // The asset font is applied on every path, including after an exception.
        txtQuote.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/UVF Chikita.ttf"));
    }

    /**
     * Plays the shared player when the sound preference is on and pauses it otherwise. Any
     * exception, for example from a player that is not in a playable state, is ignored.
     */
    private void startMediaPlayer() {
        try {
            if (SharePreUtils.getSound(this))
                SpeakingEnglish.mediaPlayer.start();
            else SpeakingEnglish.mediaPlayer.pause();
        } catch (Exception ignored) {
        }

    }

    /**
     * Sets up the drawer list in a one-column vertical grid, with this activity as the click
     * listener, and scrolls to the item position stored by CommonUtil.onGetPosItem.
     */
    private void setupRecycleView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        rc_level_lesson.setLayoutManager(layoutManager);
        drawerAdapter = new DrawerAdapter(this, getLayoutInflater(), this);
        rc_level_lesson.setAdapter(drawerAdapter);
        rc_level_lesson.scrollToPosition(CommonUtil.onGetPosItem(this));
        rc_level_lesson.setNestedScrollingEnabled(false);
    }

    /**
     * The toggle is synced after onCreate so its icon matches whether the drawer is open or
     * closed.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        actionBarDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        actionBarDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Closes the drawer, sets listKind to TYPE_TOPIC and, after 500 ms, runs StatusTask for the
     * chosen category's id. On success it stores the drawer position and the category id, so
     * initRecyclerView reads this category on the next start. It then refreshes and scrolls the
     * drawer, shows the returned topics, and sets the title to the name and count, for example
     * "Name (12)" for 12 topics.
     */
    @Override
    public void onItemClick(final Catelog topic, final int pos) {
        layout_drawer.closeDrawers();
        // listKind changes before the task runs, so it reads TYPE_TOPIC even if the task then
        // fails and the old list stays on screen.
        listKind = Constant.TYPE_TOPIC;
        if (loadingDialog != null)
            loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new StatusTask(new StatusTask.CallBackTask() {
                    @Override
                    public void value(ArrayList<Topic> lists, boolean isError) {
                        if (isError) {
                            if (!isFinishing())
                                DialogFactory.showInformDialog(MainActivity.this, getResources().getString(R.string.connection_error));
                        } else {
                            SharePreUtils.savePositionItem(MainActivity.this, pos);
                            SharePreUtils.saveTypeName(MainActivity.this, topic.getId());
                            drawerAdapter.notifyDataSetChanged();
                            rc_level_lesson.scrollToPosition(SharePreUtils.getPositionItem(MainActivity.this));
                            recyclerAdapter.updateList(lists);
                            recyclerAdapter.isFavourite(false);
                            txtTitle.setText(topic.getName() + " " + "(" + lists.size() + ")");
                        }
                        // Unlike loadUpdateTopic, this dismiss does not check isFinishing.
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                    }
                }).execute(topic.getId());
            }
        }, 500);
    }

    /**
     * The presenter's version of the category load: it fills the drawer and scrolls to the saved
     * position, and ignores a null list.
     */
    @Override
    public void onShowData(ArrayList<Catelog> catelogs) {
        lessons = catelogs;
        if (lessons != null) {
            drawerAdapter.setDataSource(lessons);
            rc_level_lesson.scrollToPosition(SharePreUtils.getPositionItem(MainActivity.this));
        }
    }

    @Override
    public void onShowAuthor(ArrayList<Author> authorArrayList) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * One handler covers every bound click target and dispatches on the view id. The branches that
     * change the list (favourites and author) also update listKind, listTopic and the title.
     */
    @OnClick({R.id.img_menu, R.id.layoutLike, R.id.layoutFavourite, R.id.btnLoginFacebook, R.id.layoutRating,
            R.id.layoutBanner, R.id.layoutShare, R.id.layoutSetting, R.id.layoutAuthor, R.id.layoutContact,
            R.id.layoutLogout, R.id.tv_category, R.id.tv_function, R.id.expandable_layout_0})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_menu:
                layout_drawer.openDrawer(Gravity.LEFT);
                break;
            case R.id.layoutLike:
                Intent iLike = new Intent(this, QuoteActivity.class);
                startActivity(iLike);
                break;
            case R.id.layoutFavourite:
                // getFavourites replaces listTopic, so the count in the title is the number of
                // topic rows whose favourite flag is 1.
                listKind = Constant.TYPE_FAVOURITE;
                recyclerAdapter.updateList(getFavourites());
                recyclerView.scrollToPosition(0);
                layout_drawer.closeDrawers();
                recyclerAdapter.isFavourite(true);
                txtTitle.setText("Yêu thích" + " (" + listTopic.size() + ")");
                break;
            case R.id.tv_function:
                // Each header toggles its own expandable section, collapsing it if expanded and
                // expanding it otherwise.
                if (expandableLayout.isExpanded()) {
                    expandableLayout.collapse();
                    expandableLayout.collapse(true);
                } else {
                    expandableLayout.expand();
                    expandableLayout.expand(true);
                }
                break;
            case R.id.tv_category:
                if (expandableLayout1.isExpanded()) {
                    expandableLayout1.collapse();
                    expandableLayout1.collapse(true);
                } else {
                    expandableLayout1.expand();
                    expandableLayout1.expand(true);
                }
                break;
            case R.id.layoutBanner:
                // The banner option goes through the permission check first; the banner dialog
                // appears only after READ_PHONE_STATE is granted.
                checkReadPhoneStatePermission();
                break;
            case R.id.layoutRating:
                CommonUtil.onRating(this);
                break;
            case R.id.layoutShare:
                CommonUtil.onShare(this);
                break;
            case R.id.layoutContact:
                // Request code 200 is also used when a topic is opened; onActivityResult treats
                // both the same, and only 122 gets the toast.
                CommonUtil.sendEmail(MainActivity.this, "Quotes Life", 200);
                break;
            case R.id.layoutLogout:
                Intent i = new Intent(this, SearchLessonActivity.class);
                startActivity(i);
                break;
            case R.id.layoutSetting:
                // The settings dialog opens 500 ms after the drawer starts closing. When the
                // dialog returns, it shows the result text and reapplies the sound preference to
                // the shared player.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogFactory.showSettingDialog(MainActivity.this, new SettingDialog.SettingDialogListener() {
                            @Override
                            public void isSave(boolean isSave, final String resultType) {
                                DialogFactory.showInformDialog(MainActivity.this, resultType);
                                startMediaPlayer();
                            }
                        });
                    }
                }, 500);
                layout_drawer.closeDrawers();
                break;
            case R.id.layoutAuthor:
                // The author list comes from the presenter. Picking an author saves the name,
                // loads that author's visible topics into listTopic and the adapter, and titles
                // the list with the name and count.
                DialogFactory.showAuthorDialog(this, presenter.onGetAuthor(), new AuthorDialogListener() {
                    @Override
                    public void onItemClick(Author item) {
                        SharePreUtils.saveAuthorName(MainActivity.this, item.name);
                        recyclerAdapter.updateList(getThingByAuthor(item.name));
                        layout_drawer.closeDrawers();
                        txtTitle.setText(item.name + " " + "(" + listTopic.size() + ")");
                        listKind = Constant.TYPE_AUTHOR;
                    }
                });
                break;
        }
    }

    /**
     * The banner ad is paused before the superclass's onPause, and it is resumed after the
     * superclass's onResume in onResume.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        try {
            startMediaPlayer();
        } catch (Exception ignored) {
        }

        // The interstitial is shown on every resume, including the first one after onCreate.
        // isBack is cleared so a back press made before leaving does not count after returning.
        showInterstitialAd();
        isBack = false;
    }

    /**
     * Stops and releases the app-wide player, so a later start attempt on it throws and is
     * swallowed by startMediaPlayer's catch.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (SpeakingEnglish.mediaPlayer != null) {
                SpeakingEnglish.mediaPlayer.stop();
                SpeakingEnglish.mediaPlayer.release();
            }
        } catch (Exception ignored) {
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After any returning activity, the list scrolls to the index of the first topic in
        // listTopic whose id equals getID's value, or to the top when there is none.
        recyclerView.scrollToPosition(getCurrentImageClick(listTopic, getID()));
        // 122 is the request code passed to sendEmail in the banner dialog's ad-removal request,
        // so the confirmation toast follows only that email flow.
        if (requestCode == 122) {
            Toast.makeText(MainActivity.this, "Thông tin của bạn đã được gửi thành công, chúng tôi sẽ liên hệ với bạn sau", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only checks connectivity and shows a lost-connection dialog when offline; a successful login
     * does not refresh the header here.
     */
    @Override
    public void clickFacebookLogin(boolean isSuccess) {
        if (!UIUtils.isOnline(this))
            DialogFactory.showInformDialog(this, getString(R.string.s_lost_connection));
    }

    @Override
    public void errorFacebook(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void clickButtonLogin(String userName, String password) {

    }

    /**
     * With a stored user, the login button is hidden and the avatar and greeting are shown. The
     * avatar is loaded by Glide from a profile picture URL built from the user's id, and the
     * greeting is the hello string plus last and first name. Without a stored user only the login
     * button shows.
     */
    private void initHeaderView() {
        User currentUser = DatabaseHelper.getUser();
        if (currentUser != null) {
            layoutLogin.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.GONE);
            String urlImage = "http://graph.facebook.com/" + currentUser.id + "/picture?type=large";
            Glide.with(this).load(urlImage).into(imgAvatar);
            tvName.setText(getString(R.string.s_hello) + currentUser.last_name + " " + currentUser.first_name + "!");
        } else {
            layoutLogin.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the list from the local topic table for the category id last saved in preferences,
     * then wires item taps. A tap that is not a delete opens the image viewer with the topic's
     * type, the current listKind and the tapped position, and waits for a result with code 200.
     */
    private void initRecyclerView() {
        recyclerAdapter = new TopicRecyclerAdapter(this);
        recyclerAdapter.updateList(getThings(SharePreUtils.getTypeName(this)));
        recyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Topic>() {
            @Override
            public void onItemClick(View view, Topic item, boolean isDelete, int position) {
                if (!isDelete) {
                    Intent i = new Intent(MainActivity.this, SildingImageActivity.class);
                    i.putExtra(Constant.TOPIC_ID, item.type);
                    i.putExtra(Constant.IS_FAVOURITE, listKind);
                    Log.e("Suong Item count: ", position + " ");
                    i.putExtra(Constant.TOPIC_POSITION, position);
                    startActivityForResult(i, 200);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
        recyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * Reads the position column of the Catelog row whose id equals the saved type name, and
     * returns 0 when no row matches.
     */
    private int getID() {
        String sql = "select * from Catelog where id  = '" + SharePreUtils.getTypeName(this) + "'";
        Cursor cursor = SpeakingEnglish.database.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            int position = cursor.getInt(cursor.getColumnIndex("position"));
            cursor.close();
            return position;
        }
        cursor.close();
        return 0;
    }

    /**
     * Linear search for the first topic whose id equals the given value. For ids [5, 9, 12] and
     * value 9 the result is 1; for value 7 nothing matches and the result stays 0.
     */
    private int getCurrentImageClick(ArrayList<Topic> topics, int position) {
        int pos = 0;
        for (int i = 0; i < topics.size(); i++) {
            if (topics.get(i).id == position) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * Replaces listTopic with the visible topics (show = 1) of one category and returns that same
     * list, so the caller and the field share one instance.
     */
    public List<Topic> getThings(int category) {
        listTopic = new ArrayList<>();
        // The category is an int, so it is inserted unquoted. Each Topic stores it back as a
        // string through category + "".
        String sql = "select * from topic where type = " + category + " and show = 1";
        Cursor cursor = SpeakingEnglish.database.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String title = cursor.getString(cursor.getColumnIndex("name"));
            String author = cursor.getString(cursor.getColumnIndex("author"));
            String imageLevel = cursor.getString(cursor.getColumnIndex("image"));
            String text = cursor.getString(cursor.getColumnIndex("content"));
            boolean isFavourite = cursor.getInt(cursor.getColumnIndex("favourite")) > 0;
            // Each row also gets a drawable and typeface from ResourceItem, evaluated once per
            // row, so the values may differ from topic to topic.
            Topic itemSpeak = new Topic(id, category + "", title, author, text, isFavourite, imageLevel, ResourceItem.getDrawable(), ResourceItem.getTypeFace(this));
            listTopic.add(itemSpeak);
        }
        cursor.close();
        return listTopic;
    }

    /**
     * Same mapping as getThings, but filtered by author through a bound parameter. The type comes
     * from each row instead of being fixed, and listTopic is again replaced.
     */
    public List<Topic> getThingByAuthor(String author) {
        listTopic = new ArrayList<>();
        String sql = "select * from topic where author = ? and show = 1";
        Cursor cursor = SpeakingEnglish.database.rawQuery(sql, new String[]{String.valueOf(author)});
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String type = cursor.getString(cursor.getColumnIndex("type"));
            String imageLevel = cursor.getString(cursor.getColumnIndex("image"));
            String text = cursor.getString(cursor.getColumnIndex("content"));
            boolean isFavourite = cursor.getInt(cursor.getColumnIndex("favourite")) > 0;
            Topic itemSpeak = new Topic(id, type, name, author, text, isFavourite, imageLevel, ResourceItem.getDrawable(), ResourceItem.getTypeFace(this));
            listTopic.add(itemSpeak);
        }
        cursor.close();
        return listTopic;
    }


    /**
     * Collects every topic with favourite = 1 regardless of its show flag. Like the other loaders,
     * it replaces listTopic.
     */
    public List<Topic> getFavourites() {
        listTopic = new ArrayList<>();
        String sql = "select * from topic where favourite = 1";
        Cursor cursor = SpeakingEnglish.database.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String title = cursor.getString(cursor.getColumnIndex("name"));
            String type = cursor.getString(cursor.getColumnIndex("type"));
            String imageLevel = cursor.getString(cursor.getColumnIndex("image"));
            String author = cursor.getString(cursor.getColumnIndex("author"));
            String text = cursor.getString(cursor.getColumnIndex("content"));
            boolean isFavourite = cursor.getInt(cursor.getColumnIndex("favourite")) > 0;
            Topic itemSpeak = new Topic(id, type, title, author, text, isFavourite, imageLevel, ResourceItem.getDrawable(), ResourceItem.getTypeFace(this));
            listTopic.add(itemSpeak);
        }
        cursor.close();
        return listTopic;
    }

    /**
     * Offers the rating dialog only when the user has not rated and this is not the first launch.
     * Then there is a one-in-five chance: nextInt(5) gives 0 to 4, and only 3 shows it. Confirming
     * opens the rating flow and stores that the user rated, which stops later prompts.
     */
    public void showRating() {
        boolean isRating = CommonUtil.onGetRating(this);
        boolean isFristApp = CommonUtil.isFristApp(this);
        if (!isRating && !isFristApp) {
            Random random = new Random();
            if (random.nextInt(5) == 3) {
                RatingDialog ratingDialog = new RatingDialog(this, new RatingDialog.DialogListener() {
                    @Override
                    public void onConfirm(int numberRating) {
                        CommonUtil.onRating(MainActivity.this);
                        CommonUtil.onSaveRating(MainActivity.this, true);
                    }
                });
                ratingDialog.show();
            }
        }
        // The first-launch flag is cleared on every call, so the first launch never prompts and
        // any later launch can.
        CommonUtil.onSaveFrist(this, false);
    }

    /**
     * The first back press shows a toast, sets isBack and returns false without calling super, so
     * the default back handling does not start. A second press before onResume clears the flag
     * goes to super as usual. Other keys always go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isBack) {
                Toast.makeText(this, "Click thêm lần nữa để đóng ứng dụng", Toast.LENGTH_LONG).show();
                isBack = true;
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the ad-removal dialog. Type 1 checks the entered code against
     * CommonUtil.createActiveCode for this device and requires it to be non-empty. On a match it
     * stores the active flag, closes the dialog and shows a one-button notice whose confirm
     * finishes the activity; otherwise it shows an invalid-code toast. Type 2 emails a request
     * that includes the Android ID, using request code 122, and onActivityResult answers that code
     * with a toast.
     */
    private void showBannerDialog() {
        bannerDialog = new BannerDialog(this, new BannerDialog.DialogListener() {
            @Override
            public void onConfirm(int type, String activeCode) {
                if (type == 1) {
                    if (CommonUtil.createActiveCode(MainActivity.this).equals(activeCode) && !activeCode.equals("")) {
                        SharePreUtils.setActiveCode(MainActivity.this, true);
                        if (bannerDialog != null) {
                            bannerDialog.dismiss();
                        }
                        DialogFactory.showOneButtonDialog(MainActivity.this, "Kích hoạt thành công", "Chúc mừng bạn đã nhập mã kích hoạt thành công, bây giờ ứng dụng đã được loại bỏ quảng cáo, vui lòng đóng ứng dụng và mở lại. Nếu trong quá trình sử dụng có gặp phải vấn đề gì vui lòng gửi lại email cho chúng tôi. Trân trọng ",
                                "Đồng ý", new DialogListener() {
                                    @Override
                                    public void isActionYes(boolean isActionYes) {
                                        if (isActionYes) {
                                            finish();
                                        }
                                    }
                                });
                    } else {
                        Toast.makeText(MainActivity.this, "Mã kích hoạt không hợp lệ!", Toast.LENGTH_SHORT).show();
                    }
                } else if (type == 2) {
                    CommonUtil.sendEmail(MainActivity.this, " Bỏ Quảng Cáo - " + getString(R.string.app_name),
                            122,
                            " ID ứng dụng: "
                                    + CommonUtil.getAndroidID(MainActivity.this));
                }
            }
        });
        if (bannerDialog != null) {
            bannerDialog.show();
        }
    }
}
