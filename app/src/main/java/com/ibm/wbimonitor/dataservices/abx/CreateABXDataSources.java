/*
 * Sets up two Alphablox data sources over one database: a relational source named after the
 * database, and a cube source with the same name plus a '_Cube' suffix. createDataSourcesForABX is
 * the only public entry point. It copies its arguments into fields, then init builds the AdminBlox
 * handle that both private create methods read, so that call must come first. Each create method
 * deletes any existing source of its name, then creates, configures and saves a new one and tests
 * its connection. Each failure that is caught surfaces as an AlphaBloxDataSourceSetupException
 * carrying a numeric error code and the cause's text.
 */
package com.ibm.wbimonitor.dataservices.abx;

import com.alphablox.blox.AdminBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.ServerBloxNotFoundException;
import com.alphablox.blox.repository.DataSource;
import com.alphablox.util.LocalizedException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Level;
import java.util.logging.Logger;

public class CreateABXDataSources {
	/**
	 * Assigned only in init and null until then, so createRelationalDataSource and
	 * createABXCubeDataSource depend on init having run first.
	 */
	private AdminBlox adminBlox = null;
	private String dataSourceName = null;
	/**
	 * Derived from the database name, for example "SALES" gives "SALES_Cube".
	 */
	private String dataSourceName_Cube = null;
	private String databaseName = null;
	private String schemaName = null;
	private String userID = null;
	private String password = null;
	private String hostName = null;


    /**
     * Package-private flag passed to both data sources as their AAS user-authorization setting. It
     * stays false unless code in the same package changes it before the call.
     */
    boolean AASUserAuth = false;

    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.dataservices.abx.CreateABXDataSources");

	public CreateABXDataSources() {
		super();
	}

	/**
	 * The connection details stay in fields for the instance's lifetime, and every value except
	 * the password is logged.
	 */
	public void createDataSourcesForABX(String dbName, String schemaName, String hostname, String usrID, String pwd)
			throws AlphaBloxDataSourceSetupException {
		logger.log(Level.INFO, "createDataSourcesForABX entered.");
		databaseName = dbName;
		userID = usrID;
		password = pwd;
		hostName = hostname;
		this.schemaName = schemaName;
		init();
		logger.log(Level.INFO, "Data base name = "+databaseName);
		logger.log(Level.INFO, "host name      = "+hostName);
		logger.log(Level.INFO, "schema name    = "+this.schemaName);
		logger.log(Level.INFO, "User ID        = "+userID);

        // The relational source's name equals the database name it also points at.
        dataSourceName = dbName;
		dataSourceName_Cube = dbName + "_Cube";

		// The relational source is created and tested first. If that step throws, the cube step
		// never runs and any existing cube source of that name is left untouched.
		createRelationalDataSource();
		createABXCubeDataSource();

		logger.log(Level.INFO, "createDataSourcesForABX exit.");

	}

