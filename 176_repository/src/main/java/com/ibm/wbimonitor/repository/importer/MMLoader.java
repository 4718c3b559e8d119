/*
 * Turns a loaded monitor model into repository SQL for one model version. createSql takes the
 * DocumentRoot from the resource and calls exploreMonitoringModel, which first queries
 * META_MONITOR_MODEL through checkModelExists; that step builds a fresh MMInfo and sets fExist
 * when the id/version pair is already stored. Only when the pair is absent does the walk continue:
 * monitoring contexts are visited recursively with their metrics, counters and stopwatches, data
 * mart measures are added, and RepositoryStatements runs every queued statement together with the
 * process-diagram SVG map. Persistent names come from NameMapper, whose connection createSql
 * releases in its finally block.
 */
package com.ibm.wbimonitor.repository.importer;

import com.ibm.wbimonitor.dataservices.omutil.OMUtilities;
import com.ibm.wbimonitor.repository.NameMapper;
import com.ibm.wbimonitor.repository.RepositoryError;
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DataMartModelType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.VisualModelType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipInputStream;

import javax.naming.NamingException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

import org.eclipse.emf.ecore.resource.Resource;
import org.xml.sax.SAXException;

/**
 * The explore methods share their results through fields rather than parameters: fMMInfo, fExist
 * and svgList are filled during createSql and read afterwards through getMMInfo and getfExist.
 */
class MMLoader
{
	public static final String COPYRIGHT = 
		"(C) Copyright Example Vendor 2005, 2006.";

	/**
	 * Created with a message bundle name; the SEVERE entries below pass message keys such as
	 * CWMRP0013E together with their arguments.
	 */
	private static Logger logger = 
		Logger.getLogger(MMLoader.class.getName(),
						 "com.ibm.wbimonitor.repository.messages.messages");
	
	/**
	 * Stays null until checkModelExists creates it, and every later step reads the model id from
	 * it, so that check must run before any statement is queued.
	 */
	private MMInfo fMMInfo = null;
	
	/**
	 * Supplies persistent names and versioned cube names, and holds a database connection that
	 * createSql releases when it finishes.
	 */
	private NameMapper nameMapper = null;
	
	/**
	 * Collects the statements built during the walk; executeAllQueries runs them and getSqlStmts
	 * returns them.
	 */
	private RepositoryStatements repStmt = null;;
	
	/**
	 * Set to true by checkModelExists when a row for the model id and version is found; createSql
	 * then skips the data mart walk and query execution.
	 */
	private boolean fExist= false;
	
	//////////////// Visualisation
	
	private HashMap svgList = null;
	
	/**
	 * Any NamingException or SQLException raised while the NameMapper is opened against the named
	 * data source propagates to the caller.
	 */
	MMLoader(String oracleDataSourceName) 
	throws NamingException, SQLException
	{		
		nameMapper = new NameMapper(oracleDataSourceName);
		repStmt = new RepositoryStatements();
		

		//////////// Visualisation
		svgList = new HashMap();
		//////////// End Visualisation
					
	}

	/**
	 * The statement list is returned even when the version already exists; in that case nothing
	 * was queued by this call.
	 */
	ArrayList createSql(Connection connection,
					 	   String schemaName,
						   Resource observModelContentList,
						   byte[] model, byte[] svgZip,							
						   long versionId)
					 throws RepositoryException
	{
		RepositoryError.logHelper(
				logger, Level.FINEST,
			MMLoader.class.getName(), 
				"createSql(Connection conn = "
						+ connection + ", String schema = "
						+ schemaName + ", List observModelContentList = "
						+ observModelContentList +")",	
				"Method Started" );

		//The first content entry of the resource is the DocumentRoot
		DocumentRoot docRoot = 
			(DocumentRoot)observModelContentList.getContents().get( 0 );
		
		MonitorType mon = docRoot.getMonitor();
		
		try
		{
		
		// This call must come first because it creates fMMInfo and sets fExist, and both the
		// branch below and the data mart walk depend on them.
		exploreMonitoringModel( connection, 
				schemaName,
				docRoot.getMonitor().getMonitorDetailsModel(),
				mon,   
				docRoot.getMonitor().getVisualModel(),
				model, svgZip,versionId );	
		
		// The boolean returned above is not used; the decision rests on the fExist field.
		if(fExist == false)
		{
			
			exploreDataMartModel(connection,
					schemaName, 
					docRoot.getMonitor().getDataMartModel() , 
					versionId);
			// Runs the queued statements with the SVG map and the model info, and is skipped
			// entirely for an existing version.
			repStmt.executeAllQueries(connection, svgList, fMMInfo);
		}
		}
		finally
		{
		// Runs even when the walk throws RepositoryException; a failed release is swallowed so it
		// cannot replace the exception already in flight.
		try 
		{
            nameMapper.releaseDBConnection();
        }  
		catch (SQLException e) 
		{
        }
		}
        		
		RepositoryError.logHelper(
			logger, Level.FINEST,
			MMLoader.class.getName(), 
			"createSql(Connection conn = "
					+ connection + ", String schema = "
					+ schemaName + ", List observModelContentList = "
					+ observModelContentList + ")",				
			"Method Ended - return value = "+ 
					repStmt.getSqlStmts() );	
		
		return repStmt.getSqlStmts();
	}

