package plugin.mopub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.UnityAdsAdapterConfiguration;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plugin.RunningCorona;

@RunWith(RobolectricTestRunner.class)
public class MoPubTest {
	@Rule
	public final RunningCorona corona = new RunningCorona();

	@Before
	public void start() throws Exception {
		// The listener appends to the global events, which corona.events sets to an empty table
		// before it runs each chunk.
		corona.lua("mopub = require 'plugin.mopub'\n"
				+ "listener = function(e) events[#events + 1] = table.concat({e.name, e.type, e.phase, tostring(e.isError), e.response}, ':') end");
	}

	private FrameLayout overlay() {
		// The overlay is the FrameLayout that CoronaActivity uses as its content view; a shown
		// banner is added to it as a child.
		return corona.controller.get().getOverlayView();
	}

	@Test
	public void initStartsTheSdkWithTheRecordedSettingsAndPrivacyOptions() throws Exception {
		assertEquals("false", corona.lua("return tostring(mopub.shouldShowConsent())"));
		// The Unity game id is given before init and is found afterwards in MoPub's SDK
		// configuration, keyed by the Unity Ads adapter's class name. The single init event has an
		// empty type and response.
		assertEquals("mopub::init:false:", corona.events("mopub.initMediationNetwork('unity', 'game-7')\n"
				+ "mopub.init(listener, {interUnit = 'inter-1', ccpaDoNotSell = true, coppaUnderAge = true, hasUserConsent = true})"));
		assertEquals("true", corona.lua("return tostring(mopub.shouldShowConsent())"));

		assertEquals("game-7", MoPub.getSdkConfiguration().getMediatedNetworkConfigurations()
				.get(UnityAdsAdapterConfiguration.class.getName()).get("gameId"));
		assertTrue(AppLovinPrivacySettings.isDoNotSell(null));
		assertEquals(Vungle.Consent.OPTED_OUT, Vungle.getCCPAStatus());
		assertEquals(false, UnityAds.getMetaData("privacy.consent"));
		// coppaUnderAge marks the user as age restricted in AppLovin and below consent age in
		// Tapjoy; hasUserConsent gives consent in AppLovin and opted-in in Vungle.
		assertTrue(AppLovinPrivacySettings.isAgeRestrictedUser(null));
		assertTrue(Tapjoy.getPrivacyPolicy().isBelowConsentAge());
		assertTrue(AppLovinPrivacySettings.hasUserConsent(null));
		assertEquals(Vungle.Consent.OPTED_IN, Vungle.getConsentStatus());
	}

	@Test
	public void interstitialLoadsShowsClosesAndLoadsAgain() throws Exception {
		corona.lua("mopub.init(listener, {interUnit = 'inter-1'})");
		// Nothing is available before load; load's event appears once corona.events has idled the
		// main looper.
		assertEquals("false", corona.lua("return tostring(mopub.isAvailable('interstitial'))"));
		assertEquals("mopub:interstitial:loaded:false:", corona.events("mopub.load('interstitial')"));
		assertEquals("true", corona.lua("return tostring(mopub.isAvailable('interstitial'))"));
		// isAutoLoad is left at its default, so showing emits show, then a new loaded, then
		// closed, and the interstitial is still available afterwards.
		assertEquals("mopub:interstitial:show:false:|mopub:interstitial:loaded:false:|mopub:interstitial:closed:false:",
				corona.events("mopub.show('interstitial')"));
		assertEquals("true", corona.lua("return tostring(mopub.isAvailable('interstitial'))"));
	}

	@Test
	public void rewardedVideoPlaysRewardsClosesAndFailsWhenNoneIsLoaded() throws Exception {
		// With isAutoLoad false, nothing reloads the one video after it is shown, so isAvailable
		// turns false and a second show fails.
		corona.lua("mopub.init(listener, {interUnit = 'inter-1', rewardUnit = 'reward-1', isAutoLoad = false})");
		assertEquals("mopub:rewardedVideo:loaded:false:", corona.events("mopub.load('rewardedVideo')"));
		assertEquals("true", corona.lua("return tostring(mopub.isAvailable('rewardedVideo'))"));
		assertEquals("mopub:rewardedVideo:playback:false:|mopub:rewardedVideo:reward:false:|mopub:rewardedVideo:closed:false:",
				corona.events("mopub.show('rewardedVideo')"));
		assertEquals("false", corona.lua("return tostring(mopub.isAvailable('rewardedVideo'))"));
		// The failed show is reported as a playback event with isError true and response
		// VIDEO_PLAYBACK_ERROR.
		assertEquals("mopub:rewardedVideo:playback:true:VIDEO_PLAYBACK_ERROR", corona.events("mopub.show('rewardedVideo')"));
	}

	@Test
	public void bannerShowsAtTheBottomOrTopAndHides() throws Exception {
		corona.lua("mopub.init(listener, {interUnit = 'inter-1', bannerUnit = 'banner-1'})");
		// Showing a banner loads it; its view becomes the overlay's first child, placed at the
		// bottom centre by default and 50 high.
		assertEquals("mopub:banner:loaded:false:", corona.events("mopub.show('banner')"));
		MoPubView banner = (MoPubView) overlay().getChildAt(0);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		assertEquals(50, banner.getHeight());
		assertEquals("true", corona.lua("return tostring(mopub.isAvailable('banner'))"));
		// Loading a banner that is already shown reports loaded again.
		assertEquals("mopub:banner:loaded:false:", corona.events("mopub.load('banner')"));

		// hide removes the banner view from the overlay.
		corona.lua("mopub.hide()");
		assertEquals(0, overlay().getChildCount());

		// The option y = 'top' places the banner at the top centre instead.
		corona.lua("mopub.show('banner', {y = 'top'})");
		assertEquals(Gravity.TOP | Gravity.CENTER, ((FrameLayout.LayoutParams) overlay().getChildAt(0).getLayoutParams()).gravity);
	}

	@Test
	public void callsFromLuasThreadBeforeTheUiThreadRunsFindNoInterstitialAndAddOneBanner() throws Exception {
		// The chunk runs on its own thread, and the main looper is only idled after the chunk
		// returns. Until then no interstitial has loaded, so isAvailable gives false.
		assertEquals("false", corona.luaOffTheUiThread("mopub.init(listener, {interUnit = 'inter-1', bannerUnit = 'banner-1'})\n"
				+ "return tostring(mopub.isAvailable('interstitial'))"));
		// Both shows are made before the UI thread runs, yet they still leave just one banner view
		// in the overlay.
		corona.luaOffTheUiThread("mopub.show('banner') mopub.show('banner')");
		assertEquals(1, overlay().getChildCount());
	}

	@Test
	public void showingABannerWithoutAUnitAddsNoViewAndIsAvailableNeedsAString() throws Exception {
		corona.lua("mopub.init(listener, {interUnit = 'inter-1'})");
		// init gave no bannerUnit, so show('banner') adds no view.
		corona.lua("mopub.show('banner')");
		assertEquals(0, overlay().getChildCount());
		// isAvailable called with no argument raises, so pcall returns false.
		assertEquals("false", corona.lua("return tostring(pcall(mopub.isAvailable))"));
	}
}
