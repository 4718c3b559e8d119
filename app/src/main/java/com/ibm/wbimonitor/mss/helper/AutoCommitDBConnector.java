/*
 * A DBConnector that takes a fresh connection from the DataSource at each beginTA and, when
 * autocommit is false, turns auto-commit off so that commit issues an explicit JDBC commit. Commit
 * and commit after rollback both close the connection, while rollback leaves it open until that
 * later commit, as DBConnector requires.
 */
package com.ibm.wbimonitor.mss.helper;

import com.ibm.wbimonitor.mss.resource.ResourceConstants;
import com.ibm.wbimonitor.mss.util.FileUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.sql.DataSource;

public class AutoCommitDBConnector extends DBConnector
{	
	private static final String CLASS_NAME = AutoCommitDBConnector.class.getName();

	public static final String COPYRIGHT = 
		"Copyright Example Vendor 2008.";
	
	private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.mss.resource.messages");
	private static ResourceBundle resourceBundleMessages = ResourceConstants.RESOURCE_BUNDLE_MESSAGES;
	private static ResourceBundle resourceBundleNonMessages = ResourceConstants.RESOURCE_BUNDLE_NON_MESSAGES;
	

	/**
	 * When true, the connection's auto-commit setting is never touched, and commit only closes the
	 * connection.
	 */
	private final boolean autocommit;
	private final DataSource ds;
	
	/**
	 * Connection of the current transaction; each doBeginTA replaces it, and it stays referenced
	 * after close.
	 */
	private Connection con;
	

	public AutoCommitDBConnector(DataSource ds, boolean autocommit)
	{
		this.autocommit = autocommit;
		this.ds = ds;
	}
	

	@Override
	protected void doBeginTA() {
		try {
			con = ds.getConnection();
			if (! autocommit)
			{
				con.setAutoCommit(autocommit);
			}
		} catch (SQLException e) {
			throw new RuntimeException( "Unable to establish connection", e );
		} 		
	}
	
	
	@Override
	protected void doCommit() {
		try
		{
			FileUtil.debug(" AutoComm.doCommit "); 
			if (! autocommit)
			{
				con.commit();
			}
		}
		catch (SQLException e)
		{
			throw new RuntimeException("Unable to commit transaction", e);
		}
		finally
		{
			closeConnection();
		}
	}

	@Override
	protected Connection doGetConnection() {
		return con;
	}


	@Override
	protected void doRollback() {
		try
		{
			con.rollback();
		} 
		catch(SQLException e)
		{
			throw new RuntimeException("Unable to rollback transaction", e);
		}
	}


	@Override
	protected void doCommitAfterRollback() {
		closeConnection();
	}
	
	
	private void closeConnection() {
		if (con != null) {
			try {
				if (! autocommit)
				{
					// Auto-commit is turned back on before close, so the connection is not handed
					// back with it off.
					con.setAutoCommit(true);
				}
				con.close();
			} catch (SQLException e) {
				FFDCFilter.processException(e, AutoCommitDBConnector.class.getName(), "101", con);
				throw new RuntimeException( "Unable to close connection", e );
			}
		}
	}
	
}
