package com.ibm.wbimonitor.xml.editor.ui.flowview;

import com.ibm.wbimonitor.xml.editor.ui.flowview.graph.FlowGraph;

import org.eclipse.emf.ecore.EObject;

/**
 * A page in the flow view.  A page is a graph of nodes and edges that represent 
 * a single model or context of a monitor model.
 * This class stores the current state of a page in the flow view.
 */
public class FlowGraphPage {

	
	public static final String COPYRIGHT =
		"Copyright IBM Corporation 2007, 2010."; //$NON-NLS-1$

	/** Graph object of the metamodel */
	public final FlowGraph graph;

	/** Graphical figure data for this graph */
	public final FlowNodeFigureProvider figureProvider;

	/** Currently selected element (user-driven or programmatic) */
	public EObject selectedElement = null;

    /** Previously selected element */
    public EObject previousSelectedElement = null;

	/**
	 * Main Constructor
	 * @param graph
	 * @param figureProvider
	 */
	public FlowGraphPage(FlowGraph graph, FlowNodeFigureProvider figureProvider) {
		// The graph and figure provider are set once here. Only the two selection fields change
		// over the page's life, and both start as null.
		this.graph = graph;
		this.figureProvider = figureProvider;
	}
	
}
