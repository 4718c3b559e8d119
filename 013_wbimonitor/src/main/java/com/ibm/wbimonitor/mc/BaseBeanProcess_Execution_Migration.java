/*
 * Handles the Started and Completed events of a migration monitoring context: each handler pulls
 * values from the event's XML, stores them as metric values through setM_ setters, then derives
 * formatted metrics from values stored earlier in the same pass. The event is bound with
 * setCurrentEvent first, and the fireMapMap_ methods read it back through getCurrentEvent. Each
 * map runs in its own try block, so a failing map is passed to MCExceptionHandler together with
 * its metric names and expression text, and the later maps still get their turn. The order of
 * calls matters: a derived map reads the metric that an earlier map in the same handler has just
 * set. After all maps, the collected situation and terminate lists go to triggerSitutations and
 * terminateInstances.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * The class is abstract and does not declare the getM_ and setM_ accessors, setCurrentEvent,
 * getParentMC or the situation and termination calls it uses, so these must come from
 * BaseMonitoringContext, the implemented interface or a subclass. This class supplies only the
 * event handlers, the map logic and the instance metadata.
 */
public abstract class BaseBeanProcess_Execution_Migration extends
		BaseMonitoringContext implements BaseProcess_Execution_Migration {

	/**
	 * Shared by every instance of this class and its subclasses, it hands out the next serial
	 * number used to tell instances apart in log records.
	 */
	public static int counter = 1;
	/**
	 * Takes the current counter value and then advances it, so the first instance created gets 1,
	 * the second 2, and so on.
	 */
	private int beanCount = counter++;
	/**
	 * Per-instance source-class name passed to every logp call; the ":" plus beanCount suffix lets
	 * log lines from different instances be told apart, e.g. instance 3 logs under a name ending
	 * in ":3".
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm."
			+ "Global_Process_Monitor" + "."
			+ "20100428000000" + "."
			+ "mc.BaseBeanProcess_Execution_Migration" 
			+ ":" + beanCount;
	
	/**
	 * One logger for the whole class, tied to the runtime messages resource bundle; LOGGER_NAME is
	 * passed separately as the source class, so all instances share these level settings.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm" + "."
			+ "Global_Process_Monitor" + "." + "20100428000000" + "."
			+ "mc.BaseBeanProcess_Execution_Migration", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Kept for getConfig, whose result each handler passes to MCExceptionHandler when a map fails.
	 */
	private final Config CONFIG;

	/**
	 * The configuration is stored as given and never replaced, since the field is final.
	 */
	public BaseBeanProcess_Execution_Migration(Config config) {
		this.CONFIG = config;
	}

	/**
	 * Runs the Started maps in a fixed order: the raw values first (identifiers, name, versions,
	 * principal, start time), then the maps that read those stored values back (formatted start
	 * time, versions with blanks replaced).
	 */
	@Override
	public void onIE_Started(EventWrapper event, MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		// The level check keeps the entry message from being built when FINER logging is off;
		// every log call in this class follows the same pattern.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Started","Entry: MCIID="+this.getInstanceID());
		}
		// Both lists start empty for each event; the map methods take situationList as a parameter
		// but none of them reads or changes it, so any entries come from the calls at the end of
		// the handler.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		// Must come before the maps, because every fireMapMap_ method reads its input through
		// getCurrentEvent; without it they would read whatever event was bound before.
		setCurrentEvent(event);
		
		// Throwable is caught, not just Exception, so even an Error thrown from a map (which the
		// map's own Exception catch lets through unwrapped) is reported here rather than ending
		// the handler.
		try {
			fireMapMap_448(situationList);
		} catch (Throwable t) {
			// Describes the failed map for the report: the execution information from ret, the
			// metric's display name, its identifier, the Java method that ran and the expression
			// text of the map.
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation
					(), "Process Definition Identifier Migrated From",
					"Process_Definition_Identifier_Migrated_From",
					"fireMapMap_448",
					"Started/eventPointData/bpc:processTemplateId",
					null);
			// Whether the failure ends processing is left to the handler; if it returns, the next
			// map below runs.
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
					t, executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		try {
			// On a Started event the migrate-to identifier comes from the migrateToPTID element,
			// while the event's own template identifier was taken as the migrated-from value just
			// above.
			fireMapMap_449(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation
					(), "Process Definition Identifier Migrated To",
					"Process_Definition_Identifier_Migrated_To",
					"fireMapMap_449",
					"Started/migrateToPTID",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
					t, executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		try {
			// Sets the process definition name from the grandparent context; it does not depend on
			// any value set earlier in this handler.
			fireMapMap_450(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation
					(), "Process Definition Name",
					"Process_Definition_Name",
					"fireMapMap_450",
					"if ( fn:exists( Started/predefinedData/creationTime ) ) then ../../Name else ../../Name",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
					t, executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		try {
			// On Started the template's validFrom becomes the migrated-from version, which
			// fireMapMap_457 reads back further down.
			fireMapMap_451(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation
					(), "Process Definition Version Migrated From",
					"Process_Definition_Version_Migrated_From",
					"fireMapMap_451",
					"Started/eventPointData/bpc:processTemplateValidFrom",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
					t, executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		try {
			// Stores the migrate-to version that fireMapMap_456 below reads back, so this map has
			// to run before that one.
			fireMapMap_452(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation
					(), "Process Definition Version Migrated To",
					"Process_Definition_Version_Migrated_To",
					"fireMapMap_452",
					"Started/migrateToValidFrom",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
					t, executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		try {
			// The principal is taken from the same element on both Started and Completed, so each
			// event overwrites it.
			fireMapMap_453(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation
					(), "Principal",
					"Principal",
					"fireMapMap_453",
					"Started/eventPointData/bpc:principal",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
					t, executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		try {
			// Stores the start time that fireMapMap_455 reads next; if this map fails, the next
			// map works on whatever value was stored before.
			fireMapMap_454(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation
					(), "Time Migration Started",
					"Time_Migration_Started",
					"fireMapMap_454",
					"Started/predefinedData/creationTime",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
					t, executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		try {
			// Depends on the time stored by fireMapMap_454 just above, which is why it comes after
			// that map.
			fireMapMap_455(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation
					(), "Time Migration Started (xs format)",
					"Time_Migration_Started_xs_format",
					"fireMapMap_455",
					"fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( " +
					"Time_Migration_Started " +
					") ) )",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
					t, executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		try {
			// Reads the migrate-to version stored by fireMapMap_452, so it must stay after that
			// call.
			fireMapMap_456(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation
					(), "Process Definition Version Migrated To No Blanks",
					"Process_Definition_Version_Migrated_To_No_Blanks",
					"fireMapMap_456",
					"fct:replace-all( Process_Definition_Version_Migrated_To, ' ', '_' )",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
					t, executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		try {
			// Reads the migrated-from version stored by fireMapMap_451, so it must stay after that
			// call.
			fireMapMap_457(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation
					(), "Process Definition Version Migrated From No Blanks",
					"Process_Definition_Version_Migrated_From_No_Blanks",
					"fireMapMap_457",
					"fct:replace-all( Process_Definition_Version_Migrated_From, ' ', '_' )",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
					t, executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		// Runs once, after all maps, so situations see the final metric values of this event;
		// terminateList is handed in alongside situationList.
		triggerSitutations(situationList, terminateList);
		// Called with the terminateList as it stands after triggerSitutations returns.
		terminateInstances(terminateList);
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Started","Exit: MCIID="+this.getInstanceID());
		}
	}
	
	/**
	 * Mirrors onIE_Started for the Completed event, with the from/to sources swapped, and ends by
	 * rerunning the shared blank-replacing maps 456 and 457.
	 */
	@Override
	public void onIE_Completed(EventWrapper event,
			MCInstanceProcessingResult ret) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Completed","Entry: MCIID="+this.getInstanceID());
		}
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		// Binds the Completed event before any map reads it; the maps below would otherwise read
		// the previously bound event.
		setCurrentEvent(event);
		
		try {
			// On Completed the migrated-from identifier comes from the migratedFromPTID element
			// rather than from the event's own template identifier.
			fireMapMap_458(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation
					(), "Process Definition Identifier Migrated From",
					"Process_Definition_Identifier_Migrated_From",
					"fireMapMap_458",
					"Completed/migratedFromPTID",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
					t, executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		try {
			// Here the event's own processTemplateId is taken as the migrate-to identifier, the
			// reverse of fireMapMap_448 on Started.
			fireMapMap_459(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation
					(), "Process Definition Identifier Migrated To",
					"Process_Definition_Identifier_Migrated_To",
					"fireMapMap_459",
					"Completed/eventPointData/bpc:processTemplateId",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
					t, executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		try {
			// Resets the name from the grandparent context, as on Started.
			fireMapMap_460(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation
					(), "Process Definition Name",
					"Process_Definition_Name",
					"fireMapMap_460",
					"if ( fn:exists( Completed/predefinedData/creationTime ) ) then ../../Name else  ../../Name",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
					t, executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		try {
			// On Completed the migrated-from version comes from migratedFromValidFrom.
			fireMapMap_461(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation
					(), "Process Definition Version Migrated From",
					"Process_Definition_Version_Migrated_From",
					"fireMapMap_461",
					"Completed/migratedFromValidFrom",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
					t, executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		try {
			// On Completed the event's own template validFrom is the migrate-to version, which
			// fireMapMap_456 below reads back.
			fireMapMap_462(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation
					(), "Process Definition Version Migrated To",
					"Process_Definition_Version_Migrated_To",
					"fireMapMap_462",
					"Completed/eventPointData/bpc:processTemplateValidFrom",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
					t, executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		try {
			fireMapMap_463(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation
					(), "Principal",
					"Principal",
					"fireMapMap_463",
					"Completed/eventPointData/bpc:principal",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
					t, executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		try {
			// Stores the completion time that fireMapMap_465 reads next.
			fireMapMap_464(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation
					(), "Time Migration Completed",
					"Time_Migration_Completed",
					"fireMapMap_464",
					"Completed/predefinedData/creationTime",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
					t, executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		try {
			// Depends on the completion time stored by fireMapMap_464 just above.
			fireMapMap_465(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation
					(), "Time Migration Completed (xs format)",
					"Time_Migration_Completed_xs_format",
					"fireMapMap_465",
					"fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( " +
					"Time_Migration_Completed " +
					") ) )",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
					t, executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		try {
			// Uses the same map as the Started handler; it reads the version stored by
			// fireMapMap_462 in this pass.
			fireMapMap_456(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation
					(), "Process Definition Version Migrated To No Blanks",
					"Process_Definition_Version_Migrated_To_No_Blanks",
					"fireMapMap_456",
					"fct:replace-all( Process_Definition_Version_Migrated_To, ' ', '_' )",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
					t, executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		try {
			// Same map as in the Started handler, now reading the version stored by
			// fireMapMap_461.
			fireMapMap_457(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation
					(), "Process Definition Version Migrated From No Blanks",
					"Process_Definition_Version_Migrated_From_No_Blanks",
					"fireMapMap_457",
					"fct:replace-all( Process_Definition_Version_Migrated_From, ' ', '_' )",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),
					t, executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		// As on Started, situations are handled only after every Completed map has run.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Completed","Exit: MCIID="+this.getInstanceID());
		}
	}
	
	/**
	 * Started map: copies the event's process template identifier into the migrated-from
	 * identifier metric. Any Exception is turned into an OMRuntimeException, which the calling
	 * handler catches.
	 */
	public void fireMapMap_448(List<SituationReference> situationList)
			throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_448(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			
			// getScalarValueOf takes the XPath into the event, the model identifier string and the
			// wanted Java type; its result is cast to String and passed through
			// xsString_PreservingNull before storing.
			final XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()", 
			"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_448(List situationList)","MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			// The setter is reached only if reading and converting succeeded, so a failed read
			// leaves the earlier metric value in place.
			setM_Process_Definition_Identifier_Migrated_From(exprOutput);
		} catch (Exception e) {
			// An OMRuntimeException is rethrown as it is, and any other Exception is wrapped in
			// one, so callers see a single exception type, e.g. a ClassCastException from the
			// String cast arrives wrapped.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
		// The exit message is written only on normal return; when an exception leaves the try
		// block, no exit line is logged.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_448(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	
	/**
	 * Completed map: reads migratedFromPTID, an element the Started maps do not use, into the same
	 * migrated-from identifier metric that fireMapMap_448 sets.
	 */
	public void fireMapMap_458(List<SituationReference> situationList)
			throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_458(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			
			// Same read-and-convert steps as fireMapMap_448, differing only in the element read.
			final XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migratedFromPTID/text()", 
			"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_458(List situationList)","MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			setM_Process_Definition_Identifier_Migrated_From(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_458(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	
	/**
	 * Started map: reads migrateToPTID from the event point data into the migrated-to identifier
	 * metric.
	 */
	public void fireMapMap_449(List<SituationReference> situationList)
			throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_449(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			
			// Reads a different element than the Completed counterpart fireMapMap_459, although
			// both set the same metric.
			final XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToPTID/text()", 
			"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_449(List situationList)","MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			setM_Process_Definition_Identifier_Migrated_To(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_449(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	
	/**
	 * Completed map: the event's own processTemplateId becomes the migrated-to identifier, the
	 * same XPath that fireMapMap_448 uses for the migrated-from value on Started.
	 */
	public void fireMapMap_459(List<SituationReference> situationList)
			throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_459(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			
			// Same XPath as in fireMapMap_448; only the target setter differs.
			final XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()", 
			"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_459(List situationList)","MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			setM_Process_Definition_Identifier_Migrated_To(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_459(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	
	/**
	 * Started map: sets the process definition name from the Name metric of the context two levels
	 * up, reached through two getParentMC calls.
	 */
	public void fireMapMap_450(List<SituationReference> situationList)
			throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_450(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			// The condition turns the creationTime attribute values into dateTimes, tests whether
			// any exist and converts that to a Java boolean; both branches read
			// getParentMC().getParentMC().getM_Name(). If a getParentMC call returned null, the
			// NullPointerException would be wrapped below.
			final XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(
			XPathFunctionsAndOperators.fnExists(
			XPathFunctionsAndOperators.listOfXsDateTime_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
			"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() ?
					getParentMC().getParentMC().getM_Name() : getParentMC().getParentMC().getM_Name();
			
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_450(List situationList)","MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			// The stored name is whatever the grandparent context holds at the time this map runs.
			setM_Process_Definition_Name(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_450(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	
	/**
	 * Completed map with the same steps as fireMapMap_450: the creationTime test followed by the
	 * grandparent context's Name.
	 */
	public void fireMapMap_460(List<SituationReference> situationList)
			throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_460(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			// Reads the same attribute and the same grandparent Name as fireMapMap_450.
			final XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(
			XPathFunctionsAndOperators.fnExists(
			XPathFunctionsAndOperators.listOfXsDateTime_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
			"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() ?
					getParentMC().getParentMC().getM_Name() : getParentMC().getParentMC().getM_Name();
			
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_460(List situationList)","MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			setM_Process_Definition_Name(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_460(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	
	/**
	 * Started map: stores the event's processTemplateValidFrom text as the migrated-from version,
	 * the input of fireMapMap_457.
	 */
	public void fireMapMap_451(List<SituationReference> situationList)
			throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_451(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			
			// The value stays a string; it is not parsed as a dateTime, so fireMapMap_457 can do
			// text replacement on it.
			final XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", 
			"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_451(List situationList)","MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			setM_Process_Definition_Version_Migrated_From(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_451(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	
	/**
	 * Completed map: reads migratedFromValidFrom into the same migrated-from version metric.
	 */
	public void fireMapMap_461(List<SituationReference> situationList)
			throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_461(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			
			// Only the element name differs from fireMapMap_451.
			final XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migratedFromValidFrom/text()", 
			"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_461(List situationList)","MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			setM_Process_Definition_Version_Migrated_From(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_461(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	
	/**
	 * Started map: stores migrateToValidFrom as the migrated-to version, the input of
	 * fireMapMap_456.
	 */
	public void fireMapMap_452(List<SituationReference> situationList)
			throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_452(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			
			final XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", 
			"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_452(List situationList)","MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			setM_Process_Definition_Version_Migrated_To(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_452(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	
	/**
	 * Completed map: the event's own processTemplateValidFrom becomes the migrated-to version, the
	 * same XPath fireMapMap_451 reads on Started.
	 */
	public void fireMapMap_462(List<SituationReference> situationList)
			throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_462(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			
			final XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", 
			"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_462(List situationList)","MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			setM_Process_Definition_Version_Migrated_To(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_462(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	
	/**
	 * Started map: copies the principal text from the event point data into the Principal metric.
	 */
	public void fireMapMap_453(List<SituationReference> situationList)
			throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_453(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			
			final XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:principal/text()", 
			"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_453(List situationList)","MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			setM_Principal(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_453(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	
	/**
	 * Completed map with the same XPath and setter as fireMapMap_453, so the principal of the
	 * later event replaces the earlier one.
	 */
	public void fireMapMap_463(List<SituationReference> situationList)
			throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_463(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			
			final XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:principal/text()", 
			"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_463(List situationList)","MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			setM_Principal(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_463(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	
	/**
	 * Started map: reads the creationTime attribute of the first CommonBaseEvent as a dateTime
	 * into the migration start time metric.
	 */
	public void fireMapMap_454(List<SituationReference> situationList)
			throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_454(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			
			// Unlike the string maps, this converts with xsDateTime_PreservingNull, so malformed
			// creationTime text fails here and is wrapped in an OMRuntimeException.
			final XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
			"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_454(List situationList)","MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			setM_Time_Migration_Started(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_454(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	
	/**
	 * Completed map: the same creationTime read as fireMapMap_454, stored as the migration
	 * completion time.
	 */
	public void fireMapMap_464(List<SituationReference> situationList)
			throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_464(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			
			final XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
			"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_464(List situationList)","MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			setM_Time_Migration_Completed(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_464(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	
	/**
	 * Derives the display form of the start time from the metric stored by fireMapMap_454, not
	 * from the event itself.
	 */
	public void fireMapMap_455(List<SituationReference> situationList)
			throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_455(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			// Read innermost first: adjust the stored dateTime to the timezone, marshal it to an
			// atomic value, make it an xs:string, marshal that to a Java String, reformat it with
			// FormattingUtils.formatDateTimeValue and unmarshal the result back into an XsString.
			final XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(
			FormattingUtils.formatDateTimeValue(
			(java.lang.String)JAXBMarshall.instance.marshall(
			XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
			XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Time_Migration_Started()), XsAnyAtomicType.class)), String.class)
					), XsString.class);
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_455(List situationList)","MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			// Stored under the xs-format metric; the original dateTime metric is left as it was.
			setM_Time_Migration_Started_Xs_Format(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_455(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	
	/**
	 * Same pipeline as fireMapMap_455, applied to the completion time stored by fireMapMap_464.
	 */
	public void fireMapMap_465(List<SituationReference> situationList)
			throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_465(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			// Reads getM_Time_Migration_Completed, so it must run after the map that sets that
			// metric in the same handler.
			final XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(
			FormattingUtils.formatDateTimeValue(
			(java.lang.String)JAXBMarshall.instance.marshall(
			XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
			XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Time_Migration_Completed()), XsAnyAtomicType.class)), String.class)
					), XsString.class);
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_465(List situationList)","MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			setM_Time_Migration_Completed_Xs_Format(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_465(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	
	/**
	 * Shared by both handlers: derives the blank-free migrated-to version from the stored version
	 * metric.
	 */
	public void fireMapMap_456(List<SituationReference> situationList)
			throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_456(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			// All three arguments go through JAXBMarshall to Java Strings: the stored version,
			// then Constants.constant5 and Constants.constant123 as the search and replacement
			// values for FormattingUtils.replaceAll, and the result is unmarshalled into an
			// XsString. The recorded expression text describes this as replace-all of ' ' with
			// '_'.
			final XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(
			FormattingUtils.replaceAll(
			(java.lang.String)JAXBMarshall.instance.marshall( getM_Process_Definition_Version_Migrated_To(), String.class), 
			(java.lang.String)JAXBMarshall.instance.marshall( Constants.constant5, String.class), 
			(java.lang.String)JAXBMarshall.instance.marshall( Constants.constant123, String.class)
					), XsString.class);
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_456(List situationList)","MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			// The source version metric itself is left unchanged; only the derived metric is set.
			setM_Process_Definition_Version_Migrated_To_No_Blanks(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_456(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	
	/**
	 * Shared by both handlers: the same replacement as fireMapMap_456, applied to the
	 * migrated-from version.
	 */
	public void fireMapMap_457(List<SituationReference> situationList)
			throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_457(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			// Reads getM_Process_Definition_Version_Migrated_From, so its result reflects
			// whichever of fireMapMap_451 or fireMapMap_461 ran in this pass.
			final XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(
			FormattingUtils.replaceAll(
			(java.lang.String)JAXBMarshall.instance.marshall( getM_Process_Definition_Version_Migrated_From(), String.class), 
			(java.lang.String)JAXBMarshall.instance.marshall( Constants.constant5, String.class), 
			(java.lang.String)JAXBMarshall.instance.marshall( Constants.constant123, String.class)
					), XsString.class);
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_457(List situationList)","MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			setM_Process_Definition_Version_Migrated_From_No_Blanks(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_457(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	
	/**
	 * Hands the event to updateMonitoringContext; unlike the handlers it logs at FINEST on entry
	 * and exit.
	 */
	public void complete(EventWrapper event) throws OMRuntimeException {
		final String METHOD = "complete()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		// The returned int is only written to the exit log message.
		int result = updateMonitoringContext(event);
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit: result="+result);
		}
	}
	
	/**
	 * Ends this instance: stops timers, records a termination time, flags the instance for
	 * deletion and marks ret as terminated, in that order.
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"terminate","Entry: MCIID="+this.getInstanceID());
		}
		// Runs first so timers are dealt with before the instance is marked for deletion.
		this.terminateTimers(ret);
		XsDateTime currentTime = null;
		// Uses the creation time of the current event as the termination time, so the recorded
		// time follows the event.
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		} catch (Exception e) {
			// Any Exception from the line above, such as no current event, falls back to an
			// XsDateTime built with the no-argument constructor, so a termination time is always
			// set.
			currentTime = new XsDateTime();
		}
		setTerminationTime(currentTime);
		// Marks the instance as ready for deletion before ret reports it as terminated.
		setIsReadyForDeletionWrapperToTrue();
		// Tells the caller through ret that this event ended the instance.
		ret.setTerminated(true);
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"terminate","Exit: MCIID="+this.getInstanceID());
		}
	}
	
	/**
	 * Has an empty body in this class, so terminate stops no timers unless a subclass overrides
	 * it.
	 */
	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
	}
	
	/**
	 * Has an empty body here, so a call adds nothing to either list unless a subclass overrides
	 * it.
	 */
	public void triggerSituation(List<SituationReference> situationList,
			List<SituationReference> terminateList, int situationID,
			MCInstanceProcessingResult ret) throws OMRuntimeException {
	}
	
	/**
	 * Returns the configuration given to the constructor; every map failure in the handlers is
	 * reported with it.
	 */
	public Config getConfig() {
		return this.CONFIG;
	}
	/**
	 * Built once per instance with fixed display name, identifier, flag, model name and table-like
	 * name; only the instance ID is updated afterwards.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("Process Execution Migration", "Process_Execution_Migration", false, "GLOBAL_PROCESS_MONITOR", "DCL_PRCSSXCTNMG_20100428000000");
	/**
	 * Writes the current persistent ID into the shared metadata object on each call and returns
	 * that same object, so an earlier caller's reference sees the new ID too.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}
	
	/**
	 * Decimal string of the persistent instance ID, e.g. 42 becomes "42"; this is the MCIID shown
	 * in the handler log messages.
	 */
	public String getInstanceID() {
		return Long.toString(getPersistentInstanceID());
	}
	
	/**
	 * Same value as getInstanceID; the map methods log with this one.
	 */
	public String getFrameworkInstanceID() {
		return getInstanceID();
	}
	
	/**
	 * Returns the same dotted prefix the static logger name begins with, without the
	 * class-specific suffix.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm" + "." + "Global_Process_Monitor" + "." + "20100428000000";
	}
}
