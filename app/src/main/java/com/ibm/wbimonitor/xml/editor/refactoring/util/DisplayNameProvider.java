package com.ibm.wbimonitor.xml.editor.refactoring.util;

import com.ibm.wbimonitor.xml.core.refactoring.change.EObjectChange;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Returns the display name for an EObject change.
 *
 */
public class DisplayNameProvider {

	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006, 2007.";
	
	/**
	 * Return the element name to display. The element display name is returned if set.
	 * Otherwise the element Id is returned. 
	 * @param element
	 * @return The element name to display
	 */
	public static String getElementNameForDisplay(NamedElementType element) {
		// An empty display name counts as unset, so the id is shown instead. If the id is null,
		// null is returned.
		return element.getDisplayName()!=null&&!"".equals(element.getDisplayName())? element.getDisplayName(): element.getId();
	}
	
	/**
	 * Computes the string representation suitable for display for an <code>EObjectChange</code>.
	 * @param change refactoring change
	 * @return The display text, or <code>null</code> if the change is not an <code>EObjectChange</code>.
	 */
	public static String getDisplayName(Object change) {
		// The label stays null for anything that is not an EObjectChange.
		String label = null; 
		if(change instanceof EObjectChange){
			EObjectChange eObjectChange = (EObjectChange)change;
			EObject eObject = (EObject)eObjectChange.getModifiedElement();
			EStructuralFeature feature = eObjectChange.getFeature();
			String featureName = feature.getName();
			String oldFeatureText = eObject.eGet(feature) != null ? eObject.eGet(feature).toString() : "";
			String objectText = "";
			
			// For the XML namespace prefix map, the raw feature value is replaced by the change's
			// current content. If reading that content fails, the label shows an empty quoted
			// value.
			if (MmPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap().equals(feature)) {
				try {
					oldFeatureText = eObjectChange.getCurrentContent(null);
				} catch (CoreException e) {
					oldFeatureText = "";
				}
			}

			// Named elements are labelled by name; all other objects by a short type text. For
			// example, feature "id" on element "Shipment" with value "s1" gives: id of Shipment =
			// "s1".
			if(eObject instanceof NamedElementType){
				// Retrieve the display name of the element if set; otherwise retrieve the ID.
				objectText = getElementNameForDisplay((NamedElementType)eObject);
			}else{
				objectText = getObjectRepresentation(eObject); 
			}
			// Now put a text for this change - "<feature> of <element> = "<value>"."
			label = featureName+" "+"of" + 
				" "+objectText + " "+ "="+ " "+
				"\""+oldFeatureText+"\".";
		}
		return label;
	}

	/** 
	 * Returns the object representation for an EObject change.
	 * @param eObject
	 * @return The object representation for the eObject change.
	 */
	public static String getObjectRepresentation(EObject eObject){
		String objectText;
		if(eObject instanceof ExpressionSpecificationType){
			objectText = "Expression Specification";
		}else if(eObject instanceof AssignmentSpecificationType){
			objectText = "Assignment Specification";
		}else if(eObject instanceof ReferenceType){
			objectText = "Object Reference";
		}else{
			// Get the class name and then remove the dot package details from use
	
			objectText = eObject.getClass().getName();
			// Drops the package part. For example, a.b.MetricTypeImpl becomes MetricTypeImpl and
			// then Metric once the TypeImpl suffix is cut. A name with no dot gives lastIndexOf
			// -1, so +1 keeps the whole name.
			objectText = objectText.substring(objectText.lastIndexOf(".")+1);
			if(objectText.endsWith("TypeImpl")){
				objectText = objectText.substring(0, objectText.lastIndexOf("TypeImpl"));
			}
		}
		return objectText;
	}
}
