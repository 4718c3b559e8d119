package com.ibm.wbimonitor.repository.importer;

import com.ibm.wbimonitor.lifecycle.spi.LifecycleConstants;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManagerFactory;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.Model;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionId;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepId;
import com.ibm.wbimonitor.mss.util.AppManagementHelper;
import com.ibm.wbimonitor.schemagenerator.MegaModelCreator;
import com.ibm.wbimonitor.schemagenerator.SchemaGenerator;
import com.ibm.wbimonitor.util.ZipBytes;
import com.ibm.wbimonitor.util.ZipUtil;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * Class RepositoryManager.
 *
 * Imports observation models into the repository database and, optionally,
 * stores the compressed model diagram once all models are loaded.
 */
public class RepositoryManager
{
    private static Logger logger = Logger.getLogger(RepositoryManager.class.getName());

    public static final String COPYRIGHT =
                               "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    public static String REPOSITORY_DS = "jdbc/RepositoryDatabase";

    /* Query to set the model into the database */
    private static String SET_OMMODEL = "UPDATE $SCHEMA$. META_OBSERVATION_MODEL_VER SET MODEL = ? WHERE OM_S = (SELECT OM_S FROM $SCHEMA$.META_OBSERVATION_MODEL WHERE FULLY_QUALIFIED_NAME = ?) AND VERSION_ID = ?";

    /**
     * Imports the given models into the repository, using the schema from the
     * system property "monitor.repository.Schema" (default "REPOS").
     * 
     * @param observationModelList list of the models to be loaded.
     * @param dbSrc DataSource for the repository database itself.
     * 
     * @throws RepositoryException This exception is thrown if a general failure occurs during the import process.
     */
    public static void repositoryImport( List observationModelList, DataSource dbSrc ) throws RepositoryException
    {
        if ( logger.isLoggable( Level.FINER ) )
            logger.logp( Level.FINER, "RepositoryManager", "repositoryImport(List observationModelList = " + observationModelList + ", DataSource dbSrc = " + dbSrc + ")", "Method Started" );

        //extract the schema for further database operations.
        String schema = System.getProperty( "monitor.repository.Schema", "REPOS" );

        repositoryImport( observationModelList, dbSrc, schema );

        if ( logger.isLoggable( Level.FINEST ) )
            logger.logp( Level.FINEST, "RepositoryManager", "repositoryImport(List observationModelList = " + observationModelList + ", DataSource dbSrc = " + dbSrc + ")", "Method Ended" );
    }

