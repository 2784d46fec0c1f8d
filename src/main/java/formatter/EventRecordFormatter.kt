package formatter

import galdenia.mtel.loyalty.model.member_event.MemberEventRecord

/**
 * Writes one member event record into a failure report (joinToString's transform), with the same
 * field names the single-event report uses. The one form in use is kind 1.
 */
class EventRecordFormatter(private val kind: Int) : (MemberEventRecord) -> CharSequence {
    override fun invoke(record: MemberEventRecord): CharSequence =
        "{event: ${record.event}, eventId: ${record.eventId}, ta_channel: ${record.channel}, " +
                "ta_channel_id: ${record.channelId}, source: ${record.sourceType}/${record.sourceId}}"
}
