/*
 * Maps each administrative command name to the class that implements it, and builds instances of
 * that class by reflection for the command provider. The provider matches the name held in the
 * framework's metadata or saved data against getName(), then calls createCommand or loadCommand on
 * the matching constant. Which constructor is used depends on what is passed in, so every
 * implementation class needs the matching public constructor. Only the event service deployment
 * task declares steps, and those steps are constants of BusinessMonitorTaskCommandStep. Reflection
 * failures are printed and turn into a null result rather than an exception.
 */
package com.ibm.wbimonitor.admin.command;

import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.commandmetadata.TaskCommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;

/**
 * This enumeration lists WebSphere Business Monitor administrative commands.
 */
enum BusinessMonitorCommand
{
  /**
   * A task command: its four steps are named here, and BusinessMonitorTaskCommandStep builds each
   * of them when the framework asks for a step by name.
   */
  COMMAND_DEPLOY_EVENT_SERVICE(
    "wbmDeployCEIEventService",
    DeployEventServiceTaskCommand.class,
    BusinessMonitorTaskCommandStep.STEP_DEPLOY_EVENT_SERVICE_BUS_MEMBER,
    BusinessMonitorTaskCommandStep.STEP_DEPLOY_EVENT_SERVICE_DATA_STORE,
    BusinessMonitorTaskCommandStep.STEP_DEPLOY_EVENT_SERVICE_EVENT_SERVICE,
    BusinessMonitorTaskCommandStep.STEP_DEPLOY_EVENT_SERVICE_JMS_AUTH_ALIAS
  ),

  COMMAND_DEPLOY_ACTION_SERVICES(
    "wbmDeployActionServices",
    DeployActionServicesCommand.class
  ),
  
  COMMAND_DEPLOY_SCHEDULED_SERVICES(
    "wbmDeployScheduledServices",
    DeployScheduledServicesCommand.class
  ),
  
  COMMAND_DEPLOY_EVENT_EMITTER_SERVICES(
    "wbmDeployEventEmitterServices",
    DeployEventEmitterServicesCommand.class
  ),

  COMMAND_DEPLOY_MOBILE_DASHBOARDS(
    "wbmDeployDashboardsForMobileDevices",
    DeployDashboardsForMobileDevicesCommand.class
  ),
  
  COMMAND_DEPLOY_MESSAGING_ENGINE(
    "wbmDeployMessagingEngine",
    DeployMessagingEngineCommand.class
  ),
  
  COMMAND_CONFIGURE_EVENT_EMITTER_FACTORY(
    "wbmConfigureEventEmitterFactory",
    ConfigureEventEmitterFactoryCommand.class
  );
  
  public static final String COPYRIGHT =
    "Copyright IBM Corporation 2009.";

  private final String name;
  private final Class<?> implementationClass;
  private final BusinessMonitorTaskCommandStep[] steps;
  
  /**
   * Because steps is varargs, the constants declared without steps get a zero-length array, not
   * null.
   */
  private BusinessMonitorCommand(
    String name,
    Class<?> implementationClass,
    BusinessMonitorTaskCommandStep... steps)
  {
    this.name = name;
    this.implementationClass = implementationClass;
    this.steps = steps;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  /**
   * getConstructor matches parameter types exactly. Task metadata therefore needs a public
   * (TaskCommandMetadata) constructor, and any other metadata needs a (CommandMetadata) one. If
   * the constructor is missing or throws, the trace is printed and null is returned.
   */
  public AbstractAdminCommand createCommand(CommandMetadata commandMetaData)
  {
    AbstractAdminCommand command = null;
    
    try
    {
      if (commandMetaData instanceof TaskCommandMetadata)
      {
        command =
          (AbstractAdminCommand)
            implementationClass.getConstructor(TaskCommandMetadata.class)
              .newInstance((TaskCommandMetadata)commandMetaData);
      }
      else
      {
        command =
          (AbstractAdminCommand)
            implementationClass.getConstructor(CommandMetadata.class)
              .newInstance(commandMetaData);
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    
    return command;
  }
  
  /**
   * Rebuilds a command from saved CommandData and needs a public constructor taking exactly
   * CommandData; on any failure it returns null.
   */
  public AbstractAdminCommand loadCommand(CommandData commandData)
  {
    AbstractAdminCommand command = null;
    
    try
    {
      command =
        (AbstractAdminCommand)
          implementationClass.getConstructor(CommandData.class)
            .newInstance(commandData);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    
    return command;
  }
  
  /**
   * Returns the same array stored at construction. It is empty for every constant except
   * COMMAND_DEPLOY_EVENT_SERVICE.
   */
  public BusinessMonitorTaskCommandStep[] getSteps()
  {
    return this.steps;
  }
  
  /**
   * Provide a name for this object
   * 
   * @return name, not null
   */
  @Override
  public String toString()
  {
    return this.name;
  }
}
