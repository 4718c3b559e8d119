/*
 * A DBConnector tied to a UserTransaction: beginTA begins it and then takes a connection from the
 * DataSource, commit closes the connection and then commits, rollback rolls the transaction back,
 * and commit after rollback only closes the connection. Failures are logged at INFO and rethrown
 * as RuntimeException.
 */
package com.ibm.wbimonitor.mss.helper;

import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

public class DefaultDBConnector extends DBConnector
{	
	private static final String CLASS_NAME = DefaultDBConnector.class.getName();

	public static final String COPYRIGHT = 
		"Copyright Example Vendor 2008.";
	
	private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.mss.resource.messages");
	
	private final UserTransaction ut;
	private final DataSource ds;
	
	private Connection con;
	

	public DefaultDBConnector(DataSource ds, UserTransaction ut)
	{
		this.ut = ut;
		this.ds = ds;
	}
	

	@Override
	protected void doBeginTA() {
		try {
			ut.begin();
			con = ds.getConnection();
		} catch (Exception e) {
			logger.logp(Level.INFO, CLASS_NAME, "doBeginTA", "Unable to begin transaction");
			throw new RuntimeException( "Unable to begin transaction", e );
		} 		
	}
	
	
	@Override
	protected void doCommit() {
		// The connection is closed before ut.commit, so it is already closed if that commit fails,
		// and a close failure throws before any commit is tried.
		closeConnection();
		try
		{
			ut.commit();
		}
		catch (Exception e)
		{
			logger.logp(Level.INFO, CLASS_NAME, "doCommit", "Unable to commit transaction");
			throw new RuntimeException("Unable to commit transaction", e);
		}
	}

	@Override
	protected Connection doGetConnection() {
		return con;
	}
	

	@Override
	protected void doCommitAfterRollback() {
		closeConnection();
	}


	@Override
	protected void doRollback() {
		if( ut != null )
		{
			try {
				// Only SystemException is wrapped; an IllegalStateException or SecurityException
				// from rollback passes through unchanged, yet the state still becomes ROLLED_BACK.
				ut.rollback();
			} catch (SystemException e) {
				logger.logp(Level.INFO, CLASS_NAME, "doRollback", "Unable to rollback transaction");
				throw new RuntimeException("Unable to rollback transaction", e);
			}
		}
	}

	
	private void closeConnection() {
		if (con != null) {
			try {
				con.close();
			} catch (SQLException e) {
				logger.logp(Level.INFO, CLASS_NAME, "closeConnection", "Unable to close connection");
				FFDCFilter.processException(e, CLASS_NAME, "101", con);
				throw new RuntimeException( "Unable to close connection", e );
			}
		}
	}
	
}