    /**
     * Loads model information into the database.
     * 
     * @param observationModelList list of the models to be loaded.
     * @param dbSrc DataSource for repository database itself.
     * @param schema the name of the schema to use to load records into.
     * 
     * @throws RepositoryException Exception thrown if a general failure occurs.
     */
    public static void repositoryImport( List observationModelList, DataSource dbSrc, String schema ) throws RepositoryException
    {
        if ( logger.isLoggable( Level.FINER ) )
            logger.logp( Level.FINER, "RepositoryManager", "repositoryImport(List observationModelList = " + observationModelList + ", DataSource dbSrc = " + dbSrc + ", String schema = " + schema + ")", "Method Started" );

        // The connection is declared outside the try so the catch and finally blocks can reach it.
        // It stays null if getConnection fails, in which case no rollback or close is attempted.
        Connection conn = null;
        try
        {
            // Load the queries
            new QueryLoader( schema );

            conn = dbSrc.getConnection();
            // Auto-commit is off so all entity writes from importModelList commit together or are
            // rolled back together.
            conn.setAutoCommit( false );

            // 1. Use the OMLoader to import the Models
            importModelList( conn, schema, observationModelList );

            // 2. Now let's commit
            conn.commit();
        }
        catch ( SQLException sqle )
        {
            FFDCFilter.processException( sqle, "com.ibm.wbimonitor.repository.importer.RepositoryManager.repositoryImport", "103" );
            if ( logger.isLoggable( Level.SEVERE ) )
                logger.logp( Level.SEVERE, "RepositoryManager", "repositoryImport(List observationModelList = " + observationModelList + ", DataSource dbSrc = " + dbSrc + ", String schema = " + schema + ")", "Exception Occured", sqle );

            // A failed rollback is only logged, so the caller still receives the original
            // SQLException, wrapped.
            try
            {
                //just in case error
                if ( conn != null )
                    conn.rollback();
            }
            catch ( SQLException e )
            {
                FFDCFilter.processException( e, "com.ibm.wbimonitor.repository.importer.RepositoryManager.repositoryImport", "116" );
                if ( logger.isLoggable( Level.SEVERE ) )
                    logger.logp( Level.SEVERE, "RepositoryManager", "repositoryImport(List observationModelList = " + observationModelList + ", DataSource dbSrc = " + dbSrc + ", String schema = " + schema + ")", "Exception Occured", e );
            }

            // Display the exception informations
            throw new AdminServicesDatabaseException( sqle, 4 );
        }
        catch ( RepositoryException re )
        {
            FFDCFilter.processException( re, "com.ibm.wbimonitor.repository.importer.RepositoryManager.repositoryImport", "128" );
            if ( logger.isLoggable( Level.SEVERE ) )
                logger.logp( Level.SEVERE, "RepositoryManager", "repositoryImport(List observationModelList = " + observationModelList + ", DataSource dbSrc = " + dbSrc + ", String schema = " + schema + ")", "Exception Occured", re );

            // A failed rollback is only logged, so the original RepositoryException is the one
            // rethrown.
            try
            {
                //just in case error
                if ( conn != null )
                    conn.rollback();
            }
            catch ( SQLException e )
            {
                FFDCFilter.processException( e, "com.ibm.wbimonitor.repository.importer.RepositoryManager.repositoryImport", "141" );
                if ( logger.isLoggable( Level.SEVERE ) )
                    logger.logp( Level.SEVERE, "RepositoryManager", "repositoryImport(List observationModelList = " + observationModelList + ", DataSource dbSrc = " + dbSrc + ", String schema = " + schema + ")", "Exception Occured", e );
            }

            // RepositoryExceptions pass through unchanged after the rollback, and only SQL
            // failures are wrapped.
            throw re;
        }
        finally
        {
            // Clean up the connection

            //put it into try block to capture error
            try
            {
                if ( conn != null )
                {
                    // Every catch above rolls back before control reaches here; under JDBC,
                    // switching auto-commit back on while a transaction is still open commits it,
                    // so any new exit path must roll back first.
                    conn.setAutoCommit( true );
                    conn.close();
                }
            }
            catch ( SQLException e )
            {
                FFDCFilter.processException( e, "com.ibm.wbimonitor.repository.importer.RepositoryManager.repositoryImport", "159" );
                if ( logger.isLoggable( Level.SEVERE ) )
                    logger.logp( Level.SEVERE, "RepositoryManager", "repositoryImport(List observationModelList = " + observationModelList + ", DataSource dbSrc = " + dbSrc + ", String schema = " + schema + ")", "Exception Occured", e );
            }
        }

        if ( logger.isLoggable( Level.FINEST ) )
            logger.logp( Level.FINEST, "RepositoryManager", "repositoryImport(List observationModelList = " + observationModelList + ", DataSource dbSrc = " + dbSrc + ", String schema = " + schema + ")", "Method Ended" );
    }

    /**
     * Loads model information and the model diagram into the database, using the schema
     * from the system property "monitor.repository.Schema" (default "REPOS").
     * 
     * @param observationModelList list of the models to be loaded.
     * @param dbSrc DataSource for repository database itself.
     * @param modelXMI the contents of the model diagram to import.
     * 
     * @throws RepositoryException Exception thrown if a general failure occurs.
     */
    public static void repositoryImport( List observationModelList, DataSource dbSrc, byte[] modelXMI ) throws RepositoryException
    {
        // Concatenating a byte array logs its type and hash, not its contents, so the diagram
        // itself never reaches the log.
        if ( logger.isLoggable( Level.FINER ) )
            logger.logp( Level.FINER, "RepositoryManager", "repositoryImport(List observationModelList = " + observationModelList + ", DataSource dbSrc = " + dbSrc + ", byte[] modelXMI = " + modelXMI + ")", "Method Started" );

        //extract the schema for further database operations.
        String schema = System.getProperty( "monitor.repository.Schema", "REPOS" );

        repositoryImport( observationModelList, dbSrc, schema, modelXMI );

        if ( logger.isLoggable( Level.FINEST ) )
            logger.logp( Level.FINEST, "RepositoryManager", "repositoryImport(List observationModelList = " + observationModelList + ", DataSource dbSrc = " + dbSrc + ", byte[] modelXMI = " + modelXMI + ")", "Method Ended" );
    }

