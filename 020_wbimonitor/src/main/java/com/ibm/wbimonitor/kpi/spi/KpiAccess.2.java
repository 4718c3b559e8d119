package com.ibm.wbimonitor.kpi.spi;

import com.ibm.wbimonitor.context.AuthorizationContext;
import com.ibm.wbimonitor.context.ServerContext;
import com.ibm.wbimonitor.kpi.KpiAuthorizationHelper;
import com.ibm.wbimonitor.kpi.KpiDependencyManager;
import com.ibm.wbimonitor.kpi.KpiUtility;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiMetricFilterBean;
import com.ibm.wbimonitor.persistence.MetaKpi;
import com.ibm.wbimonitor.persistence.MetaKpiContextNoBlob;
import com.ibm.wbimonitor.persistence.MetaKpiMetricFilter;
import com.ibm.wbimonitor.persistence.MetaKpiRange;
import com.ibm.wbimonitor.persistence.MetaMonitorContext;
import com.ibm.wbimonitor.persistence.MetaMonitorMetric;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.HorribleTomHackForLackOfForeignKeys;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionId;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads KPI definitions from the repository and validates KPI beans before they are stored. ctx
 * and authContext start as null. validateKpi reads authContext for a new KPI, so it must be set
 * before that call.
 */
public class KpiAccess extends BaseAccess {
	private ServerContext ctx = null;
	private AuthorizationContext authContext = null;

	private static final String className = KpiAccess.class.getName();
	protected static Logger logger = Logger.getLogger(KpiAccess.class.getName(),
			"com.ibm.wbimonitor.kpi.spi.messages");

