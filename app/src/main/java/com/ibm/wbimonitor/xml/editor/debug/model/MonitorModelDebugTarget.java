/*
 * Acts as the Eclipse debug target for one monitor model launch, owning its process and at most
 * one MonitoringContextThread. populateThreads builds that thread from the first top-level
 * monitoring context and its first inbound event. setDebugSession hands the session to the threads
 * as listeners, so either call order ends with the threads registered. A single integer state
 * drives the terminate and suspend queries, and termination is passed on to the process and the
 * threads.
 */
package com.ibm.wbimonitor.xml.editor.debug.model;

import com.ibm.wbimonitor.xml.editor.debug.DebugSession;
import com.ibm.wbimonitor.xml.editor.debug.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.DebugElement;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IMemoryBlock;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.core.model.IStepFilters;
import org.eclipse.debug.core.model.IThread;

/**
 * This class represents the debug target of a monitor model.
 * It holds at most one thread, created for the first monitoring context.
 */
public class MonitorModelDebugTarget extends DebugElement implements IDebugTarget, IStepFilters {
    
	public static final String COPYRIGHT = "Copyright Example Vendor 2008,2009."; //$NON-NLS-1$
    /**
     * Holds the state code described in the constructor. started and resume set it to 2, suspend
     * to 3 and terminate to 1; canTerminate, isTerminated and isSuspended only read it.
     */
    private int fState;
    private MonitorType fMonitor;
    private IProcess fProcess;
    private List<MonitoringContextThread> fThreads;
    private DebugSession fSession;
    private boolean fStepFiltersEnabled = false;
    
    public MonitorModelDebugTarget(MonitorType monitor, IProcess process) {
        // The parent passed to DebugElement is whatever target the launch reports at construction
        // time, not necessarily this object.
        super(process.getLaunch().getDebugTarget());
        fMonitor = monitor;
        fProcess = process;
        fThreads = new ArrayList<MonitoringContextThread>();
        //state: -1 unknown, 1 terminated, 2 running, 3 suspended
        fState = -1;
    }
    
    public void populateThreads() {
        if (null == fMonitor) {
            return;
        }
        // Only the first top-level monitoring context is used, and no thread is made when it has
        // no inbound events, which leaves getThreads empty.
        List<MonitoringContextType> topLevelMCs = fMonitor.getMonitorDetailsModel().getMonitoringContext();
        if (topLevelMCs.size() > 0) {
            MonitoringContextType firstMC = topLevelMCs.get(0);
            List<InboundEventType> eventdefs = firstMC.getInboundEvent();
            if (eventdefs.size() > 0) {
                fThreads.add(new MonitoringContextThread(firstMC, (NamedElementType)eventdefs.get(0), this));
            }
        }
        // Registers the new thread with the session if setDebugSession already ran; otherwise
        // setDebugSession registers it later.
        addDebugSessionListeners();
    }
    
    public MonitorType getMonitorModel() {
    	return fMonitor;
    }
    
    public void setMonitor(MonitorType monitor) {
    	this.fMonitor = monitor;	
    }
    
    public void setDebugSession(DebugSession session) {
        fSession = session;
        addDebugSessionListeners();
    }
    
    private void addDebugSessionListeners() {
        if (null == fSession) {
            return;
        }
        // Every thread held at this moment is added; a thread created afterwards is registered
        // only by a later populateThreads or setDebugSession.
        for (MonitoringContextThread thread : fThreads) {
            fSession.addDebugSessionListener(thread);
        }
    }

	public String getName() throws DebugException {
        String label = Messages.getString("DEBUG_CONTEXT_MONITOR_MODEL") + ": "; //$NON-NLS-1$
        try {
        	// Reads the model file name from the launch configuration. It uses an unknown-status
        	// placeholder when the attribute is absent and the fixed text <unknown model> when
        	// reading fails.
        	label += getLaunch().getLaunchConfiguration().
            	getAttribute("LAUNCH_CONFIG_MM_FILE_NAME", 
            		"<" + Messages.getString("DEBUG_CONTEXT_STATUS_UNKNOWN") + ">");
        } catch (CoreException e) {
        	//put a placeholder MM path if there is an error.
        	label += "<unknown model>"; //$NON-NLS-1$ //NO TRANSLATION
        }
        // A terminated target gets the terminated-status text in angle brackets placed in front of
        // the label; otherwise the label is returned as is.
        return ((this.isTerminated() ? "<"+Messages.getString("DEBUG_CONTEXT_STATUS_TERMINATED")+">" : "")) + label;
    }

