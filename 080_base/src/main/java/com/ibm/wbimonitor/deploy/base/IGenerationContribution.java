package com.ibm.wbimonitor.deploy.base;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * The Interface of extension point which is contributing a dedicated EAR generator.
 *
 */
public interface IGenerationContribution {
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006."; //$NON-NLS-1$

	/**
	 * Generates EAR, EJB project.
	 *
	 * @param monitorModel IFile
	 * @param ejbProject IProject
	 * @param monitor IProgressMonitor
	 * @return IStatus status
	 */
	public IStatus generateContribution(IFile monitorModel, IProject ejbProject, IProgressMonitor monitor);
	
	/**
	 * Set the prefered generator by name.
	 * 
	 * @param gen
	 */
	public void setPreferedGenerator(String gen);
}
