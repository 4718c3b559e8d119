package com.ibm.wbimonitor.dashboard.services;

import java.io.IOException;
import java.sql.SQLException;

import javax.sql.DataSource;

/**
 * The data sources and schema names of the repository, runtime and historical (datamart)
 * databases. One instance per process: LocalConfiguration when the system property
 * dashboard.properties.fileName names a properties file, WASConfiguration (JNDI) otherwise.
 */
abstract class ConfigurationManager
{
	private static final String JVM_PROP_FILE_NAME = "dashboard.properties.fileName"; //$NON-NLS-1$

	private static ConfigurationManager fConfigurationMgr = null;

	protected DataSource fRepositoryDataSource = null;
	protected DataSource fRuntimeDataSource = null;
	protected DataSource fHistoricalDataSource = null;
	protected String fRepositorySchema = null;
	protected String fRuntimeSchema = null;
	protected String fHistoricalSchema = null;

	/**
	 * A failed creation leaves no instance, so the next call tries again.
	 */
	static synchronized ConfigurationManager getInstance() throws RepositoryNotInitializedException, ServicesDatabaseException
	{
		if (fConfigurationMgr == null)
		{
			String fileName = System.getProperty(JVM_PROP_FILE_NAME);
			try
			{
				fConfigurationMgr = fileName != null ? new LocalConfiguration(fileName) : new WASConfiguration();
			}
			catch (IOException e)
			{
				throw new RepositoryNotInitializedException(e);
			}
			catch (ServicesNamingException e)
			{
				throw new RepositoryDataSourceNotFound(e);
			}
			catch (SQLException e)
			{
				throw new ServicesDatabaseException(e);
			}
		}
		return fConfigurationMgr;
	}

	DataSource getRepositoryDataSource() { return fRepositoryDataSource; }

	String getRepositorySchema() { return fRepositorySchema; }

	DataSource getRuntimeDataSource() { return fRuntimeDataSource; }

	String getRuntimeSchema() { return fRuntimeSchema; }

	DataSource getDatamartDataSource() { return fHistoricalDataSource; }

	String getDatamartSchema() { return fHistoricalSchema; }
}
