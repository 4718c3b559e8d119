package com.ibm.wbimonitor.lifecycle.spi.mbeans;

import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.MBeanFactory;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanServer;
import javax.management.MBeanServerConnection;
import javax.management.MBeanServerInvocationHandler;
import javax.management.ObjectName;

/**
 * Convenience class to retrieve a DynamicAlertsServicesMBean for use within an application.
 */
public class DynamicAlertsServicesMBeanFactory {

  /**
   * Each getMBean variant reports failure only by returning null, after passing the exception to
   * FFDCFilter.
   */
  public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009.";

  private static String className = DynamicAlertsServicesMBeanFactory.class.getName();
  private static Logger log = Logger.getLogger(className);

  /**
   * Returns the DynamicAlertsServicesMBean running in the current application server by invoking AdminServiceFactory.getMBeanFactory.getMBeanServer(). If an
   * error occurs, null is returned.
   * 
   * @return The DynamicAlertsServicesMBean
   */
  public static DynamicAlertsServicesMBean getMBean() {
    if (log.isLoggable(Level.FINER)) {
      log.entering(className, "getMBean()");
    }

    DynamicAlertsServicesMBean mbean = null;

    try {
      MBeanFactory mbeanFactory = AdminServiceFactory.getMBeanFactory();
      if (mbeanFactory == null) {
        // Serves only to route this case into the shared catch, which records it and leaves mbean
        // null.
        throw new InstanceNotFoundException("AdminServiceFactory.getMBeanFactory returned null.");
      } else {
        MBeanServer mbeanServer = mbeanFactory.getMBeanServer();
        ObjectName objName = mbeanFactory.findMBean(DynamicAlertsServicesMBean.JMX_ConfigId);
        // Making the proxy does not contact the MBean, so a bad name surfaces on first use. With
        // false the proxy lacks NotificationEmitter, so listeners cannot be registered through it.
        mbean = MBeanServerInvocationHandler.newProxyInstance(mbeanServer, objName, DynamicAlertsServicesMBean.class, false);
      }
    } catch (Exception e) {
      // If an error occurs, process the exception but return null as the bean.
      FFDCFilter.processException(e, className, "101");
    }

    if (log.isLoggable(Level.FINER)) {
      log.exiting(className, "getMBean()", mbean);
    }

    return mbean;
  }

  /**
   * Returns the DynamicAlertsServicesMBean running in the remote instance that the specified AdminClient is connected to by invoking
   * adminClient.queryNames("WebSphere:type=DynamicAlertsServices,*"). If an error occurs, null is returned.
   * 
   * @param adminClient
   *          AdminClient to get the DynamicAlertsServicesMBean reference from server.
   * @return The DynamicAlertsServicesMBean
   */
  public static DynamicAlertsServicesMBean getMBean(AdminClient adminClient) {
    // The guard avoids allocating the argument array when FINER is off.
    if (log.isLoggable(Level.FINER)) {
      log.entering(className, "getMBean( AdminClient )", new Object[] { adminClient });
    }

    DynamicAlertsServicesMBean mbean = null;

    try {
      ObjectName mbeanQuery = new ObjectName(DynamicAlertsServicesMBean.JMX_Query);
      // A null adminClient raises NullPointerException here; the catch turns it into a null
      // return.
      Set mbeanObjNameSet = adminClient.queryNames(mbeanQuery, null);
      if (mbeanObjNameSet.isEmpty()) {
        throw new InstanceNotFoundException("AdminClient.queryNames for [" + DynamicAlertsServicesMBean.JMX_Query + "] returned empty set.");
      } else {
        MBeanServerConnection mbeanServer = new AdminClientMBeanServer(adminClient);
        // If several MBeans match, the set's iteration order picks which one the proxy targets.
        ObjectName objName = (ObjectName) mbeanObjNameSet.iterator().next();
        mbean = MBeanServerInvocationHandler.newProxyInstance(mbeanServer, objName, DynamicAlertsServicesMBean.class, false);
      }
    } catch (Exception e) {
      // If an error occurs, process the exception but return null as the bean.
      FFDCFilter.processException(e, className, "102", new Object[] { adminClient });
    }

    if (log.isLoggable(Level.FINER)) {
      log.exiting(className, "getMBean( AdminClient )", mbean);
    }

    return mbean;
  }
}
