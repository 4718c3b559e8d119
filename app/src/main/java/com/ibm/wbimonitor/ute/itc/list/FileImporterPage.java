/*
 * Provides a wizard page where the user types or browses for an XML file to import. Each edit of
 * the text field runs determinePageComplete, which collects problems in a MostSevere reporter,
 * shows the worst one in the page header and copies the result into the page completion flag and
 * the owning ImporterWizard's complete field. The browse button opens a file dialog filtered to
 * .xml and writes an accepted path back into the field, which in turn triggers validation.
 * createControl must run before validation, getFileName or dispose, since they all use the text
 * widget.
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
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class FileImporterPage extends WizardPage implements ModifyListener, SelectionListener  {

	public final static String COPYRIGHT = "Copyright IBM Corporation 2008, 2011.";

	/**
	 * Trimmed text of the field, refreshed on each validation; getFileName returns the last value
	 * seen.
	 */
	private String fileName;

	private Text textFileName;

	public FileImporterPage(String pageName) {
		super(pageName);
		setDescription(ITCMessages.getString("Importer.wizard2.desc"));
	}

	public void createControl(Composite parent) {

		Composite comp = new Composite(parent, SWT.NONE);
		setControl(comp);

		GridLayout grid2=new GridLayout();
		grid2.numColumns=2;
		comp.setLayout(grid2);
		
		GridLayout grid1 = new GridLayout();
		grid1.numColumns = 1;

		GridData gd = null;

	
		Label label;
		
		label = new Label(comp, SWT.NONE);
		label.setText(ITCMessages.getString("Importer.fileName"));
		
		Composite fieldComp=new Composite(comp, SWT.NONE);
		fieldComp.setLayout(grid2);
		textFileName = new Text(fieldComp, SWT.BORDER);
		textFileName.setEditable(true);
		textFileName.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		gd = new GridData();
		gd.widthHint = 130;
		// Fixed preferred width of 130 pixels for the field.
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
		
		
		
		textFileName.addModifyListener(this);
		
		
		// Starts incomplete so Finish stays disabled until an edit validates a name.
		setPageComplete(false);
	}

	public void modifyText(ModifyEvent e) {
		determinePageComplete();
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		
	}

	public void widgetSelected(SelectionEvent e) {
		determinePageComplete();
	}
	
	
	
	
	
	@Override
	public boolean canFlipToNextPage() {
		// Always false: there is no next page to move to from here.
		return false;
	}

	public boolean determinePageComplete() {
		// The page is complete only if a file name is given
		// and the file exists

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
			IPath ip=new Path(fileName);
			// A relative name is resolved by java.io.File against the process working directory.
			if (!ip.toFile().exists()) {
				errorReporter
					.add(
							MessageFormat.format(ITCMessages.getString("Importer.fileNotExist"), fileName),
							IMessageProvider.ERROR);
			} 
		}
		
		// Display the most severe error and set the page completion
		// flag
		boolean hasErrors = errorReporter.apply();

		pageComplete = !hasErrors;

		
		setPageComplete(pageComplete);
		
		// Requires this page to belong to an ImporterWizard; any other wizard type fails with a
		// ClassCastException here.
		ImporterWizard w = (ImporterWizard) getWizard();
		w.complete = pageComplete;
		
		setPageComplete(pageComplete);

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
		// Uses the active shell of the current display, so this must run on the UI thread.
		FileDialog fileDialog=new FileDialog(Display.getCurrent().getActiveShell(),  SWT.OPEN);
		fileDialog.setText(ITCMessages.getString("EmitterEventListEditor.import_event_file"));
		if(path!=null) {
			fileDialog.setFileName(path);
		}
		fileDialog.setFilterExtensions(new String[]{"*.xml"});
		path=fileDialog.open();
		if(path!=null) {

			IPath ip=new Path(path);

			// The existence check uses the path the dialog returned, before any extension is
			// added.
			if (!ip.toFile().exists()) {
				MessageDialog.openWarning(
						Display.getCurrent().getActiveShell(),
				        fileDialog.getText(),
				        MessageFormat.format(ITCMessages.getString("Importer.fileNotExist"), path));
				return null;
			}

			String ext=ip.getFileExtension();
			if (ext==null) {
				// A name without extension gets .xml appended, e.g. a chosen "events" becomes
				// "events.xml" in the platform's separator form; that name is checked again by
				// determinePageComplete once written to the field.
				return ip.addFileExtension("xml").toOSString();
			} else if (ext.equalsIgnoreCase("xml")) {
				return path;
			} else {
				// Any other extension shows a warning and falls through to return null, leaving
				// the field unchanged.
				MessageDialog.openWarning(
						Display.getCurrent().getActiveShell(),
						fileDialog.getText(),
						ITCMessages.getString("EmitterEventListEditor.file_ext_must"));
			}
		}
		
		return null;
	}
	
	
	
	
	/**
	 * Collects candidate messages during one validation pass and keeps only the one of highest
	 * severity; a new instance is made per pass, so no state carries over.
	 */
	private class MostSevere {
		public final static String COPYRIGHT = "Copyright IBM Corporation 2011.";

		String mostSevereMessage;
		/**
		 * MIN_VALUE lets the first candidate of any of the four severities win, even NONE.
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
			// Strict comparison keeps the earlier message on a tie, e.g. of two ERROR candidates
			// the first one is shown.
			if (mostSevereSeverity < severity) {
				mostSevereMessage = message;
				mostSevereSeverity = severity;
			}
		}

		// Apply the most sever error thru the WizardPage's API's.
		// Return true if the most severe message is an error, false otherwise.
		public boolean apply() {
			// No candidate at all clears both the header message and the error.
			if (mostSevereMessage == null) {
				setMessage(null);
				setErrorMessage(null);
				return false; // No messages
			}

			if (mostSevereSeverity == IMessageProvider.ERROR) {
				if (mostSevereMessage.length() == 0) {
					// An empty error text becomes null so setErrorMessage clears the error line,
					// yet apply still reports an error.
					mostSevereMessage = null;
				}
				setMessage(null);
				setErrorMessage(mostSevereMessage);
				return true;
			} else {
				setMessage(mostSevereMessage, mostSevereSeverity);
				setErrorMessage(null);
			}
			return false;
		}
	}
}
