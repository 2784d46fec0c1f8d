/*
 * Function0 that returns a new member event id from MemberEventIdGenerator on every call.
 */
package galdenia.mtel.loyalty.activity;

import galdenia.mtel.loyalty.model.member_event.MemberEventIdGenerator;

import kotlin.jvm.functions.Function0;

public final class EventIdSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return MemberEventIdGenerator.newEventId();
    }
}
