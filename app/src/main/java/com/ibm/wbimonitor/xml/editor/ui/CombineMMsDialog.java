/*
 * Presents a dialog for choosing where two selected monitor model files are combined: into the
 * first file, into the second, or into a new .mm file in a workspace folder picked from a tree.
 * The three radio buttons all route through handleRadioButtonSelected, which enables or disables
 * the tree and name field, records targetMM (0, 1 or 2) and calls validatePage. validatePage
 * checks the typed name against the two source files and their folder, toggles OK and the message
 * line, and sets isFileExist so okPressed asks before reusing an existing name. Callers read
 * getTargetMM and getSelectedFilename after the dialog closes, and selectedMMs must hold two IFile
 * entries before widgets are built.
 */
package com.ibm.wbimonitor.xml.editor.ui;

import com.ibm.wbimonitor.xml.core.ModelGroup;
import com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion.CombineMMDialogContentProvider;
import com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion.CombineMMDialogLabelProvider;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

import java.io.File;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog to combine two monitor models.
 * 
 */
public class CombineMMsDialog extends SelectElementDialog {
	
	public static final String COPYRIGHT = 
	    "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$
	
	private Button firstMMButton;
	private Button secondMMButton;
	private Button newMMButton;
	/**
	 * Radio indexes passed to handleRadioButtonSelected; they equal the targetMM values 0, 1 and 2
	 * that method sets.
	 */
	private int FIRST_MM_BUTTON = 0;
	private int SECOND_MM_BUTTON = 1;
	private int NEW_MM_BUTTON = 2;
	private Label fileNameLabel;
	private Text mmFilenameText;
	/**
	 * Declared with MonitoringContextType elements, yet every read casts index 0 and 1 to IFile,
	 * so the list handed in must hold at least two IFile objects.
	 */
	private List<MonitoringContextType> selectedMMs;
	/**
	 * Combine target read by callers: 0 for the first file, 1 for the second, 2 for a new file.
	 */
	private int targetMM;
	/**
	 * Holds the name with ".mm" appended when validation passes; after invalid input it holds the
	 * raw text instead.
	 */
	private String selectedFilename;
	
	/**
	 * Keys looked up in the IDE plugin's dialog settings section STORE_SECTION, with the UI
	 * preference store as fallback.
	 */
	private static final String STORE_SHOW_FOLDER = "BeExplorer.STORE_SHOW_FOLDER"; //$NON-NLS-1$
	private static final String STORE_SHOW_EMPTY_FOLDER = "BeExplorer.STORE_SHOW_EMPTY_FOLDER"; //$NON-NLS-1$
	private static final String STORE_SECTION = "BeExplorer"; //$NON-NLS-1$
	private ModelGroup firstModelGroup;
	private ModelGroup secondModelGroup;
	/**
	 * Last radio index given to handleRadioButtonSelected.
	 */
	private int selectedMM;
	/**
	 * Set by validatePage when the new name matches another existing file beside the first
	 * selected file; okPressed then asks for confirmation.
	 */
	private boolean isFileExist;
	
	/**
	 * Creates a dialog instance. Note that the window will have no visual
	 * representation (no widgets) until it is told to open. By default,
	 * <code>open</code> blocks for dialogs.
	 * 
	 * @param parentShell
	 *            the parent shell
	 * @param toolkit
	 *            the form toolkit to create form widesets
	 */

	public CombineMMsDialog(Shell parentShell, BeFormToolkit toolkit, ContextType contextType, List selectedMMs, int mmType) {
		// Tree gets indentation and no create-new button; targetMM starts at 0, the first-file
		// choice.
		super(parentShell, toolkit, contextType, mmType);
		this.selectedMMs = selectedMMs;
		setCreateNewButton(false);
		targetMM = 0;
		dialogAreaHeight = 175;
		isIdentTree = true;
		treeHorizontalIdent = 20;
	}
	
