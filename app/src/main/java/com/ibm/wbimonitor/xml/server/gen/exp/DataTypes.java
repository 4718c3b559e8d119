package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.model.eventdefinition501.TypeType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.util.Constants;

import java.net.URI;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * DataTypes
 * This class defines the supported data types and relevant characteristics thereof
 *  
 */
public class DataTypes
{
    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2006.";



    /** data type identifiers */
    public static final int INVALID = -1;
    /**
     * The negative identifiers are markers outside the table range, so isValid rejects them and
     * the lookups below return null for them.
     */
    public static final int UNKNOWN = -2;
    public static final int UNASSIGNED = -3;
    /**
     * Identifiers 0 to 29 double as indexes into TYPE_NAMES, IMPLEMENTATION_CLASS_NAMES and
     * CONVERSION_METHOD_SIGNATURES. Numbers 0 to 19 also equal the TypeType.get index of their
     * name. Renumbering or inserting a type must keep all these tables in step.
     */
    public static final int CBE_NOVALUE = 0;
    public static final int CBE_BYTE = 1;
    public static final int CBE_SHORT = 2;
    public static final int CBE_INT = 3;
    public static final int CBE_LONG = 4;
    public static final int CBE_FLOAT = 5;
    public static final int CBE_DOUBLE = 6;
    public static final int CBE_STRING = 7;
    public static final int CBE_DATETIME = 8;
    public static final int CBE_BOOLEAN = 9;
    public static final int CBE_BYTE_ARRAY = 10;
    public static final int CBE_SHORT_ARRAY = 11;
    public static final int CBE_INT_ARRAY = 12;
    public static final int CBE_LONG_ARRAY = 13;
    public static final int CBE_FLOAT_ARRAY = 14;
    public static final int CBE_DOUBLE_ARRAY = 15;
    public static final int CBE_STRING_ARRAY = 16;
    public static final int CBE_DATETIME_ARRAY = 17;
    public static final int CBE_BOOLEAN_ARRAY = 18;
    public static final int CBE_HEXBINARY = 19;
    /**
     * The xs identifiers start right after the 20 TypeType entries; their names are built from
     * XS_TYPE_PREFIX, e.g. "xs:boolean".
     */
    public static final int XS_BOOLEAN = 20;
    public static final int XS_INTEGER = 21;
    public static final int XS_DECIMAL = 22;
    public static final int XS_STRING = 23;
    public static final int XS_DURATION = 24;
    public static final int XS_DATETIME = 25;
    public static final int XS_DATE = 26;
    public static final int XS_TIME = 27;
    /** the common type of the xs types above, and the type of any value */
    public static final int XS_ANYATOMICTYPE = 28;
    public static final int XS_ANYTYPE = 29;



    /** xs type prefix */
    public static final String XS_TYPE_PREFIX = "xs";



    /** names of data types supported in our expression system */
    private static final String[] TYPE_NAMES = 
    {
        TypeType.get(0).toString(),
        TypeType.get(1).toString(),
        TypeType.get(2).toString(),
        TypeType.get(3).toString(),
        TypeType.get(4).toString(),
        TypeType.get(5).toString(),
        TypeType.get(6).toString(),
        TypeType.get(7).toString(),
        TypeType.get(8).toString(),
        TypeType.get(9).toString(),
        TypeType.get(10).toString(),
        TypeType.get(11).toString(),
        TypeType.get(12).toString(),
        TypeType.get(13).toString(),
        TypeType.get(14).toString(),
        TypeType.get(15).toString(),
        TypeType.get(16).toString(),
        TypeType.get(17).toString(),
        TypeType.get(18).toString(),
        TypeType.get(19).toString(),
        XS_TYPE_PREFIX + ":boolean",
        XS_TYPE_PREFIX + ":integer",
        XS_TYPE_PREFIX + ":decimal",
        XS_TYPE_PREFIX + ":string",
        XS_TYPE_PREFIX + ":duration",
        XS_TYPE_PREFIX + ":dateTime",
        XS_TYPE_PREFIX + ":date",
        XS_TYPE_PREFIX + ":time",
        XS_TYPE_PREFIX + ":anyAtomicType",
        XS_TYPE_PREFIX + ":anyType"
    };