    /**
     * Loads model information and the model diagram into the database.
     * 
     * @param observationModelList list of the models to be loaded.
     * @param dbSrc DataSource for repository database itself.
     * @param schema the name of the schema to use to load records into.
     * @param modelXMI the contents of the model diagram to import.
     * 
     * @throws RepositoryException Exception thrown if a general failure occurs.
     */
    public static void repositoryImport( List observationModelList, DataSource dbSrc, String schema, byte[] modelXMI ) throws RepositoryException
    {
        if ( logger.isLoggable( Level.FINER ) )
            logger.logp( Level.FINER, "RepositoryManager", "repositoryImport(List observationModelList = " + observationModelList + ", DataSource dbSrc = " + dbSrc + ", String schema = " + schema + ", byte[] modelXMI = " + modelXMI + ")", "Method Started" );

        // The connection stays null if getConnection fails, in which case no rollback or close is
        // attempted.
        Connection conn = null;
        // info is declared outside the try so the catch blocks can name the model in the error.
        OMInfo info = null;
        try
        {
            // Load the queries
            new QueryLoader( schema );

            conn = dbSrc.getConnection();
            // Auto-commit is off so the imported entities, the diagram update and the commit
            // succeed or fail as one unit.
            conn.setAutoCommit( false );

            // 1. Use the OMLoader to import the Models
            info = importModelList( conn, schema, observationModelList );

            // 2. Process the model diagram if necessary.
            if ( info != null )
                setOMModel( conn, schema, info.getOMName(), info.getVersionId(), modelXMI );

            // 3. Now let's commit
            conn.commit();
        }
        catch ( IOException ie )
        {
            FFDCFilter.processException( ie, "com.ibm.wbimonitor.repository.importer.RepositoryManager.repositoryImport", "240" );
            if ( logger.isLoggable( Level.SEVERE ) )
                logger.logp( Level.SEVERE, "RepositoryManager", "repositoryImport(List observationModelList = " + observationModelList + ", DataSource dbSrc = " + dbSrc + ", String schema = " + schema + ", byte[] modelXMI = " + modelXMI + ")", "Exception Occured", ie );
            try
            {
                //just in case error
                if ( conn != null )
                    conn.rollback();
            }
            catch ( SQLException e )
            {
                FFDCFilter.processException( e, "com.ibm.wbimonitor.repository.importer.RepositoryManager.repositoryImport", "254" );
                if ( logger.isLoggable( Level.SEVERE ) )
                    logger.logp( Level.SEVERE, "RepositoryManager", "repositoryImport(List observationModelList = " + observationModelList + ", DataSource dbSrc = " + dbSrc + ", String schema = " + schema + ", byte[] modelXMI = " + modelXMI + ")", "Exception Occured", e );
            }

            // In this method only setOMModel declares IOException, which comes from compressing
            // the diagram. It is reported with its own code, separate from SQL failures.
            throw new AdminServicesDatabaseException( ie, 9 );
        }
        catch ( SQLException sqle )
        {
            FFDCFilter.processException( sqle, "com.ibm.wbimonitor.repository.importer.RepositoryManager.repositoryImport", "267" );
            if ( logger.isLoggable( Level.SEVERE ) )
                logger.logp( Level.SEVERE, "RepositoryManager", "repositoryImport(List observationModelList = " + observationModelList + ", DataSource dbSrc = " + dbSrc + ", String schema = " + schema + ", byte[] modelXMI = " + modelXMI + ")", "Exception Occured", sqle );
            try
            {
                //just in case error
                if ( conn != null )
                    conn.rollback();
            }
            catch ( SQLException e )
            {
                FFDCFilter.processException( e, "com.ibm.wbimonitor.repository.importer.RepositoryManager.repositoryImport", "281" );
                if ( logger.isLoggable( Level.SEVERE ) )
                    logger.logp( Level.SEVERE, "RepositoryManager", "repositoryImport(List observationModelList = " + observationModelList + ", DataSource dbSrc = " + dbSrc + ", String schema = " + schema + ", byte[] modelXMI = " + modelXMI + ")", "Exception Occured", e );
            }
            // Display the exception informations
            if ( info != null )
            {
                String[] entityType =
                    { "OMModel", info.getOMName() };
                throw new AdminServicesDatabaseException( sqle, 8, entityType );
            }
            throw new AdminServicesDatabaseException( sqle, 8 );
        }
        catch ( RepositoryException re )
        {
            FFDCFilter.processException( re, "com.ibm.wbimonitor.repository.importer.RepositoryManager.repositoryImport", "295" );
            if ( logger.isLoggable( Level.SEVERE ) )
                logger.logp( Level.SEVERE, "RepositoryManager", "repositoryImport(List observationModelList = " + observationModelList + ", DataSource dbSrc = " + dbSrc + ", String schema = " + schema + ", byte[] modelXMI = " + modelXMI + ")", "Exception Occured", re );
            try
            {
                //just in case error
                if ( conn != null )
                    conn.rollback();
            }
            catch ( SQLException e )
            {
                FFDCFilter.processException( e, "com.ibm.wbimonitor.repository.importer.RepositoryManager.repositoryImport", "309" );
                if ( logger.isLoggable( Level.SEVERE ) )
                    logger.logp( Level.SEVERE, "RepositoryManager", "repositoryImport(List observationModelList = " + observationModelList + ", DataSource dbSrc = " + dbSrc + ", String schema = " + schema + ", byte[] modelXMI = " + modelXMI + ")", "Exception Occured", e );
            }

            throw re;
        }
        catch ( Exception e )
        {
            // This is the last catch and takes whatever the earlier ones do not, such as runtime
            // exceptions. It rolls back and wraps them the same way as SQL failures.
            FFDCFilter.processException( e, "com.ibm.wbimonitor.repository.importer.RepositoryManager.repositoryImport", "322" );
            if ( logger.isLoggable( Level.SEVERE ) )
                logger.logp( Level.SEVERE, "RepositoryManager", "repositoryImport(List observationModelList = " + observationModelList + ", DataSource dbSrc = " + dbSrc + ", String schema = " + schema + ", byte[] modelXMI = " + modelXMI + ")", "Exception Occured", e );
            try
            {
                //just in case error
                if ( conn != null )
                    conn.rollback();
            }
            catch ( SQLException se )
            {
                FFDCFilter.processException( se, "com.ibm.wbimonitor.repository.importer.RepositoryManager.repositoryImport", "336" );
                if ( logger.isLoggable( Level.SEVERE ) )
                    logger.logp( Level.SEVERE, "RepositoryManager", "repositoryImport(List observationModelList = " + observationModelList + ", DataSource dbSrc = " + dbSrc + ", String schema = " + schema + ", byte[] modelXMI = " + modelXMI + ")", "Exception Occured", se );
            }
            if ( info != null )
            {
                // Display the exception informations
                String[] entityType =
                    { "OMModel", info.getOMName() };
                throw new AdminServicesDatabaseException( e, 8, entityType );
            }
            else
            {
                throw new AdminServicesDatabaseException( e, 8 );
            }
        }
        finally
        {
            // Clean up the connection

            //put it into try block to capture error
            try
            {
                if ( conn != null )
                {
                    // Every catch above rolls back before control reaches here; under JDBC,
                    // switching auto-commit back on while a transaction is still open commits it,
                    // so any new exit path must roll back first.
                    conn.setAutoCommit( true );
                    conn.close();
                }
            }
            catch ( SQLException e )
            {
                FFDCFilter.processException( e, "com.ibm.wbimonitor.repository.importer.RepositoryManager.repositoryImport", "360" );
                if ( logger.isLoggable( Level.SEVERE ) )
                    logger.logp( Level.SEVERE, "RepositoryManager", "repositoryImport(List observationModelList = " + observationModelList + ", DataSource dbSrc = " + dbSrc + ", String schema = " + schema + ", byte[] modelXMI = " + modelXMI + ")", "Exception Occured", e );
            }
        }

        if ( logger.isLoggable( Level.FINEST ) )
            logger.logp( Level.FINEST, "RepositoryManager", "repositoryImport(List observationModelList = " + observationModelList + ", DataSource dbSrc = " + dbSrc + ", String schema = " + schema + ", byte[] modelXMI = " + modelXMI + ")", "Method Ended" );
    }

