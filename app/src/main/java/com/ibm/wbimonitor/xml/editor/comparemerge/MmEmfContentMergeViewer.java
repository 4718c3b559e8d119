package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.wbimonitor.xml.core.ModelGroup;
import com.ibm.wbimonitor.xml.core.ModelManager;
import com.ibm.wbimonitor.xml.editor.gen.util.ExtensionPointUtils;
import com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion.SynchronizeWithFileAction;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.util.IMADProvider;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.DocumentRoot;
import com.ibm.wbimonitor.xml.model.ext.ExtFactory;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.xtools.comparemerge.core.controller.AbstractMergeManager;
import com.ibm.xtools.comparemerge.emf.internal.CompareMergeEmfPlugin;
import com.ibm.xtools.comparemerge.emf.internal.l10n.Messages;
import com.ibm.xtools.comparemerge.emf.viewers.EmfContentMergeViewer;
import com.ibm.xtools.comparemerge.emf.viewers.EmfStructureMergeViewer;
import com.ibm.xtools.comparemerge.ui.controller.ICompareMergeController;
import com.ibm.xtools.comparemerge.ui.internal.utils.NullViewer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.HistoryItem;
import org.eclipse.compare.IPropertyChangeNotifier;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.ResourceNode;
import org.eclipse.compare.contentmergeviewer.TextMergeViewer;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.content.IContentType;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.part.EditorPart;

/**
 * Content merge viewer for monitor model files. For each input it picks one viewer: a null viewer,
 * the version picker, an error view, a text viewer or the model structure viewer. Before the
 * structure viewer is used, it runs a chain of checks and asks the user whether to go on.
 */
public class MmEmfContentMergeViewer extends EmfContentMergeViewer {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011."; //$NON-NLS-1$
    
    /**
     * Side indexes passed to canLoadResource; they choose which of the two extension resource
     * fields receives the loaded resource.
     */
    private int LEFT = 0;
    private int RIGHT = 1;
    /**
     * Set only when canLoadResource succeeds for that side and never cleared in this class.
     * hasMonitorElementReferenceDifferentAppElement skips its check while either one is null.
     */
    private Resource leftMmexRes;
    private Resource rightMmexRes;
    
	public MmEmfContentMergeViewer(Composite parent,
			CompareConfiguration configuration) {
		super(parent, configuration);
	}
	
    /**
     * This method initializes the merge viewer
     */
    protected Viewer initializeMergeViewer(Object inInput) 
    {
    	return initializeCustomizedMergeViewer(inInput);
    }

