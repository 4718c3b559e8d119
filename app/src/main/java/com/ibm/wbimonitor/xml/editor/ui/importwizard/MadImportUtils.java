package com.ibm.wbimonitor.xml.editor.ui.importwizard;

import com.ibm.wbimonitor.xml.core.util.ProjectUtils;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.mad.Application;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.IOverwriteQuery;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;
import org.eclipse.ui.internal.wizards.datatransfer.ArchiveFileManipulations;
import org.eclipse.ui.internal.wizards.datatransfer.DataTransferMessages;
import org.eclipse.ui.internal.wizards.datatransfer.ZipLeveledStructureProvider;
import org.eclipse.ui.wizards.datatransfer.ImportOperation;

/**
 * A collection of utility methods used to create the flat project based off a mad
 *
 */
public class MadImportUtils {
    
    public static final String COPYRIGHT = "Copyright Example Vendor 2008,2009."; //$NON-NLS-1$
    public static final String IMPORT_MAD_UPDATE_ID = "old"; //$NON-NLS-1$
    
    
    /**
     * Loads a monitor resource given the resource name.
     * @param resourceName the name of the resource
     * @return the resulting input resource
     */
    public static Resource loadResource(String resourceName) {
        // Uses a fresh resource set, so nothing is shared between calls. Loading an already loaded
        // resource again does nothing.
        ResourceSet resSet = new ResourceSetImpl();
        Resource resource = null;
        
        URI resourceURI = URI.createPlatformResourceURI(resourceName);
        
        try {
            resource = resSet.getResource(resourceURI, true);
            if (resource == null) {
                resource = resSet.createResource(resourceURI);
            }
            
            if (resource != null) {
                resource.load(Collections.EMPTY_MAP);
            }
            
        } catch (Exception ex) {
            // If loading fails, a new empty resource for the same URI is returned, so callers
            // should check its contents rather than test for null.
            if (resource == null) {
                resource = resSet.createResource(resourceURI);
            }
        }
        
        return resource;
    }
    
    /**
     * The name only forms the URI, and the content comes from the stream. Load errors are
     * swallowed, so the result may be empty, or null if no resource could be created.
     */
    public static Resource loadResource(String resourceName, InputStream inputStream) {
        ResourceSet resSet = new ResourceSetImpl();
        Resource resource = null;
        
        URI resourceURI = URI.createPlatformResourceURI(resourceName);
        
        try {
            resource = resSet.createResource(resourceURI);
            resource.load(inputStream, Collections.EMPTY_MAP);
            
        } catch (Exception ex) {
        }
        
        return resource;
    }
    
    /**
     * Return the Application given a monitor resource
     * @param resource the monitor resource
     * @return the application or null if not found
     */
    public static Application getApplication(Resource resource) {
        Application app = null;
        
        if (resource == null) {
        	return app;
        }
        
        EList contents = resource.getContents();
        
        if (!contents.isEmpty()) {
            // Walks the whole tree depth-first and returns the first Application found. Empty or
            // unloaded resources yield null.
            TreeIterator eAllContents = EcoreUtil.getAllContents(contents);
            while (eAllContents.hasNext()) {
                Object next = eAllContents.next();
                if (next instanceof Application) {
                	app = (Application) next;
                    break;
                }
            }
        }
        
        return app;
    }
    
    public static Application getMAD(String mad) {
    	Application app = null;
    	
    	Resource res = retrieveMADResource(mad);
    	if (res != null) {
    		app = getApplication(res);
    	}
    	
    	return app;
    }
    
