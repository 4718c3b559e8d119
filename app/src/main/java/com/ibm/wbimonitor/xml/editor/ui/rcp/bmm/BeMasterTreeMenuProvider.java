/*
 * Builds the master tree's right-click menu afresh each time it opens, using the section's
 * selected model and the tree viewer's selection. menuAboutToShow adds groups in a fixed order: a
 * New submenu and KPI/measure conversions for a single selection, then application MAD synchronize
 * and create actions, MME extension actions, a Filter submenu, and finally copy, paste, delete,
 * search, expand-all and edit actions. The New submenu's choices depend on the selected element's
 * type and on modelType, and the Filter submenu's choices depend on the editor's active page.
 * getMADAssociation walks from the selected element to a linked MAD element and looks up the
 * application by that element's namespace.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.gen.util.ExtensionPointUtils;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateCounterAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateCubeAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateDimensionAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateDimensionAttributeAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateEventGroupAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateEventPartAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateFromApplicationAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateInboundEventAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateKPIAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateKPIContextAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateKPIFromLibraryAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateKpiFromMeasureAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateMCAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateMeasureAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateMeasureFromKPIAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateMetricAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateOutboundEventAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateReportAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateStopwatchAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateTriggerAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.MasterTreeCopyAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.MasterTreeEditAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.MasterTreeExpandAllAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.MasterTreeFilterAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.MasterTreePasteAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.MasterTreeSearchReferencesAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.MmeAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.RemoveModelAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.SynchronizeMADAction;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BusinessMeasuresEditor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.util.InvalidNCNameException;
import com.ibm.wbimonitor.xml.editor.util.ModelExtensionUtil;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReportType;

import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.forms.editor.FormPage;

/**
 * Class that provides a dynamic context stensitive menu for the BMM master tree.
 */
public class BeMasterTreeMenuProvider implements IMenuListener {

    public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2011.";//$NON-NLS-1$

    /**
     * This is the id of the New submenu. It is also passed as the menu id to isValid when MME
     * actions are offered inside that submenu, while the top level passes ADDITION_MENU_ID
     * instead.
     */
    private static final String NEW_MENU_ID = "new"; //$NON-NLS-1$
    
    private static final String ADDITION_MENU_ID = "addition"; //$NON-NLS-1$

    private BmMasterPartSection masterSection;

    /**
     * Limits which create actions appear under a selected monitor: -1 allows all of them, while
     * 13, 7 and 9 each allow one group in populateNewMenu. The value is also handed to each MME
     * action's isValid.
     */
    private int modelType = -1;

    /**
     * Leaves modelType at -1, so populateNewMenu applies no restriction.
     */
    public BeMasterTreeMenuProvider(BmMasterPartSection section) {
        this(section, -1);
    }

    public BeMasterTreeMenuProvider(BmMasterPartSection masterSection, int modelType) {
        this.masterSection = masterSection;
        this.modelType = modelType;
    }

