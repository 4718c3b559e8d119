/*
 * Moves object-level visibility rules for metrics, measures, dimensions, alert templates and KPIs
 * between JSON documents and five rule tables, in three directions: import, export and delete.
 * Import walks model, rule type, monitoring context or cube, then ID lists, checks each ID against
 * the repository or the action manager, and turns each HiddenFrom/VisibleTo block into four entity
 * lists that the add-or-update helpers write one row per entity. Export and delete share one
 * WHERE-clause builder; export loads and validates the rows into a rules document, and delete
 * removes them. Import and delete then stamp each affected model's last-update times. The
 * actManager field is opened lazily and released by closeActManager.
 */
package com.ibm.wbimonitor.security.spi;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.persistence.ActSituation;
import com.ibm.wbimonitor.persistence.FgsAlertTmplt;
import com.ibm.wbimonitor.persistence.FgsDimension;
import com.ibm.wbimonitor.persistence.FgsKpi;
import com.ibm.wbimonitor.persistence.FgsMeasure;
import com.ibm.wbimonitor.persistence.FgsMetric;
import com.ibm.wbimonitor.persistence.MonitorActionManager;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.Model;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.wbimonitor.security.FineGrainedSecurityUtility;
import com.ibm.wbimonitor.security.beans.FgsObjSecAlertRuleBean;
import com.ibm.wbimonitor.security.beans.FgsObjSecDimensionRuleBean;
import com.ibm.wbimonitor.security.beans.FgsObjSecKPIRuleBean;
import com.ibm.wbimonitor.security.beans.FgsObjSecMeasureRuleBean;
import com.ibm.wbimonitor.security.beans.FgsObjSecMetricRuleBean;
import com.ibm.wbimonitor.security.beans.SecurityFilterMigrationResultsBean;
import com.ibm.wbimonitor.security.exceptions.FGSJSONValidationException;
import com.ibm.wbimonitor.security.exceptions.FGSParmValidationException;
import com.ibm.wbimonitor.security.finegrainsecurity.FGSException;
import com.ibm.wbimonitor.security.json.FgsObjSecRulesJsonObject;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.ServiceUnavailableException;
import javax.sql.DataSource;

/**
 * This class provides APIs for importing/exporting/deleting object level
 * security rules.
 */
@SuppressWarnings("rawtypes")
public class FgsObjSecAccess extends FineGrainedSecurityAccess {
	public static final String COPYRIGHT = "Copyright Example Corporation 2010, 2014.";
	/**
	 * Class name passed as the source class in every logp call, so trace entries from all methods
	 * here share one origin name.
	 */
	private static final String className = FgsObjSecAccess.class.getName();
	protected static Logger logger = Logger.getLogger(FgsObjSecAccess.class
			.getName());

	/* Object Types */
	public static final String METRIC_TYPE = "Metric";
	public static final String MEASURE_TYPE = "Measure";
	public static final String DIMENSION_TYPE = "Dimension";
	public static final String ALERT_TEMPLATE_TYPE = "AlertTemplate";
	public static final String KPI_TYPE = "KPI";

	/* Database Table Names */
	private static final String METRIC_TABLE = "FGS_METRIC_T";
	private static final String MEASURE_TABLE = "FGS_MEASURE_T";
	private static final String DIMENSION_TABLE = "FGS_DIMENSION_T";
	private static final String ALERT_TABLE = "FGS_ALERT_TMPLT_T";
	private static final String KPI_TABLE = "FGS_KPI_T";

	/* Database Column Names */
	private static final String MODELID_COLUMN = "MODEL_ID";
	private static final String MCID_COLUMN = "MCID";
	private static final String METRICID_COLUMN = "METRIC_ID";
	private static final String ENTITYID_COLUMN = "ENTITY_ID";
	private static final String ENTITYTYPE_COLUMN = "ENTITY_TYPE";
	private static final String VISIBLE_COLUMN = "VISIBLE";
	private static final String CUBEID_COLUMN = "CUBE_ID";
	private static final String MEASUREID_COLUMN = "MEASURE_ID";
	private static final String DIMENSIONID_COLUMN = "DIMENSION_ID";
	private static final String TEMPLATEID_COLUMN = "TEMPLATE_ID";
	private static final String KPIID_COLUMN = "KPIID";
	private static final String METRICKEY_COLUMN = "METRIC_KEY";
	private static final String MEASUREKEY_COLUMN = "MEASURE_KEY";
	private static final String DIMENSIONKEY_COLUMN = "DIMENSION_KEY";
	private static final String ALERTKEY_COLUMN = "ALERT_KEY";
	private static final String KPIKEY_COLUMN = "KPI_KEY";

	// This request parameter is used in exportObjSecRules method to pass a
	// warning message from method exportObjSecRulesAsJSON to method
	// exportObjSecRules.
	private static final String VALIDATION_WARNING = "VALIDATION_WARNING";

	/*
	 * Monitor Action Manager used to validate alert template IDs. It is
	 * created on demand by getActManager() and released by closeActManager().
	 */
	private MonitorActionManager actManager;

	/**
	 * Constructor
	 * 
	 * @param connection
	 * @throws SQLException
	 */
	public FgsObjSecAccess(Connection connection) throws SQLException {
		// Connection handling is left to FineGrainedSecurityAccess for every constructor; the only
		// state this class adds is actManager, which starts as null and is created on first
		// alert-template validation.
		super(connection);
	}
	/**
	 * Constructor
	 * 
	 * @param dataSourceId
	 * @throws SQLException
	 */
	public FgsObjSecAccess(DataSource dataSourceId) throws SQLException {
		super(dataSourceId);
	}

	/**
	 * Constructor
	 * 
	 * @param aDbId
	 * @throws SQLException
	 */
	public FgsObjSecAccess(String aDbId) throws SQLException {
		super(aDbId);
	}

	/**
	 * Default constructor.
	 * 
	 * @throws SQLException
	 */
	public FgsObjSecAccess() throws SQLException {
		super();
	}

