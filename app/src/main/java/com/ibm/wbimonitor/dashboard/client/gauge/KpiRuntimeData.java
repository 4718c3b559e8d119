/*
 * Loads the current value of one KPI in a single runtime query made by the constructor, together
 * with either its lower and upper limits or its target and its below and above target margins. The
 * constructor looks up the KPI's parent monitor context in the repository and builds a field list
 * whose order fixes the result columns. It filters rows by the parent entity name and copies the
 * numbers into fields that the getters return. Every failure is logged and rethrown as a
 * DashboardException carrying a message key and arguments.
 */
package com.ibm.wbimonitor.dashboard.client.gauge;

import com.ibm.wbimonitor.common.api.Field;
import com.ibm.wbimonitor.common.api.Query;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.KpiInfo;
import com.ibm.wbimonitor.dashboard.services.ContextNotValidException;
import com.ibm.wbimonitor.dashboard.services.MetricNotValidException;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.RuntimeHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.repository.beans.MetricID;
import com.ibm.wbimonitor.repository.beans.MonitorContextBean;
import com.ibm.websphere.logging.WsLevel;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * This class contains KPI dynamic data around associated limits
 */
public class KpiRuntimeData {
	
	public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/** this gauge's java.util.Logger */
	private static Logger logger = Logger.getLogger(KpiRuntimeData.class.getName(),
			"com.ibm.wbimonitor.dashboard.client.i18n.gauge_message");

	/**
	 * Loaded by the constructor; fields the chosen mode (limit or target) does not use stay 0.0,
	 * and so does every field when the query returns no rows.
	 */
	double fKpiValue;
	double fLowerLimitValue;
	double fUpperLimitValue;
	double fTargetValue;
	double fBelowTargetValue;
	double fAboveTargetValue;
	
