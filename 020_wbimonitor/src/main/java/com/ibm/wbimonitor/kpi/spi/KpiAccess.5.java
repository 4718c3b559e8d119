package com.ibm.wbimonitor.kpi.spi;
import com.ibm.wbimonitor.context.AuthorizationContext;
import com.ibm.wbimonitor.context.ServerContext;
import com.ibm.wbimonitor.kpi.KpiAuthorizationHelper;
import com.ibm.wbimonitor.kpi.KpiDependencyManager;
import com.ibm.wbimonitor.kpi.KpiUtility;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiMetricFilterBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.persistence.KpiTsPredictionModel;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Data access for KPI definitions, their history and their predictions, through the repository and
 * connection inherited from BaseAccess. createKpi dereferences authContext, so it must be non-null
 * before that call.
 */
public class KpiAccess extends BaseAccess {

	private ServerContext ctx = null;

	private AuthorizationContext authContext = null;

	private static final String className = KpiAccess.class.getName();

	protected static Logger logger =
		Logger.getLogger(
			KpiAccess.class.getName(),
			"com.ibm.wbimonitor.kpi.spi.messages");

	/**
	 * Purge KPI history and predictions for a given model id.
	 *
	 * @throws KpiAccessException
	 *
	 */
	public void purgeKpiHistoryAndPredictionsByModelId(String modelId)
		throws KpiAccessException {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
				WsLevel.FINER,
				className,
				"purgeKpiHistoryAndPredictionsByModelId(String)",
				"Entry ModelId: " + modelId);

		// Get list of KPI id and version from KPI_HISTORY
		String kpiHistoryQuery =
			"SELECT DISTINCT KPI_ID, VERSION from "
				+ monrepos.getSchema()
				+ ".KPI_HISTORY_T "
				+ "WHERE MODEL_ID = ?";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(
				WsLevel.FINEST,
				className,
				"purgeKpiHistoryAndPredictionsByModelId(String)",
				"Query for deleting from  KPI_HISTORY: " + kpiHistoryQuery);

