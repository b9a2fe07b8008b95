/*
 * Wraps a string's UTF-8 bytes in an in-memory InputStream.
 */
package com.quatero.bookaflat.utils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class StringUtils {

    public static InputStream stringToInputStream(String string) {
        return new ByteArrayInputStream(string.getBytes(StandardCharsets.UTF_8));
    }
}
