/*
 * Filter callback: each calculator passes an implementation that decides, per base metric, whether
 * it may be proposed.
 */
package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;

public interface IBaseMetricValidator {

 	public static final String COPYRIGHT =
	    "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$

	boolean validateBaseMetric(BaseMetricType type);
}
