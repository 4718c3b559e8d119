package com.ibm.wbimonitor.dataservices.schemagenerator;

import com.ibm.btools.bom.model.models.impl.ModelsPackageImpl;
import com.ibm.btools.expression.bom.model.impl.ModelPackageImpl;
import com.ibm.btools.model.resourcemanager.BToolsXMIResourceFactoryImpl;
import com.ibm.btools.model.resourcemanager.versioncontrol.impl.VersioncontrolPackageImpl;
import com.ibm.wbimonitor.dataservices.cubeviewsgenerator.GenerateCVMetadata;
import com.ibm.wbimonitor.dataservices.rm.WBIReplicationManager;
import com.ibm.wbimonitor.dataservices.rm.utils.RMLogger;
import com.ibm.wbimonitor.dataservices.schemagenerator.omutils.OMUtil;
import com.ibm.wbimonitor.dataservices.util.GeneratorResult;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManagerFactory;
import com.ibm.wbimonitor.repository.RepositoryAccess;
import com.ibm.wbimonitor.repository.beans.ObservationModelVersionBean;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.sql.SQLException;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.resource.impl.URIConverterImpl;

/**
 * This is a wrapper that is used to invoke the schema generator
 * 
 */
public class SchemaGenWrapper
{
	
    private static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005.";

  // Logger
  private static Logger logger = null;

  private static ArrayList consoleErrors = null;  

  public static String oldModelFilename = null;

