// Stand-in for MoPub, an ad service that is not rebuilt: the SDK's settings, made with its Builder.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class SdkConfiguration {
	private final String adUnitId;
	private final Set<String> additionalNetworks;
	private final Map<String, Map<String, String>> mediatedNetworkConfigurations;
	private final MoPubLog.LogLevel logLevel;

	private SdkConfiguration(Builder builder) {
		adUnitId = builder.adUnitId;
		additionalNetworks = builder.additionalNetworks;
		mediatedNetworkConfigurations = builder.mediatedNetworkConfigurations;
		logLevel = builder.logLevel;
	}

	/** The settings of each mediated network, by its adapter configuration's class name. */
	public Map<String, Map<String, String>> getMediatedNetworkConfigurations() {
		return mediatedNetworkConfigurations;
	}

	public static class Builder {
		private final String adUnitId;
		private final Set<String> additionalNetworks = new LinkedHashSet<>();
		private final Map<String, Map<String, String>> mediatedNetworkConfigurations = new HashMap<>();
		private MoPubLog.LogLevel logLevel = MoPubLog.LogLevel.NONE;

		public Builder(String adUnitId) {
			this.adUnitId = adUnitId;
		}

		public Builder withAdditionalNetwork(String adapterConfigurationClassName) {
			additionalNetworks.add(adapterConfigurationClassName);
			return this;
		}

		public Builder withMediatedNetworkConfiguration(String adapterConfigurationClassName, Map<String, String> configuration) {
			mediatedNetworkConfigurations.put(adapterConfigurationClassName, configuration);
			return this;
		}

		public Builder withLogLevel(MoPubLog.LogLevel logLevel) {
			this.logLevel = logLevel;
			return this;
		}

		public SdkConfiguration build() {
			return new SdkConfiguration(this);
		}
	}
}
