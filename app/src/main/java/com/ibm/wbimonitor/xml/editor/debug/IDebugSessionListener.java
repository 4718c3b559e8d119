package com.ibm.wbimonitor.xml.editor.debug;

/**
 * Told when the data of a debug session (execution state, steps, instances) has changed.
 */
public interface IDebugSessionListener {

	public void sessionUpdated(DebugSession session);
}
