/*
 * Builds the SQL that creates or drops the union views for a monitor model, and returns it as the
 * bytes produced by ViewCreator. Each public entry point logs a trimmed preview of the model files
 * and properties at FINEST, resolves the database type, builds a NameMapper from the supplied
 * properties and hands everything to ViewCreator. The database type is cached in a static field
 * that both entry points share, so only the first successful lookup goes to the database. When
 * modelMMFiles is null, no lookup is made and null is returned.
 */
package com.ibm.wbimonitor.schemagenerator;

import com.ibm.wbimonitor.persistence.MonitorRepository;
import com.ibm.wbimonitor.persistence.PersistenceManager;
import com.ibm.wbimonitor.repository.DBDataSource;
import com.ibm.wbimonitor.schemagenerator.exceptions.SchemaGenerationException;
import com.ibm.wbimonitor.util.ProfileUtil;
import com.ibm.wbimonitor.xml.utils.NameMapper;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.sql.DataSource;

public class SchemaGenerator {

    public static final String COPYRIGHT = "\ufffd Copyright Example Corporation 2007, 2008.";

    private static Logger logger = Logger.getLogger(SchemaGenerator.class.getName());
    
    /**
     * Returns null when modelMMFiles is null; otherwise returns whatever createMCUnionView
     * produces for the cached database type. A null entry inside modelMMFiles is only logged here
     * and is still passed on to ViewCreator.
     */
    public static byte[] genCreateUnionViews(String monitorName,
                                      byte[][] modelMMFiles,
                                      long monitorVersionId,
                                      Properties[] propertiesFileArray,
                                      Properties nameMapperProperties) throws SchemaGenerationException
    {
        
        if (logger.isLoggable(Level.FINEST))
            logger.logp(Level.FINEST, "SchemaGenerator", "genCreateUnionViews(byte[][] modelMMFiles = See next message. Properties[] nameMapperpropertiesFileArray = See next message. ", "Method Started");
        // Prints out the first 800 characters of each mm file when logging turned on.
        byte[] queries = null;
        // Both previews start as a single space, and each entry is appended after four newlines so
        // that the files can be told apart in the log.
        String modelContents = " ";
        String propertiesContents = " ";
        if (modelMMFiles !=  null)
        {
            for (int i=0; i<modelMMFiles.length; i++)
            {
                if (modelMMFiles[i] != null)
                {
                    // The 800 cutoff counts characters of the bytes decoded with the platform
                    // default charset, not bytes; for example, a file that decodes to 1000
                    // characters contributes only its first 800.
                    if (new String(modelMMFiles[i]).length() > 800)
                        modelContents += "\n\n\n\n" + new String(modelMMFiles[i]).substring(0, 800);
                    else
                        modelContents += "\n\n\n\n" + new String(modelMMFiles[i]);
                }
                else
                	if (logger.isLoggable(Level.SEVERE))
                		logger.logp(Level.SEVERE, "SchemaGenerator", "genCreateUnionViews", "The " + (i+1) + "th mm file was null. Error in processing. " +
                				"Schema Gen will fail.");
                // propertiesFileArray is indexed with the model-file loop counter, so when it is
                // not null it must be at least as long as modelMMFiles or an
                // ArrayIndexOutOfBoundsException is thrown. Each entry is prefixed with its index.
                if (propertiesFileArray != null && propertiesFileArray[i] != null)
                {
                    if (propertiesFileArray[i].toString().length() >800)
                        propertiesContents = propertiesContents + "\n\n\n\n" + i + ":" + "\n\n" + propertiesFileArray[i].toString().substring(0, 800);
                    else
                        propertiesContents = propertiesContents + "\n\n\n\n" + i + ":" + "\n\n" + propertiesFileArray[i].toString();
                }
            }
            // Only the log output is guarded by the level check; the preview strings above are
            // built at every logging level.
            if (logger.isLoggable(Level.FINEST)) {
                logger.logp(Level.FINEST, "SchemaGenerator", "genCreateUnionViews(byte[][] modelContents= " + modelContents, "Contents of all the mm files (first 800 characters only). The mm files are separated by 4 new lines.");
                logger.logp(Level.FINEST, "SchemaGenerator", "genCreateUnionViews(byte[][] = propertiesContents" + propertiesContents, "Contents of all the namemapper properties (first 800 characters only). The namemapper properties are separated by 4 new lines.");
            }

            
            // Obtain the dbType using a trip to the Database.
            try {
                // The return value is not used here; the call fills the static dbmsType field,
                // which is passed to ViewCreator below. Any SQLException is wrapped in a
                // SchemaGenerationException.
                getDbmsType();
            } catch (SQLException e) {
                throw new SchemaGenerationException(e);
            }    
            // The same NameMapper instance goes both to the ViewCreator constructor and to the
            // view-building call.
            NameMapper nameMapper = new NameMapper(nameMapperProperties);
            ViewCreator viewCreator = new ViewCreator(nameMapper);
            queries = viewCreator.createMCUnionView(monitorName,
                                              modelMMFiles, 
                                              monitorVersionId,
                                              propertiesFileArray,
                                              nameMapper,
                                              dbmsType
                                              );
        }

        return queries;
    }

