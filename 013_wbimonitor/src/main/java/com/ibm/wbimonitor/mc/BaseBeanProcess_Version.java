/*
 * Holds the generated logic for a "Process Version" monitoring context. When a detected event
 * arrives, it fills the context's metrics in a fixed order: name, version, audit-time bounds, ID,
 * formatted times, a blank-free version and a copy of the name. onIE_Detected first sets the
 * current event, which the maps read through getCurrentEvent(). It then runs each fireMapMap_*
 * method in its own try block and finally triggers and terminates situations. Metric values are
 * shared state read back through getM_* getters, so maps that derive values must run after the
 * maps that set their inputs. terminate marks the instance finished and ready for deletion.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base for the monitoring context. The metric getters and setters, and the event, trigger
 * and update helpers, come from BaseMonitoringContext or from subclasses, not from this class.
 */
public abstract class BaseBeanProcess_Version extends BaseMonitoringContext implements BaseProcess_Version {

	
	/**
	 * Shared across all instances and bumped once per construction, so the logger name of each
	 * bean carries a running sequence number.
	 */
	public static int counter = 1;
	private int beanCount = counter++;
	/**
	 * Per-instance source-class name passed to logp, so trace lines can be told apart by bean
	 * number.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Version:"+beanCount;
	
	
	/**
	 * One logger for the whole class, bound to the runtime message bundle; only the LOGGER_NAME
	 * passed to logp differs per instance.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Version","com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Set once in the constructor, returned by getConfig(), and passed to MCExceptionHandler when
	 * a map fails.
	 */
	private final Config CONFIG;
	
	/******** CONSTRUCTORS and INITIALIZATION METHODS *******/
	
	public BaseBeanProcess_Version(Config config) {
		CONFIG = config;
	}
	
