/*
 * Represents the running monitor model process in the Eclipse debug view. It holds the launch, the
 * monitor model, a string attribute map and a state code with the same meaning as the debug
 * target's. started moves it to running, and terminate marks it terminated, then terminates the
 * launch's debug target if that target is still live.
 */
package com.ibm.wbimonitor.xml.editor.debug.model;

import com.ibm.wbimonitor.xml.editor.debug.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import java.util.HashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.DebugElement;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.core.model.IStreamsProxy;

/**
 * This class represent the monitor process.
 */
public class MonitorProcess extends DebugElement implements IProcess {
    
	public static final String COPYRIGHT = "Copyright Example Vendor 2008."; //$NON-NLS-1$
    /**
     * This raw map is filled only through setAttribute, so getAttribute's cast to String holds for
     * values stored here; an unknown key returns null.
     */
    private HashMap fAttributesHash;
    private int fState;
    private ILaunch fLaunch;
    private MonitorType fMonitor;
    
    public MonitorProcess(MonitorType monitor, ILaunch launch) {
        super(launch.getDebugTarget());
        fMonitor = monitor;
        fLaunch = launch;
        fAttributesHash = new HashMap();
        //state: -1 unknown, 1 terminated, 2 running, 3 suspended
        fState = -1;
    }
    
    public MonitorType getMonitor() {
    	return fMonitor;
    }

    public String getModelIdentifier() {
        return "com.ibm.wbimonitor.xml.editor.debug";
    }

    public String getAttribute(String key) {
        return (String)fAttributesHash.get(key);
    }

    public int getExitValue() throws DebugException {
        return 0;
    }

    public String getLabel() {
        String label = Messages.getString("DEBUG_CONTEXT_SERVER_TYPE");
        // Server and port start as unknown-status placeholders, so the label still has both parts
        // when the configuration cannot be read.
        String server = "<"+Messages.getString("DEBUG_CONTEXT_STATUS_UNKNOWN")+">";
        String port = "<"+Messages.getString("DEBUG_CONTEXT_STATUS_UNKNOWN")+">";
        try {
        	server = fLaunch.getLaunchConfiguration().
    			getAttribute("LAUNCH_CONFIG_SERVER_ADDR", 
    			"<"+Messages.getString("DEBUG_CONTEXT_STATUS_UNKNOWN")+">");
        	port = fLaunch.getLaunchConfiguration().
    			getAttribute("LAUNCH_CONFIG_SERVER_PORT", 
    			"<"+Messages.getString("DEBUG_CONTEXT_STATUS_UNKNOWN")+">");
        } catch (CoreException e) {
        	//keep the unknown placeholders for addr and port.
        }
        // For address host and port 9080, the label becomes the server type text followed by
        // (host:9080).
        label += "(" + server + ":" + port + ")";
        return label;
    }

    public ILaunch getLaunch() {
        return fLaunch;
    }

    public IStreamsProxy getStreamsProxy() {
        return null;
    }

    public void setAttribute(String key, String value) {
        fAttributesHash.put(key, value);
    }

    public Object getAdapter(Class adapter) {
        return Platform.getAdapterManager().getAdapter(this, adapter);
    }

    public boolean canTerminate() {
        if (2 == fState 
            || 3 == fState) {
            return true;
        }
        return false;
    }

    public boolean isTerminated() {
        if (1 == fState) {
            return true;
        }
        return false;
    }

    public void terminate() throws DebugException {
        // Setting the state first means the debug target's terminate, which checks this process's
        // isTerminated, does not call back here again.
        fState = 1;
        fireTerminateEvent();
        this.fireChangeEvent(DebugEvent.STATE);
        if (!fLaunch.getDebugTarget().isTerminated()) {
            fLaunch.getDebugTarget().terminate();
        }
    }
    
    public void setMonitor(MonitorType monitor) {
    	fMonitor = monitor;
    }
    
    public void started() {
        // State 2 makes canTerminate true; nothing in this class sets the suspended state 3.
        fState = 2;
        this.fireChangeEvent(DebugEvent.STATE);
    }
}