    /**
     * The checks run in a fixed order and only the first problem found is reported. Whatever
     * viewer is chosen gets this viewer as a property listener when it supports one, then gets the
     * input and the focus.
     */
    protected Viewer initializeCustomizedMergeViewer(Object inInput) 
    {
        // Becomes 1 when the ancestor was removed. If the user then accepts the prompt, no viewer
        // is chosen here, so the structure viewer is used on the two-way input instead of the text
        // viewer.
        int mmReachedMax =0;

        // Dispose of any existing merge viewers
    	closeCurrentMergeViewer();
    	
        Viewer mergeViewer = null;
        
	    if (inInput == null) 
        {
            mergeViewer = new NullViewer(getComposite());
        } 
        else if (isVpMode(inInput)) 
        {
        	mergeViewer = createVersionPickerMergeViewer();
        } 
        else if (isModelWithDifferentIdentities(inInput)) 
        {
        	ErrorMessageViewer errorView = new ErrorMessageViewer(this, getComposite());
        	errorView.setErrorMessage(Messages.EmfContentMergeViewer_foundDifferenceModelId_msg);
            mergeViewer = errorView;
        }
        else
        { 
        	
        	if(inInput instanceof ICompareInput)
        	{	        
	    	    String fileName = null;
	                 
	    		ICompareInput compareInput = (ICompareInput) inInput;
	    		// We're interested in either left or right, so try to get it from either side.
	    		if (compareInput.getLeft() != null) {
	                fileName = compareInput.getLeft().getName();
	            } else if (compareInput.getRight() != null) {
	            	fileName = compareInput.getRight().getName();
	            } else if (compareInput.getAncestor() != null) {
	            	fileName = compareInput.getAncestor().getName();
	            }
	    		
	    		// Overall Logic
	    		// Unknown and plain XML content goes to the text viewer; other models are checked
	    		// before the structure compare is used
	    		if(fileName != null)
	    		{
		            IContentType contentType = Platform.getContentTypeManager().findContentTypeFor(fileName);
		        	IContentType contentType1 = Platform.getContentTypeManager().getContentType("org.eclipse.core.runtime.xml"); //$NON-NLS-1$
		            // A file with no known content type, or one that is plain XML, goes straight
		            // to the text viewer and skips every model check below.
		            if (contentType == null || contentType.equals(contentType1))
		            {
	            		mergeViewer = new TextMergeViewer(getComposite(), getCompareConfiguration());
		            }
		            else
		            {
	        			// If this is a 3-way compare and one of the previous version references is not there,
	        			// ignore it as it means that mm was at max number of history versions.  Restructure the diff
		            	// node so the ancestor is removed so we can basically do a 2 way compare.
		            	String messagePromt = null;
	        			String errorMessage = "";//$NON-NLS-1$
	        			// Removing the ancestor turns a three-way compare into a two-way one. Both
	        			// left and right must be non-null here, because their names go into the
	        			// prompt.
	        			if(inInput instanceof DiffNode && ((DiffNode)inInput).getAncestor() != null
	        					&& compareInput.getLeft() != null && compareInput.getRight() != null) {
	            			mmReachedMax = 1;
		            		((DiffNode)inInput).setAncestor(null);
		            		errorMessage = com.ibm.wbimonitor.xml.editor.ui.resources.Messages.getString("COMPARE_WARNING_MAX_MM_REACHED_ERROR_MESSAGE"); //$NON-NLS-1$
		            		messagePromt = com.ibm.wbimonitor.xml.editor.ui.resources.Messages.getString("COMPARE_WARNING_MAX_MM_REACHED_WARNING_MESSAGE", new String[] {compareInput.getLeft().getName(),compareInput.getRight().getName()}); //$NON-NLS-1$
	            		}
		            
		            	// The left side is always loaded, even when a prompt is already set. This
		            	// call also stores the extension resource needed by the application-link
		            	// check further down, so that check must stay after the loads.
		            	if(! canLoadResource(compareInput.getLeft(), LEFT)){
		            		errorMessage = com.ibm.wbimonitor.xml.editor.ui.resources.Messages.getString("COMPARE_WARNING_INVALID_MODEL_MESSAGE", new String[] {compareInput.getLeft().getName()}); //$NON-NLS-1$
			            	messagePromt = errorMessage.concat(com.ibm.wbimonitor.xml.editor.ui.resources.Messages.getString("COMPARE_WARNING_CONTINUE_MESSAGE")); //$NON-NLS-1$
		            	}
		            	
		        		// The right side is loaded only when no prompt is set yet. After the
		        		// ancestor has been removed, the right extension resource is therefore not
		        		// reloaded.
		        		if(messagePromt == null && ! canLoadResource(compareInput.getRight(), RIGHT)){
		            		errorMessage = com.ibm.wbimonitor.xml.editor.ui.resources.Messages.getString("COMPARE_WARNING_INVALID_MODEL_MESSAGE", new String[] {compareInput.getRight().getName()}); //$NON-NLS-1$
			            	messagePromt = errorMessage.concat(com.ibm.wbimonitor.xml.editor.ui.resources.Messages.getString("COMPARE_WARNING_CONTINUE_MESSAGE")); //$NON-NLS-1$
		            	}
		        		
		        		// Verify that the wbm/mm and mad resources are in 'sync'
	    				if(messagePromt == null){
    	            		String volatileError = isMadSyncRequired(inInput);
	            			if(volatileError != null){	
	            				errorMessage = volatileError;
		        				messagePromt = errorMessage.concat(com.ibm.wbimonitor.xml.editor.ui.resources.Messages.getString("COMPARE_WARNING_CONTINUE_MESSAGE")); //$NON-NLS-1$
		            		}	            		 
		            	}
	    				
	        			// If monitor elements reference different application elements and the
	    				// applications are not similar, displays error message.
	    				if(messagePromt == null){
            				// Both conditions must hold: links that differ are accepted while the
            				// two applications still count as similar.
            				if(hasMonitorElementReferenceDifferentAppElement() && !isSimilarApplication(inInput)){
    	            			errorMessage = com.ibm.wbimonitor.xml.editor.ui.resources.Messages.getString("COMPARE_WARNING_DIFFERENT_APP_ELEMENT_MESSAGE"); //$NON-NLS-1$
		        				messagePromt = errorMessage.concat(com.ibm.wbimonitor.xml.editor.ui.resources.Messages.getString("COMPARE_WARNING_CONTINUE_MESSAGE")); //$NON-NLS-1$
		            		} 
		            	}
		            	
		            	// Prompt the user 
		            	if(messagePromt != null)
		            	{
	            			// Prompt the user with an option to continue.
		            		if(! MessageDialog.openQuestion(Display.getDefault().getActiveShell(), com.ibm.wbimonitor.xml.editor.ui.resources.Messages.getString("COMPARE_WARNING_TITLE"), messagePromt)) //$NON-NLS-1$
		            		{
				            	// User opted to 'cancel' so clear screen with reason why compare and merge is not available.
					    		MmErrorMessageViewer view = new MmErrorMessageViewer(getComposite());
			        			view.setErrorMessage(errorMessage);
			        			mergeViewer = view;
		            		}
		            		else if(mmReachedMax == 0) //mm diff did not reach max revision hist
		            		{
				            // show the default compare
			            		mergeViewer = new TextMergeViewer(getComposite(), getCompareConfiguration());		            			
		            		}
		            	}
	    			}
		        } 
        	}

        	// Reached when no check raised a prompt, or when the user continued after the ancestor
        	// was removed.
        	if (mergeViewer == null) 
        	{
        		mergeViewer = createStructureMergeViewer();
        	}
	    } 

	    if (mergeViewer instanceof IPropertyChangeNotifier) 
	    {
	    	((IPropertyChangeNotifier) mergeViewer).addPropertyChangeListener(this);
	    }
		
	    // A RuntimeException from setting the input is only printed. Layout and focus still run on
	    // the viewer that was chosen.
	    try 
	    {
	    	mergeViewer.setInput(inInput);
	    
	    	// Maximizing applies only to the structure viewer, and only when its merge manager is
	    	// not in error mode.
	    	if (CompareMergeEmfPlugin.getDefault().getPreferenceStore().getBoolean("MAXIMIZE_COMPARE_MERGE_EDITOR") && mergeViewer instanceof EmfStructureMergeViewer) //$NON-NLS-1$
	    	{
	    		ICompareMergeController controller = ((EmfStructureMergeViewer) mergeViewer).getCompareMergeController();
	    		
	    		if (controller != null) 
	    		{
	    			AbstractMergeManager mergeManager = controller.getMergeManager();
	    			
	    			if (mergeManager != null && !mergeManager.isErrorMode()) 
	    			{
	    				// The loop walks up the parents to the first composite whose data is the
	    				// editor part, and stops there.
	    				for (Composite container = getComposite(); container != null; container = container.getParent()) 
	    				{
	    					if (container.getData() instanceof EditorPart) 
	    					{
	    						Rectangle bounds = container.getParent().getBounds();
	    						
	    						// Empty bounds mean the editor has not been laid out yet. The zoom
	    						// is therefore put off until the part has opened.
	    						if (bounds != null && bounds.isEmpty()) 
	    						{
	    							final IWorkbenchPage page = ((EditorPart) container.getData()).getSite().getPage();
	    							final IPartListener partListener = new CompareEditorMaximizer(page);
	    							page.addPartListener(partListener);
	    						}
	    						break;
	    					}
	    				}
	    			}
	    		}
	    	}
	    } 
	    catch (RuntimeException e) 
	    {
	    	e.printStackTrace();
	    }
	    
	    getComposite().layout();
	    
	    if (mergeViewer != null) 
	    {
	        mergeViewer.getControl().setFocus();
	        
	    }
	    
	    return mergeViewer;
	}

