/* Stand-in for the process server's deployment environment framework: the base of the factories that make and initialise the components of an environment. */
package com.ibm.wbiserver.nd.topology.factories.base;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIBaseElement;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIComponent;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBITopology;
import com.ibm.wbiserver.nd.topology.WBIBaseElementMgr;
import com.ibm.wbiserver.nd.topology.WBIComponentMgr;
import com.ibm.wbiserver.nd.topology.exceptions.WBINDException;

public abstract class WBIComponentBaseFactory {

    public abstract WBIBaseElement createInstance(WBIBaseElementMgr mgr, Object base) throws WBINDException;

    /** Fills in a new component of the environment; the base component needs nothing more. */
    public void init(WBIComponentMgr mgr, WBIComponent component, WBITopology topology, Session session) {
    }

    /** The element the new one is made from; the stand-in's elements are not copied, it is used as it is. */
    protected WBIBaseElement clone(WBIBaseElement base) {
        return base;
    }
}
