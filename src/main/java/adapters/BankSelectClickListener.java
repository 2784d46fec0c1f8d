/*
 * Handles a tap on one row of a bank list by reporting that bank to the owning adapter's dialog
 * listener. When the adapter also holds a full bank list, the row position is turned into the
 * bank's index in that full list. Otherwise the row position is passed as it is. Nothing happens
 * when no listener is set.
 */
package adapters;

import android.view.View;

import galdenia.mtel.loyalty.retrofit.api.gson.member.get_bank_code_list.BankInfo;
import galdenia.mtel.loyalty.widgets.dialog.BankSelectDialog;

import java.util.ArrayList;

public final class BankSelectClickListener implements View.OnClickListener {
    public final BankAdapter owner;
    public final int position;

    public BankSelectClickListener(BankAdapter bankAdapter, int i) {
      this.owner = bankAdapter;
      this.position = i;
    }

    @Override
    public final void onClick(View view) {
      ArrayList<BankInfo> banks = owner.banks;
      BankSelectDialog listener = owner.listener;
      if (listener != null) {
        ArrayList<BankInfo> allBanks = owner.allBanks;
        int i = this.position;
        if (allBanks != null) {
          // 找出該銀行在完整清單中的位置
          int size = allBanks.size();
          int no = 0;
          // This is a linear search by name. With allBanks A, B, C and a tapped bank named C, no
          // ends at 2. A name with no match leaves no equal to allBanks.size().
          for (int index = 0; index < size; index++) {
            BankInfo bankInfo = allBanks.get(index);
            if (banks.get(i).getName().equals(bankInfo.getName())) {
              break;
            }
            no++;
          }
          listener.onBankSelected(no, banks.get(i));
          return;
        }
        // Without a full list, the row index in banks is used as the bank's index.
        listener.onBankSelected(i, banks.get(i));
      }
    }
}