	/**
	 * Returns false without queuing anything when the version is already stored, and true after
	 * all top-level contexts have been walked.
	 */
	private boolean exploreMonitoringModel( Connection conn,
			String schema, MonitorDetailsModelType mm, MonitorType monitor,	
			VisualModelType vm, byte[] model, byte[] svgZip, long versionId)
		throws RepositoryException {
		
		RepositoryError.logHelper(
			logger, Level.FINEST,
			MMLoader.class.getName(), 
			"exploreMonitoringModel(Connection conn = "
					+ conn + ", String schema = "
					+ schema + ", MonitoringModelType mm = "
					+ mm + ", long versionNumber = "
					+ versionId + ")",				
			"Method Started" );
		
		// The lookup key is the monitor's ID, not the details model's ID.
		checkModelExists(conn,schema, OMUtilities.getID(monitor), mm,versionId);
		if(fExist == true)
		{
			RepositoryError.logHelper(
					logger, Level.FINEST,
				MMLoader.class.getName(), 
					"exploreMonitoringModel(Connection conn = "
							+ conn + ", String schema = "
							+ schema + ", MonitoringModelType mm = "
							+ mm + ", long versionNumber = "
							+ versionId + ")",				
					"Method Ended - return value = false");
			
			return false;
		}
		
		repStmt.setSchema(schema);
	
		// Replaces the name checkModelExists took from the details model with the monitor's
		// display name; the ID written back is the same one used for the lookup.
		String mmName = OMUtilities.getDisplayName(monitor);
		String mmId = OMUtilities.getID(monitor);
		fMMInfo.setMMId(mmId);
		fMMInfo.setMMName(mmName);
		
		repStmt.setMMStatement(conn, fMMInfo.getMMName(),
								fMMInfo.getMMId(),versionId);
		///////////////////////////////// Vis
		if(svgZip!= null)
			svgList=processSvgBytes(model, svgZip,vm);
		///////////////////////////////// Vis
		
		List<MonitoringContextType> mcList = mm.getMonitoringContext();
		
		// Top-level contexts receive the details model as their parent element, so the
		// parent-relationship step in exploreMonitoringContext applies only to nested calls.
		for (Object obj : mcList) {
			
			if(obj instanceof MonitoringContextType)
				exploreMonitoringContext(conn, (MonitoringContextType )obj, 
												mm, versionId, svgList);
		}
		
		RepositoryError.logHelper(
			logger, Level.FINEST,
			MMLoader.class.getName(), 
			"exploreMonitoringModel(Connection conn = "
					+ conn + ", String schema = "
					+ schema + ", MonitoringModelType mm = "
					+ mm + ", long versionNumber = "
					+ versionId + ")",				
			"Method Ended - return value = true");
		
		return true;
	}
	
	
	/**
	 * Returns the stored MM_S value, or -1 when no row matched or the query failed.
	 */
	private long checkModelExists( Connection conn,
			String schema, String modelId, MonitorDetailsModelType mm, long versionId) 
	{
		RepositoryError.logHelper(
			logger, Level.FINEST,
			MMLoader.class.getName(), 
			"checkModelExists(" +
			"Connection conn = "+ conn +
			", String schema = "+ schema +
			", " +"monitoringModelType mm = "+ mm + 
			"long versionNumber =" + versionId+")",			
			"Method Started" );
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String SQL = null;
		long ret = -1;
		//Populating MMInfo
		fMMInfo = new MMInfo();
		// Because a fresh MMInfo is created on each check, it starts from this model's ID, its
		// details-model display name and the requested version.
		fMMInfo.setMMId(modelId);
		fMMInfo.setMMName(OMUtilities.getDisplayName(mm));
		fMMInfo.setVersionId(versionId);
		try
		{
			// The schema is joined into the SQL text because JDBC cannot bind identifiers; the
			// model id and version are bound as parameters.
			SQL = "SELECT MM_S FROM "+schema+"."+"META_MONITOR_MODEL"+ 
					" " +"WHERE MODEL_ID = ? AND MODEL_VERSION = ?";
			stmt = conn.prepareStatement(SQL);
			stmt.setString(1, modelId);
			stmt.setLong(2, versionId);
			rs = stmt.executeQuery();
			 
			// Only the first matching row is read.
			if (rs.next()) {
				ret = rs.getLong(1); //first column holds MM_S
			}
			// For example, a row with MM_S = 42 gives ret = 42 and fExist = true, while no row
			// leaves ret at -1 and fExist unchanged.
			if(ret != -1)
			{
				fExist = true;
			}
						
		}
		catch (SQLException e)
		{
			// A query failure is logged but not rethrown, so ret keeps its earlier value, fExist
			// is not set, and the import goes on as if the version were new.
			FFDCFilter.processException(
					e, 	"com.ibm.wbimonitor.repository.importer." +
						"MMLoader.checkModelExists", "332", this);
				
				RepositoryError.logHelper(logger, Level.SEVERE, 
						"com.ibm.wbimonitor.repository.importer." +
						"MMLoader.checkModelExists",
						"(Connection conn = "+ conn +", String schema = "+ schema + 
						", " +"monitoringModelType mm = "+ mm + "long versionNumber =" + versionId+")",
						"CWMRP0013E", new String[]{ SQL, e.getMessage() });  
			
			
		}
		finally
		{
			try 
			{
                // The result set is closed before its statement; a failure on close is logged
                // only.
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
            } 
			catch (SQLException e)
			{
            	FFDCFilter.processException(e, 
						"com.ibm.wbimonitor.repository.importer." +
						"MMLoader.checkModelExists", "374", this);
	
            	RepositoryError.logHelper(logger, Level.SEVERE, 
						"com.ibm.wbimonitor.repository.importer." +
						"MMLoader.checkModelExists",
						"(Connection conn = "+ conn +", String schema = "+ schema + 
						", " +"monitoringModelType mm = "+ mm + "long versionNumber =" + versionId+")",
						"CWMRP0020E", e.getMessage());
            }
		}
		RepositoryError.logHelper(
				logger, Level.FINEST,
			MMLoader.class.getName(), 
			"checkModelExists(" +
			"Connection conn = "+ conn +
			", String schema = "+ schema +
			", " +"monitoringModelType mm = "+ mm + 
			"long versionNumber =" + versionId+")",			
			"Method Ended" );		
		
		return ret;
	}
		
