/*
 * Merges several versions of a monitor model into one combined model, held in the newest version's
 * resource; the versions come either as serialized model files or as loaded EMF resources.
 * createMegaModel loads each file twice through loadResources, giving one set that is changed and
 * a separate set that is only walked, and hands both to createModel. createModel takes the last
 * entry as the master, clears its event, KPI and visual models, and folds each older version into
 * it from newest to oldest. Matching monitoring contexts are merged recursively by createMegaMC
 * and matching cubes by createMegaCube; unmatched ones are appended, and getModNamedElement finds
 * the writable counterpart of each element met in the walked copy. A map from monitoring context
 * ID to fully qualified ID is shared across all versions so that a context keeps the same place in
 * the hierarchy, or a ModelValidationException is thrown.
 */
package com.ibm.wbimonitor.schemagenerator;

import com.ibm.wbimonitor.repository.Messages;
import com.ibm.wbimonitor.schemagenerator.exceptions.ModelValidationException;
import com.ibm.wbimonitor.schemagenerator.exceptions.ResourceLoadingException;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Holds no state besides its logger; the merge works entirely through static methods on the model
 * objects passed in.
 */
public class MegaModelCreator {
	public static final String COPYRIGHT = "Copyright Sample Vendor 2007, 2008.";
	
	/**
	 * Log calls below are guarded by isLoggable, so their string concatenation is only built when
	 * that level is enabled.
	 */
	private static Logger logger = Logger.getLogger(MegaModelCreator.class.getName());
	/**
	 * Fully qualified class name used as the source class in SEVERE records, while FINEST records
	 * pass the short literal class name.
	 */
	private final static String CLASSNAME = MegaModelCreator.class.getName();	
	
    /**
     * Returns the combined model resource, or null when the array itself is null or createModel
     * yields null. An IOException while parsing becomes ResourceLoadingException, and a hierarchy
     * or metric type conflict becomes ModelValidationException. Files must be ordered oldest
     * first, since the last one becomes the master: versions 1, 2 and 3 give a result held in the
     * resource parsed from file 3, with 2 and then 1 merged in. versionToBeUpdated is only written
     * to log messages here and in createModel.
     */
    public static Resource createMegaModel(byte modelMMFileArray[][], long versionToBeUpdated) throws ModelValidationException, ResourceLoadingException{
        if ( logger.isLoggable(Level.FINEST)) {
        	logger.logp(Level.FINEST, "MegaModelCreator", 
        			"createMegaModel(byte[][] modelMMFileArray = See next message. long versionToBeUpdated = " + versionToBeUpdated, 
        			"Method Started");                	
        }            	            	
    	
        Resource mmResource;                
        
        if (modelMMFileArray != null) {
        	
        	// Starts with a single space; each non-null file then adds four newlines and at most
        	// its first 800 characters, so the trace shows where one file ends and the next
        	// begins.
        	String modelMMFileContents = " ";
        	for(int i = 0; i < modelMMFileArray.length; i++) {
        		if(modelMMFileArray[i] != null) {
        			// The bytes are decoded with the platform default charset just for this trace;
        			// a 1,000-character file contributes characters 0 to 799, and a 300-character
        			// file all 300.
        			if((new String(modelMMFileArray[i])).length() > 800) {
        				modelMMFileContents = modelMMFileContents + "\n\n\n\n" + (new String(modelMMFileArray[i])).substring(0,800);        			
        			}
        			else {
        				modelMMFileContents = modelMMFileContents + "\n\n\n\n" + (new String(modelMMFileArray[i]));        			
        			}
        		} else {
        			// A null entry is only reported in the trace here; it is still passed on to
        			// loadResources along with the rest.
        			if ( logger.isLoggable(Level.FINEST)) {
        				logger.logp(Level.FINEST, "MegaModelCreator", "createMegaModel", 
        						"The " + (i + 1) + "th mm file was null. Error in processing. " +
        								"Schema Gen/Mega Model Creation will fail.");                	
        			}   		
        		}

        	}
        	if ( logger.isLoggable(Level.FINEST)) {
        		logger.logp(Level.FINEST, "MegaModelCreator", "createMegaModel(byte[][] = " + modelMMFileContents, 
        		"Contents of all the mm files (first 800 characters only). The mm files are separated by 4 new lines.");                	
        	}    

	        // The same bytes are parsed twice into independent resources: the first set is
	        // modified and becomes the result, the second is only read while iterating, so
	        // elements attached to the master from the first set do not change the lists being
	        // walked.
	        Resource modelMMResourceArray[] = loadResources(modelMMFileArray);            
	        Resource modelMMResourceIterationArray[] = loadResources(modelMMFileArray);        
	        mmResource = createModel(modelMMResourceArray, modelMMResourceIterationArray,  versionToBeUpdated);

	        // A null merge result is logged as a version incompatibility before null is returned.
	        if (mmResource == null) {
                if ( logger.isLoggable(Level.SEVERE)) {
                	logger.logp(Level.SEVERE, CLASSNAME, "createMegaModel(byte[][] modelMMFileArray  = " 
                			+ modelMMFileArray + ",long versionToBeUpdated = " 
                			+ versionToBeUpdated + ")", 
                            Messages.getString("DS3004.MODEL_VERSION_INCOMPATIBLE_ERROR"), "");                	
                } 
                return null;
            }
            else {
            	return mmResource;
            }
        } else {
        	// A null file array yields null with nothing loaded.
        	return null;
        }
    }
    
