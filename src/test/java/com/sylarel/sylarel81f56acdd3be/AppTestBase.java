package com.sylarel.sylarel81f56acdd3be;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import android.content.Intent;

import appserver.AppServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Launches the app as a user would, against the app server stand-in holding the apps in serverApps. */
abstract class AppTestBase {

	static final String SHIPPED_XML = "src/main/assets/www/resources/sylarel.xml";

	@Rule
	public TemporaryFolder temporary = new TemporaryFolder();
	File serverApps;
	AppServer server;

	@Before
	public void startServer() throws IOException {
		// The app's AsyncTasks run to their end before execute() returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		serverApps = temporary.newFolder();
		server = AppServer.start(serverApps);
	}

	@After
	public void stopServer() {
		server.http.stop(0);
	}

	static MyPhoneGapActivity launch(Intent intent) {
		return Robolectric.buildActivity(MyPhoneGapActivity.class, intent).setup().get();
	}

	static MyPhoneGapActivity launch() {
		return launch(new Intent(RuntimeEnvironment.getApplication(), MyPhoneGapActivity.class));
	}

	static File settings() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "sylarel.xml");
	}

	static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/** A push registration id kept as the push library keeps it. */
	static void storeRegistrationId(String regId) {
		RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gcm", 0).edit()
				.putString("regId", regId).commit();
	}

	/** Writes sylarel.xml for the shipped app id at that version, with extra elements. */
	static void writeSettings(File file, int version, String extra) throws IOException {
		Files.write(file.toPath(), ("<app><appId>81f56acdd3be</appId><reseller>appmaker.example</reseller><version>"
				+ version + "</version>" + extra + "</app>").getBytes(StandardCharsets.UTF_8));
	}
}
