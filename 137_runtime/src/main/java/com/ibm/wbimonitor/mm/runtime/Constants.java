/*
 * Holds 104 public static final XPath-typed values, built once during class initialization and
 * shared by every caller through these fields. Most wrap a string or an integer directly, one
 * duration and one date-time are parsed through the marshaller and the XPath conversion functions,
 * and several fields are aliases that point at an earlier field's object rather than holding a new
 * one. Fields are initialized top to bottom in declaration order. Because every field is final,
 * none of these references can be reassigned after initialization.
 */
package com.ibm.wbimonitor.mm.runtime;

import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

public class Constants {

    public static final XsString constant1 = new XsString(" ");

    public static final XsString constant2 = new XsString("");

    /**
     * constant3 holds the same object as constant2, not a copy; Java rejects a simple-name forward
     * reference in a static initializer, so every alias must stay below the field it names.
     */
    public static final XsString constant3 = constant2;

    public static final XsString constant4 = new XsString("EXIT");

    /**
     * Digit strings here and at constant8, constant87, constant90, constant92 and constant94 are
     * XsString objects, unlike the XsInteger values at constant11 and constant79.
     */
    public static final XsString constant5 = new XsString("4");

    public static final XsString constant6 = new XsString("ClaimSummaryAcordGtwyBP");

    public static final XsString constant7 = new XsString("Thu 2007-04-26 06:11:36.000");

    public static final XsString constant8 = new XsString("5");

    public static final XsString constant9 = new XsString("ENTRY");

    public static final XsString constant10 = new XsString("Closed");

    /**
     * XsInteger is built from its decimal text, and constant12 below reuses this same instance.
     */
    public static final XsInteger constant11 = new XsInteger("1");

    public static final XsInteger constant12 = constant11;

    /**
     * Seven short codes, constant13 to constant19, come before eight full status labels,
     * constant20 to constant27; the code here sets up no mapping between the two runs.
     */
    public static final XsString constant13 = new XsString("C");

    public static final XsString constant14 = new XsString("R");

    public static final XsString constant15 = new XsString("CC");

    public static final XsString constant16 = new XsString("UA");

    public static final XsString constant17 = new XsString("UI");

    public static final XsString constant18 = new XsString("UN");

    public static final XsString constant19 = new XsString("RJ");

    public static final XsString constant20 = new XsString("Rejected");

    public static final XsString constant21 = new XsString("Settled");

    public static final XsString constant22 = new XsString("Under Negotiation");

    public static final XsString constant23 = new XsString("Under Investigation");

    public static final XsString constant24 = new XsString("Under Adjudication");

    public static final XsString constant25 = new XsString("Coverage Confirmed");

    public static final XsString constant26 = new XsString("Recorded");

    /**
     * This "Closed" and the one at constant10 are separate objects, so a reference comparison (==)
     * between them is false even though their text is the same.
     */
    public static final XsString constant27 = new XsString("Closed");

    public static final XsString constant28 = new XsString("A");

    public static final XsString constant29 = new XsString("H");

    public static final XsString constant30 = new XsString("Home");

    public static final XsString constant31 = new XsString("Umbrella");

    public static final XsString constant32 = new XsString("Auto");

    /**
     * The twenty two-letter codes, constant33 to constant52, hold the same regions as the names
     * constant53 to constant73 in reverse order, so constant33 "TX" lines up with constant73
     * "Texas" and constant52 "AR" with constant53 "Arkansas".
     */
    public static final XsString constant33 = new XsString("TX");

    public static final XsString constant34 = new XsString("TN");

    public static final XsString constant35 = new XsString("MT");

    public static final XsString constant36 = new XsString("ND");

    public static final XsString constant37 = new XsString("MN");

    public static final XsString constant38 = new XsString("OR");

    public static final XsString constant39 = new XsString("ID");

    public static final XsString constant40 = new XsString("WY");

    public static final XsString constant41 = new XsString("SD");

    public static final XsString constant42 = new XsString("IA");

    public static final XsString constant43 = new XsString("MO");

    public static final XsString constant44 = new XsString("KS");

    public static final XsString constant45 = new XsString("CO");

    public static final XsString constant46 = new XsString("UT");

    public static final XsString constant47 = new XsString("NV");

    public static final XsString constant48 = new XsString("CA");

