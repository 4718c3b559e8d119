/*
 * Merges two selected monitor model files, with their extension files and application descriptors,
 * into one model that is saved over one of them or written as a new file. The action is enabled
 * only for a selection of exactly two files. run does all the work inside one workspace operation:
 * it checks that both files load and that their matching applications are in sync, asks for the
 * target through a dialog, renames IDs, merges namespaces, extension links and model content,
 * merges the user function classpath, and then writes the results. The fields resources,
 * synchronizedApplicationsMap, targetMM and targetLocation carry state from run into the helpers
 * and are filled in that order during one run. Moved elements whose IDs clash are renamed with a
 * numeric suffix through refactoring processors, so that references to them are updated too.
 */
package com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion;

import com.ibm.wbimonitor.xml.compare.mad.MadComparator;
import com.ibm.wbimonitor.xml.core.ModelGroup;
import com.ibm.wbimonitor.xml.core.ModelManager;
import com.ibm.wbimonitor.xml.core.udf.IClasspathEntry;
import com.ibm.wbimonitor.xml.core.udf.MonitorBuildResource;
import com.ibm.wbimonitor.xml.core.udf.UserDefinedFunctionsUtils;
import com.ibm.wbimonitor.xml.core.ui.refactoring.RefactorIdProcessor;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.comparemerge.MmNamespacePrefixProvider;
import com.ibm.wbimonitor.xml.editor.comparemerge.RefactorCompareNamespacePrefixProcessor;
import com.ibm.wbimonitor.xml.editor.comparemerge.RefactorShapeSetIdProcessor;
import com.ibm.wbimonitor.xml.editor.gen.util.ExtensionPointUtils;
import com.ibm.wbimonitor.xml.editor.ui.CombineMMsDialog;
import com.ibm.wbimonitor.xml.editor.ui.explorer.BeExplorerElement;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.util.IMADProvider;
import com.ibm.wbimonitor.xml.mad.util.MadResourceImpl;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.DocumentRoot;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.ExtFactory;
import com.ibm.wbimonitor.xml.model.ext.MonitorApplicationDescriptor;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.ext.PatternLink;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetType;
import com.ibm.wbimonitor.xml.model.mm.VisualModelType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;
import com.ibm.wbimonitor.xml.model.mm.XPathFunctionsType;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.internal.resources.Folder;
import org.eclipse.core.internal.resources.Project;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * Combines two selected monitor models into one.
 */
class CombineMMsAction extends SelectionListenerAction {

    public static final String COPYRIGHT = "Copyright Example Holdings 2006, 2014.";//$NON-NLS-1$

    /**
     * Action identifier.
     */
    public static final String ID = "org.eclipse.ui.CombineMMsAction";//$NON-NLS-1$

    /**
     * The parent shell.
     */
    private Shell ashell;

    /**
     * Index returned by the dialog: 0 makes the first selected file the target, 1 makes the second
     * one the target, and any other value combines both into a new file named in the dialog.
     */
    private int targetMM;

    /**
     * Operating system path of the folder that receives the combined output. The saving code and
     * the final refresh read it, and the clean-up at the end of run does not reset it.
     */
    private String targetLocation;

    /**
     * Maps each application of the first file to the application of the second file that has the
     * same target namespace and the same update ID. isOutOfSynchronizedApplications fills it, the
     * save steps consult it to skip duplicate descriptor copies, and it is cleared when run ends.
     */
    private Map<Application, Application> synchronizedApplicationsMap;

    /**
     * The two selected files, with index 0 for the first and index 1 for the second. It is set at
     * the start of the runnable and nulled at its end, and canLoadSelections reads it, so it must
     * be set before that call.
     */
    private IResource[] resources;

