package com.ibm.wbimonitor.dataservices.abx;

import com.alphablox.blox.AdminBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.ServerBloxNotFoundException;
import com.alphablox.blox.repository.Cube;
import com.ibm.wbimonitor.repository.RepositoryAccess;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.sql.DataSource;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is responsible for setting up ABX cubes according to the information in
 * the CubeViews XML configuration document. 
 */
public class AlphaBloxSetup  {

  
  private static final String COPYRIGHT =
    "(C) Copyright IBM Corporation 2005.";

  // Instance variables
  // --------------------------

  private String cvMetaData = null;

  // Name of the temp file holding the XML

  private String tempFile = null;
  /**
   * Monitor repository database name, filled by accessRepository.
   */
  private String dataSourceName = null;
  private String dataSourceName_Cube = null;

  // Used for storing cube names found in parseing the CV model
  private ArrayList alist = null;

  /**
   * Stream behind the temp file, opened by writeTempFile.
   */
  private FileOutputStream acvFile = null;

  // Used for setting up cubes in ABX
  private AdminBlox adminBlox = null;

  private Properties clientProps = null;

  // Variables for Repository access
  private String schemaName = null;
  private RepositoryAccess repos = null;

  // Indicates the source of the user name used for authentication
  //  when connecting to a supporting data store.
  boolean AASUserAuth = false;

  private static Logger logger = Logger
      .getLogger("com.ibm.wbimonitor.dataservices.abx.AlphaBloxSetup");



  
  
  
  
  /**
   * Using the cubeViews xml document as the source of the cube information,
   * create cubes in Alphablox based on the Cube View component parts in it.
   * 
   * @param cvMetaData the CubeViews XML configuration doc
   * @return retCode
   * @throws AlphaBloxSetupException
   */
  public int init(String cvMetaData) throws AlphaBloxSetupException {

       logger.log(Level.INFO, Messages.getString("CWMSC4000")); 

       this.cvMetaData = cvMetaData;

       // The repository must be read first, because dataSourceName and schemaName are needed to
       // name and create cubes. A repository failure ends init with code 7 before any Alphablox
       // object is made.
       accessRepository();

       // For example a database name MONDB gives MONDB_Cube. A null name gives nullCube, as string
       // concatenation turns null into "null".
       dataSourceName_Cube = dataSourceName + AlphaBloxSetupConstants._CUBE;

       try {

           // Any exception here, not only a ServerBlox one, becomes code 1 with the original
           // exception text as the reason.
           adminBlox = new AdminBlox();

       } catch (Exception e) {

          FFDCFilter.processException(e,
                                      "com.ibm.wbimonitor.dataservices.abx.AlphaBloxSetup.init",
                                      "102",
                                 this);

          logger.log(Level.SEVERE, "AdminBlox exception occurred!  Exception = " + e.getMessage());

          int rc = AlphaBloxSetupConstants.ERROR_CREATING_ABX_ADMINBLOX;

          // Get an instance of the AlphaBloxSetup Exception
          AlphaBloxSetupException sdse = new AlphaBloxSetupException(Messages.getString("CWMSC4005"));

          // Now set the error code and reason attributes
          sdse.setErrorCode(rc);
          sdse.setErrorReason(e.toString());

          throw sdse;

       } 

       // Returns 0 when every cube was set up; a failing cube throws instead of returning a code.
       int retCode = createABXToCVBridge();

       logger.log(Level.INFO, Messages.getString("CWMSC4006"));

       return retCode;

  }   // end init()


  /**
   * Removes from Alphablox the cubes that init set up for the cube views
   * XML document; a cube that is not defined is already removed.
   *
   * @param cvMetaData the CubeViews XML configuration doc
   * @return retCode (0=success)
   * @throws AlphaBloxSetupException
   */
  public int remove(String cvMetaData) throws AlphaBloxSetupException {

       this.cvMetaData = cvMetaData;
       adminBlox = new AdminBlox();
       getCubeNamesFromCVSchema();

       for (int i = 0; i < alist.size(); i++) {
           try {
               Cube cube = adminBlox.getCube((String) alist.get(i));
               cube.stop();
               cube.delete();
               logger.log(Level.INFO, alist.get(i) + " removed ok.");
           } catch (ServerBloxNotFoundException sbnfe) {
               logger.log(Level.FINE, alist.get(i) + " is not defined.");
           }
       }

       return AlphaBloxSetupConstants.SUCCESS;

  }   // end remove()






  


  
  
