/*
 * Debounces input: each setSearchKey call stores the key and restarts one countdown, so onSearch
 * runs once, with the latest key, once the delay passes with no new call.
 */
package fendetra.com.speakingenglishbeginner.utils;

import android.os.CountDownTimer;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class SearchTextCustom {
    public static final int TEXT_CHANGED_DELAY_TIME = 1000;
    private CountDownTimer countDownTimer;
    private int delayMilliseconds = TEXT_CHANGED_DELAY_TIME;
    private String searchKey = "";

    public SearchTextCustom() {
        initTimer();
    }

    public SearchTextCustom(int delayMilliseconds) {
        this.delayMilliseconds = delayMilliseconds;
        initTimer();
    }

    private void initTimer() {
        countDownTimer = new SimpleCountDownTimer(delayMilliseconds, delayMilliseconds) {
            @Override
            public void onFinish() {
                onSearch(searchKey);
            }
        };
    }

    public abstract void onSearch(String searchKey);

    public void setSearchKey(String searchKey) {
        // With the default 1000 ms, calls at 0 ms and 400 ms cancel the first countdown and search
        // the second key at 1400 ms.
        this.searchKey = searchKey;
        countDownTimer.cancel();
        countDownTimer.start();
    }
}
