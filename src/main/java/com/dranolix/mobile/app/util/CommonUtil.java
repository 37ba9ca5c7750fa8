package com.dranolix.mobile.app.util;

import com.google.common.io.BaseEncoding;

public class CommonUtil {

    /**
     * Upper-case hex with no separators, e.g. {0x1B, 0x0A} gives "1B0A". Null gives null.
     */
    public static String byteToHex(byte[] bytes) {
        return bytes == null ? null : BaseEncoding.base16().encode(bytes);
    }
}
