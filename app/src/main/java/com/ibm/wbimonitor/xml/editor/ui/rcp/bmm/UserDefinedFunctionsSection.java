package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm;

import com.ibm.wbimonitor.xml.core.refactoring.RefactorNamespacePrefixProcessor;
import com.ibm.wbimonitor.xml.core.udf.UserDefinedFunctionsUtils;
import com.ibm.wbimonitor.xml.editor.refactoring.ui.RefactorUDFPrefixWizard;
import com.ibm.wbimonitor.xml.editor.refactoring.ui.RefactorUDFPrefixWizardDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.UserDefinedFunctionsModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.UserDefinedFunctionsProjectAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionSignature;

import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ltk.core.refactoring.participants.RenameRefactoring;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;

/**
 * This class creates and handles the actions of the section that lists the user defined functions
 * found in the associated project and provides access to a dialog to manage/modify the prefix
 * associated to the namespace URI found in the functions full names.
 */
public class UserDefinedFunctionsSection extends TitleFormSection {

   public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011."; //$NON-NLS-1$
   
   // Declare the main and auxiliary UI elements for the section
   private TreeViewer ivTreeViewer;
   private Tree ivTree;
   private Button editButton;
  
   // Model Accessor of the class that provides the content- and label-providers for the tree viewer
   private UserDefinedFunctionsModelAccessor modelAccessor;
   
   // Project Accessor for the project
   private UserDefinedFunctionsProjectAccessor projectAccessor;
   
   /**
    * Construct this section.
    */
   public UserDefinedFunctionsSection(IManagedForm form) {
      super(form);
   }
   
   /*
    * (non-Javadoc)
    * @see com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection#refresh()
    */
   public void refresh() {
      // The old accessor is unregistered and disposed before a new one is built, so only the
      // current accessor sends notifications to this section and feeds the viewer.
      if (this.getEditingDomain() != null) {
         DocumentRoot documentRoot = this.getEditingDomain().getDocumentRoot();
         if (documentRoot != null) {
            this.setModel(documentRoot.getMonitor());
            if (this.modelAccessor != null) {
               this.modelAccessor.removeListener(this);
               this.modelAccessor.dispose();
               this.modelAccessor = null;
            }
            this.modelAccessor = new UserDefinedFunctionsModelAccessor(
                  this.getEditingDomain());
            // The accessor is both content and label provider, so both are set before setInput,
            // which makes the viewer ask for content for the first time.
            this.modelAccessor.addListener(this);
            this.ivTreeViewer.setContentProvider(this.modelAccessor);
            this.ivTreeViewer.setLabelProvider(this.modelAccessor);
            this.ivTreeViewer.setInput(this.getModel());
         }
      }
      super.refresh();
   }
   
   
   /*
    * creates the UI elements for the section, which includes a read-only tree viewer with the list of functions, and
    * the edit button to activate the dialog to manage/modify the prefix corresponding to a namespace URI.
    * @param parent the composite to create the client area into and which serves as the parent of all created widgets.
    * @return the composite that serves as the client area.
    */
   protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
      // Two columns: the tree fills the first and the button composite sits in the second.
      GridLayout layout = new GridLayout();
      layout.numColumns = 2;
      layout.marginWidth = 2;
      layout.marginHeight = 2;
      parent.setLayout(layout);
      this.createTree(toolkit, parent);
      Composite buttons = toolkit.createComposite(parent);
      createButtons(toolkit,buttons);
      
      createSpacer(toolkit, parent, 1);
      