    /**
     * Internal process to actually import the models into the database.
     * 
     * @param conn the connection to the database.
     * @param schema the schema to load the tables in.
     * @param observModelContentList the list of the contents of the models to be imported.
     * 
     * @throws RepositoryException if an error occurs during the import process.
     */
    private static OMInfo importModelList( Connection conn, String schema, List observModelContentList ) throws RepositoryException
    {
        if ( logger.isLoggable( Level.FINER ) )
            logger.logp( Level.FINER, "RepositoryManager", "importModelList(Connection conn = " + conn + ", String schema = " + schema + ", List observModelContentList = " + observModelContentList + ")", "Method Started" );

        Object ret = null;
        long modelVersionId = -1L;

        // Create the loader
        OMLoader loader = new OMLoader();

        // 1. Create a tree representing the relationships between all the OMObjects
        OMTree tree = loader.createTree( conn, schema, observModelContentList );

        // 2. Now let's walk through the tree and write out all to the database
        if ( tree != null )
        {
            TreeIterator it = tree.iterator();
            // Entities are written in the order the tree iterator yields them. Each accept call
            // uses the caller's connection, so its writes join the caller's open transaction.
            while ( it.hasNext() )
            {
                OMEntity entity = (OMEntity) it.next();
                entity.accept( conn, schema );
            }

            // Get the OMInfo object from the OMLoader
            OMInfo info = loader.getOMInfo();

            if ( logger.isLoggable( Level.FINEST ) )
                logger.logp( Level.FINEST, "RepositoryManager", "importModelList(Connection conn = " + conn + ", String schema = " + schema + ", List observModelContentList = " + observModelContentList + ")", "Method Ended" + " - return value = " + (Object) (info) );

            return info;
        }

        if ( logger.isLoggable( Level.FINEST ) )
            logger.logp( Level.FINEST, "RepositoryManager", "importModelList(Connection conn = " + conn + ", String schema = " + schema + ", List observModelContentList = " + observModelContentList + ")", "Method Ended" + " - return value = " + (Object) (null) );

        // A null tree means nothing was written, and null tells the caller to skip the diagram
        // update.
        return null;
    }

