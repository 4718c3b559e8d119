package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring.EventPartPrefixRefactoringProcessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.xsd.XSDNamedComponent;

/**
 * Abstract wizard page for editing the namespace prefix of an XSD type
 * that is mapped to an event part.
 */
public abstract class EditNamespacePrefixWizardPage extends WizardPage
{
	public static final String COPYRIGHT = "Copyright Northwind Labs 2007, 2013.";

	private Text namespaceText;
	private Text prefixText;
	private Text selectedTypeText;
	private String currentPrefix;
	private String namespace;
	private XSDNamedComponent selectedXSDType;
	private boolean isRefactorOnly = false;
	private EventPartPrefixRefactoringProcessor processor;
	
	// Whether or not the prefix that was passed in to the wizard constructor 
	// was a duplicate prefix.
	private boolean isDuplicatePrefix = false;


	/**
	 * Constructor
	 * 
	 * @param pageName  See WizardPage for details
	 * @param processor Provides support for validating prefixes selected by wizard pags
	 *        that extend this class
	 */
	public EditNamespacePrefixWizardPage(String pageName, EventPartPrefixRefactoringProcessor processor)
	{
		// The processor is kept for the page's lifetime. The prefix listener and init both call
		// it, so it must not be null.
		super(pageName);
		
		this.processor = processor;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent)
	{
		// Set page title and description
		setTitle(Messages.getString("EventPartPrefixNamespaceInputPage.header"));
		setMessage(Messages.getString("EventPartPrefixNamespaceInputPage.desc"));

		// Initialize a composite container
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		// Two columns, so each row is a label followed by its text field.
		layout.numColumns = 2;
		layout.marginHeight = 15;
		layout.marginWidth = 10;
		layout.verticalSpacing = 10;
		container.setLayout(layout);
		container.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL
			| GridData.GRAB_VERTICAL));

		// Initialize the selected type label and text box
		Label stLabel = new Label(container, SWT.NONE);
		stLabel.setText(Messages.getString("EventPartPrefixNamespaceInputPage.selectedXSDType"));
		selectedTypeText = new Text(container, SWT.BORDER);

		GridData gd = new GridData(GridData.FILL_HORIZONTAL | GridData.HORIZONTAL_ALIGN_FILL
			| GridData.GRAB_HORIZONTAL);

		selectedTypeText.setLayoutData(gd);
		// The selected type is shown for reference only. Only the prefix field can be edited.
		selectedTypeText.setEditable(false);

		// Initialize the namespace labek and text box
		Label nsLabel = new Label(container, SWT.NONE);
		nsLabel.setText(Messages.getString("SelectEventPartDialog.namespace"));
		namespaceText = new Text(container, SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL | GridData.HORIZONTAL_ALIGN_FILL
			| GridData.GRAB_HORIZONTAL);

		namespaceText.setLayoutData(gd);
		namespaceText.setEditable(false);

		// Initialie the prefix label and text box
		Label prefLabel = new Label(container, SWT.NONE);
		prefLabel.setText(Messages.getString("SelectEventPartDialog.prefix"));
		prefixText = new Text(container, SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL | GridData.HORIZONTAL_ALIGN_FILL
			| GridData.GRAB_HORIZONTAL);

		prefixText.setLayoutData(gd);

		// Setup a listener for evaluating the value
		prefixText.addModifyListener(new ModifyListener()
		{
			// This runs on every change, including the setText in init. The selected type is
			// already set by then, so that call is validated too.
			public void modifyText(ModifyEvent e)
			{
				// Only validate once a type has been selected
				if (null != selectedXSDType)
				{
					String prefix = prefixText.getText();
					// An empty prefix is rejected before any other check, even if it equals the
					// current prefix.
					if (prefix.equals(""))
					{
						setPageComplete(false);
						setErrorMessage(Messages.getString("EventPartPrefixNamespaceInputPage.PrefixEmpty"));
					}
					else
					{
						// If the prefix has been edited (changed) from the current value, then validate
						if (!prefix.equals(currentPrefix))
						{
							// Make sure the new prefix is a valid NCName
							if(!NCNameConverter.isValidNCName(prefix))
							{
								setPageComplete(false);
								setErrorMessage(Messages.getString("EventPartPrefixNamespaceInputPage.InvalidNCName"));
							}
							else
							{
								// Make sure the new prefix doesn't match an existing prefix
								boolean valid = processor.isValidPrefix(prefix);
								// The processor decides whether the prefix clashes with one
								// already in use.
								if (valid)
								{

									// Update the prefix mapping table and model with these newly entered values
									setPrefix(currentPrefix, prefix, namespace);
									// currentPrefix never changes after init. Each valid keystroke
									// therefore maps from the original prefix. Typing "ab" from
									// "p" calls setPrefix("p","a",ns), then
									// setPrefix("p","ab",ns).
									setErrorMessage(null);
									setPageComplete(true);
								}
								else
								{
									setPageComplete(false);
									setErrorMessage(Messages.getString("EventPartPrefixNamespaceInputPage.PrefixExists"));
								}
							}							
						}
						else
						{
							// Check to make sure the current value (passed into the wizard) is not a duplicate
							if (isDuplicatePrefix)
							{
								setErrorMessage(Messages.getString("EventPartPrefixNamespaceInputPage.PrefixExists"));
								setPageComplete(false);
							}
							else
							{
								// For the event part, do not let you finish the refactor only
								// operation without making a edit to the prefix first.
								setErrorMessage(null);

								// In refactor-only mode, keeping the original prefix is not enough
								// to finish. The user must pick a different one.
								if (isRefactorOnly)
								{
									setPageComplete(false);
								}
								else
								{
									setPageComplete(true);
								}
							}
						}
					}
				}
			}
		});

		setControl(container);
	}

	/**
	 * Initialize the wizard page with the prefix and namespace and selected EventPart typ
	 * @param selectedXSDType the selected typed obtained from the XSD map
	 * @param eventPart The current EventPart type.
	 * @param namespace The selected namespace obtained from the prefix mapping table.
	 */
	public void init(XSDNamedComponent selectedXSDType, EObject eventPart, String namespace)
	{
		// This must be set before the prefix text is filled below, because the listener skips
		// validation while it is null. It is also dereferenced here, so it must not be null.
		this.selectedXSDType = selectedXSDType;
		
		// Set initial value of isRefactorOnly
		if (eventPart instanceof EventPartType)
		{
			// Refactor-only means the chosen type is already the event part's type, so only the
			// prefix can change.
			isRefactorOnly = this.selectedXSDType.equals(((EventPartType)eventPart).getTypeObject());
		}		
		
		// Determine the Prefix
		String localname = this.selectedXSDType.getQName();
		String selectedNamespace = this.selectedXSDType.getTargetNamespace();
		// createQName splits the schema's prefix off; it is kept when the model binds no prefix to the namespace.
		QName qName = QNameUtil.createQName(selectedNamespace, localname);
		// The processor picks the prefix for the type's target namespace, and that prefix becomes
		// the page's starting value.
		qName = processor.setPrefixOfQName(qName, selectedNamespace);
		String selectedTypeName = QNameUtil.getShortForm(qName);
		
		// Update controls with the selected type and prefix values
		selectedTypeText.setText(selectedTypeName);
		currentPrefix = qName.getPrefix();
		// This fires the modify listener. The completion state it sets is replaced at the end of
		// this method.
		prefixText.setText(currentPrefix);
		
		// Update the namespace
		this.namespace = namespace;
		if (this.namespace != null ){
			namespaceText.setText(this.namespace);
		}

		// Make sure that the prefix doesn't already exist.
		isDuplicatePrefix = processor.isPrefixExisted(currentPrefix, this.namespace);
		if (isDuplicatePrefix)
		{
			setErrorMessage(Messages.getString("EventPartPrefixNamespaceInputPage.PrefixExists"));
		}
		
		// The prefix and the namespace must either both be set or both be empty.
		boolean prefixMatchesNamespace = true;
		// Together with the next test, this leaves the flag true only when prefix and namespace
		// are both empty or both non-empty. For example, "p" with "" gives false, and "p" with
		// "urn:a" gives true.
		if ((currentPrefix != null && currentPrefix.length() != 0) || (namespace != null && namespace.length() != 0))
			prefixMatchesNamespace = false;
		
		if ((currentPrefix != null && currentPrefix.length() > 0) && (namespace != null && namespace.length() > 0))
			prefixMatchesNamespace = true;
		
		// This overrides whatever the listener set while the prefix text was filled in.
		setPageComplete(!isDuplicatePrefix && prefixMatchesNamespace && !isRefactorOnly);
	}
	
	/**
	 * Called on every edit that passes validation, with the prefix from init as the first
	 * argument.
	 */
	protected abstract void setPrefix(String currentPrefix, String prefix, String namespace2);

}
