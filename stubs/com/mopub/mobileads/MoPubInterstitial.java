// Stand-in for MoPub, an ad service that is not rebuilt: an interstitial ad. Every request fills at
// once; a shown ad is dismissed when it has been shown.
package com.mopub.mobileads;

import android.app.Activity;

public class MoPubInterstitial {
	private InterstitialAdListener listener;
	private boolean ready;

	public MoPubInterstitial(Activity activity, String adUnitId) {
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		ready = true;
		// Called before returning; MoPub reports a load later.
		listener.onInterstitialLoaded(this);
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		if (ready) {
			ready = false;
			listener.onInterstitialShown(this);
			listener.onInterstitialDismissed(this);
		}
	}

	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);

		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

		void onInterstitialShown(MoPubInterstitial interstitial);

		void onInterstitialClicked(MoPubInterstitial interstitial);

		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}
}