	/******* MONITORING CONTEXT INSTANCE PROCESSING METHODS ********/
	
	
	public void onIE_Detected(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Every trace call is guarded by isLoggable, so the message string is built only when that
		// level is enabled.
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Detected","Entry: MCIID="+this.getInstanceID());
		// Both lists start empty for each event and are handed to every map, then to
		// triggerSitutations and terminateInstances at the end.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		// This must come before any map runs, because the maps read event fields through
		// getCurrentEvent().
		setCurrentEvent(event);
		try { 
			// Each map runs in its own try block, so a failure in one is passed to
			// MCExceptionHandler with the metric's names, the map method and the expression text,
			// and the later maps still run. The call order matters: 1439 sets the process
			// definition name before 1447 copies it, 1440 sets Version before 1446 reads it, and
			// 1441/1442 update the audit bounds before 1444/1445 format them.
			fireMapMap_1439(situationList);
		} catch (Throwable t){
			// The executionInformation is built only on failure. It records which metric and
			// expression failed, for the handler's reporting.
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Process Definition Name", "Process_Definition_Name","fireMapMap_1439","Detected/eventPointData/bpc:processTemplateName",null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t,executionInformation,ret,this.getCurrentEvent(),logger,LOGGER_NAME);
		}
		try {
			fireMapMap_1440(situationList);
		} catch (Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Version", "Version","fireMapMap_1440","Detected/eventPointData/bpc:processTemplateValidFrom",null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t,executionInformation,ret,this.getCurrentEvent(),logger,LOGGER_NAME);
		}
		try {
			fireMapMap_1441(situationList);
		} catch (Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Latest Audit Event", "Latest_Audit_Event","fireMapMap_1441","if ( fn:empty(Latest_Audit_Event) or Detected/predefinedData/creationTime > Latest_Audit_Event ) then Detected/predefinedData/creationTime else Latest_Audit_Event",null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t,executionInformation,ret,this.getCurrentEvent(),logger,LOGGER_NAME);
		}
		try {
			fireMapMap_1442(situationList);
		} catch (Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Earliest Audit Event", "Earliest_Audit_Event","fireMapMap_1442","if ( fn:empty(Earliest_Audit_Event) or Earliest_Audit_Event > Detected/predefinedData/creationTime ) then Detected/predefinedData/creationTime else Earliest_Audit_Event",null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t,executionInformation,ret,this.getCurrentEvent(),logger,LOGGER_NAME);
		}
		try {
			fireMapMap_1443(situationList);
		} catch (Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "ID", "ID","fireMapMap_1443","Detected/eventPointData/bpc:processTemplateId ",null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t,executionInformation,ret,this.getCurrentEvent(),logger,LOGGER_NAME);
		}
		try {
			fireMapMap_1444(situationList);
		} catch (Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Earliest Audit Event (xs format)", "Earliest_Audit_Event_xs_format","fireMapMap_1444","fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Earliest_Audit_Event ) ) )",null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t,executionInformation,ret,this.getCurrentEvent(),logger,LOGGER_NAME);
		}
		try {
			fireMapMap_1445(situationList);
		} catch (Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Latest Audit Event (xs format)", "Latest_Audit_Event_xs_format","fireMapMap_1445","fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Latest_Audit_Event ) ) )",null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t,executionInformation,ret,this.getCurrentEvent(),logger,LOGGER_NAME);
		}
		try {
			fireMapMap_1446(situationList);
		} catch (Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Version No Blanks", "Version_No_Blanks","fireMapMap_1446","fct:replace-all( Version, ' ', '_' )",null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t,executionInformation,ret,this.getCurrentEvent(),logger,LOGGER_NAME);
		}
		try {
			fireMapMap_1447(situationList);
		} catch (Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Name", "Name","fireMapMap_1447","Process_Definition_Name",null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t,executionInformation,ret,this.getCurrentEvent(),logger,LOGGER_NAME);
		}

		// Situations are triggered only after every map has run, so they see the final metric
		// values for this event.
		triggerSitutations(situationList,terminateList);
		terminateInstances(terminateList);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Detected","Exit: MCIID="+this.getInstanceID());
	}	
	
	/**
	 * Reads the processTemplateName text from the event's eventPointData and stores it as the
	 * process definition name metric. Any non-OMRuntimeException is wrapped in an
	 * OMRuntimeException, so callers only see that one type.
	 */
	public void fireMapMap_1439(List<SituationReference> situationList ) throws OMRuntimeException {	
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, "fireMapMap_1439(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		try{
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "fireMapMap_1439(List situationList)","MCIID="+this.getFrameworkInstanceID()+ " NewValue=" + exprOutput);
			setM_Process_Definition_Name(exprOutput);
		} catch (Exception e){
			// An existing OMRuntimeException is rethrown unchanged so it is not wrapped twice.
			if(e instanceof OMRuntimeException){
				throw (OMRuntimeException)e;
			}else{
				throw new OMRuntimeException(e);
			}
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_1439(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
	}
	/**
	 * Reads the processTemplateValidFrom text from the event and stores it as the Version metric,
	 * which fireMapMap_1446 later reads.
	 */
	public void fireMapMap_1440(List<SituationReference> situationList ) throws OMRuntimeException {	
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, "fireMapMap_1440(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		try{
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "fireMapMap_1440(List situationList)","MCIID="+this.getFrameworkInstanceID()+ " NewValue=" + exprOutput);
			setM_Version(exprOutput);
		} catch (Exception e){
			if(e instanceof OMRuntimeException){
				throw (OMRuntimeException)e;
			}else{
				throw new OMRuntimeException(e);
			}
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_1440(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
	}
	/**
	 * Formats Earliest_Audit_Event as a string. It relies on fireMapMap_1442 having already run
	 * for this event, even though that method is declared below this one.
	 */
	public void fireMapMap_1444(List<SituationReference> situationList ) throws OMRuntimeException {	
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, "fireMapMap_1444(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		try{
			// The value goes through four steps. First it is adjusted to a timezone by
			// fnAdjustDateTimeToTimezone. Then it is marshalled to an atomic type and cast to
			// xs:string. Next it is marshalled to a Java String for
			// FormattingUtils.formatDateTimeValue. Finally it is unmarshalled back into an
			// XsString for the setter.
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = ( com.ibm.wbimonitor.xml.server.gen.exp.XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((java.lang.String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Earliest_Audit_Event()),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)
		),java.lang.String.class)
		),com.ibm.wbimonitor.xml.server.gen.exp.XsString.class);
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "fireMapMap_1444(List situationList)","MCIID="+this.getFrameworkInstanceID()+ " NewValue=" + exprOutput);
			setM_Earliest_Audit_Event_Xs_Format(exprOutput);
		} catch (Exception e){
			if(e instanceof OMRuntimeException){
				throw (OMRuntimeException)e;
			}else{
				throw new OMRuntimeException(e);
			}
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_1444(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
	}
	/**
	 * Keeps Latest_Audit_Event as a running maximum of event creation times.
	 */
	public void fireMapMap_1441(List<SituationReference> situationList ) throws OMRuntimeException {	
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, "fireMapMap_1441(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		try{
			// If the metric is empty, the first CommonBaseEvent's creationTime is taken. Otherwise
			// that creationTime is taken only when it is greater. Example: stored 10:00, event
			// 10:05 gives 10:05; event 09:55 keeps 10:00. Because || short-circuits, the
			// comparison is skipped while the metric is empty.
			com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime exprOutput = (XPathFunctionsAndOperators.fnBoolean(
	            			new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(
	            				XPathFunctionsAndOperators.fnBoolean(
	                				XPathFunctionsAndOperators.fnEmpty(getM_Latest_Audit_Event())
				                ).toBoolean()|| 
				                XPathFunctionsAndOperators.fnBoolean(
				                	XPathFunctionsAndOperators.generalCompGt(
				                		com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),
				                		getM_Latest_Audit_Event()
				                	)
				                ).toBoolean()
	            			)
	        		    ).toBoolean())
        		    ? 
        		    com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)
					)
					: getM_Latest_Audit_Event();
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "fireMapMap_1441(List situationList)","MCIID="+this.getFrameworkInstanceID()+ " NewValue=" + exprOutput);
			setM_Latest_Audit_Event(exprOutput);
		} catch (Exception e){
			if(e instanceof OMRuntimeException){
				throw (OMRuntimeException)e;
			}else{
				throw new OMRuntimeException(e);
			}
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_1441(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
	}
	/**
	 * Keeps Earliest_Audit_Event as a running minimum, the mirror image of fireMapMap_1441.
	 */
	public void fireMapMap_1442(List<SituationReference> situationList ) throws OMRuntimeException {	
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, "fireMapMap_1442(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		try{
			// The event time replaces the stored value when the metric is empty or the stored
			// value is greater than it. Example: stored 10:00, event 09:55 gives 09:55; event
			// 10:05 keeps 10:00. The creationTime is read from the event again in the chosen
			// branch.
			com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime exprOutput = (XPathFunctionsAndOperators.fnBoolean(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Earliest_Audit_Event())).toBoolean()
		|| XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getM_Earliest_Audit_Event(),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class))
		)).toBoolean()
		)).toBoolean())
		? 
			com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)
				)
		: getM_Earliest_Audit_Event();
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "fireMapMap_1442(List situationList)","MCIID="+this.getFrameworkInstanceID()+ " NewValue=" + exprOutput);
			setM_Earliest_Audit_Event(exprOutput);
		} catch (Exception e){
			if(e instanceof OMRuntimeException){
				throw (OMRuntimeException)e;
			}else{
				throw new OMRuntimeException(e);
			}
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_1442(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
	}
	/**
	 * Same conversion chain as fireMapMap_1444, applied to Latest_Audit_Event after
	 * fireMapMap_1441 has updated it.
	 */
	public void fireMapMap_1445(List<SituationReference> situationList ) throws OMRuntimeException {	
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, "fireMapMap_1445(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		try{
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = ( com.ibm.wbimonitor.xml.server.gen.exp.XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((java.lang.String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Latest_Audit_Event()),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)
		),java.lang.String.class)
		),com.ibm.wbimonitor.xml.server.gen.exp.XsString.class);
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "fireMapMap_1445(List situationList)","MCIID="+this.getFrameworkInstanceID()+ " NewValue=" + exprOutput);
			setM_Latest_Audit_Event_Xs_Format(exprOutput);
		} catch (Exception e){
			if(e instanceof OMRuntimeException){
				throw (OMRuntimeException)e;
			}else{
				throw new OMRuntimeException(e);
			}
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_1445(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
	}
	/**
	 * Derives Version_No_Blanks from Version, so it depends on fireMapMap_1440 running earlier in
	 * the same event.
	 */
	public void fireMapMap_1446(List<SituationReference> situationList ) throws OMRuntimeException {	
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, "fireMapMap_1446(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		try{
			// The Version value and the two Constants values are marshalled to Java Strings. They
			// are passed to FormattingUtils.replaceAll as source, pattern and replacement, and the
			// result is unmarshalled back into an XsString.
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = ( com.ibm.wbimonitor.xml.server.gen.exp.XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.replaceAll((java.lang.String)JAXBMarshall.instance.marshall(getM_Version(),java.lang.String.class),(java.lang.String)JAXBMarshall.instance.marshall(Constants.constant5,java.lang.String.class),(java.lang.String)JAXBMarshall.instance.marshall(Constants.constant123,java.lang.String.class)
		),com.ibm.wbimonitor.xml.server.gen.exp.XsString.class);
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "fireMapMap_1446(List situationList)","MCIID="+this.getFrameworkInstanceID()+ " NewValue=" + exprOutput);
			setM_Version_No_Blanks(exprOutput);
		} catch (Exception e){
			if(e instanceof OMRuntimeException){
				throw (OMRuntimeException)e;
			}else{
				throw new OMRuntimeException(e);
			}
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_1446(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
	}
	/**
	 * Reads the processTemplateId text from the event into the ID metric. This value does not feed
	 * any other map shown here.
	 */
	public void fireMapMap_1443(List<SituationReference> situationList ) throws OMRuntimeException {	
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, "fireMapMap_1443(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		try{
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "fireMapMap_1443(List situationList)","MCIID="+this.getFrameworkInstanceID()+ " NewValue=" + exprOutput);
			setM_ID(exprOutput);
		} catch (Exception e){
			if(e instanceof OMRuntimeException){
				throw (OMRuntimeException)e;
			}else{
				throw new OMRuntimeException(e);
			}
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_1443(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
	}
	/**
	 * Copies the process definition name into the Name metric. If fireMapMap_1439 failed for this
	 * event, Name receives whatever value that metric held before.
	 */
	public void fireMapMap_1447(List<SituationReference> situationList ) throws OMRuntimeException {	
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, "fireMapMap_1447(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		try{
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = getM_Process_Definition_Name();
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "fireMapMap_1447(List situationList)","MCIID="+this.getFrameworkInstanceID()+ " NewValue=" + exprOutput);
			setM_Name(exprOutput);
		} catch (Exception e){
			if(e instanceof OMRuntimeException){
				throw (OMRuntimeException)e;
			}else{
				throw new OMRuntimeException(e);
			}
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_1447(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
	}

	
	/********* Interface method implementations ********/
	
	public void complete(EventWrapper event) throws OMRuntimeException {
		String METHOD = "complete()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "complete()", "Entry");
		// Delegates the update to updateMonitoringContext. Its integer result is only traced and
		// is not returned to the caller.
		int result = updateMonitoringContext(event);
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, "complete()", "Exit: result="+result);
	}
	
	
	/**
	 * Ends this context instance. It stops timers, stamps a termination time, flags the instance
	 * for deletion and reports termination through ret.
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,"terminate","Entry: MCIID="+this.getInstanceID());
		// Timers are handled before any termination state is set. In this class terminateTimers
		// has an empty body.
		terminateTimers(ret);
		XsDateTime currentTime = null;
		try{
			// The termination time comes from the creation time of the current event when that can
			// be read and converted.
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		}catch (Exception e){
			// Any failure while reading or converting the event time falls back to the no-argument
			// XsDateTime, so termination still goes ahead.
			currentTime = new XsDateTime();
		}
		setTerminationTime(currentTime);
		// After this, the instance is marked for deletion, and ret tells the caller that the
		// instance was terminated.
		setIsReadyForDeletionWrapperToTrue();
		ret.setTerminated(true);
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, "terminate","Exit: MCIID="+this.getInstanceID());
	}
	
	/**
	 * Empty here, so terminate does no timer work unless a subclass overrides this method.
	 */
	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException
	{
	
			
	}
	
	
	/**
	 * Empty here, so a call with any situation ID adds nothing to either list unless a subclass
	 * overrides it.
	 */
	public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {
			
	}
	
	/**
	 * Returns the Config given to the constructor. onIE_Detected passes it to the exception
	 * handler.
	 */
	public Config getConfig() {
		return CONFIG;
	}

	
	/**
	 * One metadata object per instance, holding the context's display name, ID and model
	 * identifiers. Its MCI ID is filled in lazily by the getter.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("Process Version","Process_Version", false, "GLOBAL_PROCESS_MONITOR", "DCL_PROCESSVRSN_20100428000000");
	
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		// The persistent instance ID is written into the shared metadata object on every call, so
		// callers receive the same object with a refreshed ID rather than a new one.
		this.staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}
	
	/**
	 * The persistent numeric ID is rendered in decimal, and it serves as the MCIID in every trace
	 * message.
	 */
	public String getInstanceID() {
		return Long.toString(this.getPersistentInstanceID());
	}
	
	/**
	 * The framework ID is the same string as getInstanceID, so both names identify this instance
	 * in the same way.
	 */
	public String getFrameworkInstanceID() {
		return getInstanceID();
	}
	
	/**
	 * Returns the fixed prefix that the class's logger and LOGGER_NAME strings also begin with.
	 */
	public java.lang.String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
	

}
