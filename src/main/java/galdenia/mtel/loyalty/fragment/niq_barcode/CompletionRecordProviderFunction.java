/*
 * Builds a new UploadRecordAdapter on each call, wired to an UploadRecordHandler for the given
 * completion-record fragment with the argument 0.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import adapters.UploadRecordAdapter;

import kotlin.jvm.functions.Function0;

public final class CompletionRecordProviderFunction implements Function0 {
    public final NIQCompletionRecordFragment fragment;

    public CompletionRecordProviderFunction(NIQCompletionRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return new UploadRecordAdapter(new UploadRecordHandler(this.fragment, 0));
    }
}
