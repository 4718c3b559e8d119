/*
 * Holds typed XPath values (decimals, integers, strings, booleans and one date) as shared
 * constants, each built once when the class initializes. Some are constructed directly from
 * literals. Others go through XPathFunctionsAndOperators conversions, or first through
 * InternalMarshall, so they end up in the same value types the expression runtime produces. Fields
 * initialize in declaration order, and a failed conversion aborts initialization of the whole
 * class.
 */
package com.ibm.wbimonitor.om.runtime;

import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDate;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

/**
 * All fields are public static final, so every caller shares the same instances.
 */
public class Constants {
  /**
   * Converts the integer to a decimal with xsDecimal, while constant9 reaches the same value 100
   * through castTo; both routes produce an XsDecimal.
   */
  public static final XsDecimal constant1 = XPathFunctionsAndOperators.xsDecimal(new XsInteger("100")); //100
  /**
   * Kept as XsInteger, unlike the numbers cast to XsDecimal below.
   */
  public static final XsInteger constant2 = new XsInteger("3600");
  public static final XsString constant3 = new XsString("Loan Setup");
  /**
   * castTo has a general return type, so the result is downcast; a ClassCastException here would
   * surface as a class initialization error.
   */
  public static final XsDecimal constant4 = (XsDecimal) XPathFunctionsAndOperators.castTo(XsDecimal.class, new XsInteger("72"));
  public static final XsDecimal constant5 = (XsDecimal) XPathFunctionsAndOperators.castTo(XsDecimal.class, new XsInteger("104"));
  public static final XsDecimal constant6 = (XsDecimal) XPathFunctionsAndOperators.castTo(XsDecimal.class, new XsInteger("96"));
  public static final XsBoolean constant7 = XPathFunctionsAndOperators.fnTrue(); //true
  public static final XsBoolean constant8 = XPathFunctionsAndOperators.fnFalse(); //false
  public static final XsDecimal constant9 = (XsDecimal) XPathFunctionsAndOperators.castTo(XsDecimal.class, new XsInteger("100")); //100
  /**
   * The literal is first marshalled to an XsAnyAtomicType and then parsed by xsDate; it carries a
   * date followed by a -05:00 timezone offset.
   */
  public static final XsDate constant10 = XPathFunctionsAndOperators.xsDate((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString("2007-05-05-05:00"), XsAnyAtomicType.class)); //2007-05-05-05:00
  /**
   * Uses the same marshal-then-convert route as constant10, here ending in xsString, so the result
   * is an XsString with the text undefined.
   */
  public static final XsString constant11 = XPathFunctionsAndOperators.xsString((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString("undefined"), XsAnyAtomicType.class)); //undefined
  /**
   * From here on, name strings are built directly with the XsString constructor, with no
   * conversion step.
   */
  public static final XsString constant12 = new XsString("loanApplicationUpload"); //loanApplicationUpload
  public static final XsString constant13 = new XsString("loanApplicationFailure"); //loanApplicationFailure
  public static final XsString constant14 = new XsString("print72HourDocs"); //print72HourDocs
  public static final XsString constant15 = new XsString("feeVariationVerification"); //feeVariationVerification
  public static final XsString constant16 = new XsString("loanApplicationComplete"); //loanApplicationComplete
  public static final XsString constant17 = new XsString("NTBStatus"); //NTBStatus
  public static final XsInteger constant18 = new XsInteger("86400");
  /**
   * Label strings such as this one are stored as literal text without any conversion.
   */
  public static final XsString constant19 = new XsString("Processor Validator and Underwriting");
  public static final XsString constant20 = new XsString("Closing");
  public static final XsString constant21 = new XsString("Funding");
  public static final XsString constant22 = new XsString("Post-Closing");
  public static final XsString constant23 = new XsString("Shipping");
  public static final XsString constant24 = new XsString("Lending Process Completed");
  public static final XsDecimal constant25 = (XsDecimal) XPathFunctionsAndOperators.castTo(XsDecimal.class, new XsInteger("0")); //0
  public static final XsDecimal constant26 = (XsDecimal) XPathFunctionsAndOperators.castTo(XsDecimal.class, new XsInteger("1")); //1
  /**
   * Built from the decimal literal 0.00 rather than by casting integer 0 as constant25 does, so
   * the literal keeps two fractional digits.
   */
  public static final XsDecimal constant27 = new XsDecimal("0.00"); //0
  public static final XsString constant28 = new XsString("Mortgage Lending Process Started");
  public static final XsString constant29 = new XsString("automatedLoanSetupComplete"); //automatedLoanSetupComplete
  public static final XsString constant30 = new XsString("processorValidatorComplete"); //processorValidatorComplete
  public static final XsString constant31 = new XsString("underwritingComplete"); //underwritingComplete
  public static final XsString constant32 = new XsString("closingComplete"); //closingComplete
  public static final XsString constant33 = new XsString("fundingComplete"); //fundingComplete
  public static final XsString constant34 = new XsString("postClosingComplete"); //postClosingComplete
  public static final XsString constant35 = new XsString("shippingComplete"); //shippingComplete
  public static final XsString constant36 = new XsString("mortgageLendingProcessStart"); //mortgageLendingProcessStart
}