	/*
	 * Verifies that the wbm/mm and mad resources are in 'sync'. If they are not, return an error message.  
	 * If they are, return null.
	 */
	private String isMadSyncRequired(Object inInput)
	{
		String message = null;
		if (inInput instanceof ICompareInput)
		{
		    ICompareInput compInput = (ICompareInput) inInput;
		    ITypedElement left = compInput.getLeft();
		    ITypedElement right = compInput.getRight();

		    if ((left instanceof ResourceNode) && (right instanceof ResourceNode))
			{
		    	IResource leftResource = ((ResourceNode) left).getResource();
		    	IResource rightResource = ((ResourceNode) right).getResource();
		    	// check left side
				// monitor file path
				IPath mmFilePath = leftResource.getFullPath();

				// mad file path
				ModelGroup mmLeftFrom = ModelManager.getInstance().getModelGroupByMMFilePath(mmFilePath);
				if (mmLeftFrom == null) {
					mmLeftFrom = ModelManager.getInstance().getModelGroupByMMFilePath(mmFilePath);
				}

		    	// check right side
				// monitor file path
				mmFilePath = rightResource.getFullPath();

				// mad file path
				ModelGroup mmRightTo = ModelManager.getInstance().getModelGroupByMMFilePath(mmFilePath);
				if (mmRightTo == null) {
					mmRightTo = ModelManager.getInstance().getModelGroupByMMFilePath(mmFilePath);
				}
				if ((mmLeftFrom != null) && (mmRightTo != null))
				{
					
					List<Application> madAppLeftList = mmLeftFrom.getApplications();
					List<Application> madAppRightList = mmRightTo.getApplications();
				
					// check application info between left and right mads
					for (Application lApp : madAppLeftList)
					{
						Application rApp = getMatchingApplication(lApp, madAppRightList);
						
						// check the update id's and the targetNamespace
						if ((rApp != null) && (lApp.getUpdateId() != null))
						{
							if (!(lApp.getUpdateId().equals(rApp.getUpdateId()))){
								return isOutSyncApplication(lApp, leftResource.getFullPath(), rApp, rightResource.getFullPath());
							}
						}
					}
				}
			}
		}
		return message;
	}
	
