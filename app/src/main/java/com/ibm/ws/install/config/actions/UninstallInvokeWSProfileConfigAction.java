/*
 * Removes or unaugments monitor profiles during uninstall by building argument lists for the
 * profile tool and running them in-process through WSConfigCreator. execute checks install
 * properties and arguments, adds the runtime jar under WAS_HOME to the classpath, and then calls
 * invokeWSProfile, whose result becomes the action's result. invokeWSProfile makes either one
 * delete-all call or one call per listed profile. Each listed profile is paired with the template
 * at the same comma-separated position, and cell and node names are added when the profile can be
 * looked up.
 */
package com.ibm.ws.install.config.actions;

import com.ibm.wbmonitor.install.common.log.ITracer;
import com.ibm.wbmonitor.install.common.log.LogFactory;
import com.ibm.ws.install.configmanager.ijc.IJC;
import com.ibm.ws.install.configmanager.launcher.ArgumentValueFetcher;
import com.ibm.ws.install.ni.framework.utils.ClassPathModifier;
import com.ibm.ws.install.ni.framework.utils.StringUtils;
import com.ibm.ws.install.ni.ismp.actions.WSGlobalInstallConstants;
import com.ibm.ws.install.wbmserver.utils.WASUtilities;
import com.ibm.ws.install.wbmserver.utils.WBMInstallException;
import com.ibm.ws.profile.WSConfigCreator;
import com.ibm.wsspi.profile.WSProfile;
import com.ibm.wsspi.profile.registry.Profile;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.StringTokenizer;
import java.util.Vector;

public class UninstallInvokeWSProfileConfigAction implements IJC {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
	public final static String S_WSPROFILE_ARG_PREFIX_KEY = "PROF_";

	private static final String	S_WAS_HOME		= "WAS_HOME";

	/**
	 * Flag values are declared as Object but hold strings, and they are added straight into the
	 * argument Vector that StringUtils later turns into a String array.
	 */
	private final static Object			S_DASH_DELETE_ALL						= "-deleteAll";
	private final static Object	S_DASH_DELETE							= "-delete";
	private final static Object	S_DASH_UNAUGMENT						= "-unaugment";
	private final static Object	S_DASH_IGNORE_STACK					= "-ignoreStack";
	private final static Object	S_DASH_TEMPLATE_PATH				= "-templatePath";
	private final static Object	S_DASH_PROFILE_NAME					= "-profileName";
	private final static Object	S_DASH_NODE_NAME					= "-nodeName";
	private final static Object	S_DASH_CELL_NAME					= "-cellName";

	private final static String	S_AUGMENTED_PROFILES_TO_DELETE		= "wbmAugmentedProfiles";
	private final static String	S_AUGMENTED_PROFILES_TEMPLATES		= "wbmAugmentedProfileTemplates";
	private final static String	S_REMOVE_PROFILES					= "removeProfilesOnUninstall";
	private final static String	S_REMOVE_WBM_PROFILES				= "removeWBMProfilesOnUninstall";
	/**
	 * Resolved against the WAS_HOME argument in bootstrapClassPath.
	 */
	private final static String	S_RUNTIME_JAR_RELATIVE_PATH			= "plugins/com.ibm.ws.runtime_6.1.0.jar";
	private final static String S_EMPTY								= "";
	private final static String S_COMMA								= ",";
	private final static String S_INSTALL_MONITOR_SERVER			= "wbmInstallMonitorServer";
	private final static String S_TRUE								= "true";
	private final static String S_IS_UMBRELLA_UNINSTALL				= "isUmbrellaUninstall";
	
	/**
	 * Group and component names given to LogFactory for every tracer this class creates.
	 */
	private String GROUP = "WBM_INSTALL";
	private String INSTALLER = "INSTALLER";

	private String CN = "UninstallInvokeWSProfileConfigAction";

	/**
	 * Constructor takes no parameters
	 */
	public UninstallInvokeWSProfileConfigAction() {
		super();
	}	

