package com.ibm.wbimonitor.resources.apis;

import com.ibm.icu.util.GregorianCalendar;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.HorribleTomHackForLackOfForeignKeys;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionId;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionStep;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionStepId;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepId;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.LifecycleAccess;
import com.ibm.wbimonitor.repository.SchedulerAccessMethods;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.repository.apis.RepositoryConstants;
import com.ibm.wbimonitor.repository.beans.ModelCubeStatusBean;
import com.ibm.wbimonitor.repository.beans.ModelServiceConfigBean;
import com.ibm.wbimonitor.repository.beans.ModelVersionServiceConfigBean;
import com.ibm.wbimonitor.repository.exceptions.SchedulerDataAccessException;
import com.ibm.wbimonitor.resources.g11n.GlobalizationInfo;
import com.ibm.wbimonitor.rest.exceptions.InvalidFilterInputsException;
import com.ibm.wbimonitor.rest.exceptions.InvalidInputException;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.wbimonitor.rest.security.filter.RepositoryAccessFactory;
import com.ibm.wbimonitor.rest.util.DiagramURLProvider;
import com.ibm.wbimonitor.rest.util.ExportValuesUtil;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.wbimonitor.xml.diagram.Diagram;
import com.ibm.wbimonitor.xml.diagram.DiagramDataValue;
import com.ibm.wbimonitor.xml.diagram.DiagramFormatter;
import com.ibm.wbimonitor.xml.diagram.DiagramFormatterException;
import com.ibm.wbimonitor.xml.expression.analyzer.XFunctionAndOperatorManager;
import com.ibm.wbimonitor.xml.expression.value.Value;
import com.ibm.wbimonitor.xml.expression.xdm.definitions.TypeDefinition;
import com.ibm.wbimonitor.xml.expression.xdm.type.Occurrence;
import com.ibm.wbimonitor.xml.expression.xdm.type.Type;
import com.ibm.wbimonitor.xml.server.gen.exp.DataTypes;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssistException;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionSignature;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDate;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xml.server.gen.exp.XsTime;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedMap;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * Builds the JSON representations of the monitor REST resources from repository data.
 */
public class ResourceAccess {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2015.";   //$NON-NLS-1$
    private static final String CLASSNAME = ResourceAccess.class.getName();
    /**
     * Shared by every method here and by the diagram formatter's trace adapter set up in the
     * static block below, so formatter trace output is switched on and off with this class's log
     * level.
     */
    private static Logger logger = Logger.getLogger(CLASSNAME);

    /**
     * Value of cubeRefreshType meaning that mcIDOrCubeName holds a monitoring context id.
     * getCubeRefreshStatus only compares against CUBE_REFRESH_REQ_WITH_CUBENAME, so any other
     * value, this one included, takes the MC id branch.
     */
    public static final int CUBE_REFRESH_REQ_WITH_MCID = 0;
    /**
     * Value of cubeRefreshType meaning that mcIDOrCubeName holds a cube name, which
     * getCubeRefreshStatus then resolves to its MC id by a case-insensitive search of the model's
     * MC and cube name list.
     */
    public static final int CUBE_REFRESH_REQ_WITH_CUBENAME = 1;

    /**
     * Returned by checkModelResourceModified when there is no enablement time to hash. Callers
     * test only for null, so this value simply lets the full payload go out, while the "ETag"
     * entry is removed from the parameters map.
     */
    protected static final String CANNOT_GENERATE_ETAG = "CANNOT_GENERATE_ETAG";

    /**
     * Each request asks the factory for a fresh RepositoryAccess; the caller owns it and must pass
     * it to closeConnection on every exit path, which is why most methods close in a finally block
     * or before each early return.
     */
    protected static RepositoryAccessFactory factory = new RepositoryAccessFactory();

    /**
     * One formatter instance serves every request: getMCDiagram renders plain diagrams with it,
     * getInstanceDiagram renders diagrams filled with instance values, and
     * getRelevantMetricsForInstanceDiagram asks it which metric ids a visualization references.
     */
    protected static DiagramFormatter dg = new DiagramFormatter();

    //Send the diagram formatter's trace messages to our logger
    static {
    	//Wire up the diagram tracing adapter
        dg.setTraceAdapter(new DiagramFormatter.ITraceAdapter()
        {
            // Forwards each formatter trace message unchanged, at the level the formatter chose,
            // to this class's logger.
            public void trace(Level level,String s)
            {
                logger.log(level,s);
            }
            // Lets the formatter ask first and skip building a message that the logger would drop
            // at that level.
            public boolean isEnabled(Level level)
            {
                return logger.isLoggable(level);
            }
        });
    }

    //The following static objects are used to sort out Types of metrics found in an instance table
    //in getRelevantMetricsForInstanceDiagram, and are set up here to reduce the number of object constructions as the
    //server processes instances in the resultset
    private static final Type maybeBoolean = new Occurrence( XsBoolean.ITEM_TYPE.asType(), Occurrence.Indicator.ZeroOrOne );
	/**
	 * Every cached type is an XPath item type with ZeroOrOne occurrence, so a metric column that
	 * is SQL NULL can be handed to the formatter as an empty sequence and still match the declared
	 * type of that metric.
	 */
	private static final Type maybeString = new Occurrence( XsString.ITEM_TYPE.asType(), Occurrence.Indicator.ZeroOrOne );
	private static final Type maybeInteger = new Occurrence( XsInteger.ITEM_TYPE.asType(), Occurrence.Indicator.ZeroOrOne );
	private static final Type maybeDecimal = new Occurrence( XsDecimal.ITEM_TYPE.asType(), Occurrence.Indicator.ZeroOrOne );
	private static final Type maybeDate = new Occurrence( XsDate.ITEM_TYPE.asType(), Occurrence.Indicator.ZeroOrOne );
	private static final Type maybeTime = new Occurrence( XsTime.ITEM_TYPE.asType(), Occurrence.Indicator.ZeroOrOne );
	private static final Type maybeDateTime = new Occurrence( XsDateTime.ITEM_TYPE.asType(), Occurrence.Indicator.ZeroOrOne );
	/**
	 * Used for metrics of type "duration", "STOPWATCH-A" and "STOPWATCH-NA"; "COUNTER" metrics
	 * reuse maybeInteger instead of a type of their own.
	 */
	private static final Type maybeDayTimeDuration = new Occurrence( TypeDefinition.DayTimeDuration.asType(), Occurrence.Indicator.ZeroOrOne );


	//KPI icon folders
	private static final String MONITOR_IMAGE_FOLDER = "images/kpi/monitorIcons/";
	/**
	 * getKpiIcons keeps an icon URI when either folder string appears anywhere in it, found with
	 * indexOf, not only at its start.
	 */
	private static final String CUSTOM_IMAGE_FOLDER = "images/kpi/customIcons/";

    /**
     * Retrieves the list of models, each with its versions.
     *
     * @param parameters request parameters
     * @return String jsonStream
     *
     **/
    public static String getMonitorModels(HashMap<String,Object>  parameters) {

        // The isLoggable guard keeps the entry message, with its string concatenation of the
        // parameters map, from being built when FINER tracing is off; the same pattern guards
        // every trace call in this class.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getMonitorModels(HashMap<String, Object> parameters)", "Entry: " + "parameters=" + parameters);
        }

        // Starts as null so the finally block can call closeConnection even when getRepos itself
        // throws; closeConnection skips a null argument.
        RepositoryAccess repos = null;
        JSONArray mArray = new JSONArray();

