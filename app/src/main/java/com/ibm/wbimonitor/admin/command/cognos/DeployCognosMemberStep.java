/*
 * Runs as a step of the wbmCreateCognosClusterMember or wbmDeleteCognosClusterMember command and,
 * when the named cluster hosts the IBM Cognos application, calls the admin command that adds or
 * removes that member in the Cognos service. executeStep continues only if the parent command is
 * still successful, then branches on commandName to one of two helpers. Each helper reads its
 * parameters from parentTaskCommand, builds the target "WebSphere:cell=<cell>,cluster=<cluster>"
 * and compares it with every Cognos web module target. On a match it runs the admin command and
 * treats a known message ID in the result as success. The cell is looked up once and cached, and
 * both lookups and admin commands go through one local config connection.
 */
package com.ibm.wbimonitor.admin.command.cognos;

import com.ibm.wbimonitor.server.configutil.Application;
import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.ConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.LocalConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.WBMManagementException;
import com.ibm.wbimonitor.server.configutil.WebModule;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.application.AppManagement;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandStepData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandStepMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.cmdframework.provider.TaskCommandResultImpl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Adds or removes a member of a cluster that has the Cognos application deployed
 */
public class DeployCognosMemberStep  extends AbstractCommandStep{
  public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2011.";
  public static String COGNOS_VERSION = "";
  
  private static final String CLASS_NAME = DeployCognosMemberStep.class.getName();
  private static final Logger logger = Logger.getLogger(CLASS_NAME);
  /**
   * Platform file separator, falling back to "/" when the system property is absent.
   */
  public static final String SLASH = System.getProperty("file.separator","/"); 


  /**
   * Shared by the cell lookup and by both admin command calls, so all of them work through this
   * step's config session.
   */
  protected final ConfigServiceConnection configServiceConnection = new LocalConfigServiceConnection();
  /**
   * Filled on first use by getCell and reused afterwards.
   */
  protected Cell cell = null;
  protected String singleServer = null;
  protected String singleNode = null;
  /**
   * Filled from the parent command's parameters by the create and delete helpers each time they
   * run.
   */
  protected String clusterName = null;
  protected String memberName = null;
  protected String memberNode = null;
  
  protected String commandName = null;
  /**
   * Source of the clusterName, memberName and memberNode parameters read by the helpers.
   */
  protected AbstractTaskCommand parentTaskCommand = null;
  
  
private AppManagement appManagement; 
private AdminService adminService;

protected CommandResultImpl commandResult = new CommandResultImpl();
  
  /**
   * Command step constructor
   * @param parentTaskCommand The CommandTask holding this step.
   * @param metadata Metadata for this Step from the XML.
   * @param commandName Name of the command being run.
   */
  public DeployCognosMemberStep( AbstractTaskCommand parentTaskCommand, CommandStepMetadata metadata, String commandName)
  throws CommandNotFoundException
  {
    // commandName is kept because executeStep chooses between create and delete solely by
    // comparing it with the two command names.
    super( parentTaskCommand, metadata );
    this.commandName = commandName;
    this.parentTaskCommand = parentTaskCommand;
  }
  


  /**
   * Command step constructor
   * @param parentTaskCommand The CommandTask holding this step.
   * @param commandStepData Data and runtime metadata for this Step.
   * @param commandName Name of the command being run.
   */
  public DeployCognosMemberStep( AbstractTaskCommand parentTaskCommand, CommandStepData commandStepData, String commandName)
  throws CommandNotFoundException
  {
    // Same as the metadata constructor, but built from runtime step data.
    super( parentTaskCommand, commandStepData );
    this.commandName = commandName;
    this.parentTaskCommand = parentTaskCommand;
  }

  /**
   * No validation is performed for this step.
   * 
   * @exception CommandValidationException
   */
  public void validate()
  throws CommandValidationException
  {
  }
  
  //Get Cell for the deployment
  private Cell getCell()
    throws WBMManagementException {
    // Lazy lookup: the first call fetches the cell through the config session, and later calls
    // return the cached object.
    if ( cell ==null )
        cell = Cell.getCell(configServiceConnection, this.getConfigSession() );
    return cell;
}
  
  //Get Cell name for the target
  private String getCellName() {
    String cellName = null;
    try {
    // On any failure this logs and returns null, so the target becomes
    // "WebSphere:cell=null,cluster=..." and matches no module, leaving the cluster treated as
    // non-Cognos.
    if ( cell == null )
        cell = getCell();
    cellName = cell.getName(); 
    } catch (Exception ex) {
        logger.logp(Level.SEVERE, CLASS_NAME,"getCellName","Problem getting the Cell name:"+ ex.toString());        
    }
    return cellName;
}
    
