package com.ibm.wbimonitor.xml.server.gen.exp;

import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;

/**
 * <p>
 * Static library of the XPath functions and operators used in expressions.
 * </p>
 * <p>
 * Functions are discovered by reflection through the public static
 * <code>*_XPath_name</code>, <code>*_XPath_name_internal</code> and
 * <code>*_is_left_associative</code> fields named after the implementing methods.
 * </p>
 */
public class XPathFunctionsAndOperators {
    public static final String  COPYRIGHT           = "(C) Copyright IBM Corporation 2006.";
    /**
     * Value-comparison tokens; each general comparison below passes one of these six to
     * valueComparison, which tests them with equals in the order eq, ne, lt, le, gt and treats any
     * other token as ge.
     */
    public static final String  VALUE_COMP_EQ = "eq";
    public static final String  VALUE_COMP_NE = "ne";
    public static final String  VALUE_COMP_LT = "lt";
    public static final String  VALUE_COMP_LE = "le";
    public static final String  VALUE_COMP_GT = "gt";
    public static final String  VALUE_COMP_GE = "ge";
    public static final String  GENERAL_COMP_EQ = "=";
    public static final String  GENERAL_COMP_NE = "!=";
    public static final String  GENERAL_COMP_LT = "<";
    public static final String  GENERAL_COMP_LE = "<=";
    public static final String  GENERAL_COMP_GT = ">";
    public static final String  GENERAL_COMP_GE = ">=";
    public static final String  ADDITIVE_EXPR_PLUS = "+";
    public static final String  ADDITIVE_EXPR_MINUS = "-";
    public static final String  MULTIPLICATIVE_EXPR_TIMES = "*";
    public static final String  MULTIPLICATIVE_EXPR_DIV = "div";
    public static final String  MULTIPLICATIVE_EXPR_IDIV = "idiv";
    public static final String  MULTIPLICATIVE_EXPR_MOD = "mod";


    /**
     * Builds the instance signature table by scanning the declared methods and fields of
     * this.getClass(), so an instance of a subclass scans only the subclass's own declarations.
     * Only a public static String field named method name plus _XPath_name qualifies a method
     * here; operators named only through _XPath_name_internal fields, and the DataTypes.isValid
     * check done by getSignaturesForSuffixes, are both absent from this scan.
     */
    public XPathFunctionsAndOperators() {

        // Raw list that collects one Signature per qualifying overload; it is converted to the
        // typed array at the end of the constructor.
        java.util.LinkedList signaturesList = new java.util.LinkedList();

        java.lang.reflect.Method [] methods = this.getClass().getDeclaredMethods();
        java.lang.reflect.Field [] fields = this.getClass().getDeclaredFields();

        // getDeclaredMethods returns methods in no particular order, so the order of the finished
        // array follows whatever the runtime reports and callers should not rely on it.
        for (int methodIndex = 0; methodIndex < methods.length; methodIndex++) {

            java.lang.reflect.Method m = methods[methodIndex];

            // Private helpers such as substring, fQuotient and getSignaturesForSuffixes, and
            // package-private ones such as integerWithMinNumberOfDigits, fail this test and are
            // never registered.
            if ((java.lang.reflect.Modifier.isPublic(m.getModifiers())) &&
                (java.lang.reflect.Modifier.isStatic(m.getModifiers()))) {

                String implementingMethod = m.getName();
                // Every overload of one method shares this invocation name, e.g. the four
                // xsBoolean overloads all get the class name followed by .xsBoolean, so a caller
                // must pick the overload by the parameter type ids stored beside it.
                String invocationName = this.getClass().getName() + "." + implementingMethod;
                String functionName = null;
                boolean isLeftAssociative = false;

                // Linear search over all fields for the one named method name plus _XPath_name;
                // for xsBoolean it finds xsBoolean_XPath_name and registers each of the four
                // overloads under the function name boolean.
                for (int fieldIndex = 0; fieldIndex < fields.length; fieldIndex++) {
                    if ((java.lang.reflect.Modifier.isPublic(fields[fieldIndex].getModifiers())) &&
                        (java.lang.reflect.Modifier.isStatic(fields[fieldIndex].getModifiers())) &&
                        (fields[fieldIndex].getType().equals(String.class)) &&
                        (fields[fieldIndex].getName().equals(implementingMethod + "_XPath_name"))) {
                        // Field.get(null) reads the static value; an access or argument failure is
                        // swallowed and leaves functionName null, which makes the method be
                        // skipped just below.
                        try {
                            functionName = (String)fields[fieldIndex].get(null);
                        }
                        catch (IllegalAccessException e) {
                        }
                        catch (IllegalArgumentException e) {
                        }
                        break;
                    }
                }

                // If a function name could not be found, assume this is not a function that is
                // meant to be in the signatures list.
                if (functionName == null) {
                    continue;
                }

                // Associativity defaults to false when there is no matching boolean field;
                // fnConcat has one set to true, while fnAbs and every comparison operator have
                // none.
                for (int fieldIndex = 0; fieldIndex < fields.length; fieldIndex++) {
                    // The type is matched by the primitive name boolean because these fields are
                    // declared as primitives; Field.get wraps the value in a Boolean, which is why
                    // the result is cast and unwrapped.
                    if ((java.lang.reflect.Modifier.isPublic(fields[fieldIndex].getModifiers())) &&
                        (java.lang.reflect.Modifier.isStatic(fields[fieldIndex].getModifiers())) &&
                        (fields[fieldIndex].getType().getName().equals("boolean")) &&
                        (fields[fieldIndex].getName().equals(implementingMethod + "_is_left_associative"))) {
                        try {
                            isLeftAssociative = ((Boolean)fields[fieldIndex].get(null)).booleanValue();
                        }
                        catch (IllegalAccessException e) {
                        }
                        catch (IllegalArgumentException e) {
                        }
                        break;
                    }
                }

                // getDeclaredField looks only at fields declared directly on the return class, not
                // inherited ones, so a return class that merely inherits typeIdentifier, or a
                // primitive or void return type, makes the method be skipped.
                Class rc = m.getReturnType();
                int resultType;

                // getInt(null) reads the identifier as a static field; if either catch fires,
                // continue moves straight on to the next method without building a signature.
                try {
                    resultType = rc.getDeclaredField("typeIdentifier").getInt(null);
                }
                catch (IllegalAccessException e) {
                    // The return type has no usable type identifier; proceed to the next method.
                    continue;
                }
                catch (NoSuchFieldException e) {
                    // The return type has no usable type identifier; proceed to the next method.
                    continue;
                }

                // Parameter ids are filled in order, and the first parameter class without its own
                // typeIdentifier breaks the loop with i below the length, which the check further
                // down uses to drop the method. A method with no parameters, such as fnTrue,
                // leaves i at 0, equal to the length, and is recorded with an empty id array.
                Class [] pcArray = m.getParameterTypes();
                int [] parameterTypes = new int [pcArray.length];
                int i;
                for (i = 0; i < pcArray.length; i++) {
                    try {
                        parameterTypes[i] = pcArray[i].getDeclaredField("typeIdentifier").getInt(null);
                    }
                    catch (IllegalAccessException e) {
                        // The parameter type has no usable type identifier; stop checking.
                        break;
                    }
                    catch (NoSuchFieldException e) {
                        break;
                    }
                }

                // Record the signature only if every parameter type has a type identifier.
                // Otherwise, proceed to the next method.
                if (i >= pcArray.length) {
                    // Signature is built from the function name, the invocation name, the result
                    // type id, the parameter type ids and the associativity flag, in that order.
                    Signature s = new Signature(functionName, invocationName, resultType, parameterTypes, isLeftAssociative);
                    signaturesList.add(s);
                }
            }
        }

        // toArray with a zero-length Signature array returns a typed array sized to the list, so a
        // scan that finds nothing leaves an empty array rather than null.
        signatures = (Signature [])signaturesList.toArray(new Signature [0]);
    }

    /**
     * Returns the cached array itself, so a caller that writes into it changes what later calls of
     * this method and getSignatures(String) on the same instance see.
     */
    public Signature [] getAllSignatures() {
        return signatures;
    }

    /**
     * Exact, case-sensitive match on the function name over the cached table: all overloads of
     * e.g. substring come back, while an unknown or null name gives an empty array. Only names
     * from _XPath_name fields can match, because nothing else is in this table.
     */
    public Signature [] getSignatures(String functionName) {
        java.util.LinkedList result = new java.util.LinkedList();
        for (int i = 0; i < signatures.length; i++) {
            if (signatures[i].getFunctionName().equals(functionName)) {
                result.add(signatures[i]);
            }
        }
        return (Signature [])result.toArray(new Signature [0]);
    }

    /**
     * Static variant that runs the full reflective scan on every call and keeps only methods named
     * through public _XPath_name fields.
     */
    public static Signature [] getFunctionSignatures() {
        String [] suffixes = { "_XPath_name" };
        return getSignaturesForSuffixes(suffixes);
    }

    /**
     * Rescans the class and then filters by exact function name, so each call pays for a complete
     * reflective scan before discarding the other names.
     */
    public static Signature [] getFunctionSignatures(String functionName) {
        java.util.LinkedList result = new java.util.LinkedList();
        Signature [] allSignatures = getFunctionSignatures();
        for (int i = 0; i < allSignatures.length; i++) {
            if (allSignatures[i].getFunctionName().equals(functionName)) {
                result.add(allSignatures[i]);
            }
        }
        return (Signature [])result.toArray(new Signature [0]);
    }

    /**
     * Also accepts _XPath_name_internal fields, so this table additionally holds operators such as
     * opNumericAdd under numeric-add and fnRound under round, which the function-only getters
     * leave out.
     */
    public static Signature [] getSignatures() {
        String [] suffixes = { "_XPath_name", "_XPath_name_internal" };
        return getSignaturesForSuffixes(suffixes);
    }