	/**
	 * Removes or unaugments the monitor profiles when the monitor server was installed
	 * and profiles are to be removed.
	 */
	public boolean execute() {
		String MN = "execute()";

		ITracer tracer = LogFactory.createTracer(GROUP, INSTALLER);
		boolean result = true;
		try {
			tracer.trace(2048L, CN, MN, "enter execute()");

			tracer.trace(2048L, CN, MN, "isUmbrellaUninstall="+WSGlobalInstallConstants.getCustomProperty(S_IS_UMBRELLA_UNINSTALL));
			tracer.trace(2048L, CN, MN, "removeProfilesOnUninstall="+WSGlobalInstallConstants.getCustomProperty(S_REMOVE_PROFILES));
			tracer.trace(2048L, CN, MN, "removeWBMProfilesOnUninstall="+WSGlobalInstallConstants.getCustomProperty(S_REMOVE_WBM_PROFILES));
			String startedProcess = WSGlobalInstallConstants.getCustomProperty(S_INSTALL_MONITOR_SERVER);
			if (startedProcess.equals(S_TRUE)) {
				// Profiles are touched only when removal was requested or a non-empty profile list
				// was passed. Otherwise result stays true, so having nothing to remove counts as
				// success.
				if ((ArgumentValueFetcher.getArgumentValue(S_REMOVE_PROFILES) !=null && ArgumentValueFetcher.getArgumentValue(S_REMOVE_PROFILES).equals(S_TRUE)) ||
					(ArgumentValueFetcher.getArgumentValue(S_AUGMENTED_PROFILES_TO_DELETE) != null && !ArgumentValueFetcher.getArgumentValue(S_AUGMENTED_PROFILES_TO_DELETE).equals(S_EMPTY))) {
					// The runtime jar is put on the classpath before any profile call is made.
					bootstrapClassPath();
					tracer.trace(2048L, CN, MN, "invoke WSProfile");
					result = invokeWSProfile();
				}
			}
		} 
		catch (MalformedURLException e) {
			tracer.trace(2048L, CN, MN, "MalformedURLException caught: " + e.getMessage());
			result = false;
		} catch (IOException e) {
			tracer.trace(2048L, CN, MN, "IOException caught: " + e.getMessage());
			result = false;
		}
		return result;
	}
	
	/**
	 * @return String
	 */
	public String getOutput() {
		// No output is collected, so both output getters return an empty string.
		return S_EMPTY;
	}

	/**
	 * @return String
	 */
	public String getErrorOutput() {
		return S_EMPTY;
	}

