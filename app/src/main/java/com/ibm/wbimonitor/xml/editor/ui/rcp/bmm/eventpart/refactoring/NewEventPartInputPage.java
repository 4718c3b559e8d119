/*
 * Wizard page that collects the id, name, schema type and path of an event part for a refactoring.
 * The constructor derives a default path from the parent event's root element, and `createControl`
 * builds the widgets. The name, id and path rows are built only when `setIsNew(true)` was called
 * beforehand. Modify listeners copy each edit into the `name`, `id` and `path` fields and
 * revalidate. The browse button opens a type-selection wizard and reads the chosen XSD component
 * and prefix back from the enclosing wizard's processor. A changed prefix is the only thing that
 * enables the next page.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring;

import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;

import java.lang.reflect.InvocationTargetException;

import javax.xml.namespace.QName;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.xsd.XSDConcreteComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * Provides a page to enter the name, id, type and path of an event part
 * for this refactoring.
 */
public class NewEventPartInputPage extends UserInputWizardPage implements IWizardPage {
	static final public String COPYRIGHT = "Copyright Example Vendor 2007, 2013."; //$NON-NLS-1$

	/**
	 * While true, edits to the name also rewrite the id; `idModified` sets it to false once the id
	 * no longer equals the converted name.
	 */
	private boolean autoIdUpdate = true;
	/**
	 * Starts null and is first filled by the id listener when `createControl` writes the default
	 * id into `idText`.
	 */
	private String id = null;

	private String name = Messages.getString("CreateBMMElementDialog.defaultEventPart"); //$NON-NLS-1$

	// name and id widgets
	private Text nameText;
	private Text idText;

	// eventpart path
	private Text pathText;

	private NamedElementType parent;
	protected String path = null;

	private Text typeText;
	private Button browseButton;
	protected String type;

	/**
	 * Set by `handleBrowseButton` and read only by `canFlipToNextPage`.
	 */
	private boolean isPrefixChanged;
	/**
	 * Read in `createControl` and `validate`, so it must be set before the control is created.
	 * When false, only the type row exists and `validate` always passes.
	 */
	private boolean isNew;

	private EventPartType selectedEventPartType;
	/**
	 * Schema component of the current type; for an anonymous type definition this holds the
	 * enclosing element declaration instead.
	 */
	private XSDNamedComponent selectedXSDType;

	private SelectEventPartTypeWizardPage.EventPartInfoObject selectedEventPartInfoObject;

	/**
	 * Holds "prefix:localPart" of the parent's root element, or stays empty for any other kind of
	 * parent; every entered path is checked against it.
	 */
	private String defaultPath ="";
	/**
	 * Construct a new NewEventPartInputPage for the specified refactoring
	 * @param pageName - String; identifier of this change page
	 * @param parent - NamedElementType; parent of the event part, used to check for unique ids and to build the default path
	 */
	public NewEventPartInputPage(String pageName, NamedElementType parent) {
		super(pageName);

		 setDescription(Messages.getString("CreateNewEventPartDialog.desc"));

		 this.parent = parent;
		 // Example: a root element with prefix "ns" and local part "Order" gives the default path
		 // "ns:Order".
		 if(parent instanceof InboundEventType){
			 QName rootElement = (QName)((InboundEventType)parent).getRootElement();
			 this.defaultPath = rootElement.getPrefix()+":"+rootElement.getLocalPart();
		 } else if(parent instanceof OutboundEventType){
			 QName rootElement = (QName)((OutboundEventType)parent).getRootElement();
			 this.defaultPath = rootElement.getPrefix()+":"+rootElement.getLocalPart();
		 }

	 }

