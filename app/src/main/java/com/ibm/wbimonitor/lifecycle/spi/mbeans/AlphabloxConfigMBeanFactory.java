package com.ibm.wbimonitor.lifecycle.spi.mbeans;

import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.MBeanFactory;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanServerInvocationHandler;
import javax.management.ObjectName;

/**
 * Convenience class that the caller can use to simplify the steps
 * to get a AlphabloxConfigMBean MBean.  If the caller has
 * access to an AdminClient, a better approach would be
 * to obtain the MBean using:
 * <p><pre>
 * Set x = adminClient.queryNames( new ObjectName( JMX_Query ), null );
 * ObjectName objectName = (ObjectName) x.iterator().next();
 * AlphabloxConfigMBean mbean = (AlphabloxConfigMBean)
 * MBeanServerInvocationHandler.newProxyInstance(
 *     new AdminClientMBeanServer(adminClient),
 *	   objectName, AlphabloxConfigMBean.class, false);
 * </pre>
 * <p>In the above example, JMX_Query is a string specify to the AlphabloxConfigMBean
 * interface, and is defined as a static in that interface.
 */
public class AlphabloxConfigMBeanFactory {
    /** The copyright */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$

    /**
     * Used as both the logger name and the FFDC source id for this factory.
     */
    private static String className = AlphabloxConfigMBeanFactory.class.getName();
    private static Logger log = Logger.getLogger( className );

    /**
     * Looks up the MBean in the local server. This never throws: any failure is sent to FFDC and
     * null is returned, so callers must check for null.
     */
    public static AlphabloxConfigMBean getMBean() {
        if (log.isLoggable(Level.FINER))
            log.entering(className,"getMBean()");

        AlphabloxConfigMBean mbean = null;
        try {
            MBeanFactory mbf = AdminServiceFactory.getMBeanFactory();
            // Turning a missing factory into an exception routes it through the single catch
            // below, so it is recorded like any other failure.
            if (mbf == null)
                throw new InstanceNotFoundException("AdminServiceFactory.getMBeanFactory returned null.");

            ObjectName objectName = mbf.findMBean( AlphabloxConfigMBean.JMX_ConfigId );

            // Passing false makes a proxy that does not implement NotificationBroadcaster. Every
            // call goes to the MBean server when it is made.
            mbean = MBeanServerInvocationHandler.newProxyInstance(
                mbf.getMBeanServer(), objectName,
                AlphabloxConfigMBean.class, false );
        }
        catch (Exception e) {
            // The last argument is the FFDC probe id that marks this catch site. It differs from
            // the one in the AdminClient overload.
            FFDCFilter.processException(e, className, "101"); //$NON-NLS-1$
        }

        if (log.isLoggable(Level.FINER))
            log.exiting(className,"getMBean()",mbean);

        return mbean;
    }

    /**
     * Remote variant. A null client throws NullPointerException inside the try, so it also ends in
     * FFDC and a null return.
     */
    public static AlphabloxConfigMBean getMBean(AdminClient ac) {
        if (log.isLoggable(Level.FINER))
            log.entering(className,"getMBean( AdminClient )", new Object[] { ac });

        AlphabloxConfigMBean mbean = null;
        try {
            Set x = ac.queryNames( new ObjectName( AlphabloxConfigMBean.JMX_Query ), null );
            // This check replaces the NoSuchElementException that next() would throw on an empty
            // set, which would not name the query.
            if (x.isEmpty())
                throw new InstanceNotFoundException("AdminClient.queryNames for [" + AlphabloxConfigMBean.JMX_Query + "] returned empty set.");

            // The query is a wildcard. When several MBeans match, the first one in the set's
            // iteration order is used.
            ObjectName objectName = (ObjectName) x.iterator().next();

            mbean = MBeanServerInvocationHandler.newProxyInstance(
                new AdminClientMBeanServer(ac), objectName,
				AlphabloxConfigMBean.class, false );
        }
        catch (Exception e) {
            // The client is passed along so that it appears in the FFDC record.
            FFDCFilter.processException(e, className, "102", new Object[] { ac }); //$NON-NLS-1$
        }

        if (log.isLoggable(Level.FINER))
            log.exiting(className,"getMBean( AdminClient )",mbean);

        return mbean;
    }
}
