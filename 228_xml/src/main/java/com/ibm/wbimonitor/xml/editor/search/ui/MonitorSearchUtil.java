package com.ibm.wbimonitor.xml.editor.search.ui;

import com.ibm.sse.model.text.IStructuredDocument;
import com.ibm.sse.model.xml.internal.document.DocumentImpl;
import com.ibm.wbimonitor.xml.core.xpath.util.MonitorXPathUtil;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.util.EdResourceImpl;
import com.ibm.wbimonitor.xml.model.mm.ActionType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;
import com.ibm.wbimonitor.xml.model.mm.emf2dom.MmDOMResourceImpl;
import com.ibm.wbimonitor.xml.model.mm.emf2dom.TextRegion;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceImpl;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.text.IDocument;

/**
 * Static helpers that record model matches in a search result with their XPath, attribute and line
 * number.
 */
public class MonitorSearchUtil {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

	
	
	/**
	 * Add a match to the map associated with an IFile.
	 * 
	 * @param searchResult result object that contains the search results
	 * @param file			Resource containing the matching elements
	 * @param object		The Monitoring Model Object that matches the query
	 * @param feature		The feature that matches the query.
	 */
	static void addMatch(MonitorObjectSearchResult searchResult, IFile file, EObject object, EStructuralFeature feature) {
		// The XPath is taken from the matched object itself, but the match is filed under its
		// nearest named ancestor below.
		final String elementUri = MonitorXPathUtil.generateXPath(object);
		// Matches in unnamed child objects are therefore grouped under one result element; this
		// may be null if there is no such ancestor.
		EObject namedElementObject = getParentNamedElement(object);
		String attributeName = null;
		if (feature != null)
			attributeName = feature.getName();
		Resource resource = object.eResource();
		// Stays -1 when the resource type is not handled or the document is not a structured
		// document.
		int lineNumber = -1;
		if (resource instanceof MmResourceImpl) {
			lineNumber = ((MmResourceImpl)object.eResource()).getLineNumber(object);
		} else if (resource instanceof EdResourceImpl) {
			lineNumber = ((EdResourceImpl)object.eResource()).getLineNumber(object);
		} else if (resource instanceof MmDOMResourceImpl) {
			MmDOMResourceImpl mmr = (MmDOMResourceImpl)resource;
			IDocument iDoc = ((DocumentImpl) mmr.getNode(object).getOwnerDocument()).getStructuredDocument();
			if (iDoc instanceof IStructuredDocument) {
				TextRegion t = mmr.getTextRegion(object,feature);
				// DOM lines are zero based and the other tooling is one based, so an offset on the
				// first line gives 0 + 1 = 1.
				lineNumber = ((IStructuredDocument)iDoc).getLineOfOffset(t.getStart())+1; // line in DOM are zero based, in other tooling one based
			}
		}
		
		searchResult.addMatch(file, namedElementObject, elementUri, attributeName, lineNumber);

	}

	
	//**************************************************************************
	//   HELPER METHODS
	//**************************************************************************

	
	
    /**
     * Searches up the object hierarchy till it finds an object which is a
     * NamedElementType, VisualizationType, ActionType or EventDefinitionType.
     * If no such object is found then null is returned.
     * 
     * @param object EObject that will be used to start the search from.  The starting object will
     * 		  will also be evaluated.
     * 
     * @return the first matching EObject, or null.
     */
    private static EObject getParentNamedElement(EObject object) {
    	// Walks up through eContainer recursively; the root object's missing container ends the
    	// walk with null.
    	if (object != null) {
			if (object instanceof NamedElementType){
			    return object;
			} else if ((object instanceof VisualizationType) ||
					   (object instanceof ActionType)) { 
				return object;
			} else if (object instanceof EventDefinitionType) {
				return object;
			} else {
			    EObject container = object.eContainer();
			    if (container == null){
			    	return null;
			    } else {
				       return getParentNamedElement(container);
			    }
		   }
    	} else
    		return null;
		   
     }

}
