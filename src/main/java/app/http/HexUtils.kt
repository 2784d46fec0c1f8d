package app.http

object HexUtils {
    /** The value of a hex digit (0-9, a-f, A-F), or -1 for any other character. */
    fun hexValue(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> -1
    }
}
