// Stand-in for the ads SDK's DfpAdView: there is no ad service here.
package com.google.ads.doubleclick;

import android.content.Context;

import com.google.ads.AdSize;
import com.google.ads.AdView;

public class DfpAdView extends AdView {

	public DfpAdView(Context context, AdSize size, String adUnitId) {
		super(context, null);
	}
}
