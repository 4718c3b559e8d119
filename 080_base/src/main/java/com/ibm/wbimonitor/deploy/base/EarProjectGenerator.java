package com.ibm.wbimonitor.deploy.base;

import com.ibm.etools.ejb.operations.EJBProjectCreationDataModel;
import com.ibm.wtp.common.wft.util.WFTWrappedException;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Generator to be used by WBI Monitor to generate EAR project. The class
 * generates the EAR project by using the generator contributed through the
 * 'generationContributions' extension point.
 */
public class EarProjectGenerator implements IRunnableWithProgress {
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006."; //$NON-NLS-1$

	private IFile sourceDoc;
	private boolean overwrite = true;
	private String ejbProjectName;
	private String earProjectName;
	private String preferedGenerator;
	private IStatus generationResult;

	/**
	 * Sets monitor model file
	 * 
	 * @param file
	 */
	public void setMMFile(IFile file) {
		sourceDoc = file;
	}

	/**
	 * Sets overwrite flag
	 * 
	 * @param value
	 *            boolean
	 */
	public void setOverwrite(boolean value) {
		overwrite = value;
	}

	/**
	 * Sets the ejb project name.
	 * 
	 * @param name
	 *            the new ejb project name
	 */
	public void setEjbProjectName(String name) {
		ejbProjectName = name;
	}

	/**
	 * Sets the ear project name.
	 * 
	 * @param name
	 *            the new ear project name
	 */
	public void setEarProjectName(String name) {
		earProjectName = name;
	}

	/**
	 * Sets the generator name.
	 * 
	 * @param generatorName
	 *            the new prefered generator
	 */
	public void setPreferedGenerator(String generatorName) {
		preferedGenerator = generatorName;
	}

	/**
	 * Gets EAR generation result.
	 * 
	 * @return the generation result
	 */
	public IStatus getGenerationResult() {
		return generationResult;
	}

