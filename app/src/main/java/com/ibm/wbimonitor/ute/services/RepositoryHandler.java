package com.ibm.wbimonitor.ute.services;

import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.Query;
import com.ibm.wbimonitor.repository.RepositoryAccess;
import com.ibm.wbimonitor.repository.beans.MetricBean;
import com.ibm.wbimonitor.repository.beans.MetricID;
import com.ibm.wbimonitor.repository.beans.MonitorContextBean;
import com.ibm.wbimonitor.repository.beans.MonitorContextID;
import com.ibm.wbimonitor.repository.beans.ObservationModelID;
import com.ibm.wbimonitor.repository.beans.SubjectAreaId;
import com.ibm.wbimonitor.repository.beans.TimerDetailBean;
import com.ibm.wbimonitor.repository.kpi.KpiAccessDB2Impl;
import com.ibm.wbimonitor.repository.kpi.KpiAccessImpl;
import com.ibm.wbimonitor.repository.kpi.KpiContextBean;
import com.ibm.wbimonitor.repository.kpi.KpiID;
import com.ibm.wbimonitor.ute.services.exception.ContextNotValidException;
import com.ibm.wbimonitor.ute.services.exception.DataAccessException;
import com.ibm.wbimonitor.ute.services.exception.RepositoryNotInitializedException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Thin facade over RepositoryAccess and the KPI accessor. Every call follows one pattern: an
 * SQLException is first recorded through FFDCFilter with a source id and a probe id, then rethrown
 * wrapped in DataAccessException. Callers therefore never see SQLException. Runtime exceptions
 * from the delegates pass through unwrapped.
 */
public class RepositoryHandler {

    public static final String COPYRIGHT = "" +
            "(C) Copyright IBM Corporation 2005, 2006.";

    private RepositoryAccess fRepositoryAccess;
    private KpiAccessImpl fKpiAccess;

    /**
     * Both accessors are built from the same data source and schema, read from
     * ConfigurationManager. If either constructor throws SQLException, no handler is created.
     */
    public RepositoryHandler() throws RepositoryNotInitializedException, DataAccessException {
        try {
            fRepositoryAccess = new RepositoryAccess(ConfigurationManager.getInstance().getRepositoryDataSource(), ConfigurationManager.getInstance().getRepositorySchema());
            fKpiAccess = new KpiAccessDB2Impl(ConfigurationManager.getInstance().getRepositoryDataSource(), ConfigurationManager.getInstance().getRepositorySchema());
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.RepositoryHandler", "54", this);
            throw new DataAccessException(e);
        }
    }

    public String getCubeDataSource() throws DataAccessException {
        try {
            return fRepositoryAccess.getCubeDataSource();
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getCubeDataSource", "67", this);
            throw new DataAccessException(e);        }
    }

    /**
    * @param mcId the <code>MonitoringContext</code> id
    * @return an array containing the Available <code>Metrics</code>
    * @throws DataAccessException
    */
    public MetricID[] getVisibleMetrics(long mcId) throws DataAccessException {
        try {
            return fRepositoryAccess.getVisibleMetrics(mcId);
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getVisibleMetrics", "197", this);
            throw new DataAccessException(e);
        }
    }

    /**
    * @param mcId the <code>MonitoringContext</code> id this operation is interested into
    * @return An array of the <code>MonitoringContext</code> children, or <code>null</code>
    * @throws DataAccessException
    */
    public MonitorContextID[] getMonitoringContextChildren(long mcId, boolean withKPI)
            throws DataAccessException {
        try {
            return fRepositoryAccess.getMonitoringContextChildren(mcId, withKPI);
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMonitoringContextChildren", "227", this);
            throw new DataAccessException(e);
        }
    }

    /**
    * @param bpdId the <code>Process</code> id
    * @return all the <code>MonitoringContext</code> attached to this Process, or <code>null</code>
    * @throws DataAccessException
    */
    public MonitorContextID[] getProcessMonitoringContexts(long bpdId) throws DataAccessException {
        try {
            return fRepositoryAccess.getProcessMonitoringContexts(bpdId);
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getProcessMonitoringContexts", "249", this);
            throw new DataAccessException(e);
        }
    }

    /**
    * @param omId the <code>ObservationModel</code> id
    * @return the retrieved root monitoring contexts, or <code>null</code>
    * @throws DataAccessException
    */
    public MonitorContextID[] getMonitoringContexts(long omId, boolean withKPI) throws DataAccessException {
        try {
            return fRepositoryAccess.getMonitoringContexts(omId, withKPI);
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMonitoringContexts", "278", this);
            throw new DataAccessException(e);
        }
    }