    public static Resource retrieveMADResource(String location){
        
        Resource res = null;
        
        // An empty location returns null. The location must not be null.
        if (location.length() == 0) {
            // no mad file name given
            return res;  // nothing to do
        } else {
            // first see if it's a mad zip file
            try {
                // The location must be a zip archive. Any other file ends in a caught exception
                // and a null result.
                ZipFile zf = new ZipFile(location);
                if (zf != null) {
                    //zf exists
                    // get a listing of the contents
                    Enumeration entries = zf.entries();
                    
                    // collect all zip entries
                    List/*<ZipEntry>*/ zipEntries = new ArrayList();
                    
                    // while we have entries in the zip file
                    while (entries.hasMoreElements()) {
                        // get a zipentry
                        ZipEntry ze = (ZipEntry)entries.nextElement();

                        zipEntries.add(ze);
                        
                        if (!ze.isDirectory()) {
                        	String path = ze.getName();
                            if (!path.endsWith(".mad")) continue; //$NON-NLS-1$
                            
                            try {
                                InputStream is = zf.getInputStream(ze);
                                res = loadResource(path, is);
                                is.close();
                                // Only the first .mad entry is loaded, and its path inside the
                                // archive becomes the resource name.
                                break; // assume there's only one *.mad in the zip
                            } catch (IOException ex) {
                                IDEWorkbenchPlugin.log(ex.getLocalizedMessage(), ex);
                            }
                        }                        
                    }

                    // close the zip file
                    zf.close();

                }
            } catch (FileNotFoundException e1) {
            } catch (ZipException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
 
        return res;
        
    }
    
    /**
     * Carves out the underlying zipped contents into the workspace as real projects
     * @param zipFiles the names of the zip files
     * @param mads the mads contained in the zip files
     * @param madProject the mad project
     * @param overwriteQuery - callback for query overwrite questions
     * @param uiContext the wizard container running the operations
     * @param resultsShell the shell used as context for the import
     */
    public static boolean extractZipFile(final String[] zipFiles, final Application[] mads, final IProject madProject, final IOverwriteQuery overwriteQuery, final IWizardContainer uiContext,final Shell resultsShell){

    	// Each archive is budgeted 20 units. A skipped archive reports 2 + 18. A processed one
    	// reports 2 at the start, 10 per project created and 8 at the end, so it adds up to 20
    	// only when the archive holds one project.
    	final int totalWork = 20 * zipFiles.length;
    	final IProject monProject = madProject;
    	final boolean[] openFailed = new boolean[1];
    	try {
			// Not forked and not cancelable, so this loop runs in the calling UI thread. The
			// import itself is run forked and cancelable by executeImportOperation.
			uiContext.run(false, false, new IRunnableWithProgress() {

			    public void run(IProgressMonitor progressMonitor) {
			        progressMonitor.beginTask(Messages.getString("MADImportWizardPage.UnzipMAD"), totalWork); //$NON-NLS-1$

			        for (int i = 0; i < zipFiles.length; i++) {
			            progressMonitor.worked(2);
			            // Null or empty names are skipped but still count their full 20 units.
			            if (zipFiles[i]  == null || "".equals(zipFiles[i])){ //$NON-NLS-1$
			            	progressMonitor.worked(18);
			            	continue;
			            }
			            
			            String zipFile = zipFiles[i];
			            // mads is indexed in parallel with zipFiles and must be at least as long.
			            // A null entry skips the version update.
			            Application mad = mads[i];
			            //specify archive from which entries are to be imported
			            ZipFile newImportZipFile = null;
			            try {
                            newImportZipFile = new ZipFile (zipFile);
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            openFailed[0] = true;
                        }
                        if(newImportZipFile != null){
                            Enumeration entryEnum = newImportZipFile.entries();
                            List entryList = new ArrayList();
                            List<String> pjNames = new Vector<String>();

                            String entryName;
                            ZipEntry entry;
                            while(entryEnum.hasMoreElements()){
                                entry = (ZipEntry) entryEnum.nextElement();
                                entryName = entry.getName();
                                
                                // skip the project description files
                                if (entryName.endsWith("/.project")) continue; //$NON-NLS-1$

                                // Top-level entries such as "readme.txt" yield no project name but
                                // are still imported. Project names keep first-seen order without
                                // duplicates.
                                String pjName = getProjectNameForEntry(entryName);
                                if(pjName != null){
                                    if(!pjNames.contains(pjName))
                                        pjNames.add(pjName);
                                }
                                entryList.add(entry);
                            }
                            
                            //create the projects
                            Iterator<String> it = pjNames.iterator();
                            while(it.hasNext()){
                                String projectName = it.next();
                                // create the model project
                                IWorkspace workspace = ResourcesPlugin.getWorkspace();
                                Platform.getLocation();
                                IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
                                IProjectDescription description = workspace.newProjectDescription(projectName);
                                // use the default workspace location
                                description.setLocation(null);

                                try {
                                    // An existing project is reused and only opened if it is
                                    // closed. In both cases the mad project gets a reference to
                                    // it.
                                    if(!project.exists()){
                                        project.create(description, new NullProgressMonitor());
                                    }
                                    if(!project.isOpen())
                                        project.open(new NullProgressMonitor());

                                    ProjectUtils.createProjectReference(monProject, project);	// create project references to the newly created projects            
                                } catch (CoreException e1) {
                                    e1.printStackTrace();
                                }
                                progressMonitor.worked(10);
                            }
                            //create the structure provider
                            ZipLeveledStructureProvider structureProvider = new ZipLeveledStructureProvider(newImportZipFile);

                            // get its root
                            IPath destinationPath = ResourcesPlugin.getWorkspace().getRoot().getFullPath();

                            // create the operation
                            ImportOperation operation = new ImportOperation(destinationPath,
                                    structureProvider.getRoot(), structureProvider, overwriteQuery,
                                    entryList);

                            operation.setContext(resultsShell);

                            // Returning here ends the whole runnable, so later archives in the
                            // array are not imported. The outer result reflects only exceptions
                            // thrown by run, not this early return.
                            if(!executeImportOperation(operation,uiContext)){
                                ArchiveFileManipulations.closeStructureProvider(structureProvider, resultsShell);
                                try {
                                    newImportZipFile.close();
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            	return;
                            }

                            //close the archive
                            ArchiveFileManipulations.closeStructureProvider(structureProvider, resultsShell);
                            try {
                                newImportZipFile.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }

                            // Runs after the import so the archive's classpath files are already
                            // in place before filtering.
                            removeWPSReferences(pjNames, progressMonitor);
                            //update the MAD version in the metadata file
                            if (mad != null) updateVersionForMAD(mad.getTargetNamespace(), IMPORT_MAD_UPDATE_ID + mad.getUpdateId());
                                       

                        }
                        progressMonitor.worked(8);
			        } //for
			        progressMonitor.done();

			    }// run
			});
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			return false;
		} catch (InterruptedException e) {
			e.printStackTrace();
			return false;			
		}
    	return !openFailed[0];
    }
    
    /**
     * This method will parse the project name out of the zip file entry
     * @param entryName the name of the zip entry
     * @return the first path segment of the entry, or null if it has none
     */
    public static String getProjectNameForEntry(String entryName){
        String pjName = null;
        // "proj/src/A.java" gives "proj", "proj/" gives "proj", a name without a slash gives null,
        // and "/x" gives an empty string.
        int index = entryName.indexOf("/"); //$NON-NLS-1$ 
        if(index != -1){
        	pjName = entryName.substring(0, index);
        }
        return pjName;
    }
    
    /**
     * This method will execute the import operation and set the resourceOverwrite to false and interact with the user if
     * necessary
     * @param op the import operation
     * @param uiContext the wizard container running the operation
     * @return true if successfully completed the import and false upon any failure
     */
    public static boolean executeImportOperation(ImportOperation op, IWizardContainer uiContext){
    	
    	// With overwriting off, the overwrite query supplied to the operation is asked for every
    	// existing resource.
    	op.setOverwriteResources(false);
        
        try {
            uiContext.run(true, true, op);
        } catch (InterruptedException e) {
            return false;
        } catch (InvocationTargetException e) {
            displayErrorDialog(e.getTargetException(),uiContext);
            return false;
        }

        // A run that returns normally may still carry a non-OK status, which is shown and treated
        // as failure.
        IStatus status = op.getStatus();
        if (!status.isOK()) {
            ErrorDialog.openError(uiContext.getShell(),
                    DataTransferMessages.FileImport_importProblems, null, // no special
                                                                            // message
                    status);
            return false;
        }
        return true;
    }
    
    /**
     * Displays the message in an error dialog.
     *
     * @param message the message
     */
    public static void displayErrorDialog(String message,IWizardContainer uiContext) {
        MessageDialog.openError(uiContext.getShell(), IDEWorkbenchMessages.WizardImportPage_errorDialogTitle,
        		message);
    }
    
    /**
     * Displays the error in an error dialog.
     *
     * @param t the exception to display
     */
    public static void displayErrorDialog(Throwable t,IWizardContainer uiContext) {
        // Falls back to a generic message naming the exception when it has no message of its own.
        String message = t.getMessage();
        // Some system exceptions have no message
        if (message == null) {
            message = NLS.bind(IDEWorkbenchMessages.WizardDataTransfer_exceptionMessage, t);
        }
        displayErrorDialog(message,uiContext);
    }
    
    public static void removeWPSReferences(List<String> projectNames, IProgressMonitor progressMonitor){
        // for each project
        for(String name : projectNames){
            // get the project
            IJavaProject jp = JavaCore.create(ResourcesPlugin.getWorkspace().getRoot().getProject(name));
            try {
                // get its raw classpath
                IClasspathEntry[] entries = jp.getRawClasspath();
                // create a list of new classpath entries
                List<IClasspathEntry> newClasspathEntries = new Vector<IClasspathEntry>();
                // for each classpath entry
                for(IClasspathEntry icpe : entries){
                    String path = icpe.getPath().toString();
                    // if the path is not a wps server path
                    if((path.indexOf("WPS Server v6.")==-1) //$NON-NLS-1$
                            && (path.indexOf("wbi.v6")==-1)
                            && (path.indexOf("WebSphere ESB Server")==-1)  //$NON-NLS-1$ //$NON-NLS-2$
                            && (path.indexOf("wbi.esb.v6")==-1) //$NON-NLS-1$
                            && (path.indexOf("WebSphere Process Server v6.")==-1) //$NON-NLS-1$
                            && (path.indexOf("wps.v6")==-1)) //$NON-NLS-1$
                    // add it to the list of new classpath entries
                        newClasspathEntries.add(icpe);
                }
                // set the raw classpath with the new list
                jp.setRawClasspath(newClasspathEntries.toArray(new IClasspathEntry[newClasspathEntries.size()]), progressMonitor);
            } catch (JavaModelException e) {
                // noop
            }
        }
    }
    
    public static String queryOverwrite(final String projectPath,IWizardContainer uiContext) {
        Path path = new Path(projectPath);

        String overwriteAnswer;

       // Project description files are overwritten without asking. The projects were just created
       // with their own .project, and the archive's copy replaces it.
       if(projectPath.endsWith(".project")){ //$NON-NLS-1$
    	   return "YES"; //$NON-NLS-1$
    	}
        
        // Break the message up if there is a file name and a directory
        // and there are at least 2 segments.
        if (path.getFileExtension() == null || path.segmentCount() < 2) {
            overwriteAnswer = NLS.bind(
                    IDEWorkbenchMessages.WizardDataTransfer_existsQuestion, projectPath);
        } else {
            overwriteAnswer = NLS
                    .bind(IDEWorkbenchMessages.WizardDataTransfer_overwriteNameAndPathQuestion,
                            path.lastSegment(), path.removeLastSegments(1).toOSString());
        }

        final MessageDialog dialog = new MessageDialog(uiContext.getShell(),
                IDEWorkbenchMessages.Question, null, overwriteAnswer, MessageDialog.QUESTION, 
                new String[] { IDialogConstants.YES_LABEL, IDialogConstants.YES_TO_ALL_LABEL,
                        IDialogConstants.NO_LABEL, IDialogConstants.NO_TO_ALL_LABEL,
                        IDialogConstants.CANCEL_LABEL}, 0);
        
        // The order must match the button labels above, because the dialog's return code is the
        // index of the pressed button.
        String[] response = new String[] { "YES", "ALL", "NO", "NOALL", "CANCEL" };  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$
        
        // Dialogs must be opened on the display thread. The import operation runs forked, so the
        // question is marshalled there and waited for.
        uiContext.getCurrentPage().getControl().getDisplay().syncExec(new Runnable() {
            public void run() {
                dialog.open(); 
            }
        });
        
        // A negative return code means the dialog was closed without pressing a button, which is
        // answered as CANCEL.
        return dialog.getReturnCode() < 0 ? "CANCEL" : response[dialog.getReturnCode()];
        
    }
    
    // use metadata file to store versioning info
    private static java.io.File getMADMetaData() 
    {
    	IPath IPfileLoc = EditorPlugin.getDefault().getStateLocation();

		String[] segments = IPfileLoc.segments();
		// if the state location contains a .plugins segment, use the
		// com.ibm.wbit.cei.mad.tools folder directly below it
		int i = -1;
		// A state location of /ws/.metadata/.plugins/x gives segments [ws, .metadata, .plugins, x]
		// and i = 2. Removing 4 - 2 - 1 = 1 segment leaves /ws/.metadata/.plugins, and the fixed
		// folder name is appended. Without a .plugins segment, the state location is used as is.
		for (int j = 0; j < segments.length; j++) {
			if (".plugins".equals(segments[j])) {
				i = j;
				break;
			}
		}
    	if (i != -1)
    	{
    		IPfileLoc = IPfileLoc.removeLastSegments(segments.length - i - 1);
    		IPfileLoc = IPfileLoc.append("com.ibm.wbit.cei.mad.tools");
    	}
		
		java.io.File jfileLoc= IPfileLoc.toFile();

        // The folder and file are created up front so that reading finds an existing, possibly
        // empty file.
        if(!jfileLoc.exists())
            jfileLoc.mkdirs();
        
        java.io.File fileLoc = IPfileLoc.append("madMetadata.txt").toFile(); //$NON-NLS-1$

        if(!fileLoc.exists())
        {
            try {
                fileLoc.createNewFile();
            } catch (IOException e) {
                // noop
            }

        }

        return fileLoc;
    }
    
    public static void updateVersionForMAD(String targetNamespace, String newVersion)
    {
    	boolean matching = false;

        ArrayList metadata = readMetadata();
        if (metadata == null)
            return;

        // see if the given namespace matches any in the metadata
        for (int i=0; i<metadata.size(); i++)
        {
        	String namespaceVersion = (String)metadata.get(i);
            // Each line is "namespace version", split at the first space. Lines without a space
            // never match but are kept and written back unchanged.
            int k = namespaceVersion.indexOf(" "); //$NON-NLS-1$
            if(k != -1)
            {
                String namespace = namespaceVersion.substring(0, k);
                if(targetNamespace.equals(namespace))
                {
                    // found the entry for the given namespace
                    matching = true;
                    // Only the first line with this namespace is replaced.
                    metadata.set(i, namespace + " " + newVersion); //$NON-NLS-1$
                    break;
                }
            }
        }

        if(!matching)
        {
            // the given namespace doesn't exist in the metadata so add a new one
            metadata.add(targetNamespace + " " + newVersion); //$NON-NLS-1$
        }
        
        // update the metadata file
        writeMetadata(metadata);
    }
    
    public static ArrayList readMetadata() 
    {
        try
        {
            ArrayList allMetadata = new ArrayList();
            java.io.File metadataFile = getMADMetaData();
            if(metadataFile.exists())
            {
                FileReader fileReader =
                    new FileReader(metadataFile);
                BufferedReader reader =
                   new BufferedReader(fileReader);

                // Lines are read in the format written by writeMetadata. On an IOException the
                // method returns null rather than an empty list.
                while(reader.ready())
                    allMetadata.add(reader.readLine());

                reader.close();
                fileReader.close();

                return allMetadata;
            }
            return allMetadata;

        } catch (IOException e) {
            return null;
        }
    }
    
    public static void writeMetadata(List<String> metadata) 
    {
        java.io.File fileLoc = getMADMetaData();

        try {
            // FileWriter truncates the file, so the whole list is rewritten on every update, one
            // entry per line.
            FileWriter fileWriter = new FileWriter(fileLoc);
            BufferedWriter out = new BufferedWriter(fileWriter);

            for(int i=0; i<metadata.size(); i++)
            {
                out.write(metadata.get(i) + "\n"); //$NON-NLS-1$
            }

            out.close();
            fileWriter.close();

        } catch (IOException e) {
            //noop
        }
    }
}
