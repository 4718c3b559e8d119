package com.ibm.wbimonitor.edt.editor;

import com.ibm.wbimonitor.edt.EDNLStrings;
import com.ibm.wbimonitor.edt.EDTPlugin;
import com.ibm.wbimonitor.edt.Messages;
import com.ibm.wbimonitor.edt.builder.EDNature;
import com.ibm.wbimonitor.edt.dialogs.CommonDialogUtils;
import com.ibm.wbimonitor.edt.editor.action.AddDataAction;
import com.ibm.wbimonitor.edt.editor.action.AddDataChildAction;
import com.ibm.wbimonitor.edt.editor.action.AddEventAction;
import com.ibm.wbimonitor.edt.editor.action.AddParentDataAction;
import com.ibm.wbimonitor.edt.editor.action.AddParentPropertyAction;
import com.ibm.wbimonitor.edt.editor.action.AddPropertyAction;
import com.ibm.wbimonitor.edt.editor.action.BrowseParentAction;
import com.ibm.wbimonitor.edt.editor.action.CopyAction;
import com.ibm.wbimonitor.edt.editor.action.DeleteDataAction;
import com.ibm.wbimonitor.edt.editor.action.DeleteEventAction;
import com.ibm.wbimonitor.edt.editor.action.DeletePropertyAction;
import com.ibm.wbimonitor.edt.editor.action.InsertTXTAction;
import com.ibm.wbimonitor.edt.editor.action.InsertXSDAction;
import com.ibm.wbimonitor.edt.editor.action.MoveDownDataAction;
import com.ibm.wbimonitor.edt.editor.action.MoveDownPropertyAction;
import com.ibm.wbimonitor.edt.editor.action.MoveDownUnderDataAction;
import com.ibm.wbimonitor.edt.editor.action.MoveUpDataAction;
import com.ibm.wbimonitor.edt.editor.action.MoveUpOutDataAction;
import com.ibm.wbimonitor.edt.editor.action.MoveUpPropertyAction;
import com.ibm.wbimonitor.edt.editor.action.OpenParentAction;
import com.ibm.wbimonitor.edt.editor.action.PasteAction;
import com.ibm.wbimonitor.edt.editor.action.RefactorEventNameAction;
import com.ibm.wbimonitor.edt.editor.action.UndoAction;
import com.ibm.wbimonitor.edt.editor.contextmenus.EDTContextMenuProvider;
import com.ibm.wbimonitor.edt.gui.common.EDTEditorEditPartFactory;
import com.ibm.wbimonitor.edt.gui.common.IEDTEditPart;
import com.ibm.wbimonitor.edt.gui.editpart.DataContainerWrapperEditPart;
import com.ibm.wbimonitor.edt.gui.editpart.EDTEditorRootEditPart;
import com.ibm.wbimonitor.edt.gui.editpart.PropertiesWrapperEditPart;
import com.ibm.wbimonitor.edt.gui.utils.EDTGUIUtils;
import com.ibm.wbimonitor.edt.gui.wrapper.DataContainerWrapper;
import com.ibm.wbimonitor.edt.logger.Logger;
import com.ibm.wbimonitor.edt.markers.EDTMarkerUtils;
import com.ibm.wbimonitor.edt.model.utils.ModelUtils;
import com.ibm.wbimonitor.edt.preference.EDTPreferencePageUtil;
import com.ibm.wbimonitor.edt.properties.EDTTabbedPropertySheetPage;
import com.ibm.wbimonitor.edt.validation.EDTValidationFactory;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionListType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.ExtendedDataElementType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.comments.EDCommentsUtils;
import com.ibm.wbit.model.utils.markers.EMFMarkerManager;
import com.ibm.wbit.ui.FileEditorInputWithSourceObject;
import com.ibm.wbit.ui.logicalview.model.CommonBusinessEventArtifact;
import com.ibm.wbit.visual.editor.common.CommonTextEditPart;
import com.ibm.wbit.visual.editor.common.CommonWrapper;
import com.ibm.wbit.visual.editor.common.EMFEditPart;
import com.ibm.wbit.visual.editor.common.Form;
import com.ibm.wbit.visual.editor.directedit.AbstractDirectEditPart;
import com.ibm.wbit.visual.editor.directedit.DirectEditSelectionTool;
import com.ibm.wbit.visual.editor.directedit.DirectEditViewer;
import com.ibm.wbit.visual.editor.directedit.assistant.OpenStrategy;
import com.ibm.wbit.visual.editor.graphics.GraphicsProvider;
import com.ibm.wbit.visual.editor.section.Section;
import com.ibm.wbit.visual.editor.selection.PrimarySelectionEditPolicy;
import com.ibm.wbit.visual.utils.editmodel.EditModelClient;
import com.ibm.wbit.visual.utils.editmodel.IEditModelListener;
import com.ibm.wbit.visual.utils.editmodel.ResourceInfo;

import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.parts.GraphicalEditor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Caret;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.texteditor.ITextEditorExtension2;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

/**
 * Graphical editor for event definition (.cbe) files. File inputs get a full edit model and GEF
 * viewer; any other input is closed and reopened in the default text editor.
 */