	/**
	 * Any exception from the AdminBlox constructor becomes error code 1 with the CWMSC4005
	 * message, and the cause's text is kept as the error reason.
	 */
	private void init() throws AlphaBloxDataSourceSetupException {
		logger.log(Level.INFO, "createDataSourcesForABX.init() entry");
		AlphaBloxDataSourceSetupException except = null;
		try {
			adminBlox = new AdminBlox();
		} catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.abx.CreateABXDataSources.init", "105", this);
			logger.log(Level.INFO, "createDataSourcesForABX.init() AdminBlox Exception!");
			except = new AlphaBloxDataSourceSetupException(Messages.getString("CWMSC4005"));
			except.setErrorCode(1);
			except.setErrorReason(e.toString());
			throw except;	
		}
		logger.log(Level.INFO, "createDataSourcesForABX.init() exit");
	}

	private void createRelationalDataSource() throws AlphaBloxDataSourceSetupException {
		DataSource dataSource = null;
        AlphaBloxDataSourceSetupException except = null;
		logger.log(Level.INFO, "createDataSourcesForABX.createRelationalDataSource() entry");

		// Deleting any existing source of this name lets createDataSource start fresh. When no
		// such source exists, the not-found exception is only recorded to FFDC and the method
		// carries on.
		try {
			dataSource = adminBlox.getDataSource(dataSourceName);
			dataSource.delete();
		} catch (ServerBloxNotFoundException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.abx.CreateABXDataSources.createRelationalDataSource", "145", this);
		}

		try {
			dataSource = adminBlox.createDataSource(dataSourceName);
			// The adapter name and type code are passed through as literals. Port is fixed at
			// 50000 and rows and columns are capped at 1000.
			dataSource.setAdapterName("IBM DB2 JDBC Type 4 Driver");
			dataSource.setAdapterType(1);
			dataSource.setServer(hostName);
			dataSource.setDatabase(databaseName);
			dataSource.setCatalog(databaseName);
			dataSource.setUserName(userID);
			dataSource.setPassword(password);
			dataSource.setDescription("");
			dataSource.setProperty("port","50000");
			dataSource.setProperty("traceenabled",  "false");
			dataSource.setMaxRows(1000);
			dataSource.setMaxColumns(1000);
			dataSource.setIsAASUserAuthorizationEnabled(AASUserAuth);
			// save runs before testConnection, so a source that fails the test remains saved.
			dataSource.save();
            try{
                 dataSource.testConnection();
                 logger.log(Level.INFO, "createDataSourcesForABX.createRelationalDataSource() testConnection passed!");
            }
            catch (LocalizedException ex) {
              FFDCFilter.processException(ex, "com.ibm.wbimonitor.dataservices.abx.CreateABXDataSources.createRelationalDataSource", "184", this);
              logger.log(Level.INFO, "createDataSourcesForABX.createRelationalDataSource() testConnection failed!");
              except = new AlphaBloxDataSourceSetupException(Messages.getString("CWMSC4009"));
              except.setErrorCode(8);
              except.setErrorReason(ex.toString());
              throw except;
            }
		} catch (ServerBloxException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.abx.CreateABXDataSources.createRelationalDataSource", "200", this);
			logger.log(Level.INFO, "createDataSourcesForABX.createRelationalDataSource() ServerBloxException detected!");
			except = new AlphaBloxDataSourceSetupException("An error has occurred while attempting to create a relational datasource.");
			except.setErrorCode(2);
			except.setErrorReason(e.toString());
			throw except;
		}
		logger.log(Level.INFO, "createDataSourcesForABX.createRelationalDataSource() exit");
	}

	/**
	 * Mirrors createRelationalDataSource for the '_Cube' name, with these differences: adapter
	 * type 0, the schema is set, the catalog is empty and there is no trace property. Its failure
	 * codes are 9 for the connection test and 3 for everything else.
	 */
	private void createABXCubeDataSource() throws AlphaBloxDataSourceSetupException {
		DataSource dataSource = null;
		logger.log(Level.INFO, "createDataSourcesForABX.createABXCubeDataSource() entry");

		try {
			dataSource = adminBlox.getDataSource(dataSourceName_Cube);
			dataSource.delete();
		} catch (ServerBloxNotFoundException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.abx.CreateABXDataSources.createABXCubeDataSource", "237", this);
		}

        AlphaBloxDataSourceSetupException except = null;
		try {
			dataSource = adminBlox.createDataSource(dataSourceName_Cube);
			dataSource.setAdapterName("Alphablox Cube Server Adapter");
			dataSource.setAdapterType(0);
			dataSource.setServer(hostName);
			dataSource.setDatabase(databaseName);
			dataSource.setDescription("");
			dataSource.setSchema(schemaName);
			dataSource.setCatalog("");
			dataSource.setUserName(userID);
			dataSource.setPassword(password);
			dataSource.setProperty("port","50000");
			dataSource.setMaxRows(1000);
			dataSource.setMaxColumns(1000);
			dataSource.setIsAASUserAuthorizationEnabled(AASUserAuth);
			dataSource.save();

            try{
                 dataSource.testConnection();
                 logger.log(Level.INFO, "createDataSourcesForABX.createABXCubeDataSource() testConnection passed!");
            }
            catch (LocalizedException ex) {
              FFDCFilter.processException(ex, "com.ibm.wbimonitor.dataservices.abx.CreateABXDataSources.createABXCubeDataSource", "273", this);
              logger.log(Level.INFO, "createDataSourcesForABX.createABXCubeDataSource() testConnection failed!");
              except = new AlphaBloxDataSourceSetupException(Messages.getString("CWMSC4010"));
              except.setErrorCode(9);
              except.setErrorReason(ex.toString());
              throw except;
            }

		} catch (ServerBloxException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.abx.CreateABXDataSources.createABXCubeDataSource", "289", this);
			logger.log(Level.INFO, "createDataSourcesForABX.createABXCubeDataSource() ServerBloxException!");
			except = new AlphaBloxDataSourceSetupException(Messages.getString("CWMSC4002"));
			except.setErrorCode(3);
			except.setErrorReason(e.toString());
			throw except;
		}

		logger.log(Level.INFO, "createDataSourcesForABX.createABXCubeDataSource() exit");
	}
}
