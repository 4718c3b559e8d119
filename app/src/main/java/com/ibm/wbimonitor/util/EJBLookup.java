package com.ibm.wbimonitor.util;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * This class provides a convenient way to lookup EJB beans.
 * 
 */
public class EJBLookup {

    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	private static final String PREFIX = "java:comp/env/";

	private static final String EJB_PREFIX = PREFIX + "ejb/";

	/**
	 * prefix used for direct local lookups
	 */
	private static final String EJB_DIRECT_LOCAL_PREFIX = "local:ejb/";

	/**
	 * Retrieves a bean reference, given the name and interface of the remote
	 * component.
	 * 
	 * @return an object of type EJBHome that represents the specified EJB
	 */
	public static EJBHome lookup( String name, Class home )
	{
		return (EJBHome) lookupBean( name, home, EJB_PREFIX );
	}

	/**
	 * lookup the local home interface for the given bean name
	 * 
	 * @param name bean name
	 * @param home home interface class
	 * @return the local home interface of the bean
	 */
	public static EJBLocalHome lookupLocalHome( String name, Class home )
	{
		return (EJBLocalHome) lookupBean( name, home, PREFIX );
	}

	/**
	 * Retrieves a bean reference, given the name and interface of the remote
	 * component without an "environment" prefix. Note, this should be used
	 * cautiously, and should not be used for looking up bean that are defined
	 * in ejb-refs
	 * 
	 * @return an object of type EJBHome that represents the specified EJB
	 */
	public static EJBHome directLookup( String name, Class home )
	{
		return (EJBHome) lookupBean( name, home, "" );
	}

	public static EJBLocalHome directLocalLookup( String name, Class home )
	{
		return (EJBLocalHome) lookupBean( name, home, EJB_DIRECT_LOCAL_PREFIX );
	}

	private static Object lookupBean( String name, Class home, String prefix )
	{
		InitialContext serverContext = null;
		try
		{
			serverContext = new InitialContext();
			Object o = serverContext.lookup( prefix + name );
			return PortableRemoteObject.narrow( o, home );
		}
		catch( Throwable t )
		{
			t.printStackTrace();
			throw new IllegalStateException( "Couldn't lookup EJB: " + name
					+ ", due to " + t.getMessage() );
		}
		finally
		{
			if( serverContext != null )
			{
				try
				{
					serverContext.close();
				}
				catch( NamingException e )
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * @param initialContext
	 * @param propertyName
	 * @param defaultValue
	 * @return environment property, either from System properties or JNDI
	 */
	public static String getEnviromentProperty(
			InitialContext initialContext,
			String propertyName,
			String defaultValue )
	{
		String value = System.getProperty( propertyName );
		if( value == null )
		{
			value = (String) lookup( initialContext, PREFIX + propertyName, String.class,
					defaultValue );
			if( value != null )
				System.setProperty( propertyName, value );
		}
		return value;
	}

	private static Object lookup( InitialContext ic, String name, Class contextClass )
			throws NamingException
	{
		try
		{
			Object o = ic.lookup( name );
			if( name.startsWith( EJB_PREFIX ) )
				o = PortableRemoteObject.narrow( o, contextClass );
			return o;
		}
		catch( NameNotFoundException e )
		{
			return null;
		}
	}

	private static Object lookup( InitialContext ic, String name, Class contextClass, Object defaultValue )
	{
		try
		{
			Object object = lookup( ic, name, contextClass );
			return ( object != null ) ? object : defaultValue;
		}
		catch( NamingException e )
		{
			e.printStackTrace();
		}
		return defaultValue;
	}
	
}
