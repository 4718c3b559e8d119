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
 * Convenience class to retrieve a DMSSchedulerMBean for use within an application.
 */
public class DMSSchedulerMBeanFactory {

  /**
   * Both lookups return null with an FFDC record on any failure, including a missing MBeanFactory
   * or MBean, and never throw.
   */
  public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009.";

  private static String className = DMSSchedulerMBeanFactory.class.getName();
  private static Logger log = Logger.getLogger(className);

  /**
   * Returns the DMSSchedulerMBean running in the current application server by invoking AdminServiceFactory.getMBeanFactory.getMBeanServer(). If an error occurs,
   * null is returned.
   * 
   * @return The DMSSchedulerMBean
   */
  public static DMSSchedulerMBean getMBean() {
    if (log.isLoggable(Level.FINER)) {
      log.entering(className, "getMBean()");
    }

    DMSSchedulerMBean mbean = null;

    try {
      MBeanFactory mbeanFactory = AdminServiceFactory.getMBeanFactory();
      if (mbeanFactory == null) {
        // Raised only to land in the catch below, so the failure is recorded and null returned.
        throw new InstanceNotFoundException("AdminServiceFactory.getMBeanFactory returned null.");
      } else {
        MBeanServer mbeanServer = mbeanFactory.getMBeanServer();
        // Uses the key constant from the MBean interface, so changing it there changes what this
        // finds.
        ObjectName objName = mbeanFactory.findMBean(DMSSchedulerMBean.JMX_ConfigId);
        // Creating the proxy sends nothing to the server; a stale name fails only on the first
        // method call. The false flag leaves out NotificationEmitter support.
        mbean = MBeanServerInvocationHandler.newProxyInstance(mbeanServer, objName, DMSSchedulerMBean.class, false);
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
   * Returns the DMSSchedulerMBean running in the remote instance that the specified AdminClient is connected to by invoking
   * adminClient.queryNames("WebSphere:type=DMSScheduler,*"). If an error occurs, null is returned.
   * 
   * @param adminClient
   *          AdminClient to get the DMSSchedulerMBean reference from server.
   * @return The DMSSchedulerMBean
   */
  public static DMSSchedulerMBean getMBean(AdminClient adminClient) {
    // Guarded so the argument array is not built when FINER is off.
    if (log.isLoggable(Level.FINER)) {
      log.entering(className, "getMBean( AdminClient )", new Object[] { adminClient });
    }

    DMSSchedulerMBean mbean = null;

    try {
      ObjectName mbeanQuery = new ObjectName(DMSSchedulerMBean.JMX_Query);
      // A null adminClient fails here with NullPointerException, caught below as a null result.
      Set mbeanObjNameSet = adminClient.queryNames(mbeanQuery, null);
      if (mbeanObjNameSet.isEmpty()) {
        throw new InstanceNotFoundException("AdminClient.queryNames for [" + DMSSchedulerMBean.JMX_Query + "] returned empty set.");
      } else {
        MBeanServerConnection mbeanServer = new AdminClientMBeanServer(adminClient);
        // With more than one match, whichever name the set iterates first is used.
        ObjectName objName = (ObjectName) mbeanObjNameSet.iterator().next();
        mbean = MBeanServerInvocationHandler.newProxyInstance(mbeanServer, objName, DMSSchedulerMBean.class, false);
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
