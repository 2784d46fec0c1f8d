/*
 * Immutable value for a store section, holding an id, a base offset and a drop-down flag, compared
 * field by field.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

public final class StoreInfo {
  public final int sectionId;
  public final int baseOffset;
  public final boolean dropDown;

  public StoreInfo(int sectionId, int baseOffset, boolean dropDown) {
    this.sectionId = sectionId;
    this.baseOffset = baseOffset;
    this.dropDown = dropDown;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof StoreInfo)) {
      return false;
    }
    StoreInfo info = (StoreInfo) other;
    if (this.sectionId != info.sectionId) {
      return false;
    }
    if (this.baseOffset != info.baseOffset) {
      return false;
    }
    if (this.dropDown != info.dropDown) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Equal instances hash alike. For example, (2, 5, true) gives (2*31+5)*31+1231 = 3308, while
    // false would add 1237 instead.
    return (this.sectionId * 31 + this.baseOffset) * 31 + (this.dropDown ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    return "StoreInfo(sectionId=" + this.sectionId + ", baseOffset=" + this.baseOffset + ", dropDown=" + this.dropDown + ")";
  }
}
