// Stand-in for the CardStackView library's CardStackListener (com.yuyakaido.android.cardstackview), under the
// obfuscated name its callers implement: a(direction) = onCardSwiped, b() = onCardCanceled (a drag released
// short of the threshold).
package lj;

import com.yuyakaido.android.cardstackview.Direction;

public interface a_2 {
    void a(Direction direction);

    void b();
}
