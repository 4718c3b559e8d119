/*
 * Decides whether an install may go ahead by looking through every installer agent profile for an
 * installed WID, RAD or RSA offering at or above a minimum version. evaluate reaches the agent
 * through the context's adapter and checks one profile at a time. It stops at the first profile
 * that holds a qualifying offering. If no profile qualifies, or there are no profiles, it returns
 * an error status naming the RAD and WID minimums; otherwise it returns OK.
 */
package com.ibm.wbimonitor.toolkit.install.check;

import com.ibm.cic.agent.core.AgentActivator;
import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.cic.common.core.model.ISelectionExpression;
import com.ibm.cic.common.core.model.SimpleIdentity;
import com.ibm.cic.common.logging.Logger;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Holds no per-call state; every input comes from the evaluation context, so evaluate can be
 * called repeatedly.
 */
public class PrereqVersion implements ISelectionExpression
{
	public static final String	COPYRIGHT					= "Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$

	private static final String	WID_OFFERING_ID				= "com.ibm.websphere.integration.developer.v62"; //$NON-NLS-1$

	private static final String	RSA_OFFERING_ID				= "com.ibm.rational.software.architect"; //$NON-NLS-1$

	private static final String	RAD_OFFERING_ID				= "com.ibm.rational.application.developer.v75"; //$NON-NLS-1$

	private static final String	PLUGIN_ID					= "com.ibm.wbimonitor.toolkit.install.check"; //$NON-NLS-1$

	/**
	 * Also serves as the minimum for the RSA offering.
	 */
	private static final String	RAD_PREREQ_VERSION			= "7.5.1.0"; //$NON-NLS-1$

	private static final String	WID_PREREQ_VERSION			= "6.2.0.0"; //$NON-NLS-1$

	/**
	 * Put into the user-facing error message in place of WID_PREREQ_VERSION.
	 */
	private static final String	WID_PREREQ_VERSION_DISPLAY	= "6.2.0"; //$NON-NLS-1$

	private static final Logger	log							= Logger.getLogger(PrereqVersion.class,
																	AgentActivator.getDefault());

	/**
	 * Returns an ERROR status when no profile holds a qualifying product, and Status.OK_STATUS in
	 * every other case.
	 */
	public IStatus evaluate(EvaluationContext context)
	{
		log.debug("PrereqVersion::evaluate entering"); //$NON-NLS-1$

		IAdaptable adaptable = null;
		if (context instanceof IAdaptable)
		{
			adaptable = (IAdaptable) context;

			// Each agent lookup in this method goes back through getAdapter rather than reusing a
			// stored agent.
			IProfile[] profiles = (adaptable.getAdapter(IAgent.class).getAllProfiles());

			boolean blockInstall = profiles.length == 0;
			// With no profiles the loop never runs, so blockInstall stays true and the install is
			// blocked.
			for (int profileNum = 0; profileNum < profiles.length; profileNum++)
			{
				IProfile profile = profiles[profileNum];
				log.debug("profileNum:{0}", profileNum); //$NON-NLS-1$
				log.debug("getProfileId:{0}", profile.getProfileId()); //$NON-NLS-1$

				IOffering wid_offering = adaptable.getAdapter(IAgent.class).findInstalledOffering(profile,
				                new SimpleIdentity(WID_OFFERING_ID));

				IOffering rad_offering = adaptable.getAdapter(IAgent.class).findInstalledOffering(profile,
				                new SimpleIdentity(RAD_OFFERING_ID));

				IOffering rsa_offering = adaptable.getAdapter(IAgent.class).findInstalledOffering(profile,
				                new SimpleIdentity(RSA_OFFERING_ID));

				String wid_version = null;

				String rad_version = null;

				String rsa_version = null;

				boolean wid_version_ok = true;

				boolean rad_version_ok = true;

				boolean rsa_version_ok = true;

				if (wid_offering != null)
				{
					// The version passed to TKUtil.leadingVersionSegments with 3 is what gets
					// compared; a versionNumberCompare result of zero or more means the minimum is
					// met.
					wid_version = TKUtil.leadingVersionSegments(wid_offering.getVersion().toString(), 3);
					wid_version_ok = TKUtil.versionNumberCompare(wid_version, WID_PREREQ_VERSION) >= 0;
					log.debug("wid_offering version:{0}, version ok: {1} ", wid_version, wid_version_ok); //$NON-NLS-1$
				}
				else
				{
					log.debug("wid_offering is null"); //$NON-NLS-1$
				}

				if (rad_offering != null)
				{
					rad_version = TKUtil.leadingVersionSegments(rad_offering.getVersion().toString(), 3);
					rad_version_ok = TKUtil.versionNumberCompare(rad_version, RAD_PREREQ_VERSION) >= 0;
					log.debug("rad_offering version:{0}, version ok: {1} ", rad_version, rad_version_ok); //$NON-NLS-1$
				}
				else
				{
					log.debug("rad_offering is null"); //$NON-NLS-1$
				}

				if (rsa_offering != null)
				{
					rsa_version = TKUtil.leadingVersionSegments(rsa_offering.getVersion().toString(), 3);
					rsa_version_ok = TKUtil.versionNumberCompare(rsa_version, RAD_PREREQ_VERSION) >= 0;
					log.debug("rad_offering version:{0}, version ok: {1}", rsa_version, rsa_version_ok); //$NON-NLS-1$
				}
				else
				{
					log.debug("rad_offering is null"); //$NON-NLS-1$
				}

				// Blocks unless at least one of the three offerings is present in this profile and
				// not below its minimum; an absent offering counts as failing. Each profile's
				// result overwrites the previous one.
				if (((wid_version == null) || (TKUtil.versionNumberCompare(wid_version, WID_PREREQ_VERSION) < 0))
				                && ((rad_version == null) || (TKUtil.versionNumberCompare(rad_version,
				                                RAD_PREREQ_VERSION) < 0))
				                && ((rsa_version == null) || (TKUtil.versionNumberCompare(rsa_version,
				                                RAD_PREREQ_VERSION) < 0)))
				{
					/* Either WID or RSA/RAD must be installed with minimum levels */
					blockInstall = true;
				}
				else
				{
					if (blockInstall)
					{
						blockInstall = false;
					}
					log.debug("find offering: blockInstall is {0}", blockInstall); //$NON-NLS-1$
					// Breaking here keeps a later profile without the products from setting
					// blockInstall back to true. For example, with profiles [no products, WID at
					// minimum], the first pass sets true, the second sets false and breaks, so the
					// install proceeds.
					break;
				}
			}// for loop
			log.debug("outside for loop: blockInstall is {0}", blockInstall); //$NON-NLS-1$

			if (blockInstall)
			{
				// Uses code -1, with the RAD minimum and the shortened WID minimum bound into the
				// message.
				IStatus status = new Status(IStatus.ERROR, PLUGIN_ID, -1, Messages.bind(
				                Messages.PREREQ_NOT_INSTALLED, RAD_PREREQ_VERSION, WID_PREREQ_VERSION_DISPLAY), null);
				return status;
			}

			return Status.OK_STATUS;

		}

		// A context that is not IAdaptable gives no way to reach the agent, so the check passes
		// instead of blocking.
		return Status.OK_STATUS;
	}

}
