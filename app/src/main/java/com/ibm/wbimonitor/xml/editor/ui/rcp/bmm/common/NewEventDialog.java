package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring.EventPartPrefixRefactoringProcessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import javax.xml.namespace.QName;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.xsd.XSDElementDeclaration;

public class NewEventDialog extends NewNamedElementDialog {
	
	/** Copyright */
	public static final String COPYRIGHT = "Copyright Sample Vendor 2013.";
	private Button browseButton;
	private Text rootElementText;
	
	private QName rootElementQName;
	private XSDElementDeclaration rootElement;
	private DocumentRoot documentRoot;
	
	public NewEventDialog(Shell shell, BeFormToolkit toolkit,
			DialogMessages dialogMessages, String name, NamedElementType element) {
		super(shell, toolkit, dialogMessages, name, element);		
	}

	/**
	 * Creates additional widgets for the dialog.
	 * @param toolkit
	 * @param parent
	 */
	protected void createAdditionalContent(BeFormToolkit toolkit, Composite parent) {
		toolkit.createLabel(parent, Messages.getString("CREATE_NEW_EVENT_ROOTELEMENT")); //$NON-NLS-1$
		Composite rootElementControl = toolkit.createComposite(parent);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 1;
		layout.marginWidth = 1;
		layout.verticalSpacing = 0;

		rootElementControl.setLayout(layout);
		rootElementControl.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The field is read-only and disabled, so the root element can only be chosen through the
		// Browse button.
		rootElementText = toolkit.createText(rootElementControl, "", SWT.READ_ONLY);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		data.widthHint = 10;
		rootElementText.setLayoutData(data);
		rootElementText.setEnabled(false);
		
	    browseButton = toolkit.createButton(rootElementControl,  Messages.getString("BROWSE_BUTTON"), SWT.PUSH);
	    data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = false;
		browseButton.setLayoutData(data);
		browseButton.addSelectionListener(new SelectionAdapter() {
			
			public void widgetSelected(SelectionEvent event) {
				// isOutboundEvent lets subclasses decide which direction the wizard offers.
				SelectRootElementWizard wizard = new SelectRootElementWizard(getParent(), isOutboundEvent());
				EventPartPrefixRefactoringProcessor processor = new EventPartPrefixRefactoringProcessor();
				// documentRoot stays null unless setDocumentRoot was called before Browse is
				// pressed.
				processor.setDocumentRoot(documentRoot);
				wizard.setProcessor(processor);

				SelectRootElementWizardDialog dialog = new SelectRootElementWizardDialog(getShell(), wizard);
			
				// The selection is applied only when the wizard ends with OK. Cancelling keeps the
				// previous root element.
				if(dialog.open() == Window.OK)
				{
					handleElementChanged(wizard.getSelectedElement(), wizard.getSelectedQName());
				}
			}
		});
	}
	
	/**
	 * @return Selected QName
	 */
	public QName getRootElementQName(){
		return rootElementQName;
	}
	
	/**
	 * @return selected root element
	 */
	public XSDElementDeclaration getRootElement(){
		return rootElement;
	}

	/**
	 * Callback method for determining whether we are creating 
	 * an inbound or outbound event. This method will be
	 * overridden on the appropriate subclasses.
	 * 
	 * @return false unless overridden.
	 */
	protected boolean isOutboundEvent(){
		return false;
	}
	
	/**
	 * Sets the document root handed to the prefix refactoring processor
	 * when browsing for a root element.
	 */
	public void setDocumentRoot(DocumentRoot documentRoot) {
		this.documentRoot = documentRoot;
	}

	/**
	 * Validates rootElement is not empty.
	 */
	protected boolean validateAdditionalContents() {		
		// Validation checks the declaration, not the QName, so a selection with a null QName still
		// passes. The message uses INFORMATION level while still blocking.
		if (getRootElement() == null){
			setMessage(Messages.getString("CreateInboundEventDialog.RootEventTypeError"), IMessageProvider.INFORMATION); //$NON-NLS-1$
			return false;
		}
		
		return true;

	}
	
	/**
	 * Updates the rootElement label with the selected element and 
	 * its QName.
	 * 
	 * @param rootElement the root element that was selected
	 * @param rootElementQName the selected element QName. Could be null
	 * for elements in no namespace.
	 */
    protected void handleElementChanged(XSDElementDeclaration rootElement, QName rootElementQName){
    	this.rootElement = rootElement;
    	this.rootElementQName = rootElementQName;
    	// The text shows prefix:localPart. An empty prefix gives a leading colon, for example
    	// ":order".
    	if (this.rootElementQName != null){
    		rootElementText.setText(
    			this.rootElementQName.getPrefix() + 
    			":" + this.rootElementQName.getLocalPart()); //$NON-NLS-1$    	  	
    	}
    	else{
    		// A null QName clears the text even though rootElement may still hold a declaration.
    		rootElementText.setText("");  //$NON-NLS-1$
    	}
    	validate();
    }

}
