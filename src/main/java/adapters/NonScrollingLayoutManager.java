package adapters;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Nested inside each month row by InvoiceMonthlyAdapter. canScrollVertically() always returns false.
 */
public final class NonScrollingLayoutManager  extends LinearLayoutManager {
  @Override
  public final boolean canScrollVertically() {
    return false;
  }

  public NonScrollingLayoutManager(int i) {
    // LinearLayoutManager does not use the context, so none is needed for the orientation.
    super(null, i, false);
  }
}