	/**
	 * Queues the cube and context rows, then the context's metrics, counters and stopwatches, its
	 * link to a parent context and finally its children, passing the model ID from fMMInfo to
	 * each.
	 */
	private void exploreMonitoringContext(Connection conn,
			MonitoringContextType mc, NamedElementType mmElem, long versionNumber,
			HashMap svgList)
	{
		
		RepositoryError.logHelper(
			logger, Level.FINEST,
			MMLoader.class.getName(), 
				"exploreMonitoringContext" +
				"(MonitoringContextType monitoringContext = "
				+ mc +", NamedElementType mmElement = "
				+ mmElem +", Connection conn = "
				+ conn+")",		
			"Method Started" );
		// The relationship type 0, display order 0 and null key sequence are passed on unchanged.
		int monitoringContextType = 0;
		int displayOrder = 0;		
		String stKeySeq = null;
		
		String shortNameRuntime = createPersistentName(mc, "runtime", "default");	
		String shortNameState = createPersistentName(mc, "state", "default");	
		// The cube name comes from the NameMapper with the version folded in, while the other
		// names use createPersistentName, which yields null when its lookup fails.
		String shortNameCube = nameMapper.getVersionedCubeName(mc, versionNumber);	
		String shortNameDataMart = createPersistentName(mc, "datamart", "default");	
		String monitoringContextName = OMUtilities.getDisplayName(mc);
		String monitoringContextId = OMUtilities.getID(mc);	
		
		// The cube row is queued before the context row.
		repStmt.setMCube(conn, shortNameCube, shortNameDataMart, 
								fMMInfo.getMMId(), versionNumber);		
		repStmt.setMCStatement(conn, fMMInfo.getMMId(), monitoringContextId, 
				monitoringContextName, versionNumber, displayOrder, stKeySeq, 
				shortNameRuntime, shortNameState);
		
		List<MetricType> metricList = mc.getMetric();
		
		Iterator iter = metricList.iterator();
		
		while(iter.hasNext())
		{
			MetricType tempMetric = (MetricType) iter.next();
			
			exploreMetric(conn, tempMetric, mc,versionNumber);
		}
		List<CounterType> counterList = mc.getCounter();		
				
		Iterator iterCounter = counterList.iterator();
		
		while(iterCounter.hasNext())
		{
			CounterType tempcounter = (CounterType) iterCounter.next();
			exploreCounter(conn, tempcounter, mc ,versionNumber);
		}
		
		List stopwatchList = mc.getStopwatch();
		Iterator iterStopwatch = stopwatchList.iterator();
		
		while(iterStopwatch.hasNext())
		{
			StopwatchType tempStopwatch = (StopwatchType) iterStopwatch.next();
			exploreStopwatch(conn, tempStopwatch, mc,versionNumber );
		}
		
		// A link row is queued only when the parent is itself a monitoring context, which holds
		// for the recursive call below.
		if(mmElem instanceof MonitoringContextType)
				repStmt.setMCRltp(conn, monitoringContextType,OMUtilities.getID(mc), OMUtilities.getID(mmElem), fMMInfo.getMMId(),versionNumber);

		// Processes children depth-first: each child, with all its descendants, is finished before
		// the next sibling starts; the hasNext guard only skips an empty list.
		if(mc.getMonitoringContext().iterator().hasNext())
		{
        
			List<MonitoringContextType> mcList = mc.getMonitoringContext();
			
			for (Object obj : mcList) {
				if(obj instanceof MonitoringContextType)
					exploreMonitoringContext(conn, (MonitoringContextType )obj, mc, versionNumber, svgList);
			}
		}
		
		RepositoryError.logHelper(
			logger, Level.FINEST,
			MMLoader.class.getName(), 
				"exploreMonitoringContext" +
				"(MonitoringContextType monitoringContext = "
				+ mc +", NamedElementType mmElement = "
				+ mmElem +", Connection conn = "
				+ conn+")",		
			"Method Ended" );
	}

