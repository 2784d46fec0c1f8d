package galdenia.mtel.loyalty.widgets.dialog;

import ble.BleController;

/**
 * Byte helper of the payment device link. A device command is a packet of tag, payload length, payload; the device answers with a packet
 * under the same tag.
 */
public final class DeviceCommandPackets {

    /** Packs data as a command packet under tag: {tag, length, data...}. */
    public static byte[] pack(byte[] data, int tag) {
        int length = data == null ? 0 : data.length;
        byte[] packet = new byte[length + 2];
        packet[0] = (byte) tag;
        packet[1] = (byte) length;
        if (length > 0) {
            System.arraycopy(data, 0, packet, 2, length);
        }
        return packet;
    }

    /** Sends data to the connected device as a command under tag and returns its reply, or null. */
    public static byte[] send(byte[] data, int tag) {
        return BleController.getInstance().sendCommand(pack(data, tag));
    }
}
