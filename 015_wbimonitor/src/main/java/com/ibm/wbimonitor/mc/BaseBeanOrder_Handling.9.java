package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract base for the Order_Handling model logic: trigger entry points and their gating
 * conditions. Instance data (metric values, last evaluations, config, current event) comes through
 * abstract accessors that a subclass supplies.
 */
public abstract class BaseBeanOrder_Handling implements BaseOrder_Handling {
	private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseBeanOrder_Handling.class);
	private static final Logger logger = Logger.getLogger(BaseBeanOrder_Handling.loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
	private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanOrder_Handling.class);
	/**
	 * Evaluates the termination trigger for this instance. When it fires, the instance is queued
	 * on terminateList and TRUE is returned. situationList is never touched here. Returns FALSE
	 * without evaluating anything if ret already asks to stop.
	 */
	public XsBoolean triggerT_Bmon_Termination_Trigger( final List<SituationReference> situationList, final List<SituationReference> terminateList, MCInstanceProcessingResult ret)
    throws OMRuntimeException {
             if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Bmon_Termination_Trigger(List situationList, List terminateList)","Entry: MCIID=" + this.getInstanceID());}

                // The XCT span opens only when both the logger level and Xct allow it. The finally
                // block tests the same condition before ending it, so begin and end stay paired.
                if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
    	    			Annotation a = new Annotation("WBM").add(
    	    		    				new Annotation("component").add("ModelLogic"),
    	    		    				new Annotation("method").add("trigger")
    	    		    				);
    	    			this.addModelAnnotations(a);
    	    			a.add(new Annotation("triggerId").add("bmon_termination_trigger"));
                    Svc.Xct.begin(a);
                }
                try {
	                        			XsBoolean returnValue=XsBoolean.FALSE;
	                        			// An earlier step for this event may already have flagged
	                        			// a stop. In that case the gating condition is not
	                        			// evaluated, so the stored last evaluation is left as it
	                        			// was.
	                        			if (ret.isStopFurtherExecution()){
	                                    	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Bmon_Termination_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
	                                    	return XsBoolean.FALSE;	                        				
	                        			}
		                            if ( evaluteGatingConditionT_Bmon_Termination_Trigger().toBoolean()){
	                                    	if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST,LOGGER_NAME,"triggerT_Bmon_Termination_Trigger(List situationList, List terminateList)","MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Order_Handling/bmon_termination_trigger");}
		                            	// The reference carries ret, so whoever processes the
		                            	// termination can report into the same result object.
		                            	terminateList.add(new SituationReference(this,ret));
		                            	
		                            	returnValue = XsBoolean.TRUE;
		                        	}
	          	                    if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Bmon_Termination_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);}
		                            return returnValue;
                }
                finally { 
				                // Ends the span opened above on every exit path, including the
				                // early stop return and exceptions.
				                if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
		                             Svc.Xct.end(new Annotation("WBM"));
				                }
                }
	
      }
	
	/**
	 * Edge-triggered gate: returns TRUE only when the condition changes from false to true.
	 * Example: successive results false, true, true, false, true give FALSE, TRUE, FALSE, FALSE,
	 * TRUE. The stored value is written only when it differs from the new result.
	 */
	private XsBoolean evaluteGatingConditionT_Bmon_Termination_Trigger() throws OMRuntimeException {
		
        if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
    			Annotation a = new Annotation("WBM").add(
    				    				new Annotation("component").add("ModelLogic"),
    				    				new Annotation("method").add("gatingCondition")
		    				    	);
    			this.addModelAnnotations(a);
    			a.add(new Annotation("triggerId").add("bmon_termination_trigger"));
            Svc.Xct.begin(a);
        }
        try {
	      	    	// The value recorded by the last change. The comparison below needs it to
	      	    	// detect a transition.
	      	    	XsBoolean previousEvaluation = getLastEvaluationT_Bmon_Termination_Trigger();
		        	if (logger.isLoggable(WsLevel.FINEST)){
		        			logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Bmon_Termination_Trigger()",
		        		                                    "previousEvaluation is " + previousEvaluation);
		        	    	}
		
		    	// Condition: (current time minus termination metric) > Constants.constant11. If
		    	// the metric has no value, the current time stands in for it, so the difference is
		    	// between two readings of the current time rather than from the metric.
		    	XsBoolean currentEvaluation = XPathFunctionsAndOperators
		    	.fnBoolean(XPathFunctionsAndOperators
		    		.generalCompGt(
		    				XPathFunctionsAndOperators.opSubtractDateTimes
		    					(XPathFunctionsAndOperators.fnCurrentDateTime(), 
		    					 (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(this.getM_Bmon_Termination_Metric()))).toBoolean()?this.getM_Bmon_Termination_Metric():XPathFunctionsAndOperators.fnCurrentDateTime()),
		    				Constants.constant11));
		        		    	if (logger.isLoggable(WsLevel.FINEST)){
		        		    			logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Bmon_Termination_Trigger()",
		        		                                    "currentEvaluation is " + currentEvaluation);
		        		    	    	}
		        		    	// A null result leaves the stored evaluation unchanged and falls
		        		    	// through to FALSE.
		        		    	if (  (currentEvaluation != null)
		        		    			&& (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())) {
		        		        		if (logger.isLoggable(WsLevel.FINEST)){
		        		        			logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Bmon_Termination_Trigger()",
		        		                      "setting previousEvaluation to " + currentEvaluation);
		        		        	    	}
						// Stored before returning. A later evaluation that stays true then sees no
						// change and does not fire again until a false has been recorded.
						setLastEvaluationT_Bmon_Termination_Trigger(currentEvaluation);
		
		                        // A change to false is stored but does not fire. Only the change
		                        // to true returns TRUE.
		                        if (currentEvaluation.toBoolean()) {
		                    					                             if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
	    		                    					// Marks the current XCT span with the outcome, so
	    		                    					// traces show whether the gate fired.
	    		                    					Svc.Xct.current().annotate("fireTrigger", "true");
		                    					                             }
	    		                    					return XsBoolean.TRUE;
		        				}
	        			} 
				         if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
				        		Svc.Xct.current().annotate("fireTrigger", "false");
				         }
		                return XsBoolean.FALSE;

                }
                catch (Exception e){
                	// Callers only ever see OMRuntimeException. Other exceptions are wrapped, and
                	// an existing OMRuntimeException is rethrown unwrapped so it is not nested
                	// twice. Errors are not caught here.
                	if (e instanceof OMRuntimeException) {
                		throw (OMRuntimeException) e;
                	}
                	else {
                		throw new OMRuntimeException(e);
                	}
                }
    			finally {
    				if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
    					Svc.Xct.end(new Annotation("WBM"));
    				}
    			}
	}
	
	/**
	 * Evaluates the order-submitted trigger. When the gate fires, it runs maps 38, 39 and 50 to 59
	 * in that fixed order against situationList. It returns TRUE only if every stop check passed,
	 * and FALSE as soon as ret asks to stop.
	 */
	public XsBoolean triggerT_Order_Handling_Submitted_Trigger( final List<SituationReference> situationList, final List<SituationReference> terminateList, MCInstanceProcessingResult ret)
    throws OMRuntimeException {
             if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Entry: MCIID=" + this.getInstanceID());}

                if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
    	    			Annotation a = new Annotation("WBM").add(
    	    		    				new Annotation("component").add("ModelLogic"),
    	    		    				new Annotation("method").add("trigger")
    	    		    				);
    	    			this.addModelAnnotations(a);
    	    			a.add(new Annotation("triggerId").add("Order_Handling_Submitted_Trigger"));
                    Svc.Xct.begin(a);
                }
                try {
	                        			XsBoolean returnValue=XsBoolean.FALSE;
	                        			// Checked before the gate so a stopped instance does not
	                        			// update the stored last evaluation.
	                        			if (ret.isStopFurtherExecution()){
	                                    	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
	                                    	return XsBoolean.FALSE;	                        				
	                        			}
		                            if ( evaluteGatingConditionT_Order_Handling_Submitted_Trigger().toBoolean()){
	                                    	if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Order_Handling/Order_Handling_Submitted_Trigger");}
		    

		        		     			// Each map is preceded by a stop check, because a failure
		        		     			// handled in the previous map may set the stop flag on
		        		     			// ret. Once set, the remaining maps are skipped and the
		        		     			// trigger reports FALSE.
		        		     			if (ret.isStopFurtherExecution()){
		                        	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                        	     	return XsBoolean.FALSE;	                        				
		                    			}
		        		// Map 38 fills bmon_productName and map 39 fills bmon_stateName. Per their
		        		// instruction texts, maps 50 to 59 read both values, so these two must
		        		// stay ahead of them.
		        		try {
		        	                                this.fireMapMap_38(situationList);
		        		}
		        		catch (Throwable t) {
		        			// These strings describe the failing map (title, target, map function,
		        			// source expression) for the failure report only. They do not affect
		        			// evaluation.
		        			String title = new String("productName");
		        			String tableName = new String("bmon_productName");
		        			String funcName = new String("fireMapMap_38");
		        			String instruction = new String("Order_Handling_Order_Submitted_Event/productName");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		        			if (ret.isStopFurtherExecution()){
		                    	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                    	     	return XsBoolean.FALSE;	                        				
		                			}
		        		try {
		        	                                this.fireMapMap_39(situationList);
		        		}
		        		catch (Throwable t) {
		        			String title = new String("stateName");
		        			String tableName = new String("bmon_stateName");
		        			String funcName = new String("fireMapMap_39");
		        			String instruction = new String("Order_Handling_Order_Submitted_Event/stateName ");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		        			if (ret.isStopFurtherExecution()){
		                    	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                    	     	return XsBoolean.FALSE;	                        				
		                			}
		        		// Maps 50 to 59 each derive a 0/1 value from the product and state names.
		        		// For example, Mobile Products with CA gives 1 for Mobile_CA_Orders and 0
		        		// for the other nine.
		        		try {
		        	                                this.fireMapMap_50(situationList);
		        		}
		        		catch (Throwable t) {
		        			// Title, target and expression here must match map 50, or failure
		        			// reports will point at the wrong map.
		        			String title = new String("Mobile CA Orders");
		        			String tableName = new String("Mobile_CA_Orders");
		        			String funcName = new String("fireMapMap_50");
		        			String instruction = new String("if (bmon_productName eq 'Mobile Products' and bmon_stateName eq 'CA') then 1 else 0");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		        			if (ret.isStopFurtherExecution()){
		                    	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                    	     	return XsBoolean.FALSE;	                        				
		                			}
		        		try {
		        	                                this.fireMapMap_51(situationList);
		        		}
		        		catch (Throwable t) {
		        			String title = new String("Mobile TX Orders");
		        			String tableName = new String("Mobile_TX_Orders");
		        			String funcName = new String("fireMapMap_51");
		        			String instruction = new String("if (bmon_productName eq 'Mobile Products' and bmon_stateName eq 'TX') then 1 else 0");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		        			if (ret.isStopFurtherExecution()){
		                    	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                    	     	return XsBoolean.FALSE;	                        				
		                			}
		        		try {
		        	                                this.fireMapMap_52(situationList);
		        		}
		        		catch (Throwable t) {
		        			String title = new String("Mobile NY Orders");
		        			String tableName = new String("Mobile_NY_Orders");
		        			String funcName = new String("fireMapMap_52");
		        			String instruction = new String("if (bmon_productName eq 'Mobile Products' and bmon_stateName eq 'NY') then 1 else 0");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		        			if (ret.isStopFurtherExecution()){
		                    	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                    	     	return XsBoolean.FALSE;	                        				
		                			}
		        		try {
		        	                                this.fireMapMap_53(situationList);
		        		}
		        		catch (Throwable t) {
		        			String title = new String("Mobile MT Orders");
		        			String tableName = new String("Mobile_MT_Orders");
		        			String funcName = new String("fireMapMap_53");
		        			String instruction = new String("if (bmon_productName eq 'Mobile Products' and bmon_stateName eq 'MT') then 1 else 0");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		        			if (ret.isStopFurtherExecution()){
		                    	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                    	     	return XsBoolean.FALSE;	                        				
		                			}
		        		try {
		        	                                this.fireMapMap_54(situationList);
		        		}
		        		catch (Throwable t) {
		        			String title = new String("Mobile AZ Orders");
		        			String tableName = new String("Mobile_AZ_Orders");
		        			String funcName = new String("fireMapMap_54");
		        			String instruction = new String("if (bmon_productName eq 'Mobile Products' and bmon_stateName eq 'AZ') then 1 else 0");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		        			if (ret.isStopFurtherExecution()){
		                    	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                    	     	return XsBoolean.FALSE;	                        				
		                			}
		        		try {
		        	                                this.fireMapMap_55(situationList);
		        		}
		        		catch (Throwable t) {
		        			String title = new String("Wireless AZ Orders");
		        			String tableName = new String("Wireless_AZ_Orders");
		        			String funcName = new String("fireMapMap_55");
		        			String instruction = new String("if (bmon_productName eq 'Wireless Products' and bmon_stateName eq 'AZ') then 1 else 0");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		        			if (ret.isStopFurtherExecution()){
		                    	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                    	     	return XsBoolean.FALSE;	                        				
		                			}
		        		try {
		        	                                this.fireMapMap_56(situationList);
		        		}
		        		catch (Throwable t) {
		        			String title = new String("Wireless CA Orders");
		        			String tableName = new String("Wireless_CA_Orders");
		        			String funcName = new String("fireMapMap_56");
		        			String instruction = new String("if (bmon_productName eq 'Wireless Products' and bmon_stateName eq 'CA') then 1 else 0");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		        			if (ret.isStopFurtherExecution()){
		                    	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                    	     	return XsBoolean.FALSE;	                        				
		                			}
		        		try {
		        	                                this.fireMapMap_57(situationList);
		        		}
		        		catch (Throwable t) {
		        			String title = new String("Wireless NY Orders");
		        			String tableName = new String("Wireless_NY_Orders");
		        			String funcName = new String("fireMapMap_57");
		        			String instruction = new String("if (bmon_productName eq 'Wireless Products' and bmon_stateName eq 'NY') then 1 else 0");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		        			if (ret.isStopFurtherExecution()){
		                    	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                    	     	return XsBoolean.FALSE;	                        				
		                			}
		        		try {
		        	                                this.fireMapMap_58(situationList);
		        		}
		        		catch (Throwable t) {
		        			String title = new String("Wireless TX Orders");
		        			String tableName = new String("Wireless_TX_Orders");
		        			String funcName = new String("fireMapMap_58");
		        			String instruction = new String("if (bmon_productName eq 'Wireless Products' and bmon_stateName eq 'TX') then 1 else 0");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		        			if (ret.isStopFurtherExecution()){
		                    	     	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );}
		                    	     	return XsBoolean.FALSE;	                        				
		                			}
		        		try {
		        	                                this.fireMapMap_59(situationList);
		        		}
		        		catch (Throwable t) {
		        			String title = new String("Wireless MT Orders");
		        			String tableName = new String("Wireless_MT_Orders");
		        			String funcName = new String("fireMapMap_59");
		        			String instruction = new String("if (bmon_productName eq 'Wireless Products' and bmon_stateName eq 'MT') then 1 else 0");
		        			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
		        					title,tableName,funcName,instruction,null);
		        			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
		        					this.getCurrentEvent(), logger, LOGGER_NAME);
		        		}
		                    				
		                            	// There is no stop check after map 59. A failure there is
		                            	// still handled and recorded in ret, but the trigger
		                            	// returns TRUE.
		                            	returnValue = XsBoolean.TRUE;
		                        	}
	          	                    if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Order_Handling_Submitted_Trigger(List situationList, List terminateList)","Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);}
		                            return returnValue;
                }
                finally { 
				                // Ends the span opened at entry on every exit, including each
				                // early stop return.
				                if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
		                             Svc.Xct.end(new Annotation("WBM"));
				                }
                }
	
      }
}
