/*
 * Implements a Cordova plugin whose "xmlUpdate" action launches the XmlUpdate activity and later
 * hands that activity's string result to the JavaScript callback. execute stores the callback id
 * and returns a kept NO_RESULT, so the callback stays open until onActivityResult answers that
 * stored id.
 */
package com.renvovia.plugin;

import android.app.Activity;
import android.content.Intent;

import com.sylarel.sylarel81f56acdd3be.XmlUpdate;

import org.apache.cordova.api.Plugin;
import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;

public class XmlUpdatePlugin extends Plugin {

	/**
	 * Only the latest execute call's id is kept, so a second call made before the activity returns
	 * gets the reply instead.
	 */
	public String callback;
	/**
	 * Persists between activity results, so a later cancel resends the previous value, or null if
	 * none arrived.
	 */
	String returnedResult = null;

	@Override
	public PluginResult execute(String action, JSONArray args, String callbackId) {

		callback = callbackId;		
		PluginResult pluginResult;
		if (action.equals("xmlUpdate")) {
			try {
				Intent intent = new Intent(this.cordova.getActivity(),
						XmlUpdate.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Request code 1 is the value onActivityResult checks for.
				this.cordova.startActivityForResult(this, intent, 1);
			} catch (Exception e) {

			}
			pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
			pluginResult.setKeepCallback(true);
			return pluginResult;
		} else {
			pluginResult = new PluginResult(PluginResult.Status.INVALID_ACTION);
			return pluginResult;
		}
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

		/**
		 * Check which request we're responding to
		 */

		if (requestCode == 1) {

			/**
			 * Make sure the request was successful
			 */
			if (resultCode == Activity.RESULT_OK) {

				try {
					// Get result.
					returnedResult = intent.getStringExtra("returnedResult");
					System.out
							.println("The Returned result in java............."
									+ returnedResult);
					System.out.println("Result from Object" + returnedResult);
					PluginResult pluginResult = new PluginResult(PluginResult.Status.OK,
							returnedResult);
					success(pluginResult, callback);
				} catch (Exception e) {

				}

			} else if (resultCode == Activity.RESULT_CANCELED) {

				// A cancel is still reported as OK, carrying the previous result or null.
				PluginResult pluginResult = new PluginResult(PluginResult.Status.OK,
						returnedResult);
				// passing PluginResult object back
				success(pluginResult, callback);
			} else {

				// Any other result code reports ERROR with no payload.
				PluginResult pluginResult = new PluginResult(PluginResult.Status.ERROR);
				// passing PluginResult object back
				error(pluginResult, callback);
			}

		}

	}
}
