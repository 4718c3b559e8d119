/*
 * Builds the generated enterprise and EJB projects for a monitoring model file as an Eclipse Job,
 * checks them for errors, and can then prepare the EJBs for deployment. run takes the job's
 * scheduling rule and sends progress both to the job's own monitor and to the monitor given at
 * construction, through one broadcasting monitor. generateCode always runs first; EJB deploy, a
 * full workspace build and RMIC follow only when the data model asks for EJB deploy. The two error
 * flags are shared instance state: generateCode and performRMIC set them, run reads the RMIC flag
 * for its returned status, and callers read the other through isProjectErrorsFound after the job
 * finishes.
 */
package com.ibm.wbimonitor.deploy.mmdeploy;

import com.ibm.etools.ejbdeploy.EJBDeploymentException;
import com.ibm.etools.ejbdeploy.batch.plugin.BatchExtension;
import com.ibm.etools.ejbdeploy.plugin.EJBDeployOperation;
import com.ibm.etools.rmic.RMICException;
import com.ibm.etools.rmic.RMICOperation;
import com.ibm.wbimonitor.deploy.base.EarProjectGenerator;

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

public class MonitoringModelDeployOperation extends Job  {
	
	public static final String COPYRIGHT= "Copyright IBM Corporation 2008.";
	public static final String CLASS_NAME = MonitoringModelDeployOperation.class.getName();
	
	private final Logger logger = Logger.getLogger(CLASS_NAME);
	
	private final IFile monitoringModel;
	private final MonitoringModelDeployDataModel deployDataModel;
	private final IProgressMonitor progressMonitor;
	/**
	 * Only set to true, never cleared, so a second run of the same instance keeps any earlier
	 * result.
	 */
	private boolean projectErrorsFound = false;
	private boolean rmicErrorFound = false;
	
	public MonitoringModelDeployOperation(IFile monitoringModel, 
										  MonitoringModelDeployDataModel deployDataModel,
										  IProgressMonitor progressMonitor) {
		// The job name given to the Job superclass is "Generate".
		super("Generate");
		this.monitoringModel = monitoringModel;
		this.deployDataModel = deployDataModel;
		this.progressMonitor = progressMonitor;
	} // MonitoringModelDeployOperation
	
	/**
	 * Only an RMIC failure, an EJBDeploymentException or a CoreException makes the returned status
	 * an error; marker or generator problems found by generateCode leave it OK and show up only
	 * through isProjectErrorsFound.
	 */
	public IStatus run(IProgressMonitor monitor) {
		IJobManager jobManager = Job.getJobManager();
		IStatus status = Status.OK_STATUS;
		
		try {
			// Blocks until the job's scheduling rule is free; the finally block releases it on
			// both normal return and caught exceptions.
			jobManager.beginRule(getRule(), 
							     new NullProgressMonitor());
			
			// A Set is used so that if the job monitor and the constructor monitor are the same
			// object, it is held once and each tick is reported once rather than twice.
			Set<IProgressMonitor> monitors = new HashSet<IProgressMonitor>();
			monitors.add(monitor);
			monitors.add(progressMonitor);
			IProgressMonitor hydra = new HydraProgressMonitor(monitors);
			
			generateCode(hydra);
			
			if( deployDataModel.isPerformEJBDeploy() ){
				performPrepareForDeployment(hydra);
				if( rmicErrorFound ){
					// performRMIC catches its own exception, so this flag is the only way an RMIC
					// failure reaches the returned status.
					status = new Status(IStatus.ERROR, MonitoringModelDeployPlugin.getDefault().getBundle().getSymbolicName(), IStatus.ERROR, "Error occured when running RMIC.", null);
				} // if RMIC failed on a project
			} // if the user wants to deploy the ejb's
		} catch (EJBDeploymentException edex){
			status = new Status(IStatus.ERROR, MonitoringModelDeployPlugin.getDefault().getBundle().getSymbolicName(), IStatus.ERROR, "Error occured when preparing for deployment.", edex);
		} catch (CoreException cex){
			status = cex.getStatus();
		} finally {
			jobManager.endRule(getRule());
		}
		
		return status;
	}// run