	/**
	 * Uses a three-column grid: each row is a label plus a text field that spans two columns,
	 * except the type row, whose third cell is the browse button.
	 */
	public void createControl(Composite parent) {

		Composite container = new Composite(parent, SWT.NONE);
	    GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginHeight = 15;
	    layout.marginWidth = 10;
		layout.verticalSpacing = 10;
	    container.setLayout(layout);
	    container.setLayoutData(new GridData(GridData.FILL_BOTH));

	 Label label;
	 // When this block is skipped, `nameText`, `idText` and `pathText` stay null, so every later
	 // use of them is guarded by `isNew`.
	 if (isNew){

	    // Name
		label = new Label(container, SWT.NONE);
		label.setText(Messages.getString("InfoSection.Name"));
		nameText = new Text(container, SWT.BORDER);
		final GridData gd_1 = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd_1.widthHint = 10;
		gd_1.horizontalSpan = 2;
		nameText.setLayoutData(gd_1);
		nameText.setEditable(isNew);
		nameText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				nameModified();
			}});

		// Id
		label = new Label(container, SWT.NONE);
		label.setText(Messages.getString("InfoSection.Id"));
		idText = new Text(container, SWT.BORDER);
		final GridData gd_2 = new GridData(GridData.FILL_HORIZONTAL);
		gd_2.widthHint = 10;
		gd_2.horizontalSpan = 2;
		idText.setLayoutData(gd_2);
		idText.setEditable(isNew);
		idText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				// Skips the callback when the text already equals `id`, so rewriting the same
				// value does not disable automatic id updates.
				if (!idText.getText().equals(id))
					idModified();
			}});
	 }

    //eventpart type
	label = new Label(container, SWT.NONE);
	label.setText(Messages.getString("InfoSection.Type"));
	typeText = new Text(container, SWT.BORDER);
	// The type is never typed in; it is set only from `setSelectedEventPartType` or through the
	// browse dialog.
	typeText.setEditable(false);

	final GridData gd_3 = new GridData(GridData.FILL_HORIZONTAL);
	gd_3.widthHint = 10;
	typeText.setLayoutData(gd_3);

	browseButton = new Button(container, SWT.PUSH);
	browseButton.setText(Messages.getString("SelectTypeButton.text"));
	final GridData gd_4 = new GridData(GridData.HORIZONTAL_ALIGN_END);
	browseButton.setLayoutData(gd_4);
	browseButton.addSelectionListener(new SelectionAdapter(){
		public void widgetSelected(SelectionEvent e){
			handleBrowseButton();
		}});

	if (isNew){

    //eventpart path
	label = new Label(container, SWT.NONE);
	label.setText(Messages.getString("EventPartInfoSection.eventpart_path"));
	pathText = new Text(container, SWT.BORDER);
	final GridData gd_5 = new GridData(GridData.FILL_HORIZONTAL);
	gd_5.widthHint = 10;
	gd_5.horizontalSpan = 2;
	pathText.setLayoutData(gd_5);
	pathText.setEditable(isNew);
	pathText.addModifyListener(new ModifyListener(){
		public void modifyText(ModifyEvent e) {
			//pathText.getText() this will return the new path string
			if(!pathText.getText().equals(path))
				path = pathText.getText();
			setPageComplete(validate());
		}});
	}
	//defaults
	if (isNew) {
		// Update the text area
		nameText.setText(name);
		nameText.selectAll();
		idText.setText(convertToNcName(name));

		//Update the path area
		if(path != null){
			pathText.setText(path);
			pathText.setEditable(false);
		}else{
			pathText.setText(defaultPath);
			path = defaultPath;
		}
	}

	if(selectedEventPartType != null && selectedEventPartType.getType() != null){
		typeText.setText(QNameUtil.getShortForm((QName)selectedEventPartType.getType()));
	}

	setControl(container);
	// Attaches a context-help id to the page.
	PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.wbpm.wid.tkit.csh.eventparttypehelpid");
	// Runs once here so the page starts with the right completion state and message.
	setPageComplete(validate());
	}

	/**
	 * Opens the type-selection wizard, then copies its result into the type field, the prefix flag
	 * and, for new parts, the path.
	 */
	private void handleBrowseButton(){
		EventPartPrefixRefactoringProcessor processor = ((SelectEventPartRefactoringWizard)getWizard()).getProcessor();

		SelectEventPartTypeWizard etWizard = new SelectEventPartTypeWizard(parent, selectedEventPartType, selectedXSDType);
		etWizard.setProcessor(processor);
		etWizard.setIsSMO(((SelectEventPartRefactoringWizard)getWizard()).isSMO());
		final SelectEventPartTypeWizardDialog dialog = new SelectEventPartTypeWizardDialog(getShell(), etWizard);

		try{
			// Runs in the UI thread with no cancel option, so `dialog.create()`, which loads the
			// schema files, happens behind a progress indicator. If it fails, the error is logged
			// and the dialog is never opened.
			getWizard().getContainer().run(false, false, new IRunnableWithProgress(){
			public void run(IProgressMonitor pm){
				pm.beginTask(Messages.getString("LoadingSchemaFiles"), 100); //$NON-NLS-1$
				pm.worked(2);
				dialog.create();
				pm.done();
				}
			});
		}
		catch(InvocationTargetException e){
			Logger.log(4, "An error occurred while loading schema files", e);
			return;
		}
		catch (InterruptedException e){
			return;
		}

		if (dialog.open() == Window.OK) {
			selectedEventPartInfoObject = etWizard.getSelectedEventPartInfoObject();
			((SelectEventPartRefactoringWizard)getWizard()).setIsNoType(selectedEventPartInfoObject == null);
			if (selectedEventPartInfoObject == null){
				typeText.setText("");
			} else {

				this.selectedXSDType = processor.getSelectedXSDType();

				// Determine the QName to display in the text box
				QName qn = QNameUtil.createQName(selectedXSDType.getQName());
				String newPrefix = null;

				// If we are not dealing with a QName without a namespace
				if (selectedXSDType.getTargetNamespace() != null){
					newPrefix = processor.getNewPrefix();
					if (newPrefix != null) {
						// Only the local part and the new prefix matter here, because the QName is
						// built just for its short display form.
						qn = new QName(null, qn.getLocalPart(), newPrefix);
					}
				}
				typeText.setText(QNameUtil.getShortForm(qn));
				// True only when the processor returns a new prefix that differs from the old one.
				// For example, old "tns" and new "tns1" give true, while a null new prefix gives
				// false.
				isPrefixChanged = (((newPrefix == null) || processor.getOldPrefix().equals(newPrefix))?false: true);

				//Update the Path to be added (for new event parts only)
				if (isNew && pathText.getEditable()){
					if(selectedXSDType instanceof XSDElementDeclaration){
						QName qu = QNameUtil.createQName(((XSDElementDeclaration)selectedXSDType).getQName());
						String elementQNameShortForm = QNameUtil.getShortForm(new QName(null, qu.getLocalPart(), (newPrefix==null?"":newPrefix)));
						pathText.setText(defaultPath+"/"+elementQNameShortForm);
					} else{
						// set default path
						if (pathText.getText().equals(""))
							pathText.setText(defaultPath);
					}
				}
			}
			setPageComplete(validate());
		}
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getDisplayName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The id follows the name only while the id still equals the converted old name and
	 * auto-update has not been switched off.
	 */
	private void nameModified() {
		String newName = nameText.getText();

		if (convertToNcName(name).equals(id) && autoIdUpdate){
			String newId = convertToNcName(newName);
			// If the old id was the same as the name, then keep the id the same as the name
			name = newName;
			idText.setText(newId);
		} else {
			// Otherwise keep the old id
			name = newName;
		}
	}

	private void idModified() {
		id = idText.getText();

		// Once the id differs from the converted name, later name edits leave the id alone.
		if (!convertToNcName(name).equals(id)){
			//The name and id are no longer the same, automatic updating of the id will no longer apply
			autoIdUpdate = false;
		}

		setPageComplete(validate());
	}

	/*
	 * The next page is only reachable when the prefix of the selected type changed and the input is valid.
	 */
	public boolean canFlipToNextPage() {
		// The page after this one is reachable only after a browse that changed the prefix, even
		// when all other input is valid.
		if (isPrefixChanged && validate()) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * The checks run in order, and the first failure sets the page message and returns false. A
	 * missing path is reported as information, the other failures as errors.
	 */
	private boolean validate() {
		boolean status = true;
		if (isNew) {

			if (!UiUtils.isValidId(id)) {
				setMessage(Messages.getString("DEFAULT_ERR1"), WizardPage.ERROR);
				status = false;
			} else if (!UiUtils.isUniqueId(id, parent, false)) {
				setMessage(Messages.getString("DEFAULT_ERR2"), WizardPage.ERROR);
				status = false;
			} else if( path ==null || path.equals("")){
				setMessage(Messages.getString("EVENTPART_PATH_ERR_MSG"), WizardPage.INFORMATION);
				status = false;
			} else if(!((!"cbe:CommonBaseEvent".equals(defaultPath) && path.length() <= defaultPath.length()) || path.startsWith(defaultPath))){
				setMessage(NLS.bind(Messages.getString("EVENTPART_PATH_ERR_MSG_START"), new String[]{defaultPath} ), WizardPage.ERROR);
				status = false;
			} else if("cbe:CommonBaseEvent".equals(defaultPath) && path.equals(defaultPath)){
				setMessage(Messages.getString("EVENTPART_PATH_WARNING_MSG_START"), WizardPage.INFORMATION);
				status = false;
			} else{
				setMessage(null);
			}
		}
		return status;
	}

	private String convertToNcName(String str) {

		// Convert spaces to underscores
		String newstr = str.replaceAll(" ", "_"); //$NON-NLS-1$ //$NON-NLS-2$

		// Convert to a valid NCName
		return NCNameConverter.stringToNcname(newstr);
	}

	/**
	 * Get the selected EventPartInfoObject
	 * @return the selected EventPartInfoObject
	 */
	public SelectEventPartTypeWizardPage.EventPartInfoObject getSelectedEventPartInfoObject(){
		return selectedEventPartInfoObject;
	}

	/**
	 * Set what wizard is being used for
	 * @param isNew - true if used for creating new eventparts
	 */
	public void setIsNew(boolean isNew){
		this.isNew = isNew;
	}

	/**
	 * Set the EventPartType
	 * @param etype - EventPartType
	 */
	public void setSelectedEventPartType(EventPartType etype){
		// `etype` is dereferenced here, so it must not be null.
		this.selectedEventPartType = etype;

		if(etype.getType() != null){
			this.selectedXSDType = (XSDNamedComponent)etype.getTypeObject();

			// Use the enclosing element declaration for anonymous type definitions
			if (selectedXSDType instanceof XSDTypeDefinition && ((XSDTypeDefinition)selectedXSDType).getQName() == null){
				XSDConcreteComponent container = ((XSDTypeDefinition)selectedXSDType).getContainer();
				if (container instanceof XSDElementDeclaration){
					this.selectedXSDType = (XSDElementDeclaration)container;
				}
			}
		}
	}



}
