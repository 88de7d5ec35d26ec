// Stand-in for Chartboost, an ad service that is not rebuilt: a consent under one privacy standard.
package com.chartboost.sdk.Privacy.model;

public abstract class DataUseConsent {
}
