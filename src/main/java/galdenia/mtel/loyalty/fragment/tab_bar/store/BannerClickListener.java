package galdenia.mtel.loyalty.fragment.tab_bar.store;

import galdenia.mtel.loyalty.widgets.Banner;

import listener.BannerListener;

public final class BannerClickListener implements BannerListener
{
	public final Banner banner;

	public final StoreFragment storeFragment;

	public BannerClickListener(Banner banner, StoreFragment storeFragment)
	{
		this.banner = banner;

		this.storeFragment = storeFragment;
	}

	// The banners are set up: they cycle only when there are two or more.
	@Override
	public void onBannerComplete()
	{
		banner.startAutoPlayIfOverOne();
	}
}