  /**
   * Execute the step.
   */
  public void executeStep()
  {
      logger.entering(CLASS_NAME, "executeStep");
       // The overall task result decides whether this step runs at all; if an earlier step has
       // already failed, nothing is executed or recorded here.
       TaskCommandResultImpl commandResult = (TaskCommandResultImpl)taskCmd.getCommandResult();
       if (commandResult.isSuccessful())
       {
          CommandResultImpl stepResult = new CommandResultImpl();

          try {          
              // A command name matching neither branch leaves stepResult with no result set, but
              // it is still recorded below.
              if (("wbmCreateCognosClusterMember").equals(this.commandName)){
           
                  // CWMTC2150I reports success; CWMTC2151I covers every false outcome, including a
                  // cluster without Cognos, a failed lookup, or a result lacking the success ID.
                  if(executeCreateMemberStep()) {
                      stepResult.setResult(Messages.getString("CWMTC2150I"));
                  } else {
                      stepResult.setResult(Messages.getString("CWMTC2151I"));
                  }
                  
              } else if ("wbmDeleteCognosClusterMember".equals(this.commandName)){
                  if(executeDeleteMemberStep()){
                      stepResult.setResult(Messages.getString("CWMTC2150I"));
                  } else {
                      stepResult.setResult(Messages.getString("CWMTC2151I"));
                  }
              }                
          } catch ( Throwable ex ) {
              logger.logp(Level.SEVERE, CLASS_NAME,"executeStep","Problem executing the Command:"+ ex.toString());
              stepResult.setException( ex );
              stepResult.setResult(Messages.getString("CWMTC2149E",ex));
              commandResult.setException( ex );
              commandResult.setResult( stepResult);
              ex.printStackTrace();
          }
          // The step result is recorded under the create command's name for both the create and
          // delete commands.
          commandResult.setStepResult( "wbmCreateCognosClusterMember", stepResult);
       }      
       logger.exiting(CLASS_NAME, "executeStep");
 }
  
  private boolean executeCreateMemberStep() throws CommandException{
      logger.entering(CLASS_NAME, "executeCreateMemberStep");      
      boolean cognosCluster = false;
      boolean success = false;
        
      try {
          // For cell "c1" and cluster "cl1" the target is "WebSphere:cell=c1,cluster=cl1", which
          // must equal a module's target string exactly.
          clusterName = (String)parentTaskCommand.getParameter("clusterName");
          logger.logp(Level.FINE, CLASS_NAME,"executeCreateMemberStep"," found clusterName="+ clusterName);
          String clusterTarget = "WebSphere:cell="+this.getCellName()+",cluster="+clusterName;
          logger.logp(Level.FINE,CLASS_NAME,"executeCreateMemberStep"," found the cluster:"+ clusterTarget);
          
          // Looks up the application named "IBM Cognos"; a null result means it is not deployed in
          // the cell, so cognosCluster stays false.
          Application application = this.getCell().getApplication( Constants.COGNOS_APP_NAME );
          if ( application != null ) {
              logger.logp(Level.FINE,CLASS_NAME,"executeCreateMemberStep"," found the application deployed");
              List listWeb =  application.listAllWebModules();
              
              if ( listWeb !=null ) {
                  // The loop does not stop at the first match; any one module targeting the
                  // cluster is enough to mark it as a Cognos cluster.
                  for (Iterator itweb = listWeb.iterator(); itweb.hasNext();) {
                      WebModule webModule = (WebModule) itweb.next();
                      logger.logp(Level.FINE,CLASS_NAME,"executeCreateMemberStep"," deployed to:"+ webModule.getTargetString());
                      if ( webModule.getTargetString().equals(clusterTarget)){
                          cognosCluster = true;
                          logger.logp(Level.FINE,CLASS_NAME,"executeCreateMemberStep"," This cluster is a Cognos cluster");
                      }
                  }
              }  
          }               
      } catch (Exception ex ) {
          // A failure while checking deployment returns false rather than throwing, so executeStep
          // reports CWMTC2151I instead of an error.
          logger.logp(Level.FINE,CLASS_NAME,"executeCreateMemberStep"," unable to see if the ear was deployed:"+ ex.toString());   
          return success;
      }      
      try {
        if ( cognosCluster) {
          // Only the "cluster" key is passed for an add; the admin command receives no member name
          // or node.
          Map apiParms = new HashMap();
          apiParms.put(Constants.PARAMETER_NAME_TARGET_CLUSTER, clusterName);
          // Runs the named admin command in this step's config session against the cell's config
          // object and expects a String result.
          String result = this.configServiceConnection.executeAdminCommand(this.getConfigSession(),
                                                                "wbmAddMemberCognosService", String.class,  
                                                                apiParms, this.getCell().getRealConfigObject());
          if ( result != null ){
              // Success requires the result text to contain CWMTC2100I; a null result or any other
              // text leaves success false.
              if (result.indexOf("CWMTC2100I")> -1) success = true;
          }
        } else 
            logger.logp(Level.FINE,CLASS_NAME,"executeCreateMemberStep"," not a Cognos cluster....done");
      
    } catch (Exception ex) {
        logger.logp(Level.FINE,CLASS_NAME,"executeCreateMemberStep"," unable to deploy the new member:"+ ex.toString());
        // Errors from the admin call are rethrown as CommandException with message CWMTC2149E,
        // which executeStep catches and records as the step's exception.
        throw new CommandException(Messages.getString("CWMTC2149E", ex.toString()));
    }    
     logger.exiting(CLASS_NAME, "executeCreateMemberStep");
     return success;		
   }
  
