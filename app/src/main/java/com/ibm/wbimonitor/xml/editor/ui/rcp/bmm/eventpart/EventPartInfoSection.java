/*
 * Shows and edits an event part's type and path next to the general fields from the superclass,
 * and locks them when the part is managed. refresh builds a model accessor once, from the editing
 * domain, the model and the event descriptor, registers this section as its listener and fills the
 * widgets. notifyChanged keeps the type text, the path text and the managed state in step with
 * model notifications. The path text writes back through the accessor as the user types, while the
 * type is chosen through a refactoring wizard opened by Browse. An event given to setIsManaged
 * reaches the accessor only if it is set before the first refresh with a model, because the
 * accessor is built a single time.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart;

import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.BmeExplorerRefactoring;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.InfoSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring.EventPartPrefixRefactoringProcessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring.SelectEventPartRefactoringWizard;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.EventpartInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ltk.ui.refactoring.RefactoringWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;

public class EventPartInfoSection extends InfoSection {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$
	
	/**
	 * Null until the first refresh with a model and again after disposeModelAccessor, so the path
	 * listener and refreshSection rely on refresh having run first.
	 */
	private EventpartInfoModelAccessor infoModelAccessor;

	private DecoratedField typeDecField;
	private SmartTextField typeTextField;
	private Text typeText;
	private Button browseButton;

	private DecoratedField pathDecField;
	private SmartTextField pathTextField;
	private Text pathText;
	
	/**
	 * Set by setIsManaged and changed by application-link ADD and REMOVE notifications;
	 * refreshSection reads it to switch the title and disable editing.
	 */
	private boolean isManaged = false;
	private ApplicationLink applicationLink;
	private EventDescriptor event;

	/**
	 * This is the constructor.
	 * 
	 * @param managedForm
	 */
	public EventPartInfoSection(IManagedForm managedForm) {
		super(managedForm);
	}
	
	protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
		
		super.createClientArea(parent, toolkit, false);
			
		toolkit.createLabel(parent, Messages.getString("EventPartInfoSection.eventpart_type")); //$NON-NLS-1$

		// Composite for the row that contains the type text field and the
		// Browse button.
		Composite compositeRow = toolkit.createComposite(parent);
		// Two columns: the type field takes the spare width and the Browse button sits at the
		// right end.
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 1;
		compositeRow.setLayout(layout);
		compositeRow.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Create the type text field.
		typeDecField = toolkit.createTextDecoratedField(compositeRow, SWT.NONE,
				MmPackage.eINSTANCE.getEventPartType_Type());
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		typeDecField.getLayoutControl().setLayoutData(gridData);
		typeText = (Text) typeDecField.getControl();
		// Starts read-only; refreshSection later sets both editable and enabled from the managed
		// state.
		typeText.setEditable(false);
		typeTextField = toolkit.createTextField(typeDecField,
				MmPackage.eINSTANCE.getEventPartType_Type());
		boolean ism = typeTextField.isRequiredField();
		typeTextField.setRequiredField(true);
		typeTextField.setRequiredField(ism);
		
		// Create the Browse button at the end of the row.
		this.browseButton = toolkit.createButton(compositeRow,
				Messages.getString("BROWSE_BUTTON"), SWT.PUSH);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_END);
		this.browseButton.setLayoutData(data);

		this.browseButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleBrowseButton();
			}
		});

		toolkit.paintBordersFor(compositeRow);

		// Path
		toolkit.createLabel(parent, Messages.getString("EventPartInfoSection.eventpart_path")); //$NON-NLS-1$
		this.pathDecField = toolkit.createTextDecoratedField(parent, SWT.NONE,
				MmPackage.eINSTANCE.getEventPartType_Path());
		GridData pathDecFieldData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		this.pathDecField.getLayoutControl().setLayoutData(pathDecFieldData);
		this.pathText = (Text) this.pathDecField.getControl();
		// Each edit goes to the model through the accessor. The equality check skips the write
		// when the text was just filled from the model by refreshSection or notifyChanged, so a
		// model update is not written back as a second change.
		this.pathText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (! pathText.getText().equals(infoModelAccessor.getPath())) {
					infoModelAccessor.setPath(pathText.getText());
				}
			}
		});
		this.pathTextField = toolkit.createTextField(pathDecField,
				MmPackage.eINSTANCE.getEventPartType_Path());

		// Create spacer lines
		createSpacer(toolkit, parent, 2);

		return parent;
	}
	
	/**
	 * Builds a prefix refactoring processor on the editing domain's document root, wraps it in a
	 * refactoring and opens the select-event-part wizard for this event part and its container.
	 * The dialog runs while this thread holds the modify rule on the workspace root, so workspace
	 * jobs that need that rule wait until it closes. endRule sits in finally, so the rule is
	 * released even if open throws.
	 */
	protected void handleBrowseButton() {
		// Prepare the root of the extended model to apply changes to
		EventPartPrefixRefactoringProcessor processor = new EventPartPrefixRefactoringProcessor();
		processor.setDocumentRoot(this.getEditingDomain().getDocumentRoot());

		BmeExplorerRefactoring refactoring = new BmeExplorerRefactoring(processor);
		// The event part's container is cast to NamedElementType and passed to the wizard as the
		// element that owns this part.
		NamedElementType monitorElement = (NamedElementType) getModel().eContainer();
		SelectEventPartRefactoringWizard wizard = 
			new SelectEventPartRefactoringWizard(
				refactoring, 
				RefactoringWizard.DIALOG_BASED_USER_INTERFACE, 
				monitorElement, 
				(EventPartType) getModel(), 
				false);
		wizard.setEditingDomain(this.getEditingDomain());
		WizardDialog dialog = new WizardDialog(getSection().getShell(), wizard);
		
		ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().modifyRule(ResourcesPlugin.getWorkspace().getRoot());
		
		try {
			org.eclipse.core.runtime.jobs.Job.getJobManager().beginRule(rule, new NullProgressMonitor());
			dialog.open();
		}
		finally {
			org.eclipse.core.runtime.jobs.Job.getJobManager().endRule(rule);
		}
	}
	
	public void refresh() {
		super.refresh();
		if (getModel() != null) {
			// The accessor is created only once; later refreshes reuse it even if setIsManaged has
			// since supplied a different event.
			if(infoModelAccessor == null){
				infoModelAccessor = new EventpartInfoModelAccessor(getEditingDomain(), getModel(), event);
				infoModelAccessor.addListener(this);
			}
			refreshSection();
		}
	}
	
	/**
	 * Reloads the general info, the type and the path from the accessor, then sets the title and
	 * the enablement of the id, refactor, name, type, Browse and path controls from isManaged. For
	 * example, with isManaged true every one of these controls is disabled and the managed title
	 * is shown.
	 */
	private void refreshSection() {
		refreshGeneralInfo();
		setText(typeText, infoModelAccessor.getType());
		setText(pathText, infoModelAccessor.getPath());
		if (isManaged) {
			getSection().setText(Messages.getString("EventPartInfoSection.title_managed")); //$NON-NLS-1$
		} else {
			getSection().setText(Messages.getString("EventPartInfoSection.title")); //$NON-NLS-1$
		}
		getIdText().setEnabled(! isManaged);
		getRefactorButton().setEnabled(! isManaged);
		getNameText().setEditable(! isManaged);
		getNameText().setEnabled(! isManaged);
		typeText.setEditable(! isManaged);
		typeText.setEnabled(! isManaged);
		browseButton.setEnabled(! isManaged);
		pathText.setEditable(! isManaged);
		pathText.setEnabled(! isManaged);
	}

	/**
	 * Returns early once the event part has no container, before any widget is touched. Otherwise
	 * it passes the notification to the superclass, then updates only the text whose feature
	 * changed.
	 */
	public void notifyChanged(Notification notification) {
		if (getModel().eContainer() == null) {
			return;
		}
		
		super.notifyChanged(notification);
		Object feature = notification.getFeature();
		if (MmPackage.eINSTANCE.getEventPartType_Type().equals(feature)) {
			setText(typeText, infoModelAccessor.getType());			
		}
		else if (MmPackage.eINSTANCE.getEventPartType_Path().equals(feature)) {
			setText(pathText, infoModelAccessor.getPath());
		}
		else if (ExtPackage.eINSTANCE.getMonitorExtension_ApplicationLink().equals(feature)) {
			// A link that is removed, or added, counts only when its monitor element equals this
			// event part's container. For example, adding a link to a different monitor element
			// leaves isManaged as it was.
			if (notification.getEventType() == Notification.REMOVE
					&& notification.getOldValue() instanceof ApplicationLink) 
			{
				ApplicationLink appLink = (ApplicationLink) notification.getOldValue();
				NamedElementType monitorElement = appLink.getMonitorElement();
				if (monitorElement != null) {
					if (monitorElement.equals(getModel().eContainer())) {
						// This is not the managed one anymore
						isManaged = false;
					}
				}
			}
			else if (notification.getEventType() == Notification.ADD
					&& notification.getNewValue() instanceof ApplicationLink) 
			{
				ApplicationLink appLink = (ApplicationLink) notification.getNewValue();
				NamedElementType monitorElement = appLink.getMonitorElement();
				if (monitorElement != null) {
					if (monitorElement.equals(getModel().eContainer())) {
						// This is the managed one
						isManaged = true;
					}
				}
			}
			// Runs for every application-link notification, including ones that leave isManaged
			// unchanged, so the title and enablement are always redrawn.
			refreshSection();
		}
	}
	
	/**
	 * Detaches this section from the accessor and drops it, so the next refresh with a model
	 * builds a fresh one.
	 */
	public void disposeModelAccessor() {
		if (infoModelAccessor != null) {
			infoModelAccessor.removeListener(this);
			infoModelAccessor = null;
		}
	}
	
	public NamedElementModelAccessor getModelAccessor() {
		return infoModelAccessor;
	}
	
	/**
	 * The feature is given by attribute name; after the superclass handles it, focus moves to the
	 * type or path text when the name matches that attribute.
	 */
	public void selectGotoObject(EObject object, String feature) {		
		super.selectGotoObject(object, feature);
		if (MmPackage.eINSTANCE.getEventPartType_Type().getName().equals(feature)) {
			typeText.setFocus();
		}
		else if (MmPackage.eINSTANCE.getEventPartType_Path().getName().equals(feature)) {
			pathText.setFocus();
		}
	}
	
	/**
	 * The managed state depends only on whether an event descriptor is given. Widgets are not
	 * redrawn here, so the change shows at the next refresh or application-link notification.
	 */
	public void setIsManaged(ApplicationLink appLink, EventDescriptor event) {
		isManaged = (event != null);
		applicationLink = appLink;
		this.event = event;
	}
}
