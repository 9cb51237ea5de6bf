/*
 * Stand-in for ksoap2's SoapObject: a named element of a SOAP body and its properties in order,
 * each a SoapObject or a SoapPrimitive when it comes from a response.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    private final String namespace;
    private final String name;
    private final List<String> propertyNames = new ArrayList<>();
    private final List<Object> properties = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(String name, Object value) {
        propertyNames.add(name);
        properties.add(value);
        return this;
    }

    public int getPropertyCount() {
        return properties.size();
    }

    public Object getProperty(int index) {
        return properties.get(index);
    }

    public String getPropertyName(int index) {
        return propertyNames.get(index);
    }

    public Object getProperty(String name) {
        int index = propertyNames.indexOf(name);
        if (index < 0) {
            throw new RuntimeException("illegal property: " + name);
        }
        return properties.get(index);
    }

    public String getPropertyAsString(String name) {
        Object property = getProperty(name);
        // An empty element comes out as "" here. ksoap2 returns the value's toString(), which for
        // an empty element gives text such as anyType{}.
        return property instanceof SoapObject && ((SoapObject) property).getPropertyCount() == 0 ? "" : String.valueOf(property);
    }
}
