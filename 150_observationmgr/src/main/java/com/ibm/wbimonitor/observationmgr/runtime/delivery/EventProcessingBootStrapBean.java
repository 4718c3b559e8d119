package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import com.ibm.wbimonitor.ejb.AbstractBootStrapBean;
import com.ibm.wbimonitor.ejb.Daemon;
import com.ibm.wbimonitor.ffdc.BasicDiagnosticModule;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.RuntimeExceptionHandler;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.MBeanFactory;
import com.ibm.websphere.management.RuntimeCollaborator;
import com.ibm.ws.ffdc.FFDC;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;

/**
 * This class implements a bespoke bootstrap for the Observation Manager.
 * 
 */
public class EventProcessingBootStrapBean extends AbstractBootStrapBean {

	// ----------------------------- Data members -----------------------------

    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. All rights reserved.";
    
	/**
	 * The logger is bound to a resource bundle, so strings such as "Rsev.0005" are message keys
	 * filled with the parameter array.
	 */
	private static Logger logger = Logger.getLogger(EventProcessingBootStrapBean.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");

	private EventProcessingDaemon fEventProcessingDaemon;

	private RuntimeExceptionHandler  fRuntimeExceptionHandler  = 
            new RuntimeExceptionHandler(); //instantiating saving messages to ffdc
	
	private PrintWriter stacktracePrintWriter = null;
	private StringWriter stacktraceStringWriter = null;
	
	// ----------------------------- Public Methods ---------------------------

	/** 
	 * Sole public constructor.
	 */
	public EventProcessingBootStrapBean() {
		// Create this daemon bootstrap with its name = "EventProcessingBootStrapBean".
		super("EventProcessingBootStrapBean");
	}

	/** 
	 * This method creates the daemons to be used by this Monitor
	 * containing the creation of an event processing daemon.
	 */
	protected Daemon[] createDaemons() {
		
		if (logger.isLoggable(Level.FINER)) {
	     	logger.logp(Level.FINER,"EventProcessingBootStrapBean","createDaemons()", "Method Started");
	     }
		
		// Setting the system property emitter.submitToProcessor to true (case-insensitive) makes
		// this bootstrap run no daemons; any other value or an unset property falls through to
		// normal creation.
		if (Boolean.valueOf(System.getProperty("emitter.submitToProcessor", "false"))) {
			return new Daemon[0];
		}
		
		/* Try to create the EventProcessingDaemon.  If we catch an exception, do not re-throw it, log it.
		 * Consumers of this method need to be able to handle a null return Daemon
		 */
		try {
			fEventProcessingDaemon = new EventProcessingDaemon();
		} catch (CreateException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventProcessingBootStrapBean.createDaemons", "85", this);	
			if (logger.isLoggable(Level.SEVERE)) {
				// Fresh writers are created on every failure, replacing the shared fields, so one
				// failure's trace never mixes with an earlier one.
				stacktraceStringWriter = new StringWriter();
				// Auto-flush is on so the whole trace is in the StringWriter before toString is
				// read.
				stacktracePrintWriter = new PrintWriter(stacktraceStringWriter, true);
				e.printStackTrace(stacktracePrintWriter);
				logger.logp(Level.SEVERE, "EventProcessingBootStrapBean", "createDaemons()", "Rsev.0005", new Object[] {e, e.getMessage(), stacktraceStringWriter.toString()}); 
			}
		}
	   
		// If the constructor threw, this array still has length 1 but holds a null element, so
		// callers of createDaemons must handle a null daemon.
		Daemon daemons[] = new Daemon[]{fEventProcessingDaemon};
	   
	    if (logger.isLoggable(Level.FINER)) {
	     	logger.logp(Level.FINER,"EventProcessingBootStrapBean","createDaemons()","Method Ended - "+"Daemons created = "+daemons.length);
	    }
	    return daemons;   
	}
	
	/**
	 * This method calls super.start in AbstractBootStrapBean to perform the start tasks. These 
	 * include checking that all daemons have been created, initializing all daemons and asking 
	 * all daemons to start.  In addition, this method adds MonitorServerMBean
	 * and MonitorServerMBeanUI to the MBeanFactory.  The MBean is identified by the id to be used by
	 * clients to retrieve its proxy from the MBeanFactory.
	 */
	public boolean start() {
		
		if (logger.isLoggable(Level.FINER)) {
	         	logger.logp(Level.FINER,"EventProcessingBootStrapBean","start()","Method Started");
	     }
		boolean started = false;

		registerWithFFDC();
		
		// Any Throwable from daemon start-up is recorded and swallowed so that MBean activation is
		// still attempted.
		try { started = super.start();  // Start the daemons, check the daemon creation, etc. 
		} catch (Throwable t) {			
			FFDCFilter.processException(t, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventProcessingBootStrapBean.start", "117", this);
			t.printStackTrace();
			
		};
		
		// The return value is the result of super.start; it stays false if super.start returned
		// false or threw. An activation failure is recorded and logged.
		try {
			activateMBeans();
		}
		catch (OMRuntimeException e) {
		    FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventProcessingBootStrapBean.start", "124", this);
		    if (logger.isLoggable(Level.SEVERE)) {
		    	stacktraceStringWriter = new StringWriter();
		    	stacktracePrintWriter = new PrintWriter(stacktraceStringWriter, true);
		    	e.printStackTrace(stacktracePrintWriter);
		    	logger.logp(Level.SEVERE, "EventProcessingBootStrapBean", "start()", "Rfat.0108", new Object[] {e, e.getMessage(), stacktraceStringWriter.toString()}); 
		    }
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER,"EventProcessingBootStrapBean","start()","Method Ended - "+"return value = "+started);
		}
		return started;
	}
	
	/**
	 * This method registers the observation manager project with the FFDC system in WAS
	 */
	private void registerWithFFDC() {
		   
		int regFFDCRet = FFDC.registerDiagnosticModule(new BasicDiagnosticModule(),"com.ibm.wbimonitor.observationmgr");
		String regClz = this.getClass().getName();
		// Messages are attributed to start() because this method is called only from there.
		String regMthSig = "start()";
		String regMsgSuccess = "Registration with the FFDC system was Successfull";
		String regMsgDup = "Registration with the FFDC system was previously done, duplicate registration request";
		String regMsgFail = "Registration with the FFDC system was not  Successfull, DiagnosticModule did not meet the criteria to contain a single dump method";
		String regMsgUnk = "Registration with the FFDC system was not  Successfull, an Unknown error  occured ";
		      
		// 0 = registered, 1 = duplicate, 2 = dump method criteria not met, 3 = unknown error
		switch (regFFDCRet) {

		case 0:
		       if(logger.isLoggable(Level.INFO))
		       logger.logp(Level.INFO,regClz,regMthSig,regMsgSuccess,new Object[]{ BasicDiagnosticModule.class.getName(),"com.ibm.wbimonitor.observationmgr"});
		       break;
		case 1:
		       if(logger.isLoggable(Level.WARNING))
		      logger.logp(Level.WARNING,regClz,regMthSig,regMsgDup,new Object[]{ BasicDiagnosticModule.class.getName(),"com.ibm.wbimonitor.observationmgr"});      
		       break;
		case 2:
		       if(logger.isLoggable(Level.SEVERE))
		       logger.logp(Level.SEVERE,regClz,regMthSig,regMsgFail,new Object[]{ BasicDiagnosticModule.class.getName(),"com.ibm.wbimonitor.observationmgr"}); 
		       break;
		case 3:
		       if(logger.isLoggable(Level.SEVERE))
		       logger.logp(Level.SEVERE,regClz,regMthSig,regMsgUnk,new Object[]{ BasicDiagnosticModule.class.getName(),"com.ibm.wbimonitor.observationmgr"});
		       break;
		// Any return code outside 0 to 3 is reported the same way as an unknown error.
		default:
		       if(logger.isLoggable(Level.SEVERE))
		       logger.logp(Level.SEVERE,regClz,regMthSig,regMsgUnk,new Object[]{ BasicDiagnosticModule.class.getName(),"com.ibm.wbimonitor.observationmgr"});
		       break;
		}
		
	}
	
	/**
	 * This method simply requests that this Monitor's daemons be stopped.  In addition, this method 
	 * removes MonitorServerMBean and MonitorServerMBeanUI from the MBeanFactory.
	 */
	public void stop() {
		    
	    if (logger.isLoggable(Level.FINER)) {
		    logger.logp(Level.FINER,"EventProcessingBootStrapBean","stop()","Method Started");
		}
	    
	    // Daemons are stopped first, and MBean deactivation is attempted even if it fails.
	    super.stop(); 
		
		MBeanFactory mbeanFactory = AdminServiceFactory.getMBeanFactory();
		try {
			// Both deactivations share one try block, so if the first throws, the UI MBean is not
			// deactivated.
			mbeanFactory.deactivateMBean(mbeanFactory.findMBean("MonitorServerMBean_Id"));
			mbeanFactory.deactivateMBean(mbeanFactory.findMBean("MonitorServerMBeanUI_Id"));
			
		} catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventProcessingBootStrapBean.stop", "162", this);
			if (logger.isLoggable(Level.SEVERE)) {
				stacktraceStringWriter = new StringWriter();
				stacktracePrintWriter = new PrintWriter(stacktraceStringWriter, true);
				e.printStackTrace(stacktracePrintWriter);
				logger.logp(Level.SEVERE, "EventProcessingBootStrapBean", "stop()", "Rsev.0015", new Object[] {e, e.getMessage(), stacktraceStringWriter.toString()}); 
			}
		}
		
	    if (logger.isLoggable(Level.FINER)) {
	    	logger.logp(Level.FINER,"EventProcessingBootStrapBean","stop()","Method Ended");
	    }
	}