        try {

            repos = factory.getRepos();
            // The ids come back in repository form and are converted to feed form only when
            // written to the JSON, while the repository calls below keep using the raw form.
            String[] modelIds =  repos.getAllModelIds();
            for(int i = 0; i < modelIds.length; i++) {

                // A fresh version array per model, so versions never leak from one model's entry
                // into the next.
                JSONArray mvArray = new JSONArray();

                // Get model versions using the following method:
                // getModelVersions(String+modelId, boolean allowRetired)
                long[] versionids = repos.getModelVersions(modelIds[i], false);

                // There is no need to return a model that doesn't have any versions
                JSONObject mObject = new JSONObject();
                // Models with no non-retired versions are left out entirely. For example, model A
                // with versions [1, 2] and model B with none gives an array holding only A's
                // entry.
                if(versionids.length > 0) {
                    // Convert each model id to feed model id before returning it.
                    // Assumption: there is no name space for model ids.
                    mObject.put("Model ID", ResourceUtils.convertReposIdToFeedId(modelIds[i]));

                    for(int j = 0; j < versionids.length; j++) {

                        Properties modelProps = repos.getModelInfoByModelId(modelIds[i], versionids[j]);

                        // Each version costs one getModelInfoByModelId call, so a model with n
                        // versions issues n repository lookups for display names alone.
                        JSONObject mvObject = new JSONObject();
                        mvObject.put("Model Display Name", modelProps.getProperty("displayName"));
                        mvObject.put("Version", versionids[j]);

                        mvArray.add(mvObject);
                    }

                    mObject.put("Versions", mvArray);

                    // Added only inside the version check; the object built for a model without
                    // versions is discarded.
                    mArray.add(mObject);
                }
            }
        } catch (Exception e) {
            // Any Exception, runtime ones included, ends here, so this method always returns a
            // String; the Exit trace below is skipped on this path.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.resources.apis.ResourceAccess.getMonitorModels", "111", new Object[] { parameters });
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getMonitorModels(HashMap<String, Object> parameters)", null, e);
            }
            // The status string replaces the model list completely; no partial array built before
            // the failure is returned.
            return ResourceUtils.setGeneralThrowableStatus(e);
        } finally {
            //Close the connection
            closeConnection(repos);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getMonitorModels(HashMap<String, Object> parameters)", "Exit");
		}

        // Result shape: an array of {"Model ID", "Versions": [{"Model Display Name", "Version"}]}
        // objects, one per model that has versions.
        return ResourceUtils.getSerializedJSON(mArray);
    }

    /**
     * Retrieves the versions of a model.
     *
     * @param modelID the model id
     * @param parameters request parameters
     * @return String jsonStream
     *
     **/
    public static String getMonitorModelVersions( String modelID, HashMap<String, Object> parameters)
    {
        // Entry trace; the method name in the trace omits the parameter list, unlike
        // getMonitorModels.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getMonitorModelVersions()", "Entry: " + "modelID=" + modelID + " parameters=" + parameters);
        }

        JSONObject mvObject = new JSONObject();
        JSONArray mvArray = new JSONArray();

        RepositoryAccess repos = null;


        try {

        	repos = factory.getRepos();
            // Get model version ids
            String modelUniqueName = "/" + modelID;
        	// The incoming modelID is in feed form, so a "/" is prefixed to form the repository's
        	// unique model name before looking up versions.
        	long[] versionids = repos.getModelVersions(modelUniqueName, false);

            // If the model resources have not changed since the ETag the client sent,
            // answer with "304" instead of the payload.
            String eTag = checkModelResourceModified(modelID, 0, parameters, repos, versionids);
            // Passing the version ids already read spares checkModelResourceModified a second
            // lookup when the list is non-empty; with an empty list it fetches the versions
            // itself. A null result means the hash matched If-None-Match.
            if(eTag == null)
            {
            	if (logger.isLoggable(WsLevel.FINER)) {
                	logger.logp(WsLevel.FINER, CLASSNAME, "getMonitorModelVersions()", "Exit: Resource has not changed. Returning 304...");
            	}

                //Resource not modified... return "Not-Modified" in status header to tell
                //Client library that they can reuse the old cached representation...
                return ResourceUtils.setResourceNotModifiedStatus(parameters);
            }

            // Get model names
            for(int i = 0; i < versionids.length; i++ )
            {
            	// One display-name lookup per version, mirroring getMonitorModels but for a single
            	// model.
            	JSONObject miniObj = new JSONObject();
            	Properties props = repos.getModelInfoByModelId(modelUniqueName, versionids[i]);
                miniObj.put("Model Display Name", props.getProperty("displayName"));
                miniObj.put("Version", versionids[i]);
            	mvArray.add(miniObj);
            }
            // The model id is echoed as given, not converted, since it already arrived in feed
            // form.
            mvObject.put("Model ID", modelID);
            mvObject.put("Versions", mvArray);

        } catch (SQLException e) {
            // Each exception type maps to its own status builder: SQLException to the SQL status,
            // MonitorObjectNotFoundException to the not-found status, and the data-access and
            // metamodel failures to the general status.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.resources.api.ResourceAccess.getMonitorModelVersions", "161", new Object[] { modelID, parameters });
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getMonitorModelVersions()", null, e);
            }
            return ResourceUtils.setSQLExceptionStatus(e);
        } catch (DataAccessException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.resources.api.ResourceAccess.getMonitorModelVersions", "167", new Object[] { modelID, parameters });
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getMonitorModelVersions()", null, e);
            }
            return ResourceUtils.setGeneralThrowableStatus(e);
        } catch (MetaModelPersistenceException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.resources.api.ResourceAccess.getMonitorModelVersions", "167a", new Object[] { modelID, parameters });
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getMonitorModelVersions()", null, e);
            }
            return ResourceUtils.setGeneralThrowableStatus(e);
        } catch (MonitorObjectNotFoundException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.resources.api.ResourceAccess.getMonitorModelVersions", "174", new Object[] { modelID, parameters });
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getMonitorModelVersions()", null, e);
            }
            return ResourceUtils.setMonitorObjectNotFoundStatus(e);
        } finally {
			//Close the connection
			closeConnection(repos);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getMonitorModelVersions()", "Exit");
		}

        // Return the json representation of what is in mvObject
        return ResourceUtils.getSerializedJSON(mvObject);
    }

    /**
     * Returns one model version as {"Model ID", "Version", "Model Display Name", "Kpi Cache
     * Refresh Interval"}. It works in two phases, first an existence and ETag check, then a
     * property read, and has no finally block, so every return path closes the connection itself.
     */
    public static String getMonitorModelVersion(String modelID, long versionID, HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getMonitorModelVersion()", "Entry: " +
                        "modelID=" + modelID + " version=" + versionID + " parameters=" + parameters);
        }

        RepositoryAccess repos = null;

    	try {

    		// Opened inside the same try as the checks, so a failure to connect is reported
    		// through the same catch clauses.
    		repos = factory.getRepos();

    		//1st check to see if the model version exists before we issue call to GET model version
    		if(!ResourceUtils.modelVersionExists(repos, modelID, versionID))
    		{
    			// The not-found status is built from the MODEL_VERSION kind plus the version and
    			// model ids, so the message names exactly what was missing.
    			String jsonString = ResourceUtils.setMonitorObjectNotFoundStatus(RepositoryConstants.MODEL_VERSION, versionID, modelID);
    			if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(WsLevel.SEVERE, CLASSNAME, "getMonitorModelVersion()", jsonString);
                }
    			if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, "getMonitorModelVersion()", "Exit");
    			}
    			// Closed here because this method has no finally block; each early return below
    			// does the same.
    			closeConnection(repos);
    			return jsonString;

    		}

    		// Version 0 with a null version list makes the ETag cover every version of the model,
    		// so enabling dashboards for any version changes the ETag of this single-version
    		// resource too.
    		String eTag = checkModelResourceModified(modelID, 0, parameters, repos, null);
    		if(eTag == null)
    		{
    			if (logger.isLoggable(WsLevel.FINER)) {
                	logger.logp(WsLevel.FINER, CLASSNAME, "getMonitorModelVersion()", "Exit: Resource has not changed. Returning 304...");
    			}

    			// Connection closed before the 304 answer, since the second phase never runs on
    			// this path.
    			closeConnection(repos);

    			//Resource not modified... return "Not-Modified" in status header to tell
    			//Client library that they can reuse the old cached representation...
    			return ResourceUtils.setResourceNotModifiedStatus(parameters);
    		}
    	}
    	catch (PersistenceException e) {
            // Each catch closes the connection before returning its status, for the same reason as
            // the early returns above.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.resources.api.ResourceAccess.getMonitorModelVersion", "204", new Object[]{modelID, versionID, parameters});
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getMonitorModelVersion()", null, e);
            }
            closeConnection(repos);
            return ResourceUtils.setGeneralThrowableStatus(e);
    	} catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.resources.api.ResourceAccess.getMonitorModelVersion", "0001", new Object[]{modelID, versionID, parameters});
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getMonitorModelVersion()", null, e);
            }
            closeConnection(repos);
            return ResourceUtils.setSQLExceptionStatus(e);
        } catch (DataAccessException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.resources.api.ResourceAccess.getMonitorModelVersions", "0002", new Object[] { modelID, versionID, parameters });
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getMonitorModelVersion()", null, e);
            }
            closeConnection(repos);
            return ResourceUtils.setGeneralThrowableStatus(e);
        } catch (MetaModelPersistenceException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.resources.api.ResourceAccess.getMonitorModelVersions", "0003", new Object[] { modelID, versionID, parameters });
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getMonitorModelVersion()", null, e);
            }
            closeConnection(repos);
            return ResourceUtils.setGeneralThrowableStatus(e);
		}catch (MonitorObjectNotFoundException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.resources.api.ResourceAccess.getMonitorModelVersion", "217", new Object[]{modelID, versionID, parameters});
			if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getMonitorModelVersion()", null, e);
            }
			closeConnection(repos);
			return ResourceUtils.setMonitorObjectNotFoundStatus(e);
		}


    	// Second phase: the connection is still open, as every error path of the first phase has
    	// already returned.
    	JSONObject mvObject = new JSONObject();
    	try {
			// props[0] holds the display name and props[1] the KPI cache refresh interval as text,
			// or null when none is set.
			String[] props = ResourceUtils.getModelProperties(repos, modelID, versionID);
			String modelDisplayName = props[0];
			Integer kpiCacheRefreshInterval = null;
			// A null interval stays null and is written to the JSON as a null value rather than a
			// number.
			if(null != props[1])
				kpiCacheRefreshInterval = new Integer(props[1]);

			// Construct request
    		mvObject.put("Model ID", modelID);
    		mvObject.put("Version", versionID);
    		mvObject.put("Model Display Name", modelDisplayName);
    		// Field order in the JSON object is not guaranteed, since the keys are simply put into
    		// a map.
    		mvObject.put("Kpi Cache Refresh Interval", kpiCacheRefreshInterval);

		} catch (PersistenceException  e) {

            FFDCFilter.processException(e, "com.ibm.wbimonitor.resources.api.ResourceAccess.getMonitorModelVersion", "253", new Object[]{modelID, versionID, parameters});
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getMonitorModelVersion()", null, e);
            }
            closeConnection(repos);
            return ResourceUtils.setGeneralThrowableStatus(e);

		} catch (MonitorObjectNotFoundException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.resources.api.ResourceAccess.getMonitorModelVersion", "269", new Object[]{modelID, versionID, parameters});
			if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getMonitorModelVersion()", null, e);
            }
			closeConnection(repos);
			return ResourceUtils.setMonitorObjectNotFoundStatus(e);
		} catch (DataAccessException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.resources.api.ResourceAccess.getMonitorModelVersion", "328", new Object[] { modelID, versionID, parameters });
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getMonitorModelVersion()", null, e);
            }
            closeConnection(repos);
            return ResourceUtils.setGeneralThrowableStatus(e);
        }

		//Close the connection
		closeConnection(repos);

		// Return the json representation of what is in mvObject
    	return ResourceUtils.getSerializedJSON(mvObject);
    }

    /**
     * Cross-version list of monitoring contexts: version 0 is passed to retrieveMCArray, and the
     * result carries no "Version" key.
     */
    public static String getCrossVersionMonitoringContexts(String modelID, HashMap<String,Object> parameters) {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getCrossVersionMonitoringContexts()", "Entry: " +
		 	 "modelID=" + modelID + " parameters=" + parameters);
		}

	    RepositoryAccess repos = null;

		//Get DB connection to service this request
		try {

		  // The connection is obtained in its own try so connection failures map to their own
		  // statuses before any JSON is built.
		  repos = factory.getRepos();

	    } catch (DataAccessException dae) {
	    	FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0004",
	    								new Object[] { modelID, parameters });
	    	if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getCrossVersionMonitoringContexts()", null, dae);
			}
	    	// repos is still null on this path; the call is harmless because closeConnection skips
	    	// null.
	    	closeConnection(repos);
	    	return ResourceUtils.setGeneralThrowableStatus(dae);
		} catch (SQLException e) {
	        FFDCFilter.processException(e, ResourceAccess.class.getName(), "0005",
	        							new Object[] { modelID, parameters });
	        if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getCrossVersionMonitoringContexts()", null, e);
            }
	        closeConnection(repos);
	        return ResourceUtils.setSQLExceptionStatus(e);
	    }

		JSONObject mcArrayObject = new JSONObject();
		JSONArray mcArray = new JSONArray();
		// The array is attached before it is filled; the object holds the same array instance, so
		// entries added by retrieveMCArray appear in the serialized output.
		mcArrayObject.put("Model ID", modelID);
		mcArrayObject.put("MC Array", mcArray);


		// Chooses the shape: false gives top-level MCs, each with its direct children as id and
		// name; true gives the full nested tree under each top-level MC.
		boolean allChildren = ResourceUtils.getAllChildLevels(parameters);

		try {

			// A model with no MCs leaves the array empty, which is returned as a normal result
			// rather than an error.
			retrieveMCArray(repos, modelID, 0, mcArray, allChildren);

		}
		catch (MonitorObjectNotFoundException e) {
			FFDCFilter.processException(e, ResourceAccess.class.getName(), "0006",
										new Object[] { modelID, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getCrossVersionMonitoringContexts()", null, e);
			}
			return ResourceUtils.setMonitorObjectNotFoundStatus(e);
        } catch (DataAccessException dae) {
	    	FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0007",
	    								new Object[] { modelID, parameters });
	    	if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getCrossVersionMonitoringContexts()", null, dae);
			}
	    	return ResourceUtils.setGeneralThrowableStatus(dae);
		} finally {
			// Runs on the error returns above as well as on success, so every path after
			// connecting closes the connection exactly here.
			closeConnection(repos);
		}

	  	return ResourceUtils.getSerializedJSON(mcArrayObject);
	}

    /**
     * Same as the cross-version variant but for one version, which is passed to the helpers and
     * echoed under "Version".
     */
    public static String getVersionedMonitoringContexts(String modelID, long versionID, HashMap<String,Object> parameters) {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getVersionedMonitoringContexts()", "Entry: " +
		 	 "modelID=" + modelID + " version=" + versionID + " parameters=" + parameters);
		}

	    RepositoryAccess repos = null;

		//Get DB connection to service this request
		try {

		  repos = factory.getRepos();

	    } catch (DataAccessException dae) {
	    	FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0008",
	    								new Object[] { modelID, versionID, parameters });
	    	if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getVersionedMonitoringContexts()", null, dae);
			}
	    	closeConnection(repos);
	    	return ResourceUtils.setGeneralThrowableStatus(dae);
		} catch (SQLException e) {
	        FFDCFilter.processException(e, ResourceAccess.class.getName(), "0009",
	        							new Object[] { modelID, versionID, parameters });
	        if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getVersionedMonitoringContexts()", null, e);
            }
	        closeConnection(repos);
	        return ResourceUtils.setSQLExceptionStatus(e);
	    }

		// Read before any JSON is built; parameters without the flag give the one-level shape.
		boolean allChildren = ResourceUtils.getAllChildLevels(parameters);

		JSONObject mcArrayObject = new JSONObject();
		JSONArray mcArray = new JSONArray();
        // Keys and the empty array are set before retrieval, so on success the output is {"Model
        // ID", "Version", "MC Array"}.
        mcArrayObject.put("Model ID", modelID);
        mcArrayObject.put("Version", versionID);
        mcArrayObject.put("MC Array", mcArray);

       	try {

			// MC ids come from the repository for this version only; an unknown version surfaces
			// through the exceptions below.
			retrieveMCArray(repos, modelID, versionID, mcArray, allChildren);

		}
		catch (MonitorObjectNotFoundException e) {
			FFDCFilter.processException(e, ResourceAccess.class.getName(), "0010",
										new Object[] { modelID, versionID, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getVersionedMonitoringContexts()", null, e);
			}
			return ResourceUtils.setMonitorObjectNotFoundStatus(e);
        } catch (DataAccessException dae) {
	    	FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0011",
	    								new Object[] { modelID, versionID, parameters });
	    	if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getVersionedMonitoringContexts()", null, dae);
			}
	    	return ResourceUtils.setGeneralThrowableStatus(dae);
		} finally {
			closeConnection(repos);
		}

	  	return ResourceUtils.getSerializedJSON(mcArrayObject);
	}

 	/**
     * Retrieves a single monitoring context across all versions.
     *
     * @param modelID the model id
     * @param mcID the monitoring context id
     * @param parameters request parameters
     * @return String jsonStream
     **/
    public static String getCrossVersionMonitoringContextData( String modelID, String mcID, HashMap<String,Object> parameters) {

    	// Entry trace for the single-MC, cross-version lookup.
    	if(logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, "getCrossVersionMonitoringContextData()", "Entry: " +
    					 "modelID=" + modelID + " mcId=" + mcID + " parameters=" + parameters);
    	}

    	RepositoryAccess repos = null;

    	try {

    		repos = factory.getRepos();

		} catch(DataAccessException dae) {
			FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0012",
										new Object[] { modelID, mcID, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getCrossVersionMonitoringContextData()", null, dae);
			}
			closeConnection(repos);
			return ResourceUtils.setGeneralThrowableStatus(dae);
		} catch (SQLException e) {
            FFDCFilter.processException(e, ResourceAccess.class.getName(), "0013",
            							new Object[] { modelID, mcID, parameters });
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getCrossVersionMonitoringContextData()", null, e);
            }
            closeConnection(repos);
            return ResourceUtils.setSQLExceptionStatus(e);
        }


      	JSONObject mcObject = new JSONObject();

      	// Combines the feed model id and MC id into the repository id that the repository lookups
      	// expect.
      	String reposMCID = ResourceUtils.convertURIIdToReposId(modelID, mcID);
      	boolean allChildren = ResourceUtils.getAllChildLevels(parameters);

      	try {

      		// No "Model ID" or "Version" key is added in this variant, so the object holds only
      		// what retrieveSingleMC writes.
      		retrieveSingleMC(repos, mcObject, modelID, 0, reposMCID, allChildren);

		} catch (MonitorObjectNotFoundException e) {
			FFDCFilter.processException(e, ResourceAccess.class.getName(), "0014",
										new Object[] { modelID, mcID, parameters });
			if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getCrossVersionMonitoringContextData()", null, e);

            return ResourceUtils.setMonitorObjectNotFoundStatus(e);
		} catch (DataAccessException dae) {
	    	FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0015",
	    								new Object[] { modelID, mcID, parameters });
	    	if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getCrossVersionMonitoringContextData()", null, dae);
			}
	    	return ResourceUtils.setGeneralThrowableStatus(dae);
		}  finally {

			closeConnection(repos);
		}

		return ResourceUtils.getSerializedJSON(mcObject);
    }

	/**
	 * Versioned twin of getCrossVersionMonitoringContextData; it also echoes the model id and
	 * version.
	 */
	public static String getVersionedMonitoringContextData(String modelID, long versionID, String mcID, HashMap<String,Object> parameters) {

    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, "getVersionedMonitoringContextData()", "Entry: " +
    				    "modelID=" + modelID + " version=" + versionID + " mcId=" + mcID + " parameters=" + parameters);
    	}

    	RepositoryAccess repos = null;

    	try {

    		repos = factory.getRepos();

		} catch(DataAccessException dae) {
			FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0016",
										new Object[] { modelID, versionID, mcID, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getVersionedMonitoringContextData()", null, dae);
			}
			closeConnection(repos);
			return ResourceUtils.setGeneralThrowableStatus(dae);
		} catch (SQLException e) {
            FFDCFilter.processException(e, ResourceAccess.class.getName(), "0017",
            							new Object[] { modelID, versionID, mcID, parameters });
            if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getVersionedMonitoringContextData()", null, e);
            }
            closeConnection(repos);
            return ResourceUtils.setSQLExceptionStatus(e);
        }

      	JSONObject mcObject = new JSONObject();

      	String reposMCID = ResourceUtils.convertURIIdToReposId(modelID, mcID);
      	boolean allChildren = ResourceUtils.getAllChildLevels(parameters);

		// Put before retrieveSingleMC so that both keys survive alongside the MC fields it adds.
		mcObject.put("Model ID", modelID);
		mcObject.put("Version", versionID);


		try {

			// With allChildren the MC's whole subtree is nested under "Child MCs"; otherwise only
			// direct children are listed.
			retrieveSingleMC(repos, mcObject, modelID, versionID, reposMCID, allChildren);

		} catch (MonitorObjectNotFoundException e) {
			FFDCFilter.processException(e, ResourceAccess.class.getName(), "0018",
										new Object[] { modelID, versionID, mcID, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getVersionedMonitoringContextData()", null, e);
            }
            return ResourceUtils.setMonitorObjectNotFoundStatus(e);
		} catch (DataAccessException dae) {
	    	FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0019",
	    								new Object[] { modelID, versionID, mcID, parameters });
	    	if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getVersionedMonitoringContextData()", null, dae);
			}
	    	return ResourceUtils.setGeneralThrowableStatus(dae);
		} finally {
			closeConnection(repos);
		}

		return ResourceUtils.getSerializedJSON(mcObject);
	}

    /**
     * Retrieves the metrics of a monitoring context across all versions.
     *
     * @param modelID the model id
     * @param mcID the monitoring context id
     * @param parameters request parameters
     * @return String jsonStream
     **/
    public static String getCrossVersionMetrics( String modelID, String mcID, HashMap<String,Object> parameters) {

    	// Entry trace for the cross-version metric list.
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getCrossVersionMetrics()", "Entry: " +
						"modelID=" + modelID + " mcId=" + mcID + " parameters=" + parameters);
		}

      	// The result containers are created before connecting; on a connection failure they are
      	// simply dropped.
      	JSONArray metricArray = new JSONArray();
		JSONObject mcMetricObject = new JSONObject();

	    RepositoryAccess repos = null;

	    try {

		     repos = factory.getRepos();

		} catch(DataAccessException dae) {
			FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0020",
										new Object[] { modelID, mcID, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getCrossVersionMetrics()", null, dae);
			}
			closeConnection(repos);
			return ResourceUtils.setGeneralThrowableStatus(dae);
		} catch (SQLException e) {
            FFDCFilter.processException(e, ResourceAccess.class.getName(), "0021",
            							new Object[] { modelID, mcID, parameters });
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getCrossVersionMetrics()", null, e);
            }
            closeConnection(repos);
            return ResourceUtils.setSQLExceptionStatus(e);
        }

		mcMetricObject.put("Model ID", modelID);
		mcMetricObject.put("MCID", mcID);
		mcMetricObject.put("Metric Array", metricArray);

		try {

			// Version 0 selects the cross-version metric definitions; hidden metrics are filtered
			// out inside retrieveMetricArray.
			retrieveMetricArray(repos, metricArray, modelID, mcID, 0);

		} catch (SQLException e) {
			FFDCFilter.processException(e, ResourceAccess.class.getName(), "0022",
										new Object[] { modelID, mcID, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getCrossVersionMetrics()", null, e);
            }
            return ResourceUtils.setSQLExceptionStatus(e);
		} catch (MonitorObjectNotFoundException e) {
			FFDCFilter.processException(e, ResourceAccess.class.getName(), "0023",
												new Object[] { modelID, mcID, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getCrossVersionMetrics()", null, e);
            }
            return ResourceUtils.setMonitorObjectNotFoundStatus(e);
		} catch (DataAccessException dae) {
	    	FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0024",
	    								new Object[] { modelID, mcID, parameters });
	    	if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getCrossVersionMetrics()", null, dae);
			}
	    	return ResourceUtils.setGeneralThrowableStatus(dae);
		}finally {
			closeConnection(repos);
		}

		return ResourceUtils.getSerializedJSON(mcMetricObject);
	}

    /**
     * Versioned metric list; it has the same shape as getCrossVersionMetrics plus a "Version" key.
     */
    public static String getVersionedMetrics(String modelID, long versionID, String mcID, HashMap<String,Object> parameters) {

    	if(logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, "getVersionedMonitoringContextData()", "Entry: " +
        				"modelID=" + modelID + " version=" + versionID + " mcId=" + mcID + " parameters=" + parameters);
    	}

	    JSONArray metricArray = new JSONArray();
		JSONObject mcMetricObject = new JSONObject();

	    RepositoryAccess repos = null;

	    try {

		     repos = factory.getRepos();

		} catch(DataAccessException dae) {
			FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0025",
										new Object[] { modelID, versionID, mcID, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getVersionedMonitoringContextData()", null, dae);
			}
			closeConnection(repos);
			return ResourceUtils.setGeneralThrowableStatus(dae);
		} catch (SQLException e) {
            FFDCFilter.processException(e, ResourceAccess.class.getName(), "0026",
            							new Object[] { modelID, versionID, mcID, parameters });
            if (logger.isLoggable(WsLevel.SEVERE)) {
	        	logger.logp(WsLevel.SEVERE, CLASSNAME, "getVersionedMonitoringContextData()", null, e);
            }
            closeConnection(repos);
            return ResourceUtils.setSQLExceptionStatus(e);
        }

		mcMetricObject.put("Model ID", modelID);
		mcMetricObject.put("Version", versionID);
		mcMetricObject.put("MCID", mcID);
		mcMetricObject.put("Metric Array", metricArray);

		try {

			// Fills the array already attached under "Metric Array", so nothing needs re-attaching
			// afterwards.
			retrieveMetricArray(repos, metricArray, modelID, mcID, versionID);

		} catch (SQLException e) {
			FFDCFilter.processException(e, ResourceAccess.class.getName(), "0027",
										new Object[] { modelID, versionID, mcID, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getVersionedMonitoringContextData()", null, e);
            }
            return ResourceUtils.setSQLExceptionStatus(e);
		} catch (MonitorObjectNotFoundException e) {
			FFDCFilter.processException(e, ResourceAccess.class.getName(), "0028",
										new Object[] { modelID, versionID, mcID, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getVersionedMonitoringContextData()", null, e);
            }
            return ResourceUtils.setMonitorObjectNotFoundStatus(e);
		} catch (DataAccessException dae) {
	    	FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0029",
	    								new Object[] { modelID, versionID, mcID, parameters });
	    	if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getVersionedMonitoringContextData()", null, dae);
			}
	    	return ResourceUtils.setGeneralThrowableStatus(dae);
		}finally {
			closeConnection(repos);
		}

		return ResourceUtils.getSerializedJSON(mcMetricObject);
	}

    /**
     * Thin entry point: retrieveMetricValueArray opens and closes its own connection and builds
     * the whole response.
     */
    public static String getCrossVersionMetricValues(String modelID, String mcID, String metricID,
    												 HashMap<String,Object> parameters) {

    	if(logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, "getCrossVersionMetricValues()", "Entry: " +
    					"modelID=" + modelID + " mcId=" + mcID + " metricId=" + metricID + " parameters=" + parameters);
    	}

    	// Version 0 means the cross-version value list; the helper then omits the "Version" key
    	// from its output.
    	return retrieveMetricValueArray(parameters, modelID, mcID, metricID, 0);
    }

    /**
     * Versioned entry point for distinct metric values, delegating in the same way.
     */
    public static String getVersionedMetricValues(String modelID, long versionID, String mcID, String metricID,
    											  HashMap<String,Object> parameters) {

    	if(logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, "getVersionedMonitoringContextData()", "Entry: " +
    					"modelID=" + modelID + " version=" + versionID + " mcId=" + mcID+ " metricId=" + metricID +
    					" parameters=" + parameters);
    	}

    	// The helper checks that this model version exists before reading any values.
    	return retrieveMetricValueArray(parameters, modelID, mcID, metricID, versionID);
    }

    /**
     * This method is responsible for returning the Monitoring Context (MC) diagram
     *
     * This method is responsible for returning the diagram for the MC. If there is a
     * an error in retrieving the deployed visualization, function signatures or
     * the diagram back an exception will be returned.
     *
     * @param modelID the model id
     * @param versionID the model version
     * @param mcID the monitoring context id
     * @param diagramBaseURL the base URL used for links in the diagram
     * @param parameters request parameters
     * @return String jsonStream
     **/
    public static String getMCDiagram(String modelID, long versionID, String mcID, String diagramBaseURL,
    								  HashMap<String, Object> parameters) {

    	// Entry trace for the MC diagram request.
    	if(logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, "getMCDiagram()", "Entry: " +
    					"modelID=" + modelID + " version=" + versionID + " mcId=" + mcID + " uri=" + diagramBaseURL + " parameters=" + parameters);
    	}

		//Get our connection
	    RepositoryAccess repos = null;

	    try {

		    repos = factory.getRepos();

		} catch(DataAccessException dae) {
			FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0030",
										new Object[] { modelID, versionID, mcID, diagramBaseURL, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getMCDiagram()", null, dae);
			}
			closeConnection(repos);
			return ResourceUtils.setGeneralThrowableStatus(dae);
		} catch (SQLException sqle) {
            FFDCFilter.processException(sqle, ResourceAccess.class.getName(), "0031",
            							new Object[] { modelID, versionID, mcID, diagramBaseURL, parameters });
            if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getMCDiagram()", null, sqle);
            }
            closeConnection(repos);
            return ResourceUtils.setSQLExceptionStatus(sqle);
        }

		// Stays null when the repository has no visualization for the MC, which leads to the
		// failed-to-load status below.
		String visDiagramText = null;
		String reposMCID = ResourceUtils.convertURIIdToReposId(modelID, mcID);
		String xmlDiagram = "";

		try {
			// Reads the stored visualization text for this MC and version; missing text is not
			// treated as a not-found error.
			visDiagramText = repos.getVisualDiagramByMCId(reposMCID, versionID);

			// Only a stored visualization is rendered; a null text gives the failed-to-load status
			// instead of an exception.
			if( null != visDiagramText)
	        {
				// The second argument is 1 here and 2 in getInstanceDiagram; the base URL is the
				// one supplied by the caller.
				DiagramURLProvider urlProvider = new DiagramURLProvider(diagramBaseURL, 1);

				//Now get the function signatures for this model to be able to evaluate UDFs which might
				//be referenced in the model

				HashMap<String, Object>udfMap = ResourceUtils.getUDFInfoList(repos, modelID, versionID);

				// getUDFInfoList returns a map keyed by "XPathFunctionSignatureSet",
				// "PrefixToNamespaceMap" and "NamespaceToPrefixMap"; the unchecked casts depend on
				// those entries holding the types declared here.
				@SuppressWarnings("unchecked")
				Set<XPathFunctionSignature> xPathFunctionSignatures = (Set<XPathFunctionSignature>)udfMap.get("XPathFunctionSignatureSet");

				@SuppressWarnings("unchecked")
                Map<String,URI> prefixToNsMap    = (Map<String,URI>)udfMap.get("PrefixToNamespaceMap");

	            @SuppressWarnings("unchecked")
                Map<URI,String> nsToPrefixMap    = (Map<URI,String>)udfMap.get("NamespaceToPrefixMap");

	            // Built from this model version's function signatures so that user-defined
	            // function calls inside the diagram's expressions can be resolved during
	            // rendering.
	            XFunctionAndOperatorManager functionManager = new XFunctionAndOperatorManager(xPathFunctionSignatures);

				// getPlainDiagram takes no instance data, locale or time zone, so the MC diagram
				// is drawn without metric values.
				Diagram diag = dg.getPlainDiagram(visDiagramText, functionManager, prefixToNsMap, nsToPrefixMap, urlProvider);
	            // A null diagram from the formatter also maps to the failed-to-load status.
	            if(null != diag) {
	                xmlDiagram = diag.getSvg();
	                JSONObject jobj = new JSONObject();
				    jobj.put("XML Diagram", xmlDiagram);

				    return ResourceUtils.getSerializedJSON(jobj);

				} else {

	                return ResourceUtils.setFailedToLoadDiagramStatus();
	            }
            } else {

                // Reached when the MC has no stored visualization text.
                return ResourceUtils.setFailedToLoadDiagramStatus();
            }
		} catch (MonitorObjectNotFoundException e) {
            FFDCFilter.processException(e, ResourceAccess.class.getName(), "0032",
										new Object[] { modelID, versionID, mcID, diagramBaseURL, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getMCDiagram()", null, e);
            }

			return ResourceUtils.setMonitorObjectNotFoundStatus(e);
        } catch (DiagramFormatterException e) {
            FFDCFilter.processException(e, ResourceAccess.class.getName(), "0033",
            							new Object[] { modelID, versionID, mcID, diagramBaseURL, parameters });
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getMCDiagram()", null, e);
            }

            return ResourceUtils.setGeneralThrowableStatus(e);

        } catch (DataAccessException dae) {
	    	FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0034",
	    								new Object[] { modelID, versionID, mcID, diagramBaseURL, parameters });
	    	if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getMCDiagram()", null, dae);
			}
	    	return ResourceUtils.setGeneralThrowableStatus(dae);
		} catch (SQLException sqle) {
            FFDCFilter.processException(sqle, ResourceAccess.class.getName(), "0035",
            							new Object[] { modelID, versionID, mcID, diagramBaseURL, parameters });
            if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getMCDiagram()", null, sqle);
            }

            return ResourceUtils.setSQLExceptionStatus(sqle);
        } catch (InstantiationException ie) {
            FFDCFilter.processException(ie, ResourceAccess.class.getName(), "0036",
            							new Object[] { modelID, versionID, mcID, diagramBaseURL, parameters });
            if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getMCDiagram()", null, ie);
            }

            return ResourceUtils.setGeneralThrowableStatus(ie);
        } catch (ClassNotFoundException cnfe) {
            FFDCFilter.processException(cnfe, ResourceAccess.class.getName(), "0037",
            							new Object[] { modelID, versionID, mcID, diagramBaseURL, parameters });
            if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getMCDiagram()", null, cnfe);
            }

            return ResourceUtils.setGeneralThrowableStatus(cnfe);
        } catch (IllegalAccessException ie) {
            FFDCFilter.processException(ie, ResourceAccess.class.getName(), "0038",
            							new Object[] { modelID, versionID, mcID, diagramBaseURL, parameters });
            if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getMCDiagram()", null, ie);
            }

            return ResourceUtils.setGeneralThrowableStatus(ie);
        } catch (XPathFunctionAssistException xpae) {
            FFDCFilter.processException(xpae, ResourceAccess.class.getName(), "0039",
            							new Object[] { modelID, versionID, mcID, diagramBaseURL, parameters });
            if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getMCDiagram()", null, xpae);
            }

            return ResourceUtils.setGeneralThrowableStatus(xpae);
        } finally {

			// Runs after the success returns inside the try as well, so the connection is closed
			// before the serialized diagram reaches the caller.
			closeConnection(repos);
        }
	}



	/**
	 * Renders the MC diagram filled with one instance's metric values: parse the payload, connect,
	 * read the visualization, collect the values the diagram references, then format with the
	 * request's locale and time zone. The payload is parsed before connecting, so a malformed body
	 * is rejected without database work.
	 */
	public static String getInstanceDiagram(String modelID, long versionID, String mcID, long instanceID,
											String diagramBaseURL, HashMap<String, Object> parameters, String payload) {

        //1.) Read in the diagram
        //2.) Get required metric values from instance view
        //3.) process the diagram
        //4.) return the diagram for viewing in browser


    	if(logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, "getInstanceDiagram()", "Entry: " +
    				    "modelID=" + modelID + " version=" + versionID + " mcId=" + mcID + " instanceId=" +
    					instanceID + " uri=" + diagramBaseURL + " parameters=" + parameters + " payload=" + payload);
    	}

		RepositoryAccess repos = null;
        String visDiagramText = null;
        String xmlDiagram = "";

        // The parsed payload is kept for ResourceUtils.getG11NInfo, which reads globalization
        // settings from it together with the parameters.
        JSONArtifact jArtifact = null;
        try {
           // An IOException here means the body could not be parsed as JSON, answered with an
           // invalid-input status rather than a general failure.
           jArtifact = ResourceUtils.getJSONArtifact(payload);
        } catch (IOException ie) {
        	FFDCFilter.processException(ie, ResourceAccess.class.getName(), "0040",
									    new Object[] { modelID, versionID, mcID, instanceID, diagramBaseURL, parameters, payload});
        	if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getInstanceDiagram()", null, ie);
            }

        	// No connection has been opened yet, so there is nothing to close on this path.
        	return ResourceUtils.setInvalidInputStatus(Messages.getMessage("CWMDS6351E"));
        }

        // Auto-commit is switched off right after connecting; a failure in either call goes
        // through the same two catches, which close whatever connection was obtained.
        try {

        	//Get a connection
        	repos = factory.getRepos();
        	//Set auto commit to false
        	repos.setAutoCommit(false);

		} catch(DataAccessException dae) {
			FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0041",
										new Object[] { modelID, versionID, mcID, instanceID, diagramBaseURL, parameters, payload} );
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getInstanceDiagram()", null, dae);
			}
			closeConnection(repos);

			return ResourceUtils.setGeneralThrowableStatus(dae);
		} catch (SQLException sqle) {
            FFDCFilter.processException(sqle, ResourceAccess.class.getName(), "0042",
            							new Object[] { modelID, versionID, mcID, instanceID, diagramBaseURL, parameters, payload} );
            if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getInstanceDiagram()", null, sqle);
            }
            closeConnection(repos);

            return ResourceUtils.setSQLExceptionStatus(sqle);
        }

		// Repository form of the MC id, needed for the visualization lookup.
		String reposMCID = ResourceUtils.convertURIIdToReposId(modelID, mcID);

		try {

            // A null result is handled later as failed-to-load; only exceptions end the method
            // here.
            visDiagramText = repos.getVisualDiagramByMCId(reposMCID, versionID);

		} catch (MonitorObjectNotFoundException e) {
            FFDCFilter.processException(e, ResourceAccess.class.getName(), "0043",
										new Object[] { modelID, versionID, mcID, instanceID, diagramBaseURL, parameters, payload} );
			if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getInstanceDiagram()", null, e);
            }
			closeConnection(repos);

			return ResourceUtils.setMonitorObjectNotFoundStatus(e);
        } catch (DataAccessException dae) {
	    	FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0044",
	    								new Object[] { modelID, versionID, mcID, instanceID, diagramBaseURL, parameters, payload} );
	    	if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getInstanceDiagram()", null, dae);
			}
	    	closeConnection(repos);

	    	return ResourceUtils.setGeneralThrowableStatus(dae);
		}

		// All rendering failures below return through catch clauses, and the finally block closes
		// the connection on every one of them.
		try {

            //We have a valid diagram
            if( null != visDiagramText ) {

            	//Get our required metric values which will be respectively placed in the diagram
                Map<String, ?extends DiagramDataValue> dataMap = getRelevantMetricsForInstanceDiagram(modelID, mcID, instanceID, versionID, visDiagramText, repos);

                // Same base URL as the MC diagram but with 2 as the second argument.
                DiagramURLProvider urlProvider = new DiagramURLProvider(diagramBaseURL, 2);

                // Locale and time-zone id are taken from the request parameters and the parsed
                // payload and passed to the formatter for value rendering.
                GlobalizationInfo g11nInfo = ResourceUtils.getG11NInfo(parameters, jArtifact);
                Locale locale = g11nInfo.getLocale();
		        String timezoneID = g11nInfo.getTimezoneID();
                //Now ready to process the diagram, but we must first process the function signatures
                //to be able to evaluate UDFs which might be referenced in the model

                HashMap<String, Object>udfMap = ResourceUtils.getUDFInfoList(repos, modelID, versionID);

                @SuppressWarnings("unchecked")
                Set<XPathFunctionSignature> xPathFunctionSignatures = (Set<XPathFunctionSignature>) udfMap.get("XPathFunctionSignatureSet");

                @SuppressWarnings("unchecked")
                Map<String,URI> prefixToNsMap    = (Map<String,URI>) udfMap.get("PrefixToNamespaceMap");

	            @SuppressWarnings("unchecked")
                Map<URI,String> nsToPrefixMap    = (Map<URI,String>) udfMap.get("NamespaceToPrefixMap");

	            XFunctionAndOperatorManager functionManager = new XFunctionAndOperatorManager(xPathFunctionSignatures);

	            // Unlike getPlainDiagram, this call receives the data map of instance values along
	            // with the locale and time zone.
	            Diagram diag = dg.getDiagram(visDiagramText, dataMap, functionManager, prefixToNsMap, nsToPrefixMap, urlProvider, locale, timezoneID);

                // On success the serialized {"XML Diagram"} object is returned; a null diagram
                // gives the failed-to-load status.
                if(null != diag) {

					xmlDiagram = diag.getSvg();
					JSONObject jobj = new JSONObject();
					jobj.put("XML Diagram", xmlDiagram);

					//Close connection
					closeConnection(repos);

					return ResourceUtils.getSerializedJSON(jobj);
                }
                else {

                	return ResourceUtils.setFailedToLoadDiagramStatus();

                }
            }
            else {

                // Reached when no visualization text is stored for this MC and version.
                return ResourceUtils.setFailedToLoadDiagramStatus();

            }

        } catch (DiagramFormatterException e) {
            FFDCFilter.processException(e, ResourceAccess.class.getName(), "0045",
            							new Object[] { modelID, versionID, mcID, instanceID, diagramBaseURL, parameters, payload} );
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getInstanceDiagram()", null, e);
            }

            return ResourceUtils.setGeneralThrowableStatus(e);
        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, ResourceAccess.class.getName(), "0046",
            							new Object[] { modelID, versionID, mcID, instanceID, diagramBaseURL, parameters, payload} );
            if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getInstanceDiagram()", null, sqle);
            }


            return ResourceUtils.setSQLExceptionStatus(sqle);
        } catch (MonitorObjectNotFoundException monFNFE) {
            FFDCFilter.processException(monFNFE, ResourceAccess.class.getName(), "0047",
					                	new Object[] { modelID, versionID, mcID, instanceID, diagramBaseURL, parameters, payload});
            if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getInstanceDiagram()", null, monFNFE);
            }

            return ResourceUtils.setMonitorObjectNotFoundStatus(monFNFE);
        } catch (ParseException pev) {
            FFDCFilter.processException(pev, ResourceAccess.class.getName(), "0048",
                    					new Object[] { modelID, versionID, mcID, instanceID, diagramBaseURL, parameters, payload});
            if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getInstanceDiagram()", null, pev);
            }

            return ResourceUtils.setGeneralThrowableStatus(pev);
        } catch (InvalidInputException iie) {
            FFDCFilter.processException(iie, ResourceAccess.class.getName(), "0049",
					                	new Object[] { modelID, versionID, mcID, instanceID, diagramBaseURL, parameters, payload});
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getInstanceDiagram()", null, iie);
            }

            return ResourceUtils.setInvalidInputStatus(iie.getMessage());
        } catch (DataAccessException dae) {
	    	FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0050",
	    								new Object[] { modelID, versionID, mcID, instanceID, diagramBaseURL, parameters, payload} );
	    	if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getInstanceDiagram()", null, dae);
			}

	    	return ResourceUtils.setGeneralThrowableStatus(dae);
		} catch (InstantiationException ie) {
            FFDCFilter.processException(ie, ResourceAccess.class.getName(), "0051",
            							new Object[] { modelID, versionID, mcID, instanceID, diagramBaseURL, parameters, payload} );
            if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getInstanceDiagram()", null, ie);
            }

            return ResourceUtils.setGeneralThrowableStatus(ie);
        } catch (ClassNotFoundException cnfe) {
            FFDCFilter.processException(cnfe, ResourceAccess.class.getName(), "0052",
            							new Object[] { modelID, versionID, mcID, instanceID, diagramBaseURL, parameters, payload} );
            if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getInstanceDiagram()", null, cnfe);
            }

            return ResourceUtils.setGeneralThrowableStatus(cnfe);
        } catch (IllegalAccessException ie) {
            FFDCFilter.processException(ie, ResourceAccess.class.getName(), "0053",
            							new Object[] { modelID, versionID, mcID, instanceID, diagramBaseURL, parameters, payload} );
            if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getInstanceDiagram()", null, ie);
            }

            return ResourceUtils.setGeneralThrowableStatus(ie);
        } catch (XPathFunctionAssistException xpae) {
            FFDCFilter.processException(xpae, ResourceAccess.class.getName(), "0054",
            							new Object[] { modelID, versionID, mcID, instanceID, diagramBaseURL, parameters, payload} );
            if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getInstanceDiagram()", null, xpae);
            }

            return ResourceUtils.setGeneralThrowableStatus(xpae);
        } finally {

        	// Closes the connection on every path out of the second try, error returns included.
        	closeConnection(repos);
        }
	}

    /**
     * Exports metric values for a model version as text under "XML", optionally limited to a start
     * and end time; ExportValuesUtil does the export and this method validates inputs and wraps
     * the output.
     */
    public static String getExportValues( String modelID, long versionID, HashMap<String,Object> parameters) {

    	if(logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, "getExportValues()", "Entry: " +
    				    "modelID=" + modelID + " version=" + versionID + " parameters=" + parameters);
    	}

    	RepositoryAccess repos = null;

		try {

			repos = factory.getRepos();

		} catch(DataAccessException dae) {
			FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0055",
										new Object[] { modelID, versionID, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getExportValues()", null, dae);
			}

			closeConnection(repos);
			return ResourceUtils.setGeneralThrowableStatus(dae);
		} catch (SQLException sqle)  {
            FFDCFilter.processException(sqle, ResourceAccess.class.getName(), "0056",
            							new Object[] { modelID, versionID, parameters });
            if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getExportValues()", null, sqle);
            }

            closeConnection(repos);
            return ResourceUtils.setSQLExceptionStatus(sqle);
        }

		// Both bounds are optional; each may stay null when its parameter is absent.
		UTCDate startTime, endTime;
		TimeZone timezone;
		try {
			// An unparsable time gives a ParseException and another rejected value an
			// IllegalArgumentException; both return the general status after closing the
			// connection.
			startTime = ResourceUtils.getStartTime(parameters);
			endTime = ResourceUtils.getEndTime(parameters);
		}
		catch (ParseException e) {
			FFDCFilter.processException(e, ResourceAccess.class.getName(), "0057",
					new Object[] { modelID, versionID, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getExportValues()", null, e);
			}
			closeConnection(repos);
			return ResourceUtils.setGeneralThrowableStatus(e);
		}
		catch (IllegalArgumentException e) {
			FFDCFilter.processException(e, ResourceAccess.class.getName(), "0058",
					new Object[] { modelID, versionID, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getExportValues()", null, e);
			}
			closeConnection(repos);
			return ResourceUtils.setGeneralThrowableStatus(e);
		}

		// Read from the parameters and passed through unchanged to the export builder.
		boolean isAllVersions = ResourceUtils.isAllVersions(parameters);

		// True only when neither bound is given; with just one bound, the missing side is passed
		// on as null and isAllValues stays false.
		boolean isAllValues = false;
		if (startTime == null && endTime == null)
			isAllValues = true;

		// Order is checked only when both bounds exist. For example, a start later than the end
		// returns the failure message without running the export.
		if (startTime != null && endTime != null && startTime.after(endTime)) {

			String retMessage = Messages.getString("DS6006.STARTTIME_BEHIND_ENDTIME");
			closeConnection(repos);
			return ResourceUtils.setFailureStatus(retMessage);
		}

		// The time zone from the parameters is passed to the export so that time values are
		// rendered in it.
		timezone = ResourceUtils.getTimeZone(parameters);

		ExportValuesUtil builder = new ExportValuesUtil();

		try {

			// The connection is handed to the builder; the finally block below closes it after the
			// export has finished.
			ByteArrayOutputStream excelOPStream = builder.exportValues(repos, modelID, versionID, startTime, endTime, timezone, isAllValues, isAllVersions);

			JSONObject xmlObject = new JSONObject();

			// A null stream yields an empty "XML" string rather than a null value, so callers
			// always receive a string field.
			if (excelOPStream == null)
				// Set it as empty string
				xmlObject.put("XML", "");
			else
				xmlObject.put("XML", excelOPStream.toString("UTF-8"));

			return ResourceUtils.getSerializedJSON(xmlObject);

		}
		catch (MonitorObjectNotFoundException mone) {
			FFDCFilter.processException(mone, ResourceAccess.class.getName(), "0059",
										new Object[] { modelID, versionID, parameters });
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getExportValues()", null, mone);

			return ResourceUtils.setMonitorObjectNotFoundStatus( mone );
		}
		catch (SQLException e) {
			FFDCFilter.processException(e, ResourceAccess.class.getName(), "0060",
										new Object[] { modelID, versionID, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getExportValues()", null, e);
			}

			return ResourceUtils.setSQLExceptionStatus(e);
		}
		catch (DataAccessException dae) {
			FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0061",
										new Object[] { modelID, versionID, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getExportValues()", null, dae);
			}

			return ResourceUtils.setGeneralThrowableStatus(dae);

		}
		catch (UnsupportedEncodingException uee) {
			// Thrown only by the toString("UTF-8") conversion; unlike the other catches it reports
			// to FFDC without a SEVERE log entry.
			FFDCFilter.processException(uee, ResourceAccess.class.getName(), "0062",
										new Object[] { modelID, versionID, parameters });
			return ResourceUtils.setGeneralThrowableStatus(uee);
		}
		finally {
			closeConnection(repos);
		}
    }

    /**
     * Cross-version form that delegates with version 0; the result then carries no "Version" key.
     */
    public static String getDimensionsAndMeasuresTree( String modelID, String mcID, HashMap<String, Object> parameters)
    {
    	if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, CLASSNAME, "getDimensionsAndMeasuresTree()", "Entry: mcId=" +
		    			mcID + " modelID=" + modelID + " parameters=" + parameters);
    	}

		// Default version ID is 0;
    	return getDimensionsAndMeasuresTree(modelID, mcID, 0, parameters);
	}

    /**
     * Builds {"Model ID", "MCID", "Dashboard Cube Name", "Measure Array", "Dimension Array"} for
     * one MC, adding "Version" when nonzero and the database schema and view names when requested.
     */
    public static String getDimensionsAndMeasuresTree( String modelID, String mcID, long versionIDLong, HashMap<String, Object> parameters)
    {
    	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getDimensionsAndMeasuresTree()", "Entry: " +
						"modelID=" + modelID + " mcId=" + mcID + " version=" + versionIDLong + " parameters=" + parameters);
    	}
		// Read before connecting; it also controls whether each measure and dimension level
		// carries its database column name.
		boolean returnDBNames = ResourceUtils.getReturnDBName(parameters);
		RepositoryAccess repos = null;

        try
        {

      	   repos = factory.getRepos();
        } catch(DataAccessException dae) {
        	FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0063",
        								new Object[] { modelID, mcID, versionIDLong, parameters });
        	if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getDimensionsAndMeasuresTree()", null, dae);
			}

			closeConnection(repos);
			return ResourceUtils.setGeneralThrowableStatus(dae);

        } catch (SQLException sqle)  {
            FFDCFilter.processException(sqle, ResourceAccess.class.getName(), "0064",
            							new Object[] { modelID, mcID, versionIDLong, parameters });
            if (logger.isLoggable(WsLevel.SEVERE)) {
        	   logger.logp(WsLevel.SEVERE, CLASSNAME, "getDimensionsAndMeasuresTree()", null, sqle);
            }

            closeConnection(repos);
            return ResourceUtils.setSQLExceptionStatus(sqle);
        }

    	String dashboardCubeNameStr = "";
    	String dbViewNameStr = "";
    	String dbSchemaNameStr = "";

		JSONObject jsonObj = new JSONObject();
        JSONArray dimensionArray = new JSONArray();
        JSONArray measuresArray = new JSONArray();

        // The MC properties supply the cube name and the database view name used below.
        Properties cubeInfoProps = null;

        try {

        	// Get info from MC properties
        	cubeInfoProps = repos.getMCInfo(ResourceUtils.convertURIIdToReposId(modelID, mcID), versionIDLong);

            // Missing properties come back as null and are written to the JSON as null values.
            dashboardCubeNameStr = cubeInfoProps.getProperty("cubeName");
            dbViewNameStr = cubeInfoProps.getProperty("mcViewName");

            // Get info from model version properties
            String modelName = "/" + modelID;
            // The schema lookup needs the repository form of the model name, hence the "/" prefix.
            dbSchemaNameStr = repos.getModelSchemaByModelID(modelName, versionIDLong);

            // Construct json object
            jsonObj.put("Model ID", modelID);
            // The version is added only when nonzero and is stored as a string here, while most
            // other methods store it as a number.
            if(versionIDLong != 0l)
            {
            	jsonObj.put("Version", Long.toString(versionIDLong));
            }
            jsonObj.put("MCID", mcID);
            jsonObj.put("Dashboard Cube Name", dashboardCubeNameStr);

            // Schema and view names are exposed only when the request asks for database names.
            if(returnDBNames) {
        	    jsonObj.put("Database Schema", dbSchemaNameStr);
                jsonObj.put("Database View", dbViewNameStr);
            }

            jsonObj.put("Measure Array", measuresArray);
            jsonObj.put("Dimension Array", dimensionArray);


            // The last argument false selects the dashboard display names; getCubePackage passes
            // true to get the alternate names instead.
            retrieveDimensionArray(repos, dimensionArray, modelID, mcID, versionIDLong, returnDBNames, false);
            retrieveMeasuresArray(repos, measuresArray, modelID, mcID, versionIDLong, returnDBNames, false);

		} catch (DataAccessException dae) {
			FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0065",
										new Object[] { modelID, mcID, versionIDLong, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getDimensionsAndMeasuresTree()", null, dae);
            }

            closeConnection(repos);
			return ResourceUtils.setGeneralThrowableStatus(dae);

		} catch (MonitorObjectNotFoundException mone) {
			FFDCFilter.processException(mone, ResourceAccess.class.getName(), "0066",
										new Object[] { modelID, mcID, versionIDLong, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getDimensionsAndMeasuresTree()", null, mone);
            }

            closeConnection(repos);
			return ResourceUtils.setMonitorObjectNotFoundStatus( mone );

		} catch (SQLException sqle) {
			FFDCFilter.processException(sqle, ResourceAccess.class.getName(), "0067",
										new Object[] { modelID, mcID, versionIDLong, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getDimensionsAndMeasuresTree()", null, sqle);
            }

			closeConnection(repos);
			return ResourceUtils.setSQLExceptionStatus(sqle);

		} finally {
			// Runs after the catch returns as well, so on those paths closeConnection is called a
			// second time.
			closeConnection(repos);
		}

        return ResourceUtils.getSerializedJSON(jsonObj);
	}

    //The following method API is used by all of the Cube Refresh REST interfaces
    public static String getCubeRefreshStatus( int cubeRefreshType, String modelID,
    											String mcIDOrCubeName, String cubeServerName,
    											HashMap<String, Object> parameters )
    {
    	if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, CLASSNAME, "getCubeRefreshStatus(crossVersion)", "Entry: " +
					"cubeRefType=" + cubeRefreshType + " modelId=" + modelID + " mcIdOrCubeName=" + mcIDOrCubeName +
					" server=" + cubeServerName + " parameters=" + parameters);
    	}

		// Default version ID is 0;
    	return getCubeRefreshStatus(cubeRefreshType, modelID, mcIDOrCubeName, 0, cubeServerName, parameters);
	}

    /**
     * Answers whether a cube is stale and, if so, marks it fresh in the same call. It resolves the
     * MC and cube name from the repository, closes that connection, then checks the cube refresh
     * service configuration and the cube status row through a separate scheduler connection.
     */
    public static String getCubeRefreshStatus( int cubeRefreshType, String modelID,
            								String mcIDOrCubeName, long versionIDLong,
            								String cubeServerName, HashMap<String, Object> parameters )
    {
    	if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, CLASSNAME, "getCubeRefreshStatus(version-specific)", "Entry: " +
					"cubeRefType=" + cubeRefreshType + " modelId=" + modelID + " mcIdOrCubeName=" + mcIDOrCubeName +
					" version=" + versionIDLong + " server=" + cubeServerName + " parameters=" + parameters);
		}

    	SchedulerAccessMethods schedDB = null;
    	RepositoryAccess repos = null;
        // Set when the refresh service entry is missing or its status is not 0; the status table
        // is then not consulted at all.
        boolean skipCheckCubeStatus = false;
    	// Starts true and is cleared only when an existing status row reads isStale 0. A missing
    	// or inactive service, a newly created row, or a stale row all report true.
    	boolean isStale = true;

		JSONObject jsonObj = new JSONObject();
        // Placeholders, overwritten with the resolved MC id and cube name once a match is found.
        jsonObj.put("Model ID", modelID);
        jsonObj.put("MCID", "");
        jsonObj.put("Cube Name", "");
        if(versionIDLong != 0l)
        {
        	jsonObj.put("Version", versionIDLong);
        }

        String cubeNameStr = "";
        String mcID = "";

        try
        {
      	   repos = factory.getRepos();
        } catch(DataAccessException dae) {
        	FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0068",
        								new Object[] { cubeRefreshType, modelID, mcIDOrCubeName, versionIDLong, cubeServerName, parameters });
        	if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getCubeRefreshStatus(version-specific)", null, dae);
			}

			closeConnection(repos);
			return ResourceUtils.setGeneralThrowableStatus(dae);
        } catch (SQLException sqle)  {
            FFDCFilter.processException(sqle, ResourceAccess.class.getName(), "0069",
            							new Object[] { cubeRefreshType, modelID, mcIDOrCubeName, versionIDLong, cubeServerName, parameters  });
            if (logger.isLoggable(WsLevel.SEVERE)) {
        	    logger.logp(WsLevel.SEVERE, CLASSNAME, "getCubeRefreshStatus(version-specific)", null, sqle);
            }

            closeConnection(repos);
            return ResourceUtils.setSQLExceptionStatus(sqle);
        }

        //Get List of mcids and cube names
        String[][] mcidCubeNameList = null;
        try
        {
        	 // Each row holds the repository MC id at index 0 and its cube name at index 1.
        	 mcidCubeNameList = repos.getMCAndCubeNameList(modelID, versionIDLong);
        } catch (MonitorObjectNotFoundException fnfe)  {
    	   FFDCFilter.processException(fnfe, "com.ibm.wbimonitor.resources.api.ResourceAccess.getCubeRefreshStatus", "1473",
					                	new Object[] { cubeRefreshType, modelID, mcIDOrCubeName, versionIDLong, cubeServerName, parameters  });
    	   if (logger.isLoggable(WsLevel.SEVERE)) {
    	      logger.logp(WsLevel.SEVERE, CLASSNAME, "getCubeRefreshStatus(version-specific)", null, fnfe);
    	    }

    	   closeConnection(repos);
    	   return ResourceUtils.setMonitorObjectNotFoundStatus(fnfe);
        } catch (DataAccessException dae)  {
    	   FFDCFilter.processException(dae, "com.ibm.wbimonitor.resources.api.ResourceAccess.getCubeRefreshStatus", "1494",
				                		new Object[] { cubeRefreshType, modelID, mcIDOrCubeName, versionIDLong, cubeServerName, parameters  });
    	   if (logger.isLoggable(WsLevel.SEVERE)) {
    	      logger.logp(WsLevel.SEVERE, CLASSNAME, "getCubeRefreshStatus(version-specific)", null, dae);
    	    }

    	   closeConnection(repos);
    	   return ResourceUtils.setGeneralThrowableStatus(dae);
        }

        // Cube-name path: rows with an empty MC id are skipped, cube names are compared
        // case-insensitively, and the first match wins.
        if(cubeRefreshType == CUBE_REFRESH_REQ_WITH_CUBENAME)
        {
    		String cubenameToFind = mcIDOrCubeName;
    		if (logger.isLoggable(WsLevel.FINER)) {
    		    logger.logp(WsLevel.FINER, CLASSNAME, "getCubeRefreshStatus(version-specific)", "Looking for the matching mcid for the cubeName: " + cubenameToFind );
    		}

    		for (int i = 0; i < mcidCubeNameList.length; i++)
    		{
    			// Rows without an MC id cannot be reported, so they are passed over rather than
    			// failing the request.
    			if( mcidCubeNameList[i][0] == null || mcidCubeNameList[i][0].length() == 0 )  continue;
    			String reposMCID = mcidCubeNameList[i][0];

    			// Convert repository MCID to feed MCID
    			String mcid = ResourceUtils.convertReposIdToFeedId(reposMCID);
    			String cubeNameFieldStr = mcidCubeNameList[i][1];
    			if (logger.isLoggable(WsLevel.FINER)) {
    			    logger.logp(WsLevel.FINER, CLASSNAME, "getCubeRefreshStatus(version-specific)", "mcid and cubeName array content at index "+i+": mcid=" + mcid +" cubeName=" + cubeNameFieldStr);
    			}
    			// A row with a null cube name never matches, even if the requested name is empty.
    			if( cubeNameFieldStr != null &&
    				cubeNameFieldStr.equalsIgnoreCase(cubenameToFind) ) {
    					// Found the matching MCID.
    					mcID = mcid;
    					cubeNameStr = cubeNameFieldStr;
    					break;
    			}
    		}
    		// mcID still holds its initial empty string only when the loop found no match, which
    		// is the signal for the invalid-input status.
    		if(mcID.equals(""))
    		{
    			// No matching MCID found
    			if (logger.isLoggable(WsLevel.FINER)) {
    			    logger.logp(WsLevel.FINER, CLASSNAME, "getCubeRefreshStatus(version-specific)", "Matching MCID is not found for the given cubeName: " + cubenameToFind );
    			}

    			closeConnection(repos);
    			return ResourceUtils.setInvalidInputStatus(Messages.getString("DS6368.CUBENAME_INVALID",
    					                                                      new String[]{cubenameToFind}));

    		}
    		jsonObj.put("MCID", mcID);
        	jsonObj.put("Cube Name", cubeNameStr);
        }
        else {
        	//User passed in an MCID rather than a cube name
    		mcID = mcIDOrCubeName;
    		// Needed because mcID already holds the requested value, so it cannot serve as the
    		// not-found signal the way the cube-name path uses it.
    		boolean mcidFound = false;
    		for (int i = 0; i < mcidCubeNameList.length; i++)
    		{
    			if( mcidCubeNameList[i][0] == null || mcidCubeNameList[i][0].length() == 0 ) { continue; }
    			String reposMCID = mcidCubeNameList[i][0];

    			// Convert repository MCID to feed MCID
    			String mcid = ResourceUtils.convertReposIdToFeedId(reposMCID);
    			String cubeNameFieldStr = mcidCubeNameList[i][1];
    			if (logger.isLoggable(WsLevel.FINER)) {
    			    logger.logp(WsLevel.FINER, CLASSNAME, "getCubeRefreshStatus(version-specific)", "mcid and cubeName array content at index "+i+": mcid=" + mcid +" cubeName=" + cubeNameFieldStr);
    			}
    			// Compared case-insensitively in feed form; the stored casing then replaces the
    			// requested one. For example, a request for "ordermc" matching "OrderMC" reports
    			// "OrderMC".
    			if( mcid.equalsIgnoreCase(mcID) ) {
    					// Found the matching MCID
    					mcID = mcid; // can mix upper/lower case
    					cubeNameStr = cubeNameFieldStr;
    					mcidFound = true;
    					break;
    			}
    		}

    		// An unmatched MC id returns invalid input after closing the repository connection.
    		if(!mcidFound)
    		{
    			// No matching MCID found
    			if (logger.isLoggable(WsLevel.FINER)) {
    			    logger.logp(WsLevel.FINER, CLASSNAME, "getCubeRefreshStatus(version-specific)", "MCID is not found: " + mcID );
    			}
    			closeConnection(repos);
    			return ResourceUtils.setInvalidInputStatus(Messages.getString("DS6369.MCID_INVALID",
    					                                                      new String[]{mcID}));

    		}
    		jsonObj.put("MCID", mcID);
        	jsonObj.put("Cube Name", cubeNameStr);
        }

        // The repository connection is no longer needed
        closeConnection(repos);

        try {
            // A separate scheduler connection, opened only after the repository connection is
            // closed, so the two are never held together.
            schedDB = new SchedulerAccessMethods();
        } catch(SQLException e) {
			FFDCFilter.processException(e, ResourceAccess.class.getName(), "0070",
										new Object[] { cubeRefreshType, modelID, mcIDOrCubeName, versionIDLong, cubeServerName, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "getCubeRefreshStatus(version-specific)", null, e);
            }

            // schedDB is still null here; closeConnection accepts null, and SchedulerAccessMethods
            // is passed as a BaseAccess.
            closeConnection(schedDB);
            return ResourceUtils.setSQLExceptionStatus(e);
        }

        // Version 0 checks the model-level service configuration; any other version checks the
        // configuration for that specific version.
        try
        {
			// If version is set to "0", get the model metadata info.
			if (versionIDLong == 0) {
				// check model metaData: "DSS_ABX_CUBE_REFRESH_SERVICE" status.
				// If this entry is not there, skip
		        ModelServiceConfigBean mscBean = schedDB.getModelConfigServiceByModelIdAndService(modelID, "DSS_ABX_CUBE_REFRESH_SERVICE", false);
		        // No service entry means the refresh status is not tracked, so the check is
		        // skipped and the response stays stale.
		        if(mscBean == null)
		        {
		            // Can't find the entry
		            if (logger.isLoggable(Level.WARNING)) {
		                logger.logp(Level.WARNING, CLASSNAME, "getCubeRefreshStatus(version-specific)",
		                		    "Can't find Cube Refresh Service entry for model " + modelID + ". " +
		                		    "Skip Cube Refresh Status table check.");
		            }

		            skipCheckCubeStatus = true;
		        }
		        else
		        {
		        	// Get cube service status: ACTIVE is 0
		        	// If status != 0, skip;
		        	long stsLong = mscBean.getStatus();

		        	// Status 0 is the only value that lets the status-table check run; any other
		        	// status skips it.
		        	if(stsLong == 0L)
		        	{
		        		if (logger.isLoggable(Level.FINEST)) {
		                    logger.logp(Level.FINEST, CLASSNAME, "getCubeRefreshStatus(version-specific)",
		                    			"Cube Refresh Service entry for model " + modelID +
		                    			" has status as ACTIVE.");
		                }
		        	}
		        	else
		        	{
		        		skipCheckCubeStatus = true;
		        	}
		        }
			}
			else
			{
				// Version-specific lookup of the same service name as the model-level branch.
				ModelVersionServiceConfigBean mvscBean = schedDB.getModelVersionServiceByModelIdAndServiceAndVersion(modelID,
																												     "DSS_ABX_CUBE_REFRESH_SERVICE",
																												     versionIDLong);
		        // Same skip rule as the model-level branch when no version entry exists.
		        if(mvscBean == null)
		        {
		            // Can't find the entry
		            if (logger.isLoggable(Level.WARNING)) {
		                logger.logp(Level.WARNING, CLASSNAME, "getCubeRefreshStatus(version-specific)", "Can't find Cube Refresh VERSION Service entry for " +
		                			"model " + modelID + " and version " + versionIDLong + ". " +
		                		    "Skip Cube Refresh Status table check.");
		            }

		            skipCheckCubeStatus = true;
		        }
		        else
		        {
		        	// Get cube service status: ACTIVE is 0
		        	// If status != 0, skip;
		        	long stsLong = mvscBean.getStatus();

		        	if(stsLong == 0L)
		        	{
		        		if (logger.isLoggable(Level.FINEST)) {
		                    logger.logp(Level.FINEST, CLASSNAME, "getCubeRefreshStatus(version-specific)", "Cube Refresh VERSION Service entry for model " +
		                    			modelID + " and version " + versionIDLong + " has status as ACTIVE.");
		                }
		        	}
		        	else
		        	{
		        		skipCheckCubeStatus = true;
		        	}
		        }
			}

            // Check the cube status table
			if(!skipCheckCubeStatus) {

				// If the entry is not created yet, or not isStale, return no cube refresh;
				if (logger.isLoggable(Level.FINEST)) {
			        logger.logp(Level.FINEST, CLASSNAME, "getCubeRefreshStatus(version-specific)", "Check Cube Status table for model " + modelID +
			        			" and version " + versionIDLong + " ...");
			    }

				// getCubeStatus(String modelId, String mcid, long modelVersionId, String dssServerName);
				ModelCubeStatusBean mcsBean = schedDB.getCubeStatus(modelID, mcID, versionIDLong, cubeServerName);
				// Taken once so a new row gets identical values in both of its time fields.
				UTCDate nowDate = new UTCDate(GregorianCalendar.getInstance().getTimeInMillis());

				// First request for this model, MC, version and server: a row is created with
				// isStale 0 and committed, and this response still reports stale.
				if(mcsBean == null) {

					if (logger.isLoggable(Level.FINEST)) {
				        logger.logp(Level.FINEST, CLASSNAME, "getCubeRefreshStatus(version-specific)", "Create entry in Cube Status table for model " +
				        			modelID + " and version " + versionIDLong + ".");
				    }

		            // The short 0 is the isStale value, so the next request for the same key reads
		            // not stale.
		            mcsBean = new ModelCubeStatusBean(modelID, mcID, versionIDLong, cubeServerName,
						          						(short) 0,
						          						nowDate, nowDate);

		            // Add a new entry into the database
		            schedDB.addCubeStatus(mcsBean);
		            // The insert is committed before returning so the row is visible to later
		            // requests.
		            schedDB.commit();
				}
				else {

					// 0 means fresh; any other value is treated as stale.
					short isStaleVal = mcsBean.getIsStale();

					if(isStaleVal == 0)
					{
						if (logger.isLoggable(Level.FINEST)) {
				            logger.logp(Level.FINEST, CLASSNAME, "getCubeRefreshStatus(version-specific)", "Cube is refresh for model " +
				            			modelID + " and version " + versionIDLong + ".");
				        }

						isStale = false;
					}
					else {

						if (logger.isLoggable(Level.FINEST)) {
							logger.logp(Level.FINEST, CLASSNAME, "getCubeRefreshStatus(version-specific)", "Cube is stale for model " + modelID +
				            			" and version " + versionIDLong + ". Reset refreshTime and isStale=false in database.");
				        }

						// The cube became stale: reset the refresh time and isStale
						mcsBean.setIsStale((short) 0);
						// Resetting isStale and the fresh time means this response reports stale
						// once, and later requests report fresh until the flag is set again.
						mcsBean.setFreshTime(nowDate);

						// Update the database
						schedDB.updateCubeStatus(mcsBean);
						// Committed immediately so the reset holds even though the response has
						// not been sent yet.
						schedDB.commit();
					}
				}
			}
		}
		catch (SchedulerDataAccessException sdae)
		{
			FFDCFilter.processException(sdae, ResourceAccess.class.getName(), "0071",
										new Object[] { cubeRefreshType, modelID, mcIDOrCubeName, versionIDLong, cubeServerName, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
	            logger.logp(WsLevel.SEVERE, CLASSNAME, "getCubeRefreshStatus(version-specific)", null, sdae);
	        }

			// A failure here may come after a commit, so the status row can already have changed
			// when an error status is returned.
			return ResourceUtils.setGeneralThrowableStatus(sdae);
		}
		catch (SQLException sqle)
		{
			FFDCFilter.processException(sqle, ResourceAccess.class.getName(), "0072",
										new Object[] { cubeRefreshType, modelID, mcIDOrCubeName, versionIDLong, cubeServerName, parameters });
			if (logger.isLoggable(WsLevel.SEVERE)) {
	            logger.logp(WsLevel.SEVERE, CLASSNAME, "getCubeRefreshStatus(version-specific)", null, sqle);
	        }

			return ResourceUtils.setSQLExceptionStatus(sqle);
		} finally {
			closeConnection(schedDB);
		}

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, CLASSNAME, "getCubeRefreshStatus(version-specific)", "Returning isStale=" + isStale);
        }

		// Added last, after the scheduler connection is closed by the finally block above.
		jsonObj.put("IsStale", isStale );
		return ResourceUtils.getSerializedJSON(jsonObj);
	}

    /**
     * Lists the KPI icon URIs together with the context root they are served under; only icons in
     * the monitor or custom icon folders are kept.
     */
    public static String getKpiIcons(HttpServletRequest request, HashMap<String, Object> parameters)
    {
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getKpiIcons()", "Entry: " + "parameters=" + parameters);
		}

		JSONObject jsonObj = new JSONObject();
		JSONArray iconArray = new JSONArray();

		// Get the web container context root.
		String contextRoot = ResourceUtils.getContextRoot(parameters);
		String iconContextRoot;

		// A null root gives "/bpm/monitor" with its leading slash; any other root loses its
		// leading slash and gains a trailing one. For example, "/app" gives "app/bpm/monitor", as
		// does "app/".
		if(contextRoot == null)
			iconContextRoot = "/bpm/monitor";
		else {
			// replaceFirst takes a regular expression, but "/" has no special meaning in one, so
			// only the first, leading slash is removed.
			if (contextRoot.startsWith("/")) {
				contextRoot = contextRoot.replaceFirst("/", "");
			}

			if (!contextRoot.endsWith("/")) {
				contextRoot = contextRoot + "/";
			}

			// The suffix is appended after the trailing slash has been ensured, so no double slash
			// can appear between the two parts.
			iconContextRoot = contextRoot + "bpm/monitor";
		}

		jsonObj.put("Context Root", iconContextRoot);
		jsonObj.put("Icon Image Array", iconArray);

		// Get the complete list of icon image URIs (both default and custom)
		List<String> iconURIs = null;
		try
		{
			// Any exception while listing icons returns a failure whose message includes the
			// exception text.
			iconURIs = ResourceUtils.getKPIIconURIs(request);
		}
		catch(Exception ex)
		{
			FFDCFilter.processException(ex, ResourceAccess.class.getName(), "0073", new Object[]{request, parameters});
			if(logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getKpiIcons()", null, ex);
			}

			// No connection is involved in this method, so nothing needs closing on the error
			// path.
			return ResourceUtils.setFailureStatus(Messages.getMessage("CWMDS6364E", new Object[]{ex.getMessage()}));
		}

		// Keep only the monitor and custom KPI icons
		for(String iconURI : iconURIs)
		{
			// Icons from any other folder found by getKPIIconURIs are dropped from the response.
			if(iconURI.indexOf(MONITOR_IMAGE_FOLDER) != -1 || iconURI.indexOf(CUSTOM_IMAGE_FOLDER) != -1)
			{
				iconArray.add(iconURI);
			}
		}

		return ResourceUtils.getSerializedJSON(jsonObj);
    }

    /**
     * Returns the icon data from ResourceUtils on success but a JSON failure string on error, so
     * callers must check what kind of Object they received.
     */
    public static Object getKpiIconImage(HttpServletRequest request, String iconURI, HashMap<String, Object> parameters)
    {
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getKpiIconImage()", "Entry: " + "iconPath=" + iconURI + " parameters=" + parameters);
    	}

	    try
	    {
	    	// Any URI containing "customIcons" is read from the custom store using the request;
	    	// every other URI is read as a built-in icon by its path alone.
	    	if(iconURI.indexOf("customIcons") != -1)
	    	{
	    		// custom icon
	    		return ResourceUtils.getCustomKPIIconBinary(request, iconURI);
	    	}
	    	else
	    	{
	    		// default icon
	    		return ResourceUtils.getBuiltInKPIIconBinary(iconURI);
	    	}
	    }
	    catch(Exception ex)
	    {
	    	FFDCFilter.processException(ex, ResourceAccess.class.getName(), "0074", new Object[]{request, iconURI, parameters});
	    	if(logger.isLoggable(WsLevel.SEVERE))
	    		logger.logp(WsLevel.SEVERE, CLASSNAME, "getKpiIconImage()", null, ex);

	    	// Unlike getKpiIcons, the failure message here is built without the exception text.
	    	String jsonStr = ResourceUtils.setFailureStatus(Messages.getMessage("CWMDS6364E"));

			return jsonStr;
	    }
    }

	/**
	 * Lists the model version's user-defined functions as namespace objects, each holding its
	 * prefix and its functions grouped by local name with all their signatures.
	 */
	public static String getUDFs(String modelID, long versionID, HashMap<String, Object> parameters)
    {
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getKpiIcons(HashMap<String, Object> parameters)", "Entry: " + "parameters=" + parameters);
    	}

		RepositoryAccess  repos = null;

  		try {

  		  repos = factory.getRepos();

		} catch(DataAccessException dmae) {
          FFDCFilter.processException(dmae, ResourceAccess.class.getName(), "0075",
          							  new Object[]{ modelID, versionID, parameters });
	      if (logger.isLoggable(WsLevel.SEVERE)) {
	          logger.logp(WsLevel.SEVERE, CLASSNAME, "getKpiIcons(HashMap<String, Object> parameters)", null, dmae);
	  	  }
	      closeConnection(repos);
	      return ResourceUtils.setGeneralThrowableStatus(dmae);
	    } catch (SQLException sqle)  {
            FFDCFilter.processException(sqle, ResourceAccess.class.getName(), "0076",
                                        new Object[]{ modelID, versionID, parameters });
	        if (logger.isLoggable(WsLevel.SEVERE)) {
        	    logger.logp(WsLevel.SEVERE, CLASSNAME, "getKpiIcons(HashMap<String, Object> parameters)", null, sqle);
  		  	}
	        closeConnection(repos);
	        return ResourceUtils.setSQLExceptionStatus(sqle);
  		}

		JSONObject resultObject = new JSONObject();
		JSONArray udfPackageArray = new JSONArray();

		// The empty array is attached first and filled by reference in the loop below.
		resultObject.put("Model ID", modelID );
		resultObject.put("Version", versionID );
		resultObject.put("UDF Array", udfPackageArray );

		HashMap<String, Object> infoList = null;

  		try {

	  		// The same helper the diagram methods use; its map holds the signature set and both
	  		// namespace maps.
	  		infoList = ResourceUtils.getUDFInfoList(repos, modelID, versionID);

		} catch (MonitorObjectNotFoundException monFNFE) {
              FFDCFilter.processException(monFNFE, ResourceAccess.class.getName(), "0077",
                                          new Object[]{ modelID, versionID, parameters });
  	        if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getKpiIcons(HashMap<String, Object> parameters)", null, monFNFE);
  		    }

  	        closeConnection(repos);
  	        return ResourceUtils.setMonitorObjectNotFoundStatus(monFNFE);
        } catch(InstantiationException ie) {
            FFDCFilter.processException(ie, ResourceAccess.class.getName(), "0078",
            							new Object[]{ modelID, versionID, parameters });
	        if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getKpiIcons(HashMap<String, Object> parameters)", null, ie);
  		     }

  	        closeConnection(repos);
  	        return ResourceUtils.setGeneralThrowableStatus(ie);
        } catch (ClassNotFoundException cnfe) {
            FFDCFilter.processException(cnfe, ResourceAccess.class.getName(), "0079",
                                        new Object[]{ modelID, versionID, parameters });

	        if (logger.isLoggable(WsLevel.SEVERE)) {
	        	logger.logp(WsLevel.SEVERE, CLASSNAME, "getKpiIcons(HashMap<String, Object> parameters)", null, cnfe);
  		     }

  	        closeConnection(repos);
  	        return ResourceUtils.setGeneralThrowableStatus(cnfe);
        } catch (IllegalAccessException ie) {
            FFDCFilter.processException(ie, ResourceAccess.class.getName(), "0080",
                                        new Object[]{ modelID, versionID, parameters });
	         if (logger.isLoggable(WsLevel.SEVERE)) {
        	     logger.logp(WsLevel.SEVERE, CLASSNAME, "getKpiIcons(HashMap<String, Object> parameters)", null, ie);
  		     }

	         closeConnection(repos);
  	         return ResourceUtils.setGeneralThrowableStatus(ie);
         } catch (XPathFunctionAssistException xpae) {
             FFDCFilter.processException(xpae, ResourceAccess.class.getName(), "0081",
                                         new Object[]{ modelID, versionID, parameters });
	         if (logger.isLoggable(WsLevel.SEVERE)) {
        	     logger.logp(WsLevel.SEVERE, CLASSNAME, "getKpiIcons(HashMap<String, Object> parameters)", null, xpae);
  		     }

	         closeConnection(repos);
  	         return ResourceUtils.setGeneralThrowableStatus(xpae);
         } catch (DataAccessException dae) {
           	 FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0082",
                                         new Object[]{ modelID, versionID, parameters });
  		     if (logger.isLoggable(WsLevel.SEVERE)) {
        	     logger.logp(WsLevel.SEVERE, CLASSNAME, "getKpiIcons(HashMap<String, Object> parameters)", null, dae);
  		     }
  		     closeConnection(repos);
  		     return ResourceUtils.setGeneralThrowableStatus(dae);
  		 } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, ResourceAccess.class.getName(), "0083",
            							new Object[]{ modelID, versionID, parameters });
            if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getKpiIcons(HashMap<String, Object> parameters)", null, sqle);
            }
            closeConnection(repos);
            return ResourceUtils.setSQLExceptionStatus(sqle);
        }

		// The unchecked cast depends on the "XPathFunctionSignatureSet" entry holding a Set of
		// signatures.
		@SuppressWarnings("unchecked")
		Set<XPathFunctionSignature> xPathFunctionSignatures = (Set<XPathFunctionSignature>)infoList.get("XPathFunctionSignatureSet");

		// A null or empty signature set gives a normal result with an empty "UDF Array" rather
		// than an error.
		if( null == xPathFunctionSignatures || xPathFunctionSignatures.isEmpty() )
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getKpiIcons(HashMap<String, Object> parameters)", "Exit: No UDF signatures found. Return an empty list");
			}

			return ResourceUtils.getSerializedJSON(resultObject);
		}

		// A TreeMap keyed by URI, so namespaces appear in URI natural order, the order of
		// URI.compareTo.
		SortedMap<URI, List<XPathFunctionSignature>> signaturesByPackage = getSignaturesGroupedByNamespace(xPathFunctionSignatures);
		@SuppressWarnings("unchecked")
		Map<String,URI> prefixToNsMap = (Map<String,URI>)infoList.get("PrefixToNamespaceMap");
		// Each namespace yields {"UDF Namespace", "UDF Prefix", "UDF Function Array"} in the
		// output.
		for( Map.Entry<URI, List<XPathFunctionSignature>> nsEntry : signaturesByPackage.entrySet() )
		{
			URI namespace = nsEntry.getKey();
			JSONObject nsObject = new JSONObject();
			// Added before it is populated; the array holds the same object, so the keys put
			// afterwards still appear in the output.
			udfPackageArray.add(nsObject);
			nsObject.put("UDF Namespace", namespace.toString());

			// Writes an empty prefix when no prefix maps to this namespace.
			appendPrefixToNamespaceObject(nsObject, prefixToNsMap, namespace);

			List<XPathFunctionSignature> signaturesForNamespace = nsEntry.getValue();
			addUDFArrayToNamespaceObject(nsObject, signaturesForNamespace);
		}

		return ResourceUtils.getSerializedJSON(resultObject);
    }

	/**
	 * This method is used to encapsulate all closing connections to make it
	 * easy for handling error condition.
	 * @param repos the access object to close, may be null
	 */
	protected static void closeConnection(BaseAccess repos) {
        // The null check below lets every error path call this method without knowing whether a
        // connection was obtained.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "closeConnection(BaseAccess access)", "Entry");
		}

		//Close the connection
		if(null != repos)
			repos.closeConnection();

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "closeConnection(BaseAccess access)", "Exit");
		}
	}

	/**
	 * Computes an ETag from dashboard-enablement times and compares it with If-None-Match. It
	 * returns null when they match, meaning the client's copy is current; otherwise it returns the
	 * new hash and stores it under "ETag" in parameters, or returns CANNOT_GENERATE_ETAG and
	 * removes "ETag" when there is nothing to hash. Version 0 covers every version of the model.
	 */
	protected static String checkModelResourceModified(String modelID, long versionID, HashMap<String,Object> parameters, RepositoryAccess repos, long[] versions)
	throws SQLException, DataAccessException, MonitorObjectNotFoundException, MetaModelPersistenceException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "checkModelResourceModified()", "Entry: " +
					    "modelId=" + modelID + " version=" + versionID + " parameters=" + parameters + " versions=" + versions);
		}

		String eTag = null;

		String ifNoneMatch = null;
		// A null map skips only the If-None-Match read; later steps still write to parameters.
		if(null != parameters)
			if(parameters.containsKey("If-None-Match")) {
				ifNoneMatch = (String) parameters.get("If-None-Match");
				// A blank or whitespace-only header is treated as absent, so it can never match a
				// computed hash.
				if (ifNoneMatch == null || ifNoneMatch.trim().length() == 0) {
					ifNoneMatch = null;
				}
			}

		// The version list is fetched here only for whole-model checks where the caller supplied
		// none.
		if ((versions == null || versions.length == 0) && versionID == 0)
			versions = repos.getModelVersions("/" + modelID);

		String modelHashString = null;
		StringBuilder versionsHash = new StringBuilder();

		new LifecycleAccess(repos.getConnection());
		// For version 0 every version contributes. For example, versions [1, 3] with run times T1
		// and T3 give the string "1"+T1+"3"+T3 before hashing, so a new run of either version
		// changes the ETag.
		if (versionID == 0) {
			for (int i = 0; i < versions.length; i++) {
				// Add the final date/time of this model version's dashboard enablement
                //The following conversion used to remove the "dash" that was being introduced into model ids
                String uncorruptedModelID = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelID);
				// The step record is looked up by the converted model id, the version and the
				// ENABLE_DASHBOARDS step; its last successful run time is what dates that
				// version's resources.
				ModelVersionStep modelVersionStep = MetaModelPersistenceManager
						.getDEFAULT()
						.getMetaModelVersionStep(
								new ModelVersionStepId(
										new ModelVersionId(uncorruptedModelID,
												versions[i]),
												StepId.ENABLE_DASHBOARDS));
				// Versions without a step record or without a successful run add nothing to the
				// string.
				if(modelVersionStep != null && modelVersionStep.getLastSuccessRunTime() != null) {
		            UTCDate modelVersionResourceETag = new UTCDate(modelVersionStep.getLastSuccessRunTime().getTimeInMillis());
		            versionsHash.append(versions[i] + modelVersionResourceETag.toString());
				}
			}
		}
		else {
			//The following conversion used to remove the "dash" that was being introduced into model ids
            String uncorruptedModelID = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelID);
			// Single-version case: only this version's enablement time enters the hash.
			ModelVersionStep modelVersionStep = MetaModelPersistenceManager
					.getDEFAULT()
					.getMetaModelVersionStep(
							new ModelVersionStepId(new ModelVersionId(uncorruptedModelID,
									versionID), StepId.ENABLE_DASHBOARDS));
			if(modelVersionStep != null && modelVersionStep.getLastSuccessRunTime() != null) {
	            UTCDate modelResourceETag = new UTCDate(modelVersionStep.getLastSuccessRunTime().getTimeInMillis());
	            versionsHash.append(versionID + modelResourceETag.toString());
			}
		}

        // An empty string means no version has a recorded enablement time, so neither a hash nor a
        // comparison is made.
        if (versionsHash.length() > 0) {
        	// The concatenated text is hashed by ResourceUtils.hashFuncSHA1; equal text always
        	// gives an equal ETag.
        	modelHashString = ResourceUtils.hashFuncSHA1(versionsHash.toString());
        	// Means nothing has changed since the last time we got the ETAG
        	if (modelHashString.equals(ifNoneMatch))
        	{
        		if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, CLASSNAME, "checkModelResourceModified()", "Exit: Resource has not changed. Return NULL.");
        		}

        		// A match means nothing has changed, and the caller answers with the not-modified
        		// status.
        		return null;
        	}
        }


		// The new value is passed back to the caller through the parameters map as well as
		// returned.
		if(null != modelHashString && modelHashString.length() > 0)
		{
			parameters.put("ETag", modelHashString);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "checkModelResourceModified()", "Exit: Resource has changed. Return the new ETag. retVal=" + modelHashString);
			}

			eTag = modelHashString;
		}
		else
		{
		   // Removes any stale "ETag" entry so it cannot outlive a response that has none.
		   parameters.remove("ETag");

		   if (logger.isLoggable(WsLevel.FINER)) {
		      logger.logp(WsLevel.FINER, CLASSNAME, "checkModelResourceModified()", "Exit: eTag is null or empty. retVal=" + CANNOT_GENERATE_ETAG);
		   }

           // Non-null on purpose, so callers send the full payload.
           eTag = CANNOT_GENERATE_ETAG;

		}

	return eTag;

	}

	/**
	 * Fills mcArray with the top-level MCs of a model version. Without allChildLevels each one
	 * carries its direct children as id and name; with it, every MC object gets an empty "Child
	 * MCs" array and loadMCArrayInTree nests the whole tree.
	 */
	private static void retrieveMCArray(RepositoryAccess repos, String modelID, long versionIDLong, JSONArray mcArray,
									    boolean allChildLevels)
	throws MonitorObjectNotFoundException, DataAccessException {

		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, CLASSNAME, "retrieveMCArray(RepositoryAccess repos, String modelId, " +
		                "long versionIdLong, JSONArray mcArray, boolean allChildLevels)", "Entry");
		}

			String modelUniqueName = "/" + modelID;
     		// Ids come back in repository form, the form getMCInfo and addChildMCIDs both expect.
     		String[] mcIDList = repos.getMCIdsByModelId(modelUniqueName, versionIDLong);
     		// Maps each MC's JSON object to its parent's feed id, the input loadMCArrayInTree
     		// needs to link the tree.
     		HashMap<JSONObject, String> allMCs = new HashMap<JSONObject, String>();
     		if( null != mcIDList && mcIDList.length > 0 ) {
     			for (int i = 0; i < mcIDList.length; i++) {

     				JSONObject mcInfoObj = new JSONObject();

     				// Get Information for MC and add to json Object
     				String parentMC = getMCInfo(repos, mcInfoObj, modelID, versionIDLong, mcIDList[i]);

     				boolean isTopMC = false;
     				// An MC whose parent id is null or blank is a top-level MC.
     				if(parentMC == null || parentMC.trim().length() == 0)
     					isTopMC = true;

     				// In one-level mode, child MCs are skipped here because they already appear
     				// inside their parent's "Child MCs".
     				if(allChildLevels || isTopMC) {

     					// Every map entry gets its own empty array before linking, so any MC can
     					// receive children in loadMCArrayInTree.
     					if (allChildLevels) {

     						// Add information about child MCs to json object
     						JSONArray childMCs = new JSONArray();
     						mcInfoObj.put("Child MCs", childMCs);

     						// Add to HashMap with parentMC
     						allMCs.put(mcInfoObj, parentMC);
     					}
     					else {
     						// Add information about child MCs to json object
     						addChildMCIDs(repos, mcIDList[i], versionIDLong, mcInfoObj);
     					}

     					// Only top-level MCs go into the array itself; the others are reached
     					// through nesting. For example, A with child B and grandchild C gives [A]
     					// with B, and then C, nested in full-tree mode.
     					if(isTopMC) mcArray.add(mcInfoObj);
     				}
     			}

     			// Linking runs after the loop because a child may be read before its parent.
     			if(allChildLevels) {
     			    loadMCArrayInTree(allMCs);
     			}
     		}

		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, CLASSNAME, "retrieveMCArray(RepositoryAccess repos, String modelId, " +
		                "long versionIdLong, JSONArray mcArray, boolean allChildLevels)", "Exit");
		}
	}

	/**
	 * Fills mcInfoObj for one MC, then adds either its direct children or, with allChildLevels,
	 * its whole subtree. The subtree is built by loading every MC of the version and linking them,
	 * with the requested MC as the root.
	 */
	private static void retrieveSingleMC(RepositoryAccess repos, JSONObject mcInfoObj, String modelID, long versionIDLong,
										String reposMCID, boolean allChildLevels)
	throws MonitorObjectNotFoundException, DataAccessException {

		// Get Information for MC and add to json Object
	    getMCInfo(repos, mcInfoObj, modelID, versionIDLong, reposMCID);

     	// Full-subtree mode loads every MC of the version because parent links are only known per
     	// MC.
     	if (allChildLevels) {

     		// Get the list of MCs and filter only the subtree of MCs rooted at reposMCID
     		String modelUniqueName = "/" + modelID;
         	// The same repository-form id list that retrieveMCArray uses.
         	String[] mcIDList = repos.getMCIdsByModelId(modelUniqueName, versionIDLong);
         	HashMap<JSONObject, String> allMCs = new HashMap<JSONObject, String>();
         	if( null != mcIDList && mcIDList.length > 0 ) {
     			for (int i = 0; i < mcIDList.length; i++) {

     				// The requested MC goes into the map with a null parent so it is never
     				// attached as anyone's child and stays the root.
     				if(mcIDList[i].equals(reposMCID)){
         				// Add child MCs part of mcInfo object
         				JSONArray childMCs = new JSONArray();
         				mcInfoObj.put("Child MCs", childMCs);

         				// Add to HashMap with null as parent MC ID
         				allMCs.put(mcInfoObj, null);
         			}
     				else {

         				JSONObject tempObj = new JSONObject();

         				// Get Information for MC and add to json Object
         			    String parentMC = getMCInfo(repos, tempObj, modelID, versionIDLong, mcIDList[i]);

         			    // Other top-level MCs are left out; the MCs that are added only become
         			    // visible if their chain of parents leads to the root, so only the
         			    // requested subtree ends up under mcInfoObj.
         			    if(parentMC != null && parentMC.trim().length() != 0) {
         			    	// Add information about child MCs to json object
         			    	JSONArray childMCs = new JSONArray();
         			    	tempObj.put("Child MCs", childMCs);

         			    	// Add to HashMap with parentMC
         			    	allMCs.put(tempObj, parentMC);
         			    }
         			}
     			}

     			// Linking runs once, after every candidate has been loaded.
     			loadMCArrayInTree(allMCs);
         	}
     	}
     	else // One level below
     		addChildMCIDs(repos, reposMCID, versionIDLong, mcInfoObj);

		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, CLASSNAME, "retrieveSingleMC(RepositoryAccess repos, JSONObject mcInfoObj, String modelId, " +
		                "long versionIdLong, String reposMCIDs, boolean allChildLevels)", "Exit:");
		}
	}

	/**
	 * Links each MC object to its parent by appending it to the "Child MCs" array of every map
	 * entry whose "MCID" equals its parent id; both ids are in feed form, as written by getMCInfo.
	 * The nested scan costs n×n comparisons for n MCs.
	 */
	private static void loadMCArrayInTree(HashMap<JSONObject, String> allMCList) {

		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, CLASSNAME, "loadMCArrayInTree(HashMap<JSONObject, String> allMCList)", "Entry");
		}

		// Attach each MC to the child list of its parent MC
		for(Map.Entry<JSONObject, String> entry : allMCList.entrySet()) {

     	 	// Despite its name, this holds the MC being attached; the entry's value is the id of
     	 	// its parent.
     	 	JSONObject parent = entry.getKey();
     	 	String parentID = entry.getValue();


     	 	// Entries with no parent, such as top-level MCs or the root in retrieveSingleMC, are
     	 	// not attached anywhere.
     	 	if(parentID != null && parentID.trim().length() != 0) {

         		 // Scans every entry, so an MC whose parent is not in the map is simply left
         		 // unattached.
         		 for(JSONObject child :  allMCList.keySet()) {
                      String tempMCID = (String) child.get("MCID");
                      if(tempMCID.equals(parentID)) {

                    	  // Every map entry already has this array, put there before the entry was
                    	  // added to the map.
                    	  JSONArray childMCs = (JSONArray) child.get("Child MCs");
                    	  childMCs.add(parent);
                      	}
                 }
     		}
     	}

		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, CLASSNAME, "loadMCArrayInTree(HashMap<JSONObject, String> allMCList)", "Exit");
		}
	}

	/**
	 * Writes the MC's feed id, display name, cube name and whether it has a diagram into
	 * mcInfoObj, and returns its parent's id in feed form for tree building.
	 */
	private static String getMCInfo(RepositoryAccess repos, JSONObject mcInfoObj, String modelID, long versionIDLong, String reposMCIDs)
	throws MonitorObjectNotFoundException, DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, CLASSNAME, "getMCInfo(RepositoryAccess repos, JSONObject mcInfo, String modelId, "
		    		+ "long versionIdLong, String reposMCIDs)", "Entry");
		}

		String retVal = "";

		// Get the properties related to the loaded cube
		Properties cubeInfoProps = repos.getMCInfo(reposMCIDs, versionIDLong);
     	// Read from the properties returned for the MC; absent values are written as null.
     	String mcDisplayName = cubeInfoProps.getProperty("displayName");
     	String dimensionNameStr = cubeInfoProps.getProperty("cubeName");
     	String diagramText = cubeInfoProps.getProperty("diagram");

     	// Now construct json object from the MC properties
     	mcInfoObj.put("MCID", ResourceUtils.convertReposIdToFeedId(reposMCIDs));
     	mcInfoObj.put("MC Display Name", mcDisplayName);
     	mcInfoObj.put("Cube Name", dimensionNameStr);
     	// "Diagram Exists" is true only for a non-empty stored diagram text.
     	if(null != diagramText && diagramText.length() != 0)
     		mcInfoObj.put("Diagram Exists", true);
     	else
     		mcInfoObj.put("Diagram Exists", false);

     	// The parent id is read in repository form and converted before being returned.
     	String reposID = cubeInfoProps.getProperty("parentMcId");

     	// Callers treat a null or blank result as marking a top-level MC.
     	retVal = ResourceUtils.convertReposIdToFeedId(reposID);

		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, CLASSNAME, "getMCInfo(RepositoryAccess repos, JSONObject mcInfo, String modelId, "
		    		+ "long versionIdLong, String reposMCIDs)", "Exit: retVal=" + retVal);
		}

     	return retVal;
	}

	/**
	 * Puts a "Child MCs" array of {"MCID", "MC Display Name"} for the direct children only,
	 * replacing any array already there. The version is boxed because the parameter is a Long.
	 */
	protected static void addChildMCIDs(RepositoryAccess repos, String reposMCID, Long version, JSONObject mcInfoObj)
	throws DataAccessException {

		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, CLASSNAME, "addChildMCIDs(RepositoryAccess repos, String reposMCId, "
		    		+ "Long version, JSONObject mcInfo)", "Entry: reposMCId=" + reposMCID + " version=" + version);
		}

		// Get the direct child MCs with their display names
		String[][] childMCIDs = repos.getChildMCIdsAndDisplaynamesByMCId(reposMCID, version);

		JSONArray childMCs = new JSONArray();

     	// A null result from the repository still leaves an empty "Child MCs" array in the object.
     	if(null != childMCIDs) {
     		for(int j = 0; j < childMCIDs.length; j++)	{
     			JSONObject mcidAndDisplayName = new JSONObject();

     			// Get child MCID
     			String innerMCID = ResourceUtils.convertReposIdToFeedId(childMCIDs[j][0]);
     			String innerMCDisplayName = childMCIDs[j][1];

     			mcidAndDisplayName.put("MCID", innerMCID);
     			mcidAndDisplayName.put("MC Display Name", innerMCDisplayName);

     			childMCs.add(mcidAndDisplayName);
     		}
     	}

     	// The key is always written, so clients can rely on "Child MCs" being present in one-level
     	// mode.
     	mcInfoObj.put("Child MCs", childMCs);

		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, CLASSNAME, "addChildMCIDs(RepositoryAccess repos, String reposMCId, "
		    		+ "Long version, JSONObject mcInfo)", "Exit");
		}
	}

	/**
	 * Appends one object per visible measure of the MC. The last flag chooses between the
	 * dashboard display name and an alternate display name under a different key, and
	 * returnDBNames adds each source metric's database column.
	 */
	private static void retrieveMeasuresArray(RepositoryAccess repos, JSONArray measuresArray, String modelID, String mcID,
											  long versionIDLong, boolean returnDBNames, boolean returnCognosMeasureNames)
	throws SQLException, MonitorObjectNotFoundException, DataAccessException {

		 if (logger.isLoggable(WsLevel.FINER)) {
		      logger.logp(WsLevel.FINER, CLASSNAME, "retrieveMeasuresArray(RepositoryAccess repos, JSONArray measuresArray, " +
		                  "String mcID, long versionIdLong,boolean returnDBNames) ", "Entry: " +
		                  "modelId=" + modelID + " mcID=" + mcID + " versionIdLong=" + versionIDLong + "returnDBNames" + returnDBNames);
		 }

		// Get deployed measures for the Monitoring Context
		List<Properties> measuresForMoCo = repos.getMeasuresInfoListForMonitoringContext(ResourceUtils.convertURIIdToReposId(modelID, mcID), versionIDLong);

		// The hidden list holds feed-form ids for this model and MC, compared below against the
		// converted measure ids.
		List<String> hiddenMeasureList = ObjectSecurityHelper.getInstance().getHiddenMeasureList(modelID, mcID);

		if (measuresForMoCo != null && measuresForMoCo.size() > 0) {
            for(int size=0; size < measuresForMoCo.size(); size++){

            	JSONObject measuresObject = new JSONObject();
                Properties measureProps = measuresForMoCo.get(size);

            	// Filter all hidden measures related to the Monitoring Context
            	String measureID = ResourceUtils.convertReposIdToFeedId(measureProps.getProperty("measureId"));
            	// Hidden measures are only traced at FINEST and left out of the output.
            	if (hiddenMeasureList.contains(measureID)) {
                    if (logger.isLoggable(WsLevel.FINEST)) {
                        logger.logp(WsLevel.FINEST, CLASSNAME, "retrieveMeasuresArray(RepositoryAccess repos, JSONArray measuresArray, " +
                                    "String mcID, long versionIdLong,boolean returnDBNames) ", "Measure is hidden: '" + measureID + "'. Skipping it.");
                    }
                } else {

                	// Build the measure json object
                	measuresObject.put("Measure ID", measureID);
                	measuresObject.put("Measure Name", measureProps.getProperty("displayName"));

                	// getCubePackage passes true and getDimensionsAndMeasuresTree false.
                	if (returnCognosMeasureNames) {
                		measuresObject.put("Cognos Measure Name", measureProps.getProperty("cognosDisplayName"));
                	} else {
                	   measuresObject.put("Dashboard Measure Name", measureProps.getProperty("abxDisplayName"));
                	}

                	measuresObject.put("Aggregation Type", measureProps.getProperty("aggregationType"));
                	measuresObject.put("Tracking Key", measureProps.getProperty("trackingKey"));
                	measuresObject.put("Measure Data Type", measureProps.getProperty("dataType"));
                	// The source metric id is converted for output, while the database lookup
                	// below uses the raw repository form.
                	measuresObject.put("Metric ID", ResourceUtils.convertReposIdToFeedId(measureProps.getProperty("sourceMetricId")));

                	// Costs one extra getMetricInfo call per measure when database names are
                	// requested.
                	if(returnDBNames) {
                		measuresObject.put("Metric Database Column", repos.getMetricInfo(measureProps.getProperty("sourceMetricId"),
                																				     	versionIDLong).getProperty("metricColumnName"));
                	}

                	measuresArray.add(measuresObject);
                }
            }
		}

		if (logger.isLoggable(WsLevel.FINER)) {
		     logger.logp(WsLevel.FINER, CLASSNAME, "retrieveMeasuresArray(RepositoryAccess repos, JSONArray measuresArray, " +
		                 "String mcID, long versionIdLong,boolean returnDBNames) ", "Exit");
		 }

	}

	/**
	 * Appends one object per visible dimension of the MC, each with its level array and a data
	 * type of "date" or "normal" from retrieveDimensionLevelArray.
	 */
	private static void retrieveDimensionArray(RepositoryAccess repos, JSONArray dimensionArray, String modelID, String mcID,
											   long versionIDLong, boolean returnDBNames, boolean useCognosDimensionName)
	throws MonitorObjectNotFoundException, SQLException, DataAccessException {

		if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, CLASSNAME, "retrieveDimensionArray()", "Entry: " +
	                    "modelId=" + modelID + " mcID=" + mcID + " versionIdLong=" + versionIDLong + "returnDBNames" + returnDBNames);
		}

		// Get dimensions for the Monitoring Context
		List<Properties> dimensionsForMoCo = repos.getDimensionsForMonitoringContext(ResourceUtils.convertURIIdToReposId(modelID, mcID),
																										versionIDLong);

		// Feed-form hidden ids, compared against the converted dimension ids just as for measures.
		List<String> hiddenDimensionList = ObjectSecurityHelper.getInstance().getHiddenDimensionList(modelID, mcID);

		if (dimensionsForMoCo != null && dimensionsForMoCo.size() > 0) {
            for(int size=0; size < dimensionsForMoCo.size(); size++){
                Properties dimProps = dimensionsForMoCo.get(size);

            	// Filter all hidden dimensions related to the Monitoring Context
            	String dimensionID = ResourceUtils.convertReposIdToFeedId(dimProps.getProperty("dimensionId"));
            	if (hiddenDimensionList.contains(dimensionID)) {
                    if (logger.isLoggable(WsLevel.FINEST)) {
                        logger.logp(WsLevel.FINEST, CLASSNAME, "retrieveDimensionArray()", "Dimension is hidden: '" + dimensionID + "'. Skipping it.");
                    }
                } else {

                	JSONObject dimensionObject = new JSONObject();

                	// Build the dimension json object
                	dimensionObject.put("Dimension ID", dimensionID);
                	dimensionObject.put("Dimension Name", dimProps.getProperty("dimensionName"));

                	// The flag picks which display name and key the dimension carries, matching
                	// the choice made for measures.
                	if (useCognosDimensionName) {
                		dimensionObject.put("Cognos Dimension Name", dimProps.getProperty("cognosDisplayName"));
                	} else {
                	   dimensionObject.put("Dashboard Dimension Name", dimProps.getProperty("abxDisplayName"));
                	}

                	JSONArray dimensionLevelArray = new JSONArray();
                	dimensionObject.put("Dimension Level Array", dimensionLevelArray);
                	// This single call both fills dimensionLevelArray, which is already attached
                	// to the object, and returns the data type stored under this key.
                	dimensionObject.put("Dimension Data Type",
                			retrieveDimensionLevelArray(repos, dimProps.getProperty("dimensionId"),
                            		                    versionIDLong, returnDBNames, dimensionLevelArray, useCognosDimensionName));

                	dimensionArray.add(dimensionObject);
                }
            }
		}

		if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, CLASSNAME, "retrieveDimensionArray()", "Exit");
		}
	}

	/**
	 * Collects dimension levels, and determines whether or not the dimension, given its levels,
	 * is a date dimension.
	 *
	 * @param repos a connection to the repository.
	 * @param dimensionID the ID of a dimension.
	 * @param versionIDLong a model version.
	 * @param returnDBNames should the return values return database name as well as attribute name.
	 * @param dimensionLevelArray the array the dimension levels are added to.
	 * @param useCogosDimensionName use the Cognos display names instead of the dashboard ones.
	 * @return String indicating dimension data type: "date" or "normal".
	 * @throws SQLException
	 * @throws MonitorObjectNotFoundException
	 * @throws DataAccessException
	 */
	private static String retrieveDimensionLevelArray(RepositoryAccess repos, String dimensionID
													, long versionIDLong, boolean returnDBNames, JSONArray dimensionLevelArray,
													boolean useCogosDimensionName )
	throws SQLException, MonitorObjectNotFoundException, DataAccessException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "JSONArray retrieveDimensionLevelArray() ", "Entry: " +
					   	"dimensionId=" + dimensionID + " versionIdLong=" + versionIDLong + "returnDBNames=" + returnDBNames);
		}

		// Get DimensionAttrs for the Dimension
		List<Properties> dimensionAttrsForDimension = repos.getDimAttrsForDimension(dimensionID, versionIDLong);

		// Flag indicating whether or not this dimension contains a level of dates should assume that there is none until we can prove otherwise.
		boolean containsDateLevel = false;
		// A dimension without levels returns "normal" with an empty level array.
		if (dimensionAttrsForDimension != null && dimensionAttrsForDimension.size() > 0) {
            for(int size=0; size < dimensionAttrsForDimension.size(); size++){

                JSONObject dimAttrObject = new JSONObject();

                Properties dimAttrProps = dimensionAttrsForDimension.get(size);

                // Build the dimension level json object
                String repositoryDimensionLevelId = dimAttrProps.getProperty("dimensionLevelId");
        		dimAttrObject.put("Dimension Level ID",
        				ResourceUtils.convertReposIdToFeedId(repositoryDimensionLevelId));
        		dimAttrObject.put("Dimension Level Name", dimAttrProps.getProperty("dimensionLevelName"));

        		if(useCogosDimensionName) {
        			dimAttrObject.put("Cognos Dimension Level Name", dimAttrProps.getProperty("cognosDisplayName"));
        		} else {
                	dimAttrObject.put("Dashboard Dimension Level Name", dimAttrProps.getProperty("abxDisplayName"));
        		}

        		// Determine whether or not this level will be used to identify what is or is not a date dimension
        		int levelNumber = new Integer(dimAttrProps.getProperty("dimensionLevel"));
        		// The level number is kept both for output and for the date check further down.
        		dimAttrObject.put("Level", levelNumber);

        		String repositoryMetricID = dimAttrProps.getProperty(RepositoryConstants.METRIC);
        		dimAttrObject.put("Metric ID",
        				ResourceUtils.convertReposIdToFeedId(repositoryMetricID));

        		// One metric lookup per level supplies the level's data type and, optionally, its
        		// database column.
        		Properties metricInfo = repos.getMetricInfo(repositoryMetricID, versionIDLong);

        		final String metricTypeProp = metricInfo.getProperty("metricType");

        		dimAttrObject.put("Dimension Level Data Type",
        				          metricTypeProp);

        		// Columns are included only when the caller asked for database names.
        		if(returnDBNames) {

        			dimAttrObject.put("Metric Database Column",
        					          metricInfo.getProperty("metricColumnName"));
                }

        		dimensionLevelArray.add(dimAttrObject);

        		// A level is counted as a date dimension if its metric is of type date or type datetime and 
        		// that metric is acting as the first in a set.
        		if (levelNumber == 1 && 
        			(metricTypeProp.equalsIgnoreCase("datetime") || 
        			metricTypeProp.equalsIgnoreCase("date") )
        		) {

        			// Once set, the flag stays set; later levels cannot clear it.
        			containsDateLevel = true;

        		}
            }
		}

        // If this dimension was determined to have a date metric in its first level, 
        // mark it as such.  Otherwise, mark it as "normal".
		String dimensionDataType;
		// For example, a level 1 of type "date" and a level 2 of type "string" give "date", while
		// a date metric only at level 2 gives "normal".
		if (containsDateLevel) dimensionDataType = "date";
		else dimensionDataType = "normal";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "JSONArray retrieveDimensionLevelArray() ", "Exit: dimension data type is " + dimensionDataType);
		}

		return dimensionDataType;
	}

	/**
	 * Adds the metrics of a monitoring context, except hidden ones, to the metric array.
	 *
	 * @param repos
	 * @param metricArray
	 * @param modelID
	 * @param mcID
	 * @param versionIDLong
	 * @throws DataAccessException
	 * @throws MonitorObjectNotFoundException
	 * @throws SQLException
	 */
	private static void retrieveMetricArray(RepositoryAccess repos, JSONArray metricArray, String modelID,
											String mcID, long versionIDLong)
	throws SQLException, MonitorObjectNotFoundException, DataAccessException {

		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, CLASSNAME, "retrieveMetricArray(RepositoryAccess repos, " +
		                "JSONArray metricArray, String reposMCId, long versionIdLong)", "Entry: " +
		                "modelId=" + modelID + " mcID=" + mcID + " versionIdLong=" + versionIDLong);
		}

		// Metric definitions for the MC in repository form; version 0 selects the cross-version
		// definitions.
		Properties[] metricDefdProperties = repos.getMetricInfoListByMCId(ResourceUtils.convertURIIdToReposId(modelID, mcID),
				                                                          versionIDLong);

		// Hidden metrics are matched in feed form against the converted metric ids.
		List<String> hiddenMetricList = ObjectSecurityHelper.getInstance().getHiddenMetricList(modelID, mcID);

		if (metricDefdProperties != null && metricDefdProperties.length > 0) {
            for(int size=0; size < metricDefdProperties.length; size++){

            	JSONObject metricObject = new JSONObject();

                Properties props = metricDefdProperties[size];

            	// Filter all hidden metrics related to the Monitoring Context
            	String metricID = ResourceUtils.convertReposIdToFeedId(props.getProperty(RepositoryConstants.METRIC));
            	if (hiddenMetricList.contains(metricID)) {
                    if (logger.isLoggable(WsLevel.FINEST)) {
                        logger.logp(WsLevel.FINEST, CLASSNAME, "retrieveMetricArray(RepositoryAccess repos, JSONArray metricArray, " +
                                    "String reposMCId, long versionIdLong)", "Metric is hidden: '" + metricID + "'. Skipping it.");
                    }
                } else {

                	// Build the metric json object
                	metricObject.put("Metric ID", metricID);
                	metricObject.put("Metric Name", props.getProperty("displayName"));
                	metricObject.put("Metric Type", props.getProperty("metricType"));
                	// The sortable flag is copied as the stored property text, without any
                	// conversion.
                	metricObject.put("Metric Sortable", props.getProperty("isSortable"));

                	metricArray.add(metricObject);
                }
            }
		}

		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, CLASSNAME, "retrieveMetricArray(RepositoryAccess repos, JSONArray metricArray, " +
		                "String reposMCId, long versionIdLong)", "Exit");
		}
	}

	/**
	 * Returns true only when the metric's type equals "STRING", ignoring case; any other type
	 * means its values are not listed.
	 */
	private static boolean checkIfStringMetricType(RepositoryAccess repos, String reposMetricId, long versionID)
	throws SQLException, MonitorObjectNotFoundException, DataAccessException {

		// We only care about the String metric type... Sortability is not really good enough to check for the string type
		Properties metricDetailsProps = repos.getMetricInfo(reposMetricId, versionID);
		String metricType = metricDetailsProps.getProperty("metricType");
		// The match ignores case, so "String" and "string" pass as well.
		if(metricType.equalsIgnoreCase("STRING")) return true;

		return false;
	}

	/**
	 * Returns a page of a string metric's distinct values as {"Model ID", "MCID", "Metric ID",
	 * "Values", "Record Count", "Page Number", "Page Size"}, plus "Version" when nonzero. It
	 * checks the version exists and the metric is a string, then reads one page from a result set,
	 * falling back to page 1 when the requested page is beyond the data.
	 */
	private static String retrieveMetricValueArray(HashMap<String,Object> parameters, String modelID,
												   String mcID, String metricID, long versionIDLong)
	{
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "HashMap<String, Object> parameters, String modelId, " +
					    "String mcId, String metricId, long versionIdLong)", "Entry: " +
					    "modelID=" + modelID + " mcId=" + mcID + " metricId=" + metricID + " version=" + versionIDLong);
		}

        RepositoryAccess repos = null;

    	try {

    		repos = factory.getRepos();

		} catch(DataAccessException dae) {
			FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0084",
					                	new Object[]{parameters, modelID, mcID, metricID, versionIDLong});
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "HashMap<String, Object> parameters, String modelId, " +
						    "String mcId, String metricId, long versionIdLong)", null, dae);
			}

			closeConnection(repos);
			return ResourceUtils.setGeneralThrowableStatus(dae);
        } catch (SQLException sqle)  {
            FFDCFilter.processException(sqle, ResourceAccess.class.getName(), "0085",
            						    new Object[]{parameters, modelID, mcID, metricID, versionIDLong});
            if (logger.isLoggable(WsLevel.SEVERE)) {
        	    logger.logp(WsLevel.SEVERE, CLASSNAME, "HashMap<String, Object> parameters, String modelId, " +
		                    "String mcId, String metricId, long versionIdLong)", null, sqle);
            }

            closeConnection(repos);
            return ResourceUtils.setSQLExceptionStatus(sqle);
        }

        String reposMCID = ResourceUtils.convertURIIdToReposId(modelID, mcID);
        // The metric id must be qualified by the model and MC ids to form its repository id.
        String reposMetricID = ResourceUtils.convertURIMetricIdToReposMetricId(modelID, mcID, metricID);

		JSONObject resultObject = new JSONObject();
        JSONArray metricArray = new JSONArray();
        resultObject.put("Model ID", modelID);
        // Omitted for cross-version requests, which pass 0.
        if( versionIDLong != 0l ) {
      	  resultObject.put("Version", versionIDLong);
        }
        resultObject.put("MCID", mcID);
        resultObject.put("Metric ID", metricID);
        resultObject.put("Values", metricArray);

        try {

        	// A missing version returns the not-found status; the finally block below still closes
        	// the connection.
        	if (!ResourceUtils.modelVersionExists(repos, modelID, versionIDLong)) {
    			String jsonString = ResourceUtils.setMonitorObjectNotFoundStatus(RepositoryConstants.MODEL_VERSION, versionIDLong, modelID);
    			if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(WsLevel.SEVERE, CLASSNAME, "HashMap<String, Object> parameters, String modelId, " +
		                        "String mcId, String metricId, long versionIdLong)", jsonString);
                }
    			if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, "HashMap<String, Object> parameters, String modelId, " +
			                    "String mcId, String metricId, long versionIdLong)", "Exit");
    			}

    			return jsonString;

    		}

        	// Only string metrics have values listed; any other type gets the not-string status.
        	if (!checkIfStringMetricType(repos, reposMetricID, 0l)) {
        		String jsonString = ResourceUtils.setMetricDataTypeNotStringStatus();
        		if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(WsLevel.SEVERE, CLASSNAME, "HashMap<String, Object> parameters, String modelId, " +
                    		    "String mcId, String metricId, long versionIdLong)", jsonString);
                }
        		if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, "HashMap<String, Object> parameters, String modelId, "+
                    		    "String mcId, String metricId, long versionIdLong)", "Exit");
                }

        		return jsonString;
        	}

        	// Get search, pageSize and pageNumber values from the request, if any.

    		String key = ResourceUtils.getSearchString(parameters);

    		// The page size defaults to 100 when the request gives none.
    		long pageSize = ResourceUtils.getPageSize(parameters, 100);

    		// -1 requests every value on a single page, as handled below.
    		int pageNumber = ResourceUtils.getPageNumber(parameters);

        	// Element 0 is the total count as a Long and element 1 is the ResultSet of values,
        	// optionally filtered by the search key.
        	Object[] instanceRecordList = repos.getMetricValueCountAndList("/" + modelID, reposMCID, reposMetricID, versionIDLong, key);
        	long count = (Long)instanceRecordList[0];

        	resultObject.put("Record Count", count );

        	// With no records the response keeps an empty "Values" array and echoes the requested
        	// page number and size.
        	if(count == 0)
        	{
        		resultObject.put("Page Number", pageNumber);
        		resultObject.put("Page Size", pageSize);

				return ResourceUtils.getSerializedJSON(resultObject);
        	}

        	ResultSet instancesResultSet = (ResultSet)instanceRecordList[1];
    		// next() places the cursor on row 1, the position the page reader expects when
    		// starting from the first row.
    		if (instancesResultSet != null && instancesResultSet.next()) {

    			List<String> metricValueList = null;

    			// Rows are numbered from 1. For example, page 3 with size 100 reads rows 201 to
    			// 300, and page 1 reads 1 to 100.
    			long startRowNumber = 1;
    			long endRowNumber = pageNumber * pageSize;
    			// Page -1 reads every row and reports the count as the page size.
    			if (pageNumber == -1) {
    				endRowNumber = count;
    				pageSize = count;
    			}
    			else if (pageNumber > 1) {
    				// Page 0 or below, other than -1, keeps the start at 1 with an end of 0 or
    				// less, so no rows are read and "Values" stays empty.
    				startRowNumber = ((pageNumber - 1) * pageSize) + 1;
    			}

    			if(logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER, CLASSNAME, "HashMap<String, Object> parameters, String modelId, " +
		                        "String mcId, String metricId, long versionIdLong)", "startRowNum=" + startRowNumber +
		                        " endRowNum=" + endRowNumber);
    			}

    			// Returns null when the start row cannot be reached. For example, 150 records on
    			// page 3 of size 100 would start at row 201.
    			metricValueList = processInstanceRowResultSetForMetricValueList(instancesResultSet, startRowNumber,
    																	        endRowNumber, count);

    	        // The reported page number is changed to 1, so the client learns which page it
    	        // actually received.
    	        if(null == metricValueList) {
    	        	// Requested page is out of range: fall back to the first page
    	        	pageNumber = 1;
    	        	// absolute and first need a scrollable result set; a forward-only one makes
    	        	// them throw SQLException, which the catch below reports.
    	        	instancesResultSet.first();
    		        metricValueList = processInstanceRowResultSetForMetricValueList(instancesResultSet, 1, pageSize, count);
    	        }

                for (String metricVal : metricValueList) {
                	metricArray.add(metricVal);
                }
			}
    		else {

    			// There is no content for the given request query
    	        resultObject.put("Record Count", 0);

    		}

    		// Update page size and number, if needed
    		resultObject.put("Page Number", pageNumber);
        	// The size reported is the effective one, equal to the count when page -1 was
        	// requested.
        	resultObject.put("Page Size", pageSize);

    	} catch(PersistenceException e) {
            FFDCFilter.processException(e, ResourceAccess.class.getName(), "0086",
                    					new Object[]{parameters, modelID, mcID, metricID, versionIDLong});
            if (logger.isLoggable(WsLevel.SEVERE)) {
        	    logger.logp(WsLevel.SEVERE, CLASSNAME, "HashMap<String, Object> parameters, String modelId, " +
		                    "String mcId, String metricId, long versionIdLong)", null, e);
            }

        	return ResourceUtils.setGeneralThrowableStatus(e);
        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, ResourceAccess.class.getName(), "0087",
                    					new Object[]{parameters, modelID, mcID, metricID, versionIDLong});
            if (logger.isLoggable(WsLevel.SEVERE)) {
        	    logger.logp(WsLevel.SEVERE, CLASSNAME, "HashMap<String, Object> parameters, String modelId, " +
		                    "String mcId, String metricId, long versionIdLong)", null, sqle);
            }

			return ResourceUtils.setSQLExceptionStatus(sqle);
		} catch (MonitorObjectNotFoundException monfnfe) {
            FFDCFilter.processException(monfnfe, ResourceAccess.class.getName(), "0088",
                    					new Object[]{parameters, modelID, mcID, metricID, versionIDLong});
            if (logger.isLoggable(WsLevel.SEVERE)) {
        	    logger.logp(WsLevel.SEVERE, CLASSNAME, "HashMap<String, Object> parameters, String modelId, " +
		                    "String mcId, String metricId, long versionIdLong)", null, monfnfe);
            }

			return ResourceUtils.setMonitorObjectNotFoundStatus( monfnfe );
		} catch (DataAccessException dae) {
            FFDCFilter.processException(dae, ResourceAccess.class.getName(), "0089",
                    					new Object[]{parameters, modelID, mcID, metricID, versionIDLong});
            if (logger.isLoggable(WsLevel.SEVERE)) {
        	    logger.logp(WsLevel.SEVERE, CLASSNAME, "HashMap<String, Object> parameters, String modelId, " +
		                    "String mcId, String metricId, long versionIdLong)", null, dae);
            }

			return ResourceUtils.setGeneralThrowableStatus(dae);
		} finally {
			closeConnection(repos);
		}

        closeConnection(repos);

		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, CLASSNAME, "HashMap<String, Object> parameters, String modelId, " +
			            "String mcId, String metricId, long versionIdLong)", "Exit");
		}

		return ResourceUtils.getSerializedJSON(resultObject);
	}

	/**
	 * This method expects the person calling this method to have checked the model version exists.
	 *
	 * @param packageName the Cognos package name
	 * @param namespaceName the Cognos namespace name
	 * @return String jsonStream
	 */
	public static String getCubePackage( String packageName, String namespaceName ) {

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getCubePackage(HashMap<String, Object> parameters)", "Entry: packageName=" + packageName +
					"  namespaceName: " + namespaceName );
		}



		JSONObject mcMetricObject = new JSONObject();
    	JSONArray measuresArray = new JSONArray();
        JSONArray dimensionArray = new JSONArray();

        RepositoryAccess repos = null;

        try{
			repos = factory.getRepos();

			// The model is found from the package name alone; its modelId, version and schema
			// properties drive the rest of the method.
			Properties modelInfo = repos.getModelInfoByPackageName( packageName );

			String modelID = modelInfo.getProperty("modelId");
			String mdlVersion = modelInfo.getProperty(RepositoryConstants.MODEL_VERSION);


			mcMetricObject.put("Model ID", modelID);
			mcMetricObject.put("Version", mdlVersion);

			String databaseSchema = modelInfo.getProperty("schema");
			mcMetricObject.put("Database Schema", databaseSchema);

			// The version text is parsed to a long for the repository calls, while the "Version"
			// key above keeps the text form.
			long versionIDLong = new Long( modelInfo.getProperty(RepositoryConstants.MODEL_VERSION) ).longValue();

			//Get our monitoring context properties
			Properties mcInfo = repos.getMCInfo("/"+modelInfo.getProperty("modelId"), versionIDLong, namespaceName);

			//Now get our MCID and convert it to feed specific form
			String mcid = mcInfo.getProperty("mcId");
			// Converted to feed form because retrieveDimensionArray and retrieveMeasuresArray
			// convert it back, together with the model id, to the repository form.
			mcid = ResourceUtils.convertReposIdToFeedId(mcid);

			mcMetricObject.put("MCID", mcid);
			mcMetricObject.put("Cognos Namespace", mcInfo.getProperty("cognosNamespace"));
            mcMetricObject.put("Database View", mcInfo.getProperty("mcViewName") );

            mcMetricObject.put("Measure Array", measuresArray);
            mcMetricObject.put("Dimension Array", dimensionArray);


            // Both flags are true: database column names are included and the alternate display
            // names are used.
            retrieveDimensionArray(repos, dimensionArray, modelInfo.getProperty("modelId"), mcid, versionIDLong, true, true);
            retrieveMeasuresArray(repos, measuresArray, modelInfo.getProperty("modelId"), mcid, versionIDLong, true, true);

		} catch (MonitorObjectNotFoundException monFNFE) {
            FFDCFilter.processException(monFNFE, ResourceAccess.class.getName(), "3109",
            							new Object[]{ packageName, namespaceName });
            if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getCubePackage(HashMap<String, Object> parameters)", null, monFNFE);
	  		}

			return ResourceUtils.setMonitorObjectNotFoundStatus(monFNFE);
        } catch (DataAccessException dae) {
           	FFDCFilter.processException(dae, ResourceAccess.class.getName(), "3114",
           								new Object[]{ packageName, namespaceName });
  		    if (logger.isLoggable(WsLevel.SEVERE)) {
        	    logger.logp(WsLevel.SEVERE, CLASSNAME, "getCubePackage(HashMap<String, Object> parameters)", null, dae);
  		    }

  		    return ResourceUtils.setGeneralThrowableStatus(dae);
  		} catch (SQLException sqle) {
            FFDCFilter.processException(sqle, ResourceAccess.class.getName(), "3119",
            							new Object[]{ packageName, namespaceName });
            if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "getCubePackage(HashMap<String, Object> parameters)", null, sqle);
	   	    }

            // In this method an SQLException is reported through the general status rather than
            // the SQL status.
            return ResourceUtils.setGeneralThrowableStatus(sqle);
        } finally {
		   closeConnection(repos);
        }

		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getCubePackage(HashMap<String, Object> parameters)", "Exit");
		}

		return ResourceUtils.getSerializedJSON(mcMetricObject);
    }

	/**
	 * This method will process the instance row result set and collect the metric values
	 * of the rows from startRowNum to endRowNum.
	 *
	 * @param instancesResultSet a result set positioned on its first row
	 * @param startRowNum first row to read
	 * @param endRowNum last row to read
	 * @param count total record count
	 * @return the metric values, or null if startRowNum cannot be reached
	 * @throws SQLException
	 */
	private static List<String> processInstanceRowResultSetForMetricValueList(ResultSet instancesResultSet, long startRowNum, long endRowNum, long count)
	throws SQLException {

		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, CLASSNAME, "processInstanceRowResultSetForMetricValueList(ResultSet instancesResultSet, " +
		                "long startRowNum, long endRowNum, long recordCount)", "Entry");
		}

        // Filled in cursor order; it is returned empty when the range selects no rows.
        List<String> metricValuesList = new ArrayList<String>();

        // From row 1 no move is needed, since the caller's next() already sits there; a later
        // start jumps with absolute.
        if (startRowNum > 1) {
           // The cast to int wraps for row numbers above Integer.MAX_VALUE; false means the row
           // does not exist.
           boolean moved = instancesResultSet.absolute((int)startRowNum);
           if (moved == false) {
        	   if (logger.isLoggable(WsLevel.FINER)) {
        		   logger.logp(WsLevel.FINER, CLASSNAME, "processInstanceRowResultSetForMetricValueList(ResultSet instancesResultSet, " +
				               "long startRowNum, long endRowNum, long recordCount)", "Exit: retVal=null");
        	   }

        	   return null;
           }
		}

		// Stops at endRowNum or when the rows run out. For example, start 201 and end 300 over 250
		// rows gives 50 values.
		while(startRowNum <= endRowNum) {
			// Only the first column is read, as each row carries one metric value.
			metricValuesList.add(instancesResultSet.getString(1));

			startRowNum++;
            boolean hasMoreRecords = instancesResultSet.next();
            if (!hasMoreRecords) {
        	   break;
           }
		}

        if (logger.isLoggable(WsLevel.FINER)) {
		   logger.logp(WsLevel.FINER, CLASSNAME, "processInstanceRowResultSetForMetricValueList(ResultSet instancesResultSet, " +
		               "long startRowNum, long endRowNum, long recordCount)", "Exit");
        }

		return metricValuesList;
	}


	/**
	 * Reads the instance row and builds a map from each metric id the visualization references to
	 * a typed DiagramDataValue. SQL NULL becomes an empty sequence, hidden metrics are left out,
	 * and the result set and its statement are closed in the finally block.
	 */
	private static Map<String, ? extends DiagramDataValue> getRelevantMetricsForInstanceDiagram(String modelID, String mcID,
																							   long instanceID, long versionID, String visualization,
																							   RepositoryAccess repos)
	throws SQLException, ParseException, DiagramFormatterException, MonitorObjectNotFoundException,
		   InvalidFilterInputsException, DataAccessException {

		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getRelevantMetricsForInstanceDiagram(String modelID, String mcID," +
	                    "long instanceID,long versionID,String visualization, RepositoryAccess repos)", "Entry: " +
	                    "modelID=" + modelID + " mcID=" + mcID + " instanceID=" + instanceID + " versionID=" + versionID);
		}

		// Returned as is, and empty when the instance has no row.
		HashMap<String, DiagramDataValue> retValues = new HashMap<String, DiagramDataValue>();

        ResultSet instancesResultSet = null;
        // Only the first row is read; the instance id selects it.
        try {

        	//Get the metric values (if any for the instance identified)
            instancesResultSet = repos.getInstanceData("/" + modelID, ResourceUtils.convertURIIdToReposId(modelID, mcID),
            		                                   versionID, instanceID, null, false, null);

            // A missing instance returns the empty map, so the formatter draws the diagram without
            // values; the finally block still closes the result set.
            boolean found = instancesResultSet.next();
            if (!found) {

                //No such instance data found
               return retValues;
            } else {

               // Hidden metrics get no entry, so their values never reach the rendered diagram.
               List<String> hiddenMetricList = ObjectSecurityHelper.getInstance().getHiddenMetricList(modelID, mcID);

               //Get the metrics from the instance data and place them into the data map then
               //we can submit the diagram xml and our hydrated map of values to our formatter
               //so we can dynamically create our diagram which is returned
               @SuppressWarnings("unchecked")
               Collection<String> relevantMetricIds = (Collection<String>)dg.getRelevantMetricIds( visualization );
               // The ids come from the visualization in feed form and are converted to repository
               // metric ids for each lookup.
               for (String mId : relevantMetricIds)
               {
            	   if (hiddenMetricList.contains(mId)) {
                       if (logger.isLoggable(WsLevel.FINEST)) {
                           logger.logp(WsLevel.FINEST, CLASSNAME, "getRelevantMetricsForInstanceDiagram(String modelID, String mcID," +
	                                    "long instanceID,long versionID,String visualization, RepositoryAccess repos)", "Metric is hidden: '" + mId +
	                                    "'. Skipping it in instance diagram processing.");
                       }
                   } else {

	               //Get metric information
	               Properties mProps = repos.getMetricInfo( ResourceUtils.convertURIMetricIdToReposMetricId(modelID, mcID, mId),
	            		                                    versionID );
	               // The metric type chooses the branch below, and the column name locates the
	               // value in the instance row.
	               String dType = (String)mProps.get("metricType");
	               String metricColumnName = (String)mProps.get("metricColumnName");

	               Type retType;

	               // Read the column once so that wasNull reports whether the value is missing
	               instancesResultSet.getObject(metricColumnName);
	               // Read once, before any typed getter: getLong and getDouble return 0 for SQL
	               // NULL, so wasNull is the only reliable way to tell a NULL from a real 0.
	               boolean isNull = instancesResultSet.wasNull();

	               // Type names are compared ignoring case, and any unrecognised type falls
	               // through to the string branch at the end.
	               if ("datetime".equalsIgnoreCase(dType))  {

	                   retType = maybeDateTime;

	                   Timestamp timestamp = instancesResultSet.getTimestamp(metricColumnName);

	                   Value retValue = isNull ? Value.EMPTY_SEQUENCE : new Value(ResourceUtils.getXsDateTime(timestamp));

	                   retValues.put(mId, new DiagramDataValue(retType, retValue));

	               } else if ("integer".equalsIgnoreCase(dType)) {

	                   retType = maybeInteger;

	                   // For example, a NULL column reads as 0 here, but isNull makes the value an
	                   // empty sequence rather than the integer 0.
	                   long val =  instancesResultSet.getLong(metricColumnName);

	                   Value retValue = isNull ? Value.EMPTY_SEQUENCE : new Value(ResourceUtils.getXsInteger(new Long(val)));

	                   retValues.put(mId, new DiagramDataValue(retType, retValue));

	               } else if ("decimal".equalsIgnoreCase(dType)) {

	                    retType = maybeDecimal;

	                    double val = instancesResultSet.getDouble(metricColumnName);

	                    Value retValue = isNull ? Value.EMPTY_SEQUENCE : new Value(ResourceUtils.getXsDecimal(new Double(val)));

	                    retValues.put(mId, new DiagramDataValue(retType, retValue));

	                } else if ("boolean".equalsIgnoreCase(dType)) {

	                    retType = maybeBoolean;

	                    // Boolean metrics are stored as numbers, and the number is handed to
	                    // getXsBoolean for conversion.
	                    long bLong = instancesResultSet.getLong(metricColumnName);

	                    Value retValue = isNull ? Value.EMPTY_SEQUENCE : new Value(ResourceUtils.getXsBoolean(new Long(bLong)));

	                    retValues.put(mId, new DiagramDataValue(retType, retValue));

	                } else if ("date".equalsIgnoreCase(dType)) {

	                    retType = maybeDate;

	                    Date tempDate = instancesResultSet.getDate( metricColumnName );

	                    Value retValue = isNull ? Value.EMPTY_SEQUENCE : new Value(ResourceUtils.getXsDate(tempDate));

	                    retValues.put(mId, new DiagramDataValue(retType, retValue));

	                } else if ("time".equalsIgnoreCase(dType))  {

	                    retType = maybeTime;

	                    Time tempTime = instancesResultSet.getTime( metricColumnName );

	                    Value retValue = isNull ? Value.EMPTY_SEQUENCE : new Value(ResourceUtils.getXsTime( tempTime ));

	                    retValues.put(mId, new DiagramDataValue(retType, retValue));

	                 } else if ("duration".equalsIgnoreCase(dType)) {

	                       retType = maybeDayTimeDuration;

	                       // Durations are stored as a long and converted by getXsDuration into a
	                       // dayTimeDuration value.
	                       long durationVal = instancesResultSet.getLong(metricColumnName);

	                       Value retValue = isNull ? Value.EMPTY_SEQUENCE : new Value(ResourceUtils.getXsDuration(Long.valueOf(durationVal)));

	                       retValues.put(mId, new DiagramDataValue(retType, retValue));

		                 } else if ("COUNTER".equalsIgnoreCase(dType)) {

		                       // Counters are exposed to the diagram as optional integers, read
		                       // the same way as "integer" metrics.
		                       retType = maybeInteger;

		                       long val =  instancesResultSet.getLong(metricColumnName);

		                       Value retValue = isNull ? Value.EMPTY_SEQUENCE : new Value(ResourceUtils.getXsInteger(new Long(val)));

		                       retValues.put(mId, new DiagramDataValue(retType, retValue));

		                 } else if ("STOPWATCH-A".equalsIgnoreCase(dType) ||
		         				    "STOPWATCH-NA".equalsIgnoreCase(dType)) {

		                       // Both stopwatch variants are exposed as optional durations, read
		                       // the same way as "duration" metrics.
		                       retType = maybeDayTimeDuration;

		                       long val = instancesResultSet.getLong(metricColumnName);

		                       Value retValue = isNull ? Value.EMPTY_SEQUENCE : new Value(ResourceUtils.getXsDuration(Long.valueOf(val)));

		                       retValues.put(mId, new DiagramDataValue(retType, retValue));

	                     } else {

		                       // Any other type, string included, is read as text.
		                       retType = maybeString;
		                       String diagramResultValue = instancesResultSet.getString( metricColumnName );

		                       Value retValue = isNull ? Value.EMPTY_SEQUENCE : new Value(ResourceUtils.getXsString(diagramResultValue));

		                       retValues.put(mId, new DiagramDataValue(retType, retValue));

		                 }
                    } // end (else) - if (hiddenMetricList.contains(mId))...

               } // end for(String mId : getRelevantMetricIds(visualization))...
            }

        } finally {
        	//Close our result set
        	if(instancesResultSet != null)
        	{
        		  if (logger.isLoggable(WsLevel.FINER)) {
        			  logger.logp(WsLevel.FINER, CLASSNAME, "getRelevantMetricsForInstanceDiagram(String modelID, String mcID," +
						    	  "long instanceID,long versionID,String visualization, RepositoryAccess repos)", "Exit - cleaning up resources");
        	      }

        		  // Runs even when a conversion above throws, so the result set is not left open.
        		  if(!instancesResultSet.isClosed())
        		  {
        			 // The statement is fetched before closing the result set because JDBC methods
        			 // called on a closed ResultSet throw SQLException.
        			 Statement s = instancesResultSet.getStatement();
        			 instancesResultSet.close();
        			 if(!s.isClosed())
        				 s.close();
        		  }

        	 }
		}

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getRelevantMetricsForInstanceDiagram(String modelID, String mcID," +
	                    "long instanceID,long versionID,String visualization, RepositoryAccess repos)", "Exit");
        }

		return retValues;
	}



	/**
     * We want to get function signatures sorted by namespace
     * @param xPathFunctionSigsSet the signatures to group
     * @return the signatures grouped by namespace
     */
    private static SortedMap<URI, List<XPathFunctionSignature>> getSignaturesGroupedByNamespace(Set<XPathFunctionSignature> xPathFunctionSigsSet)
    {
        if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, CLASSNAME, "getSignaturesGroupedByNamespace(Set<XPathFunctionSignature> " +
		                                          "signatures)", "Entry");
		}

        // A TreeMap keyed by URI orders the namespaces; each list keeps the order in which the set
        // was iterated.
        SortedMap<URI, List<XPathFunctionSignature>> signaturesByNamespaceMap = new TreeMap<URI, List<XPathFunctionSignature>>();
        for (XPathFunctionSignature sig: xPathFunctionSigsSet)
        {
            URI nsForSig = sig.getNamespace();

            // The first signature of a namespace creates its list; later signatures reuse it.
            if (!signaturesByNamespaceMap.containsKey(nsForSig))
            {
                signaturesByNamespaceMap.put(nsForSig, new Vector<XPathFunctionSignature>());
            }

            List<XPathFunctionSignature> theList = signaturesByNamespaceMap.get(nsForSig);

            // theList is the same list held in the map, so adding to it updates the map entry
            // directly.
            theList.add(sig);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, CLASSNAME, "getSignaturesGroupedByNamespace(Set<XPathFunctionSignature> " +
		                                          "signatures)", "Exit");
		}

        return signaturesByNamespaceMap;
    }

    /**
     * Reverse lookup of a namespace's prefix by scanning the prefix map; when several prefixes
     * share the namespace, the first found in keySet iteration order wins.
     */
    private static void appendPrefixToNamespaceObject(JSONObject nsObject, Map<String,URI> prefixMap, URI namespace)
    {
        if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, CLASSNAME, "appendPrefixToNamespaceObject(JSONObject nsObject, Map<String, URI> " +
		            					          "prefixMap, URI namespace)", "Entry");
		}

        // Find the prefix mapped to this namespace
        Iterator<String> iter = prefixMap.keySet().iterator();
        String prefix = null;
        // The loop ends as soon as a prefix is found or the keys run out.
        while (iter.hasNext() && prefix == null) {
           String testPrefix = iter.next();
           if (namespace.equals(prefixMap.get(testPrefix))) {
               prefix = testPrefix;
           }
        }

        // No matching prefix gives an empty string rather than a null value.
        if( null == prefix )
        	nsObject.put("UDF Prefix", "");
        else
        	nsObject.put("UDF Prefix", prefix);

        if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, CLASSNAME, "appendPrefixToNamespaceObject(JSONObject nsObject, Map<String, URI> " +
		            					          "prefixMap, URI namespace)", "Exit");
		}
    }

    /**
     * Groups the namespace's signatures by local name, so each function appears once with all of
     * its overloads. For example, two "fmt" signatures taking (string) and (string, integer) give
     * one "fmt" entry with a two-element "Signature Array".
     */
    private static void addUDFArrayToNamespaceObject(JSONObject nsObject, List<XPathFunctionSignature> sigs)
    {
       if (logger.isLoggable(WsLevel.FINER)) {
		   logger.logp(WsLevel.FINER, CLASSNAME, "addUDFArrayToNamespaceObject(JSONObject nsObject, List<XPathFunctionSignature> signatures)", "Entry");
		}

       JSONArray udfArray = new JSONArray();

       // A TreeMap, so the functions are listed in alphabetical order of their local names.
       SortedMap<String, List<XPathFunctionSignature>> udfsGroupedByLocalName = new TreeMap<String, List<XPathFunctionSignature>>();
       for (XPathFunctionSignature sig: sigs)
       {
           String localName = sig.getLocalName();
           if (!udfsGroupedByLocalName.containsKey(localName))
           {
               udfsGroupedByLocalName.put(localName, new Vector<XPathFunctionSignature>());
           }
           // Signatures keep their incoming order within each name's list.
           udfsGroupedByLocalName.get(localName).add(sig);
       }

       for (Map.Entry<String, List<XPathFunctionSignature>> udfEntry : udfsGroupedByLocalName.entrySet())
       {
           String udfName = udfEntry.getKey();
           List<XPathFunctionSignature> signaturesForUDDF = udfEntry.getValue();

           JSONObject udfObject = new JSONObject();
           // Added before it is filled; the array holds this same object.
           udfArray.add(udfObject);
           udfObject.put("UDF Name", udfName);

           JSONArray signatureArray = new JSONArray();
           udfObject.put("Signature Array", signatureArray);

           for (XPathFunctionSignature singleSig: signaturesForUDDF)
           {
               JSONObject singleSigObject = new JSONObject();

               singleSigObject.put("Signature Long Description", singleSig.getDescription());

               //Append output type...
               singleSigObject.put("Output Type", DataTypes.getTypeName(singleSig.getReturnType()));

               //Append parameters...
               JSONArray paramsArray = new JSONArray();
               singleSigObject.put("Parameter Array", paramsArray);

               // Argument types are integer codes that DataTypes.getTypeName turns into type
               // names, just as for the return type.
               int[] udfParameterTypes = singleSig.getArgumentTypes();
               for (int i = 0; i < udfParameterTypes.length; i++)
               {
                   // One {"Parameter Type"} object per argument, in declaration order.
                   String paramTypeName = DataTypes.getTypeName(udfParameterTypes[i]);

                   JSONObject paramTypeObject = new JSONObject();
                   paramTypeObject.put("Parameter Type", paramTypeName);

                   paramsArray.add(paramTypeObject);
               }

               signatureArray.add(singleSigObject);
           }
       }

       // Put after the array is complete; attaching it earlier would give the same result, since
       // the object holds the array by reference.
       nsObject.put("UDF Function Array", udfArray);

       if (logger.isLoggable(WsLevel.FINER)) {
		   logger.logp(WsLevel.FINER, CLASSNAME, "addUDFArrayToNamespaceObject(JSONObject nsObject, List<XPathFunctionSignature> signatures)", "Exit");
		}
    }
}
