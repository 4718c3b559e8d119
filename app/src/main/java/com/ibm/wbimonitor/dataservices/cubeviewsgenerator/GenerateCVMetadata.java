package com.ibm.wbimonitor.dataservices.cubeviewsgenerator;

import com.ibm.btools.bom.model.artifacts.ArtifactsFactory;
import com.ibm.btools.bom.model.artifacts.Descriptor;
import com.ibm.btools.bom.model.artifacts.Element;
import com.ibm.btools.bom.model.artifacts.PrimitiveType;
import com.ibm.btools.bom.model.artifacts.Slot;
import com.ibm.btools.bom.model.artifacts.Type;
import com.ibm.btools.bom.model.artifacts.ValueSpecification;
import com.ibm.btools.bom.model.artifacts.impl.LiteralBooleanImpl;
import com.ibm.btools.bom.model.artifacts.impl.LiteralIntegerImpl;
import com.ibm.btools.bom.model.artifacts.impl.LiteralStringImpl;
import com.ibm.btools.bom.model.models.ObservationModel;
import com.ibm.btools.bom.model.models.impl.ModelsPackageImpl;
import com.ibm.btools.bom.model.observation.CounterDefinition;
import com.ibm.btools.bom.model.observation.MetricDefinition;
import com.ibm.btools.bom.model.observation.MonitoringContextDefinition;
import com.ibm.btools.bom.model.observation.ParentContextRelationship;
import com.ibm.btools.bom.model.observation.TimerDefinition;
import com.ibm.btools.expression.bom.model.impl.ModelPackageImpl;
import com.ibm.btools.model.resourcemanager.BToolsXMIResourceFactoryImpl;
import com.ibm.btools.model.resourcemanager.versioncontrol.impl.VersioncontrolPackageImpl;
import com.ibm.wbimonitor.dataservices.schemagenerator.Constants;
import com.ibm.wbimonitor.dataservices.schemagenerator.PropConstants;
import com.ibm.wbimonitor.dataservices.schemagenerator.messages.Messages;
import com.ibm.wbimonitor.dataservices.schemagenerator.omutils.OMUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * Walks an observation model and builds cube models, cubes, dimensions and measures, then hands
 * them to CVMetadata to write the documents. Run state lives in fields shared by all methods.
 */
public class GenerateCVMetadata
{
	private static final String COPYRIGHT = "(C) Copyright Example Corporation 2005, 2006.";

	 // Initialize the default initial loglevel,
	   //  loggerclass name, and the resource bundle location 
			private static Logger logger = 
				Logger.getLogger("com.ibm.wbimonitor.dataservices.cubeviewsgenerator.GenerateCVMetadata", "com.ibm.wbimonitor.dataservices.schemagenerator.messages.messages");

	
	ArrayList cubeModelArray;
	ArrayList cubeArray;
	ArrayList errorsEncountered;
	/**
	 * This is the cube model being built. generateFactToDimensionRelation and
	 * getDimensionGivenPhysicalName read this field rather than a parameter, so it must point at
	 * the model the caller is filling.
	 */
	CubeModel cm;
	Cube cube;	
	Facts factTable;
	String Schema;
	String CreateTime; 
	String Creator;
	String factTableName;
	FileOutputStream cvFile1;
	ObservationModel om;
	
	String outputDirLocation;
	String modelName;
	boolean bProcessedActivityTable;
	boolean bWarningsFlag;
	boolean bErrorsFlag;
	/**
	 * This is set per context in processMonitoringContext: ADM_ for the activity context and DIM_
	 * otherwise. generateDimension and generateFactToDimensionRelation read it, so it must be set
	 * before the metrics are processed.
	 */
	String dimensionPrefix;
	/**
	 * This stays false until the first subject-area cube model has its CreationTime and
	 * TerminationTime dimensions. After that, those dimensions are marked to bypass generation.
	 */
	boolean bTimeDimensionAlreadyCreated;
	/**
	 * This is the size of the caller's message list on entry to dogeneration, so the messages
	 * added in this run can be counted.
	 */
	int numOfMessagesinArrayListInitially;
	
	/**
	 * Create a GenerateCVMetadata generator instance prior to 
	 * generating the Cube Views metadata.
	 */
	public GenerateCVMetadata()
	{
		logger.log(Level.INFO, Messages.getString("CWMSC3000"));
		init();
	}
	
	/**
	 * Builds cube models and cubes from the root observation model in rs and writes the metadata
	 * documents. Messages are appended to the caller's list, and the list always ends with one
	 * terminating message for success, warnings or errors. props must not be null, because it is
	 * read before the try, so a null props throws out of this method.
	 */
	public void dogeneration(Resource rs, Properties props, ArrayList messages)
	{
		logger.log(Level.FINE,"entry to dogeneration method");	

		Schema = props.getProperty(PropConstants.DATAMARTDB_SCHEMANAME);
			
		outputDirLocation = props.getProperty(PropConstants.OUTPUT_DIRECTORY_LOCATION);
		
		logger.log(Level.FINE,"outDirLocation = " + outputDirLocation);
		

		// save away the list of messages passed in and do not mess with them
		this.errorsEncountered = messages;

		// store away the number of messages entering dogeneration
		numOfMessagesinArrayListInitially = errorsEncountered.size();
		
		try
		{
			// processOM must run first, since generateOurCubes builds one cube per entry it leaves
			// in cubeModelArray.
			processOM(OMUtil.instance().findRootObservationModel(rs));
			
			generateOurCubes();
			
			// add messages
			try 
			{
				CVMetadata cvmd = new CVMetadata(outputDirLocation, cubeModelArray, cubeArray, Schema, modelName, errorsEncountered);
				cvmd.createMetaDataDocument();
				cvmd.createMetaDataTransferDocument();
				// Warnings and errors raised while writing are merged into this run's flags, which
				// decide the terminating message.
				bWarningsFlag = bWarningsFlag || cvmd.isHadWarnings();
				bErrorsFlag = bErrorsFlag || cvmd.isHadErrors();
				
				if (bErrorsFlag == false)
				{
					// record that everything went well
					logger.log(Level.INFO, Messages.getString("CWMSC3001"));
				}
				else
				{
					// ok there were some errors
					logger.log(Level.SEVERE, Messages.getString("CWMSC3015"));			
				}

				
			} catch (CVMetadataException e)
			{
				com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.cubeviewsgenerator.GenerateCVMetadata.dogeneration", "167", this);
				errorsEncountered.add(e.getErrorMessage());
				bErrorsFlag = true;
			}
			
		} catch (Exception e)
		{
			// Any other failure sets the error flag and is logged, but adds no message of its own.
			// The terminating errors message is still appended below.
			com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.cubeviewsgenerator.GenerateCVMetadata.dogeneration", "173", this);			bErrorsFlag = true;
			e.printStackTrace();
			logger.log(Level.SEVERE, e.toString());			
		}	

		
		// take a count of the messages generated
		int numOfNewMsgs = errorsEncountered.size() - numOfMessagesinArrayListInitially;
		Integer nOfNewMsgs = new Integer(numOfNewMsgs);
    		
		// finished... create terminate message to put in the error messages list
		String terminateMsg = null;

		
		// Errors take precedence over warnings: when both are set, only the errors message is
		// used.
		if ((bWarningsFlag == false) && (bErrorsFlag == false))
		{		
				// everything is great
				terminateMsg = Messages.getString("CWMSC3002");
				logger.log(Level.INFO, terminateMsg);
		}
		else
		{
			if ((bErrorsFlag == true))
			{
				// everything has a problem
				terminateMsg = Messages.getString("CWMSC3013");				
				logger.log(Level.SEVERE, terminateMsg);			
			}
			else
			{
				if (bWarningsFlag == true)
				{
					// everything is good but there are warnings
					terminateMsg = Messages.getString("CWMSC3012");	
					logger.log(Level.WARNING, terminateMsg);			
				}
		
			}
			
		}


		// now add the message to the end of the message list
		errorsEncountered.add(terminateMsg);
		
	}

	
	/**
	 * Resets the per-run state. Only the constructor calls it; dogeneration does not. A second run
	 * on the same instance therefore keeps the earlier cube models, the flags and the first
	 * timestamp.
	 */
	public void init()
	{
	    // One timestamp is taken here and stamped on every metadata object created in the run.
	    CreateTime = 	createTimestamp();
	    cubeModelArray = new ArrayList();
	    cubeArray	   =   new ArrayList();
	    Creator = "WBI";
	    bProcessedActivityTable = false;
	    bTimeDimensionAlreadyCreated = false;
	    numOfMessagesinArrayListInitially = 0;
        bWarningsFlag = false;
        bErrorsFlag = false;
        
	}
	/**
	 * Process an observation model. This may involve processing child
	 * ObservationModels and MonitoringContextDefinitions.
	 */
	private void processOM(ObservationModel om)
	{
		logger.log(Level.FINEST,("OM: " + om.getName()));
        // The output name is fixed and does not depend on the model name. Nested models set the
        // same value.
        modelName = "model_cv.xml";

		// Nested observation models are walked depth first in owned-member order. Only top-level
		// contexts start here; child contexts are reached through processMonitoringContext.
		for (Iterator itChildren = om.getOwnedMember().iterator(); itChildren
				.hasNext();)
		{
			Object o = itChildren.next();
			if (o instanceof ObservationModel)
			{
				// This is a nested observation model
				processOM((ObservationModel) o);
			} else if (o instanceof MonitoringContextDefinition)
			{
				logger.log(Level.FINEST,("TOPLEVEL CTX: " + ((MonitoringContextDefinition) o).getName()));
				processMonitoringContext((MonitoringContextDefinition) o);
				logger.log(Level.FINEST,"DONE TOPLEVEL CTX");
			}
		}
	}

	/**
	 * Process each monitoring context and its children, creating a cube
	 * model for every context that has a subject area.
	 */
	private void processMonitoringContext(MonitoringContextDefinition mc)
	{
	
		// first check if you already processed this context
		//
		
		if (OMUtil.instance().findNamedElement(mc.getDescriptor(), "VISITED") != null)
		{
			// Every context processed below gets a VISITED descriptor, so a context reached again
			// through another parent relationship is skipped along with its children. The marker
			// is added to the loaded model itself, so a later run over the same model finds every
			// such context already marked.
			logger.log(Level.FINEST, "Found visited node");
 		
			return;
		}

		String tablePrefix;
		// check if the table (MC) is an activity table
		if (isActivityContext(mc))
		{
			logger.log(Level.FINEST,("found Activity ctx: " + mc.getName()));
			// Only the first activity context in traversal order becomes a cube model. Later ones
			// return here before they are marked visited and before their children are walked.
			if (bProcessedActivityTable)
			{
				return;
			}
			dimensionPrefix ="ADM_";
			tablePrefix = "AFC_";
			bProcessedActivityTable = true;
		}
		else
		{
			dimensionPrefix ="DIM_";
			tablePrefix = "FCT_";
			// otherwise 
			// we will just process the table (MC)
		}
		
		// create descriptor that you have processed this context
		Descriptor visitedNode;
		visitedNode = ArtifactsFactory.eINSTANCE.createDescriptor();
		visitedNode.setName("VISITED");
		mc.getDescriptor().add(visitedNode);
        
		// create a new cubemodel object here
		
		// returns true if the context has a non-empty subject area name
		
		
		if (isContextSubjectArea(mc))
		{	
			// Add the new cubemodel object to the cubemodel array
			cm = new CubeModel();
			// A context needs a non-empty subject area name to become a cube model. Otherwise it
			// is only marked visited and its children are walked.
			String subjectArea = getBusinessName(mc);
			String SAName = getContextSubjectArea(mc);
			cm.setCommonMetaDataProperties(SAName, Schema, subjectArea, Creator , CreateTime );
  	  		String fmName = getMonitoringContextPhysicalName(mc);
			// For example, a physical name slot of order with the default prefix gives FCT_ORDER,
			// since getMonitoringContextPhysicalName returns the name upper-cased.
			cm.setPhysicalName(tablePrefix + fmName);
			cubeModelArray.add(cm);			
			// create the factref and fact here
			String physicalFactTableName = tablePrefix + getMonitoringContextPhysicalName(mc);
			FactsRef fr = new FactsRef(physicalFactTableName, Schema);
			// The facts ref must be attached before any dimension is generated, because the time
			// joins and fact-to-dimension joins read the fact table back through cm.getFactsRef().
			cm.setFactsRef(fr);
			factTable = new Facts(physicalFactTableName, Schema,  subjectArea , Creator , CreateTime );
			// set factref to point to fact
			fr.setFactTable(factTable);
			
			// process the primary key field
			generateMeasureForPrimaryKey("MCI_MCIID",mc, cm, factTable);
			// Now be nice - add creation time and termination time as
			// dimensions to the cube model

			// Generate CreationTime and TerminationTime Dimension for a table
			generatePrePlannedTimeDimension(mc, cm, factTable, bTimeDimensionAlreadyCreated);
			// The time dimensions were added just above, before any metric, so every subject-area
			// cube model has CreationTime as its first dimension, and generateOurCubes relies on
			// that for the optimization slice. From here on, later contexts pass true and their
			// time dimensions are marked for bypass.
			bTimeDimensionAlreadyCreated = true;
			
			
			// Now process all the metric definitions
			processMetrics(mc, cm, factTable);
			// Now process all the timer definitions
			processTimers(mc, cm, factTable);
			// Now process all the counter definitions
			processCounters(mc, cm, factTable);
			
			
		}


		
		// Now recurse into the children of this context
		for (Iterator itChildren = mc.getChildContextRelationship().iterator(); itChildren
				.hasNext();)
		{
			// Children are processed after their parent, so the checks at the top filter out a
			// child that is already visited or is a later activity context.
			ParentContextRelationship pcr = (ParentContextRelationship) itChildren.next();
			MonitoringContextDefinition child = 
				pcr.getChildContextDefinition();
		
			logger.log(Level.FINEST,("PROCESS CHILD CTX: " + child.getName() + " CHILD OF " + mc.getName() + " " + child.getUid()));
			processMonitoringContext(child);
		}		
	}


