package com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;

/*
 * This interface allows some callers to make custom validations before 
 * use. 
 * 
 */

public interface IBaseMetricValidator
{
	public static final String COPYRIGHT = "(C) Copyright Acme Widgets 2006.";
	
	/*
	 * Allows the caller to do some custom BaseMetric validation 
	 * to decide if this BaseMetric path should be used to determine 
	 * matches.
	 * 
	 * @param baseMetric
	 * @return true if validation is successful, otherwise false
	 */		
	public boolean validateBaseMetric(BaseMetricType baseMetric);	
}
