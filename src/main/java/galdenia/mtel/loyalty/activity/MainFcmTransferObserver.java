package galdenia.mtel.loyalty.activity;

import androidx.lifecycle.Observer;

import galdenia.mtel.loyalty.model.page_no.TransferParentClass;
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination;
import galdenia.mtel.loyalty.retrofit.api.gson.member.slave.SlaveListInfo;
import galdenia.mtel.loyalty.utils.NotificationRouter;

import kotlin.Pair;

/**
 * Routes an FCM destination through NotificationRouter, then clears fcmTransferEvent so the same
 * pair is not routed again.
 */
public final class MainFcmTransferObserver implements Observer<Pair<FcmDestination, SlaveListInfo>> {

    public final MainActivity activity;

    public MainFcmTransferObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Pair<FcmDestination, SlaveListInfo> pair) {
        int defaultFlag = MainActivity.DEFAULT_FLAG;

        if (pair == null) return;

        FcmDestination first = pair.getFirst();
        SlaveListInfo second = pair.getSecond();

        TransferParentClass item = new TransferParentClass();
        // A missing destination falls back to one created from "E04".
        item.setFcm(first != null ? first : FcmDestinationFactory.create("E04"));
        item.setChildClassBundleInfo(activity.instance);

        // 有收成清單時帶入 SlaveListInfo 並使用頁面類型 47，否則為 46
        if (!second.getHarvest_list().isEmpty()) {
            item.setPageType(47);
            item.setSlaveListInfo(second);
        } else {
            item.setPageType(46);
        }

        NotificationRouter router = activity.transferUtil;
        BaseActivity instance = activity.instance;
        router.getClass();
        NotificationRouter.Companion.navigateParent(item, instance);

        // Cleared only after routing. Null pairs return early above, so the cleared value triggers
        // nothing.
        activity.mainViewModel.fcmTransferEvent.setValue(null);
    }
}
