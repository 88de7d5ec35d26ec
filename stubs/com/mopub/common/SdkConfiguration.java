// Stand-in for MoPub, an ad service that is not rebuilt: the SDK's settings, made with its Builder.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

import java.util.HashMap;
import java.util.Map;

public class SdkConfiguration {
	private final Map<String, Map<String, String>> mediatedNetworkConfigurations;

	private SdkConfiguration(Builder builder) {
		mediatedNetworkConfigurations = builder.mediatedNetworkConfigurations;
	}

	/** The settings of each mediated network, by its adapter configuration's class name. */
	public Map<String, Map<String, String>> getMediatedNetworkConfigurations() {
		return mediatedNetworkConfigurations;
	}

	public static class Builder {
		private final Map<String, Map<String, String>> mediatedNetworkConfigurations = new HashMap<>();

		public Builder(String adUnitId) {
		}

		/**
		 * Ignored here, unlike MoPub, which adds the network.
		 */
		public Builder withAdditionalNetwork(String adapterConfigurationClassName) {
			return this;
		}

		public Builder withMediatedNetworkConfiguration(String adapterConfigurationClassName, Map<String, String> configuration) {
			mediatedNetworkConfigurations.put(adapterConfigurationClassName, configuration);
			return this;
		}

		public Builder withLogLevel(MoPubLog.LogLevel logLevel) {
			return this;
		}

		public SdkConfiguration build() {
			return new SdkConfiguration(this);
		}
	}
}
