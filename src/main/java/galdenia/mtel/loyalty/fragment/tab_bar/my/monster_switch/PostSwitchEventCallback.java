/*
 * Kotlin no-argument callback that posts a new HeaderItem on the default EventBus and returns
 * Unit; it holds no state.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch;

import org.greenrobot.eventbus.EventBus;
import app.invoice.HeaderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostSwitchEventCallback implements Function0<Unit> {
  @Override
  public final Unit invoke() {
    EventBus.getDefault().post(new HeaderItem());
    return Unit.INSTANCE;
  }
}
