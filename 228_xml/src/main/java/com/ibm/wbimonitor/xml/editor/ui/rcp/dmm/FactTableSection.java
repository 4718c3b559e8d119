package com.ibm.wbimonitor.xml.editor.ui.rcp.dmm;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.refactoring.ui.RefactorNamedElementDetailsPage;
import com.ibm.wbimonitor.xml.editor.refactoring.util.RefactoringUtil;
import com.ibm.wbimonitor.xml.editor.ui.rcp.DataMartsFormPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewNamedElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TableSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.DataMartFactTableModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.DataMartFactTableModelAccessor.FactTableEntryItem;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DataMartModelType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.FactAttributeType;
import com.ibm.wbimonitor.xml.model.mm.FactTableType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableTreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableTree;
import org.eclipse.swt.custom.TableTreeItem;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.IManagedForm;

/**
 * Shows the data mart's cubes with their fact tables and fact attributes in a three-column table
 * tree, with buttons to add, remove and open details. Refreshes itself from accessor notifications
 * while its page is active.
 */
public class FactTableSection extends TableSection {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

    // UI
    private TableTree ivTableTree;
    private Table ivTable;
    private TableTreeViewer ivTableTreeViewer;
    private Button addCubeButton;
    private Button addAttButton;
    private Button detailsButton;
    private Button removeEntryButton;

    // model
    private DataMartFactTableModelAccessor modelAccessor;
    
    private BeFormToolkit beToolkit;
    

    private DMMBrowseElementCellEditor selectElementCellEditor; 

    // ------------------------ Constructors --------------------------
    /**
     * @param mForm
     */
    public FactTableSection(IManagedForm mForm) {
        super(mForm);
        setHasButton(false);
    }

