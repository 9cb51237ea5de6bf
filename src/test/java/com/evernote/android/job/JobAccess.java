package com.evernote.android.job;

import android.content.Context;
import android.os.Bundle;

/**
 * Test access to android-job: runs a scheduled job the way its executor does, and forgets the
 * JobManager of a finished test.
 */
public class JobAccess {

    public static Job.Result run(Context context, JobRequest request) {
        Job job = JobManager.instance().getJobCreatorHolder().createJob(request.getTag());
        return job.setContext(context).setRequest(request, new Bundle()).runJob();
    }

    public static void reset() {
        if (JobManager.instance() != null) {
            JobManager.instance().destroy();
        }
    }
}
