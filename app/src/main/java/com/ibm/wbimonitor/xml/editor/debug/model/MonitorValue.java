package com.ibm.wbimonitor.xml.editor.debug.model;

import com.ibm.wbimonitor.xml.editor.debug.DebugClientException;
import com.ibm.wbimonitor.xml.editor.debug.util.DebugUtils;
import com.ibm.wbimonitor.xml.editor.debug.util.Logger;
import com.ibm.wbimonitor.xml.editor.util.Duration;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;

import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.DebugElement;
import org.eclipse.debug.core.model.IValue;
import org.eclipse.debug.core.model.IVariable;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Represents a monitor model value: an element or attribute in the XML document being debugged.
 * <p>
 * Each monitor model value belongs to a variable and works against that variable's MonitorModelDebugTarget.
 */
public class MonitorValue extends DebugElement implements IValue {
  /**
   * The variables document may give this element a namespace prefix, so the lookup matches this
   * name either bare or after a colon.
   */
  private final static String CURRENT_DATE_TIME = "currentDateTime"; //$NON-NLS-1$
  /**
   * Stands in for the accumulated time when the stopwatch element has none. It is an XML Schema
   * duration of zero days, hours, minutes and seconds.
   */
  private final static String ZERO_DURATION = "P0DT0H0M0S"; //$NON-NLS-1$

  public final static String COPYRIGHT = "Copyright IBM Corporation 2008."; //$NON-NLS-1$

  private IVariable fParentVariable; // The variable owning this value.
  private Node fNode; // The node in the parse tree.
  
  private NamedElementType fMonitorObject; // The monitor object to which this value belongs.