    /** names of classes that implement the types supported in our expression system */
    private static final String IMPLEMENTATION_CLASS_NAMES[] = new String[TYPE_NAMES.length];
    static{
        // CBE_NOVALUE has no entry and stays null, so getImplementationClassName returns null for
        // it, just as for an invalid identifier.
        IMPLEMENTATION_CLASS_NAMES[CBE_BYTE]          = "Byte";
        IMPLEMENTATION_CLASS_NAMES[CBE_SHORT]         = "Short";
        IMPLEMENTATION_CLASS_NAMES[CBE_INT]           = "Integer";
        IMPLEMENTATION_CLASS_NAMES[CBE_LONG]          = "Long";
        IMPLEMENTATION_CLASS_NAMES[CBE_FLOAT]         = "Float";
        IMPLEMENTATION_CLASS_NAMES[CBE_DOUBLE]        = "Double";
        IMPLEMENTATION_CLASS_NAMES[CBE_STRING]        = "String";
        IMPLEMENTATION_CLASS_NAMES[CBE_DATETIME]      = "GregorianCalendar";
        IMPLEMENTATION_CLASS_NAMES[CBE_BOOLEAN]       = "Boolean";
        IMPLEMENTATION_CLASS_NAMES[CBE_BYTE_ARRAY]    = "Byte[]";
        IMPLEMENTATION_CLASS_NAMES[CBE_SHORT_ARRAY]   = "Short[]";
        IMPLEMENTATION_CLASS_NAMES[CBE_INT_ARRAY]     = "Integer[]";
        IMPLEMENTATION_CLASS_NAMES[CBE_LONG_ARRAY]    = "Long[]";
        IMPLEMENTATION_CLASS_NAMES[CBE_FLOAT_ARRAY]   = "Float[]";
        IMPLEMENTATION_CLASS_NAMES[CBE_DOUBLE_ARRAY]  = "Double[]";
        IMPLEMENTATION_CLASS_NAMES[CBE_STRING_ARRAY]  = "String[]";
        IMPLEMENTATION_CLASS_NAMES[CBE_DATETIME_ARRAY]= "GregorianCalendar[]";
        IMPLEMENTATION_CLASS_NAMES[CBE_BOOLEAN_ARRAY] = "Boolean[]";
        // Hexbinary values are held as plain Strings, so two identifiers share this class name and
        // it cannot be mapped back to one type.
        IMPLEMENTATION_CLASS_NAMES[CBE_HEXBINARY]     = "String";
        IMPLEMENTATION_CLASS_NAMES[XS_BOOLEAN]        = "XsBoolean";
        IMPLEMENTATION_CLASS_NAMES[XS_INTEGER]        = "XsInteger";
        IMPLEMENTATION_CLASS_NAMES[XS_DECIMAL]        = "XsDecimal";
        IMPLEMENTATION_CLASS_NAMES[XS_STRING]         = "XsString";
        IMPLEMENTATION_CLASS_NAMES[XS_DURATION]       = "XsDuration";
        IMPLEMENTATION_CLASS_NAMES[XS_DATETIME]       = "XsDateTime";
        IMPLEMENTATION_CLASS_NAMES[XS_DATE]           = "XsDate";
        IMPLEMENTATION_CLASS_NAMES[XS_TIME]           = "XsTime";
        IMPLEMENTATION_CLASS_NAMES[XS_ANYATOMICTYPE]  = "XsAnyAtomicType";
        IMPLEMENTATION_CLASS_NAMES[XS_ANYTYPE]        = "XsAnyType";
    }

    /** the classes named in IMPLEMENTATION_CLASS_NAMES */
    private static final Class<?> IMPLEMENTATION_CLASSES[] = {
        null, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class,
        String.class, GregorianCalendar.class, Boolean.class, Byte[].class, Short[].class,
        Integer[].class, Long[].class, Float[].class, Double[].class, String[].class,
        GregorianCalendar[].class, Boolean[].class, String.class, XsBoolean.class,
        XsInteger.class, XsDecimal.class, XsString.class, XsDuration.class, XsDateTime.class,
        XsDate.class, XsTime.class, XsAnyAtomicType.class, XsAnyType.class
    };

