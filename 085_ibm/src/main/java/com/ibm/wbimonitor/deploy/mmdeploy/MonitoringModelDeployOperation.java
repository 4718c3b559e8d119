package com.ibm.wbimonitor.deploy.mmdeploy;

import com.ibm.etools.ejbdeploy.EJBDeploymentException;
import com.ibm.etools.ejbdeploy.batch.plugin.BatchExtension;
import com.ibm.etools.ejbdeploy.plugin.EJBDeployOperation;
import com.ibm.etools.rmic.RMICException;
import com.ibm.etools.rmic.RMICOperation;
import com.ibm.wbimonitor.deploy.base.EarProjectGenerator;
import com.ibm.wbimonitor.deploy.base.EarProjectGenerator.Overwrite;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.core.runtime.jobs.IJobManager;
import org.eclipse.core.runtime.jobs.Job;

/**
 * This is the Deploy operation function that can run in the background after
 * receiving all of the required information.
 */
public class MonitoringModelDeployOperation extends Job {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2009.";

	public static final String CLASS_NAME = MonitoringModelDeployOperation.class.getName();

	private final Logger logger = Logger.getLogger(CLASS_NAME);

	private final IFile monitoringModel;
	private final MonitoringModelDeployDataModel deployDataModel;
	/**
	 * This is the wizard's monitor, which run combines with the job's own monitor.
	 */
	private final IProgressMonitor progressMonitor;
	/**
	 * Once set to true by error markers or generator problems, the flag is never cleared on this
	 * instance.
	 */
	private boolean projectErrorsFound = false;

	/**
	 * Construct a deploy operation given a monitoring model and the input data
	 * obtained from the pages in the deploy wizard.
	 * 
	 * @param monitoringModel
	 * @param deployDataModel
	 * @param progressMonitor
	 */

	public MonitoringModelDeployOperation(IFile monitoringModel,
			MonitoringModelDeployDataModel deployDataModel, IProgressMonitor progressMonitor) {
		super("Generate");
		this.monitoringModel = monitoringModel;
		this.deployDataModel = deployDataModel;
		this.progressMonitor = progressMonitor;
	}

	public IStatus run(IProgressMonitor progressMonitor) {
		IJobManager jobManager = Job.getJobManager();

		try {
			// The rule is held for all of generation and deployment, and endRule runs in the
			// finally block so the rule is released even when a step throws, including beginRule
			// itself.
			jobManager.beginRule(getRule(), new NullProgressMonitor());

			/*
			 * Use the hydra progress monitor class to report progress to both
			 * the progress monitor provide by the wizard and the progress
			 * monitor provided by the system.
			 */
			Set<IProgressMonitor> progressMonitors = new HashSet<IProgressMonitor>();
			// Because this is a set, passing the same monitor for both slots registers it once and
			// each event reaches it only once.
			progressMonitors.add(progressMonitor);
			progressMonitors.add(this.progressMonitor);
			IProgressMonitor hydra = new HydraProgressMonitor(progressMonitors);

			generateCode(hydra);

			if (deployDataModel.isPerformEJBDeploy()) {
				performPrepareForDeployment(hydra);
			}
		} catch (EJBDeploymentException exception) {
			return new Status(IStatus.ERROR, MonitoringModelDeployPlugin.getDefault().getBundle()
					.getSymbolicName(), 4, "Error occured when preparing for deployment.",
					exception);
		} catch (CoreException exception) {
			// A CoreException already carries a status, so it is returned unchanged rather than
			// wrapped.
			return exception.getStatus();
		} finally {
			jobManager.endRule(getRule());
		}

		// OK is returned even when projectErrorsFound is true, so callers must check
		// isProjectErrorsFound separately.
		return Status.OK_STATUS;
	}

	/**
	 * This class holds a set of progress monitors and reports the progress to
	 * each progress monitor the members of the set.
	 * 
	 * 
	 */
	private static class HydraProgressMonitor implements IProgressMonitor {

		public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2009.";

		/**
		 * The member progress monitor set
		 */
		protected final Set<IProgressMonitor> progressMonitors;

