/*
 * Runs the deployment lifecycle of one stored item as a state machine. Each InternalState constant
 * overrides only the transitions that are legal from that state, and the defaults reject
 * everything else with ILLEGAL_SOURCE_STATE. The entry methods afterImageDeploy, deltaDeploy,
 * cleanup and undeploy delegate to the current constant, which calls back into a private do*
 * helper. Each entry method then chooses the next state and writes its external literal back to
 * the item in a finally block. Full and delta deploys both stage the archive (pi) and its unpacked
 * contents (contentDir) on disk. They then share deploy(), which checks the model name, stores
 * client properties, builds an EAR through the Deployer and installs it, uninstalling an earlier
 * app where needed.
 */
package com.ibm.wbimonitor.mss.impl;

import com.ibm.btools.dtd.rest.DeploymentItemState;
import com.ibm.wbimonitor.mss.DeployedItemException;
import com.ibm.wbimonitor.mss.DeployedItemException.Error;
import com.ibm.wbimonitor.mss.db.ItemRow;
import com.ibm.wbimonitor.mss.helper.Deployer;
import com.ibm.wbimonitor.mss.helper.HelperFactory;
import com.ibm.wbimonitor.mss.resource.ResourceConstants;
import com.ibm.wbimonitor.mss.util.FileUtil;
import com.ibm.wbimonitor.mss.util.ModelMssComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The State Transitioner encapsulates the State Pattern for
 * the transition between the various states defined in the REST API.
 * 
 * Implementation note: the inner enum contains the "States",
 * and the transitions are initiated via deploy and undeploy
 * methods in this class, the enums contain the state-specific behaviour.
 */
class StateTransitioner extends CachedItem{
	public static final String COPYRIGHT = "Copyright Sample Vendor 2008.";
	
	private final static String CLASS_NAME = StateTransitioner.class.getName();		

	private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.mss.resource.messages");
    /**
     * Supplies the localized status texts passed to the progress monitor, kept apart from the
     * logger's message bundle.
     */
    private static ResourceBundle resourceBundleNonMessages = 
        ResourceConstants.RESOURCE_BUNDLE_NON_MESSAGES;
	
	/**
	 * Client properties file inside the contents directory.
	 */
	private final static String CLIENT_PROPERTIES_FILE = "META-INF/client.properties";
	
	/**
	 * Name of the delete file for a delta deploy.
	 */
	private static final String DELTA_FILES_TO_DELETE = "META-INF/ibm-partialapp-delete.props";
	
	/** 
	 * Suffix of a Model file
	 */
	private static String MM_FILE_SUFFIX = ".mm";
	
	/**
	 * Time phases for deploy
	 */
	private static final int TIME_IMPORTED = 5;
	/**
	 * Total passed to pm.startProgress by both deploy kinds; deploy() itself reports the fixed
	 * points TIME_IMPORTED (5) and 30 within it.
	 */
	private static final int TIME_DEPLOY = 129;
	
	/**
	 * Directory names excluded when re-zipping the contents
	 */
	private static final List<String> METADATA_DIR = new ArrayList<String>(1); 
	static {
		// Filled once at class load and read only by doDeltaDeploy.
		METADATA_DIR.add(".metadata");
	}
	
