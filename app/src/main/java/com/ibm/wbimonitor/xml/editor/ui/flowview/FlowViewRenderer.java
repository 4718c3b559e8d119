package com.ibm.wbimonitor.xml.editor.ui.flowview;

import com.ibm.wbimonitor.xml.editor.ui.flowview.graph.FlowEdge;
import com.ibm.wbimonitor.xml.editor.ui.flowview.graph.FlowGraph;
import com.ibm.wbimonitor.xml.editor.ui.flowview.graph.FlowNode;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Color;

/**
 * Contains logic to draw the results of a <code>FlowGraph</code> on a canvas.
 * Uses Graphical Editing Framework (GEF) to output the results to the screen.
 */
public class FlowViewRenderer {
	public static final String COPYRIGHT = "Copyright Example Ltd. 2007, 2010.";
	// Boolean array to contain if a given position has been reached.
	private boolean[] usedPositions = new boolean[4000];

	// Selected figure in the last drawn graph
	private MonitorFlowFigure selectedFigure;

	private GridLayout layout;

	private IFigure container;

	/**
	 * These colors are static, so all renderers share them.
	 */
	private static final Color CONNECTION_TRIGGER_COLOR = new Color(null, 184, 184, 188);
	private static final Color CONNECTION_NON_TRIGGER_COLOR = new Color(null,
			133, 133, 142);

	private static final int TRIGGER_TYPE = 1;
	private static final int REFERENCE_TYPE = 2;

	public FlowViewRenderer(IFigure container, GridLayout layout) {
		this.container = container;
		this.layout = layout;
	}

	/**
	 * Every child is removed from the last index down, so the remaining indexes do not shift.
	 * Constraints and the selected figure are reset before any early return, so a null page or
	 * graph leaves an empty canvas.
	 */
	public void drawGraph(FlowGraphPage page) {
		// Remove all existing figures and connections
		for (int i = container.getChildren().size() - 1; i >= 0; i--) {
			container.remove((IFigure) container.getChildren().get(i));
		}
		if (layout != null)
			layout.clearConstraints();
		selectedFigure = null;

		if (page == null) return;
		
		FlowGraph graph = page.graph;
		if (graph == null) return;
		
		FlowNodeFigureProvider figureProvider = page.figureProvider;
		EObject selectedElement = page.selectedElement;
		EObject previousSelectedElement = page.previousSelectedElement;
		
		
		// Get the flow node associated with the selection
		FlowNode predecessor = graph.getNode(selectedElement);
		FlowNode previousPredecessor = graph.getNode(previousSelectedElement);
		
		MonitorFlowFigure figure = (figureProvider != null) ? figureProvider
				.getFigure(predecessor) : null;
		MonitorFlowFigure previousFigure = (figureProvider != null) ? figureProvider
				.getFigure(previousPredecessor)
				: null;
		// Figures come from the provider and are reused across draws, so the old selection must be
		// unmarked explicitly.
		if (previousFigure != null)
			previousFigure.setSelected(false);
		
		// A selection with no figure, or one that lies on a cycle, shows only a message at (1000,
		// 1000) and no graph.
		if (figure == null) {
			MonitorFlowFigure.Empty empty = new MonitorFlowFigure.Empty(
					Messages.getString("MSG_NO_INFORMATION_FOR_ELEMENT"), null);
			container.add(empty);
			container.setConstraint(empty, new Point(1000, 1000));
			container.repaint();
			return;
		} else if (graph.detectCycle(predecessor)) {
			MonitorFlowFigure.Empty empty = new MonitorFlowFigure.Empty(
					Messages.getString("MSG_CYCLE_DETECTED"), null);
			container.add(empty);
			container.setConstraint(empty, new Point(1000, 1000));
			container.repaint();
			return;
		}
		figure.setSelected(true);
		selectedFigure = figure;

		// The selected node sits at column 1000, row 1000. Successors fill columns 1001 and up,
		// and predecessors fill columns 999 and down. A constraint Point is (column, row).
		drawSuccessors(graph, figureProvider, predecessor, 1000, 1000);
		drawPredecessors(graph, figureProvider, predecessor, 1000, 1000);

		container.repaint();
	}

