package com.ibm.wbimonitor.xml.editor.ui.flowview.graph;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * A graph node for one model element. Its edges are kept in separate incoming and outgoing lists.
 */
public class FlowNode
{
    public static final String COPYRIGHT = "Copyright Example Corporation 2006, 2010.";

    /**
     * The lists are final and handed out directly by the getters, so callers change this node's
     * edges through them.
     */
    protected final List<FlowEdge> outgoingEdges = new ArrayList<FlowEdge>();
    protected final List<FlowEdge> incomingEdges = new ArrayList<FlowEdge>();

    /**
     * The element is fixed for the node's lifetime; only the display name can change.
     */
    protected final EObject element;

    protected String displayName;

    /**
     * Constructs a new FlowNode instance.
     */
    public FlowNode(EObject element, String displayName)
    {
        this.element = element;
        this.displayName = displayName;
    }

    /**
     * Returns incoming edge list.
     * 
     * @return Incoming edge list
     */
    public List<FlowEdge> getIncomingEdges()
    {
        return this.incomingEdges;
    }

    /**
     * Returns outgoing edge list.
     * 
     * @return Outgoing edge list
     */
    public List<FlowEdge> getOutgoingEdges()
    {
        return this.outgoingEdges;
    }

    /**
     * Returns incoming edge for the given source.
     * 
     * @param source Source of the edge
     * 
     * @return Incoming edge (or <code>null</code> if none found)
     */
    public FlowEdge getIncomingEdge(FlowNode source)
    {
        // Returns the first match in list order; if several edges share a source, later ones are
        // never returned. Matching uses equals on the edge's source.
        Iterator<FlowEdge> iterator = getIncomingEdges().iterator();
        while (iterator.hasNext())
        {
            FlowEdge flowEdge = iterator.next();
            if (flowEdge.getSource().equals(source))
            {
               return flowEdge;
            }
        }

        return null;
    }
    
    /**
     * Returns outgoing edge for the given target.
     * 
     * @param target Target of the edge
     * 
     * @return Outgoing edge (or <code>null</code> if none found)
     */
    public FlowEdge getOutgoingEdge(FlowNode target)
    {
        // Same rule as getIncomingEdge, matched on the edge's target.
        Iterator<FlowEdge> iterator = getOutgoingEdges().iterator();
        while (iterator.hasNext())
        {
            FlowEdge flowEdge = iterator.next();
            if (flowEdge.getTarget().equals(target))
            {
               return flowEdge;
            }
        }

        return null;
    }


    /**
     * Returns element associated with flow node.
     * 
     * @return Element associated with flow node
     */
    public EObject getElement()
    {
        return this.element;
    }

    /**
     * Returns display name of flow node.
     * 
     * @return Display name of flow node
     */
    public String getDisplayName()
    {
        return this.displayName;
    }

    /**
     * Sets display name of flow node.
     * 
     * @param displayName Display name of flow node
     */
    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }
}
