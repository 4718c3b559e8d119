/*
 * Resolves KPI values, targets and range bounds for a monitoring context on top of
 * BaseMonitoringContext. initialize must run first. It fixes the repository schema, looks up the
 * repository DataSource, reads the cube server host, port and data source name from the PROPERTY
 * table plus optional portal credentials, then closes its connection. getAllKpiValues turns each
 * KpiBean into a time-bounded MDX query, sends them all in one ABXRemoteQuery call and parses the
 * first cell of each answer into an XsDecimal, leaving null where no usable number came back. The
 * target and range getters lazily open one shared connection and KpiAccessDB2Impl, reuse them on
 * later calls and leave them open until releaseDBConnection is called, while the handle methods
 * log and emit a CommonBaseEvent when something is missing.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.wbimonitor.abxutils.ABXRemoteQuery;
import com.ibm.wbimonitor.abxutils.AlphabloxAuthorizationHelper;
import com.ibm.wbimonitor.abxutils.MDXUtil;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.repository.RepositoryAccess;
import com.ibm.wbimonitor.repository.kpi.KpiAccessDB2Impl;
import com.ibm.wbimonitor.repository.kpi.KpiBean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * <b>BaseKpiContext</b> extends the Base class with common functionality to retrieve KPI values
 * using Alphablox APIs.
 */
public abstract class BaseKpiContext extends BaseMonitoringContext {
    
    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2005, 2006.";

    /** The Logger's ID. */

    
    private String LOGGER_NAME = BaseKpiContext.class.getName();

    /**
     * Must stay declared after LOGGER_NAME: instance initializers run in textual order, so the
     * name getLogger writes is the last one. If the two were swapped, the class-name initializer
     * would overwrite it and log records would carry a name different from the Logger's own.
     */
    private Logger logger = getLogger();
    
    /**
     * Set only by initialize through JNDI. getDBConnection dereferences it, so opening a
     * connection before initialize fails and surfaces as an OMRuntimeException.
     */
    private DataSource ds = null;
    /**
     * The one connection shared by initialize and all six repository getters; null means none is
     * open. It is opened lazily and stays open between getter calls until releaseDBConnection
     * closes it.
     */
    private Connection con = null;

    /** The repository database schema. */
    private String reposSchema = null;
    /**
     * Created only together with a freshly opened con and bound to it. releaseDBConnection nulls
     * both, so an accessor never outlives the connection it was built on.
     */
    private KpiAccessDB2Impl kpiAccess = null;
    
     
    /**
     * Host, HTTP port and cube data source name are required and are filled by initialize from the
     * repository PROPERTY table. getAllKpiValues passes them unchanged to ABXRemoteQuery; the int
     * port stays 0 until initialize succeeds.
     */
    private String alphabloxHostname = null;
    private int alphabloxHttpPort = 0;
    private String alphabloxDataSource = null;
    /**
     * Portal id and password are optional. initialize copies them only when the credential helper
     * returns a non-empty value; otherwise they keep their prior value, which is null on the first
     * run.
     */
    private String alphabloxPortalId = null;
    private String alphabloxPortalPassword = null;
    private int alphabloxHttpsPort = 0;
    
