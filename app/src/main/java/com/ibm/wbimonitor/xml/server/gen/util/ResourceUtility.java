/*
 * Writes generated text into workspace project files and finds or creates Java packages in a
 * project's EJB module source folder. writeToProjectFile encodes the content, has ResourceUtils
 * prepare the file's folder, then creates the file or replaces it only when overwrite is set.
 * getOrCreatePackage asks getProjectRootPackage for the source-folder root, throws
 * JavaModelException when that root is null, and creates the package only if it does not exist
 * yet. Every member is static and the private constructor blocks instantiation.
 */
package com.ibm.wbimonitor.xml.server.gen.util;

import com.ibm.wbimonitor.deploy.base.EarProjectGenerator;
import com.ibm.wbimonitor.deploy.base.ResourceUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IJavaModelStatusConstants;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;

public class ResourceUtility {
	
	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2009.";
	
    private static final Logger logger = Logger.getLogger(ResourceUtility.class.getName());

    private static final String CLASS_NAME = ResourceUtility.class.getName();

    private ResourceUtility() {
    }

    /**
     * The file handle is returned even when the inner write skipped an existing file, because its
     * boolean result is dropped here.
     */
    public static IResource writeToProjectFile(String fileContent, final IProject project, String folderName,
            String fileName, boolean overwrite) throws CoreException {
        IFile file = project.getFolder(folderName).getFile(fileName);
        writeToProjectFile(fileContent, file, overwrite);
        return file;
    }

    public static boolean writeToProjectFile(String fileContent, IFile file, boolean overwrite) throws CoreException {
        InputStream istream;
        try {
            // Content is encoded as UTF-8, and the platform default encoding is used only if that
            // encoding lookup throws.
            istream = new ByteArrayInputStream(fileContent.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            istream = new ByteArrayInputStream(fileContent.getBytes());
        }
        // This runs before either branch, so the folder is prepared even when nothing is then
        // written because the file exists and overwrite is false.
        ResourceUtils.prepareFolder(file);
        boolean written = false;
        if (!file.exists()) {
            // The force flag is true, so the file is created even if the workspace is out of sync
            // with the file system.
            file.create(istream, true, new NullProgressMonitor());
            written = true;
        } else {
            // An existing file is only replaced when overwrite is requested
            if (overwrite) {
                // Both flags are true: force the write and keep the previous contents in local
                // history.
                file.setContents(istream, true, true, new NullProgressMonitor());
                written = true;
            }
        }
        // False only for an existing file with overwrite off; create or write failures surface as
        // CoreException instead.
        return written;
    }

    /**
     * Return the package, creating it in the project's source folder if it does not exist yet.
     * 
     * @param ejbProject
     *            The Project to search
     * @param packageName
     *            Name of the package
     * @return The located or created package
     * @throws JavaModelException
     */
    public static IPackageFragment getOrCreatePackage(IProject ejbProject, String packageName)
            throws JavaModelException {

        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASS_NAME, "getOrCreatePackage", "Entry: ejbProject=" + ejbProject.getName()
                    + " packageName=" + packageName);
        }

        // Null means the source folder was not found or the lookup threw, and
        // getProjectRootPackage has already logged that as a warning.
        IPackageFragmentRoot packageFragmentRoot = getProjectRootPackage(ejbProject);
        if (packageFragmentRoot == null) {
            throw new JavaModelException(new IllegalStateException("Source folder "
                    + EarProjectGenerator.EJB_MODULE_SOURCE_FOLDER + " not found in project " + ejbProject.getName()),
                    IJavaModelStatusConstants.ELEMENT_DOES_NOT_EXIST);
        }

        // This is only a handle, so exists() decides whether the package is actually created on
        // disk.
        IPackageFragment packageFragment = packageFragmentRoot.getPackageFragment(packageName);

        if (packageFragment != null) {
            if (!packageFragment.exists()) {
                if (logger.isLoggable(Level.FINEST)) {
                    logger.logp(Level.FINEST, CLASS_NAME, "getOrCreatePackage", "trying to create the fragment");
                }
                packageFragment = packageFragmentRoot.createPackageFragment(packageName, true,
                        new NullProgressMonitor());
            }
        }

        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASS_NAME, "getOrCreatePackage", "Exit");
        }
        return packageFragment;
    }

    /**
     * @param ejbProject
     * @return the package fragment root of the EJB module source folder, or <code>null</code> if it cannot be found
     */
    private static IPackageFragmentRoot getProjectRootPackage(IProject ejbProject) {
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASS_NAME, "getOrCreatePackage", "Entry: ejbProject=" + ejbProject.getName());
        }

        // The folder is looked up by the project's full workspace path plus the EJB module source
        // folder name, e.g. the project path followed by that folder.
        IJavaProject javaProject = JavaCore.create(ejbProject);
        IPackageFragmentRoot retval;
        try {
            retval = javaProject.findPackageFragmentRoot(ejbProject.getFullPath().append(
                    new Path(EarProjectGenerator.EJB_MODULE_SOURCE_FOLDER)));
        } catch (JavaModelException e) {
            // The lookup failure becomes null, so the caller reports a missing source folder
            // instead of the original exception.
            logger.logp(Level.WARNING, CLASS_NAME, "getProjectRootPackage",
                    "Cannot locate source folder in project " + ejbProject.getName(), e);
            retval = null;
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINEST, CLASS_NAME, "getOrCreatePackage", "Exit. Returning " + retval);
        }
        return retval;
    }
    
}
