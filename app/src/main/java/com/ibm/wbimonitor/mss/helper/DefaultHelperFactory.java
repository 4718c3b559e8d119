/*
 * Server-side HelperFactory that looks up the monitor DataSource and a WorkManager through JNDI
 * once, at construction, and shares the resulting Starter and Deployer. Each getConnector call
 * looks up the UserTransaction again and returns a new DefaultDBConnector, and
 * getAutoCommitConnector returns a new AutoCommitDBConnector on the same DataSource.
 */
package com.ibm.wbimonitor.mss.helper;

import com.ibm.wbimonitor.mss.util.FileUtil;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;
import javax.transaction.UserTransaction;

public class DefaultHelperFactory extends HelperFactory {
	
	public static final String COPYRIGHT = 
		"Copyright Example Vendor 2008.";
	
	private final static String MON_DB_JNDI_NAME = "jdbc/wbm/MonitorDatabase";
	
	
	private final DefaultStarter starter;
	private final Deployer deployer;
	private final DataSource ds;
	
	
	
	
	/**
	 * HelperFactory's static initializer builds this when no override class is set, so a
	 * NamingException here surfaces as ExceptionInInitializerError on first use of HelperFactory.
	 */
	DefaultHelperFactory()
	{
		try
		{
			FileUtil.debug(" DefHelpFactory.construct: b4 getInitContext for "+MON_DB_JNDI_NAME);
			Context ctx = getInitialContext();
			this.ds = (DataSource) ctx.lookup(MON_DB_JNDI_NAME);
			
			WorkManager wm = (WorkManager) ctx.lookup("java:comp/env/wm/default");	
			starter = new DefaultStarter(wm);			
			deployer = new DefaultDeployer();
		} catch (NamingException e) {
			throw new RuntimeException("Unable to perform JNDI lookup", e );
		} 
	}


	@Override
	public DBConnector getConnector() {
		
		try
		{
			FileUtil.debug(" DefHelpFactory.getConn: b4 getInitContext for UserTrans");
			Context ctx = getInitialContext();
			
			UserTransaction ut = (UserTransaction) ctx.lookup("java:comp/UserTransaction");
			
			return new DefaultDBConnector(ds, ut);
		} catch (NamingException e) {
			throw new RuntimeException("Unable to look up WorkManager", e );
		} 	
		
	}


	@Override
	public DBConnector getAutoCommitConnector(boolean autocommit) {
		return new AutoCommitDBConnector(ds, autocommit);

	}


	@Override
	public Starter getStarter() {
		return starter;
	}


	public Deployer getDeployer() {
		return deployer;
	}
	
	/**
	 * Each call builds a new InitialContext with the naming factory set explicitly, not taken from
	 * the environment.
	 */
	private static Context getInitialContext() throws NamingException 
	{
		Hashtable initContextProperties = new Hashtable();
		initContextProperties.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
		return new InitialContext(initContextProperties);
	}

}
