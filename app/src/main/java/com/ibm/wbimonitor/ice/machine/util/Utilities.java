package com.ibm.wbimonitor.ice.machine.util;

import com.ibm.wbimonitor.ice.Constants;

import java.util.regex.Pattern;

public class Utilities {
    
    /** Copyright string */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";

    /**
     * Compiled once when the class loads and shared by every call.
     */
    private static Pattern ncNamePattern =
        Pattern.compile(Constants.getNCNameRegex());

    //no constructor for utility class
    private Utilities() {
    }

    /**
     * Get the prefix and local part of a prefixed name.
     * 
     * If the prefixed name represents a default namespace mapping
     * (i.e. "someLocalPart", not "ns1:someLocalPart") then the
     * prefix returned is a zero-length string.
     * 
     * @param prefixedName A prefixed name of the form "prefix:localPart" or
     *     just "localPart" (latter indicates the default namespace mapping).
     * @return An array holding the prefix at position zero, and the local
     *     part at position one.
     * @exception IllegalArgumentException When the supplied prefixed name is
     *     not valid.
     */ 
    public static String[] getPrefixAndLocalPart(String prefixedName)
        throws IllegalArgumentException  {
        if (prefixedName == null) {
            throw new IllegalArgumentException(
                "Argument 'null' passed to getPrefixAndLocalPart(String"
                + " prefixedName)");
        }
        final int colonIx = prefixedName.indexOf(':');
        final String prefix = (colonIx > -1) ?
                prefixedName.substring(0, colonIx) : "";
        // With no colon, colonIx is -1, so substring(0) keeps the whole name as the local part.
        // For example, "ns1:foo" splits into "ns1" and "foo", and "foo" into "" and "foo".
        final String localPart = prefixedName.substring(colonIx + 1); 
        // Only the first colon is split off, so any further colon ends up in the local part;
        // "a:b:c" is rejected here.
        if (localPart.indexOf(':') != -1) {
            throw new IllegalArgumentException(
                "More than one ':' detected in prefixed name '"
                + prefixedName
                + "'.");
        }
        String[] parts = { prefix, localPart };
        // A zero-length prefix stands for the default namespace mapping and is not checked against
        // the NCName pattern.
        if (parts[0].length() > 0 && !isNCName(parts[0])) {
            throw new IllegalArgumentException("The prefix '"
                    + parts[0]
                   + "' of prefixed name '"
                   + prefixedName
                   + "' is not a valid NCName.");
        }
        if (parts[1].length() == 0 || !isNCName(parts[1])) {
            throw new IllegalArgumentException("The local part '"
                   + parts[1]
                   + "' of prefixed name '"
                   + prefixedName
                   + "' is not a valid NCName.");
        }
        return parts;
    }

    public static boolean isNCName(String s) {
        // matches() requires the whole string to fit the pattern, not just part of it.
        return ncNamePattern.matcher(s).matches();
    }
}