    /** XML Schema names of the CBE types, in identifier order; arrays have their item's name */
    private static final String CBE_XML_SCHEMA_TYPE_NAMES[] = {
        null, "byte", "short", "int", "long", "float", "double", "string", "dateTime", "boolean",
        "byte", "short", "int", "long", "float", "double", "string", "dateTime", "boolean",
        "hexBinary"
    };

    /** xs types of the XML Schema built-in types, by local name: the types derived from a primitive one have its identifier */
    private static final Map<String, Integer> XML_SCHEMA_TYPE_IDENTIFIERS = new HashMap<String, Integer>();
    static{
        String[][] namesByType = {
            { "boolean" },
            { "integer", "nonPositiveInteger", "negativeInteger", "long", "int", "short", "byte",
              "nonNegativeInteger", "unsignedLong", "unsignedInt", "unsignedShort", "unsignedByte",
              "positiveInteger" },
            { "decimal", "float", "double" },
            { "string", "normalizedString", "token", "language", "Name", "NCName", "ID", "IDREF",
              "ENTITY", "NMTOKEN", "anyURI", "QName" },
            { "duration", "dayTimeDuration", "yearMonthDuration" },
            { "dateTime" },
            { "date" },
            { "time" },
            { "anyAtomicType" },
            { "anyType" }
        };
        for (int i = 0; i < namesByType.length; i++)
            for (int j = 0; j < namesByType[i].length; j++)
                XML_SCHEMA_TYPE_IDENTIFIERS.put(namesByType[i][j], Integer.valueOf(XS_BOOLEAN + i));
    }

    /** CBE types of the predefined CBE data elements, by name */
    private static final Map<String, Integer> CBE_DATA_ELEMENT_TYPES = new HashMap<String, Integer>();
    static{
        int[] types = { CBE_DATETIME, CBE_LONG, CBE_STRING, CBE_STRING, CBE_STRING, CBE_STRING,
                        CBE_SHORT, CBE_SHORT, CBE_LONG, CBE_SHORT, CBE_STRING };
        for (int i = 0; i < types.length; i++)
            CBE_DATA_ELEMENT_TYPES.put(Constants.PREDEFINED_DATA_ELEMENTS[i], Integer.valueOf(types[i]));
    }



    /** data type conversion method signatures; defined for the xs types only */
    private static final String CONVERSION_METHOD_SIGNATURES [] = new String[TYPE_NAMES.length];
    static{
        // Only the xs types get a signature; every CBE entry stays null.
        CONVERSION_METHOD_SIGNATURES[XS_BOOLEAN]        = "boolean toBoolean()";
        CONVERSION_METHOD_SIGNATURES[XS_INTEGER]        = "BigInteger toBigInteger()";
        CONVERSION_METHOD_SIGNATURES[XS_DECIMAL]        = "BigDecimal toBigDecimal()";
        CONVERSION_METHOD_SIGNATURES[XS_STRING]         = "String toString()";
        // A duration converts to a long count of milliseconds, unlike the calendar-based
        // conversions of the date and time types.
        CONVERSION_METHOD_SIGNATURES[XS_DURATION]       = "long toMilliseconds()";
        CONVERSION_METHOD_SIGNATURES[XS_DATETIME]       = "GregorianCalendar toCalendar()";
        CONVERSION_METHOD_SIGNATURES[XS_DATE]           = "GregorianCalendar toCalendar()";
        CONVERSION_METHOD_SIGNATURES[XS_TIME]           = "GregorianCalendar toCalendar()";
    }



    /**
     * An expanded XML name: a namespace and a local name
     */
    public static class QName
    {
        public final URI namespaceURI;
        public final String localPart;

        public QName(URI namespaceURI, String localPart)
        {
            this.namespaceURI = namespaceURI;
            this.localPart = localPart;
        }
    }



    /** type identifier field name in data type wrapper classes */
    public static final String TYPE_IDENTIFIER_FIELD_NAME = 
        "typeIdentifier";