    /**
     * Loads a compressed om model xmi into the database.
     * 
     * @param conn Connection to the database.
     * @param schema the schema to create the import in.
     * @param fullyQualifiedName fully qualified name of the model to set.
     * @param modelDiagramVerId the version of the model to set the diagram for.
     * @param bytes the contents of the diagram itself.
     * 
     * @throws SQLException thrown if error occurs when adding to database.
     * @throws IOException if error occurs compressing the model.
     */
    private static void setOMModel( Connection conn, String schema, String fullyQualifiedName, long modelDiagramVerId, byte[] bytes ) throws SQLException, IOException
    {
        if ( logger.isLoggable( Level.FINER ) )
            logger.logp( Level.FINER, "RepositoryManager", "setOMModel(Connection conn = " + conn + ", String schema = " + schema + ", String fullyQualifiedName = " + fullyQualifiedName + ", long versionId = " + modelDiagramVerId + ", byte[] bytes = " + bytes + ")", "Method Started" );

        PreparedStatement stmt = null;
        try
        {
            // reject diagrams larger than 1GB
            if ( bytes.length > 1073741824 )
                throw new SQLException( "Process diagram cannot be more than 1GB size" );

            // Insert the schema into the query.
            String query = SET_OMMODEL.replace( "$SCHEMA$", schema );

            //compress first
            byte[] cBytes = ZipUtil.compress( bytes );

            stmt = conn.prepareStatement( query );
            // Parameter order follows the placeholders: compressed MODEL, then
            // FULLY_QUALIFIED_NAME, then VERSION_ID.
            stmt.setBytes( 1, cBytes );
            stmt.setString( 2, fullyQualifiedName );
            stmt.setLong( 3, modelDiagramVerId );
            // This runs inside the caller's transaction and is not committed here. The caller's
            // commit or rollback decides whether the diagram is kept.
            stmt.executeUpdate();
        }
        finally
        {
            if ( stmt != null )
            {
                try
                {
                    // A failure to close is logged and swallowed so it cannot replace an exception
                    // already propagating from the try block.
                    stmt.close();
                }
                catch ( SQLException sqle )
                {
                    FFDCFilter.processException( sqle, "com.ibm.wbimonitor.repository.importer.RepositoryManager.setOMModel", "463" );
                    if ( logger.isLoggable( Level.SEVERE ) )
                        logger.logp( Level.SEVERE, "RepositoryManager", "setOMModel(Connection conn = " + conn + ", String schema = " + schema + ", String fullyQualifiedName = " + fullyQualifiedName + ", long versionId = " + modelDiagramVerId + ", byte[] bytes = " + bytes + ")", "Exception Occured", sqle );
                }
            }
        }

        if ( logger.isLoggable( Level.FINEST ) )
            logger.logp( Level.FINEST, "RepositoryManager", "setOMModel(Connection conn = " + conn + ", String schema = " + schema + ", String fullyQualifiedName = " + fullyQualifiedName + ", long versionId = " + modelDiagramVerId + ", byte[] bytes = " + bytes + ")", "Method Ended" );
    }

