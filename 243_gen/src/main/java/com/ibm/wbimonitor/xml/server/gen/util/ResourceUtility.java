package com.ibm.wbimonitor.xml.server.gen.util;

import com.ibm.etools.ejb.ejbproject.EJBNatureRuntime;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.internal.core.JavaModel;
import org.eclipse.jdt.internal.core.JavaModelManager;
import org.eclipse.osgi.service.datalocation.Location;

/**
 * This class contains utility methods for dealing with Eclipse resources.
 */
public class ResourceUtility {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	/**
	 * Hides constructor for this utility class.
	 */
	private ResourceUtility() {
	}

	/**
	 * Return the IFile for the given folderName and fileName
	 * 
	 * @param project
	 * @return IFile object
	 */
	public static IFile getFileFromProject(IProject project, String folderName,
			String fileName) throws CoreException {
		// Without a folder name, the file sits directly under the project's location on disk.
		IPath pathPrefix = project.getLocation();

		if (folderName != null && folderName.length() > 0) {
			// Missing parent folders are created first, so resolving a file never fails for lack
			// of its folder.
			IFolder folder = ensureFolderExists(project, folderName);
			pathPrefix = folder.getLocation();
		}

		// The absolute local path is mapped back into a workspace file handle; the file itself
		// need not exist yet.
		return ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(
				pathPrefix.append(fileName));

	}

	/**
	 * Ensures that the given folderNameis created within the project. If the
	 * folder name represents a hierachy (eg SDOs/Mapping) then this method will
	 * ensure the full hierachy is created i.e. both SDOs and Mapping.
	 * 
	 * @param proj
	 * @param folderName
	 * @return the folder object
	 */
	public static IFolder ensureFolderExists(IProject proj, String folderName)
			throws CoreException {

		// The name is tried as given first; segment-by-segment creation only runs when that folder
		// does not exist.
		IFolder folder = proj.getFolder(folderName);

		if (!folder.exists()) {

			// See if we can get to the folder by using the OS path separator
			folderName = folderName.replace('/', File.separator.charAt(0));
			folderName = folderName.replace('\\', File.separator.charAt(0));
			// Once both slash kinds are turned into File.separator, each token is one folder
			// level; empty segments from doubled separators are skipped.
			StringTokenizer strTok = new StringTokenizer(folderName,
					File.separator);
			String subFolderName = ""; //$NON-NLS-1$

			// increment within the string tokenizer
			while (strTok.hasMoreTokens()) {
				// The prefix grows one level per pass, e.g. "SDOs" and then "SDOs/Mapping", so
				// each parent exists before its child is created.
				subFolderName += strTok.nextToken();
				IFolder subFolder = proj.getFolder(subFolderName);
				if (!subFolder.exists()) {
					subFolder.create(true, true, new NullProgressMonitor());
				}
				subFolderName += File.separator;
			}

			// The handle is fetched again with the normalized name, after the whole hierarchy has
			// been created.
			folder = proj.getFolder(folderName);

			if (!folder.exists()) {

				// See if we can get to the folder by using the OS path
				// separator
				folderName = folderName.replace('/', File.separator.charAt(0));
				folderName = folderName.replace('\\', File.separator.charAt(0));
				strTok = new StringTokenizer(folderName, File.separator);
				subFolderName = ""; //$NON-NLS-1$

				// increment within the string tokenizer
				while (strTok.hasMoreTokens()) {
					subFolderName += strTok.nextToken();
					IFolder subFolder = proj.getFolder(subFolderName);
					if (!subFolder.exists()) {
						subFolder.create(true, true, new NullProgressMonitor());
					}
					subFolderName += File.separator;
				}

				folder = proj.getFolder(folderName);
			}
		}

		return folder;
	}

	/**
	 * Write the contents of the writer to the project and the folderName(e.g.
	 * project/Mapping) and the fileName. YOu MUST use this method only for
	 * writing to the project file system.
	 * 
	 * @param writer
	 * @param project
	 * @param folderName
	 */
	public static void writeToProjectFile(Writer writer, IProject project,
			String folderName, String fileName, boolean overwrite)
			throws UnsupportedEncodingException, CoreException {
		writeToProjectFile(writer.toString(), project, folderName, fileName,
				overwrite);

	}

