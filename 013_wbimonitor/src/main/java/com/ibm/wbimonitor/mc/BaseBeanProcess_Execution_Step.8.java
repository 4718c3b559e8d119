/*
 * Each method here recomputes one field of a monitoring context and stores it through that field's
 * setter. The new value comes from XPath lookups on the current event, from the parent or
 * grandparent context, or from the field's own getter, which serves as the fallback. The methods
 * share no state except the static logger and the per-instance LOGGER_NAME, and none of them calls
 * another, so they can run in any order. Each follows the same shape: an entry trace, evaluation,
 * a FINEST trace of the result, the setter call, and an exit trace. Any failure leaves as an
 * OMRuntimeException before the setter runs.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/*
 * The methods here recompute individual monitoring fields from the current
 * event and the parent context, logging entry, exit and the new value.
 */
public abstract class BaseBeanProcess_Execution_Step extends BaseMonitoringContext implements BaseProcess_Execution_Step 
{
    /**
     * The source-class text passed to every logp call appends ":" and the inherited beanCount to
     * the class name, so trace lines carry that instance suffix while the logger itself stays
     * keyed to the bare class name.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step"+":"+beanCount;
    /**
     * One static logger serves all instances and is bound to the runtime message bundle; every
     * call is wrapped in isLoggable so the message strings are only concatenated when that level
     * is enabled.
     */
    private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Sets Last_Work_Item_Update from the event's BPCEventCode, tested against constant94,
     * constant96, constant102, constant97 and constant98 in that order, and the first match picks
     * the branch. Codes 94, 96 and 98 build text with fnConcat; codes 102 and 97 yield the fixed
     * constant113 or constant112. Any other code, or a missing one, falls through to
     * getM_Last_Work_Item_Update(), so the stored value stays the same. The code is re-read from
     * the event for each test rather than held in a local.
     */
    public void fireMapMap_177(List<SituationReference> situationList) throws OMRuntimeException
    {
	    // The entry trace is written at FINER, so it only appears when tracing is turned on for
	    // this logger.
	    if (logger.isLoggable(WsLevel.FINER))
	    {
	      // MCIID is the framework instance ID, which ties the entry, new-value and exit lines of
	      // one evaluation together.
	      logger.logp(WsLevel.FINER, LOGGER_NAME, 
	        "fireMapMap_177(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
	    }
	    // Every text branch ends with the same optional reason part. If bpc:eventExt/bpc:reason
	    // exists in the event, its scalar text is read and turned into an integer n. fnSubstring
	    // then takes constant106 characters of the grandparent's Aux_User_Roles, starting at
	    // position constant106 × n. XPath positions are 1-based, so for a width of 10 and n = 2
	    // the slice covers characters 20 to 29. fnNormalizeSpace trims that slice, and constant107
	    // is prepended to it. If no reason exists, constant7 is used instead.
	    try  
	    {
	        // For code constant94, constant108 comes first, followed by every bpc:username value
	        // in the event. That list is serialized with constant7 as the second argument, passed
	        // to ListUtils.addToList together with constant7, and moved through JAXBMarshall and
	        // InternalMarshall to become one atomic value. The reason part comes last. For code
	        // constant96, constant109 is followed by the single bpc:username text and the reason
	        // part. For code constant98, constant110 is joined with bpc:current, then constant111,
	        // then bpc:target, then the reason part. Each call passes the model identifier string
	        // with its event path.
	        XsString exprOutput = 
	            XPathFunctionsAndOperators.fnBoolean(
	                XPathFunctionsAndOperators.generalCompEq(
	                    XPathFunctionsAndOperators.xsString_PreservingNull(
	                        (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", ""+"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
	                    Constants.constant94)).toBoolean()
	            ? XPathFunctionsAndOperators.fnConcat(
	                (XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant108, XsAnyAtomicType.class),
	                (XsAnyAtomicType) InternalMarshall.instance.marshall(
	                    JAXBMarshall.instance.unmarshall(
	                        ListUtils.addToList(
	                            (String) JAXBMarshall.instance.marshall(Constants.constant7, String.class),
	                            (String) JAXBMarshall.instance.marshall(
	                                BuiltInFunctions.serialize(
	                                    InternalMarshall.instance.marshall(
	                                        XPathFunctionsAndOperators.getAsXsAnyTypeList(
	                                            XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
	                                                getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username", ""+"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))),
	                                        XsAnyType.class),
	                                    Constants.constant7),
	                                String.class)),
	                        XsString.class),
	                    XsAnyAtomicType.class),
	                new XsAnyAtomicType []
	                {
	                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
	                        XPathFunctionsAndOperators.fnBoolean(
	                            XPathFunctionsAndOperators.fnExists(
	                                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
	                                    getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()", ""+"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
	                        ? XPathFunctionsAndOperators.fnConcat(
	                            (XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant107, XsAnyAtomicType.class),
	                            (XsAnyAtomicType) InternalMarshall.instance.marshall(
	                                XPathFunctionsAndOperators.fnNormalizeSpace(
	                                    XPathFunctionsAndOperators.fnSubstring(
	                                        getParentMC().getParentMC().getM_Aux_User_Roles(),
	                                        XPathFunctionsAndOperators.opNumericMultiply(
	                                            Constants.constant106,
	                                            XPathFunctionsAndOperators.xsIntegerAtomic(
	                                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
	                                                    XPathFunctionsAndOperators.xsString_PreservingNull(
	                                                        (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()", ""+"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
	                                                    XsAnyAtomicType.class))),
	                                        Constants.constant106)),
	                                XsAnyAtomicType.class))
	                        : Constants.constant7,
	                        XsAnyAtomicType.class)
	                })
	            : XPathFunctionsAndOperators.fnBoolean(
	                XPathFunctionsAndOperators.generalCompEq(
	                    XPathFunctionsAndOperators.xsString_PreservingNull(
	                        (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", ""+"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
	                    Constants.constant96)).toBoolean()
	            ? XPathFunctionsAndOperators.fnConcat(
	                (XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant109, XsAnyAtomicType.class),
	                (XsAnyAtomicType) InternalMarshall.instance.marshall(
	                    XPathFunctionsAndOperators.xsString_PreservingNull(
	                        (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()", ""+"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
	                    XsAnyAtomicType.class),
	                new XsAnyAtomicType []
	                {
	                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
	                        XPathFunctionsAndOperators.fnBoolean(
	                            XPathFunctionsAndOperators.fnExists(
	                                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
	                                    getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()", ""+"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
	                        ? XPathFunctionsAndOperators.fnConcat(
	                            (XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant107, XsAnyAtomicType.class),
	                            (XsAnyAtomicType) InternalMarshall.instance.marshall(
	                                XPathFunctionsAndOperators.fnNormalizeSpace(
	                                    XPathFunctionsAndOperators.fnSubstring(
	                                        getParentMC().getParentMC().getM_Aux_User_Roles(),
	                                        XPathFunctionsAndOperators.opNumericMultiply(
	                                            Constants.constant106,
	                                            XPathFunctionsAndOperators.xsIntegerAtomic(
	                                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
	                                                    XPathFunctionsAndOperators.xsString_PreservingNull(
	                                                        (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()", ""+"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
	                                                    XsAnyAtomicType.class))),
	                                        Constants.constant106)),
	                                XsAnyAtomicType.class))
	                        : Constants.constant7,
	                        XsAnyAtomicType.class)
	                })
	            : XPathFunctionsAndOperators.fnBoolean(
	                XPathFunctionsAndOperators.generalCompEq(
	                    XPathFunctionsAndOperators.xsString_PreservingNull(
	                        (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", ""+"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
	                    Constants.constant102)).toBoolean()
	            ? Constants.constant113
	            : XPathFunctionsAndOperators.fnBoolean(
	                XPathFunctionsAndOperators.generalCompEq(
	                    XPathFunctionsAndOperators.xsString_PreservingNull(
	                        (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", ""+"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
	                    Constants.constant97)).toBoolean()
	            ? Constants.constant112
	            : XPathFunctionsAndOperators.fnBoolean(
	                XPathFunctionsAndOperators.generalCompEq(
	                    XPathFunctionsAndOperators.xsString_PreservingNull(
	                        (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", ""+"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
	                    Constants.constant98)).toBoolean()
	            ? XPathFunctionsAndOperators.fnConcat(
	                (XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant110, XsAnyAtomicType.class),
	                (XsAnyAtomicType) InternalMarshall.instance.marshall(
	                    XPathFunctionsAndOperators.xsString_PreservingNull(
	                        (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:current/text()", ""+"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
	                    XsAnyAtomicType.class),
	                new XsAnyAtomicType []
	                {
	                    (XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant111, XsAnyAtomicType.class),
	                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
	                        XPathFunctionsAndOperators.xsString_PreservingNull(
	                            (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:target/text()", ""+"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
	                        XsAnyAtomicType.class),
	                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
	                        XPathFunctionsAndOperators.fnBoolean(
	                            XPathFunctionsAndOperators.fnExists(
	                                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
	                                    getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()", ""+"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
	                        ? XPathFunctionsAndOperators.fnConcat(
	                            (XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant107, XsAnyAtomicType.class),
	                            (XsAnyAtomicType) InternalMarshall.instance.marshall(
	                                XPathFunctionsAndOperators.fnNormalizeSpace(
	                                    XPathFunctionsAndOperators.fnSubstring(
	                                        getParentMC().getParentMC().getM_Aux_User_Roles(),
	                                        XPathFunctionsAndOperators.opNumericMultiply(
	                                            Constants.constant106,
	                                            XPathFunctionsAndOperators.xsIntegerAtomic(
	                                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
	                                                    XPathFunctionsAndOperators.xsString_PreservingNull(
	                                                        (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()", ""+"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
	                                                    XsAnyAtomicType.class))),
	                                        Constants.constant106)),
	                                XsAnyAtomicType.class))
	                        : Constants.constant7,
	                        XsAnyAtomicType.class)
	                })
	            : getM_Last_Work_Item_Update();

	         // The FINEST trace runs after evaluation and before the setter, so the logged
	         // NewValue is exactly the value about to be stored.
	         if (logger.isLoggable(WsLevel.FINEST))
            {
                // exprOutput is concatenated as text, which relies on its toString; a null result
                // prints as "null" and does not fail.
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_177(List situationList)",
                    "MCIID=" + getFrameworkInstanceID() +
                   " NewValue=" + exprOutput
               );
            }

           // The setter is reached only if the whole expression evaluated without throwing, so any
           // failure leaves the stored field untouched.
           setM_Last_Work_Item_Update(exprOutput);
          }
	    catch (Exception e)
	    {
	        // An OMRuntimeException is rethrown as-is so its details are kept. Any other exception
	        // is wrapped, for example a failed cast or a reason that will not convert to an
	        // integer, so callers only ever see the declared type.
	        if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException)            
                   throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
	        else
                    throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
	    }
	    // The exit trace runs only on normal completion; a thrown exception skips it, so a trace
	    // with an entry line and no exit line marks a failed evaluation.
	    if (logger.isLoggable(WsLevel.FINER))
	    {
	      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_177(List situationList, boolean executeExpr)"
	        , "Exit: MCIID=" + getFrameworkInstanceID());
	    }
    }

    /**
     * Sets Process_Definition_Identifier by taking the parent context's value whenever it differs
     * from constant5, and otherwise keeping this context's current value. The context therefore
     * follows its parent once the parent holds a value other than constant5.
     */
    public void fireMapMap_243(List<SituationReference> situationList) throws OMRuntimeException
    {
	    // Entry trace at FINER, matching the shape of every method in this class.
	    if (logger.isLoggable(WsLevel.FINER))
	    {
	      logger.logp(WsLevel.FINER, LOGGER_NAME, 
	        "fireMapMap_243(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
	    }
	    // The whole evaluation sits inside the try, so an exception from the parent lookup,
	    // including a missing parent, reaches the catch below.
	    try  
	    {
	        // getParentMC() is called twice when the test passes, once for the comparison and once
	        // for the value. Both reads must return the same identifier for the stored value to
	        // match the one that was tested.
	        XsString exprOutput = 
	            XPathFunctionsAndOperators.fnBoolean(
	                XPathFunctionsAndOperators.generalCompNotEq(
	                    getParentMC().getM_Process_Definition_Identifier(), Constants.constant5)).toBoolean()
	            ? getParentMC().getM_Process_Definition_Identifier()
	            : getM_Process_Definition_Identifier();

	         // Logs the chosen identifier before it is stored.
	         if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_243(List situationList)",
                    "MCIID=" + getFrameworkInstanceID() +
                   " NewValue=" + exprOutput
               );
            }

           // Stores the result. When the fallback branch ran, this writes back the value the
           // context already held.
           setM_Process_Definition_Identifier(exprOutput);
          }
	    catch (Exception e)
	    {
	        // Non-OMRuntimeException failures are wrapped so the method's throws clause covers
	        // every outcome.
	        if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException)            
                   throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
	        else
                    throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
	    }
	    // Exit trace only after a successful store.
	    if (logger.isLoggable(WsLevel.FINER))
	    {
	      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_243(List situationList, boolean executeExpr)"
	        , "Exit: MCIID=" + getFrameworkInstanceID());
	    }
    }

    /**
     * Sets Process_Definition_Name by the same rule as the identifier: the parent's name when it
     * differs from constant5, otherwise this context's own current name.
     */
    public void fireMapMap_244(List<SituationReference> situationList) throws OMRuntimeException
    {
	    // Entry trace at FINER.
	    if (logger.isLoggable(WsLevel.FINER))
	    {
	      logger.logp(WsLevel.FINER, LOGGER_NAME, 
	        "fireMapMap_244(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
	    }
	    // Exceptions from the parent lookups or the comparison go to the catch below.
	    try  
	    {
	        // The parent's getter is read once for the comparison and again for the result.
	        XsString exprOutput = 
	            XPathFunctionsAndOperators.fnBoolean(
	                XPathFunctionsAndOperators.generalCompNotEq(
	                    getParentMC().getM_Process_Definition_Name(), Constants.constant5)).toBoolean()
	            ? getParentMC().getM_Process_Definition_Name()
	            : getM_Process_Definition_Name();

	         // Logs the name that is about to be stored.
	         if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_244(List situationList)",
                    "MCIID=" + getFrameworkInstanceID() +
                   " NewValue=" + exprOutput
               );
            }

           // Writes the chosen name; on the fallback branch the value is unchanged.
           setM_Process_Definition_Name(exprOutput);
          }
	    catch (Exception e)
	    {
	        // Rethrows or wraps, as in the other methods.
	        if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException)            
                   throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
	        else
                    throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
	    }
	    // Reached only when no exception occurred.
	    if (logger.isLoggable(WsLevel.FINER))
	    {
	      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_244(List situationList, boolean executeExpr)"
	        , "Exit: MCIID=" + getFrameworkInstanceID());
	    }
    }

    /**
     * Sets Process_Definition_Version from the parent when the parent's version differs from
     * constant5, and otherwise keeps this context's current version.
     */
    public void fireMapMap_245(List<SituationReference> situationList) throws OMRuntimeException
    {
	    // Entry trace at FINER.
	    if (logger.isLoggable(WsLevel.FINER))
	    {
	      logger.logp(WsLevel.FINER, LOGGER_NAME, 
	        "fireMapMap_245(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
	    }
	    // The comparison and both reads of the parent happen inside the try.
	    try  
	    {
	        // generalCompNotEq is the XPath "!=" general comparison. fnBoolean(...).toBoolean()
	        // turns its result into the Java boolean that drives the ternary.
	        XsString exprOutput = 
	            XPathFunctionsAndOperators.fnBoolean(
	                XPathFunctionsAndOperators.generalCompNotEq(
	                    getParentMC().getM_Process_Definition_Version(), Constants.constant5)).toBoolean()
	            ? getParentMC().getM_Process_Definition_Version()
	            : getM_Process_Definition_Version();

	         // Logs the version that is about to be stored.
	         if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_245(List situationList)",
                    "MCIID=" + getFrameworkInstanceID() +
                   " NewValue=" + exprOutput
               );
            }

           // Stores the chosen version.
           setM_Process_Definition_Version(exprOutput);
          }
	    catch (Exception e)
	    {
	        // Rethrows OMRuntimeException unchanged and wraps anything else.
	        if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException)            
                   throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
	        else
                    throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
	    }
	    // Exit trace after a successful store.
	    if (logger.isLoggable(WsLevel.FINER))
	    {
	      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_245(List situationList, boolean executeExpr)"
	        , "Exit: MCIID=" + getFrameworkInstanceID());
	    }
    }

    /**
     * Sets Aux_Last_Event_Principal from bpc:principal in the current event, or to constant7 when
     * the event carries no principal. The field is therefore overwritten on every call, even when
     * the event has no principal.
     */
    public void fireMapMap_178(List<SituationReference> situationList) throws OMRuntimeException
    {
	    // Entry trace at FINER.
	    if (logger.isLoggable(WsLevel.FINER))
	    {
	      logger.logp(WsLevel.FINER, LOGGER_NAME, 
	        "fireMapMap_178(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
	    }
	    // Event lookups and marshalling inside the try are converted to OMRuntimeException on
	    // failure.
	    try  
	    {
	        // Existence is checked on the list form from getValueOf before the scalar form from
	        // getScalarValueOf is read, so the scalar read only runs when at least one principal
	        // node is present.
	        XsString exprOutput = 
	            XPathFunctionsAndOperators.fnBoolean(
	                XPathFunctionsAndOperators.fnExists(
	                    XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
	                        getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:principal/text()", ""+"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
	            ? XPathFunctionsAndOperators.xsString_PreservingNull(
	                (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:principal/text()", ""+"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))
	            : Constants.constant7;

	         // Logs the principal, or constant7, before storing it.
	         if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_178(List situationList)",
                    "MCIID=" + getFrameworkInstanceID() +
                   " NewValue=" + exprOutput
               );
            }

           // Stores the result. Later mappings can read the last event's principal through this
           // field.
           setM_Aux_Last_Event_Principal(exprOutput);
          }
	    catch (Exception e)
	    {
	        // Rethrows or wraps, as in the other methods.
	        if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException)            
                   throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
	        else
                    throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
	    }
	    // Exit trace only when the store succeeded.
	    if (logger.isLoggable(WsLevel.FINER))
	    {
	      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_178(List situationList, boolean executeExpr)"
	        , "Exit: MCIID=" + getFrameworkInstanceID());
	    }
    }

    /**
     * Reads Aux_Empty_DateTime and passes the same value straight back to its setter, so the
     * field's content is unchanged while the setter is still called and the value is still traced.
     */
    public void fireMapMap_247(List<SituationReference> situationList) throws OMRuntimeException
    {
	    // Entry trace at FINER.
	    if (logger.isLoggable(WsLevel.FINER))
	    {
	      logger.logp(WsLevel.FINER, LOGGER_NAME, 
	        "fireMapMap_247(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
	    }
	    // Even this simple read and write is wrapped, so a getter or setter failure surfaces as
	    // OMRuntimeException.
	    try  
	    {
	        // The result is an XsDateTime, unlike the XsString results of the other methods,
	        // because it comes from the date-time field itself.
	        XsDateTime exprOutput = getM_Aux_Empty_DateTime();

	         // Logs the current date-time value that is being written back.
	         if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_247(List situationList)",
                    "MCIID=" + getFrameworkInstanceID() +
                   " NewValue=" + exprOutput
               );
            }

           // Writes back the value just read.
           setM_Aux_Empty_DateTime(exprOutput);
          }
	    catch (Exception e)
	    {
	        // Rethrows OMRuntimeException unchanged and wraps any other exception.
	        if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException)            
                   throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
	        else
                    throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
	    }
	    // Exit trace after the write completes.
	    if (logger.isLoggable(WsLevel.FINER))
	    {
	      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_247(List situationList, boolean executeExpr)"
	        , "Exit: MCIID=" + getFrameworkInstanceID());
	    }
    }

}