	private void activateMBeans() throws OMRuntimeException {
	    if (logger.isLoggable(Level.FINER)) {
	    	logger.logp(Level.FINER,"EventProcessingBootStrapBean","activateMBeans()","Method Started");
	    }

	    try {
	        MBeanFactory mbeanFactory = AdminServiceFactory.getMBeanFactory();
	        // The MBean classes are loaded by name, so a missing class, failed instantiation or
	        // failed cast to RuntimeCollaborator all end in the catch below and become an
	        // OMRuntimeException.
	        Class MonitorServerMBeanClass = Class.forName("com.ibm.wbimonitor.adminservices.server.MonitorServerMBean");
	        Class MonitorServerMBeanUIClass = Class.forName("com.ibm.wbimonitor.adminservices.server.MonitorServerMBeanUI");

	        RuntimeCollaborator runtimeCollaborator = (RuntimeCollaborator) MonitorServerMBeanClass.newInstance();
	        RuntimeCollaborator runtimeCollaboratorUI = (RuntimeCollaborator) MonitorServerMBeanUIClass.newInstance();

	        // The ids given here must match the ones stop() looks up. If the second activation
	        // fails, the first MBean stays active when the exception is thrown.
	        mbeanFactory.activateMBean("MonitorServerMBean", runtimeCollaborator, "MonitorServerMBean_Id", "MonitorServerMBean.xml");
	        mbeanFactory.activateMBean("MonitorServerMBeanUI", runtimeCollaboratorUI, "MonitorServerMBeanUI_Id", "MonitorServerMBeanUI.xml");
	    }
	    catch (Exception e) {
	        FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventProcessingBootStrapBean.activateMBeans", "203", this);
			if (logger.isLoggable(Level.SEVERE)) {
				stacktraceStringWriter = new StringWriter();
				stacktracePrintWriter = new PrintWriter(stacktraceStringWriter, true);
				e.printStackTrace(stacktracePrintWriter);
				logger.logp(Level.SEVERE, "EventProcessingBootStrapBean", "activateMBeans()", "Rsev.0016", new Object[] {e, e.getMessage(), stacktraceStringWriter.toString()}); 
			}
			throw new OMRuntimeException(e, "EventProcessingBootStrapBean : Error activating MBean", false, true, true, false);
	    }

	    if (logger.isLoggable(Level.FINER)) {
	    	logger.logp(Level.FINER,"EventProcessingBootStrapBean","activateMBeans()","Method Ended");
	    }
	}
	
}