    /**
     * predicate returning true if the given type identifier
     * refers to one of the data types supported in our
     * expression system; else returns false
     *
     * @param typeId  data type identifier
     * @return true if typeid refers to one of the data types
     *         supported in our expression system; else false
     */
    public static boolean isValid(final int typeId)
    {
        // Valid means 0 to TYPE_NAMES.length - 1, i.e. 0 to 29; all three negative markers fail
        // the first test.
        if ((typeId < 0) || (typeId >= TYPE_NAMES.length))
            return false;
        else
            return true;
    }



    /**
     * predicate returning true if the given type identifier
     * refers to one of our data types which represents a numeric value;
     * this includes xs:integer and xs:decimal;
     * else returns false
     *
     * @param typeId  data type identifier
     * @return true if typeId refers to one of our data types which
     *         represents a numeric value; else false
     */
    public static boolean isNumeric(final int typeId)
    {
        // Strings, booleans, dates, durations and every array type are not numeric, even when
        // their elements are.
        if ((typeId == CBE_BYTE)    ||
            (typeId == CBE_SHORT)   ||
            (typeId == CBE_INT)     ||
            (typeId == CBE_LONG)    ||
            (typeId == CBE_FLOAT)   ||
            (typeId == CBE_DOUBLE)  ||
            (typeId == XS_INTEGER)  ||
            (typeId == XS_DECIMAL))
            return true;
        else
            return false;
    }



    /**
     * getTypeIdentifier
     * Given a string representation of a data type, returns
     * the internal identifier of that type. If the string
     * representation provided does not represent a supported
     * data type, UNKNOWN is returned.
     * 
     * @param typeName string representation of a data type:
     *        member of TypeType enumeration on most CBE field types, or one of
     *        the xs: type names (xs:boolean, xs:integer, xs:decimal,
     *        xs:string, xs:duration, xs:dateTime, xs:date, xs:time)
     * @return internal identifier of that type
     */
    public static int getTypeIdentifier (final String typeName)
    {
        // Linear, case-sensitive exact match in identifier order; a null typeName never matches
        // and falls through to UNKNOWN.
        for (int index = 0; index < TYPE_NAMES.length; index++)
            if (getTypeName(index).equals(typeName))
                return index;

        // Unrecognised names yield UNKNOWN (-2), not INVALID.
        return UNKNOWN;
    }



    /**
     * getXsTypeIdentifier
     * Given a prefixed xml schema primitive data type name, returns
     * the internal identifier of that type, with the prefix
     * replaced by the xs prefix.
     *
     * @param typeName string representation of a data type
     * @return internal identifier of that type
     */
    public static int getXsTypeIdentifier (final String typeName)
    {
        // The substring keeps the colon, so "foo:integer" becomes "xs:integer"; a model's type
        // QName, written "{namespace}integer", gives its local part the same way. Another name
        // without a colon makes indexOf return -1, and substring(-1) then throws
        // StringIndexOutOfBoundsException instead of returning UNKNOWN. A null name throws
        // NullPointerException.
        return getTypeIdentifier(
            XS_TYPE_PREFIX + (typeName.startsWith("{") ? ":" + typeName.substring(typeName.indexOf('}') + 1) //$NON-NLS-1$ //$NON-NLS-2$
            : typeName.substring(typeName.indexOf(":"))));
    }



    /**
     * getTypeName
     * Returns a string representation of the data type
     * underlying the given type identifier
     * @param typeIndex internal identifier of the data type of interest
     * @return string representation of the data type
     */
    public static String getTypeName(int typeIndex)
    {
        String typeName = null;
        
        // Out-of-range identifiers give null rather than an exception, so callers must check the
        // result.
        if (isValid(typeIndex))
            typeName = TYPE_NAMES[typeIndex];
        
        return typeName;
    }



