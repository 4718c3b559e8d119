package com.ibm.wbimonitor.dataservices.rm.utils;

import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.DBType;
import com.ibm.wbimonitor.dataservices.rm.templates.IReplicationTemplate;
import com.ibm.wbimonitor.dataservices.util.Messages;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

/**
 * The GeneratorRepository class provides containers for artifact generator implementations
 * (classes implementing com.ibm.wbimonitor.dataservices.rm.templates.IReplicationTemplate
 * interface)
 */

public class GeneratorRepository 
{
    private static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";
    /**
     * templatesByName collection of registered templates 
     */
    protected java.util.HashMap templatesByName = null;
    
    /**
     * DBType to filter the returned templates to match 'this' source-DBMS
     */
    protected DBType sourceDBReadFilter = DBType.get("DB2UDBLUW");
    
    /**
     * DBType to filter the returned templates to match 'this' target-DBMS
     */
    protected DBType targetDBReadFilter = DBType.get("DB2UDBLUW");;
    
    /**
     * The GeneratorRepository constructor for GeneratorRepository class 
     * GeneratorRepository cannot be instantiated without specifying the Jar file
     *	
     * @param  JarFileName           full file name of the Jar file containing Generators
     * @throws IllegalArgumentException RepositoryException 
     */	
    public GeneratorRepository(String JarFileName) throws IllegalArgumentException, RepositoryException
    {
        // Only null is checked here; an empty name is rejected in loadRepositoryFromJarFile.
        if (JarFileName == null)
            throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", 
                    new String[]{"JarFileName",
                                 "null",
                                 "GeneratorRepository"}));
            
        
        // The map must exist before loading, because registration rejects a null templatesByName
        // with IllegalArgumentException.
        templatesByName = new HashMap();
        
		// Loading runs in the constructor, so a jar with any failing class makes construction
		// throw and no repository is returned.
		loadRepositoryFromJarFile(JarFileName);        
    }
	
    /**
	 * The setSourceDBReadFilter method sets the type of source DBMS that the
	 * Generator repositiory should use to filter retrieved templates.  Note
	 * that templates are not physically filtered based on this selection, but
	 * rather only input from templates specific to this select DBMS type
	 * will be returned in the aggregate list of field templates.
	 * 
	 * @param sourceDBType the type of the source DBMS
	 * @return boolean always true
	 */
	public boolean setSourceDBReadFilter(DBType sourceDBType)
	{
	    boolean filterSet = false;
	    
	    // Null is accepted here; with a null filter the one-argument getArtifactGenerator throws
	    // IllegalArgumentException.
	    sourceDBReadFilter = sourceDBType;
	    filterSet          = true;
	    return filterSet;
	}

	/**
	 * The getSourceDBReadFilter method returns the current source DBMS type
	 * that the Generator repositiory should use to filter retrieved templates.  Note
	 * that templates are not physically filtered based on this selection, but
	 * rather only input from templates specific to this select DBMS type
	 * will be returned in the aggregate list of field templates.
	 * 
	 * @return String source DBMS type of templates to return
	 */
	public String getSourceDBReadFilter()
	{
		return sourceDBReadFilter.getName();
	}
	
	/**
	 * The setTargetDBReadFilter method sets the type of target DBMS that the
	 * Generator repositiory should use to filter retrieved templates.  Note
	 * that templates are not physically filtered based on this selection, but
	 * rather only input from templates specific to this select DBMS type
	 * will be returned in the aggregate list of field templates.
	 * 
	 * @param targetDBType the type of the target DBMS
	 * @return boolean always true
	 */
	public boolean setTargetDBReadFilter(DBType targetDBType)
	{
	    boolean filterSet = false;
	    
	    // As with the source filter, null is accepted here.
	    targetDBReadFilter = targetDBType;
	    filterSet          = true;
		
	    return filterSet;
	}
	
	
	/**
	 * The getTargetDBReadFilter method returns the current target DBMS type
	 * that the Generator repositiory should use to filter retrieved templates.  Note
	 * that templates are not physically filtered based on this selection, but
	 * rather only input from templates specific to this select DBMS type
	 * will be returned in the aggregate list of field templates.
	 * 
	 * @return String target DBMS type of templates to return
	 */
	public String getTargetDBReadFilter()
	{
		return targetDBReadFilter.getName();
	}
	
    /**
     * The registerArtifactGenerator method is for generator Repository internal use only.
     * It adds information that associates a template name, source DBMS and target DBMS
     * with a specific artifact generator.
     *   NOTE: this logic creates a hierarchical hash of hash trees...
     *   the structure is as follows:
     * 
     *   templatesByName: HashMap<String, HashMap1> 
     *           |___ template name
     *                    |___ HashMap1<Integer (source DB), HashMap2>
     *                                 |___ HashMap2<Integer (target DB), String (class name)>
     *                       
     * @param Name            		name of the new artifact generator
     * @param sourceDB        		the type of source DBMS that replication will COPY data FROM
     * @param targetDB        		the type of target DBMS that replication will copy data TO
     * @param className       		java class that can provide the logic for a this functionality
     * @throws DuplicateTemplateException, IllegalArgumentException
     */
    protected void registerArtifactGenerator(String Name, DBType sourceDB, DBType targetDB, String className) throws DuplicateTemplateException, IllegalArgumentException
    {
    	HashMap    byTarget = null;    // target DB value -> class name
    	HashMap    bySource = null;    // source DB value -> byTarget hashmap
    	String duplicateTemplateClassname = null;
		Integer targetValue = null;
		Integer sourceValue = null;
    	
    	if (Name == null || Name.length() == 0)
            throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", 
	                   							new String[]{"templateName",
		                            			"null",
		                            			"registerArtifactGenerator"}));
    	if (className == null || className.length() == 0)
            throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", 
	                   							new String[]{"className",
		                            			"null",
		                            			"registerArtifactGenerator"}));
		if (templatesByName == null)
            throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", 
	                   							new String[]{"templatesByName",
		                            			"null",
		                            			"registerArtifactGenerator"}));
    	
    	// Keys are the DBType integer values, not the DBType objects; getArtifactGenerator
    	// converts the same way, so both sides must stay in step.
    	targetValue = new Integer(targetDB.getValue());
    	sourceValue = new Integer(sourceDB.getValue());
    	
	   /*
		* Search byName hash for matching name
		* If found, search inner bySource hashmap for matching source DB
		* If found, search inner byTarget hashmap for matching target DB
		* If found, report error, else add to existing byTarget hash
		* if source DB not found, add a new byTarget hash to bySource
		* If name not found, create a bySource and a byTarget record
		*/		
	   	if (templatesByName.containsKey(Name) == true) // Same Name found in current byDBs table
	    {
	        // Retrieve respective the byDBs Hashmap
	        bySource = (HashMap)templatesByName.get(Name);
	        
	        // get the byTarget HahMap for this source DB
	        // else add a new one into the bySource hash with this source_DB...
	        if (bySource.containsKey(sourceValue) == true)
	            byTarget = (HashMap)bySource.get(sourceValue);
	        else
	        {
	            byTarget = new HashMap();
	            bySource.put(sourceValue, byTarget);
	        }
	        
	        if (byTarget != null)
	        {
	            // Search for same target DB
	            if (byTarget.containsKey(targetValue) == true)  // 'Name' exists for source + target DBs
	            {
	                // A second class for the same name, source and target is rejected, naming both
	                // classes; the first registration is kept.
	                duplicateTemplateClassname = (String)byTarget.get(targetValue);
	                throw new DuplicateTemplateException(Messages.getFormattedString("CWMRM4018E", 
	        											 new String[]{className,
	        													      duplicateTemplateClassname,
	        														  Name}));
	            }
	            else // Create new pair
	                byTarget.put(targetValue, className);
	        } else  // create the byTarget object
	        {       byTarget = new HashMap();
	        		byTarget.put(targetValue, className);
	                bySource.put(sourceValue, byTarget);
	        }
	    } 
	    else // 'Name' does not exist in 'byName' HashMap
	    {
	       	// The first registration of a name builds all three levels at once.
	       	bySource = new HashMap();
	       	byTarget = new HashMap();
	       	byTarget.put(targetValue, className);
	       	bySource.put(sourceValue, byTarget);
	       	templatesByName.put(Name, bySource);
	    }
    }
    
    /**
     * The getArtifactGenerator method looks for generator class object by key
     * and returns following the specified naming pattern:
     *   Filter templates on the source DBMS indicated by property 'sourceDBReadFilter'.
     *   Filter templates on the target DBMS indicated by property 'targetDBReadFilter'.
     *   Return the template with matching name
     * 
     * @param templateName name of an artifact generator
     * @return     IReplicationTemplate of appropriate artifact generator
     */
     public IReplicationTemplate getArtifactGenerator(String templateName) throws NoMatchingGeneratorFoundException, IllegalArgumentException
     {
         if (templateName == null || templateName.length() == 0)
             throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", 
                     new String[]{"templateName",
                                  "null",
                                  "getArtifactGenerator"}));
         // Uses the current filters; both start as DB2UDBLUW until changed by the setters.
         return getArtifactGenerator(templateName, sourceDBReadFilter, targetDBReadFilter);
     }
    
    /**
     * The getArtifactGenerator method looks for generator class object by key
     * and returns following the specified naming pattern:
     *   Return the template with matching name, source DBMS, and target DBMS
     * 
     * @param templateName name of an artifact generator
     * @param sourceDBMS   source DBMS
     * @param targetDBMS   target DBMS
     * @return     IReplicationTemplate of appropriate artifact generator
     */
     public IReplicationTemplate getArtifactGenerator(String templateName, DBType sourceDBMS, DBType targetDBMS) throws NoMatchingGeneratorFoundException, IllegalArgumentException
     {
         if (templateName == null || templateName.length() == 0)
             throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", 
                     new String[]{"templateName",
                                  "null",
                                  "getArtifactGenerator"}));
         if (sourceDBMS == null)
	        throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", 
	                   							new String[]{"sourceDBType",
	                             				"null",
	                             				"getArtifactGenerator"}));
	     if (targetDBMS == null)
	        throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", 
	                   							new String[]{"targetDBType",
	                             				"null",
	                             				"getArtifactGenerator"}));
	     HashMap     byTarget = null;
	     HashMap     bySource = null;
         Class       classType = null;
         String      classLabel = null;
         Integer targetValue = null;
		 Integer sourceValue = null;
         boolean     found       = false;

       
         IReplicationTemplate instantiatedTemplate = null;
           
         targetValue = new Integer(targetDBMS.getValue());
    	 sourceValue = new Integer(sourceDBMS.getValue());
    	 
    	 // A missing level at any depth leaves found false, so an unknown name, source or target
    	 // all give the same CWMRM4019E error.
    	 if ((bySource = (HashMap) templatesByName.get(templateName)) != null)
    	 if ((byTarget = (HashMap) bySource.get(sourceValue)) != null)
         if ((classLabel  = (String) byTarget.get(targetValue)) != null) 
    			 found = true;
            
           
         if (found == false)
                throw new NoMatchingGeneratorFoundException(Messages.getFormattedString("CWMRM4019E",templateName));
                
           try
           {
                // Resolved through this class's class loader, so the class must be loadable there;
                // the jar itself is only read for entry names. Each call returns a new instance
                // built with the public no-argument constructor.
                classType = Class.forName(classLabel);
            
                instantiatedTemplate = (IReplicationTemplate)classType.newInstance();
            
           } catch (Exception e)
           {
        	   // Load, instantiation and cast failures all surface as
        	   // NoMatchingGeneratorFoundException with the original cause attached.
        	   FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.rm.utils.GeneratorRepository.getArtifactGenerator", "320", this);
               throw new NoMatchingGeneratorFoundException(Messages.getFormattedString("CWMRM4020E", classLabel),e);
           }
           
           return instantiatedTemplate;
    }
    
    /**
     * The loadRepositoryFromJarFile method is for generator Repository internal use only.
     * It verifies the classes in the Jar file and registers the valid
     * generators in templatesByName
     * 
     * @param JarFileName      full file name of the Jar file containing Generators
     * @throws IllegalArgumentException RepositoryException
     */
    protected void loadRepositoryFromJarFile(String JarFileName) throws IllegalArgumentException, RepositoryException
    {
        int    errorCount    = 0;
        String className     = null;
        String origClassName = null;
        FileInputStream fis = null;
        JarInputStream jarINs = null;
        if (JarFileName == null || JarFileName.length() == 0)
            throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", 
                   new String[]{"JarFileName",
                                "null",
                                "loadRepositoryFromJarFile"}));
        
        try
        { 
            RMLogger.log(0, Messages.getFormattedString("CWMRM4013I", JarFileName));
            
            fis = new FileInputStream(JarFileName);
            jarINs = new JarInputStream(fis);
            JarEntry       jarEntry = null;
            IReplicationTemplate instantiatedTemplate = null;

            // Every .class entry is tried, so helper classes, interfaces or abstract classes in
            // the jar fail verification and count as errors. The suffix match ignores case.
            while ((jarEntry = jarINs.getNextJarEntry()) != null)
            {
                if (jarEntry.getName().toLowerCase().endsWith(".class"))
                {
                    origClassName = jarEntry.getName().replace('/', '.');
                    // For example "com/x/Foo.class" becomes "com.x.Foo"; a nested class entry
                    // keeps its '$' name.
                    className = origClassName.substring(0, origClassName.length() - ".class".length());
                    RMLogger.log(3, Messages.getFormattedString("CWMRM4014I", className));
		    // A failing class is logged and counted instead of stopping the scan, so all bad
		    // classes are reported before the single exception after the loop. Classes registered
		    // before a failure stay in templatesByName.
		    try {
	                   instantiatedTemplate = verifyAndInstantiateArtifactGenerator(className);
	                   if (instantiatedTemplate != null)
	                       registerArtifactGenerator(instantiatedTemplate);
			   instantiatedTemplate = null;
		    } catch (Exception e)
		    {
		           	FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.rm.utils.GeneratorRepository.loadRepositoryFromJarFile", "386", this);
		           	RMLogger.log(2, Messages.getFormattedString("CWMRM4015E", className), e);
		           	errorCount++;
		    }
                }
            }
        } catch (Exception e)
        {
            // Covers failures opening or reading the jar; per-class errors never reach here
            // because the inner catch takes them.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.rm.utils.GeneratorRepository.loadRepositoryFromJarFile", "400", this);
            throw new RepositoryException(Messages.getFormattedString("CWMRM4016E", JarFileName), e);
        } finally
        {
            try
            {
                if (jarINs != null)
                    jarINs.close();
                else if (fis != null)
                    fis.close();
            } catch (IOException ioe)
            {
                // nothing more can be done if closing fails
            }
        }
        
        // Thrown only after the whole jar was scanned; the message carries the number of failed
        // classes.
        if (errorCount > 0)
            throw new RepositoryException(Messages.getFormattedString("CWMRM4017E", String.valueOf(errorCount)));
    }
        
        
    /**
     * The verifyAndInstantiateArtifactGenerator method is for generator Repository internal use only.
     * It imports specified class, instantiates it, and extracts the metadata 
     * 
     * @param className       	  fully qualified name of the generator class
     * @return IReplicationTemplate	  newly created template instance
     */
    protected IReplicationTemplate verifyAndInstantiateArtifactGenerator(String className) throws IllegalArgumentException, InvalidTemplateGeneratorClassException
    {
        Class           classType = null;
        IReplicationTemplate  template  = null;
        Method          method    = null;
        
        if (className == null || className.length() == 0)
            throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", 
                    new String[]{"GeneratorClassName",
                                 "null",
                                 "verifyAndInstantiateArtifactGenerator"}));
        try
        {
            // First, verify that the specified class actually implements the IReplicationTemplate Interface
            classType = Class.forName(className);
        
            // Instantiation runs the class's constructor during loading. A class that is not an
            // IReplicationTemplate fails here with ClassCastException, caught below.
            template = (IReplicationTemplate)classType.newInstance();
            // These lookups only check that public getMetadata() and generate(Object) exist; a
            // NoSuchMethodException becomes InvalidTemplateGeneratorClassException. The returned
            // Method is not used.
            method   = template.getClass().getMethod("getMetadata", null);
            Class [] paramArray = {Object.class};
            method   = template.getClass().getMethod("generate", paramArray);
                        
            // Second, verify availability and format of the metadata
            
            GeneratorMetadata md = new GeneratorMetadata(template.getMetadata());
            // The metadata is parsed only to validate it; registerArtifactGenerator(template)
            // parses it again.
            md = null;
            
        } catch (Exception e)
        {
        	FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.rm.utils.GeneratorRepository.verifyAndInstantiateArtifactGenerator", "456", this);
            throw new InvalidTemplateGeneratorClassException(Messages.getFormattedString("CWMRM4021E", className), e);
        }
        
        return template;
    }
        
    /**
     * The registerArtifactGenerator method is for generator Repository internal use only.
     * It registers the template for every combination of its supported
     * source and target DBMS
     * 
     * @param template   the template to be registered 
     * @return boolean          always true
     */
    protected boolean registerArtifactGenerator(IReplicationTemplate template) throws IllegalArgumentException, DuplicateTemplateException, InvalidTemplateGeneratorClassException
    {
        if (template == null)
           throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", 
                           new String[]{"ArtifactGenerator",
                                        "null",
                                        "registerArtifactGenerator"}));
        // first retrieve the metadata for the template
        GeneratorMetadata md = new GeneratorMetadata(template.getMetadata());
        
        // create registry entries for (:1) template-name x (:2) source DBMS x (:3) target DBMS
        for (Iterator sourceDBs = md.getSupportedSourceDBMS(); sourceDBs.hasNext(); )
        {
            // One entry per source and target pair: 2 source and 3 target DBMS give 6 entries.
            // With no DBMS lines in the metadata, the template claims every DBType pair. A
            // duplicate part way through leaves the earlier pairs registered.
            DBType sourceDB = (DBType)sourceDBs.next();
            for (Iterator targetDBs = md.getSupportedTargetDBMS(); targetDBs.hasNext(); )
            {
                DBType targetDB = (DBType)targetDBs.next();      
                // The registry key is the metadata purpose, not the class name, and it is the name
                // getArtifactGenerator looks up.
                registerArtifactGenerator(md.getID(), sourceDB, targetDB, template.getClass().getName());
            }
        }
        return true;
    }
}
