package com.ibm.wbimonitor.xml.core;

import com.ibm.wbimonitor.xml.compare.IModelGroup;
import com.ibm.wbimonitor.xml.core.mm.emf2dom.MmDOMResourceFactory;
import com.ibm.wbimonitor.xml.core.search.MADIndexSearchUtil;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.impl.MadPackageImpl;
import com.ibm.wbimonitor.xml.mad.util.MADHelper;
import com.ibm.wbimonitor.xml.mad.util.MadResourceFactoryImpl;
import com.ibm.wbimonitor.xml.model.ext.DocumentRoot;
import com.ibm.wbimonitor.xml.model.ext.ExtFactory;
import com.ibm.wbimonitor.xml.model.ext.MonitorApplicationDescriptor;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.ext.util.ExtResourceFactoryImpl;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceFactoryImpl;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * A group of related MMEX and MM models, plus the related MAD models, that together describe the monitor application. 
 */
public class ModelGroup implements IModelGroup{
	public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2013."; //$NON-NLS-1$

	/**
	 * A single ResourceSet holds the MM, MMEX and loaded MAD resources. save writes every
	 * non-empty resource in it.
	 */
	private ResourceSet fResourceSet = new ResourceSetImpl();

	private Resource fMMResource;
	private Resource fMMEXResource;
	private final List<Resource> fLocalMADResources;

	private final IFile fMMFile;
	private final IFile fMMEXFile;

	private List<IFile> fMADFiles;
	
	private final int fResourceType;
	public final static int MM_RESOURCE_TYPE_DOM = 1;
	public final static int MM_RESOURCE_TYPE_SAX = 2;
	

	/**
	 * Constructs a new model group containing the given MM and MMEX files.
	 * 
	 * @param mmFile ".mm" file
	 * @param mmexFile ".mmex" file
	 * @param type one of {MM_RESOURCE_TYPE_DOM|MM_RESOURCE_TYPE_SAX}, indicating which parser to use
	 *             for accessing the monitoring model file.
	 */
	public ModelGroup(IFile mmFile, IFile mmexFile, int type) {

		fMMFile = mmFile;
		fMMEXFile = mmexFile;
		
		fLocalMADResources = new ArrayList<Resource>();
		
		fResourceType = type;
		
		// A missing MMEX file is created on disk with a document root and an empty monitor
		// extension. At this point the MMEX resource is the only one in the set, so save writes
		// just that file.
		if(!fMMEXFile.exists() )
		{
			createMMEXResource();
			DocumentRoot docRoot = ExtFactory.eINSTANCE.createDocumentRoot();
			MonitorExtension mEX =  ExtFactory.eINSTANCE.createMonitorExtension();
			docRoot.setMonitorExtension(mEX);
			fMMEXResource.getContents().add(docRoot);
			save(new NullProgressMonitor());
		}		

		// Runs after the MMEX file is sure to exist, because the namespace fallback reads the
		// monitor extension from it.
		findLocalMADFiles();
	}
	
	/**
	 * Constructs a new model group containing the given MM and MMEX files.
	 * Monitoring model file will be accessed using the DOM parser.
	 * 
	 * @param mmFile ".mm" file
	 * @param mmexFile ".mmex" file
	 * 
	 */
	public ModelGroup(IFile mmFile, IFile mmexFile) 
	{
		this(mmFile, mmexFile, MM_RESOURCE_TYPE_DOM);
	}

