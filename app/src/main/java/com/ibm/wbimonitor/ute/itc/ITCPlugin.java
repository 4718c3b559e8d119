/*
 * Plug-in activator for the Eclipse UI bundle: the framework constructs it and calls start and
 * stop, and it keeps itself in a static field so other code reaches it through getDefault. It
 * fills the image registry with icons keyed by the IMG_ constants, lazily creates one shared
 * FormColors and disposes it on stop, and resolves resource-bundle strings, falling back to the
 * key itself. It also names a file in the temp directory, and start installs a process-wide
 * default Authenticator.
 */
package com.ibm.wbimonitor.ute.itc;

import java.io.File;
import java.net.Authenticator;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class ITCPlugin extends AbstractUIPlugin {
	public static final String COPYRIGHT =  "Copyright IBM Corporation 2007, 2011.";

	//The shared instance.
	private static ITCPlugin plugin;

	/**
	 * getResourceString returns the key itself for as long as this stays null.
	 */
	private ResourceBundle resourceBundle;
	/**
	 * Created on the first getFormColors call and disposed in stop; marked shared so form toolkits
	 * that use it leave disposal to this plug-in.
	 */
	private FormColors formColors;

	/**
	 * Image registry keys; initializeImageRegistry pairs each with a file under icons/, and
	 * getImage and getImageDescriptor look them up.
	 */
	public static final String IMG_FORM_BG = "formBg"; //$NON-NLS-1$
	public static final String IMG_HORIZONTAL = "horizontal"; //$NON-NLS-1$
	public static final String IMG_VERTICAL = "vertical"; //$NON-NLS-1$


	public static final String IMG_LINKTO_HELP = "linkto_help"; //$NON-NLS-1$
	public static final String IMG_HELP_TOPIC = "help_topic"; //$NON-NLS-1$

	public static final String IMG_CLOSE = "close"; //$NON-NLS-1$

	public static final String IMG_NEW_ITC = "new_itc"; //$NON-NLS-1$
	public static final String IMG_OPEN_ITC = "open_itc"; //$NON-NLS-1$
	public static final String IMG_SAVE_ITC = "save_itc"; //$NON-NLS-1$
	public static final String IMG_EMITT_ITC = "emitt_itc"; //$NON-NLS-1$
	public static final String IMG_STOP_ITC = "stop_itc"; //$NON-NLS-1$
	public static final String IMG_REMOVE_ITC = "remove_itc"; //$NON-NLS-1$
	public static final String IMG_ADD_ITC = "add_itc"; //$NON-NLS-1$
	public static final String IMG_UP_ITC = "upArrow_itc"; //$NON-NLS-1$
	public static final String IMG_DOWN_ITC = "downArrow_itc"; //$NON-NLS-1$
	public static final String IMG_IMPORT_ITC = "import_itc"; //$NON-NLS-1$
	public static final String IMG_TIMER_ITC = "timer_itc"; //$NON-NLS-1$
	public static final String IMG_SAVEAS_ITC = "saveas_itc"; //$NON-NLS-1$
	public static final String IMG_PAUSE_ITC = "pause"; //$NON-NLS-1$
	public static final String IMG_RESET_ITC = "reset"; //$NON-NLS-1$
	public static final String IMG_EDIT_ITC = "editor_itc"; //$NON-NLS-1$
	public static final String IMG_MODIFY_EVENT = "modify_event"; //$NON-NLS-1$
	public static final String IMG_CANCEL_EDIT= "cancel_edit"; //$NON-NLS-1$
	public static final String IMG_CAL= "calendar"; //$NON-NLS-1$


	/**
	 * The constructor.
	 */
	public ITCPlugin() {
		super();
		plugin = this;
	}


	/**
	 * AbstractUIPlugin calls this the first time getImageRegistry is used, so every lookup through
	 * getImage sees these entries; a key whose icon file is not found is simply absent.
	 */
	protected void initializeImageRegistry(ImageRegistry registry)
	{
		registerImage(registry, ITCPlugin.IMG_FORM_BG, "form_banner.gif"); //$NON-NLS-1$
		registerImage(registry, ITCPlugin.IMG_HORIZONTAL, "th_horizontal.gif"); //$NON-NLS-1$
		registerImage(registry, ITCPlugin.IMG_VERTICAL, "th_vertical.gif"); //$NON-NLS-1$

		registerImage(registry, ITCPlugin.IMG_LINKTO_HELP, "linkto_help.gif"); //$NON-NLS-1$
		registerImage(registry, ITCPlugin.IMG_HELP_TOPIC, "help_topic.gif"); //$NON-NLS-1$
		registerImage(registry, ITCPlugin.IMG_CLOSE, "close_view.gif"); //$NON-NLS-1$

		registerImage(registry, ITCPlugin.IMG_NEW_ITC, "new_itc.gif"); //$NON-NLS-1$
		registerImage(registry, ITCPlugin.IMG_OPEN_ITC, "open_itc.gif"); //$NON-NLS-1$
		registerImage(registry, ITCPlugin.IMG_SAVE_ITC, "save_itc.gif"); //$NON-NLS-1$
		registerImage(registry, ITCPlugin.IMG_EMITT_ITC, "emitt_itc.gif"); //$NON-NLS-1$
		registerImage(registry, ITCPlugin.IMG_STOP_ITC, "stop_itc.gif"); //$NON-NLS-1$
		registerImage(registry, ITCPlugin.IMG_REMOVE_ITC, "remove_itc.gif"); //$NON-NLS-1$
		registerImage(registry, ITCPlugin.IMG_ADD_ITC, "add_itc.gif"); //$NON-NLS-1$
		registerImage(registry, ITCPlugin.IMG_UP_ITC, "up_itc.gif"); //$NON-NLS-1$
		registerImage(registry, ITCPlugin.IMG_DOWN_ITC, "down_itc.gif"); //$NON-NLS-1$
		registerImage(registry, ITCPlugin.IMG_IMPORT_ITC, "import_itc.gif"); //$NON-NLS-1$
		registerImage(registry, ITCPlugin.IMG_TIMER_ITC, "timer_itc.gif"); //$NON-NLS-1$
		registerImage(registry, ITCPlugin.IMG_SAVEAS_ITC, "saveas_itc.gif"); //$NON-NLS-1$
		registerImage(registry, ITCPlugin.IMG_PAUSE_ITC, "pause.gif"); //$NON-NLS-1$
		registerImage(registry, ITCPlugin.IMG_RESET_ITC, "reset.gif"); //$NON-NLS-1$
		registerImage(registry, ITCPlugin.IMG_EDIT_ITC, "editor_itc.gif"); //$NON-NLS-1$
		registerImage(registry, ITCPlugin.IMG_MODIFY_EVENT, "modify_event.gif"); //$NON-NLS-1$
		registerImage(registry, ITCPlugin.IMG_CANCEL_EDIT, "cancel_edit.gif"); //$NON-NLS-1$
		registerImage(registry, ITCPlugin.IMG_CAL, "cal.gif"); //$NON-NLS-1$

	};

	/**
	 * Resolves icons/<fileName> inside this bundle and stores only the descriptor, so the registry
	 * creates the Image itself on the first get for that key.
	 */
	private void registerImage(ImageRegistry registry, String key, String fileName)
	{
		// Any exception during lookup is swallowed, so one failing icon does not stop the
		// remaining registrations in initializeImageRegistry.
		try
		{
			final IPath path = new Path("icons/" + fileName); //$NON-NLS-1$
			URL url = FileLocator.find(getBundle(), path, null);

			// FileLocator.find returns null when the file is not in the bundle; the key then stays
			// unregistered and getImage returns null for it.
			if(url != null)
			{
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);

				registry.put(key, desc);

			}
		}
		catch(Exception e)
		{
		}

	}

	public FormColors getFormColors(Display display) {
		// The Display passed on the first call is the one used; later calls return the same
		// instance whatever display they pass.
		if (formColors == null) {
			formColors = new FormColors(display);
			formColors.markShared();
		}
		return formColors;
	}

	private static final String fileName = "last.choice"; //$NON-NLS-1$

	public static  String getTmpFile()
	{

		// Joins the JVM temp directory and the fixed name, e.g. a tmpdir of /tmp gives
		// /tmp/last.choice.
		return System.getProperty("java.io.tmpdir") + File.separator +fileName; //$NON-NLS-1$
	}

	/**
	 * Returns the shared instance.
	 */
	public static ITCPlugin getDefault() {
		// Null until the framework has constructed the plug-in.
		return plugin;
	}

	public static IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}

	public static String getResourceString(String key) {
		// getDefault is dereferenced without a null check, so this may only be called once the
		// plug-in has been constructed.
		ResourceBundle bundle = ITCPlugin.getDefault().getResourceBundle();
		try {
			// A missing bundle and a missing key both yield the key, e.g.
			// getResourceString("title") returns "title" when no entry is found.
			return (bundle != null) ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}

	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	/**
	 * This method is called upon plug-in activation
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Sets the shared instance again on activation, in step with the constructor.
		plugin = this;	

		//Install a default authenticator.
		Authenticator.setDefault(new Authenticator(){});

	}

	/**
	 * This method is called when the plug-in is stopped
	 */
	public void stop(BundleContext context) throws Exception {
		// The finally block makes sure super.stop still runs if disposing the colors throws.
		try {
			if (formColors != null) {
				formColors.dispose();
				// Cleared so that a getFormColors call after a restart builds a new instance
				// instead of returning a disposed one.
				formColors = null;
			}
		} finally {
			super.stop(context);
		}

	}

	public Image getImage(String key)
	{
		// Returns null for any key that was not registered, including keys whose icon file was not
		// found.
		return getImageRegistry().get(key);
	}

	public ImageDescriptor getImageDescriptor(String key) {
		return getImageRegistry().getDescriptor(key);
	}

}