	/**
	 * Legal transitions per state: CREATED allows full deploy, delta deploy and a no-op undeploy.
	 * DEPLOYED allows full deploy, delta deploy, cleanup and undeploy. DEPLOYING_FAILED and
	 * UNDEPLOYING_FAILED allow full deploy and undeploy. DEPLOYING and UNDEPLOYING allow only
	 * undeploy.
	 */
	enum InternalState {
		CREATED(DeploymentItemState.UNDEPLOYED_LITERAL.getLiteral()) {
			@Override
			void afterImageDeploy(StateTransitioner st, ProgressMonitor pm, File newPi, String packageHint, String authUsername) {
				//1. delete archive from previous deploy
				//2. /#/contents: add archive and unzip
				//3. deploy
				st.doAfterImageDeploy(pm, newPi, packageHint, false, authUsername);
			}	
			@Override
			void deltaDeploy(StateTransitioner st, ProgressMonitor pm, File newPi, String packageHint, String authUsername) {
				// nothing deployed yet, so the delta is handled as a full image
				st.doAfterImageDeploy(pm, newPi, packageHint, false, authUsername);
			}
			@Override
			void undeploy(StateTransitioner st, ProgressMonitor pm) {
				// No-op. No archive, no deployment, nothing to be undeployed.
			}
		}, 
		DEPLOYED(DeploymentItemState.DEPLOYED_LITERAL.getLiteral()) {
			@Override
			void afterImageDeploy(StateTransitioner st, ProgressMonitor pm, File newPi, String packageHint, String authUsername) {
				//1. delete archive from previous deploy
				//2. /#/contents: add archive and unzip
				//3. deploy
				st.doAfterImageDeploy(pm, newPi, packageHint, false, authUsername);
			}
			// Unlike a full deploy, packageHint is dropped here because doDeltaDeploy always
			// deploys with a null hint.
			@Override
			void deltaDeploy(StateTransitioner st, ProgressMonitor pm, File newPi, String packageHint, String authUsername) {
				//1. unzip delta on top of existing contents
				//2. delete files per delete list
				//3. add archive (replacing old archive)
				//4. deploy
				st.doDeltaDeploy(pm, newPi, authUsername);
			}
			// Cleanup is legal only from DEPLOYED, since it exports the currently installed
			// application.
			@Override
			void cleanup(StateTransitioner st, ProgressMonitor pm) {
				st.doCleanup(pm);
			}
			@Override
			void undeploy(StateTransitioner st, ProgressMonitor pm) {
				// uninstall the application if it is installed
				st.doUndeploy(pm);
			}
		}, 
		/**
		 * Passes forceUninstall=true, so if the new EAR's app name differs from the stored one,
		 * the previously recorded app is uninstalled when still present instead of being left
		 * beside the new one.
		 */
		DEPLOYING_FAILED(DeploymentItemState.DEPLOYING_FAILED_LITERAL.getLiteral()) {
			@Override
			void afterImageDeploy(StateTransitioner st, ProgressMonitor pm, File newPi, String packageHint, String authUsername) {
				//1. delete archive from previous deploy
				//2. /#/contents: add archive and unzip
				//3. deploy
	 		    st.doAfterImageDeploy(pm, newPi, packageHint, true, authUsername);
			}
			@Override
			void undeploy(StateTransitioner st, ProgressMonitor pm) {
				//try to uninstall in any case
				st.doUndeployAfterFailure(pm);
			}
		}, 
		/**
		 * No deploy is accepted while a deploy is recorded as in progress; only an uninstall
		 * attempt is allowed.
		 */
		DEPLOYING(DeploymentItemState.DEPLOYING_LITERAL.getLiteral()) {
			@Override
			void undeploy(StateTransitioner st, ProgressMonitor pm) {
				//try to uninstall in any case
				st.doUndeployAfterFailure(pm);
			}
		}, 
		UNDEPLOYING(DeploymentItemState.UNDEPLOYING_LITERAL.getLiteral()) {
			@Override
			void undeploy(StateTransitioner st, ProgressMonitor pm) {
				//retry uninstall
				st.doUndeployAfterFailure(pm);
			}
		},  
		UNDEPLOYING_FAILED(DeploymentItemState.UNDEPLOYING_FAILED_LITERAL.getLiteral()) {
			@Override
			void afterImageDeploy(StateTransitioner st, ProgressMonitor pm, File newPi, String packageHint, String authUsername) {
				//1. delete archive from previous deploy
				//2. /#/contents: add archive and unzip
				//3. deploy
	 		    st.doAfterImageDeploy(pm, newPi, packageHint, true, authUsername);
			}
			@Override
			void undeploy(StateTransitioner st, ProgressMonitor pm) {
				//retry uninstall
				st.doUndeployAfterFailure(pm);
			}
		};

		
		/**
		 * The REST literal used both to look up a constant in the constructor and to write state
		 * back to the item.
		 */
		private String externalState;
		
