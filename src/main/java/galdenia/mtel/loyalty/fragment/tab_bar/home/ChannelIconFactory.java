/*
 * Each invoke builds a new MessageAdapter from the channel icon in the fragment's view model and
 * passes the fragment as the second argument.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import adapters.MessageAdapter;
import galdenia.mtel.loyalty.model.message_center.MessageChannelItem;

import kotlin.jvm.functions.Function0;

public final class ChannelIconFactory implements Function0 {
    public final MessageChannelDetailFragment fragment;

    public ChannelIconFactory(MessageChannelDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        MessageChannelDetailFragment fragment = this.fragment;
        MessageChannelItem channelItem = fragment.getViewModel().getChannelItem();
        // A missing channel item and a missing icon both fall back to an empty string, so the
        // adapter never receives null.
        String string = channelItem != null ? channelItem.getIcon() : null;
        if (string == null) {
            string = "";
        }
        return new MessageAdapter(string, fragment);
    }
}
