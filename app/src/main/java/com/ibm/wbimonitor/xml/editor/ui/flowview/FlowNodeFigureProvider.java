package com.ibm.wbimonitor.xml.editor.ui.flowview;

import com.ibm.wbimonitor.xml.editor.ui.flowview.graph.FlowNode;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.emf.ecore.EObject;

/**
 * Provides the figures for each node in a flow view graph.  The figure for a
 * particular node is computed and stored upon the first request for the figure.
 * The figure will be retrieved from the internal cache subsequently. This is
 * done to avoid duplicate figures associated with a node.
 */
public class FlowNodeFigureProvider {

	
	public static final String COPYRIGHT =
		"Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$

	/** Internal cache of figures associated with FlowNodes */
	private final Map<FlowNode, MonitorFlowFigure> figureForNode = new HashMap<FlowNode, MonitorFlowFigure>();	

	/**
	 * Retrieves a figure from the cache.  If a figure for the node does not
	 * exist, then one is created, stored into the cache and returned. This
	 * should ensure that the same figure is not associated with multiple
	 * nodes.
	 * 
	 * @param node The node which needs a figure
	 * @return a MonitorFlowFigure if the provider has a figure for the node
	 * given, <code>null</code> otherwise.
	 */
	public MonitorFlowFigure getFigure(FlowNode node) {
		
		// A null node yields null and nothing is cached.
		if (node == null) {
			return null;
		}
		
		// attempts to get the figure from the cache first
		if (figureForNode.containsKey(node)) {
			return figureForNode.get(node);
		}
		
		EObject element = node.getElement();
		String font = node.getDisplayName();
		String toolTipText = null;
		MonitorFlowFigure figure = null;
		
		// Tooltip text is set only for elements whose direct container is a ContextType; otherwise
		// it stays null.
		if (element.eContainer() instanceof ContextType) {
			toolTipText = Messages.getString("FLOWVIEW_CONTEXT_HOVER", new String[] { 
					((ContextType) element.eContainer()).getDisplayName() } );
		}

		// create a new figure for this node
		if (element instanceof MetricType) {
			final MetricType metric = (MetricType) element;
			// Key metrics get their own figure type so they are drawn apart from ordinary metrics.
			if (metric.isIsPartOfKey()) {
				figure = new MonitorFlowFigure.KeyMetric(font);
			} else {
				figure = new MonitorFlowFigure.Metric(font);
			}
		} else if (element instanceof StopwatchType) {
			figure = new MonitorFlowFigure.Stopwatch(font);
		} else if (element instanceof CounterType) {
			figure = new MonitorFlowFigure.Counter(font);
		} else if (element instanceof TriggerType) {
			figure = new MonitorFlowFigure.Trigger(font);
		} else if (element instanceof InboundEventType) {
			figure = new MonitorFlowFigure.InboundEvent(font);
		} else if (element instanceof OutboundEventType) {
			figure = new MonitorFlowFigure.OutboundEvent(font);
		}
		// Element types not listed here produce no figure and are not cached, so later calls
		// repeat the checks and return null again.
		if (figure != null) {
			// Because a figure is created and set up only on a cache miss, each cached figure gets
			// exactly one tooltip and one mouse listener.
			figureForNode.put(node, figure);
			figure.setToolTip(new Label(toolTipText));
			figure.setTextPlacement(PositionConstants.WEST);
			// attach a MouseListener so the figure handles its own clicks
			figure.addMouseListener(new MonitorFlowFigureMouseListener(figure, element));
		}
		return figure;
	}

}
