package com.ibm.wbimonitor.deployment.environment.factory;

import com.ibm.wbiserver.nd.topology.WBIBaseElementMgr;
import com.ibm.wbiserver.nd.topology.exceptions.WBINDException;
import com.ibm.wbiserver.nd.topology.factories.base.WBIComponentBaseFactory;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIBaseElement;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIComponent;

import java.util.logging.Logger;

/**
 * Base factory for the WBM components. It extends WBIComponentBaseFactory;
 * subclasses supply the component id and may add further parameter
 * information such as datasource references in init.
 */
public abstract class WBMComponentBaseFactory extends
		WBIComponentBaseFactory {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";
	private static final String CLASS_NAME = WBMComponentBaseFactory.class.getName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);
	
	/**
	 * @return String id of component to be created by the Factory
	 */
	protected abstract String getComponentId();

	/**
	 * Creates the component either from its String identifier or from an
	 * existing component instance.
	 * <p>
	 * 
	 * @see com.ibm.wbiserver.nd.topology.factories.base.WBIBaseFactory#createInstance(com.ibm.wbiserver.nd.topology.WBIBaseElementMgr,
	 *      java.lang.Object)
	 */
	public WBIBaseElement createInstance(WBIBaseElementMgr zMgr, Object zOldBase)
			throws WBINDException {
		logger.entering(CLASS_NAME, "createInstance", new Object[]{zMgr, zOldBase});
		
		WBIComponent zComp = null;
		// The id check comes first: a String equal to this factory's id is cloned through the
		// manager, and a WBIComponent is cloned by this factory. Any other value, including null
		// or another component's id, leaves zComp null.
		if (getComponentId().equals(zOldBase))
		{

			/*
			 * The base will be the String identifier so create one with the
			 * given identifer
			 */
			zComp = (WBIComponent) zMgr.clone(zOldBase);
	
		} else if (zOldBase instanceof WBIComponent) {

			/*
			 * The base is an instance that will be used as the basis for the new
			 * component
			 */
			zComp = (WBIComponent) clone((WBIBaseElement) zOldBase);
		}

		logger.exiting(CLASS_NAME, "createInstance", zComp);
		// Null when zOldBase was neither this factory's id nor a WBIComponent.
		return zComp;
	}
}
