package com.ibm.wbimonitor.mm.runtime;

import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

/**
 * Constant values.
 */
public class Constants {

    /**
     * Value is "Cancelled" .
     */
    public static final XsString constant1 = new XsString("Cancelled");

    /**
     * Alias for constant1
     */
    public static final XsString constant2 = constant1;

    /**
     * Value is "Shipped" .
     */
    public static final XsString constant3 = new XsString("Shipped");

    /**
     * Alias for constant3
     */
    public static final XsString constant4 = constant3;

    /**
     * Value is "Ship Order to Customer" .
     */
    public static final XsString constant5 = new XsString("Ship Order to Customer");

    /**
     * Value is "completed" .
     */
    public static final XsString constant6 = new XsString("completed");

    /**
     * Value is "Cancel Order and Send Notification" .
     */
    public static final XsString constant7 = new XsString("Cancel Order and Send Notification");

    /**
     * Value is "Check Order Handling Policy for Automatic Approval" .
     */
    public static final XsString constant8 = new XsString("Check Order Handling Policy for Automatic Approval");

    /**
     * Value is "started" .
     */
    public static final XsString constant9 = new XsString("started");

    /**
     * Value is "P0DT0H0M0.000S" .
     */
    public static final XsDuration constant10 = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString("P0DT0H0M0.000S"), XsAnyAtomicType.class));

    /**
     * Alias for constant10
     */
    public static final XsDuration constant11 = constant10;

    /**
     * Value is "New" .
     */
    public static final XsString constant12 = new XsString("New");

    /**
     * Alias for constant12
     */
    public static final XsString constant13 = constant12;

    /**
     * Value is "" .
     */
    public static final XsString constant14 = new XsString("");

    /**
     * Alias for constant14
     */
    public static final XsString constant15 = constant14;

    /**
     * Value is "Clips And Tacks" .
     */
    public static final XsString constant16 = new XsString("Clips And Tacks");

    /**
     * Value is "Order Handling" .
     */
    public static final XsString constant17 = new XsString("Order Handling");

    /**
     * Value is "Too many orders have been declined" .
     */
    public static final XsString constant18 = new XsString("Too many orders have been declined");

    /**
     * Alias for constant18
     */
    public static final XsString constant19 = constant18;

    /**
     * Value is "P1D" .
     */
    public static final XsDuration constant20 = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString("P1D"), XsAnyAtomicType.class));

    /**
     * Value is "Average shipment is too late" .
     */
    public static final XsString constant21 = new XsString("Average shipment is too late");

    /**
     * Alias for constant21
     */
    public static final XsString constant22 = constant21;

    /**
     * Value is 3 .
     */
    public static final XsDecimal constant23 = (XsDecimal) XPathFunctionsAndOperators.castTo(XsDecimal.class, new XsInteger("3"));

    /**
     * Value is "P3DT1H" .
     */
    public static final XsDuration constant24 = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString("P3DT1H"), XsAnyAtomicType.class));

}
