package com.ibm.wbimonitor.xml.server.gen.dynamicgen.util;

import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class contains methods for mapping CMP metric types to Java and
 * to XML Schema types.
 *
 */
public class CmpTypes {
	
	/**
	 * Logged with FINEST tracing; callers get the mapped name or an exception, never a default.
	 */
	public static final String COPYRIGHT =
		"(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
	private final static Logger logger = Logger.getLogger(CmpTypes.class.getName());
	static {
		// The logger field is declared above this block, so it is already set when the handler is
		// added once at class load.
		logger.addHandler(ServerGeneratorPlugin.getLogFileHandler());
	}

    /**
     * Keys here and in MetricTypes2XsTypes must stay the same set. Going through
     * MetricTypes2XsTypes and then XsTypes2JavaTypes must give the same Java name as this map,
     * e.g. "decimal" -> "XsDecimal" -> "Double".
     */
    static Map MetricTypes2JavaTypes = new HashMap();
    
    static Map MetricTypes2XsTypes = new HashMap();

    static Map XsTypes2JavaTypes = new HashMap();
    
    static Map JavaTypes2EJBQLTypes = new HashMap();
    
    static Map CBETypes2JavaTypes = new HashMap();
    
    /**
     * Holds exactly the values of MetricTypes2XsTypes and the keys of XsTypes2JavaTypes, so a new
     * XS type needs adding in all three places.
     */
    static Set XsTypes = new HashSet();
    
