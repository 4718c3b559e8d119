/*
 * Holds the static values shared by the model's runtime code: string identifiers for four
 * top-level monitoring context definitions, an integer code for each inbound event definition, and
 * typed XPath values used as literals. The event codes run from 1 to 0x25 without gaps and are
 * grouped by context prefix, in the same order in which RoutingEventParser.parse tries its
 * filters. All typed values are built once during class initialization. Several later names are
 * aliases that refer to the same instance as an earlier one rather than to a new object.
 */
package com.ibm.wbimonitor.mm.runtime;

import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

public class Constants {

  // hierarchical identifier for a top level MC instance
  public static final String INCIDENTPROBLEMMANAGEMENTPROCESS = "INCIDENTPROBLEMMANAGEMENTPROCESS";
  // hierarchical identifier for a top level MC instance
  public static final String FIX_NETWORK_TROUBLE = "FIX_NETWORK_TROUBLE";
  // hierarchical identifier for a top level MC instance
  public static final String ENRICHNETWORKTROUBLEPROCESS = "ENRICHNETWORKTROUBLEPROCESS";
  // hierarchical identifier for a top level MC instance
  public static final String VERIFYNETWORKTROUBLEPROCESS = "VERIFYNETWORKTROUBLEPROCESS";
  /**
   * Same text as the first top-level identifier with a _0 suffix; String.equals between the two is
   * false, so code must use the exact constant it needs.
   */
  public static final String INCIDENTPROBLEMMANAGEMENTPROCESS_0 = "INCIDENTPROBLEMMANAGEMENTPROCESS_0";

