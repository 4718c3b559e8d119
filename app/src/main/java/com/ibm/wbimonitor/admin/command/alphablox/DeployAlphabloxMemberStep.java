/*
 * Command step that checks whether a cluster hosts the application named AlphabloxPlatform and, if
 * it does, runs the MIGRATE admin command for that cluster. executeStep is the entry point: it
 * does work only while the parent task result is still successful, calls executeCreateMemberStep
 * for the ADD step name, and records an inner result under the ADD key of the task result.
 * executeCreateMemberStep reads clusterName from the parent command, builds a cluster target
 * string and scans the application's web modules for a match. The cell is looked up once and
 * cached in the cell field, which getCell and getCellName share.
 */
package com.ibm.wbimonitor.admin.command.alphablox;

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
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * @see com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep
 */
public class DeployAlphabloxMemberStep extends
		AbstractCommandStep {

	public static final String COPYRIGHT = 
		 "Copyright IBM Corporation 2009."; //$NON-NLS-1$
  
   public static String ABX_VERSION = "";
  
    // the logger
  private static final String CLASS_NAME = DeployAlphabloxMemberStep.class.getName();
  private final static Logger logger = Logger.getLogger(CLASS_NAME);   
  
  public static final String SLASH = System.getProperty("file.separator", "/");
  
  /**
   * One local config service connection per step, used both for the cell lookup and for running
   * the MIGRATE command.
   */
  protected final ConfigServiceConnection configServiceConnection = new LocalConfigServiceConnection();
  /**
   * Null until getCell first succeeds, then reused for the life of the step.
   */
  protected Cell cell = null;
  protected String singleServer = null;
  protected String singleNode = null;
  /**
   * Filled from the parent command's clusterName parameter during executeCreateMemberStep.
   */
  protected String clusterName = null;

  protected String commandName = null;
  protected AbstractTaskCommand parentTaskCommand = null;

  private AppManagement appManagement;
  private AdminService adminService;
  
  /**
   * the command result to contain status and messages
   */
  protected CommandResultImpl commandResult = new CommandResultImpl();
  
	/**
	 * Used when the provider creates the step from metadata. commandName decides in executeStep
	 * whether any work is done: only ADD leads to executeCreateMemberStep.
	 */
	public DeployAlphabloxMemberStep(AbstractTaskCommand parentCommand, CommandStepMetadata stepMetadata, String commandName) throws CommandNotFoundException {
	   super(parentCommand, stepMetadata);
	   this.commandName = commandName;
	   this.parentTaskCommand = parentCommand;
	}

  /**
   * Constructor used when the step is loaded from stored step data
   *
   * @param parentCommand AbstractTaskCommand  The Task Command parent
   * @param stepData CommandStepData  The CommandStepData is the data that
   * contains the operation  states that need to be rehydrated.
   * @throws com.ibm.websphere.management.cmdframework.CommandNotFoundException
   */
   public DeployAlphabloxMemberStep(AbstractTaskCommand parentCommand, CommandStepData stepData, String commandName) throws CommandNotFoundException {
     super(parentCommand, stepData);       
     this.commandName = commandName;
     this.parentTaskCommand = parentCommand;
   }
   /** 
     Implements the validate method. 
     @throws com.ibm.websphere.management.cmdframework.CommandValidationException 
   */
   public void validate() throws CommandValidationException {
   }

   /**
    * Get a cell
    * @return
    * @throws WBMManagementException
    */
   private Cell getCell() throws WBMManagementException {

     // Lazy lookup with the step's config session. A failed lookup throws and leaves cell null, so
     // a later call tries again.
     if (cell == null) {
       cell = Cell.getCell(configServiceConnection, getConfigSession());
     }
     return cell;
   }

   /**
    * Get the cell name
    * @return
    */
   private String getCellName() {
     String cellname = null;
     // Any failure is logged at SEVERE and swallowed, so callers get a null name instead of an
     // exception.
     try {
       if (cell == null)
         cell = getCell();
       cellname = cell.getName();
     } catch (Exception e) {
       logger.logp(Level.SEVERE,CLASS_NAME,"getCellName","Problem getting the Cell name:" + e.toString());
       
     }
     return cellname;
   }

   /**
     Implements the executeStep method. 
   */
   public void executeStep(){
     logger.entering(CLASS_NAME,"executeStep");
     // taskCmd is inherited from AbstractCommandStep. Its result is cast to the task result type
     // so step results can be attached to it.
     TaskCommandResultImpl result = (TaskCommandResultImpl) taskCmd.getCommandResult();
     /**
        Ensure the task command result is in a successful state before executing this step.
      */
     if (result.isSuccessful()){
         // Per-step result. It is stored under the ADD key whether the step succeeded, returned
         // false or threw.
         CommandResultImpl innerResult = new CommandResultImpl();
         try{
           boolean success = false;
           // For any other commandName, success stays false and the step reports CWMTC2051E
           // without doing any work.
           if (BusinessMonitorCommandProvider.ADD.equals(this.commandName)){
             success = executeCreateMemberStep();
           }

           // A false return covers two cases: a cluster without the application, and a MIGRATE
           // result whose text lacks the CWMTC2000I key.
           if (success) {
             innerResult.setResult(Messages.getString("CWMTC2050E")); //$NON-NLS-1$
           } else {
             innerResult.setResult(Messages.getString("CWMTC2051E"));
           }
         }catch(Throwable t){    
           logger.logp(Level.SEVERE,CLASS_NAME,"executeStep","Problem executing the Command:" + t.toString());
            
            // Set the command result with information about the error
            innerResult.setException(t);
            innerResult.setResult(Messages.getString("CWMTC2049E", t));//$NON-NLS-1$
            
            // Add the exceptions to the task command result
            result.setException(t);
            
            // Set the task command result.
            result.setResult(innerResult);
            t.printStackTrace();
         }
         
        // Add the result information to the inner command step result. 
        result.setStepResult(BusinessMonitorCommandProvider.ADD, innerResult);
     }
     
     logger.exiting(CLASS_NAME,"executeStep");
   }

   /**
    * Execute an create member command
    */
   private boolean executeCreateMemberStep() throws CommandException {
     logger.entering(CLASS_NAME,"executeCreateMemberStep");
     boolean success = false;
     boolean deployed = false;

     try {
       // The parameter is read from the parent task command and cast to String. A missing
       // parameter gives null, and the target string then ends with cluster=null.
       clusterName = (String) this.parentTaskCommand.getParameter("clusterName");
       logger.logp(Level.FINE,CLASS_NAME,"executeCreateMemberStep"," found clusterName=" + clusterName);
       // This is the exact text compared with each web module's getTargetString. For example, cell
       // c1 and cluster C give WebSphere:cell=c1,cluster=C, and the comparison is case-sensitive.
       String clustertarget = "WebSphere:cell=" + this.getCellName() + ",cluster=" + clusterName;
       logger.logp(Level.FINE,CLASS_NAME,"executeCreateMemberStep"," found the cluster:" + clustertarget);
       // A null application or a null module list leaves deployed false, so the step ends without
       // running MIGRATE.
       Application app = this.getCell().getApplication("AlphabloxPlatform");
       if (app != null){
         logger.logp(Level.FINE,CLASS_NAME,"executeCreateMemberStep"," found the application deployed");
         List<WebModule> wms = app.listAllWebModules();
         if (wms != null){
           // The loop does not stop at the first match; any single module that targets the cluster
           // is enough to set deployed.
           for (WebModule wm : wms){
             logger.logp(Level.FINE,CLASS_NAME,"executeCreateMemberStep"," deployed to:" + wm.getTargetString());
             if (wm.getTargetString().equals(clustertarget)){
               deployed = true;
               logger.logp(Level.FINE,CLASS_NAME,"executeCreateMemberStep"," This cluster is an Alphablox cluster");
             }
           }
         }
       }
     } catch (Exception ex){
       logger.logp(Level.FINE,CLASS_NAME,"executeCreateMemberStep"," unable to see if the ear was deployede:"+ex.toString());
       String msg = Messages.getString("CWMTC2048E",ex.toString());
       throw new CommandException(msg);
     }
     try {
       if (!deployed){
         logger.logp(Level.FINE,CLASS_NAME,"executeCreateMemberStep"," not an Alphablox cluster....done");
       } else {
         // MIGRATE is run with only the cluster parameter, in the step's config session, against
         // the cell's underlying config object.
         Map params = new HashMap();
         params.put("cluster",clusterName);
         String result = configServiceConnection.executeAdminCommand(this.getConfigSession(),
                 BusinessMonitorCommandProvider.MIGRATE,
                 String.class,
                 params, this.getCell().getRealConfigObject());
         // Success is decided by searching the returned text for the CWMTC2000I key. A null
         // result, or text without that key, leaves success false.
         if ((result != null) && (result.indexOf("CWMTC2000I") > -1)){
           success = true;
         }
       }
     } catch (Exception ex){
       logger.logp(Level.FINE,CLASS_NAME,"executeCreateMemberStep"," unable to deploy to the new member:"+ex.toString());
       String msg = Messages.getString("CWMTC2049E",ex.toString());
       throw new CommandException(msg);
     }
     logger.exiting(CLASS_NAME,"executeCreateMemberStep");
     return success;
   }

}
