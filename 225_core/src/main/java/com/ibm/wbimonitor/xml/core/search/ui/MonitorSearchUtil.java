/*
 * Turns a model element found by a search into a match. The match carries the element's XPath, the
 * nearest enclosing element of a reportable kind, the name of the matched feature, and a one-based
 * line number. The line number is read from whichever kind of resource holds the element, and
 * stays -1 when it cannot be found.
 */
package com.ibm.wbimonitor.xml.core.search.ui;

import com.ibm.wbimonitor.xml.core.mm.emf2dom.MmDOMResourceImpl;
import com.ibm.wbimonitor.xml.core.mm.emf2dom.TextRegion;
import com.ibm.wbimonitor.xml.core.xpath.util.MonitorXPathUtil;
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

/**
 * Provides static services for use when gathering search results.
 * 
 */
public class MonitorSearchUtil {
  
  public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006, 2007.";

  /**
   * Called by the query classes for each matching element; feature may be null, in which case the
   * match has no attribute name.
   */
  static void addMatch(MonitorObjectSearchResult searchResult,
      IFile file, EObject element, EStructuralFeature feature) {
    String elementUri = MonitorXPathUtil.generateXPath(element);
    // The object reported is the nearest enclosing named element, visualization, action or event
    // definition, not necessarily the matched element itself; it is null when no ancestor
    // qualifies.
    EObject parentElement = getParentNamedElement(element);
    String attributeName = null;
    if (feature != null) {
      attributeName = feature.getName();
    }
    Resource resource = element.eResource();
    int lineNumber = -1;
    // Model and event definition resources supply line numbers directly; DOM-backed resources need
    // the offset conversion below.
    if (resource instanceof MmResourceImpl) {
      lineNumber = ((MmResourceImpl) element.eResource())
          .getLineNumber(element);
    } else
    if (resource instanceof EdResourceImpl) {
        lineNumber = ((EdResourceImpl) element.eResource())
        .getLineNumber(element);
    } else if (resource instanceof MmDOMResourceImpl) {
      MmDOMResourceImpl mmr = (MmDOMResourceImpl) resource;
      Document doc = mmr.getNode(element).getOwnerDocument();
      // If a node has been removed from a document, the
      // resulting document will be null.
      if (doc instanceof DocumentImpl) {
      IDocument iDoc = ((DocumentImpl) doc).getStructuredDocument();
      // When no structured document is available, the line number keeps its initial -1.
      if (iDoc instanceof IStructuredDocument) {
          TextRegion region = mmr.getTextRegion(element, feature);
          lineNumber = ((IStructuredDocument) iDoc)
                .getLineOfOffset(region.getStart()) + 1;
      }
      } else {
        lineNumber = -1;
      }
    }

    searchResult.addMatch(file, parentElement, elementUri, attributeName,
        lineNumber);
  }

  /**
   * @param object
   * @return the object or its nearest container that is a named element,
   *         visualization, action or event definition; null if there is none
   */
  private static EObject getParentNamedElement(EObject object) {
    if (object != null) {
      if (object instanceof NamedElementType) {
        return object;
      }
      if (object instanceof VisualizationType) {
        return object;
      }
      if (object instanceof ActionType) {
        return object;
      }
      if (object instanceof EventDefinitionType) {
        return object;
      }
      // Recurses up the containment chain; a root with no qualifying type reaches a null
      // container, which ends the walk.
      return getParentNamedElement(object.eContainer());
    }
    return null;
  }
}
