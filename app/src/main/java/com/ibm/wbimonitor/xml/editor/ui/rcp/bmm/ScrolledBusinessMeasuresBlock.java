/*
 * Builds the master-details block of the business measures editor page. The left side is a tree of
 * monitor model elements, and the right side is a details page chosen by the selected element's
 * implementation class. When the tree selection changes, the code first commits any active cell
 * editor on the current details page. It then publishes the element to the editor site's selection
 * provider. Finally it either moves focus inside the current KPI page or forwards the selection to
 * the managed form. gotoMarker resolves a marker's element path to a model element, selects its
 * nearest tree ancestor, and asks the details page to focus the element. createContent must run
 * before any member that uses masterSection.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm;

import com.ibm.wbimonitor.xml.compare.util.MonitorXPathUtil;
import com.ibm.wbimonitor.xml.core.validation.MonitorMarker;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BusinessMeasuresEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BusinessMeasuresFormPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.EditableDialogCellEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.TextDialogCellEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.counter.CounterDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventgroup.EventGroupDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.EventPartDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.inboundevent.InboundEventDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.kpi.KpiDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.mc.MCDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.metric.MetricDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.outboundevent.OutboundEventDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.stopwatch.StopwatchDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.trigger.TriggerDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.dmm.DataMartDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.dmm.DimensionAttributeDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.dmm.DimensionDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.dmm.MeasureDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.dmm.ReportDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.TypeValueCellEditor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.ext.impl.EventGroupImpl;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.ReportType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.impl.CounterTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.CubeTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.DimensionAttributeTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.DimensionTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.EventPartTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.InboundEventTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.KPIContextTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.KPITypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.MeasureTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.MetricTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.MonitorTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.MonitoringContextTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.OutboundEventTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.RangeTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.ReportTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.StopwatchTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.TargetValueTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.TriggerTypeImpl;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IDetailsPageProvider;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.MasterDetailsBlock;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Acts as its own details page provider, but every page is registered up front in registerPages;
 * the provider only maps objects to registration keys.
 */
