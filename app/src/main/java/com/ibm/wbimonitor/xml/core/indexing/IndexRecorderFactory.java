/*
 * Picks an IndexRecorder for a workspace resource and supplies the shared helpers those recorders
 * use to rebuild index entries. createIndexBuilder chooses a recorder by file extension for an
 * existing file, a purge recorder for a missing file, and a clean-up recorder for a project. Each
 * file recorder's run deletes the file's old entries first, then loads the file, mostly through a
 * fresh EMF resource set registered for its extension. It gathers defined names, dependency files
 * and referenced names and hands the three collections to Index.recordIndex. The helpers turn
 * resource URIs into paths, resolve files or link external ones into the project's ".links"
 * folder, delete that folder, and build "{namespace}name" strings from XML schemas. Progress is
 * reported against a ten-unit task, and the file recorders report a file missing at run time as a
 * WARNING status instead of throwing.
 */
package com.ibm.wbimonitor.xml.core.indexing;

import com.ibm.wbimonitor.xml.core.CorePlugin;
import com.ibm.wbimonitor.xml.core.Logger;
import com.ibm.wbimonitor.xml.core.udf.IClasspathEntry;
import com.ibm.wbimonitor.xml.core.udf.MonitorBuildResource;
import com.ibm.wbimonitor.xml.core.ui.resources.Messages;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.impl.MadPackageImpl;
import com.ibm.wbimonitor.xml.mad.util.MadResourceFactoryImpl;
import com.ibm.wbimonitor.xml.model.eventdefinition501.DocumentRoot;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionListType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.impl.EdPackageImpl;
import com.ibm.wbimonitor.xml.model.eventdefinition501.util.EdResourceFactoryImpl;
import com.ibm.wbimonitor.xml.model.ext.MonitorApplicationDescriptor;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.ext.impl.ExtPackageImpl;
import com.ibm.wbimonitor.xml.model.ext.util.ExtResourceFactoryImpl;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;
import com.ibm.wbimonitor.xml.model.mm.impl.MmPackageImpl;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceFactoryImpl;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.wst.common.uriresolver.internal.provisional.URIResolverPlugin;
import org.eclipse.wst.wsdl.Definition;
import org.eclipse.wst.wsdl.Message;
import org.eclipse.wst.wsdl.Types;
import org.eclipse.xsd.XSDDiagnostic;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSchemaDirective;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.util.XSDResourceFactoryImpl;
import org.eclipse.xsd.util.XSDResourceImpl;
import org.eclipse.xsd.util.XSDSchemaLocationResolver;

/**
 * Creates index builders for indexing actions that do not require
 * custom assistance on accessing the underlying indexing store (database etc.)
 */
public class IndexRecorderFactory implements IndexConstants {
    
	public static final String COPYRIGHT = "(C) Copyright Northwind Labs 2006, 2011."; //$NON-NLS-1$
    
    /**
     * Read once when the class loads; only the value "true", in any case, turns it on, and the
     * default is "false". When on, the XSD recorder also validates each schema it indexes and logs
     * diagnostics and unresolved directives as warnings.
     */
    private static final boolean _DEBUG = System.getProperty("com.ibm.wbimonitor.xml.core.IndexRecorderFactory.DEBUG","false").equalsIgnoreCase("true");

    /**
     * The factory holds no state; the recorders it builds are non-static inner classes bound to
     * this instance, which is how they reach its private link, path and QName helpers.
     */
    public IndexRecorderFactory() {
        super();
    }
    
    /**
     * <p>Attempts to create an IndexBuilder which can handle indexing it appropriately.</p>
     * 
     * <p>This method will return null if no IndexBuilder is capable of handling the
     * specified resource.</p>
	 *
	 * @param resource the resource to create an indexer for.  This resource may or may not exist
     */
    public IndexRecorder createIndexBuilder(IResource resource) {
        
        // Stays null for folders, the workspace root and existing files whose extension matches
        // none of the cases below, so callers must be ready for a null recorder.
        IndexRecorder result = null;
        
        if (resource instanceof IFile) {
        	
            IFile file = (IFile)resource;
            
            // Existence is only a snapshot here; every file recorder checks again in run because
            // the file can be created, moved or deleted between this choice and the run.
            if (resource.exists()) {
            	
                // getFileExtension returns null for a name without a dot, and
                // equalsIgnoreCase(null) is false, so such files match no branch and yield null.
                // The match ignores case, so "Orders.MM" is handled like "Orders.mm".
                if ("mm".equalsIgnoreCase(resource.getFileExtension())) { //$NON-NLS-1$
                    result = new MonitorIndexRecorder(file);
                }
                else if ("classpath".equalsIgnoreCase(resource.getFileExtension())) { //$NON-NLS-1$
                    result = new MonitorClasspathRecorder(file);
                }
                else if ("cbe".equalsIgnoreCase(resource.getFileExtension())) { //$NON-NLS-1$
                    result = new CbeIndexRecorder(file);
                }
                else if ("svg".equalsIgnoreCase(resource.getFileExtension())) { //$NON-NLS-1$
                    result = new SvgIndexRecorder(file);
                } 
                else if ("mmex".equalsIgnoreCase(resource.getFileExtension())) { //$NON-NLS-1$
                    result = new MonitorExtensionIndexRecorder(file);
                } 
                else if ("mad".equalsIgnoreCase(resource.getFileExtension())) { //$NON-NLS-1$
                    result = new MADIndexRecorder(file);
                }
                else if ("xsd".equalsIgnoreCase(resource.getFileExtension())) { //$NON-NLS-1$
                    result = new XSDIndexRecorder(file);
                }
                else if ("wsdl".equalsIgnoreCase(resource.getFileExtension())) { //$NON-NLS-1$
                    result = new WSDLIndexRecorder(file);
                }
            }
            else {
            	//The resource does not exist, so its contents cannot be loaded.
            	//Purge the index entries of the moved or deleted file.
            	result = new DestroyIndexRecorder(file);
            }
        }
        else if (resource instanceof IProject) {
        	// A project gets a clean-up recorder whether or not it still exists; no extension or
        	// existence test applies to projects.
        	IProject project = (IProject)resource;
        	result = new CleanProjectIndexRecorder(project);
        }
        
        // Null here means the resource needs no indexing work, not that something failed.
        return result;
    }
	
	/**
	 * Clears everything the index holds for one project and removes the ".links" folder that
	 * getWorkspaceFileOrCreateLink may have filled with links to external files.
	 */
	public class CleanProjectIndexRecorder extends Object implements IndexRecorder{
		public static final String COPYRIGHT = "(C) Copyright Northwind Labs 2006, 2011."; //$NON-NLS-1$
		
		/**
		 * Set once by the constructor; run never checks it for null, so the factory must always
		 * pass a project.
		 */
		private IProject project = null;
	
		/**
		 * @param project The project whose index entries and links folder are removed.
		 */
		private CleanProjectIndexRecorder( IProject project ) {
			super();		
			this.project = project;
		}
	    