  /**
   * <p> Main entry point for the schema generator. </p>
   *
   * @param modelString              the observation model
   * @param configProperties the configuration properties
   * @param tablespaceProperties the tablespace properties
   * @return the messages collected for the console
   */
  public static synchronized ArrayList wasInvoke(String modelString, Properties configProperties, Properties tablespaceProperties)
  {
    logger = Logger.getLogger("com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGeneratorWrapper",
                                     "com.ibm.wbimonitor.dataservices.schemagenerator.messages.messages");

    // consoleErrors is static and replaced on every call. loadOM and getLastVersionID append to
    // it, so they rely on it being set here first.
    consoleErrors = new ArrayList();  

    // get file name
    File lockFile = new File("schemaGenerator.lock");
    // The lock lives in the current working directory, so only runs started from the same
    // directory exclude each other. Every return after the lock is created must delete it, or
    // later runs stop with CWMSC0060E. main deletes any leftover lock before calling this.
    String lockFileName = lockFile.getAbsoluteFile().toString();  // compute full path
    // create lock file and exit if already exists
    try {
      // createNewFile checks and creates in one step, so of two runs racing here only one gets
      // true.
      if (!lockFile.createNewFile()) {
        consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenWrapper", "wasInvoke()", "CWMSC0060E", lockFileName));
        // abort since lock file already exists
        return consoleErrors;
      }
    } catch (IOException e1) {      
      consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenWrapper", "wasInvoke()", "CWMSC0061E", e1));
      // abort since lock file cannot be created
      return consoleErrors;
    }

    try {
    SchemaGenerator genMain = new SchemaGenerator();
    SchemaGenErrorExtns bSucc = null;

    //////////////////////////////////////////////////////////
    // convert String to EncodedString - like a Document object
    byte [] bStr = null;
    try {
      bStr = modelString.getBytes("UTF-8");
    }
    catch(UnsupportedEncodingException uee) {
        FFDCFilter.processException(uee, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenWrapper.wasInvoke","9126" );
      GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGeneratorWrapper", "wasInvoke()", "CWMSC0001E", uee);
      //we can't generate valid code
      genMain.setOutputValid(false);
      return consoleErrors;
    }

    //////////////////////////////////////////////////////////
    // Load the model into memory
    Resource myGlowModel = null;
    myGlowModel = loadOM(bStr);  // messages are logged by loadOM
    if (myGlowModel == null) {
        // we can't generate valid code
        genMain.setOutputValid(false);
        return consoleErrors;  // abort
    }

    //////////////////////////////////////////////////////////
    // Get the current date and time
    Date now = new Date (System.currentTimeMillis());
    Calendar gCal = new GregorianCalendar();
    
    // date and time stamp, not used in the output path
    StringBuffer name = new StringBuffer();
    name.append(gCal.get(Calendar.YEAR)).append("_");
    name.append((gCal.get(Calendar.MONTH) < 10) ? "0" : "").append(gCal.get(Calendar.MONTH)).append("_");
    name.append((gCal.get(Calendar.DAY_OF_MONTH) < 10) ? "0" : "").append(gCal.get(Calendar.DAY_OF_MONTH)).append("_");
    name.append(gCal.get(Calendar.HOUR_OF_DAY)).append("").append(gCal.get(Calendar.MINUTE)).append("_");
    name.append(gCal.get(Calendar.SECOND)).append("");
    String thisReplString = name.toString();

    // create a subdirectory
    String outputParentDir = configProperties.getProperty(PropConstants.OUTPUT_DIRECTORY_LOCATION);
    String outputDir = outputParentDir + System.getProperty("file.separator") + "schemagen";
    // Rewrites the caller's Properties in place, and the jar maker and chmod below read the new
    // value. Example: "/out" becomes "/out/schemagen" with a "/" separator. A missing property
    // gives "null/schemagen", and passing the same object again nests another level.
    configProperties.setProperty(PropConstants.OUTPUT_DIRECTORY_LOCATION, outputDir);  //pass new dir to generator

    RMMetaDataGenerator mdGen = null;
    mdGen = genMain.doGeneration(myGlowModel, configProperties, tablespaceProperties, consoleErrors);

    if (!genMain.isOutputValid()) {
      consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenWrapper", "wasInvoke()", "CWMSC0019E"));//  Console output
      return consoleErrors;  // return status in console output
    }
    if(genMain.wereWarningsOutput())
    	consoleErrors.add(GeneratorError.logHelper(logger, Level.WARNING, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenWrapper", "wasInvoke()", "CWMSC0058W"));
    else
       consoleErrors.add(GeneratorError.logHelper(logger, Level.INFO, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenWrapper", "wasInvoke()", "CWMSC0057I"));
     
    // create cube metadata
    boolean bReportedWarnings=false;
    boolean bReportedErrors = false;

    // An exception from cube metadata generation is reported to the console but does not stop the
    // replication and jar steps.
    try {
      GenerateCVMetadata genCVMetaData = new GenerateCVMetadata();
      genCVMetaData.dogeneration(myGlowModel, configProperties, consoleErrors);
      bReportedWarnings = genCVMetaData.isBWarningsFlag();  // get warnings and errors found during metadata generation
      bReportedErrors = genCVMetaData.isBErrorsFlag();      
    } catch (Exception e) {
        FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenWrapper.wasInvoke","126" );
      String tmerr = GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGeneratorWrapper", "wasInvoke()", "CWMSC0001E", e);
      consoleErrors.add(tmerr);
    }

    // generate the replication manager artifacts
    ResourceSet pmm = null;
    RepositoryAccess ra = genMain.getRepos();  // Get repository access object
    // Need to get the version ID
    long vID = getLastVersionID(OMUtil.instance().findRootObservationModel(myGlowModel).getName(), ra);
    // Only an SQL failure gives a negative ID. A model with no stored versions yields 0, and
    // generation continues.
    if(vID<0){
      return consoleErrors; //Needs to abort since version ID was not found...
    }
    
    GeneratorResult gResult = WBIReplicationManager.getInstance().generateReplicationManagerArtifacts(mdGen.getRMOM(), vID, configProperties, tablespaceProperties);
    // Result codes below 2 are informational, 2 and 3 are warnings, and 4 and up are errors. The
    // result message is added to the console output in every case.
    boolean bgenerationWarnings = false;
    boolean bgenerationErrors   = false;
    // test and report generator result
    if (gResult.getGeneratorResultCode() < 2 ) {
    	GeneratorError.logHelper(logger, Level.INFO, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGeneratorWrapper", "wasInvoke()", "CWMSC0039I", new String[] {new Integer(gResult.getGeneratorResultCode()).toString(),gResult.getGeneratorResultMessage()});
    } else if (gResult.getGeneratorResultCode() < 4  ) {
    	bgenerationWarnings = true;
    	GeneratorError.logHelper(logger, Level.WARNING, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGeneratorWrapper", "wasInvoke()", "CWMSC0065W", new String[] {new Integer(gResult.getGeneratorResultCode()).toString(),gResult.getGeneratorResultMessage()});
    } 
    else 
    {
    	bgenerationErrors =true;
    	GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGeneratorWrapper", "wasInvoke()", "CWMSC0066E", new String[] {new Integer(gResult.getGeneratorResultCode()).toString(),gResult.getGeneratorResultMessage()});   
    }
    consoleErrors.add(gResult.getGeneratorResultMessage());
   
   // generate the jar file
   SchemaGenJarMaker generateJar = new SchemaGenJarMaker();
   generateJar.generateJar(configProperties.getProperty(PropConstants.OUTPUT_DIRECTORY_LOCATION), modelString, consoleErrors);   
   setFilePermissions(configProperties.getProperty(PropConstants.OUTPUT_DIRECTORY_LOCATION));  // set file perms after file creation
    
   // set completion flag
     if ( bgenerationErrors || !genMain.isOutputValid() || bReportedErrors) {
         // Errors take precedence over warnings: any error flag gives CWMSC0069E even when
         // warnings were also seen.
         consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGeneratorWrapper", "wasInvoke()", "CWMSC0069E"));//  Console output
       }
    else { 
      if((bgenerationWarnings || genMain.wereWarningsOutput() || bReportedWarnings )){
         consoleErrors.add(GeneratorError.logHelper(logger, Level.WARNING, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGeneratorWrapper", "wasInvoke()", "CWMSC0068W"));//  Console output
         }
       else consoleErrors.add(GeneratorError.logHelper(logger, Level.INFO, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGeneratorWrapper", "wasInvoke()", "CWMSC0067I"));//  Console output
    } 

    return consoleErrors;
    } finally {
      // Make sure the lock file is removed
      lockFile.delete();
    }

  }
  
  /**
   * Runs the data services generator for a version registered in the lifecycle repository
   * (jdbc/mon/RepositoryDatabase), on its stored model, else on its observation model in the repository. The
   * configuration names the tablespace properties file and the output directory as PropConstants keys.
   * Result code 0 with the console messages when the generated output is valid, otherwise -1.
   */
  public static synchronized LifecycleResultsBean runDSG(String modelId, long version, Properties config)
  {
    try {
      LifecycleRepositoryManager repository = LifecycleRepositoryManagerFactory.getInstance("jdbc/mon/RepositoryDatabase");
      byte[] model;
      try {
        model = repository.getModel(modelId, version);
      } finally {
        repository.disconnect();
      }
      if (model.length == 0) {
        // a console-imported observation model's version holds no model: the repository keeps its observation model, imported
        // with the version, which is therefore among the deployed versions the generator's change management compares it to
        model = new RepositoryAccess((javax.sql.DataSource) new javax.naming.InitialContext().lookup(Constants.REPOS_DATASOURCE)).getOMModel(modelId, version);
        config.setProperty(PropConstants.IGNORE_OLDER_DEPLOYMENTS, "TRUE");
      }
      Properties tablespaceProperties = new Properties();
      InputStream in = new FileInputStream(config.getProperty(PropConstants.TABLESPACE_SETTINGS_PROPERTIES_FILE));
      try {
        tablespaceProperties.load(in);
      } finally {
        in.close();
      }
      SchemaGenerator.setOutputValid(false);
      ArrayList messages = wasInvoke(new String(model, "UTF-8"), config, tablespaceProperties);
      return new LifecycleResultsBean(SchemaGenerator.isOutputValid() ? 0 : -1, null, (String[]) messages.toArray(new String[messages.size()]));
    } catch (Exception e) {
      FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenWrapper.runDSG", "1");
      return new LifecycleResultsBean(-1, e, new String[] {e.toString()});
    }
  }

  /**
   * Runs the data services generator with the tablespace file, output directory and replication
   * paths given one by one; empty paths are left out of the configuration.
   */
  public static LifecycleResultsBean runDSG(String modelId, long version, String tableSpaceFileName, String outputDirectory,
      boolean runFlag, String rmInstallDirectory, String stateCapturePath, String datamartApplyPath, int option)
  {
    Properties config = new Properties();
    config.setProperty(PropConstants.TABLESPACE_SETTINGS_PROPERTIES_FILE, tableSpaceFileName);
    config.setProperty(PropConstants.OUTPUT_DIRECTORY_LOCATION, outputDirectory);
    String[][] paths = {{PropConstants.RM_INSTALLATION_DIRECTORY, rmInstallDirectory},
        {PropConstants.STATE_CAPTURE_LOG_PATH, stateCapturePath}, {PropConstants.HISTORICAL_APPLY_LOG_PATH, datamartApplyPath}};
    for (int i = 0; i < paths.length; i++) {
      if (paths[i][1] != null && paths[i][1].length() > 0)
        config.setProperty(paths[i][0], paths[i][1]);
    }
    return runDSG(modelId, version, config);
  }

  /**
   * The main method
   */
  public static void main(String[] args)
  {
    // process arguments
    if ( args.length != 3 && args.length != 4)
      {
        // Exits with status 0 after printing usage.
        System.out.println("Usage: SchemaGenerator modelfilename configfilename tablespacepropertiesfilename [optional prior version model name]");
        System.exit(0);
      }

    logger = Logger.getLogger("com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGeneratorWrapper",
                                     "com.ibm.wbimonitor.dataservices.schemagenerator.messages.messages");

    String eModelFileName = args[0];  // file name of glow model 
    String configFileName = args[1];  // configuration properties file name 
    String tabspacePropertiesName = args[2];  // tablespace properties file name 
    Properties configProperties = new Properties();
    Properties tablespaceProperties = new Properties();  // tablespace properties file
    RMLogger.setLevel(3);  // log errors
    
    File lockFile2 = new File("schemaGenerator.lock");  // delete lock file if it already exists
    try {
      lockFile2.delete();
    } catch (Exception e2) {}

      try {
        // A failed load is only printed, and the run continues with whatever properties were
        // loaded, possibly none.
        InputStream configIn = new FileInputStream(configFileName);
        try {
          configProperties.load(configIn);  // output the exception message
        } finally {
          configIn.close();
        }
      } catch (Exception e) {      
          FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenWrapper.main","189" );
        System.out.println("Error loading config properties file: "+configFileName) ;
      }
        
    // Get the prior version model name
      oldModelFilename = null;
      // A fourth argument records the prior model file in the static oldModelFilename and forces
      // IGNORE_OLDER_DEPLOYMENTS to "FALSE". With three arguments the configured value is kept and
      // oldModelFilename stays null.
      if ( args.length == 4) {
    	  oldModelFilename  = args[3];
    	  configProperties.put(PropConstants.IGNORE_OLDER_DEPLOYMENTS, "FALSE");
      }
    
      // load tablespace properties file
       try {
         InputStream tabspaceIn = new FileInputStream(tabspacePropertiesName);
         try {
           tablespaceProperties.load(tabspaceIn);
         } finally {
           tabspaceIn.close();
         }
       } catch (Exception e) {      
           FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenWrapper.main","209" );
         System.out.println("Error loading tablespace properties file: "+tabspacePropertiesName);
       }


    //////////////////////////////////////////////////////////
    // Read the observation model file
    String content = "";  // XML file contents
    StringBuffer s = new StringBuffer("");
    try {
      // Use UTF-8 to read the BOM files as unicode (which is what they are)
      // rather than with the default encoding
      BufferedReader br = new BufferedReader(
              new InputStreamReader(new FileInputStream(eModelFileName), Charset.forName("UTF-8")));
      try {
      String line = br.readLine();
      while (line != null) {
        // readLine drops line terminators, so CRLF files are rejoined with "\n" and the content
        // always ends in a newline. Anything after the final '>' is later blanked by loadOM.
        s.append(line+"\n");
        line = br.readLine();
      }
      } finally {
        br.close();
      }
    } catch(FileNotFoundException fnfe) {
        FFDCFilter.processException(fnfe, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenWrapper.main","229" );
      System.out.println("Error opening file: "+eModelFileName+" exception: "+fnfe);  // print to console
       return;  // abort
    } catch (IOException ioe) {
        FFDCFilter.processException(ioe, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenWrapper.main","235" );
      System.out.println("Error reading file: "+eModelFileName+" exception: "+ioe);  // print to console
      return;  // abort
    }
    
    content = s.toString();
    
    wasInvoke(content, configProperties, tablespaceProperties);
  }


  /**
   * Load an observation model from its contents
   *
   * @param emodelContent   The extended model as UTF-8 bytes
   *
   * @return A loaded extended model, or null if it could not be loaded
   */
  public static Resource loadOM(byte [] emodelContent)
  {
    Resource em_res = null;
    String filename2 = null;

    filename2 = (new Long(System.currentTimeMillis())).toString()+".xmi";
    
    // The loop after this log overwrites every byte after the last '>' with a space, in the
    // caller's array, so trailing text never reaches the XML parser. Index 0 is never touched, and
    // with no '>' at all everything from index 1 on is blanked. Example: "<om/>\n" becomes "<om/>
    // " with the same length.
    GeneratorError.logHelper(logger, Level.FINEST, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGeneratorWrapper", "loadOM()", "CWMSC0054I", (new Time(System.currentTimeMillis())).toString());

    // the content should end with the closing '>' of the xml document
    for (int i= (emodelContent.length - 1); ((i > 0) && (emodelContent[i] != '>'));i--) emodelContent[i] = ' ';  //change all characters after last ">" symbol to spaces
    
    try {
      // initialize the model packages
      VersioncontrolPackageImpl.init();
      ModelsPackageImpl.init();
      ModelPackageImpl.init();
      // load the model from the XMI
      List ModelResources = new ArrayList();
      // Register the XMI extension factory
      Resource.Factory.Registry reg = Resource.Factory.Registry.INSTANCE;
      // Hook the reader to the process file extension.
      reg.getExtensionToFactoryMap().put("xmi", new BToolsXMIResourceFactoryImpl());
      Map options = new HashMap();
      options.put("DECLARE_XML", Boolean.TRUE);  // Round trip the XML declaration line.
      options.put("ENCODING", "UTF-8");
      // Create the resource set
      ResourceSet  resourceSet = new ResourceSetImpl();
      // The registry is the global EMF instance, so the xmi mapping set above stays in force for
      // the whole process.
      resourceSet.setResourceFactoryRegistry(reg);

      // create a ByteInputStream converter to convert the string to a Ecore model
      StreamURIConverter streamReader = (new SchemaGenWrapper()).new StreamURIConverter();
      streamReader.setInputStream(new ByteArrayInputStream(emodelContent));
      resourceSet.setURIConverter(streamReader);

      // No file of this name is read. Its ".xmi" extension only selects the factory registered
      // above, and the converter supplies the bytes.
      em_res = resourceSet.getResource(URI.createFileURI("dummy.xmi"), true);

      em_res.load(options);  // load the model

    }  catch(Exception ex) {
        FFDCFilter.processException(ex, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenWrapper.loadOM","311" );
      
      String[] msgIns2 = {"",""};
      msgIns2[0] = "";
      msgIns2[1] = ex.toString();
      consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGeneratorWrapper", "loadOM()", "CWMSC0034E", msgIns2));  // Console output
      SchemaGenerator.setOutputValid(false);
      return null; // return null on errors
    };
    GeneratorError.logHelper(logger, Level.FINEST, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGeneratorWrapper", "loadOM()", "CWMSC0055I", (new Time(System.currentTimeMillis())).toString());
    return em_res;

  }
  
  /**
   * Hands the one stream given to setInputStream to every read, whatever the URI. One converter
   * can therefore feed only one resource load, and a second read gets the already consumed stream.
   * Output requests get fOutput, which stays null until setOutputStream is called.
   */
  private class StreamURIConverter extends URIConverterImpl {
      private static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005.";
      private InputStream fInput;
      private OutputStream fOutput;

      public StreamURIConverter() {
      }

      public void setInputStream(InputStream stream){
          if (stream == null){
              throw new IllegalStateException("InputStream can't be null");
          }
          fInput = stream;
      }

      public void setOutputStream(OutputStream stream){
          if (stream == null){
              throw new IllegalStateException("OutputStream can't be null");
          }
          fOutput = stream;
      }

      public URI normalize(URI uri){
          return uri;
      }

      public InputStream createInputStream(URI uri) throws IOException {
          return fInput; // the uri is ignored
      }

      public OutputStream createOutputStream(URI uri) throws IOException {
          return fOutput;
      }

  }
  
  /**
   * Load an observation model from an XMI file
   *
   * @param emodelFilename  The qualified file name of the XMI file from which the model resources are to be read.
   *
   */
  public static Resource loadOMFromFile(String emodelFilename)
  {
    // read the file into a string buffer
    StringBuffer s = new StringBuffer("");
    // If the file cannot be opened or read, the error is logged, and whatever was read so far,
    // possibly nothing, still goes to loadOM. loadOM returns null if it cannot load it.
    try {
      BufferedReader br = new BufferedReader(
          new InputStreamReader(new FileInputStream(emodelFilename), Charset.forName("UTF-8")));
      try {
      String line = br.readLine();
      while (line != null) {
          s.append(line+"\n");
          line = br.readLine();
         }
      } finally {
        br.close();
      }
      } catch(FileNotFoundException fnfe) {
          FFDCFilter.processException(fnfe, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenWrapper.loadOMFromFile","352" );
          GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGeneratorWrapper", "loadOMFromFile()",  "CWMSC0056E", new String[] {emodelFilename,fnfe.toString()});
     } catch (IOException ioe) {
         FFDCFilter.processException(ioe, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenWrapper.loadOMFromFile","358" );
         GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGeneratorWrapper", "loadOMFromFile()",  "CWMSC0056E", new String[] {emodelFilename,ioe.toString()});
     }

    // now convert string to Resource
      //////////////////////////////////////////////////////////
      // convert String to EncodedString
      byte [] bStr = null;
      try {
    	// convert the model string created above to a byte array
          bStr = s.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException uee) {
        	System.out.println(uee);
        }

      //turn the byte array of the xml file into a Resource
      return loadOM(bStr);
  }
  
  /**
   * Returns the highest version ID stored for the named observation model. After an SQLException
   * it returns -1, marks the output invalid and adds CWMSC0030E to consoleErrors.
   */
  public static long getLastVersionID(String omName, RepositoryAccess ra)
  {
  	try {
		// Get all versions for this model
		List modelVersions = ra.getObservationModelVersions(omName);
		
		// find latest version ID for this OM
		Iterator i = modelVersions.iterator();
		// Starting at 0 means an empty list, or one whose IDs are all 0 or below, returns 0.
		// Example: versions 3, 7 and 5 give 7.
		long maxVersionID = 0;
		    
		while (i.hasNext()) {
		    ObservationModelVersionBean omvb = (ObservationModelVersionBean)i.next();
		    if (omvb.getVersionId() > maxVersionID) maxVersionID = omvb.getVersionId();
		}
		return maxVersionID;
	}catch (SQLException e) {
		// Log the error and return -1
		FFDCFilter.processException(e,
				"com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenWrapper.getLastVersionID",
				"392");
		consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGeneratorWrapper", "getLastVersionID()", "CWMSC0030E"));
		SchemaGenerator.setOutputValid(false);
     }
  	return -1;
  }
  
  /**
   * Only where os.name lacks "Windows", this recursively grants group and others read, write and
   * execute on dirName. Runtime.exec starts chmod without waiting, so it may still be running when
   * this returns, and its exit status is not checked. An IOException from starting it is only
   * logged as a warning.
   */
  public static void setFilePermissions(String dirName) {

		//add execute to file permissions
		if (System.getProperty("os.name").indexOf("Windows") == -1) {
			// if its not a windows environment, modify all files including directory and subdirectories
			try {
				Runtime.getRuntime().exec(new String[] {"chmod", "-R", "og+rwx", String.valueOf(dirName)});
			} catch(IOException ioe) {
				GeneratorError.logHelper(logger, Level.WARNING, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGeneratorWrapper", "setFilePermissions()",  "CWMSC0064W", ioe);
			} 
		}     
  }
}
