/*
 * Runs as an Eclipse job that generates an enterprise application project and an EJB project from
 * a monitoring model file, then checks both for error markers. run holds the job's scheduling rule
 * for the whole generation, sends progress to both the job's monitor and the caller's monitor
 * through HydraProgressMonitor, and then calls generateCode. generateCode runs
 * EarProjectGenerator, logs each error-severity marker found in the two projects, and passes a
 * non-OK generator status to the recursive reportStatus. Both checks feed the projectErrorsFound
 * flag, which callers read through isProjectErrorsFound once run has returned.
 */
package com.ibm.wbimonitor.deploy.mmdeploy;

import com.ibm.wbimonitor.deploy.base.EarProjectGenerator;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.core.runtime.jobs.IJobManager;
import org.eclipse.core.runtime.jobs.Job;

public class MonitoringModelDeployOperation extends Job {
  public static final String COPYRIGHT = 
    "Copyright Example Vendor 2008, 2009.";

  
  /**
   * Used both as the logger name and as the source class passed to every logp call.
   */
  public static final String CLASS_NAME = MonitoringModelDeployOperation.class.getName();
  /** Logger for the class */
  private final Logger logger = Logger.getLogger(MonitoringModelDeployOperation.CLASS_NAME);

  /** Monitoring model file to process */
  private final IFile monitoringModel;

  /** Generation data model */
  private final MonitoringModelDeployDataModel deployDataModel;

  /** The progress monitor to use for the overall operation's progress */
  private final IProgressMonitor operationMonitor;
  
  /**
   * Only ever set to true, never back to false, so running the same instance again keeps an
   * earlier error result.
   */
  private boolean projectErrorsFound = false;

  /**
   * @param aMonitoringModel
   * @param aDeployDataModel
   */
  public MonitoringModelDeployOperation(
      final IFile aMonitoringModel, final MonitoringModelDeployDataModel aDeployDataModel,
      final IProgressMonitor aProgressMonitor) {
    super("Generate");
    this.monitoringModel = aMonitoringModel;
    this.deployDataModel = aDeployDataModel;
    this.operationMonitor = aProgressMonitor;
  }

  @Override
  public IStatus run(IProgressMonitor aMonitor) {
    
    IJobManager jobMgr = Job.getJobManager();
    try {
      // The rule is released in the finally block even when generation throws CoreException;
      // waiting for a conflicting rule reports no progress because of the NullProgressMonitor.
      jobMgr.beginRule(this.getRule(), new NullProgressMonitor());
      // A HashSet keeps a single entry if both monitors are the same object, so each update
      // reaches it once; the order in which monitors are updated is unspecified.
      Set<IProgressMonitor> monitors = new HashSet<IProgressMonitor>();
      monitors.add(aMonitor);
      monitors.add(this.operationMonitor);
      IProgressMonitor progressMonitor = new HydraProgressMonitor(monitors);
      this.generateCode(progressMonitor);
    } catch (CoreException ce) {
      // Only CoreException becomes the job result; runtime exceptions pass straight out of run.
      return ce.getStatus();
    } finally {
      jobMgr.endRule(this.getRule());
    }

    // OK is returned even when markers or generator errors were found, so callers must check
    // isProjectErrorsFound to learn of them.
    return Status.OK_STATUS;
  }

  /**
   * Progress monitor that aggregates multiple progress monitors
   */
  private static class HydraProgressMonitor implements IProgressMonitor {
    public static final String COPYRIGHT = 
      "Copyright Example Vendor 2008, 2009.";

    
    /**
     * The caller's set is stored as given, and every call is forwarded to each member in turn.
     */
    protected final Set<IProgressMonitor> progressMonitors;

