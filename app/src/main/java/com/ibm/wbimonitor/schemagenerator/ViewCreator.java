package com.ibm.wbimonitor.schemagenerator;

import com.ibm.wbimonitor.schemagenerator.db.SqlStrings;
import com.ibm.wbimonitor.schemagenerator.exceptions.ModelValidationException;
import com.ibm.wbimonitor.schemagenerator.exceptions.ResourceLoadingException;
import com.ibm.wbimonitor.schemagenerator.exceptions.SchemaGenerationException;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.wbimonitor.xml.utils.NameMapper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * Creates a SQL view which is a union of all the DB tables
 * associated with a particular MC (including its children MCs)
 */


public class ViewCreator {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$
	
	/**
	 * megaResource is replaced by each call to createMCUnionView or dropUnionMCs.
	 */
	public Resource megaResource;
	private String unionView = " "; //$NON-NLS-1$
	private SqlStrings sqlStrings = new SqlStrings();
	private HashMap<String, Boolean> metricsList = new HashMap<String, Boolean>();
	private NameMapper megaNameMapper;
	private static String CLASSNAME = ViewCreator.class.getName();
	private static Logger logger = Logger.getLogger(ViewCreator.class.getName());
	
	public ViewCreator(){
		
	}
	
	public ViewCreator(NameMapper megaNameMapper){
		this.megaNameMapper = megaNameMapper;
	}
	
