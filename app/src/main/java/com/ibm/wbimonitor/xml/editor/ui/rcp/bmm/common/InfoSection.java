/*
 * Builds a form section that shows and edits the id, display name and description of a
 * NamedElementType model object, and keeps those text widgets and the model in step in both
 * directions. createClientArea lays out the widgets and then calls addListeners, whose modify
 * listeners push user edits into the accessor that subclasses supply through getModelAccessor.
 * Model changes come back through notifyChanged, which rewrites only the widget for the changed
 * feature, while refreshGeneralInfo reloads all three fields and rebinds them to the current
 * model. The id cannot be typed into and is changed only through the refactoring wizard opened by
 * the Edit button. Descriptions are converted between the model's newlines and
 * BeUiConstant.LINE_SEPARATOR each time they cross between model and widget.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.refactoring.ui.RefactorNamedElementIdPage;
import com.ibm.wbimonitor.xml.editor.refactoring.util.EditorRefactoringUtil;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BeUiConstant;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.DecoratedField;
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
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;

public abstract class InfoSection<T extends NamedElementType> extends TitleFormSection<T>
{

  public static final String COPYRIGHT =
    "(C) Copyright IBM Corporation 2006, 2007.";

  /**
   * Each edited feature keeps three handles: the JFace DecoratedField used for layout, the
   * SmartTextField created from it for the same model feature, and its inner Text control, which
   * the listeners read and setText writes.
   */
  private DecoratedField  idDecField;
  private SmartTextField  idTextField;
  private Text           idText;

  private DecoratedField nameDecField;
  private SmartTextField nameTextField;
  private Text           nameText;

  private DecoratedField  descDecField;
  private SmartTextField  descTextField;
  private Text           descriptionText;

  private Button refactorButton;

  public InfoSection (IManagedForm form)
  {
    super(form);
  }

  /**
   * The default form adds a two-column spacer row after the description.
   */
  @Override
  protected Composite createClientArea (Composite section, BeFormToolkit toolkit)
  {
    return createClientArea(section, toolkit, true);
  }

  /**
   * Returns the same section composite it was given, now holding a label column and a control
   * column; with useSpacer false no spacer row follows the description.
   */
  protected Composite createClientArea (Composite section, BeFormToolkit toolkit, boolean useSpacer)
  {
	
    // Two columns, so each row is a label followed by its control, and labels and controls must be
    // created in pairs in this order.
    GridLayout layout = new GridLayout();
    layout.numColumns = 2;
    layout.marginHeight = 5;
    layout.marginWidth = 2;
    layout.verticalSpacing = 10;
    section.setLayout(layout);

    // Id and refactor button
    toolkit.createLabel(section, Messages.getString("InfoSection.Id")); //$NON-NLS-1$
    
    // The id row nests its own two-column composite so the id text and the Edit button share the
    // single control cell of the outer grid.
    Composite idComp = toolkit.createComposite(section);
    GridLayout idLayout = new GridLayout();
    idLayout.numColumns = 2;
    idLayout.marginWidth = 1;
    idComp.setLayout(idLayout);
    idComp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

    idDecField = toolkit.createTextDecoratedField(idComp, SWT.NONE, MmPackage.eINSTANCE.getNamedElementType_Id());
    GridData data = new GridData(GridData.FILL, GridData.CENTER, true, false);
    data.widthHint = 100;
    idDecField.getLayoutControl().setLayoutData(data);
    idTextField = toolkit.createTextField(idDecField, MmPackage.eINSTANCE.getNamedElementType_Id());
    idText = (Text) idDecField.getControl();
    idText.setTextLimit(256);
    // Because the id is read-only here and changes only through openRefactorDialog, addListeners
    // attaches no modify listener to idText.
    idText.setEditable(false);

    refactorButton = toolkit.createButton(idComp, Messages.getString("EDIT_BUTTON"), SWT.PUSH);
    GridData data2 = new GridData(GridData.HORIZONTAL_ALIGN_END);
    refactorButton.setLayoutData(data2);
    refactorButton.addSelectionListener(new SelectionAdapter(){
    	public void widgetSelected(SelectionEvent e) {
        openRefactorDialog();
    	}
    });
    // Borders are painted per composite, so the nested idComp needs its own call for the id text
    // to get one.
    toolkit.paintBordersFor(idComp);

    // Name
    toolkit.createLabel(section, Messages
          .getString("InfoSection.Name")); //$NON-NLS-1$
    
    nameDecField = toolkit.createTextDecoratedField(section, SWT.NONE, MmPackage.eINSTANCE.getNamedElementType_DisplayName());
    GridData data1 = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
    // A small width hint keeps the name field's preferred width from growing with its text;
    // HORIZONTAL_ALIGN_FILL then stretches it across the column.
    data1.widthHint = 10;
    nameDecField.getLayoutControl().setLayoutData(data1);
    nameTextField = toolkit.createTextField(nameDecField, MmPackage.eINSTANCE.getNamedElementType_DisplayName());
    nameTextField.setRequiredField(true);
    nameText = (Text) nameDecField.getControl();
    nameText.setTextLimit(256);
    

    // Description
    toolkit.createLabel(section, Messages
          .getString("InfoSection.Desc")).setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL));  //$NON-NLS-1$

    descDecField = toolkit.createTextDecoratedField(section, SWT.MULTI
          | SWT.WRAP | SWT.V_SCROLL, MmPackage.eINSTANCE.getDescribableElementType_Description());

    GridData layoutData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
    // A 70-pixel height and 400-pixel preferred width give the wrapping, scrolling description box
    // room for several lines.
    layoutData.heightHint = 70;
    layoutData.widthHint = 400;
    descDecField.getLayoutControl().setLayoutData(layoutData);

    descTextField = toolkit.createTextField(descDecField, MmPackage.eINSTANCE.getDescribableElementType_Description());
    descTextField.setRequiredField(true);

    descriptionText = (Text) descDecField.getControl();

    // Listeners are added only after all three Text controls exist, since addListeners
    // dereferences nameText and descriptionText.
    addListeners();
    if (useSpacer) createSpacer(toolkit, section, 2);

    return section;

  }

  protected void addListeners()
  {
    nameText.addModifyListener(new ModifyListener()
    {

      public void modifyText (ModifyEvent e)
      {
        // Edits made while no accessor is available are not stored anywhere.
        if (getModelAccessor() != null)
          {
            String name = getModelAccessor().getName();
            String text = nameText.getText();
            // The comparison stops an echo: when notifyChanged or refreshGeneralInfo calls
            // setText, this listener fires again, and the model is written only if the text really
            // differs from it.
            if (!text.equals(name))
              getModelAccessor().setName(text);
          }
      }
    });

    descriptionText.addModifyListener(new ModifyListener()
    {

      public void modifyText (ModifyEvent e)
      {

        if (getModelAccessor() == null)
          return;
        // The model text is converted to display form before comparing, so a description differing
        // only in line separators is not written back; user text is converted back with
        // wrapDescription before storing.
        String desc = unwrapDescription(getModelAccessor().getDescription());

        String text = descriptionText.getText();
        if (!text.equals(desc))
          getModelAccessor().setDescription(wrapDescription(text));
      }
    });

  }

  public void notifyChanged (Notification notification)
  {

    // Only id, display name and description notifications update a widget; any other feature is
    // ignored. This path assumes getModelAccessor returns non-null whenever a notification
    // arrives.
    Object feature = notification.getFeature();

    // get new values based on the notification
    if (MmPackage.eINSTANCE.getNamedElementType_Id().equals(feature))
    {
      setText(idText, getModelAccessor().getId());
    }
    else if (MmPackage.eINSTANCE.getNamedElementType_DisplayName()
          .equals(feature))
    {
      setText(nameText, getModelAccessor().getName());
    }
    else if (MmPackage.eINSTANCE.getDescribableElementType_Description()
          .equals(feature))
    {
      setText(descriptionText, unwrapDescription(getModelAccessor().getDescription()));
    }
  }

  /**
   * Subclasses are responsible for returning a modelAccessor set with the
   * appropriate model object. This allows a single InfoSection to be used
   * against all the Be model elements that have a description and an id:
   * role,task,etc...
   * 
   * @return Model Object responsible for returning the appropriate model
   *         element.
   */
  abstract public NamedElementModelAccessor getModelAccessor ();

  /**
   * Refresh the General Information Section of the page
   */
  public void refreshGeneralInfo ()
  {
    // With no accessor the widgets keep whatever values they already show.
    if (getModelAccessor()!=null)
    {
      setText(idText, getModelAccessor().getId());
      setText(nameText, getModelAccessor().getName());
      setText(descriptionText, unwrapDescription(getModelAccessor().getDescription()));
  
      T model = this.getModel();
  
      setWidgetsMap(idTextField, model);
      setWidgetsMap(nameTextField, model);
      setWidgetsMap(descTextField, model);
  
      nameTextField.setRequiredField(false); // this forces an error decoration update;
      descTextField.setRequiredField(false); // this forces an error decoration update;
  
      refreshErrorStatus();
  
    }
  }

  public void disposeModelAccessor ()
  {
    // nothing to dispose
  }

  /**
   * @return Returns the descriptionText.
   */
  public Text getDescriptionText ()
  {
    return descriptionText;
  }

  /**
   * @return Returns the Id.
   */
  public Text getIdText ()
  {
    return idText;
  }

  public Text getNameText ()
  {
    return nameText;
  }

  /**
   * Matches featureName against the EMF feature names of the three features and selects all text
   * in the matching widget; an unknown name selects nothing.
   */
  public void selectGotoObject (EObject object, String featureName)
  {
    if (MmPackage.eINSTANCE.getNamedElementType_Id().getName().equals(
          featureName))
      idText.selectAll();
    else if (MmPackage.eINSTANCE.getNamedElementType_DisplayName().getName()
          .equals(featureName))
      nameText.selectAll();
    else if (MmPackage.eINSTANCE.getDescribableElementType_Description()
          .getName().equals(featureName))
      descriptionText.selectAll();

  }

  /**
   * Turns widget text into model text by replacing every BeUiConstant.LINE_SEPARATOR with a
   * newline; replaceAll treats the separator as a regular expression. Expects non-null input.
   */
  private String wrapDescription (String desc)
  {
    return desc.replaceAll(BeUiConstant.LINE_SEPARATOR, "\n"); //$NON-NLS-1$
  }
  
  /**
   * Inverse of wrapDescription: each newline in the model text becomes BeUiConstant.LINE_SEPARATOR
   * for display. Expects a non-null description from the accessor.
   */
  private String unwrapDescription (String desc)
  {
    return desc.replaceAll("\n", BeUiConstant.LINE_SEPARATOR); //$NON-NLS-1$
  }
  //--------------------------------------------------------------------------------------------------------
  // ID Refactoring related methods
  //--------------------------------------------------------------------------------------------------------
  
  private void openRefactorDialog() {
 	
	// Assumes the managed form's container is a FormPage; the shell of that page's editor parents
	// the wizard.
	IEditorPart activeEditor = ((FormPage)getManagedForm().getContainer()).getEditor();
	// Use the default dialog messages
	DialogMessages dialogMessages = EditorRefactoringUtil.getDefaultDialogMessages();
	RefactorNamedElementIdPage confirmationPage = new RefactorNamedElementIdPage(getToolkit(), dialogMessages);
	// The wizard receives both the model object and its accessor, and the confirmation page is
	// built with this section's toolkit.
	EditorRefactoringUtil.openRefactorWizard(activeEditor.getSite().getShell(), getModel(), getModelAccessor(), confirmationPage);
  }

  public Button getRefactorButton() {
	return refactorButton;
  }

}