		try {
			PreparedStatement stmt = this.getConnection().prepareStatement(kpiHistoryQuery);
			stmt.setString(1, modelId);
			stmt.execute();
			ResultSet rs = stmt.getResultSet();

			ArrayList KPIIdVersion = new ArrayList();
			ArrayList KPIkey;

			// All keys are read before any delete, so no cursor on this result set stays open
			// across the commits that follow.
			while (rs.next()) {
				KPIkey = new ArrayList();
				KPIkey.add(rs.getString("KPI_ID"));
				KPIkey.add(rs.getString("VERSION"));

				KPIIdVersion.add(KPIkey);
			}

			// Delete KPI History records by KPI Id and version.
			for (int i = 0; i < KPIIdVersion.size(); i++) {

				KPIkey = (ArrayList) KPIIdVersion.get(i);

				String kpiId = (String) KPIkey.get(0);

				// VERSION is read as text and parsed. A null or non-numeric value throws
				// NumberFormatException, which neither catch block here handles.
				long version = (new Long((String) KPIkey.get(1))).longValue();

				deleteKpiHistoryByKpiIdAndVersion(kpiId, version);

				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(
						WsLevel.FINEST,
						className,
						"purgeKpiHistoryAndPredictionsByModelId(String)",
						"Deleted from KPI History KPI ID: "
							+ kpiId
							+ ", version: "
							+ version);

				// Each KPI id/version is committed on its own. A later failure leaves the earlier
				// deletions in place.
				commit();
			}

			// Get Prediction Model Ids and version for this modelId
			try {
				// The predictions of every prediction model are deleted before the models
				// themselves are deleted, under the model id.
				List models = monrepos.getKpiTsModelsByModelId(modelId);
				for (int i = 0; i < models.size(); i++) {
					KpiTsPredictionModel kpiModel =
						(KpiTsPredictionModel) models.get(i);
					String predictionModelId =
						kpiModel.getPredictionModelId();
					long version = kpiModel.getVersion();

					String predictionQuery =
						"SELECT DISTINCT LAST_KPI_TIME from "
							+ monrepos.getSchema()
							+ ".KPI_TS_PREDICTION_T "
							+ "WHERE PREDICTION_MODEL_ID = ?"
							+ " AND VERSION = ?";

					if (logger.isLoggable(WsLevel.FINEST))
						logger.logp(
							WsLevel.FINEST,
							className,
							"purgeKpiHistoryAndPredictionsByModelId(String)",
							"Query for deleting from KPI_TS_PREDICTION_T: "
								+ predictionQuery);

					stmt = this.getConnection().prepareStatement(predictionQuery);
					stmt.setString(1, predictionModelId);
					stmt.setLong(2, version);
					stmt.execute();
					rs = stmt.getResultSet();

					List lastKpiTimes = new ArrayList();

					while (rs.next()) {
						// LAST_KPI_TIME is read with a UTC calendar, so each value matches the key
						// the repository delete expects.
						lastKpiTimes.add(
							new UTCDate(
								rs.getTimestamp(
									"LAST_KPI_TIME",
									Calendar.getInstance(
										TimeZone.getTimeZone("UTC")))));
					}

					for (int j = 0; j < lastKpiTimes.size(); j++) {

						// Delete KPI Predictions By model id, version and last kpi time

						monrepos
							.deleteKpiPredictionsByPredModelIdAndVersionAndLastKpiTime(
							predictionModelId,
							version,
							(UTCDate) lastKpiTimes.get(j));

						commit();

						if (logger.isLoggable(WsLevel.FINEST))
							logger.logp(
								WsLevel.FINEST,
								className,
								"purgeKpiHistoryAndPredictionsByModelId(String)",
								"Deleted from KPI Predictions,  Prediction Model ID: "
									+ predictionModelId
									+ ", version: "
									+ version
									+ ", Last KPI Time: "
									+ ((UTCDate) lastKpiTimes.get(j))
										.toXsdString());
					}

				}

				// Delete KPI prediction Model. At this point all related predictions are deleted.
				monrepos.deleteKpiPredictionModelByModelId(modelId);
				commit();

				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(
						WsLevel.FINEST,
						className,
						"purgeKpiHistoryAndPredictionsByModelId(String)",
						"Deleted from KPI Prediction Models  Model ID: "
							+ modelId);

			} catch (PersistenceException e) {
				// Only repository calls raise PersistenceException here. An SQLException from the
				// prediction query goes to the outer handler under probe "0007".
				FFDCFilter.processException(
					e,
					getClass().getName(),
					"0008",
					this,
					new Object[] {modelId });
				throw new KpiAccessException(e);
			}

		} catch (SQLException e) {
			FFDCFilter.processException(
				e,
				getClass().getName(),
				"0007",
				this,
				new Object[] {modelId });
			throw new KpiAccessException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
				WsLevel.FINER,
				className,
				"purgeKpiHistoryAndPredictionsByModelId(String)",
				"Exit");

	}

	/**
	 * Delete the KPI history of the specified KPI id and version.
	 *
	 * <p>
	 *
	 * Implementation: Query the minimum and maximum period_timestamp for the
	 * given kpi id and version, then delete the history one month at a time
	 * from the day before the minimum up to the day after the maximum.
	 *
	 * <p>
	 *
	 *
	 * @param kpiId
	 *            KPI id
	 * @param version
	 * @throws KpiAccessException
	 */
	public void deleteKpiHistoryByKpiIdAndVersion(String kpiId, long version)
		throws KpiAccessException {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
				WsLevel.FINER,
				className,
				"deleteKpiHistoryByKpiIdAndVersion(String, long)",
				"Entry KpiId: " + kpiId + ", version:" + version);

		// Execute min query and get the minimum value
		String minQuery =
			"SELECT min(PERIOD_TIMESTAMP) MIN_DATE from "
				+ monrepos.getSchema()
				+ ".KPI_HISTORY_T "
				+ "WHERE KPI_ID = ?"
				+ " and VERSION = ?";

		UTCDate minDate = null;
		UTCDate maxDate = null;

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(
				WsLevel.FINEST,
				className,
				"deleteKpiHistoryByKpiIdAndVersion(String, long)",
				"Query for retrieving minimum period timestamp from KPI_HISTORY: "
					+ minQuery);

		try {
			PreparedStatement stmt = this.getConnection().prepareStatement(minQuery);
			stmt.setString(1, kpiId);
			stmt.setLong(2, version);
			stmt.execute();
			ResultSet rs = stmt.getResultSet();

			while (rs.next()) {
				if (rs.getTimestamp("MIN_DATE") != null)
					minDate =
						new UTCDate(
							rs.getTimestamp(
								"MIN_DATE",
								Calendar.getInstance(
									TimeZone.getTimeZone("UTC"))));
			}

			// Execute max query and get the maximum value.
			String maxQuery =
				"SELECT max(PERIOD_TIMESTAMP) MAX_DATE from "
					+ monrepos.getSchema()
					+ ".KPI_HISTORY_T "
					+ "WHERE KPI_ID = ?"
					+ " and VERSION = ?";

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(
					WsLevel.FINEST,
					className,
					"deleteKpiHistoryByKpiIdAndVersion(String, long)",
					"Query for retrieving max period timestamp from KPI_HISTORY: "
						+ maxQuery);

			stmt.close();
			stmt = this.getConnection().prepareStatement(maxQuery);
			stmt.setString(1, kpiId);
			stmt.setLong(2, version);
			stmt.execute();
			rs = stmt.getResultSet();

			while (rs.next()) {
				if (rs.getTimestamp("MAX_DATE") != null)
					maxDate =
						new UTCDate(
							rs.getTimestamp(
								"MAX_DATE",
								Calendar.getInstance(
									TimeZone.getTimeZone("UTC"))));
			}

			rs.close();
			stmt.close();

			// With no history rows, min and max both come back null and nothing is deleted.
			if ((maxDate != null) && (minDate != null)) {

				// Give some buffer on the date range for deletion
				Calendar fromDate = Calendar.getInstance();
				fromDate.setTimeInMillis(minDate.getTime());
				fromDate.add(Calendar.DATE, -1);

				Calendar toDate = Calendar.getInstance();
				toDate.setTimeInMillis(maxDate.getTime());
				toDate.add(Calendar.DATE, 1);

				UTCDate fromUtcDate, toUtcDate;
				fromUtcDate = new UTCDate(fromDate.getTimeInMillis());
				toUtcDate = null;

				UTCDate endUtcDate = new UTCDate(toDate.getTimeInMillis());

				PreparedStatement deleteBySubRangeStmt =
					this.getConnection()
						.prepareStatement(
							"delete from "
								+ monrepos.getSchema()
								+ ".KPI_HISTORY_T where "
								+ " KPI_ID = ? and VERSION = ? AND "
								+ " PERIOD_TIMESTAMP between ? and ?");

				// Delete KPI History in range of 1 Month.
				while (fromUtcDate.compareTo(endUtcDate) < 0) {

					if (logger.isLoggable(WsLevel.FINEST))
						logger.logp(
							WsLevel.FINEST,
							className,
							"deleteKpiHistoryByKpiIdAndVersion(String, long)",
							"Deleting KPI_HISTORY "
								+ " KPI ID: "
								+ kpiId
								+ ", version: "
								+ version
								+ "   Start Date: "
								+ fromUtcDate.toXsdString()
								+ "  to  End Date: "
								+ endUtcDate.toXsdString());

					// Each batch starts where the previous one ended, so no span is skipped, even
					// when adding a month clamps the day at a month's end. BETWEEN includes both
					// ends, so a row exactly on a boundary matches two batches and the second
					// finds it already deleted.
					fromDate.add(Calendar.MONTH, 1);

					toUtcDate = new UTCDate(fromDate.getTimeInMillis());

					deleteBySubRangeStmt.setString(1, kpiId);

					deleteBySubRangeStmt.setLong(2, version);

					deleteBySubRangeStmt.setTimestamp(
						3,
						fromUtcDate.getTimestamp());
					deleteBySubRangeStmt.setTimestamp(
						4,
						toUtcDate.getTimestamp());
					deleteBySubRangeStmt.execute();

					commit();

					fromUtcDate = new UTCDate(fromDate.getTimeInMillis());
				}

				// Only toUtcDate is used after this point. The loop always runs at least once,
				// because the start is one day before the minimum and the end is one day after the
				// maximum. So toUtcDate is set here and is the first month boundary at or past
				// endUtcDate.
				fromDate.add(Calendar.MONTH, -1);

				fromUtcDate = new UTCDate(fromDate.getTimeInMillis());

				deleteBySubRangeStmt.setString(1, kpiId);
				deleteBySubRangeStmt.setLong(2, version);
				deleteBySubRangeStmt.setTimestamp(3, toUtcDate.getTimestamp());
				deleteBySubRangeStmt.setTimestamp(4, endUtcDate.getTimestamp());

				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(
						WsLevel.FINEST,
						className,
						"deleteKpiHistoryByKpiIdAndVersion(String, long)",
						"Deleting KPI_HISTORY "
							+ " KPI ID: "
							+ kpiId
							+ ", version: "
							+ version
							+ "   Start Date: "
							+ toUtcDate.toXsdString()
							+ "  to  End Date: "
							+ endUtcDate.toXsdString());

				deleteBySubRangeStmt.execute();

				commit();
				deleteBySubRangeStmt.close();
			}
		} catch (SQLException sqle) {
			FFDCFilter.processException(
				sqle,
				className + ".deleteKpi",
				"0009",
				this,
				new Object[] { kpiId, new Long(version)});
			Object[] args = new Object[] { kpiId, new Long(version)};

			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(
					WsLevel.SEVERE,
					className,
					"deleteKpiHistoryByKpiIdAndVersion(String, long)",
					sqle.getMessage());
			throw new KpiAccessException(
				Messages.getMessage("CWMKP5606E", args));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
				WsLevel.FINER,
				className,
				"deleteKpiHistoryByKpiIdAndVersion(String, long)",
				"Exit");

	}

	public KpiBean createKpi(KpiBean bean) throws KpiAccessException {
		return createKpi(bean, false);
	}

	/**
	 * Creates a KPI and its aggregation, history, metric filter and range rows, then returns it as
	 * re-read from the repository. With skipValidation true, the authorization and validation
	 * checks are bypassed, but the modeled-origin rejection still applies.
	 */
	public KpiBean createKpi(KpiBean bean, boolean skipValidation)
		throws KpiAccessException {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
				WsLevel.FINER,
				className,
				"createKpi(KpiBean, boolean)",
				"Entry");

		// Only a KPI administrator may create a KPI for another user.
		if (authContext.getUserRoles().contains("KPI-Administrator")) {
			// An administrator keeps the user id on the bean unless it is null or empty. Every
			// other caller always gets their own DN.
			if (bean.getUserId() == null || bean.getUserId().equals(""))
				bean.setUserId(authContext.getUserDN());
		} else
			bean.setUserId(authContext.getUserDN());

		Long version = null;

		Object[] args = null;

		String kpiId = "";

		try {
			version = bean.getVersion();

			// The origin check ignores case, and it runs before the authorization checks. At this
			// point kpiId is still "", so the message carries an empty id.
			if (bean.getKpiOrigin() != null
				&& bean.getKpiOrigin().equalsIgnoreCase("modeled")) {

				// Report failure since a modeled kpi cannot be created.

				args =
					new Object[] {kpiId, version.toString()};

				if (logger.isLoggable(WsLevel.SEVERE))
					logger.logp(
						WsLevel.SEVERE,
						className,
						"createKpi(KpiBean, boolean)",
						Messages.getMessage("CWMKP5635E", args));

				throw new KpiAccessException(
					Messages.getMessage("CWMKP5635E", args));
			}

			// Authorization Check
			if (!skipValidation) {
				KpiAuthorizationHelper.authorizationCheck(
					bean,
					null,
					2,
					monrepos,
					ctx);

				if (bean.getKpiOrigin().equals("modeled"))
					KpiAuthorizationHelper.validationCheckForModeledKpi(
						bean,
						null,
						2,
						authContext);

				validateKpi(bean, false);
			}

			// Create a unique KPI ID from the id specified.
			String uniqueKpiId = getUniqueKpiId(
				bean.getKpiId(),
				bean.getModelId(),
				bean.getDisplayName(),
				bean.getVersion());

			// Set the KpiId to the created KPI ID
			bean.setKpiId(uniqueKpiId);

			// Create the human readable kpiId
			kpiId =
				KpiUtility.createKPIIdString(
					bean.getKpiId(),
					bean.getModelId(),
					bean.getDisplayName());

			// Only calculated KPIs get dependency rows and the view-access check over the KPIs
			// they reference.
			if (bean.getKpiCalcMethod().equals("calculated")) {

				// Validate dependencies (expressing the calculation) and create new KPI
				// dependencies in the repository for this KPI.
				KpiDependencyManager.validateKpiAndCreateKpiDependencies(
					monrepos,
					bean,
					ctx);

				// Ensure that all KPIs referenced in this calculation are visible in the
				// KPIs views that this KPI will be visible within.
				KpiDependencyManager.validateViewAccessForCalculatedKpi(
					bean,
					null,
					2,
					monrepos,
					ctx);
			}

			// Target stays null unless it is set on the bean.
			Double target = null;
			// A null target stays null, so the repository gets no target instead of zero.
			if (bean.getTarget() != null) {
				target = new Double(bean.getTarget().doubleValue());
			}
			
			// Add our KPI to the repository..
			monrepos
				.addMetaKpiToMonitorModel(
					uniqueKpiId,
					bean.getVersion(),
					bean.getModelId(),
					bean.getKpiContextId(),
					bean.getDisplayName(),
					bean.getDescription(),
					KpiUtility.getReposValueForKpiOrigin(
						bean.getKpiOrigin()),
					KpiUtility.getReposValueForKpiDataType(
						bean.getKpiDataType()),
					target,
					KpiUtility.getReposValueForKpiRangeType(
						bean.getKpiRangeType()),
					KpiUtility.getReposValueForKpiCalcMethod(
						bean.getKpiCalcMethod()),
					bean.getCalculatedKpiExpression(),
					bean.getUserId(),
					KpiUtility.getReposValueForViewAccess(
						bean.getViewAccess()),
					bean.getFormatDecimalPrecision(),
					bean.getFormatCurrency(),
					KpiUtility.getReposValueForFormatPercentage(
						bean.isFormatPercentage()),
					KpiUtility.getReposValueForEnableKpiHistory(
						bean.isEnableKpiHistory()),
					KpiUtility.getReposValueForEnableKpiPrediction(
						bean.isEnableKpiPrediction()),
					bean.getDefaultPredictionModelId(),
					bean.getKpiCacheOverrideInterval(),
					false);

			// aggregated kpi details for time period and duration 
			Short aggVersionAggregation = null;
			Short aggTimePeriodMethod = null;
			Short aggRepeatingPeriodDuration = null;
			Short aggRepeatingPeriodBasis = null;
			Short aggRollingPeriodDuration = null;
			UTCDate aggFixedPeriodStart = null;
			UTCDate aggFixedPeriodEnd = null;

			if (bean.getVersionAggregation() != null)
				aggVersionAggregation =
					KpiUtility.getReposValueForVersionAggregation(
						bean.getVersionAggregation());

			if (bean.getTimePeriodMethod() != null)
				aggTimePeriodMethod =
					KpiUtility.getReposValueForTimePeriodMethod(bean.getTimePeriodMethod());

			if (bean.getRepeatingPeriodDuration() != null)
				aggRepeatingPeriodDuration =
					KpiUtility.getReposValueForRepeatingPeriodDuration(bean.getRepeatingPeriodDuration());

			if (bean.getRepeatingPeriodBasis() != null)
				aggRepeatingPeriodBasis =
					KpiUtility.getReposValueForRepeatingPeriodBasis(bean.getRepeatingPeriodBasis());

			if (bean.getRollingPeriodDuration() != null)
				aggRollingPeriodDuration =
					KpiUtility.getReposValueForRollingPeriodDuration(bean.getRollingPeriodDuration());

			if (bean.getFixedPeriodStart() != null)
				aggFixedPeriodStart =
					KpiUtility.getReposValueForTimestamp(bean.getFixedPeriodStart());

			if (bean.getFixedPeriodEnd() != null)
				aggFixedPeriodEnd =
					KpiUtility.getReposValueForTimestamp(bean.getFixedPeriodEnd());

			monrepos.addAggregatedKpiAttributesToMonitorModel(
				uniqueKpiId,
				bean.getVersion(),
				bean.getAggregatedMetricId(),
				bean.getAggregationFunction(),
				aggVersionAggregation,
				bean.getTimePeriodMetricId(),
				aggTimePeriodMethod,
				aggRepeatingPeriodDuration,
				aggRepeatingPeriodBasis,
				bean.getRepeatingPeriodTimezone(),
				aggRollingPeriodDuration,
				bean.getRollingPeriodQuantity(),
				aggFixedPeriodStart,
				aggFixedPeriodEnd,
				bean.getFixedPeriodTimezone(),
				false);

			// Get the default values for unset KPI history parameters.
			bean = KpiUtility.getKpiHistoryDefaults(bean);

			// KPI History details
			Integer repeatingPeriodQuantity = null;
			if (bean.getHistoryRepeatingPeriodQuantity() != null)
				repeatingPeriodQuantity =
					bean.getHistoryRepeatingPeriodQuantity();

			Integer rollingPeriodQuantity = null;
			if (bean.getHistoryRollingPeriodQuantity() != null)
				rollingPeriodQuantity = bean.getHistoryRollingPeriodQuantity();

			UTCDate rangeStart = null;
			if (bean.getHistoryTimeRangeStart() != null)
				rangeStart =
					KpiUtility.getReposValueForTimestamp(
						bean.getHistoryTimeRangeStart());

			UTCDate validFrom = null;
			if (bean.getHistoryValidFrom() != null)
				validFrom =
					KpiUtility.getReposValueForTimestamp(
						bean.getHistoryTimeRangeEnd());

			monrepos.addKpiHistoryAttributesToMonitorModel(
				uniqueKpiId,
				version,
				KpiUtility.getReposValueForHistoryGranularity(
					bean.getHistoryGranularity()),
				KpiUtility.getReposValueForRepeatingPeriodBasis(
					bean.getHistoryRepeatingPeriodBasis()),
				KpiUtility.getReposValueForRepeatingPeriodDuration(
					bean.getHistoryRepeatingPeriodDuration()),
				repeatingPeriodQuantity,
				KpiUtility.getReposValueForRollingPeriodDuration(
					bean.getHistoryRollingPeriodDuration()),
				rollingPeriodQuantity,
				rangeStart,
				validFrom,
				bean.getHistoryTimezone(),
				KpiUtility.getReposValueForHistoryIncludePredictions(
					bean.isHistoryIncludePredictions()),
				KpiUtility.getReposValueForHistoryAllVersions(
					bean.isHistoryAllVersions()),
				KpiUtility.getReposValueForTimePeriodMethod(
					bean.getHistoryTimeRangeMethod()),
				KpiUtility.getReposValueForHistoryDisplayRanges(
					bean.isHistoryDisplayRanges()),
				KpiUtility.getReposValueForHistoryDisplayTarget(
					bean.isHistoryDisplayTarget()));

			// Metric filters
			// Only add listKpiMetricFilters for  aggregated KPI
			if (bean.getKpiCalcMethod().equals("aggregated")) {
				ArrayList kpiMetricFilerBeans =
					bean.getKpiMetricFilterBeans();
				KpiMetricFilterBean kpiMetricFilterBean = null;
				List kpiMetricFilterNames = new ArrayList();
				int kpiMetricFilterSeq = 0;
				if (kpiMetricFilerBeans != null) {
					kpiMetricFilterSeq = 1;
					// The counter starts at 1, is never reset, and grows by the number of earlier
					// filters with the same id. For ids A, A, A, B the sequences are 1, 2, 4, 4.
					// The third A sees two earlier A's (2 becomes 4), and B keeps 4.
					for (int i = 0; i < kpiMetricFilerBeans.size(); i++) {
						kpiMetricFilterBean =
							(KpiMetricFilterBean) kpiMetricFilerBeans.get(i);

						// The sequence number is raised once for every earlier
						// filter that has the same metric filter id.
						if (kpiMetricFilterNames != null) {
							for (int j = 0;
								j < kpiMetricFilterNames.size();
								j++) {
								if (kpiMetricFilterNames.get(j).equals(
									kpiMetricFilterBean.getKpiMetricFilterId()))
									kpiMetricFilterSeq++;
							}
						}

						// The filter row id is the KPI id, a slash and the filter id converted to
						// a relative id. Two filters whose ids convert to the same relative id
						// produce the same row id.
						monrepos
							.addMetaKpiMetricFilterToKpi(
								uniqueKpiId
									+ "/"
									+ KpiUtility.convertModelQualifiedKpiIdToRelativeKpiId(
										kpiMetricFilterBean.getKpiMetricFilterId()),
								kpiMetricFilterBean.getVersion(),
								KpiUtility.getReposValueForFilterOperator(
									kpiMetricFilterBean.getFilterOperator()),
								KpiUtility.getReposValueForFilterOperatorCaseSensitive(
									kpiMetricFilterBean.isFilterOperatorCaseSensitive()),
								kpiMetricFilterBean.getFilterValue(),
								uniqueKpiId,
								kpiMetricFilterBean.getFilterMetricId(),
								kpiMetricFilterSeq);

						kpiMetricFilterNames.add(
							kpiMetricFilterBean.getKpiMetricFilterId());
					}
				}
			}

			// Ranges
			ArrayList kpiRangeBeans = bean.getKpiRangeBeans();
			for (int i = 0; kpiRangeBeans != null && i < kpiRangeBeans.size(); i++) {

				// Get the next bean
				KpiRangeBean kpiRangeBean =
					(KpiRangeBean) kpiRangeBeans.get(i);

				// Add this thing to the repository
				monrepos.addMetaKpiRangeToKpi(
					uniqueKpiId
						+ "/"
						+ KpiUtility.convertModelQualifiedKpiIdToRelativeKpiId(
							kpiRangeBean.getKpiRangeId()),
					kpiRangeBean.getVersion(),
					kpiRangeBean.getColor(),
					uniqueKpiId,
					kpiRangeBean.getDisplayName(),
					kpiRangeBean.getStartValue().doubleValue(),
					kpiRangeBean.getEndValue().doubleValue(),
					kpiRangeBean.getIcon());
			}

			bean.setKpiId(uniqueKpiId);

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(
					WsLevel.FINER,
					className,
					"createKpi(KpiBean, boolean)",
					"Exit");

			// Get and return the entire thing
			return getKpiWithoutValueByKpiIdAndVersion(uniqueKpiId, version.longValue());

		} catch (DataAccessException dae) {
			FFDCFilter.processException(
				dae,
				"com.ibm.wbimonitor.kpi.spi.KpiAccess.createKpi",
				"1566",
				this,
				new Object[] { bean, new Boolean(skipValidation)});

			// kpiId is the readable id only if the failure came after it was built. Otherwise it
			// is still "".
			args =
				new Object[] {
					kpiId,
					version.toString()};

			if (logger.isLoggable(WsLevel.WARNING))
				logger.logp(
					WsLevel.WARNING,
					className,
					"createKpi(KpiBean, boolean)",
					Messages.getMessage("CWMKP5607E", args));

			throw new KpiAccessException(dae);
		} catch (PersistenceException pe) {
			FFDCFilter.processException(
				pe,
				className + ".createKpi",
				"1758",
				this,
				new Object[] { bean, new Boolean(skipValidation)});

			args =
				new Object[] {
					kpiId,
					new Long(bean.getVersion()).toString()};

			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(
					WsLevel.SEVERE,
					className,
					"createKpi(KpiBean, boolean)",
					pe.getMessage());

			throw new KpiAccessException(
				Messages.getMessage("CWMKP5607E", args));

		}
	}

}
