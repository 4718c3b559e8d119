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
 * Convenience class to retrieve a DataServicesSchedulerMBean for use within an application.
 */
public class DataServicesSchedulerMBeanFactory {

  /**
   * Neither lookup throws: any failure, including an absent MBeanFactory, an empty query result or
   * a null adminClient, yields null after an FFDC record.
   */
  public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2009.";

  private static String className = DataServicesSchedulerMBeanFactory.class.getName();
  private static Logger log = Logger.getLogger(className);

  /**
   * Returns the DataServicesSchedulerMBean running in the current application server by invoking AdminServiceFactory.getMBeanFactory.getMBeanServer(). If an
   * error occurs, null is returned.
   * 
   * @return The DataServicesSchedulerMBean
   */
  public static DataServicesSchedulerMBean getMBean() {
    if (log.isLoggable(Level.FINER)) {
      log.entering(className, "getMBean()");
    }

    DataServicesSchedulerMBean mbean = null;

    try {
      MBeanFactory mbeanFactory = AdminServiceFactory.getMBeanFactory();
      if (mbeanFactory == null) {
        // Thrown only to be caught a few lines down, recorded and turned into a null result.
        throw new InstanceNotFoundException("AdminServiceFactory.getMBeanFactory returned null.");
      } else {
        MBeanServer mbeanServer = mbeanFactory.getMBeanServer();
        // Uses the interface's JMX_ConfigId so the key stays in step with the MBean definition.
        ObjectName objName = mbeanFactory.findMBean(DataServicesSchedulerMBean.JMX_ConfigId);
        // No server call happens here; a name that no longer resolves fails on the first proxied
        // call. Passing false means the proxy does not implement NotificationEmitter.
        mbean = MBeanServerInvocationHandler.newProxyInstance(mbeanServer, objName, DataServicesSchedulerMBean.class, false);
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
   * Returns the DataServicesSchedulerMBean running in the remote instance that the specified AdminClient is connected to by invoking
   * adminClient.queryNames("WebSphere:type=DataServicesScheduler,*"). If an error occurs, null is returned.
   * 
   * @param adminClient
   *          AdminClient to get the DataServicesSchedulerMBean reference from server.
   * @return The DataServicesSchedulerMBean
   */
  public static DataServicesSchedulerMBean getMBean(AdminClient adminClient) {
    // Keeps the argument array from being allocated when FINER tracing is disabled.
    if (log.isLoggable(Level.FINER)) {
      log.entering(className, "getMBean( AdminClient )", new Object[] { adminClient });
    }

    DataServicesSchedulerMBean mbean = null;

    try {
      ObjectName mbeanQuery = new ObjectName(DataServicesSchedulerMBean.JMX_Query);
      Set mbeanObjNameSet = adminClient.queryNames(mbeanQuery, null);
      if (mbeanObjNameSet.isEmpty()) {
        throw new InstanceNotFoundException("AdminClient.queryNames for [" + DataServicesSchedulerMBean.JMX_Query + "] returned empty set.");
      } else {
        MBeanServerConnection mbeanServer = new AdminClientMBeanServer(adminClient);
        // Only the first name the set iterates is used when several match.
        ObjectName objName = (ObjectName) mbeanObjNameSet.iterator().next();
        mbean = MBeanServerInvocationHandler.newProxyInstance(mbeanServer, objName, DataServicesSchedulerMBean.class, false);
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
