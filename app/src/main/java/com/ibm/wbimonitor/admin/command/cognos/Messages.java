/*
 * Resolves message keys to localized text from one resource bundle, which is loaded on first use
 * and cached in a static field. Each public constant's value is identical to its name, so callers
 * pass a constant to either getString overload. Each overload first calls getBundle and then looks
 * up the key. Both fall back to returning the key itself when the bundle is missing, the key is
 * absent or formatting fails, so a lookup never throws and an unresolved message shows its
 * identifier.
 */
package com.ibm.wbimonitor.admin.command.cognos;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Holds the runtime strings for an IBM (which is translated at runtime).
 */
public class Messages {
    /**
     * EYEcatcher
     */
    public final static String COPYRIGHT = "Copyright IBM Corporation 2010,2011.";
    
    /**
     * Base name passed to ResourceBundle.getBundle, which picks the variant for the JVM default
     * locale from the classpath and falls back to the base bundle when no closer match exists.
     */
    public static final String RESOURCE_BUNDLE_NAME = "com.ibm.wbimonitor.admin.command.cognos.nls.Messages";

    /**
     * Stays null until the first successful load; because getBundle retries while it is null, a
     * missing bundle is searched for again on every getString call rather than remembered.
     */
    private static ResourceBundle RESOURCE_BUNDLE;

    /**
     * Private so the class is used only through its static members.
     */
    private Messages() {
    }

    /**
     * Message identifiers: each value equals the constant's name and is the bundle key, including
     * the trailing letter, so it must match the bundle entry exactly.
     */
    public static final String CWMTC2100I = "CWMTC2100I";

    public static final String CWMTC2101E = "CWMTC2101E";

    public static final String CWMTC2102E = "CWMTC2102E";

    public static final String CWMTC2103E = "CWMTC2103E";

    public static final String CWMTC2104E = "CWMTC2104E";

    public static final String CWMTC2105E = "CWMTC2105E";

    public static final String CWMTC2106E = "CWMTC2106E";

    public static final String CWMTC2109E = "CWMTC2109E";

    public static final String CWMTC2110E = "CWMTC2110E";

    public static final String CWMTC2111E = "CWMTC2111E";

    public static final String CWMTC2112E = "CWMTC2112E";

    public static final String CWMTC2113E = "CWMTC2113E";

    public static final String CWMTC2114E = "CWMTC2114E";

    public static final String CWMTC2115E = "CWMTC2115E";

    public static final String CWMTC2116E = "CWMTC2116E";

    public static final String CWMTC2117E = "CWMTC2117E";

    public static final String CWMTC2118E = "CWMTC2118E";

    public static final String CWMTC2119E = "CWMTC2119E";

    public static final String CWMTC2120I = "CWMTC2120I";

    public static final String CWMTC2121E = "CWMTC2121E";

    public static final String CWMTC2122E = "CWMTC2122E";

    public static final String CWMTC2123E = "CWMTC2123E";

    public static final String CWMTC2124E = "CWMTC2124E";

    public static final String CWMTC2126E = "CWMTC2126E";

    public static final String CWMTC2127I = "CWMTC2127I";

    public static final String CWMTC2128E = "CWMTC2128E";

    public static final String CWMTC2129E = "CWMTC2129E";

    public static final String CWMTC2130E = "CWMTC2130E";

    public static final String CWMTC2131E = "CWMTC2131E";

    public static final String CWMTC2133E = "CWMTC2133E";

    public static final String CWMTC2134I = "CWMTC2134I";

    public static final String CWMTC2135I = "CWMTC2135I";

    public static final String CWMTC2136I = "CWMTC2136I";

    public static final String CWMTC2137E = "CWMTC2137E";

    public static final String CWMTC2138E = "CWMTC2138E";

    public static final String CWMTC2139E = "CWMTC2139E";

    public static final String CWMTC2140E = "CWMTC2140E";

    public static final String CWMTC2141E = "CWMTC2141E";

    public static final String CWMTC2142E = "CWMTC2142E";

    public static final String CWMTC2143E = "CWMTC2143E";

    public static final String CWMTC2144E = "CWMTC2144E";

    public static final String CWMTC2148E = "CWMTC2148E";

    public static final String CWMTC2149E = "CWMTC2149E";

    public static final String CWMTC2150I = "CWMTC2150I";

    public static final String CWMTC2151I = "CWMTC2151I";

    public static final String CWMTC2152E = "CWMTC2152E";

    public static final String CWMTC2153E = "CWMTC2153E";

    public static final String CWMTC2154E = "CWMTC2154E";

    public static final String CWMTC2155E = "CWMTC2155E";

    public static final String CWMTC2156E = "CWMTC2156E";

    public static final String CWMTC2157E = "CWMTC2157E";

    public static final String CWMTC2158E = "CWMTC2158E";

    public static final String CWMTC2159I = "CWMTC2159I";

    public static final String CWMTC2160E = "CWMTC2160E";

    public static final String CWMTC2161E = "CWMTC2161E";

    public static final String CWMTC2162E = "CWMTC2162E";

    public static final String CWMTC2200I = "CWMTC2200I";

    public static final String CWMTC2201I = "CWMTC2201I";

    public static final String CWMTC2202E = "CWMTC2202E";

    public static final String CWMTC2203E = "CWMTC2203E";

    public static final String CWMTC2204E = "CWMTC2204E";

    public static final String CWMTC2205E = "CWMTC2205E";

    public static final String CWMTC2206E = "CWMTC2206E";