	private void drawPredecessors(FlowGraph graph,
			FlowNodeFigureProvider figureProvider, FlowNode node, int row,
			int col) {

		MonitorFlowFigure figure = figureProvider.getFigure(node);
		if (!container.getChildren().contains(figure)) {
			container.add(figure);
			container.setConstraint(figure, new Point(col, row));
		}

		List /* FlowNode */targetNextList = new ArrayList();
		List /* FlowNode */targetCurrent = new ArrayList();
		// Nodes in this set are never taken into a later column. Each finished column is added to
		// it, so every node is placed at most once on the predecessor side.
		Set /* FlowNode */successors = graph.getSuccessors(node);

		// collect the predecessors of predecessors
		targetCurrent.add(node);

		while (!targetCurrent.isEmpty()) {
			// Reset the used rows for the current column
			for (int i = 0; i < usedPositions.length; i++) {
				usedPositions[i] = false;
			}

			// Collect the predecessors of the current nodes into the next
			// list. Current nodes that are also such predecessors are left
			// for a later column.
			separateEarlierNodes(targetCurrent, targetNextList,
					successors);

			// For each predecessor, draw the figure and a connection to each
			// successor that is already drawn.
			Iterator nodeIterator = targetCurrent.iterator();
			while (nodeIterator.hasNext()) {

				FlowNode flowNode = (FlowNode) nodeIterator.next();
				MonitorFlowFigure attrFigure = figureProvider
						.getFigure(flowNode);
				if (!container.getChildren().contains(attrFigure)) {
					container.add(attrFigure);
					container.setConstraint(attrFigure, new Point(col, row));
				}

				// Draw connections to each successor and find the average row.
				int totalRows = 0;
				int trigCount = 0;
				List connections = flowNode.getOutgoingEdges();
				Iterator edgeIter = connections.iterator();
				while (edgeIter.hasNext()) {
					FlowEdge currentEdge = (FlowEdge) edgeIter.next();
					FlowNode target = currentEdge.getTarget();
					MonitorFlowFigure targetFigure = figureProvider
							.getFigure(target);
					if (container.getChildren().contains(targetFigure)) {
						drawConnection(attrFigure, targetFigure, TRIGGER_TYPE);

						Point targetPoint = layout
								.getConstraint(targetFigure);
						totalRows += targetPoint.y;
						// Only targets beyond the next column mark their row as used in this
						// column.
						if (targetPoint.x > (col + 1))
							usedPositions[targetPoint.y] = true;
						trigCount++;
					}
				}

				// Position the current node on its average successor row. If
				// the position has already been used, try +/- 1, then +/- 2,
				// etc.
				if (trigCount != 0) {
					// Example: targets on rows 1000 and 1003 give average 1001 (integer division).
					// The probe order is 1001, 1002, 1000, 1003, 999, and so on. A node with no
					// drawn target keeps the starting row.
					int average = totalRows / trigCount;
					int count = 1;
					int x = average;
					while (usedPositions[x]) {
						x = average + count;
						if (usedPositions[x]) {
							x = average - count;
						}
						count++;
					}
					container.setConstraint(attrFigure, new Point(col, x));
					usedPositions[x] = true;
				}

			}
			// Move all elements and continue.

			successors.addAll(targetCurrent);

			targetCurrent.clear();
			targetCurrent.addAll(targetNextList);
			targetNextList.clear();
			// Each round places one column further left.
			col--;
		}
	}
	
	private void drawSuccessors(FlowGraph graph,
			FlowNodeFigureProvider figureProvider, FlowNode node, int row,
			int col) {
		
		MonitorFlowFigure figure = figureProvider.getFigure(node);
		if (!container.getChildren().contains(figure)) {
			container.add(figure);
			container.setConstraint(figure, new Point(col, row));
		}
		
		List sourceNextList = new ArrayList();
		Set predecessors = graph.getPredecessors(node);
		List sourceCurrent = new ArrayList();

		// Populate the first element of the sourceCurrent list with the root node 
		// of the flow graph
		sourceCurrent.add(node);
		
		while (!sourceCurrent.isEmpty()) {
			// Reset the used rows for the current column
			for (int i = 0; i < usedPositions.length; i++) {
				usedPositions[i] = false;
			}

			// Collect the successors of the current nodes into the next
			// list. Current nodes that are also such successors are left for
			// a later column.
			separateLaterNodes(sourceCurrent, sourceNextList,
					predecessors);
			
			// For each successor, draw the figure and one connection with the
			// previous predecessor
			Iterator sourceIterator = sourceCurrent.iterator();
			while (sourceIterator.hasNext()) {

				FlowNode flowNode = (FlowNode) sourceIterator.next();
				MonitorFlowFigure flowNodeFigure = figureProvider.getFigure(flowNode);
				if (!container.getChildren().contains(flowNodeFigure)) {
					container.add(flowNodeFigure);
					container.setConstraint(flowNodeFigure, new Point(col, row));
				}

				// Draw connections with the previous predecessor and find the average row.
				int totalRows = 0;
				int trigCount = 0;
				List connections = flowNode.getIncomingEdges();
				Iterator edgeIter = connections.iterator();
				while (edgeIter.hasNext()) {
					FlowEdge currentEdge = (FlowEdge) edgeIter.next();
					FlowNode source = currentEdge.getSource();
					MonitorFlowFigure sourceFigure = figureProvider.getFigure(source);
					if (container.getChildren().contains(sourceFigure)) {
						drawConnection(sourceFigure, flowNodeFigure, TRIGGER_TYPE);

						Point targetPoint = layout
								.getConstraint(sourceFigure);
						totalRows += targetPoint.y;
						// Mirrors the predecessor side: only sources before the previous column
						// reserve their row.
						if (targetPoint.x < (col - 1))
							usedPositions[targetPoint.y] = true;
						trigCount++;
					}
				}

				// Position the current node on its average predecessor row. If
				// the position has already been used, try +/- 1, then +/- 2,
				// etc.
				if (trigCount != 0) {
					int average = totalRows / trigCount;
					int count = 1;
					int x = average;
					while (usedPositions[x]) {
						x = average + count;
						if (usedPositions[x]) {
							x = average - count;
						}
						count++;
					}
					container.setConstraint(flowNodeFigure, new Point(col, x));
					usedPositions[x] = true;
				}

			}
			
			// Move all elements and continue
			predecessors.addAll(sourceCurrent);

			sourceCurrent.clear();
			sourceCurrent.addAll(sourceNextList);
			sourceNextList.clear();
			// Each round places one column further right.
			col++;
		}
	}