    public IProcess getProcess() {
        return fProcess;
    }

    public IThread[] getThreads() throws DebugException {
    	return fThreads.toArray(new IThread[fThreads.size()]);
    }

    public boolean hasThreads() throws DebugException {
        return !fThreads.isEmpty();
    }

    public boolean supportsBreakpoint(IBreakpoint breakpoint) {
        // Only breakpoints whose model identifier matches getModelIdentifier are accepted.
        return "com.ibm.wbimonitor.xml.editor.debug".equals(breakpoint.getModelIdentifier());
    }

    public IDebugTarget getDebugTarget() {
        return this;
    }

    public ILaunch getLaunch() {
        return fProcess.getLaunch();
    }

    public String getModelIdentifier() {
        return "com.ibm.wbimonitor.xml.editor.debug";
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
        // The state is set before the process is terminated because MonitorProcess.terminate calls
        // back into this target only while isTerminated is false. This stops the two objects from
        // terminating each other endlessly.
        fState = 1;
        fireTerminateEvent();
        this.fireChangeEvent(DebugEvent.STATE);
        if (!fProcess.isTerminated()) {
            fProcess.terminate();
        }
        // Threads already terminated are skipped, so each remaining thread is asked to terminate
        // once from here.
        for (IThread thread : fThreads) {
            if (!thread.isTerminated()) {
                thread.terminate();
            }
        }
    }

    /**
     * Resume and suspend are reported as unavailable, though calling resume or suspend directly
     * still changes the state and fires events.
     */
    public boolean canResume() {
    	return false;
    }

    public boolean canSuspend() {
    	return false;
    }

    public boolean isSuspended() {
        if (3 == fState) {
            return true;
        }
        return false;
    }

    public void resume() throws DebugException {
        fState = 2;
        this.fireResumeEvent(DebugEvent.CLIENT_REQUEST);
    }

    public void suspend() throws DebugException {
        fState = 3;
        this.fireSuspendEvent(DebugEvent.CLIENT_REQUEST);
    }

    public boolean canDisconnect() {
        return false;
    }

    public void disconnect() throws DebugException {
    }

    public boolean isDisconnected() {
        return false;
    }

    public IMemoryBlock getMemoryBlock(long startAddress, long length)
                                throws DebugException {
        return null;
    }

    public boolean supportsStorageRetrieval() {
        return false;
    }

    public void breakpointAdded(IBreakpoint breakpoint) {
    }

    public void breakpointChanged(IBreakpoint breakpoint, IMarkerDelta delta) {
    }

    public void breakpointRemoved(IBreakpoint breakpoint, IMarkerDelta delta) {
    }

    public DebugSession getDebugSession() {
    	return fSession;
    }

    /**
     * Marks the target running, which makes canTerminate true, then passes the start on to the
     * process. fProcess must be a MonitorProcess or the cast fails.
     */
    public void started() {
        fState = 2;
        this.fireChangeEvent(DebugEvent.STATE);
        ((MonitorProcess)fProcess).started();
    }
    
	/**
	 * @see org.eclipse.debug.core.model.IStepFilters#isStepFiltersEnabled()
	 */
	public boolean isStepFiltersEnabled() {
		return fStepFiltersEnabled;
	}

	/**
	 * @see org.eclipse.debug.core.model.IStepFilters#setStepFiltersEnabled(boolean)
	 */
	public void setStepFiltersEnabled(boolean value) {
		fStepFiltersEnabled = value;
	}

	/**
	 * @see org.eclipse.debug.core.model.IStepFilters#supportsStepFilters()
	 */
	public boolean supportsStepFilters() {
		// Step filters are always reported as supported; the flag above is only stored and
		// returned.
		return true;
	}
    
}
