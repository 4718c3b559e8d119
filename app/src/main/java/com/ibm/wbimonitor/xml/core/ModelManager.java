package com.ibm.wbimonitor.xml.core;

import com.ibm.wbimonitor.xml.core.search.MADIndexSearchUtil;
import com.ibm.wbimonitor.xml.core.ui.resources.Messages;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.DocumentRoot;
import com.ibm.wbimonitor.xml.mad.impl.MadPackageImpl;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * A small API to do the high level manipulation with Moitoring Model files.  Provides the ability to
 * create a ModelGroupHandle from a monitoring model file, get lists of ModelGroupHandles based on
 * an application namspace and to save the resources associated with a ModelGroupHandle.
 */
public class ModelManager {

    // Plugin copyright string
    public static final String COPYRIGHT =
        "Copyright Sample Software Ltd. 2007, 2010."; //$NON-NLS-1$

    /**
     * Two singletons are kept only so getModelGroupByMMFile can tell them apart by identity:
     * groups created through the SAX instance get loader type 2, all others type 1.
     */
    private static ModelManager sSaxInstance = null;
    private static ModelManager sDomInstance = null;

    private ModelManager() {}

    /**
     * Returns the instance whose model groups use loader type 1; it is created on the first call.
     */
    public static ModelManager getInstance() {
        if (sDomInstance == null) {
            sDomInstance = new ModelManager();
        }
        return sDomInstance;
    }
    
    /**
     * Returns the instance whose model groups use loader type 2; it is created on the first call.
     */
    public static ModelManager getSaxInstance() {
        if (sSaxInstance == null) {
            sSaxInstance = new ModelManager();
        }

        return sSaxInstance;
    }

    /**
     * Tests whether a MAD namespace is in use by any monitoring model  
     * @param madNamespace
     * @return true if the MAD namespace is refrenced by any MM file, false otherwise
     */
    public boolean isMADInUse(String madNamespace) {
        Collection dependentMon = getDependentMMFiles(madNamespace);
        return dependentMon != null && !dependentMon.isEmpty();

    }

    
    /**
     * Get all Monitoring Models referencing a MAD namespace
     * @param madNamespace
     * @return a list of ModelGroups referencing the MAD namespace
     */
    public List<ModelGroup> getModelGroupsByMADNamespace(String madNamespace) {

        List mmModelGroups = new ArrayList();

        Collection<IFile> madDependentMon = getDependentMMFiles(madNamespace);
        // One ModelGroup is built per dependent .mm file, in the order the index returns them;
        // nothing is cached, so each call creates new groups.
        for (Iterator iMon = madDependentMon.iterator(); iMon.hasNext();) {
            IFile nextMon = (IFile) iMon.next();
            mmModelGroups.add(getModelGroupByMMFile(nextMon));
        }

        return mmModelGroups;
    }


    /**
     * Gets a ModelGroup for a given MAD application.
     * @param mad
     * @return the first ModelGroup containing the application, or null if none does
     */
    public ModelGroup getModelGroupsByMADNamespace(Application mad) {
        // The application, and every application of the searched groups, must be contained in a
        // resource, since their resource URIs are compared.
        String madNamespace = mad.getTargetNamespace();

        ModelGroup retModelGroup = null;
        //Go through all of the Monitoring Model files that reference this namespace.
        Collection<IFile> madDependentMon = getDependentMMFiles(madNamespace);
        for (Iterator iMon = madDependentMon.iterator(); iMon.hasNext();) {
            IFile nextMon = (IFile) iMon.next();
            ModelGroup nextModelGroup = getModelGroupByMMFile(nextMon);
            
            for(Iterator iApps = nextModelGroup.getApplicationsFresh().iterator(); iApps.hasNext();) {
                Application nextMonMAD = (Application)iApps.next();
                //Found an application in the model group that comes from the same resource.
                if(mad.eResource().getURI().equals(nextMonMAD.eResource().getURI())) {
                    retModelGroup = nextModelGroup;
                    break;
                }                
            }

            // The inner break only leaves the application loop; this check stops the outer loop so
            // the first matching group wins.
            if(retModelGroup != null) {
                break;
            }
        }
        return retModelGroup;
    }    
    
