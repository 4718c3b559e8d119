/*
 * Stores, optimizes and evaluates time-series prediction models for KPIs, and writes forecast rows
 * to the repository through the monrepos handle and the connection that come from the superclass.
 * Callers create or update a model row. createKpiPredictionsByKpiPredictionModel then loads that
 * row and calls optimizePredictionModel, which reads KPI history, interpolates it and fits a
 * KPITimeSeriesModel. The method steps the fitted model forward to store one prediction per
 * interval, and finally saves the model again with its next evaluation time.
 * optimizePredictionModel hands its result to the prediction loop through the instance fields
 * pmmlModel and predictionEnable, so the two must run in that order on the same instance. Batch
 * entry points select the valid models whose evaluation time has passed, and commit per model or
 * per version.
 */
package com.ibm.wbimonitor.kpi.spi;

import com.ibm.wbimonitor.context.AuthorizationContext;
import com.ibm.wbimonitor.context.ServerContext;
import com.ibm.wbimonitor.kpi.KpiAuthorizationHelper;
import com.ibm.wbimonitor.kpi.KpiPredictionUtility;
import com.ibm.wbimonitor.kpi.KpiUtility;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.kpi.PmmlHelper;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiHistoryValueBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiPredictionModelBean;
import com.ibm.wbimonitor.kpi.timeseries.kpimodel.KPIPredictionException;
import com.ibm.wbimonitor.kpi.timeseries.kpimodel.KPITimeSeriesModel;
import com.ibm.wbimonitor.kpi.timeseries.kpimodel.TimeAnchor;
import com.ibm.wbimonitor.persistence.KpiTsPredictionModel;
import com.ibm.wbimonitor.persistence.MetaKpi;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.LifecycleAccess;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * Every constructor delegates connection setup to the superclass and then normalizes the server
 * and authorization context in init. Later methods can therefore dereference ctx, authContext and
 * its role list without null checks.
 */
public class KpiPredictionAccess extends BaseAccess {

	/**
	 * The three constructors differ only in how the superclass gets its database access: by
	 * default, from a DataSource, or from an existing Connection.
	 */
	public KpiPredictionAccess(ServerContext ctx) throws SQLException {
		super();
		init(ctx);
	}

	public KpiPredictionAccess(DataSource ds, ServerContext ctx) throws SQLException {
		super(ds);
		init(ctx);
	}

	public KpiPredictionAccess(Connection conn, ServerContext ctx) throws SQLException {
		super(conn);
		init(ctx);
	}

	/**
	 * Field initializers run right after super() and before the rest of the constructor body, so
	 * the values init assigns are not reset to null afterwards.
	 */
	private ServerContext ctx = null;
	private AuthorizationContext authContext = null;
	/**
	 * Reset to true at the start of each optimization and cleared by any step that cannot produce
	 * a usable model. The prediction loop writes rows only while it is true.
	 */
	private boolean predictionEnable = true;
	
	/**
	 * Initialize the access layer
	 * @param ctx the server context
	 */
	private void init(ServerContext ctx) {
		this.ctx = ctx;
        // A missing server context is replaced by a default one, so the access layer still works
        // when no context is passed in.
        if(this.ctx == null){
              this.ctx = new ServerContext();
        }
        this.authContext = this.ctx.getAuthorizationContext();
        // Without an authorization context, a new one is created with security disabled and
        // attached to the server context, so helpers that read ctx see the same object.
        if(this.authContext == null) {
              this.authContext = new AuthorizationContext();
              this.authContext.setSecurityDisabled(true);
              this.ctx.setAuthorizationContext(this.authContext);
        }
        if(this.authContext.getUserRoles() == null) this.authContext.setUserRoles(new ArrayList<String>());
        // With security disabled, the caller is granted the KPI-Administrator role, which the
        // owner rule in the create, update and read methods checks.
        if(this.authContext.isSecurityDisabled()){ 
              this.authContext.getUserRoles().add("KPI-Administrator");
        }
	}

	public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2011.";

	private static final String className = KpiPredictionAccess.class.getName();
	protected static Logger logger = Logger.getLogger(className, "com.ibm.wbimonitor.kpi.spi.messages");
	/**
	 * Holds the model fitted by the latest optimizePredictionModel call, or null after a failed
	 * fit. createKpiPredictionsByKpiPredictionModel reads it to produce forecast values.
	 */
	private KPITimeSeriesModel pmmlModel = null;


	/**
	 * Create a prediction model for the given KPI.  The KPI is needed for authorization purposes.
	 * @param kpiPredModelBean holds all of the attributes of the new prediction model bean
	 * @param kpiBean the KPI that predictions are to be made on.  Needed for authorization purposes.
	 * @param createPred whether predictions are created right away
	 * @return KpiPredictionModelBean holds all of the attributes of the new prediction model bean
	 * @throws KpiAccessException
	 */
	public KpiPredictionModelBean createKpiPredictionModel(KpiPredictionModelBean kpiPredModelBean, KpiBean kpiBean, boolean createPred) throws KpiAccessException {

		if (logger.isLoggable(
				WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER, className,
					"createKpiPredictionModel(KpiPredictionModelBean kpiPredModelBean)",
					"Entry");
		}
		
		
		// Owner rule: administrators may act for the owner already named on the KPI bean and fall
		// back to their own DN only when that name is null or empty. Any other caller is recorded
		// as the owner, whatever the bean said.
		if(this.authContext.getUserRoles().contains("KPI-Administrator")){
			if( (kpiBean.getUserId() == null) || (kpiBean.getUserId().equals("")) )
				kpiBean.setUserId(this.authContext.getUserDN());
		} else {
			kpiBean.setUserId(this.authContext.getUserDN());
		}

		// Only PersistenceException is converted here into the CWMKP5629E message. Other
		// exceptions from the helpers leave the method unchanged.
		try {

			// check the user is authorized before adding the prediction model
			KpiAuthorizationHelper.authorizationCheck(kpiBean, null, 2, monrepos, ctx);

			// Validate the model and set the kpi 
			KpiPredictionUtility.validateKpiPredictionModel(kpiPredModelBean, kpiBean, monrepos.getConnection());
			
			if (logger.isLoggable(
					WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST, className,
						"createKpiPredictionModel(KpiPredictionModelBean kpiPredModelBean)",
						"KPI Prediction Model Bean: " + kpiPredModelBean.toString());
			}

			// Get the Prediction Model ID, then add the Prediction Model to the repository
			String reposPredModelID = getPredictionModelID(kpiPredModelBean);
			// Set the prediction Model ID in the ModelBean 
			kpiPredModelBean.setPredictionModelId(reposPredModelID);

			// The repository insert takes every column by position, so the locals below are
			// gathered in the order addKpiPredictionModel expects.
			String reposName = kpiPredModelBean.getPredictionModelName();
			String reposKpiID = kpiPredModelBean.getKpiId();
			long reposVersion = kpiPredModelBean.getVersion();
			String reposModelID = kpiPredModelBean.getModelId();
			// The algorithm column is written as NA on both create and update. After optimization,
			// the fitted model itself is kept as PMML text in the model XML.
			String reposAlgorithm = "NA";
			Integer reposPredictionInterval = kpiPredModelBean.getPredictionIntervalNum();
			// KpiPredictionUtility translates client-side unit, cycle and behavior strings into
			// the short codes stored in the repository. updateKpiPredictionModel applies the same
			// translations, so both paths store the same encodings.
			Short reposPredictionIntervalUnit = KpiPredictionUtility.getReposValueForPredictionInterval(kpiPredModelBean.getPredictionIntervalUnit());
			Integer reposPredictionIntervalsPerCycle = kpiPredModelBean.getIntervalsPerCycle();
			Short reposCycleLengthUnit = KpiPredictionUtility.getReposValueForPredictionCycleLength(kpiPredModelBean.getCycleLengthUnit());
			Short reposKpiBehavior = KpiPredictionUtility.getReposValueForKpiBehavior(kpiPredModelBean.getKpiBehavior());
			String reposPredictionSubmodelId = kpiPredModelBean.getPredictionSubmodelId();
			Integer reposPredictionHorizon = kpiPredModelBean.getPredictionHorizon();
			Short reposPredictToPeriodEnd = KpiPredictionUtility.getReposValueForPredictToPeriodEnd(kpiPredModelBean.getPredictToPeriodEnd());
			// The optimize schedule column gets the fixed code 5 on every create and update,
			// regardless of the schedule string on the bean.
			Short reposModelOptimizeSchedule = (short) 5;
			String reposPredictionModel = kpiPredModelBean.getModelXML();
			// Creation user and time come from the current caller and the clock, not from the
			// bean. They are copied back so the returned bean matches the stored row.
			String reposCreationUserId = ctx.getAuthorizationContext().getUserDN();
			UTCDate reposCreationTime = new UTCDate(System.currentTimeMillis());
			kpiPredModelBean.setCreationUserId(reposCreationUserId);
			kpiPredModelBean.setCreationTime(reposCreationTime.getTime());

			// The three optional timestamps stay null in the row unless the bean supplies them;
			// UTCDate wraps the bean's millisecond values.
			UTCDate reposNextEvalTime = null;

			if (kpiPredModelBean.getNextEvalTime() != null)
				reposNextEvalTime = new UTCDate(kpiPredModelBean.getNextEvalTime());

			UTCDate reposNextOptimizeTime = null;

			if (kpiPredModelBean.getNextOptimizeTime() != null)
				reposNextOptimizeTime = new UTCDate(kpiPredModelBean.getNextOptimizeTime());

			UTCDate reposLastKpiTime = null;

			if (kpiPredModelBean.getLastKpiTime() != null)
				reposLastKpiTime = new UTCDate(kpiPredModelBean.getLastKpiTime());

			monrepos.addKpiPredictionModel( reposPredModelID,
											reposName,
											reposKpiID,
											reposVersion,
											reposModelID,
											reposAlgorithm,
											reposPredictionInterval,
											reposPredictionIntervalUnit,
											reposPredictionIntervalsPerCycle,
											reposCycleLengthUnit,
											reposKpiBehavior,
											reposPredictionSubmodelId,
											reposPredictionHorizon,
											reposPredictToPeriodEnd,
											reposModelOptimizeSchedule,
											reposPredictionModel,
											reposCreationUserId,
											reposCreationTime,
											reposNextEvalTime,
											reposNextOptimizeTime,
											reposLastKpiTime);
			
			// With createPred set, predictions are produced at once with filter hash 0. That is
			// the same value getKpiPredictionModelsDue reports for rows of the model table itself.
			if (createPred) {
				createKpiPredictionsByKpiPredictionModel(reposPredModelID, reposVersion,0L);
			}
		} catch (PersistenceException e) {
			// The repository failure is recorded through FFDC with the inputs, logged, and
			// rethrown as a KpiAccessException that carries only the message text, without the
			// original cause.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.spi.KpiPredictionAccess.createKpiPredictionModel", "290", this, new Object [] {kpiPredModelBean, kpiBean, createPred});
			Object[] msgParms = new Object[] {};
			if (logger.isLoggable(
					WsLevel.WARNING)) {
				logger.logp(
						WsLevel.WARNING, className,
						"createKpiPredictionModel(KpiPredictionModelBean kpiPredModelBean)",
						Messages.getMessage("CWMKP5629E", msgParms));
			}
			throw new KpiAccessException(Messages.getMessage("CWMKP5629E", msgParms));
		}
		if (logger.isLoggable(
				Level.FINEST)) {
			logger.exiting(
					className,
					"createKpiPredictionModel(KpiPredictionModelBean kpiPredModelBean)");
		}
		// The same bean instance is returned, now carrying the generated ID and the creation user
		// and time.
		return kpiPredModelBean;
	}

