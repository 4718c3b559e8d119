package com.ibm.wbimonitor.lifecycle.spi;

import com.ibm.wbimonitor.lifecycle.LifecycleHelper;
import com.ibm.wbimonitor.lifecycle.LifecycleNotifier;

/**
 * Hands the lifecycle steps run outside the lifecycle services (the admin commands) the helper
 * that logs step results and the notifier that sends the lifecycle notifications.
 */
public class LifecycleDelegate {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2010.";

	private static final LifecycleHelper HELPER = new LifecycleHelper();
	private static final LifecycleNotifier NOTIFIER = new LifecycleNotifier();

	public static LifecycleHelper getLifecycleHelper() {
		return HELPER;
	}

	public static LifecycleNotifier getLifecycleNotifier() {
		return NOTIFIER;
	}
}
