package com.ibm.wbimonitor.xml.editor.debug.model;

import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.DebugElement;
import org.eclipse.debug.core.model.IRegisterGroup;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.core.model.IThread;
import org.eclipse.debug.core.model.IVariable;
import org.w3c.dom.Element;

/**
 * Represents a monitoring context instance stack frame in the debug model.
 * <p>
 * Each stack frame belongs to a thread and holds onto its context object, exposing the event and the instance
 * contents as variables and forwarding stepping, resume and terminate actions to its thread.
 */
public class MonitoringContextInstanceStackFrame extends DebugElement implements IStackFrame {
  public final static String COPYRIGHT = "Copyright IBM Corporation 2008,2009."; //$NON-NLS-1$

  // Frame states
  private final static int TERMINATED = 1;
  /**
   * Exactly one of these states holds at a time. Each step, resume, terminate and suspend call
   * moves the frame to a new state and fires a change event.
   */
  private final static int RUNNING = 2;
  private final static int SUSPENDED = 3;
  private final static int STEPPING = 4;

  /**
   * The type of this stack frame. The types here are:
   * <ol>
   * <li> A stack frame corresponding to a filter evaluation.</li>
   * <li> A stack frame corresponding to a correlation expression evaluation.</li>
   * <li> A stack frame corresponding to the active instance of the context object.</li>
   * <li> A stack frame corresponding to an instance of the context object.</li>
   * <li> A place holder for an unspecified type.</li>
   * </ol>
   */
  public enum StackFrameType {
    FILTER, CORRELATION, ACTIVE_INSTANCE, INSTANCE, UNSPECIFIED
  }

  private int fState;
  /**
   * Shown until setName is called.
   */
  private String fName = "Monitor Stack Frame Name"; //$NON-NLS-1$
  /**
   * The thread containing this stack frame.
   */
  private MonitoringContextThread fThread;
  private List<IVariable> fVariables;
  private Element fMcInstanceElement; // The element from the input document that contains this instance of the context
  private Element fEventElement; // The element from the input document that this is associated with.
  /**
   * Frames stay UNSPECIFIED, and so cannot step or resume, until setType gives them an actionable
   * type.
   */
  private StackFrameType fType = StackFrameType.UNSPECIFIED; // The type of this frame as seen during script execution
  private NamedElementType fContext = null; // The monitor object which context object this represents

