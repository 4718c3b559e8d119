/*
 * Shows a generated monitor model as a read-only tree on a wizard page, with buttons to expand or
 * collapse every node. The wizard supplies a model through setGeneratedModel, either directly or
 * by naming an output file whose model and matching extension resource are looked up in the
 * model's resource set. The inner provider builds the tree from the model and uses the monitor
 * extension field to place inbound events under their event groups instead of under the context.
 * The tree viewer exists only after createControl has run, so setGeneratedModel must not be called
 * before that.
 */
package com.ibm.wbimonitor.xml.editor.gen.wizard;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.importwizard.MadImportWizard;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.ext.DocumentRoot;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.ext.util.ExtResourceImpl;
import com.ibm.wbimonitor.xml.model.ext.util.MonitorExtensionHelper;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceImpl;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.help.HelpSystem;
import org.eclipse.help.IContext;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

public class PreviewGeneratedModelWizardPage extends WizardPage {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007,2009."; //$NON-NLS-1$
	private Tree modelTree = null;
	private TreeViewer modelTreeViewer;

    /**
     * Text for the single tree column; the column header is hidden, so this text is not shown.
     */
    private String[] columns = new String[]{"NamedElement"};
    private ModelContentLabelProvider contentProvider;
    /**
     * Model element shown as the only top node when the input is not an mm DocumentRoot; set only
     * on the path without an output file.
     */
    private EObject monitorModel;
    /**
     * Extension model that decides event grouping; it is null when the caller passes null and no
     * output file is given.
     */
    private MonitorExtension me;
    
	/**
	 * Create the wizard page
	 */
	public PreviewGeneratedModelWizardPage(String pageName) {
		super(pageName);
		setDescription(Messages.getString("PreviewGeneratedModelWizardPage.desc"));
        setTitle(Messages.getString("PreviewGeneratedModelWizardPage.title"));
        setImageDescriptor(EditorPlugin.getDefault().getImageDescriptor("new_mm_wizard"));
	}

