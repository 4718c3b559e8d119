/*
 * Imports a chosen set of projects from a zip archive into the workspace in three fixed steps, run
 * from execute. First it deletes any workspace project of each chosen name and its folder under
 * the target root. Then it unpacks the zip entries whose first path segment names a chosen
 * project. Last it creates and opens each project, either at the default workspace location or
 * under the target root. The settings are read once from the data model into fields that every
 * step shares, and the monitor passed to execute is kept so that cancellation can be checked
 * anywhere.
 */
package com.ibm.etools.project.interchange;

import com.ibm.etools.common.frameworks.internal.datamodel.WTPOperation;
import com.ibm.wbimonitor.deploy.mmdeploy.MonitoringModelDeployPlugin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.osgi.util.NLS;

/**
 * Extracts the selected projects from a project interchange zip file and
 * creates them in the workspace, replacing any existing projects and folders
 * of the same name.
 */
public class ProjectInterchangeImportOperation extends WTPOperation {
    public static final String COPYRIGHT = "Copyright Example Corporation 2009."; //$NON-NLS-1$

    /**
     * Imports of more than this many projects open each project with a background refresh.
     */
    private static final int LARGE_IMPORT = 25;

    /**
     * The zip file we are importing from
     */
    protected ZipFile zipFile;
    /**
     * Progress units charged for each zip entry, whether it is unpacked or skipped, so the expand
     * step always reports exactly zipFile.size() * zipWork.
     */
    private int zipWork = 30;

    /**
     * Descriptions of the projects to import, keyed by project name.
     */
    protected Map<String, IProjectDescription> projectDescriptions;

    /**
     * Where will these resources go in the file system
     */
    protected IPath rootLocation;

    /**
     * The workspace root.
     */
    protected IWorkspaceRoot workspaceRoot;

    /**
     * Set at the start of execute and read by checkCancelled and delete, so those methods only
     * work after execute has begun.
     */
    protected IProgressMonitor progressMonitor;

    public ProjectInterchangeImportOperation(ProjectInterchangeImportDataModel dataModel) {
        super(dataModel);
        // Used to resolve project handles by name in the delete and create steps.
        workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
    }

    @Override
    protected void execute(IProgressMonitor monitor) throws CoreException,
            InterruptedException {
        progressMonitor = monitor;
        try {
            // Must run first, because the fields used by every later step are null until it fills
            // them.
            initialize();
            // Each project is charged 2 units for deleting and 2 for creating and opening, plus
            // zipWork for each entry. For example, 3 projects and 10 entries give 3*4 + 10*30 =
            // 312.
            monitor.beginTask(ProjectInterchangeResourceHandler.ProjectInterchangeImportOperation_2_UI_,
                    (projectDescriptions.size() * 4) + (zipFile.size() * zipWork));
            // Deleting must come before unpacking, or the fresh files would be removed along with
            // the old folder.
            deleteExistingProjectsAndFolders(monitor);
            expandZip(monitor);
            createProjects(monitor);
        }
        finally {
            monitor.done();
        }
    }

    private void initialize() {
        ProjectInterchangeImportDataModel dm = (ProjectInterchangeImportDataModel) super.getOperationDataModel();
        this.rootLocation = new Path(dm
                .getStringProperty("ProjectInterchangeImportDataModel.FILE_UNZIP_LOCATION"));
        // The zip is taken already open from the data model; this operation does not close it.
        this.zipFile = (ZipFile) dm.getProperty("ProjectInterchangeImportDataModel.FILE");
        this.projectDescriptions = (Map) dm
                .getProperty("ProjectInterchangeImportDataModel.SELECTED_PROJECT_MAP");
    }

    private void createProjects(IProgressMonitor monitor) throws CoreException {
        // The project location is chosen by comparing the unzip root with the platform's workspace
        // location.
        if(isDefaultLocation()) {
            createDefaultLocationProjects(monitor);
        }
        else {
            createNonDefaultLocationProjects(monitor);
        }
    }
    
    private void createDefaultLocationProjects(IProgressMonitor monitor) throws CoreException {
        for (IProjectDescription description : this.projectDescriptions.values()) {
            // A null location makes the project use the default location inside the workspace,
            // which is where the files were unpacked.
            description.setLocation(null);
            doCreateExistingProject(description, monitor, this.projectDescriptions.size() > LARGE_IMPORT);
        }
    }
    
