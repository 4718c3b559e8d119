/* Stand-in for the OLAP engine's resource strings: the stand-in engine's texts, keyed as its callers ask, with MessageFormat arguments. */
package com.alphablox.resource;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class AlphaBlox {

    private static final Map<String, String> STRINGS = new HashMap<String, String>();
    static {
        STRINGS.put("SERVERID", "OLAP service stand-in {0}{1}");
        STRINGS.put("DWERESTRICTEDLICENSE", " (restricted)");
    }

    public static String getDefaultString(String key) {
        return getDefaultString(key, new Object[0]);
    }

    /** The text of the key with the arguments filled in; an unknown key is returned as it is. */
    public static String getDefaultString(String key, Object[] args) {
        String text = STRINGS.get(key);
        return text == null ? key : MessageFormat.format(text, args);
    }
}
