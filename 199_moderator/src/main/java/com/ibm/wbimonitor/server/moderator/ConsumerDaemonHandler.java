package com.ibm.wbimonitor.server.moderator;

import com.ibm.wbimonitor.server.moderator.util.ReferenceHolder;

import java.util.List;

/**
 * Manages the ConsumerDaemons that get handed over to it and listens for their status.
 */
public interface ConsumerDaemonHandler extends ConsumerDaemonStatusListener {

	public static final String COPYRIGHT =
	    "Copyright IBM Corporation 2006, 2009."; //$NON-NLS-1$
	
	/**
	 * Hands over the daemons to manage and the reference holder they share, replacing any earlier
	 * set.
	 */
	void reset(List<ConsumerDaemon> daemons, ReferenceHolder referenceHolder);

}