		/**
		 * Base behaviour for any state that does not override a transition: reject it.
		 */
		void afterImageDeploy(StateTransitioner st, ProgressMonitor pm, File newPi, String packageHint, String authUsername) {
			throw new DeployedItemException(Error.ILLEGAL_SOURCE_STATE);
		}
		
		void deltaDeploy(StateTransitioner st, ProgressMonitor pm, File newPi, String packageHint, String authUsername) {
			throw new DeployedItemException(Error.ILLEGAL_SOURCE_STATE);
		}
		
		void undeploy(StateTransitioner st, ProgressMonitor pm) {
			throw new DeployedItemException(Error.ILLEGAL_SOURCE_STATE);
		}
		void cleanup(StateTransitioner st, ProgressMonitor pm) {
			throw new DeployedItemException(Error.ILLEGAL_SOURCE_STATE);
		}
		
		InternalState(String externalState) {
			this.externalState = externalState;
		}
		
		String getExternalState() {
			return externalState;
		}

	};
	
	
	/**
	 * Starts from the item's stored literal and is reassigned only by the four entry methods
	 * below.
	 */
	private InternalState internalstate;
	

	/**
	 * Linear search of the constants by literal. A state equal to
	 * DeploymentItemState.DEPLOYED_LITERAL's literal yields DEPLOYED. An unknown or null state
	 * matches nothing and raises IllegalArgumentException.
	 */
	StateTransitioner(ItemRow ds, File workingDir, String state) {
		super(ds,workingDir);
		InternalState[] all = InternalState.values();
		InternalState found = null;
		for (int i=0; i<all.length; i++) {
			if (all[i].getExternalState().equals(state)){
				found =  all[i];
				break;
			}
		}
		if (found == null)
			throw new IllegalArgumentException("Invalid source state "+state);
		this.internalstate = found;
	}
	
	/**
	 * On success the state becomes DEPLOYED. Any RuntimeException sets DEPLOYING_FAILED and is
	 * rethrown. In both cases the finally block copies the resulting literal onto the item.
	 */
	void afterImageDeploy(ProgressMonitor pm, File newPi, String packageHint, String authUsername) {
		try {
			internalstate.afterImageDeploy(this, pm, newPi, packageHint, authUsername);
			internalstate = InternalState.DEPLOYED;
		} catch (RuntimeException re) {
			internalstate = InternalState.DEPLOYING_FAILED;
			throw re;
		} finally {
			item.setState(internalstate.getExternalState());
		}
	}	
	
	/**
	 * Same success/failure handling as afterImageDeploy, applied to an incremental archive.
	 */
	void deltaDeploy(ProgressMonitor pm, File newPi, String packageHint, String authUsername) {
		try {
			internalstate.deltaDeploy(this, pm, newPi, packageHint, authUsername);
			internalstate = InternalState.DEPLOYED;
		} catch (RuntimeException re) {
			internalstate = InternalState.DEPLOYING_FAILED;
			throw re;
		} finally {
			item.setState(internalstate.getExternalState());
		}
	}
	
	/**
	 * A successful cleanup leaves the state as it was; a failure moves it to DEPLOYING_FAILED.
	 */
	void cleanup(ProgressMonitor pm) {
		try {internalstate.cleanup(this, pm);
		} catch (RuntimeException re) {
			internalstate = InternalState.DEPLOYING_FAILED;
			throw re;
		} finally {
			item.setState(internalstate.getExternalState());
		}
	}
	
	/**
	 * A failure moves the state to UNDEPLOYING_FAILED and is rethrown; the finally block writes
	 * the state to the item either way.
	 */
	void undeploy(ProgressMonitor pm) {
		try { 
			internalstate.undeploy(this, pm);
		} catch (RuntimeException re) {
			internalstate = InternalState.UNDEPLOYING_FAILED;
			throw re;
		} finally {
			item.setState(internalstate.getExternalState());
		}		
	}
	
