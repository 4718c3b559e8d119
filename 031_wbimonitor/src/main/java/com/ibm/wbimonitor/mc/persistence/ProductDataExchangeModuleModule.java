/*
 * Declares the persistence hooks a module-level context bean adds to its base interface: creating
 * and seeding its MonitorContext, attaching one already loaded, reading back the current one, and
 * receiving the MonitorPersistentManager used to store it in the database.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseProductDataExchangeModuleModule;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

public interface ProductDataExchangeModuleModule extends BaseProductDataExchangeModuleModule{

	   public void addMonitoringContext( java.sql.Timestamp creationTime, String parentQuery, java.util.List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException;
	   public void setMonitoringContext(com.ibm.wbimonitor.persistence.MonitorContext context);
       public MonitorContext getMonitoringContext();
	   public void setMonitorPersistentMgr(MonitorPersistentManager mpm);
	
}
