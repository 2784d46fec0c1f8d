/*
 * Adds an integer change to the view model's badgeCount StateFlow. It serves as the count callback
 * that ExploreMissionStateFactory gives to each MissionRecordPagingSource.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MissionCounterUpdater implements Function1 {
  public final ExploreMissionViewModel viewModel;

  public MissionCounterUpdater(ExploreMissionViewModel _viewModel) {
    viewModel = _viewModel;
  }

  @Override
  public final Object invoke(Object change) {
    // The change must be an Integer. A negative value lowers the count: a current value of 4 with
    // a change of -1 gives 3.
    int delta = (Integer) change;
    MutableStateFlow badgeCount = viewModel.badgeCount;
    Object value;
    // Atomically add the change to the current count
    while (!badgeCount.compareAndSet(value = badgeCount.getValue(), ((Number) value).intValue() + delta)) {}
    return Unit.INSTANCE;
  }
}
