package com.ibm.wbimonitor.dataservices.rm.modelmanager;

import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.DBRole;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.DBType;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.MCTable;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApply;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMCapture;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDB2Apply;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDB2Capture;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETL;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCTableInfo;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMapping;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMonitoringContext;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMObservationModel;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOracleCapture;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMService;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMSubscriptionSet;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget;
import com.ibm.wbimonitor.dataservices.rm.utils.RMLogger;
import com.ibm.wbimonitor.dataservices.util.Messages;
import com.ibm.wbimonitor.dataservices.util.PreferencesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 Helper class to assist model navigation.
 */
public class ModelNavigator 
{
    private static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2005.";
   
    /**
     * Returns the capture table info for the given qualified table name, or null if it is not found
     * or the capture is not a DB2 capture.
     * @param capture
     * @param qualifiedTableName
     * @return
     * @throws IllegalArgumentException
     */
    public static RMMCTableInfo getCaptureTableInfo(RMCapture capture,
        String qualifiedTableName)
        throws IllegalArgumentException
    {
        // The name is checked before the capture, so a null name throws even when the capture is
        // null.
        if(qualifiedTableName == null)
            throw new IllegalArgumentException(
                Messages.getFormattedString("CWMRM0001E", 
                    new String[] { "QualifiedTableName", "null", "getCaptureTableInfo"}) );
            
        if(capture == null)
            return null;
        
        RMMCTableInfo currentTableInfo = null;
        // Any capture other than RMDB2Capture, including an Oracle capture, yields null.
        if (capture instanceof RMDB2Capture) // DB2 capture
        {
            boolean found = false;
            RMDB2Capture dbCapture = (RMDB2Capture) capture;
            // The loop stops on the first name match, ignoring case. Non-matching entries are
            // reset to null, so a miss returns null.
            for ( Iterator iter=dbCapture.getRMMCTableInfo().iterator(); iter.hasNext() && !found;)
            {
                currentTableInfo =(RMMCTableInfo) iter.next();
                if (currentTableInfo.getName().equalsIgnoreCase(qualifiedTableName)) 
                {
                    found = true;
                }
                else
                {
                    currentTableInfo = null;
                }
            }
        }
        else if (capture instanceof RMOracleCapture) // Oracle capture
        {
            //NOT SUPPORTED YET
        } 
        return currentTableInfo;
    }
    
    /**
     * Returns the RMTable that represents the given qualified table on the source offline capture
     * @param capture
     * @param qualifiedTableName
     * @return
     * @throws IllegalArgumentException
     */
    public static MCTable getMCTable(RMCapture capture,
    	    String qualifiedTableName)
        throws IllegalArgumentException
    {
        if(qualifiedTableName == null)
            throw new IllegalArgumentException(
                Messages.getFormattedString("CWMRM0001E", 
                    new String[] { "QualifiedTableName", "null", "getMCTable"}) );
            
        if(capture == null)
            return null;
        
        MCTable mcTable = null;
        // The table is looked up in the source database of the capture's service, and the result
        // is cast to MCTable.
        mcTable = (MCTable) capture.getRMService().getSourceDB().getRMTable(qualifiedTableName);
        return mcTable;
    }
    
    /**
     * Return an RMTable based on fully qualified name and RMDatabase. The DBRole is used to identifiy a RMDatabase of type MCDatabase in
     * an RMObservation model.
     * @param model
     * @param qualifiedTableName
     * @param dBRole
     * @return
     * @throws IllegalArgumentException
     */
    public static RMTable getMCTable(
        RMObservationModel model,
        String qualifiedTableName,
        DBRole dBRole)
        throws IllegalArgumentException
    {
        // Here the model is checked first, so a null model returns null even when the name or role
        // is null.
        if(model == null)
            return null;
        
        if(qualifiedTableName == null)
            throw new IllegalArgumentException(
                Messages.getFormattedString("CWMRM0001E", 
                    new String[] { "QualifiedTableName", "null", "getMCTable"}) );
            
        if(dBRole == null)
            throw new IllegalArgumentException(
                Messages.getFormattedString("CWMRM0001E", 
                    new String[] { "DBRole", "null", "getMCTable"}) );
            
        RMTable rmTable = null;
        // Role values 0, 1 and 2 select the state, run and datamart databases. Any other role
        // returns null.
        switch(dBRole.getValue())
        {
        case 0:
            {
                rmTable = model.getStateDB().getRMTable(qualifiedTableName);
                break;
            }
        case 1:
            {
                rmTable = model.getRunDB().getRMTable(qualifiedTableName);
                break;
            }
        case 2:
            {
                rmTable = model.getDatamartDB().getRMTable(qualifiedTableName);
                break;
            }
        default:
            {
                break;
            }
        }

        return rmTable;
    }
    
    /**
     * Returns correct target (e.g. state database) for specified observation model.
     * Selects the mc db table from the model using the database role, then returns
     * the ETL provider of that table. 
     *
     * @param model
     * @param qualifiedTableName
     * @param dbRole
     * @return
     * @throws IllegalArgumentException
     */
    
    public static RMTarget getRMTarget(
        RMObservationModel model, 
        String qualifiedTableName, 
        DBRole dbRole) throws IllegalArgumentException
    {
        if(model == null)
            return null;
        
        if(qualifiedTableName == null)
            throw new IllegalArgumentException(
                Messages.getFormattedString("CWMRM0001E", 
                    new String[] { "QualifiedTableName", "null", "getRMTarget"}) );
            
        if(dbRole == null)
            throw new IllegalArgumentException(
                Messages.getFormattedString("CWMRM0001E", 
                    new String[] { "DBRole", "null", "getRMTarget"}) );
        
        // Return the RMTarget as found from the RMTable provider.
        RMTarget target = null;
        RMTable rmTable = getMCTable(model, qualifiedTableName, dbRole);
        // Null when the database for that role has no table of that name.
        if (rmTable != null)
            target = rmTable.getETLProvider();
        return target;
    }
    
      /**
     * Returns the RMTable that represents the given qualified table in the source offline apply
     * @param apply
     * @param qualifiedTableName
     * @return
     * @throws IllegalArgumentException
     */
    public static MCTable getMCTable(
            RMApply apply,
        String qualifiedTableName)
        throws IllegalArgumentException
    {
        if(qualifiedTableName == null)
            throw new IllegalArgumentException(
                Messages.getFormattedString("CWMRM0001E", 
                    new String[] { "QualifiedTableName", "null", "getMCTable"}) );
            
        if(apply == null)
            return null;
        
        MCTable mcTable = null;
        // The table is looked up in the source database of the apply's service.
        mcTable = (MCTable) apply.getRMService().getSourceDB().getRMTable(qualifiedTableName);
        return mcTable;

   }
    
