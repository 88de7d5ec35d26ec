// Stand-in for MoPub, an ad service that is not rebuilt: a banner. It is a plain view of one solid
// colour, as wide as it may be and as high as the size that loadAd asks for.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class MoPubView extends View {
	private BannerAdListener listener;
	private MoPubAdSize adSize;

	public MoPubView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
	}

	public void setBannerAdListener(BannerAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Ignored here; MoPub loads ads for this ID.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(MoPubAdSize size) {
		adSize = size;
		requestLayout();
		listener.onBannerLoaded(this);
	}

	/** Loads the banner again at its size. */
	public void forceRefresh() {
		loadAd(adSize);
	}

	public void destroy() {
		listener = null;
		adSize = null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = adSize == null ? 0 : Math.round(adSize.heightDp * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	public enum MoPubAdSize {
		HEIGHT_50(50), HEIGHT_90(90);

		final int heightDp;

		MoPubAdSize(int heightDp) {
			this.heightDp = heightDp;
		}
	}

	public interface BannerAdListener {
		void onBannerLoaded(MoPubView banner);

		void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

		void onBannerClicked(MoPubView banner);

		void onBannerExpanded(MoPubView banner);

		void onBannerCollapsed(MoPubView banner);
	}
}
