package com.ibm.wbimonitor.xml.editor.ui.flowview.graph;

/**
 * A directed edge of the flow graph, from an upstream node to a downstream node. Its degree counts
 * how many references the edge stands for.
 */
public class FlowEdge
{
    protected final FlowNode source;

    protected final FlowNode target;

    protected int degree = 1;

    /**
     * Constructs a new edge and links it into the outgoing edges of the source and the incoming
     * edges of the target.
     */
    public FlowEdge(FlowNode source, FlowNode target)
    {
        this.source = source;
        this.target = target;
        source.getOutgoingEdges().add(this);
        target.getIncomingEdges().add(this);
    }

    public FlowNode getSource()
    {
        return this.source;
    }

    public FlowNode getTarget()
    {
        return this.target;
    }

    public int getDegree()
    {
        return this.degree;
    }

    public void setDegree(int degree)
    {
        this.degree = degree;
    }
}