	public CombineMMsDialog(Shell parentShell, BeFormToolkit toolkit, ContextType contextType, List selectedMMs, int mmType, boolean showAllElements ) {
        // Same setup as the first constructor, passing showAllElements through; targetMM keeps its
        // default of 0.
        super(parentShell, toolkit, contextType, mmType, showAllElements);
        this.selectedMMs = selectedMMs;
        setCreateNewButton(false);
        dialogAreaHeight = 175;
        isIdentTree = true;
        treeHorizontalIdent = 20;
    }
	
    public CombineMMsDialog(Shell parentShell, BeFormToolkit toolkit, ContextType contextType, List selectedMMs, int[] mmType, boolean showAllElements ) {
        // Same setup again for an array of model types.
        super(parentShell, toolkit, contextType, mmType, showAllElements);
        this.selectedMMs = selectedMMs;
        setCreateNewButton(false);
        dialogAreaHeight = 175;
        isIdentTree = true;
        treeHorizontalIdent = 20;
    }
	
	protected void createAdditionWidget(BeFormToolkit toolkit, Composite main){
		main.setBackground(this.getShell().getBackground());
		main.getParent().setBackground(this.getShell().getBackground());
        //create radio button to add MMs to file1	   
		firstMMButton = toolkit.createButton(main, Messages.getString("FIRST_MC_BUTTON_TEXT",new String[]{((IFile)selectedMMs.get(0)).getName()}), SWT.RADIO); //$NON-NLS-1$
		firstMMButton.setBackground(main.getBackground());
        GridData firstData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);        
        firstMMButton.setLayoutData(firstData); 
        firstMMButton.addSelectionListener(new SelectionListener(){
        	public void widgetSelected(SelectionEvent e) {
        		// SWT also fires selection on the radio being deselected, so only the newly
        		// checked button acts.
        		if (firstMMButton.getSelection()) {
        			handleRadioButtonSelected(FIRST_MM_BUTTON);
        		}
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}        	
        }); 
           
