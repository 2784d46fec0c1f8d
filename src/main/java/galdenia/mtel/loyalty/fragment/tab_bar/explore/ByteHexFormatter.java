/*
 * Formats one byte as two lowercase hex digits. For example, 10 becomes "0a" and -1 becomes "ff".
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore;

import kotlin.jvm.functions.Function1;

public final class ByteHexFormatter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Byte b = (Byte) obj;
        return String.format("%02x", new Object[]{Byte.valueOf(b.byteValue())});
    }
}
