/*
 * Launches the app in Robolectric against the local app server and checks what a launch does. It
 * covers copying the shipped sylarel.xml into the files folder only when none is there, and
 * reading the app id and SOAP URL from it. It also covers loading the start page, starting the
 * splash, turning ads and analytics on only for ids named in the settings, and handling the back
 * and volume keys.
 */
package com.sylarel.sylarel81f56acdd3be;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Duration;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.google.ads.AdView;
import com.google.analytics.tracking.android.GoogleAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestBase {

	@Test
	public void firstLaunchCopiesSettingsReadsThemAndLoadsStartPage() throws Exception {
		// The server holds the same version: nothing to update.
		Files.createDirectories(new File(serverApps, "81f56acdd3be").toPath());
		// AppServer answers an empty URL when its file's version is not greater than the app's, so
		// the copy checked below cannot be replaced by a download.
		Files.copy(new File(SHIPPED_XML).toPath(), new File(serverApps, "81f56acdd3be/sylarel.xml").toPath());

		// An account on the device lets the test check that its name never reaches standard output
		// during launch.
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("user@example.com", "com.google"));
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Standard output goes to a buffer only for the launch and is restored in finally, so a
		// failing launch does not leave later tests writing into the buffer.
		System.setOut(new PrintStream(log, true));
		MyPhoneGapActivity activity;
		try {
			activity = launch();
		} finally {
			System.setOut(out);
		}

		assertFalse(log.toString().contains("user@example.com"));
		assertEquals(read(new File(SHIPPED_XML)), read(settings()));
		assertEquals("81f56acdd3be", MyPhoneGapActivity.AppId);
		assertEquals("http://apps.appmaker.example/services/soap/", MyApplicationName.SOAP_URL);
		assertEquals("file:///android_asset/www/index.html",
				shadowOf((WebView) activity.findViewById(R.id.tutorialView)).getLastLoadedUrl());
	}

	@Test
	public void settingsAlreadyThereAreLeftAlone() throws Exception {
		// serverApps is empty in this test, so the server answers with a SOAP fault and no update
		// can change this file; any difference would come from launch overwriting it.
		writeSettings(settings(), 7, "");
		String placed = read(settings());

		launch();

		assertEquals(placed, read(settings()));
	}

	@Test
	public void splashShowsOverTheAppAndClosesItself() {
		// Robolectric records the splash start without running it, so the test builds the splash
		// activity from the recorded intent.
		Intent splash = shadowOf(launch()).getNextStartedActivity();
		assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());

		SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class, splash).setup().get();
		assertFalse(activity.isFinishing());
		// Advancing the paused main looper by 3 s passes the 2000 ms delay and runs the posted
		// finish().
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void adAndAnalyticsRunOnlyWhenTheSettingsNameThem() throws Exception {
		// With appMobId and uaId present, launch should load an ad and send the view named Sylarel
		// to that tracker. The stub AdView and Tracker record both calls.
		writeSettings(settings(), 1, "<appMobId>unit-1</appMobId><uaId>UA-TEST-1</uaId>");
		MyPhoneGapActivity activity = launch();
		assertNotNull(((AdView) activity.findViewById(R.id.adView)).lastRequest);
		assertTrue(GoogleAnalytics.getInstance(activity).getTracker("UA-TEST-1").sentViews.contains("Sylarel"));

		// Without those elements, no ad request is made and the activity's mGaTracker field stays
		// null.
		writeSettings(settings(), 1, "");
		activity = launch();
		assertNull(((AdView) activity.findViewById(R.id.adView)).lastRequest);
		assertNull(ReflectionHelpers.getField(activity, "mGaTracker"));
	}

	@Test
	public void backGoesBackInHistoryElseFinishesAndVolumeKeysMoveMusicVolume() {
		MyPhoneGapActivity activity = launch();
		WebView web = activity.findViewById(R.id.tutorialView);
		// While the page has history, back should step the web view back once and keep the
		// activity open.
		shadowOf(web).setCanGoBack(true);
		activity.onBackPressed();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(activity.isFinishing());

		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Starting at 5 leaves room both ways, so one volume-up and one volume-down show as 6 and
		// then 5 on the music stream.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		// With no history left, back finishes the activity.
		shadowOf(web).setCanGoBack(false);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
