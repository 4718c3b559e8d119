/*
 * Holds the model's runtime literals as pre-built XPath typed values (strings, two integers and
 * one date-time), all created once when the class is initialized. Several fields reuse an earlier
 * field's object instead of building a new one, so both names refer to the same instance. Because
 * static fields are initialized in textual order, each aliasing field must stay below the field it
 * refers to.
 */
package com.ibm.wbimonitor.mm.runtime;

import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

/**
 * Contains the various run time constants used by the model
 **/
public class Constants
{

   public static final XsString constant1 =
      new XsString("Alice");

   public static final XsString constant2 =
      new XsString("-");

   public static final XsString constant3 =
      new XsString("Bob");

   public static final XsString constant4 =
      new XsString("itemId");

   public static final XsString constant5 =
      new XsString("componentId");

   public static final XsString constant6 =
      new XsString("productId");

   public static final XsString constant7 =
      new XsString("supplier");

   public static final XsString constant8 =
      new XsString("EXIT");

   /**
    * Holds the same object as constant2, not a copy. Moving this field above constant2 would make
    * it read a not-yet-initialized field and stay null.
    */
   public static final XsString constant9 =
      constant2;

   public static final XsString constant10 =
      new XsString("ENTRY");

   public static final XsString constant11 =
      new XsString("4");

   public static final XsString constant12 =
      new XsString("ProductDataExchangeModule");

   public static final XsString constant13 =
      new XsString("Thu 2009-10-22 10:51:43.000");

   public static final XsString constant14 =
      new XsString("FCOMPLETED");

   public static final XsString constant15 =
      new XsString("SKIPPED");

   public static final XsString constant16 =
      new XsString("SKIPPED_ON_EXIT_CONDITION_TRUE");

   public static final XsString constant17 =
      new XsString("STOPPED");

   public static final XsString constant18 =
      new XsString("TERMINATED");

   public static final XsString constant19 =
      new XsString("WI_CREATED");

   public static final XsString constant20 =
      new XsString("5");

   public static final XsString constant21 =
      new XsString("FAILED");

   public static final XsString constant22 =
      new XsString("12");

   public static final XsString constant23 =
      new XsString("63");

   public static final XsString constant24 =
      new XsString("18");

   public static final XsString constant25 =
      new XsString("21");

   public static final XsString constant26 =
      new XsString("CREATED");

   public static final XsString constant27 =
      new XsString("62");

   public static final XsString constant28 =
      new XsString("http://ProductDataExchangeModule/Task1/DisplayStatus");

   public static final XsString constant29 =
      new XsString("21000");

   public static final XsString constant30 =
      new XsString("sendProductDataProcessBpel");

   public static final XsString constant31 =
      new XsString("Wed 2009-10-07 04:45:57.000");

   public static final XsString constant32 =
      new XsString("21004");

   public static final XsString constant33 =
      new XsString("Receive");

   /**
    * Both integers are parsed from decimal strings during class initialization.
    */
   public static final XsInteger constant34 =
      new XsInteger("1");

   public static final XsInteger constant35 =
      new XsInteger("0");

   public static final XsString constant36 =
      new XsString("Reject");

   /**
    * Built in two steps: the string is first marshalled into a generic atomic value, then cast and
    * converted by the XPath xs:dateTime constructor function. If either step throws during static
    * initialization, the class fails with ExceptionInInitializerError and cannot be used
    * afterwards.
    */
   public static final XsDateTime constant37 =
      XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString("2009-10-30T14:56:41+05:30"), XsAnyAtomicType.class));

   /**
    * Shares the same date-time instance as constant37, so it depends on constant37 being
    * initialized first.
    */
   public static final XsDateTime constant38 =
      constant37;

   /**
    * Shares the same XsInteger instance as constant35, relying on the same textual ordering.
    */
   public static final XsInteger constant39 =
      constant35;

   public static final XsString constant40 =
      new XsString("ReceiveModifiedProductDataProcess");

   public static final XsString constant41 =
      new XsString("Thu 2009-10-22 07:34:39.000");
}
