/*
 * Builds configuration by looking up data sources through JNDI and reading the repository schema
 * from a system property. It then asks RepositoryAccess for the remaining schema names and stores
 * everything in inherited ConfigurationManager fields. The repository data source and schema must
 * be set before RepositoryAccess is created, because it is built from them. Every lookup goes
 * through lookupDataSource, which turns JNDI failures into ServicesNamingException.
 */
package com.ibm.wbimonitor.dashboard.services;

import com.ibm.wbimonitor.repository.RepositoryAccess;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

class WASConfiguration extends ConfigurationManager {
	
	
	/**************************************************************************
	 * 																		
	 * static data members														
	 * 																		
	 **************************************************************************/

	private static Logger logger =
		Logger.getLogger(WASConfiguration.class.getName());

	/**
	 * System property holding the repository schema; if it is absent, construction fails with
	 * RepositorySchemaNotFound.
	 */
	private static final String WAS_PROP_REPOSITORY_SCHEMA = "monitor.repository.schema"; //$NON-NLS-1$

	private static final String REPOS_JNDI_NAME = "jdbc/mon/RepositoryDatabase"; //$NON-NLS-1$
	private static final String RUNTIME_JNDI_NAME = "jdbc/RuntimeDatabase"; //$NON-NLS-1$
	private static final String HISTORICAL_JNDI_NAME = "jdbc/mon/DatamartDatabase"; //$NON-NLS-1$
	
	 WASConfiguration() throws ServicesNamingException, SQLException, RepositoryNotInitializedException {
		// A null lookup result is rejected at once, because the RepositoryAccess created below is
		// built from this data source.
		fRepositoryDataSource = lookupDataSource(REPOS_JNDI_NAME);
		if (fRepositoryDataSource ==null) throw new RepositoryDataSourceNotFound();
		
		fRuntimeDataSource = lookupDataSource(HISTORICAL_JNDI_NAME);
		fHistoricalDataSource = lookupDataSource(HISTORICAL_JNDI_NAME);

		fRepositorySchema = System.getProperty(WAS_PROP_REPOSITORY_SCHEMA);
		if (fRepositorySchema == null) throw new RepositorySchemaNotFound();

		// Relies on both repository values checked above and supplies the runtime and historical
		// schema names.
		RepositoryAccess ra =
			       new RepositoryAccess(fRepositoryDataSource, fRepositorySchema);
		fRuntimeSchema = ra.getSchemaName(2);
		fHistoricalSchema = ra.getSchemaName(2);

	}
	
	
	
	private DataSource lookupDataSource(String jndiName) throws ServicesNamingException {
		if(logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "WebShphereConfiguration", "lookupDataSource(String jndiName = "+ jndiName+")", "Method Started");  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ 
		}
		DataSource ds = null;

		try {
			// A new InitialContext is created on each call. The result is cast to DataSource, so a
			// bound object of another type throws ClassCastException.
			Context ic = new InitialContext();
			ds = (DataSource) ic.lookup(jndiName);
		} catch (NamingException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.ConfigurationManager.lookupDataSource", "141"); //$NON-NLS-1$ //$NON-NLS-2$

			if(logger.isLoggable(Level.WARNING)) {
				logger.logp(Level.WARNING, "WebShphereConfiguration", "lookupDataSource(String jndiName = "+ jndiName+")", "Exception Occured", e);  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ 
			}
			
			// After FFDC recording and a warning log, the JNDI error is rethrown wrapped, with the
			// original kept as the cause.
			throw new ServicesNamingException(e);
		}

		if(logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "WebShphereConfiguration", "lookupDataSource(String)", "Method Exit"+" - return value = "+ ds); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		
		return ds;
	}

}