  /**
   * Obtain the database and schema names of the monitor repository
   * database, through the repository datasource.
   *
   * @throws AlphaBloxSetupException
   */
  private void accessRepository() throws AlphaBloxSetupException {
    
    String METHODNAME = "accessRepository";
    
    logger.log(Level.FINE, "entry to " + METHODNAME);
    
    try {
         
         javax.sql.DataSource repositoryDatasource = null;
         
         // Lookup the monitor repository Datasource
         InitialContext ctx = new InitialContext();
         
         // The lookup, the cast and the repository calls share one catch, so any of them failing
         // gives code 7.
         repositoryDatasource = (javax.sql.DataSource) ctx.lookup(AlphaBloxSetupConstants.MONITOR_REPOS_DB);
         
         // Now, get an instance of the repository, using the data source
         repos = new RepositoryAccess (repositoryDatasource);
         
         // Go get the Monitor repository database name
         dataSourceName = repos.getDatabaseName(2);
         schemaName = repos.getSchemaName(2);
         
         logger.log(Level.INFO, "dataSourceName = " + dataSourceName);
         logger.log(Level.INFO, "schemaName = " + schemaName);
         
    } catch (Exception e) {


      FFDCFilter.processException(e,
                                  "com.ibm.wbimonitor.dataservices.abx.AlphaBloxSetup.accessRepository",
                                  "142",
                             this);

       logger.log(Level.INFO, "Exception accessing monitor repository database.");
       logger.log(Level.INFO, "Exception = " + e.toString());

       // Get an instance of the AlphaBloxSetup Exception
       AlphaBloxSetupException ase = new AlphaBloxSetupException(Messages.getString("CWMSC4008"));

       // Now set the error code and reason attributes
       ase.setErrorCode(AlphaBloxSetupConstants.ERROR_ACCESSING_MONITORREPOSITORY);
       ase.setErrorReason(e.toString());
       
       throw ase;
       
    }
    
    logger.log(Level.FINE, "exit to " + METHODNAME);
  }

  
  
  
  
  
  
  /**
   * Calls getCubeNamesFromCVSchema to parse the cube view XML and then sets up
   * an Alphablox cube for each cube name found.
   *
   * @return rc (0=success, nnn= failure)
   * @throws AlphaBloxSetupException
   */
  private int createABXToCVBridge() throws AlphaBloxSetupException {

    String METHODNAME = "createABXToCVBridge";

    int retCode = AlphaBloxSetupConstants.SUCCESS;

    logger.log(Level.FINE, "Entry to " + METHODNAME);

    // Make a list of Cube names in order to validate cube definitions
    // and retrieve cube defintions for setting up cubes
    retCode = getCubeNamesFromCVSchema();

    // getCubeNamesFromCVSchema returns SUCCESS or throws, so this branch is always taken when
    // reached.
    if (retCode == 0) {

        // A document with no cube elements gives an empty list, sets up nothing and still returns
        // 0.
        int nbrCubes = alist.size();

        for (int i = 0; i < nbrCubes; i++) {

            // Cubes are handled in document order. The first one that throws stops the loop, and
            // cubes before it stay restarted or created.
            retCode = setupCube((String) alist.get(i));

        }

    }

    logger.log(Level.FINE, "Exit to " + METHODNAME);

    return retCode;

  }  // end of createABXToCVBridge()


  
  
  
  
  