    /**
     * Follows the same path as genCreateUnionViews, with the same null result and array-length
     * rule, but asks ViewCreator for drop statements through dropUnionMCs.
     */
    public static byte[] genDropUnionViews(String monitorName,
	                               byte[][] modelMMFiles,
	                               long monitorVersionId,
	                               Properties[] propertiesFileArray,
	                               Properties nameMapperProperties) throws SchemaGenerationException
	{
	
	if (logger.isLoggable(Level.FINEST))
	    logger.logp(Level.FINEST, "SchemaGenerator", "genDropUnionViews(byte[][] modelMMFiles = See next message. Properties[] nameMapperpropertiesFileArray = See next message. ", "Method Started");
		// Prints out the first 800 characters of each mm file when logging turned on.
		byte[] queries = null;
		String modelContents = " ";
		String propertiesContents = " ";
		if (modelMMFiles !=  null)
		{
			for (int i=0; i<modelMMFiles.length; i++)
			{
				if (modelMMFiles[i] != null)
				{
					if (new String(modelMMFiles[i]).length() > 800)
						modelContents += "\n\n\n\n" + new String(modelMMFiles[i]).substring(0, 800);
					else
						modelContents += "\n\n\n\n" + new String(modelMMFiles[i]);
				}
				else
					if (logger.isLoggable(Level.SEVERE))
						logger.logp(Level.SEVERE, "SchemaGenerator", "genCreateUnionViews", "The " + (i+1) + "th mm file was null. Error in processing. " +
								"Schema Gen will fail.");
				if (propertiesFileArray != null && propertiesFileArray[i] != null)
				{
					if (propertiesFileArray[i].toString().length() >800)
						propertiesContents = propertiesContents + "\n\n\n\n" + i + ":" + "\n\n" + propertiesFileArray[i].toString().substring(0, 800);
					else
						propertiesContents = propertiesContents + "\n\n\n\n" + i + ":" + "\n\n" + propertiesFileArray[i].toString();
				}
			}
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, "SchemaGenerator", "genDropUnionViews(byte[][] modelContents= " + modelContents, "Contents of all the mm files (first 800 characters only). The mm files are separated by 4 new lines.");
				logger.logp(Level.FINEST, "SchemaGenerator", "genDropUnionViews(byte[][] = propertiesContents" + propertiesContents, "Contents of all the namemapper properties (first 800 characters only). The namemapper properties are separated by 4 new lines.");
			}

			
			// Obtain the dbType using a trip to the Database.
			try {
		        // Fills the cached dbmsType before dropUnionMCs reads it.
		        getDbmsType();
            } catch (SQLException e) {
                throw new SchemaGenerationException(e);
            }	
			NameMapper nameMapper = new NameMapper(nameMapperProperties);
			ViewCreator viewCreator = new ViewCreator(nameMapper);
			queries = viewCreator.dropUnionMCs(monitorName,
					                              modelMMFiles, 
					                              monitorVersionId,
					                              propertiesFileArray,
					                              nameMapper,
                                                  dbmsType
					                              );
		}

		return queries;
	}

    /**
     * Zero means the type has not been resolved yet; the field is shared by both generators and by
     * every later call.
     */
    private static int dbmsType;
    /**
     * Reads from DB to obtain db type.
     * This static value is returned every time after the first time this method gets called.
     * @throws SQLException
     */
    public static int getDbmsType() throws SQLException {
         // The cache is keyed on zero, so if the resolved type were itself zero, every call would
         // query the database again.
         if (dbmsType == 0) {
            String schemaName = ProfileUtil.getSchemaQualifier();
            DataSource dataSource = null;
            try {
                InitialContext ic = new InitialContext();
                // ServiceUnavailableException is a subclass of NamingException, so it must be
                // caught first. Both failures fall back to a DBDataSource built from a fixed URL
                // with null user and password.
                dataSource = (DataSource)ic.lookup("jdbc/wbm/MonitorDatabase");
            } catch (javax.naming.ServiceUnavailableException ex) {
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, "SchemaGenerator", "getDbmsType()", "Service Unavailable Exception Occured");
                }
                dataSource = new DBDataSource("jdbc:db2:monitor", null, null);
            }catch (javax.naming.NamingException ex) {
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, "SchemaGenerator", "getDbmsType()", "Service Unavailable Exception Occured");
                }
                dataSource = new DBDataSource("jdbc:db2:monitor", null, null);
            }
            // A failure to connect propagates as SQLException and leaves dbmsType at zero, so the
            // next call retries.
            Connection connection = dataSource.getConnection();
            try {
                MonitorRepository repository = new MonitorRepository(connection, schemaName); 
                // The result of getTom is discarded; the repository is accessed on the open
                // connection before the type is read from PersistenceManager's static method.
                repository.getTom();
                dbmsType = PersistenceManager.getDbSystemStatic(); 
            } finally {
                // Auto-commit is restored before closing, and the nested finally makes sure close
                // still runs if setAutoCommit throws.
                if (connection != null && !connection.isClosed()) {
                    try {
                        connection.setAutoCommit(true);
                    } finally {
                        connection.close();
                    }
                }
            }

        }
        // After the first successful lookup, this returns the cached value with no database
        // access.
        return dbmsType;
    }

}
