/*
 * Updates the values of a monitoring context from the event being processed, with one public
 * fireMapMap method for each target value. Each method reads text from the event by XPath paths
 * under cbe:CommonBaseEvents/cbe:CommonBaseEvent and evaluates an XPath-style expression with the
 * statically imported function and operator helpers. It then logs the result at FINEST and stores
 * it through a setter. The methods share the context's getter and setter state: fireMapMap_984
 * reads the potential owners value that fireMapMap_968 writes, so the history it records depends
 * on which of the two runs first.
 */
package com.ibm.wbimonitor.mc;
import static com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions.serialize;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.*;

import com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract, so the getM_ and setM_ accessors called here but not declared here must come from the
 * superclass, the interface or a concrete subclass. getCurrentEvent must return the event under
 * evaluation before any fireMapMap method is called. If it returns null, the resulting
 * NullPointerException reaches the caller wrapped in OMRuntimeException.
 */
public abstract class BaseBeanStep_Execution extends BaseMonitoringContext
  implements BaseStep_Execution
{
    /**
     * Per-instance name passed as the source-class argument of every logp call. It appends
     * beanCount as it stands when the instance is built, so trace records from different instances
     * can be told apart.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution:" + beanCount;
    /**
     * Shared by all instances. Message keys are resolved against the runtimeMessages resource
     * bundle given here.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Sets the auxiliary working duration from the event's workingDuration text.
   */
  public void fireMapMap_998 (List<SituationReference> situationList)
  throws OMRuntimeException
  {
    // The guard skips building the entry string and calling getFrameworkInstanceID when FINER
    // tracing is off. Every method here follows the same pattern.
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_998(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    XsDuration exprOutput;
    try
    {
      // The raw text goes through xsDuration_PreservingNull, is marshalled to an atomic value and
      // is narrowed to a day-time duration. If the marshalled result is not atomic, the cast fails
      // and the failure is wrapped below.
      exprOutput = xsDayTimeDurationAtomicNew((XsAnyAtomicType)InternalMarshall.instance.marshall(xsDuration_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:workingDuration/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class));
      if (logger.isLoggable(WsLevel.FINEST))
      {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_998(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      // The setter is reached only when evaluation succeeds. On any exception the stored duration
      // keeps its previous value.
      setM_Aux_Called_Execution_Working_Duration(exprOutput);
    } catch (Exception e)
    {
      // An OMRuntimeException is rethrown unchanged so it is not wrapped twice. Any other
      // exception becomes the cause of a new OMRuntimeException, which keeps one checked type for
      // callers.
      if (e instanceof OMRuntimeException)
      {
        throw (OMRuntimeException) e;
      } else
      {
        throw new OMRuntimeException(e);
      }
    }
    // Reached only on normal completion, so a failed evaluation leaves an entry record with no
    // matching exit record.
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_998(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }

  /**
   * Counts escalations by adding a fixed step to the current count when the event code matches.
   */
  public void fireMapMap_967 (List<SituationReference> situationList)
  throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_967(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    XsInteger exprOutput;
    try
    {
      // When BPCEventCode equals constant102, the result is the current count plus constant3;
      // otherwise it is the current count. No deduplication takes place, so delivering the same
      // matching event twice increments the count twice.
      exprOutput = fnBoolean(generalCompEq(xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant102)).toBoolean() ? opNumericAdd(getM_Escalations(), Constants.constant3) : getM_Escalations();
      if (logger.isLoggable(WsLevel.FINEST))
      {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_967(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      // The count is stored even when it is unchanged, so the setter runs for every event handled
      // here.
      setM_Escalations(exprOutput);
    } catch (Exception e)
    {
      if (e instanceof OMRuntimeException)
      {
        throw (OMRuntimeException) e;
      } else
      {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_967(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }

  /**
   * Prepends a timestamped snapshot of the potential owners to the owners history when a
   * qualifying event arrives.
   */
  public void fireMapMap_984 (List<SituationReference> situationList)
  throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_984(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    XsString exprOutput;
    try
    {
      // Three tests must all hold. First, the code's string length equals constant90. Second,
      // constant99 contains the code followed by constant5, which together with the length test
      // matches the code against entries of one delimited constant. Third, the reason text passes
      // the fnNot/generalCompNotEq test against constant95. The new value is then the last-event
      // timestamp, constant87, the current owners, constant88 and the old history, concatenated
      // with the newest entry first. fnSubstring with constant3 and constant89 keeps a bounded
      // window of that string. Otherwise the history is returned unchanged.
      exprOutput = fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(fnStringLength(xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))), Constants.constant90)).toBoolean() && fnBoolean(fnContains(Constants.constant99, fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant5, XsAnyAtomicType.class)))).toBoolean())).toBoolean() && fnBoolean(fnNot(generalCompNotEq(xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant95))).toBoolean())).toBoolean() ? fnSubstring(fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Aux_Last_Event_Timestamp_Xs_Format(),
      XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant87,
      XsAnyAtomicType.class), new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Potential_Owners(),
      XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant88,
      XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Potential_Owners_History(),
      XsAnyAtomicType.class)}), Constants.constant3, Constants.constant89) : getM_Potential_Owners_History();
      if (logger.isLoggable(WsLevel.FINEST))
      {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_984(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      // This stores the owners value as it stands at call time, so running fireMapMap_968 first
      // records the list after this event's change.
      setM_Potential_Owners_History(exprOutput);
    } catch (Exception e)
    {
      if (e instanceof OMRuntimeException)
      {
        throw (OMRuntimeException) e;
      } else
      {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_984(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }

  /**
   * Maintains the potential owners list by adding or removing users, depending on the event code.
   */
  public void fireMapMap_968 (List<SituationReference> situationList)
  throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_968(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    XsString exprOutput;
    try
    {
      // Four cases are tested in order and the first match wins; each also requires the same
      // reason test against constant95. With constant94, every bpc:username value is serialized
      // with constant7 and added to the current owners. With constant96, the single username text
      // is removed. With constant97, the list is rebuilt from constant7 plus the usernames,
      // ignoring the current owners. With constant98, bpc:current is removed and bpc:target is
      // added. Each result is trimmed by fnSubstring with constant3 and constant89. With no match,
      // the owners are unchanged.
      exprOutput = fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant94)).toBoolean() && fnBoolean(fnNot(generalCompNotEq(xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant95))).toBoolean())).toBoolean() ? fnSubstring((XsString)JAXBMarshall.instance.unmarshall(ListUtils.addToList((String)JAXBMarshall.instance.marshall(getM_Potential_Owners(), String.class), (String)JAXBMarshall.instance.marshall(serialize(InternalMarshall.instance.marshall(getAsXsAnyTypeList(listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))), XsAnyType.class), Constants.constant7), String.class)), XsString.class), Constants.constant3, Constants.constant89) : fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant96)).toBoolean() && fnBoolean(fnNot(generalCompNotEq(xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant95))).toBoolean())).toBoolean() ? fnSubstring((XsString)JAXBMarshall.instance.unmarshall(ListUtils.removeFromList((String)JAXBMarshall.instance.marshall(getM_Potential_Owners(), String.class), (String)JAXBMarshall.instance.marshall(xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class), Constants.constant3, Constants.constant89) : fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant97)).toBoolean() && fnBoolean(fnNot(generalCompNotEq(xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant95))).toBoolean())).toBoolean() ? fnSubstring((XsString)JAXBMarshall.instance.unmarshall(ListUtils.addToList((String)JAXBMarshall.instance.marshall(Constants.constant7, String.class), (String)JAXBMarshall.instance.marshall(serialize(InternalMarshall.instance.marshall(getAsXsAnyTypeList(listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))), XsAnyType.class), Constants.constant7), String.class)), XsString.class), Constants.constant3, Constants.constant89) : fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant98)).toBoolean() && fnBoolean(fnNot(generalCompNotEq(xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant95))).toBoolean())).toBoolean() ? fnSubstring((XsString)JAXBMarshall.instance.unmarshall(ListUtils.addToList((String)JAXBMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(ListUtils.removeFromList((String)JAXBMarshall.instance.marshall(getM_Potential_Owners(), String.class), (String)JAXBMarshall.instance.marshall(xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:current/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class), String.class), (String)JAXBMarshall.instance.marshall(xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:target/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class), Constants.constant3, Constants.constant89) : getM_Potential_Owners();
      if (logger.isLoggable(WsLevel.FINEST))
      {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_968(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      // Stored whether or not a case matched. A failure in any marshalling step leaves the
      // previous owners in place.
      setM_Potential_Owners(exprOutput);
    } catch (Exception e)
    {
      if (e instanceof OMRuntimeException)
      {
        throw (OMRuntimeException) e;
      } else
      {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_968(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }

  /**
   * Records escalations in a history string. It fires on the same code test as fireMapMap_967, so
   * one matching event both counts and records an escalation.
   */
  public void fireMapMap_985 (List<SituationReference> situationList)
  throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_985(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    XsString exprOutput;
    try
    {
      // When the code equals constant102, the new history is the last-event timestamp, constant87,
      // the event's escalationName, constant103 and the old history, in that order. fnSubstring
      // with constant3 and constant89 bounds the result. Otherwise the history stays as it is.
      exprOutput = fnBoolean(generalCompEq(xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant102)).toBoolean() ? fnSubstring(fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Aux_Last_Event_Timestamp_Xs_Format(),
      XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant87,
      XsAnyAtomicType.class), new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:escalationName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
      XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant103,
      XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Escalation_History(),
      XsAnyAtomicType.class)}), Constants.constant3, Constants.constant89) : getM_Escalation_History();
      if (logger.isLoggable(WsLevel.FINEST))
      {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_985(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      // Written only after the whole expression has evaluated, so a bad escalationName or
      // timestamp cannot leave a partial history.
      setM_Escalation_History(exprOutput);
    } catch (Exception e)
    {
      if (e instanceof OMRuntimeException)
      {
        throw (OMRuntimeException) e;
      } else
      {
        throw new OMRuntimeException(e);
      }
    }
    // Exit is traced only when no exception escaped the try block above.
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_985(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }

}
