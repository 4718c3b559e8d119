/*
 * Drives build-time code generation for observation models by asking the shared OMRegistry how an
 * incoming model's version compares with the one already installed. A model with no registered
 * version, or one newer than the registered version, is converted and handed to the generator. An
 * equal or older incoming version is refused with a coded ImportFailureException. unLoadModel
 * generates an unload build for a registered version instead. Both public methods reset the
 * generation directory before writing. They also route failures through FFDC before rethrowing
 * them as the import or unload failure types.
 */
package com.ibm.wbimonitor.observationmgr.buildtime;

import com.ibm.btools.bom.model.models.ObservationModel;
import com.ibm.btools.bom.model.observation.MetricDefinition;
import com.ibm.btools.bom.model.observation.MonitoringContextDefinition;
import com.ibm.wbimonitor.observationmgr.Configuration;
import com.ibm.wbimonitor.observationmgr.OMRegistry;
import com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.CMPObservationModelGen;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMObservationModel;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.OMConverter;
import com.ibm.wbimonitor.observationmgr.exception.ImportFailureException;
import com.ibm.wbimonitor.observationmgr.exception.OMBuildtimeException;
import com.ibm.wbimonitor.observationmgr.exception.OMException;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.UnloadFailureException;
import com.ibm.wbimonitor.util.ClasspathUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Logger;

public class OMImporter {
	   
