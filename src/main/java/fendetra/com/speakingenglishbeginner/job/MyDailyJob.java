/*
 * Schedules and runs a daily job that fetches a topic in the background and shows it as a lesson
 * notification. schedule sets the daily time from an hour and minute. runJobImmediately queues a
 * run under the same tag, which DemoJobCreator maps back to this class. onRunDailyJob starts
 * TopicFromServerBackground and returns SUCCESS at once, without waiting for the fetch. The inner
 * TopicFromServer task makes a SOAP call and maps the response into a Topic.
 */
package fendetra.com.speakingenglishbeginner.job;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;

import com.evernote.android.job.DailyJob;
import com.evernote.android.job.JobRequest;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import fendetra.com.speakingenglishbeginner.asyntask.TopicFromServerBackground;
import fendetra.com.speakingenglishbeginner.firebase.NotificationHelper;
import fendetra.com.speakingenglishbeginner.model.Topic;
import fendetra.com.speakingenglishbeginner.utils.CommonUtil;
import fendetra.com.speakingenglishbeginner.utils.SharePreUtils;

public class MyDailyJob extends DailyJob {
    public static final String TAG = "MyDailyJob";

    public static void schedule(int hour,int min) {
        // The same millisecond value is passed as both the start and the end of the daily window,
        // so the job targets a single time of day rather than a range.
        long startTimeMili = CommonUtil.convertToMillis(hour,min);
        long endTimeMili = startTimeMili;
        JobRequest.Builder builder = new JobRequest.Builder(TAG);
        DailyJob.schedule(builder, startTimeMili, endTimeMili);
    }


    public static void runJobImmediately() {
        JobRequest.Builder builder = new JobRequest.Builder(TAG);
        JobRequest request = builder
                .startNow()
                .build();
        // The request is built with this job's tag, so DemoJobCreator creates a MyDailyJob for it.
        request.schedule();
    }

    @NonNull
    @Override
    protected DailyJobResult onRunDailyJob(@NonNull Params params) {
        SharePreUtils.getShowAll(getContext());
        SharePreUtils.getTopicPosition(getContext());
        // The fetch runs asynchronously after this method returns. The callback posts a
        // notification only when a topic arrives, so SUCCESS is returned whether or not the fetch
        // works.
        new TopicFromServerBackground(true, new TopicFromServerBackground.CallBackTask() {
            @Override
            public void value(Topic topic, boolean connectionError) {
                if (topic != null) {
                    NotificationHelper.showNotificationLesson(getContext(), topic);
                }
            }
        }).execute(1);
        return DailyJobResult.SUCCESS;
    }

    @SuppressLint("StaticFieldLeak")
    private class TopicFromServer extends AsyncTask<Integer, Void, Topic> {
        boolean connectionError = false;
        boolean random;

        TopicFromServer(boolean random) {
            this.random = random;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Topic doInBackground(Integer... integers) {

            try {
                SoapObject request;
                if (random) {
                    request = new SoapObject("http://tempuri.org/", "getStatusRandom");
                } else {
                    request = new SoapObject("http://tempuri.org/", "getStatusWithIndex");
                    // Only this branch reads integers[0], so a non-random run must be executed
                    // with at least one argument.
                    request.addProperty("index", integers[0]);
                }
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // dotNet makes ksoap2 serialize the request in the form ASMX (.NET) web services
                // expect.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE httpTransportSE = new HttpTransportSE("http://webservice.example/webservice.asmx?WSDL");
                httpTransportSE.call("http://tempuri.org/getStatusRandom", envelope);
                // The response is cast to SoapObject, and a null response yields no topic.
                SoapObject results = (SoapObject) envelope.getResponse();
                if (results == null) {
                    return null;
                }
                Topic topic = new Topic();
                // Only id, image and type are filled. A non-numeric id throws
                // NumberFormatException, which the catch below turns into a null result.
                topic.id = Integer.valueOf(results.getPropertyAsString("id"));
                topic.image = results.getPropertyAsString("image");
                topic.type = results.getPropertyAsString("type");
                return topic;

            } catch (Exception ex) {
                Log.e("LOI", ex.toString());
                Log.e("devlog loi", "dfdfdf");
                // Any exception, whether network, parse or cast, sets connectionError and falls
                // through to return null.
                connectionError = true;

            }
            return null;
        }

        @Override
        protected void onPostExecute(Topic topic) {
            super.onPostExecute(topic);
        }

    }
}
