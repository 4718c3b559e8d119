/*
 * Maps values from the current monitoring event into the metrics of one engineering change request
 * monitoring context, using the getters and setters and getCurrentEvent inherited from
 * BaseMonitoringContext or declared elsewhere in the class. Each public method evaluates one
 * expression and writes its result into one metric. The start and end time methods set their
 * metric only if it is empty, and otherwise write the existing value back, so the first event's
 * creationTime sticks. The ECR ID and status methods overwrite their metric on every call. Every
 * method traces entry, new value and exit, and turns any failure into OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseBeanEngineeringChangeRequestBP extends BaseMonitoringContext implements BaseEngineeringChangeRequestBP {

	/**
	 * Instance-level source-class name passed to every logp call; appending the inherited
	 * beanCount lets trace records from different bean instances be told apart while all of them
	 * share one Logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanEngineeringChangeRequestBP:" + beanCount;
	/**
	 * Static logger shared by all instances and bound to the runtime message bundle; every call is
	 * wrapped in isLoggable so the message strings are only concatenated when that level is
	 * enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanEngineeringChangeRequestBP", "com.ibm.wbimonitor.server.common.runtimeMessages");
	

	
	/**
	 * Sets the start time metric once: if it is still empty, it takes the creationTime attribute
	 * of the first CommonBaseEvent in the current event; otherwise it keeps what is already there.
	 * For example, a first event sets the start time, and a second event routed here leaves that
	 * value unchanged.
	 */
	public void fireMapMap_149(List<SituationReference> situationList) throws OMRuntimeException {
		// Entry trace at FINER, tagged with the framework instance ID so interleaved contexts can
		// be separated in the log.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_149(List situationList)", "Entry: "+
					"MCIID"+"="+getFrameworkInstanceID());
		}
		try {
    		XsDateTime exprOutput;
    		// fnEmpty returns an XPath boolean, which fnBoolean and toBoolean turn into a Java
    		// boolean; it is true only while no start time has been recorded.
    		if(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_EngineeringChangeRequestBP_Start_Time())).toBoolean()){
    			// Reads creationTime as a String and converts it to a date-time. The result is
    			// then marshalled to XsAnyAtomicType, and the next line casts it back and converts
    			// it to XsDateTime. A ClassCastException from either cast ends up in the catch
    			// block below.
    			Object val = InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)), XsAnyAtomicType.class);
    			exprOutput = XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)val);
    		}else{
    			// Existing value is kept; the setter below still runs and writes back this same
    			// value.
    			exprOutput = getM_EngineeringChangeRequestBP_Start_Time();
    		}
    		if(logger.isLoggable(WsLevel.FINEST)){
    			// Logs the computed value before it is stored, so the trace shows what the setter
    			// received even if the setter throws.
    			logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_149(List situationList)", "MCIID"+"="+getFrameworkInstanceID()+" NewValue="+exprOutput);
    		}
    		// Runs on both branches, so the setter is always called with either the new or the
    		// unchanged value.
    		setM_EngineeringChangeRequestBP_Start_Time(exprOutput);
		} catch (Exception e) {
			// An OMRuntimeException is rethrown as it is, so it is not wrapped twice; any other
			// exception, checked or not, is wrapped so callers see only OMRuntimeException.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		// Exit trace is reached only on success; a thrown exception skips it, so an entry record
		// with no matching exit marks a failed mapping.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_149(List situationList, boolean executeExpr)", "Exit: "+
					"MCIID"+"="+getFrameworkInstanceID());
		}
	}
	
	
	

	/**
	 * Same first-write-wins start time rule as fireMapMap_149. If both run on one event while the
	 * metric is empty, the first call sets it and the second finds it filled and keeps it.
	 */
	public void fireMapMap_152(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_152(List situationList)", "Entry: "+
					"MCIID"+"="+getFrameworkInstanceID());
		}
		try {
    		XsDateTime exprOutput;
    		// True only while the start time is empty; the then-branch is the only place a new
    		// start time can come from.
    		if(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_EngineeringChangeRequestBP_Start_Time())).toBoolean()){
    			Object val = InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)), XsAnyAtomicType.class);
    			exprOutput = XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)val);
    		}else{
    			exprOutput = getM_EngineeringChangeRequestBP_Start_Time();
    		}
    		if(logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_152(List situationList)", "MCIID"+"="+getFrameworkInstanceID()+" NewValue="+exprOutput);
    		}
    		// Writes the chosen start time back; on the else-branch this stores the same object
    		// the getter returned.
    		setM_EngineeringChangeRequestBP_Start_Time(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_152(List situationList, boolean executeExpr)", "Exit: "+
					"MCIID"+"="+getFrameworkInstanceID());
		}
	}
	
	
	

	/**
	 * Same first-write-wins rule as the start time methods, applied to the end time metric, which
	 * is also filled from the first CommonBaseEvent's creationTime.
	 */
	public void fireMapMap_154(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_154(List situationList)", "Entry: "+
					"MCIID"+"="+getFrameworkInstanceID());
		}
		try {
    		XsDateTime exprOutput;
    		// Checks the end time, not the start time, so the two metrics are filled independently
    		// of each other.
    		if(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_EngineeringChangeRequestBP_End_Time())).toBoolean()){
    			Object val = InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)), XsAnyAtomicType.class);
    			exprOutput = XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)val);
    		}else{
    			exprOutput = getM_EngineeringChangeRequestBP_End_Time();
    		}
    		if(logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_154(List situationList)", "MCIID"+"="+getFrameworkInstanceID()+" NewValue="+exprOutput);
    		}
    		// After the first successful call, later calls to this or any other end time method
    		// leave the end time unchanged.
    		setM_EngineeringChangeRequestBP_End_Time(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_154(List situationList, boolean executeExpr)", "Exit: "+
					"MCIID"+"="+getFrameworkInstanceID());
		}
	}
	
	
	

	/**
	 * Same first-write-wins end time rule as fireMapMap_154; whichever end time method runs first
	 * on an empty context sets the value.
	 */
	public void fireMapMap_155(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_155(List situationList)", "Entry: "+
					"MCIID"+"="+getFrameworkInstanceID());
		}
		try {
    		XsDateTime exprOutput;
    		if(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_EngineeringChangeRequestBP_End_Time())).toBoolean()){
    			Object val = InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)), XsAnyAtomicType.class);
    			exprOutput = XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)val);
    		}else{
    			exprOutput = getM_EngineeringChangeRequestBP_End_Time();
    		}
    		if(logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_155(List situationList)", "MCIID"+"="+getFrameworkInstanceID()+" NewValue="+exprOutput);
    		}
    		// Stores the end time; if creationTime could not be converted, the exception has
    		// already left the method before this line.
    		setM_EngineeringChangeRequestBP_End_Time(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_155(List situationList, boolean executeExpr)", "Exit: "+
					"MCIID"+"="+getFrameworkInstanceID());
		}
	}
	
	
	

	/**
	 * Same first-write-wins end time rule as fireMapMap_154.
	 */
	public void fireMapMap_156(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_156(List situationList)", "Entry: "+
					"MCIID"+"="+getFrameworkInstanceID());
		}
		try {
    		XsDateTime exprOutput;
    		if(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_EngineeringChangeRequestBP_End_Time())).toBoolean()){
    			Object val = InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)), XsAnyAtomicType.class);
    			exprOutput = XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)val);
    		}else{
    			exprOutput = getM_EngineeringChangeRequestBP_End_Time();
    		}
    		if(logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_156(List situationList)", "MCIID"+"="+getFrameworkInstanceID()+" NewValue="+exprOutput);
    		}
    		// Stores the end time, keeping any value set by an earlier event.
    		setM_EngineeringChangeRequestBP_End_Time(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_156(List situationList, boolean executeExpr)", "Exit: "+
					"MCIID"+"="+getFrameworkInstanceID());
		}
	}
	
	
	

	/**
	 * Same first-write-wins end time rule as fireMapMap_154.
	 */
	public void fireMapMap_157(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_157(List situationList)", "Entry: "+
					"MCIID"+"="+getFrameworkInstanceID());
		}
		try {
    		XsDateTime exprOutput;
    		if(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_EngineeringChangeRequestBP_End_Time())).toBoolean()){
    			Object val = InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)), XsAnyAtomicType.class);
    			exprOutput = XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)val);
    		}else{
    			exprOutput = getM_EngineeringChangeRequestBP_End_Time();
    		}
    		if(logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_157(List situationList)", "MCIID"+"="+getFrameworkInstanceID()+" NewValue="+exprOutput);
    		}
    		// Stores the end time, keeping any value set by an earlier event.
    		setM_EngineeringChangeRequestBP_End_Time(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_157(List situationList, boolean executeExpr)", "Exit: "+
					"MCIID"+"="+getFrameworkInstanceID());
		}
	}
	
	
	

	/**
	 * Same first-write-wins end time rule as fireMapMap_154.
	 */
	public void fireMapMap_158(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_158(List situationList)", "Entry: "+
					"MCIID"+"="+getFrameworkInstanceID());
		}
		try {
    		XsDateTime exprOutput;
    		if(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_EngineeringChangeRequestBP_End_Time())).toBoolean()){
    			Object val = InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)), XsAnyAtomicType.class);
    			exprOutput = XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)val);
    		}else{
    			exprOutput = getM_EngineeringChangeRequestBP_End_Time();
    		}
    		if(logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_158(List situationList)", "MCIID"+"="+getFrameworkInstanceID()+" NewValue="+exprOutput);
    		}
    		// Stores the end time, keeping any value set by an earlier event.
    		setM_EngineeringChangeRequestBP_End_Time(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_158(List situationList, boolean executeExpr)", "Exit: "+
					"MCIID"+"="+getFrameworkInstanceID());
		}
	}
	
	
	

	/**
	 * Overwrites the ECR ID metric on every call with no emptiness check, so each event routed
	 * here replaces the previous ID.
	 */
	public void fireMapMap_197(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_197(List situationList)", "Entry: "+
					"MCIID"+"="+getFrameworkInstanceID());
		}
		try {
    		// Selects the text of bo7:Id inside the first bo7:EcrId under the application data
    		// entry named container, and converts the String to XsString.
    		XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='container']/wbi:value/bo7:EcrId[1]/bo7:Id/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
    		if(logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_197(List situationList)", "MCIID"+"="+getFrameworkInstanceID()+" NewValue="+exprOutput);
    		}
    		// Written even when the value just read differs from the stored one; nothing is
    		// compared first.
    		setM_ECR_ID(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_197(List situationList, boolean executeExpr)", "Exit: "+
					"MCIID"+"="+getFrameworkInstanceID());
		}
	}
	
	
	

	/**
	 * Overwrites the status metric on every call with the serviceStatus application data value,
	 * so, unlike the time metrics, the most recent event routed here wins.
	 */
	public void fireMapMap_162(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_162(List situationList)", "Entry: "+
					"MCIID"+"="+getFrameworkInstanceID());
		}
		try {
    		// Selects the text of the value element of the application data entry named
    		// serviceStatus and converts it to XsString.
    		XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='serviceStatus']/wbi:value/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
    		if(logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_162(List situationList)", "MCIID"+"="+getFrameworkInstanceID()+" NewValue="+exprOutput);
    		}
    		// Replaces the previous status unconditionally.
    		setM_Status(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_162(List situationList, boolean executeExpr)", "Exit: "+
					"MCIID"+"="+getFrameworkInstanceID());
		}
	}
	
	
	

	/**
	 * Same unconditional status overwrite as fireMapMap_162, reading the same serviceStatus path.
	 */
	public void fireMapMap_165(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_165(List situationList)", "Entry: "+
					"MCIID"+"="+getFrameworkInstanceID());
		}
		try {
    		XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='serviceStatus']/wbi:value/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
    		if(logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_165(List situationList)", "MCIID"+"="+getFrameworkInstanceID()+" NewValue="+exprOutput);
    		}
    		// Replaces the previous status unconditionally; the last event routed to any of the
    		// status methods decides the value.
    		setM_Status(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_165(List situationList, boolean executeExpr)", "Exit: "+
					"MCIID"+"="+getFrameworkInstanceID());
		}
	}
	
	
	

	/**
	 * Same unconditional status overwrite as fireMapMap_162, reading the same serviceStatus path.
	 */
	public void fireMapMap_168(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_168(List situationList)", "Entry: "+
					"MCIID"+"="+getFrameworkInstanceID());
		}
		try {
    		XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='serviceStatus']/wbi:value/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
    		if(logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_168(List situationList)", "MCIID"+"="+getFrameworkInstanceID()+" NewValue="+exprOutput);
    		}
    		// Replaces the previous status unconditionally.
    		setM_Status(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			// Wraps any exception other than OMRuntimeException, keeping it as the cause, so the
			// status update fails as one runtime exception type.
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_168(List situationList, boolean executeExpr)", "Exit: "+
					"MCIID"+"="+getFrameworkInstanceID());
		}
	}
	
}
