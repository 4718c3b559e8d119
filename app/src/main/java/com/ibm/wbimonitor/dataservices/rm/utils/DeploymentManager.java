package com.ibm.wbimonitor.dataservices.rm.utils;

import com.ibm.wbimonitor.dataservices.rm.configuration.Setup;
import com.ibm.wbimonitor.dataservices.rm.modelmanager.ModelObjectMapper;
import com.ibm.wbimonitor.dataservices.util.Constants;
import com.ibm.wbimonitor.dataservices.util.Messages;
import com.ibm.wbimonitor.dataservices.util.SetupUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * This class is responsible for packaging the ReplicationManager artifacts
 */
public class DeploymentManager {
	/*
	 * ==================================================================== Constants
	 * ====================================================================
	 */
	private static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005."; //$NON-NLS-1$ 

	/**
	 * An artifact counter that keeps track of the number of artifacts created. This is used for unique artifact naming.
	 */
	private static int artifactcounter = 0;

	/**
	 * The output print writer for the source shell scripts.
	 */
	private PrintWriter SourcePrintWriter = null;

	/**
	 * The output print writer for the target shell scripts.
	 */
	private PrintWriter TargetPrintWriter = null;

	/**
	 * The default constructor.
	 */
	public DeploymentManager() {
		// The writers stay null until setup opens them for a deploy.
		super();
	}

