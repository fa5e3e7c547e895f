/*
 * Drives XmlUpdatePlugin the way the page would, through the web view's cordovaNative exec, and
 * checks the javascript: URL that carries each callback. An OK result answers status 1 with the
 * settings text, and a cancel sends that text again. Other result codes answer 2, and unknown
 * actions answer 3. A separate test checks that a load error reloads the start page.
 */
package com.sylarel.sylarel81f56acdd3be;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.apache.cordova.CordovaWebView;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PluginTest extends AppTestBase {

	private MyPhoneGapActivity activity;
	private ShadowWebView web;

	/** The page's cordova.exec, through the web view's JavaScript interface; returns what XmlUpdate was started with. */
	private IntentForResult exec(String action, String callbackId) throws Exception {
		// The activity is launched once per test and reused, so later calls reach the plug-in
		// instance the web view already created for that service.
		activity = activity == null ? launch() : activity;
		web = shadowOf((WebView) activity.findViewById(R.id.tutorialView));
		((CordovaWebView) web.getJavascriptInterface("cordovaNative")).exec("XmlUpdatePlugin", action, callbackId, "[]");
		// Robolectric records activities started for a result without running them, so the caller
		// must feed back a result with receiveResult.
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	private void assertCallback(String callbackId, int status, String message) {
		// Matches the string sendPluginResult builds: the quoted callback id, the status ordinal,
		// the JSON-quoted message or null, and keepCallback false.
		assertEquals("javascript:cordova.callbackFromNative(\"" + callbackId + "\"," + status + ","
				+ (message == null ? "null" : JSONObject.quote(message)) + ",false)", web.getLastLoadedUrl());
	}

	@Test
	public void xmlUpdateAnswersThePageWithTheAppXmlAndACancelWithTheEarlierOne() throws Exception {
		IntentForResult started = exec("xmlUpdate", "cb1");
		assertEquals(XmlUpdate.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(1, started.requestCode);

		// XmlUpdate really runs here, so its result code and returnedResult extra travel back just
		// as the plug-in would receive them. The file exists because launch copied the shipped
		// settings.
		XmlUpdate xmlUpdate = Robolectric.buildActivity(XmlUpdate.class, started.intent).setup().get();
		shadowOf(activity).receiveResult(started.intent, shadowOf(xmlUpdate).getResultCode(),
				shadowOf(xmlUpdate).getResultIntent());
		assertCallback("cb1", 1, read(settings()));

		started = exec("xmlUpdate", "cb2");
		// A cancel with no data still answers status 1 with the same text, which is the earlier
		// result sent again.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		assertCallback("cb2", 1, read(settings()));
	}

	@Test
	public void otherResultCodesAreErrorsAndOtherActionsInvalid() throws Exception {
		IntentForResult started = exec("xmlUpdate", "cb1");
		// RESULT_FIRST_USER is neither OK nor canceled.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_FIRST_USER, null);
		assertCallback("cb1", 2, null);

		// An action other than xmlUpdate starts no activity and is answered at once.
		exec("update", "cb2");
		assertCallback("cb2", 3, null);
	}

	@Test
	public void loadErrorReloadsTheStartPage() {
		activity = launch();
		WebView view = activity.findViewById(R.id.tutorialView);
		view.loadUrl("file:///android_asset/www/missing.html");
		// -2 is WebViewClient.ERROR_HOST_LOOKUP. The web view's client forwards the error to the
		// activity's onMessage, which should load index.html again.
		shadowOf(view).getWebViewClient().onReceivedError(view, -2, "net::ERR_NAME_NOT_RESOLVED", "file:///android_asset/www/missing.html");
		assertEquals("file:///android_asset/www/index.html", shadowOf(view).getLastLoadedUrl());
	}
}
