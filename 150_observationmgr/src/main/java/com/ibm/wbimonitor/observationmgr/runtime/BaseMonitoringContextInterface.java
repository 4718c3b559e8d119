/*
 * Declares what a monitoring context must offer: receiving the event it is handling, triggering
 * situations and maps, and terminating. It also holds shared constants for message keys, component
 * identity, severity and priority numbers, and context data element names.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

import java.util.List;

public interface BaseMonitoringContextInterface {
public static final String COPYRIGHT =
    "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. " +
    "All rights reserved.  " +
    "US Government Users Restricted Rights - Use, duplication or disclosure " +
    "restricted by GSA ADP Schedule Contract with Example Vendor.";
///////////////////////////////////////////////////////////////////////////
// static fields
///////////////////////////////////////////////////////////////////////////

public static final String PACKAGE_PREFIX = "com.ibm.wbimonitor";
/**
 * This and AM_EDE_BUSINESS_SITUATION_NAME hold the same string, so code comparing by value treats
 * them alike.
 */
public static final String AM_BUSINESS_SITUATION_NAME = "BusinessSituationName";
public static final String AM_OUTBOUND_EVENT_EXTENTION_NAME = "MonitorSituation";
/**
 * These keys are literals, not built from PACKAGE_PREFIX, so changing the prefix leaves them
 * unchanged.
 */
public final static String AM_PARENT_NOT_FOUND = "com.ibm.wbimonitor.ParentNotFound";
public final static String AM_NO_CORRELATION_MATCHES = "com.ibm.wbimonitor.NoCorrelationMatches";
public final static String AM_MULTIPLE_CORRELATION_MATCHES = "com.ibm.wbimonitor.MultipleCorrelationMatches";
public final static String AM_ONE_CORRELATION_MATCHES = "com.ibm.wbimonitor.OneCorrelationMatch";
public final static String AM_MULTIPLE_PARENTS_FOUND = "com.ibm.wbimonitor.MultipleParentsFound";
public final static String AM_RUNTIME_EXCEPTION = "com.ibm.wbimonitor.RuntimeException";
public final static String AM_IN_DOUBT_MESSAGE = "com.ibm.wbimonitor.IndoubtEventInMonitorQueue";
public final static String AM_COMPNENT_APPLICATION = "Websphere Business Monitor Version 6.0";
/**
 * The sub-component value equals PACKAGE_PREFIX, and the component value below extends it with
 * ".observationmgr".
 */
public final static String AM_COMPNENT_SUB_COMPONENT = "com.ibm.wbimonitor";
public final static String AM_COMPNENT_COMPONENT = "com.ibm.wbimonitor.observationmgr";
public final static String AM_COMPNENT_COMPNENT_TYPE = "Engine";
/**
 * Severities run from 10 for model outbound events up to 70, which runtime exceptions and in-doubt
 * events share.
 */
public final static int AM_SEVERITY_MODEL_OUTBOUND = 10;
public final static int AM_SEVERITY_SOFT_EXCEPTIONS = 40;
public final static int AM_SEVERITY_RUNTIME_EXCEPTIONS = 70;
public final static int AM_SEVERITY_IN_DOUBT_EVENTS = 70;
/**
 * Model outbound events and soft exceptions share priority 50, while runtime exceptions and
 * in-doubt events share 70.
 */
public final static int AM_PRIORITY_MODEL_OUTBOUND = 50;
public final static int AM_PRIORITY_SOFT_EXCEPTIONS = 50;
public final static int AM_PRIORITY_RUNTIME_EXCPETIONS = 70;
public final static int AM_PRIORITY_IN_DOUBT_EVENTS = 70;
public final static String AM_EDE_BUSINESS_SITUATION_NAME = "BusinessSituationName";
/**
 * These name the context data elements carried with an event.
 */
public final static String AM_CDE_CONTEXT_ID = "ContextID";
public final static String AM_CDE_CONTEXT_DEF = "ContextDef";
public final static String AM_CDE_OBSERVATION_MODEL_NAME = "ObservationModelName";
public final static String AM_CDE_MONITORING_CONTEXT_NAME = "MonitoringContextName";
public final static String AM_CDE_EXCEPTION_MESSAGE = "ExceptionMessage";
///////////////////////////////////////////////////////////////////////////
// Public instance methods
///////////////////////////////////////////////////////////////////////////
/**
* Method setCurrentEvent
* Sets the event that is currently being handled on this context.
*/
public void setCurrentEvent ( EventWrapper currentEvent);
/**
 * The lists are raw types, so the compiler checks none of their elements, and each implementation
 * must agree with its callers on what each list holds.
 */
public void triggerSituation(List correlations, List bomNames, List boms, int eventType) throws OMRuntimeException ;
public void triggerMap(List correlations, List bomNames, int eventType, boolean inProgress) throws OMRuntimeException ;
/**
 * Callers must handle OMRuntimeException, which this method, like both trigger methods, declares.
 */
public void terminate() throws OMRuntimeException ;
}
