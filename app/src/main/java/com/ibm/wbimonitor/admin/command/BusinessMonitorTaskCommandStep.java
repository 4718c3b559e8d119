/*
 * Maps the step names of the event service deployment task to their implementation classes. Each
 * step object is built by reflection when the command provider asks for a step by name. The
 * provider has already found the step's metadata in the task, and it passes that metadata along
 * with the owning task command.
 */
package com.ibm.wbimonitor.admin.command;

import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandStepMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;

public enum BusinessMonitorTaskCommandStep
{
  STEP_DEPLOY_EVENT_SERVICE_BUS_MEMBER(
    "busMember",
    DeployEventServiceTaskCommandBusMemberStep.class
  ),
  
  STEP_DEPLOY_EVENT_SERVICE_DATA_STORE(
    "dataStore",
    DeployEventServiceTaskCommandDataStoreStep.class
  ),
  
  STEP_DEPLOY_EVENT_SERVICE_EVENT_SERVICE(
    "eventService",
    DeployEventServiceTaskCommandEventServiceStep.class
  ),
  
  STEP_DEPLOY_EVENT_SERVICE_JMS_AUTH_ALIAS(
    "jmsAuthAlias",
    DeployEventServiceTaskCommandJMSAuthAliasStep.class
  );
  
  public static final String COPYRIGHT =
    "Copyright IBM Corporation 2009.";
  
  private final String name;
  private final Class<?> implementationClass;
  
  BusinessMonitorTaskCommandStep(String name, Class<?> implementationClass)
  {
    this.name = name;
    this.implementationClass = implementationClass;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  /**
   * The lookup asks for a constructor declared with exactly (AbstractTaskCommand,
   * CommandMetadata), even though a CommandStepMetadata is passed in. If that constructor is
   * missing or throws, the trace is printed and null is returned to the provider.
   */
  public AbstractCommandStep createCommandStep(AbstractTaskCommand command, CommandStepMetadata stepMetadata)
  {
    AbstractCommandStep commandStep = null;
    
    try
    {
      commandStep =
        (AbstractCommandStep)
          implementationClass.getConstructor(AbstractTaskCommand.class, CommandMetadata.class)
            .newInstance(command, stepMetadata);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    return commandStep;
  }
}