	/**
	 * Imports object level security rules. The values retrieved from a source
	 * database are the previously exported object level security rules.
	 * 
	 * If the rule doesn't exist, it will be added to the object security table.
	 * Otherwise if the rule exists but visibility needs to be changed, the rule
	 * will be updated with visibility changes.
	 * 
	 * @param jsonByteArray
	 *            - JSON documents that contain the object security rules.
	 * 
	 * @throws FGSJSONValidationException
	 *             - when the JSON content is invalid.
	 * 
	 * @throws DataAccessException
	 *             - when failed to get metric definitions from repository.
	 * 
	 * @throws FGSParmValidationException
	 */
	public SecurityFilterMigrationResultsBean importObjSecRules(
			byte[] jsonByteArray) throws FGSJSONValidationException,
			DataAccessException, FGSParmValidationException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "importObjSecRules()",
					"Entry");
		}
		// Sum of the counts returned by the add-or-update helpers, that is one per user or group
		// row written without an exception, across every model and rule type; it is reported once
		// at the end in CWMDS7523I.
		int successCounter = 0;
		SecurityFilterMigrationResultsBean importResultsBean = new SecurityFilterMigrationResultsBean();
		// Result code starts at 1. Per-item problems set -1 and the model-without-rules case sets
		// 0, but processing goes on after each of them, so the returned bean can carry many
		// messages; only the three structural checks on the document abort the call by exception.
		importResultsBean.setResultCode(1L);

		ByteArrayInputStream jsonInputStream = null;
		JSONObject conversionResult = null;
		try {
			// jsonByteArray must not be null, since ByteArrayInputStream rejects a null array with
			// a NullPointerException that is not caught here.
			jsonInputStream = new ByteArrayInputStream(jsonByteArray);

			conversionResult = JSONObject.parse(jsonInputStream);
		} catch (IOException e) {
			// A parse failure is the first of three failures that end the whole import by
			// exception: unreadable JSON, a missing ObjectSecurityArray key and an empty array.
			// Everything after them only adds messages to the bean.
			FFDCFilter.processException(e, className + "." + "importObjSecRules()", "126", e);
			String msg = ResourceUtils.setSerializeJSONError();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className, "importObjSecRules()", "Exit: msg=" + msg);
			}

			throw new FGSJSONValidationException(msg);
		}

		/*
		 * The list of model imports which is the toplevel of the JSON. It
		 * contains information such as ModelID, MetricRules, MeasureRules, etc,.
		 */
		if (!conversionResult
				.containsKey("ObjectSecurityArray")) {
			// JSON obtained from file system doesn't conform to import
			// specification. Throw a validation exception.
			String msg = Messages.getMessage("CWMDS7515E");
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className, "importObjSecRules()",
						"Exit: msg=" + msg);
			}

			throw new FGSJSONValidationException(msg);
		}

		// The top-level value must be a JSON array of model objects; a value of another type under
		// this key fails the cast with ClassCastException rather than producing a validation
		// message.
		JSONArray modelArray = (JSONArray) conversionResult
				.get("ObjectSecurityArray");

		// An empty array is rejected as a whole, unlike the per-model and per-rule problems below,
		// which are only recorded in the bean while the loop continues.
		if (modelArray.size() == 0) {
			/*
			 * No model JSON objects found in the imported file. Nothing can be
			 * processed or persisted in this case. Throw a validation exception
			 * to return error to the caller.
			 */
			String msg = Messages.getMessage("CWMDS7516E");
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className, "importObjSecRules()",
						"Exit: msg=" + msg);
			}

			throw new FGSJSONValidationException(msg);
		}

		/*
		 * Iterate over the list of models. For each model, read the rule types
		 * (MetricRules, MeasureRules, etc.) and persist the object level
		 * security rules of each object for the hidden and visible users and
		 * groups.
		 */
		// Set once a metric, measure or dimension rule has been imported; such
		// rules also need the Cognos timestamp to be updated.
		boolean hasCognosRules = false;
		Iterator modelArrayIterator = modelArray.iterator();
		while (modelArrayIterator.hasNext()) {
			JSONObject modelObject = (JSONObject) modelArrayIterator.next();
			// Reset for each model so that the second argument of updateTimestampInModelTable at
			// the end of this iteration reflects only whether this model had a metric, measure or
			// dimension ID pass validation.
			hasCognosRules = false;

			// Obtain ModelID.
			String modelId = null;
			// A model object without ModelID is skipped completely: its rule blocks are not read,
			// and because continue jumps past updateTimestampInModelTable, no timestamp is set for
			// it.
			if (!modelObject
					.containsKey("ModelID")) {
				// Model ID is missing. Write a message to the resultBean
				// indicating CWMDS7500E, and then go to next iteration.
				String msg = Messages
						.getMessage(
								"CWMDS7500E",
								new Object[] { "ModelID" });
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(
							WsLevel.FINER,
							className,
							"importObjSecRules()",
							"Finished processing/importing Object Security rules for one model: msg="
									+ msg);
				}

				importResultsBean.setResultCode(-1L);
				importResultsBean.addMsg(msg);
				continue;
			}
			// ModelID must be a JSON string; any other value type fails this cast with
			// ClassCastException.
			modelId = ((String) modelObject
					.get("ModelID"));
			try {
				// isModelIDValid may query the database. A SQLException is handled like an invalid
				// model, adding the exception text, recording it through FFDCFilter and skipping
				// the model, so one failing lookup does not stop the remaining models.
				if (!FineGrainedSecurityUtility.isModelIDValid(modelId)) {
					// Model ID is invalid. Write a message to the resultBean
					// indicating CWMDS7510E, and then go to next iteration.
					String msg = Messages
							.getMessage("CWMDS7510E", new Object[] {
									"ModelID",
									modelId });
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(
								WsLevel.FINER,
								className,
								"importObjSecRules()",
								"Finished processing/importing Object Security rules for one model: msg="
										+ msg);
					}

					importResultsBean.setResultCode(-1L);
					importResultsBean.addMsg(msg);
					continue;
				}
			} catch (SQLException se) {
				importResultsBean.setResultCode(-1L);
				importResultsBean.addMsg(se.getMessage());
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className, "importObjSecRules()",
							"Finished processing/importing Object Security rules for model "
									+ modelId + ". Caught SQLException: msg="
									+ se.getMessage());
				}
				FFDCFilter.processException(se, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.importObjSecRules", "412", this);
				continue;
			}

			// Obtain "MetricRules".
			int ruleCounter = 0;
			if (modelObject
					.containsKey("MetricRules")) {
				// ruleCounter counts how many of the five rule-type keys are present in this
				// model, not how many rules were stored; only when it stays 0 is the CWMDS7517W
				// warning added after the blocks.
				ruleCounter++;
				JSONArray metricArray = (JSONArray) modelObject
						.get("MetricRules");

				// Expected shape: MetricRules is an array of objects holding MCID and
				// MCMetricRules, and each MCMetricRules element holds MetricIDs plus HiddenFrom
				// and/or VisibleTo; the entity lists of one element apply to every metric ID in
				// that element.
				Iterator metricArrayIterator = metricArray.iterator();
				while (metricArrayIterator.hasNext()) {
					JSONObject metricObject = (JSONObject) metricArrayIterator
							.next();

					// Obtain MCID from the metric rule.
					String mcId = null;
					if (!metricObject
							.containsKey("MCID")) {
						// MCID is missing. Write a message to the resultBean
						// indicating CWMDS7500E, and then go to next
						// iteration.
						String msg = Messages
								.getMessage(
										"CWMDS7500E",
										new Object[] { "MCID" });
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(
									WsLevel.FINER,
									className,
									"importObjSecRules()",
									"Finished processing/importing Object Security Metric rules for one monitoring context for model "
											+ modelId + ": msg=" + msg);
						}

						importResultsBean.setResultCode(-1L);
						importResultsBean.addMsg(msg);
						continue;
					}
					mcId = ((String) metricObject
							.get("MCID"));
					try {
						// Metrics are scoped by monitoring context, so the MCID is checked against
						// the model before any of its metric IDs; an invalid MCID or a failed
						// check skips only this element of MetricRules.
						if (!FineGrainedSecurityUtility.isMCIDValid(modelId,
								mcId)) {
							// Monitoring context is invalid. Write a message
							// to the resultBean indicating CWMDS7510E.
							String msg = Messages
									.getMessage(
											"CWMDS7510E",
											new Object[] {
													"MCID",
													mcId });
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(
										WsLevel.FINER,
										className,
										"importObjSecRules()",
										"Finished processing/importing Object Security Metric rules for one monitoring context for model "
												+ modelId + ": msg=" + msg);
							}

							importResultsBean.setResultCode(-1L);
							importResultsBean.addMsg(msg);
							continue;
						}
					} catch (SQLException se) {
						importResultsBean.setResultCode(-1L);
						importResultsBean.addMsg(se.getMessage());
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(
									WsLevel.FINER,
									className,
									"importObjSecRules()",
									"Finished processing/importing Object Security rules for monitoring context "
											+ mcId
											+ " for model "
											+ modelId
											+ ". Caught SQLException: msg="
											+ se.getMessage());
						}
						FFDCFilter.processException(se, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.importObjSecRules", "412", this);
						continue;
					}

					// Obtain metric IDs and rules from "MCMetricRules" under
					// "MetricRules".
					if (!metricObject
							.containsKey("MCMetricRules")) {
						// Monitoring context metric rules are missing. Write a
						// message to the resultBean indicating CWMDS7500E, and
						// then go to next iteration.
						String msg = Messages
								.getMessage(
										"CWMDS7500E",
										new Object[] { "MCMetricRules" });
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(
									WsLevel.FINER,
									className,
									"importObjSecRules()",
									"Finished processing/importing Object Security Metric rules for monitoring context "
											+ mcId
											+ " for model "
											+ modelId
											+ ": msg=" + msg);
						}

						importResultsBean.setResultCode(-1L);
						importResultsBean.addMsg(msg);
						continue;
					}
					JSONArray metricIdArray = (JSONArray) metricObject
							.get("MCMetricRules");

					// Each element of MCMetricRules is processed on its own, so one element with
					// missing MetricIDs or unusable entity lists does not stop its siblings in the
					// same monitoring context.
					Iterator metricIdArrayIterator = metricIdArray.iterator();
					while (metricIdArrayIterator.hasNext()) {
						JSONObject metricIdObject = (JSONObject) metricIdArrayIterator
								.next();

						// Obtain metric IDs from "MetricIDs".
						if (!metricIdObject
								.containsKey("MetricIDs")) {
							// Metric IDs are missing. Write a message to the
							// resultBean indicating CWMDS7500E, and then go to
							// next iteration.
							String msg = Messages
									.getMessage(
											"CWMDS7500E",
											new Object[] { "MetricIDs" });
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(
										WsLevel.FINER,
										className,
										"importObjSecRules()",
										"Finished processing/importing Object Security Metric rules for one set of metrics for monitoring context "
												+ mcId
												+ " for model "
												+ modelId
												+ ": msg=" + msg);
							}

							importResultsBean.setResultCode(-1L);
							importResultsBean.addMsg(msg);
							continue;
						}

						// The entity lists are resolved once per MCMetricRules element and shared
						// by all its metric IDs, so an invalid user or group is reported once for
						// the element rather than once per metric.
						List[] usersAndGroups = getUsersAndGroupsFromJSON(
								modelId, METRIC_TYPE, mcId, metricIdObject,
								importResultsBean);

						// null means the element named neither HiddenFrom nor VisibleTo, or every
						// listed entity failed validation; getUsersAndGroupsFromJSON has already
						// added the message, so the IDs are skipped here without another one. Any
						// non-null result has exactly four lists.
						if (usersAndGroups == null || usersAndGroups.length == 0) {
						  continue;
						}

						JSONArray metricIds = (JSONArray) metricIdObject
								.get("MetricIDs");

						Iterator metricIdsIterator = metricIds.iterator();
						while (metricIdsIterator.hasNext()) {
							String metricId = (String) metricIdsIterator
									.next();

							// Null or blank IDs are skipped without a message. Other IDs are
							// trimmed for validation and storage, while the messages below show
							// the value as it appeared in the JSON.
							if (metricId == null || metricId.trim().length() <= 0)  {
								continue;
							}
							try {
								// isMetricIdValid opens its own repository access and loads the
								// whole metric list of the context on every call, so an element
								// with N metric IDs costs N such lookups.
								if (!isMetricIdValid(modelId, mcId, metricId.trim())) {
									// The metric ID is invalid. Write a message
									// to the resultBean indicating
									// CWMDS7510E.
									String msg = Messages
											.getMessage(
													"CWMDS7510E",
													new Object[] {
															"MetricIDs",
															metricId });
									if (logger.isLoggable(WsLevel.FINER)) {
										logger.logp(
												WsLevel.FINER,
												className,
												"importObjSecRules()",
												"Finished processing/importing Object Security Metric rules for one metric for monitoring context "
														+ mcId
														+ " for model "
														+ modelId
														+ ": msg=" + msg);
									}

									importResultsBean.setResultCode(-1L);
									importResultsBean.addMsg(msg);
								    continue;
                                 }
							  } catch (MonitorObjectNotFoundException ex) {
								    FFDCFilter.processException(ex, "FgsObjSecAccess::importObjSecRules", "3950", this, new Object[] { jsonByteArray });
								    // The metric ID is invalid. Write a message to the resultBean indicating CWMDS7510E. 
								    String msg = Messages.getMessage("CWMDS7510E", new Object[] {
										"MetricIDs", metricId });
							        if (logger.isLoggable(WsLevel.FINER)) {
								       logger.logp(WsLevel.FINER, className, "importObjSecRules()",
										"Finished processing/importing Object Security Metric rules for one metric for monitoring context "
											+ mcId + " for model " + modelId + ": msg=" + msg);
								    }

									importResultsBean.setResultCode(-1L);
									importResultsBean.addMsg(msg);
								    continue;
                              }catch (SQLException se) {
								    importResultsBean.setResultCode(-1L);
								    importResultsBean.addMsg(se.getMessage());
								    if (logger.isLoggable(WsLevel.FINER)) {
									     logger.logp(WsLevel.FINER, className, "importObjSecRules()",
											"Finished processing/importing Object Security rules for metric " + metricId + " for monitoring context "
											+ mcId + " for model " + modelId
											+ ". Caught SQLException: msg=" + se.getMessage());
								    }
								    FFDCFilter.processException(se, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.importObjSecRules", "412", this);
								    continue;
                              }

							  // Rows are written only after validation passed. The counter grows
							  // by the number of rows stored without an exception, e.g. 2 hidden
							  // users and 1 visible group add 3 when every write succeeds; failed
							  // writes add their own messages instead.
							  successCounter += addOrUpdateObjSecRulesForMetric(modelId, mcId, metricId.trim(), usersAndGroups, importResultsBean);
							  // Set as soon as one metric ID passes validation, whether or not its
							  // rows were written, which makes the model's update stamp include
							  // the extra timestamp.
							  hasCognosRules = true;
						}
					}
				}
			}

			// Obtain "MeasureRules".
			if (modelObject
					.containsKey("MeasureRules")) {
				// MeasureRules follows the metric layout, with CubeMeasureRules and MeasureIDs in
				// place of MCMetricRules and MetricIDs; measures are likewise validated per
				// monitoring context before any of their IDs.
				ruleCounter++;
				JSONArray measureArray = (JSONArray) modelObject
						.get("MeasureRules");

				Iterator measureArrayIterator = measureArray.iterator();
				while (measureArrayIterator.hasNext()) {
					JSONObject measureObject = (JSONObject) measureArrayIterator
							.next();

					// Obtain MCID from the measure rule.
					String mcId = null;
					if (!measureObject
							.containsKey("MCID")) {
						// MCID is missing. Write a message to the resultBean
						// indicating CWMDS7500E, and then go to next
						// iteration.
						String msg = Messages
								.getMessage(
										"CWMDS7500E",
										new Object[] { "MCID" });
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(
									WsLevel.FINER,
									className,
									"importObjSecRules()",
									"Finished processing/importing Object Security Measure rules for one monitoring context for model "
											+ modelId + ": msg=" + msg);
						}

						importResultsBean.setResultCode(-1L);
						importResultsBean.addMsg(msg);
						continue;
					}
					mcId = ((String) measureObject
							.get("MCID"));
					try {
						if (!FineGrainedSecurityUtility.isMCIDValid(modelId,
								mcId)) {
							// Monitoring context is invalid. Write a message
							// to the resultBean indicating CWMDS7510E.
							String msg = Messages
									.getMessage(
											"CWMDS7510E",
											new Object[] {
													"MCID",
													mcId });
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(
										WsLevel.FINER,
										className,
										"importObjSecRules()",
										"Finished processing/importing Object Security Measure rules for one monitoring context for model "
												+ modelId + ": msg=" + msg);
							}

							importResultsBean.setResultCode(-1L);
							importResultsBean.addMsg(msg);
							continue;
						}
					} catch (SQLException se) {
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(
									WsLevel.FINER,
									className,
									"importObjSecRules()",
									"Finished processing/importing Object Security Measure rules for monitoring context "
											+ mcId
											+ " for model "
											+ modelId
											+ ". Caught SQLException: msg="
											+ se.getMessage());
						}
						importResultsBean.setResultCode(-1L);
						importResultsBean.addMsg(se.getMessage());
						FFDCFilter.processException(se, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.importObjSecRules", "412", this);
						continue;
					}

					// Obtain measure IDs and rules from "CubeMeasureRules"
					// under "MeasureRules".
					if (!measureObject
							.containsKey("CubeMeasureRules")) {
						// Cube measure rules are missing. Write a message to
						// the resultBean indicating CWMDS7500E, and then go to
						// next iteration.
						String msg = Messages
								.getMessage(
										"CWMDS7500E",
										new Object[] { "CubeMeasureRules" });
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(
									WsLevel.FINER,
									className,
									"importObjSecRules()",
									"Finished processing/importing Object Security Measure rules for monitoring context "
											+ mcId
											+ " for model "
											+ modelId
											+ ": msg=" + msg);
						}

						importResultsBean.setResultCode(-1L);
						importResultsBean.addMsg(msg);
						continue;
					}
					// Each CubeMeasureRules element carries its own MeasureIDs and entity lists.
					// No cube ID is read from the JSON, because addOrUpdateObjSecRulesForMeasure
					// stores every measure rule under the fixed cube ID "Cube".
					JSONArray cubeArray = (JSONArray) measureObject
							.get("CubeMeasureRules");

					Iterator cubeArrayIterator = cubeArray.iterator();
					while (cubeArrayIterator.hasNext()) {
						JSONObject cubeObject = (JSONObject) cubeArrayIterator
								.next();

						// Obtain measure IDs from "MeasureIDs".
						if (!cubeObject
								.containsKey("MeasureIDs")) {
							// Measure IDs are missing. Write a message to the
							// resultBean indicating CWMDS7500E, and then go to
							// next iteration.
							String msg = Messages
									.getMessage(
											"CWMDS7500E",
											new Object[] { "MeasureIDs" });
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(
										WsLevel.FINER,
										className,
										"importObjSecRules()",
										"Finished processing/importing Object Security Measure rules for one set of measures for monitoring context "
												+ mcId
												+ " for model "
												+ modelId
												+ ": msg=" + msg);
							}

							importResultsBean.setResultCode(-1L);
							importResultsBean.addMsg(msg);
							continue;
						}

						// Resolved once per cube element and shared by all measure IDs in it,
						// passing the context so an empty-list message CWMDS7526E can name it.
						List[] usersAndGroups = getUsersAndGroupsFromJSON(modelId, MEASURE_TYPE, mcId, cubeObject, importResultsBean);

						if (usersAndGroups == null || usersAndGroups.length == 0) {
							continue;
						}

						JSONArray measureIds = (JSONArray) cubeObject
								.get("MeasureIDs");

						Iterator measureIdsIterator = measureIds.iterator();
						while (measureIdsIterator.hasNext()) {
							String measureId = (String) measureIdsIterator
									.next();

							if (measureId == null || measureId.trim().length() <= 0) {
								continue;
							}
							try {
								// isMeasureIdValid loads the measure list of the monitoring
								// context through a fresh repository access per measure ID and
								// compares each entry in feed form.
								if (!isMeasureIdValid(modelId, mcId, measureId.trim())) {
									// The measure ID is invalid. Write a
									// message to the resultBean indicating
									// CWMDS7510E.
									String msg = Messages
											.getMessage(
													"CWMDS7510E",
													new Object[] {
															"MeasureIDs",
															measureId });
									if (logger.isLoggable(WsLevel.FINER)) {
										logger.logp(
												WsLevel.FINER,
												className,
												"importObjSecRules()",
												"Finished processing/importing Object Security Measure rules for one measure for monitoring context "
														+ mcId
														+ " for model "
														+ modelId
														+ ": msg=" + msg);
									}

									importResultsBean.setResultCode(-1L);
									importResultsBean.addMsg(msg);
									continue;
                                 }
                              } catch (MonitorObjectNotFoundException ex) {
                            	  FFDCFilter.processException(ex, "FgsObjSecAccess::importObjSecRules", "3951", this, new Object[] { jsonByteArray });
                                  // The measure ID is invalid. Write a message to the resultBean indicating CWMDS7510E. 
                            	  String msg = Messages
										.getMessage(
												"CWMDS7510E",
												new Object[] {
														"MeasureIDs",
														measureId });
								  if (logger.isLoggable(WsLevel.FINER)) {
									logger.logp(
											WsLevel.FINER,
											className,
											"importObjSecRules()",
											"Finished processing/importing Object Security Measure rules for one measure for monitoring context "
													+ mcId
								                    + " for model " + modelId
								                    + ": msg=" + msg);
								  }

								  importResultsBean.setResultCode(-1L);
								  importResultsBean.addMsg(msg);
								  continue;
                               }catch (SQLException se) {
                            	   // A database error while validating a measure is recorded
                            	   // through FFDCFilter with the input bytes and reported with the
                            	   // invalid-ID message CWMDS7510E for this measure; the next
                            	   // measure ID is then tried.
                            	   FFDCFilter.processException(se, "FgsObjSecAccess::importObjSecRules", "3952", this, new Object[] { jsonByteArray });
                                   // SQL exception on validating the measure ID. Write a message to the resultBean indicating CWMDS7510E. 
                            	   String msg = Messages
											.getMessage(
													"CWMDS7510E",
													new Object[] {
															"MeasureIDs",
															measureId });
							       if (logger.isLoggable(WsLevel.FINER)) {
							         logger.logp(WsLevel.FINER, className, "importObjSecRules()",
									"Finished processing/importing Object Security Measure rules for one measure for monitoring context "
										+ mcId + " for model " + modelId
										+ ". Caught SQLException: msg=" + msg);
							       }

							       importResultsBean.setResultCode(-1L);
							       importResultsBean.addMsg(msg);
							       continue;
                               }

							   // Stored after validation; as for metrics, the return value counts
							   // only the rows written without an exception, and the flag below
							   // adds the extra timestamp for this model.
							   successCounter += addOrUpdateObjSecRulesForMeasure(modelId, mcId, measureId.trim(), usersAndGroups, importResultsBean);
							   hasCognosRules = true;
						}
					}
				}
			}

			// Obtain "DimensionRules".
			if (modelObject
					.containsKey("DimensionRules")) {
				// DimensionRules uses CubeDimensionRules and DimensionIDs under each MCID, and
				// each dimension ID is checked against the dimensions of that monitoring context.
				ruleCounter++;
				JSONArray dimensionArray = (JSONArray) modelObject
						.get("DimensionRules");

				Iterator dimensionArrayIterator = dimensionArray.iterator();
				while (dimensionArrayIterator.hasNext()) {
					JSONObject dimensionObject = (JSONObject) dimensionArrayIterator
							.next();

					// Obtain MCID from the dimension rule.
					String mcId = null;
					if (!dimensionObject
							.containsKey("MCID")) {
						// MCID is missing. Write a message to the resultBean
						// indicating CWMDS7500E, and then go to next
						// iteration.
						String msg = Messages
								.getMessage(
										"CWMDS7500E",
										new Object[] { "MCID" });
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(
									WsLevel.FINER,
									className,
									"importObjSecRules()",
									"Finished processing/importing Object Security Dimension rules for one monitoring context for model "
											+ modelId + ": msg=" + msg);
						}

						importResultsBean.setResultCode(-1L);
						importResultsBean.addMsg(msg);
						continue;
					}
					mcId = ((String) dimensionObject
							.get("MCID"));
					try {
						if (!FineGrainedSecurityUtility.isMCIDValid(modelId,
								mcId)) {
							// Monitoring context is invalid. Write a message
							// to the resultBean indicating CWMDS7510E.
							String msg = Messages
									.getMessage(
											"CWMDS7510E",
											new Object[] {
													"MCID",
													mcId });
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(
										WsLevel.FINER,
										className,
										"importObjSecRules()",
										"Finished processing/importing Object Security Dimension rules for one monitoring context for model "
												+ modelId + ": msg=" + msg);
							}

							importResultsBean.setResultCode(-1L);
							importResultsBean.addMsg(msg);
							continue;
						}
					} catch (SQLException se) {
						importResultsBean.setResultCode(-1L);
						importResultsBean.addMsg(se.getMessage());
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(
									WsLevel.FINER,
									className,
									"importObjSecRules()",
									"Finished processing/importing Object Security Dimension rules for monitoring context "
											+ mcId
											+ " for model "
											+ modelId
											+ ". Caught SQLException: msg="
											+ se.getMessage());
						}
						FFDCFilter.processException(se, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.importObjSecRules", "412", this);
						continue;
					}

					// Obtain dimension IDs and rules from "CubeDimensionRules"
					// under "DimensionRules".
					if (!dimensionObject
							.containsKey("CubeDimensionRules")) {
						// Cube dimension rules are missing. Write a message to
						// the resultBean indicating CWMDS7500E, and then go to
						// next iteration.
						String msg = Messages
								.getMessage(
										"CWMDS7500E",
										new Object[] { "CubeDimensionRules" });
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(
									WsLevel.FINER,
									className,
									"importObjSecRules()",
									"Finished processing/importing Object Security Dimension rules for mmonitoring context "
											+ mcId
											+ " for model " + modelId
											+ ": msg=" + msg);
						}

						importResultsBean.setResultCode(-1L);
						importResultsBean.addMsg(msg);
						continue;
					}
					JSONArray cubeArray = (JSONArray) dimensionObject
							.get("CubeDimensionRules");

					Iterator cubeArrayIterator = cubeArray.iterator();
					while (cubeArrayIterator.hasNext()) {
						JSONObject cubeObject = (JSONObject) cubeArrayIterator
								.next();

						// Obtain dimension IDs from "DimensionIDs".
						if (!cubeObject
								.containsKey("DimensionIDs")) {
							// Dimension IDs are missing. Write a message to the
							// resultBean indicating CWMDS7500E, and then go to
							// next iteration.
							String msg = Messages
									.getMessage(
											"CWMDS7500E",
											new Object[] { "DimensionIDs" });
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(
										WsLevel.FINER,
										className,
										"importObjSecRules()",
										"Finished processing/importing Object Security Dimension rules for one set of dimensions for monitoring context "
												+ mcId
												+ " for model "
												+ modelId
												+ ": msg=" + msg);
							}

							importResultsBean.setResultCode(-1L);
							importResultsBean.addMsg(msg);
							continue;
						}

						// Entity lists for dimensions are gathered with a null context argument,
						// so CWMDS7527E receives null in its context slot; the MCID read above is
						// still used to validate and store each dimension ID.
						List[] usersAndGroups = getUsersAndGroupsFromJSON(
								modelId, DIMENSION_TYPE,
								null /* monitoring context not required */,
								cubeObject, importResultsBean);

						if (usersAndGroups == null || usersAndGroups.length == 0) {
							continue;
						}

						JSONArray dimensions = (JSONArray) cubeObject
								.get("DimensionIDs");

						Iterator dimensionsIterator = dimensions.iterator();
						while (dimensionsIterator.hasNext()) {
							String dimensionId = (String) dimensionsIterator
									.next();

							if (dimensionId == null || dimensionId.trim().length() <= 0) {
								continue;
							}
							try {
								// isDimensionIdValid reads the context's dimension descriptions
								// through a fresh repository access per ID and matches their
								// dimensionId entries in feed form.
								if (!isDimensionIdValid(modelId, mcId, dimensionId.trim())) {
									// The dimension ID is invalid. Write a
									// message to the resultBean indicating
									// CWMDS7510E.
									String msg = Messages
											.getMessage(
													"CWMDS7510E",
													new Object[] {
															"DimensionIDs",
															dimensionId });
									if (logger.isLoggable(WsLevel.FINER)) {
										logger.logp(
												WsLevel.FINER,
												className,
												"importObjSecRules()",
												"Finished processing/importing Object Security Dimension rules for one dimension for monitoring context "
														+ mcId
														+ " for model "
														+ modelId
														+ ": msg=" + msg);
									}

									importResultsBean.setResultCode(-1L);
									importResultsBean.addMsg(msg);
									continue;
                                }
                              } catch (MonitorObjectNotFoundException ex) {
                            	  FFDCFilter.processException(ex, "FgsObjSecAccess::importObjSecRules", "3953", this, new Object[] { jsonByteArray });
                                  // The dimension ID is invalid. Write a message to the resultBean indicating CWMDS7510E.
                            	  String msg = Messages.getMessage("CWMDS7510E", new Object[] {
										"DimensionIDs", dimensionId });
								  if (logger.isLoggable(WsLevel.FINER)) {
								    logger.logp(
										WsLevel.FINER,
										className,
										"importObjSecRules()",
										"Finished processing/importing Object Security Dimension rules for one dimension for monitoring context " +
									    mcId + " for model " + modelId + ": msg=" + msg);
							      }

								  importResultsBean.setResultCode(-1L);
								  importResultsBean.addMsg(msg);
								  continue;
                              } catch (SQLException se) {
                    	          String msg = se.getMessage();
                    	          importResultsBean.setResultCode(-1L);
                    	          importResultsBean.addMsg(msg);
                    	          if (logger.isLoggable(WsLevel.FINER)) {
                    		        logger.logp(WsLevel.FINER, className, "importObjSecRules()",
									   "Finished processing/importing Object Security Dimension rules for one dimension for monitoring context "
										        + mcId + " for model "+ modelId + ". Caught SQLException: msg=" + msg);
                    	          }
                    	          FFDCFilter.processException(se, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.importObjSecRules", "412", this);
                    	          continue;
                              }
 
							  // Stores the dimension rows for all four entity lists with the
							  // monitoring context of the enclosing element and the fixed cube ID
							  // used by the dimension helper.
							  successCounter += addOrUpdateObjSecRulesForDimension(
											modelId, mcId, dimensionId.trim(),
											usersAndGroups, importResultsBean);
							  hasCognosRules = true;
						}
					}
				}
			}

			// Obtain "AlertRules".
			if (modelObject
					.containsKey("AlertRules")) {
				// Alert rules sit directly under the model with no MCID level: AlertRules is an
				// array of objects holding AlertTemplateIDs plus HiddenFrom and/or VisibleTo.
				ruleCounter++;
				JSONArray alertArray = (JSONArray) modelObject
						.get("AlertRules");

				Iterator alertArrayIterator = alertArray.iterator();
				while (alertArrayIterator.hasNext()) {
					JSONObject alertObject = (JSONObject) alertArrayIterator
							.next();

					// Obtain alert IDs from "AlertTemplateIDs".
					if (!alertObject
							.containsKey("AlertTemplateIDs")) {
						// Alert IDs are missing. Write a message to the
						// resultBean indicating CWMDS7500E, and then go to
						// next iteration.
						String msg = Messages
								.getMessage(
										"CWMDS7500E",
										new Object[] { "AlertTemplateIDs" });
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(
									WsLevel.FINER,
									className,
									"importObjSecRules()",
									"Finished processing/importing Object Security Alert rules for one set of alerts for model "
											+ modelId + ": msg=" + msg);
						}

						importResultsBean.setResultCode(-1L);
						importResultsBean.addMsg(msg);
						continue;
					}

					List[] usersAndGroups = getUsersAndGroupsFromJSON(
							modelId, ALERT_TEMPLATE_TYPE,
							null /* monitoring context not required */,
							alertObject, importResultsBean);

					if (usersAndGroups == null || usersAndGroups.length == 0) {
						continue;
					}

					JSONArray alertTemplateIds = (JSONArray) alertObject
							.get("AlertTemplateIDs");

					Iterator alertTemplateIdsIterator = alertTemplateIds
							.iterator();
					while (alertTemplateIdsIterator.hasNext()) {
						String alertTemplateId = (String) alertTemplateIdsIterator
								.next();

						if (alertTemplateId == null || alertTemplateId.trim().length() <= 0) {
							continue;
						}

						// isAlertTemplateIdValid reuses the action manager held in actManager
						// across the IDs of this element. It catches nothing itself: when no
						// manager can be obtained it throws DataAccessException, which leaves
						// importObjSecRules entirely.
						if (!isAlertTemplateIdValid(modelId, alertTemplateId.trim())) {
							// The alert template ID is invalid. Write a message
							// to the resultBean indicating CWMDS7510E.
							String msg = Messages
									.getMessage(
											"CWMDS7510E",
											new Object[] {
													"AlertTemplateIDs",
													alertTemplateId });
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(
										WsLevel.FINER,
										className,
										"importObjSecRules()",
										"Finished processing/importing Object Security Alert rules for one alert for model "
												+ modelId + ": msg=" + msg);
							}

							importResultsBean.setResultCode(-1L);
							importResultsBean.addMsg(msg);
							continue;
						}
						// Alert rows are written per template ID with no monitoring context; this
						// rule type does not set hasCognosRules, so alerts alone stamp only the
						// object-security timestamp.
						successCounter += addOrUpdateObjSecRulesForAlert(
								modelId, alertTemplateId.trim(), usersAndGroups,
								importResultsBean);
					}
					// The action manager is released after each AlertRules element, so the next
					// element opens a new one, with a new connection, on its first validation.
					closeActManager();
				}
			}

			// Obtain "KPIRules".
			if (modelObject
					.containsKey("KPIRules")) {
				// KPI rules are also model-level, without MCID; isKPIIdValid accepts a KPI ID
				// found in any deployed version of the model.
				ruleCounter++;
				JSONArray kpiArray = (JSONArray) modelObject
						.get("KPIRules");

				Iterator kpiArrayIterator = kpiArray.iterator();
				while (kpiArrayIterator.hasNext()) {
					JSONObject kpiObject = (JSONObject) kpiArrayIterator.next();

					// Obtain KPI IDs from "KPIIDs".
					if (!kpiObject
							.containsKey("KPIIDs")) {
						// KPI IDs are missing. Write a message to the
						// resultBean indicating CWMDS7500E, and then go to
						// next iteration.
						String msg = Messages
								.getMessage(
										"CWMDS7500E",
										new Object[] { "KPIIDs" });
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(
									WsLevel.FINER,
									className,
									"importObjSecRules()",
									"Finished processing/importing Object Security Alert rules for one set of KPIs for model "
											+ modelId + ": msg=" + msg);
						}

						importResultsBean.setResultCode(-1L);
						importResultsBean.addMsg(msg);
						continue;
					}

					List[] usersAndGroups = getUsersAndGroupsFromJSON(modelId,
							KPI_TYPE, null /* monitoring context not required */,
							kpiObject, importResultsBean);

					if (usersAndGroups == null || usersAndGroups.length == 0) {
						continue;
					}

					JSONArray kpis = (JSONArray) kpiObject
							.get("KPIIDs");

					Iterator kpisIterator = kpis.iterator();
					while (kpisIterator.hasNext()) {
						String kpiId = (String) kpisIterator.next();

						if (kpiId == null || kpiId.trim().length() <= 0) {
							continue;
						}
						try {
                            // Each KPI ID triggers a lookup of all model versions and their KPI
                            // lists through a new repository access, so long KPIIDs arrays mean
                            // many repository calls.
                            if (!isKPIIdValid(modelId, kpiId.trim())) {
								// The KPI ID is invalid. Write a message to the
								// resultBean indicating CWMDS7510E.
								String msg = Messages
										.getMessage(
												"CWMDS7510E",
												new Object[] {
														"KPIIDs",
														kpiId });
								if (logger.isLoggable(WsLevel.FINER)) {
									logger.logp(
											WsLevel.FINER,
											className,
											"importObjSecRules()",
											"Finished processing/importing Object Security KPI rules for one KPI for model "
													+ modelId + ": msg=" + msg);
								}

								importResultsBean.setResultCode(-1L);
								importResultsBean.addMsg(msg);
								continue;
                            }
                          } catch (MonitorObjectNotFoundException ex) {
                        	  FFDCFilter.processException(ex, "FgsObjSecAccess::importObjSecRules", "3954", this, new Object[] { jsonByteArray });
							  // The KPI ID is invalid. Write a message to the resultBean indicating CWMDS7510E. 
                        	  String msg = Messages.getMessage("CWMDS7510E", new Object[] {
									"KPIIDs", kpiId });
							  if (logger.isLoggable(WsLevel.FINER)) {
							    logger.logp(
									WsLevel.FINER,
									className,
									"importObjSecRules()",
									"Finished processing/importing Object Security KPI rules for one KPI for model "
											+ modelId + ": msg=" + msg);
						      }

							  importResultsBean.setResultCode(-1L);
							  importResultsBean.addMsg(msg);
							  continue;
                          } catch (SQLException se) {
                                // SQL exception on validating the KPI ID. Write the exception message to the resultBean. 
                        	    String msg = se.getMessage();
                        	    importResultsBean.setResultCode(-1L);
                        	    importResultsBean.addMsg(msg);
                        	    if (logger.isLoggable(WsLevel.FINER)) {
                                  logger.logp(
										WsLevel.FINER,
										className,
										"importObjSecRules()",
										"Finished processing/importing Object Security KPI rules for one KPI for model "
											+ modelId + ". Caught SQLException: msg=" + msg);
							    }
                        	    FFDCFilter.processException(se, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.importObjSecRules", "412", this);
                        	    continue;
                        }

                        // Stores the KPI rows; like alerts, KPI rules do not set hasCognosRules.
                        successCounter += addOrUpdateObjSecRulesForKPI(modelId,
									kpiId.trim(), usersAndGroups, importResultsBean);
					}
				}
			}

			// Reached only for a model whose ModelID passed; the warning code 0 is set and the
			// model is still stamped below even though it carried no rule types.
			if (ruleCounter == 0) {
				// RuleCounter is 0 which means no rule type is found under the
				// current model. Issue warning.
				String msg = Messages.getMessage("CWMDS7517W",
						new Object[] { modelId });
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"importObjSecRules()", "Exit: msg=" + msg);
				}

				importResultsBean.setResultCode(0L);
				importResultsBean.addMsg(msg);
			}

			// Stamps every model that got past ModelID validation, even when none of its rules
			// were stored; true also sets the extra timestamp when a metric, measure or dimension
			// ID of this model passed validation.
			updateTimestampInModelTable(modelId, hasCognosRules);
		}

		/*
		 * successCounter is not categorized by object type (metric, measure,
		 * etc.), rule category, or both. It is a counter incremented each time
		 * a single rule is created/updated successfully.
		 */
		importResultsBean.addMsg(Messages.getMessage("CWMDS7523I",
				new Object[] { Integer.valueOf(successCounter) }));
		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(className, "importObjSecRules()");
		}

		return importResultsBean;
	}

	/**
	 * Exports Object Level Security rules selected by the request parameters.
	 * 
	 * @param requestParameters
	 *            - request parameters, see exportObjSecRulesAsJSON
	 * 
	 * @return results bean holding the JSON document as its stream
	 */
	public SecurityFilterMigrationResultsBean exportObjSecRules(
			HashMap<String, String> requestParameters) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"exportObjSecRules(requestParameters)", "Entry");
		}

		SecurityFilterMigrationResultsBean exportResultsBean = new SecurityFilterMigrationResultsBean();
		// Starts at 1; any validation warning from exportObjSecRulesAsJSON lowers it to 0, while
		// an FGSException or a serialization failure sets -1 and returns a bean without a stream.
		exportResultsBean.setResultCode(1L);

		JSONObject rules = null;
		try {
			// exportObjSecRulesAsJSON writes its warnings back into this same map under
			// VALIDATION_WARNING0 upward, so the map passed in must be mutable and is changed by
			// the call.
			rules = exportObjSecRulesAsJSON(requestParameters);

		} catch (FGSException fe) {
			FFDCFilter.processException(fe, "FgsObjSecAccess::exportObjSecRules", "3955", this, new Object[] { requestParameters });
			exportResultsBean.setResultCode(-1L);
			exportResultsBean.addMsg(fe.getMessage());
			return exportResultsBean;
		}

		int warningCounter = 0;
		// Reads warnings in index order up to the first missing key: two warnings produce
		// VALIDATION_WARNING0 and VALIDATION_WARNING1, and the loop stops when it finds no
		// VALIDATION_WARNING2. Keys already present in the map from an earlier call are read the
		// same way.
		while (requestParameters.containsKey(VALIDATION_WARNING+warningCounter)) {
			// Validation warnings were discovered when generating rules JSON.
			// Copy them to exportResultsBean.
			if (exportResultsBean.getResultCode() == 1L) {
			  exportResultsBean.setResultCode(0L);
			}
			exportResultsBean.addMsg(requestParameters.get(VALIDATION_WARNING+warningCounter));

			warningCounter++;
		}

		try {
			// serialize produces the JSON text and getBytes encodes it with the platform default
			// charset, which is what the caller receives as the stream.
			exportResultsBean.setStream(rules.serialize().getBytes());
		} catch (IOException e) {
			FFDCFilter.processException(e, "FgsObjSecAccess::exportObjSecRules", "3956", this, new Object[] { requestParameters });
			exportResultsBean.setResultCode(-1L);
			exportResultsBean.addMsg(Messages.getMessage("CWMDS7503E",
					new Object[] { e.getMessage() }));
			return exportResultsBean;
		}
		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(className, "exportObjSecRules(requestParameters)");
		}

		return exportResultsBean;
	}

	/**
	 * Deletes object level security rules selected by the request parameters.
	 * 
	 * @param requestParameters
	 *            - request parameters, see exportObjSecRulesAsJSON
	 */
	public SecurityFilterMigrationResultsBean deleteObjSecRules(
			HashMap<String, String> requestParameters) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"deleteObjSecRules(requestParameters)", "Entry");
		}

		// requestParameters must not be null: the logging loop and the objtype lookup below both
		// dereference it.
		if (logger.isLoggable(WsLevel.FINER)) {
			if (requestParameters == null || requestParameters.size() == 0) {
				logger.logp(WsLevel.FINEST, className,
						"deleteObjSecRules(requestParameters)",
						"requestParamter is null or empty");
			}
			Iterator iterator = requestParameters.keySet().iterator();
			String key = null;
			while (iterator.hasNext()) {
				key = (String) iterator.next();
				logger
						.logp(WsLevel.FINEST, className,
								"deleteObjSecRules(requestParameters)",
								"requestParamter content: " + key + ", "
										+ requestParameters.get(key));
			}
		}

		SecurityFilterMigrationResultsBean deleteResultsBean = new SecurityFilterMigrationResultsBean();
		// Starts at 1; no deleted rows gives 0 with CWMDS7512W, and clause-building, SQL or
		// serialization failures give -1 and return early.
		deleteResultsBean.setResultCode(1L);

		String whereClause = null;
		try {
			// With includegroups false the builder returns a one-element array, so index 0 is
			// either the full WHERE text or an empty string; an empty string leaves the DELETE
			// without a WHERE clause, removing every row of each table visited.
			whereClause = getWhereClauseForExportAndDeleteSQL(
					requestParameters, false)[0];
		} catch (Exception e) {
			FFDCFilter.processException(e, "FgsObjSecAccess::deleteObjSecRules", "3957", this, new Object[] { requestParameters });
			deleteResultsBean.setResultCode(-1L);
			deleteResultsBean.addMsg(e.getMessage());
			return deleteResultsBean;
		}

		String dbTableName = null;
		// An unknown objtype has already been rejected by the clause builder above, so this
		// mapping only chooses the single table; a blank or missing value means all five tables.
		String objtype = requestParameters.get("objtype");
		if (objtype != null) {
			objtype = objtype.trim();
			if (objtype.length() > 0) {
				if (objtype.equalsIgnoreCase(METRIC_TYPE)) {
					// Delete from FGS_METRIC_T
					dbTableName = METRIC_TABLE;
				} else if (objtype.equalsIgnoreCase(MEASURE_TYPE)) {
					// Delete from FGS_MEASURE_T
					dbTableName = MEASURE_TABLE;
				} else if (objtype.equalsIgnoreCase(DIMENSION_TYPE)) {
					// Delete from FGS_DIMENSION_T
					dbTableName = DIMENSION_TABLE;
				} else if (objtype.equalsIgnoreCase(ALERT_TEMPLATE_TYPE)) {
					// Delete from FGS_ALERT_TMPLT_T
					dbTableName = ALERT_TABLE;
				} else if (objtype.equalsIgnoreCase(KPI_TYPE)) {
					// Delete from FGS_KPI_T
					dbTableName = KPI_TABLE;
				} else {
					// Invalid object type.
					deleteResultsBean
							.setResultCode(-1L);
					deleteResultsBean.addMsg(Messages.getMessage("CWMDS7501E",
							new Object[] { objtype }));
					return deleteResultsBean;
				}
			} else {
				objtype = null;
			}
		} else {
			objtype = null;
		}

		StringBuilder deleteClause = new StringBuilder("DELETE FROM ");
		StringBuilder selectClause = new StringBuilder(
				"SELECT DISTINCT MODEL_ID FROM ");
		PreparedStatement ps = null;
		String sqlString = null;
		ResultSet rs = null;
		// Never filled: it is serialized only so the caller receives an empty rules document as
		// the response body.
		FgsObjSecRulesJsonObject deleteJSON = new FgsObjSecRulesJsonObject();
		// Every statement names its table as schema.table, using the schema of the repository
		// connection.
		String repSchema = monrepos.getSchema();
		int numDeleted = 0;
		// modelIds collects every model with matching rows in any visited table, and each gets its
		// object-security timestamp set; modelIdsForCognos holds those found in the metric,
		// measure or dimension tables, which also get the extra timestamp. Both are read before
		// each delete because the rows are gone afterwards.
		List modelIds = new ArrayList();
		List modelIdsForCognos = new ArrayList();
		try {
			// With no objtype the five tables are handled in the order metric, measure, dimension,
			// alert, KPI; each gets a SELECT DISTINCT MODEL_ID followed by a DELETE with the same
			// WHERE clause.
			if (dbTableName == null) {
				// Occurrence of the object type is not specified. Loop through
				// all objects (metric, measure, etc.).
				// First, initialize delete and select statement with metric
				// schema and table name.
				deleteClause.append(repSchema + "." + METRIC_TABLE);
				selectClause.append(repSchema + "." + METRIC_TABLE);

				// Append where clause to form the final SQL that deletes
				// object security rules.
				if (whereClause != null) {
					deleteClause.append(whereClause.toString());
					selectClause.append(whereClause.toString());
				}
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"deleteObjSecRules(requestParameters)",
							"Object Security Metric DELETE SQL: "
									+ deleteClause.toString());
				}
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"deleteObjSecRules(requestParameters)",
							"Object Security Metric SELECT SQL: "
									+ selectClause.toString());
				}

				// The affected model IDs are read before the delete, since after the DELETE the
				// same query would find nothing.
				ps = getConnection().prepareStatement(selectClause.toString());
				rs = ps.executeQuery();
				while (rs.next()) {
					// DISTINCT removes duplicates within one table only; this check removes models
					// already collected from an earlier table, keeping each model once in both
					// lists.
					if (modelIds.contains(rs.getString(MODELID_COLUMN))) {
						// Model id already exists in the list. Do not add it
						// again.
						continue;
					}

					modelIds.add(rs.getString(MODELID_COLUMN));
					modelIdsForCognos.add(rs.getString(MODELID_COLUMN));
				}
				rs.close();
				ps.close();

				// executeUpdate returns the number of rows removed, which is summed in numDeleted
				// over all tables.
				ps = getConnection().prepareStatement(deleteClause.toString());
				int count = ps.executeUpdate();
				numDeleted += count;
				ps.close();

				sqlString = deleteClause.toString();
				String selectSQLString = selectClause.toString();

				// The measure statements are derived from the metric ones by text replacement;
				// replaceFirst changes the first occurrence, which is the name after FROM because
				// the WHERE clause comes later, and the table names contain no regular-expression
				// metacharacters.
				deleteClause = new StringBuilder(sqlString.replaceFirst(
						METRIC_TABLE, MEASURE_TABLE));
				selectClause = new StringBuilder(selectSQLString.replaceFirst(
						METRIC_TABLE, MEASURE_TABLE));
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"deleteObjSecRules(requestParameters)",
							"Object Security Measure DELETE SQL: "
									+ deleteClause.toString());
				}
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"deleteObjSecRules(requestParameters)",
							"Object Security Measure SELECT SQL: "
									+ selectClause.toString());
				}
				ps = getConnection().prepareStatement(selectClause.toString());
				rs = ps.executeQuery();
				while (rs.next()) {
					if (modelIds.contains(rs.getString(MODELID_COLUMN))) {
						// Model id already exists in the list. Do not add it
						// again.
						continue;
					}

					modelIds.add(rs.getString(MODELID_COLUMN));
					modelIdsForCognos.add(rs.getString(MODELID_COLUMN));
				}
				rs.close();
				ps.close();

				ps = getConnection().prepareStatement(deleteClause.toString());
				count = ps.executeUpdate();
				numDeleted += count;
				ps.close();

				sqlString = deleteClause.toString();
				selectSQLString = selectClause.toString();
				deleteClause = new StringBuilder(sqlString.replaceFirst(
						MEASURE_TABLE, DIMENSION_TABLE));
				// The select text here uses replace, which changes every occurrence; with the
				// table name appearing once in the statement the result equals that of
				// replaceFirst.
				selectClause = new StringBuilder(selectSQLString
						.replace(MEASURE_TABLE, DIMENSION_TABLE));
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"deleteObjSecRules(requestParameters)",
							"Object Security Dimension DELETE SQL: "
									+ deleteClause.toString());
				}
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"deleteObjSecRules(requestParameters)",
							"Object Security Dimension SELECT SQL: "
									+ selectClause.toString());
				}

				ps = getConnection().prepareStatement(selectClause.toString());
				rs = ps.executeQuery();
				while (rs.next()) {
					if (modelIds.contains(rs.getString(MODELID_COLUMN))) {
						// Model id already exists in the list. Do not add it
						// again.
						continue;
					}

					modelIds.add(rs.getString(MODELID_COLUMN));
					modelIdsForCognos.add(rs.getString(MODELID_COLUMN));
				}
				rs.close();
				ps.close();

				ps = getConnection().prepareStatement(deleteClause.toString());
				count = ps.executeUpdate();
				numDeleted += count;
				ps.close();

				sqlString = deleteClause.toString();
				selectSQLString = selectClause.toString();
				deleteClause = new StringBuilder(sqlString.replaceFirst(
						DIMENSION_TABLE, ALERT_TABLE));
				selectClause = new StringBuilder(selectSQLString
						.replaceFirst(DIMENSION_TABLE, ALERT_TABLE));
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"deleteObjSecRules(requestParameters)",
							"Object Security Alert DELETE SQL: "
									+ deleteClause.toString());
				}
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"deleteObjSecRules(requestParameters)",
							"Object Security Alert SELECT SQL: "
									+ selectClause.toString());
				}

				ps = getConnection().prepareStatement(selectClause.toString());
				rs = ps.executeQuery();
				while (rs.next()) {
					if (modelIds.contains(rs.getString(MODELID_COLUMN))) {
						// Model id already exists in the list. Do not add it
						// again.
						continue;
					}

					// Alert models go only into modelIds, so a model found just in the alert or
					// KPI table gets the object-security timestamp without the extra one.
					modelIds.add(rs.getString(MODELID_COLUMN));
				}
				rs.close();
				ps.close();

				ps = getConnection().prepareStatement(deleteClause.toString());
				count = ps.executeUpdate();
				numDeleted += count;
				ps.close();

				sqlString = deleteClause.toString();
				selectSQLString = selectClause.toString();
				deleteClause = new StringBuilder(sqlString.replaceFirst(
						ALERT_TABLE, KPI_TABLE));
				selectClause = new StringBuilder(selectSQLString.replaceFirst(
						ALERT_TABLE, KPI_TABLE));
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"deleteObjSecRules(requestParameters)",
							"Object Security KPI DELETE SQL: "
									+ deleteClause.toString());
				}
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"deleteObjSecRules(requestParameters)",
							"Object Security KPI SELECT SQL: "
									+ selectClause.toString());
				}

				ps = getConnection().prepareStatement(selectClause.toString());
				rs = ps.executeQuery();
				while (rs.next()) {
					if (modelIds.contains(rs.getString(MODELID_COLUMN))) {
						// Model id already exists in the list. Do not add it
						// again.
						continue;
					}

					modelIds.add(rs.getString(MODELID_COLUMN));
				}
				rs.close();
				ps.close();

				ps = getConnection().prepareStatement(deleteClause.toString());
				count = ps.executeUpdate();
				numDeleted += count;
				ps.close();
			} else {
				// Occurrence of the object type is specified.
				deleteClause.append(repSchema + "." + dbTableName);
				selectClause.append(repSchema + "." + dbTableName);

				// Append where clause to form the final SQL that deletes
				// object security rules.
				if (whereClause != null) {
					deleteClause.append(whereClause.toString());
					selectClause.append(whereClause.toString());
				}
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"deleteObjSecRules(requestParameters)",
							"Object Security " + objtype + " DELETE SQL: "
									+ deleteClause.toString());
				}
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"deleteObjSecRules(requestParameters)",
							"Object Security " + objtype + " SELECT SQL: "
									+ selectClause.toString());
				}
				ps = getConnection().prepareStatement(selectClause.toString());
				rs = ps.executeQuery();
				while (rs.next()) {
					if (modelIds.contains(rs.getString(MODELID_COLUMN))) {
						// Model id already exists in the list. Do not add it
						// again.
						continue;
					}

					modelIds.add(rs.getString(MODELID_COLUMN));
					if (dbTableName.equalsIgnoreCase(METRIC_TABLE)
						|| dbTableName.equalsIgnoreCase(MEASURE_TABLE)
						||	dbTableName.equalsIgnoreCase(DIMENSION_TABLE)) {

						modelIdsForCognos.add(rs.getString(MODELID_COLUMN));
					}
				}
				rs.close();
				ps.close();

				ps = getConnection().prepareStatement(deleteClause.toString());
				numDeleted = ps.executeUpdate();
				ps.close();

			}

			// Zero rows removed is a warning, not an error: the result code becomes 0 and
			// CWMDS7512W is both added to the bean and logged.
			if (numDeleted == 0) {
				// No rules were deleted.
				deleteResultsBean.setResultCode(0L);
				deleteResultsBean.addMsg(Messages.getMessage("CWMDS7512W"));

				if (logger.isLoggable(WsLevel.WARNING)) {
					logger.logp(WsLevel.WARNING, className,
							"deleteObjSecRules(requestParameters)", Messages
									.getMessage("CWMDS7512W"));
				}
			}
		} catch (SQLException e) {
			// A SQL failure returns at once with -1 and CWMDS7504E, before the timestamp loop, so
			// no model is stamped even when earlier tables in the chain already had rows deleted.
			deleteResultsBean
					.setResultCode(-1L);
			deleteResultsBean.addMsg(Messages.getMessage("CWMDS7504E",
					new Object[] { e.getMessage() }));
			FFDCFilter.processException(e,
					"com.ibm.wbimonitor.security.spi.FgsObjSecAccess.exportObjSecRules",
					"221", this);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, className,
						"deleteObjSecRules(requestParameters)", null, e);
			}
			return deleteResultsBean;
		} finally {
			try {
				// Only the most recent statement can still be open here, since the others were
				// closed inline after use.
				if (ps != null && !ps.isClosed()) {
					ps.close();
				}
			} catch (SQLException e) {
				FFDCFilter.processException(e,
						"com.ibm.wbimonitor.security.spi.FgsObjSecAccess.exportObjSecRules",
						"221", this);
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, className,
							"deleteObjSecRules(requestParameters)", null, e);
				}
				deleteResultsBean
						.setResultCode(-1L);
				deleteResultsBean.addMsg(Messages.getMessage("CWMDS7504E",
						new Object[] { e.getMessage() }));
				return deleteResultsBean;
			}
		}

		// Update FGSLastUpdateObjSec timestamp.
		if (logger.isLoggable(WsLevel.FINER)) {
			for (Iterator itr = modelIdsForCognos.iterator(); itr
					.hasNext();) {
				String id = (String) itr.next();
				logger.logp(WsLevel.FINER, className,
						"deleteObjSecRules(requestParameters)",
						"modelIdsForCognos element=" + id);
			}
		}

		// Each affected model is stamped once; membership in modelIdsForCognos decides the second
		// argument, e.g. a model found only in the KPI table gets updateTimestampInModelTable(id,
		// false).
		for (Iterator itr2 = modelIds.iterator(); itr2.hasNext();) {
			String id2 = (String) itr2.next();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"deleteObjSecRules(requestParameters)",
						"modelIds element=" + id2);
			}
			if (modelIdsForCognos.contains(id2)) {
				updateTimestampInModelTable(id2, true);
			} else {
				updateTimestampInModelTable(id2, false);
			}
		}

		// The stream is an empty rules document even when rows were removed; the deleted rules
		// themselves are not returned.
		try {
			// Return an empty JSON object even if no model rules are
			// deleted.
			deleteResultsBean.setStream(deleteJSON.serialize().getBytes());
		} catch (IOException e) {
			FFDCFilter.processException(e, "FgsObjSecAccess::deleteObjSecRules", "3958", this, new Object[] { requestParameters });
			deleteResultsBean
					.setResultCode(-1L);
			deleteResultsBean.addMsg(Messages.getMessage("CWMDS7503E",
					new Object[] { e.getMessage() }));
			return deleteResultsBean;
		}
		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(className, "deleteObjSecRules(requestParameters)");
		}

		return deleteResultsBean;
	}

	/**
	 * Exports object level security rules as JSON. The values are retrieved
	 * from a source database by using a SQL statement.
	 * 
	 * @param requestParameters
	 *            A HashMap with following keys:
	 *            <ul>
	 *            <li>objtype - Metric/Measure/Dimension/AlertTemplate/KPI
	 *            <li>includegroups - true or false
	 *            <li>model - model id
	 *            <li>mc - MCID
	 *            <li>obj - entity id for objtype
	 *            <li>user - user id
	 *            <li>userdn - user distinigushed name
	 *            <li>group - group id
	 *            <li>groupdn - group distinguished name
	 *            </ul>
	 * 
	 * @throws FGSException
	 *             - If input values are invalid or are not provided.
	 */
	public JSONObject exportObjSecRulesAsJSON(HashMap<String, String> requestParameters)
			throws FGSException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"exportObjSecRulesAsJSON(requestParameters)",
					"Entry");
		}
		// requestParameters must not be null here: the logging loop and the lookups below
		// dereference it before the later null check.
		if (logger.isLoggable(WsLevel.FINER)) {
			if (requestParameters == null
					|| requestParameters.size() == 0) {
				logger.logp(
						WsLevel.FINEST,
						className,
						"exportObjSecRulesAsJSON(requestParameters)",
						"requestParamter is null or empty");
			}
			Iterator iterator = requestParameters.keySet().iterator();
			String key = null;
			while (iterator.hasNext()) {
				key = (String) iterator.next();
				logger.logp(WsLevel.FINEST, className,
						"exportObjSecRulesAsJSON(requestParameters)",
						"requestParamter content: " + key + ", "
								+ requestParameters.get(key));
			}
		}

		// Initialize a list that will be used to store warnings that will be
		// returned to the client.
		List warnings = new ArrayList();
		// Initialize a map that will store IDs found to be invalid.
		HashMap validatedKeys = new HashMap();

		// warnings collects one message per row that fails validation; validatedKeys remembers
		// models, monitoring contexts, users and groups already found invalid, so further rows for
		// the same bad ID add no warning and cause no repeated lookup.
		String whereClause = null;
		// Boolean.valueOf returns true only for a case-insensitive "true", so a missing or other
		// includegroups value means false.
		boolean isExportCommandIncludeGroups = Boolean.valueOf(requestParameters.get("includegroups")).booleanValue();
		String whereClauseWithoutUserGroup = null;
		String[] selectClausesForGroups = null;
		try {
			// With includegroups the builder returns [full clause, clause without user or group,
			// group DN 1, group DN 2, ...], or null when the user or group has no group DNs.
			String[] clauses = getWhereClauseForExportAndDeleteSQL(
					requestParameters, isExportCommandIncludeGroups);
			if (clauses == null) {
				// No group DN was found, so only the entity's own rules are exported.
				clauses = getWhereClauseForExportAndDeleteSQL(
						requestParameters, false);
			}
			whereClause = clauses[0];
			// Example: a user in groups g1 and g2 gives four clauses, so
			// whereClauseWithoutUserGroup is clauses[1] and selectClausesForGroups is {g1, g2},
			// leading to three query rounds below.
			if (isExportCommandIncludeGroups && clauses.length > 1) {
				whereClauseWithoutUserGroup = clauses[1];
				if (clauses.length > 2) {
					selectClausesForGroups = new String[clauses.length - 2];
					for (int i = 0; i < selectClausesForGroups.length; i++) {
						selectClausesForGroups[i] = clauses[i+2];
					}
				}
			}
		} catch (Exception e) {
			// Any failure while building clauses becomes an FGSException with CWMDS7514E and the
			// original message; the cause handed on is the original exception's cause, not the
			// original exception.
			FFDCFilter.processException(e, className + "." + "exportObjSecRulesAsJSON", "1077", this);
			throw new FGSException(Messages.getMessage("CWMDS7514E",
					new Object[] { e.getMessage() }), e.getCause());
		}

		String dbTableName = null;
		// An unknown objtype has already failed in the clause builder; this mapping only picks the
		// table, with null meaning all five tables.
		String objtype = requestParameters.get("objtype");
		if (objtype != null) {
			objtype = objtype.trim();
			if (objtype.length() > 0) {
				if (objtype.equalsIgnoreCase(METRIC_TYPE)) {
					// Retrieve from FGS_METRIC_T
					dbTableName = METRIC_TABLE;
				} else if (objtype.equalsIgnoreCase(MEASURE_TYPE)) {
					// Retrieve from FGS_MEASURE_T
					dbTableName = MEASURE_TABLE;
				} else if (objtype.equalsIgnoreCase(DIMENSION_TYPE)) {
					// Retrieve from FGS_DIMENSION_T
					dbTableName = DIMENSION_TABLE;
				} else if (objtype.equalsIgnoreCase(ALERT_TEMPLATE_TYPE)) {
					// Retrieve from FGS_ALERT_TMPLT_T
					dbTableName = ALERT_TABLE;
				} else if (objtype.equalsIgnoreCase(KPI_TYPE)) {
					// Retrieve from FGS_KPI_T
					dbTableName = KPI_TABLE;
				} else {
					// Invalid object type.
					throw new FGSException(Messages.getMessage("CWMDS7501E",
							new Object[] { objtype }));
				}
			} else {
				objtype = null;
			}
		} else {
			objtype = null;
		}

		StringBuilder selectClause = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		FgsObjSecRulesJsonObject exportJSON = new FgsObjSecRulesJsonObject();
		String repSchema = monrepos.getSchema();
		// Round control for the loop below: the first round uses the full clause, and each later
		// round uses whereClauseWithoutUserGroup joined with the group DN at
		// selectClausesForGroups[index].
		boolean firstWhereClause = true;
		int index = 0;
		try {
			// Every round writes into the same exportJSON, so a user's or group's own rules and
			// the rules of each enclosing group end up in one document; rounds differ only in
			// their WHERE clause.
			do {
				if (dbTableName == null) {
					// Occurrence of the object type is not specified. Loop
					// through all objects (metric, measure, etc.).
					selectClause = new StringBuilder("SELECT * FROM ");
					// First, initialize select statement with metric schema and
					// table name.
					selectClause.append(repSchema + "." + METRIC_TABLE);

					// Append where clause to form the final SQL that exports
					// object security rules.
					if (firstWhereClause) {
						// No groups are included.
						if (whereClause != null) {
							selectClause.append(whereClause.toString());
						}
					} else {
						// Groups must be included. Append SQL that is meant
						// specifically FOR groups.
						selectClause
								.append(getWhereClauseForExportIncludeGroupsSQL(
										whereClauseWithoutUserGroup,
										selectClausesForGroups[index]));
					}
					if (logger.isLoggable(WsLevel.FINER)) {
						logger
								.logp(
										WsLevel.FINER,
										className,
										"exportObjSecRulesAsJSON(requestParameters)",
										"Metric SQL: " + selectClause.toString());
					}

					ps = getConnection().prepareStatement(
							selectClause.toString());
					rs = ps.executeQuery();
					// loadResultSetIntoJSON adds each row to the document and then validates it,
					// appending any warning and updating validatedKeys shared by all tables and
					// rounds.
					loadResultSetIntoJSON(METRIC_TYPE, rs, exportJSON, warnings, validatedKeys);
					rs.close();
					ps.close();

					// Derived from the metric statement by replacing the table name; the
					// dimension, alert and KPI statements chain from the previous string in the
					// same way.
					String sqlString = selectClause.toString().replaceFirst(METRIC_TABLE, MEASURE_TABLE);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, className,
								"exportObjSecRulesAsJSON(requestParameters)",
								"Measure SQL: " + sqlString);
					}
					ps = getConnection().prepareStatement(sqlString.toString());
					rs = ps.executeQuery();
					loadResultSetIntoJSON(MEASURE_TYPE, rs, exportJSON, warnings, validatedKeys);
					rs.close();
					ps.close();

					sqlString = sqlString.replaceFirst(MEASURE_TABLE, DIMENSION_TABLE);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, className,
								"exportObjSecRulesAsJSON(requestParameters)",
								"Dimension SQL: " + sqlString);
					}
					ps = getConnection().prepareStatement(sqlString.toString());
					rs = ps.executeQuery();
					loadResultSetIntoJSON(DIMENSION_TYPE, rs, exportJSON, warnings, validatedKeys);
					rs.close();
					ps.close();

					sqlString = sqlString.replaceFirst(DIMENSION_TABLE, ALERT_TABLE);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, className,
								"exportObjSecRulesAsJSON(requestParameters)",
								"Alert SQL: " + sqlString);
					}
					ps = getConnection().prepareStatement(sqlString.toString());
					rs = ps.executeQuery();
					loadResultSetIntoJSON(ALERT_TEMPLATE_TYPE, rs, exportJSON, warnings, validatedKeys);
					rs.close();
					ps.close();

					sqlString = sqlString.replaceFirst(ALERT_TABLE, KPI_TABLE);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, className,
								"exportObjSecRulesAsJSON(requestParameters)",
								"KPI SQL: " + sqlString);
					}
					ps = getConnection().prepareStatement(sqlString.toString());
					rs = ps.executeQuery();
					loadResultSetIntoJSON(KPI_TYPE, rs, exportJSON, warnings, validatedKeys);
					rs.close();
					ps.close();
				} else {
					// Occurrence of the object type is specified.
					selectClause = new StringBuilder("SELECT * FROM ");
					selectClause.append(repSchema + "." + dbTableName);

					// Append where clause to form the final SQL that exports
					// object security rules.
					if (firstWhereClause) {
						// No groups are included.
						if (whereClause != null) {
							selectClause.append(whereClause.toString());
						}
					} else {
						// Groups must be included. Append SQL that is meant
						// specifically FOR groups.
						selectClause
								.append(getWhereClauseForExportIncludeGroupsSQL(
										whereClauseWithoutUserGroup,
										selectClausesForGroups[index]));
					}
					if (logger.isLoggable(WsLevel.FINER)) {
						logger
								.logp(
										WsLevel.FINER,
										className,
										"exportObjSecRulesAsJSON(requestParameters)",
										objtype + " SQL: "
												+ selectClause.toString());
					}

					ps = getConnection().prepareStatement(
							selectClause.toString());
					rs = ps.executeQuery();
					// objtype here keeps the caller's spelling; loadResultSetIntoJSON compares it
					// case-insensitively, so any case that matched above also selects the right
					// columns.
					loadResultSetIntoJSON(objtype, rs, exportJSON, warnings, validatedKeys);
					rs.close();
					ps.close();

				}
				// After the first round firstWhereClause is false and each later round advances
				// index; with two group DNs the rounds use the full clause, g1 at index 0 and g2
				// at index 1, and the loop ends when index reaches 2.
				if (firstWhereClause) {
					firstWhereClause = false;
				} else {
					index++;
				}
				if (selectClausesForGroups != null && index<selectClausesForGroups.length) {
					// Another round with another
					// where clause will be followed.
					continue;
				} else {
					break;
				}
			} while (true);
		} catch (SQLException e) {
			FFDCFilter.processException(e, className + "." + "exportObjSecRulesAsJSON", "1256", this);
			throw new FGSException(Messages.getMessage("CWMDS7502E",
					new Object[] { e.getMessage() }));
		} finally {
			// Alert-template validation during loading may have opened the action manager; it is
			// released here whether the export succeeded or not.
			closeActManager();
			try {
				if (rs != null && !rs.isClosed()) {
					rs.close();
				}
				if (ps != null && !ps.isClosed()) {
					ps.close();
				}
			} catch (SQLException e) {
				FFDCFilter.processException(e, className + "." + "exportObjSecRulesAsJSON", "1272", this);
				throw new FGSException(Messages.getMessage("CWMDS7502E",
						new Object[] { e.getMessage() }));
			}
		}

		if (requestParameters == null) {
			requestParameters = new HashMap<String, String>();
		}

		// Warnings are handed back to exportObjSecRules through the caller's map as
		// VALIDATION_WARNING0 to VALIDATION_WARNING(n-1), in the order they were found.
		int validationWarningCounter = 0;
		Iterator warningsIterator = warnings.iterator();
		while (warningsIterator.hasNext()) {
			requestParameters.put(VALIDATION_WARNING+validationWarningCounter,(String) warningsIterator.next());
			validationWarningCounter++;
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(WsLevel.FINER, className,
							"exportObjSecRulesAsJSON(requestParameters)",
							"Exit");
		}

		return exportJSON;
	}

	/**
	 * Get all metric rules for the given model ID, monitoring context ID, 
	 * entity type, and entity ID,
	 * 
	 * @param modelId
	 *            Model id
	 * @param mcId
	 *            Monitoring context id
	 * 
	 * @return A list of metric rules or an empty list if no metric rule was
	 *         found for the specified model ID, monitoring context ID, entity type,
	 *         and entity ID.
	 * @throws DataAccessException
	 *             if an underlying database access error has occurred.
	 */
	public List<FgsObjSecMetricRuleBean> getObjSecMetricRulesByModelIdAndMCIDAndEntity
	  (String modelId, String mcId, String entityType, String entityId) throws DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"getObjSecMetricRulesByModelIdAndMCIDAndEntity()", "Entry: modelId="
							+ modelId + " mcid=" + mcId + " entityType=" + entityType + " entityId=" + entityId);
		}

		// Repository rows are copied field by field into beans; a VISIBLE value of 1 becomes true
		// and any other value false.
		List<FgsObjSecMetricRuleBean> metricRuleBeanList = new ArrayList<FgsObjSecMetricRuleBean>();
		try {
	  	    // The repository method takes entityId before entityType, the reverse of this method's
	  	    // parameter order.
	  	    List metricList = monrepos
	    		.getFgsMetricRuleByModelIdAndMcIdAndEntity(modelId, mcId, entityId, entityType);
			for (Iterator metricIterator = metricList.iterator(); metricIterator.hasNext();) {
				FgsMetric metric = (FgsMetric) metricIterator.next();
				FgsObjSecMetricRuleBean bean = new FgsObjSecMetricRuleBean();
				bean.setModelId(metric.getModelId());
				bean.setMcId(metric.getMCId());
				bean.setMetricId(metric.getMetricId());
				bean.setEntityType(metric.getEntityType());
				bean.setEntityId(metric.getEntityId());
				bean.setVisibility(metric.getVisible() == 1 ? true : false);
				bean.setMetricKey(metric.getMetricKey());
				metricRuleBeanList.add(bean);
			}
		} catch (PersistenceException pe) {
			FFDCFilter.processException(pe, "FgsObjSecAccess::getObjSecMetricRulesByModelIdAndMCIDAndEntity", "3959", this, new Object[] { modelId, mcId, entityType, entityId });
			throw new DataAccessException(pe);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"getObjSecMetricRulesByModelIdAndMCIDAndEntity()",
					"Exit: metricRuleBeanList size=" + metricRuleBeanList.size());
		}

		return metricRuleBeanList;
	}

	/**
	 * Get all metric rules for the given model ID and monitoring context ID.
	 * 
	 * @param modelId
	 *            Model id
	 * @param mcId
	 *            Monitoring context id
	 * 
	 * @return A list of metrics or an empty list if no metric was found for the
	 *         specified model ID and monitoring context ID.
	 * @throws DataAccessException
	 *             if an underlying database access error has occurred.
	 */
	public List<FgsObjSecMetricRuleBean> getObjSecMetricRulesByModelIdAndMCID(
			String modelId, String mcId) throws DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"getObjSecMetricRulesByModelIdAndMCID()", "Entry: modelId="
							+ modelId + " mcid=" + mcId);
		}

		// Same copy as the entity-filtered variant, but for all entities of the model and
		// monitoring context; a PersistenceException is recorded and rethrown as
		// DataAccessException.
		List<FgsObjSecMetricRuleBean> metricRuleBeanList = new ArrayList<FgsObjSecMetricRuleBean>();
		try {
		    List metricList = monrepos
			    .getFgsMetricRuleByModelIdAndMcId(modelId, mcId);
			for (Iterator metricIterator = metricList.iterator(); metricIterator
					.hasNext();) {
				FgsMetric metric = (FgsMetric) metricIterator.next();
				FgsObjSecMetricRuleBean bean = new FgsObjSecMetricRuleBean();
				bean.setModelId(metric.getModelId());
				bean.setMcId(metric.getMCId());
				bean.setMetricId(metric.getMetricId());
				bean.setEntityType(metric.getEntityType());
				bean.setEntityId(metric.getEntityId());
				bean.setVisibility(metric.getVisible() == 1 ? true : false);
				bean.setMetricKey(metric.getMetricKey());
				metricRuleBeanList.add(bean);
			}
		} catch (PersistenceException pe) {
			FFDCFilter.processException(pe, "FgsObjSecAccess::getObjSecMetricRulesByModelIdAndMCID", "3960", this, new Object[] { modelId, mcId });
			throw new DataAccessException(pe);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"getObjSecMetricRulesByModelIdAndMCID()",
					"Exit: metricRuleBeanList size=" + metricRuleBeanList.size());
		}

		return metricRuleBeanList;
	}

	/**
	 * Get all measure rules for the given model ID and monitoring context ID,
	 * entity type, and entity ID.
	 * 
	 * @param modelId
	 *            Model id
	 * @param mcId
	 *            Monitoring context id
	 * @param entityType
	 *            Entity type (User/Group)
	 * @param entityId
	 *            Entity ID (User ID/Group ID)
	 * 
	 * @return A list of measures or an empty list if no measure was found for
	 *         the specified model ID.
	 * @throws DataAccessException
	 *             if an underlying database access error has occurred.
	 */
	public List<FgsObjSecMeasureRuleBean> getObjSecMeasureRulesByModelIdAndMCIDAndEntity
	  (String modelId, String mcId, String entityType, String entityId) throws DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"getObjSecMeasureRulesByModelIdAndMCIDAndEntity()",
					"Entry: modelId=" + modelId + " mcid=" + mcId + " entityType=" + entityType + " entityId=" + entityId);
		}

		List<FgsObjSecMeasureRuleBean> measureRuleBeanList = new ArrayList<FgsObjSecMeasureRuleBean>();
		try {
		    // The repository method takes entityId before entityType, the reverse of this method's
		    // parameter order.
		    List measureList = monrepos
	    		.getFgsMeasureRuleByModelIdAndMcIdAndEntity(modelId, mcId, entityId, entityType);
			for (Iterator measureIterator = measureList.iterator(); measureIterator
					.hasNext();) {
				FgsMeasure measure = (FgsMeasure) measureIterator.next();
				FgsObjSecMeasureRuleBean bean = new FgsObjSecMeasureRuleBean();
				bean.setModelId(measure.getModelId());
				bean.setMcId(measure.getMCId());
				bean.setMeasureId(measure.getMeasureId());
				bean.setEntityType(measure.getEntityType());
				bean.setEntityId(measure.getEntityId());
				bean.setVisibility(measure.getVisible() == 1 ? true : false);
				bean.setMeasureKey(measure.getMeasureKey());
				measureRuleBeanList.add(bean);
			}
		} catch (PersistenceException pe) {
			FFDCFilter.processException(pe, "FgsObjSecAccess::getObjSecMeasureRulesByModelIdAndMCIDAndEntity", "3961", this, new Object[] { modelId, mcId, entityType, entityId });
			throw new DataAccessException(pe);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"getObjSecMeasureRulesByModelIdAndMCIDAndEntity()",
					"Exit: measureRuleBeanList size="
							+ measureRuleBeanList.size());
		}

		return measureRuleBeanList;
	}

	/**
	 * Get all measure rules for the given model ID and monitoring context ID.
	 * 
	 * @param modelId
	 *            Model id
	 * @param mcId
	 *            Monitoring context id
	 * 
	 * @return A list of measures or an empty list if no measure was found for
	 *         the specified model ID.
	 * @throws DataAccessException
	 *             if an underlying database access error has occurred.
	 */
	public List<FgsObjSecMeasureRuleBean> getObjSecMeasureRulesByModelIdAndMCID(
			String modelId, String mcId) throws DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"getObjSecMeasureRulesByModelIdAndMCID()",
					"Entry: modelId=" + modelId + " mcid=" + mcId);
		}

		// Copies every measure rule of the model and context into beans, mapping VISIBLE 1 to true
		// and any other value to false.
		List<FgsObjSecMeasureRuleBean> measureRuleBeanList = new ArrayList<FgsObjSecMeasureRuleBean>();
		try {
		    List measureList = monrepos
	    		.getFgsMeasureRuleByModelIdAndMcId(modelId, mcId);
			for (Iterator measureIterator = measureList.iterator(); measureIterator
					.hasNext();) {
				FgsMeasure measure = (FgsMeasure) measureIterator.next();
				FgsObjSecMeasureRuleBean bean = new FgsObjSecMeasureRuleBean();
				bean.setModelId(measure.getModelId());
				bean.setMcId(measure.getMCId());
				bean.setMeasureId(measure.getMeasureId());
				bean.setEntityType(measure.getEntityType());
				bean.setEntityId(measure.getEntityId());
				bean.setVisibility(measure.getVisible() == 1 ? true : false);
				bean.setMeasureKey(measure.getMeasureKey());
				measureRuleBeanList.add(bean);
			}
		} catch (PersistenceException pe) {
			FFDCFilter.processException(pe, "FgsObjSecAccess::getObjSecMeasureRulesByModelIdAndMCID", "3962", this, new Object[] { modelId, mcId });
			throw new DataAccessException(pe);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"getObjSecMeasureRulesByModelIdAndMCID()",
					"Exit: measureRuleBeanList size="
							+ measureRuleBeanList.size());
		}

		return measureRuleBeanList;
	}

	/**
	 * Get all dimension rules for the given model ID and monitoring context ID,
	 * entity type, and entity ID.
	 * 
	 * @param modelId
	 *            Model id
	 * @param mcId
	 *            Monitoring context id
	 * @param entityType
	 *            Entity type (User/Group)
	 * @param entityId
	 *            Entity ID (User ID/Group ID)
	 * 
	 * @return A list of dimensions or an empty list if no dimension was found
	 *         for the specified model ID.
	 * @throws DataAccessException
	 *             if an underlying database access error has occurred.
	 */
	public List<FgsObjSecDimensionRuleBean> getObjSecDimensionRulesByModelIdAndMCIDAndEntity
	  (String modelId, String mcId, String entityType, String entityId) throws DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(WsLevel.FINER, className,
							"getObjSecDimensionRulesByModelIdAndMCIDAndEntity()",
							"Entry: modelId=" + modelId + " mcid=" + mcId + " entityType=" + entityType + " entityId=" + entityId);
		}

		List<FgsObjSecDimensionRuleBean> dimensionRuleBeanList = new ArrayList<FgsObjSecDimensionRuleBean>();
		try {
		    // The repository method takes entityId before entityType, the reverse of this method's
		    // parameter order.
		    List dimensionList = monrepos
	    		.getFgsDimensionRuleByModelIdAndMcIdAndEntity(modelId, mcId, entityId, entityType);
			for (Iterator dimensionIterator = dimensionList.iterator(); dimensionIterator
					.hasNext();) {
				FgsDimension dimension = (FgsDimension) dimensionIterator.next();
				FgsObjSecDimensionRuleBean bean = new FgsObjSecDimensionRuleBean();
				bean.setModelId(dimension.getModelId());
				bean.setMcId(dimension.getMCId());
				bean.setDimensionId(dimension.getDimensionId());
				bean.setEntityType(dimension.getEntityType());
				bean.setEntityId(dimension.getEntityId());
				bean.setVisibility(dimension.getVisible() == 1 ? true : false);
				bean.setDimensionKey(dimension.getDimensionKey());
				dimensionRuleBeanList.add(bean);
			}
		} catch (PersistenceException pe) {
			FFDCFilter.processException(pe, "FgsObjSecAccess::getObjSecDimensionRulesByModelIdAndMCIDAndEntity", "3963", this, new Object[] { modelId, mcId, entityType, entityId });
			throw new DataAccessException(pe);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(WsLevel.FINER, className,
							"getObjSecDimensionRulesByModelIdAndMCIDAndEntity()",
							"Exit: dimensionRuleBeanList size="
									+ dimensionRuleBeanList.size());
		}

		return dimensionRuleBeanList;
	}

	/**
	 * Get all dimension rules for the given model ID and monitoring context ID.
	 * 
	 * @param modelId
	 *            Model id
	 * @param mcId
	 *            Monitoring context id
	 * 
	 * @return A list of dimensions or an empty list if no dimension was found
	 *         for the specified model ID and monitoring context ID.
	 * @throws DataAccessException
	 *             if an underlying database access error has occurred.
	 */
	public List<FgsObjSecDimensionRuleBean> getObjSecDimensionRulesByModelIdAndMCID(
			String modelId, String mcId) throws DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"getObjSecDimensionRulesByModelIdAndMCID()",
					"Entry: modelId=" + modelId + " mcid=" + mcId);
		}

		// Copies every dimension rule of the model and context into beans with the same visibility
		// mapping as the other getters.
		List<FgsObjSecDimensionRuleBean> dimensionRuleBeanList = new ArrayList<FgsObjSecDimensionRuleBean>();
		try {
		    List dimensionList = monrepos
			    .getFgsDimensionRuleByModelIdAndMcId(modelId, mcId);
			for (Iterator dimensionIterator = dimensionList.iterator(); dimensionIterator
					.hasNext();) {
				FgsDimension dimension = (FgsDimension) dimensionIterator.next();
				FgsObjSecDimensionRuleBean bean = new FgsObjSecDimensionRuleBean();
				bean.setModelId(dimension.getModelId());
				bean.setMcId(dimension.getMCId());
				bean.setDimensionId(dimension.getDimensionId());
				bean.setEntityType(dimension.getEntityType());
				bean.setEntityId(dimension.getEntityId());
				bean.setVisibility(dimension.getVisible() == 1 ? true : false);
				bean.setDimensionKey(dimension.getDimensionKey());
				dimensionRuleBeanList.add(bean);
			}
		} catch (PersistenceException pe) {
			FFDCFilter.processException(pe, "FgsObjSecAccess::getObjSecDimensionRulesByModelIdAndMCID", "3964", this, new Object[] { modelId, mcId });
			throw new DataAccessException(pe);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(WsLevel.FINER, className,
							"getObjSecDimensionRulesByModelIdAndMCID()",
							"Exit: dimensionRuleBeanList size="
									+ dimensionRuleBeanList.size());
		}

		return dimensionRuleBeanList;
	}

	/**
	 * Get all alert rules for the given model ID, entity type, and entity ID
	 * 
	 * @param modelId
	 *            Model id
	 * 
	 * @return A list of alerts or an empty list if no alert was found for the
	 *         specified model ID.
	 * @throws DataAccessException
	 *             if an underlying database access error has occurred.
	 */
	public List<FgsObjSecAlertRuleBean> getObjSecAlertRulesByModelIdAndEntity
	  (String modelId, String entityType, String entityId) throws DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"getObjSecAlertRulesByModelIdAndMCIDAndEntity()",
					"Entry: modelId=" + modelId + " entityType=" + entityType + " entityId=" + entityId);
		}

		List<FgsObjSecAlertRuleBean> alertRuleBeanList = new ArrayList<FgsObjSecAlertRuleBean>();
		try {
		    // Alert rules carry no monitoring context, so the query takes only the model and the
		    // entity, again with entityId before entityType.
		    List alertTmpltList = monrepos
	    		.getFgsAlertTmpltRuleByModelIdAndEntity(modelId, entityId, entityType);
			for (Iterator alertTmpltIterator = alertTmpltList.iterator(); alertTmpltIterator
					.hasNext();) {
				FgsAlertTmplt alertTmplt = (FgsAlertTmplt) alertTmpltIterator
						.next();
				FgsObjSecAlertRuleBean bean = new FgsObjSecAlertRuleBean();
				bean.setModelId(alertTmplt.getModelId());
				bean.setTemplateId(alertTmplt.getTemplateId());
				bean.setEntityType(alertTmplt.getEntityType());
				bean.setEntityId(alertTmplt.getEntityId());
				bean.setVisibility(alertTmplt.getVisible() == 1 ? true : false);
				bean.setAlertKey(alertTmplt.getAlertKey());
				alertRuleBeanList.add(bean);
			}
		} catch (PersistenceException pe) {
			FFDCFilter.processException(pe, "FgsObjSecAccess::getObjSecAlertRulesByModelIdAndEntity", "3965", this, new Object[] { modelId, entityType, entityId });
			throw new DataAccessException(pe);

		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"getObjSecAlertRulesByModelIdAndMCIDAndEntity()",
					"Exit: alertRuleBeanList size=" + alertRuleBeanList.size());
		}

		return alertRuleBeanList;
	}

	/**
	 * Get all alert rules for the given model ID.
	 * 
	 * @param modelId
	 *            Model id
	 * 
	 * @return A list of alerts or an empty list if no alert was found for the
	 *         specified model ID.
	 * @throws DataAccessException
	 *             if an underlying database access error has occurred.
	 */
	public List<FgsObjSecAlertRuleBean> getObjSecAlertRulesByModelId(
			String modelId) throws DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"getObjSecAlertRulesByModelIdAndMCIDAndEntity()",
					"Entry: modelId=" + modelId);
		}

		// Copies every alert rule of the model into beans, mapping VISIBLE 1 to true and any other
		// value to false.
		List<FgsObjSecAlertRuleBean> alertRuleBeanList = new ArrayList<FgsObjSecAlertRuleBean>();
		try {
		    List alertTmpltList = monrepos
			    .getFgsAlertTmpltRuleByModelId(modelId);
			for (Iterator alertTmpltIterator = alertTmpltList.iterator(); alertTmpltIterator
					.hasNext();) {
				FgsAlertTmplt alertTmplt = (FgsAlertTmplt) alertTmpltIterator
						.next();
				FgsObjSecAlertRuleBean bean = new FgsObjSecAlertRuleBean();
				bean.setModelId(alertTmplt.getModelId());
				bean.setTemplateId(alertTmplt.getTemplateId());
				bean.setEntityType(alertTmplt.getEntityType());
				bean.setEntityId(alertTmplt.getEntityId());
				bean.setVisibility(alertTmplt.getVisible() == 1 ? true : false);
				bean.setAlertKey(alertTmplt.getAlertKey());
				alertRuleBeanList.add(bean);
			}
		} catch (PersistenceException pe) {
			FFDCFilter.processException(pe, "FgsObjSecAccess::getObjSecAlertRulesByModelId", "3966", this, new Object[] { modelId });
			throw new DataAccessException(pe);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"getObjSecAlertRulesByModelIdAndMCIDAndEntity()",
					"Exit: alertRuleBeanList size=" + alertRuleBeanList.size());
		}

		return alertRuleBeanList;
	}

	/**
	 * Get all KPI rules for the given model ID and entity type, and entity ID.
	 * 
	 * @param modelId
	 *            Model id
	 * @param entityType
	 *            Entity type (User/Group)
	 * @param entityId
	 *            Entity ID (User ID/Group ID)
	 * 
	 * @return A list of kpis or an empty list if no kpi was found for the
	 *         specified model ID.
	 * @throws DataAccessException
	 *             if an underlying database access error has occurred.
	 */
	public List<FgsObjSecKPIRuleBean> getObjSecKpiRulesByModelIdAndEntity
	  (String modelId, String entityType, String entityId) throws DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"getObjSecKpiRulesByModelIdAndMCIDAndEntity()",
					"Entry: modelId=" + modelId + " entityType=" + entityType + " entityId=" + entityId);
		}

		List<FgsObjSecKPIRuleBean> kpiRuleBeanList = new ArrayList<FgsObjSecKPIRuleBean>();
		try {
		    // The repository method's name mentions a monitoring context, but it receives only the
		    // model, entityId and entityType, in that order.
		    List kpiList = monrepos
	    		.getFgsKpiRuleByModelIdAndMcIdAndEntity(modelId, entityId, entityType);
			for (Iterator kpiIterator = kpiList.iterator(); kpiIterator
					.hasNext();) {
				FgsKpi kpi = (FgsKpi) kpiIterator
						.next();
				FgsObjSecKPIRuleBean bean = new FgsObjSecKPIRuleBean();
				bean.setModelId(kpi.getModelId());
				bean.setKpiId(kpi.getKPIId());
				bean.setEntityType(kpi.getEntityType());
				bean.setEntityId(kpi.getEntityId());
				bean.setVisibility(kpi.getVisible() == 1 ? true : false);
				bean.setKpiKey(kpi.getKpiKey());
				kpiRuleBeanList.add(bean);
			}
		} catch (PersistenceException pe) {
			FFDCFilter.processException(pe, "FgsObjSecAccess::getObjSecKpiRulesByModelIdAndEntity", "3967", this, new Object[] { modelId, entityType, entityId });
			throw new DataAccessException(pe);

		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"getObjSecKpiRulesByModelIdAndMCIDAndEntity()",
					"Exit: kpiRuleBeanList size=" + kpiRuleBeanList.size());
		}

		return kpiRuleBeanList;
	}

	/**
	 * Get all kpi rules for the given model ID.
	 * 
	 * @param modelId
	 *            Model id
	 * 
	 * @return A list of kpis or an empty list if no kpi was found for the
	 *         specified model ID.
	 * @throws DataAccessException
	 *             if an underlying database access error has occurred.
	 */
	public List<FgsObjSecKPIRuleBean> getObjSecKpiRulesByModelId(
			String modelId) throws DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"getObjSecKpiRulesByModelIdAndMCID()",
					"Entry: modelId=" + modelId);
		}

		List<FgsObjSecKPIRuleBean> kpiRuleBeanList = new ArrayList<FgsObjSecKPIRuleBean>();
		try {
		    // Reads every KPI rule of the model through a repository method named like the context
		    // variant but taking only the model ID.
		    List kpiList = monrepos
			    .getFgsKpiRuleByModelIdAndMcId(modelId);
			for (Iterator kpiIterator = kpiList.iterator(); kpiIterator
					.hasNext();) {
				FgsKpi kpi = (FgsKpi) kpiIterator
						.next();
				FgsObjSecKPIRuleBean bean = new FgsObjSecKPIRuleBean();
				bean.setModelId(kpi.getModelId());
				bean.setKpiId(kpi.getKPIId());
				bean.setEntityType(kpi.getEntityType());
				bean.setEntityId(kpi.getEntityId());
				bean.setVisibility(kpi.getVisible() == 1 ? true : false);
				bean.setKpiKey(kpi.getKpiKey());
				kpiRuleBeanList.add(bean);
			}
		} catch (PersistenceException pe) {
			FFDCFilter.processException(pe, "FgsObjSecAccess::getObjSecKpiRulesByModelId", "3968", this, new Object[] { modelId });
			throw new DataAccessException(pe);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"getObjSecKpiRulesByModelIdAndMCID()",
					"Exit: kpiRuleBeanList size=" + kpiRuleBeanList.size());
		}

		return kpiRuleBeanList;
	}

	/**
	 * Close the connection.
	 */
	@Override
	public void closeConnection() {
		String methodName = "closeConnection()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(className, methodName);
		}

		// Closes only when the repository connection exists and is still open, passing the
		// connection's current auto-commit setting to closeDataSourceConnection; a SQLException is
		// logged with CWMDS2037E and recorded, never rethrown.
		try {
			if (monrepos.getConnection() != null) {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, className, methodName,
							"connection exists");
				}
				if (!monrepos.getConnection().isClosed()) {
					if (logger.isLoggable(Level.FINER)) {
						logger
								.logp(Level.FINER, className, methodName,
										"connection open");
					}
					monrepos.closeDataSourceConnection(getAutoCommit());
				}
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.exiting(className, methodName);
			}
		} catch (SQLException se) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, className, methodName, Messages
						.getMessage("CWMDS2037E"), se);
			}
			FFDCFilter.processException(se, className + "." + methodName, "1010", this);
		}
	}

	/**
	 * Return if the connection is set to autocommit.
	 */
	@Override
	public boolean getAutoCommit() throws SQLException {
		String methodName = "getAutoCommit()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(className, methodName);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(className, methodName);
		}
		// Read from the repository connection on each call; a failure reaches the caller as
		// SQLException.
		return monrepos.getConnection().getAutoCommit();
	}

	/**
	 * Derive where clause for export or delete based on request parameters.
	 * 
	 * @param requestParameters
	 *            A HashMap with following keys:
	 *            <ul>
	 *            <li>objtype - Metric/Measure/Dimension/AlertTemplate/KPI
	 *            <li>model - mode id
	 *            <li>mc - MCID
	 *            <li>obj - entity id for objtype
	 *            <li>user - user id
	 *            <li>userdn - user distinigushed name
	 *            <li>group - group id
	 *            <li>groupdn - group distinguished name
	 *            </ul>
	 * @param isExportCommandIncludeGroups
	 *            Flag which indicates the export command was specified with
	 *            --includegroups flag.
	 *            
	 * @throws FGSParmValidationException
	 *             if the request parameters are invalid or inconsistent.
	 * 
	 * @return An array of string. Without isExportCommandIncludeGroups, it
	 *         holds only the complete where clause. With
	 *         isExportCommandIncludeGroups, the first element is the complete
	 *         where clause, the second one the where clause excluding
	 *         user/group id, and the following ones the group DNs of the
	 *         user or group; null is returned if no group DN was found.
	 */
	protected String[] getWhereClauseForExportAndDeleteSQL(
			HashMap<String, String> requestParameters,
			boolean isExportCommandIncludeGroups)
			throws FGSParmValidationException, DataAccessException,
			SQLException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
				"getWhereClauseForExportAndDeleteSQL(requestParameters, isExportCommandIncludeGroups)", 
				"Entry: isExportCommandIncludeGroups="
						+ isExportCommandIncludeGroups);
		}

		// All parameters are optional. Each is trimmed where used, and a blank value is treated as
		// absent; the object parameters are normalised before the type checks because those checks
		// depend on which of mc and obj is present.
		String modelid = requestParameters.get("model");
		String objtype = requestParameters.get("objtype");
		String mc = requestParameters.get("mc");
		String obj = requestParameters.get("obj");
		String user = requestParameters.get("user");
		String userdn = requestParameters.get("userdn");
		String group = requestParameters.get("group");
		String groupdn = requestParameters.get("groupdn");

		// At most one side may be given, the user side (user or userdn) or the group side (group
		// or groupdn). Both sides at once is CWMDS7509E; neither side together with includegroups
		// is CWMDS7513E, since group expansion needs a starting entity.
		if ((user == null && userdn == null)
				|| (group == null && groupdn == null)) {
            if (user == null && userdn == null && group == null && groupdn == null
					&& isExportCommandIncludeGroups) {
				String msg = Messages.getMessage("CWMDS7513E");
				if (logger.isLoggable(WsLevel.FINER)) {
					logger
							.logp(
									WsLevel.FINER,
									className,
									"getWhereClauseForExportAndDeleteSQL(requestParameters, isExportCommandIncludeGroups)",
									"Exit: msg=" + msg);
				}

				throw new FGSParmValidationException(new String[] { "includegroups" }, msg);
            }
        } else {
			String msg = Messages.getMessage("CWMDS7509E");
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, className,
								"getWhereClauseForExportAndDeleteSQL(requestParameters, isExportCommandIncludeGroups)",
								"Exit: msg=" + msg);
			}

			throw new FGSParmValidationException(new String[] { "user", "userdn", "group", "groupdn" }, msg);
        }

        // Conditions are appended as " COLUMN='value'" with " AND" between them; firstElem records
        // whether any condition has been written so that the bare " WHERE " can be cleared at the
        // end when none was.
        String sqlClause = " WHERE ";
		StringBuilder sql = new StringBuilder(sqlClause);
		boolean firstElem = true;

		if (modelid != null) {
			modelid = modelid.trim();
			if (modelid.length() > 0) {
				if (firstElem) {
					firstElem = false;
				} else {
					sql.append(" AND");
				}
				// Values are embedded as SQL literals after escapeSqlLiteral doubles their single
				// quotes, e.g. model a'b becomes MODEL_ID='a''b'.
				sql.append(" " + MODELID_COLUMN + "='" + escapeSqlLiteral(modelid) + "'");
			}
		}

		// obj is normalised first because the mc check right after it needs to know whether an
		// object ID was given.
		if (obj != null) {
			obj = obj.trim();
			if (obj.length() == 0) {
				obj = null;
			}
		}

		if (mc != null) {
			mc = mc.trim();
			// An mc without obj is CWMDS7505E for every objtype; for alert templates and KPIs any
			// mc is rejected later with CWMDS7506E.
			if (mc.length() > 0) {
				if (obj == null) {
					String msg = Messages.getMessage("CWMDS7505E");
					if (logger.isLoggable(WsLevel.FINER)) {
						logger
								.logp(WsLevel.FINER, className,
										"getWhereClauseForExportAndDeleteSQL(requestParameters, isExportCommandIncludeGroups)",
										"Exit: msg=" + msg);
					}

					throw new FGSParmValidationException(new String[] { "obj" }, msg);
				}
			} else {
				mc = null;
			}
		}

		if (objtype != null) {
			objtype = objtype.trim();
			if (objtype.length() > 0) {
				// Context-scoped types need mc and obj together: obj without mc is CWMDS7505E,
				// both add the MCID and METRIC_ID conditions, and neither adds no object
				// condition, so all metrics of the selection match.
				if (objtype.equalsIgnoreCase(METRIC_TYPE)) {
					if (obj != null && mc == null) {
						String msg = Messages.getMessage("CWMDS7505E");
						if (logger.isLoggable(WsLevel.FINER)) {
							logger
									.logp(WsLevel.FINER, className,
											"getWhereClauseForExportAndDeleteSQL(requestParameters, isExportCommandIncludeGroups)",
											"Exit: msg=" + msg);
						}

						throw new FGSParmValidationException(new String[] { "mc" }, msg);
					} else if (mc != null && obj != null) {
						if (firstElem) {
							firstElem = false;
						} else {
							sql.append(" AND");
						}
						sql.append(" " + MCID_COLUMN + "='" + escapeSqlLiteral(mc) + "' AND "
								+ METRICID_COLUMN + "='" + escapeSqlLiteral(obj) + "'");
					}
				} else if (objtype.equalsIgnoreCase(MEASURE_TYPE)) {
					// Same pairing rule as for metrics, with MEASURE_ID as the object column.
					if (obj != null && mc == null) {
						String msg = Messages.getMessage("CWMDS7505E");
						if (logger.isLoggable(WsLevel.FINER)) {
							logger
									.logp(WsLevel.FINER, className,
											"getWhereClauseForExportAndDeleteSQL(requestParameters, isExportCommandIncludeGroups)",
											"Exit: msg=" + msg);
						}

						throw new FGSParmValidationException(new String[] { "mc" }, msg);
					} else if (mc != null && obj != null) {
						if (firstElem) {
							firstElem = false;
						} else {
							sql.append(" AND");
						}
						sql.append(" " + MCID_COLUMN + "='" + escapeSqlLiteral(mc) + "' AND "
								+ MEASUREID_COLUMN + "='" + escapeSqlLiteral(obj) + "'");
					}
				} else if (objtype.equalsIgnoreCase(DIMENSION_TYPE)) {
				    // Same pairing rule as for metrics, with DIMENSION_ID as the object column.
				    if (obj != null && mc == null) {
					    String msg = Messages.getMessage("CWMDS7505E");
					    if (logger.isLoggable(WsLevel.FINER)) {
						    logger.logp(WsLevel.FINER, className,
								   "getWhereClauseForExportAndDeleteSQL(requestParameters, isExportCommandIncludeGroups)",
								   "Exit: msg=" + msg);
					    }

					    throw new FGSParmValidationException(new String[] { "mc" }, msg);
				    } 
				    else if (mc != null && obj != null) {
					      if (firstElem) {
						      firstElem = false;
					      } else {
						       sql.append(" AND");
					      }
					      sql.append(" " + MCID_COLUMN + "='" + escapeSqlLiteral(mc) + "' AND "
							  + DIMENSIONID_COLUMN + "='" + escapeSqlLiteral(obj) + "'");
				    }
			    } else if (objtype.equalsIgnoreCase(ALERT_TEMPLATE_TYPE)) {
					// Alert templates have no monitoring context, so any mc is CWMDS7506E; obj
					// alone filters on TEMPLATE_ID.
					if (mc != null) {
						String msg = Messages.getMessage("CWMDS7506E");
						if (logger.isLoggable(WsLevel.FINER)) {
							logger
									.logp(WsLevel.FINER, className,
											"getWhereClauseForExportAndDeleteSQL(requestParameters, isExportCommandIncludeGroups)",
											"Exit: msg=" + msg);
						}

						throw new FGSParmValidationException(new String[] { "mc" }, msg);
					} else if (obj != null) {
						if (firstElem) {
							firstElem = false;
						} else {
							sql.append(" AND");
						}
						sql.append(" " + TEMPLATEID_COLUMN + "='" + escapeSqlLiteral(obj) + "'");
					}
				} else if (objtype.equalsIgnoreCase(KPI_TYPE)) {
					// KPIs have no monitoring context either; obj alone filters on KPIID.
					if (mc != null) {
						String msg = Messages.getMessage("CWMDS7506E");
						if (logger.isLoggable(WsLevel.FINER)) {
							logger
									.logp(WsLevel.FINER, className,
											"getWhereClauseForExportAndDeleteSQL(requestParameters, isExportCommandIncludeGroups)",
											"Exit: msg=" + msg);
						}

						throw new FGSParmValidationException(new String[] { "mc" }, msg);
					} else if (obj != null) {
						if (firstElem) {
							firstElem = false;
						} else {
							sql.append(" AND");
						}
						sql.append(" " + KPIID_COLUMN + "='" + escapeSqlLiteral(obj) + "'");
					}
				} else {
					// Invalid object type.
					String msg = Messages.getMessage("CWMDS7501E",
							new Object[] { objtype });
					if (logger.isLoggable(WsLevel.FINER)) {
						logger
								.logp(
										WsLevel.FINER,
										className,
										"getWhereClauseForExportAndDeleteSQL(requestParameters, isExportCommandIncludeGroups)",
										"Exit: msg=" + msg);
					}

					throw new FGSParmValidationException(new String[] { "objtype" }, msg);
				}
			} else {
				objtype = null;
			}
		}

		// mc or obj without objtype is CWMDS7507E because the object column depends on the type.
		// The objtype itself only adds a condition when obj is given; callers choose the table
		// from objtype separately.
		if (objtype == null && (mc != null || obj != null)) {
			throw new FGSParmValidationException(new String[] { "mc", "obj" }, Messages.getMessage("CWMDS7507E"));
		}

		String userEntityId = null;
		String groupEntityId = null;
		// Taken before any user or group condition is appended, so it holds only model and object
		// filters, or an empty string when there are none; include-groups export joins each group
		// condition onto it.
		String sqlClauseWithoutUserGroup = "";
		if (!firstElem) {
			sqlClauseWithoutUserGroup = sql.toString();
		}
		List allGroupDNs = null;

		// userdn wins over user: a DN is used as given, while a plain user ID is passed through
		// validateUserID and its returned value is what appears in ENTITY_ID.
		if (userdn != null) {
			userdn = userdn.trim();
			if (userdn.length() > 0) {
				if (firstElem) {
					firstElem = false;
				} else {
					sql.append(" AND");
				}
				userEntityId = userdn;
				sql.append(" " + ENTITYTYPE_COLUMN + "='User' AND "
						+ ENTITYID_COLUMN + "='" + escapeSqlLiteral(userEntityId) + "'");
				// Group DNs are looked up only for include-groups export; for users both the DN
				// path and the validated-ID path call getGroupDNsFromUserDN.
				if (isExportCommandIncludeGroups) {
					allGroupDNs = FineGrainedSecurityUtility
							.getGroupDNsFromUserDN(userEntityId);
				}
			}
		} else if (user != null) {
			user = user.trim();
			if (user.length() > 0) {
				userEntityId = FineGrainedSecurityUtility.validateUserID(user);
				if (firstElem) {
					firstElem = false;
				} else {
					sql.append(" AND");
				}
				sql.append(" " + ENTITYTYPE_COLUMN + "='User' AND "
						+ ENTITYID_COLUMN + "='" + escapeSqlLiteral(userEntityId) + "'");
				if (isExportCommandIncludeGroups) {
					allGroupDNs = FineGrainedSecurityUtility
							.getGroupDNsFromUserDN(userEntityId);
				}
			}
		}

		// groupdn wins over group in the same way; since user and group sides exclude each other,
		// at most one branch sets allGroupDNs.
		if (groupdn != null) {
			groupdn = groupdn.trim();
			if (groupdn.length() > 0) {
				if (firstElem) {
					firstElem = false;
				} else {
					sql.append(" AND");
				}
				groupEntityId = groupdn;
				sql.append(" " + ENTITYTYPE_COLUMN + "='Group' AND "
						+ ENTITYID_COLUMN + "='" + escapeSqlLiteral(groupEntityId) + "'");
				if (isExportCommandIncludeGroups) {
					allGroupDNs = FineGrainedSecurityUtility
							.getGroupDNsFromGroupDN(groupEntityId);
				}
			}
		} else if (group != null) {
			group = group.trim();
			if (group.length() > 0) {
				groupEntityId = FineGrainedSecurityUtility
						.validateGroupID(group);
				if (firstElem) {
					firstElem = false;
				} else {
					sql.append(" AND");
				}
				sql.append(" " + ENTITYTYPE_COLUMN + "='Group' AND "
						+ ENTITYID_COLUMN + "='" + escapeSqlLiteral(groupEntityId) + "'");
				if (isExportCommandIncludeGroups) {
					allGroupDNs = FineGrainedSecurityUtility
							.getGroupDNsFromGroupDN(groupEntityId);
				}
			}
		}

		// No condition was written, so the builder is emptied and callers append nothing, leaving
		// their statements to cover the whole table.
		if (firstElem) {
			// There's no parameter to form a legal where clause.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"getWhereClauseForExportAndDeleteSQL(requestParameters, isExportCommandIncludeGroups)",
						"No WHERE clause");
			}
			sql.delete(0, sql.length());
		}

		// Without includegroups the result is always a one-element array; with it, null when no
		// group DN was found, otherwise 2 plus the number of group DNs elements.
		String[] sqlClausesForGroups = null;
		if (isExportCommandIncludeGroups) {
			if (allGroupDNs != null && allGroupDNs.size() > 0) {
				sqlClausesForGroups = new String[2 + allGroupDNs.size()];
				sqlClausesForGroups[0] = sql.toString();
				sqlClausesForGroups[1] = sqlClauseWithoutUserGroup;
				if (logger.isLoggable(WsLevel.FINER)) {
					logger
						.logp(
							WsLevel.FINER,
							className,
							"getWhereClauseForExportAndDeleteSQL(requestParameters, isExportCommandIncludeGroups)",
							"WHERE clause without user/group="
									+ sqlClauseWithoutUserGroup);
				}
				int i = 2;
				Iterator groupItr = allGroupDNs.iterator();
				while (groupItr.hasNext()) {
					String gDN = (String) groupItr.next();
					// From index 2 on the array holds raw group DNs, not SQL text;
					// getWhereClauseForExportIncludeGroupsSQL turns each into a clause at export
					// time.
					sqlClausesForGroups[i] = gDN;
					i++;
				}
			}
		} else {
			sqlClausesForGroups = new String[1];
			sqlClausesForGroups[0] = sql.toString();
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					className,
					"getWhereClauseForExportAndDeleteSQL(requestParameters, isExportCommandIncludeGroups)",
					"Exit: sql (WHERE clause)=" + sql.toString());
		}

		return sqlClausesForGroups;
	}

	/**
	 * Derive the where clause that selects the rules of a group.
	 * 
	 * @param whereClauseWithoutUserGroup
	 *            Where clause built without user or group id.
	 * @param groupEntityId
	 *            Group DN.
	 * 
	 * @return The where clause without user or group id, extended by the
	 *         condition on the given group.
	 */
	protected String getWhereClauseForExportIncludeGroupsSQL(
			String whereClauseWithoutUserGroup, String groupEntityId) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							className,
							"getWhereClauseForExportIncludeGroupsSQL(whereWithoutUserGroup, String groupDN)",
							"Entry: whereWithoutUserGroup="
									+ whereClauseWithoutUserGroup + " groupDN=" + groupEntityId);
		}

        StringBuilder sql = null;

        // An empty base has no WHERE keyword yet, so one is started; otherwise the group condition
        // is ANDed on, e.g. base " WHERE MODEL_ID='m'" and DN g give " WHERE MODEL_ID='m' AND
        // ENTITY_TYPE='Group' AND ENTITY_ID='g'".
        if (whereClauseWithoutUserGroup != null && whereClauseWithoutUserGroup.length() > 0) {
		    sql = new StringBuilder(whereClauseWithoutUserGroup + " AND ");
		} else {
			sql = new StringBuilder(" WHERE ");
		}
		sql.append(ENTITYTYPE_COLUMN + "='Group' AND "
				+ ENTITYID_COLUMN + "='" + escapeSqlLiteral(groupEntityId) + "'");
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					className,
					"getWhereClauseForExportIncludeGroupsSQL(whereWithoutUserGroup, String groupDN)",
					"Exit: sql (WHERE clause)=" + sql.toString());
		}

		return sql.toString();
	}

	/**
	 * Escapes single quotes of a value that is put into an SQL string literal.
	 */
	private static String escapeSqlLiteral(String value) {
		// Doubles each single quote, the standard escape inside a quoted SQL literal, e.g. a'b
		// becomes a''b; null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Read rules returned from an SQL into a JSON document.
	 * 
	 * @param resultSet
	 *            SQL result set that contains one or multiple rows.
	 * @param exportJSON
	 *            An object that represents a JSON document containing data
	 *            read from the result set.
	 * @param warnings
	 *            A list of warnings.
	 * @param validatedKeys
	 *            A hash map that contains invalid IDs across multiple
	 *            resultSets.
	 * @throws SQLException
	 *             if reading the result set fails.
	 */
	protected void loadResultSetIntoJSON(String objectType, ResultSet resultSet,
			FgsObjSecRulesJsonObject exportJSON, List<String> warnings,
			HashMap<String,List<String>> validatedKeys) throws SQLException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "loadResultSetIntoJSON()",
					"Entry: objectType=" + objectType);
		}

		// For each row in a result set, extract and read column values such as
		// MODEL_ID, MCID, METRIC_ID, ENTITY_TYPE, ENTITY_ID, VISIBLE, etc.
		// Determine whether the rule is for a user or a group, which depends
		// on ENTITY_TYPE. Add the rule to the FgsObjSecRulesJsonObject object
		// and validate it.
		if (objectType.equalsIgnoreCase(METRIC_TYPE)) {
			// Rows of an objectType outside the five constants are never read. ENTITY_TYPE must
			// not be null; any value other than User, in any case, counts as a group, so exactly
			// one of the two entity IDs is set for each row.
			while (resultSet.next()) {
				String userEntityId = null;
				String groupEntityId = null;
				if (resultSet.getString(ENTITYTYPE_COLUMN)
						.equalsIgnoreCase("User")) {
					userEntityId = resultSet.getString(ENTITYID_COLUMN);
				} else {
					groupEntityId = resultSet.getString(ENTITYID_COLUMN);
				}
				// Each row is added to the document before validation, so an invalid rule still
				// appears in the export and only adds a warning.
				exportJSON.addMetricRule(resultSet.getString(MODELID_COLUMN),
						resultSet.getString(MCID_COLUMN), resultSet
								.getString(METRICID_COLUMN), userEntityId,
						groupEntityId, resultSet.getInt(VISIBLE_COLUMN) == 1 ? true : false);
				validateObject(objectType, resultSet.getString(MODELID_COLUMN), resultSet.getString(MCID_COLUMN), resultSet.getString(METRICID_COLUMN),
								userEntityId, groupEntityId, warnings, validatedKeys);
			}
		} else if (objectType.equalsIgnoreCase(MEASURE_TYPE)) {
			while (resultSet.next()) {
				String userEntityId = null;
				String groupEntityId = null;
				if (resultSet.getString(ENTITYTYPE_COLUMN)
						.equalsIgnoreCase("User")) {
					userEntityId = resultSet.getString(ENTITYID_COLUMN);
				} else {
					groupEntityId = resultSet.getString(ENTITYID_COLUMN);
				}
				exportJSON.addMeasureRule(resultSet.getString(MODELID_COLUMN),
						resultSet.getString(MCID_COLUMN), resultSet
								.getString(MEASUREID_COLUMN), userEntityId,
						groupEntityId, resultSet.getInt(VISIBLE_COLUMN) == 1 ? true : false);
				validateObject(objectType, resultSet.getString(MODELID_COLUMN), resultSet.getString(MCID_COLUMN), resultSet.getString(MEASUREID_COLUMN),
						userEntityId, groupEntityId, warnings, validatedKeys);
			}
		} else if (objectType.equalsIgnoreCase(DIMENSION_TYPE)) {
			while (resultSet.next()) {
				String userEntityId = null;
				String groupEntityId = null;
				if (resultSet.getString(ENTITYTYPE_COLUMN)
						.equalsIgnoreCase("User")) {
					userEntityId = resultSet.getString(ENTITYID_COLUMN);
				} else {
					groupEntityId = resultSet.getString(ENTITYID_COLUMN);
				}
				exportJSON.addDimensionRule(
						resultSet.getString(MODELID_COLUMN), resultSet
								.getString(MCID_COLUMN), resultSet
								.getString(DIMENSIONID_COLUMN), userEntityId,
						groupEntityId, resultSet.getInt(VISIBLE_COLUMN) == 1 ? true : false);
				validateObject(objectType, resultSet.getString(MODELID_COLUMN), resultSet.getString(MCID_COLUMN), resultSet.getString(DIMENSIONID_COLUMN),
						userEntityId, groupEntityId, warnings, validatedKeys);
			}
		} else if (objectType.equalsIgnoreCase(ALERT_TEMPLATE_TYPE)) {
			while (resultSet.next()) {
				String userEntityId = null;
				String groupEntityId = null;
				if (resultSet.getString(ENTITYTYPE_COLUMN)
						.equalsIgnoreCase("User")) {
					userEntityId = resultSet.getString(ENTITYID_COLUMN);
				} else {
					groupEntityId = resultSet.getString(ENTITYID_COLUMN);
				}
				// Alert and KPI rows have no monitoring context, so null is passed as MCID and
				// validateObject skips its context check.
				exportJSON.addAlertRule(resultSet.getString(MODELID_COLUMN),
						resultSet.getString(TEMPLATEID_COLUMN), userEntityId,
						groupEntityId, resultSet.getInt(VISIBLE_COLUMN) == 1 ? true : false);
				validateObject(objectType, resultSet.getString(MODELID_COLUMN), null, resultSet.getString(TEMPLATEID_COLUMN),
						userEntityId, groupEntityId, warnings, validatedKeys);
			}
		} else if (objectType.equalsIgnoreCase(KPI_TYPE)) {
			while (resultSet.next()) {
				String userEntityId = null;
				String groupEntityId = null;
				if (resultSet.getString(ENTITYTYPE_COLUMN)
						.equalsIgnoreCase("User")) {
					userEntityId = resultSet.getString(ENTITYID_COLUMN);
				} else {
					groupEntityId = resultSet.getString(ENTITYID_COLUMN);
				}
				exportJSON.addKPIRule(resultSet.getString(MODELID_COLUMN),
						resultSet.getString(KPIID_COLUMN), userEntityId,
						groupEntityId, resultSet.getInt(VISIBLE_COLUMN) == 1 ? true : false);
				validateObject(objectType, resultSet.getString(MODELID_COLUMN), null, resultSet.getString(KPIID_COLUMN),
						userEntityId, groupEntityId, warnings, validatedKeys);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "loadResultSetIntoJSON()",
					"Exit");
		}
	}

	/**
	 * Validate the object that includes modelId, mcId, objId, user, and group.
	 * In the event that inconsistencies (invalid object) are discovered, new
	 * validation warnings will be added to the list.
	 * 
	 * @param objectType
	 *            Object type: metric, measure, dimension, alert template,
	 *            and kpi.
	 * @param modelId
	 * @param mcId
	 *            - Monitoring context
	 * @param objId
	 *            - Object ID
	 * @param user
	 *            - User ID
	 * @param group
	 *            - Group ID
	 * @param warnings
	 *            A list of warnings.
	 * @param validatedKeys
	 *            A map of IDs that were validated before and found to be
	 *            invalid. It saves repeated repository access.
	 *            Key: 
	 *                 Model ID  - models
	 *                 MCID      - monitoring contexts
	 *                 UserDN    - user DNs
	 *                 GroupDN   - group DNs
	 *               
	 */
	protected void validateObject(String objectType, String modelId,
			String mcId, String objId, String user, String group,
			List<String> warnings, HashMap<String,List<String>> validatedKeys) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "validateObject()", "Entry: "
					+ "modelId="
					+ modelId
					+ " mcid="
					+ mcId
					+ " objId="
					+ objId
					+ " user="
					+ user
					+ " group="
					+ group);
		}

        // Checks run in the order model, monitoring context, user, group, object; the first
        // failing check adds one warning and returns, so one row yields at most one warning.
        try {
	        // First, check if the model has been validated before and was found
		    // to be invalid. If that is the case, return.
		    if (validatedKeys.containsKey("Model ID") && 
			    validatedKeys.get("Model ID").contains(modelId)) {
			    if (logger.isLoggable(WsLevel.FINER)) {
				     logger.logp(WsLevel.FINER, className, "validateObject()",
					    "Exit: model " + modelId + " has been validated before and it is invalid. Return.");
		        }

        	    return;
            }

	        // A model found invalid is cached under the key "Model ID", so later rows of that
	        // model return at once without another lookup or warning; valid models are not cached
	        // and are checked again for every row.
	        if (!FineGrainedSecurityUtility.isModelIDValid(modelId)) {
		       if (!validatedKeys.containsKey("Model ID")) {
			      validatedKeys.put("Model ID", new ArrayList<String>());
		       }
		       validatedKeys.get("Model ID").add(modelId);

		       warnings.add(Messages.getMessage("CWMDS7530W",
						new Object[] { modelId }));

	           if (logger.isLoggable(WsLevel.FINER)) {
		    	  logger.logp(WsLevel.FINER, className, "validateObject()",
						"Exit: model " + modelId + " is invalid. Return.");
	           }

	           return;
            }

	        // Contexts found invalid are cached under the key MCID, separate from the model cache,
	        // and skipped the same way on later rows.
	        if (mcId != null) {
               // First, check if the monitoring context has been validated before 
		       // and was found to be invalid. If that is the case, return.
		       if (validatedKeys.containsKey(MCID_COLUMN) && 
			       validatedKeys.get(MCID_COLUMN).contains(mcId)) {
			       if (logger.isLoggable(WsLevel.FINER)) {
				   	    logger.logp(WsLevel.FINER, className, "validateObject()",
					      "Exit: Monitoring context " + mcId + " has been validated before and it is invalid. Return.");
	               }

                   return;
               }

	           if (!FineGrainedSecurityUtility.isMCIDValid(modelId, mcId)) {
		          if (!validatedKeys.containsKey(MCID_COLUMN)) {
			         validatedKeys.put(MCID_COLUMN, new ArrayList<String>());
		          }
		          validatedKeys.get(MCID_COLUMN).add(mcId);
		          warnings.add(Messages.getMessage("CWMDS7531W",
						new Object[] { mcId }));
              
		          if (logger.isLoggable(WsLevel.FINER)) {
			         logger.logp(WsLevel.FINER, className, "validateObject()",
					    "Exit: Monitoring context " + mcId
							    + " is invalid. Return.");
		          }

		          return;
		       }
            }

	        // user and group here are ENTITY_ID values from the table, so they are checked as DNs;
	        // a validation exception marks them invalid in the cache under UserDN or GroupDN.
	        if (user != null) {
               // First, check if the user has been validated before 
		       // and was found to be invalid. If that is the case, return.
		 	   if (validatedKeys.containsKey("UserDN") && 
				   validatedKeys.get("UserDN").contains(user)) {
				   if (logger.isLoggable(WsLevel.FINER)) {
				   	  logger.logp(WsLevel.FINER, className, "validateObject()",
						"Exit: User DN " + user + " has been validated before and it is invalid. Return.");
	               }

                   return;
               }

	           // Validate the DN of the user.
			   try {
			   	  FineGrainedSecurityUtility.validateUserDN(user);
			   } catch (FGSParmValidationException fve) {
			      FFDCFilter.processException(fve, "FgsObjSecAccess::validateObject", "3969", this, new Object[] { objectType, modelId, mcId, objId, user, group, warnings, validatedKeys });
			      if (!validatedKeys.containsKey("UserDN")) {
				     validatedKeys.put("UserDN", new ArrayList<String>());
			      }
			      validatedKeys.get("UserDN").add(user);
			      warnings.add(Messages.getMessage("CWMDS7537W",
					new Object[] { user }));

			      if (logger.isLoggable(WsLevel.FINER)) {
				      logger.logp(WsLevel.FINER, className, "validateObject()",
					    "Exit: User " + user + " is invalid. Return.");
			      }

			      return;
			   }
            }

	        if (group != null) {
               // First, check if the group has been validated before 
		       // and was found to be invalid. If that is the case, return.
		       if (validatedKeys.containsKey("GroupDN") && 
			       validatedKeys.get("GroupDN").contains(group)) {
			       if (logger.isLoggable(WsLevel.FINER)) {
				       logger.logp(WsLevel.FINER, className, "validateObject()",
					     "Exit: Group DN " + group + " has been validated before and it is invalid. Return.");
		            }

                   return;
               }

			   // Validate the DN of the group.
			   try {
				 FineGrainedSecurityUtility.validateGroupDN(group);
			   } catch (FGSParmValidationException fve) {
				  FFDCFilter.processException(fve, "FgsObjSecAccess::validateObject", "3970", this, new Object[] { objectType, modelId, mcId, objId, user, group, warnings, validatedKeys });
			      if (!validatedKeys.containsKey("GroupDN")) {
				     validatedKeys.put("GroupDN", new ArrayList<String>());
			      }
			      validatedKeys.get("GroupDN").add(group);
				  warnings.add(Messages.getMessage("CWMDS7538W",
					new Object[] { group }));

				  if (logger.isLoggable(WsLevel.FINER)) {
				 	 logger.logp(WsLevel.FINER, className, "validateObject()",
					      "Exit: Group " + group + " is invalid. Return.");
				  }

				  return;
			   }
		
            }

           // Validate object last.
           if (objectType.equalsIgnoreCase(METRIC_TYPE)) {
            	  // Object IDs are not cached, so each row that passes the earlier checks triggers
            	  // a fresh repository lookup; a not-found exception gives the same warning as a
            	  // false result.
            	  try {
            	  	 if (!isMetricIdValid(modelId, mcId, objId)) {
		            	 warnings.add(Messages.getMessage("CWMDS7532W",
				    	    new Object[] { modelId, mcId, objId }));
		             }
            	  } catch (MonitorObjectNotFoundException ex) {
            		FFDCFilter.processException(ex, "FgsObjSecAccess::validateObject", "3971", this, new Object[] { objectType, modelId, mcId, objId, user, group, warnings, validatedKeys });
            		warnings.add(Messages.getMessage("CWMDS7532W",
						  new Object[] { modelId, mcId, objId }));
            	  }
		   } else if (objectType.equalsIgnoreCase(MEASURE_TYPE)) {
    		    try {
    		    	if (!isMeasureIdValid(modelId, mcId, objId)) {
		               warnings.add(Messages.getMessage("CWMDS7533W",
				          new Object[] { modelId, mcId, objId }));
	    	        }
    		    } catch (MonitorObjectNotFoundException ex) {
        		  	FFDCFilter.processException(ex, "FgsObjSecAccess::validateObject", "3972", this, new Object[] { objectType, modelId, mcId, objId, user, group, warnings, validatedKeys });
        		  	warnings.add(Messages.getMessage("CWMDS7533W",
						new Object[] { modelId, mcId, objId }));
    		    }
		   } else if (objectType.equalsIgnoreCase(DIMENSION_TYPE)) {
			   	try {
			   		if (!isDimensionIdValid(modelId, mcId, objId)) {
		                warnings.add(Messages.getMessage("CWMDS7534W",
				           new Object[] { modelId, mcId, objId }));
	                }
			   	} catch (MonitorObjectNotFoundException ex) {
        		  	FFDCFilter.processException(ex, "FgsObjSecAccess::validateObject", "3973", this, new Object[] { objectType, modelId, mcId, objId, user, group, warnings, validatedKeys });
        		  	warnings.add(Messages.getMessage("CWMDS7534W",
						new Object[] { modelId, mcId, objId }));
			   	}
            } else if (objectType.equalsIgnoreCase(ALERT_TEMPLATE_TYPE)) {
		       // Alert-template validation reuses actManager and throws DataAccessException when
		       // no manager can be obtained; that is caught below like the other data errors.
		       if (!isAlertTemplateIdValid(modelId, objId)) {
		          warnings.add(Messages.getMessage("CWMDS7535W",
				    new Object[] { modelId, objId }));
	           }
		    } else if (objectType.equalsIgnoreCase(KPI_TYPE)) {
		       try {
		    	   if (!isKPIIdValid(modelId, objId)) {
			           warnings.add(Messages.getMessage("CWMDS7536W",
					        new Object[] { modelId, objId }));
                   }
		       } catch (MonitorObjectNotFoundException ex) {
		    	   FFDCFilter.processException(ex, "FgsObjSecAccess::validateObject", "3974", this, new Object[] { objectType, modelId, mcId, objId, user, group, warnings, validatedKeys });
        		   warnings.add(Messages.getMessage("CWMDS7536W",
				       new Object[] { modelId, objId }));
		       }
		   } 
		} catch (DataAccessException de) {
		   if (logger.isLoggable(Level.SEVERE)) {
			  logger.logp(Level.SEVERE, className, "validateObject()", de
					.getMessage());
		   }
		   FFDCFilter.processException(de, className + "." + "validateObject()", "1010", this);
		} catch (SQLException se) {
			if (logger.isLoggable(Level.SEVERE)) {
			   logger.logp(Level.SEVERE, className, "validateObject()", se
					   .getMessage());
			}
			FFDCFilter.processException(se, className + "." + "validateObject()", "1010", this);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "validateObject()", "Exit");
		}
	}

	/**
	 * Add or update the metric rules of the given users and groups.
	 * 
	 * @param modelId
	 * @param mcId
	 *            Monitoring context ID.
	 * @param metricId
	 *            Metric ID.
	 * @param usersAndGroups
	 *            Hidden users, hidden groups, visible users and visible groups.
	 * @param importResultsBean
	 *            Bean that collects the errors.
	 * @return Number of rules that have been added or updated.
	 */
	protected int addOrUpdateObjSecRulesForMetric(String modelId, String mcId,
			String metricId, List<String>[] usersAndGroups,
			SecurityFilterMigrationResultsBean importResultsBean) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"addOrUpdateObjSecRulesForMetric()", "Entry: "
							+ "modelId=" + modelId + " mcid=" + mcId
							+ " metricId=" + metricId);
		}

		// usersAndGroups must be the four-list array from getUsersAndGroupsFromJSON: hidden users,
		// hidden groups, visible users, visible groups, in that order.
		int i = 0;
		List hiddenUsers = usersAndGroups[0];
		List hiddenGroups = usersAndGroups[1];
		List visibleUsers = usersAndGroups[2];
		List visibleGroups = usersAndGroups[3];
		Iterator hiddenUsersIterator = hiddenUsers.iterator();
		while (hiddenUsersIterator.hasNext()) {
			String user = (String) hiddenUsersIterator.next();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"addOrUpdateObjSecRulesForMetric()",
						"Adding Metric entry:  modelId=" + modelId + " mcid="
								+ mcId + " metricId=" + metricId + " user="
								+ user + " visible=false");
			}
			// Add to Metric table for user ID with VISIBLE=0.
			try {
				// Arguments are the object key, the entity, its type, the visibility (false in the
				// hidden loops) and a final flag passed as true in every call of this class; the
				// repository call both adds and updates, as its name says.
				monrepos.addOrUpdateFGSMetricRule(modelId, mcId, metricId,
						user, "User", false, true);
				// i counts only writes that did not throw; a failure adds CWMDS7518E, sets -1 and
				// continues with the next entity.
				i++;
			} catch (PersistenceException ex) {
				String msg = Messages.getMessage("CWMDS7518E",
						new Object[] { modelId, mcId, metricId, user,
								ex.getMessage() });
				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"addOrUpdateObjSecRulesForMetric()", msg);
				}
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.addOrUpdateObjSecRulesForMetric", "412", this);
			}
		}
		Iterator hiddenGroupsIterator = hiddenGroups.iterator();
		while (hiddenGroupsIterator.hasNext()) {
			String group = (String) hiddenGroupsIterator.next();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"addOrUpdateObjSecRulesForMetric()",
						"Adding Metric entry: " + "modelId=" + modelId
								+ " mcid=" + mcId + " metricId=" + metricId
								+ " group=" + group + " visible=false");
			}
			// Add to Metric table for group ID with VISIBLE=0.
			try {
				monrepos.addOrUpdateFGSMetricRule(modelId, mcId, metricId,
						group, "Group", false, true);
				i++;
			} catch (PersistenceException ex) {
				String msg = Messages.getMessage("CWMDS7518E",
						new Object[] { modelId, mcId, metricId, group,
								ex.getMessage() });
				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"addOrUpdateObjSecRulesForMetric()", msg);
				}
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.addOrUpdateObjSecRulesForMetric", "412", this);
			}
		}
		// Visible entities are written after the hidden ones, so an entity listed in both sections
		// has its visible write issued last.
		Iterator visibleUsersIterator = visibleUsers.iterator();
		while (visibleUsersIterator.hasNext()) {
			String user = (String) visibleUsersIterator.next();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"addOrUpdateObjSecRulesForMetric()",
						"Adding Metric entry:  modelId=" + modelId + " mcid="
								+ mcId + " metricId=" + metricId + " user="
								+ user + " visible=true");
			}
			// Add to Metric table for user ID with VISIBLE=1.
			try {
				monrepos.addOrUpdateFGSMetricRule(modelId, mcId, metricId,
						user, "User", true, true);
				i++;
			} catch (PersistenceException ex) {
				String msg = Messages.getMessage("CWMDS7518E",
						new Object[] { modelId, mcId, metricId, user,
								ex.getMessage() });
				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"addOrUpdateObjSecRulesForMetric()", msg);
				}
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.addOrUpdateObjSecRulesForMetric", "412", this);
			}

		}
		Iterator visibleGroupsIterator = visibleGroups.iterator();
		while (visibleGroupsIterator.hasNext()) {
			String group = (String) visibleGroupsIterator.next();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"addOrUpdateObjSecRulesForMetric()",
						"Adding Metric entry: " + "modelId=" + modelId
								+ " mcid=" + mcId + " metricId=" + metricId
								+ " group=" + group + " visible=true");
			}
			// Add to Metric table for group ID with VISIBLE=1.
			try {
				monrepos.addOrUpdateFGSMetricRule(modelId, mcId, metricId,
						group, "Group", true, true);
				i++;
			} catch (PersistenceException ex) {
				String msg = Messages.getMessage("CWMDS7518E",
						new Object[] { modelId, mcId, metricId, group,
								ex.getMessage() });
				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"addOrUpdateObjSecRulesForMetric()", msg);
				}
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.addOrUpdateObjSecRulesForMetric", "412", this);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"addOrUpdateObjSecRulesForMetric()", "Exit: successCount="
							+ i);
		}

		return i;
	}

	/**
	 * Writes one measure row per entity for a single measure ID in the same order as the metric
	 * helper, hidden users, hidden groups, visible users, visible groups, returning the number of
	 * writes that did not throw; failures add CWMDS7519E.
	 */
	protected int addOrUpdateObjSecRulesForMeasure(String modelId, String mcId,
			String measureId, List<String>[] usersAndGroups,
			SecurityFilterMigrationResultsBean importResultsBean) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"addOrUpdateObjSecRulesForMeasure()", "Entry: " + "modelId="
							+ modelId + " mcid=" + mcId + " measureId="
							+ measureId);
		}

		List hiddenUsers = usersAndGroups[0];
		List hiddenGroups = usersAndGroups[1];
		List visibleUsers = usersAndGroups[2];
		List visibleGroups = usersAndGroups[3];

		int i = 0;
		// Every measure rule is stored under the fixed cube ID "Cube": the import JSON carries no
		// cube, and export does not write one.
		String cubeId = "Cube";
		Iterator hiddenUsersIterator = hiddenUsers.iterator();
		while (hiddenUsersIterator.hasNext()) {
			String user = (String) hiddenUsersIterator.next();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"addOrUpdateObjSecRulesForMeasure()",
						"Adding Measure entry:  modelId=" + modelId + " mcid="
								+ mcId + " measureId=" + measureId + " user="
								+ user + " visible=false");
			}
			// Add to Measure table for user ID with VISIBLE=0.
			try {
				monrepos.addOrUpdateFGSMeasureRule(modelId, mcId, cubeId,
						measureId, user, "User", false, true);
				i++;
			} catch (PersistenceException ex) {
				String msg = Messages.getMessage("CWMDS7519E",
						new Object[] { modelId, mcId, measureId, user,
								ex.getMessage() });
				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"addOrUpdateObjSecRulesForMeasure()", msg);
				}
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.addOrUpdateObjSecRulesForMeasure", "412", this);
			}
		}
		Iterator hiddenGroupsIterator = hiddenGroups.iterator();
		while (hiddenGroupsIterator.hasNext()) {
			String group = (String) hiddenGroupsIterator.next();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"addOrUpdateObjSecRulesForMeasure()",
						"Adding Measure entry: " + "modelId=" + modelId
								+ " mcid=" + mcId + " measureId=" + measureId
								+ " group=" + group + " visible=false");
			}
			// Add to Measure table for group ID with VISIBLE=0.
			try {
				monrepos.addOrUpdateFGSMeasureRule(modelId, mcId, cubeId,
						measureId, group, "Group", false, true);
				i++;
			} catch (PersistenceException ex) {
				String msg = Messages.getMessage("CWMDS7519E",
						new Object[] { modelId, mcId, measureId, group,
								ex.getMessage() });
				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"addOrUpdateObjSecRulesForMeasure()", msg);
				}
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.addOrUpdateObjSecRulesForMeasure", "412", this);
			}
		}
		Iterator visibleUsersIterator = visibleUsers.iterator();
		while (visibleUsersIterator.hasNext()) {
			String user = (String) visibleUsersIterator.next();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"addOrUpdateObjSecRulesForMeasure()",
						"Adding Measure entry:  modelId=" + modelId + " mcid="
								+ mcId + " measureId=" + measureId + " user="
								+ user + " visible=true");
			}
			// Add to Measure table for user ID with VISIBLE=1.
			try {
				monrepos.addOrUpdateFGSMeasureRule(modelId, mcId, cubeId,
						measureId, user, "User", true, true);
				i++;
			} catch (PersistenceException ex) {
				String msg = Messages.getMessage("CWMDS7519E",
						new Object[] { modelId, mcId, measureId, user,
								ex.getMessage() });
				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"addOrUpdateObjSecRulesForMeasure()", msg);
				}
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.addOrUpdateObjSecRulesForMeasure", "412", this);
			}
		}
		Iterator visibleGroupsIterator = visibleGroups.iterator();
		while (visibleGroupsIterator.hasNext()) {
			String group = (String) visibleGroupsIterator.next();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"addOrUpdateObjSecRulesForMeasure()",
						"Adding Measure entry: " + "modelId=" + modelId
								+ " mcid=" + mcId + " measureId=" + measureId
								+ " group=" + group + " visible=true");
			}
			// Add to Measure table for group ID with VISIBLE=1.
			try {
				monrepos.addOrUpdateFGSMeasureRule(modelId, mcId, cubeId,
						measureId, group, "Group", true, true);
				i++;
			} catch (PersistenceException ex) {
				String msg = Messages.getMessage("CWMDS7519E",
						new Object[] { modelId, mcId, measureId, group,
								ex.getMessage() });
				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"addOrUpdateObjSecRulesForMeasure()", msg);
				}
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.addOrUpdateObjSecRulesForMeasure", "412", this);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"addOrUpdateObjSecRulesForMeasure()", "Exit: successCount="
							+ i);
		}
		return i;
	}

	/**
	 * Writes one dimension row per entity for a single dimension ID, in the hidden-then-visible
	 * order of the other helpers, returning the number of writes that did not throw; failures add
	 * CWMDS7520E.
	 */
	protected int addOrUpdateObjSecRulesForDimension(String modelId,
			String mcId, String dimensionId, List<String>[] usersAndGroups,
			SecurityFilterMigrationResultsBean importResultsBean) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"addOrUpdateObjSecRulesForDimension()", "Entry: "
							+ "modelId=" + modelId + " mcid=" + mcId
							+ " dimensionId=" + dimensionId);
		}

		List hiddenUsers = usersAndGroups[0];
		List hiddenGroups = usersAndGroups[1];
		List visibleUsers = usersAndGroups[2];
		List visibleGroups = usersAndGroups[3];

		int i = 0;
		// Every dimension rule is stored under the same fixed cube ID as measures, since the JSON
		// carries no cube.
		String cubeId = "Cube";
		Iterator hiddenUsersIterator = hiddenUsers.iterator();
		while (hiddenUsersIterator.hasNext()) {
			String user = (String) hiddenUsersIterator.next();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"addOrUpdateObjSecRulesForDimension()",
						"Adding Dimension entry:  modelId=" + modelId + " mcid="
								+ mcId + " dimensionId=" + dimensionId
								+ " user=" + user + " visible=false");
			}
			// Add to FGS_DIMENSION_T table for user ID with VISIBLE=0.
			try {
				monrepos.addOrUpdateFGSDimensionRule(modelId, mcId, cubeId,
						dimensionId, user, "User", false, true);
				i++;
			} catch (PersistenceException ex) {
				String msg = Messages.getMessage("CWMDS7520E",
						new Object[] { modelId, mcId, dimensionId, user,
								ex.getMessage() });
				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"addOrUpdateObjSecRulesForDimension()", msg);
				}
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.addOrUpdateObjSecRulesForDimension", "412", this);
			}
		}
		Iterator hiddenGroupsIterator = hiddenGroups.iterator();
		while (hiddenGroupsIterator.hasNext()) {
			String group = (String) hiddenGroupsIterator.next();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"addOrUpdateObjSecRulesForDimension()",
						"Adding Dimension entry: " + "modelId=" + modelId
								+ " mcid=" + mcId + " dimensionId="
								+ dimensionId + " group=" + group
								+ " visible=false");
			}
			// Add to FGS_DIMENSION_T table for group ID with VISIBLE=0.
			try {
				monrepos.addOrUpdateFGSDimensionRule(modelId, mcId, cubeId,
						dimensionId, group, "Group", false, true);
				i++;
			} catch (PersistenceException ex) {
				String msg = Messages.getMessage("CWMDS7520E",
						new Object[] { modelId, mcId, dimensionId, group,
								ex.getMessage() });
				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"addOrUpdateObjSecRulesForDimension()", msg);
				}
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.addOrUpdateObjSecRulesForDimension", "412", this);
			}
		}
		Iterator visibleUsersIterator = visibleUsers.iterator();
		while (visibleUsersIterator.hasNext()) {
			String user = (String) visibleUsersIterator.next();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"addOrUpdateObjSecRulesForDimension()",
						"Adding Dimension entry:  modelId=" + modelId + " mcid="
								+ mcId + " dimensionId=" + dimensionId
								+ " user=" + user + " visible=true");
			}
			// Add to Dimension table for user ID with VISIBLE=1.
			try {
				monrepos.addOrUpdateFGSDimensionRule(modelId, mcId, cubeId,
						dimensionId, user, "User", true, true);
				i++;
			} catch (PersistenceException ex) {
				String msg = Messages.getMessage("CWMDS7520E",
						new Object[] { modelId, mcId, dimensionId, user,
								ex.getMessage() });
				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"addOrUpdateObjSecRulesForDimension()", msg);
				} 
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.addOrUpdateObjSecRulesForDimension", "412", this);
			}
		}
		Iterator visibleGroupsIterator = visibleGroups.iterator();
		while (visibleGroupsIterator.hasNext()) {
			String group = (String) visibleGroupsIterator.next();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"addOrUpdateObjSecRulesForDimension()",
						"Adding Dimension entry: " + "modelId=" + modelId
								+ " mcid=" + mcId + " dimensionId=" + dimensionId
								+ " group=" + group + " visible=true");
			}
			// Add to FGS_DIMENSION_T table for group ID with VISIBLE=1.
			try {
				monrepos.addOrUpdateFGSDimensionRule(modelId, mcId, cubeId,
						dimensionId, group, "Group", true, true);
				i++;
			} catch (PersistenceException ex) {
				String msg = Messages.getMessage("CWMDS7520E",
						new Object[] { modelId, mcId, dimensionId, group,
								ex.getMessage() });
				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"addOrUpdateObjSecRulesForDimension()", msg);
				}
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.addOrUpdateObjSecRulesForDimension", "412", this);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"addOrUpdateObjSecRulesForDimension()",
					"Exit: successCount=" + i);
		}

		return i;
	}

	/**
	 * Writes one alert-template row per entity, without monitoring context, in the
	 * hidden-then-visible order of the other helpers; failures add CWMDS7521E and the return value
	 * counts writes that did not throw.
	 */
	protected int addOrUpdateObjSecRulesForAlert(String modelId,
			String alertTemplateId, List<String>[] usersAndGroups,
			SecurityFilterMigrationResultsBean importResultsBean) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"addOrUpdateObjSecRulesForAlert()", "Entry: " + "modelId="
							+ modelId + " alertTmpltId=" + alertTemplateId);
		}

		List hiddenUsers = usersAndGroups[0];
		List hiddenGroups = usersAndGroups[1];
		List visibleUsers = usersAndGroups[2];
		List visibleGroups = usersAndGroups[3];

		int i = 0;
		Iterator hiddenUsersIterator = hiddenUsers.iterator();
		while (hiddenUsersIterator.hasNext()) {
			String user = (String) hiddenUsersIterator.next();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"addOrUpdateObjSecRulesForAlert()",
						"Adding Alert entry:  modelId=" + modelId
								+ " alertTmpltId=" + alertTemplateId + " user="
								+ user + " visible=false");
			}
			// Add to FGS_ALERT_TMPLT_T table for user ID with VISIBLE=0.
			try {
				monrepos.addOrUpdateFGSAlertRule(modelId, alertTemplateId,
						user, "User", false, true);
				i++;
			} catch (PersistenceException ex) {
				String msg = Messages.getMessage("CWMDS7521E",
						new Object[] { modelId, alertTemplateId, user,
								ex.getMessage() });
				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"addOrUpdateObjSecRulesForAlert()", msg);
				}
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.addOrUpdateObjSecRulesForDimension", "412", this);
			}
		}
		Iterator hiddenGroupsIterator = hiddenGroups.iterator();
		while (hiddenGroupsIterator.hasNext()) {
			String group = (String) hiddenGroupsIterator.next();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"addOrUpdateObjSecRulesForAlert()", "Adding Alert entry: "
								+ "modelId=" + modelId + " alertTmpltId="
								+ alertTemplateId + " group=" + group
								+ " visible=false");
			}
			// Add to FGS_ALERT_TMPLT_T table for group ID with VISIBLE=0.
			try {
				monrepos.addOrUpdateFGSAlertRule(modelId, alertTemplateId,
						group, "Group", false, true);
				i++;
			} catch (PersistenceException ex) {
				String msg = Messages.getMessage("CWMDS7521E",
						new Object[] { modelId, alertTemplateId, group,
								ex.getMessage() });
				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"addOrUpdateObjSecRulesForAlert()", msg);
				}
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.addOrUpdateObjSecRulesForDimension", "412", this);
			}
		}
		Iterator visibleUsersIterator = visibleUsers.iterator();
		while (visibleUsersIterator.hasNext()) {
			String user = (String) visibleUsersIterator.next();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"addOrUpdateObjSecRulesForAlert()",
						"Adding Alert entry:  modelId=" + modelId
								+ " alertTmpltId=" + alertTemplateId + " user="
								+ user + " visible=true");
			}
			// Add to FGS_ALERT_TMPLT_T table for user ID with VISIBLE=1.
			try {
				monrepos.addOrUpdateFGSAlertRule(modelId, alertTemplateId,
						user, "User", true, true);
				i++;
			} catch (PersistenceException ex) {
				String msg = Messages.getMessage("CWMDS7521E",
						new Object[] { modelId, alertTemplateId, user,
								ex.getMessage() });
				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"addOrUpdateObjSecRulesForAlert()", msg);
				}
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.addOrUpdateObjSecRulesForDimension", "412", this);
			}
		}
		Iterator visibleGroupsIterator = visibleGroups.iterator();
		while (visibleGroupsIterator.hasNext()) {
			String group = (String) visibleGroupsIterator.next();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"addOrUpdateObjSecRulesForAlert()", "Adding Alert entry: "
								+ "modelId=" + modelId + " alertTmpltId="
								+ alertTemplateId + " group=" + group
								+ " visible=true");
			}
			// Add to FGS_ALERT_TMPLT_T table for group ID with VISIBLE=1.
			try {
				monrepos.addOrUpdateFGSAlertRule(modelId, alertTemplateId,
						group, "Group", true, true);
				i++;
			} catch (PersistenceException ex) {
				String msg = Messages.getMessage("CWMDS7521E",
						new Object[] { modelId, alertTemplateId, group,
								ex.getMessage() });
				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"addOrUpdateObjSecRulesForAlert()", msg);
				}
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.addOrUpdateObjSecRulesForDimension", "412", this);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"addOrUpdateObjSecRulesForAlert()", "Exit: successCount="
							+ i);
		}

		return i;
	}

	/**
	 * Writes one KPI row per entity, without monitoring context, in the same order as the other
	 * helpers; failures add CWMDS7522E and the return value counts writes that did not throw.
	 */
	protected int addOrUpdateObjSecRulesForKPI(String modelId, String kpiId,
			List<String>[] usersAndGroups,
			SecurityFilterMigrationResultsBean importResultsBean) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"addOrUpdateObjSecRulesForKPI()", "Entry: " + "modelId="
							+ modelId + " kpiId=" + kpiId);
		}

		List hiddenUsers = usersAndGroups[0];
		List hiddenGroups = usersAndGroups[1];
		List visibleUsers = usersAndGroups[2];
		List visibleGroups = usersAndGroups[3];

		int i = 0;
		Iterator hiddenUsersIterator = hiddenUsers.iterator();
		while (hiddenUsersIterator.hasNext()) {
			String user = (String) hiddenUsersIterator.next();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"addOrUpdateObjSecRulesForKPI()", "Adding KPI entry:  modelId="
								+ modelId + " kpiId=" + kpiId + " user=" + user
								+ " visible=false");
			}
			// Add to FGS_KPI_T table for user ID with VISIBLE=0.
			try {
				monrepos.addOrUpdateFGSKpiRule(modelId, kpiId, user, "User",
						false, true);
				i++;
			} catch (PersistenceException ex) {
				String msg = Messages.getMessage("CWMDS7522E",
						new Object[] { modelId, kpiId, user, ex.getMessage() });
				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"addOrUpdateObjSecRulesForKPI()", msg);
				}
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.addOrUpdateObjSecRulesForDimension", "412", this);
			}
		}
		Iterator hiddenGroupsIterator = hiddenGroups.iterator();
		while (hiddenGroupsIterator.hasNext()) {
			String group = (String) hiddenGroupsIterator.next();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"addOrUpdateObjSecRulesForKPI()", "Adding KPI entry: "
								+ "modelId=" + modelId + " kpiId=" + kpiId
								+ " group=" + group + " visible=false");
			}
			// Add to FGS_KPI_T table for group ID with VISIBLE=0.
			try {
				monrepos.addOrUpdateFGSKpiRule(modelId, kpiId, group, "Group",
						false, true);
				i++;
			} catch (PersistenceException ex) {
				String msg = Messages.getMessage("CWMDS7522E",
						new Object[] { modelId, kpiId, group, ex.getMessage() });
				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"addOrUpdateObjSecRulesForKPI()", msg);
				}
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.addOrUpdateObjSecRulesForDimension", "412", this);
			}
		}
		Iterator visibleUsersIterator = visibleUsers.iterator();
		while (visibleUsersIterator.hasNext()) {
			String user = (String) visibleUsersIterator.next();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"addOrUpdateObjSecRulesForKPI()", "Adding KPI entry:  modelId="
								+ modelId + " kpiId=" + kpiId + " user=" + user
								+ " visible=true");
			}
			// Add to FGS_KPI_T table for user ID with VISIBLE=1.
			try {
				monrepos.addOrUpdateFGSKpiRule(modelId, kpiId, user, "User",
						true, true);
				i++;
			} catch (PersistenceException ex) {
				String msg = Messages.getMessage("CWMDS7522E",
						new Object[] { modelId, kpiId, user, ex.getMessage() });
				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"addOrUpdateObjSecRulesForKPI()", msg);
				}
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.addOrUpdateObjSecRulesForDimension", "412", this);
			}
		}
		Iterator visibleGroupsIterator = visibleGroups.iterator();
		while (visibleGroupsIterator.hasNext()) {
			String group = (String) visibleGroupsIterator.next();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"addOrUpdateObjSecRulesForKPI()", "Adding KPI entry: "
								+ "modelId=" + modelId + " kpiId=" + kpiId
								+ " group=" + group + " visible=true");
			}
			// Add to FGS_KPI_T table for group ID with VISIBLE=1.
			try {
				monrepos.addOrUpdateFGSKpiRule(modelId, kpiId, group, "Group",
						true, true);
				i++;
			} catch (PersistenceException ex) {
				String msg = Messages.getMessage("CWMDS7522E",
						new Object[] { modelId, kpiId, group, ex.getMessage() });
				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"addOrUpdateObjSecRulesForKPI()", msg);
				}
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.addOrUpdateObjSecRulesForDimension", "412", this);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"addOrUpdateObjSecRulesForKPI()", "Exit: successCount=" + i);
		}

		return i;
	}

	/**
	 * Retrieve users and groups.
	 * 
	 * @param modelId
	 *            Model ID.
	 * @param objectType
	 *            Object type: Metric, Measure, Dimension, AlertTemplate or KPI.
	 * @param mcId
	 *            Monitoring context ID, used in messages.
	 * @param metricRuleObject
	 *            A JSONObject that represents a block of JSON code for metrics,
	 *            measures, dimensions, alerts or KPIs.
	 * @param importResultsBean
	 *            Bean used to indicate return code, message, and results.
	 * 
	 * @return An array of lists, or null on error. First element contains a
	 *         list of hidden users. Second element contains a list of hidden
	 *         groups. Third element contains a list of visible users. Fourth
	 *         element contains a list of visible groups.
	 */
	protected List<String>[] getUsersAndGroupsFromJSON(String modelId,
			String objectType, String mcId, JSONObject metricRuleObject,
			SecurityFilterMigrationResultsBean importResultsBean) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"getUsersAndGroupsFromJSON()", "Entry: " + "modelId="
							+ modelId + " objType=" + objectType);
		}
		// HiddenFrom and VisibleTo may each hold Users, UserDNs, Groups and GroupDNs arrays; short
		// IDs and DNs are validated and land in the same user or group list.
		ArrayList hiddenUsers = new ArrayList();
		ArrayList hiddenGroups = new ArrayList();
		ArrayList visibleUsers = new ArrayList();
		ArrayList visibleGroups = new ArrayList();
		ArrayList[] retVal = new ArrayList[4];
		retVal[0] = hiddenUsers;
		retVal[1] = hiddenGroups;
		retVal[2] = visibleUsers;
		retVal[3] = visibleGroups;

		// A block with neither key is an error and returns null before any list is read; a block
		// with only one of them is accepted.
		if (!metricRuleObject.containsKey("HiddenFrom")
				&& !metricRuleObject.containsKey("VisibleTo")) {
			// Neither hidden nor visible entities are given.
			String msg = Messages.getMessage("CWMDS7524E", new Object[] {
					modelId, objectType });
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"getUsersAndGroupsFromJSON()", msg);
			}
			importResultsBean.setResultCode(-1L);
			importResultsBean.addMsg(msg);
			return null;
		}

		// Obtain attributes from "HiddenFrom".
		if (metricRuleObject
				.containsKey("HiddenFrom")) {
			JSONObject hiddenFromRuleObject = (JSONObject) metricRuleObject
					.get("HiddenFrom");

			// Obtain users from "Users".
			if (hiddenFromRuleObject
					.containsKey("Users")) {
				JSONArray users = (JSONArray) hiddenFromRuleObject
						.get("Users");

				Iterator usersIterator = users.iterator();
				while (usersIterator.hasNext()) {
					// Each user is validated on its own: an invalid one adds its message, sets -1
					// and is dropped, while the others are kept.
					String user = (String) usersIterator.next();
					String userEntityId = user;
					try {
						// The value returned by validateUserID, not the raw JSON string, is stored
						// as the entity.
						userEntityId = FineGrainedSecurityUtility.validateUserID(user);
						hiddenUsers.add(userEntityId);
					} catch (FGSParmValidationException pe) {
						FFDCFilter.processException(pe, "FgsObjSecAccess::getUsersAndGroupsFromJSON", "3975", this, new Object[] { modelId, objectType, mcId, metricRuleObject, importResultsBean });
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, className,
									"getUsersAndGroupsFromJSON()",
									pe.getMessage());
						}
						importResultsBean
								.setResultCode(-1L);
						importResultsBean.addMsg(pe.getMessage());
					}
				}
			}

			// Obtain user DNs from "UserDNs".
			if (hiddenFromRuleObject
					.containsKey("UserDNs")) {
				JSONArray users = (JSONArray) hiddenFromRuleObject
						.get("UserDNs");

				Iterator usersIterator = users.iterator();
				while (usersIterator.hasNext()) {
					String user = (String) usersIterator.next();
					String userEntityId = user;
					try {
						userEntityId = FineGrainedSecurityUtility.validateUserDN(user);
						hiddenUsers.add(userEntityId);
					} catch (FGSParmValidationException pe) {
						FFDCFilter.processException(pe, "FgsObjSecAccess::getUsersAndGroupsFromJSON", "3976", this, new Object[] { modelId, objectType, mcId, metricRuleObject, importResultsBean });
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, className,
									"getUsersAndGroupsFromJSON()",
									pe.getMessage());
						}
						importResultsBean
								.setResultCode(-1L);
						importResultsBean.addMsg(pe.getMessage());
					}
				}
			}

			// Obtain groups from "Groups".
			if (hiddenFromRuleObject
					.containsKey("Groups")) {
				JSONArray groups = (JSONArray) hiddenFromRuleObject
						.get("Groups");

				Iterator groupsIterator = groups.iterator();
				while (groupsIterator.hasNext()) {
					// $AllAuthenticatedUsers, in any case, skips validation and is stored as
					// written in the JSON; every other group is replaced by the value
					// validateGroupID returns.
					String group = (String) groupsIterator.next();
					String groupEntityId = null;
					// Hidden from group "$AllAuthenticatedUsers" doesn't
					// need to be validated even though it is a group. It is
					// a default group.
					if (group
							.equalsIgnoreCase("$AllAuthenticatedUsers")) {
						groupEntityId = group;
					} else {
						try {
							groupEntityId = FineGrainedSecurityUtility.validateGroupID(group);
						} catch (FGSParmValidationException pe) {
							FFDCFilter.processException(pe, "FgsObjSecAccess::getUsersAndGroupsFromJSON", "3977", this, new Object[] { modelId, objectType, mcId, metricRuleObject, importResultsBean });
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, className,
										"getUsersAndGroupsFromJSON()",
										pe.getMessage());
							}
							importResultsBean
									.setResultCode(-1L);
							importResultsBean.addMsg(pe.getMessage());
							// Skips adding the invalid group; the user loops reach the same effect
							// by adding inside the try.
							continue;
						}
					}

					hiddenGroups.add(groupEntityId);
				}
			}

			// Obtain group DNs from "GroupDNs".
			if (hiddenFromRuleObject
					.containsKey("GroupDNs")) {
				JSONArray groups = (JSONArray) hiddenFromRuleObject
						.get("GroupDNs");

				Iterator groupsIterator = groups.iterator();
				while (groupsIterator.hasNext()) {
					String group = (String) groupsIterator.next();
					// Same exception for $AllAuthenticatedUsers; any other DN is replaced by the
					// value validateGroupDN returns.
					String groupEntityId = group;
					// Hidden from group "$AllAuthenticatedUsers" doesn't
					// need to be validated even though it is a group. It is
					// a default group.
					if (!group
							.equalsIgnoreCase("$AllAuthenticatedUsers")) {
						try {
							groupEntityId = FineGrainedSecurityUtility.validateGroupDN(group);
						} catch (FGSParmValidationException pe) {
							FFDCFilter.processException(pe, "FgsObjSecAccess::getUsersAndGroupsFromJSON", "3978", this, new Object[] { modelId, objectType, mcId, metricRuleObject, importResultsBean });
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, className,
										"getUsersAndGroupsFromJSON()",
										pe.getMessage());
							}
							importResultsBean
									.setResultCode(-1L);
							importResultsBean.addMsg(pe.getMessage());
							continue;
						}
					}

					hiddenGroups.add(groupEntityId);
				}
			}

		}

		// Obtain attributes from "VisibleTo".
		if (metricRuleObject
				.containsKey("VisibleTo")) {
			// Fills the visible lists exactly as HiddenFrom fills the hidden ones; an entity may
			// appear in both sections.
			JSONObject visibleToRuleObject = (JSONObject) metricRuleObject
					.get("VisibleTo");

			// Obtain users from "Users".
			if (visibleToRuleObject
					.containsKey("Users")) {
				JSONArray users = (JSONArray) visibleToRuleObject
						.get("Users");

				Iterator usersIterator = users.iterator();
				while (usersIterator.hasNext()) {
					String user = (String) usersIterator.next();
					String userEntityId = user;
					try {
						userEntityId = FineGrainedSecurityUtility.validateUserID(user);
						visibleUsers.add(userEntityId);
					} catch (FGSParmValidationException pe) {
						FFDCFilter.processException(pe, "FgsObjSecAccess::getUsersAndGroupsFromJSON", "3979", this, new Object[] { modelId, objectType, mcId, metricRuleObject, importResultsBean });
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, className,
									"getUsersAndGroupsFromJSON()",
									pe.getMessage());
						}
						importResultsBean
								.setResultCode(-1L);
						importResultsBean.addMsg(pe.getMessage());
					}
				}
			}

			// Obtain user DNs from "UserDNs".
			if (visibleToRuleObject
					.containsKey("UserDNs")) {
				JSONArray users = (JSONArray) visibleToRuleObject
						.get("UserDNs");

				Iterator usersIterator = users.iterator();
				while (usersIterator.hasNext()) {
					String user = (String) usersIterator.next();
					String userEntityId = user;
					try {
						userEntityId = FineGrainedSecurityUtility.validateUserDN(user);
						visibleUsers.add(userEntityId);
					} catch (FGSParmValidationException pe) {
						FFDCFilter.processException(pe, "FgsObjSecAccess::getUsersAndGroupsFromJSON", "3980", this, new Object[] { modelId, objectType, mcId, metricRuleObject, importResultsBean });
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, className,
									"getUsersAndGroupsFromJSON()",
									pe.getMessage());
						}
						importResultsBean
								.setResultCode(-1L);
						importResultsBean.addMsg(pe.getMessage());
					}
				}
			}

			// Obtain groups from "Groups".
			if (visibleToRuleObject
					.containsKey("Groups")) {
				JSONArray groups = (JSONArray) visibleToRuleObject
						.get("Groups");

				Iterator groupsIterator = groups.iterator();
				while (groupsIterator.hasNext()) {
					String group = (String) groupsIterator.next();
					String groupEntityId = null;
					// Visible group "$AllAuthenticatedUsers" doesn't
					// need to be validated even though it is a group. It is
					// a default group.
					if (group
							.equalsIgnoreCase("$AllAuthenticatedUsers")) {
						groupEntityId = group;
					} else {
						try {
							groupEntityId = FineGrainedSecurityUtility.validateGroupID(group);
						} catch (FGSParmValidationException pe) {
							FFDCFilter.processException(pe, "FgsObjSecAccess::getUsersAndGroupsFromJSON", "3981", this, new Object[] { modelId, objectType, mcId, metricRuleObject, importResultsBean });
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, className,
										"getUsersAndGroupsFromJSON()",
										pe.getMessage());
							}
							importResultsBean
									.setResultCode(-1L);
							importResultsBean.addMsg(pe.getMessage());
							continue;
						}
					}

					visibleGroups.add(groupEntityId);
				}
			}

			// Obtain group DNs from "GroupDNs".
			if (visibleToRuleObject
					.containsKey("GroupDNs")) {
				JSONArray groups = (JSONArray) visibleToRuleObject
						.get("GroupDNs");

				Iterator groupsIterator = groups.iterator();
				while (groupsIterator.hasNext()) {
					String group = (String) groupsIterator.next();
					String groupEntityId = group;
					// Visible group "$AllAuthenticatedUsers" doesn't
					// need to be validated even though it is a group. It is
					// a default group.
					if (!group
							.equalsIgnoreCase("$AllAuthenticatedUsers")) {
						try {
							groupEntityId = FineGrainedSecurityUtility.validateGroupDN(group);
						} catch (FGSParmValidationException pe) {
							FFDCFilter.processException(pe, "FgsObjSecAccess::getUsersAndGroupsFromJSON", "3982", this, new Object[] { modelId, objectType, mcId, metricRuleObject, importResultsBean });
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, className,
										"getUsersAndGroupsFromJSON()",
										pe.getMessage());
							}
							importResultsBean
									.setResultCode(-1L);
							importResultsBean.addMsg(pe.getMessage());
							continue;
						}
					}

					visibleGroups.add(groupEntityId);
				}
			}
		}

		// Returns null only when all four lists are empty, whether none were listed or all failed;
		// the message names the block's IDs, e.g. MetricIDs m1 and m2 give the text [m1 m2 ] for
		// CWMDS7525E.
		if (hiddenGroups.size() == 0 && hiddenUsers.size() == 0
				&& visibleGroups.size() == 0 && visibleUsers.size() == 0) {
			// objectType is compared with equals, so for a string that is not exactly one of the
			// constants the empty lists are returned, not null.
			if (objectType.equals(METRIC_TYPE)) {
				// All arrays are empty. Write a message to the resultBean.
				// Exit.
				StringBuilder metricIds = new StringBuilder("[");
				JSONArray jsonArray = (JSONArray) metricRuleObject
						.get("MetricIDs");
				if (jsonArray != null && jsonArray.size() > 0) {
					Iterator jsonArrayIterator = jsonArray.iterator();
					while (jsonArrayIterator.hasNext()) {
						String metricId = (String) jsonArrayIterator.next();
						metricIds.append(metricId);
						metricIds.append(" ");
					}
				}
				metricIds.append("]");
				String msg = Messages.getMessage("CWMDS7525E", new Object[] {
						modelId, mcId, metricIds });
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"getUsersAndGroupsFromJSON()", msg);
				}

				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"getUsersAndGroupsFromJSON()", "Exit: retVal=null");
				}
				return null;
			} else if (objectType.equals(MEASURE_TYPE)) {
				// All arrays are empty. Write a message to the resultBean.
				// Exit.
				StringBuilder measureIds = new StringBuilder("[");
				JSONArray jsonArray = (JSONArray) metricRuleObject
						.get("MeasureIDs");
				if (jsonArray != null && jsonArray.size() > 0) {
					Iterator jsonArrayIterator = jsonArray.iterator();
					while (jsonArrayIterator.hasNext()) {
						String measureId = (String) jsonArrayIterator.next();
						measureIds.append(measureId);
						measureIds.append(" ");
					}
				}
				measureIds.append("]");
				String msg = Messages.getMessage("CWMDS7526E", new Object[] {
						modelId, mcId, measureIds });
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"getUsersAndGroupsFromJSON()", msg);
				}

				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"getUsersAndGroupsFromJSON()", "Exit: retVal=null");
				}
				return null;
			} else if (objectType.equals(DIMENSION_TYPE)) {
				// All arrays are empty. Write a message to the resultBean.
				// Exit.
				StringBuilder dimensionIds = new StringBuilder("[");
				JSONArray jsonArray = (JSONArray) metricRuleObject
						.get("DimensionIDs");
				if (jsonArray != null && jsonArray.size() > 0) {
					Iterator jsonArrayIterator = jsonArray.iterator();
					while (jsonArrayIterator.hasNext()) {
						String dimensionId = (String) jsonArrayIterator.next();
						dimensionIds.append(dimensionId);
						dimensionIds.append(" ");
					}
				}
				dimensionIds.append("]");
				String msg = Messages.getMessage("CWMDS7527E", new Object[] {
						modelId, mcId, dimensionIds });
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"getUsersAndGroupsFromJSON()", msg);
				}

				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"getUsersAndGroupsFromJSON()", "Exit: retVal=null");
				}
				return null;
			} else if (objectType.equals(ALERT_TEMPLATE_TYPE)) {
				// All arrays are empty. Write a message to the resultBean.
				// Exit.
				StringBuilder alertIds = new StringBuilder("[");
				JSONArray jsonArray = (JSONArray) metricRuleObject
						.get("AlertTemplateIDs");
				if (jsonArray != null && jsonArray.size() > 0) {
					Iterator jsonArrayIterator = jsonArray.iterator();
					while (jsonArrayIterator.hasNext()) {
						String templateId = (String) jsonArrayIterator.next();
						alertIds.append(templateId);
						alertIds.append(" ");
					}
				}
				alertIds.append("]");
				String msg = Messages.getMessage("CWMDS7528E", new Object[] {
						modelId, alertIds });
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"getUsersAndGroupsFromJSON()", msg);
				}

				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"getUsersAndGroupsFromJSON()", "Exit: retVal=null");
				}
				return null;
			} else if (objectType.equals(KPI_TYPE)) {
				// All arrays are empty. Write a message to the resultBean.
				// Exit.
				StringBuilder kpiIds = new StringBuilder("[");
				JSONArray jsonArray = (JSONArray) metricRuleObject
						.get("KPIIDs");
				if (jsonArray != null && jsonArray.size() > 0) {
					Iterator jsonArrayIterator = jsonArray.iterator();
					while (jsonArrayIterator.hasNext()) {
						String kpiId = (String) jsonArrayIterator.next();
						kpiIds.append(kpiId);
						kpiIds.append(" ");
					}
				}
				kpiIds.append("]");
				String msg = Messages.getMessage("CWMDS7529E", new Object[] {
						modelId, kpiIds });
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"getUsersAndGroupsFromJSON()", msg);
				}

				importResultsBean
						.setResultCode(-1L);
				importResultsBean.addMsg(msg);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, className,
							"getUsersAndGroupsFromJSON()", "Exit: retVal=null");
				}
				return null;
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className,
					"getUsersAndGroupsFromJSON()", "Exit");
		}

		// A non-null result may hold only the entities that passed; callers write rows for these
		// even when others were rejected.
		return retVal;
	}

	/**
	 * Update the FGS last-update timestamps in the meta model of the specified
	 * model. Nothing is updated if the model cannot be found.
	 * 
	 * @param modelId
	 *            Model ID.
	 * @param updatedForCognos
	 *            Whether the Cognos timestamp is updated too.
	 */
	private void updateTimestampInModelTable(String modelId, boolean updatedForCognos) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "updateTimestampInModelTable()",
					"Entry: modelId=" + modelId + " updateForCognos=" + updatedForCognos);
		}

		// Loads the model through the shared meta-model manager, sets the object-security
		// last-update time to now, sets the extra timestamp only when updatedForCognos is true,
		// then persists the model.
		Model metaModel = null;
		try {
			metaModel = MetaModelPersistenceManager.getDEFAULT().getMetaModel(
					modelId);
			// A missing model ends the update silently: nothing reaches a result bean.
			if (metaModel == null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger
							.logp(
									WsLevel.FINER,
									className,
									"updateTimestampInModelTable()",
									"Exit: Model "
											+ modelId
											+ " cannot tbe found. Cannot update FGSLastUpdated timestamp in META Model table. Returning...");
				}
				// Exit if the model cannot be found.
				return;
			}

			if (updatedForCognos) {
				metaModel.setFGSLastUpdateCognos(new GregorianCalendar());
			}
			metaModel.setFGSLastUpdateObjSec(new GregorianCalendar());
			MetaModelPersistenceManager.getDEFAULT().persist(metaModel);
		} catch (MetaModelPersistenceException mme) {
			FFDCFilter.processException(mme, "com.ibm.wbimonitor.security.spi.FgsObjSecAccess.updateTimestampInModelTable", "3948", new Object[] { modelId, Boolean.valueOf(updatedForCognos) });
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className,
						"updateTimestampInModelTable()",
						"Exit: failed to set timestamp.");
			}
			return;
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "updateTimestampInModelTable()",
					"Exit");
		}
	}

	/**
	 * Check if a Metric ID is valid.
	 * 
	 * @param modelId
	 *            Model ID.
	 * @param mcId
	 *            Monitoring context ID
	 * @param metricId
	 *            Metric ID
	 * @return
	 * @throws SQLException
	 *             Database exception.
	 * @throws DataAccessException
	 *             DataAccess exception
	 * @throws MonitorObjectNotFoundException
	 */
	private boolean isMetricIdValid(String modelId, String mcId, String metricId)
			throws DataAccessException, SQLException, MonitorObjectNotFoundException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "isMetricIdValid()",
					"Entry: modelId=" + modelId + " mcid=" + mcId + " metricId="
							+ metricId);
		}

		boolean isValid = false;
		RepositoryAccess access = null;
		try {
			// A new repository access is opened per call and closed in finally, also when the
			// lookup throws.
			access = new RepositoryAccess();
			// The model and context are converted to a repository ID, and each returned metric ID
			// is converted back to feed form before comparing, so metricId must be in that feed
			// form; the first match ends the loop.
			String[] ids = access.getMetricIdsByMCId(ResourceUtils
					.convertURIIdToReposId(modelId, mcId), 0L);
			for (int i = 0; i < ids.length; i++) {
				if (ResourceUtils.convertReposIdToFeedId(ids[i]).equals(
						metricId)) {
					isValid = true;
					break;
				}
			}
		} finally {
			if (access != null) {
				access.closeConnection();
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "isMetricIdValid()",
					"Exit: retVal=" + isValid);
		}

		return isValid;
	}

	/**
	 * Check if a Measure ID is valid.
	 * 
	 * @param modelId
	 *            Model ID.
	 * @param mcId
	 *            Monitoring context ID
	 * @param measureId
	 *            Measure ID
	 * @return
	 * @throws SQLException
	 *             Database exception.
	 * @throws DataAccessException
	 *             DataAccess exception
     * @throws MonitorObjectNotFoundException
	 */
	private boolean isMeasureIdValid(String modelId, String mcId,
			String measureId) throws DataAccessException, SQLException, MonitorObjectNotFoundException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "isMeasureIdValid()",
					"Entry: modelId=" + modelId + " mcid=" + mcId + " measureId="
							+ measureId);
		}

		boolean isValid = false;
		RepositoryAccess access = null;
		try {
			access = new RepositoryAccess();
			// Same lookup pattern as for metrics, using the measure list of the monitoring
			// context; the first feed-form match ends the loop.
			String[] ids = access
					.getMeasuresIdsForMonitoringContext(ResourceUtils
							.convertURIIdToReposId(modelId, mcId), 0L);
			for (int i = 0; i < ids.length; i++) {
				if (ResourceUtils.convertReposIdToFeedId(ids[i]).equals(
						measureId)) {
					isValid = true;
					break;
				}
			}
		} finally {
			if (access != null) {
				access.closeConnection();
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "isMeasureIdValid()",
					"Exit: retVal=" + isValid);
		}

		return isValid;
	}

	/**
	 * Check if a Dimension ID is valid.
	 * 
	 * @param modelId
	 *            Model ID.
	 * @param mcId
	 *            Monitoring context ID
	 * @param dimensionId
	 *            Dimension ID
	 * @return
	 * @throws SQLException
	 *             Database exception.
	 * @throws DataAccessException
	 *             DataAccess exception
	 * @throws MonitorObjectNotFoundException
	 */
	private boolean isDimensionIdValid(String modelId, String mcId,
			String dimensionId) throws DataAccessException, SQLException, MonitorObjectNotFoundException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "isDimensionIdValid()",
					"Entry: modelId=" + modelId + " mcid=" + mcId
							+ " dimensionId=" + dimensionId);
		}

		boolean isValid = false;
		RepositoryAccess access = null;
		try {
			access = new RepositoryAccess();

		    // Dimensions come back as Properties objects; entries without a dimensionId key are
		    // skipped, and the first feed-form match ends the loop.
		    for (Iterator dimensionIterator = access.getDimensionsForMonitoringContext(
					ResourceUtils.convertURIIdToReposId(modelId, mcId), 0L).iterator(); dimensionIterator.hasNext();) {
		    	Properties properties = (Properties) dimensionIterator.next();
		    	if (properties.containsKey("dimensionId")) {
		    		String id = properties.getProperty("dimensionId");
		    		if (ResourceUtils.convertReposIdToFeedId(id).equals(dimensionId)) {
		    			isValid = true;
		    			break;
		    		}
		    	}		    	
		    }
		} finally {
			if (access != null) {
				access.closeConnection();
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "isDimensionIdValid()",
					"Exit: retVal=" + isValid);
		}

		return isValid;
	}

	/**
	 * Check if a KPI ID is valid in any version of the model.
	 * 
	 * @param modelId
	 *            Model ID.
	 * @param kpiId
	 *            KPI ID
	 * 
	 * @return
	 * @throws SQLException
	 *             Database exception.
	 * @throws DataAccessException
	 *             DataAccess exception
	 * @throws MonitorObjectNotFoundException 
	 */
	private boolean isKPIIdValid(String modelId, String kpiId)
			throws DataAccessException, SQLException, MonitorObjectNotFoundException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "isKPIIdValid()",
					"Entry: modelId=" + modelId + " kpiId=" + kpiId);
		}

		boolean isValid = false;
		RepositoryAccess access = null;
		try {
			access = new RepositoryAccess();
			// The model is addressed with a leading slash and every version is searched, so a KPI
			// present in any version counts as valid; no versions means false.
			long versions[] = access.getModelVersions("/" + modelId);
			if (versions != null && versions.length > 0) {
                for (int i = 0; i < versions.length; i++) {
					List ids = access.getKpiIdsForModelAndVersion("/"+modelId,versions[i]);	
					if (ids != null && !ids.isEmpty()) {
						Iterator idsIterator = ids.iterator();
						while (idsIterator.hasNext()) {
							// The loops do not stop at a match; the result is the same, only the
							// remaining IDs are still read.
							String id = ResourceUtils.convertReposIdToFeedId((String)idsIterator.next());
							if (id.equals(kpiId)) {
								isValid = true;
							}
						}
					}
				}
			}

		} finally {
			if (access != null) {
				access.closeConnection();
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "isKPIIdValid()",
					"Exit: retVal=" + isValid);
		}

		return isValid;
	}

	/**
	 * Check if an Alert Template ID is valid.
	 * 
	 * @param modelId
	 *            Model ID.
	 * @param alertTemplateId
	 *            Alert Template ID.
	 * 
	 * @return
	 * @throws DataAccessException
	 *             if no action manager is available.
	 */
	private boolean isAlertTemplateIdValid(String modelId,
			String alertTemplateId) throws DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "isAlertTemplateIdValid()",
					"Entry: modelId=" + modelId + " alertTemplateId="
							+ alertTemplateId);
		}

		boolean isValid = false;
		// getActManager returns nothing; success shows only in the actManager field, and null
		// there means the lookup or the connection failed.
		getActManager();
		if (actManager == null) {
			String msg = Messages.getMessage("CWMDS7511E");
			throw new DataAccessException(msg);
		}

		// Template IDs are compared directly with the action IDs of the model, without the
		// feed-form conversion used for the other object types.
		List ids = actManager.getActSituationByModelId(modelId);
		if (ids != null && !ids.isEmpty()) {
			Iterator idsIterator = ids.iterator();
			while (idsIterator.hasNext()) {
				ActSituation act = (ActSituation) idsIterator.next();
				if (act.getId().equals(alertTemplateId)) {
					isValid = true;
					break;
				}
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "isAlertTemplateIdValid()",
					"Exit: retVal=" + isValid);
		}

		return isValid;
	}

	/**
	 * Get a Monitor Action Manager instance.
	 */
	private void getActManager() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "getActManager()", "Entry");
		}

		InitialContext context = null;
		// The manager is created once and reused until closeActManager clears the field; the data
		// source is looked up by the JNDI name jdbc/wbm/MonitorDatabase.
		if (actManager == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, className, "getActManager()",
								"actManager is null. Create one now.");
			}

			DataSource dataSource = null;
			try {
				context = new InitialContext();
			    dataSource = (DataSource) context.lookup("jdbc/wbm/MonitorDatabase");
			} catch (ServiceUnavailableException se) {
				FFDCFilter.processException(se, className + "." + "getActManager()", "1981", this);
				actManager = null;
				return;
			} catch (NamingException ne1) {
				FFDCFilter.processException(ne1, className + "." + "getActManager()", "1979", this);
				actManager = null;
				return;
			}

			// A new connection from the data source is handed to the manager with the repository
			// schema, and is closed only through closeActManager.
			try {
				// Get a connection to repository
				Connection connection = dataSource.getConnection();
				actManager = new MonitorActionManager(connection, monrepos.getSchema());
			} catch (SQLException aException) {
			    FFDCFilter.processException(aException, className + "." + "getActManager()", "1989", this);
			    actManager = null;
			}
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className, "getActManager()",
						"actManager is not null.");
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "getActManager()", "Exit");
		}

		return;
	}

	/**
	 * Close the Monitor Action Manager.
	 */
	private void closeActManager() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "closeActManager()", "Entry");
		}

		// Does nothing when no manager exists, so callers may invoke it whenever they finish; the
		// field is cleared even if closing fails, so the next use opens a new connection.
		if (actManager != null) {
			try {
			    actManager.closeDataSourceConnection();
            } catch (SQLException aException) {
			    FFDCFilter.processException(aException, className + "." + "closeActManager()", "2022", this);
            }
			actManager = null;
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "closeActManager()", "Exit");
		}

		return;
	}

}
