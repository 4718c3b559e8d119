package com.ibm.wbimonitor.kpi;
import com.ibm.wbimonitor.kpi.spi.KpiAccessException;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiMetricFilterBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.persistence.MonitorRepository;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.HorribleTomHackForLackOfForeignKeys;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionId;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class KpiUtility {

    private static final String CLASSNAME = KpiUtility.class.getName();

    static protected Logger logger = Logger.getLogger(KpiUtility.class.getName(), "com.ibm.wbimonitor.kpi.messages");

	/**
	 * Pairs a KPI range's bounds with its id and source bean so the ranges can be sorted by start
	 * value and checked for contiguity.
	 */
	public static class Range implements Comparable<Range> {
		public static final String COPYRIGHT = "Copyright Acme Ltd. 2005, 2011.";
		public final BigDecimal start;
		public final BigDecimal end;
		public final String id;
		public final KpiRangeBean range;
		public Range(BigDecimal start, BigDecimal end, String id, KpiRangeBean range)
		{
			this.start = start;
			this.end = end;
			this.id = id;
			this.range = range;
		}

		/**
		 * Orders by start only. Two ranges with the same start compare as equal even when their
		 * ends differ. BigDecimal.compareTo ignores scale, so a start of 1.0 and one of 1.00 also
		 * compare as equal.
		 */
		public int compareTo(Range that) {
			return this.start.compareTo(that.start);
		}
	}

	// validates what fields are required based on what
	// other fields are set.
	public static void validateKpi(KpiBean kpi, MonitorRepository rep) throws KpiAccessException
	{
	    // Checks run in a fixed order and the first failure throws. The only normal return is at
	    // the end of the innermost branch, so calc method, data type, origin, range type and view
	    // access must all be non-null for validation to pass.
	    final String methodName = "validateKpi(KpiBean, MonitorRepository)";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName,
					"Entry");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName,
					"KPI for validation: "+ kpi.toString());
		}

		String kpiLabel = KpiUtility.createKPIIdString(kpi.getKpiId(), kpi.getModelId(), kpi.getDisplayName());

		String p_kpiId = null;
		Long p_version = null;
		if (kpi != null)
		{
		    if (kpi.getKpiId() != null) {
		        p_kpiId = kpi.getKpiId();
		    }

		    if (Long.valueOf(kpi.getVersion()) != null)
		        p_version = kpi.getVersion();
		}

		try {
		    // The model version lookup uses the id returned by uncorruptedModelId. Later
		    // repository lookups pass the KPI's own ids and version unchanged.
		    String modelid = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(kpi.getModelId());
		    if (MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(new ModelVersionId(modelid, kpi.getVersion())) == null)
		    {
		        Object[] parms = new Object[]{kpiLabel, p_version.toString()};
		         if (logger.isLoggable(WsLevel.WARNING)) {
		                logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
		                        Messages.getMessage("CWMKP5200E", parms));
		         }
		         throw new KpiAccessException(Messages.getMessage("CWMKP5200E", parms));
		    }

		    // The context id is optional, and an empty string counts as absent. When one is given,
		    // it must exist in the same version as the KPI.
		    if (kpi.getKpiContextId() != null && !kpi.getKpiContextId().equals("")) {
		        if (rep.getMetaKpiContextNoBlobByKpiContextIdAndVersion(kpi.getKpiContextId(),
		                kpi.getVersion()) == null) {
		            Object[] parms = new Object[] { kpiLabel, p_version.toString() };
		            if (logger.isLoggable(WsLevel.SEVERE)) {
		                logger.logp(WsLevel.SEVERE, CLASSNAME, methodName, Messages.getMessage("CWMKP5201E", parms));
		            }

		            throw new KpiAccessException(Messages.getMessage("CWMKP5201E", parms));
		        }
		    }
        } catch (PersistenceException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                Object[] parms = new Object[]{e.getMessage()};
                logger.logp(Level.SEVERE, CLASSNAME, methodName, Messages.getMessage("CWMKP5033E",parms));
            }
            FFDCFilter.processException(e, CLASSNAME + "." + methodName, "3574", e, new Object[]{(KpiBean) kpi, rep});
            throw new KpiAccessException(e);
        } catch (MetaModelPersistenceException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                Object[] parms = new Object[]{e.getMessage()};
                logger.logp(Level.SEVERE, CLASSNAME, methodName, Messages.getMessage("CWMKP5033E",parms));
            }
            FFDCFilter.processException(e, CLASSNAME + "." + methodName, "3574a", e, new Object[]{(KpiBean) kpi, rep});
            throw new KpiAccessException(e);
        }

		// The display name is required, and an empty name counts as missing. It is checked only
		// after the model and context lookups, so a missing model is reported first.
		if ( kpi.getDisplayName() == null  || kpi.getDisplayName().equals(""))
		{
			Object parms[] = {kpiLabel, p_version.toString()};
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, methodName,
						Messages.getMessage("CWMKP5249E", parms));
			}
			throw new KpiAccessException(Messages.getMessage("CWMKP5249E", parms));
		}

		if (kpi.getKpiCalcMethod() != null)
		{
			short calcMethod=-1;
			try
			{
				// Any IllegalArgumentException raised in this try and not caught by an inner
				// handler is reported as 5209E, quoting the calc method value.
				calcMethod = KpiUtility.getReposValueForKpiCalcMethod(kpi.getKpiCalcMethod());

				// Calc method 0 requires an aggregation function, a version aggregation and an
				// aggregated metric that exists in the KPI's version. Method 1 requires a
				// non-empty expression. Any other recognised value gets no further checks here.
				if (calcMethod == 0)
				{
					if ( kpi.getAggregationFunction() == null)
					{
						Object parms[] = {kpiLabel, p_version.toString()};
						if (logger.isLoggable(WsLevel.WARNING)) {
							logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
									Messages.getMessage("CWMKP5205E", parms));
						}
						throw new KpiAccessException(Messages.getMessage("CWMKP5205E", parms));
					}
					else
					{
						final String aggFunc = kpi.getAggregationFunction();
						// The match ignores case, so "AVG" and "Sum" are accepted. The empty block
						// means the function is accepted.
						if (aggFunc.equalsIgnoreCase("avg") ||
								aggFunc.equalsIgnoreCase("sum") ||
								aggFunc.equalsIgnoreCase("min") ||
								aggFunc.equalsIgnoreCase("max") ||
								aggFunc.equalsIgnoreCase("stddev") ||
								aggFunc.equalsIgnoreCase("count"))
						{

						}
						else {
							Object parms[] = {aggFunc, kpiLabel, p_version.toString()};
							if (logger.isLoggable(WsLevel.WARNING)) {
								logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
										Messages.getMessage("CWMKP5204E", parms));
							}
							throw new KpiAccessException(Messages.getMessage("CWMKP5204E", parms));
						}
					}

					if (kpi.getVersionAggregation() == null)
					{
						Object parms[] = {kpiLabel, p_version.toString()};
						if (logger.isLoggable(WsLevel.WARNING)) {
							logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
									Messages.getMessage("CWMKP5207E", parms));
						}
						throw new KpiAccessException(Messages.getMessage("CWMKP5207E", parms));
					}
					else
					{
						short va = -1;
						try
						{
							// An unrecognised version aggregation becomes 5206E, quoting the value
							// given.
							va = KpiUtility.getReposValueForVersionAggregation(kpi.getVersionAggregation());
						}catch(IllegalArgumentException e)
						{
							String versionAggregationValue = null;
							if (kpi.getVersionAggregation() != null)
								versionAggregationValue = kpi.getVersionAggregation();

							FFDCFilter.processException(e, CLASSNAME + "." + methodName, "3659", new Object[]{(KpiBean) kpi, rep});

							Object parms[] = {versionAggregationValue,kpiLabel, p_version.toString()};
							if (logger.isLoggable(WsLevel.WARNING)) {
								logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
										Messages.getMessage("CWMKP5206E", parms));
							}
							throw new KpiAccessException(Messages.getMessage("CWMKP5206E", parms));
						}
					}

					if ( kpi.getAggregatedMetricId() == null)
					{
						Object parms[] = {kpiLabel, p_version.toString()};
						if (logger.isLoggable(WsLevel.WARNING)) {
							logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
									Messages.getMessage("CWMKP5202E", parms));
						}
						throw new KpiAccessException(Messages.getMessage("CWMKP5202E", parms));
					}
					else
					{
						// look up metric, should exist
						if (rep.getMetaMonitorMetricByMetricIdAndVersion(kpi.getAggregatedMetricId(), kpi.getVersion()) == null){
							final String parameter = kpi.getAggregatedMetricId();
							Object parms[] = {kpiLabel, parameter, p_version.toString()};
							if (logger.isLoggable(WsLevel.WARNING)) {
								logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
										Messages.getMessage("CWMKP5203E", parms));
							}
							throw new KpiAccessException(Messages.getMessage("CWMKP5203E", parms));
						}
					}
				}
				else if (calcMethod == 1)
				{
					if ((kpi.getCalculatedKpiExpression() == null) ||
							(kpi.getCalculatedKpiExpression().equals("")))
					{
						Object parms[] = {kpiLabel, p_version.toString()};
						if (logger.isLoggable(WsLevel.WARNING)) {
							logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
									Messages.getMessage("CWMKP5208E", parms));
						}
						throw new KpiAccessException(Messages.getMessage("CWMKP5208E", parms));
					}
					else
					{
						try
						{
							// A DataAccessException from the expression check becomes 5210E,
							// quoting the expression text.
							KpiDependencyManager.validateCalculatedKpi(rep, kpi, null);
						}
						catch(DataAccessException dbe)
						{
							String cekt = null;
							if (kpi.getCalculatedKpiExpression() != null)
								cekt = kpi.getCalculatedKpiExpression();

							FFDCFilter.processException(dbe, CLASSNAME + "." + methodName, "3744", new Object[]{(KpiBean) kpi, rep});

							Object parms[] = {cekt,kpiLabel, p_version.toString()};
							if (logger.isLoggable(WsLevel.WARNING)) {
								logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
										Messages.getMessage("CWMKP5210E", parms));
							}
							throw new KpiAccessException(Messages.getMessage("CWMKP5210E", parms));
						}
					}
				}
			}catch(IllegalArgumentException e)
			{
				String kpiCalcMethodValue = null;
				if (kpi.getKpiCalcMethod() != null)
					kpiCalcMethodValue = kpi.getKpiCalcMethod();

				FFDCFilter.processException(e, CLASSNAME + "." + methodName, "3766", new Object[]{(KpiBean) kpi, rep});

				Object parms[] = {kpiCalcMethodValue,kpiLabel, p_version.toString()};
				if (logger.isLoggable(WsLevel.WARNING)) {
					logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
							Messages.getMessage("CWMKP5209E", parms));
				}
				throw new KpiAccessException(Messages.getMessage("CWMKP5209E", parms));
			}
			catch(PersistenceException pe)
			{
				if (logger.isLoggable(Level.SEVERE)) {
	                Object[] parms = new Object[]{pe.toString()};
	                logger.logp(Level.SEVERE, CLASSNAME, methodName, Messages.getMessage("CWMKP5033E",parms));
	            }
	            FFDCFilter.processException(pe, CLASSNAME + "." + methodName, "3749", pe, new Object[]{(KpiBean) kpi, rep});
	            throw new KpiAccessException(pe);
			}
		}
		else
		{
			// No calc method given.
			Object parms[] = {kpiLabel, p_version.toString()};
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
						Messages.getMessage("CWMKP5211E", parms));
			}
			throw new KpiAccessException(Messages.getMessage("CWMKP5211E", parms));
		}

		if (kpi.getKpiDataType() != null)
		{
			short dataType = -1;
			try
			{
				// An unrecognised data type becomes 5212E through the catch below.
				dataType = KpiUtility.getReposValueForKpiDataType(kpi.getKpiDataType());

				//data type 1 does not allow currency, decimal precision or percentage formatting
				if ((dataType == 1) &&
						((kpi.getFormatCurrency() != null) ||
							(kpi.getFormatDecimalPrecision() != null) ||
								(kpi.isFormatPercentage()))){

					{
						Object parms[] = {dataType, kpiLabel, p_version.toString()};
						if (logger.isLoggable(WsLevel.WARNING)) {
							logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
									Messages.getMessage("CWMKP5248E", parms));
						}
						throw new KpiAccessException(Messages.getMessage("CWMKP5248E", parms));
					}
				}

			}catch(IllegalArgumentException e)
			{
				String dataTypeValue = null;
				if (kpi.getKpiDataType() != null)
					dataTypeValue = kpi.getKpiDataType();

				FFDCFilter.processException(e, CLASSNAME + "." + methodName, "3846", new Object[]{(KpiBean) kpi, rep});

				Object parms[] = {dataTypeValue,kpiLabel, p_version.toString()};
				if (logger.isLoggable(WsLevel.WARNING)) {
					logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
							Messages.getMessage("CWMKP5212E", parms));
				}
				throw new KpiAccessException(Messages.getMessage("CWMKP5212E", parms));
			}

			if (kpi.getKpiOrigin() != null)
			{
				short origin = -1;
				try
				{
					// The origin is only checked for a recognised value; the result is not used in
					// any later check.
					origin = KpiUtility.getReposValueForKpiOrigin(kpi.getKpiOrigin());
				}catch(IllegalArgumentException e)
				{
					String originValue = null;
					if (kpi.getKpiOrigin() != null)
						originValue = kpi.getKpiOrigin();

					FFDCFilter.processException(e, CLASSNAME + "." + methodName, "3883", new Object[]{(KpiBean) kpi, rep});

					Object parms[] = {originValue,kpiLabel, p_version.toString()};
					if (logger.isLoggable(WsLevel.WARNING)) {
						logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
								Messages.getMessage("CWMKP5214E", parms));
					}
					throw new KpiAccessException(Messages.getMessage("CWMKP5214E", parms));
				}

				if (kpi.getKpiRangeType() != null)
				{

					short rt = -1;
					try
					{
						// Range type 1 requires a target. An unrecognised range type becomes
						// 5217E.
						rt = KpiUtility.getReposValueForKpiRangeType(kpi.getKpiRangeType());

						if ((rt == 1) &&
								(kpi.getTarget() == null))
						{
							Object parms[] = {kpiLabel, p_version.toString()};
							if (logger.isLoggable(WsLevel.WARNING)) {
								logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
										Messages.getMessage("CWMKP5216E", parms));
							}
							throw new KpiAccessException(Messages.getMessage("CWMKP5216E", parms));
						}
					}catch(IllegalArgumentException e)
					{
						String rtValue = null;
						if (kpi.getKpiRangeType() != null)
							rtValue = kpi.getKpiRangeType();

						FFDCFilter.processException(e, CLASSNAME + "." + methodName, "3937", new Object[]{(KpiBean) kpi, rep});

						Object parms[] = {rtValue, kpiLabel, p_version.toString()};
						if (logger.isLoggable(WsLevel.WARNING)) {
							logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
									Messages.getMessage("CWMKP5217E", parms));
						}
						throw new KpiAccessException(Messages.getMessage("CWMKP5217E", parms));
					}

					if (kpi.getViewAccess() != null)
					{
						try
						{
							// Called only for its check: an unrecognised view access becomes
							// 5219E.
							KpiUtility.getReposValueForViewAccess(kpi.getViewAccess());
						}catch(IllegalArgumentException e)
						{
							String vaValue = null;
							if (kpi.getViewAccess() != null)
								vaValue = kpi.getViewAccess();

							FFDCFilter.processException(e, CLASSNAME + "." + methodName, "3971", new Object[]{(KpiBean) kpi, rep});

							Object parms[] = {vaValue, kpiLabel, p_version.toString()};
							if (logger.isLoggable(WsLevel.WARNING)) {
								logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
										Messages.getMessage("CWMKP5219E", parms));
							}
							throw new KpiAccessException(Messages.getMessage("CWMKP5219E", parms));
						}

						// The basis is optional here but becomes required below when the time
						// period method is 0.
						if (kpi.getRepeatingPeriodBasis() != null)
						{
							short basis = -1;
							try
							{
								basis = KpiUtility.getReposValueForRepeatingPeriodBasis(kpi.getRepeatingPeriodBasis()).shortValue();
							}catch(IllegalArgumentException e)
							{
								String rpbValue = null;
								if (kpi.getRepeatingPeriodBasis() != null)
									rpbValue = kpi.getRepeatingPeriodBasis();

								FFDCFilter.processException(e, CLASSNAME + "." + methodName, "4007", new Object[]{(KpiBean) kpi, rep});

								Object parms[] = {rpbValue, kpiLabel, p_version.toString()};
								if (logger.isLoggable(WsLevel.WARNING)) {
									logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
											Messages.getMessage("CWMKP5221E", parms));
								}
								throw new KpiAccessException(Messages.getMessage("CWMKP5221E", parms));
							}
						}

						String repeatingPeriodDuration = null;
						if (kpi.getRepeatingPeriodDuration() != null)
						{
							repeatingPeriodDuration = kpi.getRepeatingPeriodDuration();
							// Repeating durations accept only yearly, quarterly, monthly or daily,
							// ignoring case. These are checked whenever present, whatever the time
							// period method.
							if (!repeatingPeriodDuration.equalsIgnoreCase("yearly") &&
							    !repeatingPeriodDuration.equalsIgnoreCase("quarterly") &&
							    !repeatingPeriodDuration.equalsIgnoreCase("monthly") &&
							    !repeatingPeriodDuration.equalsIgnoreCase("daily"))
							{
							    Object parms[] = {repeatingPeriodDuration, kpiLabel, p_version.toString()};
							    if (logger.isLoggable(WsLevel.WARNING)) {
							        logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
							                Messages.getMessage("CWMKP5222E", parms));
							    }
							    throw new KpiAccessException(Messages.getMessage("CWMKP5222E", parms));
							}

						}

						String rollingPeriodDuration = null;
						if (kpi.getRollingPeriodDuration() != null)
						{
							rollingPeriodDuration = kpi.getRollingPeriodDuration();
							// Rolling durations use the plural unit names, including hours and
							// minutes, ignoring case.
							if (!rollingPeriodDuration.equalsIgnoreCase("years") &&
							    !rollingPeriodDuration.equalsIgnoreCase("quarters") &&
							    !rollingPeriodDuration.equalsIgnoreCase("months") &&
							    !rollingPeriodDuration.equalsIgnoreCase("days") && 
							    !rollingPeriodDuration.equalsIgnoreCase("hours") &&
							    !rollingPeriodDuration.equalsIgnoreCase("minutes"))
							{
							    Object parms[] = {rollingPeriodDuration, kpiLabel, p_version.toString()};
							    if (logger.isLoggable(WsLevel.WARNING)) {
							        logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
							                Messages.getMessage("CWMKP5223E", parms));
							    }
							    throw new KpiAccessException(Messages.getMessage("CWMKP5223E", parms));
							}
						}

						// With no time period method, none of the period fields are required, and
						// no time period metric is looked up.
						if (kpi.getTimePeriodMethod() != null)
						{
							short method = -1;
							try
							{
								method = KpiUtility.getReposValueForTimePeriodMethod(kpi.getTimePeriodMethod()).shortValue();

								if (method == 1)
								{
									if (kpi.getRollingPeriodDuration() == null)
									{
										Object parms[] = {kpiLabel, p_version.toString()};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5224E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5224E", parms));
									}
									// A rolling quantity of zero is accepted; only null or
									// negative values are rejected.
									if (kpi.getRollingPeriodQuantity() == null ||
											kpi.getRollingPeriodQuantity().intValue() < 0)
									{
										Object parms[] = {kpiLabel, p_version.toString()};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5225E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5225E", parms));
									}
									// A metric of type DATE, compared ignoring case, cannot roll
									// by hours or minutes.
									if (rep.getMetaMonitorMetricByMetricIdAndVersion(kpi.getTimePeriodMetricId(), kpi.getVersion()).getMetricType().equalsIgnoreCase("DATE") &&
											(kpi.getRollingPeriodDuration().equalsIgnoreCase("hours") ||
													kpi.getRollingPeriodDuration().equalsIgnoreCase("minutes")))
									{
										Object parms[] = {kpiLabel, p_version.toString()};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5250E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5250E", parms));
									}
								}
								else if (method == 2)
								{
									// A fixed period needs a timezone and at least one of start or
									// end, so an open-ended period is allowed.
									if ((kpi.getFixedPeriodStart() == null && kpi.getFixedPeriodEnd() == null) ||
											(kpi.getFixedPeriodTimezone() == null))
									{
										Object parms[] = {kpiLabel, p_version.toString()};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5226E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5226E", parms));
									}
									// Uses a strict after test, so a start equal to the end
									// passes.
									if ((kpi.getFixedPeriodStart() != null && kpi.getFixedPeriodEnd() != null)
											&& (getReposValueForTimestamp(kpi.getFixedPeriodStart()).after(getReposValueForTimestamp(kpi.getFixedPeriodEnd()))))
									{
										Object parms[] = {kpiLabel, p_version.toString()};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5226E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5226E", parms));
									}

									final String fpTimezone = kpi.getFixedPeriodTimezone();
									// An empty timezone passes both this check and the null check
									// above. Only non-empty values are checked with
									// isValidTimezone.
									if (null != fpTimezone && !fpTimezone.equals("") && !isValidTimezone(fpTimezone))
									{
										Object parms[] = {kpiLabel, p_version.toString(), fpTimezone};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5246E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5246E", parms));
									}

								}
								else if (method == 0)
								{
									// Repeating periods need basis, duration and timezone. An
									// empty timezone passes, as it does for fixed periods.
									if (kpi.getRepeatingPeriodBasis() == null)
									{
										Object parms[] = {kpiLabel, p_version.toString()};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5227E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5227E", parms));
									}
									if (kpi.getRepeatingPeriodDuration() == null)
									{
										Object parms[] = {kpiLabel, p_version.toString()};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5228E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5228E", parms));
									}
									if (kpi.getRepeatingPeriodTimezone() == null)
									{
										Object parms[] = {kpiLabel, p_version.toString()};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5229E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5229E", parms));
									}
                                    final String rpTimezone = kpi.getRepeatingPeriodTimezone();
									if (null != rpTimezone && !rpTimezone.equals("") && !isValidTimezone(rpTimezone))
                                    {
                                        Object parms[] = { kpiLabel, p_version.toString(), rpTimezone };
                                        if (logger.isLoggable(WsLevel.WARNING)) {
                                            logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
                                                    Messages.getMessage("CWMKP5246E", parms));
                                        }
                                        throw new KpiAccessException(Messages.getMessage("CWMKP5246E", parms));
                                    }
								}

								// Runs for every recognised time period method, not only 0, 1 and
								// 2.
								if (rep.getMetaMonitorMetricByMetricIdAndVersion(kpi.getTimePeriodMetricId(), kpi.getVersion()) == null){
									final String parameter = kpi.getTimePeriodMetricId();
									Object parms[] = {parameter, kpiLabel, p_version.toString()};
									if (logger.isLoggable(WsLevel.WARNING)) {
										logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
												Messages.getMessage("CWMKP5230E", parms));
									}
									throw new KpiAccessException(Messages.getMessage("CWMKP5230E", parms));
								}
							}catch(IllegalArgumentException e)
							{
								FFDCFilter.processException(e, CLASSNAME + "." + methodName, "4249", new Object[]{(KpiBean) kpi, rep});

								Object parms[] = {kpiLabel, p_version.toString()};
								if (logger.isLoggable(WsLevel.WARNING)) {
									logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
											Messages.getMessage("CWMKP5231E", parms));
								}
								throw new KpiAccessException(Messages.getMessage("CWMKP5231E", parms));
							}catch(PersistenceException pe)
							{
								if (logger.isLoggable(Level.SEVERE)) {
					                Object[] parms = new Object[]{pe.toString()};
					                logger.logp(Level.SEVERE, CLASSNAME, methodName, Messages.getMessage("CWMKP5033E",parms));
					            }
					            FFDCFilter.processException(pe, CLASSNAME + "." + methodName, "4199", pe, new Object[]{(KpiBean) kpi, rep});
					            throw new KpiAccessException(pe);
							}

						}

						{
							short formatPercentage = -1;
							try
							{
								// Called only for its check: the percentage flag must map to a
								// repository value, otherwise 5233E.
								formatPercentage = KpiUtility.getReposValueForFormatPercentage(kpi.isFormatPercentage());
							}catch(IllegalArgumentException e)
							{
								Object parms[] = {kpiLabel, p_version.toString()};
								if (logger.isLoggable(WsLevel.WARNING)) {
									logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
											Messages.getMessage("CWMKP5233E", parms));
								}

								FFDCFilter.processException(e, CLASSNAME + "." + methodName, "4302", new Object[]{(KpiBean) kpi, rep});

								throw new KpiAccessException(Messages.getMessage("CWMKP5233E", parms));
							}
						}
						{
							try
							{
								// History errors are wrapped as they are, keeping the
								// IllegalArgumentException's own message.
								validateKpiHistory(kpi);
							}catch(IllegalArgumentException e)
							{
								FFDCFilter.processException(e, CLASSNAME + "." + methodName, "4317", new Object[]{(KpiBean) kpi, rep});
								throw new KpiAccessException(e);
							}
						}

						List metricFilters = null;
						metricFilters = kpi.getKpiMetricFilterBeans();
						if (metricFilters != null)
					 	{
							// Operators and metric types are matched ignoring case. Boolean
							// metrics are rejected for in/notIn, for the like family and for
							// ordering comparisons. The like family also rejects integer, decimal,
							// time and duration. The equals family accepts every type, and metric
							// types not listed here pass every operator. An unknown operator
							// becomes 5247E, quoting the operator.
							for(int i=0; i<metricFilters.size(); i++)
							{
								KpiMetricFilterBean metricFilterBean = (KpiMetricFilterBean)metricFilters.get(i);

								String op = metricFilterBean.getFilterOperator();
								String filterMetricType = metricFilterBean.getFilterMetricType();

								if (op.equalsIgnoreCase("in") || op.equalsIgnoreCase("notIn"))
								{
									if (filterMetricType.equalsIgnoreCase("boolean"))
									{
										Object parms[] = {kpiLabel, p_version.toString()};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5234E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5234E", parms));
									}
								}
								else if (op.equalsIgnoreCase("like") ||
										 op.equalsIgnoreCase("notLike") ||
										 op.equalsIgnoreCase("isNotLike"))
								{
									if (filterMetricType.equalsIgnoreCase("boolean"))
									{
										{
											Object parms[] = {kpiLabel, p_version.toString()};
											if (logger.isLoggable(WsLevel.WARNING)) {
												logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
														Messages.getMessage("CWMKP5235E", parms));
											}
											throw new KpiAccessException(Messages.getMessage("CWMKP5235E", parms));
										}
									}
									else if (filterMetricType.equalsIgnoreCase("integer"))
									{
										{
											Object parms[] = {kpiLabel, p_version.toString()};
											if (logger.isLoggable(WsLevel.WARNING)) {
												logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
														Messages.getMessage("CWMKP5236E", parms));
											}
											throw new KpiAccessException(Messages.getMessage("CWMKP5236E", parms));
										}
									}
									else if (filterMetricType.equalsIgnoreCase("decimal"))
									{
										{
											Object parms[] = {kpiLabel, p_version.toString()};
											if (logger.isLoggable(WsLevel.WARNING)) {
												logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
														Messages.getMessage("CWMKP5237E", parms));
											}
											throw new KpiAccessException(Messages.getMessage("CWMKP5237E", parms));
										}
									}
									else if (filterMetricType.equalsIgnoreCase("time"))
									{
										{
											Object parms[] = {kpiLabel, p_version.toString()};
											if (logger.isLoggable(WsLevel.WARNING)) {
												logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
														Messages.getMessage("CWMKP5238E", parms));
											}
											throw new KpiAccessException(Messages.getMessage("CWMKP5238E", parms));
										}
									}
									else if (filterMetricType.equalsIgnoreCase("duration"))
									{
										{
											Object parms[] = {kpiLabel, p_version.toString()};
											if (logger.isLoggable(WsLevel.WARNING)) {
												logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
														Messages.getMessage("CWMKP5239E", parms));
											}
											throw new KpiAccessException(Messages.getMessage("CWMKP5239E", parms));
										}
									}

								}
								else if (op.equalsIgnoreCase("lessThan") ||
										 op.equalsIgnoreCase("lessThanOrEquals") ||
										 op.equalsIgnoreCase("greaterThan") ||
										 op.equalsIgnoreCase("greaterThanOrEquals"))
								{
									if (filterMetricType.equalsIgnoreCase("boolean"))
									{
										Object parms[] = {kpiLabel, p_version.toString()};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5240E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5240E", parms));
									}

								}
								else if (op.equalsIgnoreCase("equals") ||
										 op.equalsIgnoreCase("notEquals") ||
										 op.equalsIgnoreCase("isNull") ||
										 op.equalsIgnoreCase("isNotNull"))
								{

								}
								else
								{
									Object parms[] = {kpiLabel, p_version.toString(), op};
									if (logger.isLoggable(WsLevel.WARNING)) {
										logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
												Messages.getMessage("CWMKP5247E", parms));
									}
									throw new KpiAccessException(Messages.getMessage("CWMKP5247E", parms));
								}
							}
						}

						List ranges = null;
						ranges = kpi.getKpiRangeBeans();
						// Ranges are collected in list order and checked one at a time, so the
						// first bad range in list order is the one reported.
						ArrayList<Range> rangelist = new ArrayList<Range>();
						if (ranges != null)
						{
							for(int i=0; i<ranges.size(); i++)
							{
								KpiRangeBean tempRange = (KpiRangeBean)ranges.get(i);
								rangelist.add(new Range(tempRange.getStartValue(), tempRange.getEndValue(), tempRange.getKpiRangeId(), tempRange));

								// Each range must have start strictly below end. Equal bounds give
								// 5241E and reversed bounds give 5242E. Equality uses compareTo,
								// so 5 and 5.00 count as equal.
								if (tempRange.getStartValue().compareTo(tempRange.getEndValue()) == 0)
								{
									Object parms[] = {kpiLabel, p_version.toString()};
									if (logger.isLoggable(WsLevel.WARNING)) {
										logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
												Messages.getMessage("CWMKP5241E", parms));
									}
									throw new KpiAccessException(Messages.getMessage("CWMKP5241E", parms));
								}

								if (tempRange.getStartValue().compareTo(tempRange.getEndValue()) > 0)
								{
									Object parms[] = {kpiLabel, p_version.toString()};
									if (logger.isLoggable(WsLevel.WARNING)) {
										logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
												Messages.getMessage("CWMKP5242E", parms));
									}
									throw new KpiAccessException(Messages.getMessage("CWMKP5242E", parms));
								}

							} // for

							// After sorting, two ranges with the same start sit side by side.
							// Because each start is strictly below its end, the first one's end
							// exceeds the second one's start, so duplicate starts always end up as
							// 5245E.
							Collections.sort(rangelist);

							// sorted ranges must be contiguous: each one ends where the next starts
							Iterator<Range> it = rangelist.iterator();
							Range last = null;
							Range current = null;
							if (it.hasNext())
							{
								last = it.next();
							}

							// An empty list or a single range skips this loop and passes the
							// contiguity check.
							while (it.hasNext())
							{
								int compare;
								current = it.next();
								compare = last.end.compareTo(current.start);

								// BigDecimal.compareTo returns exactly -1, 0 or 1, so these two
								// cases cover every non-zero result. With sorted ranges [0,10) and
								// [10,20), 10 vs 10 gives 0 and passes. With [0,10) and [12,20),
								// 10 vs 12 gives -1, a gap, reported as 5244E. With [0,10) and
								// [8,20), 10 vs 8 gives 1, an overlap, reported as 5245E.
								switch (compare)
								{
									case -1:
										{
											Object parms[] = {kpiLabel, p_version.toString()};
											if (logger.isLoggable(WsLevel.WARNING)) {
												logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
														Messages.getMessage("CWMKP5244E", parms));
											}
											throw new KpiAccessException(Messages.getMessage("CWMKP5244E", parms));
										}
									case 1:
									{
										Object parms[] = {kpiLabel, p_version.toString()};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5245E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5245E", parms));
									}
								}

								last = current;

							}
						}

						if (logger.isLoggable(WsLevel.FINEST)) {
							logger.logp(WsLevel.FINEST, CLASSNAME, methodName,
									"Exit");
						}

						// The only place this method returns normally.
						return;
					}
					else
					{
						// No view access given.
						Object parms[] = {kpiLabel, p_version.toString()};
						if (logger.isLoggable(WsLevel.WARNING)) {
							logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
									Messages.getMessage("CWMKP5220E", parms));
						}
						throw new KpiAccessException(Messages.getMessage("CWMKP5220E", parms));
					}
				}
				else
				{
					// No range type given.
					Object parms[] = {kpiLabel, p_version.toString()};
					if (logger.isLoggable(WsLevel.WARNING)) {
						logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
								Messages.getMessage("CWMKP5218E", parms));
					}
					throw new KpiAccessException(Messages.getMessage("CWMKP5218E", parms));
				}

			}
			else
			{
				// No origin given.
				Object parms[] = {kpiLabel, p_version.toString()};
				if (logger.isLoggable(WsLevel.WARNING)) {
					logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
							Messages.getMessage("CWMKP5215E", parms));
				}
				throw new KpiAccessException(Messages.getMessage("CWMKP5215E", parms));
			}
		}
		else
		{
			// No data type given.
			Object parms[] = {kpiLabel, p_version.toString()};
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
						Messages.getMessage("CWMKP5213E", parms));
			}
			throw new KpiAccessException(Messages.getMessage("CWMKP5213E", parms));
		}
	}
}