    /**
     * Imports a version registered in the lifecycle repository into the monitor database, so its
     * dashboards show it, through the monitor repository manager, with the name mapper its
     * metadata keeps (else the one built from its model); then writes the model's cross-version
     * entry over its versions whose schema is created. Result code 0, or -1 with the error.
     */
    public static LifecycleResultsBean enableDashboards( String modelId, long version )
    {
        try
        {
            LifecycleRepositoryManager lifecycleRepository = LifecycleRepositoryManagerFactory.getInstance( "jdbc/mon/RepositoryDatabase" );
            byte[] model;
            try
            {
                model = lifecycleRepository.getModel( modelId, version );
            }
            finally
            {
                lifecycleRepository.disconnect();
            }
            MonitorType monitor = ( (DocumentRoot) MMUtilities.loadOM( model ).getContents().get( 0 ) ).getMonitor();
            ModelVersion modelVersion = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion( new ModelVersionId( modelId, version ) );
            com.ibm.wbimonitor.repository.RepositoryManager.enableDashboards( null, modelId, version, monitor, monitor,
                    modelProject( modelVersion.getApplicationName() ), nameMapper( modelVersion, monitor ), false );
            enableCrossVersionDashboards( modelId );
            return new LifecycleResultsBean( 0 );
        }
        catch ( Exception e )
        {
            FFDCFilter.processException( e, "com.ibm.wbimonitor.repository.importer.RepositoryManager.enableDashboards", "1" );
            return new LifecycleResultsBean( -1, e, new String[] { e.toString() } );
        }
    }

    /**
     * The version's model project as its application holds it (META-INF/model/<project>/), zipped: the import reads the
     * diagrams of its visual model from it. Null where the application has no archive (a version the server deployed
     * itself) or holds no model project.
     */
    private static byte[] modelProject( String application ) throws IOException
    {
        File ear = File.createTempFile( "application", ".ear" );
        try
        {
            AppManagementHelper.exportEAR( application, ear );
            ZipBytes archive = new ZipBytes( Files.readAllBytes( ear.toPath() ) );
            Map<String, byte[]> project = new HashMap<String, byte[]>();
            for ( String name : archive.getEntryNames() )
                if ( name.startsWith( LifecycleConstants.URI_MODEL ) )
                    project.put( name.substring( LifecycleConstants.URI_MODEL.length() ), archive.getEntryAsBytes( name ) );
            return project.isEmpty() ? null : new ZipBytes( project ).getCurrentBytes();
        }
        catch ( RuntimeException noArchive )
        {
            return null;
        }
        finally
        {
            ear.delete();
        }
    }

    /**
     * Removes what enableDashboards imported for the version. Result code 0, or -1 with the error.
     */
    public static LifecycleResultsBean disableDashboards( String modelId, long version )
    {
        try
        {
            return new LifecycleResultsBean( com.ibm.wbimonitor.repository.RepositoryManager.disableDashboards( null, modelId, version ) );
        }
        catch ( Exception e )
        {
            FFDCFilter.processException( e, "com.ibm.wbimonitor.repository.importer.RepositoryManager.disableDashboards", "2" );
            return new LifecycleResultsBean( -1, e, new String[] { e.toString() } );
        }
    }

    /**
     * Deletes the model and all its versions from the monitor database, its cross-version entry
     * and union views first. Result code 0, or -1 with the error.
     */
    public static LifecycleResultsBean purgeModel( String modelId )
    {
        try
        {
            if ( MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion( new ModelVersionId( modelId, 0 ) ) != null )
            {
                runUnionViewDDL( modelId, new Properties(), false );
                com.ibm.wbimonitor.repository.RepositoryManager.disableDashboards( null, modelId, 0 );
            }
            return new LifecycleResultsBean( com.ibm.wbimonitor.repository.RepositoryManager.purgeModel( null, modelId ) );
        }
        catch ( Exception e )
        {
            FFDCFilter.processException( e, "com.ibm.wbimonitor.repository.importer.RepositoryManager.purgeModel", "3" );
            return new LifecycleResultsBean( -1, e, new String[] { e.toString() } );
        }
    }

