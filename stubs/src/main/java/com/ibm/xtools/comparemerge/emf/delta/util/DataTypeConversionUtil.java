/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): converts a data value to
 * its literal (handed on to EMF).
 */
package com.ibm.xtools.comparemerge.emf.delta.util;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DataTypeConversionUtil {
	public static String convertToString(EDataType type, Object value) {
		return value == null ? null : EcoreUtil.convertToString(type, value);
	}
}
