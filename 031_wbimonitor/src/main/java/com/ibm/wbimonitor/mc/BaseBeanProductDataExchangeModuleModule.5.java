/*
 * Copies values from the monitoring context's current event into fields through their setters. Two
 * groups of methods do the copying. One group reads the WBISESSION_ID text from the event header
 * and always overwrites M_WBISESSION_ID. The other group reads the creationTime attribute of the
 * first CommonBaseEvent, but stores it into M_Receive_Start_Time or M_Receive_End_Time only while
 * that field is empty, so a stored time is never replaced by a later event. Every method writes an
 * entry and an exit record at FINER and the computed value at FINEST, and turns any failure into
 * an OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

// Methods that refresh session and timestamp fields from the current event
// and write entry and exit logs.
abstract public class BaseBeanProductDataExchangeModuleModule extends BaseMonitoringContext implements BaseProductDataExchangeModuleModule {

			/**
			 * This is an instance field, so the value of beanCount is read once, when each object
			 * is constructed, and appended after a colon. The result is passed as the sourceClass
			 * argument of logp, so trace records can be told apart by instance; the logger itself
			 * is still looked up by the fixed name without the suffix.
			 */
			private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseBeanProductDataExchangeModuleModule" + ":" + beanCount;
			/**
			 * All instances share this one static logger. The second argument names the resource
			 * bundle the logger uses for localized messages.
			 */
			private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseBeanProductDataExchangeModuleModule", "com.ibm.wbimonitor.server.common.runtimeMessages");
			