  /**
   * Creates a monitor value for the given model element. The value belongs to the given variable.
   * 
   * @param parentVariable
   *            the variable to which this value belongs.
   * @param node
   *            the node from the parse tree.
   * @param monitorObject
   *            the monitor object represented by this value       
   */
  public MonitorValue(IVariable parentVariable, Node node, NamedElementType monitorObject) {
    // The value uses its variable's debug target, so parentVariable must not be null.
    super(parentVariable.getDebugTarget());
    fParentVariable = parentVariable;
    fNode = node;
    fMonitorObject = monitorObject;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IValue#getReferenceTypeName()
   */
  public String getReferenceTypeName() throws DebugException {
    // DOM getAttribute returns "" when the attribute is absent, so this never returns null.
    if (fNode instanceof Element) {
      return ((Element) fNode).getAttribute("type");
    }
    return ""; //$NON-NLS-1$
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IValue#getValueString()
   */
  public String getValueString() throws DebugException {
    // For an Element this is null under DOM, so element text has to be read from child nodes
    // below. Attribute and text nodes carry their value directly.
    String value = fNode.getNodeValue();
    
    if (fNode.getNodeType() == Node.TEXT_NODE 
        && value != null 
        && value.trim().length() == 0) {
      // Whitespace-only text nodes, such as indentation between elements, show as empty.
      value = ""; //$NON-NLS-1$ // Set to empty string not " ".
    } else if (value == null && fNode.hasChildNodes() && !(fMonitorObject instanceof EventPartType)) {
      // Try the child text node
      NodeList cnodes = fNode.getChildNodes();
      // If several text children exist, the last one wins. Event parts skip this step because they
      // expand into child variables instead.
      for (int i = 0; i < cnodes.getLength(); i++) {
          if (cnodes.item(i).getNodeType() == Node.TEXT_NODE) {
            value = cnodes.item(i).getNodeValue();
          }             
      }            
    }
      
    // If the monitor object is a duration type metric we need to dynamically calculate the duration here
    // based on the current time of the server. 
    if (fMonitorObject instanceof StopwatchType && fNode instanceof Element) {
      // Any early return or caught exception below leaves the displayed value as the node text
      // read above.
      try {
        // Get the current server time.
        String currentDateTime = getCurrentTimeUsedInServer();
        if (currentDateTime == null || currentDateTime.trim().length() == 0) {
          Logger.log(4,
              "Could not calculate stopwatch value because failed to get the server currentDateTime"); //$NON-NLS-1$
          // Without a server time no elapsed value can be computed, so the plain node text is
          // shown.
          return value;
        }
        
        // Get the accumulated time so far. 
        String accumTime = ((Element) fNode).getAttribute("_timeAccumulated"); //$NON-NLS-1$
        // Absent attributes come back as "", so a stopwatch that never accumulated time starts
        // from zero.
        if (accumTime == null || accumTime.trim().length() == 0) {
          accumTime = ZERO_DURATION; 
        }
        
        // The last start time is held either in '_timeLastStarted' or in '_lastStartOrStop',
        // depending on the runtime. Fall back to the latter if the former is missing. 
        String lastStartedTime = ((Element) fNode).getAttribute("_timeLastStarted"); //$NON-NLS-1$
        // DOM returns "" for a missing attribute, so an empty string is what signals the fallback
        // here.
        if ("".equals(lastStartedTime)) { //$NON-NLS-1$
            lastStartedTime = ((Element) fNode).getAttribute("_lastStartOrStop"); //$NON-NLS-1$
        }
        
        // Fetch the number of current threads for this Stopwatch and pass it into the elapsedTime calculation below.
        String currentThreads = ((Element) fNode).getAttribute("_currentThreads"); //$NON-NLS-1$
        
        // Calculate the stopwatch duration from the accumulated time, the last start time and the current server time.
        String elapsedTime = DebugUtils.calculateElapsedTimeStopwatch(
            currentDateTime, lastStartedTime, accumTime, currentThreads);

        Duration elapsedDuration = new Duration();
        if (elapsedDuration.createDuration(elapsedTime)) {
          value = elapsedDuration.toDisplayString();
        } else {
          Logger.log(2,
              "Could not parse the elapsed time duration for display. Using the raw value: " //$NON-NLS-1$
                  + elapsedTime);
          // When parsing fails, the raw elapsed string is shown rather than nothing.
          value = elapsedTime;
        }
      } catch (DebugClientException e) {
        Logger.log(4,
            "Could not calculate stopwatch value because failed to get the server currentDateTime", //$NON-NLS-1$
            e);
      } catch (DatatypeConfigurationException e) {
        Logger.log(4, "Could not calculate stopwatch value", e); //$NON-NLS-1$
      }
    } else if (fMonitorObject instanceof MeasureType || fMonitorObject instanceof KPIType) {
      // If the monitor object is a measure or KPI based on a time metric (i.e. the source object of 
      // the measure is a time metric) then convert the value to a readable form.
      StopwatchType durationSrcObj = getMonitorObjectAggregateDuration();
      // Only measures or KPIs whose source is a stopwatch get reformatted. Other values keep their
      // raw text.
      if (durationSrcObj != null && fNode instanceof Element) {
        Duration duration = new Duration();
        if (duration.createDuration(value)) {
          value = duration.toDisplayString();
        } else {
          Logger.log(2,
              "Could not parse the source metric duration for display. Using the raw value: " //$NON-NLS-1$
                  + value);
        }        
      }
    }
            
    return value;
  }

  /**
   * Returns the stopwatch behind a measure's source object or a KPI's aggregated metric. Returns
   * null when there is none, or when the object is neither a measure nor a KPI.
   */
  private StopwatchType getMonitorObjectAggregateDuration() {
    if (fMonitorObject instanceof MeasureType 
        && ((MeasureType) fMonitorObject).getSourceObject() instanceof StopwatchType) {
      return (StopwatchType) ((MeasureType) fMonitorObject).getSourceObject();
    } else if (fMonitorObject instanceof KPIType
        && ((KPIType) fMonitorObject).getAggregatedDefinition() != null
        && ((KPIType) fMonitorObject).getAggregatedDefinition().getMetric().getRefObject() instanceof StopwatchType) {
      return (StopwatchType) ((KPIType) fMonitorObject).getAggregatedDefinition().getMetric().getRefObject();
    }
    return null;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IValue#getVariables()
   */
  public IVariable[] getVariables() throws DebugException {
    // Inbound and outbound events are looked at as event parts. 
    if (fMonitorObject instanceof InboundEventType 
        || fMonitorObject instanceof OutboundEventType
        || fMonitorObject instanceof EventPartType) {
      NamedElementType monitorObj = fMonitorObject;
      // Children get a fresh event part object rather than the event itself. They then report
      // ELEM/ATTR types, use their node names, and stay expandable.
      if (fMonitorObject instanceof InboundEventType || fMonitorObject instanceof OutboundEventType) {
        // Below the event level the children are shown as general event parts.
        monitorObj = MmFactory.eINSTANCE.createEventPartType();
      }

      if (fNode instanceof Element) {
        List<IVariable> variables = new ArrayList<IVariable>();

        // Gather the attributes for the node
        for (int i = 0; i < fNode.getAttributes().getLength(); i++) {
          // Attributes are listed before child nodes, which is the order the tree shows them in.
          variables.add(new MonitorVariable(fParentVariable.getDebugTarget(),
              fNode.getAttributes().item(i), monitorObj));
        }
        
        // Check for child nodes - treat them like variables...
        for (int i = 0; i < fNode.getChildNodes().getLength(); i++) {
          if (fNode.getChildNodes().item(i) instanceof Node) {
            variables.add(new MonitorVariable(fParentVariable.getDebugTarget(),
              fNode.getChildNodes().item(i), monitorObj));
          }
        }
        return variables.toArray(new IVariable[0]);
      }    
    }
    return new IVariable[0];
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IValue#hasVariables()
   */
  public boolean hasVariables() throws DebugException {
    // Monitoring context instances are "folders"
    if (fMonitorObject instanceof MonitoringContextType) {
      return true;
    }
    // Check for attributes or child nodes.
    if (fMonitorObject instanceof InboundEventType 
        || fMonitorObject instanceof OutboundEventType
        || fMonitorObject instanceof EventPartType) {
      
      if (fNode instanceof Element) {
        // For event elements this matches getVariables: any attribute or child node yields at
        // least one variable.
        if (fNode.hasAttributes() || fNode.hasChildNodes()) {
          return true;
        } else { 
          return false;
        }
      }
    }
    return false;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.debug.core.model.IValue#isAllocated()
   */
  public boolean isAllocated() throws DebugException {
    return true;
  }

  public String getModelIdentifier() {
    return "com.ibm.wbimonitor.xml.editor.debug"; //$NON-NLS-1$
  }

  private String getCurrentTimeUsedInServer() throws DebugClientException {
    Document vardoc = ((MonitorModelDebugTarget) getDebugTarget()).getDebugSession().getVariablesDocument();
    if (vardoc != null) {
      // Only direct children of the document's first node are searched. "currentDateTime" and
      // "ns1:currentDateTime" match, "xcurrentDateTime" does not.
      NodeList nlist = vardoc.getFirstChild().getChildNodes();
      for (int i = 0; i < nlist.getLength(); i++) {
        if (nlist.item(i).getNodeName().equals(CURRENT_DATE_TIME) // default namespace 
            || nlist.item(i).getNodeName().endsWith(":" + CURRENT_DATE_TIME)) { //$NON-NLS-1$
          // Surrounding whitespace in the text is removed before the time is parsed.
          return nlist.item(i).getTextContent().trim(); 
        }
      }
      // Returning null makes getValueString log the problem and fall back to the node text.
      return null;
    }
    return null;
  }
}
