/*
 * A CountDownTimer with empty tick and finish callbacks, so subclasses override only what they
 * need, as SearchTextCustom does with onFinish.
 */
package fendetra.com.speakingenglishbeginner.utils;

import android.os.CountDownTimer;

@SuppressWarnings({"WeakerAccess", "unused"})
public class SimpleCountDownTimer extends CountDownTimer {
    public SimpleCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}
