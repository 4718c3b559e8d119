/*
 * Stand-in for the vendor IDE's mini welcome pages (not served): the welcome page of a product area is
 * shown by the IDE host, which is not rebuilt; opening one is recorded only.
 */
package com.ibm.etools.miniwelcome.api;

import java.util.ArrayList;
import java.util.List;

public final class MiniWelcome {
	private static final List<String> opened = new ArrayList<String>();

	private MiniWelcome() {
	}

	public static void openMiniWelcome(String id) {
		opened.add(id);
	}
}
