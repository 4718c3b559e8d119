package com.ibm.wbimonitor.observationmgr;

import com.ibm.wbimonitor.dblayer.database.DBContext;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.BaseObservationModel;
import com.ibm.wbimonitor.observationmgr.runtime.UniqueIDContainer;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * OMRegistry is the Singleton class to take the responsibility of 
 * observation model registration. This constructor is private because we do not 
 * want any other classes to make instances.
 *
 */
public class OMRegistry {
   
   private static Logger logger = Logger.getLogger(OMRegistry.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");

   public static final String COPYRIGHT = "Licensed Material - Property of Example Corp 5724-M24 " +
   "(c) Copyright Example Corp. 2005. All rights reserved.  US Government " +
   "Users Restricted Rights - Use, duplication or disclosure " +
   "restricted by GSA ADP Schedule Contract with Example Corp.";
   
   // comparison results between a registered OM version and a requested one
   public static final int NO_VERSION = 0;
   public static final int LESS_THAN = 1;
   public static final int EQUAL = 2;
   public static final int GREATER_THAN = 3;
   
   private File           fInstallDir;           //model install directory
   private HashMap        fRegisteredModels = new HashMap();
   private DynamicClassLoader fClassLoader;
   private HashMap        fContexts = new HashMap();
   private static OMRegistry fOmRegistery = null;
   private DBContext      fDBContext;             //db context passed to the observation models
   private StringWriter   fStacktraceStringWriter=null;
   private PrintWriter    fStacktracePrintWriter=null;
   private UniqueIDContainer fUniqueIDContainer;  
   /**
    * Constructor For creating instance of OMRegistry
    */
   private OMRegistry(DBContext dbContext, UniqueIDContainer uniqueIDContainer, File installDir) throws OMRuntimeException {
      fDBContext = dbContext;
      fUniqueIDContainer = uniqueIDContainer;
      fInstallDir = installDir;
      // The loader starts with no URLs and delegates to the loader of the application's modules (the
      // thread's context class loader); each model jar is added to it during registration.
      fClassLoader = new DynamicClassLoader(Thread.currentThread().getContextClassLoader());
      // for registering observation models
      registerModels();
   }
   
   /**
    * getInstance gets the Singleton instance of this class.
    * 
    */
   public static OMRegistry getInstance(DBContext dbContext, UniqueIDContainer uniqueIDContainer, File installDir) throws OMRuntimeException  {
      // Only the first call builds the registry; arguments passed on later calls are ignored and
      // the existing instance is returned. If construction throws, the field stays null, so the
      // next call tries again.
      if(fOmRegistery == null){
         fOmRegistery = new OMRegistry(dbContext, uniqueIDContainer, installDir);
      }
      return fOmRegistery;
   }
   
   /**
    * For checking if an observation model instance is registered with the input om name
    * 
    * @param omName -- the name of the registered observation model
    * @param omVersion -- the version of the observation model
    * @return how the registered version compares to omVersion, or NO_VERSION if none is registered
    */
   public int isOMRegistered(String omName, long omVersion){

      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,
               "OMRegistry",
               "isOMRegistered(String omName = " + omName + ", long omVersion = " + omVersion
                     + ")", "Check model registration");
      
      // The lookup key is the name the model reports via getOMName(), not the jar-derived name.
      // The result compares the registered version against the requested one: for example,
      // registered 3 and requested 2 gives GREATER_THAN, and registered 2 and requested 3 gives
      // LESS_THAN.
      OMInfo info = ((OMInfo)fRegisteredModels.get(omName));
      if( info != null &&
          info.getOMVersion() > omVersion){
         return GREATER_THAN;
      }
      if( info != null &&
		  info.getOMVersion() < omVersion){
    	  return LESS_THAN;
      }
      if( info != null &&
    	  info.getOMVersion() == omVersion){
    	  return EQUAL;
      }
      
      return NO_VERSION;
   }
   
   /**
    * used to get the java name of the loaded observation model 
    * 
    * @param omName name of model to find
    * @param omVersion version of the model to find
    * @return java name for the specified model, or null if it is not loaded
    */
   public String getOMJavaName(String omName, long omVersion){
      OMInfo info = (OMInfo)fRegisteredModels.get(omName);
      if( info != null &&
          info.getOMVersion() == omVersion ) {
         return info.getOMJavaName();   
      }
      
      return null;
   }
   
   /**
    * used to get the java name of the loaded observation model, whatever
    *  version is registered
    * 
    * @param omName name of model to find
    * @return java name for the specified model, or null if it is not loaded
    */
   public String getOMJavaName(String omName){
	      // Ignores the version and returns the java name of whatever version is currently
	      // registered under this name.
	      OMInfo info = (OMInfo)fRegisteredModels.get(omName);
	      if( info != null ) {
	         return info.getOMJavaName();   
	      }
	      return null;
	   }

   /**
    *   Returns all registered contexts
    *   
    * @return contexts
    *   
    */
   public HashMap getRegisteredContexts(){
      // Returns the live map, so changes made by callers change the registry's own context table.
      return fContexts;
   }
   
   /**
    * Entry method for registering all observation models
    * available in the installation directory
    */
   private  void registerModels() throws OMRuntimeException{
      
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
            "OMRegistry", "registerModels()", "Method Started");
      
      // find model jars in the given repository
      File[] models = fInstallDir.listFiles();
      if (models == null) {
         throw new OMRuntimeException(new FileNotFoundException(String.valueOf(fInstallDir)),
               "OMRegistry : Error in reading observation model install directory");
      }
      
