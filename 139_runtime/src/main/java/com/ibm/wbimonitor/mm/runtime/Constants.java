/*
 * Holds XPath-typed literal values as public static final fields, each built once when the class
 * is initialized. Several fields are aliases that point at the same instance as an earlier field
 * instead of building an equal copy. Static fields initialize in textual order, so each alias must
 * stay below the field it refers to. A qualified forward reference such as Constants.constantN
 * compiles, but it would read null.
 */
package com.ibm.wbimonitor.mm.runtime;

import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

public class Constants {
	public final static XsInteger constant1 = new XsInteger("1");
	public final static XsInteger constant2 = new XsInteger("0");
	public final static XsString constant3 = new XsString("Open");
	/**
	 * Refers to the same XsString object as constant3, so identity comparisons between the two
	 * succeed. constant6 and constant8 alias constant5 and constant7 the same way.
	 */
	public final static XsString constant4 = Constants.constant3;		
	public final static XsString constant5 = new XsString("Pending");
	public final static XsString constant6 = Constants.constant5;		
	public final static XsString constant7 = new XsString("Close");
	public final static XsString constant8 = Constants.constant7;		
	public final static XsString constant9 = new XsString("Customer_Problem");
	
	/**
	 * Builds a dateTime in three steps: wraps the literal as an XsString, marshals it through the
	 * shared InternalMarshall.instance to an XsAnyAtomicType, then converts it with xsDateTime.
	 * Any exception thrown here surfaces as a failure to initialize the whole class.
	 */
	public final static XsDateTime constant10 = XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString("2009-01-01T11:07:07+05:30"), XsAnyAtomicType.class));
	public final static XsDateTime constant11 = Constants.constant10;
	/**
	 * Aliases the zero-valued integer from constant2, not constant1.
	 */
	public final static XsInteger constant12 = Constants.constant2;

	public final static XsString constant13 = new XsString("ENTRY");
	public final static XsString constant14 = new XsString("21000");
	public final static XsString constant15 = new XsString("IncidentProblemManagementProcess");
	/**
	 * Timestamp-like text kept as a plain XsString. Unlike constant10, it is never parsed into an
	 * XsDateTime.
	 */
	public final static XsString constant16 = new XsString("Wed 2009-10-21 07:41:43.000");
	public final static XsString constant17 = new XsString("EXIT");
	public final static XsString constant18 = new XsString("21004");
	public final static XsString constant19 = new XsString("TERMINATED");
	public final static XsString constant20 = new XsString("21005");
	public final static XsString constant21 = new XsString("434420772");
	public final static XsString constant22 = new XsString("WI_CREATED");
	public final static XsString constant23 = new XsString("-976703315");
	public final static XsString constant24 = new XsString("-174232194");
	public final static XsString constant25 = new XsString("-258609390");
	public final static XsString constant26 = new XsString("745036972");
	public final static XsString constant27 = new XsString("1465688321");
	public final static XsString constant28 = new XsString("-279150575");
	public final static XsString constant29 = new XsString("275709586");
	public final static XsString constant30 = new XsString("");
	/**
	 * Shares the instance created for constant30.
	 */
	public final static XsString constant31 = Constants.constant30;		
	public final static XsString constant32 = new XsString("ASSIGNED");
	public final static XsString constant33 = new XsString("196423020");
	public final static XsString constant34 = new XsString("FixTroubleProcess");
	public final static XsString constant35 = new XsString("Thu 2009-10-22 16:36:08.000");
	public final static XsString constant36 = new XsString("CREATED");
	public final static XsString constant37 = new XsString("VALID_INCIDENT");
	public final static XsString constant38 = new XsString("EnrichNetworkTroubleProcess");
	public final static XsString constant39 = new XsString("Thu 2009-10-22 16:03:10.000");
	public final static XsString constant40 = new XsString("56239419");
	public final static XsString constant41 = new XsString("244110088");
	public final static XsString constant42 = new XsString("Verify");
	public final static XsString constant43 = new XsString("VerifyNetworkTroubleProcess");
	public final static XsString constant44 = new XsString("Thu 2009-10-22 17:09:22.000");
	public final static XsString constant45 = new XsString("1519842749");
	public final static XsString constant46 = new XsString("-138753432");
	public final static XsString constant47 = new XsString("-398443046");
}
