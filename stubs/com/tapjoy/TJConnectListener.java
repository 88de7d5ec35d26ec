// Stand-in for Tapjoy, an ad service that is not rebuilt: told how a connect went.
package com.tapjoy;

public interface TJConnectListener {
	void onConnectSuccess();

	void onConnectFailure();
}