    /**
     * getImplementationClassName
     * Returns a string representation of class name that
     * implements the data type underlying the given type identifier
     * @param typeIndex internal identifier of the data type of interest
     * @return string representation of the class name that implements
     *         the data type
     */
    public static String getImplementationClassName(int typeIndex)
    {
        String implementationClassName = null;
        
        // Also null for a valid identifier with no entry, such as CBE_NOVALUE.
        if (isValid(typeIndex))
            implementationClassName = IMPLEMENTATION_CLASS_NAMES[typeIndex];
        
        return implementationClassName;
    }



    /**
     * getConversionMethodSignature
     * Returns the data type conversion method signature for
     * the data type underlying the given type identifier
     * @param typeIndex internal identifier of the data type of interest
     * @return data type conversion method signature
     */
    public static String getConversionMethodSignature(int typeIndex)
    {
        String conversionMethodSignature = null;
        
        // Null for every CBE type as well as for invalid identifiers.
        if (isValid(typeIndex))
            conversionMethodSignature = CONVERSION_METHOD_SIGNATURES[typeIndex];
        
        return conversionMethodSignature;
    }



    /**
     * getImplementationClass
     * Returns the class that implements the data type underlying
     * the given type identifier, null if there is none
     * @param typeIndex internal identifier of the data type of interest
     */
    public static Class<?> getImplementationClass(int typeIndex)
    {
        return isValid(typeIndex) ? IMPLEMENTATION_CLASSES[typeIndex] : null;
    }



    /**
     * getCastFromStringPreservingNullMethodName
     * Returns the name of the method of XPathFunctionsAndOperators that
     * casts a string to the given xs type, giving null for null,
     * e.g. xsInteger_PreservingNull; null for the other types
     */
    public static String getCastFromStringPreservingNullMethodName(int typeIndex)
    {
        return isXsType(typeIndex) ? getCastMethodName(typeIndex) + "_PreservingNull" : null;
    }



    /**
     * getCastListOfStringsMethodName
     * Returns the name of the method of XPathFunctionsAndOperators that
     * casts a list of strings to a list of values of the given xs type,
     * e.g. listOfXsInteger_from_ListOfString; null for the other types
     */
    public static String getCastListOfStringsMethodName(int typeIndex)
    {
        return isXsType(typeIndex) ? "listOf" + IMPLEMENTATION_CLASS_NAMES[typeIndex] + "_from_ListOfString" : null;
    }



    /**
     * getXmlSchemaTypeName
     * Returns the local name of the XML Schema type of the data type
     * underlying the given type identifier, e.g. integer; null if there is none
     */
    public static String getXmlSchemaTypeName(int typeIndex)
    {
        if (!isValid(typeIndex))
            return null;
        else if (typeIndex < XS_BOOLEAN)
            return CBE_XML_SCHEMA_TYPE_NAMES[typeIndex];
        else
            return TYPE_NAMES[typeIndex].substring(XS_TYPE_PREFIX.length() + 1);
    }



    /**
     * getInternalTargetTypeIdentifier
     * Returns the identifier of the xs type that holds the values of the
     * given XML Schema type (xs:int is held by xs:integer); UNKNOWN for a
     * type that is not an XML Schema built-in type
     */
    public static int getInternalTargetTypeIdentifier(QName typeName)
    {
        Integer typeIdentifier = XML_SCHEMA_TYPE_IDENTIFIERS.get(typeName.localPart);
        if (typeIdentifier == null || !"http://www.w3.org/2001/XMLSchema".equals(String.valueOf(typeName.namespaceURI)))
            return UNKNOWN;
        return typeIdentifier.intValue();
    }



    /**
     * getCbeDataElementType
     * Returns the identifier of the CBE type of the predefined CBE data
     * element of the given name, e.g. creationTime; null for other names
     */
    public static Integer getCbeDataElementType(String dataElementName)
    {
        return CBE_DATA_ELEMENT_TYPES.get(dataElementName);
    }



    /** the name of the constructor function of an xs type, e.g. xsInteger */
    static String getCastMethodName(int typeIndex)
    {
        return "xs" + IMPLEMENTATION_CLASS_NAMES[typeIndex].substring(2);
    }



    private static boolean isXsType(int typeIndex)
    {
        return typeIndex >= XS_BOOLEAN && typeIndex <= XS_TIME;
    }
}
