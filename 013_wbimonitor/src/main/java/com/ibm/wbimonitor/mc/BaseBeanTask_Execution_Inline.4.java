/*
 * Recomputes single fields of a monitoring context from the current event and from the context's
 * other fields. Each method evaluates one XPath-style expression through
 * XPathFunctionsAndOperators, logs the result and hands it to exactly one setter. The methods
 * share state through these getters and setters, so call order matters. fireMapMap_2462 or
 * fireMapMap_2439 writes the last event timestamp that fireMapMap_2442 reads, fireMapMap_2438
 * writes the last reported state that fireMapMap_2498 appends to the history, and fireMapMap_2453
 * writes the has-ended flag that fireMapMap_2454 reads. A method run before the one that writes
 * its input sees the value left by the earlier event. Any failure inside the expression surfaces
 * as OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * A group of methods that each recompute one piece of monitoring state from the
 * current event and store the result back, logging entry, new value and exit at
 * fine levels.
 */
public abstract class BaseBeanTask_Execution_Inline extends com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext implements com.ibm.wbimonitor.mc.BaseTask_Execution_Inline {

/**
 * Sets the last reported state from the BPC event code: when the code equals constant137 it stores
 * constant141, otherwise constant196. The event code is read as a scalar string at the path shown,
 * and the comparison result is reduced to a Java boolean to pick one of the two constants.
 */
public void fireMapMap_2438( java.util.List< SituationReference  > situationList )  throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    // The isLoggable guard skips building the concatenated message, including the
    // getFrameworkInstanceID call, when FINER is disabled.
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2438(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID() );
    }
    try {
        // getScalarValueOf takes the event path, a model identifier string and the expected class,
        // and its result is cast to String before conversion to XsString.
        com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) ), com.ibm.wbimonitor.mm.runtime.Constants.constant137 )).toBoolean() ? com.ibm.wbimonitor.mm.runtime.Constants.constant141 : com.ibm.wbimonitor.mm.runtime.Constants.constant196;
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2438(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput );
        }
        // This value is read back by fireMapMap_2498 when it prepends an entry to the state
        // history, so it should be set before that method runs for the same event.
        setM_Aux_Last_State_Reported(exprOutput);
    } catch( Exception e ) {
        // An OMRuntimeException is rethrown as is so it is not wrapped twice. Any other exception,
        // checked or unchecked, is wrapped, which keeps the method's declared throws clause to the
        // one type.
        if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException) e;
        throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException (e);
    }
    // Reached only when no exception was thrown, so a failed call leaves an entry record with no
    // matching exit record.
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2438(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
    }
}

/**
 * Sets the caller identifier once and then keeps it. If the caller identifier is empty and the
 * event carries at least one ECSParentID, the scalar ECSParentID is stored. Otherwise the current
 * value is written back unchanged. Example: empty caller and parent "P1" gives "P1"; a later event
 * with parent "P2" leaves "P1".
 */
public void fireMapMap_2460( java.util.List< SituationReference  > situationList )  throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2460(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID() );
    }
    try {
        // The && short-circuits, so the event is queried for ECSParentID only while the caller
        // identifier is still empty. getValueOf returns a list used only for the existence test,
        // and the stored value comes from a separate getScalarValueOf on the same path.
        com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean( new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnEmpty( getM_Caller_Identifier() ) ).toBoolean() && com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnExists( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.listOfXsString_from_ListOfString( getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) ) ) ).toBoolean() ) ).toBoolean() ? com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) ) : getM_Caller_Identifier();
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2460(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput );
        }
        setM_Caller_Identifier(exprOutput);
    } catch( Exception e ) {
        // Same rethrow-or-wrap rule as in fireMapMap_2438.
        if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException) e;
        throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException (e);
    }
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2460(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
    }
}

/**
 * Keeps the start time at the earliest event timestamp seen. If the start time is empty, or the
 * last event timestamp is earlier than it, the last event timestamp is taken. Example: start 10:05
 * and event 10:00 gives 10:00; start 10:05 and event 10:10 keeps 10:05. This lets out-of-order
 * events move the start earlier but never later.
 */
public void fireMapMap_2442( java.util.List< SituationReference  > situationList )  throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2442(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID() );
    }
    try {
        // Because || short-circuits, the less-than comparison runs only when a start time already
        // exists. The event timestamp read here must already have been stored by fireMapMap_2462
        // or fireMapMap_2439 for this event.
        com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean( new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnEmpty( getM_Time_Started() ) ).toBoolean() || com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompLt( getM_Aux_Last_Event_Timestamp(), getM_Time_Started() ) ).toBoolean() ) ).toBoolean() ? getM_Aux_Last_Event_Timestamp() : getM_Time_Started();
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2442(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput );
        }
        setM_Time_Started(exprOutput);
    } catch( Exception e ) {
        if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException) e;
        throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException (e);
    }
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2442(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
    }
}

/**
 * Overwrites the identifier with the event's ECSCurrentID on every call, unlike the caller
 * identifier, which fireMapMap_2460 sets once.
 */
public void fireMapMap_2461( java.util.List< SituationReference  > situationList )  throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2461(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID() );
    }
    try {
        com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2461(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput );
        }
        setM_Identifier(exprOutput);
    } catch( Exception e ) {
        if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException) e;
        throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException (e);
    }
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2461(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
    }
}

/**
 * Rebuilds the state history by prepending a new entry and then trimming the result. The
 * concatenation order is formatted event timestamp, constant87, last reported state, constant88,
 * then the old history. fn:substring with start constant3 and length constant89 is applied to the
 * result. Newest entries therefore come first, and the oldest text is cut off once the length
 * limit is reached.
 */
