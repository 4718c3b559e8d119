package com.ibm.wbimonitor.xml.editor.debug.model;

import com.ibm.wbimonitor.xml.editor.debug.DebugSession;
import com.ibm.wbimonitor.xml.editor.debug.util.DebugUtils;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;

import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.DebugElement;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IValue;
import org.eclipse.debug.core.model.IVariable;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Represents a monitor model variable.
 * <p>
 * Each monitor model variable wraps a node of the debugged XML document and works against a particular
 * MonitorModelDebugTarget.
 */
public class MonitorVariable extends DebugElement implements IVariable {
  public final static String COPYRIGHT = "Copyright IBM Corporation 2008, 2009."; //$NON-NLS-1$

  private Node fNode; // The wrapped node for the model element or attribute represented by this variable.
  private NamedElementType fMonitorObject; // The monitor object this node represents. 

  private IValue fValue; // The value of this variable.

  /**
   * Creates a monitor variable for the given model element. The element is assumed to be of type Element or Attribute
   * and could represent either a node or an event part.
   * 
   * @param target
   *            the debug target that this variable belongs to.
   * @param node
   *            the model node to be represented by this variable.
   * @param monitorObject
   *            the model object represented by this variable. The monitor object will typically be of a derived
   *            class of NamedElementType.               
   */
  public MonitorVariable(IDebugTarget target, Node node, NamedElementType monitorObject) {
    super(target);
    fNode = node;
    fMonitorObject = monitorObject;

    // One value is made per variable and getValue always returns it. Its display string is
    // recomputed on every call, so stopwatch values track the server time.
    fValue = new MonitorValue(this, fNode, fMonitorObject);
  }

  public NamedElementType getMonitorObject() {
    return fMonitorObject;
  }

  public Node getNode() {
    return fNode;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IVariable#getName()
   */
  public String getName() throws DebugException {
    // Outbound events are shown by their model display name, not the XML element name.
    if (fMonitorObject instanceof OutboundEventType) {
      return fMonitorObject.getDisplayName();
    } else {
      return fNode.getNodeName();
    }
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IVariable#getReferenceTypeName()
   */
  public String getReferenceTypeName() throws DebugException {
    // Event parts report their node kind instead of a type attribute. Other event-part nodes, such
    // as text, fall through and get "" below.
    if (fMonitorObject instanceof EventPartType) {
      if (fNode instanceof Element) {
        return "ELEM";
      } else if (fNode instanceof Attr) {
        return "ATTR";
      }
    }
    if (fNode instanceof Element) {
      // Yields "" when the element has no type attribute.
      return ((Element) fNode).getAttribute("type");
    }
    return ""; //$NON-NLS-1$
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IVariable#getValue()
   */
  public IValue getValue() throws DebugException {
    return fValue;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IVariable#hasValueChanged()
   */
  public boolean hasValueChanged() throws DebugException {
    if (fMonitorObject != null && fMonitorObject instanceof NamedElementType) {
      DebugSession ds = ((MonitorModelDebugTarget) getDebugTarget()).getDebugSession();
      if (ds != null) {
        NamedElementType lastUpdatedElem = ds.getLastTargetMonitorModelElement(); 
        if (lastUpdatedElem != null) {
          // Values are compared by fully qualified id, not object identity. Every variable for the
          // element the session last targeted is therefore flagged as changed.
          return DebugUtils.getFullyQualifiedId(lastUpdatedElem).equals(
              DebugUtils.getFullyQualifiedId(fMonitorObject));
        }
      }
    }
    // With no session or no last-targeted element, nothing is shown as changed.
    return false;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IVariable#setValue(java.lang.String)
   */
  public void setValue(String expression) throws DebugException {
    // Cannot modify at this time.
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IVariable#setValue(org.eclipse.debug.core.model.IValue)
   */
  public void setValue(IValue value) throws DebugException {
    // Cannot modify at this time.
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IVariable#supportsValueModification()
   */
  public boolean supportsValueModification() {
    // Both setValue methods do nothing, so this and verifyValue stay false to keep the UI from
    // offering edits.
    return false;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IVariable#verifyValue(java.lang.String)
   */
  public boolean verifyValue(String expression) throws DebugException {
    return false;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IVariable#verifyValue(org.eclipse.debug.core.model.IValue)
   */
  public boolean verifyValue(IValue value) throws DebugException {
    return false;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IDebugElement#getModelIdentifier()
   */
  public String getModelIdentifier() {
    return "com.ibm.wbimonitor.xml.editor.debug"; //$NON-NLS-1$
  }
}