    /**
     * @param aProgressMonitors
     */
    public HydraProgressMonitor(final Set<IProgressMonitor> aProgressMonitors) {
      this.progressMonitors = aProgressMonitors;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.IProgressMonitor#beginTask(java.lang.String, int)
     */
    public void beginTask(String aName, int aTotalWork) {
      for ( IProgressMonitor monitor : this.progressMonitors) {
        monitor.beginTask(aName, aTotalWork);
      }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.IProgressMonitor#done()
     */
    public void done() {
      for (IProgressMonitor monitor : this.progressMonitors) {
        monitor.done();
      }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.IProgressMonitor#internalWorked(double)
     */
    public void internalWorked(double aAmount) {
      for (IProgressMonitor monitor : this.progressMonitors) {
        monitor.internalWorked(aAmount);
      }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.IProgressMonitor#isCanceled()
     */
    public boolean isCanceled() {
      // Returns true as soon as any monitor is cancelled; an empty set reports false.
      for (IProgressMonitor monitor : this.progressMonitors) {
        if (monitor.isCanceled()) {
          //  If one of the provider monitors says it is cancelled, we are cancelled.
          return true;
        }
      }
      //  All of the provider monitors say they aren't cancelled.
      return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.IProgressMonitor#setCanceled(boolean)
     */
    public void setCanceled(boolean aValue) {
      // Cancelling through this monitor also cancels the caller-supplied monitor, not just the
      // job's own.
      for (IProgressMonitor monitor : this.progressMonitors) {
        monitor.setCanceled(aValue);
      }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.IProgressMonitor#setTaskName(java.lang.String)
     */
    public void setTaskName(String aName) {
      for (IProgressMonitor monitor : this.progressMonitors) {
        monitor.setTaskName(aName);
      }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.IProgressMonitor#subTask(java.lang.String)
     */
    public void subTask(String aName) {
      for (IProgressMonitor monitor : this.progressMonitors) {
        monitor.subTask(aName);
      }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.IProgressMonitor#worked(int)
     */
    public void worked(int aWork) {
      for (IProgressMonitor monitor : this.progressMonitors) {
        monitor.worked(aWork);
      }
    }

  }

  /**
   * Generate the source code for the model
   */
  private void generateCode(final IProgressMonitor aMonitor) throws CoreException {
    this.logger.logp(Level.FINE, CLASS_NAME, "generateCode", "ENTRY");
    EarProjectGenerator generator = new EarProjectGenerator(this.monitoringModel, EarProjectGenerator.Overwrite.deleteProjects,
        this.deployDataModel.getEnterpriseJavaBeanProjectName(),
        this.deployDataModel.getEnterpriseApplicationProjectName(), 
        this.deployDataModel.getEnv());

    // The generator's status is kept here and acted on only after the marker scan, so marker
    // errors are logged even when generation failed.
    IStatus generationStatus = generator.run(new SubProgressMonitor(aMonitor, 100));
    
    for ( String projectName : new String[]{
        this.deployDataModel.getEnterpriseApplicationProjectName(),
        this.deployDataModel.getEnterpriseJavaBeanProjectName()}) {
      // The application project is scanned before the EJB project.
      IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
      // Missing or closed projects are skipped, because findMarkers cannot be called on them.
      if (project.exists() && project.isOpen()) {
        // A null type with subtypes included matches every marker type, searched through the
        // project's whole resource tree.
        for (IMarker problemMarker : project.findMarkers(null, true, IResource.DEPTH_INFINITE)) {
          // A marker without a severity counts as 0 and so is never treated as an error.
          if (IMarker.SEVERITY_ERROR == problemMarker.getAttribute(IMarker.SEVERITY, 0)) {
            this.projectErrorsFound = true;
            String resourceName = problemMarker.getResource().getFullPath().toString();
            String description = problemMarker.getAttribute(IMarker.MESSAGE, "<no message>");
            int lineNumber = problemMarker.getAttribute(IMarker.LINE_NUMBER, -1);
            // The LOCATION attribute wins; without it, a marker with no line number yields "Line:
            // -1".
            String location = problemMarker.getAttribute(IMarker.LOCATION, "Line: " + lineNumber);
            this.logger.logp(Level.WARNING, CLASS_NAME, "generateCode", 
                MessageFormat.format("Error marker on resource {0} {1}. {2}", resourceName, location, description));
          }
        }
      }
    }
    
    // An OK status logs nothing and leaves the flag as the marker scan set it.
    if ( !generationStatus.isOK()) {

      // The choice pattern picks the wording from the count: 0 gives "no messages", 1 gives "1
      // message", 3 gives "3 messages". A status that is not a multi-status counts as 1.
      this.logger.logp(Level.WARNING, CLASS_NAME, "generateCode", 
          "The generator reported {0,choice,0#no messages|1#{0,number} message|1<{0,number} messages}.",
          new Object[]{new Long(generationStatus.isMultiStatus() ? generationStatus.getChildren().length : 1)});
      
      // This adds to the marker result rather than replacing it, so a warning-only status keeps
      // a flag the marker scan set.
      this.projectErrorsFound = this.projectErrorsFound || generationStatus.matches(IStatus.ERROR);

      //
      //  Log the errors
      this.reportStatus(generationStatus);
      
    }

    aMonitor.worked(100);
    this.logger.logp(Level.FINE, CLASS_NAME, "generateCode", "EXIT");
  }

  /**
   * Logs one WARNING entry per status in the tree, the parent first and then each child
   * depth-first, so a multi-status with two leaf children produces three entries.
   */
  private void reportStatus(final IStatus aProblem) {
    this.logger.logp(Level.FINE, CLASS_NAME, "reportStatus", "ENTRY");
    //
    //  Concatenate the problem message (and low level exception if any)
    //  to log
    StringBuffer tmpBuf = new StringBuffer();
    tmpBuf.append(aProblem.getMessage());
    Throwable lle = aProblem.getException();
    if ( null != lle) {
      tmpBuf.append(" -- ");
      tmpBuf.append(lle.getLocalizedMessage());
      tmpBuf.append('\n');
      // The stack trace is encoded and decoded with the same UTF-8 charset, so its text comes back
      // unchanged.
      ByteArrayOutputStream tmpStream = new ByteArrayOutputStream();
      Charset tmpCharSet = Charset.forName("UTF-8");
      Writer writer = new OutputStreamWriter(tmpStream, tmpCharSet);
      PrintWriter out = new PrintWriter(writer);
      lle.printStackTrace(out);
      // Flushing pushes the text buffered in the writers into the byte stream; without it the
      // trace could come out empty or cut short.
      out.flush();
      tmpBuf.append(new String(tmpStream.toByteArray(), tmpCharSet));
    }
    this.logger.logp(Level.WARNING, CLASS_NAME, "reportStatus", tmpBuf.toString());
    //
    //  Recursively log the child messages.
    for ( IStatus childProblem : aProblem.getChildren()) {
      // Each nested call writes its own ENTRY and EXIT FINE entries around its warning.
      this.reportStatus(childProblem);
    }
    this.logger.logp(Level.FINE, CLASS_NAME, "reportStatus", "EXIT");
  }

  /**
   * @return the projectErrorsFound
   */
  public boolean isProjectErrorsFound() {
    // Stays false until generateCode has found an error marker or an ERROR-severity generator
    // status.
    return this.projectErrorsFound;
  }

}