    /**
     * This method initializes this context.
     * 
     * @throws OMRuntimeException 
     */
    protected void initialize() throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "initialize()", "ENTER");
        
        // Every failure inside is wrapped once in OMRuntimeException by the catch below, including
        // the CreateException thrown for a missing property. The finally block closes any
        // connection opened here, so a failed initialize leaves con null.
        try {

            /*
             * The repository schema defaults to REPOS and can be overridden with the
             * "monitor.repository.schema" system property.
             */
            
            reposSchema = "REPOS";
            // Only a null result keeps REPOS. Any other value is taken as is and becomes the
            // schema for every repository query this class makes, including the later
            // KpiAccessDB2Impl lookups.
            String overrideSchema = System.getProperty("monitor.repository.schema");
            
            if (overrideSchema != null) {
                
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME,
                            "initialize()", "Setting the repository schema using the property " +
                            "monitor.repository.schema=" + overrideSchema);
                
                reposSchema = overrideSchema;
            }

            // get the data source for the repository
            InitialContext ctx;
            ctx = new InitialContext();
            // The resource reference is resolved in the component's environment. A NamingException
            // here, or a failed cast, goes straight to the outer catch before any connection
            // exists.
            ds = (DataSource)ctx.lookup("java:comp/env/RepositoryDatabase");
            
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "initialize()", "Getting the cube property values from the repository database");
            
            // con is normally null on entry. If a connection is already open it is reused, and it
            // is still closed at the end of this method, which also drops kpiAccess.
            if (con == null) { 
            //get the DB connection, the connection will be released at the end of this method
                this.getDBConnection();
            }
            // All three required properties are read through this one accessor on the same
            // connection and schema.
            RepositoryAccess ra = new RepositoryAccess(con, reposSchema);
            
            // The following properties are set in repository PROPERTY table by the installer,
            // all are required on a system with KPIs.

            try {
                // Each required property follows the same pattern. Null or empty raises
                // CreateException with a "cannot be found" message, and any other failure of the
                // read is converted into a CreateException that carries the original exception's
                // text.
                String alphabloxHostname2 = ra.getProperty("AlphabloxHostname");
                if (alphabloxHostname2 == null || alphabloxHostname2.equals("")) {
                    String errorMsg = "AlphabloxHostname cannot be found in table " + reposSchema + ".PROPERTY.";
                    throw new javax.ejb.CreateException(errorMsg);
                }
                this.alphabloxHostname = alphabloxHostname2;
            } catch (Exception e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.BaseKpiContext.initialize", "115", this);
                // Rethrowing the CreateException as is keeps its "cannot be found" message from
                // being rewrapped as "Unable to retrieve".
                if (e instanceof javax.ejb.CreateException)
                    throw (javax.ejb.CreateException) e;
                else {
                    String errorMsg = "Unable to retrieve AlphabloxHostname from " + reposSchema + ".PROPERTY. " + e.toString();
                    throw new javax.ejb.CreateException(errorMsg);
                }
               
            }
            
            try {
                String alphabloxHttpPort2 = ra.getProperty("AlphabloxHttpPort");
                if (alphabloxHttpPort2 == null || alphabloxHttpPort2.equals("")) {
                    String errorMsg = "AlphabloxHttpPort cannot be found in table " + reposSchema + ".PROPERTY.";
                    throw new javax.ejb.CreateException(errorMsg);
                }
                // Integer.valueOf accepts only a plain decimal integer. "80" gives 80, while "80 "
                // or "abc" throws NumberFormatException, which the catch reports as "Unable to
                // retrieve AlphabloxHttpPort". The Integer is then auto-unboxed into the int
                // field.
                this.alphabloxHttpPort = Integer.valueOf(alphabloxHttpPort2);
            } catch (Exception e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.BaseKpiContext.initialize", "128", this);
                if (e instanceof javax.ejb.CreateException)
                    throw (javax.ejb.CreateException) e;
                else {
                    String errorMsg = "Unable to retrieve AlphabloxHttpPort from " + reposSchema + ".PROPERTY. " + e.toString();
                    throw new javax.ejb.CreateException(errorMsg);
                }

            }
            
            try {
                // The CubeDataSource property is stored in alphabloxDataSource, which later names
                // the cube data source for every query batch.
                String alphabloxDataSource2 = ra.getProperty("CubeDataSource");
                if (alphabloxDataSource2 == null || alphabloxDataSource2.equals("")) {
                    String errorMsg = "CubeDataSource cannot be found in table " + reposSchema + ".PROPERTY.";
                    throw new javax.ejb.CreateException(errorMsg);
                }
                this.alphabloxDataSource = alphabloxDataSource2;
            } catch (Exception e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.BaseKpiContext.initialize", "142", this);
                if (e instanceof javax.ejb.CreateException)
                    throw (javax.ejb.CreateException) e;
                else {
                    String errorMsg = "Unable to retrieve CubeDataSource from " + reposSchema + ".PROPERTY. " + e.toString();
                    throw new javax.ejb.CreateException(errorMsg);
                }

            }

            // Credentials come from the credential helper rather than the repository. A missing
            // one is only logged at FINER, so initialize still succeeds without them.
            String alphabloxPortalId = AlphabloxAuthorizationHelper.getAlphabloxPortalId();
            if (alphabloxPortalId == null || alphabloxPortalId.equals("")) {
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "initialize()", "AlphabloxPortalId not set in Monitor Server JAAS Entry MonitorAlphabloxAlias");
            } else {
                this.alphabloxPortalId = alphabloxPortalId;
            }
            String alphabloxPortalPassword = AlphabloxAuthorizationHelper.getAlphabloxPortalPassword();
            if (alphabloxPortalPassword == null || alphabloxPortalPassword.equals("")) {
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "initialize()", "AlphabloxPortalPw not set in Monitor Server JAAS Entry MonitorAlphabloxAlias");
            } else {
                this.alphabloxPortalPassword = alphabloxPortalPassword;
            }
            ra=null;
            
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "initialize()", "Got the cube property values from the database");
        
            // Closes the connection on the success path. The finally block then calls
            // releaseDBConnection again, which does nothing because con is already null.
            this.releaseDBConnection();
            
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "initialize()", "EXIT");
            
        } catch (Exception e) {
            // FFDCFilter records the exception first, then it is wrapped, so callers of initialize
            // see only OMRuntimeException whatever the cause.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.BaseKpiContext.initialize", "195", this);
            throw new OMRuntimeException(e);
    
        } finally {
           // Runs on both paths; after a failure it is the only close of the connection opened
           // above.
           this.releaseDBConnection();
        }
    }

    /**
     * Opens a connection from ds into the shared con field without closing any existing one; every
     * caller here first checks that con is null. Any failure, including a null ds before
     * initialize, is logged as a warning and rethrown as OMRuntimeException.
     */
    private void getDBConnection() throws OMRuntimeException{
        
        try {
            con = ds.getConnection();
        }
        catch(Exception e){
            FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.BaseKpiContext.getDBConnection", "211", this);
            if (logger.isLoggable(WsLevel.WARNING))
                logger.logp(WsLevel.WARNING, LOGGER_NAME,
                        "getDBConnection()", "Could not retrieve the database connection." +
                        "  Cause:" + e.toString());
            
            throw new OMRuntimeException(e);
        } 
    }
    
    /**
     * Also drops kpiAccess, because it is bound to the connection being closed. The next KPI
     * getter then opens a fresh connection and a new KpiAccessDB2Impl. con is cleared even when
     * close() fails, and a close failure is rethrown as OMRuntimeException.
     */
    public void releaseDBConnection() throws OMRuntimeException{
           
        try{           
            // Cleared before the close attempt, so the accessor is dropped even when close()
            // throws.
            kpiAccess = null;
            
            if(con != null){
                try {
                    con.close();
                } finally {
                    con = null;
                }
            }
        }
        catch(Exception e){
            FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.BaseKpiContext.releaseDBConnection", "229", this);
            if (logger.isLoggable(WsLevel.WARNING))
                logger.logp(WsLevel.WARNING, LOGGER_NAME,
                        "releaseDBConnection()", "Could not release the database connection." +
                        "  Cause:" + e.toString());
            
            throw new OMRuntimeException(e);
        }
    }
    
    /**
     * Returns an array aligned with kpis: element i is KPI i's value, or null when it could not be
     * obtained. All queries travel in one remote call, so a failure of that call yields all nulls,
     * while a bad single answer nulls only its own slot. For an empty kpis array the remote call
     * is still made with an empty query array, and an empty result comes back.
     */
    protected XsDecimal[] getAllKpiValues(KpiBean[] kpis) {
        
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getAllKpiValues()", "ENTER");
        
        // The loops below index all three arrays by the KPI's position in kpis.
        String[] mdxQueries = new String[kpis.length];
        // This placeholder is replaced by the array ABXRemoteQuery returns.
        String[] firstCellsValues = new String[kpis.length];
        // Starts as all nulls, which is exactly what is returned if the remote call fails.
        XsDecimal[] xsDecimalArray = new XsDecimal[kpis.length];
            
        // build one MDX query per KPI, restricted to the KPI's time period in UTC
        
        for (int j = 0; j < kpis.length; j++) {
            
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "getAllKpiValues()", "generating the MDX string for KPI:" + kpis[j].getName() +
                        " using the method: MDXUtil.updateMdxWithAnyTimePeriod(" + kpis[j].getMdxQuery() +
                        "," + kpis[j].getTimeDimension() +
                        "," + kpis[j].getTimePeriodMethod() +
                        "," + kpis[j].getRepeatingPeriodType() +
                        "," + kpis[j].getNumRollingDays() +
                        "," + kpis[j].getUseCurrentPeriod() +
                        "," + kpis[j].getFixedStartDate() +
                        "," + kpis[j].getFixedEndDate() +
                        "," + "UTC" + ")");
            
            // Every KpiBean field that describes the KPI's period is passed through. The literal
            // "UTC" is the last argument for every KPI, so no per-KPI zone is used.
            mdxQueries[j] = MDXUtil.updateMdxWithAnyTimePeriod(kpis[j].getMdxQuery(), kpis[j].getTimeDimension(),
                    kpis[j].getTimePeriodMethod(), kpis[j].getRepeatingPeriodType(),
                    kpis[j].getNumRollingDays(), kpis[j].getUseCurrentPeriod(),
                    kpis[j].getFixedStartDate(), kpis[j].getFixedEndDate(),
                    "UTC");
            
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "getAllKpiValues()", "query to send to Alphablox for KPI:" + kpis[j].getName() +
                        " is: "+ mdxQueries[j]);
            
        }
        
        try {
            
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getAllKpiValues()", "Sending queries to Alphablox");
        
            // One call carries every query. The returned strings are read by position, so element
            // i is taken as the first cell answering mdxQueries[i].
            firstCellsValues = ABXRemoteQuery.getFirstCellsValues(this.alphabloxHostname, 
                               this.alphabloxHttpPort,this.alphabloxDataSource, this.alphabloxPortalId, 
                               this.alphabloxPortalPassword, mdxQueries);
            
            
        } catch (Exception e) {
            // Any failure of the batch, whether connection, credentials or query, is logged with
            // the connection settings. The still all-null array is then returned rather than
            // thrown, so event processing continues without KPI values.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.BaseKpiContext.getAllKpiValues", "268", this);
            if (logger.isLoggable(WsLevel.WARNING))
                logger.logp(WsLevel.WARNING, LOGGER_NAME,
                        "getAllKpiValues()", "Failed to retrieve KPIs from Dashboard Server using the connection configuration values alphabloxHostname=" + alphabloxHostname + " alphabloxHttpPort=" + alphabloxHttpPort + " alphabloxDataSource=" + alphabloxDataSource + " alphabloxPortalId=" + alphabloxPortalId + ". Hostname, HttpPort, and DataSource are set in Repository PROPERTY table by installer.  Portal Id and Password (required only if Portal security is enabled) are configured in Monitor Server JAAS Entry MonitorAlphabloxAlias.  Event processing will try to continue without the KPIs.  Cause:" + e.toString() + ". Exception Message=" + e.getMessage());
            
            // Prints the stack trace to standard error as well, in addition to the FFDC record and
            // the warning.
            e.printStackTrace();
            return xsDecimalArray;
            
        }
            
        
        // Each answer is classified on its own. Only a string that reaches the final else and
        // parses becomes a value; every other case leaves the slot null.
        for (int i=0;i<kpis.length;i++){
            
            try {
                
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "getAllKpiValues()", "KPI value from Alphablox for KPI:" + 
                            kpis[i].getName() +  " is " + firstCellsValues[i]);

                // Null and empty answers, and the markers #Error, #Missing and #No Access, are
                // each logged at WARNING with their own explanation and leave the slot null.
                if (firstCellsValues[i] == null) {
                    
                    if (logger.isLoggable(WsLevel.WARNING))
                        logger.logp(WsLevel.WARNING, LOGGER_NAME,
                                "getAllKpiValues()", "KPI " + kpis[i].getName() + " could not be retrieved using MDX query: " + mdxQueries[i] + ".  Value returned was " + firstCellsValues[i] + ".  Event processing will try to continue without the KPI");
                                                
                } else if (firstCellsValues[i].equals("")) {
                    
                    if (logger.isLoggable(WsLevel.WARNING))
                        logger.logp(WsLevel.WARNING, LOGGER_NAME,
                                "getAllKpiValues()", "KPI " + kpis[i].getName() + " could not be retrieved using MDX query: " + mdxQueries[i] + ".  Value returned was " + firstCellsValues[i] + ".  Event processing will try to continue without the KPI");
                    
                } else if (firstCellsValues[i].equals("#Error")) {
        
                    // error executing the MDX query
                    if (logger.isLoggable(WsLevel.WARNING))
                        logger.logp(WsLevel.WARNING, LOGGER_NAME,
                                "getAllKpiValues()", "KPI " + kpis[i].getName() + " could not be retrieved using MDX query: " + mdxQueries[i] + ".  Value returned was " + firstCellsValues[i] + ".  Error executing the MDX query, please check the Alphablox logs.  Event processing will try to continue without the KPI");
                    
                } else if (firstCellsValues[i].equals("#Missing")) {
        
        
                    // no data matching the MDX query
                    if (logger.isLoggable(WsLevel.WARNING))
                        logger.logp(WsLevel.WARNING, LOGGER_NAME,
                                "getAllKpiValues()", "KPI " + kpis[i].getName() + " could not be retrieved using MDX query: " + mdxQueries[i] + ".  Value returned was " + firstCellsValues[i] + ".  No data found for the MDX query, the datamart is not yet populated with any data matching the MDX query.  Event processing will try to continue without the KPI");
                                
                } else if (firstCellsValues[i].equals("#No Access")) {
        
                    if (logger.isLoggable(WsLevel.WARNING))
                        logger.logp(WsLevel.WARNING, LOGGER_NAME,
                                "getAllKpiValues()", "KPI " + kpis[i].getName() + " could not be retrieved using MDX query: " + mdxQueries[i] + ".  Value returned was " + firstCellsValues[i] + ".  Insufficient access to perform the MDX query.  Event processing will try to continue without the KPI");
        
                } else if (firstCellsValues[i].startsWith("<")) {
        
                    if (logger.isLoggable(WsLevel.WARNING))
                        logger.logp(WsLevel.WARNING, LOGGER_NAME,
                                "getAllKpiValues()", "KPI " + kpis[i].getName() + " could not be retrieved using MDX query: " + mdxQueries[i] + ".  Value returned was " + firstCellsValues[i] + ".  Error executing the MDX query, please check the Alphablox logs.  Event processing will try to continue without the KPI");
                    // a markup response is treated the same as a #Error string
        
                } else {
        
                    // A string the XsDecimal constructor rejects by throwing lands in the catch
                    // below, so one bad cell nulls only its own KPI.
                    xsDecimalArray[i] = new XsDecimal(firstCellsValues[i]);
        
                }
                
            } catch (Exception e) {
                // Reached when building the XsDecimal throws. The warning repeats the query and
                // the raw answer so the bad cell can be traced.
                FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.BaseKpiContext.getAllKpiValues", "322", this);
                if (logger.isLoggable(WsLevel.WARNING))
                    logger.logp(WsLevel.WARNING, LOGGER_NAME,
                            "getAllKpiValues()", "KPI " + kpis[i].getName() + " could not be retrieved using MDX query: " + mdxQueries[i] + ".  Value returned was " + firstCellsValues[i] + ". Cause:" + e.toString() + ".  Event processing will try to continue without the KPI");
                // Keeps the slot null and lets the loop continue with the next KPI instead of
                // aborting the whole batch.
                xsDecimalArray[i] = null;
            }
        }

        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getAllKpiValues()", "EXIT");
        
        // Callers must check each element for null; no exception signals a missing KPI.
        return xsDecimalArray;
        
    }

    /**
     * Returns target unchanged when the caller already has one; only a null target triggers a
     * repository lookup by getKpiId and getMmVersion. The lookup reuses any open con and kpiAccess
     * and leaves them open, so releaseDBConnection must be called afterwards. Null is returned
     * when the repository holds no target or the lookup throws; both cases are logged as warnings,
     * never thrown.
     */
    protected XsDecimal getKpiTargetAsDecimal(KpiBean kpi, XsDecimal target) {
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getKpiTargetAsDecimal()", "ENTER");
        
        try {
        
            if (target == null) {
              //if no value was given, retrieve it from repos
                
                if (logger.isLoggable(WsLevel.FINER)) 
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                                "getKpiTargetAsDecimal()", "getting kpi target from REPOS");
            
                // A new accessor is built only when a new connection is opened. If con is already
                // open, the existing kpiAccess is reused, so the two must be set and cleared
                // together.
                if(con == null){ 
                //get the DB connection
                    getDBConnection();
                    kpiAccess = new KpiAccessDB2Impl(con, reposSchema);
                    if (logger.isLoggable(WsLevel.FINEST)) 
                        logger.logp(WsLevel.FINEST, LOGGER_NAME,
                                    "getKpiTargetAsDecimal()", "Got the DB Connection to REPOS");
                }
        
                BigDecimal kpiTargetDecimal = kpiAccess.getKpiTargetByIdAndVersion(kpi.getKpiId(), kpi.getMmVersion());
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "getKpiTargetAsDecimal()", "kpi target from REPOS is "+ kpiTargetDecimal);
                
                // A missing stored target is not an error: it is logged and the null input is
                // returned.
                if (kpiTargetDecimal == null){
                    if (logger.isLoggable(WsLevel.WARNING))
                        logger.logp(WsLevel.WARNING, LOGGER_NAME,
                                "getKpiTargetAsDecimal()", "KPI target for KPI " + kpi.getName() + " could not be retrieved.  Value returned was " + kpiTargetDecimal + ".  Event processing will try to continue without the KPI Target");
                } else {
                    target  = new XsDecimal(kpiTargetDecimal);
                }
            }
            
        } catch (Exception e) {
            // Catching every exception, including a failed connection open, turns any lookup
            // problem into a warning and a null result. A connection opened above is not closed
            // here.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.BaseKpiContext.getKpiTargetAsDecimal", "376", this);
            if (logger.isLoggable(WsLevel.WARNING))
                logger.logp(WsLevel.WARNING, LOGGER_NAME,
                        "getKpiTargetDecimal()", "KPI target for KPI " + kpi.getName() + " could not be retrieved.  Cause:" + e.toString() + ".  Event processing will try to continue without the KPI Target");
        }
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getKpiTargetAsDecimal()", "EXIT");
        
        return target;
    }
    
    
    /**
     * Same pass-through-or-lookup rule as getKpiTargetAsDecimal, but it reads the range's start
     * value keyed by kpiRangeId and the KPI's getMmVersion. A non-null value is returned untouched
     * without any database access.
     */
    protected XsDecimal getKpiRangeStartAsDecimal(KpiBean kpi, String kpiRangeId, XsDecimal value) {
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getKpiRangeStartAsDecimal()", "ENTER");
        
        try {
            if (value == null) {
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "getKpiRangeStartAsDecimal()", "getting kpi range start value from REPOS");
                
                if (con == null) {
                    //get the DB connection
                    getDBConnection();
                    kpiAccess = new KpiAccessDB2Impl(con, reposSchema);
                    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,
                                LOGGER_NAME, "getKpiRangeStartAsDecimal()", "Got the DB Connection to REPOS");
                }
                // Only the version is taken from kpi; its id plays no part in this lookup.
                BigDecimal kpiRangeBegin = kpiAccess.getKpiRangeStartValueByKpiRangeIdAndVersion(kpiRangeId, kpi.getMmVersion());
                if (kpiRangeBegin == null){
                    if (logger.isLoggable(WsLevel.WARNING))
                        logger.logp(WsLevel.WARNING, LOGGER_NAME,
                                "getKpiRangeStartAsDecimal()", "KPI range start for KPI Range " + kpiRangeId + " could not be retrieved.  Value returned was " + kpiRangeBegin + ".  Event processing will try to continue without the KPI Range");
                } else {
                    value = new XsDecimal(kpiRangeBegin);
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,
                                "getKpiRangeStartAsDecimal()", "kpi range start value from REPOS is "+ value);
                }
            }
        } catch (Exception e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.BaseKpiContext.getKpiRangeStartAsDecimal", "428", this);
            if (logger.isLoggable(WsLevel.WARNING))
                logger.logp(WsLevel.WARNING, LOGGER_NAME,
                        "getKpiRangeStartAsDecimal()", "KPI range start for KPI Range " + kpiRangeId + " could not be retrieved.  Cause:" + e.toString() + ".  Event processing will try to continue without the KPI Range");
        }
       
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getKpiRangeStartAsDecimal()", "EXIT=" + value);
        return value;
    }

    
    /**
     * Mirror of getKpiRangeStartAsDecimal that reads the range's end value. Failure or a missing
     * value gives null and a warning, and the connection stays open for releaseDBConnection.
     */
    protected XsDecimal getKpiRangeEndAsDecimal(KpiBean kpi, String kpiRangeId, XsDecimal value) {

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getKpiRangeEndAsDecimal()", "ENTER");
        
        try {
            if (value == null) {
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "getKpiRangeEndAsDecimal()", "getting kpi range end value from REPOS");
                
                if (con == null) {
                    //get the DB connection
                    getDBConnection();
                    kpiAccess = new KpiAccessDB2Impl(con, reposSchema);
                    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,
                                LOGGER_NAME, "getKpiRangeEndAsDecimal()", "Got the DB Connection to REPOS");
                }
                BigDecimal kpiRangeEndDecimal = kpiAccess.getKpiRangeEndValueByKpiRangeIdAndVersion(kpiRangeId, kpi.getMmVersion());
                
                if (kpiRangeEndDecimal == null){
                    if (logger.isLoggable(WsLevel.WARNING))
                        logger.logp(WsLevel.WARNING, LOGGER_NAME,
                                "getKpiRangeEndAsDecimal()", "KPI range end for KPI Range " + kpiRangeId + "could not be retrieved.  Value returned was " + kpiRangeEndDecimal + ".  Event processing will try to continue without the KPI Range");
                } else {
                    value = new XsDecimal(kpiRangeEndDecimal);
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                                LOGGER_NAME, "getKpiRangeStartAsDecimal()", "kpi range end value from REPOS is "+ value);
                }
            }
        } catch (Exception e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.BaseKpiContext.getKpiRangeEndAsDecimal", "480", this);
            if (logger.isLoggable(WsLevel.WARNING))
                logger.logp(WsLevel.WARNING, LOGGER_NAME,
                        "getKpiRangeEndAsDecimal()", "KPI range end for KPI Range " + kpiRangeId + " could not be retrieved.  Cause:" + e.toString() + ".  Event processing will try to continue without the KPI Range");
        }
       
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getKpiRangeEndAsDecimal()", "EXIT=" + value);
        return value;
    }
    
    /**
     * Duration form of getKpiTargetAsDecimal. The same stored BigDecimal target is read, then
     * converted with longValue and passed to XsDuration's long constructor.
     */
    protected XsDuration getKpiTargetAsDuration(KpiBean kpi, XsDuration target) {
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getKpiTargetAsDuration()", "ENTER");
        
        try {

            if (target == null) {
              //if no value was given, retrieve it from repos
                
                if (logger.isLoggable(WsLevel.FINER)) 
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                                "getKpiTargetAsDuration()", "getting kpi target from REPOS");
            
                if(con == null){ 
                //get the DB connection
                    getDBConnection();
                    kpiAccess = new KpiAccessDB2Impl(con, reposSchema);
                    if (logger.isLoggable(WsLevel.FINEST)) 
                        logger.logp(WsLevel.FINEST, LOGGER_NAME,
                                    "getKpiTargetAsDuration()", "Got the DB Connection to REPOS");
                }
        
                BigDecimal kpiTargetDecimal = kpiAccess.getKpiTargetByIdAndVersion(kpi.getKpiId(), kpi.getMmVersion());
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "getKpiTargetAsDuration()", "kpi target from REPOS is "+ kpiTargetDecimal);
                
                if (kpiTargetDecimal == null){
                    if (logger.isLoggable(WsLevel.WARNING))
                        logger.logp(WsLevel.WARNING, LOGGER_NAME,
                                "getKpiTargetAsDuration()", "KPI target for KPI " + kpi.getName() + " could not be retrieved.  Value returned was " + kpiTargetDecimal + ".  Event processing will try to continue without the KPI Target");
                } else {
                    // longValue drops any fraction, so a stored 90.7 becomes 90. A value beyond
                    // the long range keeps only its low-order 64 bits instead of failing.
                    target  = new XsDuration(kpiTargetDecimal.longValue());
                }
            }            
        } catch (Exception e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.BaseKpiContext.getKpiTargetAsDuration", "534", this);
            if (logger.isLoggable(WsLevel.WARNING))
                logger.logp(WsLevel.WARNING, LOGGER_NAME,
                        "getKpiTargetAsDuration()", "KPI target for KPI " + kpi.getName() + " could not be retrieved.  Cause:" + e.toString() + ".  Event processing will try to continue without the KPI Target");
        }
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getKpiTargetAsDuration()", "EXIT");
        
        return target;
    }

    
    /**
     * Duration form of the range start lookup, with the same null pass-through, warning and
     * open-connection behaviour as the decimal form.
     */
    protected XsDuration getKpiRangeStartAsDuration(KpiBean kpi, String kpiRangeId, XsDuration value) {
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getKpiRangeStartAsDuration()", "ENTER");
        
        try {
            if (value == null) {
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "getKpiRangeStartAsDuration()", "getting kpi range start value from REPOS");
                
                if (con == null) {
                    //get the DB connection
                    getDBConnection();
                    kpiAccess = new KpiAccessDB2Impl(con, reposSchema);
                    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,
                                 LOGGER_NAME, "getKpiRangeStartAsDuration()", "Got the DB Connection to REPOS");
                }
                BigDecimal kpiRangeBegin = kpiAccess.getKpiRangeStartValueByKpiRangeIdAndVersion(kpiRangeId, kpi.getMmVersion());
                if (kpiRangeBegin == null){
                    if (logger.isLoggable(WsLevel.WARNING))
                        logger.logp(WsLevel.WARNING, LOGGER_NAME,
                                "getKpiRangeStartAsDuration()", "KPI range start for KPI Range " + kpiRangeId + " could not be retrieved.  Value returned was " + kpiRangeBegin + ".  Event processing will try to continue without the KPI Range");
                } else {
                    // Truncated to a whole long like the target: a stored 15.9 becomes 15.
                    value = new XsDuration(kpiRangeBegin.longValue());
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,
                                "getKpiRangeStartAsDuration()", "kpi range start value from REPOS is "+ value);
                }
            }
        } catch (Exception e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.BaseKpiContext.getKpiRangeStartAsDuration", "586", this);
            if (logger.isLoggable(WsLevel.WARNING))
                logger.logp(WsLevel.WARNING, LOGGER_NAME,
                        "getKpiRangeStartAsDuration()", "KPI range start for KPI Range " + kpiRangeId + " could not be retrieved.  Cause:" + e.toString() + ".  Event processing will try to continue without the KPI Range");
        }
       
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getKpiRangeStartAsDuration()", "EXIT");
        return value;
    }

    
    /**
     * Duration form of the range end lookup; on any failure the null input is returned.
     */
    protected XsDuration getKpiRangeEndAsDuration(KpiBean kpi, String kpiRangeId, XsDuration value) {

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getKpiRangeEndAsDuration()", "ENTER");
        
        try {
            if (value == null) {
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "getKpiRangeEndAsDuration()", "getting kpi range end value from REPOS");
                
                if (con == null) {
                    //get the DB connection
                    getDBConnection();
                    kpiAccess = new KpiAccessDB2Impl(con, reposSchema);
                    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,
                                LOGGER_NAME, "getKpiRangeEndAsDuration()", "Got the DB Connection to REPOS");
                }
                BigDecimal kpiRangeEndDecimal = kpiAccess.getKpiRangeEndValueByKpiRangeIdAndVersion(kpiRangeId, kpi.getMmVersion());
                
                if (kpiRangeEndDecimal == null){
                    if (logger.isLoggable(WsLevel.WARNING))
                        logger.logp(WsLevel.WARNING, LOGGER_NAME,
                                "getKpiRangeEndAsDuration()", "KPI range end for KPI Range " + kpiRangeId + "could not be retrieved.  Value returned was " + kpiRangeEndDecimal + ".  Event processing will try to continue without the KPI Range");
                } else {
                    // Same truncation as the start value. A range end of 30.5 becomes 30, so it
                    // can equal a start of 30.2 after conversion.
                    value = new XsDuration(kpiRangeEndDecimal.longValue());
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                                LOGGER_NAME, "getKpiRangeStartAsDuration()", "kpi range end value from REPOS is "+ value);
                }
            }
        } catch (Exception e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.BaseKpiContext.getKpiRangeEndAsDuration", "639", this);
            if (logger.isLoggable(WsLevel.WARNING))
                logger.logp(WsLevel.WARNING, LOGGER_NAME,
                        "getKpiRangeEndAsDuration()", "KPI range end for KPI Range " + kpiRangeId + " could not be retrieved.  Cause:" + e.toString() + ".  Event processing will try to continue without the KPI Range");
        }
       
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getKpiRangeEndAsDuration()", "EXIT");
        return value;
    }
    
    
    /**
     * Logs at SEVERE and emits a KpiNotRetrieved CommonBaseEvent through the inherited
     * createCbeEvent and sendEvent; the message text is built from kpiErr. Only OMRuntimeException
     * from creating or sending is caught, so the method returns normally in that case, while other
     * runtime exceptions reach the caller.
     */
    protected void handleKpiNotRetrieved(String contextId, String mmchDefUUID, String mmchName, String mmValue, String kpiErr) {
        if (logger.isLoggable(WsLevel.SEVERE))
            logger.logp(WsLevel.SEVERE, LOGGER_NAME,
                    "handleKpiNotRetrieved(String contextId, String contextDef, String omName, String mcName, String kpiId)",
                    "Event processing not completed because the KPI " + kpiErr + " could not be retrieved, sending an event to CEI");

        CommonBaseEvent cbe = null;

        try {
            // The numeric arguments 40 and 50 are passed unchanged to createCbeEvent, and all
            // three handlers use the same pair.
            cbe = createCbeEvent("com.ibm.wbimonitor.KpiNotRetrieved",
                                 "Event processing not completed because the KPI " + kpiErr +
                                 " could not be retrieved.",
                                 40,
                                 50);

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "handleKpiNotRetrieved(String contextId, String contextDef, String omName, String mcName, String kpiId)",
                        "CBE created, sending to CEI");
            sendEvent(cbe);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "handleKpiNotRetrieved(String contextId, String contextDef, String omName, String mcName, String kpiId)",
                        "CBE sent successfully to the CEI");

        } catch (OMRuntimeException e) {
            // A failed create or send is recorded and logged but not rethrown, so reporting the
            // missing KPI does not stop the caller.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.BaseKpiContext.handleKpiNotRetrieved", "669", this);
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, LOGGER_NAME,
                        "handleKpiNotRetrieved(String contextId, String contextDef, String omName, String mcName, String kpiId)",
                        "Exception encountered while attempting to resend the Event", e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "handleKpiNotRetrieved(String contextId, String contextDef, String omName, String mcName, String kpiId)",
                    "Exit");
    }
    
    /**
     * Same flow as handleKpiNotRetrieved, with the KpiTargetNotRetrieved extension name and a
     * message naming the target.
     */
    protected void handleKpiTargetNotRetrieved(String contextId, String mmchDefUUID, String mmchName, String mmValue, String kpiErr) {
        if (logger.isLoggable(WsLevel.SEVERE))
            logger.logp(WsLevel.SEVERE, LOGGER_NAME,
                    "handleKpiTargetNotRetrieved(String contextId, String contextDef, String omName, String mcName, String kpiId)",
                    "Event processing not completed because the KPI " + kpiErr + " target could not be retrieved, sending an event to CEI");

        CommonBaseEvent cbe = null;

        try {
            cbe = createCbeEvent("com.ibm.wbimonitor.KpiTargetNotRetrieved",
                                 "Event processing not completed because the KPI " + kpiErr +
                                 " target could not be retrieved.",
                                 40,
                                 50);

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "handleKpiTargetNotRetrieved(String contextId, String contextDef, String omName, String mcName, String kpiId)",
                        "CBE created, sending to CEI");
            sendEvent(cbe);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "handleKpiTargetNotRetrieved(String contextId, String contextDef, String omName, String mcName, String kpiId)",
                        "CBE sent successfully to the CEI");

        } catch (OMRuntimeException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.BaseKpiContext.handleKpiTargetNotRetrieved", "693", this);
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, LOGGER_NAME,
                        "handleKpiTargetNotRetrieved(String contextId, String contextDef, String omName, String mcName, String kpiId)",
                        "Exception encountered while attempting to resend the Event", e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "handleKpiTargetNotRetrieved(String contextId, String contextDef, String omName, String mcName, String kpiId)",
                    "Exit");
    }
    
    /**
     * Same flow again for a missing KPI range, using the KpiRangeNotRetrieved extension name.
     */
    protected void handleKpiRangeNotRetrieved(String contextId, String mmchDefUUID, String mmchName, String mmValue, String kpiErr) {
        if (logger.isLoggable(WsLevel.SEVERE))
            logger.logp(WsLevel.SEVERE, LOGGER_NAME,
                    "handleKpiRangeNotRetrieved(String contextId, String contextDef, String omName, String mcName, String kpiId)",
                    "Event processing not completed because the KPI Range " + kpiErr + " could not be retrieved, sending an event to CEI");

        CommonBaseEvent cbe = null;

        try {
            cbe = createCbeEvent("com.ibm.wbimonitor.KpiRangeNotRetrieved",
                                 "Event processing not completed because the KPI Range " + kpiErr +
                                 " could not be retrieved.",
                                 40,
                                 50);

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "handleKpiRangeNotRetrieved(String contextId, String contextDef, String omName, String mcName, String kpiId)",
                        "CBE created, sending to CEI");
            sendEvent(cbe);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "handleKpiRangeNotRetrieved(String contextId, String contextDef, String omName, String mcName, String kpiId)",
                        "CBE sent successfully to the CEI");

        } catch (OMRuntimeException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.BaseKpiContext.handleKpiRangeNotRetrieved", "718", this);
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, LOGGER_NAME,
                        "handleKpiRangeNotRetrieved(String contextId, String contextDef, String omName, String mcName, String kpiId)",
                        "Exception encountered while attempting to resend the Event", e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "handleKpiRangeNotRetrieved(String contextId, String contextDef, String omName, String mcName, String kpiId)",
                    "Exit");
    }
    
    /**
     * Runs from the logger field's initializer. It sets LOGGER_NAME as a side effect and returns
     * the Logger bound to the observation manager message bundle.
     */
    private Logger getLogger() {
        String pkgName = getLoggerPrefix();
        // With a prefix P the name becomes P.runtime.BaseKpiContext. That one string serves both
        // as the Logger's name and as the source class in every logp call.
        LOGGER_NAME = pkgName + ".runtime.BaseKpiContext";
        return Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.log.i18n.observationmanager");
    }
}
