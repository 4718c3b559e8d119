/*
 * Builds a monitor model from a MAD application or event source through three pages: event source
 * selection, representation type, and preview. When generation runs, the accessor's
 * MMGenerationElement tree is walked to gather a name-to-representation-type map, the emitted
 * events and the detected patterns. ModelGenerationController then writes into the target monitor
 * model inside an EMF ChangeCommand, which is inserted into the editing domain's command stack and
 * can be reverted with undoModelChange. setEditingDomain and setMonitorModelElement must be called
 * before addPages and before generation, because both read editingDomain, extensionModel and
 * monitorModel. The companion dialog drives page changes and triggers generation and undo.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard;

import com.ibm.wbimonitor.xml.editor.gen.wizard.MMGenerationElement;
import com.ibm.wbimonitor.xml.editor.gen.wizard.MadModelAccessor;
import com.ibm.wbimonitor.xml.editor.gen.wizard.PreviewGeneratedModelWizardPage;
import com.ibm.wbimonitor.xml.editor.gen.wizard.SetRepresentationTypeWizardPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMECommandStack;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.editor.util.ZipUtils;
import com.ibm.wbimonitor.xml.gen.controllers.ModelGenerationController;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.gen.patterns.wps.SubTaskDetectionPattern;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.util.MadResourceImpl;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.ChangeCommand;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * A wizard to create monitoring metadata from an MAD file
 */
