/*
 * Checks the settings update at launch. A newer sylarel.xml on the server replaces the local copy.
 * A SOAP fault, a download cut off mid-body, or an HTTP error each leave the shipped file in
 * place, and the HTTP error also leaves a stored push id unmarked on the server.
 */
package com.sylarel.sylarel81f56acdd3be;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.google.android.gcm.GCMRegistrar;
import com.sun.net.httpserver.HttpServer;

import appserver.AppServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends AppTestBase {

	@Test
	public void launchDownloadsTheServersNewerAppXml() throws Exception {
		// Restarted on the sample apps folder, whose file this test expects to be newer than the
		// shipped one.
		stopServer();
		server = AppServer.start(new File("stubs/server/apps"));

		launch();

		assertEquals(read(new File("stubs/server/apps/81f56acdd3be/sylarel.xml")), read(settings()));
	}

	@Test
	public void aSoapFaultACutDownloadOrAnHttpErrorLeavesTheAppXmlAndThePushRegistration() throws Exception {
		launch(); // the server holds no such app: a SOAP Fault
		assertEquals(read(new File(SHIPPED_XML)), read(settings()));

		Files.createDirectories(new File(serverApps, "81f56acdd3be").toPath());
		writeSettings(new File(serverApps, "81f56acdd3be/sylarel.xml"), 2, "");
		// The /apps/ handler is replaced by one that sends a 200 status and a partial body, then
		// throws. The SOAP call still returns a download URL, but the connection then ends
		// mid-file.
		server.http.removeContext("/apps/");
		server.http.createContext("/apps/", exchange -> {
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write("<app><appId>".getBytes(StandardCharsets.UTF_8));
			exchange.getResponseBody().flush();
			throw new IOException("connection lost");
		});
		launch();
		assertEquals(read(new File(SHIPPED_XML)), read(settings()));

		HttpServer notFound = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		notFound.start();
		storeRegistrationId("REG-1");
		// A bare HttpServer with no contexts answers every request with 404. Pointing the proxy
		// port at it sends both the SOAP calls and the registration there.
		System.setProperty("http.proxyPort", String.valueOf(notFound.getAddress().getPort()));
		try {
			launch();
		} finally {
			notFound.stop(0);
		}
		assertEquals(read(new File(SHIPPED_XML)), read(settings()));
		assertFalse(GCMRegistrar.isRegisteredOnServer(RuntimeEnvironment.getApplication()));
	}
}
