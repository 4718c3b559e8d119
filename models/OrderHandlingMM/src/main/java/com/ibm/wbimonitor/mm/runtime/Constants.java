package com.ibm.wbimonitor.mm.runtime;

import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

/**
 * Expression constants of the OrderHandlingMM model: the order status length kept by its maps, the
 * products and states its order counters compare, the idle time after which an order's instance is
 * terminated, the metric defaults and the ids and names of the three tracking points it filters.
 */
public class Constants {
    public static final XsInteger constant1 = new XsInteger("512");
    public static final XsInteger constant2 = new XsInteger("1");
    public static final XsString constant3 = new XsString("Mobile");
    public static final XsString constant4 = new XsString("CA");
    public static final XsInteger constant5 = new XsInteger("0");
    public static final XsString constant6 = new XsString("TX");
    public static final XsString constant7 = new XsString("NY");
    public static final XsString constant8 = new XsString("MT");
    public static final XsString constant9 = new XsString("AZ");
    public static final XsString constant10 = new XsString("Wireless");
    public static final XsDuration constant11 = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString("P1D"), XsAnyAtomicType.class));
    public static final XsString constant13 = new XsString("");
    public static final XsInteger constant14 = constant5;
    public static final XsString constant15 = new XsString("OrderStatus");
    public static final XsString constant16 = new XsString("Order Status");
    public static final XsString constant17 = new XsString("OrderCompleted");
    public static final XsString constant18 = new XsString("Order Completed");
    public static final XsString constant19 = new XsString("OrderSubmitted");
    public static final XsString constant20 = new XsString("Order Submitted");
}
