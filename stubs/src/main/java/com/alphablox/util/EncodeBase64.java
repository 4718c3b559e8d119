/* Stand-in for the OLAP engine's BASE64 encoder (java.util.Base64). */
package com.alphablox.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class EncodeBase64 {

    public String encode(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }
}
