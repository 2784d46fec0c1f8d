/*
 * Maps structure types and manufacturer company IDs to lists of parsers, building one shared
 * instance when the class loads. Registration inserts at index 0, so each list is ordered newest
 * first. Type 255 structures go to the inner ManufacturerStructureParser. It reads the company ID
 * from the payload, tries that company's manufacturer parsers, and falls back to a generic
 * manufacturer-specific structure.
 */
package ble.advertising.parser;

import com.neovisionaries.bluetooth.ble.advertising.ADManufacturerSpecific;
import com.neovisionaries.bluetooth.ble.advertising.ADStructure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class AdStructureRegistry {


    /**
     * Built eagerly; the constructor fills both maps with the default parsers.
     */
    public static final AdStructureRegistry instance = new AdStructureRegistry();
    /**
     * Assigned inside the constructor after the company parsers are registered. registerTypeParser
     * would throw on a null map if it were called before that assignment.
     */
    public final HashMap<Integer, List<StructureParser>> typeParsers;
    public final HashMap<Integer, List<ManufacturerParser>> manufacturerParsers = new HashMap();

    /**
     * Accepts types 0 through 255 and throws IllegalArgumentException otherwise. A new parser goes
     * first in that type's list, ahead of earlier ones.
     */
    public final void registerTypeParser(int type, StructureParser parser) {
        if (type >= 0 && 255 >= type) {
            List parsers = (List)this.typeParsers.get(type);
            if (parsers == null) {
                parsers = new ArrayList();
                this.typeParsers.put(type, parsers);
            }

            parsers.add(0, parser);
        } else {
            String message = String.format("'type' is out of the valid range: %d", type);
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Same scheme for company IDs 0 through 65535, the largest char value. Registering another
     * parser for an existing ID makes it the first one tried.
     */
    public final void registerCompanyParser(int companyId, ManufacturerParser parser) {
        if (companyId >= 0 && '\uffff' >= companyId) {
            List parsers = (List)this.manufacturerParsers.get(companyId);
            if (parsers == null) {
                parsers = new ArrayList();
                this.manufacturerParsers.put(companyId, parsers);
            }

            parsers.add(0, parser);
        } else {
            String message = String.format("'companyId' is out of the valid range: %d", companyId);
            throw new IllegalArgumentException(message);
        }
    }



    public AdStructureRegistry() {

        // Company ID 76 gets an iBeacon chain, and 261 and 410 each get a chain holding a
        // UcodeParser. These calls run before typeParsers is assigned; that works because they
        // touch only manufacturerParsers, which is set at its declaration.
        registerCompanyParser(76, new IBeaconChain(new ManufacturerParser[]{new IBeaconParser()}));
        registerCompanyParser(261, new UcodeChainOne(new ManufacturerParser[]{new UcodeParser()}));
        registerCompanyParser(410, new UcodeChainTwo(new ManufacturerParser[]{new UcodeParser()}));
        // One instance of each of these parsers is shared across several types.
        UuidParser uuidParser = new UuidParser();
        LocalNameParser localNameParer = new LocalNameParser();
        ServiceDataParser serviceDataParser = new ServiceDataParser();
        this.typeParsers = new HashMap();
        int type = 1;
        this.registerTypeParser(type, new FlagsParser());
        type = 2;
        this.registerTypeParser(type, uuidParser);
        type = 3;
        this.registerTypeParser(type, uuidParser);
        type = 4;
        this.registerTypeParser(type, uuidParser);
        type = 5;
        this.registerTypeParser(type, uuidParser);
        type = 6;
        this.registerTypeParser(type, uuidParser);
        type = 7;
        this.registerTypeParser(type, uuidParser);
        type = 8;
        this.registerTypeParser(type, localNameParer);
        type = 9;
        this.registerTypeParser(type, localNameParer);
        type = 10;
        this.registerTypeParser(type, new TxPowerParser());
        type = 20;
        this.registerTypeParser(type, uuidParser);
        type = 21;
        this.registerTypeParser(type, uuidParser);
        type = 22;
        // Type 22 gets two parsers. EddystoneParser is registered second, so it sits at index 0,
        // ahead of ServiceDataParser.
        this.registerTypeParser(type, serviceDataParser);
        this.registerTypeParser(type, new EddystoneParser());
        type = 31;
        this.registerTypeParser(type, uuidParser);
        type = 32;
        this.registerTypeParser(type, serviceDataParser);
        type = 33;
        this.registerTypeParser(type, serviceDataParser);
        type = 255;
        // Created as an inner instance of this registry so it can read manufacturerParsers.
        this.registerTypeParser(type, new ManufacturerStructureParser());
    }





    /**
     * Resolves type 255 payloads by the company ID they carry.
     */
    public final class ManufacturerStructureParser implements StructureParser {
        @Override
        public ADStructure parse(int length, int type, byte[] bytes) {
            // Fewer than two bytes cannot hold a company ID, so null is returned; bytes must not
            // be null.
            if (bytes.length < 2) {
                return null;
            } else {
                // The company ID is stored little-endian in the first two bytes.
                int companyId = bytes[0] & 255 | (bytes[1] & 255) << 8;
                // For example, bytes 154 and 1 give 154 | 1<<8 = 410, which selects the second
                // ucode chain.
                List parsers = (List)manufacturerParsers.get(companyId);
                if (parsers == null) {
                    return new ADManufacturerSpecific(length, type, bytes, companyId);
                } else {
                    // Parsers run in list order and the first non-null result wins. If every
                    // parser returns null, or no list exists, a plain ADManufacturerSpecific with
                    // the same company ID is returned, so a payload of two or more bytes never
                    // yields null here.
                    Iterator iterator = parsers.iterator();

                    ADManufacturerSpecific ms;
                    do {
                        if (!iterator.hasNext()) {
                            return new ADManufacturerSpecific(length, type, bytes, companyId);
                        }

                        ManufacturerParser parser = (ManufacturerParser)iterator.next();
                        ms = parser.parse(length, type, companyId, bytes);
                    } while(ms == null);

                    return ms;
                }
            }
        }




    }
}
