package com.ibm.wbimonitor.ute.services;

import com.ibm.wbimonitor.repository.RepositoryAccess;
import com.ibm.wbimonitor.ute.services.exception.RepositoryNotInitializedException;
import com.ibm.wbimonitor.ute.services.exception.ServicesNamingException;
import com.ibm.wbimonitor.ute.services.exception.StateNotInitializedException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Looks up the data sources for the monitor repository schema and the
 * monitor state schema through JNDI.
 */
class WASConfiguration extends ConfigurationManager {
	
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
    private static Logger logger = Logger.getLogger(WASConfiguration.class.getName());
	
	/**
	 * JNDI names for the repository and state data sources.
	 */
	private static final String REPOS_JNDI_NAME = ("jdbc/mon/RepositoryDatabase");
    private static final String STATE_JNDI_NAME = ("jdbc/mon/StateDatabase");
    
    /**
     * Property that defaults the repository schema
     */
    private final static String WAS_PROP_REPOSITORY_SCHEMA = "monitor.repository.schema";
	
	/**
	 * Looks up the repository data source once, then derives the state schema from the repository.
	 * The schema is read before the lookup, so a failed lookup leaves the schema set and the data
	 * source null, and the next call tries again.
	 */
	protected void findRepositoryHandler() throws RepositoryNotInitializedException {

		if (fRepositoryDataSource == null) {
			try {
				fRepositorySchema = System
						.getProperty(WAS_PROP_REPOSITORY_SCHEMA);

				if (fRepositorySchema == null) {
					fRepositorySchema = "REPOS";
				}
				
	            // look up the repository data source
	            fRepositoryDataSource = lookupDataSource(REPOS_JNDI_NAME);

			} catch (ServicesNamingException e) {
				throw new RepositoryNotInitializedException(e);
			}
		}
		
		// The state schema needs the repository data source. It is fetched only while it is still
		// unset. An SQLException here leaves it null for a later retry.
		if (fRepositoryDataSource != null && fStateSchema == null) {
			try {
				fStateSchema = new RepositoryAccess(fRepositoryDataSource,
						fRepositorySchema).getSchemaName(0);

			} catch (SQLException e) {
				throw new RepositoryNotInitializedException(e);
			}
		}
	}

	/**
	 * Depends on findRepositoryHandler having set the repository data source. The check below runs
	 * on every call.
	 */
	protected void findStateHandler() throws StateNotInitializedException {

		if (fRepositoryDataSource == null) {
			throw new StateNotInitializedException();
		}

		if (fStateDataSource == null) {
			try {
	            // look up the state data source
	            fStateDataSource = lookupDataSource(STATE_JNDI_NAME);

			} catch (ServicesNamingException e) {
				throw new StateNotInitializedException(e);
			}
		}
		
	}
	
    /**
     * Looks up the specified jndiName as a data source.
     *
     * @param jndiName The name to be used for the jndi lookup.
     * @return <code>DataSource</code> that results from the jndi lookup of jndiName.
     * @throws ServicesNamingException if there is exception that occurs during
     * the jndi lookup of jndiName.
     */
    private DataSource lookupDataSource(String jndiName) throws ServicesNamingException {
    	String methodName = "lookupDataSource(String)";
    	// This name is used as the log source class for every message from this method.
    	String className =  "WebShphereConfiguration";
        if(logger.isLoggable(Level.FINER))
        {
            StringBuffer sbFiner = new StringBuffer();
            sbFiner.append("lookupDataSource(String jndiName = ");
            sbFiner.append(jndiName);
            sbFiner.append(")");
            // The entry message puts the JNDI name in the method-name slot of the log record.
            logger.logp(Level.FINER, className, sbFiner.toString(), "Method Started");
        }
        
        DataSource dataSource = null;
        InitialContext context = null;
        try {
            // A new InitialContext is created for each lookup and closed afterwards. If the bound
            // object is not a DataSource, the cast throws ClassCastException, which is not wrapped.
            context = new InitialContext();
            dataSource = (DataSource)context.lookup(jndiName);
        } 
        catch (NamingException ne) {
            // The exception is recorded through FFDC before it is wrapped.
            FFDCFilter.processException(ne, "com.ibm.wbimonitor.dashboard.services.ConfigurationManager.lookupDataSource", "141");
            if (logger.isLoggable(Level.WARNING)) {
                StringBuffer sbWarn = new StringBuffer();
                sbWarn.append("lookupDataSource(String jndiName = ");
                sbWarn.append(jndiName);
                sbWarn.append(")");
                logger.logp(Level.WARNING, className, sbWarn.toString(), 
                		"Exception Occured", ne);
            }

            // Callers translate this into their own not-initialized exceptions.
            throw new ServicesNamingException(ne);
        }
        finally {
            if (context != null) {
                try {
                    context.close();
                } catch (NamingException ce) {
                    // nothing more can be done if the context cannot be closed
                }
            }
        }

        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, className, methodName,"Method Exit - return value = "+dataSource);

        return dataSource;
    }
	
}
