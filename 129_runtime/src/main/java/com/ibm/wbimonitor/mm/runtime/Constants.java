/*
 * Holds the model's literal values as shared static XPath-typed instances, created once when the
 * class initializes and read by reference elsewhere. Some entries are aliases that point at an
 * earlier field's object instead of building a new one. Any exception thrown by these initializers
 * surfaces as an ExceptionInInitializerError on first use of the class.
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
 * <p>
 * Literal constants of this model.
 * </p>
 */
public class Constants

{

  /**
   * Some constants are aliases of earlier ones and share their instances.
   */
  public static final XsDecimal constant1 = (XsDecimal) XPathFunctionsAndOperators
      .castTo(XsDecimal.class, new XsInteger("0"));
  /**
   * Same object as constant1, not a copy, so a reference comparison between the two holds.
   */
  public static final XsDecimal constant2 = constant1;

  public static final XsString constant3 = new XsString("");
  public static final XsString constant4 = constant3;

  /**
   * The text is first marshalled into a generic atomic value and then converted by xsDateTime, so
   * parsing happens during class initialization rather than on each use.
   */
  public static final XsDateTime constant5 = XPathFunctionsAndOperators
      .xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
          new XsString("2010-03-05T00:26:57-05:00"),
          XsAnyAtomicType.class));
  /**
   * Alias of constant5, sharing its single parsed instance.
   */
  public static final XsDateTime constant6 = constant5;
  /**
   * These numeric-looking values are stored as XsString, so they compare as text, not as numbers.
   */
  public static final XsString constant7 = new XsString("ENTRY");
  public static final XsString constant8 = new XsString("2108330054");
  public static final XsString constant9 = new XsString("VariableAnnuityNewBusiness");
  public static final XsString constant10 = new XsString("Tue 2010-03-09 06:27:06.000");
  public static final XsString constant11 = new XsString("EXIT");
  public static final XsString constant12 = new XsString("-1346718453");
  public static final XsString constant13 = new XsString("1305070300");
  public static final XsString constant14 = new XsString("1837199210");
  public static final XsString constant15 = new XsString("-581055035");
  public static final XsString constant16 = new XsString("-808495206");
  public static final XsString constant17 = new XsString("1083862850");
  public static final XsString constant18 = new XsString("WI_CREATED");
  public static final XsString constant19 = new XsString("1061116704");
  
}
