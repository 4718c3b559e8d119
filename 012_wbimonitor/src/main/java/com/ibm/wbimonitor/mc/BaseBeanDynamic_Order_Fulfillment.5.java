/*
 * Copies the event nature text of the current incoming event into fields of a monitoring context.
 * Each firing method runs one fixed sequence: a FINER entry trace, an XPath read from the current
 * event, conversion to XsString, a FINEST trace of the new value, the setter call, and a FINER
 * exit trace. Thirteen methods write to seven setters. Maps 5 and 6, 7 and 8, 9 and 10, 19 and 25,
 * 24 and 26, and 31 and 32 each share a target, while 40 has a target of its own. The methods
 * share only the two logging fields and the current event held by the base context, so the order
 * in which they are called does not change what each one reads.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

// Map-map firing methods: each reads the event nature value from the current event and stores it
// through the matching process setter, with entry and exit logging.
public abstract class BaseBeanDynamic_Order_Fulfillment extends com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext implements com.ibm.wbimonitor.mc.BaseDynamic_Order_Fulfillment {
/**
 * Per-instance trace source name, made of a fixed prefix plus the inherited beanCount. That value
 * is read when this field initializer runs, which is after the superclass constructor returns. It
 * is passed as the sourceClass argument of every logp call, so trace lines from different bean
 * instances carry different names.
 */
private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseBeanDynamic_Order_Fulfillment:"+beanCount;
/**
 * One static logger shared by all instances. The second argument names the resource bundle the
 * logger uses for message lookup. Every call site checks isLoggable first, so the message
 * concatenation and the getFrameworkInstanceID call only happen when that level is enabled.
 */
private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseBeanDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");

/**
 * Stores the current event's nature into the Adjust_Product_Selection_Process setter. Among the
 * thirteen methods here, this is the only one that calls that setter.
 */
