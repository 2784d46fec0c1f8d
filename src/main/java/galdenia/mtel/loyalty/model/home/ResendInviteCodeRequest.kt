package galdenia.mtel.loyalty.model.home

import galdenia.mtel.loyalty.widgets.PickTime.bean.DateType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Resend invite code request
 * @property inviteCode The invite code that shared by others.
 * @property fillUpTime Enter code time.
 *
 * **/
data class ResendInviteCodeRequest(
    val inviteCode: String,
    val fillUpTime: String = SimpleDateFormat(
        DateType.TYPE_YMDHMS.format,
        Locale.getDefault()
    ).format(Date()),
)
