/*
 * Drives the whip cooldown display of a MonsterSlaveFragment, ticking once a second and writing
 * the remaining time to the fragment's invite button and, while it is showing, to its income
 * dialog's harvest button. When the time runs out, both buttons switch to the ready label.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.slave;

import android.os.CountDownTimer;

public final class SlaveCountdownTimer extends CountDownTimer {
    public final MonsterSlaveFragment slaveFragment;

    public SlaveCountdownTimer(MonsterSlaveFragment monsterSlaveFragment, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.slaveFragment = monsterSlaveFragment;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        MonsterSlaveFragment monsterSlaveFragment = this.slaveFragment;
        // Skips the update once the fragment has no activity, since its views are then no longer
        // on screen.
        if (monsterSlaveFragment.getActivity() == null) {
            return;
        }
        monsterSlaveFragment.setInviteButtonState("一鍵鞭打");
        if (monsterSlaveFragment.incomeDialog != null && monsterSlaveFragment.incomeDialog.isShowing()) {
            monsterSlaveFragment.incomeDialog.updateHarvestButton("一鍵鞭打");
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        MonsterSlaveFragment monsterSlaveFragment = this.slaveFragment;
        String format = monsterSlaveFragment.timeFormat.format(Long.valueOf(millisUntilFinished));
        monsterSlaveFragment.setInviteButtonState("鞭打冷卻 " + format);
        // Storing each remaining value keeps the fragment's coolDownMillis at the latest tick, so
        // the fragment holds the current remaining time rather than the starting one.
        monsterSlaveFragment.coolDownMillis = millisUntilFinished;
        if (monsterSlaveFragment.incomeDialog != null && monsterSlaveFragment.incomeDialog.isShowing()) {
            monsterSlaveFragment.incomeDialog.updateHarvestButton("鞭打冷卻 " + format);
        }
    }
}
