/*
 * Filter callback deciding, for each KPI context, whether a calculator should include it in its
 * proposals.
 */
package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

import com.ibm.wbimonitor.xml.model.mm.KPIContextType;

public interface IKPIContextValidator {

 	public static final String COPYRIGHT =
	    "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$

	boolean validateKPIContext(KPIContextType type);
}
