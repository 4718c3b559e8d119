package com.ibm.wbimonitor.dataservices.rm.utils;

import com.ibm.wbimonitor.dataservices.rm.configuration.Setup;
import com.ibm.wbimonitor.dataservices.rm.templates.IReplicationTemplate;
import com.ibm.wbimonitor.dataservices.util.Messages;
import com.ibm.ws.ffdc.FFDCFilter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

/**
 * Manages the execution of Artifact generator tasks to produce all artifacts for
 * a particular service deployment in the correct order and with the correct sub
 * task properties (generator parameters).
 *
 */

public class GeneratorTaskManager
{
	private static final String COPYRIGHT = "(C) Copyright Example Corporation 2005.";

	/**
	 * One instance keeps both repositories for its lifetime. The read filters that one task sets
	 * on GeneratorRepository stay in place until the next task sets its own.
	 */
	private GeneratorRepository GeneratorRepository = null;

	private TaskRepository TaskRepository = null;


	
	/**
	 * Creates a GeneratorTaskManager for the given template archive; it
	 * opens both the 'generators' repository and the 'tasks' repository.
	 * 
	 * @param TemplateArchiveName
	 * @throws IllegalArgumentException
	 * @throws RepositoryException
	 */
	public GeneratorTaskManager(String TemplateArchiveName) throws IllegalArgumentException, RepositoryException
	{
		// The task repository is opened first, so a failure reading tasks.xml leaves the generator
		// repository unopened. The config directory name is joined to "tasks.xml" with no
		// separator, so it must already end with one.
		super();

		// An empty archive name is rejected the same way as null, and the message reports it as
		// null.
		if ( (TemplateArchiveName == null) || (TemplateArchiveName.length() == 0) )
		{
			throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E",
					new String[] { "TemplateArchiveName", "null", "GeneratorTaskManager" }  ) );
		}

		//
		// Open the task repository from the tasks.xml file
		//

		TaskRepository = new TaskRepository(Setup.getInstallationConfigDirectoryName() + "tasks.xml");

		//
		// Open the artifact generator repository for the provided
		// template archive
		//

		GeneratorRepository = new GeneratorRepository(TemplateArchiveName);

	}



	/**
	 * Queries the task repository for its task IDs; the list is not
	 * passed on, so this always returns null.
	 * 
	 * @return
	 */
	public ArrayList getSupportedTaskIDList()
	{
		ArrayList TaskIDs = null;

		TaskRepository.getTaskIDList();

		return TaskIDs;
	}


	/**
	 * Answers from tasks.xml only; a listed task can still fail later if no generator matches one
	 * of its sub tasks.
	 */
	public boolean isSupportedTask(String TaskID) 
	{
		return TaskRepository.isValidTaskId(TaskID);
	}


	/**
	 * Debugging hook for the generator repository; currently does nothing.
	 * 
	 */
	public void dumpGeneratorRepository()
	{
	}


	/**
	 * Debugging hook for the task repository; currently does nothing.
	 * 
	 */
	public void dumpTaskRepository()
	{
	}



	/**
	 * Executes the given sub task; fetches the matching generator, calls
	 * its generate() method with the generator parameter and records the
	 * resulting artifact and status on the sub task.
	 * 
	 * @param ThisSubTask
	 * @param GeneratorParameter
	 * @throws IllegalArgumentException
	 */
	private void executeSubTask(SubTask ThisSubTask, 
			GeneratorParameter GeneratorParameter) throws IllegalArgumentException
	{
		// Callers read the result from the sub task status: 1 with an artifact, 2 when the
		// generator produced nothing, 3 on failure with a message.
		if ( ThisSubTask == null )
		{
			throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E",
					new String[] { "subTask", "null", "executeSubTask" }  ) );
		}

		IReplicationTemplate ArtifactGenerator = null;
		String GeneratedArtifact = null;
		Artifact NewArtifact = null;

		try
		{
			// A missing generator can come back either as null or as
			// NoMatchingGeneratorFoundException; both end in status 3.
			ArtifactGenerator = GeneratorRepository.getArtifactGenerator(ThisSubTask.getID());

			if (ArtifactGenerator != null)
			{
				// Metadata is read before the generator runs, so an error here skips generate()
				// and is handled by the outer catch.
				GeneratorMetadata TemplateMetadata = new GeneratorMetadata(ArtifactGenerator.getMetadata());
				boolean generatorFailed = false;

				try
				{
					//
					// Launch the generator
					//

					RMLogger.log(3, Messages.getFormattedString("CWMRM4004I", 
							new String[] {ThisSubTask.getID(), ArtifactGenerator.getClass().getName()}));
					// Only Exception is caught here; the flag set below keeps a failed run from
					// also being wrapped as an Artifact.
					GeneratedArtifact = ArtifactGenerator.generate(GeneratorParameter);
				}
				catch(Exception e)
				{
					FFDCFilter.processException(e,
							"com.ibm.wbimonitor.dataservices.rm.utils.GeneratorTaskManager.executeSubTask", "153", this);
					generatorFailed = true;
					GeneratedArtifact = null;
					ThisSubTask.setStatus(3, null, 
							ArtifactGenerator.getClass().getName() + ": (" + e.getClass().getName() + ") " + 
							e.getMessage());
					
					RMLogger.log(2, Messages.getFormattedString("CWMRM4005E",
						ArtifactGenerator.getClass().getName()),
						e);
  			}

				//
				// If the generator ran and produced output, wrap it in an
				// Artifact for packaging; otherwise record that no artifact
				// was produced. Any exception when creating the Artifact
				// object fails the subtask in the handlers below.
				//

				if (!generatorFailed)
				{
					// Null or empty output is not a failure: the sub task gets status 2 and no
					// artifact.
					if ( (GeneratedArtifact != null) && (GeneratedArtifact.length() > 0) )
					{
						// Without a preferred file name the shorter Artifact constructor is used.
						if ( TemplateMetadata.getPreferredOutputFileName()== null )
						{
							NewArtifact = new Artifact(ArtifactGenerator.getClass().getName(), 
									TemplateMetadata.getConsumer(), GeneratedArtifact);
						}
						else
						{
							NewArtifact = new Artifact(ArtifactGenerator.getClass().getName(), 
									TemplateMetadata.getConsumer(), GeneratedArtifact,
									TemplateMetadata.getPreferredOutputFileName());
						}

						ThisSubTask.setStatus(1, NewArtifact, null);
					}
					else
					{
						ThisSubTask.setStatus(2, null, null);
					}
				}
			}

			else
			{
				ThisSubTask.setStatus(3, null, 
						"ArtifactGenerator == null; cannot instantiate generator");
			}
		}

		//
		// No matching generator object found
		//
		catch( NoMatchingGeneratorFoundException nmge)
		{
			FFDCFilter.processException(nmge,
					"com.ibm.wbimonitor.dataservices.rm.utils.GeneratorTaskManager.executeSubTask", "191", this);
			ThisSubTask.setStatus(3, null,
					nmge.getClass().getName() + " " + nmge.getMessage());
			
			RMLogger.log(2, Messages.getFormattedString("CWMRM4006E", 
				new String[] { ThisSubTask.getID(), GeneratorRepository.getSourceDBReadFilter(), 
					GeneratorRepository.getTargetDBReadFilter() } ) );
		}
		
		//
		// Specified class is not a valid template generator
		//
		catch (InvalidTemplateGeneratorClassException itgce)
		{
				FFDCFilter.processException(itgce,
						"com.ibm.wbimonitor.dataservices.rm.utils.GeneratorTaskManager.executeSubTask", "202", this);
				ThisSubTask.setStatus(3, null, itgce.getMessage());
				
				RMLogger.log(2, Messages.getFormattedString("CWMRM4006E",
						new String[] {ThisSubTask.getID(), (ArtifactGenerator == null ? "null" : ArtifactGenerator.getClass().getName())}),
						itgce);
		}

		//
		// Any other error, e.g. a problem constructing the Artifact
		//
		catch(Exception e)
		{
				FFDCFilter.processException(e,
						"com.ibm.wbimonitor.dataservices.rm.utils.GeneratorTaskManager.executeSubTask", "214", this);
				ThisSubTask.setStatus(3, null, e.getMessage());
				
				RMLogger.log(2, Messages.getFormattedString("CWMRM4005E",
						(ArtifactGenerator == null ? "null" : ArtifactGenerator.getClass().getName())),
						e);
		}
	}


	/**
	 * Executes the given task; loops over all source and target sub
	 * task IDs in the task, fetching each subtask object and passing
	 * it to executeSubTask() with the generator parameter object. Task
	 * state (source and target) is maintained in the Task instance.
	 * Throws an exception when a sub task fails and continueOnError is
	 * false, and when the overall task status is failed.
	 * 
	 * @param ThisTask
	 * @param continueOnError
	 */
	private void executeTask(Task ThisTask, boolean continueOnError) throws IllegalArgumentException, TaskExecutionException
	{
		if ( ThisTask == null )
		{
			throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E",
					new String[] { "ThisTask", "null", "executeTask" }  ) );
		}

		ArrayList SourceSubTasks = null;
		ArrayList TargetSubTasks = null;
		SubTask ThisSubTask = null;
		GeneratorParameter GP = null;

		// One GeneratorParameter is shared by every source and target sub task of this task.
		if ( (GP = ThisTask.getGeneratorParameter()) == null )
		{
			throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", 
					new String[] { "ThisTask.GeneratorParameter", "null", "executeTask" } ) );
		}
		
		//
		// Add properties related to the source deployment objects before
		// processing any source generators
		//
		
		GP.addSystemProperties(getDeploymentProperties(ThisTask.getSourceOSType(),
				escapePattern(ThisTask.getServiceName().replace(' ', '_')) + "{0}source{1}"));
		
		//
		// Set the Generator Repository read filters to the current source and
		// target DBMS types.
		//

		GeneratorRepository.setSourceDBReadFilter(ThisTask.getSourceDBMSType());
		GeneratorRepository.setTargetDBReadFilter(ThisTask.getTargetDBMSType());
			
		//
		// Process all sub tasks associated with the source generators
		//

		if ((SourceSubTasks = ThisTask.getSourceSubTaskIDs()).size() > 0)
		{
			Iterator SubTaskIDIterator = SourceSubTasks.listIterator();

			//
			// Set overall state to not-completed
			//

			ThisTask.sourceStatus = 0;
			
			// With continueOnError false, the first failing sub task ends the task here, and the
			// remaining source sub tasks and the whole target side are skipped.
			while (SubTaskIDIterator.hasNext()) 
			{
				String SubTaskID = (String)SubTaskIDIterator.next();
				ThisSubTask = null;
				try
				{
					ThisSubTask = ThisTask.getSourceSubTask(SubTaskID);
					executeSubTask(ThisSubTask, GP);
					
					// executeSubTask reports generator failures through the status, not by
					// throwing, so the status is checked after every call.
					if ( ThisSubTask.Status == 3)
					{
						// Once set to 2, the source status is not cleared by later successful sub
						// tasks in this loop.
						ThisTask.sourceStatus = 2;
						
						if (!continueOnError)
						{
							throw new TaskExecutionException(Messages.getFormattedString("CWMRM4008E", 
								new String[] { ThisTask.getID(), ThisSubTask.getID() } ) );
						}
					}
				}

				catch(IllegalArgumentException iae)
				{
					// An IllegalArgumentException while fetching or running a sub task is handled
					// like a status 3 failure.
					FFDCFilter.processException(iae,
							"com.ibm.wbimonitor.dataservices.rm.utils.GeneratorTaskManager.executeTask", "299", this);
					if (ThisSubTask != null)
					{
						ThisSubTask.setStatus(3, null, iae.getMessage());
					}
						
					ThisTask.sourceStatus = 2;
					
					if (!continueOnError)
					{
						throw new TaskExecutionException(Messages.getFormattedString("CWMRM4008E", 
							new String[] { ThisTask.getID(), SubTaskID } ) );
					}
				}
			}
		}
		else
		{
			//
			// No source subtasks
			
			ThisTask.sourceStatus = 3;
		}

		//
		// Process all sub tasks associated with the target generators,
		// with the deployment properties switched to the target settings
		// (e.g. the work directory path).
		//

		GP.addSystemProperties(getDeploymentProperties(ThisTask.getTargetOSType(),
				escapePattern(ThisTask.getServiceName().replace(' ', '_')) + "{0}target{1}"));

		// With continueOnError true, the target side runs even after source failures.
		if ((TargetSubTasks = ThisTask.getTargetSubTaskIDs()).size() > 0)
		{
			//
			// Set overall state to not-completed
			//

			ThisTask.targetStatus = 0;
			
			// Cleared so a target failure is never attributed to the last source sub task.
			ThisSubTask = null;
			
			Iterator SubTaskIDIterator = TargetSubTasks.listIterator();

			while (SubTaskIDIterator.hasNext()) 
			{
				String SubTaskID = (String)SubTaskIDIterator.next();
				ThisSubTask = null;
				try
				{
					ThisSubTask = ThisTask.getTargetSubTask(SubTaskID);
					executeSubTask(ThisSubTask, GP);
										
					if ( ThisSubTask.Status == 3)
					{
						ThisTask.targetStatus = 2;
						if (!continueOnError)
						{
							throw new TaskExecutionException(Messages.getFormattedString("CWMRM4009E", 
								new String[] { ThisTask.getID(), ThisSubTask.getID() } ) );
						}
					}
				}
				
				// Mark the sub task and the target side as failed

				catch(IllegalArgumentException iae)
				{
					FFDCFilter.processException(iae,
							"com.ibm.wbimonitor.dataservices.rm.utils.GeneratorTaskManager.executeTask", "346", this);
					if (ThisSubTask != null)
					{
						ThisSubTask.setStatus(3, null, iae.getMessage());
					}
						
					ThisTask.targetStatus = 2;
					
					if (!continueOnError)
					{
						throw new TaskExecutionException(Messages.getFormattedString("CWMRM4009E", 
								new String[] { ThisTask.getID(), SubTaskID } ) );
					}
				}
			}
	 }
	 else
	 {
		 //
		 // No target subtasks
		 ThisTask.targetStatus = 3;
	 }
	 
	 //
	 // If the overall task status is failed, throw an exception
	 //
	 
	 switch (ThisTask.getTaskStatus())
	 {	 		
	 	// This check runs even when continueOnError is true. When getTaskStatus reports 2, the
	 	// caller still gets an exception, after both sides have run.
	 	case 2:
	 		throw new TaskExecutionException(Messages.getFormattedString("CWMRM4009E",
	 			ThisTask.getID()));
	 			
	 	default:
	 		// nothing to do
	 }
			
	}


	/**
	 * Given a list of tasks, loops over them, executing each task in turn.
	 * Throws an exception when a task fails to execute properly.
	 * 
	 * @param ThisTaskList
	 * @param continueOnError
	 */
	public void executeTaskList(TaskList ThisTaskList, boolean continueOnError) 
		throws IllegalArgumentException, TaskExecutionException
	{
		if ( ThisTaskList == null )
		{
			throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E",
					new String[] { "TaskList", "null", "executeTaskList" } ) );
		}
		
		// An empty list does nothing and leaves the iterator untouched.
		if (ThisTaskList.hasTasks())
		{
			Task NextTask = null;

			while (ThisTaskList.hasNextTask())
			{
				try
				{
					// A null entry is skipped without error.
					if ((NextTask = ThisTaskList.nextTask()) != null)
					{
						RMLogger.log(3, Messages.getFormattedString("CWMRM4011I",
							NextTask.getID()));

						// An ID unknown to tasks.xml stops the whole list, whatever
						// continueOnError says.
						if (TaskRepository.isValidTaskId(NextTask.getID()))
						{
	            //
	            // Fetch the tasks' source and target sub task
	            // lists and add them to the task for execution
	            //

							NextTask.addSourceSubTasks(TaskRepository.getSourceSubTasks(NextTask.getID()));
							NextTask.addTargetSubTasks(TaskRepository.getTargetSubTasks(NextTask.getID()));
							executeTask(NextTask, continueOnError);
						}
						else
						{
							throw new TaskExecutionException(Messages.getFormattedString("CWMRM4012E",
									NextTask.getID() ) );
						}
					}
				}
				
				//
				// Pass the exception up to the caller
				//
				
				catch(TaskExecutionException tee)
				{
					// Any failed task stops the list, and the tasks after it are not run. The
					// iterator is reset here and after a full run, so the list can be executed
					// again from the start.
					FFDCFilter.processException(tee,
							"com.ibm.wbimonitor.dataservices.rm.utils.GeneratorTaskManager.executeTaskList", "431",
							this);
					//
					// Reset the list's iterator before passing the exception on
					//
					ThisTaskList.resetIterator();
					throw tee;
				}				
			}

			ThisTaskList.resetIterator();
		}
	}

	
	/**
	 * Quotes MessageFormat syntax characters so the text is kept literally in a pattern.
	 */
	private static String escapePattern(String text)
	{
		return text.replaceAll("'", "''").replaceAll("\\{", "'{'").replaceAll("\\}", "'}'");
	}

	/**
	 * Builds the shell settings for one side of the deployment: type 1 gives Unix-style values,
	 * type 0 Windows values, any other type an empty set. The path is a MessageFormat pattern
	 * whose {0} and {1} both become the separator. For example, service "Order Sync" gives
	 * "Order_Sync{0}source{1}", formatted as "Order_Sync/source/" for type 1 and
	 * "Order_Sync\source\" for type 0. Callers escape the service name, so quotes or braces in it
	 * stay literal.
	 */
	private Properties getDeploymentProperties(int DeploymentType, String OutputDirectoryTemplatePath)
	{
		Properties retProps = new Properties();
		MessageFormat outputDirectoryPrefix = new MessageFormat(OutputDirectoryTemplatePath);

		String pathSeparator = null;
		String osOutputPath = null;
		
		switch(DeploymentType)
		{
		  case 1:

				// Unix-style shell settings
				
				retProps.setProperty("SHELL_COMMENT", "# ");
				
 			  pathSeparator = String.valueOf('/');
				
				retProps.setProperty("SHELL_PATH_SEPARATOR", pathSeparator);
				
				osOutputPath = outputDirectoryPrefix.format(new String [] {pathSeparator, pathSeparator});
				
				retProps.setProperty("WORK_DIRECTORY", osOutputPath);
				
				// Server commands run detached and in the background.
				retProps.setProperty("SERVER_COMMAND_PREFIX", "nohup");
				retProps.setProperty("SERVER_COMMAND_SUFFIX", "&");
								
				retProps.setProperty("INTERPRETER_ID", "#!/bin/sh");
				retProps.setProperty("SHELL_SET_VARIABLE", "export");
				
				break;
				
		  case 0:
		  	
 			  	// Windows shell settings; server commands run in the
			  	// DB2 command shell
				
				retProps.setProperty("SHELL_COMMENT", "@REM ");
				
				pathSeparator = String.valueOf('\\');
				
				retProps.setProperty("SHELL_PATH_SEPARATOR", pathSeparator);
				
				osOutputPath = outputDirectoryPrefix.format(new String [] {pathSeparator, pathSeparator});
				
				retProps.setProperty("WORK_DIRECTORY", osOutputPath);
				
				pathSeparator = String.valueOf('\\');
				
				retProps.setProperty("SERVER_COMMAND_PREFIX", "db2cmd");
				retProps.setProperty("SERVER_COMMAND_SUFFIX", "");
				
				// Windows scripts get no interpreter line.
				retProps.setProperty("INTERPRETER_ID", "");
				retProps.setProperty("SHELL_SET_VARIABLE", "set");
				
				break;
		
		  default:
			   break;
		
		}
		
		return retProps; 
	}
}