	/**
	 * Queues one METRIC row, but only when the metric's data type maps to a nonzero code.
	 */
	private void exploreMetric(Connection conn,
			MetricType metric, MonitoringContextType mc, long versionId)
	{
		RepositoryError.logHelper(
			logger, Level.FINEST,
			MMLoader.class.getName(), 
				"exploreMetric(MetricType metric = "
				+ metric +", MonitoringContextType mc = "
				+ mc+")",		
			"Method Started" );
		
		String category = "METRIC";
		String enumerationTypeId = null;
		
		String metricName = OMUtilities.getDisplayName(metric);
		String metricId = OMUtilities.getID(metric);
		
		String shortNameState = createPersistentName(metric, "state", "default");
		String shortNameRuntime = createPersistentName(metric, "runtime", "default");
		
		int isSorted = 0;
		
		// Sortability is stored as 1 or 0.
		if(metric.isIsSortable())
		{
			isSorted = 1; 
		}
		
		// convert maps the type name case-insensitively; for example, "integer" gives 5, and an
		// unrecognized name gives 0.
		Long instDataTypeValue  = convert(OMUtilities.getMetricDataType(metric));
				
		//Log and continue if the DataType is invalid
		if(instDataTypeValue != 0)
		{
			repStmt.setMetric(conn, metricId, fMMInfo.getMMId(), versionId, 
					metricName, shortNameRuntime, shortNameState, 
					instDataTypeValue, category, isSorted, enumerationTypeId);
		}
		else
		{
			// Unrecognized types are logged as CWMRP0002E with the raw type string, and the metric
			// is left out while the walk continues.
			RepositoryError.logHelper(logger, Level.SEVERE,
				"com.ibm.wbimonitor.repository.importer.MMLoader" +
				"exploreMetric(MetricType metric = "
				+ metric +", MonitoringContextType mc = "
				+ mc+")",	
				"long versionNumber =" + versionId+")", 
				"CWMRP0002E", OMUtilities.getMetricDataType(metric));
			
		}
		RepositoryError.logHelper(
			logger, Level.FINEST,
			MMLoader.class.getName(), 
				"exploreMetric(MetricType metric = "
				+ metric +", MonitoringContextType mc = "
				+ mc+")",		
			"Method Ended" );
	}
	    
