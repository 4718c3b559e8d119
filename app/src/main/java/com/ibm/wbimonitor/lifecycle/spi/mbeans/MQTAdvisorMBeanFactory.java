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
 * A factory to be used to obtain a reference to a MQTAdvisorMBean. The
 * following samples show how to get an MBean using this factory.
 * <pre>
 * {@code
 *    useAdminClient( AdminClient pClient )
 *    {
 *        MQTAdvisorMBean mqtAdvisorMBean =
 *               MQTAdvisorMBeanFactory.getMBean( pClient );
 *         ...
 *    }
 *    
 *    useStandardMBeanProxy()
 *    {
 *        MQTAdvisorMBean mqtAdvisorMBean =
 *               MQTAdvisorMBeanFactory.getMBean();
 *         ...
 *    }
 * }
 * </pre>
 */
public class MQTAdvisorMBeanFactory
{
    public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2009.";

    /**
     * The class name serves as both the logger name and the source id given to FFDC.
     */
    private static String className = MQTAdvisorMBeanFactory.class.getName();

    private static Logger log = Logger.getLogger( className );

    /**
     * Returns a reference to the MQTAdvisorMBean using Generic Bean Proxy. The MBean used must be the
     * MBean servicing the node on which the AdminService JVM is running. If there is no AdminService
     * JVM running, this method does nothing and returns a NULL.
     *
     * @return the MQTAdvisorMBean.
     */
    public static MQTAdvisorMBean getMBean()
    {
        // Tracing calls run only when FINER is enabled for this logger.
        if ( log.isLoggable( Level.FINER ) )
            log.entering( className, "getMBean()" );

        // This stays null unless every step succeeds, so callers must check for null instead of
        // expecting an exception.
        MQTAdvisorMBean lMBean = null;
        try
        {
            MBeanFactory fact = AdminServiceFactory.getMBeanFactory();
            // A missing factory is raised as an exception to route it through the single catch
            // block below.
            if ( fact == null )
            {
                String msg = "AdminServiceFactory.getMBeanFactory returned null.";
                throw new InstanceNotFoundException( msg );
            }
            MBeanServer mbServer = fact.getMBeanServer();
            // This in-process lookup uses JMX_ConfigId. The AdminClient overload uses the
            // JMX_Query pattern instead.
            ObjectName mbName = fact.findMBean( MQTAdvisorMBean.JMX_ConfigId );
            // The proxy is built locally without contacting the MBean, so a wrong or unreachable
            // name surfaces only on the first operation. The false argument leaves
            // NotificationEmitter off the proxy.
            lMBean = MBeanServerInvocationHandler
                    .newProxyInstance( mbServer, mbName, MQTAdvisorMBean.class, false );
        }
        catch ( Exception e )
        {
            // All exceptions end here: they are recorded under probe id "101" and converted to a
            // null return.
            FFDCFilter.processException( e, className, "101" ); // No parms.
        }
        if ( log.isLoggable( Level.FINER ) )
            log.exiting( className, "getMBean()", lMBean );
        return lMBean;
    }

    /**
     * Returns a reference to the MQTAdvisorMBean using standard MBeanProxy. This call will return a
     * reference to the MBean servicing the node to which the AdminClient is connected.
     *
     * @param pMBeanClient
     *            The AdminClient used to get the MBean proxy.
     * @return the MQTAdvisorMBean.
     */
    public static MQTAdvisorMBean getMBean( AdminClient pMBeanClient )
    {
        if ( log.isLoggable( Level.FINER ) )
            log.entering( className, "getMBean( AdminClient )", new Object[] { pMBeanClient } );

        MQTAdvisorMBean lMBean = null;
        // A null pMBeanClient throws a NullPointerException inside this block, which also yields
        // null.
        try
        {
            // Obtain the ObjectName by querying the AdminClient.
            ObjectName mbQueryName = new ObjectName( MQTAdvisorMBean.JMX_Query );

            // The null second argument means the name pattern is the only filter.
            Set querySet = pMBeanClient.queryNames( mbQueryName, null );

            // An empty result is turned into an exception so it is recorded by FFDC like the other
            // failures.
            if ( querySet.isEmpty() )
            {
                String msg = "AdminClient.queryNames for [" + MQTAdvisorMBean.JMX_Query + "] returned empty set.";
                throw new InstanceNotFoundException( msg );
            }
            MBeanServerConnection mbServer = new AdminClientMBeanServer( pMBeanClient );

            // Use the first matching name.
            ObjectName mbName = ( (ObjectName)( querySet.iterator().next() ) );
            // queryNames returns an unordered Set, so with several matches the proxied MBean is
            // whichever the iterator yields first.
            lMBean = MBeanServerInvocationHandler
                    .newProxyInstance( mbServer, mbName, MQTAdvisorMBean.class, false );
        }
        catch ( Exception e )
        {
            // Probe id "102" marks this overload, and the client is recorded with the exception.
            FFDCFilter.processException( e, className, "102", new Object[] { pMBeanClient } );
        }

        if ( log.isLoggable( Level.FINER ) )
            log.exiting( className, "getMBean( AdminClient )", lMBean );
        return lMBean;
    }

}
