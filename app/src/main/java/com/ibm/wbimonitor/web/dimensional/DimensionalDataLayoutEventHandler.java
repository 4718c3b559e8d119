package com.ibm.wbimonitor.web.dimensional;

import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.event.ComponentRebuiltNotify;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.tree.Tree;
import com.alphablox.blox.uimodel.core.tree.TreeNode;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/**
 * 
 * This class handles the event when a component containing trees is rebuilt.
 * The images of all nodes of the contained trees are removed.
 * 
 */
public class DimensionalDataLayoutEventHandler implements DimensionalConstants, IEventHandler {

	public static final String COPYRIGHT = "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	//	Set up logging.
	private static Logger logger = Logger.getLogger(DimensionalDataLayoutEventHandler.class.getName(), "com.ibm.wbimonitor.web.i18n.dimensional_message");

	/** 
	 * This method handles the event when a component is rebuilt.
	 * For every tree in the rebuilt container, the images of all nodes are removed.
	 *
	 *	@param evt the event.
	 * @return boolean, indicating whether this handler sent an update to the blox client.  Always
	 * returns false, nothing is sent.
	 */
	public boolean handleComponentRebuiltNotify(ComponentRebuiltNotify evt) throws Exception {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), "handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + evt +  ")", "Method Started");
		
		try {
			Component comp = evt.getComponent();
	
			// Only a rebuilt container is walked; any other rebuilt component is left as it is,
			// and the method still returns false.
			if (comp instanceof ComponentContainer) {
				ComponentContainer cc = (ComponentContainer)comp;
								
				for (int i = 0; i < cc.size(); ++i) {
					Component obj = cc.get(i);
					
					// Only direct children that are trees are cleared. A tree nested inside a
					// child container is not reached by this loop.
					if (obj instanceof Tree) {
						Tree tree = (Tree)obj;
						
						for (int j = 0; j < tree.getNodeCount(); ++j) {
							removeNodeIcons(tree.getNode(j));
						}
					}
				}
			}
		}

		catch (Exception e)
		{
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + evt +  ")", "exception.occurred", e);
			// The exception is logged and then rethrown unchanged, so the caller still sees the
			// failure.
			throw e;
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), "handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + evt +  ")", "Method Ended - return value = false");
		return false;
	}
	
	/**
	 * Clears this node's image URL, then recurses depth first through every descendant, so the
	 * recursion is as deep as the tree.
	 */
	private void removeNodeIcons(TreeNode tn) {
		tn.setNodeImageURL(null);

		TreeNode [] subNodes = tn.getNodes();
		
		for (int i = 0; i < subNodes.length; ++i) {
			removeNodeIcons(subNodes[i]);
		}
	}	
}
