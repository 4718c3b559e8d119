/*
 * Holds final static XsString and XsInteger instances that the model's runtime code can share
 * instead of building new ones. Several fields are assigned from an earlier field rather than
 * constructed, so they point at the same object. Changing the source field's value therefore
 * changes every alias together.
 */
package com.ibm.wbimonitor.mm.runtime;

import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

/**
 * Constant values used by the monitoring model.
 */

public class Constants {
    public static final XsString constant1 = new XsString("application_under_verification");
    /**
     * Same object as constant1, not an equal copy, so reference comparisons between the two also
     * match.
     */
    public static final XsString constant2 = constant1;

    public static final XsString constant3 = new XsString("EXIT");
    /**
     * Number-like values are kept as XsString, so they behave as text, not as numbers.
     */
    public static final XsString constant4 = new XsString("-1433669838");
    public static final XsString constant5 = new XsString("SubmitAcceptArrangement");
    public static final XsString constant6 = new XsString("Tue 2010-03-09 11:50:28.000");
    public static final XsString constant7 = new XsString("ENTRY");
    public static final XsString constant8 = new XsString("-1686608193");
    public static final XsString constant9 = new XsString("-1128795121");
    public static final XsString constant10 = new XsString("-1803414092");
    public static final XsString constant11 = new XsString("-1786888148");
    public static final XsString constant12 = new XsString("-1047420632");
    public static final XsString constant13 = new XsString("-390455643");

    public static final XsString constant14 = new XsString(" ");
    /**
     * Built from the text "0"; constant16 reuses this same instance, as constant18 does for
     * constant17.
     */
    public static final XsInteger constant15 = new XsInteger("0");
    public static final XsInteger constant16 = constant15;
    public static final XsInteger constant17 = new XsInteger("1");
    public static final XsInteger constant18 = constant17;

    /**
     * These status values are stored exactly as written, including their differing capitalisation.
     */
    public static final XsString constant19 = new XsString("accepted");
    public static final XsString constant20 = new XsString("terminated");
    public static final XsString constant21 = new XsString("Rejected");
    public static final XsString constant22 = new XsString("Pending Verification");
    public static final XsString constant23 = new XsString("Approved");

    public static final XsString constant24 = new XsString("region");
    public static final XsString constant25 = new XsString("");

    public static final XsString constant26 = new XsString("approval_rejection_notification");
    /**
     * These aliases reuse earlier instances: constant27 is constant26, constant28 is constant22,
     * and constant29 is constant25.
     */
    public static final XsString constant27 = constant26;
    public static final XsString constant28 = constant22;
    public static final XsString constant29 = constant25;

    public static final XsString constant30 = new XsString("682184757");
    public static final XsString constant31 = new XsString("NewAccountOpening");

    public static final XsString constant32 = new XsString("Tue 2010-03-09 14:10:57.000");
    public static final XsString constant33 = new XsString("1287174798");
    public static final XsString constant34 = new XsString("1755036668");
    public static final XsString constant35 = new XsString("1790506242");
    public static final XsString constant36 = new XsString("-978333853");
    public static final XsString constant37 = new XsString("-1053276971");
    public static final XsString constant38 = new XsString("-866323159");
    public static final XsString constant39 = new XsString("-1651668831");
}
