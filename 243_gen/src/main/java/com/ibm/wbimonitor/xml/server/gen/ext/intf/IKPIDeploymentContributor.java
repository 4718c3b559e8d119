package com.ibm.wbimonitor.xml.server.gen.ext.intf;

import com.ibm.wbimonitor.xml.model.mm.KPIContextType;

/**
 * Deployment contributor for KPI contexts.
 */


public interface IKPIDeploymentContributor extends IContributor {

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
	 *            the KPI context
	 * @return String values placed in the enterprise bean tags of deployment
	 *         file.
	 */
	public String getEnterpriseBean(KPIContextType mc);

	/**
	 * String representation of the content that should be placed inside the
	 * <assembly-descriptor></assembly-descriptor> tags. Please do not include
	 * assembly-descriptor tags.
	 * 
	 * @param cType
	 *            The KPI context
	 * @return String values placed in the assembly descriptor tags of
	 *         deployment file.
	 */
	public String getAssemblyDescriptor(KPIContextType cType);

	/**
	 * String representation of the content that should be placed inside the
	 * <enterprise-bean-bindings> </enterprise-bean-bindings> tags. Please do
	 * not include enterprise-bean-bindings tags.
	 * 
	 * @param mCon
	 *            the KPI context
	 * @return String values placed in the enterprise bean bindings of
	 *         deployment file.
	 */
	public String getEnterpriseBeanBindings(KPIContextType mCon);

	/**
	 * String representation of the enterprise bean relationships of the
	 * deployment descriptor.
	 * 
	 * @param me
	 *            the KPI context
	 * @return String values placed in the enterprise bean relationship of
	 *         deployment file.
	 */
	public String getEnterpriseBeanRelationships(KPIContextType me);

	/**
	 * Returns the Bootstrap Bean implementation class name for this KPI
	 * context.
	 */
	public String getBootStrapBeanImplClassname();	
	
	/**
	 * Creating custom deployment resources specific to the KPI context.
	 */
	public  void createDeploymentResources();

}
