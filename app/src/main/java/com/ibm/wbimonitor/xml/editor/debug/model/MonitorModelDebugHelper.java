/*
 * Turns XML debug data into Eclipse debug variables for the monitor model. createInstanceVariables
 * walks an instance element's child elements, folds each timer's helper elements into one
 * synthesized element, and pairs each element with the model object whose id matches its local
 * name. createOutboundEventVariables does the same pairing for the debug session's variables
 * document and keeps only outbound events. Both look up model objects through
 * getMonitorModelObject, which searches only contexts that isSupportedContextType accepts.
 */
package com.ibm.wbimonitor.xml.editor.debug.model;

import com.ibm.wbimonitor.xml.editor.debug.DebugClientException;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IVariable;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is used as a utility class for debugging classes.
 */
public class MonitorModelDebugHelper {
    
    public static final String COPYRIGHT = "Copyright Example Vendor 2008."; //$NON-NLS-1$
    /**
     * Creating variable objects that wrap and hold additional debug context information.
     */
    public static List<IVariable> createInstanceVariables(Element instanceElement, 
            NamedElementType context, IDebugTarget debugTarget) {
        List<IVariable> variables = new ArrayList<IVariable>();
        // Only element children become variables; text, comment and other node types are passed
        // over.
        for (int i=0;i<instanceElement.getChildNodes().getLength();i++) {
            if (instanceElement.getChildNodes().item(i) instanceof Element) {
                Element e = (Element)instanceElement.getChildNodes().item(i);
                // A prefixed name such as ns:work_timeAccumulated becomes work_timeAccumulated, so
                // the suffix tests and id lookups below work on the local name.
                String targetId = stripNamespacePrefix(e.getNodeName());
                if (targetId.endsWith("_timeAccumulated")) {
                
                	//Since this is a time accumulation type, it is really the parent node that should be
                	//accumulated time, and the accumulation info should be represented as child nodes
                	
                	targetId = targetId.split("_timeAccumulated")[0];
                	
                	// For work_timeAccumulated with text 120, this builds a new work element
                	// carrying _timeAccumulated=120. When the matching elements exist, it also
                	// copies in _timeLastStarted, _lastStartOrStop and _currentThreads from their
                	// text. The element is created by the owner document but never inserted into
                	// it.
                	Element eT = instanceElement.getOwnerDocument().createElement(targetId);
                	
                	//1. Add accumulated time as element attribute
                	eT.setAttribute("_timeAccumulated", e.getTextContent());
                	
                	//2. Add time started as element attribute
                	NodeList nlist = instanceElement.getElementsByTagName(targetId + "_timeLastStarted");
                	if(nlist != null && nlist.getLength() > 0) {
                		Node timeStarted = nlist.item(0);
                		eT.setAttribute("_timeLastStarted", timeStarted.getTextContent());
                	}
                	
                	//3. Add already started or stopped flag as an element attribute
                	nlist = instanceElement.getElementsByTagName(targetId + "_lastStartOrStop");
                	// _currentThreads is read only when a _lastStartOrStop element exists, so a
                	// timer without that element gets no thread count attribute.
                	if(nlist != null && nlist.getLength() > 0) {
                		Node lastStopStart = nlist.item(0);
                		eT.setAttribute("_lastStartOrStop", lastStopStart.getTextContent());
                		
                		//4. add current threads count
                    	nlist = instanceElement.getElementsByTagName(targetId + "_currentThreads");
                    	if(nlist != null && nlist.getLength() > 0) {
                    		Node currentThreads = nlist.item(0);
                    		eT.setAttribute("_currentThreads", currentThreads.getTextContent());
                    	}
                	}
                	
                	// The variable wraps the synthesized element rather than the original child,
                	// so one timer shows as a single entry holding all its timing attributes.
                	e = eT;
                }
                else if(targetId.endsWith("_timeLastStarted") || targetId.endsWith("_currentThreads")
                		|| targetId.endsWith("_lastStartOrStop")) {
                	
                	//skip these kinds of child nodes - they are moved up to above in the parent node
                	
                	continue;
                }
                else if (targetId.endsWith("_lastEvaluation")) {
                	// An element ending in _lastEvaluation or _nextEvaluation keeps its own node,
                	// but it is matched to the model object named by the text before the suffix.
                	// For example, work_lastEvaluation maps to id work.
                	targetId = targetId.split("_lastEvaluation")[0];
                }
                else if (targetId.endsWith("_nextEvaluation")) {
                	targetId = targetId.split("_nextEvaluation")[0];
                }
                // This may be null when the context is unsupported or no direct child has this id;
                // the variable is still added, with a null model object.
                NamedElementType n = getMonitorModelObject(context, targetId);
                variables.add(
                	new MonitorVariable(debugTarget, e, n));
            }
        }
        return variables;
    }
    
	public static List<IVariable> createOutboundEventVariables(NamedElementType context, IDebugTarget debugTarget) {
		List<IVariable> outboundVariables = new ArrayList<IVariable>();
		if (debugTarget != null && debugTarget instanceof MonitorModelDebugTarget) {
			if (((MonitorModelDebugTarget)debugTarget).getDebugSession() != null) {
	            try {
	            	Document varDoc = ((((MonitorModelDebugTarget)debugTarget).getDebugSession()).getVariablesDocument());
	            	if (varDoc!=null) {
		            	// Children of the document's first node are scanned. A name like a.b.ev1
		            	// yields id ev1, while names with no dot, or a dot only at position 0, are
		            	// skipped; this includes text nodes named #text.
		            	NodeList nlist = varDoc.getFirstChild().getChildNodes();
		            	for (int i=0;i<nlist.getLength();i++) {
		            		String nodeName = nlist.item(i).getNodeName();
		            		int pos = nodeName.lastIndexOf('.');
		            		if (pos>0) {
		            			String id = nodeName.substring(pos+1);
		            			NamedElementType n = getMonitorModelObject(context, id);
		            			if (n instanceof OutboundEventType) {
		            				outboundVariables.add(
		                					new MonitorVariable(debugTarget, nlist.item(i), n));
		            			}
		            		}
		            	}
	            	}
				} catch (DebugClientException e) {
					// A failure to fetch the variables document is printed, and the still-empty
					// list is returned instead of the exception propagating.
					e.printStackTrace();
				}
			}	
        }
		return outboundVariables;
	}
    
    private static String stripNamespacePrefix(String nodeName) {
		int ind = nodeName.indexOf(':');
		if (ind>=0) {
			return nodeName.substring(ind+1);
		} else {
			return nodeName;
		} 
    }
    
    private static NamedElementType getMonitorModelObject(NamedElementType context, String id) {
		if (isSupportedContextType(context)) {
			// Only the context's direct EMF contents are searched, and the first named element
			// whose id equals the given id wins.
			for (Iterator iterator = context.eContents().iterator(); iterator.hasNext();) {
				Object n = iterator.next();
				if (n instanceof NamedElementType && id.equals(((NamedElementType)n).getId())) {
					return (NamedElementType)n;
				}
			} 
		} 
    	return null;
    }
    
    
	public static boolean isSupportedContextType(NamedElementType context) {
		if (context!=null && (context instanceof MonitoringContextType ||
				context instanceof KPIContextType ||
				context instanceof CubeType)) {
			return true;
		} else {
			return false;
		}
	}

}
