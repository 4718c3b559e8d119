package com.ibm.wbimonitor.xml.editor.ui.flowview.graph;

public class FlowGraphChangeEvent
{
    public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010.";

    /**
     * ADDED and REMOVED are used for both node and edge events. A null target means the event is
     * about a single node.
     */
    public static final int UPDATED_DISPLAY_NAME = 0x0001;
    public static final int ADDED = 0x0002;
    public static final int REMOVED = 0x0003;
    
    private final FlowGraph graph;
    private final FlowNode source;
    private final FlowNode target;
    private final int type;

    /**
     * Constructor.
     * @param graph graph on which the event occurred. Can be seen as a context
     * @param source The source node of a model change, null if nodes are not related
     * @param target The target node of a model change, null if nodes are not related
     * @param type type of event occurred
     */
    public FlowGraphChangeEvent(FlowGraph graph, FlowNode source, FlowNode target, int type)
    {
        this.graph = graph;
        this.source = source;
        this.target = target;
        this.type = type;
    }

    public int getType() 
    {
        return type;
    }

    public FlowNode getSource()
    {
        return source;
    }
    
    public FlowNode getTarget()
    {
        return target;
    }

    public FlowGraph getGraph()
    {
        return graph;
    }

}
