/*
 * Holds the fixed values that model expressions use, already wrapped in the expression runtime's
 * XML Schema types. They are built once, during class initialization, and shared instead of being
 * rebuilt on each evaluation. Strings are wrapped directly, durations are parsed from their
 * lexical form through the marshaller, and one integer is cast to decimal. Several fields are
 * plain aliases of an earlier field, so both names refer to the same instance.
 */
package com.ibm.wbimonitor.mm.runtime;

/**
* The "constants" class that is generated within the Moderator runtime.
*
*/
public class Constants {
	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsString constant1 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("Cancelled");
	/**
	 * This is an alias of constant1, not a second object. Java forbids reading constant1 by simple
	 * name before its declaration, so this line must stay below it.
	 */
	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsString constant2 = constant1;

	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsString constant3 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("Shipped");
	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsString constant4 = constant3;

	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsString constant5 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("Ship Order to Customer");

	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsString constant6 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("completed");

	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsString constant7 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("Cancel Order and Send Notification");

	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsString constant8 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("Check Order Handling Policy for Automatic Approval");

	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsString constant9 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("started");

	/**
	 * The lexical string is first marshalled to an atomic value and then converted to a day-time
	 * duration, here one of zero length. If any step of this chain fails during static
	 * initialization, ExceptionInInitializerError is thrown and the whole class becomes unusable.
	 */
	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsDuration constant10 = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(new com.ibm.wbimonitor.xml.server.gen.exp.XsString("P0DT0H0M0.000S"), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsDuration constant11 = constant10;

	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsString constant12 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("New");
	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsString constant13 = constant12;

	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsString constant14 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("");
	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsString constant15 = constant14;

	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsString constant16 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("Clips And Tacks");

	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsString constant17 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("Order Handling");

	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsString constant18 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("Too many orders have been declined");
	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsString constant19 = constant18;

	/**
	 * Same conversion chain as constant10, here giving a duration of one day.
	 */
	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsDuration constant20 = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(new com.ibm.wbimonitor.xml.server.gen.exp.XsString("P1D"), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));

	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsString constant21 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("Average shipment is too late");
	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsString constant22 = constant21;

	/**
	 * The integer 3 is cast to xs:decimal, so expressions that use it see a decimal-typed operand
	 * rather than an integer one.
	 */
	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal constant23 = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.castTo(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal.class, new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger("3"));

	/**
	 * Same conversion chain as constant10; the lexical form yields three days and one hour, that
	 * is 73 hours.
	 */
	public static final com.ibm.wbimonitor.xml.server.gen.exp.XsDuration constant24 = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(new com.ibm.wbimonitor.xml.server.gen.exp.XsString("P3DT1H"), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
}