	/**
	 * Order matters here. The old archive is deleted before the new one is moved into its path,
	 * and contentDir is recreated before unzipping so that no files from the previous deploy
	 * survive into the new contents.
	 */
	private void doAfterImageDeploy(ProgressMonitor pm, File newPi, String packageHint, boolean forceUninstall, String authUsername) {
		logger.entering(CLASS_NAME, "doAfterImageDeploy");
		logger.logp(Level.FINE, CLASS_NAME, "doAfterImageDeploy", "pi=" + pi.getAbsolutePath() + ", new=" + newPi.getAbsolutePath());

		pm.startProgress(TIME_DEPLOY);
		pm.reportProgress(0, resourceBundleNonMessages.getString("statusImporting"));
		
		FileUtil.deleteFailOnError(pi);
		FileUtil.moveFailOnError(newPi, pi);
		FileUtil.recreateFailOnError(contentDir);
		FileUtil.unzip(pi, contentDir);
		 		
		deploy(pm, packageHint, forceUninstall, authUsername);
		
	}
	
	
	/**
	 * The delta is unpacked over the existing contents, and then the files named in the delete
	 * list are removed. The list file itself is deleted so it is not packed into the rebuilt
	 * archive. The delta and the old archive are deleted, and contentDir (minus .metadata) is
	 * zipped into pi so that pi again holds the full image before deploy().
	 */
	private void doDeltaDeploy(ProgressMonitor pm, File newPi, String authUsername) {
		logger.entering(CLASS_NAME, "doDeltaDeploy");
		logger.logp(Level.FINE, CLASS_NAME, "doDeltaDeploy", "pi=" + pi.getAbsolutePath() + ", delta=" + newPi.getAbsolutePath());

		pm.startProgress(TIME_DEPLOY);
		pm.reportProgress(0, resourceBundleNonMessages.getString("statusImporting"));

		FileUtil.unzip(newPi, contentDir);

		File delFile = new File(contentDir, DELTA_FILES_TO_DELETE);
		FileUtil.deleteByFile(delFile, contentDir);
		delFile.delete();
		
	    FileUtil.deleteFailOnError(newPi);
		FileUtil.deleteFailOnError(pi);

		// The raw list is converted to String[] because zip takes an array of paths relative to
		// contentDir.
		List relativeFilelist = FileUtil.listRelativePaths(contentDir, METADATA_DIR);
		FileUtil.zip(pi, contentDir, (String [])relativeFilelist.toArray(new String[0]));

		deploy(pm, null, false, authUsername);
	}
	
	
	private void deploy(ProgressMonitor pm, String packageHint, boolean forceUninstall, String authUsername) {
		logger.entering(CLASS_NAME, "deploy");

		File exportEAR = null;
		try {
			// Throws if more than one .mm file is found; a null result means no model file exists.
			String newModName = findModelName(); // locating the model name in the PI
			logger.logp(Level.FINE, CLASS_NAME, "deploy", "modelname=" + newModName);
			if (newModName == null) {
				throw new DeployedItemException(Error.PI_MODULE_NOT_FOUND);
			}

			// does the previous deployment exist with the same model name?
			String oldModName = item.getModuleName();
			// A null stored name means nothing was deployed before. Otherwise the model must
			// match: stored "Orders" with a new "Billing" throws PI_MODULE_DIFFERS_FROM_LAST.
			if (oldModName != null) {
				if (!oldModName.equals(newModName)) {
					// the user upload a new archive but it contains a different model than the one installed, raise an error
					throw new DeployedItemException(Error.PI_MODULE_DIFFERS_FROM_LAST);
				}
			}
			item.setModuleName(newModName);
			
			// parse client.properties file and store properties (name/value pairs) in the database
			// This file is not required to be present
			
			Properties props = FileUtil.readProperties(new File(contentDir, CLIENT_PROPERTIES_FILE));
			List propList = new LinkedList();
			if (props != null) {
				if (!props.isEmpty()) {
					Set propItems = props.entrySet();
					for (Iterator ee = propItems.iterator(); ee.hasNext();) {
						Map.Entry nv = (Map.Entry) ee.next();
						Object key = nv.getKey();
						Object val = nv.getValue();
						// Only String keys and values are stored; any other entries are skipped.
						if ((key instanceof String) && (val instanceof String)) {
							logger.logp(Level.FINE, CLASS_NAME, "deploy", "clientProperty key=" + (String) key + ", value=" + (String) val);
							Object prop = item.createProperty((String) key, (String) val);
							propList.add(prop);
						}
					}
				}
			}
			item.setProperties(propList);

			String type = new ModelMssComponent(contentDir).getModelType();

			// Gives mmDeploy a fresh workspace directory for every deploy.
			FileUtil.recreateFailOnError(workspaceDir);
 		
			pm.reportProgress(TIME_IMPORTED, resourceBundleNonMessages.getString("statusStartingWorkbench"));
						
			Deployer deployer = HelperFactory.HELPER_FACTORY.getDeployer();

			logger.logp(Level.FINE, CLASS_NAME, "deploy", "before mmDeploy, type=" + type);
			exportEAR = deployer.mmDeploy(workingDir, workspaceDir, pi, newModName, pm);
			String oldAppName = item.getAppName();
			String newAppName = exportEAR.getName();
			// The app name is the EAR file name up to its first dot: "Orders.ear" gives "Orders"
			// and "a.b.ear" gives "a". A name starting with a dot (dot == 0) is kept whole.
			int dot = newAppName.indexOf(".");
			if (dot > 0) {
				newAppName = newAppName.substring(0, dot);
			}
			
			logger.logp(Level.FINE, CLASS_NAME, "deploy", "appname=" + newAppName + ", old=" + oldAppName);

			// Three cases. With no previous app, install directly. With the same name, uninstall
			// if installed and then reinstall. With a different name, remove the old app only when
			// forceUninstall is set and it is installed, then install under the new name.
			if (oldAppName == null) {
				pm.reportProgress(30, resourceBundleNonMessages.getString("statusAppStopped"));
				logger.logp(Level.FINE, CLASS_NAME, "deploy", "before install");
				// no old application, therefore no need for application stop.
				// Also, no need to uninstall.
				deployer.install(exportEAR, newAppName, pm, packageHint, type, authUsername);
			} else if (oldAppName.equals(newAppName)) {
				// With a matching name, the old app is uninstalled whenever it is installed,
				// regardless of forceUninstall, because the install reuses that name.
				if (deployer.isAppInstalled(newAppName)) {
					logger.logp(Level.FINE, CLASS_NAME, "deploy", "oldAppName is equal, before UNinstall");
					deployer.uninstall(oldAppName, pm);
				} else {
					pm.reportProgress(30, resourceBundleNonMessages.getString("statusAppStopped"));
				}
				logger.logp(Level.FINE, CLASS_NAME, "deploy", "oldAppName is equal, before install");
				deployer.install(exportEAR, oldAppName, pm, packageHint, type, authUsername);
			} else {
				// Without forceUninstall, the old app stays installed and the new one is installed
				// alongside it.
				if (forceUninstall == true && deployer.isAppInstalled(oldAppName)) {
					logger.logp(Level.FINE, CLASS_NAME, "deploy", "oldAppName NOT equal, before UNinstall");
					deployer.uninstall(oldAppName, pm);
				} else
					pm.reportProgress(30, resourceBundleNonMessages.getString("statusAppStopped"));

				logger.logp(Level.FINE, CLASS_NAME, "deploy", "oldAppName NOT equal, before install");
				deployer.install(exportEAR, newAppName, pm, packageHint, type, authUsername);
			}
			item.setAppName(newAppName);

			newAppName = null;
			item.setVersion("1.0");

			// Copy EAR in Global Temp directory
			// get global tmp directory by removing tmp_* directory from exportEAR absolute path
            String exportAbsPath = exportEAR.getAbsolutePath();
            // Copies the EAR into the directory that contains the first "tmp_" path segment. For
            // example, /w/tmp_42/x/Orders.ear gives baseTmpPath "/w/" and a copy at /w/Orders.ear.
            // Paths without "tmp_" are not copied.
            int i1 = exportAbsPath.indexOf("tmp_");
            if (i1 > -1) {
            	String baseTmpPath = exportAbsPath.substring(0, i1);
            	int i2 = exportAbsPath.lastIndexOf(File.separatorChar);
            	if (i2 > -1) {
                	String tileEAR = exportAbsPath.substring(i2 + 1);
            		String copyEAR = baseTmpPath + tileEAR;
            		logger.logp(Level.FINE, CLASS_NAME, "deploy", "copy EAR, old=" + exportAbsPath + ", new=" + copyEAR);
            		FileUtil.copyRecursive(exportEAR, new File(copyEAR));
            	}
            }
		} finally {
			// The exported EAR is deleted whether install succeeded or failed; only the copy made
			// above remains.
			FileUtil.deleteLogOnError(exportEAR); //clean up the EAR 
		}

	}
	
	
	/**
	 * Uninstalls only when an app name is recorded and the Deployer reports it as installed;
	 * otherwise nothing happens.
	 */
	private void doUndeploy(ProgressMonitor pm) {
		logger.entering(CLASS_NAME, "doUndeploy");
		
		pm.startProgress(30);

		String oldAppName = item.getAppName();
		Deployer deployer = HelperFactory.HELPER_FACTORY.getDeployer();
		if (oldAppName != null && deployer.isAppInstalled(oldAppName)) {
			deployer.uninstall(oldAppName, pm);
		}			
	}
	
