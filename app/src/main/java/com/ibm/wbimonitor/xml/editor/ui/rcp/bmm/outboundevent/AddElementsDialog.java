package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.outboundevent;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A dialog for adding a given number of elements to an event.
 */

public class AddElementsDialog extends TitleAreaDialog {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008."; //$NON-NLS-1$
	private Text numText;
	/**
	 * Always empty or a digit string that fits in an int, because the verify listener rejects
	 * every other edit. It is returned unparsed.
	 */
	private String num = "1";

	public AddElementsDialog(Shell shell){
		super(shell);
		// Adds resizing to the default shell style.
		this.setShellStyle(this.getShellStyle() | SWT.RESIZE);
	}
		
	/****************************************
	 * @see org.eclipse.jface.dialogs.TitleAreaDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 ****************************************/
	protected Control createDialogArea(Composite parent){
		this.getShell().setText(Messages.getString("Add_Element_Dialog_Title")); //$NON-NLS-1$
		setTitle(Messages.getString("Add_Element_Dialog_Header")); //$NON-NLS-1$
		setTitleImage(EditorPlugin.getDefault().getImage("dialog_wizard")); //$NON-NLS-1$
		setMessage(Messages.getString("Add_Element_Dialog_Message")); //$NON-NLS-1$

		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.marginHeight = 15;
		gridLayout.marginWidth = 10;
		gridLayout.verticalSpacing = 10;
		composite.setLayout(gridLayout);
		GridData parentData = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(parentData);
		
		numText = new Text(composite, SWT.BORDER);
		numText.setText(this.num);
		// The default "1" is selected, so the first keystroke replaces it.
		numText.selectAll();
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		numText.setLayoutData(gridData);
		// Added after the initial setText, so the default is not verified. At this point the
		// button bar does not exist yet and getButton(0) would be null.
		numText.addVerifyListener(new VerifyListener(){
			public void verifyText(VerifyEvent event) {
				try{
					String text = numText.getText();
					// Rejecting '-' keeps the count non-negative.
					if ('-' == event.character){
						event.doit = false;
						return;
					}					
					
					// Checks every inserted character, which covers pasted text. Deletions have
					// empty event.text and pass.
					for(int i=0;i<event.text.length();i++){
						if("0123456789".indexOf(event.text.charAt(i))==-1){
							event.doit = false;
							return;
						}						
					}
					// The text as it would be after the edit. For example, "12" with start=end=1
					// and "5" inserted gives "152".
					String newValue = text.substring(0,event.start)+event.text+text.substring(event.end);
					
					if(newValue.equals("")){
						// Clearing the field is allowed so the user can retype, but button 0 (OK
						// in JFace) stays disabled until the text is non-empty.
						event.doit = true;		
						AddElementsDialog.this.setErrorMessage(Messages.getString("VALUE_MUST_BE_INTEGER")); //$NON-NLS-1$
						AddElementsDialog.this.getButton(0).setEnabled(false);
						return;						
					}					
					
					if(newValue != null && !newValue.equals("")){
						// The result is unused. The parse only rejects digit strings too large for
						// an int, such as "2147483648".
						Integer.parseInt(newValue);
					}
					AddElementsDialog.this.setErrorMessage(null);
					AddElementsDialog.this.getButton(0).setEnabled(true);
					
				}catch(Exception e){
					if(e instanceof NumberFormatException){
						// The edit is rejected, so the state follows the text that is kept.
						boolean empty = numText.getText().equals("");
						AddElementsDialog.this.setErrorMessage(empty ? Messages.getString("VALUE_MUST_BE_INTEGER") : null); //$NON-NLS-1$
						AddElementsDialog.this.getButton(0).setEnabled(!empty);						
					}
					//note we only reach this point if we have 
					//thrown an exception above.
					event.doit = false;
				}	
			}			
		}); //end verify listener
		
		//add a modification listener to the num text 
		numText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				num = numText.getText();
			}
		});
		return composite;
	}	
	
	/****************************************
	 * Gets the number that the user selected
	 * 
	 * @return	The number of elements the user wants to add
	 ****************************************/
	public String getNumber(){
		return this.num;
	}
}