	/*
	 * Find the MAD files the mmex file depends on, or else the MAD files
	 * in the same folder as the mmex file whose namespace it references
	 */
	private void findLocalMADFiles() {
		if (fMADFiles == null) {
			fMADFiles = new ArrayList<IFile>(); 
		}
		else {
			fMADFiles.clear();
		}

		List<IFile> mex = new ArrayList<IFile>();
		mex.add(fMMEXFile);
		Collection<IFile> files = (Collection<IFile>) MADIndexSearchUtil
		   .searchForFileDependencies(mex, new NullProgressMonitor());
		for(IFile file:files){
			// Files with no local file-system location are skipped.
			if(file.getLocation()!=null&&"mad".equalsIgnoreCase(file.getLocation().getFileExtension())) 
				fMADFiles.add(file);	
		}
		
		// This fallback runs only when the dependency search found no MAD files.
		if(fMADFiles.isEmpty()){  // search in MEX file reference by namespace
		String mexName = fMMEXFile.getName();
		// Strips ".mmex" from the name. For example, "orders.mmex" has 11 characters, minus (4 +
		// 1) leaves "orders". The name must end with that extension.
		String mmexBaseName = mexName.substring(0, mexName.length()-(CoreConstants.monitorExtensionExt.length()+1));		

		MonitorExtension mex1 = getMonitorExtension();
		if (mex1 != null)
		{
			// deduce location from MAD references
			for(Iterator it=mex1.getMadRef().iterator();it.hasNext();)
			{
				MonitorApplicationDescriptor mad = (MonitorApplicationDescriptor)it.next();
				// Only MAD references with the prefix "mad" are followed.
				if ("mad".equals(mad.getPrefix()))
				{
					String namespace = mad.getNamespace();
					
					IContainer parent = fMMEXFile.getParent();
					if(parent!=null){
						try {
							IResource[] members = parent.members();
							for(IResource r:members){
								// Candidates are sibling .mad files whose names start with the
								// base name followed by "[", such as "orders[1].mad".
								if(r instanceof IFile && r.exists() && "mad".equalsIgnoreCase(r.getFileExtension()) && r.getName().startsWith(mmexBaseName+"[")){
									MadPackageImpl.init();
									// Probe loads use a throwaway ResourceSet, so they never
									// become part of fResourceSet and are not written by save.
									ResourceSet resourceSet = new ResourceSetImpl();
									// Register the MAD resource factory.
									resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put
									  ("mad", new MadResourceFactoryImpl());
									
									Resource resource = resourceSet.createResource(URIAdapterUtil.encodePlatformResourceURI(r.getFullPath().toString())); //$NON-NLS-1$
									
									try {
										resource.load(Collections.EMPTY_MAP);
										Application app = MADHelper.getApplication(resource);
										// A candidate is kept only when its target namespace
										// equals the referenced namespace.
										if(app!=null && namespace.equals(app.getTargetNamespace())){
											fMADFiles.add((IFile)r);
										}
									} catch (IOException e) {
										// ignore
									}
								}
							}
						} catch (CoreException e) {
							// ignore
						}
					}
				}
			}
						
		}
		}
	}
	
	/**
	 * Drops the cached state for the first matching file and returns true, so the next getter
	 * reloads it from disk. A MAD change unloads every local MAD resource and nulls the file list,
	 * which forces rediscovery on the next getApplications.
	 */
	public boolean fileChanged(IFile file) {
		
		if (fMMEXResource != null && file.equals(fMMEXFile)) {
			fMMEXResource.unload(); 
			fResourceSet.getResources().remove(fMMEXResource);
			fMMEXResource = null;
			return true;
		}
		
		if ((fMMResource != null) && file.equals(fMMFile)) {
			fMMResource.unload();
			fResourceSet.getResources().remove(fMMResource);
			fMMResource = null;
			return true;
		}

		if (fMADFiles != null && fMADFiles.contains(file)) {
			for (Resource res : fLocalMADResources) {
				res.unload();
			}
			fResourceSet.getResources().removeAll(fLocalMADResources);
			fLocalMADResources.clear();
			
			fMADFiles.clear();
			fMADFiles = null;
			
			return true;
		}
		
		return false;
		
	}

	/**
	 * Returns the monitor type object.
	 * 
	 * @return monitor type object
	 */
	public MonitorType getMonitorType() {
		MonitorType monitor = null;
		
		// Reloads when the resource is absent or empty.
		if (fMMResource == null || fMMResource.getContents().isEmpty()) {
			getMMResource();
		}
		
		if (fMMResource.getContents().size() > 0) {
			monitor = ((com.ibm.wbimonitor.xml.model.mm.DocumentRoot) fMMResource.getContents().get(0)).getMonitor();
		}
		
		return monitor;
	}

	/**
	 * Returns the monitor extension object.
	 * 
	 * @return monitor extension object
	 */
	public MonitorExtension getMonitorExtension() {
		MonitorExtension monitorExtension = null;
		
		if (fMMEXResource == null || fMMEXResource.getContents().isEmpty()) {
			getMMEXResource();
		}
		
		if (fMMEXResource.getContents().size() > 0) {
			monitorExtension = ((DocumentRoot) fMMEXResource.getContents().get(0)).getMonitorExtension();
		}
		
		return monitorExtension;
	}

	/**
	 * Returns the list of MAD applications associated with this model group.
	 * This list will be reloaded from disk.
	 * 
	 * @return list of MAD application objects
	 */
	public List<Application> getApplicationsFresh() {
		// Emptying both lists makes getApplications rediscover the MAD files and load new
		// resources.
		for (Resource res : fLocalMADResources) {
			res.unload();
		}
		fResourceSet.getResources().removeAll(fLocalMADResources);
		fLocalMADResources.clear();
		if (fMADFiles != null) {
			fMADFiles.clear();
		}
		return getApplications();
	}
	
