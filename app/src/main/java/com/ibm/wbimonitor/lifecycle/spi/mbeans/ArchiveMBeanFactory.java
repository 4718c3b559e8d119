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
 * Convenience class to retrieve an ArchiveMBean for use within an application.
 */
public class ArchiveMBeanFactory {

  /**
   * Every lookup in this class reports failure as a null return plus an FFDC record, never as a
   * thrown exception, so callers must check for null.
   */
  public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2009.";

  private static String className = ArchiveMBeanFactory.class.getName();
  private static Logger log = Logger.getLogger(className);

  /**
   * Returns the ArchiveMBean running in the current application server by invoking AdminServiceFactory.getMBeanFactory.getMBeanServer(). If an error occurs,
   * null is returned.
   * 
   * @return The ArchiveMBean
   */
  public static ArchiveMBean getMBean() {
    if (log.isLoggable(Level.FINER)) {
      log.entering(className, "getMBean()");
    }

    ArchiveMBean mbean = null;

    try {
      MBeanFactory mbeanFactory = AdminServiceFactory.getMBeanFactory();
      if (mbeanFactory == null) {
        // Thrown only so the catch below records it; mbean stays null.
        throw new InstanceNotFoundException("AdminServiceFactory.getMBeanFactory returned null.");
      } else {
        MBeanServer mbeanServer = mbeanFactory.getMBeanServer();
        ObjectName objName = mbeanFactory.findMBean("Archive");
        // Building the proxy does not contact the MBean, so a name that matches nothing surfaces
        // only on the first call through the proxy. The false argument gives a proxy without
        // NotificationEmitter support, so listeners cannot be added through it.
        mbean = MBeanServerInvocationHandler.newProxyInstance(mbeanServer, objName, ArchiveMBean.class, false);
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
   * Returns the ArchiveMBean running in the remote instance that the specified AdminClient is connected to by invoking
   * adminClient.queryNames("WebSphere:type=Archive,*"). If an error occurs, null is returned.
   * 
   * @param adminClient
   *          AdminClient to get the ArchiveMBean reference from server.
   * @return The ArchiveMBean
   */
  public static ArchiveMBean getMBean(AdminClient adminClient) {
    // The guard also avoids allocating the argument array when FINER tracing is off.
    if (log.isLoggable(Level.FINER)) {
      log.entering(className, "getMBean( AdminClient )", new Object[] { adminClient });
    }

    ArchiveMBean mbean = null;

    try {
      ObjectName mbeanQuery = new ObjectName("WebSphere:type=Archive,*");
      // A null adminClient throws NullPointerException here, which the catch turns into a null
      // return like any other failure.
      Set mbeanObjNameSet = adminClient.queryNames(mbeanQuery, null);
      if (mbeanObjNameSet.isEmpty()) {
        throw new InstanceNotFoundException("AdminClient.queryNames for [WebSphere:type=Archive,*] returned empty set.");
      } else {
        MBeanServerConnection mbeanServer = new AdminClientMBeanServer(adminClient);
        // When several MBeans match, the set's iteration order decides which one is used.
        ObjectName objName = (ObjectName) mbeanObjNameSet.iterator().next();
        mbean = MBeanServerInvocationHandler.newProxyInstance(mbeanServer, objName, ArchiveMBean.class, false);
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