      return parent;
   }
   
   /*
    * Helper method to create the tree viewer that shows the functions in the user project and perform the action when
    * an item of the tree is selected.
    * @param toolkit the form toolkit to create the managed widgets
    * @param parent the parent control for the new tree.
    */
   protected void createTree(BeFormToolkit toolkit, Composite parent) {
      // SWT.SINGLE allows at most one selected item, so getFirstElement in the listener sees the
      // whole selection.
      this.ivTree = toolkit.createTree(parent, SWT.SINGLE);
      GridData tableData = new GridData();
      tableData.grabExcessHorizontalSpace = true;
      tableData.grabExcessVerticalSpace = true;
      tableData.horizontalAlignment = GridData.FILL;
      tableData.verticalAlignment = GridData.FILL;
      tableData.heightHint = 150;
      this.ivTree.setLayoutData(tableData);
      
      this.ivTreeViewer = new TreeViewer(this.ivTree);
      this.ivTreeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
         public void selectionChanged(SelectionChangedEvent event) {
            Object newSelection = ((IStructuredSelection) event.getSelection()).getFirstElement();
            // nothing is selected
            if (newSelection == null) {
               return;
            }
            // get the parents of the functions and set them as the current selection if the selected 
            // object was a function and not a namespace.
            if (newSelection instanceof XPathFunctionSignature) {
               TreeItem item = UiUtils.getItemForElement(
                     ivTreeViewer.getTree().getItems(), newSelection);
               // A selected function is replaced by its parent namespace element. If its tree item
               // is not found or has no parent, nothing is forwarded to the editor.
               if (item == null || item.getParentItem() == null) {
                  return;
               }
               // The editor selection then pairs this namespace element with the display-name
               // feature from MmPackage.
               newSelection = item.getParentItem().getData();
            }
            // create the selection and assign it to the selection provider from the editor
            StructuredSelection selection = new StructuredSelection(new Object[] { newSelection,
                  MmPackage.eINSTANCE.getNamedElementType_DisplayName() });
            ((FormPage) getManagedForm().getContainer()).getEditorSite().getSelectionProvider()
                  .setSelection(selection);
         }
      });
   }
   
   /*
    * Helper method that creates the button to manage the user-defined functions preferences. It also listens for clicks
    * on the buttons to process an appropriate event.
    * @param toolkit The form toolkit that creates all the managed widgets.
    * @param parent The parent composite.
    */
   protected void createButtons(BeFormToolkit toolkit, Composite parent) {
      GridLayout layout = new GridLayout(1, false);
      layout.marginHeight = 0;
      layout.marginWidth = 0;
      parent.setLayout(layout);
      GridData data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
      parent.setLayoutData(data);
      
      this.editButton = toolkit.createButton(parent,
            Messages.getString("EDIT_BUTTON2"), SWT.PUSH); //$NON-NLS-1$
      GridData buttonData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL);
      editButton.setLayoutData(buttonData);
      // The button stays enabled when the project has no functions; the dialog reports that case
      // through the err1 message instead.
      this.editButton.setEnabled(true);
      
      this.editButton.addSelectionListener(new SelectionAdapter() {
         public void widgetSelected(SelectionEvent e) {
            openRefactorDialog();
         }
      });
   }
   
   /*
    * (non-Javadoc)
    * @see com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection#disposeModelAccessor()
    */
   public void disposeModelAccessor() {
      // Unregisters the listener, disposes the accessor and clears the field; the next refresh
      // builds a new accessor.
      if (this.modelAccessor != null) {
         this.modelAccessor.removeListener(this);
         this.modelAccessor.dispose();
         this.modelAccessor = null;
      }
   }
   
   /*
    * (non-Javadoc)
    * @see com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection#notifyChanged(org.eclipse.emf.common.notify.Notification)
    */
   public void notifyChanged(final Notification n) {
      // Only changes to the monitor's XPath functions or to the document root's namespace prefix
      // map refresh the tree; all other notifications are ignored.
      Object feature = n.getFeature();
      if (MmPackage.eINSTANCE.getMonitorType_XpathFunctions().equals(feature)
            || MmPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap().equals(feature)) {
         // Refresh the tree-viewer when the functions or the namespace prefixes change
         Display.getDefault().asyncExec(new Runnable() {
            public void run() {
               // The accessor is refreshed before the viewer so the viewer reads the updated
               // functions and prefixes.
               if (modelAccessor == null) {
                  return;
               }
               modelAccessor.refresh();
               ivTreeViewer.refresh();
            }
         });
      }
   }
   
   /*
    * Helper method that opens the refactoring dialog that tracks the prefixes associated with the namespaceURI of a UDF.
    */
   private void openRefactorDialog() {
      ((FormPage) this.getManagedForm().getContainer()).getEditor();
      DialogMessages messages = new DialogMessages("MM_MANAGE_UDF_TITLE", //$NON-NLS-1$
            "MM_MANAGE_UDF_HEADER", "MM_MANAGE_UDF_DESC", null); //$NON-NLS-1$ //$NON-NLS-2$
      // set the message shown when no functions were found in the project (list is empty) 
      Map functionSignatures = getFunctionsSignatures();
      // An empty map still opens the dialog; setting err1 lets it show the "no functions found"
      // message.
      if (functionSignatures.size() == 0) {
         messages.setErr1("MM_MANAGE_UDF_ERR1"); //$NON-NLS-1$
      }
      // The same project accessor is shared by the refactoring processor and the wizard for as
      // long as the dialog is open.
      this.projectAccessor = new UserDefinedFunctionsProjectAccessor(this
            .getEditingDomain(), functionSignatures);
      RenameRefactoring refactoring = new RenameRefactoring(
            new RefactorNamespacePrefixProcessor(((MonitorType) this.getModel()), projectAccessor, true));
      RefactorUDFPrefixWizard wizard = new RefactorUDFPrefixWizard(refactoring,
            projectAccessor, this.getToolkit(), messages);
      RefactorUDFPrefixWizardDialog dialog = new RefactorUDFPrefixWizardDialog(wizard);
      // The modify rule on the workspace root is held for the whole modal dialog, so other jobs
      // needing conflicting rules wait until the prefix refactoring is done.
      ISchedulingRule schedulingRule = ResourcesPlugin.getWorkspace().getRuleFactory().modifyRule(ResourcesPlugin.getWorkspace().getRoot());
      try {
         org.eclipse.core.runtime.jobs.Job.getJobManager().beginRule(schedulingRule, new NullProgressMonitor());
         dialog.open();
      }
      finally {
         // endRule runs in finally so the rule is released on the same thread even if open throws.
         org.eclipse.core.runtime.jobs.Job.getJobManager().endRule(schedulingRule);
         // the project accessor is only kept while the dialog is open
         this.projectAccessor = null;
      }
   }
   
   /*
    * Looks for the functions signatures in the current project in a background thread. If the search
    * is interrupted or fails, the method returns what was collected so far.
    * @return a map with the namespaces to be used in the script editors, associated to a set of its functions. 
    */
   private Map<URI, Set<XPathFunctionSignature>> getFunctionsSignatures() {
      // The map is final and filled inside the runnable so the results reach this method after run
      // returns.
      final Map<URI, Set<XPathFunctionSignature>> sigs = new HashMap<URI, Set<XPathFunctionSignature>>();
      try {
         // fork=true runs the search in another thread and cancelable=false hides cancel; the call
         // returns only when the runnable finishes.
         PlatformUI.getWorkbench().getActiveWorkbenchWindow().run(true, false,
               new IRunnableWithProgress() {
                  public void run(IProgressMonitor monitor) {
                     // UNKNOWN gives an indeterminate progress bar, since the number of functions
                     // is not known beforehand.
                     monitor.beginTask(Messages.getString("MM_UDF_SEARCH_PROGRESS"), IProgressMonitor.UNKNOWN); //$NON-NLS-1$
                     sigs.putAll(UserDefinedFunctionsUtils.getFunctions(UserDefinedFunctionsUtils.getProject(
                           getEditingDomain().getDocumentRoot())));
                     monitor.done();
                  }
               });
      } catch (InterruptedException e) {
         // Failures are only logged. The caller gets whatever was put so far, possibly an empty
         // map, which makes openRefactorDialog set err1.
         Logger.log(e.getLocalizedMessage());
      } catch (InvocationTargetException e) {
         Logger.log(e.getLocalizedMessage());
      }
      return sigs;
   }

   /**
    * Returns a mapping (namespace Prefix to namespace URI) of the namespaces used by
    * the list of functions {@code newNSs} that are not on the current list of namespace prefixes {@code currentNSs}
    * or whose proposed prefix differs from the current one.
    * @param currentNSs the current list of namespace prefixes and the corresponding namespace URI. 
    * @param newNSs the new list of namespace prefixes and the corresponding namespace URI.
    * @return the map with the namespace prefixes that are in {@code newNSs} but not in {@code currentNSs}
    */
   private HashMap<String,String> getNamespacePrefixToBeAdded(HashMap<String,String> currentNSs, HashMap<String, String> newNSs) {
      // Both inputs are keyed by namespace URI. currentNSs holds the current prefix and newNSs a
      // value the project accessor turns into the proposed prefix. Example: current {u1→a},
      // proposed u1→b and u2→c gives {b→u1, c→u2}. The result is keyed by prefix, so two URIs with
      // the same proposed prefix leave only one entry.
      String prefix;
      HashMap<String, String> toBeAdded = new HashMap<String, String>();
      // Outside the dialog there is no project accessor, and an empty map is returned.
      if (this.projectAccessor != null) {
         // add the proposed prefix if the namespace is new or its prefix has changed
         for (String namespaceURI : newNSs.keySet()) {
             prefix = this.projectAccessor.getPrefix(newNSs.get(namespaceURI));
            if (!currentNSs.containsKey(namespaceURI)) {
               toBeAdded.put(prefix, namespaceURI);
            } else {
               if (!prefix.equals(currentNSs.get(namespaceURI))) {
                  toBeAdded.put(prefix, namespaceURI);
               }
            }
         }
         return toBeAdded;
      }
      return toBeAdded;
   }
   
   /**
    * Returns a map (namespace Prefix to namespace URI) of the namespaces in the current list of
    * namespace prefixes {@code currentNSs} that are either missing from {@code newNSs} or whose
    * prefix has changed.
    * @param currentNSs the current list of namespace prefixes and the corresponding namespace URI. 
    * @param newNSs the new list of namespace prefixes and the corresponding namespace URI.
    * @return the map with the old prefixes of the namespaces to be removed.
    */
   private HashMap<String,String> getNamespacePrefixToBeRemoved(HashMap<String,String> currentNSs, HashMap<String, String> newNSs) {
      String prefix;
      HashMap<String, String> toBeRemoved = new HashMap<String, String>();
      // Same example as above: current {u1→a}, proposed u1→b and u2→c gives {a→u1}, the old prefix
      // of each URI that was dropped or renamed. An empty map is returned when no project accessor
      // is set.
      if (this.projectAccessor != null) {
         // we will check for which namespace URIs in "currentNS" we can remove them from the mapping
         for (String namespaceURI : currentNSs.keySet()) {
            if (!newNSs.containsKey(namespaceURI)) {
               prefix = currentNSs.get(namespaceURI);
               toBeRemoved.put(prefix, namespaceURI);
            }
            else {
               prefix = this.projectAccessor.getPrefix(newNSs.get(namespaceURI));
               if (!prefix.equals(currentNSs.get(namespaceURI))) {
                  // the old prefix is the one to be removed
                  toBeRemoved.put(currentNSs.get(namespaceURI), namespaceURI);
               }
            }
         }
         return toBeRemoved;
      }
      return toBeRemoved;
   }

}
