package com.ibm.wbimonitor.xml.editor.debug.breakpoints;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.model.IBreakpoint;

/**
 * A breakpoint on a step of the compiled monitor model, or on one ICE statement (event filter or
 * correlation) of that step.
 */
public interface IStatementBreakpoint extends IBreakpoint {

	/** The statement a breakpoint stops at: the step itself, its event filter or its correlation. */
	public static enum StatementType {
		NONE, FILTER, CORRELATION
	}

	public String getStepUri();

	public void setStepUri(String statementUri) throws CoreException;

	public String getMonitorModelUri();

	public void setMonitorModelUri(String monitorModelUri) throws CoreException;

	public StatementType getStatementType();

	public void setStatementType(StatementType modifier) throws CoreException;

	public String getIceUri();

	public void setIceUri(String iceUri) throws CoreException;
}
