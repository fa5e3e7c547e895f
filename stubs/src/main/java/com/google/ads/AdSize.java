// Stand-in for the ads SDK's AdSize: there is no ad service here.
package com.google.ads;

public class AdSize {

	public static final AdSize SMART_BANNER = new AdSize(-1, -2);

	public AdSize(int width, int height) {
	}
}