    /**
     * Same merge as the byte-array overload, for callers that already hold both loaded copies. The
     * two arrays must have the same length and hold the same versions in the same order, oldest
     * first; resources in the first array are changed in place while the second is only read.
     */
    public static Resource createMegaModel(Resource modelMMResourceArray[], Resource modelMMResourceIterationArray[], long versionToBeUpdated) throws ModelValidationException {
        if ( logger.isLoggable(Level.FINEST)) {
        	logger.logp(Level.FINEST, "MegaModelCreator", "createMegaModel(byte[][] modelMMFileArray = See next message. long versionToBeUpdated = " + versionToBeUpdated, "Method Started");                	
        }            	        	
        
        Resource mmResource;                
		mmResource = createModel(modelMMResourceArray, modelMMResourceIterationArray,   versionToBeUpdated);

		if (mmResource == null) {
            if ( logger.isLoggable(Level.SEVERE)) {
            	logger.logp(Level.SEVERE, CLASSNAME, "createMegaModel(Resource[] result = "+ modelMMResourceArray + ", Resource[] iterResource =" + modelMMResourceIterationArray + ",long versionToBeUpdated = " + versionToBeUpdated + ")", 
                        Messages.getString("DS3004.MODEL_VERSION_INCOMPATIBLE_ERROR"), "");                	
            }
            return null;
		}
		else {
			return mmResource;
		}
    }
    
    /**
     * Parses each byte array with MMUtilities.loadOM into a resource at the same index, so the
     * result keeps the input's length and order. The array must not be null, since its length is
     * read before anything else.
     */
    public static Resource[] loadResources(byte[][] modelMMFileArray) throws ResourceLoadingException {
    	Resource[] modelMMResourceArray = null;
    	
        //Load one mm file into the model obj at a time...
        try {
        	modelMMResourceArray = new Resource[modelMMFileArray.length];
            for (int i = 0; i < modelMMFileArray.length; i++) {
                //Convert the byte array to the OM
            	modelMMResourceArray[i] = MMUtilities.loadOM(modelMMFileArray[i]);            
            }
	    } catch (IOException e) {
            if ( logger.isLoggable(Level.SEVERE)) {
            	logger.logp(Level.SEVERE, CLASSNAME, "loadResources(byte[][] modelMMFiles = "+ modelMMFileArray + ")", 
                        Messages.getString("DS3003.IO_EXCEPTION"), e);
            }            	
            // On the first IOException the remaining files are not loaded; the error is logged and
            // rethrown wrapped so callers see one exception type.
            throw new ResourceLoadingException(e);
        }	    
        
        return modelMMResourceArray;
    }	 
 

