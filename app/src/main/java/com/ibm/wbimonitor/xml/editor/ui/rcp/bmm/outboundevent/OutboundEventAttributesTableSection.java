/*
 * Shows an outbound event's maps in an editable three-column tree (name, type, expression) and
 * keeps that tree in step with the model. OutboundEventAttributesModelAccessor supplies the tree's
 * content, labels and cell edits, and performs every add and remove. createClientArea builds the
 * tree, its cell editors and the Add and Remove buttons once. refresh must follow it, because it
 * installs a fresh accessor and context menu on the viewer created there. Selecting a row sets
 * which buttons are enabled, chooses the expression editor's map and publishes the row to the
 * active editor. notifyChanged turns model notifications into row updates or full refreshes on the
 * UI thread, and registers this section as an adapter on related resources.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.outboundevent;

import com.ibm.wbimonitor.xml.compare.util.XPathConverter;
import com.ibm.wbimonitor.xml.compare.util.XPathConverter.PathSegment;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.ExpressionProposalCalculatorFactory;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BusinessMeasuresEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectElementCellEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.TextDialogCellEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.OutboundEventAttributesModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.OutboundEventAttributesModelAccessor.XsdDataTypeGrouper;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.eventdefinition501.DocumentRoot;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentListSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.util.EventTypeResolver;
import com.ibm.wbimonitor.xml.model.util.EventDefinitionParentResolver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * Form section that owns the tree widget, its viewer and the cell editors as fields. The widgets
 * and editors are built once, while the model accessor and the context menu are replaced on every
 * refresh that has a model.
 */
public class OutboundEventAttributesTableSection extends TitleFormSection {

	public static final String COPYRIGHT = "Copyright Sample Vendor 2006, 2013."; //$NON-NLS-1$

	private Tree ivTree;
	private TreeViewer ivTreeViewer;
	/**
	 * Stays null until the first refresh with a model, and again after disposeModelAccessor.
	 * Several handlers call it without a null check, so they rely on refresh having run first.
	 */
	private OutboundEventAttributesModelAccessor modelAccessor;
	/**
	 * Localized column titles. The same array serves as the viewer's column properties and as the
	 * property list passed to update, so the cell modifier receives these strings as property
	 * names.
	 */
	private String[] columns = { 
			Messages.getString("NAME_COLUMN"),	 //$NON-NLS-1$ 
			Messages.getString("TYPE_COLUMN"), //$NON-NLS-1$ 
			Messages.getString("TABLECOLUMN_NAME_EXPRESSION") }; //$NON-NLS-1$ 
	/**
	 * Editor for column 0. It is given the outbound event's context on refresh and the current
	 * accessor on every tree selection.
	 */
	private SelectElementCellEditor triggerTextCellEditor = null;
	/**
	 * Editor for column 2. It is pointed at the map that owns the selected assignment and is
	 * handed to the details page.
	 */
	private TextDialogCellEditor expressionCellEditor;
	private Button addButton, removeButton;
	private OutboundEventMapTreeMenuProvider menuProvider; 

	/**
	 * The constructor.
	 * 
	 * @param form
	 */
	public OutboundEventAttributesTableSection(IManagedForm form) {
		super(form);
	}

	/**
	 * Lays out the tree, then a right-aligned button row, then a spacer, in the parent's single
	 * grid column. It returns the parent itself as the client area.
	 */
	@Override
	public Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
				
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 2;
		parent.setLayout(gridLayout);

		// Attributes Tree
		ivTree = createTree(toolkit, parent);
		
		Composite buttonComposite = toolkit.createComposite(parent);
		buttonComposite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		createButtons(toolkit, buttonComposite);
		
		// Spacer
		createSpacer(toolkit, parent, 1);
	
