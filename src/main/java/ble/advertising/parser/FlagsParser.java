/*
 * Wraps any payload as a Flags structure without checks; registered for type 1, it never returns
 * null.
 */
package ble.advertising.parser;

import com.neovisionaries.bluetooth.ble.advertising.ADStructure;
import com.neovisionaries.bluetooth.ble.advertising.Flags;

public final class FlagsParser implements StructureParser {


    @Override
    public ADStructure parse(int length, int type, byte[] bytes) {
        return new Flags(length, type, bytes);
    }
}