	/**
	 * Turns each primitive-typed metric of the context into either one measure per aggregation
	 * type (Fact) or a dimension level (Dimension). Metrics with any other persistence type
	 * produce nothing.
	 */
	private void processMetrics(MonitoringContextDefinition mc, CubeModel cm, Facts factTable )
	{
		String physicalName  = null;

		String businessName  = null;

		String groupBusinessName  = null;

		String physicalGroupName  = null;

		String dataType  = null;

		String dataTypeSize  = null;

		String measureAggregationType  = null;

		String yesNoFlag  = null;

		int granularityLevel = 0;

		int stringLength = 0;

		
				logger.log(Level.FINE, "entry to processMetrics");	
		
				 
					for (Iterator it = mc.getMetricDefinition()
							.iterator(); it.hasNext();)
					{
						MetricDefinition md = (MetricDefinition) it.next();
						
						logger.log(Level.INFO, "Metric: " + md.getName() + " Type: " + md.getType().getName() + " Context: " + md.getMonitoringContextDefinition().getName());
								
						Type mdType = md.getType();
						// Metrics whose type is not primitive are skipped without a message.
						if (mdType instanceof PrimitiveType)
						{
							// We process all of the metric definitions for the context
							// minus the import ones
			
							
							dataType = convertOMDataType(md.getType().getName());
														
							// The second argument is not read by getDataTypeSize, so the size
							// depends only on the type name; for example, Long gives 8.
							stringLength = getDataTypeSize(md.getType().getName(), stringLength);
							dataTypeSize = (new Integer(stringLength)).toString();
										
							if ((isContextSubjectArea(mc)) && (isMetricFact(md)))
							{

									// we have to generate a measure for each aggregation type that is specified
									// this is done on the  slot name measureAggregationType
									ArrayList measureAggregationTypes = getMetricAggregationTypes(md);
								
									// Measure names are paired with aggregation types by position,
									// so this list needs at least as many entries as the types
									// list, or get(i) below throws.
									ArrayList measureAggregationNames = getMetricAggregationMeasureNames(md);
									int size = 0;
									// A null list means the aggregation was set to None, so no
									// measures are made and no warning is given.
									if (measureAggregationTypes == null)
									{
										// aggregation type not set
										// defaults not allowed
										size =0;
										
									}
									else
									{
										// 
										size = measureAggregationTypes.size();
										// An empty list means no usable aggregation type. This
										// includes a missing OM schema descriptor and a first
										// value that is not recognised. The metric is skipped with
										// warning CWMSC3003.
										if (size == 0)
										{
		            						
			            					// bad
											// this metric has no measure aggregation types set
											// we are then going to disallow this metric
											String warnMsg = Messages.getFormattedString("CWMSC3003", md.getName());
											errorsEncountered.add(warnMsg);										    
											measureAggregationType = "ERROR_NOT_SET";
		            					    logger.log(Level.WARNING, warnMsg);			
		            					    
		            					    bWarningsFlag = true;
											
										}
											
									}    
					            	
									for (int i = 0; i < size; i++)
									{
										measureAggregationType = (String)measureAggregationTypes.get(i);
										String measureAggregatedName = (String)measureAggregationNames.get(i);
										// For example, a physical name of orderTotal gives the
										// column M_ORDERTOTAL. Every aggregation of the metric
										// reads this same column and differs only in its name and
										// aggregation.
										physicalName = "M_"+getMetricPhysicalName(md);
										physicalName = physicalName.toUpperCase();
										businessName = getMetricBusinessName(md);			                     
										yesNoFlag = "yes";
										generateMeasure(physicalName, mc, cm, factTable,
										measureAggregatedName,dataType, dataTypeSize, measureAggregationType, yesNoFlag);
									}
								
							} //isMetricFact
							else
							{        // Table.  Metrics are Dimensions like String, Int, Time, Date, etc.
		            				
								if ((isContextSubjectArea(mc)) && (isMetricDimension(md)))
	            				{
									// this is a table and the metric is a dimension
		            				// Generate dimension, level, hierarchy on a table
	            					
	            					// Time stamp and interval needs special handling
	            					
	            					businessName = getMetricBusinessName(md);
	            					// If the metric has no business name, the cube model's
	            					// business name is used for the dimension level.
	            					if (businessName == null)
	            					{
	            						businessName = cm.getBusinessName();
	            					}
	            					granularityLevel = getGranularityLevel(md);
	            					// A DateTime metric gets its own time dimension joined on the
	            					// fact column SK_ plus the group physical name, for example
	            					// SK_ORDERDATE. Its YEAR, MONTH and DAY parts are marked to
	            					// bypass generation.
	            					if (mdType.getName().equals("DateTime") == true)
	            					{
	            						generateTimeDimension(mc,cm, factTable, true, "SK_" + getMetricDimensionPhysicalGroupName(md), businessName, getMetricDimensionPhysicalGroupName(md));
	            					}
	            					else
	            					{
	            						// The group physical name comes back upper-cased, or as a
	            						// DIMGROUPNOTFOUND sentinel, in which case an error may
	            						// have been recorded.
	            						physicalGroupName = getMetricDimensionPhysicalGroupName(md);
	            						groupBusinessName = getMetricDimensionGroupName(mc,physicalGroupName);
	            					
	            					// generate the Cube View Dimension instance
	     
	
	            						generateDimension(physicalGroupName,mc, cm,
	            								businessName,dataType, dataTypeSize, "yes", getMetricPhysicalName(md), getMetricBusinessName(md), granularityLevel);
	            					}
	            				}	            					
						}
					}
			}

    }

	/**
	 * Timers become measures only, on the column T1_ plus the upper-cased physical name, typed
	 * from DATATYPE_TIMER. A timer marked as a dimension produces nothing.
	 */
	private void processTimers(MonitoringContextDefinition mc, CubeModel cm, Facts factTable )
	{
		String physicalName  = null;

		String businessName  = null;

		String groupBusinessName  = null;

		String physicalGroupName  = null;

		String dataType  = null;

		String dataTypeSize  = null;

		String measureAggregationType  = null;

		String yesNoFlag  = null;

		int granularityLevel = 0;

		int stringLength = 0;

		
				logger.log(Level.FINE, "entry to processTimers");	
		
						
					for (Iterator it = mc.getTimerDefinition()
							.iterator(); it.hasNext();)
					{
						TimerDefinition td = (TimerDefinition) it.next();
						logger.log(Level.INFO,("Timer: " + td.getName() + " Context: " + td.getMonitoringContextDefinition().getName()));

						dataType = convertOMDataType(Constants.DATATYPE_TIMER);
								// TODO Get the size from the OM  ???

						stringLength = getDataTypeSize(Constants.DATATYPE_TIMER, stringLength);
						dataTypeSize = (new Integer(stringLength)).toString();
						
						if ((isContextSubjectArea(mc)) && (isMetricFact(td)))
		 				{
							// we have to generate a measure for each aggregation type that is specified
							// this is done on the slot called measureAggregationType
							ArrayList measureAggregationTypes = getMetricAggregationTypes(td);
							ArrayList measureAggregationNames = getMetricAggregationMeasureNames(td);
				
							int size = 0;
							if (measureAggregationTypes == null)
							{
								// aggregation type not set
								// defaults not allowed
								size =0;
							}
							else
							{
								// 
								size = measureAggregationTypes.size();
								if (size == 0)
								{
            						
	            					// bad
									// this metric has no measure aggregation types set
									// we are then going to disallow this metric
									// also issuing a warning in the log
									String warnMsg = Messages.getFormattedString("CWMSC3003", td.getName());
									errorsEncountered.add(warnMsg);										    
									measureAggregationType = "ERROR_NOT_SET";
            					    logger.log(Level.WARNING, warnMsg);			
            					    
									bWarningsFlag = true;
									
							
								}
									
							}
							for (int i = 0; i < size; i++)
							{
								measureAggregationType = (String)measureAggregationTypes.get(i);
								String measureAggregatedName = (String) measureAggregationNames.get(i);
								physicalName = "T1_"+getMetricPhysicalName(td);
								physicalName = physicalName.toUpperCase();
								businessName = getMetricBusinessName(td);	
								yesNoFlag = "yes";
								generateMeasure(physicalName, mc, cm, factTable,
		        								measureAggregatedName,dataType, dataTypeSize, measureAggregationType, yesNoFlag);
							}
		        				
	        				
						}
						else
						{
	            				if ((isContextSubjectArea(mc)) && (isMetricDimension(td)))
	            				{

	            					// this is a table and the timer is a dimension
	            					// no dimension is generated for timers
	            					
	            					businessName = getMetricBusinessName(td);
	            					if (businessName == null)
	            					{
	            						businessName = cm.getBusinessName();
	            					}									
	
	            					
	            				}	            					
						}
					}
			}

