/*
 * Stand-in for the compare-merge framework's delta model (a vendor IDE plug-in, not served): a feature of an annotation
 * of a model element.
 */
package com.ibm.xtools.comparemerge.emf.delta;

import org.eclipse.emf.ecore.EModelElement;

public class EAnnotationLocation extends Location {
	protected EModelElement eModelElement;
	protected String eModelElementMatchingID;
	protected String source;

	public EAnnotationLocation() {
		type = LocationType.EANNOTATION_LOCATION_LITERAL;
	}

	public EModelElement getEModelElement() {
		return eModelElement;
	}

	public void setEModelElement(EModelElement eModelElement) {
		this.eModelElement = eModelElement;
	}

	public String getEModelElementMatchingID() {
		return eModelElementMatchingID;
	}

	public String getSource() {
		return source;
	}
}
