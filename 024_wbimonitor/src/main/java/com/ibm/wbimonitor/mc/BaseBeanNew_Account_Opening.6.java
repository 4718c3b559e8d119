package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Model logic for the New Account Opening monitoring model. Each fireMapMap method copies one
 * tracked field of the current event into one metric. All event and metric access goes through
 * abstract accessors supplied by subclasses.
 */
abstract public class BaseBeanNew_Account_Opening implements BaseNew_Account_Opening {

	/**
	 * Resolved once per class load. Used as the source-class name in every logp call below.
	 */
	private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseBeanNew_Account_Opening.class);

	private final static Logger logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages"); 
	private final static Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanNew_Account_Opening.class);

	/**
	 * Sets the pathStatus metric of the SATrackingGroup from the current event's tracked-field
	 * named 'pathStatus'. The situationList argument is not read here.
	 */
	public void fireMapMap_15(java.util.List<SituationReference> situationList)  throws OMRuntimeException{
		
        // Each log call is guarded by isLoggable so the message strings are only built when the
        // level is enabled.
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_15(List situationList)", "Entry: MCIID=" + getInstanceID());
        // The XCT record is opened only when both the XCT logger and XCT are enabled. The finally
        // block checks the same condition to close it.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
            addModelAnnotations(a);
            // Names the metric being written, so the XCT record can be matched to the setter call
            // below.
            a.add(new Annotation("metricId").add("bmon_f_pathStatus__SATrackingGroup_"));
            Svc.Xct.begin(a);
        }
        try{
			
			// The XPath path is evaluated three times. getValueOf returns a list, used only as an
			// existence test, and getScalarValueOf returns the single value. If the field is
			// absent, the metric keeps its current value, so an event without this field never
			// clears it. If the value is longer than constant1 characters, it is cut with XPath
			// substring(value, constant2, constant1), which keeps at most constant1 characters
			// starting at position constant2, counting from 1. Otherwise the value is stored as
			// is.
			XsString exprOutput = 
				XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.fnExists(
						XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
							getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='pathStatus']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)
						)
					)
				)
				.toBoolean()
				?
				XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompGt(
						XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='pathStatus']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
						))),
						Constants.constant1
					)
				)
				.toBoolean()
				?
				XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='pathStatus']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
				)),
					Constants.constant2,
					Constants.constant1
				)
				:
				XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='pathStatus']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
				))
				:
				getM_Bmon_F_PathStatus__SATrackingGroup_()
			;
            // FINEST trace of the value about to be stored, including the unchanged value when the
            // field was absent.
            if(logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_15(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", exprOutput+"");
			// The setter runs even when the field was absent, writing back the value just read
			// from the getter.
			setM_Bmon_F_PathStatus__SATrackingGroup_(exprOutput);

        } 
        catch(Exception e){
            // Any failure from the parser, the XPath functions or the setter is recorded on the
            // open XCT record before it is rethrown.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", e+"");
            // An OMRuntimeException is passed through unchanged so it is not wrapped a second
            // time.
            if (e instanceof OMRuntimeException){
                throw (OMRuntimeException) e;
            }
            // Every other exception is wrapped, so callers only ever see OMRuntimeException from
            // this method.
            throw new OMRuntimeException(e);
        } finally {
            // Closing in finally pairs each begin with an end on both the normal and the exception
            // path.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end(new Annotation("WBM"));
        }
       
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_15(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());	

	}

	/**
	 * Reads the same 'pathStatus' field and writes the same metric as fireMapMap_15, with
	 * identical logic. Running both for one event leaves the same value.
	 */
	public void fireMapMap_22(java.util.List<SituationReference> situationList)  throws OMRuntimeException{
		
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_22(List situationList)", "Entry: MCIID=" + getInstanceID());
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
            addModelAnnotations(a);
            a.add(new Annotation("metricId").add("bmon_f_pathStatus__SATrackingGroup_"));
            Svc.Xct.begin(a);
        }
        try{
			
			XsString exprOutput = 
				XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.fnExists(
						XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
							getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='pathStatus']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)
						)
					)
				)
				.toBoolean()
				?
				XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompGt(
						XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='pathStatus']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
						))),
						Constants.constant1
					)
				)
				.toBoolean()
				?
				XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='pathStatus']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
				)),
					Constants.constant2,
					Constants.constant1
				)
				:
				XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='pathStatus']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
				))
				:
				getM_Bmon_F_PathStatus__SATrackingGroup_()
			;
            if(logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_22(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", exprOutput+"");
			setM_Bmon_F_PathStatus__SATrackingGroup_(exprOutput);

        } 
        catch(Exception e){
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", e+"");
            if (e instanceof OMRuntimeException){
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end(new Annotation("WBM"));
        }
       
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_22(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());	

	}

	/**
	 * Sets the status metric of the SATrackingGroup from the tracked-field named 'status'
	 * (lowercase). Truncation and the absent-field rule are the same as in fireMapMap_15.
	 */
	public void fireMapMap_16(java.util.List<SituationReference> situationList)  throws OMRuntimeException{
		
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_16(List situationList)", "Entry: MCIID=" + getInstanceID());
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
            addModelAnnotations(a);
            a.add(new Annotation("metricId").add("bmon_f_status__SATrackingGroup_"));
            Svc.Xct.begin(a);
        }
        try{
			
			// XPath name tests are case-sensitive, so 'status' here and 'Status' in fireMapMap_26
			// match different tracked fields.
			XsString exprOutput = 
				XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.fnExists(
						XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
							getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='status']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)
						)
					)
				)
				.toBoolean()
				?
				XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompGt(
						XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='status']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
						))),
						Constants.constant1
					)
				)
				.toBoolean()
				?
				XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='status']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
				)),
					Constants.constant2,
					Constants.constant1
				)
				:
				XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='status']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
				))
				:
				getM_Bmon_F_Status__SATrackingGroup_()
			;
            if(logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_16(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", exprOutput+"");
			setM_Bmon_F_Status__SATrackingGroup_(exprOutput);

        } 
        catch(Exception e){
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", e+"");
            if (e instanceof OMRuntimeException){
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end(new Annotation("WBM"));
        }
       
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_16(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());	

	}

	/**
	 * Sets the Status metric of the OpenNewAccountTrackingGroup from the tracked-field named
	 * 'Status' (capitalised). Truncation and the absent-field rule are the same as in
	 * fireMapMap_15.
	 */
	public void fireMapMap_26(java.util.List<SituationReference> situationList)  throws OMRuntimeException{
		
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_26(List situationList)", "Entry: MCIID=" + getInstanceID());
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
            addModelAnnotations(a);
            a.add(new Annotation("metricId").add("bmon_f_Status__OpenNewAccountTrackingGroup_"));
            Svc.Xct.begin(a);
        }
        try{
			
			// An event that carries no 'Status' field leaves the OpenNewAccountTrackingGroup
			// metric unchanged.
			XsString exprOutput = 
				XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.fnExists(
						XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
							getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='Status']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)
						)
					)
				)
				.toBoolean()
				?
				XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompGt(
						XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='Status']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
						))),
						Constants.constant1
					)
				)
				.toBoolean()
				?
				XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='Status']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
				)),
					Constants.constant2,
					Constants.constant1
				)
				:
				XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='Status']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
				))
				:
				getM_Bmon_F_Status__OpenNewAccountTrackingGroup_()
			;
            if(logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_26(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", exprOutput+"");
			setM_Bmon_F_Status__OpenNewAccountTrackingGroup_(exprOutput);

        } 
        catch(Exception e){
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", e+"");
            if (e instanceof OMRuntimeException){
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end(new Annotation("WBM"));
        }
       
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_26(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());	

	}

}