		/**
		 * @see com.ibm.wbimonitor.xml.core.indexing.IndexRecorder#run(com.ibm.wbimonitor.xml.core.indexing.Index, org.eclipse.core.runtime.IProgressMonitor)
		 */
		public IStatus run( Index index, IProgressMonitor monitor ) {
			try{
				// The task has ten units; the empty name leaves the label to whatever the caller
				// already shows.
				monitor.beginTask("", 10); //$NON-NLS-1$
				
				// Entries are removed at project level in one call instead of file by file, so
				// files that no longer exist are dropped as well.
				index.deleteIndex(project);
				
				monitor.worked(8);
				
				// Failures here are only logged inside deleteLinksFolder, so they never change the
				// status this method returns.
				deleteLinksFolder(project);
				
				monitor.worked(10);
				
			}finally{
				// In the finally block so the monitor is closed even when deleteIndex throws.
				monitor.done();
			}
			
			// OK is returned on every path that does not throw, including when the links folder
			// could not be deleted.
			return Status.OK_STATUS;
		}
		
	}
    
	/**
	 * Just removes the given file from the index.
	 * 
	 */
	public class DestroyIndexRecorder extends Object implements IndexRecorder{
		public static final String COPYRIGHT = "(C) Copyright Northwind Labs 2006, 2011."; //$NON-NLS-1$
		
		/**
		 * The handle may name a file that is already gone; that is the case this recorder exists
		 * for.
		 */
		private IFile file = null;
	
		/**
		 * @param file The file which will have its entry removed from the index store.
		 */
		private DestroyIndexRecorder( IFile file ) {
			super();		
			this.file = file;
		}
	    
		/**
		 * @see com.ibm.wbimonitor.xml.core.indexing.IndexRecorder#run(com.ibm.wbimonitor.xml.core.indexing.Index, org.eclipse.core.runtime.IProgressMonitor)
		 */
		public IStatus run( Index index, IProgressMonitor monitor ) {
			try{
				monitor.beginTask("", 10); //$NON-NLS-1$
				
				// If the file has reappeared since the factory chose this recorder, nothing is
				// deleted and OK is still returned; the newly created file is not indexed by this
				// run.
				if(!file.exists()){
					index.deleteIndex(file);
					
					monitor.worked(10);
				}
				
			}finally{
				monitor.done();
			}
			
			return Status.OK_STATUS;
		}
		
	}

    /**
     * Indexes monitor files.
     * 
     * 
     */
    public class MonitorIndexRecorder extends Object implements IndexRecorder{
    	public static final String COPYRIGHT = "(C) Copyright Northwind Labs 2006, 2007."; //$NON-NLS-1$
    	
        /**
         * Indexes a monitor model only for its dependencies: imported files, SVG documents, the
         * project's monitor class path file and its generation properties file. It records no
         * defined or referenced names.
         */
        private IFile file = null;

        /**
         * @param file The file which will be indexed.
         */
        private MonitorIndexRecorder( IFile file ) {
            super();
            this.file = file;
        }

        /**
         * Follows the pattern shared by most recorders here: delete the old entries, load,
         * collect, record, and report a missing or unreadable file as a WARNING status, with
         * monitor.done always called in finally.
         */
        public IStatus run( Index index, IProgressMonitor monitor ) {
            try{
                monitor.beginTask("", 10); //$NON-NLS-1$
                
                // Checked again because the file may have vanished since the factory saw it; the
                // else branch returns a warning without touching the index.
                if(this.file.exists()){
	                // Remove existing index
	                index.deleteIndex(this.file);
	                
	                // Setup the resource set and resource for the file.
	                MmPackageImpl.init();
	                // A new resource set per run means no loaded model is shared or cached between
	                // runs; the "mm" factory is registered only in this set's own registry.
	                ResourceSet set = new ResourceSetImpl();
	                set.getResourceFactoryRegistry()
	                    .getExtensionToFactoryMap()
	                    .put("mm", new MmResourceFactoryImpl()); //$NON-NLS-1$
	                // The URI is built from the workspace-relative full path, for example
	                // "/Proj/models/Orders.mm", so loading goes through the workspace rather than
	                // a file-system location.
	                Resource monitorRes = set.createResource(URIAdapterUtil.encodePlatformResourceURI(this.file.getFullPath().toString()));
	                try {
	                    // A load failure throws IOException, which the catch below turns into a
	                    // WARNING status carrying the exception; the old entries are already gone
	                    // by then and are not restored.
	                    monitorRes.load(Collections.EMPTY_MAP);
	                    monitor.worked(4);
	                    // These two lists stay empty for monitor models but must still be passed,
	                    // because recordIndex takes all three collections.
	                    ArrayList definedNames = new ArrayList();
	                    List dependencies = new ArrayList();
	                    ArrayList referencedNames = new ArrayList();
	                    // Only the first root object is examined; an empty resource still gets a
	                    // record, with at most the generation properties file as a dependency.
	                    if(!monitorRes.getContents().isEmpty()) {
	                        EObject obj = monitorRes.getContents().get(0);
	                        if(obj instanceof com.ibm.wbimonitor.xml.model.mm.DocumentRoot) {
	                            MonitorType mon = ((com.ibm.wbimonitor.xml.model.mm.DocumentRoot)obj).getMonitor();
	                            if(mon != null) {
	                                if(mon.getEventModel() != null) {
	                                    List imports = new ArrayList();
	                                    // The imports are copied into a fresh list only when the
	                                    // model returns a non-null list, so a null list simply
	                                    // yields no import dependencies.
	                                    if(mon.getEventModel().getImport() != null)
	                                        imports.addAll(mon.getEventModel().getImport());
	                                    for(Iterator i = imports.iterator(); i.hasNext(); ) {
	                                        ImportType itype = (ImportType)i.next();
	                                        String loc = itype.getLocation();
	                                        if(loc != null) {
	                                            try {
	                                                // An absolute location such as
	                                                // "/Proj/events/order.cbe" resolves from the
	                                                // workspace root, while a relative one such as
	                                                // "order.cbe" resolves next to this model file. No
	                                                // existence check is made, so a dependency can name
	                                                // a file that does not exist yet.
	                                                Path locPath = new Path(loc);
	                                                IFile depFile = null;
	                                                if(locPath.isAbsolute())
	                                                    depFile = this.file.getWorkspace().getRoot().getFile(locPath);
	                                                else
	                                                    depFile = this.file.getParent().getFile(new Path(loc));
	                                                if(depFile != null)
	                                                    dependencies.add(depFile);
	                                            } catch (IllegalArgumentException e) {
	                                                // Invalid location, just skip it.
	                                            }
	                                        }
	                                    }
	                                }
	                                if(mon.getVisualModel() != null) {
	                                    // Reset for each visualization so a failed path for one
	                                    // entry cannot leave the previous entry's file behind to
	                                    // be added again.
	                                    IFile svgIFile = null;
	                                    for(Iterator v = mon.getVisualModel().getVisualization().iterator(); v.hasNext(); ){
	                                        VisualizationType viz = (VisualizationType)v.next();
	                                        // Each link in the chain from visualization to SVG
	                                        // document to import to location may be missing; any
	                                        // gap skips that visualization silently.
	                                        if(viz.getSvgDocument() != null && viz.getSvgDocument().getImport() != null && viz.getSvgDocument().getImport().getLocation() != null) {
	                                            String svgLoc = viz.getSvgDocument().getImport().getLocation();
	                                            try {
	                                                Path svgPath = new Path(svgLoc);
	                                                svgIFile = null;
	                                                if(svgPath.isAbsolute())
	                                                    svgIFile = this.file.getWorkspace().getRoot().getFile(svgPath);
	                                                else
	                                                    svgIFile = this.file.getParent().getFile(new Path(svgLoc));
	                                                if(svgIFile != null)
	                                                    dependencies.add(svgIFile);
	                                            }catch (IllegalArgumentException e) {
	                                                // Invalid location, just skip it.
	                                            }
	                                            
	                                        }
	                                    }
	                                }
	                                // A monitor model with XPath functions also depends
	                                // on the project's monitor class path file.
	                                if(mon.getXpathFunctions() != null) {
	                                    // The build file is looked up in the project root under
	                                    // this fixed name and is added only if it exists, unlike
	                                    // the import and SVG dependencies.
	                                    IFile buildFile = this.file.getProject().getFile(new Path(".monitor.classpath")); //$NON-NLS-1$
	                                    if(buildFile.exists())
	                                        dependencies.add(buildFile);
	                                }
	                            }
	                        }
	                    }
	                    
	                    //The generation properties file of the project is a dependency as well.
	                    IFile genPropFile = this.file.getProject().getFile("monGeneration.properties"); //$NON-NLS-1$
	                    // The properties file is a dependency of every monitor model in the
	                    // project, whether or not the model has any content.
	                    if(genPropFile.exists()){
	                    	dependencies.add(genPropFile);
	                    }
	            		
	                    // Record the index entries.
	                    index.recordIndex(this.file,
	                            definedNames,
	                            dependencies,
	                            referencedNames);
	                    // Together with the earlier worked(4) this completes the ten-unit task.
	                    monitor.worked(6);
	                } catch (IOException e) {
	                    // The file could not be read, report a warning.
                    	String message = Messages.getString("Indexing.IndexRecorder.loadFileError", new String[]{file.getFullPath().toString()}); //$NON-NLS-1$
                    	// The bundle's symbolic name is the status plugin id; the status code is 0
                    	// and the cause is attached so callers can log the stack trace.
                    	return new Status(IStatus.WARNING,
                    			CorePlugin.getDefault().getBundle().getSymbolicName(),
                    			0,
                    			message, 
                    			e);
	                }
                }
                else{
                	//The file does not exist; report a warning.
                	String message = Messages.getString("Indexing.IndexRecorder.fileNotFoundError", new String[]{file.getFullPath().toString()}); //$NON-NLS-1$
                	// No cause is attached because nothing was thrown; the message only names the
                	// file's full path.
                	return new Status(IStatus.WARNING,
                			CorePlugin.getDefault().getBundle().getSymbolicName(),
                			0,
                			message, 
                			null);
                }
            } finally {
                monitor.done();
            }
            
            // Reached only when the file existed and loaded without an IOException.
            return Status.OK_STATUS;
        }
    }
    
