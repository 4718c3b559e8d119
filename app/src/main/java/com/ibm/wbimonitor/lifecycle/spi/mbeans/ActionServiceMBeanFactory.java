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
 * to get a ActionServiceMBean MBean.  If the caller has
 * access to an AdminClient, a better approach would be
 * to obtain the MBean using:
 * <p><pre>
 * Set x = adminClient.queryNames( new ObjectName( JMX_Query ), null );
 * ObjectName objectName = (ObjectName) x.iterator().next();
 * ActionServiceMBean mbean = (ActionServiceMBean)
 * MBeanServerInvocationHandler.newProxyInstance(
 *     new AdminClientMBeanServer(adminClient),
 *	   objectName, ActionServiceMBean.class, false);
 * </pre>
 * <p>In the above example, JMX_Query is a string specify to the ActionServiceMBean
 * interface, and is defined as a static in that interface.
 */
public class ActionServiceMBeanFactory {
    /** The copyright */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009."; //$NON-NLS-1$

    /**
     * Used as both the logger name and the FFDC source id, so trace and FFDC records for this
     * factory are under one name.
     */
    private static String className = ActionServiceMBeanFactory.class.getName();
    private static Logger log = Logger.getLogger( className );

    /**
     * Looks up the MBean in the local server. This never throws: every failure goes to FFDC and
     * null is returned, so callers must check for null.
     */
    public static ActionServiceMBean getMBean() {
        if (log.isLoggable(Level.FINER))
            log.entering(className,"getMBean()");

        ActionServiceMBean mbean = null;
        try {
            MBeanFactory mbf = AdminServiceFactory.getMBeanFactory();
            // Throwing here sends a missing factory through the same catch and FFDC path as every
            // other lookup failure.
            if (mbf == null)
                throw new InstanceNotFoundException("AdminServiceFactory.getMBeanFactory returned null.");

            ObjectName objectName = mbf.findMBean( ActionServiceMBean.JMX_ConfigId );

            // Passing false gives a proxy that is not a NotificationBroadcaster. Each method call
            // is forwarded to the MBean server at call time.
            mbean = MBeanServerInvocationHandler.newProxyInstance(
                mbf.getMBeanServer(), objectName,
                ActionServiceMBean.class, false );
        }
        catch (Exception e) {
            // The last argument is the FFDC probe id for this catch site. It tells this catch
            // apart from the one in the AdminClient overload.
            FFDCFilter.processException(e, className, "65"); //$NON-NLS-1$
        }

        if (log.isLoggable(Level.FINER))
            log.exiting(className,"getMBean()",mbean);

        return mbean;
    }

    /**
     * Remote variant of the lookup. A null client fails inside the try with NullPointerException,
     * so it also ends in FFDC and a null return.
     */
    public static ActionServiceMBean getMBean(AdminClient ac) {
        if (log.isLoggable(Level.FINER))
            log.entering(className,"getMBean( AdminClient )", new Object[] { ac });

        ActionServiceMBean mbean = null;
        try {
            Set x = ac.queryNames( new ObjectName( ActionServiceMBean.JMX_Query ), null );
            // Without this check, next() on an empty set would throw NoSuchElementException, which
            // carries no hint of the query used.
            if (x.isEmpty())
                throw new InstanceNotFoundException("AdminClient.queryNames for [" + ActionServiceMBean.JMX_Query + "] returned empty set.");

            // The query is a wildcard. If several MBeans match, whichever one the set yields first
            // is used.
            ObjectName objectName = (ObjectName) x.iterator().next();

            mbean = MBeanServerInvocationHandler.newProxyInstance(
                new AdminClientMBeanServer(ac), objectName,
				ActionServiceMBean.class, false );
        }
        catch (Exception e) {
            // The client is passed along so that it appears in the FFDC record.
            FFDCFilter.processException(e, className, "98", new Object[] { ac }); //$NON-NLS-1$
        }

        if (log.isLoggable(Level.FINER))
            log.exiting(className,"getMBean( AdminClient )",mbean);

        return mbean;
    }
}
