/*
 * DOM traversal filter that accepts element nodes for which Util.getMmNode finds an "id"
 * attribute, and skips all others.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization;

import com.ibm.wbimonitor.xml.diagram.Util;

import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;

public class SvgMmIdNodeFilter implements NodeFilter
{
    /** Copyright notice */
    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    public short acceptNode(Node n)
	{
		if (n.getNodeType() == Node.ELEMENT_NODE
		    && Util.getMmNode(n.getAttributes(), "id") != null) //$NON-NLS-1$
			return NodeFilter.FILTER_ACCEPT;
		
		// FILTER_SKIP rather than FILTER_REJECT, so a TreeWalker still visits the children of
		// skipped nodes.
		return NodeFilter.FILTER_SKIP;
	}
}