    /**
     * Shared scan behind the static getters. Unlike the constructor it always inspects this class
     * by its fixed name, accepts a name field ending in any of the given suffixes, and rejects
     * methods whose result or parameter type id fails DataTypes.isValid.
     */
    private static Signature [] getSignaturesForSuffixes(String [] suffixes) {

        java.util.LinkedList signaturesList = new java.util.LinkedList();

        Class clazz;
        // Class.forName with a fixed name fails only if the class cannot be found; that is
        // rethrown as NoClassDefFoundError, an unchecked error, so the public getters need no
        // throws clause.
        try {
            clazz = Class.forName("com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators");
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        java.lang.reflect.Method [] methods = clazz.getDeclaredMethods();

        try {
            clazz = Class.forName("com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators");
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        java.lang.reflect.Field [] fields = clazz.getDeclaredFields();

        // Each public static method is processed independently; nothing found for one method
        // carries over to the next, since functionName and isLeftAssociative are reset per method.
        for (int methodIndex = 0; methodIndex < methods.length; methodIndex++) {

            java.lang.reflect.Method m = methods[methodIndex];

            if ((java.lang.reflect.Modifier.isPublic(m.getModifiers())) &&
                (java.lang.reflect.Modifier.isStatic(m.getModifiers()))) {

                String implementingMethod = m.getName();
                try {
                    clazz = Class.forName("com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }

                String invocationName = clazz.getName() + "." + implementingMethod;
                String functionName = null;
                boolean isLeftAssociative = false;

                // Only public static String fields are examined; the suffixes are tried in the
                // order given, so for getSignatures() a field ending in _XPath_name is checked
                // before one ending in _XPath_name_internal.
                for (int fieldIndex = 0; fieldIndex < fields.length; fieldIndex++) {
                    if ((java.lang.reflect.Modifier.isPublic(fields[fieldIndex].getModifiers())) &&
                        (java.lang.reflect.Modifier.isStatic(fields[fieldIndex].getModifiers())) &&
                        (fields[fieldIndex].getType().equals(String.class))) {
                        // The first field in field order whose name equals method name plus any
                        // suffix supplies the function name; if a method had fields for two
                        // suffixes, whichever field getDeclaredFields lists first would win.
                        for (int i = 0; i < suffixes.length; i++) {
                            if (fields[fieldIndex].getName().equals(implementingMethod + suffixes[i])) {
                                try {
                                    functionName = (String)fields[fieldIndex].get(null);
                                }
                                catch (IllegalAccessException e) {
                                }
                                catch (IllegalArgumentException e) {
                                }
                                break;
                            }
                        }
                        // Leaves the field loop once a name was read; when reading a matched field
                        // failed, functionName stays null and the scan carries on with later
                        // fields.
                        if (functionName != null) {
                            break;
                        }
                    }
                }

                // If a function name could not be found, assume this is not a function that is
                // meant to be in the signatures list.
                if (functionName == null) {
                    continue;
                }

                // Same associativity lookup as the constructor: a missing field leaves false, and
                // a failed read is swallowed.
                for (int fieldIndex = 0; fieldIndex < fields.length; fieldIndex++) {
                    if ((java.lang.reflect.Modifier.isPublic(fields[fieldIndex].getModifiers())) &&
                        (java.lang.reflect.Modifier.isStatic(fields[fieldIndex].getModifiers())) &&
                        (fields[fieldIndex].getType().getName().equals("boolean")) &&
                        (fields[fieldIndex].getName().equals(implementingMethod + "_is_left_associative"))) {
                        try {
                            isLeftAssociative = ((Boolean)fields[fieldIndex].get(null)).booleanValue();
                        }
                        catch (IllegalAccessException e) {
                        }
                        catch (IllegalArgumentException e) {
                        }
                        break;
                    }
                }

                // Return class must declare its own static typeIdentifier, exactly as in the
                // constructor's scan.
                Class rc = m.getReturnType();
                int resultType;

                try {
                    resultType = rc.getDeclaredField("typeIdentifier").getInt(null);
                }
                catch (IllegalAccessException e) {
                    // The return type has no usable type identifier; proceed to the next method.
                    continue;
                }
                catch (NoSuchFieldException e) {
                    // The return type has no usable type identifier; proceed to the next method.
                    continue;
                }

                // DataTypes.isValid screens the result id, so a method whose return class has a
                // typeIdentifier that DataTypes rejects is left out even though it has a name
                // field.
                if (!DataTypes.isValid(resultType)) {
                    continue;
                }

                // Parameter ids are read in declaration order, the same way the constructor does,
                // with the added validity check below.
                Class [] pcArray = m.getParameterTypes();
                int [] parameterTypes = new int [pcArray.length];
                int i;
                for (i = 0; i < pcArray.length; i++) {
                    try {
                        parameterTypes[i] = pcArray[i].getDeclaredField("typeIdentifier").getInt(null);
                        // An invalid parameter id breaks out like a missing one, leaving i short
                        // of the length so the method is not recorded.
                        if (!DataTypes.isValid(parameterTypes[i])) {
                            break;
                        }
                    }
                    catch (IllegalAccessException e) {
                        // The parameter type has no usable type identifier; stop checking.
                        break;
                    }
                    catch (NoSuchFieldException e) {
                        break;
                    }
                }

                // Record the signature only if every parameter type has a valid type identifier.
                // Otherwise, proceed to the next method.
                if (i >= pcArray.length) {
                    // Each surviving overload becomes its own Signature; the list is returned as a
                    // fresh array, so callers of the static getters may change it freely.
                    Signature s = new Signature(functionName, invocationName, resultType, parameterTypes, isLeftAssociative);
                    signaturesList.add(s);
                }
            }
        }
        return (Signature [])signaturesList.toArray(new Signature [0]);
    }

    /**
     * Assigned only at the end of the constructor and never changed afterwards; it holds the
     * constructor's _XPath_name table for getAllSignatures and getSignatures(String).
     */
    private Signature [] signatures;




    /**
     * Every one-argument xsBoolean overload is registered under the name boolean; the
     * xsBoolean_PreservingNull overloads have no name field of their own and are never registered.
     */
    public static String xsBoolean_XPath_name = "boolean";

    public static XsBoolean xsBoolean(XsBoolean xsBoo) {
        return xsBoo;
    }

    /**
     * Integer to boolean: only zero gives false, e.g. 0 gives false and -3 gives true; null stays
     * null, unlike fnBoolean, which maps null to false.
     */
    public static XsBoolean xsBoolean(XsInteger xsInt) {

        if (xsInt == null) {
            return null;
        }
        return (xsInt.equal(XsInteger.ZERO).toBoolean()) ?
                XsBoolean.FALSE :
                XsBoolean.TRUE;
    }

    public static XsBoolean xsBoolean(XsDecimal xsDec) {

        if (xsDec == null) {
            return null;
        }
        return (xsDec.equal(XsDecimal.ZERO).toBoolean()) ?
                XsBoolean.FALSE :
                XsBoolean.TRUE;
    }

    /**
     * Parses the string's canonical text with the XsBoolean string constructor, which declares
     * LiteralInitializerException for text it does not accept.
     */
    public static XsBoolean xsBoolean(XsString xsStr)
    throws              LiteralInitializerException
    {
        if (xsStr == null) {
            return null;
        }
        return new XsBoolean(xsStr.getCanonicalRepresentation());
    }

    /**
     * Bridges from Java values: a null wrapper or string gives null instead of a conversion error,
     * and these overloads are used by the list converters near the end of the class.
     */
    public static XsBoolean xsBoolean_PreservingNull(Boolean b) {
        return (b == null) ? null : new XsBoolean(b.booleanValue());
    }

    public static XsBoolean xsBoolean_PreservingNull(String s) {
        return (s == null) ? null : new XsBoolean(s);
    }




    public static String xsInteger_XPath_name = "integer";

    /**
     * true becomes the shared constant XsInteger.ONE and false becomes XsInteger.ZERO; null stays
     * null.
     */
    public static XsInteger xsInteger(XsBoolean xsBoo) {

        if (xsBoo == null) {
            return null;
        }
        return (xsBoo.toBoolean()) ?
                XsInteger.ONE :
                XsInteger.ZERO;
    }

    public static XsInteger xsInteger(XsInteger xsInt) {
        return xsInt;
    }

    /**
     * Decimal to integer delegates entirely to XsDecimal.toXsInteger, so how a fractional part is
     * dropped is decided there; null stays null.
     */
    public static XsInteger xsInteger(XsDecimal xsDec) {

        if (xsDec == null) {
            return null;
        }
        return xsDec.toXsInteger();
    }

    public static XsInteger xsInteger(XsString xsStr)
    throws              LiteralInitializerException
    {
        if (xsStr == null) {
            return null;
        }
        return new XsInteger(xsStr.getCanonicalRepresentation());
    }

    /**
     * Each Java wrapper overload unwraps the primitive and passes it to an XsInteger constructor;
     * a null wrapper gives null.
     */
    public static XsInteger xsInteger_PreservingNull(Byte b) {
        return (b == null) ? null : new XsInteger(b.byteValue());
    }

    public static XsInteger xsInteger_PreservingNull(Short s) {
        return (s == null) ? null : new XsInteger(s.shortValue());
    }

    public static XsInteger xsInteger_PreservingNull(Integer i) {
        return (i == null) ? null : new XsInteger(i.intValue());
    }

    public static XsInteger xsInteger_PreservingNull(Long l) {
        return (l == null) ? null : new XsInteger(l.longValue());
    }

    public static XsInteger xsInteger_PreservingNull(String s) {
        return (s == null) ? null : new XsInteger(s);
    }




    public static String xsDecimal_XPath_name = "decimal";

    /**
     * Boolean to decimal gives the shared constants XsDecimal.ONE for true and XsDecimal.ZERO for
     * false.
     */
    public static XsDecimal xsDecimal(XsBoolean xsBoo) {

        if (xsBoo == null) {
            return null;
        }
        return (xsBoo.toBoolean()) ?
                XsDecimal.ONE :
                XsDecimal.ZERO;
    }

    public static XsDecimal xsDecimal(XsInteger xsInt) {

        if (xsInt == null) {
            return null;
        }
        // Integer to decimal goes through the XsDecimal(XsInteger) constructor, which is also how
        // the duration and mod operators widen integers.
        return new XsDecimal(xsInt);
    }

    public static XsDecimal xsDecimal(XsDecimal xsDec) {
        return xsDec;
    }

    public static XsDecimal xsDecimal(XsString xsStr)
    throws              LiteralInitializerException
    {
        if (xsStr == null) {
            return null;
        }
        return new XsDecimal(xsStr.getCanonicalRepresentation());
    }

    /**
     * Only a duration for which isDayTimeDuration is true converts, to the value of
     * getDayTimeComponentAsSeconds; any other duration returns null, the same result as a null
     * argument.
     */
    public static XsDecimal xsDecimal(XsDuration xsDur) {
        return ((xsDur == null) || (!xsDur.isDayTimeDuration().toBoolean())) ? null : xsDur.getDayTimeComponentAsSeconds();
    }

    /**
     * Float and double wrappers are unwrapped and passed to the matching XsDecimal constructor;
     * null stays null.
     */
    public static XsDecimal xsDecimal_PreservingNull(Float f) {
        return (f == null) ? null : new XsDecimal(f.floatValue());
    }

    public static XsDecimal xsDecimal_PreservingNull(Double d) {
        return (d == null) ? null : new XsDecimal(d.doubleValue());
    }

    public static XsDecimal xsDecimal_PreservingNull(String s) {
        return (s == null) ? null : new XsDecimal(s);
    }




    public static String xsString_XPath_name = "string";

    /**
     * Writes the literal text true or false directly instead of going through the boolean's
     * canonical representation.
     */
    public static XsString xsString(XsBoolean xsBoo) {

        if (xsBoo == null) {
            return null;
        }
        return (xsBoo.toBoolean()) ?
                new XsString("true") :
                new XsString("false");
    }

    public static XsString xsString(XsInteger xsInt) {

        if (xsInt == null) {
            return null;
        }
        // Numbers, durations, dates and dateTimes become strings through their canonical
        // representation.
        return new XsString(xsInt.getCanonicalRepresentation());
    }

    public static XsString xsString(XsDecimal xsDec) {

        if (xsDec == null) {
            return null;
        }
        return new XsString(xsDec.getCanonicalRepresentation());
    }

    public static XsString xsString(XsString xsStr) {
        return xsStr;
    }

    public static XsString xsString(XsDuration xsDur) {

        if (xsDur == null) {
            return null;
        }
        return new XsString(xsDur.getCanonicalRepresentation());
    }

    public static XsString xsString(XsDateTime xsDtt) {

        if (xsDtt == null) {
            return null;
        }
        return new XsString(xsDtt.getCanonicalRepresentation());
    }

    public static XsString xsString(XsDate xsDat) {

        if (xsDat == null) {
            return null;
        }
        return new XsString(xsDat.getCanonicalRepresentation());
    }

    /**
     * Times are rendered with getLexicalRepresentation, while the other overloads use
     * getCanonicalRepresentation; fnConcat, the toString helpers and the time comparison messages
     * follow the same split.
     */
    public static XsString xsString(XsTime xsTim) {

        if (xsTim == null) {
            return null;
        }
        return new XsString(xsTim.getLexicalRepresentation());
    }

    public static XsString xsString_PreservingNull(String s) {
        return (s == null) ? null : new XsString(s);
    }




    public static String xsDuration_XPath_name = "duration";

    public static XsDuration xsDuration(XsString xsStr)
    throws              LiteralInitializerException
    {
        if (xsStr == null) {
            return null;
        }
        return new XsDuration(xsStr.getCanonicalRepresentation());
    }

    public static XsDuration xsDuration(XsDuration xsDur) {
        return xsDur;
    }

    /**
     * Builds a duration from a seconds value through the XsDuration(XsDecimal) constructor, the
     * same constructor opSubtractDateTimes and the day-time duration arithmetic use for their
     * results.
     */
    public static XsDuration xsDuration(XsDecimal seconds) {
        if (seconds == null) {
            return null;
        }
        return new XsDuration(seconds);
    }

    public static XsDuration xsDuration_PreservingNull(String s) {
        return (s == null) ? null : new XsDuration(s);
    }




    public static String xsDateTime_XPath_name = "dateTime";

    public static XsDateTime xsDateTime(XsString xsStr)
    throws              LiteralInitializerException
    {
        if (xsStr == null) {
            return null;
        }
        return new XsDateTime(xsStr.getCanonicalRepresentation());
    }

    public static XsDateTime xsDateTime(XsDateTime xsDtt) {
        return xsDtt;
    }

    /**
     * A date becomes the dateTime returned by getStartingInstant; that same dateTime is what the
     * date comparisons, date arithmetic and date field functions below operate on.
     */
    public static XsDateTime xsDateTime(XsDate xsDat) {
        return ((xsDat == null)) ? null : xsDat.getStartingInstant();
    }

    public static XsDateTime xsDateTime_PreservingNull(String s) {
        return (s == null) ? null : new XsDateTime(s);
    }




    public static String xsDate_XPath_name = "date";

    public static XsDate xsDate(XsString xsStr)
    throws              LiteralInitializerException
    {
        if (xsStr == null) {
            return null;
        }
        return new XsDate(xsStr.getCanonicalRepresentation());
    }

    /**
     * A dateTime is split into its parts through getDateComponent here and getTimeComponent in
     * xsTime, with null passed through.
     */
    public static XsDate xsDate(XsDateTime xsDtt) {
        return ((xsDtt == null)) ? null : xsDtt.getDateComponent();
    }

    public static XsDate xsDate(XsDate xsDat) {
        return xsDat;
    }

    public static XsDate xsDate_PreservingNull(String s) {
        return (s == null) ? null : new XsDate(s);
    }




    public static String xsTime_XPath_name = "time";

    public static XsTime xsTime(XsString xsStr)
    throws              LiteralInitializerException
    {
        if (xsStr == null) {
            return null;
        }
        return new XsTime(xsStr.getCanonicalRepresentation());
    }

    public static XsTime xsTime(XsDateTime xsDtt) {
        return ((xsDtt == null)) ? null : xsDtt.getTimeComponent();
    }

    public static XsTime xsTime(XsTime xsTim) {
        return xsTim;
    }

    public static XsTime xsTime_PreservingNull(String s) {
        return (s == null) ? null : new XsTime(s);
    }




    // Numeric Operators


    public static String opNumericAdd_XPath_name_internal = "numeric-add";
    /**
     * Read into the Signature's left-associative flag for numeric-add; the unary operators and the
     * numeric comparisons below have no such field and default to false.
     */
    public static boolean opNumericAdd_is_left_associative = true;

    /**
     * Integer and decimal overloads are kept separate so the result type follows the operands: two
     * integers give an exact BigInteger sum, e.g. 7 + 5 = 12, and either operand null gives null.
     */
    public static XsInteger opNumericAdd(XsInteger arg1, XsInteger arg2) {

        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }

        return new XsInteger(
                    arg1.getValue().add(arg2.getValue()));
    }

    /**
     * BigDecimal addition keeps the larger scale of the two operands, e.g. 1.5 + 2.25 = 3.75.
     */
    public static XsDecimal opNumericAdd(XsDecimal arg1, XsDecimal arg2) {

        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }

        return new XsDecimal(
                    arg1.getValue().add(arg2.getValue()));
    }

    public static String opNumericSubtract_XPath_name_internal = "numeric-subtract";
    public static boolean opNumericSubtract_is_left_associative = true;

    public static XsInteger opNumericSubtract(XsInteger arg1, XsInteger arg2) {

        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }

        return new XsInteger(
                    arg1.getValue().subtract(arg2.getValue()));
    }

    public static XsDecimal opNumericSubtract(XsDecimal arg1, XsDecimal arg2) {

        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }

        return new XsDecimal(
                    arg1.getValue().subtract(arg2.getValue()));
    }

    public static String opNumericMultiply_XPath_name_internal = "numeric-multiply";
    public static boolean opNumericMultiply_is_left_associative = true;

    /**
     * BigInteger multiplication is exact with no overflow, so large products stay integers.
     */
    public static XsInteger opNumericMultiply(XsInteger arg1, XsInteger arg2) {

        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }

