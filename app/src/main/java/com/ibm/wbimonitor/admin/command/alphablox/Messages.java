/*
 * Resolves message keys to text from a resource bundle that is loaded once, when the class
 * initialises. Both getString overloads fall back to returning the key itself when the bundle has
 * no entry for it, so a missing message shows up as its key instead of failing. The varargs
 * overload also fills placeholders through MessageFormat. The key constants let callers name keys
 * in code, while the step code passes the same keys as string literals.
 */
package com.ibm.wbimonitor.admin.command.alphablox;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	public static final String COPYRIGHT = 
		 "Copyright IBM Corporation 2009."; //$NON-NLS-1$

	public static final String RESOURCE_BUNDLE_NAME = "com.ibm.wbimonitor.admin.command.alphablox.nls.Messages"; //$NON-NLS-1$
	/**
	 * getBundle runs during class initialisation. If the bundle cannot be found, its
	 * MissingResourceException makes the first use of Messages fail, and the class stays unusable
	 * after that.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

    /**
     * Each constant's value equals its own name, so passing the constant or the literal string
     * gives the same lookup.
     */
    public static final String CWMTC2000I = "CWMTC2000I" ;//$NON-NLS-1$
    public static final String CWMTC2001E = "CWMTC2001E" ;//$NON-NLS-1$
    public static final String CWMTC2002E = "CWMTC2002E" ;//$NON-NLS-1$
    public static final String CWMTC2003E = "CWMTC2003E" ;//$NON-NLS-1$
    public static final String CWMTC2004E = "CWMTC2004E" ;//$NON-NLS-1$
    public static final String CWMTC2005E = "CWMTC2005E" ;//$NON-NLS-1$
    public static final String CWMTC2006E = "CWMTC2006E" ;//$NON-NLS-1$
    public static final String CWMTC2007E = "CWMTC2007E" ;//$NON-NLS-1$
    public static final String CWMTC2008E = "CWMTC2008E" ;//$NON-NLS-1$
    public static final String CWMTC2009E = "CWMTC2009E" ;//$NON-NLS-1$
    public static final String CWMTC2010E = "CWMTC2010E" ;//$NON-NLS-1$
    public static final String CWMTC2011E = "CWMTC2011E" ;//$NON-NLS-1$
    public static final String CWMTC2012E = "CWMTC2012E" ;//$NON-NLS-1$
    public static final String CWMTC2013E = "CWMTC2013E" ;//$NON-NLS-1$
    public static final String CWMTC2014E = "CWMTC2014E" ;//$NON-NLS-1$
    public static final String CWMTC2015E = "CWMTC2015E" ;//$NON-NLS-1$
    public static final String CWMTC2016E = "CWMTC2016E" ;//$NON-NLS-1$
    public static final String CWMTC2017E = "CWMTC2017E" ;//$NON-NLS-1$
    public static final String CWMTC2018E = "CWMTC2018E" ;//$NON-NLS-1$
    public static final String CWMTC2019E = "CWMTC2019E" ;//$NON-NLS-1$
    public static final String CWMTC2020I = "CWMTC2020I" ;//$NON-NLS-1$
    public static final String CWMTC2021E = "CWMTC2021E" ;//$NON-NLS-1$
    public static final String CWMTC2022E = "CWMTC2022E" ;//$NON-NLS-1$
    public static final String CWMTC2023E = "CWMTC2023E" ;//$NON-NLS-1$
    public static final String CWMTC2024E = "CWMTC2024E" ;//$NON-NLS-1$
    public static final String CWMTC2025E = "CWMTC2025E" ;//$NON-NLS-1$
    public static final String CWMTC2026E = "CWMTC2026E" ;//$NON-NLS-1$
    public static final String CWMTC2027I = "CWMTC2027I" ;//$NON-NLS-1$
    public static final String CWMTC2028E = "CWMTC2028E" ;//$NON-NLS-1$
    public static final String CWMTC2029E = "CWMTC2029E" ;//$NON-NLS-1$
    public static final String CWMTC2030E = "CWMTC2030E" ;//$NON-NLS-1$
    public static final String CWMTC2031E = "CWMTC2031E" ;//$NON-NLS-1$
    public static final String CWMTC2032E = "CWMTC2032E" ;//$NON-NLS-1$
    public static final String CWMTC2033E = "CWMTC2033E" ;//$NON-NLS-1$
    public static final String CWMTC2034I = "CWMTC2034I" ;//$NON-NLS-1$
    public static final String CWMTC2035I = "CWMTC2035I" ;//$NON-NLS-1$
    public static final String CWMTC2036I = "CWMTC2036I" ;//$NON-NLS-1$
    public static final String CWMTC2037E = "CWMTC2037E" ;//$NON-NLS-1$
    public static final String CWMTC2038E = "CWMTC2038E" ;//$NON-NLS-1$
    public static final String CWMTC2039E = "CWMTC2039E" ;//$NON-NLS-1$
    public static final String CWMTC2040E = "CWMTC2040E" ;//$NON-NLS-1$
    public static final String CWMTC2041E = "CWMTC2041E" ;//$NON-NLS-1$
    public static final String CWMTC2042E = "CWMTC2042E" ;//$NON-NLS-1$
    public static final String CWMTC2043E = "CWMTC2043E" ;//$NON-NLS-1$
    public static final String CWMTC2044E = "CWMTC2044E" ;//$NON-NLS-1$
    public static final String CWMTC2045E = "CWMTC2045E" ;//$NON-NLS-1$
    public static final String CWMTC2046E = "CWMTC2046E" ;//$NON-NLS-1$
    public static final String CWMTC2047E = "CWMTC2047E" ;//$NON-NLS-1$
    public static final String CWMTC2048E = "CWMTC2048E" ;//$NON-NLS-1$
    public static final String CWMTC2049E = "CWMTC2049E" ;//$NON-NLS-1$
    public static final String CWMTC2050E = "CWMTC2050E" ;//$NON-NLS-1$
    public static final String CWMTC2051E = "CWMTC2051E" ;//$NON-NLS-1$

	
	
	/**
	 * Private constructor, because the class holds only static members and is never instantiated.
	 */
	private Messages() {
        //do nothing
    }

    /**
     * Return a message
     * @param key
     * @return
     */
    public static String getString(String key) {
        // A call with just a key binds to this overload rather than the varargs one, so the text
        // is returned without MessageFormat processing. For example, a quote or a brace in the
        // bundle text stays exactly as written.
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
    
    /**
     * Return the message
     * @param key
     * @param args
     * @return
     */
    public static String getString(String key,Object... args) {
        try {
            // The bundle text is the pattern and args fill {0}, {1} and so on; for example,
            // getString("CWMTC2049E", t) puts t's toString() into {0}. Only a missing key is
            // caught, and in that case the bare key is returned and the args are dropped. A
            // malformed pattern throws IllegalArgumentException to the caller.
            return MessageFormat.format(RESOURCE_BUNDLE.getString(key),args);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
