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
 * Convenience class to retrieve a KPIServicesMBean for use within an application.
 */
public class KPIServicesMBeanFactory {

  /**
   * Both lookups hide failures: the exception goes to FFDCFilter and the caller gets null.
   */
  public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009.";

  private static String className = KPIServicesMBeanFactory.class.getName();
  private static Logger log = Logger.getLogger(className);

  /**
   * Returns the KPIServicesMBean running in the current application server by invoking AdminServiceFactory.getMBeanFactory.getMBeanServer(). If an error occurs,
   * null is returned.
   * 
   * @return The KPIServicesMBean
   */
  public static KPIServicesMBean getMBean() {
    if (log.isLoggable(Level.FINER)) {
      log.entering(className, "getMBean()");
    }

    KPIServicesMBean mbean = null;

    try {
      MBeanFactory mbeanFactory = AdminServiceFactory.getMBeanFactory();
      if (mbeanFactory == null) {
        // Raised only to reach the catch below, which records it and returns null.
        throw new InstanceNotFoundException("AdminServiceFactory.getMBeanFactory returned null.");
      } else {
        MBeanServer mbeanServer = mbeanFactory.getMBeanServer();
        ObjectName objName = mbeanFactory.findMBean(KPIServicesMBean.JMX_ConfigId);
        // No server contact happens while the proxy is built; a name that matches nothing fails on
        // the first call. The false flag leaves NotificationEmitter off the proxy.
        mbean = MBeanServerInvocationHandler.newProxyInstance(mbeanServer, objName, KPIServicesMBean.class, false);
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
   * Returns the KPIServicesMBean running in the remote instance that the specified AdminClient is connected to by invoking
   * adminClient.queryNames("WebSphere:type=KPIServices,*"). If an error occurs, null is returned.
   * 
   * @param adminClient
   *          AdminClient to get the KPIServicesMBean reference from server.
   * @return The KPIServicesMBean
   */
  public static KPIServicesMBean getMBean(AdminClient adminClient) {
    // Avoids building the argument array when FINER tracing is off.
    if (log.isLoggable(Level.FINER)) {
      log.entering(className, "getMBean( AdminClient )", new Object[] { adminClient });
    }

    KPIServicesMBean mbean = null;

    try {
      ObjectName mbeanQuery = new ObjectName(KPIServicesMBean.JMX_Query);
      // A null adminClient fails here with NullPointerException and ends as a null return.
      Set mbeanObjNameSet = adminClient.queryNames(mbeanQuery, null);
      if (mbeanObjNameSet.isEmpty()) {
        throw new InstanceNotFoundException("AdminClient.queryNames for [" + KPIServicesMBean.JMX_Query + "] returned empty set.");
      } else {
        MBeanServerConnection mbeanServer = new AdminClientMBeanServer(adminClient);
        // When more than one name matches, the first one the set yields is used.
        ObjectName objName = (ObjectName) mbeanObjNameSet.iterator().next();
        mbean = MBeanServerInvocationHandler.newProxyInstance(mbeanServer, objName, KPIServicesMBean.class, false);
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
