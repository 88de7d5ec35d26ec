// Stand-in for MoPub, an ad service that is not rebuilt: told when the SDK is ready.
package com.mopub.common;

public interface SdkInitializationListener {
	void onInitializationFinished();
}
