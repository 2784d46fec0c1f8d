/*
 * Returns a fresh member event id on each invoke by calling MemberEventIdGenerator.newEventId.
 */
package galdenia.mtel.loyalty.fragment.webview.data;

import galdenia.mtel.loyalty.model.member_event.MemberEventIdGenerator;

import kotlin.jvm.functions.Function0;

public final class EventIdSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return MemberEventIdGenerator.newEventId();
    }
}
