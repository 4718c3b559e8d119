/*
 * Declares two-way lookup between EMF objects and DOM nodes. The two-argument getNode narrows the
 * result to one feature's node.
 */
package com.ibm.wbimonitor.xml.model.mm.emf2dom;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.w3c.dom.Node;

public interface EMF2DOMElementProvider {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	public EObject getEObject(Node node);

	public Node getNode(EObject eObject);

	public Node getNode(EObject eObject, EStructuralFeature feature);
}