public void fireMapMap_40(java.util.List<SituationReference> situationList) throws OMRuntimeException
{
    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_40(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
    // The whole evaluation sits in this try. The catch after the block rethrows an
    // OMRuntimeException unchanged and wraps any other Exception in a new OMRuntimeException, so
    // callers see only that type. When anything throws, the exit trace below is skipped.
    try { 


{
// The XPath walks from the CommonBaseEvents root through event and eventPointData to eventNature
// and takes its text node. String.class asks for the value as a String, which is what the cast
// expects. If getCurrentEvent returns null, this line throws a NullPointerException, which the
// catch turns into an OMRuntimeException.
XsString xsCompExpr_1_1= XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
XsString exprOutput= xsCompExpr_1_1;
    // Traces the value about to be stored, tagged with the monitoring context instance ID. Because
    // it runs before the setter, a FINEST log still shows the value when the setter itself throws.
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_40(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
setM_Adjust_Product_Selection_Process(exprOutput);
}




    } catch (Exception e) { if (e instanceof OMRuntimeException) { throw ((OMRuntimeException)e); } else { throw new OMRuntimeException(e); } }

    // Reached only when the try block completes without an exception.
    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_40(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}


/**
 * Stores the event nature into the Finalize_Customer_Negotiation_Process setter. fireMapMap_6 uses
 * the same expression and the same setter, so for one event the two maps store equal values.
 */
public void fireMapMap_5(java.util.List<SituationReference> situationList) throws OMRuntimeException
{
    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_5(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
    // Same wrapping rule as the other methods: failures from the event read, the XsString
    // conversion or the setter all reach the caller as OMRuntimeException.
    try { 


{
// This expression is identical in all thirteen methods. Changing the XPath or the model identifier
// in one method alone would make the maps that share a setter disagree.
XsString xsCompExpr_1_1= XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
XsString exprOutput= xsCompExpr_1_1;
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_5(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
setM_Finalize_Customer_Negotiation_Process(exprOutput);
}




    } catch (Exception e) { if (e instanceof OMRuntimeException) { throw ((OMRuntimeException)e); } else { throw new OMRuntimeException(e); } }

    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_5(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}


/**
 * Second map into Finalize_Customer_Negotiation_Process. Its body matches fireMapMap_5 except for
 * the method name in its trace labels.
 */
public void fireMapMap_6(java.util.List<SituationReference> situationList) throws OMRuntimeException
{
    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_6(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
    try { 


{
// xsString_PreservingNull turns the raw String from getScalarValueOf into the XsString type that
// the setter receives.
XsString xsCompExpr_1_1= XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
XsString exprOutput= xsCompExpr_1_1;
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_6(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
setM_Finalize_Customer_Negotiation_Process(exprOutput);
}




    } catch (Exception e) { if (e instanceof OMRuntimeException) { throw ((OMRuntimeException)e); } else { throw new OMRuntimeException(e); } }

    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_6(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}


/**
 * Stores the event nature into Reservations_Before_Submission_Process, the setter that
 * fireMapMap_8 also writes.
 */
public void fireMapMap_7(java.util.List<SituationReference> situationList) throws OMRuntimeException
{
    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_7(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
    try { 


{
// The second argument is the same model identifier string passed by every method here; it travels
// with the XPath into getScalarValueOf.
XsString xsCompExpr_1_1= XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
XsString exprOutput= xsCompExpr_1_1;
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_7(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
setM_Reservations_Before_Submission_Process(exprOutput);
}




    } catch (Exception e) { if (e instanceof OMRuntimeException) { throw ((OMRuntimeException)e); } else { throw new OMRuntimeException(e); } }

    // On success, the exit trace uses the same LOGGER_NAME as the entry trace, so the two lines
    // can be paired per instance.
    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_7(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}


/**
 * Second map into Reservations_Before_Submission_Process, with the same steps as fireMapMap_7.
 */
public void fireMapMap_8(java.util.List<SituationReference> situationList) throws OMRuntimeException
{
    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_8(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
    try { 


{
XsString xsCompExpr_1_1= XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
XsString exprOutput= xsCompExpr_1_1;
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_8(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
setM_Reservations_Before_Submission_Process(exprOutput);
}




    } catch (Exception e) { if (e instanceof OMRuntimeException) { throw ((OMRuntimeException)e); } else { throw new OMRuntimeException(e); } }

    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_8(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}


/**
 * Stores the event nature into Issue_Customer_Orders_Process. fireMapMap_10 is the other map with
 * this target.
 */
public void fireMapMap_9(java.util.List<SituationReference> situationList) throws OMRuntimeException
{
    // The entry trace includes the framework instance ID. This lets calls for different monitoring
    // contexts be told apart under a shared LOGGER_NAME.
    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_9(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
    try { 


{
XsString xsCompExpr_1_1= XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
XsString exprOutput= xsCompExpr_1_1;
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_9(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
setM_Issue_Customer_Orders_Process(exprOutput);
}




    } catch (Exception e) { if (e instanceof OMRuntimeException) { throw ((OMRuntimeException)e); } else { throw new OMRuntimeException(e); } }

    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_9(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}


/**
 * Second map into Issue_Customer_Orders_Process. Apart from its trace labels, it does the same as
 * fireMapMap_9.
 */
public void fireMapMap_10(java.util.List<SituationReference> situationList) throws OMRuntimeException
{
    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_10(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
    try { 


{
XsString xsCompExpr_1_1= XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
XsString exprOutput= xsCompExpr_1_1;
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_10(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
setM_Issue_Customer_Orders_Process(exprOutput);
}




    } catch (Exception e) { if (e instanceof OMRuntimeException) { throw ((OMRuntimeException)e); } else { throw new OMRuntimeException(e); } }

    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_10(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}


/**
 * Stores the event nature into Decompose_Service_Orders_Process. Its partner map is fireMapMap_25,
 * so the two map numbers sharing this target are not consecutive.
 */
public void fireMapMap_19(java.util.List<SituationReference> situationList) throws OMRuntimeException
{
    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_19(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
    try { 


{
XsString xsCompExpr_1_1= XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
XsString exprOutput= xsCompExpr_1_1;
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_19(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
// The setter call is the last step inside the try, so an exception it raises is wrapped like any
// other failure and suppresses the exit trace.
setM_Decompose_Service_Orders_Process(exprOutput);
}




    } catch (Exception e) { if (e instanceof OMRuntimeException) { throw ((OMRuntimeException)e); } else { throw new OMRuntimeException(e); } }

    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_19(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}


/**
 * Second map into Decompose_Service_Orders_Process, paired with fireMapMap_19. It is declared
 * ahead of fireMapMap_24 because the methods are not in numeric order.
 */
public void fireMapMap_25(java.util.List<SituationReference> situationList) throws OMRuntimeException
{
    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_25(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
    try { 


{
XsString xsCompExpr_1_1= XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
XsString exprOutput= xsCompExpr_1_1;
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_25(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
setM_Decompose_Service_Orders_Process(exprOutput);
}




    } catch (Exception e) { if (e instanceof OMRuntimeException) { throw ((OMRuntimeException)e); } else { throw new OMRuntimeException(e); } }

    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_25(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}


/**
 * Stores the event nature into Decompose_Resource_Orders_Process, the setter that fireMapMap_26
 * also writes.
 */
public void fireMapMap_24(java.util.List<SituationReference> situationList) throws OMRuntimeException
{
    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_24(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
    try { 


{
// As in every method here, the local variables live in the inner block, so each method evaluates
// the expression afresh from the current event instead of reusing an earlier result.
XsString xsCompExpr_1_1= XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
XsString exprOutput= xsCompExpr_1_1;
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_24(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
setM_Decompose_Resource_Orders_Process(exprOutput);
}




    } catch (Exception e) { if (e instanceof OMRuntimeException) { throw ((OMRuntimeException)e); } else { throw new OMRuntimeException(e); } }

    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_24(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}


/**
 * Second map into Decompose_Resource_Orders_Process, matching fireMapMap_24 step for step.
 */
public void fireMapMap_26(java.util.List<SituationReference> situationList) throws OMRuntimeException
{
    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_26(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
    try { 


{
XsString xsCompExpr_1_1= XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
XsString exprOutput= xsCompExpr_1_1;
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_26(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
setM_Decompose_Resource_Orders_Process(exprOutput);
}




    } catch (Exception e) { if (e instanceof OMRuntimeException) { throw ((OMRuntimeException)e); } else { throw new OMRuntimeException(e); } }

    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_26(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}


/**
 * Stores the event nature into Decompose_Supplier_Partner_Orders. This setter name lacks the
 * Process suffix that the other six setters carry. fireMapMap_31 is its partner.
 */
public void fireMapMap_32(java.util.List<SituationReference> situationList) throws OMRuntimeException
{
    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_32(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
    try { 


{
XsString xsCompExpr_1_1= XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
XsString exprOutput= xsCompExpr_1_1;
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_32(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
// If this setter needs to change, fireMapMap_31 must be edited too, since both maps feed it the
// same expression.
setM_Decompose_Supplier_Partner_Orders(exprOutput);
}




    } catch (Exception e) { if (e instanceof OMRuntimeException) { throw ((OMRuntimeException)e); } else { throw new OMRuntimeException(e); } }

    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_32(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}


/**
 * Second map into Decompose_Supplier_Partner_Orders, and the last of the thirteen. Its body
 * matches fireMapMap_32 except for the trace labels.
 */
public void fireMapMap_31(java.util.List<SituationReference> situationList) throws OMRuntimeException
{
    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_31(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
    try { 


{
// Reads the same eventNature text node as every other method. The result therefore depends only on
// the current event and not on which map fired.
XsString xsCompExpr_1_1= XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
XsString exprOutput= xsCompExpr_1_1;
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_31(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
setM_Decompose_Supplier_Partner_Orders(exprOutput);
}




    } catch (Exception e) { if (e instanceof OMRuntimeException) { throw ((OMRuntimeException)e); } else { throw new OMRuntimeException(e); } }

    // Exit trace for the final method. Like the others, it is logged only when nothing in the try
    // block threw.
    if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_31(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}
}
