/*
 * A full-screen settings dialog that reads each option from SharePreUtils into its controls,
 * writes every change straight back, and acts on some changes at once. Toggles cover show-all,
 * sound, vibrate and the daily notification. Two spinners store font size positions, and a time
 * field stores the notification time as "HH:MM". Turning the notification on, or picking a new
 * time, schedules MyDailyJob at the saved time; turning it off cancels jobs. The sound toggle also
 * starts or pauses the shared media player. The dialog is not cancelable and closes only from its
 * close button.
 */
package fendetra.com.speakingenglishbeginner.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evernote.android.job.JobManager;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Calendar;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import fendetra.com.speakingenglishbeginner.Constant;
import fendetra.com.speakingenglishbeginner.R;
import fendetra.com.speakingenglishbeginner.SpeakingEnglish;
import fendetra.com.speakingenglishbeginner.job.MyDailyJob;
import fendetra.com.speakingenglishbeginner.utils.SharePreUtils;

public class SettingDialog extends Dialog {

    @BindView(R.id.tb_show_all)
    ToggleButton tbShowAll;
    @BindView(R.id.txt_time_start)
    TextView txtTimeStart;
    @BindView(R.id.tb_show_notifcation)
    ToggleButton tbShowNotification;
    @BindView(R.id.tb_vibrate)
    ToggleButton tbVibrate;
    @BindView(R.id.tb_sound)
    ToggleButton tbSound;
    @BindView(R.id.txtSizeFont)
    Spinner spSizeFont;
    @BindView(R.id.txtSizeFontShare)
    Spinner spSizeFontShare;
    @BindView(R.id.img_view)
    ImageView imgView;
    /**
     * False while onCreate copies saved states into the toggles and true afterwards, which lets a
     * listener tell a restore from a user change.
     */
    private boolean isCreate = false;
    private Context context;
    private SettingDialogListener settingDialogListener;

    public SettingDialog(Context mContext, SettingDialogListener listener) {
        super(mContext);
        this.settingDialogListener = listener;
        this.context = mContext;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_setting);

        ButterKnife.bind(this);

        Window window = getWindow();
        // Both dimensions match the parent, so this dialog fills the screen, unlike the other
        // dialogs here, which wrap their height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        window.getAttributes().gravity = Gravity.CENTER;
        window.setBackgroundDrawableResource(android.R.color.transparent);

        this.setCancelable(false);
        // Listeners are attached before the saved states are restored. A toggle restored to on
        // fires its listener: a saved notification reschedules the daily job. Vibrate buzzes only
        // once isCreate is set, so not for the restored state.
        events();
        // setupSpinner applies the saved selections first and only then attaches its own
        // listeners.
        setupSpinner();

        tbShowAll.setChecked(SharePreUtils.getShowAll(context));
        tbSound.setChecked(SharePreUtils.getSound(context));
        tbVibrate.setChecked(SharePreUtils.isVibrate(context));
        tbShowNotification.setChecked(SharePreUtils.isNotificationQuote(context));
        isCreate = true;

        // The saved time must have two numeric parts separated by a colon, or split and parseInt
        // fail here. Example: "7:5" gives 7 and 5, which are shown as "07:05".
        String[] times = SharePreUtils.getTimeRingTone(context).split(":");
        int hours = Integer.parseInt(times[0]);
        int mins = Integer.parseInt(times[1]);

        txtTimeStart.setText(String.format("%02d", hours) + ":" + String.format("%02d", mins));

        // The image is resized to 200 by 350 pixels, center-cropped and blurred before display.
        // White shows while it loads, and the overlay color shows if loading fails.
        Uri imageUri = Uri.fromFile(new File("//android_asset/raw/ic_back.png"));
        Picasso.get()
                .load(imageUri)
                .placeholder(R.color.white)
                .error(R.color.black_overlay)
                .resize(200, 350)
                .centerCrop()
                .transform(new BlurTransformation(context))
                .into(imgView);
    }

    /**
     * Both spinners share one adapter over Constant.fontSize. The saved values are list positions,
     * so reordering or shortening that array changes what a saved index means.
     */
    private void setupSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, Constant.fontSize);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spSizeFont.setAdapter(adapter);
        spSizeFontShare.setAdapter(adapter);
        spSizeFont.setSelection(SharePreUtils.getFontSize(context));
        spSizeFontShare.setSelection(SharePreUtils.getFontSizeShare(context));

        spSizeFont.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is stored, not the text shown in the list.
                SharePreUtils.saveFontSize(context, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spSizeFontShare.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SharePreUtils.saveFontSizeShare(context, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void events() {

        tbShowNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference is stored first, and then the job state is brought in line with
                // it.
                SharePreUtils.setNotificationQuote(context, isChecked);
                if (isChecked == true) {
                    startDailyQuote();
                } else {
                    // This cancels every job JobManager holds, not only the daily one.
                    JobManager.instance().cancelAll();
                }
            }
        });
        tbVibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharePreUtils.setVibrate(context, isChecked);
                if (isChecked == true && isCreate) {
                    Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    // Vibrate for 1000 milliseconds
                    v.vibrate(1000);
                }

            }
        });
        tbShowAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharePreUtils.saveShowAll(context, isChecked);
            }
        });
        tbSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharePreUtils.saveSound(context, isChecked);
                // When no player exists, only the preference is stored.
                if (SpeakingEnglish.mediaPlayer != null) {
                    if (isChecked) {
                        SpeakingEnglish.mediaPlayer.start();
                    } else {
                        SpeakingEnglish.mediaPlayer.pause();
                    }
                }
            }
        });
        txtTimeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens at the saved time, parsed the same way as in onCreate.
                String[] times = SharePreUtils.getTimeRingTone(context).split(":");
                int hours = Integer.parseInt(times[0]);
                int mins = Integer.parseInt(times[1]);
                TimePickerDialog mDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.HOUR_OF_DAY, selectedHour);
                        c.set(Calendar.MINUTE, selectedMinute);
                        c.set(Calendar.SECOND, 0);

                        txtTimeStart.setText(selectedHour + ":" + selectedMinute);
                        Log.e("Alex time: ", selectedHour + " : " + selectedMinute);
                        // This zero-padded form replaces the text set above and is what gets
                        // saved; for example, 9 and 5 become "09:05".
                        txtTimeStart.setText(String.format("%02d", selectedHour) + ":" + String.format("%02d", selectedMinute));
                        // The time must be saved before startDailyQuote runs, because that method
                        // reads it back from preferences rather than taking the picked values.
                        SharePreUtils.setTimeRingTone(context, txtTimeStart.getText().toString());
                        startDailyQuote();
                    }
                }, hours, mins, true);//Yes 24 hour time
                mDialog.show();
            }
        });
    }


    /**
     * Reads the saved "HH:MM" text and hands hours and minutes to MyDailyJob.schedule; for
     * example, "21:30" schedules at hour 21, minute 30.
     */
    private void startDailyQuote() {
        // Schedule the daily job at the saved time
        String[] times = SharePreUtils.getTimeRingTone(context).split(":");
        int hours = Integer.parseInt(times[0]);
        int mins = Integer.parseInt(times[1]);
        MyDailyJob.schedule(hours, mins);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick(R.id.tvClose)
    public void onClick(View view) {
        // Only tvClose is bound here, and since the dialog is not cancelable this is its sole way
        // to close.
        switch (view.getId()) {
            case R.id.tvClose:
                dismiss();
                break;
        }
    }

    public interface SettingDialogListener {
        void isSave(boolean isSave, String time);
    }
}