	/**
	 * Adds the sources of the incoming edges of all nodes in targetCurrent to
	 * targetNext, except those already in previous. Nodes of targetCurrent
	 * that end up in targetNext are removed from targetCurrent.
	 * 
	 * @param targetCurrent
	 * @param targetNext
	 * @param previous
	 */
	private void separateEarlierNodes(List /* FlowNode */targetCurrent,
			List /* FlowNode */targetNext,
			Set /* FlowNode */previous) {
		Iterator targetCurrentIterator = targetCurrent.iterator();
		while (targetCurrentIterator.hasNext()) {
			FlowNode current = (FlowNode) targetCurrentIterator.next();
			List incomingEdges = current.getIncomingEdges();
			Iterator edgeIterator = incomingEdges.iterator();
			while (edgeIterator.hasNext()) {
				FlowEdge edge = (FlowEdge) edgeIterator.next();
				FlowNode source = edge.getSource();
				targetNext.add(source);
			}
		}
		// removeAll drops every occurrence of a node already handled. A node reached by several
		// edges can still appear more than once in the next list.
		targetNext.removeAll(previous);
		targetCurrent.removeAll(targetNext);
	}
	
	/**
	 * Adds the targets of the outgoing edges of all nodes in targetCurrent to
	 * targetNext, except those already in previous. Nodes of targetCurrent
	 * that end up in targetNext are removed from targetCurrent.
	 */
	private void separateLaterNodes(List /* FlowNode */targetCurrent,
			List /* FlowNode */targetNext,
			Set /* FlowNode */previous) {

		Iterator targetCurrentIterator = targetCurrent.iterator();
		while (targetCurrentIterator.hasNext()) {
			FlowNode current = (FlowNode) targetCurrentIterator.next();
			List outgoingEdges = current.getOutgoingEdges();
			Iterator edgeIterator = outgoingEdges.iterator();
			while (edgeIterator.hasNext()) {
				FlowEdge edge = (FlowEdge) edgeIterator.next();
				FlowNode target = edge.getTarget();
				targetNext.add(target);
			}
		}
		
		targetNext.removeAll(previous);
		targetCurrent.removeAll(targetNext);
	}

	/**
	 * Draws the connection between two figures
	 * 
	 * @param source
	 *            The source figure
	 * @param target
	 *            The target figure
	 * @param connectionType
	 */
	private void drawConnection(MonitorFlowFigure source,
			MonitorFlowFigure target, int connectionType) {
		if (source == null || target == null)
			return;

		PolylineConnection connection = new PolylineConnection();
		connection.setSourceAnchor(source.getAnchor());
		connection.setTargetAnchor(target.getAnchor());
		connection.setLineWidth(3);
		if (connectionType == TRIGGER_TYPE) {
			connection.setForegroundColor(CONNECTION_TRIGGER_COLOR);
		} else {
			connection.setForegroundColor(CONNECTION_NON_TRIGGER_COLOR);
		}
		PolygonDecoration decoration = new PolygonDecoration();
		// A closed triangle with its tip at the line end. Scaled 7 by 5, it becomes 7 pixels long
		// and 10 pixels wide.
		int[] shape = { -1, -1, 0, 0, -1, 1, -1, -1 };
		decoration.setTemplate(new PointList(shape));
		decoration.setFill(true);
		decoration.setLineWidth(1);
		decoration.setScale(7, 5);
		connection.setTargetDecoration(decoration);

		container.add(connection);
		source.getConnectionsWhereSource().add(connection);
		target.getConnectionsWhereTarget().add(connection);
	}

	public void refresh() {
		container.repaint();
	}

	/**
	 * Returns the figure associated with the currently selected model element.
	 * 
	 * @return The selected figure.
	 */
	public MonitorFlowFigure getSelectedFigure() {
		return selectedFigure;
	}

	/**
	 * Sets the figure associated with the currently selected model element.
	 * 
	 * @param selectedFigure
	 *            The selected figure.
	 */
	public void setSelectedFigure(MonitorFlowFigure selectedFigure) {
		this.selectedFigure = selectedFigure;
	}

}