public class EDTEditor extends GraphicalEditor implements IEditModelListener, IGotoMarker, ITextEditorExtension2,
        ITabbedPropertySheetPageContributor {

    public static final String copyright = "Licensed Material - Property of Acme Software <<PART NUMBER - 5724-D15, 5724-I66>> (C) Copyright Acme Software Corporation 2006, 2011 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Corp.".intern(); //$NON-NLS-1$
    
    private static final Logger logger = new Logger(EDTEditor.class);

    // Editor ID
    public static String EDITOR_ID = "com.ibm.wbimonitor.edt.editor.EDTEditor"; //$NON-NLS-1$

    // Contexts to be associated with the key bindings for this editor
    public static final String[] EDITOR_CONTEXTS = {
        "com.ibm.wbimonitor.edt.EDContext" //$NON-NLS-1$
    };

    // File extension (without dot)
    public static String FILEEXT_NODOT = "cbe"; //$NON-NLS-1$

    // The context menu unique ID
    public static final String CONTEXT_MENU_ID = "com.ibm.wbimonitor.edt.editor.EditorContextMenu"; //$NON-NLS-1$

    // Properties page contributor id ( used for the tabbed properties page )
    public static final String PROPERTIES_PAGE_CONTRIBUTORID = EDTPlugin.PLUGIN_ID + ".editor.EDTEditor"; //$NON-NLS-1$

    // The edit model client of this editor
    protected EditModelClient editModelClient;

    // The selection provider for this editor
    protected DelegatingSelectionProvider selectionProvider;
    
    // Represents the event definition list in the model
    protected EventDefinitionListType defnListModel;

    // True if the event definition file is generated or declared as read-only, else false
    protected boolean readonly = false;
    
    /**
     * Constructor
     */
    public EDTEditor() {
        super();
        selectionProvider = new DelegatingSelectionProvider();
        DefaultEditDomain domain = new DefaultEditDomain(this);
        // The default tool must be set before loadDefaultTool, which activates it.
        domain.setDefaultTool(new DirectEditSelectionTool());
		domain.loadDefaultTool();
        setEditDomain(domain);
    }
    
    /**
     * Create the editor's graphical viewer
     */
    protected void createGraphicalViewer(Composite parent) {
        // Order matters: the control must exist before configuration, and
        // initializeGraphicalViewer needs the configured viewer and the loaded model.
        GraphicalViewer viewer = new DirectEditViewer();
        viewer.createControl(parent);
        setGraphicalViewer(viewer);
        configureGraphicalViewer();
        hookGraphicalViewer();
        initializeGraphicalViewer();

        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, IHelpContextIds.EDITOR);
    }
    
    /*
     * 
     * Create the contents of the graphical viewer.
     * 
     */
    protected void initializeGraphicalViewer() {
        // Set the root edit part, the edit part factory and the contents of the graphical viewer
        GraphicalViewer viewer = (DirectEditViewer)getGraphicalViewer();
        // The factory must be set before setContents, because GEF builds the edit part tree from
        // the contents through that factory.
        viewer.setRootEditPart(new EDTEditorRootEditPart(this));
        viewer.setEditPartFactory(new EDTEditorEditPartFactory());
        viewer.setContents(createContents());
        
        /*
         * Install the menu provider
         */
        if (getGraphicalViewer().getContextMenu() == null) {
            EDTContextMenuProvider provider = new EDTContextMenuProvider(getGraphicalViewer(), getActionRegistry());
            getGraphicalViewer().setContextMenu(provider);
            // Registering with the delegating provider lets menu contributions see the selection
            // stored by selectionChanged.
            getSite().registerContextMenu(CONTEXT_MENU_ID, provider, selectionProvider);
        }
        
        // Associate this editor to the EDT context the actions/keybindings are tied to
        getSite().getKeyBindingService().setScopes( EDITOR_CONTEXTS );
    }

    /**
     * Save contents of the editor into the model's resources.
     * 
     * @param monitor
     */
    public void doSave(final IProgressMonitor monitor) {
        // Warn the user if the model contains fatal errors; the model is saved anyway.
        if(!EDTValidationFactory.getInstance().runFatalValidationOn(getFileInput(), false)) {
            CommonDialogUtils.showInformationDialog(EDNLStrings.NL_Dialog_Warning, EDNLStrings.NL_PREF_FIX_FATAL_ERRORS_message,
                                                    EDTPreferencePageUtil.PREF_FIX_FATAL_ERRORS);
            // Trigger the validation check once again ( this time forcing all fatal errors to be displayed as markers )
            EDTValidationFactory.getInstance().runFatalValidationOn(getFileInput(), true);
        }
        editModelClient.saveAll(monitor);
	}
    
    /*
     * 
     * @see org.eclipse.ui.part.EditorPart#doSaveAs()
     * Does nothing.
     */
    public void doSaveAs() {
    }
    
    /**
     * Implementation of ISaveablePart.isDirty
     */
	public boolean isDirty() {
		// After init this is the edit model client's command stack, so dirty state follows its
		// save location.
		return getCommandStack().isDirty();
	}
    
    /*
     * 
     * @see org.eclipse.ui.part.EditorPart#isSaveAsAllowed()
     */
    public boolean isSaveAsAllowed() {
        return false;
    }
    
    // ******************** IEditModelListener implementation *******************
    
    public void modelDeleted(ResourceInfo  resourceInfo) {
        logger.debug("model deleted & closing editor"); //$NON-NLS-1$
        EDTGUIUtils.closeEditor(getFileInput());
    }
    
    public void modelReloaded(ResourceInfo resourceInfo) {
        try {
            // Reload only if the editor's input file still exists.
            IFile inputFile = getFileInput();
            // A reload for a file that no longer exists is skipped. modelDeleted or
            // modelLocationChanged closes the editor instead.
            if (inputFile != null && inputFile.exists()) {
                reloadEditor();
            }
        } catch (Exception e) {
            logger.debug(e);
        }
    }
    
    public void modelLocationChanged(ResourceInfo resourceInfo, org.eclipse.core.resources.IFile file) {
        logger.debug("modelLocationChanged"); //$NON-NLS-1$
        // A moved or renamed file closes the editor rather than retargeting it to the new
        // location.
        EDTGUIUtils.closeEditor(getFileInput());
    }
    
    public void modelDirtyStateChanged(ResourceInfo resourceInfo) {
        // Notify listeners that the dirty state of the editor has changed.
        firePropertyChange(IEditorPart.PROP_DIRTY);
    }
    
    /*
     * 
     * Go to the marker that is passed as a parameter.
     * The corresponding EDT EditParts are highlighted within this method.
     * 
     */
    public void gotoMarker( IMarker marker ) {
        try {
            // A null marker, or a marker with no matching EObject, does nothing. Any exception,
            // including a null model, is only logged.
            if (marker != null) {
                setFocus();
                EObject obj = EMFMarkerManager.getEMFObject(marker, getDefnListModel().eResource());
                if (obj != null) {
                    Class editPartClass = null;
                    EStructuralFeature feature = null;
                    // If the event level property is highlighted
                    if (obj instanceof ExtendedDataElementType) {
                        // Extended data elements are searched with a null class and feature, so
                        // the first edit part of the object is revealed after its parents are
                        // expanded.
                        expandAllParents(obj);
                    // If the event definition is highlighted
                    } else if (obj instanceof EventDefinitionType) {
                        EventDefinitionType event = (EventDefinitionType)obj;
                        // For events, the marker's feature tells apart the several
                        // CommonTextEditParts of one event, such as name and description.
                        feature = EDTMarkerUtils.getFeature(marker);
                        editPartClass = CommonTextEditPart.class; // will highlight event name, description, or extended data elements
                    }
                    // Objects of other types are revealed through their first edit part. If
                    // nothing is found, selectAndReveal(EditPart) ignores the null.
                    selectAndReveal(obj, editPartClass, feature);
                }
            }
        } catch (Exception e){
            logger.debug(e);
        }
    }
    
    /**
     * Indicate that the model cannot be modified.
     */
    public boolean isEditorInputModifiable() {
        // The model cannot be edited
        return false;
    }
    
    public boolean validateEditorInputState() {
        return false;
    }

    /*
     * 
     * The contents of the model consist of defnListModel object
     * 
     */
    protected Object createContents() {
        // Create top-level Form
        Form form = new Form();
        
        // Is multiple events display in a single editor checked?
	    boolean displayMultiEvents = EDTPreferencePageUtil.getDefaultPreferenceStore().getBoolean( 
	    		EDTPreferencePageUtil.PREF_DISPLAY_MULTIPLE_EVENTS );
	    
	    // With the multiple-events preference off, the section gets no add or delete event
	    // buttons.
	    IAction[] sectionActions = new IAction[0];
	    if (displayMultiEvents) {
	    	sectionActions = new IAction[] {getActionRegistry().getAction(AddEventAction.ACTION_ID),
	    		getActionRegistry().getAction(DeleteEventAction.ACTION_ID)};
	    }

		// Top level Section
		Section section = Section.createSection(EDTPlugin.PLUGIN_ID, Messages.Editor_Section_Title, "", //$NON-NLS-1$
									   sectionActions, getGraphicsProvider() ); 		
		// Set model as the top-level section's content
		section.setContent(getDefnListModel());
		form.getSections().add(section);
		
		// Install the selection feedback edit policy on the form
		form.getEditPoliciesHolder().installEditPolicy("Selection Feedback", new PrimarySelectionEditPolicy()); //$NON-NLS-1$

		return form;
    }
    
    /**
     * Creates the EditModelClient
     * 
     */
    protected EditModelClient createEditModelClient() {
        return new EDTEditModelClient(this, getFileInput(), this, null);
    }
    
    /**
     * Return the associated IFile reference for the editor
     */
    public IFile getFileInput() {
        // Precondition: the input must be an IFileEditorInput, otherwise this throws
        // ClassCastException.
        return ((IFileEditorInput)getEditorInput()).getFile();
    }
    
    /*
     * 
     * Initialize the editor with the given site and input.
     * 
     */
    public void init( IEditorSite site, IEditorInput input ) throws PartInitException {
    	
        try {
            if (input instanceof IFileEditorInput) {
                // GEF's GraphicalEditor.init runs createActions, so every action exists before
                // createContents looks them up. At that point the edit model client is not yet
                // created.
                super.init(site, input);

                // Initialize the EditModelClient
                editModelClient = createEditModelClient();
                
                // Set the EditModelClient's command stack as the editor's command stack
                getEditDomain().setCommandStack(editModelClient.getCommandStack());
                
                // Load the editor's model
                loadModel();
                
                // Append the file name to the editor's title
                IFile inputFile = getFileInput();
                String titleName = ""; //$NON-NLS-1$
                if (inputFile != null) {
                	String name = getFileInput().getName(); // eg: EventDefinitions_Names.cbe
                	// to get rid of the extension name
                	StringTokenizer st = new StringTokenizer(name, "."); //$NON-NLS-1$
                	if (st != null) {
                	  if (st.countTokens() > 0) {
                		 name = st.nextToken();
                	  }
                	}
                	titleName += name;
                }
            
    			// Append "(generated)" if the event definition file is generated
    			readonly = EDCommentsUtils.isGenerated(getDefnListModel());
    			if (readonly) {
    				titleName += " " + EDNLStrings.NL_Editor_Section_Title_Generated; //$NON-NLS-1$
    			// Inform the user that a generated event definition file cannot be edited
                    CommonDialogUtils.showInformationDialog(EDNLStrings.NL_Dialog_Warning, EDNLStrings.NL_PREF_DO_NOT_PROMPT_EDITOR_GENERATED_message,
                    		EDTPreferencePageUtil.PREF_DO_NOT_PROMPT_EDITOR_GENERATED);                    
	    		}
                
                // Set the editor's title name
    			if (titleName != null) {
    				setPartName(titleName);
    			}

                // Register to associate this editor as the object's graphics provider
                getGraphicsProvider().register(this);

    			// check if it has the sourceObject
                if (input instanceof FileEditorInputWithSourceObject) {
                    // The event name to display is stored on the storage adapter of the list
                    // model, and only when it is non-empty.
                    Object sourceObj = ((FileEditorInputWithSourceObject) input).getSourceObject();
                    logger.debug("sourceObj = " + sourceObj); //$NON-NLS-1$
                    if (sourceObj instanceof CommonBusinessEventArtifact) {
                        String eventName = ((CommonBusinessEventArtifact) sourceObj).getDisplayName();
                        if (eventName != null && !"".equals(eventName)) { //$NON-NLS-1$
                            ModelUtils.addStorageAdapter(getDefnListModel(), getFileInput()).setEventToDisplay(eventName);
                        }
                    }
                } else if (input instanceof EDFileEditorInput) {
                    String eventName = ((EDFileEditorInput) input).getEventNameToDisplay();
                    if (eventName != null && !"".equals(eventName)) { //$NON-NLS-1$
                    	ModelUtils.addStorageAdapter(getDefnListModel(), getFileInput()).setEventToDisplay(eventName);
                    }                	
                }

                // Check on the nature association
                if (inputFile != null) {
                    IProject project = inputFile.getProject();
                    // Associates the project nature if it is missing, so projects that merely
                    // contain .cbe files get it on first open.
                    if (project != null && !EDNature.hasNature(project)) {
                        EDNature.associateNature(project);
                    }
                }
                
                // Clone and copy incremental problem markers for this editor's model file 
                EDTMarkerUtils.cloneIncrementalProblemMarkers(inputFile);
            } else {
            	// If this is a generated resource file (not on the file system), pass to default text editor
                super.setSite(site);
                // Non-file inputs get only a site and an input: no edit model client, command
                // stack or model is set up. createPartControl then hands them to the text editor.
                super.setInput(input);
            }
        } catch (Exception e) {
            // Every failure, including a PartInitException from loadModel, is only logged. The
            // editor still opens and may have a null model.
            logger.debug(e);
        }
    }

    /*
     * 
     * Create the GUI part of this editor.
     * 
     */
    public void createPartControl(Composite parent) {
    	// Initialize the GUI controls if this is a normal Event Definition file from the file system, otherwise
    	// open the Default Text Editor for generated resource file.
        if (getEditorInput() instanceof IFileEditorInput) {
            super.createPartControl(parent);
        } else {
            // Closing and reopening are deferred to a later UI event, so they run after this
            // part's creation has returned. The close does not save.
            Display.getDefault().asyncExec(new Runnable() {
                public void run() {
                	 //close the currently-opening editor
                    getEditorSite().getPage().closeEditor(EDTEditor.this, false);
                    try {
                        //open the generated resource with default text editor instead
                        IDE.openEditor(getEditorSite().getPage(), getEditorInput(), "org.eclipse.ui.DefaultTextEditor", OpenStrategy.activateOnOpen()); //$NON-NLS-1$
                    } catch (Exception e) {
                        logger.debug(e);
                        logger.debug("Opening editor for remote resource failed."); //$NON-NLS-1$
                    }
                }
            });
        }
    }
    
    /**
     * Load the Event Definition Model passed in this editor's input
     * 
     * @throws PartInitException
     */
    protected void loadModel() throws PartInitException {
        try {
            // Load the model
            defnListModel = ModelUtils.loadModel( editModelClient.getEditModel().getResourceSet(), getFileInput() );
            
            if (defnListModel != null) {
                // For each event in the definition list model, install Editor adapter, and
                // re-synchronize event-properties with their event families.
                for (int i=0, n=defnListModel.getEventDefinition().size(); i<n; i++) {
                    EventDefinitionType event = defnListModel.getEventDefinition().get(i);
                    ModelUtils.addStorageAdapter( event, getFileInput() );
                    // Synchronize the event's properties with its parent
                    ModelUtils.parentEventChanged(event);
                }
            }
        } catch (Exception e) {
            logger.debug(e);
        }
    }
    
    /*
     * 
     * Clean up the resources used by this editor.
     * 
     */
    public void dispose() {
        // Called before the null check and try block, so it runs on every dispose.
        ModelUtils.dispose();
        
        // Dispose of the model client
        if( editModelClient != null ){
            editModelClient.dispose();
            
        }
        
        // Only do this next bit of cleanup if we have already been added to the workbench
        try {
            // A null site means the part never joined the workbench, so only the listeners and
            // tool from construction are released.
            if (getSite() != null) {
                super.dispose();
            } else {
                // Just clean up some of the functionality related to the instantiation of this editor
                getCommandStack().removeCommandStackListener(this);
                getEditDomain().setActiveTool(null);
                clearListeners();
            }
                
            // Deregister this editor as the element's graphics provider
            GraphicsProvider graphicsProvider = getGraphicsProvider();
            if (graphicsProvider != null) {
                graphicsProvider.deregister(this);
            }
            // Exceptions during cleanup are swallowed so that the references below are always
            // cleared.
            getActionRegistry().dispose();
        } catch (Exception e) {}
        // Null out all references and listeners
        editModelClient = null;  
        defnListModel = null;
        selectionProvider = null;
    }

    /*
     * 
     * Use when the editor contents need to be re-cast from scratch.
     * 
     */
    public void reloadEditor(){
        try {
            // Must run on the UI thread. Elsewhere Display.getCurrent() returns null, the
            // exception is only logged, and the command stack is left unflushed.
            logger.debug("realod editor - load model"); //$NON-NLS-1$
            // Reload the model
            loadModel();
            
            // Reinstall the edit parts so that the whole edit part hierarchy
            // is recreated for the reloaded model
            initializeGraphicalViewer();
            
            // Refresh the root edit part.
            final GraphicalEditPart part=(GraphicalEditPart)getGraphicalViewer().getRootEditPart();
            Runnable refreshRunnable=new Runnable() {
                public void run() {
                    part.refresh();
                }
            };
            // The root refresh is deferred to a later UI event, after the new contents from
            // initializeGraphicalViewer are installed.
            Display.getCurrent().asyncExec(refreshRunnable);
            
            // Ensure that the editor's command stack reflects that save has occurred.
            getCommandStack().flush();
            getCommandStack().markSaveLocation();
        } catch (Exception e) {
            logger.debug(e);
        }
    }
    
    /**
     * Find the PropertiesWrapperEditPart in the EditPart hierarchy and refresh it.
     */
    public void refreshContents() {
        // If the root EditPart does not exist, return
        RootEditPart rootEditPart = getGraphicalViewer().getRootEditPart();
        if (rootEditPart == null)
            return;
        // Traverse the EditPart heirarchy and refresh the properties wrapper EditPart if found.
        PropertiesWrapperEditPart propsEditPart = getPropertiesWrapperEditPart(rootEditPart);
        if (propsEditPart != null) {
            propsEditPart.refresh();
        }
    }

    /**
     * Search the given EditPart and its descendants for a PropertiesWrapperEditPart.
     * 
     * @param editPart
     * 
     * @return the properties wrapper edit part, or null if none is found
     */
    protected PropertiesWrapperEditPart getPropertiesWrapperEditPart(EditPart editPart) {
        // Depth-first, pre-order search; the first match found is returned.
        if (editPart == null) 
            return null;
        
        // Return PropertiesWrapperEditPart object.
        if (editPart instanceof PropertiesWrapperEditPart) {
            return (PropertiesWrapperEditPart)editPart;
        }

        // Recurse and descend in depth searching for the PropertiesWrapperEditPart object.
        List list = editPart.getChildren();
        for (int i=0; i<list.size(); i++) {
            EditPart child = (EditPart)list.get(i);
            if (child instanceof EditPart) {
                PropertiesWrapperEditPart returned = getPropertiesWrapperEditPart(child);
                if (returned != null)
                    return returned;
            }
        }
        return null;
    }
    
    /*
     * 
     * return EDT's graphics provider
     */
    public GraphicsProvider getGraphicsProvider() {
        return EDTPlugin.getGraphicsProvider();
    }
    
    /*
     * 
     * Get the root Event Definition Model object.
     * 
     * @return EventDefinitionList
     */
    public EventDefinitionListType getDefnListModel() {
        return defnListModel;
    }
    
    /*
     * 
     * Set the given EventDefinitionList on the root Event Definition Model object
     * 
     * @param list
     */
    public void setDefnListModel(EventDefinitionListType list) {
        // Set the new model as the root model object on this editor
        defnListModel = list;
    }
    
    /*
     * 
     * Set focus only when a graphical viewer exists
     * 
     */
    public void setFocus() {
        // If there is no GraphicalViewer, do not bother setting focus
        if (getGraphicalViewer() != null)
            super.setFocus();
    }
    
    /*
     * 
     * Override to replace action with dependency on selection provider
     * 
     */
    @SuppressWarnings("unchecked")
	protected void createActions() {
        // The super call registers GEF's standard actions. replaceSelectionAction below replaces
        // any action already registered under the same id.
        super.createActions();
        ActionRegistry registry = getActionRegistry();
        
        // Add Event is not a selection action, so selection changes never update its enabled
        // state.
        IAction action = new AddEventAction(this);
        ImageDescriptor image = EDTPlugin.getDefault().getRegisteredImageDescriptor(AddEventAction.IMAGE_KEY);
        ImageDescriptor imageDisabled = EDTPlugin.getDefault().getRegisteredImageDescriptor(AddEventAction.DISABLED_IMAGE_KEY);
        action.setImageDescriptor(image);
        action.setDisabledImageDescriptor(imageDisabled);
        action.setToolTipText(Messages.ActionLabel_AddEventDefinition);
        registry.registerAction(action);
        getSite().getKeyBindingService().registerAction(action);
                
        action = new DeleteEventAction(this);
        image = EDTPlugin.getDefault().getRegisteredImageDescriptor(DeleteEventAction.IMAGE_KEY);
        imageDisabled = EDTPlugin.getDefault().getRegisteredImageDescriptor(DeleteEventAction.DISABLED_IMAGE_KEY);
        action.setImageDescriptor(image);
        action.setDisabledImageDescriptor(imageDisabled);
        ((DeleteEventAction)action).setSelectionProvider(selectionProvider);
        action.setToolTipText(Messages.ActionLabel_DeleteEventDefinition);
        registry.registerAction(action);
        getSelectionActions().add(action.getId());
        getSite().getKeyBindingService().registerAction(action);
    
        action = new AddPropertyAction(this);
        ((AddPropertyAction)action).setSelectionProvider(selectionProvider);
        registry.registerAction(action);
        getSelectionActions().add(action.getId());
        getSite().getKeyBindingService().registerAction(action);

        action = new DeletePropertyAction(this);
        ((DeletePropertyAction)action).setSelectionProvider(selectionProvider);
        registry.registerAction(action);
        getSelectionActions().add(action.getId());
        getSite().getKeyBindingService().registerAction(action);

        action = new AddDataAction(this);
        ((AddDataAction)action).setSelectionProvider(selectionProvider);
        registry.registerAction(action);
        getSelectionActions().add(action.getId());
        getSite().getKeyBindingService().registerAction(action);

        action = new DeleteDataAction(this);
        ((DeleteDataAction)action).setSelectionProvider(selectionProvider);
        registry.registerAction(action);
        getSelectionActions().add(action.getId());
        getSite().getKeyBindingService().registerAction(action);
        
        action = new AddDataChildAction(this);
        ((AddDataChildAction)action).setSelectionProvider(selectionProvider);
        registry.registerAction(action);
        getSelectionActions().add(action.getId());
        getSite().getKeyBindingService().registerAction(action); 
        
        // Browse Parent action
        BrowseParentAction browseParentAction = new BrowseParentAction(this);
        replaceSelectionAction(registry, browseParentAction);
        getSite().getKeyBindingService().registerAction(browseParentAction);
        
        // Add Parent Property action
        AddParentPropertyAction addParentPropertyAction = new AddParentPropertyAction(this);
        replaceSelectionAction(registry, addParentPropertyAction);
        getSite().getKeyBindingService().registerAction(addParentPropertyAction);

        // Add Parent Data action
        AddParentDataAction addParentDataAction = new AddParentDataAction(this);
        replaceSelectionAction(registry, addParentDataAction);
        getSite().getKeyBindingService().registerAction(addParentDataAction);

        // Copy action
        action = new CopyAction(this);
        ImageDescriptor imageDescriptor = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_COPY);
        ImageDescriptor disabledImageDescriptor = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_COPY_DISABLED);
        action.setImageDescriptor(imageDescriptor);
        action.setDisabledImageDescriptor(disabledImageDescriptor);
        // Copy, Paste and Undo are only put in the registry; unlike the others, they are not
        // registered with the key binding service.
        replaceSelectionAction(registry, action);
 
        // Paste action
        action = new PasteAction(this);
        imageDescriptor = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_PASTE);
        disabledImageDescriptor = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED);
        action.setImageDescriptor(imageDescriptor);
        action.setDisabledImageDescriptor(disabledImageDescriptor);
        replaceSelectionAction(registry, action);
        
        // Undo action
        action = new UndoAction(this);
        imageDescriptor = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_UNDO);
        disabledImageDescriptor = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_UNDO_DISABLED);
        action.setImageDescriptor(imageDescriptor);
        action.setDisabledImageDescriptor(disabledImageDescriptor);
        replaceSelectionAction(registry, action);
        
        // Open Parent action
        OpenParentAction openParentAction = new OpenParentAction(this);
        replaceSelectionAction(registry, openParentAction);
        getSite().getKeyBindingService().registerAction(openParentAction);

        // Refactor Event Name action
        RefactorEventNameAction refactorEventName = new RefactorEventNameAction(this);
        replaceSelectionAction(registry, refactorEventName);
        getSite().getKeyBindingService().registerAction(refactorEventName);

        // Insert XSD action
        InsertXSDAction insertXSD = new InsertXSDAction(this);
        replaceSelectionAction(registry, insertXSD);
        getSite().getKeyBindingService().registerAction(insertXSD);

        // Insert TXT action
        InsertTXTAction insertTXT = new InsertTXTAction(this);
        replaceSelectionAction(registry, insertTXT);
        getSite().getKeyBindingService().registerAction(insertTXT);

        // Move Up Property action
        MoveUpPropertyAction moveUpPP = new MoveUpPropertyAction(this);
        replaceSelectionAction(registry, moveUpPP);
        getSite().getKeyBindingService().registerAction(moveUpPP);

        // Move Down Property action
        MoveDownPropertyAction moveDownPP = new MoveDownPropertyAction(this);
        replaceSelectionAction(registry, moveDownPP);
        getSite().getKeyBindingService().registerAction(moveDownPP);

        // Move Up Data action
        MoveUpDataAction moveUpDS = new MoveUpDataAction(this);
        replaceSelectionAction(registry, moveUpDS);
        getSite().getKeyBindingService().registerAction(moveUpDS);

        // Move Down Data action
        MoveDownDataAction moveDownDS = new MoveDownDataAction(this);
        replaceSelectionAction(registry, moveDownDS);
        getSite().getKeyBindingService().registerAction(moveDownDS);

        // Move Up and Out Data action
        MoveUpOutDataAction moveUpOutDS = new MoveUpOutDataAction(this);
        replaceSelectionAction(registry, moveUpOutDS);
        getSite().getKeyBindingService().registerAction(moveUpOutDS);

        // Move Down and Under Data action
        MoveDownUnderDataAction moveDownUnderDS = new MoveDownUnderDataAction(this);
        replaceSelectionAction(registry, moveDownUnderDS);
        getSite().getKeyBindingService().registerAction(moveDownUnderDS);
    }
    
    /*
     * 
     * Replace the action with given ActionID in ActionRegistry
     * 
     */
    @SuppressWarnings("unchecked")
	protected void replaceSelectionAction(ActionRegistry registry, IAction action) {
        // Remove the action if already exists in the registry
        IAction oldAction = registry.getAction(action.getId());
        // The old id is removed from both the registry and the selection action list, so an id is
        // never updated twice.
        if (oldAction != null) {
            registry.removeAction(oldAction);
            getSelectionActions().remove(oldAction.getId());
        }
        
        // Register the new action
        registry.registerAction(action);
        getSelectionActions().add(action.getId());
    }
    
    public void selectionChanged(IWorkbenchPart part, ISelection selection) {
        // Only update actions with editor selection
        if (equals(getSite().getPage().getActiveEditor()) || equals(part)) {
            // Store the selection within the delegating selection provider. Data storage
            // case for the selection provider used to enable/disable actions on the context menu.
            selectionProvider.setSelection(selection);
            // The selection is stored first so the actions see it when they are updated.
            updateActions(getSelectionActions());
        }
    }

    /*
     * 
     * Returns the Action for the ActionID
     * 
     */
    public IAction getActionFromRegistry(String id) {
        return getActionRegistry().getAction(id);
    }

    /**
     * Specifies a selection provider.
     */
    protected final class DelegatingSelectionProvider implements ISelectionProvider {
        /**
         * Listener add and remove do nothing, so setSelection notifies nobody. getSelection never
         * returns null and falls back to an empty selection.
         */
        private ISelection selection;
        public DelegatingSelectionProvider() {}
        
        public void addSelectionChangedListener(ISelectionChangedListener listener) {}
        public ISelection getSelection() {
            if (selection == null)
                return StructuredSelection.EMPTY;
            return selection;
        }
        public void removeSelectionChangedListener(ISelectionChangedListener listener) {}
        public void setSelection(ISelection selection) {
            this.selection = selection;
        }
    }
    
    public void selectAndReveal(EditPart ep) {
        if (ep != null) {
            // Pending viewer updates are flushed first, so select and reveal work on the current
            // edit parts.
            getGraphicalViewer().flush();
            // Select and reveal the EditPart
        	getGraphicalViewer().select(ep);
        	getGraphicalViewer().reveal(ep);
            ep.setFocus(true);
            // Hide the caret of the direct edit viewer
            if (getGraphicalViewer() instanceof DirectEditViewer) {
                DirectEditViewer editViewer = (DirectEditViewer)getGraphicalViewer();
                Caret caret = editViewer.getCaret();
                if (caret != null)
                    caret.setVisible(false);
            }
        }
    }

    /**
     * Set the hint text in the text widget of the edit part object.
     * @param ep
     * @param hintText
     */
    public void setHintText(EditPart ep, String hintText) {
        if (ep == null)
            return;
        // A null or empty hint leaves the current hint unchanged, as does any edit part that is
        // not an AbstractDirectEditPart.
        if (hintText==null || "".equals(hintText)) //$NON-NLS-1$
            return;
        // Set the new hint text
        if (ep instanceof AbstractDirectEditPart) {
            ((AbstractDirectEditPart)ep).getDirectEditText().setHintText(hintText);
        }
    }

    /**
     * Select and reveal the edit part that represents the cbe object in the editor window.
     * @param obj
     * @param editPartCls
     * @param feature
     */
    public void selectAndReveal(EObject obj, Class editPartCls, EStructuralFeature feature) {
        selectAndReveal(findEditPart(obj, editPartCls, feature));
    }
    
    /**
     * Initialize the processing by selecting and revealing the edit part
     * that represents the cbe object in the editor window.
     * 
     * @param eObject - the modified EMF object in the cbe model file.
     * @param editPartCls - the JAVA edit party class object.
     */
    public void selectAndReveal(EObject eObject, Class editPartCls) {
    	selectAndReveal(findEditPart(eObject, editPartCls, null));
    }
    
    /**
     * Select and reveal the edit part that represents the cbe object in the editor window.
     * @param obj
     * @param editPartCls
     * @param hintText
     */
    public void selectAndReveal(EObject obj, Class editPartCls, String hintText) {
        // Find the EditPart
        EditPart ep = findEditPart(obj, editPartCls, null);
        
        // If we've find it, select and reveal it
        selectAndReveal(ep);
        
        // With the hint text!
        setHintText(ep, hintText);
    }
    
    /**
     * Find the edit part that represents the cbe object in the editor window.
     * 
     * @param obj
     * @param editPartCls - the class object of the edit part class
     * @param feature
     * @return
     */
    public EditPart findEditPart(EObject obj, Class editPartCls, EStructuralFeature feature) {
        // Returns null when obj is null or no edit part matches. The first match wins, and EMF
        // edit parts are checked before IEDTEditPart ones.
        EditPart editPart = null;
        
        if (obj == null)
        	return editPart;
        
        Vector editParts = new Vector();
        List ieptList = null;
        List emfList = null;
        
        // 1. Get the EditPart using the EObject reference from the selected marker
        ieptList = IEDTEditPart.getEditParts(obj);
        emfList = EMFEditPart.getEditParts(obj);
        
        // 2. Iterate through the list of the EObject to find the correct edit part from the list.
        if (emfList != null && !emfList.isEmpty()) {
            editParts.addAll(emfList);
        }
        if (ieptList != null && !ieptList.isEmpty()) {
            editParts.addAll(ieptList);
        }
        for (int i=0; i<editParts.size(); i++) {
            Object candidate = editParts.get(i);
            if (candidate instanceof EditPart) {
                EditPart ep = (EditPart)candidate;
                // When the edit part is the desired edit part
            	if(editPartCls == null) {
                    editPart = ep;
                    break;
            	} else if (ep.getClass() == editPartCls) {
            		// if the feature is not null, we need to check whether the model matches the feature,
            		// so that only one of several edit parts of the same object is highlighted
                	if (feature == null) {
                		editPart = ep;
                		break;
                	} else {
                		// get the CommonWrapper eObj model of the edit part
                		// the model may not be the modified EMF object specified by the parameter
                		// so we need to check if the feature matches
                		Object wp = ep.getModel();
                		// With a feature given, an edit part whose model is not a CommonWrapper,
                		// or has a null feature, is never chosen.
                		if (wp instanceof CommonWrapper) {
                			EStructuralFeature fe = ((CommonWrapper)wp).getFeature();
                			if (fe != null) {
                				if (fe.equals(feature)) {
                					editPart = ep;
                					break;
                				}
                			}
                		}
                	}
                    
                }
            }
        }
        return editPart;
    }
    
    /**
     * Expand the data structure wrapper edit part corresponding to the EObject parameter.
     * @param obj
     */
    public void expand(EObject obj) {
        // Objects not inside an event are ignored. The expanded state is stored on the event's
        // data container wrapper, keyed by the object's content UID.
        EventDefinitionType event = ModelUtils.getEventFrom(obj);
        if (event != null) {
        	// Get the corresponding DataContainerWrapperEditPart of the event
            EditPart ep = findEditPart(event, DataContainerWrapperEditPart.class, null);
            if (ep != null && ep instanceof DataContainerWrapperEditPart) {
                DataContainerWrapperEditPart dcwEP = (DataContainerWrapperEditPart)ep;
                ((DataContainerWrapper)dcwEP.getModel()).addToggleExpanded(ModelUtils.getContentUID(obj), true);
            }
        }
    }
    
    /**
     * Walks up the container chain while parents are extended data elements, expanding each one;
     * obj itself is not expanded. Example: for C inside B inside A inside an event, B then A are
     * expanded and the notification is sent for A. A top-level element expands nothing and
     * notifies on itself.
     */
    public void expandAllParents(EObject obj) {
        EObject parent = obj.eContainer();
        while( parent instanceof ExtendedDataElementType ){
            expand(parent);
            obj = parent;
        	parent = obj.eContainer();
        }
        ModelUtils.sentGUINotification(obj, null);
    }
    
    /**
     * Get the contributor ID.
     */
    public String getContributorId() {
        return PROPERTIES_PAGE_CONTRIBUTORID;
    } 
    
    /*
     * 
     * @see org.eclipse.gef.ui.parts.GraphicalEditor#getAdapter(java.lang.Class)
     * 
     * get the property sheet page.
     * 
     */
    @SuppressWarnings("deprecation")
	public Object getAdapter(Class type) {
        if (type == IPropertySheetPage.class) {
            // Each request creates a new tabbed property sheet page.
            return new EDTTabbedPropertySheetPage(this);
        } else if (type == CommandStack.class){
        	// Gives adapters the same command stack the editor uses for dirty state and undo.
        	return getCommandStack();
        } else {
            return super.getAdapter(type);
        } 
    }

	public EditModelClient getEditModelClient() {
		return editModelClient;
	}
}
