package com.ibm.wbimonitor.xml.editor.ui.flowview.graph;

import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * Nodes are keyed by EObject. An edge runs from the referenced (upstream) element to the
 * referencing (downstream) one, and its degree counts how many registrations share it.
 */
public class FlowGraph
{
    public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010.";

    /**
     * Holds at most one node per EObject; all node lookup and creation goes through getFlowNode.
     */
    protected Map<EObject, FlowNode> nodeForEObject = new HashMap<EObject, FlowNode>();
    
    /**
     * A set, so adding a listener twice has no effect; the order in which listeners are called is
     * not defined.
     */
    protected Set<FlowGraphChangeListener> listeners = new HashSet<FlowGraphChangeListener>();
    
    public void addListener(FlowGraphChangeListener listener)
    {
        // Null listeners are dropped here, so notifyListeners never has to check for null.
        if (listener==null)
            return;
        listeners.add(listener);
    }
    
    public void removeListener(FlowGraphChangeListener listener)
    {
        listeners.remove(listener);
    }
    
    private void notifyListeners(FlowGraphChangeEvent event)
    {
        // A listener that adds or removes listeners from inside modelChanged changes this HashSet
        // during iteration and causes a ConcurrentModificationException.
        for (FlowGraphChangeListener listener: listeners)
        {
            listener.modelChanged(event);
        }
    }
    
    // ================================================================================
    // ================================================================================
    // ===
    // === Element management
    // ===
    // ================================================================================
    // ================================================================================

    public boolean containsElement(EObject eObject)
    {
        return nodeForEObject.containsKey(eObject);
    }

    public void registerElement(EObject eObject)
    {
        // make sure element is in graph by simply calling getNode()
        getFlowNode(eObject, true);
    }

    /**
     * Detaches every edge on both ends before dropping the node, then fires a single REMOVED event
     * for the node; no separate events are fired for the edges.
     */
    public void unregisterElement(EObject eObject)
    {
        // get corresponding nodes  
        FlowNode node = getFlowNode(eObject, false);
        if (node==null)
            // doesnt exist nothing to do
            return;
        
        // first unlink all outgoing edges
        // get target node from edge and remove edge there 
        for (FlowEdge edge : node.getOutgoingEdges())
        {
            if (edge.getTarget()!=null)
                edge.getTarget().getIncomingEdges().remove(edge);
        }
        node.getOutgoingEdges().clear();
        
        // then unlink all incoming edges
        // get source node from edge and remove edge there 
        for (FlowEdge edge : node.getIncomingEdges())
        {
            if (edge.getSource()!=null)
                edge.getSource().getOutgoingEdges().remove(edge);
        }
        node.getIncomingEdges().clear();
        
        // finally unlink node 
        nodeForEObject.remove(eObject);
        
        notifyListeners(new FlowGraphChangeEvent(this, node, null, FlowGraphChangeEvent.REMOVED));
    }
    
    
    // ================================================================================
    // ================================================================================
    // ===
    // === Modifications
    // ===
    // ================================================================================
    // ================================================================================

    
    /**
     * Register a reference from an event attribute to a number or data path element.
     * 
     * @param targetElement
     * @param sourceAttribute
     */
    public void registerReference(EObject targetElement, EObject sourceAttribute)
    {
        // Self-references and nulls are ignored, so the graph never holds an edge from a node to
        // itself.
        if (targetElement == sourceAttribute || targetElement == null || sourceAttribute == null)
        {
            // dont add self-references
            return;
        }
        
        // Missing endpoint nodes are created here, each firing its own ADDED event before any edge
        // event.
        FlowNode target = getFlowNode(targetElement, true);
        FlowNode source = getFlowNode(sourceAttribute, true);
        
        // check if connection already exists
        FlowEdge outgoingEdge = target.getOutgoingEdge(source);
        // Repeating a registration for the same pair adds one to the edge degree instead of
        // creating a second edge.
        if (outgoingEdge==null)
        {
            // make new connection, its constructor sets back link
            new FlowEdge(target, source);

            // For edge events the event's source is the upstream target node and its target is the
            // downstream source node.
            notifyListeners(new FlowGraphChangeEvent(this, target, source, FlowGraphChangeEvent.ADDED));
        }
        else
        {
            // only increase degree, since it is exists already
            outgoingEdge.setDegree(outgoingEdge.getDegree()+1);
        }
    }
    
    
    /**
     * Remove reference between target and source
     * 
     * @param targetElement target (upstream)
     * @param sourceAttribute source (downstream)
     */
    public void unregisterReference(EObject targetElement, EObject sourceAttribute)
    {
        if (targetElement == null || sourceAttribute == null)
        {
            // just to be sure
            return;
        }
        
        // Passing false only looks up existing nodes; an element without a node has no edge to
        // remove.
        FlowNode target = getFlowNode(targetElement, false);
        FlowNode source = getFlowNode(sourceAttribute, false);
        if (target == null || source == null)
            return;

        // check if connection exists
        FlowEdge outgoingEdge = target.getOutgoingEdge(source);
        if (outgoingEdge==null)
        {
            // nothing to remove
            return;
        }
        
        // Each unregister undoes one registration. The edge and its REMOVED event go away only
        // when the degree is 1 or less.
        if (outgoingEdge.getDegree()<=1)
        {
            // delete connection
            target.getOutgoingEdges().remove(outgoingEdge);
            // The edge has to leave both endpoint lists, or traversals would still reach it from
            // the downstream side.
            source.getIncomingEdges().remove(outgoingEdge);
            
            notifyListeners(new FlowGraphChangeEvent(this, target, source, FlowGraphChangeEvent.REMOVED));
        }
        else
            outgoingEdge.setDegree(outgoingEdge.getDegree()-1);
    }
    
    
    /**
     * When the display name gets updated we need to update the corresponding graph node.
     * 
     * @param eObject element to update
     */
    public void updateDisplayName(EObject eObject)
    {
        // get corresponponding node 
        FlowNode node = getFlowNode(eObject, false);
        // Elements that have no node are ignored; no node is created here.
        if (node==null)
            // node does not exist than nothing to update
            return;
        
        // update display name 
        node.setDisplayName(getDisplayName(eObject));
        
        notifyListeners(new FlowGraphChangeEvent(this, node, null, FlowGraphChangeEvent.UPDATED_DISPLAY_NAME));
    }
    
    
    // ================================================================================
    // ================================================================================
    // ===
    // === Accessors
    // ===
    // ================================================================================
    // ================================================================================

