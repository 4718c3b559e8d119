package com.ibm.wbimonitor.xml.server.gen;

import com.ibm.etools.application.operations.J2EEUtilityJarListImportDataModel;
import com.ibm.etools.ejb.ejbproject.EJBEditModel;
import com.ibm.etools.ejb.ejbproject.EJBNatureRuntime;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IProjectClasspathContributor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;

/**
 * Imports a contributor's utility jars into the EAR project that references an EJB project. Adds
 * those jars, plus copies of the classpath jars, to the EJB project's build path. setContributor
 * must be called before execute or any getter, because they all dereference the contributor.
 */
public class ProjectClasspathUpdater {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";
    private static final String className;
    private static Logger logger;

    /**
     * Size in bytes of the buffer used when copying jar files.
     */
    private static final int BUFFER_SIZE = 8096;
    
    //An instance of IProjectClasspathContributor used to give us information about what jars from which plugin jars to add
    // to the classpath of the given EJB project.
    private IProjectClasspathContributor contributor;

    //Cached class object used to resolve the class name
    static Class classCache;

    static {
        // Resolves this class's own name by reflection. If the lookup fails, class initialization
        // fails with NoClassDefFoundError.
        Class theClass = classCache;
        if (theClass == null) {
            try {
                theClass = Class.forName("com.ibm.wbimonitor.xml.server.gen.ProjectClasspathUpdater");
            } catch (ClassNotFoundException x) {
                throw new NoClassDefFoundError(x.getMessage());
            }
            classCache = theClass;
        }
        className = theClass.getName();
        logger = Logger.getLogger(className);
    }

    public ProjectClasspathUpdater() {
        // The logger is static, so the handler is added to it only once.
        ServerGeneratorPlugin.addLogFileHandler(logger);
    }

    /**
     * Method setContributor.
     * @param contributor
     */
    public void setContributor(IProjectClasspathContributor contributor) {
        this.contributor = contributor;
    }

    public String getUrlheader() {
        return contributor.getUrlHeader();
    }

    public String[] getClasspathJars() {
        return contributor.getClasspathJars();
    }

    public String[] getUtilityJars() {
        return contributor.getUtilityJars();
    }

