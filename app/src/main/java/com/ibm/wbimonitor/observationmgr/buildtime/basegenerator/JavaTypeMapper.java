/*
 * Translates monitor model type names into the Java type names, primitive names, wrapper names,
 * unboxing calls, default-value literals and property type names that it returns as plain strings,
 * such as "longValue()" or "false". Every method is static and takes one name, compares it against
 * fixed literals, and hands back the matching string. Some methods throw IllegalOMTypeException on
 * abstract or unknown names; the others return the input unchanged or null. The only shared state
 * is the static logger, so the methods can be called in any order. getDefaultValue first runs its
 * argument through mapJavaType, and some outputs suit other methods' inputs, for example "long"
 * from mapJavaTypeForEvent feeding getValueFromPrimitiveType.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.basegenerator;

import com.ibm.wbimonitor.observationmgr.exception.IllegalOMTypeException;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

public class JavaTypeMapper {
    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * The second argument names a resource bundle, so the SEVERE calls below pass message keys
     * such as "Bsev.0015" and "Bsev.0016", with the offending type as the parameter, instead of
     * literal text.
     */
    private static java.util.logging.Logger logger = Logger.getLogger(JavaTypeMapper.class.getName(),
            "com.ibm.wbimonitor.log.i18n.observationmanager");

    /**
     * To mapping monitor model type to Java type
     * 
     * @param String type - monitor model type
     * @return Java type
     * @throws IllegalOMTypeException
     */
    public static String mapOMTypeToJavaType(String omType) throws IllegalOMTypeException {
        // The isLoggable guard keeps the string concatenation in the trace call from running when
        // FINER is off; the same pattern wraps every log call in this class.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "JavaTypeMapper", "mapOMTypeToJavaType(String type = " + omType + ")", "Method Started");
        }

        // The null start value is never returned, because every input that matches no branch
        // reaches a throw below.
        String javaType = null;
        // Matching is case-sensitive, so "boolean" falls through to the final else and throws; a
        // null omType throws NullPointerException here.
        if (omType.equals("Boolean")) {
            javaType = "java.lang.Boolean";
        } else if (omType.equals("String")) {
            javaType = "java.lang.String";
        } else if (omType.equals("Date") || omType.equals("DateTime") || omType.equals("Time")) {
            javaType = "java.util.Date";
        } else if (omType.equals("Long") || omType.equals("Duration")) {
            javaType = "java.lang.Long";
        } else if (omType.equals("Integer")) {
            javaType = "java.lang.Integer";
        } else if (omType.equals("Short")) {
            javaType = "java.lang.Short";
        } else if (omType.equals("Byte")) {
            javaType = "java.lang.Byte";
        } else if (omType.equals("Double")) {
            javaType = "java.lang.Double";
        } else if (omType.equals("Float")) {
            javaType = "java.lang.Float";
        } else if (omType.equals("Number") || omType.equals("IntegerNumber") || omType.equals("RealNumber")) {
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, "JavaTypeMapper", "mapOMTypeToJavaType(String type)", "Bsev.0016", new Object[] { omType });
            }
            throw new IllegalOMTypeException("JavaTypeMapper: Abstract type cannot be type for metric or event property: type = " + omType);
        } else {
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, "JavaTypeMapper", "mapOMTypeToJavaType(String type)", "Bsev.0015", new Object[] { omType });
            }
            throw new IllegalOMTypeException("JavaTypeMapper: Not supported type for metric or event property: type = " + omType);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "JavaTypeMapper", "mapOMTypeToJavaType(String type = " + omType + ")", "Method Ended - return value = "
                    + javaType);
        }
        return javaType;

    }

    /**
     * To mapping between java type to metric type
     * 
     * @param String
     *            Java Type
     * @return String Primitive Java Type
     */
    public static String mapJavaType(String metricType) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "JavaTypeMapper", "mapJavaType(String metricType = " + metricType + ")", "Method Started");
        }
        // mappedType stays null for any name not listed, and that null is what the method returns.
        String mappedType = null;

        // Boolean, Date and Long are compared ignoring case while the rest are exact:
        // "JAVA.LANG.LONG" gives "long", but "JAVA.LANG.INTEGER" gives null.
        if (metricType.equalsIgnoreCase("java.lang.Boolean")) {
            mappedType = "boolean";
        } else if (metricType.equalsIgnoreCase("java.util.Date") || metricType.equalsIgnoreCase("java.lang.Long")) {
            mappedType = "long";
        } else if (metricType.equals("java.lang.Integer")) {
            mappedType = "int";
        } else if (metricType.equals("java.lang.Short")) {
            mappedType = "short";
        } else if (metricType.equals("java.lang.Byte")) {
            mappedType = "byte";
        } else if (metricType.equals("java.lang.Double")) {
            mappedType = "double";
        } else if (metricType.equals("java.lang.Float")) {
            mappedType = "float";
        } else if (metricType.equals("java.lang.String")) {
            mappedType = "java.lang.String";
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "JavaTypeMapper", "mapJavaType(String metricType = " + metricType + ")", "Method Ended - return value = "
                    + mappedType);
        }
        return mappedType;
    }

    /**
     * To mapping between event property type to Java type
     * 
     * @param String
     *            event property type
     * @return String Primitive Java Type, or String
     * @throws IllegalOMTypeException
     */
    public static String mapJavaTypeForEvent(String eventType) throws IllegalOMTypeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "JavaTypeMapper", "mapJavaTypeForEvent(String type = " + eventType + ")", "Method Started");
        }

        // The start value equals the input, but every name that matches no branch throws below, so
        // the method never returns its input unchanged.
        String mappedType = eventType;

        // Only Boolean ignores case here ("BOOLEAN" gives "boolean"); every other name must match
        // exactly.
        if (eventType.equalsIgnoreCase("Boolean")) {
            mappedType = "boolean";
        } else if (eventType.equals("Date") || eventType.equals("DateTime") || eventType.equals("Duration") || eventType.equals("Time")
                || eventType.equals("Long")) {

            // Date, DateTime, Time, Duration and Long all become "long", whereas
            // mapOMTypeToJavaType keeps Date, DateTime and Time apart from Long.
            mappedType = "long";
        } else if (eventType.equals("Integer")) {
            mappedType = "int";
        } else if (eventType.equals("Short")) {
            mappedType = "short";
        } else if (eventType.equals("Byte")) {
            mappedType = "byte";
        } else if (eventType.equals("Double")) {
            mappedType = "double";
        } else if (eventType.equals("Float")) {
            mappedType = "float";
        } else if (eventType.equals("String")) {
            // The result is the unqualified "String", unlike mapJavaType, which returns
            // "java.lang.String".
            mappedType = "String";
        } else if (eventType.equals("Number") || eventType.equals("IntegerNumber") || eventType.equals("RealNumber")) {
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, "JavaTypeMapper", "mapJavaTypeForEvent(String type)", "Bsev.0016", new Object[] { eventType });
            }
            throw new IllegalOMTypeException("JavaTypeMapper: Abstract type cannot be type for metric or event property: type = " + eventType);
        } else {
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, "JavaTypeMapper", "mapJavaTypeForEvent(String type)", "Bsev.0015", new Object[] { eventType });
            }
            throw new IllegalOMTypeException("JavaTypeMapper: Not supported type for metric or event property: type = " + eventType);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "JavaTypeMapper", "mapJavaTypeForEvent(String type = " + eventType + ")", "Method Ended - return value = "
                    + mappedType);
        }
        return mappedType;
    }

    /**
     * Given a primitive java type it returns the getValue expression
     * 
     * @param String
     *            primitiveType
     * @return String methodExpression
     */
    public static String getValueFromPrimitiveType(String primitiveType) {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "JavaTypeMapper", "getValueFromPrimitiveType(String primitiveType = " + primitiveType + ")",
                    "Method Started");
        }

        // Any name that matches no branch is returned unchanged, e.g. "String" stays "String";
        // matching ignores case, so "LONG" gives "longValue()".
        String methodExpression = primitiveType;
        if (primitiveType.equalsIgnoreCase("boolean")) {
            methodExpression = "booleanValue()";
        } else if (primitiveType.equalsIgnoreCase("long")) {
            methodExpression = "longValue()";
        } else if (primitiveType.equalsIgnoreCase("int")) {
            methodExpression = "intValue()";
        } else if (primitiveType.equalsIgnoreCase("short")) {
            methodExpression = "shortValue()";
        } else if (primitiveType.equalsIgnoreCase("byte")) {
            methodExpression = "byteValue()";
        } else if (primitiveType.equalsIgnoreCase("double")) {
            methodExpression = "doubleValue()";
        } else if (primitiveType.equalsIgnoreCase("float")) {
            methodExpression = "floatValue()";
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "JavaTypeMapper", "getValueFromPrimitiveType(String primitiveType = " + primitiveType + ")",
                    "Method Ended - return value = " + methodExpression);
        }
        return methodExpression;
    }

    /**
     * Given a primitive java type it returns the wrapper class name
     * 
     * @param String
     *            type
     * @return String Wrapper
     */
    public static String getWrapperFromPrimitiveType(String primitiveType) {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "JavaTypeMapper", "getWrapperFromPrimitiveType(String type = " + primitiveType + ")", "Method Started");
        }

        String wrapper = primitiveType;
        if (primitiveType.equalsIgnoreCase("boolean")) {
            wrapper = "Boolean";
        } else if (primitiveType.equalsIgnoreCase("int")) {
            wrapper = "Integer";
        } else if (primitiveType.equalsIgnoreCase("short")) {
            wrapper = "Short";
        } else if (primitiveType.equalsIgnoreCase("byte")) {
            wrapper = "Byte";
        } else if (primitiveType.equalsIgnoreCase("double")) {
            wrapper = "Double";
        } else if (primitiveType.equalsIgnoreCase("float")) {
            wrapper = "Float";
        } else if (primitiveType.equalsIgnoreCase("long")) {
            wrapper = "Long";
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "JavaTypeMapper", "getWrapperFromPrimitiveType(String type = " + primitiveType + ")",
                    "Method Ended - return value = " + wrapper);
        }
        return wrapper;
    }

    /**
     * Returns Java source text for a default value, found by first mapping the argument with
     * mapJavaType, so it expects a qualified wrapper name such as "java.lang.Integer" and not a
     * primitive name.
     */
    public static String getDefaultValue(String javaType) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "JavaTypeMapper", "getDefaultValue(String javaType = " + javaType + ")", "Method Started");

        }

        // Example: "java.util.Date" maps to "long", which the numeric branch turns into "0";
        // "java.lang.Boolean" maps to "boolean" and yields "false".
        String value = mapJavaType(javaType);
        if (value.equals("java.lang.String")) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, "JavaTypeMapper", "getDefaultValue(String javaType = " + javaType + ")",
                        "Method Ended - return value = \"\"");
            }
            // The returned string is two quote characters, the source literal for an empty string,
            // not an empty Java string.
            return "\"\"";
        } else if (value.equals("long") || value.equals("int")
                || value.equals("double") || value.equals("byte")
                || value.equals("short") || value.equals("float")) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, "JavaTypeMapper", "getDefaultValue(String javaType = " + javaType + ")",
                        "Method Ended - return value = 0");
            }
            return "0";
        } else if (value.equals("boolean")) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, "JavaTypeMapper", "getDefaultValue(String javaType = " + javaType + ")",
                        "Method Ended - return value = false");
            }
            return "false";
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "JavaTypeMapper", "getDefaultValue(String javaType = " + javaType + ")", "Method Ended - return value = "
                    + null);
        }
        return null;
    }

    /**
     * Unlike the other mappers this one never throws: "Number" becomes "double", while
     * "IntegerNumber", "RealNumber" and unknown names come back unchanged.
     */
    public static String getTypeFromFunctionReturnType(String type) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "JavaTypeMapper", "getTypeFromFunctionReturnType(String type = " + type + ")", "Method Started");
        }

        String returnType = type;
        // The five temporal and long names collapse to "long", matching mapJavaTypeForEvent for
        // the same inputs.
        if (type.equals("Date") || type.equals("DateTime") || type.equals("Time") || type.equals("Duration") || type.equals("Long")) {
            returnType = "long";
        } else if (type.equals("Double") || type.equals("Number")) {
            returnType = "double";
        } else if (type.equals("Integer")) {
            returnType = "int";
        } else if (type.equals("String")) {
            // "String" maps to itself, so this branch gives the same result as the pass-through
            // default.
            returnType = "String";
        } else if (type.equals("Boolean")) {
            returnType = "boolean";
        } else if (type.equals("Byte")) {
            returnType = "byte";
        } else if (type.equals("Short")) {
            returnType = "short";
        } else if (type.equals("Float")) {
            returnType = "float";
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "JavaTypeMapper", "getTypeFromFunctionReturnType(String type = " + type + ")",
                    "Method Ended - return value = " + returnType);
        }
        return returnType;
    }

    public static String getCBEPropertyType(String type) throws IllegalOMTypeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "JavaTypeMapper", "getCBEPropertyType(String type = " + type + ")", "Method Started");
        }
        // The null start value is never returned, because names outside the listed branches throw.
        String returnType = null;

        // Time and Duration pass through under their own names, while Date and DateTime become
        // "Long" below; callers get no uniform time type from this method. Integer is read with the
        // event wrapper's getIntCbeProperty.
        if (type.equals("Boolean") || type.equals("Byte") || type.equals("Short") || type.equals("Long")
                || type.equals("Float") || type.equals("Double") || type.equals("String") || type.equals("Time") || type.equals("Duration")) {
            returnType = type;
        } else if (type.equals("Integer")) {
            // Integer is the only name renamed to a shortened form; e.g. "Integer" gives "Int",
            // while "Short" gives "Short".
            returnType = "Int";
        } else if (type.equals("Date") || type.equals("DateTime")) {
            returnType = "Long";
        } else if (type.equals("Number") || type.equals("IntegerNumber") || type.equals("RealNumber")) {
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, "JavaTypeMapper", "mapJavaTypeForEvent(String type)", "Bsev.0016", new Object[] { type });
            }
            throw new IllegalOMTypeException("JavaTypeMapper: Abstract type cannot be type for metric or event property: type = " + type);

        } else {
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, "JavaTypeMapper", "mapJavaTypeForEvent(String type)", "Bsev.0015", new Object[] { type });
            }
            throw new IllegalOMTypeException("JavaTypeMapper: Not supported type for metric or event property: type = " + type);

        }

        // Reached only by the non-throwing branches, so returnType is never null here.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "JavaTypeMapper", "getCBEPropertyType(String type = " + type + ")", "Method Ended - return value = "
                    + returnType);
        }
        return returnType;

    }

}
