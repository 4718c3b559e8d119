/*
 * A dialog for editing one text value in a multi-line field, adding content assist when the edited
 * model object calls for it. Before opening, setEObject picks the proposal calculator by the
 * object's type and container, and setTextValue gives the starting text. Each edit is copied into
 * the description field through a modify listener, so getTextValue returns the latest text. OK
 * starts disabled and is re-checked on every edit.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.ExpressionProposalCalculatorFactory;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.IExpressionProposalCalculator;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.MetricValueMapProposalCalculator;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.OutboundEventValueMapProposalCalculator;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ActionType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class TextCellEditorDialog extends TitleAreaDialog
{
	public static final String COPYRIGHT =
		"(C) Copyright IBM Corporation 2006, 2007.";
	
	/**
	 * Used as the shell text in createDialogArea. setTitle replaces it, so it must be called
	 * before open.
	 */
	private String title = Messages.getString("ExpressionEditDialog.title"); //$NON-NLS-1$
	
	private Text descriptionText = null;
	/**
	 * Holds the starting text and, after each edit, the current text. It starts empty, so the
	 * field opens blank when no value was set.
	 */
	private String description = ""; //$NON-NLS-1$
	final private BeFormToolkit toolKit;
	private EObject eObject = null;

	/**
	 * Construct a new TextCellEditorDialog.
	 * 
	 * @param shell The SWT shell from which to produce a Dialog.
	 * @param toolkit The toolKit from which SWT controls are produced.
	 */
	public TextCellEditorDialog(final Shell shell, final BeFormToolkit toolkit)
	{
		super(shell);
		if (toolkit == null)
		{
			throw new IllegalArgumentException("toolkit may not be null!"); //$NON-NLS-1$
		}
		toolKit = toolkit;
		int allowRightToLeft = 0;
    if (EditorPlugin.isRIGHTTOLEFT()) {
       allowRightToLeft = SWT.RIGHT_TO_LEFT;
    }
    setShellStyle(getShellStyle() | allowRightToLeft | SWT.RESIZE);

	}
	
	@Override
	protected Control createDialogArea(final Composite parent)
	{
		setTitleImage(EditorPlugin.getDefault().getImage("expression_dialog")); //$NON-NLS-1$
		getShell().setText(title);
		
		setMessage(Messages.getString("ExpressionEditDialog.desc")); //$NON-NLS-1$
		
		final Composite rootArea = toolKit.createComposite(parent);
		rootArea.setLayoutData(new GridData(GridData.FILL_BOTH));
		final GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 8;
		rootArea.setLayout(gridLayout);
		
		// With no calculator a plain bordered Text is used. Otherwise a decorated field wraps the
		// Text and has content assist attached.
		IExpressionProposalCalculator proposalCalculator = getContentAssistCalculator();
		GridData data = new GridData(GridData.FILL_BOTH); 
		data.heightHint = 50;
		if(proposalCalculator == null){
			descriptionText = toolKit.createText(rootArea, "", SWT.MULTI | SWT.WRAP |  //$NON-NLS-1$ 
					SWT.V_SCROLL | SWT.BORDER);
			descriptionText.setLayoutData(data);
			descriptionText.setText(description);
			toolKit.paintBordersFor(rootArea);
		}
		else{
			DecoratedField field = toolKit.createTextDecoratedField(rootArea, SWT.MULTI | SWT.WRAP |
					SWT.V_SCROLL | SWT.BORDER, "");			 //$NON-NLS-1$			
			field.getLayoutControl().setBackground(rootArea.getBackground());
			descriptionText = (Text) field.getControl();	
			field.getLayoutControl().setLayoutData(data);			
			toolKit.addContentAssistToDecoratedField(field, proposalCalculator);
			
			descriptionText.setText(description);
			// Places the caret after the last character of the starting text.
			descriptionText.setSelection(description.length());
			toolKit.paintBordersFor(rootArea);
		}
		
		// Listeners are added after the starting text is set, so filling the field does not count
		// as a user edit.
		addListeners();
		
		return rootArea;
	}
	
	
	/**
	 * Returns null when eObject is null or is not a map, expression specification or action, or
	 * when no suitable container is found; the field then has no assist.
	 */
	private IExpressionProposalCalculator getContentAssistCalculator()
	{
		IExpressionProposalCalculator proposalCalculator = null;
		if (eObject instanceof MapType) {
			MapType mapType = (MapType) eObject;
			EObject parent = eObject.eContainer();
			if (parent instanceof MetricType) {
				MetricType metric = (MetricType) parent;
				// Maps under key metrics get key-value proposals. Other metric maps get
				// metric-value proposals that are narrowed to the map's trigger when the reference
				// resolves to a TriggerType.
				if (metric.isIsPartOfKey()) {
					proposalCalculator = ExpressionProposalCalculatorFactory
					.createExpressionProposalCalculator(ExpressionProposalCalculatorFactory.ProposalType.KEY_VALUE_MAP_FIELD);
				} else {
					proposalCalculator = ExpressionProposalCalculatorFactory
					.createExpressionProposalCalculator(ExpressionProposalCalculatorFactory.ProposalType.METRIC_VALUE_MAP_FIELD);
					ReferenceType referenceType = mapType.getTrigger();
					if (referenceType != null) {
						Object ref = referenceType.getRefObject();
						if (ref instanceof TriggerType) {
							((MetricValueMapProposalCalculator)proposalCalculator).setTrigger((TriggerType) ref);
						}
					}
				}
				proposalCalculator.setModel(metric);
			} else if (parent instanceof OutboundEventType) {
				OutboundEventType outbound = (OutboundEventType) parent;
				proposalCalculator = ExpressionProposalCalculatorFactory
				.createExpressionProposalCalculator(ExpressionProposalCalculatorFactory.ProposalType.OUTBOUND_EVENT_VALUE_MAP_FIELD);
				ReferenceType referenceType = mapType.getTrigger();
				if (referenceType != null) {
					((OutboundEventValueMapProposalCalculator)proposalCalculator).setTrigger((TriggerType) referenceType.getRefObject());
				}					
				proposalCalculator.setModel(outbound);
			} else {
				// A map under anything other than a metric or an outbound event is rejected, and
				// the exception leaves createDialogArea.
				throw new IllegalArgumentException("Unrecognized container: " 
						+ "\"" + parent + "\"!"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}			
		}  else if (eObject instanceof ExpressionSpecificationType) {
			EObject expressionParent = eObject.eContainer();
			if (expressionParent instanceof TriggerType) {				
				proposalCalculator = ExpressionProposalCalculatorFactory.createExpressionProposalCalculator(ExpressionProposalCalculatorFactory.ProposalType.TRIGGER_EVALUATE_AT_DATE_TIME_FIELD);
				proposalCalculator.setModel(expressionParent);					
			}
		} else if (eObject instanceof ActionType) {
			EObject parent = eObject;			
			// Walks up the containment chain to the nearest visualization. Its context object
			// becomes the model for proposals.
			while (!(parent instanceof VisualizationType) && parent != null) {
				parent = parent.eContainer();
			}
			if (parent != null) {
				VisualizationType pv = (VisualizationType) parent;
				ContextType contextType = pv.getContextObject();
				proposalCalculator = ExpressionProposalCalculatorFactory.createExpressionProposalCalculator(ExpressionProposalCalculatorFactory.ProposalType.VISUALIZATION_ACTION_FIELD);
				proposalCalculator.setModel(contextType);					
			}
		}
		return proposalCalculator;		
	}

	private boolean doesRequireContentAssist()
	{
		if (eObject instanceof MapType) {
			return true;
		} else if (eObject instanceof ActionType) {
			EObject parent = eObject;			
			while (!(parent instanceof VisualizationType) && parent != null) {
				parent = parent.eContainer();
			}
			if (parent != null) {
				return true;
			}
		}
		return false;
	}
	
	
	private void addListeners()
	{
		descriptionText.addModifyListener(new ModifyListener()
		{
			public void modifyText(final ModifyEvent e)
			{
				final Text theControl = (Text) e.getSource();
				setTextValue(theControl.getText());
				// The OK button may not exist yet when an edit event arrives, hence the null
				// check.
				final Button okButton = getButton(IDialogConstants.OK_ID);
				if (okButton != null)
				{
					okButton.setEnabled(isOkEnabled());
				}
			}
		});
	}
	
	@Override
	protected void createButtonsForButtonBar(final Composite parent)
	{
		super.createButtonsForButtonBar(parent);
		// OK stays disabled until the first edit, so opening and confirming without changes is not
		// possible.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}

	/**
	 * Only checks for non-null values, so an empty string still enables OK. For example, clearing
	 * the field gives "" and OK is enabled.
	 */
	private boolean isOkEnabled()
	{
		int stringLength = 0;
		boolean retVal = (descriptionText.getText() != null) && (getTextValue() != null);
		return retVal;
	}
	
	/**
	 * Obtain the text specified by the user in this dialog.
	 * 
	 * @return The text value should be set to what client need. 
	 */
	public String getTextValue()
	{
		return description;
	}
	
	/**
	 * Set the text specified by the user in this dialog.
	 * @param text
	 */
	public void setTextValue(String text)
	{
		description = text;
	}
	
	@Override
	public void setTitle(String text)
	{
		title = text;
	}

	/**
	 * @return the eObject
	 */
	public EObject getEObject() {
		return eObject;
	}

	/**
	 * @param object the eObject to set
	 */
	public void setEObject(EObject object) {
		eObject = object;
	}
	
}