	/**
	 * bTargetBased picks the companion metrics: true fetches the target and the below and above
	 * margins, false fetches the lower and upper limits. All loading happens here, and if any step
	 * fails the constructor throws, so no object is produced.
	 */
	public KpiRuntimeData(
			KpiInfo kpi,
			RuntimeHandler rh, 
			RepositoryHandler repository,
			boolean bTargetBased
		) throws DashboardException{

		// The entry trace string is built only when FINEST is enabled, which saves the
		// concatenation otherwise.
		if( logger.isLoggable( WsLevel.FINEST))
            logger.logp( WsLevel.FINEST, 
                    "com.ibm.wbimonitor.dashboard.client.gauge.KpiRuntimeData", 
                    "KpiRuntimeData" + 
                    	"(" + 
                    	"KpiInfo kpi = " + kpi + ", " + 
                    	"RuntimeHandler runtimeHandler = " + rh + ", " +
                    	"RepositoryHandler repositoryHanlder = " + repository + ", " + 
                    	"boolean targetBased = " + bTargetBased + 
                    	")",
                    "");
		
		ResultSet rs;
		Object [] args;
		MonitorContextBean monitorContext = null;

		// Looks up the context by the KPI's parent context id; a repository database error becomes
		// a DashboardException inside the helper, while a null result is handled just below.
		monitorContext = getMonitorContextById( repository, kpi.getParentContextId());

		
        if( null == monitorContext) 
        {
        	args = new Object [] {kpi.getParentContextName()};

        	if( logger.isLoggable( WsLevel.SEVERE))
                logger.logp( WsLevel.SEVERE, 
                        "com.ibm.wbimonitor.dashboard.client.gauge.KpiRuntimeData", 
                        "KpiRuntimeData" + 
	                    	"(" + 
	                    	"String kpiInfo - kpiId = " + kpi.getParentContextId() + 
	                    	")",
                        "gauge.metadata.error.contextNotFoundInRepos",args);
        	
        	// The parent context name goes into args so the contextNotFoundInRepos message can
        	// name it.
        	throw new DashboardException( "gauge.metadata.error.contextNotFoundInRepos", args);
        }
        else
        {
        	// The context's runtime table name is the table the query reads.
        	String contextRuntimeName = monitorContext.getMCRuntimeTbName();
        	
        	//targetBased needs more fields
        	int iFieldLength = 3;
        	// One KPI field plus two limits gives 3, and one KPI field plus a target and two
        	// margins gives 4; this count must match the slots filled below.
        	if (bTargetBased) iFieldLength = 4;
        	
        	
        	Field [] fields = new Field[iFieldLength];
			// Slot order is column order: slot 0 becomes result column 1 (the KPI value), slot 1
			// becomes column 2, and so on, and the reading loop relies on this.
			fields[0] = new Field(kpi.getType(), String.valueOf(kpi.getName()));
			if (bTargetBased){
				// In target mode KpiInfo resolves the companion metric ids through the repository,
				// and slots 1 to 3 hold the target, the below margin and the above margin.
				MetricID target = kpi.getTarget(repository);
				fields[1] = new Field(target.getType(), target.getName());
				MetricID belowTargetRegion = kpi.getBelowTargetMargin(repository);
				fields[2] = new Field(belowTargetRegion.getType(), String.valueOf(belowTargetRegion.getName()));
				MetricID aboveTargetRegion = kpi.getAboveTargetMargin(repository);
				fields[3] = new Field(aboveTargetRegion.getType(), String.valueOf(aboveTargetRegion.getName()));
			}
			else{ //limit based
				// In limit mode slots 1 and 2 hold the lower and upper limit.
				MetricID lowerLimit = kpi.getLowerLimit(repository);
				fields[1] = new Field(lowerLimit.getType(), lowerLimit.getName());
				MetricID upperLimit = kpi.getUpperLimit(repository);
				fields[2] = new Field(upperLimit.getType(), upperLimit.getName());
			}
												

			
			// quotes in the entity name are doubled so the literal cannot be closed early
			String entityName = String.valueOf(kpi.getParentEntityName()).replace("'", "''");
        	// Only rows whose monitored entity name equals the KPI's parent entity are selected; a
        	// null entity name becomes the text "null" through String.valueOf.
        	String filter = "MONITOREDENTITYNAME = '" + entityName + "'";

			Query query = new Query(contextRuntimeName, fields, filter);
			try{
				rs = rh.query(query, 0, -1,-1 );
				// Each row overwrites the fields, so when several rows match the last one wins,
				// and when none match every value stays 0.0.
				while (rs.next()) {

										
					// Values are read as objects and parsed from their text; text that is not a
					// number throws NumberFormatException, which none of the catch blocks here
					// handle.
					fKpiValue = Double.parseDouble( rs.getObject(1).toString());
					
					if (bTargetBased){
						fTargetValue = Double.parseDouble( rs.getObject(2).toString());
						// The margins use getDouble, which under JDBC returns 0 for SQL NULL.
						fBelowTargetValue = rs.getDouble(3);
						fAboveTargetValue = rs.getDouble(4);
					}
					else{
						// Limit mode reads the lower and then the upper limit from columns 2 and
						// 3, matching slots 1 and 2.
						fLowerLimitValue = Double.parseDouble(rs.getObject(2).toString());
						fUpperLimitValue = Double.parseDouble(rs.getObject(3).toString());
					}
				
				}
				

			}
			catch (SQLException e)
			{
	        	// Each catch block logs twice, first the localized message with its arguments and
	        	// then the exception for its stack trace, and then rethrows a DashboardException
	        	// with the same key and the cause; SQL errors are reported against the KPI's
	        	// qualified name.
	        	args = new Object[] {kpi.getqualifiedName()};

	        	if( logger.isLoggable( WsLevel.SEVERE))
	                logger.logp( WsLevel.SEVERE, 
	                        "com.ibm.wbimonitor.dashboard.client.gauge.KpiRuntimeData",
	                        "KpiRuntimeData" + 
	                        "(" + 
	                    	"KpiInfo kpi = " + kpi + ", " + 
	                    	"RuntimeHandler runtimeHandler = " + rh + ", " +
	                    	"RepositoryHandler repositoryHanlder = " + repository + ", " +   
	                    	"boolean targetBased = " + bTargetBased + 
	                    	")",
	                        "gauge.database.error.kpiRuntimeError",args);	            

	        	if( logger.isLoggable( WsLevel.SEVERE))
	                logger.logp( WsLevel.SEVERE, 
	                        "com.ibm.wbimonitor.dashboard.client.gauge.KpiRuntimeData", 
	                        "KpiRuntimeData" + 
	                        "(" + 
	                    	"KpiInfo kpi = " + kpi + ", " + 
	                    	"RuntimeHandler runtimeHandler = " + rh + ", " +
	                    	"RepositoryHandler repositoryHanlder = " + repository + ", " +   
	                    	"boolean targetBased = " + bTargetBased + 
	                    	")",
	                        "", e);
	        	
					throw new DashboardException( "gauge.database.error.kpiRuntimeError", args, e);
			}
			
	        catch( ContextNotValidException cnve)
	        {
	        	
	        	// Invalid context errors name the context that the exception reports, not the KPI.
	        	args = new Object[] {cnve.getContextName()};

	        	if( logger.isLoggable( WsLevel.SEVERE))
	                logger.logp( WsLevel.SEVERE, 
	                        "com.ibm.wbimonitor.dashboard.client.gauge.KpiRuntimeData", 
	                        "KpiRuntimeData" + 
	                        "(" + 
	                    	"KpiInfo kpi = " + kpi + ", " + 
	                    	"RuntimeHandler runtimeHandler = " + rh + ", " +
	                    	"RepositoryHandler repositoryHanlder = " + repository + ", " +   
	                    	"boolean targetBased = " + bTargetBased + 
	                    	")",
	                        "gauge.database.error.contextNotValid",args);	            

	        	if( logger.isLoggable( WsLevel.SEVERE))
	                logger.logp( WsLevel.SEVERE, 
	                        "com.ibm.wbimonitor.dashboard.client.gauge.KpiRuntimeData", 
	                        "KpiRuntimeData" + 
	                        "(" + 
	                    	"KpiInfo kpi = " + kpi + ", " + 
	                    	"RuntimeHandler runtimeHandler = " + rh + ", " +
	                    	"RepositoryHandler repositoryHanlder = " + repository + ", " +   
	                    	"boolean targetBased = " + bTargetBased + 
	                    	")",
	                        "", cnve);

	        	throw new DashboardException( "gauge.database.error.contextNotValid", args, cnve);
	        }
	        catch( MetricNotValidException mnve)
	        {
	        	
	        	// Invalid metric errors name the metric that the exception reports.
	        	args = new Object[] {mnve.getMetricName()};

	        	if( logger.isLoggable( WsLevel.SEVERE))
	                logger.logp( WsLevel.SEVERE, 
	                        "com.ibm.wbimonitor.dashboard.client.gauge.KpiRuntimeData", 
	                        "KpiRuntimeData" + 
	                        "(" + 
	                    	"KpiInfo kpi = " + kpi + ", " + 
	                    	"RuntimeHandler runtimeHandler = " + rh + ", " +
	                    	"RepositoryHandler repositoryHanlder = " + repository + ", " +   
	                    	"boolean targetBased = " + bTargetBased + 
	                    	")",
	                        "gauge.database.error.metricNotValid",args);	            

	        	if( logger.isLoggable( WsLevel.SEVERE))
	                logger.logp( WsLevel.SEVERE, 
	                        "com.ibm.wbimonitor.dashboard.client.gauge.KpiRuntimeData", 
	                        "KpiRuntimeData" + 
	                        "(" + 
	                    	"KpiInfo kpi = " + kpi + ", " + 
	                    	"RuntimeHandler runtimeHandler = " + rh + ", " +
	                    	"RepositoryHandler repositoryHanlder = " + repository + ", " +   
	                    	"boolean targetBased = " + bTargetBased + 
	                    	")",
	                        "", mnve);

	        	throw new DashboardException( "gauge.database.error.metricNotValid", args, mnve);
	        }
	        catch( ServicesDatabaseException sde)
	        {
	        	
	        	// Service-level database errors reuse the runtime error key and the KPI's
	        	// qualified name, the same as SQL errors.
	        	args = new Object[] {kpi.getqualifiedName()};

	        	if( logger.isLoggable( WsLevel.SEVERE))
	                logger.logp( WsLevel.SEVERE, 
	                        "com.ibm.wbimonitor.dashboard.client.gauge.KpiRuntimeData", 
	                        "KpiRuntimeData" + 
	                        "(" + 
	                    	"KpiInfo kpi = " + kpi + ", " + 
	                    	"RuntimeHandler runtimeHandler = " + rh + ", " +
	                    	"RepositoryHandler repositoryHanlder = " + repository + ", " +   
	                    	"boolean targetBased = " + bTargetBased + 
	                    	")",
	                        "gauge.database.error.kpiRuntimeError",args);	            

	        	if( logger.isLoggable( WsLevel.SEVERE))
	                logger.logp( WsLevel.SEVERE, 
	                        "com.ibm.wbimonitor.dashboard.client.gauge.KpiRuntimeData", 
	                        "KpiRuntimeData" + 
	                        "(" + 
	                    	"KpiInfo kpi = " + kpi + ", " + 
	                    	"RuntimeHandler runtimeHandler = " + rh + ", " +
	                    	"RepositoryHandler repositoryHanlder = " + repository + ", " +   
	                    	"boolean targetBased = " + bTargetBased + 
	                    	")",
	                        "", sde);

	        	throw new DashboardException( "gauge.database.error.kpiRuntimeError", args, sde);
	        }
			
        }
        
	}
	
	
	public double getAboveTargetValue() {
		return fAboveTargetValue;
	}