	/**
	 * Business logic to generate EAR (sequence of actions required to generate
	 * all meta deployment artifacts).
	 */
	public void run(IProgressMonitor monitor) throws InvocationTargetException,
			InterruptedException {
		// The file name must contain a '.' or substring throws. Only the part before the first dot
		// is kept, so "orders.mm" gives "orders" and "a.b.mm" gives "a".
		final String fileName = sourceDoc.getName().substring(0,
				sourceDoc.getName().indexOf('.'));

		// The 140 units are 10 for the EAR deletion, 10 for the EJB deletion, 30 for project
		// creation and 90 for the contributions.
		monitor.beginTask(Messages.getString("EarProjectGenerator.0") //$NON-NLS-1$
				+ fileName, 140);

		// Delete the old EAR project if already exists and needed.
		IResource oldEarProject = ResourcesPlugin.getWorkspace().getRoot()
				.findMember(earProjectName);
		// Acts only when the name resolves to an existing project; a file or folder of that name
		// is left alone.
		if (oldEarProject != null && oldEarProject.exists()
				&& oldEarProject.getType() == IResource.PROJECT) {
			// With overwrite off, the existing project is kept and creation below still runs
			// against it.
			if (overwrite) {
				monitor.subTask(Messages.getString("EarProjectGenerator.1")); //$NON-NLS-1$

				// Deletes the contents from disk as well, forced even if out of sync with the file
				// system.
				try {
					((IProject) oldEarProject).delete(true, true, null);
				} catch (CoreException e) {
					// run may only throw InvocationTargetException or InterruptedException, so
					// workspace errors are wrapped.
					throw new InvocationTargetException(e);
				}
			}
		}
		monitor.worked(10);

		// Delete the old EJB project if already exists and needed.
		IResource oldEjbProject = ResourcesPlugin.getWorkspace().getRoot()
				.findMember(ejbProjectName);
		if (oldEjbProject != null && oldEjbProject.exists()
				&& oldEjbProject.getType() == IResource.PROJECT) {
			if (overwrite) {
				monitor.subTask(Messages.getString("EarProjectGenerator.2")); //$NON-NLS-1$

				try {
					((IProject) oldEjbProject).delete(true, true, null);
				} catch (CoreException e) {
					throw new InvocationTargetException(e);
				}
			}
		}
		// Counted whether or not an old EJB project was found.
		monitor.worked(10);

		monitor.subTask(Messages.getString("EarProjectGenerator.3")); //$NON-NLS-1$

		// Create the new EJB project together with its EAR project
		EJBProjectCreationDataModel eterniDataModel = new EJBProjectCreationDataModel();
		eterniDataModel.setProperty("EditModelOperationDataModel.PROJECT_NAME", //$NON-NLS-1$
				ejbProjectName);
		// Asks the creation operation to create the EAR project as well, under the name set next.
		eterniDataModel.setProperty("J2EEModuleCreationDataModel.EAR_CREATE", Boolean.TRUE); //$NON-NLS-1$
		eterniDataModel.setProperty("J2EEModuleCreationDataModel.EAR_PROJECT_NAME", //$NON-NLS-1$
				earProjectName);

		eterniDataModel.setProperty("EJBProjectCreationDataModel.IS_CLIENT", Boolean.FALSE); //$NON-NLS-1$

		try {
			eterniDataModel.getDefaultOperation().run(null);

			// Set the workspace default charset (falling back to UTF-8) on the
			// new EJB and EAR projects.
			String defaultCharset = ResourcesPlugin.getWorkspace().getRoot().getDefaultCharset();
			// Falls back to UTF-8 when the workspace reports no default charset.
			if (defaultCharset == null || defaultCharset.length() == 0) {
				defaultCharset = "UTF-8"; //$NON-NLS-1$
			}
			
			eterniDataModel.getProjectHandle("EditModelOperationDataModel.PROJECT_NAME") //$NON-NLS-1$
					.setDefaultCharset(defaultCharset, monitor);

			eterniDataModel
					.getProjectHandle("J2EEModuleCreationDataModel.EAR_PROJECT_NAME") //$NON-NLS-1$
					.setDefaultCharset(defaultCharset, monitor);

		} catch (InvocationTargetException ite) {

			// Strips one WFTWrappedException layer so callers see the underlying cause.
			Throwable t = ite.getCause();
			if (t instanceof WFTWrappedException) {
				throw new InvocationTargetException(t.getCause());
			} else {
				throw new InvocationTargetException(t);
			}
		} catch (InterruptedException ie) {
			throw ie;
		} catch (CoreException e) {
			throw new InvocationTargetException(e);
		}
		monitor.worked(30);

		// Get the generator and start the generation
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// Must be declared by the plug-in, otherwise the lookup returns null and the next call
		// fails.
		IExtensionPoint extensionPoint = registry.getExtensionPoint(
				"com.ibm.wbimonitor.deploy.base", //$NON-NLS-1$
				"generationContributions"); //$NON-NLS-1$

		IConfigurationElement[] elements = extensionPoint
				.getConfigurationElements();

		// All contributions share these 90 units, and their own subtask labels are hidden.
		IProgressMonitor subMonitor = new SubProgressMonitor(monitor, 90,
				SubProgressMonitor.SUPPRESS_SUBTASK_LABEL);
		monitor.subTask(Messages.getString("EarProjectGenerator.7")); //$NON-NLS-1$

		// Every contribution runs in turn. generationResult keeps only the last status, and stays
		// null when none is contributed.
		for (int i = 0; i < elements.length; i++) {
			try {
				IGenerationContribution obj = (IGenerationContribution) elements[i]
						.createExecutableExtension("class"); //$NON-NLS-1$
				// A null or empty name is not passed on, so each contribution keeps its own
				// default.
				if ((preferedGenerator != null) && (!preferedGenerator.equals(""))) { //$NON-NLS-1$
					obj.setPreferedGenerator(preferedGenerator);
				}
				// Contributions receive the EJB project, not the EAR project.
				generationResult = obj.generateContribution(sourceDoc,
						eterniDataModel.getProjectHandle("EditModelOperationDataModel.PROJECT_NAME"), //$NON-NLS-1$
						subMonitor);
			} catch (CoreException e) {
				throw new InvocationTargetException(e);
			} catch (ClassCastException cce) {
				// A contributed class not implementing IGenerationContribution aborts the whole
				// run.
				throw new InvocationTargetException(cce);
			}
		}
		subMonitor.done();

		monitor.done();
	}
}
