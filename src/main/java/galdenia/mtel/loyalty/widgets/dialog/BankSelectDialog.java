/*
 * Full-screen list for choosing a bank. The main constructor inflates and sizes the layout, binds
 * the views, attaches a search listener and asks the server for the bank code list, whose reply
 * goes to BankListCallback. The adapter holds the same list object as displayedBanks, so changing
 * that list and notifying the adapter changes the rows. Picking a row forwards the bank to the
 * listener and dismisses; show() clears the search and scrolls back to scrollPosition.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BankAdapter;
import base.BaseFragment;
import listener.BankPickListener;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_bank_code_list.BankInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

import java.util.Objects;

import java.util.ArrayList;

public final class BankSelectDialog extends BaseDialog implements View.OnClickListener, BankPickListener {
    public Context context;
    public SearchView searchView;
    public BaseFragment listener;
    public View searchButton;
    public RecyclerView bankList;
    public BankAdapter bankAdapter;
    public ArrayList<BankInfo> allBanks;
    /**
     * Shared by reference with bankAdapter.banks in bindViews, so it must be edited in place, not
     * replaced, for the rows to follow it.
     */
    public ArrayList<BankInfo> displayedBanks;
    public TextView titleText;
    public TextView subtitleText;
    public boolean showAll;
    /**
     * Row index that show() scrolls to, placed at the top with zero offset; it starts at 0.
     */
    public int scrollPosition;

    public BankSelectDialog(androidx.fragment.app.FragmentActivity activity, BankPickListener listener) {
        super(activity, false);
        this.allBanks = new ArrayList<>();
        this.displayedBanks = new ArrayList<>();
        this.showAll = true;
        this.scrollPosition = 0;
        this.inflateLayout(R.layout.dialog_bank_select);
        this.context = activity;
        // The listener must also be a BaseFragment, or this cast throws ClassCastException.
        this.listener = (BaseFragment) listener;
        this.setDialogSize(CommonUtils.getScreenWidth(activity), CommonUtils.getScreenHeight(activity));
        // bindViews needs layoutView from inflateLayout and the context set above, which it uses
        // for the layout manager and divider.
        this.bindViews();

        searchView.setOnQueryTextListener(new BankSearchListener(BankSelectDialog.this));

        this.searchButton.setOnClickListener(this);
        // The request body is an empty JSON object run through AesCbcUtils; the reply passes
        // through AuthRetryCallback and LoadingCallback before reaching BankListCallback.
        ExtensionKt.buildApiService(activity).getBankCodeList(AesCbcUtils.encryptObject(new com.google.gson.JsonObject()))
                .enqueue(new AuthRetryCallback<>(activity, true,
                        new LoadingCallback<>(activity, new BankListCallback(BankSelectDialog.this))));
    }

    /**
     * Only passes through to BaseDialog: no layout, views, listener or bank request, so titleText
     * stays null.
     */
    public BankSelectDialog(Context context, boolean z) {
        super(context, z);
    }

    public final void bindViews() {
        searchView = (SearchView) layoutView.findViewById(R.id.searchView);
        searchButton = layoutView.findViewById(R.id.searchSubmitButton);
        titleText = (TextView) layoutView.findViewById(R.id.titleText);
        subtitleText = (TextView) layoutView.findViewById(R.id.subtitleText);
        bankList = (RecyclerView) layoutView.findViewById(R.id.bankList);
        bankList.setHasFixedSize(true);
        Context context = this.context;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        androidx.recyclerview.widget.DividerItemDecoration divider = new androidx.recyclerview.widget.DividerItemDecoration(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        divider.setDrawable(getContext().getDrawable(R.drawable.divider));
        bankList.addItemDecoration(divider);
        bankList.setLayoutManager(linearLayoutManager);
        ArrayList<BankInfo> banks = this.displayedBanks;
        BankAdapter adapter = new BankAdapter();
        adapter.selectedName = "";
        adapter.banks = banks;
        adapter.listener = this;
        bankAdapter = adapter;
        // After the adapter is attached, the next statement sets the list's bottom margin to the
        // navigation bar height plus 10dp, keeping the last rows above that bar.
        bankList.setAdapter(adapter);
        ((ConstraintLayout.LayoutParams) bankList.getLayoutParams())
                .setMargins(0, 0, 0, CommonUtils.getNavigationBarHeight(context) + (int) CommonUtils.dpToPx(10f));
    }

    public final void resetTitle() {
        TextView titleTextView = titleText;

        // Guards the case where bindViews never ran, as with the two-argument constructor.
        if (titleTextView != null) {
            titleTextView.setText("選擇銀行別");
        }
    }

    @Override
    public final void onClick(View v) {
        // The search button closes the dialog without reporting any bank.
        super.dismiss();
    }

    @Override
    public final void show() {
        super.show();
        // Empties the search text and, with submit true, also submits that empty query to the
        // listener set in the constructor.
        searchView.setQuery("", true);
        LinearLayoutManager layoutManager = (LinearLayoutManager) bankList.getLayoutManager();
        Objects.requireNonNull(layoutManager);
        layoutManager.scrollToPositionWithOffset(this.scrollPosition, 0);
        bankAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onBankSelected(int position, BankInfo bankInfo) {
        BaseFragment listener = this.listener;
        if (listener != null) {
            ((BankPickListener) listener).onBankSelected(position, bankInfo);
        }
        // Dismisses whether or not a listener was set.
        super.dismiss();
    }
}
