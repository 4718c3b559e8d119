/*
 * Maps values from the current monitored event onto the attributes of a task-execution monitoring
 * context. Each fireMapMap method evaluates one expression and passes the result to exactly one
 * setter. Most of these expressions are XPath lookups into the event's CommonBaseEvent content,
 * combined with typed XPath functions. Several methods form pairs that write the same attribute
 * from two different event paths: related process execution name, description, definition name and
 * definition version. When both methods of a pair run for one event, the one called later decides
 * the stored value. Nesting depth is shared state: fireMapMap_1827 writes it, while
 * fireMapMap_1943 and fireMapMap_1722 read it, so the depth those two see depends on call order.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigInteger;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base that holds only event-to-attribute mappings. It declares none of the getters,
 * setters, getCurrentEvent or getFrameworkInstanceID it calls, so these come from
 * BaseMonitoringContext, from BaseTask_Execution, or from concrete subclasses.
 */
public abstract class BaseBeanTask_Execution extends BaseMonitoringContext implements
        BaseTask_Execution {
	// ==
	// Class variables
	// ==
	private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:")
			.append(beanCount).toString();
	/**
	 * Static, so one Logger bound to the runtimeMessages resource bundle is shared by all
	 * instances. The instance field LOGGER_NAME is passed as the source-class argument of each
	 * logp call, so entries carry the beanCount value read when that instance was constructed.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Recomputes the nesting depth from the current event and stores it. The existence test reads
	 * the element as a list of integers, so an absent element gives an empty sequence and the
	 * false branch. The scalar read runs only when the element is there. Example: if the element
	 * holds some integer text, it is converted to XsInteger and constant3 is added through
	 * opNumericAdd. If the element is absent, the current depth is read and written back
	 * unchanged.
	 */
	@SuppressWarnings("unchecked")
	public void fireMapMap_1827( List<SituationReference> situationList)
			throws OMRuntimeException {
		// The level check stops the StringBuilder from being built when FINER tracing is off;
		// every log call in this class uses the same guard.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_1827(List situationList)", new StringBuilder().append(
							"Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		// Any failure while evaluating the expression or calling the setter lands in the catch
		// below. If evaluation fails before the setter runs, the attribute keeps its previous
		// value.
		try {
			// depth from the event plus the offset when present, otherwise the current depth
			final com.ibm.wbimonitor.xml.server.gen.exp.XsInteger exprOutput = XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsInteger_from_ListOfString(getCurrentEvent()
							.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionNestingDepth/text()",
									"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
					? XPathFunctionsAndOperators.opNumericAdd(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) getCurrentEvent()
							.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionNestingDepth/text()",
									"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant3)
					: getM_Nesting_Depth();
			// The computed value is traced before it is stored, so a FINEST log shows what the
			// setter received even if the setter then throws.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_1827(List situationList)", new StringBuilder().append(
								"MCIID=").append(getFrameworkInstanceID()).append(" NewValue=")
								.append(exprOutput).toString());
			}
			// Later mappings that call getM_Nesting_Depth for the same event, such as
			// fireMapMap_1943 and fireMapMap_1722, see this new value only if they run after this
			// call.
			setM_Nesting_Depth(exprOutput);
		} catch (Exception e) {
			// An OMRuntimeException is rethrown as is so it is not wrapped a second time. Every
			// other exception, checked or unchecked, becomes a new OMRuntimeException, which keeps
			// the throws clause to that single type.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		// The exit trace is written only on normal completion; an exception thrown above skips it.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_1827(List situationList, boolean executeExpr)",
							new StringBuilder()
									.append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}
	/**
	 * Builds the accumulated subtask identifier string. It joins the event's ECSCurrentID, then
	 * constant5, then the identifiers stored so far, and fnSubstring cuts the result to a window
	 * of constant157 characters starting at position constant3. The new identifier goes first, so
	 * any text beyond the end of the window comes from older entries and is dropped.
	 */
	@SuppressWarnings("unchecked")
	public void fireMapMap_1942( List<SituationReference> situationList)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_1942(List situationList)", new StringBuilder().append(
							"Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		try {
			// fnConcat takes two XsAnyAtomicType arguments plus an array for the rest. Each
			// operand, including the stored identifier string, is therefore marshalled to
			// XsAnyAtomicType through InternalMarshall before joining.
			final com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(
					com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnConcat(
							(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
									.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
											"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class),
							(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant5, XsAnyAtomicType.class),
							new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(getM_Aux_Known_Subtask_Identifiers(),
									XsAnyAtomicType.class)}),
					com.ibm.wbimonitor.mm.runtime.Constants.constant3,
					com.ibm.wbimonitor.mm.runtime.Constants.constant157);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_1942(List situationList)", new StringBuilder().append(
								"MCIID=").append(getFrameworkInstanceID()).append(" NewValue=")
								.append(exprOutput).toString());
			}
			// The stored value becomes the last concat operand on the next call, so the string
			// accumulates across events for this context and stays bounded by the substring
			// window.
			setM_Aux_Known_Subtask_Identifiers(exprOutput);
		} catch (Exception e) {
			// Same wrapping rule as every mapping here: only non-OMRuntimeException failures get
			// wrapped.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_1942(List situationList, boolean executeExpr)",
							new StringBuilder()
									.append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}
	/**
	 * Copies the current nesting depth into the saved nesting depth without reading anything from
	 * the event. If fireMapMap_1827 has already run for this event, the saved value is the updated
	 * depth; otherwise it is the depth from before this event.
	 */
	@SuppressWarnings("unchecked")
	public void fireMapMap_1943( List<SituationReference> situationList)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_1943(List situationList)", new StringBuilder().append(
							"Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		try {
			final com.ibm.wbimonitor.xml.server.gen.exp.XsInteger exprOutput = getM_Nesting_Depth();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_1943(List situationList)", new StringBuilder().append(
								"MCIID=").append(getFrameworkInstanceID()).append(" NewValue=")
								.append(exprOutput).toString());
			}
			// Only the saved attribute changes; the nesting depth itself is left as it was read.
			setM_Aux_Saved_Nesting_Depth(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_1943(List situationList, boolean executeExpr)",
							new StringBuilder()
									.append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}
	/**
	 * Derives the task structure text from the name and the current nesting depth. The name is
	 * compared with constant5 using an XPath general comparison. When they differ, the name and
	 * constant154 are marshalled to String and the depth to BigInteger for
	 * FormattingUtils.prefixNTimes. Its String result is then unmarshalled back to XsString. When
	 * they are equal, the name is stored unchanged.
	 */
	@SuppressWarnings("unchecked")
	public void fireMapMap_1722( List<SituationReference> situationList)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_1722(List situationList)", new StringBuilder().append(
							"Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		try {
			// indent the name by the nesting depth unless the name equals constant5
			final com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompNotEq(getM_Name(), Constants.constant5)).toBoolean()
					? (XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.prefixNTimes(
							(String) JAXBMarshall.instance.marshall(getM_Name(), String.class),
							(String) JAXBMarshall.instance.marshall(Constants.constant154, String.class),
							(BigInteger) JAXBMarshall.instance.marshall(getM_Nesting_Depth(), BigInteger.class)),
							XsString.class)
					: getM_Name();
			// FINEST tracing shows the final task structure text, whichever branch produced it.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_1722(List situationList)", new StringBuilder().append(
								"MCIID=").append(getFrameworkInstanceID()).append(" NewValue=")
								.append(exprOutput).toString());
			}
			// The depth used here is whatever getM_Nesting_Depth returned at call time, so the
			// structure reflects only updates made before this method ran.
			setM_Task_Structure(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_1722(List situationList, boolean executeExpr)",
							new StringBuilder()
									.append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}
	/**
	 * Copies the event's processExecutionName into the related process execution name.
	 * fireMapMap_1828 writes the same attribute from taskExecutionRelatedProcessExecutionName.
	 */
	@SuppressWarnings("unchecked")
	public void fireMapMap_1845( List<SituationReference> situationList)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_1845(List situationList)", new StringBuilder().append(
							"Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		try {
			// getScalarValueOf is typed to return Object here, hence the cast to String before the
			// conversion to XsString.
			final com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionName/text()",
							"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_1845(List situationList)", new StringBuilder().append(
								"MCIID=").append(getFrameworkInstanceID()).append(" NewValue=")
								.append(exprOutput).toString());
			}
			// The setter is reached only if the lookup and conversion succeed, so a failure there
			// leaves the previous name in place.
			setM_Related_Process_Execution_Name(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_1845(List situationList, boolean executeExpr)",
							new StringBuilder()
									.append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}
	/**
	 * Same target attribute as fireMapMap_1845, but read from the task-execution-related path of
	 * the event; the two methods differ only in the XPath they use.
	 */
	@SuppressWarnings("unchecked")
	public void fireMapMap_1828( List<SituationReference> situationList)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_1828(List situationList)", new StringBuilder().append(
							"Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		try {
			final com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessExecutionName/text()",
							"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_1828(List situationList)", new StringBuilder().append(
								"MCIID=").append(getFrameworkInstanceID()).append(" NewValue=")
								.append(exprOutput).toString());
			}
			// Overwrites any value fireMapMap_1845 stored earlier for this context.
			setM_Related_Process_Execution_Name(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_1828(List situationList, boolean executeExpr)",
							new StringBuilder()
									.append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}
	/**
	 * Stores the event's processExecutionDescription as the related process execution description.
	 * fnSubstring trims it to at most constant156 characters, starting at position constant3.
	 */
	@SuppressWarnings("unchecked")
	public void fireMapMap_1846( List<SituationReference> situationList)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_1846(List situationList)", new StringBuilder().append(
							"Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		try {
			final com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(
					XPathFunctionsAndOperators
							.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionDescription/text()",
									"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
					com.ibm.wbimonitor.mm.runtime.Constants.constant3,
					com.ibm.wbimonitor.mm.runtime.Constants.constant156);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_1846(List situationList)", new StringBuilder().append(
								"MCIID=").append(getFrameworkInstanceID()).append(" NewValue=")
								.append(exprOutput).toString());
			}
			// The context keeps the trimmed text, not the raw description from the event.
			setM_Related_Process_Execution_Description(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_1846(List situationList, boolean executeExpr)",
							new StringBuilder()
									.append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}
	/**
	 * Counterpart of fireMapMap_1846 that reads taskExecutionRelatedProcessExecutionDescription.
	 * It uses the same window of constant3 and constant156, so descriptions from either path are
	 * bounded the same way.
	 */
	@SuppressWarnings("unchecked")
	public void fireMapMap_1829( List<SituationReference> situationList)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_1829(List situationList)", new StringBuilder().append(
							"Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		try {
			final com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(
					XPathFunctionsAndOperators
							.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessExecutionDescription/text()",
									"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
					com.ibm.wbimonitor.mm.runtime.Constants.constant3,
					com.ibm.wbimonitor.mm.runtime.Constants.constant156);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_1829(List situationList)", new StringBuilder().append(
								"MCIID=").append(getFrameworkInstanceID()).append(" NewValue=")
								.append(exprOutput).toString());
			}
			// Shares its target with fireMapMap_1846, so call order decides which description
			// survives.
			setM_Related_Process_Execution_Description(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_1829(List situationList, boolean executeExpr)",
							new StringBuilder()
									.append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}
	/**
	 * Stores processDefinitionName as the related process definition name. Unlike the description
	 * mappings, no substring limit is applied.
	 */
	@SuppressWarnings("unchecked")
	public void fireMapMap_1847( List<SituationReference> situationList)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_1847(List situationList)", new StringBuilder().append(
							"Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		try {
			final com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionName/text()",
							"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_1847(List situationList)", new StringBuilder().append(
								"MCIID=").append(getFrameworkInstanceID()).append(" NewValue=")
								.append(exprOutput).toString());
			}
			// Converted as text only; no length bound or other check comes before the setter.
			setM_Related_Process_Definition_Name(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_1847(List situationList, boolean executeExpr)",
							new StringBuilder()
									.append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}
	/**
	 * Writes the same attribute as fireMapMap_1847 from taskExecutionRelatedProcessDefinitionName,
	 * so call order between the two decides which value is kept.
	 */
	@SuppressWarnings("unchecked")
	public void fireMapMap_1830( List<SituationReference> situationList)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_1830(List situationList)", new StringBuilder().append(
							"Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		try {
			final com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionName/text()",
							"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_1830(List situationList)", new StringBuilder().append(
								"MCIID=").append(getFrameworkInstanceID()).append(" NewValue=")
								.append(exprOutput).toString());
			}
			setM_Related_Process_Definition_Name(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_1830(List situationList, boolean executeExpr)",
							new StringBuilder()
									.append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}
	/**
	 * Stores processDefinitionVersion as the related process definition version, kept as an
	 * XsString rather than converted to a number.
	 */
	@SuppressWarnings("unchecked")
	public void fireMapMap_1848( List<SituationReference> situationList)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_1848(List situationList)", new StringBuilder().append(
							"Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		try {
			final com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionVersion/text()",
							"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_1848(List situationList)", new StringBuilder().append(
								"MCIID=").append(getFrameworkInstanceID()).append(" NewValue=")
								.append(exprOutput).toString());
			}
			// Any exception thrown by this setter also goes through the wrapping catch below.
			setM_Related_Process_Definition_Version(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_1848(List situationList, boolean executeExpr)",
							new StringBuilder()
									.append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}
	/**
	 * Version counterpart that reads taskExecutionRelatedProcessDefinitionVersion. It replaces
	 * whatever fireMapMap_1848 stored if it runs after it for the same event.
	 */
	@SuppressWarnings("unchecked")
	public void fireMapMap_1831( List<SituationReference> situationList)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_1831(List situationList)", new StringBuilder().append(
							"Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		try {
			final com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionVersion/text()",
							"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_1831(List situationList)", new StringBuilder().append(
								"MCIID=").append(getFrameworkInstanceID()).append(" NewValue=")
								.append(exprOutput).toString());
			}
			// Like the other setters, this call sits inside the try, so its failures are reported
			// as OMRuntimeException too.
			setM_Related_Process_Definition_Version(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		// As in every mapping, this exit trace is logged only when the method finishes without
		// throwing.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_1831(List situationList, boolean executeExpr)",
							new StringBuilder()
									.append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}
}