	/**
	 * Wirte the contents of the string to the project and folerName(e.g.
	 * project/Mapping) and the fileName. You MUST use this method only for
	 * writing to the project file system.
	 * 
	 * @param sb
	 * @param project
	 * @param folderName
	 */
	public static IResource writeToProjectFile(String sb, IProject project,
			String folderName, String fileName, boolean overwrite)
			throws CoreException, UnsupportedEncodingException {

		// Content is always encoded as UTF-8, whatever the platform default is.
		InputStream istream = new ByteArrayInputStream(sb.getBytes("UTF-8")); //$NON-NLS-1$

		IFile file = ResourceUtility.getFileFromProject(project, folderName,
				fileName);

		// If we wish to overwrite or create
		if (!file.exists()) {
			file.create(istream, true, new NullProgressMonitor());
		} else if (overwrite) {
			// An existing file is replaced only when overwrite is set; otherwise it is left
			// untouched.
			file.setContents(istream, true, true, new NullProgressMonitor());
		}

		// The handle is returned whether or not anything was written.
		return file;

	}

	/**
	 * 
	 * @param referencingProjectName
	 *            name of the referencing project
	 * @param referencedProjectNames
	 *            name of referenced projects to add to the classpath (optional)
	 * @param dirs
	 *            full path of dirs to add to the classpath
	 * @throws CoreException
	 */
	public static void addReferencesToProject(String referencingProjectName,
			String[] referencedProjectNames, String[] dirs)
			throws CoreException {
		IProject referencingProject;
		IJavaProject referencingJavaProj;
		ArrayList cpesToAdd;

		referencingProject = getProjectHandle(referencingProjectName);
		referencingJavaProj = JavaCore.create(referencingProject);
		cpesToAdd = new ArrayList();

		// referenced projects to add to the classpath
		if ((referencedProjectNames != null) && (referencedProjectNames.length > 0)) {
			// A referenced project is added as a project entry only when it is not already on the
			// referencing project's classpath.
			for (int rpn = 0; rpn < referencedProjectNames.length; rpn++) {
				IProject referencedProject = getProjectHandle(referencedProjectNames[rpn]);
				IJavaProject referencedJavaProj = JavaCore.create(referencedProject);

				// Check for a project reference
				if (!referencingJavaProj.isOnClasspath(referencedJavaProj)) {

					// need to add a new project entry in the classpath
					IPath refdPath = referencedJavaProj.getPath();
					IClasspathEntry refdJavaProjCPE = JavaCore.newProjectEntry(refdPath);
					cpesToAdd.add(refdJavaProjCPE);
				}
			}
		}

		// then get the current raw classpath entries of the referencing project
		IClasspathEntry[] CPEs = referencingJavaProj.getRawClasspath();

		// Add any directories given as an absolute path (e.g. jars)
		if ((dirs != null) && (dirs.length > 0)) {
			for (int d = 0; d < dirs.length; d++) {
				IPath dirIPath = new Path(dirs[d]);
				boolean onClassPath = false;
				int i = 0;
				// The scan stops at the first raw entry whose path equals the given dir. Entries
				// queued earlier in this call are not checked, so a dir given twice is added
				// twice.
				while (!onClassPath && (i < CPEs.length)) {
					onClassPath = CPEs[i].getPath().equals(dirIPath);
					i++;
				}

				// new directory/jar path to add to the classpath
				if (!onClassPath) {
					// Dirs and jars are added as library entries with no source attachment.
					IClasspathEntry newDirCPE = JavaCore.newLibraryEntry(dirIPath, null, null);
					cpesToAdd.add(newDirCPE);

				}
			}
		}

		// Set all required CPEs
		int cpesToAddCount = cpesToAdd.size();
		// The classpath is only rewritten when something is new. New entries go after the existing
		// ones, in the order found: 3 existing plus 2 new gives 5, with the new ones at indexes 3
		// and 4.
		if (cpesToAddCount > 0) {
			IClasspathEntry[] newCPEs = new IClasspathEntry[CPEs.length + cpesToAddCount];
			System.arraycopy(CPEs, 0, newCPEs, 0, CPEs.length);
			System.arraycopy(cpesToAdd.toArray(), 0, newCPEs, CPEs.length, cpesToAddCount);
			referencingJavaProj.setRawClasspath(newCPEs, new NullProgressMonitor());
		}

	}

