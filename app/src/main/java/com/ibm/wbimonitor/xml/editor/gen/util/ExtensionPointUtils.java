package com.ibm.wbimonitor.xml.editor.gen.util;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.gen.wizard.GenerateMMWizard;
import com.ibm.wbimonitor.xml.editor.gen.wizard.MMGenerationWizardDialog;
import com.ibm.wbimonitor.xml.editor.ui.actions.MmeAction;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternProvider;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.util.IApplicationUpdater;
import com.ibm.wbimonitor.xml.mad.util.IMADProvider;
import com.ibm.wbimonitor.xml.mad.util.MADHelper;
import com.ibm.wbimonitor.xml.mad.util.MadResult;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.osgi.framework.Bundle;

/**
 * Static lookups over extension-point contributions, plus helpers that open the model generation
 * wizard. Each lookup fills its cache on the first call and keeps it for the life of the class, so
 * contributions added to the registry later are not seen.
 */
public class ExtensionPointUtils {

	public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2011."; //$NON-NLS-1$

	/**
	 * Keyed by the contribution's madElementType attribute; a contribution is stored only when its
	 * descriptor is non-null.
	 */
	private static HashMap<String, ImageDescriptor> sMadElementToIconMap = null;
	private static HashMap<String, List<IPatternProvider>> sMadElementToPatternProviderListMap = null;
	private static List<MmeAction> mmeActionList = null;

	/**
	 * Returns an icon image (ImageDescriptor) using the registered
	 * VisualizationProvider extension point, keyed by madElementType, or a
	 * default image chosen by the kind of the given MAD object.
	 * 
	 * @param madElementType
	 *            - the type, defined by the MAD
	 * @param mad
	 *            - the MAD object, used to pick the default image
	 * @return ImageDescriptor - registered/custom icon or default
	 */
	public static ImageDescriptor getIcon(String madElementType, Object mad) {
		// load into static map if not done already
		if (sMadElementToIconMap == null) {
			sMadElementToIconMap = new HashMap<String, ImageDescriptor>();
			IConfigurationElement[] configurationElements = 
				Platform.getExtensionRegistry().getConfigurationElementsFor("com.ibm.wbimonitor.xml.mad.visualizationprovider"); //$NON-NLS-1$

			for (int i = 0; i < configurationElements.length; i++) {

				Bundle bundle = null;
				IPath path = null;

				// User-provided plugins may provide this attribute to
				// reference another plugin (contributor) location
				String iconPath = configurationElements[i].getAttribute("iconPath"); //$NON-NLS-1$
				ImageDescriptor img = null;

				// A leading slash means the first path segment names the bundle. For
				// "/my.plugin/icons/a.gif", pluginName is "my.plugin" (9 characters), and
				// substring(11) skips both slashes to leave "icons/a.gif".
				if (iconPath.startsWith("/")) { //$NON-NLS-1$
					// Factor out the plugin name, icon path is relative
					// to that
					String pluginName = iconPath.substring(1, iconPath
							.indexOf('/', 1));
					iconPath = iconPath.substring(pluginName.length() + 2);

					bundle = Platform.getBundle(pluginName);
				} else {
					// Default to the plugin that specified the provider
					String pluginName = configurationElements[i].getContributor().getName();
					bundle = Platform.getBundle(pluginName);
				}

				path = new Path(iconPath);
				URL fullPathString = FileLocator.find(bundle, path, null);
				img = ImageDescriptor.createFromURL(fullPathString);
				if (img != null) {
					// Put into the static map keyed by the madElementType
					sMadElementToIconMap.put(configurationElements[i].getAttribute("madElementType"), img); //$NON-NLS-1$
				}
			}
		}

		// The default depends only on the kind of the mad object; null or any other kind gets the
		// event definition image.
		ImageDescriptor defaultImg = null;
		
		if (mad instanceof Application) {
			defaultImg = EditorPlugin.getDefault().getImageDescriptor(
					"Application object"); //$NON-NLS-1$
		} else if (mad instanceof EventSource) {
			defaultImg = EditorPlugin.getDefault().getImageDescriptor(
					"EventSource object"); //$NON-NLS-1$
		}else {
			defaultImg = EditorPlugin.getDefault().getImageDescriptor(
					"event_definition"); //$NON-NLS-1$
		}

		// A registered icon always takes precedence over the default.
		if (sMadElementToIconMap.containsKey(madElementType)) {
			// An icon has been registered for that madElementType key, so use that.
			return sMadElementToIconMap.get(madElementType);
		} else {
			return defaultImg;
		}
	}

