package com.ibm.wbimonitor.xml.editor.debug;

import com.ibm.wbimonitor.xml.editor.debug.util.Logger;

import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	public static final String COPYRIGHT = "Copyright Example Corp 2008,2009."; //$NON-NLS-1$
		
	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.wbimonitor.xml.editor.debug"; //$NON-NLS-1$

	/* Options used to control debug tracing options */
	public static enum DebugOptions {
		DEBUG ("/debug"), //$NON-NLS-1$
		DEBUG_ALL ("/debug/all"), //$NON-NLS-1$
		DEBUG_COMM ("/debug/communication"), //$NON-NLS-1$
		DEBUG_STEP ("/debug/step"), //$NON-NLS-1$
		CONSOLE_TRACE ("/consoleTrace"), //$NON-NLS-1$
		SHOW_REMOTE_SERVER ("/remoteServer"), //$NON-NLS-1$
		DIRECT_LAUNCH_SERVER_OVERRIDE("/launchServerOverride"), //$NON-NLS-1$
		SERVER_OVERRIDE_HOST("/launchServerOverride/host"), //$NON-NLS-1$
		SERVER_OVERRIDE_PORT("/launchServerOverride/port") //$NON-NLS-1$
		;
		
		private String fOptionPath = ""; //$NON-NLS-1$

		DebugOptions(String optionPath) {
			fOptionPath = optionPath;
		}
		
		public String getPath() {
			return fOptionPath;
		}
	}

	// The shared instance
	private static Activator plugin;
	
	/**
	 * The constructor
	 */
	public Activator() {
		// The framework constructs the plug-in, and this constructor sets the shared instance that
		// getDefault() returns.
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so any trace call made after this point does nothing.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	public boolean isDebugOptionEnabled(DebugOptions option) {
		boolean isEnabled = false;
	
		// Requires the plug-in to be started, because getDefault() is used here without a null
		// check. An option counts as on only when its value is "true", ignoring case. A missing
		// value or any other value means off.
		if (Platform.inDebugMode() && getDefault().isDebugging()) {
			// The option key is the bundle symbolic name followed by the path, for example
			// "<symbolic name>/debug/step".
			String optionVal = Platform.getDebugOption(
					getDefault().getBundle().getSymbolicName() + option.getPath());
			isEnabled = optionVal != null && optionVal.equalsIgnoreCase("true"); //$NON-NLS-1$
		}
		
		return isEnabled;
		
	}
	
	public String getDebugOptionValue(DebugOptions option) {
		return Platform.getDebugOption(
				getDefault().getBundle().getSymbolicName() + option.getPath());
	}
	
	public static void trace(DebugOptions traceOption, Object... messageParts) {
		// The String overload takes the full option key, so the bundle symbolic name is prepended here.
		if (getDefault() != null) {
			trace(getDefault().getBundle().getSymbolicName() + traceOption.getPath(), messageParts);
		}
	}
	
	public static void trace(String traceOption, Object... messageParts) {

		// A missing shared instance, before start or after stop, turns every trace call into a
		// no-op.
		if (Platform.inDebugMode() && getDefault() != null && getDefault().isDebugging()) {
	
			// "/debug/all" switches on every trace point at once, whatever traceOption is.
			String value = getDefault().getDebugOptionValue(DebugOptions.DEBUG_ALL);
			boolean doTrace = false;
			
			if (value != null && value.equalsIgnoreCase("true")) { //$NON-NLS-1$
				doTrace = true;
			}
					
			if (!doTrace) {
				// traceOption is looked up as the full option key exactly as given, with no bundle
				// name prefix.
				value = Platform.getDebugOption(traceOption);
				doTrace = value != null && value.equalsIgnoreCase("true"); //$NON-NLS-1$
			}

			if (doTrace) {

				value = ""; //$NON-NLS-1$
				// Parts are joined with no separator, and a null part appears as "null".
				for (int i=0;i<messageParts.length;i++) {
					value += messageParts[i];
				}

				Logger.log(1, value);

			}

		}

	}

}