    /**
     * Indexes MAD files.
     * 
     * 
     */
    public class MADIndexRecorder extends Object implements IndexRecorder{
    	public static final String COPYRIGHT = "(C) Copyright Northwind Labs 2006, 2011."; //$NON-NLS-1$
    	
        /**
         * Indexes an application descriptor by recording one defined name built from its file name
         * and target namespace; it has no dependencies or references.
         */
        private IFile file = null;

        /**
         * @param file The file which will be indexed.
         */
        private MADIndexRecorder( IFile file ) {
            super();
            this.file = file;
        }

        public IStatus run( Index index, IProgressMonitor monitor ) {
            try{
                monitor.beginTask("", 10); //$NON-NLS-1$
                
                if(this.file.exists()){
	                // Remove existing index
	                index.deleteIndex(this.file);
	                
	                // Setup the resource set and resource for the file.
	                MadPackageImpl.init();
	                // As with the other EMF-based recorders, a private resource set keeps the
	                // "mad" factory registration local to this run.
	                ResourceSet set = new ResourceSetImpl();
	                set.getResourceFactoryRegistry()
	                    .getExtensionToFactoryMap()
	                    .put("mad", new MadResourceFactoryImpl()); //$NON-NLS-1$
	                Resource monitorRes = set.createResource(URIAdapterUtil.encodePlatformResourceURI(this.file.getFullPath().toString()));
	                try {
	                    // An unreadable file ends in the WARNING status built in the catch below,
	                    // after the old entries were already deleted.
	                    monitorRes.load(Collections.EMPTY_MAP);
	                    monitor.worked(4);
	                    List dependencies = new ArrayList();
	                    List definedNames = new ArrayList();
	                    ArrayList referencedNames = new ArrayList();
	                    if(!monitorRes.getContents().isEmpty()) {
	                        EObject obj = monitorRes.getContents().get(0);
	                        if(obj instanceof com.ibm.wbimonitor.xml.mad.DocumentRoot) {
	                            Application app = ((com.ibm.wbimonitor.xml.mad.DocumentRoot)obj).getApplication();
	                            if(app != null && file.getName().indexOf("[") > -1) 
	                               definedNames.add(file.getName().substring(0, file.getName().lastIndexOf("["))+":"+app.getTargetNamespace());
	                        }
	                    }
	                    
	                    // Record the index entries.
	                    index.recordIndex(this.file,
	                            definedNames,
	                            dependencies,
	                            referencedNames);
	                    // The defined name may be matched by the "name:namespace" references that
	                    // MonitorExtensionIndexRecorder records for its application references.
	                    monitor.worked(6);
	                } catch (IOException e) {
	                    // The file could not be read, report a warning.
                    	String message = Messages.getString("Indexing.IndexRecorder.loadFileError", new String[]{file.getFullPath().toString()}); //$NON-NLS-1$
                    	return new Status(IStatus.WARNING,
                    			CorePlugin.getDefault().getBundle().getSymbolicName(),
                    			0,
                    			message, 
                    			e);
	                }
                }
                else{
                	//The file does not exist; report a warning.
                	String message = Messages.getString("Indexing.IndexRecorder.fileNotFoundError", new String[]{file.getFullPath().toString()}); //$NON-NLS-1$
                	return new Status(IStatus.WARNING,
                			CorePlugin.getDefault().getBundle().getSymbolicName(),
                			0,
                			message, 
                			null);
                }
            } finally {
                monitor.done();
            }
            
            return Status.OK_STATUS;
        }
    }
    
    /**
     * Indexes monitor class path files.
     * 
     */
    public class MonitorClasspathRecorder extends Object implements IndexRecorder{
    	public static final String COPYRIGHT = "(C) Copyright Northwind Labs 2006, 2011."; //$NON-NLS-1$
    	
