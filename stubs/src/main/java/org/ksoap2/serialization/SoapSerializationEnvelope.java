// Stand-in for ksoap2's SoapSerializationEnvelope: the call going out and the answer coming in.
package org.ksoap2.serialization;

public class SoapSerializationEnvelope {

	public SoapObject bodyOut;
	public Object bodyIn;

	public SoapSerializationEnvelope(int version) {
	}

	public void setOutputSoapObject(SoapObject request) {
		bodyOut = request;
	}
}
