/*
 * Wizard page where the user names a new monitoring context, gives its id and description, and
 * sets two options. Every edit is written straight into the shared DataModel. Typing a name stores
 * it and copies the model's id back into the id field, which in turn stores the id and
 * revalidates. As a result the page completes only once the name, id and lengths all pass
 * validatePage. The two check boxes write the common-key and hide-source-context flags to the same
 * model.
 */
package com.ibm.wbimonitor.multimodule.wizard.page;

import com.ibm.wbimonitor.multimodule.Activator;
import com.ibm.wbimonitor.multimodule.DataModel;
import com.ibm.wbimonitor.multimodule.Messages;
import com.ibm.wbimonitor.multimodule.StringOps;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;

import org.eclipse.jface.wizard.WizardPage;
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
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * A WizardPage for naming the new monitoring context
 */
public class MonitoringContextPage extends WizardPage {

  public static final String COPYRIGHT = "Copyright IBM Corporation 2011, 2012.";

  /**
   * Largest id allowed, counted in UTF-8 bytes, not characters.
   */
  private static final int ID_MAX = 128;
  /**
   * Largest name allowed, also counted in UTF-8 bytes.
   */
  private static final int NAME_MAX = 256;

  protected final DataModel _dataModel;
  protected Text _nameText;
  protected Text _idText;
  protected Text _descrText;
  protected Button _commonKeyButton;
  protected Button _hideMCButton;

  public MonitoringContextPage(String pageName, DataModel dataModel) {
    super(pageName, Messages.getString("GenerateWizard.2"), Activator //$NON-NLS-1$
        .getDefault().getImageDescriptor("wizard-banner")); //$NON-NLS-1$
    _dataModel = dataModel;

    // The page description is formatted with the monitor's display name.
    Object[] args = new Object[] { _dataModel.getMonitorType()
        .getDisplayName() };
    setDescription(MessageFormat.format(
        Messages.getString("GenerateWizard.3"), args)); //$NON-NLS-1$

    // Starts incomplete; it becomes complete only after a field's modify listener runs
    // validatePage and it returns true.
    setPageComplete(false);
  }

  @Override
  public void createControl(Composite parent) {
    Composite container = new Composite(parent, SWT.NONE);
    container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    container.setLayout(new GridLayout(2, false));
    setControl(container);

    IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();
    helpSystem.setHelp(container, "com.ibm.wbimonitor.multimodule.crtm0000"); //$NON-NLS-1$

    // The name listener writes into _idText, which is assigned by the next call; both exist before
    // any user input can reach that listener.
    _nameText = createNameControls(container);
    _idText = createIdControls(container);
    _descrText = createDescriptionControls(container);
    createButtonControls(container);
  }

  @Override
  public void setVisible(boolean visible) {
    super.setVisible(visible);
    if (visible) {
      // Focus goes to the name field each time the page is shown.
      _nameText.setFocus();
    }
  }