	/**
	 * Reached from DEPLOYING, DEPLOYING_FAILED, UNDEPLOYING and UNDEPLOYING_FAILED, and applies
	 * the same installed-check before uninstalling.
	 */
	private void doUndeployAfterFailure(ProgressMonitor pm) {
		logger.entering(CLASS_NAME, "doUndeployAfterFailure");
		
		pm.startProgress(30);

		String oldAppName = item.getAppName();
		Deployer deployer = HelperFactory.HELPER_FACTORY.getDeployer();
		if (oldAppName != null && deployer.isAppInstalled(oldAppName)) {
			deployer.uninstall(oldAppName, pm);
		}			
	}
	
	private void doCleanup(ProgressMonitor pm) {
		logger.entering(CLASS_NAME, "doCleanup");
		
		pm.startProgress(30);
		File earFile = null;
		try {
			String oldAppName = item.getAppName();
			// The installed app is exported to <appName>.ear in workingDir and handed to the
			// Deployer's cleanup. The finally block deletes that file even if the export or the
			// cleanup throws.
			earFile = new File(workingDir, oldAppName + ".ear");
			Deployer deployer = HelperFactory.HELPER_FACTORY.getDeployer();
			deployer.exportEAR(oldAppName, earFile, pm);
			deployer.cleanup(earFile, oldAppName, pm);
		} finally {
			FileUtil.deleteLogOnError(earFile);
		}
		
	}
	
		
	// locating the model name in the PI
	private String findModelName() {		
		// Looks only one level deep, at files directly inside each immediate subdirectory of
		// contentDir. Files directly in contentDir, and anything deeper, are not examined.
		String dirName = contentDir.getAbsolutePath();
		logger.logp(Level.FINE, CLASS_NAME, "findModelName", "dir=" + dirName);
		File[] fileLst = contentDir.listFiles();
		String modelName = null;
		for (int i = 0; i < fileLst.length; i++) {
			File f = fileLst[i];
			if (f.isDirectory()) {
				File[] modelFileLst = f.listFiles();
				for (int j = 0; j < modelFileLst.length; j++) {
					File mf = modelFileLst[j];
					String fileName = mf.getName();
					// The suffix match ignores case, so "Orders.MM" counts as a model file.
					if (fileName.toLowerCase().endsWith(StateTransitioner.MM_FILE_SUFFIX)) {
						if (modelName == null) {
							// Strips the text after the last dot, so "Orders.mm" yields "Orders".
							String pureName = fileName.substring(0, fileName.lastIndexOf("."));
							modelName = pureName;
							logger.logp(Level.FINE, CLASS_NAME, "findModelName", "model=" + modelName);
						} else {
							// more than one module in the PI, raise an error
							throw new DeployedItemException(Error.MULTIPLE_MODULES_IN_PI);
						}
					}
				}
			}
		}
		return modelName;
	}

}
