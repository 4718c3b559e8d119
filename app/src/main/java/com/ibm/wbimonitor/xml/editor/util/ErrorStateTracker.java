/*
 * Tracks the highest problem-marker severity for every element of the monitor model held by the
 * editing domain, so that tree views can show error state. The constructor builds the map at once
 * and then registers for post-auto-build workspace events. When a changed resource has one of the
 * watched extensions, the map is rebuilt on the UI thread and subscribed tree viewers are
 * refreshed. Markers are resolved to model objects either through an element XPath attribute or
 * through a line and column position. The resolved severities are then rolled up through the
 * containment tree.
 */
package com.ibm.wbimonitor.xml.editor.util;

import com.ibm.wbimonitor.xml.compare.util.MonitorXPathUtil;
import com.ibm.wbimonitor.xml.core.mm.emf2dom.MmDOMResourceImpl;
import com.ibm.wbimonitor.xml.core.mm.emf2dom.TextRegion;
import com.ibm.wbimonitor.xml.core.validation.MonitorMarker;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.texteditor.MarkerUtilities;
import org.eclipse.wst.xml.core.internal.document.DocumentImpl;

/**
 *
 * Keeps track of monitor problem markers and their relationship to
 * MM objects
 * 
 */
public class ErrorStateTracker implements IResourceChangeListener { 
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2013.";

	/**
	 * Hooks added through subscribe; updateSubscribers acts only on BmMasterPartSection instances
	 * and passes over any other object.
	 */
	private List subscribers = new ArrayList();
	private MMEEditingDomain editDomain;
	/**
	 * Maps each EObject in the monitor tree to the highest severity found on it or its
	 * descendants, or -1 when there is none; refreshElementMap replaces it as a whole.
	 */
	private Map elementMap = new HashMap();

