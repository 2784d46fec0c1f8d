// Stand-in for the CardStackView library's CardStackListener (com.yuyakaido.android.cardstackview), with the two
// methods the app implements: onCardSwiped(direction), and onCardCanceled() (a drag released short of the
// threshold).
package com.yuyakaido.android.cardstackview;

public interface CardStackListener {
    void onCardSwiped(Direction direction);

    void onCardCanceled();
}