  /**
   * Constructs a stack frame in the given thread, representing a run time instance of a given monitoring context.
   * 
   * @param thread
   *            current thread in which the frame is contained
   * @param eventElement
   *            the event that this is associated with; may be null.
   * @param instanceElement
   *            the XML element representing the instance; may be null.
   * @param context
   *            the monitor object corresponding to the static monitoring context.   
   */
  public MonitoringContextInstanceStackFrame(MonitoringContextThread thread,
                                             Element eventElement, 
                                             Element instanceElement, 
                                             NamedElementType context) {
    // thread must not be null; the frame takes its debug target from it.
    super(thread.getDebugTarget());
    fThread = thread;
    fVariables = new ArrayList<IVariable>();
    fMcInstanceElement = instanceElement;
    fEventElement = eventElement;
    fContext = context;

    // Variables appear in this order: the event first, then the instance contents, then the
    // outbound events.
    if (fEventElement != null) {
      // Expose the event as an event part variable
      NamedElementType monitorObj = MmFactory.eINSTANCE.createEventPartType();
      // A fresh event part object makes the event expand as a plain tree of XML elements and
      // attributes.
      fVariables.add(new MonitorVariable(getDebugTarget(), fEventElement, monitorObj));
    }

    // Instance and outbound variables need both the instance element and the context. Without
    // either, only the event variable, if any, is present.
    if (fMcInstanceElement != null && fContext != null) {
      fVariables.addAll(MonitorModelDebugHelper.createInstanceVariables(fMcInstanceElement, fContext, getDebugTarget()));
      fVariables.addAll(MonitorModelDebugHelper.createOutboundEventVariables(fContext, getDebugTarget()));
    }

    // Frames start suspended. The creation event is fired last so listeners see the finished
    // variable list and state.
    fState = SUSPENDED;
    fireCreationEvent();
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IStackFrame#getCharEnd()
   */
  public int getCharEnd() throws DebugException {
    // An arbitrary value... the debug context does not contain offsets into the script source.
    return 0;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IStackFrame#getCharStart()
   */
  public int getCharStart() throws DebugException {
    // An arbitrary value... the debug context does not contain offsets into the script source.
    return 0;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IStackFrame#getLineNumber()
   */
  public int getLineNumber() throws DebugException {
    // An arbitrary value... the debug context does not contain offsets into the script source.
    return 0;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IStackFrame#getName()
   */
  public String getName() throws DebugException {
    return fName;
  }

  /**
   * Sets the name of this stack frame
   * 
   * @param name
   *            the new name for the stack frame
   */
  public void setName(String name) {
    fName = name;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IStackFrame#getRegisterGroups()
   */
  public IRegisterGroup[] getRegisterGroups() throws DebugException {
    // No registers are used.
    return null;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IStackFrame#getThread()
   */
  public IThread getThread() {
    return fThread;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IStackFrame#getVariables()
   */
  public IVariable[] getVariables() throws DebugException {
    // Returns a new array, so callers cannot change the frame's variable list.
    return fVariables.toArray(new IVariable[fVariables.size()]);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IStackFrame#hasRegisterGroups()
   */
  public boolean hasRegisterGroups() throws DebugException {
    // No registers are used.
    return false;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IStackFrame#hasVariables()
   */
  public boolean hasVariables() throws DebugException {
    return !fVariables.isEmpty();
  }

  public String getModelIdentifier() {
    return "com.ibm.wbimonitor.xml.editor.debug"; //$NON-NLS-1$
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IStep#canStepInto()
   */
  public boolean canStepInto() {
    // Stepping needs both an actionable frame type and a suspended frame, and the same holds for
    // resume.
    if (!isActionable()) {
      return false;
    }
    return (fState == SUSPENDED);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IStep#canStepOver()
   */
  public boolean canStepOver() {
    if (!isActionable()) {
      return false;
    }
    return (fState == SUSPENDED);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IStep#canStepReturn()
   */
  public boolean canStepReturn() {
    if (!isActionable()) {
      return false;
    }
    return (fState == SUSPENDED);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IStep#isStepping()
   */
  public boolean isStepping() {
    return (fState == STEPPING);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IStep#stepInto()
   */
  public void stepInto() throws DebugException {
    // The frame enters STEPPING and announces it before the thread acts, so listeners see the step
    // in progress. The resume event follows once the thread call returns.
    fState = STEPPING;
    fireChangeEvent(DebugEvent.STATE);
    fThread.stepInto();
    fireResumeEvent(DebugEvent.STEP_INTO);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IStep#stepOver()
   */
  public void stepOver() throws DebugException {
    fState = STEPPING;
    fireChangeEvent(DebugEvent.STATE);
    fThread.stepOver();
    fireResumeEvent(DebugEvent.STEP_OVER);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IStep#stepReturn()
   */
  public void stepReturn() throws DebugException {
    fState = STEPPING;
    fireChangeEvent(DebugEvent.STATE);
    fThread.stepReturn();
    fireResumeEvent(DebugEvent.STEP_RETURN);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.ITerminate#canTerminate()
   */
  public boolean canTerminate() {
    // A running frame must be actionable; a suspended frame can always be terminated.
    return (isActionable() && fState == RUNNING) || fState == SUSPENDED;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.ITerminate#isTerminated()
   */
  public boolean isTerminated() {
    return (fState == TERMINATED);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.ITerminate#terminate()
   */
  public void terminate() throws DebugException {
    // The frame is marked terminated and announced before the thread is told to terminate.
    fState = TERMINATED;
    fireTerminateEvent();
    fireChangeEvent(DebugEvent.STATE);
    fThread.terminate();
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.ISuspendResume#canResume()
   */
  public boolean canResume() {
    if (!isActionable()) {
      return false;
    }
    return (fState == SUSPENDED);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.ISuspendResume#canSuspend()
   */
  public boolean canSuspend() {
    // The frame never offers suspend itself; suspension arrives from the thread or through
    // suspend().
    return false;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.ISuspendResume#isSuspended()
   */
  public boolean isSuspended() {
    return (fState == SUSPENDED);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.ISuspendResume#resume()
   */
  public void resume() throws DebugException {
    // Resuming a frame resumes its whole thread, not just this frame.
    fState = RUNNING;
    fireChangeEvent(DebugEvent.STATE);
    // Resume the whole thread.
    fThread.resume();
    fireResumeEvent(DebugEvent.CLIENT_REQUEST);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.ISuspendResume#suspend()
   */
  public void suspend() throws DebugException {
    // Only a thread should be able to suspend itself. However the stack frame must be able to suspend
    // the thread after performing a client request for an action such as stepping.
    fState = SUSPENDED;
    // The frame state is set either way, but the thread is only asked to suspend if it is still
    // running.
    if (!fThread.isSuspended()) {
      fThread.suspend();
    }
    fireChangeEvent(DebugEvent.STATE);
  }

  /**
   * Sets the type of this stack frame.
   * 
   * @param type
   *            the stack frame type
   */
  public void setType(StackFrameType type) {
    fType = type;
  }

  /**
   * Returns the type of this stack frame.
   * 
   * @return the type of this stack frame
   */
  public StackFrameType getType() {
    return fType;
  }

  /**
   * @return The monitor model element this stack frame represents.
   */
  public NamedElementType getContext() {
    return fContext;
  }

  /*
   * A stack frame is only actionable if it is an active instance, correlation or filter frame.
   */
  private boolean isActionable() {
    // INSTANCE and UNSPECIFIED frames are view-only. They can still be terminated while suspended.
    if (fType == StackFrameType.ACTIVE_INSTANCE
     || fType == StackFrameType.CORRELATION
     || fType == StackFrameType.FILTER) {
      return true;
    } else {
      return false;
    }
  }
}
