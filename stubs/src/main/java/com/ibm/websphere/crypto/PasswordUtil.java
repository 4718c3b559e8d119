/* Stand-in for the application server's password coder. The stand-in server keeps passwords as they are given, so there is nothing to decode. */
package com.ibm.websphere.crypto;

public class PasswordUtil {

    public static String decode(String encoded) {
        return encoded;
    }
}
