/*
 * Provides a refactoring wizard input page where the user checks namespace imports of user-defined
 * XPath functions in a tree and edits the prefix of the selected, checked namespace. The model
 * accessor, content provider and label provider must be set before createControl, because
 * createTree wires the viewer and its listeners only when the accessor is non-null. The accessor
 * must be a UserDefinedFunctionsModelAccessor, since the listeners and validators cast it to reach
 * its namespace-to-prefix map. Check, selection and text listeners update that map and call
 * validate, which sets page completion, the error message and each namespace's icon. The dirtyFlag
 * and previewPrefixChange fields carry edit state out of the page, and canFlipToNextPage needs a
 * complete page plus a prefix change.
 */
package com.ibm.wbimonitor.xml.editor.refactoring.ui;

import com.ibm.wbimonitor.xml.core.refactoring.RefactorNamespacePrefixProcessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.ModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.UserDefinedFunctionsModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.XPathFunctionsType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.IElementComparer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor;
import org.eclipse.ltk.core.refactoring.participants.RenameRefactoring;
import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

@SuppressWarnings("restriction")
public class RefactorUDFInputPage extends UserInputWizardPage {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

    /**
     * Matches elements by namespace string, so a tree element can be found in the model's import
     * list even when it is a different ImportType instance.
     */
    private class ImportTypeComparer implements IElementComparer {
        public boolean equals(Object a, Object b) {
            if (a == b) {
                return true;
            }
            if (a == null || b == null || !(a instanceof ImportType) 
                    || !(b instanceof ImportType))  {
                return false;
            }
            ImportType aic = (ImportType) a;
            ImportType bic = (ImportType) b;
            // Two ImportType objects compare equal exactly when their namespace strings are equal.
            return aic.getNamespace().equals(bic.getNamespace());
        }

        public int hashCode(Object element) {
            return element.hashCode();
        }

    }

    /**
     * Read by the listeners and validators as a UserDefinedFunctionsModelAccessor; while it is
     * null, createTree builds a viewer with no input and no listeners.
     */
    protected ModelAccessor modelAccessor = null;
    protected IContentProvider contentProvider = null;
    protected ILabelProvider labelProvider = null;
    private ContainerCheckedTreeViewer ivTreeViewer;
    private Tree ivTree;
    protected BeFormToolkit toolkit = null;
    public final static String NO_PREFIX = "";
    private Text prefixText;
    private Font boldFont;

    private Label selectedNamespaceLabel;

    protected String initialNewId = NO_PREFIX;
    protected boolean initialUpdateReferences = true;

    protected DialogMessages dialogMessages = null;
    /**
     * This class only ever sets it to true, when a namespace check changes or a stored prefix is
     * rewritten; callers read it through isDirtyFlag.
     */
    protected boolean dirtyFlag = false;
    /**
     * Becomes true after the first write of a prefix into the accessor; canFlipToNextPage stays
     * false until then.
     */
    protected boolean previewPrefixChange = false;

    public RefactorUDFInputPage(BeFormToolkit toolkit, DialogMessages dialogMessages) {
        super("UDF Input Page");
        this.toolkit = toolkit;
        this.dialogMessages = dialogMessages;
    }

    /**
     * {@inheritDoc}
     */
    public void createControl(Composite parent) {
        Composite composite = toolkit.createComposite(parent, SWT.NONE);
        composite.setBackground(parent.getBackground());
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.marginHeight = 2;
        layout.marginWidth = 2;
        layout.verticalSpacing = 2;
        composite.setLayout(layout);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        // The tree listeners use selectedNamespaceLabel and prefixText, which createPrefixField
        // creates next; those listeners only run on later user events, when both widgets exist.
        createTree(composite);
        createPrefixField(composite);

        // Initialize the page.
        setControl(composite);
        if (dialogMessages != null) {
            setTitle(dialogMessages.getMessage(DialogMessages.header));
            setMessage(dialogMessages.getMessage(DialogMessages.desc));
            // A non-empty err1 message replaces the description with an error and keeps the page
            // incomplete from the start.
            if ((dialogMessages.getMessage(DialogMessages.err1) != null)
                    && (dialogMessages.getMessage(DialogMessages.err1).length() > 0)) {
                setMessage(dialogMessages.getMessage(DialogMessages.err1), IMessageProvider.ERROR);
                setPageComplete(false);
            }
        }

        // Attaches a context help id to the page control so the workbench help system can show
        // page help.
        PlatformUI.getWorkbench()
                .getHelpSystem()
                .setHelp(getControl(), "com.ibm.wbpm.wid.tkit.csh.userdefinedhelpid"); //$NON-NLS-1$
    }