	/**
	 * Forwards every progress call to each monitor in the set, so both the job UI and the caller's
	 * monitor see the same task names and work.
	 */
	private static class HydraProgressMonitor implements IProgressMonitor {
		
		public final static String COPYRIGHT= "Copyright IBM Corporation 2008.";
		
		protected final Set<IProgressMonitor> progressMonitors;
		
		public  HydraProgressMonitor(Set<IProgressMonitor> _progressMonitors) {
			this.progressMonitors = _progressMonitors;
		} // HydraProgressMonitor

		public void beginTask(String name, int totalWork) {
			for( IProgressMonitor pm : progressMonitors ){
				pm.beginTask(name, totalWork);
			} // for each progresMonitor to start
		} // beginTask

		public void done() {
			for( IProgressMonitor pm : progressMonitors ){
				pm.done();
			} // for each progress monitor to indicate done
		} // done

		public void internalWorked(double work) {
			for( IProgressMonitor pm : progressMonitors ){
				pm.internalWorked(work);
			} // for each progress monitor
			
		} // internalWorked

		/**
		 * Returns true as soon as any one monitor is canceled, so a cancel from either side is
		 * seen by the running work.
		 */
		public boolean isCanceled() {
			for( IProgressMonitor pm : progressMonitors ){
				if( pm.isCanceled() == true ){
					return true;
				} // if the currently monitored process should be canceled
			} // for each progress monitor to check for cancel
			
			return false;
		} // isCanceled

		public void setCanceled(boolean value) {
			for( IProgressMonitor pm : progressMonitors ){
				pm.setCanceled(value);
			} // for each progress monitor
		} // setCanceled

		public void setTaskName(String name) {
			for( IProgressMonitor pm : progressMonitors ){
				pm.setTaskName(name);
			} // for each progress monitor
		} // setTaskName

		public void subTask(String name) {
			for( IProgressMonitor pm : progressMonitors ){
				pm.subTask(name);
			} // for each progress monitor
		} // subTask

		public void worked(int work) {
			for( IProgressMonitor pm : progressMonitors ){
				pm.worked(work);
			} // for each progress monitor
		} // worked
	}
	
	private void generateCode(IProgressMonitor monitor) throws CoreException {
		final String methodName = "generateCode";
		logger.logp(Level.FINE, CLASS_NAME, methodName, "ENTRY");
		
		// The three project names from the data model name the projects that are generated, and
		// the same names are checked for errors below.
		EarProjectGenerator epg = new EarProjectGenerator(monitoringModel,
														  EarProjectGenerator.Overwrite.deleteProjects,
														  deployDataModel.getEnterpriseJavaBeanModelLogicProjectName(),
														  deployDataModel.getEnterpriseJavaBeanConsumerProjectName(),
														  deployDataModel.getEnterpriseApplicationProjectName(),
														  deployDataModel.getEnv());
        // The generator gets a sub-monitor worth 100 ticks of the parent monitor.
        epg.run(new SubProgressMonitor(monitor,100));

        // we need to know problems in the results projects.  
        String [] projectNames = new String[]{deployDataModel.getEnterpriseApplicationProjectName(),
        		                              deployDataModel.getEnterpriseJavaBeanConsumerProjectName(),	
        		                              deployDataModel.getEnterpriseJavaBeanModelLogicProjectName()};
        
        for( String p : projectNames ){
        	IProject eProj = ResourcesPlugin.getWorkspace().getRoot().getProject(p);
        	// A null marker type with subtypes included covers all marker types on the project and
        	// every resource below it.
        	int sev = eProj.findMaxProblemSeverity(null, true, IResource.DEPTH_INFINITE);
        	
        	// Only error severity counts; a project with only warnings leaves the flag unchanged.
        	if( sev == IMarker.SEVERITY_ERROR ){
        		projectErrorsFound = true;
        		break;
        	} // if there is a problem
        	
        	if (projectErrorsFound) break; // no need to keep iterating
        } // for each project we need to know to check for errors
		
        if (!epg.getGenerationProblems().isEmpty()) {
            // The choice format picks the text by count: 0 gives "no errors", 1 gives "1 error",
            // and 3 gives "3 problems".
            logger.logp(Level.WARNING, CLASS_NAME, methodName,
                		"The generator reported {0,choice,0#no errors|1#{0,number} error|1<{0,number} problems}.", 
                		new Object[]{Long.valueOf(epg.getGenerationProblems().size())});
            // Generator problems count as project errors even if no error marker was found.
            projectErrorsFound = true;
            
            StringBuffer consolidatedProblemText = new StringBuffer();
            for (IStatus s : epg.getGenerationProblems()) {
                StringBuffer sb = new StringBuffer();
                sb.append(s.getMessage());
                // When the status carries an exception, its localized message is appended after "
                // -- " so the log line holds both texts.
                if (s.getException() != null) {
                    sb.append(" -- ");
                    sb.append(s.getException().getLocalizedMessage());
                } // if error will have an exception
                logger.logp(Level.WARNING, CLASS_NAME, methodName, sb.toString(), new Object[0]);
                
                consolidatedProblemText.append(sb);
                consolidatedProblemText.append('\n');
            }// for
        } // if generation errors were found.

        monitor.worked(100);
        logger.logp(Level.FINE, CLASS_NAME, methodName, "EXIT");
	} // generateCode
	
