package com.ibm.wbimonitor.xml.model.mm.emf2dom;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.w3c.dom.Node;

/**
 * Maps model elements, single feature values and DOM nodes to their text ranges in the source
 * document.
 */
public interface TextRegionProvider {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

	/**
	 * Get text range of EMF model element
	 * 
	 * @param object
	 *            model element
	 * 
	 * @return text range of model element
	 */
	TextRegion getTextRegion(EObject object);

    /**
     * get text of this features, as opposed to full object, value
     * @param object model element
     * @param feature feature of the model element
     * @return text range of the feature value
     */
    TextRegion getTextRegion(EObject object, EStructuralFeature feature);

	/**
	 * Get text range of DOM node
	 * 
	 * @param node
	 *            DOM node
	 * 
	 * @return text range of the node
	 */
	TextRegion getTextRegion(Node node);

}
