package com.ibm.wbimonitor.repository.apis;
import com.ibm.wbimonitor.persistence.MetaMonitorContext;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.HorribleTomHackForLackOfForeignKeys;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.rest.exceptions.InvalidFilterInputsException;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.wbimonitor.rest.util.FilterArray;
import com.ibm.wbimonitor.rest.util.FilterElement;
import com.ibm.wbimonitor.rest.util.InstanceFilterHelper;
import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * Builds and runs the SQL for the instance count and instance list of one monitoring context.
 * Column names and sort orders are concatenated into the SQL text, so they are checked against
 * COLUMN_NAME_PATTERN first, and names that fail are dropped without error.
 */
public class RepositoryAccess extends BaseAccess
{
    private final static String CLASSNAME             = RepositoryAccess.class.getName();
    
    private boolean fineGrainedSecurityActive;
    private boolean fineGrainedSecurityDisplayIndication = false;
    
    private static Logger                    logger   = Logger.getLogger(CLASSNAME);
    
    /**
     * Accepts only a plain identifier: a letter or underscore, then letters, digits or
     * underscores. "MCIID" passes, while "1ST", "A.B" or "X Y" do not.
     */
    private static final Pattern COLUMN_NAME_PATTERN = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");
    
    /**
     * Returns false for null, so a missing column name is skipped like an invalid one.
     */
    private static boolean isValidColumnName(String colName)
    {
        return colName != null && COLUMN_NAME_PATTERN.matcher(colName).matches();
    }
    
    
    /**
     * This method returns the total number of instance records for a given model id and monitoring context id.
     * @param modelID the model id
     * @param mcID    the monitoring context id.
     * @param versionID the model version id
     * @param filterArray An array of row filters to be used to get the number of instance records
     *           from the specified SQL statement.
     * @return the total number of qualified instance records.
     * @throws DataAccessException for SQL execution and data error
     * @throws MonitorObjectNotFoundException 
     */
    public int getInstanceCount(String modelID, String mcID, long versionID, FilterArray filterArray) throws DataAccessException, ParseException, InvalidFilterInputsException, MonitorObjectNotFoundException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getInstanceCount()", "Entry: modelID=" + modelID + " mcID=" + mcID + " versionID=" + versionID);

        // The full filter description is only built when FINEST is enabled, so the loop adds no
        // cost otherwise.
        if (logger.isLoggable(WsLevel.FINEST))
        {
            StringBuilder filterArrayStrBuf = new StringBuilder();

            if (filterArray != null && filterArray.getFilterList() != null && filterArray.getFilterList().isEmpty() == false)
            {
                for (FilterElement filterEl : filterArray.getFilterList())
                {
                    filterArrayStrBuf.append("field:" + filterEl.getField() + " ");
                    filterArrayStrBuf.append("operator:" + filterEl.getOperator() + " ");
                    StringBuilder operandStrBuf = new StringBuilder();
                    
                    if (filterEl.getOperands() != null && filterEl.getOperands().isEmpty() == false)
                    {
                        @SuppressWarnings("unchecked")
                        Iterator<String> operandListItr = filterEl.getOperands().iterator();
                        operandStrBuf.append("(");
                        while(operandListItr.hasNext())
                        {
                            operandStrBuf.append(operandListItr.next() + " ");
                        }
                        operandStrBuf.append(")");
                    }
                    
                    filterArrayStrBuf.append("Operands:" + operandStrBuf.toString() + " ");
                    filterArrayStrBuf.append("dateType:" + filterEl.getDataType() + " ");
                    filterArrayStrBuf.append("TimePeriodMethod:" + filterEl.getTimePeriodType() + " ");
                    filterArrayStrBuf.append("RollingDuration:" + filterEl.getRollingDuration() + " ");
                    filterArrayStrBuf.append("RollingQuantity:" + filterEl.getRollingQuantityStr() + " ");
                    filterArrayStrBuf.append("RepeatingPeriodBasis:" + filterEl.getRepeatingPeriodBasis() + " ");
                    filterArrayStrBuf.append("RepeatingPeriodDuration:" + filterEl.getRepeatingPeriodType() + " ");
                    filterArrayStrBuf.append("FixedPeriodStart:" + filterEl.getStartDateStr() + " ");
                    filterArrayStrBuf.append("FixedPeriodEnd:" + filterEl.getEndDateStr() + " ");
                }
            }
            logger.logp(WsLevel.FINEST, CLASSNAME, "getInstanceCount()", "filterArray=" + filterArrayStrBuf.toString());
        }

