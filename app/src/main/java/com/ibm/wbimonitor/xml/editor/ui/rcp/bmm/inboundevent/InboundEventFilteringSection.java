/*
 * Shows and edits an event's filter expression in a multi-line text field with content assist, for
 * inbound or outbound events as chosen at construction. createClientArea builds the field and the
 * proposal calculator. refresh then creates a model accessor for the current model, registers this
 * section as its listener, copies the filtering condition into the text and updates error status.
 * Typing writes back through the accessor and model notifications push changes into the text. For
 * inbound events, an associated event descriptor makes the field read-only and gray under the
 * managed title; setMadModel must run before refresh for that descriptor to be used.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.inboundevent;

import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.ExpressionProposalCalculatorFactory;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.IExpressionProposalCalculator;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.InboundEventInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.ModelExtensionUtil;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;

public class InboundEventFilteringSection extends  TitleFormSection {
	private InboundEventInfoModelAccessor modelAccessor;

	private DecoratedField filterDecTextField;
	
	private SmartTextField filterTextField;

	private Text filterText;
	
	private Button editButton;
	
	/**
	 * Selects the model casts, feature bindings and proposal type for outbound versus inbound, and
	 * turns off the managed/unmanaged switch in refresh for outbound.
	 */
	private boolean isOutbound;
	
	private IExpressionProposalCalculator calculator;
	
	/**
	 * Non-null when the event is tied to an application event descriptor; refreshExtSection uses
	 * this to make the text read-only.
	 */
	private EventDescriptor event;
	
	private ApplicationLink applicationLink;
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

	public InboundEventFilteringSection(IManagedForm form, boolean isOutbound) {
		super(form);
		this.isOutbound = isOutbound;
	}
	
	/**
	 * refresh the widgets
	 */
	@Override
	public void refresh() {
		super.refresh();
		if (this.getModel() != null) {
			// A new accessor is built on each refresh with the current descriptor, so a descriptor
			// passed to setMadModel takes effect here.
			modelAccessor = new InboundEventInfoModelAccessor(getEditingDomain(), getModel(), event, isOutbound);
			modelAccessor.addListener(this);
			// A null condition is shown as an empty field.
			setText(filterText, modelAccessor.getFilteringCondition() != null? modelAccessor.getFilteringCondition() : ""); //$NON-NLS-1$
			if(!isOutbound) {
				refreshExtSection();
			}
			refreshErrorStatus();
			// Keeps content assist proposals tied to the current model; calculator exists only
			// once createClientArea has run.
			calculator.setModel(getModel());
		}
	}
	
	private void refreshExtSection() {
		// With a descriptor the filter comes from the application, so the text is locked and
		// grayed under the managed title; without one it is editable again in normal colors.
		if(event != null) {
			getSection().setText(Messages.getString("InboundEventFilterSection.title_managed")); //$NON-NLS-1$
			filterText.setEditable(false);
			filterText.setForeground(GRAY_COLOR);
		} else {
			getSection().setText(Messages.getString("InboundEventFilterSection.title")); //$NON-NLS-1$
			filterText.setEditable(true);
			filterText.setForeground(getToolkit().getColors().getForeground());
		}		
	}

	/**
	 * Override the same method implemented by the parent
	 * Will refresh error status for filter text.
	 */
	@Override
	public void refreshErrorStatus() {
		// The model is cast according to isOutbound, so its type must match that flag; an event
		// without a filter yields a null expression.
		ExpressionSpecificationType expression = isOutbound ? ((OutboundEventType) getModel())
				.getFilter() : ((InboundEventType) getModel()).getFilter();
		// The text field is tied to the filter expression before the base class refreshes error
		// status.
		this.setWidgetsMap(this.filterTextField, expression);
		super.refreshErrorStatus();
	}

	/**
	 * Forward the notifications
	 */
	public void notifyChanged(Notification notification) {
		Object feature = notification.getFeature();
		// Filter and expression changes update the text only when the accessor returns a non-null
		// condition.
		if (MmPackage.eINSTANCE.getInboundEventType_Filter().equals(feature)
				|| MmPackage.eINSTANCE.getExpressionSpecificationType_Expression().equals(feature)) {
			if(modelAccessor.getFilteringCondition() != null)
				setText(filterText, modelAccessor.getFilteringCondition());
		} else if (ExtPackage.eINSTANCE.getMonitorExtension_ApplicationLink().equals(feature)) {
			// Only changes to this section's own link matter: removing it clears the descriptor
			// and adding it resolves the descriptor again. The managed state is then recomputed
			// for any application link notification.
			if(notification.getEventType() == Notification.REMOVE && notification.getOldValue().equals(applicationLink)) {
				event = null;
			} else if(notification.getEventType() == Notification.ADD && notification.getNewValue().equals(applicationLink)) {
				event = ModelExtensionUtil.getEventFromInboundEvent(getEditingDomain().getMonitorExtension(), (InboundEventType)getModel(), getEditingDomain());
			}
			refreshExtSection();
		}
	}


	@Override
	protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
		GridLayout layout = new GridLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 2;
		layout.verticalSpacing = 10;
		parent.setLayout(layout);

		// Bound to the outbound or inbound Filter feature according to isOutbound; height 70 and
		// width 400 are size hints, and the field fills and grabs extra horizontal space.
		filterDecTextField = toolkit.createTextDecoratedField(parent, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL, isOutbound ? (MmPackage.eINSTANCE
				.getOutboundEventType_Filter()) : (MmPackage.eINSTANCE.getInboundEventType_Filter()));
		GridData entryGrid = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		entryGrid.heightHint = 70;
		entryGrid.widthHint = 400;
		entryGrid.grabExcessHorizontalSpace = true;
		filterDecTextField.getLayoutControl().setLayoutData(entryGrid);
		
		// The inner smart field is bound to the Expression feature of the filter expression.
		filterTextField = toolkit.createTextField(filterDecTextField, MmPackage.eINSTANCE.getExpressionSpecificationType_Expression());
		filterTextField.setRequiredField(MmPackage.eINSTANCE.getInboundEventType_Filter().isRequired()) ;

		filterText = (Text) filterDecTextField.getControl();
		filterText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// check whether need to set the value.
				if (!filterText.getText().equals(modelAccessor.getFilteringCondition())) {
					modelAccessor.setFilteringCondition(filterText.getText());
				}
			}
		});
		
		// The proposal type follows isOutbound so content assist matches the event direction.
		if(isOutbound) {
			calculator = ExpressionProposalCalculatorFactory.createExpressionProposalCalculator(ExpressionProposalCalculatorFactory.ProposalType.OUTBOUND_EVENT_FILTER_FIELD);
		} else {
			calculator = ExpressionProposalCalculatorFactory.createExpressionProposalCalculator(ExpressionProposalCalculatorFactory.ProposalType.INBOUND_EVENT_FILTER_FIELD);
		}
		toolkit.addContentAssistToDecoratedField(filterDecTextField, calculator);
		
		createSpacer(toolkit, parent, 1); 
		return parent;
	}

	/**
	 * Adapter should be disposed, when no longer needed
	 */
	@Override
	public void disposeModelAccessor() {
		// The null check turns a second call into a no-op; the next refresh creates a new
		// accessor.
		if (modelAccessor != null) {
			modelAccessor.removeListener(this);
			modelAccessor = null;
		}
	}

	/**
	 * Select the text for the goto
	 */
	public void selectGotoObject(EObject objectToBeSelected, String featureForEditor) {
		// The whole filter text is selected, whatever object or feature is passed.
		filterText.selectAll();
	}

	/**
	 * Only stores the values; they take effect on the next refresh, and notifyChanged compares
	 * link notifications against this link.
	 */
	public void setMadModel(ApplicationLink applicationLink, EventDescriptor event) {
		this.applicationLink = applicationLink;
		this.event = event;
	}
}
