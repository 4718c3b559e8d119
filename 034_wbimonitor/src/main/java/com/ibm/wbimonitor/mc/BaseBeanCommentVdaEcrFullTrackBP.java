/*
 * Handles inbound events for one monitoring context instance. Each onIE_ handler stores the event
 * as the current event and runs the map bound to that event, if there is one. It then passes its
 * situation and terminate lists to the inherited trigger and termination calls. The ENTRY and
 * RESTARTED handlers run fireMapMap_139 and fireMapMap_140, which both read the ECSCurrentID text
 * from the event header and store it as the instance ID metric; the other four handlers run no
 * map. Any Throwable from a map goes to MCExceptionHandler with a description of the failing map.
 * complete persists state through updateMonitoringContext, and terminate stamps a termination time
 * and flags the instance for deletion.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * The metric accessors and updateMonitoringContext come from the interface and have no body in
 * this abstract class, so a concrete subclass must supply them.
 */
public abstract class BaseBeanCommentVdaEcrFullTrackBP extends BaseMonitoringContext implements BaseCommentVdaEcrFullTrackBP
{
   /**
    * Shared by every bean of this class and bumped once per constructor call; the static block
    * sets it to 1 when the class loads.
    */
   public static int counter = 1;
   /**
    * This bean's sequence number, used only as the suffix of LOGGER_NAME.
    */
   private int beanCount;
   private String LOGGER_NAME;
   /**
    * One logger shared by all instances, created in the static block with the runtime message
    * bundle; LOGGER_NAME only labels each bean's records as the source class in logp.
    */
   private static Logger logger;
   /**
    * Returned by getConfig, which each map's catch block passes to MCExceptionHandler.
    */
   private final Config CONFIG;

   public BaseBeanCommentVdaEcrFullTrackBP( Config config ) {
      // Post-increment: beanCount takes the current counter and then counter moves on, e.g.
      // counter 3 gives beanCount 3 and leaves counter 4, so the logger name ends in ":3".
      beanCount = counter++;
      LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanCommentVdaEcrFullTrackBP:" + beanCount;
      CONFIG = config;
   }

   // Event Handler for IE:CommentVdaEcrFullTrackBPENTRY
   public void onIE_CommentVdaEcrFullTrackBPENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
      final String METHOD = "onIE_CommentVdaEcrFullTrackBPENTRY";

      // Guarding with isLoggable means the message string, including the getInstanceID call, is
      // only built when FINER is enabled.
      if(logger.isLoggable(WsLevel.FINER))
      	{logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID=" + this.getInstanceID());}

      // Both lists start empty; the map receives situationList, while terminateList goes untouched
      // to the trigger and terminate calls.
      List<SituationReference> situationList = new ArrayList<SituationReference>();
      List<SituationReference> terminateList = new ArrayList<SituationReference>();

      //call the populate method to populate the event field
      setCurrentEvent(event);

         // The event must be set first because fireMapMap_139 reads ECSCurrentID through
         // getCurrentEvent.
         try {
         	fireMapMap_139(situationList) ;
         } catch(Throwable t) {
         	// The map name, the metric display and internal names, and the source event path let
         	// the failure report name the map and the event field it was reading.
         	MapExecutionInformation executionInformation = new MapExecutionInformation(
		        ret.getMcInstanceExecutionInformation(),
        		"CommentVdaEcrFullTrackBP Instance ID",
        		"CommentVdaEcrFullTrackBP_Instance_ID",
        		"fireMapMap_139",
        		"CommentVdaEcrFullTrackBPENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
        		null);
        	// Every Throwable, Errors included, is handed over here along with ret and the current
        	// event instead of being rethrown from this catch block.
        	MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation,
		                                               ret, getCurrentEvent(), logger,
		                                               LOGGER_NAME);
         }

      
      // These calls follow the try block, so they run whether or not the map threw, provided the
      // exception handler returns normally.
      triggerSitutations(situationList, terminateList);
      terminateInstances(terminateList);

      if(logger.isLoggable(WsLevel.FINER))
      	{logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID=" + this.getInstanceID());}
   }

   
   // Event Handler for IE:CommentVdaEcrFullTrackBPRESTARTED
   public void onIE_CommentVdaEcrFullTrackBPRESTARTED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
      final String METHOD = "onIE_CommentVdaEcrFullTrackBPRESTARTED";

      if(logger.isLoggable(WsLevel.FINER))
      	{logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID=" + this.getInstanceID());}

      List<SituationReference> situationList = new ArrayList<SituationReference>();
      List<SituationReference> terminateList = new ArrayList<SituationReference>();

      //call the populate method to populate the event field
      setCurrentEvent(event);

         try {
         	// Same logic as the ENTRY handler: fireMapMap_140 reads the same header field, so a
         	// restarted process sets the instance ID again from the new event.
         	fireMapMap_140(situationList) ;
         } catch(Throwable t) {
         	MapExecutionInformation executionInformation = new MapExecutionInformation(
		        ret.getMcInstanceExecutionInformation(),
        		"CommentVdaEcrFullTrackBP Instance ID",
        		"CommentVdaEcrFullTrackBP_Instance_ID",
        		"fireMapMap_140",
        		"CommentVdaEcrFullTrackBPRESTARTED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
        		null);
        	MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation,
		                                               ret, getCurrentEvent(), logger,
		                                               LOGGER_NAME);
         }

      
      triggerSitutations(situationList, terminateList);
      terminateInstances(terminateList);