    /**
     * Returns the RMTable that represents the given qualified table in the source offline pruning
     * @param omPruning
     * @param qualifiedTableName
     * @return
     * @throws IllegalArgumentException
     */
    public static MCTable getMCTable(RMOMPruning omPruning, String qualifiedTableName)
        throws IllegalArgumentException
    {
        if (qualifiedTableName == null)
        {
            throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", new String[]
            { "QualifiedTableName", "null", "getMCTable" }));
        }

        if (omPruning == null)
        {
            return null;
        }

        MCTable mcTable = null;
        // The table is looked up in the source database of the pruning's service.
        mcTable = (MCTable) omPruning.getRMService().getSourceDB().getRMTable(qualifiedTableName);
        return mcTable;
    }
    
    /** 
     * Find the RMCapture for the service and MC. 
     * @param serviceId
     * @param mcId
     * @return
     * @throws IllegalArgumentException
     */
    public static RMCapture getRMCapture(RMObservationModel model,
    		String serviceId, String mcId) throws IllegalArgumentException 
    {
    	RMCapture rmCapture = null;

        if(serviceId == null)
            throw new IllegalArgumentException(
                Messages.getFormattedString("CWMRM0001E", 
                    new String[] { "ServiceId", "null", "getRMCapture"}) );
        if(mcId == null)
            throw new IllegalArgumentException(
                Messages.getFormattedString("CWMRM0001E", 
                    new String[] { "MCId", "null", "getRMCapture"}) );
        if (model != null)
        {
        	// The MC must exist in the model and the service must be found by name, ignoring case.
        	// Otherwise null is returned.
        	RMMonitoringContext rmMonitoringContext = model.getMC(mcId);
        	if (rmMonitoringContext != null)
        	{
        		RMService rmService = getRMService(model, serviceId);
        		if (rmService != null)
        		{
        			rmCapture = rmService.getRMCaptureServingMC(rmMonitoringContext);
        		}
        	}
        }
		return rmCapture;
	}
    
    /** 
     * Find the RMApply for the service and MC. 
     * @param serviceId
     * @param mcId
     * @return
     * @throws IllegalArgumentException
     */
    public static RMApply getRMApply(RMObservationModel model,
    		String serviceId, String mcId) throws IllegalArgumentException 
    {
    	RMApply rmApply = null;

        if(serviceId == null)
            throw new IllegalArgumentException(
                Messages.getFormattedString("CWMRM0001E", 
                    new String[] { "ServiceId", "null", "getRMApply"}) );
        if(mcId == null)
            throw new IllegalArgumentException(
                Messages.getFormattedString("CWMRM0001E", 
                    new String[] { "MCId", "null", "getRMApply"}) );
        if (model != null)
        {
        	// Same lookup as getRMCapture, but asks the service for the apply serving the MC.
        	RMMonitoringContext rmMonitoringContext = model.getMC(mcId);
        	if (rmMonitoringContext != null)
        	{
        		RMService rmService = getRMService(model, serviceId);
        		if (rmService != null)
        		{
        			rmApply = rmService.getRMApplyServingMC(rmMonitoringContext);
        		}
        	}
        }
		return rmApply;
	}
    
    /** 
     * Find the RMOMPruning for the service and rm database table. 
     * @param serviceId
     * @param qualifiedTableName
     * @return
     * @throws IllegalArgumentException
     */
    public static RMOMPruning getRMPruning(RMObservationModel model,
    		String serviceId, String qualifiedTableName) throws IllegalArgumentException 
    {
    	RMOMPruning rmPruning = null;
        if(serviceId == null)
            throw new IllegalArgumentException(
                Messages.getFormattedString("CWMRM0001E", 
                    new String[] { "ServiceId", "null", "getRMPruning"}) );
        if(qualifiedTableName == null)
            throw new IllegalArgumentException(
                Messages.getFormattedString("CWMRM0001E", 
                    new String[] { "QualifiedTableName", "null", "getRMPruning"}) );
        if (model != null)
        {
    		RMService rmService = getRMService(model, serviceId);
    		if (rmService != null)
    		{
    			for (Iterator iter = rmService.getRMOMPruning().iterator(); iter.hasNext();)
    			{
    				RMOMPruning rmomPruning = (RMOMPruning) iter.next();
    				// Matches SCHEMA.TABLE built from the pruning's top table, ignoring case, and
    				// the first match wins. Example: schema S and table T match "s.t".
    				if (qualifiedTableName.equalsIgnoreCase(rmomPruning.getTopTableSchemaName()+"."+rmomPruning.getTopTableName()))
    				{
    					return rmomPruning;
    				}
    			}
    		}
        }
		return rmPruning;
	}
    
    /** 
     * Find the RMETLPruning for the service and CCD table name. 
     * @param serviceId
     * @param qualifiedSourceTablename
     * @return
     * @throws IllegalArgumentException
     */
    public static RMETLPruning getRMETLPruning(RMObservationModel model,
    		String serviceId, String qualifiedSourceTablename) throws IllegalArgumentException 
    {
    	
        if(serviceId == null)
            throw new IllegalArgumentException(
                Messages.getFormattedString("CWMRM0001E", 
                    new String[] { "ServiceId", "null", "getRMETLPruning"}) );
        if(qualifiedSourceTablename == null)
            throw new IllegalArgumentException(
                Messages.getFormattedString("CWMRM0001E", 
                    new String[] { "QualifiedSourceTablename", "null", "getRMETLPruning"}) );
        // An empty name is rejected as well as a null one.
        if(qualifiedSourceTablename.length() == 0)
            throw new IllegalArgumentException(
                Messages.getFormattedString("CWMRM0001E", 
                    new String[] { "QualifiedSourceTablename", "empty", "getRMETLPruning"}) );
       
        RMETLPruning rmETLPruning = null;
        // A null model yields no service, so null is returned.
        RMService rmService = getRMService(model, serviceId);
		if (rmService != null)
		{
            rmETLPruning = null;
			for (Iterator iter = rmService.getRMETL().iterator(); iter.hasNext();)
			{
				RMETL element = (RMETL) iter.next();
				rmETLPruning = null;
				for (Iterator iterator = element.getRMETLPruning().iterator(); iterator
						.hasNext();)
				{
					rmETLPruning = (RMETLPruning) iterator.next();
					RMApplyMCTableInfo pruneTarget = rmETLPruning.getCcdPruneTarget();
					// Entries without a CCD prune target are skipped. The first entry whose CCD
					// table name matches, ignoring case, is returned.
					if (pruneTarget != null && qualifiedSourceTablename.equalsIgnoreCase(pruneTarget.getCCDTableName()))
					{
						return rmETLPruning;
					}
					rmETLPruning = null;
				}
			}
		}
        
		return rmETLPruning;
	}
    /**Finds the RMService instance given the name of the service.
     * 
     * @param model
     * @param serviceName
     * @return
     * @throws IllegalArgumentException
     */
    public static RMService getRMService(RMObservationModel model, String serviceName) throws IllegalArgumentException
    {
    	RMService rmService = null;
        if(serviceName == null)
            throw new IllegalArgumentException(
                Messages.getFormattedString("CWMRM0001E", 
                    new String[] { "ServiceId", "null", "getRMService"}) );

        if(model != null)
        {
        	for (Iterator iter = model.getRMMasterService().getRMService().iterator();iter.hasNext();)
        	{
        		rmService = (RMService) iter.next();
        		// Returns the first service whose name matches, ignoring case. A null model or no
        		// match returns null.
        		if (rmService.getName().equalsIgnoreCase(serviceName))
        		{
        			return rmService;
        		}
        		else
        			rmService = null;
        	}
        }
    	return rmService;
    }
    
    /**
     * Returns RMTables directly contained by the given MC.
     * @param model
     * @param mcId
     * @param role
     * @return
     * @throws IllegalArgumentException
     */
    public static ArrayList getTablesForMC(RMObservationModel model, String mcId, DBRole role) throws IllegalArgumentException
    {
        if(mcId == null)
            throw new IllegalArgumentException(
                Messages.getFormattedString("CWMRM0001E", 
                    new String[] { "MCIdId", "null", "getTablesForMC"}) );
        if(role == null)
            throw new IllegalArgumentException(
                Messages.getFormattedString("CWMRM0001E", 
                    new String[] { "DBRole", "null", "getTablesForMC"}) );

        // Never null: a null model or unknown MC yields an empty list.
        ArrayList rmTables = new ArrayList();      
    	if(model != null)
        {
    		RMMonitoringContext mc = model.getMC(mcId);
    		if(mc != null)
    		{
                MCTable t = null;
    			for(Iterator iter = mc.getMcTableList().iterator();iter.hasNext();)
    			{
                    t = (MCTable) iter.next();
                    // Roles are compared by value, and only tables whose parent database has the
                    // requested role are kept.
                    if(t.getParentDB().getDBRole().getValue() == role.getValue())
                        rmTables.add(t);
                    t = null;
    			}
    		}
    	}
        return rmTables;
    }
    
    /****************************************************************************************************************************************
	 * Navigates from the RMTable to lookup the Source table that was used to create this pass the reference to this source table to the
	 * caller. Following logic is applied: For each column of the table classify columns according to the primary key criterium. For each 
	 * column of the table determine source column and source table. If a column has no mapping, it is skipped. If the source table of 
	 * the current column is not equal to the source table of the preceding column that had a mapping, throw an exception. If a column 
	 * has a source column, it is a column mapping so make sure that the sql fragment is empty. If a column comes from a lookup, make sure 
	 * that the lookup predicate is not empty. If a column has a source table without source column, make sure that the sql fragment is 
	 * not empty. If there are no non key columns, throw an exception.
	 * 
	 * @param table
	 * @return
	 * @throws IllegalArgumentException
	 * @throws InvalidModelException
	 */
	public static RMTable getSourceTable(RMTable table)
			throws IllegalArgumentException, InvalidModelException
	{

		if (table == null)
			throw new IllegalArgumentException(Messages.getFormattedString(
					"CWMRM0001E", new String[]
					{ "Table", "null", "getSourceTable" }));
		
		// Primary key columns are counted but play no other part. Only nonPkColCount is checked
		// after the loop.
		int pkColCount = 0;
		int nonPkColCount = 0;
		RMTable sourceTable = null;
		RMTable colSourceTable = null;
		RMColumn col = null;
		RMMapping colMapping = null;
		RMColumn sourceColumn = null;
		Iterator iter = table.getColumns().iterator();
		while(iter.hasNext())
		{
			col = (RMColumn)iter.next();
			// count key colmuns
			if (col.isPrimaryKey())
			{
				pkColCount++;
			}
			else 
			{
				nonPkColCount++;
			}
			
			colMapping = col.getMapping();
			// Unmapped columns still count toward the key and non-key totals above.
			if (colMapping == null)
			{
				// a column without mapping does not determine the source table
				continue;
			}
				
			sourceColumn = colMapping.getSourceColumn();
			if (sourceColumn != null) 
			{
				// if is a column mapping make sure that the sql fragment is empty
				if (colMapping.getSQLFragment() != null && colMapping.getSQLFragment().length() > 0)
				{
					// column has a column mapping but also a non empty SQL fragment, throw exception, inconsistent column definition.
					String[] substitutions = new String[2]; 
					substitutions[0] = table.getRMSchema() + "." + table.getRMTableName();
					substitutions[1] = table.getParentDB().getDBName();
					throw new InvalidModelException(Messages.getFormattedString("CWMRM1018E",substitutions));

				}
				// if column has no source Table or that table is not the table of the source column, throw exception inconsistent column definition
				if (colMapping.getSourceTable() == null || colMapping.getSourceTable() != sourceColumn.getTable())
				{
					String[] substitutions = new String[2]; 
					substitutions[0] = table.getRMSchema() + "." + table.getRMTableName();
					substitutions[1] = table.getParentDB().getDBName();
					throw new InvalidModelException(Messages.getFormattedString("CWMRM1021E",substitutions));
				}
				colSourceTable = sourceColumn.getTable();
				
				// Warn when data types differ between source and target on the same database type and version
				if (col.getTable().getParentDB().getDBType() == sourceColumn.getTable().getParentDB().getDBType()
					&& col.getTable().getParentDB().getDBVersion() == sourceColumn.getTable().getParentDB().getDBVersion()
					&& !col.getSQLFormattedDataType().equalsIgnoreCase(sourceColumn.getSQLFormattedDataType()))
					{
					String[] substitutions = new String[8]; 
					substitutions[0] = sourceColumn.getSQLFormattedDataType();
					substitutions[1] = sourceColumn.getColumnName();
					substitutions[2] = sourceColumn.getTable().getRMSchema() + "." + sourceColumn.getTable().getRMTableName();
					substitutions[3] = sourceColumn.getTable().getParentDB().getDBName();
					substitutions[4] = col.getSQLFormattedDataType();
					substitutions[5] = col.getColumnName();
					substitutions[6] = col.getTable().getRMSchema() + "." + col.getTable().getRMTableName();
					substitutions[7] = col.getTable().getParentDB().getDBName();
					RMLogger.log(1,Messages.getFormattedString("CWMRM1019W",substitutions));
					
				}
			} 
			else 
			{
				// A lookup column must have a non-empty join predicate. It never decides the
				// source table.
				if (colMapping.getLookupTable() != null)
				{
					// check that Lookup join predicate exists, otherwise raise error
					String lookupJoinPredicate = colMapping.getLookupJoinPredicate();
					if (lookupJoinPredicate == null || lookupJoinPredicate.length() == 0)
					{
						String[] substitutions = new String[2]; 
						substitutions[0] = table.getRMSchema() + "." + table.getRMTableName();
						substitutions[1] = table.getParentDB().getDBName();
						throw new InvalidModelException(Messages.getFormattedString("CWMRM1023E",substitutions));
					}
					
					// a lookup column does not determine the source table
					continue;
				} 
				else
				{
					colSourceTable = colMapping.getSourceTable();
					// A column with neither a source column nor a lookup needs either a source
					// table with an SQL fragment, or an SQL fragment alone. A fragment alone does
					// not decide the source table.
					if (colSourceTable == null)
					{
						// if no source table, then it must be a SQL fragment
						if(colMapping.getSQLFragment() != null && colMapping.getSQLFragment().length() != 0)
							continue;
						else
						{
							// Throw exception : Mapping Problem
							// must be either a source table or a SQL fragment
							String[] substitutions = new String[2]; 
							substitutions[0] = table.getRMSchema() + "." + table.getRMTableName();
							substitutions[1] = table.getParentDB().getDBName() + "ColumnMapping.getSQLFragment() == null)";
							throw new InvalidModelException(Messages.getFormattedString("CWMRM1025E",substitutions));
						}
					} 
					else
					{
						// else we have a source table without source column. Raise error if SQL Fragment is empty
						if (	colMapping.getSQLFragment() == null || colMapping.getSQLFragment().length() == 0 )
						{
							// column maps to a source table with an empty sql fragment, throw exception, inconsistent mapping
							String[] substitutions = new String[2]; 
							substitutions[0] = table.getRMSchema() + "." + table.getRMTableName();
							substitutions[1] = table.getParentDB().getDBName();
							throw new InvalidModelException(Messages.getFormattedString("CWMRM1024E",substitutions));
						}
					}
				}
			}
			// Istill have not selected Source Table, choose it
			if (sourceTable == null)
			{
				// The first column that names a source table fixes it. Every later column that
				// names one must name the same object, or CWMRM1017E is thrown.
				sourceTable = colSourceTable;
			}
			else
			{
				// validate that all mapped columns come from the same table
				if (sourceTable != colSourceTable)
				{
					String[] substitutions = new String[2]; 
					substitutions[0] = table.getRMSchema() + "." + table.getRMTableName();
					substitutions[1] = table.getParentDB().getDBName();
					throw new InvalidModelException(Messages.getFormattedString("CWMRM1017E",substitutions));
				}
			}
		}
		// Checked after the loop, so a mapping error in any column is reported before a table with
		// only key columns. A table whose columns are all unmapped, lookups or fragment-only
		// passes this check and returns null.
		if (nonPkColCount == 0)
		{
			String[] substitutions = new String[2]; 
			substitutions[0] = table.getRMSchema() + "." + table.getRMTableName();
			substitutions[1] = table.getParentDB().getDBName();
			throw new InvalidModelException(Messages.getFormattedString("CWMRM1022E",substitutions));
		}
		return sourceTable;
	}

	/*
	* Returns true if any RMTable of the list is used as source.
	*/
	
	public static boolean isReplicationSetupRequired(ArrayList stateTables)
	{
		int count = 0;
		
		// count is assigned inside the condition. A null or empty list returns false, and every
		// element must be an RMTable or the cast fails.
		if (stateTables == null || (count = stateTables.size()) == 0)
		{
			return false;
		}
		else
		{
			RMTable rmTable = null;
			for (int i = 0; i < count; i++)
			{
				rmTable = (RMTable) stateTables.get(i);
				if (!rmTable.getUsedAsSource().isEmpty())
				{	
					rmTable = null;
					return true;
				}	
			}
			rmTable = null;
			return false;
		}
	
	}
	/**
	 * Computes the next RMCapture to associate with the RMMonitoringContext represented by the candidateMC parameter
	 * 
	 * @param model The observation model.
	 * @param service
	 * @param candidateMC
	 * @return a RMCaputre instance representing the RMCapture that should associate with the candidate MC, or
	 * null if the candidate MC should not be associated.
	 * @throws IllegalArgumentException
	 * @throws InvalidModelException
	 */
	public static RMCapture getNextRMCaptureForGroup( RMObservationModel model, RMService service, RMMonitoringContext candidateMC) throws IllegalArgumentException, InvalidModelException
	{
		RMCapture currentCapture = null;

		if (model == null)
		{
			throw new IllegalArgumentException(Messages.getFormattedString(
					"CWMRM0001E", new String[]
					{ "Model", "null", "getNextRMCaptureForGroup" }));// NLS

		}

		if (candidateMC == null)
		{
			throw new IllegalArgumentException(Messages.getFormattedString(
					"CWMRM0001E", new String[]
					{ "CandidateMC", "null", "getNextRMCaptureForGroup" }));// NLS

		}

		if (service == null)
		{
			throw new IllegalArgumentException(Messages.getFormattedString(
					"CWMRM0001E", new String[]
					{ "Service", "null", "getNextRMCaptureForGroup" }));// NLS

		}
		
		// Get the number of tables that are being replicated considering not used staging tables are included.
		int mcTablesCount = getTablesForMC(model, candidateMC.getMCName(), service.getSourceDB().getDBRole()).size();
		int existingTablesCount = 0;
		RMMonitoringContext mc = null;

		String prefix = service.getName().replaceAll(" ", "_");
		String policyName = "POLICY_CAPTURE_MAX_GROUPS_PER_SERVER";
		int maxGroups = -1;
		int groupsCount = 0;
		// A key prefixed with the service name, spaces turned into underscores, wins over the
		// general key. When neither key exists the limit is -1, which means unbounded.
		if (PreferencesManager.getStringPreference(prefix+"."+policyName) == null)
		{
			//No service specific policy check if there is a general one.
			if (PreferencesManager.getStringPreference(policyName) == null)
			{
				//Default is no bounds on the policy.
				maxGroups = -1;
			}
			else
			{
				maxGroups = PreferencesManager.getIntPreference(policyName);
			}
		}
		else
		{
			maxGroups = PreferencesManager.getIntPreference(prefix+"."+policyName);
		}

		policyName = "POLICY_CAPTURE_MAX_TABLES_PER_SERVER";
		int maxTables;
		if (PreferencesManager.getStringPreference(prefix+"."+policyName) == null)
		{
			//No service specific policy check if there is a general one.
			if (PreferencesManager.getStringPreference(policyName) == null)
			{
				//Default is no bounds on the policy.
				maxTables = -1;
			}
			else
			{
				maxTables = PreferencesManager.getIntPreference(policyName);
			}

		}
		else
		{
			maxTables = PreferencesManager.getIntPreference(prefix+"."+policyName);
		}

		int maxExistingTablesAllowed;

		
		policyName = "POLICY_CAPTURE_MIN_PERCENT_FREE_AFTER_GROUP_ADD";
		int parcentFreeAfterGroupAddition;
		
		if (PreferencesManager.getStringPreference(prefix+"."+policyName) == null)
		{
			//No service specific policy check if there is a general one.
			if (PreferencesManager.getStringPreference(policyName) == null)
			{
				//Default is no bounds on the policy.
				parcentFreeAfterGroupAddition = -1;
			}
			else
			{
				parcentFreeAfterGroupAddition = PreferencesManager.getIntPreference(policyName);
			}

		}
		else
		{
			parcentFreeAfterGroupAddition = PreferencesManager.getIntPreference(prefix+"."+policyName);
		}

		int policyRequiredFreeForGroupAdd = -1;
		// The free-space rule applies only when both the table limit and the percentage are set.
		// Otherwise policyRequiredFreeForGroupAdd stays -1, the check below is skipped, and
		// freeTablesForAddition is never compared while maxTables is -1.
		if (maxTables >= 0 && parcentFreeAfterGroupAddition >= 0)
		{
			maxExistingTablesAllowed = maxTables;
			// Integer division truncates: maxTables 33 at 10 percent gives 3, not 3.3. Example:
			// maxTables 100 at 20 percent requires 20 free tables after the addition.
			policyRequiredFreeForGroupAdd = (maxExistingTablesAllowed * parcentFreeAfterGroupAddition)/100; 
		}
		else
		{
			policyRequiredFreeForGroupAdd = -1;
		}

        String[] substitutions;
		
		// Captures are taken from the model's service found by name, not from the service
		// argument. An unknown name raises InvalidModelException before any capture is checked.
		RMService rmService = getRMService(model, service.getName());
		if (rmService == null)
		{
			throw new InvalidModelException(Messages.getFormattedString("CWMRM1013E", new String[] { service.getName() }));
		}
		// Captures are tried in list order. Checks run as groups, then tables, then free space,
		// and the first failure moves on to the next capture. The first capture passing all three
		// is returned.
		for (Iterator iter = rmService.getRMCapture().iterator(); iter.hasNext();)
		{
			currentCapture = (RMCapture) iter.next();
			
			groupsCount = currentCapture.getRMMonitoringContext().size();
	
			// Count the tables for all MCs including the current.
			existingTablesCount = 0;
			for (Iterator iterator = currentCapture.getRMMonitoringContext().iterator(); iterator.hasNext();)
			{
				mc = (RMMonitoringContext) iterator.next();
				// Tables are counted for the source database role of the service argument, the
				// same role used for the candidate's count, so both sides of the limit are
				// measured alike.
				ArrayList tables = getTablesForMC(model, mc.getMCName(), service.getSourceDB().getDBRole());
				if (tables != null)
				{
					existingTablesCount += tables.size();
				}
				mc = null;
			}
			
			//Update values before check the policies.
			groupsCount ++;
			// Tables left free after adding the candidate. With maxTables 100, 70 existing and 15
			// candidate tables this is 15, below a required 20, so this capture is rejected. When
			// maxTables is -1 the value is negative but never used.
			int freeTablesForAddition = (maxTables - (existingTablesCount + mcTablesCount ));

		
			// check the groups count policy
			if (maxGroups >= 0)
			{
				if (maxGroups < (groupsCount))
				{
					substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMCapture", currentCapture.getName(), "POLICY_CAPTURE_MAX_GROUPS_PER_SERVER", new Integer(maxGroups).toString(), new Integer(groupsCount).toString(),">=" };
					// CWMRM1026I marks a check that rejects this capture, CWMRM1027I a check it
					// passes, and CWMRM1030I a policy that is unbounded. CWMRM1028I and CWMRM1029I
					// below report the chosen capture or that none was found.
					RMLogger.log(3,Messages.getFormattedString("CWMRM1026I",substitutions));
					continue;
				}
				else
				{
					substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMCapture", currentCapture.getName(), "POLICY_CAPTURE_MAX_GROUPS_PER_SERVER", new Integer(maxGroups).toString(), new Integer(groupsCount).toString(),">=" };
					RMLogger.log(3,Messages.getFormattedString("CWMRM1027I",substitutions));
				}
			}
			else
			{
				substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMCapture", currentCapture.getName(), "POLICY_CAPTURE_MAX_GROUPS_PER_SERVER", new Integer(maxGroups).toString(), new Integer(groupsCount).toString(),">=" };
				RMLogger.log(3,Messages.getFormattedString("CWMRM1030I",substitutions));
			}

			// Check the tables per capture policy

			if (maxTables >= 0)
			{
				if (maxTables < (existingTablesCount + mcTablesCount))
				{
					substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMCapture", currentCapture.getName(), "POLICY_CAPTURE_MAX_TABLES_PER_SERVER", new Integer(maxTables).toString(), new Integer(existingTablesCount + mcTablesCount).toString(),">=" };
					RMLogger.log(3,Messages.getFormattedString("CWMRM1026I",substitutions));
					continue;
				}
				else
				{
					substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMCapture", currentCapture.getName(), "POLICY_CAPTURE_MAX_TABLES_PER_SERVER", new Integer(maxTables).toString(), new Integer(existingTablesCount + mcTablesCount).toString(),">=" };
					RMLogger.log(3,Messages.getFormattedString("CWMRM1027I",substitutions));
				}
			}
			else
			{
				substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMCapture", currentCapture.getName(), "POLICY_CAPTURE_MAX_TABLES_PER_SERVER", new Integer(maxTables).toString(), new Integer(existingTablesCount + mcTablesCount).toString(),">=" };
				RMLogger.log(3,Messages.getFormattedString("CWMRM1030I",substitutions));
			}

			// check that this addition still maintains free space 
			if (policyRequiredFreeForGroupAdd >= 0)
			{
				// enough free space in this capture?

				if (policyRequiredFreeForGroupAdd > freeTablesForAddition )
				{
					substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMCapture", currentCapture.getName(), "POLICY_CAPTURE_MIN_PERCENT_FREE_AFTER_GROUP_ADD", new Integer(policyRequiredFreeForGroupAdd).toString(), new Integer(freeTablesForAddition).toString(),"<=" };
					RMLogger.log(3,Messages.getFormattedString("CWMRM1026I",substitutions));
					continue;
				}
				else
				{
					substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMCapture", currentCapture.getName(), "POLICY_CAPTURE_MIN_PERCENT_FREE_AFTER_GROUP_ADD", new Integer(policyRequiredFreeForGroupAdd).toString(), new Integer(freeTablesForAddition).toString(),"<=" };
					RMLogger.log(3,Messages.getFormattedString("CWMRM1027I",substitutions));
				}
			}
			else
			{
				substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMCapture", currentCapture.getName(), "POLICY_CAPTURE_MIN_PERCENT_FREE_AFTER_GROUP_ADD", new Integer(policyRequiredFreeForGroupAdd).toString(), new Integer(freeTablesForAddition).toString(),"<=" };
				RMLogger.log(3,Messages.getFormattedString("CWMRM1030I",substitutions));
			}
			
			//all rules are accepted. We have the capture definition that satifies the requeriments of the MC
			substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMCapture", currentCapture.getName() };
			RMLogger.log(3,Messages.getFormattedString("CWMRM1028I",substitutions));
					
			// Stops here.
			return currentCapture;
		}

		currentCapture = null;
		substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMCapture" };
		RMLogger.log(3,Messages.getFormattedString("CWMRM1029I",substitutions));
        
		return currentCapture;
	}
	
	public static RMApply getNextRMApplyForGroup( RMObservationModel model,RMService service, RMMonitoringContext candidateMC) throws IllegalArgumentException, InvalidModelException
	{
		
		RMApply currentApply =null;
		
		if (model == null)
		{
			throw new IllegalArgumentException(Messages.getFormattedString(
					"CWMRM0001E", new String[]
					{ "Model", "null", "ModelNavigator.getNextRMApplyForGroup" }));// NLS

		}

		if (candidateMC == null)
		{
			throw new IllegalArgumentException(Messages.getFormattedString(
					"CWMRM0001E", new String[]
					{ "CandidateMC", "null", "ModelNavigator.getNextRMApplyForGroup" }));// NLS

		}

		if (service == null)
		{
			throw new IllegalArgumentException(Messages.getFormattedString(
					"CWMRM0001E", new String[]
					{ "Service", "null", "ModelNavigator.getNextRMApplyForGroup" }));// NLS

		}
		int mcTablesCount = 0;
		int existingTablesCount = 0;
        String[] substitutions;
		
		int maxGroups = -1;
		int groupsCount = 0;
		int groupsApplyGroupsCount = 0;
		int maxTables = -1;
		int tablesApplyGroupsCount = 0;
		int maxApplyGroups = -1;
		
		String prefix = service.getName().replaceAll(" ", "_");
		String policyName = "POLICY_APPLY_MAX_APPLYGROUPS_PER_SERVER";
		if (PreferencesManager.getStringPreference(prefix+"."+policyName) == null)
		{
			//No service specific policy check if there is a general one.
			if (PreferencesManager.getStringPreference(policyName) == null)
			{
				//Default is no bounds on the policy.
				maxApplyGroups = -1;
			}
			else
			{
				maxApplyGroups = PreferencesManager.getIntPreference(policyName);
			}
		}
		else
		{
			maxApplyGroups = PreferencesManager.getIntPreference(prefix+"."+policyName);
		}

		
		policyName = "POLICY_APPLY_MAX_GROUPS_PER_SERVER";
		if (PreferencesManager.getStringPreference(prefix+"."+policyName) == null)
		{
			//No service specific policy check if there is a general one.
			if (PreferencesManager.getStringPreference(policyName) == null)
			{
				//Default is no bounds on the policy.
				maxGroups = -1;
			}
			else
			{
				maxGroups = PreferencesManager.getIntPreference(policyName);
			}
		}
		else
		{
			maxGroups = PreferencesManager.getIntPreference(prefix+"."+policyName);
		}
		
		policyName = "POLICY_APPLY_MAX_TABLES_PER_SERVER";
		if (PreferencesManager.getStringPreference(prefix+"."+policyName) == null)
		{
			//No service specific policy check if there is a general one.
			if (PreferencesManager.getStringPreference(policyName) == null)
			{
				//Default is no bounds on the policy.
				maxTables = -1;
			}
			else
			{
				maxTables = PreferencesManager.getIntPreference(policyName);
			}
		}
		else
		{
			maxTables = PreferencesManager.getIntPreference(prefix+"."+policyName);
		}
		
		policyName = "POLICY_APPLY_IS_CONSISTENT_WITH_CAPTURE";
		int isConsistentWithCapture = -1;
		if (PreferencesManager.getStringPreference(prefix+"."+policyName) == null)
		{
			//No service specific policy check if there is a general one.
			if (PreferencesManager.getStringPreference(policyName) == null)
			{
				//Default is no bounds on the policy.
				isConsistentWithCapture = -1;
			}
			else
			{
				isConsistentWithCapture = PreferencesManager.getIntPreference(policyName);
			}
		}
		else
		{
			isConsistentWithCapture = PreferencesManager.getIntPreference(prefix+"."+policyName);
		}
		

		// Initial value only. It is overwritten for each DB2 apply in the policy path.
		groupsCount = 1;
		
		// Get the number of tables that are being replicated considering not used staging tables are included.
		mcTablesCount = getTablesForMC(model, candidateMC.getMCName(), service.getSourceDB().getDBRole()).size();

		// If is set consistent with capture, then try to find the apply that has a capture that maps to the APPLY MC
		if (isConsistentWithCapture == 1)
		{
			// In this mode no size policy is checked. The result is the first apply already
			// serving any MC of the capture that serves the candidate. It is null when the
			// candidate has no capture or when no MC on that capture has an apply yet.
			RMCapture rmCapture = getRMCapture(model, service.getName(), candidateMC.getMCName());
			if (rmCapture == null)
			{
				return null;
			}

			RMApply rmApply = null;
			RMMonitoringContext rmMC = null;
			
			for (Iterator iter = rmCapture.getRMMonitoringContext().iterator(); iter.hasNext();)
			{
				rmMC = (RMMonitoringContext) iter.next();
				rmApply = getRMApply(model, service.getName(), rmMC.getMCName());
				if (rmApply != null)
				{
					substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply", rmApply.getName(), "POLICY_APPLY_IS_CONSISTENT_WITH_CAPTURE", new Integer(isConsistentWithCapture).toString(), "1","=" };
					RMLogger.log(3,Messages.getFormattedString("CWMRM1027I",substitutions));
					return rmApply;
				}
			}
			substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply", "", "POLICY_APPLY_IS_CONSISTENT_WITH_CAPTURE", new Integer(isConsistentWithCapture).toString(), "0","=" };
			RMLogger.log(3,Messages.getFormattedString("CWMRM1026I",substitutions));
			substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply" };
			RMLogger.log(3,Messages.getFormattedString("CWMRM1029I",substitutions));
			
			return null;
		}
		else
		{


			//Try with the other apply
			for(Iterator iter = service.getRMApply().iterator();iter.hasNext();)
			{
				currentApply = (RMApply) iter.next();
				
				// Only a DB2 target (DBType value 0) is evaluated. For any other target type every
				// apply is skipped and null is returned.
				if (service.getTargetDB().getDBType() == DBType.get(0))
				{
					// DB2 Apply
					RMDB2Apply rmDB2Apply = ((RMDB2Apply)currentApply);
					
					int existingApplyGroupsCount = rmDB2Apply.getRMSubscriptionSet().size();
					
					// count the MCs that are already addresed by this RMApply (and not by each ApplyGroup) 
					int existingGroupsCount = rmDB2Apply.getRMMonitoringContext().size();
					
					// Count the tables for all MCs including the current.
					existingTablesCount = 0;
					RMSubscriptionSet applyGroup = null;
					// The apply's table count is the sum of table infos over all its subscription
					// sets.
					for (Iterator iterator = rmDB2Apply.getRMSubscriptionSet().iterator(); iterator.hasNext();)
					{
						applyGroup = (RMSubscriptionSet) iterator.next();
						existingTablesCount += applyGroup.getRMApplyMCTableInfo().size();
					}
					applyGroup = null;

					// If no existing subscription set of this apply accepts the candidate, a new
					// set would be needed, so it is counted in advance. Example: 2 sets with none
					// fitting gives 3, which fails a maxApplyGroups of 2.
					if (getNextRMApplySSForGroup( (RMDB2Apply)currentApply,candidateMC,service) == null)
					{
						// then a new ApplyGroup will be added to the current RMApply
						existingApplyGroupsCount++;
						
					}
					groupsApplyGroupsCount = existingApplyGroupsCount;
					
					//Count the new MC in the ApplyGroup				
					groupsCount = existingGroupsCount + 1;
					
					// tables of the candidate MC plus the tables already in the apply
					tablesApplyGroupsCount = mcTablesCount + existingTablesCount ;
				}
				else
				{
					// only DB2 apply is handled
					continue;
				}
				
				// check the apply groups policy
				if (maxApplyGroups >= 0)
				{
					if (maxApplyGroups < groupsApplyGroupsCount)
					{
						substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply", currentApply.getName(), "POLICY_APPLY_MAX_APPLYGROUPS_PER_SERVER", new Integer(maxApplyGroups).toString(), new Integer(groupsApplyGroupsCount).toString(),">=" };
						RMLogger.log(3,Messages.getFormattedString("CWMRM1026I",substitutions));
						continue;
					}
					else
					{
						substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply", currentApply.getName(), "POLICY_APPLY_MAX_APPLYGROUPS_PER_SERVER", new Integer(maxApplyGroups).toString(), new Integer(groupsApplyGroupsCount).toString(),">=" };
						RMLogger.log(3,Messages.getFormattedString("CWMRM1027I",substitutions));
					}
				}
				else
				{
					substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply", currentApply.getName(), "POLICY_APPLY_MAX_APPLYGROUPS_PER_SERVER", new Integer(maxApplyGroups).toString(), new Integer(groupsApplyGroupsCount).toString(),">=" };
					RMLogger.log(3,Messages.getFormattedString("CWMRM1030I",substitutions));
				}
				// check the MCs per apply policy
				if (maxGroups >= 0)
				{
					if (maxGroups < groupsCount)
					{
						substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply", currentApply.getName(), "POLICY_APPLY_MAX_GROUPS_PER_SERVER", new Integer(maxGroups).toString(), new Integer(groupsCount).toString(),">=" };
						RMLogger.log(3,Messages.getFormattedString("CWMRM1026I",substitutions));
						continue;
					}
					else
					{
						substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply", currentApply.getName(), "POLICY_APPLY_MAX_GROUPS_PER_SERVER", new Integer(maxGroups).toString(), new Integer(groupsCount).toString(),">=" };
						RMLogger.log(3,Messages.getFormattedString("CWMRM1027I",substitutions));
					}
				}
				else
				{
					substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply", currentApply.getName(), "POLICY_APPLY_MAX_GROUPS_PER_SERVER", new Integer(maxGroups).toString(), new Integer(groupsCount).toString(),">=" };
					RMLogger.log(3,Messages.getFormattedString("CWMRM1030I",substitutions));
				}

				// Check the tables per apply policy
				if (maxTables >= 0)
				{
					if (maxTables < tablesApplyGroupsCount)
					{
						substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply", currentApply.getName(), "POLICY_APPLY_MAX_TABLES_PER_SERVER", new Integer(maxTables).toString(), new Integer(tablesApplyGroupsCount).toString(),">=" };
						RMLogger.log(3,Messages.getFormattedString("CWMRM1026I",substitutions));
						continue;
					}
					else
					{
						substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply", currentApply.getName(), "POLICY_APPLY_MAX_TABLES_PER_SERVER", new Integer(maxTables).toString(), new Integer(tablesApplyGroupsCount).toString(),">=" };
						RMLogger.log(3,Messages.getFormattedString("CWMRM1027I",substitutions));
					}
				}
				else
				{
					substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply", currentApply.getName(), "POLICY_APPLY_MAX_TABLES_PER_SERVER", new Integer(maxTables).toString(), new Integer(tablesApplyGroupsCount).toString(),">=" };
					RMLogger.log(3,Messages.getFormattedString("CWMRM1030I",substitutions));
				}
				
				//all rules are accepted. We have the apply definition that satifies the requeriments of the MC
				substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply", currentApply.getName() };
				RMLogger.log(3,Messages.getFormattedString("CWMRM1028I",substitutions));
						
				// Stops here.
				return currentApply;
			}
			currentApply = null;
			substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply" };
			RMLogger.log(3,Messages.getFormattedString("CWMRM1029I",substitutions));

		}
		return currentApply;
	}

	public static RMSubscriptionSet getNextRMApplySSForGroup( RMDB2Apply currentApply,  RMMonitoringContext candidateMC, RMService service) throws IllegalArgumentException, InvalidModelException
	{

		String[] substitutions;
		int currentSSCount = 0;
		int currentTablesCount;
		int mcTablesCount = 0;

		int maxGroups = -1;
		int groupsCount = 0;
		int maxTables = -1;
		int tablesCount = 0;
		
		RMSubscriptionSet currentSubscriptionSet = null;
		
		if (candidateMC == null)
		{
			throw new IllegalArgumentException(Messages.getFormattedString(
					"CWMRM0001E", new String[]
					{ "CandidateMC", "null", "ModelNavigator.getNextRMApplySSForGroup" }));// NLS

		}

		if (currentApply == null)
		{
			throw new IllegalArgumentException(Messages.getFormattedString(
					"CWMRM0001E", new String[]
					{ "CurrentApply", "null", "ModelNavigator.getNextRMApplySSForGroup" }));// NLS

		}
		
		// All policy keys in this method try the underscored service-name prefix first, then the
		// general key, and default to -1 (unbounded).
		String prefix = service.getName().replaceAll(" ", "_");
		String policyName = "POLICY_APPLY_MAX_GROUPS_PER_APPLYGROUP";
		if (PreferencesManager.getStringPreference(prefix+"."+policyName) == null)
		{
			//No service specific policy check if there is a general one.
			if (PreferencesManager.getStringPreference(policyName) == null)
			{
				//Default is no bounds on the policy.
				maxGroups = -1;
			}
			else
			{
				maxGroups = PreferencesManager.getIntPreference(policyName);
			}
		}
		else
		{
			maxGroups = PreferencesManager.getIntPreference(prefix+"."+policyName);
		}
		
		policyName = "POLICY_APPLY_MAX_TABLES_PER_APPLYGROUP";
		if (PreferencesManager.getStringPreference(prefix+"."+policyName) == null)
		{
			//No service specific policy check if there is a general one.
			if (PreferencesManager.getStringPreference(policyName) == null)
			{
				//Default is no bounds on the policy.
				maxTables = -1;
			}
			else
			{
				maxTables = PreferencesManager.getIntPreference(policyName);
			}
		}
		else
		{
			maxTables = PreferencesManager.getIntPreference(prefix+"."+policyName);
		}

		policyName = "POLICY_MAX_CAPTURE_SERVERS_PER_APPLYGROUP";
		// maxCaptureServers is fixed at 1 and is not read from preferences. A subscription set is
		// therefore rejected as soon as it holds a table of an MC served by a capture other than
		// the candidate's. policyName is used only in the log text.
		int maxCaptureServers = 1;
		int captureServers;
		
		// count the number of new tables to add.
		mcTablesCount = getTablesForMC(service.getRMMasterService().getRMObservationModel(), candidateMC.getMCName(), service.getSourceDB().getDBRole()).size();
		
		// The candidate's own capture is the reference that every table's capture in each set is
		// compared against.
		RMCapture currentCapture = getRMCapture(service.getRMMasterService().getRMObservationModel(), service.getName(), candidateMC.getMCName());
		
		// Sets are tried in order, and the first to pass the capture, MC and table checks is
		// returned. Null means the candidate would need a new subscription set.
		for (Iterator iter = currentApply.getRMSubscriptionSet().iterator(); iter.hasNext();)
		{
			currentSubscriptionSet = (RMSubscriptionSet) iter.next();
			
			Iterator tableIterator = currentSubscriptionSet.getRMApplyMCTableInfo().iterator();
			HashMap captureslist = new HashMap();
			// captureServers starts at 1 for the candidate's own capture. The scan below stops at
			// the first table whose MC is served by a different capture, so the value is only ever
			// 1 or 2.
			captureServers = 1;
			while (tableIterator.hasNext())
			{
				// The map is used as a set of MC ids, so several tables of one MC add a single
				// entry.
				String mcId = ((RMApplyMCTableInfo) tableIterator.next()).getMCId();
				if (!captureslist.containsKey(mcId))
				{
					captureslist.put(mcId, mcId);
				}
				RMCapture capture = getRMCapture(service.getRMMasterService().getRMObservationModel(), service.getName(), mcId);
				// Captures are compared by identity. When the candidate MC has no capture,
				// currentCapture is null, and only tables whose MCs also have no capture count as
				// the same server.
				if (capture != currentCapture)
				{
					captureServers ++;
					break;
				}
			}
			if (maxCaptureServers < captureServers)
			{
				substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply.RMSubscriptionSet", (currentApply.getName()+"."+currentSubscriptionSet.getSetName()), policyName, new Integer(maxCaptureServers).toString(), new Integer(captureServers).toString(),">=" };
				RMLogger.log(3,Messages.getFormattedString("CWMRM1026I",substitutions));
				continue;
			}
			else
			{
				substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply.RMSubscriptionSet", (currentApply.getName()+"."+currentSubscriptionSet.getSetName()), policyName, new Integer(maxCaptureServers).toString(), new Integer(captureServers).toString(),">=" };
				RMLogger.log(3,Messages.getFormattedString("CWMRM1027I",substitutions));
			}
			
			// number of distinct MCs already in this subscription set
			currentSSCount = captureslist.size();
			
			currentTablesCount = currentSubscriptionSet.getRMApplyMCTableInfo().size();
			
			// count the MCs per apply set and include the MC on course
			groupsCount = currentSSCount + 1;
		
			// count the tables per apply set and include the tables of the MC on course
			tablesCount = currentTablesCount + mcTablesCount ;

			// check the apply groups policy
			
			if (maxGroups >= 0)
			{
				if (maxGroups < groupsCount)
				{
					substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply.RMSubscriptionSet", (currentApply.getName()+"."+currentSubscriptionSet.getSetName()), "POLICY_APPLY_MAX_GROUPS_PER_APPLYGROUP", new Integer(maxGroups).toString(), new Integer(groupsCount).toString(),">=" };
					RMLogger.log(3,Messages.getFormattedString("CWMRM1026I",substitutions));
					continue;
				}
				else
				{
					substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply.RMSubscriptionSet", (currentApply.getName()+"."+currentSubscriptionSet.getSetName()), "POLICY_APPLY_MAX_GROUPS_PER_APPLYGROUP", new Integer(maxGroups).toString(), new Integer(groupsCount).toString(),">=" };
					RMLogger.log(3,Messages.getFormattedString("CWMRM1027I",substitutions));
				}
			}
			else
			{
				substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply.RMSubscriptionSet", (currentApply.getName()+"."+currentSubscriptionSet.getSetName()), "POLICY_APPLY_MAX_GROUPS_PER_APPLYGROUP", new Integer(maxGroups).toString(), new Integer(groupsCount).toString(),">=" };
				RMLogger.log(3,Messages.getFormattedString("CWMRM1030I",substitutions));
			}

			// Check the tables per apply group policy
			if (maxTables >= 0)
			{
				if (maxTables < tablesCount)
				{
					substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply.RMSubscriptionSet", (currentApply.getName()+"."+currentSubscriptionSet.getSetName()), "POLICY_APPLY_MAX_TABLES_PER_APPLYGROUP", new Integer(maxTables).toString(), new Integer(tablesCount).toString(),">=" };
					RMLogger.log(3,Messages.getFormattedString("CWMRM1026I",substitutions));
					continue;
				}
				else
				{
					substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply.RMSubscriptionSet", (currentApply.getName()+"."+currentSubscriptionSet.getSetName()), "POLICY_APPLY_MAX_TABLES_PER_APPLYGROUP", new Integer(maxTables).toString(), new Integer(tablesCount).toString(),">=" };
					RMLogger.log(3,Messages.getFormattedString("CWMRM1027I",substitutions));
				}
			}
			else
			{
				substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply.RMSubscriptionSet", (currentApply.getName()+"."+currentSubscriptionSet.getSetName()), "POLICY_APPLY_MAX_TABLES_PER_APPLYGROUP", new Integer(maxTables).toString(), new Integer(tablesCount).toString(),">=" };
				RMLogger.log(3,Messages.getFormattedString("CWMRM1030I",substitutions));
			}
	
			//all rules are accepted. We have the apply SS that satifies the requeriments of the MC
			substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply.RMSubscriptionSet", (currentApply.getName()+"."+currentSubscriptionSet.getSetName()) };
			RMLogger.log(3,Messages.getFormattedString("CWMRM1028I",substitutions));
					
			return currentSubscriptionSet;
		}
		
		currentSubscriptionSet = null;
		substitutions = new String[] { "RMMonitoringContext", candidateMC.getMCName(),"RMApply.RMSubscriptionSet" };
		RMLogger.log(3,Messages.getFormattedString("CWMRM1029I",substitutions));
		
		return currentSubscriptionSet;
	}

}
