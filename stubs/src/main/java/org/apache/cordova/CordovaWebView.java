// Stand-in for Cordova 2.x's CordovaWebView: a WebView that runs the plug-ins listed in
// res/xml/config.xml for the page's cordova.exec and sends their results back to the page.
package org.apache.cordova;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.Plugin;
import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class CordovaWebView extends WebView {

	private final CordovaInterface cordova;
	private final Map<String, String> pluginClasses = new HashMap<String, String>();
	private final Map<String, Plugin> plugins = new HashMap<String, Plugin>();

	public CordovaWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		cordova = (CordovaInterface) context;
		getSettings().setJavaScriptEnabled(true);
		addJavascriptInterface(this, "cordovaNative");
		setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				JSONObject data = new JSONObject();
				try {
					data.put("errorCode", errorCode).put("description", description).put("url", failingUrl);
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
				cordova.onMessage("onReceivedError", data);
			}
		});
		XmlResourceParser config = getResources().getXml(
				getResources().getIdentifier("config", "xml", context.getPackageName()));
		try {
			for (int event = config.getEventType(); event != XmlPullParser.END_DOCUMENT; event = config.next()) {
				if (event == XmlPullParser.START_TAG && config.getName().equals("plugin")) {
					pluginClasses.put(config.getAttributeValue(null, "name"), config.getAttributeValue(null, "value"));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("res/xml/config.xml", e);
		}
	}

	/** The page's cordova.exec: runs the plug-in's execute and sends any result but NO_RESULT. */
	@JavascriptInterface
	public void exec(String service, String action, String callbackId, String args) throws Exception {
		Plugin plugin = plugins.get(service);
		if (plugin == null) {
			plugin = (Plugin) Class.forName(pluginClasses.get(service)).newInstance();
			plugin.cordova = cordova;
			plugin.webView = this;
			plugins.put(service, plugin);
		}
		PluginResult result = plugin.execute(action, new JSONArray(args), callbackId);
		if (result.status != PluginResult.Status.NO_RESULT) {
			sendPluginResult(result, callbackId);
		}
	}

	public void sendPluginResult(PluginResult result, String callbackId) {
		final String js = "javascript:cordova.callbackFromNative(" + JSONObject.quote(callbackId) + ","
				+ result.status.ordinal() + "," + (result.message == null ? "null" : JSONObject.quote(result.message))
				+ "," + result.keepCallback + ")";
		cordova.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				loadUrl(js);
			}
		});
	}

	/**
	 * Pauses timers only when keepRunning is false and does nothing else in this stub. Cordova
	 * 2.x's handlePause also fires the page's pause event and passes the pause on to plug-ins.
	 */
	public void handlePause(boolean keepRunning) {
		if (!keepRunning) {
			pauseTimers();
		}
	}
}
