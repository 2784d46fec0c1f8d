/*
 * Empty interface that the channel detail Hilt base casts its component to.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

public interface ChannelDetailEntryPoint {
}
