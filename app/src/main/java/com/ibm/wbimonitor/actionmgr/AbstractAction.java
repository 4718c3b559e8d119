package com.ibm.wbimonitor.actionmgr;

import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOAction;
import com.ibm.wbimonitor.actionmgr.handling.ActionManagerUtils;
import com.ibm.wbimonitor.actionmgr.util.AAMTr;

import java.util.Hashtable;

/**
 * The abstract class for actions in AAM
 */
public abstract class AbstractAction implements Action {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2008.";
    
    private static final TraceComponent tc =
        AAMTr.register(AbstractAction.class, ActionManagerConstants.LOGGER_RES_BUNDLE);

    static {
        if (tc.isDebugEnabled()) {
            AAMTr.debug(tc, "init",
                    "Source info: @(#)MONSRVR/ws/code/ActionMgr/src/com/ibm/wbimonitor/actionmgr/AbstractAction.java, mon.Action_Manager, MON61.MONSRVR 1.4");
        }
    }

    /** action metadata */
    private VOAction actionInfo = null;
    /** parameter for the action, parameter name as key */
    private Hashtable parameterSet = null;
    /** action instance id as a string */
    private String instanceId = null;
    /** last time value handed out as an instance id */
    private static long lastInstanceTime = 0;

    private static synchronized long nextInstanceTime() {
        long now = System.currentTimeMillis();
        if (now <= lastInstanceTime) {
            now = lastInstanceTime + 1;
        }
        lastInstanceTime = now;
        return now;
    }

    /**
     * The constructor demands an ActionInfo passed in
     */
    public AbstractAction(VOAction newActionInfo) {
    	// The action info is kept by reference, not copied, and may be null; getActionId then
    	// throws NullPointerException, while toString prints null.
    	AAMTr.entry(tc, "AbstractAction(newActionInfo)");
        this.actionInfo = newActionInfo;
        // The instance id is the construction time in milliseconds as a decimal string, moved
        // forward by one when needed so that no two instances share it. For
        // example, 1200000000000 ms gives "1200000000000".
        this.instanceId = new Long(nextInstanceTime()).toString();
        AAMTr.exit(tc, "AbstractAction(newActionInfo)",this);
    }

    public VOAction getActionInfo() {
    	AAMTr.entry(tc, "getActionInfo()");
    	AAMTr.exit(tc, "getActionInfo()",actionInfo);
        return actionInfo;
    }
    
    public String getActionId() {
    	AAMTr.entry(tc, "getActionId()");
    	// Throws NullPointerException when the action was built with null action info.
    	String id = actionInfo.getId();
    	AAMTr.exit(tc, "getActionId()",id);
        return id;
    }

    public Hashtable getParameterSet() {
    	AAMTr.entry(tc,"getParameterSet()");
    	AAMTr.exit(tc, "getParameterSet()", parameterSet);
        // Returns the stored table itself, so changes the caller makes are seen by this action. It
        // is null until setParameterSet is called.
        return this.parameterSet;
    }

    public void setParameterSet(Hashtable parameterSet) {
    	AAMTr.entry(tc, "setParameterSet(hashtable)");
        // The reference is stored as given; null is accepted and toString prints it as null.
        this.parameterSet = parameterSet;
        AAMTr.exit(tc, "setParameterSet(hashtable)");
    }

    /**
     * Final, so the answer depends only on whether the concrete class implements Executable.
     */
    public final boolean isExecutable() {
    	AAMTr.entry(tc, "isExecutable()");
    	boolean result = false;
        if (this instanceof Executable) {
        	result = true;	
        }
        AAMTr.exit(tc, "isExecutable()", Boolean.valueOf(result));
        return result;
    }

    /**
     * @return a unique Id for this action
     */    
    public String getInstanceId() {
    	AAMTr.entry(tc,"getInstanceId()");
    	AAMTr.exit(tc, "getInstanceId()", instanceId);
    	return instanceId;
    }
    
    /**
     * Unlike isExecutable this is not final, so a subclass may override the Composite check.
     */
    public boolean isComposite() {
    	AAMTr.entry(tc, "isComposite()");
    	boolean result = false;
        if (this instanceof Composite) {
        	result = true;	
        }
        AAMTr.exit(tc, "isComposite()", Boolean.valueOf(result));
        return result;
    }

    /**
     * @return a String representation of this Action
     */
	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();

		// Layout is the class name, then the actionInfo, parameterSet and instance id on
		// tab-indented lines.
		result.append(getClass().getName() + ":\n\tactionInfo:");
		if (actionInfo == null) {
			result.append("null\n\t");
		} else {
			result.append(actionInfo.toString() + "\n\t");
		}
		result.append("parameterSet:");
		if (parameterSet == null) {
			result.append("null\n\t");
		} else {
			result.append(parameterSet.toString() + "\n\t");
		}
		// The instance id is appended without a label, after the parameter set.
		if (instanceId == null) {
			result.append("null");
		} else {
			result.append(instanceId);
		}

		return result.toString();
	}

}
