/*
 * Stand-in for EMF's common UI plug-in (org.eclipse.emf.common.ui is not served): its message
 * lookup. The plug-in's own translations are not part of this program, so a key stands for itself.
 */
package org.eclipse.emf.common.ui;

public final class CommonUIPlugin {
	public static final CommonUIPlugin INSTANCE = new CommonUIPlugin();

	private CommonUIPlugin() {
	}

	public String getString(String key) {
		return key;
	}
}