  /**
   * Codes 1 through 0x14, twenty entries, belong to the INCIDENTPROBLEMMANAGEMENTPROCESS context;
   * every value in the whole list is unique and none is zero, so no definition here has code zero.
   */
  public static final int INCIDENTPROBLEMMANAGEMENTPROCESS__IE_INCIDENTPROBLEMMANAGEMENTPROCESSENTRY                                          = 0x00000001;
  public static final int INCIDENTPROBLEMMANAGEMENTPROCESS__IE_INCIDENTPROBLEMMANAGEMENTPROCESSEXIT                                           = 0x00000002;
  public static final int INCIDENTPROBLEMMANAGEMENTPROCESS__IE_INCIDENTPROBLEMMANAGEMENTPROCESSTERMINATED                                     = 0x00000003;
  public static final int INCIDENTPROBLEMMANAGEMENTPROCESS__IE_INCIDENT_AND_PROBLEM_MANAGEMENTENTRY                                          = 0x00000004;
  public static final int INCIDENTPROBLEMMANAGEMENTPROCESS__IE_INCIDENT_AND_PROBLEM_MANAGEMENTEXIT                                           = 0x00000005;
  public static final int INCIDENTPROBLEMMANAGEMENTPROCESS__IE_INCIDENT_AND_PROBLEM_MANAGEMENTWI_CREATED                                     = 0x00000006;
  public static final int INCIDENTPROBLEMMANAGEMENTPROCESS__IE_DETECT_TROUBLEENTRY                                                           = 0x00000007;
  public static final int INCIDENTPROBLEMMANAGEMENTPROCESS__IE_DETECT_TROUBLEEXIT                                                            = 0x00000008;
  public static final int INCIDENTPROBLEMMANAGEMENTPROCESS__IE_ENRICH_TROUBLEENTRY                                                           = 0x00000009;
  public static final int INCIDENTPROBLEMMANAGEMENTPROCESS__IE_ENRICH_TROUBLEEXIT                                                            = 0x0000000A;
  public static final int INCIDENTPROBLEMMANAGEMENTPROCESS__IE_DIAGNOSE_TROUBLEENTRY                                                         = 0x0000000B;
  public static final int INCIDENTPROBLEMMANAGEMENTPROCESS__IE_DIAGNOSE_TROUBLEEXIT                                                          = 0x0000000C;
  public static final int INCIDENTPROBLEMMANAGEMENTPROCESS__IE_FIX_TROUBLEENTRY                                                              = 0x0000000D;
  public static final int INCIDENTPROBLEMMANAGEMENTPROCESS__IE_FIX_TROUBLEEXIT                                                               = 0x0000000E;
  public static final int INCIDENTPROBLEMMANAGEMENTPROCESS__IE_VERIFYTROUBLEENTRY                                                            = 0x0000000F;
  public static final int INCIDENTPROBLEMMANAGEMENTPROCESS__IE_VERIFYTROUBLEEXIT                                                             = 0x00000010;
  public static final int INCIDENTPROBLEMMANAGEMENTPROCESS__IE_CLOSE_TROUBLEENTRY                                                            = 0x00000011;
  public static final int INCIDENTPROBLEMMANAGEMENTPROCESS__IE_CLOSE_TROUBLEEXIT                                                             = 0x00000012;
  public static final int INCIDENTPROBLEMMANAGEMENTPROCESS__IE_INCIDENT_AND_PROBLEM_MANAGEMENT_REPLYENTRY                                   = 0x00000013;
  public static final int INCIDENTPROBLEMMANAGEMENTPROCESS__IE_INCIDENT_AND_PROBLEM_MANAGEMENT_REPLYEXIT                                    = 0x00000014;
  /**
   * Codes 0x15 and 0x16 are the two FIX_NETWORK_TROUBLE definitions, continuing the count straight
   * on from the previous group.
   */
  public static final int FIX_NETWORK_TROUBLE__IE_FIX_NETWORK_TROUBLEASSIGNED                                                               = 0x00000015;
  public static final int FIX_NETWORK_TROUBLE__IE_FIX_NETWORK_TROUBLECREATED                                                                 = 0x00000016;
  /**
   * Codes 0x17 to 0x1C, six in all, cover ENRICHNETWORKTROUBLEPROCESS; for example,
   * EXECUTE_TESTEXIT is 0x1A, which is 26 in decimal.
   */
  public static final int ENRICHNETWORKTROUBLEPROCESS__IE_ENRICHNETWORKTROUBLEPROCESSENTRY                                                  = 0x00000017;
  public static final int ENRICHNETWORKTROUBLEPROCESS__IE_ENRICHNETWORKTROUBLEPROCESSEXIT                                                   = 0x00000018;
  public static final int ENRICHNETWORKTROUBLEPROCESS__IE_EXECUTE_TESTENTRY                                                                  = 0x00000019;
  public static final int ENRICHNETWORKTROUBLEPROCESS__IE_EXECUTE_TESTEXIT                                                                   = 0x0000001A;
  public static final int ENRICHNETWORKTROUBLEPROCESS__IE_VARIATION__ENRICH_NETWORK_TROUBLE_REPLYENTRY                                       = 0x0000001B;
  public static final int ENRICHNETWORKTROUBLEPROCESS__IE_VARIATION__ENRICH_NETWORK_TROUBLE_REPLYEXIT                                        = 0x0000001C;
  /**
   * Codes 0x1D to 0x25, 29 to 37 in decimal, nine entries, cover VERIFYNETWORKTROUBLEPROCESS; 0x25
   * is the highest code in the list.
   */
  public static final int VERIFYNETWORKTROUBLEPROCESS__IE_VERIFYNETWORKTROUBLEPROCESSENTRY                                                   = 0x0000001D;
  public static final int VERIFYNETWORKTROUBLEPROCESS__IE_VERIFYNETWORKTROUBLEPROCESSEXIT                                                    = 0x0000001E;
  public static final int VERIFYNETWORKTROUBLEPROCESS__IE_VARIATION__VERIFY_NETWORK_TROUBLEENTRY                                             = 0x0000001F;
  public static final int VERIFYNETWORKTROUBLEPROCESS__IE_VARIATION__VERIFY_NETWORK_TROUBLEEXIT                                              = 0x00000020;
  public static final int VERIFYNETWORKTROUBLEPROCESS__IE_VERIFY_BY_NOC_TECHNICIANASSIGNED                                                   = 0x00000021;
  public static final int VERIFYNETWORKTROUBLEPROCESS__IE_VERIFY_BY_NOC_TECHNICIANCREATED                                                    = 0x00000022;
  public static final int VERIFYNETWORKTROUBLEPROCESS__IE_VERIFY_BY_NOC_TECHNICIANEXIT                                                       = 0x00000023;
  public static final int VERIFYNETWORKTROUBLEPROCESS__IE_VARIATION__VERIFY_NETWORK_TROUBLE_REPLYENTRY                                       = 0x00000024;
  public static final int VERIFYNETWORKTROUBLEPROCESS__IE_VARIATION__VERIFY_NETWORK_TROUBLE_REPLYEXIT                                        = 0x00000025;

