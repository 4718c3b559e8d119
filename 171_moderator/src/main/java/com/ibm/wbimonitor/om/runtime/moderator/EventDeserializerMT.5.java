/*
 * Tests a deserialized event against eight HumanTask_Schema event kinds, one private filter per
 * kind, and records each outcome. Each filter reads two scalar values through the wrapper, the
 * eventNature text and the xsi:type attribute of eventPointData, and matches only when both equal
 * the two constants it names. On a match it marks the holder for the model, copies the wrapper's
 * global instance ID into it, runs that kind's root-instance-ID and then sequence-ID helper, and
 * stores a true filter status on the wrapper. On a miss it stores a false status and leaves the
 * holder untouched. The wrapper and holder are the only state the filters write, and the logger
 * comes from the base class.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.om.runtime.Constants;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import javax.xml.namespace.QName;

/**
 * Gets getLogger and getLoggerName from EventDeserializerMTBase and declares no fields, so each
 * filter keeps its results only in the two objects passed to it.
 */
public class EventDeserializerMT extends EventDeserializerMTBase {
	
	
	/**
	 * Filter for HumanTask_Schema event type: COMPLETEDFOLLOW
	 *
	 */
	private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_COMPLETEDFOLLOW(EventWrapper eventWrapper, EventInfoHolder eventInfoHolder) {
		// Used only as the source-method argument to logp, so log records name the filter that
		// wrote them.
		String methodName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_COMPLETEDFOLLOW"; //$NON-NLS-1$		
		
		// Both tests must hold, and because they are joined with && the xsi:type lookup runs only
		// when the eventNature test passes. The eventNature text is read as a String and the
		// xsi:type attribute as a QName, each passed through xsString_PreservingNull before
		// generalCompEq compares it with constant48 or constant49. Example: eventNature equal to
		// constant48 but xsi:type not equal to constant49 gives true && false, so the else branch
		// runs.
		if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)), Constants.constant48)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((QName)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)), Constants.constant49)).toBoolean()).toBoolean()) {
			// The guard skips the logp call entirely when FINER is not enabled for this logger.
			if ( getLogger().isLoggable(WsLevel.FINER) ) 
			getLogger().logp(java.util.logging.Level.FINER, getLoggerName(), methodName, "Filter for HumanTask_Schema COMPLETEDFOLLOW matched!");

			// Set first on the match path; the miss path never calls this, so a holder that no
			// filter matched keeps whatever value it already had.
			eventInfoHolder.setEventForModel(true);
			// The global instance ID is stored before the two helpers run, so it is already in the
			// holder when they are called.
			eventInfoHolder.setGlobalInstanceId(eventWrapper.getGlobalInstanceId());			
			// The root-instance-ID helper and then the sequence-ID helper both receive the same
			// wrapper and holder; the _25 suffix ties this pair to the COMPLETEDFOLLOW filter.
			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_COMPLETEDFOLLOW_25(eventWrapper, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_COMPLETEDFOLLOW_25(eventWrapper, eventInfoHolder);	
			// The status key is the event kind followed by GlobalHumanTask; the else branch writes
			// the same key with false, so the key gets an outcome on both paths.
			eventWrapper.setEventFilterStatus("HumanTask_Schema_COMPLETEDFOLLOWGlobalHumanTask", true);
		}
		else {
			// The false status is written before the optional log call, so it is recorded whatever
			// the logging level.
			eventWrapper.setEventFilterStatus("HumanTask_Schema_COMPLETEDFOLLOWGlobalHumanTask", false);
			// Misses log at FINEST, one level finer than the FINER used for matches, so they
			// appear only with the most detailed logging.
			if ( getLogger().isLoggable(WsLevel.FINEST) ) 
			getLogger().logp(java.util.logging.Level.FINEST, getLoggerName(), methodName, "Filter for HumanTask_Schema COMPLETEDFOLLOW did NOT match!");
		}
	}
	/**
	 * Filter for HumanTask_Schema event type: CREATED
	 *
	 */
	private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_CREATED(EventWrapper eventWrapper, EventInfoHolder eventInfoHolder) {
		String methodName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_CREATED"; //$NON-NLS-1$		
		
		// Same two-part test as COMPLETEDFOLLOW, with eventNature compared to constant23 and
		// xsi:type to constant47; if eventNature fails, the xsi:type value is never read.
		if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)), Constants.constant23)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((QName)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)), Constants.constant47)).toBoolean()).toBoolean()) {
			if ( getLogger().isLoggable(WsLevel.FINER) ) 
			getLogger().logp(java.util.logging.Level.FINER, getLoggerName(), methodName, "Filter for HumanTask_Schema CREATED matched!");

			// As in each filter, the holder is changed only after both tests pass.
			eventInfoHolder.setEventForModel(true);
			eventInfoHolder.setGlobalInstanceId(eventWrapper.getGlobalInstanceId());			
			// This filter uses its own helper pair with the _26 suffix, called root first, then
			// sequence.
			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_CREATED_26(eventWrapper, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_CREATED_26(eventWrapper, eventInfoHolder);	
			eventWrapper.setEventFilterStatus("HumanTask_Schema_CREATEDGlobalHumanTask", true);
		}
		else {
			// Same key as the match branch, with false.
			eventWrapper.setEventFilterStatus("HumanTask_Schema_CREATEDGlobalHumanTask", false);
			if ( getLogger().isLoggable(WsLevel.FINEST) ) 
			getLogger().logp(java.util.logging.Level.FINEST, getLoggerName(), methodName, "Filter for HumanTask_Schema CREATED did NOT match!");
		}
	}
	/**
	 * Filter for HumanTask_Schema event type: RESTARTED
	 *
	 */
	private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_RESTARTED(EventWrapper eventWrapper, EventInfoHolder eventInfoHolder) {
		String methodName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_RESTARTED"; //$NON-NLS-1$		
		
		// Compares xsi:type to constant43, the same constant used by the EXPIRED, DELETED,
		// SUSPENDED and SUBTASKSCOMPLETED filters, so these five differ only in the eventNature
		// constant, here constant50.
		if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)), Constants.constant50)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((QName)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)), Constants.constant43)).toBoolean()).toBoolean()) {
			if ( getLogger().isLoggable(WsLevel.FINER) ) 
			getLogger().logp(java.util.logging.Level.FINER, getLoggerName(), methodName, "Filter for HumanTask_Schema RESTARTED matched!");

			eventInfoHolder.setEventForModel(true);
			eventInfoHolder.setGlobalInstanceId(eventWrapper.getGlobalInstanceId());			
			// Helper pair with the _27 suffix; the global instance ID set above is already in the
			// holder.
			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESTARTED_27(eventWrapper, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESTARTED_27(eventWrapper, eventInfoHolder);	
			// Records true under the RESTARTED key; the else branch writes false under the same
			// key.
			eventWrapper.setEventFilterStatus("HumanTask_Schema_RESTARTEDGlobalHumanTask", true);
		}
		else {
			eventWrapper.setEventFilterStatus("HumanTask_Schema_RESTARTEDGlobalHumanTask", false);
			if ( getLogger().isLoggable(WsLevel.FINEST) ) 
			getLogger().logp(java.util.logging.Level.FINEST, getLoggerName(), methodName, "Filter for HumanTask_Schema RESTARTED did NOT match!");
		}
	}
	/**
	 * Filter for HumanTask_Schema event type: EXPIRED
	 *
	 */
	private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_EXPIRED(EventWrapper eventWrapper, EventInfoHolder eventInfoHolder) {
		String methodName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_EXPIRED"; //$NON-NLS-1$		
		
		// Same xsi:type constant43 as RESTARTED; only the eventNature constant, constant42, tells
		// this filter apart from RESTARTED.
		if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)), Constants.constant42)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((QName)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)), Constants.constant43)).toBoolean()).toBoolean()) {
			if ( getLogger().isLoggable(WsLevel.FINER) ) 
			getLogger().logp(java.util.logging.Level.FINER, getLoggerName(), methodName, "Filter for HumanTask_Schema EXPIRED matched!");

			// As in each filter, only a match sets the model flag.
			eventInfoHolder.setEventForModel(true);
			eventInfoHolder.setGlobalInstanceId(eventWrapper.getGlobalInstanceId());			
			// Helper pair with the _28 suffix, root before sequence as in every filter here.
			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXPIRED_28(eventWrapper, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXPIRED_28(eventWrapper, eventInfoHolder);	
			eventWrapper.setEventFilterStatus("HumanTask_Schema_EXPIREDGlobalHumanTask", true);
		}
		else {
			// Written before the optional log call, so the outcome is stored whatever the logging
			// level.
			eventWrapper.setEventFilterStatus("HumanTask_Schema_EXPIREDGlobalHumanTask", false);
			if ( getLogger().isLoggable(WsLevel.FINEST) ) 
			getLogger().logp(java.util.logging.Level.FINEST, getLoggerName(), methodName, "Filter for HumanTask_Schema EXPIRED did NOT match!");
		}
	}
	/**
	 * Filter for HumanTask_Schema event type: FAILED
	 *
	 */
	private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_FAILED(EventWrapper eventWrapper, EventInfoHolder eventInfoHolder) {
		String methodName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_FAILED"; //$NON-NLS-1$		
		
		// One of three filters whose xsi:type constant is its own: eventNature must equal
		// constant20 and xsi:type constant51.
		if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)), Constants.constant20)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((QName)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)), Constants.constant51)).toBoolean()).toBoolean()) {
			if ( getLogger().isLoggable(WsLevel.FINER) ) 
			getLogger().logp(java.util.logging.Level.FINER, getLoggerName(), methodName, "Filter for HumanTask_Schema FAILED matched!");

			// The holder is changed only on this path, after both comparisons pass.
			eventInfoHolder.setEventForModel(true);
			eventInfoHolder.setGlobalInstanceId(eventWrapper.getGlobalInstanceId());			
			// Helper pair with the _29 suffix.
			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAILED_29(eventWrapper, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAILED_29(eventWrapper, eventInfoHolder);	
			eventWrapper.setEventFilterStatus("HumanTask_Schema_FAILEDGlobalHumanTask", true);
		}
		else {
			// Same key as the match branch, with false.
			eventWrapper.setEventFilterStatus("HumanTask_Schema_FAILEDGlobalHumanTask", false);
			if ( getLogger().isLoggable(WsLevel.FINEST) ) 
			getLogger().logp(java.util.logging.Level.FINEST, getLoggerName(), methodName, "Filter for HumanTask_Schema FAILED did NOT match!");
		}
	}
	/**
	 * Filter for HumanTask_Schema event type: DELETED
	 *
	 */
	private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_DELETED(EventWrapper eventWrapper, EventInfoHolder eventInfoHolder) {
		String methodName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_DELETED"; //$NON-NLS-1$		
		
		// Uses the shared xsi:type constant43 with eventNature constant52; the && keeps the
		// xsi:type lookup from running when eventNature does not match.
		if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)), Constants.constant52)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((QName)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)), Constants.constant43)).toBoolean()).toBoolean()) {
			if ( getLogger().isLoggable(WsLevel.FINER) ) 
			getLogger().logp(java.util.logging.Level.FINER, getLoggerName(), methodName, "Filter for HumanTask_Schema DELETED matched!");

			eventInfoHolder.setEventForModel(true);
			eventInfoHolder.setGlobalInstanceId(eventWrapper.getGlobalInstanceId());			
			// Helper pair with the _30 suffix, called after the global instance ID is stored.
			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DELETED_30(eventWrapper, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DELETED_30(eventWrapper, eventInfoHolder);	
			eventWrapper.setEventFilterStatus("HumanTask_Schema_DELETEDGlobalHumanTask", true);
		}
		else {
			// False status under the DELETED key; the holder is left as it was.
			eventWrapper.setEventFilterStatus("HumanTask_Schema_DELETEDGlobalHumanTask", false);
			if ( getLogger().isLoggable(WsLevel.FINEST) ) 
			getLogger().logp(java.util.logging.Level.FINEST, getLoggerName(), methodName, "Filter for HumanTask_Schema DELETED did NOT match!");
		}
	}
	/**
	 * Filter for HumanTask_Schema event type: SUSPENDED
	 *
	 */
	private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_SUSPENDED(EventWrapper eventWrapper, EventInfoHolder eventInfoHolder) {
		String methodName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_SUSPENDED"; //$NON-NLS-1$		
		
		// Shared xsi:type constant43 again, with eventNature constant53.
		if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)), Constants.constant53)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((QName)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)), Constants.constant43)).toBoolean()).toBoolean()) {
			if ( getLogger().isLoggable(WsLevel.FINER) ) 
			getLogger().logp(java.util.logging.Level.FINER, getLoggerName(), methodName, "Filter for HumanTask_Schema SUSPENDED matched!");

			eventInfoHolder.setEventForModel(true);
			eventInfoHolder.setGlobalInstanceId(eventWrapper.getGlobalInstanceId());			
			// Helper pair with the _31 suffix.
			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUSPENDED_31(eventWrapper, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUSPENDED_31(eventWrapper, eventInfoHolder);	
			eventWrapper.setEventFilterStatus("HumanTask_Schema_SUSPENDEDGlobalHumanTask", true);
		}
		else {
			// The miss still records false for this key before the optional FINEST log.
			eventWrapper.setEventFilterStatus("HumanTask_Schema_SUSPENDEDGlobalHumanTask", false);
			if ( getLogger().isLoggable(WsLevel.FINEST) ) 
			getLogger().logp(java.util.logging.Level.FINEST, getLoggerName(), methodName, "Filter for HumanTask_Schema SUSPENDED did NOT match!");
		}
	}
	/**
	 * Filter for HumanTask_Schema event type: SUBTASKSCOMPLETED
	 *
	 */
	private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_SUBTASKSCOMPLETED(EventWrapper eventWrapper, EventInfoHolder eventInfoHolder) {
		String methodName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_SUBTASKSCOMPLETED"; //$NON-NLS-1$		
		
		// Last filter shown; shared xsi:type constant43 with eventNature constant54.
		if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class)), Constants.constant54)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((QName)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)), Constants.constant43)).toBoolean()).toBoolean()) {
			if ( getLogger().isLoggable(WsLevel.FINER) ) 
			getLogger().logp(java.util.logging.Level.FINER, getLoggerName(), methodName, "Filter for HumanTask_Schema SUBTASKSCOMPLETED matched!");

			eventInfoHolder.setEventForModel(true);
			eventInfoHolder.setGlobalInstanceId(eventWrapper.getGlobalInstanceId());			
			// Helper pair with the _32 suffix, root first, then sequence.
			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUBTASKSCOMPLETED_32(eventWrapper, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUBTASKSCOMPLETED_32(eventWrapper, eventInfoHolder);	
			// Records true under the SUBTASKSCOMPLETED key; the else branch writes false under the
			// same key.
			eventWrapper.setEventFilterStatus("HumanTask_Schema_SUBTASKSCOMPLETEDGlobalHumanTask", true);
		}
		else {
			// Written before the optional log call, so the outcome is stored whatever the logging
			// level; the holder is untouched.
			eventWrapper.setEventFilterStatus("HumanTask_Schema_SUBTASKSCOMPLETEDGlobalHumanTask", false);
			if ( getLogger().isLoggable(WsLevel.FINEST) ) 
			getLogger().logp(java.util.logging.Level.FINEST, getLoggerName(), methodName, "Filter for HumanTask_Schema SUBTASKSCOMPLETED did NOT match!");
		}
	}

}
