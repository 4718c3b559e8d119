package com.ibm.wbimonitor.deploy.editor.wizard.page;

import com.ibm.wbimonitor.deploy.base.EarProjectGenerator;
import com.ibm.wbimonitor.deploy.base.ResourceUtils;
import com.ibm.wbimonitor.deploy.base.compare.RepositoryChange;
import com.ibm.wbimonitor.deploy.base.compare.SchemaChange;
import com.ibm.wbimonitor.deploy.base.compare.UDFChange;
import com.ibm.wbimonitor.deploy.base.compare.VersionChange;
import com.ibm.wbimonitor.deploy.editor.EditorPlugin;
import com.ibm.wbimonitor.deploy.editor.MessageKeys;
import com.ibm.wbimonitor.deploy.editor.framework.QuickModelInfo;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page for the EJB and EAR project names and the overwrite and clean build options. The
 * page is complete only when validation records no ERROR message.
 */
public class GeneratePage extends WizardPage implements ModifyListener,
		SelectionListener {
	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010."; //$NON-NLS-1$

	/**
	 * Whether this page has been disposed.
	 */
	private boolean isDisposed = false;

	private Text ejbText;
	private Text earText;
	private boolean autoRepublish = false;

	private Button overwriteButton;
	private Button cleanBuildButton;

	private boolean userPreferenceForOverwrite = false;
	private boolean userPreferenceForCleanBuild = false;
	
	private final String modelName;
    private final IFile mmFile;
    private final MonitorType mm;

	private final String suggestedEARName;
	private final String suggestedEJBName;
	private final boolean suggestedOverwrite;

	/**
	 * Quoting makes the braces match literally instead of acting as a regex quantifier.
	 */
	private final static Pattern fileVariablePattern = Pattern.compile(Pattern
			.quote(new StringBuilder(String.valueOf('{')).append(MessageKeys.PREFERENCE_TEMPLATE_VARIABLE_FILENAME).append('}').toString()));
	
	private final static String versionVariable = new StringBuilder(String.valueOf('{')).append(MessageKeys.PREFERENCE_TEMPLATE_VARIABLE_VERSION).append('}').toString();

	private final static Pattern versionVariablePattern = Pattern
	.compile(Pattern.quote(versionVariable));

	/**
	 * Resolved at most once per page instance; later substitutions reuse it even if the model's
	 * version changes.
	 */
	private String cachedVersion;

	/**
	 * Characters that are forbidden in EAR project names.
	 */
	private static final char[] forbiddenDueTo296831 = new char[] { '&', '<',
			'>' };

	/**
	 * Characters that WAS does not allow in EAR names.
	 */
	private static final char[] dissalowedByWASforEAR = new char[] { '\\', '/',
			',', '#', '$', '@', ':', ';', '"', '*', '?', '<', '>', '|', '=',
			'+', '&', '%', '\'' };

	/**
	 * Mapping of archived MM files to whether they need to be rebuilt.
	 */
	private final Map<IFile, Boolean> mmCheckedToNeedsRebuild = new HashMap<IFile, Boolean>();

	/**
	 * @param suggestedOverwrite
	 *            The state to have the overwrite button in.
	 */
	public GeneratePage(String pageName, IFile mmFile,
			String suggestedEARName, String suggestedEJBName,
			boolean suggestedOverwrite, boolean userPreferenceForCleanBuild) {
		super(pageName);
		setTitle(pageName);
		setDescription(MessageKeys.LABEL_WIZARD_PAGE_GENERATE_TITLE);
		// Get hold of the model.
		this.mmFile = mmFile;
		// Null when the file is missing or cannot be loaded; needsRebuild then always asks for a
		// rebuild.
		this.mm = getMonitor(this.mmFile);

        // Cache the name of the model.
        String fullFileName = this.mmFile.getName();
        String fileExt = this.mmFile.getFileExtension();
        if (fileExt == null)
        {
            this.modelName = fullFileName;
        }
        else
        {
            // Drops the extension and its dot, e.g. "orders.mm" with extension "mm" gives length 9
            // - 2 - 1 = 6, so "orders".
            this.modelName = fullFileName.substring(0, fullFileName.length() - fileExt.length() -1);
        }
        
		this.suggestedEARName = suggestedEARName;
		this.suggestedEJBName = suggestedEJBName;
		this.suggestedOverwrite = suggestedOverwrite;
		this.userPreferenceForCleanBuild = userPreferenceForCleanBuild;
	}

	@Override
	public void createControl(Composite parent) {
		Composite mainComposite = new Composite(parent, SWT.NONE);
		mainComposite.setLayout(new GridLayout(1, false));
		mainComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		setControl(mainComposite);

		Composite namesComposite = new Composite(mainComposite, SWT.NONE);
		namesComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		namesComposite.setLayout(new GridLayout(2, false));

		{
			{

				Label ejbLabel = new Label(namesComposite, SWT.NONE);
				ejbLabel.setText(MessageKeys.LABEL_WIZARD_PAGE_EJB_PROJECT_NAME);

				Composite ejbTextHolder = new SizeLimitedComposite(
						namesComposite, SWT.NONE, new GridData(GridData.FILL_HORIZONTAL));
				ejbText = new Text(ejbTextHolder, SWT.BORDER);
			}

			{

				Label earLabel = new Label(namesComposite, SWT.NONE);
				earLabel.setText(MessageKeys.LABEL_WIZARD_PAGE_EAR_PROJECT_NAME);

				Composite earTextHolder = new SizeLimitedComposite(
						namesComposite, SWT.NONE, new GridData(GridData.FILL_HORIZONTAL));
				earText = new Text(earTextHolder, SWT.BORDER);
			}
		}

		Composite checkboxesComposite = new Composite(mainComposite, SWT.NONE);
		checkboxesComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		checkboxesComposite.setLayout(new GridLayout(2, false));

		overwriteButton = new Button(checkboxesComposite, SWT.CHECK);
		overwriteButton.setText(MessageKeys.LABEL_WIZARD_PAGE_OVERWRITE_PROJECTS);

		cleanBuildButton = new Button(checkboxesComposite, SWT.CHECK);
		cleanBuildButton.setText(MessageKeys.LABEL_WIZARD_PAGE_FAST_OVERWRITE_PROJECTS);

		// Defaults are filled in before the listeners are attached, so setting the texts does not
		// trigger validation; validation then runs once below.
		setWizardDefaults();

		ejbText.addModifyListener(this);
		earText.addModifyListener(this);
		overwriteButton.addSelectionListener(this);
		cleanBuildButton.addSelectionListener(this);

		determinePageComplete();
	}

	@Override
	public void modifyText(ModifyEvent e) {
		determinePageComplete();
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// Nothing to do here.
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		Object source = e.getSource();

		// Toggling overwrite changes which existing-project errors apply, so the page is
		// revalidated. Clean build only records the user's choice.
		if (source.equals(overwriteButton))
			determinePageComplete();
		else if (source.equals(cleanBuildButton))
			userPreferenceForCleanBuild = cleanBuildButton.getSelection();
	}

	private void setWizardDefaults() {
		IPreferenceStore preferenceStore = EditorPlugin.getDefault()
				.getPreferenceStore();

		ejbText.setText(this.suggestedEJBName != null ? this.suggestedEJBName
				: substituteFormat(
						preferenceStore.getString("EJB_PROJECT_NAME_TEMPLATE"))); //$NON-NLS-1$

		earText
				.setText(this.suggestedEARName != null ? this.suggestedEARName
						: substituteFormat(
								preferenceStore.getString("EAR_PROJECT_NAME_TEMPLATE"))); //$NON-NLS-1$

		autoRepublish = "true".equals(preferenceStore.getString("AUTO_REPUBLISH")); //$NON-NLS-1$ //$NON-NLS-2$

		overwriteButton.setSelection(this.suggestedOverwrite);
		// Clean build starts selected and disabled; determinePageComplete enables it only when a
		// fast rebuild is allowed.
		cleanBuildButton.setEnabled(false);
		cleanBuildButton.setSelection(true);
	}

	private String substituteFormat(String fileNameFormat) {
		// Substitute the .mm's name.
		String fileName = fileNameFormat;

		// quoteReplacement keeps '$' or '\' in the model name literal instead of being read as
		// group references.
		fileName = fileVariablePattern.matcher(fileName).replaceAll(Matcher.quoteReplacement(modelName));

		// Substitute version, if such a substitution is not already cached.
		if (cachedVersion == null && fileName.indexOf(versionVariable) > -1) {
			String version = null;
			try {
		    QuickModelInfo quickModelInfo = new QuickModelInfo(mmFile.getContents());
		    version = quickModelInfo.version;
			} catch (CoreException e) {
			// Ignored; fall back to the current date and time.
			}
	
			// Colons become dots, e.g. "10:15:00" gives "10.15.00", because ':' is in the
			// disallowed EAR name characters.
			cachedVersion = (version == null ? new XsDateTime().toString()
			: version).replace(':', '.');
		}

		if (cachedVersion != null) {
			fileName = versionVariablePattern.matcher(fileName).replaceAll(cachedVersion);
		}
		
		return fileName;
	}

	/**
	 * Runs on every keystroke and toggle. It updates the button states and returns true when no
	 * ERROR was recorded.
	 */
	public boolean determinePageComplete() {
		MostSevere mostSevere = new MostSevere();

		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		
		// Validate EAR project name.
		{
			String name = earText.getText();
			
			// MostSevere keeps the first message of equal severity, so the order of these checks
			// decides which error is shown.
			for (char c : forbiddenDueTo296831) {
				if (name.indexOf(c) > -1)
					mostSevere
							.add(MessageFormat
									.format(MessageKeys.ERROR_WIZARD_PAGE_INVALID_PROJECT_NAME,
											MessageKeys.WIZARD_PAGE_EAR_PROJECT_NAME,
											Character.valueOf(c)),
									MostSevere.ERROR);
			}
			
			for(char c : dissalowedByWASforEAR) {
				if (name.indexOf(c) > -1)
					mostSevere
							.add(MessageFormat
									.format(MessageKeys.ERROR_WIZARD_PAGE_INVALID_PROJECT_NAME,
											MessageKeys.WIZARD_PAGE_EAR_PROJECT_NAME,
											Character.valueOf(c)),
									MostSevere.ERROR);
			}
			
			// An empty name is skipped here and reported by the loop below.
			if (name.length() > 0) {
				if (name.charAt(0) == '.')
					mostSevere
							.add(MessageFormat
									.format(MessageKeys.ERROR_WIZARD_PAGE_INVALID_PROJECT_NAME_START,
											MessageKeys.WIZARD_PAGE_EAR_PROJECT_NAME,
											Character.valueOf('.')),
									MostSevere.ERROR);

				if (name.charAt(0) == ' ')
					mostSevere
							.add(MessageFormat
									.format(MessageKeys.ERROR_WIZARD_PAGE_INVALID_PROJECT_NAME_START,
											MessageKeys.WIZARD_PAGE_EAR_PROJECT_NAME,
											Character.valueOf(' ')),
									MostSevere.ERROR);

				if (name.charAt(name.length() - 1) == ' ')
					mostSevere
							.add(MessageFormat
									.format(MessageKeys.ERROR_WIZARD_PAGE_INVALID_PROJECT_NAME_END,
											MessageKeys.WIZARD_PAGE_EAR_PROJECT_NAME,
											Character.valueOf(' ')),
									MostSevere.ERROR);
			}
		}

		Set<String> allUsedProjectNames = new TreeSet<String>();
		// Names of the entered projects that already exist in the workspace.
		List existingProjects = new ArrayList();

		// Pass 0 checks the EAR name and pass 1 the EJB name, so EAR errors win over EJB errors of
		// equal severity.
		for (int i = 0; i < 2; ++i) {
			String name;
			String noSelectionHintMessage;
			String projectKindLabel;

			switch (i) {
			case 0:
				name = earText.getText();
				noSelectionHintMessage = MessageKeys.ERROR_WIZARD_PAGE_NOEAR_PROJECT;
				projectKindLabel = MessageKeys.LABEL_WIZARD_PAGE_EAR_PROJECT_NAME;
				break;
			case 1:
				name = ejbText.getText();
				noSelectionHintMessage = MessageKeys.ERROR_WIZARD_PAGE_NOEJB_PROJECT;
				projectKindLabel = MessageKeys.LABEL_WIZARD_PAGE_EJB_PROJECT_NAME;
				break;
			default:
				throw new AssertionError();
			}

			if (name.length() == 0) {
				mostSevere.add(noSelectionHintMessage,
								MostSevere.ERROR);
			} else {
				IStatus status = workspace.validateName(name,
						IResource.PROJECT);

				if (!status.isOK()) {
					mostSevere.add(status.getMessage(),
									MostSevere.ERROR);
				} else if(!containsOnlySingleByteCharacters(name)) {
				  mostSevere.add(MessageFormat
					.format(MessageKeys.ERROR_WIZARD_PAGE_INVALID_PROJECT_NAME, projectKindLabel, extractMiltiByteCharacters(name)), MostSevere.ERROR);
				} else {
					// add returns false when both fields hold the same name. The TreeSet compares
					// case-sensitively.
					if (!allUsedProjectNames.add(name)) {
						mostSevere.add(
										MessageKeys.ERROR_WIZARD_PAGE_DUPLICATE_PROJECT_NAME
												,
										MostSevere.ERROR);
					}

					IProject project = workspace.getRoot().getProject(name);

					// Only names that passed every check above are counted as existing projects.
					if (project.exists())
						existingProjects.add(name);
				}
			}
		}

		/*
		 * Most of the following calculations don't need to be performed if
		 * there is a known error. However, two things need to happen: we want
		 * to disable the overwrite button if no projects exist, and we need to
		 * keep the "existingProjects" code for displaying errors if the
		 * overwrite button is not checked. It is easier to just let the
		 * following calculations happen.
		 */

		{
			// Acts only on transitions. When no entered project exists, the user's choice is
			// remembered and the box is cleared and disabled; when one reappears, that choice is
			// restored.
			if (overwriteButton.isEnabled() && existingProjects.size() == 0) {
				userPreferenceForOverwrite = overwriteButton.getSelection();
				autoUpdateOverride(false);
				overwriteButton.setEnabled(false);
			} else if (!overwriteButton.isEnabled()
					&& existingProjects.size() > 0) {
				autoUpdateOverride(userPreferenceForOverwrite);
				overwriteButton.setEnabled(true);
			}
		}

		// If overwrite is disabled, then we want to add an error for each
		// project there is a name conflict with.
		if (!overwriteButton.getSelection()) {
			for (Object o : existingProjects)
				mostSevere.add(
								MessageFormat
										.format(MessageKeys.ERROR_WIZARD_PAGE_PROJECT_EXISTS_OVERWRITE_DISABLED,
												o,
												MessageKeys.LABEL_WIZARD_PAGE_OVERWRITE_PROJECTS),
								MostSevere.ERROR);
		}

		/*
		 * If we are not overwriting, then clean build is always selected and
		 * disabled. If we are overwriting project(s), then want to make sure
		 * the selected option makes sense:
		 * 
		 * We can only do a fast overwrite if the model hasn't changed. We only
		 * check for such changes (thus a potentially costly operation) when
		 * overwriting two projects.
		 */

		boolean fastRebuildAllowed = existingProjects.size() == 2
				&& overwriteButton.getSelection() && !cachedNeedsRebuild();

		// fastRebuildAllowed evaluates cachedNeedsRebuild last, so the model comparison runs only
		// when both projects exist and overwrite is selected. Otherwise clean build is forced on
		// and disabled.
		if (overwriteButton.getSelection()) {
			if (fastRebuildAllowed) {
				autoUpdateCleanBuild(userPreferenceForCleanBuild);
				cleanBuildButton.setEnabled(true);
			} else {
				cleanBuildButton.setEnabled(false);
				autoUpdateCleanBuild(true);
			}
		} else {
			cleanBuildButton.setEnabled(false);
			autoUpdateCleanBuild(true);
		}
		
		// apply returns true when an error is shown, so the page is complete only without one.
		boolean result = !mostSevere.apply();

		setPageComplete(result);
		return result;
	}

	/**
	 * The listener is detached so this programmatic change is not handled as a user selection.
	 */
	private void autoUpdateOverride(boolean state) {
		overwriteButton.removeSelectionListener(this);
		overwriteButton.setSelection(state);
		overwriteButton.addSelectionListener(this);
	}

	/**
	 * Detaching the listener keeps userPreferenceForCleanBuild holding the user's own choice
	 * rather than the forced value.
	 */
	private void autoUpdateCleanBuild(boolean state) {
		cleanBuildButton.removeSelectionListener(this);
		cleanBuildButton.setSelection(state);
		cleanBuildButton.addSelectionListener(this);
	}

	public String getEJBProjectName() {
		return ejbText.getText();
	}

	public String getEARProjectName() {
		return earText.getText();
	}

	public boolean isOverwriteEnabled() {
		return overwriteButton.getSelection();
	}

	/**
	 * User's preference for overwrite. If the button is disabled, this is the
	 * selection the user had before it was automatically disabled.
	 */
	public boolean userPreferenceForOverwrite() {
		// While the box is disabled, this returns the selection remembered before it was disabled.
		return overwriteButton.isEnabled() ? isOverwriteEnabled()
				: userPreferenceForOverwrite;
	}

	public boolean forceCleanBuild() {
		return cleanBuildButton.getSelection();
	}

	/**
	 * User preference for clean build. Ignores all situations where we
	 * automatically set the clean build button. Useful for when this
	 * page is brought up multiple times.
	 */
	public boolean userPreferenceForCleanBuild() {
		return userPreferenceForCleanBuild;
	}

	public boolean isAutoRepublishEnabled() {
		return autoRepublish;
	}

	@Override
	public void dispose() {
		if (!ejbText.isDisposed()) {
			ejbText.removeModifyListener(this);
			ejbText.dispose();
		}

		if (!earText.isDisposed()) {
			earText.removeModifyListener(this);
			earText.dispose();
		}

		if (!overwriteButton.isDisposed()) {
			overwriteButton.removeSelectionListener(this);
			overwriteButton.dispose();
		}

		super.dispose();
		isDisposed = true;
	}

	public boolean isDisposed() {
		return isDisposed;
	}
	
	/**
	 * Walks code points, so a surrogate pair is checked once, as one value above 127.
	 */
	private boolean containsOnlySingleByteCharacters(String s) {
	  int len = s.length();
	  for(int i = 0; i < len; ) {
	    int cp = s.codePointAt(i);
	    if(cp > 127) {
	      return false;
	    }
	    i += Character.charCount(cp);
	  }
	  
	  return true;
	}
	
	/**
	 * Returns the non-ASCII code points in order, e.g. "aéb" gives "é".
	 */
	private String extractMiltiByteCharacters(String s) {
	  StringBuilder result = new StringBuilder();
    int len = s.length();

    for(int i = 0; i < len; ) {
      int cp = s.codePointAt(i);

      if(cp > 127) {
        result.appendCodePoint(cp);
      }
      
      i += Character.charCount(cp);
    }
    
    return result.toString();	  
	}

	/**
	 * Collects the most severe message and shows it on the page.
	 */
	private class MostSevere {
		public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2010."; //$NON-NLS-1$

		@SuppressWarnings("hiding")
		public static final int
		/** Used to clear the error */
		OK = IMessageProvider.NONE,
		/** Used to indicate a warning to the user */
		WARN = IMessageProvider.WARNING,
		/** Used to indicate information to the user */
		INFO = IMessageProvider.INFORMATION,
		/**
		 * Used to indicate an error message that comes from a mistake made by
		 * the user
		 */
		ERROR = IMessageProvider.ERROR;

		String mostSevereMessage;
		/**
		 * Starting below every severity means the first message, even one at OK, is recorded.
		 */
		int mostSevereSeverity = Integer.MIN_VALUE;

		/**
		 * Returns true only for an ERROR. An empty ERROR message is shown as no message, but the
		 * page still counts as having an error.
		 */
		public boolean apply() {
			if (mostSevereMessage == null) {
				setMessage(null);
				setErrorMessage(null);
				return false;
			} else {
				if (mostSevereSeverity == ERROR) {
					if (mostSevereMessage.length() == 0)
						mostSevereMessage = null;

					setMessage(null);
					setErrorMessage(mostSevereMessage);
					return true;
				} else {
					setMessage(mostSevereMessage, mostSevereSeverity);
					setErrorMessage(null);
					return false;
				}
			}
		}

		/**
		 * Record the message if it is more severe than the messages we have
		 * already seen.
		 * 
		 * @param message
		 * @param severity
		 */
		public void add(String message, int severity) {
			assert severity == OK || severity == WARN || severity == INFO
					|| severity == ERROR;

			// The comparison is strict, so the first message of a given severity wins over later
			// ones.
			if (this.mostSevereSeverity < severity) {
				this.mostSevereMessage = message;
				this.mostSevereSeverity = severity;
			}
		}

		public MostSevere() {
			super();
		}
	}

	/**
	 * Caps a field's preferred width so a long default name cannot widen the wizard.
	 */
	private class SizeLimitedComposite extends Composite {
		public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2010."; //$NON-NLS-1$

		/**
		 * Half the display width, measured once at construction.
		 */
		final int widthLimit;

		public SizeLimitedComposite(Composite parent, int style,
				Object layoutData) {
			super(parent, style);

			setLayout(new FillLayout(SWT.HORIZONTAL));
			setLayoutData(layoutData);

			// We cap our width at 1/2 of the display's width.
			widthLimit = parent.getDisplay().getBounds().width / 2;
		}

		@Override
		public Point computeSize(int wHint, int hHint, boolean changed) {
			Point result = super.computeSize(wHint, hHint, changed);

			if (result.x > widthLimit)
				result.x = widthLimit;

			return result;
		}
	}

	/**
	 * Returns whether the model archived in the EAR project differs from the
	 * current model so that a rebuild is required.
	 * 
	 * As a side-effect this method caches whether the archived file needs to
	 * be rebuilt.
	 * 
	 * @return True if a rebuild is required or the EAR project does not
	 *         exist, false otherwise.
	 */
	private boolean cachedNeedsRebuild() {
		// Results are cached per archive file for the page's lifetime and never invalidated.
		IProject earProject = ResourcesPlugin.getWorkspace().getRoot().getProject(getEARProjectName());

        // Without an EAR project there is no archived model to compare, so a rebuild is required.
        if (!earProject.exists())
		return true;

		// The archived copy sits under the model directory at the model's full workspace path.
		IFile archiveFile = earProject.getFile(EarProjectGenerator.PATH_TO_MODEL_DIR
				.append(mmFile.getFullPath()));

		if (mmCheckedToNeedsRebuild.containsKey(archiveFile))
			return mmCheckedToNeedsRebuild.get(archiveFile);

		// Every outcome, including a required rebuild, is cached, so the comparison runs once per
		// archive file.
		boolean needsRebuild = needsRebuild(archiveFile);
		mmCheckedToNeedsRebuild.put(archiveFile, Boolean
				.valueOf(needsRebuild));

		return needsRebuild;
	}

    /**
     * We are checking if a rebuild is needed.
     * 
     * @param archiveFile
     *            The archive file to check.
     * @return True if we need to rebuild, false otherwise.
     */
	private boolean needsRebuild(IFile archiveFile) {

		/*
		 * If we couldn't grab the MM for some reason, we must be conservative
		 * and rebuild.
		 */
		if (mm == null)
			return true;

		if (!archiveFile.exists())
			return true;

		// Any single difference forces a rebuild. Fast overwrite is allowed only when every check
		// passes.
		MonitorType archiveMM = getMonitor(archiveFile);

		if (archiveMM == null)
			return true;

		// See if there are schema updates.
		if (SchemaChange.requiresSchemaChange(mm, archiveMM))
			return true;
		
		// See if there are repository updates.
		if (RepositoryChange.requiresRepositoryUpdate(mm, archiveMM))
			return true;
		
		// See if there are UDF updates.
		if (UDFChange.udfsNeedToBeUpdated(mm, archiveMM))
			return true;
		
		// Check for the version change condition.
		if (VersionChange.versionNotCurrentVersion(archiveFile.getProject()))
			return true;
		
		// We checked all the fail conditions and we are still here....
		return false;
	}

	/**
	 * We want to extract the MonitorType from a resource.
	 * 
	 * @param mmFile The file containing the MM.
	 * @return The MonitorType if we succeeded, null if we failed.
	 */
	private MonitorType getMonitor(IFile mmFile) {

		// If the file doesn't exist, we want to return null.
		if ( !mmFile.exists() ) {
			// Returns null for a missing file, an IOException, or a resource that did not load.
			return null;
		}

		MonitorType result = null;
		Resource res = null;

		try
		{
			res = ResourceUtils.loadResource(mmFile);
		}
		catch (IOException e)
		{
			// The model could not be loaded.
			return null;
		}
		
		if ( (res != null) && (res.isLoaded()) ) {
			result = ResourceUtils.getMonitor(res);
		}

		return result;
	}
}