    /**
     * Get a Monitoring model handle for an MM file.
     * 
     * @param mmFile
     * @return a ModelGroup for the given MM file
     */
    public ModelGroup getModelGroupByMMFile(IFile mmFile) {
        return getModelGroupByMMFile(mmFile, true);
    }

    /**
     * Get a Monitoring model handle for an MM file.
     * 
     * @param mmFile
     * @return a ModelGroup for the given MM file
     */
    public ModelGroup getModelGroupByMMFile(IFile mmFile, boolean hide) {
        
        IPath mmFilePath = mmFile.getFullPath();
        String mmFileName = mmFilePath.toString();
        // Never null: when the index knows no MMEX file, a handle for a file that may not exist is
        // returned.
        IFile mmExtFile = getMMExtFile(mmFile);
        
        //The loader type depends on which singleton this is; the hide flag is not used.
        return new ModelGroup(mmFile, mmExtFile, this == sSaxInstance ? 2 : 1);
    }
    
    public ModelGroup getModelGroupByMMFilePath(IPath monFilePath) {
        // findMember yields null for a missing path, and a folder or project is not a file, so
        // both cases return null.
        IResource madResource = ResourcesPlugin.getWorkspace().getRoot().findMember(monFilePath);
        if (madResource instanceof IFile) {
            return getModelGroupByMMFile((IFile) madResource);
        }
        return null;
    }
    
    /**
     * Saves a ModelGroup by saving all of its Monitor models, external metrics, monitoring applications
     * and event emitter registries.
     * @param modelGroup
     */
    public void saveModelGroup(ModelGroup modelGroup, IProgressMonitor monitor) {
        modelGroup.save(monitor);
    }

    /**
     * Get a list of Monitoring Model files that depend on an MAD file with the given namespace
     * 
     * @param madFileNS
     * @return a collection of resource handles
     */
    private Collection<IFile> getDependentMMFiles(String madFileNS) {
        Collection<IFile> empty = new ArrayList<IFile>();
        List<String> targetNS = new ArrayList<String>();
        targetNS.add(madFileNS);

        IProgressMonitor monitor = new NullProgressMonitor();

        // Two index lookups: first the files referencing the namespace as a qualified name, then
        // their dependencies, narrowed to .mm files. The result may be empty but is never null.
        return getMMFilesForMMEXFile(MADIndexSearchUtil.searchForQNameReferences(targetNS, monitor));
    }

    /**
     * Given a monitoring model file, get the files extenal metrics resource.  If the index
     * knows no such file, a handle named after the monitoring model file is returned.
     * @param monFile
     * @return the MMEX file handle
     */
    private  IFile getMMExtFile(IFile monFile) {
        @SuppressWarnings("unchecked")
        Collection<IFile> empty = new ArrayList();

        List<IFile> projects = new ArrayList<IFile>();
        projects.add(monFile);
        Collection<IFile> mmextMads = MADIndexSearchUtil.searchForFileReferences(projects,
            new NullProgressMonitor());
        IFile mmextFile = null;
        for (Iterator iMon = mmextMads.iterator(); iMon.hasNext();) {
            IFile nextMon = (IFile) iMon.next();
            // The first referencing file with an mmex extension wins; the extension test ignores
            // case.
            if (nextMon.getLocation() != null
                    && "mmex".equalsIgnoreCase(nextMon.getLocation().getFileExtension())) {
                mmextFile = nextMon;
                break;
            }
        }

        // The MMEXT file wasn't found in the index, it must not exist.
        if (mmextFile == null) {
            IContainer parent = monFile.getParent();
            // Example: for orders.mm the fallback handle is orders.mmex in the same folder.
            String mmextName = monFile.getName() + "ex";
            mmextFile = parent.getFile(new Path(mmextName));
        }

        return mmextFile;
    }