      if(logger.isLoggable(WsLevel.FINER))
      	{logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID=" + this.getInstanceID());}
   }

   
   // Event Handler for IE:CommentVdaEcrFullTrackBPEXIT
   public void onIE_CommentVdaEcrFullTrackBPEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
      final String METHOD = "onIE_CommentVdaEcrFullTrackBPEXIT";

      if(logger.isLoggable(WsLevel.FINER))
      	{logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID=" + this.getInstanceID());}

      List<SituationReference> situationList = new ArrayList<SituationReference>();
      List<SituationReference> terminateList = new ArrayList<SituationReference>();

      //call the populate method to populate the event field
      setCurrentEvent(event);

      
      // No map is bound to this event, so the handler only sets the current event and passes both
      // lists, still empty, to the trigger and terminate calls.
      triggerSitutations(situationList, terminateList);
      terminateInstances(terminateList);

      if(logger.isLoggable(WsLevel.FINER))
      	{logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID=" + this.getInstanceID());}
   }

   
   // Event Handler for IE:CommentVdaEcrFullTrackBPEV_RECEIVED
   public void onIE_CommentVdaEcrFullTrackBPEV_RECEIVED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
      final String METHOD = "onIE_CommentVdaEcrFullTrackBPEV_RECEIVED";

      if(logger.isLoggable(WsLevel.FINER))
      	{logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID=" + this.getInstanceID());}

      List<SituationReference> situationList = new ArrayList<SituationReference>();
      List<SituationReference> terminateList = new ArrayList<SituationReference>();

      //call the populate method to populate the event field
      setCurrentEvent(event);

      
      // As in the EXIT handler, no map runs, so both lists reach these calls empty.
      triggerSitutations(situationList, terminateList);
      terminateInstances(terminateList);

      if(logger.isLoggable(WsLevel.FINER))
      	{logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID=" + this.getInstanceID());}
   }

   
   // Event Handler for IE:ReceiveEXIT
   public void onIE_ReceiveEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
      final String METHOD = "onIE_ReceiveEXIT";

      if(logger.isLoggable(WsLevel.FINER))
      	{logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID=" + this.getInstanceID());}

      List<SituationReference> situationList = new ArrayList<SituationReference>();
      List<SituationReference> terminateList = new ArrayList<SituationReference>();

      //call the populate method to populate the event field
      setCurrentEvent(event);

      
      // No map runs here either; the lists passed on are the empty ones created above.
      triggerSitutations(situationList, terminateList);
      terminateInstances(terminateList);

      if(logger.isLoggable(WsLevel.FINER))
      	{logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID=" + this.getInstanceID());}
   }

   
   // Event Handler for IE:ReplyEXIT
   public void onIE_ReplyEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
      final String METHOD = "onIE_ReplyEXIT";

      if(logger.isLoggable(WsLevel.FINER))
      	{logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID=" + this.getInstanceID());}

      List<SituationReference> situationList = new ArrayList<SituationReference>();
      List<SituationReference> terminateList = new ArrayList<SituationReference>();

      //call the populate method to populate the event field
      setCurrentEvent(event);

      
      // Same pattern again: only the event is recorded, and the trigger and terminate calls
      // receive empty lists.
      triggerSitutations(situationList, terminateList);
      terminateInstances(terminateList);

      if(logger.isLoggable(WsLevel.FINER))
      	{logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID=" + this.getInstanceID());}
   }

   
   // No situations are defined for this monitoring context
   public void triggerSituation( List<SituationReference> situationList,  							List<SituationReference> terminateList,  							int situationID, 							MCInstanceProcessingResult ret ) throws OMRuntimeException {
      // Any situationID falls through the empty switch with no effect.
      switch(situationID){
   	}
   }

   
   public void fireMapMap_139(List<SituationReference> situationList) throws OMRuntimeException {
      final String METHOD = "fireMapMap_139(List situationList)";
      if(logger.isLoggable(WsLevel.FINER))
      	{logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID=" + this.getFrameworkInstanceID());}
   
   
     XsString exprOutput;
     
   try {
   
   // The XPath selects the ECSCurrentID text from the event header; the second argument names the
   // model, and String.class sets the type that the result is cast to.
   exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
   	((String)(getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)))
   
   );

	if(logger.isLoggable(WsLevel.FINEST)) {
	     logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,
             "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
        }
        
       
   		// Reached only if the lookup and conversion did not throw; the setter from the interface
   		// stores the value as the instance ID metric.
   		this.setM_CommentVdaEcrFullTrackBP_Instance_ID(exprOutput) ;
   
    } catch(Exception e) {
    	// An OMRuntimeException passes through unchanged and any other Exception is wrapped, so
    	// the caller's catch block always sees OMRuntimeException here.
    	if(e instanceof OMRuntimeException)
		throw ((OMRuntimeException)e);
	else
		throw new OMRuntimeException(e);
    }
   
      if(logger.isLoggable(WsLevel.FINER))
      	{logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_139(List situationList, boolean executeExpr)","Exit: MCIID=" + this.getFrameworkInstanceID());}
   }
   
   public void fireMapMap_140(List<SituationReference> situationList) throws OMRuntimeException {
      final String METHOD = "fireMapMap_140(List situationList)";
      if(logger.isLoggable(WsLevel.FINER))
      	{logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID=" + this.getFrameworkInstanceID());}
   
   
     XsString exprOutput;
     
   try {
   
   // Same extraction as fireMapMap_139; apart from the method name shown in the logs, the two maps
   // behave alike.
   exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
   	((String)(getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)))
   
   );

	if(logger.isLoggable(WsLevel.FINEST)) {
	     logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,
             "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
        }
        
       
   		this.setM_CommentVdaEcrFullTrackBP_Instance_ID(exprOutput) ;
   
    } catch(Exception e) {
    	// Same rethrow rule as in fireMapMap_139: OMRuntimeException unchanged, other exceptions
    	// wrapped.
    	if(e instanceof OMRuntimeException)
		throw ((OMRuntimeException)e);
	else
		throw new OMRuntimeException(e);
    }
   
      if(logger.isLoggable(WsLevel.FINER))
      	{logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_140(List situationList, boolean executeExpr)","Exit: MCIID=" + this.getFrameworkInstanceID());}
   }
   

      
   	// Persists the monitoring context state for the given event.
      
   	public void complete(EventWrapper event ) throws OMRuntimeException
	{
	      	final String METHOD = "complete()";
   		if(logger.isLoggable(WsLevel.FINEST))
   			{logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");}
   
   		
   		// Persistence is delegated to updateMonitoringContext from the interface; the int result
   		// is only logged at FINEST.
   		int result = this.updateMonitoringContext(event);
   
   		if(logger.isLoggable(WsLevel.FINEST))
   			{logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit: result=" + result);}
   		
   		return;
	}
  	
   

   /**
    * No timers are stopped here, but terminate still calls this before it sets the termination
    * time.
    */
   public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {}

   public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
   	final String METHOD = "terminate";
   	
      if(logger.isLoggable(WsLevel.FINER))
      	{logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID=" + this.getInstanceID());}

      // stop all Timers that are running
      this.terminateTimers(ret);
      
      XsDateTime currentTime = null;
      // The termination time is the creation time of the current event; if reading or converting
      // it throws, the no-argument XsDateTime is used instead.
      try{
      	currentTime = new XsDateTime(currentEvent.getCreationTime());
      } catch(Exception e) {
      	currentTime = new XsDateTime();
      }
      setTerminationTime(currentTime);

      // The instance is flagged for deletion first, and only then does ret report it as terminated
      // to the caller.
      setIsReadyForDeletionWrapperToTrue();

      ret.setTerminated(true);

      if(logger.isLoggable(WsLevel.FINER))
      	{logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID=" + this.getInstanceID());}
   }
	
   /**
    * Runs once at class load: it resets the shared counter and binds the logger to the runtime
    * message bundle.
    */
   static
   {
   	counter = 1;
   	logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanCommentVdaEcrFullTrackBP","com.ibm.wbimonitor.server.common.runtimeMessages");
   }



   public Config getConfig() {
      return CONFIG;
   }

	/**
	 * The schema and DCL table name match SCHEMA and DCL_TABLENAME in the interface; the instance
	 * ID is filled in on each read by getStaticMCInstanceMetadata.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata
	(
		"CommentVdaEcrFullTrackBP",
		"CommentVdaEcrFullTrackBP",
		true ,
	  "ENGINEERINGCHANGEREQSTMMDL",
	  "DCL_CMMNTVDCRFL_20090706125716"
	);

	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		// The one metadata object is updated in place with the current persistent ID on every
		// call, so all callers receive the same object.
		staticMCInstanceMetadata.setMciID(this.getPersistentInstanceID());
		return this.staticMCInstanceMetadata;
	}
	
    /**
     * The persistent ID as a decimal string, e.g. 42 becomes "42"; this is the MCIID shown in the
     * handlers' log lines.
     */
    public String getInstanceID() {
        return Long.toString(this.getPersistentInstanceID());
    }

    /**
     * Returns the same value as getInstanceID; the map methods log their MCIID through this name.
     */
    public String getFrameworkInstanceID() {
       	return this.getInstanceID();
    }

	/**
	 * Matches the leading part of the logger name set in the static block.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716";
	}
}
