/*
 * Wraps any payload as a TxPowerLevel structure; the registry uses it only for type 10.
 */
package ble.advertising.parser;

import com.neovisionaries.bluetooth.ble.advertising.ADStructure;
import com.neovisionaries.bluetooth.ble.advertising.TxPowerLevel;

public final class TxPowerParser implements StructureParser {

    @Override
    public ADStructure parse(int length, int type, byte[] bytes) {
        return new TxPowerLevel(length, type, bytes);
    }
}
