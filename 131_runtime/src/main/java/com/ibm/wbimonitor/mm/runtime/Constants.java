package com.ibm.wbimonitor.mm.runtime;

import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

public class Constants {

	/** A pre-allocated function/operator constant. */
	public static final XsInteger constant1 = new XsInteger("1");

	/** A pre-allocated function/operator constant. */
	public static final XsInteger constant2 = new XsInteger("0");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant3 = new XsString("Fulfilled");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant4 = Constants.constant3;

	/** A pre-allocated function/operator constant. */
	public static final XsString constant5 = new XsString("Cancelled");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant6 = Constants.constant5;

	/** A pre-allocated function/operator constant. */
	public static final XsString constant7 = new XsString("");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant8 = Constants.constant7;

	/** A pre-allocated function/operator constant. */
	public static final XsInteger constant9 = Constants.constant2;

	/** A pre-allocated function/operator constant. */
	public static final XsString constant10 = new XsString("Declined");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant11 = Constants.constant10;

	/** A pre-allocated function/operator constant. */
	public static final XsDateTime constant12 = XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)
					InternalMarshall.instance.marshall(new XsString("2009-01-01T00:00:00+05:30"), XsAnyAtomicType.class));

	/** A pre-allocated function/operator constant. */
	public static final XsDateTime constant13 = Constants.constant12;

	/** A pre-allocated function/operator constant. */
	public static final XsString constant14 = new XsString("ENTRY");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant15 = new XsString("21000");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant16 = new XsString("OrderFeasibilityProcess");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant17 = new XsString("Mon 2009-06-01 09:52:00.000");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant18 = new XsString("EXIT");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant19 = new XsString("21004");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant20 = new XsString("TERMINATED");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant21 = new XsString("21005");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant22 = new XsString("2");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant23 = new XsString("7");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant24 = new XsString("10");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant25 = new XsString("16");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant26 = new XsString("26");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant27 = new XsString("19");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant28 = new XsString("3");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant29 = new XsString("CREATED");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant30 = new XsString("WI_CREATED");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant31 = new XsString("18");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant32 = new XsString("12");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant33 = new XsString("Resource");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant34 = new XsString("Service");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant35 = new XsString("Service, Resource");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant36 = new XsString("Order Accepted");

	/** A pre-allocated function/operator constant. */
	public static final XsDateTime constant37 = XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)
					InternalMarshall.instance.marshall(new XsString("2009-01-01T00:00:00-05:00"), XsAnyAtomicType.class));

	/** A pre-allocated function/operator constant. */
	public static final XsDateTime constant38 = Constants.constant37;

	/** A pre-allocated function/operator constant. */
	public static final XsString constant39 = new XsString("6");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant40 = new XsString("PerformCustomerOrderFeasibility");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant41 = new XsString("15");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant42 = new XsString("RESTARTED");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant43 = new XsString("21019");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant44 = new XsString("COMPENSATED");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant45 = new XsString("42004");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant46 = new XsString("DELETED");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant47 = new XsString("21020");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant48 = new XsString("5");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant49 = new XsString("Fri 2008-03-21 04:10:16.000");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant50 = new XsString("COMPFAILED");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant51 = new XsString("42046");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant52 = new XsString("FAILED");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant53 = new XsString("42001");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant54 = new XsString("86");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant55 = new XsString("Wireless fulfilled order percentage is too low");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant56 = Constants.constant55;

	/** A pre-allocated function/operator constant. */
	public static final XsString constant57 = new XsString("DSL fulfilled order percentage is too low");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant58 = Constants.constant57;

	/** A pre-allocated function/operator constant. */
	public static final XsString constant59 = new XsString("Phone fulfilled order percentage is too low");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant60 = Constants.constant59;

	/** A pre-allocated function/operator constant. */
	public static final XsString constant61 = new XsString("VOIP fulfilled order percentage is too low");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant62 = Constants.constant61;

	/** A pre-allocated function/operator constant. */
	public static final XsString constant63 = new XsString("Digital TV fulfilled order percentage is too low");

	/** A pre-allocated function/operator constant. */
	public static final XsString constant64 = Constants.constant63;

	/** A pre-allocated function/operator constant. */
	public static final XsDecimal constant65 = (XsDecimal) XPathFunctionsAndOperators.castTo(XsDecimal.class, new XsInteger("90"));

}