      // get observation models
      for(int i = 0; i < models.length; i++){
         File model = models[i];
         // Only plain files named OMJAR_<name>.jar are treated as models. Anything else in the
         // directory is skipped.
         if(model.isFile() && model.getName().endsWith(".jar") &&
            model.getName().startsWith("OMJAR_")){
            
            String omName = model.getName();
            // Strips the prefix and the 4-character ".jar" suffix. For example, "OMJAR_Orders.jar"
            // becomes "Orders", which names both the package and the stored java name.
            omName = omName.substring("OMJAR_".length(), omName.length()-4);
            registerObservationModel(omName, model);
         }
      }
      
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
				"OMRegistry", "registerModels()", "Method Ended");
   }
   
   /**
    * Add an entry into internal dictionary to register an observation model
    * @param name is the observation model name
    * @param jarFile is the jar for the observation model
    */
   private void registerObservationModel( String name, File jarFile) throws OMRuntimeException{
      try {
         
         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
               "OMRegistry", "registerObservationModel(String name = " + name
                     + ", File jarFile = " + jarFile + ")", "Method Started");
         
         // The jar must be added to the loader before loadClass, or the model class cannot be
         // resolved.
         fClassLoader.registerJarFile( jarFile );
         Class obsMdlCls = fClassLoader.loadClass( "com.ibm.wbimonitor.om."+name+"."+"ObservationModel" );
         // Each model class must have a public constructor taking (DBContext, UniqueIDContainer),
         // because getConstructor only finds public constructors.
         Constructor constr = obsMdlCls.getConstructor(new Class[]{DBContext.class, UniqueIDContainer.class});
         BaseObservationModel model = (BaseObservationModel)constr.newInstance(new Object[]{fDBContext,fUniqueIDContainer});
         OMInfo info = new OMInfo(name, model.getOMVersion());
         // If two jars report the same OM name, the one registered later replaces the earlier
         // entry.
         fRegisteredModels.put(model.getOMName(), info);
         //Registering monitoring contexts
         Map contexts = model.getMonitoringContexts();
         Set keys = contexts.keySet();
         Iterator keyIt = keys.iterator();
         while (keyIt.hasNext()){
            String contextName = (String)keyIt.next();
            // Context values must be HashSets, or the cast fails and registration aborts. For a
            // new context name, the model's own set is stored as is. Later models with the same
            // context name add their entries into that same set object.
            HashSet contextHashSet = (HashSet)contexts.get(contextName);
            HashSet valueSet = (HashSet)fContexts.get(contextName);
            if (valueSet == null){
               fContexts.put(contextName,contextHashSet);
            } else {
               valueSet.addAll(contextHashSet);
               fContexts.put(contextName,valueSet);
            }
         }
         if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,
					"OMRegistry", "registerObservationModel()", name + " is registered sucssefully.");
         
      }
      catch (Exception e){
         // Any failure aborts registration of all remaining jars and propagates out of the
         // constructor. An OMRuntimeException is passed on unchanged; every other exception is
         // logged with its stack trace and then wrapped.
         FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMRegistry.registerObservationModel", "191", this);
         if (e instanceof OMRuntimeException) {
            throw (OMRuntimeException) e;
         }
         // The stack trace is rendered to a string so it can be passed as a message parameter in
         // the fatal log entry.
         this.fStacktraceStringWriter = new StringWriter ();
         this.fStacktracePrintWriter = new PrintWriter(this.fStacktraceStringWriter,true);
         e.printStackTrace(this.fStacktracePrintWriter);  
         if (logger.isLoggable(WsLevel.FATAL)) logger.logp(WsLevel.FATAL,
						"OMRegistry", "registerObservationModel()", 
						"Rfat.0112", new Object[]{name,
						e.toString(),
						e.getMessage(),
						this.fStacktraceStringWriter.toString()
				});  
			throw new OMRuntimeException(e, 
					"OMRegistry : Error in registering observation model");
      }
      
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
				"OMRegistry", "registerObservationModel(String name = " + name
						+ ", File jarFile = " + jarFile + ")", "Method Ended");
   }
   
   /**
    * Internal Class to hold information related to a specific version of 
    * Observation Model (OM)
    *  
    */
   private class OMInfo {
	    
	   /**
	    * This is the jar-derived name, which is also the package segment of the model's generated
	    * class.
	    */
	   String fOMJavaName;
	   long    fOMVersion;
	   
	   public OMInfo(String omJavaName, long omVersion){
		   fOMJavaName = omJavaName;
		   fOMVersion = omVersion;
	   }

	   public String getOMJavaName() {
		   return fOMJavaName;
	   }
	   public long getOMVersion() {
		   return fOMVersion;
	   }
   }
   
   /**
    *  This class is a dynamic class loader which is able to add a new jar
    *  file to the urlclassloader after construction.
    *
    */
   private static class DynamicClassLoader extends URLClassLoader {
      
      private static Logger logger = Logger.getLogger(DynamicClassLoader.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");

      public DynamicClassLoader(ClassLoader parent) {
         super(new URL[0], parent);
      }
      
      public void registerJarFile( File jarFile ) throws MalformedURLException {
              
         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
						"DynamicClassLoader", "registerJarFile(File jarFile = " + jarFile + ")", "Method Started");
         
         // toURI().toURL() yields a properly escaped file URL, for example for paths containing
         // spaces.
         addURL(jarFile.toURI().toURL());
         
         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
						"DynamicClassLoader", "registerJarFile(File jarFile = " + jarFile + ")", "Method Ended");
      }
   }
}