    /**
     * Both arrays must hold at least one resource, because the last index is read directly. With a
     * single version the merge loop does not run, and the master is returned with only its event,
     * KPI and visual models cleared. Returns the master resource, or null if a monitoring context
     * merge yields null.
     */
    private static Resource createModel(Resource modelMMResourceArray[], Resource modelMMResourceIterationArray[], long versionToBeUpdated) throws ModelValidationException {

		//The fully qualified path (with ids, not names) is stored to ensure that a monitoring context name or id
		//isn't changed between versions.
		HashMap<String, String> mcFqPaths = new HashMap<String, String>();
	    		
        int numberOfMMFiles = modelMMResourceArray.length;
        Resource latestVersionMMFileResourceIter;
        Resource latestVersionMMFileResource; 
        MonitorType latestVerionMonitorTypeIter;
        MonitorType latestVersionMonitorType; 
		
		//The last model version is the master copy that is modified and returned as the mega model.
		latestVersionMMFileResourceIter = modelMMResourceIterationArray[numberOfMMFiles - 1];
		latestVersionMMFileResource = modelMMResourceArray[numberOfMMFiles - 1];
		
		// The first content object of each resource is taken as the DocumentRoot holding the
		// monitor; the Iter variant is read for its structure and the other is the one changed.
		latestVerionMonitorTypeIter = ((DocumentRoot)latestVersionMMFileResourceIter.getContents().get(0)).getMonitor();
		latestVersionMonitorType = ((DocumentRoot)latestVersionMMFileResource.getContents().get(0)).getMonitor();
		
		// The merge below touches only monitoring contexts and cubes, so these three models are
		// dropped from the result rather than combined.
		latestVersionMonitorType.setEventModel(null);
		latestVersionMonitorType.setKpiModel(null);
		latestVersionMonitorType.setVisualModel(null);
		
		//Always add the fully qualified monitoring context paths of the master copy
        for ( Object toplevelMC : latestVerionMonitorTypeIter.getMonitorDetailsModel().getMonitoringContext()) {
            // Seeds the path map from the newest version: each top-level context is registered
            // here and its descendants by populateMcFqPaths, so older versions are checked against
            // the newest layout first.
            if (toplevelMC instanceof MonitoringContextType) {
            	MonitoringContextType mc = (MonitoringContextType)toplevelMC;
            	mcFqPaths.put(mc.getId(),MMUtilities.getFullyQualifiedID(mc));
            	
            	// populateMcFqPaths fills and returns the same map object, so the reassignment
            	// keeps the reference unchanged.
            	mcFqPaths = populateMcFqPaths(mc, mcFqPaths);

            }
        }				
		
		//Merge the remaining model versions into the master copy, from the last to the first.
		for(int count = numberOfMMFiles - 2; count > -1; count--) {

			// The loop index walks from the second-to-last version down to 0; with four versions
			// it visits 2, 1 and 0, so definitions already in the master take precedence over
			// older ones with the same short ID.
			Resource curVersionMMFileResourceIter = modelMMResourceIterationArray[count];
			Resource curVersionMMFileResource = modelMMResourceArray[count];
			
			MonitorType currentVersionMonitorTypeIter = ((DocumentRoot)curVersionMMFileResourceIter.getContents().get(0)).getMonitor();
			MonitorType currentVersionMonitorType = ((DocumentRoot)curVersionMMFileResource.getContents().get(0)).getMonitor();
			//Iterate through all the monitoring contexts and compare each MC to the mega model				
            for ( Object toplevelMC : currentVersionMonitorTypeIter.getMonitorDetailsModel().getMonitoringContext()) {
                // Only MonitoringContextType entries take part; any other objects in the list are
                // skipped.
                if (toplevelMC instanceof MonitoringContextType) {
                    MonitoringContextType mcIter = (MonitoringContextType)toplevelMC;
                    
                    //Gets the fully qualified path for the current monitoring context, checks whether or not the MC path 
                    //must be static between model versions.
                    if (mcFqPaths.containsKey(mcIter.getId())) {
                    	// An ID already seen must resolve to the same fully qualified ID in each
                    	// version. A context that moved under a different parent keeps its ID but
                    	// changes this path, which stops the whole merge with an exception. IDs
                    	// not yet seen are recorded so that later, older versions are checked
                    	// against them.
                    	if (!(mcFqPaths.get(mcIter.getId()).equals(MMUtilities.getFullyQualifiedID(mcIter)))) {
                    		//Throw an exception here if the ids don't match
                    		throw new ModelValidationException("Monitoring Contexts cannot change in the hierarchy between model versions.  A different Monitoring Context ID must be specified for:  " + mcIter.getId());
                    	}
                    	
                    }
                    else {
                    	mcFqPaths.put(mcIter.getId(),MMUtilities.getFullyQualifiedID(mcIter));
                    }
                                
                    boolean mcFound = false;
                    // assignMC is the counterpart of mcIter in this version's writable resource,
                    // found by short fully qualified ID; it is what gets appended to the master
                    // when no match exists.
                    MonitoringContextType assignMC = (MonitoringContextType)getModNamedElement(mcIter, currentVersionMonitorType);
                    for ( Object toplevelMCOrig : latestVersionMonitorType.getMonitorDetailsModel().getMonitoringContext()) {
                        if (toplevelMCOrig instanceof MonitoringContextType) {
                            MonitoringContextType mcOrig = (MonitoringContextType)toplevelMCOrig;
                            //The short fully qualified path for the origIter MC is compared with the origMC
                            if ((MMUtilities.getShortFullyQualifiedID(mcOrig)).equals(MMUtilities.getShortFullyQualifiedID(mcIter))) {
                            	// The match is taken from the writable copy, which also holds
                            	// contexts already appended from newer older versions. The loop
                            	// breaks right after the entry is replaced, so the list is not
                            	// iterated further after the change.
                            	int mcLoc = latestVersionMonitorType.getMonitorDetailsModel().getMonitoringContext().indexOf(mcOrig);
                            	mcOrig = latestVersionMonitorType.getMonitorDetailsModel().getMonitoringContext().get(mcLoc);
                            	                                	
                            	// Passing mcOrig both as the context to compare against and as the
                            	// target means createMegaMC reads and extends the same master
                            	// object, so its index lookups between the two lists stay aligned.
                            	MonitoringContextType tempMC = createMegaMC(mcIter, assignMC, mcOrig, mcOrig, mcFqPaths);
                            	//The mega model MC is replaced with the merged MC
                            	if (tempMC != null) {
                            		// The returned context is the same master object, so set puts
                            		// it back at its own index.
                            		latestVersionMonitorType.getMonitorDetailsModel().getMonitoringContext().set(mcLoc, tempMC);
                            		mcFound = true;
                            		break;
                            	}
                            	else{
                            		//No merged MC was produced, return null
            		                if ( logger.isLoggable(Level.SEVERE)) {
            		                	logger.logp(Level.SEVERE, CLASSNAME, "createModel(Resource[] resources = "+ modelMMResourceArray + ", Resource[] iterResource =" + modelMMResourceIterationArray + ",long version = " + versionToBeUpdated + ")", 
            		                            Messages.getString("DS3004.MODEL_VERSION_INCOMPATIBLE_ERROR"), MMUtilities.getShortFullyQualifiedID(mcOrig));                	
            		                }
                            		// A null from createMegaMC aborts the whole merge instead of
                            		// continuing with the remaining contexts.
                            		return null;	                                		
                            	}

                            }
                        }
                    }
                    // No master top-level context shares the short ID, for example a context
                    // present in version 1 but not in later ones, so it is appended whole with all
                    // its children.
                    if (!mcFound) {
                    	//Since the MC wasn't found in the master copy, just add the entire MC to our mm copy.
                    	latestVersionMonitorType.getMonitorDetailsModel().getMonitoringContext().add(assignMC);
                    }
                }
            }
            
            //NOW WE NEED TO ADD THE DIMENSIONS
            boolean cubeFound = false;
            // Cubes are merged only when this version has a dimensional model with a cube list;
            // versions without one contribute no cubes.
            if (currentVersionMonitorTypeIter.getDimensionalModel() != null){
            	if (currentVersionMonitorTypeIter.getDimensionalModel().getCube() != null){
                	Iterator verTwoCubeIterator = currentVersionMonitorTypeIter.getDimensionalModel().getCube().iterator();
	                while (verTwoCubeIterator.hasNext()) {
                        Object verTwoCubeObj = verTwoCubeIterator.next();
                        // Reset per cube so each one is looked up independently.
                        cubeFound = false;
                        if (verTwoCubeObj instanceof CubeType) {
                        	CubeType cubeIter = (CubeType)verTwoCubeObj;   
                            // Writable counterpart of the cube, resolved in this version's other
                            // resource; this is the object appended when no match exists.
                            CubeType assignCube = (CubeType)getModNamedElement(cubeIter, currentVersionMonitorType);                        
                            // The master is searched only when it has a dimensional model and a
                            // cube list; otherwise cubeFound stays false and the append below is
                            // attempted.
                            if (latestVersionMonitorType.getDimensionalModel() != null){
    		                    if (latestVersionMonitorType.getDimensionalModel().getCube() != null){
				                	Iterator verOneCubeIterator = latestVersionMonitorType.getDimensionalModel().getCube().iterator();
	                				while (verOneCubeIterator.hasNext()) {
		           						Object verOneCubeObj = verOneCubeIterator.next();
		           						if (verOneCubeObj instanceof CubeType) {
		           							CubeType cubeOrig = (CubeType)verOneCubeObj;
		           							if ((MMUtilities.getShortFullyQualifiedID(cubeOrig)).equals(MMUtilities.getShortFullyQualifiedID(cubeIter))) {
		                        			
				                               // The match is taken from the writable copy, as
				                               // for monitoring contexts, and the loop breaks
				                               // right after the replacement.
				                               int cubeLoc = latestVersionMonitorType.getDimensionalModel().getCube().indexOf(cubeOrig);
				                               cubeOrig = latestVersionMonitorType.getDimensionalModel().getCube().get(cubeLoc);
				           
				                               // cubeOrig is passed as both the comparison cube and
				                               // the target, so createMegaCube adds new measures
				                               // and dimensions directly to the master's cube and
				                               // returns it.
				                               CubeType tempCube = createMegaCube(cubeIter, assignCube, cubeOrig, cubeOrig);                   
				                               latestVersionMonitorType.getDimensionalModel().getCube().set(cubeLoc, tempCube);
				                               cubeFound = true;
				                               break;
		           							}
			                        	}
	                            	}
                            	}
	                        }
	                        // Cubes with no short-ID match in the master are appended whole.
	                        if (!cubeFound) {
	                        	latestVersionMonitorType.getDimensionalModel().getCube().add(assignCube);
	                        }
                        }
                    }
            	}
            }
		}
        return latestVersionMMFileResource;
    }
    
