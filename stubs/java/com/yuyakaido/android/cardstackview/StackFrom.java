// Stand-in for com.yuyakaido.android.cardstackview.StackFrom (CardStackView library, not served here):
// the side the deeper cards of the stack are shifted towards (None: not shifted).
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None, Top, Bottom
}
