/*
 * Holds shared, immutable values of the expression library's XML Schema types (XsString,
 * XsInteger, XsDateTime, XsDecimal) as public static final fields, so code that uses them reads
 * one object per value instead of building a new one on each use. Several fields are aliases that
 * point at the same object as an earlier field, so an alias and its source are always identical by
 * reference. Date-time values are built by marshalling a string into an atomic type and converting
 * it with xsDateTime, and decimal values by casting an integer. All of them are built in static
 * initializers, so an exception from any constructor or conversion here fails the loading of the
 * class.
 */
package com.ibm.wbimonitor.mm.runtime;

import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

/**
 * The class has no methods and no instance state, so callers reach the values through the static
 * fields alone.
 */
public class Constants {

    /**
     * The same object is also reachable as constant2, so code may compare the two names by
     * reference as well as by value.
     */
    public static final XsString constant1 =
    new XsString("Missing patient IDs");

    /** An alias for <code>constant1</code>. */
    public static final XsString constant2 =
        constant1;

    public static final XsString constant3 =
    new XsString("Missing patient names");

    /** An alias for <code>constant3</code>. */
    public static final XsString constant4 =
        constant3;

    public static final XsString constant5 =
    new XsString("Missing patient contracts");

    /** An alias for <code>constant5</code>. */
    public static final XsString constant6 =
        constant5;

    /**
     * Each XsInteger is built from the text form of its number, not from a Java int.
     */
    public static final XsInteger constant7 =
    new XsInteger("3");

    public static final XsInteger constant8 =
    new XsInteger("1");

    public static final XsInteger constant9 =
    new XsInteger("2");

    public static final XsString constant10 =
    new XsString("reject");

    /** An alias for <code>constant10</code>. */
    public static final XsString constant11 =
        constant10;

    /**
     * These digit strings are XsString values, separate from the XsInteger constants above even
     * where the digits agree: constant12 and constant8 both spell 1 but have different types.
     */
    public static final XsString constant12 =
    new XsString("1");

    public static final XsString constant13 =
    new XsString("2");

    public static final XsString constant14 =
    new XsString("3");

    public static final XsString constant15 =
    new XsString("4");

    public static final XsString constant16 =
    new XsString("6");

    public static final XsString constant17 =
    new XsString("7");

    public static final XsString constant18 =
    new XsString("8");

    public static final XsString constant19 =
    new XsString("43");

    /**
     * Single-letter flag values, kept as strings.
     */
    public static final XsString constant20 =
    new XsString("N");

    public static final XsString constant21 =
    new XsString("Y");

    public static final XsString constant22 =
    new XsString("64");

    public static final XsString constant23 =
    new XsString("65");

    public static final XsString constant24 =
    new XsString("73");

    /**
     * Built in two steps: the string is marshalled by InternalMarshall into an XsAnyAtomicType,
     * and xsDateTime then converts it. The offset written in the string is part of the resulting
     * value.
     */
    public static final XsDateTime constant25 =
    XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString("2008-04-25T13:41:28+08:00"), XsAnyAtomicType.class));

    /** An alias for <code>constant25</code>. */
    public static final XsDateTime constant26 =
        constant25;

    public static final XsString constant27 =
    new XsString("");

    /** An alias for <code>constant27</code>. */
    public static final XsString constant28 =
        constant27;

    public static final XsString constant29 =
    new XsString("accept");

    /** An alias for <code>constant29</code>. */
    public static final XsString constant30 =
        constant29;

    public static final XsString constant31 =
    new XsString("ENTRY");

    public static final XsString constant32 =
    new XsString("84");

    public static final XsString constant33 =
    new XsString("BenefitsAndEligibilitySubmissionProcess");

    /**
     * Although the text holds a formatted timestamp, it stays a plain XsString and is not
     * converted the way constant25 is.
     */
    public static final XsString constant34 =
    new XsString("Sat 2007-04-21 09:42:01.000");

    public static final XsString constant35 =
    new XsString("EXIT");

    public static final XsString constant36 =
    new XsString("21000");

    public static final XsString constant37 =
    new XsString("21004");

    public static final XsString constant38 =
    new XsString("FAILURE");

    public static final XsString constant39 =
    new XsString("ValidationDA");

    public static final XsString constant40 =
    new XsString("ValidationPT");

    public static final XsString constant41 =
    new XsString("process");

    public static final XsString constant42 =
    new XsString("Too many inactive patients");

    /** An alias for <code>constant42</code>. */
    public static final XsString constant43 =
        constant42;

    /**
     * Built the same way as constant25, and shared by reference with constant45.
     */
    public static final XsDateTime constant44 =
    XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString("2008-05-13T17:15:34+08:00"), XsAnyAtomicType.class));

    /** An alias for <code>constant44</code>. */
    public static final XsDateTime constant45 =
        constant44;

    public static final XsString constant46 =
    new XsString("Average response time is too long");

    public static final XsString constant47 =
    new XsString("Too many rejected requests");

    public static final XsString constant48 =
    new XsString("No");

    /** An alias for <code>constant48</code>. */
    public static final XsString constant49 =
        constant48;

    public static final XsString constant50 =
    new XsString("Yes");

    public static final XsString constant51 =
    new XsString("EPO");

    /** An alias for <code>constant51</code>. */
    public static final XsString constant52 =
        constant51;

    public static final XsString constant53 =
    new XsString("HMO");

    /** An alias for <code>constant53</code>. */
    public static final XsString constant54 =
        constant53;

    public static final XsString constant55 =
    new XsString("Other");

    /** An alias for <code>constant55</code>. */
    public static final XsString constant56 =
        constant55;

    /**
     * The value is two space characters, kept exactly as written.
     */
    public static final XsString constant57 =
    new XsString("  ");

    public static final XsString constant58 =
    new XsString("AMX");

    public static final XsString constant59 =
    new XsString("BMX");

    public static final XsString constant60 =
    new XsString("AAA");

    public static final XsString constant61 =
    new XsString("25");

    public static final XsString constant62 =
    new XsString("BenefitAndEligiblityAdapterProcess");

    public static final XsString constant63 =
    new XsString("Wed 2009-04-15 08:59:58.000");

    public static final XsString constant64 =
    new XsString("10");

    public static final XsString constant65 =
    new XsString("CREATED");

    public static final XsString constant66 =
    new XsString("30");

    public static final XsString constant67 =
    new XsString("WI_CREATED");

    public static final XsString constant68 =
    new XsString("CONDTRUE");

    public static final XsString constant69 =
    new XsString("34");

    public static final XsString constant70 =
    new XsString("33");

    public static final XsString constant71 =
    new XsString("ALLCONDFALSE");

    public static final XsString constant72 =
    new XsString("35");

    /**
     * castTo converts the integer 60 to a decimal value; the explicit cast narrows the returned
     * object to XsDecimal.
     */
    public static final XsDecimal constant73 =
        (XsDecimal) XPathFunctionsAndOperators.castTo(XsDecimal.class, new XsInteger("60"));

    /** An alias for <code>constant46</code>. */
    public static final XsString constant74 =
        constant46;

    /** An alias for <code>constant47</code>. */
    public static final XsString constant75 =
        constant47;

    /**
     * Built the same way as constant73, from the integer 50.
     */
    public static final XsDecimal constant76 =
        (XsDecimal) XPathFunctionsAndOperators.castTo(XsDecimal.class, new XsInteger("50"));

}
