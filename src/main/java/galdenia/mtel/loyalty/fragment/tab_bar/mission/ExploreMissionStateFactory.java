/*
 * Each call to invoke builds a fresh MissionRecordPagingSource from the view model's repository
 * and a MissionCounterUpdater that adds count changes to the same view model's badgeCount.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import kotlin.jvm.functions.Function0;

public final class ExploreMissionStateFactory implements Function0 {
  public final ExploreMissionViewModel viewModel;

  public ExploreMissionStateFactory(ExploreMissionViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    ExploreMissionViewModel viewModel = this.viewModel;
    return new MissionRecordPagingSource(viewModel.repository, new MissionCounterUpdater(viewModel));
  }
}
