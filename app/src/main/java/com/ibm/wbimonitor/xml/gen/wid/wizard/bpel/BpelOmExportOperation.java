package com.ibm.wbimonitor.xml.gen.wid.wizard.bpel;

import java.util.HashMap;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Export the monitoring model in Operational Management
 * format.
 * 
 * Not yet implemented
 */
public class BpelOmExportOperation
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	/**
	 * Holds no state. export does nothing, so a call writes no output and reports nothing to the
	 * monitor.
	 */
	public BpelOmExportOperation()
	{

	}
	
	/**
	 * Operational Management format not yet implemented.
	 * 
	 * @param bpelProcess The bpel process containing the monitored elements
	 * @param elementsToObserve A map of elements to observe
	 * @param outputDir The output location
	 * @param mon A progress monitor
	 */
	public void export(com.ibm.wbit.bpel.Process bpelProcess, HashMap elementsToObserve, String outputDir, IProgressMonitor mon)
	{
	
	}
}