		/**
		 * Construct a hydra progress monitor using the specified set of progress
		 * monitors.
		 * 
		 * @param progressMonitors
		 */
		public HydraProgressMonitor(Set<IProgressMonitor> progressMonitors) {
			// The set is stored as given, not copied, so later changes to it affect which monitors
			// receive events.
			this.progressMonitors = progressMonitors;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.core.runtime.IProgressMonitor#beginTask(java.lang.String,
		 * int)
		 */
		public void beginTask(String name, int totalWork) {
			for (IProgressMonitor progressMonitor : progressMonitors) {
				progressMonitor.beginTask(name, totalWork);
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.core.runtime.IProgressMonitor#done()
		 */
		public void done() {
			for (IProgressMonitor progressMonitor : progressMonitors) {
				progressMonitor.done();
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.core.runtime.IProgressMonitor#internalWorked(double)
		 */
		public void internalWorked(double work) {
			for (IProgressMonitor progressMonitor : progressMonitors) {
				progressMonitor.internalWorked(work);
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.core.runtime.IProgressMonitor#isCanceled()
		 */
		public boolean isCanceled() {
			// Cancellation in any member monitor, either the wizard's or the job's, counts as
			// cancellation of the whole operation.
			for (IProgressMonitor progressMonitor : progressMonitors) {
				if (progressMonitor.isCanceled()) {
					return true;
				}
			}

			return false;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.core.runtime.IProgressMonitor#setCanceled(boolean)
		 */
		public void setCanceled(boolean value) {
			for (IProgressMonitor progressMonitor : progressMonitors) {
				progressMonitor.setCanceled(value);
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.core.runtime.IProgressMonitor#setTaskName(java.lang.String
		 * )
		 */
		public void setTaskName(String name) {
			for (IProgressMonitor progressMonitor : progressMonitors) {
				progressMonitor.setTaskName(name);
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.core.runtime.IProgressMonitor#subTask(java.lang.String)
		 */
		public void subTask(String name) {
			for (IProgressMonitor progressMonitor : progressMonitors) {
				progressMonitor.subTask(name);
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.core.runtime.IProgressMonitor#worked(int)
		 */
		public void worked(int work) {
			for (IProgressMonitor progressMonitor : progressMonitors) {
				progressMonitor.worked(work);
			}
		}
	}

	/**
	 * @throws CoreException
	 * 
	 */
	private void generateCode(IProgressMonitor progressMonitor) throws CoreException {
		logger.logp(Level.FINE, CLASS_NAME, "generateCode", "ENTRY");

		/*
		 * Generate the ear project and the contained ejb model and consumer
		 * projects.
		 */
		EarProjectGenerator generator = new EarProjectGenerator(monitoringModel,
				Overwrite.deleteProjects, deployDataModel
						.getEnterpriseJavaBeanModelLogicProjectName(), deployDataModel
						.getEnterpriseJavaBeanConsumerProjectName(), deployDataModel
						.getEnterpriseApplicationProjectName(), deployDataModel.getEnv());

		// The generator reports into 100 units of the parent monitor.
		generator.run(new SubProgressMonitor(progressMonitor, 100));

		String projectNames[] = {
				deployDataModel.getEnterpriseApplicationProjectName(),
				deployDataModel.getEnterpriseJavaBeanConsumerProjectName(),
				deployDataModel.getEnterpriseJavaBeanModelLogicProjectName() };

		/*
		 * If the generated projects have errors, report that. This is not a
		 * case that the user would see but it is to prevent the case where the
		 * generator does not have any problems but there are actually problems
		 * with the generated code. The reported problem would say so.
		 */
		for (String projectName : projectNames) {
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
			// Projects that are missing or closed are skipped, because their markers cannot be
			// read.
			if (project.exists() && project.isOpen()) {
				// A null marker type matches every marker type, and infinite depth covers every
				// resource in the project.
				IMarker[] markers = project.findMarkers(null, true, IResource.DEPTH_INFINITE);
				for (IMarker marker : markers) {
					// A marker without a severity attribute defaults to 0 and is not counted as an
					// error.
					if (IMarker.SEVERITY_ERROR == marker.getAttribute(IMarker.SEVERITY, 0)) {
						projectErrorsFound = true;

						String resource = marker.getResource().getFullPath().toString();
						String message = marker.getAttribute(IMarker.MESSAGE, "<no message>");
						int line = marker.getAttribute(IMarker.LINE_NUMBER, -1);
						// If the marker has neither a location nor a line number, the text becomes
						// "Line: -1".
						String location = marker.getAttribute(IMarker.LOCATION, "Line: " + line);

						logger.logp(Level.WARNING, CLASS_NAME, "generateCode",
								"Error marker on resource {0} {1}. {2}", new Object[] { resource,
										location, message });
					}
				}
			}
		}

		/*
		 * If the generator reported problems then send them to the log file.
		 */
		if (!generator.getGenerationProblems().isEmpty()) {
			// The list is non-empty here, so only the singular or plural branch applies; for
			// example, size 1 gives "1 error" and size 3 gives "3 problems".
			logger
					.logp(
							Level.WARNING,
							CLASS_NAME,
							"generateCode",
							"The generator reported {0,choice,0#no errors|1#{0,number} error|1<{0,number} problems}.",
							new Object[] { new Long(generator.getGenerationProblems().size()) });
			// Generator problems set the flag even when no error markers were found.
			projectErrorsFound = true;
			for (IStatus problem : generator.getGenerationProblems()) {
				StringBuffer error = new StringBuffer();
				error.append(problem.getMessage());
				Throwable lowLevelException = problem.getException();
				if (lowLevelException != null) {
					error.append(" -- ");
					error.append(lowLevelException.getLocalizedMessage());
					error.append('\n');
					// The full stack trace is written into the log message text, not passed to the
					// logger as a throwable.
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					lowLevelException.printStackTrace(new PrintStream(out, true));
					error.append(out.toString());
				}

				logger.logp(Level.WARNING, CLASS_NAME, "generateCode", error.toString());
			}
		}
		progressMonitor.worked(100);
		logger.logp(Level.FINE, CLASS_NAME, "generateCode", "EXIT");

	}

	/**
	 * Perform EJB deployment and the postgeneration RMIC required by WebSphere.
	 * 
	 * @throws EJBDeploymentException
	 * @throws CoreException
	 */
	private void performPrepareForDeployment(IProgressMonitor progressMonitor)
			throws EJBDeploymentException, CoreException {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();

		IProject enterpriseJavaBeanModelLogicProject = workspace.getRoot().getProject(
				deployDataModel.getEnterpriseJavaBeanModelLogicProjectName());
		performEJBDeploy(enterpriseJavaBeanModelLogicProject, progressMonitor);

		IProject enterpriseJavaBeanConsumerProject = workspace.getRoot().getProject(
				deployDataModel.getEnterpriseJavaBeanConsumerProjectName());
		performEJBDeploy(enterpriseJavaBeanConsumerProject, progressMonitor);

		// The full workspace build runs after both EJB deployments and before RMIC, so RMIC works
		// on the built state of both projects.
		workspace.build(IncrementalProjectBuilder.FULL_BUILD, new SubProgressMonitor(
				progressMonitor, 100));

		performRMIC(enterpriseJavaBeanModelLogicProject, progressMonitor);
		performRMIC(enterpriseJavaBeanConsumerProject, progressMonitor);
	}

	/**
	 * Perform EJB deployment for the specified project.
	 * 
	 * @param enterpriseJavaBeanProject
	 * @throws EJBDeploymentException
	 */
	private void performEJBDeploy(IProject enterpriseJavaBeanProject, IProgressMonitor progressMonitor)
			throws EJBDeploymentException {
		EJBDeployOperation deployOperation = new EJBDeployOperation(enterpriseJavaBeanProject, 610);
		// The parent monitor is passed directly here rather than a SubProgressMonitor.
		deployOperation.doit(progressMonitor);
	}

	/**
	 * Perform postdeploy generation using RMIC for the specified project.
	 * 
	 * @param enterpriseJavaBeanProject
	 */
	private void performRMIC(IProject enterpriseJavaBeanProject, IProgressMonitor progressMonitor) {
		RMICOperation rmicOperation;
		try {
			rmicOperation = new RMICOperation(enterpriseJavaBeanProject);
			// This static flag is set before every RMIC run and is not reset here.
			BatchExtension.isBatchDeploy = true;
			rmicOperation.doit(new SubProgressMonitor(progressMonitor, 100));
		} catch (RMICException exception) {
			logger.logp(Level.SEVERE, CLASS_NAME, "run", "RMICOperation Exception", exception);
			projectErrorsFound = true;
		}
	}

	/**
	 * Return true if the errors in the generated projects were found after code
	 * generation was complete.
	 * 
	 * @return true when problems are found, false otherwise.
	 */
	public boolean isProjectErrorsFound() {
		return projectErrorsFound;
	}
}