	/**
	 * Update an existing prediction model
	 * @param kpiPredModelBean holds all of the attributes of the new prediction model bean
	 * @param kpiBean the KPI that predictions are to be made on.  Needed for authorization purposes.
	 * @return KpiPredictionModelBean holds all of the attributes of the new prediction model bean
	 * @throws KpiAccessException
	 */
	public KpiPredictionModelBean updateKpiPredictionModel(KpiPredictionModelBean kpiPredModelBean, KpiBean kpiBean, boolean callFromAccess, boolean createPred, boolean fromDisableKpiPrediction)
			throws KpiAccessException {

		if (logger.isLoggable(
				WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER, className,
					"updateKpiPredictionModel(KpiPredictionModelBean kpiPredModelBean)",
					"Entry");
		}
		
		// callFromAccess skips the authorization check, createPred asks for predictions after the
		// update, and fromDisableKpiPrediction skips validation, leaving the bean's validity flag
		// as given. The previous bean pairs the KPI ID with the model's stored creator and is
		// passed to the authorization check alongside the updated KPI.
		KpiBean previousKpiBean = new KpiBean();
		
		if (kpiBean != null){
			// The previous bean stays a separate object, so the owner set on kpiBean below does
			// not change it.
			previousKpiBean.setKpiId(kpiBean.getKpiId());
			//previousKpiBean or kpiBean will have getUserid(). get this value from kpiPredModelBean.getCreationUserId()
			previousKpiBean.setUserId(kpiPredModelBean.getCreationUserId());
			//KPI bean userid is set to null. 
			kpiBean.setUserId(null);
		}
		
		
		// The user ID was just cleared when a KPI bean was given, so an administrator also ends up
		// as owner here. Otherwise the owner rule from createKpiPredictionModel applies.
		if(this.authContext.getUserRoles().contains("KPI-Administrator")){
			if( (kpiBean.getUserId() == null) || (kpiBean.getUserId().equals("")) )
				kpiBean.setUserId(this.authContext.getUserDN());
		} else {
			kpiBean.setUserId(this.authContext.getUserDN());
		}


		// predictionModelIDExists throws CWMKP5623E when no row matches. Updating a missing model
		// therefore fails instead of returning the bean unchanged.
		if (predictionModelIDExists(kpiPredModelBean.getPredictionModelId(), kpiPredModelBean.getVersion())) {
			try {
				// check the user is authorized before adding or updating the prediction model
				if(!callFromAccess)
					KpiAuthorizationHelper.authorizationCheck(kpiBean, previousKpiBean,  1, monrepos, ctx);

				// Validate the model to ensure that the supplied values do make up a valid model
				if(!fromDisableKpiPrediction){
					// The model is marked valid once validation returns, and that flag is encoded
					// into the validity column written below.
					KpiPredictionUtility.validateKpiPredictionModel(kpiPredModelBean, kpiBean, monrepos.getConnection());
					// Set the model to be valid
					kpiPredModelBean.setModelValid(true);
				}

				String reposPredModelID = kpiPredModelBean.getPredictionModelId();
				String reposName = kpiPredModelBean.getPredictionModelName();
				String reposKpiID = kpiPredModelBean.getKpiId();
				long reposVersion = kpiPredModelBean.getVersion();
				String reposModelID = kpiPredModelBean.getModelId();
				String reposAlgorithm = "NA";
				Integer reposPredictionInterval = kpiPredModelBean.getPredictionIntervalNum();
				Short reposPredictionIntervalUnit = KpiPredictionUtility.getReposValueForPredictionInterval(kpiPredModelBean.getPredictionIntervalUnit());
				Integer reposPredictionIntervalsPerCycle = kpiPredModelBean.getIntervalsPerCycle();
				Short reposCycleLengthUnit = KpiPredictionUtility.getReposValueForPredictionCycleLength(kpiPredModelBean.getCycleLengthUnit());
				Short reposKpiBehavior = KpiPredictionUtility.getReposValueForKpiBehavior(kpiPredModelBean.getKpiBehavior());
				String reposPredictionSubmodelId = kpiPredModelBean.getPredictionSubmodelId();
				Integer reposPredictionHorizon = kpiPredModelBean.getPredictionHorizon();
				Short reposPredictToPeriodEnd = KpiPredictionUtility.getReposValueForPredictToPeriodEnd(kpiPredModelBean.getPredictToPeriodEnd());
				Short reposModelOptimizeSchedule = (short) 5;
				// Unlike create, the update also writes the validity flag and the time last
				// optimized. This is how optimization results and validation outcomes reach the
				// repository.
				Short reposIsModelValid =KpiPredictionUtility.getReposValueForIsModelValid(kpiPredModelBean.getModelValid());
				String reposPredictionModel = kpiPredModelBean.getModelXML();
				// Each update overwrites the stored creation user and time with the current caller
				// and the clock.
				String reposCreationUserId = ctx.getAuthorizationContext().getUserDN();
				UTCDate reposCreationTime = new UTCDate(System.currentTimeMillis());

				UTCDate reposNextEvalTime = null;

				if (kpiPredModelBean.getNextEvalTime() != null)
					reposNextEvalTime = new UTCDate(kpiPredModelBean.getNextEvalTime());

				UTCDate reposTimeLastOptimized = null;

				if (kpiPredModelBean.getTimeLastOptimized() != null)
					reposTimeLastOptimized = new UTCDate(kpiPredModelBean.getTimeLastOptimized());

				UTCDate reposNextOptimizeTime = null;
				
				if (kpiPredModelBean.getNextOptimizeTime() != null)
					reposNextOptimizeTime = new UTCDate(kpiPredModelBean.getNextOptimizeTime());

				UTCDate reposLastKpiTime = null;

				if (kpiPredModelBean.getLastKpiTime() != null)
					reposLastKpiTime = new UTCDate(kpiPredModelBean.getLastKpiTime());
				// The update passes the same columns as the insert plus the time last optimized
				// and the validity code, again by position.
				monrepos.updateKpiPredictionModel( reposPredModelID,
						reposName,
						reposKpiID,
						reposVersion,
						reposModelID,
						reposAlgorithm,
						reposPredictionInterval,
						reposPredictionIntervalUnit,
						reposPredictionIntervalsPerCycle,
						reposCycleLengthUnit,
						reposKpiBehavior,
						reposPredictionSubmodelId,
						reposPredictionHorizon,
						reposPredictToPeriodEnd,
						reposModelOptimizeSchedule,
						reposPredictionModel,
						reposCreationUserId,
						reposCreationTime,
						reposNextEvalTime,
						reposTimeLastOptimized,
						reposNextOptimizeTime,
						reposLastKpiTime,
						reposIsModelValid);
				
				// createKpiPredictionsByKpiPredictionModel ends with an update that passes
				// createPred false, so that internal update does not start another round of
				// predictions.
				if (createPred) {
					createKpiPredictionsByKpiPredictionModel(reposPredModelID, reposVersion,0L);
				}
			} catch (PersistenceException e) {
				FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.spi.KpiPredictionAccess.updateKpiPredictionModel", "412", this, new Object [] {kpiPredModelBean, kpiBean, callFromAccess, createPred, fromDisableKpiPrediction});
				Object[] msgParms = new Object[] {};
				if (logger.isLoggable(
						WsLevel.WARNING)) {
					logger.logp(
							WsLevel.WARNING, className,
							"updateKpiPredictionModel(KpiPredictionModelBean kpiPredModelBean)",
							Messages.getMessage("CWMKP5630E", msgParms));
				}
				throw new KpiAccessException(Messages.getMessage("CWMKP5630E", msgParms));
			}
		}
		if (logger.isLoggable(
				Level.FINEST)) {
			logger.exiting(
					className,
					"updateKpiPredictionModel(KpiPredictionModelBean kpiPredModelBean)");
		}
		return kpiPredModelBean;
	}