    /**
     * Merges one context from an older version into the master context and returns the target,
     * megaMonitoringContext, changed in place. newMonitoringcontext comes from the read-only copy
     * and supplies what to compare; newMonitoringContextWithCorrectIDs is its writable counterpart
     * and supplies the objects actually added. monitoringContextOrig is searched for matches and
     * its list indexes are reused on megaMonitoringContext, so both must list children in the same
     * order, which holds here since callers pass the same object. Metrics, counters, stopwatches
     * and child contexts are handled in that order.
     */
    private static MonitoringContextType createMegaMC(MonitoringContextType newMonitoringcontext, MonitoringContextType newMonitoringContextWithCorrectIDs, MonitoringContextType monitoringContextOrig, MonitoringContextType megaMonitoringContext, HashMap<String, String> megaModelMcPaths) throws ModelValidationException {
    	Iterator megaMonitoringContextIterator;
    	boolean metricFound = false;

    	//=========================Metrics========Datatype of metric changes not allowed ============
    	//Metric will be added to the folder it is currently in IF it doesn't exist in the PREVIOUS VERSION.
		for(Iterator monitoringContextIterator = newMonitoringcontext.getMetric().iterator(); monitoringContextIterator.hasNext();) {
			// Reset for each metric; it records whether a short-ID match exists in the master.
			metricFound = false;
			Object origMetricObj = monitoringContextIterator.next();
			if (origMetricObj instanceof MetricType) {
	        	MetricType tempMetric = (MetricType)origMetricObj;
	            if ( logger.isLoggable(Level.FINEST)) 
	            	logger.logp(Level.FINEST, "MegaModelCreator", "tempMetric = ", MMUtilities.getShortFullyQualifiedID(tempMetric));                	
	        		
				for(megaMonitoringContextIterator = monitoringContextOrig.getMetric().iterator(); megaMonitoringContextIterator.hasNext();) {
					Object megaMonitoringContextMetricObj = megaMonitoringContextIterator.next();
					if (megaMonitoringContextMetricObj instanceof MetricType) {
	            		MetricType megaMonitoringContextMetricDef = (MetricType)megaMonitoringContextMetricObj;
	                    if ( logger.isLoggable(Level.FINEST)) 
	                    	logger.logp(Level.FINEST, "MegaModelCreator", "lastMetric = ", MMUtilities.getShortFullyQualifiedID(megaMonitoringContextMetricDef));                	
	                            	
	            		// Metrics match on short fully qualified ID alone; a match whose data type
	            		// differs, compared ignoring case, stops the merge with an exception, so a
	            		// metric whose type changed between versions cannot be installed.
	            		if ((MMUtilities.getShortFullyQualifiedID(megaMonitoringContextMetricDef)).equals(MMUtilities.getShortFullyQualifiedID(tempMetric))) {
	                		
	            			if ( !(MMUtilities.getMetricDataType(megaMonitoringContextMetricDef).equalsIgnoreCase(MMUtilities.getMetricDataType(tempMetric)))) {
			                	if ( logger.isLoggable(Level.SEVERE)) 			                		
			                		logger.logp(Level.SEVERE, "MegaModelCreator", "CWMDS3004E", MMUtilities.getShortFullyQualifiedID(tempMetric));			                	
			                	if ( logger.isLoggable(Level.SEVERE)) 
			                		logger.logp(Level.SEVERE, "MegaModelCreator", "metricFound = 0", MMUtilities.getShortFullyQualifiedID(newMonitoringContextWithCorrectIDs));                	
			                	throw new ModelValidationException("Latest version = "+ MMUtilities.getModelVersionInteger(megaMonitoringContextMetricDef) +", Metric data Type = " + MMUtilities.getMetricDataType(megaMonitoringContextMetricDef) + ";  Current version = "+MMUtilities.getModelVersionInteger(tempMetric) + ", Metric data Type = " + MMUtilities.getMetricDataType(tempMetric) +"", new Throwable("Metric data type has changed. Model changes are invalid.Model Install cannot proceed."));
	            			}
	            			// valueRequired only ever turns on here: if any version requires a
	            			// value the master metric does too, while false leaves the master
	            			// unchanged.
	            			if (tempMetric.isValueRequired()==true){
	                			megaMonitoringContextMetricDef.setValueRequired(true);
	                		}
	                        if ( logger.isLoggable(Level.FINEST)) 
	                        	logger.logp(Level.FINEST, "MegaModelCreator", "metricFound = 1,  ", MMUtilities.getShortFullyQualifiedID(megaMonitoringContextMetricDef));                	
	            			metricFound = true;
	            			break;
	            		}
	            		
	            	}
	            }
	            // An unmatched metric is taken from the writable copy and appended to the target,
	            // so it lands in the same context it had in its own version.
	            if (!metricFound) {
	                if ( logger.isLoggable(Level.FINEST)) 
	                	logger.logp(Level.FINEST, "MegaModelCreator", "metricFound = 0", MMUtilities.getShortFullyQualifiedID(tempMetric));                	
	                if ( logger.isLoggable(Level.FINEST)) 
	                	logger.logp(Level.FINEST, "MegaModelCreator", "metricFound = 0", MMUtilities.getShortFullyQualifiedID(newMonitoringContextWithCorrectIDs));                	
	            	MetricType newMetric = (MetricType)getModNamedElement(tempMetric, newMonitoringContextWithCorrectIDs);
	            	megaMonitoringContext.getMetric().add(newMetric);
	                if ( logger.isLoggable(Level.FINEST)) 
	                	logger.logp(Level.FINEST, "MegaModelCreator", "newMetric added = ", MMUtilities.getShortFullyQualifiedID(newMetric));                	
	            }
			}
		}
		
    	//=================================================================================================
    	// Counters		
		for(Iterator monitoringContextIterator = newMonitoringcontext.getCounter().iterator(); monitoringContextIterator.hasNext();) {
			metricFound = false;
			Object origMetricObj = monitoringContextIterator.next();
			if (origMetricObj instanceof CounterType) {
	        	CounterType tempMetric = (CounterType)origMetricObj;
	            if ( logger.isLoggable(Level.FINEST)) 
	            	logger.logp(Level.FINEST, "MegaModelCreator", "tempCounter = ", MMUtilities.getShortFullyQualifiedID(tempMetric));                	
	        		
				for(megaMonitoringContextIterator = monitoringContextOrig.getCounter().iterator(); megaMonitoringContextIterator.hasNext();) {
					Object megaMonitoringContextMetricObj = megaMonitoringContextIterator.next();
					if (megaMonitoringContextMetricObj instanceof CounterType) {
	            		CounterType megaMonitoringContextMetricDef = (CounterType)megaMonitoringContextMetricObj;
	                    if ( logger.isLoggable(Level.FINEST)) 
	                    	logger.logp(Level.FINEST, "MegaModelCreator", "lastCounter = ", MMUtilities.getShortFullyQualifiedID(megaMonitoringContextMetricDef));                	
	            		// Counters match only if both short ID and data type agree; a counter
	            		// whose type differs is not reported but treated as new and appended
	            		// alongside the existing one.
	            		if ((MMUtilities.getShortFullyQualifiedID(megaMonitoringContextMetricDef)).equals(MMUtilities.getShortFullyQualifiedID(tempMetric)) && (MMUtilities.getMetricDataType(megaMonitoringContextMetricDef).equalsIgnoreCase(MMUtilities.getMetricDataType(tempMetric)))) {
	                        if ( logger.isLoggable(Level.FINEST)) 
	                        	logger.logp(Level.FINEST, "MegaModelCreator", "metricFound = 1, ", MMUtilities.getShortFullyQualifiedID(megaMonitoringContextMetricDef));                	

	            			metricFound = true;
	            			break;
	            		}
	            	}
	            }
	            if (!metricFound) {
	            	CounterType newMetric = (CounterType)getModNamedElement(tempMetric, newMonitoringContextWithCorrectIDs);
	                if ( logger.isLoggable(Level.FINEST)) 
	                	logger.logp(Level.FINEST, "MegaModelCreator", "newCounter added = ", MMUtilities.getShortFullyQualifiedID(newMetric));                	
	            	megaMonitoringContext.getCounter().add(newMetric);
	            }
			}
		}

    	//=================================================================================================
    	// Stopwatches		
		for(Iterator monitoringContextIterator = newMonitoringcontext.getStopwatch().iterator(); monitoringContextIterator.hasNext();) {
			metricFound = false;
			Object origMetricObj = monitoringContextIterator.next();
			if (origMetricObj instanceof StopwatchType) {
	        	StopwatchType tempMetric = (StopwatchType)origMetricObj;
	            if ( logger.isLoggable(Level.FINEST)) 
	            	logger.logp(Level.FINEST, "MegaModelCreator", "tempStopwatch = ", MMUtilities.getShortFullyQualifiedID(tempMetric));                	
	        		
				for(megaMonitoringContextIterator = monitoringContextOrig.getStopwatch().iterator(); megaMonitoringContextIterator.hasNext();) {
					Object megaMonitoringContextMetricObj = megaMonitoringContextIterator.next();
					if (megaMonitoringContextMetricObj instanceof StopwatchType) {
	            		StopwatchType megaMonitoringContextMetricDef = (StopwatchType)megaMonitoringContextMetricObj;
	                    if ( logger.isLoggable(Level.FINEST)) 
	                    	logger.logp(Level.FINEST, "MegaModelCreator", "lastStopwatch = ", MMUtilities.getShortFullyQualifiedID(megaMonitoringContextMetricDef));                	
	            		// Same rule as counters: short ID and data type must both agree for a
	            		// stopwatch to count as already present.
	            		if ((MMUtilities.getShortFullyQualifiedID(megaMonitoringContextMetricDef)).equals(MMUtilities.getShortFullyQualifiedID(tempMetric)) && (MMUtilities.getMetricDataType(megaMonitoringContextMetricDef).equalsIgnoreCase(MMUtilities.getMetricDataType(tempMetric)))) {
	                        if ( logger.isLoggable(Level.FINEST)) 
	                        	logger.logp(Level.FINEST, "MegaModelCreator", "metricFound = 1, ", MMUtilities.getShortFullyQualifiedID(megaMonitoringContextMetricDef));                	
	            			metricFound = true;
	            			break;
	            		}
	            	}
	            }
	            if (!metricFound) {
	            	StopwatchType newMetric = (StopwatchType)getModNamedElement(tempMetric, newMonitoringContextWithCorrectIDs);	   	               
	            	megaMonitoringContext.getStopwatch().add(newMetric);
	                if ( logger.isLoggable(Level.FINEST)) 
	                	logger.logp(Level.FINEST, "MegaModelCreator", "newStopwatch added = ", MMUtilities.getShortFullyQualifiedID(newMetric));                	
	            }
			}
		}

		//Create Monitoring Contexts ==================================================================================================					
		//newMonitoringContext is the MC from the current model version being iterated
		for(Iterator monitoringContextIterator = newMonitoringcontext.getMonitoringContext().iterator(); monitoringContextIterator.hasNext();) {
			metricFound = false;
			Object origMetricObj = monitoringContextIterator.next();
			if (origMetricObj instanceof MonitoringContextType) {
	        	MonitoringContextType tempMetric = (MonitoringContextType)origMetricObj;
	        	
	        	//Preset the value of the megaMonitoringContext
            	MonitoringContextType newMegaMonitoringContext = (MonitoringContextType)getModNamedElement(tempMetric, newMonitoringContextWithCorrectIDs);

	        	
                // Applies the same fixed-hierarchy rule as createModel to nested contexts, sharing
                // the one map across the whole recursion.
                if ( megaModelMcPaths.containsKey(tempMetric.getId())) {
                	if (!(megaModelMcPaths.get(tempMetric.getId()).equals(MMUtilities.getFullyQualifiedID(tempMetric)))) {
                		//Throw an exception here if the ids don't match
                		throw new ModelValidationException("Monitoring Contexts cannot change in the hierarchy between model versions.  A different Monitoring Context ID must be specified for: "+tempMetric.getId());
                	}
                	
                }
                else {
                	megaModelMcPaths.put(tempMetric.getId(),MMUtilities.getFullyQualifiedID(tempMetric));
                }        		
				for(megaMonitoringContextIterator = monitoringContextOrig.getMonitoringContext().iterator(); megaMonitoringContextIterator.hasNext();) {
					Object megaMonitoringContextMetricObj = megaMonitoringContextIterator.next();
					if (megaMonitoringContextMetricObj instanceof MonitoringContextType) {
	            		MonitoringContextType megaMonitoringContextMetricDef = (MonitoringContextType)megaMonitoringContextMetricObj;
	            		if ((MMUtilities.getShortFullyQualifiedID(megaMonitoringContextMetricDef)).equals(MMUtilities.getShortFullyQualifiedID(tempMetric))) {
	            			metricFound = true; 
	            			// The index found in monitoringContextOrig is reused on
	            			// megaMonitoringContext; with both being the same object, a match at
	            			// index 2 reads, merges and writes back the child at index 2.
	            			int megaMCIndexInt = monitoringContextOrig.getMonitoringContext().indexOf(megaMonitoringContextMetricDef);		
	            			//Temp is the temp MonitoringContext type
		            		MonitoringContextType tempMegaMonitoringContext = megaMonitoringContext.getMonitoringContext().get(megaMCIndexInt);
		    
		            		//Recursively call the MC to see if the child MC needs a folder added or the mega folder needs a child
		            		//This will populate all of the entities in and from the newMonitoringContext into the megaMonitoringContext.	            		
		            		MonitoringContextType returnTempMC = createMegaMC(tempMetric, newMegaMonitoringContext, megaMonitoringContextMetricDef, tempMegaMonitoringContext, megaModelMcPaths);
		            		// The recursion returns the child it was given, so set writes the same
		            		// object back into place.
		            		megaMonitoringContext.getMonitoringContext().set(megaMCIndexInt, returnTempMC);
		            		break;
	            		}
	            	}
	            }
	            // A child context with no short-ID match is appended whole from the writable copy.
	            if (!metricFound) {
                	megaMonitoringContext.getMonitoringContext().add(newMegaMonitoringContext);	
	            }
			}
		}
		return megaMonitoringContext;
    }             

    
    
