package com.ibm.wbimonitor.xml.server.gen.ext.intf;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

/**
 * Extension interface for all Deployment Contributors to the Deployment
 * Descriptor Generator contributing to the WebSphere Application Server
 * application assembly content under META-INF.
 */
public interface IDeploymentContributor extends IContributor {

	/**
	 * Copyright string for the contributor.
	 */
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006."; //$NON-NLS-1$

	/**
	 * String representation of the content that should be placed inside the
	 * <enterprise-bean> </enterprise-bean> tags. Please do not include
	 * enterprise beans tags.
	 * 
	 * @param mc
	 *            the monitoring context (one per ejb-jar)
	 * @return String values placed in the enterprise bean tags of deployment
	 *         file.
	 */
	public String getEnterpriseBean(MonitoringContextType mc);

	/**
	 * String representation of the content that should be placed inside the
	 * <assembly-descriptor></assembly-descriptor> tags. Please do not include
	 * assembly-descriptor tags.
	 * 
	 * @param mc
	 *            The monitoring context (one per ejb-jar)
	 * @return String values placed in the assembly descriptor tags of
	 *         deployment file.
	 */
	public String getAssemblyDescriptor(MonitoringContextType mc);

	/**
	 * String representation of the content that should be placed inside the
	 * <enterprise-bean-bindings> </enterprise-bean-bindings> tags. Please do
	 * not include enterprise-bean-bindings tags.
	 * 
	 * @param mc
	 *            the monitoring context (one per ejb-jar)
	 * @return String values placed in the enterprise bean bindings of
	 *         deployment file.
	 */
	public String getEnterpriseBeanBindings(MonitoringContextType mc);

	/**
	 * String representation of the enterprise bean relationships of the
	 * deployment descriptor.
	 * 
	 * @param mc
	 *            the monitoring context (one per ejb-jar)
	 * @return String values placed in the enterprise bean relationship of
	 *         deployment file.
	 */
	public String getEnterpriseBeanRelationships(MonitoringContextType mc);

	/**
	 * Returns the Bootstrap Bean implementation class name for this monitor
	 * context.
	 */
	public String getBootStrapBeanImplClassname();	
	
	/**
	 * Creating custom deployment resources specific to the monitor.
	 */
	public  void createDeploymentResources();
}