    /**
     * Get node for given eObject.
     * 
     * @param eObject
     *            context eObject to get the associated graph node for
     * @return graph node for given eObject, null if not found
     */
    public FlowNode getNode(EObject eObject)
    {
        // get node for given eObject
        FlowNode node = getFlowNode(eObject, false);
        return node;
    }

    /**
     * Core accessor to get node for given eObject, either finds already existing node
     * or factories a new one.
     * 
     * @param eObject
     *            context eObject to get the associated graph node for
     * @param create
     *            true to create a node, false to not create one (but just return look-up)
     * @return graph node for given eObject, null if not found or not allowed to factory
     */
    protected FlowNode getFlowNode(EObject eObject, boolean create)
    {
        // A null element returns null even when create is true.
        if (eObject == null)
            return null;
        
        // first try to find reference otherwise create
        if (containsElement(eObject))
        {
            return nodeForEObject.get(eObject);
        }
        else
        {
            if (create)
            {
                // create a new node
                FlowNode node = new FlowNode(eObject, getDisplayName(eObject));
                nodeForEObject.put(eObject, node);
                
                // A node event carries a null target; that is how listeners tell it apart from an
                // edge event.
                notifyListeners(new FlowGraphChangeEvent(this, node, null, FlowGraphChangeEvent.ADDED));

                return node;
            }
            else
            {
                return null;
            }
        }
    }
    
    /**
     * Get display name for given eObject.
     * 
     * @param eObject to retrieve display name for
     * @return the associated display string, if nothing found it returns an empty string ""
     */
    private String getDisplayName(EObject eObject)
    {
        // Uses the display name first, then the id, and otherwise "". For example, a display name
        // of "" with id "m1" gives "m1".
        String display = "";
        if (eObject instanceof NamedElementType)
        {
            String name = ((NamedElementType)eObject).getDisplayName();
            String id = ((NamedElementType)eObject).getId();
            if (name!=null && name.length()>0)
                display = name;
            else if (id!=null && id.length()>0)
                display = id;
        }
        return display;
    }
    

    // ================================================================================
    // ================================================================================
    // ===
    // === Graph traversals
    // ===
    // ================================================================================
    // ================================================================================
    
