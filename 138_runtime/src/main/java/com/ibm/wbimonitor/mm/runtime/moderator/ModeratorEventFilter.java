/*
 * Decides whether an incoming Common Base Event belongs to this monitor model and, when it does,
 * pulls out the keys the runtime needs from it. Static initialisation fills the namespace maps,
 * binds five XPath expressions to them and compiles them into two compilers, which
 * getXPathCompiler hands out by pass-by-reference mode. At run time locateValues sets the
 * extension name, runs the single inbound-event filter and turns a still RUNNING status into
 * SUCCESS. When the filter matches, it records the filter status, event key and creation time and,
 * on request, the hierarchy instance ID and sequence index on the shared EventInfoHolder. Each
 * failure inside the filter is caught, logged and recorded on that holder instead of being thrown.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.tools.udf.diagnosticmodel.Reporter;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xsp.NamespaceContextImpl;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Its only instance field is a constant flag; the compiled XPath state is static and shared by
 * every instance, so it is built once when the class loads.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

	/**
	 * Also passed as the sourceClass argument of every logp call, through getLoggerName.
	 */
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.DiagnosticModel.20090702120000.moderator.ModeratorEventFilter";
	/**
	 * Declared before the static block that compiles the XPaths, because Java runs static
	 * initialisers in textual order and getLogger would hand that block null if this field came
	 * later.
	 */
	private static final Logger LOGGER = Logger.getLogger(
		LOGGER_NAME,
		"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Set by the static block below; it stays null if its compile throws, and getXPathCompiler
	 * then returns null for that mode.
	 */
	private static XPathCompiler xpathCompiler1 ;
	private static XPathCompiler xpathCompiler2 ;
	
	/**
	 * Each map must be filled in its static block before the context fields below are built from
	 * it. A URISyntaxException is swallowed, which would leave the prefix unmapped with no log
	 * entry.
	 */
	public static final Map<String,URI> namespaceDeclarations1 = new HashMap<String,URI>();
	static {
		try {
			namespaceDeclarations1.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Ignore
		}
	}
	public static final Map<String,URI> namespaceDeclarations2 = new HashMap<String,URI>();
	static {
		try {
			namespaceDeclarations2.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Ignore
		}
	}
	public static final Map<String,URI> namespaceDeclarations3 = new HashMap<String,URI>();
	static {
		try {
			namespaceDeclarations3.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Ignore
		}
	}
	/**
	 * Only this map also binds the dme prefix, which the hierarchyInstanceID path in context 4
	 * needs; each put has its own try, so one failing URI still leaves the other prefix mapped.
	 */
	public static final Map<String,URI> namespaceDeclarations4 = new HashMap<String,URI>();
	static {
		try {
			namespaceDeclarations4.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Ignore
		}
		try {
			namespaceDeclarations4.put("dme", new URI("http:///DiagnosticModel/DiagnosticModelEvent"));
		} catch (Exception e) {
			// Ignore
		}
	}
	public static final Map<String,URI> namespaceDeclarations5 = new HashMap<String,URI>();
	static {
		try {
			namespaceDeclarations5.put("", new URI(""));
		} catch (Exception e) {
			// Ignore
		}
		try {
			namespaceDeclarations5.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Ignore
		}
	}

	/**
	 * Pairs an XPath with its namespace context and the model version string; the same path
	 * strings are passed literally to getScalarValueOf and getValueOf further down.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext1 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", new NamespaceContextImpl(namespaceDeclarations1),
			"DiagnosticModel 2009-07-02T12:00:00Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext2 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", new NamespaceContextImpl(namespaceDeclarations2),
			"DiagnosticModel 2009-07-02T12:00:00Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext3 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", new NamespaceContextImpl(namespaceDeclarations3),
			"DiagnosticModel 2009-07-02T12:00:00Z");
	/**
	 * Unlike contexts 1 to 3, paths 4 and 5 do not select CommonBaseEvent[1], so they can match in
	 * any event of the batch.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext4 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/dme:event/@dme:hierarchyInstanceID", new NamespaceContextImpl(namespaceDeclarations4),
			"DiagnosticModel 2009-07-02T12:00:00Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext5 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@globalInstanceId", new NamespaceContextImpl(namespaceDeclarations5),
			"DiagnosticModel 2009-07-02T12:00:00Z");

	static {
		// Both lists receive the same five contexts in the same order, so the two compilers are
		// built from identical input.
		List<XPathAndNamespaceContext> xpathsCompiled1 = new ArrayList<XPathAndNamespaceContext>();
		List<XPathAndNamespaceContext> xpathsCompiled2 = new ArrayList<XPathAndNamespaceContext>();
		xpathsCompiled2.add(xpathAndNamespaceContext1);xpathsCompiled1.add(xpathAndNamespaceContext1);
		xpathsCompiled2.add(xpathAndNamespaceContext2);xpathsCompiled1.add(xpathAndNamespaceContext2);
		xpathsCompiled2.add(xpathAndNamespaceContext3);xpathsCompiled1.add(xpathAndNamespaceContext3);
		xpathsCompiled2.add(xpathAndNamespaceContext4);xpathsCompiled1.add(xpathAndNamespaceContext4);
		xpathsCompiled2.add(xpathAndNamespaceContext5);xpathsCompiled1.add(xpathAndNamespaceContext5);
		// Each compile is tried on its own, so a failure in the first still lets the second be
		// built.
		try {
			xpathCompiler1 = new XPathCompiler(xpathsCompiled1);
		} catch (Exception e) {
			 // Joins every path into one message; five entries give "p1; p2; p3; p4; p5; ", and
			 // the substring then drops the two characters of the trailing separator. The list is
			 // never empty here, so length minus two stays in range.
			 String allPaths = "";
			 for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled1) {
				 allPaths += xpathAndNC.toString() + "; ";
			 }
			 allPaths = allPaths.substring(0, allPaths.length()-2);
			 if (getLogger().isLoggable(WsLevel.SEVERE)) {
				 getLogger().logp(WsLevel.SEVERE,
					getLoggerName(), "static initializer",
					"Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
			 }
		}
		try {
			xpathCompiler2 = new XPathCompiler(xpathsCompiled2);
		} catch (Exception e) {
			 String allPaths = "";
			 for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled2) {
				 allPaths += xpathAndNC.toString() + "; ";
			 }
			 allPaths = allPaths.substring(0, allPaths.length()-2);
			 if (getLogger().isLoggable(WsLevel.SEVERE)) {
				 getLogger().logp(WsLevel.SEVERE,
					getLoggerName(), "static initializer",
					"Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
			 }
		}
	}
	
	/**
	 * The flag only chooses between the two static compilers: false returns xpathCompiler2 and
	 * true returns xpathCompiler1.
	 */
	public XPathCompiler getXPathCompiler(boolean isPassByReference) {
		if (!isPassByReference) {
			return xpathCompiler2;
		} else {
			return xpathCompiler1;
		}
	}

	/**
	 * Called once per event. isReordering and needsHierarchyInstanceID are handed on to the filter
	 * and decide whether the sequence index and hierarchy ID are extracted. The holder's status is
	 * both read and overwritten here, so its value on entry matters: FAILED_UNKNOWN_CAUSES skips
	 * the filter entirely.
	 */
	public void locateValues (EventWrapper event, EventInfoHolder eventInfoHolder, boolean isReordering, boolean isPassByReference, boolean needsHierarchyInstanceID, boolean checkAllFilters) {

		final String METHOD = "locateValues";
		if (getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER,
				getLoggerName(), METHOD, "Entry");
		}

		// Initialisation
		event.setExtensionName((String) event.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
			"DiagnosticModel 2009-07-02T12:00:00Z", String.class));
		// apply any filters and set the relevant boolean, global instance id, creationTime
		eventInfoHolder.setEventForModel(false);
		// Only the filter run and the status update are guarded; the extension name lookup above
		// sits outside this try, so a throw there reaches the caller.
		try {

		// eventForModel was set false just above, so the filter runs whenever the status is
		// anything other than FAILED_UNKNOWN_CAUSES.
		if ((!eventInfoHolder.isEventForModel() || checkAllFilters)
				&& eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_DiagnosticModel_MC_IE_SimpleInboundEvent(event, eventInfoHolder, isReordering, needsHierarchyInstanceID);
		}

		if (eventInfoHolder.getStatus() == EventDeserializationStatus.RUNNING) {
			// A still running status ends as success; failures keep their status
			eventInfoHolder.setStatus(EventDeserializationStatus.SUCCESS);
		}			
		} catch (Throwable t) {
			// The stack trace goes out at FINE only; the SEVERE entry carries key sev.0204 with
			// the model name, version and event display key, leaving the four group and event
			// slots empty because no single filter is named.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE,
					getLoggerName(), METHOD,
					"stack",
					t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE,
				getLoggerName(), METHOD,
				"sev.0204",
				new Object[] {
					"DiagnosticModel",
					"DiagnosticModel",
					"2009-07-02T12:00:00Z",
					"", "", "", "", "", event.getEventDisplayKey(),
					StringUtil.stringify(t)});
			}
			// Status, cause and eventForModel true are set together, the same three calls the
			// filter's own catch makes, so a failed event carries its exception back rather than
			// reading as merely unmatched.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
		}

		// Logs the holder as it leaves, including any status set by the filter or its helpers.
		if (getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER,
				getLoggerName(), METHOD,
				"Exit: infoHolder="+eventInfoHolder);
		}
	}