	/**
	 * Create contents of the wizard
	 * @param parent
	 */
	public void createControl(Composite parent) {
		// When importing without a zip file, this page is not created.
		if (getWizard() instanceof MadImportWizard && ((MadImportWizard) getWizard()).getZipFileName() == null) return;
		Composite container = new Composite(parent, SWT.NULL);
		// Two columns so the tree can span the full width and the two buttons sit side by side
		// beneath it.
		GridLayout layoutCont = new GridLayout(2, false);
		layoutCont.horizontalSpacing = 8;
		container.setLayout(layoutCont);
        //Create the tree
		modelTree = new Tree(container, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gdTree = new GridData(GridData.FILL_BOTH);
		gdTree.horizontalSpan = 2;
		modelTree.setLayoutData(gdTree);
		modelTree.setLinesVisible(false);
		modelTree.setHeaderVisible(false);
		
		// Create a grouping column
		TableLayout layout = new TableLayout();
		modelTree.setLayout(layout);
		TreeColumn column = new TreeColumn(modelTree, SWT.LEFT);
		column.setText(columns[0]);
		// Weight 100, minimum width 400 pixels, not resizable, so the single column fills the
		// tree's width.
		layout.addColumnData(new ColumnWeightData(100, 400, false));
		
		modelTreeViewer = new TreeViewer(modelTree);
        contentProvider = new ModelContentLabelProvider();
        modelTreeViewer.setLabelProvider(contentProvider);
        modelTreeViewer.setContentProvider(contentProvider);
		
		Button expandAll = new Button(container, SWT.PUSH);
		expandAll.setText(Messages.getString("VM.ExpandAll"));
		expandAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
		        modelTreeViewer.expandAll();	
			}
		});
		
		Button collapseAll = new Button(container, SWT.PUSH);
        collapseAll.setText(Messages.getString("VM.CollapseAll"));
        collapseAll.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                modelTreeViewer.collapseAll();
            }
        });
		
		// The page asks for no input, so it counts as complete as soon as it is built.
		setPageComplete(true);
        
        container.pack();
		setControl(container);
		//show help
		IWorkbench workbench= PlatformUI.getWorkbench();
		// Uses the same context help id that performHelp displays.
		workbench.getHelpSystem().setHelp(getControl(), "com.ibm.wbpm.wid.tkit.csh.genmmpreviewhelpid");
		
		// For the import wizard the model is generated as soon as the page is built, then shown
		// with no extension passed in, so the extension comes from the output file's extension
		// resource.
		if (getWizard() instanceof MadImportWizard) {		    
            MadImportWizard importWizard = (MadImportWizard) getWizard();
            importWizard.getModelAccessor();
            ((GenerateMMWizard) getWizard()).generateModel();
            setGeneratedModel(((GenerateMMWizard) getWizard()).getModelAccessor().getRootElement(), null, ((GenerateMMWizard) getWizard()).getOutputFileName());
            importWizard.resize(); 
		}
	}
    
    /**
     * Picks the tree input in one of two ways and then shows it expanded to two levels. With an
     * output file, the model's resource set is searched; with none, the given model is stored and
     * its container becomes the input.
     */
    public void setGeneratedModel(EObject model, MonitorExtension me, String outputFileName){
		EObject rootElement = null;
		this.me = me;
		if(outputFileName != null) {
			EObject aModel = null;
			ResourceSet rs = model.eResource().getResourceSet();
			MmResourceImpl genMonResource = null;
			ExtResourceImpl genMonExResource = null;
			// If several resources match a path, the last match in the list wins.
			for(int i = 0; i < rs.getResources().size(); i++) {
				if(rs.getResources().get(i) instanceof MmResourceImpl) {
					IFile file = URIAdapterUtil.toIFile(((MmResourceImpl)rs.getResources().get(i)).getURI());
					if(file.getFullPath().toString().equals(outputFileName)) {
						genMonResource = ((MmResourceImpl)rs.getResources().get(i));
					}
				}
				else if(rs.getResources().get(i) instanceof ExtResourceImpl) {
					IFile file = URIAdapterUtil.toIFile(((ExtResourceImpl)rs.getResources().get(i)).getURI());
					// The extension file shares the output path with its extension replaced by
					// "mmex"; for example "/proj/a.mm" is matched against "/proj/a.mmex".
					if(file.getFullPath().toString().equals(new Path(outputFileName).removeFileExtension().addFileExtension("mmex").toString())) { //$NON-NLS-1$ 
						genMonExResource = ((ExtResourceImpl)rs.getResources().get(i));
					}
				}
			}
			// The extension taken from the first ext DocumentRoot replaces the extension passed in
			// as an argument.
			for(Iterator i = genMonExResource.getContents().iterator(); i.hasNext(); ) {
				EObject object = (EObject)i.next();
				if(object instanceof DocumentRoot) {
					this.me = ((DocumentRoot)object).getMonitorExtension();
					break;
				}					
			}					
			// The first mm DocumentRoot in the generated resource becomes the input, so
			// getElements shows its monitor as the top node.
			for(Iterator i = ((List)genMonResource.getContents()).iterator(); i.hasNext(); ) {
				aModel = (EObject)i.next();				
				if(aModel instanceof com.ibm.wbimonitor.xml.model.mm.DocumentRoot) {						
					rootElement = aModel;
					break;
				}
			}		
		}
		else {
			this.monitorModel = model;
			rootElement = model.eContainer();	
			
		}		
		
		modelTreeViewer.setInput(rootElement);
		// Level 2 shows the top node with its direct children open.
		modelTreeViewer.expandToLevel(2);        
    }
    
	/**
	 * When returning from the representation type page, regenerate the model
	 * and show it in the tree viewer.
	 */
	public void setPreviousPage(IWizardPage page) {		
		if(getWizard() instanceof MadImportWizard){
			MadImportWizard importWizard = (MadImportWizard)getWizard();
			if( importWizard.getContainer() instanceof WizardDialog && 
					(((WizardDialog)getWizard().getContainer()).getCurrentPage()) instanceof SetRepresentationTypeWizardPage ) {
				// The control is null when createControl returned early, and then the tree viewer
				// does not exist, so no model can be shown.
				if (getControl() != null){	
					importWizard.generateModel();				                        
					setGeneratedModel(importWizard.getModelAccessor(). getRootElement(), null, importWizard.getOutputFileName());
				}
			}
		}
		super.setPreviousPage(page);
	}
	
	/**
	 * Override from superclass
	 */
	public void performHelp() {
		IWorkbench workbench= PlatformUI.getWorkbench();
        IContext context = HelpSystem.getContext("com.ibm.wbpm.wid.tkit.csh.genmmpreviewhelpid");		
        workbench.getHelpSystem().displayContext(context, 0, 0);
	}
	
	/**
	 * Serves as both content and label provider, so one object answers structure and text for the
	 * same tree.
	 */
	class ModelContentLabelProvider implements ITreeContentProvider, ILabelProvider {

        /**
         * Monitors and details models list their monitoring contexts. Monitoring contexts list
         * their nested contexts first and then their other children. Event groups list their
         * inbound events. Any other element has no children.
         */
        public Object[] getChildren(Object parentElement) {
            List list = new ArrayList();
            if (parentElement instanceof MonitorType) {
                for (Iterator it = ((MonitorType) parentElement).getMonitorDetailsModel().getMonitoringContext().iterator(); it.hasNext();) {
                    EObject aContext = (EObject)it.next();
                    list.add(aContext);
                }
                return list.toArray();
            }
            else if (parentElement instanceof MonitorDetailsModelType){
                for (Iterator it = ((MonitorDetailsModelType) parentElement).getMonitoringContext().iterator(); it.hasNext();) {
                    EObject aContext = (EObject)it.next();
                    list.add(aContext);
                }
                return list.toArray();
            }
            else if (parentElement instanceof MonitoringContextType){
                for (Iterator it = ((MonitoringContextType) parentElement).getMonitoringContext().iterator(); it.hasNext();) {
                    EObject aContext = (EObject)it.next();
                    list.add(aContext);
                }
                // The monitoring context is passed on as a ContextType so that getContextChildren
                // adds its own members after the nested contexts.
                list.addAll(getContextChildren((ContextType)parentElement));

                return list.toArray();
            }
            else if(parentElement instanceof EventGroup){
            	for (Iterator it = ((EventGroup) parentElement).getInboundEvents().iterator(); it.hasNext();) {
                    EObject anInboundEvent = (EObject)it.next();
                    list.add(anInboundEvent);
                }
            	return list.toArray();
            }
            return new Object[0];
        }
                          
	    /**
	     * Builds the fixed child order of a context. For monitoring contexts only, metrics come
	     * first, key metrics before the rest, followed by counters and stopwatches. Every context
	     * then adds triggers, ungrouped inbound events, outbound events and its event groups. For
	     * example, metrics A (not key) and B (key) are listed as B, A.
	     */
	    private List getContextChildren(ContextType parentElement){
	    	List contextChildren = new ArrayList();
	    	if(parentElement instanceof MonitoringContextType){
		    	for (Iterator it = ((MonitoringContextType) parentElement).getMetric().iterator(); it.hasNext();){
		    	    MetricType metric = (MetricType) it.next();
		    	    if (metric.isIsPartOfKey()) {
		    	    	contextChildren.add(metric);
		    	    }
	    	    }
	    	    
	    	    // A second pass over the same list places non-key metrics after all key metrics
	    	    // while keeping their original order.
	    	    for (Iterator it = ((MonitoringContextType) parentElement).getMetric().iterator(); it.hasNext();){
		    	    MetricType metric = (MetricType) it.next();
		    	    if (!metric.isIsPartOfKey()) {
		    	    	contextChildren.add(metric);
		    	    }
	    	    }    	    
		    	
		    	for (Iterator it = ((MonitoringContextType) parentElement).getCounter().iterator(); it.hasNext();) {
		    		EObject aChild = (EObject)it.next();	    		
		    		contextChildren.add(aChild);
	    	    }
	    		    		    	
		    	for (Iterator it = ((MonitoringContextType) parentElement).getStopwatch().iterator(); it.hasNext();) {
		    		EObject aChild = (EObject)it.next();	    		
		    		contextChildren.add(aChild);
	    	    }
	    	}
	    	for (Iterator it = parentElement.getTrigger().iterator(); it.hasNext();) {
	    		EObject aChild = (EObject)it.next();	    		
	    		contextChildren.add(aChild);
    	    }
	    	for (Iterator it = parentElement.getInboundEvent().iterator(); it.hasNext();) {
	    		EObject aChild = (EObject)it.next();	
	    		//Events that belong to an event group are shown under the group instead
	    		if(!MonitorExtensionHelper.isEventInGroup(me, (InboundEventType)aChild))
	    			contextChildren.add(aChild);
    	    }
    	
	    	for (Iterator it = parentElement.getOutboundEvent().iterator(); it.hasNext();) {
	    		EObject aChild = (EObject)it.next();	    		
	    		contextChildren.add(aChild);
    	    }
	    	
	    	// Event groups are looked up in the extension field, so grouping depends on what
	    	// setGeneratedModel stored there.
	    	for(EventGroup anEventGroup : MonitorExtensionHelper.getEventGroupsForContext(me, parentElement)){
	    		contextChildren.add(anEventGroup);
	    	}
	    	
	    	return contextChildren;
	    }
                           

        public Object getParent(Object element) {
			// Uses the EMF container, so every element passed in must be an EObject.
			return ((EObject) element).eContainer();
		}

		public boolean hasChildren(Object element) {
			// Returns true for these four types even when their lists are empty, so an expand
			// arrow may lead to no children.
			if ((element instanceof MonitorType) || (element instanceof MonitorDetailsModelType) || (element instanceof MonitoringContextType)
					|| (element instanceof EventGroup)) {
				return true;
			}
			return false;
		}
		
		/**
		 * @param inputElement
		 * @return the root element which is a Monitor type
		 * @see com.ibm.wbimonitor.xml.model.mm.DocumentRoot
		 */
		public Object[] getElements(Object inputElement) {
			
			// The DocumentRoot itself is not shown; its monitor is the single top node.
			if(inputElement instanceof com.ibm.wbimonitor.xml.model.mm.DocumentRoot) {
				return new Object[] { ((com.ibm.wbimonitor.xml.model.mm.DocumentRoot)inputElement).getMonitor() }; 
			} else if(inputElement instanceof NamedElementType || monitorModel instanceof EventGroup) {
				return new Object[]{monitorModel};
			}
			
			return new Object[0];
		}

        public void dispose() {}

        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

		public Image getImage(Object element) {
			
			//return an image for a given object, let plugin decide which icon to use
			String iconKey = EditorPlugin.getImageKeyForMonitorObject(element);
			// The plugin chooses the icon key from the element's type.
			return EditorPlugin.getDefault().getImage(iconKey);
		}

		//display name of the element, falling back to its id
		public String getText(Object element) {
			String name = "";
			if (element instanceof NamedElementType) {
				name = ((NamedElementType)element).getDisplayName();
				// An empty or null display name falls back to the id. For example, displayName ""
				// with id "ctx1" shows "ctx1".
				if(name == null || name.equals(""))
					name = ((NamedElementType)element).getId();
			}
			else if (element instanceof EventGroup) {
				name = ((EventGroup)element).getDisplayName();
			}
			// Elements of other types and null names show as an empty label rather than null.
			return (name == null) ? "" : name;
		}

		public void addListener(ILabelProviderListener listener) {
			// don't use this class as a listener for anything
			
		}

		public boolean isLabelProperty(Object element, String property) {
			// Labels never depend on a property, so property changes never force a relabel.
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
			// don't use this class as a listener for anything
		}
    }
}
