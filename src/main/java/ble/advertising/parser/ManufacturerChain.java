/*
 * Groups manufacturer parsers into one parser that tries them in constructor order and returns the
 * first non-null result.
 */
package ble.advertising.parser;

import com.neovisionaries.bluetooth.ble.advertising.ADManufacturerSpecific;

import java.util.ArrayList;
import java.util.Iterator;

public class ManufacturerChain implements ManufacturerParser {
    public final ArrayList parsers;

    /**
     * Copies the given parsers into its own list, so later changes to the array do not affect the
     * chain.
     */
    public ManufacturerChain(ManufacturerParser... parsers) {
        this.parsers = new ArrayList();
        ManufacturerParser[] source = parsers;
        int count = parsers.length;

        for(int index = 0; index < count; ++index) {
            ManufacturerParser mp = source[index];
            this.parsers.add(mp);
        }

    }

    @Override
    public final ADManufacturerSpecific parse(int length, int type, int companyId, byte[] value) {
        Iterator iterator = this.parsers.iterator();

        ADManufacturerSpecific result;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            ManufacturerParser parser = (ManufacturerParser)iterator.next();
            result = parser.parse(length, type, companyId, value);
        } while(result == null);

        return result;
    }
}