// ---- Event Filter functions ----------------------------------------------
	private void filter_MC_DiagnosticModel_MC_IE_SimpleInboundEvent(
		final EventWrapper event, final EventInfoHolder eventInfoHolder,
		final boolean isReordering, boolean needsHierarchyInstanceID) {

		// Evaluates the SimpleInboundEvent filter against the event and, on a match, fills the
		// holder and event with the values that identify it.
		final String METHOD =
			"filter_MC_DiagnosticModel_MC_IE_SimpleInboundEvent";

		// Three conjuncts joined by Java's short-circuit &&: the first CBE's extensionName must
		// equal Constants.constant1, at least one hierarchyInstanceID attribute must exist, and
		// the value returned by Reporter.reportString must unmarshal to a true XsBoolean. The
		// report call thus runs only after both earlier tests pass; its input is constant2, the
		// globalInstanceId, constant3 and the hierarchyInstanceID concatenated, then marshalled to
		// a String.
		try {
			// Evaluate the filter
			if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
XPathFunctionsAndOperators.generalCompEq(
XPathFunctionsAndOperators.xsString_PreservingNull(
			(String) event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
			"DiagnosticModel 2009-07-02T12:00:00Z", String.class)),
Constants.constant1)
).toBoolean()
&&
XPathFunctionsAndOperators.fnBoolean(
XPathFunctionsAndOperators.fnExists(
XPathFunctionsAndOperators.listOfXsString_from_ListOfString(

			event.getValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent/dme:event/@dme:hierarchyInstanceID",
			"DiagnosticModel 2009-07-02T12:00:00Z", String.class)

)
)).toBoolean()
)).toBoolean()
&&
XPathFunctionsAndOperators.fnBoolean(
(XsAnyAtomicType) JAXBMarshall.instance.unmarshall(Reporter.reportString(
(String) JAXBMarshall.instance.marshall(
XPathFunctionsAndOperators.fnConcat(
XPathFunctionsAndOperators.fnConcat(
XPathFunctionsAndOperators.fnConcat(
Constants.constant2,
XPathFunctionsAndOperators.xsString_PreservingNull(
			(String) event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@globalInstanceId",
			"DiagnosticModel 2009-07-02T12:00:00Z", String.class))
),
Constants.constant3
),
XPathFunctionsAndOperators.xsString_PreservingNull(
			(String) event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent/dme:event/@dme:hierarchyInstanceID",
			"DiagnosticModel 2009-07-02T12:00:00Z", String.class))
), String.class)
), XsBoolean.class)
).toBoolean()
).toBoolean()) {
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER,
						getLoggerName(),
						METHOD, "Filter for SimpleInboundEvent matched!");
				}
				// The hierarchy ID is read before the sequence index; either helper may set a
				// FAILED_* status, but neither stops the steps after it, so the filter status, key
				// and creation time are still set.
				eventInfoHolder.setEventForModel(true);
				getRootInstanceID_MC_DiagnosticModel_MC_IE_SimpleInboundEvent_1(event, eventInfoHolder, needsHierarchyInstanceID);
				getSequenceID_MC_DiagnosticModel_MC_IE_SimpleInboundEvent_1(event, eventInfoHolder, isReordering);
				event.setEventFilterStatus("DiagnosticModel_MC__IE_SimpleInboundEvent", true);
				// The event key is the globalInstanceId of the first CBE in the batch.
				event.setEventSpecifiedKey((String) event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
					"DiagnosticModel 2009-07-02T12:00:00Z", String.class));
				// A creation time already on the event is kept; only a null one is filled from the
				// first CBE.
				if (event.getCreationTime() == null) {
					event.setCreationTime((String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"DiagnosticModel 2009-07-02T12:00:00Z", String.class));
				}
			} else {
				// A non-match is recorded explicitly as false under the same key, so every pass
				// that does not throw leaves a filter status behind.
				event.setEventFilterStatus("DiagnosticModel_MC__IE_SimpleInboundEvent", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST,
						getLoggerName(), METHOD,
						"Filter for SimpleInboundEvent did NOT match!");
				}
			}
		} catch (Throwable t) {
			// The SEVERE entry includes the filter expression as written in the model, so the log
			// shows which condition was being evaluated when it failed.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE,
					getLoggerName(), METHOD,
					"stack",
					t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE,
					getLoggerName(), METHOD,
					"sev.0204",
					new Object[] {"DiagnosticModel",
					"DiagnosticModel",
					"2009-07-02T12:00:00Z",
					"DiagnosticModel_MC",
					"DiagnosticModel MC",
					"SimpleInboundEvent",
					"SimpleInboundEvent",
					"SimpleInboundEvent/predefinedData/extensionName = \"DiagnosticModelEvent\" and fn:exists(SimpleInboundEvent/dmeEvent/@dme:hierarchyInstanceID) and dmudf:reportString(fn:concat(\"Received event \", SimpleInboundEvent/GlobalInstanceID, \" for \", SimpleInboundEvent/dmeEvent/@dme:hierarchyInstanceID))",
					event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// Besides marking the failure, FAILED_UNKNOWN_CAUSES makes locateValues skip this
			// filter if it is called again with the same holder.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER,
					getLoggerName(), METHOD,
					"Exit: infoHolder="+eventInfoHolder);
			}
		}
	}

	// Padding flag for group 'MC_DiagnosticModel_MC' of diagram 'DiagnosticModel'
	private final boolean NEEDS_PADDING_MC_DIAGNOSTICMODEL_MC = false;


	/**
	 * Returns at once unless reordering is requested, leaving the holder's sequence index as it
	 * was.
	 */
	private void getSequenceID_MC_DiagnosticModel_MC_IE_SimpleInboundEvent_1(
			final EventWrapper event, final EventInfoHolder eventInfoHolder,
			final boolean isReordering) {
		final String METHOD = "getSequenceID_MC_DiagnosticModel_MC_IE_SimpleInboundEvent_1";
		// Exit if not needed
		if (!isReordering) return;

		try {
			// Extract the value and postprocess
			Object o = null;
			/* No need to pad group name since it does not contain the '|' symbol */
			String ret = (o == null? null : "" + o);

			eventInfoHolder.setEventSequenceIndex(ret);

			if (eventInfoHolder.getEventSequenceIndex() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE)) {
					getLogger().logp(WsLevel.SEVERE,
						getLoggerName(), METHOD,
						"sev.0052",
						new Object[]{"DiagnosticModel", "DiagnosticModel", "2009-07-02T12:00:00Z",
						"DiagnosticModel_MC",
						"DiagnosticModel MC",
							"SimpleInboundEvent", "SimpleInboundEvent",
							"",
						event.getEventDisplayKey(), ""});
				}
			}

			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST,
					getLoggerName(), METHOD,
					"eventSequenceIndex=" + ret);
			}
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE,
					getLoggerName(), METHOD,
					"stack",
					t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE,
					getLoggerName(), METHOD,
					"sev.0052",
					new Object[]{"DiagnosticModel", "DiagnosticModel", "2009-07-02T12:00:00Z",
					"DiagnosticModel_MC",
					"DiagnosticModel MC",
							"SimpleInboundEvent", "SimpleInboundEvent",
							"",
					event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// The cause is stored before the status, both on the holder shared with locateValues,
			// which leaves this non-RUNNING status in place.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}

		// Runs after both the normal path and the catch, so FAILED_SEQUENCE_NUMBER_GETTING is set
		// whenever the holder has no index at this point.
		if (eventInfoHolder.getEventSequenceIndex() == null) {
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE,
					getLoggerName(), METHOD,
					"sev.0052",
					new Object[]{"DiagnosticModel", "DiagnosticModel", "2009-07-02T12:00:00Z",
					"DiagnosticModel_MC",
					"DiagnosticModel MC",
						"SimpleInboundEvent", "SimpleInboundEvent",
						"",
					event.getEventDisplayKey(), ""});
			}
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}


	/**
	 * Returns early unless the hierarchy ID is needed; the value comes from the dme:event
	 * element's hierarchyInstanceID attribute through getScalarValueOf, on a path without the [1]
	 * used for the key and creation time.
	 */
	private void getRootInstanceID_MC_DiagnosticModel_MC_IE_SimpleInboundEvent_1(
			final EventWrapper currentEvent, final EventInfoHolder eventInfoHolder,
			boolean needsHierarchyInstanceID) {
		final String METHOD = "getRootInstanceID_MC_DiagnosticModel_MC_IE_SimpleInboundEvent_1";
		// Exit if not needed
		if (!needsHierarchyInstanceID)
			return;

		try {
			// Extract the value and postprocess
			Object o = 
				XPathFunctionsAndOperators.xsString_PreservingNull(
				
			(String) currentEvent.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent/dme:event/@dme:hierarchyInstanceID",
			"DiagnosticModel 2009-07-02T12:00:00Z", String.class));
			/* No need to pad group name since it does not contain the '|' symbol */
			String ret = (o == null ? null : "" + o);
			// ret is null only when the lookup yields null; any other value is stored as its
			// string form, so a value H is stored as "H".
			eventInfoHolder.setHierarchyInstanceID(ret);

			// This branch only logs sev.0051 with the lookup expression as the failing source; the
			// status itself is set by the check after the try.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE)) {
					getLogger().logp(WsLevel.SEVERE,
						getLoggerName(), METHOD,
						"sev.0051",
						new Object[]{"DiagnosticModel", "DiagnosticModel", "2009-07-02T12:00:00Z",
						"DiagnosticModel_MC",
						"DiagnosticModel MC",
						"SimpleInboundEvent", "SimpleInboundEvent",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/dme:event/@dme:hierarchyInstanceID\", \"DiagnosticModel 2009-07-02T12:00:00Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(), ""});
				}
			}

			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST,
					getLoggerName(), METHOD,
					"hierarchyInstanceID=" + ret);
			}
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE,
					getLoggerName(), METHOD,
					"stack",
					t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE,
					getLoggerName(), METHOD,
					"sev.0051",
					new Object[]{"DiagnosticModel", "DiagnosticModel", "2009-07-02T12:00:00Z",
					"DiagnosticModel_MC",
					"DiagnosticModel MC",
						"SimpleInboundEvent", "SimpleInboundEvent",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/dme:event/@dme:hierarchyInstanceID\", \"DiagnosticModel 2009-07-02T12:00:00Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// The cause is recorded together with FAILED_ROOT_INSTANCE_ID_GETTING; the check below
			// may then log a second SEVERE entry if no ID was stored before the throw.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}

		// Reached after both the normal path and the catch, so FAILED_ROOT_INSTANCE_ID_GETTING is
		// set whenever the holder has no ID at this point, whether the lookup returned null or
		// threw before storing.
		if (eventInfoHolder.getHierarchyInstanceID() == null) {
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE,
					getLoggerName(), METHOD,
					"sev.0051",
					new Object[]{"DiagnosticModel", "DiagnosticModel", "2009-07-02T12:00:00Z",
					"DiagnosticModel_MC",
					"DiagnosticModel MC",
						"SimpleInboundEvent", "SimpleInboundEvent",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/dme:event/@dme:hierarchyInstanceID\", \"DiagnosticModel 2009-07-02T12:00:00Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(), ""});
			}
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Static so that the static initialiser can log compile errors; a subclass defining its own
	 * static getLogger would hide this one rather than override it.
	 */
	protected static Logger getLogger() {
		return LOGGER;
	}
	protected static String getLoggerName() {
		return LOGGER_NAME;
	}
}
