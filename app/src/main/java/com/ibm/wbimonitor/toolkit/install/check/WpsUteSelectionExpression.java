/*
 * Decides whether a WPS v6.2 offering is present in the profile, or is being installed in the same
 * session, and whether its version reaches 6.2.0.3. evaluate returns CANCEL when no such offering
 * is installed or about to be installed. It returns ERROR with a bound message when the version
 * being installed, or the version read from the profile's WBI.product file, compares lower.
 * Otherwise it returns OK. getProfile extracts the profile from the evaluation context when the
 * context adapts to one. An exception during the checks is logged at debug level and ends in OK.
 */
package com.ibm.wbimonitor.toolkit.install.check;

import com.ibm.cic.agent.core.AgentActivator;
import com.ibm.cic.agent.core.Profile;
import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.cic.common.core.model.ISelectionExpression;
import com.ibm.cic.common.core.model.SimpleIdentity;
import com.ibm.cic.common.logging.Logger;

import java.io.File;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class WpsUteSelectionExpression implements ISelectionExpression  {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010.";//$NON-NLS-1$
	/**
	 * The plug-in ID that this class is defined in
	 */
	private static final String PLUGIN_ID = "com.ibm.wbimonitor.toolkit.install.check";
    private static final Logger log = Logger.getLogger(WpsUteSelectionExpression.class,
    		AgentActivator.getDefault());

	public IStatus evaluate(EvaluationContext context) {
		
		log.debug("WpsUteSelectionExpression::evaluate entering");

		Profile profile = getProfile(context);

		IAdaptable init =  (IAdaptable)context;
		IAgent agent = init.getAdapter(IAgent.class);
		IAgentJob[] jobs = init.getAdapter(IAgentJob[].class);
		// The single job adapted from the context decides modify and update handling, while the
		// jobs array is scanned for a WPS install in the same session.
		IAgentJob monitorJob = init.getAdapter(IAgentJob.class);

		IOffering toInstallWPSOffering = null;
		String toInstallWPSVersion = "";
		String installedWPSVersion = "";
		String requiredWPSVersion = "6.2.0.3"; 
		
		// Built before the null check but used only when a profile exists; for example, /opt/tk
		// gives /opt/tk/runtimes/bi_v62/properties/version/WBI.product.
		String wpsProductFile = 
			(profile != null ? profile.getInstallLocation() : "")
			+ File.separator + "runtimes"
			+ File.separator + "bi_v62"
			+ File.separator + "properties"
			+ File.separator + "version"
			+ File.separator + "WBI.product";
		
		try{
			
			// A modify job ignores the other session jobs and relies only on the installed
			// offering. If several jobs carry the WPS offering, the last one found wins.
			if (!monitorJob.isModify()){
				// Check if WPS UTE is going to be installed in the same session
				for (int jobNum = 0; jobNum < jobs.length; jobNum++) {
						
					IAgentJob job = jobs[jobNum];
					IOffering offering = job.getOffering();
					log.debug("job.getOffering()=" + (offering != null ? offering.getIdentity().getId() : null));
					if ((offering != null) && ("com.ibm.wid.wps.v62".equals(offering.getIdentity().getId()))){
						toInstallWPSOffering = offering;
						// The version is cut to its leading four segments so that it compares
						// against the four-segment requiredWPSVersion.
						toInstallWPSVersion = TKUtil.leadingVersionSegments(offering.getInformation().getVersion(), 4);
						log.debug("toInstallWPSVersion:{0}, requiredWPSVersion={1}", 
									toInstallWPSVersion, requiredWPSVersion);
					}
				}
			}

			if (profile != null){
				IOffering installedWPSoffering = agent.findInstalledOffering(profile, new SimpleIdentity("com.ibm.wid.wps.v62"));
				// CANCEL has two cases: a non-modify job with WPS neither installed nor in the
				// session, or a modify job with WPS not installed. A null profile skips every
				// check and reaches OK.
				if ((!monitorJob.isModify() && installedWPSoffering == null && toInstallWPSOffering == null)
					|| (monitorJob.isModify() && installedWPSoffering == null))
				{
					// no WPS ute installed or not to be installed
					log.debug("WpsUteSelectionExpression:There is no WPS UTE installed or to be installed");
					return new Status(IStatus.CANCEL, PLUGIN_ID, 0, null, null);  // cancel
				}
				String msg = "";

				if (toInstallWPSOffering != null) {
					// compare WPS version with 6.2.0.3
					if (TKUtil.versionNumberCompare(toInstallWPSVersion, requiredWPSVersion)< 0){
						msg = Messages.bind(Messages.WPS_UTE_NOT_INSTALLED, requiredWPSVersion);
						log.debug("msg=" + msg);
						return new Status(IStatus.ERROR, PLUGIN_ID, 1, msg, null);  // ERROR
					}
				}
				// Skipped for update jobs and when the product file is absent. The check uses the
				// version read from the file, while installedWPSVersion is only logged.
				if (!monitorJob.isUpdate() && installedWPSoffering != null && new File(wpsProductFile).exists()){
					
					installedWPSVersion = TKUtil.leadingVersionSegments(installedWPSoffering.getInformation().getVersion(), 4);
					log.debug("installedWPSVersion from offering:" + installedWPSVersion);
					
					// check if WPS version in current profile meets the requirement	
					String wpsVersion = TKUtil.getProductVersion(wpsProductFile);
					log.debug("wpsVersion=" + wpsVersion);
					if (TKUtil.versionNumberCompare(wpsVersion, requiredWPSVersion)< 0) {
						msg = Messages.bind(Messages.WPS_VERSION_NOT_MEET, wpsVersion, requiredWPSVersion);
						log.debug("msg=" + msg);
						return new Status(IStatus.ERROR, PLUGIN_ID, 1, msg, null);  // ERROR
					}
				}
			}
		}
		catch(Exception e){
			// The exception is only logged at debug level, so any failure in the checks, such as a
			// missing job adapter, falls through to OK.
			log.debug(e.getStackTrace());
		}
		
		return Status.OK_STATUS;	
		
	}

	/**
	 * Returns null when the context is not IAdaptable or does not adapt to a Profile, and evaluate
	 * then skips the profile checks.
	 */
	private Profile getProfile(EvaluationContext context) {
		if (!(context instanceof IAdaptable)) {
			return null;
		}
		IAdaptable init = (IAdaptable) context;
		
		Object profileObject = init
				.getAdapter(com.ibm.cic.agent.core.Profile.class);
		if (!(profileObject instanceof Profile)) {
			return null;
		}

		return (com.ibm.cic.agent.core.Profile) profileObject;
	}
}
