/*
 * Maps job tags to jobs for the job library: MyDailyJob.TAG creates a new MyDailyJob, and any
 * other tag returns null.
 */
package fendetra.com.speakingenglishbeginner.job;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class DemoJobCreator implements JobCreator {
    @Override
    public Job create(@NonNull String tag) {
        switch (tag) {
            case MyDailyJob.TAG: {
                return new MyDailyJob();
            }
            default:
                return null;
        }
    }
}
