package com.ibm.wbimonitor.deploy.editor;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The plug-in of the deployment editor: the shared instance that holds the generation preferences.
 */
public class EditorPlugin extends AbstractUIPlugin {

	private static EditorPlugin plugin;

	public EditorPlugin() {
		plugin = this;
	}

	public static EditorPlugin getDefault() {
		return plugin;
	}

	/** True when the workbench lays its windows out right to left. */
	public static boolean isRightToLeft() {
		return Window.getDefaultOrientation() == SWT.RIGHT_TO_LEFT;
	}
}
