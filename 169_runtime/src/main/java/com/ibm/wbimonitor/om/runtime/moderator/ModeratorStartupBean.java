package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.ConsumerDaemonAbstract;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.ConsumerLocalHomeEventResubmission;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.ConsumerLocalHomeSerialMT;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.ConsumerLocalHomeSerialST;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.ModeratorStartupBeanBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.om.runtime.ConfigFactory;

import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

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
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.om.GlobalHTMM.20070618095438.runtime.moderator.ModeratorStartupBean";

	/**
	 * The class-wide logger.
	 */
	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");


	/**
	 * The serial (one thread) consumer bean JNDI location.
	 */
	private static final String CONSUMER_BEAN_SERIAL_ST_JNDI = "java:comp/env/ejb/ConsumerBeanSerialST";


	/**
	 * The serial (multithreaded) consumer bean JNDI location.
	 */
	private static final String CONSUMER_BEAN_SERIAL_MT_JNDI = "java:comp/env/ejb/ConsumerBeanSerialMT";


	/**
	 * The parallel (multithreaded) consumer bean JNDI location.
	 */
	private static final String CONSUMER_BEAN_PARALLEL_MT_JNDI = "java:comp/env/ejb/ConsumerBeanParallelMT";

	/**
	 * The consumer bean JNDI location for event re-submission.
	 */
	private static final String CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI = "java:comp/env/ejb/ConsumerBeanEventResubmission";	

	/**
     * Configuration class.
     */
	private static Config config = null;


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
	protected Logger getLogger()
	{
		return LOGGER;
	}

	@Override
	protected String getLoggerName()
	{
		return LOGGER_NAME;
	}


	/**
	 * Gets a new daemon corresponding to current processing
	 * strategy.
	 * @return relevant daemon based on configuration. 
	 */
	@Override
	protected ConsumerDaemonAbstract getNewDaemon() throws CreateException, NamingException
	{
		Object consumerObject;

		// SERIAL_MT and PARALLEL_MT get their own beans; every other strategy falls back to the
		// serial single-threaded bean.
		switch(getConfig().getProcessingStrategy())
		{
		case SERIAL_MT:
			// Get context to lookup consumer bean.
			Context ctx = new InitialContext();
			// Find the consumer bean with JNDI
			consumerObject = ctx.lookup(CONSUMER_BEAN_SERIAL_MT_JNDI);
			// The context is closed once the home is looked up; create() is called on the home
			// after that.
			ctx.close();
			return new ConsumerDaemonSerialMT(((ConsumerLocalHomeSerialMT)consumerObject).create());
		case PARALLEL_MT:
			// Get context to lookup consumer bean.
			ctx = new InitialContext();
			// Find the consumer bean with JNDI
			consumerObject = ctx.lookup(CONSUMER_BEAN_PARALLEL_MT_JNDI);
			ctx.close();
			// The parallel bean is looked up under its own JNDI name but used through the SerialMT
			// home interface. A home of any other type there makes this cast throw
			// ClassCastException.
			return new ConsumerDaemonParallelMT(((ConsumerLocalHomeSerialMT)consumerObject).create());
		default:
			// Get context to lookup consumer bean.
			ctx = new InitialContext();
			// Find the consumer bean with JNDI
			consumerObject = ctx.lookup(CONSUMER_BEAN_SERIAL_ST_JNDI);
			ctx.close();
			// Single-threaded case: one daemon around one created consumer bean.
			return new ConsumerDaemonSerialST(((ConsumerLocalHomeSerialST)consumerObject).create());
		}
	}

	
	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	protected List<ConsumerDaemonAbstract> getDaemons() throws CreateException, NamingException
	{
		// Order of the result: the strategy daemons come first, and the resubmission daemon, if
		// any, comes last.
		List<ConsumerDaemonAbstract> result = new LinkedList<ConsumerDaemonAbstract>();
        // Get context to lookup consumer bean.
        Context context = new InitialContext();
        try {
        ConsumerLocalHomeEventResubmission consumerHomeResubmission;
		// SERIAL_MT and the default case yield one daemon. PARALLEL_MT yields five, each wrapping
		// its own created bean from the same home.
		switch(getConfig().getProcessingStrategy())
		{
		case SERIAL_MT:
	        // Find the consumer bean with JNDI
	        ConsumerLocalHomeSerialMT consumerHomeSerialMT = (ConsumerLocalHomeSerialMT)context.lookup(CONSUMER_BEAN_SERIAL_MT_JNDI);
	
	        // Add serial MT daemon to maintain consumer state
	        result.add(new ConsumerDaemonSerialMT(consumerHomeSerialMT.create()));
	        break;
		case PARALLEL_MT:
	        // Find the consumer bean with JNDI
	        ConsumerLocalHomeSerialMT consumerHomeParallelMT = (ConsumerLocalHomeSerialMT)context.lookup(CONSUMER_BEAN_PARALLEL_MT_JNDI);
	
	        // Add parallel MT daemons to maintain consumer state
	        for (int idx = 0; idx < 5; ++idx)
	        	result.add(new ConsumerDaemonParallelMT(consumerHomeParallelMT.create()));
			break;
		default:
	        // Find the consumer bean with JNDI
	        ConsumerLocalHomeSerialST consumerHomeSerialST = (ConsumerLocalHomeSerialST)context.lookup(CONSUMER_BEAN_SERIAL_ST_JNDI);
	
	        // Add serial ST daemon to maintain consumer state
	        result.add(new ConsumerDaemonSerialST(consumerHomeSerialST.create()));
		}

		// Load the consumer session bean that sends the events to the failed event manager
		if(getReferenceHolder().getFailedEventHelper().isFailedEventManagerEnabled())
		{
			// This lookup happens only when the failed event manager is enabled. Otherwise the
			// resubmission JNDI entry is never touched.
			consumerHomeResubmission = (ConsumerLocalHomeEventResubmission)context.lookup(CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI);
			((List) result).add(new ConsumerDaemonEventResubmission(consumerHomeResubmission.create()));
		}

		
		} finally {
		// Closed only after the optional resubmission lookup, which reuses this context.
		context.close();
		}

        return result;
	}
	
	

	/**
	 * Returns the reference holder for a GHTMM model.
	 * 
	 * @return The reference holder as an object.
	 */
	@Override
	protected ReferenceHolder getReferenceHolder()
	{
		return com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();
	}
	

	/**
     * Returns the config for a GHTMM model, created on first use.
     * 
     * @return The config as an object.
     */
	@Override
    protected Config getConfig()
	{
		// The config is cached in a static field, so every instance of this bean uses the config
		// created on first use.
		if (config == null)
			config = ConfigFactory.getConfig(3);
        return config;
    }
	
	/**
	 * Returns the database schema name for a GHTMM model.
	 * 
	 * @return The database schema name as a String.
	 */
	@Override
	protected String getBaseTableSchemaName()
	{
		// Fixed schema name for GHTMM base tables.
		return "GLOBALHTMM";
	}
}
