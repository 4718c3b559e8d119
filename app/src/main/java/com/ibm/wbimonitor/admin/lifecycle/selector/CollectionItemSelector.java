/*
 * Walks each extension point's configuration elements and their "item" children, turning every
 * child accepted by the compatibility filter into a CollectionItem appended to the caller's list.
 * The same list is then returned, so items already in it stay ahead of the new ones. Entry and
 * exit are traced only when FINER logging is enabled.
 */
package com.ibm.wbimonitor.admin.lifecycle.selector;

import com.ibm.wbimonitor.admin.lifecycle.item.CollectionItem;
import com.ibm.ws.console.core.selector.CompatibilityElementSelector;
import com.ibm.ws.logging.LoggerHelper;
import com.ibm.wsspi.IConfigurationElement;
import com.ibm.wsspi.IExtension;

import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds collection items from the "item" children of the given extensions'
 * configuration elements. <p>
 * 
 * This is a utility class and cannot be instantiated.
 * 
 */
public class CollectionItemSelector {
	/** Class name for logging */
    protected final static String className = "CollectionItemSelector";

    /** Logger for this class */
    protected static Logger logger = 
                Logger.getLogger(CollectionItemSelector.class.getName());

    static {
        // Runs once at class load, so the logger joins the ISC group before any call can log.
        LoggerHelper.addLoggerToGroup(logger, "ISC");
    }
    
	private CollectionItemSelector() {
	}

	/**
	 * A null extensionPoints array throws on its length; an empty one adds nothing and returns the
	 * list unchanged.
	 */
	public static ArrayList getCollectionItems(IExtension[] extensionPoints, ArrayList collectionItems, Properties filterSpec) {
		String methodName = "getCollectionItems";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(className, methodName);
		}
		
		IConfigurationElement[] itemElements = null;
		IConfigurationElement[] extensionElements = null;
		
		for (int i = 0; i < extensionPoints.length; ++i) {
			extensionElements =
					extensionPoints[i].getConfigurationElements();
			for (int j = 0; j < extensionElements.length; ++j) {	
				
				itemElements = extensionElements[j].getChildren("item");
				for (int k = 0; k < itemElements.length; ++k) {
					if (CompatibilityElementSelector.compatibiltySelect(itemElements[k],filterSpec)){
						CollectionItem ci = new CollectionItem();
						
						// A missing itemURI becomes an empty link rather than null.
						if ( itemElements[k].getAttributeValue("itemURI") != null ){
							ci.setLink(itemElements[k].getAttributeValue("itemURI"));
						} else {
							ci.setLink("");
						}
						
						// The label is passed through unchecked, so the tooltip may be null; in
						// the value, attributeName "state" with sortable "true" gives
						// "state:true", and a missing attribute appears as the text "null".
						ci.setTooltip(itemElements[k].getAttributeValue("label"));
						// value is encoded as "attributeName:sortable"
						ci.setValue(itemElements[k].getAttributeValue("attributeName") + ":" + itemElements[k].getAttributeValue("sortable"));
						
				
						// Status servlet and hover text are set only when present, leaving
						// CollectionItem's own defaults otherwise.
						if ( itemElements[k].getAttributeValue("statusServlet") != null ){
							ci.setStatusServlet(itemElements[k].getAttributeValue("statusServlet"));
						}
						
						if ( itemElements[k].getAttributeValue("hoverText") != null ){
							ci.setHoverText(itemElements[k].getAttributeValue("hoverText"));
						}
						
						collectionItems.add(ci);
					}
				}	
			}
		}
		

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(className, methodName);
		}
		
		return collectionItems;
	}
}
