/*
 * Stand-in for ksoap2's SoapEnvelope (ksoap2 is not served by a registry): the SOAP version and
 * the bodies that go out and come back.
 */
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public final int version;
    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
