package com.ibm.wbimonitor.deploy.base;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jdt.core.ClasspathContainerInitializer;
import org.eclipse.jdt.core.IClasspathContainer;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;

/**
 * Binds the Monitor's runtime class path container (RuntimeContainer) on the projects whose class
 * path names it, when the Java tooling first resolves it.
 */
public class RuntimeContainerInitializer extends ClasspathContainerInitializer {

	public void initialize(IPath containerPath, IJavaProject project) throws CoreException {
		JavaCore.setClasspathContainer(containerPath, new IJavaProject[] { project },
				new IClasspathContainer[] { new RuntimeContainer(containerPath) }, null);
	}
}