	    return parent;
	}
	
	/**
	 * Creates the single-selection tree, its three weighted columns, the viewer and its cell
	 * editors, and wires the selection, double-click, hover and Enter-key handlers. It also
	 * assigns ivTree, which createClientArea then assigns again with the returned value.
	 */
	public Tree createTree(BeFormToolkit toolkit, Composite parent) {
		ivTree = toolkit.createTreeTable(parent, SWT.SINGLE | SWT.FULL_SELECTION);
		final GridData gridData =  new GridData(GridData.FILL_HORIZONTAL);
		gridData.grabExcessHorizontalSpace = true;
		gridData.heightHint         = 200;				
		gridData.widthHint         = 200;				
		ivTree.setLayoutData( gridData );
		TableLayout tableLayout = new TableLayout();
		ivTree.setLayout(tableLayout);
		
		// On each selection it updates Remove, retargets the expression editor when the row is an
		// assignment, and publishes the row through setSwitchSelection.
		ivTree.addSelectionListener(new SelectionAdapter() {
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(SelectionEvent event) {
				triggerTextCellEditor.setModelAccessor(modelAccessor);
				
				final IStructuredSelection selection = (IStructuredSelection) ivTreeViewer.getSelection();
				Object element = selection.getFirstElement();
				
				// A map row can always be removed.
				if (element instanceof MapType) {
					removeButton.setEnabled(true);
				} else if (element instanceof AssignmentSpecificationType
						|| ((element instanceof XsdDataTypeGrouper) 
								&& (((XsdDataTypeGrouper)element).getAssignment() != null))) {
					// An assignment row can be removed only while its first-column image is the
					// error marker image. Every other assignment row keeps Remove disabled.
					TreeItem item = ivTree.getSelection()[0];
					if (EditorPlugin.getDefault()
							.getImage("error_marker").equals(item.getImage())) {
						removeButton.setEnabled(true);
					} else {
						removeButton.setEnabled(false);
					}

					//	update the cell editors on the table view
					while(!(item.getData() instanceof MapType)) {
						item = item.getParentItem();
					}
					//get the parent map
					expressionCellEditor.setEObject((MapType)item.getData());
					
					// Only the first DetailsPart among the form's parts receives the editor. Its
					// current page is cast to MultiSectionsDetailsPage.
					IFormPart[] parts = getManagedForm().getParts();
					for (int i = 0; i < parts.length; i++) {
						if (parts[i] instanceof DetailsPart) {
							//set the cell editor to the details page
							((MultiSectionsDetailsPage)((DetailsPart)parts[i]).getCurrentPage()).setCellEditor(expressionCellEditor);
							break;
						}
					}
					//end of setting cell editors
				} else {
					removeButton.setEnabled(false);
				}
			
				setSwitchSelection();
			}
		});

		// Double-clicking empty space below the rows acts like Add, but only while Add is enabled.
		// Double-clicking on a row does nothing here.
		ivTree.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				if(!addButton.isEnabled())
					return;
				Point pt = new Point(e.x, e.y);
				TreeItem item = ivTree.getItem(pt);
				if (item == null) {
					handleAddButton();
				}
			};
		});
		
		// For the tooltip, it finds which column's image lies under the pointer and shows the
		// accessor's message at that column's index. Message i belongs to column i.
		ivTree.addMouseTrackListener(new MouseTrackAdapter() {
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.MouseTrackAdapter#mouseHover(org.eclipse.swt.events.MouseEvent)
			 */
			public void mouseHover(MouseEvent event) {
				String tip = null;
				Point pt = new Point(event.x, event.y);
				TreeItem item = ivTree.getItem(pt);
				
				if (item != null) {
					Object o = item.getData();
					// A grouper row reports errors through its assignment. A grouper without an
					// assignment gets no tooltip.
					if (o instanceof XsdDataTypeGrouper) {
						o = ((XsdDataTypeGrouper)o).getAssignment();
					}
					
					if (o != null) {
						String[] msgs = modelAccessor.getErrorMessage(o);
	
						if (msgs != null) {
							for (int i = 0; i < ivTree.getColumnCount(); i++) {
								Rectangle bounds = item.getImageBounds(i);
								if (bounds.contains(pt)) {
									tip = msgs[i];
									break;
								}
							}
						}	
					}
				}

				// A null tip clears any earlier tooltip once the pointer is no longer over an
				// error image.
				ivTree.setToolTipText(tip);
			}
		});
		
		// The weights sum to 100, so the columns take 35%, 15% and 50% of the width, with minimum
		// widths of 70, 30 and 100 pixels.
		TreeColumn column = new TreeColumn(ivTree, SWT.LEFT);
		column.setText(columns[0]);
		ColumnWeightData data = new ColumnWeightData(35, 70, true);
		
		tableLayout.addColumnData(data);

		column = new TreeColumn(ivTree, SWT.LEFT);
		column.setText(columns[1]);
		data = new ColumnWeightData(15, 30, true);
		tableLayout.addColumnData(data);

		column = new TreeColumn(ivTree, SWT.LEFT);
		column.setText(columns[2]);
		data = new ColumnWeightData(50, 100, true);
		tableLayout.addColumnData(data);

		// Create the cell editors
		ivTreeViewer = new TreeViewer(ivTree);
		// The cell modifier identifies the edited column by one of these localized titles.
		ivTreeViewer.setColumnProperties(columns);

		// Bound to column index 2, the expression column, with proposals of the outbound value-map
		// kind.
		expressionCellEditor = new TextDialogCellEditor(toolkit, ivTree,ivTreeViewer, 2, ExpressionProposalCalculatorFactory.ProposalType.OUTBOUND_EVENT_VALUE_MAP_FIELD);
		
		triggerTextCellEditor = new SelectElementCellEditor(toolkit, ivTree, SWT.SINGLE);
		triggerTextCellEditor.setParentSection(getSection());
		
		// Array positions match the columns. The name column uses the trigger selector, the type
		// column has no editor, and the expression column uses the text dialog.
		ivTreeViewer.setCellEditors(new CellEditor[] { triggerTextCellEditor, null, expressionCellEditor });
		// Enter starts an edit only when no editor is already active. A map row edits its trigger
		// in column 0. An assignment row, or a grouper that holds an assignment, edits its
		// expression in column 2.
		ivTreeViewer.getControl().addKeyListener(new KeyAdapter() {
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.KeyAdapter#keyPressed(org.eclipse.swt.events.KeyEvent)
			 */
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					final ISelection selection = ivTreeViewer.getSelection();
					if (!ivTreeViewer.isCellEditorActive() && !selection.isEmpty() && selection instanceof IStructuredSelection) {
						final IStructuredSelection sel = (IStructuredSelection) selection;
						Object element = sel.getFirstElement();
						if (element instanceof MapType) {
							ivTreeViewer.editElement(element,0); 
						} else if (element instanceof AssignmentSpecificationType
								|| ((element instanceof XsdDataTypeGrouper) 
										&& (((XsdDataTypeGrouper)element).getAssignment() != null))) {
							ivTreeViewer.editElement(element,2);
						}						
					}
				}
			}
		});
		
		return ivTree;	
	}
	
	/**
	 * Places Add and Remove in two equal-width columns. Remove starts disabled and is later
	 * switched by the tree's selection handler and by handleRemoveButton.
	 */
	private void createButtons(BeFormToolkit toolkit, Composite parent) {
	    GridLayout layout = new GridLayout(2, true);
	    layout.marginHeight = 0;
	    layout.marginWidth  = 0;
	    
	    // set margin height and width
		layout.marginHeight	= 5;
		layout.marginWidth	= 2;
	    parent.setLayout(layout);
	    
	    addButton = toolkit.createButton(parent, Messages.getString("ADD_BUTTON2"), SWT.PUSH); //$NON-NLS-1$
		 GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		addButton.setLayoutData(gridData);
	    addButton.addSelectionListener(new SelectionAdapter() {
	        @Override
	        public void widgetSelected(SelectionEvent e) {
				 handleAddButton();
	        }
	    });

	    removeButton = toolkit.createButton(parent, Messages.getString("REMOVE_BUTTON2"), SWT.PUSH); //$NON-NLS-1$
		 gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		removeButton.setLayoutData(gridData);
		removeButton.setEnabled(false);
	    removeButton.addSelectionListener(new SelectionAdapter() {
	        @Override
	        public void widgetSelected(SelectionEvent e) {
	        	handleRemoveButton();
	        }
	    });
	} 

	/**
	 * Turns the first selected row into a pair of a model object and the feature it stands for. It
	 * sets that pair as the selection of the active editor only when that editor is a
	 * BusinessMeasuresEditor.
	 */
	private void setSwitchSelection() {
		if (ivTree.getSelectionCount() > 0) {
			TreeItem item = ivTree.getSelection()[0];
			Object object = item.getData();
			
			Object[] selectedObjects = null;
			if (object instanceof MapType) {
				// A map row reports its trigger, not the map itself, together with the outbound
				// event's map feature.
				selectedObjects = new Object[]{((MapType)object).getTrigger(), MmPackage.eINSTANCE.getOutboundEventType_Map()};
			} else if (object instanceof AssignmentSpecificationType
					&& ((AssignmentSpecificationType)object).eContainer() != null) {
					selectedObjects = new Object[]{object, MmPackage.eINSTANCE.getAssignmentListSpecificationType_Assignment()};
			} else if ((object instanceof XsdDataTypeGrouper)
					&& (((XsdDataTypeGrouper)object).getAssignment() != null)
					&& (((XsdDataTypeGrouper)object).getAssignment().getRightValue() != null)) {
				// A grouper counts as an assignment here only when its assignment already has a
				// right value. Otherwise it is handled like any other nested data row below.
				selectedObjects = new Object[]{((XsdDataTypeGrouper)object).getAssignment(), MmPackage.eINSTANCE.getAssignmentListSpecificationType_Assignment()};
			} else {			
				//get parent which is map
				while(!(item.getParentItem().getData() instanceof MapType)) {
					item = item.getParentItem();
				}
				if ((item.getParentItem()!= null) && (item.getParentItem().getData() instanceof MapType))
					selectedObjects = new Object[]{(MapType)item.getParentItem().getData(), MmPackage.eINSTANCE.getOutboundEventType_Map()};
			}
			
			StructuredSelection textSelection = new StructuredSelection(selectedObjects);
			
			//Set selection for the emf property tab
			IEditorPart currentPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
			if (currentPart instanceof BusinessMeasuresEditor) {
				currentPart.getSite().getSelectionProvider().setSelection(textSelection);
			}
		}
	}

	/**
	 * Without a model it only runs the superclass refresh. With a model it reinstalls the
	 * accessor, the trigger context, the context menu, the Add state and the error images, and
	 * then runs the superclass refresh.
	 */
	@Override
	public void refresh()
	{
		if ( getModel() != null ) {
			OutboundEventType root = (OutboundEventType)getModel();

			// The accessor is content provider, label provider and cell modifier at once. It is
			// rebuilt from the current model on each refresh, after the previous one is released.
			disposeModelAccessor();
			modelAccessor = new OutboundEventAttributesModelAccessor(getEditingDomain(), root);
			modelAccessor.addListener(this);
			ivTreeViewer.setContentProvider(modelAccessor);
			ivTreeViewer.setLabelProvider(modelAccessor);
			ivTreeViewer.setCellModifier(modelAccessor);
			ivTreeViewer.setInput(root);
			// The trigger selector browses the context that contains this outbound event.
			triggerTextCellEditor.setContext((ContextType)root.eContainer());

			//Set the context menu provider
			MenuManager menuMgr = new MenuManager("#PopupMenu");
			// JFace empties the menu before each showing, so the provider fills it afresh for the
			// current selection.
			menuMgr.setRemoveAllWhenShown(true);
			menuProvider = new OutboundEventMapTreeMenuProvider(ivTreeViewer, (OutboundEventType)getModel(), getEditingDomain(), modelAccessor);
			menuMgr.addMenuListener(menuProvider);
			Menu oldMenu = ivTree.getMenu();
			if (oldMenu != null && !oldMenu.isDisposed()) {
				oldMenu.dispose();
			}
			Menu menu = menuMgr.createContextMenu(ivTree);
			ivTree.setMenu(menu);
			
			addButton.setEnabled(isAddButtonEnabled());
			
			refreshErrorStatus();
		}

		super.refresh();
	}
	
	/**
	 * Enables Add when the extension name resolves to an event type, or else when at least one
	 * event part has a non-empty path. Example: an unresolvable name with parts whose paths are
	 * all null or empty gives false. The same name with one part whose path is "a" gives true. No
	 * name and no parts gives false.
	 */
	private boolean isAddButtonEnabled() {
		boolean isEnabled;
		OutboundEventType model = (OutboundEventType)getModel();		
		isEnabled = (model.getExtensionName() != null) 
						|| (model.getEventPart() != null && !model.getEventPart().isEmpty());
		
		if (isEnabled) {		
			if (model.getExtensionName() != null) {
				// a resolvable extension name is enough to enable the button
				if (EventTypeResolver.resolve(getModel(), model.getExtensionName()) != null) {
					return isEnabled;
				}
				isEnabled = false;
			}
		
			if (model.getEventPart() != null && !model.getEventPart().isEmpty()) {
				isEnabled = false;			
				// The loop runs over a local copy of the event part list.
				List<EventPartType> parts = new ArrayList<EventPartType>();
				parts.addAll(model.getEventPart());
	
				for (EventPartType part : parts) {
					if (part.getPath() != null && !part.getPath().equals("")) { //$NON-NLS-1$
						isEnabled = true;
						break;
					}
				}
			}
		}
		
		return isEnabled;
	}

	/**
	 * Rebuilds the accessor's error map, then redraws the tree's column images from it. It
	 * dereferences the accessor without a check, so a refresh with a model must have run first.
	 */
	@Override
	public void refreshErrorStatus() {
		modelAccessor.initErrorMap();
		UiUtils.updateTreeColumnImage(modelAccessor, ivTree, -1);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
	 */
	public void notifyChanged(Notification notification) {
		// Return if disposed, we don't need to refresh
		if (getSection().isDisposed()) {
			return;
		}
		
		// The values are captured in finals so the deferred Runnable below can read them after
		// this method has returned.
		final Object feature = notification.getFeature();
		final int eventType = notification.getEventType();
		final Object notifier = notification.getNotifier();
		final Object newValue = notification.getNewValue();
		final Object oldValue = notification.getOldValue();
		
		// Reload the tree if the new or old value is a DocumentRoot or XSDSchema.
		if ((newValue != null && newValue instanceof DocumentRoot) 
				|| (oldValue != null && oldValue instanceof DocumentRoot)
				|| (newValue != null && newValue instanceof XSDSchema)
				|| (oldValue != null && oldValue instanceof XSDSchema)
				) {
			// In this case the method returns before both the feature dispatch and the adapter
			// bookkeeping below, so neither runs for these notifications.
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					ivTreeViewer.refresh();
					ivTreeViewer.collapseAll();
				}
			});
			
			return;
		}

		// Dispatches on the changed feature. Where the affected row can be found it uses update,
		// which redraws a single row's labels, and otherwise it falls back to a full refresh.
		Runnable run = new Runnable() {
			@Override
			public void run() {
				// Reads the viewer's current selection, which chooses between the narrow and the
				// broad paths below.
				IStructuredSelection selectionObject = ((ivTreeViewer.getSelection() != null) ? (IStructuredSelection)ivTreeViewer.getSelection() : null);
				Object selectedObject = ((selectionObject != null) ? selectionObject.getFirstElement() : null);
				
				//Check if notification contains the map property
				if (MmPackage.eINSTANCE.getOutboundEventType_Map().equals(feature)) { 
					ivTreeViewer.refresh();
				} else if (MmPackage.eINSTANCE.getReferenceType_Ref().equals(feature)) {
					// A reference change refreshes only the selected map when a map is selected,
					// and the whole tree otherwise.
					if (selectedObject != null && selectedObject instanceof MapType)
						ivTreeViewer.refresh(selectedObject);
					else 
						ivTreeViewer.refresh();
				} else if (MmPackage.eINSTANCE.getNamedElementType_Id().equals(feature) || MmPackage.eINSTANCE.getNamedElementType_DisplayName().equals(feature)) {
					//check if the name of map or assignment is changed, update the UI only, not to refresh the tree
					if (MmPackage.eINSTANCE.getNamedElementType_Id().equals(feature)
							&& notifier instanceof NamedElementType && ((NamedElementType)notifier).getDisplayName() != null ) {
						// An id change is ignored when the element also has a display name.
						// Display-name changes, and id changes on elements without a display name,
						// continue below.
						return;
					}
					
					//check if the trigger name is changed, update the UI only
					if (notifier instanceof TriggerType) {
						// Redraws only the first map whose trigger reference resolves to the
						// notifying trigger. If no map matches, nothing is redrawn.
						List<?> maps = ((OutboundEventType)getModel()).getMap();
						if (maps != null && !maps.isEmpty()) {
							for (Iterator<?> iterator = maps.iterator(); iterator.hasNext();) {
								MapType map = (MapType) iterator.next();
								if (map.getTrigger().getRefObject().equals(notifier)) {
									ivTreeViewer.update(map, columns);
									return;
								}
							}
						}
					}
					else if (notifier instanceof EventPartType) {
						// For a renamed event part, only the first-level rows under each top-level
						// map are searched. In each map, the first grouper that wraps the part
						// takes the new value as its name and is redrawn.
						TreeItem[] treeItems = ivTree.getItems();
						for (int i=0; i<treeItems.length; i++) {
							TreeItem[] treeSubItems = treeItems[i].getItems();
							for (int j = 0; j < treeSubItems.length; j++) {
								Object o = treeSubItems[j].getData();
								if (o instanceof XsdDataTypeGrouper) {
									if ( ((XsdDataTypeGrouper)o).getDataObject().equals(notifier)) {
										((XsdDataTypeGrouper)o).setName((String)newValue);
										ivTreeViewer.update(o, columns);
										break;
									}
								} 
							}
						}
						return;
					}
				} else if (MmPackage.eINSTANCE.getAssignmentSpecificationType_LeftValue().equals(feature)) {
					// A changed left value can move an assignment to another data row, so the
					// whole tree is refreshed.
					ivTreeViewer.refresh();
				} else if (MmPackage.eINSTANCE.getAssignmentListSpecificationType_Assignment().equals(feature)) {
					// Find the Assignment that is being added or removed, if there is one
					AssignmentSpecificationType assignment = null;
					// Only single ADD or REMOVE notifications that carry an assignment identify
					// one. Any other event type, such as a bulk add, leaves assignment null and
					// ends in a full refresh.
					if (eventType == Notification.ADD && newValue instanceof AssignmentSpecificationType) {
						assignment = (AssignmentSpecificationType)newValue;
					}
					else if (eventType == Notification.REMOVE && oldValue instanceof AssignmentSpecificationType) {
						assignment = (AssignmentSpecificationType)oldValue;
					}
					
					if (assignment != null && selectedObject != null) {
						// Cases: another assignment changed while something else is selected; the
						// selected assignment itself was removed; or the selected row is, or
						// wraps, the assignment and it was not removed.
						if (!selectedObject.equals(assignment) 
							&& (!(selectedObject instanceof XsdDataTypeGrouper) 
								|| !assignment.equals(((XsdDataTypeGrouper)selectedObject).getAssignment()))) {
							// Another assignment changed: update it if it is visible, otherwise refresh everything
							if (ivTreeViewer.testFindItem(assignment) != null)
								ivTreeViewer.update(assignment, columns);
							else
								ivTreeViewer.refresh();
						} else if (selectedObject.equals(assignment) && eventType == Notification.REMOVE) {
							// The selected assignment was removed: refresh its parent map if there is one
							TreeItem selectedItem = ivTree.getSelection()[0];
							if (selectedItem.getParentItem().getData() instanceof MapType)
								ivTreeViewer.refresh(selectedItem.getParentItem().getData());
							else
								ivTreeViewer.refresh(selectedObject);
						} else {
							// The selected row is the assignment, or the grouper that holds it,
							// and it was not removed. Only that row is redrawn.
							ivTreeViewer.update(selectedObject, columns);
						}
					} else {
						ivTreeViewer.refresh();
					}
				} else if (MmPackage.eINSTANCE.getAssignmentSpecificationType_RightValue().equals(feature)) {
					if (notifier instanceof AssignmentSpecificationType) {
						
						AssignmentSpecificationType assignment = (AssignmentSpecificationType)notifier;
						// If the selected row is this assignment, or a grouper that holds it, that
						// row is redrawn first, whether or not the assignment is found in the tree
						// below.
						if (assignment.equals(selectedObject)
								|| (selectedObject != null
										&& selectedObject instanceof XsdDataTypeGrouper 
										&& (assignment.equals(((XsdDataTypeGrouper)selectedObject).getAssignment())))) {
							ivTreeViewer.update(selectedObject, columns);
						} 
						
						if (ivTreeViewer.testFindItem(assignment) == null)  {
							// The assignment is not shown in the tree yet: expand the containing map
							// and walk down the left value path to find the node to update.
							String path = assignment.getLeftValue();
							// Three eContainer steps up from the assignment must reach a MapType.
							// Otherwise this cast throws ClassCastException.
							MapType containingMap = (MapType)assignment.eContainer().eContainer().eContainer();
							TreeItem parentItem = (TreeItem)ivTreeViewer.testFindItem(containingMap);
							// Expand the parent map
							if (!ivTreeViewer.getExpandedState(containingMap)) {
								ivTreeViewer.expandToLevel(containingMap, 1);
							}
							// loop through all of the children looking for the one to update
							for (TreeItem eachItem : parentItem.getItems()) {
								XsdDataTypeGrouper element;
								if (eachItem.getData() instanceof XsdDataTypeGrouper) {
									element = (XsdDataTypeGrouper)eachItem.getData();
									// A grouper that holds the same assignment, or one with an
									// equal left value, is simply redrawn.
									if (element.getAssignment() != null &&
											(assignment.equals(element.getAssignment()) || assignment.getLeftValue().equals(element.getAssignment().getLeftValue()))) {
										ivTreeViewer.update(element, columns);
									} else if (element.getDataObject() instanceof EventPartType) {
										// Try to find the match by breaking down the path and seeing
										// if this event part corresponds to it
										List<PathSegment> paths = XPathConverter.convertToEventPartPath(path, (EventPartType)element.getDataObject());
										if (paths != null) {
											// A path of two entries designates a scalar, longer ones need traversal
											if (paths.size() != 2) {									
												// Example: if segment 1 is an array with index 2,
												// the walk starts at the second child row
												// (getItem(1)). A later array segment named line
												// with index 3 first moves to the row named line,
												// then to its child named line[3]. If no child
												// matches a segment, the walk stays on the current
												// row and goes on.
												TreeItem currentItem = eachItem;
											
												// Deal with the first item being an array like (item[2]/name/firstname)
												if (paths.get(1).isArray) {
													currentItem = currentItem.getItem(paths.get(1).arrayIndex-1);
												}
												
												for (int i=2; i < paths.size(); i++) {
											
													// look in this tree item's children for the match and expand from there
													String itemToFind = paths.get(i).name;
													String itemToFindWdCtr = null;
													if (paths.get(i).isArray) {
														itemToFindWdCtr = itemToFind + "[" + paths.get(i).arrayIndex + "]"; //$NON-NLS-1$ //$NON-NLS-2$
													}
													
													// Expanding one level first makes the viewer create
													// the child items that are read next.
													ivTreeViewer.expandToLevel(currentItem.getData(), 1);
													for (TreeItem subItem : currentItem.getItems()) {
														// Every child row under an event part is assumed to
														// hold a grouper. Any other data would fail this
														// cast.
														XsdDataTypeGrouper subElement = (XsdDataTypeGrouper)subItem.getData();
														if (subElement.getName().equals(itemToFind)) {
															currentItem = subItem;
															break;
														}
													}
													
													// Expand from this element again because we could have a counter
													if (itemToFindWdCtr != null) {
														ivTreeViewer.expandToLevel(currentItem.getData(), 1);

														for (TreeItem subItem : currentItem.getItems()) {
															XsdDataTypeGrouper subElement = (XsdDataTypeGrouper)subItem.getData();
															if (subElement.getName().equals(itemToFindWdCtr)) {
																currentItem = subItem;
																break;
															}												
														}
													}
												}

												// The current item should now have the grouper object
												ivTreeViewer.update(currentItem.getData(), columns);												
											} else {
												// With exactly two segments the target is the
												// grouper itself, or, for an array, its instance at
												// arrayIndex-1. arrayIndex counts from 1, so index 1
												// selects the first instance.
												if (element.isArray) {
													// find the matching grouper in the instance list
													int instanceNum = paths.get(1).arrayIndex;
													XsdDataTypeGrouper subElement = element.getInstanceList().get(instanceNum-1);														
													ivTreeViewer.update(subElement, columns);
												} else {
													// There should be a scalar here
													ivTreeViewer.update(element, columns);
												}											
											}										
										}
									}
								}
							}
							// Returning here skips the redraw that is otherwise done for an
							// assignment other than the selected one.
							return;
							
						} else if (!assignment.equals(selectedObject)){
							// Change was made to a different one than is selected
							ivTreeViewer.update(assignment, columns);
						}
					}
				} else if (MmPackage.eINSTANCE.getOutboundEventType_ExtensionName().equals(feature)) {	
					// Add is re-evaluated every time. The tree is refreshed and collapsed only
					// when the event already has maps.
					addButton.setEnabled(isAddButtonEnabled());
					if (!((OutboundEventType)getModel()).getMap().isEmpty()){
						ivTreeViewer.refresh();
						ivTreeViewer.collapseAll();
					}
				} else if (MmPackage.eINSTANCE.getOutboundEventType_EventPart().equals(feature)) {
					// Event parts are the tree's data roots under each map, so the tree is
					// refreshed. Add depends on their paths, so its state is recomputed.
					ivTreeViewer.refresh();
					addButton.setEnabled(isAddButtonEnabled());
				} else if (MmPackage.eINSTANCE.getEventPartType_Type().equals(feature)) {
						// If the selected grouper wraps the notifying part, its derived type is
						// replaced by the part's new type object, but only when it currently holds
						// an XSD type definition, and that row is refreshed. If the notifier is
						// the grouper's derived type, only that row is refreshed. Every other case
						// refreshes and collapses the whole tree.
						if (selectedObject != null && selectedObject instanceof XsdDataTypeGrouper) {
							Object dataObject = ((XsdDataTypeGrouper)selectedObject).getDataObject();
							if (notifier.equals(dataObject)) {
								Object type = ((XsdDataTypeGrouper)selectedObject).getDerivedType();
								if (type != null && type instanceof XSDTypeDefinition) {
									((XsdDataTypeGrouper)selectedObject).setDerivedType(((EventPartType) notifier).getTypeObject());
								}
								ivTreeViewer.refresh(selectedObject);
							} else {
								Object type = ((XsdDataTypeGrouper)selectedObject).getDerivedType();
								if (notifier.equals(type)) {
									ivTreeViewer.refresh(selectedObject);
								} else {
									ivTreeViewer.refresh();
									ivTreeViewer.collapseAll();
								}
							}
						} else {
							ivTreeViewer.refresh();
							ivTreeViewer.collapseAll();
						}					
				} else if (MmPackage.eINSTANCE.getEventPartType_Path().equals(feature)) {
					// A path change can switch Add on or off and changes the tree's data rows.
					addButton.setEnabled(isAddButtonEnabled());
					ivTreeViewer.refresh();
					ivTreeViewer.collapseAll();
				}
			}
		};
		
		// On the display's own thread the dispatch runs at once. From any other thread it is
		// queued and skipped if the section is disposed by then. Either way, the adapter
		// bookkeeping below runs right away on the calling thread, possibly before a queued
		// dispatch.
		if (getSection().getDisplay().getThread() == Thread.currentThread()) {
			run.run();
		} else {
			getSection().getDisplay().asyncExec(new Runnable() {
				@Override
				public void run() {
					if (!getSection().isDisposed())
						run.run();
				}});
		}
		
		
		// Check if notification contains the extensionName property, set listener to the new cbeEventObject/refreshed one
		if (MmPackage.eINSTANCE.getOutboundEventType_ExtensionName().equals(feature)){
			// After an extension name change, this section adds itself as an adapter on the
			// resource of the event definition and of each ancestor that
			// EventDefinitionParentResolver reports, so changes there reach notifyChanged. The
			// contains checks stop it from registering twice.
			OutboundEventType outboundEvent = ((OutboundEventType)getModel());
			EventDefinitionType cbeEventObject = outboundEvent.getCbeEventObject();
			if (cbeEventObject != null) {
				if (!cbeEventObject.eResource().eAdapters().contains(this))
					cbeEventObject.eResource().eAdapters().add(this);
				EventDefinitionType parent = EventDefinitionParentResolver.resolveParent(cbeEventObject);
				// The walk ends when resolveParent returns null.
				while ( parent != null) {
					if (!parent.eResource().eAdapters().contains(this)) {
						parent.eResource().eAdapters().add(this);
					}
					parent = EventDefinitionParentResolver.resolveParent(parent);
				}
			}			
		} else if (MmPackage.eINSTANCE.getOutboundEventType_EventPart().equals(feature)){
			// For a single added event part, this section adapts the part itself and its type
			// object's resource. For a single removed part, it detaches from both.
			if (eventType == Notification.ADD)
			{
				if (newValue instanceof EventPartType && !((EventPartType)newValue).eAdapters().contains(this)) {
					((EventPartType)newValue).eAdapters().add(this);
				}
				Object type = ((EventPartType)newValue).getTypeObject();
				if ( type != null && !((EObject)type).eResource().eAdapters().contains(this)) {
					((EObject)type).eResource().eAdapters().add(this);
				}
			}
			else if (eventType == Notification.REMOVE && oldValue instanceof EventPartType) {
				if (((EventPartType)oldValue).eAdapters().contains(this)) {
					((EventPartType)oldValue).eAdapters().remove(this);
				}
				Object type = ((EventPartType)oldValue).getTypeObject();
				if ( type != null && ((EObject)type).eResource().eAdapters().contains(this)) {
					((EObject)type).eResource().eAdapters().remove(this);
				}
			}
		} else if (MmPackage.eINSTANCE.getEventPartType_Type().equals(feature)) {
			// A changed part type registers this section on the new type's resource. Nothing is
			// detached here from the previous type's resource.
			if (notifier instanceof EventPartType)  {
				Object temp = ((EventPartType)notifier).getTypeObject();
				if (temp != null && !((EObject)temp).eResource().eAdapters().contains(this)){
					((EObject)temp).eResource().eAdapters().add(this);
				}
			}
		}
		
	}

	/**
	 * Detaches this section from the accessor and drops the reference. Calling it again, or before
	 * any refresh, does nothing.
	 */
	@Override
	public void disposeModelAccessor() {
		if (modelAccessor != null) {

			modelAccessor.removeListener(this);
			modelAccessor = null;		
		}
	}
	
	/**
	 * Removes the model object behind the first selected row through the accessor. It then selects
	 * the row now at the same position under the same parent, or the row just before it. When the
	 * removed row had no parent, it only disables Remove.
	 */
	protected void handleRemoveButton() {
		ISelection sel = ivTreeViewer.getSelection();
		if (sel != null) {
			// The position is read before the removal, while the selected item is still in the
			// tree. Example: removing the third of three children (index 2) leaves two, 2 < 2
			// fails, and the row at index 1 is selected.
			int selectionItem = -1;
			TreeItem selItem = ivTree.getSelection()[0];
			TreeItem parentItem = selItem.getParentItem();
			if (parentItem != null) {
				selectionItem = parentItem.indexOf(selItem);
			} else {
				selectionItem = ivTree.indexOf(selItem);
			}
			
			Object object = selItem.getData();
			if (object instanceof MapType) {
				modelAccessor.removeMap((MapType)object);
			} else if (object instanceof AssignmentSpecificationType) {
				modelAccessor.removeAssignment((AssignmentSpecificationType)object);
			} else if (object instanceof XsdDataTypeGrouper
					&& ((XsdDataTypeGrouper)object).getAssignment() != null) {
				modelAccessor.removeAssignment(((XsdDataTypeGrouper)object).getAssignment());
			}
			
			if (parentItem != null && (selectionItem < parentItem.getItemCount() )) {
				ivTree.setSelection(parentItem.getItem(selectionItem));
			} else if (parentItem != null && parentItem.getItemCount() > 0) {
				ivTree.setSelection(parentItem.getItem(selectionItem - 1));
			} else {
				removeButton.setEnabled(false);
			}
		}
	}

	/**
	 * Opens a trigger chooser over the context that contains the outbound event. On OK it adds a
	 * map for the chosen trigger, collapses the tree and expands the last top-level row by one
	 * level.
	 */
	protected void handleAddButton() {
		ContextType context = (ContextType)((EObject)getModel()).eContainer();
		// element type to select: triggers
		int selectElementType[] = { 4 };
		SelectElementDialog selectTriggerDialog = new SelectElementDialog(getSection().getShell(), getToolkit(), context, selectElementType, false);
		selectTriggerDialog.setModelAccessor(modelAccessor);
		selectTriggerDialog.setParentSection(getSection());
		selectTriggerDialog.setDialogMessages(getDialogMessages());
		if(selectTriggerDialog.open() == Window.OK) {
			// The chosen element is cast to TriggerType before the map is added.
			Object o = selectTriggerDialog.getSelectedElement();
			modelAccessor.addMap((TriggerType)o);
			ivTreeViewer.collapseAll();
			ivTreeViewer.expandToLevel(ivTree.getItem(ivTree.getItemCount()-1).getData(), 1);
		}
	}
	
	/**
	 * Reveals and selects the row for a model object. Maps, references and assignment lists select
	 * their enclosing map. Other objects expand their enclosing map and, when the assignment's
	 * left value resolves to an event part or an XSD component, follow the path segments down to
	 * the matching row.
	 */
	public void selectGotoObject(EObject object, String feature) {
		if (object instanceof MapType || object instanceof ReferenceType || object instanceof AssignmentListSpecificationType) {
			
			// select the containing map
			while (!(object instanceof MapType)) {
				object = object.eContainer();
			}
			
			if (!(object instanceof MapType)) {
				object = null;
			}
			
			ivTreeViewer.expandToLevel(object, 1);
			ivTreeViewer.setSelection(new StructuredSelection(object));
		} else {
			// When Assignment is being selected from the validation view
			// This also applies to ExpressionSpecificationTypes
			EObject object2 = object.eContainer();
			while (!(object2 instanceof MapType)) {
				object2 = object2.eContainer();
			}
			ivTreeViewer.expandToLevel(object2, 1);
			
			// Now find the item in the table that corresponds to the assignment.  That means
			// traversing the path and expanding the tree wherever it goes
			AssignmentSpecificationType assignment = null;
			// The object is either the assignment itself or an expression whose container is the
			// assignment.
			if (object instanceof AssignmentSpecificationType) {
				assignment = (AssignmentSpecificationType)object;
			} else if (object instanceof ExpressionSpecificationType) {
				assignment = (AssignmentSpecificationType)object.eContainer();
			}
			
			// The accessor resolves the left value. Only an event part, a named XSD component or
			// an XSD attribute use leads into the path walk. Anything else falls through to
			// expanding and selecting the object itself.
			EObject lookupObject = modelAccessor.evaluatePathExpression(assignment);
			if (lookupObject != null && (lookupObject instanceof EventPartType || 
					lookupObject instanceof XSDNamedComponent || lookupObject instanceof XSDAttributeUse)) {				
				// pathIndex becomes 2 once the event part row is found, so the recursive walk
				// starts at the third segment. With exactly two segments, the event part row
				// itself is selected.
				int pathIndex = 1;
				String path = assignment.getLeftValue();
				
				// Traverse and expand the tree
				EventPartType item = null;
				List<PathSegment> paths = null;				
				
				// get the paths to the corresponding assignment
				for (Object eachPart : (List<?>) ((OutboundEventType)getModel()).getEventPart()) {
					EventPartType part = (EventPartType) eachPart;
					paths = XPathConverter.convertToEventPartPath(path, part);
					if (paths != null && !paths.isEmpty()) {
						item = part;
						break;
					}
				}
				
				// no event part matches the path
				if (item == null) {
					return;
				}

				// The map row's item is looked up here and expanded if needed, so that its child
				// rows can be read in the loop below.
				TreeItem parentItem = (TreeItem)ivTreeViewer.testFindItem(object2);

				if (!ivTreeViewer.getExpandedState(object2)) {
					ivTreeViewer.expandToLevel(object2, 1);
				}
				
				for (TreeItem eachItem : parentItem.getItems()) {

					if (eachItem.getData() instanceof XsdDataTypeGrouper) {
						XsdDataTypeGrouper element = (XsdDataTypeGrouper)eachItem.getData();
						if (element.getDataObject().equals(item)) {
							
							ivTreeViewer.expandToLevel(eachItem.getData(), 1);
							pathIndex++;
							if (pathIndex < paths.size()) {
								selectXsdAssignment(eachItem, paths, pathIndex);
							} else {
								ivTreeViewer.setSelection(new StructuredSelection(eachItem.getData()));
								return;
							}
						}
					}
				}
				return;
			}
			ivTreeViewer.expandToLevel(object, 1);
			ivTreeViewer.setSelection(new StructuredSelection(object));
		}
	}
	
	/**
	 * Searches the children of a row for the one whose name equals segment pathIndex. It expands
	 * that child (for an array segment, the instance at arrayIndex-1), then recurses with the next
	 * segment or selects the final grouper. Example: with remaining segments line (array, index 3)
	 * and sku, the row named line is found, its third instance is expanded, and the search for sku
	 * continues among that instance's children.
	 */
	private void selectXsdAssignment(TreeItem parentItem, List<PathSegment> paths, int pathIndex) {
		// Get all children of the xml element and follow the ones matching the path
		for (TreeItem eachTypeItem : parentItem.getItems()) {
			XsdDataTypeGrouper item = (XsdDataTypeGrouper)eachTypeItem.getData();
			if (item.getName().equals(paths.get(pathIndex).name)) {
				// Are we dealing with array?
				if (paths.get(pathIndex).isArray) {
					item = item.getInstanceList().get(paths.get(pathIndex).arrayIndex-1);
				}
				ivTreeViewer.expandToLevel(item, 1);
				pathIndex++;
				if (pathIndex < paths.size()) {
					// After an array step the search goes on from the viewer's item for the chosen
					// instance. Otherwise it goes on from the matched child row.
					selectXsdAssignment(paths.get(pathIndex - 1).isArray ? (TreeItem)ivTreeViewer.testFindItem(item) : eachTypeItem, paths, pathIndex);
				} else {
					ivTreeViewer.setSelection(new StructuredSelection(item));
					return;
				}
			}
		}
	}
	/**
	 * Supplies the message keys for the trigger dialog's title, header and description, plus its
	 * help context id. A new instance is created on each call.
	 */
	public DialogMessages getDialogMessages() {		
		return new DialogMessages("OutboundTable.dialog.title",
									"OutboundTable.dialog.header",
									"OutboundTable.dialog.desc",
									"com.ibm.wbpm.wid.tkit.csh.select_trigger_helpid");
	}

	/**
	 * Returns the viewer created in createTree. It is null until createTree has run.
	 */
	public TreeViewer getTreeViewer() {
		return ivTreeViewer;
	}
}