	public ErrorStateTracker(MMEEditingDomain editDomain) {
		this.editDomain = editDomain;
		// The map is filled before the listener is registered, so getErrState has data before the
		// first build event arrives.
		refreshElementMap();
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_AUTO_BUILD);
	}

	private void refreshElementMap() {
		this.elementMap = new HashMap();
		
		EObject rootElement = getMonitor();
		if (rootElement != null) {
			Map errorObjects = getErrorObjectMap(rootElement);
			populateElementMap(rootElement, errorObjects);
		}
	}

	/**
	 * Visits the tree post-order, so each node's value is the largest of its children's values and
	 * its own marker severity. For example, a warning (1) on a node and an error (2) on one of its
	 * children give that node 2.
	 */
	private int populateElementMap(Object rootElement, Map errorObjects) {
		int max = -1;
		
		if (rootElement instanceof EObject) {
			Iterator i = ((EObject)rootElement).eContents().iterator();
			while (i.hasNext()) {
				max = Math.max(max, populateElementMap(i.next(), errorObjects));
			}
		}
		
		if (errorObjects.get(rootElement) instanceof Integer) {
			max = Math.max(max, ((Integer)errorObjects.get(rootElement)).intValue());
		}
		
		this.elementMap.put(rootElement, new Integer(max));
		
		return max;
		
	}

	private Map getErrorObjectMap(EObject rootElement) {
		IFile targetFile = getIFileFromElement(rootElement);
		
		Map errorObjects = new HashMap();
		
		if (targetFile != null) {
			String markerTypeId = MonitorMarker.MONITOR_MARKER_TYPE;
			try {
				// The true flag also picks up marker subtypes of the monitor marker type.
				IMarker[] markers = targetFile.findMarkers(markerTypeId, true, IResource.DEPTH_INFINITE);
				
				for (int i = 0; i < markers.length; i++) {
					EObject currentObject = getErrorObject(markers[i]);
					Integer markerSeverity = (Integer) markers[i].getAttribute(IMarker.SEVERITY);
					
					if (currentObject != null) {
						// Several markers can resolve to the same object; only the highest
						// severity among them is kept.
						if (errorObjects.containsKey(currentObject)) {
							int severity = ((Integer) errorObjects.get(currentObject)).intValue();
							if (markerSeverity.intValue() > severity) {
								errorObjects.put(currentObject, markerSeverity);
							}
						}
						else {
							errorObjects.put(currentObject, markerSeverity);
						}
					}
				}
			} catch (CoreException ex) {
				Logger.log(4, "An error occurred while accessing monitor problem markers.", ex); //$NON-NLS-1$
			}
		}
		
		return errorObjects;
	}

	private EObject getErrorObject(IMarker marker) throws CoreException {
		EObject currentObject = null;
		
		// A marker's element XPath takes precedence; the line and column position is used only
		// when that attribute is absent.
		Object objectUri = marker.getAttribute("elementUri"); //$NON-NLS-1$
		if (objectUri != null) {
			currentObject = (EObject) MonitorXPathUtil.evaluate((String)objectUri, this.editDomain.getDocumentRoot());
		}
		else {
			int offset = marker.getAttribute("attributeColumn", -1); //$NON-NLS-1$
			int line = MarkerUtilities.getLineNumber(marker);
			// A column or line that is missing (-1) or zero skips resolution, and the marker is
			// left unassigned.
			if (offset > 0 && line > 0) {
				int documentOffset = convertToDocumentOffset(line, offset);
				if (documentOffset > 0) {
					EObject rootElement = getMonitor();
					if(rootElement != null) {
						currentObject = getNamedElementFromOffset(rootElement, documentOffset);
					}
				}
			}
		}
		return currentObject;
	}
	
	/**
	 * Descends only into the first child whose text region contains the offset, and returns the
	 * deepest NamedElementType on that path, or null if none lies on it.
	 */
	private NamedElementType getNamedElementFromOffset(EObject rootElement, int docOffset){
		NamedElementType rtnObj = null;
		MmDOMResourceImpl res = (MmDOMResourceImpl) rootElement.eResource();
		for(Iterator i = rootElement.eContents().iterator();i.hasNext();){
			EObject element = (EObject)i.next();
			TextRegion region = res.getTextRegion(element);
			if(region.getStart()<= docOffset && region.getEnd()>=docOffset){
				//found it
				if(element instanceof NamedElementType){
					rtnObj = (NamedElementType)element;
				}
				// A named element found deeper replaces the enclosing one, so the most specific
				// match wins.
				NamedElementType curr = getNamedElementFromOffset(element, docOffset);
				if(curr!=null){
					rtnObj = curr;
				}
				break;
			}
		}
		return rtnObj;
	}

	private int convertToDocumentOffset(int line, int lineOffset) {
		//Converts a marker line and column into an offset in the monitor document.
		int index = -1;
		MonitorType currentMonitorObject = getMonitor();
		if (currentMonitorObject == null) {
			return index;
		}
		IDocument doc = ((DocumentImpl) ((MmDOMResourceImpl) currentMonitorObject.eResource()).getNode(currentMonitorObject)
				.getOwnerDocument()).getStructuredDocument();
		
		try {
			int lineStart = doc.getLineInformation(line - 1).getOffset();
			index = lineStart + lineOffset - 1; //XML lines start at 1, DOM text offsets start at 0.
		} catch (BadLocationException ex) {
			Logger.log(4, "Unable to calculate offset from marker: bad line number in marker", ex); //$NON-NLS-1$
		}
		
		return index;
	}

	/**
	 * Returns the highest marker severity (as defined in IMarker) found on
	 * the object or its contents, or -1 if there is none.
	 * @param object
	 * @return the error state
	 */
	public int getErrState(Object object) {
		int errorState = -1;
		Integer errStateStatus = contains(object);
		if (errStateStatus != null) {
			errorState = errStateStatus.intValue();
		}
		return errorState;
	}

	private Integer contains(Object reference) {
		Iterator i = this.elementMap.keySet().iterator();
		while (i.hasNext()) {
			Object element = i.next();
			// Elements are matched by their generated XPath rather than by identity, so an
			// equivalent object from another load still matches. Each lookup is a linear scan over
			// the whole map.
			if (MonitorXPathUtil.generateXPath(element).equals(MonitorXPathUtil.generateXPath(reference))) {
				return (Integer) this.elementMap.get(element);
			}
		}
		
		return null;
	}
	
	private static IFile getIFileFromElement(EObject element) { 
		IFile inputFile = null; 
		URI uri = element.eResource().getURI(); 
		if (uri != null) { 
			IFile file = URIAdapterUtil.toIFile(uri); 
			if ((file != null) && file.exists()) { 
				inputFile = file; 
			} 
		} 
		return inputFile; 
	}

	public void resourceChanged(IResourceChangeEvent event) {
		// Deltas that touch no watched file type cause no rebuild.
		if (!isMmCbeSvgResourceChanged(event.getDelta())) { 
			return; 
		} 
		// The rebuild runs asynchronously on the UI thread, because it refreshes tree viewers.
		Display.getDefault().asyncExec(new Runnable() { 

			public void run() { 
				// dispose may run before this runnable executes; the null editDomain shows that
				// the tracker is gone.
				if(editDomain != null){ 
					refreshElementMap(); 
					updateSubscribers(); 								 
				} 
			} 
		}); 
	}

	private boolean isMmCbeSvgResourceChanged(IResourceDelta delta) { 
		if (delta != null) { 
			IResource res = delta.getResource(); 
			// A change to a file with the extension cbe, xsd, wsdl, svg or mm counts; otherwise
			// the check recurses into the delta's affected children.
			if((res instanceof IFile) && ("cbe".equals(((IFile)res).getFileExtension()) || "xsd".equals(((IFile)res).getFileExtension()) || "wsdl".equals(((IFile)res).getFileExtension()) || "svg".equals(((IFile)res).getFileExtension()) || "mm".equals(((IFile)res).getFileExtension()))) { 
				return true; 
			} 
			IResourceDelta[] deltas = delta.getAffectedChildren(); 
			for (int i = 0; i < deltas.length; i++) { 

				if (isMmCbeSvgResourceChanged(deltas[i])) { 
					return true; 
				} 
			} 
		} 
		return false; 
	} 

	protected void updateSubscribers() {
		// Update that status of any of the subscribers.
		Iterator i = this.subscribers.iterator();
		while (i.hasNext()) {
			Object hook = i.next();
			if (hook instanceof BmMasterPartSection){
				TreeViewer viewer = ((BmMasterPartSection)hook).getTreeViewer();
				// A viewer whose control has been disposed is skipped, because refreshing it would
				// fail.
				if(viewer != null && !viewer.getControl().isDisposed()){
					viewer.refresh();
				}
			}
		}
	}
	
	private MonitorType getMonitor() {
		MonitorType monitor = null;
		if (this.editDomain != null) {
			MonitorDetailsModelType monDetailsModel = this.editDomain.getMonitorDetailsModel();
			if (monDetailsModel != null) {
				// The monitor root is the container of the monitor details model. It is null when
				// the domain has no details model.
				monitor = (MonitorType)monDetailsModel.eContainer();
			}
		}
		return monitor;
	}

	public void unSubscribe(Object hook) {
		this.subscribers.remove(hook);
	}

	public void subscribe(Object hook) {
		// A hook that is already registered is not added again, so each subscriber is refreshed
		// once per update.
		if (!this.subscribers.contains(hook)) {
			this.subscribers.add(hook);
		}
	}

	public void dispose() {
		// The listener is removed first, so no further change events reach this tracker.
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		this.editDomain = null;
		this.elementMap = null;
	}

}
