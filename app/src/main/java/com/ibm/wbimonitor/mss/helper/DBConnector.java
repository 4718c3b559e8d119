/*
 * Transaction life cycle shared by the connectors: the public final methods pass each call to the
 * current State, which runs the subclass hook and then moves on. Allowed moves are CREATED or
 * COMMITTED to ACTIVE by beginTA, ACTIVE to COMMITTED by commit or to ROLLED_BACK by rollback, and
 * ROLLED_BACK to COMMITTED by commit, which calls doCommitAfterRollback; every other call throws
 * IllegalStateException. getConnection works only while ACTIVE.
 */
package com.ibm.wbimonitor.mss.helper;

import java.sql.Connection;

public abstract class DBConnector {

	public static final String COPYRIGHT = 
		"Copyright Example Vendor 2008.";
	
	private State state = State.CREATED;
	
	protected DBConnector() {
		//nothing
	}
	
	void setState(State state) {
		this.state = state;
	}
	
	public final void beginTA()
	{
		state.beginTA(this);
	}
	
	public final Connection getConnection()
	{
		return state.getConnection(this);
	}
	
	public final void rollback()
	{
		state.rollback(this);
	}
	
	public final void commit()
	{
		state.commit(this);
	}
	
	
	protected abstract void doBeginTA();
	protected abstract Connection doGetConnection();
	protected abstract void doRollback();
	protected abstract void doCommit();
	protected abstract void doCommitAfterRollback();
	
	
	private enum State {
		CREATED {
			@Override
			void beginTA(DBConnector connector) {
				try {
					connector.doBeginTA();
				} finally {
					// The state changes in finally, so a failing hook still moves the connector
					// on; a failed beginTA leaves it ACTIVE.
					connector.setState(ACTIVE);
				}
			}			
		},
		ACTIVE {
			@Override
			Connection getConnection(DBConnector connector) {
				return connector.doGetConnection();
			}
			
			@Override
			void rollback(DBConnector connector) {
				try {
					connector.doRollback();
				} finally {
					connector.setState(ROLLED_BACK);
				}
			}
			
			@Override
			void commit(DBConnector connector) {
				try {
					connector.doCommit();
				} finally {
					connector.setState(COMMITTED);
				}
			}
		},
		COMMITTED {
			@Override
			void beginTA(DBConnector connector) {
				try {
					connector.doBeginTA();
				} finally {
					connector.setState(ACTIVE);
				}
			}
		},
		/**
		 * Only commit is allowed here, so a rollback must be followed by commit before the next
		 * beginTA.
		 */
		ROLLED_BACK {
			@Override
			void commit(DBConnector connector) {
				try {
					connector.doCommitAfterRollback();
				} finally {
					connector.setState(COMMITTED);
				}
			}
		};
		
		
		
		void beginTA(DBConnector connector) {
			throw new IllegalStateException("Cannot begin transaction when in state " + this);
		}
		
		Connection getConnection(DBConnector connector) {
			throw new IllegalStateException("Cannot get connection when in state " + this);
		}
		
		void rollback(DBConnector connector) {
			throw new IllegalStateException("Cannot rollback connection when in state " + this);
		}
		
		void commit(DBConnector connector) {
			throw new IllegalStateException("Cannot commit when in state " + this);
		}
	}
}