	/**
	 * Get a single KPI with no values
	 */
	public KpiBean getKpiWithoutValueByKpiIdAndVersion(String kpiId, long version, String userId)
			throws KpiAccessException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
					"Entry    kpiId: " + kpiId + ", version: " + version + "   userId: " + userId);
		KpiBean bean = null;
		try {
			// Find the meta kpi
			MetaKpi metaKpi = monrepos.getMetaKpiByKpiIdAndVersionId(kpiId, version);

			if (metaKpi != null) {
				bean = KpiUtility.createKpiBeanFromMetaKpi(metaKpi, true, monrepos);
			}

			if (bean == null) {
				Long versionL = Long.valueOf(version);
				String kpiIdString = KpiUtility.createKPIIdString(kpiId, null, null);
				Object[] msgArgs = new Object[] { kpiIdString, versionL.toString() };
				if (logger.isLoggable(WsLevel.WARNING))
					logger.logp(WsLevel.WARNING, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
							Messages.getMessage("CWMKP5616E", msgArgs));
				throw new KpiAccessException(Messages.getMessage("CWMKP5616E", msgArgs));
			}

			// Authorization runs before the context, model, metric, filter and range lookups, so a
			// refused caller causes no further repository reads.
			KpiAuthorizationHelper.authorizationCheck(null, bean, 4, monrepos, ctx);

			/*
			 * Retrieve the context for a KPI.
			 */
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
						"Retrieving the KPI Context");
			if (bean.getKpiContextId() != null) {

				MetaKpiContextNoBlob metaKpiContextNoBlob = monrepos.getMetaKpiContextNoBlobByKpiContextIdAndVersion(bean
						.getKpiContextId(), version);

				if (metaKpiContextNoBlob != null) {
					KpiUtility.copyMetaKpiContextNoBlobToKpiBean(metaKpiContextNoBlob, bean);
				}

			}

			/*
			 * Retrieve the model information for the KPI.
			 */
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
						"Retrieving the KPI Model");
			if (bean.getModelId() != null) {

				ModelVersion model = null;

				try {
					// The model lookup uses the ID returned by uncorruptedModelId. The bean keeps
					// its model ID as stored.
					String modelId = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(bean.getModelId());
					model = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(
							new ModelVersionId(modelId, version));
				} catch (MetaModelPersistenceException metapersExcep) {
					// A model lookup failure is wrapped and rethrown here. Unlike the outer
					// handlers, it logs no CWMKP5603E warning.
					FFDCFilter.processException(metapersExcep, "KpiAccess::getKpiWithoutValueByKpiIdAndVersion",
							"4697", this, new Object[] { kpiId, version, userId });
					throw new KpiAccessException(metapersExcep);
				}

				if (model != null) {
					KpiUtility.copyMetaMonitorModelToKpiBean(model, bean);
				}

			}

			// if this is a aggregated KPI, add the aggregated metric ID, aggregated
			// metric context ID and the time period metric ID to the KPI Bean
			if (bean.getKpiCalcMethod().equalsIgnoreCase("aggregated")) {

				MetaMonitorMetric metaMonitorMetric = null;

				// if we are doing single version aggregation, pass the version in the
				// request
				// if we are doing all version aggregation, pass 0 as the version as the
				// retrieval of the latest version will always happen
				if (bean.getVersionAggregation().equals("singleVersion")) {
					metaMonitorMetric = monrepos.getMetaMonitorMetricByMetricIdAndVersion(bean.getAggregatedMetricId(),
							version);
				} else {
					metaMonitorMetric = monrepos.getMetaMonitorMetricByMetricIdAndVersion(bean.getAggregatedMetricId(), 0);

				}

				if (metaMonitorMetric != null) {
					if (logger.isLoggable(WsLevel.FINEST))
						logger.logp(WsLevel.FINEST, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
								"Found the Meta Monitor Metric");
					KpiUtility.copyMetaMonitorMetricToKpiBeanAggregatedMetric(metaMonitorMetric, bean);
					// Now, also try to retrieve the MetaMonitorContext for the
					// aggregatedMetricContextId, but
					// it's okay if we can't find it
					if (bean.getAggregatedMetricId() != null) {
						if (logger.isLoggable(WsLevel.FINEST))
							logger.logp(WsLevel.FINEST, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
									"Found the Aggregated Metric ID");
						MetaMonitorContext metaMonitorContext = null;
						if (bean.getAggregatedMcId() != null) {
							if (bean.getVersionAggregation().equals("singleVersion")) {
								// if we are doing single version aggregation, pass the version
								// in the request
								metaMonitorContext = monrepos.getMetaMonitorContextByMcIdAndVersion(bean
										.getAggregatedMcId(), version);
							} else {
								// if we are doing all version aggregation, pass 0 as the version
								// as the
								// retrieval of the latest version will always
								// happen

								metaMonitorContext = monrepos.getMetaMonitorContextByMcIdAndVersion(bean
										.getAggregatedMcId(), 0);

							}
							KpiUtility.copyMetaMonitorContextToKpiBean(metaMonitorContext, bean);
						}
					}
				}

				// now, for the time period metric id
				if (bean.getTimePeriodMetricId() != null) {
					// Reset so that a missing time period metric cannot reuse the aggregated
					// metric found above.
					metaMonitorMetric = null;
					if (bean.getVersionAggregation().equals("singleVersion")) {
						// if we are doing single version aggregation, pass the version in
						// the request
						metaMonitorMetric = monrepos.getMetaMonitorMetricByMetricIdAndVersion(bean
								.getTimePeriodMetricId(), version);
					} else {
						// if we are doing all version aggregation, pass 0 as the version as
						// the retrieval of the latest version will always
						// happen
						metaMonitorMetric = monrepos.getMetaMonitorMetricByMetricIdAndVersion(bean
								.getTimePeriodMetricId(), 0);
					}
					if (metaMonitorMetric != null) {
						KpiUtility.copyMetaMonitorMetricToKpiBeanTimeMetric(metaMonitorMetric, bean);
					}
				}

				// Now, get the metric filters for the KPI
				List metricFilters = monrepos.getMetaKpiMetricFiltersByKpiIdAndVersion(kpiId, version);

				// A null filter list leaves the bean's filter beans untouched. An empty list sets
				// an empty list. Null entries in the list are skipped.
				if (metricFilters != null) {
					if (logger.isLoggable(WsLevel.FINEST))
						logger.logp(WsLevel.FINEST, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
								"Retrieving the Metric Filters");
					MetaKpiMetricFilter metaKpiMetricFilter = null;
					ArrayList filterBeans = new ArrayList();
					KpiMetricFilterBean kpiMetricFilterBean = null;
					for (int i = 0; i < metricFilters.size(); i++) {
						metaKpiMetricFilter = (MetaKpiMetricFilter) metricFilters.get(i);
						if (metaKpiMetricFilter != null) {
							kpiMetricFilterBean = KpiUtility.createKpiMetricFilterBeanFromMetaKpiMetricFilter(metaKpiMetricFilter);
							if (kpiMetricFilterBean.getFilterMetricId() != null) {
								// Filter metrics are always looked up at the KPI's own version,
								// never at 0, whatever versionAggregation says.
								MetaMonitorMetric filterMetric = monrepos.getMetaMonitorMetricByMetricIdAndVersion(
										kpiMetricFilterBean.getFilterMetricId(), version);
								if (filterMetric != null) {
									KpiUtility.copyMetaMonitorMetricToKpiMetricFilterBean(filterMetric, kpiMetricFilterBean);
								}
							}
							// The filter bean is kept even when its metric is not found. It then
							// carries only what createKpiMetricFilterBeanFromMetaKpiMetricFilter
							// set.
							filterBeans.add(kpiMetricFilterBean);
						}
					}
					bean.setKpiMetricFilterBeans(filterBeans);
				}
			}

			/*
			 * Retrieve the ranges for a KPI. This will be used to fill the "kpiRangeBeans" property of the KpiBean.
			 */
			List ranges = monrepos.getMetaKpiRangeByKpiIdAndVersion(kpiId, version);

			// As with filters, a null range list leaves kpiRangeBeans unset, while an empty list
			// sets an empty one.
			if (ranges != null) {
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
							"Retrieving the KPI Ranges");
				MetaKpiRange metaRange = null;
				ArrayList rangeBeans = new ArrayList();
				for (int i = 0; i < ranges.size(); i++) {
					metaRange = (MetaKpiRange) ranges.get(i);
					if (metaRange != null) {
						rangeBeans.add(KpiUtility.createKpiRangeBeanFromMetaKpiRange(metaRange));
					}
				}
				bean.setKpiRangeBeans(rangeBeans);
			}
			// Log the current user information (if any)
			if (ctx != null) {
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
							"Current user information: " + ctx.toString());
			}

			// Fine-grained security runs last, on the fully populated bean. Its result, not bean,
			// is what the caller gets.
			KpiBean retKpiBean = checkAndApplyFineGrainedSecurity(bean, kpiId, version, userId, false);

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
						"Retrieve KPI without value result: " + retKpiBean.toString());
			if (logger.isLoggable(Level.FINEST))
				logger.exiting(className, "getKpiWithoutValueByKpiIdAndVersion(String, long)");
			return retKpiBean;
		} catch (PersistenceException pe) {
			FFDCFilter
					.processException(pe, className + ".getKpiWithoutValueByKpiIdAndVersion", "799", this, new Object[] {
							kpiId, version, userId });
			// CWMKP5603E is only logged. The thrown exception wraps the original cause instead of
			// carrying that message.
			Long versionL = Long.valueOf(version);
			String kpiIdString = KpiUtility.createKPIIdString(kpiId, null, null);
			Object[] msgArgs = new Object[] { kpiIdString, versionL.toString() };
			if (logger.isLoggable(WsLevel.WARNING))
				logger.logp(WsLevel.WARNING, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
						Messages.getMessage("CWMKP5603E", msgArgs));
			throw new KpiAccessException(pe);
		} catch (DataAccessException dataAccessExcep) {
			FFDCFilter.processException(dataAccessExcep, className + ".getKpiWithoutValueByKpiIdAndVersion", "814",
					this, new Object[] { kpiId, version, userId });
			Long versionL = Long.valueOf(version);
			String kpiIdString = KpiUtility.createKPIIdString(kpiId, null, null);
			Object[] msgArgs = new Object[] { kpiIdString, versionL.toString() };
			if (logger.isLoggable(WsLevel.WARNING))
				logger.logp(WsLevel.WARNING, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
						Messages.getMessage("CWMKP5603E", msgArgs));
			throw new KpiAccessException(dataAccessExcep);

		}

	}

	/**
	 * Public entry point. Authorization and the origin and calculated-KPI checks always run.
	 */
	public KpiBean validateKpi(KpiBean kpiBean) throws KpiAccessException {
		return validateKpi(kpiBean, true);
	}

	/**
	 * With checkAuthorization false, the origin check, authorization, the modeled-KPI check and
	 * the calculated-KPI dependency and view checks are skipped. The calculation method and model
	 * checks, the schema lookup, the table and column step and the generic validation still run.
	 */
	protected KpiBean validateKpi(KpiBean kpiBean, boolean checkAuthorization) throws KpiAccessException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, className, "validateKpi(KpiBean, boolean)", "Entry");

		boolean isNewKpi = true;
		String kpiUri = kpiBean.getKpiId();
		try {
			// A null or empty kpiId leaves isNewKpi true. An ID without a leading "/" is qualified
			// with the bean's model ID before the lookup, but the bean keeps the unqualified ID.
			if (kpiUri != null && !kpiUri.equals("")) {
				// kpiId is passed in
				if (!kpiUri.startsWith("/")) {
					// is partial kpiId passed in? if yes, convert it to a fully qualified kpiId
					kpiUri = KpiUtility.convertRelativeKpiIdToModelQualifiedKpiId(kpiUri, kpiBean.getModelId());
				}
				// determine if this is a new kpi or not
				MetaKpi existingKpi = monrepos.getMetaKpiByKpiIdAndVersionId(kpiUri, kpiBean.getVersion());

				if (existingKpi != null) {
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, className, "validateKpi(KpiBean, boolean)",
								"The kpi exists in the repos.");
					isNewKpi = false;
				}
			}
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, className, "validateKpi(KpiBean, boolean)", "isnewKpi = " + isNewKpi);

			// The owner is set only for a new KPI. An existing KPI keeps whatever userId the bean
			// carries. For a new KPI, only a KPI-Administrator may name another owner; everyone
			// else always becomes the owner.
			if (isNewKpi) {
				if (authContext.getUserRoles().contains("KPI-Administrator")) {
					// user is a KPI admin
					if (kpiBean.getUserId() == null || kpiBean.getUserId().equals("")) {
						// user Id is not passed in, derive it from security context
						kpiBean.setUserId(authContext.getUserDN());
					}
				} else {
					// user is not a KPI admin, she can only own the KPI
					kpiBean.setUserId(authContext.getUserDN());
				}
			}

			// Retrieve the modelId and version from the kpiBean.
			String modelId = null;
			Long version = null;
			if (kpiBean != null) {
				if (!(Long.valueOf(kpiBean.getVersion()) != null)) {
					if (logger.isLoggable(WsLevel.WARNING))
						logger.logp(WsLevel.WARNING, className, "validateKpi(KpiBean, boolean)", Messages
								.getMessage("CWMKP5612E"));
					throw new KpiAccessException(Messages.getMessage("CWMKP5612E"));
				} else {
					version = Long.valueOf(kpiBean.getVersion());
				}
				if (kpiBean.getModelId() == null) {
					if (logger.isLoggable(WsLevel.WARNING))
						logger.logp(WsLevel.WARNING, className, "validateKpi(KpiBean, boolean)", Messages
								.getMessage("CWMKP5613E"));
					throw new KpiAccessException(Messages.getMessage("CWMKP5613E"));
				} else {
					modelId = kpiBean.getModelId();
				}
			}

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, className, "validateKpi(KpiBean, boolean)",
						"KPI Bean for validation: " + kpiBean.toString());

			// Check to make sure that the calculation method is present.
			if (kpiBean.getKpiCalcMethod() == null) {
				Object[] msgArgs = new Object[] {};
				if (logger.isLoggable(WsLevel.WARNING))
					logger.logp(WsLevel.WARNING, className, "validateKpi(KpiBean, boolean)", Messages.getMessage(
							"CWMKP5611E", msgArgs));
				throw new KpiAccessException(Messages.getMessage("CWMKP5611E", msgArgs));
			} else {
				if (checkAuthorization) {
					// Check to make sure that the KPI Origin is present.

					if (kpiBean.getKpiOrigin() == null) {
						// version was set in the block above, so toString is called on a non-null
						// value here.
						Object[] msgArgs = new Object[] { modelId, version.toString() };
						if (logger.isLoggable(WsLevel.WARNING))
							logger.logp(WsLevel.WARNING, className, "validateKpi(KpiBean, boolean)", Messages.getMessage(
									"CWMKP5621E", msgArgs));
						throw new KpiAccessException(Messages.getMessage("CWMKP5621E", msgArgs));
					}

					// The calculated-KPI checks below run only after this authorization check
					// passes. They also run only for an exact "calculated" method.
					KpiAuthorizationHelper.authorizationCheck(kpiBean, null, 2, monrepos, ctx);

					if (kpiBean.getKpiOrigin().equals("modeled")) {
						KpiAuthorizationHelper.validationCheckForModeledKpi(kpiBean, null, 2, authContext);
					}

					if (kpiBean.getKpiCalcMethod().equals("calculated")) {
						// Validate the calculated KPI's dependencies and the view access
						// of the artifacts it references.
						try {
							KpiDependencyManager.validateCalculatedKpi(monrepos, kpiBean, ctx);
							KpiDependencyManager.validateViewAccessForCalculatedKpi(kpiBean, null, 2, monrepos, ctx);
						} catch (DataAccessException dae) {
							FFDCFilter.processException(dae, className + ".validateKpi", "695", this, new Object[] {
									kpiBean, checkAuthorization });
							throw new KpiAccessException(dae);
						}
					}
				}

				// Retrieve the schema name and model name for the modelId by looking it up
				if (kpiBean.getSchemaName() == null || kpiBean.getModelName() == null) {
					ModelVersion model = null;
					String modelIdPossiblyCorrupted = modelId;

					// Only the lookup uses the uncorrupted ID. The CWMKP5608E message reports the
					// model ID as the bean passed it.
					String modelIdTemp = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelId);
					model = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(
							new ModelVersionId(modelIdTemp, version.longValue()));

					if (model != null) {
						kpiBean.setSchemaName(model.getSchemaName());
						kpiBean.setModelName(model.getDisplayName());
					} else {
						Object[] msgArgs = new Object[] { modelIdPossiblyCorrupted, version.toString() };
						if (logger.isLoggable(WsLevel.WARNING))
							logger.logp(WsLevel.WARNING, className, "validateKpi(KpiBean, boolean)", Messages.getMessage(
									"CWMKP5608E", msgArgs));
						throw new KpiAccessException(Messages.getMessage("CWMKP5608E", msgArgs));
					}
				}

				// For aggregated KPIs, populate the tables and columns used for the KPI value
				if (kpiBean.getKpiCalcMethod().equals("aggregated")) {
					// The returned bean replaces kpiBean. Every later step, including the generic
					// validation and the value reset, works on that returned object.
					kpiBean = getKpiTablesAndColumns(kpiBean);
				}

				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, className, "validateKpi(KpiBean, boolean)",
							"KPI Bean for validation after checking repository: " + kpiBean.toString());

				// Carry out the generic KPI validation
				KpiUtility.validateKpi(kpiBean, monrepos);

				// Ignore the kpi's value
				KpiBean retKPIBean = kpiBean;
				// retKPIBean is the bean from the previous step, not a copy. Its KPI value is
				// cleared in place before it is returned.
				retKPIBean.setKpiValue(null);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, className, "validateKpi(KpiBean, boolean)", "Exit");
				return retKPIBean;
			}
		} catch (PersistenceException pe) {
			// Both persistence failures end as CWMKP5604E. The cause is only logged and sent to
			// FFDC, not chained to the thrown exception.
			FFDCFilter.processException(pe, className + ".validateKpi", "691", this, new Object[] { kpiBean,
					checkAuthorization });
			String kpiIdString = KpiUtility.createKPIIdString(kpiBean.getKpiId(), kpiBean.getModelId(), kpiBean
					.getDisplayName());
			Object[] msgArgs = new Object[] { kpiIdString, Long.valueOf(kpiBean.getVersion()).toString() };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, className, "validateKpi(KpiBean, boolean)", pe.getMessage());
			throw new KpiAccessException(Messages.getMessage("CWMKP5604E", msgArgs));
		} catch (MetaModelPersistenceException pe) {
			// Distinct FFDC probe so that a model lookup failure can be told apart from the
			// repository failure above.
			FFDCFilter.processException(pe, className + ".validateKpi", "691a", this, new Object[] { kpiBean,
					checkAuthorization });
			String kpiIdString = KpiUtility.createKPIIdString(kpiBean.getKpiId(), kpiBean.getModelId(), kpiBean
					.getDisplayName());
			Object[] msgArgs = new Object[] { kpiIdString, Long.valueOf(kpiBean.getVersion()).toString() };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, className, "validateKpi(KpiBean, boolean)", pe.getMessage());
			throw new KpiAccessException(Messages.getMessage("CWMKP5604E", msgArgs));
		}
	}
}
