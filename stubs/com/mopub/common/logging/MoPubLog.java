// Stand-in for MoPub, an ad service that is not rebuilt: its log levels.
package com.mopub.common.logging;

public class MoPubLog {
	public enum LogLevel {
		NONE, DEBUG
	}
}
