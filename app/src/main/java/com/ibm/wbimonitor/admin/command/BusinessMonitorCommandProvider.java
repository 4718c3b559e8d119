/*
 * Command provider for the administrative command framework that resolves command and step names
 * to concrete objects. For commands it scans BusinessMonitorCommand for a constant whose name
 * equals the name in the metadata or saved data, then hands off construction to that constant. For
 * task steps it first checks that the task's own metadata lists the requested step, then finds the
 * BusinessMonitorTaskCommandStep with that name to build it. When no constant matches, the result
 * is null rather than an exception. The one case that throws is a step name the task metadata does
 * not list.
 */
package com.ibm.wbimonitor.admin.command;

import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commanddata.CommandStepData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandStepMetadata;
import com.ibm.websphere.management.cmdframework.commandmetadata.TaskCommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandProvider;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BusinessMonitorCommandProvider 
  extends CommandProvider
{
  public static final String COPYRIGHT =
    "Copyright IBM Corporation 2009.";

  private static final String CLASS_NAME =
    BusinessMonitorCommandProvider.class.getName();
  
  private static final Logger logger =
    Logger.getLogger(CLASS_NAME);
    
  /**
   * With no break, the loop checks every constant. Since all command names are distinct, at most
   * one constant matches. For example, "wbmDeployMessagingEngine" yields a
   * DeployMessagingEngineCommand, and an unknown name yields null.
   */
  public AbstractAdminCommand createCommand(CommandMetadata cmdMetaData)
    throws CommandNotFoundException
  {
    logger.entering(CLASS_NAME, "createCommand", cmdMetaData);
    
    AbstractAdminCommand command = null;
    
    BusinessMonitorCommand[] commands = BusinessMonitorCommand.values();
    for (BusinessMonitorCommand businessMonitorCommand : commands)
    {
      if (businessMonitorCommand.getName().equals(cmdMetaData.getName()))
      {
        command = businessMonitorCommand.createCommand(cmdMetaData);
      }
    }
    
    logger.exiting(CLASS_NAME, "createCommand", command);
    
    return command;
  }
  
  /**
   * Same name lookup as createCommand, but it stops at the first match and rebuilds the command
   * from its saved data.
   */
  public AbstractAdminCommand loadCommand(CommandData commandData)
    throws CommandNotFoundException,
      CommandLoadException
  {
    logger.entering(CLASS_NAME, "loadCommand", commandData);
    
    AbstractAdminCommand command = null;
    
    BusinessMonitorCommand[] cmds = BusinessMonitorCommand.values();
    for (BusinessMonitorCommand businessMonitorCommand : cmds)
    {
      if (businessMonitorCommand.getName().equals(commandData.getName()))
      {
        command = businessMonitorCommand.loadCommand(commandData);
        break;
      }
    }
    
    logger.exiting(CLASS_NAME, "loadCommand", command);
    
    return command;
  }
  
  /**
   * A step is built only when cmd's name matches a known command, the task metadata lists
   * stepName, and a step constant has that name. If the name is listed in the metadata but has no
   * step constant, null is returned.
   */
  @Override
  public AbstractCommandStep createCommandStep(
    AbstractTaskCommand cmd,
    String stepName)
    throws CommandNotFoundException
  {
    logger.entering(CLASS_NAME, "createCommandStep", new Object[] { cmd, stepName });
    
    AbstractCommandStep commandStep = null;
    
    logger.logp(Level.FINE, CLASS_NAME, "createCommandStep", "Task command name = \"{0}\"", cmd.getName());
    
    BusinessMonitorCommand[] commands = BusinessMonitorCommand.values();
    for (BusinessMonitorCommand businessMonitorCommand : commands)
    {
      if (businessMonitorCommand.getName().equals(cmd.getName()))
      {
        // This cast needs the command to carry TaskCommandMetadata, which holds the list of
        // declared steps.
        TaskCommandMetadata taskCommandMetaData = (TaskCommandMetadata)cmd.getCommandMetadata();
        
        logger.logp(Level.FINE, CLASS_NAME, "createCommandStep", "Task command meta data  = \"{0}\"", taskCommandMetaData);
        
        CommandStepMetadata foundMetadata = null;
        // Every listed step is scanned and the last one with the requested name is kept; that
        // metadata is what the step object is built with.
        Iterator it = taskCommandMetaData.getSteps().iterator();
        while (it.hasNext())
        {
          CommandStepMetadata commandStepMetaData = (CommandStepMetadata)it.next();
          if (commandStepMetaData.getName().equals(stepName))
          {
            foundMetadata = commandStepMetaData;
            logger.logp(Level.FINEST, CLASS_NAME, "createCommandStep", "Command step meta data found: {0}", foundMetadata);
          }
        }
        
        // A step the task metadata does not declare is refused before any step class is touched.
        if (foundMetadata == null)
        {
          logger.logp(Level.FINE, CLASS_NAME, "createCommandStep", "Command step meta data not found");
          throw new CommandNotFoundException(cmd.getName(), stepName);
        }
        
        // For example, stepName "dataStore" selects STEP_DEPLOY_EVENT_SERVICE_DATA_STORE, which
        // builds a DeployEventServiceTaskCommandDataStoreStep.
        BusinessMonitorTaskCommandStep[] steps = BusinessMonitorTaskCommandStep.values();
        for (BusinessMonitorTaskCommandStep taskCmdStep : steps)
        {
          if (taskCmdStep.getName().equals(stepName))
          {
            commandStep = 
              taskCmdStep.createCommandStep(
                cmd, 
                foundMetadata);
          }
        }
      }
    }
    
    logger.exiting(CLASS_NAME, "createCommandStep", commandStep);
    
    return commandStep;    
  }
  
  

  /**
   * Restoring a saved step is left entirely to the base provider; no name lookup happens here.
   */
  @Override
  public AbstractCommandStep loadCommandStep(AbstractTaskCommand command, CommandStepData data)
      throws CommandNotFoundException, CommandLoadException
  {
    return super.loadCommandStep(command, data);
  }

  
}
