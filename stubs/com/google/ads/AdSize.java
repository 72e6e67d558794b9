// Stand-in for the ad SDK's AdSize, which is not rebuilt here: only the member the app uses.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
