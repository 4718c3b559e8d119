/*
 * Holds the literal values used by generated monitoring expressions as shared XPath-typed objects,
 * built once when the class is initialized. Some fields alias an earlier field and point to the
 * very same object rather than an equal copy. The date-time and decimal fields are computed
 * through the expression library's marshalling and casting calls, so those calls run during class
 * initialization. If any of them throws, initialization fails with ExceptionInInitializerError,
 * and every later access to the class fails as well. The fields are final, so callers can only
 * read them.
 */
package com.ibm.wbimonitor.mm.runtime;

import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

public class Constants {

	public static final XsString constant1 = new XsString("Missing patient IDs");
	/**
	 * Aliases like this one reuse the earlier instance, so a reference comparison between the two
	 * is true. Each alias must stay below the field it copies, because Java rejects a simple-name
	 * forward reference in a static initializer.
	 */
	public static final XsString constant2 = constant1;

	public static final XsString constant3 = new XsString(
			"Missing patient names");
	public static final XsString constant4 = constant3;

	public static final XsString constant5 = new XsString(
			"Missing patient contracts");
	public static final XsString constant6 = constant5;

	/**
	 * Integers are built as XsInteger from decimal text. A string field such as constant12, with
	 * the same digits, is a different type and a different object, so it is not interchangeable
	 * with these.
	 */
	public static final XsInteger constant7 = new XsInteger("3");

	public static final XsInteger constant8 = new XsInteger("1");

	public static final XsInteger constant9 = new XsInteger("2");

	public static final XsString constant10 = new XsString("reject");
	public static final XsString constant11 = constant10;

	public static final XsString constant12 = new XsString("1");

	public static final XsString constant13 = new XsString("2");

	public static final XsString constant14 = new XsString("3");

	public static final XsString constant15 = new XsString("4");

	public static final XsString constant16 = new XsString("6");

	public static final XsString constant17 = new XsString("7");
	
	public static final XsString constant18 = new XsString("8");

	public static final XsString constant19 = new XsString("43");
	
	public static final XsString constant20 = new XsString("N");
	public static final XsString constant21 = new XsString("Y");
	
	public static final XsString constant22 = new XsString("64");
	public static final XsString constant23 = new XsString("65");	
	public static final XsString constant24 = new XsString("73");

	
	/**
	 * The literal is first marshalled to an XsAnyAtomicType and then converted by xsDateTime. A
	 * literal it cannot parse would surface as an exception during class initialization, not at
	 * first use of the field.
	 */
	public static final XsDateTime constant25 = XPathFunctionsAndOperators
			.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
					new XsString("2008-04-25T13:41:28+08:00"), XsAnyAtomicType.class));

	public static final XsDateTime constant26 = constant25;

	public static final XsString constant27 = new XsString("");
	public static final XsString constant28 = constant27;

	public static final XsString constant29 = new XsString("accept");
	public static final XsString constant30 = constant29;

	public static final XsString constant31 = new XsString("ENTRY");

	public static final XsString constant32 = new XsString("84");

	public static final XsString constant33 = new XsString(
			"BenefitsAndEligibilitySubmissionProcess");

	/**
	 * Kept as plain text rather than parsed into XsDateTime like constant25, so its format is not
	 * checked when the class loads.
	 */
	public static final XsString constant34 = new XsString(
			"Sat 2007-04-21 09:42:01.000");

	public static final XsString constant35 = new XsString("EXIT");

	public static final XsString constant36 = new XsString("21000");

	public static final XsString constant37 = new XsString("21004");

	public static final XsString constant38 = new XsString("FAILURE");

	public static final XsString constant39 = new XsString("ValidationDA");

	public static final XsString constant40 = new XsString("ValidationPT");

	public static final XsString constant41 = new XsString("process");

	public static final XsString constant42 = new XsString(
			"Too many inactive patients");
	public static final XsString constant43 = constant42;

	public static final XsDateTime constant44 = XPathFunctionsAndOperators
			.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
					new XsString("2008-05-13T17:15:34+08:00"), XsAnyAtomicType.class));

	public static final XsDateTime constant45 = constant44;

	public static final XsString constant46 = new XsString(
			"Average response time is too long");
	/**
	 * constant74 and constant75 alias constant46 and constant47 and share their instances,
	 * whatever their place in the numbering.
	 */
	public static final XsString constant74 = constant46;

	public static final XsString constant47 = new XsString(
			"Too many rejected requests");
	public static final XsString constant75 = constant47;

	public static final XsString constant48 = new XsString("No");
	public static final XsString constant49 = constant48;

	public static final XsString constant50 = new XsString("Yes");

	public static final XsString constant51 = new XsString("EPO");
	public static final XsString constant52 = constant51;

	public static final XsString constant53 = new XsString("HMO");
	public static final XsString constant54 = constant53;

	public static final XsString constant55 = new XsString("Other");
	public static final XsString constant56 = constant55;

	/**
	 * castTo returns a general type, hence the downcast. An XsInteger of 60 becomes an XsDecimal
	 * with the same value 60, and constant76 likewise turns 50 into a decimal 50.
	 */
	public static final XsDecimal constant73 = (XsDecimal) XPathFunctionsAndOperators.castTo(XsDecimal.class,
			new XsInteger("60"));

	public static final XsDecimal constant76 = (XsDecimal) XPathFunctionsAndOperators.castTo(XsDecimal.class,
			new XsInteger("50"));

	/**
	 * Holds two space characters, so it is not equal to constant27 or to any value whose
	 * whitespace has been trimmed.
	 */
	public static final XsString constant57 = new XsString("  ");

	public static final XsString constant58 = new XsString("AMX");

	public static final XsString constant59 = new XsString("BMX");

	public static final XsString constant60 = new XsString("AAA");

	public static final XsString constant61 = new XsString("25");

	public static final XsString constant62 = new XsString(
			"BenefitAndEligiblityAdapterProcess");

	public static final XsString constant63 = new XsString(
			"Wed 2009-04-15 08:59:58.000");

	public static final XsString constant64 = new XsString("10");

	public static final XsString constant65 = new XsString("CREATED");

	public static final XsString constant66 = new XsString("30");

	public static final XsString constant67 = new XsString("WI_CREATED");

	public static final XsString constant68 = new XsString("CONDTRUE");

	public static final XsString constant69 = new XsString("34");

	public static final XsString constant70 = new XsString("33");

	public static final XsString constant71 = new XsString("ALLCONDFALSE");

	public static final XsString constant72 = new XsString("35");

}
