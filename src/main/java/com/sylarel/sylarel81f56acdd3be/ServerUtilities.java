/*
 * Sends one SOAP 1.1 registerDevice call carrying the app id and push id to the configured URL.
 * The device is marked as registered on the server only when that call returns without throwing;
 * any exception is just logged.
 */
package com.sylarel.sylarel81f56acdd3be;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;

public final class ServerUtilities {

	/*
	 * Registers this device's push id for the app on the app server.
	 */
	public static void register(Context context, String appId, String regId) {
		SoapObject request = new SoapObject(MyApplicationName.SOAP_NAMESPACE, "registerDevice");
		request.addProperty("appId", appId).addProperty("regId", regId);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		try {
			// SOAP_URL, SOAP_NAMESPACE and SOAP_ACTION must already be set in MyApplicationName
			// before this runs.
			new AndroidHttpTransport(MyApplicationName.SOAP_URL).call(MyApplicationName.SOAP_ACTION, envelope);
			GCMRegistrar.setRegisteredOnServer(context, true);
			System.out.println("Registered on server: " + envelope.bodyIn);
		} catch (Exception e) {
			System.out.println("Server registration failed: " + e);
		}
	}
}