        /**
         * The file is a monitor class path file; each existing entry on its class path becomes a
         * dependency, with external entries linked into the project.
         */
        private IFile file = null;

        /**
         * @param file The file which will be indexed.
         */
        private MonitorClasspathRecorder( IFile file ) {
            super();
            this.file = file;
        }

        /**
         * Control flow differs from the other recorders: OK is returned only from inside the try.
         * A missing file, or any exception while reading or linking, falls through to the WARNING
         * status at the end, and an exception is logged first.
         */
        public IStatus run( Index index, IProgressMonitor monitor ) {
            try{
                monitor.beginTask("", 10); //$NON-NLS-1$

                if(this.file.exists()){
	                // Remove existing index
	                index.deleteIndex(this.file);
	
	                ArrayList definedNames = new ArrayList();
	                List dependencies = new ArrayList();
	                ArrayList referencedNames = new ArrayList();
	
	                /*
	                 * Use the MonitorBuildResource, as it knows how
	                 * to pick apart monitor class path files.
	                 */
	                MonitorBuildResource monBuildResource = new MonitorBuildResource();
	                // The descriptor is given the file-system location; getLocation can be null
	                // for a file with no local location, and the resulting exception is caught and
	                // logged below.
	                monBuildResource.setMonitorBuildFilePath(file.getLocation().toString());
	                // getContents throws CoreException when the file cannot be read, which is also
	                // handled by the catch-all below.
	                InputStream istream = file.getContents();
	                try {
	                    monBuildResource.load(istream);
	                } finally {
	                    // Closed in a finally block so the stream is released even when load
	                    // throws.
	                    istream.close();
	                }
	
	                /*
	                 * Add the existing files of the classpath entries
	                 * to the dependencies, linking external ones into the project.
	                 */
	                for (IClasspathEntry entry : monBuildResource.getClasspath()) {
	                    // Entry paths may be workspace-relative, relative to this file's folder,
	                    // or absolute on disk; getWorkspaceFileOrCreateLink sorts these out and
	                    // may create a link in ".links".
	                    Path path = new Path(entry.getPath());
	                    IFile ifile = getWorkspaceFileOrCreateLink(file, path);
	                    // Needed because the helper can return null, or the handle of a link it
	                    // failed to create, which does not exist.
	                    if (ifile != null && ifile.exists()) {
	                        dependencies.add(ifile);
	                    }
	                }
	
	                // The later worked(8) adds to this six, so more units are reported than the
	                // ten the task began with.
	                monitor.worked(6);
	
	                /*
	                 * Record the index entries.
	                 */
	                index.recordIndex(file,
	                        definedNames,
	                        dependencies,
	                        referencedNames);
	
	                monitor.worked(8);
	                // Returning inside the try still runs the finally block, so monitor.done is
	                // called before the caller gets OK.
	                return Status.OK_STATUS;
                }
            } catch (Exception e) {
                // Logged at ERROR with the cause, while the caller only receives the WARNING
                // status built below.
                Logger.log(IStatus.ERROR, "Index recording of monitor classpath failed. Could not load contents from monitor build file: " + file.getLocation(), e);
            } finally {
                monitor.done();
            }
            //The file does not exist or could not be read; report a warning.
            String message = Messages.getString("Indexing.IndexRecorder.fileNotFoundError", new String[]{file.getFullPath().toString()}); //$NON-NLS-1$
            // This same "file not found" warning is returned after a read or link failure, so the
            // status message alone does not tell the two cases apart.
            return new Status(IStatus.WARNING,
            		CorePlugin.getDefault().getBundle().getSymbolicName(),
            		0,
            		message, 
            		null);
        }
    }
    
    /**
     * Indexes CBE event definition files.
     */
    public class CbeIndexRecorder extends Object implements IndexRecorder{
    	public static final String COPYRIGHT = "(C) Copyright Northwind Labs 2006, 2011."; //$NON-NLS-1$
    	
        /**
         * Indexes event definition files: each definition's name becomes a defined name and each
         * parent name a referenced name.
         */
        private IFile file = null;
        
        /**
         * @param file The file which will be indexed.
         */
        private CbeIndexRecorder( IFile file ) {
            super();
            this.file = file;
        }

        public IStatus run( Index index, IProgressMonitor monitor ) {
            try{
                monitor.beginTask("", 10); //$NON-NLS-1$
                
                if(this.file.exists()){
	                // Remove existing index
	                index.deleteIndex(this.file);
	                
	                // Setup the resource set and load the file.
	                EdPackageImpl.init();
	                // The "cbe" factory is registered only in this private set, so each run parses
	                // the file on its own.
	                ResourceSet set = new ResourceSetImpl();
	                set.getResourceFactoryRegistry()
	                    .getExtensionToFactoryMap()
	                    .put("cbe", new EdResourceFactoryImpl()); //$NON-NLS-1$
	                Resource cbeRes = set.createResource(URIAdapterUtil.encodePlatformResourceURI(this.file.getFullPath().toString()));
	                try {
	                    cbeRes.load(Collections.EMPTY_MAP);
	                    monitor.worked(4);
	                    // Sets are used so repeated names collapse; for example, two definitions
	                    // whose parent is "Base" yield one "Base" reference.
	                    Set definedNames = new HashSet();
	                    Set dependencies = new HashSet();
	                    Set referencedNames = new HashSet();
	                    if(!cbeRes.getContents().isEmpty()) {
	                        EObject obj = cbeRes.getContents().get(0);
	                        if(obj instanceof DocumentRoot) {
	                            EventDefinitionListType edList = ((DocumentRoot)obj).getEventDefinitionList();
	                            if(edList != null && edList.getEventDefinition() != null) {
	                                for(Iterator i = edList.getEventDefinition().iterator(); i.hasNext(); ) {
	                                    EventDefinitionType et = (EventDefinitionType)i.next();
	                                    // Definitions without a name add nothing to the defined
	                                    // names, but their parent is still recorded.
	                                    String nm = et.getName();
	                                    if(nm != null)
	                                        definedNames.add(nm);
	                                    
	                                    // Parent names are stored as given, without any namespace,
	                                    // so they match defined names only by exact text.
	                                    String parentNm = et.getParent();
	                                    
	                                    if (parentNm != null) {
	                                        referencedNames.add(parentNm);
	                                    }
	                                }
	                            }
	                        }
	                    }
	                    
	                    // Record the index entries.
	                    index.recordIndex(this.file,
	                            definedNames,
	                            dependencies,
	                            referencedNames);
	                    monitor.worked(6);
	                } catch (IOException e) {
	                	// A parse or read failure keeps the cause in the returned WARNING status,
	                	// just as the monitor and MAD recorders do.
	                	String message = Messages.getString("Indexing.IndexRecorder.loadFileError", new String[]{file.getFullPath().toString()}); //$NON-NLS-1$
	                	return new Status(IStatus.WARNING,
	                			CorePlugin.getDefault().getBundle().getSymbolicName(),
	                			0,
	                			message, 
	                			e);
	                }
                }
                else{
                	//The file does not exist; report a warning.
                	String message = Messages.getString("Indexing.IndexRecorder.fileNotFoundError", new String[]{file.getFullPath().toString()}); //$NON-NLS-1$
                	return new Status(IStatus.WARNING,
                			CorePlugin.getDefault().getBundle().getSymbolicName(),
                			0,
                			message, 
                			null);
                }
            } finally {
                monitor.done();
            }
            
            return Status.OK_STATUS;
        }
    }
    
