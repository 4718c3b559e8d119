package com.ibm.wbimonitor.xml.editor.ui.flowview.graph;

public interface FlowGraphChangeListener
{
	String COPYRIGHT = "Copyright Example Vendor 2006, 2010.";

	/**
	 * Model has changed, receives details information.
	 * 
	 * @param event the event containing details on source/target of the changed model element,
	 *            the graph can be handle as a context object being change
	 */
	public void modelChanged(FlowGraphChangeEvent event);
}