        //create radio button to add MMs to file2
        secondMMButton = toolkit.createButton(main, Messages.getString("SECOND_MC_BUTTON_TEXT",new String[]{((IFile)selectedMMs.get(1)).getName()}), SWT.RADIO); //$NON-NLS-1$
        secondMMButton.setBackground(main.getBackground());
        GridData secondData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);        
        secondMMButton.setLayoutData(secondData);
        secondMMButton.addSelectionListener(new SelectionListener(){
        	public void widgetSelected(SelectionEvent e) {
        		if (secondMMButton.getSelection()) {
        			handleRadioButtonSelected(SECOND_MM_BUTTON);
        		}
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}        	
        }); 
        
        //create radio button to combine the two ModelGroup into one new ModelGroup
        newMMButton = toolkit.createButton(main, Messages.getString("NEW_MC_BUTTON_TEXT"), SWT.RADIO);    //$NON-NLS-1$
        newMMButton.setBackground(main.getBackground());
        GridData newData = new GridData(GridData.FILL_HORIZONTAL);        
        newMMButton.setLayoutData(newData); 
        newMMButton.addSelectionListener(new SelectionListener(){
        	public void widgetSelected(SelectionEvent e) {
        		if (newMMButton.getSelection()) {
        			handleRadioButtonSelected(NEW_MM_BUTTON);
        		}
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}        	
        });
		
		GridData treeHeaderData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		// Indent of 20 lines the header up with the tree indent set in the constructors.
		treeHeaderData.horizontalIndent = 20;
		Label treeHeader = toolkit.createLabel(main, Messages.getString("SELECT_PARENT_FOLDER")); //$NON-NLS-1$
		treeHeader.setLayoutData(treeHeaderData);
		treeHeader.setBackground(main.getBackground());
	}
	
	/**
	 * Returns {showFolder, showEmptyFolder}. A stored dialog setting wins, and only the exact text
	 * "true" gives true; when the section or key is missing the UI preference store's boolean is
	 * used.
	 */
	private boolean[] getShowFolderSettings(){
		boolean[] showFolder = new boolean[2];

		IDialogSettings settings = IDEWorkbenchPlugin.getDefault().getDialogSettings().getSection(STORE_SECTION);
		IPreferenceStore uiPreferences = PlatformUI.getPreferenceStore();

		String showFolder_settings = settings == null ? null : settings.get(STORE_SHOW_FOLDER);

		if(showFolder_settings != null){
			if(showFolder_settings.equals("true")){ //$NON-NLS-1$
				showFolder[0] = true;
			}
		} else {
			showFolder[0] = uiPreferences.getBoolean(STORE_SHOW_FOLDER);
		}
		
		String showEmptyFolder_settings = settings == null ? null : settings.get(STORE_SHOW_EMPTY_FOLDER);
		
		if(showEmptyFolder_settings != null){
			if(showEmptyFolder_settings.equals("true")){ //$NON-NLS-1$
				showFolder[1] = true;
			}
		} else {
			showFolder[1] = uiPreferences.getBoolean(STORE_SHOW_EMPTY_FOLDER);
		}
		
		return showFolder;
	}
	
	protected void createAdditionWidgetUnderTree(BeFormToolkit toolkit, Composite main){
		// The content provider honours the same folder visibility settings as the explorer, and
		// the tree's root input is the workspace root.
		CombineMMDialogContentProvider contentProvider = new CombineMMDialogContentProvider(null);
		
		boolean[] showSettings = getShowFolderSettings();
		contentProvider.setShowFolder(showSettings[0]);
		contentProvider.setShowEmptyFolder(showSettings[1]);
		
        getTreeViewer().setInput(ResourcesPlugin.getWorkspace().getRoot());
    	getTreeViewer().setContentProvider(contentProvider);
        getTreeViewer().setLabelProvider(new CombineMMDialogLabelProvider(null));
		
        Composite nameComposite = toolkit.createComposite(main);
		nameComposite.setBackground(main.getBackground());
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		nameComposite.setLayout(layout);
		nameComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		GridData fileNameData = new GridData();
		fileNameData.horizontalIndent = 20;
		fileNameLabel = toolkit.createLabel(nameComposite,Messages.getString("MODEL_NAME") ); //$NON-NLS-1$
		fileNameLabel.setLayoutData(fileNameData);
		fileNameLabel.setBackground(nameComposite.getBackground());
		
		mmFilenameText = toolkit.createText(nameComposite,"",SWT.BORDER | SWT.LEFT); //$NON-NLS-1$
		GridData nameTextData = new GridData(GridData.FILL_HORIZONTAL);
		mmFilenameText.setLayoutData(nameTextData);

		// Every keystroke revalidates, so OK and the message line follow the typed name.
		mmFilenameText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent modifyEvent) {
				validatePage();
			}
		});		
		
	}
	
	public void create() {
		super.create();
		// The tree starts fully collapsed once the base dialog has built it.
		if(getTreeViewer() != null) {
			getTreeViewer().collapseAll();
		}
	}
	
	/**
	 * Disables OK, shows the error, and keeps the raw untrimmed text as selectedFilename.
	 */
	private void handleInvalidPageContent(String errorMessage) {
		getButton(IDialogConstants.OK_ID).setEnabled(false);
		selectedFilename = mmFilenameText.getText();
		setErrorMessage(errorMessage);
	}
	
	protected void validatePage() {
		// Reset on each pass so a warning from an earlier name cannot trigger the overwrite
		// confirmation.
		isFileExist = false;
		Button btn = getButton(IDialogConstants.OK_ID);
		
		// Only the new-file choice needs a folder and a name; the other two choices always enable
		// OK.
		if(newMMButton.getSelection()) {
			IProject project = null;
			if (getTreeViewer().getSelection().isEmpty()) {
    			handleInvalidPageContent(Messages.getString("COMBINE_MM_SELECT_DIRECTORY")); //$NON-NLS-1$
    			return;
    		}
			String tempMMFilename = mmFilenameText.getText().trim();
			
			// Example: "Report" becomes "Report.mm"; a blank field becomes ".mm", which the next
			// check rejects.
			if (!tempMMFilename.endsWith(".mm")) { //$NON-NLS-1$
				tempMMFilename = tempMMFilename + ".mm"; //$NON-NLS-1$
			}
			if (tempMMFilename.equals(".mm")) { //$NON-NLS-1$
				handleInvalidPageContent(Messages.getString("COMBINE_MM_INVALID_MODEL_NAME")); //$NON-NLS-1$
				return;
			}
			// Rejects text that is not a single valid path segment, such as a name containing a
			// slash.
			if (!new Path("").isValidSegment(tempMMFilename) ){ //$NON-NLS-1$
				handleInvalidPageContent(Messages.getString("COMBINE_MM_INVALID_MODEL_NAME")); //$NON-NLS-1$
				return;
			}
			
			// The candidate path is built beside the first selected file, not from the tree
			// selection.
			if (!ResourcesPlugin.getWorkspace().validatePath((((IFile)selectedMMs.get(0)).getFullPath().removeLastSegments(1).append(tempMMFilename)).toString(), IResource.FOLDER).isOK())  {
				handleInvalidPageContent(Messages.getString("COMBINE_MM_INVALID_MODEL_NAME")); //$NON-NLS-1$
				return;
			}
			
			// A clash with either selected file blocks OK, while a clash with another existing
			// file only warns and keeps OK enabled. The two cases are told apart by comparing the
			// returned text with the existing-file message built for the same name.
			String invalidMsg = isDuplicateFilename(tempMMFilename);
			if(invalidMsg != null) {
				if( invalidMsg.equals(Messages.getString("COMBINE_MM_DUPLICATE_FILENAME_WITH_EXISTING_FILE", new String[]{tempMMFilename}))) {
					isFileExist = true;
					setErrorMessage(null);
					setMessage(invalidMsg, IMessageProvider.WARNING);
					selectedFilename = tempMMFilename;
					btn.setEnabled(true);
					return;
				} else {
					handleInvalidPageContent(invalidMsg);
					return;
				}
			}
			
			selectedFilename = tempMMFilename;			
			btn.setEnabled(true);
			setErrorMessage(null);
			setMessage(null, IMessageProvider.WARNING);
		} else {
			btn.setEnabled(true);
			setErrorMessage(null);
			setMessage(null, IMessageProvider.WARNING);
		}
	}

	/**
	 * Returns null when there is no clash. It first compares the name, case-sensitively, with both
	 * selected names, then looks it up in the first file's folder. Example: with a.mm and b.mm
	 * selected in /P/f, "a.mm" gives the selected-file message, and "c.mm" existing at /P/f/c.mm
	 * gives the existing-file message.
	 */
	private String isDuplicateFilename(String mmFilename) {
		String result = null;
		String existingFile1Name = ((IFile)selectedMMs.get(0)).getName();
		String existingFile2Name = ((IFile)selectedMMs.get(1)).getName();
		String[] nameStr = new String[]{mmFilename};
		
		if (mmFilename.equals(existingFile1Name)) {
			result = Messages.getString("COMBINE_MM_DUPLICATE_FILENAME_WITH_SELECTED_FILE", nameStr); //$NON-NLS-1$
		} else if (mmFilename.equals(existingFile2Name)) {
			result = Messages.getString("COMBINE_MM_DUPLICATE_FILENAME_WITH_SELECTED_FILE", nameStr); //$NON-NLS-1$
		} else {
			String filePath = ((IFile)selectedMMs.get(0)).getFullPath().removeLastSegments(1).toOSString() + File.separator + mmFilename;
			IResource file = ResourcesPlugin.getWorkspace().getRoot().findMember(filePath);
			
			if(file != null && file.exists()) {
				result = Messages.getString("COMBINE_MM_DUPLICATE_FILENAME_WITH_EXISTING_FILE", nameStr); //$NON-NLS-1$
			}
		}
		
		return result;
	}
	
	private void handleRadioButtonSelected(int type) {
		// Does nothing until createAdditionWidget has created the radio buttons.
		if(firstMMButton != null) {
			selectedMM = type;
			if(type == FIRST_MM_BUTTON) {
				// All three radios are set explicitly so one stays checked even when called from a
				// tree selection rather than a click.
				firstMMButton.setSelection(true);
				secondMMButton.setSelection(false);
				newMMButton.setSelection(false);
				// Targeting an existing file, so the folder tree and name field are cleared or
				// disabled.
				getTreeViewer().setSelection(null);
				getTreeViewer().getTree().setEnabled(false);
				fileNameLabel.setEnabled(false);
				mmFilenameText.setEnabled(false);
				targetMM = 0;
			} else if(type == SECOND_MM_BUTTON) {
				secondMMButton.setSelection(true);
				firstMMButton.setSelection(false);
				newMMButton.setSelection(false);
				getTreeViewer().setSelection(null);
				getTreeViewer().getTree().setEnabled(false);
				fileNameLabel.setEnabled(false);
				mmFilenameText.setEnabled(false);
				targetMM = 1;
			} else {
				newMMButton.setSelection(true);
				firstMMButton.setSelection(false);
				secondMMButton.setSelection(false);
				getTreeViewer().getTree().setEnabled(true);
				fileNameLabel.setEnabled(true);
				mmFilenameText.setEnabled(true);
				targetMM = 2;
				// Takes the untrimmed text; validatePage replaces it with the ".mm" name when
				// valid.
				selectedFilename = mmFilenameText.getText();
			}
			validatePage();
		}
	}
	
	/**
	 * Picking a folder in the tree implies the new-file choice, so the radios switch and the page
	 * revalidates.
	 */
	protected void selectionChanged() {
		super.selectionChanged();
		handleRadioButtonSelected(NEW_MM_BUTTON);
	}
	
	public void setSelectedMMs(List<MonitoringContextType> selectedMMs) {
		this.selectedMMs = selectedMMs;
	}
	
	/** Gets the file name of the selected model group. */	
	public String getSelectedFilename(){
		return selectedFilename;
	}
	
	/** Gets the type of the selected model group. */	
	public int getTargetMM(){
		return targetMM;
	}
	
	protected Point getInitialSize() {
		// At least 435 by 100 dialog units, or larger if the base dialog needs more.
		Point size = super.getInitialSize();
		return new Point(Math.max(convertHorizontalDLUsToPixels(435), size.x),
			Math.max(convertVerticalDLUsToPixels(100), size.y));
	}
	
	public void okPressed() {
		// isFileExist is only set for a new-file name matching an existing file. The message is
		// rebuilt with ".mm" appended so it matches the earlier warning, and Cancel keeps the
		// dialog open with the name selected for editing.
		if (isFileExist) {
			String tempfile = mmFilenameText.getText().trim();
			String fileExt = ".mm"; //$NON-NLS-1$
			if (!tempfile.endsWith(fileExt)) {
				tempfile = tempfile.concat(fileExt);
			}
			String str1 = Messages.getString("COMBINE_MM_DUPLICATE_FILENAME_WITH_EXISTING_FILE", new String[]{tempfile}); //$NON-NLS-1$
			String str2 = Messages.getString("COMBINE_MM_DUPLICATE_FILENAME_WANNA_CONTINUE"); //$NON-NLS-1$			
			String msg = str1 + " " + str2; //$NON-NLS-1$
			if (MessageDialog.openConfirm(getShell(), Messages.getString("COMBINE_MM_WARNING_TITLE"), msg)) { //$NON-NLS-1$
				super.okPressed();				
			} else {
				mmFilenameText.forceFocus();
				mmFilenameText.selectAll();
			}		
		} else {
			super.okPressed();
		}
	}
}
