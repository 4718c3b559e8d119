/* Stand-in for the application server's Base64 coder (java.util.Base64 over the UTF-8 bytes). */
package com.ibm.ws.security.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class Base64Coder {

    private Base64Coder() {
    }

    public static String base64Encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