    /**
     * Writes the model's cross-version entry, version 0, as the reads across its versions expect
     * it: the union views of its contexts over the versions whose schema is created, and the
     * import of the model merged from those versions under the cross-version names, which the
     * model's metadata keeps.
     */
    public static void enableCrossVersionDashboards( String modelId ) throws Exception
    {
        Properties megaNameMapper = new Properties();
        MonitorType mega = runUnionViewDDL( modelId, megaNameMapper, true );
        if ( mega == null )
            return;
        com.ibm.wbimonitor.repository.RepositoryManager.disableDashboards( null, modelId, 0 );
        com.ibm.wbimonitor.repository.RepositoryManager.enableDashboards( null, modelId, 0, mega, mega, null, megaNameMapper, false );
        Model model = MetaModelPersistenceManager.getDEFAULT().getMetaModel( modelId );
        model.setMegaNameMapper( megaNameMapper );
        MetaModelPersistenceManager.getDEFAULT().persist( model );
    }

    /**
     * Drops the union views of the model's contexts and, with create, creates them anew over its
     * versions whose schema is created, each read with its version's names. A view that is not
     * there yet is not dropped. Returns the model merged from those versions, null when there
     * are none, and puts its names into megaNameMapper: those of the latest version, whose
     * timestamp and schema the merged model keeps, and for the elements of earlier versions the
     * names the merged model gives.
     */
    public static MonitorType runUnionViewDDL( String modelId, Properties megaNameMapper, boolean create ) throws Exception
    {
        List<ModelVersion> versions = new ArrayList<ModelVersion>();
        for ( ModelVersion version : MetaModelPersistenceManager.getDEFAULT().listMetaModelVersions( modelId ) )
            if ( version.getStep( StepId.CREATE_SCHEMA ).isComplete() )
                versions.add( version );
        if ( versions.isEmpty() )
            return null;
        byte[][] files = new byte[versions.size()][];
        Properties[] names = new Properties[versions.size()];
        for ( int i = 0; i < files.length; i++ )
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            versions.get( i ).getModel().eResource().save( out, null );
            files[i] = out.toByteArray();
            names[i] = nameMapper( versions.get( i ), versions.get( i ).getModel() );
        }
        // the latest version is merged last
        long latest = versions.get( versions.size() - 1 ).getModelVersionId().getModelVersion();
        MonitorType mega = MMUtilities.getMonitor( MegaModelCreator.createMegaModel( files, latest ) );
        megaNameMapper.putAll( nameMapper( null, mega ) );
        megaNameMapper.putAll( names[names.length - 1] );
        DataSource ds = (DataSource) new InitialContext().lookup( com.ibm.wbimonitor.repository.RepositoryManager.REPOSITORY_DS );
        try ( Connection conn = ds.getConnection(); Statement stmt = conn.createStatement() )
        {
            for ( String sql : new String( SchemaGenerator.genDropUnionViews( modelId, files, latest, names, megaNameMapper ), "UTF-8" ).split( ";" ) )
            {
                try
                {
                    if ( sql.trim().length() > 0 )
                        stmt.executeUpdate( sql );
                }
                catch ( SQLException e )
                {
                    if ( logger.isLoggable( Level.FINE ) )
                        logger.logp( Level.FINE, "RepositoryManager", "runUnionViewDDL", "view not dropped: " + sql, e );
                }
            }
            if ( create )
                for ( String sql : new String( SchemaGenerator.genCreateUnionViews( modelId, files, latest, names, megaNameMapper ), "UTF-8" ).split( ";" ) )
                    if ( sql.trim().length() > 0 )
                        stmt.executeUpdate( sql );
        }
        return mega;
    }

    /** The name mapper the version's metadata keeps, else the one built from its model. */
    private static Properties nameMapper( ModelVersion version, MonitorType monitor ) throws Exception
    {
        Properties names = version == null ? null : version.getNameMapper();
        if ( names != null && !names.isEmpty() )
            return names;
        names = new PossibleReplacementNameMapper( monitor ).getProperties();
        Properties nameMapper = new Properties();
        for ( String key : names.stringPropertyNames() )
            nameMapper.setProperty( key, names.getProperty( key ) );
        return nameMapper;
    }
}
