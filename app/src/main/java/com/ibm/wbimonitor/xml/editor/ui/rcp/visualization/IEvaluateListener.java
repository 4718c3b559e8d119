/*
 * Declares a single callback that receives a map from named model elements to their measure values
 * as strings.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization;

import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.Map;

public interface IEvaluateListener {

	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007."; //$NON-NLS-1$

	public void evaluate(Map<NamedElementType,String> measureValues);
}
