package com.ibm.wbimonitor.toolkit.install.check;

import com.ibm.cic.agent.core.AgentActivator;
import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.cic.common.core.model.ISelectionExpression;
import com.ibm.cic.common.core.model.SimpleIdentity;
import com.ibm.cic.common.logging.Logger;

import java.io.File;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Selection expression for the WAS 6.1 extension. It returns CANCEL when the extension is neither
 * installed nor being installed. It returns ERROR when the offering being installed is older than
 * the required version, or when the installed runtime's WAS.product reports a version below
 * 6.1.0.29. Otherwise it returns OK.
 */
public class WasUteSelectionExpression implements ISelectionExpression
{
	public static final String COPYRIGHT = "Copyright Sample Vendor 2007, 2009.";
	private static final String PLUGIN_ID = "com.ibm.wbimonitor.toolkit.install.check";

	private final static Logger log = Logger
		.getLogger(WasUteSelectionExpression.class, AgentActivator.getDefault());

	public WasUteSelectionExpression()
	{

	}

	public IStatus evaluate(EvaluationContext context)
	{
		log.debug("WasUteSelectionExpression::evaluate entering");

		IAdaptable adaptable = (IAdaptable)context;

		IProfile profile = getProfile(context);
        IAgent agent = adaptable.getAdapter(IAgent.class);
        // Resolves to <install>/runtimes/base_v61/properties/version/WAS.product.
        String wasProductFile = (profile == null ? "" : profile.getInstallLocation()) + File.separator + "runtimes"+
									File.separator + "base_v61" +  File.separator + "properties" +
									File.separator + "version" + File.separator + "WAS.product";
        IAgentJob[] jobs = adaptable.getAdapter(IAgentJob[].class);

        IAgentJob monitorJob = adaptable.getAdapter(IAgentJob.class);

        IOffering toInstallWASOffering =  null;
        String toInstallWASOfferingVersion = "";
        String installedWASVersion = "";
        String requiredWASOfferingVersion =  "1.0.6.0".substring(0,5);  //Extract major, minor, fixpack version;

		try{
			//If user is just modifying the Sever Extension Plugin(thin|full), the offerings to be installed
			//are not collected
		    if (!monitorJob.isModify())
		    {
		        for(int jobNum=0; jobNum < jobs.length; jobNum++)
		        {
		            IAgentJob job = jobs[jobNum];
		            IOffering offering = job.getOffering();
		            if (offering!=null && "com.ibm.rational.was.v61.extension".equals(offering.getIdentity().getId()))
		            {
		                toInstallWASOffering = offering;
		                // Truncated to the same depth as the required version, so "1.0.6.20090601"
		                // becomes "1.0.6". Versions with three or fewer segments are kept whole.
		                toInstallWASOfferingVersion = TKUtil.leadingVersionSegments(toInstallWASOffering.getVersion().toString(), 3);  //Extract major, minor, fixpack version;
		                log.debug("toInstallWASVersion:{0}, requiredWASVersion={1}", toInstallWASOfferingVersion, requiredWASOfferingVersion);
		            }
		        }
			}

			if (profile != null)
			{
				IOffering installedWASoffering =
					agent.findInstalledOffering(profile, new SimpleIdentity("com.ibm.rational.was.v61.extension"));

				//If the installedWASoffering and toInstallWASOffering are null, the validation package does not need to check further
			    if (!monitorJob.isModify() && installedWASoffering == null && toInstallWASOffering == null || monitorJob.isModify() && installedWASoffering == null)
			    {
			    	log.debug("WasUteSelectionExpression: There is no WAS 61 extensioun installed or to be installed");
			        return new Status (IStatus.CANCEL, PLUGIN_ID, 0, null, null);
			    }

			    String msg = "";

			    //If the UTE offering to be installed is less than the required version, report it without checking further
			    if (null != toInstallWASOffering && TKUtil.versionNumberCompare(toInstallWASOfferingVersion, requiredWASOfferingVersion) < 0)
			    {
			    	msg = Messages.bind(Messages.WAS61_UTE_NOT_INSTALLED , "6.1.0.29");
			    	log.debug("msg="+msg);
					return new Status (IStatus.ERROR, PLUGIN_ID, 1,  msg, null);
			    }
			    //Unless this is an update, check the installed WAS version when the WAS.product file exists
			    else if (!monitorJob.isUpdate() && installedWASoffering != null && new File(wasProductFile).exists())
				{
		    	    //From Installation Manager, we can get the WAS extension offering version
			        installedWASVersion = installedWASoffering.getVersion().toString();
			        log.debug("installedWASVersion from offering:" + installedWASVersion);

			        //From WAS.product file, we can get the WAS version
			        //runtimes\\base_v61\\properties\\version
					String wasVersion = TKUtil.getProductVersion(wasProductFile);
		            log.debug("wasVersion="+ wasVersion );

					// A negative result means the runtime is older than 6.1.0.29.
					if (TKUtil.versionNumberCompare(wasVersion, "6.1.0.29") < 0)
					{
				    	msg = Messages.bind(Messages.WAS61_VERSION_NOT_MEET , wasVersion , "6.1.0.29");
				    	log.debug("msg="+msg);
						return new Status (IStatus.ERROR, PLUGIN_ID,  1,  msg, null);
					}
                }
			}

		}
		catch (Exception e)
		{
			// Exceptions are only logged, and the result falls through to OK.
			log.debug(e.getStackTrace());
		}

		return Status.OK_STATUS;
	}

	/**
	 * Returns null when the context is not adaptable or does not adapt to an IProfile.
	 */
	private IProfile getProfile(EvaluationContext context)
	{
		if (!(context instanceof IAdaptable))
		{
			return null;
		}
		IAdaptable adaptable = (IAdaptable) context;
		Object obj = adaptable.getAdapter(IProfile.class);
		if (obj instanceof IProfile)
		{
			return (IProfile) obj;
		}
		return null;
	}
}
