/*
 * Resolves monitoring-context stack frames for the debug platform by returning the frame itself as
 * the source element.
 */
package com.ibm.wbimonitor.xml.editor.debug.platform;

import com.ibm.wbimonitor.xml.editor.debug.model.MonitoringContextInstanceStackFrame;

import org.eclipse.debug.core.model.ISourceLocator;
import org.eclipse.debug.core.model.IStackFrame;

/**
 * Resolve stack frame instance to source.
 */
public class MonitorSourceLocator implements ISourceLocator {
	
	public final static String COPYRIGHT = "Copyright Example Vendor 2008,2009.";
	
	public Object getSourceElement(IStackFrame stackFrame) {
		// The cast throws ClassCastException for any other frame type, so only
		// MonitoringContextInstanceStackFrame frames may be passed.
		MonitoringContextInstanceStackFrame mcisf = (MonitoringContextInstanceStackFrame) stackFrame;
		return stackFrame;
	}

}
