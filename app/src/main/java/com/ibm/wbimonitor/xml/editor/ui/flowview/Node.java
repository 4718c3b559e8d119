package com.ibm.wbimonitor.xml.editor.ui.flowview;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Label;

/**
 * Class to represent a node in the graph
 */
public class Node
{

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$

	
	private List fSources = new ArrayList();

	private List fTargets = new ArrayList();

	private List fDataSources = new ArrayList();

	private List fDataTargets = new ArrayList();

	private NamedElementType fElement = null;
		
	private MonitorFlowFigure fFig = null;

	public Node(NamedElementType element)
	{
		fElement = element;
	}
	/**
	 * @return Returns the sources.
	 */
	public List getSources()
	{
		return fSources;
	}
	/**
	 * @return Returns the targets.
	 */
	public List getTargets()
	{
		return fTargets;
	}
	/**
	 * @return Returns the dataSources.
	 */
	public List getDataSources()
	{
		return fDataSources;
	}
	/**
	 * @return Returns the dataTargets.
	 */
	public List getDataTargets()
	{
		return fDataTargets;
	}
	/**
	 * @return Returns the element.
	 */
	public Object getElement()
	{
		return fElement;
	}
	/**
	 * @param element The element to set.
	 */
	public void setElement(NamedElementType element)
	{
		fElement = element;
	}
	
	/*
	 * Factory method to get a figure for the node
	 */
	public MonitorFlowFigure getFigure()
	{
		// The figure is built once and cached. Later calls return it unchanged, even after
		// setElement.
		if (fFig != null)
			return fFig;
		
		// fElement must be non-null here, or this throws a NullPointerException.
		String nodeText = fElement.getDisplayName();
		
		// The type checks run in this order, and the first match wins.
		if (fElement instanceof MetricType)
		{
			fFig = new MetricFigure(nodeText);
		}
		else if (fElement instanceof StopwatchType)
		{
			fFig = new StopwatchFigure(nodeText);
		}
		else if (fElement instanceof CounterType)
		{
			fFig = new CounterFigure(nodeText);
		}
		else if (fElement instanceof TriggerType)
		{
			fFig = new TriggerFigure(nodeText);
		}
		else if (fElement instanceof InboundEventType)
		{
			fFig = new InboundEventFigure(nodeText);
		}
		else if (fElement instanceof OutboundEventType)
		{
			fFig = new OutboundEventFigure(nodeText);
		}
		// Element types not listed above leave fFig null, so this returns null.
		if (fFig != null)
		{
			// draw2d position constants for text placement and alignment
			((Label)fFig).setTextPlacement(4);
			((Label)fFig).setTextAlignment(16);
		}
		return fFig;		
	}	
}
