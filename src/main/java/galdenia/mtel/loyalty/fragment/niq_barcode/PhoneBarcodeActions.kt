package galdenia.mtel.loyalty.fragment.niq_barcode

// The phone-barcode screen reaches these shared callbacks under its own names (the kind argument
// picks the PhoneBarcode3Fragment branch).
typealias IntroCardClickAction = ResultHandler
typealias ProgressCardClickAction = LoadingVisibilityHandler
typealias WidgetMissionObserver = FragmentValueHandler
