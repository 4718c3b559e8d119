/*
 * Copies the event nature of the event being processed into one of several process fields of a
 * monitoring context. Each fireMapMap method reads the same element path from getCurrentEvent()
 * with getScalarValueOf, wraps the text as an XsString, and passes it to one setter. The methods
 * come in pairs that write the same field, except fireMapMap_22, which is the only writer of its
 * field here. All of them share the static logger and the per-instance LOGGER_NAME, log entry and
 * exit at FINER and the new value at FINEST, and report any failure as an OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Fire-map handlers that read the event nature from the current event and
 * store it into the matching process field, with entry and exit logging.
 */
public abstract class BaseBeanDynamic_Order_Fulfillment extends BaseMonitoringContext implements BaseDynamic_Order_Fulfillment{

    /**
     * One logger is shared by every instance. It is created with a resource bundle name, so
     * message keys can be localized, although the messages below are literal strings.
     */
    static private Logger logger = Logger
            .getLogger(
                    "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseBeanDynamic_Order_Fulfillment",
                    "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Instance initializers run after the superclass constructor, so beanCount is read once, when
     * the instance is built. Passing this name to logp as the source class lets log lines from
     * different instances be told apart by the suffix after the colon.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseBeanDynamic_Order_Fulfillment:" + beanCount;


    // Fire Maps
    
    public void fireMapMap_20(List<SituationReference> situationList)
	throws OMRuntimeException {
	// The isLoggable guard avoids calling getFrameworkInstanceID() and building the message string
	// when FINER is off. Without it, every event would pay for that work even with tracing
	// disabled.
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_20(List situationList)",
		    "Entry: MCIID=" + getFrameworkInstanceID());
	}
	// The try block covers both the read and the setter call. A failure in either one therefore
	// goes through the same conversion to OMRuntimeException.
	try {

	    // getScalarValueOf is given the XPath to the eventNature text, the monitor model
	    // identifier string, and String.class as the wanted type. The result is cast to String
	    // before it is wrapped. If getCurrentEvent() returned null, the call would throw
	    // NullPointerException, and the catch below would wrap it.
	    XsString precedingEventValue = XPathFunctionsAndOperators
		    .xsString_PreservingNull((String) this
			    .getCurrentEvent()
			    .getScalarValueOf(
				    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
				    "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
				    String.class));

	    // The value is concatenated into the message, so it is rendered with toString(). A null
	    // value shows as the text null rather than failing.
	    if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME,
			"fireMapMap_20(List situationList)",
			"MCIID=" + getFrameworkInstanceID()
				+ " NewValue=" + precedingEventValue);
	    }
	    // The field is written only after the read has succeeded. If the extraction throws, the
	    // field keeps its earlier value.
	    setM_Track_And_Manage_Service_Provisioning_Process(precedingEventValue);
	} catch (Exception e) {
	    // An exception that is already an OMRuntimeException is rethrown unchanged. This keeps it
	    // from being nested inside another wrapper of the same type.
	    if (e instanceof OMRuntimeException) {
		throw (OMRuntimeException) e;
	    } else {
		// Any other exception is passed as the cause. For example, a ClassCastException from the
		// String cast reaches the caller as an OMRuntimeException carrying that
		// ClassCastException.
		throw new OMRuntimeException(e);
	    }
	}
	// This exit trace is reached only on normal completion. When an exception leaves the try
	// block, an entry line is logged with no matching exit line.
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME,
		    "fireMapMap_20(List situationList, boolean executeExpr)",
		    "Exit: MCIID=" + getFrameworkInstanceID());
	}
    }
    /**
     * Follows the same read, log and store steps as fireMapMap_20 and writes the same service
     * provisioning field. Whichever of the two runs last for an event determines the stored value.
     */
    public void fireMapMap_21(List<SituationReference> situationList)
	throws OMRuntimeException {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_21(List situationList)",
		    "Entry: MCIID=" + getFrameworkInstanceID());
	}
	// The failure handling here matches fireMapMap_20. Callers only ever see OMRuntimeException,
	// whatever the underlying error was.
	try {

	    XsString precedingEventValue = XPathFunctionsAndOperators
		    .xsString_PreservingNull((String) this
			    .getCurrentEvent()
			    .getScalarValueOf(
				    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
				    "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
				    String.class));

	    if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME,
			"fireMapMap_21(List situationList)",
			"MCIID=" + getFrameworkInstanceID()
				+ " NewValue=" + precedingEventValue);
	    }
	    // Writes the same field as fireMapMap_20. Because both methods read the same path from the
	    // same current event, running both for one event stores the same value twice.
	    setM_Track_And_Manage_Service_Provisioning_Process(precedingEventValue);
	} catch (Exception e) {
	    if (e instanceof OMRuntimeException) {
		throw (OMRuntimeException) e;
	    } else {
		throw new OMRuntimeException(e);
	    }
	}
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME,
		    "fireMapMap_21(List situationList, boolean executeExpr)",
		    "Exit: MCIID=" + getFrameworkInstanceID());
	}
    }
    /**
     * First of the pair that stores the event nature into the resource provisioning field. Only
     * the setter differs from the service provisioning pair.
     */
    public void fireMapMap_27(List<SituationReference> situationList)
	throws OMRuntimeException {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_27(List situationList)",
		    "Entry: MCIID=" + getFrameworkInstanceID());
	}
	try {

	    // The XPath and model identifier strings are repeated literally in every method. Changing
	    // the event layout means editing each copy, or some maps will read a different path.
	    XsString precedingEventValue = XPathFunctionsAndOperators
		    .xsString_PreservingNull((String) this
			    .getCurrentEvent()
			    .getScalarValueOf(
				    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
				    "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
				    String.class));

	    if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME,
			"fireMapMap_27(List situationList)",
			"MCIID=" + getFrameworkInstanceID()
				+ " NewValue=" + precedingEventValue);
	    }
	    // Stores the wrapped value through the resource provisioning setter. The same setter is
	    // also called by fireMapMap_28.
	    setM_Track_And_Manage_Resource_Provisioning_Process(precedingEventValue);
	} catch (Exception e) {
	    if (e instanceof OMRuntimeException) {
		throw (OMRuntimeException) e;
	    } else {
		throw new OMRuntimeException(e);
	    }
	}
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME,
		    "fireMapMap_27(List situationList, boolean executeExpr)",
		    "Exit: MCIID=" + getFrameworkInstanceID());
	}
    }
    /**
     * Second method writing the resource provisioning field. Its steps match fireMapMap_27 one for
     * one.
     */
    public void fireMapMap_28(List<SituationReference> situationList)
	throws OMRuntimeException {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_28(List situationList)",
		    "Entry: MCIID=" + getFrameworkInstanceID());
	}
	try {

	    XsString precedingEventValue = XPathFunctionsAndOperators
		    .xsString_PreservingNull((String) this
			    .getCurrentEvent()
			    .getScalarValueOf(
				    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
				    "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
				    String.class));

	    if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME,
			"fireMapMap_28(List situationList)",
			"MCIID=" + getFrameworkInstanceID()
				+ " NewValue=" + precedingEventValue);
	    }
	    // fireMapMap_27 writes this field too. The stored value is whatever the last of the two
	    // read from its current event.
	    setM_Track_And_Manage_Resource_Provisioning_Process(precedingEventValue);
	} catch (Exception e) {
	    if (e instanceof OMRuntimeException) {
		throw (OMRuntimeException) e;
	    } else {
		throw new OMRuntimeException(e);
	    }
	}
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME,
		    "fireMapMap_28(List situationList, boolean executeExpr)",
		    "Exit: MCIID=" + getFrameworkInstanceID());
	}
    }
    /**
     * First of the pair that writes the SP requisition tracking field from the event nature.
     */
    public void fireMapMap_33(List<SituationReference> situationList)
	throws OMRuntimeException {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_33(List situationList)",
		    "Entry: MCIID=" + getFrameworkInstanceID());
	}
	try {

	    // The value comes only from the current event. The situationList argument is not
	    // consulted, so the result does not depend on which situations are passed in.
	    XsString precedingEventValue = XPathFunctionsAndOperators
		    .xsString_PreservingNull((String) this
			    .getCurrentEvent()
			    .getScalarValueOf(
				    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
				    "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
				    String.class));

	    if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME,
			"fireMapMap_33(List situationList)",
			"MCIID=" + getFrameworkInstanceID()
				+ " NewValue=" + precedingEventValue);
	    }
	    // Stores into the SP requisition tracking field. The same field is written by
	    // fireMapMap_34.
	    setM_Track_And_Manage_SP_Requisition_Process(precedingEventValue);
	} catch (Exception e) {
	    if (e instanceof OMRuntimeException) {
		throw (OMRuntimeException) e;
	    } else {
		throw new OMRuntimeException(e);
	    }
	}
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME,
		    "fireMapMap_33(List situationList, boolean executeExpr)",
		    "Exit: MCIID=" + getFrameworkInstanceID());
	}
    }
    /**
     * Second writer of the SP requisition tracking field. It matches fireMapMap_33 except for the
     * name used in its log lines.
     */
    public void fireMapMap_34(List<SituationReference> situationList)
	throws OMRuntimeException {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_34(List situationList)",
		    "Entry: MCIID=" + getFrameworkInstanceID());
	}
	try {

	    XsString precedingEventValue = XPathFunctionsAndOperators
		    .xsString_PreservingNull((String) this
			    .getCurrentEvent()
			    .getScalarValueOf(
				    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
				    "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
				    String.class));

	    if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME,
			"fireMapMap_34(List situationList)",
			"MCIID=" + getFrameworkInstanceID()
				+ " NewValue=" + precedingEventValue);
	    }
	    // Uses the same setter as fireMapMap_33, so the two maps overwrite each other's value for
	    // this field.
	    setM_Track_And_Manage_SP_Requisition_Process(precedingEventValue);
	} catch (Exception e) {
	    if (e instanceof OMRuntimeException) {
		throw (OMRuntimeException) e;
	    } else {
		throw new OMRuntimeException(e);
	    }
	}
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME,
		    "fireMapMap_34(List situationList, boolean executeExpr)",
		    "Exit: MCIID=" + getFrameworkInstanceID());
	}
    }
    /**
     * First of the pair that stores the event nature into the resource order closing field.
     */
    public void fireMapMap_29(List<SituationReference> situationList)
	throws OMRuntimeException {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_29(List situationList)",
		    "Entry: MCIID=" + getFrameworkInstanceID());
	}
	try {

	    // The extraction is repeated in each method rather than shared. Any change to the path,
	    // the identifier or the target type has to be made in every copy.
	    XsString precedingEventValue = XPathFunctionsAndOperators
		    .xsString_PreservingNull((String) this
			    .getCurrentEvent()
			    .getScalarValueOf(
				    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
				    "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
				    String.class));

	    if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME,
			"fireMapMap_29(List situationList)",
			"MCIID=" + getFrameworkInstanceID()
				+ " NewValue=" + precedingEventValue);
	    }
	    // Writes the resource order closing field. fireMapMap_30 calls the same setter.
	    setM_Close_Resource_Order_Process(precedingEventValue);
	} catch (Exception e) {
	    if (e instanceof OMRuntimeException) {
		throw (OMRuntimeException) e;
	    } else {
		throw new OMRuntimeException(e);
	    }
	}
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME,
		    "fireMapMap_29(List situationList, boolean executeExpr)",
		    "Exit: MCIID=" + getFrameworkInstanceID());
	}
    }
    /**
     * Second writer of the resource order closing field. Its steps match fireMapMap_29.
     */
    public void fireMapMap_30(List<SituationReference> situationList)
	throws OMRuntimeException {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_30(List situationList)",
		    "Entry: MCIID=" + getFrameworkInstanceID());
	}
	try {

	    XsString precedingEventValue = XPathFunctionsAndOperators
		    .xsString_PreservingNull((String) this
			    .getCurrentEvent()
			    .getScalarValueOf(
				    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
				    "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
				    String.class));

	    if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME,
			"fireMapMap_30(List situationList)",
			"MCIID=" + getFrameworkInstanceID()
				+ " NewValue=" + precedingEventValue);
	    }
	    // The last of fireMapMap_29 and fireMapMap_30 to run decides the stored value.
	    setM_Close_Resource_Order_Process(precedingEventValue);
	} catch (Exception e) {
	    if (e instanceof OMRuntimeException) {
		throw (OMRuntimeException) e;
	    } else {
		throw new OMRuntimeException(e);
	    }
	}
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME,
		    "fireMapMap_30(List situationList, boolean executeExpr)",
		    "Exit: MCIID=" + getFrameworkInstanceID());
	}
    }
    /**
     * First of the pair that writes the SP requisition orders closing field.
     */
    public void fireMapMap_35(List<SituationReference> situationList)
	throws OMRuntimeException {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_35(List situationList)",
		    "Entry: MCIID=" + getFrameworkInstanceID());
	}
	try {

	    // This field is filled from the same eventNature element as every other field in this
	    // class. Only the target field distinguishes the maps.
	    XsString precedingEventValue = XPathFunctionsAndOperators
		    .xsString_PreservingNull((String) this
			    .getCurrentEvent()
			    .getScalarValueOf(
				    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
				    "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
				    String.class));

	    if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME,
			"fireMapMap_35(List situationList)",
			"MCIID=" + getFrameworkInstanceID()
				+ " NewValue=" + precedingEventValue);
	    }
	    // Stores into the SP requisition orders closing field. fireMapMap_36 also writes it.
	    setM_Close_SP_Requisition_Orders_Process(precedingEventValue);
	} catch (Exception e) {
	    if (e instanceof OMRuntimeException) {
		throw (OMRuntimeException) e;
	    } else {
		throw new OMRuntimeException(e);
	    }
	}
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME,
		    "fireMapMap_35(List situationList, boolean executeExpr)",
		    "Exit: MCIID=" + getFrameworkInstanceID());
	}
    }
    /**
     * Second writer of the SP requisition orders closing field. Its steps match fireMapMap_35.
     */
    public void fireMapMap_36(List<SituationReference> situationList)
	throws OMRuntimeException {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_36(List situationList)",
		    "Entry: MCIID=" + getFrameworkInstanceID());
	}
	try {

	    XsString precedingEventValue = XPathFunctionsAndOperators
		    .xsString_PreservingNull((String) this
			    .getCurrentEvent()
			    .getScalarValueOf(
				    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
				    "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
				    String.class));

	    if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME,
			"fireMapMap_36(List situationList)",
			"MCIID=" + getFrameworkInstanceID()
				+ " NewValue=" + precedingEventValue);
	    }
	    // Uses the same setter as fireMapMap_35.
	    setM_Close_SP_Requisition_Orders_Process(precedingEventValue);
	} catch (Exception e) {
	    if (e instanceof OMRuntimeException) {
		throw (OMRuntimeException) e;
	    } else {
		throw new OMRuntimeException(e);
	    }
	}
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME,
		    "fireMapMap_36(List situationList, boolean executeExpr)",
		    "Exit: MCIID=" + getFrameworkInstanceID());
	}
    }
    /**
     * First of the pair that writes the order handling tracking field from the event nature.
     */
    public void fireMapMap_11(List<SituationReference> situationList)
	throws OMRuntimeException {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_11(List situationList)",
		    "Entry: MCIID=" + getFrameworkInstanceID());
	}
	try {

	    XsString precedingEventValue = XPathFunctionsAndOperators
		    .xsString_PreservingNull((String) this
			    .getCurrentEvent()
			    .getScalarValueOf(
				    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
				    "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
				    String.class));

	    // The FINEST guard avoids building this message, and calling getFrameworkInstanceID()
	    // again, unless the most detailed tracing level is enabled.
	    if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME,
			"fireMapMap_11(List situationList)",
			"MCIID=" + getFrameworkInstanceID()
				+ " NewValue=" + precedingEventValue);
	    }
	    // Stores into the order handling tracking field. fireMapMap_12 calls the same setter.
	    setM_Track_And_Manage_Order_Handling_Process(precedingEventValue);
	} catch (Exception e) {
	    if (e instanceof OMRuntimeException) {
		throw (OMRuntimeException) e;
	    } else {
		throw new OMRuntimeException(e);
	    }
	}
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME,
		    "fireMapMap_11(List situationList, boolean executeExpr)",
		    "Exit: MCIID=" + getFrameworkInstanceID());
	}
    }
    /**
     * Second writer of the order handling tracking field. Its steps match fireMapMap_11.
     */
    public void fireMapMap_12(List<SituationReference> situationList)
	throws OMRuntimeException {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_12(List situationList)",
		    "Entry: MCIID=" + getFrameworkInstanceID());
	}
	try {

	    XsString precedingEventValue = XPathFunctionsAndOperators
		    .xsString_PreservingNull((String) this
			    .getCurrentEvent()
			    .getScalarValueOf(
				    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
				    "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
				    String.class));

	    if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME,
			"fireMapMap_12(List situationList)",
			"MCIID=" + getFrameworkInstanceID()
				+ " NewValue=" + precedingEventValue);
	    }
	    // The last of fireMapMap_11 and fireMapMap_12 to run decides this field's value.
	    setM_Track_And_Manage_Order_Handling_Process(precedingEventValue);
	} catch (Exception e) {
	    if (e instanceof OMRuntimeException) {
		throw (OMRuntimeException) e;
	    } else {
		throw new OMRuntimeException(e);
	    }
	}
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME,
		    "fireMapMap_12(List situationList, boolean executeExpr)",
		    "Exit: MCIID=" + getFrameworkInstanceID());
	}
    }
    /**
     * fireMapMap_22 is the only method in this class that writes the service order closing field.
     */
    public void fireMapMap_22(List<SituationReference> situationList)
	throws OMRuntimeException {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_22(List situationList)",
		    "Entry: MCIID=" + getFrameworkInstanceID());
	}
	try {

	    XsString precedingEventValue = XPathFunctionsAndOperators
		    .xsString_PreservingNull((String) this
			    .getCurrentEvent()
			    .getScalarValueOf(
				    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
				    "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
				    String.class));

	    if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME,
			"fireMapMap_22(List situationList)",
			"MCIID=" + getFrameworkInstanceID()
				+ " NewValue=" + precedingEventValue);
	    }
	    // Stores the event nature into the service order closing field. No other method here
	    // writes it, so this value stays until some other code changes the field.
	    setM_Close_Service_Order_Process(precedingEventValue);
	} catch (Exception e) {
	    if (e instanceof OMRuntimeException) {
		throw (OMRuntimeException) e;
	    } else {
		throw new OMRuntimeException(e);
	    }
	}
	// As in the other maps, this exit line appears only when the read and the store both
	// completed.
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, LOGGER_NAME,
		    "fireMapMap_22(List situationList, boolean executeExpr)",
		    "Exit: MCIID=" + getFrameworkInstanceID());
	}
    }
}
