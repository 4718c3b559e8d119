/*
 * Updates a monitoring context's potential-owners value when a task event arrives, through two
 * handlers that share one shape and differ only in the event-code constants they test. Each
 * handler reads the event code and reason from the current event and applies the first of four
 * matching rules. The rules add the event's user names to the stored owners, remove one user name,
 * add the user names to constant7 instead of the stored value, or remove htm:current and add
 * htm:target. When no rule matches, the stored value is kept. List edits go through ListUtils on
 * strings produced by JAXBMarshall, and the result is unmarshalled to an XsString, sliced with
 * fnSubstring and written back with setM_Potential_Owners.
 */
package com.ibm.wbimonitor.mc;

import static com.ibm.wbimonitor.mm.runtime.Constants.constant157;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant169;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant171;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant173;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant174;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant198;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant199;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant200;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant201;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant3;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant7;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant95;
import static com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions.serialize;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnNot;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompNotEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.getAsXsAnyTypeList;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.listOfXsString_from_ListOfString;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base whose handlers read the event and the owner value only through inherited or
 * subclass-supplied accessors such as getCurrentEvent, getM_Potential_Owners and
 * setM_Potential_Owners, keeping no list state of their own.
 */
public abstract class BaseBeanTask_Execution 
	extends BaseMonitoringContext
	implements BaseTask_Execution {
	
	/**
	 * Per-instance source name for log records: the fixed class path with the inherited beanCount
	 * appended, so records from different bean instances can be told apart even though they share
	 * one Logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:"+beanCount; //$NON-NLS-1$
	/**
	 * One static Logger for every instance, bound to the runtimeMessages resource bundle; the
	 * per-instance LOGGER_NAME is passed to logp as the source class rather than used to look up a
	 * separate logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution","com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$

		// Recomputes the potential owners from the user names carried by the current task event.
		public void fireMapMap_1745(List<SituationReference> situationList)
			throws OMRuntimeException {
			// Entry trace is guarded by isLoggable, so the concatenation with
			// getFrameworkInstanceID only runs when FINER is enabled.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_1745(List situationList)", //$NON-NLS-1$
					"Entry: MCIID="+getFrameworkInstanceID()); //$NON-NLS-1$

			// Event lookups, marshalling, casts and the setter all sit inside the try, so any
			// failure reaches the single conversion below. The add rules fetch every htm:username
			// element through getValueOf as a list, turn it into XsString values and serialize it
			// with constant7 as the second argument. The remove rule reads only the text of
			// htm:username as one scalar. ListUtils works on JAXB-marshalled strings, and the
			// edited string is unmarshalled and cast to XsString before fnSubstring applies
			// constant3 and constant157.
			try {
				// A chain of ternaries tried in order, where the first match wins. Code equal to
				// constant198 adds the event's user names to the stored owners. constant199
				// removes the single username text. constant200 adds the user names to constant7,
				// so the old owners are not carried over. constant201 removes htm:current from the
				// stored owners and then adds htm:target to that result. Any other event keeps
				// getM_Potential_Owners unchanged. Each rule also needs its reason test against
				// constant95, and && skips reading the reason when the code does not match.
				XsString exprOutput = fnBoolean(new XsBoolean(
								fnBoolean(generalCompEq(
								xsString_PreservingNull(
								(String)getCurrentEvent().getScalarValueOf
								("cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
	+"/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) //$NON-NLS-1$ //$NON-NLS-2$
								, constant198))
								.toBoolean() && 
								fnBoolean(fnNot(generalCompNotEq(
								xsString_PreservingNull(
								(String)getCurrentEvent().getScalarValueOf
								("cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
	+"/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()"//$NON-NLS-1$
	, "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) //$NON-NLS-1$
								, constant95))
								).toBoolean()
								)
								).toBoolean()? 
								fnSubstring((XsString)JAXBMarshall.instance.unmarshall( 
								ListUtils.addToList(
								(String)JAXBMarshall.instance.marshall( 
								getM_Potential_Owners(), String.class), 
								(String)JAXBMarshall.instance.marshall( 
								serialize( 
								InternalMarshall.instance.marshall( 
								getAsXsAnyTypeList( 
								listOfXsString_from_ListOfString( 
								getCurrentEvent().getValueOf( 
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
								+"/wbi:event/wbi:eventPointData/htm:username" //$NON-NLS-1$
								, "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))) //$NON-NLS-1$
								, XsAnyType.class), constant7), String.class)), XsString.class), constant3, constant157):
								(
								fnBoolean(new XsBoolean(
								fnBoolean(generalCompEq(
								xsString_PreservingNull(
								(String)getCurrentEvent().getScalarValueOf
								("cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
	+"/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()"//$NON-NLS-1$
	, "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) //$NON-NLS-1$
								, constant199))
								.toBoolean() && 
								fnBoolean(fnNot(generalCompNotEq(
								xsString_PreservingNull(
								(String)getCurrentEvent().getScalarValueOf
								("cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
	+"/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()",//$NON-NLS-1$
	"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) //$NON-NLS-1$
								, constant95))
								).toBoolean()
								)
								).toBoolean())? 
								fnSubstring((XsString)JAXBMarshall.instance.unmarshall( 
								ListUtils.removeFromList(
								(String)JAXBMarshall.instance.marshall( 
								getM_Potential_Owners(), String.class), 
								(String)JAXBMarshall.instance.marshall( 
								xsString_PreservingNull(
								(String)getCurrentEvent().getScalarValueOf
								("cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
	+"/wbi:event/wbi:eventPointData/htm:username/text()"//$NON-NLS-1$
	, "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) //$NON-NLS-1$
								, String.class)), XsString.class), constant3, constant157):
								(
								fnBoolean(new XsBoolean(
								fnBoolean(generalCompEq(
								xsString_PreservingNull(
								(String)getCurrentEvent().getScalarValueOf
								("cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
	+"/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()"//$NON-NLS-1$
	, "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) //$NON-NLS-1$
								, constant200))
								.toBoolean() && 
								fnBoolean(fnNot(generalCompNotEq(
								xsString_PreservingNull(
								(String)getCurrentEvent().getScalarValueOf
								("cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
	+"/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()"//$NON-NLS-1$
	, "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) //$NON-NLS-1$
								, constant95))
								).toBoolean()
								)
								).toBoolean())? 
								fnSubstring((XsString)JAXBMarshall.instance.unmarshall( 
								ListUtils.addToList(
								(String)JAXBMarshall.instance.marshall( 
								constant7, String.class), 
								(String)JAXBMarshall.instance.marshall( 
								serialize( 
								InternalMarshall.instance.marshall( 
								getAsXsAnyTypeList( 
								listOfXsString_from_ListOfString( 
								getCurrentEvent().getValueOf( 
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
								+"/wbi:event/wbi:eventPointData/htm:username" //$NON-NLS-1$
								, "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))) //$NON-NLS-1$
								, XsAnyType.class), constant7), String.class)), XsString.class), constant3, constant157):
								(
								fnBoolean(new XsBoolean(
								fnBoolean(generalCompEq(
								xsString_PreservingNull(
								(String)getCurrentEvent().getScalarValueOf
								("cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
	+"/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()"//$NON-NLS-1$
	, "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) //$NON-NLS-1$
								, constant201))
								.toBoolean() && 
								fnBoolean(fnNot(generalCompNotEq(
								xsString_PreservingNull(
								(String)getCurrentEvent().getScalarValueOf
								("cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
	+"/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()"//$NON-NLS-1$
	, "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) //$NON-NLS-1$
								, constant95))
								).toBoolean()
								)
								).toBoolean())? 
								fnSubstring((XsString)JAXBMarshall.instance.unmarshall( 
								ListUtils.addToList(
								(String)JAXBMarshall.instance.marshall( 
								JAXBMarshall.instance.unmarshall( 
								ListUtils.removeFromList(
								(String)JAXBMarshall.instance.marshall( 
								getM_Potential_Owners(), String.class), 
								(String)JAXBMarshall.instance.marshall( 
								xsString_PreservingNull(
								(String)getCurrentEvent().getScalarValueOf
								("cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
	+"/wbi:event/wbi:eventPointData/htm:current/text()",//$NON-NLS-1$
	"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) //$NON-NLS-1$
								, String.class)), XsString.class), String.class),
								(String)JAXBMarshall.instance.marshall( 
								xsString_PreservingNull(
								(String)getCurrentEvent().getScalarValueOf
								("cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
								+"/wbi:event/wbi:eventPointData/htm:target/text()"//$NON-NLS-1$
								, "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) //$NON-NLS-1$
								, String.class)), XsString.class), constant3, constant157):
								getM_Potential_Owners() ; 
				// Logs the computed value before the setter runs, so it appears in the trace even
				// if storing it then fails.
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_1745(List situationList)", "MCIID="+getFrameworkInstanceID()+ //$NON-NLS-1$ //$NON-NLS-2$
						" NewValue="+exprOutput); //$NON-NLS-1$
				// Called on every successful evaluation, including when no rule matched, in which
				// case it writes back the value just read from getM_Potential_Owners.
				setM_Potential_Owners(exprOutput);
			}
			catch (Exception e) {
			   // An OMRuntimeException passes through unchanged, while any other exception, for
			   // example a ClassCastException from casting the unmarshalled value to XsString, is
			   // wrapped, so callers only ever see OMRuntimeException. When the failure comes
			   // before the setter, the owners keep their old value, and the exit trace is skipped
			   // in every failing case.
			   if (e instanceof OMRuntimeException)
					throw (OMRuntimeException)e;
				throw new OMRuntimeException(e);
			}
			// Exit trace, reached only when evaluation and storing completed without an exception.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_1745(List situationList, boolean executeExpr)", //$NON-NLS-1$
					"Exit: MCIID="+getFrameworkInstanceID());   //$NON-NLS-1$
		}

		// Recomputes the potential owners from the user names carried by the current task event.
		public void fireMapMap_1787(List<SituationReference> situationList)
			throws OMRuntimeException {
			// Same FINER entry guard as fireMapMap_1745; the method body is identical apart from
			// the code constants 169, 171, 173 and 174 compared below.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_1787(List situationList)", //$NON-NLS-1$
					"Entry: MCIID="+getFrameworkInstanceID()); //$NON-NLS-1$

			// Each rule's reason check is written as the negation of a not-equal comparison with
			// constant95 rather than as an equality. When editing, keep that form, because the two
			// match the same events only if generalCompNotEq and generalCompEq are exact
			// complements for every input, including a missing reason that xsString_PreservingNull
			// passes on.
			try {
				// Rules in order: constant169 adds the event's user names to the stored owners,
				// constant171 removes the single username text, constant173 adds the user names to
				// constant7, and constant174 removes htm:current and then adds htm:target.
				// Otherwise the owners stay as they are. For example, an event whose code matches
				// constant173 and whose reason passes the constant95 check fails the first two
				// tests and takes the third, so the result is built from constant7 and the event's
				// user names alone, without the previously stored owners.
				XsString exprOutput = fnBoolean(new XsBoolean(
								fnBoolean(generalCompEq(
								xsString_PreservingNull(
								(String)getCurrentEvent().getScalarValueOf
								("cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
	+"/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) //$NON-NLS-1$ //$NON-NLS-2$
								, constant169))
								.toBoolean() && 
								fnBoolean(fnNot(generalCompNotEq(
								xsString_PreservingNull(
								(String)getCurrentEvent().getScalarValueOf
								("cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
	+"/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()"//$NON-NLS-1$
	, "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) //$NON-NLS-1$
								, constant95))
								).toBoolean()
								)
								).toBoolean()? 
								fnSubstring((XsString)JAXBMarshall.instance.unmarshall( 
								ListUtils.addToList(
								(String)JAXBMarshall.instance.marshall( 
								getM_Potential_Owners(), String.class), 
								(String)JAXBMarshall.instance.marshall( 
								serialize( 
								InternalMarshall.instance.marshall( 
								getAsXsAnyTypeList( 
								listOfXsString_from_ListOfString( 
								getCurrentEvent().getValueOf( 
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
								+"/wbi:event/wbi:eventPointData/htm:username" //$NON-NLS-1$
								, "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))) //$NON-NLS-1$
								, XsAnyType.class), constant7), String.class)), XsString.class), constant3, constant157):
								(
								fnBoolean(new XsBoolean(
								fnBoolean(generalCompEq(
								xsString_PreservingNull(
								(String)getCurrentEvent().getScalarValueOf
								("cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
	+"/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()",//$NON-NLS-1$
	"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) //$NON-NLS-1$
								, constant171))
								.toBoolean() && 
								fnBoolean(fnNot(generalCompNotEq(
								xsString_PreservingNull(
								(String)getCurrentEvent().getScalarValueOf
								("cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
	+"/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()"//$NON-NLS-1$
	, "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) //$NON-NLS-1$
								, constant95))
								).toBoolean()
								)
								).toBoolean())? 
								fnSubstring((XsString)JAXBMarshall.instance.unmarshall( 
								ListUtils.removeFromList(
								(String)JAXBMarshall.instance.marshall( 
								getM_Potential_Owners(), String.class), 
								(String)JAXBMarshall.instance.marshall( 
								xsString_PreservingNull(
								(String)getCurrentEvent().getScalarValueOf
								("cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
	+"/wbi:event/wbi:eventPointData/htm:username/text()"//$NON-NLS-1$
	, "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) //$NON-NLS-1$
								, String.class)), XsString.class), constant3, constant157):
								(
								fnBoolean(new XsBoolean(
								fnBoolean(generalCompEq(
								xsString_PreservingNull(
								(String)getCurrentEvent().getScalarValueOf
								("cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
	+"/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()"//$NON-NLS-1$
	, "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) //$NON-NLS-1$
								, constant173))
								.toBoolean() && 
								fnBoolean(fnNot(generalCompNotEq(
								xsString_PreservingNull(
								(String)getCurrentEvent().getScalarValueOf
								("cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
	+"/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()"//$NON-NLS-1$
	, "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) //$NON-NLS-1$
								, constant95))
								).toBoolean()
								)
								).toBoolean())? 
								fnSubstring((XsString)JAXBMarshall.instance.unmarshall( 
								ListUtils.addToList(
								(String)JAXBMarshall.instance.marshall( 
								constant7, String.class), 
								(String)JAXBMarshall.instance.marshall( 
								serialize( 
								InternalMarshall.instance.marshall( 
								getAsXsAnyTypeList( 
								listOfXsString_from_ListOfString( 
								getCurrentEvent().getValueOf( 
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
								+"/wbi:event/wbi:eventPointData/htm:username" //$NON-NLS-1$
								, "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))) //$NON-NLS-1$
								, XsAnyType.class), constant7), String.class)), XsString.class), constant3, constant157):
								(
								fnBoolean(new XsBoolean(
								fnBoolean(generalCompEq(
								xsString_PreservingNull(
								(String)getCurrentEvent().getScalarValueOf
								("cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
	+"/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()",//$NON-NLS-1$
	"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) //$NON-NLS-1$
								, constant174))
								.toBoolean() && 
								fnBoolean(fnNot(generalCompNotEq(
								xsString_PreservingNull(
								(String)getCurrentEvent().getScalarValueOf
								("cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
	+"/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) //$NON-NLS-1$ //$NON-NLS-2$
								, constant95))
								).toBoolean()
								)
								).toBoolean())? 
								fnSubstring((XsString)JAXBMarshall.instance.unmarshall( 
								ListUtils.addToList(
								(String)JAXBMarshall.instance.marshall( 
								JAXBMarshall.instance.unmarshall( 
								ListUtils.removeFromList(
								(String)JAXBMarshall.instance.marshall( 
								getM_Potential_Owners(), String.class), 
								(String)JAXBMarshall.instance.marshall( 
								xsString_PreservingNull(
								(String)getCurrentEvent().getScalarValueOf
								("cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
	+"/wbi:event/wbi:eventPointData/htm:current/text()"//$NON-NLS-1$
	, "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) //$NON-NLS-1$
								, String.class)), XsString.class), String.class),
								(String)JAXBMarshall.instance.marshall( 
								xsString_PreservingNull(
								(String)getCurrentEvent().getScalarValueOf
								("cbe:CommonBaseEvents/cbe:CommonBaseEvent" //$NON-NLS-1$
								+"/wbi:event/wbi:eventPointData/htm:target/text()"//$NON-NLS-1$
								, "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) //$NON-NLS-1$
								, String.class)), XsString.class), constant3, constant157):
								getM_Potential_Owners() ; 
				// The new value is traced at FINEST before it is stored, so a failing setter still
				// leaves the computed value in the log.
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_1787(List situationList)", "MCIID="+getFrameworkInstanceID()+ //$NON-NLS-1$ //$NON-NLS-2$
						" NewValue="+exprOutput); //$NON-NLS-1$
				// Written even when no rule matched; the value is then the one just read, so the
				// stored owners are unchanged.
				setM_Potential_Owners(exprOutput);
			}
			catch (Exception e) {
			   // Rethrows OMRuntimeException as is and wraps every other exception in one. If the
			   // failure comes before the setter, the potential owners keep their previous value.
			   if (e instanceof OMRuntimeException)
					throw (OMRuntimeException)e;
				throw new OMRuntimeException(e);
			}
			// Exit trace at FINER, reached only on normal completion of evaluation and storing.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_1787(List situationList, boolean executeExpr)", //$NON-NLS-1$
					"Exit: MCIID="+getFrameworkInstanceID());   //$NON-NLS-1$
		}

}
