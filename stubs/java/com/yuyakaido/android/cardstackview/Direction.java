// Stand-in for com.yuyakaido.android.cardstackview.Direction (CardStackView library, not served here).
package com.yuyakaido.android.cardstackview;

public enum Direction {
    Left, Right, Top, Bottom
}