  /**
   * Parses the cube views XML and collects the cube names.
   *
   * @return rc (0= success, nnn=failure)
   * @throws AlphaBloxSetupException
   */
  private int getCubeNamesFromCVSchema() throws AlphaBloxSetupException {

      int retCode = AlphaBloxSetupConstants.SUCCESS;
      String METHODNAME = "getCubeNamesFromCVSchema";

      logger.log(Level.FINE, "Entry to " + METHODNAME);

      // For storing cube names

      alist = new ArrayList();

      // Write the cv meta data xml string to a temp file
      // so DOM can parse it as a file.
      writeTempFile(cvMetaData);

      Document doc = null;

      // writeTempFile swallows its own errors and clears tempFile, so a write failure shows up here
      // as a parse failure with code 4.
      try {

          DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

          // Do not resolve external entities
          factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
          // setFeature throws ParserConfigurationException if the parser does not support a
          // feature; that lands in the catch below and is reported as code 4.
          factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

          // The factory is not namespace-aware by default, so processDOM compares qualified names
          // as written.
          DocumentBuilder docBuilder = factory.newDocumentBuilder();

          /* Parse the tempfile into a doc object */
          doc = docBuilder.parse(tempFile);

          Node startNode = doc.getDocumentElement();

          processDOM(startNode);

      } catch (Exception e) {

         FFDCFilter.processException(e,
                                     "com.ibm.wbimonitor.dataservices.abx.AlphaBloxSetup.getCubeNamesFromCVSchema",
                                     "368",
                                this);

         logger.log(Level.SEVERE, Messages.getString("CWMSC4007"));
         logger.log(Level.FINER, "Exception = " + e.toString());

         // Error code "4" indicates an error parsing the doc.
         retCode = AlphaBloxSetupConstants.ERROR_PARSING_CUBEVIEWS_XML_FILE;
         
         // Get an instance of the AlphaBloxSetup Exception
         AlphaBloxSetupException dsse = new AlphaBloxSetupException(Messages.getString("CWMSC4007"));

         // Now set the error code and reason attributes
         dsse.setErrorCode(retCode);
         dsse.setErrorReason(e.toString());
         
         // Because this throws, the method only ever returns SUCCESS.
         throw dsse;

      }

      logger.log(Level.FINE, "Exit from " + METHODNAME);

      return retCode;

  } // end getCubeNamesFromCVSchema()







  /**
   * Receives dom node for parsing and collects the name attribute of each
   * direct child "cube" element.
   *
   * @param node (DOM node passed to start parsing, this is the documentElement node)
   */
  private void processDOM(Node node) {

    List returnedNodes = null;
    Node targetNode = null;

    NodeList subNodes = null;
    subNodes = node.getChildNodes();

    // Process child nodes to get next level attributes
    for (int i = 0; i < subNodes.getLength(); i++) {

       Node childNode = subNodes.item(i);

       // Only direct children of the root are checked, on the exact name, so a prefixed element
       // such as cv:cube or a cube nested deeper is not collected. Text and comment nodes are
       // named #text and #comment and never match.
       if (childNode.getNodeName().equals("cube")) {
             
             NamedNodeMap attributes = childNode.getAttributes();

             for (int j = 0; j < attributes.getLength(); j++) {

                 // A cube element with no name attribute adds nothing. Two cube elements with the
                 // same name add it twice, and that cube is then set up twice.
                 Node attribute = attributes.item(j);

                 //get cube definition node name
                 if (attribute.getNodeName().equals("name")) {

                     // Create an array list of cube names from the cubeviews file
                     // that we'll use for validation and cube definition
                     alist.add(attribute.getNodeValue());
                     logger.log(Level.FINER, "Cube found. Name = " + attribute.getNodeValue()); 
                     
                 }
                 
              }
         }
      }
  }      // end processDOM()








  // ---------------------------------------------------------
  // Helper Methods 
  // - for writing temporary file containing XML source.
  // ---------------------------------------------------------

  /**
   * Writes the cube definitions XML file to a temp file.
   *
   * @param metaData
   */
  private void writeTempFile(String metaData) {
             
      String METHODNAME = "writeTempFile";

      logger.log(Level.FINE, "entry to " + METHODNAME + ". ");

      OutputStreamWriter acvWriter = null;

      // A fixed relative name resolved against the working directory, so each call overwrites the
      // same file.
      tempFile = "cvtemp.xml";

      try {

          // This tempfile containing xml source is the file name passed to the
          // document parser.

          acvFile = new FileOutputStream(tempFile);
          // Written as UTF-8. The parser detects the encoding from the file itself, which matches
          // when the XML declares UTF-8 or no encoding.
          acvWriter = new OutputStreamWriter(acvFile, "UTF-8");
          
         acvWriter.write(metaData);
         
         acvWriter.flush();
         acvWriter.close();

      } catch (Exception e) {

          FFDCFilter.processException(e,
                                      "com.ibm.wbimonitor.dataservices.abx.AlphaBloxSetup.writeTempFile",
                                      "571",
                                  this);

          // Errors are logged and recorded in FFDC but not rethrown; the temp file name is
          // cleared so the caller's parse fails.
          logger.log(Level.FINER, e.toString());

      tempFile = null;
      return;

      } 

      PrintWriter outStream = new PrintWriter(acvFile);
      outStream.print(metaData);
      outStream.close();

      logger.log(Level.FINE, "exit to " + METHODNAME + ". ");

  }  // end writeTempFile()




