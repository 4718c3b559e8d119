/*
 * Maps command and step names from the WebSphere admin command framework to this package's Cognos
 * command and step classes. The framework calls createCommand or loadCommand with metadata or
 * stored command data. Both compare the name against the constants below and build either a
 * DeployCognosServiceCommand or a CognosCubeCommand, passing in the matched constant so that one
 * class can serve several commands. Step creation works the same way for the two cluster-member
 * step labels, both served by DeployCognosMemberStep. Unmatched names give null from the command
 * methods but a CommandNotFoundException from the step methods.
 */
package com.ibm.wbimonitor.admin.command.cognos;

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
import java.util.logging.Logger;

public class BusinessMonitorCommandProvider extends CommandProvider {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2010,2011.";

	// command and step names handled by this provider
	public static final String DEPLOY = "wbmDeployCognosService";
	/**
	 * Together with DEPLOY above, the names through SETADMIN select DeployCognosServiceCommand in
	 * both factory methods.
	 */
	public static final String REMOVE = "wbmRemoveCognosService";
	public static final String ADDMEMBER = "wbmAddMemberCognosService";
	public static final String DELETEMEMBER = "wbmDeleteMemberCognosService";
	public static final String MIGRATE = "wbmMigrateCognosService";
	public static final String TEST = "wbmCheckCognosInstall";
	public static final String SETDISP = "wbmSetCognosDispatcher";
	public static final String SETDBPW = "wbmSetCognosDatabaseUser";
	public static final String SETADMIN = "wbmSetCognosAdminUser";
	/**
	 * Also handled by DeployCognosServiceCommand; it is the last name tested in both factory
	 * chains.
	 */
	public static final String TEMPTEST = "wbmCognosTest";
	/**
	 * ADD and DELETE are step labels rather than command names: they are matched only in
	 * createCommandStep and loadCommandStep, never in the command factories.
	 */
	public static final String ADD = "wbmCreateCognosClusterMember";
	public static final String DELETE = "wbmDeleteCognosClusterMember";

	/**
	 * Every name from here to CLEAR_COGNOS_CACHE, including the all-version publish and package
	 * security names, is routed to CognosCubeCommand.
	 */
	public static final String CREATECUBE = "wbmCreateCognosCubes";
	public static final String REMOVECUBE = "wbmRemoveCognosCubes";
	public static final String PURGECUBES = "wbmPurgeCognosCubes";

	public static final String GETCUBES = "wbmGetCognosCubes";
	public static final String CUBESTATUS = "wbmGetCognosCubeStatus";
	public static final String COGNOSSTATUS = "wbmGetCognosStatus";
	// publishing all versions of the cube
	public static final String CREATECUBEALLVERSION = "wbmPublishCognosCubesAllVersion";
	public static final String UPDATE_PACKAGE_SECURITY = "wbmUpdatePackageSecurity";

	public static final String CLEAR_COGNOS_CACHE = "wbmClearCognosCache";

	/**
	 * Passed as the source class in every entering, exiting and logp call, so trace records are
	 * grouped under this provider.
	 */
	private static final String CLASS_NAME = BusinessMonitorCommandProvider.class
			.getName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	/**
	 * Default Constructor
	 */
	public BusinessMonitorCommandProvider() {
		super();
	}

