/*
 * Shows and edits an inbound event's parent correlation predicate in a multi-line text field with
 * expression content assist. Typing writes through an InboundEventInfoModelAccessor. The section
 * registers as the accessor's listener, so model changes come back through notifyChanged and
 * update the text or the mode. createClientArea must run before refresh, because refresh reads the
 * text widget and the calculator. setMadModel should come before refresh so the new accessor is
 * built with the current event. A non-null event makes the field read-only (managed mode);
 * otherwise it is editable.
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
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;

public class ParentCorrelationPredicateSection extends TitleFormSection {
  public static final String COPYRIGHT =
    "Copyright Example Vendor 2011, 2012."; //$NON-NLS-1$
	
  /**
   * Rebuilt on every refresh that has a non-null model; null before the first refresh and after
   * disposeModelAccessor.
   */
  private InboundEventInfoModelAccessor modelAccessor;
  
  private DecoratedField parentCorrelationDecTextField;
  
  private SmartTextField parentCorrelationTextField;
  private Text parentCorrelationText;

  private IExpressionProposalCalculator calculator;
  
  /**
   * Managing event descriptor; when non-null the predicate is shown read-only. Set by setMadModel
   * and changed by notifyChanged when the stored application link is added or removed.
   */
  private EventDescriptor event;
  /**
   * Compared against add and remove notifications to tell whether this section's own managing link
   * changed.
   */
  private ApplicationLink applicationLink;

  public ParentCorrelationPredicateSection(IManagedForm form) {
    super(form);
  }

  public void refresh() {
    super.refresh();

    if (getModel() != null) {

      // release the previous accessor, then create a new accessor
      disposeModelAccessor();
      // Built fresh for the current model and event; because event is passed in here, setMadModel
      // has to be called before refresh for the accessor to see it.
      modelAccessor = new InboundEventInfoModelAccessor(getEditingDomain(), (InboundEventType) getModel(), event, false);
      modelAccessor.addListener(this);
      
      setText(parentCorrelationText, modelAccessor.getParentCorrelationPredicate());
      // The mode is refreshed here only for events held directly by a monitoring context; events
      // in other containers keep whatever mode the section last had.
      if (getModel().eContainer() instanceof MonitoringContextType) {
    	  refreshExtSection();
      }

      refreshErrorStatus();

      // set up the model for the content assist provider
      calculator.setModel(getModel());

    }
  }

  // Switch the section between managed (read-only) and editable mode
  private void refreshExtSection() {
	  // The managed branch sets the managed title and a gray read-only text. The normal branch
	  // restores editability and the toolkit's default foreground, so switching back after a link
	  // removal undoes both changes.
	  if (event != null) {
		  // MAD mode
		  getSection().setText(Messages.getString("PARENT_CORRELATION_PREDICATE_MANAGED"));
		  parentCorrelationText.setEditable(false);
		  parentCorrelationText.setForeground(GRAY_COLOR);
	  } else {
		  // Normal mode
		  getSection().setText(Messages.getString("PARENT_CORRELATION_PREDICATE"));
		  parentCorrelationText.setEditable(true);
		  parentCorrelationText.setForeground(getToolkit().getColors().getForeground());
	  }
  }

  @Override
  public void refreshErrorStatus() {
    // Maps the text field to the model's current predicate object before the superclass refreshes
    // error status.
    setWidgetsMap(parentCorrelationTextField, ((InboundEventType) getModel()).getParentCorrelationPredicate());
    super.refreshErrorStatus();
  }

  public void notifyChanged(Notification notification) {
    // Updates the text if the parent correlation predicate changed, or the mode if the application link changed
    Object feature = notification.getFeature();
    // Both the predicate reference and the expression string inside it are watched, so replacing
    // the predicate object or editing its text both reach the field.
    if (MmPackage.eINSTANCE.getInboundEventType_ParentCorrelationPredicate().equals(feature) ||
            MmPackage.eINSTANCE.getExpressionSpecificationType_Expression().equals(feature)) {
        // A null predicate leaves the text unchanged. Setting the text fires the modify listener,
        // which sees that the text equals the model value and does not write it back.
        if (modelAccessor.getParentCorrelationPredicate() != null)
            setText(parentCorrelationText, (modelAccessor.getParentCorrelationPredicate()));
    }
    else if (ExtPackage.eINSTANCE.getMonitorExtension_ApplicationLink().equals(feature)) {
    	// Only notifications whose value equals the stored link change event; any other link
    	// change leaves event as it is, but refreshExtSection still runs afterwards.
    	if (notification.getEventType() == Notification.REMOVE &&
    			notification.getOldValue().equals(applicationLink)) {
    		// Link is removed, so there is no managing event any more
    		event = null;
    	} else
    	if (notification.getEventType() == Notification.ADD &&
    			notification.getNewValue().equals(applicationLink)) {
    		// Link is added, so look up the managing event
    		event = ModelExtensionUtil.getEventFromInboundEvent(
    				getEditingDomain().getMonitorExtension(), 
    				(InboundEventType) getModel(), 
    				getEditingDomain());
    	}
    	refreshExtSection();
    }
  }

  @Override
  protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
    GridLayout layout = new GridLayout();
    layout.numColumns = 2;
    layout.marginHeight = 5;
    layout.marginWidth = 2;
    layout.verticalSpacing = 10;
    parent.setLayout(layout);

    // The decorated field is tied to the inbound event's predicate feature, while the inner text
    // field below is tied to the expression feature of the expression specification.
    parentCorrelationDecTextField = toolkit.createTextDecoratedField(
        parent, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL,
        MmPackage.eINSTANCE.getInboundEventType_ParentCorrelationPredicate());
    GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
    gd.horizontalSpan = 2;
    // The field spans both grid columns, with a 70-pixel height hint and a 400-pixel width hint,
    // and grabs extra horizontal space.
    gd.heightHint = 70;
    gd.widthHint = 400;
    gd.grabExcessHorizontalSpace = true;
    parentCorrelationDecTextField.getLayoutControl().setLayoutData(gd);

    parentCorrelationTextField = toolkit.createTextField(
        parentCorrelationDecTextField,
        MmPackage.eINSTANCE.getExpressionSpecificationType_Expression());
    // Required marking follows the EMF feature's own required flag instead of a fixed value.
    parentCorrelationTextField.setRequiredField(MmPackage.eINSTANCE
        .getInboundEventType_ParentCorrelationPredicate().isRequired());
    parentCorrelationText = (Text) parentCorrelationDecTextField.getControl();

    parentCorrelationText.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent e) {
        // Comparing with the model value stops programmatic setText calls from refresh and
        // notifyChanged from writing the same value back. The listener relies on refresh having
        // already created modelAccessor.
        if (!parentCorrelationText.getText().equals(
            modelAccessor.getParentCorrelationPredicate())) {
          modelAccessor.setParentCorrelationPredicate(parentCorrelationText.getText());
        }
      }
    });

    // One calculator is created per section; refresh hands it the current model so proposals
    // follow the selected inbound event.
    calculator = ExpressionProposalCalculatorFactory.createExpressionProposalCalculator(
        ExpressionProposalCalculatorFactory.ProposalType.PARENT_CORRELATION_PREDICATE_FIELD);
    toolkit.addContentAssistToDecoratedField(parentCorrelationDecTextField, calculator);

    createSpacer(toolkit, parent, 2); 

    return parent; 
  }

  public void disposeModelAccessor() {
    if (modelAccessor != null) {
      // Removing the listener before dropping the reference stops the old accessor from notifying
      // this section; calling again while the field is null does nothing.
      modelAccessor.removeListener(this);
      modelAccessor = null;
    }

  }

  public void selectGotoObject(EObject model, String property) {
    // Only expression objects select the text; the property argument is not used and other model
    // types are ignored.
    if (model instanceof ExpressionSpecificationType) {
      parentCorrelationText.selectAll();
    }
  }
  
  /**
   * Only stores state; it takes effect at the next refresh, which passes event into the new
   * accessor.
   */
  public void setMadModel(ApplicationLink link, EventDescriptor event) {
      applicationLink = link;
      this.event = event;
  }

}