    /**
     * Adds to tempCube the measures and dimensions of newCube that megaCube lacks, takes the added
     * objects from newCubeWithCorrectIDs, and returns tempCube. The caller passes the master cube
     * as both megaCube and tempCube. Unlike metrics, measures are matched by short fully qualified
     * ID alone with no data type check, and a dimension already present is left as it is,
     * attributes included.
     */
    private static CubeType createMegaCube(CubeType newCube, CubeType newCubeWithCorrectIDs, CubeType megaCube, CubeType tempCube) {
    	Iterator megaCubeIterator;
    	boolean metricFound = false;
    	MeasureType tempMeasure, newMeasure, oldMeasure;
    	DimensionType tempDimension, newDimension, oldDimension;

    	//Measure will be added IF it doesn't exist in the PREVIOUS VERSION.
		for(megaCubeIterator = newCube.getMeasure().iterator(); megaCubeIterator.hasNext();) {
			metricFound = false;
			Object origMeasureObj = megaCubeIterator.next();
			if (origMeasureObj instanceof MeasureType) {
				tempMeasure = (MeasureType)origMeasureObj;	            		
				for(Iterator megaCubeMeasureIterator = megaCube.getMeasure().iterator(); megaCubeMeasureIterator.hasNext();) {
					Object megaCubeMeasureObj = megaCubeMeasureIterator.next();
					if (megaCubeMeasureObj instanceof MeasureType) {
						oldMeasure = (MeasureType)megaCubeMeasureObj;
	            		if ((MMUtilities.getShortFullyQualifiedID(oldMeasure)).equals(MMUtilities.getShortFullyQualifiedID(tempMeasure))) {
	            			metricFound = true;
	            			break;
	            		}
	            		
	            	}
	            }
	            // Unmatched measures come from the writable copy, so the added object belongs to
	            // the version being merged rather than to the read-only copy.
	            if (!metricFound) {
	            	newMeasure = (MeasureType)getModNamedElement(tempMeasure, newCubeWithCorrectIDs);	   
	            	tempCube.getMeasure().add(newMeasure);
	            }
			}
		}
		for(megaCubeIterator = newCube.getDimension().iterator(); megaCubeIterator.hasNext();) {
			metricFound = false;
			Object origDimensionObj = megaCubeIterator.next();
			if (origDimensionObj instanceof DimensionType) {
				tempDimension = (DimensionType)origDimensionObj;	            		
				newDimension = (DimensionType)getModNamedElement(tempDimension, newCubeWithCorrectIDs);
				DimensionType tempNewDim;
				int origDimIndex = 0;
				for(Iterator megaCubeDimensionIterator = megaCube.getDimension().iterator(); megaCubeDimensionIterator.hasNext();) {
					Object megaCubeDimensionObj = megaCubeDimensionIterator.next();
					if (megaCubeDimensionObj instanceof DimensionType) {
						metricFound = false;
						oldDimension = (DimensionType)megaCubeDimensionObj;
						origDimIndex = megaCube.getDimension().indexOf(oldDimension);
						tempNewDim = tempCube.getDimension().get(origDimIndex);
	            		// Dimensions match by short fully qualified ID; metricFound is reset for
	            		// each candidate, so only a hit ends the search with true.
	            		if ((MMUtilities.getShortFullyQualifiedID(oldDimension)).equals(MMUtilities.getShortFullyQualifiedID(tempDimension))) {
	            			metricFound = true;
	            			break;
	            		}
	            	}
	            }
	            // An unmatched dimension is appended whole, together with its attributes.
	            if (!metricFound) {
   	            	newDimension = (DimensionType)getModNamedElement(tempDimension, newCubeWithCorrectIDs);	   	        	
   	            		tempCube.getDimension().add(newDimension);
	            }
			}
		}
		return tempCube;
    }
    