	/**
	 * @param cmetadata
	 * @return AbstractAdminCommand the command object
	 * @throws CommandNotFoundException
	 *             Creates the command object.
	 */
	public AbstractAdminCommand createCommand(CommandMetadata cmetadata)
			throws CommandNotFoundException {

		logger.entering(CLASS_NAME, "createCommand", cmetadata);

		AbstractAdminCommand adminCommand = null;
		// Each branch compares the name with a constant using equals, so matching is exact and
		// case-sensitive, and a null name throws NullPointerException at the first test. For
		// example, "wbmGetCognosCubes" reaches the GETCUBES branch and yields new
		// CognosCubeCommand(cmetadata, GETCUBES).
		if (cmetadata.getName().equals(DEPLOY))
			adminCommand = new DeployCognosServiceCommand(cmetadata, DEPLOY);
		else if (cmetadata.getName().equals(REMOVE))
			adminCommand = new DeployCognosServiceCommand(cmetadata, REMOVE);
		else if (cmetadata.getName().equals(ADDMEMBER))
			adminCommand = new DeployCognosServiceCommand(cmetadata, ADDMEMBER);
		else if (cmetadata.getName().equals(DELETEMEMBER))
			adminCommand = new DeployCognosServiceCommand(cmetadata,
					DELETEMEMBER);
		else if (cmetadata.getName().equals(MIGRATE))
			adminCommand = new DeployCognosServiceCommand(cmetadata, MIGRATE);
		else if (cmetadata.getName().equals(TEST))
			adminCommand = new DeployCognosServiceCommand(cmetadata, TEST);

		else if (cmetadata.getName().equals(SETDISP))
			adminCommand = new DeployCognosServiceCommand(cmetadata, SETDISP);

		else if (cmetadata.getName().equals(SETDBPW))
			adminCommand = new DeployCognosServiceCommand(cmetadata, SETDBPW);

		else if (cmetadata.getName().equals(SETADMIN))
			adminCommand = new DeployCognosServiceCommand(cmetadata, SETADMIN);

		else if (cmetadata.getName().equals(CREATECUBE))
			adminCommand = new CognosCubeCommand(cmetadata, CREATECUBE);
		// publishing all versions of the cube

		else if (cmetadata.getName().equals(CREATECUBEALLVERSION))
			adminCommand = new CognosCubeCommand(cmetadata,
					CREATECUBEALLVERSION);
		else if (cmetadata.getName().equals(UPDATE_PACKAGE_SECURITY))
			adminCommand = new CognosCubeCommand(cmetadata,
					UPDATE_PACKAGE_SECURITY);

		else if (cmetadata.getName().equals(REMOVECUBE))
			adminCommand = new CognosCubeCommand(cmetadata, REMOVECUBE);
		else if (cmetadata.getName().equals(PURGECUBES))
			adminCommand = new CognosCubeCommand(cmetadata, PURGECUBES);
		else if (cmetadata.getName().equals(GETCUBES))
			adminCommand = new CognosCubeCommand(cmetadata, GETCUBES);
		else if (cmetadata.getName().equals(CUBESTATUS))
			adminCommand = new CognosCubeCommand(cmetadata, CUBESTATUS);
		else if (cmetadata.getName().equals(COGNOSSTATUS))
			adminCommand = new CognosCubeCommand(cmetadata, COGNOSSTATUS);
		else if (cmetadata.getName().equals(CLEAR_COGNOS_CACHE))
			adminCommand = new CognosCubeCommand(cmetadata, CLEAR_COGNOS_CACHE);
		else if (cmetadata.getName().equals(TEMPTEST))
			adminCommand = new DeployCognosServiceCommand(cmetadata, TEMPTEST);

		// When no branch matched, adminCommand is still null, and that null is logged and returned
		// rather than raising CommandNotFoundException.
		logger.exiting(CLASS_NAME, "createCommand", adminCommand);
		return adminCommand;

	}

	/**
	 * @param commandConfig
	 * @return the command object
	 * @throws CommandNotFoundException
	 * @throws CommandLoadException
	 *             Creates the command object from the configuration file.
	 */
	public AbstractAdminCommand loadCommand(CommandData commandConfig)
			throws CommandNotFoundException, CommandLoadException {

		logger.entering(CLASS_NAME, "loadCommand", commandConfig);

		AbstractAdminCommand adminCommand = null;

		// Mirrors the chain in createCommand name for name, but builds from stored CommandData. A
		// new command name has to be added to both chains, or it will be creatable but not
		// loadable, or the reverse.
		if (commandConfig.getName().equals(DEPLOY))
			adminCommand = new DeployCognosServiceCommand(commandConfig, DEPLOY);
		else if (commandConfig.getName().equals(REMOVE))
			adminCommand = new DeployCognosServiceCommand(commandConfig, REMOVE);
		else if (commandConfig.getName().equals(ADDMEMBER))
			adminCommand = new DeployCognosServiceCommand(commandConfig,
					ADDMEMBER);
		else if (commandConfig.getName().equals(DELETEMEMBER))
			adminCommand = new DeployCognosServiceCommand(commandConfig,
					DELETEMEMBER);
		else if (commandConfig.getName().equals(MIGRATE))
			adminCommand = new DeployCognosServiceCommand(commandConfig,
					MIGRATE);
		else if (commandConfig.getName().equals(TEST))
			adminCommand = new DeployCognosServiceCommand(commandConfig, TEST);

		else if (commandConfig.getName().equals(SETDISP))
			adminCommand = new DeployCognosServiceCommand(commandConfig, SETDISP);

		else if (commandConfig.getName().equals(SETDBPW))
			adminCommand = new DeployCognosServiceCommand(commandConfig, SETDBPW);

		else if (commandConfig.getName().equals(SETADMIN))
			adminCommand = new DeployCognosServiceCommand(commandConfig,
					SETADMIN);

		else if (commandConfig.getName().equals(CREATECUBE))
			adminCommand = new CognosCubeCommand(commandConfig, CREATECUBE);

		// publishing all versions of the cube
		else if (commandConfig.getName().equals(CREATECUBEALLVERSION))
			adminCommand = new CognosCubeCommand(commandConfig,
					CREATECUBEALLVERSION);
		else if (commandConfig.getName().equals(UPDATE_PACKAGE_SECURITY))
			adminCommand = new CognosCubeCommand(commandConfig,
					UPDATE_PACKAGE_SECURITY);

		else if (commandConfig.getName().equals(REMOVECUBE))
			adminCommand = new CognosCubeCommand(commandConfig, REMOVECUBE);
		else if (commandConfig.getName().equals(PURGECUBES))
			adminCommand = new CognosCubeCommand(commandConfig, PURGECUBES);
		else if (commandConfig.getName().equals(GETCUBES))
			adminCommand = new CognosCubeCommand(commandConfig, GETCUBES);
		else if (commandConfig.getName().equals(CUBESTATUS))
			adminCommand = new CognosCubeCommand(commandConfig, CUBESTATUS);
		else if (commandConfig.getName().equals(COGNOSSTATUS))
			adminCommand = new CognosCubeCommand(commandConfig, COGNOSSTATUS);

		else if (commandConfig.getName().equals(CLEAR_COGNOS_CACHE))
			adminCommand = new CognosCubeCommand(commandConfig,
					CLEAR_COGNOS_CACHE);

		else if (commandConfig.getName().equals(TEMPTEST))
			adminCommand = new DeployCognosServiceCommand(commandConfig,
					TEMPTEST);

		logger.exiting(CLASS_NAME, "loadCommand", adminCommand);
		return adminCommand;

	}

