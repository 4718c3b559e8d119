package com.ibm.wbimonitor.dashboard.services;

import javax.sql.DataSource;

/**
 * Dashboard access to the historical (datamart) database of the configured monitor.
 */
public class HistoricalHandler
{
	private final DataSource fDataSource;
	private final String fSchema;

	public HistoricalHandler() throws RepositoryNotInitializedException, ServicesDatabaseException
	{
		ConfigurationManager config = ConfigurationManager.getInstance();
		fDataSource = config.getDatamartDataSource();
		fSchema = config.getDatamartSchema();
	}
}