	/**
	 * @return boolean whether successful
	 */
	private boolean invokeWSProfile() {
		String MN = "invokeWSProfile()";

		ITracer tracer = LogFactory.createTracer(GROUP, INSTALLER);
		tracer.trace(2048L, CN, MN, "enter invokeWSProfile()");
		
		// Base arguments shared by every call. The per-profile loop copies this list and never
		// changes it.
		Vector vsWSProfileArgs = new Vector();
		//Build the manageprofiles arguments as a Vector, e.g.
		//-moveWBMLog false -delete -profileName <profile>
		String actionType = "delete";  // delete the profile by default
		vsWSProfileArgs.add("-moveWBMLog");
		vsWSProfileArgs.add("false");
		
		// An umbrella uninstall checks removeProfilesOnUninstall, while a standalone uninstall
		// checks removeWBMProfilesOnUninstall. In both cases the fallback is to unaugment.
		boolean bIsUmbrellaUninstall = WSGlobalInstallConstants.getCustomProperty(S_IS_UMBRELLA_UNINSTALL).equalsIgnoreCase(S_TRUE);
		if (bIsUmbrellaUninstall){
			if (ArgumentValueFetcher.getArgumentValue(S_REMOVE_PROFILES) != null && ArgumentValueFetcher.getArgumentValue(S_REMOVE_PROFILES).equals(S_TRUE))
				vsWSProfileArgs.add(S_DASH_DELETE_ALL);
			else{
				vsWSProfileArgs.add(S_DASH_UNAUGMENT);
				vsWSProfileArgs.add(S_DASH_IGNORE_STACK);
				vsWSProfileArgs.add(S_DASH_PROFILE_NAME);
				actionType = "unaugment";
			}
		}else{
			// find out whether user wants to delete the profiles we created
			if (ArgumentValueFetcher.getArgumentValue(	S_REMOVE_WBM_PROFILES) != null && ArgumentValueFetcher.getArgumentValue(S_REMOVE_WBM_PROFILES).equals(S_TRUE)){
				//add delete option and profile name
				vsWSProfileArgs.add(S_DASH_DELETE);
				// -profileName is always the last base argument, so each per-profile copy appends
				// the profile name right after it.
				vsWSProfileArgs.add(S_DASH_PROFILE_NAME);
				
			}
			// otherwise unaugment the profile
			else{
				vsWSProfileArgs.add(S_DASH_UNAUGMENT);
				vsWSProfileArgs.add(S_DASH_IGNORE_STACK);				
				vsWSProfileArgs.add(S_DASH_PROFILE_NAME);
				// actionType only decides whether -templatePath and the paired template are
				// appended in the loop.
				actionType = "unaugment";
			}
		}
		
		tracer.trace(2048L, CN, MN, "Uninstaller is passing the following paramters to WSProfile CLI: ");
		tracer.trace(2048L, CN, MN, vsWSProfileArgs.toString());

		int nReturnCode = 0;

		// This repeats the -deleteAll branch condition. One call runs with just -moveWBMLog false
		// -deleteAll, and the profile and template lists are ignored.
		if (bIsUmbrellaUninstall && ArgumentValueFetcher.getArgumentValue(S_REMOVE_PROFILES) != null && ArgumentValueFetcher.getArgumentValue(S_REMOVE_PROFILES).equals(S_TRUE)){
			nReturnCode = WSConfigCreator.mainForInProcessCalls(StringUtils.getCollectionAsStringArray(vsWSProfileArgs));
			tracer.trace(2048L, CN, MN, "Remove all profiles");
		}
		else{
			// A missing list becomes an empty string. The tokenizers then yield nothing, no call
			// runs, and nReturnCode stays 0, which reports success.
			StringTokenizer profilesToDelete = new StringTokenizer(ArgumentValueFetcher.getArgumentValue(S_AUGMENTED_PROFILES_TO_DELETE) == null ? S_EMPTY : (ArgumentValueFetcher.getArgumentValue(S_AUGMENTED_PROFILES_TO_DELETE)).toString(), S_COMMA);
			StringTokenizer profileTemplates = new StringTokenizer(ArgumentValueFetcher.getArgumentValue(S_AUGMENTED_PROFILES_TEMPLATES) == null ? S_EMPTY : (ArgumentValueFetcher.getArgumentValue(S_AUGMENTED_PROFILES_TEMPLATES)).toString(), S_COMMA);
			tracer.trace(2048L, CN, MN, "profilesToDelete="+ArgumentValueFetcher.getArgumentValue(S_AUGMENTED_PROFILES_TO_DELETE));
			// The loop stops at the shorter list. For example, profiles "p1,p2" with templates
			// "t1" handles only p1.
			while (profilesToDelete.hasMoreTokens() && profileTemplates.hasMoreTokens()) {
				String nextProfileToken = profilesToDelete.nextToken();
				tracer.trace(2048L, CN, MN, "profilesToDelete.nextToken()="+nextProfileToken);
				String nextProfileTemplateToken = profileTemplates.nextToken();
				tracer.trace(2048L, CN, MN, "profileTemplates.nextToken()="+nextProfileTemplateToken);
				// Each profile gets its own copy, so names, templates, cells and nodes do not
				// build up in the shared base list.
				Vector tempVector = (Vector)vsWSProfileArgs.clone();
				tempVector.add(nextProfileToken);
				// A traced unaugment call looks like -moveWBMLog false -unaugment -ignoreStack
				// -profileName p1 -templatePath t1 -cellName c -nodeName n. A delete call has no
				// template pair.
				if(actionType.equals("unaugment"))
				{
					tempVector.add(S_DASH_TEMPLATE_PATH);
					tempVector.add(nextProfileTemplateToken);
				}

				// If the lookup fails, the failure is only traced and the call still runs without
				// the cell and node arguments.
				try {
					//add cell and node name pair
					Profile wbmProfile = WSProfile.getProfile(nextProfileToken);
					// When the registry returns null for the name, the cell and node arguments are
					// left out.
					if (wbmProfile!=null){
						String wbmProfilePath= wbmProfile.getPath().getAbsolutePath();
						tracer.trace(2048L, CN, MN, "wbmProfilePath="+wbmProfilePath);
						String cellName = WASUtilities.getCellName(wbmProfilePath,nextProfileToken);
						String nodeName = WASUtilities.getNodeName(wbmProfilePath,nextProfileToken);
						tempVector.add(S_DASH_CELL_NAME);
						tempVector.add(cellName);
						tempVector.add(S_DASH_NODE_NAME);
						tempVector.add(nodeName);
					}
				} catch (WBMInstallException e) {
					tracer.trace(2048L, CN, MN, "failed to get nodeName and cellName");
				}
				catch (Exception e) {
					tracer.trace(2048L, CN, MN, e.getMessage());
				}
				// This joined string is used only for tracing.
				String listOfParams="";
				for (int i=0;i < tempVector.size();i++)
				{
					listOfParams += tempVector.elementAt(i).toString() + " ";
				}
				tracer.trace(2048L, CN, MN, "parameters passed to manageprofiles="+listOfParams);
				// Each call overwrites nReturnCode, so only the last profile's return code decides
				// the overall result.
				nReturnCode = WSConfigCreator.mainForInProcessCalls(StringUtils.getCollectionAsStringArray(tempVector));
			}
		}

		// A return code of zero is treated as success, including the case where no call was made.
		boolean success = (nReturnCode == 0);
		return success;
	}

	/**
	 * Adds the com.ibm.ws.runtime_6.1.0.jar archive under WAS_HOME
	 * to the classpath of the Uninstaller JVM instance.
	 */
	private void bootstrapClassPath() throws IOException, MalformedURLException{
		// The file is WAS_HOME joined with plugins/com.ibm.ws.runtime_6.1.0.jar, turned into a
		// file URL by way of toURI().
		ClassPathModifier.addURLToClassPath(
				new File(ArgumentValueFetcher.getArgumentValue(S_WAS_HOME), 
						UninstallInvokeWSProfileConfigAction.S_RUNTIME_JAR_RELATIVE_PATH)
				.toURI().toURL());
	}
}
