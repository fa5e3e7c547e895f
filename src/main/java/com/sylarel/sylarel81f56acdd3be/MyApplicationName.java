package com.sylarel.sylarel81f56acdd3be;

/*
 * Values the app reads at launch and shares with its services.
 */
public class MyApplicationName {

	public static String APP_NAME;
	public static String SOAP_URL;
	public static String SOAP_NAMESPACE;
	public static String SOAP_ACTION = "http://schemas.xmlsoap.org/wsdl/";
	public static String GCM_ID;
	public static String APP_ID;
}
