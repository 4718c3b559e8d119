/*
 * Shows a metric's value maps as a two-column table (trigger and expression), editable in place
 * through a trigger selection cell editor and an expression dialog cell editor. createTable()
 * builds the widgets once. Each refresh() rebuilds the column layout for key or non-key mode and,
 * when a model is set, installs a fresh MetricValueMapModelAccessor as content, label and
 * cell-modifier provider and as a listener source. The isKey flag, set by the owning page before
 * refresh, hides the trigger column for keys and switches content assist. Add, remove, selection
 * and the context menu all act through the current accessor, so they need refresh() to have run
 * with a model.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.metric;

import com.ibm.wbimonitor.xml.editor.ui.actions.EditCellAction;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.ExpressionProposalCalculatorFactory;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.TextDialogCellEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TableSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.MetricValueMapModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;

public class MetricValueMapsSection extends TableSection
{
    public static final String COPYRIGHT = 
      "Copyright Example Vendor 2006, 2010."; //$NON-NLS-1$
    
  /**
   * Key mode is set through setKey before refresh(); in this mode the trigger column is hidden and
   * rows the accessor won't let be edited are grayed.
   */
  boolean isKey = false;
  private Table             ivTable;
  /**
   * Replaced on every refresh() that has a model and cleared by disposeModelAccessor(); the
   * handlers below read it at event time, so they use the current one.
   */
  private MetricValueMapModelAccessor    modelAccessor = null; 
  private TableViewer       ivTableViewer;
  /**
   * The localized headers double as the viewer's column properties, so the cell modifier receives
   * these strings, and canModify calls pass columns[0] or columns[1] to name a column.
   */
  private String[] 			columns = {Messages.getString("MetricValueMapsSection.triggers_column"), 
          							   Messages.getString("MetricValueMapsSection.expression_column")}; 
  
  private SelectTriggerCellEditor triggerTextCellEditor = null;
  private TextDialogCellEditor expressionTextDialogCellEditor;
  
  private TableLayout ivTableLayout;
  
  public MetricValueMapsSection(IManagedForm mform)
  { 
    super(mform);    
  }
  
  public Table createTable(BeFormToolkit toolkit, Composite parent, int style)
  { 
    // The table is bound to the metric's map feature through the toolkit, and the 80 by 350 pixel
    // hints set its initial size.
    ivTable = toolkit.createTable(parent, style, MmPackage.eINSTANCE.getMetricType_Map());
    ivTable.setLinesVisible (true);
    ivTable.setHeaderVisible (true);
    GridData data = new GridData(GridData.FILL_HORIZONTAL);
    data.grabExcessHorizontalSpace = true;
    data.heightHint = 80;
    data.widthHint = 350;
    ivTable.setLayoutData(data);

    // This layout has no column data yet; refresh() replaces it with one that sets the widths for
    // the current mode.
    ivTableLayout = new TableLayout();
    
    
    ivTable.setLayout(ivTableLayout);

    TableColumn col = new TableColumn(ivTable, SWT.LEFT);
    col.setText(columns[0]);

    col = new TableColumn(ivTable, SWT.LEFT);
    col.setText(columns[1]);

    ivTableViewer = new TableViewer(ivTable);
    
    ivTableViewer.setColumnProperties(columns);

    // These must match the columns array/list above
    expressionTextDialogCellEditor = 
    	new TextDialogCellEditor(toolkit, ivTable, ivTableViewer, 1, 
    			ExpressionProposalCalculatorFactory.ProposalType.METRIC_VALUE_MAP_FIELD); 
    // Column 0 gets the trigger editor; 4 and true are passed straight to the element type and
    // single-selection arguments of SelectElementCellEditor.
    triggerTextCellEditor = new SelectTriggerCellEditor(toolkit, ivTable, 4, true);
    triggerTextCellEditor.setParentSection(getSection());
    triggerTextCellEditor.setDialogMessages(getDialogMessages()); 
    
    // The editor order must match the column order: trigger at index 0, expression at index 1.
    ivTableViewer.setCellEditors(
    		new CellEditor[] {triggerTextCellEditor, expressionTextDialogCellEditor});
    
    ivTable.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e)
      { 
        // The accessor is handed over on each selection because refresh() may have replaced it
        // since the last event.
        triggerTextCellEditor.setModelAccessor(modelAccessor);
        if (ivTable.getSelectionCount() > 0)  
        { 
          TableItem item = ivTable.getSelection()[0]; 
          // Enable/disable remove button now.
          if (modelAccessor.canModify(item.getData(), columns[1])) 
          {
            getRemoveButton().setEnabled(true);            
          }
          else 
          {
            getRemoveButton().setEnabled(false);            
          } 

          expressionTextDialogCellEditor.setEObject((MapType) item.getData());
          // The expression editor is registered with the page currently shown in the first
          // DetailsPart among the form's parts, and the loop stops at that part.
          IFormPart[]  parts = getManagedForm().getParts();
          for(int i = 0; i < parts.length; i++)
          {
            if( (Object) parts[i] instanceof DetailsPart)
            {
              DetailsPart dp =  (DetailsPart) (Object) parts[i];
              ((MultiSectionsDetailsPage)dp.getCurrentPage()).setCellEditor(expressionTextDialogCellEditor);
              break;
            }
          }            
        }
      }
    
    });
    
    //Context Menu                                    
    MenuManager contextMenu = new MenuManager("#PopupMenu"); //$NON-NLS-1$                     
    // With remove-all-when-shown, the menu is rebuilt each time it opens, so its entries follow
    // the current mode and button state.
    contextMenu.setRemoveAllWhenShown(true);
    contextMenu.addMenuListener(new IMenuListener() {
      public void menuAboutToShow(IMenuManager manager) 
      {
        triggerTextCellEditor.setModelAccessor(modelAccessor);
        
        // Keys get no trigger edit action, so only the expression action is offered for them; both
        // actions take the remove button's enabled state.
        if (!isKey())
        {
          EditCellAction action = new EditCellAction("MetricValueMapsSection.dialog.title", ivTableViewer, 0); //$NON-NLS-1$
          action.setEnabled(getRemoveButton().isEnabled());                                                
          manager.add(action);
        }

        EditCellAction action = new EditCellAction("Action.set_expression", ivTableViewer, 1); //$NON-NLS-1$
        action.setEnabled(getRemoveButton().isEnabled());                                                
        manager.add(action);
      }
    });

    Menu menu = contextMenu.createContextMenu(ivTable);
    ivTable.setMenu(menu);

    return ivTable;
  }
  
  public void refresh()
  {	  
    super.refresh();
    // A new TableLayout is needed because column data accumulates, and reusing one would append
    // two more columns' data on each refresh.
    ivTableLayout = new TableLayout();
    if (isKey)
    {
        ivTable.setLayout(ivTableLayout);
        // Weight 0 with a minimum width of 0 and no resizing collapses the trigger column, so the
        // expression column takes the whole width.
        ivTableLayout.addColumnData(new ColumnWeightData(0, 0, false)); // off screen the column wont even be hit.
        ivTableLayout.addColumnData(new ColumnWeightData(350, 100, true));
    }
    else
    {
        ivTable.setLayout(ivTableLayout);
    	// Widths split by weight 100 to 250, with minimums of 30 and 70 pixels: in a 350-pixel
    	// table the trigger column gets about 100 pixels and the expression column about 250.
    	ivTableLayout.addColumnData(new ColumnWeightData(100, 30, true));     
    	ivTableLayout.addColumnData(new ColumnWeightData(250, 70, true));	  
    }
    
    // layout() applies the new column data at once.
    ivTable.layout();
    if (getModel() != null)
    {    
    	// Each refresh binds a fresh accessor to the current model and editing domain, and that
    	// accessor also serves as content, label and cell-modifier provider.
    	modelAccessor = new MetricValueMapModelAccessor(getEditingDomain(), getModel());
        modelAccessor.setIsKey(isKey);
        modelAccessor.addListener(this);
        
    	ivTableViewer.setContentProvider(modelAccessor);
        ivTableViewer.setLabelProvider(modelAccessor);
        ivTableViewer.setCellModifier(modelAccessor);
        ivTableViewer.setInput(getModel());
        // The metric's container is cast to ContextType so the trigger dialog opens on that
        // context; any other container type would throw ClassCastException.
        triggerTextCellEditor.setContext((ContextType) ((MetricType) getModel()).eContainer() );
        if (isKey)
        {
        	// In key mode, rows whose trigger column the accessor refuses to modify are drawn in
        	// gray.
        	TableItem[] items = ivTable.getItems();
        	for (int i=0; i< items.length; i++)
        	{
        		if (!modelAccessor.canModify(items[i].getData(), columns[0]))
        		{
        			items[i].setForeground(items[i].getDisplay().getSystemColor(SWT.COLOR_GRAY));
        		}
        	}
        }
        else
        {
        	// Outside key mode, gray rows go back to the table's foreground, so no gray is left
        	// over from an earlier key refresh.
        	TableItem[] items = ivTable.getItems();
        	for (int i=0; i< items.length; i++)
        	{
        		if (items[i].getForeground().equals(items[i].getDisplay().getSystemColor(SWT.COLOR_GRAY)))
        		{
        			items[i].setForeground(ivTable.getForeground());
        		}
        	}        	
        }    
        refreshErrorStatus();

	}
  }
  
  public void refreshErrorStatus(){
		  // The accessor's error map is rebuilt first, so the column images and per-row messages
		  // below match the current model; modelAccessor must be non-null here.
		  modelAccessor.initErrorMap();
		  UiUtils.updateTableColumnImage(modelAccessor, ivTable);
	      if (ivTable != null && !ivTable.isDisposed()){
				TableItem[] items = ivTable.getItems();
				for (int i = 0; i < items.length; i++) {
					Object obj = items[i].getData();
					// Each row keeps the accessor's message for its map under the ERROR_MARKER
					// data key.
					items[i].setData("ERROR_MARKER", modelAccessor.getErrorMessage(obj)); //$NON-NLS-1$
				}
	      }
	  }
  
  public void notifyChanged(Notification notification)
  {
	  Object feature = notification.getFeature();
	  // Only changes to the map list, a map's trigger or an expression's text refresh the viewer;
	  // all other notifications are ignored.
	  if(MmPackage.eINSTANCE.getMetricType_Map().equals(feature))
	  {
		  ivTableViewer.refresh();
	  }
	  else if(MmPackage.eINSTANCE.getMapType_Trigger().equals(feature))
	  {
		  ivTableViewer.refresh();
	  }
	  else if(MmPackage.eINSTANCE.getExpressionSpecificationType_Expression().equals(feature))
	  {
		  ivTableViewer.refresh();
	  }  
  }
  
  public boolean isKey() {
	  return isKey;
  }
  
  public void setKey(boolean isKey) {
	  this.isKey = isKey;
	  
	  // Requires createTable() to have run, since it configures the expression editor created
	  // there; key maps get key-specific proposals.
	  this.expressionTextDialogCellEditor.setContentAssistType(isKey ? 
			  ExpressionProposalCalculatorFactory.ProposalType.KEY_VALUE_MAP_FIELD : 
		      ExpressionProposalCalculatorFactory.ProposalType.METRIC_VALUE_MAP_FIELD);
		
  }

  public void disposeModelAccessor(){
	  // Detaches this section from the accessor and drops it; a second call does nothing.
	  if(modelAccessor != null){
		  modelAccessor.removeListener(this);
		  modelAccessor = null;
	  }
	  
  }
  protected void handleRemoveButton(int sel)
  {        
     IStructuredSelection is = (IStructuredSelection) ivTableViewer.getSelection();
     // Only the first selected map is removed, through the accessor, before the superclass handles
     // the rest of the removal.
     MapType mapToRemove = (MapType)is.getFirstElement();
     modelAccessor.removeMap(mapToRemove);
     super.handleRemoveButton(sel);
     
     // The remove button is recomputed from whatever is selected after the removal.
     StructuredSelection ss = (StructuredSelection) ivTableViewer.getSelection();
     Object o = ss.getFirstElement();
     // Enable/disable remove button now.
     if (modelAccessor.canModify(o, columns[1])) {
       getRemoveButton().setEnabled(true);            
     }
     else {
       getRemoveButton().setEnabled(false);            
     } 
  }

  
  protected void handleAddButton()
  { 
    // The expression editor's text is applied before the accessor appends a new map.
    expressionTextDialogCellEditor.applyTextValue();
    modelAccessor.addMap();
    super.handleAddButton();
  }

  public void selectGotoObject(EObject toObject, String property)
  {  
    EObject selection = null;
    
    // Maps, references and expression specifications are walked up their containers to the
    // enclosing MapType, so a reference under a map selects that map's row. Objects of other
    // types, or with no map ancestor, leave the selection unchanged.
    if(toObject instanceof MapType || toObject instanceof ReferenceType
        || toObject instanceof ExpressionSpecificationType)
    {
      // Walk up to the enclosing map
      while(toObject != null && !(toObject instanceof MapType))
          toObject = toObject.eContainer();
      if(toObject instanceof MapType)
          selection = toObject;
    }
    
    if(selection != null)
        ivTableViewer.setSelection(new StructuredSelection(selection));
  }
  
  public TableViewer getTableViewer() {
	  return this.ivTableViewer;
  }
  
  public DialogMessages getDialogMessages()
  {
    // Each call builds new messages from resource keys for the dialog's title, header and
    // description.
    DialogMessages dm = new DialogMessages(
    		"MetricValueMapsSection.dialog.title", //$NON-NLS-1$
    		"MetricValueMapsSection.dialog.header", //$NON-NLS-1$
    		"MetricValueMapsSection.dialog.desc"); //$NON-NLS-1$
    return dm;
  } 

}
