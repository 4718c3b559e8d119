/*
 * Alerts are read through a RuntimeHandler, which runs the Query objects with paging. Status
 * changes skip that handler and write straight to the runtime database, using the data source and
 * schema that ConfigurationManager supplies. The four mark methods differ only in which status
 * column they write and what value they write, and all of them go through setStatus.
 */
package com.ibm.wbimonitor.dashboard.services;

import com.ibm.wbimonitor.common.api.Field;
import com.ibm.wbimonitor.common.api.MonitorResultSet;
import com.ibm.wbimonitor.common.api.Query;
import com.ibm.wbimonitor.repository.MetaDataNames;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.sql.DataSource;

/**
 * Dashboard access to the alerts the action manager stores for its users (ACTIONMGR_ALERTS):
 * alerts are read through the runtime handler and marked read, unread, deleted or undeleted here.
 */
public class AlertsHandler
{
	private final RuntimeHandler fRuntimeHandler;
	private final DataSource fDataSource;
	private final String fSchema;

	/**
	 * Throws if the shared ConfigurationManager cannot be created; a later construction tries
	 * again, because a failed creation keeps no instance.
	 */
	public AlertsHandler() throws CatalogNotInitializedException, ServicesDatabaseException, RepositoryNotInitializedException
	{
		fRuntimeHandler = new RuntimeHandler();
		ConfigurationManager config = ConfigurationManager.getInstance();
		fDataSource = config.getRuntimeDataSource();
		fSchema = config.getRuntimeSchema();
	}

	public MonitorResultSet queryWithCalculatedFields(Query query, int start, int count, int step) throws ServicesException
	{
		return fRuntimeHandler.queryWithCalculatedFields(query, null, null, null, start, count, step);
	}

	public int getQueryCount(Query query) throws ServicesException
	{
		return fRuntimeHandler.getQueryCount(query);
	}

	/**
	 * All columns of the one alert, or an empty result when there is none.
	 */
	public MonitorResultSet getAlertDetails(long alertId) throws ServicesException
	{
		Query query = new Query(MetaDataNames.ALERTS_TABLE, MetaDataNames.ALERTS_COLUMNS, MetaDataNames.ALERT_ID + " = ?");
		query.setLong(0, alertId);
		return fRuntimeHandler.query(query, 0, -1, -1);
	}

	public void markReadAlerts(long[] alertIds) throws ServicesDatabaseException
	{
		setStatus(MetaDataNames.ALERT_READ_STATUS, RuntimeHandler.ALERTS_READ, alertIds);
	}

	public void markUnreadAlerts(long[] alertIds) throws ServicesDatabaseException
	{
		setStatus(MetaDataNames.ALERT_READ_STATUS, RuntimeHandler.ALERTS_UNREAD, alertIds);
	}

	public void deleteAlerts(long[] alertIds) throws ServicesDatabaseException
	{
		setStatus(MetaDataNames.ALERT_DELETE_STATUS, RuntimeHandler.ALERTS_DELETED, alertIds);
	}

	public void clearDeletionMark(long[] alertIds) throws ServicesDatabaseException
	{
		// Writing 0 to the delete-status column is what undoes deleteAlerts.
		setStatus(MetaDataNames.ALERT_DELETE_STATUS, 0, alertIds);
	}

	/**
	 * Builds one UPDATE and runs it once per alert ID on the same statement, rebinding both
	 * parameters each time. For example, IDs {7, 9} run it twice, each with the same status. An
	 * empty array still opens a connection but updates nothing. Only the values are bound; the
	 * schema and column names are joined into the SQL text.
	 */
	private void setStatus(Field statusColumn, int status, long[] alertIds) throws ServicesDatabaseException
	{
		String sql = "UPDATE " + fSchema + "." + MetaDataNames.ALERTS_TABLE + " SET " + statusColumn.getName()
				+ " = ? WHERE " + MetaDataNames.ALERT_ID.getName() + " = ?";
		// try-with-resources closes the statement and the connection even when an update throws.
		try (Connection conn = fDataSource.getConnection(); PreparedStatement stmt = conn.prepareStatement(sql))
		{
			for (int i = 0; i < alertIds.length; i++)
			{
				stmt.setInt(1, status);
				stmt.setLong(2, alertIds[i]);
				stmt.executeUpdate();
			}
		}
		catch (SQLException e)
		{
			// The failure is recorded with FFDC first, then rethrown as a
			// ServicesDatabaseException.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.AlertsHandler.setStatus", "85", this);
			throw new ServicesDatabaseException(e);
		}
	}
}