	/**
	 * Get the handle of the project
	 * 
	 * @param projectName -
	 *            String name of the project to retrieve
	 * @return IProject handle
	 */
	public static IProject getProjectHandle(String projectName) {
		IProject projectHandle;
		IWorkspace myWorkspace;
		IWorkspaceRoot workspaceRoot;

		myWorkspace = ResourcesPlugin.getWorkspace();
		workspaceRoot = myWorkspace.getRoot();
		// This returns a handle even when no such project exists; existence is never checked here.
		projectHandle = workspaceRoot.getProject(projectName);
		return projectHandle;

	}

	/**
	 * Build the project that is defined.
	 * 
	 * @throws CoreException
	 */
	public static void buildProject(String projectName) throws CoreException {

		IProject project = getProjectHandle(projectName);
		// This always runs a full build rather than an incremental one, without progress
		// reporting.
		project.build(IncrementalProjectBuilder.FULL_BUILD,
				new NullProgressMonitor());
	}

	/**
	 * Check if the Java project has EJB nature
	 * 
	 * @param project
	 * @return
	 */
	public static boolean isEJBProject(IProject project) {
		boolean projectIsEJB = false;

		try {
			// A null project gives false, and so does a CoreException, which is only logged.
			projectIsEJB = (project != null)
					&& project.hasNature("com.ibm.wtp.ejb.EJBNature"); //$NON-NLS-1$
		} catch (CoreException e) {
			System.err
					.println("Core Exception thrown checking if the project has EJB Nature"); //$NON-NLS-1$
			e.printStackTrace(System.err);
		}

		return projectIsEJB;
	}

	/**
	 * Check if the project has <code>com.ibm.etools.j2ee.EJB2_0Nature</code>
	 * nature
	 * 
	 * @param project
	 * @return
	 */
	public static boolean isEJB2_0Project(IProject project) {
		boolean projectIsEJB2_0 = false;

		try {
			// Both natures are required; the EJB2_0 nature alone gives false.
			projectIsEJB2_0 = (project != null)
					&& project
							.hasNature("com.ibm.etools.j2ee.EJB2_0Nature") && isEJBProject(project); //$NON-NLS-1$

		} catch (CoreException e) {
			System.err
					.println("Core Exception thrown checking if the project has EJB2_0 Nature"); //$NON-NLS-1$
			e.printStackTrace(System.err);

		}

		return projectIsEJB2_0;
	}


	public static IPath getJavaSourcePath(IProject project) {
		String separator = File.separator;
		JavaModel javaModel = JavaModelManager.getJavaModelManager().getJavaModel();
		IJavaProject javaProject = javaModel.getJavaProject(project);
		if (javaProject == null) {
			return null;
		}

		// Iterate through the project's classpath to find the source entry
		//
		IClasspathEntry[] cp = (IClasspathEntry[]) null;
		try {
			cp = javaProject.getRawClasspath();
		} catch (JavaModelException ex) {
			ex.printStackTrace();
			return null;
		}
		// loop through classpath entries
		// finding the source folder
		IClasspathEntry firstSource = null;
		// Only the first CPE_SOURCE entry counts; later source entries are ignored.
		for (int i = 0; i < cp.length; i++) {

			//The first entry of entryKind  CPE_SOURCE is the one
			if ((cp[i].getEntryKind() == IClasspathEntry.CPE_SOURCE)) {
				if (firstSource != null) {
				   continue;
				} else {
				   firstSource = cp[i];
				}
			}
		}
		if (firstSource == null) {
			return null;
		}
		// The first segment (the project) is dropped to make the path project-relative, e.g.
		// "/P/src" becomes "src".
		return firstSource.getPath().removeFirstSegments(1);
	}

	/**
	 * Return the output location specified for the java project.
	 * 
	 * @param project
	 *            the project whose output location is returned
	 */
	public static IPath getJavaBuildFolder(IProject project) {

		JavaModel javaModel = JavaModelManager.getJavaModelManager().getJavaModel();
		IJavaProject javaProject = javaModel.getJavaProject(project);
		if (javaProject == null)
			return null;
		IPath buildPath = null;
		// A JavaModelException is swallowed, and the method then returns null.
		try {
			buildPath = javaProject.getOutputLocation();
		} catch (JavaModelException e) {
		}
		if (buildPath == null)
			return null;
		// The first segment is dropped here too, e.g. "/P/bin" becomes "bin".
		return buildPath.removeFirstSegments(1);
	}