	/**
	 * Returns a list of Pattern objects defined using the registered
	 * PatternProvider extension point, keyed by the MAD element's fully
	 * qualified name
	 * 
	 * @param name
	 *            the madElementType, defined by the MAD
	 * @return List of Pattern objects
	 */
	public static List<IPatternDescriptor> getPatterns(QName name) {
		IConfigurationElement[] configurationElements = null;

		// load into static map if not done already
		if (sMadElementToPatternProviderListMap == null) {
			// Several contributions for one madElementType add up in registry order. The key is
			// put in before the provider is created, so a type whose provider fails may map to an
			// empty list.
			sMadElementToPatternProviderListMap = new HashMap<String, List< IPatternProvider >>();
			configurationElements = Platform.getExtensionRegistry()
					.getConfigurationElementsFor(
							"com.ibm.wbimonitor.xml.core.gen.patternprovider"); //$NON-NLS-1$

			for (int i = 0; i < configurationElements.length; i++) {
				String madElementType = configurationElements[i].getAttribute("madElementType"); //$NON-NLS-1$
				List< IPatternProvider > patternProviderList = sMadElementToPatternProviderListMap.get(madElementType);
				if (patternProviderList == null) {
					patternProviderList = new ArrayList< IPatternProvider >();
					sMadElementToPatternProviderListMap.put(madElementType, patternProviderList);
				}
				try {
					patternProviderList.add((IPatternProvider) configurationElements[i]
							.createExecutableExtension("class")); //$NON-NLS-1$
				} catch (CoreException e) {
					// A provider that cannot be created is reported and skipped, and the rest are
					// still loaded.
					e.printStackTrace();
				}
			}
		}

		List<IPatternDescriptor> actualPatternList = new ArrayList<IPatternDescriptor>();
		IPatternProvider patternProvider = null;
		// The lookup key is QName.toString(), which is "{namespace}localPart", or just the local
		// part when the namespace is empty. The madElementType attribute must use the same form to
		// match.
		if (name != null) {
			String tempName = name.toString();
			if (sMadElementToPatternProviderListMap.containsKey(tempName)) {
				List< IPatternProvider > patternProviderList = sMadElementToPatternProviderListMap.get(tempName);
				if (patternProviderList != null) {
					for (IPatternProvider entry : patternProviderList) {
						patternProvider = entry;
						// getPatterns is called again on each step, so a provider must return the
						// same array on every call.
						for (int i = 0; i < patternProvider.getPatterns(tempName).length; i++) {
							actualPatternList.add(patternProvider.getPatterns(tempName)[i]);
						}
					}
					return actualPatternList;
				}
			}
		}

		// A null name or an unregistered type gives an empty list, never null.
		return actualPatternList;
	}

	/**
	 * Returns a list of registered MADProvder objects
	 * 
	 * @return List of MADProvider objects
	 */
	public static List<IMADProvider> getMADProviders() {
		return MADHelper.getMADProviders();
	}

	/**
	 * Returns a MADProvider object (if defined in the registry) based on the
	 * file extension
	 * 
	 * @param extension
	 *            the file extension
	 * @return MADProvider object or null if not found
	 */
	public static IMADProvider getMADProvider(String extension) {
		return MADHelper.getMADProvider(extension);
	}

	/**
	 * Returns an IApplicationUpdater (if defined in the registry) based on the
	 * element id
	 * 
	 * @param id
	 *            the element id
	 * @return IApplicationUpdater object or null if not found
	 */
	public static IApplicationUpdater getApplicationUpdater(QName id) {
		return MADHelper.getApplicationUpdater(id);
	}

	/**
	 * Launches the Model Generation wizard dialog, loaded with a single Monitor
	 * Application. This method puts the Monitor Application passed in into a
	 * list, then calls the launch method which works with a list of
	 * Applications
	 * 
	 * @param application
	 *            the MonitorApplication to generate from
	 */
	public static void launch(Application application) {

		List<Application> applications = new ArrayList<Application>();
		applications.add(application);
		launch(applications);
	}

