package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.compare.mad.MadAndSvgComparator;
import com.ibm.wbimonitor.xml.compare.mad.notification.ChangeHandler;
import com.ibm.wbimonitor.xml.compare.util.MMEXUpdateHelper;
import com.ibm.wbimonitor.xml.core.ModelGroup;
import com.ibm.wbimonitor.xml.core.ModelManager;
import com.ibm.wbimonitor.xml.core.gen.util.CorrelationExpression;
import com.ibm.wbimonitor.xml.core.gen.util.DummyMetricUtils;
import com.ibm.wbimonitor.xml.editor.gen.util.ExtensionPointUtils;
import com.ibm.wbimonitor.xml.editor.sync.ui.MadComparisonDialog;
import com.ibm.wbimonitor.xml.editor.sync.ui.ResetFromApplicationDialog;
import com.ibm.wbimonitor.xml.editor.sync.ui.SyncMadWizard;
import com.ibm.wbimonitor.xml.editor.sync.ui.SyncTreeViewerProvider;
import com.ibm.wbimonitor.xml.editor.sync.ui.SynchMadWizardDialog;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.gen.controllers.ModelGenerationController;
import com.ibm.wbimonitor.xml.gen.notification.ChangeHandlerFactory;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventPart;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.MadPackage;
import com.ibm.wbimonitor.xml.mad.SchemaImport;
import com.ibm.wbimonitor.xml.mad.util.IMADProvider;
import com.ibm.wbimonitor.xml.mad.util.IMADProvider2;
import com.ibm.wbimonitor.xml.mad.util.MADHelper;
import com.ibm.wbimonitor.xml.mad.util.MadResult;
import com.ibm.wbimonitor.xml.migration.core.FindEventPartitionPathExpression;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.ext.util.MonitorExtensionHelper;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionMultipleMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionOneMatchType;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.util.MMHelper;
import com.ibm.wbimonitor.xml.validator.core.utils.Reference;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.BaseSelectionListenerAction;
import org.eclipse.ui.part.FileEditorInput;

