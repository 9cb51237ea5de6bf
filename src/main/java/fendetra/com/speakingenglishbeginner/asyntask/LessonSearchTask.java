/*
 * Sends a search query to the SOAP service's searchStatus method on a background thread and
 * returns the matching topics to a CallBackTask on the UI thread. doInBackground puts params[0]
 * into the query property, calls the service, and builds one Topic per child of the reply with its
 * id, trimmed content and type. When a Context was given, each topic also gets a drawable and a
 * typeface from ResourceItem. onPostExecute passes the list and the connectionError flag to the
 * callback.
 */
package fendetra.com.speakingenglishbeginner.asyntask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import fendetra.com.speakingenglishbeginner.model.Topic;
import fendetra.com.speakingenglishbeginner.random.ResourceItem;

public class LessonSearchTask extends AsyncTask<String, Void, ArrayList<Topic>> {
    private CallBackTask mCallBackTask;
    private boolean isNext = false;
    private boolean connectionError = false;
    /**
     * Null when the one-argument constructor is used, and then topics get no drawable or font.
     */
    private Context context;

    public interface CallBackTask {
        public void value(ArrayList<Topic> list, boolean connectionError);
    }

    public LessonSearchTask(CallBackTask callBackTask) {
        mCallBackTask = callBackTask;
    }

    public LessonSearchTask(Context context, CallBackTask callBackTask) {
        this.context = context;
        mCallBackTask = callBackTask;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<Topic> doInBackground(String... params) {
        ArrayList<Topic> topics = new ArrayList<>();
        try {
            // 2 - Build the SoapObject
            SoapObject request = new SoapObject("http://tempuri.org/",
                    "searchStatus");
            // Only the first string passed to execute is sent. Calling execute with no strings
            // makes this index throw, which is caught below and reported as a connection error.
            request.addProperty("query", params[0]);
            // 3 - Now we need an envelope object

            // which will hold the SoapObject
            // 4 - Puts the SoapObject into the envelope
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            // 5 - Fires the soap call
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    "http://speakingservice.example/webservice.asmx?WSDL");
            String SOAP_ACTION = "http://tempuri.org/" + "searchStatus";
            androidHttpTransport.call(SOAP_ACTION, envelope);

            // 6 - Reads the response
            SoapObject result = (SoapObject) envelope.getResponse();
            // An empty reply reaches the callback as (null, false), while a failed call gives a
            // possibly partial list and true.
            if (result == null)
                return null;

            for (int i = 0; i < result.getPropertyCount(); i++) {
                SoapObject soapObject = (SoapObject) result.getProperty(i);
                Topic topic = new Topic();
                topic.id = Integer.valueOf(soapObject.getPropertyAsString("id"));
                String content = soapObject.getPropertyAsString("content");
                // Surrounding whitespace is removed before the content is stored, so "  Hello \n"
                // becomes "Hello".
                content = content.trim();
                topic.content = content;
                topic.type = soapObject.getPropertyAsString("type");
                // ResourceItem.getTypeFace needs the Context, so all styling is skipped when there
                // is none.
                if(context!=null) {
                    topic.drawable = ResourceItem.getDrawable();
                    topic.font = ResourceItem.getTypeFace(context);
                }
                topics.add(topic);
            }

        } catch (Exception e) {
            Log.e("LOI", e.toString());
            // Topics added before the failure stay in the returned list.
            connectionError = true;
        }
        return topics;
    }

    @Override
    protected void onPostExecute(ArrayList<Topic> topics) {
        super.onPostExecute(topics);
        mCallBackTask.value(topics, connectionError);
    }
}