  protected Text createNameControls(final Composite container) {
    Label label = new Label(container, SWT.NONE);
    label.setText(Messages.getString("GenerateWizard.6")); //$NON-NLS-1$
    label.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false));

    final Text text = new Text(container, SWT.BORDER | SWT.SINGLE);
    text.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
    text.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent e) {
        // when the name changes, auto-update the id text field
        _dataModel.setMonConName(text.getText());
        _idText.setText(_dataModel.getMonConId());
      }
    });
    return text;
  }

  protected Text createIdControls(final Composite container) {
    Label label = new Label(container, SWT.NONE);
    label.setText(Messages.getString("GenerateWizard.5")); //$NON-NLS-1$
    label.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false));

    final Text text = new Text(container, SWT.BORDER | SWT.SINGLE);
    text.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
    text.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent e) {
        // Runs both for typing and for the name listener's setText, so every id change is
        // validated.
        _dataModel.setMonConId(text.getText());
        setPageComplete(validatePage());
      }
    });
    return text;
  }

  protected Text createDescriptionControls(final Composite container) {
    Label label = new Label(container, SWT.NONE);
    label.setText(Messages.getString("GenerateWizard.4")); //$NON-NLS-1$
    label.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false));

    final Text text = new Text(container, SWT.MULTI | SWT.BORDER | SWT.WRAP);
    GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
    data.heightHint = 200;
    text.setLayoutData(data);

    text.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent e) {
        // The description isn't checked by validatePage, but the whole page is revalidated so its
        // error message stays current.
        _dataModel.setMonConDescr(text.getText());
        setPageComplete(validatePage());
      }
    });
    return text;
  }

  /**
   * An empty name, a duplicate id and an id that is not a Java identifier each return false at
   * once, in that order.
   */
  protected boolean validatePage() {
    // Check for errors
    setErrorMessage(null);
    // All three checks are computed before any is reported, so isIdUniqueInModel runs even when
    // the name is empty.
    boolean nameOK = !StringOps.isEmpty(_dataModel.getMonConName());
    String name = _dataModel.getMonConName();
    String id = _dataModel.getMonConId();
    boolean idUnique = isIdUniqueInModel(id);
    boolean javaIDOK = StringOps.isJavaIdentifier(id);
    if (!nameOK) {
      setErrorMessage(Messages.getString("GenerateWizard.23")); //$NON-NLS-1$
      return false;
    }
    if (!idUnique) {
      setErrorMessage(Messages.getString("GenerateWizard.25")); //$NON-NLS-1$
      return false;
    }
    if (!javaIDOK) {
      setErrorMessage(Messages.getString("GenerateWizard.24")); //$NON-NLS-1$
      return false;
    }

    // check for string lengths
    // need to check lengths in bytes
    // not all characters take one byte
    int size;
    try {
      // Byte length can exceed character length: an id of 100 characters that each take two bytes
      // in UTF-8 is 200 bytes and fails the 128 limit.
      byte[] bytes = id.getBytes("UTF-8");
      size = bytes.length;
    } catch (UnsupportedEncodingException e) {
      // If the encoding lookup fails, the character count is used instead.
      size = id.length();
    }
    
    if (size > ID_MAX) {
      setErrorMessage(Messages.getString("GenerateWizard.IDTooLong")); //$NON-NLS-1$
      return false;
    }

    try {
      // The name is measured the same way against 256 bytes: a name of 300 ASCII characters fails,
      // and so does one of 130 characters at two bytes each (260 bytes).
      byte[] bytes = name.getBytes("UTF-8");
      size = bytes.length;
    } catch (UnsupportedEncodingException e) {
      size = name.length();
    }
    
    if (size > NAME_MAX) {
      setErrorMessage(Messages.getString("GenerateWizard.NameTooLong")); //$NON-NLS-1$
      return false;
    }

    return true;
  }

  /**
   * Rejects an id already used by a monitoring context in the monitor's details model; the
   * comparison is exact and case-sensitive, so "Order" and "order" count as different.
   */
  private boolean isIdUniqueInModel(String id) {
    MonitorType monitorType = _dataModel.getMonitorType();
    MonitorDetailsModelType model = monitorType.getMonitorDetailsModel();
    for (MonitoringContextType context : model.getMonitoringContext()) {
      if (context.getId().equals(id)) {
        return false;
      }
    }
    return true;
  }

  protected void createButtonControls(Composite container) {
    Composite buttonComp = new Composite(container, SWT.NONE);
    GridLayout blayout = new GridLayout();
    blayout.marginWidth = 0;
    buttonComp.setLayout(blayout);
    GridData bdata = new GridData(SWT.FILL, SWT.FILL, true, false);
    // Spans both grid columns so the check boxes sit below the label and field pairs.
    bdata.horizontalSpan = 2;
    buttonComp.setLayoutData(bdata);

    _commonKeyButton = new Button(buttonComp, SWT.CHECK);
    _commonKeyButton.setText(Messages.getString("GenerateWizard.CommonKeyCheckbox")); //$NON-NLS-1$
    _commonKeyButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, false,
        false));
    _commonKeyButton.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        // Writes the box's state to the model's common-key flag on each user click.
        _dataModel.setHasCommonKey(_commonKeyButton.getSelection());
      }
    });

    _hideMCButton = new Button(buttonComp, SWT.CHECK);
    _hideMCButton.setText(Messages.getString("GenerateWizard.HideSourceMCCheckbox")); //$NON-NLS-1$
    _hideMCButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, false,
        false));
    // Shown checked by default. In SWT, setSelection does not notify selection listeners, so the
    // model's hide flag is only written when the user toggles the box.
    _hideMCButton.setSelection(true);
    _hideMCButton.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        _dataModel.setHideSourceMC(_hideMCButton.getSelection());
      }
    });
  }
}
