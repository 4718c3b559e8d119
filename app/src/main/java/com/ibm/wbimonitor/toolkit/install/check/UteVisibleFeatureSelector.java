package com.ibm.wbimonitor.toolkit.install.check;

import com.ibm.cic.agent.core.AgentActivator;
import com.ibm.cic.agent.core.Profile;
import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.cic.common.core.model.ISelectionExpression;
import com.ibm.cic.common.core.model.SimpleIdentity;
import com.ibm.cic.common.logging.Logger;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Selection expression that returns CANCEL when the WPS 6.2 or WAS 6.1 extension offering is
 * neither installed in the profile nor part of the current jobs. In every other case, including
 * when no profile is found, it returns OK.
 */
public class UteVisibleFeatureSelector implements ISelectionExpression
{
	public static final String COPYRIGHT = "Copyright Sample Vendor 2007, 2009.";
	private static final String PLUGIN_ID = "com.ibm.wbimonitor.toolkit.install.check";
	private final static Logger log = Logger
			.getLogger(UteVisibleFeatureSelector.class, AgentActivator.getDefault());

	public UteVisibleFeatureSelector()
	{

	}

	public IStatus evaluate(EvaluationContext context)
	{
		log.debug("UteVisibleFeatureSelector::evaluate entering");

		// Every agent job should have a profile (i.e. the currently selected
		// package group).
		Profile profile = getProfile(context);

		//The context is an AgentJob, but the following casting is unsafe
		//If context is instanceof IAdaptable, then it is safe
		IAdaptable adaptable = (IAdaptable)context;

        IAgent agent = adaptable.getAdapter(IAgent.class);

        IAgentJob[] jobs = adaptable.getAdapter(IAgentJob[].class);

        IAgentJob monitorJob = adaptable.getAdapter(IAgentJob.class);

        IOffering toInstallWPSOffering =  null;
        IOffering toInstallWASOffering =  null;

		try
		{
			//If user is just modifying the Sever Extension Plugin(thin|full), the offerings to be installed
			//are not collected
			if (!monitorJob.isModify())
		    {
				//get the offering list to be installed.
		        for(int jobNum=0; jobNum < jobs.length; jobNum++)
		        {
		            IAgentJob job = jobs[jobNum];
		            IOffering offering = job.getOffering();
					log.debug("job.getOffering()=" + (offering != null ? offering.getIdentity().getId() : null));

		            // If several jobs carry this id, the last one wins.
		            if (offering!=null && "com.ibm.wid.wps.v62".equals(offering.getIdentity().getId()))
		            {
		                toInstallWPSOffering = offering;
		                log.debug("toInstallWPSOffering version:" + offering.getVersion().toString());
		            }

		            if (offering!=null && "com.ibm.rational.was.v61.extension".equals(offering.getIdentity().getId()))
		            {
		                toInstallWASOffering = offering;
		                log.debug("toInstallWASOffering version:" + offering.getVersion().toString());
		            }
		        }
			}
			// Without a profile, no installed offering can be looked up, so no cancel is possible.
			if (profile != null)
			{
				//we only needs to resolve if the both wps and was extension offerings are not installed and to be installed
				IOffering installedWPSoffering =
					agent.findInstalledOffering(profile, new SimpleIdentity("com.ibm.wid.wps.v62"));
				IOffering installedWASoffering =
					agent.findInstalledOffering(profile, new SimpleIdentity("com.ibm.rational.was.v61.extension"));
				// On a fresh install or update, one offering found either in the jobs or in the
				// profile is enough to keep the result OK.
				if (!monitorJob.isModify() && toInstallWPSOffering == null && toInstallWASOffering == null && installedWPSoffering == null
						&& installedWASoffering == null)
				{
					log.debug("UteVisibleFeatureSelector:There is no WAS/WPS UTE installed or to be installed");
			        return new Status (IStatus.CANCEL, PLUGIN_ID, 0, null, null);
			    }
				//If this is to modify/update the UTE itself, we only resolve if teh WPS/WAS UTE is installed
				else if (monitorJob.isModify() && installedWPSoffering == null && installedWASoffering == null)
				{
					log.debug("UteVisibleFeatureSelector:There is no WAS/WPS UTE installed.");
			        return new Status (IStatus.CANCEL, PLUGIN_ID, 0, null, null);
				}
			}
		}
		catch (Exception e)
		{
			// Any exception here, such as a missing adapter or offering identity, is only logged,
			// and evaluation then falls through to OK.
			log.debug(e.getStackTrace());
		}

		return Status.OK_STATUS;
	}

	/**
	 * Returns null when the context is not adaptable or does not adapt to a Profile.
	 */
	private Profile getProfile(EvaluationContext context)
    {
        if (!(context instanceof IAdaptable))
        {
            return null;
        }
        IAdaptable adaptable = (IAdaptable)context;
        Object obj = adaptable.getAdapter(Profile.class);
        if (obj instanceof Profile)
        {
            return (Profile)obj;
        }
        return null;
    }
}