    private void createNonDefaultLocationProjects(IProgressMonitor monitor) throws CoreException {
        Iterator entryIterator = this.projectDescriptions.entrySet().iterator();
        while(entryIterator.hasNext()) {
            Entry entry = (Entry)entryIterator.next();
            IProjectDescription description = (IProjectDescription)entry.getValue(); 
            // Each project points at rootLocation/projectName, the same folder expandZip wrote
            // that project's entries into.
            description.setLocation(computeLocation((String) entry.getKey()));
            doCreateExistingProject(description, monitor, this.projectDescriptions.size() > LARGE_IMPORT);
        }

    }
   
    /**
     * Also used for zip entry names, since entries begin with the project name. For example, a
     * root of /ws and the entry P1/src/A.java give /ws/P1/src/A.java.
     */
    private IPath computeLocation(String projectName) {
        return this.rootLocation.append(projectName);
    }

    /**
     * Do the work of creating a project in the workspace and opening it.
     * 
     * @param description
     *            the description of the project to create
     * @param monitor
     *            IProgressMonitor the progress monitor to show visual progress
     *            with.
     * @param isLargeImport
     *            whether the project is opened with a background refresh
     * @exception CoreException
     *                Contributed exceptions from the file system.
     */
    private void doCreateExistingProject(IProjectDescription description, IProgressMonitor monitor, boolean isLargeImport)
            throws CoreException 
    {
        // Charges 2 units in all, one for create and one for open, matching the 2 per project set
        // aside in execute.
        IProject project = getProject(description);
        project.create(description, new SubProgressMonitor(monitor, 1));
        // If cancelled here, the project stays created but closed, and OperationCanceledException
        // escapes instead of InterruptedException.
        if (monitor.isCanceled()) {
            throw new OperationCanceledException();
        }
        if (isLargeImport) {
            project.open(IResource.BACKGROUND_REFRESH, new SubProgressMonitor(
                    monitor, 1));
        } else {
            project.open(new SubProgressMonitor(monitor, 1));
        }
    }


    private IProject getProject(IProjectDescription description) {
        return getProject(description.getName());
    }
    
    private IProject getProject(String projectName) {
        return this.workspaceRoot.getProject(projectName);
    }

    private boolean isDefaultLocation() {
        return Platform.getLocation().equals(this.rootLocation);
    }
    
    private void expandZip(IProgressMonitor monitor) throws CoreException, InterruptedException {
        SubProgressMonitor childMonitor = null;
        try {
            // The child monitor takes exactly the share that execute set aside for the entries.
            childMonitor = new SubProgressMonitor(monitor, this.zipFile.size() * zipWork);
            childMonitor.beginTask(ProjectInterchangeResourceHandler.ProjectInterchangeImportOperation_3_UI_, this.zipFile
                    .size()
                    * zipWork);
            Enumeration members = this.zipFile.entries();
            while (members.hasMoreElements()) {
                checkCancelled();
                ZipEntry member = (ZipEntry) members.nextElement();
                // Unselected entries still get their units counted, so the bar advances evenly.
                if (!shouldImport(member)){
                    childMonitor.worked(zipWork);
                    continue;
                }
                childMonitor.subTask(member.getName());
                File dest = computeLocation(member.getName()).toFile();
                InputStream inputStream = null;
                try {
                    // Rejects any entry whose canonical target falls outside the unzip root, such
                    // as one containing "..". The IOException is turned into a CoreException
                    // below, which stops the whole import.
                    if (!isWithin(this.rootLocation.toFile(), dest)) {
                        throw new IOException(member.getName());
                    }
                    if (member.isDirectory()) {
                        dest.mkdirs();
                    }else{
                        File parentFolder = dest.getParentFile();
                        if (!parentFolder.exists())
                            parentFolder.mkdirs();
                        // The file is created empty first, so an entry whose stream is null still
                        // leaves a file in place.
                        if (!dest.exists())
                            dest.createNewFile();
                        inputStream = this.zipFile.getInputStream(member);
                        if (inputStream != null) {
                            FileOutputStream outputStream;
                            try {
                                outputStream = new FileOutputStream(dest);
                            } catch (IOException e) {
                                // copy closes both streams, but it is never reached if the output
                                // cannot be opened, so the input is closed here.
                                inputStream.close();
                                throw e;
                            }
                            copy(inputStream, outputStream);
                            // ZipEntry.getTime returns -1 when no time is stored, so the timestamp
                            // is set only for a real positive time.
                            if (member.getTime() > 0) {
								dest.setLastModified(member.getTime());
							}
                        } else {
                            // A missing stream is logged and the import goes on, leaving the empty
                            // file made above.
                            MonitoringModelDeployPlugin.getDefault().getLog().log(
                                    newErrorStatus(NLS.bind(ProjectInterchangeResourceHandler.ProjectInterchangeImportOperation_7_UI_,
                                            new Object[] {member.getName()}), null));                            
                        }
                    }
                }
                catch (IOException ex) {
                    // Every I/O failure, including the containment check, becomes a CoreException
                    // whose message names the entry.
                    throw new CoreException(
                            newErrorStatus(ProjectInterchangeResourceHandler.ProjectInterchangeImportOperation_4_UI_
                                    + member.getName(), ex));
                }
                childMonitor.worked(zipWork);
            }
        }
        finally {
            // Ends the child monitor even when an error or cancellation leaves the loop early.
            if (childMonitor != null) {
				childMonitor.done();
			}
        }
    }