    /**
     * Indexes SVG files
     * 
     * 
     */
    public class SvgIndexRecorder extends Object implements IndexRecorder{
    	public static final String COPYRIGHT = "(C) Copyright Northwind Labs 2006, 2011."; //$NON-NLS-1$
    	
        /**
         * SVG content is not parsed; the file is recorded with three empty sets so the index holds
         * an entry for it.
         */
        private IFile file = null;
        
        /**
         * @param file The file which will be indexed.
         */
        private SvgIndexRecorder( IFile file ) {
            super();
            this.file = file;
        }

        /**
         * Both missing-file branches below return the same warning, whether the file was absent at
         * the start or disappeared after its old entries were deleted.
         */
        public IStatus run( Index index, IProgressMonitor monitor ) {
            try{
                monitor.beginTask("", 10); //$NON-NLS-1$
                
                if(this.file.exists()){
	                // Remove existing index
	                index.deleteIndex(this.file);
	                
	                
	                //The file might have been deleted in the previous step
	                if(this.file.exists()){
		                monitor.worked(4);
		                // Record empty index entries for the SVG file.
		                HashSet definedNames = new HashSet();
		                // Recorded empty so that an earlier entry is replaced by one with no names
		                // or dependencies.
		                HashSet dependencies = new HashSet();
		                HashSet referencedNames = new HashSet();
		                index.recordIndex(this.file,
		                        definedNames,
		                        dependencies,
		                        referencedNames);
		                monitor.worked(6);
	                }
	                else{
	                	//The file does not exist; report a warning.
	                	String message = Messages.getString("Indexing.IndexRecorder.fileNotFoundError", new String[]{file.getFullPath().toString()}); //$NON-NLS-1$
	                	// This branch covers a file that existed at the first check but is gone
	                	// after deleteIndex.
	                	return new Status(IStatus.WARNING,
	                			CorePlugin.getDefault().getBundle().getSymbolicName(),
	                			0,
	                			message, 
	                			null);
	                }
                }
                else{
                	//The file does not exist; report a warning.
                	String message = Messages.getString("Indexing.IndexRecorder.fileNotFoundError", new String[]{file.getFullPath().toString()}); //$NON-NLS-1$
                	// The file was absent before anything was deleted, so the index is left
                	// untouched.
                	return new Status(IStatus.WARNING,
                			CorePlugin.getDefault().getBundle().getSymbolicName(),
                			0,
                			message, 
                			null);
                }
            } finally {
                monitor.done();
            }
            
            return Status.OK_STATUS;
        }
    }
    
    /**
     * Indexes monitor extension files.
     */
    public class MonitorExtensionIndexRecorder extends Object implements IndexRecorder{
    	public static final String COPYRIGHT = "(C) Copyright Northwind Labs 2006, 2011."; //$NON-NLS-1$
    	
        /**
         * Indexes a monitor extension file: its matching monitor model becomes a dependency and
         * each application reference becomes two referenced names.
         */
        private IFile file = null;
        
        /**
         * @param file The file which will be indexed.
         */
        private MonitorExtensionIndexRecorder( IFile file ) {
            super();
            this.file = file;
        }

        public IStatus run( Index index, IProgressMonitor monitor ) {
            try{
                monitor.beginTask("", 10); //$NON-NLS-1$
                
                if(this.file.exists()){
	                // Remove existing index
	                index.deleteIndex(this.file);
	                
	                // Setup the resource set and load the file.
	                ExtPackageImpl.init();
	                // A fresh set with the "mmex" factory registered locally, as in the other
	                // EMF-based recorders.
	                ResourceSet set = new ResourceSetImpl();
	                set.getResourceFactoryRegistry()
	                    .getExtensionToFactoryMap()
	                    .put("mmex", new ExtResourceFactoryImpl()); //$NON-NLS-1$
	                Resource extRes = set.createResource(URIAdapterUtil.encodePlatformResourceURI(this.file.getFullPath().toString()));
	                try {
	                    // A load failure reaches the catch below and ends in a WARNING status that
	                    // carries the exception.
	                    extRes.load(Collections.EMPTY_MAP);
	                    monitor.worked(4);
	                    ArrayList definedNames = new ArrayList();
	                    List dependencies = new ArrayList();
	                    List referencedNames = new ArrayList();
	                    if(!extRes.getContents().isEmpty()) {
	                        // Add the monitor model as a dependent resource
	                        IPath mmPath =this.file.getFullPath().removeFileExtension().addFileExtension("mm");
	                        // The companion model shares the base name and folder; for example,
	                        // "/Proj/m/Order.mmex" depends on "/Proj/m/Order.mm". It is added only
	                        // if it exists and only when the extension file has content.
	                        IFile depFile = this.file.getWorkspace().getRoot().getFile(mmPath);
	                        if(depFile.exists())
	                            dependencies.add(depFile);
	                        
	                        EObject obj = extRes.getContents().get(0);
	                        if(obj instanceof com.ibm.wbimonitor.xml.model.ext.DocumentRoot) {
	                            MonitorExtension monExt = ((com.ibm.wbimonitor.xml.model.ext.DocumentRoot)obj).getMonitorExtension();
	                            if(monExt != null) {
	                                for(Iterator i = monExt.getMadRef().iterator(); i.hasNext(); ) {
	                                    MonitorApplicationDescriptor mad = (MonitorApplicationDescriptor)i.next();
	                                    // Record application used - file name:namespace
	                                    referencedNames.add(this.file.getLocation().removeFileExtension().lastSegment()+":"+mad.getNamespace());
	                                    // Record application used - namespace
	                                    referencedNames.add(mad.getNamespace());
	                                }
	                            }
	                        }
	                    }
	                    
	                    // Record the index entries.
	                    index.recordIndex(this.file,
	                            definedNames,
	                            dependencies,
	                            referencedNames);
	                    monitor.worked(6);
	                } catch (IOException e) {
	                	String message = Messages.getString("Indexing.IndexRecorder.loadFileError", new String[]{file.getFullPath().toString()}); //$NON-NLS-1$
	                	return new Status(IStatus.WARNING,
	                			CorePlugin.getDefault().getBundle().getSymbolicName(),
	                			0,
	                			message, 
	                			e);
	                }
                }
                else{
                	//The file does not exist; report a warning.
                	String message = Messages.getString("Indexing.IndexRecorder.fileNotFoundError", new String[]{file.getFullPath().toString()}); //$NON-NLS-1$
                	return new Status(IStatus.WARNING,
                			CorePlugin.getDefault().getBundle().getSymbolicName(),
                			0,
                			message, 
                			null);
                }
            } finally {
                monitor.done();
            }
            
            return Status.OK_STATUS;
        }
    }
    