	/**
	 * This method drives the creation of SQL to do:
	 *  -Creation of a union view on top of each MC across all the given models.
	 * The model files can be in any order within the byte array.
	 * 
	 * @param olm
	 * 		An array of byte[] where each byte[] makes up a monitor model
	 * @param customDataProperties
	 * 		name mapping properties for each model, or null
	 */
	public byte [] createMCUnionView(String defaultDB2TablePrefix, 
			byte [][] olm, long version, 
			Properties[] customDataProperties, 
			NameMapper mapper, int sdoPrivilegeChoice) throws SchemaGenerationException {

		try {
			DocumentRoot rootSecond = null;
			
			// The mega model merges all given models. Its top-level MCs decide which union views
			// are generated, while each view's branches come from the individual models in olm.
			megaResource = MegaModelCreator.createMegaModel(olm, version);
			
			//-- Create the union view for each MC of the mega model
			String allViewsStr = " ";
			// The first content object of the mega model is taken as its DocumentRoot.
			rootSecond = (DocumentRoot) megaResource.getContents().get(0);
			for (Iterator iter = rootSecond.getMonitor().getMonitorDetailsModel().getMonitoringContext().iterator(); iter.hasNext();) {
				Object element = iter.next();
				if (element instanceof MonitoringContextType) {
					MonitoringContextType mcXML = (MonitoringContextType) element;
					allViewsStr += this.createUnionViewForMCs(mcXML, 
										mapper, olm, customDataProperties, sdoPrivilegeChoice);
				}
			}
			// The SQL is returned as UTF-8 bytes. An encoding failure is wrapped in
			// SchemaGenerationException, like the model-loading errors.
			byte[] bytes = allViewsStr.getBytes("UTF-8");
			if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, CLASSNAME, "createMCUnionView", new String(bytes));
			}
			return bytes;
			
		} catch (ResourceLoadingException e) {
			throw new SchemaGenerationException(e);
		} catch (UnsupportedEncodingException e) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, CLASSNAME, "createMCUnionView", "Encoding: UTF-8" + "UnsupportedEncodingException: ", e);
			}
			throw new SchemaGenerationException(e);
		} catch (ModelValidationException e) {
			throw new SchemaGenerationException(e);
			}
	}
	
	/**
	 * Helper for createMCUnionView
	 * 
	 * The MC XML is traversed and a union view is created joining the associated 
	 * DB tables for that MC.(across a monitor model) and all children MCs
	 * 
	 * The model byte array can be in any order
	 * 
	 * @param element
	 * @param mapper
	 * @param olm
	 * @param byteDataProperties
	 * @param sdoPrivilegeChoice
	 * @return the SQL for the union views
	 */
	public String createUnionViewForMCs(MonitoringContextType element,
										NameMapper mapper, 
										byte [][] olm,
										Properties [] byteDataProperties,
										int sdoPrivilegeChoice){
		String sqlStr = " "; //$NON-NLS-1$
		boolean isFirst = true;
		
		int size = olm.length;
		for (int i = 0; i < size; i++) {
			byte[] byteData = null;
			byteData = olm[i];
			Resource localResource = null; 
			DocumentRoot rootSecond = null;
			try {
				// Every model is loaded again from its bytes for each MC visited, so the work
				// grows with the number of MCs times the number of models.
				localResource = MMUtilities.loadOM(byteData);
				NameMapper localMapper = null;

				if(byteDataProperties != null){
					// Entries in byteDataProperties must match olm by index. An empty Properties
					// entry leaves localMapper null. A null array gives every model a default
					// NameMapper.
					if(byteDataProperties[i].size() > 0){
						localMapper =  new NameMapper(byteDataProperties[i]);
					}
				}else{
					localMapper =  new NameMapper();
				}

				rootSecond = (DocumentRoot) localResource.getContents().get(0);
				MonitorType model = rootSecond.getMonitor();
				

					//=== Drill down into the tree ===
					String str = createSqlForMc(
							element,
							model,
							localMapper,
							mapper,
							sdoPrivilegeChoice);

					// A result of two characters or fewer means this model has no matching MC and
					// adds no branch. Every branch after the first is prefixed by the union
					// keyword string.
					if (isFirst == false  && str.length() > 2) {
						str = sqlStrings.getUnionString(sdoPrivilegeChoice) + ' ' + str + ' ';						 
					}
					// The first model that contributes a branch also emits the view header for the
					// MC. Models that contribute nothing never set isFirst to false.
					if(isFirst == true && str.length() > 2){
						String selectStr = this.sqlStrings.getSqlView1(
								element, 
								mapper,
								sdoPrivilegeChoice);						

						sqlStr = sqlStr + selectStr;
						isFirst = false;
					}
					
					sqlStr = sqlStr + ' ' + str;
					

			} catch (IOException e) {
				// models that cannot be loaded are skipped
			}
		}
		// The closing string is appended only if at least one model contributed a branch. An MC
		// found in no model produces no view statement, but its children are still processed.
		if (isFirst == false) {
			 sqlStr = sqlStr + this.sqlStrings.getCloseStmtString(sdoPrivilegeChoice);
		 }
			
		//process children MCs
			String temp = this.processChildMCs(element, 
												olm, 
												byteDataProperties, 
												mapper,
												sdoPrivilegeChoice);
			 sqlStr = sqlStr + temp;
			
		return sqlStr;
	}

	/**
	 * Kick off a recursive strategy to loop through children MCs
	 * @param element
	 * @param olm
	 * @param byteDataProperties
	 * @param mapper
	 * @param sdoPrivilegeChoice
	 * @return the SQL for the union views of the children MCs
	 */
	private String processChildMCs(MonitoringContextType element, 
								byte [][] olm, 
								Properties[] byteDataProperties, 
								NameMapper mapper,
								int sdoPrivilegeChoice) {
		String sqlStr = " ";
		boolean foundMC = false;
		int olmSize = olm.length;

		///iterate over the children
		Object localQObj = null;


		// Recursion goes depth-first. Each child's view is followed by the views of its own
		// descendants before the next sibling is handled.
		EList childrenList = element.getMonitoringContext();
		for(Iterator qobject = childrenList.iterator(); qobject.hasNext();){
			// isFirst is reset for each child MC, so each child gets its own view header.
			boolean isFirst = true;
			localQObj = qobject.next();
			if(localQObj instanceof MonitoringContextType) {
				MonitoringContextType childMc = (MonitoringContextType) localQObj;
				//get the children and cascade the processing of children MCs
				for (int i = 0; i < olmSize; i++) {
					byte[] byteData = null;
					byteData = olm[i];
					Resource localResource = null; 
					DocumentRoot rootSecond = null;
					try {
						localResource = MMUtilities.loadOM(byteData);
						NameMapper localMapper = null;

						if(byteDataProperties != null){
							if(byteDataProperties[i].size() > 0){
								localMapper =  new NameMapper(byteDataProperties[i]);
							}
						}else{
							localMapper =  new NameMapper();
						}

						rootSecond = (DocumentRoot) localResource.getContents().get(0);
						MonitorType model = rootSecond.getMonitor();
						
						EList monitorChildList = model.getMonitorDetailsModel().getMonitoringContext();
						for (Iterator iter = monitorChildList.iterator(); iter.hasNext();) {
							Object modelEl = iter.next();
							if(modelEl instanceof MonitoringContextType){
								
								/// Check this model to see if we can find the parent MC
								MonitoringContextType foundMcXml = findMc(element, (MonitoringContextType) modelEl);
								if(foundMcXml == null)
									continue;

								// findMc may return a non-matching node, so this ID check decides
								// whether this model really holds the parent MC.
								if(MMUtilities.getShortFullyQualifiedID(foundMcXml).equals(MMUtilities.getShortFullyQualifiedID(element))){

									//=== Drill down into the tree ===
									String str = createSqlForMc(
											childMc,
											foundMcXml,
											localMapper,
											mapper,
											sdoPrivilegeChoice);

									if (isFirst == false  && str.length() > 2) {
										str = sqlStrings.getUnionString(sdoPrivilegeChoice) + ' ' + str + ' ';
									}
									if(isFirst == true && str.length() > 2){
										String selectStr = this.sqlStrings.getSqlView1(
												childMc, 
												mapper,
												sdoPrivilegeChoice);						

										sqlStr = sqlStr + selectStr + ' ';
										isFirst = false;
									}

									sqlStr = sqlStr + ' ' + str;
									foundMC = true;
									// Only the first top-level MC of a model that holds the parent
									// is used, so each model adds at most one branch to the
									// child's view.
									break;
								}//end if same mc from xml
							}
						}//check all the children of the associated model
					} catch (IOException e) {
						// models that cannot be loaded are skipped
					}

				}//done iterating over the model byte arrays
				if (isFirst == false) {
					sqlStr = sqlStr + this.sqlStrings.getCloseStmtString(sdoPrivilegeChoice);
				}
				
				//RECURSE
				String temp = this.processChildMCs(childMc, 
													olm, 
													byteDataProperties, 
													mapper,
													sdoPrivilegeChoice);

				sqlStr = sqlStr + temp;
			}//end if MCT	

		}//done iterating over the children

		return sqlStr;
	}

	/**
	 * Search the tree below ownerMCXml for the MC with the same ID as mcXML
	 * @param mcXML
	 * @param ownerMCXml
	 */
	private MonitoringContextType findMc(MonitoringContextType mcXML, MonitoringContextType ownerMCXml) {
		boolean found = false;
		MonitoringContextType foundMCType = ownerMCXml;
		// The result is not always a node with mcXML's ID. When nothing matches, the last node
		// examined is returned instead of null, so callers must compare IDs again before using it.
		if(MMUtilities.getShortFullyQualifiedID(ownerMCXml).equals(MMUtilities.getShortFullyQualifiedID(mcXML))){
			return foundMCType;
		}
		Object localQObj = null;
		EList childrenList = ownerMCXml.getMonitoringContext();
		//first check if any of the children are mcXML
		for(Iterator qobject = childrenList.iterator(); qobject.hasNext();){
			localQObj = qobject.next();
			if(localQObj instanceof MonitoringContextType) {
				MonitoringContextType foundMcXML = (MonitoringContextType)localQObj;

				String fullyQualifiedFoundMCID = MMUtilities.getShortFullyQualifiedID(foundMcXML);
				String fullyQualifiedMCID = MMUtilities.getShortFullyQualifiedID(mcXML);
				if(fullyQualifiedFoundMCID.equals(fullyQualifiedMCID)){
					found = true;
					foundMCType = foundMcXML;
				}
			}//end if MCT
		}

		if(found == false){
			for(Iterator qobject = childrenList.iterator(); qobject.hasNext();){
				localQObj = qobject.next();
				if(localQObj instanceof MonitoringContextType) {
					foundMCType = findMc(mcXML, (MonitoringContextType)localQObj);
					if(foundMCType == null)
						continue;
					if(MMUtilities.getShortFullyQualifiedID(foundMCType).
							equals(MMUtilities.getShortFullyQualifiedID(mcXML))){
						found = true;
						return foundMCType;
					}
				}//end if MCT
			}
		}//end if did not find the MC at this level of the tree

		return foundMCType;
	}

	private String createSqlForMc(MonitoringContextType mcXML, NamedElementType ownerMCXml, 
																NameMapper localMapper,
																NameMapper mapper,
																int sdoPrivilegeChoice) {
		String tableStr = "";
		boolean found = false;
		// With a monitor as owner, only top-level MCs are searched. With an MC as owner, only its
		// direct children are searched. An MC not found leaves the empty string, which callers
		// treat as no branch.
		if(ownerMCXml instanceof MonitorType){
			MonitorType model = (MonitorType) ownerMCXml;
			Object localQObj = null;
			EList childrenList = model.getMonitorDetailsModel().getMonitoringContext();
			for(Iterator qobject = childrenList.iterator(); qobject.hasNext();){
				localQObj = qobject.next();
				if(localQObj instanceof MonitoringContextType) {
					MonitoringContextType foundMCType = (MonitoringContextType)localQObj;
					if(MMUtilities.getShortFullyQualifiedID(foundMCType).equals(MMUtilities.getShortFullyQualifiedID(mcXML))){
						// The version string comes from the model's timestamp and is passed to the
						// view SQL of this branch. For a nested owner it is taken from the owning
						// MC instead.
						String modelVersion = new Long(MMUtilities.getModelVersionInteger(model.getTimestamp())).toString();
						//start writing the sql string
						String temp = this.sqlStrings.getSqlView2(modelVersion, sdoPrivilegeChoice);
						
						tableStr = tableStr + temp + ' ';
						//Check if we have any cube stuff to handle
						CubeType associatedCube = MMUtilities.getAssociatedCube(mcXML);
						CubeType viewCube = MMUtilities.getAssociatedCube(foundMCType);
						// createSqlForMetrics must run before createSqlForMetricsAsDimensions
						// here, because the dimension SQL reads metricsList to tell which source
						// metrics this MC's own select list already matched, and whether they were
						// required.
						tableStr = tableStr + ' ' + createSqlForMetrics(mcXML, foundMCType, localMapper, sdoPrivilegeChoice);
						if(associatedCube != null && viewCube != null)
						tableStr = tableStr + ' ' + createSqlForMetricsAsDimensions(associatedCube, 
																					viewCube, 
																					modelVersion, 
																					localMapper,
																					mapper,
																					sdoPrivilegeChoice);
						
						tableStr = tableStr + ' ' + this.sqlStrings.getFromMcSqlPart(
								foundMCType, 
								localMapper, 
								sdoPrivilegeChoice);
	        	     
	        	       //clear out the stored HashMap for use on its next traverse
	        	       this.metricsList = new HashMap<String, Boolean>();
						found = true;
						break;
					}//end if same mc from xml
				}//end if MCT	
			}//end iterate over children of monitor model
		}else if(ownerMCXml instanceof MonitoringContextType){
			MonitoringContextType model = (MonitoringContextType) ownerMCXml;
			Object localQObj = null;
			EList childrenList = model.getMonitoringContext();
			for(Iterator qobject = childrenList.iterator(); qobject.hasNext();){
				localQObj = qobject.next();
				if(localQObj instanceof MonitoringContextType) {
					MonitoringContextType foundMCType = (MonitoringContextType)localQObj;
					if(MMUtilities.getShortFullyQualifiedID(foundMCType).equals(MMUtilities.getShortFullyQualifiedID(mcXML))){
						// In this branch the dimension columns are placed before the metric
						// columns, but the metric SQL is built first so that metricsList is filled.
						String modelVersion = new Long(MMUtilities.getModelVersionInteger((MonitoringContextType) ownerMCXml)).toString();
						//start writing the sql string
						String temp = this.sqlStrings.getSqlView2(modelVersion, sdoPrivilegeChoice);
						String metricsSql = createSqlForMetrics(mcXML, foundMCType, localMapper, sdoPrivilegeChoice);
						//Check if we have any cube stuff to handle
						CubeType associatedCube = MMUtilities.getAssociatedCube(mcXML);
						CubeType viewCube = MMUtilities.getAssociatedCube(foundMCType);
						if(associatedCube != null && viewCube != null)
						temp = temp + ' ' + createSqlForMetricsAsDimensions(associatedCube, 
																					viewCube, 
																					modelVersion, 
																					localMapper,
																					mapper,
																					sdoPrivilegeChoice);
						
						tableStr = temp + ' ' + metricsSql + 
												' ' + this.sqlStrings.getFromMcSqlPart(foundMCType, 
																				localMapper,
																				sdoPrivilegeChoice);
	        	     
	        	       //clear out the stored HashMap for use on its next traverse
	        	       this.metricsList = new HashMap<String, Boolean>();
						found = true;
						break;
					}//end if same mc from xml
				}
			}
		}
		return tableStr;
	}

	/**
	 * Builds the select list for the metrics, counters and stopwatches of ownerMCXml,
	 * selecting NULL for those missing from foundMCType.
	 * 
	 * @param ownerMCXml
	 * @param foundMCType
	 * @param sdoPrivilegeChoice 
	 * @return the select list SQL
	 */
	private String createSqlForMetrics(MonitoringContextType ownerMCXml, 
			MonitoringContextType foundMCType,
			NameMapper localMapper,
			int sdoPrivilegeChoice) {
		String sqlString = " " + "\n";
		boolean found = false;
		boolean isRequiredMetric = false;

		//do metrics 
		for(Iterator qobject = ownerMCXml.getMetric().iterator(); qobject.hasNext();){
			Object localQObj = qobject.next();
			found = false;
				
			if(localQObj instanceof MetricType) {
				MetricType MetricType = (MetricType) localQObj;
					
				for(Iterator foundQobject = foundMCType.getMetric().iterator(); foundQobject.hasNext();){
					Object localFoundQObj = foundQobject.next();
					if(localFoundQObj instanceof MetricType) {
						MetricType found_MetricType = (MetricType) localFoundQObj;
						
						if(found == true){
							break;
						}
						
						if(MMUtilities.getShortFullyQualifiedID(MetricType).equals(
								MMUtilities.getShortFullyQualifiedID(found_MetricType))){
													
							//SELECT table.metric
							//just add a comma at the end
							String metricStr = MMUtilities.formatString(sqlString);
							sqlString = metricStr + this.sqlStrings.getMetricFoundPart(
									MetricType, 
									localMapper,
									sdoPrivilegeChoice, this.megaNameMapper);
							
							
							found = true;
							// isRequiredMetric is taken from each matched metric's own
							// required flag.
							isRequiredMetric = found_MetricType.isValueRequired();
							
							
							this.metricsList.put(MMUtilities.getShortFullyQualifiedID(found_MetricType),
												 new Boolean(isRequiredMetric));
							
							break;
						}//end if same metric from xml
					}//end if MetricType	
				} //all the metrics has been looked over

				//Couldn't find support resources from a parent
				if(found == false){
					//SELECT NULL
					String modifiedNotFound = MMUtilities.formatString(sqlString);
						// A metric of the base MC that this model lacks is still selected, as a
						// not-found column, so all union branches have the same columns in the
						// same order.
						sqlString = modifiedNotFound + this.sqlStrings.getMetricNotFoundPart(
								MetricType,
								this.megaNameMapper,
								sdoPrivilegeChoice);
				}

			}//end if MetricType
		}//done iterating over metrics of the MC
		
		//do counters
		isRequiredMetric = true;
		// A blank separates the metric part from the counter part. The comma logic relies on
		// formatString being applied before each new column.
		sqlString += ' ';
		if(isRequiredMetric == true){
			for(Iterator qobject = ownerMCXml.getCounter().iterator(); qobject.hasNext();){
				Object localQObj = qobject.next();
				found = false;

				if(localQObj instanceof CounterType) {
					CounterType counterType = (CounterType) localQObj;

					for(Iterator foundQobject = foundMCType.getCounter().iterator(); foundQobject.hasNext();){
						Object localFoundQObj = foundQobject.next();
						if(localFoundQObj instanceof CounterType) {
							CounterType found_counterType = (CounterType) localFoundQObj;
						
							if(found == true){
								break;
							}

							if(MMUtilities.getShortFullyQualifiedID(counterType).equals(
									MMUtilities.getShortFullyQualifiedID(found_counterType))){

								//SELECT table.metric
								//just add a comma at the end
								String metricStr = MMUtilities.formatString(sqlString);
								sqlString = metricStr + this.sqlStrings.getMetricFoundPart(
										counterType, 
										localMapper,
										sdoPrivilegeChoice, this.megaNameMapper);


								found = true;
								
								// Counters and stopwatches are always recorded as required, since
								// isRequiredMetric is set to true before their loops.
								this.metricsList.put(MMUtilities.getShortFullyQualifiedID(found_counterType), new Boolean(isRequiredMetric));
								
								break;
							}//end if same metric from xml
						}//end if counterType	
					} //all the metrics has been looked over

					//Couldn't find support resources from a parent
					if(found == false){
						//SELECT NULL
						String modifiedNotFound = MMUtilities.formatString(sqlString);
						sqlString = modifiedNotFound + this.sqlStrings.getMetricNotFoundPart(
								 counterType,
								 localMapper,
								 sdoPrivilegeChoice);
					}

				}//end if counterType
			}//done iterating over counters of the MC
		}

		
		//do stopwatches
		isRequiredMetric = true;
		sqlString += ' ';
		if(isRequiredMetric == true){
			for(Iterator qobject = ownerMCXml.getStopwatch().iterator(); qobject.hasNext();){
				Object localQObj = qobject.next();
				found = false;

				if(localQObj instanceof StopwatchType) {
					StopwatchType stopwatchType = (StopwatchType) localQObj;

					for(Iterator foundQobject = foundMCType.getStopwatch().iterator(); foundQobject.hasNext();){
						Object localFoundQObj = foundQobject.next();
						if(localFoundQObj instanceof StopwatchType) {
							StopwatchType found_stopwatchType = (StopwatchType) localFoundQObj;
						
							if(found == true){
								break;
							}

							if(MMUtilities.getShortFullyQualifiedID(stopwatchType).equals(
									MMUtilities.getShortFullyQualifiedID(found_stopwatchType))){

								//SELECT table.metric
								//just add a comma at the end
								String metricStr = MMUtilities.formatString(sqlString);
								sqlString = metricStr + this.sqlStrings.getMetricFoundPart(
										stopwatchType, 
										localMapper,
										sdoPrivilegeChoice, this.megaNameMapper);


								found = true;
								
								this.metricsList.put(MMUtilities.getShortFullyQualifiedID(found_stopwatchType), new Boolean(isRequiredMetric));
								
								break;
							}//end if same metric from xml
						}//end if stopwatchType	
					} //all the metrics has been looked over

					//Couldn't find support resources from a parent
					if(found == false){
						//SELECT NULL
						String modifiedNotFound = MMUtilities.formatString(sqlString);
						sqlString = modifiedNotFound + this.sqlStrings.getMetricNotFoundPart(
								stopwatchType,
								localMapper,
								sdoPrivilegeChoice);
					}

				}//end if stopwatchType
			}//done iterating over stopwatches of the MC
		}
		
		return sqlString;
	}

	/**
	 * Cube/dimension/attribute
	 * 
	 * @param baseCube
	 * @param foundCube
	 * @param schemaVersion
	 * @return the select list SQL for the metrics used as dimension attributes
	 */
	private String createSqlForMetricsAsDimensions(
			CubeType baseCube, 
			CubeType foundCube,
			String schemaVersion,
			NameMapper localMapper,
			NameMapper mapper,
			int sdoPrivilegeChoice) {
		String sqlString = " " +  "\n";
		boolean found = false;
		boolean dimensionFound = false;
		BaseMetricType baseMetric = null;
		BaseMetricType foundMetric = null;
		DimensionAttributeType baseDimAttr = null;
		DimensionAttributeType foundDimAttr = null;

		// unionStrToComplete maps source metric ID to the dimension attribute ID that first
		// produced its column.
		HashMap unionStrToComplete = new HashMap();
		//iterate over base Cube Dimensions
		if(MMUtilities.getShortFullyQualifiedID(foundCube).equals(MMUtilities.getShortFullyQualifiedID(baseCube))){
			for(Iterator qobject = baseCube.getDimension().iterator(); qobject.hasNext();){
				Object localQObj = qobject.next();
				dimensionFound = false;
				if(localQObj instanceof DimensionType) {
					DimensionType baseDim = (DimensionType) localQObj;
					//check the found Dimensions
					

			

					for(Iterator foundQobject = foundCube.getDimension().iterator(); 
											foundQobject.hasNext();){
						Object foundQObj = foundQobject.next();
						if(foundQObj instanceof DimensionType) {
							DimensionType foundDimension = (DimensionType) foundQObj;
							if(MMUtilities.getShortFullyQualifiedID(foundDimension).
									equals(MMUtilities.getShortFullyQualifiedID(baseDim))){
							
										
										
										
										//iterate over dimension attribute
										for(Iterator baseAttrQObj = baseDim.getAttribute().iterator(); 
																				baseAttrQObj.hasNext();){
											found = false;
											Object qobj = baseAttrQObj.next();
											if(qobj instanceof DimensionAttributeType) {
												
												baseDimAttr = (DimensionAttributeType) qobj;
												baseMetric = baseDimAttr.getAttributeSourceObject();
												//can be MetricType, Counter or Stopwatch
												String baseMetricName = ((QName)baseMetric.getType()).getLocalPart();
												
												//check if the found dimension contains this attribute
												
												//iterate over dimension attribute
												for(Iterator foundAttrQObj = foundDimension.getAttribute().iterator(); 
																			foundAttrQObj.hasNext();){
													Object fQObj = foundAttrQObj.next();
													if(fQObj instanceof DimensionAttributeType) {
														foundDimAttr = (DimensionAttributeType) fQObj;
														//check if same
														if(MMUtilities.getShortFullyQualifiedID(foundDimAttr).equals(
																MMUtilities.getShortFullyQualifiedID(baseDimAttr))){
															
															foundMetric = foundDimAttr.getAttributeSourceObject();
															//can be 'Metric' or 'Counter' or 'Stopwatch'
															String foundMetricName = ((QName)foundMetric.getType()).getLocalPart();
															
															if(MMUtilities.getShortFullyQualifiedID(foundMetric).equals(
																	MMUtilities.getShortFullyQualifiedID(baseMetric))){
															
															found = true;
															
															sqlString = MMUtilities.formatString(sqlString);
															
															// unionStrToComplete is keyed by source metric ID. A
															// metric that is the source of several dimension
															// attributes therefore yields only one column, taken
															// from the first attribute met.
															if(unionStrToComplete.containsKey(MMUtilities.getShortFullyQualifiedID(foundMetric)) == false){
																//check required equality and tailor str for nullability
																if(baseMetric instanceof MetricType && foundMetric instanceof MetricType){
																	boolean requiredBase =  ((MetricType) baseMetric).isValueRequired();
																	boolean requiredFound = ((MetricType) foundMetric).isValueRequired();
																	// When the base metric is required and the matching
																	// one in this model is not, the nullable variant is
																	// used, so values from this model's branch can be
																	// NULL.
																	if(requiredBase == true && requiredFound == false){
																		sqlString = sqlString + this.sqlStrings.getNullableMetricsAsDimFoundSql(foundMetric, 
																				foundDimAttr, localMapper, mapper, sdoPrivilegeChoice);
																	}else{
																		sqlString = sqlString + this.sqlStrings.getMetricsAsDimFoundSql(foundMetric, 
																				foundDimAttr, localMapper, mapper, sdoPrivilegeChoice);
																	}
																}else{
																		sqlString = sqlString + this.sqlStrings.getMetricsAsDimFoundSql(foundMetric, 
																				foundDimAttr, localMapper, mapper, sdoPrivilegeChoice);
																}
																unionStrToComplete.put(MMUtilities.getShortFullyQualifiedID(foundMetric),
																					   MMUtilities.getShortFullyQualifiedID(foundDimAttr));
															}
															break;
														}
														}
													}
												}//done checking this base dimension attribute with the found dimension attributes
												
												
												if(found == false){
													
													
													
													//SELECT NULL
													// ONLY THIS PART IS DIFFERENT than above, use the base metric instead of the found metric
													if(unionStrToComplete.containsKey(MMUtilities.getShortFullyQualifiedID(baseMetric)) == false){
														String modifiedNotFound = MMUtilities.formatString(sqlString);
														sqlString = modifiedNotFound + this.sqlStrings.getMetricsAsDimNotFoundSql(baseMetric, 
																baseDimAttr, localMapper, mapper, sdoPrivilegeChoice);
														
														unionStrToComplete.put(MMUtilities.getShortFullyQualifiedID(baseMetric),
																			   MMUtilities.getShortFullyQualifiedID(baseDimAttr));
													}
												}
												
												//done iterating over found dimension attributes
												
											}//end if DimensionAttributeType
										}//done iterating over base dimension attributes
								
								dimensionFound = true;
								break;
							}
						}//end if check if its a dimension
					}//end iterate over found cube dimensions
					
					
					//complete the union string for attributes
					//which were not found in the found dimension
					if(dimensionFound == false){
					
										//iterate over dimension attribute
										for(Iterator baseAttrQObj = baseDim.getAttribute().iterator(); 
																				baseAttrQObj.hasNext();){
											found = false;
											Object qobj = baseAttrQObj.next();
											if(qobj instanceof DimensionAttributeType) {
												
												baseDimAttr = (DimensionAttributeType) qobj;
												baseMetric = baseDimAttr.getAttributeSourceObject();
												
												// use the base metric, since the found cube has no such dimension
												if(unionStrToComplete.containsKey(MMUtilities.getShortFullyQualifiedID(baseMetric)) == false){
													//iterate over the metrics that were found from the DB
													Boolean isRequiredMetric = null;
													isRequiredMetric = this.metricsList.
																		get(MMUtilities.getShortFullyQualifiedID(baseMetric));
													String modifiedString = MMUtilities.formatString(sqlString);

													// A non-null entry means the metric was matched in
													// this model. Because of that check, unboxing
													// requiredFound below cannot fail.
													if(isRequiredMetric != null){
														//check to see if the found one was required
														if(baseMetric instanceof MetricType){
															
															boolean requiredBase =  ((MetricType) baseMetric).isValueRequired();
															Boolean requiredFound = this.metricsList.get(MMUtilities.getShortFullyQualifiedID(baseMetric));
															if(requiredBase == true && requiredFound == false){
																sqlString = modifiedString + this.sqlStrings.getNullableMetricsAsDimFoundSql(baseMetric, 
																		baseDimAttr, localMapper, mapper, sdoPrivilegeChoice);
															}else{
																sqlString = modifiedString + this.sqlStrings.getMetricsAsDimFoundSql2(baseMetric, 
																			baseDimAttr, localMapper, mapper, sdoPrivilegeChoice);
															}
														}else{
															sqlString = modifiedString + this.sqlStrings.getMetricsAsDimFoundSql2(baseMetric, 
																	baseDimAttr, localMapper, mapper, sdoPrivilegeChoice);
														}
													}else{
														sqlString = modifiedString + this.sqlStrings.getMetricsAsDimNotFoundSql(baseMetric, 
																baseDimAttr, localMapper, mapper, sdoPrivilegeChoice);
													}
													unionStrToComplete.put(MMUtilities.getShortFullyQualifiedID(baseMetric),
														   MMUtilities.getShortFullyQualifiedID(baseDimAttr));
												}
					
											}//end if DimensionAttributeType
										}//done iterating over base dimension attributes
													
											
						dimensionFound = false;
					}
					
					
					

				}//end if DimensionType
			}//done iterating over base cube dimensions
		}//end if there is a Cube
		
		return sqlString;
	}
	
	
    /**
     * Creates the SQL dropping the union views of all MCs of the mega model.
     */
	public byte [] dropUnionMCs(String defaultDB2TablePrefix, 
								 byte [][] olm, 
								 long version, 
								 Properties[] customDataProperties, 
								 NameMapper mapper,
								 int sdoPrivilegeChoice) throws SchemaGenerationException {

		try {
			DocumentRoot rootSecond = null;
			megaResource = MegaModelCreator.createMegaModel(olm, version);

			//-- Drop the union view for each MC of the mega model
			String allViewsStr = " ";
			rootSecond = (DocumentRoot) megaResource.getContents().get(0);
			for (Iterator iter = rootSecond.getMonitor().getMonitorDetailsModel().getMonitoringContext().iterator(); iter.hasNext();) {
				Object element = iter.next();
				if (element instanceof MonitoringContextType) {   
				
					 MonitoringContextType mcXML = (MonitoringContextType) element;
					 allViewsStr += this.dropUnionMCViews(
							 mcXML, 
							 mapper, 
							 olm, 
							 customDataProperties, 
							 sdoPrivilegeChoice);
				}//end MonitoringContextType
			}//end iterate over the MCs of the monitor model
			
			if (logger.isLoggable(Level.FINEST)) {
		     logger.logp(Level.FINEST, CLASSNAME, "dropUnionMCs", new String(allViewsStr));
			}
	    // Unlike createMCUnionView, an encoding failure here returns null instead of throwing.
	    return allViewsStr.getBytes("UTF-8");
	    
	
		} catch (UnsupportedEncodingException e) {
			if (logger.isLoggable(Level.SEVERE)) {
			 logger.logp(Level.SEVERE, CLASSNAME, "dropUnionMCs", "Encoding: UTF-8" + "UnsupportedEncodingException: ", e);
			}
			return null;
		} catch (ResourceLoadingException e) {
			throw new SchemaGenerationException(e);
		} catch (ModelValidationException e) {
			throw new SchemaGenerationException(e);
		}
	}

	//used for 'drop' statements
	public String dropUnionMCViews(MonitoringContextType element, 
			NameMapper mapper, 
			byte [][] olm, 
			Properties[] byteDataProperties, 
			int sdoPrivilegeChoice) {
					
					String sqlStr = " ";
					
					// Each parent's drop statement is emitted before the drop statements of its
					// children.
					sqlStr = sqlStr + this.sqlStrings.getDropMCViewString(element, mapper, sdoPrivilegeChoice);
					
					Object localQObj = null;
						EList childrenList = element.getMonitoringContext();
						for(Iterator qobject = childrenList.iterator(); qobject.hasNext();){
							localQObj = qobject.next();
							if(localQObj instanceof MonitoringContextType) {
								//traverse over the MC series and append those unionViews too
								sqlStr = sqlStr + this.dropUnionMCViews(
										(MonitoringContextType) localQObj, 
										mapper,
										olm, 
										byteDataProperties, 
										sdoPrivilegeChoice);

							}//end if MCT	
						}						
	        	    
	        	    
	        	     // unionView grows with every call, including recursive ones, and is never
	        	     // cleared in this class.
	        	     this.unionView = this.unionView + sqlStr;

		return sqlStr;
	}

}