	public double getBelowTargetValue() {
		return fBelowTargetValue;
	}

	public double getKpiValue() {
		return fKpiValue;
	}


	public double getLowerLimitValue() {
		return fLowerLimitValue;
	}



	public double getTargetValue() {
		return fTargetValue;
	}



	public double getUpperLimitValue() {
		return fUpperLimitValue;
	}



	/**
	 * The setters only overwrite the stored value; nothing is queried again or checked against the
	 * other fields.
	 */
	public void setAboveTargetValue(double targetRegionAboveValue) {
		fAboveTargetValue = targetRegionAboveValue;
	}

	public void setBelowTargetValue(double targetRegionBelowValue) {
		fBelowTargetValue = targetRegionBelowValue;
	}

	public void setKpiValue(double kpiValue) {
		fKpiValue = kpiValue;
	}


	public void setLowerLimitValue(double lowerLimitValue) {
		fLowerLimitValue = lowerLimitValue;
	}


	public void setTargetValue(double targetValue) {
		fTargetValue = targetValue;
	}


	public void setUpperLimitValue(double upperLimitValue) {
		fUpperLimitValue = upperLimitValue;
	}
	
	
    /**
     * Wraps the repository lookup so that a ServicesDatabaseException becomes a DashboardException
     * under the contextById key; the constructor passes the KPI's parent context id, and a null
     * result is returned unchanged.
     */
    private MonitorContextBean getMonitorContextById( 
    				RepositoryHandler repositoryHandler, 
    				long kpiId) throws DashboardException
    {
        try
        {
            return repositoryHandler.getMonitorContextById( kpiId);
        }
        catch( ServicesDatabaseException sdbe)
        {
            if( logger.isLoggable( WsLevel.SEVERE))
                logger.logp( WsLevel.SEVERE, 
                        "com.ibm.wbimonitor.dashboard.client.gauge.GaugeDataBean", 
                        "getMonitorContextById(String kpiId = " + kpiId + ")",
                        "gauge.database.error.contextById", sdbe);

            throw new DashboardException( "gauge.database.error.contextById", sdbe);
        }
        
    }
    
}