    protected void createTree(Composite parent) {
        // SWT.CHECK adds check boxes; SWT.SINGLE allows one selected item, which is why the
        // listeners read only index 0 of the selection.
        ivTree = toolkit.createTree(parent, SWT.CHECK | SWT.SINGLE);
        GridData layoutData = new GridData();
        layoutData.grabExcessHorizontalSpace = true;
        layoutData.grabExcessVerticalSpace = true;
        layoutData.horizontalAlignment = GridData.FILL;
        layoutData.verticalAlignment = GridData.FILL;
        layoutData.heightHint = 200;
        ivTree.setLayoutData(layoutData);
        // ContainerCheckedTreeViewer ties parent and child check states, so checking a namespace
        // also affects the check boxes of its function children.
        ivTreeViewer = new ContainerCheckedTreeViewer(ivTree);

        if (modelAccessor != null) {
            ivTreeViewer.setContentProvider(contentProvider);
            ivTreeViewer.setLabelProvider(labelProvider); 
            // The viewer input is the monitor root of the editing domain's document; the content
            // provider derives the namespace and function nodes from it.
            ivTreeViewer.setInput(modelAccessor.getEditingDomain()
                    .getDocumentRoot()
                    .getMonitor());
            ivTreeViewer.addCheckStateListener(new ICheckStateListener() {
                public void checkStateChanged(CheckStateChangedEvent event) {
                    // Only namespace nodes can be toggled: their new state is pushed to the whole
                    // subtree, while a click on any other node is undone by restoring the opposite
                    // of its new state.
                    if (event.getElement() instanceof ImportType) {
                        dirtyFlag = true;
                        ivTreeViewer.setSubtreeChecked(event.getElement(), event.getChecked());
                    } else {
                        ivTreeViewer.setChecked(event.getElement(), !(event.getChecked()));
                    }
                    // Unchecking a namespace drops its entry from the accessor's prefix map and
                    // refreshes its label, so the stored prefix is gone.
                    if (((event.getElement()) instanceof ImportType) && (event.getChecked() == false)) {
                        UserDefinedFunctionsModelAccessor acc = (UserDefinedFunctionsModelAccessor) modelAccessor;
                        acc.getNamespacePrefixMap()
                                .remove(((ImportType) event.getElement()).getNamespace());
                        ivTreeViewer.update(event.getElement(), null);
                    }
                    // Selecting the newly checked item makes it the item the prefix modify
                    // listener reads from the tree selection.
                    if (event.getChecked()) {
                        ivTreeViewer.getTree()
                                .setSelection(UiUtils.getItemForElement(ivTree.getItems(), event.getElement()));

                    }
                    // Runs after every check change so page completion and error icons follow the
                    // current set of checked namespaces.
                    validate();
                }
            });

            ivTree.addSelectionListener(new SelectionListener() {

                public void widgetSelected(SelectionEvent e) {
                    Object selectedElement = null;
                    TreeItem[] treeItems = ivTree.getSelection();
                    if (treeItems != null && treeItems.length > 0) {
                        Object obj = treeItems[0].getData();
                        selectedElement = obj;
                    }

                    // The prefix field shows the stored prefix of the selected namespace, or
                    // NO_PREFIX when the accessor returns null or an empty string.
                    if (selectedElement != null && selectedElement instanceof ImportType) {
                        ImportType ut = (ImportType) selectedElement;
                        selectedNamespaceLabel.setText(ut.getNamespace());
                        selectedNamespaceLabel.getParent().layout();
                        String prefix = ((UserDefinedFunctionsModelAccessor) modelAccessor).getPrefix(ut.getNamespace());
                        if (prefix == null || prefix.length() == 0) {
                            prefix = NO_PREFIX;
                        }
                        // setText fires the modify listener; for a checked namespace with no
                        // stored prefix, the stored value is null, so the listener writes
                        // NO_PREFIX into the map and sets previewPrefixChange.
                        prefixText.setText(prefix);
                        // Only a checked namespace gets an editable prefix field, so prefixes can
                        // be set only for namespaces that are part of the refactoring.
                        if (treeItems[0].getChecked()) {
                            prefixText.setEditable(true);
                            prefixText.setEnabled(true);
                        } else {
                            prefixText.setEditable(false);
                            prefixText.setEnabled(false);
                        }
                    } else {
                        // Any selection that is not a namespace clears the label and the field and
                        // disables editing.
                        selectedNamespaceLabel.setText("");
                        prefixText.setText("");
                        prefixText.setEditable(false);
                        prefixText.setEnabled(false);
                    }
                }

                public void widgetDefaultSelected(SelectionEvent e) {
                }

            });
            // getItems returns only the top-level items, which hold the namespace elements matched
            // against the model's imports.
            TreeItem[] treeItems = ivTree.getItems();
            checkUdfModelElements(treeItems);
            ivTreeViewer.addTreeListener(new ITreeViewerListener() {

                public void treeCollapsed(TreeExpansionEvent event) {
                }

                // Children of an expanded namespace are drawn dark gray, marking them as nodes
                // whose check boxes the check listener will not let change.
                public void treeExpanded(TreeExpansionEvent event) {
                    if (event.getElement() instanceof ImportType) {
                        TreeItem parent = UiUtils.getItemForElement(ivTree.getItems(), event.getElement());
                        if (parent != null && parent.getItemCount() > 0) {
                            // Color the children of the expanded namespace
                            TreeItem[] children = parent.getItems();
                            for (TreeItem c : children) {
                                c.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY));
                            }
                        }
                    }
                }
            });

        }
    }

    /**
     * Checks each top-level item whose data matches, by namespace, an import in the monitor's
     * XPath functions list, so namespaces that are already imported start checked; with no XPath
     * functions element, no checks are set.
     */
    private void checkUdfModelElements(TreeItem[] treeItems) {
        XPathFunctionsType xpft = modelAccessor.getEditingDomain()
                .getDocumentRoot()
                .getMonitor()
                .getXpathFunctions();
        ImportTypeComparer itc = new ImportTypeComparer();
        if (xpft != null && treeItems != null) {
            //Retrieve the List of the UDFs that are selected
            EList importList = xpft.getImport();
            //Create a List that will help us mark the checked in the UI
            ArrayList<Object> checkedItems = new ArrayList<Object>();
            //Loop through the TreeItems in the Tree to differentiate the UDF's 
            for (TreeItem ti : treeItems) {

                //The first occurrence will be retrieved for the given selected element and
                //if it is present it will be added to the checkedItems
                Object element = getFirstElementByComparer(importList, ti.getData(), itc);
                //for the given element check if the element exists in the ModelElements 
                if (element != null) {
                    checkedItems.add(ti.getData());
                }

            }
            // setCheckedElements replaces the viewer's whole checked set with the matched
            // elements.
            ivTreeViewer.setCheckedElements(checkedItems.toArray());
        }
    }

    /**
     * Linear scan that returns the first list element the comparer calls equal to the pattern, or
     * null; with ImportTypeComparer both must be ImportType objects to match.
     */
    private Object getFirstElementByComparer(List collection, Object pattern, IElementComparer comp) {
        for (Iterator iter = collection.iterator(); iter.hasNext();) {
            Object data = iter.next();
            if (comp.equals(data, pattern)) {
                return data;
            }
        }
        return null;
    }

    /**
     * Builds a two-column row pair: a header beside the bold selected-namespace label, then the
     * prefix label beside the prefix text field.
     */
    protected void createPrefixField(Composite parent) {
        Composite nParent = toolkit.createComposite(parent);
        nParent.setBackground(parent.getBackground());
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        nParent.setLayout(layout);

        GridData layoutData = new GridData(GridData.FILL_HORIZONTAL);
        nParent.setLayoutData(layoutData);
        Label header = toolkit.createLabel(nParent, Messages.getString("MM_MANAGE_UDF_SEL_FUNC"));
        header.setBackground(nParent.getBackground());
        selectedNamespaceLabel = toolkit.createLabel(nParent, NO_PREFIX, SWT.NONE);
        selectedNamespaceLabel.setBackground(nParent.getBackground());
        FontData fontData[] = selectedNamespaceLabel.getFont().getFontData();
        for (int i = 0; i < fontData.length; i++) {
            fontData[i].setStyle(SWT.BOLD);
        }
        // The bold font is a copy of the label's font data with the bold style; the page allocates
        // it and releases it in dispose.
        boldFont = new Font(nParent.getDisplay(), fontData);
        selectedNamespaceLabel.setFont(boldFont);

        Label prefixLabel = toolkit.createLabel(nParent, Messages.getString("MM_MANAGE_UDF_PREFIX"));
        prefixLabel.setBackground(nParent.getBackground());
        prefixText = toolkit.createText(nParent, NO_PREFIX);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        prefixText.setLayoutData(data);
        // Starts disabled until the selection listener finds a checked namespace selected.
        prefixText.setEnabled(false);

        prefixText.addFocusListener(new FocusListener() {
            private String contents;
            private ImportType udfns;

            public void focusGained(FocusEvent e) {
                // Selecting all text on focus lets typing replace the whole current prefix.
                prefixText.selectAll();
                prefixText.showSelection();
                contents = prefixText.getText();
                TreeItem[] treeItems = ivTree.getSelection();

                if (treeItems != null && treeItems.length > 0) {
                    Object obj = treeItems[0].getData();
                    if (obj instanceof ImportType) {
                        udfns = (ImportType) obj;
                    }
                }
            }

            public void focusLost(FocusEvent e) {
            }

        });

        prefixText.addModifyListener(new ModifyListener() {
            // The accessor is cast once when the listener is built, during createControl, so a
            // later setModelAccessor call does not reach this listener.
            UserDefinedFunctionsModelAccessor udfacc = (UserDefinedFunctionsModelAccessor) modelAccessor;

            public void modifyText(ModifyEvent e) {
                TreeItem[] firstSelItem = ivTree.getSelection();
                if (firstSelItem != null && firstSelItem.length > 0 && firstSelItem[0].getData() instanceof ImportType) {
                    ImportType ut = (ImportType) firstSelItem[0].getData();
                    String prevPrefix = udfacc.getPrefix(ut.getNamespace());
                    String nPrefix = prefixText.getText();

                    // Writes to the map only for a checked item whose text differs from the stored
                    // prefix, with a null stored prefix counting as different; for example, stored
                    // "fn" edited to "fnx" stores "fnx", refreshes the label, sets both flags and
                    // revalidates.
                    if (firstSelItem[0].getChecked() && (prevPrefix == null || !prevPrefix.equals(nPrefix))) {

                        udfacc.setPrefix(ut.getNamespace(), prefixText.getText());
                        ivTreeViewer.update(ut, null);
                        dirtyFlag = true;
                        previewPrefixChange = true;
                        validate();
                    }
                }

            }

        });
    }

    /**
     * Returns the refactoring's processor when it is a RefactorNamespacePrefixProcessor, otherwise
     * null.
     */
    protected RefactorNamespacePrefixProcessor getRenamePrefixProcessor() {
        RefactorNamespacePrefixProcessor processor = null;
        RenameRefactoring rename = (RenameRefactoring) getRefactoring();
        RefactoringProcessor rp = rename.getProcessor();
        if (rp instanceof RefactorNamespacePrefixProcessor) {
            processor = (RefactorNamespacePrefixProcessor) rp;
        }

        return processor;
    }

    public ModelAccessor getModelAccessor() {
        return modelAccessor;
    }

    public void setModelAccessor(ModelAccessor modelAccessor) {
        this.modelAccessor = modelAccessor;
    }

    /**
     * Returning false tells the refactoring wizard that further pages follow this one.
     */
    public boolean isLastUserInputPage() {
        return false;
    }

    public IContentProvider getContentProvider() {
        return contentProvider;
    }

    public void setContentProvider(IContentProvider contentProvider) {
        this.contentProvider = contentProvider;
    }

    public ILabelProvider getLabelProvider() {
        return labelProvider;
    }

    public void setLabelProvider(ILabelProvider labelProvider) {
        this.labelProvider = labelProvider;
    }

    /**
     * Returns null until createTree has built the viewer; the result can include function children
     * as well as namespaces.
     */
    public Object[] getCheckedElements() {
        if (ivTreeViewer != null) {
            return ivTreeViewer.getCheckedElements();
        } else {
            return null;
        }
    }

    /**
     * Validates only the checked namespaces, running the missing-prefix, illegal-character and
     * duplicate-prefix checks in that order and stopping at the first failing check, so one
     * message key is shown and only that check's namespaces are collected as bad.
     */
    protected void validate() {
        boolean noMissingPrefix = true;
        boolean noDupPrefix = true;
        boolean noIllegalChars = true;

        ArrayList<ImportType> checked = new ArrayList<ImportType>();
        Object[] checkedElements = getCheckedElements();
        if (checkedElements != null) {
            for (Object o : checkedElements) {
                if (o instanceof ImportType) {
                    ImportType n = (ImportType) o;
                    checked.add(n);
                }
            }
        }

        ArrayList<ImportType> bad = new ArrayList<ImportType>();
        String msg = null;
        // Because the checks short-circuit, if one namespace has no prefix and two others share
        // "fn", only the first is flagged until its prefix is filled in.
        if (validateMissingPrefix(checked, bad)) {
            noMissingPrefix = false;
            msg = "MM_MANAGE_UDF_ERR3";
        } else if (validateLegalPrefix(checked, bad)) {
            noIllegalChars = false;
            msg = "MM_MANAGE_UDF_ERR4";
        } else if (validateDuplicatePrefix(checked, bad)) {
            noDupPrefix = false;
            msg = "MM_MANAGE_UDF_ERR2";
        }

        boolean isValid = noDupPrefix && noIllegalChars && noMissingPrefix;

        // set page status
        setPageComplete(isValid);
        // msg is set in every branch that makes isValid false, so the message lookup never gets a
        // null key here.
        setErrorMessage(!isValid ? Messages.getString(msg) : null);

        // careful, removeAll modifies the checked list
        checked.removeAll(bad);
        // Bad namespaces get the error icon; after removeAll, the remaining checked namespaces get
        // the normal icon.
        setErrorIcon(bad, true);
        setErrorIcon(checked, false);
    }

    @Override
    public boolean canFlipToNextPage() {
        if(isPageComplete() && previewPrefixChange ){
            return true;
        }
        return false;
    }

  

    /**
     * For each checked namespace, adds it and the first other namespace sharing its prefix to bad;
     * a pair A and B both using "fn" is added twice, once from each side, which only repeats the
     * icon update.
     */
    private boolean validateDuplicatePrefix(ArrayList<ImportType> checked, ArrayList<ImportType> bad) {
        boolean duplicateOk = true;
        ImportType dup = null;
        for (ImportType n : checked) {
            if ((dup = findDuplicatePrefix(n, checked)) != null) {
                duplicateOk = false;
                bad.add(n);
                bad.add(dup);
            }
        }
        return !duplicateOk;
    }

    /**
     * Flags each checked namespace whose stored prefix is not a valid XML NCName, as judged by
     * NCNameConverter.
     */
    private boolean validateLegalPrefix(ArrayList<ImportType> checked, ArrayList<ImportType> bad) {
        boolean prefixOk = true;
        UserDefinedFunctionsModelAccessor acc = (UserDefinedFunctionsModelAccessor) modelAccessor;
        for (ImportType n : checked) {
            String prefix = acc.getPrefix(n.getNamespace());
            if (prefix != null || prefix.trim().length() > 0) {
                if (!NCNameConverter.isValidNCName(prefix)) {
                    prefixOk = false;
                    bad.add(n);
                }
            }
        }

        return !prefixOk;
    }

    /**
     * Treats a null or whitespace-only prefix as missing, so "  " counts as missing; returns true
     * when any checked namespace lacks a prefix.
     */
    private boolean validateMissingPrefix(ArrayList<ImportType> checked, ArrayList<ImportType> bad) {
        boolean missingPrefix = true;
        UserDefinedFunctionsModelAccessor acc = (UserDefinedFunctionsModelAccessor) modelAccessor;
        for (ImportType n : checked) {

            if (acc.getPrefix(n.getNamespace()) != null
                    && acc.getPrefix(n.getNamespace()).trim().length() != 0) {
                continue;
            }
            missingPrefix = false;
            bad.add(n);

        }
        return !missingPrefix;
    }

    /**
     * Chooses the error or the normal namespace image from the accessor's static images and looks
     * each namespace up among the top-level tree items.
     */
    private void setErrorIcon(ArrayList<ImportType> namespaces, boolean isOn) {
        Image image = UserDefinedFunctionsModelAccessor.namespaceImage;
        if (isOn) {
            image = UserDefinedFunctionsModelAccessor.namespaceErrorImage;
        }

        for (ImportType ns : namespaces) {
            TreeItem ti = UiUtils.getItemForElement(ivTreeViewer.getTree().getItems(), ns);
            // Sets the image only when it differs, avoiding redundant item updates when validate
            // runs on every keystroke.
            if (!ti.getImage()
                    .equals(image)) {
                ti.setImage(image);
            }
        }
    }

    /**
     * Skips every entry with the same namespace, including n itself, and returns the first other
     * namespace whose prefix is equal; the comparison is case-sensitive, so "fn" and "FN" are not
     * duplicates.
     */
    private ImportType findDuplicatePrefix(ImportType n, List<ImportType> checked) {
        UserDefinedFunctionsModelAccessor acc = (UserDefinedFunctionsModelAccessor) modelAccessor;
        for (ImportType n2 : checked) {
            if (n.getNamespace()
                    .equals(n2.getNamespace())) {
                continue;
            } else {
                if (acc.getPrefix(n.getNamespace())
                        .equals(acc.getPrefix(n2.getNamespace()))) {
                    return n2;
                }
            }
        }
        return null;
    }

    protected boolean isDirtyFlag() {
        return dirtyFlag;
    }

    @Override
    public void dispose() {
        super.dispose();
        // The bold font was allocated by this page in createPrefixField, so the page releases it
        // here.
        boldFont.dispose();
    }

}