	/**
	 * Get the package Path
	 * 
	 * @param umlPackagePath
	 * @return
	 */

	public static IPath getJavaPackageIPath(String umlPackagePath) {
		// Dots become path separators, e.g. "a.b" becomes "a/b" on a platform using '/'.
		String pkg = getJavaPackagePath(umlPackagePath).replace('.',
				File.separator.charAt(0));

		return new Path(pkg);
	}

	/**
	 * Return packagePath without the root package.
	 * 
	 * @return java.lang.String
	 */
	public static String getJavaPackagePath(String umlPackagePath) {

		// Segments are split on "::" and the first one is dropped: "Root::a::b" gives "a.b", and
		// one or zero segments give "".
		String[] pkgs = umlPackagePath.split("::");

		if (pkgs.length <= 1) {
			return ""; //$NON-NLS-1$
		}

		StringBuffer pkgName = new StringBuffer(pkgs[1]);
		for (int i = 2; i < pkgs.length; i++) {
			pkgName.append('.');
			pkgName.append(pkgs[i]);
		}

		return pkgName.toString();

	}

	private static final String WAS_SERVICELOCATOR_JAR = "rwd/eclipse/plugins/com.ibm.etools.j2ee.ui_6.0.0/runtime/serviceLocatorMgr.jar"; //$NON-NLS-1$

	/**
	 * Add the Service Locator jar to the given Java project
	 * 
	 * @param javaProj
	 * @throws CoreException
	 */
	public static void addServiceLocatorJar(IProject javaProj)
			throws CoreException {

		addJar(javaProj, WAS_SERVICELOCATOR_JAR);

	}

	/**
	 * Add the given jar name to the given project.
	 * 
	 * @param jarName
	 * @param proj
	 * @throws CoreException
	 */
	public static void addJar(IProject proj, String jarName)
			throws CoreException {
		Location location = Platform.getInstallLocation();
		// Without an install location, nothing is added and no error is raised.
		if (location != null) {
			// When the URL path starts with a drive letter, the leading slash is removed and the
			// letter is upper-cased, e.g. "/c:/x/y/" becomes "C:/x/y/".
			String locationPath = location.getURL().getPath();
			if (locationPath.length() > 2 && locationPath.charAt(2) == ':') {
				locationPath = locationPath.substring(1);
			}
			char[] locationChar = locationPath.toCharArray();
			locationChar[0] = Character.toUpperCase(locationChar[0]);
			// The last segment of the install location is removed before jarName is appended.
			IPath full_SL_Path = new Path(new String(locationChar))
					.removeLastSegments(1).append(jarName);
			addReferencesToProject(proj.getName(), null,
					new String[] { full_SL_Path.toOSString() });
		}
	}

	public static EJBNatureRuntime getEJBNatureRuntime(IProject ejbProject) {
		try {
			IProjectNature nature = ejbProject
					.getNature("com.ibm.wtp.ejb.EJBNature"); //$NON-NLS-1$
			if (nature == null)
				return null;
			// Any exception, including a failed cast, yields null.
			return (EJBNatureRuntime) nature;
		} catch (Exception e) {
			return null;
		}

	}

	public static IPackageFragmentRoot getProjectRootPackage(IProject ejbProject) {
		EJBNatureRuntime ejbNatureRuntime = EJBNatureRuntime
				.getRuntime(ejbProject);

		IResource ejbModule = ejbNatureRuntime.getModuleRoot();
		IJavaProject javaProject = JavaCore.create(ejbProject);
		return javaProject.getPackageFragmentRoot(ejbModule);
	}

	public static IPackageFragment getOrCreatePackage(IProject project,
			String packageName) {
		IPackageFragmentRoot packageFragmentRoot = getProjectRootPackage(project);

		IPackageFragment packageFragment = packageFragmentRoot
				.getPackageFragment(packageName);

		{
			// An existing package is returned as is. If creation fails, the exception is swallowed
			// and the non-existent handle is returned.
			if (packageFragment != null && !packageFragment.exists())
				try {
					packageFragment = packageFragmentRoot
							.createPackageFragment(packageName, true,
									new NullProgressMonitor());
				} catch (JavaModelException e) {
				}

		}

		return packageFragment;
	}

}