	/**
	 * Queues a STOPWATCH metric row followed by its timer-detail row.
	 */
	private void exploreStopwatch(Connection conn,
			StopwatchType stopwatch, MonitoringContextType mc, long versionId)
	{
		
		RepositoryError.logHelper(
			logger, Level.FINEST,
			MMLoader.class.getName(), 
				"exploreStopwatch(StopwatchType stopwatch = "
				+ stopwatch +", MonitoringContextType mc = "
				+ mc+")",		
			"Method Started" );
	
		String category = "STOPWATCH"; 
		String enumerationTypeId = null;
		
		String stopwatchName = OMUtilities.getDisplayName(stopwatch);
		String stopwatchId = OMUtilities.getID(stopwatch);
		
		String shortNameState = createPersistentName(stopwatch, "state", "default");
		String shortNameRuntime = createPersistentName(stopwatch, "runtime", "default");
		
        String shortNameTimer3 = null;
        
        // The third timer name exists only for accumulated stopwatches; otherwise null is passed
        // to setTimerDetail.
        if(stopwatch.isIsAccumulated())
        {
        	shortNameTimer3 = createPersistentName(stopwatch, "state", "timer3");
        }
        
		// The first and second timer names are always looked up.
		String shortNameTimer2 = createPersistentName(stopwatch, "state", "timer2");
		String shortNameTimer1 = createPersistentName(stopwatch, "state", "timer1");

		
		int isSorted = 0;
		
		if(stopwatch.isIsSortable())
		{
			isSorted = 1; 
		}
		
		// No zero check is made here, so an unrecognized type reaches setMetric as 0.
		Long instDataTypeValue  = convert(OMUtilities.getMetricDataType(stopwatch));

		repStmt.setMetric(conn, stopwatchId, fMMInfo.getMMId(), versionId,
				stopwatchName, shortNameRuntime, shortNameState, 
				instDataTypeValue, category, isSorted, enumerationTypeId);
		
        // Queued after the metric row of the same stopwatch.
        repStmt.setTimerDetail(conn, shortNameTimer3, shortNameTimer2, shortNameTimer1);
		
		RepositoryError.logHelper(
			logger, Level.FINEST,
			MMLoader.class.getName(), 
			"exploreStopwatch(StopwatchType stopwatch = "
					+ stopwatch +", MonitoringContextType mc = "
					+ mc+")",		
			"Method Ended" );
	}
				    
