/*
 * Manufacturer chain registered under company ID 410; it behaves exactly like ManufacturerChain.
 */
package ble.advertising.parser;

public final class UcodeChainTwo extends ManufacturerChain {
    public UcodeChainTwo(ManufacturerParser[] parsers) {
        super(parsers);
    }
}
