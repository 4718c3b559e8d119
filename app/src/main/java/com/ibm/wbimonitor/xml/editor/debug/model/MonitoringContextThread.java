package com.ibm.wbimonitor.xml.editor.debug.model;

import com.ibm.wbimonitor.ice.program.Execution;
import com.ibm.wbimonitor.ice.program.TargetKeys;
import com.ibm.wbimonitor.xml.editor.debug.DebugClientException;
import com.ibm.wbimonitor.xml.editor.debug.DebugSession;
import com.ibm.wbimonitor.xml.editor.debug.ExecutionStatement;
import com.ibm.wbimonitor.xml.editor.debug.IDebugSessionListener;
import com.ibm.wbimonitor.xml.editor.debug.util.DebugUtils;
import com.ibm.wbimonitor.xml.editor.debug.util.Logger;
import com.ibm.wbimonitor.xml.ice.FanOut;
import com.ibm.wbimonitor.xml.ice.OnEvent;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.DebugElement;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.core.model.IThread;
import org.eclipse.emf.ecore.EObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The processing of events by a monitoring context in the debug model. Its stack frames are the
 * context instances the current execution works on, the innermost first; they are rebuilt each
 * time the debug session is updated. Stepping is requested through the frames.
 */
public class MonitoringContextThread extends DebugElement implements IThread, IDebugSessionListener {

	private final NamedElementType fContext;
	private final NamedElementType fEvent;
	private final List<MonitoringContextInstanceStackFrame> fFrames = new ArrayList<MonitoringContextInstanceStackFrame>();
	private boolean fSuspended = false;
	private boolean fStepping = false;
	private boolean fTerminated = false;

	/**
	 * @param context the top-level monitoring context
	 * @param event its first inbound event
	 * @param target the debug target
	 */
	public MonitoringContextThread(NamedElementType context, NamedElementType event, IDebugTarget target) {
		super(target);
		fContext = context;
		fEvent = event;
		fireCreationEvent();
	}

	public String getModelIdentifier() {
		return "com.ibm.wbimonitor.xml.editor.debug"; //$NON-NLS-1$
	}

	/**
	 * Rebuilds the frames from the session's execution state and suspends at the new position;
	 * a finished execution leaves no frames.
	 */
	public void sessionUpdated(DebugSession session) {
		fFrames.clear();
		Execution exec = session.getExecutionState();
		if (exec != null && !exec.hasTerminated()) {
			try {
				ExecutionStatement stmt = session.getCurrentStatement();
				Document eventDoc = session.getCurrentEvent();
				Element event = eventDoc == null ? null : eventDoc.getDocumentElement();
				EObject ice = stmt.getIceStatement();
				MonitoringContextInstanceStackFrame.StackFrameType topType = ice instanceof OnEvent
						? MonitoringContextInstanceStackFrame.StackFrameType.FILTER
						: ice instanceof FanOut ? MonitoringContextInstanceStackFrame.StackFrameType.CORRELATION
								: MonitoringContextInstanceStackFrame.StackFrameType.ACTIVE_INSTANCE;

				// contexts of the current element, outermost first, one for each target key
				List<ContextType> contexts = new ArrayList<ContextType>();
				NamedElementType element = DebugUtils.getNamedElement(stmt.getMonitorModelStep());
				Stack<ContextType> parents = DebugUtils.getParentMCs(element);
				while (!parents.isEmpty()) {
					contexts.add(parents.pop());
				}
				if (element instanceof ContextType) {
					contexts.add((ContextType) element);
				}

				Stack<TargetKeys> keys = exec.getTargetKeyStack();
				for (int i = 0; i < keys.size(); i++) {
					String key = keys.get(i).getCurrentKey();
					Document instance = key == null ? null : session.getContextInstanceDocument(key);
					ContextType context = i < contexts.size() ? contexts.get(i) : null;
					MonitoringContextInstanceStackFrame frame = new MonitoringContextInstanceStackFrame(this,
							i == keys.size() - 1 ? event : null, instance == null ? null : instance.getDocumentElement(), context);
					frame.setName((context == null ? "" : context.getDisplayName()) + " [" + key + "]"); //$NON-NLS-1$ //$NON-NLS-2$
					frame.setType(MonitoringContextInstanceStackFrame.StackFrameType.INSTANCE);
					fFrames.add(0, frame);
				}
				if (fFrames.isEmpty()) {
					MonitoringContextInstanceStackFrame frame = new MonitoringContextInstanceStackFrame(this, event, null, null);
					frame.setName(element == null ? fEvent.getDisplayName() : element.getDisplayName());
					fFrames.add(frame);
				}
				fFrames.get(0).setType(topType);
			} catch (DebugClientException e) {
				Logger.log(IStatus.ERROR, e.getLocalizedMessage(), e);
			}
			fStepping = false;
			fSuspended = true;
			fireSuspendEvent(DebugEvent.STEP_END);
		} else {
			fireChangeEvent(DebugEvent.CONTENT);
		}
	}

	public IStackFrame[] getStackFrames() throws DebugException {
		return fFrames.toArray(new IStackFrame[fFrames.size()]);
	}

	public boolean hasStackFrames() throws DebugException {
		return !fFrames.isEmpty();
	}

	public int getPriority() throws DebugException {
		return 0;
	}

	public IStackFrame getTopStackFrame() throws DebugException {
		return fFrames.isEmpty() ? null : fFrames.get(0);
	}

	public String getName() throws DebugException {
		return fContext.getDisplayName();
	}

	public IBreakpoint[] getBreakpoints() {
		return new IBreakpoint[0];
	}

	public boolean canResume() {
		return fSuspended && !fTerminated;
	}

	public boolean canSuspend() {
		return false;
	}

	public boolean isSuspended() {
		return fSuspended;
	}

	/**
	 * Runs the execution on until a breakpoint or its end: the debug manager acts on this
	 * thread's client-request resume event.
	 */
	public void resume() throws DebugException {
		fSuspended = false;
		fireResumeEvent(DebugEvent.CLIENT_REQUEST);
	}

	public void suspend() throws DebugException {
		fSuspended = true;
		fireSuspendEvent(DebugEvent.CLIENT_REQUEST);
	}

	/** Steps are requested by the frames, which call these to mark the thread as stepping. */
	public boolean canStepInto() {
		return false;
	}

	public boolean canStepOver() {
		return false;
	}

	public boolean canStepReturn() {
		return false;
	}

	public boolean isStepping() {
		return fStepping;
	}

	public void stepInto() throws DebugException {
		step(DebugEvent.STEP_INTO);
	}

	public void stepOver() throws DebugException {
		step(DebugEvent.STEP_OVER);
	}

	public void stepReturn() throws DebugException {
		step(DebugEvent.STEP_RETURN);
	}

	private void step(int detail) {
		fStepping = true;
		fSuspended = false;
		fireResumeEvent(detail);
	}

	public boolean canTerminate() {
		return !fTerminated;
	}

	public boolean isTerminated() {
		return fTerminated;
	}

	/**
	 * Ends the whole debug target with the thread.
	 */
	public void terminate() throws DebugException {
		fTerminated = true;
		fSuspended = false;
		fireTerminateEvent();
		if (!getDebugTarget().isTerminated()) {
			getDebugTarget().terminate();
		}
	}
}