	/**
	 * Each flag is true when the path has a ".FROM_FILE_SYSTEM" segment, or when isSynchronized
	 * returns true. The message names the left file when its flag is false, otherwise the right
	 * file when its flag is false. When both flags are true the result is null. Example: left flag
	 * true, right flag false gives a message naming the right file's last segment.
	 */
	private String isOutSyncApplication(Application app1, IPath filePath1, Application app2, IPath filePath2){
		String message = null;
		
		boolean outOfSync1 = false;
		
		// a file from the file system is not checked against the mad provider
		for (String segment : filePath1.segments())
		{
			if (".FROM_FILE_SYSTEM".equals(segment)){ //$NON-NLS-1$
				outOfSync1=true;
				break;
			}
		}
		// if not, check the mad sync status from the mad provider
		if (!outOfSync1)
		{
			outOfSync1 = isSynchronized(app1);
		}

		boolean outOfSync2 = false;
		
		// a file from the file system is not checked against the mad provider
		for (String segment : filePath2.segments())
		{
			if (".FROM_FILE_SYSTEM".equals(segment)){ //$NON-NLS-1$
				outOfSync2=true;
				break;
			}
		}
		
		// if not, check the mad sync status from the mad provider
		if (!outOfSync2)
		{
			outOfSync2 = isSynchronized(app2);
		}
				
		String args[] = new String[1];
		
		if (!outOfSync1){
			args[0] = filePath1.lastSegment();
		}
		
		if ((args[0] == null) && !outOfSync2){
			args[0] = filePath2.lastSegment();
		}
		
		if (args[0] != null)
		{
			message = com.ibm.wbimonitor.xml.editor.ui.resources.Messages.getString("COMPARE_WARNING_MAD_OUT_OF_SYNC_MESSAGE", args); //$NON-NLS-1$
		}			
					
		return message;	
	}
	