    /**
     * @see IMenuListener#menuAboutToShow(IMenuManager)
     */
    public void menuAboutToShow(IMenuManager manager) {
        // The model comes from the section, not from the viewer selection. It is cast to EObject
        // so that eContainer can be used later, and a non-EObject model would throw
        // ClassCastException here.
        EObject selectedModel = (EObject) getMasterSection().getSelectedModel();
        ISelection selection = getMasterSection().getTreeViewer().getSelection();
        // The New submenu and the KPI/measure conversions appear only when exactly one tree item
        // is selected. An empty or multiple selection skips straight to the later groups.
        if (selection instanceof StructuredSelection && ((StructuredSelection) selection).size() == 1) {
            // The "New" menu.
            MenuManager newMenu = new MenuManager(Messages.getString("NEW_MENU"), NEW_MENU_ID); //$NON-NLS-1$
            populateNewMenu(newMenu);
            manager.add(newMenu);
            // Offers a conversion in the opposite direction: a selected KPI gets a create-measure
            // action, and a selected measure gets a create-KPI action.
            if (selectedModel instanceof KPIType) {
                manager.add(new CreateMeasureFromKPIAction(getMasterSection(), (KPIType) selectedModel));
            } else if (selectedModel instanceof MeasureType) {
                manager.add(new CreateKpiFromMeasureAction(getMasterSection(), (MeasureType) selectedModel));
            }
            manager.add(new Separator());
        }

        // Options to synchronize with and/or create models from an application MAD.
        if (selectedModel instanceof MonitorType || selectedModel instanceof MonitoringContextType || selectedModel instanceof EventGroup) {
            // This is reached only for monitors, monitoring contexts and event groups. A null
            // result means no application is linked, and the whole group, including its separator,
            // is skipped.
            Application madAssociation = getMADAssociation(selectedModel);
            if (madAssociation != null) {
                // Synchronization is offered for all three element types and is given the file
                // behind the editor input.
                manager.add(new SynchronizeMADAction(madAssociation, getMasterSection().getEditingDomain().getFileEditorInput().getFile()));
                if (selectedModel instanceof MonitoringContextType || selectedModel instanceof EventGroup) {
                    // The application name should be in Unicode when we get to this point.  But let's just play it safe...
                    String s = null;
                    // The label is chosen in this order: the display name if set, else the name
                    // decoded from NCName form, else the raw name when decoding fails. If both are
                    // null, the action receives a null label.
                    if ( madAssociation.getDisplayName() != null )
                        s = madAssociation.getDisplayName();
                    else if ( madAssociation.getName () != null ) {
                        try {
                            s = NCNameConverter.ncnameToString( madAssociation.getName() );
                        } catch (InvalidNCNameException e)  {
                            s = madAssociation.getName();
                        }
                    }
                    // Create-from-application is offered here only for a monitoring context or
                    // event group, never for a selected monitor.
                    manager.add(new CreateFromApplicationAction(getMasterSection(), s, madAssociation));
                }
                manager.add(new Separator());
            }
        }
        
        // MME extensions
        List mmeActions = ExtensionPointUtils.getMmeActions();
        // The trailing separator is added whenever at least one extension is registered, even if
        // none of them passes isValid.
        if ((mmeActions.size() > 0)) {
        	Iterator i = mmeActions.iterator();

        	while (i.hasNext()) {
        		MmeAction a = (MmeAction)i.next();
        		// Each extension action decides its own visibility from the viewer, the menu id,
        		// modelType and the selected model.
        		if (a.isValid(getMasterSection().getTreeViewer(), ADDITION_MENU_ID, modelType, selectedModel))
        			manager.add(a);
        	}
        	manager.add(new Separator());
        }
        
        // The "Filter Menu"      
        MenuManager filterMenu = new MenuManager(Messages.getString("FILTER_MENU")); //$NON-NLS-1$
        // The filter submenu is rebuilt on every opening because its entries depend on which
        // editor page is active.
        populateFilterMenu(filterMenu);
        manager.add(filterMenu);
        manager.add(new Separator());
        
        // copy/paste
        manager.add(new MasterTreeCopyAction(getMasterSection(), Messages.getString("ACTION_COPY"), EditorPlugin.getDefault().getImageDescriptor("copy"))); //$NON-NLS-1$ //$NON-NLS-2$
        manager.add(new MasterTreePasteAction(getMasterSection(), Messages.getString("ACTION_PASTE"), EditorPlugin.getDefault().getImageDescriptor("Paste"))); //$NON-NLS-1$ //$NON-NLS-2$

        // delete
        manager.add(new RemoveModelAction(getMasterSection()));
        manager.add(new Separator());
        
        manager.add(new MasterTreeSearchReferencesAction(getMasterSection(), Messages.getString("SEARCH_MENU"), EditorPlugin.getDefault().getImageDescriptor("reference"))); //$NON-NLS-1$ //$NON-NLS-2$
        manager.add(new Separator());
        
        manager.add(new MasterTreeExpandAllAction(getMasterSection()));

        manager.add(new Separator());

        // property sheet options.
        manager.add(new MasterTreeEditAction(getMasterSection(), 0));
        manager.add(new MasterTreeEditAction(getMasterSection(), 1));
        manager.add(new MasterTreeEditAction(getMasterSection(), 2));

        manager.add(new Separator());

        // This separator sets edit action 3 apart from actions 0 to 2. The integers are passed to
        // MasterTreeEditAction as they stand.
        manager.add(new MasterTreeEditAction(getMasterSection(), 3));      

    }

