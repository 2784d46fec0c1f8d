/*
 * Shows an error dialog for an exception published by a view model, for one of two screens chosen
 * by switching_field. A value of 0 means AddNewCardFragment with PhoneBarcodeViewModel, and any
 * other value means AnimationEggsDialog2 with AnimationEggsViewModel. For a non-null exception it
 * shows the dialog and clears the view model's error. In the AnimationEggsDialog2 case it also
 * dismisses the dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.widgets.dialog.viewModel.AnimationEggsViewModel;
import galdenia.mtel.loyalty.widgets.dialog.views.AnimationEggsDialog2;

import kotlin.Unit;

public final class ErrorResultHandler implements kotlin.jvm.functions.Function1<Exception, Unit> {
    /**
     * Decides how fragment and viewModel are cast in invoke. The pair passed to the constructor
     * must match it, or the casts throw ClassCastException.
     */
    public final int switching_field;
    public final Fragment fragment;
    public final androidx.lifecycle.AndroidViewModel viewModel;

    public ErrorResultHandler(Fragment fragment, androidx.lifecycle.AndroidViewModel viewModel, int i) {
        this.switching_field = i;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Exception obj) {
        int i = this.switching_field;
        if (i == 0) {
            AddNewCardFragment addNewCardFragment = (AddNewCardFragment) this.fragment;
            PhoneBarcodeViewModel phoneBarcodeViewModel = (PhoneBarcodeViewModel) this.viewModel;
            Exception exc = obj;
            // A null value does nothing, and that is also the value the reset below stores, so a
            // later delivery of it shows no second dialog.
            if (exc != null) {
                ExtensionKt.handleErrorDialog(exc, addNewCardFragment.context, new DismissDialogAction());
                ((MutableLiveData<Exception>) phoneBarcodeViewModel.getError()).setValue(null);
            }
            return Unit.INSTANCE;
        }
        AnimationEggsDialog2 animationEggsDialog2 = (AnimationEggsDialog2) this.fragment;
        AnimationEggsViewModel animationEggsViewModel = (AnimationEggsViewModel) this.viewModel;
        Exception exc2 = obj;
        if (exc2 != null) {
            ExtensionKt.handleErrorDialog(exc2, animationEggsDialog2.getContext(), new DismissDialogAction());
            ((MutableLiveData<Exception>) animationEggsViewModel.getError()).setValue(null);
            // Only this branch closes its host after showing the error dialog.
            animationEggsDialog2.dismissWithEvents();
        }
        return Unit.INSTANCE;
    }
}
