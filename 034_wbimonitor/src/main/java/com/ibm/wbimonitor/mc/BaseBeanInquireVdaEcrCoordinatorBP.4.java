/*
 * Copies values from the monitoring event being processed into fields of a monitoring context,
 * with one map method per target field. Each fireMapMap method reads one XPath from
 * getCurrentEvent() as a String and converts it to an XPath-typed value (XsString, XsDateTime or
 * XsDate). It then passes that value to the field's setter. The two time-of-event maps guarded by
 * fnEmpty keep the first value they see, while every other map overwrites its field on each call.
 * All methods share the static logger and the per-instance LOGGER_NAME, and report every failure
 * as OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDate;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract, so it is only used through a concrete subclass; each public map method here writes
 * exactly one context field through its setter.
 */
public abstract class BaseBeanInquireVdaEcrCoordinatorBP extends BaseMonitoringContext
		implements BaseInquireVdaEcrCoordinatorBP
{
	/**
	 * Per-instance trace source name: the beanCount value read when the instance is created is
	 * appended after the colon, so log lines from different bean instances can be told apart even
	 * though they share one Logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanInquireVdaEcrCoordinatorBP:" + beanCount;
	/**
	 * One Logger shared by every instance; the second argument names the resource bundle the
	 * logger is bound to, while the logp calls below pass literal, already-built text.
	 */
	private static Logger logger = Logger.getLogger ("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanInquireVdaEcrCoordinatorBP", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Maps the creation time of the first event in the envelope into the HT end-time field; the
	 * setter runs on both branches, so an existing value is written back unchanged rather than
	 * skipped.
	 */
	public void fireMapMap_16(List<SituationReference> situationList) throws OMRuntimeException
   {
		// The isLoggable guard avoids building the message string and calling
		// getFrameworkInstanceID when FINER tracing is off; the same pattern wraps every log call
		// in this class.
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_16(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try
      {
			// The end time is taken from the event only while it is still empty.
			XsDateTime newValue = null;
			// fnEmpty yields an XPath boolean for the current field value, fnBoolean/toBoolean
			// turn it into a Java boolean; for example, if no end time has been stored yet the
			// test is true and the event's timestamp is used.
			if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Inquire_VDA_ECR_HT_End_Time()))
					.toBoolean())
			{
				// The creationTime attribute text is parsed to XsDateTime, marshalled to the
				// generic XsAnyAtomicType, and cast back with xsDateTime; the [1] index means an
				// envelope carrying several CommonBaseEvents contributes only the first one's
				// timestamp.
				newValue = XPathFunctionsAndOperators
						.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators
								.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
										"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)),
								XsAnyAtomicType.class));
			} else
			{
				// Reuses the stored value so the setter below receives what is already there and
				// the first recorded end time survives later events.
				newValue = getM_Inquire_VDA_ECR_HT_End_Time();
			}

			if (logger.isLoggable(WsLevel.FINEST))
			{
				// Logged before the setter runs, so the trace shows exactly the value handed to it
				// even if the setter then fails.
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_16(List situationList)", "MCIID=" + getFrameworkInstanceID() + " " + "NewValue=" + newValue);
			}
			setM_Inquire_VDA_ECR_HT_End_Time(newValue);
		} catch (OMRuntimeException e)
      {
			// An OMRuntimeException is rethrown as is so it is not wrapped a second time by the
			// generic handler below.
			throw e;
		} catch (Exception e)
      {
			// Any other failure, such as a parse error in the conversion calls, is wrapped so
			// callers only ever see OMRuntimeException.
			throw new OMRuntimeException(e);
		}
		// Only reached on success; a failing call leaves an entry trace with no matching exit
		// trace.
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_16(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Copies the bpc:state text of the event into the HT state field, overwriting whatever the
	 * previous event stored.
	 */
	public void fireMapMap_7(List<SituationReference> situationList) throws OMRuntimeException
   {
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_7(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try
      {
			// Unlike the time paths this one has no [1] index, so choosing a single value when
			// several events match is left to getScalarValueOf; there is no emptiness check, so
			// every call replaces the state.
			XsString newValue = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()",
							"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));

			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_7(List situationList)", "MCIID=" + getFrameworkInstanceID() + " " + "NewValue=" + newValue);
			}
			setM_Inquire_VDA_ECR_HT_State(newValue);
		} catch (OMRuntimeException e)
      {
			throw e;
		} catch (Exception e)
      {
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_7(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Same path, conversion and setter as fireMapMap_7; only the trace labels differ, so whichever
	 * of these state maps runs last decides the stored HT state.
	 */
	public void fireMapMap_9(List<SituationReference> situationList) throws OMRuntimeException
   {
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_9(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try
      {
			XsString newValue = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()",
							"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));

			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_9(List situationList)", "MCIID=" + getFrameworkInstanceID() + " " + "NewValue=" + newValue);
			}
			setM_Inquire_VDA_ECR_HT_State(newValue);
		} catch (OMRuntimeException e)
      {
			throw e;
		} catch (Exception e)
      {
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_9(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Same body as fireMapMap_7 apart from its trace labels; it also overwrites the HT state from
	 * bpc:state.
	 */
	public void fireMapMap_11(List<SituationReference> situationList) throws OMRuntimeException
   {
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_11(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try
      {
			XsString newValue = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()",
							"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));

			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_11(List situationList)", "MCIID=" + getFrameworkInstanceID() + " " + "NewValue=" + newValue);
			}
			setM_Inquire_VDA_ECR_HT_State(newValue);
		} catch (OMRuntimeException e)
      {
			throw e;
		} catch (Exception e)
      {
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_11(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Same body as fireMapMap_7 apart from its trace labels; the HT state ends up holding the most
	 * recent event's bpc:state text.
	 */
	public void fireMapMap_13(List<SituationReference> situationList) throws OMRuntimeException
   {
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_13(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try
      {
			XsString newValue = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()",
							"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));

			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_13(List situationList)", "MCIID=" + getFrameworkInstanceID() + " " + "NewValue=" + newValue);
			}
			setM_Inquire_VDA_ECR_HT_State(newValue);
		} catch (OMRuntimeException e)
      {
			throw e;
		} catch (Exception e)
      {
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_13(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Same body as fireMapMap_7 apart from its trace labels, writing bpc:state into the HT state
	 * field.
	 */
	public void fireMapMap_15(List<SituationReference> situationList) throws OMRuntimeException
   {
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_15(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try
      {
			XsString newValue = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()",
							"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));

			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_15(List situationList)", "MCIID=" + getFrameworkInstanceID() + " " + "NewValue=" + newValue);
			}
			setM_Inquire_VDA_ECR_HT_State(newValue);
		} catch (OMRuntimeException e)
      {
			throw e;
		} catch (Exception e)
      {
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_15(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Same body as fireMapMap_7 apart from its trace labels; like the other state maps it does not
	 * compare with the stored value before writing.
	 */
	public void fireMapMap_17(List<SituationReference> situationList) throws OMRuntimeException
   {
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_17(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try
      {
			XsString newValue = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()",
							"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));

			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_17(List situationList)", "MCIID=" + getFrameworkInstanceID() + " " + "NewValue=" + newValue);
			}
			setM_Inquire_VDA_ECR_HT_State(newValue);
		} catch (OMRuntimeException e)
      {
			throw e;
		} catch (Exception e)
      {
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_17(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Maps the first event's creation time into the coordinator start-time field, following the
	 * same keep-the-first pattern as fireMapMap_16 but on a different field.
	 */
	public void fireMapMap_1(List<SituationReference> situationList) throws OMRuntimeException
   {
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try
      {
			// The start time is taken from the event only while it is still empty.
			XsDateTime newValue = null;
			// Example: the first event handled stores its timestamp T1; a later event with
			// timestamp T2 finds the field non-empty, takes the else branch, and T1 is written
			// back.
			if (XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.fnEmpty(getM_InquireVdaEcrCoordinatorBP_Start_Time())).toBoolean())
			{
				newValue = XPathFunctionsAndOperators
						.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators
								.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
										"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class)),
								XsAnyAtomicType.class));
			} else
			{
				// Writing back the stored value keeps the start time fixed at the earliest event
				// this map has seen.
				newValue = getM_InquireVdaEcrCoordinatorBP_Start_Time();
			}

			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1(List situationList)", "MCIID=" + getFrameworkInstanceID() + " " + "NewValue=" + newValue);
			}
			setM_InquireVdaEcrCoordinatorBP_Start_Time(newValue);
		} catch (OMRuntimeException e)
      {
			throw e;
		} catch (Exception e)
      {
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Reads processInstanceExecutionState rather than bpc:state, and writes it into the
	 * coordinator state field, replacing the previous value on every call.
	 */
	public void fireMapMap_2(List<SituationReference> situationList) throws OMRuntimeException
   {
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try
      {
			XsString newValue = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
							"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));

			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2(List situationList)", "MCIID=" + getFrameworkInstanceID() + " " + "NewValue=" + newValue);
			}
			setM_InquireVdaEcrCoordinatorBP_State(newValue);
		} catch (OMRuntimeException e)
      {
			throw e;
		} catch (Exception e)
      {
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Same path and setter as fireMapMap_2, differing only in trace labels, so the coordinator
	 * state follows the latest event handled by either method.
	 */
	public void fireMapMap_3(List<SituationReference> situationList) throws OMRuntimeException
   {
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_3(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try
      {
			XsString newValue = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
							"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));

			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_3(List situationList)", "MCIID=" + getFrameworkInstanceID() + " " + "NewValue=" + newValue);
			}
			setM_InquireVdaEcrCoordinatorBP_State(newValue);
		} catch (OMRuntimeException e)
      {
			throw e;
		} catch (Exception e)
      {
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_3(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}

	}


	/**
	 * Copies the Id of the first bo7:EcrId inside the application-data content named container
	 * into the ECR ID field; the [1] index picks the first EcrId when the value holds several.
	 */
	public void fireMapMap_38(List<SituationReference> situationList) throws OMRuntimeException
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_38(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
				}
				try
            {
					XsString newValue = XPathFunctionsAndOperators
							.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='container']/wbi:value/bo7:EcrId[1]/bo7:Id/text()",
									"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));

					if (logger.isLoggable(WsLevel.FINEST))
					{
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_38(List situationList)", "MCIID=" + getFrameworkInstanceID() + " " + "NewValue=" + newValue);
					}
					// Stored unconditionally, so each event reaching this map replaces the ECR ID
					// with the one it carries.
					setM_ECR_ID(newValue);
				} catch (OMRuntimeException e)
            {
					throw e;
				} catch (Exception e)
            {
					throw new OMRuntimeException(e);
				}
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_38(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
				}

			}
	
	/**
	 * Stores only the calendar date of the first event's creation time in the Start_Time field,
	 * recomputed on every call with no emptiness check.
	 */
	public void fireMapMap_39(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_39(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try
      {
			// newValue2 holds the full parsed timestamp and newValue the date derived from it;
			// they have distinct types because Start_Time takes an XsDate.
			XsDate newValue = null;
			XsDateTime newValue2 = null;

			newValue2 = XPathFunctionsAndOperators
					.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", java.lang.String.class));
			// The XsDateTime is marshalled to XsAnyAtomicType and narrowed with xsDateAtomic, so a
			// timestamp with date D and time of day T becomes just D.
			newValue = XPathFunctionsAndOperators.xsDateAtomic((XsAnyAtomicType) InternalMarshall.instance
					.marshall(newValue2, XsAnyAtomicType.class));

			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_39(List situationList)", "MCIID=" + getFrameworkInstanceID() + " " + "NewValue=" + newValue);
			}
			// Because this overwrites on each call, Start_Time follows the latest event's date,
			// whereas the coordinator start time set by fireMapMap_1 keeps the first event's full
			// timestamp.
			setM_Start_Time(newValue);
		} catch (OMRuntimeException e)
      {
			throw e;
		} catch (Exception e)
      {
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_39(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}

	}
	
}