    /**
     * Populate the filter menu
     * 
     * @param manager The manager to add the actions to.
     */
    protected void populateFilterMenu(MenuManager manager) {
        // Assumes the section's form container is a FormPage whose editor is a
        // BusinessMeasuresEditor. Any other container would throw ClassCastException.
        BusinessMeasuresEditor editor = (BusinessMeasuresEditor) ((FormPage) getMasterSection().getManagedForm().getContainer()).getEditor();
        boolean isBusinessMeasuresPage = editor.getActivePageInstance().getId().equals("BUSINESS_MEASURES_PAGE"); //$NON-NLS-1$
        boolean isKpiPage = editor.getActivePageInstance().getId().equals("KPI_PAGE"); //$NON-NLS-1$

      // The dimensions page gets only codes 11, 21 and 10. Every other page gets 20, 4, 5 and 6,
      // plus 0 to 3 on the business measures page and 7 on the KPI page.
      if (editor.getActivePageInstance().getId().equals("DIMENSIONS_PAGE")) { //$NON-NLS-1$
          manager.add(new MasterTreeFilterAction(getMasterSection(), 11));
          manager.add(new MasterTreeFilterAction(getMasterSection(), 21));
          manager.add(new MasterTreeFilterAction(getMasterSection(), 10));
      } else {
          if (isBusinessMeasuresPage) {
              manager.add(new MasterTreeFilterAction(getMasterSection(), 0));
              manager.add(new MasterTreeFilterAction(getMasterSection(), 1));
              manager.add(new MasterTreeFilterAction(getMasterSection(), 2));
              manager.add(new MasterTreeFilterAction(getMasterSection(), 3));              
          }
          manager.add(new MasterTreeFilterAction(getMasterSection(), 20));
          manager.add(new MasterTreeFilterAction(getMasterSection(), 4));
          manager.add(new MasterTreeFilterAction(getMasterSection(), 5));
          manager.add(new MasterTreeFilterAction(getMasterSection(), 6));
          if (isKpiPage)
              manager.add(new MasterTreeFilterAction(getMasterSection(), 7));
      }
    }  

    /**
     * Populate the new menu with the list of possible actions for the given selected model element.
     * 
     * @param manager The manager to add the actions to.
     */
    protected void populateNewMenu(MenuManager manager) {
        // Re-reads the selected model rather than receiving it from menuAboutToShow. The first
        // branch below that matches decides the whole submenu.
        EObject selectedModel = (EObject) getMasterSection().getSelectedModel();
        if (selectedModel instanceof MonitorType || selectedModel instanceof MonitorDetailsModelType) {
        	// For example, with modelType 7 and a monitor selected, only the KPI context action is
        	// added. With -1, all three groups appear.
        	if (modelType == 13 || modelType == -1) {
	            manager.add(new CreateMCAction(getMasterSection()));
		      
	            // MME extension
	            List mmeActions = ExtensionPointUtils.getMmeActions();
	            // Extensions are checked here with NEW_MENU_ID, so an action that accepts both ids
	            // can appear both in this submenu and at the top level.
	            if ((mmeActions.size() > 0)) {
	            	manager.add(new Separator());
	            	Iterator i = mmeActions.iterator();

	            	while (i.hasNext()) {
	            		MmeAction a = (MmeAction)i.next();
	            		if (a.isValid(getMasterSection().getTreeViewer(), NEW_MENU_ID, modelType, selectedModel))
	            			manager.add(a);
	            	}
	            }

	            manager.add(new Separator());
	            // Unlike the top-level create-from-application action, this one is built with a
	            // null label and a null application.
	            manager.add(new CreateFromApplicationAction(getMasterSection(), null, null));
        	}
        	if (modelType == 7 || modelType == -1)
        		manager.add(new CreateKPIContextAction(getMasterSection()));
        	
        	if (modelType == 9 || modelType == -1)
        		manager.add(new CreateCubeAction(getMasterSection()));
        }
        else if (selectedModel instanceof EventGroup) {
            // An event group gets only the inbound event action.
            manager.add(new CreateInboundEventAction(getMasterSection()));
            manager.add(new Separator());
        }
        else if (selectedModel instanceof CubeType || selectedModel instanceof MeasureType) {
            // Cube, measure, dimension, attribute and report selections each get a fixed set of
            // dimensional create actions. Only a dimension adds the dimension attribute action,
            // and only an attribute lacks the report action.
            manager.add(new CreateCubeAction(getMasterSection())); 
            manager.add(new CreateMeasureAction(getMasterSection())); 
            manager.add(new CreateDimensionAction(getMasterSection())); 
            manager.add(new CreateReportAction(getMasterSection())); 
          }
        else if (selectedModel instanceof DimensionType) {
           manager.add(new CreateCubeAction(getMasterSection())); 
           manager.add(new CreateMeasureAction(getMasterSection())); 
           manager.add(new CreateDimensionAction(getMasterSection())); 
           manager.add(new CreateDimensionAttributeAction(getMasterSection()));
           manager.add(new CreateReportAction(getMasterSection())); 
         }
        else if (selectedModel instanceof DimensionAttributeType) {
           manager.add(new CreateCubeAction(getMasterSection())); 
           manager.add(new CreateMeasureAction(getMasterSection())); 
           manager.add(new CreateDimensionAction(getMasterSection())); 
         }
        else if (selectedModel instanceof ReportType) {
           manager.add(new CreateCubeAction(getMasterSection())); 
           manager.add(new CreateMeasureAction(getMasterSection())); 
           manager.add(new CreateDimensionAction(getMasterSection())); 
           manager.add(new CreateReportAction(getMasterSection())); 
         }        
        else {
            // This is the fallback for every other element type, including monitoring contexts,
            // KPI contexts and their children.
            manager.add(new CreateTriggerAction(getMasterSection()));
            manager.add(new CreateInboundEventAction(getMasterSection()));
            manager.add(new CreateOutboundEventAction(getMasterSection()));
            if (selectedModel instanceof InboundEventType || selectedModel instanceof OutboundEventType)
                manager.add(new CreateEventPartAction(getMasterSection()));
            manager.add(new CreateEventGroupAction(getMasterSection()));

            // The metric, counter, stopwatch and nested-context actions need a monitoring context
            // that is either the selection or its direct parent, or an event part. The two metric
            // actions differ only in the boolean passed.
            if (selectedModel instanceof MonitoringContextType || selectedModel.eContainer() instanceof MonitoringContextType || selectedModel instanceof EventPartType) {
                manager.add(new CreateMetricAction(getMasterSection(), false));
                manager.add(new CreateMetricAction(getMasterSection(), true));
                manager.add(new CreateCounterAction(getMasterSection()));
                manager.add(new CreateStopwatchAction(getMasterSection())); 
                manager.add(new CreateMCAction(getMasterSection()));
            }
            
            // KPI actions need a KPI context that is either the selection or its direct parent.
            if (selectedModel instanceof KPIContextType || selectedModel.eContainer() instanceof KPIContextType) {
                manager.add(new CreateKPIAction(getMasterSection()));            
                manager.add(new Separator());
                manager.add(new CreateKPIFromLibraryAction(getMasterSection()));
            }
        }
    }

