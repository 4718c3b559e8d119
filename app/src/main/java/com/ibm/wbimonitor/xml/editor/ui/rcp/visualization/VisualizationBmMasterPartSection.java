/*
 * Links the hidden business-measures tree on the visualization page to navigation inside the
 * diagram browser. The constructor finds the diagram dialog for the editor's file and part name
 * and attaches a location listener. dispose detaches it again. The listener works in two steps.
 * changing() turns the name of a formatted HTML file into an XPath to a monitoring or KPI context
 * and stores it as a pending selection. changed() then applies that selection to the tree once
 * navigation completes. refresh() picks a default selection: the first monitoring context,
 * otherwise the first KPI context, otherwise none.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization;

import com.ibm.wbimonitor.xml.compare.util.MonitorXPathUtil;
import com.ibm.wbimonitor.xml.editor.G;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.VisualizationPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.LocationEvent;
import org.eclipse.swt.browser.LocationListener;
import org.eclipse.ui.forms.IManagedForm;

public class VisualizationBmMasterPartSection extends BmMasterPartSection {
	public static final String			COPYRIGHT	= "Copyright IBM Corporation 2007, 2013."; //$NON-NLS-1$

	/**
	 * A single instance is created per section so that dispose removes exactly the listener the
	 * constructor added.
	 */
	private MyLocationListener			myLocationListener;

	public VisualizationBmMasterPartSection( IManagedForm managedForm, MMEEditingDomain editingDomain) {
		this(managedForm, editingDomain, -1);
	}

	public VisualizationBmMasterPartSection( IManagedForm managedForm, MMEEditingDomain editingDomain, int sectionStyle) {
		super(managedForm, editingDomain, sectionStyle);
		myLocationListener = new MyLocationListener();
		
		// The dialog is looked up by the editor's file and the editor part name; if no dialog
		// exists yet, no listener is attached.
		VisualizationPage vizPage = (VisualizationPage) getManagedForm().getContainer();
    	String mdPageName = vizPage.getEditor().getPartName();
		DiagramDialog diagramDialog = DiagramDialogManager.getInstance().getDiagramDialog(getEditingDomain().getFileEditorInput().getFile(), mdPageName);
		if (diagramDialog != null) {
			diagramDialog.addBrowserLocationListener(myLocationListener);
		}
	}
	
	public void dispose() {
    	VisualizationPage vizPage = (VisualizationPage) getManagedForm().getContainer();
    	String mdPageName = vizPage.getEditor().getPartName();
		// The lookup key must match the one used in the constructor, or the listener registered
		// there would stay attached to the dialog.
		DiagramDialog diagramDialog = DiagramDialogManager.getInstance().getDiagramDialog(getEditingDomain().getFileEditorInput().getFile(), mdPageName);
		if (diagramDialog != null) {
			diagramDialog.removeBrowserLocationListener(myLocationListener);
			diagramDialog.updateBrowserLocationListeners();
		}
		super.dispose();
	}
	
	/**
	 * Refresh the tree viewer based on editing domain without expanding it
	 */
	public void refresh() {
		// After the base refresh, reselect a default element so the details side always shows a
		// context when the model has one.
		super.refresh();
		
		// By default select the first Monitoring Context...
		// If no Monitoring Context exists, then select the first KPI Context.
		NamedElementType selectedElement = null;
		if (getEditingDomain().getMonitorDetailsModel() != null) {
			// The monitor is the container of the monitor details model; its monitoring contexts
			// take priority over KPI contexts.
			MonitorType monitor = ((MonitorType) getEditingDomain().getMonitorDetailsModel().eContainer());
			List<EObject> monitoringContexts = G.cast(monitor.getMonitorDetailsModel().getMonitoringContext());
			if (!monitoringContexts.isEmpty()) {
				selectedElement = (NamedElementType) monitoringContexts.get(0);
			} else if (monitor.getKpiModel() != null) {
				List<EObject> kpiContexts = G.cast(monitor.getKpiModel().getKpiContext());
				if (!kpiContexts.isEmpty()) {
					selectedElement = (NamedElementType) kpiContexts.get(0);
				}
			}
		}
		
		refreshTreeViewer(selectedElement);
	}
	
	private class MyLocationListener implements LocationListener {
		// Context selection to apply to the tree once the browser location has changed.
		private IStructuredSelection gotoSelection;
	
		public void changing(LocationEvent event) {
			// Cleared on every navigation so that changed() never reapplies a target left over
			// from an earlier location.
			gotoSelection = null;
			String locationString = event.location;

			// Locations starting with any of the four model namespace query prefixes load normally
			// without a tree target. The send-notification protocol is cancelled through
			// doit=false so the browser never navigates to it.
			if (locationString.startsWith("http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm?")) { //$NON-NLS-1$
				return;
			} else if (locationString.startsWith("http://www.ibm.com/xmlns/prod/websphere/monitoring/8.0/mm?")) { //$NON-NLS-1$
				return;
			} else if (locationString.startsWith("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm?")) { //$NON-NLS-1$
				return;
			} else if (locationString.startsWith("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.0.2/mm?")) { //$NON-NLS-1$
				return;
			} else if (locationString.startsWith(VisualizationUrlProvider.SEND_NOTIFICATION_PROTOCOL)) {
				// Don't load URL.
				event.doit = false;
				return;
			}
			
			String currentLocationString = ((Browser) event.getSource()).getUrl();
			// Decode the browser's current URL before comparing it.
			try {
				// URLDecoder turns '+' into a space, so literal pluses are escaped as %2B first to
				// survive decoding; if decoding fails, the raw URL is compared instead.
				currentLocationString = URLDecoder.decode(currentLocationString.replace("+", "%2B"), "UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} catch (UnsupportedEncodingException e) {
				// Can't do much here.  Will try to process un-decoded location string.
				Logger.log(2, e.getLocalizedMessage(), e);
			}

			// Convert file URIs to a file system path.
			URI resolvedUri = URI.createURI( locationString );
			if (resolvedUri.isFile()) {
				locationString = resolvedUri.toFileString();
			}
			Path currentLocation = new Path(locationString);
			String currentFile = "file:///" + currentLocation.toString(); //$NON-NLS-1$
			// Only a move to a different page is handled, and only while the browser already shows
			// a page; reloading the same file picks no new context.
			if (!currentFile.equals(currentLocationString) && !currentLocationString.equals("")) { //$NON-NLS-1$
				
		    	File modelFile = new File(locationString);
		    	if (!modelFile.exists()) {
		    		Logger.log("McVisualizationDetailsPage.MyLocationListener.changing: file does not exist: " + modelFile.getAbsolutePath()); //$NON-NLS-1$
		    		return;
		    	}
		    	
		    	String formattedHtmlSuffix = " formatted.html"; //$NON-NLS-1$
		    	String filename = modelFile.getName();
		    	// Only files named with the suffix written by VisualizationUrlProvider.getURL are
		    	// parsed; anything else is logged and skipped.
		    	int suffixIndex = filename.lastIndexOf(formattedHtmlSuffix);
		    	if (suffixIndex == -1) {
		    		Logger.log("McVisualizationDetailsPage.MyLocationListener.changing: file is not an HTML file for formatted SVG: " + modelFile.getAbsolutePath()); //$NON-NLS-1$
		    		return;
		    	}
		    	
		    	// Example: "x!MDM!mc1!mc2 formatted.html" gives workString "x!MDM!mc1!mc2"; the
		    	// text between the first two '!' is the key "MDM", and "mc1", "mc2" follow.
		    	String workString = filename.substring(0, suffixIndex);
		    	int firstIndex = workString.indexOf("!"); //$NON-NLS-1$
		    	int secondIndex = workString.indexOf("!", firstIndex + 1); //$NON-NLS-1$
		    	
		    	String pathToContextType = ""; //$NON-NLS-1$
		    	String contextTypeKey = workString.substring(firstIndex + 1, secondIndex);
		    	// MDM selects the monitor details model and KM the KPI model; any other key leaves
		    	// the XPath empty.
		    	if ("MDM".equals(contextTypeKey) || "KM".equals(contextTypeKey)) { //$NON-NLS-1$ //$NON-NLS-2$
		    		String contextName;
		    		
		    		String contextTypeXpath;
		    		if ("MDM".equals(contextTypeKey)) { //$NON-NLS-1$
		    			pathToContextType = "monitor/monitorDetailsModel"; //$NON-NLS-1$
		    			contextTypeXpath = "/monitoringContext[@id=\""; //$NON-NLS-1$
		    		} else {
		    			pathToContextType = "monitor/kpiModel"; //$NON-NLS-1$
		    			contextTypeXpath = "/kpiContext[@id=\""; //$NON-NLS-1$
		    		}
		    		
		    		// Each remaining "!"-separated segment is a nested context id.
		    		firstIndex = secondIndex;
		    		// Each pass appends one id step, and the last segment ends at the end of the
		    		// string. For the example the result is
		    		// monitor/monitorDetailsModel/monitoringContext[@id="mc1"]/monitoringContext[@id="mc2"].
		    		while (firstIndex + 1 < workString.length()) {
		    			secondIndex = workString.indexOf("!", firstIndex + 1); //$NON-NLS-1$
		    			if (secondIndex == -1) {
		    				secondIndex = workString.length();
		    			}
		    			contextName = workString.substring(firstIndex + 1, secondIndex);
		    			pathToContextType = pathToContextType + contextTypeXpath + contextName + "\"]"; //$NON-NLS-1$
		    			firstIndex = secondIndex;
		    		}

		    	}
				
		    	Object context;
		    	// Only results that are monitoring or KPI contexts are used, and only when they
		    	// belong to the same monitor as this editor's model; otherwise nothing is
		    	// selected.
		    	context = MonitorXPathUtil.evaluate(pathToContextType, getEditingDomain().getDocumentRoot(), false);
				if (context instanceof MonitoringContextType || context instanceof KPIContextType) {
					if ((MonitorType) getEditingDomain().getMonitorDetailsModel().eContainer() != VisualizationHelper.getMonitorTypeFromChld((ContextType)context)) {
						return;
					}
					gotoSelection = new StructuredSelection(context);
				}
			}
		}	
		public void changed(LocationEvent event) {
			// Runs after navigation finishes. The pending context is applied only if the tree
			// already has a non-empty selection whose first element differs from it; true reveals
			// the element in the tree.
			if (gotoSelection != null) {
				ISelection currentSelection = getTreeViewer().getSelection();
				if (currentSelection instanceof IStructuredSelection && !currentSelection.isEmpty()
						&& ((IStructuredSelection)currentSelection).getFirstElement()!=gotoSelection.getFirstElement()) {
					getTreeViewer().setSelection(gotoSelection, true);
				}
			}
		}
	}	}
