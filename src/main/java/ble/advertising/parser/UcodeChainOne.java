/*
 * Manufacturer chain registered under company ID 261; it behaves exactly like ManufacturerChain.
 */
package ble.advertising.parser;

public final class UcodeChainOne extends ManufacturerChain {
    public UcodeChainOne(ManufacturerParser[] parsers) {
        super(parsers);
    }
}
