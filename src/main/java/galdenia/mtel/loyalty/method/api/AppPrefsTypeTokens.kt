package galdenia.mtel.loyalty.method.api

import com.google.gson.reflect.TypeToken
import einvoice.sync.ApiRestrictModel
import galdenia.mtel.loyalty.model.banner.ExposureLogItem
import galdenia.mtel.loyalty.model.offline.NoticeDialogInfo
import galdenia.mtel.loyalty.model.carrier.guide.PendingCarrierGuideAnswer

/*
 * Named TypeToken subclasses for the maps AppPrefs stores as JSON: each keeps its generic type in
 * the superclass signature, which erasure would otherwise drop.
 */

class PendingCarrierGuideAnswerMapType : TypeToken<HashMap<String, PendingCarrierGuideAnswer>>()

class IntegerListMapType : TypeToken<HashMap<String, List<Int>>>()

class BooleanMapType : TypeToken<HashMap<String, Boolean>>()

class AnyMapType : TypeToken<HashMap<String, ApiRestrictModel>>()

class StringLongMapType : TypeToken<HashMap<String, Long>>()

class ExposureLogListType : TypeToken<ArrayList<ExposureLogItem>>()

class NoticeDialogInfoListType : TypeToken<List<NoticeDialogInfo>>()
