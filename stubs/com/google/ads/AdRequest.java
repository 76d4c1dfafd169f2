// Stand-in for the AdMob ad service: a request that asks for nothing.
package com.google.ads;

public class AdRequest {
	public void setTesting(boolean testing) {
	}
}
