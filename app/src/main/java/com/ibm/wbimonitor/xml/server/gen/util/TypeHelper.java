package com.ibm.wbimonitor.xml.server.gen.util;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * This class is a helper class used for looking up CBE types
 * into Java Types.
 * </p>
 *
 */
public class TypeHelper {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009.";
    
    /** Map to store all the standard CBE Types... */
    private static Map<String, String> CBETypes2JavaTypes = new HashMap<String,String>();
    static {
        	CBETypes2JavaTypes.put("Byte", "Byte");
            CBETypes2JavaTypes.put("Short", "Short");
            CBETypes2JavaTypes.put("Integer", "Integer");
            CBETypes2JavaTypes.put("Long", "Long");
            CBETypes2JavaTypes.put("Float", "Float");
            CBETypes2JavaTypes.put("Double", "Double");
            CBETypes2JavaTypes.put("String", "String");
            // Only non-identity entry: a CBE GregorianCalendar is generated as Timestamp, so any
            // type name not listed here passes through unchanged.
            CBETypes2JavaTypes.put("GregorianCalendar", "Timestamp");
            CBETypes2JavaTypes.put("Boolean", "Boolean");
    }
    
    /**
     * Method to get the Java Type for a given CBE type.
     * 
     * @param type
     *            Type to look-up
     * 
     * @return name of Java type as a String, or the given type if it is unknown.
     */
    public static String getJavaTypeFromCBEType(String type) {
       String javaTypeName = CBETypes2JavaTypes.get(type); 
       // Unknown names, and null (HashMap.get(null) finds no entry here), are returned as given
       // rather than rejected.
       return ((javaTypeName == null)? type : javaTypeName);
    }
}
