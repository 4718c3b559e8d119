/*
 * Refreshes the calculated fields of one monitoring-context instance from the event it is
 * currently processing. Each public method follows the same path: it reads values at fixed XPath
 * locations with getCurrentEvent(), evaluates an expression with XPathFunctionsAndOperators,
 * traces the result at FINEST, and stores it through one setM_ setter. Several expressions also
 * read the field's current value through its getM_ getter, so what they store depends on earlier
 * events and on which methods ran before. Any failure reaches the caller as an OMRuntimeException,
 * and the exit trace is then skipped.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Declared abstract, so only subclasses are instantiated. getCurrentEvent and
 * getFrameworkInstanceID are called here as inherited members, and every trace line carries the
 * instance ID from getFrameworkInstanceID.
 */
public abstract class BaseBeanTask_Execution extends BaseMonitoringContext implements BaseTask_Execution{

    
    /**
     * Every logp call in this class passes this value as its source-class argument. The inherited
     * beanCount value is appended, so trace lines from different bean instances can be told apart
     * even though they share one logger.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:"+beanCount;
    /**
     * Static, so one logger serves all instances. The second argument names the resource bundle
     * the logger uses to localize messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");

    
	//Calculated field "Is_Waiting_For_Subtask"
	public void fireMapMap_1756(List<SituationReference> situationList)
			throws OMRuntimeException {
		
		// Building the entry message needs string concatenation and a getFrameworkInstanceID call,
		// so the isLoggable guard skips that work when FINER tracing is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1756(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		
        try {
            // getValueOf returns every text value at the isWaitingForSubTask path. fnExists is
            // true only when that list is non-empty. If it is, the scalar text is converted to a
            // boolean; otherwise the stored value is kept. Example: an event without the element
            // yields an empty list, so the field keeps its earlier value. An event whose text is
            // "true" stores true.
            final XsBoolean exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsBoolean_from_ListOfString(getCurrentEvent().getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:isWaitingForSubTask/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))))).toBoolean()?XPathFunctionsAndOperators.xsBoolean_PreservingNull((String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:isWaitingForSubTask/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)):getM_Is_Waiting_For_Subtask();
            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1756(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            // The value is stored only after it is traced, so the FINEST line shows exactly what
            // the setter receives.
            setM_Is_Waiting_For_Subtask(exprOutput);
        } catch (Exception e) {
            // An OMRuntimeException is rethrown unchanged so that it is not wrapped twice. Any
            // other exception is wrapped, so callers only have to handle OMRuntimeException.
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
		
		// The exit trace runs only on normal completion, because a thrown exception leaves the
		// method before this point.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1756(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
		
	}

	
	//Calculated field "Is_Waiting_For_Subtask"
	public void fireMapMap_1796(List<SituationReference> situationList)
			throws OMRuntimeException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1796(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		
        try {
            // Evaluates the same expression as fireMapMap_1756 and writes the same field, so
            // running both on one event stores the same value twice.
            final XsBoolean exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsBoolean_from_ListOfString(getCurrentEvent().getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:isWaitingForSubTask/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))))).toBoolean()?XPathFunctionsAndOperators.xsBoolean_PreservingNull((String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:isWaitingForSubTask/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)):getM_Is_Waiting_For_Subtask();
            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1796(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            setM_Is_Waiting_For_Subtask(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
		
		// Exit trace only on normal completion; an exception leaves the method before this guard.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1796(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
		
	}

	
	//Calculated field "Aux_Last_Principal"
	public void fireMapMap_1715(List<SituationReference> situationList)
			throws OMRuntimeException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1715(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		
        try {
            // Unlike the boolean field, nothing checks whether the principal element exists. The
            // field is overwritten on every call with whatever the scalar lookup yields, including
            // when the element is absent from the event.
            final XsString exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:principal/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)));
            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1715(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            // Stores after tracing, so the FINEST line and the stored value agree.
            setM_Aux_Last_Principal(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1715(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
		
	}

	
	//Calculated field "Aux_Last_Principal"
	public void fireMapMap_1757(List<SituationReference> situationList)
			throws OMRuntimeException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1757(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		
        try {
            // Same unconditional overwrite from the principal element as in fireMapMap_1715.
            final XsString exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:principal/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)));
            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1757(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            setM_Aux_Last_Principal(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
		
		// Exit trace only on normal completion.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1757(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
		
	}

	
	//Calculated field "Aux_Last_Principal"
	public void fireMapMap_1797(List<SituationReference> situationList)
			throws OMRuntimeException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1797(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		
        try {
            // Same unconditional overwrite from the principal element as in fireMapMap_1715 and
            // fireMapMap_1757.
            final XsString exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:principal/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)));
            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1797(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            setM_Aux_Last_Principal(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
		
		// Exit trace only on normal completion.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1797(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
		
	}

	
	//Calculated field "Parent_Task_Identifier"
	public void fireMapMap_1758(List<SituationReference> situationList)
			throws OMRuntimeException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1758(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		
        try {
            // The event's parentTaskId is taken only when two things hold: the stored identifier
            // is empty, and the event carries the element. In every other case the stored value is
            // kept, so the first identifier seen wins. Example: the field is empty and an event
            // brings "T1", so T1 is stored. A later event with "T2" finds the field non-empty, and
            // it stays T1.
            final XsString exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Parent_Task_Identifier())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:parentTaskId/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))))).toBoolean())).toBoolean()?XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:parentTaskId/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)):getM_Parent_Task_Identifier();
            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1758(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            // When the condition fails, the setter is called with the value just read from the
            // getter, so the field is rewritten unchanged rather than skipped.
            setM_Parent_Task_Identifier(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
		
		// Exit trace only on normal completion.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1758(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
		
	}

	
	//Calculated field "Task_Instance_Name"
	public void fireMapMap_1716(List<SituationReference> situationList)
			throws OMRuntimeException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1716(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		
        try {
            // The length of the event's taskInstanceName is compared with Constants.constant2
            // using generalCompGt. Only a name strictly longer than that constant replaces the
            // stored name; any other name leaves the field as it is. The scalar lookup runs twice:
            // once for the length test and once for the value stored.
            final XsString exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskExt/htm:taskInstanceName/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))), Constants.constant2))).toBoolean()?XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskExt/htm:taskInstanceName/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)):getM_Task_Instance_Name();
            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1716(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            // Stores either the new name or the unchanged stored one, after tracing it.
            setM_Task_Instance_Name(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
		
		// Exit trace only on normal completion.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1716(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
		
	}

	
	//Calculated field "Task_Instance_Name"
	public void fireMapMap_1759(List<SituationReference> situationList)
			throws OMRuntimeException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1759(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		
        try {
            // Same length-gated update of the task instance name as fireMapMap_1716.
            final XsString exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskExt/htm:taskInstanceName/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))), Constants.constant2))).toBoolean()?XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskExt/htm:taskInstanceName/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)):getM_Task_Instance_Name();
            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1759(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            setM_Task_Instance_Name(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
		
		// Exit trace only on normal completion.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1759(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
		
	}

	
	//Calculated field "Aux_Start_Times_Hierarchy"
	public void fireMapMap_1735(List<SituationReference> situationList)
			throws OMRuntimeException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1735(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		
        try {
            // Seeds the field from the instance's own start time only while the field is empty;
            // once it holds a value, later calls keep it. The start-time field must already be set
            // when this runs. If it is still empty, the field stays empty, and the next call tries
            // again.
            final XsString exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Aux_Start_Times_Hierarchy())).toBoolean()?getM_Time_Started_Xs_Format():getM_Aux_Start_Times_Hierarchy());
            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1735(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            // The setter runs even when the stored value is kept.
            setM_Aux_Start_Times_Hierarchy(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
		
		// Exit trace only on normal completion.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1735(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
		
	}

	
	//Calculated field "Aux_Start_Times_Hierarchy"
	public void fireMapMap_1826(List<SituationReference> situationList)
			throws OMRuntimeException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1826(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		
        try {
            // Builds a string from three parts: the event's taskExecutionStartTimesHierarchy text,
            // then Constants.constant5, then this instance's start time. Each part is marshalled
            // to XsAnyAtomicType because fnConcat takes two fixed arguments plus an array.
            // fnSubstring then keeps at most Constants.constant157 characters, starting at
            // position Constants.constant3, which bounds the stored length however long the
            // incoming hierarchy is.
            final XsString exprOutput = (XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionStartTimesHierarchy/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant5,XsAnyAtomicType.class), new XsAnyAtomicType[] { (XsAnyAtomicType)InternalMarshall.instance.marshall((getM_Time_Started_Xs_Format()),XsAnyAtomicType.class)}), Constants.constant3, Constants.constant157));
            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1826(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            // Unlike fireMapMap_1735, this overwrites the field unconditionally, so whichever of
            // the two methods runs last decides the stored hierarchy.
            setM_Aux_Start_Times_Hierarchy(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
		
		// Exit trace only on normal completion; a failure in the concatenation or substring leaves
		// the method before this guard.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1826(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
		
	}

}
