/*
 * Filters the bank picker's displayed list as the search text changes, keeping each bank whose
 * name or code contains the text; empty text restores every bank.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.SearchView;

import galdenia.mtel.loyalty.retrofit.api.gson.member.get_bank_code_list.BankInfo;

import java.util.ArrayList;

public final class BankSearchListener implements SearchView.OnQueryTextListener {
    public final BankSelectDialog fragment;

    public BankSearchListener(BankSelectDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        BankSelectDialog dialog = this.fragment;
        ArrayList<BankInfo> arrayList = dialog.allBanks;
        ArrayList<BankInfo> arrayList2 = dialog.displayedBanks;
        // showAll acts as a busy flag: it is cleared during the rebuild and set again after, so a
        // call made while the list is rebuilt returns at once without filtering.
        if (!dialog.showAll) {
            return true;
        }
        dialog.showAll = false;
        arrayList2.clear();
        if (TextUtils.isEmpty(str)) {
            arrayList2.addAll(arrayList);
        } else {
            for (BankInfo next : arrayList) {
                if (next.getName().contains(str) || next.getCode().contains(str)) {
                    arrayList2.add(next);
                }
            }
        }
        // The subtitle shows only when banks are loaded but none match: 30 banks and 0 matches
        // shows it, while 0 banks hides it.
        dialog.subtitleText.setVisibility((arrayList.size() <= 0 || arrayList2.size() != 0) ? View.GONE : View.VISIBLE);
        dialog.bankAdapter.notifyDataSetChanged();
        dialog.showAll = true;
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        return false;
    }
}
