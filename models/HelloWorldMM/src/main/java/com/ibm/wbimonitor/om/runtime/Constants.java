/*
 * Holds the fixed values that the model's runtime code reads, as XsInteger and XsString instances:
 * state names each followed by a five-digit code, a process name, a timestamp string, one unpaired
 * name and two small numbers. Every field is static final, so each value is created once when the
 * class loads and the same instance is shared by every reader.
 */
package com.ibm.wbimonitor.om.runtime;

import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

public class Constants {
	

    /**
     * Held as an XsInteger, unlike constant45, which is an XsString even though it also
     * holds a number.
     */
    final public static XsInteger  constant1 = new XsInteger("7");
    final public static XsString  constant2 = new XsString("ENTRY");
    final public static XsString  constant3 = new XsString("21000");
    final public static XsString  constant4 = new XsString("HelloWorldProcess");
    /**
     * The timestamp is kept as an XsString, not a date type, so its text stays in exactly this
     * layout of weekday, date and time with milliseconds. Editing the format changes the value
     * that readers get.
     */
    final public static XsString  constant5 = new XsString("Tue 2007-11-06 15:16:03.000");
    
	/**
	 * Each event state constant is paired with the event code constant that follows it, and
	 * constant2 with constant3 above. Changing one side of a pair without the other leaves the two out of
	 * step.
	 */
	final public static XsString  constant6 = new XsString("RESTARTED");
    /**
     * The codes follow the order of their states, not numeric order. For example, 21019 here comes
     * before 21004 further down, so a reader cannot assume the codes are sorted.
     */
    final public static XsString  constant7 = new XsString("21019");
	final public static XsString  constant8 = new XsString("EXIT");
    final public static XsString  constant9 = new XsString("21004");
    final public static XsString  constant10 = new XsString("SUSPENDED");
    final public static XsString  constant11 = new XsString("21001");
    final public static XsString  constant12 = new XsString("RESUMED");
    final public static XsString  constant13 = new XsString("21002");
	final public static XsString  constant14 = new XsString("TERMINATED");
    final public static XsString  constant15 = new XsString("21005");
    final public static XsString  constant16 = new XsString("TERMINATING");
    final public static XsString  constant17 = new XsString("42009");
    final public static XsString  constant18 = new XsString("DELETED");
    final public static XsString  constant19 = new XsString("21020");
	final public static XsString  constant20 = new XsString("FAILING");
    final public static XsString  constant21 = new XsString("42010");
    final public static XsString  constant22 = new XsString("FAILED");
    final public static XsString  constant23 = new XsString("42001");
    final public static XsString  constant24 = new XsString("COMPENSATING");
    final public static XsString  constant25 = new XsString("42003");
    final public static XsString  constant26 = new XsString("COMPENSATED");
    final public static XsString  constant27 = new XsString("42004");
    final public static XsString  constant28 = new XsString("COMPFAILED");
    final public static XsString  constant29 = new XsString("42046");
    final public static XsString  constant30 = new XsString("CORRELATION");
    final public static XsString  constant31 = new XsString("42027");
    
    /**
     * The prefixed names from here on keep the same layout of a name followed by its code, running
     * through constant43.
     */
    final public static XsString  constant32 = new XsString("WI_CREATED");
    final public static XsString  constant33 = new XsString("42042");
    final public static XsString  constant34 = new XsString("WI_DELETED");
    final public static XsString  constant35 = new XsString("42041");
    final public static XsString  constant36 = new XsString("WI_TRANSFERRED");
    final public static XsString  constant37 = new XsString("42056");
    final public static XsString  constant38 = new XsString("EV_ESCALATED");
    final public static XsString  constant39 = new XsString("42049");
    final public static XsString  constant40 = new XsString("EV_RECEIVED");
    final public static XsString  constant41 = new XsString("42047");
    final public static XsString  constant42 = new XsString("PA_CHANGED");
    final public static XsString  constant43 = new XsString("42058");
    /**
     * Unlike the names above it, constant44 is not followed by a five-digit code. The next field
     * is the numeric string constant45.
     */
    final public static XsString  constant44 = new XsString("CHANGED");
	
    final public static XsString  constant45 = new XsString("2");
}
