/*
 * Jumps from a model element to the editor form page that shows it. run builds an XPath for the
 * target, maps its leading segments to a page ID, activates that page and reveals the element
 * through a temporary marker carrying the XPath. setEditor and setTarget supply the state run
 * reads, and nothing happens without a target.
 */
package com.ibm.wbimonitor.xml.editor.debug.page;

import com.ibm.wbimonitor.xml.core.validation.MonitorMarker;
import com.ibm.wbimonitor.xml.core.xpath.util.MonitorXPathUtil;
import com.ibm.wbimonitor.xml.editor.debug.resources.Messages;
import com.ibm.wbimonitor.xml.editor.debug.util.Logger;
import com.ibm.wbimonitor.xml.editor.ui.MonitorNonPersistedMarker;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.ide.IDE;

public class SwitchToSourceAction extends Action {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";

	private static final String XPATH_STARTS_WITH_MONITOR = "monitor";
	private static final String XPATH_STARTS_WITH_MONITOR_DETAILS_MODEL = "monitor/monitorDetailsModel";
	private static final String XPATH_STARTS_WITH_DATAMART_MODEL = "monitor/dimensionalModel";
	private static final String XPATH_STARTS_WITH_VISUALIZATION_MODEL = "monitor/visualModel";
	private static final String XPATH_STARTS_WITH_KPI_MODEL = "monitor/kpiModel";
	private static final String XPATH_STARTS_WITH_EVENT_MODEL = "monitor/eventModel";

	private FormEditor fEditor;
	private EObject fTarget;

	/**
	 * Keys are XPath prefixes and none is a prefix of another, so the unordered lookup picks the
	 * same page whatever the iteration order.
	 */
	private static final Map<String, String> fXpathUriPageMap = new HashMap<String, String>(5);

	public SwitchToSourceAction() {
		super(Messages.getString("DEBUG_ACTION_OPEN_IN_EDITOR"));
		// Filled on every construction; putting the same keys again leaves the shared static map
		// unchanged.
		fXpathUriPageMap.put(XPATH_STARTS_WITH_MONITOR_DETAILS_MODEL,
				"BUSINESS_MEASURES_PAGE");
		fXpathUriPageMap.put(XPATH_STARTS_WITH_DATAMART_MODEL,
				"DIMENSIONS_PAGE");
		fXpathUriPageMap.put(XPATH_STARTS_WITH_VISUALIZATION_MODEL,
				"VISUALIZATION_PAGE");
		fXpathUriPageMap.put(XPATH_STARTS_WITH_KPI_MODEL,
				"KPI_PAGE");
		fXpathUriPageMap.put(XPATH_STARTS_WITH_EVENT_MODEL,
				"EVENTMODEL_PAGE");
	}

	public void run() {
		super.run();

		if (fTarget != null) {
			doSwitch();
		}		
	}

	public void setEditor(FormEditor editor) {
		fEditor = editor;
	}

	public void setTarget(EObject target) {
		fTarget = target;
	}

	protected void doSwitch() {
		String elementURI = MonitorXPathUtil.generateXPath(fTarget);
		String pageId = findPageId(elementURI);
		if (pageId != null) {
			IFormPage targetPage = fEditor.findPage(pageId);
			IMarker marker = null;

			try {
				// The editor input is cast to a file input; the marker is not persisted and only
				// carries the element location to gotoMarker.
				marker = MonitorNonPersistedMarker.create(((IFileEditorInput) fEditor.getEditorInput()).getFile(),
						MonitorMarker.MONITOR_MARKER_TYPE);
				marker.setAttribute("elementUri", elementURI);
				marker.setAttribute("attributeName", "");

				// Brings the target page to the front before it is asked to reveal the marker's
				// element.
				fEditor.setActivePage(pageId);
				IDE.gotoMarker(targetPage, marker);				
			} catch (CoreException e) {
				Logger.log(IStatus.ERROR, "Failed to create a temporary marker when switching back to UI pages", e);
			}
		}
	}

	private String findPageId(String elementURI) {

		for (String key : fXpathUriPageMap.keySet()) {
			if (elementURI.startsWith(key)) {
				return fXpathUriPageMap.get(key);
			}
		}

		// Fallback for paths under monitor outside the listed models: "monitor/x" gives
		// BUSINESS_MEASURES_PAGE, while "monitor/kpiModel/k" already matched KPI_PAGE above. A
		// path not starting with "monitor" yields null, and doSwitch does nothing.
		if (elementURI.startsWith(XPATH_STARTS_WITH_MONITOR)) {
			return "BUSINESS_MEASURES_PAGE";
		}

		return null;
	}
}
