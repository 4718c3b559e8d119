package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * General implementation methods for the BaseOrder_Handling interface that are
 * used by the concrete bean based implementation.
 */
public abstract class BaseBeanOrder_Handling implements BaseOrder_Handling
{
  /** Source class name used in log records */
  private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseBeanOrder_Handling.class);
  /**
   * Messages logged through this logger are resolved against the runtimeMessages resource bundle.
   */
  private static final Logger logger = Logger.getLogger(BaseBeanOrder_Handling.loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");

  /** Separate Xct logger */
  private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanOrder_Handling.class);

  /**
   * metricMap used for metric bmon_orderStatus
   */
  public void fireMapMap_8(List<SituationReference> situationList) throws OMRuntimeException
  {
    // This body matches fireMapMap_15 line for line, and both set bmon_orderStatus. A change to
    // this mapping has to be made in both methods.
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList)", "Entry: MCIID=" + getInstanceID());
    }

    // The annotation is assembled only when both the XCT logger and Xct are enabled, so its cost
    // is skipped otherwise.
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
    {
      // The component and method annotations are the same for every metric map. Only the metricId
      // added below distinguishes one map's span from another.
      Annotation xctMethod = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
      addModelAnnotations(xctMethod);
      xctMethod.add(new Annotation("metricId").add("bmon_orderStatus"));
      Svc.Xct.begin(xctMethod);
    }

    try
    {
      XsString exprOutput = null;

      // The list lookup only tests whether the field is present. Each branch below reads it again
      // through the scalar lookup, so the event parser is queried anew per branch.
      if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)))).toBoolean())
      {

        // Only values longer than Constants.constant1 characters are trimmed. Shorter or equal
        // ones are stored whole by the else branch.
        if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)))), Constants.constant1)).toBoolean())
        {

          // XPath substring positions are 1-based and the third argument is a length. This keeps
          // Constants.constant1 characters, starting at position Constants.constant2.
          exprOutput = XPathFunctionsAndOperators.fnSubstring(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class))), Constants.constant2, Constants.constant1);
        }
        else
        {

          exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)));
        }
      }
      else
      {

        // When the event has no orderStatus field, the current metric value is read and written
        // back unchanged. An event lacking the field therefore never clears or alters this metric.
        exprOutput = getM_Bmon_OrderStatus();
      }

      // The level is checked first so the message string is only built when FINEST tracing is on.
      if (logger.isLoggable(WsLevel.FINEST))
      {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_8(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);

      }
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        // String concatenation turns a null result into the text "null" instead of failing.
        Svc.Xct.current().annotate("newValue", "" + exprOutput);
      }

      // The setter runs only after tracing, so the logged and annotated value is exactly the one
      // stored.
      setM_Bmon_OrderStatus(exprOutput);
    }
    catch (Exception e)
    {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        // The failure annotation is added before the rethrow so the XCT span records the error
        // before finally closes it.
        Svc.Xct.current().annotate("failure", "" + e);
      }

      // An OMRuntimeException is rethrown as it is, so it is never wrapped twice. Any other
      // exception, including one thrown by the setter, is wrapped, so callers only ever see
      // OMRuntimeException.
      if (e instanceof OMRuntimeException)
      {
        throw (OMRuntimeException)e;
      }
      else
      {
        // The original exception is passed as the cause, so its stack trace stays attached to the
        // OMRuntimeException.
        throw new OMRuntimeException(e);
      }
    }
    finally
    {
      // This ends the XCT span opened at method entry under the same guard. Because it sits in
      // finally, it also runs when the expression or the setter throws.
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }

    // The exit trace is reached only on normal completion; a thrown exception skips it.
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
    }
  }

  /**
   * metricMap used for metric bmon_orderStatus
   */
  public void fireMapMap_15(List<SituationReference> situationList) throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_15(List situationList)", "Entry: MCIID=" + getInstanceID());
    }

    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
    {
      Annotation xctMethod = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
      addModelAnnotations(xctMethod);
      xctMethod.add(new Annotation("metricId").add("bmon_orderStatus"));
      Svc.Xct.begin(xctMethod);
    }

    try
    {
      XsString exprOutput = null;

      if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)))).toBoolean())
      {

        if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)))), Constants.constant1)).toBoolean())
        {

          exprOutput = XPathFunctionsAndOperators.fnSubstring(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class))), Constants.constant2, Constants.constant1);
        }
        else
        {

          exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)));
        }
      }
      else
      {

        exprOutput = getM_Bmon_OrderStatus();
      }

      if (logger.isLoggable(WsLevel.FINEST))
      {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_15(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);

      }
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.current().annotate("newValue", "" + exprOutput);
      }

      // Outside a missing field, the value comes from the current event. When the field is absent,
      // the stored orderStatus is written back as read.
      setM_Bmon_OrderStatus(exprOutput);
    }
    catch (Exception e)
    {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.current().annotate("failure", "" + e);
      }

      if (e instanceof OMRuntimeException)
      {
        throw (OMRuntimeException)e;
      }
      else
      {
        throw new OMRuntimeException(e);
      }
    }
    finally
    {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }

    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_15(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
    }
  }

  /**
   * metricMap used for metric bmon_orderRequestedDate
   */
  public void fireMapMap_9(List<SituationReference> situationList) throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_9(List situationList)", "Entry: MCIID=" + getInstanceID());
    }

    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
    {
      Annotation xctMethod = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
      addModelAnnotations(xctMethod);
      xctMethod.add(new Annotation("metricId").add("bmon_orderRequestedDate"));
      Svc.Xct.begin(xctMethod);
    }

    try
    {
      XsDateTime exprOutput = null;

      if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsDateTime_from_ListOfString(getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderRequestedDate']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)))).toBoolean())
      {

        // The raw text is turned into xs:dateTime, passed through InternalMarshall as an atomic
        // value, then cast to xs:dateTime again. Any exception from these conversions is wrapped
        // by the catch below.
        exprOutput = XPathFunctionsAndOperators.xsDateTime(((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDateTime_PreservingNull(((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderRequestedDate']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class))),
                                                                                                                                                                                                                                                                                                                                                                                                             com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)));
      }
      else
      {

        // This follows the same rule as orderStatus: an event without orderRequestedDate leaves
        // the stored date as it is.
        exprOutput = getM_Bmon_OrderRequestedDate();
      }

      if (logger.isLoggable(WsLevel.FINEST))
      {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_9(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);

      }
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.current().annotate("newValue", "" + exprOutput);
      }

      setM_Bmon_OrderRequestedDate(exprOutput);
    }
    catch (Exception e)
    {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.current().annotate("failure", "" + e);
      }

      if (e instanceof OMRuntimeException)
      {
        throw (OMRuntimeException)e;
      }
      else
      {
        throw new OMRuntimeException(e);
      }
    }
    finally
    {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }

    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_9(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
    }
  }

  /**
   * metricMap used for metric bmon_orderRequestedDate
   */
  public void fireMapMap_16(List<SituationReference> situationList) throws OMRuntimeException
  {
    // This body matches fireMapMap_9 line for line, and both set bmon_orderRequestedDate. A change
    // to this mapping has to be made in both methods.
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_16(List situationList)", "Entry: MCIID=" + getInstanceID());
    }

    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
    {
      Annotation xctMethod = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
      addModelAnnotations(xctMethod);
      xctMethod.add(new Annotation("metricId").add("bmon_orderRequestedDate"));
      Svc.Xct.begin(xctMethod);
    }

    try
    {
      XsDateTime exprOutput = null;

      if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsDateTime_from_ListOfString(getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderRequestedDate']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)))).toBoolean())
      {

        exprOutput = XPathFunctionsAndOperators.xsDateTime(((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDateTime_PreservingNull(((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderRequestedDate']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class))),
                                                                                                                                                                                                                                                                                                                                                                                                             com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)));
      }
      else
      {

        exprOutput = getM_Bmon_OrderRequestedDate();
      }

      if (logger.isLoggable(WsLevel.FINEST))
      {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_16(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);

      }
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.current().annotate("newValue", "" + exprOutput);
      }

      // When the event carries no orderRequestedDate, the value written here is the one just read
      // from the getter.
      setM_Bmon_OrderRequestedDate(exprOutput);
    }
    catch (Exception e)
    {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.current().annotate("failure", "" + e);
      }

      if (e instanceof OMRuntimeException)
      {
        throw (OMRuntimeException)e;
      }
      else
      {
        throw new OMRuntimeException(e);
      }
    }
    finally
    {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }

    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_16(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
    }
  }

  /**
   * metricMap used for metric bmon_productName
   */
  public void fireMapMap_38(List<SituationReference> situationList) throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_38(List situationList)", "Entry: MCIID=" + getInstanceID());
    }

    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
    {
      Annotation xctMethod = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
      addModelAnnotations(xctMethod);
      xctMethod.add(new Annotation("metricId").add("bmon_productName"));
      Svc.Xct.begin(xctMethod);
    }

    try
    {
      XsString exprOutput = null;

      // Unlike the other maps, this one has no existence test. The metric is overwritten on every
      // call with whatever the scalar lookup yields, so an event without a productName field still
      // replaces the stored value.
      exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='productName']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)));

      if (logger.isLoggable(WsLevel.FINEST))
      {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_38(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);

      }
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.current().annotate("newValue", "" + exprOutput);
      }

      // The result is stored even when the lookup produced nothing, so the previous product name
      // is not kept.
      setM_Bmon_ProductName(exprOutput);
    }
    catch (Exception e)
    {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.current().annotate("failure", "" + e);
      }

      if (e instanceof OMRuntimeException)
      {
        throw (OMRuntimeException)e;
      }
      else
      {
        throw new OMRuntimeException(e);
      }
    }
    finally
    {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }

    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_38(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
    }
  }

}
