/*
 * Copies values from the current monitoring event into the metrics of one monitoring context,
 * derives further metrics from metrics already stored, and decides whether the context should be
 * terminated. Each fireMapMap_ method follows the same path: log entry, evaluate an expression
 * against getCurrentEvent() or against stored metrics, log the new value at FINEST, store it
 * through a setter, and wrap any failure in OMRuntimeException. The derived maps read what earlier
 * maps wrote. fireMapMap_221 reads Start Time and End Time After Comment, and fireMapMap_218 and
 * fireMapMap_220 read Comment and Comment Duration, so their results reflect whatever those
 * metrics hold when they run. The termination trigger appends this context to a caller-supplied
 * list rather than terminating anything itself.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Declared abstract; the metric getters and setters, getCurrentEvent, the instance ID accessors
 * and the gating-condition evaluation used below are not defined in this class, so they come from
 * BaseMonitoringContext, the implemented interface or a concrete subclass.
 */
public abstract class BaseBeanEngineeringChangeRequestBP extends
		BaseMonitoringContext implements BaseEngineeringChangeRequestBP {
	
	
    /**
     * Per-instance name passed as the source-class argument of every logp call, so log records can
     * be told apart by the beanCount value captured when this instance's fields were initialised;
     * the logger below filters with its own level, not with this name.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanEngineeringChangeRequestBP:" + beanCount;
    /**
     * One logger shared by all instances, with a resource bundle attached for its messages; every
     * isLoggable check in this class is made against it.
     */
    private static Logger logger = 
       Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanEngineeringChangeRequestBP", 
                        "com.ibm.wbimonitor.server.common.runtimeMessages");
    
	

	/*
	 * Maps the process instance execution state of the current event to the State metric.
	 */
	public void fireMapMap_150(List<SituationReference> situationList)
		throws OMRuntimeException {
		

    	// The guard keeps the entry message string from being built when FINER is disabled; the
    	// same pattern protects every log call here.
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_150(List situationList)", 
    				      ("Entry: MCIID=" + getFrameworkInstanceID()));
		

		try {
			// The XPath takes the text of processInstanceExecutionState from the event point data;
			// the second argument identifies the model, and the String cast relies on
			// getScalarValueOf honouring the requested class, otherwise the ClassCastException is
			// wrapped by the catch below.
			XsString exprOutput = XPathFunctionsAndOperators
					.xsString_PreservingNull(((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
									"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
									String.class)));

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_150(List situationList)", 
						("MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput));

			// Reached only when evaluation succeeded, so on any exception the State metric keeps
			// its previous value.
			setM_EngineeringChangeRequestBP_State(exprOutput);
		} catch (Exception e) {
			// An OMRuntimeException is rethrown as is so it is not wrapped twice; any other
			// exception, checked or unchecked, is wrapped. In both cases the exit log below is
			// skipped.
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e); 
		}

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_150(List situationList, boolean executeExpr)", 
     				      ("Exit: MCIID=" + getFrameworkInstanceID()));
		
	}




	/*
	 * Maps the process instance execution state of the current event to the State metric.
	 */
	public void fireMapMap_153(List<SituationReference> situationList)
		throws OMRuntimeException {
		

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_153(List situationList)", 
    				      ("Entry: MCIID=" + getFrameworkInstanceID()));
		

		try {
			// Same XPath and same State setter as fireMapMap_150, so for a given event either
			// method stores the same value and running both just writes it twice.
			XsString exprOutput = XPathFunctionsAndOperators
					.xsString_PreservingNull(((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
									"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
									String.class)));

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_153(List situationList)", 
						("MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput));

			setM_EngineeringChangeRequestBP_State(exprOutput);
		} catch (Exception e) {
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e); 
		}

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_153(List situationList, boolean executeExpr)", 
     				      ("Exit: MCIID=" + getFrameworkInstanceID()));
		
	}




	/*
	 * Maps the creation time of the current event to the Start Time metric.
	 */
	public void fireMapMap_214(List<SituationReference> situationList)
		throws OMRuntimeException {
		

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_214(List situationList)", 
    				      ("Entry: MCIID=" + getFrameworkInstanceID()));
		

		try {
			// The creationTime attribute of the first CommonBaseEvent is parsed as an xs:dateTime,
			// marshalled to the generic XsAnyAtomicType, and then cast back through xsDateTime to
			// get an XsDateTime instance.
			XsDateTime exprOutput = XPathFunctionsAndOperators
					.xsDateTime((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(XPathFunctionsAndOperators
							.xsDateTime_PreservingNull(((String) getCurrentEvent()
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
											"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
											String.class))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_214(List situationList)", 
						("MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput));

			// Start Time is one of the two inputs of fireMapMap_221, which recomputes Comment
			// Duration from it.
			setM_Start_Time(exprOutput);
		} catch (Exception e) {
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e); 
		}

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_214(List situationList, boolean executeExpr)", 
     				      ("Exit: MCIID=" + getFrameworkInstanceID()));
		
	}




	/*
	 * Computes the cost from the serialized cost information of the event and maps it to the Cost metric.
	 */
	public void fireMapMap_172(List<SituationReference> situationList)
		throws OMRuntimeException {
		

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_172(List situationList)", 
    				      ("Entry: MCIID=" + getFrameworkInstanceID()));
		

		try {
			// Reads every CostInformation element under the first EcrId as a list of strings,
			// wraps them as XsString and then as an XsAnyType list, serialises that list to text,
			// and hands the text to CostMonitor.getCost; the result is unmarshalled and cast to
			// XsDecimal, and a result of another type ends up wrapped in OMRuntimeException.
			XsDecimal exprOutput = (XsDecimal) com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance
					.unmarshall(com.ibm.wbimonitor.sample.fabric.udf.CostMonitor
							.getCost((String) com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance
									.marshall(BuiltInFunctions
											.serialize(com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(XPathFunctionsAndOperators.getAsXsAnyTypeList(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='container']/wbi:value/bo7:EcrId[1]/bo7:EcrGeneralDetail/bo7:CostInformation[1]", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyType.class)), java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal.class);

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_172(List situationList)", 
						("MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput));

			// Only this method writes Cost, so its value changes only for events that reach this
			// map.
			setM_CostValue(exprOutput);
		} catch (Exception e) {
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e); 
		}

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_172(List situationList, boolean executeExpr)", 
     				      ("Exit: MCIID=" + getFrameworkInstanceID()));
		
	}




	/*
	 * Maps the ECR header name of the event to the ECR Name metric.
	 */
	public void fireMapMap_159(List<SituationReference> situationList)
		throws OMRuntimeException {
		

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_159(List situationList)", 
    				      ("Entry: MCIID=" + getFrameworkInstanceID()));
		

		try {
			// The name is taken from the Header of the first EcrId element in the event's
			// container content.
			XsString exprOutput = XPathFunctionsAndOperators
					.xsString_PreservingNull(((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='container']/wbi:value/bo7:EcrId[1]/bo7:Header/bo7:Name/text()",
									"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
									String.class)));

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_159(List situationList)", 
						("MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput));

			setM_ECR_Name(exprOutput);
		} catch (Exception e) {
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e); 
		}

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_159(List situationList, boolean executeExpr)", 
     				      ("Exit: MCIID=" + getFrameworkInstanceID()));
		
	}




	/*
	 * Maps the creation time of the current event to the End Time After Comment metric.
	 */
	public void fireMapMap_217(List<SituationReference> situationList)
		throws OMRuntimeException {
		

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_217(List situationList)", 
    				      ("Entry: MCIID=" + getFrameworkInstanceID()));
		

		try {
			// The expression is identical to fireMapMap_214, so for the same event both times are
			// equal. Comment Duration differs from zero only when the two maps ran for events with
			// different creation times. For example, Start Time is set from an event created at
			// 10:00 and this map runs on a later event created at 10:30.
			XsDateTime exprOutput = XPathFunctionsAndOperators
					.xsDateTime((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(XPathFunctionsAndOperators
							.xsDateTime_PreservingNull(((String) getCurrentEvent()
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
											"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
											String.class))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_217(List situationList)", 
						("MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput));

			// The second input of fireMapMap_221; storing it does not recompute Comment Duration.
			setM_End_Time_After_Comment(exprOutput);
		} catch (Exception e) {
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e); 
		}

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_217(List situationList, boolean executeExpr)", 
     				      ("Exit: MCIID=" + getFrameworkInstanceID()));
		
	}




	/*
	 * Computes the fast track duration from the comment and the comment duration.
	 */
	public void fireMapMap_218(List<SituationReference> situationList)
		throws OMRuntimeException {
		

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_218(List situationList)", 
    				      ("Entry: MCIID=" + getFrameworkInstanceID()));
		

		try {
			// Inputs come from stored metrics, not from the event. Comment is marshalled to String
			// and Comment Duration to BigDecimal before TrackDecider.getFastTrackDuration is
			// called, and its result is unmarshalled to XsDecimal. If fireMapMap_219 or
			// fireMapMap_221 has not yet stored a value, the getters supply whatever the metrics
			// currently hold.
			XsDecimal exprOutput = (XsDecimal) com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance
					.unmarshall(com.ibm.wbimonitor.sample.fabric.udf.TrackDecider
							.getFastTrackDuration(
									(String) com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance
											.marshall(getM_Comment(),
													java.lang.String.class),
									(BigDecimal) com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance
											.marshall(getM_Comment_Duration(),
													java.math.BigDecimal.class)),
							com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal.class);

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_218(List situationList)", 
						("MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput));

			// Fast Track Duration is written only here and changes only when this method runs, not
			// when Comment or Comment Duration later change.
			setM_Fast_Track_Duration(exprOutput);
		} catch (Exception e) {
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e); 
		}

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_218(List situationList, boolean executeExpr)", 
     				      ("Exit: MCIID=" + getFrameworkInstanceID()));
		
	}




	/*
	 * Maps the description of the first ECR comment of the event to the Comment metric.
	 */
	public void fireMapMap_219(List<SituationReference> situationList)
		throws OMRuntimeException {
		

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_219(List situationList)", 
    				      ("Entry: MCIID=" + getFrameworkInstanceID()));
		

		try {
			// Only the Description of the first EcrComment of the first EcrId is taken, so any
			// further comments in the same event do not reach the metric.
			XsString exprOutput = XPathFunctionsAndOperators
					.xsString_PreservingNull(((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='container']/wbi:value/bo7:EcrId[1]/bo7:EcrComment[1]/bo7:Description/text()",
									"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
									String.class)));

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_219(List situationList)", 
						("MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput));

			// Comment feeds both fireMapMap_218 and fireMapMap_220; updating it does not recompute
			// those durations.
			setM_Comment(exprOutput);
		} catch (Exception e) {
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e); 
		}

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_219(List situationList, boolean executeExpr)", 
     				      ("Exit: MCIID=" + getFrameworkInstanceID()));
		
	}




	/*
	 * Computes the full track duration from the comment and the comment duration.
	 */
	public void fireMapMap_220(List<SituationReference> situationList)
		throws OMRuntimeException {
		

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_220(List situationList)", 
    				      ("Entry: MCIID=" + getFrameworkInstanceID()));
		

		try {
			// Same inputs and conversions as fireMapMap_218, but passed to getFullTrackDuration,
			// so the two durations always start from the same Comment and Comment Duration values
			// at the moment each runs.
			XsDecimal exprOutput = (XsDecimal) com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance
					.unmarshall(com.ibm.wbimonitor.sample.fabric.udf.TrackDecider
							.getFullTrackDuration(
									(String) com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance
											.marshall(getM_Comment(),
													java.lang.String.class),
									(BigDecimal) com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance
											.marshall(getM_Comment_Duration(),
													java.math.BigDecimal.class)),
							com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal.class);

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_220(List situationList)", 
						("MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput));

			setM_Full_Track_Duration(exprOutput);
		} catch (Exception e) {
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e); 
		}

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_220(List situationList, boolean executeExpr)", 
     				      ("Exit: MCIID=" + getFrameworkInstanceID()));
		
	}




	/*
	 * Computes the duration between the start time and the end time after comment.
	 */
	public void fireMapMap_221(List<SituationReference> situationList)
		throws OMRuntimeException {
		

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_221(List situationList)", 
    				      ("Entry: MCIID=" + getFrameworkInstanceID()));
		

		try {
			// Both stored timestamps are marshalled to XMLGregorianCalendar and passed to
			// DurationCalculator.calculateDuration in start-then-end order; swapping the arguments
			// would change the result, whose sign and unit are decided by calculateDuration.
			XsDecimal exprOutput = (XsDecimal) com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance
					.unmarshall(com.ibm.wbimonitor.sample.fabric.udf.DurationCalculator
							.calculateDuration(
									(XMLGregorianCalendar) com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance
											.marshall(getM_Start_Time(),
													javax.xml.datatype.XMLGregorianCalendar.class),
									(XMLGregorianCalendar) com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance
											.marshall(getM_End_Time_After_Comment(),
													javax.xml.datatype.XMLGregorianCalendar.class)),
							com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal.class);

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_221(List situationList)", 
						("MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput));

			// Comment Duration is an input of fireMapMap_218 and fireMapMap_220, so if it is
			// stored after they ran for this event, their durations still reflect the previous
			// value.
			setM_Comment_Duration(exprOutput);
		} catch (Exception e) {
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e); 
		}

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_221(List situationList, boolean executeExpr)", 
     				      ("Exit: MCIID=" + getFrameworkInstanceID()));
		
	}




	/*
	 * Adds this context to the terminate list when the termination trigger's gating condition holds.
	 */
	
	    public XsBoolean triggerT_EngineeringChangeRequestBP_Termination_Trigger(
    		List<SituationReference> situationList,
    		List<SituationReference> terminateList, MCInstanceProcessingResult ret)
    	throws OMRuntimeException {


	   	// The trigger logs getInstanceID(), while the map methods above log
	   	// getFrameworkInstanceID().
	   	if (logger.isLoggable(WsLevel.FINER))
 	 		logger.logp(WsLevel.FINER, LOGGER_NAME, 
 	 				"triggerT_EngineeringChangeRequestBP_Termination_Trigger(List situationList, List terminateList)", 
 	 		                       ("Entry: MCIID=" + getInstanceID()));
	    	
	    	// The result stays FALSE unless the gating condition fires.
	    	XsBoolean returnValue = XsBoolean.FALSE;

	    	// When the processing result already asks to stop, the method returns before
	    	// evaluating the gating condition, so terminateList is left untouched and nothing is
	    	// logged at FINEST.
	    	if(ret.isStopFurtherExecution()) {
	        	if (logger.isLoggable(WsLevel.FINER))
		     		logger.logp(WsLevel.FINER, LOGGER_NAME,
		     				"triggerT_EngineeringChangeRequestBP_Termination_Trigger(List situationList, List terminateList)", 
		     				("Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."));			    		
	    		return XsBoolean.FALSE;
	    	}

	    	// The gating condition is evaluated once per call and converted with toBoolean; its
	    	// logic lies outside this class.
	    	if (evaluteGatingConditionT_EngineeringChangeRequestBP_Termination_Trigger().toBoolean()) {
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME,
							"triggerT_EngineeringChangeRequestBP_Termination_Trigger(List situationList, List terminateList)",
							"MCIID=" + getInstanceID()
									+ "Firing trigger : [TG] EngineeringChangeRequestBP/EngineeringChangeRequestBP_Termination_Trigger");
				
				// The reference pairs this context with the current processing result; the caller
				// owns terminateList and acts on its entries, and each firing call appends one
				// more entry.
				terminateList.add(new SituationReference(this, ret));
				returnValue = XsBoolean.TRUE;

			} else
				returnValue = XsBoolean.FALSE;

	    	if (logger.isLoggable(WsLevel.FINER))
		 	logger.logp(WsLevel.FINER, LOGGER_NAME,
		 			"triggerT_EngineeringChangeRequestBP_Termination_Trigger(List situationList, List terminateList)", 
		 			("Exit: MCIID=" + getInstanceID()  + " retVal=" + returnValue));
	    	
	    	// TRUE exactly when an entry was appended to terminateList during this call.
	    	return returnValue;

	    }



}