    /**
     * A recorder that knows how to index XML Schema files.
     */
    public class XSDIndexRecorder extends Object implements IndexRecorder{
    	public static final String COPYRIGHT = "(C) Copyright Northwind Labs 2006, 2011."; //$NON-NLS-1$
    	
        /**
         * Indexes an XML Schema: its own types and elements in its target namespace become defined
         * names, and every other schema loaded along with it becomes a dependency.
         */
        private IFile file = null;

        /**
         * @param file The file which will be indexed.
         */
        private XSDIndexRecorder( IFile file ) {
            super();
            this.file = file;
        }

        /*
         * (non-Javadoc)
         * @see com.ibm.wbimonitor.xml.core.indexing.IndexRecorder#run(com.ibm.wbimonitor.xml.core.indexing.Index, org.eclipse.core.runtime.IProgressMonitor)
         */
        public IStatus run( Index index, IProgressMonitor monitor ) {
            try{

                monitor.beginTask("", 10); //$NON-NLS-1$

                if(this.file.exists()){
	                
	            	// Remove existing index
	                index.deleteIndex(this.file);
	
	                // referencedNames stays empty for schemas; only defined names and dependencies
	                // are filled.
	                List definedNames = new ArrayList();
	                List dependencies = new ArrayList();
	                List referencedNames = new ArrayList();
	
	                /*
	                 * Setup our resource set and load.
	                 * 
	                 * Use an adaptor factory to override the
	                 * default resolver.
	                 * 
	                 * When resolving schema locations, first
	                 * use the URI resolver, and if not found
	                 * use the given schema location.
	                 * 
	                 * If both fail, return an empty string
	                 * rather than null.
	                 */
	                XSDResourceImpl xsdRes;
	                // The resource set is created before the adapter factory is added so that the
	                // XSD resource loaded into it finds the custom location resolver.
	                ResourceSet set = new ResourceSetImpl();
	                // The XSD library asks the set's adapter factories for an
	                // XSDSchemaLocationResolver when it resolves include and import locations;
	                // this factory answers only for that type.
	                set.getAdapterFactories().add(new AdapterFactoryImpl() {
	
	                    // One resolver instance is created per resource set and shared by every
	                    // schema that asks.
	                    protected Resolver resolver = new Resolver();
	
	                    public boolean isFactoryForType( Object type ) {
	                        if(type == XSDSchemaLocationResolver.class) {
	                            return true;
	                        }
	                        return false;
	                    }
	
	                    // The same shared resolver is handed out whatever the target, since it
	                    // keeps no per-schema state.
	                    public Adapter adaptNew( Notifier target, Object type ) {
	                        return resolver;
	                    }
	
	                    class Resolver extends AdapterImpl implements XSDSchemaLocationResolver {
	                        /**
	                         * The WST URI resolver is asked first, given the schema's own
	                         * location, the requested location and the base URI. If it returns
	                         * null, the requested location is used unchanged, so an unresolved
	                         * "common.xsd" stays "common.xsd". If that is null too, the empty
	                         * string is returned.
	                         */
	                        public String resolveSchemaLocation( XSDSchema schema, String schemaLocationURI, String baseURI ) {
	
	                            String location = schema.getSchemaLocation();
	
	                            String result = URIResolverPlugin.createResolver().resolve(location, schemaLocationURI, baseURI);
	
	                            if(result == null)
	                                result = schemaLocationURI;
	                            if(result == null)
	                                result = "";
	
	                            return result;
	                        }
	
	                        /**
	                         * Must agree with isFactoryForType so that the XSD library accepts
	                         * this adapter as a location resolver.
	                         */
	                        public boolean isAdapterForType( Object type ) {
	                            if(type == XSDSchemaLocationResolver.class) {
	                                return true;
	                            }
	                            return false;
	                        }
	                    }
	                });
	                // The "xsd" factory must be registered before getResource, or the cast below
	                // would fail for a resource of another kind.
	                set.getResourceFactoryRegistry()
	                    .getExtensionToFactoryMap()
	                    .put("xsd", new XSDResourceFactoryImpl()); //$NON-NLS-1$
	                // With loadOnDemand set to true the file is loaded at once, and resolved
	                // includes and imports are added to the same set as further resources. A load
	                // failure is thrown as an unchecked exception that is not caught here, so it
	                // leaves run after monitor.done.
	                xsdRes = (XSDResourceImpl)set.getResource(URIAdapterUtil.encodePlatformResourceURI(this.file.getFullPath().toString()), true);
	                monitor.worked(4);
	
	                /*
	                 * Go through all resources of the set.  The file itself
	                 * provides the defined names; every other loaded resource
	                 * (directly or indirectly included) becomes a dependency.
	                 */
	                Iterator i = set.getResources().iterator();
	                // The set's resources are iterated after loading, so each resource that was
	                // pulled in is visited once.
	                while(i.hasNext()) {
	                    Resource res = (Resource)i.next();
	                    // An identity comparison picks out the indexed file itself; every other
	                    // resource is treated as a dependency.
	                    if(res == xsdRes) {
	                        XSDSchema schema = ((XSDResourceImpl)res).getSchema();
	                        // Debug only, because validation resolves and checks the whole schema
	                        // and only logs its findings.
	                        if (_DEBUG) {
	                            validateSchema(schema);
	                        }
	                        // The filtering in extractQNamesFromSchema keeps only components in
	                        // this schema's own target namespace.
	                        extractQNamesFromSchema(schema, definedNames);
	                    }
	                    else {
	                        // getPath handles only file URIs and platform resource URIs; any other
	                        // scheme, such as http, gives null, and the helper below then returns
	                        // null so nothing is added.
	                        URI loc = res.getURI();
	                        if(loc != null) {
	                            IPath path = getPath(loc);
	                            // A schema outside the workspace is linked into this project's
	                            // ".links" folder, so the dependency becomes a workspace file. The
	                            // returned handle is added without an existence check.
	                            IFile ifile = getWorkspaceFileOrCreateLink(this.file, path);
	                            if(ifile != null) {
	                                dependencies.add(ifile);
	                            }
	                        }
	                        else {
	                            // Only reached when a loaded resource has no URI, so the logged
	                            // location is always null.
	                            Logger.log(IStatus.WARNING, "Couldn't find the included xsd:  " + loc);
	                        }
	                    }
	                }
	
	                monitor.worked(6);
	
	                // Record the index entries.
	                index.recordIndex(this.file,
	                        definedNames,
	                        dependencies,
	                        referencedNames);
	                // As in the class path recorder, eight more units follow the earlier six,
	                // beyond the ten the task began with.
	                monitor.worked(8);
                }
                else{
                	//The file does not exist; report a warning.
                	String message = Messages.getString("Indexing.IndexRecorder.fileNotFoundError", new String[]{file.getFullPath().toString()}); //$NON-NLS-1$
                	// Nothing was deleted from the index before this warning, since the file was
                	// missing from the start.
                	return new Status(IStatus.WARNING,
                			CorePlugin.getDefault().getBundle().getSymbolicName(),
                			0,
                			message, 
                			null);
                }
            } finally {
                monitor.done();
            }
            // Also reached after a schema with no resolvable dependencies, since an empty
            // dependency list is still recorded.
            return Status.OK_STATUS;
        }

