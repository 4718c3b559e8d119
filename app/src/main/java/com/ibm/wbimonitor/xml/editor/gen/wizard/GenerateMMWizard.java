package com.ibm.wbimonitor.xml.editor.gen.wizard;

import com.ibm.wbimonitor.xml.core.gen.util.ProjectUtils;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.newwizard.IAdditionalWizardPage;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.HelpUtil;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.editor.util.ZipUtils;
import com.ibm.wbimonitor.xml.gen.controllers.ModelGenerationController;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.gen.patterns.wps.SubTaskDetectionPattern;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.util.MadResourceImpl;
import com.ibm.wbimonitor.xml.mad.util.MadResult;
import com.ibm.wbimonitor.xml.model.ext.util.ExtResourceImpl;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceImpl;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IPluginContribution;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.activities.WorkbenchActivityHelper;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.ISetSelectionTarget;

public class GenerateMMWizard extends Wizard {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2013."; //$NON-NLS-1$

	protected MadResult madResult;

	protected MadModelAccessor modelAccessor;

	protected TargetLocationWizardPage locationWizardPage = null;

	
    public TargetLocationWizardPage getLocationWizardPage() {
		return this.locationWizardPage;
	}

	protected SelectEventSourceWizardPage elementSelectionWizardPage = null;

	protected SetRepresentationTypeWizardPage esTypeWizardPage = null;

	protected PreviewGeneratedModelWizardPage previewWizardPage = null;

	private IPath mmFilePath = null;

	private boolean finishFailed = false;
	
	protected List<MadResult> madResultList = new Vector<MadResult>(1);
	/**
	 * Events emitted by the elements chosen for generation.
	 */
	protected List<EventDescriptor> selectedEventList = new Vector<EventDescriptor>(1);

	protected IPath fileFullPath;

	protected IPath filePath;

	protected IProject projName;

	protected HashMap<String, String> madMap;
	private boolean forProcessApp = false;
	private String monitorProjectNameSuggestion = null;
	private String monitorModelNameSuggestion = null;
	private String processAppName = null;
	private List<IAdditionalWizardPage> additionalPages = new ArrayList<IAdditionalWizardPage>();

	public GenerateMMWizard() {
		super();
	}		

	public GenerateMMWizard(List<MadResult> madMultiList, boolean forProcessApp, String processAppName, String suggestedMonitorProjectName, String suggestedModelName) {
		super();
		setWindowTitle(Messages.getString("GenerateMonitorModelWizard.title"));
		this.forProcessApp = forProcessApp;
		this.processAppName = processAppName;
		this.monitorProjectNameSuggestion = suggestedMonitorProjectName;
		this.monitorModelNameSuggestion = suggestedModelName;
		
		madResultList = madMultiList;
		// The list must hold at least one result; only the first one supplies the accessor, the
		// page validity checks and the saved MAD.
		madResult = madResultList.get(0);
		if (this.madResult != null) {
			this.modelAccessor = new MadModelAccessor(this.madResult.getMAD());
		}
	}

	public Application getApplication() {
		return (this.madResult.getMAD());
	}

	/**
	 * The lists are cleared in place, so the list given to the constructor and to the selection
	 * page becomes empty as well.
	 */
	public void resetApplication() {
		madResult = null;
		madResultList.clear();
		selectedEventList.clear();
	}

	public IProject getMonitorProject() {
		return (projName);
	}

	public List<EventDescriptor> getSelectedEventList() {
		return (selectedEventList);
	}