    /**
     * Get all connected nodes up through the dependency graph (backwards through the graph).
     * 
     * @param node the node to find connected predecessor nodes for.
     * @return set of all nodes that go "before" the given node in the dependency graph 
     */
    public Set<FlowNode> getPredecessors(FlowNode node)
    {
        // This is a breadth-first walk over incoming edges. A node is marked only when it is
        // dequeued, so it may be queued more than once, but the set keeps the result unique.
        Set<FlowNode> nodes = new HashSet<FlowNode>();
        
        List<FlowNode> queue = new ArrayList<FlowNode>();
        queue.add(node);
        
        while (!queue.isEmpty())
        {
            FlowNode currentNode = queue.remove(0);
            nodes.add(currentNode);
            
            // go through all incoming nodes
            for (FlowEdge edge : currentNode.getIncomingEdges())
            {
                if (edge.getSource()!=null && nodes.contains(edge.getSource())==false)
                {
                    queue.add(edge.getSource());
                }
            }
        }
        
        // remove node itself if it has been added, this avoids the caller later on checking on it
        nodes.remove(node);
        
        return nodes; 
    }
    
    /**
     * Get all connected nodes down through the dependency graph (through the graph).
     * 
     * @param node the node to find connected successor nodes for.
     * @return set of all nodes that go "after" the given node in the dependency graph 
     */
    public Set<FlowNode> getSuccessors(FlowNode node)
    {
        Set<FlowNode> nodes = new HashSet<FlowNode>();
        
        List<FlowNode> queue = new ArrayList<FlowNode>();
        queue.add(node);
        
        while (!queue.isEmpty())
        {
            FlowNode currentNode = queue.remove(0);
            nodes.add(currentNode);
            
            // go through all outgoing nodes
            for (FlowEdge edge : currentNode.getOutgoingEdges())
            {
                if (edge.getTarget()!=null && !nodes.contains(edge.getTarget()))
                {
                    queue.add(edge.getTarget());
                }
            }
        }

        // remove node itself if it has been added, this avoids the caller later on checking on it
        nodes.remove(node);
        
        return nodes;        
    }
    
    /**
     * Retrieve the list of all nodes connected to a single node, upstream and downstream.
     * 
     * @param node the node to find connected nodes for.
     * @return the list of connected nodes
     */
    public List<FlowNode> getConnectedNodes(FlowNode node)
    {
        // The start node comes first. A node that is both a predecessor and a successor, as
        // happens in a cycle, appears twice in the list.
        List<FlowNode> all = new ArrayList<FlowNode>();
        all.add(node);
        all.addAll(getPredecessors(node));
        all.addAll(getSuccessors(node));
        return all;
    }
    
    /**
     * @param node start node for DFS, only finds cycles connected via given node 
     * @return true if at least one cycle (loop)  is found, false otherwise 
     */
    public boolean detectCycle(FlowNode node)
    {
        // DFS results are in finish order, where a node follows everything reachable from it. An
        // edge from an earlier node to a later one is therefore a back edge and means a cycle.
        // Self-loops are not checked, which is consistent with registerReference rejecting them.
        List<FlowNode> dfsResults = depthFirstSearch(node);
        for (int index = 0; index < dfsResults.size(); index++)
        {
            FlowNode previous = dfsResults.get(index);
            for (int index2 = index + 1; index2 < dfsResults.size(); index2++)
            {
                FlowNode next = dfsResults.get(index2);
                FlowEdge edge = previous.getOutgoingEdge(next);
                if (edge != null)
                {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Do the depth first search traversal.
     * 
     * @param node from node
     * @return resulting list of nodes traversed 
     */
    public List<FlowNode> depthFirstSearch(FlowNode node)
    {
        // A mark is only ever compared with null, so any mark means the node has been visited.
        Map<FlowNode, String /*Mark*/> markings = new HashMap<FlowNode, String>(); 
        List<FlowNode> result = new ArrayList<FlowNode>(); 
        
        // ensure the graph is searched from any top level nodes
        for (FlowNode n: getConnectedNodes(node))
        {
            String mark = markings.get(n);
            if (mark == null)
            {
                depthFirstSearchVisit(n, markings, result);
            }
        }

        return result;
    }    

    /**
     * The recursion depth grows with the longest chain of outgoing edges.
     */
    private void depthFirstSearchVisit(FlowNode node, Map<FlowNode, String /*Mark*/> markings, List<FlowNode> result)
    {
        markings.put(node, "DISCOVERED");
        
        // check each outgoing edge
        for (FlowEdge edge : node.getOutgoingEdges())
        {
            FlowNode target = edge.getTarget();
            if (target==null)
                continue;
            
            String mark = markings.get(target);
            if (mark == null)
            {
                depthFirstSearchVisit(target, markings, result);
            }
        }

        markings.put(node, "FINISHED");
        // Nodes are added after their descendants, which gives the finish order detectCycle
        // depends on.
        result.add(node);
    }
}
