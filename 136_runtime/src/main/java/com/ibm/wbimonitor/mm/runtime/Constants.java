/*
 * Holds a fixed set of preconstructed XPath-typed values, nearly all XsString plus one XsDateTime,
 * as static final fields that are built once when the class loads and then shared by every reader.
 * The class keeps no instance state, so the fields are read statically. In the first block each
 * odd-numbered field creates a value and the even-numbered field after it reuses that same object
 * instead of building another.
 */
package com.ibm.wbimonitor.mm.runtime;

import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

public class Constants {

    static public final XsString constant1  = new XsString("Open");
    /**
     * Aliases constant1 rather than constructing a second XsString, so constant1 == constant2
     * holds by reference. The same pairing repeats for each odd and even pair down to constant15
     * and constant16.
     */
    static public final XsString constant2 = Constants.constant1;
    static public final XsString constant3  = new XsString("CreditCheck");
    static public final XsString constant4 = Constants.constant3;
    static public final XsString constant5  = new XsString("InProgress");
    static public final XsString constant6 = Constants.constant5;
    static public final XsString constant7  = new XsString("ServiceOrders");
    static public final XsString constant8 = Constants.constant7;
    static public final XsString constant9  = new XsString("ResourceOrders");
    static public final XsString constant10 = Constants.constant9;
    static public final XsString constant11  = new XsString("Close");
    static public final XsString constant12 = Constants.constant11;
    /**
     * Converted in two steps: InternalMarshall first turns the literal XsString into an
     * XsAnyAtomicType, then xsDateTime casts that atomic value to an XsDateTime. Because this runs
     * in the static initializer, an exception from either step would surface as an
     * ExceptionInInitializerError when Constants first loads, and then no field of the class could
     * be read.
     */
    static public final XsDateTime constant13  = XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString("2010-03-29T13:39:55+05:30"),XsAnyAtomicType.class));
    static public final XsDateTime constant14 = Constants.constant13;
    static public final XsString constant15  = new XsString("");
    static public final XsString constant16 = Constants.constant15;

    /**
     * From here to the end each field is its own instance, with no aliasing partner.
     */
    static public final XsString constant17 = new XsString("ENTRY");
    static public final XsString constant18 = new XsString("21000");
    static public final XsString constant19 = new XsString("DynamicOrderFulfillment");
    static public final XsString constant20 = new XsString("Mon 2010-03-15 07:55:44.000");
    static public final XsString constant21 = new XsString("EXIT");
    static public final XsString constant22 = new XsString("21004");
    static public final XsString constant23 = new XsString("WI_CREATED");

    static public final XsString constant24 = new XsString("42042");


    /**
     * These signed digit strings are stored as XsString values, not as numbers, so they compare as
     * text with the sign and digits exactly as written.
     */
    static public final XsString constant25 = new XsString("-460573813");
    static public final XsString constant26 = new XsString("113459320");
    static public final XsString constant27 = new XsString("-1840182665");
    static public final XsString constant28 = new XsString("1096752262");
    static public final XsString constant29 = new XsString("-1490411733");
    static public final XsString constant30 = new XsString("-316958053");
    static public final XsString constant31 = new XsString("-216029724");
    static public final XsString constant32 = new XsString("-195774010");
    static public final XsString constant33 = new XsString("-1804192877");
    static public final XsString constant34 = new XsString("30695908");
    static public final XsString constant35 = new XsString("1326259822");
    static public final XsString constant36 = new XsString("1731599311");
    static public final XsString constant37 = new XsString("432382868");
    static public final XsString constant38 = new XsString("-1751027610");
    static public final XsString constant39 = new XsString("-622813713");
    static public final XsString constant40 = new XsString("1631614418");
    static public final XsString constant41 = new XsString("-1160494371");
    static public final XsString constant42 = new XsString("1046233617");
    static public final XsString constant43 = new XsString("1010403045");
    static public final XsString constant44 = new XsString("-80863959");
    static public final XsString constant45 = new XsString("-1807249788");
    static public final XsString constant46 = new XsString("671389580");
}