    /**
     * Returns the application MAD that is related to this model element.
     * 
     * @param element The element to lookup.
     * @return The application MAD or null if no application was associated with the selected element.
     */
    private Application getMADAssociation(EObject element) {
        // Holds the QName of the linked MAD element. Only its namespace URI is used as the lookup
        // key.
        QName madElement = null;
        // A monitor has no link of its own, so its monitoring contexts are searched in order and
        // the first linked application wins. If none is linked, null is returned without checking
        // anything else.
        if (element instanceof MonitorType) {
            MonitorDetailsModelType details = ((MonitorType) element).getMonitorDetailsModel();
            if (details != null) {
                Iterator i = details.getMonitoringContext().iterator();
                while (i.hasNext()) {
                    Application app = getMADAssociation((MonitoringContextType) i.next());
                    if (app != null)
                        return app;
                }
            }
            // Stop looking if the MonitorType selected.
            return null;
        } else if (element instanceof EventGroup)
            madElement = ((EventGroup) element).getMadElement();
        else {
            // A monitoring context is looked up directly, and any other element is replaced by its
            // container. That container must be a NamedElementType for the cast below to succeed.
            EObject cteElement = (element instanceof MonitoringContextType) ? element : element.eContainer();
            ApplicationLink madLink = ModelExtensionUtil.getApplicationLink(masterSection.getEditingDomain().getMonitorExtension(), (NamedElementType) cteElement);
            if (madLink != null)
                madElement = madLink.getMadElement();
        }

        // The QName's local part plays no role here. Two MAD elements that share a namespace URI
        // resolve to the same application.
        if (madElement != null) {
            // A link to an external model element was found, lets see if we can find the application MAD.
            String madPrefix = madElement.getNamespaceURI();
            return masterSection.getEditingDomain().getApplication(madPrefix);
        }
        // No link was found
        return null;
    }
    /**
     * @return Returns the masterSection.
     */
    public BmMasterPartSection getMasterSection() {
        return masterSection;
    }
    
    private boolean isContainer (Object selectedModel) {
    if (selectedModel instanceof MonitorType ||  selectedModel instanceof MonitorDetailsModelType ||  selectedModel instanceof ContextType ) 
        return true;

        return false; 
        
    }
}
