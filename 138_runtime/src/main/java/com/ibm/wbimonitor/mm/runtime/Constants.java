package com.ibm.wbimonitor.mm.runtime;

import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

/**
 * Location for storing system wide runtime constants
 * that might be needed in almost any part of moderator
 * code.
 */
public class Constants {
	
	/**
	 * Both edge spaces belong to the values, so text joined around constant2 and constant3 needs
	 * no added separators.
	 */
	public static final XsString constant1 =
		new XsString("DiagnosticModelEvent");
	public static final XsString constant2 =
		new XsString("Received event ");
	public static final XsString constant3 =
		new XsString(" for ");
	
}
