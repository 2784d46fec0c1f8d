package galdenia.mtel.loyalty.fragment.tab_bar.home;

import android.content.DialogInterface;

// 外部類別: MessageCenterChannelListFragment
// 這個類別實作了 DialogInterface.OnDismissListener 介面。
public final class MessageCenterDismissListener implements DialogInterface.OnDismissListener {
    public final MessageCenterChannelListFragment fragment;

    // 建構子：接收外部的 MessageCenterChannelListFragment 實例
    public MessageCenterDismissListener(MessageCenterChannelListFragment fragment) {
        // Any dismiss, user or programmatic, clears the reference. A non-null dialog therefore
        // means it has not been dismissed yet.
        this.fragment = fragment;
    }

    /**
     * 當 Dialog 被關閉時呼叫此方法
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        // 將外部 Fragment 中對 Dialog 的引用設為 null
        this.fragment.dialog = null;
    }
}