	/*
	 * Gets the Application from the List
	 */
	private Application getMatchingApplication(Application app, List<Application> apps)
	{
		for (Application rApp : apps)
		{
			if (app.getTargetNamespace().equals(rApp.getTargetNamespace()))
			{
				return rApp;
			}
		}
		return null;
	}
	
	/**
	 * Indicate whether or not the mad is synchronized.
	 * 
	 * @param app The application
	 * 
	 * @return true if mad is synchronized, false otherwise
	 */
	public static boolean isSynchronized(Application app){
		// A provider that returns a null update id is ignored. With no providers at all, the
		// result is true.
		List<IMADProvider> providers = ExtensionPointUtils.getMADProviders();
		String targetNamespace = app.getTargetNamespace();
		
		for (IMADProvider p : providers)
		{
			String updateId = p.getMADUpdateId(targetNamespace, new NullProgressMonitor());
			if ((updateId != null) && !updateId.equals(app.getUpdateId())){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * The first content of each extension resource must be a DocumentRoot. Left links with no
	 * monitor element, and right links with no element or no id, all get the fragment "", so such
	 * links match one another.
	 */
	private boolean hasMonitorElementReferenceDifferentAppElement(){
		
		if (leftMmexRes == null || rightMmexRes == null) return false;
		
		MonitorExtension leftMmex = ((DocumentRoot)leftMmexRes.getContents().get(0)).getMonitorExtension();
		MonitorExtension rightMmex = ((DocumentRoot)rightMmexRes.getContents().get(0)).getMonitorExtension();

		for(Iterator<ApplicationLink> leftIter=leftMmex.getApplicationLink().iterator(); leftIter.hasNext();){
			
			ApplicationLink leftLink = leftIter.next();
			NamedElementType leftMonitorElem = leftLink.getMonitorElement();
			String leftFragment = (leftMonitorElem == null)?"":leftMonitorElem.eResource().getURIFragment(leftMonitorElem); //$NON-NLS-1$
			
			if (leftFragment != null){
				
				// only the first right link with the same fragment is compared
				for(Iterator<ApplicationLink> rightIter=rightMmex.getApplicationLink().iterator(); rightIter.hasNext();){
					ApplicationLink rightLink = rightIter.next();
					NamedElementType rightMonitorElem = rightLink.getMonitorElement();
					String rightFragment =  (rightMonitorElem == null || rightMonitorElem.getId()==null)?"":rightMonitorElem.eResource().getURIFragment(rightMonitorElem); //$NON-NLS-1$
					
					if (leftFragment.equals(rightFragment) ){
						// The mad element of the left link must be non-null.
						if (!leftLink.getMadElement().equals(rightLink.getMadElement())){
							return true;
						}
						break;
					}
				}
			}	
		}
		
		return false;		
	}
	
	/**
	 * This method is to check whether both of the left and right applications are 'similar', by basically comparing the following:
	 * - Monitor Model ID
	 * - Monitor Details Model Display Name
	 * - Monitoring Context ID (using the first element of the context list)
	 * @return true if applications are 'similar', false otherwise
	 */	
	private boolean isSimilarApplication(Object inInput)
	{
		if (inInput instanceof ICompareInput)
		{
		    ICompareInput compInput = (ICompareInput) inInput;
		    ITypedElement left = compInput.getLeft();
		    ITypedElement right = compInput.getRight();
		    
		    if ((left instanceof ResourceNode) && (right instanceof ResourceNode))
			{
		    	IResource leftResource = ((ResourceNode) left).getResource();
		    	IResource rightResource = ((ResourceNode) right).getResource();
		    	
				// .wbm file path
				IPath wbmFilePath = leftResource.getFullPath();			
								
				// .mad file path
				ModelGroup mmLeftFrom = ModelManager.getInstance().getModelGroupByMMFilePath(wbmFilePath);
				if (mmLeftFrom == null) {
					mmLeftFrom = ModelManager.getInstance().getModelGroupByMMFilePath(wbmFilePath);
				}

				// .wbm file path
				wbmFilePath = rightResource.getFullPath();			
								
				// .mad file path
				ModelGroup mmRightTo = ModelManager.getInstance().getModelGroupByMMFilePath(wbmFilePath);
				if (mmRightTo == null) {
					mmRightTo = ModelManager.getInstance().getModelGroupByMMFilePath(wbmFilePath);
				}
				
				if ((mmLeftFrom != null) && (mmRightTo != null))
				{
					// Get the model types
					MonitorType leftMonType = mmLeftFrom.getMonitorType();
					MonitorType rightMonType = mmRightTo.getMonitorType();
					
					// Compare the model ID's
					if (leftMonType.getId().equals(rightMonType.getId()))
					{
						MonitorDetailsModelType leftMonDetType = leftMonType.getMonitorDetailsModel();
						MonitorDetailsModelType rightMonDetType = rightMonType.getMonitorDetailsModel();
						
						// Compare the display names
						if ((leftMonDetType != null) && (rightMonDetType != null))
						{
							if (leftMonDetType.getDisplayName().equals(rightMonDetType.getDisplayName()))
							{
								// Compare only the first of the monitoring context ids
								List<MonitoringContextType> leftContext = leftMonDetType.getMonitoringContext();
								List<MonitoringContextType> rightContext = rightMonDetType.getMonitoringContext();

								if (!leftContext.isEmpty() && leftContext.size() == rightContext.size())
								{
									// Only compare the first ID
									MonitoringContextType leftContextType =  leftContext.get(0);
									MonitoringContextType rightContextType =  rightContext.get(0);
									if ((leftContextType != null) && (rightContextType != null))
									{
										if (leftContextType.getId().equals(rightContextType.getId()))
										{
											return true;
										}										
									}
								}
							}
						}						
					}
				}

			}
		}		
		return false;
	}
	
	/**
	 * Returns true without loading anything when the input is neither a HistoryItem nor a
	 * ResourceNode. In that case no extension resource is stored for the side. Any exception
	 * counts as a model that cannot be loaded.
	 */
	protected boolean canLoadResource(Object inRes, int side)
	{
		InputStream io =null;
		
        try
        {
        	String path = "";
        	
        	if (inRes instanceof HistoryItem) {
        		path = ((HistoryItem)inRes).getResource().getFullPath().toString();        		
        		io = ((HistoryItem)inRes).getContents();
        	} else if (inRes instanceof ResourceNode) {
        		path = ((ResourceNode)inRes).getResource().getFullPath().toString();        		
        		// The file is read from its location on disk, not through the
        		// workspace resource API.
        		File fileRef = ((ResourceNode)inRes).getResource().getLocation().toFile();
        		if (fileRef.exists() && fileRef.canRead()){
        			io = new FileInputStream(fileRef);
        		}
        		else{
        			return false;
        		}
        	} else {
        		return true;
        	}
        	
            ResourceSet resourceSet = new ResourceSetImpl();
            URI uri = URI.createPlatformResourceURI(path);
            Resource res = resourceSet.createResource(uri);
            
            // Missing or empty contents count as a bad model.
            if (io != null && io.available()!=0) {
            	res.load(io, null);
            }
            else {
            	return false;
            }
            
            Resource mmexRes = resourceSet.createResource(uri.trimFileExtension().appendFileExtension("mmex")); //$NON-NLS-1$

			IPath mmex = new Path(path);
			// The extension file name is the model file name with "ex" appended, so order.mm
			// becomes order.mmex.
			String segment = mmex.segment(mmex.segmentCount()-1).concat("ex"); //$NON-NLS-1$
			mmex = mmex.removeLastSegments(1).append(segment);
			File mmexFile = ResourcesPlugin.getWorkspace().getRoot().getFile(mmex).getLocation().toFile();
			if (mmexFile.exists() && mmexFile.canRead()){
				InputStream mmexIn = new FileInputStream(mmexFile);
				try {
					mmexRes.load(mmexIn,null);
				} finally {
					mmexIn.close();
				}
			}
			else{
				// When no extension file exists, an empty one is created and saved. Loading
				// therefore writes a new file when one is missing.
				if (!createMmex(mmexFile,mmexRes)){
					return false;
				}
			}
			
			if (side == LEFT){
				leftMmexRes = mmexRes;				
			}
			else{
				rightMmexRes = mmexRes;				
			}
        	
        }
        catch (Exception e)
        {
        	// Tried to load the model via EMF and received an error, which we can interpret as a bad model.
        	// Return false so the compare and merge ui opens the error dialog.
        	return false;
        }
        finally
        {
        	if (io != null) {
        		try {
        			io.close();
        		} catch (IOException e) {
        		}
        	}
        }
        return true;
    }
    
	/**
	 * Returns false only when saving fails. The resource keeps the added root either way.
	 */
	private boolean createMmex(File file, Resource res){
		
		DocumentRoot root = ExtFactory.eINSTANCE.createDocumentRoot();
		MonitorExtension mext = ExtFactory.eINSTANCE.createMonitorExtension();
		root.setMonitorExtension(mext);
		res.getContents().add(root);
		try {
			res.save(null);
		} catch (IOException e) {
			return false;
		}
		
		return true;
	}
    
    protected Viewer createStructureMergeViewer() {
    	MmEmfStructureMergeViewer viewer = new MmEmfStructureMergeViewer(getComposite(), this);
    	return viewer;
    }

    /* (non-Javadoc)
     * @see com.ibm.xtools.comparemerge.emf.viewers.EmfContentMergeViewer#reorganizeCompareInput(java.lang.Object)
     */
    @Override
    protected Object reorganizeCompareInput(Object input) {
    	// While synchronizing with a file, the input is used as it is and the superclass
    	// reorganization is skipped.
    	if(SynchronizeWithFileAction.isSynchWithFile()){  
    		return input;
    	}else{
    		return super.reorganizeCompareInput(input);	
    	}
    }

    /**
     * The <code>CompareEditorMaximizer</code> is a <code>IPartListener</code>, responsible for maximization of a Compare/Merge editor
     * once it has been opened. 
     */
    private final class CompareEditorMaximizer implements IPartListener { 
    	private final IWorkbenchPage workbenchPage;
    	
		private CompareEditorMaximizer(final IWorkbenchPage workbenchPage) 
		{
			this.workbenchPage = workbenchPage;
		}    	
		
		public void partClosed(IWorkbenchPart part) 
		{
			// Removing itself on close or open means the listener acts at most once.
			workbenchPage.removePartListener(this);
		}

		public void partDeactivated(IWorkbenchPart part) {
		}

		public void partOpened(final IWorkbenchPart part) 
		{
			final IWorkbenchPart workbenchPart = part;
    		workbenchPage.removePartListener(this);
    		// The extra thread and asyncExec run the zoom on the UI thread after the events
    		// already queued, so the open can finish first.
    		new Thread(new Runnable(){
    			@Override
    			public void run()
    			{
    				Thread.yield();
					Display.getDefault().asyncExec(new Runnable() {
						@Override
						public void run() 
						{
							IWorkbenchPartReference ref = workbenchPage
									.getReference(workbenchPart);
							// toggleZoom would undo a zoom that is already in place, so it is
							// called only when the page is not zoomed. A null reference means the
							// part is not on this page.
							if (ref != null && !workbenchPage.isPageZoomed()) {
								workbenchPage.toggleZoom(ref);
							}
						}
                    });
    			}
    		}).start();
		}

		public void partActivated(IWorkbenchPart part) 
		{
		}

		public void partBroughtToTop(IWorkbenchPart part) 
		{
		}
    }
}
