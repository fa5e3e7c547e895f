// Stand-in for ksoap2's SoapObject: a SOAP call or answer, its name and its properties in order.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only parallel name and value lists, where ksoap2 stores a typed PropertyInfo for each
 * property.
 */
public class SoapObject implements KvmSerializable {

	public final String namespace;
	public final String name;
	public final List<String> propertyNames = new ArrayList<String>();
	public final List<Object> propertyValues = new ArrayList<Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(String name, Object value) {
		propertyNames.add(name);
		propertyValues.add(value);
		return this;
	}

	public Object getProperty(int index) {
		return propertyValues.get(index);
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(name).append('{');
		for (int i = 0; i < propertyNames.size(); i++) {
			text.append(propertyNames.get(i)).append('=').append(propertyValues.get(i)).append("; ");
		}
		return text.append('}').toString();
	}
}
