package com.fensalio.blackbox.util;

/**
 * Writes bytes as hexadecimal text (Config.createId's device id digest).
 */
public class HexCoder {

    /** Two lower-case hex digits per byte, in order. */
    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The 0xF masks drop the sign bits of a negative byte, so the byte 0xA3 gives "a3" and
            // not a signed value.
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }
}
