/*
 * Callback that hides the channel detail fragment's loading indicator by calling
 * setLoadingVisible(false), then returns Unit.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * [HideChannelLoadingAction]：
 * 1. 執行 showLoading(false)。
 * 2. 回傳 Unit，標記處理完成。
 */
public final class HideChannelLoadingAction implements Function0 {

    // ----------------------------------------------------
    // 內部欄位
    // ----------------------------------------------------

    // 引用：用於調用 showLoading(false)。
    public final MessageChannelDetailFragment fragment;

    // 建構子
    public HideChannelLoadingAction(MessageChannelDetailFragment fragment) {
        this.fragment = fragment;
    }

    // ----------------------------------------------------
    // 流程控制與執行
    // ----------------------------------------------------

    /**
     * 實現 Function0 介面。
     * 流程：直接調用 showLoading(false)。
     */
    @Override
    public final Object invoke() {
        // Only visibility changes. A second invoke just passes false again and touches no other
        // fragment state.
        this.fragment.setLoadingVisible(false);
        // 回傳 Unit
        return Unit.INSTANCE;
    }
}