	/**
	 * The steps run in a fixed order: EJB deploy of the model logic project, then of the consumer
	 * project, then a full workspace build, then RMIC on each project. An EJBDeploymentException
	 * from the first deploy stops the rest.
	 */
	private void performPrepareForDeployment(IProgressMonitor progressMonitor) throws EJBDeploymentException, CoreException{
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
        
        IProject monitorInstanceEJB = workspace.getRoot().getProject(deployDataModel.getEnterpriseJavaBeanModelLogicProjectName());
        performEJBDeploy( monitorInstanceEJB, progressMonitor );
        
        IProject contextServiceEJB = workspace.getRoot().getProject(deployDataModel.getEnterpriseJavaBeanConsumerProjectName());
        performEJBDeploy( contextServiceEJB, progressMonitor );
        
        // A full build of the whole workspace, not just the two projects, runs between deploy and
        // RMIC.
        workspace.build(IncrementalProjectBuilder.FULL_BUILD, new SubProgressMonitor(progressMonitor, 100));
        
        performRMIC(monitorInstanceEJB, progressMonitor);
        performRMIC(contextServiceEJB, progressMonitor); 
        
	} // performPrepareForDeployment
	
	private void performEJBDeploy( IProject ejbProject, IProgressMonitor progressMonitor) throws EJBDeploymentException {
		EJBDeployOperation deployOperation = new EJBDeployOperation( ejbProject, 610);
        // Gets the caller's monitor directly, not a sub-monitor.
        deployOperation.doit(progressMonitor);
	} // performEJBDeploy
	
	private void performRMIC( IProject ejbProject, IProgressMonitor progressMonitor ){
		
        try {
			RMICOperation rmicOperation = new RMICOperation(ejbProject);
			// Sets a static flag on BatchExtension before each RMIC run; it stays true after this
			// method returns.
			BatchExtension.isBatchDeploy = true;
			rmicOperation.doit(new SubProgressMonitor(progressMonitor, 100));	
		} catch (RMICException rmex) {
			// Logged under the method name "run" rather than "performRMIC".
			logger.logp(Level.SEVERE, CLASS_NAME, "run", "RMICOperation Exception", rmex);
			projectErrorsFound = true;
			rmicErrorFound = true;
		}
	} // performRMIC
	
	/**
	 * 
	 * @return - true if problems related to the projects were detected, false if no problems occurred.
	 */
	public boolean isProjectErrorsFound() {
		// Reflects generateCode, meaning marker errors or generator problems, and RMIC failures.
		// Deploy failures do not set it.
		return projectErrorsFound;
	} // isProjectErrorsFound
	
} // MonitoringModelDeployOperation
