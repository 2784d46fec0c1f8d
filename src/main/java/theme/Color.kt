/*
 * Top-level Compose colours, each written as ARGB with the alpha byte first.
 */
package theme

import androidx.compose.ui.graphics.Color

// The colours of the Compose badge, ranking and membership screens.

val AccentColor = Color(0xFFA84300)

val ColorBadgeDefault = Color(0xFF9E9E9E)

val ColorBadgeDescription = Color(0xFF616161)

val ColorBadgeName = Color(0xFF212121)

val ColorBadgeSelected = Color(0xFFFF6F00)

val ColorDivider = Color(0xFFE0E0E0)

/**
 * Alpha 0x66 is 102 of 255, so this black is about 40% opaque.
 */
val ColorTextShadow = Color(0x66000000)

val DescriptionTextColor = Color(0xFFEEEEEE)

val DialogTextColor = Color(0xFF212121)

val DividerColor = Color(0xFFE0E0E0)

val NameTextColor = Color(0xFFFFFFFF)

val PageIndicatorColor = Color(0xFFBDBDBD)

val PopUp_background = Color(0xFF424242)

val SeasonCellBackground = Color(0xFFFFF3E0)

val SeasonTextColor = Color(0xFFB33C00)

val TitleBackground = Color(0xFFFFE0B2)

val hintTextColor = Color(0xFF9E9E9E)

val labelTextColor = Color(0xFF424242)

val note_color = Color(0xFFFFFFFF)

val note_grey_color = Color(0xFFBDBDBD)

val recordTextColor = Color(0xFF424242)

val vlColor = Color(0xFFFF8F00)

/**
 * Alpha 0xB3 is 179 of 255, so this grey is about 70% opaque.
 */
val vlDarkGrayColor70 = Color(0xB3424242)
