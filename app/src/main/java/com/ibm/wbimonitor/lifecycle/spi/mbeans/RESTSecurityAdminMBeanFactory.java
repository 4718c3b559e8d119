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
 * A factory to be used to obtain a reference to a RESTSecurityAdminMBean. The
 * following samples show how to get an MBean using this factory.
 * <pre>
 * {@code
 *    useAdminClient( AdminClient pClient )
 *    {
 *        RESTSecurityAdminMBean restsecadMBean =
 *               RESTSecurityAdminMBeanFactory.getMBean( pClient );
 *         ...
 *    }
 *    
 *    useStandardMBeanProxy()
 *    {
 *        RESTSecurityAdminMBean restsecadMBean =
 *               RESTSecurityAdminMBeanFactory.getMBean();
 *         ...
 *    }
 * }
 * </pre>
 */
public class RESTSecurityAdminMBeanFactory
{
    public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2009.";

    /**
     * The class name is used as the logger name and as the FFDC source id.
     */
    private static String className = RESTSecurityAdminMBeanFactory.class.getName();

    private static Logger log = Logger.getLogger( className );

    /**
     * Returns a reference to the RESTSecurityAdminMBean using Generic Bean Proxy. The MBean used must be the
     * MBean servicing the node on which the AdminService JVM is running. If there is no AdminService
     * JVM running, this method does nothing and returns a NULL.
     *
     * @return the RESTSecurityAdminMBean.
     */
    public static RESTSecurityAdminMBean getMBean()
    {
        // The entering and exiting calls are skipped unless FINER tracing is on.
        if ( log.isLoggable( Level.FINER ) )
            log.entering( className, "getMBean()" );

        // This remains null on any failure, so the method never throws and callers must test the
        // result.
        RESTSecurityAdminMBean restsecadMBean = null;
        try
        {
            MBeanFactory fact = AdminServiceFactory.getMBeanFactory();
            // A null factory is converted to an exception so that it is handled by the same catch
            // block.
            if ( fact == null )
            {
                String msg = "AdminServiceFactory.getMBeanFactory returned null.";
                throw new InstanceNotFoundException( msg );
            }
            MBeanServer mbServer = fact.getMBeanServer();
            // The local lookup is by JMX_ConfigId, while the AdminClient overload queries
            // JMX_Query.
            ObjectName mbName = fact.findMBean( RESTSecurityAdminMBean.JMX_ConfigId );
            // The proxy is created without a round trip to the MBean, so problems show up on the
            // first call. The false argument means the proxy does not also implement
            // NotificationEmitter.
            restsecadMBean = MBeanServerInvocationHandler
                    .newProxyInstance( mbServer, mbName, RESTSecurityAdminMBean.class, false );
        }
        catch ( Exception e )
        {
            // Every exception is recorded under probe id "101" and swallowed, leaving null as the
            // only sign of failure.
            FFDCFilter.processException( e, className, "101" ); // No parms.
        }
        if ( log.isLoggable( Level.FINER ) )
            log.exiting( className, "getMBean()", restsecadMBean );
        return restsecadMBean;
    }

    /**
     * Returns a reference to the RESTSecurityAdminMBean using standard MBeanProxy. This call will return a
     * reference to the MBean servicing the node to which the AdminClient is connected.
     *
     * @param pMBeanClient
     *            The AdminClient used to get the MBean proxy.
     * @return the RESTSecurityAdminMBean.
     */
    public static RESTSecurityAdminMBean getMBean( AdminClient pMBeanClient )
    {
        if ( log.isLoggable( Level.FINER ) )
            log.entering( className, "getMBean( AdminClient )", new Object[] { pMBeanClient } );

        RESTSecurityAdminMBean restsecadMBean = null;
        // A null pMBeanClient causes a NullPointerException here, which is caught and also yields
        // null.
        try
        {
            // Obtain the ObjectName by querying the AdminClient.
            ObjectName mbQueryName = new ObjectName( RESTSecurityAdminMBean.JMX_Query );

            // With a null query expression, only the name pattern selects MBeans.
            Set querySet = pMBeanClient.queryNames( mbQueryName, null );

            // No match is raised as an exception so that it is recorded and mapped to null like
            // any other failure.
            if ( querySet.isEmpty() )
            {
                String msg = "AdminClient.queryNames for [" + RESTSecurityAdminMBean.JMX_Query + "] returned empty set.";
                throw new InstanceNotFoundException( msg );
            }
            MBeanServerConnection mbServer = new AdminClientMBeanServer( pMBeanClient );

            // Use the first matching name.
            ObjectName mbName = ( (ObjectName)( querySet.iterator().next() ) );
            // The Set from queryNames has no defined order, so with several matches the proxied
            // MBean may differ between calls.
            restsecadMBean = MBeanServerInvocationHandler
                    .newProxyInstance( mbServer, mbName, RESTSecurityAdminMBean.class, false );
        }
        catch ( Exception e )
        {
            // Probe id "102" identifies this overload, and the client is included in the FFDC
            // record.
            FFDCFilter.processException( e, className, "102", new Object[] { pMBeanClient } );
        }

        if ( log.isLoggable( Level.FINER ) )
            log.exiting( className, "getMBean( AdminClient )", restsecadMBean );
        return restsecadMBean;
    }

}
