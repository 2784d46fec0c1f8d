package adapters;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Nested inside each month row by InvoiceMonthlyAdapter. f() always returns false.
 */
public final class NonScrollingLayoutManager  extends LinearLayoutManager {
  @Override
  public final boolean f() {
    return false;
  }

  public NonScrollingLayoutManager(int i) {
    super(i);
  }
}
