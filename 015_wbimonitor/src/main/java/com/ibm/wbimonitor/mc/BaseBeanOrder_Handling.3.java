package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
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
 * Metric map methods for this monitoring context. Each one evaluates a map expression against the
 * current event, traces the result and posts it through the metric's setter. Any failure leaves
 * the method as an OMRuntimeException.
 */
public abstract class BaseBeanOrder_Handling implements BaseOrder_Handling {

   private static String LOGGER_NAME = Utils
         .determineMMVersionBasedLoggerName(BaseBeanOrder_Handling.class);

   /**
    * Trace output goes through this logger, tied to the runtime message bundle. LOGGER_NAME is
    * passed as the source class in every logp call.
    */
   private static final Logger logger = Logger.getLogger(BaseBeanOrder_Handling.loggerName,
         "com.ibm.wbimonitor.server.common.runtimeMessages");

   /**
    * The FINE level of this logger, together with Svc.Xct.isEnabled(), gates every cross-component
    * trace call in this class.
    */
   private static final java.util.logging.Logger xctLogger = Utils
         .determineMMVersionBasedXctLogger(BaseBeanOrder_Handling.class);

   /**
    * Metric Map
    * @param situationList list of situation references
    */
   public void fireMapMap_1(final List<SituationReference> situationList) throws OMRuntimeException {
      // Entry and exit traces carry the instance ID, so the lines of one instance can be matched.
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1(List situationList)","Entry: MCIID=" + getInstanceID());
      // Tracing starts only when the xct logger is at FINE and Xct is enabled; otherwise no
      // annotation objects are built.
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
         Annotation a = new Annotation("WBM")
               .add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }),
                     new Annotation("method").add(new String[] { "metricMap" }) });
         addModelAnnotations(a);
         // metricId names the metric this map writes. fireMapMap_1, _7, _14, _21, _22 and _23 all
         // write bmon_termination_metric from the same expression.
         a.add(new Annotation[] { new Annotation("metricId").add(new String[] { "bmon_termination_metric" }) });
         Svc.Xct.begin(new Annotation[] { a });
      }
	  // Reads creationTime of the first CommonBaseEvent only, converts it to XsDateTime and posts
	  // it as the termination metric.
	  try {
	      // map expression
	      final XsDateTime newValue = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent()
	            .getEventParser()
	            .getScalarValueOf(
	                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
	                  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class));
	
	      // The guard keeps the message string from being built when FINEST is off.
	      if (logger.isLoggable(WsLevel.FINEST))
	         logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1(List situationList)",
	               "MCIID=" + getInstanceID() + " NewValue=" + newValue);
	
	      // String.valueOf turns a null value into the text "null" instead of failing.
	      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
	         Svc.Xct.current().annotate("newValue", new String[] { String.valueOf(newValue) });
	
	      // Call the metric's setter to post the new value
	         setM_Bmon_Termination_Metric(newValue);
	      } catch (Exception e) {
	         // The catch runs before the finally, so the failure is recorded on the trace context
	         // while it is still open.
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.current().annotate("failure", new String[] { e.toString() });
	         // An OMRuntimeException is rethrown unchanged so it is not wrapped twice. Any other
	         // exception from the parser, the conversion or the setter is wrapped, so callers see
	         // only OMRuntimeException. Errors are not caught and pass through, though the finally
	         // still ends the trace.
	         if (e instanceof  OMRuntimeException) {
	            throw (OMRuntimeException)e;
	         }
	         throw new OMRuntimeException(e);
	      } finally {
	         // Ends the trace context on both normal and failed paths. This guard repeats the one
	         // in front of begin, so begin and end stay paired only while both checks give the
	         // same answer; change them together.
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.end(new Annotation[] { new Annotation("WBM") }); 
	      }
      
      // The exit trace is written only on normal return; a thrown exception skips it.
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1(List situationList, boolean executeExpr)",
               "Exit: MCIID=" + getInstanceID());
   }

   /**
    * Metric Map
    * @param situationList list of situation references
    */
   public void fireMapMap_7(final List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_7(List situationList)","Entry: MCIID=" + getInstanceID());
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
         Annotation a = new Annotation("WBM")
               .add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }),
                     new Annotation("method").add(new String[] { "metricMap" }) });
         addModelAnnotations(a);
         a.add(new Annotation[] { new Annotation("metricId").add(new String[] { "bmon_termination_metric" }) });
         Svc.Xct.begin(new Annotation[] { a });
      }
	  // Same expression as fireMapMap_1: creationTime of the first CommonBaseEvent into the
	  // termination metric.
	  try {
	      // map expression
	      final XsDateTime newValue = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent()
	            .getEventParser()
	            .getScalarValueOf(
	                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
	                  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class));
	
	      if (logger.isLoggable(WsLevel.FINEST))
	         logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_7(List situationList)",
	               "MCIID=" + getInstanceID() + " NewValue=" + newValue);
	
	      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
	         Svc.Xct.current().annotate("newValue", new String[] { String.valueOf(newValue) });
	
	      // Call the metric's setter to post the new value
	         setM_Bmon_Termination_Metric(newValue);
	      } catch (Exception e) {
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.current().annotate("failure", new String[] { e.toString() });
	         if (e instanceof  OMRuntimeException) {
	            throw (OMRuntimeException)e;
	         }
	         throw new OMRuntimeException(e);
	      } finally {
	         // Must stay guarded exactly like the begin call so the trace context is closed once
	         // per open.
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.end(new Annotation[] { new Annotation("WBM") }); 
	      }
      
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_7(List situationList, boolean executeExpr)",
               "Exit: MCIID=" + getInstanceID());
   }

   /**
    * Metric Map
    * @param situationList list of situation references
    */
   public void fireMapMap_14(final List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_14(List situationList)","Entry: MCIID=" + getInstanceID());
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
         Annotation a = new Annotation("WBM")
               .add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }),
                     new Annotation("method").add(new String[] { "metricMap" }) });
         addModelAnnotations(a);
         a.add(new Annotation[] { new Annotation("metricId").add(new String[] { "bmon_termination_metric" }) });
         Svc.Xct.begin(new Annotation[] { a });
      }
	  // Same expression as fireMapMap_1: creationTime of the first CommonBaseEvent into the
	  // termination metric.
	  try {
	      // map expression
	      final XsDateTime newValue = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent()
	            .getEventParser()
	            .getScalarValueOf(
	                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
	                  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class));
	
	      if (logger.isLoggable(WsLevel.FINEST))
	         logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_14(List situationList)",
	               "MCIID=" + getInstanceID() + " NewValue=" + newValue);
	
	      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
	         Svc.Xct.current().annotate("newValue", new String[] { String.valueOf(newValue) });
	
	      // Call the metric's setter to post the new value
	         setM_Bmon_Termination_Metric(newValue);
	      } catch (Exception e) {
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.current().annotate("failure", new String[] { e.toString() });
	         if (e instanceof  OMRuntimeException) {
	            throw (OMRuntimeException)e;
	         }
	         throw new OMRuntimeException(e);
	      } finally {
	         // Must stay guarded exactly like the begin call so the trace context is closed once
	         // per open.
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.end(new Annotation[] { new Annotation("WBM") }); 
	      }
      
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_14(List situationList, boolean executeExpr)",
               "Exit: MCIID=" + getInstanceID());
   }

   /**
    * Metric Map
    * @param situationList list of situation references
    */
   public void fireMapMap_21(final List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_21(List situationList)","Entry: MCIID=" + getInstanceID());
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
         Annotation a = new Annotation("WBM")
               .add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }),
                     new Annotation("method").add(new String[] { "metricMap" }) });
         addModelAnnotations(a);
         a.add(new Annotation[] { new Annotation("metricId").add(new String[] { "bmon_termination_metric" }) });
         Svc.Xct.begin(new Annotation[] { a });
      }
	  // Same expression as fireMapMap_1: creationTime of the first CommonBaseEvent into the
	  // termination metric.
	  try {
	      // map expression
	      final XsDateTime newValue = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent()
	            .getEventParser()
	            .getScalarValueOf(
	                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
	                  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class));
	
	      if (logger.isLoggable(WsLevel.FINEST))
	         logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_21(List situationList)",
	               "MCIID=" + getInstanceID() + " NewValue=" + newValue);
	
	      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
	         Svc.Xct.current().annotate("newValue", new String[] { String.valueOf(newValue) });
	
	      // Call the metric's setter to post the new value
	         setM_Bmon_Termination_Metric(newValue);
	      } catch (Exception e) {
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.current().annotate("failure", new String[] { e.toString() });
	         if (e instanceof  OMRuntimeException) {
	            throw (OMRuntimeException)e;
	         }
	         throw new OMRuntimeException(e);
	      } finally {
	         // Must stay guarded exactly like the begin call so the trace context is closed once
	         // per open.
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.end(new Annotation[] { new Annotation("WBM") }); 
	      }
      
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_21(List situationList, boolean executeExpr)",
               "Exit: MCIID=" + getInstanceID());
   }

   /**
    * Metric Map
    * @param situationList list of situation references
    */
   public void fireMapMap_22(final List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_22(List situationList)","Entry: MCIID=" + getInstanceID());
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
         Annotation a = new Annotation("WBM")
               .add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }),
                     new Annotation("method").add(new String[] { "metricMap" }) });
         addModelAnnotations(a);
         a.add(new Annotation[] { new Annotation("metricId").add(new String[] { "bmon_termination_metric" }) });
         Svc.Xct.begin(new Annotation[] { a });
      }
	  // Same expression as fireMapMap_1: creationTime of the first CommonBaseEvent into the
	  // termination metric.
	  try {
	      // map expression
	      final XsDateTime newValue = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent()
	            .getEventParser()
	            .getScalarValueOf(
	                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
	                  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class));
	
	      if (logger.isLoggable(WsLevel.FINEST))
	         logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_22(List situationList)",
	               "MCIID=" + getInstanceID() + " NewValue=" + newValue);
	
	      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
	         Svc.Xct.current().annotate("newValue", new String[] { String.valueOf(newValue) });
	
	      // Call the metric's setter to post the new value
	         setM_Bmon_Termination_Metric(newValue);
	      } catch (Exception e) {
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.current().annotate("failure", new String[] { e.toString() });
	         if (e instanceof  OMRuntimeException) {
	            throw (OMRuntimeException)e;
	         }
	         throw new OMRuntimeException(e);
	      } finally {
	         // Must stay guarded exactly like the begin call so the trace context is closed once
	         // per open.
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.end(new Annotation[] { new Annotation("WBM") }); 
	      }
      
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_22(List situationList, boolean executeExpr)",
               "Exit: MCIID=" + getInstanceID());
   }

   /**
    * Metric Map
    * @param situationList list of situation references
    */
   public void fireMapMap_23(final List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_23(List situationList)","Entry: MCIID=" + getInstanceID());
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
         Annotation a = new Annotation("WBM")
               .add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }),
                     new Annotation("method").add(new String[] { "metricMap" }) });
         addModelAnnotations(a);
         a.add(new Annotation[] { new Annotation("metricId").add(new String[] { "bmon_termination_metric" }) });
         Svc.Xct.begin(new Annotation[] { a });
      }
	  // Same expression as fireMapMap_1: creationTime of the first CommonBaseEvent into the
	  // termination metric.
	  try {
	      // map expression
	      final XsDateTime newValue = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent()
	            .getEventParser()
	            .getScalarValueOf(
	                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
	                  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class));
	
	      if (logger.isLoggable(WsLevel.FINEST))
	         logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_23(List situationList)",
	               "MCIID=" + getInstanceID() + " NewValue=" + newValue);
	
	      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
	         Svc.Xct.current().annotate("newValue", new String[] { String.valueOf(newValue) });
	
	      // Call the metric's setter to post the new value
	         setM_Bmon_Termination_Metric(newValue);
	      } catch (Exception e) {
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.current().annotate("failure", new String[] { e.toString() });
	         if (e instanceof  OMRuntimeException) {
	            throw (OMRuntimeException)e;
	         }
	         throw new OMRuntimeException(e);
	      } finally {
	         // Must stay guarded exactly like the begin call so the trace context is closed once
	         // per open.
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.end(new Annotation[] { new Annotation("WBM") }); 
	      }
      
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_23(List situationList, boolean executeExpr)",
               "Exit: MCIID=" + getInstanceID());
   }

   /**
    * Metric Map
    * @param situationList list of situation references
    */
   public void fireMapMap_2(final List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList)","Entry: MCIID=" + getInstanceID());
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
         Annotation a = new Annotation("WBM")
               .add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }),
                     new Annotation("method").add(new String[] { "metricMap" }) });
         addModelAnnotations(a);
         // This map writes bmon_orderStatus, unlike the other maps in this class.
         a.add(new Annotation[] { new Annotation("metricId").add(new String[] { "bmon_orderStatus" }) });
         Svc.Xct.begin(new Annotation[] { a });
      }
	  // The existence test reads every matching orderStatus field through getValueOf, across all
	  // events in the envelope, while the value branches read one scalar. When no field is
	  // present, the metric is set to its own current value, so the setter still runs; for
	  // example, an event without the field and a current orderStatus of "A" posts "A" again. A
	  // value no longer than Constants.constant1 passes through unchanged.
	  try {
	      // map expression: when the tracked field is present, keep at most its first character
	      final XsString newValue = 
	      XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getEventParser()
	            .getValueOf(
	                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()",
	                  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)))).toBoolean()
	      ? ( XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(
	      XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser()
	            .getScalarValueOf(
	                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()",
	                  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class))),Constants.constant1)).toBoolean()
	      ? ( XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser()
	            .getScalarValueOf(
	                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()",
	                  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)),Constants.constant2,Constants.constant1))
	      : ( XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser()
	            .getScalarValueOf(
	                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()",
	                  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class))))
	      : ( getM_Bmon_OrderStatus() );
	
	      if (logger.isLoggable(WsLevel.FINEST))
	         logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2(List situationList)",
	               "MCIID=" + getInstanceID() + " NewValue=" + newValue);
	
	      // String.valueOf turns a null value into the text "null" instead of failing.
	      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
	         Svc.Xct.current().annotate("newValue", new String[] { String.valueOf(newValue) });
	
	      // Call the metric's setter to post the new value
	         setM_Bmon_OrderStatus(newValue);
	      } catch (Exception e) {
	         // Recorded while the trace context is still open, since the finally runs after this
	         // block.
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.current().annotate("failure", new String[] { e.toString() });
	         // Rethrown unchanged to avoid double wrapping; other exceptions are wrapped below.
	         if (e instanceof  OMRuntimeException) {
	            throw (OMRuntimeException)e;
	         }
	         throw new OMRuntimeException(e);
	      } finally {
	         // Must stay guarded exactly like the begin call so the trace context is closed once
	         // per open.
	         if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
	            Svc.Xct.end(new Annotation[] { new Annotation("WBM") }); 
	      }
      
      // Written only on normal return; a thrown exception skips the exit trace.
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList, boolean executeExpr)",
               "Exit: MCIID=" + getInstanceID());
   }

}