	/**
	 * Returns the list of MAD applications associated with this model group.
	 * 
	 * @return list of MAD application objects
	 */
	public List<Application> getApplications() {
		
		
		// Cached resources are reused while any are loaded. A MAD file that fails to load is
		// logged and skipped.
		if ((fLocalMADResources == null) || fLocalMADResources.isEmpty()) {
			if (fMADFiles == null || fMADFiles.isEmpty()) {
				findLocalMADFiles();
			}
			for (IFile madFile : fMADFiles) {
				URI madPlatformUri = URIAdapterUtil.encodePlatformResourceURI(madFile.getFullPath().toString());
				Resource madResource = fResourceSet.createResource(madPlatformUri);
				try {
					madResource.load(null);
					fLocalMADResources.add(madResource);
				} catch (IOException e) {
					CorePlugin.getDefault().getLog().log(
							new Status (
									IStatus.ERROR,
									CorePlugin.getDefault().getBundle().getSymbolicName(),
									0,
									"Error loading local MAD resource", //$NON-NLS-1$
									e));
				}
			}
		} 
		
		List<Application> applications = new ArrayList<Application>();
		for (Resource madResource : fLocalMADResources) {
			// Resources whose first root is not a MAD document root are skipped.
			if ((madResource.getContents().size() > 0) && (madResource.getContents().get(0) instanceof com.ibm.wbimonitor.xml.mad.DocumentRoot)) {
				applications.add(((com.ibm.wbimonitor.xml.mad.DocumentRoot) madResource.getContents().get(0)).getApplication());
			}
		}
					
		return applications;
	}

	/**
	 * Returns the application object for the given namespace.
	 * Return <code>null</code> if the namespace doesn't represent a MAD.
	 * 
	 * @param appNamespace application namespace
	 * @return application object or <code>null</code> 
	 */
	public Application getApplication(String appNamespace) {
		// The first application with an equal namespace wins. appNamespace must not be null.
		for (Application app : getApplications()) {
			if (appNamespace.equals(app.getTargetNamespace())) {
				return app;
			}
		}
		return null;
	}

	/**
	 * Updates the containing MAD resource of the given application object.
	 * 
	 * @param app application object to be updated
	 */
	public void updateApplication(Application app) {
		Application oldApp = getApplication(app.getTargetNamespace());
		
		if (oldApp == null) {
			return;
		}
		
		Resource madResource = oldApp.eResource();
		
		// The old resource receives a deep copy of the given application's container, so the
		// caller's object stays where it is. Later edits to it do not reach this resource.
		madResource.getContents().clear();
		
		madResource.getContents().add(EcoreUtil.copy(app.eContainer()));
	}
	
	
	/**
	 * Returns the monitoring model file.
	 * 
	 * @return the monitoring model file
	 */
	public IFile getMMFile(){
		return fMMFile;
		
	}
	
	/**
	 * 
	 *  Saves the model group to disk
	 *  
	 *  @param progressMonitor progress monitor to report progress to
	 */
	public void save(IProgressMonitor progressMonitor) {
		
		// Running as a workspace runnable batches the resource change notifications from all saves
		// into one.
		IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
			
			public void run(IProgressMonitor monitor) {
				monitor.beginTask("Saving monitor resources", fResourceSet.getResources().size());
				for (Iterator irt = fResourceSet.getResources().iterator(); irt.hasNext();) {
					Resource res = (Resource) irt.next();
					try {
						// Empty resources are not saved, so files are never overwritten with empty
						// content.
						if(!res.getContents().isEmpty()) {
							URI resuri = res.getURI();
							// Archive resources and the W3C schema documents are not saved.
							String schemaURL = "www.w3.org/2001/XMLSchema.xsd";
							String schemaURL2 = "http://www.w3.org/2001/xml.xsd";
							// Archive URIs and the two W3C schema documents can be in the set as
							// referenced schemas, but they are never written.
							if (resuri != null && !resuri.isArchive() && !resuri.toString().endsWith(schemaURL) && !resuri.toString().endsWith(schemaURL2)) {
								res.save(null);
							}
						}
					} catch (IOException e) {
						if (res.getURI() != null) {
							Logger.log(IStatus.ERROR, "Error saving monitor resource " + res.getURI().toString(), e);
						}
						else {
							Logger.log(IStatus.ERROR, "Error saving monitor resource", e);
						}
					}
					// Counted for skipped and failed resources too, so the total matches the task
					// size given to beginTask.
					monitor.worked(1);
				}
				monitor.done();
			}
		};
	
		try {
			ResourcesPlugin.getWorkspace().run(runnable, progressMonitor);
		} catch (CoreException e) {
			Logger.log(IStatus.ERROR, "Error saving monitor resources", e);
		}
	