        int count = 0;
        boolean isFilterArrayEmpty = true;
        int numPartitions = 0;
        if (filterArray != null && filterArray.getFilterList() != null && !filterArray.getFilterList().isEmpty())
        {
            isFilterArrayEmpty = false;
        }
                    
        Statement statement = null;
        ResultSet resultSet = null; 
        ModelVersion aModelVersion = null;
        MetaMonitorContext aMetaMonitorContext = null;
        
        try
        {
            // Early development work result in corrupted model-id in database.. compensate for that
            String uncorruptedModelID = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelID);
        
            //Step 1: convert modelID to schema
            aModelVersion = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(new ModelVersionId(uncorruptedModelID, versionID));
            
            // If there is no meta model with this model id and version id, return 0
            if (aModelVersion == null)
            {
                // Here an unknown model or version gives a count of 0, while getInstanceData
                // throws MonitorObjectNotFoundException for the same case.
                return 0;
            }
            
            String modelSchema = aModelVersion.getSchemaName();
            
            //Step 2: convert mc id to view
            aMetaMonitorContext = monrepos.getMetaMonitorContextByMcIdAndVersion(mcID, versionID);
            if (aMetaMonitorContext == null){
                throw new MonitorObjectNotFoundException(0, RepositoryConstants.MONITORING_CONTEXT, versionID, mcID);
            }
                
            String viewName = aMetaMonitorContext.getViewName();

            // Step4: get the count of instances with appropriate filter, fine grained or
            // not.
            StringBuilder sqlsb = new StringBuilder();

