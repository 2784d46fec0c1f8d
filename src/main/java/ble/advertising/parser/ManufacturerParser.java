/*
 * Contract for manufacturer payload parsers; the chain and the registry treat null as no match and
 * try the next parser.
 */
package ble.advertising.parser;

import com.neovisionaries.bluetooth.ble.advertising.ADManufacturerSpecific;

public interface ManufacturerParser {
    ADManufacturerSpecific parse(int length, int type, int companyId, byte[] bytes);
}