    // --------------------------------------------------------------------
    // ------------------- TableSection Overrides -------------------------
    // --------------------------------------------------------------------//
    
    
    public Table createTable(BeFormToolkit toolkit, Composite client, int style) {
          
        beToolkit = toolkit;
        
        // The column names come from the accessor and are reused below as column properties.
        String[] columns = DataMartFactTableModelAccessor.columns;
        ivTableTree = toolkit.createTableTree(client, style | SWT.SINGLE | SWT.FULL_SELECTION);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.heightHint = 110;

        ivTableTree.setLayoutData(gd);
        ivTable = ivTableTree.getTable();
        ivTable.setLinesVisible(true);
        ivTable.setHeaderVisible(true);

        TableLayout tableLayout = new TableLayout();
        ivTable.setLayout(tableLayout);

        // create columns: Cube/dimension
        TableColumn cubeDimColumn = new TableColumn(ivTable, SWT.LEFT);
        cubeDimColumn.setText(columns[0]);
        // Weight 210 with a minimum width of 210 pixels, resizable; the other two columns use 200.
        tableLayout.addColumnData(new ColumnWeightData(210, 210, true));

        // create column: Attribute
        TableColumn attColumn = new TableColumn(ivTable, SWT.LEFT);
        attColumn.setText(columns[1]);
        tableLayout.addColumnData(new ColumnWeightData(200, 200, true));

        // create column: Source Object
        TableColumn attSourceColumn = new TableColumn(ivTable, SWT.LEFT);
        attSourceColumn.setText(columns[2]);
        tableLayout.addColumnData(new ColumnWeightData(200, 200, true));

        ivTableTreeViewer = new TableTreeViewer(ivTableTree);
        // The header strings double as column property names, so the cell modifier receives the
        // same strings that label the columns.
        ivTableTreeViewer.setColumnProperties(columns);
        
  
        // set up CellEditor
        selectElementCellEditor = new DMMBrowseElementCellEditor(toolkit, ivTable,
                new int[] { }, false);
        
        // Only the third column (Source Object) is editable; the null entries leave the first two
        // read-only. The editor is reconfigured per row in updateCellEditorStatus.
        ivTableTreeViewer.setCellEditors(new CellEditor[] { null, null, selectElementCellEditor });
        ivTableTreeViewer.addDoubleClickListener(new IDoubleClickListener() {
          public void doubleClick(DoubleClickEvent event) {
              // Double-click opens the same details dialog as the Details button.
              openElementDetails(event.getSelection());
          }
      });

      // add MouseTrackListener to table
       ivTable.addMouseTrackListener(new MouseTrackListener() {
            
          public void mouseEnter(MouseEvent e) {
          }
                   
          public void mouseExit(MouseEvent e) {
              // Clearing on exit keeps the last row's text from showing elsewhere on the tree.
              ivTableTree.setToolTipText(null);
              
          }
          
          public void mouseHover(MouseEvent e) {
              String hoverHelp;
              // No item under the pointer, for example below the last row, clears the tooltip.
              TableTreeItem item = ivTableTree.getItem(new Point(e.x, e.y));
              if (item != null) 
              {
                  FactTableEntryItem anItem = (FactTableEntryItem) item.getData();
                  NamedElementType data = anItem.getElement();
                  String id = new StringBuffer(Messages.getString("InfoSection.Id")).append(" ").append(data.getId()).toString(); //$NON-NLS-1$ //$NON-NLS-2$
                  String name = new StringBuffer(Messages.getString("InfoSection.Name")).append(" ").append(data.getDisplayName()).toString(); //$NON-NLS-1$ //$NON-NLS-2$
                  hoverHelp = ""; //$NON-NLS-1$
                  // Fact table rows show only id and name. Other rows also show their source
                  // object, with "n/a" in place of id and name when it is null.
                  if (!anItem.isFactTable())
                  {
                      String sId = new StringBuffer(Messages.getString("DMM_Hover_SourceId")).append(" ")
                         .append(anItem.getSourceObject()!= null? anItem.getSourceObject().getId():"n/a").toString(); //$NON-NLS-1$ //$NON-NLS-2$ 
                      String sName =  new StringBuffer(Messages.getString("DMM_Hover_SourceName")).append(" ")
                         .append(anItem.getSourceObject()!= null? anItem.getSourceObject().getDisplayName():"n/a").toString(); //$NON-NLS-1$ //$NON-NLS-2$
                      hoverHelp =  new StringBuffer (id).append("\n").append(name).append("\n").append(sId).append("\n").append(sName).toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                  }
                  else
                      hoverHelp =  new StringBuffer (id).append("\n").append(name).toString(); //$NON-NLS-1$
                  ivTableTree.setToolTipText(hoverHelp);              
              }
              else
                  ivTableTree.setToolTipText(null);       
          }          
      });
      
      ivTable.addSelectionListener(new SelectionListener() {

          public void widgetSelected(SelectionEvent e) {
              // Order matters: the buttons and the cell editor are brought in line with the new
              // row before the selection is pushed to the workbench.
              updateButtonStatus();
              updateCellEditorStatus();
              notifySelectionProvider();
          }

          public void widgetDefaultSelected(SelectionEvent e) {
          }
      
      });
        return ivTable;
    }
    
    
    protected void createAdditionWidget(BeFormToolkit toolkit, Composite parent) {
        Composite buttonComp = toolkit.createComposite(parent);
        GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_END);
        buttonComp.setLayoutData(gd);

        // Four equal-width columns, one per button in creation order.
        GridLayout glayout = new GridLayout(4, true);
        glayout.marginHeight = 0;
        glayout.marginWidth = 0;
        glayout.marginHeight = 5;
        glayout.marginWidth = 2;
        buttonComp.setLayout(glayout);

