/*
 * Builds and keeps one shared in-memory model of the datamart database, made of the tables and
 * columns read from repository metadata plus a fixed alerts table and its id sequence. init builds
 * the model once. refresh rebuilds it in place. getDatamartDatabase hands it out only after init
 * has completed. All state is static, so every caller in the process sees the same Database
 * object.
 */
package com.ibm.wbimonitor.dashboard.services;

import com.ibm.wbimonitor.common.api.MonitorResultSet;
import com.ibm.wbimonitor.dblayer.database.DBColumn;
import com.ibm.wbimonitor.dblayer.database.Database;
import com.ibm.wbimonitor.dblayer.database.Sequence;
import com.ibm.wbimonitor.dblayer.database.Table;
import com.ibm.wbimonitor.repository.MetaDataNames;
import com.ibm.wbimonitor.repository.RepositoryAccess;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DatamartCatalog
{

    public static final String COPYRIGHT =
    "Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005, 2006. " +
    "All rights reserved.  US Government Users Restricted Rights - Use, " +
    "duplication or disclosure restricted by GSA ADP Schedule " +
    "Contract with Example Corp.";

    private static Logger logger = Logger.getLogger(DatamartCatalog.class.getName());

    /**
     * Created on the first build and then reused: later builds clear and refill this same object,
     * so references that callers already hold see the new contents.
     */
    private static Database    fDatamartDatabase = null;
    private static String      fDbName;
    /**
     * Set only after a build finishes without throwing, so a failed init leaves this false and the
     * next init call tries again.
     */
    private static boolean     fIsInitialized    = false;

    // Structures related to Alerts functionality
    private static final int   ALERTS_SEQ_START_VALUE = 1;
    /**
     * Range used for the alerts id sequence: it starts at 1, steps by 1 and has a maximum of 9999.
     */
    private static final int   ALERTS_SEQ_MAX_VALUE   = 9999;
    private static final int   ALERTS_SEQ_STEP_VALUE  = 1;

    public static synchronized void init() throws ServicesException
    {

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DatamartCatalog", "init()", "Method Started");

        if (!fIsInitialized)
        {
            // Must run before the flag is set; if it throws, the flag stays false.
            constructDatamartDatabase();
            fIsInitialized = true;
        }


        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DatamartCatalog", "init()", "Method Ended");
    }

    public static Database getDatamartDatabase() throws CatalogNotInitializedException
    {

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DatamartCatalog", "getDatamartDatabase()", "Method Started");

        if (!fIsInitialized)
        {
            // Thrown until init has succeeded, even if refresh has already built the model,
            // because only init sets the flag.
            throw new CatalogNotInitializedException("DatamartCatalog not initialized. Please call DatamartCatalog.init()");
        }

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DatamartCatalog", "getDatamartDatabase()", "Method Ended - return value = " + fDatamartDatabase);

        return fDatamartDatabase;
    }


    /**
     * Rebuilds the model without checking or setting the initialized flag.
     */
    public static synchronized void refresh() throws ServicesException
    {

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DatamartCatalog", "refresh()", "Method Started");

        constructDatamartDatabase();

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DatamartCatalog", "refresh()", "Method Ended - return value = " + fDatamartDatabase);

    }

    private static void constructDatamartDatabase() throws ServicesException
    {

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DatamartCatalog", "constructDatamartDatabase()", "Method Started");

        // The schema is read on every build, but it is passed to Database only when the object is
        // first created; later builds keep the existing object and only clear it.
        fDbName = ConfigurationManager.getInstance().getDatamartSchema();

        if (fDatamartDatabase == null)
            fDatamartDatabase = new Database(fDbName);
        else
            fDatamartDatabase.clear();

        // load datamart tables fields names, descriptions and data types
        loadDatamartTablesDefinition();
        // initialize Alerts-related structures
        loadAlertsTableDefinition();

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DatamartCatalog", "constructDatamartDatabase()", "Method Ended");
    }

    /**
     * Walks the table rows and the column rows as a merge, which requires the column rows to be
     * grouped by table id in the same order as the table rows. tmpIdx is the 1-based row of the
     * next column that has not been used yet.
     */
    private static void loadDatamartTablesDefinition() throws ServicesException
    {

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DatamartCatalog", "loadDatamartTablesDefinition()", "Method Started");

        int interimIdx=1;
        int tmpIdx = 1;  // stores number of columns processed so far
        Table tmpTable;
        DBColumn tmpColumn;
        RepositoryAccess metaDataReader;
        MonitorResultSet tables;
        MonitorResultSet columns;

        try
        {
            metaDataReader = new RepositoryAccess(ConfigurationManager.getInstance().getRepositoryDataSource(), ConfigurationManager.getInstance().getRepositorySchema());
            // load catalog tables metatdata
            tables = (MonitorResultSet) metaDataReader.getCatalogTables();
            // load process tables metadata
            columns = (MonitorResultSet) metaDataReader.getProcessColumns();
            // Each table row gives its id in field 1 and its name in field 2, and the name is used
            // for both name arguments.
            while (tables.next())
            {
                // create tables object
                tmpTable = new Table(fDatamartDatabase, tables.getString(2), tables.getString(2), "", "", "", false);
                // create columns objects within current table
                long currentID = tables.getLong(1);
                // Moves the column cursor to the first unused row. For example, if the first table
                // has id 7 and three columns, tmpIdx is 4 afterwards, so the next table starts
                // reading at row 4. With all columns used, tmpIdx exceeds getSize and the loop
                // does not run.
                columns.absolute(tmpIdx);
                // endIdx stores the last index of column in the current table
                for (int endIdx = tmpIdx; endIdx <= columns.getSize(); endIdx++) {
                    // check if all columns in current table were processed
                    if (currentID != columns.getLong(1))
                        break;
                    // create column and add it to tmpTable
                    tmpColumn = new DBColumn(tmpTable, columns.getString(3), columns.getString(2), (byte) columns.getInt(5));
                    // The cursor and tmpIdx advance together, so the next absolute call resumes at
                    // the correct row; a table with no matching columns breaks at once and leaves
                    // both unchanged.
                    columns.next();
                    tmpIdx++;
                }
            }
        }
        catch (SQLException sqle)
        {
            // By the time this runs, the model has already been cleared and may be partly filled,
            // and no alerts metadata has been added.
            FFDCFilter.processException(sqle, "com.ibm.wbimonitor.dashboard.services.DatamartCatalog.loadDatamartTablesDefinition", "161");
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, "DatamartCatalog", "loadDatamartTablesDefinition()", "Exception Occured", sqle);
            throw new ServicesDatabaseException(sqle);
        }

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DatamartCatalog", "loadDatamartTablesDefinition()", "Method Ended");
    }

    /**
     * Adds Alerts-related metadata to database structure
     * */
    private static void loadAlertsTableDefinition()
    {
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DatamartCatalog", "loadAlertsTableDefinition()", "Method Started");

        // fill metadata for Alerts table
        Table tmpTable = new Table(fDatamartDatabase, "ACTIONMGR_ALERTS", "ACTIONMGR_ALERTS", "", "", "", false);

        DBColumn tmpColumn;
        // Adds one column per ALERTS_COLUMNS entry, using its name for both name arguments and its
        // type code as the column type.
        for (int col = 0; col < MetaDataNames.ALERTS_COLUMNS.length; col++) {
            tmpColumn = new DBColumn(tmpTable, MetaDataNames.ALERTS_COLUMNS[col].getName(),
                    MetaDataNames.ALERTS_COLUMNS[col].getName(), MetaDataNames.ALERTS_COLUMNS[col].getType());
            // columns of type code 20 take their values from the alerts id sequence
            if (MetaDataNames.ALERTS_COLUMNS[col].getType() == 20)
                tmpColumn.setSequenceName("ACTMGR_ID_SEQ");
        }
        // Its name matches the sequence name set on the type-20 columns above, which ties those
        // columns to this sequence.
        Sequence alertsSequence = new Sequence(fDatamartDatabase, "ACTMGR_ID_SEQ",
                "ACTMGR_ID_SEQ", ALERTS_SEQ_START_VALUE, ALERTS_SEQ_MAX_VALUE,
                ALERTS_SEQ_STEP_VALUE, true);

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, "DatamartCatalog", "loadAlertsTableDefinition()", "Method Ended");
    }

}
