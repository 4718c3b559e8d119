/*
 * Tracks one request and response exchange for a single monitoring context. It copies values out
 * of incoming events into metrics, runs a stopwatch, increments counters and schedules its own
 * termination. An ENTRY event runs maps 0 and 1 and queues the request trigger. That trigger
 * starts the stopwatch, stores the request EDI text and queues the 270 data trigger. An EXIT event
 * queues the termination and response triggers. The response trigger stops the stopwatch, stores
 * the response EDI text and queues the 271 data trigger, which parses fields and queues six
 * classification triggers. Every step shares the event's MCInstanceProcessingResult and checks its
 * stop flag between steps.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.sample.fabric.udf.Hipaa270Parse;
import com.ibm.wbimonitor.sample.fabric.udf.Hipaa271Parse;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CounterExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * The metric, counter, stopwatch and last-evaluation accessors used throughout (getM_...,
 * setC_..., getLastEvaluation..., setAccumulated..., setLastStarted...) are not defined in this
 * class. Every rule below reads and writes instance state only through them. The event handlers
 * queue trigger IDs, triggerSituation dispatches each ID to a trigger method, and the trigger
 * methods run maps, counters and the stopwatch.
 */
public abstract class BaseBeanBuild271ServiceInvoke extends BaseMonitoringContext implements BaseBuild271ServiceInvoke 
{
	//Logging fields
	public static int counter = 1; 
	/**
	 * Field initializers run before the constructor body. Each new instance therefore takes the
	 * current shared counter value and then advances it: the first instance gets 1, the next gets
	 * 2, and so on. The number is used only to tell instances apart in log output.
	 */
	private int beanCount = counter++;
	/**
	 * Per-instance source-class name passed to every logp call. It ends in the bean number, so
	 * trace lines from two contexts that share the static logger can be told apart. For example,
	 * the second instance logs as ...BaseBeanBuild271ServiceInvoke:2.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.BaseBeanBuild271ServiceInvoke:" +  beanCount;
	/**
	 * One logger for all instances, created with a resource bundle name for message lookup. Every
	 * log call below is guarded by isLoggable, so the string concatenation for FINER and FINEST
	 * traces is skipped when that level is off.
	 */
	private static Logger logger = java.util.logging.Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502" +  ".mc." + "BaseBeanBuild271ServiceInvoke", 
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	

	/* 
	 * Config
	 * 
	 * Contains the exception policies and other related configuration items for the model logic.
	 * 
	 * This field is set by the constructor and used by the exception handlers.
	 * 
	 */
	private final Config CONFIG;
	
	//Trigger IDs used by triggerSituation
	static final int T_BUILD271SERVICEINVOKE_TERMINATION_TRIGGER = 0;
	/**
	 * These IDs are passed to addTriggeredElement and dispatched by the switch in
	 * triggerSituation. Each must stay unique because they are case labels there, and an ID with
	 * no matching case is silently ignored. The termination trigger uses 0.
	 */
	static final int T_ACTIVE_PATIENTS_TRIGGER = 1;
	static final int T_BE_271DATA_TRIGGER = 2;
	/**
	 * Queued only by the ENTRY handler, after the two ID maps have stored their values.
	 */
	static final int T_BE_REQUEST_TRIGGER = 3;
	/**
	 * Queued only by the EXIT handler, after the termination trigger. Termination itself is
	 * deferred to terminateInstances, so this trigger still runs.
	 */
	static final int T_BE_RESPONSE_TRIGGER = 4;
	static final int T_INACTIVE_PATIENTS_TRIGGER = 5;
	/**
	 * IDs 5 to 9 are queued together by the 271 data trigger after its three parse maps. They must
	 * run after those maps because their gating conditions read the parsed metrics.
	 */
	static final int T_MISSING_PATIENT__CONTRACT_TRIGGER = 6;
	static final int T_INVALID_REQUEST_TRIGGER = 7;
	static final int T_INVALID_PATIENT_IDS_TRIGGER = 8;
	static final int T_MISSING_PATIENT_NAMES_TRIGGER = 9;
	/**
	 * Queued only by the request trigger, after fireMapMap_10 has stored the 270 text, so its
	 * State map has data to parse.
	 */
	static final int T_BE_270DATA_TRIGGER = 10;
	
	/**
	 * Stores the configuration that getConfig hands to every MCExceptionHandler call. The field is
	 * final, so a context keeps the same exception policies for its whole lifetime.
	 */
	public BaseBeanBuild271ServiceInvoke(Config config){
		this.CONFIG = config;
	}
    