        return new XsInteger(
                    arg1.getValue().multiply(arg2.getValue()));
    }

    /**
     * BigDecimal multiplication adds the scales, e.g. 1.5 × 0.2 = 0.30 with scale 2.
     */
    public static XsDecimal opNumericMultiply(XsDecimal arg1, XsDecimal arg2) {

        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }

        return new XsDecimal(
                    arg1.getValue().multiply(arg2.getValue()));
    }

    public static String opNumericDivide_XPath_name_internal = "numeric-divide";
    public static boolean opNumericDivide_is_left_associative = true;

    /**
     * Divides two integers into a decimal: the result is exact whenever the quotient's decimal
     * expansion terminates, and otherwise the two values are converted to double and divided, so 1
     * / 3 is handed to the XsDecimal double constructor as about 0.3333333333333333. A zero
     * divisor throws ArithmeticException naming the dividend; a null operand gives null before
     * that check.
     */
    public static XsDecimal opNumericDivide(XsInteger arg1, XsInteger arg2)
    throws              ArithmeticException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }

        // The zero check must come before the factor-stripping loops below, whose divisor loop
        // would never end on zero because zero is divisible by 2 forever.
        if (arg2.getValue().signum() == 0) {
            throw new ArithmeticException("attempt to divide " + arg1.getCanonicalRepresentation() + " by zero");
        }

        // If there is no remainder after dividing, just divide, create an XsDecimal,
        // and return the result.
        if (arg1.getValue().mod(arg2.getValue().abs()).signum() == 0) {
            // Quick path: the divisor divides the dividend, so the BigInteger quotient is exact,
            // e.g. 12 / -4 = -3. mod needs a positive modulus, hence abs on the divisor. A zero
            // dividend always takes this path, which keeps the dividend loop below from spinning
            // on zero.
            return new XsDecimal(arg1.getValue().divide(arg2.getValue()));
        }

        // All that matters is how many 2s and 5s the divisor has on the one hand,
        // and how many 2s and 5s the dividend has on the other.  The order is
        // irrelevant.

        // Count the 2s and 5s in the dividend
        java.math.BigInteger remainingDividend = arg1.getValue();
        // Strips factors of 2 and then 5 from the dividend, counting each; BigInteger.mod is
        // non-negative, so negative dividends work too. For 6 this leaves 3 with one 2 and no 5s.
        int twosInDividend = 0;
        int fivesInDividend = 0;
        while (remainingDividend.mod(Constants.bigIntTwo).signum() == 0) {
            remainingDividend = remainingDividend.divide(Constants.bigIntTwo);
            ++twosInDividend;
        }
        while (remainingDividend.mod(Constants.bigIntFive).signum() == 0) {
            remainingDividend = remainingDividend.divide(Constants.bigIntFive);
            ++fivesInDividend;
        }

        // Count the 2s and 5s in the divisor
        java.math.BigInteger remainingDivisor = arg2.getValue();
        // Same stripping for the divisor; for 4 this leaves 1 with two 2s and no 5s.
        int fivesInDivisor = 0;
        int twosInDivisor = 0;
        while (remainingDivisor.mod(Constants.bigIntTwo).signum() == 0) {
            remainingDivisor = remainingDivisor.divide(Constants.bigIntTwo);
            ++twosInDivisor;
        }
        while (remainingDivisor.mod(Constants.bigIntFive).signum() == 0) {
            remainingDivisor = remainingDivisor.divide(Constants.bigIntFive);
            ++fivesInDivisor;
        }


        // If there is no rest when dividing what is left of the dividend by
        // what is left of the divisor, then the quotient of the two
        // will yield a decimal expansion whose fractional part will have a
        // finite number of digits.
        if (remainingDividend.mod(remainingDivisor.abs()).signum() == 0) {
            // The expansion terminates when the leftover divisor divides the leftover dividend;
            // the scale needed is the larger count of 2s or 5s the divisor still has after
            // cancelling those of the dividend. For 6 / 4: max(2 - 1, 0) = 1 two and no fives, so
            // scale 1 and the exact result 1.5; ROUND_UNNECESSARY cannot fire because the division
            // is exact at that scale.
            int twosRemainingInDivisor = Math.max(twosInDivisor - twosInDividend, 0);
            int fivesRemainingInDivisor = Math.max(fivesInDivisor - fivesInDividend, 0);
            int scale = Math.max(twosRemainingInDivisor, fivesRemainingInDivisor);
            return new XsDecimal(
                        new java.math.BigDecimal(arg1.getValue()).divide(new java.math.BigDecimal(arg2.getValue()), scale, java.math.BigDecimal.ROUND_UNNECESSARY));
        }

        // The quotient will yield a decimal expansion whose fractional part will
        // have an infinite number of digits.  Reduce the argument numbers to double
        // precision floating point numbers and divide.
        return new XsDecimal((arg1.getValue().doubleValue()) / (arg2.getValue().doubleValue()));
    }

    /**
     * Divides decimals by dividing their unscaled integers with the integer overload and then
     * moving the decimal point by the scale difference. For 1.5 / 0.25: unscaled 15 and 25 with
     * scales 1 and 2; 15 / 25 = 0.6, moved left 1 place and right 2 places gives 6. A zero divisor
     * throws from the integer overload.
     */
    public static XsDecimal opNumericDivide(XsDecimal arg1, XsDecimal arg2)
    throws              ArithmeticException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }

        // scale and unscaledValue come from the BigDecimal values, so a decimal equals its
        // unscaled integer times ten to the minus scale.
        int scaleOfDividend = arg1.getValue().scale();
        int scaleOfDivisor = arg2.getValue().scale();
        XsInteger unscaledDividend = new XsInteger(arg1.getValue().unscaledValue());
        XsInteger unscaledDivisor = new XsInteger(arg2.getValue().unscaledValue());
        XsDecimal unscaledQuotient = opNumericDivide(unscaledDividend, unscaledDivisor);
        return new XsDecimal(
                unscaledQuotient.toBigDecimal().movePointLeft(scaleOfDividend).movePointRight(scaleOfDivisor));
    }

    public static String opNumericIntegerDivide_XPath_name_internal = "numeric-integer-divide";
    public static boolean opNumericIntegerDivide_is_left_associative = true;

    /**
     * Computes the decimal quotient with opNumericDivide and converts it with toXsInteger, so idiv
     * inherits the zero-divisor exception, and the way the fraction is dropped is decided by
     * toXsInteger.
     */
    public static XsInteger opNumericIntegerDivide(XsInteger arg1, XsInteger arg2)
    throws              ArithmeticException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }

        return opNumericDivide(arg1, arg2).toXsInteger();
    }

    public static XsInteger opNumericIntegerDivide(XsDecimal arg1, XsDecimal arg2)
    throws              ArithmeticException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }

        return opNumericDivide(arg1, arg2).toXsInteger();
    }

    public static String opNumericMod_XPath_name_internal = "numeric-mod";
    public static boolean opNumericMod_is_left_associative = true;

    /**
     * Remainder computed as a - (a idiv b) × b, e.g. 7 mod 3 = 7 - 2 × 3 = 1; the sign of a result
     * with negative operands follows from how toXsInteger treats a negative quotient. A zero
     * divisor throws through the integer division.
     */
    public static XsInteger opNumericMod(XsInteger arg1, XsInteger arg2)
    throws              ArithmeticException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }

        return opNumericSubtract(arg1,
                opNumericMultiply(opNumericIntegerDivide(arg1, arg2), arg2));
    }

    /**
     * Decimal remainder: the integer quotient is widened back to XsDecimal so the multiply and
     * subtract stay in decimal, e.g. 6.5 mod 2: quotient 3.25 becomes 3, and 6.5 - 3 × 2 = 0.5.
     */
    public static XsDecimal opNumericMod(XsDecimal arg1, XsDecimal arg2)
    throws              ArithmeticException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }

        return opNumericSubtract(
                arg1, opNumericMultiply(
                    new XsDecimal(opNumericIntegerDivide(arg1, arg2)), arg2));
    }

    /**
     * Unary plus returns its argument itself, so null stays null and no new object is created.
     */
    public static String opNumericUnaryPlus_XPath_name_internal = "numeric-unary-plus";

    public static XsInteger opNumericUnaryPlus(XsInteger arg) {
        return arg;
    }

    public static XsDecimal opNumericUnaryPlus(XsDecimal arg) {
        return arg;
    }

    public static String opNumericUnaryMinus_XPath_name_internal = "numeric-unary-minus";

    /**
     * Negation builds a new value from the negated BigInteger or BigDecimal; null stays null.
     */
    public static XsInteger opNumericUnaryMinus(XsInteger arg) {
        if (arg == null) {
            return null;
        }
        return new XsInteger(arg.toBigInteger().negate());
    }

    public static XsDecimal opNumericUnaryMinus(XsDecimal arg) {
        if (arg == null) {
            return null;
        }
        return new XsDecimal(arg.toBigDecimal().negate());
    }

    public static String opNumericEqual_XPath_name_internal = "numeric-equal";

    public static XsBoolean opNumericEqual(XsInteger arg1, XsInteger arg2) {

        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        return new XsBoolean(arg1.getValue().compareTo(arg2.getValue()) == 0);
    }

    /**
     * compareTo rather than BigDecimal.equals, so 2.0 and 2.00 count as equal even though their
     * scales differ.
     */
    public static XsBoolean opNumericEqual(XsDecimal arg1, XsDecimal arg2) {

        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        return new XsBoolean(arg1.getValue().compareTo(arg2.getValue()) == 0);
    }

    public static String opNumericLessThan_XPath_name_internal = "numeric-less-than";

    /**
     * Ordering comparisons return null when either operand is null, so callers must handle a null
     * XsBoolean rather than false.
     */
    public static XsBoolean opNumericLessThan(XsInteger arg1, XsInteger arg2) {

        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        return new XsBoolean(arg1.getValue().compareTo(arg2.getValue()) < 0);
    }

    public static XsBoolean opNumericLessThan(XsDecimal arg1, XsDecimal arg2) {

        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        return new XsBoolean(arg1.getValue().compareTo(arg2.getValue()) < 0);
    }

    public static String opNumericGreaterThan_XPath_name_internal = "numeric-greater-than";

    public static XsBoolean opNumericGreaterThan(XsInteger arg1, XsInteger arg2) {

        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        return new XsBoolean(arg1.getValue().compareTo(arg2.getValue()) > 0);
    }

    public static XsBoolean opNumericGreaterThan(XsDecimal arg1, XsDecimal arg2) {

        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        return new XsBoolean(arg1.getValue().compareTo(arg2.getValue()) > 0);
    }




    //
    // Numeric Functions
    //

    public static String fnAbs_XPath_name = "abs";

    public static XsInteger fnAbs(XsInteger arg) {
        if (arg == null) {
            return null;
        }
        return new XsInteger(arg.getValue().abs());
    }

    public static XsDecimal fnAbs(XsDecimal arg) {
        if (arg == null) {
            return null;
        }
        return new XsDecimal(arg.getValue().abs());
    }




    /**
     * Registered only through an _XPath_name_internal field, so round appears in getSignatures()
     * but not in getFunctionSignatures() or the instance table; an integer is returned unchanged.
     */
    public static String fnRound_XPath_name_internal = "round";

    public static XsInteger fnRound(XsInteger arg) {
        return arg;
    }

    /**
     * Rounds ties towards positive infinity with whole-number results: 2.5 gives 3 through
     * ROUND_HALF_UP, -2.5 gives -2 through ROUND_HALF_DOWN, and -2.6 gives -3.
     */
    public static XsDecimal fnRound(XsDecimal arg) {
        if (arg == null) {
            return null;
        }
        // The sign test picks the rounding mode; zero falls into the ROUND_HALF_UP branch, where
        // it stays zero.
        if (opNumericLessThan(arg, new XsDecimal(Constants.bigDecZero)).toBoolean()) {
            return new XsDecimal(arg.getValue().setScale(0, java.math.BigDecimal.ROUND_HALF_DOWN));
        }
        else {
            return new XsDecimal(arg.getValue().setScale(0, java.math.BigDecimal.ROUND_HALF_UP));
        }
    }




    //
    // String Functions
    //




    public static String fnCompare_XPath_name_internal = "compare";

    /**
     * Compares the toString texts with String.compareTo, which orders by UTF-16 code unit, and
     * collapses the difference to -1, 0 or 1, e.g. apple against banana gives -1. Either operand
     * null gives null.
     */
    public static XsInteger fnCompare( XsString comparand1, XsString comparand2) {
        if ((comparand1 == null) || (comparand2 == null)) {
            return null;
        }
        int i = comparand1.toString().compareTo(comparand2.toString());
        if (i == 0)
            return XsInteger.ZERO;
        else if (i > 0)
            return XsInteger.ONE;
        else
            return XsInteger.MINUS_ONE;
    }




    public static String fnConcat_XPath_name = "concat";
    /**
     * fnConcat's Signatures carry the left-associative flag, so every two-argument concat overload
     * is marked left-associative.
     */
    public static boolean fnConcat_is_left_associative = true;

    /**
     * Each two-argument fnConcat overload turns a null operand into the empty string instead of
     * returning null, so concatenating the empty sequence with a gives a; both operands are
     * rendered by canonical representation.
     */
    public static XsString fnConcat(XsBoolean arg1, XsBoolean arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsBoolean arg1, XsInteger arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsBoolean arg1, XsDecimal arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsBoolean arg1, XsString arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsBoolean arg1, XsDuration arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsBoolean arg1, XsDateTime arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsBoolean arg1, XsDate arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    /**
     * Any overload with an XsTime operand renders that operand with getLexicalRepresentation,
     * matching xsString(XsTime).
     */
    public static XsString fnConcat(XsBoolean arg1, XsTime arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getLexicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsInteger arg1, XsBoolean arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsInteger arg1, XsInteger arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsInteger arg1, XsDecimal arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsInteger arg1, XsString arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsInteger arg1, XsDuration arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsInteger arg1, XsDateTime arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsInteger arg1, XsDate arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsInteger arg1, XsTime arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getLexicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDecimal arg1, XsBoolean arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDecimal arg1, XsInteger arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDecimal arg1, XsDecimal arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDecimal arg1, XsString arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDecimal arg1, XsDuration arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDecimal arg1, XsDateTime arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDecimal arg1, XsDate arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDecimal arg1, XsTime arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getLexicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsString arg1, XsBoolean arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsString arg1, XsInteger arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsString arg1, XsDecimal arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsString arg1, XsString arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsString arg1, XsDuration arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsString arg1, XsDateTime arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsString arg1, XsDate arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsString arg1, XsTime arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getLexicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDuration arg1, XsBoolean arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDuration arg1, XsInteger arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDuration arg1, XsDecimal arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDuration arg1, XsString arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDuration arg1, XsDuration arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDuration arg1, XsDateTime arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDuration arg1, XsDate arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDuration arg1, XsTime arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getLexicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDateTime arg1, XsBoolean arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDateTime arg1, XsInteger arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDateTime arg1, XsDecimal arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDateTime arg1, XsString arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDateTime arg1, XsDuration arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDateTime arg1, XsDateTime arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDateTime arg1, XsDate arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDateTime arg1, XsTime arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getLexicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDate arg1, XsBoolean arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDate arg1, XsInteger arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDate arg1, XsDecimal arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDate arg1, XsString arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDate arg1, XsDuration arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDate arg1, XsDateTime arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDate arg1, XsDate arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsDate arg1, XsTime arg2) {

        String s1 = (arg1 != null) ? arg1.getCanonicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getLexicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    /**
     * Same null handling with the time as the first operand, rendered lexically, and the second
     * operand rendered canonically.
     */
    public static XsString fnConcat(XsTime arg1, XsBoolean arg2) {

        String s1 = (arg1 != null) ? arg1.getLexicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsTime arg1, XsInteger arg2) {

        String s1 = (arg1 != null) ? arg1.getLexicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsTime arg1, XsDecimal arg2) {

        String s1 = (arg1 != null) ? arg1.getLexicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsTime arg1, XsString arg2) {

        String s1 = (arg1 != null) ? arg1.getLexicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsTime arg1, XsDuration arg2) {

        String s1 = (arg1 != null) ? arg1.getLexicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsTime arg1, XsDateTime arg2) {

        String s1 = (arg1 != null) ? arg1.getLexicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsTime arg1, XsDate arg2) {

        String s1 = (arg1 != null) ? arg1.getLexicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getCanonicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static XsString fnConcat(XsTime arg1, XsTime arg2) {

        String s1 = (arg1 != null) ? arg1.getLexicalRepresentation() : "";
        String s2 = (arg2 != null) ? arg2.getLexicalRepresentation() : "";
        return new XsString(s1 + s2);
    }

    public static String fnSubstring_XPath_name = "substring";

    /**
     * XPath positions are 1-based: a start of 1 or less begins at index 0, otherwise at start - 1,
     * and the rest of the string is taken, e.g. hello from 3 gives llo. A null source gives the
     * empty string rather than null, and a null start counts as 0.
     */
    public static XsString fnSubstring(XsString sourceString, XsInteger startingLoc) {
        if (sourceString == null) {
            return new XsString("");
        }
        int startingLocation = (startingLoc == null) ? 0 : startingLoc.toInt();
        int startingIndex = (startingLocation <= 0)  ?  0  :  startingLocation - 1;
        return substring(sourceString.getCanonicalRepresentation(), startingIndex, Integer.MAX_VALUE);
    }

    /**
     * A decimal start is rounded with fnRound first, so 2.5 becomes 3 and hello from 2.5 gives
     * llo.
     */
    public static XsString fnSubstring(XsString sourceString, XsDecimal startingLoc) {
        if (sourceString == null) {
            return new XsString("");
        }
        int startingLocation = (startingLoc == null) ? 0 : fnRound(startingLoc).toInt();
        int startingIndex = (startingLocation <= 0)  ?  0  :  startingLocation - 1;
        return substring(sourceString.getCanonicalRepresentation(), startingIndex, Integer.MAX_VALUE);
    }

    /**
     * The end index is start - 1 + length, computed from the unclamped start so positions before 1
     * use up part of the length: hello from 0 for 3 covers indices 0 to 2 and gives he, and hello
     * from 2 for 3 covers 1 to 4 and gives ell.
     */
    public static XsString fnSubstring(XsString sourceString, XsInteger startingLoc, XsInteger length) {
        if (sourceString == null) {
            return new XsString("");
        }
        int startingLocation = (startingLoc == null) ? 0 : startingLoc.toInt();
        int len = (length == null) ? 0 : length.toInt();
        int startingIndex = (startingLocation <= 0)  ?  0  :  startingLocation - 1;
        // Raising the end to at least the start index makes a zero, negative or null length give
        // an empty string instead of a reversed range.
        int endingIndex = Math.max(startingLocation - 1 + len, startingIndex);
        return substring(sourceString.getCanonicalRepresentation(), startingIndex, endingIndex);
    }

    /**
     * Rounded decimal lengths follow the same rules, e.g. a length of 2.5 is rounded to 3 before
     * the end index is computed.
     */
    public static XsString fnSubstring(XsString sourceString, XsInteger startingLoc, XsDecimal length) {
        if (sourceString == null) {
            return new XsString("");
        }
        int startingLocation = (startingLoc == null) ? 0 : startingLoc.toInt();
        int len = (length == null)  ?  0  :  fnRound(length).toInt();
        int startingIndex = (startingLocation <= 0)  ?  0  :  startingLocation - 1;
        int endingIndex = Math.max(startingLocation - 1 + len, startingIndex);
        return substring(sourceString.getCanonicalRepresentation(), startingIndex, endingIndex);
    }

    public static XsString fnSubstring(XsString sourceString, XsDecimal startingLoc, XsInteger length) {
        if (sourceString == null) {
            return new XsString("");
        }
        int startingLocation = (startingLoc == null) ? 0 : fnRound(startingLoc).toInt();
        int len = (length == null) ? 0 : length.toInt();
        int startingIndex = (startingLocation <= 0)  ?  0  :  startingLocation - 1;
        int endingIndex = Math.max(startingLocation - 1 + len, startingIndex);
        return substring(sourceString.getCanonicalRepresentation(), startingIndex, endingIndex);
    }

    /**
     * Both start and length are rounded with fnRound before the same index arithmetic, so a null
     * for either still counts as 0.
     */
    public static XsString fnSubstring(XsString sourceString, XsDecimal startingLoc, XsDecimal length) {
        if (sourceString == null) {
            return new XsString("");
        }
        int startingLocation = (startingLoc == null) ? 0 : fnRound(startingLoc).toInt();
        int len = (length == null) ? 0 : fnRound(length).toInt();
        int startingIndex = (startingLocation <= 0)  ?  0  :  startingLocation - 1;
        int endingIndex = Math.max(startingLocation - 1 + len, startingIndex);
        return substring(sourceString.getCanonicalRepresentation(), startingIndex, endingIndex);
    }




    /** Positions past the end of the string select nothing. */
    private static XsString substring(String s, int startingIndex, int endingIndex) {
        // Clamping both indices to the string length keeps String.substring from throwing for
        // positions past the end; the fnSubstring overloads ensure the start is non-negative and
        // not after the end.
        return new XsString(s.substring(Math.min(startingIndex, s.length()), Math.min(endingIndex, s.length())));
    }

    public static String fnStringLength_XPath_name = "string-length";

    /**
     * Counts UTF-16 code units through String.length, so a character outside the Basic
     * Multilingual Plane counts as 2; a null argument or null canonical text gives 0.
     */
    public static XsInteger fnStringLength(XsString arg) {
        if ((arg == null) || (arg.getCanonicalRepresentation() == null)) {
            return XsInteger.ZERO;
        }
        return new XsInteger(arg.getCanonicalRepresentation().length());
    }




    public static String fnNormalizeSpace_XPath_name_internal = "normalize-space";

    public static XsString fnNormalizeSpace(XsString arg) {

        // Unlike the other string functions here, a null argument or null canonical text returns
        // null instead of an empty string.
        if ((arg == null) || (arg.getCanonicalRepresentation() == null)) return null;

        // Collapse every run of XML whitespace characters (\x20, \x09, \x0D and \x0A)
        // into a single space and trim the result.
        return new XsString(arg.getCanonicalRepresentation().replaceAll("(\\x20|\\x09|\\x0D|\\x0A)+", " ").trim());
    }




    public static String fnUpperCase_XPath_name = "upper-case";

    /**
     * toUpperCase without a locale uses the JVM default locale, so results can differ between
     * locales; a null argument gives the empty string.
     */
    public static XsString fnUpperCase(XsString arg) {
        if (arg == null) {
            return new XsString("");
        }
        return new XsString(arg.getCanonicalRepresentation().toUpperCase());
    }




    public static String fnLowerCase_XPath_name = "lower-case";

    public static XsString fnLowerCase(XsString arg) {
        if (arg == null) {
            return new XsString("");
        }
        return new XsString(arg.getCanonicalRepresentation().toLowerCase());
    }




    public static String fnContains_XPath_name = "contains";

    /**
     * Null arguments and null canonical texts both count as the empty string before testing.
     */
    public static XsBoolean fnContains(XsString arg1, XsString arg2) {
        String s1 = (arg1 == null) ? "" : arg1.getCanonicalRepresentation();
        String s2 = (arg2 == null) ? "" : arg2.getCanonicalRepresentation();
        if (s1 == null) {
            s1 = "";
        }
        if (s2 == null) {
            s2 = "";
        }
        // An empty search string is contained in anything, including an empty source, so contains
        // of empty in empty is true while contains of a in empty is false.
        if (s2.length() == 0) {
            return XsBoolean.TRUE;
        }
        if (s1.length() == 0) {
            return XsBoolean.FALSE;
        }
        return new XsBoolean(s1.indexOf(s2) >= 0);
    }




    public static String fnStartsWith_XPath_name = "starts-with";

    /**
     * Same null and empty rules as fnContains: an empty prefix always matches.
     */
    public static XsBoolean fnStartsWith(XsString arg1, XsString arg2) {
        String s1 = (arg1 == null) ? "" : arg1.getCanonicalRepresentation();
        String s2 = (arg2 == null) ? "" : arg2.getCanonicalRepresentation();
        if (s1 == null) {
            s1 = "";
        }
        if (s2 == null) {
            s2 = "";
        }
        if (s2.length() == 0) {
            return XsBoolean.TRUE;
        }
        if (s1.length() == 0) {
            return XsBoolean.FALSE;
        }
        // indexOf(s2) == 0 tests for a prefix by searching the whole string for the first match,
        // e.g. tattoo starts with tat.
        return new XsBoolean(s1.indexOf(s2) == 0);
    }




    public static String fnEndsWith_XPath_name = "ends-with";

    /**
     * Same null and empty rules again; String.endsWith does the suffix test.
     */
    public static XsBoolean fnEndsWith(XsString arg1, XsString arg2) {
        String s1 = (arg1 == null) ? "" : arg1.getCanonicalRepresentation();
        String s2 = (arg2 == null) ? "" : arg2.getCanonicalRepresentation();
        if (s1 == null) {
            s1 = "";
        }
        if (s2 == null) {
            s2 = "";
        }
        if (s2.length() == 0) {
            return XsBoolean.TRUE;
        }
        if (s1.length() == 0) {
            return XsBoolean.FALSE;
        }
        return new XsBoolean(s1.endsWith(s2));
    }




    //
    // Boolean Operators
    //




    // Returning XsBoolean instead of boolean to facilitate signature detection.

    public static String fnTrue_XPath_name = "true";

    /**
     * Returns the shared constants, so results of fnTrue and fnFalse may be identical objects
     * across calls.
     */
    public static XsBoolean fnTrue() {
        return XsBoolean.TRUE;
    }




    public static String fnFalse_XPath_name = "false";

    public static XsBoolean fnFalse() {
        return XsBoolean.FALSE;
    }




    public static String opBooleanEqual_XPath_name_internal = "boolean-equal";

    /**
     * Either operand null gives null; otherwise true when both hold the same truth value.
     */
    public static XsBoolean opBooleanEqual(XsBoolean value1, XsBoolean value2) {
        return ((value1 == null) || (value2 == null)) ? null : new XsBoolean(value1.toBoolean() == value2.toBoolean());
    }




    /**
     * No name field, so this operator is never in a signature table. Nulls act as absent operands:
     * both null gives false, and one null returns the other operand unchanged, e.g. or(null, true)
     * gives true. | is used because both operands are already evaluated.
     */
    public static XsBoolean opBooleanOr(XsBoolean value1, XsBoolean value2) {
        if ((value1 == null) && (value2 == null)) {
            return XsBoolean.FALSE;
        }
        if (value1 == null) {
            return value2;
        }
        if (value2 == null) {
            return value1;
        }
        return new XsBoolean(value1.toBoolean() | value2.toBoolean());
    }




    /**
     * Any null operand gives false, e.g. and(null, true) gives false; otherwise the plain
     * conjunction.
     */
    public static XsBoolean opBooleanAnd(XsBoolean value1, XsBoolean value2) {
        if ((value1 == null) || (value2 == null)) {
            return XsBoolean.FALSE;
        }
        return new XsBoolean(value1.toBoolean() & value2.toBoolean());
    }




    //
    // Boolean Functions
    //




    public static String fnNot_XPath_name = "not";

    /**
     * Negates the effective boolean value from fnBoolean, so null counts as false and not(null) is
     * true; likewise not(0) and not of an empty string are true.
     */
    public static XsBoolean fnNot(XsBoolean arg) {
        return (fnBoolean(arg).toBoolean()) ? XsBoolean.FALSE : XsBoolean.TRUE;
    }

    public static XsBoolean fnNot(XsInteger arg) {
        return (fnBoolean(arg).toBoolean()) ? XsBoolean.FALSE : XsBoolean.TRUE;
    }

    public static XsBoolean fnNot(XsDecimal arg) {
        return (fnBoolean(arg).toBoolean()) ? XsBoolean.FALSE : XsBoolean.TRUE;
    }

    public static XsBoolean fnNot(XsString arg) {
        return (fnBoolean(arg).toBoolean()) ? XsBoolean.FALSE : XsBoolean.TRUE;
    }

    /**
     * Plain negation that keeps null as null, unlike fnNot; it has no name field and is never
     * registered.
     */
    public static XsBoolean fnNot_PreservingNull(XsBoolean arg) {
        if (arg == null) {
            return null;
        }
        return new XsBoolean(
                    !arg.toBoolean());
    }




    /**
     * Maps an absent boolean to false and returns any other value unchanged; it has no name field.
     */
    public static XsBoolean fnConvertNullToFalse(XsBoolean arg) {
        if (arg == null) {
            return XsBoolean.FALSE;
        }
        return arg;
    }




    //
    // Duration Operators
    //




    public static String opDurationEqual_XPath_name_internal = "duration-equal";

    /**
     * Equal when both the month totals and the seconds totals compare equal with compareTo, so
     * seconds values differing only in scale still match; either operand null gives null.
     */
    public static XsBoolean opDurationEqual(XsDuration arg1, XsDuration arg2) {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        return new XsBoolean(
                arg1.getYearMonthComponentAsMonths().toBigInteger().compareTo(
                arg2.getYearMonthComponentAsMonths().toBigInteger()) == 0
                &&
                arg1.getDayTimeComponentAsSeconds().toBigDecimal().compareTo(
                arg2.getDayTimeComponentAsSeconds().toBigDecimal()) == 0);
    }




    public static String opDurationLessThan_XPath_name_internal = "duration-less-than";

    /**
     * Orders only durations of the same kind: two year-month durations by their month totals, two
     * day-time durations by their seconds totals. Any other pairing throws
     * IllegalArgumentException; the year-month test runs first.
     */
    public static XsBoolean opDurationLessThan(XsDuration arg1, XsDuration arg2)
    throws              IllegalArgumentException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        if (arg1.isYearMonthDuration().toBoolean()  &&  arg2.isYearMonthDuration().toBoolean()) {
            return
                new XsBoolean(
                        arg1.getYearMonthComponentAsMonths().toBigInteger().compareTo(
                            arg2.getYearMonthComponentAsMonths().toBigInteger()) < 0);
        }
        if (arg1.isDayTimeDuration().toBoolean()  &&  arg2.isDayTimeDuration().toBoolean()) {
            return
                new XsBoolean(
                        arg1.getDayTimeComponentAsSeconds().toBigDecimal().compareTo(
                            arg2.getDayTimeComponentAsSeconds().toBigDecimal()) < 0);
        }
        // Compatibility exception
        throw new IllegalArgumentException("durations " +
                arg2.getCanonicalRepresentation() + " and " +
                arg1.getCanonicalRepresentation() +
                " cannot be compared (both must be either year-month durations or day-time durations)");
    }




    public static String opDurationGreaterThan_XPath_name_internal = "duration-greater-than";

    public static XsBoolean opDurationGreaterThan(XsDuration arg1, XsDuration arg2)
    throws              IllegalArgumentException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        if (arg1.isYearMonthDuration().toBoolean()  &&  arg2.isYearMonthDuration().toBoolean()) {
            return
                new XsBoolean(
                        arg1.getYearMonthComponentAsMonths().toBigInteger().compareTo(
                            arg2.getYearMonthComponentAsMonths().toBigInteger()) > 0);
        }
        if (arg1.isDayTimeDuration().toBoolean()  &&  arg2.isDayTimeDuration().toBoolean()) {
            return
                new XsBoolean(
                        arg1.getDayTimeComponentAsSeconds().toBigDecimal().compareTo(
                            arg2.getDayTimeComponentAsSeconds().toBigDecimal()) > 0);
        }
        // Compatibility exception
        throw new IllegalArgumentException("durations " +
                arg2.getCanonicalRepresentation() + " and " +
                arg1.getCanonicalRepresentation() +
                " cannot be compared (both must be either year-month durations or day-time durations)");
    }




    //
    // DateTime Operators
    //




    public static String opDateTimeEqual_XPath_name_internal = "dateTime-equal";

    /**
     * A timezoned and an untimezoned value cannot be compared and throw IllegalArgumentException;
     * otherwise the values returned by getTimeOnTimeline are compared, the same values the
     * ordering operators and opSubtractDateTimes use.
     */
    public static XsBoolean opDateTimeEqual(XsDateTime arg1, XsDateTime arg2)
    throws              IllegalArgumentException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        // The message reports for each operand whether it is timezoned, built by inserting not for
        // the untimezoned one.
        if (arg1.isTimezoned().toBoolean() != arg2.isTimezoned().toBoolean()) {
            throw new IllegalArgumentException("the xs:dateTime values '" + arg1.getCanonicalRepresentation() + "' and '" +
                    arg2.getCanonicalRepresentation() + "' cannot be compared, because the first is" +
                    (arg1.isTimezoned().toBoolean() ? "" : " not") + " timezoned, while the second is" +
                    (arg2.isTimezoned().toBoolean() ? "" : " not") + " timezoned");
        }
        return new XsBoolean(
                arg1.getTimeOnTimeline().getValue().compareTo(arg2.getTimeOnTimeline().getValue()) == 0);
    }




    public static String opDateTimeLessThan_XPath_name_internal = "dateTime-less-than";

    public static XsBoolean opDateTimeLessThan(XsDateTime arg1, XsDateTime arg2)
    throws              IllegalArgumentException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        if (arg1.isTimezoned().toBoolean() != arg2.isTimezoned().toBoolean()) {
            throw new IllegalArgumentException("the xs:dateTime values '" + arg1.getCanonicalRepresentation() + "' and '" +
                    arg2.getCanonicalRepresentation() + "' cannot be compared, because the first is" +
                    (arg1.isTimezoned().toBoolean() ? "" : " not") + " timezoned, while the second is" +
                    (arg2.isTimezoned().toBoolean() ? "" : " not") + " timezoned");
        }
        return new XsBoolean(
                arg1.getTimeOnTimeline().getValue().compareTo(arg2.getTimeOnTimeline().getValue()) < 0);
    }




    public static String opDateTimeGreaterThan_XPath_name_internal = "dateTime-greater-than";

    public static XsBoolean opDateTimeGreaterThan(XsDateTime arg1, XsDateTime arg2)
    throws              IllegalArgumentException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        if (arg1.isTimezoned().toBoolean() != arg2.isTimezoned().toBoolean()) {
            throw new IllegalArgumentException("the xs:dateTime values '" + arg1.getCanonicalRepresentation() + "' and '" +
                    arg2.getCanonicalRepresentation() + "' cannot be compared, because the first is" +
                    (arg1.isTimezoned().toBoolean() ? "" : " not") + " timezoned, while the second is" +
                    (arg2.isTimezoned().toBoolean() ? "" : " not") + " timezoned");
        }
        return new XsBoolean(
                arg1.getTimeOnTimeline().getValue().compareTo(arg2.getTimeOnTimeline().getValue()) > 0);
    }




    //
    // Date Operators
    //




    public static String opDateEqual_XPath_name_internal = "date-equal";

    /**
     * Repeats the timezone check with an xs:date message so errors name the dates, then compares
     * their starting instants through opDateTimeEqual.
     */
    public static XsBoolean opDateEqual(XsDate arg1, XsDate arg2)
    throws              IllegalArgumentException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        if (arg1.isTimezoned().toBoolean() != arg2.isTimezoned().toBoolean()) {
            throw new IllegalArgumentException("the xs:date values '" + arg1.getCanonicalRepresentation() + "' and '" +
                    arg2.getCanonicalRepresentation() + "' cannot be compared, because the first is" +
                    (arg1.isTimezoned().toBoolean() ? "" : " not") + " timezoned, while the second is" +
                    (arg2.isTimezoned().toBoolean() ? "" : " not") + " timezoned");
        }
        return opDateTimeEqual(arg1.getStartingInstant(), arg2.getStartingInstant());
    }




    public static String opDateLessThan_XPath_name_internal = "date-less-than";

    public static XsBoolean opDateLessThan(XsDate arg1, XsDate arg2)
    throws              IllegalArgumentException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        if (arg1.isTimezoned().toBoolean() != arg2.isTimezoned().toBoolean()) {
            throw new IllegalArgumentException("the xs:date values '" + arg1.getCanonicalRepresentation() + "' and '" +
                    arg2.getCanonicalRepresentation() + "' cannot be compared, because the first is" +
                    (arg1.isTimezoned().toBoolean() ? "" : " not") + " timezoned, while the second is" +
                    (arg2.isTimezoned().toBoolean() ? "" : " not") + " timezoned");
        }
        return opDateTimeLessThan(arg1.getStartingInstant(), arg2.getStartingInstant());
    }




    public static String opDateGreaterThan_XPath_name_internal = "date-greater-than";

    public static XsBoolean opDateGreaterThan(XsDate arg1, XsDate arg2)
    throws              IllegalArgumentException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        if (arg1.isTimezoned().toBoolean() != arg2.isTimezoned().toBoolean()) {
            throw new IllegalArgumentException("the xs:date values '" + arg1.getCanonicalRepresentation() + "' and '" +
                    arg2.getCanonicalRepresentation() + "' cannot be compared, because the first is" +
                    (arg1.isTimezoned().toBoolean() ? "" : " not") + " timezoned, while the second is" +
                    (arg2.isTimezoned().toBoolean() ? "" : " not") + " timezoned");
        }
        return opDateTimeGreaterThan(arg1.getStartingInstant(), arg2.getStartingInstant());
    }




    //
    // Time Operators
    //




    public static String opTimeEqual_XPath_name_internal = "time-equal";

    /**
     * Times are compared as the dateTimes from getTimeAtReferenceDate, and their messages use the
     * lexical form as elsewhere for XsTime.
     */
    public static XsBoolean opTimeEqual(XsTime arg1, XsTime arg2)
    throws              IllegalArgumentException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        if (arg1.isTimezoned().toBoolean() != arg2.isTimezoned().toBoolean()) {
            throw new IllegalArgumentException("the xs:time values '" + arg1.getLexicalRepresentation() + "' and '" +
                    arg2.getLexicalRepresentation() + "' cannot be compared, because the first is" +
                    (arg1.isTimezoned().toBoolean() ? "" : " not") + " timezoned, while the second is" +
                    (arg2.isTimezoned().toBoolean() ? "" : " not") + " timezoned");
        }
        return opDateTimeEqual(arg1.getTimeAtReferenceDate(), arg2.getTimeAtReferenceDate());
    }




    public static String opTimeLessThan_XPath_name_internal = "time-less-than";

    public static XsBoolean opTimeLessThan(XsTime arg1, XsTime arg2)
    throws              IllegalArgumentException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        if (arg1.isTimezoned().toBoolean() != arg2.isTimezoned().toBoolean()) {
            throw new IllegalArgumentException("the xs:time values '" + arg1.getLexicalRepresentation() + "' and '" +
                    arg2.getLexicalRepresentation() + "' cannot be compared, because the first is" +
                    (arg1.isTimezoned().toBoolean() ? "" : " not") + " timezoned, while the second is" +
                    (arg2.isTimezoned().toBoolean() ? "" : " not") + " timezoned");
        }
        return opDateTimeLessThan(arg1.getTimeAtReferenceDate(), arg2.getTimeAtReferenceDate());
    }




    public static String opTimeGreaterThan_XPath_name_internal = "time-greater-than";

    public static XsBoolean opTimeGreaterThan(XsTime arg1, XsTime arg2)
    throws              IllegalArgumentException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        if (arg1.isTimezoned().toBoolean() != arg2.isTimezoned().toBoolean()) {
            throw new IllegalArgumentException("the xs:time values '" + arg1.getLexicalRepresentation() + "' and '" +
                    arg2.getLexicalRepresentation() + "' cannot be compared, because the first is" +
                    (arg1.isTimezoned().toBoolean() ? "" : " not") + " timezoned, while the second is" +
                    (arg2.isTimezoned().toBoolean() ? "" : " not") + " timezoned");
        }
        return opDateTimeGreaterThan(arg1.getTimeAtReferenceDate(), arg2.getTimeAtReferenceDate());
    }




    //
    // Duration Functions
    //




    public static String fnYearsFromDuration_XPath_name_internal = "years-from-duration";

    /**
     * A day-time duration gives 0 years. A year-month one divides its month total by months per
     * year with truncation, e.g. a month total of 30 gives 2, and negates the result when
     * isPositive is false. Any other duration throws IllegalArgumentException.
     */
    public static XsInteger fnYearsFromDuration(XsDuration arg)
    throws              IllegalArgumentException
    {
        if (arg == null) {
            return null;
        }
        if (arg.isDayTimeDuration().toBoolean()) {
            return new XsInteger(Constants.bigIntZero);
        }
        if (arg.isYearMonthDuration().toBoolean()) {
            java.math.BigInteger years = arg.getYearMonthComponentAsMonths().toBigInteger().divide(Constants.bigIntMonthsPerYear);
            return new XsInteger(arg.isPositive().toBoolean() ? years : years.negate());
        }
        // Compatibility exception
        throw new IllegalArgumentException("argument of years-from-duration() must be a day-time duration or a year-month duration");
    }




    public static String fnMonthsFromDuration_XPath_name_internal = "months-from-duration";

    /**
     * The month part is the month total mod months per year, which BigInteger.mod keeps in 0 to
     * 11, e.g. 30 gives 6; the sign again comes from isPositive.
     */
    public static XsInteger fnMonthsFromDuration(XsDuration arg)
    throws              IllegalArgumentException
    {
        if (arg == null) {
            return null;
        }
        if (arg.isDayTimeDuration().toBoolean()) {
            return new XsInteger(Constants.bigIntZero);
        }
        if (arg.isYearMonthDuration().toBoolean()) {
            java.math.BigInteger months = arg.getYearMonthComponentAsMonths().toBigInteger().mod(Constants.bigIntMonthsPerYear);
            return new XsInteger(arg.isPositive().toBoolean() ? months : months.negate());
        }
        // Compatibility exception
        throw new IllegalArgumentException("argument of months-from-duration() must be a day-time duration or a year-month duration");
    }




    public static String fnDaysFromDuration_XPath_name_internal = "days-from-duration";

    /**
     * A year-month duration gives 0 days. For a day-time one the seconds total is divided by
     * seconds per day and truncated with ROUND_DOWN, e.g. 200000 seconds at 86400 per day gives 2,
     * negated when isPositive is false.
     */
    public static XsInteger fnDaysFromDuration(XsDuration arg)
    throws              IllegalArgumentException
    {
        if (arg == null) {
            return null;
        }
        if (arg.isYearMonthDuration().toBoolean()) {
            return new XsInteger(Constants.bigIntZero);
        }
        if (arg.isDayTimeDuration().toBoolean()) {
            java.math.BigDecimal seconds = arg.getDayTimeComponentAsSeconds().toBigDecimal();
            java.math.BigInteger days = seconds.divide(Constants.bigDecSecondsPerDay, 0, java.math.BigDecimal.ROUND_DOWN).toBigInteger();
            return new XsInteger(arg.isPositive().toBoolean() ? days : days.negate());
        }
        // Compatibility exception
        throw new IllegalArgumentException("argument of days-from-duration() must be a day-time duration or year-month duration");
    }




    public static String fnHoursFromDuration_XPath_name_internal = "hours-from-duration";

    /**
     * Removes whole days first, recomputing them through fnDaysFromDuration, then truncates by
     * seconds per hour: 200000 seconds less 172800 leaves 27200, which gives 7 hours.
     */
    public static XsInteger fnHoursFromDuration(XsDuration arg)
    throws              IllegalArgumentException
    {
        if (arg == null) {
            return null;
        }
        if (arg.isYearMonthDuration().toBoolean()) {
            return new XsInteger(Constants.bigIntZero);
        }
        if (arg.isDayTimeDuration().toBoolean()) {
            java.math.BigDecimal seconds = arg.getDayTimeComponentAsSeconds().toBigDecimal();
            java.math.BigDecimal secondsRemaining = seconds.subtract(new java.math.BigDecimal(fnDaysFromDuration(arg).toBigInteger().multiply(Constants.bigIntSecondsPerDay)));
            java.math.BigInteger hours = secondsRemaining.divide(Constants.bigDecSecondsPerHour, 0, java.math.BigDecimal.ROUND_DOWN).toBigInteger();
            return new XsInteger(arg.isPositive().toBoolean() ? hours : hours.negate());
        }
        // Compatibility exception
        throw new IllegalArgumentException("argument of hours-from-duration() must be a day-time duration or year-month duration");
    }




    public static String fnMinutesFromDuration_XPath_name_internal = "minutes-from-duration";

    /**
     * Removes days and hours, each recomputed through its own function, then truncates by seconds
     * per minute: 27200 less 25200 leaves 2000, which gives 33 minutes.
     */
    public static XsInteger fnMinutesFromDuration(XsDuration arg)
    throws              IllegalArgumentException
    {
        if (arg == null) {
            return null;
        }
        if (arg.isYearMonthDuration().toBoolean()) {
            return new XsInteger(Constants.bigIntZero);
        }
        if (arg.isDayTimeDuration().toBoolean()) {
            java.math.BigDecimal seconds = arg.getDayTimeComponentAsSeconds().toBigDecimal();
            java.math.BigDecimal secondsRemaining = seconds
                    .subtract(new java.math.BigDecimal(fnDaysFromDuration(arg).toBigInteger().multiply(Constants.bigIntSecondsPerDay)))
                    .subtract(new java.math.BigDecimal(fnHoursFromDuration(arg).toBigInteger().multiply(Constants.bigIntSecondsPerHour)));
            java.math.BigInteger minutes = secondsRemaining.divide(Constants.bigDecSecondsPerMinute, 0, java.math.BigDecimal.ROUND_DOWN).toBigInteger();
            return new XsInteger(arg.isPositive().toBoolean() ? minutes : minutes.negate());
        }
        // Compatibility exception
        throw new IllegalArgumentException("argument of minutes-from-duration() must be a day-time duration or year-month duration");
    }




    public static String fnSecondsFromDuration_XPath_name_internal = "seconds-from-duration";

    /**
     * Whatever remains after days, hours and minutes are removed is returned with its fraction
     * kept: 2000 less 1980 leaves 20 seconds; a year-month duration gives decimal zero.
     */
    public static XsDecimal fnSecondsFromDuration(XsDuration arg)
    throws              IllegalArgumentException
    {
        if (arg == null) {
            return null;
        }
        if (arg.isYearMonthDuration().toBoolean()) {
            return new XsDecimal(Constants.bigDecZero);
        }
        if (arg.isDayTimeDuration().toBoolean()) {
            java.math.BigDecimal seconds = arg.getDayTimeComponentAsSeconds().toBigDecimal();
            java.math.BigDecimal secondsRemaining = seconds
                    .subtract(new java.math.BigDecimal(fnDaysFromDuration(arg).toBigInteger().multiply(Constants.bigIntSecondsPerDay)))
                    .subtract(new java.math.BigDecimal(fnHoursFromDuration(arg).toBigInteger().multiply(Constants.bigIntSecondsPerHour)))
                    .subtract(new java.math.BigDecimal(fnMinutesFromDuration(arg).toBigInteger().multiply(Constants.bigIntSecondsPerMinute)));
            return new XsDecimal(arg.isPositive().toBoolean() ? secondsRemaining : secondsRemaining.negate());
        }
        // Compatibility exception
        throw new IllegalArgumentException("argument of seconds-from-duration() must be a day-time duration or year-month duration");
    }




    //
    // DateTime Functions
    //




    public static String fnYearFromDateTime_XPath_name_internal = "year-from-dateTime";

    /**
     * Field accessors delegate to the XsDateTime getters and pass null through.
     */
    public static XsInteger fnYearFromDateTime(XsDateTime arg) {
        if (arg == null) {
            return null;
        }
        return arg.getYear();
    }




    public static String fnMonthFromDateTime_XPath_name_internal = "month-from-dateTime";

    public static XsInteger fnMonthFromDateTime(XsDateTime arg) {
        if (arg == null) {
            return null;
        }
        return arg.getMonth();
    }




    public static String fnDayFromDateTime_XPath_name_internal = "day-from-dateTime";

    public static XsInteger fnDayFromDateTime(XsDateTime arg) {
        if (arg == null) {
            return null;
        }
        return arg.getDay();
    }




    public static String fnHoursFromDateTime_XPath_name_internal = "hours-from-dateTime";

    public static XsInteger fnHoursFromDateTime(XsDateTime arg) {
        if (arg == null) {
            return null;
        }
        return arg.getHour();
    }




    public static String fnMinutesFromDateTime_XPath_name_internal = "minutes-from-dateTime";

    public static XsInteger fnMinutesFromDateTime(XsDateTime arg) {
        if (arg == null) {
            return null;
        }
        return arg.getMinute();
    }




    public static String fnSecondsFromDateTime_XPath_name_internal = "seconds-from-dateTime";

    public static XsDecimal fnSecondsFromDateTime(XsDateTime arg) {
        if (arg == null) {
            return null;
        }
        return arg.getSecond();
    }




    public static String fnTimezoneFromDateTime_XPath_name_internal = "timezone-from-dateTime";

    /**
     * An untimezoned value has no timezone and returns null, the same as a null argument.
     */
    public static XsDuration fnTimezoneFromDateTime(XsDateTime arg) {
        if ((arg == null) || (!arg.isTimezoned().toBoolean())) {
            return null;
        }
        return arg.getTimezoneAsXsDuration();
    }




    //
    // Date Functions
    //




    public static String fnYearFromDate_XPath_name_internal = "year-from-date";

    /**
     * Date fields are read from the dateTime returned by getStartingInstant.
     */
    public static XsInteger fnYearFromDate(XsDate arg) {
        if (arg == null) {
            return null;
        }
        return arg.getStartingInstant().getYear();
    }




    public static String fnMonthFromDate_XPath_name_internal = "month-from-date";

    public static XsInteger fnMonthFromDate(XsDate arg) {
        if (arg == null) {
            return null;
        }
        return arg.getStartingInstant().getMonth();
    }




    public static String fnDayFromDate_XPath_name_internal = "day-from-date";

    public static XsInteger fnDayFromDate(XsDate arg) {
        if (arg == null) {
            return null;
        }
        return arg.getStartingInstant().getDay();
    }




    public static String fnTimezoneFromDate_XPath_name_internal = "timezone-from-date";

    public static XsDuration fnTimezoneFromDate(XsDate arg) {
        if ((arg == null) || (!arg.isTimezoned().toBoolean())) {
            return null;
        }
        return arg.getStartingInstant().getTimezoneAsXsDuration();
    }




    //
    // Time Functions
    //




    public static String fnHoursFromTime_XPath_name_internal = "hours-from-time";

    /**
     * Time fields are read from the dateTime returned by getTimeAtReferenceDate.
     */
    public static XsInteger fnHoursFromTime(XsTime arg) {
        if (arg == null) {
            return null;
        }
        return arg.getTimeAtReferenceDate().getHour();
    }




    public static String fnMinutesFromTime_XPath_name_internal = "minutes-from-time";

    public static XsInteger fnMinutesFromTime(XsTime arg) {
        if (arg == null) {
            return null;
        }
        return arg.getTimeAtReferenceDate().getMinute();
    }




    public static String fnSecondsFromTime_XPath_name_internal = "seconds-from-time";

    public static XsDecimal fnSecondsFromTime(XsTime arg) {
        if (arg == null) {
            return null;
        }
        return arg.getTimeAtReferenceDate().getSecond();
    }




    public static String fnTimezoneFromTime_XPath_name_internal = "timezone-from-time";

    public static XsDuration fnTimezoneFromTime(XsTime arg) {
        if ((arg == null) || (!arg.isTimezoned().toBoolean())) {
            return null;
        }
        return arg.getTimeAtReferenceDate().getTimezoneAsXsDuration();
    }




    //
    // Duration Arithmetic Operators
    //




    public static String opAddDurations_XPath_name_internal = "add-durations";
    public static boolean opAddDurations_is_left_associative = true;

    /**
     * Adds month totals for two year-month durations or seconds totals for two day-time durations
     * and builds a new duration from the sum; mixing kinds throws IllegalArgumentException, and
     * the year-month case is tested first.
     */
    public static XsDuration opAddDurations(XsDuration arg1, XsDuration arg2)
    throws              IllegalArgumentException
    {
        if ((arg1 == null)  ||  (arg2 == null)) {
            return null;
        }
        if (arg1.isYearMonthDuration().toBoolean()  &&  arg2.isYearMonthDuration().toBoolean()) {
            return new XsDuration(
                    arg1.getYearMonthComponentAsMonths().add(
                        arg2.getYearMonthComponentAsMonths()));
        }
        if (arg1.isDayTimeDuration().toBoolean()  &&  arg2.isDayTimeDuration().toBoolean()) {
            return new XsDuration(
                    arg1.getDayTimeComponentAsSeconds().add(
                        arg2.getDayTimeComponentAsSeconds()));
        }
        // Compatibility exception
        throw new IllegalArgumentException("durations " +
                arg1.getCanonicalRepresentation() + " and " +
                arg2.getCanonicalRepresentation() +
                " cannot be added (both must be either year-month durations or day-time durations)");
    }




    public static String opSubtractDurations_XPath_name_internal = "subtract-durations";
    public static boolean opSubtractDurations_is_left_associative = true;

    public static XsDuration opSubtractDurations(XsDuration arg1, XsDuration arg2)
    throws              IllegalArgumentException
    {
        if ((arg1 == null)  ||  (arg2 == null)) {
            return null;
        }
        if (arg1.isYearMonthDuration().toBoolean()  &&  arg2.isYearMonthDuration().toBoolean()) {
            return new XsDuration(
                    arg1.getYearMonthComponentAsMonths().subtract(
                        arg2.getYearMonthComponentAsMonths()));
        }
        if (arg1.isDayTimeDuration().toBoolean()  &&  arg2.isDayTimeDuration().toBoolean()) {
            return new XsDuration(
                    arg1.getDayTimeComponentAsSeconds().subtract(
                        arg2.getDayTimeComponentAsSeconds()));
        }
        // Compatibility exception
        throw new IllegalArgumentException("durations " +
                arg1.getCanonicalRepresentation() + " and " +
                arg2.getCanonicalRepresentation() +
                " cannot be subtracted (both must be either year-month durations or day-time durations)");
    }




    public static String opMultiplyDuration_XPath_name_internal = "multiply-duration";
    public static boolean opMultiplyDuration_is_left_associative = true;

    /**
     * Year-month durations multiply their month total by the integer; day-time durations multiply
     * their seconds by the integer widened to decimal.
     */
    public static XsDuration opMultiplyDuration(XsDuration arg1, XsInteger arg2)
    throws              IllegalArgumentException
    {
        if ((arg1 == null)  ||  (arg2 == null)) {
            return null;
        }
        if (arg1.isYearMonthDuration().toBoolean()) {
            return new XsDuration(
                    arg1.getYearMonthComponentAsMonths().multiply(arg2));
        }
        if (arg1.isDayTimeDuration().toBoolean()) {
            return new XsDuration(
                    arg1.getDayTimeComponentAsSeconds().multiply(new XsDecimal(arg2)));
        }
        // Compatibility exception
        throw new IllegalArgumentException("duration " +
                arg1.getCanonicalRepresentation() +
                " cannot be multiplied by a number (it must be either a year-month duration or a day-time duration)");
    }




    /**
     * For a year-month duration the product of the month total and the factor is rounded half up
     * to whole months, e.g. a product of 7.5 becomes 8; day-time seconds are multiplied without
     * rounding.
     */
    public static XsDuration opMultiplyDuration(XsDuration arg1, XsDecimal arg2)
    throws              IllegalArgumentException
    {
        if ((arg1 == null)  ||  (arg2 == null)) {
            return null;
        }
        if (arg1.isYearMonthDuration().toBoolean()) {
            return new XsDuration(
                    new XsInteger(
                        new XsDecimal(
                            arg1.getYearMonthComponentAsMonths()).multiply(
                            arg2).toBigDecimal().setScale(
                        0, java.math.BigDecimal.ROUND_HALF_UP).toBigInteger()));
        }
        if (arg1.isDayTimeDuration().toBoolean()) {
            return new XsDuration(
                    arg1.getDayTimeComponentAsSeconds().multiply(arg2));
        }
        // Compatibility exception
        throw new IllegalArgumentException("duration " +
                arg1.getCanonicalRepresentation() +
                " cannot be multiplied by a number (it must be either a year-month duration or a day-time duration)");
    }




    public static String opDivideDuration_XPath_name_internal = "divide-duration";
    public static boolean opDivideDuration_is_left_associative = true;

    /**
     * A year-month duration is passed on to the decimal overload so its quotient is rounded to
     * whole months there; day-time seconds are divided by the integer widened to decimal.
     */
    public static XsDuration opDivideDuration(XsDuration arg1, XsInteger arg2)
    throws              IllegalArgumentException,
                        java.lang.ArithmeticException
    {
        if ((arg1 == null)  ||  (arg2 == null)) {
            return null;
        }
        if (arg1.isYearMonthDuration().toBoolean()) {
            return opDivideDuration(arg1, new XsDecimal(arg2));
        }
        if (arg1.isDayTimeDuration().toBoolean()) {
            return new XsDuration(
                    arg1.getDayTimeComponentAsSeconds().divide(
                        new XsDecimal(arg2)));
        }
        // Compatibility exception
        throw new IllegalArgumentException("duration " +
                arg1.getCanonicalRepresentation() +
                " cannot be divided by a number (it must be either a year-month duration or a day-time duration)");
    }




    /**
     * For a year-month duration the quotient of the month total by the divisor is rounded half up
     * to whole months, e.g. a quotient of 2.5 becomes 3; day-time seconds are divided by
     * XsDecimal.divide.
     */
    public static XsDuration opDivideDuration(XsDuration arg1, XsDecimal arg2)
    throws              IllegalArgumentException,
                        java.lang.ArithmeticException
    {
        if ((arg1 == null)  ||  (arg2 == null)) {
            return null;
        }
        if (arg1.isYearMonthDuration().toBoolean()) {
            return new XsDuration(
                    new XsInteger(
                        new XsDecimal(
                            arg1.getYearMonthComponentAsMonths()).divide(
                            arg2).toBigDecimal().setScale(
                        0, java.math.BigDecimal.ROUND_HALF_UP).toBigInteger()));
        }
        if (arg1.isDayTimeDuration().toBoolean()) {
            return new XsDuration(
                    arg1.getDayTimeComponentAsSeconds().divide(arg2));
        }
        // Compatibility exception
        throw new IllegalArgumentException("duration " +
                arg1.getCanonicalRepresentation() +
                " cannot be multiplied by a number (it must be either a year-month duration or a day-time duration)");
    }




    public static String opDivideDurations_XPath_name_internal = "divide-durations";

    /**
     * The ratio of two durations of the same kind, as months over months or seconds over seconds;
     * a zero divisor is left to XsDecimal.divide, which the throws clause allows to raise
     * ArithmeticException.
     */
    public static XsDecimal opDivideDurations(XsDuration arg1, XsDuration arg2)
    throws              IllegalArgumentException,
                        java.lang.ArithmeticException
    {
        if ((arg1 == null)  ||  (arg2 == null)) {
            return null;
        }
        if (arg1.isYearMonthDuration().toBoolean()  &&  arg2.isYearMonthDuration().toBoolean()) {
            return new XsDecimal(
                        arg1.getYearMonthComponentAsMonths()).divide(
                        new XsDecimal(
                    arg2.getYearMonthComponentAsMonths()));
        }
        if (arg1.isDayTimeDuration().toBoolean()  &&  arg2.isDayTimeDuration().toBoolean()) {
            return
                arg1.getDayTimeComponentAsSeconds().divide(
                    arg2.getDayTimeComponentAsSeconds());
        }
        // Compatibility exception
        throw new IllegalArgumentException("durations " +
                arg1.getCanonicalRepresentation() + " and " +
                arg2.getCanonicalRepresentation() +
                " cannot be divided (both must be either year-month durations or day-time durations)");
    }




    //
    // Date, Time, and DateTime Arithmetic Functions
    //




    public static String fnAdjustDateTimeToTimezone_XPath_name = "adjust-dateTime-to-timezone";

    /**
     * Uses the timezone of a new XsDateTime, the same value fnCurrentDateTime returns, as the
     * implicit timezone and hands off to the two-argument overload.
     */
    public static XsDateTime fnAdjustDateTimeToTimezone(XsDateTime arg) {
        if (arg == null) {
            return null;
        }
        return fnAdjustDateTimeToTimezone(arg,
                new XsDateTime().getTimezoneAsXsDuration());
    }




    /**
     * A null timezone strips the timezone through getWithoutTimezone; otherwise getInTimezone
     * moves the value to the given offset. The null test on arg runs first, so a null value always
     * gives null.
     */
    public static XsDateTime fnAdjustDateTimeToTimezone(XsDateTime arg, XsDuration timezoneAsXsDuration)
    throws              IllegalArgumentException
    {
        if (arg == null) {
            return null;
        }
        if (timezoneAsXsDuration == null) {
            return arg.getWithoutTimezone();
        }

        return arg.getInTimezone(timezoneAsXsDuration);
    }




    public static String fnAdjustDateToTimezone_XPath_name = "adjust-date-to-timezone";

    /**
     * Dates and times are adjusted by widening to a dateTime, adjusting that, and taking the date
     * or time component back out.
     */
    public static XsDate fnAdjustDateToTimezone(XsDate arg) {
        if (arg == null) {
            return null;
        }
        return fnAdjustDateTimeToTimezone(arg.getStartingInstant()).getDateComponent();
    }




    public static XsDate fnAdjustDateToTimezone(XsDate arg, XsDuration timezoneAsXsDuration)
    throws              IllegalArgumentException
    {
        if (arg == null) {
            return null;
        }
        return fnAdjustDateTimeToTimezone(arg.getStartingInstant(), timezoneAsXsDuration).getDateComponent();
    }




    public static String fnAdjustTimeToTimezone_XPath_name = "adjust-time-to-timezone";

    public static XsTime fnAdjustTimeToTimezone(XsTime arg) {
        if (arg == null) {
            return null;
        }
        return fnAdjustDateTimeToTimezone(arg.getTimeAtReferenceDate()).getTimeComponent();
    }




    public static XsTime fnAdjustTimeToTimezone(XsTime arg, XsDuration timezoneAsXsDuration)
    throws              IllegalArgumentException
    {
        if (arg == null) {
            return null;
        }
        return fnAdjustDateTimeToTimezone(arg.getTimeAtReferenceDate(), timezoneAsXsDuration).getTimeComponent();
    }




    public static String opSubtractDateTimes_XPath_name_internal = "subtract-dateTimes";

    /**
     * Untimezoned operands are first placed in the timezone of a new XsDateTime so both can be
     * measured on the timeline; reassigning the parameters changes only the local references.
     */
    public static XsDuration opSubtractDateTimes(XsDateTime arg1, XsDateTime arg2) {
        if ((arg1 == null)  ||  (arg2 == null)) {
            return null;
        }
        if (!arg1.isTimezoned().toBoolean()) {
            arg1 = arg1.getInTimezone(new XsDateTime().getTimezoneAsXsDuration());
        }
        if (!arg2.isTimezoned().toBoolean()) {
            arg2 = arg2.getInTimezone(new XsDateTime().getTimezoneAsXsDuration());
        }
        // The difference of the two getTimeOnTimeline values is turned into a duration through the
        // seconds constructor.
        XsDecimal deltaSeconds =
            arg1.getTimeOnTimeline().subtract(arg2.getTimeOnTimeline());
        return new XsDuration(deltaSeconds);
    }




    public static String opSubtractDates_XPath_name_internal = "subtract-dates";

    /**
     * Dates and times are subtracted by reducing them to dateTimes first, through the starting
     * instant or the reference date.
     */
    public static XsDuration opSubtractDates(XsDate arg1, XsDate arg2) {
        if ((arg1 == null)  ||  (arg2 == null)) {
            return null;
        }
        return opSubtractDateTimes(arg1.getStartingInstant(), arg2.getStartingInstant());
    }




    public static String opSubtractTimes_XPath_name_internal = "subtract-times";

    public static XsDuration opSubtractTimes(XsTime arg1, XsTime arg2) {
        if ((arg1 == null)  ||  (arg2 == null)) {
            return null;
        }
        return opSubtractDateTimes(arg1.getTimeAtReferenceDate(), arg2.getTimeAtReferenceDate());
    }




    //
    // DateTime Arithmetic Operators
    //




    public static String opAddDurationToDateTime_XPath_name_internal = "add-duration-to-dateTime";

    /**
     * Rejects a duration that is neither year-month nor day-time before the field-by-field
     * addition.
     */
    public static XsDateTime opAddDurationToDateTime(XsDateTime arg1, XsDuration arg2)
    throws              IllegalArgumentException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        if (!(arg2.isYearMonthDuration().toBoolean() || arg2.isDayTimeDuration().toBoolean())) {
            // Compatibility exception
            throw new IllegalArgumentException("duration " +
                    arg2.getCanonicalRepresentation() +
                    " cannot be added to a date-time value (it must be either a year-month duration or a day-time duration)");
        }
        return addAnyDurationToDateTime(arg1, arg2);
    }




    public static String opSubtractDurationFromDateTime_XPath_name_internal = "subtract-duration-from-dateTime";
    public static boolean opSubtractDurationFromDateTime_is_left_associative = true;

    public static XsDateTime opSubtractDurationFromDateTime(XsDateTime arg1, XsDuration arg2)
    throws              IllegalArgumentException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        if (!(
            arg2.isYearMonthDuration().toBoolean() || arg2.isDayTimeDuration().toBoolean())) {
            // Compatibility exception
            throw new IllegalArgumentException("duration " +
                arg2.getCanonicalRepresentation() +
                " cannot be subtracted from a date-time value (it must be either a year-month duration or a day-time duration)");
        }
        // Subtraction adds the negated duration from getNegative, so both directions share one
        // code path.
        return addAnyDurationToDateTime(arg1, arg2.getNegative());
    }




    public static String opAddDurationToDate_XPath_name_internal = "add-duration-to-date";
    public static boolean opAddDurationToDate_is_left_associative = true;

    public static XsDate opAddDurationToDate(XsDate arg1, XsDuration arg2)
    throws              IllegalArgumentException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        if (!(
            arg2.isYearMonthDuration().toBoolean() || arg2.isDayTimeDuration().toBoolean())) {
            // Compatibility exception
            throw new IllegalArgumentException("duration " +
                    arg2.getCanonicalRepresentation() +
                    " cannot be added to a date value (it must be either a year-month duration or a day-time duration)");
        }
        // A date is widened to its starting instant, shifted, and cut back to the date component,
        // so time-of-day effects of a day-time duration are dropped.
        return addAnyDurationToDateTime(arg1.getStartingInstant(),
            arg2).getDateComponent();
    }




    public static String opSubtractDurationFromDate_XPath_name_internal = "subtract-duration-from-date";
    public static boolean opSubtractDurationFromDate_is_left_associative = true;

    public static XsDate opSubtractDurationFromDate(XsDate arg1, XsDuration arg2)
    throws              IllegalArgumentException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        if (!(
            arg2.isYearMonthDuration().toBoolean() || arg2.isDayTimeDuration().toBoolean())) {
            // Compatibility exception
            throw new IllegalArgumentException("duration " +
                arg2.getCanonicalRepresentation() +
                " cannot be subtracted from a date value (it must be either a year-month duration or a day-time duration)");
        }
        return addAnyDurationToDateTime(arg1.getStartingInstant(),
            arg2.getNegative()).getDateComponent();
    }




    public static String opAddDurationToTime_XPath_name_internal = "add-duration-to-time";
    public static boolean opAddDurationToTime_is_left_associative = true;

    /**
     * Only day-time durations apply: milliseconds since midnight plus the duration in milliseconds
     * go, with the original timezone, to the XsTime constructor, which handles any result beyond
     * one day.
     */
    public static XsTime opAddDurationToTime(XsTime arg1, XsDuration arg2)
    throws              IllegalArgumentException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        if (arg2.isDayTimeDuration().toBoolean()) {
            return new XsTime(
                    arg1.getMillisecondsSinceMidnight().add(
                        arg2.getAsMillisecondsIfDayTimeDuration()),
                    arg1.getTimezoneAsXsDuration());
        }
        // Compatibility exception
        throw new IllegalArgumentException("duration " +
                arg2.getCanonicalRepresentation() +
                " cannot be added to a time value (it must be a day-time duration)");
    }




    public static String opSubtractDurationFromTime_XPath_name_internal = "subtract-duration-from-time";
    public static boolean opSubtractDurationFromTime_is_left_associative = true;

    /**
     * Same as adding, with the duration's milliseconds subtracted instead; year-month durations
     * throw.
     */
    public static XsTime opSubtractDurationFromTime(XsTime arg1, XsDuration arg2)
    throws              IllegalArgumentException
    {
        if ((arg1 == null) || (arg2 == null)) {
            return null;
        }
        if (arg2.isDayTimeDuration().toBoolean()) {
            return new XsTime(
                    arg1.getMillisecondsSinceMidnight().subtract(
                        arg2.getAsMillisecondsIfDayTimeDuration()),
                    arg1.getTimezoneAsXsDuration());
        }
        // Compatibility exception
        throw new IllegalArgumentException("duration " +
                arg2.getCanonicalRepresentation() +
                " cannot be subtracted from a time value (it must be a day-time duration)");
    }




    /**
     * Adds a duration to a dateTime field by field: months carry into years, then milliseconds
     * carry up through seconds, minutes, hours and days, and the day is normalised month by month.
     * BigInteger copies of all fields prevent overflow until the final intValue conversion.
     */
    private static XsDateTime addAnyDurationToDateTime(
        XsDateTime start,
        XsDuration duration) {

        // Constants used in this function, declared locally final to make them easy to find.
        final java.math.BigInteger One = Constants.bigIntOne;
        final java.math.BigInteger Thirteen = Constants.bigIntThirteen;
        final java.math.BigDecimal Point0005_DEC = Constants.bigDecPoint0005;
        final java.math.BigInteger MillisPerSecond = Constants.bigIntMillisPerSecond;

        // Decompose start into S_year, S_month, S_dayOfMonth, S_hourOfDay,
        // S_minute, S_second, and S_millis.
        int s_year = start.toCalendar().get(GregorianCalendar.YEAR);
        // Java calendar months are 0-based, hence + 1 to work with months 1 to 12.
        int s_month = start.toCalendar().get(GregorianCalendar.MONTH) + 1;
        int s_dayOfMonth = start.toCalendar().get(GregorianCalendar.DAY_OF_MONTH);
        int s_hourOfDay = start.toCalendar().get(GregorianCalendar.HOUR_OF_DAY);
        int s_minute = start.toCalendar().get(GregorianCalendar.MINUTE);
        int s_second = start.toCalendar().get(GregorianCalendar.SECOND);
        int s_millis = start.toCalendar().get(GregorianCalendar.MILLISECOND);
        // GregorianCalendar reports BC years as positive with ERA BC; negating them turns 1 BC
        // into -1, so there is no year 0 in this numbering.
        if (start.toCalendar().get(GregorianCalendar.ERA) == GregorianCalendar.BC)
            s_year = -s_year;

        // Each int field is copied into a BigInteger through its decimal string.
        java.math.BigInteger S_year = new java.math.BigInteger(new Integer(s_year).toString());
        java.math.BigInteger S_month = new java.math.BigInteger(new Integer(s_month).toString());
        java.math.BigInteger S_dayOfMonth = new java.math.BigInteger(new Integer(s_dayOfMonth).toString());
        java.math.BigInteger S_hourOfDay = new java.math.BigInteger(new Integer(s_hourOfDay).toString());
        java.math.BigInteger S_minute = new java.math.BigInteger(new Integer(s_minute).toString());
        java.math.BigInteger S_second = new java.math.BigInteger(new Integer(s_second).toString());
        java.math.BigInteger S_millis = new java.math.BigInteger(new Integer(s_millis).toString());
        // Decompose duration into: D_years, D_months,
        // D_days, D_hours, D_minutes, D_seconds, and D_millis.
        java.math.BigInteger D_years = duration.getYears().toBigInteger();
        // Duration components are read from the duration's getters and converted to BigInteger,
        // with seconds kept as a BigDecimal for now.
        java.math.BigInteger D_months = duration.getMonths().toBigInteger();
        java.math.BigInteger D_days = duration.getDays().toBigInteger();
        java.math.BigInteger D_hours = duration.getHours().toBigInteger();
        java.math.BigInteger D_minutes = duration.getMinutes().toBigInteger();
        java.math.BigDecimal D_secondsAndFractions = duration.getSeconds().toBigDecimal();
        // Adding 0.0005 before truncating rounds fractional seconds to the nearest millisecond:
        // 1.2346 seconds gives D_seconds 1 and D_millis (1.2351 - 1) × 1000 truncated to 235.
        java.math.BigInteger D_seconds = D_secondsAndFractions.add(Point0005_DEC).toBigInteger();
        java.math.BigInteger D_millis = D_secondsAndFractions.add(Point0005_DEC).subtract(new java.math.BigDecimal(D_seconds)).multiply(Constants.bigDecMillisPerSecond).toBigInteger();

        // Correct the D component values if duration is negative.
        if (!duration.isPositive().toBoolean()) {
            // When isPositive is false every component is negated, so all carries below work on
            // signed values.
            D_years = D_years.negate();
            D_months = D_months.negate();
            D_days = D_days.negate();
            D_hours = D_hours.negate();
            D_minutes = D_minutes.negate();
            D_seconds = D_seconds.negate();
            D_millis = D_millis.negate();
        }

        // Calculate the E components as in the normative spec.

        // Calculate the months result
        java.math.BigInteger temp = S_month.add(D_months);
        // Months wrap in the range 1 to 12 and fQuotient gives the year carry, e.g. month 11 plus
        // 3 gives temp 14, E_month 2 and carry 1, while month 1 minus 2 gives temp -1, E_month 11
        // and carry -1.
        java.math.BigInteger E_month = modulo(temp, One, Thirteen);
        java.math.BigInteger carry = fQuotient(temp, One, Thirteen);
        java.math.BigInteger E_year = S_year.add(D_years).add(carry);
        // There is no 0 year!
        if (S_year.signum() > 0 &&
                E_year.signum() <= 0) { // If the sign of the result changes from positive to negative,
            // For example 1 minus one year gives 0, which is moved on to -1, meaning 1 BC.
            E_year = E_year.subtract(One); // subtract 1 from the year if there is a 0 year
        }
        if (S_year.signum() < 0 &&
                E_year.signum() >= 0) { // If the sign of the result changes from negative to positive,
            E_year = E_year.add(One); // add 1 to the year if there is a 0 year
        }

        // A timezoned start keeps its offset as a zone id of GMT followed by getTimezoneAsString;
        // an untimezoned start has no zone here and is assembled in UTC further down.
        TimeZone E_zone = start.isTimezoned().toBoolean() ?
                TimeZone.getTimeZone("GMT" + start.getTimezoneAsString()) : null;

        // Calculate the seconds and milliseconds components.
        temp = S_millis.add(D_millis);
        // BigInteger.mod is never negative and fQuotient rounds down, so borrows work: 200 ms
        // minus 500 ms gives temp -300, E_millis 700 and carry -1.
        java.math.BigInteger E_millis = temp.mod(MillisPerSecond);
        carry = fQuotient(temp, MillisPerSecond);
        temp = S_second.add(D_seconds).add(carry);
        java.math.BigInteger E_second = temp.mod(Constants.bigIntSecondsPerMinute);
        carry = fQuotient(temp, Constants.bigIntSecondsPerMinute);

        // Calculate the minutes component.
        temp = S_minute.add(D_minutes).add(carry);
        java.math.BigInteger E_minute = temp.mod(Constants.bigIntMinutesPerHour);
        carry = fQuotient(temp, Constants.bigIntMinutesPerHour);

        // Calculate the hours component.
        temp = S_hourOfDay.add(D_hours).add(carry);
        java.math.BigInteger E_hourOfDay = temp.mod(Constants.bigIntHoursPerDay);
        carry = fQuotient(temp, Constants.bigIntHoursPerDay);

        // Calculate the days of month component.
        java.math.BigInteger maxDayInMonth = maximumDayInMonthFor(E_year, E_month);
        // The starting day is clamped into the resulting month before days are added, so 31
        // January plus one month gives the last day of February rather than spilling into March.
        java.math.BigInteger tempDays;
        // Clamps the starting day only; days added by the duration are handled by the loop below.
        if (S_dayOfMonth.compareTo(maxDayInMonth) > 0) {
            tempDays = maxDayInMonth; // adjusting for starting date > max day of month
        } else if (S_dayOfMonth.compareTo(One) < 0) {
            tempDays = One; // adjusting for starting date < 1
        } else {
            tempDays = S_dayOfMonth;
        }

        // Using tempDays instead of S_dayOfMonth keeps the starting day within the
        // bounds of the resulting month.
        java.math.BigInteger E_dayOfMonth = tempDays.add(D_days).add(carry);
        // Normalises the day by borrowing or carrying one month per pass until it fits, e.g. 32
        // January becomes 1 February; each pass reapplies the no-year-0 rule, and large day counts
        // take one pass per month spanned.
        while (true) {
            java.math.BigInteger E_year_old = E_year;
            if (E_dayOfMonth.compareTo(One) < 0) { // E_day < 1 with arithmetic comparison
                // The days of month component is before the first day of the specified
                // month.  Carry -1 over to months.
                E_dayOfMonth = E_dayOfMonth.add(
                        maximumDayInMonthFor(E_year, E_month.subtract(One)));
                // Borrowing adds the length of month E_month - 1, which maximumDayInMonthFor wraps
                // from 0 to December of the previous year.
                carry = Constants.bigIntMinusOne;
            } else if (E_dayOfMonth.compareTo(maximumDayInMonthFor(E_year, E_month)) > 0) { // E_day > maximumDayInMonthFor(E_year, E_month) with arithmetic comparison
                // The days of month component is after the last day of the specified
                // month.  Carry 1 over to months.
                E_dayOfMonth = E_dayOfMonth.subtract(maximumDayInMonthFor(E_year, E_month));
                carry = One;
            } else {
                break;
            }

            // Calculate the month-ordinal component.
            temp = E_month.add(carry);
            // The carried month is wrapped into 1 to 12 again and any overflow moves the year.
            E_month = modulo(temp, One, Thirteen);
            E_year = E_year.add(fQuotient(temp, One, Thirteen));
            if (E_year_old.signum() > 0 &&
                    E_year.signum() <= 0) { // If the sign of the result changes from positive to negative,
                E_year = E_year.subtract(One); // subtract 1 from the year if there is a 0 year
            }
            if (E_year_old.signum() < 0 &&
                    E_year.signum() >= 0) { // If the sign of the result changes from negative to positive,
                E_year = E_year.add(One); // add 1 to the year if there is a 0 year
            }
        }

        // Now reassemble the E components into an XsDateTime with the timezone of start
        // if start was timezoned.
        java.util.GregorianCalendar cal = new GregorianCalendar(E_zone != null ? E_zone : XsDateTime.UTC_TIMEZONE);
        // clear resets every field, including the current-time defaults a new calendar starts
        // with, so no unset field leaks into the result.
        cal.clear(); // Clear all fields
        int e_year = E_year.intValue();
        int e_month = E_month.intValue();
        int e_dayOfMonth = E_dayOfMonth.intValue();
        int e_hourOfDay = E_hourOfDay.intValue();
        int e_minute = E_minute.intValue();
        int e_second = E_second.intValue();
        int e_millis = E_millis.intValue();
        // The signed year is split back into era and magnitude, undoing the negative-year encoding
        // used above.
        cal.set(GregorianCalendar.ERA, e_year > 0 ? GregorianCalendar.AD : GregorianCalendar.BC);
        cal.set(GregorianCalendar.YEAR, Math.abs(e_year));
        cal.set(GregorianCalendar.MONTH, e_month - 1);
        cal.set(GregorianCalendar.DAY_OF_MONTH, e_dayOfMonth);
        cal.set(GregorianCalendar.HOUR_OF_DAY, e_hourOfDay);
        cal.set(GregorianCalendar.MINUTE, e_minute);
        cal.set(GregorianCalendar.SECOND, e_second);
        cal.set(GregorianCalendar.MILLISECOND, e_millis);
        // Non-lenient mode makes getTime throw IllegalArgumentException for any out-of-range field
        // instead of rolling it over; the normalisation above keeps the fields in range.
        cal.setLenient(false);
        cal.getTime(); // This forces the entire set of calendar fields to be calculated.

        // Passes start's timezoned flag along with the calendar, so an untimezoned start is not
        // reported as timezoned even though it was assembled in UTC.
        XsDateTime res =
                new XsDateTime(cal, start.isTimezoned().toBoolean()); // Create an immutable XsDateTime from the mutable GregorianCalendar

        return res;
    }




    /**
     * For a positive divisor this is floor division: -1 / 12 gives (0 / 12) - 1 = -1 where
     * BigInteger.divide would give 0, and -12 / 12 gives (-11 / 12) - 1 = -1.
     */
    private static java.math.BigInteger fQuotient(java.math.BigInteger dividend, java.math.BigInteger divisor) {
        // Floor division: a negative dividend is rounded towards negative infinity.
        return dividend.signum() >= 0 ?
                dividend.divide(divisor) :
                dividend.add(Constants.bigIntOne).divide(divisor).subtract(Constants.bigIntOne);
    }




    /**
     * Range form shifted by low, e.g. fQuotient(13, 1, 13) = fQuotient(12, 12) = 1, the year carry
     * for a month value of 13.
     */
    private static java.math.BigInteger fQuotient(java.math.BigInteger value, java.math.BigInteger low, java.math.BigInteger high) {
        return fQuotient(value.subtract(low), high.subtract(low));
    }




    /**
     * Wraps a value into low to high - 1 using the non-negative BigInteger.mod, e.g. modulo(0, 1,
     * 13) = 12 and modulo(13, 1, 13) = 1.
     */
    private static java.math.BigInteger modulo(java.math.BigInteger value, java.math.BigInteger low, java.math.BigInteger high) {
        return value.subtract(low).mod(high.subtract(low)).add(low);
    }




    /**
     * Length of a month for any month value: the month is first wrapped into 1 to 12 and the year
     * shifted to match, so month 0 of year Y means December of Y - 1.
     */
    private static java.math.BigInteger maximumDayInMonthFor(java.math.BigInteger yearValue, java.math.BigInteger monthValue) {
        final java.math.BigInteger Zero = Constants.bigIntZero;
        final java.math.BigInteger One = Constants.bigIntOne;
        final java.math.BigInteger Thirteen = Constants.bigIntThirteen;
        final java.math.BigInteger TwentyEight = Constants.bigIntTwentyEight;
        final java.math.BigInteger TwentyNine = Constants.bigIntTwentyNine;
        final java.math.BigInteger Thirty = Constants.bigIntThirty;
        final java.math.BigInteger ThirtyOne = Constants.bigIntThirtyOne;
        final java.math.BigInteger OneHundred = Constants.bigIntOneHundred;
        final java.math.BigInteger FourHundred = Constants.bigIntFourHundred;

        // M is the wrapped month and Y the year after the carry; only Y matters, and only for
        // February.
        java.math.BigInteger M = modulo(monthValue, One, Thirteen);
        java.math.BigInteger Y = yearValue.add(
                fQuotient(monthValue, One, Thirteen));
        int month = M.intValue();
        if (month == 1) return ThirtyOne;
        if (month == 3) return ThirtyOne;
        if (month == 5) return ThirtyOne;
        if (month == 7) return ThirtyOne;
        if (month == 8) return ThirtyOne;
        if (month == 10) return ThirtyOne;
        if (month == 12) return ThirtyOne;
        if (month == 4) return Thirty;
        if (month == 6) return Thirty;
        if (month == 9) return Thirty;
        if (month == 11) return Thirty;
        // Gregorian leap rule: a year divisible by 400, or by 4 but not by 100, gives 29 days,
        // e.g. 400 and 8 give 29 while 100 gives 28; negative year numbers go through the same
        // arithmetic.
        if (month == 2) {
            if ((Y.mod(FourHundred).equals(Zero)) ||
                    (!Y.mod(OneHundred).equals(Zero) &&
                            Y.mod(Constants.bigIntFour).equals(Zero))) {
                return TwentyNine;
            } else {
                return TwentyEight;
            }
        }
        return TwentyEight;
    }




    //
    // Current DateTime Functions
    //




    public static String fnCurrentDateTime_XPath_name = "current-dateTime";

    /**
     * current-dateTime is whatever the no-argument XsDateTime constructor produces; fnCurrentDate
     * and fnCurrentTime each construct their own value on every call.
     */
    public static XsDateTime fnCurrentDateTime() {
        return new XsDateTime();
    }




    public static String fnCurrentDate_XPath_name = "current-date";

    /**
     * The date and time parts come from getDateComponent and getTimeComponent of a new XsDateTime.
     */
    public static XsDate fnCurrentDate() {
        return (new XsDateTime()).getDateComponent();
    }




    public static String fnCurrentTime_XPath_name = "current-time";

    public static XsTime fnCurrentTime() {
        return (new XsDateTime()).getTimeComponent();
    }




    //
    // Functions on Sequences
    //




    public static String fnBoolean_XPath_name_internal = "effective-boolean-value";

    /**
     * Effective boolean value with null standing for the empty sequence, which is false; a boolean
     * is its own value.
     */
    public static XsBoolean fnBoolean(XsBoolean xsBoo) {
        if (xsBoo == null) {
            return XsBoolean.FALSE;
        }
        return xsBoo;
    }




    /**
     * Zero numbers are false and all others true, e.g. 0 gives false and 0.5 gives true.
     */
    public static XsBoolean fnBoolean(XsInteger xsInt) {
        if (xsInt == null) {
            return XsBoolean.FALSE;
        }
        return (xsInt.equal(XsInteger.ZERO).toBoolean()) ?
                XsBoolean.FALSE :
                XsBoolean.TRUE;
    }




    public static XsBoolean fnBoolean(XsDecimal xsDec) {
        if (xsDec == null) {
            return XsBoolean.FALSE;
        }
        return (xsDec.equal(XsDecimal.ZERO).toBoolean()) ?
                XsBoolean.FALSE :
                XsBoolean.TRUE;
    }




    /**
     * A string is true when fnStringLength is nonzero, so a null canonical text also counts as
     * false.
     */
    public static XsBoolean fnBoolean(XsString xsStr) {
        if (xsStr == null) {
            return XsBoolean.FALSE;
        }
        return (fnStringLength(xsStr).equal(XsInteger.ZERO).toBoolean()) ?
                XsBoolean.FALSE :
                XsBoolean.TRUE;
    }




    /**
     * Durations, dateTimes, dates and times have no effective boolean value: null gives false, and
     * any value throws IllegalArgumentException.
     */
    public static XsBoolean fnBoolean(XsDuration xsDur)
    throws              IllegalArgumentException
    {
        if (xsDur == null) {
            return XsBoolean.FALSE;
        }

        // Compatibility exception
        throw new IllegalArgumentException("invalid argument type xs:duration of effective boolean value function");
    }




    public static XsBoolean fnBoolean(XsDateTime xsDtt)
    throws              IllegalArgumentException
    {
        if (xsDtt == null) {
            return XsBoolean.FALSE;
        }

        // Compatibility exception
        throw new IllegalArgumentException("invalid argument type xs:dateTime of effective boolean value function");
    }




    public static XsBoolean fnBoolean(XsDate xsDat)
    throws              IllegalArgumentException
    {
        if (xsDat == null) {
            return XsBoolean.FALSE;
        }
        // Compatibility exception
        throw new IllegalArgumentException("invalid argument type xs:date of effective boolean value function");
    }




    public static XsBoolean fnBoolean(XsTime xsTim)
    throws              IllegalArgumentException
    {
        if (xsTim == null) {
            return XsBoolean.FALSE;
        }
        // Compatibility exception
        throw new IllegalArgumentException("invalid argument type xs:time of effective boolean value function");
    }




    /**
     * java.lang.String declares no typeIdentifier field, so the signature scans skip this overload
     * even though it shares the effective-boolean-value name.
     */
    public static XsBoolean fnBoolean(String s) {
        if (s == null) {
            return XsBoolean.FALSE;
        }
        return (s.length() == 0) ?
                XsBoolean.FALSE :
                XsBoolean.TRUE;
    }




    public static String fnEmpty_XPath_name = "empty";

    /**
     * A single value stands for a sequence of at most one item, so empty is true exactly when the
     * argument is null.
     */
    public static XsBoolean fnEmpty(XsBoolean x) {
        return (x == null) ? XsBoolean.TRUE : XsBoolean.FALSE ;
    }




    public static XsBoolean fnEmpty(XsInteger x) {
        return (x == null) ? XsBoolean.TRUE : XsBoolean.FALSE ;
    }




    public static XsBoolean fnEmpty(XsDecimal x) {
        return (x == null) ? XsBoolean.TRUE : XsBoolean.FALSE ;
    }




    public static XsBoolean fnEmpty(XsString x) {
        return (x == null) ? XsBoolean.TRUE : XsBoolean.FALSE ;
    }




    public static XsBoolean fnEmpty(XsDuration x) {
        return (x == null) ? XsBoolean.TRUE : XsBoolean.FALSE ;
    }




    public static XsBoolean fnEmpty(XsDateTime x) {
        return (x == null) ? XsBoolean.TRUE : XsBoolean.FALSE ;
    }




    public static XsBoolean fnEmpty(XsDate x) {
        return (x == null) ? XsBoolean.TRUE : XsBoolean.FALSE ;
    }




    public static XsBoolean fnEmpty(XsTime x) {
        return (x == null) ? XsBoolean.TRUE : XsBoolean.FALSE ;
    }




    public static String fnExists_XPath_name = "exists";

    /**
     * exists is the inverse of empty: true exactly when the argument is not null.
     */
    public static XsBoolean fnExists(XsBoolean x) {
        return (x != null) ? XsBoolean.TRUE : XsBoolean.FALSE ;
    }




    public static XsBoolean fnExists(XsInteger x) {
        return (x != null) ? XsBoolean.TRUE : XsBoolean.FALSE ;
    }




    public static XsBoolean fnExists(XsDecimal x) {
        return (x != null) ? XsBoolean.TRUE : XsBoolean.FALSE ;
    }




    public static XsBoolean fnExists(XsString x) {
        return (x != null) ? XsBoolean.TRUE : XsBoolean.FALSE ;
    }




    public static XsBoolean fnExists(XsDuration x) {
        return (x != null) ? XsBoolean.TRUE : XsBoolean.FALSE ;
    }




    public static XsBoolean fnExists(XsDateTime x) {
        return (x != null) ? XsBoolean.TRUE : XsBoolean.FALSE ;
    }




    public static XsBoolean fnExists(XsDate x) {
        return (x != null) ? XsBoolean.TRUE : XsBoolean.FALSE ;
    }




    public static XsBoolean fnExists(XsTime x) {
        return (x != null) ? XsBoolean.TRUE : XsBoolean.FALSE ;
    }




    // Some functions needed for implementation but will not be visible as functions

    public static Byte toByte(XsInteger xsInt) {
        // Helpers with no name fields that unwrap Xs values to Java wrappers with null passed
        // through; out-of-range values are handled by XsInteger.toByte and its siblings.
        return (xsInt == null) ? null : new Byte(xsInt.toByte());
    }




    public static Short toShort(XsInteger xsInt) {
        return (xsInt == null) ? null : new Short(xsInt.toShort());
    }




    public static Integer toInteger(XsInteger xsInt) {
        return (xsInt == null) ? null : new Integer(xsInt.toInt());
    }




    public static Long toLong(XsInteger xsInt) {
        return (xsInt == null) ? null : new Long(xsInt.toLong());
    }




    public static Float toFloat(XsInteger xsInt) {
        return (xsInt == null) ? null : new Float(xsInt.toFloat());
    }




    public static Float toFloat(XsDecimal xsDec) {
        return (xsDec == null) ? null : new Float(xsDec.toFloat());
    }




    public static Double toDouble(XsInteger xsInt) {
        return (xsInt == null) ? null : new Double(xsInt.toDouble());
    }




    public static Double toDouble(XsDecimal xsDec) {
        return (xsDec == null) ? null : new Double(xsDec.toDouble());
    }




    /**
     * Returns plain Java text, the canonical form or the lexical one for XsTime, and null for
     * null, unlike xsString, which wraps in XsString.
     */
    public static String toString(XsBoolean xsBoo) {
        return (xsBoo == null) ? null : xsBoo.getCanonicalRepresentation();
    }




    public static String toString(XsInteger xsInt) {
        return (xsInt == null) ? null : xsInt.getCanonicalRepresentation();
    }




    public static String toString(XsDecimal xsDec) {
        return (xsDec == null) ? null : xsDec.getCanonicalRepresentation();
    }




    public static String toString(XsString xsStr) {
        return (xsStr == null) ? null : xsStr.getCanonicalRepresentation();
    }




    public static String toString(XsDuration xsDur) {
        return (xsDur == null) ? null : xsDur.getCanonicalRepresentation();
    }




    public static String toString(XsDateTime xsDtt) {
        return (xsDtt == null) ? null : xsDtt.getCanonicalRepresentation();
    }




    public static String toString(XsDate xsDat) {
        return (xsDat == null) ? null : xsDat.getCanonicalRepresentation();
    }




    public static String toString(XsTime xsTim) {
        return (xsTim == null) ? null : xsTim.getLexicalRepresentation();
    }




    public static Boolean toBoolean(XsBoolean xsBoo) {
        return (xsBoo == null) ? null : new Boolean(xsBoo.toBoolean());
    }




    //
    // Functions on values of any atomic type, and on sequences
    //




    /**
     * Casts a value to the xs type implemented by the given class, through its constructor
     * function (e.g. xsDecimal(XsInteger)); null stays null.
     *
     * @throws IllegalArgumentException if values of that type cannot be cast to it
     */
    public static <T extends XsAnyAtomicType> T castTo(Class<T> type, XsAnyAtomicType value)
    throws              IllegalArgumentException
    {
        // A value already of the target class is returned as it is. Otherwise the method name
        // comes from the class's simple name with its first two characters replaced by xs, e.g.
        // XsDecimal gives xsDecimal, and the overload for the value's runtime class does the
        // conversion.
        if (value == null || type.isInstance(value)) {
            return type.cast(value);
        }
        // For an XsInteger value cast to XsDecimal this calls xsDecimal(XsInteger); type.cast then
        // checks the reflective result against the target class.
        return type.cast(invokeOverload("xs" + type.getSimpleName().substring(2), value));
    }

    /**
     * Calls the overload of the named method for the class of the value.
     *
     * @throws IllegalArgumentException if there is none
     */
    private static Object invokeOverload(String methodName, XsAnyAtomicType value)
    throws              IllegalArgumentException
    {
        // getMethod finds only public methods whose parameter type equals the value's runtime
        // class exactly, so a value whose class is a subclass of a parameter type is not matched
        // and raises IllegalArgumentException.
        java.lang.reflect.Method method;
        try {
            method = XPathFunctionsAndOperators.class.getMethod(methodName, new Class[] { value.getClass() });
        }
        catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(methodName + " is not defined for a value of type " +
                                               value.getClass().getSimpleName());
        }
        // Unchecked exceptions from the target, such as an IllegalArgumentException from a
        // comparison, are rethrown unchanged; any other cause, such as a checked exception, is
        // wrapped in IllegalArgumentException.
        try {
            return method.invoke(null, new Object[] { value });
        }
        catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }
            throw new IllegalArgumentException(e.getCause());
        }
    }

    /** Constructor functions and the effective boolean value of a value of any atomic type. */
    public static XsString xsString(XsAnyAtomicType arg) {
        // The compiler picks this overload only when the argument's static type is
        // XsAnyAtomicType; castTo then reaches the typed overload, e.g. xsString(XsInteger), at
        // run time.
        return castTo(XsString.class, arg);
    }

    public static XsDecimal xsDecimal(XsAnyAtomicType arg) {
        return castTo(XsDecimal.class, arg);
    }

    public static XsDateTime xsDateTime(XsAnyAtomicType arg) {
        return castTo(XsDateTime.class, arg);
    }

    public static XsDate xsDate(XsAnyAtomicType arg) {
        return castTo(XsDate.class, arg);
    }

    /**
     * Null gives false without reflection; otherwise the typed fnBoolean for the value's class
     * runs, so dates, times and durations still throw.
     */
    public static XsBoolean fnBoolean(XsAnyAtomicType arg) {
        return (arg == null) ? XsBoolean.FALSE : (XsBoolean)invokeOverload("fnBoolean", arg);
    }

    /**
     * Same cast as xsString(XsAnyAtomicType) under a separate name; the other Atomic variants
     * likewise just call castTo for their type.
     */
    public static XsString xsStringAtomic(XsAnyAtomicType arg) {
        return castTo(XsString.class, arg);
    }

    public static XsInteger xsIntegerAtomic(XsAnyAtomicType arg) {
        return castTo(XsInteger.class, arg);
    }

    public static XsDate xsDateAtomic(XsAnyAtomicType arg) {
        return castTo(XsDate.class, arg);
    }

    public static XsDateTime xsDateTimeAtomic(XsAnyAtomicType arg) {
        return castTo(XsDateTime.class, arg);
    }

    /**
     * Casts to xs:dayTimeDuration: a duration keeps only its day-time component, and a string
     * must be a day-time duration.
     */
    public static XsDuration xsDayTimeDurationAtomicNew(XsAnyAtomicType arg)
    throws              IllegalArgumentException
    {
        // castTo first produces a duration of any kind from a string or an existing duration.
        XsDuration duration = castTo(XsDuration.class, arg);
        if (duration == null) {
            return null;
        }
        // An existing duration drops its year-month part by being rebuilt from
        // getDayTimeComponentAsSeconds, while a string that parses to a non-day-time duration
        // throws, with the message quoting the argument's toString.
        if (arg instanceof XsDuration) {
            return new XsDuration(duration.getDayTimeComponentAsSeconds());
        }
        if (!duration.isDayTimeDuration().toBoolean()) {
            throw new IllegalArgumentException("\"" + arg + "\" is not in the lexical space of xs:dayTimeDuration");
        }
        return duration;
    }

    /**
     * Casts first, so a string in duration syntax works, and a value with no xsDuration overload
     * for its class throws from castTo.
     */
    public static XsInteger fnMinutesFromDurationAtomic(XsAnyAtomicType arg) {
        return fnMinutesFromDuration(castTo(XsDuration.class, arg));
    }

    /**
     * fn:concat of any number of values; the empty sequence (null) adds nothing.
     */
    public static XsString fnConcat(XsAnyAtomicType arg1, XsAnyAtomicType arg2, XsAnyAtomicType... args) {
        // Null items are skipped and every other item is cast to a string with xsStringAtomic, so
        // concatenating a, null and b gives ab.
        StringBuilder result = new StringBuilder();
        XsAnyAtomicType [] first = { arg1, arg2 };
        // Walks the two fixed arguments first and then the varargs array, keeping argument order.
        for (XsAnyAtomicType [] part : new XsAnyAtomicType [][] { first, args }) {
            for (int i = 0; i < part.length; i++) {
                if (part[i] != null) {
                    result.append(xsStringAtomic(part[i]).getCanonicalRepresentation());
                }
            }
        }
        return new XsString(result.toString());
    }

    /**
     * A List stands for a sequence; null and an empty list both give false.
     */
    public static XsBoolean fnExists(java.util.List<?> sequence) {
        return new XsBoolean(sequence != null && !sequence.isEmpty());
    }

    /**
     * Defined through fnNot of fnExists, so it is the exact complement of fnExists for lists.
     */
    public static XsBoolean fnEmpty(java.util.List<?> sequence) {
        return fnNot(fnExists(sequence));
    }

    /**
     * Renders a QName as prefix:local, or just the local part when the prefix is empty; the
     * namespace URI is not included.
     */
    public static XsString xsString_PreservingNull(javax.xml.namespace.QName qName) {
        if (qName == null) {
            return null;
        }
        // QName prefixes are never null, so only the length needs testing.
        String prefix = qName.getPrefix();
        return new XsString((prefix.length() > 0 ? prefix + ":" : "") + qName.getLocalPart());
    }

    /**
     * Converts each QName in order; null elements stay null in the result, and a null list throws
     * NullPointerException from the loop.
     */
    public static java.util.List<String> listOfString_from_ListOfQName(java.util.List<javax.xml.namespace.QName> qNames) {
        java.util.List<String> result = new java.util.ArrayList<String>();
        for (javax.xml.namespace.QName qName : qNames) {
            XsString s = xsString_PreservingNull(qName);
            result.add(s == null ? null : s.getCanonicalRepresentation());
        }
        return result;
    }

    /**
     * List converters keep size and order, mapping each element through the matching
     * _PreservingNull factory so null elements remain null.
     */
    public static java.util.List<XsBoolean> listOfXsBoolean_from_ListOfString(java.util.List<String> strings) {
        java.util.List<XsBoolean> result = new java.util.ArrayList<XsBoolean>();
        for (String s : strings) {
            result.add(xsBoolean_PreservingNull(s));
        }
        return result;
    }

    public static java.util.List<XsInteger> listOfXsInteger_from_ListOfString(java.util.List<String> strings) {
        java.util.List<XsInteger> result = new java.util.ArrayList<XsInteger>();
        for (String s : strings) {
            result.add(xsInteger_PreservingNull(s));
        }
        return result;
    }

    public static java.util.List<XsDecimal> listOfXsDecimal_from_ListOfString(java.util.List<String> strings) {
        java.util.List<XsDecimal> result = new java.util.ArrayList<XsDecimal>();
        for (String s : strings) {
            result.add(xsDecimal_PreservingNull(s));
        }
        return result;
    }

    /**
     * Each Double goes through xsDecimal_PreservingNull(Double); a null element stays null.
     */
    public static java.util.List<XsDecimal> listOfXsDecimal_from_ListOfDouble(java.util.List<Double> doubles) {
        java.util.List<XsDecimal> result = new java.util.ArrayList<XsDecimal>();
        for (Double d : doubles) {
            result.add(xsDecimal_PreservingNull(d));
        }
        return result;
    }

    public static java.util.List<XsString> listOfXsString_from_ListOfString(java.util.List<String> strings) {
        java.util.List<XsString> result = new java.util.ArrayList<XsString>();
        for (String s : strings) {
            result.add(xsString_PreservingNull(s));
        }
        return result;
    }

    public static java.util.List<XsDuration> listOfXsDuration_from_ListOfString(java.util.List<String> strings) {
        java.util.List<XsDuration> result = new java.util.ArrayList<XsDuration>();
        for (String s : strings) {
            result.add(xsDuration_PreservingNull(s));
        }
        return result;
    }

    public static java.util.List<XsDateTime> listOfXsDateTime_from_ListOfString(java.util.List<String> strings) {
        java.util.List<XsDateTime> result = new java.util.ArrayList<XsDateTime>();
        for (String s : strings) {
            result.add(xsDateTime_PreservingNull(s));
        }
        return result;
    }

    public static java.util.List<XsDate> listOfXsDate_from_ListOfString(java.util.List<String> strings) {
        java.util.List<XsDate> result = new java.util.ArrayList<XsDate>();
        for (String s : strings) {
            result.add(xsDate_PreservingNull(s));
        }
        return result;
    }

    public static java.util.List<XsTime> listOfXsTime_from_ListOfString(java.util.List<String> strings) {
        java.util.List<XsTime> result = new java.util.ArrayList<XsTime>();
        for (String s : strings) {
            result.add(xsTime_PreservingNull(s));
        }
        return result;
    }

    /**
     * A value as a sequence of items: a list as it is, null as the empty sequence and any other
     * value as a sequence of one.
     */
    public static java.util.List<XsAnyType> getAsXsAnyTypeList(Object value) {
        // Each item is cast to XsAnyType, so a list holding other objects throws
        // ClassCastException when such an item is reached.
        java.util.List<XsAnyType> result = new java.util.ArrayList<XsAnyType>();
        for (Object item : asSequence(value)) {
            result.add((XsAnyType)item);
        }
        return result;
    }




    //
    // General comparisons: true if a pair of items of the two sequences compares as asked.
    // An operand is null (the empty sequence), a value or a list of values; a value that is not
    // atomic takes the type of the other operand, or xs:string.
    //




    public static XsBoolean generalCompEq(Object arg1, Object arg2) {
        // Each general comparison passes the matching value-comparison token.
        return generalComparison(arg1, arg2, VALUE_COMP_EQ);
    }

    public static XsBoolean generalCompNotEq(Object arg1, Object arg2) {
        // General != is true when any pair differs, not when no pair is equal: comparing the
        // sequence 1, 2 with 1 is true because the pair 2 and 1 differs.
        return generalComparison(arg1, arg2, VALUE_COMP_NE);
    }

    public static XsBoolean generalCompLt(Object arg1, Object arg2) {
        return generalComparison(arg1, arg2, VALUE_COMP_LT);
    }

    public static XsBoolean generalCompLtE(Object arg1, Object arg2) {
        return generalComparison(arg1, arg2, VALUE_COMP_LE);
    }

    public static XsBoolean generalCompGt(Object arg1, Object arg2) {
        return generalComparison(arg1, arg2, VALUE_COMP_GT);
    }

    public static XsBoolean generalCompGtE(Object arg1, Object arg2) {
        return generalComparison(arg1, arg2, VALUE_COMP_GE);
    }

    /**
     * Returns TRUE at the first pair that compares as asked; an empty operand, or pairs containing
     * null items, give FALSE.
     */
    private static XsBoolean generalComparison(Object arg1, Object arg2, String operator) {
        for (Object item1 : asSequence(arg1)) {
            for (Object item2 : asSequence(arg2)) {
                // Each item is atomized against the other side before the value comparison; an
                // exception from an incomparable pair propagates and stops the whole comparison
                // even if a later pair would match.
                if (item1 != null && item2 != null &&
                    valueComparison(atomize((XsAnyType)item1, item2), atomize((XsAnyType)item2, item1), operator)) {
                    return XsBoolean.TRUE;
                }
            }
        }
        return XsBoolean.FALSE;
    }

    /**
     * A List is used as it is, null becomes the empty list and any other object a one-item list.
     */
    private static java.util.List<?> asSequence(Object value) {
        if (value == null) {
            return java.util.Collections.emptyList();
        }
        return (value instanceof java.util.List) ? (java.util.List<?>)value : java.util.Collections.singletonList(value);
    }

    /**
     * Atomic items pass through unchanged; any other item is converted to a string from its
     * toString.
     */
    private static XsAnyAtomicType atomize(XsAnyType item, Object other) {
        if (item instanceof XsAnyAtomicType) {
            return (XsAnyAtomicType)item;
        }
        XsString value = new XsString(item.toString());
        // When the other side is atomic the string is cast to that side's class, e.g. an item
        // whose toString is 5 compared with an XsInteger goes through xsInteger(XsString); when
        // both sides are non-atomic both stay strings.
        return (other instanceof XsAnyAtomicType) ? castTo(((XsAnyAtomicType)other).getClass(), value) : value;
    }

    /**
     * le and ge are built from isLess and isEqual, and gt swaps the operands of isLess, so an
     * ordered check may run two comparisons.
     */
    private static boolean valueComparison(XsAnyAtomicType arg1, XsAnyAtomicType arg2, String operator) {
        if (VALUE_COMP_EQ.equals(operator)) {
            return isEqual(arg1, arg2);
        }
        else if (VALUE_COMP_NE.equals(operator)) {
            return !isEqual(arg1, arg2);
        }
        else if (VALUE_COMP_LT.equals(operator)) {
            return isLess(arg1, arg2);
        }
        else if (VALUE_COMP_LE.equals(operator)) {
            return isLess(arg1, arg2) || isEqual(arg1, arg2);
        }
        else if (VALUE_COMP_GT.equals(operator)) {
            return isLess(arg2, arg1);
        }
        return isLess(arg2, arg1) || isEqual(arg1, arg2);
    }

    private static boolean isNumeric(XsAnyAtomicType arg) {
        return (arg instanceof XsInteger) || (arg instanceof XsDecimal);
    }

    /**
     * Integer and decimal operands are both cast to decimal before comparing, so 2 and 2.0 are
     * equal; all other values must have the same runtime class or checkComparable throws.
     */
    private static boolean isEqual(XsAnyAtomicType arg1, XsAnyAtomicType arg2)
    throws              IllegalArgumentException
    {
        if (isNumeric(arg1) && isNumeric(arg2)) {
            return opNumericEqual(castTo(XsDecimal.class, arg1), castTo(XsDecimal.class, arg2)).toBoolean();
        }
        checkComparable(arg1, arg2);
        if (arg1 instanceof XsString) {
            return fnCompare((XsString)arg1, (XsString)arg2).toInt() == 0;
        }
        else if (arg1 instanceof XsBoolean) {
            return opBooleanEqual((XsBoolean)arg1, (XsBoolean)arg2).toBoolean();
        }
        else if (arg1 instanceof XsDuration) {
            return opDurationEqual((XsDuration)arg1, (XsDuration)arg2).toBoolean();
        }
        else if (arg1 instanceof XsDateTime) {
            return opDateTimeEqual((XsDateTime)arg1, (XsDateTime)arg2).toBoolean();
        }
        else if (arg1 instanceof XsDate) {
            return opDateEqual((XsDate)arg1, (XsDate)arg2).toBoolean();
        }
        // The instanceof tests pick the typed operator; a value matching none of them reaches this
        // cast to XsTime.
        return opTimeEqual((XsTime)arg1, (XsTime)arg2).toBoolean();
    }

    private static boolean isLess(XsAnyAtomicType arg1, XsAnyAtomicType arg2)
    throws              IllegalArgumentException
    {
        if (isNumeric(arg1) && isNumeric(arg2)) {
            return opNumericLessThan(castTo(XsDecimal.class, arg1), castTo(XsDecimal.class, arg2)).toBoolean();
        }
        checkComparable(arg1, arg2);
        if (arg1 instanceof XsString) {
            return fnCompare((XsString)arg1, (XsString)arg2).toInt() < 0;
        }
        else if (arg1 instanceof XsBoolean) {
            // Booleans order false before true: only false compared with true is less.
            return !((XsBoolean)arg1).toBoolean() && ((XsBoolean)arg2).toBoolean();
        }
        else if (arg1 instanceof XsDuration) {
            return opDurationLessThan((XsDuration)arg1, (XsDuration)arg2).toBoolean();
        }
        else if (arg1 instanceof XsDateTime) {
            return opDateTimeLessThan((XsDateTime)arg1, (XsDateTime)arg2).toBoolean();
        }
        else if (arg1 instanceof XsDate) {
            return opDateLessThan((XsDate)arg1, (XsDate)arg2).toBoolean();
        }
        return opTimeLessThan((XsTime)arg1, (XsTime)arg2).toBoolean();
    }

    /**
     * Tests exact runtime class equality, so even related classes are refused with
     * IllegalArgumentException.
     */
    private static void checkComparable(XsAnyAtomicType arg1, XsAnyAtomicType arg2)
    throws              IllegalArgumentException
    {
        if (arg1.getClass() != arg2.getClass()) {
            throw new IllegalArgumentException("values of types " + arg1.getClass().getSimpleName() + " and " +
                                               arg2.getClass().getSimpleName() + " cannot be compared");
        }
    }




    /**
     * Left-pads with zeros after any minus sign until the digits number at least the given count,
     * e.g. 5 with 2 gives 05, -5 with 2 gives -05 and 123 with 2 stays 123.
     */
    static String integerWithMinNumberOfDigits(int i, int digits) {
        String s = Integer.toString(i);
        while ((s.charAt(0) == '-') ? (s.length() - 1 < digits) : (s.length() < digits)) {
            s = (s.charAt(0) == '-') ? "-0" + s.substring(1) : "0" + s;
        }
        return s;
    }




    /**
     * Formats the offset as a sign from isPositive followed by hh:mm, or returns an empty string
     * for a null timezone.
     */
    static String getGMTOffsetAsString(TimeZone timezone, XsDateTime when) {
        XsDuration theGMTOffsetAsXsDuration = getGMTOffsetAsXsDuration(timezone, when);
        if (theGMTOffsetAsXsDuration == null) {
            return "";
        }
        return (theGMTOffsetAsXsDuration.isPositive().toBoolean() ? "+" : "-") +
            integerWithMinNumberOfDigits(theGMTOffsetAsXsDuration.getHours().toInt(), 2) + ":" +
            integerWithMinNumberOfDigits(theGMTOffsetAsXsDuration.getMinutes().toInt(), 2);
    }




    /**
     * Asks the zone for its offset at the fields of the given instant, or of now when it is null,
     * so daylight saving is taken into account; a null timezone gives null.
     */
    static XsDuration getGMTOffsetAsXsDuration(TimeZone timezone, XsDateTime when) {
        if (timezone == null) {
            return null;
        }
        GregorianCalendar cal = (when != null) ? when.toCalendar() : new GregorianCalendar();

        int era = cal.get(GregorianCalendar.ERA);
        int year = cal.get(GregorianCalendar.YEAR);
        int month = cal.get(GregorianCalendar.MONTH);
        int dayOfMonth = cal.get(GregorianCalendar.DAY_OF_MONTH);
        int dayOfWeek = cal.get(GregorianCalendar.DAY_OF_WEEK);
        int hourOfDay = cal.get(GregorianCalendar.HOUR_OF_DAY);
        int minute = cal.get(GregorianCalendar.MINUTE);
        int second = cal.get(GregorianCalendar.SECOND);
        int milliSecond = cal.get(GregorianCalendar.MILLISECOND);
        // Milliseconds into the day, the form TimeZone.getOffset expects alongside era, year,
        // month, day and weekday.
        int millisInDay = hourOfDay * 60 * 60 * 1000 + minute * 60 * 1000 + second * 1000 + milliSecond;
        int offsetInMillis = timezone.getOffset(era, year, month, dayOfMonth, dayOfWeek, millisInDay);
        // Round the offset to the nearest minute.
        int offsetMinutes = (Math.abs(offsetInMillis) + 30000) / (60 * 1000);
        // The offset magnitude was rounded to whole minutes by adding 30000 ms before dividing,
        // e.g. 19800000 ms gives 330 minutes, split here into 5 hours and 30 minutes.
        int offsetHours = offsetMinutes / 60;
        offsetMinutes = offsetMinutes % 60;
        return new XsDuration(
                new XsBoolean(offsetInMillis > 0),
                XsInteger.ZERO,
                XsInteger.ZERO,
                XsInteger.ZERO,
                new XsInteger(offsetHours),
                new XsInteger(offsetMinutes),
                XsDecimal.ZERO);
    }




    /**
     * Validates a duration as a timezone offset: it must be non-null, day-time, at most 14 hours
     * in magnitude and a whole number of minutes. PT5H30M, for instance, yields 19800000 ms, 5
     * hours and 30 minutes, and a SimpleTimeZone with id GMT+05:30.
     */
    static TimeZone getTimezoneFromXsDuration(XsDuration duration)
    throws              IllegalArgumentException
    {
        if (duration == null) {
            throw new IllegalArgumentException("duration 'null' cannot be converted to a timezone");
        }
        if (!duration.isDayTimeDuration().toBoolean()) {
            throw new IllegalArgumentException("duration " +
                    duration.getCanonicalRepresentation() +
                    " cannot be converted to a timezone, because it is not a day-time duration");
        }
        XsInteger milliseconds = duration.getAsMillisecondsIfDayTimeDuration();
        if (fnAbs(milliseconds).greaterThan(new XsInteger(Constants.bigIntMillisInFourteenHours)).toBoolean()) {
            throw new IllegalArgumentException("duration " +
                    duration.getCanonicalRepresentation() +
                    " cannot be converted to a timezone, because its absolute value is greater than 14 hours");
        }
        // The millisecond count is reduced with XsInteger.mod against one day before the checks on
        // minutes.
        long millis = milliseconds.mod(
            new XsInteger(Constants.bigIntMillisPerDay)).toLong();
        // A remainder after dividing by 60000 means seconds or milliseconds are present, which a
        // zone offset cannot hold.
        if (millis % (60L * 1000L) != 0L) {
            throw new IllegalArgumentException("duration " +
                    duration.getCanonicalRepresentation() +
                    " cannot be converted to a timezone, because it contains fractions of minutes");
        }

        // Hours and minutes are taken from the magnitude; the sign is written separately into the
        // GMT id.
        int hours = (int)(Math.abs(millis) / (60 * 60 * 1000));
        int minutes = (int)((Math.abs(millis) - hours * (60L * 60L * 1000L)) / (60L * 1000L));

        String id = "GMT" + (millis >= 0 ? "+" : "-") +
                integerWithMinNumberOfDigits(hours, 2) + ":" +
                integerWithMinNumberOfDigits(minutes, 2);

        return new java.util.SimpleTimeZone((int)millis, id);
    }




    /**
     * Returns where the XsDateTime.timezone pattern first matches, or the string length when it
     * does not, so s.substring(0, index) is always the text before any timezone.
     */
    static int getTimezoneStartIndex(String s) {
        // Find the start of the timezone, if present
        Matcher m = XsDateTime.timezone.matcher(s);
        if (m.find()) {
            return m.start();
        }
        else {
            return s.length();
        }
    }




    /**
     * Function names that isXPath10 accepts; the match is by name only.
     */
    private static final String [] xPath10Functions = {
        "concat",
        "starts-with",
        "contains",
        "substring",
        "string-length",
        "normalize-space",
        "not",
        "true",
        "false",
        "round" };




    /**
     * Linear, case-sensitive match on the signature's function name, so every overload of
     * substring or concat counts, whatever its parameter types.
     */
    public static boolean isXPath10(Signature signature) {
        for (int i = 0; i < xPath10Functions.length; i++) {
            if (xPath10Functions[i].equals(signature.getFunctionName())) {
                return true;
            }
        }
        return false;
    }
}
