/*
 * Keeps a monitoring context's owner fields and history strings up to date from the event being
 * processed. Each fire method reads values from the current event with getScalarValueOf or
 * getValueOf, tests the event code and sometimes the reason against model constants, and works out
 * one new string. That string is passed to a single setter. The methods share state only through
 * the context's accessors: fireMapMap_2463 rewrites the potential owners and fireMapMap_2480
 * copies them into a history, so what the history records depends on which of the two runs first
 * for an event. Every failure leaves a method as an OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnConcat;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnContains;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnNot;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompGt;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompNotEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.listOfXsString_from_ListOfString;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Base for the monitoring-context bean. It extends BaseMonitoringContext, which supplies the
 * current event and the instance ID used in log lines, and reaches its metric fields only through
 * getM_ and setM_ accessors. Each method follows the same pattern: log on entry, evaluate a
 * guarded expression, log the new value, store it, and log on exit.
 */
public abstract class BaseBeanTask_Execution_Inline extends BaseMonitoringContext
                                                    implements BaseTask_Execution_Inline {

    // -------------------------------------------------------------------
    // Logger
    // -------------------------------------------------------------------

    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline:"+beanCount;
    /**
     * Shared by every instance and tied to the runtimeMessages resource bundle. The instance field
     * LOGGER_NAME, which appends the inherited beanCount, is passed to logp as the source class,
     * so log lines from different beans can be told apart even though they share this logger.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Prepends an entry made of the last event timestamp and the current potential owners to the
     * potential-owners history. It does this only when the last event code passes the code test
     * and the event's reason passes the reason test. Otherwise it stores the history unchanged.
     */
    public void fireMapMap_2480(List<SituationReference> situationList) throws OMRuntimeException {
  
        // Building the entry message concatenates the instance ID, so that work is done only when
        // FINER is enabled. The same guard is used before every log call in this class.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2480(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
        }

        // Declarations
        XsString result;

        // The expression and the setter share one try block, so an exception from a lookup, a
        // marshall call or the setter reaches the catch below and the field is never partly
        // updated.
        try {
          
            // The condition has three parts, joined by Java &&, so each part is evaluated only
            // when the one before it is true. First, the string length of the last event code must
            // equal constant90. Second, constant209 must contain that code with constant5
            // appended. Third, the reason text must pass not(reason != constant95); under XPath
            // general-comparison rules this is also true when there is no reason value to compare.
            // When all three hold, fnConcat joins timestamp, constant87, owners, constant88 and
            // the old history, so the newest entry comes first. fnSubstring then limits the
            // result, starting at position constant3, to at most constant89 characters.
            result = fnBoolean(
                new XsBoolean(fnBoolean(
                    new XsBoolean(fnBoolean(
                        generalCompEq(
                            fnStringLength(getM_Aux_Last_Event_Code()
                                )
                            , Constants.constant90))
                        .toBoolean()
                        && fnBoolean(
                            fnContains(
                                Constants.constant209
                                , fnConcat(
                                    (XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Aux_Last_Event_Code(), XsAnyAtomicType.class)
                                    , (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant5, XsAnyAtomicType.class)))
                                )
                        .toBoolean()))
                    .toBoolean()
                    && fnBoolean(
                        fnNot(
                            generalCompNotEq(
                                xsString_PreservingNull(
                                    (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class
                                    ))
                                , Constants.constant95))
                            )
                        .toBoolean()))
                .toBoolean()
                ? 
                        fnSubstring(
                            fnConcat(
                                (XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Aux_Last_Event_Timestamp_Xs_Format(), XsAnyAtomicType.class)
                                , (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant87, XsAnyAtomicType.class)
                                , new XsAnyAtomicType[] {
                                    (XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Potential_Owners(), XsAnyAtomicType.class)
                                    , (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant88, XsAnyAtomicType.class)
                                    , (XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Potential_Owners_History(), XsAnyAtomicType.class)
                                    }
                                )
                            , Constants.constant3
                            , Constants.constant89
                            )
                    :
                        getM_Potential_Owners_History();

            // The new value is logged before it is stored, so the FINEST trace shows the computed
            // value even if the setter then fails.
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2480(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+result);
            }
            
            // Called on both branches. When the condition is false it writes back the value it
            // just read, so the setter runs on every successful call.
            setM_Potential_Owners_History(result);
        } catch (Exception e) {
            // An OMRuntimeException is rethrown as it is so that it is not wrapped twice. Any
            // other exception is wrapped, which means callers only have to handle the one declared
            // type.
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException)e;
            else
                throw new OMRuntimeException(e);
        }
        
        // Reached only after a successful store, because the catch block always throws. A failed
        // call therefore leaves an entry trace with no exit trace.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2480(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
        }

    }

    /**
     * Records the last work item update in the work item update history. It uses the same code
     * tests as fireMapMap_2480 but has no reason test, so a matching last event code alone is
     * enough to add an entry.
     */
    public void fireMapMap_2447(List<SituationReference> situationList) throws OMRuntimeException {
  
        // Entry trace, built only at FINER. It carries the context's instance ID so that calls
        // from different contexts can be told apart.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2447(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
        }

        // Declarations
        XsString result;

        // The try block covers both the evaluation and setM_Work_Item_Update_History, so a failure
        // in either is converted the same way.
        try {
          
            // The length of the last event code is compared with constant90. Only if that matches
            // is the containment test run, which checks whether constant209 contains the code
            // followed by constant5. On a match, the new history is the timestamp, then
            // constant87, the last work item update, constant88 and the old history, concatenated
            // in that order. It is then cut by fnSubstring from position constant3 to at most
            // constant89 characters. With no match, the old history is returned as it is.
            result = fnBoolean(
                new XsBoolean(fnBoolean(
                    generalCompEq(
                        fnStringLength(getM_Aux_Last_Event_Code()
                        )
                        , Constants.constant90))
                .toBoolean() && 
                    fnBoolean(
                        fnContains(
                            Constants.constant209
                            , fnConcat(
                                (XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Aux_Last_Event_Code(), XsAnyAtomicType.class)
                                , (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant5, XsAnyAtomicType.class)))
                            )
                .toBoolean()))
                .toBoolean()
                ?
                        fnSubstring(
                                fnConcat(
                                        (XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Aux_Last_Event_Timestamp_Xs_Format(), XsAnyAtomicType.class)
                                        , (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant87, XsAnyAtomicType.class)
                                        , new XsAnyAtomicType[] {
                                            (XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Last_Work_Item_Update(), XsAnyAtomicType.class)
                                            , (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant88, XsAnyAtomicType.class)
                                            , (XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Work_Item_Update_History(), XsAnyAtomicType.class)
                                            }
                                        )
                                , Constants.constant3
                                , Constants.constant89
                                )
                        :
                            getM_Work_Item_Update_History();
   
            // FINEST trace of the value that is about to be stored, whether it is new or
            // unchanged.
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2447(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+result);
            }
            
            // Always runs after a successful evaluation, even when the value is unchanged.
            setM_Work_Item_Update_History(result);
        } catch (Exception e) {
            // Same conversion as in the other methods: an OMRuntimeException passes through, and
            // any other exception is wrapped in one.
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException)e;
            else
                throw new OMRuntimeException(e);
        }
        
        // Exit trace. It is skipped when an exception is thrown.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2447(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
        }

    }

    /**
     * Rewrites the potential owners according to which of four event codes the current event
     * carries. Each code's branch also needs the reason test, and if no branch matches the owners
     * are kept unchanged.
     */
    public void fireMapMap_2463(List<SituationReference> situationList) throws OMRuntimeException {
  
        // Entry trace, guarded at FINER like every other log call.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2463(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
        }

        // Declarations
        XsString result;

        // Every event lookup, marshall call and ListUtils call in the nested conditional runs
        // inside this try block, so none of their failures escape unwrapped.
        try {
          
            // The branches are tried in order and the first match wins. BPCEventCode equal to
            // constant94 adds every bpc:username value to the owners. Equal to constant96 removes
            // the single username. Equal to constant97 starts again from constant7 and adds the
            // usernames. Equal to constant98 removes bpc:current and then adds bpc:target. The
            // multi-valued usernames are turned into a list of xs:string and serialized with
            // constant7 as the separator before being passed to addToList. In the constant98
            // branch the list is unmarshalled to XsString and marshalled back to String between
            // the removal and the addition. Each branch except the last cuts its result with
            // fnSubstring, from constant3 to at most constant89 characters. The event code and the
            // reason are read again from the event for each branch that is tried.
            result = fnBoolean(
                new XsBoolean(fnBoolean(
                    generalCompEq(
                        xsString_PreservingNull(
                            (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class
                            ))
                        , Constants.constant94))
                       .toBoolean()
                    && fnBoolean(
                        fnNot(
                            generalCompNotEq(
                                xsString_PreservingNull(
                                    (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class
                                    ))
                                , Constants.constant95))
                            )
                        .toBoolean()))
                    .toBoolean()
                    ? 
                            // add the event's user names to the potential owners
                            fnSubstring(
                                    (XsString)JAXBMarshall.instance.unmarshall(
                                            ListUtils.addToList(
                                                    (String) JAXBMarshall.instance.marshall(getM_Potential_Owners(), String.class),
                                                    (String) JAXBMarshall.instance.marshall(
                                                        BuiltInFunctions.serialize(
                                                            InternalMarshall.instance.marshall(
                                                                XPathFunctionsAndOperators.getAsXsAnyTypeList(
                                                                    listOfXsString_from_ListOfString(
                                                                        getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
                                                                        ))
                                                                , XsAnyType.class)
                                                            , Constants.constant7)
                                                        , String.class)
                                                    )
                                        , XsString.class)
                                    , Constants.constant3
                            , Constants.constant89
                            )
                    : 
                        fnBoolean(                    
                        new XsBoolean(fnBoolean(
                                generalCompEq(
                                    xsString_PreservingNull(
                                        (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class
                                        ))
                                    , Constants.constant96))
                                   .toBoolean()
                                && fnBoolean(
                                    fnNot(
                                        generalCompNotEq(
                                            xsString_PreservingNull(
                                                (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class
                                                ))
                                            , Constants.constant95))
                                        )
                                    .toBoolean()))
                                .toBoolean()
                                ?
                                        // remove the event's user name from the potential owners
                                        fnSubstring(
                                                (XsString)JAXBMarshall.instance.unmarshall(
                                                        ListUtils.removeFromList(
                                                                (String) JAXBMarshall.instance.marshall(getM_Potential_Owners(), String.class),
                                                                (String) JAXBMarshall.instance.marshall(
                                                                    xsString_PreservingNull(
                                                                        (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class
                                                                        ))
                                                                    , String.class)
                                                                )
                                                   , XsString.class)
                                                , Constants.constant3
                                        , Constants.constant89
                                        )                    
                            :
                        fnBoolean(                    
                        new XsBoolean(fnBoolean(
                                generalCompEq(
                                    xsString_PreservingNull(
                                        (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class
                                        ))
                                    , Constants.constant97))
                                   .toBoolean()
                                && fnBoolean(
                                    fnNot(
                                        generalCompNotEq(
                                            xsString_PreservingNull(
                                                (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class
                                                ))
                                            , Constants.constant95))
                                        )
                                    .toBoolean()))
                                .toBoolean()
                                ?
                                        // replace the potential owners with the event's user names
                                        fnSubstring(
                                                (XsString)JAXBMarshall.instance.unmarshall(
                                                        ListUtils.addToList(
                                                                (String) JAXBMarshall.instance.marshall(Constants.constant7, String.class),
                                                                (String) JAXBMarshall.instance.marshall(
                                                                    BuiltInFunctions.serialize(
                                                                        InternalMarshall.instance.marshall(
                                                                            XPathFunctionsAndOperators.getAsXsAnyTypeList(
                                                                                listOfXsString_from_ListOfString(
                                                                                    getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
                                                                                    ))
                                                                            , XsAnyType.class)
                                                                        , Constants.constant7)
                                                                    , String.class)
                                                               )
                                                   , XsString.class)
                                                , Constants.constant3
                                        , Constants.constant89
                                        )                    
                            :
                        fnBoolean(                    
                        new XsBoolean(fnBoolean(
                                generalCompEq(
                                    xsString_PreservingNull(
                                        (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class
                                        ))
                                    , Constants.constant98))
                                   .toBoolean()
                                && fnBoolean(
                                    fnNot(
                                        generalCompNotEq(
                                            xsString_PreservingNull(
                                                (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class
                                                ))
                                            , Constants.constant95))
                                        )
                                    .toBoolean()))
                                .toBoolean()
                                ?
                                    // swap the current owner for the target in the potential owners
                                    fnSubstring(
                                            (XsString)JAXBMarshall.instance.unmarshall(
                                                ListUtils.addToList(
                                                        (String) JAXBMarshall.instance.marshall(
                                                            JAXBMarshall.instance.unmarshall(
                                                                ListUtils.removeFromList(
                                                                    (String) JAXBMarshall.instance.marshall(getM_Potential_Owners(), String.class),
                                                                    (String) JAXBMarshall.instance.marshall(
                                                                        xsString_PreservingNull(
                                                                            (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:current/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class
                                                                            ))
                                                                        , String.class)
                                                                    )
                                                                , XsString.class)
                                                            , String.class),
                                                        (String) JAXBMarshall.instance.marshall(
                                                            xsString_PreservingNull(
                                                                (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:target/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class
                                                                ))
                                                            , String.class)
                                                        )
                                              , XsString.class)
                                            , Constants.constant3
                                            , Constants.constant89
                                        )                    
                            :  
                                getM_Potential_Owners();

            // FINEST trace of the resulting owner list, logged before it is stored.
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2463(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+result);
            }
            
            // This write is what fireMapMap_2480 sees the next time it reads
            // getM_Potential_Owners.
            setM_Potential_Owners(result);
        } catch (Exception e) {
            // Wraps exceptions that are not OMRuntimeException and leaves existing ones as they
            // are, so the method only ever throws its declared type.
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException)e;
            else
                throw new OMRuntimeException(e);
        }
        
        // Exit trace. It is written only when the owners were stored without an exception.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2463(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
        }

    }

    /**
     * Sets the owner from the event. On code constant26 with a long enough username, the owner
     * becomes that username. On code constant12 it becomes constant5. In every other case the
     * current owner is kept.
     */
    public void fireMapMap_2464(List<SituationReference> situationList) throws OMRuntimeException {
  
        // Entry trace with the instance ID, built only when FINER is enabled.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2464(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
        }

        // Declarations
        XsString result;

        // The evaluation and setM_Owner share this try block, so a failed lookup leaves the owner
        // untouched and surfaces as an OMRuntimeException.
        try {
          
            // The first test needs BPCEventCode to equal constant26 and the username's string
            // length to be greater than constant2. Because of &&, the username is only measured
            // when the code matches. If the code is constant26 but the username is too short,
            // evaluation falls through to the constant12 test instead of taking the username. For
            // example, with a username whose length is not more than constant2, the owner changes
            // only if the code also equals constant12; otherwise getM_Owner is returned and stored
            // again.
            result =  fnBoolean(
                new XsBoolean(fnBoolean(
                    generalCompEq(
                        xsString_PreservingNull(
                            (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class
                            ))
                        , Constants.constant26))
                    .toBoolean()
                    &&(fnBoolean(
                        generalCompGt(
                            fnStringLength(
                                xsString_PreservingNull(
                                    (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class
                                )))
                            , Constants.constant2))
                        .toBoolean())
                    ))
                .toBoolean()
                ?
                xsString_PreservingNull(
                    (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class
                    ))
                :
                fnBoolean(
                    generalCompEq(
                        xsString_PreservingNull(
                            (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class
                            ))
                        , Constants.constant12))
                    .toBoolean()
                    ?
                    Constants.constant5
                    :
                    getM_Owner();

            // FINEST trace of the owner value that is about to be written.
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2464(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+result);
            }
            
            // Runs on every successful call, including when the value is unchanged.
            setM_Owner(result);
        } catch (Exception e) {
            // Exceptions are normalized to OMRuntimeException without double wrapping.
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException)e;
            else
                throw new OMRuntimeException(e);
        }
        
        // Exit trace. It is skipped whenever the catch block throws.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2464(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
        }

    }

}