  /**
   * Loads the contents of the given file as a single string, with the
   * line breaks removed.  Used by main.
   *
   * @param fileName
   * @return the file contents, or null if the file could not be read
   */
  private String loadXMLFile (String fileName) {

    // Each line is followed by a space. For example lines "<a>" and "b</a>" become "<a> b</a> ",
    // so tokens split across a line break stay separated.
    String validateString = "";
    BufferedReader bufferedReader = null;
    ArrayList returnList = new ArrayList();

    try{
        bufferedReader = new BufferedReader(new FileReader(fileName));

        String temp;

        while ((temp = bufferedReader.readLine()) != null) {
            returnList.add(temp);
        }

    } catch (FileNotFoundException fnf) {

       FFDCFilter.processException(fnf,
                                   "com.ibm.wbimonitor.dataservices.abx.AlphaBloxSetup.loadXMLFile",
                                   "452",
                              this);


        System.out.println(fnf);
        // Returns null for a missing or unreadable file; an empty file gives an empty string.
        return null;

    } catch (IOException ioe) {

       FFDCFilter.processException(ioe,
                                   "com.ibm.wbimonitor.dataservices.abx.AlphaBloxSetup.loadXMLFile",
                                   "456",
                              this);

        System.out.println(ioe);
        return null;

    } finally {

        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (IOException ce) {
                logger.log(Level.FINER, ce.toString());
            }
        }

    }

    int len = returnList.size();

    for (int i = 0; i < len ; i++) {

        validateString = validateString.concat((String) returnList.get(i)).concat(" ");

    }