    /**
    * @param mcid the Id of the Monitoring context
    * @return the names of all the monitored entities
    * @throws DataAccessException
    */
    public String[] getMonitoredEntityNames(long mcid, boolean IsStateMC)
            throws DataAccessException, DataAccessException {
        try {
           // The flag selects either the state table or the plain monitoring context table. Both
           // lookups take the same id.
           String mcTbName=null;
           if (IsStateMC)
         	   mcTbName = fRepositoryAccess.getStateMCTbName(mcid);
           else
        	   mcTbName = fRepositoryAccess.getMCTbName(mcid);
            // Only the MONITOREDENTITYNAME column is selected, so each row's value is read from
            // column 1 below.
            Column cl1=new Column((byte)1,"MONITOREDENTITYNAME");

            Column[] columns={cl1};
            try {
                Query query = new Query(mcTbName, columns);
                StateHandler sh = new StateHandler();
                ResultSet rs = sh.query(query, 0, -1, -1);
                // Rows are kept in the order the result set returns them. No rows gives an empty
                // array, never null.
                ArrayList al = new ArrayList();
                while (rs.next()) {
                    al.add(rs.getString(1));
                }
                // The list is copied into a typed String array. The cast holds because only
                // getString values are added.
                String[] names = new String[al.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = (String) al.get(i);
                }
                return names;
            } catch (IllegalArgumentException iae) {
                FFDCFilter.processException(iae, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMonitoredEntityNames", "365", this);
                throw new DataAccessException(iae);
            }
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMonitoredEntityNames", "369", this);
            throw new DataAccessException(e);
        }
    }

    /**
    * @param mcId Id of the monitoring context
    * @return the <code>MonitorContextBean</code>
    * @throws DataAccessException
    */
    public MonitorContextBean getMonitorContextById(long mcId)
            throws DataAccessException {
        try {
            return fRepositoryAccess.getMonitorContextById(mcId);
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMonitorContextById", "436", this);
            throw new DataAccessException(e);
        }
    }

    /**
    * @param metricId The Id of the wanted <code>Metric</code>
    * @return the corresponding <code>MetricBean</code>
    * @throws DataAccessException
    */
    public MetricBean getMetricO(long metricId) throws DataAccessException {
        try {
            return fRepositoryAccess.getMetricO(metricId);
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMetricO", "461", this);
            throw new DataAccessException(e);
        }
    }

    /**
    * @param metricName
    * @return the corresponding <code>MetricBean</code>
    * @throws DataAccessException
    */
    public MetricBean getMetricO(String metricName) throws DataAccessException {
        try {
            return fRepositoryAccess.getMetricO(metricName);
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMetricO", "461", this);
            throw new DataAccessException(e);
        }
    }

    /**
    * Not supported: always throws an <code>IllegalStateException</code>.
    * @param omQualifiedName The qualified name of the observation model
    * @param mcName The name of the monitoring context to retrieve
    * @throws DataAccessException
    */
    public MonitorContextBean getOMMonitorContext(String omQualifiedName, String mcName) throws DataAccessException {
        throw new IllegalStateException("Illegal State calling method getOMMonitorContext(String omQualifiedName, String mcName)");
    }

    /**
    * @param omId
    * @return the project name owning the OM whose Id is #omId
    * @throws DataAccessException
    */
    public String getProjectOMName(long omId) throws DataAccessException {
        try {
            return fRepositoryAccess.getProjectOMName(omId);
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getProjectOMName", "583", this);
            throw new DataAccessException(e);
        }
    }

    /**
    * @return all the root <code>ObservationModelID</code>s
    * @throws DataAccessException
    */
    public ObservationModelID[] getRootObservationModelIDs() throws DataAccessException {
        try {
            return fRepositoryAccess.getRootObservationModelIDs();
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getRootObservationModelIDs", "625", this);
            throw new DataAccessException(e);
        }
    }

    /**
    * @param omId
    * @return all the root <code>MonitorContextID</code>s
    * @throws DataAccessException
    */
    public MonitorContextID[] getRootMonitorContextIDs(long omId) throws DataAccessException {
        try {
            return fRepositoryAccess.getRootMonitorContextIDs(omId);
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getRootMonitorContextIDs", "643", this);
            throw new DataAccessException(e);
        }
    }

    /**
    * @return all the <code>SubjectArea</code> ids
    * @throws DataAccessException
    */
    public SubjectAreaId[] getSubjectAreaIds() throws DataAccessException {
        try {
            return fRepositoryAccess.getSubjectAreaIds();
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getSubjectAreaIds", "678", this);
            throw new DataAccessException(e);
        }
    }

    /**
    * @param mcId
    * @return the <code>MonitorContextID</code> of the monitor context whose Id is mcId
    * @throws DataAccessException
    */
    public MonitorContextID getMonitorContext(long mcId) throws DataAccessException {
        try {
            return fRepositoryAccess.getMonitorContext(mcId);
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMonitorContext", "687", this);
            throw new DataAccessException(e);
        }
    }

    /**
    * @param subjectAreaId
    * @return <code>true</code> if a subject area exist with this id, <code>false</code> otherwise
    * @throws DataAccessException
    */
    public boolean subjectAreaExist(long subjectAreaId) throws DataAccessException {
        try {
            return fRepositoryAccess.subjectAreaExist(subjectAreaId);
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.subjectAreaExist", "705", this);
            throw new DataAccessException(e);
        }
    }

    /**
    * @param omId
    * @return <code>true</code> if an OM exist with this id, <code>false</code> otherwise
    * @throws DataAccessException
    */
    public boolean observationModelExist(long omId) throws DataAccessException {
        try {
            return fRepositoryAccess.observationModelExist(omId);
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.observationModelExist", "714", this);
            throw new DataAccessException(e);
        }
    }

    /**
    * @param mcIds an array of monitoringContexts
    * @return an array containing the id number of the non-existing mc, or null if all mcs exist
    * @throws DataAccessException
    */
    public Long[] monitorContextExist(long[] mcIds) throws DataAccessException {
        try {
            return fRepositoryAccess.monitorContextExist(mcIds);
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.monitorContextExist", "723", this);
            throw new DataAccessException(e);
        }
    }

    /**
    * Test if a metric is defined into a list of monitoring contexts
    * @param metricId
    * @param mcIds
    * @return an array containing the missing monitoring contexts, or null of not
    * @throws DataAccessException
    */
    public Long[] metricExist(long metricId, long[] mcIds) throws DataAccessException {
        try {
            return fRepositoryAccess.metricExist(metricId, mcIds);
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.metricExist", "732", this);
            throw new DataAccessException(e);
        }
    }

    /**
    * @param mcName The name of the <code>MC</code> this operation is interested in
    * @return a <code>MonitorContextBean</code> containing the information on the <code>MC</code>
    * @throws DataAccessException
    */
    public MonitorContextBean getMonitorContextByTBName(String mcName) throws DataAccessException {
        try {
            String ctxName = mcName;
            // Table names are looked up with a CTX_ prefix, added only when missing. "ORDERS"
            // becomes "CTX_ORDERS", while "CTX_ORDERS" is passed as is. A null name throws
            // NullPointerException here, which is not wrapped.
            if (!mcName.startsWith("CTX_")) {
                ctxName = "CTX_".concat(mcName);
            }
            return fRepositoryAccess.getMonitorContextByTBName(ctxName);
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMonitorContextByTBName", "696", this);
            throw new DataAccessException(e);
        }
    }

    /**
    * @see com.ibm.wbimonitor.repository.RepositoryAccess#getFactTbName(long)
    */
    public String getFactTbName(long contextId) throws DataAccessException {
        try {
            return fRepositoryAccess.getFactTbName(contextId);
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getFactTbName", "738", this);
            throw new DataAccessException(e);
        }
    }

    /**
    * @param mcId
    *   the <code>MC</code> id this operation is interested in
    * @return the name of the table linked to the <code>MC</code> Id
    * @throws DataAccessException
    */
    public String getMCNameTBName(String mcId) throws DataAccessException {
        // Unlike getMCTbName, this takes the monitoring context id as a string.
        try {
            return fRepositoryAccess.getMCNameTBName(mcId);
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMCNameTBName", "774", this);
            throw new DataAccessException(e);
        }
    }

    /**
    * @param processId
    * @param modelElementId
    * @return the XML process diagram relative to the MonitorContext whose Id is #processId
    * @throws DataAccessException
    * @throws ContextNotValidException
    */
    public String getProcessDiagram(long processId, long modelElementId)
            throws DataAccessException, ContextNotValidException {
        try {
            ResultSet rs = fRepositoryAccess.queryProcessDiagram(processId, modelElementId);
            // No row means there is no diagram record for this process and model element pair.
            // That case is reported as ContextNotValidException rather than null, while a row
            // whose CLOB is null returns null.
            if (!rs.next()) {
                throw new ContextNotValidException();
            }
            java.sql.Clob clob = rs.getClob("PROCESS_DIAGRAM");
            // JDBC CLOB positions start at 1. The full length is narrowed to int so the diagram is
            // read as a single string.
            return (clob == null) ? null : clob.getSubString(1L, (int) clob.length());
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getProcessDiagram", "801", this);
            throw new DataAccessException(e);
        }
    }

    /**
    * @param mcId
    *   the <code>MC</code> id this operation is interested in
    * @return the name of the table linked to the <code>MC</code> Id
    * @throws DataAccessException
    */
    public String getMCTbName(long mcId) throws DataAccessException {
        try {
            return fRepositoryAccess.getMCTbName(mcId);
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMCTbName", "845", this);
            throw new DataAccessException(e);
        }
    }
    /**
    * @param mcId
    *   the <code>MC</code> id this operation is interested in
    * @return the name of the state table linked to the <code>MC</code> Id
    * @throws DataAccessException
    */
    public String getStateMCTbName(long mcId) throws DataAccessException {
        // State table counterpart of getMCTbName. getMonitoredEntityNames chooses between the two.
        try {
            return fRepositoryAccess.getStateMCTbName(mcId);
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMCTbName", "845", this);
            throw new DataAccessException(e);
        }
    }
    /**
    * @param tapId
    * @return the monitoring contexts whose entry id is tapId
    * @throws DataAccessException
    */
    public MonitorContextID getMonitoringContext(long tapId) throws DataAccessException {
        try {
            return fRepositoryAccess.getMonitoringContext(tapId);
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMonitoringContext", "866", this);
            throw new DataAccessException(e);
        }
    }
    
    /**
     * @param tapId
     * @return the timer details corresponding to the given modelElement ID.
     * @throws DataAccessException
     */
    public TimerDetailBean getTimerDetails(long tapId) throws DataAccessException {
    	try {
    		return fRepositoryAccess.getMetricDetail(tapId);
    	} catch (SQLException e) {
    	FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMonitoringContext", "866", this);
    	throw new DataAccessException(e);
    	}
    }

    /**
    * @param monitorModelId
    * @return all the kpis which have to be computed into the monitor model
    * @throws DataAccessException 
    */
    public KPI[] getModeledKpiIDsByMonitoringModelId(String monitorModelId) throws DataAccessException {
        try {
        	// Each KPI id needs a second call to load its bean, so a model with n KPIs makes n + 1
        	// repository calls. The result keeps the id order and length.
        	KpiID[] kpis  = fKpiAccess.getModeledKpiIDsByMonitoringModelId(monitorModelId);
        	KPI[] toret = new KPI[kpis.length];
        	for (int i=0; i<kpis.length; i++){
        		toret[i]=new KPI(fKpiAccess.getKPIBeanById(kpis[i].getKpiId()));
        	}
        	return toret;
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMonitoringContext", "866", this);
            throw new DataAccessException(e);
        }
    }
    
    /**
    * @param monitorModelId
    * @return all the KPI contexts of the monitor model
    * @throws DataAccessException 
    */
    public KPIContext[] getKpiContextBeansByMonitoringModelId(String monitorModelId) throws DataAccessException {
        try {
        	// Each context bean is wrapped in a KPIContext in the same order, so the result has
        	// exactly one entry per bean.
        	KpiContextBean[] kpis  = fKpiAccess.getKpiContextBeansByMonitoringModelId(monitorModelId);
        	KPIContext[] toret = new KPIContext[kpis.length];
        	for (int i=0; i<kpis.length; i++){
        		toret[i]=new KPIContext(kpis[i]);
        	}
        	return toret;
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMonitoringContext", "866", this);
            throw new DataAccessException(e);
        }
    }

    
    
    /**
    * @param kpiContextId
    * @return the XML diagram of the KPI context whose Id is #kpiContextId
    * @throws DataAccessException
    * @throws ContextNotValidException
    */
    public String getKpiContextProcessDiagram(String kpiContextId)
            throws DataAccessException, ContextNotValidException {
        try {
            // Same contract as getProcessDiagram, but reads the KPICONTEXT_DIAGRAM column of the
            // first row.
            ResultSet rs = fKpiAccess.queryKpiContextDiagram(kpiContextId);
            if (!rs.next()) {
                throw new ContextNotValidException();
            }
            java.sql.Clob clob = rs.getClob("KPICONTEXT_DIAGRAM");
            return (clob == null) ? null : clob.getSubString(1L, (int) clob.length());
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getProcessDiagram", "801", this);
            throw new DataAccessException(e);
        }
    }
}
