/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): feature queries.
 */
package com.ibm.xtools.comparemerge.emf.delta.util;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public class FeatureUtil {
	public static boolean isAttribute(EStructuralFeature feature) {
		return feature instanceof EAttribute;
	}

	public static boolean isReference(EStructuralFeature feature) {
		return feature instanceof EReference;
	}
}
