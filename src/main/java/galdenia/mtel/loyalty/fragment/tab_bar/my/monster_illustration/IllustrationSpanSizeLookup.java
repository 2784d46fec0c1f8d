/*
 * Span rule for the four-column showroom grid of MonsterIllustrationFragment2: the header at
 * position 0 takes a full row, and every other item takes one cell, four per row.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_illustration;

import androidx.recyclerview.widget.GridLayoutManager;

public final class IllustrationSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  public final MonsterIllustrationFragment2 fragment;

  public IllustrationSpanSizeLookup(MonsterIllustrationFragment2 fragment) {
    this.fragment = fragment;
  }

  // The first item spans the whole row of four columns
  @Override
  public final int getSpanSize(int position) {
    if (position == 0) {
      return 4;
    }
    return 1;
  }
}