public class CreateFromApplicationWizard extends Wizard
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007, 2013."; //$NON-NLS-1$

	/**
	 * Passed only to the event source selection page.
	 */
	private SortedMap<String, String> allApplications = null;

	/**
	 * Reassigned by setModelAccessor and at the start of each generation run; whether it is an
	 * Application or an EventSource selects the generation branch and the post-processing in
	 * performFinish.
	 */
	private EObject						fRootElement		= null;
	private MadModelAccessor			modelAccessor		= null;
	private SelectEventSourceWizardPage	elementSelectionWizardPage	= null;
	private SetRepresentationTypeWizardPage	esTypeWizardPage = null;
	private PreviewGeneratedModelWizardPage previewWizardPage = null;

	/**
	 * Also handed to modelAccessor in the constructor, so the accessor and this getter share the
	 * same map.
	 */
	private HashMap<EObject, String>				existedEventSourceMap;
	/**
	 * The two selection maps are given unchanged to the selection page.
	 */
	private HashMap<EObject, List<EventDescriptor>>	selectedEventMap;
	private HashMap<EObject, List<IPatternDescriptor>>	selectedPatternMap;
	/**
	 * Taken from the editing domain in setEditingDomain; added to the affected objects of every
	 * generation command.
	 */
	private MonitorExtension extensionModel;
	/**
	 * Target of generation. In the Application branch it is replaced by the enclosing
	 * MonitorDetailsModelType, so later reads of it see that element, not the one set by
	 * setMonitorModelElement.
	 */
	private EObject monitorModel;
	private MMEEditingDomain editingDomain;

	/**
	 * Filled during generation with every emitted event found in the tree; it is cleared only in
	 * the constructor, so each run appends to what earlier runs added.
	 */
	protected List<EventDescriptor> selectedEventList = new Vector<EventDescriptor>(1);

	public CreateFromApplicationWizard( SortedMap<String, String> allApplications,
			EObject rootElement,
			HashMap<EObject, String> existedEventSourceMap,
			HashMap<EObject, List<EventDescriptor>> selectedEventMap,
			HashMap<EObject, List<IPatternDescriptor>> selectedPatternMap )
	{
		// Set the title for this wizard.
		setWindowTitle(Messages.getString("GenerateMonitorModelWizard.title")); //$NON-NLS-1$
		// Need progress monitor.
		setNeedsProgressMonitor(true);

		this.allApplications = allApplications;

		this.fRootElement = rootElement;
		// The accessor is built from the incoming root so the pages and generation read the same
		// MAD tree.
		modelAccessor = new MadModelAccessor(this.fRootElement);
		modelAccessor.setExistedEventSources(existedEventSourceMap);
		this.existedEventSourceMap = existedEventSourceMap;
		this.selectedEventMap = selectedEventMap;
		this.selectedPatternMap = selectedPatternMap;

		selectedEventList.clear();
	}

	/**
	 * Create and add all the wizard pages.
	 */
	@Override
	public void addPages()
	{
		// editingDomain must already be set here, or the page receives null.
		elementSelectionWizardPage = new SelectEventSourceWizardPage(
				"ElementSelection", modelAccessor, allApplications, fRootElement, selectedEventMap, selectedPatternMap);
		elementSelectionWizardPage.setEditingDomain(editingDomain);
		addPage(elementSelectionWizardPage);

		esTypeWizardPage = new SetRepresentationTypeWizardPage("ElementType");
		addPage(esTypeWizardPage);

		previewWizardPage = new PreviewGeneratedModelWizardPage("PreviewMM");
		addPage(previewWizardPage);
	}

	@Override
	public boolean canFinish() {
		// Finish depends only on the representation type page being complete, whichever page is
		// shown.
		return esTypeWizardPage.isPageComplete();
	}

	/**
	 * Performs any actions appropriate in response to the user has pressed the
	 * Finish button, or refuse if finishing now is not permitted.
	 *
	 * @return <code>true</code> to indicate the finish request was
	 *         accepted, and <code>false</code> to indicate that the finish
	 *         request was refused
	 */
	@Override
	public boolean performFinish()
	{
		// Generate the monitor content when finishing from the representation type page.
		if ( this.getContainer().getCurrentPage() instanceof SetRepresentationTypeWizardPage) {
			// Finishing from the preview page skips this because the dialog already generated the
			// model when Next left the representation type page.
			updateMonitorModel();
		}

		//The application may have been edited since 'create new monitoring model', need to update the cached 
		//application if it was brand new.  
		if (fRootElement instanceof Application) {
			Application notification = (Application)fRootElement;
			String location = notification.getTargetNamespace();

			// is this the notification in this resourceSet?
			if (editingDomain.getApplication(location) == null) {
				try {
					// Update the application in the editing domain.
					// Save the resource first in case there are errors.
					MadResourceImpl madRes = (MadResourceImpl)fRootElement.eResource();
					
					// The new MAD file is named after the monitor model's resource, so it is
					// created in the same folder.
					URI madModelURI = monitorModel.eResource().getURI();
					IPath madPath = new Path(URIAdapterUtil.decodeURI(madModelURI));
					// With a monitor model at /P/m/x.mm and a clock of 12345 ms, tempMAD is
					// "/P/m/x[12345].mad"; the timestamp keeps repeated runs from reusing a name.
					String tempMAD = madPath.removeFileExtension() + "[" + System.currentTimeMillis() + "]"+ "." + "mad"; 
					madModelURI = URIAdapterUtil.encodePlatformResourceURI(tempMAD);
					
					
					// Repointing the resource before saving writes a new file instead of
					// overwriting the application's source location.
					madRes.setURI(madModelURI);
					madRes.save(null);

					IFile newMADFile = URIAdapterUtil.toIFile(madRes.getURI());
					// EMF writes the file without going through the workspace, so a refresh makes
					// the workspace see the new file.
					newMADFile.refreshLocal(IResource.DEPTH_ZERO, new NullProgressMonitor());

					Set<Application> applicationsToBeLoaded = new HashSet<Application>();
					applicationsToBeLoaded.add(notification);
					editingDomain.loadApplications(applicationsToBeLoaded);
				} catch (Exception e) {
					// Failures here are only printed; performFinish still returns true and the
					// dialog closes.
					e.printStackTrace();
				}
			}
		}

		return true;
	}

	/**
	 * Generate the monitor model content from the mad model.
	 *
	 * @return <code>true</code> if the generation succeeded
	 */
	protected boolean updateMonitorModel()
	{
		boolean done = false;

		// Runs as a WorkspaceModifyOperation so resource changes made during generation are
		// grouped into one workspace operation.
		WorkspaceModifyOperation op = new WorkspaceModifyOperation()
		{
			protected void execute(final IProgressMonitor monitor)
			{
				try
				{
					// Ten units are declared, but only two are reported before done() completes
					// the bar.
					monitor.beginTask(
							"Generate monitoring model elements", 10);
					// Keys are names of the application, event sources and emitted events. Values
					// are the representation type, or "selected" for emitted events. A repeated
					// name keeps the last value put.
					HashMap<String, String> madMap = new HashMap<String, String>(
							10);

					HashMap<EventSource, List<IPatternDescriptor>> patternMap = new HashMap<EventSource, List<IPatternDescriptor>>(
							10);
					MMGenerationElement mmElement = modelAccessor
							.getMMGenerationElement();
					// The root is taken from the generation tree, so generation uses what the
					// accessor currently holds.
					fRootElement = mmElement.getMadElement();
					// An Application root is recorded here and only its children go to
					// collectMADElementInfo, because that method casts every element to
					// EventSource.
					if (mmElement.getMadElement() instanceof Application)
					{
						madMap.put(((Application)mmElement.getMadElement())
								.getName(), mmElement.getRepresentationType());
						// If the emitted events, add them into the selectedEvents
						List<EventDescriptor> emittedEvent = (List) mmElement
								.getEmittedEvents();
						if (emittedEvent != null && !emittedEvent.isEmpty())
						{
							for (EventDescriptor descriptor : emittedEvent)
							{
								selectedEventList.add(descriptor);
								madMap.put(descriptor.getName(), "selected");
							}
						}
						List<MMGenerationElement> table = mmElement
								.getChildren();
						if (table != null && !table.isEmpty())
						{
							for (MMGenerationElement eElement : table)
							{
								collectMADElementInfo(madMap, patternMap,
										eElement);
							}
						}
					}
					else
					{
						collectMADElementInfo(madMap, patternMap, mmElement);
					}

					// Mark events as emitted based on the Auto Enable settings
					if ((null != elementSelectionWizardPage) && (true == elementSelectionWizardPage.isAutoEnableEvents())) {
						Iterator<EventDescriptor> iterSelectEvents = selectedEventList.iterator();			
						while (iterSelectEvents.hasNext()) {
							EventDescriptor nextEvent = iterSelectEvents.next();
							if (nextEvent.isIsEmitted() != true) {
								nextEvent.setIsEmitted(true);
							}
						}
					}

					monitor.worked(2);

					CompoundCommand changes = new CompoundCommand();
					// An EventSource root adds to an existing monitoring context; an Application
					// root fills the monitor details model.
					if (fRootElement instanceof EventSource) {
						changes.setLabel(Messages.getString("UPDATE_FROM_APPLICATION")); //$NON-NLS-1$
						Set<EObject> affectedObjects = new HashSet<EObject>();
						// An EventGroup target resolves to its parent context; any other target
						// must itself be a MonitoringContextType.
						MonitoringContextType context = (MonitoringContextType) (monitorModel instanceof EventGroup
								? ((EventGroup) monitorModel).getParentContext() : monitorModel);
						// The root container must be a DocumentRoot; its monitor and the extension
						// model are the objects whose changes the command records.
						DocumentRoot docRoot = (DocumentRoot)EcoreUtil.getRootContainer((EObject)context);
						MonitorType monitorType = docRoot.getMonitor();
						affectedObjects.add(monitorType);
						affectedObjects.add(extensionModel);
						// ChangeCommand records the changes made in doExecute on these objects so
						// the command can be undone later.
						ChangeCommand command = new ChangeCommand((Set) affectedObjects) {
							protected void doExecute() {
								// Resolved again inside the command because doExecute runs on the
								// command, not in the enclosing scope.
								MonitoringContextType context = (MonitoringContextType) (monitorModel instanceof EventGroup
										? ((EventGroup) monitorModel).getParentContext() : monitorModel);
								ModelGenerationController.generateMonitorModelAnnex((EventSource)fRootElement, madMap, patternMap, false, elementSelectionWizardPage.isMonitoringAdHocTasks(),
										context, extensionModel, monitor);
							}
						};
					
						// Executed here so the preview can show the result, then added to the
						// compound command that goes onto the stack.
						command.execute();
						changes.append(command);
					} else if (fRootElement instanceof Application) {
						changes.setLabel(Messages.getString("CREATE_FROM_APPLICATION")); //$NON-NLS-1$
						// Normalises the target to a MonitorDetailsModelType, the type the
						// Application overload of the generator takes.
						if (monitorModel instanceof MonitorType) {
							MonitorType type = (MonitorType) monitorModel;
							monitorModel = type.getMonitorDetailsModel();
						} else if (monitorModel instanceof EventGroup) {
							// Walk up to the enclosing monitor details model
							EObject eObj = (EObject) ((EventGroup) monitorModel).getParentContext();
							// A MonitorDetailsModelType must enclose the group; otherwise eObj
							// becomes null and the next eContainer call throws.
							while (!(eObj instanceof MonitorDetailsModelType)) {
								eObj = eObj.eContainer();
							}
							monitorModel = eObj;
						}

						Set<EObject> affectedObjects = new HashSet<EObject>();
						// The container of the details model and the extension model are the
						// objects whose changes are recorded.
						affectedObjects.add(monitorModel.eContainer());
						affectedObjects.add(extensionModel);
						ChangeCommand command = new ChangeCommand((Set) affectedObjects) {
							protected void doExecute() {
								ModelGenerationController.generateMonitorModelAnnex((Application)fRootElement, madMap, patternMap, false, elementSelectionWizardPage.isMonitoringAdHocTasks(),
										(MonitorDetailsModelType)monitorModel, extensionModel, monitor);
							}
						};
						command.execute();
						changes.append(command);
					}

					// The stack must be an MMECommandStack; undoModelChange later undoes from this
					// same stack.
					MMECommandStack emfCommandStack = ((MMECommandStack)editingDomain.getCommandStack());
					emfCommandStack.insert(changes);
				}
				catch (Exception e1)
				{
					Logger.log(4,"An error occurred while trying to create the initial resource for the new monitor model.", e1);
					throw new RuntimeException(e1);
				}
				finally
				{
					monitor.done();
				}
			}
		};

		try
		{
			// Runs in the UI thread with no cancel. Exceptions inside execute are logged there and
			// rethrown, so they reach the catch below and done is reported as false.
			getContainer().run(
	        		false, false, op);
	        // Set only after run returns without an exception; the zip step below can still reset
	        // it.
	        done = true;
			
			if (fRootElement instanceof Application) {
				
				Application app = (Application)fRootElement;
				// For process applications, the XSDs the monitor references are zipped into the
				// monitor's project.
				if (ModelGenerationController.isProcessApp(app)) {
					
					// monitorModel was normalised to the details model during generation, so its
					// container is the MonitorType.
					MonitorType monitor = (MonitorType)monitorModel.eContainer();
					
					//save monitor annex
					IFile monIFile = URIAdapterUtil.toIFile(monitor.eResource().getURI());
					try {
						ZipUtils.zipUpReferencedXsds(monitor, monIFile.getProject(), null);
					} catch (CoreException e) {
						MessageDialog.openError(UiUtils.getActiveShell(), Messages.getString("ERROR_DIALOG_TITLE"), e.getMessage()); //$NON-NLS-1$
						// A zip failure is shown to the user and reported as a failed generation.
						done = false;
					}
				}
			}
					
		}
		catch (Exception e)
		{
			Logger.log(4,"An error occurred while trying to create a new monitor model file.", e);
			done = false;
		}

		return done;
	}

	/**
	 * Depth-first walk. Children are visited before this element's patterns are read, so a
	 * SubTaskDetectionPattern that an ad hoc child adds to this element is already present when
	 * this element's patterns are stored.
	 */
	private void collectMADElementInfo( HashMap<String, String> madMap,
			HashMap<EventSource, List<IPatternDescriptor>> patternMap,
			MMGenerationElement mmElement )
	{
		// Every element reaching here must wrap an EventSource; the cast fails otherwise.
		madMap.put(((EventSource)mmElement.getMadElement()).getName(),
				mmElement.getRepresentationType());
		
		SubTaskDetectionPattern pattern = new SubTaskDetectionPattern();
		// For an ad hoc human task the subtask pattern goes to the parent element, not to the
		// task; the parent must be non-null.
		if (mmElement.getMadElement() instanceof EventSource && "HumanTask.Task.Adhoc".equals(((EventSource)mmElement.getMadElement()).getType().getLocalPart())) {
			MMGenerationElement parentMMElement = mmElement.getParent();
			List<IPatternDescriptor> patterns = parentMMElement.getPatterns();
			if (patterns == null) {
				patterns = new ArrayList<IPatternDescriptor>();
				parentMMElement.setPatterns(patterns);
			}
			// contains uses equals, so whether a second instance is skipped depends on
			// SubTaskDetectionPattern's equality.
			if (!patterns.contains(pattern)) {
				patterns.add(pattern);
			}
		}
		// If there are some emitted events, add them into
		// the selectedEvents
		List<EventDescriptor> emittedEvent = (List) mmElement.getEmittedEvents();
		if (emittedEvent != null && !emittedEvent.isEmpty())
		{
			for (EventDescriptor descriptor : emittedEvent)
			{
				selectedEventList.add(descriptor);
				madMap.put(descriptor.getName(), "selected");
			}
		}
		List<MMGenerationElement> table = mmElement.getChildren();

		if (table != null && !table.isEmpty())
		{
			for (MMGenerationElement eElement : table)
			{
				collectMADElementInfo(madMap, patternMap, eElement);
			}
		}
		
		// If there are some detected patterns, add them into
		// the patterns map
		List<IPatternDescriptor> detectedPatterns = mmElement.getPatterns();
		if (detectedPatterns != null && !detectedPatterns.isEmpty())
		{
			// The element's own pattern list is stored, not a copy.
			patternMap.put(
					(EventSource)mmElement.getMadElement(),
					detectedPatterns);
		}
	}
	
	/**
	 * Get the model accessor
	 *
	 * @return
	 */
	public MadModelAccessor getModelAccessor()
	{
		return modelAccessor;
	}
	
	public HashMap<EObject, String> getExistedEventSources()
	{
		return existedEventSourceMap;
	}
	
	public void setModelAccessor(MadModelAccessor accessor)
	{
		modelAccessor = accessor;
		// Keeps fRootElement in step with the new accessor.
		fRootElement = modelAccessor.getRootElement();
	}
	
	public void setMonitorModelElement(EObject monitorModelElement)
	{
		monitorModel = monitorModelElement;
	}
	
	public void setEditingDomain(MMEEditingDomain domain) {
		editingDomain = domain;
		// extensionModel is derived here, so the domain must be set before generation.
		extensionModel = editingDomain.getMonitorExtension();
	}
	
	public MonitorExtension getExtensionModel()
	{
		return extensionModel;
	}
	
	public EObject getMonitorModel()
	{
		return monitorModel;
	}
	
	/**
	 * Undoes the latest command on the editing domain's stack; the dialog calls it to revert
	 * generation when leaving the preview page.
	 */
	public void undoModelChange() {
		((MMECommandStack)(editingDomain.getCommandStack())).undo();
	}

	public List<EventDescriptor> getSelectedEventList()
	{
		// Returns the live list, not a copy.
		return selectedEventList;
	}
}