	/**
	 * This method processes the ChangeList's within the TaskListQueue to generate shell scripts that will deploy the OS artifacts.
	 * 
	 * @param ModelName
	 *            The model whose TLQ is being processed.
	 * @param TLQ
	 *            The TaskListQueue that has the information about this model.
	 * @throws IllegalArgumentException
	 *             This exception is thrown if any of the incoming parameters are null.
	 * @throws PackagingException
	 *             This exception is thrown if there are packaging errors.
	 */
	public void deployServiceArtifacts(final String ModelName, final TaskListQueue TLQ) throws IllegalArgumentException,
			PackagingException {
		// Start by validating the incoming arguments
		if (ModelName == null) {
			throw new IllegalArgumentException(Messages
					.getFormattedString("CWMRM0001E", new String[] { "ModelName", "null", "deployServiceArtifacts" })); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
		} // end if

		if (TLQ == null) {
			throw new IllegalArgumentException(Messages
					.getFormattedString("CWMRM0001E", new String[] { "TLQ", "null", "deployServiceArtifacts" })); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
		}// end if

		// Both roles must be valid before they are mapped to deployment OS types.
		if (!Constants.isValidConstant(TLQ.getSourceDBRole(), Constants.VALID_DB_ROLES)) {
			throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", new String[] { "TLQ", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
							String.valueOf(TLQ.getSourceDBRole()), "deployServiceArtifacts" })); //$NON-NLS-1$ 
		}

		if (!Constants.isValidConstant(TLQ.getTargetDBRole(), Constants.VALID_DB_ROLES)) {
			throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", new String[] { "TLQ", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
							String.valueOf(TLQ.getTargetDBRole()), "deployServiceArtifacts" })); //$NON-NLS-1$ 
		}
		boolean success = false;
		String deploymentDirectory = null;
		try {
			//We need to determine the type of deploy to generate for each role
			int sourceDeploymentType = ModelObjectMapper.getDeploymentOSType(TLQ.getSourceDBRole());
			int targetDeploymentType = ModelObjectMapper.getDeploymentOSType(TLQ.getTargetDBRole());

			// Initialize the artifact counter
			artifactcounter = 0;

			// We are going to generate the artifacts in the WorkDirectory folder
			// underSetup and under a directory with the same name as the model.
			// Let's get to the file and setup and open the streams
			deploymentDirectory = Setup.getWorkDirectoryName();
			if (deploymentDirectory == null || deploymentDirectory.length() == 0) {
				// With no work directory configured, "dms_setup" is created relative to the
				// process's current directory, for example "./dms_setup/".
				deploymentDirectory = (new StringBuffer()).append(".").append(File.separatorChar).append("dms_setup").append(File.separatorChar).toString(); //$NON-NLS-1$ //$NON-NLS-2$ 
			} else {
				// The separator is added only when it is missing, so "/w" and "/w/" both give
				// "/w/dms_setup/".
				if (!deploymentDirectory.endsWith(String.valueOf(File.separatorChar))) {
					deploymentDirectory = deploymentDirectory + File.separatorChar;
				} // end if
				deploymentDirectory = (new StringBuffer()).append(deploymentDirectory).append("dms_setup").append(File.separatorChar).toString(); //$NON-NLS-1$ //$NON-NLS-2$ 
			} // end if

			// Spaces in the queue id become underscores in the script names. Queue id "Q 1" gives
			// "Q_1_setup_source" and "Q_1_setup_target", and the extension comes from each role's
			// OS type.
			this.setup(deploymentDirectory, ModelName, TLQ.getQueueId(), (new StringBuffer()).append(TLQ.getQueueId().replace(' ', '_'))
					.append("_setup_source").toString(), (new StringBuffer()).append(TLQ.getQueueId().replace(' ', '_')).append( //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
					"_setup_target").toString(), sourceDeploymentType, targetDeploymentType); //$NON-NLS-1$ 

			// Now process the TLQ to do the actual work
			this.processTLQ(TLQ, sourceDeploymentType, targetDeploymentType, SourcePrintWriter, TargetPrintWriter, deploymentDirectory); //$NON-NLS-1$ 

			// If we are here, we have all the files created, the shells cases are setup.
			// close up and add the final call
			success = true;
			RMLogger.log(0, Messages.getFormattedString("CWMRM5011I", TLQ.getQueueId())); //$NON-NLS-1$ 
			String terminator = null;

			// The suffix generator is called with null because the terminator does not depend on
			// any subtask.
			terminator = DeploymentConsumerManager.getScriptCommandSuffixGenerator(sourceDeploymentType).generate(null);
			SourcePrintWriter.print(terminator);
			terminator = DeploymentConsumerManager.getScriptCommandSuffixGenerator(targetDeploymentType).generate(null);
			TargetPrintWriter.print(terminator);

		}// end try
		catch (IllegalArgumentException e1) {
			// Cleanup and throw;
			// Log the Exception
			FFDCFilter.processException(e1, "com.ibm.wbimonitor.dataservices.rm.utils.DeploymentManager.deployServiceArtifacts", //$NON-NLS-1$ 
					"170", this); //$NON-NLS-1$ 
			throw e1;
		} catch (PackagingException e2) {
			// Cleanup and throw;
			// Log the Exception
			FFDCFilter.processException(e2, "com.ibm.wbimonitor.dataservices.rm.utils.DeploymentManager.deployServiceArtifacts", //$NON-NLS-1$ 
					"175", this); //$NON-NLS-1$ 
			throw e2;
		} catch (Exception e3) {
			// Cleanup and throw
			// Log the Exception
			FFDCFilter.processException(e3, "com.ibm.wbimonitor.dataservices.rm.utils.DeploymentManager.deployServiceArtifacts", //$NON-NLS-1$ 
					"180", this); //$NON-NLS-1$ 
			// IllegalArgumentException and PackagingException pass through unchanged. Any other
			// exception is wrapped in a PackagingException that names the queue.
			throw new PackagingException(Messages.getFormattedString("CWMRM5006E", TLQ.getQueueId()), //$NON-NLS-1$ 
					e3);
		} finally {
			// The writers are closed on success and on failure alike. Closing flushes the buffered
			// script text, so the scripts are only complete on disk after this runs.
			this.wrapup();
			// On failure, the per-queue directory created by processTLQ under dms_setup, named
			// after the queue id, is removed.
			if (!success) {
				/*
				 * we need to delete the directory containing the shell scripts
				 */
				File dir = new File((new StringBuffer()).append(deploymentDirectory).append(TLQ.getQueueId().replace(' ', '_')).toString());
				RMLogger.log(3, Messages.getFormattedString("CWMRM5007I", dir.getAbsolutePath())); //$NON-NLS-1$ 
				if (dir != null) {
					Util.deleteDir(dir);
				}
			}// end if we failed
		}// end finally

	}

	/**
	 * This method returns the shell environment invocation array based upon the platform and the parameter list passed in. This method will wrap
	 * the parameter list for the invocation to the operating system.
	 * 
	 * @param Platform
	 *            This identifies the platform to generate the notification for.
	 * @param InitialParameters
	 *            This is the list of parameter to wrap around the OS dependent invocation information.
	 * @return The platform dependent invocation information followed by the parameters.
	 */
	protected static ArrayList getPlatformInvocationArray(final int Platform, final ArrayList InitialParameters) {
		if (InitialParameters == null) {
			throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", new String[] { "initialParameters", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
							"null", "getPlatformInvocationArray" })); //$NON-NLS-1$ 
		} // end if
		if (InitialParameters.isEmpty()) {
			throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", new String[] { //$NON-NLS-1$ 
					"initialParameters.size()", "0", "getPlatformInvocationArray" })); //$NON-NLS-1$ //$NON-NLS-2$ 
		}// end if
		// Exactly one parameter is accepted. An empty or longer list is rejected, even though the
		// result would otherwise append them all.
		if (InitialParameters.size() != 1) {
			throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", new String[] { //$NON-NLS-1$ 
					"initialParameters.size()", String.valueOf(InitialParameters.size()), "getPlatformInvocationArray" })); //$NON-NLS-1$ 
		}// end if
		ArrayList returnArray = new ArrayList();
		// The element order is fixed and the script element generator relies on it: comment
		// string, null device, call prefix, source prefix, then the single parameter. Platform 0
		// gives ["@REM ", "nul", "CALL ", "", p] and platform 1 gives ["# ", "/dev/null", "", ".
		// ", p].
		returnArray.add(DeploymentManager.getCommentString(Platform));
		// Windows
		if (Platform == 0) {
			returnArray.add("nul"); //$NON-NLS-1$ 
			returnArray.add("CALL "); //$NON-NLS-1$ 
			returnArray.add(""); //$NON-NLS-1$ 
		} else
			// Lets assume we are on AIX
			if (Platform == 1) {
				returnArray.add("/dev/null"); //$NON-NLS-1$ 
				returnArray.add(""); //$NON-NLS-1$ 
				returnArray.add(". "); //$NON-NLS-1$ 
			} else {
				// we don't recognize the platform
				throw new IllegalArgumentException((new StringBuffer()).append("getPlatformInvocationArray did not recognize the platform identified by ") //$NON-NLS-1$ 
						.append(Platform).toString());
			}// end if
		returnArray.addAll(InitialParameters);
		return returnArray;
	}

	/**
	 * This method processes the Task List Queue. For each task list that has tasks, a header is written to the source and target shell scripts and
	 * each task is processed. The working directories are named after the queue Id.
	 * 
	 * @throws IllegalArgumentException
	 *             This exception is thrown when any of the incoming arguments are null or invalid.
	 * @throws PackagingException
	 *             This exception is thrown when error occur while creating the shell scripts.
	 */
	private void processTLQ(final TaskListQueue TLQ, final int SourceDeploymentOS, final int TargetDeploymentOS, final PrintWriter SourcePrintWriter,
			final PrintWriter TargetPrintWriter, String WorkDirectoryName) throws IllegalArgumentException, PackagingException {

		// Validate the arguments
		if (SourcePrintWriter == null) {
			throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", new String[] { "TLQ", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
							"null", "processTLQ" })); //$NON-NLS-1$ 
		}

		// Validate the arguments
		if (TargetPrintWriter == null) {
			throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", new String[] { //$NON-NLS-1$ 
							"TargetPrintWriter", "null", "processTLQ" })); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
		}

		// Validate the arguments
		if (WorkDirectoryName == null || WorkDirectoryName.length() == 0) {
			throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", new String[] { //$NON-NLS-1$ 
							"OutputDirectoryName", "null", "processTLQ" })); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
		}

		try {

			// Set up the working directory. It will be named after the TLQ Id
			String queuename = TLQ.getQueueId().replace(' ', '_');
			File OutputDir = new File((new StringBuffer()).append(WorkDirectoryName).append(queuename).append(File.separatorChar).toString());
			// Existing directories are reused, so payloads from earlier runs for the same queue
			// can remain beside the new ones.
			if (!OutputDir.exists()) {
				// make the directory
				OutputDir.mkdirs();
				RMLogger.log(3, Messages.getFormattedString("CWMRM5008I", OutputDir.getAbsolutePath())); //$NON-NLS-1$ 
			}

			// For the source role
			File sourceDir = new File((new StringBuffer()).append(OutputDir.getAbsolutePath()).append(File.separatorChar).append("source").toString());
			if (!sourceDir.exists()) {
				// make the directory
				sourceDir.mkdirs();
				RMLogger.log(3, Messages.getFormattedString("CWMRM5008I", sourceDir.getAbsolutePath())); //$NON-NLS-1$ 
			}

			// For the target role
			File targetDir = new File((new StringBuffer()).append(OutputDir.getAbsolutePath()).append(File.separatorChar).append("target").toString());
			if (!targetDir.exists()) {
				// make the directory
				targetDir.mkdirs();
				RMLogger.log(3, Messages.getFormattedString("CWMRM5008I", targetDir.getAbsolutePath())); //$NON-NLS-1$ 
			}

			int tlc = 0;
			TaskList taskList = null;
			Task Task = null;
			// dequeue consumes the queue, so after this method the TaskListQueue is empty. Task
			// lists without tasks are still removed, but they get no header.
			while ((taskList = TLQ.dequeue()) != null) {
				tlc++;
				if (taskList.hasTasks()) {

					SourcePrintWriter.println((new StringBuffer()).append(DeploymentManager.getCommentString(SourceDeploymentOS)).append(" ").toString()); //$NON-NLS-1$ 
					SourcePrintWriter.print((new StringBuffer()).append(DeploymentManager.getCommentString(SourceDeploymentOS)).append(" ").toString()); //$NON-NLS-1$ 
					SourcePrintWriter
							.println("The following Replication Manager artifacts have been created "); //$NON-NLS-1$ 
					SourcePrintWriter.print((new StringBuffer()).append(DeploymentManager.getCommentString(SourceDeploymentOS)).append(" ").toString()); //$NON-NLS-1$ 
					SourcePrintWriter
							.println((new StringBuffer()).append("for model change \"").append(taskList.getTaskListId()).append("\".").toString()); //$NON-NLS-1$ //$NON-NLS-2$ 

					SourcePrintWriter.println((new StringBuffer()).append(DeploymentManager.getCommentString(SourceDeploymentOS)).append(" ").toString()); //$NON-NLS-1$ 

					TargetPrintWriter.println((new StringBuffer()).append(DeploymentManager.getCommentString(TargetDeploymentOS)).append(" ").toString()); //$NON-NLS-1$ 
					TargetPrintWriter.print((new StringBuffer()).append(DeploymentManager.getCommentString(TargetDeploymentOS)).append(" ").toString()); //$NON-NLS-1$ 
					TargetPrintWriter
							.println("The following Replication Manager artifacts have been created "); //$NON-NLS-1$ 
					TargetPrintWriter.print((new StringBuffer()).append(DeploymentManager.getCommentString(TargetDeploymentOS)).append(" ").toString()); //$NON-NLS-1$ 
					TargetPrintWriter
							.println((new StringBuffer()).append("for model change \"").append(taskList.getTaskListId()).append("\".").toString()); //$NON-NLS-1$ //$NON-NLS-2$ 

					TargetPrintWriter.println((new StringBuffer()).append(DeploymentManager.getCommentString(TargetDeploymentOS)).append(" ").toString()); //$NON-NLS-1$ 

					while (taskList.hasNextTask()) {
						// processTask writes to the SourcePrintWriter and TargetPrintWriter
						// fields, not to this method's parameters. Those fields must already have
						// been opened by setup.
						Task = taskList.nextTask();
						// The path passed on is the absolute queue directory with a trailing
						// separator. processTask appends "source" or "target" to it to get the
						// staging directory for payloads.
						processTask(Task, SourceDeploymentOS, TargetDeploymentOS, (new StringBuffer()).append(OutputDir.getAbsolutePath()).append(
								File.separatorChar).toString(), queuename);
					} // end while
				}
			} // end while there is a task list
		} // end try
		catch (IllegalArgumentException e1) {
			// Cleanup and throw;
			// Log the Exception
			FFDCFilter.processException(e1, "com.ibm.wbimonitor.dataservices.rm.utils.DeploymentManager.processTLQ", //$NON-NLS-1$ 
					"369", this); //$NON-NLS-1$ 
			throw e1;
		} catch (PackagingException e2) {
			// Cleanup and throw;
			// Log the Exception
			FFDCFilter.processException(e2, "com.ibm.wbimonitor.dataservices.rm.utils.DeploymentManager.processTLQ", //$NON-NLS-1$ 
					"374", this); //$NON-NLS-1$ 
			throw e2;
		} catch (Exception e3) {
			// Cleanup and throw
			// Log the Exception
			FFDCFilter.processException(e3, "com.ibm.wbimonitor.dataservices.rm.utils.DeploymentManager.processTLQ", //$NON-NLS-1$ 
					"380", this); //$NON-NLS-1$ 
			throw new PackagingException(Messages.getFormattedString("CWMRM5006E", //$NON-NLS-1$ 
					TLQ.getQueueId()), e3);
		}
	}

	/**
	 * For each Task, we need to create a call to the proper installer command to deploy.
	 * 
	 * @throws PackagingException
	 */
	private void processTask(final Task Task, final int SourceDeploymentOS, final int TargetDeploymentOS, final String WorkDirectoryName, final String RelativePath)
			throws IllegalArgumentException, PackagingException {

		// Validate arguments
		if (Task == null) {
			throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", new String[] { //$NON-NLS-1$ 
					"MCTask", "null", "processTask" })); //$NON-NLS-1$ //$NON-NLS-2$ 
		}

		try {
			String name = null;
			SubTask sbt = null;
			String fqp = null;
			ArrayList sourceSubTasks = Task.getSourceSubTaskIDs();

			// All source subtasks of a task are written before any of its target subtasks. A side
			// with no subtasks gets no "Task Id" block at all.
			if (sourceSubTasks.size() > 0) {
				SourcePrintWriter.println();
				SourcePrintWriter.println((new StringBuffer()).append(DeploymentManager.getCommentString(SourceDeploymentOS)).append(" ").toString());
				SourcePrintWriter.print((new StringBuffer()).append(DeploymentManager.getCommentString(SourceDeploymentOS)).append(" ").toString());
				SourcePrintWriter.println((new StringBuffer()).append("Task Id: ").append(Task.getID()).toString());
				SourcePrintWriter.println((new StringBuffer()).append(DeploymentManager.getCommentString(SourceDeploymentOS)).append(" ").toString());
				for (int j = 0; j < sourceSubTasks.size(); j++) {
					name = (String) sourceSubTasks.get(j);
					sbt = Task.getSourceSubTask(name);
					fqp = (new StringBuffer()).append(WorkDirectoryName).append("source").append(File.separatorChar).toString();
					// The relative path uses the deployment platform's separator, not the local
					// one. Queue "Q_1" on platform 1 gives "Q_1/source", and on platform 0 gives
					// "Q_1\source".
					processSubTask(sbt, SourceDeploymentOS, SourcePrintWriter, fqp, (new StringBuffer()).append(RelativePath).append(DeploymentManager.getSeparatorChar(SourceDeploymentOS)).append("source").toString());
				} // end for

			}
			// Now let's do the changes for the target side
			ArrayList targetSubTasks = Task.getTargetSubTaskIDs();

			if (targetSubTasks.size() > 0) {
				TargetPrintWriter.println();
				TargetPrintWriter.println((new StringBuffer()).append(DeploymentManager.getCommentString(TargetDeploymentOS)).append(" ").toString());
				TargetPrintWriter.print((new StringBuffer()).append(DeploymentManager.getCommentString(TargetDeploymentOS)).append(" ").toString());
				TargetPrintWriter.println((new StringBuffer()).append("Task Id: ").append(Task.getID()).toString());
				TargetPrintWriter.println((new StringBuffer()).append(DeploymentManager.getCommentString(TargetDeploymentOS)).append(" ").toString());
				for (int j = 0; j < targetSubTasks.size(); j++) {
					name = (String) targetSubTasks.get(j);
					sbt = Task.getTargetSubTask(name);
					fqp = (new StringBuffer()).append(WorkDirectoryName).append("target").append(File.separatorChar).toString();
					processSubTask(sbt, TargetDeploymentOS, TargetPrintWriter, fqp, (new StringBuffer()).append(RelativePath).append(DeploymentManager.getSeparatorChar(TargetDeploymentOS)).append("target").toString());
				}

			}
		}// end try
		catch (IllegalArgumentException e) {
			// Cleanup and throw;
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.rm.utils.DeploymentManager.processTask", //$NON-NLS-1$ 
					"465", this); //$NON-NLS-1$ 
			throw e;
		} catch (PackagingException e) {
			// Cleanup and throw
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.rm.utils.DeploymentManager.processTask", //$NON-NLS-1$ 
					"470", this); //$NON-NLS-1$ 
			throw e;
		} catch (Exception e) {
			// Cleanup and throw
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.rm.utils.DeploymentManager.processTask", //$NON-NLS-1$ 
					"476", this); //$NON-NLS-1$ 
			throw new PackagingException(Messages.getFormattedString("CWMRM5010E", Task.getID()), e); //$NON-NLS-1$ 
		}
	}

	/**
	 * For a SubTask, we use the Task Artifact object within it to determine the deployment consumer. Once the deployment consumer is determined, the
	 * deployment payload is written. If the consumer supports deployment, a call for the payload is added to the script; otherwise a comment naming
	 * the payload is added.
	 * 
	 * @param SubTask
	 *            The MCSubTask artifact object that requires the deployment.
	 * @param FullyQualifiedPath
	 *            The path that has the fully qualified directory name to use as the staging area for the payload including the ending directory
	 *            separator character. For example FullyQualifiedPath + "test.sh" identifies the file test.sh in the staging area.
	 * @param RelativePath
	 *            The path that tells where to find the payload from the perspective of the invoking shell.
	 * @throws IllegalArgumentException
	 *             This exception is thrown when the incoming arguments are null or invalid.
	 * @throws PackagingException
	 *             This exception is thrown when packaging fails and the subtask cannot be processed.
	 */
	private void processSubTask(final SubTask SubTask, final int OS, final PrintWriter SubTaskWriter, final String FullyQualifiedPath, final String RelativePath)
			throws IllegalArgumentException, PackagingException {

		// Validate arguments
		if (SubTask == null) {
			throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", new String[] { //$NON-NLS-1$ 
					"MCSubTask", "null", "processSubTask" })); //$NON-NLS-1$ //$NON-NLS-2$ 
		}

		// At this point, the artifact should be added to the ChangeElement entry.
		// There should all the information needed to do the deployment.
		// Sp let's get the artifact;
		try {
			/*
			 * work with the artifact object
			 */
			Artifact artifact = SubTask.getOutput();
			String genericFileName = null;

			genericFileName = artifact.getFileName();

			// If the artifact has no file name, the text after the last dot of the generator name
			// is used. With no dot, lastIndexOf gives -1 and the whole name is kept.
			if (genericFileName == null) {
				// fall back to the simple name of the generator
				genericFileName = artifact.getGenerator();
				int i = genericFileName.lastIndexOf('.');
				genericFileName = genericFileName.substring(i + 1);
			}
			// The counter is static, so every instance shares it; deployServiceArtifacts resets it
			// to 0 at the start of each run. One sequence covers both the source and the target
			// subtasks of a run. For example, generator "a.b.FooGen" with the counter at 3 gives
			// the identifier "FooGen_3".
			String identifier = genericFileName + "_" + artifactcounter; //$NON-NLS-1$ 

			String extension = null;

			DeploymentConsumer deploymentConsumer = DeploymentConsumerManager.getDeploymentConsumer(artifact.getConsumer(), OS);
			extension = deploymentConsumer.getFileExtension();

			// Assign the payload to the subtask and get it written to disk
			SubTask.setUniqueTaskID(artifactcounter);
			SubTask.setCurrentDeploymentConsumer(deploymentConsumer);
			String filename = identifier + "." + extension; //$NON-NLS-1$ 

			String fqfn = null;
			fqfn = FullyQualifiedPath + filename;

			// The payload is written to the staging directory before any script line refers to it.
			artifact.write(fqfn);

			// The counter only advances after the payload has been written. A failed write leaves
			// the number free for the next subtask, and the unique task id set above always
			// matches the file's numeric suffix.
			artifactcounter++;

			if (DeploymentConsumerManager.isDeploymentSupported(artifact.getConsumer())) {

				// We are in business with this artifact
				SubTaskWriter.println();

				ArrayList deployParams = null;
				deployParams = new ArrayList();

				// The script refers to the payload relative to the invoking shell. For example,
				// "Q_1/source" plus "FooGen_3.sh" gives "Q_1/source/FooGen_3.sh".
				deployParams.add((new StringBuffer()).append(RelativePath).append(DeploymentManager.getSeparatorChar(OS)).append(filename).toString());
				// The invocation array is stored on the subtask so the script element generator
				// can read it when it writes the call.
				SubTask.setDeployParams(getPlatformInvocationArray(OS, deployParams).toArray());

				// Now generate the script
				SubTaskWriter.print(DeploymentConsumerManager.getScriptCommandElementGenerator(OS).generate(SubTask));

			}// end if
			else {
				SubTaskWriter.println();
				SubTaskWriter.print((new StringBuffer()).append(DeploymentManager.getCommentString(OS)).append(" ").toString()); //$NON-NLS-1$ 
				// For a consumer named "SHELL" (any case), only the payload path is commented into
				// the script, without the "No utility found" text.
				if (!artifact.getConsumer().equalsIgnoreCase("SHELL")) { //$NON-NLS-1$ 
					SubTaskWriter.print("No utility found that can process "); //$NON-NLS-1$ 
				}// end if

				SubTaskWriter
						.println((new StringBuffer()).append(DeploymentManager.getSeparatorChar(OS)).append(RelativePath).append(DeploymentManager.getSeparatorChar(OS)).append(
								filename).append(DeploymentManager.getSeparatorChar(OS)).toString());
			}//end else

			SubTaskWriter.println(""); //$NON-NLS-1$ 
		}// end try
		catch (Exception e1) {
			// we are done here
			FFDCFilter.processException(e1, "com.ibm.wbimonitor.dataservices.rm.utils.DeploymentManager.processSubTask", //$NON-NLS-1$ 
					"597", this); //$NON-NLS-1$ 
			// Every failure here, including an IllegalArgumentException from
			// getPlatformInvocationArray, surfaces as a PackagingException naming the subtask.
			throw new PackagingException(Messages.getFormattedString("CWMRM5009E", SubTask.getID()), e1); //$NON-NLS-1$ 
		}
	}

	/**
	 * This method does the setup work to identify the output location. It copies the deployment tools into it, creates two streams and two names
	 * for the output files for the source and target side. It then writes the headers and the initial command sequence.
	 * 
	 * @param SourceShellScriptName
	 *            The name of the shell script for the source call.
	 * @param TargetShellScriptName
	 *            The name of the shell script for the target call.
	 * @return Always true; failures are reported by an exception.
	 * @throws PackagingException
	 *             This exception is thrown if any problems occur during the setup work that should abort the operation.
	 */
	private boolean setup(final String WorkDirectoryName, final String ModelName, final String TLQId, final String SourceShellScriptName,
			final String TargetShellScriptName, final int SourceDeploymentOS, final int TargetDeploymentOS) throws PackagingException {

		String CommandedInstall = null;
		FileOutputStream sourceStream = null;
		FileOutputStream targetStream = null;
		ArrayList fileList = new ArrayList();
		ArrayList librarylist = new ArrayList();
		fileList.add((new StringBuffer()).append(Setup.getInstallationConfigDirectoryName()).append("db2").append(File.separator).append( //$NON-NLS-1$ 
				"enableasnclp.bat").toString()); //$NON-NLS-1$ 
		fileList.add((new StringBuffer()).append(Setup.getInstallationConfigDirectoryName()).append("db2").append(File.separator).append( //$NON-NLS-1$ 
				"enableasnclp.sh").toString()); //$NON-NLS-1$ 

		fileList.add((new StringBuffer()).append(Setup.getInstallationDirectoryName()).append("monWBIDSDeploymentTools.jar").toString()); //$NON-NLS-1$ 

		librarylist.add((new StringBuffer()).append(Setup.getInstallationDirectoryName()).append("lib").append(File.separator).append(//$NON-NLS-1$ 
				"Win32GetPassword.dll").toString()); //$NON-NLS-1$ 
		librarylist.add((new StringBuffer()).append(Setup.getInstallationDirectoryName()).append("lib").append(File.separator).append(//$NON-NLS-1$ 
				"libAIX32GetPassword.so").toString()); //$NON-NLS-1$ 
		librarylist.add((new StringBuffer()).append(Setup.getInstallationDirectoryName()).append("lib").append(File.separator).append(//$NON-NLS-1$ 
				"libAIX64GetPassword.so").toString()); //$NON-NLS-1$ 

		try {
			// First we create the output directory
			File OutputDir = null;
			OutputDir = new File(WorkDirectoryName);
			OutputDir.mkdirs();
			RMLogger.log(3, Messages.getFormattedString("CWMRM5003I", OutputDir.getAbsolutePath())); //$NON-NLS-1$ 

			int i = fileList.size();
			int j = 0;
			int k = 0;
			String filename = null;
			String fileDirectory = null;
			// The tools and the jar are mandatory. Any copy failure, including a missing file,
			// falls through to the outer catch and aborts setup.
			while (j < i) {
				// The source paths are built with File.separator, so lastIndexOf always finds a
				// separator to split on.
				k = ((String) fileList.get(j)).lastIndexOf(File.separatorChar);
				fileDirectory = ((String) fileList.get(j)).substring(0, k);
				filename = ((String) fileList.get(j)).substring(k + 1);
				SetupUtil.copyFile((new StringBuffer()).append(fileDirectory).append(File.separatorChar).append(filename).toString(), (new StringBuffer())
						.append(WorkDirectoryName).append(File.separatorChar).append(filename).toString());
				fileDirectory = null;
				filename = null;
				j++;
			}// end while

			// The native libraries are optional; a missing one only produces a warning
			i = librarylist.size();
			j = 0;
			k = 0;
			filename = null;
			fileDirectory = null;
			while (j < i) {
				k = ((String) librarylist.get(j)).lastIndexOf(File.separatorChar);
				fileDirectory = ((String) librarylist.get(j)).substring(0, k);
				filename = ((String) librarylist.get(j)).substring(k + 1);

				try {
					SetupUtil.copyFile((new StringBuffer()).append(fileDirectory).append(File.separatorChar).append(filename).toString(), (new StringBuffer())
							.append(WorkDirectoryName).append(File.separatorChar).append(filename).toString());
				} catch (FileNotFoundException fnf) {
					FFDCFilter.processException(fnf, "com.ibm.wbimonitor.dataservices.rm.utils.DeploymentManager.setup", //$NON-NLS-1$ 
							"692", this); //$NON-NLS-1$ 
					RMLogger.log(1, Messages.getFormattedString("CWMRM5012W", (new StringBuffer()).append(fileDirectory).append(File.separatorChar).append( //$NON-NLS-1$ 
							filename).toString()));
				}
				fileDirectory = null;
				filename = null;
				j++;
			}// end while

			filename = null;
			// Let's do the streams
			CommandedInstall = (new StringBuffer()).append(OutputDir.getAbsolutePath()).append(File.separatorChar).append(SourceShellScriptName).append(
					".").append(DeploymentManager.getShellFileExtension(SourceDeploymentOS)).toString(); //$NON-NLS-1$ 
			// FileOutputStream truncates an existing script of the same name, so a rerun for the
			// same queue replaces the old script.
			sourceStream = new FileOutputStream(CommandedInstall);
			SourcePrintWriter = new PrintWriter(sourceStream);
			RMLogger.log(3, Messages.getFormattedString("CWMRM5004I", CommandedInstall)); //$NON-NLS-1$ 

			CommandedInstall = (new StringBuffer()).append(OutputDir.getAbsolutePath()).append(File.separatorChar).append(TargetShellScriptName).append(
					".").append(DeploymentManager.getShellFileExtension(TargetDeploymentOS)).toString(); //$NON-NLS-1$ 
			targetStream = new FileOutputStream(CommandedInstall);
			TargetPrintWriter = new PrintWriter(targetStream);
			RMLogger.log(3, Messages.getFormattedString("CWMRM5004I", CommandedInstall)); //$NON-NLS-1$ 

			// The header and initialization sequence must come first in each script. processTLQ
			// and the terminator in deployServiceArtifacts only append to what is written here.
			SourcePrintWriter.println(this.fancyHeader(ModelName, SourceDeploymentOS));
			TargetPrintWriter.println(this.fancyHeader(ModelName, TargetDeploymentOS));
			String initializeSequence = null;

			initializeSequence = DeploymentConsumerManager.getScriptCommandPrefixGenerator(SourceDeploymentOS).generate(null);
			SourcePrintWriter.println(initializeSequence);

			// The target prefix generator is checked for null before use; the source one is used
			// directly.
			if (DeploymentConsumerManager.getScriptCommandPrefixGenerator(TargetDeploymentOS) != null) {
				initializeSequence = DeploymentConsumerManager.getScriptCommandPrefixGenerator(TargetDeploymentOS).generate(null);
				TargetPrintWriter.println(initializeSequence);
			}
		} catch (Exception e1) {
			// Log the Exception
			FFDCFilter.processException(e1, "com.ibm.wbimonitor.dataservices.rm.utils.DeploymentManager.setup", //$NON-NLS-1$ 
					"764", this); //$NON-NLS-1$ 
			// Closes whichever writer was already opened before the failure is reported. wrapup
			// tolerates writers that are still null.
			this.wrapup();
			throw new PackagingException(Messages.getFormattedString("CWMRM5005E", TLQId), e1); //$NON-NLS-1$ 
		}

		// The method returns normally only on success, so the result is always true.
		return true;
	}

	public void cleanWorkDirectory(String ModelName) throws IllegalArgumentException, PackagingException {
		// Start by validating the incoming arguments
		if (ModelName == null) {
			throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", new String[] { //$NON-NLS-1$ 
					"ModelName", "null", "packageArchives" })); //$NON-NLS-1$ //$NON-NLS-2$ 
		} // end if

		// Where are we going to do the packaging?
		String WorkDirectoryName = Setup.getWorkDirectoryName();
		if (WorkDirectoryName == null || WorkDirectoryName.length() == 0) {
			// use the local directory.
			WorkDirectoryName = (new StringBuffer()).append(".").append(File.separatorChar).append("dms_setup").append(File.separatorChar).toString(); //$NON-NLS-1$ //$NON-NLS-2$ 
		} else {
			if (!WorkDirectoryName.endsWith(String.valueOf(File.separatorChar))) {
				WorkDirectoryName = WorkDirectoryName + File.separatorChar;
			} // end if
			WorkDirectoryName = (new StringBuffer()).append(WorkDirectoryName).append("dms_setup").append(File.separatorChar).toString(); //$NON-NLS-1$ //$NON-NLS-2$ 
		}// end if

		File dir = new File(WorkDirectoryName);
		// This deletes the whole dms_setup tree, covering every model and queue, not just the
		// named model. ModelName is only checked for null.
		Util.deleteDir(dir);
	}

	public void packageArchives(String ModelName) throws IllegalArgumentException, PackagingException {
		// Start by validating the incoming arguments
		if (ModelName == null) {
			throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", new String[] { //$NON-NLS-1$ 
					"ModelName", "null", "packageArchives" })); //$NON-NLS-1$ //$NON-NLS-2$ 
		} // end if

		// Where are we going to do the packaging?
		String WorkDirectoryName = Setup.getWorkDirectoryName();
		// Unlike cleanWorkDirectory, this fallback does not append dms_setup. It is added
		// separately for the script directory below.
		if (WorkDirectoryName == null || WorkDirectoryName.length() == 0) {
			// use the local directory.
			WorkDirectoryName = (new StringBuffer()).append(".").append(File.separatorChar).toString(); //$NON-NLS-1$ 
		} else {
			if (!WorkDirectoryName.endsWith(String.valueOf(File.separatorChar))) {
				WorkDirectoryName = WorkDirectoryName + File.separatorChar;
			} // end if
		}// end if
		// Packages are named from the work directory without dms_setup. For example, "/w/" gives
		// "/w/DS_State_setup", "/w/DS_Runtime_setup" and "/w/DS_Datamart_setup", built from
		// scripts in "/w/dms_setup/".
		String packageName = (new StringBuffer()).append(WorkDirectoryName).append("DS").toString();
		PackagingManager manager = new PackagingManager();

		String scriptName = (new StringBuffer()).append(packageName).append("_").append("State_setup").toString();
		String scriptDirectory = (new StringBuffer()).append(WorkDirectoryName).append("dms_setup").append(File.separatorChar).toString();
		// The third argument selects the package kind: 0, 1 and 2 in the order State, Runtime and
		// Datamart.
		manager.createDatabasePackage(scriptName, scriptDirectory, 0);

		scriptName = (new StringBuffer()).append(packageName).append("_").append("Runtime_setup").toString();
		scriptDirectory = (new StringBuffer()).append(WorkDirectoryName).append("dms_setup").append(File.separatorChar).toString();
		manager.createDatabasePackage(scriptName, scriptDirectory, 1);

		scriptName = (new StringBuffer()).append(packageName).append("_").append("Datamart_setup").toString();
		scriptDirectory = (new StringBuffer()).append(WorkDirectoryName).append("dms_setup").append(File.separatorChar).toString();
		manager.createDatabasePackage(scriptName, scriptDirectory, 2);
	}

	/**
	 * This method attempts to clean up by closing the streams. It can be called multiple times if needed. This also sets the streams to null.
	 */
	private void wrapup() {
		// Safe to call repeatedly: the writers are set to null after closing, so a second call
		// does nothing. Any write after this call would fail on the null writer.
		if (SourcePrintWriter != null) {
			SourcePrintWriter.close();
		}
		SourcePrintWriter = null;
		if (TargetPrintWriter != null) {
			TargetPrintWriter.close();
		}
		TargetPrintWriter = null;
	}

	/**
	 * This method returns a nice fancy header for the shell scripts.
	 * 
	 * @param ModelName
	 *            This identifies the model being processed.
	 * @return The header string.
	 */
	private String fancyHeader(final String ModelName, final int Platform) {
		StringBuffer buffer = new StringBuffer();
		// Each line is the comment string plus a space. For platform 1 that gives "#  " before the
		// text, because the comment string already ends in a space.
		buffer.append((new StringBuffer()).append(DeploymentManager.getCommentString(Platform)).append(" ").toString()); //$NON-NLS-1$ 
		buffer.append(com.ibm.wbimonitor.dataservices.rm.Constants.NL);
		buffer.append((new StringBuffer()).append(DeploymentManager.getCommentString(Platform)).append(" ").toString()); //$NON-NLS-1$ 
		buffer.append("Licensed Material - Property of IBM"); //$NON-NLS-1$ 
		buffer.append(com.ibm.wbimonitor.dataservices.rm.Constants.NL);
		buffer.append((new StringBuffer()).append(DeploymentManager.getCommentString(Platform)).append(" ").toString()); //$NON-NLS-1$ 
		buffer.append("5724-M24"); //$NON-NLS-1$ 
		buffer.append(com.ibm.wbimonitor.dataservices.rm.Constants.NL);
		buffer.append((new StringBuffer()).append(DeploymentManager.getCommentString(Platform)).append(" ").toString()); //$NON-NLS-1$ 
		buffer.append("(c) Copyright IBM Corp. 2005. All rights reserved."); //$NON-NLS-1$ 
		buffer.append(com.ibm.wbimonitor.dataservices.rm.Constants.NL);
		buffer.append((new StringBuffer()).append(DeploymentManager.getCommentString(Platform)).append(" ").toString()); //$NON-NLS-1$ 
		buffer.append("US Government Users Restricted Rights - Use, duplication or"); //$NON-NLS-1$ 
		buffer.append(com.ibm.wbimonitor.dataservices.rm.Constants.NL);
		buffer.append((new StringBuffer()).append(DeploymentManager.getCommentString(Platform)).append(" ").toString()); //$NON-NLS-1$ 
		buffer.append("disclosure restricted by GSA ADP Schedule Contract with IBM Corp."); //$NON-NLS-1$ 
		buffer.append(com.ibm.wbimonitor.dataservices.rm.Constants.NL);
		buffer.append((new StringBuffer()).append(DeploymentManager.getCommentString(Platform)).append(" ").toString()); //$NON-NLS-1$ 
		buffer.append(com.ibm.wbimonitor.dataservices.rm.Constants.NL);
		buffer.append((new StringBuffer()).append(DeploymentManager.getCommentString(Platform)).append(" ").toString()); //$NON-NLS-1$ 
		buffer
				.append((new StringBuffer())
						.append("This setup script was created by the Schema Generation component on ").append(Calendar.getInstance().getTime().toString())
						.toString());
		buffer.append(com.ibm.wbimonitor.dataservices.rm.Constants.NL);
		buffer.append((new StringBuffer()).append(DeploymentManager.getCommentString(Platform)).append(" ").toString()); //$NON-NLS-1$ 
		buffer.append((new StringBuffer()).append("Model name    : ").append(ModelName).toString()); //$NON-NLS-1$ 
		buffer.append(com.ibm.wbimonitor.dataservices.rm.Constants.NL);
		// The dash rule follows the comment string directly, with no extra space.
		buffer.append((new StringBuffer()).append(DeploymentManager.getCommentString(Platform)).append("----------------------------------------------------------------") //$NON-NLS-1$ 
				.toString());
		buffer.append(com.ibm.wbimonitor.dataservices.rm.Constants.NL);
		return buffer.toString();
	}

	/**
	 * This method returns a comment string that is appropriate for the platform
	 * 
	 * @param platform
	 *            The platform identifier
	 * @return The appropriate comment string.
	 */
	protected static String getCommentString(final int platform) {
		// Any platform other than 1 gets the Windows comment prefix.
		switch (platform) {
		case 1: {
			return "# "; //$NON-NLS-1$ 
		}
		case 0: {
			return "@REM "; //$NON-NLS-1$ 
		}
		}
		// Default to Windows
		return "@REM "; //$NON-NLS-1$ 
	}

	/**
	 * This method returns a shell script file extension that is appropriate for the platform
	 * 
	 * @param platform
	 *            The platform identifier
	 * @return The appropriate file extension.
	 */
	protected static String getShellFileExtension(final int platform) {
		// Any platform other than 1 gets the Windows batch extension.
		switch (platform) {
		case 1: {
			return "sh"; //$NON-NLS-1$ 
		}
		case 0: {
			return "bat"; //$NON-NLS-1$ 
		}
		}
		// Default to Windows
		return "bat"; //$NON-NLS-1$ 
	}

	/**
	 * This method returns the separator character between directories for the platform being deployed to.
	 * 
	 * @param platform
	 *            The platform identifier.
	 * @return The appropriate separator character.
	 */
	protected static char getSeparatorChar(final int platform) {
		// Any platform other than 1 gets the Windows separator. This affects the paths written
		// into the scripts, not the local staging paths.
		switch (platform) {
		case 1: {
			return '/';
		}
		case 0: {
			return '\\';
		}
		}
		// Default to Windows
		return '\\';
	}
} // end class