	/**
	 * Deletes the prediction model
	 * @param predModelId
	 * @param version
	 * @throws KpiAccessException
	 */
	public void deleteKpiPredictionModel(String predModelId, Long version) throws KpiAccessException {

		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, className, "deleteKpiPredictionModel(String predModelId, Long version)", "Entry");
		}
		
		// The stored model is loaded first to find its KPI and its creator for the authorization
		// check.
		KpiTsPredictionModel predModel = null;
		try{ 
			predModel = monrepos.getKpiTsModelByPredModelIdAndVersion(predModelId, version);
		}catch (PersistenceException pe){
			FFDCFilter.processException(pe, getClass().getName(), "0001", this, new Object [] {predModelId, version});
			throw new KpiAccessException(pe);
		}
		
		KpiBean k = new KpiBean();
		MetaKpi meta = null;
		
		// When the model or its KPI definition is missing, nothing is deleted and the method
		// returns without an error.
		if(predModel != null){
			try{
				meta = monrepos.getMetaKpiByKpiIdAndVersionId(predModel.getKpiId(), predModel.getVersion());
			}catch (PersistenceException kae){
				FFDCFilter.processException(kae, getClass().getName(), "0002", this, new Object [] {predModelId, version});
				throw new KpiAccessException(kae);
			}
			
			if(meta != null){
				k = KpiUtility.createKpiBeanFromMetaKpi(meta, false);
				// The KPI bean is built from the stored definition, and its user is then set to
				// the model's creator before the authorization check.
				k.setUserId(predModel.getCreationUserId());
				// check the user is authorized before deleting the prediction model
				KpiAuthorizationHelper.authorizationCheck(null, k, 3, monrepos, ctx);
				
				try{
					// The model row and its predictions for this version are removed on the same
					// connection. No commit is issued here, so the connection's commit mode
					// decides when the removal is committed.
					monrepos.deleteKpiPredictionModelByPredModelIdAndVersion(predModelId, version);
					monrepos.deleteKpiPredictionsByKpiPredictionModelIdAndVersion(predModelId, version);
				}catch (PersistenceException kae){
					FFDCFilter.processException(kae, getClass().getName(), "0003", this, new Object [] {predModelId, version});
					Object[] msgParms = new Object[] {};
					if(logger.isLoggable(WsLevel.WARNING)){
						logger.logp(WsLevel.WARNING, className, "deleteKpiPredictionModel(String predModelId, Long version)", Messages.getMessage("CWMKP5631E", msgParms));
					}
					throw new KpiAccessException(Messages.getMessage("CWMKP5631E", msgParms));
				}
			}
		}
		
		if(logger.isLoggable(Level.FINEST)){
			logger.exiting(className, "deleteKpiPredictionModel(String predModelId, Long version)");
		}
	}

	/**
	 * Performs the KPI prediction model optimization. Optimization is the procedure using historical data
	 * to find the coefficients and model statistics.
	 * @param kpiPredModelBean will hold the results of the optimization.  Some values such as optimizeNextTime will get updated. 
	 * 		It will also hold the values used to do the optimization, such as, interval duration, cycle length, kpi behavior, and kpi ID.
	 * @param kpiBean the KPI that prediction are to be made on
	 * @param fgsFilterHash 
	 * @return KpiPredictionModelBean holds the updated values from the optimization process.
	 * @throws KpiAccessException
	 */
	public KpiPredictionModelBean optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean, KpiBean kpiBean, Long fgsFilterHash)
			throws KpiAccessException {

		if (logger.isLoggable(
				WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER, className,
					"optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean)",
					"Entry  Prediction Model ID: " + kpiPredModelBean.getPredictionModelId() + ",  version: " + kpiPredModelBean.getVersion() + ",  fgsFilterHash: "+ fgsFilterHash);
		}

		// Reads history for one filter hash and decides whether the KPI is treated as a running
		// total. It then interpolates gaps, checks that enough data exist, anchors the series in
		// time and fits the model. Each early return sets predictionEnable false, so callers must
		// check that flag before using pmmlModel.
		List<KpiHistoryValueBean> kpiHistoryPoints = null;
		Vector<Double> modelFitData = new Vector<Double>();
		KpiHistoryValueBean finalKpiHistoryBean = null;
		boolean cumulative = false;
		
		// State left by an earlier call must not block this run, so the flag starts true.
		predictionEnable = true;
		
		// Get Time zone (only for repeating period KPIs)
		String timezone = null;
		if(kpiBean.getTimePeriodMethod()!=null){
			if (kpiBean.getTimePeriodMethod().equalsIgnoreCase("repeatingPeriod"))
				timezone = kpiBean.getRepeatingPeriodTimezone();  
		}

		// Get KPI History.  This method already filters by kpi ID, user/group and the dates of the history.
		kpiHistoryPoints = getKpiHistory(kpiPredModelBean, timezone, fgsFilterHash);

		// The KPI behavior is absolute unless the KPI accumulates over its repeating period
		kpiPredModelBean.setKpiBehavior("absolute");

		Short durationUnits = null;
		if (kpiBean.getTimePeriodMethod() != null) {
			if (logger.isLoggable(
					WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST, className,
						"optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean)",
						"Checking for Repeating Period KPI");
			}

			// Running behavior is chosen only when three conditions hold: the KPI uses a repeating
			// period, the history-granularity code of the prediction unit is greater than the code
			// of the period duration, and the aggregation is sum or count. Every other KPI stays
			// absolute.
			if (kpiBean.getTimePeriodMethod().equalsIgnoreCase("repeatingPeriod")) {

				durationUnits = null;
				if (kpiBean.getTimePeriodMethod().equalsIgnoreCase("repeatingPeriod")) {
					durationUnits = KpiUtility.getReposValueForRepeatingPeriodDuration(kpiBean.getRepeatingPeriodDuration());
				}
				if (kpiBean.getTimePeriodMethod().equalsIgnoreCase("rollingPeriod")) {
					durationUnits = KpiUtility.getReposValueForRollingPeriodDuration(kpiBean.getRollingPeriodDuration());
				}

				
				if (KpiUtility.getReposValueForHistoryGranularity(kpiPredModelBean.getPredictionIntervalUnit()) > durationUnits) {
					// accumulation is generating cumulative data
					if (kpiBean.getAggregationFunction().equalsIgnoreCase("sum")){
						cumulative = true;
						kpiPredModelBean.setKpiBehavior("running");
					} else
						if (kpiBean.getAggregationFunction().equalsIgnoreCase("count")){
							cumulative = true;
							kpiPredModelBean.setKpiBehavior("running");
						}
				}
			}
		}
		
		if (logger.isLoggable(
				WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST, className,
					"optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean)",
					"KPI Behavior is: " + kpiPredModelBean.getKpiBehavior());
		}

		// An empty result means no history rows exist for this KPI, version, filter hash and
		// timestamp set.
		if (kpiHistoryPoints.size() == 0) {
			if (logger.isLoggable(
					WsLevel.WARNING)) {
				logger.logp(
						WsLevel.WARNING, className,
						"optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean)",
						"Insufficient KPI History to Optimize the Prediction Model.  Prediction Model ID: " + kpiPredModelBean.getPredictionModelId() + ",  version: " + kpiPredModelBean.getVersion());	
			}
			// The bean comes back with only its behavior updated and pmmlModel untouched, so
			// predictionEnable is what tells the caller nothing usable was fitted.
			predictionEnable = false;
			return kpiPredModelBean;
		}
		
		// Regardless of the KPI Behavior, always set the last KPI value in the kpiPredictionModel bean
		finalKpiHistoryBean = kpiHistoryPoints.get(kpiHistoryPoints.size()-1); 	
		
		kpiPredModelBean.setLastKpiValue(finalKpiHistoryBean.getKpiValue());

		// Optimization will not take place if the Last KPI history Value is Null.  
		// Prediction will not be possible without a final known value
		if (finalKpiHistoryBean.getKpiValue()==null) {
			
			if (logger.isLoggable(
					WsLevel.WARNING)) {
				logger.logp(
						WsLevel.WARNING, className,
						"optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean)",
						"Final KPI Value is null.  No predictions are possible.  Prediction Model ID: " + kpiPredModelBean.getPredictionModelId() + ",  version: " + kpiPredModelBean.getVersion());
			}

			// The null last value has already been stored on the bean before this exit.
			predictionEnable = false;
			
			return kpiPredModelBean;
		} else {
			if (logger.isLoggable(
					WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST, className,
						"optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean)",
						"Last KPI History Value is : " + finalKpiHistoryBean.getKpiValue());
			}
		}


		// Interpolate missing values 
		List<KpiHistoryValueBean> cumulativeKpiHistoryData = KpiPredictionUtility.interpolateKpiPredictionData(kpiHistoryPoints, kpiPredModelBean, kpiBean, cumulative, timezone);
		// interpolateKpiPredictionData gets the raw history, the cumulative flag and the time
		// zone. Its output, not the raw history, feeds the model and supplies the first and last
		// dates used below.
		KpiHistoryValueBean kpiHist;
		
		// Fill up the model fit data with the interpolated KPI history values
		
		if (logger.isLoggable(
				WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST, className,
					"optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean)",
					"KPI History Data for Prediction Model:");
		}
		// Values are copied in order, so element i of modelFitData matches interval i of the
		// interpolated series.
		for(int i=0; i<cumulativeKpiHistoryData.size(); i++){
				kpiHist = cumulativeKpiHistoryData.get(i);
				modelFitData.add(kpiHist.getKpiValue());
				if (logger.isLoggable(
						WsLevel.FINEST)) {
					logger.logp(
							WsLevel.FINEST, className,
							"optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean)",
							kpiHist.getKpiPeriodTimestamp().toXsdString() + "\t" + kpiHist.getKpiValue());
				}
		}

		// Check to see if there are enough data points to optimize the Model:
		if (logger.isLoggable(
				WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST, className,
					"optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean)",
					"Number of Records for Optimizing the model: " + modelFitData.size());
		}
		// Cumulative example: 4 intervals per cycle gives numRecMin 5, and the check below passes
		// with at least 4 interpolated values; the warning reports the size plus one as the
		// history count. A cycle of 1 interval is raised to numRecMin 3, so it needs at least 2
		// values.
		Integer numRecMin = 0;
		if (cumulative) {
			// One additional KPI record is needed for cumulative data.
			numRecMin = (kpiPredModelBean.getIntervalsPerCycle() + 1);
			if (numRecMin < 3)
				numRecMin = 3;
			if (modelFitData.size() < numRecMin-1) {
				if (logger.isLoggable(
						WsLevel.WARNING)) {
					logger.logp(
							WsLevel.WARNING, className,
							"optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean)",
							"Number of Records for Optimizing the prediction model is too small."
							+ "  " + (modelFitData.size() + 1) + " KPI History records exist.  " + numRecMin + " " + "KPI History records are required.  "
							+ "Prediction Model ID: " + kpiPredModelBean.getPredictionModelId() + ",  "
							+ "version: " + kpiPredModelBean.getVersion());	
				}
				predictionEnable = false;
				return kpiPredModelBean;
			}

		} else {
			// Non-cumulative example: 4 intervals per cycle needs at least 5 values, while a cycle
			// of 0 or 1 interval needs at least 2.
			numRecMin = (kpiPredModelBean.getIntervalsPerCycle() + 1);
			if (numRecMin < 2)
				numRecMin = 2;
			if (modelFitData.size() < numRecMin) {
				if (logger.isLoggable(
						WsLevel.WARNING)) {
					logger.logp(
							WsLevel.WARNING, className,
							"optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean)",
							"Number of Records for Optimizing the prediction model is too small."
							+ "  " + modelFitData.size() + " KPI History records exist.  " + numRecMin + " " + "KPI History records are required.  "
							+ "Prediction Model ID: " + kpiPredModelBean.getPredictionModelId() + ",  "
							+ "version: " + kpiPredModelBean.getVersion());
				}
				predictionEnable = false; 
				return kpiPredModelBean;
			}
		}

		// Set last pre-known value to NULL (needed for PMML)
		modelFitData.insertElementAt(null, 0);

		// Save the date of the last KPI in the model bean
		kpiHist = cumulativeKpiHistoryData.get(cumulativeKpiHistoryData.size()-1);
		// Save the last Kpi time in the pred model
		kpiPredModelBean.setLastKpiTime(kpiHist.getKpiPeriodTimestamp().getTime());
		if (logger.isLoggable(
				WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST, className,
					"optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean)",
					"Optimization Last Date: " + kpiHist.getKpiPeriodTimestamp().toXsdString());
		}

		// Construct a time anchor from the earliest record.  Interpolation results start at the first date in cumulativeKpiHistoryData
		kpiHist = cumulativeKpiHistoryData.get(0);
		// Retrieve the Prediction Interval Granularity and calculate the first period
		TimeAnchor reposAnchor = null;

		// Anchors start from the earliest interpolated timestamp. Hourly counts seconds since 1970
		// with a 3600-second step. Daily and weekly count whole days of 86,400,000 ms, with steps
		// of 1 and 7 days. Example: a first timestamp of 172,800,000 ms gives day 2 for a daily
		// model.
		if (kpiPredModelBean.getPredictionIntervalUnit().equalsIgnoreCase(
				"hourly")) {
			reposAnchor = new TimeAnchor("dateTimeSecondsSince[1970]", ((kpiHist.getKpiPeriodTimestamp().getTime() / 1000)),
					(long) 3600, "seconds");
		} else 
			if (kpiPredModelBean.getPredictionIntervalUnit().equalsIgnoreCase(
					"daily")) {
				reposAnchor = new TimeAnchor("dateDaysSince[1970]", ((kpiHist.getKpiPeriodTimestamp().getTime() / (1000*60*60*24))),
						(long) 1, "days");
			} else 
				if (kpiPredModelBean.getPredictionIntervalUnit().equalsIgnoreCase(
						"weekly")) {
					reposAnchor = new TimeAnchor("dateDaysSince[1970]", ((kpiHist.getKpiPeriodTimestamp().getTime() / (1000*60*60*24))),
							(long) 7, "days");
				} else 
					if (kpiPredModelBean.getPredictionIntervalUnit().equalsIgnoreCase(
							"monthly")) {
						// Months and years are approximated as 30 and 365 days. The long literal
						// keeps 1000L*60*60*24*30 = 2,592,000,000 from overflowing int. Quarterly
						// reuses the month count with a 3-month step, and a unit matching none of
						// these leaves the anchor null.
						reposAnchor = new TimeAnchor("dateMonthsSince[1970]", ((kpiHist.getKpiPeriodTimestamp().getTime() / (1000L*60*60*24*30))),
								(long) 1, "months");
					} else 
						if (kpiPredModelBean.getPredictionIntervalUnit().equalsIgnoreCase(
								"quarterly")) {
							reposAnchor = new TimeAnchor("dateMonthsSince[1970]", ((kpiHist.getKpiPeriodTimestamp().getTime() / (1000L*60*60*24*30))),
									(long) 3, "months");
						} else 
							if (kpiPredModelBean.getPredictionIntervalUnit().equalsIgnoreCase(
									"yearly")) {
								reposAnchor = new TimeAnchor("dateYearsSince[1970]", ((kpiHist.getKpiPeriodTimestamp().getTime() / (1000L*60*60*24*365))),
										(long) 1, "years");
							}

		if (logger.isLoggable(
				WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST, className,
					"optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean)",
					"Completed the Time Anchor");
		}

		// Attempt to fit the Data to a model
		try {

			// The model receives the anchor, the series with its leading null, and the cycle
			// length. Any exception from fit() is handled in the inner catch, which disables
			// predictions and returns before the PMML step.
			pmmlModel = new KPITimeSeriesModel(reposAnchor, modelFitData, kpiPredModelBean.getIntervalsPerCycle());
			try{
				pmmlModel.fit();
			}catch (Exception ex) {
				FFDCFilter.processException(ex, getClass().getName(), "0006", this, new Object [] {kpiPredModelBean, kpiBean, fgsFilterHash});
				if (logger.isLoggable(
						WsLevel.WARNING)) {
					logger.logp(
							WsLevel.WARNING, className,
							"optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean)",
							"An error occurred during prediction model evaluation.  No predictions are possible.  Prediction Model ID: " + kpiPredModelBean.getPredictionModelId() + ",  version: " + kpiPredModelBean.getVersion() );	
				}

				pmmlModel = null;
				predictionEnable = false;
				return kpiPredModelBean;
			}

			// A one-step-ahead forecast of NaN counts as a failed fit: the model is discarded,
			// predictions are disabled and the bean is returned without PMML changes.
			if(pmmlModel.predict(1).isNaN()){
				pmmlModel = null;
				predictionEnable = false;
				
				if (logger.isLoggable(
						WsLevel.INFO)) {
					logger.logp(
							WsLevel.INFO, className,
							"optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean)",
							"KPI Prediction Model Returned a Null value.  This model failed to produce predictions. " 
							+ "Prediction Model ID:  " + kpiPredModelBean.getPredictionModelId() + ",  "
							+ "Version: " + kpiPredModelBean.getVersion().toString() );
				}
				
				Object[] msgParms = new Object[] {};
				if (logger.isLoggable(
						WsLevel.WARNING)) {
					logger.logp(
							WsLevel.WARNING, className,
							"optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean)",
							Messages.getMessage("CWMKP5633E", msgParms));
				}
				//TODO update PredModelInvalid
				return kpiPredModelBean;
			}
			if (logger.isLoggable(
					WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST, className,
						"optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean)",
						"Completed KPI Prediction Model Fit");
			}
		} catch (KPIPredictionException ex) {
			// Both handlers discard the model but fall through instead of returning, so the PMML
			// step below still runs, with pmmlModel null.
			FFDCFilter.processException(ex, getClass().getName(), "0004", this, new Object [] {kpiPredModelBean, kpiBean, fgsFilterHash});
			Object[] msgParms = new Object[] {};
			if (logger.isLoggable(
					WsLevel.WARNING)) {
				logger.logp(
						WsLevel.WARNING, className,
						"optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean)",
						Messages.getMessage("CWMKP5633E", msgParms));
			}
			pmmlModel = null;
			predictionEnable = false;
		} catch(ArrayIndexOutOfBoundsException ex){
			FFDCFilter.processException(ex, getClass().getName(), "0005", this, new Object [] {kpiPredModelBean, kpiBean, fgsFilterHash});
			Object[] msgParms = new Object[] {};
			if (logger.isLoggable(
					WsLevel.WARNING)) {
				logger.logp(
						WsLevel.WARNING, className,
						"optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean)",
						Messages.getMessage("CWMKP5633E", msgParms));
			}
			pmmlModel = null;
			predictionEnable = false;
		}

		// Get a String representation of the PMML from the optimization results
		String pmmlString = null;
		PmmlHelper pmmlHelper = new PmmlHelper();
		try {
			// toPMMLString is also reached after the handlers above have set pmmlModel to null.
			// Any exception it throws empties the PMML string and disables predictions.
			pmmlString = pmmlHelper.toPMMLString(pmmlModel, true, true);
			if (logger.isLoggable(
					WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST, className,
						"optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean)",
						"KPI Prediction Model String: " + pmmlString);
			}
			if (logger.isLoggable(
					WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST, className,
						"optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean)",
						"KPI Prediction Model Optimization Complete");
			}
		} catch (Exception e) {

			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.spi.KpiPredictionAccess.optimizePredictionModel", "739", this, new Object [] {kpiPredModelBean, kpiBean, fgsFilterHash});
			pmmlString = null;
			predictionEnable = false;
		}
		// Set the PMML to the string derived from pmmlModel.  Do this even if PMML is null to make user aware of problem.
		kpiPredModelBean.setModelXML(pmmlString);
		
		// Set the next evaluation time
		UTCDate currentDate = new UTCDate(System.currentTimeMillis());

		// set next model optimize to hourly update default
		kpiPredModelBean.setModelOptimizeSchedule("hourly");
		// Only a run that left predictions enabled records the time last optimized. The next
		// optimize time is recomputed from now with the hourly schedule in every case, so a
		// failing model is retried on that same schedule.
		if(predictionEnable){
			kpiPredModelBean.setTimeLastOptimized(currentDate.getTime());
		}
		kpiPredModelBean.setNextOptimizeTime(KpiPredictionUtility.getNextEvaluationTime(currentDate, kpiPredModelBean.getModelOptimizeSchedule(), null, true).getTime());
		
		if (logger.isLoggable(
				Level.FINEST)) {
			logger.exiting(className,
					"optimizePredictionModel(KpiPredictionModelBean kpiPredModelBean)");
		}
		return kpiPredModelBean;
	}


	/**
	 * Returns the kpi history used for the prediction model
	 * @param kpiPredModelBean
	 */
	public List<KpiHistoryValueBean> getKpiHistory(KpiPredictionModelBean kpiPredModelBean, String timeZone, Long fgsFilterHash)
			throws KpiAccessException {

		if (logger.isLoggable(
				WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST, className,
					"getKpiHistory(KpiPredictionModelBean kpiPredModelBean, String timezone)",
					"Entry" + "   timezone: " + timeZone + ",  fgsFilterHash: " + fgsFilterHash );
		}

		if (logger.isLoggable(
				WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST, className,
					"getKpiHistory(KpiPredictionModelBean kpiPredModelBean, String timezone)",
					"kpiPredModelBean: " + kpiPredModelBean.toString());
		}


		// Collects history for one KPI, version and filter hash, limited to the period timestamps
		// that KpiPredictionUtility builds for the interval unit, database type and time zone.
		List <KpiHistoryValueBean> kpiHistoryBeanArray = new ArrayList<KpiHistoryValueBean>();
		KpiHistoryValueBean kpiHistoryBean = null;
		ResultSet rs = null;
		///////////////////////
		// Retrieve the DBMS type
		///////
		LifecycleAccess monlac;
		Integer dbms=null;
		// The database type is needed because the timestamp list is produced as SQL text that
		// depends on it.
		try {
			monlac = new LifecycleAccess(getConnection());
			dbms = monlac.getDbmsType();
		} catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiPredictionAccess.getKpiHistory", "673", this, new Object [] {kpiPredModelBean, timeZone, fgsFilterHash});
			Object[] msgParms = new Object[] {};
			if (logger.isLoggable(
					WsLevel.SEVERE)) {
				logger.logp(
						WsLevel.SEVERE, className,
						"getKpiHistory(KpiPredictionModelBean kpiPredModelBean, String timezone)",
						Messages.getMessage("CWMKP5625E", msgParms));		
			}
			throw new KpiAccessException(Messages.getMessage("CWMKP5625E", msgParms));
		}

		// Only the KPI ID is bound as a parameter; the version, filter hash and timestamp
		// expression are concatenated into the text. ORDER BY keeps the list ascending, which
		// optimizePredictionModel relies on when it takes the last element as the latest value.
		String query = "SELECT PERIOD_TIMESTAMP, PREDICTION_BASIS_VALUE "
			+ " FROM " + monrepos.getSchema() + "." + "KPI_HISTORY_T " 
			+ "WHERE KPI_ID = ? " 
			+ "AND VERSION = " + kpiPredModelBean.getVersion() + " " 
			+ "AND FGS_FILTER_HASH = " + fgsFilterHash + " "
			+"AND PERIOD_TIMESTAMP IN ("
			+ KpiPredictionUtility.getKpiPredictionTimestamps(kpiPredModelBean.getPredictionIntervalUnit(), dbms, timeZone)
			+") ORDER BY PERIOD_TIMESTAMP";

		if (logger.isLoggable(
				WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST, className,
					"getKpiHistory(KpiPredictionModelBean kpiPredModelBean, String timezone)",
					"KPI History Query: " + query);
		}

		PreparedStatement s = null;
		try {
			s = getConnection().prepareStatement(query);
			s.setString(1, kpiPredModelBean.getKpiId());
			// Execute the query
			rs = s.executeQuery();
			while (rs.next()) {
				kpiHistoryBean = new KpiHistoryValueBean();
				// Timestamps are read with a UTC calendar, so stored period times are interpreted
				// as UTC and not in the server's default zone.
				kpiHistoryBean.setKpiPeriodTimestamp(new UTCDate(rs.getTimestamp("PERIOD_TIMESTAMP",
								Calendar.getInstance(TimeZone.getTimeZone("UTC")))));
				// getDouble returns 0 for SQL NULL, so the column is checked with getObject first.
				// This keeps missing values as null for interpolation and for the last-value
				// check.
				if(rs.getObject("PREDICTION_BASIS_VALUE")!=null){
					kpiHistoryBean.setKpiValue(rs.getDouble("PREDICTION_BASIS_VALUE"));
				}else{
					kpiHistoryBean.setKpiValue(null);
				}

				// Add the KPI history bean to the array
				kpiHistoryBeanArray.add(kpiHistoryBean);
			}
			// The explicit closes run on success; closeQuietly in the finally block also covers
			// the error path.
			rs.close();
			s.close();
		} catch (SQLException se){
			FFDCFilter.processException(se, "com.ibm.wbimonitor.kpi.spi.KpiPredictionAccess.getKpiHistory", "292", this, new Object [] {kpiPredModelBean, timeZone, fgsFilterHash});
			throw new KpiAccessException(se);
		} finally {
			closeQuietly(rs, s);
		}

		if (logger.isLoggable(
				WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST, className,
					"getKpiHistory(KpiPredictionModelBean kpiPredModelBean, String timezone)",	"Exit");
		}

		return kpiHistoryBeanArray;
	}

	/**
	 * Creates predictions based on Model id and version.
	 * @param modelId
	 * @param version
	 * @throws KpiAccessException
	 */
	public void createKpiPredictionsByModelIdAndVersion(String modelId, Long version) throws KpiAccessException{
		if (logger.isLoggable(
				WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER, className,
					"createKpiPredictions(String modelId, Long version)",
					"Entry");
		}
		// Turns off auto-commit so that each prediction model's rows and model update are
		// committed together below.
		try {
			setAutoCommit(false);
		} catch (SQLException e) {
			FFDCFilter.processException(e, getClass().getName(), "0007", this, new Object [] {modelId, version});
			throw new KpiAccessException(e);
		}
		
		// A leading slash is added when missing before the due-model query; for example, sales
		// becomes /sales.
		if (!modelId.startsWith("/"))
			modelId= "/"+modelId;
				
		List <KpiPredictionModelBean> dueKpiPredModelBeans = null;
		dueKpiPredModelBeans = getKpiPredictionModelsDue(modelId, version);
		KpiPredictionModelBean predModelBean = null;
		// Only an SQLException from commit is caught per model, so that failure is logged and the
		// loop moves on. A KpiAccessException from producing predictions leaves both the loop and
		// the method, and models processed earlier stay committed.
		for(int i = 0; i < dueKpiPredModelBeans.size(); i++){
			try{
				predModelBean = dueKpiPredModelBeans.get(i);
				createKpiPredictionsByKpiPredictionModel(predModelBean.getPredictionModelId(), predModelBean.getVersion(), predModelBean.getFgsFilterHash());
				// Commit the predictions of each prediction model separately
				commit();
			} catch (SQLException se){
				if(logger.isLoggable(
						WsLevel.WARNING)){
					logger.logp(
							WsLevel.WARNING, className,
							"createKpiPredictions(String modelId, Long version)",
							"Error writing to the KPI Prediction Table.  Prediction Model ID: " + predModelBean.getPredictionModelId() + ",  version: " + predModelBean.getVersion());
				}
				FFDCFilter.processException(se, "com.ibm.wbimonitor.kpi.spi.KpiPredictionAccess.createKpiPredictionsByModelId", "1024", this, new Object [] {modelId, version});
			}
		}

		if (logger.isLoggable(
				Level.FINEST)) {
			logger.exiting(
					className,
					"createKpiPredictions(String modelId, Long version)");
		}
	}

	/**
	 * Creates predictions for every version in each model id.
	 * @param modelId
	 * @throws KpiAccessException
	 */
	public void createKpiPredictionsByModelId(String modelId) throws KpiAccessException{
		if (logger.isLoggable(
				WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER, className,
					"createKpiPredictions(String modelId)",
					"Entry");
		}
		try {
			setAutoCommit(false);
		} catch (SQLException e) {
			FFDCFilter.processException(e, getClass().getName(), "0008", this, new Object [] {modelId});
			throw new KpiAccessException(e);
		}
		List <ModelVersion> versions = null;
		try {
			// Lists the versions that the meta-model store holds for this model ID.
			versions = MetaModelPersistenceManager.getDEFAULT().listMetaModelVersions(modelId);
		} catch (MetaModelPersistenceException e1) {
			FFDCFilter.processException(e1, getClass().getName(), "0009", this, new Object [] {modelId});
			throw new KpiAccessException(e1);
		}
		List <KpiPredictionModelBean> dueKpiPredModelBeans;
		KpiPredictionModelBean predModelBean = null;
		for(ModelVersion mv : versions){
			// Version 0 is skipped. All due prediction models of a version are processed before
			// one commit, and a failed commit rolls that version back before the next version
			// starts.
			if(mv.getModelVersionId().getModelVersion() != 0){
				dueKpiPredModelBeans = getKpiPredictionModelsDue(modelId, mv.getModelVersionId().getModelVersion());
				for(int i = 0; i < dueKpiPredModelBeans.size(); i++){
					predModelBean = dueKpiPredModelBeans.get(i);
					createKpiPredictionsByKpiPredictionModel(predModelBean.getPredictionModelId(), predModelBean.getVersion(), predModelBean.getFgsFilterHash());
				}
				try {
					commit();
				} catch (SQLException e) {
					try {
						rollback();
					} catch (SQLException e1) {
						FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.spi.KpiPredictionAccess.createKpiPredictionsByModelId", "0018", this, new Object [] {modelId});
					}
					FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.spi.KpiPredictionAccess.createKpiPredictionsByModelId", "0010", this, new Object [] {modelId});
				}
			}
		}

		if (logger.isLoggable(
				Level.FINEST)) {
			logger.exiting(
					className,
					"createKpiPredictions(String modelId)");
		}
	}

	/**
	 * Checks to see which prediction models are due to produce KPI predictions
	 * @param modelId
	 * @param version
	 * @throws KpiAccessException
	 */
	protected List<KpiPredictionModelBean> getKpiPredictionModelsDue(String modelId, Long version) throws KpiAccessException {

		if (logger.isLoggable(
				WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST, className,
					"getKpiPredictionModelsDue(KpiPredictionModelBean kpiPredModelBean)",
					"Entry");
		}


		// Builds one bean per due prediction model with only its ID, version and filter hash set,
		// for callers that then load the full model.
		List <KpiPredictionModelBean> kpiPredModelBeanArray = new ArrayList<KpiPredictionModelBean>();

		KpiPredictionModelBean tempKpiPredModelBean = null;


		///////////////////////
		// Retrieve the DBMS type
		///////
		LifecycleAccess monlac;
		Integer dbms=null;
		try {
			monlac = new LifecycleAccess(getConnection());
			dbms = monlac.getDbmsType();
		} catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiPredictionAccess.getKpiPredictionModelsDue", "770", this, new Object [] {modelId, version});
			Object[] msgParms = new Object[] {};
			if (logger.isLoggable(
					WsLevel.SEVERE)) {
				logger.logp(
						WsLevel.SEVERE, className,
						"getKpiPredictionModelsDue(KpiPredictionModelBean kpiPredModelBean)",
						Messages.getMessage("CWMKP5625E", msgParms));		
			}
			throw new KpiAccessException(Messages.getMessage("CWMKP5625E", msgParms));
		}

		ResultSet rs = null;


		// String for the SQL query
		String query = null;

		// The cutoff is the current time. A model is due when it is marked valid and its next
		// evaluation time is earlier than the cutoff or unset.
		UTCDate modelOptimizeTime = new UTCDate(System.currentTimeMillis());

		// Database types 19, 11 and 10 compare the evaluation time through TO_TIMESTAMP
		if (dbms.intValue() != 19 && dbms.intValue() != 11 && dbms.intValue() != 10){ 
			// The first SELECT returns rows of the model table itself with filter hash 0. UNION
			// ALL then adds one row per personalized KPI entry that has predictions enabled,
			// carrying that entry's hash, so one model can yield several due rows. The time is
			// embedded as text: UTCDate.toString() minus its first four characters.
			query = "SELECT PREDICTION_MODEL_ID, VERSION, 0 FGS_FILTER_HASH " 
				+ "FROM " + monrepos.getSchema() + ".KPI_TS_PREDICTION_MODEL_T "
				+ "where MODEL_ID = ? AND VERSION = " + version 
				+ " AND IS_VALID = 1 AND ( NEXT_EVAL_TIME < '" 
				+ modelOptimizeTime.toString().substring(4)
				+ "' OR NEXT_EVAL_TIME IS NULL)"
				+" UNION ALL "
				+ "SELECT m.PREDICTION_MODEL_ID, m.VERSION, k.FGS_FILTER_HASH "
				+ "FROM " + monrepos.getSchema() + ".KPI_TS_PREDICTION_MODEL_T m "
				+ "INNER JOIN " + monrepos.getSchema() + ".META_KPI_PERSONALIZED_T k ON k.KPI_ID = m.KPI_ID and k.VERSION = m.VERSION "
				+ "AND m.MODEL_ID = ? and k.ENABLE_KPI_PREDICTIONS = 1 AND m.VERSION = " 
				+ version + " AND IS_VALID = 1 AND ( NEXT_EVAL_TIME < '"+ modelOptimizeTime.toString().substring(4)
				+ "' OR NEXT_EVAL_TIME IS NULL)";
		} else {
			query = "SELECT PREDICTION_MODEL_ID, VERSION, 0 FGS_FILTER_HASH " 
				+ "FROM " + monrepos.getSchema() + ".KPI_TS_PREDICTION_MODEL_T "
				+ "where MODEL_ID = ? and VERSION = " + version  
				+ " AND IS_VALID = 1 AND ( NEXT_EVAL_TIME < TO_TIMESTAMP('" 
				+ modelOptimizeTime.toString().substring(4)
				+ "', 'YYYY-MM-DD HH24:MI:SS.FF') OR NEXT_EVAL_TIME IS NULL)"
				+ " UNION ALL "
				+ "SELECT m.PREDICTION_MODEL_ID, m.VERSION, k.FGS_FILTER_HASH "
				+ "FROM " + monrepos.getSchema() + ".KPI_TS_PREDICTION_MODEL_T m "
				+ "INNER JOIN " + monrepos.getSchema() + ".META_KPI_PERSONALIZED_T k ON k.KPI_ID = m.KPI_ID and k.VERSION = m.VERSION "
				+"AND m.MODEL_ID = ? and k.ENABLE_KPI_PREDICTIONS = 1 AND m.VERSION = " 
				+ version + " AND IS_VALID = 1 AND ( NEXT_EVAL_TIME < TO_TIMESTAMP('"+ modelOptimizeTime.toString().substring(4)+ "', 'YYYY-MM-DD HH24:MI:SS.FF') OR NEXT_EVAL_TIME IS NULL)";
		} 


		if (logger.isLoggable(
				WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST, className,
					"getKpiPredictionModelsDue(KpiPredictionModelBean kpiPredModelBean)",
					"KPI Prediction Models for evaluation: " + query);
		}

		PreparedStatement s = null;
		try {
			// Both placeholders take the model ID, one for each half of the union.
			s = getConnection().prepareStatement(query);
			s.setString(1, modelId);
			s.setString(2, modelId);
			// Execute the query
			rs = s.executeQuery();
			while (rs.next()) {
				tempKpiPredModelBean = new KpiPredictionModelBean();
				tempKpiPredModelBean.setPredictionModelId(rs.getString("PREDICTION_MODEL_ID"));
				tempKpiPredModelBean.setVersion(rs.getLong("VERSION"));
				tempKpiPredModelBean.setFgsFilterHash(rs.getLong("FGS_FILTER_HASH"));
				kpiPredModelBeanArray.add(tempKpiPredModelBean);
			}
			rs.close();
			s.close();
		} catch (SQLException se){
			FFDCFilter.processException(se, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getKpiHistory", "0012", this, new Object [] {modelId, version});
			throw new KpiAccessException(se);
		} finally {
			closeQuietly(rs, s);
		}

		if (logger.isLoggable(
				WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST, className,
					"getKpiPredictionModelsDue(KpiPredictionModelBean kpiPredModelBean)",	"Exit");
		}


		return kpiPredModelBeanArray;
	}

	/**
	 * Returns all of the information in the KPI Prediction Model
	 * @param predModelID is the unique identifier for the model
	 * @param version is the version number of the KPI for this model
	 * @throws KpiAccessException
	 */
	public KpiPredictionModelBean getKpiPredictionModelByPredModelIdAndVersion ( String predModelID, long version )
		throws KpiAccessException {

		if (logger.isLoggable(
				WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER, className,
					"getKpiPredictionModelsByKpiIdAndVersion(String, long)",
					"Entry");
		}

		// Reads the row, loads the KPI definition for its KPI ID and version, applies the owner
		// rule and the authorization check, then copies the row into a new bean.
		KpiTsPredictionModel kpiTsPredModel = null;

		try {
			kpiTsPredModel = monrepos.getKpiTsModelByPredModelIdAndVersion(predModelID, version);
		} catch (PersistenceException e) {
			FFDCFilter.processException(e, "getKpiPredictionModelsByKpiIdAndVersion", "273", this, new Object[] {predModelID, version});

			Object[] msgParms = new Object[] {predModelID, (new Long(version)).toString()};
			if (logger.isLoggable(
					WsLevel.WARNING)) {
				logger.logp(
						WsLevel.WARNING, className,
						"getKpiPredictionModelsByKpiIdAndVersion(String, long)",
						Messages.getMessage("CWMKP5624E", msgParms));
			}
			throw new KpiAccessException( e );
		}
		
		// A missing row is reported as CWMKP5624E with the model ID and version as message
		// arguments, the same message used for read failures.
		if(kpiTsPredModel== null){
			Object[] msgParms = new Object[] {predModelID, (new Long(version)).toString()};
			if (logger.isLoggable(
					WsLevel.WARNING)) {
				logger.logp(
						WsLevel.WARNING, className,
						"getKpiPredictionModelsByKpiIdAndVersion(String, long)",
						Messages.getMessage("CWMKP5624E", msgParms));
			}
			throw new KpiAccessException(Messages.getMessage("CWMKP5624E", msgParms));
		}
			
		KpiBean kpiBean = new KpiBean();
		MetaKpi meta=null;
		
		try{
			meta = monrepos.getMetaKpiByKpiIdAndVersionId(kpiTsPredModel.getKpiId(), kpiTsPredModel.getVersion());
		} catch (PersistenceException kae){
			FFDCFilter.processException(kae, "com.ibm.wbimonitor.kpi.spi.KpiPredictionAccess.getKpiPredictionsModelByPredModelIdAndVersion", "951", this, new Object[] {predModelID, version});
			throw new KpiAccessException(kae);
		}
		
		// Without a KPI definition, the authorization check still runs, against an empty KPI bean
		// that carries only the owner set below.
		if(meta != null){
			kpiBean = KpiUtility.createKpiBeanFromMetaKpi(meta, false);
		}
		
		if(this.authContext.getUserRoles().contains("KPI-Administrator")){
			if( (kpiBean.getUserId() == null) || (kpiBean.getUserId().equals("")) )
				kpiBean.setUserId(this.authContext.getUserDN());
		} else {
			kpiBean.setUserId(this.authContext.getUserDN());
		}

		// check the user is authorized to read the prediction model
		KpiAuthorizationHelper.authorizationCheck(null, kpiBean, 4, monrepos, ctx);

		KpiPredictionModelBean kpiPredModelBean;
		try {
			kpiPredModelBean = KpiPredictionUtility.copyKpiTsPredictionModelToKpiTSModelBean(kpiTsPredModel, new KpiPredictionModelBean());
		} catch (Exception e) {
			FFDCFilter.processException(e, "getKpiPredictionModelsByKpiIdAndVersion", "0013", this, new Object[] {predModelID, version});

			Object[] msgParms = new Object[] {predModelID, (new Long(version)).toString()};
			if (logger.isLoggable(
					WsLevel.WARNING)) {
				logger.logp(
						WsLevel.WARNING, className,
						"getKpiPredictionModelsByKpiIdAndVersion(String, long)",
						Messages.getMessage("CWMKP5624E", msgParms));
			}
			
			throw new KpiAccessException( e );
			
		}


		if (logger.isLoggable(
				Level.FINEST)) {
			logger.exiting(
					className,
					"getKpiPredictionModelsByKpiIdAndVersion(String, long)");
		}
		return kpiPredModelBean;
	}
	/**
	 * Returns all of the KPI Prediction Models assigned to the KPI
	 *
	 */
	public List<KpiPredictionModelBean> getKpiPredictionModelsByKpiIdAndVersion( String kpiID, long version )
			throws KpiAccessException {

		if (logger.isLoggable(
				WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER, className,
					"getKpiPredictionModelsByKpiIdAndVersion(String, long)",
					"Entry");
		}

		KpiPredictionModelBean modelBean = null;
		List <KpiPredictionModelBean> kpiPredictionModelBeans = new ArrayList<KpiPredictionModelBean>();

		try {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, className,
						"getKpiPredictionModelsByKpiIdAndVersion(String, long)",
				"Adding KPI Contexts");
			}

			// Each repository row is cast to KpiTsPredictionModel and copied into its own new
			// bean. Any exception while reading or copying is logged as CWMKP5624E and wrapped, so
			// the caller gets either the full list or an exception.
			List kpiTsPredModels = monrepos.getKpiTsModelsByKpiIdAndVersion(kpiID, version);
			for(int i = 0; i < kpiTsPredModels.size(); i++){
				modelBean = new KpiPredictionModelBean();
				kpiPredictionModelBeans.add(KpiPredictionUtility.copyKpiTsPredictionModelToKpiTSModelBean((KpiTsPredictionModel) kpiTsPredModels.get(i), modelBean));
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, "getKpiPredictionModelsByKpiIdAndVersion", "165", this, new Object[] {kpiID, version});

			Object[] msgParms = new Object[] {kpiID, (new Long(version)).toString()};
			if (logger.isLoggable(
					WsLevel.WARNING)) {
				logger.logp(
						WsLevel.WARNING, className,
						"getKpiPredictionModelsByKpiIdAndVersion(String, long)",
						Messages.getMessage("CWMKP5624E", msgParms));
			}
			throw new KpiAccessException( e );
		}


		if (logger.isLoggable(
				Level.FINEST)) {
			logger.exiting(
					className,
					"getKpiPredictionModelsByKpiIdAndVersion(String, long)");
		}
		return kpiPredictionModelBeans;
	}
	/**
	 * This method creates a unique prediction model ID 
	 * @param kpiPredModelBean
	 * @return reposPredModelID
	 * @throws KpiAccessException
	 */
	protected String getPredictionModelID(KpiPredictionModelBean kpiPredModelBean) throws KpiAccessException{
		if (logger.isLoggable(
				WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST, className,
					"getPredictionModelID(KpiPredictionModelBean predModelBean)",
					"Entry");

		}

		if (logger.isLoggable(
				WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST, className,
					"getPredictionModelID(KpiPredictionModelBean predModelBean)",
					"KPI Prediction Model Name: " +  kpiPredModelBean.getPredictionModelName());
		}	

		// The ID is the KPI ID, a slash, and N, the NCName form of the model name. If K1/N exists
		// for the version, K1/N_1 is tried, then K1/N_2, and so on. Suffixes are always appended
		// to the unsuffixed base, so they never pile up as N_1_2.
		String reposPredModelID =kpiPredModelBean.getKpiId() + "/" + NCNameConverter.stringToNcname(kpiPredModelBean.getPredictionModelName());
		String tempReposName;
		Boolean uniqueID = false;
		int index = 1;
		KpiTsPredictionModel kpiTsPredModel = null;
		
		tempReposName = reposPredModelID;
		
		try{
			// Append a counter to the name until no model with that id exists
			while(!uniqueID){
				kpiTsPredModel = monrepos.getKpiTsModelByPredModelIdAndVersion(reposPredModelID, kpiPredModelBean.getVersion());
				if(kpiTsPredModel != null){
					reposPredModelID = tempReposName + "_" + index;
					index ++;
				}else{
					uniqueID = true;
				}
			}
		} catch(PersistenceException pe){
			FFDCFilter.processException(pe, className + ".getPredictionModelID", "1114", this, new Object [] {kpiPredModelBean});
			
			Object[] msgParms = new Object[] {reposPredModelID, kpiPredModelBean.getVersion().toString()};
			if (logger.isLoggable(
					WsLevel.SEVERE)) {
				logger.logp(
						WsLevel.SEVERE, className,
						"getPredictionModelID(KpiPredictionModelBean predModelBean)",
						pe.getMessage());
			}
			throw new KpiAccessException( pe );	
		}
		
		return reposPredModelID;
	}

	

	/**
	 * Does a prediction model exist for this id and version.
	 * @param reposPredModelID
	 * @param version
	 * @return true if model exists
	 */
	public boolean doesPredictionModelExist( String reposPredModelID, Long version){
		if (logger.isLoggable(
				WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST, className,
					"doesPredictionModelExist(String reposPredModelID, Long version)",
					"Entry");
		}

		if (logger.isLoggable(
				WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST, className,
					"doesPredictionModelExist(String reposPredModelID, Long version)",
					"Checking to see if the following model exists: " +  reposPredModelID + ", " + version.toString());
		}
		// Unlike predictionModelIDExists, a repository failure here is only recorded through FFDC
		// and reported as false, so a read error looks the same as a missing model.
		KpiTsPredictionModel kpiPredModel = null;

		try{
			kpiPredModel = monrepos.getKpiTsModelByPredModelIdAndVersion(reposPredModelID, version);
		}catch (PersistenceException pe){
			FFDCFilter.processException(pe, getClass().getName(), "0014", this, new Object [] {reposPredModelID, version});
		}


		if(kpiPredModel==null){
			return false;
		}else{
			return true;
		}
	}


	/**
	 * This method will check to see if the prediction model already exists.
	 * @param reposPredModelID
	 * @param version
	 * @return true if the model exists
	 * @throws KpiAccessException if the model does not exist or cannot be read
	 */
	protected boolean predictionModelIDExists(String reposPredModelID, Long version) throws KpiAccessException{
		if (logger.isLoggable(
				WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST, className,
					"predictionModelIDExists(String reposPredModelID, Long version)",
					"Entry");
		}

		if (logger.isLoggable(
				WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST, className,
					"predictionModelIDExists(String reposPredModelID, Long version)",
					"Checking to see if the following model exists: " +  reposPredModelID + ", " + version.toString());
		}
		// Never returns false: a missing model raises CWMKP5623E and a read error is wrapped, so
		// callers get either true or an exception.
		KpiTsPredictionModel kpiPredModel = null;

		try{
			kpiPredModel = monrepos.getKpiTsModelByPredModelIdAndVersion(reposPredModelID, version);
		}catch (PersistenceException pe){
			FFDCFilter.processException(pe, "com.ibm.wbimonitor.kpi.spi.KpiPredictionAccess.predictionModelIDExists", "1278", this, new Object [] {reposPredModelID, version});
			throw new KpiAccessException(pe);
		}


		if(kpiPredModel==null){
			Object[] msgParms = new Object[] {reposPredModelID, version.toString()};
			if (logger.isLoggable(
					WsLevel.WARNING)) {
				logger.logp(
						WsLevel.WARNING, className,
						"predictionModelIDExists(String reposPredModelID, Long version)",
						Messages.getMessage("CWMKP5623E", msgParms));
			}
			throw new KpiAccessException(Messages.getMessage("CWMKP5623E", msgParms));
		}else{
			return true;
		}
	}

	/**
	 * Rebuilds the forecast rows of one prediction model and filter hash. It loads the model and
	 * its KPI and returns early when KPI predictions are disabled or the model is invalid.
	 * Otherwise it re-optimizes, writes one row per future interval while predictionEnable allows
	 * it, and stores the model with its next evaluation time. No commit is issued in this method.
	 */
	public void createKpiPredictionsByKpiPredictionModel( String reposPredModelID, Long version, Long fgsFilterHash ) throws KpiAccessException{
		if (logger.isLoggable(
				WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER, className, 
					"createKpiPredictionsByKpiPredictionModel",
					"Entry");
		}
		if (logger.isLoggable(
				WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST, className, 
					"createKpiPredictionsByKpiPredictionModel",
					"createKpiPredictionsByKpiPredictionModel(String predModelId = " +reposPredModelID  + ", Long version = " + version  + ", Long fgsFilterHash = " +fgsFilterHash);
		}
		PmmlHelper predictor = null;
		KpiTsPredictionModel kpiTsModel;
		KpiPredictionModelBean result;

		KpiBean kpiBean = new KpiBean();
		MetaKpi mK= null;
		KpiPredictionModelBean temp = new KpiPredictionModelBean();
		try {
			kpiTsModel = monrepos.getKpiTsModelByPredModelIdAndVersion(reposPredModelID, version);
			// The MetaKpi version is the same as the KpiTsPredictionModel version
			mK = monrepos.getMetaKpiByKpiIdAndVersionId(kpiTsModel.getKpiId(), version);
			kpiBean = KpiUtility.createKpiBeanFromMetaKpi(mK, true, monrepos);
			result = KpiPredictionUtility.copyKpiTsPredictionModelToKpiTSModelBean(kpiTsModel, temp);
			// These early returns skip both the optimization and the final model update, so the
			// stored next evaluation time stays unchanged.
			if(!kpiBean.isEnableKpiPrediction()){
				return;
			}else if (!result.getModelValid()){
				return;
			}
			
		} catch (PersistenceException e){
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.spi.KpiPredictionAccess.createKpiPredictionsByKpiPredictionModel", "1337", this, new Object [] {reposPredModelID, version, fgsFilterHash});
			throw new KpiAccessException( e );

		}
		
		String timezone = null;
		if(kpiBean.getTimePeriodMethod()!=null){
			if (kpiBean.getTimePeriodMethod().equalsIgnoreCase("repeatingPeriod"))
				timezone = kpiBean.getRepeatingPeriodTimezone();  
		}

		predictor=new PmmlHelper();

		// Optimization fills the bean with the last KPI time and value, the behavior and the PMML.
		// It also sets the pmmlModel and predictionEnable fields that the code below reads, so it
		// must run first on this instance.
		KpiPredictionModelBean localKpiPredModelBean = optimizePredictionModel(result, kpiBean, fgsFilterHash);
		
		
		Double kpiValue;
		Double lastKpiValue = null;
		String kpiId;
		UTCDate predictionIntervalDate;
		UTCDate nextRepeatPeriodFirstInterval = null;
		UTCDate pmmlEvaluationEndDate;
		boolean currentlyFirstIntervalOfRepeatingPeriod = false;


		try {
			// Auto-commit is turned off so the prediction rows and the model update stay in one
			// transaction until a commit.
			setAutoCommit(false);

		} catch (Exception e1) {
			
			FFDCFilter.processException(e1, "com.ibm.wbimonitor.kpi.spi.KpiPredictionAccess.createKpiPredictionsByKpiPredictionModel", "1506", this, new Object [] {reposPredModelID, version, fgsFilterHash});
			throw new KpiAccessException(e1);
		}


		if(predictionEnable){

			//Create the date object from the last KPI date , this record of the date will be stored in the KPI prediction table
			Calendar lastCal;
			// The calendar only carries the last KPI instant, so the UTCDate built from it holds
			// the same millisecond value in either branch.
			if(timezone==null){
				lastCal = GregorianCalendar.getInstance();
			}else{
				lastCal = GregorianCalendar.getInstance(TimeZone.getTimeZone(timezone));
			}
			lastCal.setTimeInMillis(localKpiPredModelBean.getLastKpiTime());
			UTCDate lastKpiDate = new UTCDate(lastCal.getTimeInMillis());

			if (logger.isLoggable(
					WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST, className, 
						"createKpiPredictionsByKpiPredictionModel",
						"Last KPI Time: " + lastKpiDate.toXsdString());
			}

			predictionIntervalDate = lastKpiDate;

			//Retrieve the KPI Id
			kpiId = localKpiPredModelBean.getKpiId();

			if (logger.isLoggable(
					WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST, className, 
						"createKpiPredictionsByKpiPredictionModel",
						"KPI predictions.  KPI Prediction Model: " + localKpiPredModelBean.getPredictionModelId()
						+ " Version: " + localKpiPredModelBean.getVersion().toString());
			}

			//add only the last KPI value of the minimum required history records.
			lastKpiValue = localKpiPredModelBean.getLastKpiValue();

			// For running totals, the period boundary is looked up from one millisecond before the
			// last KPI time. If that boundary equals the last KPI time itself, the last KPI value
			// opened a new repeating period and the first-interval flag is set.
			if(kpiBean.getRepeatingPeriodDuration() != null){
				UTCDate testDate = new UTCDate(lastKpiDate.getTime()-1);
				UTCDate temp1 = KpiPredictionUtility.getNextEvaluationTime(testDate, kpiBean.getRepeatingPeriodDuration(), timezone, true);
				if(temp1.compareTo(predictionIntervalDate)==0){  
					currentlyFirstIntervalOfRepeatingPeriod = true;
				}
				// nextRepeatPeriodFirstInterval is the first period boundary after the last KPI
				// time; it stays null for KPIs without a repeating duration.
				nextRepeatPeriodFirstInterval  = KpiPredictionUtility.getNextEvaluationTime(lastKpiDate, kpiBean.getRepeatingPeriodDuration(), timezone, true);
	
			}

			// With predict-to-period-end, forecasts continue interval by interval until the
			// repeating period's end date, or the KPI's effective end date for other KPIs.
			// Otherwise exactly the prediction horizon number of steps is produced, unless a NaN
			// stops the loop early.
			if(localKpiPredModelBean.getPredictToPeriodEnd()){
				// Saving the predictions for the entire model.
				if ("repeatingPeriod".equalsIgnoreCase(kpiBean.getTimePeriodMethod())){
					pmmlEvaluationEndDate = new UTCDate(kpiBean.getRepeatingPeriodEndDate());
				}else{
					pmmlEvaluationEndDate = new UTCDate(kpiBean.getEffectiveEndDate());
				}

				int stepCount = 1;

				// stepCount is how many intervals ahead of the last KPI time each forecast lies,
				// so predict(stepCount) belongs to the date advanced right after it.
				while (predictionIntervalDate.before(pmmlEvaluationEndDate)){

					//call PMML plugin to get the value to store in the PMML prediction table
					kpiValue = pmmlModel.predict(stepCount);
					// A NaN forecast ends the method at once: rows already added stay, but the
					// model update at the end is skipped.
					if(kpiValue.isNaN()){
						if(logger.isLoggable(WsLevel.FINEST)){
							logger.logp(
									WsLevel.FINEST, className,
									"createKpiPredictionsByKpiPredictionModel",
									"KPI Prediction Model Returned a Null value.  No predictions are possible with the given number of data points." 
									+ "  Prediction Model ID:  " + reposPredModelID + ",  "
									+ "Version: " + version );
						}
						return;
					}

					predictionIntervalDate = KpiPredictionUtility.getNextInterval(predictionIntervalDate, localKpiPredModelBean.getPredictionIntervalUnit(), timezone);

					//The pmml model will predict based on the first interval following the last date, see if the predictions are cumulative
					// Check the KPI Behavior
					if(localKpiPredModelBean.getKpiBehavior().equalsIgnoreCase("running")){
						boolean exceedsDurationEndDate = false;
						
						if(!currentlyFirstIntervalOfRepeatingPeriod){
							//The value returned by the PMML model is a running value, so to get the kpi value, add it to the last value
							kpiValue = lastKpiValue + kpiValue;
						}
						if(predictionIntervalDate.compareTo(nextRepeatPeriodFirstInterval) == 0 ){
							exceedsDurationEndDate = true;
							nextRepeatPeriodFirstInterval = KpiPredictionUtility.getNextEvaluationTime(predictionIntervalDate, kpiBean.getRepeatingPeriodDuration(), timezone, true);
						}

						if(exceedsDurationEndDate){
							currentlyFirstIntervalOfRepeatingPeriod = true;
						}else{
							currentlyFirstIntervalOfRepeatingPeriod = false;
						}
						lastKpiValue = kpiValue;
					}

					//predictionId is the prediction model id followed by the interval date
					String predictionId = new String (reposPredModelID + "/" + predictionIntervalDate.toXsdString());

					try {
						if(logger.isLoggable(WsLevel.FINEST)){
							logger.logp(
									WsLevel.FINEST, className,
									"createKpiPredictionsByKpiPredictionModel",
									"Adding KPI Prediction " 									
									+ "   predictionId:  " + predictionId 
									+ "version:  " + version 
									+ "predictionDate:  " + predictionIntervalDate 
									+ "kpiId:  " + kpiId 
									+ "kpiPrediction:  " +kpiValue 
									+ "lastKpiTime:  " + lastKpiDate 
									+ "predModelId:  " + reposPredModelID 
									+ "fgsFilterHash: " + fgsFilterHash );
						}
						// Each row records the interval date, the last KPI time as its basis date
						// and the filter hash. Any failure aborts the run as a KpiAccessException
						// and leaves rows added earlier in place.
						monrepos.addKpiPrediction(predictionId,
								version, 
								predictionIntervalDate, 
								kpiId, 
								kpiValue, 
								lastKpiDate, 
								reposPredModelID,
								fgsFilterHash);

					} catch (Exception e) {
						FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.spi.KpiPredictionAccess.createKpiPredictionsByKpiPredictionModel", "0015", this, new Object [] {reposPredModelID, version, fgsFilterHash});
						throw new KpiAccessException( e );
					}

					if (logger.isLoggable(
							WsLevel.FINEST)) {
						logger.logp(
								WsLevel.FINEST, className,
								"createKpiPredictionsByKpiPredictionModel",
								stepCount + " steps ahead: " + predictionIntervalDate.toXsdString() + ", " + kpiValue);
					}
					stepCount++;
				}

			}else{

				// Here the date is advanced before predict(i), so forecast i again belongs to the
				// i-th interval after the last KPI time; a horizon of 0 writes nothing.
				for (int i = 1; i <= localKpiPredModelBean.getPredictionHorizon(); i++) {

					predictionIntervalDate = KpiPredictionUtility.getNextInterval(predictionIntervalDate, localKpiPredModelBean.getPredictionIntervalUnit(), timezone);

					kpiValue = pmmlModel.predict(i);
					Double temp4 = kpiValue;
					if(kpiValue.isNaN()){
						if(logger.isLoggable(WsLevel.FINEST)){
							logger.logp(
									WsLevel.FINEST, className,
									"createKpiPredictionsByKpiPredictionModel",
									"KPI Prediction Model Returned a Null value.  No predictions are possible with the given number of data points." 
									+ "  Prediction Model ID:  " + reposPredModelID + ",  "
									+ "Version: " + version );
						}
						return;
					}
					// Same running-total bookkeeping as in the period-end branch, sharing the flag
					// and the boundary carried over from before the loop.
					if(localKpiPredModelBean.getKpiBehavior().equalsIgnoreCase("running")){
						boolean exceedsDurationEndDate = false;
						
						if(!currentlyFirstIntervalOfRepeatingPeriod){
							kpiValue = lastKpiValue + kpiValue;
						}
						
						if(predictionIntervalDate.compareTo(nextRepeatPeriodFirstInterval) == 0 ){
							exceedsDurationEndDate = true;
							nextRepeatPeriodFirstInterval = KpiPredictionUtility.getNextEvaluationTime(predictionIntervalDate, kpiBean.getRepeatingPeriodDuration(), timezone, true);
						}

						if(exceedsDurationEndDate){
							currentlyFirstIntervalOfRepeatingPeriod = true;
						}else{
							currentlyFirstIntervalOfRepeatingPeriod = false;
						}
						lastKpiValue = kpiValue;
					}
					String predictionId = new String (reposPredModelID + "/" + predictionIntervalDate.toXsdString());

					try {

						if(logger.isLoggable(WsLevel.FINEST)){
							logger.logp(
									WsLevel.FINEST, className,
									"createKpiPredictionsByKpiPredictionModel",
									"Adding KPI Prediction " 									
									+ "   predictionId:  " + predictionId 
									+ "version:  " + version 
									+ "predictionDate:  " + predictionIntervalDate 
									+ "kpiId:  " + kpiId 
									+ "kpiPrediction:  " +kpiValue 
									+ "lastKpiTime:  " + lastKpiDate 
									+ "predModelId:  " + reposPredModelID 
									+ "fgsFilterHash: " + fgsFilterHash );
						}
						monrepos.addKpiPrediction(predictionId,
								version, 
								predictionIntervalDate, 
								kpiId, 
								kpiValue, 
								lastKpiDate, 
								reposPredModelID,
								fgsFilterHash);

					} catch (Exception e) {
						FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.spi.KpiPredictionAccess.createKpiPredictionsByKpiPredictionModel", "0016", this, new Object [] {reposPredModelID, version, fgsFilterHash});
						throw new KpiAccessException( e );
					}


					if (logger.isLoggable(
							WsLevel.FINEST)) {
						logger.logp(
								WsLevel.FINEST, className,
								"createKpiPredictionsByKpiPredictionModel",
								i + " steps ahead: " + predictionIntervalDate.toXsdString() + ", " + kpiValue);
					}
				}

			}
		}

		//Compute next evaluation time
		localKpiPredModelBean.setNextEvalTime(KpiPredictionUtility.getNextEvaluationTime(new UTCDate(System.currentTimeMillis()), 
				KpiPredictionUtility.getClientValueForPredictionInterval(kpiTsModel.getPredictionIntervalUnit()), null, true).getTime());

		// The model is updated even if predictions can not be created
		updateKpiPredictionModel(localKpiPredModelBean, kpiBean, true, false, false);

		if (logger.isLoggable(
				Level.FINEST)) {
			logger.exiting(
					className, 
					"createKpiPredictionsByKpiPredictionModel");
		}

	}
	/**This method will be called among other functions during the alert saving process.
	 * It is responsible for validating that all of the KPI prediction models are still valid.
	 * If a prediction model is no longer valid, it will add a warning to the user.
	 * @param kpiBean
	 * @return warnings to user
	 * @throws KpiAccessException
	 */
	public List<String> validatePredictionModelsAndAlertsByKpiIdandVersion(KpiBean kpiBean) throws KpiAccessException{
		// Collects one message per model that failed validation; an empty list means every model
		// passed.
		List<String> changeList = new ArrayList<String>();


		if (logger.isLoggable(
				WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST, className,
					"validatePredictionModelsByKpiIdandVersion(String kpiId, Long version)",
					"Entry");
		}

		if (logger.isLoggable(
				WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST, className,
					"validatePredictionModelsByKpiIdandVersion(String kpiId, Long version)",
					"Validating prediction models for the following KPI: " +  kpiBean.getKpiId() + ", " + kpiBean.getVersion());
		}

		KpiPredictionModelBean predModelBean;
		
		// Each model of the KPI version is revalidated against the given KPI bean. The update
		// calls pass callFromAccess and fromDisableKpiPrediction as true, so they skip
		// authorization and a second validation and store the flag set just before.
		List <KpiPredictionModelBean> kpiPredModels = getKpiPredictionModelsByKpiIdAndVersion(kpiBean.getKpiId(),  kpiBean.getVersion());
		for(int i=0; i < kpiPredModels.size(); i++){
			predModelBean = kpiPredModels.get(i);	
			
			try {
				//Validate the prediction models one at a time

				KpiPredictionUtility.validateKpiPredictionModel(predModelBean, kpiBean, monrepos.getConnection());
				//This prediction model is still valid
				predModelBean.setModelValid(true);
				updateKpiPredictionModel(predModelBean, kpiBean,true, false, true);

			}catch(KpiAccessException kae){
				//This prediction model is no longer valid
				FFDCFilter.processException(kae, "com.ibm.wbimonitor.kpi.spi.KpiPredictionAccess.validatePredictionModelsAndAlertsByKpiIdandVersion", "1554", this, new Object [] {kpiBean});
				//Need to set model to invalid
				predModelBean.setModelValid(false);
				// An invalid model is stored with its validity flag cleared, which makes
				// createKpiPredictionsByKpiPredictionModel return early for it. The exception text
				// becomes the warning, and a failure inside this update leaves the loop.
				updateKpiPredictionModel(predModelBean, kpiBean, true,false, true);	
				//Add a warning to the user
				changeList.add(kae.toString());
			}
		}
		if (logger.isLoggable(
				Level.FINEST)) {
			logger.exiting(
					className, 
					"validatePredictionModelsByKpiIdandVersion(String kpiId, Long version)");
		}

		return changeList;
	}

	/**This method will be called among other functions during the alert saving process.
	 * It determines if a prediction model exists
	 * @param predModelId
	 * @param version
	 * @return true/false
	 * @throws KpiAccessException
	 */
	public boolean doesKpiTsPredictionModelExist(String predModelId, long version) throws KpiAccessException{
		if (logger.isLoggable(
				WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "refreshConnection()",
			"Entry");
		}
		// Returns false both when no row exists and when the read fails; failures are only
		// recorded through FFDC.
		boolean prediction =false;
		KpiTsPredictionModel tspm=null;

		try{
			tspm=monrepos.getKpiTsModelByPredModelIdAndVersion(predModelId, version);
		}catch(PersistenceException pe){
			FFDCFilter.processException(pe, getClass().getName(), "0017", this, new Object[]{predModelId,version});
		}
		if(tspm!=null){
			prediction=true;
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(className, "refreshConnection()");
		}
		return prediction;
	}

	public void refreshConnection() throws KpiAccessException {
		if (logger.isLoggable(
				WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "refreshConnection()",
			"Entry");
		}
		// Sets the repository handle's connection to the one it already holds.
		monrepos.setConnection(monrepos.getConnection());
		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(className, "refreshConnection()");
		}
	}

}