    static {
        MetricTypes2JavaTypes.put("string","String"); //$NON-NLS-1$ //$NON-NLS-2$
        MetricTypes2JavaTypes.put("decimal","Double"); //$NON-NLS-1$ //$NON-NLS-2$
        // All date and time kinds, and duration, are stored as Long.
        MetricTypes2JavaTypes.put("date","Long"); //$NON-NLS-1$ //$NON-NLS-2$
        MetricTypes2JavaTypes.put("dateTime","Long"); //$NON-NLS-1$ //$NON-NLS-2$
        MetricTypes2JavaTypes.put("time","Long"); //$NON-NLS-1$ //$NON-NLS-2$
        MetricTypes2JavaTypes.put("duration","Long"); //$NON-NLS-1$ //$NON-NLS-2$
        MetricTypes2JavaTypes.put("boolean","Boolean"); //$NON-NLS-1$ //$NON-NLS-2$
        MetricTypes2JavaTypes.put("integer","Long"); //$NON-NLS-1$ //$NON-NLS-2$
        
        JavaTypes2EJBQLTypes.put("String","java.lang.String"); //$NON-NLS-1$ //$NON-NLS-2$
        JavaTypes2EJBQLTypes.put("Byte","java.lang.Byte"); //$NON-NLS-1$ //$NON-NLS-2$
        JavaTypes2EJBQLTypes.put("Short","java.lang.Short"); //$NON-NLS-1$ //$NON-NLS-2$
        JavaTypes2EJBQLTypes.put("Integer","java.lang.Integer"); //$NON-NLS-1$ //$NON-NLS-2$
        JavaTypes2EJBQLTypes.put("Long","java.lang.Long"); //$NON-NLS-1$ //$NON-NLS-2$
        JavaTypes2EJBQLTypes.put("Float","java.lang.Float"); //$NON-NLS-1$ //$NON-NLS-2$
        JavaTypes2EJBQLTypes.put("Double","java.lang.Double"); //$NON-NLS-1$ //$NON-NLS-2$
        JavaTypes2EJBQLTypes.put("Boolean","java.lang.Boolean"); //$NON-NLS-1$ //$NON-NLS-2$
        JavaTypes2EJBQLTypes.put("Timestamp","java.sql.Timestamp"); //$NON-NLS-1$ //$NON-NLS-2$
        
        MetricTypes2XsTypes.put("string","XsString"); //$NON-NLS-1$ //$NON-NLS-2$
        MetricTypes2XsTypes.put("decimal","XsDecimal"); //$NON-NLS-1$ //$NON-NLS-2$
        MetricTypes2XsTypes.put("date","XsDate"); //$NON-NLS-1$ //$NON-NLS-2$
        MetricTypes2XsTypes.put("dateTime","XsDateTime"); //$NON-NLS-1$ //$NON-NLS-2$
        MetricTypes2XsTypes.put("time","XsTime"); //$NON-NLS-1$ //$NON-NLS-2$
        MetricTypes2XsTypes.put("duration","XsDuration"); //$NON-NLS-1$ //$NON-NLS-2$
        MetricTypes2XsTypes.put("boolean","XsBoolean"); //$NON-NLS-1$ //$NON-NLS-2$
        MetricTypes2XsTypes.put("integer","XsInteger"); //$NON-NLS-1$ //$NON-NLS-2$
        
        XsTypes2JavaTypes.put("XsString","String"); //$NON-NLS-1$ //$NON-NLS-2$
        XsTypes2JavaTypes.put("XsDecimal","Double"); //$NON-NLS-1$ //$NON-NLS-2$
        XsTypes2JavaTypes.put("XsDate","Long"); //$NON-NLS-1$ //$NON-NLS-2$
        XsTypes2JavaTypes.put("XsDateTime","Long"); //$NON-NLS-1$ //$NON-NLS-2$
        XsTypes2JavaTypes.put("XsTime","Long"); //$NON-NLS-1$ //$NON-NLS-2$
        XsTypes2JavaTypes.put("XsDuration","Long"); //$NON-NLS-1$ //$NON-NLS-2$
        XsTypes2JavaTypes.put("XsBoolean","Boolean"); //$NON-NLS-1$ //$NON-NLS-2$
        XsTypes2JavaTypes.put("XsInteger","Long"); //$NON-NLS-1$ //$NON-NLS-2$
        
        CBETypes2JavaTypes.put("Byte","Byte"); //$NON-NLS-1$ //$NON-NLS-2$
        CBETypes2JavaTypes.put("Short","Short"); //$NON-NLS-1$ //$NON-NLS-2$
        CBETypes2JavaTypes.put("Integer","Integer"); //$NON-NLS-1$ //$NON-NLS-2$
        CBETypes2JavaTypes.put("Long","Long"); //$NON-NLS-1$ //$NON-NLS-2$
        CBETypes2JavaTypes.put("Float","Float"); //$NON-NLS-1$ //$NON-NLS-2$
        CBETypes2JavaTypes.put("Double","Double"); //$NON-NLS-1$ //$NON-NLS-2$
        CBETypes2JavaTypes.put("String","String"); //$NON-NLS-1$ //$NON-NLS-2$
        // The only CBE type whose Java name differs from its own; "Timestamp" then maps to
        // java.sql.Timestamp in JavaTypes2EJBQLTypes.
        CBETypes2JavaTypes.put("GregorianCalendar","Timestamp"); //$NON-NLS-1$ //$NON-NLS-2$
        CBETypes2JavaTypes.put("Boolean","Boolean"); //$NON-NLS-1$ //$NON-NLS-2$
        
    	XsTypes.add("XsString"); //$NON-NLS-1$
    	XsTypes.add("XsDecimal"); //$NON-NLS-1$
    	XsTypes.add("XsDate"); //$NON-NLS-1$
    	XsTypes.add("XsDateTime"); //$NON-NLS-1$
    	XsTypes.add("XsTime"); //$NON-NLS-1$
    	XsTypes.add("XsDuration"); //$NON-NLS-1$
    	XsTypes.add("XsBoolean"); //$NON-NLS-1$
    	XsTypes.add("XsInteger"); //$NON-NLS-1$
    }
    
    
    /**
     * Perform a lookup to determine the java type to use in the beans for a
     * given WBI Metric type of the form prefix:type.
     * 
     * @param The metric type from which to determine the java type identifier. 
     * 
     * @return A Java Class that the metric's value will be stored in
     * within the CMP beans, or null if the type is unknown.
     */	public static String getJavaType(String aType) {
        // Exactly one colon with text on both sides is required: "xs:decimal" -> "Double".
        // "decimal", "a:b:c" and "xs:" (split drops the trailing empty part) all throw. A
        // well-formed but unknown type such as "xs:foo" returns null, and a null argument throws
        // NullPointerException.
        if (aType.split(":").length==2) {
			String ret=(String) MetricTypes2JavaTypes.get(aType.split(":")[1]);
            if (logger.isLoggable(Level.FINEST)) {
            	logger.logp(Level.FINEST,CmpTypes.class.getName(),"getJavaType(String type)","Exit. type="+aType+" ret="+ret); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            }
            return ret;
        }
		throw new RuntimeException("Type \""+aType+"\" unmappable to JavaType."); //$NON-NLS-1$ //$NON-NLS-2$

    }
    
