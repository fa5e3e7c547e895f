package com.sylarel.sylarel81f56acdd3be;

import java.io.File;

import android.os.Looper;

import appserver.AppServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app: mvn -B test -Dtest=RunApp. Its log lines show what it did. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception {
		AppServer server = AppServer.start(new File("stubs/server/apps"));
		// The app's background work finishes before it goes on.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Robolectric.buildActivity(MyPhoneGapActivity.class).setup();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		server.http.stop(0);
	}
}
