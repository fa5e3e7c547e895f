// Stand-in for ksoap2's SoapEnvelope: the SOAP version constant.
package org.ksoap2;

public class SoapEnvelope {

	public static final int VER11 = 110;

	/** The SOAP 1.1 envelope namespace. */
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
}
