/*
 * Creates Eclipse Forms widgets for the editor. In the overloads that take a feature object, it
 * links focus or selection on those widgets to the active editor's selection provider. Focus on a
 * combo, button or text replaces the editor selection with its first element paired with the
 * feature, while a table publishes its selected row's data paired with the feature. Decorated
 * fields are built through TextControlCreator or ComboControlCreator, which call back into this
 * toolkit. They can get expression content assist and can be wrapped in SmartTextField objects
 * that carry the feature's name and required flag.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.framework;

import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.ExpressionProposalCalculatorFactory;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.IExpressionProposalCalculator;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.presentation.ContentAssistCommandAdapter;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.presentation.ContentAssistant;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.presentation.ExpressionContentAssistProcessor;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.fieldassist.ComboContentAdapter;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.fieldassist.IControlContentAdapter;
import org.eclipse.jface.fieldassist.IControlCreator;
import org.eclipse.jface.fieldassist.TextContentAdapter;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class BeFormToolkit extends FormToolkit {
	
  public static final String COPYRIGHT = "Copyright Example Software 2006, 2009.";

    /**
     *  Creates a toolkit that uses new colors.
     */
    public BeFormToolkit(Display display) {
        super(display);
    }

    /**
     *  Creates a toolkit that uses the given colors.
     *
     *  @param colors Colors used when the GUI is created
     */
    public BeFormToolkit(FormColors colors) {
        super(colors);
    }
    
    /**
     *  Creates a default composite.
     *
     *  @param parent Parent of the composite
     *  @param style SWT Style for the composite
     *
     *  @return Created composite
     */
    @Override
    public Composite createComposite(Composite parent, int style) {
        return super.createComposite(parent, style);
    }

    /**
     *  Creates a combo.
     *
     *  @param parent Parent of the combo
     *  @param style SWT style for the combo
     *
     *  @return Created combo
     */
    public CCombo createCombo(Composite parent, int style) {
        // SWT.FLAT is always added. The combo takes the parent's background and is not editable,
        // so users can only pick listed items.
        CCombo combo = new CCombo(parent, style | SWT.FLAT);
        combo.setBackground(parent.getBackground());
        combo.setEditable(false);
        // This key and value are what FormToolkit's border painter looks for, so paintBordersFor
        // on the parent draws a text-style border around the combo.
        combo.setData("FormWidgetFactory.drawBorder", "textBorder"); //$NON-NLS-1$

        return combo;
    }
    
    public CCombo createCombo(Composite parent, int style, final Object feature) {
        CCombo combo = createCombo(parent, style);
        // Each time the combo gains focus, the editor selection is republished with this feature;
        // a null feature does nothing.
        combo.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent event) {
                setSwitchSelection(feature);
            }
        });

        return combo;
    }
    
    /**
     *  Creates a button.
     *
     *  @param parent Parent of the button
     *  @param text Text of the button
     *  @param style SWT style for the button
     *
     *  @return Created button
     */
    public Button createButton(Composite parent, String text, int style, final Object feature) {
        // Only the first three arguments reach the FormToolkit button factory; the feature is used
        // only for the focus hook.
        final Button result = createButton(parent, text, style);
        result.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent event) {
                setSwitchSelection(feature);
            }
        });

        return result;
    }
    
    public Table createTable(Composite parent, int style, final EObject feature) {
        final Table result = createTable(parent, style);
        // Only the first selected row counts; with no selection nothing is published.
        result.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                if (result.getSelectionCount() > 0) {
                    Object selectedElement = result.getSelection()[0].getData();
                    // Assumes an active workbench window, page and editor exist when a row is
                    // selected.
                    IEditorPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
                    // Example: selecting a row whose data is element E publishes the two-element
                    // selection [E, feature].
                    Object[] selectionArray = { selectedElement, feature };
                    StructuredSelection selection = new StructuredSelection(selectionArray);
                    part.getSite().getSelectionProvider().setSelection(selection);
                }
            }
        });

        return result;
    }
    
    public Tree createTreeTable(Composite parent) {
        // The default style is single selection with full-row highlighting.
        return createTreeTable(parent, SWT.SINGLE | SWT.FULL_SELECTION);
    }

    /**
     *  Creates a tree with a tree table in it.
     *
     *  @param parent The parent composite
     *  @param style The style
     *
     *  @return The newly created tree and table combination
     */
    public Tree createTreeTable(Composite parent, int style) {
        Tree tree = super.createTree(parent, style);
        // Headers and grid lines are turned on so the tree reads as a table with titled columns.
        tree.setHeaderVisible(true);
        tree.setLinesVisible(true);
        return tree;
    }
    
    public Text createText(Composite parent, String value ,final Object feature) {
        return createText(parent, value, SWT.NONE, feature);
    }

    /**
     * Creates a text control with the given <code>value</code> and the
     * given <code>style<code> and adapts it to the <code>FormToolkit</code>.
     * @param parent the parent control for the new widget
     * @param value the initial value or <code>null</code>
     * @param style SWT style constants passed to form widget constructor
     * @return - the text widget
     */
    public Text createText(Composite parent, String value, int style,
            final Object feature) {
        Text result = super.createText(parent, value, style);
        result.addFocusListener(new FocusListener(){
           public void focusGained(FocusEvent event) {
              setSwitchSelection(feature);
           }
           // Leaving the field drops any context menu set on it and clears the highlighted text.
           public void focusLost(FocusEvent event) {
              ((Text)event.getSource()).setMenu(null);
              ((Text)event.getSource()).clearSelection();
           }});
        
        return result;
    }

  /**
   * Keeps the currently selected model object and puts the given feature in as the second element.
   * Example: a current selection [a, g] with feature f becomes [a, f], and a selection of [a] also
   * becomes [a, f].
   */
  private void setSwitchSelection(final Object feature) {
    if (feature != null) {
       IEditorPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
       // Assumes the provider returns a StructuredSelection; any other kind fails this cast. A
       // null selection is passed to setSelection unchanged.
       StructuredSelection selection = (StructuredSelection) part.getSite().getSelectionProvider().getSelection();
       if (selection != null) {
          Object[] selectionArray = { selection.getFirstElement(), feature };
          selection = new StructuredSelection(selectionArray);
       }
       part.getSite().getSelectionProvider().setSelection(selection);
    }
  }
    
    public DecoratedField createTextDecoratedField(Composite parent, int style,final Object feature) {
        return createTextDecoratedField(parent, style, feature, null);
    }
    
    public DecoratedField createTextDecoratedField(Composite parent, 
            int style, final Object feature, final ExpressionProposalCalculatorFactory.ProposalType proposalType) {
        // The creator calls back into this toolkit, so the inner text gets the same
        // focus-to-selection hook.
        return this.createDecoratedField (parent, style, proposalType, new TextControlCreator(this, feature));
    }
    
    public DecoratedField createComboDecoratedField(Composite parent, int style, final Object feature) {
        return createComboDecoratedField(parent, style, feature, null);
    }
    
    public DecoratedField createComboDecoratedField(Composite parent, int style, final Object feature, final ExpressionProposalCalculatorFactory.ProposalType proposalType) {
        return this.createDecoratedField (parent, style, proposalType, new ComboControlCreator(this, feature));
    }
    
    private DecoratedField createDecoratedField(Composite parent, int style, final ExpressionProposalCalculatorFactory.ProposalType proposalType, IControlCreator controlCreator) {
        // DecoratedField asks the control creator to build the inner control inside its own
        // composite.
        DecoratedField s = new DecoratedField(parent , style, controlCreator);
        
        // add content assist to the control 
        if (proposalType != null) {
            // Without a proposal type, the field is returned with no content assist.
            this.addContentAssistToDecoratedField(s, ExpressionProposalCalculatorFactory.createExpressionProposalCalculator(proposalType));
        }
        
        return s;
    }
    
    public SmartTextField createTextField(DecoratedField decoratedField, EStructuralFeature structuralFeature) {
        return this.createSmartField(decoratedField, new TextContentAdapter(), structuralFeature);
    }
    
    public SmartTextField createComboField(DecoratedField decoratedField, EStructuralFeature structuralFeature) {
        return this.createSmartField(decoratedField, new ComboContentAdapter(), structuralFeature);
    }
    
    public SmartTextField createSmartField(DecoratedField decoratedField, IControlContentAdapter contentAdapter, EStructuralFeature structuralFeature) {
        // A null feature gives a field with no name and leaves the required flag at its default.
        SmartTextField smartField = new SmartTextField(decoratedField, 
               contentAdapter, structuralFeature == null ? null : structuralFeature.getName());
        
        if (structuralFeature != null) {
            smartField.setRequiredField(structuralFeature.isRequired());
        }
        return smartField;
    }
    
    public GridData getNonDecoratedFieldGridData() {
        GridData nonDecoratedFieldGridData = new GridData();
        nonDecoratedFieldGridData.horizontalAlignment = GridData.FILL;
        // Indents by the widest registered decoration, so plain controls line up with the controls
        // inside decorated fields.
        nonDecoratedFieldGridData.horizontalIndent = 
            FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();

        return nonDecoratedFieldGridData;
    }

    /**
     * Marks the field with the standard content-proposal decoration, shown top-left only while the
     * control has focus. It then wires in an ExpressionContentAssistProcessor that asks the given
     * calculator for proposals, and returns the assistant that was bound.
     */
    public ContentAssistant addContentAssistToDecoratedField(DecoratedField decoratedField, IExpressionProposalCalculator expressionProposalCalculator) {
        // add the assistance decoration to the field
         decoratedField.addFieldDecoration(
                 FieldDecorationRegistry.getDefault().getFieldDecoration(
                         FieldDecorationRegistry.DEC_CONTENT_PROPOSAL),
                 SWT.TOP | SWT.LEFT, true);
         ContentAssistant ca  = new ContentAssistant();
         ExpressionContentAssistProcessor processor = new ExpressionContentAssistProcessor();
         processor.setExpressionProposalCalculator(expressionProposalCalculator);
         // default document partition content type
         ca.setContentAssistProcessor(processor, "__dftl_partition_content_type"); //$NON-NLS-1$
         // Binds the assistant to the inner control, not to the decoration composite.
         ContentAssistCommandAdapter.createContentAssistCommandAdapter(decoratedField.getControl(), ca);
         
         return ca;
    }

    public void addValidationToDecoratedField(DecoratedField raidDecoratedField) {
    }

    public Spinner createSpinner(Composite parent, int style) {
        Spinner spinner = new Spinner(parent, style);
        // Applies the form's colors and styling; passing false for both flags means the form
        // tracks neither focus nor keyboard events for this spinner.
        super.adapt(spinner, false, false);
        return spinner;
    }
}