	/**
	 * @param parentCommand
	 * @param commandStepLabel
	 * @return command step object
	 * @throws CommandNotFoundException
	 *             Create command steps.
	 */
	public AbstractCommandStep createCommandStep(
			AbstractTaskCommand parentCommand, String commandStepLabel)
			throws CommandNotFoundException {

		logger.entering(CLASS_NAME, "createCommandStep", parentCommand);
		CommandStepMetadata commandStepMetadata = null;

		// The cast assumes the parent's metadata is TaskCommandMetadata; any other metadata type
		// fails with ClassCastException before the lookup starts.
		TaskCommandMetadata parentMetadata = (TaskCommandMetadata) parentCommand
				.getCommandMetadata();

		// Linear scan of the parent's declared steps: the first step whose name equals the label
		// wins, and the break stops further matching.
		for (Iterator iter = parentMetadata.getSteps().iterator(); iter
				.hasNext();) {
			CommandStepMetadata element = (CommandStepMetadata) iter.next();
			if (element.getName().equals(commandStepLabel)) {
				commandStepMetadata = element;
				break;
			}
		}

		// A label that the parent does not declare is rejected here, before the name check below.
		if (commandStepMetadata == null)
			throw new CommandNotFoundException(parentCommand.getName(),
					commandStepLabel);

		// ADD and DELETE both map to DeployCognosMemberStep, which receives the label to tell the
		// two apart. Any other declared step falls through to the throw at the end.
		if (commandStepLabel.equals(ADD)) {
			return new DeployCognosMemberStep(parentCommand,
					commandStepMetadata, commandStepLabel);
		} else if (commandStepLabel.equals(DELETE)) {
			return new DeployCognosMemberStep(parentCommand,
					commandStepMetadata, commandStepLabel);
		}

		throw new CommandNotFoundException(parentCommand.getName(),
				commandStepLabel);

	}

	/**
	 * @param parentCommand
	 * @param commandStepConfig
	 * @return commandstepobject
	 * @throws CommandNotFoundException
	 * @throws CommandLoadException
	 *             create commandstep object from XML.
	 */
	public AbstractCommandStep loadCommandStep(
			AbstractTaskCommand parentCommand, CommandStepData commandStepConfig)
			throws CommandNotFoundException, CommandLoadException {

		// Unlike createCommandStep, this does not consult the parent's step metadata; instead it
		// requires a fixed parent name for each step label. For example, parent
		// "createClusterMember" with step ADD returns a DeployCognosMemberStep, while parent
		// "deleteClusterMember" with step ADD skips both branches and throws.
		String parentName = parentCommand.getName();
		String stepName = commandStepConfig.getName();

		if (parentName.equals("createClusterMember")) {
			if (stepName.equals(ADD)) {
				return new DeployCognosMemberStep(parentCommand,
						commandStepConfig, stepName);
			}
		}

		if (parentName.equals("deleteClusterMember")) {
			if (stepName.equals(DELETE)) {
				return new DeployCognosMemberStep(parentCommand,
						commandStepConfig, stepName);
			}
		}

		// Reached by any other pairing of parent and step name.
		throw new CommandNotFoundException(parentName, stepName);

	}
}