		// Cancellation is only logged, and resources saved before it stay on disk.
		if (progressMonitor.isCanceled()) {
			Logger.log(IStatus.WARNING, "Monitor save operation cancelled");
		}
	}

	/**
	 * Returns the monitoring model extension file.
	 * 
	 * @return the monitoring model extension file
	 */
	public IFile getMMEXFile() {
		return fMMEXFile;
	}

	/**
	 * Returns the monitoring model resource, reloading it if necessary.
	 * 
	 * @return the monitoring model resource
	 */
	public Resource getMMResource() {
		if (fMMResource == null || fMMResource.getContents().isEmpty()) {
			URI mmPlatformUri = URIAdapterUtil.encodePlatformResourceURI(fMMFile.getFullPath().toString());
			ResourceFactoryImpl mmResFactory = null;
			// Any type other than DOM uses the SAX-based factory.
			if (fResourceType == MM_RESOURCE_TYPE_DOM) {
				 mmResFactory = new MmDOMResourceFactory();
			}
			else {
				mmResFactory = new MmResourceFactoryImpl();
			}
			// Created through the chosen factory rather than the set's registry, then added to the
			// set so save includes it.
			fMMResource = mmResFactory.createResource(mmPlatformUri); 
			fResourceSet.getResources().add(fMMResource);
			
			try {
				// A failed load is logged, and the resource stays empty, so the next call tries to
				// load it again.
				fMMResource.load(null);
			} catch (IOException e) {
				CorePlugin.getDefault().getLog().log(
						new Status (
								IStatus.ERROR,
								CorePlugin.getDefault().getBundle().getSymbolicName(),
								0,
								"Error loading MM resource", //$NON-NLS-1$
								e));
			}
		}
		
		return fMMResource;
	}

	/**
	 * Returns the monitoring model extension resource, reloading it if necessary.
	 * 
	 * @return the monitoring model extension resource
	 */
	public Resource getMMEXResource() {
		if (fMMEXResource == null || fMMEXResource.getContents().isEmpty()) {
			
			createMMEXResource();
				
			// Ensure that MM is loaded
			try {
				getMMResource();
				fMMEXResource.load(null);
			} catch (IOException e) {
				CorePlugin.getDefault().getLog().log(
						new Status (
								IStatus.ERROR,
								CorePlugin.getDefault().getBundle().getSymbolicName(),
								0,
								"Error loading MMEX resource", //$NON-NLS-1$
								e));
			}
		}
		
		return fMMEXResource;
	}

	private void createMMEXResource() {
		// Registering the factory again on each call replaces the previous entry for "mmex".
		fResourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("mmex", new ExtResourceFactoryImpl()); //$NON-NLS-1$
			
		URI mmexPlatformUri = URIAdapterUtil.encodePlatformResourceURI(fMMEXFile.getFullPath().toString());
		fMMEXResource = fResourceSet.createResource(mmexPlatformUri);
	}

	public String getMMFilePath() {
		
		if(fMMFile!=null){
			return  fMMFile.getLocation().toString();
		}
		return null;
	}

	public Map<String, byte[]> getSvgs() {

		Map<String, byte[]> svgs = new HashMap<String, byte[]>();
		if (fMMFile != null) {
			IContainer folder = fMMFile.getParent();
			try {
				IResource[] members = folder.members();
				for (IResource r : members) {
					if ((r instanceof IFile)
							&& (r.getFileExtension() != null)
							&& (r.getFileExtension().equals(CoreConstants.visualModelSvgExt))) {
						IFile f = (IFile) r;
						InputStream is = f.getContents();
						
						ByteArrayOutputStream bytes = new ByteArrayOutputStream();
						try {
						    
						    byte[] buffer = new byte[4096];
						    // Copies until read reports end of stream. With a non-empty buffer,
						    // read returns at least 1 or -1.
						    for (int charsRead = -1; (charsRead = is.read(buffer)) > 0; )
						        bytes.write(buffer, 0, charsRead);
						}
						finally {
						    is.close();
						    bytes.close();
						}
						
						// Keys are bare file names for every .svg file in the MM file's folder,
						// and the extension match is case-sensitive.
						svgs.put(f.getName(), bytes.toByteArray());
					}
				}
			} catch (Exception ex) {
				// Any failure stops the scan, and the returned map keeps only the files read
				// before it.
				CorePlugin.getDefault().getLog().log(
						new Status(IStatus.ERROR,
								CorePlugin.getDefault().getBundle()
										.getSymbolicName(), 0, ex.getMessage(),
								ex));
			}
		}
		
		return svgs;
	}
}