  /**
   * Integer literals are held as XsInteger built from decimal text, so they carry the XPath
   * integer type instead of a Java int; constant1 holds one and constant2 holds zero.
   */
  public static final XsInteger constant1 = new XsInteger("1");
  public static final XsInteger constant2 = new XsInteger("0");
  public static final XsString constant3 = new XsString("Open");
  /**
   * An alias, not a copy: constant4 refers to the very same XsString object as constant3, so a
   * reference comparison between the two is true.
   */
  public final static XsString constant4 = constant3;
  public static final XsString constant5 = new XsString("Pending");
  public final static XsString constant6 = constant5;
  public static final XsString constant7 = new XsString("Close");
  public final static XsString constant8 = constant7;
  public static final XsString constant9 = new XsString("Customer_Problem");
  /**
   * The literal, including its time-zone offset, is passed through InternalMarshall, cast to
   * XsAnyAtomicType and then converted by xsDateTime. This runs in the static initializer, so if
   * any step throws, Constants fails to initialize and every later use of the class fails as well.
   */
  public static final XsDateTime constant10 = XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString("2009-01-01T11:07:07+05:30"), XsAnyAtomicType.class));
  /**
   * Alias of the dateTime value above; both names reach one shared instance.
   */
  public final static XsDateTime constant11 = constant10;
  /**
   * constant12 is the same XsInteger instance as constant2, even though the numbering has moved
   * past several string constants in between.
   */
  public final static XsInteger constant12 = constant2;
  public static final XsString constant13 = new XsString("");
  /**
   * constant14 shares the single XsString built on the line above; no second instance is created.
   */
  public final static XsString constant14 = constant13;
  /**
   * From here on each literal gets its own XsString; entries whose text is all digits, such as
   * constant18, are still XsString, so they compare as text and not as numbers.
   */
  public static final XsString constant15 = new XsString("VALID_INCIDENT");
  public static final XsString constant16 = new XsString("Verify");
  /**
   * The ENTRY, EXIT, TERMINATED, WI_CREATED, ASSIGNED and CREATED strings below match the suffixes
   * of the event-code names above.
   */
  public static final XsString constant17 = new XsString("ENTRY");
  public static final XsString constant18 = new XsString("21000");
  /**
   * This mixed-case process name differs from the upper-case identifier constants, so
   * String.equals between it and INCIDENTPROBLEMMANAGEMENTPROCESS is false.
   */
  public static final XsString constant19 = new XsString("IncidentProblemManagementProcess");
  public static final XsString constant20 = new XsString("Wed 2009-10-21 07:41:43.000");
  public static final XsString constant21 = new XsString("EXIT");
  public static final XsString constant22 = new XsString("21004");
  public static final XsString constant23 = new XsString("TERMINATED");
  public static final XsString constant24 = new XsString("21005");
  public static final XsString constant25 = new XsString("434420772");
  public static final XsString constant26 = new XsString("WI_CREATED");
  /**
   * Signed text, including a leading minus as here, is kept verbatim as XsString; nothing in this
   * class parses it into a number.
   */
  public static final XsString constant27 = new XsString("-976703315");
  public static final XsString constant28 = new XsString("-174232194");
  public static final XsString constant29 = new XsString("-258609390");
  public static final XsString constant30 = new XsString("745036972");
  public static final XsString constant31 = new XsString("1465688321");
  public static final XsString constant32 = new XsString("-279150575");
  public static final XsString constant33 = new XsString("275709586");
  public static final XsString constant34 = new XsString("ASSIGNED");
  public static final XsString constant35 = new XsString("196423020");
  public static final XsString constant36 = new XsString("FixTroubleProcess");
  public static final XsString constant37 = new XsString("Thu 2009-10-22 16:36:08.000");
  public static final XsString constant38 = new XsString("CREATED");
  public static final XsString constant39 = new XsString("EnrichNetworkTroubleProcess");
  public static final XsString constant40 = new XsString("Thu 2009-10-22 16:03:10.000");
  public static final XsString constant41 = new XsString("56239419");
  public static final XsString constant42 = new XsString("244110088");
  public static final XsString constant43 = new XsString("VerifyNetworkTroubleProcess");
  public static final XsString constant44 = new XsString("Thu 2009-10-22 17:09:22.000");
  public static final XsString constant45 = new XsString("1519842749");
  public static final XsString constant46 = new XsString("-138753432");
  /**
   * This is the last generated literal; the numbering runs from 1 to 47 with no gaps, and each
   * alias takes a number of its own.
   */
  public static final XsString constant47 = new XsString("-398443046");

}
