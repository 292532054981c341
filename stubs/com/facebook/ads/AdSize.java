// Stand-in for the Facebook Audience Network SDK: a banner's height in dp, across the screen's
// full width.
package com.facebook.ads;

public class AdSize {
	public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

	final int height;

	private AdSize(int height) {
		this.height = height;
	}
}
