/*
 * Contract for parsing one structure's payload, given its length and type.
 */
package ble.advertising.parser;

import com.neovisionaries.bluetooth.ble.advertising.ADStructure;

public interface StructureParser {
    ADStructure parse(int length, int type, byte[] bytes);
}