	/**
	 * Counters follow the same rules as timers, with the column prefix C_. A counter marked as a
	 * dimension produces nothing.
	 */
	private void processCounters(MonitoringContextDefinition mc, CubeModel cm, Facts factTable )
	{
		String physicalName  = null;

		String businessName  = null;

		String groupBusinessName  = null;

		String physicalGroupName  = null;

		String dataType  = null;

		String dataTypeSize  = null;

		String measureAggregationType  = null;

		String yesNoFlag  = null;

		int granularityLevel = 0;

		int stringLength = 0;

		
				logger.log(Level.FINE, "entry to processCounters");	
		
						
					for (Iterator it = mc.getCounterDefinition()
							.iterator(); it.hasNext();)
					{
						CounterDefinition cd = (CounterDefinition) it.next();
						logger.log(Level.INFO, ("Counter: " + cd.getName() + " Context: " + cd.getMonitoringContextDefinition().getName()));

						dataType = convertOMDataType(Constants.DATATYPE_TIMER);
								// TODO Get the size from the OM  ???

						stringLength = getDataTypeSize(Constants.DATATYPE_TIMER, stringLength);
						dataTypeSize = (new Integer(stringLength)).toString();
						
						if ((isContextSubjectArea(mc)) && (isMetricFact(cd)))
						{

							// we have to generate a measure for each aggregation type that is specified
							// this is done on the measureAggregationType slot of a metric
							ArrayList measureAggregationTypes = getMetricAggregationTypes(cd);
							ArrayList measureAggregationNames = getMetricAggregationMeasureNames(cd);
				
							int size = 0;
							if (measureAggregationTypes == null)
							{
								// aggregation type not set
								// defaults not allowed
								size =0;
								
							}
							else
							{
								// 
								size = measureAggregationTypes.size();
								if (size == 0)
								{
            						
	            					// bad
									// this metric has no measure aggregation types set
									// we are then going to disallow this metric
									String warnMsg = Messages.getFormattedString("CWMSC3003", cd.getName());
									errorsEncountered.add(warnMsg);										    
									measureAggregationType = "ERROR_NOT_SET";
            					    logger.log(Level.WARNING, warnMsg);			
            					    
									bWarningsFlag = true;
									
								}
									
							}
							for (int i = 0; i < size; i++)
							{
								measureAggregationType = (String) measureAggregationTypes.get(i);
								String measureAggregatedName = (String) measureAggregationNames.get(i);
				
								physicalName = "C_"+getMetricPhysicalName(cd);
								physicalName = physicalName.toUpperCase();
								businessName = getMetricBusinessName(cd);	
								yesNoFlag = "yes";
								generateMeasure(physicalName, mc, cm, factTable,
		        								measureAggregatedName,dataType, dataTypeSize, measureAggregationType, yesNoFlag);
							
									
							}
		        				
	        				
						}
						else
						{
	            				if ((isContextSubjectArea(mc)) && (isMetricDimension(cd)))
	            				{

	            					// this is a table and the counter is a dimension
	            					// no dimension is generated for counters
	            					
	            					businessName = getMetricBusinessName(cd);
	            					if (businessName == null)
	            					{
	            						businessName = cm.getBusinessName();
	            					}									
	            					
	            				}	            					
						}
					}
			}

	/**
	 * Returns true only when the first runtime element kind slot of the dashboard descriptor
	 * matches DESCRIPTOR_SLOT_VALUE_ACTIVITY or DESCRIPTOR_SLOT_VALUE_CALL_ACTIVITY, ignoring
	 * case. A missing descriptor or slot gives false.
	 */
	private boolean isActivityContext(MonitoringContextDefinition mdc)
	{
		Descriptor descriptor;

		EList descriptionList = mdc.getOwnedDescriptor();

		descriptor = (Descriptor) OMUtil.instance().findNamedElement(
				descriptionList, Constants.DESCRIPTOR_DASHBOARDDESCRIPTOR);
		if (descriptor == null)
		{
			// Descriptor not found
			return false;
		} else
		{
			Slot slot;
			String runtimeElementKind;
			EList slotList = descriptor.getSlot();

			for (Iterator itSlotList = slotList.iterator(); itSlotList
					.hasNext();)
			{

				slot = (Slot) itSlotList.next();
				// As in the other slot lookups, the first slot with a matching feature name
				// decides, and its first value must be a LiteralStringImpl. An empty value list
				// throws.
				if (Constants.DESCRIPTOR_SLOT_RUNTIMEELEMENTKIND.equals(slot
						.getDefiningFeature().getName()))
				{
					// Check if the value of this slot is "Activity"
					runtimeElementKind = ((LiteralStringImpl) slot
							.getValue().iterator().next()).getValue();

					if ((Constants.DESCRIPTOR_SLOT_VALUE_ACTIVITY
							.equalsIgnoreCase(runtimeElementKind))
							|| (Constants.DESCRIPTOR_SLOT_VALUE_CALL_ACTIVITY
									.equalsIgnoreCase(runtimeElementKind)))
					{
						return true;
					}
					else
					{
						return false;
					}
				}

			}
		}
		// we can only get here if we did not find the slot
		// this means that this is not an activity
		return false;

	}

