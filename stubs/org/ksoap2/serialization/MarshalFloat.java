/*
 * Stand-in for ksoap2's MarshalFloat: once registered, an envelope may carry float, double and
 * decimal values, which it refuses otherwise.
 */
package org.ksoap2.serialization;

import java.math.BigDecimal;

public class MarshalFloat {

    public void register(SoapSerializationEnvelope envelope) {
        envelope.addMapping(Float.class, "float");
        envelope.addMapping(Double.class, "double");
        envelope.addMapping(BigDecimal.class, "decimal");
    }
}
