/*
 * Turns extension configuration metadata into column descriptors for an admin console collection
 * table. For each extension, the "item" children of every configuration element are filtered by a
 * compatibility check against the supplied properties. Each item that passes becomes a
 * CollectionItem appended to the caller's list. The class is a static utility, and its only shared
 * state is the logger, set up once when the class loads.
 */
package com.ibm.wbimonitor.admin.errorq.selector;

import com.ibm.wbimonitor.admin.errorq.item.CollectionItem;
import com.ibm.ws.console.core.selector.CompatibilityElementSelector;
import com.ibm.ws.logging.LoggerHelper;
import com.ibm.wsspi.IConfigurationElement;
import com.ibm.wsspi.IExtension;

import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CollectionItemSelector {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

    /**
     * Passed as the source class name in the entering and exiting log records.
     */
    protected static final String className = "CollectionItemSelector";

    protected static Logger logger;

    static {
        logger = Logger.getLogger(CollectionItemSelector.class.getName());
        // Registers the logger under the group named "ISC" as well as by class name.
        LoggerHelper.addLoggerToGroup(logger, "ISC");
    }

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private CollectionItemSelector() {

    }

    //this method maps the compatible "item" configuration elements of the extensions to CollectionItem 
    public static ArrayList getCollectionItems(IExtension[] extensions, ArrayList columnArray, Properties dImapInfo) {
        // Matches are added to columnArray in extension, element, item order, after anything the
        // list already holds.
        final String methodName = "getCollectionItems";
        // The level check skips the entering call when FINER logging is off.
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(className, methodName);

        }

        CollectionItem collectionItem;

        IConfigurationElement[] elements = null;

        for (int i = 0; i < extensions.length; i++) { // For the extensions
            // list.
            elements = extensions[i].getConfigurationElements();
            for (int k = 0; k < elements.length; k++) { // For the configuration
                // elements.
                IConfigurationElement[] collectionItems;
                collectionItems = elements[k].getChildren("item");
                for (int j = 0; j < collectionItems.length; j++) { // For the
                                                                   // item
                                                                   // configuration
                                                                   // elements.

                    boolean add = CompatibilityElementSelector.compatibiltySelect(collectionItems[j], dImapInfo);


                    // Items that fail the compatibility check are dropped and produce no column.
                    if (add) {
                        collectionItem = new CollectionItem();
                        // set the column values.
                        if (collectionItems[j].getAttributeValue("itemURI") != null) {
                            collectionItem.setLink(collectionItems[j].getAttributeValue("itemURI"));
                        }
                        else {
                            // A missing itemURI becomes an empty string, so the link is never
                            // null.
                            collectionItem.setLink("");
                        }
                        collectionItem.setTooltip(collectionItems[j].getAttributeValue("label"));
                        // Joins attribute name and sortable flag with a colon, e.g. "status" and
                        // "true" give "status:true"; a missing attribute is concatenated as
                        // "null".
                        collectionItem.setValue(collectionItems[j].getAttributeValue("attributeName") + ":"
                                + collectionItems[j].getAttributeValue("sortable"));

                        // statusServlet and hoverText are set only when present, so otherwise the
                        // CollectionItem keeps its default.
                        if (collectionItems[j].getAttributeValue("statusServlet") != null) {
                            collectionItem.setStatusServlet(collectionItems[j].getAttributeValue("statusServlet"));

                        }

                        if (collectionItems[j].getAttributeValue("hoverText") != null) {
                            collectionItem.setHoverText(collectionItems[j].getAttributeValue("hoverText"));

                        }

                        columnArray.add(collectionItem);
                    } // end if add
                } // end for (int j = 0; j < collectionItems.length; j++)
            } // end for (int k = 0; k < elements.length; k++)
        } // end for (int i = 0; i < extensions.length; i++)

        if (logger.isLoggable(Level.FINER)) {

            logger.exiting(className, methodName);
        }
        // Returns the same list object that was passed in, not a copy.
        return columnArray;
    }

}