    /**
     * Constructor.
     * 
     * @param shell
     *            The shell to use within this action.
     */
    public CombineMMsAction( final Shell shell) {
        super(Messages.getString("EXPLORER_COMBINE_MONITOR_MODELS_ACTION")); //$NON-NLS-1$
        // A null shell fails here with an assertion error, before the field is set.
        Assert.isNotNull(shell);
        ashell = shell;
        setId(ID);
        // One map is created per action and reused by every run; run clears it when it finishes.
        this.synchronizedApplicationsMap = new HashMap<Application, Application>();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run() {

        final IWorkspace workspace = ResourcesPlugin.getWorkspace();

        IWorkspaceRunnable workspaceRunnable = new IWorkspaceRunnable() {
            
            public void run(IProgressMonitor monitor) throws CoreException 
            {
                // The refactorings below report to this throwaway monitor rather than to the
                // monitor passed into the runnable.
                IProgressMonitor progMonitor = new NullProgressMonitor();
	            List list = getSelectedResources();
	        	String errorMsg = "";
	            // updateSelection enables the action only for two selected files, so indexes 0 and
	            // 1 exist when this runs.
	            resources = (IResource[]) list.toArray(new IResource[list.size()]);
	            
		        // Both model groups are fetched before canLoadSelections confirms that each one
		        // has a monitor type.
		        ModelGroup modelGroup1 = ModelManager.getInstance().getModelGroupByMMFile((IFile)resources[0], false);
		        ModelGroup modelGroup2 = ModelManager.getInstance().getModelGroupByMMFile((IFile)resources[1], false);
		        final List applications1 = modelGroup1.getApplications();
	            List applications2 = modelGroup2.getApplications();
	            
	        	// The result is null when both files have a monitor type; otherwise it is a
	        	// message that names the first file without one.
	        	errorMsg = canLoadSelections();
	            
	        	if (errorMsg != null){
	        	    MessageDialog.openWarning(
	        	    					Display.getDefault().getActiveShell(),
	        	    					Messages.getString("COMBINE_MM_WARNING_TITLE"), //$NON-NLS-1$
	        	    					errorMsg);
	        	    return;
	        	}
	        	
	        	
	        	// Because && binds tighter than ||, the check runs when either list is non-null
	        	// and non-empty.
	        	if (applications1 != null && !applications1.isEmpty()
	        			|| applications2 != null && !applications2.isEmpty() )	{
		        	// Besides returning a warning, this call fills synchronizedApplicationsMap.
		        	// When the check is skipped, the map stays empty and every source application
		        	// is copied later.
		        	errorMsg = isOutOfSynchronizedApplications(applications1, applications2, ((IFile)resources[0]).getName(),((IFile)resources[1]).getName());
		        	if (errorMsg != null){
		        	    MessageDialog.openWarning(
		        	    					Display.getDefault().getActiveShell(),
		        	    					Messages.getString("COMBINE_MM_WARNING_TITLE"), //$NON-NLS-1$
		        	    					errorMsg);
		        	    return;
		        	}
	            }
	            String title = Messages.getString("CreateBMMElementDialog.defaultMonitoringContext"); //$NON-NLS-1$
	         	DialogMessages dm = new DialogMessages("CombineMCsDialog.title", "CombineMCsDialog.header", "CombineMCsDialog.desc",
	        		   										"com.ibm.wbpm.wid.tkit.csh.combine_helpid" );
	             
	         	// The dialog receives a freshly created monitoring context and the current
	         	// selection again.
	         	CombineMMsDialog dialog = new CombineMMsDialog( ashell, 
	         			new BeFormToolkit(EditorPlugin.getDefault().getFormColors(ashell.getDisplay())), MmFactory.eINSTANCE.createMonitoringContextType(), getSelectedResources(), 
	         					13, false);
	         	
	         	dialog.setDialogMessages(dm);
	         	// All merging and saving happens only on OK. A cancel goes straight to the refresh
	         	// and the clean-up below.
	         	if ( dialog.open() == Dialog.OK ){
	         		
	         		// This is where the newly combined MM will be saved.
	        		Object selectedObject = dialog.getSelectedElement();
	
	        		// The save folder comes from the element picked in the dialog: a project's
	        		// location, a folder's location, or the location of the element's parent
	        		// project. For targetMM 0 or 1 this value is replaced below by the target
	        		// file's own folder.
	        		if ( selectedObject instanceof Project )
	        			targetLocation = ((Project)selectedObject).getLocation().toOSString();
	        		else if (selectedObject instanceof BeExplorerElement) {
	        			Object resourceObject = ((BeExplorerElement)selectedObject).getObject();
	        			if (resourceObject != null && resourceObject instanceof Folder)
	        				targetLocation = ((Folder)resourceObject).getLocation().toOSString();
	        			else {
	        				IResource parent = ((BeExplorerElement)selectedObject).getParent();
	        				if (parent instanceof Project)
	    	        			targetLocation = ((Project)parent).getLocation().toOSString();
	        			}
	            		
	        		}
	        		
	        		targetMM = dialog.getTargetMM();
	        		
	        		// Resolve MonitorExtensionLinks 
	        		resolveMonitorExtensionLinks(modelGroup1.getMonitorExtension());
	        		resolveMonitorExtensionLinks(modelGroup2.getMonitorExtension());	        		
	        		
	        		ModelGroup targetModel;
	        		ModelGroup sourceModel;
	        		
	        		// The first file is the target and receives the second file's content.
	        		if ( targetMM == 0 ){
	        			targetModel = modelGroup1;
	        			sourceModel = modelGroup2;
	        			
	        			String targetPath = ((IFile)resources[0]).getLocation().toOSString();
	                    String targetMMName = ((IFile)resources[0]).getName();
	                    String sourceMMName = ((IFile)resources[1]).getName();
	        			
	                    // Cuts the file name and the separator before it from the full path. For
	                    // example, "C:\ws\p\a.mm" with name "a.mm" gives index 8, and substring(0,
	                    // 7) returns "C:\ws\p".
	                    targetLocation = targetPath.substring(0, targetPath.indexOf(targetMMName)-1);

	        			//reset the monitor type's ID to that of the target model
	        			refactorNamedElementID(sourceModel.getMonitorType(), targetModel.getMonitorType().getId(), progMonitor);
	        		}
	        		else if ( targetMM == 1 ){
	        			// The mirror of the case above: the second file is the target and receives
	        			// the first file's content.
	        			targetModel = modelGroup2;
	        			sourceModel = modelGroup1;
	        			
	        			String targetPath = ((IFile)resources[1]).getLocation().toOSString();
	                    String targetMMName = ((IFile)resources[1]).getName();
	                    String sourceMMName = ((IFile)resources[0]).getName();
	                    
	                    targetLocation = targetPath.substring(0, targetPath.indexOf(targetMMName)-1);
	                    
	        			//reset the monitor type's ID to that of the target model
	        			refactorNamedElementID(sourceModel.getMonitorType(), targetModel.getMonitorType().getId(), progMonitor);
	        		}
	        		else{
	        			// New-file case: the first file's model acts as the container, and both
	        			// monitors are given an ID derived from the new file name.
	        			targetModel = modelGroup1;
	        			sourceModel = modelGroup2;
		        		String targetMMFileName = dialog.getSelectedFilename();
		        		//	ensure Filename does not have the .extension in it as well
		                targetMMFileName = trimFileExtension(targetMMFileName);
		        		MonitorType monitorType1 = targetModel.getMonitorType();
		        		
		        		// set the display names
		        		monitorType1.setDisplayName(targetMMFileName);
		        		monitorType1.getMonitorDetailsModel().setDisplayName(targetMMFileName);
		        		
		        		// create the new ID
		        		String ncName = NCNameConverter.stringToNcname(targetMMFileName);
		        		
		        		// update the ids
		        		refactorNamedElementID( monitorType1, ncName, progMonitor);
		        		// Both monitors get the same new ID, so the merged monitor keeps one ID
		        		// whichever side an element came from.
		        		refactorNamedElementID( sourceModel.getMonitorType(), ncName, progMonitor);
	        		}
	        		
	        		
	        		List targetApplications = targetModel.getApplications();
	        		List sourceApplications = sourceModel.getApplications();
	        		MonitorExtension mmex1 = targetModel.getMonitorExtension();
	        		MonitorExtension mmex2 = sourceModel.getMonitorExtension();
	        		// Each extension resource is expected to hold its DocumentRoot as its first
	        		// content object.
	        		DocumentRoot docRoot1 = (DocumentRoot)targetModel.getMMEXResource().getContents().get(0);
	        		DocumentRoot docRoot2 = (DocumentRoot)sourceModel.getMMEXResource().getContents().get(0);
	        		// Prefixes are merged before combineMMexs moves the link and group objects
	        		// into the target extension.
	        		combineMMexNamespaces( docRoot1, docRoot2 );
	        		// Moves application links, pattern links and event groups from the source
	        		// extension into the target extension.
	        		combineMMexs(mmex1, mmex2);
	        		
	
	        		// This is the monitor model DocumentRoot type, which is separate from the
	        		// extension DocumentRoot used above.
	        		com.ibm.wbimonitor.xml.model.mm.DocumentRoot docRoot3 = (com.ibm.wbimonitor.xml.model.mm.DocumentRoot)targetModel.getMMResource().getContents().get(0);
	        		com.ibm.wbimonitor.xml.model.mm.DocumentRoot docRoot4 = (com.ibm.wbimonitor.xml.model.mm.DocumentRoot)sourceModel.getMMResource().getContents().get(0);
	        		//Find namespace conflicts
	        		resolveMmNamespaceConflict(docRoot3, docRoot4);
	        		MonitorType monitorType1 = targetModel.getMonitorType();
	        		MonitorType monitorType2 = sourceModel.getMonitorType();
	        		
	        		// Moves the monitoring contexts, cubes, KPI contexts, visualizations and
	        		// non-duplicate event imports of monitorType2 into monitorType1, renaming
	        		// clashing IDs on the way.
	        		combineMMs(monitorType1, monitorType2);
	        		
	        		// check and save the userjar and monitor classpath in MM
	        		IResource targetRes = ResourcesPlugin.getWorkspace().getRoot().getContainerForLocation(new Path(targetLocation));
	                if (targetRes != null) {    
	                    IProject saveProj = targetRes.getProject();
	                    IProject  mmProj = targetModel.getMMFile().getProject();
	                    // When the output stays in the target model's project, the source
	                    // project's build classpath is merged into the target project's classpath.
	                    // The check reads monitorType2's XPath imports, which combineMMs copied
	                    // rather than moved, so they are still present.
	                    if(mmProj == saveProj){
	                    	if (monitorType2.getXpathFunctions() != null && monitorType2.getXpathFunctions().getImport().size() > 0){
		                    	MonitorBuildResource saved = UserDefinedFunctionsUtils.getMonitorBuildResource(mmProj);
		                    	MonitorBuildResource from = UserDefinedFunctionsUtils.getMonitorBuildResource(sourceModel.getMMFile().getProject());
		                    	mergeMonitorClasspath(saved,from);
		                      }
	                    }
	                    else{
	                    	// When the output goes to another project, the merge runs the other
	                    	// way, into the source project's build resource. This condition reads
	                    	// monitorType1's imports, which by now also include the imports copied
	                    	// from the source.
	                    	if (monitorType1.getXpathFunctions() != null && monitorType1.getXpathFunctions().getImport().size() > 0){
		                    	MonitorBuildResource saved = UserDefinedFunctionsUtils.getMonitorBuildResource(sourceModel.getMMFile().getProject());
			                 	MonitorBuildResource from = UserDefinedFunctionsUtils.getMonitorBuildResource(mmProj);
	                        	mergeMonitorClasspath(saved,from);
	                         }
	                    }
	                }
	        		// Existing-target case: only source applications without a synchronized twin
	        		// are written beside the target, under unique names based on the target file
	        		// name. For example, "a.mm" gives names of the form "a[stamp].mad". The target
	        		// model group is then saved in place.
	        		if (targetMM != 2) {
	                	for (Iterator it = sourceApplications.iterator(); it.hasNext();) {
	                    	Application ma = (Application) it.next();
	                    	// Applications found in synchronizedApplicationsMap already exist
	                    	// unchanged on the target side, so copying them would only duplicate
	                    	// them.
	                    	if (!isExactMADCopyExist(ma)) {
		                        saveMergedCopy(ma.eResource(), targetLocation, monitorType1.eResource().getURI().lastSegment(),true);
	                    	}
	                    }
	                	ModelManager.getInstance().saveModelGroup(targetModel, new NullProgressMonitor());
	        		}
	        		else {
		               for (Iterator it = sourceApplications.iterator(); it.hasNext();) {
		                   Application ma = (Application) it.next();
		            	   if (!synchronizedApplicationsMap.values().contains(ma))
		                   	saveMergedCopy(ma.eResource(), targetLocation, dialog.getSelectedFilename(),true);
		               }
	        		   for (Iterator it = targetApplications.iterator(); it.hasNext();) {
	        			   Application ma = (Application) it.next();
	        			   saveMergedCopy(ma.eResource(), targetLocation, dialog.getSelectedFilename(), false);
	        		   }
	        		   saveMergedCopy(mmex1.eResource(), targetLocation, dialog.getSelectedFilename()+"ex", false);
	        		   saveMergedCopy(monitorType1.eResource(), targetLocation, dialog.getSelectedFilename(), false);
	        		}

	         	}
	        	
		         // Refresh the target file if any
		         if (targetLocation != null) {
		         	Path path = new Path(targetLocation);
		         	IContainer[] containers = ResourcesPlugin.getWorkspace().getRoot().findContainersForLocation(path);
		         	if (containers != null && containers.length > 0){
		         		try {
		         			containers[0].refreshLocal(IResource.DEPTH_ONE, null);
		         		}
		         		catch (CoreException e) {
		         			Logger.log(4, "An error occurred while refreshing folder \'" + containers[0].getLocation()  //$NON-NLS-1$
		         					+ "\' after combining monitor models.", e);
		         		}
		         	}
		         }
	        	
		         // Resets per-run state so that the next run starts with an empty map and reloads
		         // the selection.
		         synchronizedApplicationsMap.clear();
		         resources = null;
            }
        };

        try {
            // IWorkspace.run batches the resource change notifications caused by the saves until
            // the runnable ends. A CoreException is logged and not shown to the user.
            workspace.run(workspaceRunnable, null);
        }
        catch (CoreException e) {
            Logger.log(4, "An error occurred while running the combine monitor model operation", e);
        }
    }

	/* (non-Javadoc)
	 * Method declared on SelectionListenerAction.
	 */
	@Override
	protected boolean updateSelection(IStructuredSelection selection) {
		if (!super.updateSelection(selection))
			return false;
		
		List selectedResources = getSelectedResources();
		// Exactly two resources must be selected; one, or three or more, disables the action.
		if (selectedResources.size() != 2) {
			return false;
		}
		
		// Disable the action if the user does not select two files.
		if (!selectionIsOfType(IResource.FILE)) {
			return false;
		}
		return true;
	}
	
    /**
     * Copies the namespace prefixes of the second root into the first one
     * where neither the prefix nor the namespace is declared yet.
     * 
     * @param docRoot1 the root to copy into
     * @param docRoot2 the root to copy from
     */
    protected void combineMMexNamespaces(DocumentRoot docRoot1, DocumentRoot docRoot2) {
    	// A source entry is copied only when its prefix is unused in the target and its namespace
    	// is not already bound to some other prefix. With target {a→ns1} and source {a→ns2, b→ns1,
    	// c→ns3}, only c→ns3 is added.
    	EMap map2 = docRoot2.getXMLNSPrefixMap();
    	EMap map1 = docRoot1.getXMLNSPrefixMap();
    	for (Iterator iterator = map2.iterator(); iterator.hasNext();) {
    	    EStringToStringMapEntryImpl value = (EStringToStringMapEntryImpl) iterator.next();
    	    if (!map1.containsKey(value.getKey()) && !map1.containsValue(value.getValue()))
    	    	map1.put(value.getKey(), value.getValue());
    	}
    }

	/**
	 * Collects every class name from the entries in saved, then appends each entry of from that
	 * lists at least one class missing from that collection. A whole entry is added even if only
	 * one of its classes is new.
	 */
	private void mergeMonitorClasspath(MonitorBuildResource saved , MonitorBuildResource from){
		List<String> target = new ArrayList<String>();
		Iterator iterator = saved.getClasspath().iterator();
		while (iterator.hasNext()){
			IClasspathEntry entry = (IClasspathEntry)iterator.next();
			// target is not updated as entries are appended, so each check compares only against
			// the classes that were present before the merge.
			target.addAll(entry.getClassSet());
		}
		iterator = from.getClasspath().iterator();
		while (iterator.hasNext()){
			IClasspathEntry entry = (IClasspathEntry)iterator.next();
			boolean canadd = false;
			Iterator iteratorString = entry.getClassSet().iterator();
			while (iteratorString.hasNext()){
				String classname = (String)iteratorString.next();
				if (!target.contains(classname)){
					canadd = true;
					break;
				}
			}
			if (canadd){
				saved.getClasspath().add(entry);
			}
		}
		// The merged build resource is written back with no progress monitor.
		UserDefinedFunctionsUtils.saveMonitorBuildResource(saved, null);
	}

	private String trimFileExtension(String aName) {
        // Splits at the first dot rather than the last, so "a.b.mm" becomes "a"; a name without a
        // dot is returned unchanged.
        int firstDot = aName.indexOf( '.' );
        String trimmedName;
        if ( firstDot > -1 )
            trimmedName = aName.substring( 0, firstDot );
        else
            trimmedName = aName;
        
        return trimmedName;
    }

	private boolean isExactMADCopyExist(Application application) {
		// Starts as true, so for any targetMM other than 0 or 1 the application counts as already
		// present and is not copied.
		boolean found = true;
		if (targetMM == 0) {
			// When the first file is the target, the source applications come from the second
			// file, and those are stored as the map's values.
			found = synchronizedApplicationsMap.values().contains(application);
		}
		else if (targetMM == 1) {
			// When the second file is the target, the source applications come from the first
			// file, and those are stored as the map's keys.
			found = synchronizedApplicationsMap.keySet().contains(application);
		}
		return found;
	}

	/*
	 * This will check that the two selected files have MonitorTypes.
	 */
	private String canLoadSelections(){
		
        // Reads the resources field, so it must run after run has filled that field.
        ModelGroup modelGroup1 = ModelManager.getInstance().getModelGroupByMMFile((IFile)resources[0], false);
        MonitorType mt = modelGroup1.getMonitorType();
        String errorStr = "";

        if ( mt == null ){
        	// The warning names the file whose model has no monitor type; the second file is
        	// checked only if the first one passes.
        	errorStr = Messages.getString("COMPARE_WARNING_INVALID_MODEL_MESSAGE", new String[] {((IFile)resources[0]).getName()});
        	return errorStr;
        }
        
        ModelGroup modelGroup2 = ModelManager.getInstance().getModelGroupByMMFile((IFile)resources[1], false);
        MonitorType mt2 = modelGroup2.getMonitorType();
        
        if ( mt2 == null ) {
            errorStr = Messages.getString("COMPARE_WARNING_INVALID_MODEL_MESSAGE", new String[] {((IFile)resources[1]).getName()});
            return errorStr;
        }
        
        return null;
	}
	
	/**
	 * Resolve links from MM Extension.
	 */
	private void resolveMonitorExtensionLinks(MonitorExtension mmex) {
		if (mmex == null)
			return;
		// eAllContents walks the whole containment tree of the extension, not only its direct
		// children.
		Iterator it = mmex.eAllContents();
		Object obj = null;
		while(it.hasNext()) {
			obj = it.next();
			// The getter results are discarded; each reference is read only so that it is looked
			// up while the extension still sits in its own resource.
			if (obj instanceof ApplicationLink)
				((ApplicationLink)obj).getMonitorElement();
			else if (obj instanceof EventGroup){
				((EventGroup)obj).getParentContext();
				// Iterating the list reads every inbound event, not only the list object itself.
				for (Iterator it2 = ((EventGroup)obj).getInboundEvents().iterator();it2.hasNext();) {
					it2.next();
				}
			}
			else if (obj instanceof PatternLink) {
				((PatternLink)obj).getOwningElement();
				// In the same way, every managed element of the pattern link is read.
				for (Iterator it2 = ((PatternLink)obj).getManagedElements().iterator();it2.hasNext();)	{
					it2.next();
				}
			}
		}
	}
    
    /**
     * Compares the persisted MADs of the two selected MMs.
     * 
     * @param mergedApplications applications of the first MM
     * @param contributorApplications applications of the second MM
     * @param mergedMMFilename file name of the first MM
     * @param contributorMMFilename file name of the second MM
     * @return a warning message if a MAD is out of sync, otherwise null
     */
	private String isOutOfSynchronizedApplications(final List<Application> mergedApplications, 
			final List<Application> contributorApplications,
			final String mergedMMFilename, 
			final String contributorMMFilename) {
		// Uses a one-element array so the anonymous runnable can hand its result back to this
		// method.
		final String[] outOfSyncMsg = new String[1];
		IRunnableWithProgress scanJob = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException,
					InterruptedException {
				// Two units; isSynchronized calls beyond them report no further progress.
				monitor.beginTask("",2); //$NON-NLS-1$
				for (Iterator iterator = mergedApplications.iterator(); iterator.hasNext();) {
					Application mergedApp = (Application) iterator.next();
					// Pairs each application of the first file with the first application of the
					// second file that has the same target namespace. Applications without such a
					// partner are ignored.
					Application mad = getMatchingApplication(mergedApp, contributorApplications);
					if (mad == null)
						continue;
					// Equal update IDs count as identical without consulting any provider, and
					// only such pairs are recorded for the save step.
					if (mergedApp.getUpdateId().equals(mad.getUpdateId()) ){
						synchronizedApplicationsMap.put(mergedApp, mad);
					}
					else {
						// The first file's descriptor is checked first. The second file's
						// descriptor is checked only when the first one passes, so the message
						// names only one file.
						if (!isSynchronized(mergedApp, new SubProgressMonitor(monitor, 1)))
							outOfSyncMsg[0] = Messages.getString("COMPARE_WARNING_MAD_OUT_OF_SYNC_MESSAGE", new String[] {mergedMMFilename}) ; //$NON-NLS-1$
						else if (!isSynchronized(mad, new SubProgressMonitor(monitor, 1))) 
							outOfSyncMsg[0] = Messages.getString("COMPARE_WARNING_MAD_OUT_OF_SYNC_MESSAGE", new String[] {contributorMMFilename}) ; //$NON-NLS-1$
						// Stops at the first out-of-sync pair. Later pairs are neither checked
						// nor recorded in the map.
						if (outOfSyncMsg[0] != null)
							break;
					}
				}
				monitor.done();
			}
		};
		
		// Runs in the UI thread (fork false) and cannot be cancelled (cancelable false).
		ProgressMonitorDialog pmd = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
		try {
			pmd.run(false, false, scanJob);
		} catch (InvocationTargetException e) {
            Logger.log(4,
            "An error occurred while checking the monitor models: ", e); //$NON-NLS-1$
			// After the error dialog, the method still returns whatever message was found before
			// the failure, which may be null and so let the merge continue.
			MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.getString("ERROR_DIALOG_TITLE"), e.getMessage()); //$NON-NLS-1$
		} catch (InterruptedException e) {}
		// A null result means no out-of-sync pair was found.
		return outOfSyncMsg[0];
	}
	
	private boolean isSynchronized(Application mergedElement,
			IProgressMonitor monitor) {
		// Each provider gets two progress units: one for the update ID lookup and one for fetching
		// the descriptor.
		List<IMADProvider> providers = ExtensionPointUtils.getMADProviders();
		monitor.beginTask("",providers.size()*2); //$NON-NLS-1$
		String namespace = mergedElement.getTargetNamespace();
		for (Iterator iterator = providers.iterator(); iterator.hasNext();) {
			IMADProvider iProvider = (IMADProvider) iterator.next();
			String updateId = iProvider.getMADUpdateId(namespace, new SubProgressMonitor(monitor, 1));
			// A provider that does not know the namespace, or that reports the same update ID, is
			// skipped.
			if (updateId == null ||  
					updateId.equals(mergedElement.getUpdateId()))
				continue;
			// The first provider whose update ID differs decides the result. A descriptor with no
			// differences from the stored one returns true, while differences or a missing
			// descriptor return false. With no providers, or when every provider is skipped, the
			// method returns true.
			Application mad = iProvider.getMAD(namespace, new SubProgressMonitor(monitor, 1));
			if(mad != null) {
				// The comparison runs on the containers of the two applications rather than on the
				// applications themselves.
				MadComparator madComparator = new MadComparator(mergedElement.eContainer(), mad.eContainer()); 
				List diffs = madComparator.compare();
				if (diffs == null || diffs.size()== 0) 
					return true;
				else
					return false;
			}
			else {
				return false;
			}
		}
		return true;
	}
	
    /**
     * Combines two monitor models.
     * 
     * @param monitor1 the monitor type to combine into
     * @param monitor2 the monitor type to combine
     */
    private void combineMMs(MonitorType monitor1, MonitorType monitor2) {
    	// Target prefixes win; only prefixes missing from the target root are added.
    	copyNamespaces((com.ibm.wbimonitor.xml.model.mm.DocumentRoot)monitor1.eContainer(), (com.ibm.wbimonitor.xml.model.mm.DocumentRoot)monitor2.eContainer());
    	if (monitor2.getXpathFunctions() != null) {
    		XPathFunctionsType xpathfunctions = monitor1.getXpathFunctions();
    		if (xpathfunctions == null) {
    			xpathfunctions = MmFactory.eINSTANCE.createXPathFunctionsType();
    			monitor1.setXpathFunctions(xpathfunctions);
    		}
    		// XPath imports are matched by namespace only. A missing one is added as a new import
    		// that carries the namespace but not the location.
    		for (Iterator iterator = monitor2.getXpathFunctions().getImport().iterator(); iterator.hasNext();) {
    			ImportType importele1 = (ImportType)iterator.next();
    			boolean found = false;
    			for (Iterator iterator2 = xpathfunctions.getImport().iterator(); iterator2.hasNext();) {
    				ImportType importele2 = (ImportType)iterator2.next();
    				if (importele2.getNamespace() != null && importele2.getNamespace().equals(importele1.getNamespace())) {
    					
    					found = true;
    					break;
    				}
    			}
    			if (!found) {
    				ImportType importele2 = MmFactory.eINSTANCE.createImportType();
    				importele2.setNamespace(importele1.getNamespace());
    				xpathfunctions.getImport().add(importele2);
    			}
    		}
    	}
    	EList monitoringContexts1 = monitor1.getMonitorDetailsModel().getMonitoringContext();
    	List monitoringContexts2 = monitor2.getMonitorDetailsModel().getMonitoringContext();
    	// Iterates from the end, so that if adding moves an element out of monitoringContexts2,
    	// the indexes still to be visited are not shifted.
    	for (int i = monitoringContexts2.size()-1; i >=0 ; i--) {
	    	MonitoringContextType monitoringContext2 = (MonitoringContextType)monitoringContexts2.get(i);
	    	// Renames the source context and any nested contexts whose IDs are already used
	    	// anywhere in the target's context tree.
	    	resolveMonitoringContextConflict(monitoringContexts1, monitoringContext2);
	    	monitor1.getMonitorDetailsModel().getMonitoringContext().add(monitoringContext2);
	    }
    	EList cubes1 = monitor1.getDimensionalModel().getCube();
    	List cubes2 = monitor2.getDimensionalModel().getCube();
    	for (int i = cubes2.size()-1; i >=0 ; i--) {
    		CubeType cube2 = (CubeType)cubes2.get(i);
	    	// Cubes are checked only at top level: a clash with a target cube ID triggers a rename
	    	// with a numeric suffix.
	    	if(isConflict(cubes1, cube2))
	    		refactorConflict(cubes1, cube2);
	    	monitor1.getDimensionalModel().getCube().add(cube2);
	    }
    	KPIModelType kpimodel2 = monitor2.getKpiModel();
    	if (kpimodel2 != null) {
	    	List kpiContexts2 = kpimodel2.getKpiContext();
	    	// A target without a KPI model gets a new, empty one with the source model's ID and
	    	// display name.
	    	if (monitor1.getKpiModel() == null) {
	    		KPIModelType kpimodel1 = MmFactory.eINSTANCE.createKPIModelType();
	    		kpimodel1.setId(kpimodel2.getId());
	    		kpimodel1.setDisplayName(kpimodel2.getDisplayName());
	    		monitor1.setKpiModel(kpimodel1);
	    	}
	    	List kpiContexts1 = monitor1.getKpiModel().getKpiContext();
	    	
	    	// A flat list of all target KPIs, so that KPI IDs are checked across every target
	    	// context and not only within the matching one.
	    	List kpis1 = new ArrayList();
	    	for (int i = 0; i < kpiContexts1.size(); i++) {
	    		kpis1.addAll(((KPIContextType)kpiContexts1.get(i)).getKpi());
	    	}
	    	for (int i = kpiContexts2.size()-1; i >=0 ; i--) {
	    		KPIContextType kpiContext2 = (KPIContextType)kpiContexts2.get(i);
		    	if(isConflict(kpiContexts1, kpiContext2))
		    		refactorConflict(kpiContexts1, kpiContext2);
		    	for (Iterator iterator2 = kpiContext2.getKpi().iterator(); iterator2.hasNext();) {
					KPIType kpi = (KPIType)iterator2.next();
					if (isConflict(kpis1, kpi)) {
						refactorConflict(kpis1, kpi);
						// The renamed KPI joins the list, so a later source KPI cannot be renamed
						// to the same ID.
						kpis1.add(kpi);
					}
				}
		    	monitor1.getKpiModel().getKpiContext().add(kpiContext2);
		    }
    	}
		List shapeSets1 = new ArrayList();
		if (monitor1.getVisualModel() != null) {
			List visualizations1 = monitor1.getVisualModel().getVisualization();
			for (int i = 0; i < visualizations1.size(); i++) {
				VisualizationType visualization = (VisualizationType)visualizations1.get(i);
				if (visualization.getSvgDocument() != null) {
					// Target SVG import locations are rewritten as workspace paths, so they do not
					// depend on which file ends up holding them.
					makeAbsolutePath(visualization.getSvgDocument().getImport());
				}
				// Gathers all target shape sets; a source shape set that clashes with any of them
				// is renamed and then added to the list.
				shapeSets1.addAll(visualization.getShapeSets().getShapeSet());
			}
		}
	    if (monitor2.getVisualModel() != null) {
		    List visualizations2 = monitor2.getVisualModel().getVisualization();
	    	if (monitor1.getVisualModel() == null) {
	    		VisualModelType visualmodel1 = MmFactory.eINSTANCE.createVisualModelType();
	    		// A target without a visual model gets a new one that carries only the source
	    		// model's ID.
	    		visualmodel1.setId(monitor2.getVisualModel().getId());
	    		monitor1.setVisualModel(visualmodel1);
	    	}
	    	for (int i = visualizations2.size()-1; i >= 0 ; i--) {
	    		VisualizationType visualization2 = (VisualizationType)visualizations2.get(i);
	    		if (visualization2.getSvgDocument() != null) {
					makeAbsolutePath(visualization2.getSvgDocument().getImport());
				}
	    		for (Iterator iterator2 = visualization2.getShapeSets().getShapeSet().iterator(); iterator2.hasNext();) {
					ShapeSetType  shapeSet2 = (ShapeSetType)iterator2.next();
					if (isConflict(shapeSets1, shapeSet2)) {
						refactorConflict(shapeSets1, shapeSet2);
						shapeSets1.add(shapeSet2);
					}
				}
	    		monitor1.getVisualModel().getVisualization().add(visualization2);
	    	}
	    }
	    if (monitor2.getEventModel() != null) {
	    	if(monitor1.getEventModel() == null)
	    		monitor1.setEventModel(MmFactory.eINSTANCE.createEventModelType());
	    	List importElements1 = monitor1.getEventModel().getImport();
	    	// Target event imports are made absolute, as are added source imports, so that imports
	    	// from both files use workspace paths.
	    	for (Iterator iterator = importElements1.iterator(); iterator.hasNext();) {
				ImportType importElement1 = (ImportType)iterator.next();
				makeAbsolutePath(importElement1);
			}
	    	List importElements2 = monitor2.getEventModel().getImport();
	    	for (int i = importElements2.size()-1; i >=0; i--) {
	    		ImportType importElement2 = (ImportType)importElements2.get(i);
	    		// A duplicate source import is not moved and stays in the source model;
	    		// isConflictImport decides what counts as a duplicate.
	    		if (!isConflict(importElements1, importElement2)) {
	    			makeAbsolutePath(importElement2);
	    			monitor1.getEventModel().getImport().add(importElement2);
	    		}
	    	}
	    }
    }

    /**
     * Resolves conflicts
     * 
     * @param monitoringContexts1 monitoringContexts1
     * @param monitoringContext2 monitoringContext2
     */
    private void resolveMonitoringContextConflict(List monitoringContexts1, MonitoringContextType monitoringContext2){
    	// The source context is compared against the whole target tree, including nested contexts.
    	if (isConflict(monitoringContexts1, monitoringContext2)) {
			refactorConflict(monitoringContexts1, monitoringContext2);
    	}
		// Recursion also renames nested source contexts. Each child is compared only with the
		// target list and not with its renamed siblings.
		for (Iterator iterator2 = monitoringContext2.getMonitoringContext().iterator(); iterator2.hasNext();) {
			MonitoringContextType childMC = (MonitoringContextType)iterator2.next();
			resolveMonitoringContextConflict(monitoringContexts1, childMC);
		}
    }
    /**
     * Make the import element location absolute
     * 
     * @param importElement importElement
     */
    private void makeAbsolutePath(ImportType importElement) {
    	// The location is left unchanged when getAbsolutePath cannot map it to a workspace file.
    	if (importElement != null && importElement.getLocation() != null) {
    		IPath path = getAbsolutePath(importElement.eResource().getURI(), importElement.getLocation());
			if (path != null)
    			importElement.setLocation(path.toString());
		}
    }
    
    /**
     * Gets the absolute path from the uri and import location
     * 
     * @param uri uri
     * @param location location
     */
    private IPath getAbsolutePath(URI uri, String location) {
    	if (location == null)
    		return (null);
    	// The location is resolved against the URI of the resource that holds the import, so
    	// relative locations depend on that file's folder.
    	URI resolvedUri = URIAdapterUtil.resolveImportUri(uri, location);
    	if (resolvedUri != null) {
    		IFile ifile = URIAdapterUtil.toIFile(resolvedUri);
    		// Returns the workspace full path of the resolved file, or null when no workspace file
    		// matches the resolved URI.
    		if (ifile != null)
    			return ifile.getFullPath();
    	}
    	return null;
    }
    
    /**
     * Copies the namespace prefixes of the second root that are not yet declared in the first one.
     * 
     * @param root1 root1
     * @param root2 root2
     */
    private void copyNamespaces(com.ibm.wbimonitor.xml.model.mm.DocumentRoot root1, com.ibm.wbimonitor.xml.model.mm.DocumentRoot root2) {
    	EMap map1 = root1.getXMLNSPrefixMap();
    	EMap map2 = root2.getXMLNSPrefixMap();
    	for (Iterator iterator = map2.iterator(); iterator.hasNext();) {
    	    EStringToStringMapEntryImpl value = (EStringToStringMapEntryImpl) iterator.next();
    	    // Only the key is checked, so a prefix already present keeps its target namespace even
    	    // when the source binds it to a different one.
    	    if (map1.get(value.getKey()) == null)
    	    	map1.put(value.getKey(),value.getValue());
    	}
    }
    
    /*
     * Visits every feature value recursively so that referenced objects are resolved.
     */
    private void resolveObjects(Object obj) {
    	if (obj instanceof EObject) {
    		List list = ((EObject)obj).eClass().getEAllStructuralFeatures();
	    	for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				EStructuralFeature element = (EStructuralFeature)iterator.next();
				// EObject.eGet(feature) resolves proxies by default, so each value read here is
				// loaded.
				Object feature = ((EObject)obj).eGet(element);
				// getQualifiedID's result is discarded; it is called for each EObject value that
				// is reached.
				if (feature instanceof EObject)
					getQualifiedID((EObject)feature);
				// Recurses into every value, following references as well as contained objects.
				resolveObjects(feature);
			}
    	}
    	else if (obj instanceof List) {
	    	for (Iterator iterator = ((List)obj).iterator(); iterator.hasNext();) {
				Object element = iterator.next();
				if (element instanceof EObject)
					getQualifiedID((EObject)element);
				resolveObjects(element);
			}
    	}
    }
    /**
     * copy madRef into mmex1 if it is not defined.
     * 
     * @param mmex1 mmex1
     * @param mmex2 mmex2
     */
	private void copyMadRef(MonitorExtension mmex1, MonitorExtension mmex2) {
		List madRefs1 = mmex1.getMadRef();
		List madRefs2 = mmex2.getMadRef();
	   	for (Iterator iterator = madRefs2.iterator(); iterator.hasNext();) {
	   		boolean found = false;
			MonitorApplicationDescriptor madRef2 = (MonitorApplicationDescriptor)iterator.next();
			for (Iterator iterator2 = madRefs1.iterator(); iterator2.hasNext();) {
				MonitorApplicationDescriptor madRef1 = (MonitorApplicationDescriptor)iterator2.next();
				// A descriptor counts as present only when both its prefix and its namespace match
				// an existing reference.
				if (madRef2.getPrefix().equals(madRef1.getPrefix()) && madRef2.getNamespace().equals(madRef1.getNamespace())) {
					found = true;
					break;
				}
			}
			if (!found) {
				String namespace = madRef2.getNamespace();
				String prefix = madRef2.getPrefix();
		    	// Entries whose key equals the source prefix are skipped. The first entry with a
		    	// different key replaces the prefix with the namespace prefix of the package
		    	// registered for the namespace, or of one created on demand, and stops the loop.
		    	// If the map is empty or holds only that prefix, the source prefix is kept.
		    	for (Iterator iterator2 = ((DocumentRoot)mmex1.eContainer()).getXMLNSPrefixMap().iterator(); iterator2.hasNext();) {
		    		EStringToStringMapEntryImpl  element = (EStringToStringMapEntryImpl )iterator2.next();
					if(element.getKey().equals(prefix))
						continue;
					EPackage ep = ExtendedMetaData.INSTANCE.getPackage(namespace);
					if ( ep == null )
						ep = ExtendedMetaData.INSTANCE.demandPackage(namespace);
					prefix = ep.getNsPrefix();
					break;
		    	}
		    	// A new descriptor is added instead of moving madRef2, so the source extension
		    	// keeps its own references.
		    	MonitorApplicationDescriptor madRef1 = ExtFactory.eINSTANCE.createMonitorApplicationDescriptor();
				madRef1.setNamespace(madRef2.getNamespace());
				madRef1.setPrefix(prefix);
	
		    	madRefs1.add(madRef1);
			}
	   	}
	}

    /**
     * Resolves namespace prefix conflicts between the two monitor models.
     ***/
	private void resolveMmNamespaceConflict( com.ibm.wbimonitor.xml.model.mm.DocumentRoot first, com.ibm.wbimonitor.xml.model.mm.DocumentRoot second){
		MonitorType monitor2 = first.getMonitor();

		// The processor receives the monitor of the first root together with a prefix provider
		// over both roots.
		RefactorCompareNamespacePrefixProcessor proc = new RefactorCompareNamespacePrefixProcessor(monitor2, new MmNamespacePrefixProvider(first, second), true);

		NullProgressMonitor pm = new NullProgressMonitor();
		Change change;
		try {
			// When the change cannot be built, the CoreException is swallowed and the merge goes
			// on with the prefixes unchanged.
			change = proc.createChange(pm);
			if ( change != null )
				change.perform( pm );
		} catch (CoreException e1) {
		}
    }


    /**
     * Combines two monitor extensions.
     * 
     * @param mmex1 the monitor extension to combine into
     * @param mmex2 the monitor extension to combine
     */
    private void combineMMexs(MonitorExtension mmex1, MonitorExtension mmex2) {
    	// Both extensions are walked before any object moves, so that their references are loaded
    	// while each one is still in its original resource.
    	resolveObjects(mmex1);
    	resolveObjects(mmex2);
    	copyMadRef(mmex1, mmex2);
		List applicationLinks2 = mmex2.getApplicationLink();
		if (applicationLinks2 != null && !applicationLinks2.isEmpty()) {
			// addAll moves the source's links into the target extension. The guard skips empty
			// lists.
			mmex1.getApplicationLink().addAll(applicationLinks2);
		}
		List patternLinks2 = mmex2.getPatternLink();
		if (patternLinks2 != null && !patternLinks2.isEmpty()) {
			mmex1.getPatternLink().addAll(patternLinks2);
		}
		List eventGroups2 = mmex2.getEventGroup();
		if (eventGroups2 != null && !eventGroups2.isEmpty()) {
			mmex1.getEventGroup().addAll(eventGroups2);
		}
	}
	
	private static String getQualifiedID(EObject obj) {
	        String qualifiedID = null;
	        Resource progResource = obj.eResource();
	        // Returns the object's URI fragment within its resource, or null when the object is
	        // not in a resource.
	        if (progResource != null)
	        	qualifiedID = progResource.getURIFragment(obj);
	        return qualifiedID;
	    }
    
	/**
	 * Returns the application of the list with the same target namespace, or null.
	 **/
	private Application getMatchingApplication(Application app, List mads) {
	    Iterator it = mads.iterator();
	    while (it.hasNext()) {
	    	Application mada = (Application) it.next();
	    	// Returns the first application whose target namespace matches; later matches are
	    	// ignored.
	    	if (app.getTargetNamespace().equals(mada.getTargetNamespace()))
	    		return mada;
	    }
	    return null;
	}

	/**
	 * Return true if model list contains model. False otherwise.
	 * 
	 * @param modelList
	 * @param model
	 */
	private boolean isConflict(List modelList, Object model) {
		if (model instanceof NamedElementType)
			return isConflictNamedElement(modelList, (NamedElementType)model);
		else if (model instanceof ImportType)
			return isConflictImport(modelList, (ImportType)model);
		else if (model instanceof String)
			return isConflictNamedElementForID(modelList, (String)model);
		return false;
	}

	private boolean isConflictNamedElement(List<NamedElementType> modelList, NamedElementType model) {
		for (NamedElementType element : modelList){
			// The ID is compared with each element and, for monitoring contexts, with their nested
			// contexts at any depth. For example, source ID "MC2" clashes with a target child
			// "MC2" under "MC1".
			if (element.getId().equals(model.getId()))
				return (true);
			if (element instanceof MonitoringContextType) {
				MonitoringContextType mc = (MonitoringContextType)element;
				// Nested contexts are copied into a plain list so the same method can recurse on
				// them.
				List mcList = new ArrayList();
				for (Iterator iterator = mc.getMonitoringContext().iterator(); iterator.hasNext();) {
					MonitoringContextType childMC = (MonitoringContextType)iterator.next();
					mcList.add(childMC);
				}
				if (isConflictNamedElement(mcList, model))
					return true;
			}
		}
		return false;
	}
	private boolean isConflictNamedElementForID(List<NamedElementType> modelList, String model) {
		for (NamedElementType element : modelList){
			// Same search as isConflictNamedElement, but against a bare ID string.
			if (element.getId().equals(model))
				return (true);
			if (element instanceof MonitoringContextType) {
				MonitoringContextType mc = (MonitoringContextType)element;
				List mcList = new ArrayList();
				for (Iterator iterator = mc.getMonitoringContext().iterator(); iterator.hasNext();) {
					MonitoringContextType childMC = (MonitoringContextType)iterator.next();
					mcList.add(childMC);
				}
				if (isConflictNamedElementForID(mcList, model))
					return true;
			}
		}
		return false;
	}

	private boolean isConflictImport(List<ImportType> modelList, ImportType model) {
		String location = model.getLocation();
		String namespace = model.getNamespace();
		IPath path = getAbsolutePath(model.eResource().getURI(), location);
		for (ImportType element : modelList){
			String tmplocation = element.getLocation();
			String tmpnamespace = element.getNamespace();
			IPath tmppath = getAbsolutePath(element.eResource().getURI(),
					tmplocation);
			// Two imports without a location clash when both namespaces are null or when the
			// namespaces are equal.
			if (tmplocation ==null && location == null) {
				if (tmpnamespace == null && namespace == null)
					return true;
				if (namespace != null && tmpnamespace != null && tmpnamespace.equals(namespace))
					return true;
				else
					continue;
			}
			// An import with a location never clashes with one that has no location, in either
			// direction.
			if (tmplocation ==null)
				continue;
			// Locations match when the strings are equal or both resolve to the same workspace
			// file. For example, "a.xsd" and "../m/a.xsd" from different folders can resolve to
			// the same file. A match then needs both namespaces to be null or equal.
			if (location != null && 
					(location.equals(tmplocation) ||
							(path !=null && tmppath !=null && path.equals(tmppath)))){
				if (namespace == null && tmpnamespace == null)
					return true;
				if (tmpnamespace != null && tmpnamespace.equals(namespace))
					return true;
			}
		}
		return false;
	}

	/**
	 * Renames a conflicting named element by appending a numeric suffix to its ID.
	 * 
	 * @param targetList target list for the conflicting named element
	 * @param namedElement the conflicting named element in the source file
	 */
	private void refactorConflict(List targetList, NamedElementType namedElement) {
		int i = 1;
		String newId = null;
		do {
			// Each candidate is built from the original ID, so suffixes do not pile up. If "MC1"
			// and "MC1_1" are both taken, "MC1_2" is chosen.
			newId = "_" + String.valueOf(i++);
			newId = namedElement.getId() + newId;
		} while (isConflict(targetList, newId));
		
		// change the id of the conflict element
		refactorNamedElementID(namedElement, newId, new NullProgressMonitor());
	}

    /**
     * Run a refactoring to rename the named element and related elements.
     * 
     * @param namedElement the named element
     * @param newId the new ID
     * @param progMonitor- the progress monitor
     */
    private void refactorNamedElementID( NamedElementType namedElement, String newId, IProgressMonitor progMonitor) {

        try {
          RefactorIdProcessor proc = new RefactorIdProcessor(namedElement, true);
          // Shape sets use their own processor; every other element uses the general ID processor.
          if (namedElement instanceof ShapeSetType)
              proc = new RefactorShapeSetIdProcessor(namedElement);
        
        proc.setNewId(newId);

        // The change is created and performed immediately, which renames the element and the
        // elements that refer to it.
        proc.createChange(progMonitor).perform( progMonitor );
        } catch ( Exception ex ) {
            // On failure the element keeps its old ID; the error is logged and not reported to the
            // user.
            Logger.log( 4, "An error occurred while refactoring named element \'" + namedElement.getId() + "\' to have id \'" + newId + "\'", ex ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
    }
	/**
	 * The last stamp issued by this action instance, kept so that stamps strictly increase.
	 */
	private long lastUniqueStamp;

	private String nextUniqueStamp() {
		long stamp = System.currentTimeMillis();
		// When two calls fall in the same millisecond, or the clock goes backwards, the previous
		// stamp plus one is used. For example, two calls at 1000 return "1000" and then "1001".
		if (stamp <= lastUniqueStamp)
			stamp = lastUniqueStamp + 1;
		lastUniqueStamp = stamp;
		return Long.toString(stamp);
	}

    /**
     * Saves a copy of the resource in the passed target location.
     * 
     * @param resource resource
     * @param targetlocation targetlocation
     * @param filename filename
     * @param unique - indicates if the filename should be unique in the case of a mad
     */
    
	private void saveMergedCopy( final Resource resource, String targetlocation, String filename, boolean unique) {
        FileOutputStream outputStream = null;
        File saveFile;
		String location = targetlocation;
		if ( resource instanceof MadResourceImpl ){
			// URI segments are percent-encoded, so "[" and "]" show up as "%5B" and "%5D".
			// Example: segment "orders%5B3%5D.mad" with filename "combined.mm" and unique false
			// becomes "combined[3].mad". With unique true, the bracket holds a millisecond
			// timestamp that differs from call to call.
			String oldFileName = resource.getURI().segment(resource.getURI().segmentCount()-1);

			// filename must contain a dot, because without one substring(0, -1) throws. The base
			// is everything before the first dot, so "combined.mm" gives "combined".
			String baseName = filename.substring(0, filename.indexOf("."));
			
			int mnStartIndex = oldFileName.indexOf("%5B");
			int mnEndIndex = oldFileName.indexOf("%5D");
			
	    	if ( mnStartIndex > -1 && mnEndIndex > -1 ) {
	    	    String mn = oldFileName.substring(mnStartIndex + 3, mnEndIndex);
	    	    oldFileName = oldFileName.substring( 0, mnStartIndex );
	    	    if (unique) {
	    	    	oldFileName = oldFileName +"["+ nextUniqueStamp();
	    	    }
	    	    else {
	    	    	oldFileName = oldFileName +"["+ mn;
	    	    }
	    	    oldFileName = oldFileName +"]"+ ".mad";
	    	}
	    	else {
	    	    // Without a bracket number, a non-unique copy becomes just ".mad", so
	    	    // "combined.mm" yields "combined.mad".
	    	    oldFileName = unique ? "[" + nextUniqueStamp() + "]" + ".mad" : ".mad";
	    	}
	    	
			if (oldFileName.indexOf("[") > -1)
				oldFileName = oldFileName.substring(oldFileName.indexOf("["));
			filename = baseName + oldFileName;
			
		}

		if ( filename != null ) {
	    	File saveLocation = new File( location );
	        // Creates the target folder, including missing parents, when it does not exist yet.
	        if ( !saveLocation.exists() )
	            saveLocation.mkdirs();
	        saveFile = new File( saveLocation, filename );
	        // From here on location is the full path of the output file rather than its folder.
	        location = saveFile.getAbsolutePath();
	    }
		// temporarily set the resource's URI to the new file name in its current folder
		URI resourceURI = resource.getURI();
		String URIbase = URIAdapterUtil.decodeURI(resourceURI.trimSegments(1)) + "/";
		// The resource keeps its original folder but takes the new file name, so it is saved under
		// the name it will have on disk.
		resource.setURI(URIAdapterUtil.encodePlatformResourceURI(URIbase + filename));
		try {
	    	saveFile = new File(location);
	        outputStream = new FileOutputStream(saveFile);
	        resource.save( outputStream, null );
	    } catch ( Exception e ) {
	    	Logger.log( 4, "An error occurred while saving the merged resource \'" + location + "\'", e ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    	// The return still runs the finally block, so the stream is closed and the URI
	    	// restored even when saving fails.
	    	return;
	    } finally {
	        if ( outputStream != null ) {
	            try {
	                outputStream.close();
	            } catch ( Exception e ) {
	                // Nothing we can do.
	            }
	        }
	        // Restores the original URI, so the in-memory model still points to its own file after
	        // the copy is written.
	        resource.setURI(resourceURI);
	    }
    }
}
