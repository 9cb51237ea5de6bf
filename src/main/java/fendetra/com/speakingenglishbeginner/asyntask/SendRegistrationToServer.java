/*
 * Sends an id to the SOAP service's insertRegID method on a background thread and reports success
 * to a CallBackTask on the UI thread. doInBackground returns true when the call completes and the
 * reply can be read as a SoapPrimitive. Any exception becomes false, and onPostExecute passes the
 * result to the callback.
 */
package fendetra.com.speakingenglishbeginner.asyntask;

import android.os.AsyncTask;
import android.util.Log;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SendRegistrationToServer extends AsyncTask<String, Void, Boolean> {

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            // 1 - Get the registration id
            String id = params[0];

            // 2 - Build the SoapObject
            SoapObject request = new SoapObject("http://tempuri.org/",
                    "insertRegID");
            request.addProperty("regId", id);

            // 3 - Now we need an envelope object

            // which will hold the SoapObject
            // 4 - Puts the SoapObject into the envelope
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // Registers ksoap2's MarshalFloat on this envelope so that it can serialize
            // floating-point values.
            new MarshalFloat().register(envelope);

            // 5 - Fires the soap call
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    "http://speakingservice.example/webservice.asmx?WSDL");
            String SOAP_ACTION = "http://tempuri.org/" + "insertRegID";
            androidHttpTransport.call(SOAP_ACTION, envelope);

            // 6 - Reads the response; a missing response counts as a failure
            ((SoapPrimitive) envelope.getResponse()).toString();
            // A reply that is not a primitive throws a ClassCastException at the cast above, so
            // only a primitive reply gets here.
            return true;

        } catch (Exception e) {
            Log.e("LOI", "SendRegistrationToServer : " + e.toString());
            // Failures are logged and turned into false rather than rethrown, so the callback
            // still receives a result.
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        mCallBackTask.value(aBoolean);
    }

    private CallBackTask mCallBackTask;

    public SendRegistrationToServer(CallBackTask callBackTask) {
        mCallBackTask = callBackTask;
    }

    public interface CallBackTask {
        public void value(Boolean aBoolean);
    }
}
