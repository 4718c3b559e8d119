/*
 * Edits an inbound event's partition path in a multi-line text field that offers inbound-event
 * filter content assist. When isSpecifiedByUser is true, a check box switches between a
 * user-entered path, which is editable, and a calculated path, which is shown grayed out and
 * read-only. refresh() builds a new EventPartitionPathModelAccessor for the current event
 * descriptor, registers the section as its listener, and syncs the widgets from it. Edits in the
 * field go to the model through the modify listener, and model changes come back through
 * notifyChanged. createClientArea must run before refresh, because refresh uses calculator, fText
 * and fSpecifyCB.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.ExpressionProposalCalculatorFactory;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.IExpressionProposalCalculator;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.EventPartitionPathModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.ModelExtensionUtil;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;

public class EventPartitionPathPropertySection extends TitleFormSection 
{
	public static final String COPYRIGHT = "Copyright IBM Corporation  2011, 2012."; //$NON-NLS-1$
	/**
	 * Accessor this section listens on. It is replaced on every refresh and released by
	 * disposeModelAccessor.
	 */
	private NamedElementModelAccessor fModelAccessor;
	private IExpressionProposalCalculator calculator;
	/**
	 * Also decides whether fSpecifyCB is built at all; when this is false, fSpecifyCB stays null.
	 */
	private boolean isSpecifiedByUser = true;
	/**
	 * A non-null descriptor means the path is managed through the application link, so
	 * refreshExtSection locks the field and the check box.
	 */
	private EventDescriptor fEvent;
	private DecoratedField fDecoratedTextField;
	private SmartTextField fSmartTextField;
	private Text fText;
	/**
	 * True while this section writes into fText itself, so notifyChanged ignores the model
	 * notifications caused by those writes.
	 */
	private boolean setTextRunning = false;
	private Button fSpecifyCB;
	/**
	 * Compared with the added or removed value in application-link notifications, to tell whether
	 * this section's link changed.
	 */
	private ApplicationLink applicationLink;
	/**
	 * Same object as fModelAccessor, kept with its concrete type for path-specific calls; it is
	 * null until the first refresh.
	 */
	private EventPartitionPathModelAccessor fEventPartitionPathModelAccessor;

	/**
	 *  Constructor
	 * @param form    IManagedForm
	 * @param isSpecifiedByUser  boolean
	 *   true  : A checkbox "Custom" to present to the user for switching between custom and generated (calculated) values
	 *   false : Never represent any checkbox, just set a custom value.
	 * 
	 */
	public EventPartitionPathPropertySection(IManagedForm form, boolean isSpecifiedByUser) {
		super(form);
		this.isSpecifiedByUser = isSpecifiedByUser;
	}



	/**
	 * Returns null before refresh has created the accessor.
	 */
	protected String getModelText() {
		String retValue = null;
		if(fEventPartitionPathModelAccessor != null) {
			retValue = fEventPartitionPathModelAccessor.getEventPartitionPath();
		}
		return retValue;
	}

	protected void setModelText(String s)
	{
		// The second argument marks the value as generated only when the check box exists and is
		// unchecked; with no check box, every write is stored as a user value. The accessor must
		// already exist.
		fEventPartitionPathModelAccessor.setEventPartitionPath(s, fSpecifyCB != null && !fSpecifyCB.getSelection());
	}
	
	/**
	 * This is the value displayed, grayed out, while the check box is unchecked.
	 */
	protected String getCalculatedModelText() {
		String retValue = null;
		if(fEventPartitionPathModelAccessor != null) {
			retValue = fEventPartitionPathModelAccessor.getCalculatedEventPartitionPath();
		}
		return retValue;
	}

	@Override
	public String getTitle() {
		return Messages.getString("EVENT_PARTITION_PATH_TITLE");
	}
	
	protected String getManagedTitle() {
		return Messages.getString("EVENT_PARTITION_PATH_TITLE");
	}
	
	
	@Override
	public String getDescription() {
		return Messages.getString("EVENT_PARTITION_PATH_DESC");
	}

	@Override
	public InboundEventType getModel()
	{
		return (InboundEventType)super.getModel();
	}
	
	@Override
	public void setModel(NamedElementType model)
	{
		// getModel's cast to InboundEventType depends on this assertion.
		Assert.isTrue(model instanceof InboundEventType);
		super.setModel(model);
	}
	
	
	protected NamedElementModelAccessor createModelAccessor(EventDescriptor fEvent)
	{
		// Also keeps the typed reference that the path getters and setters use.
		fEventPartitionPathModelAccessor = new EventPartitionPathModelAccessor(getEditingDomain(), getModel(), fEvent);
		return fEventPartitionPathModelAccessor;
	}

	void setEvent(EventDescriptor event) {
		this.fEvent = event;		
	}

	EventDescriptor getEvent() {
		return fEvent;			
	}
	
	@Override
	public Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
		EStructuralFeature feature = getFeature();

		parent.setLayout(new GridLayout());

		/*
		 * This check box is either:
		 * 1) Checked -- user specifies the path (the text field is editable), or
		 * 2) Not checked -- monitor generates the path (the text field is grayed out).
		 */
		if(isSpecifiedByUser()){
			fSpecifyCB = toolkit.createButton(parent, getCalculateCBText(), SWT.CHECK);
			fSpecifyCB.setLayoutData(new GridData(GridData.FILL_BOTH));
			fSpecifyCB.addSelectionListener(new SelectionListener()
			{
				public void widgetDefaultSelected(SelectionEvent e) {/* ignore */
				}

				public void widgetSelected(SelectionEvent e) {
					// Checked means the user supplies the path, so the field becomes editable and
					// shows the stored value.
					setFieldText(fSpecifyCB.getSelection());
				}			
			});
		}

		/*
		 * This is the path text field
		 */
		fDecoratedTextField = toolkit.createTextDecoratedField(parent, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL, feature);		
		GridData gridData2 = new GridData(GridData.FILL_BOTH);
		gridData2.widthHint = 400;
		gridData2.heightHint = 40;
		fDecoratedTextField.getLayoutControl().setLayoutData(gridData2);

		// Wraps the decorated field; refreshErrorStatus registers it for error decoration.
		fSmartTextField = toolkit.createTextField(fDecoratedTextField, feature);
		fSmartTextField.setRequiredField(feature.isRequired());		
		fText = (Text) fDecoratedTextField.getControl();

		fText.addModifyListener(new ModifyListener()
		{
			/**
			 * Handle the modify event from the text field, setting the model text with the correct value
			 */
			public void modifyText(ModifyEvent event) {
				String newTextValue = fText.getText();
				boolean isTextChanged = !newTextValue.equals(getModelText());
				// Writes when the text differs from the stored path, or when the check box state
				// disagrees with the accessor's generated flag. The second case lets a mode change
				// alone reach setModelText, even when the text matches the stored path.
				if(isTextChanged || (fSpecifyCB != null && !fSpecifyCB.getSelection() != fEventPartitionPathModelAccessor.isPathGenerated())) { 
					setModelText(newTextValue);
				}

			}
		});

		// This calculator gets its model in refresh, not here.
		calculator = ExpressionProposalCalculatorFactory.createExpressionProposalCalculator(ExpressionProposalCalculatorFactory.ProposalType.INBOUND_EVENT_FILTER_FIELD);
		toolkit.addContentAssistToDecoratedField(fDecoratedTextField, calculator);
		getSection().setText(getTitle());
		getSection().setDescription(getDescription());

		return parent;
	}

	@Override
	public void refresh() {
		// A new accessor is bound to whatever event descriptor is current at each refresh.
		fModelAccessor = createModelAccessor(getEvent());
		fModelAccessor.addListener(this);
		calculator.setModel(getModel());
		
		if (isSpecifiedByUser()) {
			// The check box means user-specified, so its state is the negation of the generated
			// flag.
			boolean isGenerated = fEventPartitionPathModelAccessor.isPathGenerated();
			fSpecifyCB.setSelection(!isGenerated);
			setFieldText(!isGenerated);
			// Runs after setFieldText so that a bound event descriptor can override the
			// editability just set.
			refreshExtSection();
		} else {
			// Without a check box, the field is always editable and shows the stored value.
			fText.setEditable(true);
			fText.setText(nullToEmptyString(getModelText()));
		}
		refreshErrorStatus();
	}

	/**
	 * If enable is true, the field shows the stored path, editable, in the normal colour. If
	 * false, it shows the calculated path, read-only and gray. A null value from either source is
	 * shown as an empty string.
	 */
	private void setFieldText(boolean enable) {
		fText.setEditable(enable);
		
		if (enable){
			fText.setForeground(getToolkit().getColors().getForeground());
		} else {
			fText.setForeground(GRAY_COLOR);
		}

		String t = null;
		if (enable){
			t = nullToEmptyString(getModelText());
		} else {
			t = nullToEmptyString(getCalculatedModelText());
		}
		
			
		// The flag covers the model write that the modify listener may trigger, so that write does
		// not bounce back through notifyChanged.
		setTextRunning = true;
		fText.setText(t);
		setTextRunning = false;

	}

	private String nullToEmptyString(String s) {
		return (s == null)? "": s;
	}

	/**
	 * Called when refreshing the ext section. Disables controls if applicable.
	 */
	public void refreshExtSection() {
		if (!isSpecifiedByUser()) {
			return;
		}

		// When a descriptor is bound, the path comes from the application link: the title switches
		// to the managed text, and both controls are locked whatever the check box says.
		if(getEvent() != null){
			getSection().setText(Messages.getString("EVENT_PARTITION_PATH_TITLE_MANAGED"));
			fText.setEditable(false);
			fSpecifyCB.setEnabled(false);
			fText.setForeground(GRAY_COLOR);
		} else {
			getSection().setText(Messages.getString("EVENT_PARTITION_PATH_TITLE"));
			// With no descriptor, editability and colour follow the check box again.
			fText.setEditable(fSpecifyCB.getSelection());
			fSpecifyCB.setEnabled(true);
			if (fSpecifyCB.getSelection()){
				fText.setForeground(getToolkit().getColors().getForeground());
			} else {
				fText.setForeground(GRAY_COLOR);
			}
		}

	}

	@Override
	public void refreshErrorStatus() {
		// Registers the text field against the model before the base class computes error
		// decorations.
		setWidgetsMap(fSmartTextField, getModel() );
		super.refreshErrorStatus();
	}

	public void notifyChanged(Notification notif)
	{
		// Ignores notifications caused by this section's own text writes.
		if(setTextRunning){
			return;
		}
		Object feature = notif.getFeature();

		// The path attribute itself changed, so the field is reloaded with the flag set to prevent
		// a feedback loop.
		if(getFeature().equals(feature)) {
			setTextRunning = true;
			setText(fText, nullToEmptyString(getModelText()));
			setTextRunning = false;
		}
		else if(feature == ExtPackage.eINSTANCE.getMonitorExtension_EventPartitionPath()) {
			// The generated/user mode changed in the extension, so the check box, editability and
			// colour are synced without rewriting the text.
			if(isSpecifiedByUser()) {
				boolean selected = fEventPartitionPathModelAccessor.isPathGenerated();
				fSpecifyCB.setSelection(!selected);
				fText.setEditable(!selected);
				if(!selected){
					fText.setForeground(getToolkit().getColors().getForeground());
				} else {
					fText.setForeground(GRAY_COLOR);
				}
			}
		}
		else if(ExtPackage.eINSTANCE.getMonitorExtension_ApplicationLink().equals(feature)) {
			// When this section's link is removed, the descriptor is dropped and the controls
			// unlock. When it is added, the descriptor for this inbound event is looked up and the
			// controls lock.
			if(notif.getEventType() == Notification.REMOVE && notif.getOldValue().equals(applicationLink)) {
				setEvent(null);
				refreshExtSection();
			}
			else if(notif.getEventType() == Notification.ADD  &&  notif.getNewValue().equals(applicationLink)) {
				setEvent(ModelExtensionUtil.getEventFromInboundEvent(getEditingDomain().getMonitorExtension(), getModel(), getEditingDomain()));
				refreshExtSection();			
			}
		}
	}
	public SmartTextField getSmartTextField() {
		return fSmartTextField;
	}
	
	@Override
	public void disposeModelAccessor() {
		// The null check makes repeated calls harmless.
		if( fModelAccessor != null ){
			fModelAccessor.removeListener(this);
			fModelAccessor = null;
		}
	}

	protected EStructuralFeature getFeature() {
		return MmPackage.eINSTANCE.getInboundEventType_EventPartitionPath();
	}

	public boolean isSpecifiedByUser() {
		return isSpecifiedByUser;
	}

	protected String getCalculateCBText() {
		return Messages.getString("EVENT_PARTION_PATH_CALCULATE_OPTION");
	}

	
	/**
	 * Stores the link used for notification matching, and the descriptor that the next refresh
	 * binds the accessor to.
	 */
	public void setMadModel(ApplicationLink fMadModel,
			EventDescriptor propertiesBinding) {
		this.applicationLink = fMadModel;		
		this.setEvent(propertiesBinding);
	}

}
