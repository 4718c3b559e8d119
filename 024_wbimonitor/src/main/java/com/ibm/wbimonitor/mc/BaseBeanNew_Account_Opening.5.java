package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base for the generated metric maps of this model. Each fireMapMap method reads one value from
 * the current event, logs and traces it, and stores it in one metric through its setter. Any
 * failure leaves the method as an OMRuntimeException.
 */
public abstract class BaseBeanNew_Account_Opening implements BaseNew_Account_Opening {
    
    /**
     * Passed as the source-class argument of every logp call in this class.
     */
    private static String LOGGER_NAME = 
        Utils.determineMMVersionBasedLoggerName(BaseBeanNew_Account_Opening.class); 
    private static final Logger logger = Logger.getLogger(BaseBeanNew_Account_Opening.loggerName, 
      "com.ibm.wbimonitor.server.common.runtimeMessages"); 
    
    //Get an XCT Logger
    private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanNew_Account_Opening.class);

	/**
	 * Sets the termination metric from the creationTime attribute of the current event. The
	 * situation list is not read here.
	 */
	public void fireMapMap_34(List<SituationReference> situationList)
    		throws OMRuntimeException {
			// The level check keeps the message, and its getInstanceID call, from being built when
			// FINER is off.
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_34(List situationList)", "Entry: MCIID=" +getInstanceID());
			// XCT work happens only when the XCT logger takes FINE and XCT is enabled. The
			// matching end in the finally block repeats this same test.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add("ModelLogic"),
					new Annotation("method")
					.add("metricMap"));
				addModelAnnotations(a);
				// metricId names the metric this map writes, so a trace entry can be matched to
				// the setter below.
				a.add(new Annotation ("metricId").add("bmon_termination_metric")); 
				Svc.Xct.begin(a);
			}
            try { 
                // Unlike the tracked-field maps, no existence check guards this read, so every
                // call overwrites the termination metric with the creationTime of the first
                // CommonBaseEvent.
                XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class));
				// NewValue is logged before the setter runs, so it shows the computed value even
				// if storing it fails.
				if (logger.isLoggable(WsLevel.FINEST)) 
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_34(List situationList)", "MCIID=" +getInstanceID() +" NewValue="+exprOutput);
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", "" + exprOutput);
				}
				this.setM_Bmon_Termination_Metric(exprOutput);
            } catch(Exception e) { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", "" + e);
				}
                // An OMRuntimeException passes through unchanged and any other exception is
                // wrapped, so callers only ever see OMRuntimeException.
                if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
                else throw new OMRuntimeException(e);
			} finally { 
				// Ends the context opened before the try, under the same test that began it. The
				// end annotation carries the same "WBM" label as the begin.
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			} 
			// Skipped when an exception leaves the method, so an Entry record without a matching
			// Exit marks a failed map.
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_34(List situationList, boolean executeExpr)", "Exit: MCIID=" +getInstanceID());
		}

	/**
	 * Writes the same metric from the same attribute as fireMapMap_34.
	 */
	public void fireMapMap_38(List<SituationReference> situationList)
    		throws OMRuntimeException {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_38(List situationList)", "Entry: MCIID=" +getInstanceID());
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add("ModelLogic"),
					new Annotation("method")
					.add("metricMap"));
				addModelAnnotations(a);
				a.add(new Annotation ("metricId").add("bmon_termination_metric")); 
				Svc.Xct.begin(a);
			}
            try { 
                XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class));
				if (logger.isLoggable(WsLevel.FINEST)) 
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_38(List situationList)", "MCIID=" +getInstanceID() +" NewValue="+exprOutput);
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", "" + exprOutput);
				}
				this.setM_Bmon_Termination_Metric(exprOutput);
            } catch(Exception e) { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", "" + e);
				}
                if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
                else throw new OMRuntimeException(e);
			} finally { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			} 
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_38(List situationList, boolean executeExpr)", "Exit: MCIID=" +getInstanceID());
		}

	/**
	 * Sets the startTime metric of OpenNewAccountTrackingGroup from the tracked field startTime,
	 * if the event carries it.
	 */
	public void fireMapMap_2(List<SituationReference> situationList)
    		throws OMRuntimeException {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList)", "Entry: MCIID=" +getInstanceID());
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add("ModelLogic"),
					new Annotation("method")
					.add("metricMap"));
				addModelAnnotations(a);
				a.add(new Annotation ("metricId").add("bmon_f_startTime__OpenNewAccountTrackingGroup_")); 
				Svc.Xct.begin(a);
			}
            // The path is read twice: first as a list whose existence picks the branch, then as a
            // scalar that supplies the value. When the event has no tracked-field named startTime,
            // the list is empty, fnExists gives false, and the current metric value is kept.
            try { 
                // keep the current value when the event carries no such field
                XsDateTime exprOutput = 
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.fnExists(
				XPathFunctionsAndOperators.listOfXsDateTime_from_ListOfString(
				getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='startTime']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)))).toBoolean() 
                    ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='startTime']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)), XsAnyAtomicType.class)
					) 
                    : this.getM_Bmon_F_StartTime__OpenNewAccountTrackingGroup_();
				if (logger.isLoggable(WsLevel.FINEST)) 
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2(List situationList)", "MCIID=" +getInstanceID() +" NewValue="+exprOutput);
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", "" + exprOutput);
				}
				// Runs on both branches, so the setter is called even when the metric keeps its
				// old value.
				this.setM_Bmon_F_StartTime__OpenNewAccountTrackingGroup_(exprOutput);
            } catch(Exception e) { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", "" + e);
				}
                if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
                else throw new OMRuntimeException(e);
			} finally { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			} 
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList, boolean executeExpr)", "Exit: MCIID=" +getInstanceID());
		}

	/**
	 * Same expression and target metric as fireMapMap_2.
	 */
	public void fireMapMap_39(List<SituationReference> situationList)
    		throws OMRuntimeException {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_39(List situationList)", "Entry: MCIID=" +getInstanceID());
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add("ModelLogic"),
					new Annotation("method")
					.add("metricMap"));
				addModelAnnotations(a);
				a.add(new Annotation ("metricId").add("bmon_f_startTime__OpenNewAccountTrackingGroup_")); 
				Svc.Xct.begin(a);
			}
            try { 
                // keep the current value when the event carries no such field
                XsDateTime exprOutput = 
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.fnExists(
				XPathFunctionsAndOperators.listOfXsDateTime_from_ListOfString(
				getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='startTime']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)))).toBoolean() 
                    ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='startTime']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)), XsAnyAtomicType.class)
					) 
                    : this.getM_Bmon_F_StartTime__OpenNewAccountTrackingGroup_();
				if (logger.isLoggable(WsLevel.FINEST)) 
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_39(List situationList)", "MCIID=" +getInstanceID() +" NewValue="+exprOutput);
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", "" + exprOutput);
				}
				this.setM_Bmon_F_StartTime__OpenNewAccountTrackingGroup_(exprOutput);
            } catch(Exception e) { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", "" + e);
				}
                if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
                else throw new OMRuntimeException(e);
			} finally { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			} 
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_39(List situationList, boolean executeExpr)", "Exit: MCIID=" +getInstanceID());
		}

	/**
	 * Sets the startTimeForApproval metric of SATrackingGroup from the tracked field of that name.
	 * When the field is absent, the metric keeps its current value.
	 */
	public void fireMapMap_8(List<SituationReference> situationList)
    		throws OMRuntimeException {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList)", "Entry: MCIID=" +getInstanceID());
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add("ModelLogic"),
					new Annotation("method")
					.add("metricMap"));
				addModelAnnotations(a);
				a.add(new Annotation ("metricId").add("bmon_f_startTimeForApproval__SATrackingGroup_")); 
				Svc.Xct.begin(a);
			}
            try { 
                // keep the current value when the event carries no such field
                XsDateTime exprOutput = 
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.fnExists(
				XPathFunctionsAndOperators.listOfXsDateTime_from_ListOfString(
				getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='startTimeForApproval']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)))).toBoolean() 
                    ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='startTimeForApproval']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)), XsAnyAtomicType.class)
					) 
                    : this.getM_Bmon_F_StartTimeForApproval__SATrackingGroup_();
				if (logger.isLoggable(WsLevel.FINEST)) 
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_8(List situationList)", "MCIID=" +getInstanceID() +" NewValue="+exprOutput);
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", "" + exprOutput);
				}
				this.setM_Bmon_F_StartTimeForApproval__SATrackingGroup_(exprOutput);
            } catch(Exception e) { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", "" + e);
				}
                if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
                else throw new OMRuntimeException(e);
			} finally { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			} 
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList, boolean executeExpr)", "Exit: MCIID=" +getInstanceID());
		}

	/**
	 * Sets the stopTimeForApproval metric of SATrackingGroup from the tracked field of that name.
	 * When the field is absent, the metric keeps its current value.
	 */
	public void fireMapMap_14(List<SituationReference> situationList)
    		throws OMRuntimeException {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_14(List situationList)", "Entry: MCIID=" +getInstanceID());
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add("ModelLogic"),
					new Annotation("method")
					.add("metricMap"));
				addModelAnnotations(a);
				a.add(new Annotation ("metricId").add("bmon_f_stopTimeForApproval__SATrackingGroup_")); 
				Svc.Xct.begin(a);
			}
            try { 
                // keep the current value when the event carries no such field
                XsDateTime exprOutput = 
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.fnExists(
				XPathFunctionsAndOperators.listOfXsDateTime_from_ListOfString(
				getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='stopTimeForApproval']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)))).toBoolean() 
                    ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='stopTimeForApproval']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)), XsAnyAtomicType.class)
					) 
                    : this.getM_Bmon_F_StopTimeForApproval__SATrackingGroup_();
				if (logger.isLoggable(WsLevel.FINEST)) 
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_14(List situationList)", "MCIID=" +getInstanceID() +" NewValue="+exprOutput);
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", "" + exprOutput);
				}
				this.setM_Bmon_F_StopTimeForApproval__SATrackingGroup_(exprOutput);
            } catch(Exception e) { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", "" + e);
				}
                if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
                else throw new OMRuntimeException(e);
			} finally { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			} 
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_14(List situationList, boolean executeExpr)", "Exit: MCIID=" +getInstanceID());
		}
}