            try
            {
                // Step 5: Getting row count to determine fetch size for SELECT of Instance List
                getConnection().setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
                statement = getConnection().createStatement (ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                
                // Construct where clause 
                sqlsb.append("SELECT count(1) as RecordCount FROM ");
                
                // -- Start processing filters
                sqlsb.append(" ");
    
                InstanceFilterHelper ifh = new InstanceFilterHelper();
                
                // The where string is appended straight after "FROM ", so it has to start with the
                // table or view reference as well as carry the filter conditions.
                String whereStr = ifh.buildWhereClause(filterArray, modelID, mcID, versionID, getConnection(), modelSchema, viewName);
                
                sqlsb.append(whereStr);
                
                // These flags are only known once buildWhereClause has run, so they must be read
                // after it. Each call overwrites the instance fields with the result for the
                // latest query.
                fineGrainedSecurityActive = ifh.isFineGrainedSecurityActive();
                fineGrainedSecurityDisplayIndication = ifh.isFineGrainedSecurityDisplayIndication();

                resultSet = null;
    
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, CLASSNAME, "getInstanceCount()", "Instance Count SQL: "+ sqlsb.toString());
    
                resultSet = statement.executeQuery(sqlsb.toString());
                // A count query always yields exactly one row, so the result of next() is not
                // checked.
                resultSet.next();
                count = resultSet.getInt("RecordCount");
            
            }
            catch (SQLException sqe)
            {
                FFDCFilter.processException(sqe, getClass().getName(), "0009", this, new Object[] { modelID, mcID, versionID, filterArray });
                throw new DataAccessException(sqe);
            }
        }
        catch (PersistenceException pe)
        {
            if(logger.isLoggable(Level.SEVERE)){
                logger.logp(Level.SEVERE, CLASSNAME, "getInstanceCount()", com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"),pe);
            }
            // Each catch block uses its own probe id so the FFDC entries can be told apart. Both
            // failure types reach the caller as DataAccessException.
            FFDCFilter.processException(pe, CLASSNAME+"."+ "getInstanceCount()", "1595", this, new Object[] { modelID, mcID, versionID, filterArray });
            throw new DataAccessException(pe);	
        }
        catch (MetaModelPersistenceException mme)
        {
            if(logger.isLoggable(Level.SEVERE)){
                logger.logp(Level.SEVERE, CLASSNAME, "getInstanceCount()", com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"),mme);
            }
            FFDCFilter.processException(mme, CLASSNAME+"."+ "getInstanceCount()", "1595a", this, new Object[] { modelID, mcID, versionID, filterArray });
            throw new DataAccessException(mme);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getInstanceCount()", "Exit");

        return count;
    }
    
    /**
     * This method returns a list of instance records based on the parameters
     * 
     * @param modelID the model id
     * @param mcID the monitoring context id.
     * @param versionID the model version id
     * @param sortColumnList the list of sorting columns
     * @param filterArray An array of row filters to be used to get the number
     *            of instance records from the specified SQL statement.
     * @param selectSpecificColumns a boolean indicating the query uses * or specific columns
     * @param displayMetricColumnNameArray the array of display metric column name used in the query if selectSpecificColumns is true
     * @param displayHighlightColumnNameList the display highlight column name
     * @param startRow the beginning row position for paging
     * @param endRow the end row position for paging
     * @return the ResultSet object contains the qualified instance records.
     * @throws DataAccessException for SQL execution and data error
     * @throws PersistenceException for model properties persistence failure
     * @throws MonitorObjectNotFoundException 
     * @throws MetaModelPersistenceException for model persistence failure
     */
    public ResultSet getInstanceData(String modelID, String mcID, long versionID, List sortColumnList, FilterArray filterArray,
                                     boolean selectSpecificColumns,  List<String> displayMetricColumnNameArray, List<String[]> displayHighlightColumnNameList,
                                     long startRow, long endRow) throws DataAccessException, ParseException, InvalidFilterInputsException, MonitorObjectNotFoundException, SQLException, PersistenceException, MetaModelPersistenceException

    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getInstanceData(Retrieve Instance List)", "Entry: modelID=" + modelID + " mcID=" + mcID + " versionID=" + versionID + " startRowNum=" + startRow + " endRowNum=" + endRow);
        if (logger.isLoggable(WsLevel.FINEST))
        {
            StringBuilder filterArrayStrBuf = new StringBuilder();

            if (filterArray != null && filterArray.getFilterList() != null && filterArray.getFilterList().isEmpty() == false)
            {
                for (FilterElement filterEl : filterArray.getFilterList())
                {
                    filterArrayStrBuf.append("field:" + filterEl.getField() + " ");
                    filterArrayStrBuf.append("operator:" + filterEl.getOperator() + " ");
                    StringBuilder operandStrBuf = new StringBuilder();
                    
                    if (filterEl.getOperands() != null && filterEl.getOperands().isEmpty() == false)
                    {
                        @SuppressWarnings("unchecked")
                        Iterator<String> operandListItr = filterEl.getOperands().iterator();
                        operandStrBuf.append("(");
                        while(operandListItr.hasNext())
                        {
                            operandStrBuf.append(operandListItr.next() + " ");
                        }
                        operandStrBuf.append(")");
                    }
                    
                    filterArrayStrBuf.append("Operands:" + operandStrBuf.toString() + " ");
                    filterArrayStrBuf.append("dateType:" + filterEl.getDataType() + " ");
                    filterArrayStrBuf.append("TimePeriodMethod:" + filterEl.getTimePeriodType() + " ");
                    filterArrayStrBuf.append("RollingDuration:" + filterEl.getRollingDuration() + " ");
                    filterArrayStrBuf.append("RollingQuantity:" + filterEl.getRollingQuantityStr() + " ");
                    filterArrayStrBuf.append("RepeatingPeriodBasis:" + filterEl.getRepeatingPeriodBasis() + " ");
                    filterArrayStrBuf.append("RepeatingPeriodDuration:" + filterEl.getRepeatingPeriodType() + " ");
                    filterArrayStrBuf.append("FixedPeriodStart:" + filterEl.getStartDateStr() + " ");
                    filterArrayStrBuf.append("FixedPeriodEnd:" + filterEl.getEndDateStr() +" ");
                }
            }
            logger.logp(WsLevel.FINEST, CLASSNAME, "getInstanceData(Retrieve Instance List)", "filterArray=" + filterArrayStrBuf.toString());
        }
        boolean isFilterArrayEmpty = true;
        int numPartitions = 0;
        if (filterArray != null && filterArray.getFilterList() != null && !filterArray.getFilterList().isEmpty())
        {
            isFilterArrayEmpty = false;
        }
            
        boolean isPaging = false;
        // Only a request for the first page (startRow 1, endRow > 0) uses the direct top-N query.
        // For example, rows 1 to 50 become a plain SELECT with an optimizer hint, while rows 51 to
        // 100 go through ROW_NUMBER() with RN BETWEEN 51 AND 100.
        if (startRow == 1 && endRow > 0)
        {
            isPaging = true;
        }
        
        
        //Step 1: convert modelID to schema
        // upgrade resolve modelId to resolve early development bug
        String uncorruptedModelID = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelID);

        ModelVersion aModelVersion = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(new ModelVersionId(uncorruptedModelID, versionID));
        
        // if there is no meta model with this model id and version id, the model is reported as not found
        if (aModelVersion == null)
        {
            throw new MonitorObjectNotFoundException(0, RepositoryConstants.MODEL, versionID, modelID);
        }
      
        String modelSchema = aModelVersion.getSchemaName();
                        
        //Step 2: convert mc id to view
        MetaMonitorContext aMetaMonitorContext = monrepos.getMetaMonitorContextByMcIdAndVersion(mcID, versionID);
        if (aMetaMonitorContext == null){
            throw new MonitorObjectNotFoundException(0, RepositoryConstants.MONITORING_CONTEXT, versionID, mcID);    
        }
          
        String viewName = aMetaMonitorContext.getViewName();
        
        //Step 4: get the filtered instance records
        ResultSet instanceResultSet = null;
        
        String selectColumnStatement = "*";
        // If selectSpecificColumns is false, or the list is null or empty, every column is
        // selected.
        if (selectSpecificColumns)
        {
            // Paged queries select directly from the view; otherwise columns are taken from the VIEWQUERY sub-select
            if (isPaging)
            {
                // The qualifier must match the FROM of the outer query. The paged query reads the
                // view itself, while the other queries select from the derived table aliased
                // VIEWQUERY.
                selectColumnStatement = getSelectColumnStatement(versionID, displayMetricColumnNameArray, modelSchema+"."+viewName);
            }
            else
            {
                selectColumnStatement = getSelectColumnStatement(versionID, displayMetricColumnNameArray, "VIEWQUERY");
            }
        }
        
        // Constructing Query Statements
        Statement statement = null;
        statement = getConnection().createStatement (ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
        
        StringBuilder viewQuerySb = new StringBuilder();
        
        StringBuilder selectPortion = new StringBuilder();
        // This must start with exactly "SELECT " (7 characters). The FIRST_ROWS hint below is
        // inserted at offset 7, which puts it between SELECT and the column list.
        selectPortion.append("SELECT " + selectColumnStatement + " FROM "); 
        StringBuilder wherePortion = new StringBuilder();
        
        wherePortion.append(" ");
        
        InstanceFilterHelper ifh = new InstanceFilterHelper();
        String whereStr = ifh.buildWhereClause(filterArray, modelID, mcID, versionID, getConnection(), modelSchema, viewName);       
        wherePortion.append(whereStr);
        
        fineGrainedSecurityActive = ifh.isFineGrainedSecurityActive();
        fineGrainedSecurityDisplayIndication = ifh.isFineGrainedSecurityDisplayIndication();
        
        StringBuilder orderByClause = null;

        // Step 3: construct sort column string
        String sortColumnStringWithPrefix = null;
        boolean sortColumnSpecified = false;
        orderByClause = new StringBuilder();
        // The sort columns are qualified with schema.view. Invalid names and unknown sort orders
        // are left out, and an empty result falls back to the default order below.
        sortColumnStringWithPrefix = getSortColumnString(sortColumnList, modelSchema+"."+viewName);                    
        if (sortColumnStringWithPrefix != null && sortColumnStringWithPrefix.length() > 0)
        {
            sortColumnSpecified = true;
        }
        if (sortColumnSpecified)
        {
           orderByClause.append(" ORDER BY " + sortColumnStringWithPrefix);
        }
        else
        {
            // When this system property is true, the query orders by a constant instead of a
            // column, so the database has no real sort to perform. The row order and the paging
            // windows are then not defined by any column.
            Boolean b = Boolean.getBoolean("com.ibm.monitor.instancesview.overridedefaultsort");
            if (b != null && Boolean.valueOf(b).equals(Boolean.TRUE))
               {
                   logger.logp(WsLevel.FINER, CLASSNAME, "getInstanceData(Retrieve Instance List)", " The com.ibm.monitor.instancesview.overridedefaultsort JVM property is set to true.");
                   // Using a constant literal to avoid sorting...
                   orderByClause.append(" ORDER BY '1'");
               }
               else
               {
                   // The default order by MCIID gives the ROW_NUMBER() windows a fixed order, so
                   // consecutive pages do not overlap.
                   orderByClause.append(" ORDER BY " +  modelSchema+'.'+ viewName + ".MCIID");
               }
        }
        
        int dbmsType = monrepos.getDbmsType();
        // topN rows case
        if (isPaging){
            viewQuerySb.append(selectPortion);
            viewQuerySb.append(wherePortion);
            viewQuerySb.append(orderByClause);    

            // optimize viewquery if topN rows are requested
            if (dbmsType == 1)
            {
                // The OPTIMIZE FOR clause is only added for up to 20000 requested rows. Above
                // that, the query runs without it.
                if (endRow != -1 && endRow <= 20000)
                {
                    viewQuerySb.append(" OPTIMIZE FOR " + endRow + " ROWS");   
                }
            }
            // set optimized query with FIRST_ROWS(N) hint
            else if (dbmsType == 19 || 
                     dbmsType == 11 ||
                     dbmsType == 10)
            {
                if (endRow != -1)
                {
                    viewQuerySb.insert(7, "/*+ FIRST_ROWS("+endRow+") */ ");
                }
            }
        }
        else 
        {
            // SQL syntax for MSSQL has no alias after WITH block
            if (dbmsType == 14)
            {
                viewQuerySb.append("WITH [VIEWQUERY] AS (SELECT ROW_NUMBER() OVER (");
                // ROW_NUMBER() uses the same ORDER BY as the sort, so RN follows the requested
                // order.
                viewQuerySb.append(orderByClause);
                viewQuerySb.append(") AS rn, ");
                // View query starts.
                viewQuerySb.append(modelSchema+"."+viewName+".* ");
                viewQuerySb.append(" FROM ");
                viewQuerySb.append(wherePortion);
                // View query ends.
                viewQuerySb.append(") ");
                viewQuerySb.append(selectPortion);
                viewQuerySb.append(" ");
                viewQuerySb.append("[VIEWQUERY]");
                viewQuerySb.append(" ");
                // If endRow is 0 or negative, every row is returned. "rn > 0" matches all rows,
                // since ROW_NUMBER() starts at 1.
                if (endRow > 0) {
                    viewQuerySb.append(" WHERE rn BETWEEN ");
                    viewQuerySb.append(startRow);
                    viewQuerySb.append(" AND ");
                    viewQuerySb.append(endRow);
                }
                else {
                    viewQuerySb.append(" WHERE rn > 0 ");
                }
            }
            else
            { 
                viewQuerySb.append(selectPortion);

                // fill view query with all columns and add row# indicator
                viewQuerySb.append("(SELECT ROW_NUMBER() OVER (");
                viewQuerySb.append(orderByClause);
                viewQuerySb.append(") AS RN");
                viewQuerySb.append(", ");
                viewQuerySb.append(modelSchema+"."+viewName+".* ");
                viewQuerySb.append(" FROM ");
                viewQuerySb.append( wherePortion );
                viewQuerySb.append(")");
                viewQuerySb.append(" ");
                viewQuerySb.append("VIEWQUERY");
                viewQuerySb.append(" ");
                // Both bounds are inclusive. Rows 51 to 100 return 50 rows.
                if (endRow > 0) {
                    viewQuerySb.append(" WHERE RN BETWEEN ");
                    viewQuerySb.append(startRow);
                    viewQuerySb.append(" AND ");
                    viewQuerySb.append(endRow);
                }
                else {
                    viewQuerySb.append(" WHERE rn > 0 ");
                }
            }
     
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getInstanceData(Retrieve Instance List)",
                    "Instance SQL: " + viewQuerySb.toString());

        instanceResultSet = statement.executeQuery(viewQuerySb.toString());
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getInstanceData(Retrieve Instance List)","SQL is completed.");
        // next() has already moved the cursor onto the first row. The caller must read that row
        // before calling next() again, or the first record is lost.
        if (instanceResultSet == null || instanceResultSet.next()==false) // empty resultset
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getInstanceData(Retrieve Instance List)", "No instance record found.");

           
            // When there are no rows, the result set and statement are closed here and null is
            // returned. Otherwise the statement stays open, and whoever holds the result set is
            // responsible for closing it.
            instanceResultSet.close();
            statement.close();
            instanceResultSet = null;
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getInstanceData(Retrieve Instance List)", "Exit");

        return instanceResultSet;
    }

    
    /**
     * This method returns the fetch size to use for instance queries.
     * 
     *    a. up to 10000 records: the page size (at most 20000) if one was given, otherwise the
     *       filtered record count if it is not larger than 20000, else -1.
     *    b. 10001 ~ 40000 records: 10000.
     *    c. 40001 ~ 1,000,000 records: 20000.
     *    d. more than 1,000,000 records: -1.
     * 
     * @param instanceRecordCount the total number of instance records
     * @param specifiedPageSize the requested page size, or -1
     * @param modelID the model id
     * @param mcID the monitoring context id
     * @param versionID the version id
     * @param filterArray the row filters
     * @return the fetch size, or -1
     */    
    private long determineFetchSizeForInstanceQueries(long instanceRecordCount, long specifiedPageSize, String modelID, String mcID, long versionID, FilterArray filterArray) throws DataAccessException, ParseException, InvalidFilterInputsException, MonitorObjectNotFoundException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "determineFetchSizeForInstanceQueries()", "Entry");
                
        // -1 means no fetch size. It is the result for more than 1,000,000 records and for a
        // filtered count above 20000.
        long retVal = -1;

        // The boundaries are inclusive at the top. For example, 10000 records fall in the first
        // branch, 40000 give 10000, and 1,000,000 give 20000.
        if (instanceRecordCount <= 10000)
        {
            // If the page size was supplied, then set the fetch size to the minimum
            // of the page size and 20000.
            if (specifiedPageSize != -1)
            {
                // For example, with 5000 records a page size of 50 gives 50, and a page size of
                // 50000 gives 20000.
                retVal = (specifiedPageSize <= 20000) ? specifiedPageSize : 20000;
            }
            else
            {
                // If the page size was not supplied, then return the filtered number
                // of result records (as long as it is not larger than 20000)
                long totalFilterCount = getInstanceCount(modelID, mcID, versionID, filterArray);
                retVal = (totalFilterCount <= 20000) ? totalFilterCount : -1; 
            }
            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "determineFetchSizeForInstanceQueries()", "Fetch size: " + retVal);
        }
        else if (instanceRecordCount > 10000 && instanceRecordCount <= 40000)
        {
            retVal = (long)10000;
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "determineFetchSizeForInstanceQueries()", "Fetch size: " + retVal);
        }         
        else if (instanceRecordCount > 40000 && instanceRecordCount <= 1000000)
        {
            retVal = (long)20000;
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "determineFetchSizeForInstanceQueries()", "Fetch size: " + retVal);
        } 
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "determineFetchSizeForInstanceQueries()", "Exit: retVal=" + retVal);
        
        return retVal;
    }

    /**
     * Returns a "legacy" ordered string with fully qualfied column name    
     */    
    private String getSortColumnString(List sortColumnList, String prefix) 
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getSortColumnString(sortColumnList)", "Entry");

        String retVal = null;
        String delim = "";
       
        if (sortColumnList != null && sortColumnList.size() > 0)
        {
            
            StringBuilder sb = new StringBuilder();
            List cPair;
            for (Iterator it = sortColumnList.iterator(); it.hasNext();)
            {
                cPair = (List)it.next();
                String colName = (String)cPair.get(0);
                String sortOrder = (String)cPair.get(1);
                if (!isValidColumnName(colName))
                {
                    continue;
                }
                // A blank or null order adds no keyword, so the database default applies. Any
                // value other than ASC or DESC, in any case, drops the whole entry.
                if (sortOrder == null || sortOrder.trim().length() == 0)
                {
                    sortOrder = "";
                }
                else if ("ASC".equalsIgnoreCase(sortOrder.trim()))
                {
                    sortOrder = "ASC";
                }
                else if ("DESC".equalsIgnoreCase(sortOrder.trim()))
                {
                    sortOrder = "DESC";
                }
                else
                {
                    continue;
                }
                sb.append(delim);
                sb.append(" ");
                sb.append(prefix);
                sb.append(".");
                
                sb.append(colName);
                sb.append(" ");
                sb.append(sortOrder);
                // The comma is only set after the first accepted column, so skipped entries never
                // leave a leading or doubled separator.
                delim = ",";
            }
            if (sb.length() > 0)
            {
                retVal = sb.toString();
            }
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getSortColumnString(sortColumnList)", "Exit: retVal=" + retVal);

        return retVal;
    }
    
    /** This method returns the string contains all columns with a comman separator.
     *
     * @param versionID the version id 
     * @param displayMetricColumnNameArray the array of display metric column name
     * @param view the qualifier put in front of each column name
     * @return the column list in string for query
     */
    private String getSelectColumnStatement(long versionID, List<String> displayMetricColumnNameArray,String view)
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getSelectColumnStatement(long version, List<String> displayMetricColumnNameArray)", "Entry");
        
        StringBuilder retVal = new StringBuilder();        
        if (displayMetricColumnNameArray != null && !displayMetricColumnNameArray.isEmpty())
        {
            // MCIID is always the first selected column, whatever the caller listed. If the caller
            // also listed it, it is selected twice.
            retVal.append(view+".");
            retVal.append("MCIID");
            // When versionID is 0, the VERSION column is selected as well.
            if (versionID == 0)
            {
                retVal.append(", "+view+".");
                retVal.append("VERSION");
            }
            // COMPLETED is always selected, but it is not added a second time when the caller
            // already listed it.
            if (!displayMetricColumnNameArray.contains("COMPLETED"))
            {
                retVal.append(", "+view+".");
                retVal.append("COMPLETED");
            }
            for (Iterator<String> columnIt = displayMetricColumnNameArray.iterator(); columnIt.hasNext();)
            {
                String columnStr = columnIt.next();
                // Invalid names are skipped without error, so the result can hold fewer columns
                // than requested.
                if (!isValidColumnName(columnStr))
                {
                    continue;
                }
                retVal.append(", "+view+"."+columnStr);
            }
        }
        else // query * columns for the view
        {
            retVal.append("*");
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getSelectColumnStatement(long version, List<String> displayMetricColumnNameArray)", "Exit: retVal=" + retVal.toString());
        
        return retVal.toString();
    }
}