    /*
     * This method processes an IE action event in this MC class thereby updating the runtime IC state
     */
    public  void onIE_Build271ServiceInvokeENTRY(EventWrapper event,
			MCInstanceProcessingResult ret) throws OMRuntimeException {


	// Handles the ENTRY event. The event is installed first so the maps can read it. The two ID
	// maps run next, and only then is the request trigger queued and run, so the trigger's actions
	// find the IDs already stored.
	if(logger.isLoggable(WsLevel.FINER)){
		logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Build271ServiceInvokeENTRY" ,"Entry: MCIID=" + getInstanceID());
	}
	
	
	// situationList collects triggers to run for this event; terminateList collects contexts whose
	// termination trigger fired. Both are created fresh for each event, so nothing queued for an
	// earlier event carries over.
	List<SituationReference> situationList = new ArrayList<SituationReference>();
	List<SituationReference> terminateList = new ArrayList<SituationReference>();
	
	// Must come before the maps. fireMapMap_0 and fireMapMap_1 read through getCurrentEvent(), and
	// the stopwatch start in the request trigger takes its time from the inherited currentEvent.
	setCurrentEvent(event);
	

		/*
		 * Update containers with the payload from
		 * within the incoming event.
		 */
		MapExecutionInformation executionInformation = null;

		/*
		 * Execute map map_0
		 * 
		 */
		try {
			// A failing map does not end the handler. The Throwable is described by a
			// MapExecutionInformation naming the metric, the map method and the source path, then
			// passed with the Config to the exception handler, which records the outcome in ret.
			// map_1 is still attempted afterwards.
			fireMapMap_0(situationList);
		} catch (Throwable t) {
			executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Build271ServiceInvoke Instance ID", "Build271ServiceInvoke_Instance_ID",
			          "fireMapMap_0", "Build271ServiceInvokeENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		/*
		 * Execute map map_1
		 * 
		 */
		try {
			// Guarded on its own, so it runs even when map_0 failed. executionInformation is only
			// a holder and is rebuilt for each failure rather than shared between the two maps.
			fireMapMap_1(situationList);
		} catch (Throwable t) {
			executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Build271ServiceInvoke Process Instance ID", "Build271ServiceInvoke_Process_Instance_ID",
			          "fireMapMap_1", "Build271ServiceInvokeENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
			
		//Queue and run the triggers fired by this event
		addTriggeredElement( situationList , this, T_BE_REQUEST_TRIGGER, ret);
		// Runs the queued request trigger. While it runs it appends the 270 data trigger to the
		// same situationList, and termination requests, if any, go into terminateList for the call
		// that follows.
		triggerSitutations(situationList, terminateList); 

		//Terminate the instances whose termination trigger fired
		terminateInstances(terminateList); 


	if(logger.isLoggable(WsLevel.FINER)){
		logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Build271ServiceInvokeENTRY" ,"Exit: MCIID=" + getInstanceID());
	}

}
    
    /*
     * This method processes an IE action event in this MC class thereby updating the runtime IC state
     */
    public  void onIE_Build271ServiceInvokeEXIT(EventWrapper event,
			MCInstanceProcessingResult ret) throws OMRuntimeException {


	// Handles the EXIT event. Unlike ENTRY it runs no maps of its own; all of its work comes from
	// the two triggers it queues.
	if(logger.isLoggable(WsLevel.FINER)){
		logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Build271ServiceInvokeEXIT" ,"Entry: MCIID=" + getInstanceID());
	}
	
	
	List<SituationReference> situationList = new ArrayList<SituationReference>();
	List<SituationReference> terminateList = new ArrayList<SituationReference>();
	
	// Installs the exit event, so the response trigger's stopwatch stop and fireMapMap_13 read
	// this event and not the earlier entry event.
	setCurrentEvent(event);
	
			
		//Queue and run the triggers fired by this event
		addTriggeredElement( situationList , this, T_BUILD271SERVICEINVOKE_TERMINATION_TRIGGER, ret);
		// Queued after the termination trigger but not cancelled by it. The termination trigger
		// only adds this context to terminateList, and terminateInstances runs after
		// triggerSitutations returns. The stopwatch is therefore stopped and the 271 data is
		// mapped before the context ends.
		addTriggeredElement( situationList , this, T_BE_RESPONSE_TRIGGER, ret);
		// terminateList is passed in so the termination trigger can add this context to it; the
		// list is then handed to terminateInstances.
		triggerSitutations(situationList, terminateList); 

		//Terminate the instances whose termination trigger fired
		terminateInstances(terminateList); 


	if(logger.isLoggable(WsLevel.FINER)){
		logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Build271ServiceInvokeEXIT" ,"Exit: MCIID=" + getInstanceID());
	}

}
    
    

		/*
		 * Executes the expression,
		 * which is composed in the MM, 
		 * that results in the
		 * expected value of Build271ServiceInvoke_Instance_ID.
		 */
		public void fireMapMap_0(List<SituationReference> situationList) throws OMRuntimeException{
			// Copies the ECSCurrentID text of the current event header into the Instance_ID
			// metric. getScalarValueOf takes the XPath, a model identifier string and the wanted
			// Java type. Its String result is wrapped as an XsString before the setter stores it.
			// The situationList parameter is part of the common map signature.
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_0(List situationList)" ,"Entry: MCIID=" + getFrameworkInstanceID());
			}
			try{
				
					
					com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput;
					// The XPath starts at the CommonBaseEvents root and follows eventHeaderData. A
					// change to the event layout must be made in this path string, since nothing
					// else checks it.
					exprOutput =   XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class)) ;
					if(logger.isLoggable(WsLevel.FINEST)){
					 	logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_0(List situationList)" ,"MCIID=" + getFrameworkInstanceID() +" NewValue="+ exprOutput );
					}

					setM_Build271ServiceInvoke_Instance_ID( exprOutput );

			}catch(Exception e){
				 if(e instanceof OMRuntimeException){
			        throw (OMRuntimeException)e;
			     }else{
			        throw new OMRuntimeException(e);
			     }
			}
			
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_0(List situationList, boolean executeExpr)" ,"Exit: MCIID=" + getFrameworkInstanceID());
			}
		}
	
		/*
		 * Executes the expression,
		 * which is composed in the MM, 
		 * that results in the
		 * expected value of Build271ServiceInvoke_Process_Instance_ID.
		 */
		public void fireMapMap_1(List<SituationReference> situationList) throws OMRuntimeException{
			// Same read, wrap and store sequence as map_0, but for the ECSParentID header field,
			// which the ENTRY handler stores as Process_Instance_ID.
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_1(List situationList)" ,"Entry: MCIID=" + getFrameworkInstanceID());
			}
			try{
				
					
					com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput;
					exprOutput =   XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class)) ;
					if(logger.isLoggable(WsLevel.FINEST)){
					 	logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_1(List situationList)" ,"MCIID=" + getFrameworkInstanceID() +" NewValue="+ exprOutput );
					}

					setM_Build271ServiceInvoke_Process_Instance_ID( exprOutput );

			}catch(Exception e){
				 if(e instanceof OMRuntimeException){
			        throw (OMRuntimeException)e;
			     }else{
			        throw new OMRuntimeException(e);
			     }
			}
			
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_1(List situationList, boolean executeExpr)" ,"Exit: MCIID=" + getFrameworkInstanceID());
			}
		}
	
		/*
		 * Executes the expression,
		 * which is composed in the MM, 
		 * that results in the
		 * expected value of DateTime.
		 */
		public void fireMapMap_4(List<SituationReference> situationList) throws OMRuntimeException{
			// Stores the creationTime attribute of the first CommonBaseEvent as the DateTime
			// metric; XPath positions start at 1. It is called from the 270 data trigger while the
			// ENTRY event is current, so the stored value is that event's creation time.
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_4(List situationList)" ,"Entry: MCIID=" + getFrameworkInstanceID());
			}
			try{
				
					
					com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime exprOutput;
					// The attribute text is turned into an XsDateTime by
					// xsDateTime_PreservingNull. Anything thrown there is wrapped by the catch
					// below and reported by the 270 data trigger as a DateTime map failure.
					exprOutput =   XPathFunctionsAndOperators.xsDateTime_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class)) ;
					if(logger.isLoggable(WsLevel.FINEST)){
					 	logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_4(List situationList)" ,"MCIID=" + getFrameworkInstanceID() +" NewValue="+ exprOutput );
					}

					setM_DateTime( exprOutput );

			}catch(Exception e){
				 if(e instanceof OMRuntimeException){
			        throw (OMRuntimeException)e;
			     }else{
			        throw new OMRuntimeException(e);
			     }
			}
			
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_4(List situationList, boolean executeExpr)" ,"Exit: MCIID=" + getFrameworkInstanceID());
			}
		}
	
		/*
		 * Executes the expression,
		 * which is composed in the MM, 
		 * that results in the
		 * expected value of RejectReason.
		 */
		public void fireMapMap_5(List<SituationReference> situationList) throws OMRuntimeException{
			// Sets RejectReason to a fixed constant rather than reading the event; called from the
			// invalid patient IDs trigger. Maps 5, 6 and 7 all write this one metric. When several
			// of their triggers fire for one event, the value left is the one written by whichever
			// trigger ran last.
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_5(List situationList)" ,"Entry: MCIID=" + getFrameworkInstanceID());
			}
			try{
				
					
					com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput;
					// Constants.constant2 is already an XsString, so no conversion is needed. The
					// try block can fail only in the setter or the trace call.
					exprOutput =   Constants.constant2;
					if(logger.isLoggable(WsLevel.FINEST)){
					 	logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_5(List situationList)" ,"MCIID=" + getFrameworkInstanceID() +" NewValue="+ exprOutput );
					}

					setM_RejectReason( exprOutput );

			}catch(Exception e){
				 if(e instanceof OMRuntimeException){
			        throw (OMRuntimeException)e;
			     }else{
			        throw new OMRuntimeException(e);
			     }
			}
			
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_5(List situationList, boolean executeExpr)" ,"Exit: MCIID=" + getFrameworkInstanceID());
			}
		}
	
		/*
		 * Executes the expression,
		 * which is composed in the MM, 
		 * that results in the
		 * expected value of RejectReason.
		 */
		public void fireMapMap_6(List<SituationReference> situationList) throws OMRuntimeException{
			// Same shape as map_5 with a different constant. Called from the missing patient names
			// trigger and overwrites any RejectReason set earlier.
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_6(List situationList)" ,"Entry: MCIID=" + getFrameworkInstanceID());
			}
			try{
				
					
					com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput;
					exprOutput =   Constants.constant4;
					if(logger.isLoggable(WsLevel.FINEST)){
					 	logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_6(List situationList)" ,"MCIID=" + getFrameworkInstanceID() +" NewValue="+ exprOutput );
					}

					setM_RejectReason( exprOutput );

			}catch(Exception e){
				 if(e instanceof OMRuntimeException){
			        throw (OMRuntimeException)e;
			     }else{
			        throw new OMRuntimeException(e);
			     }
			}
			
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_6(List situationList, boolean executeExpr)" ,"Exit: MCIID=" + getFrameworkInstanceID());
			}
		}
	
		/*
		 * Executes the expression,
		 * which is composed in the MM, 
		 * that results in the
		 * expected value of RejectReason.
		 */
		public void fireMapMap_7(List<SituationReference> situationList) throws OMRuntimeException{
			// Called from the missing patient contract trigger. It overwrites RejectReason just as
			// maps 5 and 6 do, so only the latest of the three survives.
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_7(List situationList)" ,"Entry: MCIID=" + getFrameworkInstanceID());
			}
			try{
				
					
					com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput;
					exprOutput =   Constants.constant6;
					if(logger.isLoggable(WsLevel.FINEST)){
					 	logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_7(List situationList)" ,"MCIID=" + getFrameworkInstanceID() +" NewValue="+ exprOutput );
					}

					setM_RejectReason( exprOutput );

			}catch(Exception e){
				 if(e instanceof OMRuntimeException){
			        throw (OMRuntimeException)e;
			     }else{
			        throw new OMRuntimeException(e);
			     }
			}
			
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_7(List situationList, boolean executeExpr)" ,"Exit: MCIID=" + getFrameworkInstanceID());
			}
		}
	
		/*
		 * Executes the expression,
		 * which is composed in the MM, 
		 * that results in the
		 * expected value of RejectReasonCd.
		 */
		public void fireMapMap_8(List<SituationReference> situationList) throws OMRuntimeException{
			// Derives RejectReasonCd by parsing the stored 271 EDI text. It reads ediFiledata271,
			// which fireMapMap_13 sets in the response trigger before the 271 data trigger is
			// queued. Called earlier, it would parse whatever the metric held before.
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_8(List situationList)" ,"Entry: MCIID=" + getFrameworkInstanceID());
			}
			try{
				
					
					com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput;
					// Read from the inside out. The selector constant is marshalled to BigInteger
					// and the XsString metric to String. parse271 takes both, and its result is
					// unmarshalled back to XsString. Only the selector constant differs between
					// maps 8, 11 and 12, which otherwise make the same call.
					exprOutput =   (com.ibm.wbimonitor.xml.server.gen.exp.XsString)JAXBMarshall.instance.unmarshall(Hipaa271Parse.parse271((java.math.BigInteger)JAXBMarshall.instance.marshall(Constants.constant7, java.math.BigInteger.class),(java.lang.String)JAXBMarshall.instance.marshall(getM_EdiFiledata271(), java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsString.class) ;
					if(logger.isLoggable(WsLevel.FINEST)){
					 	logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_8(List situationList)" ,"MCIID=" + getFrameworkInstanceID() +" NewValue="+ exprOutput );
					}

					setM_RejectReasonCd( exprOutput );

			}catch(Exception e){
				 if(e instanceof OMRuntimeException){
			        throw (OMRuntimeException)e;
			     }else{
			        throw new OMRuntimeException(e);
			     }
			}
			
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_8(List situationList, boolean executeExpr)" ,"Exit: MCIID=" + getFrameworkInstanceID());
			}
		}
	
		/*
		 * Executes the expression,
		 * which is composed in the MM, 
		 * that results in the
		 * expected value of State.
		 */
		public void fireMapMap_9(List<SituationReference> situationList) throws OMRuntimeException{
			// Derives State from the 270 EDI text stored by fireMapMap_10. The 270 data trigger
			// that calls it is queued only after that map has run in the request trigger.
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_9(List situationList)" ,"Entry: MCIID=" + getFrameworkInstanceID());
			}
			try{
				
					
					com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput;
					// parse270 takes only the text, with no selector, unlike the parse271 calls.
					// JAXBMarshall converts the metric to String on the way in and the result back
					// to XsString on the way out.
					exprOutput =   (com.ibm.wbimonitor.xml.server.gen.exp.XsString)JAXBMarshall.instance.unmarshall(Hipaa270Parse.parse270((java.lang.String)JAXBMarshall.instance.marshall(getM_EdiFiledata270(), java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsString.class) ;
					if(logger.isLoggable(WsLevel.FINEST)){
					 	logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_9(List situationList)" ,"MCIID=" + getFrameworkInstanceID() +" NewValue="+ exprOutput );
					}

					setM_State( exprOutput );

			}catch(Exception e){
				 if(e instanceof OMRuntimeException){
			        throw (OMRuntimeException)e;
			     }else{
			        throw new OMRuntimeException(e);
			     }
			}
			
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_9(List situationList, boolean executeExpr)" ,"Exit: MCIID=" + getFrameworkInstanceID());
			}
		}
	
		/*
		 * Executes the expression,
		 * which is composed in the MM, 
		 * that results in the
		 * expected value of ediFiledata270.
		 */
		public void fireMapMap_10(List<SituationReference> situationList) throws OMRuntimeException{
			// Stores the ediFile data element of the current event as ediFiledata270. It reads the
			// same XPath as fireMapMap_13. Which metric gets the text depends only on the caller:
			// the request trigger, running during ENTRY, calls this one.
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_10(List situationList)" ,"Entry: MCIID=" + getFrameworkInstanceID());
			}
			try{
				
					
					com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput;
					// The text is first made an XsString, then marshalled by InternalMarshall to
					// XsAnyAtomicType so that xsStringAtomic can build the final XsString from an
					// atomic value.
					exprOutput =   XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ediFile']/wbi:value/data/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)) ;
					if(logger.isLoggable(WsLevel.FINEST)){
					 	logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_10(List situationList)" ,"MCIID=" + getFrameworkInstanceID() +" NewValue="+ exprOutput );
					}

					setM_EdiFiledata270( exprOutput );

			}catch(Exception e){
				 if(e instanceof OMRuntimeException){
			        throw (OMRuntimeException)e;
			     }else{
			        throw new OMRuntimeException(e);
			     }
			}
			
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_10(List situationList, boolean executeExpr)" ,"Exit: MCIID=" + getFrameworkInstanceID());
			}
		}
	
		/*
		 * Executes the expression,
		 * which is composed in the MM, 
		 * that results in the
		 * expected value of PatientStatus.
		 */
		public void fireMapMap_11(List<SituationReference> situationList) throws OMRuntimeException{
			// Fills PatientStatus from the 271 text using its own selector constant. The active
			// and inactive patient conditions compare this metric, so it must be mapped before
			// those triggers run. The 271 data trigger ensures this by queuing them only after its
			// maps.
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_11(List situationList)" ,"Entry: MCIID=" + getFrameworkInstanceID());
			}
			try{
				
					
					com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput;
					exprOutput =   (com.ibm.wbimonitor.xml.server.gen.exp.XsString)JAXBMarshall.instance.unmarshall(Hipaa271Parse.parse271((java.math.BigInteger)JAXBMarshall.instance.marshall(Constants.constant8, java.math.BigInteger.class),(java.lang.String)JAXBMarshall.instance.marshall(getM_EdiFiledata271(), java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsString.class) ;
					if(logger.isLoggable(WsLevel.FINEST)){
					 	logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_11(List situationList)" ,"MCIID=" + getFrameworkInstanceID() +" NewValue="+ exprOutput );
					}

					setM_PatientStatus( exprOutput );

			}catch(Exception e){
				 if(e instanceof OMRuntimeException){
			        throw (OMRuntimeException)e;
			     }else{
			        throw new OMRuntimeException(e);
			     }
			}
			
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_11(List situationList, boolean executeExpr)" ,"Exit: MCIID=" + getFrameworkInstanceID());
			}
		}
	
		/*
		 * Executes the expression,
		 * which is composed in the MM, 
		 * that results in the
		 * expected value of Valid_Request_Indicator.
		 */
		public void fireMapMap_12(List<SituationReference> situationList) throws OMRuntimeException{
			// Fills Valid_Request_Indicator, the metric read by the invalid request gating
			// condition. It makes the same parse271 call as maps 8 and 11 with another selector
			// constant.
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_12(List situationList)" ,"Entry: MCIID=" + getFrameworkInstanceID());
			}
			try{
				
					
					com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput;
					exprOutput =   (com.ibm.wbimonitor.xml.server.gen.exp.XsString)JAXBMarshall.instance.unmarshall(Hipaa271Parse.parse271((java.math.BigInteger)JAXBMarshall.instance.marshall(Constants.constant9, java.math.BigInteger.class),(java.lang.String)JAXBMarshall.instance.marshall(getM_EdiFiledata271(), java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsString.class) ;
					if(logger.isLoggable(WsLevel.FINEST)){
					 	logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_12(List situationList)" ,"MCIID=" + getFrameworkInstanceID() +" NewValue="+ exprOutput );
					}

					setM_Valid_Request_Indicator( exprOutput );

			}catch(Exception e){
				 if(e instanceof OMRuntimeException){
			        throw (OMRuntimeException)e;
			     }else{
			        throw new OMRuntimeException(e);
			     }
			}
			
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_12(List situationList, boolean executeExpr)" ,"Exit: MCIID=" + getFrameworkInstanceID());
			}
		}
	
		/*
		 * Executes the expression,
		 * which is composed in the MM, 
		 * that results in the
		 * expected value of ediFiledata271.
		 */
		public void fireMapMap_13(List<SituationReference> situationList) throws OMRuntimeException{
			// Stores the ediFile data of the current event as ediFiledata271. It is called from
			// the response trigger during EXIT handling, so the text comes from the EXIT event and
			// later feeds maps 8, 11 and 12.
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_13(List situationList)" ,"Entry: MCIID=" + getFrameworkInstanceID());
			}
			try{
				
					
					com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput;
					exprOutput =   XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ediFile']/wbi:value/data/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)) ;
					if(logger.isLoggable(WsLevel.FINEST)){
					 	logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_13(List situationList)" ,"MCIID=" + getFrameworkInstanceID() +" NewValue="+ exprOutput );
					}

					setM_EdiFiledata271( exprOutput );

			}catch(Exception e){
				 if(e instanceof OMRuntimeException){
			        throw (OMRuntimeException)e;
			     }else{
			        throw new OMRuntimeException(e);
			     }
			}
			
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_13(List situationList, boolean executeExpr)" ,"Exit: MCIID=" + getFrameworkInstanceID());
			}
		}
	
		/*
		 * Executes the expression,
		 * which is composed in the MM, 
		 * that results in the
		 * expected value of Reject_Request.
		 */
		public void fireMapMap_14(List<SituationReference> situationList) throws OMRuntimeException{
			// Sets Reject_Request to a fixed constant. Called only from the invalid request
			// trigger, after its counter step and a further stop check.
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_14(List situationList)" ,"Entry: MCIID=" + getFrameworkInstanceID());
			}
			try{
				
					
					com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput;
					exprOutput =   Constants.constant11;
					if(logger.isLoggable(WsLevel.FINEST)){
					 	logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_14(List situationList)" ,"MCIID=" + getFrameworkInstanceID() +" NewValue="+ exprOutput );
					}

					setM_Reject_Request( exprOutput );

			}catch(Exception e){
				 if(e instanceof OMRuntimeException){
			        throw (OMRuntimeException)e;
			     }else{
			        throw new OMRuntimeException(e);
			     }
			}
			
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_14(List situationList, boolean executeExpr)" ,"Exit: MCIID=" + getFrameworkInstanceID());
			}
		}

