/*
 * Subclasses the server's moderator event filter and checks incoming Common Base Event wrappers
 * against XPath-style conditions for one monitor model. Each check writes its result into the
 * shared EventInfoHolder: whether the event belongs to the model, its hierarchy instance ID, its
 * sequence index and any failure status, detail message and cause. The filter methods also set a
 * per-filter status, the specified key and the creation time on the EventWrapper itself. Every
 * extraction reads the event through getScalarValueOf or getValueOf with the same model identifier
 * string. Errors are caught, logged when allowed and stored in the holder rather than thrown to
 * the caller.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Holds no fields, so all per-event state lives in the EventWrapper and EventInfoHolder passed
 * into each method, and the logger and config checks come from the base class.
 */
public class ModeratorEventFilter extends
				com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Handles events the holder already flags as transfer source or target. It records template
	 * name and validFrom, fills in the hierarchy instance ID if still missing, and builds the
	 * sequence index when the config asks for one.
	 */
	private void determineIfTransferEvent(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD="determineIfTransferEvent";

		// When the config does not need a hierarchy instance ID the method does nothing, not even
		// marking transfer events for the model.
		if( !needsHierarchyInstanceID(config) ) return;

		// Non-transfer events leave the holder untouched, so this method never clears values set
		// elsewhere.
		if (eventInfoHolder.isTransferSourceEvent() || eventInfoHolder.isTransferTargetEvent()) {
			eventInfoHolder.setEventForModel(true);
			{ 
			    // xsString_PreservingNull keeps an absent processTemplateName as null, so the null
			    // check below skips the setter and leaves any earlier template name in place.
			    XsString o1 =
					    XPathFunctionsAndOperators.xsString_PreservingNull
					    (	(String)	event .getScalarValueOf
					    		("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",
					    				String.class )
								);

					if( o1 != null ) eventInfoHolder.setCurrentWPSTemplateName(o1.toString());
			}
			{
			    // Same pattern as the template name: a missing processTemplateValidFrom leaves the
			    // holder's current value as it is.
			    XsString o1 =
					    XPathFunctionsAndOperators.xsString_PreservingNull
					    (	(String)	event .getScalarValueOf
					    		("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",
					    				String.class )
								);

					if( o1 != null ) eventInfoHolder.setCurrentWPSValidFrom(o1.toString());
			}
			// An ID that is already set, for example by an earlier filter, is kept, and extraction
			// and its error reporting are skipped entirely.
			if( eventInfoHolder.getHierarchyInstanceID() == null )
			try {
					String METHOD2="hierarchyInstanceID";
					// The hierarchy instance ID comes from the event header's ECSCurrentID text
					// node.
					Object hierarchyInstanceID=
							XPathFunctionsAndOperators.xsString_PreservingNull
							(	(String)	event .getScalarValueOf
										("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",
												String.class )
									);

					// The else branch stores null explicitly, so the null check that follows reads
					// exactly what this extraction produced.
					if( hierarchyInstanceID != null ) eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID.toString());
					else eventInfoHolder.setHierarchyInstanceID(null);

					// manage errors
					if( eventInfoHolder.getHierarchyInstanceID()==null) {
						// The SEVERE log entry depends on both the logger level and
						// reportFilterFailureInLog(config). The detail message and failure status
						// below are recorded either way.
						if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(),
							WsLevel.SEVERE,getLoggerName(),METHOD,
							"CWMRT0051E",
							new Object[] { "Global_Process_Monitor",
									"Global Process Monitor",
									"2010-04-28T00:00:00Z",
									"",
									"",
									"",
									"",
									"",
									event.getEventDisplayKey(),
									""
							} );

						// The detail message uses the same CWMRT0051E key and the same ten
						// arguments as the log entry, with the event's display key in the ninth
						// position.
						eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
							"Global_Process_Monitor",
							"Global Process Monitor",
							"2010-04-28T00:00:00Z",
							"",
							"",
							"",
							"",
							"",
							event.getEventDisplayKey(),
							""
						) );
						// A missing ID sets this status without throwing, and the sequence index
						// block below still runs.
						eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
					}
					// Traces the raw extracted value, which may be null, at FINEST only.
					if( getLogger().isLoggable(WsLevel.FINEST)) {
						getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,METHOD2+"="+hierarchyInstanceID);
					}
			} catch( Throwable t) {
				// Any Throwable from extraction, including Errors, ends up here. The stack goes
				// out only at FINE, while the holder always gets the failure status.
				if( getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);

				if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(),
						WsLevel.SEVERE,getLoggerName(),METHOD,
						"CWMRT0051E",
						new Object[] { "Global_Process_Monitor",
								"Global Process Monitor",
								"2010-04-28T00:00:00Z",
								"",
								"",
								"",
								"",
								"",
								event.getEventDisplayKey(),
								""
						} );

				// Only the exception path records a causing exception; a plain null ID leaves it
				// unset.
				eventInfoHolder.setFailureCausingException(t);
				eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
						"Global_Process_Monitor",
						"Global Process Monitor",
						"2010-04-28T00:00:00Z",
						"",
						"",
						"",
						"",
						"",
						event.getEventDisplayKey(),
						""
				) );
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			} // try
			// Runs whether or not the hierarchy ID step failed. Both steps use setStatus, so a
			// sequence failure here replaces FAILED_ROOT_INSTANCE_ID_GETTING in the holder.
			if( needsEventSequenceIndex(config) )
			try {
					String METHOD2="eventSequenceIndex";
					// Builds "paddedProgressCounter:paddedLocalCounter". Each counter gets a
					// prefix taken from the twenty-zero literal, starting at a position equal to
					// the counter's string length. A longer counter therefore gets fewer zeros,
					// and both counters end up the same total width whatever their length. For
					// example, counters "7" and "12" get prefixes differing by one zero, so the
					// padded strings line up and compare as the numbers would.
					Object eventSequenceIndex=
							XPathFunctionsAndOperators.fnConcat(
							XPathFunctionsAndOperators.fnConcat(
							XPathFunctionsAndOperators.fnConcat(
							XPathFunctionsAndOperators.fnConcat(
							XPathFunctionsAndOperators.fnSubstring(
									new XsString( "00000000000000000000" ), 
										XPathFunctionsAndOperators.fnStringLength(
												XPathFunctionsAndOperators.xsStringAtomic( 
														(XsAnyAtomicType)
														InternalMarshall.instance.marshall(
															XPathFunctionsAndOperators
															.xsString_PreservingNull(
																(String)	event .getScalarValueOf
																	("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",
																			String.class )
															), 
														XsAnyAtomicType.class
														)
												)
											)
								),
								XPathFunctionsAndOperators
								.xsString_PreservingNull(
													(String)	event .getScalarValueOf
													("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",
															String.class )
											)
								),
							new XsString( ":" )
							),
							XPathFunctionsAndOperators.fnSubstring(
									new XsString( "00000000000000000000" ), 
										XPathFunctionsAndOperators.fnStringLength(
												XPathFunctionsAndOperators.xsStringAtomic( 
														(XsAnyAtomicType)
														InternalMarshall.instance.marshall(
																XPathFunctionsAndOperators
																.xsString_PreservingNull(
																	(String)	event .getScalarValueOf
																		("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",
																				String.class )
																), 
																XsAnyAtomicType.class
														)
												)
											)
								)
							),
							XPathFunctionsAndOperators
							.xsString_PreservingNull(
												(String)	event .getScalarValueOf
												("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",
														String.class )
										)
				 			);

					// A null result from the concatenation is stored as null so the check below
					// can report it.
					if( eventSequenceIndex != null ) eventInfoHolder.setEventSequenceIndex(eventSequenceIndex.toString());
					else eventInfoHolder.setEventSequenceIndex(null);

					// manage errors
					if( eventInfoHolder.getEventSequenceIndex()==null) {
						// Same reporting pattern as the hierarchy ID, but with message key
						// CWMRT0052E for a missing sequence index.
						if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(),
							WsLevel.SEVERE,getLoggerName(),METHOD,
							"CWMRT0052E",
							new Object[] { "Global_Process_Monitor",
									"Global Process Monitor",
									"2010-04-28T00:00:00Z",
									"",
									"",
									"",
									"",
									"",
									event.getEventDisplayKey(),
									""
							} );

						eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
							"Global_Process_Monitor",
							"Global Process Monitor",
							"2010-04-28T00:00:00Z",
							"",
							"",
							"",
							"",
							"",
							event.getEventDisplayKey(),
							""
						) );
						// Marks the holder as failed on the sequence number without throwing, so
						// processing of this method simply ends.
						eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
					}
					if( getLogger().isLoggable(WsLevel.FINEST)) {
						getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,METHOD2+"="+eventSequenceIndex);
					}
			} catch( Throwable t) {
				// Any Throwable raised while building the index lands here, for example one from
				// marshalling or the string functions.
				if( getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);

				if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(),
						WsLevel.SEVERE,getLoggerName(),METHOD,
						"CWMRT0052E",
						new Object[] { "Global_Process_Monitor",
								"Global Process Monitor",
								"2010-04-28T00:00:00Z",
								"",
								"",
								"",
								"",
								"",
								event.getEventDisplayKey(),
								""
						} );

				// Stores the cause alongside the CWMRT0052E detail message so the failure can be
				// reported later with its exception.
				eventInfoHolder.setFailureCausingException(t);
				eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
						"Global_Process_Monitor",
						"Global Process Monitor",
						"2010-04-28T00:00:00Z",
						"",
						"",
						"",
						"",
						"",
						event.getEventDisplayKey(),
						""
				) );
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			} // try
		}
	}

	/**
	 * The "Exists" filter matches any event that carries at least one processTemplateName text
	 * node. On a match it marks the event for the model and collects its IDs, filter status, key
	 * and creation time.
	 */
	private void filter_MC_Process_Definition_IE_Exists( EventWrapper event, EventInfoHolder eventInfoHolder, Config config ) {
	final String METHOD="filter_MC_Process_Definition_IE_Exists";

	try{

		// getValueOf returns every matching text node as a list, and fnExists is true when that
		// list is non-empty, so even an empty-text template name counts.
		if( XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.fnExists(
							XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
											event .getValueOf
																									("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",
																											String.class )
					)
						)
				).toBoolean() ) {

			if( getLogger().isLoggable(WsLevel.FINER) ) getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Filter for Exists matched!");
			
			// The event is marked for the model before the ID helpers run, so they see a holder
			// already flagged as belonging to this model.
			eventInfoHolder.setEventForModel(true);

			// The root instance ID is fetched before the sequence ID; the filter status is set
			// only after both helper calls return.
			getRootInstanceID_MC_Process_Definition_IE_Exists_1( event, eventInfoHolder, config );

			getSequenceID_MC_Process_Definition_IE_Exists_1( event, eventInfoHolder, config );

			// The filter status key here differs from the one the State Changed filter uses, so
			// each filter's match is tracked separately on the event.
			event.setEventFilterStatus(  "Process_Definition__IE_Exists", true );
			
			// The specified key always comes from the globalInstanceId attribute of the first
			// CommonBaseEvent, even when the wrapper holds several.
			event.setEventSpecifiedKey(
					(String)	event .getScalarValueOf
					("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","Global_Process_Monitor 2010-04-28T00:00:00Z",
							String.class )
			);

			// An existing creation time is kept, so whichever matching filter runs first sets it.
			if( event.getCreationTime()==null )
				event.setCreationTime(
					(String)	event .getScalarValueOf
					("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z",
							String.class )
			);
		} else {
			// A non-match is recorded explicitly as false rather than left unset.
			event.setEventFilterStatus(  "Process_Definition__IE_Exists", false );
			if( getLogger().isLoggable(WsLevel.FINEST) ) getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,"Filter for Exists did NOT match!");
		}
		
	} catch (Throwable t) {
		// Any failure while evaluating the condition or running the match steps is handled here.
		if( getLogger().isLoggable(WsLevel.FINE) ) getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);
		//																												Problem trying to evaluate filter "Filter for Exists": "fn:exists( Exists/eventPointData/bpc:processTemplateName )"
		if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(
				getLogger(),WsLevel.SEVERE,getLoggerName(),METHOD,
				"CWMRT0204E",
				new Object[] {
						"Global_Process_Monitor",
						"Global Process Monitor",
						"2010-04-28T00:00:00Z",
						"Process_Definition",
						"Process Definition",
						"Exists",
						"Exists",
						"fn:exists( Exists/eventPointData/bpc:processTemplateName )",
						event.getEventDisplayKey(),
						StringUtil.stringify(t)
						} );
		// On failure the event is still marked for the model, now with FAILED_UNKNOWN_CAUSES and
		// the exception attached.
		eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
		eventInfoHolder.setFailureCausingException(t);
		eventInfoHolder.setEventForModel(true);
		// Dumps the holder's final state at FINER so the failed evaluation can be traced.
		if( getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Exit: "+"infoHolder="+eventInfoHolder);
	}
	
	}  // end >> filter_MC_Process_Definition_IE_Exists

	/**
	 * Matches only when four tests pass in order. A processTemplateName must exist and an
	 * ECSCurrentID must exist. The BPCEventCode's string length must equal Constants.constant90.
	 * Finally, Constants.constant158 must contain the code with Constants.constant5 appended.
	 */
	private void filter_MC_Process_Execution_IE_State_Changed( EventWrapper event, EventInfoHolder eventInfoHolder, Config config ) {
	final String METHOD="filter_MC_Process_Execution_IE_State_Changed";

	try{

		// The Java && operators short-circuit, so later XPath reads are skipped as soon as one
		// test fails. The nested fnBoolean and XsBoolean calls only convert between Java booleans
		// and the XPath boolean type.
		if( XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
								new XsBoolean(
									XPathFunctionsAndOperators.fnBoolean(
											XPathFunctionsAndOperators.fnExists(
														XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
																		event .getValueOf
																		("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",
																				String.class )
										)
											)
										).toBoolean()
									&&
									XPathFunctionsAndOperators.fnBoolean(
											XPathFunctionsAndOperators.fnExists(
														XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
																		event .getValueOf
																		("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",
																				String.class )
										)
											)
										).toBoolean()
								)
							).toBoolean()
						&&
						XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompEq
									(
										XPathFunctionsAndOperators.fnStringLength(
												XPathFunctionsAndOperators.xsString_PreservingNull
												(	(String)	event .getScalarValueOf
													("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",
															String.class )
												)
										),
										Constants.constant90
										)
								).toBoolean()					
						)
					).toBoolean()
				&&
				XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnContains(
								Constants.constant158,
										XPathFunctionsAndOperators.fnConcat(
											(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull
												(	(String)	event .getScalarValueOf
													("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",
															String.class )
												)
										),
											(XsAnyAtomicType) InternalMarshall.instance.marshall(
									Constants.constant5
												,XsAnyAtomicType.class)
										)
								)
								).toBoolean()					
				  )
				) .toBoolean() ) {

			// From here on the match steps mirror the Exists filter, differing only in the helper
			// methods and the filter status key.
			if( getLogger().isLoggable(WsLevel.FINER) ) getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Filter for State Changed matched!");
			
			eventInfoHolder.setEventForModel(true);

			getRootInstanceID_MC_Process_Execution_IE_State_Changed_2( event, eventInfoHolder, config );

			getSequenceID_MC_Process_Execution_IE_State_Changed_2( event, eventInfoHolder, config );

			// Records the match under this filter's own status key on the event, separate from the
			// Exists filter's key.
			event.setEventFilterStatus(  "Process_Definition__Process_Execution__IE_State_Changed", true );
			
			event.setEventSpecifiedKey(
					(String)	event .getScalarValueOf
					("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","Global_Process_Monitor 2010-04-28T00:00:00Z",
							String.class )
			);

			// If the Exists filter has already matched this event, the creation time it set is
			// kept.
			if( event.getCreationTime()==null )
				event.setCreationTime(
					(String)	event .getScalarValueOf
					("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z",
							String.class )
			);
		} else {
			// Records the non-match under this filter's own status key.
			event.setEventFilterStatus(  "Process_Definition__Process_Execution__IE_State_Changed", false );
			if( getLogger().isLoggable(WsLevel.FINEST) ) getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,"Filter for State Changed did NOT match!");
		}
		
	} catch (Throwable t) {
		// A failure in any of the four tests or in the match steps comes here, with the same
		// handling as the Exists filter.
		if( getLogger().isLoggable(WsLevel.FINE) ) getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);
		//																												Problem trying to evaluate filter "Filter for State Changed": "fn:exists( State_Changed/eventPointData/bpc:processTemplateName ) and fn:exists( State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID ) and fn:string-length( State_Changed/eventPointData/bpc:BPCEventCode ) = 5 and fn:contains( '21000 21001 21002 21004 21005 21019 21020 21090 42001 42003 42004 42009 42010 42027 42041 42042 42046 42047 42056 42079 42080 ', fn:concat( State_Changed/eventPointData/bpc:BPCEventCode, ' ' ) )"
		if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(
				getLogger(),WsLevel.SEVERE,getLoggerName(),METHOD,
				"CWMRT0204E",
				new Object[] {
						"Global_Process_Monitor",
						"Global Process Monitor",
						"2010-04-28T00:00:00Z",
						"Process_Execution",
						"Process Execution",
						"State_Changed",
						"State Changed",
						"fn:exists( State_Changed/eventPointData/bpc:processTemplateName ) and fn:exists( State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID ) and fn:string-length( State_Changed/eventPointData/bpc:BPCEventCode ) = 5 and fn:contains( '21000 21001 21002 21004 21005 21019 21020 21090 42001 42003 42004 42009 42010 42027 42041 42042 42046 42047 42056 42079 42080 ', fn:concat( State_Changed/eventPointData/bpc:BPCEventCode, ' ' ) )",
						event.getEventDisplayKey(),
						StringUtil.stringify(t)
						} );
		// Stores the same failure status as the Exists filter, so a failure in either filter looks
		// the same in the holder.
		eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
		eventInfoHolder.setFailureCausingException(t);
		eventInfoHolder.setEventForModel(true);
		if( getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Exit: "+"infoHolder="+eventInfoHolder);
	}
	
	}  // end >> filter_MC_Process_Execution_IE_State_Changed

}