    /**
     * Get the MAD file contained in a prdependency of the MMEXT file of an MM file that matches a namepspace.
     * @param nameSpace
     * @param mmFile
     * @return a MAD file handle that is a prdependency of the MMEXT file and has the given namespace
     */
    private IFile getMADFileForNamespace(String nameSpace, IFile mmFile) {
        IFile returnFile = null;

        List<IFile> projects = new ArrayList<IFile>();
        Collection<IFile> empty = new ArrayList<IFile>();
        IFile mmextMadDepFile = getMMExtFile(mmFile);
        if (mmextMadDepFile == null) {
            return null;
        }

        // This is just a direct dependency
        projects.clear();
        projects.add(mmextMadDepFile);
        Collection<IFile> depends = MADIndexSearchUtil.searchForFileDependencies(projects,
            new NullProgressMonitor());
        for (Iterator i = depends.iterator(); i.hasNext();) {
            IFile nextFile = (IFile) i.next();
            // This is the file we're looking for if it's a prdependency and has the right namespace
            if (nextFile.getLocation() != null
                    && "mad".equalsIgnoreCase(nextFile.getLocation().getFileExtension())) {
                // Each MAD candidate is fully loaded just to read its namespace, so this costs one
                // parse per dependency.
                String mnsDepNameSpace = getMADNamespace(nextFile);
                // A MAD file that fails to load gives a null namespace and never matches;
                // nameSpace itself must not be null.
                if (nameSpace.equals(mnsDepNameSpace)) {
                    returnFile = nextFile;
                    break;
                }
            }

        }

        return returnFile;
    }

    /**
     * Get the monitoring model files among the dependencies of the given files.
     * @param mmFileList
     * @return a list of monitoring model file handles
     */
    private Collection<IFile> getMMFilesForMMEXFile(Collection<IFile> mmFileList) {
        Collection depends = MADIndexSearchUtil.searchForFileDependencies(mmFileList,
                new NullProgressMonitor());
        Collection<IFile> mmString = new ArrayList<IFile>();
        for (Iterator i = depends.iterator(); i.hasNext();) {
            IFile nextFile = (IFile) i.next();
            // Files without a local file system location are skipped, as are all files whose
            // extension is not mm in any case.
            if (nextFile.getLocation() != null &&
                    "mm".equalsIgnoreCase(nextFile.getLocation().getFileExtension())) {
                mmString.add(nextFile);
            }

        }

        return mmString;
    }

    /**
     * Get the MAD name space from the given MAD file.
     * @param madFile
     * @return the target namespace, or null if the file could not be loaded
     */
    private String getMADNamespace(IFile madFile) {
        String retValue = null;
        Application mad = loadMAD(madFile);
        if(mad != null) {
            retValue = mad.getTargetNamespace();
        }
        return retValue;


    }

    /**
     * Load a MAD object model from the given MAD Xml file.
     * @param madFile
     * @return the application, or null if the file could not be loaded
     */
    private Application loadMAD(IFile madFile) {
        Application retValue = null;

        // Registers the MAD package before loading so the file's content is read as MAD model
        // objects.
        MadPackageImpl.init();

        // A new resource set is created on every call, so nothing is cached and each call reloads
        // the file.
        ResourceSet rs = new ResourceSetImpl();


        Resource resource = rs.createResource(URIAdapterUtil.encodePlatformResourceURI(madFile.getFullPath().toString()));

        try {
            resource.load(Collections.EMPTY_MAP);
            // An empty resource or a root that is not a DocumentRoot yields null.
            if (!resource.getContents().isEmpty()) {
                Object firstChild = resource.getContents().get(0);
                if (firstChild instanceof DocumentRoot) {
                    retValue = ((DocumentRoot) firstChild).getApplication();
                }
            }
        }
        catch (IOException ioe) {
            // A load failure is logged as a warning and reaches the caller only as a null result.
            String msg = Messages.getString("Indexing.IndexRecorder.loadFileError", new String[] { madFile.getFullPath().toString() });
            CorePlugin.getDefault().getLog().log(
                    new Status(IStatus.WARNING, CorePlugin.getDefault().getBundle().getSymbolicName(), 0, msg, ioe));

        }
        return retValue;

    }

}