    /**
     * Does nothing if the project lacks the EJB nature. CoreException, IOException,
     * InterruptedException and InvocationTargetException are logged, not thrown to the caller.
     */
    public void execute(IProject project,IProgressMonitor progressMonitor) {
        logger.entering(className, "execute", project);

        try {
            logger.finest("Accessing EJB Project for write");
            //Access the EJB Project for write
            EJBNatureRuntime nature = (EJBNatureRuntime) project.getNature("com.ibm.wtp.ejb.EJBNature");
            //Check to make sure the nature isn't null.
            if (nature != null) {
                //Create an initial access identifier.
                Object accessId = new Object();
                //Get an edit model for currently project specific info
                EJBEditModel editModel = (EJBEditModel) nature.getEditModelForWrite("com.ibm.wtp.ejb.editModel", accessId);
                // Write access to the edit model is held from here until the finally block. Only
                // the first EAR project that references this EJB project is used.
                try {
                    //Get EAR project associated with this EJB Project
                    if (nature.getReferencingEARProjects().length == 0) {
                        logger.severe("No EAR project references EJB project " + project);
                        return;
                    }
                    IProject referencingEARProject = nature.getReferencingEARProjects()[0].getProject();
                    //Set up the utility jar import for this EAR project
                    J2EEUtilityJarListImportDataModel model = new J2EEUtilityJarListImportDataModel();
                    // The jars are copied into the EAR project itself: no separate project is
                    // created and no links are made.
                    model.setProperty("J2EEUtilityJarImportDataModel.EAR_PROJECT", referencingEARProject.getName());
                    //Do not create a separate project for the jars
                    model.setProperty("J2EEUtilityJarListImportDataModel.CREATE_PROJECT", Boolean.FALSE);
                    //Do not link the imported jars
                    model.setProperty("J2EEUtilityJarListImportDataModel.LINK_IMPORT", Boolean.FALSE);
                    //Now find all jars set from this contributor and execute
                    String[] utilityJars = getUtilityJars();
                    // Indices match utilityJars. If a URL cannot be resolved, its slot stays null
                    // and is left out of the list passed to the import.
                    Object[] utilityJarList = new Object[utilityJars.length];

                    for (int i = 0; i < utilityJars.length; i++) {

                        try {
                            //Get the url for the plugin jar name and convert it to a local file
                            URL clientJar = new URL(getUrlheader() + utilityJars[i]);
                            // Converts the plugin URL into a local file URL, so getFile() yields a
                            // filesystem path for the jar.
                            clientJar = org.eclipse.core.runtime.Platform.asLocalURL(clientJar);
                            File jarAsFile = new File(clientJar.getFile());
                            logger.finest("Adding Jar file to list " + jarAsFile);
                            utilityJarList[i] = jarAsFile;

                        }
                         catch (IOException ex) {
                            logger.severe("Exception caught while building jarList " + ex);

                        }

                    }

                    //Set the list of utility jars
                    List resolvedJarList = new ArrayList();
                    for (int i = 0; i < utilityJarList.length; i++) {
                        if (utilityJarList[i] != null)
                            resolvedJarList.add(utilityJarList[i]);
                    }
                    model.setProperty("J2EEUtilityJarListImportDataModel.UTILITY_JAR_LIST", resolvedJarList.toArray());

                    //Now import the utility jars into the EAR project
                    model.getDefaultOperation().run(progressMonitor);

                    //Update the classpath of the given EJB project with the new utility jars of the EAR project that it references
                    for (int i = 0; i < utilityJars.length; i++) {
                        // Skips any utility jar that failed to resolve above. The path is taken
                        // relative to the EAR project root.
                        if (utilityJarList[i] == null)
                            continue;
                        IPath jarPath = new Path(utilityJars[i]);
                        //Since this is added to an ear project we must append the path
                        IPath appendedPath = referencingEARProject.getFile(jarPath).getFullPath().makeAbsolute();
                        // Entries already on the classpath are skipped, so running again does not
                        // add duplicates.
                        addJarToProjectBuildPath(project, appendedPath);

                    }

                    // Classpath jars are copied into the EJB project itself, not the EAR project.
                    logger.finest("Update classpath of EJB Project");

                    //Add the jars to the build path
                    String[] jarNames = getClasspathJars();
                    for (int i = 0; i < jarNames.length; i++) {
                        //Iterate over the list of jars and add them to the project build path.
                        //Aquire the location of the jar file
                        URL clientJar = new URL(getUrlheader() + jarNames[i]);
                        clientJar = org.eclipse.core.runtime.Platform.asLocalURL(clientJar);
                        File jarAsFile = new File(clientJar.getFile());
                        // substring keeps the slash: "lib/x.jar" becomes "/x.jar". The array entry
                        // is replaced with this shortened name.
                        int LastSlashIndex = jarNames[i].lastIndexOf('/');
                        if (LastSlashIndex > -1)
                            //Pull off the front of the path.  We just want the jar file name itself
                            jarNames[i] = jarNames[i].substring(LastSlashIndex);
                        //Now copy this file to an appropriate location in the project
                        copyFileToProject(project, jarAsFile, jarNames[i]);
                        //Add this file to the build path of the EJB project
                        IPath jarPath = new Path(jarNames[i]);
                        // The jar now sits at the project root, so its workspace path is
                        // /<project>/x.jar.
                        IPath appendedPath = project.getFile(jarPath).getFullPath().makeAbsolute();
                        addJarToProjectBuildPath(project, appendedPath);

                    }
                }
                 catch (java.lang.reflect.InvocationTargetException ex) {
                    logger.severe("InvocationTargetException caught while updating classpath : " + ex);
                }
                 catch (java.lang.InterruptedException ex) {
                    logger.severe("InterruptedException caught while updating classpath : " + ex);
                }
                 catch (IOException ex) {
                    logger.severe("IOException caught while updating classpath : " + ex);
                }
                 finally {
                    // Releasing in finally returns write access even when an exception leaves the
                    // try block.
                    editModel.releaseAccess(accessId);

                }

            }

        }
         catch (CoreException ex) {
            logger.severe("CoreException caught while updating classpath : " + ex);
        }

    }