public void fireMapMap_2498( java.util.List< SituationReference  > situationList )  throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2498(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID() );
    }
    try {
        // Each operand is marshalled to XsAnyAtomicType because fnConcat takes two fixed atomic
        // arguments plus an array for the rest, matching the variable-arity XPath concat.
        com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnConcat( (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)( com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall( getM_Aux_Last_Event_Timestamp_Xs_Format(), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class ) ), (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)( com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall( com.ibm.wbimonitor.mm.runtime.Constants.constant87, com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class ) ), new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[]{ (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)( com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall( getM_Aux_Last_State_Reported(), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class ) ), (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)( com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall( com.ibm.wbimonitor.mm.runtime.Constants.constant88, com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class ) ), (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)( com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall( getM_State_History(), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class ) ) } ), com.ibm.wbimonitor.mm.runtime.Constants.constant3, com.ibm.wbimonitor.mm.runtime.Constants.constant89 );
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2498(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput );
        }
        // The stored value is read again as the tail of the next call's concatenation, so the
        // history accumulates across events.
        setM_State_History(exprOutput);
    } catch( Exception e ) {
        if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException) e;
        throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException (e);
    }
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2498(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
    }
}

/**
 * Derives the end time from the has-ended flag. When the flag is false the end time is cleared to
 * the empty date-time. When it is true and an end time already exists, that time is kept.
 * Otherwise the state timestamp is taken. Example: the first call after the flag turns true
 * records the state timestamp, and later calls while still ended keep that first value.
 */
public void fireMapMap_2454( java.util.List< SituationReference  > situationList )  throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2454(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID() );
    }
    try {
        // The nested conditional groups to the right, so the existence test is reached only when
        // the has-ended flag is true. The flag read here is the one written by fireMapMap_2453,
        // which should run first.
        com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnNot( getM_Has_Ended() ) ).toBoolean() ? getM_Aux_Empty_DateTime() : com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnExists( getM_Time_Ended() ) ).toBoolean() ? getM_Time_Ended() : getM_State_Timestamp();
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2454(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput );
        }
        // Storing the empty date-time when not ended is what lets a later end record a fresh state
        // timestamp through the existence test above.
        setM_Time_Ended(exprOutput);
    } catch( Exception e ) {
        if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException) e;
        throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException (e);
    }
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2454(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
    }
}

/**
 * Sets the has-ended flag to true when the state starts with any of six prefixes: constant84,
 * constant80, constant82, constant78, constant83 or constant141. constant141 is also one of the
 * two values fireMapMap_2438 stores as the last reported state.
 */
public void fireMapMap_2453( java.util.List< SituationReference  > situationList )  throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2453(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID() );
    }
    try {
        // The nested XsBoolean wrappers form a left-to-right chain of ||, so the prefix tests stop
        // at the first match. Adding a prefix means wrapping the whole expression in one more
        // XsBoolean/fnBoolean layer.
        com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean exprOutput = new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean( new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean( new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean( new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean( new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStartsWith( getM_State(), com.ibm.wbimonitor.mm.runtime.Constants.constant84 ) ).toBoolean() || com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStartsWith( getM_State(), com.ibm.wbimonitor.mm.runtime.Constants.constant80 ) ).toBoolean() ) ).toBoolean() || com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStartsWith( getM_State(), com.ibm.wbimonitor.mm.runtime.Constants.constant82 ) ).toBoolean() ) ).toBoolean() || com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStartsWith( getM_State(), com.ibm.wbimonitor.mm.runtime.Constants.constant78 ) ).toBoolean() ) ).toBoolean() || com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStartsWith( getM_State(), com.ibm.wbimonitor.mm.runtime.Constants.constant83 ) ).toBoolean() ) ).toBoolean() || com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStartsWith( getM_State(), com.ibm.wbimonitor.mm.runtime.Constants.constant141 ) ).toBoolean() );
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2453(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput );
        }
        // fireMapMap_2454 reads this flag to decide whether to clear or fix the end time.
        setM_Has_Ended(exprOutput);
    } catch( Exception e ) {
        if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException) e;
        throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException (e);
    }
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2453(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
    }
}

/**
 * Takes the creationTime attribute of the first CommonBaseEvent, converts it to XsDateTime and
 * stores it as the last event timestamp. Both fireMapMap_2442 and the formatted timestamp in
 * fireMapMap_2498 read this field.
 */
public void fireMapMap_2462( java.util.List< SituationReference  > situationList )  throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2462(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID() );
    }
    try {
        // The [1] predicate selects only the first CommonBaseEvent, so a batch holding several
        // events yields one timestamp.
        com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull( (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2462(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput );
        }
        setM_Aux_Last_Event_Timestamp(exprOutput);
    } catch( Exception e ) {
        if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException) e;
        throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException (e);
    }
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2462(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
    }
}

/**
 * Evaluates the same expression and writes the same field as fireMapMap_2462. When both run for
 * one event they store the same value, and the later call determines what remains.
 */
public void fireMapMap_2439( java.util.List< SituationReference  > situationList )  throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2439(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID() );
    }
    try {
        com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull( (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2439(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput );
        }
        // Any expression that reads the last event timestamp sees this value only if it runs after
        // this setter.
        setM_Aux_Last_Event_Timestamp(exprOutput);
    } catch( Exception e ) {
        if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException) e;
        throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException (e);
    }
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2439(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID() );
    }
}



/**
 * The per-instance name appends the inherited beanCount value at construction. logp uses it as the
 * source-class text, so records from different instances can be told apart while sharing one
 * logger.
 */
private java.lang.String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline:" + beanCount;
/**
 * A single static logger serves all instances, and its resource bundle supplies localized runtime
 * messages.
 */
private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");
}