        detailsButton = createButton(buttonComp, Messages.getString("DMM_DETAILS"), SWT.NULL); //$NON-NLS-1$
        detailsButton.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                openElementDetails(ivTableTreeViewer.getSelection());
            }

            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        addCubeButton = createButton(buttonComp, Messages.getString("DMM_ADDCUBE"), SWT.NULL); //$NON-NLS-1$
        addCubeButton.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                handleAddCubeButton();
            }

            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        addAttButton = createButton(buttonComp, Messages.getString("DMM_DIM_ADDATT"), SWT.NULL); //$NON-NLS-1$
        addAttButton.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                handleAddAttButton();
            }

            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        removeEntryButton = createButton(buttonComp, Messages.getString("DMM_REMOVE"), SWT.NULL); //$NON-NLS-1$
        removeEntryButton.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                handleRemoveEntryButton();
            }

            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        getSection().setText(Messages.getString("DMM_FT_TITLE")); //$NON-NLS-1$

    }
    
    
    /**
     * Unregistering stops notifyChanged calls from this accessor; nulling it makes a second call
     * do nothing.
     */
    public void disposeModelAccessor() {
        if (modelAccessor != null ) {
        	modelAccessor.removeListener(this);
        	modelAccessor = null ;
        }
    }
    
    
    /**
     * Retrieves the Cube directly below the input <code>aCube</code>. If no other Cube below
     * <code>aCube</code> is available, the one above is returned. If there is no other cube in the table,
     * <code>null</code> is returned.
     *
     * @param aCube the cube whose neighbour is to be found.
     * @return a CubeType that is currently shown in the table or <code>null</code> if no other cube can be found.
     */
    private CubeType getNextCube (CubeType aCube){
        // With zero or one top-level row there is no other cube to move to.
        if (ivTableTree.getItemCount() > 1) {            
            TableTreeItem anItem = getTableTreeItemForElement(aCube);
            int index = ivTableTree.indexOf(anItem);
            // try to pick the next cube if any
            index = (index + 1 < ivTableTree.getItemCount() ?index + 1 : index - 1);
            FactTableEntryItem eItem = (FactTableEntryItem) ivTableTree.getItems()[index].getData();
            // The neighbour row need not be a cube; in that case null is returned and nothing is
            // selected after the refresh.
            if (eItem.isCube())
                return (CubeType) eItem.getElement();
        }
        return null;
    }
    
    public void notifyChanged(Notification notification) {

       // Notifications are ignored entirely while another editor page is active; no refresh or
       // button update happens then.
       if (!isActivated()) {
          return;
       }
        
       Object notifier = notification.getNotifier();
        
       if (notification.getEventType() == Notification.ADD) {
          if ((notifier instanceof DataMartModelType && notification.getNewValue() instanceof CubeType)
             || notifier instanceof FactTableType && notification.getNewValue() instanceof FactAttributeType) {
                // With focus in this section the added element is selected; without focus the
                // current selection is kept so it is not moved away from what the user is doing
                // elsewhere.
                if(hasFocus())
                    refreshAndSelectElement((NamedElementType)notification.getNewValue(), false);
                else   
                  refreshAndRetainSelection(false);
               // Button state is recomputed after every refresh because the selected row may have
               // changed or disappeared.
               updateButtonStatus();
            }
        } 
        else if (notification.getEventType() == Notification.REMOVE) {
           if (notifier instanceof DataMartModelType && notification.getOldValue() instanceof CubeType ) {
               if(hasFocus())
                   refreshAndSelectElement(getNextCube((CubeType)notification.getOldValue()), false);
               else   
               refreshAndRetainSelection(false);
              updateButtonStatus();
           }
           else if ((notifier instanceof CubeType && notification.getOldValue() instanceof FactTableType)
                   || (notifier instanceof FactTableType && notification.getOldValue() instanceof FactAttributeType) ) {
               // Removing a fact table or an attribute selects and expands its parent (the
               // notifier). This also happens without focus if the removed element was the
               // selected one, so the selection moves to the parent instead of pointing at a gone
               // element.
               if(hasFocus()|| notification.getOldValue()== getCurrentlySelectedElement())
               {
                   refreshAndSelectElement((NamedElementType)notifier, false);
            //expand the node
                   FactTableEntryItem item =  getItemForElement((NamedElementType)notifier);
                   ivTableTreeViewer.expandToLevel(item, 1);   
               }     
               else   
                   refreshAndRetainSelection(false);
               updateButtonStatus();
           }
        }
       // if an attributeSource, displayName, monitoringContext or fact table reference gets set, unset, or changed
        else if (notification.getEventType() == Notification.SET || notification.getEventType() == Notification.UNSET) {
            // Only structural feature changes are handled; display name, attribute source and
            // monitoring context changes reselect the changed element itself.
            if (notification.getFeature() instanceof EStructuralFeature) {
                EStructuralFeature eAtt = (EStructuralFeature) notification.getFeature();
                MmPackage pkg = MmPackage.eINSTANCE;
                if (eAtt.equals(pkg.getNamedElementType_DisplayName()) ||
                   eAtt.equals(pkg.getFactAttributeType_AttributeSource()) ||    
                   eAtt.equals(pkg.getCubeType_MonitoringContext())){
                    
                    if(hasFocus())
                        refreshAndSelectElement((NamedElementType)notifier, false);
                    else   
                    refreshAndRetainSelection(false);
                     updateButtonStatus();
                }
                else if (eAtt.equals(pkg.getCubeType_FactTable())){
                    // A changed fact table reference selects the new fact table, not the cube that
                    // was notified.
                    if(hasFocus())
                        refreshAndSelectElement((NamedElementType)notification.getNewValue(), false);
                    else   
                     refreshAndRetainSelection(false);
                    updateButtonStatus();
                }
            }
        }
    }
    
    /**
     * Returns the currently selected <em>underlying model element</em>.
     * 
     * @return the selected model
     */
    private Object getCurrentlySelectedElement(){
        // get the currently first element as selected by the user
        // this will be null if no element is selected
        Object selection = ((StructuredSelection) ivTableTreeViewer.getSelection()).getFirstElement();
        // null, if nothing is selected
        if (selection instanceof FactTableEntryItem)
            return ((FactTableEntryItem)selection).getElement();
 
        return null;
    }
    
    /**
     * Refreshes the Table Tree while retaining the selection (i.e. the selected element as well
     * as all expanded elements). Also, the new selection will be recommunicated to the underlying selection
     * service.
     * @param refreshModel Set to true, if the model accessor should get refreshed as well.
     */
    public void refreshAndRetainSelection(boolean refreshModel){
        // The selected element may be null; the tree is then refreshed with nothing selected.
        refreshAndSelectElement((NamedElementType)getCurrentlySelectedElement(), refreshModel); 
    }
    
    /**
     * Refreshes the content of the Table Tree and preselects the specified model element.
     * The refresh will retain the current expanded state of its items.
     * @param element the element to be selected
     * @param refreshModel Set to true, if the model accessor should get refreshed (that is its internal state, 
     * in addition to the visualization).
     */
    public void refreshAndSelectElement(NamedElementType element, boolean refreshModel){
        // retain the current expanded elements
        Object[] initialExpandedItems = ivTableTreeViewer.getExpandedElements();
        // Model elements are stored instead of the FactTableEntryItem wrappers. When refreshModel
        // is true a new accessor is built, so old wrappers cannot be matched against the rebuilt
        // tree. Elements are matched again by identity after the refresh.
        List initialExpandedElements = new ArrayList();
               
        for (int i = 0; i < initialExpandedItems.length; i++) {
            FactTableEntryItem item = (FactTableEntryItem)initialExpandedItems[i];
            // remember the underlying elements, the tree items are looked up again after the refresh
            initialExpandedElements.add(item.getElement());
        }   

        // update the visualization (obtain the underlying model from the model
        if(refreshModel)    
            refresh();
        // or update the view only
        else    
           ivTableTreeViewer.refresh();
        // expand all tree items, then collapse them again
        ivTableTreeViewer.expandAll();
        // Expanding everything and collapsing again creates the nested tree items, so the
        // item-by-element search below can find children of rows that were never opened. The saved
        // expanded state is restored right after this.
        ivTableTreeViewer.collapseAll();
        // now rebuild the initialexpanded elements and
        // set the selections back on the viewer
        List newExpandedItems = new ArrayList();

        FactTableEntryItem item = null;
        for (Iterator it = initialExpandedElements.iterator(); it.hasNext();) {
            item = getItemForElement((NamedElementType)it.next());
            if (item != null)
                newExpandedItems.add(item);
        }
        // Elements that no longer have a row after the refresh are dropped silently.
        ivTableTreeViewer.setExpandedElements(newExpandedItems.toArray());
        
        // finally select the currently selected item
        item = getItemForElement(element);
        if (item != null){
            // The selected row is expanded one level so its children show; passing true scrolls it
            // into view.
            ivTableTreeViewer.expandToLevel(item, 1);
            ivTableTreeViewer.setSelection(new StructuredSelection(item), true);
        }
        // update the selection status of the rest of the workbench selection service
        // send a selection event with the underlying element
        notifySelectionProvider(element);
    }

    public void refresh() {
       super.refresh();
       
       // Without an editing domain or a data mart model the viewer keeps its previous providers
       // and input, but the buttons are still updated.
       if ( getEditingDomain() != null && getEditingDomain().getDataMartModel() != null )
       {
           setModel(getEditingDomain().getDataMartModel());

           // A new accessor is built on every refresh and this section is registered with it so
           // notifyChanged keeps receiving model events.
           modelAccessor = new DataMartFactTableModelAccessor(getEditingDomain());
           modelAccessor.addListener(this);
           
           ivTableTreeViewer.setContentProvider(modelAccessor);
           ivTableTreeViewer.setLabelProvider(modelAccessor);
           ivTableTreeViewer.setCellModifier(modelAccessor);
           // The content, label and cell-modifier providers are set before the input so the viewer
           // builds its rows with them.
           ivTableTreeViewer.setInput(getModel());
           
       }
       updateButtonStatus();
    }

    // ------------------------------------------------------------------
    // ------------------- private -------------------------
    // ------------------------------------------------------------------//
    
    private void openElementDetails(ISelection s) {
       // Only the first selected element is used; the tree allows single selection only.
       if (!s.isEmpty() && s instanceof StructuredSelection) {
          FactTableEntryItem item = (FactTableEntryItem) ((StructuredSelection) s).getFirstElement();

          Shell parentShell = EditorPlugin.getDefault()
             .getWorkbench()
             .getActiveWorkbenchWindow()
             .getShell();
          NamedElementType element = item.getElement();

          // get messages
          DialogMessages dm = RefactoringUtil.getDefaultDialogMessages();
          // do this for cube
          if (item.isCube()){
              dm.setTitle("CUBE_DETAILS_TITLE");//$NON-NLS-1$
              dm.setHeader("CUBE_DETAILS_HEADER");//$NON-NLS-1$
              dm.setDesc("DETAILS_DESC_CUBE");//$NON-NLS-1$
          }
          else if (item.isFactTable()){
              // do this for fact table
              dm.setTitle("FACTTABLE_DETAILS_TITLE");//$NON-NLS-1$
              dm.setHeader("FACTTABLE_DETAILS_HEADER");//$NON-NLS-1$
              dm.setDesc("DETAILS_DESC_FT");//$NON-NLS-1$
          }
          else{
              // do this for fact attribute
              dm.setTitle("FACT_DETAILS_TITLE");//$NON-NLS-1$
              dm.setHeader("FACT_DETAILS_HEADER");//$NON-NLS-1$
              dm.setDesc("DETAILS_DESC_FATT");//$NON-NLS-1$
          }
          // create the wizard page
          RefactorNamedElementDetailsPage page = new RefactorNamedElementDetailsPage(getToolkit(), dm);
          
          // open the wizard dialog here
          RefactoringUtil.openRefactorWizard(parentShell, element, modelAccessor, page);
          
       }
    }
        

    private void handleAddCubeButton() {
       // Without a data mart model nothing happens.
       if (getModel() instanceof DataMartModelType) {

          DataMartModelType dmm = (DataMartModelType) getModel();
          String id = null;
          // Default name pre-filled in the dialog; the dialog's values replace it when confirmed.
          String name= Messages.getString("DMM_CREATE_CUBE_DEFAULT");
          // open the Create Source Object Dialog with some custom titles
          NewNamedElementDialog dialog = new NewNamedElementDialog(EditorPlugin.getDefault()
             .getWorkbench()
             .getActiveWorkbenchWindow()
             .getShell(), 
             getToolkit(),
             new DialogMessages("CREATE_NEW_CUBE_TITLE", "CREATE_NEW_CUBE_HEADING", "CREATE_NEW_CUBE_MSG"),  //$NON-NLS-1$ //$NON-NLS-2$
             name, 
             dmm);

           // Any result other than cancel counts as confirmation. The resulting ADD notification
           // refreshes the tree and, with focus, selects the new cube.
           if (dialog.open() != Dialog.CANCEL) {  
               id = dialog.getId();
               name = dialog.getName();
               modelAccessor.addCube(id, name);
               
          }
       }
    }
    
    private void handleAddAttButton() {
        // check that there is at least an item selected
        StructuredSelection s = (StructuredSelection) ivTableTreeViewer.getSelection();
        if (!s.isEmpty()) {
            FactTableEntryItem item = (FactTableEntryItem) s.getFirstElement();
      
            NamedElementType selectedModel = item.getElement(); 
            String id = null;
            String name = Messages.getString("CreateBMMElementDialog.defaultFact");
            
            // open the Create Source Object Dialog with some custom titles
            NewNamedElementDialog dialog = new NewNamedElementDialog(EditorPlugin.getDefault()
                    .getWorkbench()
                    .getActiveWorkbenchWindow()
                    .getShell(), 
                    getToolkit(),
                    new DialogMessages("CREATE_NEW_FACT_TITLE", "CREATE_NEW_FACT_HEADING", "CREATE_NEW_FACT_MSG"),   //$NON-NLS-1$ //$NON-NLS-2$
                    name, 
                    selectedModel);

                  if (dialog.open() != Dialog.CANCEL) {  
                      name = dialog.getName();
                      id = dialog.getId();
                      // A cube row adds through the cube overload. An attribute row adds to its
                      // containing fact table, so the new attribute becomes a sibling.
                      if (item.isFactTable())
                          modelAccessor.addAttribute((FactTableType) item.getElement(), name, id);
                      else if (item.isCube())
                          modelAccessor.addAttribute((CubeType) item.getElement(), name, id);
                      else if (item.isAttribute())
                          modelAccessor.addAttribute((FactTableType)item.getElement().eContainer(), name, id);   
                  }       
        }
     }
     
 
    private void handleRemoveEntryButton() {
        // check that there is at least an item selected
        StructuredSelection s = (StructuredSelection) ivTableTreeViewer.getSelection();
        if (!s.isEmpty()) {
            FactTableEntryItem item = (FactTableEntryItem) s.getFirstElement();
            // remove the model element from the model. This call will also update the UI.
            modelAccessor.removeElement(item.getElement());
        }
     }

     public void updateButtonStatus() {

        TableTreeItem [] tableTreeItems  = ivTableTree.getSelection(); 
        
        // A cube can always be added, with or without a selection.
        addCubeButton.setEnabled(true);
        detailsButton.setEnabled(tableTreeItems.length != 0);
        boolean enableAddAtt = false;
        boolean enableRemove = (tableTreeItems.length != 0);
        if (tableTreeItems.length != 0){
            TableTreeItem treeItem = tableTreeItems[0];
            FactTableEntryItem item = (FactTableEntryItem) treeItem.getData();
            if (item.isFactTable()){
                // attributes can be added to the fact table if the parent cube HAS a source
                // and that source is NOT deleted or broken
                TableTreeItem parentTreeItem = treeItem.getParentItem();
                // A fact table row is expected to sit under its cube row; the cube's source object
                // decides whether attributes may be added.
                FactTableEntryItem parentItem = (FactTableEntryItem) parentTreeItem.getData();
                enableAddAtt = (parentItem.getSourceObject()!=null && !DMMHelper.isBrokenRef(parentItem.getSourceObject()));
                // Fact table rows never enable Remove.
                enableRemove = false;
            }
            else if (item.isCube()){
                CubeType theCube = (CubeType)item.getElement();
                // A cube enables Add Attribute only while it has no fact table yet and its source
                // is set and not broken.
                enableAddAtt = (theCube.getFactTable() == null && item.getSourceObject()!=null
                        && !DMMHelper.isBrokenRef(item.getSourceObject()));
            }
            else if (item.isAttribute()){  
                //enable the button if the current Cube has a context set and it is not broken or deleted
                CubeType cube = (CubeType) item.getElement().eContainer().eContainer();
                enableAddAtt = ((cube.getMonitoringContext() != null
                        && !DMMHelper.isBrokenRef(cube.getMonitoringContextObject())));
            }
        }
        removeEntryButton.setEnabled(enableRemove);        
        addAttButton.setEnabled(enableAddAtt);
     }
        
        //return the list of measures that shall not be shown in the display dialog
        private List getMeasuresToHide(FactAttributeType att){
            // A set is used because several attributes can share one source object; each appears
            // once in the returned list.
            Set result = new HashSet();
            //check if the given attribute really belongs to a cube
            if (att.eContainer() instanceof FactTableType && att.eContainer().eContainer() instanceof CubeType){
                FactTableType ft = (FactTableType) att.eContainer(); 
                CubeType cube  = (CubeType) att.eContainer().eContainer();
                // add all dimension attributes of this cube's dimensions: we cannot use them as measures
                for (Iterator dimIterator = cube.getDimension().iterator(); dimIterator.hasNext();) {
                    DimensionType aDim = (DimensionType) dimIterator.next();
                    for (Iterator dimAttIterator = aDim.getAttribute().iterator(); dimAttIterator.hasNext();) {
                        DimensionAttributeType anAtt = (DimensionAttributeType) dimAttIterator.next();
                        NamedElementType sourceObj = anAtt.getAttributeSourceObject(); 
                        if (sourceObj != null)
                            result.add(sourceObj);
                    }
                }
                // now add all the fact attributes attributes except the current one
                for (Iterator factAttIterator = ft.getAttribute().iterator(); factAttIterator.hasNext();) {
                    FactAttributeType anFa = (FactAttributeType) factAttIterator.next();
                    // we cannot check the id here, because they might be empty; use the object identity here.
                    if (att !=anFa){
                        NamedElementType sourceObj = anFa.getAttributeSourceObject(); 
                        if (sourceObj != null)
                            result.add(sourceObj);
                    }
                }
            }
            // return the distinct objects as a list
            return new ArrayList((result));            
        }
        
        
        /**
         * Determines the current selection and prepares the {@link CellEditor} for 
         * Source Element with accepted element types and hidden elements (if needed).
         */
        private void updateCellEditorStatus(){
            // get the currently marked item and set up the cell editor
            StructuredSelection s = (StructuredSelection) ivTableTreeViewer.getSelection();
            if (!s.isEmpty()) {
                FactTableEntryItem item = (FactTableEntryItem) s.getFirstElement();
                if (item.isAttribute()) {
                    // remove currently disabled elements
                    selectElementCellEditor.setDisabledElements(null);
                    // hide some of the measures so we don't create circular references on them
                    selectElementCellEditor.setHiddenElements(getMeasuresToHide((FactAttributeType)item.getElement()));
                    selectElementCellEditor.setRecur(false);
                    selectElementCellEditor.setElementTypes(new int[] { 1, 2, 0, 3 });
                    // The attribute's row sits under attribute, fact table, cube, so two
                    // eContainer steps reach the cube whose context is browsed.
                    selectElementCellEditor.setParentContext(((CubeType)item.getElement().eContainer().eContainer()).getMonitoringContextObject());
                    selectElementCellEditor.setEnableElementCreation(true);
                    selectElementCellEditor.setDialogMessages(getDialogMessages(false));
                   
                }
                else if (item.isCube()) {
                    // find all context elements that are already used by other cubes
                    Set filterMcSet = (Set) getMCsForDisable((MonitoringContextType) item.getSourceObject());
                    selectElementCellEditor.setDisabledElements(filterMcSet);
                    selectElementCellEditor.setHiddenElements(null);
                    selectElementCellEditor.setRecur(true);
                    selectElementCellEditor.setElementTypes(new int[]{13});
                    selectElementCellEditor.setEnableElementCreation(true);
                    selectElementCellEditor.setDialogMessages(getDialogMessages(true));
                }
                // set the feedback text from within the activation event of the table element
                // to the cell editor (if applicable)
                selectElementCellEditor.setActivatedText(item.getText(2));
             }
        }
        
        /**
         * Returns a set of monitoring context objects that is currently in use by cubes in the model.
         * @param currentMc the context element that should not be included in the returned set
         * @return a distinct set of already used monitoring contexts by cubes.
         */
        private Collection getMCsForDisable(MonitoringContextType currentMc){
            // Only top-level rows are scanned, so only their source objects are collected.
            TableTreeItem[] cubeTreeItems = ivTableTree.getItems();
            FactTableEntryItem  item = null;
            Set filterMcSet = new HashSet();
            for (int i = 0; i < cubeTreeItems.length; i++) {
                item = (FactTableEntryItem)cubeTreeItems[i].getData();
                // Contexts are compared with equals against currentMc; a null currentMc excludes
                // nothing, so every source in use is disabled.
                if (item.getSourceObject() != null && !item.getSourceObject().equals(currentMc))
                    filterMcSet.add(item.getSourceObject());
            }
            return filterMcSet;
        }
        
        
        
        /**
         * Returns the FactTableEntryItem for the given DataMart element
         * 
         * @param element the element to search for
         * @return {@link FactTableEntryItem} or <code>null</code> if there is no such element.
         */
        private FactTableEntryItem getItemForElement(NamedElementType element) {
            TableTreeItem tItem = getTableTreeItemForElement(element); 
            return (tItem != null && tItem.getData() instanceof FactTableEntryItem) ? (FactTableEntryItem)tItem.getData() : null;        
        }
        
        /**
         * Searches for the TableTreeItem that represents the given {@link NamedElementType} element.
         * @param element the element of interest.
         * @return the {@link TableTreeItem} representing the given element or <code>null</code> if no
         * such item exists.
         */
        private TableTreeItem getTableTreeItemForElement(NamedElementType element){
            if (element == null)
                return null;
            TableTreeItem result = null;
            TableTreeItem[] treeItems = ivTableTree.getItems();
            for (int i = 0; i < treeItems.length; i++) {
                result = getTableTreeItemForElement(treeItems[i], element);
                if (result !=null)
                    break;
            }
            return result;
        }
        
        /**
         * Returns the first recursive TableTreeItem that matches the given element or <code>null</code> if no
         * such item exists.
         * @param treeItem a TableTreeItem in which or whose children the element is looked for.
         * @param element the element of interest.
         */
        private TableTreeItem getTableTreeItemForElement(TableTreeItem treeItem, NamedElementType element){
            TableTreeItem result = null;
            if (treeItem.getData() instanceof FactTableEntryItem) {
                FactTableEntryItem item = ((FactTableEntryItem)treeItem.getData());
                // Elements are matched by identity, not equals; the search descends into children
                // only when this row does not match.
                if (item.getElement() != element) {
                     for (int i = 0; i < treeItem.getItemCount(); i++) {
                         // recursively search for the item
                         result = getTableTreeItemForElement(treeItem.getItems()[i], element);
                         if (result !=null)
                             break;
                     }
                 }
                 else
                     // found it
                     result = treeItem;
            }
            return result;    
        }
        
        /**
         * Returns if this Section currently owns the focus.
         * @return true if one of the widgets of this table section currently owns the focus.
         */
        private boolean hasFocus(){
            // Focus on any of the six widgets counts as focus in this section.
            if (!ivTableTree.isFocusControl() 
             && !ivTable.isFocusControl()  
             && !addCubeButton.isFocusControl() 
             && !addAttButton.isFocusControl() 
             && !detailsButton.isFocusControl()
             && !removeEntryButton.isFocusControl())
                return false;
            return true;
        }
        
        /**
         * Encapsulates the two standard dialog messages for the "browse for c/a" dialog
         * in a {@link DialogMessages} object.
         * @param isCube should be <code>true</code> if the select dialog is thought to return a Cube. 
         * @return the dialog messages for the SelectElement dialog. 
         */
        public DialogMessages getDialogMessages (boolean isCube){
              return isCube ? new DialogMessages("BrowseDialog.title.mc", "BrowseDialog.header.mc", "BrowseDialog.desc.mc") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                            : new DialogMessages("BrowseDialog.title.att", "BrowseDialog.header.att", "BrowseDialog.desc.att"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
                        
        /**
         * Indicate to the form that our selection has changed in some fashion, so notify the outer selection
         * service about this
         */
        private void notifySelectionProvider(){
            notifySelectionProvider(getCurrentlySelectedElement());
        }
        
        /**
         * Converts the given selectedElement object to a structured selection and sends it to the rest
         * of the workbench selection service.
         * <em>Note:</em> If the selected element is <code>null</code>, no events will be sent.
         * @param selectedElement an object (normally a {@link NamedElementType}) as an underlying model.
         */
        private void notifySelectionProvider(Object selectedElement){
            if (selectedElement != null) {
               // The selection carries the element followed by the DisplayName feature.
               IStructuredSelection iss = new StructuredSelection(new Object[] {
                  selectedElement,
                  MmPackage.eINSTANCE.getNamedElementType_DisplayName() });
               ISelectionProvider isp = ((DataMartsFormPage) getManagedForm().getContainer()).getEditorSite()
                  .getSelectionProvider();
               isp.setSelection(iss);
            }
        }
        
        
        /**
         * Method that checks whether the forms page that embeds this section is currently activated.
         * Notifications received while another page of the editor is active should be ignored.
         * @return <code>true</code>, if the form this section is part of currently selected, <code>false</code> otherwise.
         */
        private boolean isActivated(){
            boolean result = false;   
            if (getManagedForm().getContainer() instanceof DataMartsFormPage) {
                DataMartsFormPage fp = (DataMartsFormPage)getManagedForm().getContainer();
                // True only when the form page holding this section is the editor's active page;
                // any other container yields false.
                result = fp.getEditor().getActivePageInstance() == fp;
            }
            return result;
        }
}