	/*
	 * (non-Javadoc) Method declared on IWizard.
	 */
	public boolean performFinish() {

		// On any page but the preview the model is generated and then saved; on the preview page only the
		// save runs, so fileFullPath and madMap must already have been set by an earlier
		// generateModel call.
		finishFailed = false;
		if (!((getContainer().getCurrentPage()) instanceof PreviewGeneratedModelWizardPage)) {
			this.generateModel();
			if (!finishFailed) {
				this.saveResources();
			}
		} else {
			if ((getContainer().getCurrentPage()) instanceof PreviewGeneratedModelWizardPage) {
				saveResources();
			}
		}
		if (finishFailed) {
			return (false);
		}
	
		
		/**
		 * Set up the output project; for a process app it also gets the monitor classpath and the UDFs.
		 */
		IProject outProj = getLocationWizardPage().getOutputProject();
		// Any failure here keeps the wizard open and skips the contributed pages' finish steps and
		// the editor opening.
		try {
			if(forProcessApp){
				ProjectUtils.generateMonitorClasspath(outProj);
				ProjectUtils.addUDF(outProj);
				
			}
			ProjectUtils.addPropertiesFile(outProj);
			this.madResult.saveSVGsToProject(outProj.getLocation());
			outProj.refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (Exception e) {
			Logger.log(IStatus.ERROR, e.getMessage(), e);
			return (false);		
		}
		
		for(IAdditionalWizardPage page : additionalPages){
			page.performFinish(outProj);
		}

		// Perspective switching and the welcome page happen only while the activity for this
		// plug-in is enabled.
		if (WorkbenchActivityHelper.allowUseOf(new IPluginContribution() {

			public String getLocalId() {
				return "";
			}

			public String getPluginId() {
				return "com.ibm.wbimonitor.xml.editor";
			}

		})) {
			// switch perspectives
			String prefValue = EditorPlugin.getDefault().getPreferenceStore().getString("P_KEY_SWITCH_PERSPECTIVES");
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			HelpUtil.hasShownOnPerspectiveSwitch();

			// The preference holds "always" or "never"; any other value, including empty, means
			// ask.
			if ("always".equals(prefValue)) {
				page.setPerspective(PlatformUI.getWorkbench().getPerspectiveRegistry().findPerspectiveWithId(
						"com.ibm.wbimonitor.xml.editor.ui.perspective.BePerspective"));
			} else if ("never".equals(prefValue)) {
				// do nothing
			} else {
				// ask
				if (!page.getPerspective().getId().equals("com.ibm.wbimonitor.xml.editor.ui.perspective.BePerspective")) {
					MessageDialogWithToggle dialog = MessageDialogWithToggle.openYesNoQuestion(
							page.getWorkbenchWindow().getShell(), Messages.getString("SwitchPerspectives.Title"),
							Messages.getString("SwitchPerspectives.DialogText"),
							Messages.getString("SwitchPerspectives.RememberButtonText"), false, EditorPlugin.getDefault()
									.getPreferenceStore(), "P_KEY_SWITCH_PERSPECTIVES");

					if (dialog.getReturnCode() == IDialogConstants.YES_ID) {
						page.setPerspective(PlatformUI.getWorkbench().getPerspectiveRegistry().findPerspectiveWithId(
								"com.ibm.wbimonitor.xml.editor.ui.perspective.BePerspective"));
					}
				}
			}

			HelpUtil.showMiniWelcome();
		}

		// Get a handle to the newly created file
		final IFile fileToBeEdited = ResourcesPlugin.getWorkspace().getRoot().getFile(fileFullPath);
		final IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		final IWorkbenchPart activePart = activePage.getActivePart();
		if (activePart instanceof ISetSelectionTarget) {
			final StructuredSelection selection = new StructuredSelection(fileToBeEdited);
			// The reveal runs later on the UI thread, after the wizard has finished.
			getShell().getDisplay().asyncExec(new Runnable() {
				public void run() {
					((ISetSelectionTarget) activePart).selectReveal((ISelection) selection);
				}
			});
		}
		// Open editor on new file.
		try {
			// The editor is chosen as the default editor for the file name.
			activePage.openEditor(new FileEditorInput(fileToBeEdited), PlatformUI.getWorkbench().getEditorRegistry()
					.getDefaultEditor(fileToBeEdited.getFullPath().toString()).getId());
		} catch (PartInitException e) {
			Logger.log(
					IStatus.ERROR,
					"An error occurred while trying to open an editor on file '"
							+ fileToBeEdited.getFullPath().toString() + "'.", e);
			return (false);
		}

		return (true);
	}

	/**
	 * Recursive method to collect information of MAD monitoring elements, which includes
	 * 1. Element name and representation type.
	 * 2. Pattern settings.
	 * 3. Events that might be emitted by the elements.
	 * 
	 * The results for (1) and (3) go into madMap, the events of (3) also into selectedEventList,
	 * and the results for (2) into patternMap.
	 * 
	 * @param madMap
	 *            Map result for (1) and (3)
	 * @param patternMap
	 *            Map result for (2)
	 * @param ele
	 *            Input gen element tree
	 */
	@SuppressWarnings("unchecked")
	private void collectMADElementInfo(HashMap<String, String> madMap, HashMap<EventSource, List<IPatternDescriptor>> patternMap, MMGenerationElement ele) {
		// put name and type of the element to madMap
		madMap.put(((EventSource) ele.getMadElement()).getName(), ele.getRepresentationType());

		SubTaskDetectionPattern structureTaskDetectionPattern = new SubTaskDetectionPattern();
		// An ad hoc human task adds the sub task detection pattern to the patterns of its parent
		if (ele.getMadElement() instanceof EventSource && "HumanTask.Task.Adhoc".equals(((EventSource)ele.getMadElement()).getType().getLocalPart())) {
			MMGenerationElement parentMMGElem = ele.getParent();
			List parentPatterns = parentMMGElem.getPatterns();
			if (parentPatterns == null) {
				parentPatterns = new ArrayList<IPatternDescriptor>();
				parentMMGElem.setPatterns(parentPatterns);
			}
			
			// Each call makes a fresh pattern instance, so this check keeps one entry per parent
			// only as far as the pattern's equals treats instances as equal.
			if (!parentPatterns.contains(structureTaskDetectionPattern))
				parentPatterns.add(structureTaskDetectionPattern);
		}

		// put emitted events information to event list
		List<EventDescriptor> emittedEventList = (List) ele.getEmittedEvents();
		// Events go both into the shared selected list and into madMap as "selected"; a name equal
		// to an element name overwrites that element's type.
		if (emittedEventList !=null && !emittedEventList.isEmpty()) {
			Iterator<EventDescriptor> iter = emittedEventList.iterator();
			while (iter.hasNext()) {
				EventDescriptor event = iter.next();
				selectedEventList.add(event);
				madMap.put(event.getName(), "selected");
			}
		}

		// continue colleting
		List children = ele.getChildren();
		if (children != null && !children.isEmpty()) {
			Iterator iter = children.iterator();
			while (iter.hasNext()) {
				MMGenerationElement child = (MMGenerationElement) iter.next();
				collectMADElementInfo(madMap, patternMap, child);
			}
		}

		// put pattern settings
		List patterns = ele.getPatterns();
		if (patterns != null && !patterns.isEmpty())
			patternMap.put((EventSource) ele.getMadElement(), patterns);
	}

	/*
	 * (non-Javadoc) Method declared on IWizard.
	 */
	public void addPages() 
	{
		// Create the target location page.
		this.locationWizardPage = new TargetLocationWizardPage(forProcessApp, processAppName, monitorProjectNameSuggestion, monitorModelNameSuggestion);
		addPage(this.locationWizardPage);
		
		/**
		 * Add pages as presented by contributions to the extension point.
		 * Note: to get a page added, it has to be able to get valid input, checked by 
		 * the <isValid> function of the passed-in page.
		 */
		Set<IAdditionalWizardPage> contributions = getPageContributions() ;
		Iterator<IAdditionalWizardPage> contributionsIterator = contributions.iterator();
		while (contributionsIterator.hasNext()) {
			IAdditionalWizardPage page = contributionsIterator.next();
			// Contributed pages are checked only against the first MAD; accepted ones are also
			// kept so their finish step runs in performFinish.
			if (page.isValid(madResult.getMAD())){
				addPage(page.getWizardPage());
				additionalPages.add(page);
			}
		}
		
		this.elementSelectionWizardPage = new SelectEventSourceWizardPage("ElementSelection", this.madResultList); //$NON-NLS-1$
		addPage(this.elementSelectionWizardPage);	
		this.esTypeWizardPage = new SetRepresentationTypeWizardPage("ElementType"); //$NON-NLS-1$
		addPage(this.esTypeWizardPage);		
		this.previewWizardPage = new PreviewGeneratedModelWizardPage("PreviewMM"); //$NON-NLS-1$
		addPage(this.previewWizardPage);
	}

	/**
	 * Finishing depends only on the representation type page being complete, whatever page is
	 * showing.
	 */
	public boolean canFinish() {

		if (this.esTypeWizardPage.isPageComplete()) {
			return (true);
		}
		return (false);

	}

	/**
	 * A name without the mm extension gets it added, e.g. "order" becomes "order.mm"; the check is
	 * case-sensitive, so "order.MM" becomes "order.MM.mm".
	 */
	public void setMMFilePath() {
		String fileName = this.locationWizardPage.getOutputFilename();
		IProject projName = this.locationWizardPage.getOutputProject();
		String fileExtension = "mm"; //$NON-NLS-1$
		IPath filePath = new Path(fileName);

		if (!fileExtension.equals(filePath.getFileExtension())) {
			fileName = fileName + "." + fileExtension; //$NON-NLS-1$
		}
		filePath = new Path(fileName);
		this.mmFilePath = projName.getFullPath().append(filePath);

	}

	public MadModelAccessor getModelAccessor() {

		return modelAccessor;
	}

	/**
	 * Generates the initial resources' contents.
	 */
	public void generateModel() {
		// The same extension rule as setMMFilePath; the results are kept in fields for
		// saveResources and performFinish.
		String fileName = this.locationWizardPage.getOutputFilename();
		projName = this.locationWizardPage.getOutputProject();

		String fileExtension = "mm"; //$NON-NLS-1$
		filePath = new Path(fileName);

		if (!fileExtension.equals(filePath.getFileExtension())) {
			fileName = fileName + "." + fileExtension; //$NON-NLS-1$
		}
		this.filePath = new Path(fileName);
		this.fileFullPath = projName.getFullPath().append(filePath);

		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {

			protected void execute(IProgressMonitor monitor) {
				// Use this map to collect build parameters
				madMap = new HashMap<String, String>(10);
				HashMap<EventSource, List<IPatternDescriptor>> patternMap = new HashMap<EventSource, List<IPatternDescriptor>>(10);

				MMGenerationElement rootElement = modelAccessor.getMMGenerationElement();

				// The root generation element must wrap an Application; it is handled here and not
				// by collectMADElementInfo.
				Application roote = (Application) rootElement.getMadElement();
				String name = roote.getName();
				madMap.put(name, rootElement.getRepresentationType());

				List<EventDescriptor> emittedEventList = (List) rootElement.getEmittedEvents();
				if (!(emittedEventList == null || emittedEventList.isEmpty())) {
					Iterator<EventDescriptor> iter = emittedEventList.iterator();
					while (iter.hasNext()) {
						EventDescriptor event = iter.next();
						selectedEventList.add(event);
						madMap.put(event.getName(), "selected");
					}
				}

				// continue colleting
				List children = rootElement.getChildren();
				if (children != null && !children.isEmpty()) {
					Iterator iter = children.iterator();
					while (iter.hasNext()) {
						MMGenerationElement child = (MMGenerationElement) iter.next();
						collectMADElementInfo(madMap, patternMap, child);
					}
				}

				// With auto enable on, every collected event is marked as emitted, including any
				// gathered by earlier runs, since the list is not cleared here.
				if((elementSelectionWizardPage!=null) && (elementSelectionWizardPage.isAutoEnableEvents()) ) {					
					Iterator<EventDescriptor> iter = selectedEventList.iterator();
					while (iter.hasNext()) {
						EventDescriptor eventD = iter.next();
						if (!eventD.isIsEmitted()) {
						eventD.setIsEmitted(true);
						}
					}					

				}	

				/**
				 * Special elements in the build parameter map
				 * 1. the generated file name with its full path
				 * 2. the generated file name local to the project
				 * 3. the dashboard user
				 * No type information is stored for these because they are always strings.
				 */
				
				madMap.put("OUTPUT_FILE_NAME", fileFullPath.toString());
				madMap.put("OUTPUT_FILE_NAME_LOCAL", filePath.toString());
				madMap.put("MMG_DASHBOARD_USER", madResult.getAdminUser());
											
				ModelGenerationController.generate(madResult.getMAD(), madMap, patternMap, false, elementSelectionWizardPage.isMonitoringAdHocTasks(), monitor);
			}
		};
		try {
			// The operation runs on the calling thread without cancel; errors are logged and
			// recorded, so performFinish stops.
			getContainer().run(false, false, operation);
		} catch (Exception e) {
			finishFailed = true;
			Logger.log(IStatus.ERROR, "An error occurred while trying to create a new monitor model file.", e);
		}
	}

	/**
	 * Since the initial resources have already been put into the ResourceSet, they can be saved directly using
	 * Resource.save(Map).
	 */
	public void saveResources() {
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			
			protected void execute(IProgressMonitor monitor) {
				// The 10 units are split as 3 for the model refresh, 2 for the extension refresh,
				// 3 for zipping and 2 for the MAD copy.
				monitor.beginTask("", 10); //$NON-NLS-1$
				try {
					ResourceSet resourceSet = madResult.getMADResource().getResourceSet();
					/** 
					 * Save the updated mm resource
					 * Loop through each resource in the resource set
					 * looking for the one with the name of the MM file
					 * name stored in the madMap parameter storage
					 */
					MmResourceImpl theMmResource = null;
					ExtResourceImpl theExtResource = null;
					
					for (int i = 0; i < resourceSet.getResources().size(); i++) {
						Object oResource = resourceSet.getResources().get(i);
						if (oResource instanceof MmResourceImpl) {
						  theMmResource = (MmResourceImpl)oResource;					
						
							IFile mmFile = URIAdapterUtil.toIFile(theMmResource.getURI());
							String mmFileName = mmFile.getFullPath().toString();						
							// The model file to save is found by its full workspace path, which
							// generateModel stored under OUTPUT_FILE_NAME, so saving needs
							// generateModel to have run first.
							String theFileName = madMap.get("OUTPUT_FILE_NAME");
							if (mmFileName.equals(theFileName)) {
								theMmResource.save(null);
								mmFile.refreshLocal(IResource.DEPTH_ZERO, new SubProgressMonitor(monitor, 3));
							}
						}
						else
							if (oResource instanceof ExtResourceImpl ) {
								
								theExtResource = (ExtResourceImpl)oResource;
								IFile extFile = URIAdapterUtil.toIFile(theExtResource.getURI());
								String extFileName = extFile.getFullPath().toString();
								// The extension file must sit next to the model with the same base
								// name, e.g. /Proj/order.mm expects /Proj/order.mmex.
								String mmExtFNameExpected = fileFullPath.removeFileExtension().addFileExtension("mmex").toString();
								if(extFileName.equals(mmExtFNameExpected)) {
									theExtResource.save(null);
									IFile extFile2 = URIAdapterUtil.toIFile(theExtResource.getURI());
									extFile2.refreshLocal(IResource.DEPTH_ZERO, new SubProgressMonitor(monitor, 2));
								
									}
								}
					}

					// If the project is for a process app,
					// zip up the xsds for the monitored types and expose them
					// as dependencies so they can be used in other modules in the same appplication.
					if (forProcessApp && theMmResource != null && theMmResource.getContents().size() > 0) {
						EObject root = theMmResource.getContents().get(0);
						if (root instanceof DocumentRoot) {
							DocumentRoot dr = (DocumentRoot) root;
							final IFile file = URIAdapterUtil.toIFile(theMmResource.getURI());
							ZipUtils.zipUpReferencedXsds(dr.getMonitor(), file.getProject(), new SubProgressMonitor(monitor, 3));
						}
					}

					// Save a time-stamped copy of the MAD file next to the monitor model
					MadResourceImpl madResource = (MadResourceImpl) madResult.getMADResource();
					// The copy uses the project-relative model path with a millisecond stamp, e.g.
					// models/order.mm becomes models/order[12345].mad, so repeated runs do not
					// overwrite earlier copies.
					String name = filePath.removeFileExtension().toString() + "[" + System.currentTimeMillis() + "]"+ "." + "mad" ;
					URI uri = URIAdapterUtil.encodePlatformResourceURI(projName.getFullPath().append((new Path(name))).toString()); //$NON-NLS-1$
					File file = URIAdapterUtil.toFile(uri);
					// createNewFile returns false if the file exists; the stream below truncates
					// it either way.
					file.createNewFile();
					FileOutputStream fos = new FileOutputStream(file);
					try {
						madResource.save(fos, null);
					} finally {
						if (fos != null) {
							try {
								fos.close();
							} catch (IOException e) {
								// ignore
							}
						}
					}
					// The copy is written through java.io, so the workspace must be refreshed to
					// see it.
					IFile destination = URIAdapterUtil.toIFile(uri);
					destination.refreshLocal(IResource.DEPTH_ZERO, new SubProgressMonitor(monitor, 2));
					// The generated resources are unloaded and removed so the MAD resource set no
					// longer holds them after saving.
					theMmResource.unload();
					theExtResource.unload();
					resourceSet.getResources().remove(theMmResource);
					resourceSet.getResources().remove(theExtResource);
		
				} catch (IOException e) {
					// A failed write is logged apart from other failures; both stop the finish.
					finishFailed = true;
					Logger.log(IStatus.ERROR,
							"An error occurred while trying to save the initial resources for the new monitor model.", e);
				} catch (Exception e) {
					finishFailed = true;
					Logger.log(IStatus.ERROR,
							"An error occurred while trying to create the initial resource for the new monitor model.", e);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			getContainer().run(false, false, operation);
		} catch (Exception e) {
			finishFailed = true;
			Logger.log(IStatus.ERROR, "An error occurred while trying to create a new monitor model file.", e);
		}
	}
	
	public String getOutputFileName() {
		return madMap.get("OUTPUT_FILE_NAME");
	}
	
	private Set<IAdditionalWizardPage> getPageContributions() {		
		Set<IAdditionalWizardPage> contributions = new HashSet<IAdditionalWizardPage>();
		try {
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			// Only objects from the "class" attribute that implement IAdditionalWizardPage are
			// kept; the HashSet leaves the order of contributed pages unspecified.
			IConfigurationElement[] elements = registry.getConfigurationElementsFor("com.ibm.wbimonitor.xml.editor.processCenterAssociationWizardPage");
			for (IConfigurationElement anElement:elements) {
				Object obj = anElement.createExecutableExtension("class");
				if (obj instanceof IAdditionalWizardPage)
					contributions.add((IAdditionalWizardPage)obj);
			}
		} catch (CoreException e) {
			// Log it; the contributions read so far are returned
			Logger.log(IStatus.ERROR, "Exception when reading extension point", e);
		}	
		return contributions;
	}
		
}