    return validateString;

  }   // end loadXMLFile





  
  
  

  /**
   * Called for each cube namein the cubeviews xml file to start the cube.
   *
   * @param cubeName
   */
  private int setupCube(String cubeName) throws AlphaBloxSetupException {

    int rc = AlphaBloxSetupConstants.SUCCESS;

    String METHODNAME = "setupCube";

    logger.log(Level.FINE, "entry to " + METHODNAME);

    // Used when calling createCubeDefinition()
    boolean useRepository = true;
    Cube cube = null;

    List messageStrings = new ArrayList();

    int nStatus = 1;

    // getCube throwing ServerBloxNotFoundException is what selects the create path below; a cube
    // that is found takes the restart path.
    try {

         // Get a reference to an existing cube object.
         // If there are no exceptions thrown we know that the cube already exists,
         // and we simply need to restart it. Otherwise we have to create the cube first.

         cube = adminBlox.getCube(cubeName);

         // Since the cube already exists, restart it.
         try {

               // Restart order is stop, reload data, mark enabled, start. A ServerBloxException in
               // any of these steps becomes code 5.
               cube.isStarted();
               cube.stop();
               cube.refreshData();
               cube.getDefinition().setCubeEnabled(true);
               cube.start();

               logger.log(Level.INFO, cubeName + " started ok.");

         } catch (ServerBloxException sbe) {
           
               FFDCFilter.processException(sbe,
                                           "com.ibm.wbimonitor.dataservices.abx.AlphaBloxSetup.setupCube",
                                           "497",
                                      this);
          
               logger.log(Level.SEVERE, "setupCube Exception -- 001.");
               logger.log(Level.FINER,"ServerBloxException = " + sbe);

               rc = AlphaBloxSetupConstants.ERROR_RESTARTING_EXISTING_CUBE;

               // Get an instance of the AlphaBloxSetup Exception
               AlphaBloxSetupException ase = new AlphaBloxSetupException(Messages.getString("CWMSC4003"));

               // Now set the error code and reason attributes
               ase.setErrorCode(AlphaBloxSetupConstants.ERROR_RESTARTING_EXISTING_CUBE    );
               ase.setErrorReason(sbe.toString());
               
               throw ase;
               
           }

    } catch (ServerBloxNotFoundException sbe) {
        
               FFDCFilter.processException(sbe,
                                          "com.ibm.wbimonitor.dataservices.abx.AlphaBloxSetup.setupCube",
                                          "508",
                                     this);

               logger.log(Level.SEVERE, "setupCube caught ServerBloxNotFoundException");
               logger.log(Level.FINER,"ServerBloxException = " + sbe);

               // The definition is built from the full cube views document and the named cube in
               // it. messageStrings collects notes from createCubeDefinition and is logged only if
               // a later step fails.
               try {

                     // The cube does not yet exist. Create the definiton and
                     // add it to the AdminBlox so we can set the cube attribute
                     // `enabled` to true
                     cube = adminBlox.createCube(Cube.createCubeDefinition(dataSourceName,
                                                                           cvMetaData,
                                                                           schemaName,
                                                                           cubeName,
                                                                           useRepository,
                                                                           messageStrings));

                     cube.isStarted();

                     // Enabled is set before save, so the stored definition is saved as enabled.
                     cube.getDefinition().setCubeEnabled(true);

                     // Save the new cube definition
                     cube.save();

                     // Start the cube
                     cube.start();

                     logger.log(Level.INFO, cubeName + " started ok.");

               } catch (ServerBloxException sbe2){

                     FFDCFilter.processException(sbe2,
                                                 "com.ibm.wbimonitor.dataservices.abx.AlphaBloxSetup.setupCube",
                                                 "531",
                                            this);

                     logger.log(Level.INFO,"ServerBloxException =  " + sbe2);

                     String sbem  = sbe2.getMessage();
                     logger.log(Level.INFO,"sbe msg = " + sbem);

                     int nbr2 = messageStrings.size();

                     for (int i = 0; i < nbr2; i++) {

                        String ms = (String) messageStrings.get(i);
                        logger.log(Level.FINER,"messageStrings say = " + ms);

                     } // end for

                     rc = AlphaBloxSetupConstants.ERROR_STARTING_NEW_CUBE;

                     // Get an instance of the AlphaBloxSetup Exception
                     AlphaBloxSetupException ase = new AlphaBloxSetupException(Messages.getString("CWMSC4004"));

                     // Now set the error code and reason attributes
                     ase.setErrorCode(AlphaBloxSetupConstants.ERROR_STARTING_NEW_CUBE);
                     ase.setErrorReason(sbe2.toString());
                     
                     throw ase;
                     
               }  // end catch

    }  // end catch


    logger.log(Level.FINE, "Exit to " + METHODNAME);

    // Every error path throws, so a normal return is always SUCCESS.
    return rc;

  } // end setupCube





  /**
   * main method
   * 
   * @param args
   */
  public static void main(String[] args) {

        // Specify the source xml file here.
        String fileName = "C:\\TestOutput\\CISS_CubeModelWithCube.xml";

        String cvMetaData = null;

        // Create an instance of this class and initialize some data member
        AlphaBloxSetup abxSetup = new AlphaBloxSetup();

        // A null from an unreadable file is passed on to init unchanged.
        cvMetaData = abxSetup.loadXMLFile(fileName);


        int rc = AlphaBloxSetupConstants.SUCCESS;

        try {
        
            // This runs the full setup, including the repository JNDI lookup. If init throws, rc
            // keeps its initial 0 and 0 is printed.
            rc = abxSetup.init(cvMetaData);
            
        } catch (AlphaBloxSetupException abse) {
           
            FFDCFilter.processException(abse,
                                        "com.ibm.wbimonitor.dataservices.abx.AlphaBloxSetup.main",
                                        "456");
            
            System.out.println("AlphaBloxSetupException thrown!");
           

        }
         
        System.out.println("AlphaBloxSetup.init() returns retCode = " + rc);

  } // end main



} // end class AlphaBloxSetup
