// Stand-in for Cordova 2.x's PluginResult: a status and message for a page's callback.
package org.apache.cordova.api;

public class PluginResult {

	public enum Status { NO_RESULT, OK, ERROR, INVALID_ACTION }

	public final Status status;
	public final String message;
	public boolean keepCallback;

	public PluginResult(Status status) {
		this(status, null);
	}

	public PluginResult(Status status, String message) {
		this.status = status;
		this.message = message;
	}

	public void setKeepCallback(boolean keepCallback) {
		this.keepCallback = keepCallback;
	}
}
