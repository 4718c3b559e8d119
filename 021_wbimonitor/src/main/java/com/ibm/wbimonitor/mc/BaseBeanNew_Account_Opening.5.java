/*
 * Computes metric values for one monitoring context instance and stores each through a setter on
 * the bean. Each public fire method has the same shape: a FINER entry log, a value computed inside
 * a try block, a FINEST log of that value, the setter call, then a FINER exit log. Values come
 * from XPath lookups on the current event, from fixed entries in Constants, or from metrics that
 * other fire methods have already stored on this bean. fireMapMap_40 reads the names set by
 * fireMapMap_37 and fireMapMap_38, and fireMapMap_53 reads the verification status, so the order
 * in which the runtime calls these methods decides which values they see.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Monitoring context bean for account opening; the fire methods compute
 * values from the current event and store them on the bean.
 */
public abstract class BaseBeanNew_Account_Opening
	extends BaseMonitoringContext
	implements BaseNew_Account_Opening
{
	
	/**
	 * Instance field, not static, because it appends beanCount, which this class does not declare.
	 * The source-class string passed to every logp call therefore differs from one bean instance
	 * to the next, while the logger itself is shared.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM."
		+ "20100324201824" + "" + ".mc.BaseBeanNew_Account_Opening:"
		+ beanCount;
	
	/**
	 * A single logger shared by all instances, bound to the runtimeMessages resource bundle so
	 * that keyed messages can be localized.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor."
		+ "mm.NewAccountOpeningMM."
		+ "20100324201824" + "" + ".mc.BaseBeanNew_Account_Opening",
		"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Copies the customer's first name from the event's 'output' content into the first-name
	 * metric.
	 */
	public void fireMapMap_37(List<SituationReference> situationList)
		throws OMRuntimeException
	{
		// Checking the level first means the entry string, and the call to getFrameworkInstanceID,
		// are only built when FINER tracing is on.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"fireMapMap_37(List situationList)", "Entry: MCIID="
					+ getFrameworkInstanceID());
		// Any exception thrown while evaluating the value or storing it leaves the metric
		// unchanged and propagates as an OMRuntimeException.
		try {
			// getScalarValueOf evaluates the XPath against the current event, with the model
			// identifier string and String.class as the requested type. The result is cast to
			// String and wrapped as an XsString. A lookup that returns something other than a
			// String fails the cast and is rethrown in wrapped form below.
			XsString tempXsString_NewValue = XPathFunctionsAndOperators
				.xsString_PreservingNull((java.lang.String)
					getCurrentEvent()
						.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:customer/bo:customerName/bo:firstName/text()" 
						, "NewAccountOpeningMM 2010-03-24T20:18:24Z", 
							String.class));
			// Logs the computed value before it is stored, so a trace shows exactly what the
			// setter was given.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"fireMapMap_37(List situationList)", "MCIID="
						+ getFrameworkInstanceID() + " NewValue="
						+ tempXsString_NewValue);
			}
			// The stored first name is later read by fireMapMap_40 through getM_First_Name.
			setM_First_Name(tempXsString_NewValue);
		} catch (Exception e) {
			// An OMRuntimeException is rethrown as is, so it is not wrapped a second time. Every
			// other exception, such as a ClassCastException from the cast, is wrapped so that
			// callers only have to handle OMRuntimeException.
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		}
		// Runs only on normal completion, so a failed evaluation produces an entry trace with no
		// matching exit trace.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"fireMapMap_37(List situationList, boolean executeExpr)",
				"Exit: MCIID=" + getFrameworkInstanceID());
	}
	
	/**
	 * Same pattern as fireMapMap_37, but reads the customer's last name and stores it in the
	 * last-name metric.
	 */
	public void fireMapMap_38(List<SituationReference> situationList)
		throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"fireMapMap_38(List situationList)", "Entry: MCIID="
					+ getFrameworkInstanceID());
		try {
			XsString tempXsString_NewValue = XPathFunctionsAndOperators
				.xsString_PreservingNull((java.lang.String)
					getCurrentEvent()
						.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:customer/bo:customerName/bo:lastName/text()" 
						, "NewAccountOpeningMM 2010-03-24T20:18:24Z", 
							String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"fireMapMap_38(List situationList)", "MCIID="
						+ getFrameworkInstanceID() + " NewValue="
						+ tempXsString_NewValue);
			}
			// The stored last name is the third operand that fireMapMap_40 concatenates.
			setM_Last_Name(tempXsString_NewValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"fireMapMap_38(List situationList, boolean executeExpr)",
				"Exit: MCIID=" + getFrameworkInstanceID());
	}
	
	/**
	 * Builds the customer name from the first-name and last-name metrics already on the bean, not
	 * from the event.
	 */
	public void fireMapMap_40(List<SituationReference> situationList)
		throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"fireMapMap_40(List situationList)", "Entry: MCIID="
					+ getFrameworkInstanceID());
		try {
			// Each operand is marshalled to XsAnyAtomicType. fnConcat takes two fixed arguments
			// plus a varargs array, here holding only the last name. For example, a first name of
			// "Ann" and a last name of "Lee" give "Ann", then constant14, then "Lee". If
			// fireMapMap_37 or fireMapMap_38 has not yet run for this event, the older stored
			// values are used.
			XsString tempXsString_NewValue = XPathFunctionsAndOperators
				.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(
					getM_First_Name(), XsAnyAtomicType.class), (XsAnyAtomicType)
					InternalMarshall.instance.marshall(Constants.constant14,
						XsAnyAtomicType.class),
					new XsAnyAtomicType[] { (XsAnyAtomicType) InternalMarshall.instance.marshall(
						getM_Last_Name(), XsAnyAtomicType.class) });
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"fireMapMap_40(List situationList)", "MCIID="
						+ getFrameworkInstanceID() + " NewValue="
						+ tempXsString_NewValue);
			}
			// Overwrites any previous customer name on every call.
			setM_Customer_Name(tempXsString_NewValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"fireMapMap_40(List situationList, boolean executeExpr)",
				"Exit: MCIID=" + getFrameworkInstanceID());
	}
	
	/**
	 * Sets the is-STP metric to a fixed constant, regardless of the event's content.
	 */
	public void fireMapMap_90(List<SituationReference> situationList)
		throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"fireMapMap_90(List situationList)", "Entry: MCIID="
					+ getFrameworkInstanceID());
		try {
			// No event data is read, so the try block can only fail in the logging or the setter.
			XsInteger tempXsInteger_NewValue = Constants.constant16;
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"fireMapMap_90(List situationList)", "MCIID="
						+ getFrameworkInstanceID() + " NewValue="
						+ tempXsInteger_NewValue);
			}
			setM_Is_STP(tempXsInteger_NewValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"fireMapMap_90(List situationList, boolean executeExpr)",
				"Exit: MCIID=" + getFrameworkInstanceID());
	}
	
	/**
	 * Sets the is-processed metric to a fixed constant, with the same pattern as fireMapMap_90.
	 */
	public void fireMapMap_91(List<SituationReference> situationList)
		throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"fireMapMap_91(List situationList)", "Entry: MCIID="
					+ getFrameworkInstanceID());
		try {
			// The constant is stored unchanged and the current event is not consulted.
			XsInteger tempXsInteger_NewValue = Constants.constant18;
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"fireMapMap_91(List situationList)", "MCIID="
						+ getFrameworkInstanceID() + " NewValue="
						+ tempXsInteger_NewValue);
			}
			setM_Is_Processed(tempXsInteger_NewValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"fireMapMap_91(List situationList, boolean executeExpr)",
				"Exit: MCIID=" + getFrameworkInstanceID());
	}
	
	/**
	 * Maps the stored verification status onto one of three application status constants.
	 */
	public void fireMapMap_53(List<SituationReference> situationList)
		throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"fireMapMap_53(List situationList)", "Entry: MCIID="
					+ getFrameworkInstanceID());
		// fnCompare returns zero when its two strings are equal, and opNumericEqual against ZERO
		// turns that into a boolean. If the status equals constant19 the result is constant23.
		// Otherwise, if it equals constant20 the result is constant21. In every other case it is
		// constant22. The second comparison runs only when the first one fails.
		try {
			// Application status is derived from the verification status
			XsString tempXsString_NewValue = XPathFunctionsAndOperators
				.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(
					XPathFunctionsAndOperators.fnCompare(
						getM_Verification_Status(), Constants.constant19),
						XsInteger.ZERO)).toBoolean() ? Constants.constant23
				: XPathFunctionsAndOperators
					.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(
						XPathFunctionsAndOperators
							.fnCompare(getM_Verification_Status(), Constants.constant20),
						XsInteger.ZERO)).toBoolean() ? Constants.constant21 : Constants.constant22;
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"fireMapMap_53(List situationList)", "MCIID="
						+ getFrameworkInstanceID() + " NewValue="
						+ tempXsString_NewValue);
			}
			// The result depends on whatever verification status is already stored on the bean
			// when this method runs.
			setM_Application_Status(tempXsString_NewValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"fireMapMap_53(List situationList, boolean executeExpr)",
				"Exit: MCIID=" + getFrameworkInstanceID());
	}
	
	/**
	 * Copies the account number from the event's 'output' content into the account-number metric.
	 */
	public void fireMapMap_57(List<SituationReference> situationList)
		throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"fireMapMap_57(List situationList)", "Entry: MCIID="
					+ getFrameworkInstanceID());
		try {
			// The path reads accountNumber directly under the output value, not under the customer
			// element as the name lookups do.
			XsString tempXsString_NewValue = XPathFunctionsAndOperators
				.xsString_PreservingNull((java.lang.String)
					getCurrentEvent()
						.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:accountNumber/text()" 
						, "NewAccountOpeningMM 2010-03-24T20:18:24Z", 
							String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"fireMapMap_57(List situationList)", "MCIID="
						+ getFrameworkInstanceID() + " NewValue="
						+ tempXsString_NewValue);
			}
			setM_Account_Number(tempXsString_NewValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"fireMapMap_57(List situationList, boolean executeExpr)",
				"Exit: MCIID=" + getFrameworkInstanceID());
	}
	
	/**
	 * Copies a notification message from the event's 'communication' content into its metric.
	 */
	public void fireMapMap_60(List<SituationReference> situationList)
		throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"fireMapMap_60(List situationList)", "Entry: MCIID="
					+ getFrameworkInstanceID());
		try {
			// XPath positions start at 1, so communicationContent[1] is the first entry. Any later
			// entries are ignored.
			XsString tempXsString_NewValue = XPathFunctionsAndOperators
				.xsString_PreservingNull((java.lang.String)
					getCurrentEvent()
						.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='communication']/wbi:value/bo:communicationContent[1]/bo8:message/text()" 
						, "NewAccountOpeningMM 2010-03-24T20:18:24Z", 
							String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"fireMapMap_60(List situationList)", "MCIID="
						+ getFrameworkInstanceID() + " NewValue="
						+ tempXsString_NewValue);
			}
			setM_Notification_Message(tempXsString_NewValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"fireMapMap_60(List situationList, boolean executeExpr)",
				"Exit: MCIID=" + getFrameworkInstanceID());
	}
	
	/**
	 * Chooses the state value from the customer's legal address components.
	 */
	public void fireMapMap_39(List<SituationReference> situationList)
		throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"fireMapMap_39(List situationList)", "Entry: MCIID="
					+ getFrameworkInstanceID());
		// The components are checked in order, from index 1 to index 4, by comparing each type
		// with constant24, and the first match supplies its value. If component 1's type differs
		// but component 2's matches, the result is component 2's value and components 3 and 4 are
		// never read. Each step performs a separate event lookup, components after the fourth are
		// never examined, and if no type matches the result is constant25.
		try {
			// Value of the first of four legal address components whose type matches, else a default
			XsString tempXsString_NewValue = XPathFunctionsAndOperators
				.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(
					XPathFunctionsAndOperators
						.fnCompare(
							XPathFunctionsAndOperators
								.xsString_PreservingNull((java.lang.String)
									getCurrentEvent()
										.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:customer/bo:legalAddress/bo:addressComponents[1]/bo:type/text()" 
										, "NewAccountOpeningMM 2010-03-24T20:18:24Z" , 
											String.class)), Constants.constant24),
						XsInteger.ZERO)).toBoolean() ? XPathFunctionsAndOperators
				.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:customer/bo:legalAddress/bo:addressComponents[1]/bo:value/text()" 
					, "NewAccountOpeningMM 2010-03-24T20:18:24Z" , 
						String.class)) : XPathFunctionsAndOperators
				.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(
					XPathFunctionsAndOperators
						.fnCompare(
							XPathFunctionsAndOperators
								.xsString_PreservingNull((java.lang.String)
									getCurrentEvent()
										.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:customer/bo:legalAddress/bo:addressComponents[2]/bo:type/text()" 
										, "NewAccountOpeningMM 2010-03-24T20:18:24Z" , 
											String.class)), Constants.constant24),
						XsInteger.ZERO)).toBoolean() ? XPathFunctionsAndOperators
				.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:customer/bo:legalAddress/bo:addressComponents[2]/bo:value/text()" 
					, "NewAccountOpeningMM 2010-03-24T20:18:24Z" , 
						String.class)) : XPathFunctionsAndOperators
				.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(
					XPathFunctionsAndOperators
						.fnCompare(
							XPathFunctionsAndOperators
								.xsString_PreservingNull((java.lang.String)
									getCurrentEvent()
										.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:customer/bo:legalAddress/bo:addressComponents[3]/bo:type/text()" 
										, "NewAccountOpeningMM 2010-03-24T20:18:24Z" , 
											String.class)), Constants.constant24),
						XsInteger.ZERO)).toBoolean() ? XPathFunctionsAndOperators
				.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:customer/bo:legalAddress/bo:addressComponents[3]/bo:value/text()" 
					, "NewAccountOpeningMM 2010-03-24T20:18:24Z" , 
						String.class)) : XPathFunctionsAndOperators
				.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(
					XPathFunctionsAndOperators
						.fnCompare(
							XPathFunctionsAndOperators
								.xsString_PreservingNull((java.lang.String)
									getCurrentEvent()
										.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:customer/bo:legalAddress/bo:addressComponents[4]/bo:type/text()" 
										, "NewAccountOpeningMM 2010-03-24T20:18:24Z" , 
											String.class)), Constants.constant24),
						XsInteger.ZERO)).toBoolean() ? XPathFunctionsAndOperators
				.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:customer/bo:legalAddress/bo:addressComponents[4]/bo:value/text()" 
					, "NewAccountOpeningMM 2010-03-24T20:18:24Z" , 
						String.class)) : Constants.constant25;
			// Logs the selected value, or constant25 when no component matched.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"fireMapMap_39(List situationList)", "MCIID="
						+ getFrameworkInstanceID() + " NewValue="
						+ tempXsString_NewValue);
			}
			// Replaces the stored state on every call, including with the default when nothing
			// matches.
			setM_State(tempXsString_NewValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"fireMapMap_39(List situationList, boolean executeExpr)",
				"Exit: MCIID=" + getFrameworkInstanceID());
	}
	
}
