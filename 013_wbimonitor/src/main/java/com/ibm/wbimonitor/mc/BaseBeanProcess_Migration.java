/*
 * Handles the Started and Completed events for one Process Migration monitoring context instance.
 * Each handler stores the incoming event as the current event, runs a fixed sequence of map
 * methods, and then passes its two situation lists to triggerSitutations and terminateInstances.
 * Each map method computes one new value, either from a path in the event or from metrics already
 * stored, and writes it through a setter. An exception inside a map reaches the handler as
 * OMRuntimeException; the handler reports it through MCExceptionHandler with a description of the
 * map and then carries on with the next map. Call order matters: the formatting and no-blanks maps
 * read metrics that earlier maps in the same handler have just written.
 */
package com.ibm.wbimonitor.mc;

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
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * This is the base bean for the monitoring context Process Migration.
 *
 */
public abstract class BaseBeanProcess_Migration extends BaseMonitoringContext
    implements BaseProcess_Migration
{
	/**
	 * Shared by all instances of this class. Each construction reads the current value and then
	 * advances it, so instances are numbered 1, 2, 3 in the order they are created.
	 */
	public static int counter = 1;

    /**
     * Per-instance number taken from counter while the field initializers run during construction.
     * It is what makes LOGGER_NAME different for each instance.
     */
    private int beanCount = BaseBeanProcess_Migration.counter++;

    /**
     * Passed as the source-class argument of every logp call, so trace lines from two instances
     * differ by the ':' suffix, for example ':1' and ':2'. Logging itself always goes through the
     * single static logger below.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor" + ".20100428000000" + ".mc" + ".BaseBeanProcess_Migration:" + beanCount;

    /**
     * One logger for all instances, bound to a message resource bundle. Its name has no instance
     * suffix. Every call site checks isLoggable first, so no message strings are built while
     * tracing is off.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor" + ".20100428000000" + ".mc" + ".BaseBeanProcess_Migration", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Configuration given at construction and returned by getConfig. Map error handling passes it
     * to MCExceptionHandler.
     */
    private final Config CONFIG;

    /**
     * <p>
     * BaseBeanProcess_Migration
     * </p>
     * 
     * Constructor for BaseBeanProcess_Migration
     */
    public BaseBeanProcess_Migration(Config config) {
        // Only stores the configuration. By the time this body runs, the field initializers have
        // already set beanCount, LOGGER_NAME and the static metadata.
        CONFIG = config;
    }
  
    /**
     * <p>
     * onIE_Started
     * </p>
     * 
     * This method is invoked when a Started event is received for this monitoring context instance.
     *
     * @param event the incoming event
     * @param ret collects the processing result
     */
    public void onIE_Started(EventWrapper event, MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    	// Entry trace at FINER, keyed by getInstanceID, which is the persistent instance ID as a
    	// decimal string. The guard skips the string concatenation when FINER is disabled.
    	if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_Started", "Entry: MCIID=" + getInstanceID());

		// New empty lists are made for every event, so nothing carries over from a previous event.
		// None of the map methods in this class add to situationList or terminateList.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		/*
		 * Context methods reference the currentEvent. 
		 * Update the currentEvent
		 */
		this.setCurrentEvent(event);

		/*
		 * execute all event leg map actions in this event started leg
		 * fire the maps and populate the data 
		 */
		try{  fireMapMap_1373(situationList); } 
		catch (Throwable t) {
			// Describes the failed map for the error handler: its display name, its ID, the name
			// of the method that fired it, and its map expression as text. All of this is only for
			// reporting and is never evaluated.
			final String ACTION_NAME = "Process Definition Identifier Migrated To";
			final String ACTION_ID = "Process_Definition_Identifier_Migrated_To";
			final String ACTION_FIRING_METHOD_NAME = "fireMapMap_1373";
			final String ACTION_EXPRESSION_NAME = "Started/migrateToPTID";
			// No compensation expression is given for this map, so null is passed.
			final String ACTION_COMPENSATION_EXPRESSION = null;
			// Attaches the map description to the execution information held by ret, so the
			// failure is recorded against this event's processing result.
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
											ACTION_NAME,
											ACTION_ID,
											ACTION_FIRING_METHOD_NAME,
											ACTION_EXPRESSION_NAME,
											ACTION_COMPENSATION_EXPRESSION);
			// Reports the throwable using this instance's config, the current event, the shared
			// logger and the per-instance logger name. If the handler returns normally, control
			// falls through to the next map, so one failing map does not stop the rest of the
			// Started leg.
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
														   t,
														   executionInformation,
														   ret,
														   getCurrentEvent(),
														   logger,
														   LOGGER_NAME);
		}
		// In the Started leg, the 'migrated from' identifier is taken from processTemplateId in
		// the event point data, while the 'migrated to' identifier was read from migrateToPTID
		// just before.
		try{  fireMapMap_1374(situationList); } 
		catch (Throwable t) {
			final String ACTION_NAME = "Process Definition Identifier Migrated From";
			final String ACTION_ID = "Process_Definition_Identifier_Migrated_From";
			final String ACTION_FIRING_METHOD_NAME = "fireMapMap_1374";
			final String ACTION_EXPRESSION_NAME = "Started/eventPointData/bpc:processTemplateId";
			final String ACTION_COMPENSATION_EXPRESSION = null;
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
											ACTION_NAME,
											ACTION_ID,
											ACTION_FIRING_METHOD_NAME,
											ACTION_EXPRESSION_NAME,
											ACTION_COMPENSATION_EXPRESSION);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
														   t,
														   executionInformation,
														   ret,
														   getCurrentEvent(),
														   logger,
														   LOGGER_NAME);
		}
		// Fills the definition name from the parent context. It does not depend on the identifier
		// maps above it.
		try{  fireMapMap_1375(situationList); } 
		catch (Throwable t) {
			final String ACTION_NAME = "Process Definition Name";
			final String ACTION_ID = "Process_Definition_Name";
			final String ACTION_FIRING_METHOD_NAME = "fireMapMap_1375";
			final String ACTION_EXPRESSION_NAME = "if ( fn:exists( Started/predefinedData/creationTime ) ) then ../Name else ../Name";
			final String ACTION_COMPENSATION_EXPRESSION = null;
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
											ACTION_NAME,
											ACTION_ID,
											ACTION_FIRING_METHOD_NAME,
											ACTION_EXPRESSION_NAME,
											ACTION_COMPENSATION_EXPRESSION);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
														   t,
														   executionInformation,
														   ret,
														   getCurrentEvent(),
														   logger,
														   LOGGER_NAME);
		}
		// In the Started leg, the 'from' version comes from processTemplateValidFrom.
		// fireMapMap_1383 later reads this value, so this map must run before it.
		try{  fireMapMap_1376(situationList); } 
		catch (Throwable t) {
			final String ACTION_NAME = "Process Definition Version Migrated From";
			final String ACTION_ID = "Process_Definition_Version_Migrated_From";
			final String ACTION_FIRING_METHOD_NAME = "fireMapMap_1376";
			final String ACTION_EXPRESSION_NAME = "Started/eventPointData/bpc:processTemplateValidFrom";
			final String ACTION_COMPENSATION_EXPRESSION = null;
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
											ACTION_NAME,
											ACTION_ID,
											ACTION_FIRING_METHOD_NAME,
											ACTION_EXPRESSION_NAME,
											ACTION_COMPENSATION_EXPRESSION);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
														   t,
														   executionInformation,
														   ret,
														   getCurrentEvent(),
														   logger,
														   LOGGER_NAME);
		}
		// Updates the running minimum of Started creation times. fireMapMap_1381 formats this
		// value further down, so the minimum must be stored first.
		try{  fireMapMap_1377(situationList); } 
		catch (Throwable t) {
			final String ACTION_NAME = "Earliest Time Migration Started";
			final String ACTION_ID = "Earliest_Time_Migration_Started";
			final String ACTION_FIRING_METHOD_NAME = "fireMapMap_1377";
			final String ACTION_EXPRESSION_NAME = "if ( fn:empty( Earliest_Time_Migration_Started ) or Started/predefinedData/creationTime < Earliest_Time_Migration_Started ) then Started/predefinedData/creationTime else Earliest_Time_Migration_Started";
			final String ACTION_COMPENSATION_EXPRESSION = null;
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
											ACTION_NAME,
											ACTION_ID,
											ACTION_FIRING_METHOD_NAME,
											ACTION_EXPRESSION_NAME,
											ACTION_COMPENSATION_EXPRESSION);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
														   t,
														   executionInformation,
														   ret,
														   getCurrentEvent(),
														   logger,
														   LOGGER_NAME);
		}
		// Sets the 'to' version from migrateToValidFrom. fireMapMap_1382 reads this value later in
		// this handler.
		try{  fireMapMap_1378(situationList); } 
		catch (Throwable t) {
			final String ACTION_NAME = "Process Definition Version Migrated To";
			final String ACTION_ID = "Process_Definition_Version_Migrated_To";
			final String ACTION_FIRING_METHOD_NAME = "fireMapMap_1378";
			final String ACTION_EXPRESSION_NAME = "Started/migrateToValidFrom";
			final String ACTION_COMPENSATION_EXPRESSION = null;
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
											ACTION_NAME,
											ACTION_ID,
											ACTION_FIRING_METHOD_NAME,
											ACTION_EXPRESSION_NAME,
											ACTION_COMPENSATION_EXPRESSION);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
														   t,
														   executionInformation,
														   ret,
														   getCurrentEvent(),
														   logger,
														   LOGGER_NAME);
		}
		// Updates the running maximum of Started creation times. fireMapMap_1380, called next,
		// formats this value.
		try{  fireMapMap_1379(situationList); } 
		catch (Throwable t) {
			final String ACTION_NAME = "Latest Time Migration Started";
			final String ACTION_ID = "Latest_Time_Migration_Started";
			final String ACTION_FIRING_METHOD_NAME = "fireMapMap_1379";
			final String ACTION_EXPRESSION_NAME = "if ( fn:empty( Latest_Time_Migration_Started ) or Started/predefinedData/creationTime > Latest_Time_Migration_Started ) then Started/predefinedData/creationTime else Latest_Time_Migration_Started";
			final String ACTION_COMPENSATION_EXPRESSION = null;
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
											ACTION_NAME,
											ACTION_ID,
											ACTION_FIRING_METHOD_NAME,
											ACTION_EXPRESSION_NAME,
											ACTION_COMPENSATION_EXPRESSION);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
														   t,
														   executionInformation,
														   ret,
														   getCurrentEvent(),
														   logger,
														   LOGGER_NAME);
		}
		// Formats the latest Started time that fireMapMap_1379 has just stored. If that map
		// failed, this one works on whatever value was stored before.
		try{  fireMapMap_1380(situationList); } 
		catch (Throwable t) {
			final String ACTION_NAME = "Latest Time Migration Started (xs format)";
			final String ACTION_ID = "Latest_Time_Migration_Started_xs_format";
			final String ACTION_FIRING_METHOD_NAME = "fireMapMap_1380";
			final String ACTION_EXPRESSION_NAME = "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Latest_Time_Migration_Started ) ) )";
			final String ACTION_COMPENSATION_EXPRESSION = null;
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
											ACTION_NAME,
											ACTION_ID,
											ACTION_FIRING_METHOD_NAME,
											ACTION_EXPRESSION_NAME,
											ACTION_COMPENSATION_EXPRESSION);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
														   t,
														   executionInformation,
														   ret,
														   getCurrentEvent(),
														   logger,
														   LOGGER_NAME);
		}
		// Formats the earliest Started time stored by fireMapMap_1377, which ran earlier in this
		// handler.
		try{  fireMapMap_1381(situationList); } 
		catch (Throwable t) {
			final String ACTION_NAME = "Earliest Time Migration Started (xs format)";
			final String ACTION_ID = "Earliest_Time_Migration_Started_xs_format";
			final String ACTION_FIRING_METHOD_NAME = "fireMapMap_1381";
			final String ACTION_EXPRESSION_NAME = "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Earliest_Time_Migration_Started ) ) )";
			final String ACTION_COMPENSATION_EXPRESSION = null;
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
											ACTION_NAME,
											ACTION_ID,
											ACTION_FIRING_METHOD_NAME,
											ACTION_EXPRESSION_NAME,
											ACTION_COMPENSATION_EXPRESSION);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
														   t,
														   executionInformation,
														   ret,
														   getCurrentEvent(),
														   logger,
														   LOGGER_NAME);
		}
		// Builds the no-blanks form of the 'to' version from the value fireMapMap_1378 stored, so
		// it has to stay after that call.
		try{  fireMapMap_1382(situationList); } 
		catch (Throwable t) {
			final String ACTION_NAME = "Process Definition Version Migrated To No Blanks";
			final String ACTION_ID = "Process_Definition_Version_Migrated_To_No_Blanks";
			final String ACTION_FIRING_METHOD_NAME = "fireMapMap_1382";
			final String ACTION_EXPRESSION_NAME = "fct:replace-all( Process_Definition_Version_Migrated_To, \' \', \'_\' )";
			final String ACTION_COMPENSATION_EXPRESSION = null;
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
											ACTION_NAME,
											ACTION_ID,
											ACTION_FIRING_METHOD_NAME,
											ACTION_EXPRESSION_NAME,
											ACTION_COMPENSATION_EXPRESSION);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
														   t,
														   executionInformation,
														   ret,
														   getCurrentEvent(),
														   logger,
														   LOGGER_NAME);
		}
		// Builds the no-blanks form of the 'from' version from the value fireMapMap_1376 stored
		// earlier in this leg.
		try{  fireMapMap_1383(situationList); } 
		catch (Throwable t) {
			final String ACTION_NAME = "Process Definition Version Migrated From No Blanks";
			final String ACTION_ID = "Process_Definition_Version_Migrated_From_No_Blanks";
			final String ACTION_FIRING_METHOD_NAME = "fireMapMap_1383";
			final String ACTION_EXPRESSION_NAME = "fct:replace-all( Process_Definition_Version_Migrated_From, \' \', \'_\' )";
			final String ACTION_COMPENSATION_EXPRESSION = null;
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
											ACTION_NAME,
											ACTION_ID,
											ACTION_FIRING_METHOD_NAME,
											ACTION_EXPRESSION_NAME,
											ACTION_COMPENSATION_EXPRESSION);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
														   t,
														   executionInformation,
														   ret,
														   getCurrentEvent(),
														   logger,
														   LOGGER_NAME);
		}

		/****** update current situations and trigger / terminate the new corresponding situations. ********/

		triggerSitutations(situationList, terminateList);
	
		// terminate the instances collected in terminateList
		terminateInstances(terminateList);
	
		// Exit trace, reached only after situations are triggered and terminations are processed.
		// An exception thrown from either of those calls skips it.
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_Started", "Exit: MCIID=" + getInstanceID());
	} // onIE_Started()

	
	/**
     * <p>
     * onIE_Completed
     * </p>
     * 
     * This method is invoked when a Completed event is received for this monitoring context instance.
     *
     * @param event the incoming event
     * @param ret collects the processing result
     */
    public void onIE_Completed(EventWrapper event, MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    	// Entry trace for the Completed leg. It is the same kind of guarded FINER message as in
    	// onIE_Started.
    	if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_Completed", "Entry: MCIID=" + getInstanceID());

		// These lists are again new and empty for this event. They are handed to
		// triggerSitutations and terminateInstances after all maps have run.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		/*
		 * Context methods reference the currentEvent. 
		 * Update the currentEvent
		 */
		this.setCurrentEvent(event);

		/*
		 * execute all event leg map actions in this event completed leg
		 */
		try{  fireMapMap_1384(situationList); }
		catch (Throwable t) {
			// The Completed leg fills the same identifier metrics as the Started leg but from
			// different paths. Here the 'to' identifier comes from processTemplateId, where the
			// Started leg used it for the 'from' identifier.
			final String ACTION_NAME = "Process Definition Identifier Migrated To";
			final String ACTION_ID = "Process_Definition_Identifier_Migrated_To";
			final String ACTION_FIRING_METHOD_NAME = "fireMapMap_1384";
			final String ACTION_EXPRESSION_NAME = "Completed/eventPointData/bpc:processTemplateId";
			final String ACTION_COMPENSATION_EXPRESSION = null;
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
											ACTION_NAME,
											ACTION_ID,
											ACTION_FIRING_METHOD_NAME,
											ACTION_EXPRESSION_NAME,
											ACTION_COMPENSATION_EXPRESSION);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
														   t,
														   executionInformation,
														   ret,
														   getCurrentEvent(),
														   logger,
														   LOGGER_NAME);
		}
		try{  fireMapMap_1385(situationList); }
		catch (Throwable t) {
			// The 'from' identifier is read from migratedFromPTID in the Completed event, where
			// the Started leg used processTemplateId.
			final String ACTION_NAME = "Process Definition Identifier Migrated From";
			final String ACTION_ID = "Process_Definition_Identifier_Migrated_From";
			final String ACTION_FIRING_METHOD_NAME = "fireMapMap_1385";
			final String ACTION_EXPRESSION_NAME = "Completed/migratedFromPTID";
			final String ACTION_COMPENSATION_EXPRESSION = null;
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
											ACTION_NAME,
											ACTION_ID,
											ACTION_FIRING_METHOD_NAME,
											ACTION_EXPRESSION_NAME,
											ACTION_COMPENSATION_EXPRESSION);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
														   t,
														   executionInformation,
														   ret,
														   getCurrentEvent(),
														   logger,
														   LOGGER_NAME);
		}
		try{  fireMapMap_1386(situationList); }
		catch (Throwable t) {
			// Same definition-name map as in Started, but fired through its own method,
			// fireMapMap_1386.
			final String ACTION_NAME = "Process Definition Name";
			final String ACTION_ID = "Process_Definition_Name";
			final String ACTION_FIRING_METHOD_NAME = "fireMapMap_1386";
			final String ACTION_EXPRESSION_NAME = "if ( fn:exists( Completed/predefinedData/creationTime ) ) then ../Name else ../Name";
			final String ACTION_COMPENSATION_EXPRESSION = null;
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
											ACTION_NAME,
											ACTION_ID,
											ACTION_FIRING_METHOD_NAME,
											ACTION_EXPRESSION_NAME,
											ACTION_COMPENSATION_EXPRESSION);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
														   t,
														   executionInformation,
														   ret,
														   getCurrentEvent(),
														   logger,
														   LOGGER_NAME);
		}
		try{  fireMapMap_1387(situationList); }
		catch (Throwable t) {
			// The 'from' version is read from migratedFromValidFrom. fireMapMap_1383 reads it at
			// the end of this handler.
			final String ACTION_NAME = "Process Definition Version Migrated From";
			final String ACTION_ID = "Process_Definition_Version_Migrated_From";
			final String ACTION_FIRING_METHOD_NAME = "fireMapMap_1387";
			final String ACTION_EXPRESSION_NAME = "Completed/migratedFromValidFrom";
			final String ACTION_COMPENSATION_EXPRESSION = null;
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
											ACTION_NAME,
											ACTION_ID,
											ACTION_FIRING_METHOD_NAME,
											ACTION_EXPRESSION_NAME,
											ACTION_COMPENSATION_EXPRESSION);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
														   t,
														   executionInformation,
														   ret,
														   getCurrentEvent(),
														   logger,
														   LOGGER_NAME);
		}
		try{  fireMapMap_1388(situationList); }
		catch (Throwable t) {
			// Running minimum of Completed creation times. It is kept separately from the Started
			// minimum and feeds fireMapMap_1392.
			final String ACTION_NAME = "Earliest Time Migration Completed";
			final String ACTION_ID = "Earliest_Time_Migration_Completed";
			final String ACTION_FIRING_METHOD_NAME = "fireMapMap_1388";
			final String ACTION_EXPRESSION_NAME = "if ( fn:empty( Earliest_Time_Migration_Completed ) or Completed/predefinedData/creationTime < Earliest_Time_Migration_Completed ) then Completed/predefinedData/creationTime else Earliest_Time_Migration_Completed";
			final String ACTION_COMPENSATION_EXPRESSION = null;
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
											ACTION_NAME,
											ACTION_ID,
											ACTION_FIRING_METHOD_NAME,
											ACTION_EXPRESSION_NAME,
											ACTION_COMPENSATION_EXPRESSION);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
														   t,
														   executionInformation,
														   ret,
														   getCurrentEvent(),
														   logger,
														   LOGGER_NAME);
		}
		try{  fireMapMap_1389(situationList); }
		catch (Throwable t) {
			// The 'to' version is read from processTemplateValidFrom. fireMapMap_1382 reads it at
			// the end of this handler.
			final String ACTION_NAME = "Process Definition Version Migrated To";
			final String ACTION_ID = "Process_Definition_Version_Migrated_To";
			final String ACTION_FIRING_METHOD_NAME = "fireMapMap_1389";
			final String ACTION_EXPRESSION_NAME = "Completed/eventPointData/bpc:processTemplateValidFrom";
			final String ACTION_COMPENSATION_EXPRESSION = null;
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
											ACTION_NAME,
											ACTION_ID,
											ACTION_FIRING_METHOD_NAME,
											ACTION_EXPRESSION_NAME,
											ACTION_COMPENSATION_EXPRESSION);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
														   t,
														   executionInformation,
														   ret,
														   getCurrentEvent(),
														   logger,
														   LOGGER_NAME);
		}
		try{  fireMapMap_1390(situationList); }
		catch (Throwable t) {
			// Running maximum of Completed creation times. fireMapMap_1391, called next, formats
			// it.
			final String ACTION_NAME = "Latest Time Migration Completed";
			final String ACTION_ID = "Latest_Time_Migration_Completed";
			final String ACTION_FIRING_METHOD_NAME = "fireMapMap_1390";
			final String ACTION_EXPRESSION_NAME = "if ( fn:empty( Latest_Time_Migration_Completed ) or Completed/predefinedData/creationTime > Latest_Time_Migration_Completed ) then Completed/predefinedData/creationTime else Latest_Time_Migration_Completed";
			final String ACTION_COMPENSATION_EXPRESSION = null;
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
											ACTION_NAME,
											ACTION_ID,
											ACTION_FIRING_METHOD_NAME,
											ACTION_EXPRESSION_NAME,
											ACTION_COMPENSATION_EXPRESSION);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
														   t,
														   executionInformation,
														   ret,
														   getCurrentEvent(),
														   logger,
														   LOGGER_NAME);
		}
		try{  fireMapMap_1391(situationList); }
		catch (Throwable t) {
			// Formats the latest Completed time that fireMapMap_1390 has just stored.
			final String ACTION_NAME = "Latest Time Migration Completed (xs format)";
			final String ACTION_ID = "Latest_Time_Migration_Completed_xs_format";
			final String ACTION_FIRING_METHOD_NAME = "fireMapMap_1391";
			final String ACTION_EXPRESSION_NAME = "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Latest_Time_Migration_Completed ) ) )";
			final String ACTION_COMPENSATION_EXPRESSION = null;
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
											ACTION_NAME,
											ACTION_ID,
											ACTION_FIRING_METHOD_NAME,
											ACTION_EXPRESSION_NAME,
											ACTION_COMPENSATION_EXPRESSION);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
														   t,
														   executionInformation,
														   ret,
														   getCurrentEvent(),
														   logger,
														   LOGGER_NAME);
		}
		try{  fireMapMap_1392(situationList); }
		catch (Throwable t) {
			// Formats the earliest Completed time that fireMapMap_1388 stored earlier in this
			// handler.
			final String ACTION_NAME = "Earliest Time Migration Completed (xs format)";
			final String ACTION_ID = "Earliest_Time_Migration_Completed_xs_format";
			final String ACTION_FIRING_METHOD_NAME = "fireMapMap_1392";
			final String ACTION_EXPRESSION_NAME = "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Earliest_Time_Migration_Completed ) ) )";
			final String ACTION_COMPENSATION_EXPRESSION = null;
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
											ACTION_NAME,
											ACTION_ID,
											ACTION_FIRING_METHOD_NAME,
											ACTION_EXPRESSION_NAME,
											ACTION_COMPENSATION_EXPRESSION);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
														   t,
														   executionInformation,
														   ret,
														   getCurrentEvent(),
														   logger,
														   LOGGER_NAME);
		}
		// The Completed leg reuses fireMapMap_1382 and fireMapMap_1383 from the Started leg. Both
		// run last, after fireMapMap_1389 and fireMapMap_1387 have stored the version values they
		// read.
		try{  fireMapMap_1382(situationList); }
		catch (Throwable t) {
			// The description is identical to the one in the Started leg, so a failure report does
			// not show which event leg called the map.
			final String ACTION_NAME = "Process Definition Version Migrated To No Blanks";
			final String ACTION_ID = "Process_Definition_Version_Migrated_To_No_Blanks";
			final String ACTION_FIRING_METHOD_NAME = "fireMapMap_1382";
			final String ACTION_EXPRESSION_NAME = "fct:replace-all( Process_Definition_Version_Migrated_To, \' \', \'_\' )";
			final String ACTION_COMPENSATION_EXPRESSION = null;
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
											ACTION_NAME,
											ACTION_ID,
											ACTION_FIRING_METHOD_NAME,
											ACTION_EXPRESSION_NAME,
											ACTION_COMPENSATION_EXPRESSION);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
														   t,
														   executionInformation,
														   ret,
														   getCurrentEvent(),
														   logger,
														   LOGGER_NAME);
		}
		try{  fireMapMap_1383(situationList); }
		catch (Throwable t) {
			final String ACTION_NAME = "Process Definition Version Migrated From No Blanks";
			final String ACTION_ID = "Process_Definition_Version_Migrated_From_No_Blanks";
			final String ACTION_FIRING_METHOD_NAME = "fireMapMap_1383";
			final String ACTION_EXPRESSION_NAME = "fct:replace-all( Process_Definition_Version_Migrated_From, \' \', \'_\' )";
			final String ACTION_COMPENSATION_EXPRESSION = null;
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
											ACTION_NAME,
											ACTION_ID,
											ACTION_FIRING_METHOD_NAME,
											ACTION_EXPRESSION_NAME,
											ACTION_COMPENSATION_EXPRESSION);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
														   t,
														   executionInformation,
														   ret,
														   getCurrentEvent(),
														   logger,
														   LOGGER_NAME);
		}
		
		/****** update current situations and trigger / terminate the new corresponding situations. ********/

		triggerSitutations(situationList, terminateList);
	
		// terminate the instances collected in terminateList
		terminateInstances(terminateList);
	
		// Exit trace for the Completed leg. It is skipped if triggering or terminating throws.
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_Completed", "Exit: MCIID=" + getInstanceID());
	} // onIE_Completed()

	
	/**
	 * Fire all the maps that change Process_Definition_Identifier_Migrated_To for Started.
	 */
    public void fireMapMap_1373(List<SituationReference> situationList /*Here for consistancy, but nothing should populate it*/) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
    {
    	// Entry trace uses getFrameworkInstanceID, which returns the same string as getInstanceID.
    	if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1373(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		// Only Exception is caught here. An OMRuntimeException passes through unchanged, and any
		// other Exception, such as a ClassCastException from the String cast, is wrapped once.
		// Errors skip this block and reach the caller's Throwable catch.
		try {
		    // Reads the text of bpc:migrateToPTID under the event point data as a single String,
		    // then turns it into an XsString with xsString_PreservingNull.
		    com.ibm.wbimonitor.xml.server.gen.exp.XsString  newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToPTID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

			// FINEST trace of the computed value, written before the setter runs, so the value
			// shows up even if storing it fails.
			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,  "fireMapMap_1373(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);

			// Overwrites whatever identifier was stored before. The Completed leg writes the same
			// metric through fireMapMap_1384.
			this.setM_Process_Definition_Identifier_Migrated_To(newValue);
		} catch (Exception e) {
			// Rethrowing as is avoids wrapping one OMRuntimeException inside another.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		// Reached only on success. An exception leaves the method without this exit trace.
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1373(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
	} // fireMapMap_1373()	

	
	/**
	 * Fire all the maps that change Process_Definition_Identifier_Migrated_To for Completed.
	 */
    public void fireMapMap_1384(List<SituationReference> situationList /*Here for consistancy, but nothing should populate it*/) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
    {
    	if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1384(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {
		    // Same extraction pattern as fireMapMap_1374, but the processTemplateId value is
		    // stored as the 'to' identifier here.
		    com.ibm.wbimonitor.xml.server.gen.exp.XsString  newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,  "fireMapMap_1384(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);

			// Completed-leg writer of the 'to' identifier. It replaces the value fireMapMap_1373
			// stored from the Started event, if any.
			this.setM_Process_Definition_Identifier_Migrated_To(newValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1384(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
	} // fireMapMap_1384()	

	
	/**
	 * Fire all the maps that change Process_Definition_Identifier_Migrated_From for Started.
	 */
    public void fireMapMap_1374(List<SituationReference> situationList /*Here for consistancy, but nothing should populate it*/) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
    {
    	if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1374(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {
		    // Reads processTemplateId from the Started event. Here it becomes the 'from'
		    // identifier.
		    com.ibm.wbimonitor.xml.server.gen.exp.XsString  newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,  "fireMapMap_1374(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);

			// Started-leg writer of the 'from' identifier. fireMapMap_1385 writes the same metric
			// for Completed.
			this.setM_Process_Definition_Identifier_Migrated_From(newValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1374(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
	} // fireMapMap_1374()	

	
	/**
	 * Fire all the maps that change Process_Definition_Identifier_Migrated_From for Completed.
	 */
    public void fireMapMap_1385(List<SituationReference> situationList /*Here for consistancy, but nothing should populate it*/) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
    {
    	if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1385(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {
		    // Reads bpc:migratedFromPTID from the event point data as a String and wraps it as
		    // XsString.
		    com.ibm.wbimonitor.xml.server.gen.exp.XsString  newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migratedFromPTID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,  "fireMapMap_1385(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);

			// Replaces any 'from' identifier stored by an earlier Started event.
			this.setM_Process_Definition_Identifier_Migrated_From(newValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1385(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
	} // fireMapMap_1385()	

	
	/**
	 * Fire all the maps that change Process_Definition_Name for Started.
	 */
    public void fireMapMap_1375(List<SituationReference> situationList /*Here for consistancy, but nothing should populate it*/) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
    {
    	if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1375(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {
		    // Converts the creationTime attribute values of the first CommonBaseEvent into a list
		    // of xs:dateTime values and tests whether that list exists. In either branch the
		    // stored value is getParentMC().getM_Name(), so the parent context's Name is copied. A
		    // missing parent surfaces as an exception and is wrapped below.
		    com.ibm.wbimonitor.xml.server.gen.exp.XsString  newValue = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsDateTime_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))) .toBoolean() ? getParentMC().getM_Name() : getParentMC().getM_Name();

			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,  "fireMapMap_1375(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);

			// Stores the copied name. Both event legs write this metric.
			this.setM_Process_Definition_Name(newValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1375(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
	} // fireMapMap_1375()	

	
	/**
	 * Fire all the maps that change Process_Definition_Name for Completed.
	 */
    public void fireMapMap_1386(List<SituationReference> situationList /*Here for consistancy, but nothing should populate it*/) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
    {
    	if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1386(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {
		    // Same computation as fireMapMap_1375, evaluated against the Completed event, and
		    // again taking the parent's Name.
		    com.ibm.wbimonitor.xml.server.gen.exp.XsString  newValue = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsDateTime_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))) .toBoolean() ? getParentMC().getM_Name() : getParentMC().getM_Name();

			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,  "fireMapMap_1386(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);

			this.setM_Process_Definition_Name(newValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1386(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
	} // fireMapMap_1386()	

	
	/**
	 * Fire all the maps that change Process_Definition_Version_Migrated_From for Started.
	 */
    public void fireMapMap_1376(List<SituationReference> situationList /*Here for consistancy, but nothing should populate it*/) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
    {
    	if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1376(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {
		    // Reads processTemplateValidFrom as text. The version is kept as a string, not as a
		    // dateTime.
		    com.ibm.wbimonitor.xml.server.gen.exp.XsString  newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,  "fireMapMap_1376(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);

			// Started-leg writer of the 'from' version. fireMapMap_1383 reads this value
			// afterwards.
			this.setM_Process_Definition_Version_Migrated_From(newValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1376(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
	} // fireMapMap_1376()	

	
	/**
	 * Fire all the maps that change Process_Definition_Version_Migrated_From for Completed.
	 */
    public void fireMapMap_1387(List<SituationReference> situationList /*Here for consistancy, but nothing should populate it*/) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
    {
    	if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1387(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {
		    // Reads bpc:migratedFromValidFrom from the Completed event's point data.
		    com.ibm.wbimonitor.xml.server.gen.exp.XsString  newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migratedFromValidFrom/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,  "fireMapMap_1387(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);

			// Replaces the 'from' version that the Started leg may have stored.
			this.setM_Process_Definition_Version_Migrated_From(newValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1387(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
	} // fireMapMap_1387()	

	
	/**
	 * Fire all the maps that change Earliest_Time_Migration_Started for Started.
	 */
    public void fireMapMap_1377(List<SituationReference> situationList /*Here for consistancy, but nothing should populate it*/) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
    {
    	if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1377(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {
		    // Keeps the earliest creation time seen: if the stored value is empty, or the first
		    // CommonBaseEvent's creationTime is earlier than it, the event time wins; otherwise
		    // the stored value stays. For example, stored 10:00 with event 09:30 gives 09:30, and
		    // event 11:00 leaves 10:00. On the first Started event the stored value is empty, so
		    // the event time is taken. The creationTime path is read twice, once for the
		    // comparison and once for the result.
		    com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime  newValue = XPathFunctionsAndOperators.fnBoolean( new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnEmpty( getM_Earliest_Time_Migration_Started() ) ).toBoolean()  || XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompLt( XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) , getM_Earliest_Time_Migration_Started() ) ).toBoolean()) ).toBoolean()  ? XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) : getM_Earliest_Time_Migration_Started();

			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,  "fireMapMap_1377(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);

			// Writes the value back even when it is unchanged, so the setter runs on every Started
			// event.
			this.setM_Earliest_Time_Migration_Started(newValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1377(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
	} // fireMapMap_1377()	

	
	/**
	 * Fire all the maps that change Earliest_Time_Migration_Completed for Completed.
	 */
    public void fireMapMap_1388(List<SituationReference> situationList /*Here for consistancy, but nothing should populate it*/) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
    {
    	if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1388(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {
		    // Same minimum rule as fireMapMap_1377, but compared against the separately stored
		    // Completed minimum. For example, stored 08:00 with a Completed event at 07:45 stores
		    // 07:45.
		    com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime  newValue = XPathFunctionsAndOperators.fnBoolean( new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnEmpty( getM_Earliest_Time_Migration_Completed() ) ).toBoolean()  || XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompLt( XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) , getM_Earliest_Time_Migration_Completed() ) ).toBoolean()) ).toBoolean()  ? XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) : getM_Earliest_Time_Migration_Completed();

			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,  "fireMapMap_1388(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);

			this.setM_Earliest_Time_Migration_Completed(newValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1388(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
	} // fireMapMap_1388()	

	
	/**
	 * Fire all the maps that change Process_Definition_Version_Migrated_To for Started.
	 */
    public void fireMapMap_1378(List<SituationReference> situationList /*Here for consistancy, but nothing should populate it*/) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
    {
    	if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1378(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {
		    // Reads bpc:migrateToValidFrom as the 'to' version string for the Started leg.
		    com.ibm.wbimonitor.xml.server.gen.exp.XsString  newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,  "fireMapMap_1378(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);

			// fireMapMap_1382 reads this value to build the no-blanks form.
			this.setM_Process_Definition_Version_Migrated_To(newValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1378(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
	} // fireMapMap_1378()	

	
	/**
	 * Fire all the maps that change Process_Definition_Version_Migrated_To for Completed.
	 */
    public void fireMapMap_1389(List<SituationReference> situationList /*Here for consistancy, but nothing should populate it*/) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
    {
    	if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1389(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {
		    // The Completed leg reads the 'to' version from processTemplateValidFrom, the path the
		    // Started leg uses for the 'from' version.
		    com.ibm.wbimonitor.xml.server.gen.exp.XsString  newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,  "fireMapMap_1389(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);

			// Replaces the 'to' version that the Started leg may have stored.
			this.setM_Process_Definition_Version_Migrated_To(newValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1389(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
	} // fireMapMap_1389()	

	
	/**
	 * Fire all the maps that change Latest_Time_Migration_Started for Started.
	 */
    public void fireMapMap_1379(List<SituationReference> situationList /*Here for consistancy, but nothing should populate it*/) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
    {
    	if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1379(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {
		    // Keeps the latest creation time seen, using generalCompGt. If the stored value is
		    // empty or the event time is later, the event time is stored. For example, stored
		    // 10:00 with event 11:00 gives 11:00, and event 09:30 leaves 10:00.
		    com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime  newValue = XPathFunctionsAndOperators.fnBoolean( new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnEmpty( getM_Latest_Time_Migration_Started() ) ).toBoolean()  || XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompGt( XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) , getM_Latest_Time_Migration_Started() ) ).toBoolean()) ).toBoolean()  ? XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) : getM_Latest_Time_Migration_Started();

			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,  "fireMapMap_1379(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);

			// fireMapMap_1380, called right after in onIE_Started, formats this stored maximum.
			this.setM_Latest_Time_Migration_Started(newValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1379(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
	} // fireMapMap_1379()	

	
	/**
	 * Fire all the maps that change Latest_Time_Migration_Completed for Completed.
	 */
    public void fireMapMap_1390(List<SituationReference> situationList /*Here for consistancy, but nothing should populate it*/) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
    {
    	if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1390(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {
		    // Same maximum rule applied to Completed creation times. For example, stored 12:00
		    // with an event at 12:05 stores 12:05.
		    com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime  newValue = XPathFunctionsAndOperators.fnBoolean( new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnEmpty( getM_Latest_Time_Migration_Completed() ) ).toBoolean()  || XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompGt( XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) , getM_Latest_Time_Migration_Completed() ) ).toBoolean()) ).toBoolean()  ? XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) : getM_Latest_Time_Migration_Completed();

			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,  "fireMapMap_1390(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);

			this.setM_Latest_Time_Migration_Completed(newValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1390(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
	} // fireMapMap_1390()	

	
	/**
	 * Fire all the maps that change Latest_Time_Migration_Completed_xs_format for Completed.
	 */
    public void fireMapMap_1391(List<SituationReference> situationList /*Here for consistancy, but nothing should populate it*/) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
    {
    	if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1391(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {
		    // Takes the stored Latest_Time_Migration_Completed, adjusts it with
		    // fnAdjustDateTimeToTimezone, marshals it to an atomic value and then to xs:string,
		    // and marshals that to a Java String for FormattingUtils.formatDateTimeValue. The
		    // String result is unmarshalled back into an XsString. It reads the metric, not the
		    // event, so it depends on fireMapMap_1390 having run first.
		    com.ibm.wbimonitor.xml.server.gen.exp.XsString  newValue = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.unmarshall(com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils.formatDateTimeValue((String)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Latest_Time_Migration_Completed()),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)),String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsString.class);

			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,  "fireMapMap_1391(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);

			// Stores the formatted text. The dateTime metric it came from is left unchanged.
			this.setM_Latest_Time_Migration_Completed_Xs_Format(newValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1391(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
	} // fireMapMap_1391()	

	
	/**
	 * Fire all the maps that change Earliest_Time_Migration_Completed_xs_format for Completed.
	 */
    public void fireMapMap_1392(List<SituationReference> situationList /*Here for consistancy, but nothing should populate it*/) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
    {
    	if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1392(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {
		    // Same formatting chain as fireMapMap_1391, applied to the earliest Completed time
		    // stored by fireMapMap_1388.
		    com.ibm.wbimonitor.xml.server.gen.exp.XsString  newValue = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.unmarshall(com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils.formatDateTimeValue((String)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Earliest_Time_Migration_Completed()),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)),String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsString.class);

			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,  "fireMapMap_1392(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);

			this.setM_Earliest_Time_Migration_Completed_Xs_Format(newValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1392(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
	} // fireMapMap_1392()	

	
	/**
	 * Fire all the maps that change Latest_Time_Migration_Started_xs_format for Started.
	 */
    public void fireMapMap_1380(List<SituationReference> situationList /*Here for consistancy, but nothing should populate it*/) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
    {
    	if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1380(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {
		    // Same formatting chain, applied to the latest Started time that fireMapMap_1379
		    // stored just before.
		    com.ibm.wbimonitor.xml.server.gen.exp.XsString  newValue = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.unmarshall(com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils.formatDateTimeValue((String)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Latest_Time_Migration_Started()),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)),String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsString.class);

			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,  "fireMapMap_1380(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);

			// Stores the formatted latest Started time as a separate string metric.
			this.setM_Latest_Time_Migration_Started_Xs_Format(newValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1380(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
	} // fireMapMap_1380()	

	
	/**
	 * Fire all the maps that change Earliest_Time_Migration_Started_xs_format for Started.
	 */
    public void fireMapMap_1381(List<SituationReference> situationList /*Here for consistancy, but nothing should populate it*/) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
    {
    	if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1381(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {
		    // Same formatting chain, applied to the earliest Started time that fireMapMap_1377
		    // stored.
		    com.ibm.wbimonitor.xml.server.gen.exp.XsString  newValue = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.unmarshall(com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils.formatDateTimeValue((String)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Earliest_Time_Migration_Started()),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)),String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsString.class);

			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,  "fireMapMap_1381(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);

			this.setM_Earliest_Time_Migration_Started_Xs_Format(newValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1381(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
	} // fireMapMap_1381()	

	
	/**
	 * Fire all the maps that change Process_Definition_Version_Migrated_To_No_Blanks for Started and Completed.
	 */
    public void fireMapMap_1382(List<SituationReference> situationList /*Here for consistancy, but nothing should populate it*/) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
    {
    	if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1382(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {
		    // Marshals the stored 'to' version, Constants.constant5 and Constants.constant123 to
		    // Strings and passes them to FormattingUtils.replaceAll, then unmarshals the result
		    // into an XsString. Because it reads the stored metric, it must run after the map that
		    // sets the 'to' version in the same leg: fireMapMap_1378 for Started, fireMapMap_1389
		    // for Completed.
		    com.ibm.wbimonitor.xml.server.gen.exp.XsString  newValue = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.unmarshall(com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils.replaceAll((String)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.marshall( getM_Process_Definition_Version_Migrated_To(),String.class) , (String)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.marshall(Constants.constant5,String.class) , (String)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.marshall(Constants.constant123,String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsString.class);

			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,  "fireMapMap_1382(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);

			// Both event legs call this method, so the value always reflects the 'to' version most
			// recently stored.
			this.setM_Process_Definition_Version_Migrated_To_No_Blanks(newValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1382(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
	} // fireMapMap_1382()	

	
	/**
	 * Fire all the maps that change Process_Definition_Version_Migrated_From_No_Blanks for Started and Completed.
	 */
    public void fireMapMap_1383(List<SituationReference> situationList /*Here for consistancy, but nothing should populate it*/) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
    {
    	if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1383(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {
		    // Same replaceAll call as fireMapMap_1382, using the same two constants, but applied
		    // to the stored 'from' version written by fireMapMap_1376 or fireMapMap_1387.
		    com.ibm.wbimonitor.xml.server.gen.exp.XsString  newValue = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.unmarshall(com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils.replaceAll((String)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.marshall( getM_Process_Definition_Version_Migrated_From(),String.class) , (String)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.marshall(Constants.constant5,String.class) , (String)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.marshall(Constants.constant123,String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsString.class);

			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,  "fireMapMap_1383(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);

			// Both event legs call this method, so the value always reflects the 'from' version
			// most recently stored.
			this.setM_Process_Definition_Version_Migrated_From_No_Blanks(newValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "fireMapMap_1383(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
	} // fireMapMap_1383()	

	
	/**
	 * Completes processing of the event by updating the monitoring context with it.
	 *
	 * @param event the event to apply
	 */
    public void complete(EventWrapper event) 
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		// Method label used for both the entry and exit traces, which log at FINEST, unlike the
		// handlers' FINER traces.
		final String METHOD = "complete()";
		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");

		// The int returned by updateMonitoringContext is only written to the exit trace. complete
		// itself returns nothing and does not act on it.
		int result = updateMonitoringContext(event);

		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Exit: result=" + result);
	} // complete()

	
    /**
     * MC-specific terminate method.
     * Terminates this MC instance.
     * <br>
     * Steps:
     * <br>
     * <ul>
     * <li> Terminates any open timers.
     * <li> sets the time of termination
     * <li> set "isReadyForDeletion" boolean on the wrapper
     * <li> also set flag terminated==true on ret
     * </ul>
     */
	public void terminate( MCInstanceProcessingResult ret )  throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "terminate", "Entry: MCIID=" + this.getInstanceID());

		// Timers are ended first, through a hook that does nothing in this class, before the
		// termination time and the deletion flag are set.
		this.terminateTimers(ret);
		
		com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime currentTime = null;
		// Takes the termination time from the creation time of the event held in currentEvent,
		// which the handlers set through setCurrentEvent. Any exception here, including a missing
		// current event, leads to the fallback.
		try {
			currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime(currentEvent.getCreationTime());
		} catch (Exception e) {
			// fall back to the current time if the event time is unavailable
			currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime();
		}
		// Records the termination time before the instance is marked for deletion.
		setTerminationTime(currentTime);
		// Flags the wrapper as ready for deletion.
		setIsReadyForDeletionWrapperToTrue();
		// The caller learns of the termination through ret, set only after the time and the
		// deletion flag are in place.
		ret.setTerminated(true);

		
		// Exit trace is written only if the steps above completed without throwing.
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME,  "terminate", "Exit: MCIID=" + this.getInstanceID());
	}

	
	
    /**
     * <p>
     * terminateTimers()
     * </p>
     * 
     * Terminates the timers of this instance. Does nothing in this class.
	 */
    public void terminateTimers(MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
    {
	} // terminateTimers()


	
	/**
	 * Triggers situation at index situationID. Does nothing in this class.
	 */
	public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
	} // triggerSituation()
	
	
	/**
	 * Returns the configuration stored by the constructor. The map error handling passes it to
	 * MCExceptionHandler.
	 */
	public com.ibm.wbimonitor.server.common.Config getConfig(){
		return CONFIG;
	} // getConfig()

	
	/**
	 * Built once per instance from fixed model identifiers. Only its MC instance ID changes, each
	 * time getStaticMCInstanceMetadata is called.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("Process Migration", "Process_Migration", false, "GLOBAL_PROCESS_MONITOR", "DCL_PROCSSMGRTN_20100428000000");

	/**
	 * Returns the static metadata of this MC, with the current instance ID set.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata( ){
		// Sets the current persistent ID on every call and returns the same object each time, so
		// every caller holds one shared instance whose ID reflects the latest call.
		staticMCInstanceMetadata.setMciID( getPersistentInstanceID() );
		return staticMCInstanceMetadata;
	} // getStaticMCInstanceMetadata()	

	
	/**
	 * Get the Framework Instance ID, i.e. the persistent instance ID as a string.
	 * @return string
	 */
		public String getInstanceID() {
	    	// Converts the persistent ID to its decimal string form, for example 42 becomes "42".
	    	// The entry and exit traces of the handlers and of terminate use it.
	    	return Long.toString(getPersistentInstanceID());
	    }
	    
	
	
	/**
	 * Returns the same string as getInstanceID. The map methods' traces use this name.
	 */
	public String getFrameworkInstanceID(){
		return getInstanceID();
	}

	
	public String getLoggerPrefix(){
		// Returns the logger-name prefix shared with the static logger, without the '.mc' class
		// part and without the per-instance suffix.
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor" + ".20100428000000";
	} // getLoggerPrefix()
	
} // Base Class BaseBeanProcess_Migration