	   private static Logger logger = Logger.getLogger(OMImporter.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");

	   public static final String COPYRIGHT = "Licensed Material - Property of Example Corp 5724-M24 " +
	   "(c) Copyright Example Corp. 2005. All rights reserved.  US Government " +
	   "Users Restricted Rights - Use, duplication or disclosure " +
	   "restricted by GSA ADP Schedule Contract with Example Corp.";
	   
	   private Configuration fConfiguration;
	   private OMRegistry fOMRegistry;

		public static final String PACKAGE_PREFIX = "com.ibm.wbimonitor.om";

	   public static final String  OM_CLASS_NAME  = "ObservationModel";
	   
	   
	   /**
	    * Creates an importer that generates code into the given configuration
	    * @param conf generation configuration
	    */
	   public OMImporter(Configuration conf) throws OMException{
		   this.fConfiguration = conf;
		   
		    // get the existing model info
		   try {
		   // getInstance builds the registry only on its first call, scanning the directory found
		   // for observationmgr.jar with a null DB context and ID container. If the registry
		   // already exists, these arguments are ignored and the earlier instance, with its
		   // earlier models, is reused.
		   fOMRegistry = OMRegistry.getInstance(null, null, ClasspathUtil.getClassDir( getClass(), "observationmgr.jar") );
		   } catch (OMRuntimeException e) {
			   // An unreadable install directory or a model jar that fails to register ends
			   // construction here, so no importer exists without a loaded registry.
			   throw new OMBuildtimeException(e, e.getMessage(), true, true, false);
		   }
	   }
	   
	   /**
	    * Converts the observation model and invokes the observation model code generator,
	    * depending on how it compares to the already registered version
	    * @param omModel the observation model to import
	    * @throws ImportFailureException if the same or a newer version is registered, or generation fails
	    */
	  
	   public void importModel(ObservationModel omModel) throws ImportFailureException{
		   
           if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
 				"OMImporter", "importModel(ObservationModel model: " + omModel.getName() + ")", "Method Started");

		   long version = -1;
		   
		   try {
			   
			   // clean out any prev files from any earlier run
			   fConfiguration.resetGenerationDir();
			   
			   ObservationModel model = omModel;
			   IOMObservationModel iomModel=null;
			   version = OMConverter.getModelVersion(omModel);
			   // The result compares the registered version against the incoming one. For example,
			   // registered 3 and incoming 4 gives LESS_THAN, meaning the incoming model is newer.
			   // Registered 5 and incoming 4 gives GREATER_THAN.
			   int type = fOMRegistry.isOMRegistered(model.getName(), version);
			   if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,
						"OMImporter", "importModel(ObservationModel model: " + omModel.getName() + ")", 
						"Mode : "+type);
		       switch(type){
		    	   case OMRegistry.NO_VERSION:
		    		   // first time
		    		   iomModel = new OMConverter().convert(model);
		    		   // The registry result doubles as the generation mode, telling the generator
		    		   // whether this is a first install or an upgrade.
		    		   new CMPObservationModelGen(fConfiguration).generate( iomModel , OMRegistry.NO_VERSION);
		    		   // The internal metrics are stripped only after generation has used the
		    		   // model. model is the caller's object, so the caller sees them removed.
		    		   removeOTSMetric(model);		    		   
		    		   if (logger.isLoggable(WsLevel.INFO)) logger.logp(WsLevel.INFO,				
		   						"OMImporter", "importModel(ObservationModel model)", 
		   						"Binfo.0001", new Object[]	{model.getName(), 
		   				         			new Long(version)});
		    		   break;
		    	   case OMRegistry.LESS_THAN:
		    		   // a newer version of a registered OM
		    		   iomModel = new OMConverter().convert(model, fOMRegistry.getOMJavaName(model.getName()));
		    		   new CMPObservationModelGen(fConfiguration).generate( iomModel , OMRegistry.LESS_THAN);
		    		   removeOTSMetric(model);		    		   
		    		   if (logger.isLoggable(WsLevel.INFO)) logger.logp(WsLevel.INFO,				
		   						"OMImporter", "importModel(ObservationModel model)", 
		   						"Binfo.0002", new Object[]	{model.getName(), 
		   				         			new Long(version)});
		    		   break;
		    	   case OMRegistry.EQUAL:
		    		   // the same OM exists
		    		   if (logger.isLoggable(WsLevel.WARNING)) logger.logp(WsLevel.WARNING,				
		   						"OMImporter", "importModel(ObservationModel model)", 
		   						"Bwarn.0001", new Object[]	{model.getName()});		    		      
		    		   // Code 0 marks an import refused because the same version is already
		    		   // registered.
		    		   throw new ImportFailureException(0, 
		    				   null);        	   
		    	   case OMRegistry.GREATER_THAN:
		    		   if (logger.isLoggable(WsLevel.WARNING)) logger.logp(WsLevel.WARNING,				
		   						"OMImporter", "importModel(ObservationModel model)", 
		   						"Bwarn.0002", new Object[]	{model.getName()});		    		      
		    		   // Code 1 marks an import refused because a newer version is already
		    		   // registered.
		    		   throw new ImportFailureException(1, 
		    				   null);        	   
		       }
		   }
		   catch( ImportFailureException e){
			   // The refusals above are thrown inside the try. Catching them first passes them on
			   // unchanged, so the broader handlers below do not rewrap them as code 2.
			   FFDCFilter.processException( e, "com.ibm.wbimonitor.observationmgr.buildtime.importModel", "87" );
			   throw e;
		   }
		   catch( OMException e){
			   FFDCFilter.processException( e, "com.ibm.wbimonitor.observationmgr.buildtime.importModel", "83" );
			   // Any other observation-manager exception, such as a failure in conversion or
			   // generation, becomes the general failure code 2 with the cause kept.
			   throw new ImportFailureException(2, 
					   null, e);        	   
		   }
		   catch( Exception e){
			   FFDCFilter.processException( e, "com.ibm.wbimonitor.observationmgr.buildtime.importModel", "84" );
			   e.printStackTrace();
		        if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE,
			 				"OMImporter", "importModel()", e.getMessage(), e);
			   throw new ImportFailureException(2, 
					   null, e);        	   
		   }
           if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
 				"OMImporter", "importModel(ObservationModel model: " + omModel.getName() + ")", "Method Ended");
 
	   }

	   /**
	    * Removes the internally generated metrics from all monitoring contexts,
	    * recursing into nested observation models
	    * @param omModel
	    */
	   private void removeOTSMetric(ObservationModel omModel){
		   // The loop re-reads the owned-member list size each pass and visits contexts and nested
		   // models at any depth, since nested models recurse through this method.
		   for( int i = 0; i < omModel.getOwnedMember().size();  ++i ) {
			   Object obj = omModel.getOwnedMember().get(i);
			   if( obj instanceof MonitoringContextDefinition ) {
				   MonitoringContextDefinition def = (MonitoringContextDefinition)obj;
				   for( int j = 0; j < def.getMetricDefinition().size(); ++j ) {
					   MetricDefinition metric = (MetricDefinition)def.getMetricDefinition().get(j);
					   if( metric.getName() != null &&
						   metric.getName().startsWith("com_ibm_wbimonitor_observationmgr")) {
						   // Internal metrics are recognised only by this name prefix; metrics
						   // with a null name are kept.
						   def.getMetricDefinition().remove(metric);
						   // Stepping j back keeps the next metric from being skipped after the
						   // removal shifts the list. For example, with [a, internal, b], removing
						   // at j=1 makes j 0, and the loop increment brings it back to 1, where b
						   // now sits.
						   --j;
					   }
				   }
			   }
			   if( obj instanceof ObservationModel ) {
				   removeOTSMetric( (ObservationModel)obj );
			   }
		   }
	   }
	   
	   /**
	    * Generates the unload build for the first of the given versions that is registered
	    * @param omName
	    * @param version
	    * @return true if a registered version was found
	    * @throws UnloadFailureException
	    */
		public boolean unLoadModel(String omName, long[] version) throws UnloadFailureException{
			// res stays false when the array is empty or no given version matches the registered
			// one.
			boolean res = false;
			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
					"OMImporter", "unLoadModel(String omName: " + omName + ", long[] versions)", "Method Started");
			
			try {
				   
				   
				   // clean out any prev files from any earlier run

				   fConfiguration.resetGenerationDir();
				  
				   // Versions are tried in array order and the first match ends the search.
				   // Because the registry keeps one version per name, at most one entry can match
				   // anyway.
				   for( int i = 0; i < version.length; ++i ) { 
					   if( fOMRegistry.isOMRegistered(omName, version[i]) == OMRegistry.EQUAL){
						   // The Java name is fetched for the exact matching version, and EQUAL
						   // selects the unload build in the generator.
						   new CMPObservationModelGen(fConfiguration).generateBuild( fOMRegistry.getOMJavaName(omName, version[i])  , OMRegistry.EQUAL);
						   res = true;
						   break;
					   }
				   }   
				   
		    	   // This info message is logged whether or not a matching version was found.
		    	   if (logger.isLoggable(WsLevel.INFO)) logger.logp(WsLevel.INFO,				
		   						"OMImporter", "unLoadModel(String omName, long[] versions)", 
		   						"Binfo.0003", new Object[]	{omName});

			}
			   catch( OMException e){
				   FFDCFilter.processException( e, "com.ibm.wbimonitor.observationmgr.buildtime.unLoadModel", "85" );
				   throw new UnloadFailureException(e);
			   }
			   catch( Exception e){
				   FFDCFilter.processException( e, "com.ibm.wbimonitor.observationmgr.buildtime.unLoadModel", "86" );
			        if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE,
				 				"OMImporter", "unLoadModel()", e.getMessage(), e);
				   throw new UnloadFailureException(e);        	   
			   }
			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
					"OMImporter", "unLoadModel(String omName: " + omName + ", long[] versions)", "Method Ended - return " + res);
			
			return res;

		}

}