/**
 * Each counter helper reads the current XsInteger, adds or subtracts ONE and writes the result
 * back through the setter. There is no bound check. Incremented by the missing patient names
 * trigger.
 */
public void incrementC_Missing_Patient_Names_Counter() throws OMRuntimeException{
		
		  setC_Missing_Patient_Names_Counter(getC_Missing_Patient_Names_Counter().add( XsInteger.ONE ));
}
/**
 * There is no lower limit: a counter at 0 becomes -1 after one decrement.
 */
public void decrementC_Missing_Patient_Names_Counter() throws OMRuntimeException{
		
		   setC_Missing_Patient_Names_Counter(getC_Missing_Patient_Names_Counter().subtract( XsInteger.ONE ));
}
/**
 * Writes ZERO whatever the current value is, so a reset followed by one increment always gives 1.
 */
public void resetC_Missing_Patient_Names_Counter() throws OMRuntimeException{
		  setC_Missing_Patient_Names_Counter(XsInteger.ZERO);
}
/**
 * Incremented by the inactive patients trigger when PatientStatus newly matches one of its three
 * constants.
 */
public void incrementC_Inactive_Patients_Counter() throws OMRuntimeException{
		
		  setC_Inactive_Patients_Counter(getC_Inactive_Patients_Counter().add( XsInteger.ONE ));
}
public void decrementC_Inactive_Patients_Counter() throws OMRuntimeException{
		
		   setC_Inactive_Patients_Counter(getC_Inactive_Patients_Counter().subtract( XsInteger.ONE ));
}
public void resetC_Inactive_Patients_Counter() throws OMRuntimeException{
		  setC_Inactive_Patients_Counter(XsInteger.ZERO);
}
/**
 * Incremented by the invalid request trigger, before fireMapMap_14 writes Reject_Request.
 */
public void incrementC_Reject_Request_Counter() throws OMRuntimeException{
		
		  setC_Reject_Request_Counter(getC_Reject_Request_Counter().add( XsInteger.ONE ));
}
public void decrementC_Reject_Request_Counter() throws OMRuntimeException{
		
		   setC_Reject_Request_Counter(getC_Reject_Request_Counter().subtract( XsInteger.ONE ));
}
public void resetC_Reject_Request_Counter() throws OMRuntimeException{
		  setC_Reject_Request_Counter(XsInteger.ZERO);
}
/**
 * Incremented by the missing patient contract trigger, before fireMapMap_7 writes the reject
 * reason.
 */
public void incrementC_Missing_Patient_Contract_Counter() throws OMRuntimeException{
		
		  setC_Missing_Patient_Contract_Counter(getC_Missing_Patient_Contract_Counter().add( XsInteger.ONE ));
}
public void decrementC_Missing_Patient_Contract_Counter() throws OMRuntimeException{
		
		   setC_Missing_Patient_Contract_Counter(getC_Missing_Patient_Contract_Counter().subtract( XsInteger.ONE ));
}
public void resetC_Missing_Patient_Contract_Counter() throws OMRuntimeException{
		  setC_Missing_Patient_Contract_Counter(XsInteger.ZERO);
}
/**
 * Incremented by the active patients trigger, whose only action is this counter.
 */
public void incrementC_Active_Patients_Counter() throws OMRuntimeException{
		
		  setC_Active_Patients_Counter(getC_Active_Patients_Counter().add( XsInteger.ONE ));
}
public void decrementC_Active_Patients_Counter() throws OMRuntimeException{
		
		   setC_Active_Patients_Counter(getC_Active_Patients_Counter().subtract( XsInteger.ONE ));
}
public void resetC_Active_Patients_Counter() throws OMRuntimeException{
		  setC_Active_Patients_Counter(XsInteger.ZERO);
}
/**
 * Incremented by the invalid patient IDs trigger, before fireMapMap_5 writes the reject reason.
 */