    /**
     * Appends a library entry for jarPath, with no source attachment, only if no raw classpath
     * entry already has an equal path. Existing entries keep their order.
     */
    private void addJarToProjectBuildPath(IProject project, IPath jarPath) throws CoreException {
        logger.entering(className, "addJarToProjectBuildPath", new Object[] { project, jarPath });

        boolean inBuildPathAlready = false;
        IJavaProject referencingJavaProj = JavaCore.create(project);

        //Get the raw classpath
        IClasspathEntry[] rawClasspath = referencingJavaProj.getRawClasspath();

        //Check to see if the jar we are looking to add already exists on the project build path
        for (int i = 0; i < rawClasspath.length && !inBuildPathAlready; i++) {
            // The loop stops at the first match.
            inBuildPathAlready = rawClasspath[i].getPath().equals(jarPath);

        }
        //If it isn't in our build path already convert the jar path to an entry and append it to the end
        if (!inBuildPathAlready) {
            IClasspathEntry newEntry = JavaCore.newLibraryEntry(jarPath, null, null);

            //Create a new IClasspath array and add the new jar path to it
            IClasspathEntry newClasspath[] = new IClasspathEntry[rawClasspath.length + 1];
            //Now copy our existing entries to it
            System.arraycopy(rawClasspath, 0, newClasspath, 0, rawClasspath.length);
            //Now set the last entry to our new jar path
            newClasspath[newClasspath.length - 1] = newEntry;
            //Commit these changes into the classpath of the project
            referencingJavaProj.setRawClasspath(newClasspath, null);

        }
        logger.exiting(className, "addJarToProjectBuildPath");
    }

    /**
     * Copies sourceFile to the project location plus targetProjectPath. For example, a location of
     * /ws/proj with a target of "/x.jar" gives /ws/proj/ followed by /x.jar. A failed copy is
     * logged, not thrown.
     */
    private void copyFileToProject(IProject project, File sourceFile, String targetProjectPath) {
        logger.entering(className, "copyFileToProject", new Object[] { project, sourceFile, targetProjectPath });
        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            //Generate the location of the target file from the project location and the targetProjectPath
            IPath projectPath = project.getLocation();
            projectPath = projectPath.addTrailingSeparator();
            String stringTarget = projectPath.makeAbsolute().toOSString() + targetProjectPath;
            File targetFile = new File(stringTarget);
            // Creates the target file, or truncates it if it already exists.
            fos = new FileOutputStream(targetFile);
            fis = new FileInputStream(sourceFile);
            byte ba[] = new byte[BUFFER_SIZE];
            int readSoFar = 0;
            // read returns -1 at end of file. Only readSoFar bytes are written, because the last
            // read may fill just part of the buffer.
            while ((readSoFar = fis.read(ba)) != -1) {
                fos.write(ba, 0, readSoFar);
            }
            fos.close();

            fis.close();
        }
         catch (IOException e) {
            logger.severe("IOException caught while copying file " + sourceFile + " to project " + project + ".  " + e);
        }
         finally {
            try {
                if (fos != null)
                    fos.close();
            }
             catch (IOException e) {
                logger.severe("IOException caught while closing file " + targetProjectPath + ".  " + e);
            }
            try {
                if (fis != null)
                    fis.close();
            }
             catch (IOException e) {
                logger.severe("IOException caught while closing file " + sourceFile + ".  " + e);
            }
        }

        logger.exiting(className, "copyFileToProject");
    }

}
