/*
 * Provides the same file-choosing field as FileImporterPage as a panel any WizardPage can embed,
 * writing its messages into that host page instead of itself. Validation runs on each text edit
 * and returns whether the input is acceptable, but setting page completion is left to the caller,
 * which reads validate's result or getFileName. Checking that the file exists is optional through
 * validateFileExists, which defaults to false, so by default only an empty name is an error; the
 * browse dialog follows the same flag. createControl must be called before validate, getFileName
 * or dispose, since they all use the text widget.
 */
package com.ibm.wbimonitor.ute.itc.list;

import com.ibm.wbimonitor.ute.itc.ITCMessages;

import java.text.MessageFormat;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class FileImporterPanel implements ModifyListener,
		SelectionListener {
	
	public final static String COPYRIGHT = 
		"Copyright IBM Corporation 2008, 2010.";

	/**
	 * Host page whose message area receives validation output; the panel never changes its
	 * completion state.
	 */
	private WizardPage page2;

	private Text textFileName;

	private String fileName;
	
	/**
	 * Label text shown to the left of the field, supplied by the caller.
	 */
	private String fileNameLabel;
	
	// if this flag is set to true then validation will check if the file actually exists
	// otherwise only a missing file name is reported
	private boolean validateFileExists = false;
	
	
	public FileImporterPanel(WizardPage page, String fileNameLabel) {
		this.page2 = page;
		this.fileNameLabel=fileNameLabel;
	}

	public void setValidateFileExists(boolean value) {
		this.validateFileExists = value;
	}
	
	public boolean isValidateFileExists() {
		return this.validateFileExists;
	}
	
	
	public void createControl(Composite parent) {

		Composite comp = new Composite(parent, SWT.NONE);

		GridLayout grid2=new GridLayout();
		grid2.numColumns=2;
		// Two columns: the label, then an inner composite holding the field and browse button.
		comp.setLayout(grid2);
		
		GridLayout grid1 = new GridLayout();
		grid1.numColumns = 1;

		GridData gd = null;

		Label label;
		
		label = new Label(comp, SWT.NONE);
		label.setText(fileNameLabel);
		
		Composite fieldComp=new Composite(comp, SWT.NONE);
		fieldComp.setLayout(grid2);
		textFileName = new Text(fieldComp, SWT.BORDER);
		textFileName.setEditable(true);
		// Left-aligned and vertically centered, grabbing spare space, with a 130-pixel preferred
		// width.
		gd = new GridData(SWT.BEGINNING, SWT.CENTER, true, true);
		gd.widthHint = 130;
		textFileName.setLayoutData(gd);

		
		Button fileButton=new Button(fieldComp, SWT.PUSH | SWT.CENTER);
		fileButton.setText(ITCMessages.getString("Importer.browsebutton"));
		fileButton.setToolTipText(ITCMessages.getString("Importer.browsebuttonflyover"));	
		fileButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Offers the current text as the dialog's starting name; setText on a non-null
				// result fires modifyText, so the new name is validated at once.
				String name=getFileName(textFileName.getText());
				if (name != null) {
					textFileName.setText(name);
				}
			}

		});	
				
		// No validation runs here, so the host page's message stays as the caller left it until
		// the first edit.
		textFileName.addModifyListener(this);
	}

	public void modifyText(ModifyEvent e) {
		validate();
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		
	}

	public void widgetSelected(SelectionEvent e) {
		validate();
	}
	
	
	
	
	

	public boolean canFlipToNextPage() {
		// Not an override; it answers false for any host that chooses to consult it.
		return false;
	}

	public boolean validate() {
		// The input is valid only if a file name is given and,
		// when required, the file exists

		boolean pageComplete;
		
		MostSevere errorReporter = new MostSevere();
		
		// Trimmed so a name of only spaces counts as missing.
		fileName=textFileName.getText().trim();
		
		
		if (fileName==null ||  fileName.length()==0) {
			errorReporter
					.add(
							ITCMessages.getString("Importer.fileNameMissing"),
							IMessageProvider.ERROR);
		} else  {

			// With the flag off, any non-empty name passes, e.g. "new.xml" for a file that does
			// not exist yet.
			if (this.validateFileExists) {
				IPath ip=new Path(fileName);
				if (!ip.toFile().exists()) {
					errorReporter
					.add(
							MessageFormat.format(ITCMessages.getString("Importer.fileNotExist"), fileName),
							IMessageProvider.ERROR);
				} 
			}
		}
		
		// Display the most severe error and set the page completion
		// flag
		boolean hasErrors = errorReporter.apply();

		// Returned only; the host page decides whether to call setPageComplete with it.
		pageComplete = !hasErrors;

		return pageComplete;
	}

	
	public String getFileName() {
		return fileName;
	}

	public void dispose() {
		// Removing a listener from a disposed widget throws an SWTException, so the check guards
		// that call.
		if (!textFileName.isDisposed()) {
			textFileName.removeModifyListener(this);
		}
	}
	
	// get file name for the file browser button
	private String getFileName(String path)   {
		FileDialog fileDialog=new FileDialog(Display.getCurrent().getActiveShell(),  SWT.OPEN);
		fileDialog.setText(ITCMessages.getString("EmitterEventListEditor.import_event_file"));
		if(path!=null) {
			fileDialog.setFileName(path);
		}
		fileDialog.setFilterExtensions(new String[]{"*.xml"});
		
		
		path=fileDialog.open();
		if(path!=null) {

			IPath ip=new Path(path);

			// Skipped when validateFileExists is false, so a path that does not exist still goes
			// on to the extension checks.
			if (validateFileExists && !ip.toFile().exists()) {
				MessageDialog.openWarning(
						Display.getCurrent().getActiveShell(),
						fileDialog.getText(),
				        MessageFormat.format(ITCMessages.getString("Importer.fileNotExist"), path));
				return null;
			}


			String ext=ip.getFileExtension();
			if (ext==null) {
				// A name without extension gets .xml appended, e.g. "events" becomes "events.xml"
				// in the platform's separator form.
				return ip.addFileExtension("xml").toOSString();
			} else if (ext.equalsIgnoreCase("xml")) {
				return path;
			} else {
				// Any other extension shows a warning and returns null, so the field keeps its old
				// text.
				MessageDialog.openWarning(
						Display.getCurrent().getActiveShell(),
						fileDialog.getText(),
						ITCMessages.getString("EmitterEventListEditor.file_ext_must"));
			}
		}
		
		return null;
	}
	
	
	
	
	/**
	 * Same reporter as in FileImporterPage, but it writes to the host page2 rather than to an
	 * enclosing page.
	 */
	private class MostSevere {
		String mostSevereMessage;
		/**
		 * MIN_VALUE lets the first candidate of any of the four severities win; the strict
		 * comparison below keeps the earlier of two equal severities.
		 */
		int mostSevereSeverity = Integer.MIN_VALUE;

		public MostSevere() {
		}

		// Add a candidate message to the most severe error. The higher the
		// severity, the
		// more severe it is.
		public void add(String message, int severity) {
			assert severity == IMessageProvider.NONE || severity == IMessageProvider.INFORMATION
					|| severity == IMessageProvider.WARNING
					|| severity == IMessageProvider.ERROR;
			if (mostSevereSeverity < severity) {
				mostSevereMessage = message;
				mostSevereSeverity = severity;
			}
		}

		// Apply the most sever error through the WizardPage's API's.
		// Return true if the most severe message is an error, false otherwise.
		public boolean apply() {
			// Nothing reported: both the plain message and the error of the host page are cleared.
			if (mostSevereMessage == null) {
				page2.setMessage(null);
				page2.setErrorMessage(null);
				return false; // No messages
			}

			if (mostSevereSeverity == IMessageProvider.ERROR) {
				if (mostSevereMessage.length() == 0) {
					// An empty error text becomes null so the error line is cleared while apply
					// still returns true.
					mostSevereMessage = null;
				}
				page2.setMessage(null);
				page2.setErrorMessage(mostSevereMessage);
				return true;
			} else {
				// Lower severities go to the normal message area together with their type, and any
				// earlier error is cleared.
				page2.setMessage(mostSevereMessage, mostSevereSeverity);
				page2.setErrorMessage(null);
			}
			return false;
		}
	}

	/**
	 * @return the copyright
	 */
	public static String getCOPYRIGHT() {
		return COPYRIGHT;
	}

	/**
	 * @return the page2
	 */
	public WizardPage getPage() {
		return page2;
	}

	/**
	 * @return the textFileName
	 */
	public Text getTextFileName() {
		return textFileName;
	}
}
