/*
 * Edits the correlation settings of an inbound event. The section offers a multi-line predicate
 * expression field with content assist, and three combos that choose the delivery option when no
 * instance, one instance or several instances match. refresh builds a new
 * InboundEventInfoModelAccessor for the current model, registers this section as its listener and
 * loads its values into the widgets. Widget listeners write edits back through that accessor, and
 * notifyChanged pushes model changes back into the widgets. createClientArea must run before
 * refresh, because refresh uses the viewers, text and calculator it creates. setMadModel supplies
 * the event descriptor that makes the predicate read-only.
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
import com.ibm.wbimonitor.xml.migration.core.FindEventPartitionPathExpression;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionMultipleMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionOneMatchType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.validator.core.utils.Reference;

import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;

public class InboundEventCorrelationSection extends TitleFormSection {

	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2012."; //$NON-NLS-1$

	private InboundEventInfoModelAccessor modelAccessor;
	/**
	 * Cache handed to every accessor built in refresh, so it outlives each accessor and is shared
	 * across refreshes of this section.
	 */
	private final HashMap<InboundEventType, FindEventPartitionPathExpression<Reference>> analyzedInboundEvents =  new HashMap<InboundEventType, FindEventPartitionPathExpression<Reference>>();

	private DecoratedField correlationDecTextField;
	private SmartTextField correlationTextField;
	private Text correlationText;

	private ComboViewer oneMatchViewer;
	private ComboViewer noMatchViewer;
	private ComboViewer multiMatchViewer;

	private IExpressionProposalCalculator calculator;
	/**
	 * When non-null, the predicate is shown read-only under the managed title. A REMOVE
	 * notification for the stored application link clears it, and an ADD notification recomputes
	 * it.
	 */
	private EventDescriptor event;
	private ApplicationLink applicationLink;

	/**
	 * Constructor.
	 * @param managedForm
	 */
	public InboundEventCorrelationSection(IManagedForm managedForm ) {
		super(managedForm);
	}

	/**
	 * Rebuilds the model accessor for the current model and loads its values into the widgets.
	 */
	public void refresh() {
		super.refresh();

	    if ( getModel() != null ){
	    	// Detaching the old accessor first stops a replaced accessor from still calling
	    	// notifyChanged on this section.
	    	disposeModelAccessor();
	    	modelAccessor = new InboundEventInfoModelAccessor(getEditingDomain(), getModel(), event, false, analyzedInboundEvents);
			modelAccessor.addListener(this);

			setText(correlationText, modelAccessor.getCorrelationPredicate());

			// The match combos only apply when the inbound event sits directly in a monitoring
			// context; otherwise they are hidden and refreshExtSection is not run.
			if(getModel().eContainer() instanceof MonitoringContextType){
				noMatchViewer.getControl().setVisible(true);
				// Indices 0, 1 and 2 stand for the no-match, one-match and multiple-match options,
				// the same mapping notifyChanged uses.
				noMatchViewer.setSelection(modelAccessor.getCorrelationMatches(0));
				oneMatchViewer.getControl().setVisible(true);
				oneMatchViewer.setSelection(modelAccessor.getCorrelationMatches(1));
				multiMatchViewer.getControl().setVisible(true);
				multiMatchViewer.setSelection(modelAccessor.getCorrelationMatches(2));
				refreshExtSection();
			}else{
				noMatchViewer.getControl().setVisible(false);
				oneMatchViewer.getControl().setVisible(false);
				multiMatchViewer.getControl().setVisible(false);
			}

			refreshErrorStatus();
			// The calculator is created in createClientArea; giving it the current model keeps
			// content-assist proposals in step with the object being edited.
			calculator.setModel(getModel());
		}
	}

	/**
	 * With an event descriptor set, the predicate becomes gray and non-editable under the managed
	 * title; without one, it is editable in the normal foreground colour. The three combos are
	 * enabled in both cases.
	 */
	private void refreshExtSection(){
		if (event != null){
			getSection().setText(Messages.getString("InboundEventCorrelationSection.title_managed")); //$NON-NLS-1$
			correlationText.setEditable(false);
			correlationText.setForeground(GRAY_COLOR);
		} else {
			getSection().setText(Messages.getString("InboundEventCorrelationSection.title")); //$NON-NLS-1$
			correlationText.setEditable(true);
			correlationText.setForeground(getToolkit().getColors().getForeground());
		}

		noMatchViewer.getControl().setEnabled(true);
		oneMatchViewer.getControl().setEnabled(true);
		multiMatchViewer.getControl().setEnabled(true);
	}

	public void refreshErrorStatus() {

		// Binds the predicate widget to the model's correlation predicate so the base class can
		// decorate it during its error refresh. The cast assumes the model is an InboundEventType.
		setWidgetsMap(correlationTextField, ((InboundEventType)getModel()).getCorrelationPredicate());

		super.refreshErrorStatus();
	}

	public void notifyChanged( Notification notification) {
		Object feature = notification.getFeature();
		if ( MmPackage.eINSTANCE.getInboundEventType_CorrelationPredicate().equals(feature) ||
				MmPackage.eINSTANCE.getExpressionSpecificationType_Expression().equals(feature)){

			// A null predicate leaves the current text in place instead of clearing the field.
			if (modelAccessor.getCorrelationPredicate() != null){
				setText(correlationText, modelAccessor.getCorrelationPredicate());
			}

		} else if (MmPackage.eINSTANCE.getInboundEventType_NoCorrelationMatches().equals(feature)) {
			noMatchViewer.setSelection(modelAccessor.getCorrelationMatches(0));

		} else if (MmPackage.eINSTANCE.getInboundEventType_MultipleCorrelationMatches().equals(feature)) {
			multiMatchViewer.setSelection(modelAccessor.getCorrelationMatches(2));

		} else if (MmPackage.eINSTANCE.getInboundEventType_OneCorrelationMatch().equals(feature)) {
			oneMatchViewer.setSelection(modelAccessor.getCorrelationMatches(1));

		// Application Link Changes
		} else if(ExtPackage.eINSTANCE.getMonitorExtension_ApplicationLink().equals(feature)) {

			 // Only a change involving the link stored by setMadModel is handled; other links
			 // still trigger refreshExtSection but leave event unchanged. An ADD looks the event
			 // up again from the monitor extension.
			 if (notification.getEventType() == Notification.REMOVE && notification.getOldValue().equals(applicationLink)) {
				event = null;
			 } else if (notification.getEventType() == Notification.ADD && notification.getNewValue().equals(applicationLink)) {
				 event = ModelExtensionUtil.getEventFromInboundEvent(getEditingDomain().getMonitorExtension(), (InboundEventType)getModel(), getEditingDomain());
			 }
			 refreshExtSection();
		}
	}

	/**
	 * Creates the correlation predicate field and the correlation match combos.
	 * @param parent
	 * @param toolkit
	 * @return Composite
	 */
	protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
	    gridLayout.marginHeight = 5;
	    gridLayout.marginWidth = 2;
	    gridLayout.verticalSpacing = 10;
	    parent.setLayout(gridLayout);

		Object model = null;
        // Correlation Predicate
		correlationDecTextField = toolkit.createTextDecoratedField(parent, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL, MmPackage.eINSTANCE.getInboundEventType_CorrelationPredicate());
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		// Spanning both columns puts the predicate above the label and combo pairs; the hints give
		// it about 70 by 400 pixels.
		gridData.horizontalSpan = 2;
		gridData.heightHint = 70;
		gridData.widthHint = 400;
		gridData.grabExcessHorizontalSpace = true;
		correlationDecTextField.getLayoutControl().setLayoutData(gridData );

		correlationTextField = toolkit.createTextField(correlationDecTextField, MmPackage.eINSTANCE.getExpressionSpecificationType_Expression());
		correlationTextField.setRequiredField(MmPackage.eINSTANCE.getInboundEventType_CorrelationPredicate().isRequired());
		correlationText = (Text)correlationDecTextField.getControl();

		correlationText.addModifyListener(new ModifyListener(){

			public void modifyText(ModifyEvent modifyevent) {
				// Text that already equals the accessor's value, such as text just loaded from the
				// model, is not written back. This avoids a redundant model change on every
				// programmatic update.
				if (!correlationText.getText().equals(modelAccessor.getCorrelationPredicate())){
					modelAccessor.setCorrelationPredicate(correlationText.getText());
				}
			}});

		calculator = ExpressionProposalCalculatorFactory.createExpressionProposalCalculator(ExpressionProposalCalculatorFactory.ProposalType.INBOUND_EVENT_CORRELATION_PREDICATE_FIELD);

		toolkit.addContentAssistToDecoratedField(correlationDecTextField, calculator);

		// EventDeliveryOptionNoMatchesType
		Label dynamicLabel = toolkit.createLabel(parent, Messages.getString("NO_INSTANCES_FOUND")); //$NON-NLS-1$
		dynamicLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

		CCombo noMatchCombo = toolkit.createCombo(parent, SWT.NONE, MmPackage.eINSTANCE.getInboundEventType_NoCorrelationMatches());
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		noMatchCombo.setLayoutData(gridData );

		noMatchViewer = new ComboViewer(noMatchCombo);
		noMatchViewer.setContentProvider(new ListContentProvider());
		noMatchViewer.setLabelProvider(new CorrelationMatchesLabelProvider());

		// The retry option is not offered when no instance is found
		ViewerFilter noMatchFilter = new ViewerFilter(){
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				// Identity comparison against the enum literal; every option except RETRY passes,
				// so retry never appears in the no-match combo.
				if (element != EventDeliveryOptionNoMatchesType.RETRY_LITERAL){
					return true;
				}
				return false;
			}};

		noMatchViewer.setFilters(new ViewerFilter[]{noMatchFilter});
		// ListContentProvider turns the VALUES list into the combo entries.
		noMatchViewer.setInput(EventDeliveryOptionNoMatchesType.VALUES);
		noMatchViewer.addSelectionChangedListener(new CorrelationMatchesSelectionChangedListener());

		// EventDeliveryOptionOneMatchType
		dynamicLabel = toolkit.createLabel(parent, Messages.getString("ONE_INSTANCE_FOUND")); //$NON-NLS-1$
		dynamicLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

		CCombo oneMatchCombo = toolkit.createCombo(parent, SWT.NONE, MmPackage.eINSTANCE.getInboundEventType_OneCorrelationMatch());
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		oneMatchCombo.setLayoutData(gridData );

		oneMatchViewer = new ComboViewer(oneMatchCombo);
		oneMatchViewer.setContentProvider(new ListContentProvider());
		oneMatchViewer.setLabelProvider(new CorrelationMatchesLabelProvider());
		oneMatchViewer.setInput(EventDeliveryOptionOneMatchType.VALUES);
		oneMatchViewer.addSelectionChangedListener(new CorrelationMatchesSelectionChangedListener());

		// EventDeliveryOptionMultipleMatchesType
		dynamicLabel = toolkit.createLabel(parent, Messages.getString("MULTI_INSTANCES_FOUND")); //$NON-NLS-1$
		dynamicLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING));

		CCombo multiMatchCombo = toolkit.createCombo(parent, SWT.NONE, MmPackage.eINSTANCE.getInboundEventType_MultipleCorrelationMatches());
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		multiMatchCombo.setLayoutData(gridData );

		multiMatchViewer = new ComboViewer(multiMatchCombo);
		multiMatchViewer.setContentProvider(new ListContentProvider());
		multiMatchViewer.setLabelProvider(new CorrelationMatchesLabelProvider());
		multiMatchViewer.setInput(EventDeliveryOptionMultipleMatchesType.VALUES);
		multiMatchViewer.addSelectionChangedListener(new CorrelationMatchesSelectionChangedListener());

		// Fills both grid columns after the last combo row.
		createSpacer(toolkit, parent, 2);

		return parent;
	}
	/**
	 * Disposal method, cleans up the modelAccessor.
	 */
	public void disposeModelAccessor(){
		// The null guard makes repeated calls harmless; after the call, the section receives no
		// notifications until refresh attaches a new accessor.
		if (modelAccessor != null){
			modelAccessor.removeListener(this);
			modelAccessor = null;
		}

	}

	/**
	 * Any ExpressionSpecificationType target selects all of the predicate text. Otherwise
	 * featureName is compared with the EMF feature names to focus the matching combo, and an
	 * unmatched name does nothing.
	 */
	public void selectGotoObject(EObject objectToSelect, String featureName) {

			if (objectToSelect instanceof ExpressionSpecificationType){
				correlationText.selectAll();
			} else if (MmPackage.eINSTANCE.getInboundEventType_NoCorrelationMatches().getName().equals(featureName)) {
				noMatchViewer.getControl().setFocus();
			} else if (MmPackage.eINSTANCE.getInboundEventType_OneCorrelationMatch().getName().equals(featureName)) {
				oneMatchViewer.getControl().setFocus();
			} else if (MmPackage.eINSTANCE.getInboundEventType_MultipleCorrelationMatches().getName().equals(featureName)) {
				multiMatchViewer.getControl().setFocus();
			}
	}

	/**
	 * Only stores the values. The title and editability change on the next refresh or on an
	 * application link notification.
	 */
	public void setMadModel(ApplicationLink applicationLink, EventDescriptor event) {
		this.applicationLink = applicationLink;
		this.event = event;
	}


	private class CorrelationMatchesLabelProvider extends LabelProvider {
		public String getText(Object element) {
			// The enum literal's name is used as the message key. Elements of any other type fall
			// back to the default LabelProvider text.
			if (element instanceof EventDeliveryOptionNoMatchesType) {
					return Messages.getString(((EventDeliveryOptionNoMatchesType)element).getName());
			} else if (element instanceof EventDeliveryOptionOneMatchType) {
					return Messages.getString(((EventDeliveryOptionOneMatchType)element).getName());
			} else if (element instanceof EventDeliveryOptionMultipleMatchesType) {
				return Messages.getString(((EventDeliveryOptionMultipleMatchesType)element).getName());
			}
			return super.getText(element);
		}
	}

	private class ListContentProvider implements IStructuredContentProvider {
		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		public Object[] getElements(Object inputElement) {
			// Input that is not a List yields an empty combo rather than an error.
			if (inputElement instanceof List) {
				return ((List<?>)inputElement).toArray();
			}
			return new Object[0];
		}
	}

	private class CorrelationMatchesSelectionChangedListener implements ISelectionChangedListener{
		public void selectionChanged(SelectionChangedEvent event) {
			// One listener class serves all three combos and passes the raw selection to the
			// current accessor, so it relies on refresh having created one.
			modelAccessor.setCorrelationMatches(event.getSelection());
		}
	}
}