	/**
	 * Launches the Model Generation wizard dialog, loaded with a list of
	 * Application objects. This method creates a List of result objects used
	 * by the GenerateMMWizard to launch the file generation.
	 * 
	 * @param applications
	 *            the List of MonitorApplications to generate from
	 */
	public static void launch(List<Application> applications) {
		// No input selection page, file extension, title or initial template directory is passed
		// for this path.
		List results = MadResult.createMadResults(applications);
		GenerateMMWizard generationWizardInstance = new GenerateMMWizard(results, false, null, null,null);
		generationWizardInstance.setNeedsProgressMonitor(true);
		MMGenerationWizardDialog dialog = new MMGenerationWizardDialog(
				generationWizardInstance);
		dialog.create();
		// Resizing comes after create(), once the shell and its pages exist.
		dialog.resize();
		dialog.open();
	}

	/**
	 * Launches the Model Generation wizard dialog, passing along the
	 * MADProvider for the file extension given, and loading the List of results
	 * into the GenerateMMWizard page objects.
	 * 
	 * @param results
	 *            List of MadResult objects to load into the Wizard
	 * @param showInputSelectionPage
	 *            Whether to show the "Input Selection" page in the wizard
	 * @param fileExtension
	 *            the file extension for the registered MADProvider object
	 * @param wizardTitle
	 *            the title for the wizard object
	 * @param initialTemplateDirName
	 *            the templateDir to initially select in the wizard (can be
	 *            null)
	 * @return always null
	 */
	public static IProject launch(List<MadResult> results, boolean showInputSelectionPage, String fileExtension, String wizardTitle,
			String initialTemplateDirName) {

		IProject project = null;
		// The project is never assigned, so the return value is always null whatever happens in
		// the wizard.
		GenerateMMWizard generationWizardInstance = new GenerateMMWizard(results, showInputSelectionPage, fileExtension, wizardTitle, initialTemplateDirName);
		generationWizardInstance.setNeedsProgressMonitor(true);
		MMGenerationWizardDialog dialog = new MMGenerationWizardDialog(
				generationWizardInstance);
		dialog.create();
		dialog.resize();
		dialog.open();
		return project;
	}

	/**
	 * Launches the Model Generation wizard dialog, passing along the
	 * MADProvider for the file extension given, and loading the given result
	 * into the GenerateMMWizard page objects.
	 * 
	 * @param result
	 *            MadResult object to load into the Wizard
	 * @param showInputSelectionPage
	 *            Whether to show the "Input Selection" page in the wizard
	 * @param fileExtension
	 *            the file extension for the registered MADProvider object
	 * @param wizardTitle
	 *            the title for the wizard object
	 * @param initialTemplateDirName
	 *            the templateDir to initially select in the wizard (can be
	 *            null)
	 * @return always null
	 */
	public static IProject launch(MadResult result,
			boolean showInputSelectionPage, String fileExtension,
			String wizardTitle, String initialTemplateDirName) {

		IProject project = null;
		List<MadResult> results = new ArrayList<MadResult>();
		results.add(result);
		project = launch(results, showInputSelectionPage, fileExtension,
				wizardTitle, initialTemplateDirName);
		return project;
	}

	/**
	 * The cached list itself is returned, so every caller shares it and any change a caller makes
	 * is seen by the others. Contributions that fail to load are reported and left out.
	 */
	public static List<MmeAction> getMmeActions() {
		if (mmeActionList == null) {
			mmeActionList = new LinkedList<MmeAction>();
			IConfigurationElement[] configurationElements = Platform
					.getExtensionRegistry().getConfigurationElementsFor(
							"com.ibm.wbimonitor.xml.editor.mmeActions"); //$NON-NLS-1$

			for (int i = 0; i < configurationElements.length; i++) {
				try {
					mmeActionList.add((MmeAction) configurationElements[i]
							.createExecutableExtension("class")); //$NON-NLS-1$
				} catch (CoreException e) {
					e.printStackTrace();
				}
			}
		}

		return mmeActionList;
	}
}