    public static final XsString constant49 = new XsString("AZ");

    public static final XsString constant50 = new XsString("NM");

    public static final XsString constant51 = new XsString("GA");

    public static final XsString constant52 = new XsString("AR");

    public static final XsString constant53 = new XsString("Arkansas");

    /**
     * "others" is the only entry in the names run with no code in the run above.
     */
    public static final XsString constant54 = new XsString("others");

    public static final XsString constant55 = new XsString("Georgia");

    public static final XsString constant56 = new XsString("New Mexico");

    public static final XsString constant57 = new XsString("Arizona");

    public static final XsString constant58 = new XsString("California");

    public static final XsString constant59 = new XsString("Nevada");

    public static final XsString constant60 = new XsString("Utah");

    public static final XsString constant61 = new XsString("Colorado");

    public static final XsString constant62 = new XsString("Kansas");

    public static final XsString constant63 = new XsString("Missouri");

    public static final XsString constant64 = new XsString("Iowa");

    public static final XsString constant65 = new XsString("South Dakota");

    public static final XsString constant66 = new XsString("Wyoming");

    public static final XsString constant67 = new XsString("Idaho");

    public static final XsString constant68 = new XsString("Oregon");

    public static final XsString constant69 = new XsString("Minnesota");

    public static final XsString constant70 = new XsString("North Dakota");

    public static final XsString constant71 = new XsString("Montana");

    public static final XsString constant72 = new XsString("Tennessee");

    public static final XsString constant73 = new XsString("Texas");

    /**
     * Each message text in this file has an alias declared right after it, here and at constant95,
     * constant97, constant99, constant101 and constant103.
     */
    public static final XsString constant74 = new XsString("Long duration of ongoing claims");

    public static final XsString constant75 = constant74;

    /**
     * constant76 and constant77 repeat the text of constant20 and constant21 but are new objects,
     * not aliases.
     */
    public static final XsString constant76 = new XsString("Rejected");

    public static final XsString constant77 = new XsString("Settled");

    /**
     * The ISO 8601 text P10DT0H0M0.000S means 10 days with zero hours, minutes and seconds.
     * marshall turns it into a value that is cast to XsAnyAtomicType and then converted to a
     * day-time duration. If either step throws, the class fails to initialize with an
     * ExceptionInInitializerError.
     */
    public static final XsDuration constant78 = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString("P10DT0H0M0.000S"), XsAnyAtomicType.class));

    public static final XsInteger constant79 = new XsInteger("0");

    public static final XsInteger constant80 = constant79;

    /**
     * This uses the same marshal-then-convert pattern as constant78, here through xsDateTime, so a
     * parse failure also stops class initialization.
     */
    public static final XsDateTime constant81 = XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString("2000-01-01T12:52:41Z"), XsAnyAtomicType.class));

    public static final XsDateTime constant82 = constant81;

    /**
     * constant83 refers back to constant1, which is declared well above it.
     */
    public static final XsString constant83 = constant1;

    public static final XsString constant84 = new XsString("View Claim Status");

    public static final XsString constant85 = new XsString("Transfered To Specialist");

    public static final XsString constant86 = new XsString("Claim Status Requested");

    public static final XsString constant87 = new XsString("2");

    public static final XsString constant88 = new XsString("ClaimStatusInquiryProcess");

    public static final XsString constant89 = new XsString("Mon 2009-05-11 06:25:50.000");

    public static final XsString constant90 = new XsString("7");

    public static final XsString constant91 = new XsString("CREATED");

    public static final XsString constant92 = new XsString("16");

    public static final XsString constant93 = new XsString("WI_CREATED");

    public static final XsString constant94 = new XsString("13");

    public static final XsString constant95 = new XsString("Highest unacceptable claim amount");

    public static final XsString constant96 = constant95;

    public static final XsString constant97 = new XsString("Too many paid claims");

    public static final XsString constant98 = constant97;

    public static final XsString constant99 = new XsString("Average unacceptable claim amount");

    public static final XsString constant100 = constant99;

    public static final XsString constant101 = new XsString("Total unacceptable claim amount");

    public static final XsString constant102 = constant101;

    public static final XsString constant103 = new XsString("Too many submitted claims");

    public static final XsString constant104 = constant103;

}
