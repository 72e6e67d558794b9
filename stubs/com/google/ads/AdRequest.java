// Stand-in for the ad SDK's AdRequest, which is not rebuilt here: only the members the app uses.
package com.google.ads;

public class AdRequest {
	public void setTesting(boolean testing) {
	}
}