	/**
	 * Returns true when the persistence type slot of the OM schema descriptor reads Fact, ignoring
	 * case. isMetricDimension reads the same slot, so an element is a fact, a dimension, or
	 * neither.
	 */
	private boolean isMetricFact(Element elem)
	{
		
		Descriptor descriptor;

		EList descriptionList = elem.getOwnedDescriptor();
		descriptor = (Descriptor) OMUtil.instance().findNamedElement(
				descriptionList, Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if (descriptor == null)
		{
			// Descriptor not found
			return false;
		} else
		{
			Slot slot;
			String fact;
			EList slotList = descriptor.getSlot();

			for (Iterator itSlotList = slotList.iterator(); itSlotList
					.hasNext();)
			{

				slot = (Slot) itSlotList.next();
				if (Constants.DESCRIPTOR_SLOT_PERSISTENCETYPE.equals(slot
						.getDefiningFeature().getName()))
				{
					fact = ((LiteralStringImpl) slot
							.getValue().iterator().next()).getValue();
					if ("Fact".equalsIgnoreCase(fact))
					{
						return true;
					}
					else
					{
						return false;
					}
				}

			}
		}
		// we can only get here if we did not find the slot
		// this means that this is not a fact
		return false;
	}
	
	private boolean isMetricDimensionPopulatedExternally(Element elem)
	{
		Descriptor descriptor;

		EList descriptionList = elem.getOwnedDescriptor();
		descriptor = (Descriptor) OMUtil.instance().findNamedElement(
				descriptionList, Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if (descriptor == null)
		{
			// Descriptor not found
			return false;
		} else
		{
			Slot slot;
			
			EList slotList = descriptor.getSlot();

			for (Iterator itSlotList = slotList.iterator(); itSlotList
					.hasNext();)
			{

				slot = (Slot) itSlotList.next();
				if (Constants.DESCRIPTOR_SLOT_ISDIMENSIONPOPULATEDEXTERNALLY.equals(slot
						.getDefiningFeature().getName()))
				{
					return ((LiteralBooleanImpl)slot
							.getValue().iterator().next()).getValue();					
				}

			}
		}
		// we can only get here if we did not find the slot
		// this means that the dimension is not populated externally
		return false;
	}


	/**
	 * Returns the raw physical name slot without upper-casing; callers upper-case it. Returns null
	 * when the descriptor or slot is missing.
	 */
	private String getMetricPhysicalName(Element elem)
	{
		Descriptor descriptor;

		EList descriptionList = elem.getOwnedDescriptor();
		descriptor = (Descriptor) OMUtil.instance().findNamedElement(
				descriptionList, Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if (descriptor == null)
		{
			// Descriptor not found
			return null;
		} else
		{
			Slot slot;
			String physicalName;
			EList slotList = descriptor.getSlot();

			for (Iterator itSlotList = slotList.iterator(); itSlotList
					.hasNext();)
			{

				slot = (Slot) itSlotList.next();
				if (Constants.DESCRIPTOR_SLOT_PHYSICALNAME.equals(slot
						.getDefiningFeature().getName()))
				{
					physicalName = ((LiteralStringImpl) slot
							.getValue().iterator().next()).getValue();
					return physicalName;
				}

			}
		}
		// we can only get here if we did not find the slot
		return null;
	}
	
	/**
	 * Returns null when the descriptor or slot is missing. processMetrics then falls back to the
	 * cube model's business name for dimensions.
	 */
	private String getMetricBusinessName(Element elem)
	{
		Descriptor descriptor;

		EList descriptionList = elem.getOwnedDescriptor();
		descriptor = (Descriptor) OMUtil.instance().findNamedElement(
				descriptionList, Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if (descriptor == null)
		{
			// Descriptor not found
			return null;
		} else
		{
			Slot slot;
			String businessName;
			EList slotList = descriptor.getSlot();

			for (Iterator itSlotList = slotList.iterator(); itSlotList
					.hasNext();)
			{

				slot = (Slot) itSlotList.next();
				if (Constants.DESCRIPTOR_BUSINESSNAME.equals(slot
						.getDefiningFeature().getName()))
				{
					businessName = ((LiteralStringImpl) slot
							.getValue().iterator().next()).getValue();
					return businessName;
				}

			}
		}
		// we can only get here if we did not find the slot
		return null;
	}

	
	/**
	 * This is the level number for the metric's dimension level. It is 0 when the descriptor or
	 * slot is missing.
	 */
	private int getGranularityLevel(Element elem)
	{
		Descriptor descriptor;

		EList descriptionList = elem.getOwnedDescriptor();
		descriptor = (Descriptor) OMUtil.instance().findNamedElement(
				descriptionList, Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if (descriptor == null)
		{
			// Descriptor not found
			return 0;
		} else
		{
			Slot slot;
			int grainLevel;
			EList slotList = descriptor.getSlot();

			for (Iterator itSlotList = slotList.iterator(); itSlotList
					.hasNext();)
			{

				slot = (Slot) itSlotList.next();
				
                logger.log(Level.FINEST,("Slot: " + slot.getDefiningFeature().getName()));

				if (Constants.DESCRIPTOR_SLOT_GRANULARITYLEVEL.equals(slot
						.getDefiningFeature().getName()))
				{
					grainLevel = (int) ((LiteralIntegerImpl) slot
							.getValue().iterator().next()).getValue();

					return grainLevel;					
				}

			}
		}
		// we can only get here if we did not find the slot
		return 0;
	}
	
	/**
	 * Collects the SQL aggregation names from every measure aggregation type slot, in order. An
	 * element without an OM schema descriptor gives an empty list.
	 */
	private ArrayList getMetricAggregationTypes(Element elem)
	{
		

		String aggType;
		// set default at the top
		String aggTypeName = "ERROR_NOT_SET";
		ArrayList aggTypeArray = new ArrayList();
		
		Descriptor descriptor;
		EList descriptionList = elem.getOwnedDescriptor();
		descriptor = (Descriptor) OMUtil.instance().findNamedElement(
				descriptionList, Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if (descriptor == null)
		{
			// Descriptor not found
			return aggTypeArray;
		} else
		{
			Slot slot;
			EList slotList = descriptor.getSlot();
			int size = slotList.size();

			for (Iterator itSlotList = slotList.iterator(); itSlotList
					.hasNext();)
			{

				slot = (Slot) itSlotList.next();
				
                logger.log(Level.FINEST,("Slot: " + slot.getDefiningFeature().getName()));
				
				if (Constants.DESCRIPTOR_SLOT_MEASUREAGGREGATIONTYPE.equals(slot
						.getDefiningFeature().getName()))
				{
					
					EList nameList = slot.getValue();
					int size2 = nameList.size();
					for (Iterator nameit = nameList.iterator() ; nameit.hasNext();) 
					{
						
					LiteralStringImpl literalStringObj = (LiteralStringImpl)(nameit.next());
					aggTypeName = literalStringObj.getValue();
                
					// Matching is exact and case-sensitive: sum, min, max, count and average map
					// to SUM, MIN, MAX, COUNT and AVG. For example, sum then average gives [SUM,
					// AVG].
					if (aggTypeName.equals("sum"))
					{
						aggType="SUM";
					}
					else
					{	
						if (aggTypeName.equals("min"))
						{
							aggType="MIN";
						}
						else
						{		
							if (aggTypeName.equals("max"))
							{
								aggType="MAX";
							}
							else
							{					
								if (aggTypeName.equals("count"))
								{
									aggType="COUNT";
								}
								else
								{					
									if (aggTypeName.equals("average"))
									{
										aggType="AVG";
									}
									else
									
									if (aggTypeName.equals("None"))
									{
										// None anywhere in the values discards what was collected
										// and returns null. Callers treat null as "no measures"
										// and give no warning.
										aggTypeArray = null;
										return aggTypeArray;
										
									}
									else
									{
										// Any other value stops the scan and returns what was
										// collected so far. For example, sum, median, max gives
										// just [SUM].
										return aggTypeArray;
									}
								}
							}
						}
					}					
					
					aggTypeArray.add(aggType);
					}
						                	
				}

			}
		}
		return aggTypeArray;
	}

	/**
	 * Returns all values of the measure name slots, in slot and value order. They pair by position
	 * with the result of getMetricAggregationTypes.
	 */
	private ArrayList getMetricAggregationMeasureNames(Element elem)
	{
		
		String aggTypeName;
		ArrayList aggTypeArray = new ArrayList();
		
		Descriptor descriptor;

		EList descriptionList = elem.getOwnedDescriptor();
		descriptor = (Descriptor) OMUtil.instance().findNamedElement(
				descriptionList, Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if (descriptor == null)
		{
			// Descriptor not found
			return aggTypeArray;
		} else
		{
			Slot slot;
			EList slotList = descriptor.getSlot();

			for (Iterator itSlotList = slotList.iterator(); itSlotList
					.hasNext();)
			{

				slot = (Slot) itSlotList.next();

                logger.log(Level.FINEST,("Slot: " + slot.getDefiningFeature().getName()));
                
				
				if (Constants.DESCRIPTOR_SLOT_MEASURENAME.equals(slot
						.getDefiningFeature().getName()))
				{
				    ValueSpecification value;
                	value = (ValueSpecification) slot.getValue().iterator().next();
                	EList nameList = slot.getValue();
					int size2 = nameList.size();
					for (Iterator nameit = nameList.iterator() ; nameit.hasNext();) 
					{
						
					LiteralStringImpl literalStringObj = (LiteralStringImpl)(nameit.next());
					aggTypeName = literalStringObj.getValue();
                	aggTypeArray.add(aggTypeName);
					}
					
				}

			}
		}
		return aggTypeArray;
	}

	
	private boolean isMetricDimension(Element elem)
	{
		
		Descriptor descriptor;

		EList descriptionList = elem.getOwnedDescriptor();
		descriptor = (Descriptor) OMUtil.instance().findNamedElement(
				descriptionList, Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if (descriptor == null)
		{
			// Descriptor not found
			return false;
		} else
		{
			Slot slot;
			String fact;
			EList slotList = descriptor.getSlot();

			for (Iterator itSlotList = slotList.iterator(); itSlotList
					.hasNext();)
			{

				slot = (Slot) itSlotList.next();
				if (Constants.DESCRIPTOR_SLOT_PERSISTENCETYPE.equals(slot
						.getDefiningFeature().getName()))
				{
                	
                	ValueSpecification value;
                	value = (ValueSpecification) slot.getValue().iterator().next();
                 	
					fact = ((LiteralStringImpl) slot
							.getValue().iterator().next()).getValue();
					if ("Dimension".equalsIgnoreCase(fact))
					{
						return true;
					}
					else
					{
						return false;
					}
				}

			}
		}
		// we can only get here if we did not find the slot
		// this means that this is not a dimension
		return false;
	}

	
	/**
	 * Returns true only for a non-empty subject area name slot on the OM schema descriptor.
	 */
	private boolean isContextSubjectArea(MonitoringContextDefinition mc)
	{
		Descriptor descriptor;

		// get list of descriptors on  this table or metric
		EList descriptionList = mc.getOwnedDescriptor();

		// this is going to get the descriptor with the name OM Schema Descriptor
		descriptor = (Descriptor) OMUtil.instance().findNamedElement(
				descriptionList, Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if (descriptor == null)
		{
			// Descriptor not found. 
			return false;
		} else
		{   // found descriptor
			Slot slot;
			String subjectAreaName;
			EList slotList = descriptor.getSlot();
			// find the slot SUBJECTAREANAME
			for (Iterator itSlotList = slotList.iterator(); itSlotList.hasNext();)
			{

				slot = (Slot) itSlotList.next();
				if (Constants.DESCRIPTOR_SLOT_SUBJECTAREANAME.equals(slot
						.getDefiningFeature().getName()))
				{
					// Slot was found
					// Get the value of subjectarea descriptor
					subjectAreaName = ((LiteralStringImpl) slot
							.getValue().iterator().next()).getValue();
					// is just the empty string 
					if (subjectAreaName.equals(""))
					{
							return false;
					}
					else
					{
						return true;
					}
					
				}

			}
		}
		// we can only get here if we did not find the slot
		// this means that there is not an SA slot
		return false;
		
	}

	
	/**
	 * Returns the raw subject area name, or null when the descriptor or slot is missing.
	 */
	private String getContextSubjectArea(MonitoringContextDefinition mc)
	{
		Descriptor descriptor;
		EList descriptionList = mc.getOwnedDescriptor();
		descriptor = (Descriptor) OMUtil.instance().findNamedElement(
				descriptionList, Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if (descriptor == null)
		{
			// Descriptor not found
			return null;
		} else
		{
			Slot slot;
			String subjectAreaName;
			EList slotList = descriptor.getSlot();

			for (Iterator itSlotList = slotList.iterator(); itSlotList
					.hasNext();)
			{

				slot = (Slot) itSlotList.next();
				if (Constants.DESCRIPTOR_SLOT_SUBJECTAREANAME.equals(slot
						.getDefiningFeature().getName()))
				{
					// Slot was found
					// Get the value of subjectarea descriptor
					subjectAreaName = ((LiteralStringImpl) slot
							.getValue().iterator().next()).getValue();
					return subjectAreaName;					
				}

			}
		}
		// we can only get here if we did not find the slot
		return null;
		
	}

	
	
	
	/**
	 * This is the context's business name, used as the business name of its cube model and fact
	 * table.
	 */
	private String getBusinessName(  MonitoringContextDefinition mc)
	{
		Descriptor descriptor;
		EList descriptionList = mc.getOwnedDescriptor();
		
		descriptor = (Descriptor)OMUtil.instance().findNamedElement(descriptionList,
					Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if (descriptor == null)
		{
			// Descriptor not found
			return null;
		}
		else
		{      	
			Slot slot;
			String bizName;
			EList slotList = descriptor.getSlot();

			for (Iterator itSlotList = slotList.iterator(); itSlotList.hasNext();)
			{

				slot = (Slot)itSlotList.next();
				if (Constants.DESCRIPTOR_BUSINESSNAME.equals(slot.getDefiningFeature().getName()))
				{
		            // Slot was found
		            // Get the value of business name descriptor
		            bizName = ((LiteralStringImpl)slot.getValue().iterator().next()).getValue();
				
		            return bizName;					
				}

			}
		}
		// we can only get here if we did not find the slot

		return null;


	}	


	/**
	 * Returns the physical name slot upper-cased. The fact table name is the table prefix plus
	 * this value.
	 */
	private String getMonitoringContextPhysicalName(MonitoringContextDefinition mc)
	{
		Descriptor descriptor;
		EList descriptionList = mc.getOwnedDescriptor();
		descriptor = (Descriptor) OMUtil.instance().findNamedElement(
				descriptionList, Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if (descriptor == null)
		{
			// Descriptor not found
			return null;
		} else
		{
			Slot slot;
			String physName;
			EList slotList = descriptor.getSlot();

			for (Iterator itSlotList = slotList.iterator(); itSlotList
					.hasNext();)
			{

				slot = (Slot) itSlotList.next();
				if (Constants.DESCRIPTOR_SLOT_PHYSICALNAME.equals(slot
						.getDefiningFeature().getName()))
				{
					// Slot was found
					// Get the value of physical name descriptor
					physName = ((LiteralStringImpl) slot
							.getValue().iterator().next()).getValue();

		            // change to upper case here.
		            
		            physName = physName.toUpperCase();

					return physName;

					 
				}

			}
		}
		// we can only get here if we did not find the slot
		return null;
		
	}

	
	private int getMetricStringLength(Element elem)
	{
		
		// Use a default value of 128 for length
		int stringLen = 128;
		Descriptor descriptor;
		EList descriptionList = elem.getOwnedDescriptor();
		descriptor = (Descriptor) OMUtil.instance().findNamedElement(
				descriptionList, Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if (descriptor == null)
		{
			// Descriptor not found
			// Be conservative here 
		} else
		{
			Slot slot;
			int physName;
			EList slotList = descriptor.getSlot();
			for (Iterator itSlotList = slotList.iterator(); itSlotList
					.hasNext();)
			{
				slot = (Slot) itSlotList.next();
				if (Constants.DESCRIPTOR_SLOT_STRINGLENGTH.equals(slot
						.getDefiningFeature().getName()))
				{
					// Slot was found
					// Get the value of the string length descriptor
					stringLen = (int) ((LiteralIntegerImpl) slot
							.getValue().iterator().next()).getValue();
				}
	
			}
		}
		// Check if the metric needs to be internationalized
		// For International strings, the sql datatype should be tripled.
		if (isMetricInternationalizedString(elem) == true)
		{
			stringLen = stringLen * 3;
		}
			
		return stringLen;		
	}

	
	private boolean isMetricInternationalizedString(Element elem)
	{
		
		Descriptor descriptor;

		EList descriptionList = elem.getOwnedDescriptor();
		descriptor = (Descriptor) OMUtil.instance().findNamedElement(
				descriptionList, Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if (descriptor == null)
		{
			// Descriptor not found
			return false;
		} else
		{
			Slot slot;
			boolean fact;
			EList slotList = descriptor.getSlot();

			for (Iterator itSlotList = slotList.iterator(); itSlotList
					.hasNext();)
			{

				slot = (Slot) itSlotList.next();
				if (Constants.DESCRIPTOR_SLOT_ISINTERNATIONALSTRING.equals(slot
						.getDefiningFeature().getName()))
				{
					fact = (boolean) ((LiteralBooleanImpl) slot
							.getValue().iterator().next()).getValue();
					if (fact == true)
					{
						return true;
					}
					else
					{
						return false;
					}
				}

			}
		}
		// we can only get here if we did not find the slot
		// this means that this is not an internationalized string
		return false;
	}
	
	/**
	 * return the physical name of a dimension group.
	 */
private String getMetricDimensionPhysicalGroupName(Element elem)
{

	// Without an OM schema descriptor, this returns DIMGROUPNOTFOUND1 and records nothing. With
	// the descriptor but no group physical name slot, it records CWMSC3007, sets the error flag
	// and returns DIMGROUPNOTFOUND2.
	Descriptor descriptor;
		EList descriptionList = elem.getOwnedDescriptor();
		
		descriptor = (Descriptor)OMUtil.instance().findNamedElement(descriptionList,
					Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if (descriptor == null)
		{
			// Descriptor not found
			return "DIMGROUPNOTFOUND1";
		}
		else
		{    // no error here since you can not get here unless you found the oMSchema descriptor
	        // but if there is no group physical name error
			
			Slot slot;
			String dimGroupName;
			EList slotList = descriptor.getSlot();

			for (Iterator itSlotList = slotList.iterator(); itSlotList.hasNext();)
			{

				slot = (Slot)itSlotList.next();
				
                logger.log(Level.FINEST,("Slot: " + slot.getDefiningFeature().getName()));
								
				if (Constants.DESCRIPTOR_SLOT_DIMENSIONGROUPPHYSICALNAME.equals(slot.getDefiningFeature().getName()))
				{
		            // Slot was found
		            // Get the value of physical dimension group name descriptor
		            dimGroupName = ((LiteralStringImpl)slot.getValue().iterator().next()).getValue();
				
		            // change to upper case here.
		            
		            dimGroupName = dimGroupName.toUpperCase();
		            
		            return dimGroupName;					
				}
			}
		}
		// we can only get here if we did not find the slot

		String errMsg = Messages.getString("CWMSC3007");
	    logger.log(Level.SEVERE, errMsg);			
		bErrorsFlag = true;
		errorsEncountered.add(errMsg);
	    return "DIMGROUPNOTFOUND2";
    
	}	

	/**
	* return the name of a dimension group.
	*/
	private String getMetricDimensionGroupName(Element elem, String theMetricDimGroupPhysicalName)
	{

		// The dimension group slot and the dimension group physical name slot hold parallel lists,
		// and the group name at the position of the matching physical name is returned. For
		// example, physical names region, prod with groups Region, Product and the argument PROD
		// give Product. Callers pass the monitoring context, so the lists come from the context.
		Descriptor descriptor;
			EList descriptionList = elem.getOwnedDescriptor();
		
			descriptor = (Descriptor)OMUtil.instance().findNamedElement(descriptionList,
						Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
			if (descriptor == null)
			{
				// Descriptor not found
				return "DIMENSION_NAME_NOT_FOUND";
			}
			else
			{    	
				
				Slot dimGroup;
				Slot dimGroupPhys;
				String dimGroupName;
				EList slotList = descriptor.getSlot();
	
	            dimGroup = null;
	            dimGroupPhys = null;
				for (Iterator itSlotList = slotList.iterator(); itSlotList.hasNext();)
				{
				
					Slot currentSlot = (Slot)itSlotList.next();
					
	                logger.log(Level.FINEST,("Slot: " + currentSlot.getDefiningFeature().getName()));
									
					if (Constants.DESCRIPTOR_SLOT_DIMENSIONGROUP.equals(currentSlot.getDefiningFeature().getName()))
					{
						// Found this slot
						dimGroup = currentSlot;
						break;				
					}				
				}
	
				for (Iterator itSlotList = slotList.iterator(); itSlotList.hasNext();)
				{
				
					Slot currentSlot = (Slot)itSlotList.next();
					
	                logger.log(Level.FINEST,("Slot: " + currentSlot.getDefiningFeature().getName()));
									
					if (Constants.DESCRIPTOR_SLOT_DIMENSIONGROUPPHYSICALNAME.equals(currentSlot.getDefiningFeature().getName()))
					{
						// Found this slot
						dimGroupPhys = currentSlot;
						break;				
					}				
				}
	
				
				// Each failure below records an error message, sets the error flag and returns a
				// distinct sentinel name instead of throwing.
				if ((dimGroup != null) && (dimGroupPhys != null))
				{// match the physical name to find the group name
					Iterator dimGroupWalker = dimGroupPhys.getValue().iterator();
					Iterator dimGroupWalker2 = dimGroup.getValue().iterator();
					
					
					while (dimGroupWalker.hasNext()) 
					{
						String dimName = null;
						
    	            
						// The group list is advanced in step with the physical-name list and must
						// be at least as long, or next() throws.
						dimName = ((LiteralStringImpl)dimGroupWalker.next()).getValue();
						dimGroupName = ((LiteralStringImpl)dimGroupWalker2.next()).getValue();
	            
						// Only the stored value is upper-cased here, so the argument must already
						// be upper case, as getMetricDimensionPhysicalGroupName returns it.
						if (dimName.toUpperCase().equals(theMetricDimGroupPhysicalName))
						{
	            		
							return dimGroupName;
						}
					}
	                
	                 // this means that a value in list of dimension groups for a metric is not found in the dimension groups list
					// for the om class error
					String myMsg = Messages.getFormattedString("CWMSC3009", theMetricDimGroupPhysicalName);
	                logger.log(Level.SEVERE, myMsg);			
					bErrorsFlag = true;
					errorsEncountered.add(myMsg);
					return "DIMENSION_NAME_NOT_FOUND3";
	
					
				}
				else
				{	// this means that you did not find one or the other of the dimension group slots
					
					String myMsg = Messages.getString("CWMSC3008");
					errorsEncountered.add(myMsg);
	                logger.log(Level.SEVERE, myMsg);			
					bErrorsFlag = true;
	            
					return "DIMENSION_NAME_NOT_FOUND2";
				
				}
			}
		
		}	

	
	
	private String getPhysicalName(String tag, Element elem)
	{
		
		Descriptor descriptor;
		String physName = null;
		EList descriptionList = elem.getOwnedDescriptor();
		descriptor = (Descriptor) OMUtil.instance().findNamedElement(
				descriptionList, Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if (descriptor == null)
		{
			// Descriptor not found
			return "MISSINGNAME";
		} else
		{
			Slot slot;
			EList slotList = descriptor.getSlot();
			for (Iterator itSlotList = slotList.iterator(); itSlotList
					.hasNext();)
			{
				slot = (Slot) itSlotList.next();
				if (Constants.DESCRIPTOR_SLOT_PHYSICALNAME.equals(slot
						.getDefiningFeature().getName()))
				{
					// Slot was found
					// Get the value of physical name descriptor
					physName = ((LiteralStringImpl) slot
							.getValue().iterator().next()).getValue();
	                physName = physName.toUpperCase();
					return tag + physName;
				}
	
			}
		}
		// we can only get here if we did not find the slot
		return "MISSINGNAME2";
		
	}
	
	
	/**
	 * Delegates to the four-argument generateTimeDimension and marks the time dimensions as
	 * created. processMonitoringContext sets the same flag again after the call.
	 */
	private void generatePrePlannedTimeDimension(MonitoringContextDefinition mc, CubeModel cm, Facts factTable, boolean bByPassGeneration)
	{
		String physicalName =  null;

		String businessName = null;

		// Generate the CreationTime and TerminationTime dimensions

		generateTimeDimension(mc, cm, factTable, bByPassGeneration);
		
		bTimeDimensionAlreadyCreated = true;
		
	}

	
	/**
	 * Adds one measure to the fact table. The measure and its ref are named businessName ( cube
	 * model physical name ), for example Total ( FCT_ORDER ). The SQL expression is the template
	 * {$$1} over column physicalName of that table, with type schema SYSIBM and scale 0.
	 */
	private void generateMeasure(String physicalName, MonitoringContextDefinition mc, CubeModel cm, Facts factTable,
			String businessName, String dataType, String dataTypeSize, String aggregation, String nullable)
	{
		// create MeasureRef 

		String name = businessName + " ( " + cm.getPhysicalName() + " )";
		MeasureRef mr = new MeasureRef(name, Schema);
	    factTable.addMeasureRef(mr);
	    
		String cvBusinessName = businessName;
	
			//	create measure
		Measure m = new Measure(name, Schema, cvBusinessName, Creator, CreateTime);

		m.setPhysicalName(physicalName);
		Aggregation ag = new Aggregation(aggregation);
		m.setAggreggation(ag);
		mr.setMeasure(m);
		DataType dt = new DataType("SYSIBM", dataType, dataTypeSize, "0", nullable);		
		m.setDataType(dt);

		SQLExpression se = new SQLExpression(physicalName, Schema, cm.getPhysicalName(), "{$$1}");
		m.setSQLExpression(se);

		return;
	}

	
	/**
	 * Every subject-area cube model gets this COUNT measure over MCI_MCIID, typed BIGINT(8) and
	 * not nullable, and named for example InstancesCount ( FCT_ORDER ). It is added before the
	 * metric measures, so it is the first measure ref.
	 */
	private void generateMeasureForPrimaryKey(String physicalName, MonitoringContextDefinition mc, CubeModel cm, Facts factTable)
	{
		// create MeasureRef 
		String businessName = "InstancesCount";
		String name = businessName + " ( " + cm.getPhysicalName() + " )";
		MeasureRef mr = new MeasureRef(name, Schema);
	    factTable.addMeasureRef(mr);
	    
		String cvBusinessName = businessName;
	
			//	create measure
		Measure m = new Measure(name, Schema, cvBusinessName, Creator, CreateTime);

		m.setPhysicalName(physicalName);
		Aggregation ag = new Aggregation("COUNT");
		m.setAggreggation(ag);
		mr.setMeasure(m);
		DataType dt = new DataType("SYSIBM", "BIGINT", "8", "0", "no");		
		m.setDataType(dt);

		SQLExpression se = new SQLExpression(physicalName, Schema, cm.getPhysicalName(), "{$$1}");
		m.setSQLExpression(se);

		return;
	}

	/**
	 * dimName is the upper-cased group physical name. The first metric of a group in the current
	 * cube model creates the dimension and its join to the fact table; later metrics of that group
	 * only add an attribute and a level.
	 */
	private void generateDimension(String dimName, MonitoringContextDefinition mc, CubeModel cm,
			String businessName, String dataType, String dataTypeSize, String yesNoFlag, 
			String dimAttrPhysicalName, String dimAttrBusinessName, int granularityLevel)
	{
		String name = null;
		String attrPrefix = null;
		boolean bTimeDimension = false;
		String cvBusinessName = null;
		String levelKeyName = null;
		String dimPhysicalName = null;
		String metricPhysicalName = null;
		String hierarchyName = null;
		String physicalName = cm.getPhysicalName();

		// check if this dimension object has been created before
		
		metricPhysicalName = "M_"+dimAttrPhysicalName.toUpperCase();
		// With the default prefix, group REGION and business name Region, these give DIM_REGION,
		// DIM_REGION_HIERARCHY and the level Region - DIM_REGION_LEVEL.
		dimPhysicalName = dimensionPrefix + dimName;
		hierarchyName = dimPhysicalName + "_HIERARCHY";
		levelKeyName = businessName +" - " + dimPhysicalName + "_LEVEL";
		bTimeDimension = false;
		
		
		// The lookup matches the dimension's physical name, which is dimName without the prefix,
		// and it searches only the current cube model.
		if (isDimensionObjectCreated(dimName, cm) == true)
		{
			// A dimension exists already
			// Find the dimension
			Dimension d = getDimensionGivenPhysicalName(dimName);
			// We will find the dimension for sure
			// A dimension is there, so you have to generate just the attribute ref in dimension

			generateAttributeRef(d, metricPhysicalName, businessName, dimPhysicalName, dataType, dataTypeSize);
			// Lookup the hierarchy on the dimension and add the level to the hierarchy
			generateHierarchyAndAddLevel(d, bTimeDimension, businessName, hierarchyName, levelKeyName, businessName + " ( DIM_" + d.getPhysicalName() + " )", granularityLevel );
			
		}
		else
		{
				// Create a dimension (ie DIM_x) for this context
				// find the name of the dimension that this metric belongs to
				 String dimNamePhysical = getMetricDimensionGroupName(mc,dimName);
				

				// The dimension is named after the group's business name and the prefixed physical
				// name, for example Region ( DIM_REGION ). Its physical name is kept unprefixed so
				// the lookup above can find it.
				name = dimNamePhysical + " ( " + dimPhysicalName + " )";
				cvBusinessName = dimNamePhysical;

				DimensionRef dr = new DimensionRef(name, Schema);
				
				// support the dimension to cube model relationship
				DimensionInfo di = new DimensionInfo();
				di.setDimensionRef(dr);
				cm.addDimensionInfo(di);
				
				
				Dimension d = new Dimension(name, Schema, dimNamePhysical, Creator, CreateTime);
				d.setPhysicalName(dimName);
				 
				 //	get the dimension reference to this newly created dimension
				 dr.setDimension(d);
		         // generate the attribute ref in dimension
				 generateFactToDimensionRelation(d, dimName, di,businessName, physicalName, dataType, dataTypeSize);
				 // generate attribute ref in dimension for the metric
				 generateAttributeRef(d, metricPhysicalName, businessName, dimPhysicalName, dataType, dataTypeSize);
				 // generate hierarchy and add level
				 generateHierarchyAndAddLevel(d,bTimeDimension, businessName, hierarchyName, levelKeyName, businessName + " ( DIM_" + d.getPhysicalName() + " )", granularityLevel );
				 			
		}
	
		return;
	}

	/**
	 * Adds the CreationTime and TerminationTime dimensions, both keyed on SURROGATE_KEY ( DIM_TIME
	 * ) as INTEGER(4). On the first call both dimension objects are generated. TerminationTime's
	 * attributes and levels are always marked for bypass, and once the flag is true every part of
	 * both is.
	 */
	private void generateTimeDimension( MonitoringContextDefinition mc, CubeModel cm, Facts factTable, boolean bByPassGeneration)
	{
		int maxNumOfTimeDimensions = 2;
		String cvBusinessName = null;
		String physicalColumnName =  null;
		String physicalTableName = null;
		String physicalName = "DIM_TIME";
		String attrPrefix = null;
		boolean bTimeDimension = false;
		String dataType = null;
		String levelKeyName = null;

		String dimNamePhysical = null;
		
		for (int k = 0; k < maxNumOfTimeDimensions; k++)
		{
			switch (k)
			{
				case 0:
							// Creation Time
							cvBusinessName  = "CreationTime";
							physicalColumnName  = "SK_MCI_CREATION_TIME";
							physicalTableName = "DIM_TIME";
							physicalName = "CreationTime";
                 			// CreationTime's attributes, hierarchy and levels are generated only
                 			// while bByPassGeneration is false.
                 			if (bByPassGeneration)
                 			{
        				   		bTimeDimension = true;            				
                 			}
                 			else
                 			{
                 				bTimeDimension = false;
                 			}

							break;

				case 1:
							// Termination Time
							physicalName = "TerminationTime";
							physicalColumnName  = "SK_MCI_TERMINATION_TIME";
							physicalTableName = "DIM_TIME";
							cvBusinessName  = "TerminationTime";
			   				bTimeDimension = true;
							break;

				default:
							break;
			}			
		
			DimensionRef dr = new DimensionRef(physicalName, Schema);

			// register the dimension with the cube model
			DimensionInfo di = new DimensionInfo();
			di.setDimensionRef(dr);
			cm.addDimensionInfo(di);

			
			Dimension d = new Dimension(physicalName, Schema, cvBusinessName, Creator, CreateTime);
			d.setPhysicalName(physicalName);
		    // This reads the field rather than the parameter. At the only call, the two hold the
		    // same value.
		    d.setBByPassGeneration(bTimeDimensionAlreadyCreated);
		    d.setType("time");
            levelKeyName = "SURROGATE_KEY";
			
		    //	get the dimension reference to this newly created dimension
			dr.setDimension(d);

			String attrRefName = levelKeyName + " ( " + physicalTableName + " )";
			AttributeRef ar = new AttributeRef(attrRefName, Schema);
			d.addAttributeRef(ar);
			generateTimeDimensionAttributeRefs(d, bTimeDimension);

			// For time dimension Create an additional hierarchy time n-3 
			generateTimeHierarchyAndLevels(d, bTimeDimension);
				     		

		    //generate attribute
			SQLExpression se = new SQLExpression(levelKeyName, Schema, "DIM_TIME", "{$$1}");
			DataType dt = new DataType("SYSIBM", "INTEGER", "4", "0", "no");
	        Attribute sa = new Attribute(attrRefName, Schema, cvBusinessName, Creator, CreateTime);
			ar.setAttribute(sa);		
	        sa.setDataType(dt);
	        sa.setSqlExp(se);
            sa.setBByPassGeneration(bTimeDimension);
	        
		    // Generate the join 
			
			String refString =  computeJoinName(physicalName, cm.getPhysicalName());

		    // The join is named, for example, Join_CreationTime_FCT_ORDER. It equates
		    // DIM_TIME.SURROGATE_KEY with the fact column SK_MCI_CREATION_TIME or
		    // SK_MCI_TERMINATION_TIME, through the fact attribute CreationTime ( FCT_ORDER ) or
		    // TerminationTime ( FCT_ORDER ).
		    JoinRef jr = new JoinRef(refString, Schema); 
		    Join j = new Join(refString , Schema,cvBusinessName , Creator , CreateTime);
		    jr.setJoin(j);

		    j.setOperator("=");
		    refString = "SURROGATE_KEY" + " ( " + physicalTableName + " )";
		    LeftAttributeRef lr = new LeftAttributeRef(refString, Schema);
		    this.factTableName = cm.getPhysicalName();
		    String cvFactName = cvBusinessName;
		    refString = cvFactName + " ( " + factTableName + " )";
		    RightAttributeRef rr = new RightAttributeRef(refString, Schema); 

		    Facts fact = cm.getFactsRef().getFactTable();
		    Facts tempFact = null;
            // These attributes in fact are plain attributes 
            // so you can not have any level keys defined on this fact  
		    
            // generate attribute
		    Attribute att1 = new Attribute(refString,cm.getSchema(), cm.getBusinessName(),
						cm.getCreator(), cm.getCreateTime());
		    att1.setDataType(dt);
		    att1.setSqlExp(new SQLExpression(physicalColumnName, Schema, factTableName, "{$$1}"));
	        att1.setBByPassGeneration(bTimeDimension);
	        fact.addAttributeRef(new AttributeRef(refString, cm.getSchema()));

		    j.setLeftAttributeRef(lr);
		    j.setRightAttributeRef(rr);
		    
		    rr.setAttribute(att1);
		    
		    // attach the join to the dimension info
		    di.setJoinRef(jr);
		    
		}
		return;
	}

	/**
	 * Builds the time dimension for one DateTime metric. The dimension itself is always generated,
	 * while its YEAR, MONTH and DAY attributes, hierarchy, levels and key attribute follow
	 * bByPassGeneration. It joins DIM_TIME.SURROGATE_KEY to the fact column timeDimName.
	 */
	private void generateTimeDimension( MonitoringContextDefinition mc, CubeModel cm, Facts factTable, boolean bByPassGeneration, String timeDimName, String timeDimensionBusinessName, String dimensionGroupPhysicalName)
	{
		String name = "DIM_TIME";
		String cvBusinessName = null;
		String physicalColumnName =  null;
		String physicalTableName = null;
		String physicalName = null;
		String dataTypeSize = null;
		String attrPrefix = null;
		boolean bTimeDimension = false;
		String dataType = null;
		String levelKeyName = null;

		String dimNamePhysical = null;
		
			
			physicalTableName = "DIM_TIME";
			physicalColumnName  = timeDimName;
			cvBusinessName = timeDimensionBusinessName;
			
 			if (bByPassGeneration)
 			{
				   bTimeDimension = true;            				
 			}
 			else
 			{
 				bTimeDimension = false;
 			}

		 
			// If the group physical name has no matching group name, a DIMENSION_NAME_NOT_FOUND
			// sentinel comes back here and becomes part of the dimension name, for example Order
			// Date ( ORDERDATE ) when a match is found.
			name = getMetricDimensionGroupName(mc,dimensionGroupPhysicalName);
			
			name = name + " ( " + dimensionGroupPhysicalName  + " )";
		
			DimensionRef dr = new DimensionRef(name, Schema);

			// register the dimension with the cube model
			DimensionInfo di = new DimensionInfo();
			di.setDimensionRef(dr);
			cm.addDimensionInfo(di);

			
			Dimension d = new Dimension(name, Schema, cvBusinessName, Creator, CreateTime);
			d.setPhysicalName(name);
		    d.setBByPassGeneration(false);
		    d.setType("time");
			
            levelKeyName = "SURROGATE_KEY";
			
		    //	get the dimension reference to this newly created dimension
			dr.setDimension(d);

			String attrRefName = levelKeyName + " ( " + physicalTableName + " )";
			AttributeRef ar = new AttributeRef(attrRefName, Schema);
			d.addAttributeRef(ar);
			generateTimeDimensionAttributeRefs(d, bByPassGeneration);

			// For time dimension Create a hierarchy time n-3
			generateTimeHierarchyAndLevels(d, bByPassGeneration);
				     		

		    //generate attribute
			SQLExpression se = new SQLExpression(levelKeyName, Schema, "DIM_TIME", "{$$1}");
			DataType dt = new DataType("SYSIBM", "INTEGER", "4", "0", "no");
	        Attribute sa = new Attribute(attrRefName, Schema, cvBusinessName, Creator, CreateTime);
			ar.setAttribute(sa);		
	        sa.setDataType(dt);
	        sa.setSqlExp(se);
            sa.setBByPassGeneration(bByPassGeneration);
	        
		    // Generate the join 
			
			String refString =  computeJoinName("DIM_TIME", cm.getPhysicalName());

		    // The join name depends only on DIM_TIME and the fact table, for example
		    // Join_DIM_TIME_FCT_ORDER.
		    JoinRef jr = new JoinRef(refString, Schema); 
		    Join j = new Join(refString , Schema,cvBusinessName , Creator , CreateTime);
		    jr.setJoin(j);

		    j.setOperator("=");
		    refString = "SURROGATE_KEY" + " ( " + physicalTableName + " )";
		    LeftAttributeRef lr = new LeftAttributeRef(refString, Schema);
		    this.factTableName = cm.getPhysicalName();
		    String cvFactName = cvBusinessName;
		    refString = cvFactName + " ( " + factTableName + " )";
		    RightAttributeRef rr = new RightAttributeRef(refString, Schema); 

		    Facts fact = cm.getFactsRef().getFactTable();
		    Facts tempFact = null;
            // These attributes in fact are plain attributes 
            // so you can not have any level keys defined on this fact  
		    
            // generate attribute
		    Attribute att1 = new Attribute(refString,cm.getSchema(), cm.getBusinessName(),
						cm.getCreator(), cm.getCreateTime());
		    att1.setDataType(dt);
		    att1.setSqlExp(new SQLExpression(physicalColumnName, Schema, factTableName, "{$$1}"));
	        att1.setBByPassGeneration(bByPassGeneration);
	        fact.addAttributeRef(new AttributeRef(refString, cm.getSchema()));

		    j.setLeftAttributeRef(lr);
		    j.setRightAttributeRef(rr);
		    
		    rr.setAttribute(att1);
		    
		    // attach the join to the dimension info
		    di.setJoinRef(jr);
		    
		return;
	}
	

	/**
	 * Replaces the dimension's hierarchy with a balanced Time hierarchy of YEAR (0), MONTH (1) and
	 * DAY (2), coarsest first. Each level's key and default attribute is named like YEAR (
	 * DIM_TIME ), which must match the attributes made by generateTimeDimensionAttributeRefs.
	 */
	private void generateTimeHierarchyAndLevels(Dimension d, boolean bByPassGeneration)
	{
		String businessName;
		String levelKeyName = null;
		String dataType = null;
		String dataTypeSize = null;
		int levelNum = 0;
        String name = null;
        String sql = null;
        String physicalName;
        String levelPhysicalName = null;
		
		name = "Time";
		// Create a hierarchy

		businessName = "Time";
		
        Hierarchy h = new Hierarchy(name, Schema, businessName, Creator, CreateTime);
        h.setBByPassGeneration(bByPassGeneration);
        h.setDeployment("standard");
        h.setType("balanced");
		HierarchyRef hr = new HierarchyRef(name,Schema);
	    hr.setHierarchy(h);
		d.setHiearchyRef(hr);

		for (int k = 0; k <= 2; k++) 
		{
			switch (k) 
			{
				case 0:
						// YEAR
						name =  "YEAR ( " + "DIM_TIME" + " )";
						businessName = "YEAR";
						levelKeyName = name;
						levelPhysicalName = "YEAR";
						levelNum = 0;
						break;
						
				case 1:
						// MONTH
						name =  "MONTH ( " + "DIM_TIME" + " )";
						businessName = "MONTH";
						levelKeyName = name;
						levelPhysicalName = "MONTH";
						levelNum = 1;
						break;
				case 2:
						// DAY
						name =  "DAY ( " + "DIM_TIME" + " )";
						businessName = "DAY";
						levelKeyName = name;
						levelPhysicalName = "DAY";
						levelNum = 2;
						break;
						
				default:
		           	break;
			}
                              
            LevelRef lr = new LevelRef(levelPhysicalName, Schema);
            lr.setLevelNumber(levelNum);
            com.ibm.wbimonitor.dataservices.cubeviewsgenerator.Level l = new com.ibm.wbimonitor.dataservices.cubeviewsgenerator.Level();
            l.setCommonMetaDataProperties(levelPhysicalName, Schema, businessName, Creator, CreateTime);
     		l.setFunctionalDependency("no");
    	    l.setBByPassGeneration(bByPassGeneration);
            LevelKeyRef kr = new LevelKeyRef(levelKeyName, Schema);
		    DefaultAttributeRef dar = new DefaultAttributeRef(levelKeyName, Schema);
		    l.setLevelKeyRef    (kr);
		    l.setDefaultAttributeRef(dar);
            lr.setLevel(l);
            h.addLevelRef(lr);
            // add the level to the dimension as well
            d.addLevelRef(lr);			

		}
		levelNum = 0;

		
	}

	//	generate empty hierarchy (with no level refs in it) and add the level to this new hierarchy.
	// if there is a hierarchy already there then use that one.
	
	private void generateHierarchyAndAddLevel(Dimension d, boolean bByPassGeneration, String businessName,
			String hierarchyName, String levelPhysicalName, String levelKeyName, int levelNum)
	{
        // The first call for a dimension creates its balanced hierarchy, and later calls append
        // levels to it in call order. The level is named by levelPhysicalName. Its key and default
        // attribute refer to levelKeyName, which callers build in the same form that
        // generateAttributeRef uses for the attribute name.
        String name = null;
        String physicalName  = null;        
        Hierarchy h = null;
		HierarchyRef hr = d.getHiearchyRef();
        
		if (null == hr)
		{
			// Create a hierarchy
            h = new Hierarchy(hierarchyName, Schema, businessName, Creator, CreateTime);
            h.setBByPassGeneration(bByPassGeneration);
            h.setDeployment("standard");
            h.setType("balanced");
			HierarchyRef hrNew = new HierarchyRef(hierarchyName,Schema);
		    hrNew.setHierarchy(h);
		    d.setHiearchyRef(hrNew);
		}
		else
		{
			h = hr.getHierarchy();
		}
		// Add the level to the Hierarchy
        
        LevelRef lr = new LevelRef(levelPhysicalName, Schema);
        // The level number is the metric's granularity level, or 0 when it is unset.
        lr.setLevelNumber(levelNum);
        com.ibm.wbimonitor.dataservices.cubeviewsgenerator.Level l = new com.ibm.wbimonitor.dataservices.cubeviewsgenerator.Level();
        l.setCommonMetaDataProperties(levelPhysicalName, Schema, businessName, Creator, CreateTime);
     	l.setFunctionalDependency("no");
    	l.setBByPassGeneration(bByPassGeneration);
        LevelKeyRef kr = new LevelKeyRef(levelKeyName, Schema);
		DefaultAttributeRef dar = new DefaultAttributeRef(levelKeyName, Schema);
	    l.setLevelKeyRef    (kr);
	    l.setDefaultAttributeRef(dar);
        lr.setLevel(l);
        h.addLevelRef(lr);
        // add the level to the dimension as well
        d.addLevelRef(lr);			
		return;	
	}
	
	/**
	 * Adds YEAR, MONTH and DAY attributes as SMALLINT(2) columns of DIM_TIME, named like YEAR (
	 * DIM_TIME ).
	 */
	private void generateTimeDimensionAttributeRefs(Dimension d, boolean bByPassGeneration)
	{
		String dataType = null;
		String dataTypeSize = null;
		String name = null;
        String sql = null;
        String physicalName = null;
        String dimPhysicalName = null;
        String tableName = null;
        String YearColumn = null;
        String MonthColumn = null;
    	dimPhysicalName = "DIM_TIME";
        tableName = "DIM_TIME";


		for (int k = 0; k <= 2; k++)
		{
			switch (k)
			{
				case 0:
						// YEAR
						name =  "YEAR ( " + "DIM_TIME" + " )";	
                    	sql = "{$$1}";						
	                    physicalName = "YEAR";
						YearColumn = "YEAR";
						break;
				case 1:
						// MONTH
						name =  "MONTH ( " + "DIM_TIME" + " )";	
                    	sql = "{$$1}";
	                    physicalName = "MONTH";	
						MonthColumn = "MONTH";
						break;
				case 2:
						// DAY
						name =  "DAY ( " + "DIM_TIME" + " )";	
                    	sql = "{$$1}";
	                    physicalName = "DAY";
						break;
	
				default:
	                    		break;
			}
     		
			AttributeRef ar = new AttributeRef(name, Schema);
			d.addAttributeRef(ar);
			// generate Attributes
			Attribute sa = new Attribute(name, Schema, physicalName, Creator, CreateTime);
            sa.setBByPassGeneration(bByPassGeneration);
	        ar.setAttribute(sa);
			
	        DataType dt = new DataType("SYSIBM", "SMALLINT", "2", "0", "no");
	        sa.setDataType(dt);
			SQLExpression se = new SQLExpression(physicalName, Schema, tableName, sql);
	        sa.setSqlExp(se);
			
		}
	}

	/**
	 * Adds one attribute named businessName ( DIM_ plus the dimension's physical name ), for
	 * example Region ( DIM_REGION ), reading column physicalName from table dimPhysicalName. It is
	 * never marked for bypass.
	 */
	private void generateAttributeRef(Dimension d, String physicalName, 
			String businessName, String dimPhysicalName, String dataType, String dataTypeSize)
	{
                   
       String name = null;
       String sql = null;
       String cvBusinessName = null;
       boolean bByPassGeneration = false;

       
       name =  businessName + " ( " + "DIM_" + d.getPhysicalName() + " )";
	   AttributeRef ar = new AttributeRef(name, Schema);

	   d.addAttributeRef(ar);
       // generate Attributes
       Attribute sa = new Attribute(name, Schema, businessName, Creator, CreateTime);
       sa.setBByPassGeneration(bByPassGeneration);
	   ar.setAttribute(sa);

	   DataType dt = new DataType("SYSIBM", dataType, dataTypeSize, "0","no");
	   sa.setDataType(dt);
	   SQLExpression se = new SQLExpression(physicalName, Schema, dimPhysicalName, "{$$1}");
	   sa.setSqlExp(se);
       
	}

	/**
	 * Adds the surrogate key attribute to the dimension and the join that ties it to the current
	 * cube model's fact table. For group REGION with the default prefix, this gives the key
	 * SURROGATE_KEY ( DIM_REGION ), the join Join_DIM_REGION, and the fact attribute Region (
	 * FCT_ORDER ) on column SK_REGION.
	 */
	private void generateFactToDimensionRelation(Dimension d, String dimPhysicalName, DimensionInfo di, 
		String businessName, String factPhysicalName, String dataType, String dataTypeSize)
	{

		String name = "SURROGATE_KEY" + " ( " + dimensionPrefix  + dimPhysicalName + " )";
		AttributeRef ar = new AttributeRef(name, Schema);
		d.addAttributeRef(ar);
		SQLExpression se = new SQLExpression("SURROGATE_KEY", Schema, dimensionPrefix + dimPhysicalName, "{$$1}");
		DataType dt = new DataType("SYSIBM", "INTEGER", dataTypeSize, "0","no");
        Attribute sa = new Attribute(name, Schema, businessName, Creator, CreateTime);
		ar.setAttribute(sa);		
        sa.setDataType(dt);
        sa.setSqlExp(se);

	    // Generate the join 
	String refString = "Join" + "_" + dimensionPrefix  + dimPhysicalName;
        
    JoinRef jr = new JoinRef(refString, Schema); 
    Join j = new Join(refString , Schema,businessName, Creator , CreateTime);
    jr.setJoin(j);

    j.setOperator("=");
	String leftAttrRef = "SURROGATE_KEY" + " ( " + dimensionPrefix + dimPhysicalName + " )";
    LeftAttributeRef lr = new LeftAttributeRef(leftAttrRef, Schema);
    
    // This uses the cm field, not a parameter; it is the cube model that processMonitoringContext
    // is filling.
    String cmPhysicalName = this.cm.getPhysicalName();
    refString = businessName + " ( " + cmPhysicalName + " )";
    
    RightAttributeRef rr = new RightAttributeRef(refString, Schema); 

    Facts fact = this.cm.getFactsRef().getFactTable();
    Facts tempFact = null;

    // generate attributes
    Attribute att = new Attribute(refString,Schema, businessName, Creator, CreateTime);
    att.setDataType(dt);	    
	    
    // The fact column is SK_ plus the unprefixed group name, whatever dimensionPrefix is.
    att.setSqlExp(new SQLExpression("SK_" + dimPhysicalName, Schema, cmPhysicalName, "{$$1}" ));
    fact.addAttributeRef(new AttributeRef(refString, this.cm.getSchema()));

    j.setLeftAttributeRef(lr);
    j.setRightAttributeRef(rr);
    
    rr.setAttribute(att);

    // attach the join to the dimension info
    di.setJoinRef(jr);
    
    return;		
       
}
	
	
	/**
	 * Maps an OM type name to the SQL type name written into the metadata; unmatched names give
	 * INVALID_TYPE. omDataType must not be null. The checks run in order and the first match wins.
	 */
	private String convertOMDataType(String omDataType)
	{
		// safe default value
		String dataType = "INVALID_TYPE";
	
		// you need to add to this map with new element and it's corresponding native sql datatype <here>
		if (omDataType.equals("Boolean"))
		{
			dataType = "INTEGER";
		}
		else
		if (omDataType.equals("String"))
		{
			dataType = "INTEGER";
		}
		else
		if (omDataType.equals("Date"))
		{
			dataType = "BIGINT";
		}
		else
		if (omDataType.equals("Time"))
		{
			dataType = "INTEGER";
		}
		else
		if (omDataType.equals("DateTime"))
		{
			dataType = "INTEGER";
		}
		else
		if (omDataType.equals("Duration"))
		{
			dataType = "BIGINT";
		}
		else
		if (omDataType.equals("Long"))
		{
			dataType = "BIGINT";
		}
		else
		if (omDataType.equals("Integer"))
		{
			dataType = "INTEGER";
		}
		else
		if (omDataType.equals("Short"))
		{
			dataType = "SMALLINT";
		}
		else
		if (omDataType.equals("Byte"))
		{
			dataType = "SMALLINT";			
		}
		else
		if (omDataType.equals("Double"))
		{			
			dataType = "DOUBLE";
		}
		else
		if (omDataType.equals("Float"))
		{			
			dataType = "REAL";
		}
		else
		if (omDataType.equals(Constants.DATATYPE_DECIMAL19_0))
		{			
			dataType = "DECIMAL";
		}
		else
		if (omDataType.equals(Constants.DATATYPE_TIMER))
		{			
			dataType = "BIGINT";
		}
		else
		if (omDataType.equals(Constants.DATATYPE_BIGINT))
		{			
			dataType = "BIGINT";
		}
		else
		if (omDataType.equals(Constants.DATATYPE_COUNTER))
		{			
			dataType = "BIGINT";
		}
		else
		if (omDataType.equals(Constants.DATATYPE_INTEGER))
		{			
			dataType = "INTEGER";
		}
		else
		if (omDataType.equals(Constants.DATATYPE_DOUBLE))
		{			
			dataType = "DOUBLE";
		}
		else
		if (omDataType.equals(Constants.DATATYPE_VARCHAR_96))
		{			
			dataType = "VARCHAR";
		}
		else
		if (omDataType.equals(Constants.DATATYPE_CHAR))
		{			
			dataType = "CHAR";
		}
		else
		if (omDataType.equals(Constants.DATATYPE_BOOLEAN))
		{			
			dataType = "SMALLINT";
		}
		
		return dataType;
	}
	
	
/**
 * Returns the byte size that goes with convertOMDataType, for example 96 for DATATYPE_VARCHAR_96;
 * unmatched names give 0. The dataTypeSize argument is not read.
 */
private int getDataTypeSize(String omDataType, int dataTypeSize)
	{
		// safe default value
		int dataTypeS = 0;
	
		// you need to add to this map with new element and it's corresponding native size in Bytes here
		if (omDataType.equals("Boolean"))
		{
			dataTypeS = 3;
		}
		else
		if (omDataType.equals("String"))
		{
			dataTypeS = 4;
		}
		else
		if (omDataType.equals("Date"))
		{
			dataTypeS = 8;
		}
		else
		if (omDataType.equals("Time"))
		{
			dataTypeS = 4;
		}
		else
		if (omDataType.equals("DateTime"))
		{
			dataTypeS = 4;
		}
		else
		if (omDataType.equals("Duration"))
		{
			dataTypeS = 8;
		}
		else
		if (omDataType.equals("Long"))
		{
			dataTypeS = 8;
		}
		else
		if (omDataType.equals("Integer"))
		{
			dataTypeS = 4;
		}
		else
		if (omDataType.equals("Short"))
		{
			dataTypeS = 3;
		}
		else
		if (omDataType.equals("Byte"))
		{
			dataTypeS = 3;			
		}
		else
		if (omDataType.equals("Double"))
		{			
			dataTypeS = 9;
		}
		else
		if (omDataType.equals("Float"))
		{			
			dataTypeS = 5;
		}
		else
		if (omDataType.equals(Constants.DATATYPE_DECIMAL19_0))
		{			
			dataTypeS = 19;
		}
		else
		if (omDataType.equals(Constants.DATATYPE_TIMER))
		{			
			dataTypeS = 8;
		}
		else
		if (omDataType.equals(Constants.DATATYPE_BIGINT))
		{			
			dataTypeS = 8;
		}
		else
		if (omDataType.equals(Constants.DATATYPE_COUNTER))
		{			
			dataTypeS = 8;
		}
		else
		if (omDataType.equals(Constants.DATATYPE_INTEGER))
		{			
			dataTypeS = 4;
		}
		else
		if (omDataType.equals(Constants.DATATYPE_DOUBLE))
		{			
			dataTypeS = 9;
		}
		else
		if (omDataType.equals(Constants.DATATYPE_VARCHAR_96))
		{			
			dataTypeS = 96;
		}
		else
		if (omDataType.equals(Constants.DATATYPE_CHAR))
		{			
			dataTypeS = 2;
		}
		else
		if (omDataType.equals(Constants.DATATYPE_BOOLEAN))
		{			
			dataTypeS = 3;
		}
		
		return dataTypeS;
	}
	
	
	/**
	 * Builds one cube per cube model, in the order processMonitoringContext created them. Each
	 * cube takes its cube model's name and business name.
	 */
	private void generateOurCubes()
	{
		String name;
		String converted_name;
		
		int numOfCubeModels = this.cubeModelArray.size();
		// You must visit each and every cubemodel that needs to be processed
		for (int i = 0; i < numOfCubeModels; i++)
		{

			CubeModel cubeModel = (CubeModel)(cubeModelArray.get(i));
			
			Cube aCube = new Cube();						
			cubeArray.add(aCube); 	
			
			String cubeName = cubeModel.getName();
			
			String cubeBusinessName = cubeModel.getBusinessName();
			
			aCube.setCommonMetaDataProperties(cubeModel.getName(),Schema,cubeBusinessName,Creator,CreateTime);
			CubeModelRef cmr = new CubeModelRef(cubeModel.getName(),Schema);
			cmr.setCubemodel(cubeModel);
			
			// get fact from cube model and get fact ref 
			String factRefName =  cubeModel.getFactsRef().getName();
			CubeFactsRef cfr = new CubeFactsRef(factRefName,Schema);
			CubeFacts cf = new CubeFacts(factRefName,Schema, cubeModel.getBusinessName(), Creator , CreateTime );			
			cfr.setCubeFacts(cf);
			cf.setFactsRef(cubeModel.getFactsRef());
			
			//create an instance of cubmodelref 
			aCube.setCubemodelref(cmr);

			// create an instance of cubefactsref 
			aCube.setCubefactsref(cfr);
			
			// Measures are mapped before dimensions, into the cube facts created just above.
			mapAllMeasuresToCube(aCube,cubeModel);  //cubefacts is inside aCube
			
			cfr.setCubeFacts(cf);
			
			mapAllDimensionsToCube(aCube,cubeModel);
			
			// Create an optimization slice on the first cube dimension
			OptimizationSlice slice= new OptimizationSlice();
			
			OptimizationLevel ol = new OptimizationLevel();
			
			slice.setOptlevel(ol);
			// Dimension 0 is the CreationTime dimension that processMonitoringContext adds before
			// any metric dimension. A cube model without dimensions would fail here.
			ol.setCubedimensionref(aCube.getCubeDimensionRef(0));
			ol.setCubehierarchyref(aCube.getCubeDimensionRef(0).getCubeDimension().getCubeHierarchyRef());
			
			aCube.setOptimizationSlice(slice);
			
			
		}		
	}	

	/**
	 * Every measure ref of the fact table, including InstancesCount, is added to the cube facts in
	 * fact-table order.
	 */
	private void mapAllMeasuresToCube(Cube aCube, CubeModel theCubeModel)
	{
		int numOfMeasures = 0;
		
		Facts myFact = theCubeModel.getFactsRef().getFactTable();
		CubeFacts cfs = aCube.getCubefactsref().getCubeFacts();
		
		int numOfMeasureRefs = myFact.getNumberOfMeasuresRefs();
		// add all the measuresrefs to this cube fact now
		for (int k = 0; k < numOfMeasureRefs; k++)
		{
			MeasureRef theMRef = myFact.getMeasureRef(k);
			cfs.addMeasureRef(theMRef);
			
		}		
	}

	
	/**
	 * Each dimension of the cube model becomes a cube dimension with one cube hierarchy holding
	 * all of the dimension's levels. The bypass flags of the dimension, the hierarchy and each
	 * level are copied across.
	 */
	private void mapAllDimensionsToCube(Cube aCube, CubeModel theCubeModel)
	{
		// This method gives a reference to all dimension refs and all hierarchyrefs that is inherited from the cube model

		int numberOfDimensionsInfo = theCubeModel.getNumberOfDimensionInfos();
		for (int i = 0; i < numberOfDimensionsInfo; i++)
		{
			DimensionRef theDimRef = theCubeModel.getDimensionInfo(i).getDimensionRef();
			CubeDimensionRef cdr = new CubeDimensionRef(theDimRef.getName(), theDimRef.getSchema());
			aCube.addCubedimensionRef(cdr);

			// Create a cubedimension
			CubeDimension cd = new CubeDimension();
			
			// Set the dimension name
			String cubeDimensionName = theDimRef.getName();
			String cubeBusinessName = theDimRef.getDimension().getBusinessName();
			cd.setCommonMetaDataProperties(cubeDimensionName, Schema, cubeBusinessName, Creator, CreateTime);
			cd.setDimensionRef(theDimRef);
			cdr.setCubeDimension(cd);
	        cd.setBByPassGeneration(theDimRef.getDimension().isBByPassGeneration());
			HierarchyRef h = theDimRef.getDimension().getHiearchyRef();
			
			// Every dimension must already have a hierarchy ref, or this throws. Generated
			// dimensions get one from generateTimeHierarchyAndLevels or
			// generateHierarchyAndAddLevel.
			CubeHierarchyRef chr = new CubeHierarchyRef(h.getName(), Schema);
			chr.setHierarchyRef(h);

			
			CubeHierarchy ch = new CubeHierarchy();

			ch.setCommonMetaDataProperties(h.getName(), Schema, cubeBusinessName, Creator, CreateTime);
			chr.setCubeHierarchy(ch);
	
			cd.setCubeHierarchyRef(chr);
	        ch.setBByPassGeneration(h.getHierarchy().isBByPassGeneration());

	        
			int numberOfLevelRefs = theDimRef.getDimension().getNumberOfLevelRefs();
			for (int k = 0; k < numberOfLevelRefs; k++)
			{
				String cfvBusinessName = theDimRef.getDimension().getLevelRef(k).getLevel().getBusinessName();
				CubeLevel cl = new CubeLevel();
				cl.setCommonMetaDataProperties(theDimRef.getDimension().getLevelRef(k).getName(), Schema, cfvBusinessName, Creator, CreateTime); 
				int theLevelNumber    = theDimRef.getDimension().getLevelRef(k).getLevelNumber();
		        cl.setBByPassGeneration(theDimRef.getDimension().getLevelRef(k).getLevel().isBByPassGeneration());
				cl.setLevelref(theDimRef.getDimension().getLevelRef(k));
				CubeLevelRef clr = new CubeLevelRef(theDimRef.getDimension().getLevelRef(k).getName(), Schema);
				clr.setCubeLevel(cl);
				ch.addCubeLevelRef(clr);				
			}
		}		
	}	


	/**
	 * Returns local time without zone or fractional seconds, in the pattern yyyy-MM-dd'T'HH:mm:ss.
	 */
	private String createTimestamp()
	{
        Date theTime = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"); //pattern
         return (sdf.format(theTime));
	}

	/**
	 * Uses an exact, case-sensitive match on physical name within the given cube model only, so
	 * the same group in another cube model gets its own dimension.
	 */
	private boolean isDimensionObjectCreated(String dimName, CubeModel cm)
	{
		boolean bIsCreated = false;
	
		
		int numOfDimensions = cm.getNumberOfDimensionInfos();
		for (int i = 0; i < numOfDimensions; i++)
		{
			DimensionInfo di = cm.getDimensionInfo(i);
		
			if (di.getDimensionRef().getDimension().getPhysicalName().equals(dimName))
			{
				bIsCreated = true;
				break;
			}
				
		}

		return bIsCreated;	
	}

	
	/**
	 * Searches the cm field. If nothing matches, it returns the last dimension examined, or null
	 * when there are none. generateDimension calls it only after isDimensionObjectCreated has
	 * found a match.
	 */
	private Dimension getDimensionGivenPhysicalName(String dimPhysicalName)
	{
		Dimension aDimension = null;
		int numOfDimensions = cm.getNumberOfDimensionInfos();

		for (int i = 0; i < numOfDimensions; i++)
		{
			aDimension = cm.getDimensionInfo(i).getDimensionRef().getDimension();
			
			if (aDimension.getPhysicalName().equals(dimPhysicalName))
			{
				return aDimension;
			}
		}
		
		return aDimension;
	}


	
	/**
	* Computes the name of the join between a dimension and a fact table.
	*/
	private String computeJoinName(String dimensionName, String physicalDimensionName )
	{
		String joinRefName = null;

		String joinName = null;

		String joinBName = null;
		long t = 0;

		long nJoinNum = 0;

		t = (new Date()).getTime();
		Long time = new Long(t);



		// For example, dimension CreationTime and table FCT_ORDER give
		// Join_CreationTime_FCT_ORDER.
		joinName =  "Join_" + dimensionName + "_" + physicalDimensionName;
		return joinName;							
	}

	/**
	 * Loads the properties for main. Any failure is reported through FFDC and returns null.
	 */
	private Properties testGetProps(String propsFile)
	{
		
		
		  Properties props = new Properties(); 
		   
		   try
		   { 
	        FileInputStream in = new FileInputStream(propsFile);
	        try
	        {
	        	props.load(in);
	        }
	        finally
	        {
	        	in.close();
	        }
		  }
		   catch(Exception e)
		   { 
		       com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.cubeviewsgenerator.GenerateCVMetadata.testGetProps", "2683", this);
		       return null;		   	
		   }
	
		       return props;	
	}
		
	
	private Resource testgeneration(String modelName, String outDirLocation)
	{    

		this.outputDirLocation = outDirLocation;	

		
		// The xmi resource factory and the model packages are registered before the load so the
		// resource set can parse the file. The path is turned into a file URI and loaded on
		// demand.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap()
				.put("xmi", new BToolsXMIResourceFactoryImpl());
		ModelsPackageImpl.init();
		ModelPackageImpl.init();
		VersioncontrolPackageImpl.init();

		logger.log(Level.INFO,"Started Model load at: " + (new Time(System.currentTimeMillis())).toString());

		ResourceSet resourceSet = new ResourceSetImpl();

		String myModelName = modelName;
		Resource rs = resourceSet.getResource(URI
				.createFileURI(myModelName), true);

		logger.log(Level.INFO,"Model Loaded at: " + (new Time(System.currentTimeMillis())).toString());
		return rs;

		
	}
	
	private void dumpOutMessages(ArrayList messages)
	{
		
		String errorString = null;
		int size = this.errorsEncountered.size();
		
		for (int i = 0; i < size; i++)
		{
			errorString = (String)this.errorsEncountered.get(i);
			logger.log(Level.INFO, errorString);
		}
		
	}
	
	
	/**
	 * You pass the file names through the command line of the xmi file, the output dir name and the properties file.
	 * 
	 * @param args
	 */
	public static void main(String[] args)
	{
		
	    ArrayList msgs = new ArrayList();
	     
		// The instance is built before the argument check, so its start message is logged even on
		// a usage error.
		GenerateCVMetadata myDDL = new GenerateCVMetadata();
		if (args.length != 3)
		{
			System.out
					.println("Usage: GenerateCVMetaData modelxmifilename outputdir propertiesfile");
			System.exit(0);
		}
		
		Resource rs = myDDL.testgeneration(args[0], args[1]);
		
	    // A properties file that fails to load passes null here, and dogeneration reads props
	    // before its try, so the run ends with an exception.
	    myDDL.dogeneration(rs, myDDL.testGetProps(args[2]), msgs);
	}


	/**
	 * This flag is also set directly by the dimension group lookups, not only at the end of
	 * dogeneration.
	 */
	public boolean isBErrorsFlag() {
		return bErrorsFlag;
	}
	/**
	 * This flag is set when a metric, timer or counter has no usable aggregation type, or when
	 * writing the documents reports warnings.
	 */
	public boolean isBWarningsFlag() {
		return bWarningsFlag;
	}

}