    private static boolean isWithin(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        // The trailing separator stops a sibling folder sharing a prefix from matching. For
        // example, base /a/b becomes /a/b/, so /a/bc/x is rejected while /a/b/x is accepted.
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    private boolean shouldImport(ZipEntry entry) {
        Path zipEntryPath = new Path(entry.getName());
        // An entry name with no segments, such as "/", cannot name a project and is skipped.
        if (zipEntryPath.segmentCount() == 0){
            return false;
        }
        // first segment always contains the project name
        String projectName = zipEntryPath.segment(0);
        if(this.projectDescriptions.containsKey(projectName)) {
            return true;
        }
        return false;
    }

    /**
     * Charges 2 units per project: one for the workspace delete (or a plain tick if the project is
     * absent) and one for the folder delete.
     */
    private void deleteExistingProjectsAndFolders(IProgressMonitor monitor) throws CoreException, InterruptedException {
        Iterator projectNames = this.projectDescriptions.keySet().iterator();
        while(projectNames.hasNext()) {
            String projectName = (String)projectNames.next();
            IProject project = getProject(projectName);
            // delete project
            if (project.exists()){
                // Deletes the project contents and forces the delete even when resources are out
                // of sync with the file system.
                project.delete(true, true, new SubProgressMonitor(monitor, 1));
            }
            else{
                monitor.worked(1);
            }
            checkCancelled();
            // delete resources to rollback project existance
            // will also remove resources that were not in project
            File projectFolder = computeLocation(projectName).toFile();
            if (projectFolder.exists()){
                delete(projectFolder);
            }
            monitor.worked(1);
            checkCancelled();
        }
    }

    private void checkCancelled() throws InterruptedException {
        // Cancellation surfaces as InterruptedException from the delete and expand steps.
        if(progressMonitor.isCanceled()){
            throw new InterruptedException();
        }
        
    }

    /**
     * Deletes depth first, children before their folder. A null file counts as already gone; any
     * file that cannot be listed or deleted throws a CoreException.
     */
    public boolean delete(File file) throws CoreException, InterruptedException {
        if (file == null){
            return true;
        }
        if (file.isDirectory()){
            File[] children = file.listFiles();
            // listFiles returns null when the folder cannot be read, which is reported as a delete
            // failure.
            if (children == null) {
                throw new CoreException(newErrorStatus(ProjectInterchangeResourceHandler.ProjectInterchangeImportOperation_6_UI_
                        + file.getAbsolutePath(), null));
            }
            for (int i = 0; i < children.length; i++) {
                if (!delete(children[i])){
                    return false;
                }
            }
        }
        progressMonitor.subTask(ProjectInterchangeResourceHandler.ProjectInterchangeImportOperation_5_UI_ + file.getAbsolutePath());
        // Cancellation is checked before each file is removed, so a cancelled run can leave a
        // folder partly deleted.
        checkCancelled();
        if(file.delete())
            return true;
        else {
            IStatus status = newErrorStatus(ProjectInterchangeResourceHandler.ProjectInterchangeImportOperation_6_UI_
                    + file.getAbsolutePath(), null);
            throw new CoreException(status);
        }
    }
    /**
     * Copies in 1024-byte chunks until read returns no bytes, then closes both streams, even on
     * failure.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte buf[] = new byte[1024];
        int i = 0;
        try {
            while((i = in.read(buf)) > 0) {
                out.write(buf, 0, i);
            }
        }
        finally {
            in.close();            
            out.close();          
        }
    }
    /**
     * Every status built here uses error severity, the plugin constant and code 1027; ex may be
     * null.
     */
    private IStatus newErrorStatus(String message, Exception ex) {
        return new Status(IStatus.ERROR, ProjectInterchangeResourceHandler.PluginConstants_0_UI_, 1027,
                message, ex);
    }
}