public class ScrolledBusinessMeasuresBlock extends MasterDetailsBlock
		implements IDetailsPageProvider {
	
	
	public static final String COPYRIGHT =
		"Copyright IBM Corporation 2006, 2013."; //$NON-NLS-1$
	
	private MMEEditingDomain ivEditingDomain;
	
	private BusinessMeasuresFormPage ivPage;
	
	private BmMasterPartSection masterSection;
	/**
	 * Both constructors overwrite this value, so the initializer is never the effective value; the
	 * one-argument constructor stores -1. The value is passed to the master section and to the
	 * inbound event details page.
	 */
	private int modelType = 13;
	
	public ScrolledBusinessMeasuresBlock(BusinessMeasuresFormPage page) {
		this(page, -1);
	}
	
	public ScrolledBusinessMeasuresBlock(BusinessMeasuresFormPage page, int awbVersion) {
		ivPage = page;
		// The casts require the page's editor to be a BusinessMeasuresEditor whose editing domain
		// is an MMEEditingDomain; otherwise a ClassCastException is thrown during construction.
		ivEditingDomain = (MMEEditingDomain)((BusinessMeasuresEditor)page.getEditor()).getEditingDomain();
		
		modelType = awbVersion;		
	}
	

	/* (non-Javadoc)
	 * @see org.eclipse.ui.forms.MasterDetailsBlock#createContent(org.eclipse.ui.forms.IManagedForm)
	 */
	@Override
	public void createContent(final IManagedForm managedForm) {
		
		// The superclass creates the sash form and calls createMasterPart, registerPages and
		// createToolBarActions, so masterSection, sashForm and detailsPart are set only after this
		// call.
		super.createContent(managedForm);
		
		// Wrapping the master section as a form part gives fireSelectionChanged a source part, so
		// the details part receives tree selections through the managed form.
		final SectionPart spart = new SectionPart(masterSection.getSection());
		
		managedForm.addPart(spart);
		
		masterSection.getTreeViewer().addSelectionChangedListener(
			new ISelectionChangedListener() {
				public void selectionChanged(SelectionChangedEvent event) {
					IStructuredSelection selection = (IStructuredSelection) event.getSelection();
					Object firstElement = selection.getFirstElement();
					// An empty selection, such as a deselection, is ignored, so the details page
					// keeps showing the previous element.
					if (firstElement == null)
					   return;
					((FormPage)managedForm.getContainer())
					    .getEditorSite()
					    .getSelectionProvider()
					    .setSelection(new StructuredSelection(new Object [] {firstElement, MmPackage.eINSTANCE.getNamedElementType_DisplayName()}));
					// Before the details page can change, any activated cell editor's pending text
					// is written back, so a value typed but not yet committed is not lost. The
					// page's editor reference is then cleared.
					IDetailsPage currentPage = detailsPart.getCurrentPage();
					if (currentPage != null && ((MultiSectionsDetailsPage)currentPage).getCellEditor() != null &&
						((MultiSectionsDetailsPage)currentPage).getCellEditor().isActivated()) {
							//apply the text value first
							CellEditor ce = ((MultiSectionsDetailsPage)currentPage).getCellEditor();
							// Only these three editor types are flushed; any other activated
							// editor is just dropped from the page.
							if (ce instanceof TextDialogCellEditor)
							   ((TextDialogCellEditor)ce).applyTextValue();
							else if (ce instanceof EditableDialogCellEditor)
							   ((EditableDialogCellEditor)ce).applyTextValue();
							else if (ce instanceof TypeValueCellEditor)
							   ((TypeValueCellEditor)ce).applyTextValue();
							((MultiSectionsDetailsPage)currentPage).setCellEditor(null);
					}
					
					//goto the target value instead of entire KPI if target value is selected.
					if ((firstElement instanceof TargetValueType || firstElement instanceof RangeType)
							&& (currentPage != null && currentPage instanceof KpiDetailsPage)) {
						// Climbs from the page's input to its owning KPI; the loop relies on the
						// input being a KPI or lying inside one.
						EObject detailsPageInput = ((KpiDetailsPage)currentPage).getInput();
						while (!(detailsPageInput instanceof KPIType))
							detailsPageInput = detailsPageInput.eContainer();
						
						EObject tvKpi = (EObject)firstElement;
						while (!(tvKpi instanceof KPIType))
							tvKpi = tvKpi.eContainer();
						
						// Example: with KPI A's page showing, selecting a range of KPI A only
						// moves focus within that page and returns without reloading it. A range
						// of KPI B falls through and reloads the page with B's data.
						if (detailsPageInput.equals(tvKpi)) {
							((MultiSectionsDetailsPage)currentPage).selectGotoObject((EObject)firstElement, "");
							return;
						}
													
					}				
					// The details part looks up the page for the selected object through
					// getPageKey.
					managedForm.fireSelectionChanged(spart, selection);
				}
			});
		
		// Gives the tree about two sevenths of the sash and the details part five sevenths.
		sashForm.setWeights(new int[] {2, 5});
		// The container of the monitor details model is assumed to be a MonitorType and is loaded
		// into the tree. When there is no details model, the tree is left unpopulated here.
		if (ivEditingDomain.getMonitorDetailsModel() != null) {
			MonitorType iv = (MonitorType) ivEditingDomain.getMonitorDetailsModel().eContainer();
			masterSection.refreshTreeViewer(iv);
		}
		
	}	

	/* (non-Javadoc)
	 * @see org.eclipse.ui.forms.MasterDetailsBlock#createMasterPart(org.eclipse.ui.forms.IManagedForm, org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createMasterPart(final IManagedForm form, Composite parent) {
		
		// modelType comes from the constructor and shapes how the master tree is built.
		masterSection = new BmMasterPartSection(form, ivEditingDomain, modelType);
		masterSection.setTitle(Messages.getString("ScrolledBusinessMeasuresBlock.sname")); //$NON-NLS-1$
		masterSection.setDescription(Messages.getString("ScrolledBusinessMeasuresBlock.sdesc")); //$NON-NLS-1$
		masterSection.setExpandable(false);
		
		masterSection.createControl(parent);
		
		// The context menu is added after createControl, which builds the tree viewer it attaches
		// to.
		masterSection.createTreeViewerContextMenu();
	}
    
	/* (non-Javadoc)
	 * @see org.eclipse.ui.forms.MasterDetailsBlock#createToolBarActions(org.eclipse.ui.forms.IManagedForm)
	 */
	@Override
	protected void createToolBarActions(IManagedForm managedForm) {
		final ScrolledForm form = managedForm.getForm();
		
		// The two actions form a radio pair that switches the sash layout. reflow(true) recomputes
		// the scrolled form's layout so the new orientation is displayed.
		Action haction = new Action("hor", Action.AS_RADIO_BUTTON) { //$NON-NLS-1$
		    public void run() {
		        sashForm.setOrientation(SWT.HORIZONTAL);
		        form.reflow(true);
		    }
		};
		// Horizontal starts checked and vertical unchecked, so only one radio is selected at a
		// time.
		haction.setChecked(true);
		haction.setToolTipText(Messages.getString("ScrolledBusinessMeasuresBlock.horizontal")); //$NON-NLS-1$
		haction.setImageDescriptor(EditorPlugin.getDefault().getImageRegistry().getDescriptor("horizontal")); //$NON-NLS-1$
		
		Action vaction = new Action("ver", Action.AS_RADIO_BUTTON) { //$NON-NLS-1$
		    public void run() {
		        sashForm.setOrientation(SWT.VERTICAL);
		        form.reflow(true);
		    }
		};
		
		vaction.setChecked(false);
		vaction.setToolTipText(Messages.getString("ScrolledBusinessMeasuresBlock.vertical")); //$NON-NLS-1$
		vaction.setImageDescriptor(EditorPlugin.getDefault().getImageRegistry().getDescriptor("vertical")); //$NON-NLS-1$
		
		form.getToolBarManager().add(haction);
		form.getToolBarManager().add(vaction);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.forms.MasterDetailsBlock#registerPages(org.eclipse.ui.forms.DetailsPart)
	 */
	@Override
	protected void registerPages(DetailsPart part) {		
		// Keys are concrete implementation classes because getPageKey returns the object's runtime
		// class. A subclass that is not registered therefore gets no page.
		part.registerPage(MonitorTypeImpl.class, new MonitorDetailsPage(ivEditingDomain));
		part.registerPage(MonitoringContextTypeImpl.class, new MCDetailsPage(ivEditingDomain, false));
		// The same details page class serves KPI contexts, with the flag set to true to tell it
		// apart from monitoring contexts.
		part.registerPage(KPIContextTypeImpl.class, new MCDetailsPage(ivEditingDomain, true));
		part.registerPage(MetricTypeImpl.class, new MetricDetailsPage(ivEditingDomain));
		part.registerPage(InboundEventTypeImpl.class, new InboundEventDetailsPage(ivEditingDomain, modelType));
		part.registerPage(EventGroupImpl.class, new EventGroupDetailsPage(ivEditingDomain));
		part.registerPage(OutboundEventTypeImpl.class, new OutboundEventDetailsPage(ivEditingDomain));
		part.registerPage(TriggerTypeImpl.class, new TriggerDetailsPage(ivEditingDomain));
		part.registerPage(CounterTypeImpl.class, new CounterDetailsPage(ivEditingDomain));
		part.registerPage(StopwatchTypeImpl.class, new StopwatchDetailsPage(ivEditingDomain));		
		part.registerPage(KPITypeImpl.class, new KpiDetailsPage(ivEditingDomain));
		// KPIs, target values and ranges each get a separate KpiDetailsPage instance. The
		// selection listener's in-page jump depends on the current page being a KpiDetailsPage.
		part.registerPage(TargetValueTypeImpl.class, new KpiDetailsPage(ivEditingDomain));
		part.registerPage(RangeTypeImpl.class, new KpiDetailsPage(ivEditingDomain));
		part.registerPage(EventPartTypeImpl.class, new EventPartDetailsPage(ivEditingDomain));
		part.registerPage(CubeTypeImpl.class, new DataMartDetailsPage(ivEditingDomain));
		part.registerPage(MeasureTypeImpl.class, new MeasureDetailsPage(ivEditingDomain));
		part.registerPage(DimensionTypeImpl.class, new DimensionDetailsPage(ivEditingDomain));
		part.registerPage(ReportTypeImpl.class, new ReportDetailsPage(ivEditingDomain));
		part.registerPage(DimensionAttributeTypeImpl.class, new DimensionAttributeDetailsPage(ivEditingDomain));		
		
		// Setting the provider makes the details part call getPageKey for each selected object.
		part.setPageProvider(this);
	}
	
	public EditingDomain getEditingDomain() { return ivEditingDomain; }

	/* (non-Javadoc)
	 * @see org.eclipse.ui.forms.IDetailsPageProvider#getPageKey(java.lang.Object)
	 */
	public Object getPageKey(Object object) {
		
		if (object instanceof MonitorType) {
			// need to be always MonitorTypeImpl.class because the details page
			// is registered for MonitorTypeImpl.class.
			return MonitorTypeImpl.class;
		}
		
		// Every object other than a MonitorType is keyed by its exact runtime class, so the object
		// must be non-null.
		return object.getClass();
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.forms.IDetailsPageProvider#getPage(java.lang.Object)
	 */
	public IDetailsPage getPage(Object key) {
		// No pages are created on demand, so an object whose key is not registered gets no details
		// page.
		return null;
	}

	/**
	 * @return Returns the masterSection.
	 */
	public BmMasterPartSection getMasterSection() {
		return masterSection;
	}

	/**
	 * Navigates the editor to the model element named by a validation marker and to the marker's
	 * attribute within that element's details page.
	 */
	public void gotoMarker(IMarker p_marker) {
		try{
			String uriString = (String) p_marker.getAttribute("elementUri"); //$NON-NLS-1$
			// The marker's elementUri attribute is evaluated as a path against the document root,
			// and the result is cast to EObject.
			EObject invalidElement = (EObject) MonitorXPathUtil.evaluateFromModel(uriString,  ivEditingDomain.getDocumentRoot());
			String attributeName  = (String) p_marker.getAttribute("attributeName"); //$NON-NLS-1$
			
			// walk up to the nearest element shown in the master tree
			EObject treeNode = invalidElement;
			while (!isMasterTreeNodeElement(treeNode)) {
				treeNode = treeNode.eContainer();
			}

			// If the tree shows a different monitor from the one containing the node, or none at
			// all, the tree is rebuilt around the node. Otherwise the node is selected and
			// revealed in the current tree.
			if (masterSection.getModel() != this.getContaingMonitor(treeNode)) {
				masterSection.refreshTreeViewer((NamedElementType) treeNode);
			} else 
				masterSection.getTreeViewer().setSelection(new StructuredSelection(treeNode), true);
			
			// The current page is read after the tree is updated. The cast assumes it is a
			// MultiSectionsDetailsPage.
			IDetailsPage page = detailsPart.getCurrentPage();
			p_marker.getAttribute("attributeLength"); //$NON-NLS-1$
			p_marker.getAttribute("attributeName"); //$NON-NLS-1$
			p_marker.getAttribute("attributeOffset"); //$NON-NLS-1$
			p_marker.getAttribute(MonitorMarker.MONITOR_MARKER_TYPE);

			((MultiSectionsDetailsPage)page).selectGotoObject(invalidElement, attributeName);
			
		  	
		} catch (CoreException ce ) {
			// A CoreException from reading a marker attribute is logged, and no navigation takes
			// place.
			Logger.log(4, "An error occurred while attempting to goto marker.", ce); //$NON-NLS-1$
			
		}		
	}
	
	/**
	 * Lists the element types shown as tree nodes. Target values, ranges, event parts and event
	 * groups are absent, so a marker on one of them climbs to its nearest listed ancestor, such as
	 * the owning KPI.
	 */
	private boolean isMasterTreeNodeElement(EObject p_eobj) {
		if (p_eobj instanceof MonitorTypeImpl || p_eobj instanceof MonitoringContextTypeImpl 
				|| p_eobj instanceof MetricTypeImpl || p_eobj instanceof InboundEventTypeImpl 
				|| p_eobj instanceof OutboundEventTypeImpl || p_eobj instanceof TriggerTypeImpl
				|| p_eobj instanceof StopwatchTypeImpl || p_eobj instanceof CounterTypeImpl 
				|| p_eobj instanceof KPIContextTypeImpl || p_eobj instanceof KPITypeImpl
		        || p_eobj instanceof CubeType
		        || p_eobj instanceof MeasureType
		        || p_eobj instanceof DimensionType		        
		        || p_eobj instanceof DimensionAttributeType
		        || p_eobj instanceof ReportType
			) {
			return true;
		}					
		return false;
	}
	
	/**
	 * Returns the element itself or its nearest ancestor that is a MonitorType, or null when the
	 * chain of containers ends without one.
	 */
	private EObject getContaingMonitor(EObject p_eobj) {
		EObject eobj = p_eobj;
		
		while (true) {
			if (eobj == null) {
			  break;	
			} else if (eobj instanceof MonitorType) {
			  break;
			} 
			eobj = eobj.eContainer();
		}
		return eobj;
	}
}