/* Handles refresh on field M_WBISESSION_ID */
			public void fireMapMap_48(List<SituationReference> situationList) throws OMRuntimeException {
				
				// The isLoggable guard means the concatenation and the getFrameworkInstanceID call
				// run only when FINER tracing is enabled.
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_48(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
				}			
		
					
									
					try {
							
							// getScalarValueOf evaluates the path against the current event, using
							// the model identifier string and String as the requested result
							// class. The cast to String fails with ClassCastException if anything
							// else comes back, and the catch below wraps that failure. The value
							// is converted to XsString with no emptiness test, so each call
							// replaces the field with whatever the current event carries.
							XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
								// The value is logged before the setter runs, so the trace shows
								// the computed value even if storing it throws.
								if (logger.isLoggable(WsLevel.FINEST)) {
										logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_48(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
							        }
							        // Runs on every call, so a later event's session id replaces
							        // the earlier one.
							        setM_WBISESSION_ID(exprOutput);
			   		}
					
					catch(Exception e) {
						// An OMRuntimeException is rethrown as it is, so it is not wrapped twice.
						// Any other exception, checked or unchecked, becomes the cause of a new
						// OMRuntimeException, so callers see only that one type.
						if(e instanceof OMRuntimeException) {
								throw (OMRuntimeException) e;
						}
						throw new OMRuntimeException(e);
					}
									
			
				// Reached only on normal completion. When an exception propagates, no exit record
				// is written, so an entry record with no matching exit in the trace marks a failed
				// call.
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_48(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
				}
				
			}/* Handles refresh on field M_WBISESSION_ID */
			/**
			 * Same path, same conversion and same setter as fireMapMap_48, so for a given event
			 * this method leaves M_WBISESSION_ID with the same value.
			 */
			public void fireMapMap_45(List<SituationReference> situationList) throws OMRuntimeException {
				
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_45(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
				}			
		
					
									
					try {
							
							// With an identical expression, calling several of these methods for
							// one event stores the same value more than once.
							XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
								if (logger.isLoggable(WsLevel.FINEST)) {
										logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_45(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
							        }
							        setM_WBISESSION_ID(exprOutput);
			   		}
					
					catch(Exception e) {
						if(e instanceof OMRuntimeException) {
								throw (OMRuntimeException) e;
						}
						throw new OMRuntimeException(e);
					}
									
			
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_45(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
				}
				
			}/* Handles refresh on field M_WBISESSION_ID */
			/**
			 * Identical mapping to fireMapMap_48: the session id text overwrites M_WBISESSION_ID
			 * on every call.
			 */
			public void fireMapMap_37(List<SituationReference> situationList) throws OMRuntimeException {
				
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_37(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
				}			
		
					
									
					try {
							
							XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
								if (logger.isLoggable(WsLevel.FINEST)) {
										logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_37(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
							        }
							        setM_WBISESSION_ID(exprOutput);
			   		}
					
					catch(Exception e) {
						if(e instanceof OMRuntimeException) {
								throw (OMRuntimeException) e;
						}
						throw new OMRuntimeException(e);
					}
									
			
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_37(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
				}
				
			}/* Handles refresh on field M_WBISESSION_ID */
			/**
			 * Identical mapping to fireMapMap_48, differing only in the method name written to the
			 * log records.
			 */
			public void fireMapMap_40(List<SituationReference> situationList) throws OMRuntimeException {
				
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_40(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
				}			
		
					
									
					try {
							
							XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
								if (logger.isLoggable(WsLevel.FINEST)) {
										logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_40(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
							        }
							        setM_WBISESSION_ID(exprOutput);
			   		}
					
					catch(Exception e) {
						if(e instanceof OMRuntimeException) {
								throw (OMRuntimeException) e;
						}
						throw new OMRuntimeException(e);
					}
									
			
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_40(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
				}
				
			}/* Handles refresh on field M_WBISESSION_ID */
			/**
			 * Identical mapping to fireMapMap_48. Failures are wrapped in OMRuntimeException in
			 * the same way.
			 */
			public void fireMapMap_51(List<SituationReference> situationList) throws OMRuntimeException {
				
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_51(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
				}			
		
					
									
					try {
							
							XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
								if (logger.isLoggable(WsLevel.FINEST)) {
										logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_51(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
							        }
							        setM_WBISESSION_ID(exprOutput);
			   		}
					
					catch(Exception e) {
						if(e instanceof OMRuntimeException) {
								throw (OMRuntimeException) e;
						}
						throw new OMRuntimeException(e);
					}
									
			
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_51(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
				}
				
			}/* Handles refresh on field M_Receive_Start_Time */
			/**
			 * Sets M_Receive_Start_Time only if it has no value yet. Otherwise it leaves the field
			 * as it is.
			 */
			public void fireMapMap_1(List<SituationReference> situationList) throws OMRuntimeException {
				
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
				}			
		
					
									
					try {
							
							// fnEmpty tests the current field, fnBoolean wraps the result, and
							// toBoolean turns it into a Java boolean for the ternary. If the field
							// is empty, the creationTime attribute of CommonBaseEvent[1] (XPath
							// positions start at 1) is read as a String, converted with
							// xsDateTime_PreservingNull, marshalled to XsAnyAtomicType and cast
							// back with xsDateTime. If the field is set, the current value is
							// kept. Example: the first event carries T1, so the field becomes T1;
							// a second event carries T2, the field is not empty, exprOutput is T1
							// again, and T2 is ignored.
							XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Receive_Start_Time())).toBoolean() ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), XsAnyAtomicType.class)) : getM_Receive_Start_Time();
								if (logger.isLoggable(WsLevel.FINEST)) {
										logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
							        }
							        // The setter is called even when exprOutput is the unchanged
							        // current value.
							        setM_Receive_Start_Time(exprOutput);
			   		}
					
					catch(Exception e) {
						if(e instanceof OMRuntimeException) {
								throw (OMRuntimeException) e;
						}
						throw new OMRuntimeException(e);
					}
									
			
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
				}
				
			}/* Handles refresh on field M_Receive_Start_Time */
			/**
			 * Same first-value-wins rule as fireMapMap_1, applied to M_Receive_Start_Time.
			 */
			public void fireMapMap_7(List<SituationReference> situationList) throws OMRuntimeException {
				
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_7(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
				}			
		
					
									
					try {
							
							// The creationTime of the current event is read only when the field is
							// empty. Once the field holds a value, the event's timestamp is not
							// looked up at all.
							XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Receive_Start_Time())).toBoolean() ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), XsAnyAtomicType.class)) : getM_Receive_Start_Time();
								if (logger.isLoggable(WsLevel.FINEST)) {
										logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_7(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
							        }
							        setM_Receive_Start_Time(exprOutput);
			   		}
					
					catch(Exception e) {
						if(e instanceof OMRuntimeException) {
								throw (OMRuntimeException) e;
						}
						throw new OMRuntimeException(e);
					}
									
			
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_7(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
				}
				
			}/* Handles refresh on field M_Receive_Start_Time */
			/**
			 * Same expression as fireMapMap_1. After the first non-empty creationTime has been
			 * stored, repeated calls store that same value back.
			 */
			public void fireMapMap_11(List<SituationReference> situationList) throws OMRuntimeException {
				
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_11(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
				}			
		
					
									
					try {
							
							// If the attribute is missing, the string passed to
							// xsDateTime_PreservingNull may be null, and the field may stay empty;
							// a later event can then fill it.
							XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Receive_Start_Time())).toBoolean() ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), XsAnyAtomicType.class)) : getM_Receive_Start_Time();
								if (logger.isLoggable(WsLevel.FINEST)) {
										logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_11(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
							        }
							        setM_Receive_Start_Time(exprOutput);
			   		}
					
					catch(Exception e) {
						if(e instanceof OMRuntimeException) {
								throw (OMRuntimeException) e;
						}
						throw new OMRuntimeException(e);
					}
									
			
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_11(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
				}
				
			}/* Handles refresh on field M_Receive_End_Time */
			/**
			 * Applies the empty-check rule to M_Receive_End_Time. The field keeps the creationTime
			 * of the first event handled while it was empty, and later events do not move it
			 * forward.
			 */
			public void fireMapMap_4(List<SituationReference> situationList) throws OMRuntimeException {
				
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_4(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
				}			
		
					
									
					try {
							
							// The structure is the same as the start-time expression, but both the
							// emptiness test and the fallback read M_Receive_End_Time. Example:
							// the field is empty and the event time is T3, so the field becomes
							// T3; the next event at T4 leaves it at T3.
							XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Receive_End_Time())).toBoolean() ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), XsAnyAtomicType.class)) : getM_Receive_End_Time();
								if (logger.isLoggable(WsLevel.FINEST)) {
										logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_4(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
							        }
							        // The current value is written back when the field was already
							        // set, so the setter runs on every call.
							        setM_Receive_End_Time(exprOutput);
			   		}
					
					catch(Exception e) {
						if(e instanceof OMRuntimeException) {
								throw (OMRuntimeException) e;
						}
						throw new OMRuntimeException(e);
					}
									
			
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_4(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
				}
				
			}/* Handles refresh on field M_Receive_End_Time */
			/**
			 * Same mapping as fireMapMap_4 for M_Receive_End_Time, with only the method name in
			 * the log records changed.
			 */
			public void fireMapMap_5(List<SituationReference> situationList) throws OMRuntimeException {
				
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
				}			
		
					
									
					try {
							
							// A text that xsDateTime cannot parse raises an exception, which the
							// catch below wraps in OMRuntimeException.
							XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Receive_End_Time())).toBoolean() ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), XsAnyAtomicType.class)) : getM_Receive_End_Time();
								if (logger.isLoggable(WsLevel.FINEST)) {
										logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_5(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
							        }
							        setM_Receive_End_Time(exprOutput);
			   		}
					
					catch(Exception e) {
						if(e instanceof OMRuntimeException) {
								throw (OMRuntimeException) e;
						}
						throw new OMRuntimeException(e);
					}
									
			
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
				}
				
			}/* Handles refresh on field M_Receive_End_Time */
			/**
			 * Same mapping as fireMapMap_4. Which of these three end-time methods runs makes no
			 * difference to the stored value.
			 */
			public void fireMapMap_8(List<SituationReference> situationList) throws OMRuntimeException {
				
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
				}			
		
					
									
					try {
							
							// The shared expression means the first event handled while the field
							// is empty fixes its value for all three end-time methods alike.
							XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Receive_End_Time())).toBoolean() ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), XsAnyAtomicType.class)) : getM_Receive_End_Time();
								if (logger.isLoggable(WsLevel.FINEST)) {
										logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_8(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
							        }
							        setM_Receive_End_Time(exprOutput);
			   		}
					
					catch(Exception e) {
						if(e instanceof OMRuntimeException) {
								throw (OMRuntimeException) e;
						}
						throw new OMRuntimeException(e);
					}
									
			
				// As in the other methods, the exit record is written only when no exception
				// escaped the try block.
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
				}
				
			}}