public void incrementC_Invalid_Patient_IDs_Counter() throws OMRuntimeException{
		
		  setC_Invalid_Patient_IDs_Counter(getC_Invalid_Patient_IDs_Counter().add( XsInteger.ONE ));
}
public void decrementC_Invalid_Patient_IDs_Counter() throws OMRuntimeException{
		
		   setC_Invalid_Patient_IDs_Counter(getC_Invalid_Patient_IDs_Counter().subtract( XsInteger.ONE ));
}
public void resetC_Invalid_Patient_IDs_Counter() throws OMRuntimeException{
		  setC_Invalid_Patient_IDs_Counter(XsInteger.ZERO);
}

    /**
     * Getter for the current elapsed duration of the SW_Elapsed_Duration_For_KPI stopwatch.
     */
    public XsDuration getSW_Elapsed_Duration_For_KPI() throws OMRuntimeException {
        // Read-only: computes the elapsed value without changing stored state. The stopwatch
        // counts as running when its last-started stamp is after XsDateTime.ZERO; the time since
        // that stamp is then added to the accumulated duration. Example: accumulated PT10S,
        // started 12:00:00Z and a current event created at 12:00:30Z give PT40S. When stopped,
        // PT10S is returned unchanged.
        final String METHOD = "getSW_Elapsed_Duration_For_KPI";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
        }
        
        // These two stored values make up the whole stopwatch state: total time of finished runs,
        // and the start of the current run, or ZERO when stopped.
        XsDuration duration = getAccumulatedSW_Elapsed_Duration_For_KPI();
        XsDateTime snapshot = getLastStartedSW_Elapsed_Duration_For_KPI();

        // Is the stopwatch running?
        if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()) {
            // Stopwatch is currently running.
            // We will compute its last accumulation at this point in time then add it to the accumulation.
            XsDateTime currentTime = null;
            // Any Exception while reading or converting the creation time is caught below and
            // replaced by the server clock. This includes a NullPointerException when no event is
            // set.
            try {
                // The reference time is the current event's creation time, not the wall clock, so
                // the reading depends on the event being handled rather than on when the server
                // handles it.
                currentTime = new XsDateTime(currentEvent.getCreationTime());
                if (!(currentTime.isTimezoned().toBoolean())) {
                    // An untimezoned creation time is taken as UTC.
                    currentTime = currentTime.getInTimezone(XsDuration.ZERO);
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] BESubmissionModule/Build271ServiceInvoke/Elapsed_Duration_for_KPI.");
                    }
                }
            } catch (Exception e) {
                // Could not get time of the event.
                // We will revert to the local system time of the monitoring server.
                currentTime = new XsDateTime();
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "WARNING: Reverted to local (server) time to read-out stopwatch [SW] BESubmissionModule/Build271ServiceInvoke/Elapsed_Duration_for_KPI.");
                }
            }
            // Adding the last run to the accumulation.
            duration = duration.add(currentTime.subtract(snapshot));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: duration=" + duration);
        }
        return duration;
    }

    /**
     * Setter for the current elapsed duration of the SW_Elapsed_Duration_For_KPI stopwatch.
     *
     * Sets the accumulated duration and restarts the stopwatch at the current time,
     * so the stopwatch is running after setting it.
     */
    public void setSW_Elapsed_Duration_For_KPI(XsDuration time) throws OMRuntimeException {
        // Overwrites the accumulated duration with time and restarts the stopwatch from the
        // current event's creation time, so it is running afterwards even if it was stopped
        // before. Example: set to PT5M by an event at 10:00Z, then stopped at 10:01Z, stores PT6M.
        final String METHOD = "setSW_Elapsed_Duration_For_KPI";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
        }

        XsDateTime currentTime = null;
        try {
            // Uses the same current-time rule as the getter: the creation time of the current
            // event, UTC if it has no zone, or server time if it cannot be read.
            currentTime = new XsDateTime(currentEvent.getCreationTime());
            if (!(currentTime.isTimezoned().toBoolean())) {
                // An untimezoned creation time is taken as UTC.
                currentTime = currentTime.getInTimezone(XsDuration.ZERO);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] BESubmissionModule/Build271ServiceInvoke/Elapsed_Duration_for_KPI.");
                }
            }
        } catch (Exception e) {
            // Could not get time of the event.
            // We will revert to the local system time of the monitoring server.
            currentTime = new XsDateTime();
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "WARNING: Reverted to local (server) time to set stopwatch [SW] BESubmissionModule/Build271ServiceInvoke/Elapsed_Duration_for_KPI.");
            }
        }
        
        // Both writes are needed. Writing only the duration while running would keep the old start
        // stamp, and the next reading would add that earlier interval again.
        setAccumulatedSW_Elapsed_Duration_For_KPI(time);
        setLastStartedSW_Elapsed_Duration_For_KPI(currentTime);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID());
        }
    }

    /**
     * Creation function for the accumulated duration and last started time stamp of the SW_Elapsed_Duration_For_KPI stopwatch.
     * The stopwatch is initially reset and must be started.
     */
    public void createSW_Elapsed_Duration_For_KPI(XsDuration time) throws OMRuntimeException {
        // Initialises both stored parts: accumulated to time, and the start stamp to
        // XsDateTime.ZERO, the value the other stopwatch methods treat as stopped. It uses the
        // create accessors rather than the setters and needs no event time, because nothing is
        // started.
        final String METHOD = "createSW_Elapsed_Duration_For_KPI";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
        }

        createAccumulatedSW_Elapsed_Duration_For_KPI(time);
        createLastStartedSW_Elapsed_Duration_For_KPI(XsDateTime.ZERO);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID());
        }
    }

    /**
     * Start function for the last started time stamp of the SW_Elapsed_Duration_For_KPI stopwatch.
     * If the stopwatch is already running, it is not reset.
     */
    public void startSW_Elapsed_Duration_For_KPI() throws OMRuntimeException {
        // Starts the stopwatch only if its start stamp equals XsDateTime.ZERO. A second start
        // while running is ignored, so the interval keeps its earliest start. The accumulated
        // duration is never changed here.
        final String METHOD = "startSW_Elapsed_Duration_For_KPI";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
        }

        // The current time is computed before the running test even though it is used only on the
        // stopped branch; it also appears in the trace.
        XsDateTime currentTime = null;
        try {
            currentTime = new XsDateTime(currentEvent.getCreationTime());
            if (!(currentTime.isTimezoned().toBoolean())) {
                // An untimezoned creation time is taken as UTC.
                currentTime = currentTime.getInTimezone(XsDuration.ZERO);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] BESubmissionModule/Build271ServiceInvoke/Elapsed_Duration_for_KPI.");
                }
            }
        } catch (Exception e) {
            // Could not get time of the event.
            // We will revert to the local system time of the monitoring server.
            currentTime = new XsDateTime();
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "WARNING: Reverted to local (server) time to start stopwatch [SW] BESubmissionModule/Build271ServiceInvoke/Elapsed_Duration_for_KPI.");
            }
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "currentTime: " + currentTime);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Non-accumulating stopwatch before modification: " + 
                                                                 "snapshot=" + getLastStartedSW_Elapsed_Duration_For_KPI() + 
                                                                 " accumulated=" + getAccumulatedSW_Elapsed_Duration_For_KPI());
        }
        // Equality with ZERO is the stopped test here and in stop. The getter and reset test
        // greaterThan(ZERO) instead.
        if (getLastStartedSW_Elapsed_Duration_For_KPI().equal(XsDateTime.ZERO).toBoolean()) {
            // Stopwatch is not currently running and therefore won't be reset in this operation.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Non-accumulating stopwatch is not currently running. It will be started now. Current time: " + currentTime);
            }
            // Example: stopped with PT0S accumulated and an event created at 09:00:00Z. The stamp
            // becomes 09:00:00Z, and a later reading at 09:00:20Z gives PT20S.
            setLastStartedSW_Elapsed_Duration_For_KPI(currentTime);
        }
        else {
            // Stopwatch is currently running.
            // This operation has no effect.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Non-accumulating stopwatch is currently running. The start request is being discarded.");
            }
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Non-accumulating stopwatch after modification: " + 
                                                                 "snapshot=" + getLastStartedSW_Elapsed_Duration_For_KPI() + 
                                                                 " accumulated=" + getAccumulatedSW_Elapsed_Duration_For_KPI());
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID());
        }
    }

    /**
     * Stop function for the accumulated duration and last started time stamp of the SW_Elapsed_Duration_For_KPI stopwatch.
     * If the stopwatch is not running, this operation has no effect.
     */
    public void stopSW_Elapsed_Duration_For_KPI() throws OMRuntimeException {
        // Folds the running interval into the accumulated duration and marks the stopwatch
        // stopped. If it is already stopped, nothing changes and the method returns early,
        // skipping the after-change trace.
        final String METHOD = "stopSW_Elapsed_Duration_For_KPI";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());
        }

        XsDateTime currentTime = null;
        try {
            currentTime = new XsDateTime(currentEvent.getCreationTime());
            if (!(currentTime.isTimezoned().toBoolean())) {
                // An untimezoned creation time is taken as UTC.
                currentTime = currentTime.getInTimezone(XsDuration.ZERO);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] BESubmissionModule/Build271ServiceInvoke/Elapsed_Duration_for_KPI.");
                }
            }
        } catch (Exception e) {
            // Could not get time of the event.
            // We will revert to the local system time of the monitoring server.
            currentTime = new XsDateTime();
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "WARNING: Reverted to local (server) time to stop stopwatch [SW] BESubmissionModule/Build271ServiceInvoke/Elapsed_Duration_for_KPI.");
            }
        }
        
        // Stopped is detected by equality with ZERO, the same test start uses, so a start followed
        // by a stop always takes the folding branch.
        if (getLastStartedSW_Elapsed_Duration_For_KPI().equal(XsDateTime.ZERO).toBoolean()) {
            // Stopwatch is not currently running.
            // This operation has no effect.
            if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Non-accumulating stopwatch is not currently running. The stop request is being discarded.");
            }
            return;
        }
        else {
            // Example: accumulated PT10S, started 11:00:00Z, stop event created 11:00:45Z. This
            // stores PT55S and sets the start stamp back to ZERO, so a later start begins a new
            // interval that adds to PT55S.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Non-accumulating stopwatch is currently running. It will be stoped now. Current time: " + currentTime);
            }
            // Adding the last run to the accumulation.
            setAccumulatedSW_Elapsed_Duration_For_KPI(getAccumulatedSW_Elapsed_Duration_For_KPI().add(currentTime.subtract(getLastStartedSW_Elapsed_Duration_For_KPI())));
            // Mark the stopwatch as not running
            setLastStartedSW_Elapsed_Duration_For_KPI(XsDateTime.ZERO);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Non-accumulating stopwatch after modification:  accumulated=" + (getAccumulatedSW_Elapsed_Duration_For_KPI()));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID());
        }
    }

    /**
     * Reset function for the accumulated duration and last started time stamp of the SW_Elapsed_Duration_For_KPI stopwatch.
     * The accumulated duration is cleared; a running stopwatch keeps running from the current time.
     */
    public void resetSW_Elapsed_Duration_For_KPI() throws OMRuntimeException {
        // Clears the accumulated duration first. A running stopwatch is then restarted at the
        // current time, dropping the time before the reset; a stopped one stays stopped at PT0S.
        // Example: running since 08:00Z with PT1M stored, a reset at 08:05Z leaves PT0S and a
        // start of 08:05Z.
        setAccumulatedSW_Elapsed_Duration_For_KPI(XsDuration.ZERO);
        if (getLastStartedSW_Elapsed_Duration_For_KPI().greaterThan(XsDateTime.ZERO).toBoolean()) {
            // Stopwatch current has a non-zero start time.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Elapsed_Duration_For_KPI", "Non-accumulating stopwatch is being reset.");
            }

            // The current time is needed only on the running branch, so it is computed inside it,
            // with the same UTC and server-time fallbacks as the other methods.
            XsDateTime currentTime = null;
            try {
                currentTime = new XsDateTime(currentEvent.getCreationTime());
                if (!(currentTime.isTimezoned().toBoolean())) {
                    // An untimezoned creation time is taken as UTC.
                    currentTime = currentTime.getInTimezone(XsDuration.ZERO);
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Elapsed_Duration_For_KPI", "WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] BESubmissionModule/Build271ServiceInvoke/Elapsed_Duration_for_KPI.");
                    }
                }
            } catch (Exception e) {
                // Could not get time of the event.
                // We will revert to the local system time of the monitoring server.
                currentTime = new XsDateTime();
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Elapsed_Duration_For_KPI", "WARNING: Reverted to local (server) time to reset stopwatch [SW] BESubmissionModule/Build271ServiceInvoke/Elapsed_Duration_for_KPI.");
                }                
            }
            setLastStartedSW_Elapsed_Duration_For_KPI(currentTime);
        } else {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Elapsed_Duration_For_KPI", "Non-accumulating stopwatch is already reset.");
            }
        }
    }

    /**
     * Termination function for the SW_Elapsed_Duration_For_KPI stopwatch.
     * Stops the stopwatch when the monitoring context is terminated.
     */
    public void terminateSW_Elapsed_Duration_For_KPI() throws OMRuntimeException {
        // Termination only stops the stopwatch and keeps the accumulated duration. Because stop
        // ignores a stopped stopwatch, calling this after the response trigger has already stopped
        // it leaves the value unchanged.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "terminateSW_Elapsed_Duration_For_KPI", "Non-accumulating stopwatch is being terminated.");
        }
        stopSW_Elapsed_Duration_For_KPI();
    }

	
	
	

	/**
	 * This function is used to trigger the situation ,
	 * T_Build271ServiceInvoke_Termination_Trigger,
	 * as described in the Monitoring Model.
	 * 
	 * 
	 */
	public XsBoolean triggerT_Build271ServiceInvoke_Termination_Trigger(
			List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {

	    // Evaluates the termination condition and, when it fires, adds a SituationReference for
	    // this context to terminateList. The context is ended later, when the event handler passes
	    // that list to terminateInstances. Returns TRUE only when it queued the termination.
	    if(logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Build271ServiceInvoke_Termination_Trigger(List situationList, List terminateList)",
				"Entry: MCIID=" + getInstanceID());
	    }
		// Starts as FALSE, so every early return and the not-fired branch report that nothing
		// happened.
		XsBoolean returnValue = XsBoolean.FALSE;
		
		//Is the instance is supposed to be terminating?
		if ( ret.isStopFurtherExecution() ){
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Build271ServiceInvoke_Termination_Trigger(List situationList, List terminateList)",
						"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		
		// The gate is evaluated only after the stop check. Evaluating it stores a new last value,
		// so skipping it on a stopped event leaves the transition available for a later event.
		if(evaluteGatingConditionT_Build271ServiceInvoke_Termination_Trigger().toBoolean()){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "triggerT_Build271ServiceInvoke_Termination_Trigger(List situationList, List terminateList)",
					"MCIID=" + getInstanceID() + "Firing trigger : " + "[TG] BESubmissionModule/Build271ServiceInvoke/Build271ServiceInvoke_Termination_Trigger");
			}
			
			//Schedule this instance for termination
			terminateList.add(new SituationReference(this, ret));
			// No action runs here besides queuing, so no stop check or child processing result is
			// needed after the gate fires.
			returnValue = XsBoolean.TRUE;
			
		}else{
			returnValue = XsBoolean.FALSE;
		}
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Build271ServiceInvoke_Termination_Trigger(List situationList, List terminateList)",
					"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		
		return returnValue;
}

	
	/*
	 * This function evaluates the gating condition ,
	 * T_Build271ServiceInvoke_Termination_Trigger,
	 * as described in the Monitoring Model.
	 * It returns TRUE only when the condition has changed to true
	 * since its last evaluation.
	 * 
	 */
	private XsBoolean evaluteGatingConditionT_Build271ServiceInvoke_Termination_Trigger() throws OMRuntimeException{
	
		// Edge detector. It compares the condition with the value stored by the previous call and
		// returns TRUE only on a change from FALSE to TRUE; whenever the value changes, the new
		// one is stored. Here the condition is the literal TRUE, so the first call with a stored
		// FALSE fires and every later call returns FALSE. Nothing in this class sets the stored
		// value back.
		XsBoolean currentEvaluation = null;
	
		try
		{
			
		// previousEvaluation is dereferenced below without a null check, so the stored last value
		// must already hold an XsBoolean on the first call.
		XsBoolean previousEvaluation = getLastEvaluationT_Build271ServiceInvoke_Termination_Trigger();
		if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Build271ServiceInvoke_Termination_Trigger()",
					"previousEvaluation is " + previousEvaluation);
		}
		
			com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean resultValue;
			// The condition is the literal TRUE, so only the change test below decides whether
			// this trigger fires.
			resultValue = com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean.TRUE;



		currentEvaluation = resultValue;

		if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Build271ServiceInvoke_Termination_Trigger()",
					"currentEvaluation is " + currentEvaluation);
		}
		
		//return true iff the current evaluation is non-null, differs from the previous one and is true
		
		if( (currentEvaluation != null) &&
				(previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) 
		  ){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Build271ServiceInvoke_Termination_Trigger()",
					"setting previousEvaluation to " + currentEvaluation);
			}
			// The value is stored in both directions. A change from TRUE to FALSE is stored and
			// returns FALSE, which re-arms the trigger for the next TRUE. Example: stored FALSE
			// and now TRUE stores TRUE and returns TRUE; the next call, TRUE against TRUE, returns
			// FALSE.
			setLastEvaluationT_Build271ServiceInvoke_Termination_Trigger(currentEvaluation);
			
			if(currentEvaluation.toBoolean()) return XsBoolean.TRUE; else return XsBoolean.FALSE;

		}else{
			return XsBoolean.FALSE;
		}
		
		}catch(Exception e){
			 // Wraps anything else, such as a runtime exception from an accessor, so callers see
			 // only OMRuntimeException. triggerSituation catches it as a Throwable and passes it
			 // to the trigger exception handler.
			 if(e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			else throw new OMRuntimeException(e);
		}
}
	
	

	/**
	 * This function is used to trigger the situation ,
	 * T_Active_Patients_Trigger,
	 * as described in the Monitoring Model.
	 * 
	 * 
	 */
	public XsBoolean triggerT_Active_Patients_Trigger(
			List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {

	    // When its gate fires, increments the active patients counter and returns TRUE. It runs no
	    // map and queues nothing, so it ends the chain for this branch.
	    if(logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Active_Patients_Trigger(List situationList, List terminateList)",
				"Entry: MCIID=" + getInstanceID());
	    }
		XsBoolean returnValue = XsBoolean.FALSE;
		
		//Is the instance is supposed to be terminating?
		if ( ret.isStopFurtherExecution() ){
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Active_Patients_Trigger(List situationList, List terminateList)",
						"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		
		// Evaluating the gate reads PatientStatus, which must already hold the value mapped by the
		// 271 data trigger for this event.
		if(evaluteGatingConditionT_Active_Patients_Trigger().toBoolean()){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "triggerT_Active_Patients_Trigger(List situationList, List terminateList)",
					"MCIID=" + getInstanceID() + "Firing trigger : " + "[TG] BESubmissionModule/Build271ServiceInvoke/Active_patients_trigger");
			}
			
			//Is the instance is supposed to be terminating?
			if ( ret.isStopFurtherExecution() ){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Active_Patients_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			// Fetched only after the second stop check, so a stopped event creates no child
			// result. Counter failures are recorded against this child, keyed by the context's
			// static metadata, rather than against ret.
			MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(getStaticMCInstanceMetadata());
			try {
				// A counter failure is handled, not rethrown. The method still reaches returnValue
				// = TRUE afterwards unless the handler itself throws.
				incrementC_Active_Patients_Counter();
			}catch(Throwable t) {
				CounterExecutionInformation executionInformation =  new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), 
                    "active patients Counter", "active_patients_Counter", "incrementC_Active_Patients_Counter", "INCREMENT");
				MCExceptionHandler.handleCounterExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			returnValue = XsBoolean.TRUE;

		}else{
			returnValue = XsBoolean.FALSE;
		}
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Active_Patients_Trigger(List situationList, List terminateList)",
					"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		
		return returnValue;
}

	
	/*
	 * This function evaluates the gating condition ,
	 * T_Active_Patients_Trigger,
	 * as described in the Monitoring Model.
	 * It returns TRUE only when the condition has changed to true
	 * since its last evaluation.
	 * 
	 */
	private XsBoolean evaluteGatingConditionT_Active_Patients_Trigger() throws OMRuntimeException{
	
		// Fires when PatientStatus newly matches any of four constants after not matching at the
		// previous evaluation. Staying within the matching set gives no new firing, even when it
		// moves from one of the four to another. Leaving the set and coming back does fire again.
		XsBoolean currentEvaluation = null;
	
		try
		{
			
		XsBoolean previousEvaluation = getLastEvaluationT_Active_Patients_Trigger();
		if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Active_Patients_Trigger()",
					"previousEvaluation is " + previousEvaluation);
		}
		
			com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean resultValue;
			// Read from the inside out. Each fnCompare(PatientStatus, constant) equals 0 only when
			// the two strings are equal, and each test becomes a Java boolean. The four tests are
			// joined with short-circuit ||, so later comparisons are skipped once one matches. The
			// fnBoolean and new XsBoolean layers only convert between Java booleans and XsBoolean.
			resultValue = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare((getM_PatientStatus()),Constants.constant12)),XsInteger.ZERO)).toBoolean() || (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare((getM_PatientStatus()),Constants.constant13)),XsInteger.ZERO)).toBoolean())))).toBoolean() || (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare((getM_PatientStatus()),Constants.constant14)),XsInteger.ZERO)).toBoolean())))).toBoolean() || (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare((getM_PatientStatus()),Constants.constant15)),XsInteger.ZERO)).toBoolean())));



		currentEvaluation = resultValue;

		if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Active_Patients_Trigger()",
					"currentEvaluation is " + currentEvaluation);
		}
		
		//return true iff the current evaluation is non-null, differs from the previous one and is true
		
		if( (currentEvaluation != null) &&
				(previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) 
		  ){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Active_Patients_Trigger()",
					"setting previousEvaluation to " + currentEvaluation);
			}
			setLastEvaluationT_Active_Patients_Trigger(currentEvaluation);
			
			if(currentEvaluation.toBoolean()) return XsBoolean.TRUE; else return XsBoolean.FALSE;

		}else{
			return XsBoolean.FALSE;
		}
		
		}catch(Exception e){
			 if(e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			else throw new OMRuntimeException(e);
		}
}
	
	

	/**
	 * This function is used to trigger the situation ,
	 * T_BE_271Data_Trigger,
	 * as described in the Monitoring Model.
	 * 
	 * 
	 */
	public XsBoolean triggerT_BE_271Data_Trigger(
			List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {

	    // Runs the three parse271 maps for RejectReasonCd, PatientStatus and
	    // Valid_Request_Indicator, then queues the six classification triggers that read them. The
	    // stop flag is checked between maps. After the last map there is no check, but each queued
	    // trigger checks the flag again inside triggerSituation.
	    if(logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_BE_271Data_Trigger(List situationList, List terminateList)",
				"Entry: MCIID=" + getInstanceID());
	    }
		XsBoolean returnValue = XsBoolean.FALSE;
		
		//Is the instance is supposed to be terminating?
		if ( ret.isStopFurtherExecution() ){
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_BE_271Data_Trigger(List situationList, List terminateList)",
						"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		
		if(evaluteGatingConditionT_BE_271Data_Trigger().toBoolean()){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "triggerT_BE_271Data_Trigger(List situationList, List terminateList)",
					"MCIID=" + getInstanceID() + "Firing trigger : " + "[TG] BESubmissionModule/Build271ServiceInvoke/BE_271data_trigger");
			}
			
			//Is the instance is supposed to be terminating?
			if ( ret.isStopFurtherExecution() ){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_BE_271Data_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			MapExecutionInformation executionInformation = null;
			
			try {
				// Map failures are recorded against ret itself, not a child result as counter and
				// stopwatch failures are. The description string records the model expression for
				// diagnostics.
				fireMapMap_8(situationList);
			}catch(Throwable t) {
				executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "RejectReasonCd", 
                    "RejectReasonCd", "fireMapMap_8", "be:parse271(3, ediFiledata271)", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			//Is the instance is supposed to be terminating?
			if ( ret.isStopFurtherExecution() ){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_BE_271Data_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			try {
				// PatientStatus is needed by both the active and inactive patient gates, which run
				// only after this trigger finishes queuing.
				fireMapMap_11(situationList);
			}catch(Throwable t) {
				executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "PatientStatus", 
                    "PatientStatus", "fireMapMap_11", "be:parse271(1, ediFiledata271)", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			//Is the instance is supposed to be terminating?
			if ( ret.isStopFurtherExecution() ){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_BE_271Data_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			try {
				// Valid_Request_Indicator feeds the invalid request gate. This is the last map, so
				// the triggers below are queued even if it failed and was handled.
				fireMapMap_12(situationList);
			}catch(Throwable t) {
				executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Valid Request Indicator", 
                    "Valid_Request_Indicator", "fireMapMap_12", "be:parse271(2, ediFiledata271)", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			//Queue the triggers that depend on the values just mapped
			addTriggeredElement( situationList , this, T_ACTIVE_PATIENTS_TRIGGER, ret);
			// All six are appended to situationList, the list handed to triggerSitutations, rather
			// than being called directly; their counters and reject reasons are updated only when
			// that list is processed.
			addTriggeredElement( situationList , this, T_INACTIVE_PATIENTS_TRIGGER, ret);
			addTriggeredElement( situationList , this, T_MISSING_PATIENT__CONTRACT_TRIGGER, ret);
			addTriggeredElement( situationList , this, T_INVALID_REQUEST_TRIGGER, ret);
			addTriggeredElement( situationList , this, T_INVALID_PATIENT_IDS_TRIGGER, ret);
			addTriggeredElement( situationList , this, T_MISSING_PATIENT_NAMES_TRIGGER, ret);

			
			// TRUE is returned even if a map failed, because handled map failures are not rethrown
			// here.
			returnValue = XsBoolean.TRUE;

		}else{
			returnValue = XsBoolean.FALSE;
		}
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_BE_271Data_Trigger(List situationList, List terminateList)",
					"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		
		return returnValue;
}

	
	/*
	 * This function evaluates the gating condition ,
	 * T_BE_271Data_Trigger,
	 * as described in the Monitoring Model.
	 * It returns TRUE only when the condition has changed to true
	 * since its last evaluation.
	 * 
	 */
	private XsBoolean evaluteGatingConditionT_BE_271Data_Trigger() throws OMRuntimeException{
	
		// Constant-TRUE edge detection, as for the other data triggers. The 271 parsing therefore
		// runs only once while the stored value stays TRUE, and a second EXIT event for the same
		// context would not parse again.
		XsBoolean currentEvaluation = null;
	
		try
		{
			
		XsBoolean previousEvaluation = getLastEvaluationT_BE_271Data_Trigger();
		if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_BE_271Data_Trigger()",
					"previousEvaluation is " + previousEvaluation);
		}
		
			com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean resultValue;
			resultValue = com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean.TRUE;



		currentEvaluation = resultValue;

		if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_BE_271Data_Trigger()",
					"currentEvaluation is " + currentEvaluation);
		}
		
		//return true iff the current evaluation is non-null, differs from the previous one and is true
		
		if( (currentEvaluation != null) &&
				(previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) 
		  ){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_BE_271Data_Trigger()",
					"setting previousEvaluation to " + currentEvaluation);
			}
			setLastEvaluationT_BE_271Data_Trigger(currentEvaluation);
			
			if(currentEvaluation.toBoolean()) return XsBoolean.TRUE; else return XsBoolean.FALSE;

		}else{
			return XsBoolean.FALSE;
		}
		
		}catch(Exception e){
			 if(e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			else throw new OMRuntimeException(e);
		}
}
	
	

	/**
	 * This function is used to trigger the situation ,
	 * T_BE_Request_Trigger,
	 * as described in the Monitoring Model.
	 * 
	 * 
	 */
	public XsBoolean triggerT_BE_Request_Trigger(
			List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {

	    // Fired from the ENTRY handler. It starts the stopwatch, stores the 270 EDI text from the
	    // ENTRY event through fireMapMap_10, and then queues the 270 data trigger that parses it.
	    if(logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_BE_Request_Trigger(List situationList, List terminateList)",
				"Entry: MCIID=" + getInstanceID());
	    }
		XsBoolean returnValue = XsBoolean.FALSE;
		
		//Is the instance is supposed to be terminating?
		if ( ret.isStopFurtherExecution() ){
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_BE_Request_Trigger(List situationList, List terminateList)",
						"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		
		if(evaluteGatingConditionT_BE_Request_Trigger().toBoolean()){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "triggerT_BE_Request_Trigger(List situationList, List terminateList)",
					"MCIID=" + getInstanceID() + "Firing trigger : " + "[TG] BESubmissionModule/Build271ServiceInvoke/BE_request_trigger");
			}
			
			//Is the instance is supposed to be terminating?
			if ( ret.isStopFurtherExecution() ){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_BE_Request_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			// The child result is fetched before the stopwatch call, so a start failure can be
			// recorded against this context's metadata.
			MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(getStaticMCInstanceMetadata());
			
			try {
				// start ignores a running stopwatch, so a repeated start would keep the first
				// start time. The gate already limits this trigger to one firing while its stored
				// value stays TRUE.
				startSW_Elapsed_Duration_For_KPI();
			} catch(Throwable t) {
				StopwatchExecutionInformation executionInformation =  new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), 
                    "Elapsed Duration for KPI", "Elapsed_Duration_for_KPI", "startSW_Elapsed_Duration_For_KPI", "START");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			//Is the instance is supposed to be terminating?
			if ( ret.isStopFurtherExecution() ){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_BE_Request_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			MapExecutionInformation executionInformation = null;
			
			try {
				// Map errors go to ret. Even when this map fails and is handled, the 270 data
				// trigger is still queued and parses whatever ediFiledata270 holds at that point.
				fireMapMap_10(situationList);
			}catch(Throwable t) {
				executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "ediFiledata270", 
                    "ediFiledata270", "fireMapMap_10", "xs:string(Build271ServiceInvokeENTRY/ediFile/data)", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			//Queue the triggers that depend on the values just mapped
			addTriggeredElement( situationList , this, T_BE_270DATA_TRIGGER, ret);

			
			returnValue = XsBoolean.TRUE;

		}else{
			returnValue = XsBoolean.FALSE;
		}
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_BE_Request_Trigger(List situationList, List terminateList)",
					"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		
		return returnValue;
}

	
	/*
	 * This function evaluates the gating condition ,
	 * T_BE_Request_Trigger,
	 * as described in the Monitoring Model.
	 * It returns TRUE only when the condition has changed to true
	 * since its last evaluation.
	 * 
	 */
	private XsBoolean evaluteGatingConditionT_BE_Request_Trigger() throws OMRuntimeException{
	
		// Constant-TRUE edge detection: only the first ENTRY event handled while the stored value
		// is FALSE passes, so the stopwatch is started at most once through this path.
		XsBoolean currentEvaluation = null;
	
		try
		{
			
		XsBoolean previousEvaluation = getLastEvaluationT_BE_Request_Trigger();
		if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_BE_Request_Trigger()",
					"previousEvaluation is " + previousEvaluation);
		}
		
			com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean resultValue;
			resultValue = com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean.TRUE;



		currentEvaluation = resultValue;

		if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_BE_Request_Trigger()",
					"currentEvaluation is " + currentEvaluation);
		}
		
		//return true iff the current evaluation is non-null, differs from the previous one and is true
		
		if( (currentEvaluation != null) &&
				(previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) 
		  ){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_BE_Request_Trigger()",
					"setting previousEvaluation to " + currentEvaluation);
			}
			setLastEvaluationT_BE_Request_Trigger(currentEvaluation);
			
			if(currentEvaluation.toBoolean()) return XsBoolean.TRUE; else return XsBoolean.FALSE;

		}else{
			return XsBoolean.FALSE;
		}
		
		}catch(Exception e){
			 if(e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			else throw new OMRuntimeException(e);
		}
}
	
	

	/**
	 * This function is used to trigger the situation ,
	 * T_BE_Response_Trigger,
	 * as described in the Monitoring Model.
	 * 
	 * 
	 */
	public XsBoolean triggerT_BE_Response_Trigger(
			List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {

	    // Fired from the EXIT handler. It stops the stopwatch, so the elapsed duration spans
	    // request to response by event creation times. It then stores the 271 EDI text from the
	    // EXIT event and queues the 271 data trigger.
	    if(logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_BE_Response_Trigger(List situationList, List terminateList)",
				"Entry: MCIID=" + getInstanceID());
	    }
		XsBoolean returnValue = XsBoolean.FALSE;
		
		//Is the instance is supposed to be terminating?
		if ( ret.isStopFurtherExecution() ){
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_BE_Response_Trigger(List situationList, List terminateList)",
						"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		
		if(evaluteGatingConditionT_BE_Response_Trigger().toBoolean()){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "triggerT_BE_Response_Trigger(List situationList, List terminateList)",
					"MCIID=" + getInstanceID() + "Firing trigger : " + "[TG] BESubmissionModule/Build271ServiceInvoke/BE_response_trigger");
			}
			
			//Is the instance is supposed to be terminating?
			if ( ret.isStopFurtherExecution() ){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_BE_Response_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			// As in the request trigger, the child result exists before the stopwatch call so a
			// stop failure is recorded per context.
			MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(getStaticMCInstanceMetadata());
			
			try {
				// Stopping folds the interval into the accumulated duration. A stop with no
				// earlier start is ignored by stopSW, so a context that never saw ENTRY keeps its
				// accumulated value.
				stopSW_Elapsed_Duration_For_KPI();
			} catch (Throwable t){
				StopwatchExecutionInformation executionInformation =  new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), 
                    "Elapsed Duration for KPI", "Elapsed_Duration_for_KPI", "stopSW_Elapsed_Duration_For_KPI", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);			
			}
			
			//Is the instance is supposed to be terminating?
			if ( ret.isStopFurtherExecution() ){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_BE_Response_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			MapExecutionInformation executionInformation = null;
			
			try {
				// Must run before the 271 data trigger is queued, because maps 8, 11 and 12 read
				// ediFiledata271.
				fireMapMap_13(situationList);
			}catch(Throwable t) {
				executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "ediFiledata271", 
                    "ediFiledata271", "fireMapMap_13", "xs:string(Build271ServiceInvokeEXIT/ediFile/data)", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			//Queue the triggers that depend on the values just mapped
			addTriggeredElement( situationList , this, T_BE_271DATA_TRIGGER, ret);

			
			returnValue = XsBoolean.TRUE;

		}else{
			returnValue = XsBoolean.FALSE;
		}
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_BE_Response_Trigger(List situationList, List terminateList)",
					"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		
		return returnValue;
}

	
	/*
	 * This function evaluates the gating condition ,
	 * T_BE_Response_Trigger,
	 * as described in the Monitoring Model.
	 * It returns TRUE only when the condition has changed to true
	 * since its last evaluation.
	 * 
	 */
	private XsBoolean evaluteGatingConditionT_BE_Response_Trigger() throws OMRuntimeException{
	
		// Constant-TRUE edge detection, so the stopwatch stop and the 271 capture happen once
		// while the stored value stays TRUE.
		XsBoolean currentEvaluation = null;
	
		try
		{
			
		XsBoolean previousEvaluation = getLastEvaluationT_BE_Response_Trigger();
		if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_BE_Response_Trigger()",
					"previousEvaluation is " + previousEvaluation);
		}
		
			com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean resultValue;
			resultValue = com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean.TRUE;



		currentEvaluation = resultValue;

		if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_BE_Response_Trigger()",
					"currentEvaluation is " + currentEvaluation);
		}
		
		//return true iff the current evaluation is non-null, differs from the previous one and is true
		
		if( (currentEvaluation != null) &&
				(previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) 
		  ){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_BE_Response_Trigger()",
					"setting previousEvaluation to " + currentEvaluation);
			}
			setLastEvaluationT_BE_Response_Trigger(currentEvaluation);
			
			if(currentEvaluation.toBoolean()) return XsBoolean.TRUE; else return XsBoolean.FALSE;

		}else{
			return XsBoolean.FALSE;
		}
		
		}catch(Exception e){
			 if(e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			else throw new OMRuntimeException(e);
		}
}
	
	

	/**
	 * This function is used to trigger the situation ,
	 * T_Inactive_Patients_Trigger,
	 * as described in the Monitoring Model.
	 * 
	 * 
	 */
	public XsBoolean triggerT_Inactive_Patients_Trigger(
			List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {

	    // Mirrors the active patients trigger, with three other PatientStatus constants and the
	    // inactive counter. It writes no map.
	    if(logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Inactive_Patients_Trigger(List situationList, List terminateList)",
				"Entry: MCIID=" + getInstanceID());
	    }
		XsBoolean returnValue = XsBoolean.FALSE;
		
		//Is the instance is supposed to be terminating?
		if ( ret.isStopFurtherExecution() ){
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Inactive_Patients_Trigger(List situationList, List terminateList)",
						"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		
		if(evaluteGatingConditionT_Inactive_Patients_Trigger().toBoolean()){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "triggerT_Inactive_Patients_Trigger(List situationList, List terminateList)",
					"MCIID=" + getInstanceID() + "Firing trigger : " + "[TG] BESubmissionModule/Build271ServiceInvoke/Inactive_patients_trigger");
			}
			
			//Is the instance is supposed to be terminating?
			if ( ret.isStopFurtherExecution() ){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Inactive_Patients_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			// Counter failures go to the child result for this context, the same as in the active
			// patients trigger.
			MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(getStaticMCInstanceMetadata());
			try {
				incrementC_Inactive_Patients_Counter();
			}catch(Throwable t) {
				CounterExecutionInformation executionInformation =  new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), 
                    "inactive patients Counter", "Inactive_patients_Counter", "incrementC_Inactive_Patients_Counter", "INCREMENT");
				MCExceptionHandler.handleCounterExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			returnValue = XsBoolean.TRUE;

		}else{
			returnValue = XsBoolean.FALSE;
		}
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Inactive_Patients_Trigger(List situationList, List terminateList)",
					"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		
		return returnValue;
}

	
	/*
	 * This function evaluates the gating condition ,
	 * T_Inactive_Patients_Trigger,
	 * as described in the Monitoring Model.
	 * It returns TRUE only when the condition has changed to true
	 * since its last evaluation.
	 * 
	 */
	private XsBoolean evaluteGatingConditionT_Inactive_Patients_Trigger() throws OMRuntimeException{
	
		// Fires when PatientStatus newly matches any of three constants. If the status stays
		// matched across events, no further firing occurs.
		XsBoolean currentEvaluation = null;
	
		try
		{
			
		XsBoolean previousEvaluation = getLastEvaluationT_Inactive_Patients_Trigger();
		if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Inactive_Patients_Trigger()",
					"previousEvaluation is " + previousEvaluation);
		}
		
			com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean resultValue;
			// Three equality tests joined with ||, nested one level less than the active
			// condition. It is TRUE exactly when PatientStatus equals one of constant16,
			// constant17 or constant18.
			resultValue = XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare((getM_PatientStatus()),Constants.constant16)),XsInteger.ZERO)).toBoolean() || (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare((getM_PatientStatus()),Constants.constant17)),XsInteger.ZERO)).toBoolean())))).toBoolean() || (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare((getM_PatientStatus()),Constants.constant18)),XsInteger.ZERO)).toBoolean()))));



		currentEvaluation = resultValue;

		if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Inactive_Patients_Trigger()",
					"currentEvaluation is " + currentEvaluation);
		}
		
		//return true iff the current evaluation is non-null, differs from the previous one and is true
		
		if( (currentEvaluation != null) &&
				(previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) 
		  ){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Inactive_Patients_Trigger()",
					"setting previousEvaluation to " + currentEvaluation);
			}
			setLastEvaluationT_Inactive_Patients_Trigger(currentEvaluation);
			
			if(currentEvaluation.toBoolean()) return XsBoolean.TRUE; else return XsBoolean.FALSE;

		}else{
			return XsBoolean.FALSE;
		}
		
		}catch(Exception e){
			 if(e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			else throw new OMRuntimeException(e);
		}
}
	
	

	/**
	 * This function is used to trigger the situation ,
	 * T_Missing_Patient__Contract_Trigger,
	 * as described in the Monitoring Model.
	 * 
	 * 
	 */
	public XsBoolean triggerT_Missing_Patient__Contract_Trigger(
			List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {

	    // Increments the missing contract counter and then, unless execution was stopped, runs
	    // fireMapMap_7 to write RejectReason. Returns TRUE when the gate fired and no stop cut it
	    // short.
	    if(logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Missing_Patient__Contract_Trigger(List situationList, List terminateList)",
				"Entry: MCIID=" + getInstanceID());
	    }
		XsBoolean returnValue = XsBoolean.FALSE;
		
		//Is the instance is supposed to be terminating?
		if ( ret.isStopFurtherExecution() ){
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Missing_Patient__Contract_Trigger(List situationList, List terminateList)",
						"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		
		if(evaluteGatingConditionT_Missing_Patient__Contract_Trigger().toBoolean()){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "triggerT_Missing_Patient__Contract_Trigger(List situationList, List terminateList)",
					"MCIID=" + getInstanceID() + "Firing trigger : " + "[TG] BESubmissionModule/Build271ServiceInvoke/Missing_patient__contract_trigger");
			}
			
			//Is the instance is supposed to be terminating?
			if ( ret.isStopFurtherExecution() ){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Missing_Patient__Contract_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(getStaticMCInstanceMetadata());
			try {
				// A failure here is handled against the child result, and the stop check that
				// follows decides whether the reason map still runs.
				incrementC_Missing_Patient_Contract_Counter();
			}catch(Throwable t) {
				CounterExecutionInformation executionInformation =  new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), 
                    "missing patient contract Counter", "missing_patient_contract_Counter", "incrementC_Missing_Patient_Contract_Counter", "INCREMENT");
				MCExceptionHandler.handleCounterExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			//Is the instance is supposed to be terminating?
			if ( ret.isStopFurtherExecution() ){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Missing_Patient__Contract_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			MapExecutionInformation executionInformation = null;
			
			try {
				// The extra stop check before this map means that a counter failure which stops
				// execution leaves RejectReason untouched.
				fireMapMap_7(situationList);
			}catch(Throwable t) {
				executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "RejectReason", 
                    "RejectReason", "fireMapMap_7", "\"Missing patient contracts\"", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			returnValue = XsBoolean.TRUE;

		}else{
			returnValue = XsBoolean.FALSE;
		}
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Missing_Patient__Contract_Trigger(List situationList, List terminateList)",
					"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		
		return returnValue;
}

	
	/*
	 * This function evaluates the gating condition ,
	 * T_Missing_Patient__Contract_Trigger,
	 * as described in the Monitoring Model.
	 * It returns TRUE only when the condition has changed to true
	 * since its last evaluation.
	 * 
	 */
	private XsBoolean evaluteGatingConditionT_Missing_Patient__Contract_Trigger() throws OMRuntimeException{
	
		// A single test of RejectReasonCd against one constant; fnCompare returning 0 means the
		// strings are equal. It fires on the first event where the code starts matching.
		XsBoolean currentEvaluation = null;
	
		try
		{
			
		XsBoolean previousEvaluation = getLastEvaluationT_Missing_Patient__Contract_Trigger();
		if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Missing_Patient__Contract_Trigger()",
					"previousEvaluation is " + previousEvaluation);
		}
		
			com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean resultValue;
			// A null or empty RejectReasonCd flows straight into fnCompare, so this gate depends
			// on map_8 having run first in the 271 data trigger.
			resultValue = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare((getM_RejectReasonCd()),Constants.constant19)),XsInteger.ZERO));



		currentEvaluation = resultValue;

		if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Missing_Patient__Contract_Trigger()",
					"currentEvaluation is " + currentEvaluation);
		}
		
		//return true iff the current evaluation is non-null, differs from the previous one and is true
		
		if( (currentEvaluation != null) &&
				(previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) 
		  ){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Missing_Patient__Contract_Trigger()",
					"setting previousEvaluation to " + currentEvaluation);
			}
			setLastEvaluationT_Missing_Patient__Contract_Trigger(currentEvaluation);
			
			if(currentEvaluation.toBoolean()) return XsBoolean.TRUE; else return XsBoolean.FALSE;

		}else{
			return XsBoolean.FALSE;
		}
		
		}catch(Exception e){
			 if(e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			else throw new OMRuntimeException(e);
		}
}
	
	

	/**
	 * This function is used to trigger the situation ,
	 * T_Invalid_Request_Trigger,
	 * as described in the Monitoring Model.
	 * 
	 * 
	 */
	public XsBoolean triggerT_Invalid_Request_Trigger(
			List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {

	    // Counts a request whose Valid_Request_Indicator matches either of two constants, then
	    // writes the fixed Reject_Request value through fireMapMap_14.
	    if(logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Invalid_Request_Trigger(List situationList, List terminateList)",
				"Entry: MCIID=" + getInstanceID());
	    }
		XsBoolean returnValue = XsBoolean.FALSE;
		
		//Is the instance is supposed to be terminating?
		if ( ret.isStopFurtherExecution() ){
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Invalid_Request_Trigger(List situationList, List terminateList)",
						"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		
		if(evaluteGatingConditionT_Invalid_Request_Trigger().toBoolean()){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "triggerT_Invalid_Request_Trigger(List situationList, List terminateList)",
					"MCIID=" + getInstanceID() + "Firing trigger : " + "[TG] BESubmissionModule/Build271ServiceInvoke/invalid_request_trigger");
			}
			
			//Is the instance is supposed to be terminating?
			if ( ret.isStopFurtherExecution() ){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Invalid_Request_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(getStaticMCInstanceMetadata());
			try {
				// The counter comes before the map, so the counter is still bumped when the map
				// later fails.
				incrementC_Reject_Request_Counter();
			} catch (Throwable t){
				CounterExecutionInformation executionInformation =  new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), 
                    "rejected request Counter", "reject_request_Counter", "incrementC_Reject_Request_Counter", "INCREMENT");
				MCExceptionHandler.handleCounterExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);			
			}
			
			//Is the instance is supposed to be terminating?
			if ( ret.isStopFurtherExecution() ){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Invalid_Request_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			MapExecutionInformation executionInformation = null;
			
			try {
				// Failures are described with the literal model expression, so the log shows which
				// constant assignment failed.
				fireMapMap_14(situationList);
			}catch(Throwable t) {
				executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Reject Request", 
                    "Reject_Request", "fireMapMap_14", "\"reject\"", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			returnValue = XsBoolean.TRUE;

		}else{
			returnValue = XsBoolean.FALSE;
		}
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Invalid_Request_Trigger(List situationList, List terminateList)",
					"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		
		return returnValue;
}

	
	/*
	 * This function evaluates the gating condition ,
	 * T_Invalid_Request_Trigger,
	 * as described in the Monitoring Model.
	 * It returns TRUE only when the condition has changed to true
	 * since its last evaluation.
	 * 
	 */
	private XsBoolean evaluteGatingConditionT_Invalid_Request_Trigger() throws OMRuntimeException{
	
		XsBoolean currentEvaluation = null;
	
		try
		{
			
		XsBoolean previousEvaluation = getLastEvaluationT_Invalid_Request_Trigger();
		if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Invalid_Request_Trigger()",
					"previousEvaluation is " + previousEvaluation);
		}
		
			com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean resultValue;
			// Two tests of the same metric joined with ||. While the indicator stays matched
			// across events, the trigger fires only once, even if it switches between the two
			// constants.
			resultValue = XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare((getM_Valid_Request_Indicator()),Constants.constant20)),XsInteger.ZERO)).toBoolean() || (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare((getM_Valid_Request_Indicator()),Constants.constant21)),XsInteger.ZERO)).toBoolean()))));



		currentEvaluation = resultValue;

		if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Invalid_Request_Trigger()",
					"currentEvaluation is " + currentEvaluation);
		}
		
		//return true iff the current evaluation is non-null, differs from the previous one and is true
		
		if( (currentEvaluation != null) &&
				(previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) 
		  ){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Invalid_Request_Trigger()",
					"setting previousEvaluation to " + currentEvaluation);
			}
			setLastEvaluationT_Invalid_Request_Trigger(currentEvaluation);
			
			if(currentEvaluation.toBoolean()) return XsBoolean.TRUE; else return XsBoolean.FALSE;

		}else{
			return XsBoolean.FALSE;
		}
		
		}catch(Exception e){
			 if(e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			else throw new OMRuntimeException(e);
		}
}
	
	

	/**
	 * This function is used to trigger the situation ,
	 * T_Invalid_Patient_IDs_Trigger,
	 * as described in the Monitoring Model.
	 * 
	 * 
	 */
	public XsBoolean triggerT_Invalid_Patient_IDs_Trigger(
			List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {

	    // Increments the invalid patient IDs counter, then writes RejectReason through
	    // fireMapMap_5. It has the same stop checks between the counter and the map as the other
	    // rejection triggers.
	    if(logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Invalid_Patient_IDs_Trigger(List situationList, List terminateList)",
				"Entry: MCIID=" + getInstanceID());
	    }
		XsBoolean returnValue = XsBoolean.FALSE;
		
		//Is the instance is supposed to be terminating?
		if ( ret.isStopFurtherExecution() ){
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Invalid_Patient_IDs_Trigger(List situationList, List terminateList)",
						"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		
		if(evaluteGatingConditionT_Invalid_Patient_IDs_Trigger().toBoolean()){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "triggerT_Invalid_Patient_IDs_Trigger(List situationList, List terminateList)",
					"MCIID=" + getInstanceID() + "Firing trigger : " + "[TG] BESubmissionModule/Build271ServiceInvoke/Invalid_patient_IDs_trigger");
			}
			
			//Is the instance is supposed to be terminating?
			if ( ret.isStopFurtherExecution() ){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Invalid_Patient_IDs_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(getStaticMCInstanceMetadata());
			
			try {
				// Counter failures go to the child result, map failures below go to ret; the two
				// outcomes are recorded in different places.
				incrementC_Invalid_Patient_IDs_Counter();
			} catch (Throwable t){
				CounterExecutionInformation executionInformation =  new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), 
                    "invalid patient IDs Counter", "invalid_patient_IDs_Counter", "incrementC_Invalid_Patient_IDs_Counter", "INCREMENT");
				MCExceptionHandler.handleCounterExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);			
			}
			
			//Is the instance is supposed to be terminating?
			if ( ret.isStopFurtherExecution() ){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Invalid_Patient_IDs_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			MapExecutionInformation executionInformation = null;
			
			try {
				fireMapMap_5(situationList);
			}catch(Throwable t) {
				executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "RejectReason", 
                    "RejectReason", "fireMapMap_5", "\"Missing patient IDs\"", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			returnValue = XsBoolean.TRUE;

		}else{
			returnValue = XsBoolean.FALSE;
		}
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Invalid_Patient_IDs_Trigger(List situationList, List terminateList)",
					"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		
		return returnValue;
}

	
	/*
	 * This function evaluates the gating condition ,
	 * T_Invalid_Patient_IDs_Trigger,
	 * as described in the Monitoring Model.
	 * It returns TRUE only when the condition has changed to true
	 * since its last evaluation.
	 * 
	 */
	private XsBoolean evaluteGatingConditionT_Invalid_Patient_IDs_Trigger() throws OMRuntimeException{
	
		XsBoolean currentEvaluation = null;
	
		try
		{
			
		XsBoolean previousEvaluation = getLastEvaluationT_Invalid_Patient_IDs_Trigger();
		if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Invalid_Patient_IDs_Trigger()",
					"previousEvaluation is " + previousEvaluation);
		}
		
			com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean resultValue;
			// A single equality test of RejectReasonCd against constant22. It can be TRUE in the
			// same evaluation as another RejectReasonCd test only if the two constants are equal.
			resultValue = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare((getM_RejectReasonCd()),Constants.constant22)),XsInteger.ZERO));



		currentEvaluation = resultValue;

		if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Invalid_Patient_IDs_Trigger()",
					"currentEvaluation is " + currentEvaluation);
		}
		
		//return true iff the current evaluation is non-null, differs from the previous one and is true
		
		if( (currentEvaluation != null) &&
				(previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) 
		  ){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Invalid_Patient_IDs_Trigger()",
					"setting previousEvaluation to " + currentEvaluation);
			}
			setLastEvaluationT_Invalid_Patient_IDs_Trigger(currentEvaluation);
			
			if(currentEvaluation.toBoolean()) return XsBoolean.TRUE; else return XsBoolean.FALSE;

		}else{
			return XsBoolean.FALSE;
		}
		
		}catch(Exception e){
			 if(e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			else throw new OMRuntimeException(e);
		}
}
	
	

	/**
	 * This function is used to trigger the situation ,
	 * T_Missing_Patient_Names_Trigger,
	 * as described in the Monitoring Model.
	 * 
	 * 
	 */
	public XsBoolean triggerT_Missing_Patient_Names_Trigger(
			List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {

	    // Increments the missing patient names counter, then writes RejectReason through
	    // fireMapMap_6. If other rejection triggers also fire, the reason left is the one written
	    // last.
	    if(logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Missing_Patient_Names_Trigger(List situationList, List terminateList)",
				"Entry: MCIID=" + getInstanceID());
	    }
		XsBoolean returnValue = XsBoolean.FALSE;
		
		//Is the instance is supposed to be terminating?
		if ( ret.isStopFurtherExecution() ){
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Missing_Patient_Names_Trigger(List situationList, List terminateList)",
						"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		
		if(evaluteGatingConditionT_Missing_Patient_Names_Trigger().toBoolean()){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "triggerT_Missing_Patient_Names_Trigger(List situationList, List terminateList)",
					"MCIID=" + getInstanceID() + "Firing trigger : " + "[TG] BESubmissionModule/Build271ServiceInvoke/Missing_patient_names_trigger");
			}
			
			//Is the instance is supposed to be terminating?
			if ( ret.isStopFurtherExecution() ){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Missing_Patient_Names_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(getStaticMCInstanceMetadata());
			try {
				incrementC_Missing_Patient_Names_Counter();
			}catch(Throwable t) {
				CounterExecutionInformation executionInformation =  new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), 
                    "missing patient names Counter", "missing_patient_names_Counter", "incrementC_Missing_Patient_Names_Counter", "INCREMENT");
				MCExceptionHandler.handleCounterExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			//Is the instance is supposed to be terminating?
			if ( ret.isStopFurtherExecution() ){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Missing_Patient_Names_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			MapExecutionInformation executionInformation = null;
			
			try {
				// Runs only when the stop flag is still clear after the counter step, the same
				// rule the contract and patient ID triggers follow.
				fireMapMap_6(situationList);
			}catch(Throwable t) {
				executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "RejectReason", 
                    "RejectReason", "fireMapMap_6", "\"Missing patient names\"", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			returnValue = XsBoolean.TRUE;

		}else{
			returnValue = XsBoolean.FALSE;
		}
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Missing_Patient_Names_Trigger(List situationList, List terminateList)",
					"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		
		return returnValue;
}

	
	/*
	 * This function evaluates the gating condition ,
	 * T_Missing_Patient_Names_Trigger,
	 * as described in the Monitoring Model.
	 * It returns TRUE only when the condition has changed to true
	 * since its last evaluation.
	 * 
	 */
	private XsBoolean evaluteGatingConditionT_Missing_Patient_Names_Trigger() throws OMRuntimeException{
	
		XsBoolean currentEvaluation = null;
	
		try
		{
			
		XsBoolean previousEvaluation = getLastEvaluationT_Missing_Patient_Names_Trigger();
		if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Missing_Patient_Names_Trigger()",
					"previousEvaluation is " + previousEvaluation);
		}
		
			com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean resultValue;
			// RejectReasonCd is compared with two constants joined by ||. A change from one
			// matching constant to the other does not fire again.
			resultValue = XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare((getM_RejectReasonCd()),Constants.constant23)),XsInteger.ZERO)).toBoolean() || (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare((getM_RejectReasonCd()),Constants.constant24)),XsInteger.ZERO)).toBoolean()))));



		currentEvaluation = resultValue;

		if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Missing_Patient_Names_Trigger()",
					"currentEvaluation is " + currentEvaluation);
		}
		
		//return true iff the current evaluation is non-null, differs from the previous one and is true
		
		if( (currentEvaluation != null) &&
				(previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) 
		  ){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Missing_Patient_Names_Trigger()",
					"setting previousEvaluation to " + currentEvaluation);
			}
			setLastEvaluationT_Missing_Patient_Names_Trigger(currentEvaluation);
			
			if(currentEvaluation.toBoolean()) return XsBoolean.TRUE; else return XsBoolean.FALSE;

		}else{
			return XsBoolean.FALSE;
		}
		
		}catch(Exception e){
			 if(e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			else throw new OMRuntimeException(e);
		}
}
	
	

	/**
	 * This function is used to trigger the situation ,
	 * T_BE_270Data_Trigger,
	 * as described in the Monitoring Model.
	 * 
	 * 
	 */
	public XsBoolean triggerT_BE_270Data_Trigger(
			List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {

	    // Fills DateTime and State for the request side. It runs no counter or stopwatch action,
	    // so unlike the other triggers it needs no child processing result.
	    if(logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_BE_270Data_Trigger(List situationList, List terminateList)",
				"Entry: MCIID=" + getInstanceID());
	    }
		XsBoolean returnValue = XsBoolean.FALSE;
		
		//Is the instance is supposed to be terminating?
		if ( ret.isStopFurtherExecution() ){
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_BE_270Data_Trigger(List situationList, List terminateList)",
						"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		
		if(evaluteGatingConditionT_BE_270Data_Trigger().toBoolean()){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "triggerT_BE_270Data_Trigger(List situationList, List terminateList)",
					"MCIID=" + getInstanceID() + "Firing trigger : " + "[TG] BESubmissionModule/Build271ServiceInvoke/BE_270data_trigger");
			}
			
			//Is the instance is supposed to be terminating?
			if ( ret.isStopFurtherExecution() ){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_BE_270Data_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			MapExecutionInformation executionInformation = null;
			
			try {
				// map_4 reads the current event's creation time, so the stored DateTime belongs to
				// the event being handled when this queued trigger runs.
				fireMapMap_4(situationList);
			}catch(Throwable t) {
				executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "DateTime", 
                    "DateTime", "fireMapMap_4", "Build271ServiceInvokeENTRY/predefinedData/creationTime", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			//Is the instance is supposed to be terminating?
			if ( ret.isStopFurtherExecution() ){
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_BE_270Data_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			try {
				// Depends on ediFiledata270, set by fireMapMap_10 in the request trigger, which
				// queued this trigger only after that map had run.
				fireMapMap_9(situationList);
			}catch(Throwable t) {
				executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "State", 
                    "State", "fireMapMap_9", "he:parse270(ediFiledata270)", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			returnValue = XsBoolean.TRUE;

		}else{
			returnValue = XsBoolean.FALSE;
		}
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_BE_270Data_Trigger(List situationList, List terminateList)",
					"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		
		return returnValue;
}

	
	/*
	 * This function evaluates the gating condition ,
	 * T_BE_270Data_Trigger,
	 * as described in the Monitoring Model.
	 * It returns TRUE only when the condition has changed to true
	 * since its last evaluation.
	 * 
	 */
	private XsBoolean evaluteGatingConditionT_BE_270Data_Trigger() throws OMRuntimeException{
	
		// Constant-TRUE edge detection, so DateTime and State are captured once while the stored
		// value stays TRUE.
		XsBoolean currentEvaluation = null;
	
		try
		{
			
		XsBoolean previousEvaluation = getLastEvaluationT_BE_270Data_Trigger();
		if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_BE_270Data_Trigger()",
					"previousEvaluation is " + previousEvaluation);
		}
		
			com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean resultValue;
			resultValue = com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean.TRUE;



		currentEvaluation = resultValue;

		if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_BE_270Data_Trigger()",
					"currentEvaluation is " + currentEvaluation);
		}
		
		//return true iff the current evaluation is non-null, differs from the previous one and is true
		
		if( (currentEvaluation != null) &&
				(previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) 
		  ){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_BE_270Data_Trigger()",
					"setting previousEvaluation to " + currentEvaluation);
			}
			setLastEvaluationT_BE_270Data_Trigger(currentEvaluation);
			
			if(currentEvaluation.toBoolean()) return XsBoolean.TRUE; else return XsBoolean.FALSE;

		}else{
			return XsBoolean.FALSE;
		}
		
		}catch(Exception e){
			 if(e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			else throw new OMRuntimeException(e);
		}
}
	
	


	/* 
	 * Notifies the Monitoring Context that an input event
	 * has been fully processed, so that it updates its state.
	 */
	public void complete(EventWrapper event)  throws OMRuntimeException {
		// Called once the event has been fully processed. It delegates to updateMonitoringContext,
		// and the returned int is only written to the FINEST trace.
		String METHOD = "complete()";
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME, "complete()", "Entry");
		}
		
		//Update the monitoring context information
		int result = updateMonitoringContext(event);  
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME, "complete()", "Exit: result=" + result);
		}
	}


	/* 
	 * Terminates the Monitoring Context. The execution result is provided as an 
	 * out-parameter so changes to the Monitoring Context can be reflected back to the engine
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
	    // Ends this context. Stopwatches are stopped first so their final durations are stored.
	    // The termination time is then set from the current event, or from server time if that
	    // fails. Finally the context is flagged for deletion and ret is marked terminated.
	    if(logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID=" + getInstanceID());
	    }
	    
	    // Runs before the flags are set, so stopwatch failures are reported while the context is
	    // still live. A stop on an already stopped stopwatch changes nothing, so calling it every
	    // time is harmless.
	    terminateTimers(ret);
	    
	    //set the termination time
	    XsDateTime currentTime = null;
	    try {
	        // Unlike the stopwatch helpers, no UTC is assumed for an untimezoned creation time
	        // here. Any failure falls back to the server clock.
	        currentTime = new XsDateTime(currentEvent.getCreationTime());
	    } catch (Exception e) {
	        //use server time
	        currentTime = new XsDateTime();
	    }

	    // Set before the deletion flag and the terminated flag, so both are raised on a context
	    // that already has its end time.
	    setTerminationTime(currentTime);
	    
	    //mark this MC as being ready to be archived/deleted
	    setIsReadyForDeletionWrapperToTrue();
	    //set the termination flag
	    ret.setTerminated(true);
	    if(logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID());
	    }
	}
    
    /**
     * This method terminates all non-accumulating stopwatches on the MC.
     */
    public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {

        //terminate stopwatches
        StopwatchExecutionInformation executionInformation = null;
        
        // This context has one stopwatch. A failure is handled against ret itself rather than a
        // child result and is not rethrown, so terminate goes on to set the time and flags unless
        // the handler throws.
        try {
            terminateSW_Elapsed_Duration_For_KPI();
        } catch (Throwable t){
            executionInformation =  new StopwatchExecutionInformation(ret.getMcInstanceExecutionInformation(), 
                "Elapsed Duration for KPI", "Elapsed_Duration_for_KPI", "terminateSW_Elapsed_Duration_For_KPI", "TERMINATE");
            MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);			
        }
        
        
    }
    
    /**
     * Runs the trigger with the given ID unless execution is to stop;
     * failures are passed to the exception handler.
     */
	
	public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList,
			int situationID, MCInstanceProcessingResult ret)  throws OMRuntimeException{
				
		    // Dispatches a queued trigger ID to its trigger method. Each case first checks the
		    // stop flag and returns without running anything if it is set. Any Throwable from the
		    // trigger goes to handleTriggerExecutionThrowable with the condition text, so one
		    // failing trigger does not propagate unless the handler throws. IDs outside 0 to 10
		    // match no case and do nothing.
		    TriggerExecutionInformation executionInformation =  null;
		    
			// Example: the ENTRY handler queues T_BE_REQUEST_TRIGGER, which is 3. That ID lands in
			// the case that calls triggerT_BE_Request_Trigger.
			switch (situationID) {
				 
				 case T_BUILD271SERVICEINVOKE_TERMINATION_TRIGGER: 
				    if ( ret.isStopFurtherExecution() ){
						if(logger.isLoggable(WsLevel.FINER)) {
						    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_BUILD271SERVICEINVOKE_TERMINATION_TRIGGER",
								"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
						}
						return;
					}
                    try {
				    	// The boolean result of each trigger method is discarded here; only its
				    	// side effects on state, the lists and ret matter.
				    	triggerT_Build271ServiceInvoke_Termination_Trigger(situationList, terminateList, ret);
                    } catch (Throwable t){
                                executionInformation =  new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), 
                                    "Build271ServiceInvoke Termination Trigger", "Build271ServiceInvoke_Termination_Trigger", "triggerT_Build271ServiceInvoke_Termination_Trigger", null);
                        MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);			
                    }
					break;
				 
				 case T_ACTIVE_PATIENTS_TRIGGER: 
				    if ( ret.isStopFurtherExecution() ){
						if(logger.isLoggable(WsLevel.FINER)) {
						    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_ACTIVE_PATIENTS_TRIGGER",
								"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
						}
						return;
					}
                    try {
				    	triggerT_Active_Patients_Trigger(situationList, terminateList, ret);
                    } catch (Throwable t){
                                // The last argument is the model condition as text, recorded for
                                // diagnostics. Triggers whose condition is the literal TRUE pass
                                // null instead.
                                executionInformation =  new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), 
                                    "Active_patients_trigger", "Active_patients_trigger", "triggerT_Active_Patients_Trigger", "(PatientStatus eq \"1\") or  (PatientStatus eq \"2\") or  (PatientStatus eq \"3\")  or (PatientStatus eq \"4\")");
                        MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);			
                    }
					break;
				 
				 case T_BE_271DATA_TRIGGER: 
				    if ( ret.isStopFurtherExecution() ){
						if(logger.isLoggable(WsLevel.FINER)) {
						    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_BE_271DATA_TRIGGER",
								"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
						}
						return;
					}
                    try {
				    	triggerT_BE_271Data_Trigger(situationList, terminateList, ret);
                    } catch (Throwable t){
                                // A failure while parsing the 271 data reaches this handler only
                                // if a trigger step throws outside its own map guards, for example
                                // in the gate.
                                executionInformation =  new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), 
                                    "BE_271data_trigger", "BE_271data_trigger", "triggerT_BE_271Data_Trigger", null);
                        MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);			
                    }
					break;
				 
				 case T_BE_REQUEST_TRIGGER: 
				    if ( ret.isStopFurtherExecution() ){
						if(logger.isLoggable(WsLevel.FINER)) {
						    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_BE_REQUEST_TRIGGER",
								"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
						}
						return;
					}
                    try {
				    	triggerT_BE_Request_Trigger(situationList, terminateList, ret);
                    } catch (Throwable t){
                                executionInformation =  new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), 
                                    "BE_request_trigger", "BE_request_trigger", "triggerT_BE_Request_Trigger", null);
                        MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);			
                    }
					break;
				 
				 case T_BE_RESPONSE_TRIGGER: 
				    if ( ret.isStopFurtherExecution() ){
						if(logger.isLoggable(WsLevel.FINER)) {
						    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_BE_RESPONSE_TRIGGER",
								"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
						}
						return;
					}
                    try {
				    	triggerT_BE_Response_Trigger(situationList, terminateList, ret);
                    } catch (Throwable t){
                                executionInformation =  new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), 
                                    "BE_response_trigger", "BE_response_trigger", "triggerT_BE_Response_Trigger", null);
                        MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);			
                    }
					break;
				 
				 case T_INACTIVE_PATIENTS_TRIGGER: 
				    if ( ret.isStopFurtherExecution() ){
						if(logger.isLoggable(WsLevel.FINER)) {
						    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_INACTIVE_PATIENTS_TRIGGER",
								"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
						}
						return;
					}
                    try {
				    	triggerT_Inactive_Patients_Trigger(situationList, terminateList, ret);
                    } catch (Throwable t){
                                executionInformation =  new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), 
                                    "Inactive_patients_trigger", "Inactive_patients_trigger", "triggerT_Inactive_Patients_Trigger", "(PatientStatus eq \"6\") or  (PatientStatus eq \"7\") or  (PatientStatus eq \"8\")");
                        MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);			
                    }
					break;
				 
				 case T_MISSING_PATIENT__CONTRACT_TRIGGER: 
				    if ( ret.isStopFurtherExecution() ){
						if(logger.isLoggable(WsLevel.FINER)) {
						    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_MISSING_PATIENT__CONTRACT_TRIGGER",
								"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
						}
						return;
					}
                    try {
				    	triggerT_Missing_Patient__Contract_Trigger(situationList, terminateList, ret);
                    } catch (Throwable t){
                                // The recorded condition text matches the single RejectReasonCd
                                // test in the contract gate.
                                executionInformation =  new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), 
                                    "Missing_patient_ contract_trigger", "Missing_patient__contract_trigger", "triggerT_Missing_Patient__Contract_Trigger", "RejectReasonCd eq \"43\"");
                        MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);			
                    }
					break;
				 
				 case T_INVALID_REQUEST_TRIGGER: 
				    if ( ret.isStopFurtherExecution() ){
						if(logger.isLoggable(WsLevel.FINER)) {
						    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_INVALID_REQUEST_TRIGGER",
								"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
						}
						return;
					}
                    try {
				    	triggerT_Invalid_Request_Trigger(situationList, terminateList, ret);
                    } catch (Throwable t){
                                executionInformation =  new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), 
                                    "Invalid request trigger", "invalid_request_trigger", "triggerT_Invalid_Request_Trigger", "(Valid_Request_Indicator eq \"N\") or (Valid_Request_Indicator eq \"Y\")");
                        MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);			
                    }
					break;
				 
				 case T_INVALID_PATIENT_IDS_TRIGGER: 
				    if ( ret.isStopFurtherExecution() ){
						if(logger.isLoggable(WsLevel.FINER)) {
						    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_INVALID_PATIENT_IDS_TRIGGER",
								"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
						}
						return;
					}
                    try {
				    	triggerT_Invalid_Patient_IDs_Trigger(situationList, terminateList, ret);
                    } catch (Throwable t){
                                executionInformation =  new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), 
                                    "Invalid_patient_IDs_trigger", "Invalid_patient_IDs_trigger", "triggerT_Invalid_Patient_IDs_Trigger", "RejectReasonCd eq \"64\"");
                        MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);			
                    }
					break;
				 
				 case T_MISSING_PATIENT_NAMES_TRIGGER: 
				    if ( ret.isStopFurtherExecution() ){
						if(logger.isLoggable(WsLevel.FINER)) {
						    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_MISSING_PATIENT_NAMES_TRIGGER",
								"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
						}
						return;
					}
                    try {
				    	triggerT_Missing_Patient_Names_Trigger(situationList, terminateList, ret);
                    } catch (Throwable t){
                                executionInformation =  new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), 
                                    "Missing_patient_names_trigger", "Missing_patient_names_trigger", "triggerT_Missing_Patient_Names_Trigger", "(RejectReasonCd eq \"65\") or (RejectReasonCd eq \"73\")");
                        MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);			
                    }
					break;
				 
				 case T_BE_270DATA_TRIGGER: 
				    if ( ret.isStopFurtherExecution() ){
						if(logger.isLoggable(WsLevel.FINER)) {
						    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_BE_270DATA_TRIGGER",
								"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
						}
						return;
					}
                    try {
				    	triggerT_BE_270Data_Trigger(situationList, terminateList, ret);
                    } catch (Throwable t){
                                // Last case. When adding a trigger, give it a new ID constant and
                                // a case here, or its queued entries are ignored.
                                executionInformation =  new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), 
                                    "BE_270data_trigger", "BE_270data_trigger", "triggerT_BE_270Data_Trigger", null);
                        MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);			
                    }
					break;
				 
			}
	}
	
	
	//public methods
	public Config getConfig(){ return CONFIG; }
	
	/**
	 * One metadata object per context, built once with fixed model names.
	 * getStaticMCInstanceMetadata writes the current persistent ID into it before returning, so
	 * callers see this context's ID even if it was not known at construction.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = 
		new StaticMCInstanceMetadata("Build271ServiceInvoke","Build271ServiceInvoke",false,"HEALTHCAREPAYER","DCL_BLD271SRVCN_20080730120502");	
	
	@Override
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		// Updated on every call because the persistent ID is read from the superclass at call
		// time. Child processing results are looked up with this object.
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}
	
	@Override
	public String getInstanceID() {
		// The persistent ID as decimal text; for example, 42 gives "42". This is the MCIID printed
		// in the trace lines.
		return Long.toString(getPersistentInstanceID());
	}
	
	public String getFrameworkInstanceID() {
		// Used by the map methods' trace lines; it returns the same ID as getInstanceID.
		return getInstanceID();
	}
	
	@Override
	public String getLoggerPrefix() {
		// Fixed prefix equal to the model part of the static logger name above.
		return "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502";
	}
}
