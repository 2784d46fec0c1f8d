/*
 * Manufacturer chain registered under company ID 76; it adds nothing to ManufacturerChain.
 */
package ble.advertising.parser;

public final class IBeaconChain extends ManufacturerChain {
    public IBeaconChain(ManufacturerParser[] parsers) {
        super(parsers);
    }
}