	/**
	 * Queues one COUNTER metric row for the counter.
	 */
	private void exploreCounter(Connection conn,
			CounterType counter, MonitoringContextType mc, long versionId)
	{
		RepositoryError.logHelper(
				logger, Level.FINEST,
			MMLoader.class.getName(), 
				"exploreCounter(CounterType counter = "
					+ counter +", MonitoringContextType mc = "
					+ mc+")",		
				"Method Started" );
		Object lookupName = null;
		String category = "COUNTER"; 
		String enumerationTypeId = null;
		
		String counterName = OMUtilities.getDisplayName(counter);
		String counterId = OMUtilities.getID(counter);
		
		
		String shortNameState = createPersistentName(counter, "state", "default");
		String shortNameRuntime = createPersistentName(counter, "runtime", "default");
		
		int isSorted = 0;
		
		if(counter.isIsSortable())
		{
			isSorted = 1; 
		}
		
		// As with stopwatches, the converted code is passed on even when it is 0.
		Long instDataTypeValue  = convert(OMUtilities.getMetricDataType(counter));
		
		
		repStmt.setMetric(conn, counterId, fMMInfo.getMMId(), versionId,
				counterName, shortNameRuntime, shortNameState, 
				instDataTypeValue, category, isSorted, enumerationTypeId);
		
		RepositoryError.logHelper(
				logger, Level.FINEST,
			MMLoader.class.getName(), 
			"exploreCounter(CounterType counter = "
					+ counter +", MonitoringContextType mc = "
					+ mc+")",		
			"Method Ended" );
		
	}

	
	/**
	 * Queues one aggregated-measure row for each measure of each cube, keyed by the monitoring
	 * context that the cube refers to.
	 */
	private void exploreDataMartModel(Connection conn,	String schema,
									DataMartModelType dataMartModel,							 
									long versionId) 
	{
		RepositoryError.logHelper(logger, Level.FINER,  "MMLoader",
				"exploreDataMartModel(DataMartModelType = "
				+ dataMartModel +", Connection conn = "
				+ conn+")", "Method Started");
		List<CubeType> cubes = dataMartModel.getCube();

		for(Iterator cub = cubes.iterator(); cub.hasNext();)
		{
			CubeType cubeElement = (CubeType) cub.next();
			
			// The context ID comes from the cube's referenced monitoring context, so all of a
			// cube's measures share it.
			String monitoringContextId = OMUtilities.getID(cubeElement.
					getMonitoringContextObject());
			
			List<MeasureType> measureList = cubeElement.getMeasure();
			for (Iterator mes = measureList.iterator(); mes.hasNext();)
		
			{
				MeasureType measure = (MeasureType) mes.next();
				
				AggregationType aggrType = measure.getAggregationType();	
								
				String name = OMUtilities.getDisplayName(measure);
				String measureId = OMUtilities.getID(measure);
				String trackingKey = measure.getTrackingKey();
			
				logger.logp(Level.FINER, "MMLoader", "exploreDataMartModel()", 
						"Measure: "
						+ " measure Id=" + measureId
						+ " displayName=" + name
						+ " TrackingKey=" + trackingKey
						+ " AggregationType=" + aggrType.getName());

				// The aggregation type is stored by name, and the data type is always the literal
				// "DOUBLE".
				repStmt.setAggregatedMeasure(conn, fMMInfo.getMMId(), versionId, monitoringContextId,
										measureId, name, trackingKey, aggrType.getName(), "DOUBLE");
			}
		}
		RepositoryError.logHelper(logger, Level.FINER,  "MMLoader",
				"exploreDataMartModel(DataMartModelType = "
				+ dataMartModel +", Connection conn = "
				+ conn+")", "Method Exit");
		
		return;
		
	}
	
	/**
	 * Matches whole names only, so "DATE" does not match "DATETIME": "datetime" fails every
	 * earlier test and reaches the eleventh case, returning 11.
	 */
	private Long convert(String type) 
	{
		RepositoryError.logHelper(
			logger, Level.FINER,
			"MMLoader", 
				"convert(String type = "+ 
				type+")",		
			"Method Started" );
	
		if(type.compareToIgnoreCase("STRING") ==0)
		{
			return new Long(1);
		}
		else if(type.compareToIgnoreCase("BOOLEAN") ==0)
		{
			return new Long(2);
		}
		else if(type.compareToIgnoreCase("DECIMAL") ==0)
		{
			return new Long(8);
		}
		else if(type.compareToIgnoreCase("INTEGER") ==0)
		{
			return new Long(5);
		}
		else if(type.compareToIgnoreCase("DATE") ==0)
		{
			return new Long(9);
		}
		else if(type.compareToIgnoreCase("TIME") ==0)
		{
			return new Long(10);
		}
		else if(type.compareToIgnoreCase("DATETIME") ==0)
		{
			return new Long(11);
		}
		else if(type.compareToIgnoreCase("DURATION") ==0)
		{
			return new Long(12);
		}
		
		// A return value of 0 marks an unrecognized type, and exploreMetric treats it that way.
		return new Long(0);
	}

