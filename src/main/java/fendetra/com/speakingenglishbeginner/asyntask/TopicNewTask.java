/*
 * Fetches topics for a given index from the SOAP service's getNewStatus method on a background
 * thread and returns them to a CallBackTask on the UI thread. Here the topics sit inside a
 * "topics" property of the reply, not directly under it. Each child becomes a Topic with its id,
 * trimmed content and type, plus a drawable and a typeface from ResourceItem when a Context was
 * given. onPostExecute passes the list and the connectionError flag to the callback.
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

public class TopicNewTask extends AsyncTask<String, Void, ArrayList<Topic>> {
    private CallBackTask mCallBackTask;
    private boolean isNext = false;
    private boolean connectionError = false;
    /**
     * Null when the one-argument constructor is used, so topics then get no drawable or font.
     */
    private Context context;

    public interface CallBackTask {
        public void value(ArrayList<Topic> list, boolean connectionError);
    }

    public TopicNewTask(CallBackTask callBackTask) {
        mCallBackTask = callBackTask;
    }

    public TopicNewTask(Context context, CallBackTask callBackTask) {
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
                    "getNewStatus");
            // The index is sent as the string passed first to execute. If execute gets no strings,
            // this throws and the task reports a connection error.
            request.addProperty("index", params[0]);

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
            String SOAP_ACTION = "http://tempuri.org/" + "getNewStatus";
            androidHttpTransport.call(SOAP_ACTION, envelope);

            // 6 - Reads the response
            SoapObject result = (SoapObject) envelope.getResponse();
            // A null reply returns null with connectionError false, so the callback gets (null,
            // false).
            if (result == null)
                return null;

            // The list is nested one level down. If the reply has no usable topics entry, the cast
            // or the count below throws, and the task reports a connection error.
            SoapObject topicSoapObject = (SoapObject) result.getProperty("topics");

            for (int i = 0; i < topicSoapObject.getPropertyCount(); i++) {
                SoapObject soapObject = (SoapObject) topicSoapObject.getProperty(i);
                Topic topic = new Topic();
                // A non-numeric id throws here, and topics already parsed stay in the list.
                topic.id = Integer.valueOf(soapObject.getPropertyAsString("id"));
                String content = soapObject.getPropertyAsString("content");
                content = content.trim();
                topic.content = content;
                topic.type = soapObject.getPropertyAsString("type");
                if (context != null) {
                    topic.drawable = ResourceItem.getDrawable();
                    topic.font = ResourceItem.getTypeFace(context);
                }
                topics.add(topic);
            }

        } catch (Exception e) {
            Log.e("LOI", e.toString());
            // Topics parsed before the failure remain in the returned list.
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
