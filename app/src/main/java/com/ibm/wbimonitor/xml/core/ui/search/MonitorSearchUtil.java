/*
 * Records one search match for a model element. addMatch builds the element's XPath and gets the
 * line number from the kind of resource holding it. It reports the match against the nearest
 * enclosing element that is named, a visualization, an action or an event definition, with the
 * feature's name, if given, as the attribute.
 */
package com.ibm.wbimonitor.xml.core.ui.search;

import com.ibm.wbimonitor.xml.compare.util.MonitorXPathUtil;
import com.ibm.wbimonitor.xml.core.mm.emf2dom.MmDOMResourceImpl;
import com.ibm.wbimonitor.xml.core.mm.emf2dom.TextRegion;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.util.EdResourceImpl;
import com.ibm.wbimonitor.xml.model.mm.ActionType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceImpl;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.text.IDocument;
import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocument;
import org.eclipse.wst.xml.core.internal.document.DocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class MonitorSearchUtil {

  public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2013."; //$NON-NLS-1$

	static void addMatch(final MonitorObjectSearchResult searchResult, final IFile file, final EObject element, final EStructuralFeature feature) {

	  String elementUri = MonitorXPathUtil.generateXPath(element);
	  // The match is shown against this ancestor, while the XPath still points to the exact
	  // element.
	  EObject parentElement = getParentNamedElement(element);
		String attributeName = null;
		if (feature != null) {
			attributeName = feature.getName();
		}

		Resource resource = element.eResource();
		// -1 means the line is unknown; it stays -1 for resource types not handled below.
		int lineNumber = -1;
		if (resource instanceof MmResourceImpl) {
		  lineNumber = ((MmResourceImpl) element.eResource()).getLineNumber(element);
		} else if (resource instanceof EdResourceImpl) {
			lineNumber = ((EdResourceImpl) element.eResource()).getLineNumber(element);
		} else if (resource instanceof MmDOMResourceImpl) {
			// For DOM-backed resources the line comes from the start offset of the element's text
			// region for the given feature in the structured document.
			MmDOMResourceImpl mmr = (MmDOMResourceImpl)resource;
			Node node = mmr.getNode(element);
			Document doc = node.getOwnerDocument();
			if (doc instanceof DocumentImpl) {
				IDocument iDoc = ((DocumentImpl)doc).getStructuredDocument();
				if (iDoc instanceof IStructuredDocument) {
					TextRegion region = mmr.getTextRegion(element, feature);
					int charNumber = region.getStart();
					lineNumber = ((IStructuredDocument)iDoc).getLineOfOffset(charNumber) + 1; //line number returned is 0 based
				}
			} else {
				lineNumber = -1;
			}
		}

		searchResult.addMatch(file, parentElement, elementUri, attributeName, 
		    lineNumber);
	}
	
	/**
	 * Returns the nearest element, starting with the given one, that is
	 * named, a visualization, an action or an event definition.
	 */
	private static EObject getParentNamedElement(EObject object) {
		EObject result = null;
		if (object != null) {
			if (object instanceof NamedElementType) {
				// return the element itself
				return object;
			} else if (object instanceof VisualizationType || object instanceof ActionType) {
				// return the element itself
				return object;
			} else if (object instanceof EventDefinitionType) {
				// return the element itself
				return object;
			} else {
				// Walks up the containment chain; the result is null when no ancestor qualifies,
				// and addMatch then passes that null as the match element.
				result = getParentNamedElement(object.eContainer());
			}
		}
		return result;
	}

}