	/**
	 * Returns null before the first createSql call, because only checkModelExists creates the
	 * MMInfo.
	 */
	MMInfo getMMInfo()
	{
		RepositoryError.logHelper(
			logger, Level.FINER,
			"MMLoader", 
			"getMMInfo()",			
			"Method Started" );
	
		RepositoryError.logHelper(
			logger, Level.FINER,
			"MMLoader", 
			"getMMInfo()",			
			"Method Ended - return value = "+ 
							fMMInfo);
		
		return fMMInfo;
	}
	
	/**
	 * Returns null after logging CWMRP0034E if the NameMapper lookup throws SQLException; callers
	 * pass that null on to RepositoryStatements.
	 */
	public String createPersistentName(	NamedElementType ne, 
			String contextdb , String context) 
	{
		RepositoryError.logHelper(
			logger, Level.FINER,
			"MMLoader", 
				"createPersistentName(NamedElementType ne = "
				+ ne +",String contextdb = "
				+ contextdb +", "+
				"String context = "
				+ context+")",			
			"Method Started" );
			
		String pn = null;
	
		try {
			pn = nameMapper.getPersistentName(ne, contextdb, context);
		} 
		catch (SQLException e)
		{
			
			FFDCFilter.processException(
					e, 	"com.ibm.wbimonitor.repository.importer." +
						"MMLoader.createPersistentName", "841", this);

			RepositoryError.logHelper(logger, Level.SEVERE, 
				"com.ibm.wbimonitor.repository.importer." +
				"MMLoader.createPersistentName",
				"(NamedElementType ne = "
				+ ne +",String contextdb = "
				+ contextdb +", "
				+ "String context = "+
				context+")",
				"CWMRP0034E",			
				new String []{ne.toString(), contextdb, context, e.getMessage()});
			
		}
		RepositoryError.logHelper(
				logger, Level.FINER,
				"MMLoader", 
					"createPersistentName(NamedElementType ne = "
					+ ne +",String contextdb = "
					+ contextdb +", "+
					"String context = "
					+ context+")",			
					"Method Ended - return value = "+ 
								pn);
	
		return pn;
	}
	/**
	 * Builds a map from monitoring context ID to the combined SVG text for each monitoring-context
	 * visualization; any error is logged and the entries gathered so far are returned.
	 */
	public HashMap processSvgBytes
	(byte [ ] process,byte [ ] svg, VisualModelType vm){
		RepositoryError.logHelper(logger, Level.FINER,  
				MMLoader.class.getName()+".processSvgBytes",
				"(byte[] modelXML = "
				+ process +",byte[] modelSvg = "
				+ svg +", "+
				"VisualModelType vm "
				+ vm+")", "Method Started");
		// Created before the try block so that a partly filled map can still be returned after any
		// of the caught exceptions.
		HashMap svgOutputs = new HashMap();
		try {

			ZipInputStream zipis = new ZipInputStream( new ByteArrayInputStream( svg ));

			// An empty map results unless both the model bytes and the visual model are present.
			if( process!=null && vm!=null ){
				
			      List<VisualizationType> visList =  vm.getVisualization();
			      
			      Iterator iter = visList.iterator();
			      
			      while(iter.hasNext())
			      {
			    	  VisualizationType vis = (VisualizationType)iter.next();
	                  ContextType contextObject = vis.getContextObject();
	                  // Visualizations of any other context type are skipped.
	                  if(contextObject instanceof MonitoringContextType )
	                  {
			    	  
			    	  // The SVG text is read from the raw zip bytes for this one visualization; a
			    	  // null result skips it.
			    	  String svgXML = OMUtilities.getSvgXML(svg, vis);
			    	  
			    	  if( svgXML != null ){
				    		// replace line breaks and tabs with spaces
				    		svgXML = svgXML.replaceAll( "[\\r\\n\\t]", " " );
	
				    		// The visualization XML is taken from the model bytes; when it is
				    		// null, no entry is added.
				    		String pdXml = OMUtilities.getVisualizationXML( vis, process );
				    		if( pdXml != null )
				    		{
				    			pdXml = pdXml.replaceAll( "[\\r\\n\\t]", " " );
				    			
				    			String newSvgXML = OMUtilities.createProcessDiagram(svgXML,pdXml);
				    			
				    			if(newSvgXML !=null)
				    			{
				    				// Each CR, LF or tab is replaced by its own space, so "a\r\nb"
				    				// becomes "a  b" with two spaces.
				    				newSvgXML = newSvgXML.replaceAll( "[\\r\\n\\t]", " " );
				    				String uuid = OMUtilities.getID(contextObject);
				    				// Entries are keyed by the context's ID, and a later
				    				// visualization for the same context replaces the earlier one.
				    				svgOutputs.put(uuid, newSvgXML);
				    			}
				    		}
				    		
	                  }
			    	      
		  
			      }
			}
			}
			zipis.close();
			RepositoryError.logHelper(logger, Level.FINER,  
					MMLoader.class.getName()+".processSvgBytes",
					"(byte[] modelXML = "
					+ process +",byte[] modelSvg = "
					+ svg +", "+
					"VisualModelType vm "
					+ vm+")", 
					"Method Ended - return value = "+
					svgOutputs);
		}
		catch( IOException e ){
		    // Each caught exception type is logged with its own message key, and the method then
		    // falls through to return the map.
		    FFDCFilter.processException(
					e, 	"com.ibm.wbimonitor.repository.importer." +
						"MMLoader.processSvgBytes", "937", this);
				
				RepositoryError.logHelper(logger, Level.SEVERE, 
						"com.ibm.wbimonitor.repository.importer." +
						"MMLoader.processSvgBytes" +
						"(byte[] modelXML = "
						+ process +",byte[] modelSvg = "
						+ svg +", "+
						"VisualModelType vm "
						+ vm+")",
						"CWMRP0014E", e.getMessage());
		   
		}
		catch( ParserConfigurationException e ){
				   
	        FFDCFilter.processException(
						e, 	"com.ibm.wbimonitor.repository.importer." +
							"MMLoader.processSvgBytes", "949", this);
					
			RepositoryError.logHelper(logger, Level.SEVERE, 
					"com.ibm.wbimonitor.repository.importer." +
					"MMLoader.processSvgBytes" +
					"(byte[] modelXML = "
					+ process +",byte[] modelSvg = "
					+ svg +", "+
					"VisualModelType vm "
					+ vm+")",							
					"CWMRP0017E", e.getMessage());
			
		}
		catch( SAXException e ){
					      
	        FFDCFilter.processException(
						e, 	"com.ibm.wbimonitor.repository.importer." +
							"MMLoader.processSvgBytes", "949", this);
					
			RepositoryError.logHelper(logger, Level.SEVERE, 
					"com.ibm.wbimonitor.repository.importer." +
					"MMLoader.processSvgBytes" +
					"(byte[] modelXML = "
					+ process +",byte[] modelSvg = "
					+ svg +", "+
					"VisualModelType vm "
					+ vm+")",
					"CWMRP0015E", e.getMessage());
				
				}
		catch( TransformerConfigurationException e ){
	    	
	        FFDCFilter.processException(
						e, 	"com.ibm.wbimonitor.repository.importer." +
							"MMLoader.processSvgBytes", "972", this);
					
			RepositoryError.logHelper(logger, Level.SEVERE, 
					"com.ibm.wbimonitor.repository.importer." +
					"MMLoader.processSvgBytes" +
					"(byte[] modelXML = "
					+ process +",byte[] modelSvg = "
					+ svg +", "+
					"VisualModelType vm "
					+ vm+")",
					"CWMRP0018E", e.getMessage());
			
	    	
			    
	    }
	    catch( TransformerException e ){
	    	
	        FFDCFilter.processException(
						e, 	"com.ibm.wbimonitor.repository.importer." +
							"MMLoader.processSvgBytes", "972", this);
					
			RepositoryError.logHelper(logger, Level.SEVERE, 
					"com.ibm.wbimonitor.repository.importer." +
					"MMLoader.processSvgBytes" +
					"(byte[] modelXML = "
					+ process +",byte[] modelSvg = "
					+ svg +", "+
					"VisualModelType vm "
					+ vm+")",					
					"CWMRP0019E", e.getMessage());
			
	    	
	    }
		
		return svgOutputs;	
	}
	
	/**
	 * Reports whether the most recent existence check found the model version already stored.
	 */
	public boolean getfExist()
	{
		return fExist;
	}
}
