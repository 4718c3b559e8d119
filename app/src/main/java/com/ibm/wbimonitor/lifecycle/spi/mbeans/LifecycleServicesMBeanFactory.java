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
 * A factory to be used to obtain a reference to a LifecycleServicesMBean. The
 * following samples show how to get an MBean using this factory.
 * <pre>
 * {@code
 *    useAdminClient( AdminClient pClient )
 *    {
 *        LifecycleServicesMBean lifeMBean =
 *               LifecycleServicesMBeanFactory.getMBean( pClient );
 *         ...
 *    }
 *    
 *    useStandardMBeanProxy()
 *    {
 *        LifecycleServicesMBean lifeMBean =
 *               LifecycleServicesMBeanFactory.getMBean();
 *         ...
 *    }
 * }
 * </pre>
 */
public class LifecycleServicesMBeanFactory
{
    public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2009.";

    /**
     * The class name is used both as the logger name and as the source id passed to FFDC with each
     * caught exception.
     */
    private static String className = LifecycleServicesMBeanFactory.class.getName();

    private static Logger log = Logger.getLogger( className );

    /**
     * Returns a reference to the LifecycleServicesMBean using Generic Bean Proxy. The MBean used must be the
     * MBean servicing the node on which the AdminService JVM is running. If there is no AdminService
     * JVM running, this method does nothing and returns a NULL.
     *
     * @return the LifecycleServicesMBean.
     */
    public static LifecycleServicesMBean getMBean()
    {
        // The isLoggable check keeps the entering and exiting calls off the path when FINER
        // tracing is off.
        if ( log.isLoggable( Level.FINER ) )
            log.entering( className, "getMBean()" );

        // This stays null unless every step below succeeds, so any failure ends in a null return
        // rather than a thrown exception.
        LifecycleServicesMBean lMBean = null;
        try
        {
            MBeanFactory fact = AdminServiceFactory.getMBeanFactory();
            // A null factory is turned into an exception so that it reaches the same catch block
            // as the other lookup failures.
            if ( fact == null )
            {
                String msg = "AdminServiceFactory.getMBeanFactory returned null.";
                throw new InstanceNotFoundException( msg );
            }
            MBeanServer mbServer = fact.getMBeanServer();
            // The MBean is found by JMX_ConfigId in the local admin service, not by the JMX_Query
            // pattern that the AdminClient overload uses.
            ObjectName mbName = fact.findMBean( LifecycleServicesMBean.JMX_ConfigId );
            // Creating the proxy does not contact the MBean, so a non-null result says nothing
            // about reachability; failures appear on the first call. The false argument keeps
            // NotificationEmitter off the proxy's interfaces.
            lMBean = MBeanServerInvocationHandler
                    .newProxyInstance( mbServer, mbName, LifecycleServicesMBean.class, false );
        }
        catch ( Exception e )
        {
            // Every exception, runtime ones included, is recorded by FFDC and swallowed, so
            // callers learn of a failure only from the null. Probe id "101" tells this catch site
            // apart from "102" in the other overload.
            FFDCFilter.processException( e, className, "101" ); // No parms.
        }
        if ( log.isLoggable( Level.FINER ) )
            log.exiting( className, "getMBean()", lMBean );
        return lMBean;
    }

    /**
     * Returns a reference to the LifecycleServicesMBean using standard MBeanProxy. This call will return a
     * reference to the MBean servicing the node to which the AdminClient is connected.
     *
     * @param pMBeanClient
     *            The AdminClient used to get the MBean proxy.
     * @return the LifecycleServicesMBean.
     */
    public static LifecycleServicesMBean getMBean( AdminClient pMBeanClient )
    {
        if ( log.isLoggable( Level.FINER ) )
            log.entering( className, "getMBean( AdminClient )", new Object[] { pMBeanClient } );

        LifecycleServicesMBean lMBean = null;
        // A null pMBeanClient fails with a NullPointerException inside this block, so it also ends
        // in a null return.
        try
        {
            // Obtain the ObjectName by querying the AdminClient.
            ObjectName mbQueryName = new ObjectName( LifecycleServicesMBean.JMX_Query );

            // Passing null as the query expression filters by the name pattern alone.
            Set querySet = pMBeanClient.queryNames( mbQueryName, null );

            // Finding no registered match becomes an exception, so it shares the FFDC path and the
            // null result.
            if ( querySet.isEmpty() )
            {
                String msg = "AdminClient.queryNames for [" + LifecycleServicesMBean.JMX_Query + "] returned empty set.";
                throw new InstanceNotFoundException( msg );
            }
            // Proxy calls go through this AdminClientMBeanServer, which is built on the given
            // client.
            MBeanServerConnection mbServer = new AdminClientMBeanServer( pMBeanClient );

            // Use the first matching name.
            ObjectName mbName = ( (ObjectName)( querySet.iterator().next() ) );
            // queryNames returns an unordered Set. When several MBeans match the pattern, which
            // one gets proxied is not fixed.
            lMBean = MBeanServerInvocationHandler
                    .newProxyInstance( mbServer, mbName, LifecycleServicesMBean.class, false );
        }
        catch ( Exception e )
        {
            // The client is passed to FFDC so the connection that failed is recorded with the
            // exception.
            FFDCFilter.processException( e, className, "102", new Object[] { pMBeanClient } );
        }

        if ( log.isLoggable( Level.FINER ) )
            log.exiting( className, "getMBean( AdminClient )", lMBean );
        return lMBean;
    }

}
