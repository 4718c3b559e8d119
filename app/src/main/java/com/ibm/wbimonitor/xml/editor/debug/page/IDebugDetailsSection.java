package com.ibm.wbimonitor.xml.editor.debug.page;

/**
 * A section of the debug page that shows the details of the step selected in the steps section.
 */
public interface IDebugDetailsSection {

	public Object getStepModel();

	public void setStepModel(Object model);

	public void refresh();
}
