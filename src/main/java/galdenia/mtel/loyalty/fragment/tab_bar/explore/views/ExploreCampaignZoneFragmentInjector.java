package galdenia.mtel.loyalty.fragment.tab_bar.explore.views;

/**
 * The base fragment casts its f() result to this type before injecting.
 */
public interface ExploreCampaignZoneFragmentInjector {

   void injectCampaignZoneFragment(ExploreCampaignZoneFragment fragment);
}
