package com.ibm.wbimonitor.edt.gui.editpolicy;

import com.ibm.wbimonitor.edt.gui.editpart.DataGroupWrapperEditPart;
import com.ibm.wbit.visual.editor.annotation.EMFMarkerAnnotationEditPolicy;
import com.ibm.wbit.visual.editor.annotation.SingleAnnotationSource;
import com.ibm.wbit.visual.editor.directedit.DirectEditNavigationPolicy;

import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.EditPart;

public class EditPolicyUtils {

	private static final String copyright =
		"Licensed Material - Property of Example Corp  5724-I66 (C) Copyright Example " +
		"Corporation 2005, 2011 - All Rights Reserved. Note to U.S. Government " +
		"Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Example Corp.".intern();
	
	
	/**
	 * Install the annotation edit policy onto an edit part. User can optionally
	 * supply an annotated feature. If null is given for the
	 * feature, then the feature is ignored.
	 * @param part
	 * @param eObject
	 * @param feature
	 */
	public static void installAnnotationEditPolicy(EditPart part, EObject eObject, EStructuralFeature feature) {
		SingleAnnotationSource annotationSource = null;
		// A null feature annotates the whole object instead of one feature.
		if(feature != null) {
			annotationSource = new SingleAnnotationSource(eObject, feature);
		}
		else {
			annotationSource = new SingleAnnotationSource(eObject);
		}
		EMFMarkerAnnotationEditPolicy policy = new EMFMarkerAnnotationEditPolicy(annotationSource);
		policy.setEContentPolicy(false);
		// Under GEF, installing under the same role replaces any policy already held for that
		// role.
		part.installEditPolicy("com.ibm.wbit.visual.editor.EMFMarkerAnnotationRole", policy);
	}
	
	/**
	 * Install the annotation edit policy onto an edit part without an annotated
	 * feature. This is the same as calling with null for feature.
	 * @param part
	 * @param eObject
	 */
	public static void installAnnotationEditPolicy(EditPart part, EObject eObject) {
		EditPolicyUtils.installAnnotationEditPolicy(part, eObject, null);
	}
    
	/**
	 * Install a navigation policy on the specified edit part if the part does not already have one.
	 * @param part
	 */
	public static void installDefaultNavigationPolicy(EditPart part) {
		// An existing navigation policy is kept, so repeated calls, such as from
		// createEditPolicies, change nothing.
		if (null == part.getEditPolicy(DirectEditNavigationPolicy.NAVIGATION_ROLE)) {
		    // Data groups get the policy that hides non-data children while the group is
		    // collapsed.
		    if (part instanceof DataGroupWrapperEditPart) {
			    part.installEditPolicy(DirectEditNavigationPolicy.NAVIGATION_ROLE, new DataGroupNavigationEditPolicy());
		    }
		    else {
			    part.installEditPolicy(DirectEditNavigationPolicy.NAVIGATION_ROLE, new EDTNavigationEditPolicy());		    	
		    }
		}
	}
	
	/**
	 * A new Insets is returned on each call, so a caller that changes it does not affect other
	 * callers.
	 */
	public static Insets getDefaultAnnotatedInset() {
		return new Insets(2,0,2,0);
	}
	
	/**
	 * Also a new instance each call, with all four sides zero.
	 */
	public static Insets getNullAnnotatedInset() {
		return new Insets(0,0,0,0);
	}
}