        /**
         * Logs findings only and changes nothing the index records; a null schema, as from an
         * empty resource, is ignored.
         */
        private void validateSchema(XSDSchema schema) {
            if (schema == null)
                return;
            // Validation runs only while no diagnostics exist, so a schema that already carries
            // diagnostics is not validated a second time.
            if (schema.getAllDiagnostics().isEmpty()) {
                // haven't checked it yet, so validate it.  
                // This also has the side effect of resolving
                // all of the schemaLocations
                schema.validate();
            }
            // Every diagnostic is logged as a warning, whatever its own severity, with the
            // resource URI as context.
            if (!schema.getAllDiagnostics().isEmpty()) {
                for (Iterator iter = schema.getAllDiagnostics().iterator(); iter.hasNext();) {
                    XSDDiagnostic d = (XSDDiagnostic) iter.next();
                    Logger.log(IStatus.WARNING, "XSD Schema validation message raised while indexing " + schema.eResource().getURI() + ": " + d.getMessage());
                }
            }
            // Only direct contents are scanned, so directives inside included schemas are reported
            // when those schemas are visited, not here.
            List contents = schema.getContents();
            for (Iterator iter = contents.iterator(); iter.hasNext();) {
                Object object = iter.next();
                // XSDSchemaDirective covers include, import and redefine; a null resolved schema
                // means the referenced location could not be loaded.
                if (object instanceof XSDSchemaDirective) {
                    XSDSchemaDirective slot = (XSDSchemaDirective) object;
                    if (slot.getResolvedSchema() == null) {
                        Logger.log(IStatus.WARNING, "Unresolved schema directive while indexing " + schema.eResource().getURI() + ": " + slot.getSchemaLocation());
                    }
                }
            }
        }
    }

    /**
     * A recorder that knows how to index WSDL files.
     * 
     *
     */
    public class WSDLIndexRecorder extends Object implements IndexRecorder{
        
        public static final String COPYRIGHT = "(C) Copyright Northwind Labs 2007, 2011."; //$NON-NLS-1$
        
        /**
         * Indexes a WSDL file by defining the QNames of its messages and of the types and elements
         * in its inline schemas; no dependencies or references are recorded.
         */
        private IFile file = null;

        /**
         * @param file The file which will be indexed.
         */
        private WSDLIndexRecorder( IFile file ) {
            super();
            this.file = file;
        }

        /*
         * (non-Javadoc)
         * @see com.ibm.wbimonitor.xml.core.indexing.IndexRecorder#run(com.ibm.wbimonitor.xml.core.indexing.Index, org.eclipse.core.runtime.IProgressMonitor)
         */
        public IStatus run( Index index, IProgressMonitor monitor ) {
            try{                

                monitor.beginTask("", 10); //$NON-NLS-1$                              

                if(this.file.exists()){                
                
                    // Remove existing index
                    index.deleteIndex(this.file);         
          
                    List definedNames = new ArrayList();
                    List dependencies = new ArrayList();
                    List referencedNames = new ArrayList();
                                                    
                    // The full workspace path, such as "/Proj/svc/Order.wsdl", becomes a platform
                    // resource URI below.
                    String fileNameString = file.getFullPath().toString(); 
      		        // Load and parse WSDL file
      		        ResourceSet wsdlResourceSet = new ResourceSetImpl();
      		        // getResource with true loads immediately; a parse failure is thrown as an
      		        // unchecked exception that is not caught, so run ends after monitor.done
      		        // without a status.
      		        Resource wsdlResource = wsdlResourceSet.getResource(URI.createPlatformResourceURI(fileNameString), true);
      		        EObject wsdlObject = null;
      		        // An empty resource leaves wsdlObject null, and the file is recorded with no
      		        // names at all.
      		        if (!wsdlResource.getContents().isEmpty()) {
      		        	wsdlObject = wsdlResource.getContents().get(0);
      		        }
	                
      		        // Get message QNames          
      		        if ((wsdlObject != null) && (wsdlObject instanceof Definition)) {                    	                    	
                      	// Only a Definition root is indexed; any other root object is recorded
                      	// with empty collections.
                      	Definition wsdlDef = (Definition) wsdlObject; 
                    	                    	   
                      	List wsdlMessages = wsdlDef.getEMessages();
                      	if (wsdlMessages != null) {
                      		for (Iterator mi = wsdlMessages.iterator(); mi.hasNext(); ) {
                      			Message m = (Message)mi.next();   
                      			String messageQNameString = m.getQName().toString();
                      			definedNames.add(messageQNameString);                      			
                      		}  
                      	}
                  
                      	// Reported only when the root is a Definition; the later worked(8) adds to
                      	// it.
                      	monitor.worked(5);                  		                          	
                  	
                    	//Get Type Schemas                	
                    	Types eTypes = wsdlDef.getETypes();
                    	// A WSDL file with no types section contributes only its message names.
                    	if (eTypes != null) {
                            List schemas = eTypes.getSchemas();
                            for (Iterator i = schemas.iterator(); i.hasNext();) {
                                // Each inline schema is filtered by its own target namespace, so
                                // schemas with different namespaces each add their own names.
                                XSDSchema schema = (XSDSchema) i.next();
                                extractQNamesFromSchema(schema, definedNames);
                            }   
                    	}                     	
                    }       		                                             
      		                            
                    // Record the index entries.
                    index.recordIndex(this.file,
                            definedNames,
                            dependencies,
                            referencedNames);
                    // Recorded even when no Definition was found, which replaces any older entry
                    // with an empty one.
                    monitor.worked(8);                	
                }
                else{
                	//The file does not exist; report a warning.
                	String message = Messages.getString("Indexing.IndexRecorder.fileNotFoundError", new String[]{file.getFullPath().toString()}); //$NON-NLS-1$
                	return new Status(IStatus.WARNING,
                			CorePlugin.getDefault().getBundle().getSymbolicName(),
                			0,
                			message, 
                			null);
                }
            } finally {
                monitor.done();
            }
            return Status.OK_STATUS;
        }
    }

    /**
     * Converts a file URI or a platform resource URI to a path.
     * 
     * @param location the URI to convert
     * @return the path, or null for other kinds of URIs
     */
    private IPath getPath( URI location ) {
        
    	// Stays null for URIs that are neither file URIs nor platform resource URIs, and callers
    	// treat null as "no usable path".
    	Path depPath = null;
        // A file URI such as "file:/C:/lib/common.xsd" becomes the absolute file-system path
        // "C:/lib/common.xsd", which is later checked against the workspace and linked if it lies
        // outside it.
        if(location.isFile()) {
            String pathStr = location.toFileString();
            depPath = new Path(pathStr);
        }
        else if("platform".equals(location.scheme()) && location.segmentCount() > 1 && "resource".equals(location.segment(0)))  //$NON-NLS-1$ //$NON-NLS-2$
        {
            // Segment 0 is "resource" and is skipped; the rest are decoded and joined. For
            // example, "platform:/resource/Proj/xsd/a%20b.xsd" becomes "/Proj/xsd/a b.xsd", an
            // absolute workspace path. The segmentCount check requires at least a project segment.
            StringBuffer pathBuf = new StringBuffer();
            for(int i = 1, len = location.segmentCount(); i < len; i++) {
                pathBuf.append('/');
                pathBuf.append(URI.decode(location.segment(i)));
            }
            depPath = new Path(pathBuf.toString());
            return depPath;
        }
        return depPath;
    }
    
