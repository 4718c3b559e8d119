/*
 * Copies values from the current event, and values this monitoring context already holds, into the
 * context's metrics. Each fireMapMap method evaluates one expression, logs the result at FINEST
 * and passes it to one setter on this instance. Event values come from XPath reads through
 * getCurrentEvent() on the Common Base Event structure. Derived values are converted between model
 * types and plain strings through JAXBMarshall so that the FormattingUtils and ListUtils helpers
 * can work on them. The methods share state only through the metric getters and setters, so a
 * derived metric reflects its source as it was last set: the process-version-without-blanks value
 * matches the current event only if a process-version map ran first. Every method reports any
 * failure as an OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Holds the map logic for a monitoring context on top of BaseMonitoringContext. The class is
 * abstract, and the metric accessors, getCurrentEvent and getFrameworkInstanceID it calls are
 * inherited or left to subclasses, so this class does not store the metric values itself.
 */
public abstract class BaseBeanTask_Definition extends
		BaseMonitoringContext implements BaseTask_Definition {
	
	/**
	 * Used as the source-class name in every log record this instance writes. It carries
	 * beanCount's value as read when this instance's fields are initialized, so records from
	 * different instances can be told apart in the log.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition:" + beanCount;

	//Instantiate a logger
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
			
            
            
    /**
     * Sets the maximum total duration metric to the largest entry among the candidate durations
     * this context already holds. It reads no event data, so its result depends only on what
     * earlier maps stored in the candidate metric.
     */
    public void fireMapMap_2010(List<SituationReference> situationList,
    		BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
    		//Max Total Duration
           	{
    			// The isLoggable guard keeps the message string, including the
    			// getFrameworkInstanceID() call, from being built when FINER is off; every method
    			// here repeats this pattern for entry, new value and exit.
    			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "fireMapMap_2010(List situationList)",
    					"Entry: MCIID=" + getFrameworkInstanceID());
    			}
    			try {
    				// Works from the inside out: the candidate list is marshalled to one String,
    				// ListUtils.getMaxDuration picks the maximum from that string, the result is
    				// unmarshalled to XsDuration, converted by InternalMarshall to
    				// XsAnyAtomicType, and finally rebuilt as a day-time duration. A failure at
    				// any of these steps is caught below.
    				final XsDuration exprOutput = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(ListUtils.getMaxDuration((String)JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Max_Total_Durations(), String.class)), XsDuration.class), XsAnyAtomicType.class));
    				if (logger.isLoggable(WsLevel.FINEST)) {
    					logger.logp(WsLevel.FINEST, LOGGER_NAME,
                                "fireMapMap_2010(List situationList)",
    						"MCIID=" + getFrameworkInstanceID() +
    						" NewValue=" + exprOutput);
    				}
    				// Runs only after the whole expression has succeeded, so on failure the
    				// previous maximum stays in place.
    				this.setM_Max_Total_Duration(exprOutput);
    			} catch (Exception e) {
    				// OMRuntimeException passes through unchanged and any other exception is
    				// wrapped, so callers only ever see OMRuntimeException; because the exit log
    				// below sits outside the try, no exit record is written when an exception
    				// leaves the method.
    				if (e instanceof OMRuntimeException)
    				  throw (OMRuntimeException)e;
    				else
    				  throw new OMRuntimeException(e);
    			} 
   			// Reached only when the try block completed without throwing.
   			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "fireMapMap_2010(List situationList, boolean executeExpr)",
    					"Exit: MCIID=" + getFrameworkInstanceID());
    			}
        	}
        }
            
            
    /**
     * Sets the process name metric from the process template name carried in the current event.
     * The situation list is accepted but not read.
     */
    public void fireMapMap_2249(List<SituationReference> situationList) throws OMRuntimeException {
    		//Process Name
           	{
    			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "fireMapMap_2249(List situationList)",
    					"Entry: MCIID=" + getFrameworkInstanceID());
    			}
    			try {
    				// Takes the text of bpc:processTemplateName under the event's eventPointData
    				// as a single scalar String. The second argument is the same model identifier
    				// string every event read in this class passes.
    				final XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
    				if (logger.isLoggable(WsLevel.FINEST)) {
    					logger.logp(WsLevel.FINEST, LOGGER_NAME,
                                "fireMapMap_2249(List situationList)",
    						"MCIID=" + getFrameworkInstanceID() +
    						" NewValue=" + exprOutput);
    				}
    				// Replaces any earlier process name with this event's value on each call.
    				this.setM_Process_Name(exprOutput);
    			} catch (Exception e) {
    				if (e instanceof OMRuntimeException)
    				  throw (OMRuntimeException)e;
    				else
    				  throw new OMRuntimeException(e);
    			} 
   			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "fireMapMap_2249(List situationList, boolean executeExpr)",
    					"Exit: MCIID=" + getFrameworkInstanceID());
    			}
        	}
        }
            
            
    /**
     * Performs the same read and the same write as fireMapMap_2249, so whichever of the two runs
     * for an event, the process name metric ends up with the same value.
     */
    public void fireMapMap_2253(List<SituationReference> situationList) throws OMRuntimeException {
    		//Process Name
           	{
    			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "fireMapMap_2253(List situationList)",
    					"Entry: MCIID=" + getFrameworkInstanceID());
    			}
    			try {
    				// Same XPath expression and conversion as in fireMapMap_2249.
    				final XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
    				if (logger.isLoggable(WsLevel.FINEST)) {
    					logger.logp(WsLevel.FINEST, LOGGER_NAME,
                                "fireMapMap_2253(List situationList)",
    						"MCIID=" + getFrameworkInstanceID() +
    						" NewValue=" + exprOutput);
    				}
    				this.setM_Process_Name(exprOutput);
    			} catch (Exception e) {
    				if (e instanceof OMRuntimeException)
    				  throw (OMRuntimeException)e;
    				else
    				  throw new OMRuntimeException(e);
    			} 
   			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "fireMapMap_2253(List situationList, boolean executeExpr)",
    					"Exit: MCIID=" + getFrameworkInstanceID());
    			}
        	}
        }
            
            
    /**
     * Sets the process version metric from the text of bpc:processTemplateValidFrom in the current
     * event. fireMapMap_2252 reads this metric, so it has to run after this method to see the
     * current event's version.
     */
    public void fireMapMap_2250(List<SituationReference> situationList) throws OMRuntimeException {
    		//Process Version
           	{
    			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "fireMapMap_2250(List situationList)",
    					"Entry: MCIID=" + getFrameworkInstanceID());
    			}
    			try {
    				// The value is kept as the raw text of the element, with no parsing into a
    				// date type.
    				final XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
    				if (logger.isLoggable(WsLevel.FINEST)) {
    					logger.logp(WsLevel.FINEST, LOGGER_NAME,
                                "fireMapMap_2250(List situationList)",
    						"MCIID=" + getFrameworkInstanceID() +
    						" NewValue=" + exprOutput);
    				}
    				this.setM_Process_Version(exprOutput);
    			} catch (Exception e) {
    				if (e instanceof OMRuntimeException)
    				  throw (OMRuntimeException)e;
    				else
    				  throw new OMRuntimeException(e);
    			} 
   			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "fireMapMap_2250(List situationList, boolean executeExpr)",
    					"Exit: MCIID=" + getFrameworkInstanceID());
    			}
        	}
        }
            
            
    /**
     * Performs the same read and the same write as fireMapMap_2250.
     */
    public void fireMapMap_2254(List<SituationReference> situationList) throws OMRuntimeException {
    		//Process Version
           	{
    			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "fireMapMap_2254(List situationList)",
    					"Entry: MCIID=" + getFrameworkInstanceID());
    			}
    			try {
    				final XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
    				if (logger.isLoggable(WsLevel.FINEST)) {
    					logger.logp(WsLevel.FINEST, LOGGER_NAME,
                                "fireMapMap_2254(List situationList)",
    						"MCIID=" + getFrameworkInstanceID() +
    						" NewValue=" + exprOutput);
    				}
    				this.setM_Process_Version(exprOutput);
    			} catch (Exception e) {
    				if (e instanceof OMRuntimeException)
    				  throw (OMRuntimeException)e;
    				else
    				  throw new OMRuntimeException(e);
    			} 
   			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "fireMapMap_2254(List situationList, boolean executeExpr)",
    					"Exit: MCIID=" + getFrameworkInstanceID());
    			}
        	}
        }
            
            
    /**
     * Derives a copy of the process version in which every occurrence of one constant string is
     * replaced by another. It reads the stored metric, not the event, so it uses whichever version
     * fireMapMap_2250 or fireMapMap_2254 last stored.
     */
    public void fireMapMap_2252(List<SituationReference> situationList) throws OMRuntimeException {
    		//Process Version No Blanks
           	{
    			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "fireMapMap_2252(List situationList)",
    					"Entry: MCIID=" + getFrameworkInstanceID());
    			}
    			try {
    				// Both constants and the stored version are marshalled to plain Strings,
    				// FormattingUtils.replaceAll does the substitution with constant5 as the text
    				// to find and constant123 as its replacement, and the String result is
    				// unmarshalled back to XsString. For example, if the version held one
    				// occurrence of constant5's text, the result holds constant123's text in that
    				// spot and is otherwise unchanged.
    				final XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.replaceAll((String)JAXBMarshall.instance.marshall(this.getM_Process_Version(), String.class), (String)JAXBMarshall.instance.marshall(Constants.constant5, String.class), (String)JAXBMarshall.instance.marshall(Constants.constant123, String.class)), XsString.class);
    				if (logger.isLoggable(WsLevel.FINEST)) {
    					logger.logp(WsLevel.FINEST, LOGGER_NAME,
                                "fireMapMap_2252(List situationList)",
    						"MCIID=" + getFrameworkInstanceID() +
    						" NewValue=" + exprOutput);
    				}
    				// Only the derived metric is written; the process version itself is left as it
    				// was.
    				this.setM_Process_Version_No_Blanks(exprOutput);
    			} catch (Exception e) {
    				if (e instanceof OMRuntimeException)
    				  throw (OMRuntimeException)e;
    				else
    				  throw new OMRuntimeException(e);
    			} 
   			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "fireMapMap_2252(List situationList, boolean executeExpr)",
    					"Exit: MCIID=" + getFrameworkInstanceID());
    			}
        	}
        }
            
            
    /**
     * Sets the deployment-location metric from the instanceId attribute of the event's
     * cbe:sourceComponentId element, passed through FormattingUtils.logicalDeploymentLocation.
     */
    public void fireMapMap_2251(List<SituationReference> situationList) throws OMRuntimeException {
    		//Process Deployed At
           	{
    			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "fireMapMap_2251(List situationList)",
    					"Entry: MCIID=" + getFrameworkInstanceID());
    			}
    			try {
    				// The attribute value is read as a scalar String, converted to XsString,
    				// marshalled back to a String for the helper, and the helper's String result
    				// is unmarshalled to XsString for the setter.
    				final XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class);
    				if (logger.isLoggable(WsLevel.FINEST)) {
    					logger.logp(WsLevel.FINEST, LOGGER_NAME,
                                "fireMapMap_2251(List situationList)",
    						"MCIID=" + getFrameworkInstanceID() +
    						" NewValue=" + exprOutput);
    				}
    				this.setM_Process_Deployed_At(exprOutput);
    			} catch (Exception e) {
    				if (e instanceof OMRuntimeException)
    				  throw (OMRuntimeException)e;
    				else
    				  throw new OMRuntimeException(e);
    			} 
   			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "fireMapMap_2251(List situationList, boolean executeExpr)",
    					"Exit: MCIID=" + getFrameworkInstanceID());
    			}
        	}
        }
            
            
    /**
     * Performs the same read, conversion and write as fireMapMap_2251.
     */
    public void fireMapMap_2255(List<SituationReference> situationList) throws OMRuntimeException {
    		//Process Deployed At
           	{
    			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "fireMapMap_2255(List situationList)",
    					"Entry: MCIID=" + getFrameworkInstanceID());
    			}
    			try {
    				final XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class);
    				if (logger.isLoggable(WsLevel.FINEST)) {
    					logger.logp(WsLevel.FINEST, LOGGER_NAME,
                                "fireMapMap_2255(List situationList)",
    						"MCIID=" + getFrameworkInstanceID() +
    						" NewValue=" + exprOutput);
    				}
    				this.setM_Process_Deployed_At(exprOutput);
    			} catch (Exception e) {
    				if (e instanceof OMRuntimeException)
    				  throw (OMRuntimeException)e;
    				else
    				  throw new OMRuntimeException(e);
    			} 
   			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "fireMapMap_2255(List situationList, boolean executeExpr)",
    					"Exit: MCIID=" + getFrameworkInstanceID());
    			}
        	}
        }
            
            
    /**
     * Applies the same constant5-to-constant123 substitution as fireMapMap_2252, but to the
     * version metric rather than the process version. No method in this class sets the version
     * metric, so its input is whatever value another map stored there.
     */
    public void fireMapMap_2247(List<SituationReference> situationList) throws OMRuntimeException {
    		//Version No Blanks
           	{
    			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "fireMapMap_2247(List situationList)",
    					"Entry: MCIID=" + getFrameworkInstanceID());
    			}
    			try {
    				// Same marshal, replaceAll and unmarshal chain as in fireMapMap_2252, with
    				// getM_Version() as the source string.
    				final XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.replaceAll((String)JAXBMarshall.instance.marshall(this.getM_Version(), String.class), (String)JAXBMarshall.instance.marshall(Constants.constant5, String.class), (String)JAXBMarshall.instance.marshall(Constants.constant123, String.class)), XsString.class);
    				if (logger.isLoggable(WsLevel.FINEST)) {
    					logger.logp(WsLevel.FINEST, LOGGER_NAME,
                                "fireMapMap_2247(List situationList)",
    						"MCIID=" + getFrameworkInstanceID() +
    						" NewValue=" + exprOutput);
    				}
    				this.setM_Version_No_Blanks(exprOutput);
    			} catch (Exception e) {
    				if (e instanceof OMRuntimeException)
    				  throw (OMRuntimeException)e;
    				else
    				  throw new OMRuntimeException(e);
    			} 
   			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "fireMapMap_2247(List situationList, boolean executeExpr)",
    					"Exit: MCIID=" + getFrameworkInstanceID());
    			}
        	}
        }
            
            
    /**
     * Sets the task ID once: the event's task template ID is taken only while the stored ID still
     * equals constant5, and after that the stored value is kept.
     */
    public void fireMapMap_2243(List<SituationReference> situationList) throws OMRuntimeException {
    		//Task ID
           	{
    			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "fireMapMap_2243(List situationList)",
    					"Entry: MCIID=" + getFrameworkInstanceID());
    			}
    			try {
    				// The condition needs both that the stored ID equals constant5 and that the
    				// event holds at least one htm:taskTemplateId text node; the && skips the
    				// event read when the first test fails. When both hold, the element is read
    				// again as a scalar and becomes the new ID; otherwise the current ID is
    				// written back unchanged. Trace: ID equals constant5 and the event carries T1,
    				// so ID becomes T1; a later event carrying T2 fails the first test, so ID
    				// stays T1.
    				final XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(this.getM_ID(), Constants.constant5)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(this.getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull((String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) : this.getM_ID();
    				if (logger.isLoggable(WsLevel.FINEST)) {
    					logger.logp(WsLevel.FINEST, LOGGER_NAME,
                                "fireMapMap_2243(List situationList)",
    						"MCIID=" + getFrameworkInstanceID() +
    						" NewValue=" + exprOutput);
    				}
    				// Always called, even when the expression picked the existing ID, so the
    				// setter runs on every call.
    				this.setM_ID(exprOutput);
    			} catch (Exception e) {
    				if (e instanceof OMRuntimeException)
    				  throw (OMRuntimeException)e;
    				else
    				  throw new OMRuntimeException(e);
    			} 
   			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "fireMapMap_2243(List situationList, boolean executeExpr)",
    					"Exit: MCIID=" + getFrameworkInstanceID());
    			}
        	}
        }
            
            
    /**
     * Sets the process ID metric from htm:processTemplateId under htm:baseExt in the event's
     * eventPointData, overwriting any earlier value on each call.
     */
    public void fireMapMap_2244(List<SituationReference> situationList) throws OMRuntimeException {
    		//Process ID
           	{
    			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "fireMapMap_2244(List situationList)",
    					"Entry: MCIID=" + getFrameworkInstanceID());
    			}
    			try {
    				// Read as a single scalar String and converted to XsString, the same way
    				// fireMapMap_2249 reads the process name.
    				final XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:processTemplateId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
    				if (logger.isLoggable(WsLevel.FINEST)) {
    					logger.logp(WsLevel.FINEST, LOGGER_NAME,
                                "fireMapMap_2244(List situationList)",
    						"MCIID=" + getFrameworkInstanceID() +
    						" NewValue=" + exprOutput);
    				}
    				this.setM_Process_ID(exprOutput);
    			} catch (Exception e) {
    				if (e instanceof OMRuntimeException)
    				  throw (OMRuntimeException)e;
    				else
    				  throw new OMRuntimeException(e);
    			} 
   			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "fireMapMap_2244(List situationList, boolean executeExpr)",
    					"Exit: MCIID=" + getFrameworkInstanceID());
    			}
        	}
        }
            
 
	}
