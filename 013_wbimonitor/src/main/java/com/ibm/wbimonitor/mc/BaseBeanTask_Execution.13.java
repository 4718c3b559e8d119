/*
 * Updates one monitoring-context field per public method from the event held by the context. Each
 * method reads XPath-addressed values through getCurrentEvent() and may combine them with the
 * field's present value using the XPath helper functions. Every method takes the same steps: log
 * entry at FINER, compute a new value, log it at FINEST, write it with a setter, then log exit at
 * FINER. Several methods read the same field they write, so the result depends on which of them
 * ran earlier on the same instance. Any Exception raised while computing or setting the value
 * leaves as an OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import static com.ibm.wbimonitor.mm.runtime.Constants.constant2;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant3;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant89;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnEmpty;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnExists;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompGt;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.listOfXsString_from_ListOfString;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Methods that each refresh one monitoring field from the current event,
 * logging entry, exit and the new value along the way.
 */
@SuppressWarnings({"all"})
public abstract class BaseBeanTask_Execution extends BaseMonitoringContext implements
                  BaseTask_Execution {

	// Per-instance name passed to logp as the source class. It appends beanCount to the class
	// name, so each record carries that count.
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:" + beanCount;
	// Single logger shared by all instances. The second argument names the resource bundle that
	// the logger is tied to for its messages.
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	// Fills the fault message from the event's task failure text only while the field is still
	// empty. Otherwise it writes the current value back unchanged.
	public void fireMapMap_1791(List<SituationReference> situationList) throws OMRuntimeException {
		final String methodName ="fireMapMap_1791(List situationList)";
		// The isLoggable guard keeps the string concatenation, including the
		// getFrameworkInstanceID() call, from running when FINER is disabled.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, methodName, "Entry: MCIID="+getFrameworkInstanceID());
		// The event lookups, the conversions and the setter all sit inside this try, so any
		// Exception they raise surfaces as OMRuntimeException.
		try {
			// Both tests must hold: the field is empty, and getValueOf finds at least one text
			// node at the failure path, which fnExists checks on the converted list. Java &&
			// short-circuits, so when the field already has a value the event is not queried at
			// all. The stored value comes from a separate scalar lookup on the same path, cut by
			// fnSubstring with constant3 as start and constant89 as length.
			XsString tempNewValue = fnBoolean(new XsBoolean(fnBoolean(fnEmpty(getM_Fault_Message())).toBoolean() && fnBoolean(fnExists(listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskFailedException/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean()? fnSubstring(xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskFailedException/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), constant3, constant89) : getM_Fault_Message();

			// The record is written before the setter runs, so it appears even if the set then
			// throws.
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME, methodName, "MCIID="+getFrameworkInstanceID() + " NewValue="+tempNewValue);
			// On the else branch this writes back the value just read, so the setter runs on every
			// call, not only when the value changes.
			setM_Fault_Message(tempNewValue);
		} catch (Exception e) {
			// An OMRuntimeException is rethrown as it is, so it is never wrapped twice; any other
			// exception becomes the cause of a new one.
			if (e instanceof OMRuntimeException) {
				throw((OMRuntimeException) e);
			}
			throw(new OMRuntimeException(e));
		}	
		// Reached only when nothing escaped the try block, so a failed update leaves an entry
		// record without a matching exit record.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, "fireMapMap_1791(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}
	
	// Copies the Identifier field into the ID field on every call. It neither reads the event nor
	// checks whether ID already holds a value.
	public void fireMapMap_1721(List<SituationReference> situationList) throws OMRuntimeException {
		final String methodName ="fireMapMap_1721(List situationList)";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, methodName, "Entry: MCIID="+getFrameworkInstanceID());
		try {
			XsString tempNewValue = getM_Identifier();

			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME, methodName, "MCIID="+getFrameworkInstanceID() + " NewValue="+tempNewValue);
			setM_ID(tempNewValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw((OMRuntimeException) e);
			}
			throw(new OMRuntimeException(e));
		}	
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, "fireMapMap_1721(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}
	
	// Sets the related process execution identifier from the event's process instance id, but only
	// the first time. Once the field is non-empty, later events leave it unchanged.
	public void fireMapMap_1710(List<SituationReference> situationList)
			throws OMRuntimeException {
		final String methodName = "fireMapMap_1710(List situationList)";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getFrameworkInstanceID());
		try {

			// Uses the same guard pattern as fireMapMap_1791: the field must be empty and the id
			// path must yield at least one value. Unlike that method, the scalar value is stored
			// whole, with no substring applied.
			XsString tempNewValue = fnBoolean(new XsBoolean(fnBoolean(fnEmpty(getM_Related_Process_Execution_Identifier())).toBoolean() && fnBoolean(fnExists(listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:processInstanceId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() ? xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:processInstanceId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) : getM_Related_Process_Execution_Identifier();

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + tempNewValue);
			setM_Related_Process_Execution_Identifier(tempNewValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw ((OMRuntimeException) e);
			}
			throw (new OMRuntimeException(e));
		}	
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, "fireMapMap_1710(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}
	
	// Computes and sets exactly the same value as fireMapMap_1710, from the same path and under
	// the same first-value-wins guard.
	public void fireMapMap_1792(List<SituationReference> situationList)
			throws OMRuntimeException {
		final String methodName = "fireMapMap_1792(List situationList)";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getFrameworkInstanceID());
		try {
			XsString tempNewValue = fnBoolean(new XsBoolean(fnBoolean(fnEmpty(getM_Related_Process_Execution_Identifier())).toBoolean() && fnBoolean(fnExists(listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:processInstanceId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() ? xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:processInstanceId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) : getM_Related_Process_Execution_Identifier();

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + tempNewValue);
			setM_Related_Process_Execution_Identifier(tempNewValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw ((OMRuntimeException) e);
			}
			throw (new OMRuntimeException(e));
		}	
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, "fireMapMap_1792(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}

	// Also identical in effect to fireMapMap_1710. Example: with the field empty and the event
	// carrying a process instance id, that id is stored. A later event carrying a different id
	// leaves it unchanged.
	public void fireMapMap_1752(List<SituationReference> situationList)
			throws OMRuntimeException {
		final String methodName = "fireMapMap_1752(List situationList)";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getFrameworkInstanceID());
		try {

			XsString tempNewValue = fnBoolean(new XsBoolean(fnBoolean(fnEmpty(getM_Related_Process_Execution_Identifier())).toBoolean() && fnBoolean(fnExists(listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:processInstanceId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() ? xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:processInstanceId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) : getM_Related_Process_Execution_Identifier();

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + tempNewValue);
			setM_Related_Process_Execution_Identifier(tempNewValue);

		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw ((OMRuntimeException) e);
			}
			throw (new OMRuntimeException(e));
		}	
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1752(List situationList, boolean executeExpr)", "Exit: MCIID="	+ getFrameworkInstanceID());
	}

	// Fills the related process execution identifier from a different event path, again only while
	// the field is empty. It also requires the event's string to be longer than constant2
	// characters.
	public void fireMapMap_1823(List<SituationReference> situationList) throws OMRuntimeException {
		final String methodName ="fireMapMap_1823(List situationList)";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, methodName, "Entry: MCIID="+getFrameworkInstanceID());
		try {
			// generalCompGt compares the fnStringLength of the scalar value with constant2.
			// Because && short-circuits, the lookup and the length check run only when the field
			// is empty. The scalar is looked up twice: once for the length test and once for the
			// stored value.
			XsString tempNewValue = fnBoolean(new XsBoolean(fnBoolean(fnEmpty(getM_Related_Process_Execution_Identifier())).toBoolean() && fnBoolean(generalCompGt(fnStringLength(xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))), constant2)).toBoolean())).toBoolean()? xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) : getM_Related_Process_Execution_Identifier();

			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME, methodName, "MCIID="+getFrameworkInstanceID() + " NewValue="+tempNewValue);
			setM_Related_Process_Execution_Identifier(tempNewValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw((OMRuntimeException) e);
			}
			throw(new OMRuntimeException(e));
		}	
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, "fireMapMap_1823(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}
	
	// Overwrites the related process execution identifier on every call with the event's process
	// execution identifier. There is no emptiness or existence check, so it replaces whatever
	// fireMapMap_1710 or fireMapMap_1823 stored earlier.
	public void fireMapMap_1844(List<SituationReference> situationList) throws OMRuntimeException {
		final String methodName ="fireMapMap_1844(List situationList)";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, methodName, "Entry: MCIID="+getFrameworkInstanceID());
		try {
			// Whatever the scalar lookup yields passes through xsString_PreservingNull straight to
			// the setter below.
			XsString tempNewValue = xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME, methodName, "MCIID="+getFrameworkInstanceID() + " NewValue="+tempNewValue);
			setM_Related_Process_Execution_Identifier(tempNewValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw((OMRuntimeException) e);
			}
			throw(new OMRuntimeException(e));
		}	
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, "fireMapMap_1844(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}

	// Unguarded counterpart of fireMapMap_1823. It reads the same path but stores its value on
	// every call, without the empty-field or length tests.
	public void fireMapMap_1824(List<SituationReference> situationList) throws OMRuntimeException {
		final String methodName ="fireMapMap_1824(List situationList)";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, methodName, "Entry: MCIID="+getFrameworkInstanceID());
		try {
			// The same path is length-tested in fireMapMap_1823; here a value of any length is
			// stored, including one too short to pass that test.
			XsString tempNewValue = xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME, methodName, "MCIID="+getFrameworkInstanceID() + " NewValue="+tempNewValue);
			setM_Related_Process_Execution_Identifier(tempNewValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw((OMRuntimeException) e);
			}
			throw(new OMRuntimeException(e));
		}	
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, "fireMapMap_1824(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}
	
	// Sets the related staff activity execution identifier whenever the event carries an activity
	// instance id. Unlike the process identifier methods there is no empty-field test, so each
	// event that has an id replaces the previous value.
	public void fireMapMap_1711(List<SituationReference> situationList) throws OMRuntimeException {
		final String methodName ="fireMapMap_1711(List situationList)";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, methodName, "Entry: MCIID="+getFrameworkInstanceID());
		try {
			// fnExists on the list from getValueOf decides the branch. When the path yields
			// nothing, the current field value is written back, so events without an id keep the
			// last stored one.
			XsString tempNewValue = fnBoolean(fnExists(listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:activityInstanceId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()? xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:activityInstanceId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) : getM_Related_Staff_Activity_Execution_Identifier();

			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME, methodName, "MCIID="+getFrameworkInstanceID() + " NewValue="+tempNewValue);
			// The setter runs on both branches, as in the other methods, even when the value is
			// unchanged.
			setM_Related_Staff_Activity_Execution_Identifier(tempNewValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw((OMRuntimeException) e);
			}
			throw(new OMRuntimeException(e));
		}	
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, "fireMapMap_1711(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}
	
	// Same expression and setter as fireMapMap_1711, so the latest activity instance id in the
	// events wins here too.
	public void fireMapMap_1793(List<SituationReference> situationList) throws OMRuntimeException {
		final String methodName ="fireMapMap_1793(List situationList)";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, methodName, "Entry: MCIID="+getFrameworkInstanceID());
		try {
			XsString tempNewValue = fnBoolean(fnExists(listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:activityInstanceId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()? xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:activityInstanceId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) : getM_Related_Staff_Activity_Execution_Identifier();

			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME, methodName, "MCIID="+getFrameworkInstanceID() + " NewValue="+tempNewValue);
			setM_Related_Staff_Activity_Execution_Identifier(tempNewValue);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw((OMRuntimeException) e);
			}
			throw(new OMRuntimeException(e));
		}	
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, "fireMapMap_1793(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}
}
