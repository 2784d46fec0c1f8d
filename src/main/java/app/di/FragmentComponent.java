package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.inject.FragmentDependencies;
import galdenia.mtel.loyalty.fragment.carrier.guide.CarrierGuideResultEntryPoint;
import galdenia.mtel.loyalty.fragment.carrier.guide.CarrierGuideStep1EntryPoint;
import galdenia.mtel.loyalty.fragment.carrier.guide.CarrierGuideStep2EntryPoint;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.ExploreCampaignZoneFragmentInjector;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.featured.ExploreFeaturedFragmentInjector;
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeDialogListener;
import galdenia.mtel.loyalty.fragment.tab_bar.home.ChannelDetailEntryPoint;
import galdenia.mtel.loyalty.fragment.tab_bar.mission.MissionMarker;
import galdenia.mtel.loyalty.fragment.tab_bar.more.FragmentEntryPoint;
import galdenia.mtel.loyalty.fragment.tab_bar.more.HiltComponentEntry;
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcodeListener;

/**
 * @see FragmentInjector
 */
public abstract class FragmentComponent implements FragmentDependencies.ApplicationComponent, GeneratedComponent, CarrierGuideResultEntryPoint,
        CarrierGuideStep1EntryPoint, CarrierGuideStep2EntryPoint, ExploreCampaignZoneFragmentInjector,
         ExploreFeaturedFragmentInjector, galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreMainFragmentInjector,
        HomeDialogListener , ChannelDetailEntryPoint, MissionMarker, HiltComponentEntry, FragmentEntryPoint, PhoneBarcodeListener{
}
