/*
 * Wraps any payload as a LocalName structure; the registry shares one instance between types 8 and
 * 9.
 */
package ble.advertising.parser;

import com.neovisionaries.bluetooth.ble.advertising.ADStructure;
import com.neovisionaries.bluetooth.ble.advertising.LocalName;

public final class LocalNameParser implements StructureParser {
    @Override
    public ADStructure parse(int length, int type, byte[] bytes) {
        return new LocalName(length, type, bytes);
    }
}
