/*
 * Gives a monitor model's KPI context read access to two KPI definitions. It loads each KPI bean
 * when constructed, then returns the KPI's value, target and the start and end bounds of its named
 * ranges as XsDuration or XsDecimal objects. The constructor creates a KpiAccess, runs
 * setKpiDefaults and loads both beans, so every getter can read its bean field without a null
 * check. Each KPI has a boxed refresh flag that starts true. A getter that sees it true calls the
 * matching refresh method, which reloads value, target and ranges, and then clears the flag;
 * callers set it true again to force another reload. Lookup failures are reported to
 * MCExceptionHandler, and most of them end in StopFurtherExecutionException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanInquire_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIContextDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.List;
import java.util.logging.Logger;

/**
 * getConfig and getCurrentEvent, which every failure report here passes to MCExceptionHandler, are
 * not declared in this class and come from its supertypes.
 */
public class BeanInquire_KPI_Context extends BaseBeanInquire_KPI_Context implements Inquire_KPI_Context {
    

    // This variable satisfies the serializable interface.
    public static final long serialVersionUID = 610L; 
    /**
     * Holds the runtime class name, so an instance of a subclass logs under the subclass name. It
     * is used as the source class for the FINER and FINE detail messages.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Source-class label for the FINEST entry and exit traces. It ends with a colon, unlike the
     * logger name below, so trace records and the logger's own name differ by that character.
     */
    private String LOGGER_NAME ="com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanInquire_KPI_Context:";
    /**
     * One logger shared by all instances and bound to the runtimeMessages resource bundle. Every
     * logp call in this class is guarded by isLoggable, so message strings are only built when
     * that level is enabled.
     */
    private static Logger logger = Logger.getLogger(
        "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanInquire_KPI_Context" ,
        "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Platform line separator, read once when the class is loaded and exposed as a public static
     * field.
     */
    public static String nl = System.getProperty("line.separator");  
    
    /**
     * Persistence manager passed to the constructor or to setMonitorPersistentMgr. The KPI reads
     * in this class all go through kpiAccess instead.
     */
    private MonitorPersistentManager mpm=null;
    
    /**
     * KPI access API created in the constructor. Every bean fetch and refresh below depends on it
     * being non-null, which holds once the constructor has returned normally.
     */
    protected KpiAccess kpiAccess = null;

    /**
     * Bean for the average elapsed duration KPI. It is set by its loader during construction and
     * afterwards replaced by whatever refreshKpiValueTargetRanges returns.
     */
    private KpiBean K_Inquire_VDA_ECR_HT_Average_Elapsed_DurationKpiBean = null;
    /**
     * Stays true until the first successful refresh. The duration getter refreshes whenever this
     * is true and then sets it to false. It is a boxed Boolean that the getter's if test unboxes,
     * so it must never be set to null.
     */
    private Boolean K_Inquire_VDA_ECR_HT_Average_Elapsed_DurationKpiBeanNeedsRefresh = true;
    /**
     * Bean for the count KPI. Its value, its target and the Acceptable, Warning and Attention
     * ranges are all read from this one object.
     */
    private KpiBean K_Total_Inquiry_Of_ECRsKpiBean = null;
    /**
     * Shared by the value getter, the target getter and all six range getters of the count KPI.
     * Whichever of them runs first after the flag is set does the single reload for all of them.
     */
    private Boolean K_Total_Inquiry_Of_ECRsKpiBeanNeedsRefresh = true;

    
    /**
     * Order matters here. kpiAccess must exist before setKpiDefaults and the two bean loaders run,
     * and both loaders must succeed before any getter is used, because the getters dereference the
     * bean fields directly.
     */
    public BeanInquire_KPI_Context(MonitorPersistentManager the_mpm, long creationTime, Config config) throws SQLException, OMRuntimeException{
        super(config);
        
        final String METHOD = "BeanInquire_KPI_Context(MonitorPersistentManager the_mpm, long creationTime)";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        mpm = the_mpm;
        
        try {
            // KpiAccess is built with a null argument. If it throws SQLException, the context
            // cannot read any KPI, so construction is aborted.
            kpiAccess = new KpiAccess(null);
        }
        catch(SQLException e) {
            // The SQLException is wrapped in the server-side KpiAccessException so that
            // MCExceptionHandler can report it. The context-level definition information fills the
            // slot that per-KPI reports fill with a KPIExecutionInformation, because no single KPI
            // is involved yet.
            KpiAccessException kae = new KpiAccessException(e);
            MCExceptionHandler.handleKpiAccessFailureThrowable(
                getConfig(),
                kae,
                getKPIContextDefinitionExecutionInformation(),
                null, 
                getCurrentEvent(),
                logger, 
                LOGGER_NAME);
            // Thrown after the handler returns, so the caller stops whatever the handler did with
            // the failure. The original SQLException is passed to the new exception.
            throw new StopFurtherExecutionException(e);
        }
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Access API");
        }
        
        try {
			// Here setKpiDefaults only traces entry and exit, but it is protected and can be
			// overridden. Any OMRuntimeException it raises is logged with its stack at FINE and
			// rethrown unchanged, so construction fails before either bean is loaded.
			setKpiDefaults();
		} catch(OMRuntimeException om) {
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE,CLASSNAME,METHOD,"Stack",om);
            }
			throw om;
		}

        // Both beans are loaded eagerly, the second only after the first succeeds. If either
        // lookup throws or returns null, the loader throws StopFurtherExecutionException and no
        // instance is produced.
        setK_Inquire_VDA_ECR_HT_Average_Elapsed_DurationKpiBean();
        setK_Total_Inquiry_Of_ECRsKpiBean();
       
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
       
    }
    
    
    
    // retrieve K_Inquire_VDA_ECR_HT_Average_Elapsed_DurationKpiBean
    private void setK_Inquire_VDA_ECR_HT_Average_Elapsed_DurationKpiBean()throws OMRuntimeException {
        final String METHOD = "setK_Inquire_VDA_ECR_HT_Average_Elapsed_DurationKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        try {  
            // Looks up the KPI by a fixed id and a fixed version number, fetching the bean without
            // its value. The getters get the value by refreshing before their first read, which
            // happens because the refresh flag starts true.
            K_Inquire_VDA_ECR_HT_Average_Elapsed_DurationKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/EngineeringChangeRequestMModel/Inquire_VDA_ECR_HT_Average_Elapsed_Duration", 20090706125716L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // This catch handles the SPI KpiAccessException, which is a different type from the
            // server-side KpiAccessException imported above. The failure is reported with the
            // KPI's display name and id, and then execution is stopped.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Inquire VDA ECR HT Average Elapsed Duration", "Inquire_VDA_ECR_HT_Average_Elapsed_Duration");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // A null bean is treated like a failed lookup. A server-side KpiAccessException is created
        // only to carry the message to the handler, and execution stops, so the constructor never
        // finishes with this field null.
        if (K_Inquire_VDA_ECR_HT_Average_Elapsed_DurationKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Inquire VDA ECR HT Average Elapsed Duration", "Inquire_VDA_ECR_HT_Average_Elapsed_Duration");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/EngineeringChangeRequestMModel/Inquire_VDA_ECR_HT_Average_Elapsed_Duration");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    
    
    // retrieve K_Total_Inquiry_Of_ECRsKpiBean
    private void setK_Total_Inquiry_Of_ECRsKpiBean()throws OMRuntimeException {
        final String METHOD = "setK_Total_Inquiry_Of_ECRsKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        try {  
            // Same lookup pattern as the other loader, for the count KPI. Both lookups pass the
            // same version number literal, so the two beans are fetched for one model version.
            K_Total_Inquiry_Of_ECRsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/EngineeringChangeRequestMModel/Total_Inquiry_Of_ECRs", 20090706125716L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Total Inquiry Of ECRs", "Total_Inquiry_Of_ECRs");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // This null check protects the count getters, which call methods on this field without
        // testing it first.
        if (K_Total_Inquiry_Of_ECRsKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Total Inquiry Of ECRs", "Total_Inquiry_Of_ECRs");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/EngineeringChangeRequestMModel/Total_Inquiry_Of_ECRs");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    
    
    // Simple Method used to refresh the value of K_Inquire_VDA_ECR_HT_Average_Elapsed_Duration
    
    public void refreshK_Inquire_VDA_ECR_HT_Average_Elapsed_Duration() throws OMRuntimeException {
        // Calling this method directly does not change the refresh flag. If the flag is still
        // true, the next getter call reloads the bean again.
        final String METHOD = "refreshK_Inquire_VDA_ECR_HT_Average_Elapsed_Duration() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        try {
            // The returned bean replaces the field. If the call throws, the assignment does not
            // happen and the previous bean is kept, but execution is stopped anyway.
            K_Inquire_VDA_ECR_HT_Average_Elapsed_DurationKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inquire_VDA_ECR_HT_Average_Elapsed_DurationKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Inquire VDA ECR HT Average Elapsed Duration", "Inquire_VDA_ECR_HT_Average_Elapsed_Duration");
            // Refresh failures are reported through handleKpiBeanRefreshAccessFailureThrowable
            // rather than the handler used when the bean is first loaded.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // Checked because the returned bean overwrites the field. A null left there would make the
        // next getter fail when it reads the value.
        if (K_Inquire_VDA_ECR_HT_Average_Elapsed_DurationKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Inquire VDA ECR HT Average Elapsed Duration", "Inquire_VDA_ECR_HT_Average_Elapsed_Duration");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/EngineeringChangeRequestMModel/Inquire_VDA_ECR_HT_Average_Elapsed_Duration");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    // Refreshes the KPI bean once if flagged, then reads its value.
    public XsDuration getK_Inquire_VDA_ECR_HT_Average_Elapsed_Duration() throws OMRuntimeException {
        final String METHOD = "getK_Inquire_VDA_ECR_HT_Average_Elapsed_Duration()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // The flag is cleared only after refresh returns. If refresh throws, the flag stays true
        // and the next call retries the reload.
        if(K_Inquire_VDA_ECR_HT_Average_Elapsed_DurationKpiBeanNeedsRefresh){
            refreshK_Inquire_VDA_ECR_HT_Average_Elapsed_Duration();
            K_Inquire_VDA_ECR_HT_Average_Elapsed_DurationKpiBeanNeedsRefresh=false;
        }
        XsDuration ret = null;
        BigDecimal value = null;
        // The bean needs no null check here, because the constructor and the refresh method both
        // stop execution rather than leave the field null.
        value = K_Inquire_VDA_ECR_HT_Average_Elapsed_DurationKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            // longValue drops any fraction toward zero, so a value of 1500.9 builds the duration
            // from 1500. A value outside the long range keeps only its low-order 64 bits.
            ret = new XsDuration(value.longValue());
        }
        else {
            // A missing value is reported but not thrown here. If the handler returns normally,
            // ret is still null and null is returned to the caller.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Inquire VDA ECR HT Average Elapsed Duration", "Inquire_VDA_ECR_HT_Average_Elapsed_Duration");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
    
    
    
    // Simple Method used to refresh the value of K_Total_Inquiry_Of_ECRs
    
    public void refreshK_Total_Inquiry_Of_ECRs() throws OMRuntimeException {
        // Same reload as for the duration KPI, applied to the count bean. All eight count getters
        // read whatever bean this method stores.
        final String METHOD = "refreshK_Total_Inquiry_Of_ECRs() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        try {
            // On an exception the field keeps its previous bean and execution is stopped. A normal
            // return always replaces the field, even with null, which the check below then
            // rejects.
            K_Total_Inquiry_Of_ECRsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Inquiry_Of_ECRsKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Total Inquiry Of ECRs", "Total_Inquiry_Of_ECRs");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // Rejecting null here keeps the invariant that the count bean field is never null while
        // getters run.
        if (K_Total_Inquiry_Of_ECRsKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Total Inquiry Of ECRs", "Total_Inquiry_Of_ECRs");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/EngineeringChangeRequestMModel/Total_Inquiry_Of_ECRs");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    // Refreshes the KPI bean once if flagged, then reads its value.
    public XsDecimal getK_Total_Inquiry_Of_ECRs() throws OMRuntimeException {
        final String METHOD = "getK_Total_Inquiry_Of_ECRs()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // This flag is shared with the target and range getters. If any of them has already
        // refreshed since the flag was last set, this call reads the stored bean without
        // reloading.
        if(K_Total_Inquiry_Of_ECRsKpiBeanNeedsRefresh){
            refreshK_Total_Inquiry_Of_ECRs();
            K_Total_Inquiry_Of_ECRsKpiBeanNeedsRefresh=false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        value = K_Total_Inquiry_Of_ECRsKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            // Unlike the duration getter, the BigDecimal is passed to XsDecimal as it is, with no
            // conversion to long, so any fractional part reaches the result.
            ret = new XsDecimal(value);
        }
        else {
            // Reported through the null-value handler. The method then falls through and returns
            // null if the handler does not throw.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Total Inquiry Of ECRs", "Total_Inquiry_Of_ECRs");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
    
    
    

    // Returns the value for the Target as a XsDecimal.
    public XsDecimal getK_Total_Inquiry_Of_ECRs_Target() throws OMRuntimeException {
         final String METHOD = "getK_Total_Inquiry_Of_ECRs_Target()";
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if(K_Total_Inquiry_Of_ECRsKpiBeanNeedsRefresh){
            refreshK_Total_Inquiry_Of_ECRs();
            K_Total_Inquiry_Of_ECRsKpiBeanNeedsRefresh=false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the target from the same refreshed bean as the value. A null target goes to a
        // separate target-value handler instead of the value handler.
        value = K_Total_Inquiry_Of_ECRsKpiBean.getTarget();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
            // As with the value getter, no exception is thrown here. The method returns null if
            // the handler returns normally.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Total Inquiry Of ECRs", "Total_Inquiry_Of_ECRs");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
    
    
    // Helper function that encapsulates refreshing and returning the start value.
    public XsDecimal getK_Total_Inquiry_Of_ECRs_KR_Acceptable_KS_StartValue() throws OMRuntimeException {
        final String METHOD = "getK_Total_Inquiry_Of_ECRs_KR_Acceptable_KS_StartValue()";
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if(K_Total_Inquiry_Of_ECRsKpiBeanNeedsRefresh){
            refreshK_Total_Inquiry_Of_ECRs();
            K_Total_Inquiry_Of_ECRsKpiBeanNeedsRefresh=false;
        }
        KpiRangeBean kpiRangeBean = null;
        // The ranges come from the most recent refresh of the bean. A null list is handled the
        // same way as a list that contains no matching range.
        List<KpiRangeBean> kpiRangeBeans = K_Total_Inquiry_Of_ECRsKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            // Linear search by exact, case-sensitive id, and the first range with that id wins.
            // For example, with ranges in the order Acceptable, Warning, Attention, the loop stops
            // at the first element and any later duplicate is ignored.
            for (final KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Inquiry_Of_ECRs/Acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // A missing range stops execution, unlike a missing bound value. The report carries a
        // KPIRangeExecutionInformation that names the range under its KPI.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Total Inquiry Of ECRs", "Total_Inquiry_Of_ECRs");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo , "Acceptable", "Acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);            
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // Only the start bound is read here. The end bound of the same range has its own getter,
        // which repeats the whole search.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
            // The report for a null bound carries only KPI-level information; the range-level
            // information is built only for the not-found case above.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Total Inquiry Of ECRs", "Total_Inquiry_Of_ECRs");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
    

    // Helper function that encapsulates refreshing and returning the End value.
    public XsDecimal getK_Total_Inquiry_Of_ECRs_KR_Acceptable_ES_EndValue() throws OMRuntimeException {
        final String METHOD = "getK_Total_Inquiry_Of_ECRs_KR_Acceptable_ES_EndValue()";
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if(K_Total_Inquiry_Of_ECRsKpiBeanNeedsRefresh){
            refreshK_Total_Inquiry_Of_ECRs();
            K_Total_Inquiry_Of_ECRsKpiBeanNeedsRefresh=false;
        }
        KpiRangeBean kpiRangeBean = null;
        // Same range list as the start getter uses. Each call walks the list again, so a refresh
        // between two calls can make the start and end bounds come from different reloads.
        List<KpiRangeBean> kpiRangeBeans = K_Total_Inquiry_Of_ECRsKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (final KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Same Acceptable id as the start getter. Changing one of these two literals
                // without the other would make the two bounds come from different ranges.
                if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Inquiry_Of_ECRs/Acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // A range missing from the refreshed bean stops execution before the end value is read.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Total Inquiry Of ECRs", "Total_Inquiry_Of_ECRs");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo , "Acceptable", "Acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);            
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the end bound. A null end bound is reported like a null start bound and gives a
        // null result if the handler returns normally.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Total Inquiry Of ECRs", "Total_Inquiry_Of_ECRs");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
    
    
    
    // Helper function that encapsulates refreshing and returning the start value.
    public XsDecimal getK_Total_Inquiry_Of_ECRs_KR_Warning_KS_StartValue_1() throws OMRuntimeException {
        final String METHOD = "getK_Total_Inquiry_Of_ECRs_KR_Warning_KS_StartValue_1()";
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if(K_Total_Inquiry_Of_ECRsKpiBeanNeedsRefresh){
            refreshK_Total_Inquiry_Of_ECRs();
            K_Total_Inquiry_Of_ECRsKpiBeanNeedsRefresh=false;
        }
        KpiRangeBean kpiRangeBean = null;
        // Every range getter reads the bean field only after the shared refresh check. This is
        // what keeps the range lists current after the flag is set.
        List<KpiRangeBean> kpiRangeBeans = K_Total_Inquiry_Of_ECRsKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (final KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Matches the Warning range id. The search and failure handling are the same as
                // for Acceptable; only the id and the range names in the report differ.
                if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Inquiry_Of_ECRs/Warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Total Inquiry Of ECRs", "Total_Inquiry_Of_ECRs");
            // Names the Warning range in the not-found report, so the handler can tell which of
            // the three ranges is missing.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo , "Warning", "Warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);            
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // Start bound of the Warning range, converted without any rounding.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Total Inquiry Of ECRs", "Total_Inquiry_Of_ECRs");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
    

    // Helper function that encapsulates refreshing and returning the End value.
    public XsDecimal getK_Total_Inquiry_Of_ECRs_KR_Warning_ES_EndValue_1() throws OMRuntimeException {
        final String METHOD = "getK_Total_Inquiry_Of_ECRs_KR_Warning_ES_EndValue_1()";
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if(K_Total_Inquiry_Of_ECRsKpiBeanNeedsRefresh){
            refreshK_Total_Inquiry_Of_ECRs();
            K_Total_Inquiry_Of_ECRsKpiBeanNeedsRefresh=false;
        }
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_Inquiry_Of_ECRsKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (final KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Same Warning id as the start getter, so both bounds are taken from the first
                // range with that id.
                if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Inquiry_Of_ECRs/Warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Total Inquiry Of ECRs", "Total_Inquiry_Of_ECRs");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo , "Warning", "Warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);            
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // End bound of the Warning range. A null here gives a null result rather than stopping
        // execution, unless the handler throws.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Total Inquiry Of ECRs", "Total_Inquiry_Of_ECRs");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
    
    
    
    // Helper function that encapsulates refreshing and returning the start value.
    public XsDecimal getK_Total_Inquiry_Of_ECRs_KR_Attention_KS_StartValue_2() throws OMRuntimeException {
        final String METHOD = "getK_Total_Inquiry_Of_ECRs_KR_Attention_KS_StartValue_2()";
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if(K_Total_Inquiry_Of_ECRsKpiBeanNeedsRefresh){
            refreshK_Total_Inquiry_Of_ECRs();
            K_Total_Inquiry_Of_ECRsKpiBeanNeedsRefresh=false;
        }
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_Inquiry_Of_ECRsKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (final KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Matches the Attention range id. As with the other ranges, an id that is only
                // similar, for example with different case, does not match.
                if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Inquiry_Of_ECRs/Attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Total Inquiry Of ECRs", "Total_Inquiry_Of_ECRs");
            // Names the Attention range in the not-found report.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo , "Attention", "Attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);            
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // Start bound of the Attention range.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Total Inquiry Of ECRs", "Total_Inquiry_Of_ECRs");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
    

    // Helper function that encapsulates refreshing and returning the End value.
    public XsDecimal getK_Total_Inquiry_Of_ECRs_KR_Attention_ES_EndValue_2() throws OMRuntimeException {
        final String METHOD = "getK_Total_Inquiry_Of_ECRs_KR_Attention_ES_EndValue_2()";
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if(K_Total_Inquiry_Of_ECRsKpiBeanNeedsRefresh){
            refreshK_Total_Inquiry_Of_ECRs();
            K_Total_Inquiry_Of_ECRsKpiBeanNeedsRefresh=false;
        }
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_Inquiry_Of_ECRsKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (final KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Same Attention id as the start getter. The search runs again from the head of
                // the list on every call.
                if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Inquiry_Of_ECRs/Attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Total Inquiry Of ECRs", "Total_Inquiry_Of_ECRs");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo , "Attention", "Attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);            
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // End bound of the Attention range. A null bound is reported with KPI-level information
        // only.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation() , "Total Inquiry Of ECRs", "Total_Inquiry_Of_ECRs");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null, 
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
    
    /**
     * Replaces the stored persistence manager. It does not recreate kpiAccess or reload either
     * bean.
     */
    public void setMonitorPersistentMgr (MonitorPersistentManager mpm) {
        this.mpm=mpm;
    }
    
    
    /**
     * Called from the constructor after kpiAccess is created and before either bean is fetched. In
     * this class it only traces entry and exit.
     */
    protected void setKpiDefaults() throws OMRuntimeException {
        final String METHOD = "setKpiDefaults()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
    /**
     * Tells whether the next duration getter call will reload the bean first.
     */
    public Boolean getK_Inquire_VDA_ECR_HT_Average_Elapsed_DurationKpiBeanNeedsRefresh(){
	   return K_Inquire_VDA_ECR_HT_Average_Elapsed_DurationKpiBeanNeedsRefresh;
	}
	/**
	 * Setting true makes the next duration getter call reload the bean; setting false lets it read
	 * the stored bean as it is. Null must not be passed, because the getter unboxes this flag.
	 */
	public void setK_Inquire_VDA_ECR_HT_Average_Elapsed_DurationKpiBeanNeedsRefresh(Boolean newValue){
	   K_Inquire_VDA_ECR_HT_Average_Elapsed_DurationKpiBeanNeedsRefresh=newValue;
	}
	/**
	 * Tells whether the next call to any of the eight count getters will reload the bean first.
	 */
	public Boolean getK_Total_Inquiry_Of_ECRsKpiBeanNeedsRefresh(){
	   return K_Total_Inquiry_Of_ECRsKpiBeanNeedsRefresh;
	}
	/**
	 * Setting true affects all eight count getters (value, target and six range bounds), but only
	 * the first of them to run afterwards does the reload. Null must not be passed.
	 */
	public void setK_Total_Inquiry_Of_ECRsKpiBeanNeedsRefresh(Boolean newValue){
	   K_Total_Inquiry_Of_ECRsKpiBeanNeedsRefresh=newValue;
	}
    
        /**
         * Static and final, so every instance and every failure report shares this one object,
         * which names the context by display name and id.
         */
        private final static KPIContextDefinitionExecutionInformation kpiContextDefinitionExecutionInformation = 
            new KPIContextDefinitionExecutionInformation("Inquire KPI Context", "Inquire_KPI_Context");
        /**
         * Passed into each KPIExecutionInformation built for a failure and, during construction,
         * straight to the KpiAccess failure handler, so every report is tied to this context.
         */
        public KPIContextDefinitionExecutionInformation getKPIContextDefinitionExecutionInformation() {
            return kpiContextDefinitionExecutionInformation;
        }

}
