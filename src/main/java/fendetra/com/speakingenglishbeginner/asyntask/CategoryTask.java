/*
 * Fetches the category list from the SOAP web service on a background thread and hands it to a
 * CallBackTask on the UI thread. doInBackground sends a request named by
 * Constant.GET_CATEGORY_LIST and turns each child of the reply into a Catelog with an id and a
 * name. onPostExecute then passes that list and the connectionError flag to the callback.
 */
package fendetra.com.speakingenglishbeginner.asyntask;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import fendetra.com.speakingenglishbeginner.Constant;
import fendetra.com.speakingenglishbeginner.model.Catelog;

public class CategoryTask extends AsyncTask<Integer, Void, ArrayList<Catelog>> {
    private CallBackTask mCallBackTask;
    private boolean isNext = false;
    /**
     * Set only in doInBackground's catch block and read in onPostExecute, which AsyncTask runs
     * after doInBackground has returned.
     */
    private boolean connectionError = false;

    public interface CallBackTask {
        public void value(ArrayList<Catelog> list, boolean connectionError);
    }

    public CategoryTask(CallBackTask callBackTask) {
        mCallBackTask = callBackTask;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<Catelog> doInBackground(Integer... params) {
        ArrayList<Catelog> newCatalogs = new ArrayList<>();
        try {
            SoapObject request = new SoapObject("http://tempuri.org/",
                    Constant.GET_CATEGORY_LIST);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    "http://speakingservice.example/webservice.asmx?WSDL");
            String SOAP_ACTION = "http://tempuri.org/" + Constant.GET_CATEGORY_LIST;
            androidHttpTransport.call(SOAP_ACTION, envelope);

            SoapObject result = (SoapObject) envelope.getResponse();
            // An empty reply returns null without setting connectionError, so the callback gets
            // (null, false) rather than the flag for a failed call.
            if (result == null)
                return null;

            for (int i = 0; i < result.getPropertyCount(); i++) {
                SoapObject soapObject = (SoapObject) result.getProperty(i);
                Catelog catelog = new Catelog();
                // The id arrives as text and is parsed. A non-numeric id throws, which ends the
                // loop through the catch block.
                catelog.setId(Integer.valueOf(soapObject.getPropertyAsString("id")));
                catelog.setName(soapObject.getPropertyAsString("name"));
                newCatalogs.add(catelog);
            }

        } catch (Exception e) {
            Log.e("LOI", e.toString());
            // Categories added before the exception stay in the returned list, which goes to the
            // callback together with the true flag.
            connectionError = true;
        }
        return newCatalogs;
    }

    @Override
    protected void onPostExecute(ArrayList<Catelog> catelogs) {
        super.onPostExecute(catelogs);
        mCallBackTask.value(catelogs, connectionError);
    }
}
