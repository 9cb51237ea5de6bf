/*
 * Fetches a single topic from the SOAP service on a background thread, either a random one or the
 * one at a given index, and passes it to a CallBackTask on the UI thread. The random flag set in
 * the constructor picks getStatusRandom or getStatusWithIndex. Only the indexed call sends
 * integers[0]. The reply is read as one object whose id, content and type fill a Topic; the
 * content is stored untrimmed and no drawable or font is set.
 */
package fendetra.com.speakingenglishbeginner.asyntask;

import android.os.AsyncTask;
import android.util.Log;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import fendetra.com.speakingenglishbeginner.model.Topic;

public class TopicFromServerBackground extends AsyncTask<Integer, Void, Topic> {

    boolean random;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * True only after an exception, and in that case the topic is null as well.
     */
    boolean connectionError = false;
    @Override
    protected Topic doInBackground(Integer... integers) {
        try {
            SoapObject request;
            String methodName;
            if(random) {
                methodName = "getStatusRandom";
                request = new SoapObject("http://tempuri.org/",
                        methodName);
            }
            else {
                methodName = "getStatusWithIndex";
                request = new SoapObject("http://tempuri.org/",
                        methodName);
                // When random is false, execute needs at least one Integer. With none, this access
                // throws and the task reports a connection error.
                request.addProperty("index", integers[0]);
            }
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            // 5 - Fires the soap call
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    "http://speakingservice.example/webservice.asmx?WSDL");
            String SOAP_ACTION = "http://tempuri.org/" + methodName;
            androidHttpTransport.call(SOAP_ACTION, envelope);

            // 6 - Reads the response
            SoapObject result = (SoapObject) envelope
                    .getResponse();

            // 7 - In case nothing returned
            if (result == null)
                return null;


            // Reached only with a non-null reply. The callback gets (null, false) for an empty
            // reply and (null, true) for a failure.
            Topic topic = new Topic();
            topic.id = Integer.valueOf(result.getPropertyAsString("id"));
            topic.content = result.getPropertyAsString("content");
            topic.type = result.getPropertyAsString("type");
            return topic;
        }catch (Exception ex) {
            Log.e("LOI", ex.toString());
            connectionError = true;
            return null;
        }
    }

    @Override
    protected void onPostExecute(Topic topic) {
        super.onPostExecute(topic);
        callBackTask.value(topic, connectionError);
    }

    public interface CallBackTask {
        public void value(Topic topic, boolean connectionError);
    }

    public TopicFromServerBackground(boolean random, CallBackTask callBackTask) {
        this.random = random;
        this.callBackTask = callBackTask;
    }

    CallBackTask callBackTask;
}
