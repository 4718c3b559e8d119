package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.ConsumerDaemonAbstract;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.ConsumerLocalHomeEventResubmission;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.ConsumerLocalHomeSerialST;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.ModeratorStartupBeanBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.om.runtime.ConfigFactory;

import java.util.LinkedList;
import java.util.List;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/** 
 * Startup bean that creates the consumer daemons
 * matching the configured processing strategy.
 *
 */
public class ModeratorStartupBean extends ModeratorStartupBeanBase
{

	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT =
		"(C) Copyright IBM Corporation 2005, 2006.";

	/**
	 * Serial version ID.
	 */
	private static final long serialVersionUID = -3814918651449051390L;

	/**
	 * Class name.
	 */
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.runtime.moderator.ModeratorStartupBean";



	/**
	 * The serial (one thread) consumer bean JNDI location.
	 */
	private static final String CONSUMER_BEAN_SERIAL_ST_JNDI = "java:comp/env/ejb/ConsumerBeanSerialST";





	/**
	 * The consumer bean JNDI location for event re-submission.
	 */
	private static final String CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI = "java:comp/env/ejb/ConsumerBeanEventResubmission";	

	/**
     * Configuration class, made by each bean instance: a restarted application reads its configuration anew.
     */
	private Config config = null;


	/**
	 * Gets the config object before calling
	 * the super class ejbCreate().
	 */
	@Override
	public void ejbCreate() throws CreateException
	{
	   	// Get config
        getConfig();
		// The config is loaded first, so any getConfig() call made during the base creation finds
		// the cached instance.
		super.ejbCreate();
	}	

	@Override
	protected String getLoggerName()
	{
		return LOGGER_NAME;
	}


	/**
	 * Gets a new daemon for the model's processing strategy: this model's application holds the serial
	 * (one thread) consumer bean only.
	 * @return the serial daemon.
	 */
	@Override
	protected ConsumerDaemonAbstract getNewDaemon() throws CreateException, NamingException
	{
		Context ctx = new InitialContext();
		Object consumerObject;
		try
		{
			consumerObject = ctx.lookup(CONSUMER_BEAN_SERIAL_ST_JNDI);
		}
		finally
		{
			ctx.close();
		}
		return new ConsumerDaemonSerialST(((ConsumerLocalHomeSerialST)consumerObject).create());
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	protected List<ConsumerDaemonAbstract> getDaemons() throws CreateException, NamingException
	{
		// The serial daemon first; the resubmission daemon, if any, comes last.
		List<ConsumerDaemonAbstract> result = new LinkedList<ConsumerDaemonAbstract>();
		result.add(getNewDaemon());
		// Load the consumer session bean that sends the events to the failed event manager
		if(getReferenceHolder().getFailedEventHelper().isFailedEventManagerEnabled())
		{
			Context context = new InitialContext();
			try
			{
				ConsumerLocalHomeEventResubmission consumerHomeResubmission = (ConsumerLocalHomeEventResubmission)context.lookup(CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI);
				((List) result).add(new ConsumerDaemonEventResubmission(consumerHomeResubmission.create()));
			}
			finally
			{
				context.close();
			}
		}
		return result;
	}

	/**
	 * Returns the reference holder for a HelloWorldMM model.
	 * 
	 * @return The reference holder as an object.
	 */
	@Override
	protected ReferenceHolder getReferenceHolder()
	{
		return com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();
	}
	

	/**
     * Returns the config for a HelloWorldMM model, created on this instance's first use.
     * 
     * @return The config as an object.
     */
	@Override
    protected Config getConfig()
	{
		// The config is kept by this instance, so a bean started again (the application's restart)
		// reads the lifecycle state, e.g. draining, anew.
		if (config == null)
			config = ConfigFactory.getConfig(3);
        return config;
    }
	
	/**
	 * Returns the database schema name for a HelloWorldMM model.
	 * 
	 * @return The database schema name as a String.
	 */
	@Override
	protected String getBaseTableSchemaName()
	{
		// Fixed schema name for HelloWorldMM base tables.
		return "HELLOWORLDMM";
	}
}
