/*
 * Builds the code-generation preference page: two check boxes, then a titled group with two
 * project-name template fields whose text boxes offer content assist for brace-wrapped variable
 * tokens. All four editors load and store values in the plugin's preference store, which init sets
 * before the page reads any value. Each template editor attaches one content-assist adapter the
 * first time its text control is requested. The adapter asks a proposal provider that completes a
 * partly typed token before the cursor, or else offers every token.
 */
package com.ibm.wbimonitor.deploy.editor.preference;

import com.ibm.wbimonitor.deploy.editor.EditorPlugin;
import com.ibm.wbimonitor.deploy.editor.MessageKeys;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.fieldassist.ContentProposal;
import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalProvider;
import org.eclipse.jface.fieldassist.TextContentAdapter;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.fieldassist.ContentAssistCommandAdapter;

public class GenerationPreferences extends FieldEditorPreferencePage implements
			IWorkbenchPreferencePage {
	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010."; //$NON-NLS-1$
	public static final String OVERRIDE_VALIDATION_PREFERENCE_KEY = "OVERRIDE_VALIDATION_PREFERENCE_KEY"; //$NON-NLS-1$
	public static final String AUTO_REPUBLISH = "AUTO_REPUBLISH"; //$NON-NLS-1$
	public static final String EJB_PROJECT_NAME_TEMPLATE = "EJB_PROJECT_NAME_TEMPLATE"; //$NON-NLS-1$
	public static final String EAR_PROJECT_NAME_TEMPLATE = "EAR_PROJECT_NAME_TEMPLATE"; //$NON-NLS-1$

	public GenerationPreferences() {
		// FLAT makes each getFieldEditorParent call return a new child composite, so every editor
		// and the template group get their own parent.
		super(FLAT);
	}

	@Override
	protected void createFieldEditors() {
		addField(new BooleanFieldEditor(OVERRIDE_VALIDATION_PREFERENCE_KEY,
				MessageKeys.PREFERENCE_FORCE_CODE_GENERATION,
				getFieldEditorParent()));
		addField(new BooleanFieldEditor(AUTO_REPUBLISH,
				MessageKeys.PREFERENCE_AUTO_REPUBLISH,
				getFieldEditorParent()));

		// This new parent holds only the template group, so its one-column grid affects neither
		// check box.
		Composite parent = getFieldEditorParent();
		
		parent.setLayout(new GridLayout(1, false));
		Group group = new Group(parent, SWT.NONE);
		
		group.setLayout(new GridLayout(1, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		group.setText(MessageKeys.PREFERENCE_TEMPLATE_TITLE);
		// The help pattern is filled with the two variable names, in that order, so the tooltip
		// lists the tokens the templates accept.
		group.setToolTipText(MessageFormat.format(
				MessageKeys.PREFERENCE_TEMPLATE_HELP,
				MessageKeys.PREFERENCE_TEMPLATE_VARIABLE_FILENAME,
				MessageKeys.PREFERENCE_TEMPLATE_VARIABLE_VERSION));
		
		Composite container = new Composite(group, SWT.NONE);
		// Two columns give each template editor a label cell and a text cell, which keeps both
		// text boxes aligned.
		container.setLayout(new GridLayout(2, false));
		container.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		
		// Both template editors share the container rather than a field editor parent, which
		// places them inside the group.
		addField(new VariableContentAssistedStringFieldEditor(EJB_PROJECT_NAME_TEMPLATE,MessageKeys.LABEL_WIZARD_PAGE_EJB_PROJECT_NAME,container));
		addField(new VariableContentAssistedStringFieldEditor(EAR_PROJECT_NAME_TEMPLATE,MessageKeys.LABEL_WIZARD_PAGE_EAR_PROJECT_NAME,container));
	}

	public void init(IWorkbench workbench) {
		// Uses the same store that Initializer fills with defaults and GenerateWizard reads saved
		// choices from.
		setPreferenceStore(EditorPlugin.getDefault().getPreferenceStore());
	}

	/**
	 * String field editor that wires content assist onto its text box; subclasses supply only the
	 * proposal provider.
	 */
	private static abstract class ContentAssistedStringFieldEditor extends StringFieldEditor {
		public static final String COPYRIGHT = "Copyright Example Vendor 2010."; //$NON-NLS-1$
		
		ContentAssistCommandAdapter assistAdapter;
		
		public ContentAssistedStringFieldEditor(String name, String labelText, Composite parent) {
			// No width limit, and the value is validated when the text box loses focus, not on
			// every keystroke.
			super(name, labelText, StringFieldEditor.UNLIMITED, StringFieldEditor.VALIDATE_ON_FOCUS_LOST, parent);
		}
		
		protected abstract IContentProposalProvider getProposalAdapter();

		@Override
		public Text getTextControl(Composite parent) {
			Text text = super.getTextControl(parent);
			// Repeated calls return the same Text, so the null check keeps one adapter per editor
			// instead of stacking assistants on it.
			if(assistAdapter==null){
				TextContentAdapter contentAdapter = new TextContentAdapter();
				// A null command id selects the default content-assist command, null activation
				// characters mean assist opens only on that command, and true adds the field
				// decoration.
				assistAdapter = new ContentAssistCommandAdapter(text, contentAdapter, getProposalAdapter(), null, null, true);
			}
			return text;
		}
	}
	
	private static class VariableContentAssistedStringFieldEditor extends ContentAssistedStringFieldEditor {
		public static final String COPYRIGHT = "Copyright Example Vendor 2010."; //$NON-NLS-1$

		public VariableContentAssistedStringFieldEditor(String name, String labelText, Composite parent) {
			super(name, labelText, parent);
		}
		
		protected IContentProposalProvider getProposalAdapter() {
			// Each editor gets its own provider; the provider's proposal arrays are static, so all
			// instances offer the same tokens.
			return new VariableContentProposalProvider();
		}
	}
	
	private static class VariableContentProposalProvider implements IContentProposalProvider {
		public static final String COPYRIGHT = "Copyright Example Vendor 2010."; //$NON-NLS-1$

		/**
		 * Each token is a variable name inside braces; it serves as both label and inserted text
		 * when no partial token is being typed.
		 */
		private static final String fileNameVariable = new StringBuilder(String.valueOf('{'))
				.append(MessageKeys.PREFERENCE_TEMPLATE_VARIABLE_FILENAME).append('}').toString();
	
		private static final String versionVariable = new StringBuilder(String.valueOf('{'))
				.append(MessageKeys.PREFERENCE_TEMPLATE_VARIABLE_VERSION).append('}').toString();
	
		/**
		 * Built once per class; the descriptions are formatted with the variable name they
		 * describe.
		 */
		private static final IContentProposal[] allProposals = new IContentProposal[] {
				new ContentProposal(fileNameVariable, fileNameVariable, MessageFormat.format(
						MessageKeys.PREFERENCE_TEMPLATE_VARIABLE_FILENAME_DESCRIPTION,
						MessageKeys.PREFERENCE_TEMPLATE_VARIABLE_FILENAME)),
				new ContentProposal(versionVariable, versionVariable, MessageFormat.format(
						MessageKeys.PREFERENCE_TEMPLATE_VARIABLE_VERSION_DESCRIPTION,
						MessageKeys.PREFERENCE_TEMPLATE_VARIABLE_VERSION)),
		};
		
		public VariableContentProposalProvider() {
		}
		
		/**
		 * Returns completions for a partial token. If the text is "a{na" with cursor 4, the last
		 * '{' at or before 4 is at 1 and no '}' is found, so partial is "{na"; a label "{name}"
		 * would match and insert only "me}".
		 */
		public IContentProposal[] getProposals(String contents, int position) {
			int found =contents.lastIndexOf('{', position);
			// No '{', or a '}' after the last '{', means the cursor is outside an open token, so
			// every full token is offered. If '{' sits exactly at position, partial is empty and
			// all labels match.
			if (found == -1 || found < contents.lastIndexOf('}',position)){
				return allProposals;
			}
			
			List<IContentProposal> choices = new ArrayList<IContentProposal>();
			// The partial text starts at the brace, so labels are matched including their opening
			// '{'.
			String partial = contents.substring(found, position);
			for (IContentProposal option: allProposals){
				String label = option.getLabel();
				if (label.startsWith(partial)){
					// The content is the label minus what is already typed, so accepting it
					// finishes the token instead of repeating it.
					choices.add(new ContentProposal(label.substring(partial.length()), label, option.getDescription()));
				}
			}
			
			if (choices.size() > 0){
				return choices.toArray(new IContentProposal[choices.size()]);
			}
			// When nothing matches the partial text, every full token is offered.
			return allProposals;
		}
		
	}

}
