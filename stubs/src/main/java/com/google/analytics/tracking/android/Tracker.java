// Stand-in for the analytics SDK's Tracker: keeps the names of the views sent; nothing leaves the device.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;

public class Tracker {

	public final List<String> sentViews = new ArrayList<String>();

	public void sendView(String appScreen) {
		sentViews.add(appScreen);
	}
}