  /**
   * Removes a member from the Cognos service, using the same cluster check as the create path; the
   * member is removed when wbmDeleteMemberCognosService answers its success, CWMTC2159I. memberName and memberNode are passed under the "server" and "node" keys.
   */
  private boolean executeDeleteMemberStep() throws CommandException{
      logger.entering(CLASS_NAME, "executeDeleteMemberStep");      
      boolean cognosCluster = false;
      boolean success = false;
        
      try {
          // The member name and node go unchanged into the admin command's "server" and "node"
          // entries; only clusterName is used for the Cognos-cluster check.
          clusterName = (String)parentTaskCommand.getParameter("clusterName");
          memberName = (String)parentTaskCommand.getParameter("memberName");
          memberNode = (String)parentTaskCommand.getParameter("memberNode");
          
          logger.logp(Level.FINE, CLASS_NAME,"executeDeleteMemberStep"," found clusterName="+ clusterName);
          String clusterTarget = "WebSphere:cell="+this.getCellName()+",cluster="+clusterName;
          logger.logp(Level.FINE,CLASS_NAME,"executeDeleteMemberStep"," found the cluster:"+ clusterTarget);
          
          Application application = this.getCell().getApplication( Constants.COGNOS_APP_NAME );
          if ( application != null ) {
              logger.logp(Level.FINE,CLASS_NAME,"executeDeleteMemberStep"," found the application deployed");
              List listWeb =  application.listAllWebModules();
              
              if ( listWeb !=null ) {
                  for (Iterator itweb = listWeb.iterator(); itweb.hasNext();) {
                      WebModule webModule = (WebModule) itweb.next();
                      logger.logp(Level.FINE,CLASS_NAME,"executeDeleteMemberStep"," deployed to:"+ webModule.getTargetString());
                      if ( webModule.getTargetString().equals(clusterTarget)){
                          cognosCluster = true;
                          logger.logp(Level.FINE,CLASS_NAME,"executeDeleteMemberStep"," This cluster is a Cognos cluster");
                      }
                  }
              }  
          }               
      } catch (Exception ex ) {
          logger.logp(Level.FINE,CLASS_NAME,"executeDeleteMemberStep"," unable to see if the ear was deployed:"+ ex.toString());   
          return success;
      }      
      try {
      
        // Follows the same match rule as the create path, so a member of a cluster without Cognos
        // is never sent to the delete command.
        if ( cognosCluster) {
          Map apiParms = new HashMap();
          apiParms.put(Constants.PARAMETER_NAME_TARGET_CLUSTER, clusterName);
          apiParms.put(Constants.PARAMETER_NAME_TARGET_SERVER, memberName);
          apiParms.put(Constants.PARAMETER_NAME_TARGET_NODE, memberNode);
          String result = this.configServiceConnection.executeAdminCommand(this.getConfigSession(),
                                                                "wbmDeleteMemberCognosService", String.class,  
                                                                apiParms, this.getCell().getRealConfigObject());
          if ( result != null ){
              if (result.indexOf("CWMTC2159I")> -1) success = true;               
          }
        } else 
            logger.logp(Level.FINE,CLASS_NAME,"executeDeleteMemberStep"," not a Cognos cluster....done");
      
    } catch (Exception ex) {
        logger.logp(Level.FINE,CLASS_NAME,"executeDeleteMemberStep"," unable to deploy the new member:"+ ex.toString());
        // Wrapped the same way as in the create path, so executeStep reports CWMTC2149E.
        throw new CommandException(Messages.getString("CWMTC2149E", ex.toString()));
    }    
     logger.exiting(CLASS_NAME, "executeDeleteMemberStep");
     return success;		
   }
}