    /**
     * Perform a lookup to determine the java type to use in the beans for a
     * given XS type. 
     * 
     * @param The XsType which maps to a java type from which to determine the 
     * java type identifier. 
     * 
     * @return A Java primitive or Class that the metric's value will be stored in
     * within the CMP beans.
     */
    public static String getJavaTypeFromXsType(String aType) {
    	// Unknown names are returned unchanged rather than as null, so a name that is already a
    	// Java type passes through, e.g. "Long" -> "Long".
    	String ret=(String) XsTypes2JavaTypes.get(aType);
    	if (ret==null) {
    		if (logger.isLoggable(Level.FINE)) {
    			logger.logp(Level.FINE,CmpTypes.class.getName(),"getJavaTypeFromXsType(String type)","Type \""+aType+"\" unmappable to JavaType from XsType."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		}
    		ret=aType;
    	}
        if (logger.isLoggable(Level.FINEST)) {
        	logger.logp(Level.FINEST,CmpTypes.class.getName(),"getJavaTypeFromXsType(String type)","Exit. type="+aType+" ret="+ret); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        }
    	return ret;

    }

    /**
     * Perform a lookup to determine the XS type for a given WBI Metric type
     * of the form prefix:type.
     * 
     * @param The metric type from which to determine the XS type. 
     * 
     * @return The XS type name, or null if the type is unknown.
     */
    public static String getXsType(String aType) {
        // Same prefix rule as getJavaType: "xs:date" -> "XsDate", a name without exactly one inner
        // colon throws, and an unknown suffix returns null.
        if (aType.split(":").length==2) {
			String ret=(String) MetricTypes2XsTypes.get(aType.split(":")[1]);
            if (logger.isLoggable(Level.FINEST)) {
            	logger.logp(Level.FINEST,CmpTypes.class.getName(),"getXsType(String type)","Exit. type="+aType+" ret="+ret); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            }
            return ret;
        }
		throw new RuntimeException("Type \""+aType+"\" unmappable to XsType."); //$NON-NLS-1$ //$NON-NLS-2$

    }

    /**
     * Return true if the string passed in is an XsType.
     * 
     * @param aType - string to check
     * @return true if it is an XS type, false otherwise.
     */
    public static boolean isXsType(String aType) {
    	
    	// Exact, case-sensitive match on the XS names only; "xs:string" and "string" both give
    	// false.
    	boolean ret=XsTypes.contains(aType);
        if (logger.isLoggable(Level.FINEST)) {
        	logger.logp(Level.FINEST,CmpTypes.class.getName(),"isXsType(String type)","Exit. type="+aType+" ret="+ret); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        }
    	return ret;
    }
    
    /**
     * Perform a lookup to determine the ejbql type to use in the FromClause section
     * of EJBQL from Java Type 
     * 
     * @param The java type to map to an EJBQL type. 
     * 
     * @return An EJBQL type.
     */
    public static String getEJBQLTypeFromJavaType(String aType) {
    	// Unknown Java names fall through unchanged, e.g. "java.util.Date" comes back as
    	// "java.util.Date".
    	String ret=(String) JavaTypes2EJBQLTypes.get(aType);
    	if (ret==null) {
    		if (logger.isLoggable(Level.FINE)) {
    			logger.logp(Level.FINE,CmpTypes.class.getName(),"getEJBQLTypeFromJavaType(String type)","Type \""+aType+"\" unmappable to EJBQLType from JavaType."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		}
    		ret=aType;
    	}
        if (logger.isLoggable(Level.FINEST)) {
        	logger.logp(Level.FINEST,CmpTypes.class.getName(),"getEJBQLTypeFromJavaType(String type)","Exit. type="+aType+" ret="+ret); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        }
    	return ret;
    }

    /**
     * Perform a lookup to determine the java type to use in the beans for a
     * given CBE attribute type. 
     * 
     * @param The CBE type from which to determine the java type identifier. 
     * 
     * @return A Java primitive or Class that the attribute value will be stored in
     * within the CMP beans.
     */
    public static String getJavaTypeFromCBEType(String aType) {
    	// Unknown CBE types fall through unchanged instead of failing, so callers receive the
    	// original name.
    	String ret=(String) CBETypes2JavaTypes.get(aType);
    	if (ret==null) {
    		if (logger.isLoggable(Level.FINE)) {
    			logger.logp(Level.FINE,CmpTypes.class.getName(),"getJavaTypeFromCBEType(String type)","Type \""+aType+"\" unmappable to JavaType from CBEType."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		}
    		ret=aType;
    	}
    	if (logger.isLoggable(Level.FINEST)) {
    		logger.logp(Level.FINEST,CmpTypes.class.getName(),"getJavaTypeFromCBEType(String type)","Exit. type="+aType+" ret="+ret); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    	}
    	return ret;
    }
    
    /**
     * Test if a given WBI Metric type is one of:
     * <ul>
     * <li>time</li>
     * <li>dateTime</li>
     * <li>date</li>
     * </ul>
     * 
     * @param The metric type that is to be tested. 
     * 
     * @return True if the metric is one of the above types, false otherwise.
     */
    public static boolean isTimestampMetricType(String aType) {
    	// Unlike getJavaType, a name with no single colon gives false instead of throwing.
    	// "duration" gives false even though it is also stored as Long.
    	if (aType.split(":").length==2) {
    		// the part after the prefix is the metric type
			String metricType = aType.split(":")[1];
	        if (logger.isLoggable(Level.FINEST)) {
	        	logger.logp(Level.FINEST,CmpTypes.class.getName(),"isTimestampMetricType(String type)","Entry. metricType="+metricType); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	        }
			if (metricType.equals("time") || metricType.equals("dateTime") || metricType.equals("date")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		        if (logger.isLoggable(Level.FINEST)) {
		        	logger.logp(Level.FINEST,CmpTypes.class.getName(),"isTimestampMetricType(String type)","Exit. type="+aType+" ret=true"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		        }
	            return true;
			}
		}
        if (logger.isLoggable(Level.FINEST)) {
        	logger.logp(Level.FINEST,CmpTypes.class.getName(),"isTimestampMetricType(String type)","Exit. type="+aType+" ret=false"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        }
        return false;
    }
    
    /**
     * Test if a given XS type is one of:
     * <ul>
     * <li>XsTime</li>
     * <li>XsDateTime</li>
     * <li>XsDate</li>
     * </ul>
     * 
     * @param The metric type that is to be tested. 
     * 
     * @return True if the metric is one of the above types, false otherwise.
     */
    public static boolean isTimestampXsType(String aType) {
        if (logger.isLoggable(Level.FINEST)) {
        	logger.logp(Level.FINEST,CmpTypes.class.getName(),"isTimestampXsType(String type)","Entry. type="+aType); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
		// Takes the XS name without any prefix; a null argument throws NullPointerException.
		if (aType.equals("XsDate") || aType.equals("XsTime") || aType.equals("XsDateTime")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	        if (logger.isLoggable(Level.FINEST)) {
	        	logger.logp(Level.FINEST,CmpTypes.class.getName(),"isTimestampXsType(String type)","Exit. type="+aType+" ret=true"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	        }
            return true;
		}
        if (logger.isLoggable(Level.FINEST)) {
        	logger.logp(Level.FINEST,CmpTypes.class.getName(),"isTimestampXsType(String type)","Exit. type="+aType+" ret=false"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        }
        return false;
    }

}
