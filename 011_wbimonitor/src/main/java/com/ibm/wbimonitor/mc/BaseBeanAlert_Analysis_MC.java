/*
 * Handles one kind of incoming alert event for a monitoring context and records three attributes
 * from it. onIE_Alert_Event stores the event as the current event and copies its globalInstanceId
 * into Process_ID through fireMapMap_45. It then queues the single trigger, whose id is
 * T_ALERT_TRIGGER. When triggerSituation dispatches that trigger, triggerT_Alert_Trigger fills
 * Alert_Type and Datetime_of_Alert and puts this instance on the terminate list, which terminate()
 * later acts on. Each step reads and honours the stop flag of the shared
 * MCInstanceProcessingResult. The attribute accessors come from the interface and are left to
 * concrete subclasses of this abstract class.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 *<p>Base bean of the Alert_Analysis_MC monitoring context. It inherits from 
 *BaseMonitoringContext for conformance to the Interface of BaseMonitoringContext
 */
 public abstract class BaseBeanAlert_Analysis_MC extends BaseMonitoringContext implements BaseAlert_Analysis_MC {
		/**
     * shared counter that numbers the bean instances for their logger names
     */
	//Logger
	public static int counter = 1;
	/**
	 * Takes the current value of the shared counter and then increments it, so the first bean gets
	 * 1, the second 2, and so on.
	 */
	private int beanCount = counter ++;
	/**
	 * Passed as the source-class argument of every logp call, so records from different beans can
	 * be told apart by their ":n" suffix while they share one Logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.BaseBeanAlert_Analysis_MC"+":"+beanCount;
	private static final String LOGGER_LOCAL_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.BaseBeanAlert_Analysis_MC";
	/**
	 * A single static Logger shared by all beans, backed by the runtime message bundle, so log
	 * levels are controlled under the name without the bean suffix.
	 */
	private static Logger logger = Logger.getLogger(LOGGER_LOCAL_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
 	/**
 	 * Set once by the constructor and returned by getConfig, which supplies it to
 	 * MCExceptionHandler when a map or trigger fails.
 	 */
 	private final Config CONFIG;

 	/**
     * The following set of constants is used internally to add a trigger
     * to the situations-to-be-evaluated list.
     * It is INTERNAL and should NEVER be accessed by application code.
     *
     */
    static final int	T_ALERT_TRIGGER                                                  = 0;
 	
	/**
	 * The Config is only stored here; no event or attribute state is touched until an event
	 * handler runs.
	 */
	public BaseBeanAlert_Analysis_MC(Config theConfig) {
		super();
		CONFIG = theConfig;
	}

	/**
	 * Processes one alert event in a fixed order: map Process_ID, queue the alert trigger,
	 * evaluate the queued situations, then terminate whatever they placed on the terminate list.
	 */
	public void onIE_Alert_Event(EventWrapper event, 
           MCInstanceProcessingResult ret) throws  OMRuntimeException 
    {
        if (logger.isLoggable(WsLevel.FINER)) 
        { 
            String logMsg = "Entry: " + "MCIID=" + getInstanceID(); 
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Alert_Event", logMsg);                       
        }
 		
           // Now process it
           List<SituationReference> situationList = new ArrayList<SituationReference>();
           List<SituationReference> terminateList = new ArrayList<SituationReference>();
           // Must come before the map runs, because fireMapMap_45 and the later maps read their
           // values from getCurrentEvent().
           this.setCurrentEvent(event);
           try
           {
               // A failure here is not rethrown. It is passed with ret to MCExceptionHandler,
               // which decides whether processing goes on, and the trigger step below checks ret's
               // stop flag.
               this.fireMapMap_45(situationList);
           }
           catch(Throwable t)
           {    
               // The labels, map method name and source path are reported with the failure, so a
               // failed map can be traced back to the Process_ID attribute.
               MapExecutionInformation executionInformation =
                   new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                                "Process ID",
                                                "Process_ID","fireMapMap_45",
                                                "Alert_Event/My_Event/@globalInstanceId",
                                                 null);
            MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(),
                                                            t,
                                                            executionInformation,
                                                            ret,
                                                            getCurrentEvent(),
                                                            logger,
                                                            LOGGER_NAME); 
                   
           }
		
		// Queues this instance's alert trigger for evaluation under id 0, the id that
		// triggerSituation switches on.
		this.addTriggeredElement( situationList, this, T_ALERT_TRIGGER, ret );
 		
 		
         // All queued situations are evaluated before any instance is terminated, so a trigger
         // that adds this instance to terminateList still finishes its own maps first.
         triggerSitutations(situationList, terminateList );
         terminateInstances(terminateList);
         
		if (logger.isLoggable(WsLevel.FINER)) {
            String logMsg = "Exit: " + "MCIID=" + getInstanceID(); 
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Alert_Event", logMsg);             
        }	}

    /**
     * Reads the event's globalInstanceId as a String and converts it with the null-preserving
     * function, so an absent value becomes a null-preserving XsString instead of an error. The
     * result is stored as Process_ID. OMRuntimeException is rethrown unchanged and any other
     * Exception is wrapped, so callers only see OMRuntimeException.
     */
    public void fireMapMap_45(List<SituationReference> situationList) throws OMRuntimeException
    {        
        if (logger.isLoggable(WsLevel.FINER)) 
        { 
            String logMsg = "Entry: " + "MCIID=" + getFrameworkInstanceID();            
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_45(List situationList)", logMsg);
        }
		
        try
        {   XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
    			(String) this.getCurrentEvent().getScalarValueOf(
    			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@globalInstanceId",
    			"HealthcarePayer 2008-07-30T12:05:02Z",String.class));
   
            if (logger.isLoggable(WsLevel.FINEST)) 
            {
                String logMsg = "MCIID=" + getFrameworkInstanceID() + " NewValue="+exprOutput;
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_45(List situationList)", logMsg);     
            }
            // FINEST logging of the new value happens before the setter, so a setter failure is
            // still preceded by a record of the value it was given.
            setM_Process_ID(exprOutput);
        }
        catch(Exception e)
        {
            if(e instanceof OMRuntimeException)
            {
                throw (OMRuntimeException)e;
            }
            throw new OMRuntimeException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) 
        { 
            String logMsg = "Exit: " + "MCIID=" + getFrameworkInstanceID();            
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_45(List situationList, boolean executeExpr)", logMsg);
        }
    }

    /**
     * Same pattern as fireMapMap_45. The value is the text of the extended data element named
     * BusinessSituationName on the first CommonBaseEvent, and it is stored as Alert_Type.
     */
    public void fireMapMap_47(List<SituationReference> situationList) throws OMRuntimeException
    {        
        if (logger.isLoggable(WsLevel.FINER)) 
        { 
            String logMsg = "Entry: " + "MCIID=" + getFrameworkInstanceID();            
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_47(List situationList)", logMsg);
        }
		
        try
        {   XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
    			(String) this.getCurrentEvent().getScalarValueOf(
    			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='BusinessSituationName']/cbe:values/text()",
    			"HealthcarePayer 2008-07-30T12:05:02Z",String.class));
   
            if (logger.isLoggable(WsLevel.FINEST)) 
            {
                String logMsg = "MCIID=" + getFrameworkInstanceID() + " NewValue="+exprOutput;
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_47(List situationList)", logMsg);     
            }
            setM_Alert_Type(exprOutput);
        }
        catch(Exception e)
        {
            if(e instanceof OMRuntimeException)
            {
                throw (OMRuntimeException)e;
            }
            throw new OMRuntimeException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) 
        { 
            String logMsg = "Exit: " + "MCIID=" + getFrameworkInstanceID();            
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_47(List situationList, boolean executeExpr)", logMsg);
        }
    }

    /**
     * Same pattern as the other maps. The event's creationTime attribute is converted to an
     * XsDateTime, keeping null, and stored as Datetime_of_Alert; a value that cannot be parsed
     * surfaces as an OMRuntimeException.
     */
    public void fireMapMap_48(List<SituationReference> situationList) throws OMRuntimeException
    {        
        if (logger.isLoggable(WsLevel.FINER)) 
        { 
            String logMsg = "Entry: " + "MCIID=" + getFrameworkInstanceID();            
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_48(List situationList)", logMsg);
        }
		
        try
        {   XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull(
    			(String) this.getCurrentEvent().getScalarValueOf(
    			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime",
    			"HealthcarePayer 2008-07-30T12:05:02Z",String.class));
   
            if (logger.isLoggable(WsLevel.FINEST)) 
            {
                String logMsg = "MCIID=" + getFrameworkInstanceID() + " NewValue="+exprOutput;
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_48(List situationList)", logMsg);     
            }
            setM_Datetime_Of_Alert(exprOutput);
        }
        catch(Exception e)
        {
            if(e instanceof OMRuntimeException)
            {
                throw (OMRuntimeException)e;
            }
            throw new OMRuntimeException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) 
        { 
            String logMsg = "Exit: " + "MCIID=" + getFrameworkInstanceID();            
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_48(List situationList, boolean executeExpr)", logMsg);
        }
    }

    		
  	/**
  	 * Returns TRUE only when the gating condition passes and the stop flag stays clear at each of
  	 * its three checkpoints. In that case maps 47 and 48 run in that order and this instance is
  	 * added to terminateList. Every other path returns FALSE and leaves terminateList unchanged.
  	 */
  	public XsBoolean triggerT_Alert_Trigger(List<SituationReference> situationList, 
	                   List<SituationReference> terminateList, 
	                   MCInstanceProcessingResult ret) throws OMRuntimeException 
    {
 		if (logger.isLoggable(WsLevel.FINER)) 
        {
 			  String logMsg = "Entry: "  + "MCIID=" + getInstanceID();
 			  logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Alert_Trigger(List situationList, List terminateList)", logMsg); 
 		}
        XsBoolean returnValue = XsBoolean.FALSE ;
 	   
		// Checked before the gating condition is evaluated, so a stopped run does not change the
		// stored lastEvaluation.
		if(ret.isStopFurtherExecution())
		{
           if (logger.isLoggable(WsLevel.FINER)) 
           {
            	String logMsg = "Exit: " + "MCIID=" + getInstanceID() + "  We're supposed to stop execution."; 
                logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Alert_Trigger(List situationList, List terminateList)", logMsg);            
           }
		   return XsBoolean.FALSE;
		}
           
  	// The evaluation stores its new state as a side effect, so calling it is not read-only even
  	// when it returns FALSE.
  	if(evaluteGatingConditionT_Alert_Trigger().toBoolean()) 
	    {
 		if (logger.isLoggable(WsLevel.FINEST)) 
            {
 			  String logMsg = "MCIID=" + getInstanceID() + "Firing trigger : " + "[TG] Alert_Analysis_MC/Alert_trigger";
 			  logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Alert_Trigger(List situationList, List terminateList)", logMsg); 
 		}
	              
	// By this point the gating condition has already been saved as TRUE. Returning here therefore
	// leaves the trigger in its fired state even though no maps ran.
	if(ret.isStopFurtherExecution())
		{
           if (logger.isLoggable(WsLevel.FINER)) 
           {
            	String logMsg = "Exit: " + "MCIID=" + getInstanceID() + "  We're supposed to stop execution."; 
                logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Alert_Trigger(List situationList, List terminateList)", logMsg);            
           }
		   return XsBoolean.FALSE;
		}

		try
		{
			this.fireMapMap_47(situationList);
		}
		catch(Throwable t)
		{
			MapExecutionInformation executionInformation =
				new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
											 "Alert Type",
											 "Alert_Type","fireMapMap_47",
											 "Alert_Event/extendedData/BusinessSituationName",
											  null);

			MCExceptionHandler.handleMapExecutionThrowable(	this.getConfig(),
															t,
															executionInformation,
															ret,
															getCurrentEvent(),
															logger,
															LOGGER_NAME);
			
		}
		// Rechecked after map 47, because its exception handler may have set the stop flag.
		if(ret.isStopFurtherExecution())
		{
           if (logger.isLoggable(WsLevel.FINER)) 
           {
            	String logMsg = "Exit: " + "MCIID=" + getInstanceID() + "  We're supposed to stop execution."; 
                logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Alert_Trigger(List situationList, List terminateList)", logMsg);            
           }
		   return XsBoolean.FALSE;
		}

		// Map 48 runs even if map 47 failed, as long as the handler did not request a stop.
		try
		{
			this.fireMapMap_48(situationList);
		}
		catch(Throwable t)
		{
			MapExecutionInformation executionInformation =
				new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
											 "Datetime of Alert",
											 "Datetime_of_Alert","fireMapMap_48",
											 "Alert_Event/My_Event/@creationTime",
											  null);

			MCExceptionHandler.handleMapExecutionThrowable(	this.getConfig(),
															t,
															executionInformation,
															ret,
															getCurrentEvent(),
															logger,
															LOGGER_NAME);
			
		}
          // The instance is queued for termination even if map 48 failed, as long as no stop was
          // requested; the caller performs the termination after all situations are evaluated.
          terminateList.add(new SituationReference(this, ret));
 	         returnValue = XsBoolean.TRUE;
     }
    else
    {
        returnValue = XsBoolean.FALSE;
    }
 	   if (logger.isLoggable(WsLevel.FINER)) {
          	String logMsg = "Exit: " + "MCIID=" + getInstanceID() + " retVal=" + returnValue; 
              logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Alert_Trigger(List situationList, List terminateList)", logMsg);                   
 	 		}
     return returnValue; 
     }
 
  /**
   * Fires only on a false-to-true transition of the stored state. Because currentEvaluation is
   * always TRUE, the first call with previous FALSE saves TRUE and returns TRUE. Later calls see
   * TRUE equal TRUE, save nothing and return FALSE. previousEvaluation is dereferenced without a
   * null check, so getLastEvaluationT_Alert_Trigger must return a value.
   */
  private XsBoolean evaluteGatingConditionT_Alert_Trigger() throws OMRuntimeException {

    try
    { 
       XsBoolean previousEvaluation = getLastEvaluationT_Alert_Trigger();
                  
          if (logger.isLoggable(WsLevel.FINEST)) 
          {
             String logMsg = "previousEvaluation is " + previousEvaluation; 
              logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Alert_Trigger()", logMsg);
          }
       
       XsBoolean currentEvaluation = XsBoolean.TRUE;
 
        if (logger.isLoggable(WsLevel.FINEST)) 
        {
           String logMsg = "currentEvaluation is " + currentEvaluation; 
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Alert_Trigger()", logMsg);
        }

       /* Determine if the previous evaluation has changed state. */
       if( ( currentEvaluation != null )        &&
          ( previousEvaluation.toBoolean() != currentEvaluation.toBoolean() ) )
       {
		     
           if (logger.isLoggable(WsLevel.FINEST)) 
             {
                  String logMsg = "setting previousEvaluation to " + currentEvaluation; 
                  logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Alert_Trigger()", logMsg);
            }
       
         /*
            * This is a Gating Condition transition, so remember the new value;
            * the trigger fires only when it became true.
            */
            setLastEvaluationT_Alert_Trigger(currentEvaluation) ;

           if( currentEvaluation.toBoolean() )
           {
        		return XsBoolean.TRUE ;
           }
       }
    }
    catch (Exception e)
    {
        // Keeps the same contract as the maps: OMRuntimeException passes through unchanged and any
        // other Exception is wrapped in one.
        if(e instanceof OMRuntimeException)
        {
            throw (OMRuntimeException)e;
        }
        throw new OMRuntimeException(e);
    }

		return XsBoolean.FALSE;
	}

 	
	/**
	 * Delegates entirely to updateMonitoringContext, which is implemented by a subclass. Its int
	 * result is only logged.
	 */
	public void complete(EventWrapper event) throws OMRuntimeException {

		final String METHOD = "complete()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		int result = updateMonitoringContext(event);

		if (logger.isLoggable(WsLevel.FINEST)) {
			String logMsg = "Exit" + ": result=" + result;
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, logMsg);
		}
	}

	
	 	  /**
	 	   * Runs its steps in order: stop timers, record the termination time, flag the instance
	 	   * ready for deletion, then mark ret as terminated so the caller knows this instance
	 	   * ended.
	 	   */
	 	  public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER)) {
            String logMsg = "Entry: " + "MCIID=" + getInstanceID();
            logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", logMsg);
        }
        
        
            // Stop any timers of this instance.
            terminateTimers(ret);

            // Record the termination time.  This is just informative.
            XsDateTime currentTime = null;
            try
            {
                // Uses the current event's creation time so the recorded termination matches event
                // time. Any exception, including one from the event or from the conversion, falls
                // back to the current clock time.
                currentTime = new XsDateTime(currentEvent.getCreationTime());
            }
            catch(Exception   e)
            {
                // Default to using "now"
                currentTime = new XsDateTime();
            }
            setTerminationTime(currentTime);

            // Flag as being ready for deletion.
            setIsReadyForDeletionWrapperToTrue();
            ret.setTerminated(true);

          if (logger.isLoggable(WsLevel.FINER)) 
           {
            String logMsg = "Exit: " + "MCIID=" + getInstanceID();
            logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", logMsg);
           }
    }
	
    
    /**
     * The body is empty, so terminate() calls it without effect here.
     */
    public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {

    }
	  /**
	   * Dispatches a queued situation id to its trigger method. T_ALERT_TRIGGER is skipped when
	   * the stop flag is already set. Any Throwable from the trigger goes to
	   * handleTriggerExecutionThrowable rather than up the stack, and unknown ids fall to default
	   * and do nothing.
	   */
	  public void triggerSituation(List<SituationReference> situationList, 
				     List<SituationReference> terminateList, 
				     int situationID,
				     MCInstanceProcessingResult ret)
                       throws OMRuntimeException {
           switch (situationID) {

	     case T_ALERT_TRIGGER:
		if(ret.isStopFurtherExecution())
		{
			if (logger.isLoggable(WsLevel.FINER)) 
            {
               String logMsg = "Cancel: " + "MCIID=" + getInstanceID() + "  We're supposed to stop execution."; 
               logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_ALERT_TRIGGER", logMsg);            
            }
			return;
		}
		try
		{
			triggerT_Alert_Trigger(situationList, terminateList, ret);
		}
        catch(Throwable t)
        {
			// Reports the trigger's labels and method name with the failure, so the handler can
			// identify which trigger failed.
			TriggerExecutionInformation executionInformation =
				new TriggerExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                                 "Alert trigger",
                                                 "Alert_trigger","triggerT_Alert_Trigger",
                                                  null);

			MCExceptionHandler.handleTriggerExecutionThrowable(	this.getConfig(),
																t,
																executionInformation,
																ret,
																getCurrentEvent(),
																logger,
																LOGGER_NAME);
		}
 			break;
 	  default:
 			break;

		 }


	 }

     public Config getConfig() {
    	return CONFIG;
     }
     /**
      * Built once per bean with this context's display name, id, schema and DCL table name. These
      * values match the SCHEMA and DCL_TABLENAME constants of the interface.
      */
     private final StaticMCInstanceMetadata staticMCInstanceMetadata =
   	  new StaticMCInstanceMetadata("Alert Analysis MC","Alert_Analysis_MC",
   			  						true,"HEALTHCAREPAYER",
   			  						"DCL_ALRTNLYSSMC_20080730120502");

   	  	/**
   	  	 * Sets the instance id on the same object each time and then returns that object, so every
   	  	 * caller shares it and always sees the latest persistent id.
   	  	 */
   	  	public StaticMCInstanceMetadata getStaticMCInstanceMetadata()
   	  	{
   	  		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
   	  		return staticMCInstanceMetadata;
   	  	}

       /**
        * The decimal string of the persistent id, used as the MCIID in log messages.
        */
       public  String getInstanceID()
       {
       	return Long.toString(getPersistentInstanceID());
       }
       
       /**
        * Returns the same value as getInstanceID; the maps log with this one and the event and
        * trigger methods log with getInstanceID.
        */
       public  String getFrameworkInstanceID()
       {
       	return this.getInstanceID();
       }
       
       /**
        * The constant package prefix that LOGGER_NAME and LOGGER_LOCAL_NAME also begin with,
        * without the class name or bean suffix.
        */
       public  String getLoggerPrefix()
       {
       	return "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502";
       }
     }
