/*
 * Picks the one HelperFactory for the whole program in a static initializer: the class named by
 * the FACTORY_HOCK system property if it loads, otherwise DefaultHelperFactory.
 */
package com.ibm.wbimonitor.mss.helper;

public abstract class HelperFactory {

	public static final String COPYRIGHT = 
		"Copyright Example Vendor 2008.";
	
	public static final HelperFactory HELPER_FACTORY;
	
	public static final String FACTORY_HOCK = "com.ibm.ws.mss.mock.factory";
	
	
	static
	{
		HelperFactory mock = null;
		try
		{
			String mockName = System.getProperty(FACTORY_HOCK);
			if( mockName != null )
			{

				// The named class needs a no-argument constructor and must extend HelperFactory;
				// any failure, a failed cast included, falls back to the default.
				mock = (HelperFactory) Class.forName(mockName).newInstance();

			}
			
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			//can't throw, but need HELPER_FACTORY to be set
		}
		if( mock != null )
		{
			HELPER_FACTORY = mock;
		}
		else
		{
			// add factory for server
			HELPER_FACTORY = new DefaultHelperFactory(); 
			
		}
	}
	
	public abstract DBConnector getConnector();
	public abstract DBConnector getAutoCommitConnector(boolean autocommit);
	public abstract Starter getStarter();
	public abstract Deployer getDeployer();
}