    public static final String CWMTC2207E = "CWMTC2207E";

    public static final String CWMTC2208E = "CWMTC2208E";

    public static final String CWMTC2209E = "CWMTC2209E";

    public static final String CWMTC2210E = "CWMTC2210E";

    public static final String CWMTC2211E = "CWMTC2211E";

    public static final String CWMTC2212E = "CWMTC2212E";

    public static final String CWMTC2213E = "CWMTC2213E";

    public static final String CWMTC2214I = "CWMTC2214I";

    public static final String CWMTC2215E = "CWMTC2215E";

    public static final String CWMTC2216E = "CWMTC2216E";

    public static final String CWMTC2217E = "CWMTC2217E";

    public static final String CWMTC2218W = "CWMTC2218W";

    public static final String CWMTC2219I = "CWMTC2219I";

    public static final String CWMTC2220I = "CWMTC2220I";

    public static final String CWMTC2221I = "CWMTC2221I";

    public static final String CWMTC2222I = "CWMTC2222I";

    public static final String CWMTC2223I = "CWMTC2223I";

    public static final String CWMTC2224I = "CWMTC2224I";

    public static final String CWMTC2225I = "CWMTC2225I";

    public static final String CWMTC2226I = "CWMTC2226I";

    public static final String CWMTC2227E = "CWMTC2227E";

    public static final String CWMTC2228I = "CWMTC2228I";

    public static final String CWMTC2229E = "CWMTC2229E";

    public static final String CWMTC2230E = "CWMTC2230E";

    public static final String CWMTC2231I = "CWMTC2231I";

    public static final String CWMTC2232E = "CWMTC2232E";

    public static final String CWMTC2233E = "CWMTC2233E";

    public static final String CWMTC2234E = "CWMTC2234E";

    public static final String CWMTC2235E = "CWMTC2235E";

    public static final String CWMTC2236E = "CWMTC2236E";

    public static final String CWMTC2237E = "CWMTC2237E";

    public static final String CWMTC2238I = "CWMTC2238I";

    public static final String CWMTC2239I = "CWMTC2239I";

    public static final String CWMTC2240I = "CWMTC2240I";

    public static final String CWMTC2241I = "CWMTC2241I";

    public static final String CWMTC2242I = "CWMTC2242I";

    public static final String CWMTC2243E = "CWMTC2243E";

    public static final String CWMTC2244E = "CWMTC2244E";

    public static final String CWMTC2245E = "CWMTC2245E";

    public static final String CWMTC2246I = "CWMTC2246I";

    public static final String CWMTC2247E = "CWMTC2247E";

    public static final String CWMTC2248E = "CWMTC2248E";

    public static final String CWMTC2249E = "CWMTC2249E";

    public static final String CWMTC2250I = "CWMTC2250I";

    public static final String CWMTC2251E = "CWMTC2251E";

    public static final String CWMTC2252I = "CWMTC2252I";

    public static final String CWMTC2253I = "CWMTC2253I";

    public static final String CWMTC2254E = "CWMTC2254E";

    public static final String CWMTC2260E = "CWMTC2260E";

    public static final String CWMTC2261E = "CWMTC2261E";

    public static final String CWMTC2262E = "CWMTC2262E";

    public static final String CWMTC2264E = "CWMTC2264E";
    
    public static final String CWMTC2263E = "CWMTC2263E";
    

    /**
     * Get a localized (translated) version of the provided key.
     * 
     * @param key
     * @return
     */
    public static String getString(String key) {
        // Must run before the lookup below; if loading failed, RESOURCE_BUNDLE is still null, so
        // the lookup throws NullPointerException and the catch turns that into the key fallback.
        getBundle();

        try {
            // Text is returned as stored, without MessageFormat processing, so braces and single
            // quotes appear literally; a call with only a key binds to this overload rather than
            // the varargs one because Java prefers the fixed-arity match.
            return RESOURCE_BUNDLE.getString(key);
        }
        catch (Exception e) {
            // Covers a missing bundle and MissingResourceException for an absent key; for example
            // getString(CWMTC2100I) with no bundle loaded returns "CWMTC2100I".
            return key;
        }
    }

    /**
     * Get a localized (translated) version of the provided key, substituting in
     * the provided values where the positional substitution strings are found
     * (i.e. {0}, {1}, etc.)
     * 
     * @param key
     * @param values
     * @return
     */
    public static String getString(String key, Object... values) {
        // Same ordering as the single-argument overload: the bundle is loaded first, and a null
        // bundle makes the lookup throw into the fallback.
        getBundle();

        try {
            // MessageFormat replaces {n} with values[n], so the pattern "Copied {0} of {1}" with
            // values 3 and 5 yields "Copied 3 of 5"; single quotes start quoted text, so a literal
            // apostrophe must be doubled, and a placeholder with no matching value is left as
            // written.
            return MessageFormat.format(RESOURCE_BUNDLE.getString(key), values);
        }
        catch (Exception e) {
            // Also reached when the pattern is malformed, since MessageFormat then throws
            // IllegalArgumentException; the caller gets the bare key without the values.
            return key;
        }
    }

    /**
     * Lazily loads the resource bundle; failures leave it unset.
     */
    private static void getBundle() {
        // Any loading error, including MissingResourceException when no bundle has that base name,
        // is swallowed here; callers detect the failure only through the still-null field.
        try {
            if (RESOURCE_BUNDLE == null) {
                RESOURCE_BUNDLE = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
            }
        }
        catch (Exception ex) {
            
        }
    }

}
