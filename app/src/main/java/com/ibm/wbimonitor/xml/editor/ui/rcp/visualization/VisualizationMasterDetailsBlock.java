/*
 * Builds the visualization page as a master/details form whose tree of monitoring and KPI contexts
 * is created but hidden, so only the diagram details page is visible. createContent relies on the
 * base class having built the master section through createMasterPart. It then registers the
 * section as a form part, hooks a tree selection listener, lays out the sash and selects a default
 * context. Tree selections are forwarded to the editor's selection provider and the managed form,
 * and the form picks the details page through getPageKey. gotoMarker resolves a marker's element,
 * moves the tree to the owning context and asks the details page to highlight the object.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization;

import com.ibm.wbimonitor.xml.compare.util.MonitorXPathUtil;
import com.ibm.wbimonitor.xml.editor.G;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BusinessMeasuresEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BeMasterTreeFilter;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.VisualModelType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;
import com.ibm.wbimonitor.xml.model.mm.impl.KPIContextTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.MonitorTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.MonitoringContextTypeImpl;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IDetailsPageProvider;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.MasterDetailsBlock;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.help.IWorkbenchHelpSystem;
import org.eclipse.ui.ide.IGotoMarker;

public class VisualizationMasterDetailsBlock extends MasterDetailsBlock implements IDetailsPageProvider, IGotoMarker {
	public static final String		COPYRIGHT	= "(C) Copyright IBM Corporation 2006, 2013." ; //$NON-NLS-1$
		
	/** the editing domain with the model (Master Copy) */
	private MMEEditingDomain ivEditingDomain;
	/** the master part that contains the tree viewer */
	private VisualizationBmMasterPartSection masterSection;
	/** the FormPage **/
	private FormPage ivPage;
	/**
	 * Kept as a field so gotoMarker can switch off its automatic redirect while it changes the
	 * tree selection itself.
	 */
	private TreeSelectionChangedListener treeSelectionListener;
	 	   
	/**
	 * Constructor
	 */
	public VisualizationMasterDetailsBlock(FormPage page) {
		super();
		ivPage = page;
		BusinessMeasuresEditor editor = (BusinessMeasuresEditor) ivPage.getEditor();
		// The editing domain is taken from the page's editor, which is cast to
		// BusinessMeasuresEditor.
		ivEditingDomain = (MMEEditingDomain) editor.getEditingDomain();
	}
	
	/**
	 * Creates the master-detail content.
	 * @param form
	 */
	public void createContent(IManagedForm form) {
		// The base createContent calls createMasterPart and registerPages, so masterSection is
		// non-null from here on.
		super.createContent(form);
		
		// Register the master section as a form part and listen to tree viewer selection changes.
		SectionPart masterSectionPart = new SectionPart(masterSection.getSection());
		
		form.addPart(masterSectionPart);
		treeSelectionListener = new TreeSelectionChangedListener(form, masterSectionPart);
		this.masterSection.getTreeViewer().addSelectionChangedListener(treeSelectionListener);
		
		sashForm.setOrientation(SWT.VERTICAL);
		// Vertical orientation stacks master over details. Weights 1:5 would give the master one
		// sixth of the height, but the master is hidden below.
		sashForm.setWeights(new int[] {1, 5});
		
		// Hide the master section.
		masterSection.getControl().setVisible(false);
		
		// Default selection uses the same rule as VisualizationBmMasterPartSection.refresh: first
		// monitoring context, else first KPI context, else nothing.
		NamedElementType selectedElement = null;
		if (ivEditingDomain.getMonitorDetailsModel() != null) {
			MonitorType monitor = ((MonitorType) ivEditingDomain.getMonitorDetailsModel().eContainer());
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
		
		masterSection.refreshTreeViewer(selectedElement);
		
		if (ivPage != null && ivPage.getPartControl() != null) {
			IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();
			helpSystem.setHelp(ivPage.getPartControl(), "com.ibm.wbpm.wid.tkit.csh.visualmodelhelpid"); //$NON-NLS-1$
			}
	}
	
	/**
	 * @see org.eclipse.ui.forms.MasterDetailsBlock#createMasterPart(org.eclipse.ui.forms.IManagedForm, org.eclipse.swt.widgets.Composite)
	 */
	protected void createMasterPart(IManagedForm managedForm, Composite parent) {
		// The two-argument constructor passes section style -1.
		masterSection = new VisualizationBmMasterPartSection(managedForm, ivEditingDomain);
		masterSection.setTitle(Messages.getString("ScrolledBusinessMeasuresBlock.sname")); //$NON-NLS-1$
		masterSection.setDescription(Messages.getString("ScrolledBusinessMeasuresBlock.sdesc")); //$NON-NLS-1$
		masterSection.setExpandable(false);
	
		masterSection.createControl(parent);
		// Filters must be in place before the first refresh of the tree built here.
		filter();
	}
	
	/**
	 * @see org.eclipse.ui.forms.MasterDetailsBlock#registerPages(org.eclipse.ui.forms.DetailsPart)
	 */
	protected void registerPages(DetailsPart detailsPart) {
		// Both context implementation classes map to their own McVisualizationDetailsPage
		// instance; getPageKey returns these classes for such objects.
		detailsPart.registerPage(MonitoringContextTypeImpl.class, new McVisualizationDetailsPage(ivEditingDomain));
		detailsPart.registerPage(KPIContextTypeImpl.class, new McVisualizationDetailsPage(ivEditingDomain));
		detailsPart.setPageProvider(this);
	}
	
	/**
	 * @see org.eclipse.ui.forms.MasterDetailsBlock#createToolBarActions(org.eclipse.ui.forms.IManagedForm)
	 */
	protected void createToolBarActions(final IManagedForm form) {
	
	}
	
	/**
	 * @see org.eclipse.ui.forms.IDetailsPageProvider#getPageKey(java.lang.Object)
	 */
	public Object getPageKey(Object object) {
		// A MonitorType is keyed by MonitorTypeImpl.class regardless of its runtime class, and
		// every other object by its own class.
		if (object instanceof MonitorType)
			return MonitorTypeImpl.class;
		return object.getClass();
	}
	
	/**
	 * @see org.eclipse.ui.forms.IDetailsPageProvider#getPage(java.lang.Object)
	 */
	public IDetailsPage getPage(Object key) {
		// No pages are created on demand, so a key without a registered page shows no details
		// page.
		return null;
	}
	
	/**
	 * Filter the Business Measures ... filter empty folders
	 */
	private void filter() {
		// The viewer's expanded elements are saved before the eight filters are added and restored
		// after the refresh, so expansion survives the refiltering.
		this.masterSection.getFilterSetting().filterAll(true);
		TreeViewer currentViewer = this.masterSection.getTreeViewer();
		Object[] expandedObjects = currentViewer.getExpandedElements();
		currentViewer.addFilter(new BeMasterTreeFilter(0));
		currentViewer.addFilter(new BeMasterTreeFilter(1));
		currentViewer.addFilter(new BeMasterTreeFilter(2));
		currentViewer.addFilter(new BeMasterTreeFilter(3));
		currentViewer.addFilter(new BeMasterTreeFilter(4));
		currentViewer.addFilter(new BeMasterTreeFilter(5));
		currentViewer.addFilter(new BeMasterTreeFilter(6));
		currentViewer.addFilter(new BeMasterTreeFilter(7));
		currentViewer.refresh();
		currentViewer.setExpandedElements(expandedObjects);
	}
	
	/**
	 * @see org.eclipse.ui.ide.IGotoMarker#gotoMarker(org.eclipse.core.resources.IMarker)
	 */
	public void gotoMarker(IMarker marker) {

		try {
			// The marker's elementUri is an XPath into the document root. Its optional
			// attributeName is passed on to the details page.
			String elementUri = (String)marker.getAttribute("elementUri"); //$NON-NLS-1$
			EObject object = (EObject) MonitorXPathUtil.evaluateFromModel(elementUri, ivEditingDomain.getDocumentRoot());
			Object attribute =  marker.getAttribute("attributeName"); //$NON-NLS-1$
			EObject context = object;
			// Climbs the containers to the nearest VisualizationType or MonitorType; it reaches
			// null if neither is an ancestor.
			while (context != null && !(context instanceof VisualizationType || context instanceof MonitorType)) {
				context = context.eContainer();
			}
			if (context instanceof VisualizationType) {
				ContextType c = ((VisualizationType)context).getContextObject();
				ISelection currentSelection = masterSection.getTreeViewer().getSelection();
				// Auto-redirect is turned off while the tree is moved to the visualization's
				// context, so the listener cannot replace it with the first context, and it is
				// turned back on afterwards.
				if (currentSelection instanceof IStructuredSelection && c != ((IStructuredSelection)currentSelection).getFirstElement()) {
					treeSelectionListener.setEnsureSelection(false);
					this.masterSection.refreshTreeViewer(c);
					treeSelectionListener.setEnsureSelection(true);
				}
				context = ((VisualizationType)context).getContextObject();
			}
			
			// Markers on monitor-level elements, or elements outside any visualization, have no
			// diagram page to show.
			if (context == null || context instanceof MonitorType)
				return;
		
			// The current page is cast to McVisualizationDetailsPage, which holds because both
			// registered pages are of that class.
			if (detailsPart.getCurrentPage() != null) {		
				((McVisualizationDetailsPage)detailsPart.getCurrentPage()).selectGotoObject(object, (String)attribute);
			}
		} catch (CoreException e) {
			Logger.log(4, e.getLocalizedMessage(), e);
		}
	}

	public BmMasterPartSection getMasterSection() {
		return masterSection;
	}

	public void dispose() {
		if (masterSection != null)
			masterSection.dispose();
	}
	
	
	/**
	 * Propagates tree selection changes to the editor's selection provider and the managed form.
	 *
	 */
	private class TreeSelectionChangedListener implements ISelectionChangedListener {
		private IManagedForm managedForm ;
		private SectionPart sectionPart;
		/**
		 * When true, selecting the monitor node redirects the tree to the monitor's first
		 * monitoring or KPI context.
		 */
		private boolean ensureSelection = true;
		
		public TreeSelectionChangedListener( IManagedForm managedForm, SectionPart sectionPart ) {
		
			this.managedForm = managedForm;
			this.sectionPart = sectionPart;
		}
		
		public void selectionChanged(SelectionChangedEvent event) {
			// An empty selection has a null first element and is ignored.
			Object object = ((IStructuredSelection)event.getSelection()).getFirstElement();
			if(  object == null  ) return;
			EStructuralFeature eStructuralFeature = null;
			// A monitor maps to its visual model, published together with the MonitorType
			// visual-model feature.
			if (object instanceof MonitorType) {
				VisualModelType visModelTypeObj = ((MonitorType)object).getVisualModel();
				object = visModelTypeObj;
				eStructuralFeature = MmPackage.eINSTANCE.getMonitorType_VisualModel();
			//need to find what type of treeviewer item it is and then find the corresponding object in the editing domain
			} else if (object instanceof ContextType) {
				//the selected object is in the tree viewer
				EObject context = ((ContextType) object).eContainer();
				// Climbs from the context through its containers until it reaches the owning
				// monitor.
				while (!(context instanceof MonitorType)) {
					
					context = context.eContainer();
				}
				
				VisualModelType visualModel = ((MonitorType)context).getVisualModel();
				if (visualModel != null) {
					// If any VisualizationType has a contextObject that matches the current MC, use that VisualizationType instead.
					for (VisualizationType vizType : (List<VisualizationType>) visualModel.getVisualization()) {
						if (vizType.getContextObject()!=null && vizType.getContextObject().equals(object)) {
							object = vizType;
							eStructuralFeature = MmPackage.eINSTANCE.getVisualizationType_Context();
							break;
						}
					}
				}
			}
			// The editor site's selection provider receives either the object alone or the pair of
			// object and feature.
			ISelectionProvider selectionProvider = ((FormPage)managedForm.getContainer()).getEditorSite().getSelectionProvider();
			if(eStructuralFeature == null) {
				selectionProvider.setSelection(new StructuredSelection(new Object[] {object}));
			}
			else{
				selectionProvider.setSelection(new StructuredSelection(new Object[] {object, eStructuralFeature}));
			}
			// The original tree selection, not the mapped object, goes to the managed form, which
			// uses getPageKey to choose the details page.
			this.managedForm.fireSelectionChanged(this.sectionPart, event.getSelection());
			
			Object objParent = ((IStructuredSelection)event.getSelection()).getFirstElement();
			TreeSelection selectedNode =(TreeSelection) masterSection.getTreeViewer().getSelection();
			// Tests the original tree element, because object may already have been replaced by
			// the visual model.
			if (ensureSelection && objParent instanceof MonitorType ) {
				MonitorType monitor = (MonitorType)objParent;
				NamedElementType selectedElement = null;
				List<EObject> monitoringContexts = G.cast(monitor.getMonitorDetailsModel().getMonitoringContext());
				if (!monitoringContexts.isEmpty()) {
					selectedElement = (NamedElementType) monitoringContexts.get(0);
				} else if (monitor.getKpiModel() != null) {
					List<EObject> kpiContexts = G.cast(monitor.getKpiModel().getKpiContext());
					if (!kpiContexts.isEmpty()) {
						selectedElement = (NamedElementType) kpiContexts.get(0);
					}
				}
				
				if (selectedElement != null) {
					masterSection.refreshTreeViewer(selectedElement);
				}
			}
		}

		public void setEnsureSelection(boolean b) {
			ensureSelection = b;
		}
	}
}