    private void addNamedElementTypeToMonitorType(NamedElementType element, MonitorType parentMonitor){
    	if (element instanceof MonitoringContextType) {
    		parentMonitor.getMonitorDetailsModel().getMonitoringContext().add((MonitoringContextType)element);
    	}
    }
    
    //Finds the child of the given container that has the same short fully qualified ID as the element
    private static NamedElementType getModNamedElement(NamedElementType element, NamedElementType newMonitoringContextWithCorrectIDs){
    	// Each block pairs one element type with one container type and searches only the
    	// container's direct child list of that kind, returning the first child whose short fully
    	// qualified ID equals the element's. Top-level contexts and cubes are searched under a
    	// MonitorType; nested contexts, metrics, counters and stopwatches under a
    	// MonitoringContextType; measures and dimensions under a CubeType; attributes under a
    	// DimensionType.
    	if (element instanceof MonitoringContextType && newMonitoringContextWithCorrectIDs instanceof MonitorType) {
    		for (Object nestedObj : ((MonitorType)newMonitoringContextWithCorrectIDs).getMonitorDetailsModel().getMonitoringContext()) {
    			if(nestedObj instanceof MonitoringContextType) {
    				MonitoringContextType nestedMetricObj = (MonitoringContextType)nestedObj;
    				if ((MMUtilities.getShortFullyQualifiedID(nestedMetricObj)).equals(MMUtilities.getShortFullyQualifiedID(element))) {
    					return nestedMetricObj;
    				}
    			}
    		}
		}
    	if (element instanceof MonitoringContextType && newMonitoringContextWithCorrectIDs instanceof MonitoringContextType) {
    		for (Object nestedObj : ((MonitoringContextType)newMonitoringContextWithCorrectIDs).getMonitoringContext()) {
    			if(nestedObj instanceof MonitoringContextType) {
    				MonitoringContextType nestedMetricObj = (MonitoringContextType)nestedObj;
    				if ((MMUtilities.getShortFullyQualifiedID(nestedMetricObj)).equals(MMUtilities.getShortFullyQualifiedID(element))) {
    					return nestedMetricObj;
    				}
    			}
    		}
		}      	    
    	if (element instanceof MetricType && newMonitoringContextWithCorrectIDs instanceof MonitoringContextType) {
    		for (Object nestedObj : ((MonitoringContextType)newMonitoringContextWithCorrectIDs).getMetric()) {
    			if(nestedObj instanceof MetricType) {
    				MetricType nestedMetricObj = (MetricType)nestedObj;
    				if ((MMUtilities.getShortFullyQualifiedID(nestedMetricObj)).equals(MMUtilities.getShortFullyQualifiedID(element))) {
    					return nestedMetricObj;
    				}
    			}
    		}
		}
    	if (element instanceof CounterType && newMonitoringContextWithCorrectIDs instanceof MonitoringContextType) {
    		for (Object nestedObj : ((MonitoringContextType)newMonitoringContextWithCorrectIDs).getCounter()) {
    			if(nestedObj instanceof CounterType) {
    				CounterType nestedMetricObj = (CounterType)nestedObj;
    				if ((MMUtilities.getShortFullyQualifiedID(nestedMetricObj)).equals(MMUtilities.getShortFullyQualifiedID(element))) {
    					return nestedMetricObj;
    				}
    			}
    		}
		}        	
    	if (element instanceof StopwatchType && newMonitoringContextWithCorrectIDs instanceof MonitoringContextType) {
    		for (Object nestedObj : ((MonitoringContextType)newMonitoringContextWithCorrectIDs).getStopwatch() ) {
    			if(nestedObj instanceof StopwatchType) {
    				StopwatchType nestedMetricObj = (StopwatchType)nestedObj;
    				if ((MMUtilities.getShortFullyQualifiedID(nestedMetricObj)).equals(MMUtilities.getShortFullyQualifiedID(element))) {
    					return nestedMetricObj;
    				}
    			}
    		}
		}
    	
    	if (element instanceof CubeType && newMonitoringContextWithCorrectIDs instanceof MonitorType) {
    		// Reads the monitor's dimensional model directly; the cube caller only reaches this
    		// after finding cubes in the same version's other copy.
    		for (Object nestedObj : ((MonitorType)newMonitoringContextWithCorrectIDs).getDimensionalModel().getCube() ) {
    			if(nestedObj instanceof CubeType) {
    				CubeType nestedMetricObj = (CubeType)nestedObj;
    				if ((MMUtilities.getShortFullyQualifiedID(nestedMetricObj)).equals(MMUtilities.getShortFullyQualifiedID(element))) {
    					return nestedMetricObj;
    				}
    			}
    		}
		}
    	
    	if (element instanceof MeasureType && newMonitoringContextWithCorrectIDs instanceof CubeType) {
    		for (Object nestedObj : ((CubeType)newMonitoringContextWithCorrectIDs).getMeasure() ) {
    			if(nestedObj instanceof MeasureType) {
    				MeasureType nestedMetricObj = (MeasureType)nestedObj;
    				if ((MMUtilities.getShortFullyQualifiedID(nestedMetricObj)).equals(MMUtilities.getShortFullyQualifiedID(element))) {
    					return nestedMetricObj;
    				}
    			}
    		}
		}
    	
    	if (element instanceof DimensionType && newMonitoringContextWithCorrectIDs instanceof CubeType) {
    		for (Object nestedObj : ((CubeType)newMonitoringContextWithCorrectIDs).getDimension() ) {
    			if(nestedObj instanceof DimensionType) {
    				DimensionType nestedMetricObj = (DimensionType)nestedObj;
    				if ((MMUtilities.getShortFullyQualifiedID(nestedMetricObj)).equals(MMUtilities.getShortFullyQualifiedID(element))) {
    					return nestedMetricObj;
    				}
    			}
    		}
		}
    	
    	if (element instanceof DimensionAttributeType && newMonitoringContextWithCorrectIDs instanceof DimensionType) {
    		for (Object nestedObj : ((DimensionType)newMonitoringContextWithCorrectIDs).getAttribute() ) {
    			if(nestedObj instanceof DimensionAttributeType) {
    				DimensionAttributeType nestedMetricObj = (DimensionAttributeType)nestedObj;
    				if ((MMUtilities.getShortFullyQualifiedID(nestedMetricObj)).equals(MMUtilities.getShortFullyQualifiedID(element))) {
    					return nestedMetricObj;
    				}
    			}
    		}
		}    	

    	// Null when no pairing applies or no child matches; callers here cast and use the result
    	// directly, relying on the writable copy being a second load of the same file.
    	return null;
    }
    
    
    //method to traverse through model and build a hashmap of Monitoring Context Ids and Paths
    public static HashMap populateMcFqPaths(MonitoringContextType topLevelMonitoringContext, HashMap megaModelMcPaths) {
        // Registers every descendant of the given context but not the context itself, which the
        // caller adds. An ID already in the map keeps its first recorded path, and no mismatch is
        // reported here, unlike in createModel and createMegaMC. The map passed in is filled and
        // returned; with A containing B containing C, the call on A records B and C, then recurses
        // into C for its children.
        for ( Object nestedMonObj : topLevelMonitoringContext.getMonitoringContext()) {
            if(nestedMonObj instanceof MonitoringContextType) {
               	MonitoringContextType nestedMeg = (MonitoringContextType)nestedMonObj;
            	
                //Add mc id and full paths to hashmap
                if ( !megaModelMcPaths.containsKey(nestedMeg.getId())) {
                	megaModelMcPaths.put(nestedMeg.getId(),MMUtilities.getFullyQualifiedID(nestedMeg));
                }               	
                

               	for ( Object nestedMonObj2 : nestedMeg.getMonitoringContext()) {
	                if(nestedMonObj2 instanceof MonitoringContextType) {
	               		MonitoringContextType nestedMeg2 = (MonitoringContextType)nestedMonObj2;
	               		if ( !megaModelMcPaths.containsKey(nestedMeg2.getId())) {
	               			megaModelMcPaths.put(nestedMeg2.getId(),MMUtilities.getFullyQualifiedID(nestedMeg2));
	               		}
	               		// Recursing on the grandchild registers its children as that call's direct
	               		// children, which carries the walk down each further level.
	               		populateMcFqPaths(nestedMeg2,megaModelMcPaths);
	               	}
               	}
            }
        }
        
        return megaModelMcPaths;
    }    

}
