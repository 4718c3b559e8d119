package com.ibm.wbimonitor.xml.gen.extensionpoints;

import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import java.util.List;

import org.eclipse.core.runtime.IStatus;

/**
 * A generation template that adds monitor-model elements for one MAD event source when its
 * required events are present.
 */
public interface IPatternDescriptor {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

	/**
	 * Apply the pattern for the given MAD element. Returns a status object
	 * with a severity indicating success or failure.
	 * 
	 * @return the status of the operation. 
	 */
	public IStatus applyPattern(EventSource primaryMadElement, MonitorType monitorType, boolean useIsEmitted);
	public String getDescription();
	public String getId();  // non-localized name of pattern
	public String getName(); // user facing name of the pattern 
	/**
	 * In the implementations shown, useIsEmitted set means events not flagged as emitted are left
	 * out.
	 */
	public List<Object>getRequiredMADElements(EventSource primaryMadElement, boolean useIsEmitted);
	public boolean isApplicable(EventSource primaryMadElement, boolean useIsEmitted);
}
