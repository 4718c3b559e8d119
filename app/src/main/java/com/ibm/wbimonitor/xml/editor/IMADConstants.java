package com.ibm.wbimonitor.xml.editor;

import com.ibm.wbimonitor.xml.core.gen.util.MadConstants;

/**
 * Constants for the XML Editor
 */

public interface IMADConstants extends MadConstants {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2011.";
	
	/**
	 * HumanTask type identifiers.
	 */
	public final static String HUMAN_TASK 	= "HumanTask.Task";
	/**
	 * Starts with HUMAN_TASK, so a startsWith test for HUMAN_TASK also accepts adhoc tasks.
	 */
	public final static String ADHOC_TASK 	= "HumanTask.Task.Adhoc"; 
	public final static String BPEL_STAFF 	= "BPEL.Staff";
	
    public final static String TYPE_MODULE = "Module";
	public final static String TYPE_ASSEMBLY = "AssemblyDiagram";

	public final static String NS_HTTP = "http://";
	public final static String NS_TNS = "tns";
	
}
