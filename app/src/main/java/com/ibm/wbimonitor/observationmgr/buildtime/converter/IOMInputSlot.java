/*
 * Contract for elements that trigger maps, such as counters and inbound event entries, each of
 * which keeps its triggered maps in a list.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.converter;

import java.util.List;

public interface IOMInputSlot {
    final static String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    public List getTriggeredMaps();
    
    public void addTriggeredMap(IOMMap map);

}