public class SynchronizeMADAction extends BaseSelectionListenerAction
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2014."; //$NON-NLS-1$
	private IFile fMMFile = null;
	private boolean fRetrievalFailed = false;
	/**
	 * Shared by every instance and every static method here. checkForResetFromApplication replaces
	 * it with a fresh list on each pass, and runResetEventPartActions reads it while that pass is
	 * still adding, so the order of the checks decides what the later ones see.
	 */
	protected static List<ResetApplicationAction> fResetActions = new Vector<ResetApplicationAction>(0);

	public SynchronizeMADAction()
	{
		super(Messages.getString("SYNCHRONIZE_WITH_APPLICATION_ACTION")); //$NON-NLS-1$
	}

	public SynchronizeMADAction(Application mad, IFile mmFile)
	{
		this();
		fMMFile = mmFile;
		// If there is no update for the given application,
		// set to disabled
		String id = mad.getTargetNamespace();
    	// Each provider is queried by namespace first, then by display name.
    	List<IMADProvider> providers = ExtensionPointUtils.getMADProviders();
	    String newUpdateId = null;
    	for (IMADProvider provider : providers)
    	{
		    // Check if an update exists for the given mad
    		newUpdateId = provider.getMADUpdateId(id, new NullProgressMonitor());
    		if (newUpdateId == null)
    		{
    		    // There wasn't a version found, but try looking for the version id using the display name instead.
        		newUpdateId = provider.getMADUpdateId(mad.getDisplayName(), new NullProgressMonitor());
    		}
    		if (newUpdateId != null)
    			break;
    	}
    	if (newUpdateId == null)
    	{
    		setEnabled(false);
    		return;
    	}
    	// An equal update id means the local copy is current, so there is nothing to synchronize.
    	setEnabled(!newUpdateId.equals(mad.getUpdateId()));
	}

	/** 
	 * @see Action#run()
	 */
	public void run() {
	    IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	    
	    IStructuredSelection selection = null;
	    
	    // A file given to the constructor takes priority over the workbench selection.
	    if (fMMFile == null)
	    	selection = getStructuredSelection();
	    else
	    	selection = new StructuredSelection(fMMFile);
	    
	    //Get the file that was selected for synchronization
		IFile selectedFile = null;
		if (selection != null && !selection.isEmpty() && selection.getFirstElement() instanceof IFile)
		{
			selectedFile = (IFile) selection.getFirstElement();
		}
		else
		{
			return;
		}
		
		//Before synchronizing, make sure the selected monitoring model is saved
		IEditorPart[] dirtyEditors = PlatformUI.getWorkbench().
			getActiveWorkbenchWindow().getActivePage().getDirtyEditors();
		// Any dirty editor open on this file stops the action, because the sync works on the model
		// group and saves it to disk.
		if (dirtyEditors != null)
		{
			for (int i=0; i < dirtyEditors.length; i++)
			{
				if (dirtyEditors[i].getEditorInput() instanceof FileEditorInput &&
						selectedFile.equals(((FileEditorInput)(dirtyEditors[i].getEditorInput())).getFile()))
				{
					MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.getString("Synchronization.SaveRequiredDialogTitle"), //$NON-NLS-1$
							Messages.getString("Synchronization.SaveRequiredDialogText")); //$NON-NLS-1$
					return;
				}
			}
		}
			
		//Call the synchronization main action to perform the update
		synchMADMainAction(selectedFile, true);
	}
	
	/**
	 * Does the work for the synchronize action.
	 * 
	 * @param selectedFile
	 * @param performResetFromApplication
	 */
	public void synchMADMainAction(IFile selectedFile, boolean performResetFromApplication)
	{
		//Validate the input
		if (selectedFile == null)
			return;
		
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		//Retrieve the model group for the selected file
		ModelGroup modelGroup = ModelManager.getInstance().getModelGroupByMMFile(selectedFile);

		//Used for storing data to pass around this process
		List<MadResult> madResults = new ArrayList<MadResult>();
		List<ChangeHandler> changeHandlers = new ArrayList<ChangeHandler>();
		List<Application> wpsMADs = new ArrayList<Application>();
		
		//Invoke the IMADProviders to see what applications can be updated
		fRetrievalFailed = false;
		checkForChanges(modelGroup, madResults, wpsMADs, changeHandlers, selectedFile, window);
		if (fRetrievalFailed)
			return;
		
		List<Application> mads = MadResult.getMADs(madResults);
		
		//Determine if we will have to migrate any old applications
		boolean migrateApplicationSucceeded = false;
		// Migration path: the wizard replaces the comparison dialogs below. A false result means
		// the wizard was canceled, and then not even the reset check runs.
		if (!wpsMADs.isEmpty() )
		{
			migrateApplicationSucceeded =
				requestMonInfo(selectedFile, wpsMADs, mads, changeHandlers, modelGroup);
			
			if (!migrateApplicationSucceeded)
			{
				//The wizard was canceled, so don't do the migration
				return;
                         }

			// The results are rebuilt from the list the wizard worked on, so performUpdates stores
			// the migrated applications, not the ones fetched earlier.
			madResults.clear();
			//Refresh the mad information from the newly migrated mads
			for (Iterator iter = mads.iterator(); iter.hasNext();) {
				madResults.add(new MadResult((Application) iter.next()));
         	}
			//Call performUpdates in order to save and refresh the synchronized applications,
			//but we won't get to the dialogs below
			performUpdates(madResults, changeHandlers, modelGroup, selectedFile, window);
			
			//Check for ResetFromApplication actions if told to perform them
			if (performResetFromApplication)
			{
				checkAndExecuteResetFromApplication(mads, modelGroup, selectedFile, false);
			}
			
	
			// End application migration
			return;
			
		}
		else
		{
			// Nothing to migrate and no changes: report the model as synchronized, but still look
			// for reset actions.
			if (changeHandlers.isEmpty())
			{
		        MessageDialog.openInformation(window.getShell(),
		        		Messages.getString("Syncnronization.MonitorModelSynchronizedDialogTitle"), //$NON-NLS-1$
		        		MessageFormat.format(Messages.getString("Syncnronization.MonitorModelSynchronizedDialogText"), new Object[]{selectedFile.getName()}));  //$NON-NLS-1$
				
				//Check for ResetFromApplication actions if told to perform them
				if (performResetFromApplication)
				{
					checkAndExecuteResetFromApplication(mads, modelGroup, selectedFile, false);
				}
				return;
			}
		}
		
		//Iterate over the ChangeHandlers to check if they have any visible children
		boolean visibleChanges = false;
		// Handlers whose tree nodes have no children would show an empty comparison dialog, so the
		// user is asked a plain question instead.
		SyncTreeViewerProvider treeProvider = new SyncTreeViewerProvider();
		Object[] handlers = treeProvider.getElements(changeHandlers);
		for (int i=0; i < handlers.length; i++)
		{
			if (treeProvider.hasChildren(handlers[i]))
			{
				visibleChanges = true;
				break;
			}
		}
	
		boolean proceed = false;
		if (visibleChanges == false)
		{
			//Ask the user whether to continue although there are no visible changes
			proceed = MessageDialog.openQuestion(window.getShell(), Messages.getString("Synchronization.NoVisibleChangesDialogTitle"), //$NON-NLS-1$
				Messages.getString("Synchronization.NoVisibleChangesDialogText")); //$NON-NLS-1$
		}
		else
		{
			//Display the changes to the user in the MadComparisonDialog
			MadComparisonDialog dlg = new MadComparisonDialog(window.getShell(),
					changeHandlers);
			proceed = (dlg.open() == Window.OK);
		}
	
		// The reset check runs whether or not the user accepts the update, as long as
		// performResetFromApplication is set.
		if (proceed) //The user wants to do the update
		{
			//Perform the updates chosen by the user
			performUpdates(madResults, changeHandlers, modelGroup, selectedFile, window);
			
			//Check for ResetFromApplication actions if told to perform them
			if (performResetFromApplication)
			{
				checkAndExecuteResetFromApplication(mads, modelGroup, selectedFile, false);
			}
		}
		else
		{
			//Check for ResetFromApplication actions if told to perform them, even 
			//though the user canceled the sync
			if (performResetFromApplication)
			{
				checkAndExecuteResetFromApplication(mads, modelGroup, selectedFile, false);
			}
		}
	}

    /**
     * This calls the IMADProviders to see if the retrieved MAD/SVG is newer than the local copies
     * 
     * @param modelGroup
     * @param madResults
     * @param oldWPSMADs
     * @param changeHandlers
     * @param iFile
     * @param window
     */
    protected void checkForChanges(final ModelGroup modelGroup, 
			final List<MadResult> madResults, 
			final List<Application> oldWPSMADs, 
			final List<ChangeHandler> changeHandlers, 
			IFile iFile, IWorkbenchWindow window)
	{
		try
		{
			IRunnableWithProgress op = new IRunnableWithProgress()
			{
				public void run(IProgressMonitor monitor)
				{
					// Ten ticks per application in the group.
					monitor.beginTask(Messages.getString("Synchronization.RetrievingProgessMessage"), 10 * modelGroup.getApplications().size()); //$NON-NLS-1$
					
					// For each application in the given model group...
					Application mad = null;
					// An application counts as found once any provider answers for it.
					// Applications no provider recognizes fall into oldWPSMADs, so they go through
					// the migration wizard rather than being skipped.
					for ( Application application : (List<Application>) (List) modelGroup.getApplications() )
					{
						monitor.worked(1);
						boolean madFound = false;
					    String id = application.getTargetNamespace();
					    List<IMADProvider> prov = ExtensionPointUtils.getMADProviders();
					    for ( IMADProvider p : prov )
						{
							String s;
							s = p.getMADUpdateId(id, new NullProgressMonitor());
							
							//This provider has no update for the application, try the next one
							if (s == null || "".equals(s)) { //$NON-NLS-1$
								continue;
							}
								
							//Get a WPS MAD object for comparison to the current mad object
							String processAppRoot = null;
							if (application.getType() != null) 
								processAppRoot = application.getType().getLocalPart();
							// Matching update ids end the comparison for this provider, but the
							// loop continues, so a later provider can still return a result for
							// the same application. ProcessAppRoot applications are always fetched
							// and compared, even when the ids match.
							if (s.equals(application.getUpdateId()) && !("ProcessAppRoot".equals(processAppRoot))) //$NON-NLS-1$
							{
								// The versions match, so there is nothing to compare
								madFound = true;
								continue;
							}
							else if(s.startsWith("old")) { //$NON-NLS-1$
							    // Old MADs are migrated instead of compared
							    madFound = true;
							    oldWPSMADs.add(application);
							    break;
							}
							else
							{
								List abstractNotifications = new ArrayList();
								MadResult result;
								if (p instanceof IMADProvider2)
								{
								    IMADProvider2 provider2 = (IMADProvider2)p;
								    result = provider2.getMADAndSVGs(id, new SubProgressMonitor(monitor, 10));								    
								}
								else
								{
	            				    mad = p.getMAD(id, new SubProgressMonitor(monitor, 10));
	            				    result = new MadResult(mad);
								}
								
								// A provider that returns no result does not count as a match; the
								// next provider is tried.
								if (result == null)
									continue;
								else
									madResults.add(result);
								
								// The comparison runs on the containers of both applications, so
								// the whole local and fetched documents are diffed, plus the
								// group's SVGs against the fetched ones.
								MadAndSvgComparator comparator = new MadAndSvgComparator(application.eContainer(), result.getMAD().eContainer());
								comparator.setSourceSvgs(modelGroup.getSvgs());
								comparator.setTargetSvgs(result.getSVGs());
								abstractNotifications.addAll(comparator.compare());
								
								changeHandlers.addAll(ChangeHandlerFactory.INSTANCE.createChangeHandlers(abstractNotifications, modelGroup));
								madFound = true;
								break;
							}
						}
						if (!madFound)
							oldWPSMADs.add(application);
					}
					
					monitor.done();
				}
			};
			
			ProgressMonitorDialog pDialog = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
		    // fork is false, so the operation runs on the UI thread; cancelable is true. On an
		    // error or cancel this method still returns normally. After an error the caller stops;
		    // after a cancel it goes on with whatever the lists hold at that point.
		    pDialog.run(false, true, op);  
		}
		catch (InvocationTargetException e)
		{
			Logger.log(4, "An error occurred while gathering available MADs", e); //$NON-NLS-1$
			fRetrievalFailed = true;
			
			//Display an error message to the user 
	        MessageDialog.openError(window.getShell(),
	        		Messages.getString("Synchronization.ErrorDialogTitle"), //$NON-NLS-1$
	        		MessageFormat.format(Messages.getString("Synchronization.ErrorDialogText"), new Object[]{iFile.getName()})); //$NON-NLS-1$
		}
		catch (InterruptedException e)
		{
			// The user pressed the Cancel button.
		}
	}

    /**
     * Sync the old applications in mLinks with the copy of the app in iFile
     * 
     * @param iFile
     * @param mLinks
     * @param newMads
     * @param changeHandlers 
     */
    protected boolean requestMonInfo(IFile iFile, List<Application> mLinks, List<Application> newMads, List<ChangeHandler> changeHandlers, ModelGroup modelGroup) {
    	// The wizard receives changeHandlers and newMads and may fill them. The returned flag is
    	// false when it was canceled.
    	SyncMadWizard wizard = new SyncMadWizard(iFile, mLinks, newMads, modelGroup, changeHandlers);
    	wizard.setNeedsProgressMonitor(true);
    	SynchMadWizardDialog dlg = new SynchMadWizardDialog(wizard);
    	dlg.create();
    	dlg.resize();
    	dlg.open();
    	boolean didIt =  dlg.getPerformChange();
    	return didIt;
    }

    /**
     * Performs the following updates:
     * 	-update the MM
     *  -update the MAD and SVGs in the MADstore
     *  -update the MM and MM Extension
     * 
     * @param madResults
     * @param changeHandlers
     * @param modelGroup
     * @param iFile
     * @param window
     */
    protected void performUpdates(final List<MadResult> madResults, 
    		final List<ChangeHandler> changeHandlers, 
    		final ModelGroup modelGroup, final IFile iFile, IWorkbenchWindow window)
    {
		try
    	{
			IRunnableWithProgress op = new IRunnableWithProgress()
			{
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
				{
					try
					{
						// Ticks: 10 for the save, 1 for the refresh, 2 per result (update and SVG
						// save), plus one per notification. For example, 2 results and handlers
						// with 3 and 4 notifications give 11 + 4 + 7 = 22.
						int totalWork = 11 + (madResults.size() * 2);
						for (Iterator<ChangeHandler> iter = changeHandlers.iterator(); iter.hasNext();)
						{
							ChangeHandler chgHndl = iter.next();
							totalWork += chgHndl.getNotifications().size();
						}
						
				    	monitor.beginTask(Messages.getString("Synchronization.ProgressMessage"), totalWork); //$NON-NLS-1$
				    	
				    	//Make the updates on the model group MM
				    	MMEXUpdateHelper.updateMMEX(changeHandlers);
				    	
			    	    for (Iterator<ChangeHandler> iter = changeHandlers.iterator(); iter.hasNext();)
						{
							ChangeHandler chgHndl = iter.next();
							chgHndl.executeChange(monitor);
						}
						
						//Update the mads in the model group
						for (Iterator<MadResult> iter = madResults.iterator(); iter.hasNext();)
						{
							MadResult result = iter.next();
							modelGroup.updateApplication(result.getMAD());
							monitor.worked(1);
						}
						
						//Prepare and save the mon and mmex files
						modelGroup.save(new SubProgressMonitor(monitor, 10));
		
						//Save the SVGs to the project
						for (Iterator<MadResult> iter = madResults.iterator(); iter.hasNext();)
						{
							MadResult result = iter.next();
							// SVGs are written to the project's file-system location, outside the
							// workspace API. That is why the refresh at the end is needed before
							// the workspace sees them.
							result.saveSVGsToProject(iFile.getProject().getLocation());
							monitor.worked(1);
						}
						
						//Finally, update the UI to see the newly baked files
						iFile.getProject().refreshLocal(IResource.DEPTH_INFINITE, new SubProgressMonitor(monitor, 1));
					}
			    	catch (Exception e)
					{
			    		// Any failure ends the remaining steps. Steps that already ran are not
			    		// undone here; the caller only logs the error and shows it.
			    		throw new InvocationTargetException(e);
					}
			    	finally
			    	{
				    	monitor.done();
			    	}
				}
			};
			
			ProgressMonitorDialog pDialog = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
		    pDialog.run(false, true, op);
    	}
    	catch (InvocationTargetException e)
    	{
			Logger.log(4, "An error occurred while synchronizing the application changes.", e); //$NON-NLS-1$
			
			//Display an error message to the user 
	        MessageDialog.openError(window.getShell(),
	        		Messages.getString("Synchronization.ErrorDialogTitle"), //$NON-NLS-1$
	        		MessageFormat.format(Messages.getString("Synchronization.ErrorDialogText"), new Object[]{iFile.getName()})); //$NON-NLS-1$
    	}
    	catch (InterruptedException e)
    	{
    		// The user pressed the Cancel button.
    	}
    }
    
    /**
     * This method checks for reset from application errors and performs them if found
     * 
     * @param mad
     * @param modelGroup
     * @param iFile
     * @param promptUser
     */
    public static void checkAndExecuteResetFromApplication (
    		List<Application> mad, 
    		ModelGroup modelGroup, 
    		IFile iFile, boolean promptUser)
    {
    	// An empty list is filled in place with every application any provider returns for each
    	// namespace in the group. contains() keeps the same object from being added twice.
    	if (mad.isEmpty())
    	{
    		// check in order to reset from the application
    		for (Application application : (List<Application>) (List) modelGroup.getApplications())
    		{
    			String id = application.getTargetNamespace();
    			for (IMADProvider p : ExtensionPointUtils.getMADProviders())
    			{
    				Application y = p.getMAD(id, new NullProgressMonitor());
    				if (y != null && !mad.contains(y))
    				{
    					mad.add(y);
    				}
    			}
    		}
    	}
    	
    	// Check for reset from app errors
    	if (SynchronizeMADAction.checkForResetFromApplication(mad, modelGroup, iFile))
		{
			//Execute the ResetFromApplication actions
			boolean resetAll = false;
			
			//When prompting, only show the dialog if there is an action other than an identity specification reset
			if (promptUser)
			{
				// An identity specification reset alone does not justify a prompt; any other kind
				// of action does.
				for (ResetApplicationAction action : SynchronizeMADAction.getResetActions())
				{
					if (!(action instanceof ResetIdentitySpecificationAction))
					{
						resetAll = true;
						break;
					}
				}
			}
			else
				resetAll = true;
			
			// The && binds before the ||s. A caller with promptUser false always runs every action
			// behind the ResetFromApplicationDialog. With promptUser true,
			// identity-specification-only lists run without any dialog, and anything else runs
			// only after the user confirms.
			if (!promptUser || !resetAll || promptUser && promptResetFromApp())
				SynchronizeMADAction.resetFromApplication(modelGroup, 
					SynchronizeMADAction.getResetActions(), resetAll);
		}
    }
    
    /**
     * Collects the reset from application actions for the given applications.
     * 
     * @param mads
     * @param modelGroup
     * @param iFile
     * @return true if there are reset actions
     */
	protected static boolean checkForResetFromApplication(List<Application> mads, ModelGroup modelGroup, IFile iFile)
	{	
		// Collects reset actions for every inbound event linked to a named descriptor of the given
		// applications. Returns true when at least one was collected.
		MonitorExtension monitorExt = modelGroup.getMonitorExtension();
		
		//This is for performance while doing multiple reset correlation
		//expressions in one action.
		final HashMap<InboundEventType, FindEventPartitionPathExpression<Reference>> allRunners = 
			new HashMap<InboundEventType, FindEventPartitionPathExpression<Reference>>();
		
		//Reset the list of actions
		setResetActions(new Vector<ResetApplicationAction>());
		
		//Analyze one mad at a time
		for (Application mad : mads)
		{	
			//The entity name in the mad may have been changed since model generation
			//Keep track of these names by updating a set of QNames to update
			//the correct event descriptors
			
			//QNames of the event part types of the current MAD
			List<QName> entityNames = new Vector<QName>();
			
			//Iterate through the EventDescriptors
			List<EventDescriptor> eventDescriptors = MADHelper.getEventDescriptors(mad.eResource());	
			
			for (EventDescriptor descriptor : eventDescriptors)
			{
				//Keep track of the starting event source that is involved in starting the current MAD
				EventSource startingEventSource = null;
				
				QName madElementQName = MADHelper.getMADElementQName(descriptor);
				//if descriptor name is null, don't add it to the update list ether.
				if (descriptor.getName() != null)
				{
					// A descriptor can be linked to several monitor elements; only inbound events
					// are checked.
					for (ApplicationLink appLink : (List<ApplicationLink>) (List) MonitorExtensionHelper.findApplicationLinkByMADQName(monitorExt, madElementQName))
					{
						NamedElementType monElement = appLink.getMonitorElement();
						if (!(monElement instanceof InboundEventType))
							continue;
						
						//Call check for reset from application errors, starting with Event Parts
						checkForResetEventParts(descriptor, (InboundEventType) monElement, entityNames);
						
						//Call check for reset from application errors for Filter Conditions
						checkForResetFilterCondition(descriptor, (InboundEventType) monElement);	
						
						//Call check for reset from application errors for Correlation Expression
						checkForResetCorrelationExpression(descriptor, monitorExt, (InboundEventType) monElement,
								iFile, allRunners);
						
						//Check for MatchEventDeliveryOptions
						checkForResetNoCorrMatches(descriptor, monitorExt, (InboundEventType) monElement);
						checkForResetOneCorrMatch(descriptor, monitorExt, (InboundEventType )monElement);
						checkForResetMultipleCorrMatches(descriptor, monitorExt, (InboundEventType) monElement);
						
						//Check EventSequenceID
						
						//Find the starting event source for the monitoring context
						//This is so we don't have to look up the one in the mad each time 
						//it will be needed in generating an EventSequenceID
						if (startingEventSource == null && descriptor.eContainer() instanceof EventSource)
						{
							//cache the original just in case we need it
							startingEventSource = (EventSource) descriptor.eContainer();
							
							//Now for the highest monitoring context
							if (startingEventSource != null)
							{
								startingEventSource = getHighestMCEventSource(startingEventSource, (InboundEventType) monElement, monitorExt);
							}
						}
						
						//Call check for EventSequenceID path reset from application errors
						checkForResetEventSequenceIDPath(descriptor, startingEventSource, 
								monitorExt, (InboundEventType) monElement);
					}
				}
			}
			
			//Check the event model imports for the collected types of the current MAD
			checkForResetEventModelImport(modelGroup.getMonitorType().getEventModel(), entityNames, mad.getSchemaImport());			
		}
		
		//If there were reset actions, return true
	    return !getResetActions().isEmpty();
	}

	/**
	 * Checks that there is an event model import with the appropriate namespace and location
	 * 
	 * @param EMFreshObj
	 * @param entityNames
	 * @param schemaImportList
	 */
	protected static void checkForResetEventModelImport(EventModelType EMFreshObj, List<QName> entityNames, List<SchemaImport> schemaImportList){
		for (QName entityName : entityNames) {
			String nameSpace = entityName.getNamespaceURI();
			String schemaLocationValue = null;
			// Without a break, the last schema import with this namespace supplies the location.
			for (SchemaImport schemaImportFreshObj : schemaImportList) {
					if (schemaImportFreshObj.getNamespace().equals(nameSpace))
						schemaLocationValue = schemaImportFreshObj.getLocation();
			}
			//Convert the schema location so that it can be compared with the existing imports
			if (schemaLocationValue != null)
				schemaLocationValue = ControllerHelper.convertLocation(schemaLocationValue);
			
			ImportType freshImport = findMatchingEventImport(nameSpace, schemaLocationValue, EMFreshObj);
			if (null == freshImport){
				// Label for the action: the location if known, otherwise the namespace, otherwise
				// empty.
				String bestString = ""; //$NON-NLS-1$
				if (nameSpace != null)
					bestString = nameSpace;
				if (schemaLocationValue != null) {
					bestString = schemaLocationValue;
				}
				
				ResetEventModelImportAction action = new ResetEventModelImportAction(EMFreshObj, 
						0, bestString, nameSpace, schemaLocationValue);	
				addResetAction(action);
			}
		}
	}
	
	/**
	 * Checks for entity reference paths and types for reset from applications
	 * 
	 * @param descriptor element in the mad
	 * @param monElement in the monitor model
	 * @param entityNames updated entity names
	 */
	protected static void checkForResetEventParts(EventDescriptor descriptor, 
			InboundEventType monElement, 
			List<QName> entityNames)
	{		
		//Make sure we're in a monitoring context
		if (!(monElement.eContainer() instanceof MonitoringContextType))
			return;
		
		MonitoringContextType monitoringContext = (MonitoringContextType) monElement.eContainer();
		
		//Iterate through the descriptor's entity references
		for (Iterator iter = descriptor.getEventPart().iterator(); iter.hasNext();)
		{
			EventPartType freshType = null;
			EventPartType existingType = null;
			boolean resetPart = false;
			//Action type: 0 adds a missing event part, 2 updates an existing one
			int actionType = 2;
			
			//Current entity reference
			EventPart entityRef = (EventPart) iter.next();
			
			//Freshly generated event part type
			freshType = ModelGenerationController.generateEventPartType(entityRef, monElement, monitoringContext);
					
			//Iterate through the event parts in the monitor element
			boolean pathFound = false;
			for (Iterator it = monElement.getEventPart().iterator(); it.hasNext();)
			{
				EventPartType eventPart = (EventPartType) it.next();
				
				//Find an matching entity path
				if (eventPart.getPath().equals(freshType.getPath()))
				{
					pathFound = true;
						
					//Check that the types are the same
					if (!eventPart.getType().equals(freshType.getType()))
					{
						//Type mismatch
						existingType = eventPart;
						resetPart = true;
						break;
					}
					else
					{
						//Add the type to the list of entityNames
						if (entityNames.contains(entityRef.getType()) == false)
							entityNames.add(entityRef.getType());
					}
				}
			}
			
			//Entity path not found, add to list of entity names
			if (!pathFound)
			{
				resetPart = true;
				actionType = 0;
				if (entityNames.contains(entityRef.getType()) == false)
					entityNames.add(entityRef.getType());
			}
			
			if (resetPart)
			{
				//Add a reset action
				addResetAction(new ResetEventPartAction(
						monElement,
						actionType,
						existingType,
						freshType));	
			}
		}			
	}
	
	
	private static ImportType findMatchingEventImport(String namespace,
			String schemaLocation, EventModelType EMFreshObj) {
		Iterator iter = EMFreshObj.getImport().iterator();
		while (iter.hasNext()) {
			ImportType theImport = (ImportType) iter.next();
			// Namespace and location must both match; null matches only null.
			if (isSame(theImport.getNamespace(), namespace)
					&& isSame(schemaLocation, theImport.getLocation()))
				return theImport;
		}
		return null;
	}
	
	/**
	 * Null-tolerant equality: true when both are null or both are equal strings.
	 */
	private static boolean isSame(String s1, String s2) {
		if (s1 == null && s2 == null)
			return true;
		
		if (s1 != null && s2 != null && s1.equals(s2))
			return true;
		
		return false;
	}


	/**
	 * Executes a reset if the filter condition does not match
	 * 
	 * @param descriptor
	 * @param monElement
	 */
	protected static void checkForResetFilterCondition(EventDescriptor descriptor,
			InboundEventType monElement)
	{
		boolean resetFilter = false;
		// Generated against the event parts as they will be after the pending add-part actions.
		String freshCondition = ControllerHelper.calculateInboundEventFilterCondition(descriptor, 
				runResetEventPartActions(monElement));
		
		ExpressionSpecificationType filterType = monElement.getFilter();
		
		String errorString = ""; //$NON-NLS-1$
		//Action type: 0 creates the filter, 1 deletes it, 2 updates it
		int errorCode = 2;
		// Codes 0 and 1 keep an empty errorString; only an update carries the existing expression.
		if (filterType == null && freshCondition != null) {
			errorCode = 0;
			resetFilter = true;
		}
		else if (freshCondition == null && filterType != null &&
				filterType.getExpression() != null && filterType.getExpression() != "") { //$NON-NLS-1$
			errorCode = 1;
			resetFilter = true;
		}
		else if (freshCondition != null) {
			errorString = filterType.getExpression();
			if (!freshCondition.equals(errorString)) {
				resetFilter = true;
			}
		}
		
		if (resetFilter)
		{
			//Add a reset action
			addResetAction(new ResetIdentitySpecificationAction(
					monElement, errorCode, filterType, errorString, freshCondition));  	
		}
	}
	
	/**
	 * Executes a reset if the correlation expressions do not match
	 * 
	 * @param descriptor
	 * @param monElement
	 */
	protected static void checkForResetCorrelationExpression(EventDescriptor descriptor,
			MonitorExtension monitorExt, InboundEventType monElement, IFile projectStartLocationURI,
			HashMap<InboundEventType, FindEventPartitionPathExpression<Reference>> existingRunners)
	{	
		if (!(descriptor.eContainer() instanceof EventSource ))
			return;
		
		//The parent of an InboundEvent should really only be a monitoring context
		if (!(monElement.eContainer() instanceof MonitoringContextType ))
			return;
		//the EventSource corresponding to the Monitoring context.
		EventSource contextEventSource = (EventSource) descriptor.eContainer();
		// The descriptor's own event source is the default, replaced by the application event
		// source linked to this monitoring context when there is one.
		MonitoringContextType oMonCon = (MonitoringContextType) monElement.eContainer(); 

		//Can quickly check for the corsponding event-source with in the extension model
		List<ApplicationLink> appLinks = monitorExt.getApplicationLink();
		for (Iterator iter2 = appLinks.iterator(); iter2.hasNext();)
		{
			ApplicationLink link = (ApplicationLink) iter2.next();
			QName madElement = link.getMadElement();
			if (oMonCon.equals(link.getMonitorElement()))
			{
				contextEventSource = (EventSource) ControllerHelper.findMADObject(contextEventSource.eResource(), madElement, MadPackage.eINSTANCE.getEventSource());
				break;
			}
		}
		
		//Only check events of the event source that corresponds to the monitoring context
		if (!descriptor.eContainer().equals(contextEventSource))
		{
			return;
		}
		
		//All the correlation properties are merged together into one set of correlation properties
		CorrelationExpression correlationExp = ControllerHelper.calculateInboundEventCorrelationPredicate(descriptor, 
				ModelGenerationController.getKeyCorrelationProperties(contextEventSource, oMonCon, monitorExt),
				runResetEventPartActions(monElement),monitorExt);
		String freshSelfExpression = correlationExp.getSelfExpression();
		String freshParentExpression = correlationExp.getParentExpression();
		
		// Check for AdHoc Task
		// If these conditions are true, then this InboundEvent should have a Correlation
		// Predicate referencing an OTBDummyMetric. Therefore, we need to regenerate the Correlation
		// Predicate and compare that to what is in the Monitoring Model (And do this for
		// Singleton/MonitoringContext/Parent)
		if (ModelGenerationController.hasAdHocTask(monElement, descriptor.eResource(), monitorExt)){
			// The dummy-metric predicate belongs to the parent expression when the context is
			// nested in another context, otherwise to the self expression.
			if (oMonCon.eContainer() instanceof MonitoringContextType){
				//AdHoc Task is in the parent/child monitoring context
				freshParentExpression = freshParentExpression + DummyMetricUtils.getCorrelatePredicate(monElement, MMHelper.getMonitorType(monElement));
			}
			else{
				//AdHoc Task is in the singleton/monitoring context
				freshSelfExpression=freshSelfExpression + DummyMetricUtils.getCorrelatePredicate(monElement, MMHelper.getMonitorType(monElement));
			}
		}
		
		boolean resetCorrelationExpression = false;
		boolean resetParentCorrelationExpression = false;
		boolean resetPath = false;
		
		//Check the self correlation expression
		ExpressionSpecificationType selfExp = monElement.getCorrelationPredicate();
		String errorString = ""; //$NON-NLS-1$
		//Action type: 0 creates the expression, 1 deletes it, 2 updates it
		int errorCode = 2;
		if (selfExp == null && freshSelfExpression != null) {
			errorCode = 0;
			resetCorrelationExpression = true;
		}
		else if (freshSelfExpression == null && selfExp != null &&
				selfExp.getExpression() != null && selfExp.getExpression() != "") { //$NON-NLS-1$
			errorCode = 1;
			resetCorrelationExpression = true;
		}
		else if (freshSelfExpression != null) {
			errorString = selfExp.getExpression();
			if (!freshSelfExpression.equals(errorString)) {
				resetCorrelationExpression = true;
			}
		}
		
		if (resetCorrelationExpression)
		{
			//Add a reset action
			addResetAction(new ResetCorrelationExpressionAction(
					monElement, errorCode, selfExp, errorString, freshSelfExpression));  
			resetPath = true;
		}
			
		//Check the parent correlation expression
		ExpressionSpecificationType parentExp = monElement.getParentCorrelationPredicate();
		errorString = ""; //$NON-NLS-1$
		errorCode = 2;
		if (parentExp == null && freshParentExpression != null) {
			errorCode = 0;
			resetParentCorrelationExpression = true;
		}
		else if (freshParentExpression == null && parentExp != null &&
				parentExp.getExpression() != null && parentExp.getExpression() != "") { //$NON-NLS-1$
			errorCode = 1;
			resetParentCorrelationExpression = true;
		}
		else if (parentExp != null)
		{
			//The InboundEvent can be a child in a chain of MonCon's, and if the association is 
			//to a singleton, then we must have a parent correlation predicate
			errorString = parentExp.getExpression();
			if (!freshParentExpression.equals(errorString)) {
				resetParentCorrelationExpression = true;
			}
		}
		if (resetParentCorrelationExpression)
		{
			//Add a reset action
			addResetAction(new ResetParentCorrelationExpressionAction(
					monElement, errorCode, parentExp, errorString, freshParentExpression));  	
			resetPath = true;
		}
	
		
		//If a correlation expression is reset, the event partition path has to be reset too
		if (resetPath)
		{
			//Add a reset action for the path
			addResetAction(new ResetEventPartitionPathAction(monElement, projectStartLocationURI, 
					existingRunners));  	
		}
	}

	
	/**
	 * Executes a reset if the event sequence correlation property or path doesn't match
	 * 
	 * @param descriptor
	 * @param actualSourceEvent
	 * @param monitorExt
	 * @param monElement
	 */
	protected static void checkForResetEventSequenceIDPath(EventDescriptor descriptor, EventSource actualSourceEvent, 
			MonitorExtension monitorExt, InboundEventType monElement)
	{
		boolean resetPathId = false;
		if (!(descriptor.eContainer() instanceof EventSource))
		{
			return;
		}
		
		EventSource sourceEvent = (EventSource) descriptor.eContainer();
		
		String freshPath = ModelGenerationController.getNewEventSequenceIDPathFromEvent(descriptor, sourceEvent, 
				actualSourceEvent, runResetEventPartActions(monElement));
		String existingPath = monElement.getEventSequenceIDPath();
		//Action type: 0 creates the path, 1 deletes it, 2 updates it
		int errorCode = 2;
		
		// An empty existing path counts as absent. Both absent queues nothing, absent existing
		// gives 0, absent fresh gives 1, and two different non-empty paths give 2.
		if ((existingPath == null || "".equals(existingPath)) && !("".equals(freshPath))) //$NON-NLS-1$ //$NON-NLS-2$
		{
			//Unset previously (no sequence correlation property)
			resetPathId = true;
			errorCode = 0;
		}
		else if ("".equals(freshPath) && existingPath != null && !("".equals(existingPath))) //$NON-NLS-1$ //$NON-NLS-2$
		{
			//Delete the event sequence ID path if there is one
			resetPathId = true;
			errorCode = 1;
		}
		else if (!"".equals(freshPath)) //$NON-NLS-1$
		{
			if (!freshPath.equals(existingPath))
			{
				resetPathId = true;
			}
		}
				
		if (resetPathId)
		{				
			//Add a reset action
			addResetAction(new ResetEventSequenceIDPathAction(
					monElement, errorCode, existingPath, freshPath));  	
		}
	}

	/**
	 * Returns the highest monitoring context that the event source belongs to
	 * if it belongs to a monitoring context
	 * if event1 belongs to MC1 which is the child of MC2 which is the child
	 * of MC3, then the highest MC event source would be the corresponding
	 * eventsource for MC3
	 * 
	 * @param currentSource
	 * @param event
	 * @param extension
	 * @return EventSource corresponding to the highest monitoring context
	 */
	private static EventSource getHighestMCEventSource(EventSource currentSource, InboundEventType event, MonitorExtension extension)
	{
		EventSource result = currentSource;
		
		//The parent of an InboundEvent should really only be a monitoring context
		if (!(event.eContainer() instanceof MonitoringContextType ))
			return result;
		
		//First, get the actual monitoring context
		MonitoringContextType iterator = (MonitoringContextType) event.eContainer();
		MonitoringContextType resultRef = iterator;
		// Walks up through directly nested monitoring contexts. For example, MC1 inside MC2 inside
		// MC3 ends at MC3.
		while (iterator != null)
		{
			if (iterator.eContainer() instanceof MonitoringContextType)
			{
				iterator = (MonitoringContextType) iterator.eContainer();
				
				//Cache the monitoring context in case this is the relationship we're looking for
				resultRef = iterator;
			}
			else
			{
				iterator = null;
			}
		}
		
		if (resultRef != null)
		{
			//We found a monitoring context, now find the appropriate event source
			List<ApplicationLink> appLinks = extension.getApplicationLink();
			for (Iterator iter = appLinks.iterator(); iter.hasNext();)
			{
				ApplicationLink link = (ApplicationLink) iter.next();
				QName madElement = link.getMadElement();
				if (resultRef.equals(link.getMonitorElement()))
				{
					result = (EventSource) ControllerHelper.findMADObject(currentSource.eResource(), 
							madElement, MadPackage.eINSTANCE.getEventSource());
					break;
				}
			}
		}
		//Return the result
		return result;
	}
	
	/**
	 * Executes a reset action if the option for no correlation matches
	 * of the InboundEventType does not match the expected one
	 * 
	 * @param descriptor
	 * @param monitorExt
	 * @param monElement
	 */
	protected static void checkForResetNoCorrMatches(EventDescriptor descriptor, 
			MonitorExtension monitorExt, InboundEventType monElement)
	{
		boolean resetNoCorrMatches = false;
		EventDeliveryOptionNoMatchesType freshOption = null;
		
		//A start event may create a new monitoring context, any other event raises an exception
		if (ModelGenerationController.isStartEvent(descriptor, monitorExt))
		{
			freshOption = EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL;
		}
		else
		{
			freshOption = EventDeliveryOptionNoMatchesType.RAISE_EXCEPTION_LITERAL;
		}
		
		// A start event only keeps CREATE_NEW_CONTEXT when its own source is linked to a context,
		// or when the nearest ancestor source linked to a context has no start event of its own.
		if (ModelGenerationController.isStartEvent(descriptor, monitorExt)
				&& descriptor.eContainer() instanceof EventSource )
		{
			EventSource eventSource = (EventSource) descriptor.eContainer();

			//Check whether the event source itself is associated with a monitoring context
			boolean foundAssociatedContext = false;
			QName madElement = MADHelper.getMADElementQName(eventSource);
			if (madElement != null)
			{
				List<ApplicationLink> appLinks = MonitorExtensionHelper.findApplicationLinkByMADQName(monitorExt, madElement);
				for (Iterator iter = appLinks.iterator(); iter.hasNext() && !foundAssociatedContext;)
				{
					ApplicationLink link = (ApplicationLink) iter.next();
					if (link.getMonitorElement() instanceof MonitoringContextType )
					{
						foundAssociatedContext = true;
					}
				}
			}
			
			if (!foundAssociatedContext)
			{
				//Look for the ancestor event source that is associated with a monitoring context.
				//If that event source has its own start event, the context cannot be created here.
				boolean done = false;
				EventSource nextEventSource = (EventSource) descriptor.eContainer();
				// The walk stops at the first source without a QName, or at the first source
				// linked to a monitoring context.
				while (nextEventSource != null && !done)
				{
					madElement = MADHelper.getMADElementQName(nextEventSource);
					if (madElement == null)
						break;
					
					List<ApplicationLink> appLinks = MonitorExtensionHelper.findApplicationLinkByMADQName(monitorExt, madElement);
					for (Iterator iter = appLinks.iterator(); iter.hasNext() && !done;)
					{
						ApplicationLink link = (ApplicationLink) iter.next();
						if (link.getMonitorElement() instanceof MonitoringContextType)
						{
							done = true;
							for (Iterator it = nextEventSource.getEventDescriptor().iterator(); it.hasNext();)
							{
								EventDescriptor desc = (EventDescriptor) it.next();
								if (ModelGenerationController.isStartEvent(desc, monitorExt))
								{
									freshOption = EventDeliveryOptionNoMatchesType.RAISE_EXCEPTION_LITERAL;
									break;
								}
							}
						}
					}	
					//Are we at the highest level?
					if (!done)
					{
						if (nextEventSource.eContainer() instanceof EventSource)
							nextEventSource = (EventSource) nextEventSource.eContainer();
						else
							nextEventSource = null;
					}
				}
			}		
		}
		
		EventDeliveryOptionNoMatchesType oldOption = monElement.getNoCorrelationMatches();
				
		//Now compare the fresh option with the existing option in
		//the InboundEventType
		if (!freshOption.equals(oldOption))
		{
			resetNoCorrMatches = true;
		}
		
		if (resetNoCorrMatches)
		{
			//Add a reset action
			addResetAction(new ResetNoCorrelationMatchesAction(
					monElement, 2, oldOption, freshOption));  
		}
	}
	
	/**
	 * Executes a reset action if the option for one correlation matches 
	 * @param descriptor
	 * @param monitorExt
	 * @param monElement
	 */
	protected static void checkForResetOneCorrMatch(EventDescriptor descriptor, 
			MonitorExtension monitorExt, InboundEventType monElement)
	{
		boolean resetOneCorMatch = false;
		// The generated value is always DELIVER_EVENT, regardless of the descriptor.
		EventDeliveryOptionOneMatchType freshOption = EventDeliveryOptionOneMatchType.DELIVER_EVENT_LITERAL;
		EventDeliveryOptionOneMatchType oldOption = monElement.getOneCorrelationMatch();
		
		//Now compare the fresh option with the existing option in
		//the InboundEventType
		if (!freshOption.equals(oldOption))
		{
			resetOneCorMatch = true;
		}
		
		if (resetOneCorMatch)
		{
			//Add a reset action
			addResetAction(new ResetOneCorrelationMatchAction(
					monElement, 2, oldOption, freshOption));  
		}
	}
	
	/**
	 * Executes a reset action if the option for multiple correlation matches 
	 * @param descriptor
	 * @param monitorExt
	 * @param monElement
	 */
	protected static void checkForResetMultipleCorrMatches(EventDescriptor descriptor, 
			MonitorExtension monitorExt, InboundEventType monElement)
	{
		boolean resetMultipleCorrMatch = false;
		// The generated value is always RAISE_EXCEPTION, regardless of the descriptor.
		EventDeliveryOptionMultipleMatchesType freshOption = EventDeliveryOptionMultipleMatchesType.RAISE_EXCEPTION_LITERAL;
		EventDeliveryOptionMultipleMatchesType oldOption = monElement.getMultipleCorrelationMatches();
		
		//Now compare the fresh option with the existing option in
		//the InboundEventType
		if (!freshOption.equals(oldOption))
		{
			resetMultipleCorrMatch = true;
		}
		
		if (resetMultipleCorrMatch)
		{
			//Add a reset action
			addResetAction(new ResetMultipleCorrelationMatchesAction(
					monElement, 2, oldOption, freshOption));  
		}
	}
	
	/**
	 * Returns monElement itself when the shared list holds no ResetEventPartAction of type 0.
	 * Otherwise it returns a detached copy carrying only the display name, id, sequence path and
	 * event parts, with the pending part applied. It is meant only as input for regenerating paths
	 * and expressions, never as a model element to keep.
	 */
	protected static InboundEventType runResetEventPartActions(InboundEventType monElement)
	{
		InboundEventType freshCopy = monElement;
		for (ResetApplicationAction action : getResetActions())
		{
			if (action instanceof ResetEventPartAction && action.getActionType() == 0)
			{
				//Clone this object
				if (freshCopy == monElement)
				{
				freshCopy = MmFactory.eINSTANCE.createInboundEventType();	
					
				freshCopy.setDisplayName(monElement.getDisplayName());
				freshCopy.setId(monElement.getId());
				freshCopy.setEventSequenceIDPath(monElement.getEventSequenceIDPath());
					
				for (Iterator iter = monElement.getEventPart().iterator(); iter.hasNext();)
				{
					EventPartType originalPart = (EventPartType) iter.next();
					EventPartType freshPart = MmFactory.eINSTANCE.createEventPartType();
					freshPart.setDisplayName(originalPart.getDisplayName());
					freshPart.setId(originalPart.getId());
					freshPart.setPath(originalPart.getPath());
					freshPart.setType(originalPart.getType());
	
					freshCopy.getEventPart().add(freshPart);
				}
				}
				//Apply the new value to the cloned event parts
				if (action.getNewValue() != null)
				{
					//Replace the event part
					EventPartType newValue = (EventPartType) action.getNewValue();
					
					//Find a matching event part in the monElement
					boolean found = false;
					for (Iterator it = freshCopy.getEventPart().iterator(); it.hasNext() && !found;)
					{
						EventPartType eventPart = (EventPartType) it.next();
						// Parts are matched by id, not by path. An unmatched new part is appended,
						// so the copy then holds one part more than monElement.
						if (eventPart.getId().equals(newValue.getId()))
						{
							eventPart.setPath(newValue.getPath());
							eventPart.setType(newValue.getType());
							found = true;
						}
					}
					
					//If no matching event part, just add the new one to the fresh copy
					if (found == false)
					{
						freshCopy.getEventPart().add(newValue);
					}
				}
			}
		}
		
		return freshCopy;
	}
	
	/**
	 * This method executes the ResetFromApplication actions
	 * 
	 * @param modelGroup
	 * @param resetActions
	 * @param showDialog
	 */
	public static void resetFromApplication(final ModelGroup modelGroup,
			final List<ResetApplicationAction> resetActions, boolean showDialog)
	{
		final IWorkbenchWindow window = PlatformUI.getWorkbench().
			getActiveWorkbenchWindow();
		boolean proceed = true;
		
		///Message the user that we're about to perform ResetFromApplication actions
		if (showDialog)
		{
			// The dialog lists the given actions, but the operation below always runs the shared
			// list.
			proceed = new ResetFromApplicationDialog(window.getShell(), resetActions).open() == Window.OK;		
    	}	
		
		if (proceed)
		{
			final String fileName = modelGroup.getMMFile().getName();
			try
	    	{
				IRunnableWithProgress op = new IRunnableWithProgress()
				{
					public void run(IProgressMonitor monitor)
					{					
						for (ResetApplicationAction action : getResetActions())
				       	{
							action.executeAction(monitor);
				       	}
						
						//We need to save MM and MMEX, so a progress counter of 10 for that
						modelGroup.save(new SubProgressMonitor(monitor, 10));

						monitor.done();
					}
				};
				
				ProgressMonitorDialog pDialog = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
			    // Runs on the UI thread and can be canceled. Errors are logged and shown; a cancel
			    // is ignored.
			    pDialog.run(false, true, op); 
	    	}
	    	catch (InvocationTargetException e)
	    	{
				Logger.log(4, "An error occurred while resetting the application.", e); //$NON-NLS-1$
				
				//Display an error message to the user 
		        MessageDialog.openError(window.getShell(), 
		        		Messages.getString("ResetFromApplication.ErrorDialogTitle"), //$NON-NLS-1$
		        		MessageFormat.format(Messages.getString("ResetFromApplication.ErrorDialogText"), new Object[]{fileName})); //$NON-NLS-1$
	    	}
	    	catch (InterruptedException e)
	    	{
	    		// The user pressed the Cancel button.
	    	}
		}	
	}
	
	/**
	 * Yes/no confirmation before non-identity reset actions are run.
	 */
	public static boolean promptResetFromApp(){
   		return MessageDialog.openQuestion(
                            Display.getDefault().getActiveShell(),
                            Messages.getString("ResetFromApplicationDialog.Title"), //$NON-NLS-1$
                            Messages.getString("ResetFromApplicationConfirmDialog.Message")); //$NON-NLS-1$
                            
	}

	public static List<ResetApplicationAction> getResetActions() {
		return fResetActions;
	}

	/**
	 * Replaces the shared list. Anyone still holding the old list no longer sees new actions.
	 */
	public static void setResetActions(List<ResetApplicationAction> resetActions) {
		fResetActions = resetActions;
	}
	
	public static void addResetAction(ResetApplicationAction action) {
		fResetActions.add(action);
	}
}
