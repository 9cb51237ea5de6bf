/*
 * Stand-in for ksoap2's HttpTransportSE: posts the envelope to the service over
 * HttpURLConnection with the SOAPAction header, and reads the answer, a fault included, back into
 * the envelope.
 */
package org.ksoap2.transport;

import org.ksoap2.serialization.SoapSerializationEnvelope;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Keeps only the call path of the ksoap2 transport; this call declares just IOException and takes
 * a SoapSerializationEnvelope, while the library's call also declares XmlPullParserException and
 * accepts any SoapEnvelope.
 */
public class HttpTransportSE {
    private static final int TIMEOUT = 20000;
    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
        byte[] request = envelope.write();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            connection.setFixedLengthStreamingMode(request.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request);
            }
            int status = connection.getResponseCode();
            InputStream answer = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (answer == null) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            try (InputStream in = answer) {
                envelope.parse(in);
            }
        } finally {
            connection.disconnect();
        }
    }
}
