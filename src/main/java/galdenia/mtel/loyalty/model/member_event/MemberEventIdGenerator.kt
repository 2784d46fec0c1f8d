package galdenia.mtel.loyalty.model.member_event

import java.security.SecureRandom
import java.util.UUID

object MemberEventIdGenerator {
    private val random = SecureRandom()

    // Time-ordered UUID: 48-bit millisecond timestamp, version 7 nibble, 12 random bits,
    // then the IETF variant bits followed by random bits.
    @JvmStatic
    fun newEventId(): String {
        val timestampMillis = System.currentTimeMillis() and 0x0000FFFFFFFFFFFFL
        // Stays within 12 bits, below the version nibble.
        val randA = random.nextInt(0x1000)
        val mostSigBits = (timestampMillis shl 16) or 0x7000L or randA.toLong()
        // The top two bits are cleared, then the sign bit is set, so the variant bits are always
        // binary 10.
        val leastSigBits = (random.nextLong() and 0x3FFFFFFFFFFFFFFFL) or Long.MIN_VALUE
        return UUID(mostSigBits, leastSigBits).toString()
    }
}