    /**
     * 
     * @param containingFile the File the path is in.  This is used to create
     *        the resource in the absence of a real reference
     * @param path the project level reference
     * @return the workspace file, the link to the external file, or null
     */
    private IFile getWorkspaceFileOrCreateLink(IFile containingFile, IPath path)
    {
        // Null is returned for null input, for a path found neither in the workspace nor on disk,
        // and when creating the links folder fails; otherwise the result is a workspace file
        // handle or a link handle.
        IFile link = null;
        
        // No containing file or path
        if (containingFile == null || path == null)
        {
            return null;
        }
        
        try
        {
            // An absolute path is looked up from the workspace root and a relative one from the
            // containing file's folder; an absolute file-system path such as "C:/lib/a.xsd" is
            // absolute but not in the workspace, so it takes the linking branch.
            if (path.isAbsolute() ? 
                    !ResourcesPlugin.getWorkspace().getRoot().exists(path) : // this is the semantics of an absolute path in the workspace root
                    !containingFile.getParent().exists(path))  // path is relative to the parent of the containing file
                               
            {
                // Only link files that exist in the file system.
                if(path.toFile().exists()){
                    // we need to find a place to link this resoure
                    IFolder linksFolder = containingFile.getProject().getFolder(new Path(".links")); //$NON-NLS-1$
                    // The ".links" folder sits at the project root and is created on first use;
                    // CleanProjectIndexRecorder removes it again.
                    if (!linksFolder.exists())
                    {
                        linksFolder.create(IResource.NONE, true, new NullProgressMonitor());
                    }

                    // Both are taken from the original path; for "C:/x/y/z.ext" they are "z.ext"
                    // and "ext".
                    String lastSegment = path.lastSegment();
                    String extension = path.getFileExtension();
                    // Disambiguate links to different files of the same name
                    // by adding numbers to the last file segment (before the extension)
                    int segmentCount = path.segmentCount();
                    // if the path has c:/x/y/z.ext, truncate down to z leaving fileName
                    IPath fileName = path.removeFirstSegments(segmentCount-1).removeFileExtension();
                    
                    // The first candidate is the plain file name, "z.ext" in the example.
                    link = linksFolder.getFile(lastSegment);
                    int i = 1;
                    // A candidate is skipped only when it is an existing link to some other
                    // location, so the walk goes "z.ext", "z.1.ext", "z.2.ext" and so on. It stops
                    // at a free name, at a link already pointing to this path, which is reused, or
                    // at an existing file that is not a link, which is returned as it is.
                    while (link.exists() && link.isLinked() && !link.getRawLocation().equals(path)) 
                    {
                        //file name combined with the number and the extension, such as z.1.ext
                        link = linksFolder.getFile(fileName.addFileExtension(String.valueOf(i)).addFileExtension(extension));
                        i++;
                    }
                    // Link the external file into the project
                    if (!link.exists() && ResourcesPlugin.getWorkspace().validateLinkLocation(link, path).isOK()) {
                        link.createLink(path, IResource.NONE, new NullProgressMonitor());
                    }
                }
            }
            else
            {
                // The path exists in the workspace; resolve it directly.
                if (path.isAbsolute())
                {
                    // The path already exists under the workspace root, so its handle is returned
                    // without linking.
                    link = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
                }
                else
                {
                    // The path exists relative to the containing file's folder, for example
                    // "common.xsd" next to the schema being indexed.
                    link = containingFile.getParent().getFile(path);
                }
            }
        }
        catch (CoreException e)
        {
            // Only logged; the caller receives whatever handle was assigned before the failure, or
            // null.
            Logger.log(IStatus.ERROR, "Failed to create link", e);            
        }
        
        return link;
    }
    
    /**
     * 
     * @param project the project to delete the links from
     */
    private void deleteLinksFolder(IProject project)
    {
        // Must use the same ".links" name as getWorkspaceFileOrCreateLink, or clean-up would miss
        // the links it made.
        IFolder linksFolder = project.getFolder(new Path(".links")); //$NON-NLS-1$
        if (linksFolder.exists())
        {
            // Forced so that links out of sync with the file system do not block deletion.
            try
            {
                // deleting the links does not delete the linked files
                linksFolder.delete(true, new NullProgressMonitor());
            }
            catch (CoreException e)
            {
                // Logged rather than thrown, so a failed delete never stops the project clean-up
                // run.
                Logger.log(IStatus.ERROR, "Failed to delete .links folder", e);                            
            }
        }
    } 
    
    // Adds the QNames of the schema's type definitions and element
    // declarations that belong to its target namespace.
    private void extractQNamesFromSchema(XSDSchema schema, List qNames){
    	// A null target namespace matches only components whose namespace is also null; otherwise
    	// only exact string matches count. Components from other namespaces, such as those brought
    	// in through imports, are left out.
    	String targetNS = schema.getTargetNamespace();
    	
       //Get appropriate complex and/or simple type names
       schema.getTypeDefinitions();     
       // Type definitions are visited before element declarations, so in the list a type's name
       // comes before an element's name.
       Iterator i = schema.getTypeDefinitions().iterator();
       while(i.hasNext()){
  			XSDTypeDefinition xsdTypeDef = (XSDTypeDefinition)i.next();
  			if (((targetNS == null) && (xsdTypeDef.getTargetNamespace() == null)) || ((targetNS != null) && targetNS.equals(xsdTypeDef.getTargetNamespace()))){
  				String qname = formatQName(xsdTypeDef.getTargetNamespace(), xsdTypeDef.getName());
  				qNames.add(qname);
  			}       			             	  			
       }
       
       //Get appropriate element declaration names
	   Iterator i2 = schema.getElementDeclarations().iterator();
	   while(i2.hasNext()){
	  			XSDElementDeclaration xsdElement = (XSDElementDeclaration)i2.next();
	  			if (((targetNS == null) && (xsdElement.getTargetNamespace() == null)) || ((targetNS != null) && targetNS.equals(xsdElement.getTargetNamespace()))){
	  				String qname = formatQName(xsdElement.getTargetNamespace(), xsdElement.getName());
	  				qNames.add(qname);
	  			}       			             	  			
	   }
    }
    
    private String formatQName(String namespace, String name){
    	StringBuilder qnameBuilder = new StringBuilder();
    	qnameBuilder.append("{").append(namespace).append("}").append(name);
    	return qnameBuilder.toString();                		
    }    
}
