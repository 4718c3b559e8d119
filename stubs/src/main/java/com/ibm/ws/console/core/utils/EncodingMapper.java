/* Stand-in for the admin console's locale to character set mapping; the stand-in console writes every page in UTF-8. */
package com.ibm.ws.console.core.utils;

import java.util.Locale;

public class EncodingMapper {

    public static String getEncodingFromLocale(Locale locale) {
        return "UTF-8";
    }
}
