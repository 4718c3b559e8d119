/*
 * Stand-in for the vendor IDE's import of the projects of a project interchange zip: each top
 * folder holding a .project is extracted into the workspace folder and created and opened there.
 */
package com.ibm.bpm.common.ui.projectImport;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public class ImportProjectsFromZipOperation {

    private final File zip;
    private final Collection<String> projects = new ArrayList<String>();

    public ImportProjectsFromZipOperation(File zip) throws IOException {
        this.zip = zip;
        try (ZipFile file = new ZipFile(zip)) {
            for (Enumeration<? extends ZipEntry> entries = file.entries(); entries.hasMoreElements();) {
                String[] segments = entries.nextElement().getName().split("/"); //$NON-NLS-1$
                if (segments.length == 2 && ".project".equals(segments[1])) { //$NON-NLS-1$
                    projects.add(segments[0]);
                }
            }
        }
    }

    public Collection<String> getProjectsInZip() {
        return projects;
    }

    public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        File location = root.getLocation().toFile();
        try (ZipFile file = new ZipFile(zip)) {
            for (Enumeration<? extends ZipEntry> entries = file.entries(); entries.hasMoreElements();) {
                ZipEntry entry = entries.nextElement();
                File target = new File(location, entry.getName());
                String project = entry.getName().split("/")[0]; //$NON-NLS-1$
                if (!projects.contains(project) || !target.getCanonicalPath().startsWith(location.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    target.getParentFile().mkdirs();
                    try (InputStream in = file.getInputStream(entry)) {
                        Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            for (String name : projects) {
                IProject project = root.getProject(name);
                if (!project.exists()) {
                    project.create(monitor);
                }
                project.open(monitor);
            }
        } catch (IOException e) {
            throw new InvocationTargetException(e);
        } catch (CoreException e) {
            throw new InvocationTargetException(e);
        }
    }
}
