/*
 * Predicate interface deciding whether a given KPI context qualifies for proposals.
 */
package com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist;

import com.ibm.wbimonitor.xml.model.mm.KPIContextType;

public interface IKPIContextValidator {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	public boolean validateKPIContext(KPIContextType kpiContext);
}
