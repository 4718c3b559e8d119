/*
 * Keeps one task definition's monitoring context up to date. Two methods copy fields of the
 * current event, found by XPath paths, into metrics. The other ten read a duration metric of this
 * same context and store its string form in the matching _Xs_Format metric. Every method follows
 * the same steps: trace entry at FINER, compute exprOutput, trace it at FINEST, hand it to one
 * setter, then trace exit. Any failure reaches the caller as an OMRuntimeException, and the exit
 * trace is then skipped.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/*
 * Map methods that compute a metric value, either from the current event or from
 * another metric, assign it, and log their entry, the new value and their exit.
 */
public abstract class BaseBeanTask_Definition extends BaseMonitoringContext implements
    BaseTask_Definition {
  /**
   * One static logger is shared by every instance of every subclass. The second argument names the
   * resource bundle for localized messages. The logp calls pass LOGGER_NAME as the source class,
   * so traces from different beans can still be told apart.
   */
  private static Logger logger = Logger.getLogger(
      "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition",
      "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * This is an instance field, so beanCount is read when each bean is initialised and fixed for
   * that bean's lifetime. The suffix separates trace lines of concurrent beans that share the one
   * static logger.
   */
  private String LOGGER_NAME = 
          "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition:"
          + beanCount;

  /**
   * Sets the qualified name from the event's task template name, falling back to the stored name
   * when the length test fails. It reads only the current event and the existing qualified name.
   */
  public void fireMapMap_2238(List<SituationReference> situationList) throws OMRuntimeException {
    // The isLoggable guard avoids building the message string and calling getFrameworkInstanceID
    // when FINER tracing is off; the same holds for every guard below.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2238(List situationList)","Entry: MCIID=" + getFrameworkInstanceID());
    }

    try {

            // The null start is always overwritten before use on any path that reaches the setter,
            // since the expression below either assigns a value or throws.
            XsString exprOutput = null ;

            // Use the event's task template name when it is not empty, otherwise keep the current value
            exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String)
                  this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))), Constants.constant2)).toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull((String)
                  this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)): getM_Qualified_Name();

      // The value is traced before it is stored, so if the setter throws, the trace shows a value
      // that never reached the metric.
      if(logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2238(List situationList)","MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
         
      }
      // The value is assigned on both branches of the condition, including the fallback that
      // writes back the stored name.
      this.setM_Qualified_Name(exprOutput);
    } catch (Exception e) {
      // An OMRuntimeException is rethrown as it is, so it is not wrapped twice. Any other
      // exception, including runtime ones such as a NullPointerException from the event lookup or
      // a ClassCastException from a cast, is wrapped instead.
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      }
      throw new OMRuntimeException(e);
    }
    // Reached only when the try block completes. A thrown exception leaves an entry trace with no
    // matching exit trace.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2238(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID());
    }
  }

  /**
   * Copies the event's task template valid-from text into the version metric with no condition.
   * Unlike the qualified-name map, it has no length check or fallback, so whatever the path yields
   * replaces the stored version.
   */
  public void fireMapMap_2239(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2239(List situationList)","Entry: MCIID=" + getFrameworkInstanceID());
    }

    try {

            XsString exprOutput = null ;

        // Only one XPath read is made here, and its result is converted by xsString_PreservingNull
        // in the same way as the template name in the map above.
        exprOutput= XPathFunctionsAndOperators.xsString_PreservingNull((String)
          this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateValidFrom/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

      if(logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2239(List situationList)","MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
         
      }
      // No comparison with the previous version is made, so the setter runs on every call even
      // when the value is unchanged.
      this.setM_Version(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2239(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID());
    }
  }

  /**
   * Refreshes the string form of the minimum total duration. The value comes entirely from this
   * context's own getter, so the string matches the metric as it stands when the method is called;
   * a later change to the metric is not reflected until this runs again.
   */
  public void fireMapMap_2011(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2011(List situationList)","Entry: MCIID=" + getFrameworkInstanceID());
    }

    try {

            XsString exprOutput = null ;

        // InternalMarshall.instance.marshall converts the getter's value to an XPath atomic value,
        // and xsStringAtomic renders it as a string. If marshall returns anything other than an
        // XsAnyAtomicType, the cast throws a ClassCastException, which the catch below wraps in an
        // OMRuntimeException.
        exprOutput= XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(this.getM_Min_Total_Duration(), XsAnyAtomicType.class));

      if(logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2011(List situationList)","MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
         
      }
      // The string form is kept in its own _Xs_Format metric next to the source metric, and only
      // the string one is written here.
      this.setM_Min_Total_Duration_Xs_Format(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        // Same rethrow and wrap rule as the first map, so callers only ever see OMRuntimeException
        // from these methods.
        throw (OMRuntimeException) e;
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2011(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID());
    }
  }

  /**
   * Refreshes the string form of the maximum total duration from this context's current value,
   * with the same marshal, cast and render steps as the minimum-total map.
   */
  public void fireMapMap_2012(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2012(List situationList)","Entry: MCIID=" + getFrameworkInstanceID());
    }

    try {

            XsString exprOutput = null ;

        // The source is getM_Max_Total_Duration; a marshal or cast failure is wrapped below just
        // like the others.
        exprOutput= XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(this.getM_Max_Total_Duration(), XsAnyAtomicType.class));

      if(logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2012(List situationList)","MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
         
      }
      this.setM_Max_Total_Duration_Xs_Format(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2012(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID());
    }
  }

  /**
   * Refreshes the string form of the average total duration using the same marshal-then-render
   * steps.
   */
  public void fireMapMap_2013(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2013(List situationList)","Entry: MCIID=" + getFrameworkInstanceID());
    }

    try {

            XsString exprOutput = null ;

        // Only the stored average is read here; the averaging itself happens wherever that metric
        // is set, not in this method.
        exprOutput= XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(this.getM_Avg_Total_Duration(), XsAnyAtomicType.class));

      if(logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2013(List situationList)","MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
         
      }
      this.setM_Avg_Total_Duration_Xs_Format(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2013(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID());
    }
  }

  /**
   * Refreshes the string form of the summed total duration.
   */
  public void fireMapMap_2002(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2002(List situationList)","Entry: MCIID=" + getFrameworkInstanceID());
    }

    try {

            XsString exprOutput = null ;

        // The sum is read as stored; no adding happens in this method, only conversion to a
        // string.
        exprOutput= XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(this.getM_Sum_Total_Duration(), XsAnyAtomicType.class));

      if(logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2002(List situationList)","MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
         
      }
      this.setM_Sum_Total_Duration_Xs_Format(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2002(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID());
    }
  }

  /**
   * Refreshes the string form of the minimum waiting duration; it is the waiting-duration
   * counterpart of the minimum-total map.
   */
  public void fireMapMap_2014(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2014(List situationList)","Entry: MCIID=" + getFrameworkInstanceID());
    }

    try {

            XsString exprOutput = null ;

        // The result depends only on getM_Min_Waiting_Duration at call time; the event is not
        // read.
        exprOutput= XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(this.getM_Min_Waiting_Duration(), XsAnyAtomicType.class));

      if(logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2014(List situationList)","MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
         
      }
      this.setM_Min_Waiting_Duration_Xs_Format(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2014(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID());
    }
  }

  /**
   * Refreshes the string form of the maximum waiting duration.
   */
  public void fireMapMap_2015(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2015(List situationList)","Entry: MCIID=" + getFrameworkInstanceID());
    }

    try {

            XsString exprOutput = null ;

        // A getter value that does not marshal to an atomic type ends in an OMRuntimeException,
        // and the setter is not called.
        exprOutput= XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(this.getM_Max_Waiting_Duration(), XsAnyAtomicType.class));

      if(logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2015(List situationList)","MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
         
      }
      this.setM_Max_Waiting_Duration_Xs_Format(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2015(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID());
    }
  }

  /**
   * Refreshes the string form of the average waiting duration.
   */
  public void fireMapMap_2016(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2016(List situationList)","Entry: MCIID=" + getFrameworkInstanceID());
    }

    try {

            XsString exprOutput = null ;

        // Same conversion steps as the average total duration, applied to the waiting metric.
        exprOutput= XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(this.getM_Avg_Waiting_Duration(), XsAnyAtomicType.class));

      if(logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2016(List situationList)","MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
         
      }
      this.setM_Avg_Waiting_Duration_Xs_Format(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2016(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID());
    }
  }

  /**
   * Refreshes the string form of the summed waiting duration.
   */
  public void fireMapMap_2003(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2003(List situationList)","Entry: MCIID=" + getFrameworkInstanceID());
    }

    try {

            XsString exprOutput = null ;

        // The stored sum is converted as it is; this method changes nothing but its _Xs_Format
        // counterpart.
        exprOutput= XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(this.getM_Sum_Waiting_Duration(), XsAnyAtomicType.class));

      if(logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2003(List situationList)","MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
         
      }
      this.setM_Sum_Waiting_Duration_Xs_Format(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2003(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID());
    }
  }

  /**
   * Refreshes the string form of the minimum working duration, the first of the two
   * working-duration maps.
   */
  public void fireMapMap_2017(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2017(List situationList)","Entry: MCIID=" + getFrameworkInstanceID());
    }

    try {

            XsString exprOutput = null ;

        // The value is read from this context, not from the triggering instance passed in, so the
        // result depends only on the stored metric.
        exprOutput= XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(this.getM_Min_Working_Duration(), XsAnyAtomicType.class));

      if(logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2017(List situationList)","MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
         
      }
      this.setM_Min_Working_Duration_Xs_Format(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      }
      throw new OMRuntimeException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2017(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID());
    }
  }

  /**
   * Refreshes the string form of the maximum working duration, the last of the duration-to-string
   * maps, using the same steps as the others.
   */
  public void fireMapMap_2018(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2018(List situationList)","Entry: MCIID=" + getFrameworkInstanceID());
    }

    try {

            XsString exprOutput = null ;

        // Any failure in marshalling, the cast or rendering leaves Max_Working_Duration_Xs_Format
        // at its previous value, because the setter below is never reached.
        exprOutput= XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(this.getM_Max_Working_Duration(), XsAnyAtomicType.class));

      if(logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2018(List situationList)","MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
         
      }
      this.setM_Max_Working_Duration_Xs_Format(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      }
      throw new OMRuntimeException(e);
    }
    // As in every map here, the exit trace appears only after the setter has run without throwing.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2018(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
}
