/*
 * Shows the visualization actions of one context as a three-column tree: shape set rows, then
 * action rows, then attribute rows, each with its current model value and its last evaluation
 * result. buildShapeSetExpressionMap turns the model into shapeSetIdToActionsMap, which the
 * content provider reads and which is rebuilt on refresh and whenever an EMF notification adds or
 * removes part of the visualization. The section registers itself as an adapter on every relevant
 * model object in setModel and removes itself in disposeModelAccessor, so those two walks must
 * stay in step. Cell edits become EMF SetCommands, validation markers are gathered into
 * errorMarkerMap, and evaluate stores expression results that column 2 shows.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization;

import com.ibm.wbimonitor.xml.diagram.DiagramFormatterException;
import com.ibm.wbimonitor.xml.diagram.XPathUtil;
import com.ibm.wbimonitor.xml.diagram.XPathUtil.EvaluationResult;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.G;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.BeMarkerHolder;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.DynamicValidationHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.VisualizationPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.ReadOnlyDialogCellEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.actions.AddAttributeAction;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.actions.AssociateActionToShapeSetAction;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.actions.CreateHideShapesAction;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.actions.CreateSendHumanTaskNotificationAction;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.actions.CreateSendNotificationAction;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.actions.CreateSetColorAction;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.actions.CreateSetDiagramLinkAction;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.actions.CreateSetTextAction;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.actions.DeleteAction;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.expression.analyzer.XFunctionAndOperatorManager;
import com.ibm.wbimonitor.xml.expression.core.XPathExpressionMarker;
import com.ibm.wbimonitor.xml.model.mm.ActionType;
import com.ibm.wbimonitor.xml.model.mm.ActionsType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.HideShapesType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.PositionType;
import com.ibm.wbimonitor.xml.model.mm.PropertyNameValueType;
import com.ibm.wbimonitor.xml.model.mm.SetColorType;
import com.ibm.wbimonitor.xml.model.mm.SetDiagramLinkType;
import com.ibm.wbimonitor.xml.model.mm.SetSelectionType;
import com.ibm.wbimonitor.xml.model.mm.SetTextType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetRefType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetsType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;
import com.ibm.wbimonitor.xml.model.xpath.ParseException;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssist;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssistException;

import java.io.IOException;
import java.math.BigInteger;
import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.LocationEvent;
import org.eclipse.swt.browser.LocationListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.xml.sax.SAXException;

/**
 * The instance itself is the Adapter handed to adaptToObject, so notifyChanged below receives
 * every change on each object it was attached to, and the same instance is passed to the delete
 * and associate actions.
 */
public class ExpressionsSection extends TitleFormSection implements IEvaluateListener {
	
	public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2013"; //$NON-NLS-1$

	/**
	 * Created in createClientArea and used afterwards by the notification, highlight, evaluation
	 * and selection code.
	 */
	private VisualizationTreeViewer expressionTreeViewer;
	
	/* This is the master data structure for holding the Visualization model info based on ShapeSets, 
	 * with individual actions and their corresponding attributes grouped in a form that is easy for
	 * the treeviewer to process. */
	private Map<String,Map<ActionComposite,List<AttributeComposite>>> shapeSetIdToActionsMap
			= new HashMap<String,Map<ActionComposite,List<AttributeComposite>>>();
	/**
	 * Maps each shape set id to its display name for column 0; filled in the same pass as
	 * shapeSetIdToActionsMap and cleared with it. getColumnText falls back to the id when the name
	 * is missing or empty.
	 */
	private Map<String,String> shapeSetIdToNameMap
			= new HashMap<String,String>();
	
	/**
	 * Supplies the color swatch images shown beside color-valued attributes in column 1; its
	 * images are released in dispose.
	 */
	private VisualizationHelper.ColorImageProvider colorImageProvider = new VisualizationHelper.ColorImageProvider();
	/**
	 * Recomputed on every rebuild and extended until it differs from every shape set id, so it can
	 * differ from the plain localized label.
	 */
	private String uncategorized;	// The string literal displayed in the tree for the 'uncategorized' bucket
	/**
	 * Shared by the usage cell editor and the column 1 icon code, so both classify an attribute
	 * row the same way.
	 */
	private AttributeCompositeTypeProvider attributeCompositeTypeProvider = new AttributeCompositeTypeProvider();

	/**
	 * Bound to the tree; the Remove button both runs it and mirrors its enabled state after each
	 * selection change.
	 */
	private DeleteAction removeAction;
	private TypeValueCellEditor typeValueCellEditor;
	/**
	 * Validation problems grouped by owning action, rebuilt from scratch in refreshErrorStatus and
	 * read by the hover tooltip and by the icons of columns 0 and 1. A marker on a selection
	 * property is filed under its SetSelectionType action, with markerObject keeping the property
	 * itself so its row can be told apart from the others.
	 */
	private HashMap <ActionType, List <AttributeError>> errorMarkerMap = new HashMap <ActionType, List<AttributeError>>();
	
	boolean autoEvaluate = false;
	
	private static final int COLUMN_EXPRESSION_RESULT = 2;
	/**
	 * Column property names; ExpressionTableCellModifier dispatches on them, so their order must
	 * match the CellEditor array and the three TreeColumns created below.
	 */
	private static final String COLUMN_SHAPESET_ID_LITERAL = "COLUMN_SHAPESET_ID"; //$NON-NLS-1$
	private static final String COLUMN_EXPRESSION_USAGE_LITERAL = "COLUMN_EXPRESSION_USAGE"; //$NON-NLS-1$
	private static final String COLUMN_EXPRESSION_RESULT_LITERAL = "COLUMN_EXPRESSION_RESULT"; //$NON-NLS-1$
	
	public ExpressionsSection (IManagedForm managedForm) {
		super(managedForm);
	}
	
	/**
	 * Builds the tree and the button row beneath it. One object serves as both content and label
	 * provider, reading shapeSetIdToActionsMap; the viewer's input is only set in refresh, so
	 * until then the tree is empty.
	 */
	protected Composite createClientArea(Composite parent, final BeFormToolkit toolkit) {
		getSection().marginWidth = 0;
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.marginTop = 5;
		parent.setLayout(layout);

		// Determine the size and style of the tree table
		final Tree tableTree = toolkit.createTreeTable(parent, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 200;
		data.widthHint = 100;
		tableTree.setLayoutData(data);
		
		// This handles the tooltip for the validity error icon in the table
		tableTree.addMouseTrackListener(new MouseTrackAdapter() {
			@Override
			public void mouseHover(MouseEvent e) {
				String tooltip = null;
				
				Point p = new Point(e.x, e.y);
				TreeItem item = tableTree.getItem(p);
				if (item != null) {
					Object element = item.getData();
					if (element != null && element instanceof AttributeComposite) {
						// Only the image in column 1 carries the error overlay, so hovering
						// anywhere else on the row leaves the tooltip cleared.
						if (item.getImageBounds(1).contains(p)) {
							AttributeComposite ac = (AttributeComposite)item.getData();
							List <AttributeError> l = errorMarkerMap.get(ac.actionComposite.actionType);
							if (l != null)
								for (AttributeError ae : l) {
									if (ae != null) {
										String attrName = ac.attribute.getName();
										// A marker matches by feature name, which covers action
										// attributes, or by identity with the property object,
										// which covers selection-property rows that all share the
										// Name feature. The first match wins, so when one
										// attribute has two entries the earlier one supplies the
										// text.
										if (attrName.equals(ae.attributeName) || (ac.propertyNameValueType == ae.markerObject)) {
											tooltip = ae.message;
											break;
										}
									}
								}
						}
					}
				}
				// Setting null when nothing matched removes a tooltip left from a previous hover.
				tableTree.setToolTipText(tooltip);
			}
		});
		
		// Configure the layout of the table columns
		TableLayout tableLayout = new TableLayout();
		tableTree.setLayout(tableLayout);

		// Create the tree viewer
		expressionTreeViewer = new VisualizationTreeViewer(tableTree);
		ExpressionTreeContentProvider contentProvider = new ExpressionTreeContentProvider();
		expressionTreeViewer.setContentProvider(contentProvider);
		expressionTreeViewer.setLabelProvider(contentProvider);

		// Setup the delete actions for this table
		removeAction = new DeleteAction(expressionTreeViewer.getTree(), this);
		
		// Create the columns in the tree widget
		TreeColumn shapeSetColumn = new TreeColumn(tableTree, SWT.NONE);
		TreeColumn expressionUsageColumn = new TreeColumn(tableTree, SWT.NONE);
		TreeColumn expressionResultColumn = new TreeColumn(tableTree, SWT.NONE);
		shapeSetColumn.setText(Messages.getString("VM.Shapeset")); //$NON-NLS-1$
		expressionUsageColumn.setText(Messages.getString("VM.Usage")); //$NON-NLS-1$
		expressionResultColumn.setText(Messages.getString("VM.Result")); //$NON-NLS-1$
		// The weights split the width among the columns in creation order: a tree 400 pixels wide
		// gives 140, 140 and 120 pixels.
		tableLayout.addColumnData(new ColumnWeightData(35, true));
		tableLayout.addColumnData(new ColumnWeightData(35, true));
		tableLayout.addColumnData(new ColumnWeightData(30, true));
		
		// Prepare the cell editors for editing in the columns
		this.typeValueCellEditor = new TypeValueCellEditor(tableTree, toolkit);
		typeValueCellEditor.setTypeProvider(this.attributeCompositeTypeProvider);
		ReadOnlyDialogCellEditor resultCellEditor = new ReadOnlyDialogCellEditor(expressionTreeViewer.getTree());
		// The editor array is indexed by column: plain text for column 0, which canModify allows
		// only for renaming custom properties, the type-aware editor for the usage column, and the
		// read-only dialog for the result column.
		expressionTreeViewer.setCellEditors(new CellEditor[] { 
			new TextCellEditor(expressionTreeViewer.getTree()),
			this.typeValueCellEditor,
			resultCellEditor,
		});
		expressionTreeViewer.setColumnProperties( new String[] { 
			COLUMN_SHAPESET_ID_LITERAL,
			COLUMN_EXPRESSION_USAGE_LITERAL,
			COLUMN_EXPRESSION_RESULT_LITERAL
		});
		expressionTreeViewer.setCellModifier(new ExpressionTableCellModifier()); 
		
		// Configure sorting of the tree
		Collator collator = RuleBasedCollator.getInstance();
		// ViewerSorter compares row labels with this collator; IDENTICAL strength with full
		// decomposition treats every difference, including case and accents, as significant, so
		// such labels are ordered rather than treated as equal.
		collator.setStrength(Collator.IDENTICAL);
		collator.setDecomposition(Collator.FULL_DECOMPOSITION);
		ViewerSorter sorter = new ViewerSorter(collator);
		expressionTreeViewer.setSorter(sorter);
	
		// Create the controls at the bottom of the editor section for controlling the tree
		
		Composite controlPanel = toolkit.createComposite(parent, SWT.NONE);
		// Three grid columns: the left button panel, a zero-size spacer that takes the spare
		// width, and the right-aligned expand and collapse buttons.
		GridLayout controlPanelLayout = new GridLayout(3, false);
		controlPanelLayout.marginHeight = 0;
		controlPanelLayout.marginWidth = 0;
		controlPanelLayout.marginTop = 5;
		controlPanel.setLayout(controlPanelLayout);
		data = new GridData(GridData.FILL_HORIZONTAL);
		controlPanel.setLayoutData(data);
		
		Composite leftPanel = toolkit.createComposite(controlPanel, SWT.NONE);
		leftPanel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
		GridLayout leftPanelLayout = new GridLayout(2, false);
		leftPanelLayout.marginWidth = 0;
		leftPanelLayout.marginHeight = 0;
		leftPanel.setLayout(leftPanelLayout);					
					
		final Button addButton = toolkit.createButton(leftPanel, Messages.getString("ADD_BUTTON") + "...", SWT.PUSH); //$NON-NLS-1$ //$NON-NLS-2$
		data = new GridData (GridData.GRAB_HORIZONTAL);
		data.minimumWidth = 50;
		addButton.setLayoutData(data);		
		// Starts disabled; the listener below enables it only while the first selected row is a
		// shape set row, whose data is its id string.
		addButton.setEnabled(false);
		addButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent se) {
				addAction(toolkit);
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}			
		});
		
		// Set the enabled state of the add button, based on the item selected
		expressionTreeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				TreeItem [] treeItemSelection = expressionTreeViewer.getTree().getSelection();
				if (treeItemSelection.length > 0) {
					Object treeItemData = treeItemSelection[0].getData();
					if (treeItemData instanceof String)
						// If a new item can be created via the add button, make sure it is enabled
						addButton.setEnabled(true);
					else
						// The 'add' button enablement is not confirmed until a shape set (as indicated by a string in the tree viewer) has been selected
						addButton.setEnabled(false);
				} else 
					addButton.setEnabled(false);
			}
		});
		
		// Pressing Enter on an attribute row opens its usage cell editor
		expressionTreeViewer.getControl().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR || e.keyCode == 16777296 /* keypad enter key */) 	// Enter was hit
				{
					ISelection selection = expressionTreeViewer.getSelection();
					if (!selection.isEmpty() && selection instanceof IStructuredSelection) {
						IStructuredSelection structuredSelection = (IStructuredSelection)selection;
						Object selectedElement = structuredSelection.getFirstElement();										
						// Only attribute rows have an editable usage column, so Enter on shape set
						// or action rows does nothing.
						if (selectedElement instanceof AttributeComposite) {
							// We've selected a leaf node in the tree
							if (!expressionTreeViewer.isCellEditorActive()) {
								// No cell editor is active
								expressionTreeViewer.editElement(selectedElement, 1);
							} 
						} 
					}
				}
			}
		});
		

		
		Button removeButton = toolkit.createButton(leftPanel, Messages.getString("REMOVE_BUTTON"), SWT.PUSH); //$NON-NLS-1$
		data = new GridData (GridData.GRAB_HORIZONTAL);
		data.minimumWidth = 50;
		removeButton.setLayoutData(data);		
		// Starts disabled; the listener below copies removeAction's enabled state after each
		// selection change.
		removeButton.setEnabled(false);
		removeButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent se) {
				removeAction();
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}			
		});

		// Set the enabled state of the remove button on item selection
		expressionTreeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				removeButton.setEnabled(removeAction.isEnabled());
			}
		});
		
		Composite spacer = toolkit.createComposite(controlPanel, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.heightHint = 0;
		data.widthHint = 0;
		spacer.setLayoutData(data);
		
		Composite rightPanel = toolkit.createComposite(controlPanel, SWT.NONE);
		rightPanel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		GridLayout rightPanelLayout = new GridLayout(2, false);
		rightPanelLayout.marginWidth = 0;
		rightPanelLayout.marginHeight = 0;
		rightPanel.setLayout(rightPanelLayout);					
					
		// Create expand all button
		Button expandAllButton = toolkit.createButton(rightPanel, Messages.getString("VM.ExpandAll"), SWT.PUSH);			 //$NON-NLS-1$
		GridData expandBtnData = new GridData (GridData.GRAB_HORIZONTAL);
		expandBtnData.minimumWidth = 50;
		expandAllButton.setLayoutData(expandBtnData);
		expandAllButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent se) {
				// expandAll opens every level, down to the attribute rows.
				expressionTreeViewer.expandAll();
			}
			public void widgetDefaultSelected(SelectionEvent se) {}
		});
		
		// Create collapse all button
		Button collapseAllButton = toolkit.createButton(rightPanel, Messages.getString("VM.CollapseAll"), SWT.PUSH);		 //$NON-NLS-1$
		GridData collapseBtnData = new GridData (GridData.GRAB_HORIZONTAL);
		collapseBtnData.minimumWidth = 50;
		collapseAllButton.setLayoutData(collapseBtnData);
		collapseAllButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent se) {
				expressionTreeViewer.collapseAll();
			}
			public void widgetDefaultSelected(SelectionEvent se) {}
		});
	
		// Propagate tree selections to the editor's selection provider
		expressionTreeViewer.addSelectionChangedListener(new ExpressionTreeSelectionChangedListener());
		
		// The context menu is filled anew on each opening by ExpressionTableMenuListener.
		buildMenu();
		
		return parent;
	}

	/**
	 * Removes this adapter from each object setModel attached it to, along the same path:
	 * visualization, actions container, each action with its refs, text position and selection
	 * properties, the shape sets, the context chain, the model's container, the monitor and its
	 * visual model. Nothing is done when the model is null or has no resource.
	 */
	public void disposeModelAccessor() {
		if (this.getModel() != null && this.getModel().eResource() != null) {
			String pathToObject = VisualizationHelper.getAbsolutePathToObject(getModel());
			VisualizationType vis = VisualizationHelper.getVisualization(pathToObject, getModel());
			if (vis != null) {
				vis.eAdapters().remove(this);
	
				ActionsType actions = vis.getActions();
				if (actions != null) {
					actions.eAdapters().remove(this);
	
					// G.cast gives typed views of the model lists; both notification kinds are
					// SetSelectionType and are unhooked the same way.
					List<SetColorType> setColor = G.cast(actions.getSetColor());
					List<SetTextType> setText = G.cast(actions.getSetText());
					List<HideShapesType> hideShapes = G.cast(actions.getHideShapes());
					List<SetDiagramLinkType> setDiagramLink = G.cast(actions.getSetDiagramLink());
					List<SetSelectionType> sendNotification = G.cast(actions.getSendNotification());
					List<SetSelectionType> sendHumanTaskNotification = G.cast(actions.getSendHumanTaskNotification());
	
					for (SetColorType action : setColor) {
						action.eAdapters().remove(this);
						List<ShapeSetRefType> shapeSetList = G.cast(action.getShapeSet());
	
						for (ShapeSetRefType ref : shapeSetList) {
							ref.eAdapters().remove(this);
						}
					}
	
					for (SetTextType action : setText) {
						action.eAdapters().remove(this);
						ShapeSetRefType shapeSet = action.getShapeSet();
	
						// A text action has at most one shape set ref, which may be absent.
						if (shapeSet != null)
							shapeSet.eAdapters().remove(this);
	
						PositionType position = action.getTextPosition();
	
						if (position != null) {
							removeAdaptToObject(position, this);
						}
					}
	
					for (HideShapesType action : hideShapes) {
						action.eAdapters().remove(this);
						List<ShapeSetRefType> shapeSetList = G.cast(action.getShapeSet());
	
						for (ShapeSetRefType ref : shapeSetList) {
							ref.eAdapters().remove(this);
						}
					}
	
					for (SetDiagramLinkType action : setDiagramLink) {
						action.eAdapters().remove(this);
						List<ShapeSetRefType> shapeSetList = G.cast(action.getShapeSet());
	
						for (ShapeSetRefType ref : shapeSetList) {
							ref.eAdapters().remove(this);
						}
					}
	
					for (SetSelectionType action : sendNotification) {
						action.eAdapters().remove(this);
						List<ShapeSetRefType> shapeSetList = G.cast(action.getShapeSet());
	
						for (ShapeSetRefType ref : shapeSetList) {
							ref.eAdapters().remove(this);
						}
	
						List<PropertyNameValueType> nameValueList = G.cast(action.getSelectionProperty());
	
						for (PropertyNameValueType nameValue : nameValueList) {
							removeAdaptToObject(nameValue, this);
						}
					}
	
					for (SetSelectionType action : sendHumanTaskNotification) {
						action.eAdapters().remove(this);
						List<ShapeSetRefType> shapeSetList = G.cast(action.getShapeSet());
	
						for (ShapeSetRefType ref : shapeSetList) {
							ref.eAdapters().remove(this);
						}
	
						List<PropertyNameValueType> nameValueList = G.cast(action.getSelectionProperty());
	
						for (PropertyNameValueType nameValue : nameValueList) {
							removeAdaptToObject(nameValue, this);
						}
					}
				}
	
				ShapeSetsType shapesets = vis.getShapeSets();
				if (shapesets != null) {
					shapesets.eAdapters().remove(this);
	
					List<ShapeSetType> shapesetList = G.cast(shapesets.getShapeSet());
	
					for (ShapeSetType shapeset : shapesetList) {
						shapeset.eAdapters().remove(this);
					}
				}
			}
	
			// Monitoring contexts are unhooked recursively through their nested contexts, matching
			// adaptMonitoringContext; KPI contexts are unhooked alone.
			ContextType context = VisualizationHelper.getContext(this.getModel());
			
			if (context instanceof MonitoringContextType)
				this.unadaptMonitoringContext((MonitoringContextType)context);
			else if (context instanceof KPIContextType)
				this.unadaptKpiContext((KPIContextType)context);
			
			// The monitor is used without a null check, so the model must sit inside a monitor
			// when this runs.
			MonitorType monitorType = VisualizationHelper.getMonitorTypeFromChld(this.getModel());
			
			removeAdaptToObject(monitorType.getVisualModel(), this);
			removeAdaptToObject(getModel().eContainer(), this);
			removeAdaptToObject(monitorType, this);
		}
	}
	
	
	/**
	 * Dispatches on the changed feature in two chains. The first handles additions and non-null
	 * sets: it adapts the new objects, rebuilds the map, refreshes the tree and then selects and
	 * expands the affected action. The second handles removals and sets to null: it removes the
	 * adapter from the old objects and rebuilds. Plain value changes such as a condition or a
	 * color only need a label refresh, because the composites read those values live from the
	 * model.
	 */
	public void notifyChanged(Notification notification) {
		Object feature = notification.getFeature();

		if (feature != null) {
			((EStructuralFeature) notification.getFeature()).getName();

			// This branch matches any event type with a non-null new value, so a SET that installs
			// a visual model is handled here; the SET-to-null case is handled near the end of this
			// chain.
			if (MmPackage.eINSTANCE.getMonitorType_VisualModel().equals(feature) && notification.getNewValue() != null) {
				// A visual model was set: adapt to it and rebuild the action composite mapping and the tree
				adaptToObject(notification.getNewValue(), this);
				buildShapeSetExpressionMap(getModel());
				expressionTreeViewer.refresh();
			}
			// Events in the Visualization
			else if (MmPackage.eINSTANCE.getVisualModelType_Visualization().equals(feature) && 
					(notification.getEventType() == Notification.ADD || notification.getEventType() == Notification.ADD_MANY)) {
				if (notification.getNewValue() != null) {
					// Attach only to a Visualization of the current context; ADD_MANY gives a list
					List<?> added = notification.getNewValue() instanceof List ? (List<?>)notification.getNewValue() : Collections.singletonList(notification.getNewValue());
					for (Object addedObject : added) {
					VisualizationType vis = (VisualizationType)addedObject;

					// Other visualizations in the same visual model are ignored; only the one
					// whose context object is this section's model is adopted.
					if (vis.getContextObject() == this.getModel()) {
						adaptToObject(vis, this);
						buildShapeSetExpressionMap(this.getModel());
						expressionTreeViewer.refresh();
					}
					}
				}
			} else if (MmPackage.eINSTANCE.getVisualizationType_Actions().equals(feature)) {
				// Only the adapter is attached here; the map is not rebuilt for this change.
				if (notification.getNewValue() != null) {
					adaptToObject(notification.getNewValue(), this);
				}
			} else if ((MmPackage.eINSTANCE.getActionsType_SetColor().equals(feature) ||
					MmPackage.eINSTANCE.getActionsType_SetText().equals(feature) ||
					MmPackage.eINSTANCE.getActionsType_HideShapes().equals(feature) ||
					MmPackage.eINSTANCE.getActionsType_SendNotification().equals(feature) ||
					MmPackage.eINSTANCE.getActionsType_SendHumanTaskNotification().equals(feature) ||
					MmPackage.eINSTANCE.getActionsType_SetDiagramLink().equals(feature)) &&
					(notification.getEventType() == Notification.ADD || notification.getEventType() == Notification.ADD_MANY)) {
				// A new action is placed by buildShapeSetExpressionMap; refreshTree then reopens
				// action rows that were open, since the rebuild replaces every composite.
				if (notification.getNewValue() != null) {
					adaptToObject(notification.getNewValue(), this);
					buildShapeSetExpressionMap(this.getModel());
					refreshTree();
				}
			} else if (MmPackage.eINSTANCE.getActionType_Condition().equals(feature) && notification.getEventType() == Notification.SET) {
				// The composites hold no copies of values, so a relabel is enough to show the new
				// condition.
				this.expressionTreeViewer.refresh();
			} else if (MmPackage.eINSTANCE.getSetColorType_FillColor().equals(feature) && notification.getEventType() == Notification.SET) {
				this.expressionTreeViewer.refresh();
			} else if (MmPackage.eINSTANCE.getSetColorType_OutlineColor().equals(feature) && notification.getEventType() == Notification.SET) {
				this.expressionTreeViewer.refresh();
			} else if ((MmPackage.eINSTANCE.getSetColorType_ShapeSet().equals(feature) ||
					MmPackage.eINSTANCE.getHideShapesType_ShapeSet().equals(feature) ||
					MmPackage.eINSTANCE.getSetSelectionType_ShapeSet().equals(feature) ||
					MmPackage.eINSTANCE.getSetDiagramLinkType_ShapeSet().equals(feature)) &&
					(notification.getEventType() == Notification.ADD || notification.getEventType() == Notification.ADD_MANY)) {
				if (notification.getNewValue() != null) {
					adaptToObject(notification.getNewValue(), this);
					buildShapeSetExpressionMap(getModel());
					refreshTree();
					
					// Selects the action under each shape set the added refs name, before
					// expanding it below.
					highlightAction(notification);
					
					// The new value is either a single shape set reference or a list of them
					ActionType actionType = null;
					
					if (notification.getNewValue() instanceof List) {
						List newValue = (List)notification.getNewValue();
						
						if (!newValue.isEmpty())
							actionType = (ActionType)((ShapeSetRefType)newValue.get(0)).eContainer();
					} else if (notification.getNewValue() instanceof ShapeSetRefType) {
						actionType = (ActionType)((EObject)notification.getNewValue()).eContainer();
					}
					
					// Level 2 opens the action row so its attribute rows show.
					ActionComposite actionComposite = locateActionComposite(actionType);				
					expressionTreeViewer.expandToLevel(actionComposite, 2);
				}
			} else if (MmPackage.eINSTANCE.getSetTextType_ShapeSet().equals(feature) && notification.getEventType() == Notification.SET) {
				if (notification.getNewValue() != null) {
					adaptToObject(notification.getNewValue(), this);
					buildShapeSetExpressionMap(getModel());
					refreshTree();
					
					highlightAction(notification);
				
					ActionComposite action = locateActionComposite(
							(ActionType)((EObject)notification.getNewValue()).eContainer());				
					expressionTreeViewer.expandToLevel(action, 2);
				}
			} 
			else if (MmPackage.eINSTANCE.getSetTextType_TextColor().equals(feature) && notification.getEventType() == Notification.SET) {
				this.expressionTreeViewer.refresh();
			} else if (MmPackage.eINSTANCE.getSetTextType_TextValue().equals(feature) && notification.getEventType() == Notification.SET) {
				this.expressionTreeViewer.refresh();
			} else if (MmPackage.eINSTANCE.getSetTextType_TextPosition().equals(feature) && notification.getEventType() == Notification.SET) {
				// A new text position adds x and y rows to its action, so the map is rebuilt
				// rather than just relabelled.
				if (notification.getNewValue() != null) {
					adaptToObject(notification.getNewValue(), this);
					buildShapeSetExpressionMap(getModel());
					refreshTree();
					
					highlightAction(notification);
					
					// The position's container is its SetTextType, which is the action to expand.
					ActionComposite actionComposite = locateActionComposite(
							(ActionType)((EObject)notification.getNewValue()).eContainer());				
					expressionTreeViewer.expandToLevel(actionComposite, 2);
				}
			} 
			else if (MmPackage.eINSTANCE.getPositionType_X().equals(feature) && notification.getEventType() == Notification.SET) {
				this.expressionTreeViewer.refresh();
			} else if (MmPackage.eINSTANCE.getPositionType_Y().equals(feature) && notification.getEventType() == Notification.SET) {
				this.expressionTreeViewer.refresh();
			} else if (MmPackage.eINSTANCE.getSetDiagramLinkType_TargetContext().equals(feature) && notification.getEventType() == Notification.SET) {
				this.expressionTreeViewer.refresh();
			} else if (MmPackage.eINSTANCE.getSetSelectionType_SelectionProperty().equals(feature) &&
						(notification.getEventType() == Notification.ADD || notification.getEventType() == Notification.ADD_MANY)) {
				if (notification.getNewValue() != null) {
					Object element = notification.getNewValue();
					adaptToObject(element, this);
					buildShapeSetExpressionMap(getModel());
					refreshTree();
					// Finds the new property's row so the code can tell whether it is shown at
					// all.
					AttributeComposite attributeComposite = locateAttributeComposite(
						((ActionType)((EObject)element).eContainer()),
						MmPackage.eINSTANCE.getPropertyNameValueType_Name(), element);
					
					/* If the selected item is a predefined property of notification/human task selection, then we want to just select the action, 
					 * because the attribute in the tree isn't visible */
					boolean predefinedAttributeName = attributeComposite != null ? VisualizationHelper.isPredefinedAttribute(attributeComposite) : true;
					
					// A null lookup also counts as predefined; that covers the human task property
					// createActionComposite leaves out, whose action row is selected instead.
					if (predefinedAttributeName)
						highlightAction(notification);
					else
						highlightAttribute(notification);
					
					ActionComposite actionComposite = locateActionComposite(
							(ActionType)((EObject)element).eContainer());	
					expressionTreeViewer.expandToLevel(actionComposite, 2);
				}
			} else if (MmPackage.eINSTANCE.getPropertyNameValueType_Name().equals(feature) && notification.getEventType() == Notification.SET) {
				this.expressionTreeViewer.refresh();
			} else if (MmPackage.eINSTANCE.getPropertyNameValueType_Value().equals(feature) && notification.getEventType() == Notification.SET) {
				this.expressionTreeViewer.refresh();
			} 
			else if (MmPackage.eINSTANCE.getVisualizationType_ShapeSets().equals(feature) &&
					notification.getEventType() == Notification.SET) {
				// A newly set shape sets container changes the buckets, so the map is rebuilt.
				if (notification.getNewValue() != null) {
					adaptToObject(notification.getNewValue(), this);
					buildShapeSetExpressionMap(getModel());
					refreshTree();
				}
			} else if (MmPackage.eINSTANCE.getShapeSetsType_ShapeSet().equals(feature) &&
					(notification.getEventType() == Notification.ADD || notification.getEventType() == Notification.ADD_MANY)) {
				if (notification.getNewValue() != null) {
					adaptToObject(notification.getNewValue(), this);
					buildShapeSetExpressionMap(getModel());
					refreshTree();
				}
			} else if (MmPackage.eINSTANCE.getMonitorDetailsModelType_MonitoringContext().equals(feature) &&
					(notification.getEventType() == Notification.ADD || notification.getEventType() == Notification.ADD_MANY)) {
				if (notification.getNewValue() != null) {
					// Adding a monitoring or KPI context attaches the adapter to it and rebuilds,
					// which re-runs the path-based visualization lookup.
					adaptToObject(notification.getNewValue(), this);
					buildShapeSetExpressionMap(getModel());
					refreshTree();
				}
			} else if (MmPackage.eINSTANCE.getKPIModelType_KpiContext().equals(feature) &&
					(notification.getEventType() == Notification.ADD || notification.getEventType() == Notification.ADD_MANY)) {
				if (notification.getNewValue() != null) {
					adaptToObject(notification.getNewValue(), this);
					buildShapeSetExpressionMap(getModel());
					refreshTree();
				}
			}
			else if (MmPackage.eINSTANCE.getMonitorType_VisualModel().equals(feature)
						&& notification.getEventType() == Notification.SET) {
				// Only the null case applies here; a non-null SET of the visual model already
				// matched the first branch of this chain.
				if (notification.getNewValue() == null) {
					removeAdaptToObject(notification.getOldValue(), this);
					buildShapeSetExpressionMap(getModel());
					refreshTree();
				}
			}
			
			// Second, independent chain: the removal side of the additions above.
			if (MmPackage.eINSTANCE.getVisualModelType_Visualization().equals(feature) &&
					(notification.getEventType() == Notification.REMOVE || notification.getEventType() == Notification.REMOVE_MANY)) {
				// A Visualization was removed from the visual model. Remove the adapters from it.
				removeAdaptToObject(notification.getOldValue(), this);
				buildShapeSetExpressionMap(this.getModel());
				refreshTree();
			} else if (MmPackage.eINSTANCE.getVisualizationType_Actions().equals(feature) && notification.getEventType() == Notification.SET) {
				if (notification.getNewValue() == null) {
					removeAdaptToObject(notification.getOldValue(), this);
				}
			} else if ((MmPackage.eINSTANCE.getActionsType_SetColor().equals(feature) ||
					MmPackage.eINSTANCE.getActionsType_SetText().equals(feature) ||
					MmPackage.eINSTANCE.getActionsType_HideShapes().equals(feature) ||
					MmPackage.eINSTANCE.getActionsType_SendNotification().equals(feature) ||
					MmPackage.eINSTANCE.getActionsType_SendHumanTaskNotification().equals(feature) ||
					MmPackage.eINSTANCE.getActionsType_SetDiagramLink().equals(feature)) &&
					(notification.getEventType() == Notification.REMOVE || notification.getEventType() == Notification.REMOVE_MANY)) {
				// getOldValue is one action or, for REMOVE_MANY, a list; removeAdaptToObject
				// handles both.
				removeAdaptToObject(notification.getOldValue(), this);
				buildShapeSetExpressionMap(this.getModel());
				refreshTree();
			} 
			else if ((MmPackage.eINSTANCE.getSetColorType_ShapeSet().equals(feature) ||
					MmPackage.eINSTANCE.getHideShapesType_ShapeSet().equals(feature) ||
					MmPackage.eINSTANCE.getSetSelectionType_ShapeSet().equals(feature) ||
					MmPackage.eINSTANCE.getSetDiagramLinkType_ShapeSet().equals(feature)) &&
					(notification.getEventType() == Notification.REMOVE || notification.getEventType() == Notification.REMOVE_MANY)) {
				removeAdaptToObject(notification.getOldValue(), this);
				buildShapeSetExpressionMap(getModel());
				refreshTree();
			} else if (MmPackage.eINSTANCE.getSetTextType_ShapeSet().equals(feature) && notification.getEventType() == Notification.SET) {
				// The text action's ref is single-valued, so its removal arrives as a SET to null
				// rather than a REMOVE.
				if (notification.getNewValue() == null) {
					removeAdaptToObject(notification.getOldValue(), this);
					buildShapeSetExpressionMap(getModel());
					refreshTree();
				}
			}			
			else if (MmPackage.eINSTANCE.getSetTextType_TextPosition().equals(feature) && notification.getEventType() == Notification.SET) {
				if (notification.getNewValue() == null) {
					removeAdaptToObject(notification.getOldValue(), this);
					buildShapeSetExpressionMap(getModel());
					refreshTree();
				}
			}
			else if (MmPackage.eINSTANCE.getVisualizationType_ShapeSets().equals(feature) && notification.getEventType() == Notification.SET) {
				if (notification.getNewValue() == null) {
					removeAdaptToObject(notification.getOldValue(), this);
					buildShapeSetExpressionMap(getModel());
					refreshTree();
				}
			} else if (MmPackage.eINSTANCE.getShapeSetsType_ShapeSet().equals(feature) &&
					(notification.getEventType() == Notification.REMOVE || notification.getEventType() == Notification.REMOVE_MANY)) {
				removeAdaptToObject(notification.getOldValue(), this);
				buildShapeSetExpressionMap(getModel());
				refreshTree();
			} else if (MmPackage.eINSTANCE.getSetSelectionType_SelectionProperty().equals(feature) &&
					(notification.getEventType() == Notification.REMOVE || notification.getEventType() == Notification.REMOVE_MANY)) {
				removeAdaptToObject(notification.getOldValue(), this);
				buildShapeSetExpressionMap(getModel());
				refreshTree();
			} else if (MmPackage.eINSTANCE.getMonitorDetailsModelType_MonitoringContext().equals(feature) &&
					(notification.getEventType() == Notification.REMOVE || notification.getEventType() == Notification.REMOVE_MANY)) {
				removeAdaptToObject(notification.getOldValue(), this);
				buildShapeSetExpressionMap(getModel());
				refreshTree();
			} else if (MmPackage.eINSTANCE.getKPIModelType_KpiContext().equals(feature) &&
					(notification.getEventType() == Notification.REMOVE || notification.getEventType() == Notification.REMOVE_MANY)) {
				removeAdaptToObject(notification.getOldValue(), this);
				buildShapeSetExpressionMap(getModel());
				refreshTree();
			}
			
		}		
	}

	// Registers the adapter on a notifier, or on each element of a list,
	// so that this section is notified of model changes.
	private void adaptToObject(Object o, Adapter adapter) {
		// The contains check keeps the adapter from being added twice, which would make
		// notifyChanged run twice per change. Only the object itself is adapted, not its contents,
		// and null or other types fall through without effect.
		if (o instanceof Notifier && !((Notifier) o).eAdapters().contains(adapter)) {
			((List<Adapter>)G.cast(((Notifier) o).eAdapters())).add(adapter);
		} else if (o instanceof List) {
			// ADD_MANY delivers a list, so each element is handled recursively; nested lists work
			// the same way.
			List l = (List) o;
			
			for (int i = 0; i < l.size(); ++i)
				adaptToObject(l.get(i), adapter);
			
			return;
		}
	}

	/**
	 * Mirror of adaptToObject: removes the adapter from a notifier or from each element of a list
	 * and ignores anything else, including null.
	 */
	private void removeAdaptToObject(Object o, Adapter adapter) {
		if (o instanceof Notifier && ((Notifier) o).eAdapters().contains(adapter)) {
			((Notifier) o).eAdapters().remove(adapter);
		} else if (o instanceof List) {
			List l = (List) o;
			
			for (int i = 0; i < l.size(); ++i)
				removeAdaptToObject(l.get(i), adapter);
			
			return;
		}
	}
	
	/**
	 * Attaches to the context and then, depth first, to each nested monitoring context, so changes
	 * anywhere in the subtree reach notifyChanged.
	 */
	private void adaptMonitoringContext(MonitoringContextType context) {
		this.adaptToObject(context, this);
		
		List<MonitoringContextType> subcontexts = G.cast(context.getMonitoringContext());
		
		for (MonitoringContextType subcontext : subcontexts) {
			this.adaptMonitoringContext(subcontext);
		}
	}
	
	private void adaptKpiContext(KPIContextType context) {
		this.adaptToObject(context, this);
	}
	
	/**
	 * Undoes adaptMonitoringContext over the same subtree.
	 */
	private void unadaptMonitoringContext(MonitoringContextType context) {
		this.removeAdaptToObject(context, this);
		
		List<MonitoringContextType> subcontexts = G.cast(context.getMonitoringContext());
		
		for (MonitoringContextType subcontext : subcontexts) {
			this.unadaptMonitoringContext(subcontext);
		}
	}
	
	private void unadaptKpiContext(KPIContextType context) {
		this.removeAdaptToObject(context, this);
	}
	
	/**
	 * Searches every bucket and returns the first composite whose action is the same object, or
	 * null. An action referencing several shape sets has one composite per bucket, and HashMap
	 * iteration order decides which is returned.
	 */
	private ActionComposite locateActionComposite(ActionType action) {
		// A null action is rejected with an exception rather than a null result.
		if (action == null)
			throw new NullPointerException("action must not be null"); //$NON-NLS-1$
		
		ActionComposite result = null;
		
		Set<String> keys = this.shapeSetIdToActionsMap.keySet();
		
		for (Iterator<String> iter = keys.iterator(); iter.hasNext() && result == null;) {
			String key = iter.next();
			Map<ActionComposite,List<AttributeComposite>> value = this.shapeSetIdToActionsMap.get(key);
			
			if (value != null)
				for (Iterator<ActionComposite> iter2 = value.keySet().iterator(); iter2.hasNext();) {
					ActionComposite actionComposite = iter2.next();
					
					if (action == actionComposite.actionType) {
						result = actionComposite;
						break;
					}
				}
		}
		
		return result;
	}
	
	/**
	 * Prefers the composite in the named bucket and falls back to the uncategorized bucket, which
	 * holds actions whose refs match no shape set. If the first loop already matched, actionList
	 * still points at that bucket and the second loop finds the same composite again.
	 */
	private ActionComposite locateActionComposite(String shapesetId, ActionType action) {
		// Look under the indicated shapeset first
		ActionComposite result = null;
		Map<ActionComposite,List<AttributeComposite>> actionList = this.shapeSetIdToActionsMap.get(shapesetId);
		
		if (actionList != null)
			for (Iterator<ActionComposite> iter2 = actionList.keySet().iterator(); iter2.hasNext();) {
				ActionComposite actionComposite = iter2.next();
				
				if (action == actionComposite.actionType) {
					result = actionComposite;
					break;
				}
			}
			
		// If the action isn't found in the indicated shapeset bucket, look in the 'uncategorized' bucket
		if (result == null)
			actionList = this.shapeSetIdToActionsMap.get(this.uncategorized);
		
		// if uncategorized bucket exists, either with or without the passed action
		if (actionList != null)
			for (Iterator<ActionComposite> iter2 = actionList.keySet().iterator(); iter2.hasNext();) {
				ActionComposite actionComposite = iter2.next();
				
				if (action == actionComposite.actionType) {
					result = actionComposite;
					break;
				}
			}
		
		return result;
	}
	
	/**
	 * Returns the row of one selection property, matched with equals, inside the bucket of
	 * whichever composite locateActionComposite finds for the action. Only the property Name
	 * feature is handled; any other feature, a null argument or an unknown action gives null.
	 */
	private AttributeComposite locateAttributeComposite(ActionType action, EStructuralFeature attribute, Object modelObject) {
		if (action == null || attribute == null || modelObject == null) {
			Logger.log("locateAttributeComposite: argument is null so return"); //$NON-NLS-1$
			return null;
		}
		
		AttributeComposite result = null;
		
		if (MmPackage.eINSTANCE.getPropertyNameValueType_Name().equals(attribute)) {
			ActionComposite actionComposite = locateActionComposite(action);
			
			if (actionComposite != null) {
				String shapesetId = actionComposite.referencedShapeSetId;
				Map<ActionComposite,List<AttributeComposite>> theShapeset = this.shapeSetIdToActionsMap.get(shapesetId);
				List<AttributeComposite> attributeList = theShapeset.get(actionComposite);
				
				for (Iterator<AttributeComposite> iter = attributeList.iterator(); iter.hasNext();) {
					AttributeComposite value = iter.next();
					
					if (attribute.equals(value.attribute)) {
						if (modelObject.equals(value.propertyNameValueType)) {
							result = value;
							break;
						}
					}
				}
			}
		}
								
		return result;
	}
	
	/**
	 * Selects the composites named by a notification's new value. Each value is turned into (shape
	 * set id, action) pairs; a position value maps to its text action's shape set, or to the
	 * uncategorized bucket when it has none, and a property
	 * maps to every shape set of its action. Keying by id collapses duplicate refs to one
	 * selection entry.
	 */
	private void highlightAction(Notification notification) {
		Map<String,ActionType> actionActions = new HashMap<String,ActionType>();
		
		if (notification.getNewValue() instanceof List) {
			List newValue = (List)notification.getNewValue();
			
			for (int i = 0; i < newValue.size(); ++i) {
				actionActions.put(
					((ShapeSetRefType)newValue.get(i)).getRef(),
					(ActionType)((ShapeSetRefType)newValue.get(i)).eContainer());
			}
		} else if (notification.getNewValue() instanceof ShapeSetRefType) {
			ShapeSetRefType newValue = (ShapeSetRefType)notification.getNewValue();
			actionActions.put(newValue.getRef(), (ActionType)newValue.eContainer());
		} else if (notification.getNewValue() instanceof PositionType) {
			SetTextType textAction = (SetTextType)((EObject)notification.getNewValue()).eContainer();
			ShapeSetRefType textShapeSet = textAction.getShapeSet();
			actionActions.put(textShapeSet != null ? textShapeSet.getRef() : uncategorized, textAction);
		} else if (notification.getNewValue() instanceof PropertyNameValueType) {
			SetSelectionType action = (SetSelectionType)((PropertyNameValueType)notification.getNewValue()).eContainer();
			
			for (Iterator<ShapeSetRefType> iter = action.getShapeSet().iterator(); iter.hasNext();) {
				actionActions.put(iter.next().getRef(), action);
			}
		}

		List<ActionComposite> newSelection = new ArrayList<ActionComposite>();
		
		for (Iterator<Map.Entry<String,ActionType>> iter = actionActions.entrySet().iterator(); iter.hasNext();) {
			Map.Entry<String,ActionType> entry = iter.next();
			newSelection.add(
				locateActionComposite(entry.getKey(), entry.getValue()));
		}
		
		StructuredSelection selTobe = new StructuredSelection(newSelection);
		
		// Tree items below the top level may not exist yet; creating them first lets setSelection
		// find the composites.
		this.expressionTreeViewer.createChildren(this.expressionTreeViewer.getTree().getItems());
		
		for (Iterator<ActionComposite> iter = newSelection.iterator(); iter.hasNext();) {
			ActionComposite x = iter.next();
			// Expanding each bucket one level makes the selected action row visible.
			this.expressionTreeViewer.expandToLevel(x.referencedShapeSetId, 1);
		}
		
		// Passing true reveals the selection, scrolling it into view.
		this.expressionTreeViewer.setSelection(selTobe, true);
	}
	
	/**
	 * Selects the row of a newly added custom property; values other than PropertyNameValueType
	 * are ignored. It expands buckets two levels so the attribute row itself is shown.
	 */
	private void highlightAttribute(Notification notification) {
		Object element = notification.getNewValue();
		
		if (element instanceof PropertyNameValueType) {
			AttributeComposite attributeComposite = locateAttributeComposite(
				((ActionType)((EObject)element).eContainer()),
				MmPackage.eINSTANCE.getPropertyNameValueType_Name(), element);
			
			List<AttributeComposite> newSelection = new ArrayList<AttributeComposite>();
			
			newSelection.add(attributeComposite);
			
			StructuredSelection selTobe = new StructuredSelection(newSelection);
			
			this.expressionTreeViewer.createChildren(this.expressionTreeViewer.getTree().getItems());

			for (Iterator<AttributeComposite> iter = newSelection.iterator(); iter.hasNext();) {
				AttributeComposite x = iter.next();
				this.expressionTreeViewer.expandToLevel(x.actionComposite.referencedShapeSetId, 2);
			}
			
			this.expressionTreeViewer.setSelection(selTobe, true);
		}
	}
	
	/**
	 * Full rebuild: the map is recomputed and set as input, whose key set the content provider
	 * returns as the top-level rows, markers are reloaded, and labels are redrawn. Markers are
	 * loaded before the final refresh so the icons reflect them.
	 */
	public void refresh() {
		super.refresh();
		
		buildShapeSetExpressionMap(getModel());
		this.expressionTreeViewer.setInput(this.shapeSetIdToActionsMap);
		refreshErrorStatus();
		this.expressionTreeViewer.refresh();
	}  	

	/**
	 * setRemoveAllWhenShown empties the menu before each showing, so the listener fills it for the
	 * current selection.
	 */
	private void buildMenu() {
		MenuManager manager = new MenuManager();
		manager.setRemoveAllWhenShown(true);
		manager.addMenuListener(new ExpressionTableMenuListener());
		Menu contextMenu = manager.createContextMenu(expressionTreeViewer.getTree());
		expressionTreeViewer.getTree().setMenu(contextMenu);
	}
	
	/**
	 * Attaches this adapter to everything whose changes affect the tree, mirroring
	 * disposeModelAccessor. The map itself is built by buildShapeSetExpressionMap, which refresh
	 * and notifyChanged call.
	 */
	public void setModel(NamedElementType model) {
		super.setModel(model);
		
		if (getModel() != null) {
			String pathToObject = VisualizationHelper.getAbsolutePathToObject(getModel());
			VisualizationType vis = VisualizationHelper.getVisualization(pathToObject, getModel());
			if (vis != null) {
				adaptToObject(vis, this);
				ActionsType actions = vis.getActions();
				
				if (actions != null) {
					adaptToObject(actions, this);
					
					List<SetColorType> setColor = G.cast(actions.getSetColor());
					List<SetTextType> setText = G.cast(actions.getSetText());
					List<HideShapesType> hideShapes = G.cast(actions.getHideShapes());
					List<SetDiagramLinkType> setDiagramLink = G.cast(actions.getSetDiagramLink());
					List<SetSelectionType> sendNotification = G.cast(actions.getSendNotification());
					List<SetSelectionType> sendHumanTaskNotification = G.cast(actions.getSendHumanTaskNotification());

					for (SetColorType action : setColor) {
						adaptToObject(action, this);
						List<ShapeSetRefType> shapeSetList = G.cast(action.getShapeSet());
	
						for (ShapeSetRefType ref : shapeSetList) {
							adaptToObject(ref, this);
						}
					}
	
					for (SetTextType action : setText) {
						adaptToObject(action, this);
						// adaptToObject ignores null, so a text action without a ref or position
						// needs no check here.
						adaptToObject(action.getShapeSet(), this);
						adaptToObject(action.getTextPosition(), this);
					}

					for (HideShapesType action : hideShapes) {
						adaptToObject(action, this);
						List<ShapeSetRefType> shapeSetList = G.cast(action.getShapeSet());
		
						for (ShapeSetRefType ref : shapeSetList) {
							adaptToObject(ref, this);
						}	
					}
					
					for (SetDiagramLinkType action : setDiagramLink) {
						adaptToObject(action, this);
						List<ShapeSetRefType> shapeSetList = G.cast(action.getShapeSet());
		
						for (ShapeSetRefType ref : shapeSetList) {
							adaptToObject(ref, this);
						}
					}
					
					for (SetSelectionType action : sendNotification) {
						adaptToObject(action, this);
						List<ShapeSetRefType> shapeSetList = G.cast(action.getShapeSet());
		
						for (ShapeSetRefType ref : shapeSetList) {
							adaptToObject(ref, this);
						}
						List<PropertyNameValueType> nameValueList = G.cast(action.getSelectionProperty());
	
						for (PropertyNameValueType nameValue : nameValueList) {
							adaptToObject(nameValue, this);
						}
					}
					
					for (SetSelectionType action : sendHumanTaskNotification) {
						adaptToObject(action, this);
						List<ShapeSetRefType> shapeSetList = G.cast(action.getShapeSet());
		
						for (ShapeSetRefType ref : shapeSetList) {
							adaptToObject(ref, this);
						}
						List<PropertyNameValueType> nameValueList = G.cast(action.getSelectionProperty());
	
						for (PropertyNameValueType nameValue : nameValueList) {
							adaptToObject(nameValue, this);
						}
					}
				}
				
				ShapeSetsType shapesets = vis.getShapeSets();
				
				if (shapesets != null) {
					adaptToObject(shapesets, this);
					List<ShapeSetType> shapesetList = G.cast(shapesets.getShapeSet());
					
					for (ShapeSetType shapeset : shapesetList) {
						adaptToObject(shapeset, this);
					}
				}			
			}
			ContextType context = VisualizationHelper.getContext(getModel());
			
			if (context instanceof MonitoringContextType)
				this.adaptMonitoringContext((MonitoringContextType)context);
			else if (context instanceof KPIContextType)
				this.adaptKpiContext((KPIContextType)context);
				
			// The model's container and the monitor are adapted so additions of contexts and of a
			// visual model are heard even when no visualization exists yet.
			adaptToObject(getModel().eContainer(), this);
			MonitorType monitor = VisualizationHelper.getMonitorTypeFromChld(getModel());
			adaptToObject(monitor, this);
			
			// The visual model may be null; adaptToObject then does nothing, and the VisualModel
			// branch of notifyChanged attaches once one is set.
			adaptToObject(monitor.getVisualModel(), this);
		}
	}	

	/**
	 * Rebuilds both maps from the model: one bucket per shape set with a non-empty id plus an
	 * uncategorized bucket, each mapping action composites to their attribute rows. An action goes
	 * into each bucket that one of its refs names; an action whose refs name no bucket goes to the
	 * uncategorized one. A setColor action with refs A and B, where only A exists, appears once,
	 * under A; with refs only to missing sets it appears under uncategorized.
	 */
	private void buildShapeSetExpressionMap(EObject modelEObject) {
		// Clearing first means every composite is new after a rebuild; callers restore expansion
		// and selection through refreshTree and the highlight methods.
		shapeSetIdToActionsMap.clear();
		shapeSetIdToNameMap.clear();
		
		String relativePath = VisualizationHelper.getAbsolutePathToObject(modelEObject);
		VisualizationType vis = VisualizationHelper.getVisualization(relativePath, modelEObject);
		
		// With no visualization the tree has no rows at all, not even the uncategorized bucket.
		if (vis == null)
			return;
			
		Iterator shapeSets = VisualizationHelper.getShapeSets(vis).iterator();	
		
		while (shapeSets.hasNext()) {
			ShapeSetType shapeSet = (ShapeSetType)shapeSets.next();
			
			// Shape sets without an id get no bucket, so refs cannot place actions under them.
			if (shapeSet.getId() != null && !shapeSet.getId().equals("")) { //$NON-NLS-1$
				shapeSetIdToActionsMap.put(shapeSet.getId(), new HashMap<ActionComposite,List<AttributeComposite>>());
				shapeSetIdToNameMap.put(shapeSet.getId(), shapeSet.getDisplayName());
			}
		}
		
		// The label is re-read on each rebuild and extended until it differs from every shape set
		// id. With label L and shape sets L and L0, it becomes L0 on the first pass and L01 on the
		// second, since each counter value is appended to the already extended string.
		uncategorized = Messages.getString("VM.Uncategorized"); //$NON-NLS-1$
		
		int unique = 0; 
		while (shapeSetIdToActionsMap.containsKey(uncategorized)) { 
			uncategorized += unique++;
		}
		shapeSetIdToActionsMap.put(uncategorized, new HashMap<ActionComposite,List<AttributeComposite>>());
		
		// Without an actions container only the empty buckets remain.
		ActionsType actions = vis.getActions();
		
		if (actions == null)
			return;
		
		List<SetColorType> setColor = G.cast(actions.getSetColor());
		List<SetTextType> setText = G.cast(actions.getSetText());
		List<HideShapesType> hideShapes = G.cast(actions.getHideShapes());
		List<SetDiagramLinkType> setDiagramLink = G.cast(actions.getSetDiagramLink());
		List<SetSelectionType> sendNotification = G.cast(actions.getSendNotification());
		List<SetSelectionType> sendHumanTaskNotification = G.cast(actions.getSendHumanTaskNotification());		
		// Both notification kinds are merged into one list; createActionComposite tells them apart
		// again.
		List<SetSelectionType> setSelection = new ArrayList<SetSelectionType>();
		
		setSelection.addAll(sendNotification);
		setSelection.addAll(sendHumanTaskNotification);		
		
		// Actions collected here are placed in the uncategorized bucket after all the categorized
		// placement.
		List<ActionType> categoryCleanupList = new ArrayList<ActionType>();
		Iterator<SetColorType> actionIter = setColor.iterator();
		
		while (actionIter.hasNext()) {
			SetColorType actionType = actionIter.next();
			List<ShapeSetRefType> shapeSets2 = G.cast(actionType.getShapeSet());
			Iterator<ShapeSetRefType> shapeSetIter = shapeSets2.iterator();
			boolean addToUnclassifiedList = true;
			
			while (shapeSetIter.hasNext()) {			
				ShapeSetRefType shaperef = shapeSetIter.next();
				Map<ActionComposite,List<AttributeComposite>> actionList = shapeSetIdToActionsMap.get(shaperef.getRef()); 
	
				if (actionList != null) {
					addToUnclassifiedList = false;
					// Called once for each matching ref, so an action appears once under each
					// referenced shape set.
					createActionComposite(actionType, shaperef.getRef(), actionList);		
				}
			}

			if (addToUnclassifiedList) {
				categoryCleanupList.add(actionType);			
			}
		}
		
		Iterator<SetTextType> actionIter2 = setText.iterator();
		
		while (actionIter2.hasNext()) {
			SetTextType actionType = actionIter2.next();
			
			// A text action has one optional ref instead of a list.
			ShapeSetRefType shapeSet = actionType.getShapeSet();
			boolean addToUnclassifiedList = true;
			
			if (shapeSet != null) {
				Map<ActionComposite,List<AttributeComposite>> actionList = shapeSetIdToActionsMap.get(shapeSet.getRef()); 
	
				if (actionList != null) {
					addToUnclassifiedList = false;
					createActionComposite(actionType, shapeSet.getRef(), actionList);			
				}
			}

			if (addToUnclassifiedList) {
				categoryCleanupList.add(actionType);
			}
		}
		
		Iterator<HideShapesType> actionIter3 = hideShapes.iterator();
		
		while (actionIter3.hasNext()) {
			HideShapesType actionType = actionIter3.next();
			List<ShapeSetRefType> shapeSets2 = G.cast(actionType.getShapeSet());
			Iterator<ShapeSetRefType> shapeSetIter = shapeSets2.iterator();
			boolean addToUnclassifiedList = true;
			
			while (shapeSetIter.hasNext()) {			
				ShapeSetRefType shaperef = shapeSetIter.next();
				Map<ActionComposite,List<AttributeComposite>> actionList = shapeSetIdToActionsMap.get(shaperef.getRef()); 
	
				if (actionList != null) {
					addToUnclassifiedList = false;
					createActionComposite(actionType, shaperef.getRef(), actionList);
				}
			}

			if (addToUnclassifiedList) {
				categoryCleanupList.add(actionType);
			}
		}
				
		Iterator<SetDiagramLinkType> actionIter4 = setDiagramLink.iterator();
		
		while (actionIter4.hasNext()) {
			SetDiagramLinkType actionType = actionIter4.next();
			List<ShapeSetRefType> shapeSets2 = G.cast(actionType.getShapeSet());
			Iterator<ShapeSetRefType> shapeSetIter = shapeSets2.iterator();
			boolean addToUnclassifiedList = true;
			
			while (shapeSetIter.hasNext()) {			
				ShapeSetRefType shaperef = shapeSetIter.next();
				Map<ActionComposite,List<AttributeComposite>> actionList = shapeSetIdToActionsMap.get(shaperef.getRef()); 
	
				if (actionList != null) {
					addToUnclassifiedList = false;
					createActionComposite(actionType, shaperef.getRef(), actionList);
				}
			}

			if (addToUnclassifiedList) {
				categoryCleanupList.add(actionType);
			}
		}
		
		Iterator<SetSelectionType> actionIter5 = setSelection.iterator();
		
		while (actionIter5.hasNext()) {
			SetSelectionType actionType = actionIter5.next();
			List<ShapeSetRefType> shapeSets2 = G.cast(actionType.getShapeSet());
			Iterator<ShapeSetRefType> shapeSetIter = shapeSets2.iterator();
			boolean addToUnclassifiedList = true;
			
			while (shapeSetIter.hasNext()) {			
				ShapeSetRefType shaperef = shapeSetIter.next();
				Map<ActionComposite,List<AttributeComposite>> actionList = shapeSetIdToActionsMap.get(shaperef.getRef()); 
	
				if (actionList != null) {
					addToUnclassifiedList = false;
					createActionComposite(actionType, shaperef.getRef(), actionList);
				}
			}

			if (addToUnclassifiedList) {
				categoryCleanupList.add(actionType);
			}
		}
		
		// Each leftover action goes into the uncategorized bucket, which always exists at this
		// point.
		for (int i = 0; i < categoryCleanupList.size(); ++i) {
			ActionType actionType = categoryCleanupList.get(i);
			String refid = uncategorized;
			createActionComposite(actionType, refid, shapeSetIdToActionsMap.get(refid)); 
			}
	}

	/**
	 * Creates the action row under refid together with its attribute rows, starting with a
	 * condition row for every action kind. map.put replaces any equal composite, so an action that
	 * references the same shape set twice still appears once in that bucket.
	 */
	private void createActionComposite(ActionType type, String refid, Map<ActionComposite,List<AttributeComposite>> map) {
		AttributeComposite attributeComposite = null;
		
		if (type instanceof SetColorType) {
			ActionComposite actionComposite = new ActionComposite();
			
			actionComposite.actionType = type;
			actionComposite.type = "setColor"; //$NON-NLS-1$
			actionComposite.eReference = MmPackage.eINSTANCE.getActionsType_SetColor();
			actionComposite.referencedShapeSetId = refid;
			
			map.put(actionComposite, new ArrayList<AttributeComposite>());		
			
			List<AttributeComposite> attributeList = map.get(actionComposite);
			
			attributeComposite = new AttributeComposite();
			attributeComposite.attribute = MmPackage.eINSTANCE.getActionType_Condition();
			attributeComposite.actionComposite = actionComposite;
			attributeList.add(attributeComposite);
			
			attributeComposite = new AttributeComposite();
			attributeComposite.attribute = MmPackage.eINSTANCE.getSetColorType_FillColor();
			attributeComposite.actionComposite = actionComposite;
			attributeList.add(attributeComposite);
			
			attributeComposite = new AttributeComposite();
			attributeComposite.attribute = MmPackage.eINSTANCE.getSetColorType_OutlineColor();
			attributeComposite.actionComposite = actionComposite;
			attributeList.add(attributeComposite);
		} else if (type instanceof SetTextType) {
			ActionComposite actionComposite = new ActionComposite();
			
			actionComposite.actionType = type;
			actionComposite.type = "setText"; //$NON-NLS-1$
			actionComposite.eReference = MmPackage.eINSTANCE.getActionsType_SetText();
			actionComposite.referencedShapeSetId = refid;
			
			map.put(actionComposite, new ArrayList<AttributeComposite>());		
			
			List<AttributeComposite> attributeList = map.get(actionComposite);
			
			attributeComposite = new AttributeComposite();
			attributeComposite.attribute = MmPackage.eINSTANCE.getActionType_Condition();
			attributeComposite.actionComposite = actionComposite;
			attributeList.add(attributeComposite);
			
			attributeComposite = new AttributeComposite();
			attributeComposite.attribute = MmPackage.eINSTANCE.getSetTextType_TextColor();
			attributeComposite.actionComposite = actionComposite;
			attributeList.add(attributeComposite);
			
			attributeComposite = new AttributeComposite();
			attributeComposite.attribute = MmPackage.eINSTANCE.getSetTextType_TextValue();
			attributeComposite.actionComposite = actionComposite;
			attributeList.add(attributeComposite);
			
			// x and y rows exist only while the text action has a position; adding one later
			// rebuilds the map through notifyChanged.
			PositionType position = ((SetTextType) type).getTextPosition();
			
			if (position != null) {
				attributeComposite = new AttributeComposite();
				attributeComposite.attribute = MmPackage.eINSTANCE.getPositionType_X();
				attributeComposite.actionComposite = actionComposite;
				attributeList.add(attributeComposite);
				
				attributeComposite = new AttributeComposite();
				attributeComposite.attribute = MmPackage.eINSTANCE.getPositionType_Y();
				attributeComposite.actionComposite = actionComposite;
				attributeList.add(attributeComposite);
			}
		} else if (type instanceof HideShapesType) {
			ActionComposite actionComposite = new ActionComposite();
			
			actionComposite.actionType = type;
			actionComposite.type = "hideShapes"; //$NON-NLS-1$
			actionComposite.eReference = MmPackage.eINSTANCE.getActionsType_HideShapes();
			actionComposite.referencedShapeSetId = refid;
			
			map.put(actionComposite, new ArrayList<AttributeComposite>());		
			
			List<AttributeComposite> attributeList = map.get(actionComposite);
			
			attributeComposite = new AttributeComposite();
			attributeComposite.attribute = MmPackage.eINSTANCE.getActionType_Condition();
			attributeComposite.actionComposite = actionComposite;
			attributeList.add(attributeComposite);			
		} else if (type instanceof SetDiagramLinkType) {
			ActionComposite actionComposite = new ActionComposite();
			
			actionComposite.actionType = type;
			actionComposite.type = "setDiagramLink"; //$NON-NLS-1$
			actionComposite.eReference = MmPackage.eINSTANCE.getActionsType_SetDiagramLink();
			actionComposite.referencedShapeSetId = refid;
			
			map.put(actionComposite, new ArrayList<AttributeComposite>());		
			
			List<AttributeComposite> attributeList = map.get(actionComposite);
			
			attributeComposite = new AttributeComposite();
			attributeComposite.attribute = MmPackage.eINSTANCE.getActionType_Condition();
			attributeComposite.actionComposite = actionComposite;
			attributeList.add(attributeComposite);
			
			attributeComposite = new AttributeComposite();
			attributeComposite.attribute = MmPackage.eINSTANCE.getSetDiagramLinkType_TargetContext();
			attributeComposite.actionComposite = actionComposite;
			attributeList.add(attributeComposite);
		} else if (type instanceof SetSelectionType) {
			// Both notification kinds share SetSelectionType; VisualizationHelper decides which
			// one this action is.
			if (VisualizationHelper.isSendNotificationAction(type)) {
				ActionComposite actionComposite = new ActionComposite();
				
				actionComposite.actionType = type;
				actionComposite.type = "sendNotification"; //$NON-NLS-1$
				actionComposite.eReference = MmPackage.eINSTANCE.getActionsType_SendNotification();
				actionComposite.referencedShapeSetId = refid;
				
				map.put(actionComposite, new ArrayList<AttributeComposite>());		
				
				List<AttributeComposite> attributeList = map.get(actionComposite);
				
				attributeComposite = new AttributeComposite();
				attributeComposite.attribute = MmPackage.eINSTANCE.getActionType_Condition();
				attributeComposite.actionComposite = actionComposite;
				attributeList.add(attributeComposite);
				
				// Every selection property gets a row under the shared Name feature;
				// propertyNameValueType tells the rows apart.
				List<PropertyNameValueType> selectionPropertyList = G.cast(((SetSelectionType)type).getSelectionProperty());

				for (PropertyNameValueType selectionProperty : selectionPropertyList) {
					attributeComposite = new AttributeComposite();
					attributeComposite.attribute = MmPackage.eINSTANCE.getPropertyNameValueType_Name();
					attributeComposite.actionComposite = actionComposite;
					attributeComposite.propertyNameValueType = selectionProperty;
					attributeList.add(attributeComposite);
				}
	
			} else {
				ActionComposite actionComposite = new ActionComposite();
				
				actionComposite.actionType = type;
				actionComposite.type = "sendHumanTaskNotification"; //$NON-NLS-1$
				actionComposite.eReference = MmPackage.eINSTANCE.getActionsType_SendHumanTaskNotification();
				actionComposite.referencedShapeSetId = refid;
				
				map.put(actionComposite, new ArrayList<AttributeComposite>());		
				
				List<AttributeComposite> attributeList = map.get(actionComposite);
				
				attributeComposite = new AttributeComposite();
				attributeComposite.attribute = MmPackage.eINSTANCE.getActionType_Condition();
				attributeComposite.actionComposite = actionComposite;
				attributeList.add(attributeComposite);
				
				List<PropertyNameValueType> selectionPropertyList = G.cast(((SetSelectionType)type).getSelectionProperty());

				for (PropertyNameValueType selectionProperty : selectionPropertyList) {
					// The EVENT_CODE property whose value is 'HT_SELECTED' gets no row; any other
					// name, or that name with another value, is shown.
					if (!selectionProperty.getName().equals("EVENT_CODE") || !"'HT_SELECTED'".equals(selectionProperty.getValue())) { //$NON-NLS-1$ //$NON-NLS-2$
						attributeComposite = new AttributeComposite();
						attributeComposite.attribute = MmPackage.eINSTANCE.getPropertyNameValueType_Name();
						attributeComposite.actionComposite = actionComposite;
						attributeComposite.propertyNameValueType = selectionProperty;
						attributeList.add(attributeComposite);
					}
				}
			}
		}
	}

	/**
	 * Holds the expression text taken from one attribute row and its last evaluation result;
	 * evaluate fills both, and column 2 and the result cell editor read them.
	 */
	private class ExpressionComposite {
		String expression;
		EvaluationResult result;
		AttributeComposite container;
		
		public ExpressionComposite(AttributeComposite container) {
			 this.container = container;
		}
	}
	
	/**
	 * Tree node for one action inside one shape set bucket; the same model action yields one
	 * composite per bucket it appears in.
	 */
	public class ActionComposite {
		public String referencedShapeSetId;
		public String type;
		public ActionType actionType;
		public EReference eReference;
		
		/**
		 * Compares the two strings by value and the action and reference by identity, so a
		 * composite rebuilt from the same model equals the old one; map lookups and tree
		 * operations that compare elements with equals then match rebuilt rows to earlier ones.
		 */
		public boolean equals(Object o) {
			if (o instanceof ActionComposite) {
				ActionComposite that = (ActionComposite)o;
				
				return (
						this.type.equals(that.type) &&
						this.referencedShapeSetId.equals(that.referencedShapeSetId) &&
						this.actionType == that.actionType &&
						this.eReference == that.eReference);
			} else {
				return false;
			}
		}
		
		/**
		 * Consistent with equals: value hashes for the strings, identity hashes for the
		 * identity-compared fields. type and referencedShapeSetId must be set before the composite
		 * is used as a key.
		 */
		public int hashCode() {
			return type.hashCode() ^ referencedShapeSetId.hashCode()
					^ System.identityHashCode(actionType) ^ System.identityHashCode(eReference);
		}
	}
	

	/**
	 * Tree node for one editable value of an action: attribute names the feature, and for
	 * selection properties propertyNameValueType names which property the row shows.
	 */
	public class AttributeComposite {
		public EStructuralFeature attribute;
		public ExpressionComposite expressionComposite;
		public ActionComposite actionComposite;
		public PropertyNameValueType propertyNameValueType;
		
		/**
		 * Each row gets its ExpressionComposite at construction, so evaluate and the label code
		 * can read it without creating one.
		 */
		public AttributeComposite() {
			expressionComposite = new ExpressionComposite (this);
		}
	}

	/* 
	 * Table view specific classes begin here
	 */
	
	private class ExpressionTreeContentProvider implements ITreeContentProvider, ITableLabelProvider, ILabelProvider {
		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
		
		/**
		 * Top-level rows are the map's keys, the shape set ids plus the uncategorized label; any
		 * input other than a Map gives an empty tree.
		 */
		public Object[] getElements(final Object inputElement) {
			Object[] result = new Object[0];
			
			if (inputElement instanceof Map) {
				Map input = (Map)inputElement;

				result = input.keySet().toArray();
			}
			
			return result;
		}
		
		/**
		 * Column 0 shows the node icon, on shape set and action rows overlaid with the highest
		 * marker severity of their actions; column 1 shows a swatch or expression icon with the
		 * matching marker overlay; column 2 shows error or warning icons from the last evaluation.
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			Image result = null;
			int highestSeverity = 0;
			
			switch(columnIndex) {
				case 0:
					// The uncategorized bucket gets no icon.
					if (element instanceof String && !element.equals(uncategorized)) {
						result = EditorPlugin.getDefault().getImage("shapeset_table_model"); //$NON-NLS-1$
						String shapesetId = (String) element;
						Set<ActionComposite> actions = shapeSetIdToActionsMap.get(shapesetId).keySet();
						Iterator <ActionComposite> iter = actions.iterator();
						// Scanning stops once an error is found, since no severity outranks it.
						// Actions with a warning and an error give the error overlay; with only
						// info markers the severity stays zero and no overlay is added.
						while (iter.hasNext() && highestSeverity != IMarker.SEVERITY_ERROR) {
							ActionComposite ac = iter.next();
							List <AttributeError> l = errorMarkerMap.get(ac.actionType);
							if (l != null && l.size() > 0) {
								for (AttributeError ae : l) {
									highestSeverity = Math.max(highestSeverity, ae.severity);
									if (highestSeverity == IMarker.SEVERITY_ERROR)
										break;
								}
							}
						}
						if (highestSeverity != 0) {
							ImageDescriptor baseImageDescriptor = ImageDescriptor.createFromImage(result);
							result = EditorPlugin.getDefault().getImage(baseImageDescriptor, highestSeverity);
						}
					
					} else if (element instanceof ActionComposite) {
						ActionComposite actionComposite = (ActionComposite) element;
						String type = ((ActionComposite)element).type;
						
						if ("setColor".equals(type)) { //$NON-NLS-1$
							List shapeSetList = ((SetColorType) actionComposite.actionType).getShapeSet();
							
							// More than one ref means the action appears under several shape sets,
							// which the shared overlay marks.
							if (shapeSetList.size() > 1) {
								result = EditorPlugin.getDefault().getOverlayImage("set_color_table_model", "shared_overlay",  //$NON-NLS-1$//$NON-NLS-2$
										IDecoration.BOTTOM_RIGHT);
							} else {
								result = EditorPlugin.getDefault().getImage("set_color_table_model"); //$NON-NLS-1$
							}
						} else if ("setText".equals(type)) { //$NON-NLS-1$
							result = EditorPlugin.getDefault().getImage("set_text_table_model"); //$NON-NLS-1$
						} else if ("hideShapes".equals(type)) { //$NON-NLS-1$
							List shapeSetList = ((HideShapesType) actionComposite.actionType).getShapeSet();
							
							if (shapeSetList.size() > 1) {
								result = EditorPlugin.getDefault().getOverlayImage("hide_shapes_table_model", "shared_overlay", //$NON-NLS-1$ //$NON-NLS-2$
										IDecoration.BOTTOM_RIGHT);
							} else {
								result = EditorPlugin.getDefault().getImage("hide_shapes_table_model"); //$NON-NLS-1$
							}
						} else if ("setDiagramLink".equals(type)) { //$NON-NLS-1$
							List shapeSetList = ((SetDiagramLinkType) actionComposite.actionType).getShapeSet();
							
							if (shapeSetList.size() > 1) {
								result = EditorPlugin.getDefault().getOverlayImage("set_diagram_link_table_model", "shared_overlay", //$NON-NLS-1$ //$NON-NLS-2$
										IDecoration.BOTTOM_RIGHT);
							} else {
								result = EditorPlugin.getDefault().getImage("set_diagram_link_table_model"); //$NON-NLS-1$
							}
						} else if ("sendNotification".equals(type)) { //$NON-NLS-1$
							List shapeSetList = ((SetSelectionType) actionComposite.actionType).getShapeSet();
							
							if (shapeSetList.size() > 1) {
								result = EditorPlugin.getDefault().getOverlayImage("send_notification", "shared_overlay", //$NON-NLS-1$ //$NON-NLS-2$
										IDecoration.BOTTOM_RIGHT);
							} else {
								result = EditorPlugin.getDefault().getImage("send_notification"); //$NON-NLS-1$
							}
						} else if ("sendHumanTaskNotification".equals(type)) { //$NON-NLS-1$
							List shapeSetList = ((SetSelectionType) actionComposite.actionType).getShapeSet();
							
							if (shapeSetList.size() > 1) {
								result = EditorPlugin.getDefault().getOverlayImage("send_HT_notification", "shared_overlay", //$NON-NLS-1$ //$NON-NLS-2$
										IDecoration.BOTTOM_RIGHT);
							} else {
								result = EditorPlugin.getDefault().getImage("send_HT_notification"); //$NON-NLS-1$
							}
						}
						
						// Here an overlay is requested whenever the action has markers, at the
						// highest severity found, even when that is zero.
						if (actionComposite != null) {
							List <AttributeError> l = errorMarkerMap.get(actionComposite.actionType);
							if (l != null && l.size() > 0) {
								for (AttributeError ae : l) {
									highestSeverity = Math.max(highestSeverity, ae.severity);
									if (highestSeverity == IMarker.SEVERITY_ERROR) break;
								}
								ImageDescriptor baseImageDescriptor = ImageDescriptor.createFromImage(result);
								result = EditorPlugin.getDefault().getImage(baseImageDescriptor, highestSeverity);
							}
						}

					} else if (element instanceof AttributeComposite) {
						AttributeComposite ac = (AttributeComposite) element;
						
						// Custom properties get an edit overlay because their column 0 is
						// editable, as canModify allows.
						if (MmPackage.eINSTANCE.getPropertyNameValueType_Name().equals(ac.attribute)
								&& !VisualizationHelper.isPredefinedAttribute(ac)) {
							result = EditorPlugin.getDefault().getOverlayImage("fact", "edit", IDecoration.BOTTOM_RIGHT); //$NON-NLS-1$ //$NON-NLS-2$
						} else {
							result = EditorPlugin.getDefault().getImage("fact"); //$NON-NLS-1$
						}
							
					}
					
					break;				
				case 1:
					if (element instanceof AttributeComposite)
					{
						AttributeComposite aComp = (AttributeComposite) element;
						String attributeCompositeType  = attributeCompositeTypeProvider.getType(aComp);
						
						if ("colorType".equals(attributeCompositeType)) { //$NON-NLS-1$
							EObject actionType = null;
							// Color features live on the action itself or on its text position, so
							// the owning object is chosen by the feature's container class.
							Class attrContainerClass = aComp.attribute.getContainerClass();
							
							if (ActionType.class.isAssignableFrom(attrContainerClass)) {
								actionType = aComp.actionComposite.actionType;
							} else if (PositionType.class.isAssignableFrom(attrContainerClass)) {
								actionType = ((SetTextType)aComp.actionComposite.actionType).getTextPosition();
							}
							String value = (actionType != null) ? (String)actionType.eGet(aComp.attribute) : null;
								
							// When getColorImage returns no image, the generic edit icon below is
							// used.
							result = getColorImage(value);
						} else if ("expressionType".equals(attributeCompositeType)) { //$NON-NLS-1$
							result = EditorPlugin.getDefault().getImage("expression"); //$NON-NLS-1$						
						}
						
						if (result == null)
							result = EditorPlugin.getDefault().getImage("edit"); //$NON-NLS-1$

						// Only the first marker matching this row, by feature name or by property
						// identity, sets the overlay.
						List <AttributeError> l = errorMarkerMap.get(aComp.actionComposite.actionType);
						
						if (l != null) {
							String attrName = aComp.attribute.getName();
							for (AttributeError ae : l) {
								if (ae != null) 
									if (attrName.equals(ae.attributeName) || (aComp.propertyNameValueType == ae.markerObject)) {
										ImageDescriptor baseImageDescriptor = ImageDescriptor.createFromImage(result);
										result = EditorPlugin.getDefault().getImage(baseImageDescriptor, ae.severity);
										break;
									}
							}	
						}
					}
					break;

				case 2:
					if (element instanceof AttributeComposite)
					{
						AttributeComposite aComp = (AttributeComposite) element;
						EvaluationResult eResult = aComp.expressionComposite.result;
					
						// A failed evaluation or a non-boolean condition outranks warnings.
						if (eResult != null && ((!eResult.isEvaluationSuccessful()) || (!eResult.isActionConditionSuccessful()))) 
							result = EditorPlugin.getDefault().getImage("error_table"); //$NON-NLS-1$
						else if (eResult != null && (eResult.getWarnings() != null && !eResult.getWarnings().isEmpty()))
							result = EditorPlugin.getDefault().getImage("warning_table"); //$NON-NLS-1$
					}
					break;	
			}
			
			return result;
		}

		/**
		 * Returns the labels for all three columns; a null result becomes empty text at the end.
		 */
		public String getColumnText(Object element, int columnIndex) {
			String result = ""; //$NON-NLS-1$
			
			if (element instanceof String) {
				switch(columnIndex) {
				case 0:
					// Shape set rows show the display name, else the id; the uncategorized label
					// is wrapped as <L>.
					result = shapeSetIdToNameMap.get(element);
					
					if (result == null || result.equals("")) //$NON-NLS-1$
						result = (String)element;
					
					if (uncategorized.equals(result))
						result = '<' + result + '>';
						break;
				}
			} else if (element instanceof ActionComposite) {
				switch(columnIndex) {
				case 0:
					String type = ((ActionComposite)element).type; 
					
					if (type.equals("setColor")) { //$NON-NLS-1$
						result = Messages.getString("VM.Setcolor"); //$NON-NLS-1$
					} else if (type.equals("setText")) { //$NON-NLS-1$
						result = Messages.getString("VM.Settext"); //$NON-NLS-1$
					} else if (type.equals("hideShapes")) { //$NON-NLS-1$
						result = Messages.getString("VM.Hideshapes"); //$NON-NLS-1$
					} else if (type.equals("setDiagramLink")) { //$NON-NLS-1$
						result = Messages.getString("VM.Setdiagramlink"); //$NON-NLS-1$
					} else if (type.equals("sendNotification")) { //$NON-NLS-1$
						result = Messages.getString("VM.SendNotification"); //$NON-NLS-1$
					} else if (type.equals("sendHumanTaskNotification")) { //$NON-NLS-1$
						result = Messages.getString("VM.SendHumanTaskNotification"); //$NON-NLS-1$
					} else {					
						// Unknown kinds show the raw type string.
						result = type;
					}
					break;
				}
			} else if (element instanceof AttributeComposite) {
				AttributeComposite ac = (AttributeComposite)element;
				
				switch(columnIndex) {
				case 0: // Expression Col 
					if (MmPackage.eINSTANCE.getActionType_Condition().equals(ac.attribute)) {
						result = Messages.getString("VM.ActionCondition"); //$NON-NLS-1$
					} else if (MmPackage.eINSTANCE.getSetColorType_FillColor().equals(ac.attribute)) {
						result = Messages.getString("VM.SetColorFillColor"); //$NON-NLS-1$
					} else if (MmPackage.eINSTANCE.getSetColorType_OutlineColor().equals(ac.attribute)) {
						result = Messages.getString("VM.SetColorOutlineColor"); //$NON-NLS-1$
					} else if (MmPackage.eINSTANCE.getSetTextType_TextColor().equals(ac.attribute)) {
						result = Messages.getString("VM.SetTextTextColor"); //$NON-NLS-1$
					} else if (MmPackage.eINSTANCE.getSetTextType_TextValue().equals(ac.attribute)) {
						result = Messages.getString("VM.SetTextTextValue"); //$NON-NLS-1$
					} else if (MmPackage.eINSTANCE.getSetDiagramLinkType_TargetContext().equals(ac.attribute)) {
						result = Messages.getString("VM.SetDiagramLinkTargetContext"); //$NON-NLS-1$
					} else if (MmPackage.eINSTANCE.getPositionType_X().equals(ac.attribute)) {
						result = "x"; //$NON-NLS-1$
					} else if (MmPackage.eINSTANCE.getPositionType_Y().equals(ac.attribute)) {
						result = "y"; //$NON-NLS-1$
					} else if (MmPackage.eINSTANCE.getPropertyNameValueType_Name().equals(ac.attribute)) {
						String value = ac.propertyNameValueType.getName();
						
						if (VisualizationHelper.isPredefinedAttribute(ac)) {
							// Predefined property names are message keys and are localized; custom
							// names are shown as entered.
							result = Messages.getString(value);
						} else {
							result = value;
						}
					} else {
						result = ((AttributeComposite)element).attribute.getName();
					}
					break;
				case 1: // The usage column
					// Column 1 reads the live model value: from the action, from its text position
					// for x and y, or from the property's Value feature for property rows.
					EObject actionType = null;
					EStructuralFeature attribute = null;
					Class attrContainerClass = ac.attribute.getContainerClass();
					
					if(ActionType.class.isAssignableFrom(attrContainerClass)) {
						actionType = ac.actionComposite.actionType;
						attribute = ac.attribute;
					} else if (PositionType.class.isAssignableFrom(attrContainerClass)) {
						actionType = ((SetTextType)ac.actionComposite.actionType).getTextPosition();
						attribute = ac.attribute;
					} else if (PropertyNameValueType.class.isAssignableFrom(attrContainerClass)) {
						actionType = ac.propertyNameValueType;
						attribute = MmPackage.eINSTANCE.getPropertyNameValueType_Value();
					}
					Object value = (actionType != null) ? actionType.eGet(attribute) : null;

					if (value != null) {
						result = value.toString();
					}					
					break;
				case 2:
					// The result column stays blank until evaluate has stored a non-empty
					// expression for this row.
					if (((AttributeComposite)element).expressionComposite.expression != null && !((AttributeComposite)element).expressionComposite.expression.equals("")) { //$NON-NLS-1$
						EvaluationResult eResult = ((AttributeComposite)element).expressionComposite.result;
						result = getFirstLine(eResult);
					}
					break;
				default:
					result = element.toString();
				}
			}
			
			return (result == null ? "" : result); //$NON-NLS-1$
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void addListener(ILabelProviderListener listener) {
			
		}

		public void removeListener(ILabelProviderListener listener) {

		}

		/**
		 * Returns null for childless rows. Shape set rows list their action composites; an action
		 * row lists the attribute list stored under it in its own bucket.
		 */
		public Object[] getChildren(Object parentElement) {
			Object [] result = null;
			
			if (parentElement instanceof String) {
				Map cellCompositeMap = shapeSetIdToActionsMap.get(parentElement);
				
				if (!cellCompositeMap.isEmpty())
					result = cellCompositeMap.keySet().toArray();		
			} else if (parentElement instanceof ActionComposite) {
				Map shapeSet = shapeSetIdToActionsMap.get(((ActionComposite)parentElement).referencedShapeSetId);
				List expressionList = (List)shapeSet.get(parentElement);
				
				if (!expressionList.isEmpty())
					result = expressionList.toArray();
			}
			
			return result;
		}

		/**
		 * A shape set id string is the parent of its actions, and an action composite the parent
		 * of its attributes, which lets reveal and expandToLevel walk upward.
		 */
		public Object getParent(Object element) {
			Object result = null;
			
			if (element instanceof ActionComposite) {
				result = ((ActionComposite)element).referencedShapeSetId;
			} else if (element instanceof AttributeComposite) {
				result = ((AttributeComposite)element).actionComposite;
			}
			
			return result;
		}

		public boolean hasChildren(Object element) {
			boolean result = false;
			
			if (element instanceof String) {
				Map cellCompositeMap = shapeSetIdToActionsMap.get(element);
				
				if (!cellCompositeMap.isEmpty())
					result = true;		
			} else if (element instanceof ActionComposite) {
				List cellCompositeChildrenList = (List)((Map)shapeSetIdToActionsMap.get(((ActionComposite)element).referencedShapeSetId)).get(element);

				if (!cellCompositeChildrenList.isEmpty())
					result = true;
			}
						
			return result;
		}

		public Image getImage(Object element) {
			return null;
		}

		/**
		 * The single-column label is column 0; the ViewerSorter sorts by this text.
		 */
		public String getText(Object element) {
			return getColumnText(element, 0);
		}
	}
	
	/**
	 * Selects shape set rows from links followed in an embedded browser: navigation to one of the
	 * recognized model namespace prefixes is cancelled, and the text after the prefix is read as
	 * space-separated shape names.
	 */
	class MyLocationListener implements LocationListener {

		public void changing(LocationEvent event) {
			// Find the selected shapeset
			String url = event.location;
			
			if (url.startsWith("http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm?") ||
					url.startsWith("http://www.ibm.com/xmlns/prod/websphere/monitoring/8.0/mm?") ||
					url.startsWith("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm?") ||
					url.startsWith("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.0.2/mm?")) { //$NON-NLS-1$
				event.doit = false;
				
				String query = ""; //$NON-NLS-1$
				
				if (url.startsWith("http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm?")) //$NON-NLS-1$
					query = url.substring("http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm?".length()); //$NON-NLS-1$
				else if (url.startsWith("http://www.ibm.com/xmlns/prod/websphere/monitoring/8.0/mm?")) //$NON-NLS-1$
					query = url.substring("http://www.ibm.com/xmlns/prod/websphere/monitoring/8.0/mm?".length()); //$NON-NLS-1$
				else if (url.startsWith("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm?")) //$NON-NLS-1$
					query = url.substring("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm?".length()); //$NON-NLS-1$
				else if (url.startsWith("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.0.2/mm?")) //$NON-NLS-1$
					query = url.substring("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.0.2/mm?".length()); //$NON-NLS-1$
				
				// A query a%20b becomes the names a and b, and any shape set whose shapes contain
				// either one is selected.
				query = query.replaceAll("%20", " "); //$NON-NLS-1$ //$NON-NLS-2$
				String [] qvalues = query.split(" "); //$NON-NLS-1$
								
				ShapeSetsType shapesetsType = VisualizationHelper.getVisualization(
					VisualizationHelper.getAbsolutePathToObject(getModel()),
					getModel()).getShapeSets();
				
				if (shapesetsType != null) {
					List shapesetList = G.cast(shapesetsType.getShapeSet());					
					List selection = new ArrayList();
					
					for (Iterator iter = shapesetList.iterator(); iter.hasNext();) {
						ShapeSetType shapeset = (ShapeSetType)iter.next();
						List shapeList = shapeset.getShapes();
						
						for (int i = 0; i < qvalues.length; ++i) {
							// The inner loop stops at the first name found, so each shape set is
							// added at most once.
							if (shapeList != null && shapeList.contains(qvalues[i])) {
								selection.add(shapeset.getId());
								break;
							}
						}
					}
					
					StructuredSelection selTobe = new StructuredSelection(selection);
					
					// The selection holds shape set ids, which are the tree's top-level row
					// objects.
					expressionTreeViewer.setSelection(selTobe, true);
					expressionTreeViewer.getTree().setFocus();
				}
			}
		}

		public void changed(LocationEvent event) {
			
		}		
	}
	
	/**
	 * One validation problem on an action: attributeName is the marker's attribute name,
	 * markerObject the model object the marker was raised on.
	 */
	private class AttributeError {
		public AttributeError (String name, int severity, String message, EObject markerObject) {
			this.attributeName = name; this.severity = severity; this.message = message; this.markerObject = markerObject; }
		public int severity;
		public String attributeName;
		public String message;
		public EObject markerObject;
	}
	
	/**
	 * Forwards evaluation requests to the enclosing section.
	 */
	class MyProgrammaticEvaluateListener implements IEvaluateListener{
	
		public void evaluate(Map<NamedElementType, String> xpathRoot) {
			ExpressionsSection.this.evaluate(xpathRoot);	
		}
	}

	/**
	 * Evaluates every non-empty condition, text value and selection property value against sample
	 * data. xpathRoot is translated for this visualization into a root map for JXPath; all
	 * attribute rows are then walked, old results cleared and expressions gathered before any
	 * evaluation starts. Conditions go through evaluateCondition, which also checks the result
	 * kind; the rest go through evaluate.
	 */
	public void evaluate(Map<NamedElementType,String> xpathRoot) {		
		VisualizationType vis = VisualizationHelper.getVisualization(VisualizationHelper.getAbsolutePathToObject(getModel()), getModel());
		if (vis == null) return;		
		Map xpathMap;
		try {
			xpathMap = VisualizationHelper.getMapTranslate(xpathRoot, vis);		
			Collection <Map<ActionComposite,List<AttributeComposite>>>l = shapeSetIdToActionsMap.values();
			Map rootMap = XPathUtil.createMapForJXPathEvaluation(xpathMap);
			List<ExpressionComposite> expressionCompositesToProcess = new ArrayList<ExpressionComposite>();
			
			for (Iterator<Map<ActionComposite,List<AttributeComposite>>> shapeSetIter = l.iterator(); shapeSetIter.hasNext();) {
				Map<ActionComposite,List<AttributeComposite>> actionMap = shapeSetIter.next();		
				
				if (actionMap != null && !actionMap.isEmpty()) {
					for (Iterator<Map.Entry<ActionComposite,List<AttributeComposite>>> entryIter = actionMap.entrySet().iterator(); entryIter.hasNext();) {
						List<AttributeComposite> attributeList = entryIter.next().getValue();
						
						if (attributeList != null && !attributeList.isEmpty()) {
							for (Iterator <AttributeComposite> attributeIter = (attributeList).iterator(); attributeIter.hasNext();) {																
								AttributeComposite attributeComposite = attributeIter.next();
								// Clearing first means a row whose value is now empty shows no
								// earlier result.
								if (attributeComposite.expressionComposite != null) attributeComposite.expressionComposite.result = null;
								
								EObject resultObject = null;
								EStructuralFeature structuralFeature = null;
								Class attrContainerClass = attributeComposite.attribute.getContainerClass();
								
								// Only features on the action itself or a property's Value are
								// read; x and y on a text position leave resultObject null and are
								// skipped.
								if(ActionType.class.isAssignableFrom(attrContainerClass)) {
									resultObject = attributeComposite.actionComposite.actionType;
									structuralFeature = attributeComposite.attribute;
								} else if (PropertyNameValueType.class.isAssignableFrom(attrContainerClass)) {
									resultObject = attributeComposite.propertyNameValueType;
									structuralFeature = MmPackage.eINSTANCE.getPropertyNameValueType_Value();
								}
								Object result = (resultObject != null) ? resultObject.eGet(structuralFeature) : null;
								
								if (result != null) {
									String resultString = result.toString();
									
									// Of the values read, only these three features are evaluated;
									// colors and the link target stay without a result.
									if (MmPackage.eINSTANCE.getSetTextType_TextValue().equals(structuralFeature)) {
										if (resultString != null && !resultString.equals("")) { //$NON-NLS-1$
											attributeComposite.expressionComposite.expression = resultString;
											expressionCompositesToProcess.add(attributeComposite.expressionComposite);
										}
									} else if (MmPackage.eINSTANCE.getActionType_Condition().equals(structuralFeature)) {
										if (resultString != null && !resultString.equals("")) { //$NON-NLS-1$
											attributeComposite.expressionComposite.expression = resultString;
											expressionCompositesToProcess.add(attributeComposite.expressionComposite);
										}
									} else if (MmPackage.eINSTANCE.getPropertyNameValueType_Value().equals(structuralFeature)) {
										if (resultString != null && !resultString.equals("")) { //$NON-NLS-1$
											attributeComposite.expressionComposite.expression = resultString;
											expressionCompositesToProcess.add(attributeComposite.expressionComposite);
										}
									}
								}
							}
						}
					}
				}
			}
			
			// Function signatures and namespace maps come from the model's declared function
			// groups and prefixes, so expressions can call those functions.
			Set sigs = XPathFunctionAssist.getSignatures(XPathFunctionAssist.getNamespacesForXPathFunctionGroup(this.getModel()), null);
			XFunctionAndOperatorManager functionManager = new XFunctionAndOperatorManager(sigs);
			Map namespaceMap = XPathFunctionAssist.getNamespaceForPrefix(this.getModel());
			Map prefixMap = XPathFunctionAssist.getPrefixesForNamespace(this.getModel());
			
			for (ExpressionComposite ec : expressionCompositesToProcess) {
				EvaluationResult eResult;
				if (ec.container.attribute.equals(MmPackage.eINSTANCE.getActionType_Condition())) {
					eResult = XPathUtil.evaluateCondition(ec.expression, rootMap, functionManager, namespaceMap, prefixMap);
				} 
				else {
					eResult = XPathUtil.evaluate(ec.expression, rootMap, functionManager, namespaceMap, prefixMap);
				}
				ec.result = eResult;
			}
			
			// Labels are redrawn once, after all results are stored.
			this.expressionTreeViewer.refresh();
			
		} catch (IOException e) {
			// A checked failure ends the run with a log entry and no tree refresh; rows reached
			// before it keep whatever this run stored.
			Logger.log( 4, e.getMessage(), e );
		} catch (DiagramFormatterException e) {
			Logger.log( 4, e.getMessage(), e );
		} catch (ParserConfigurationException e) {
			Logger.log( 4, e.getMessage(), e );
		} catch (SAXException e) {
			Logger.log( 4, e.getMessage(), e );
		} catch (TransformerException e) {
			Logger.log( 4, e.getMessage(), e );
		} catch (ParseException e) {
			Logger.log( 4, e.getMessage(), e );
		} catch (XPathFunctionAssistException e) {
			Logger.log(4, e.getMessage(), e);
		} catch (com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssist.ParseException e) {
			Logger.log(4, e.getMessage(), e);
		}		
	}	
	
	/**
	 * Links the three cell editors to the model: column 0 renames custom properties, column 1
	 * edits the row's value, and column 2 opens the read-only result dialog.
	 */
	private class ExpressionTableCellModifier implements ICellModifier {
		
		public boolean canModify(Object element, String property) {
			// Column 0 is editable only for custom selection properties; predefined ones keep
			// their names.
			if (COLUMN_SHAPESET_ID_LITERAL.equals(property))
			{
				if (element instanceof AttributeComposite)
				{
					AttributeComposite aComp = (AttributeComposite) element;
					
					if (MmPackage.eINSTANCE.getPropertyNameValueType_Name().equals(aComp.attribute))
					{
						if (!VisualizationHelper.isPredefinedAttribute(aComp))
							return true;
					}
				}
			}
			
			else if (COLUMN_EXPRESSION_RESULT_LITERAL.equals(property))
			{
				if (element instanceof AttributeComposite)
				{
					AttributeComposite aComp = (AttributeComposite) element;
					EvaluationResult eResult = aComp.expressionComposite.result;
	
					// The result dialog is offered only when the last evaluation failed or a
					// condition was not boolean.
					if (eResult != null)
						if (eResult.isEvaluationSuccessful() == false || eResult.isActionConditionSuccessful() == false)
							return true;
				}				
			}
			else if (COLUMN_EXPRESSION_USAGE_LITERAL.equals(property)) {
				if (element instanceof AttributeComposite) {
					AttributeComposite aComp = (AttributeComposite) element;
					
					// Every attribute kind createActionComposite creates is listed, so each
					// attribute row has an editable usage cell.
					if (MmPackage.eINSTANCE.getActionType_Condition().equals(aComp.attribute)) {
						return true;
					} else if (MmPackage.eINSTANCE.getSetColorType_FillColor().equals(aComp.attribute)) {
						return true;
					} else if (MmPackage.eINSTANCE.getSetColorType_OutlineColor().equals(aComp.attribute)) {
						return true;
					} else if (MmPackage.eINSTANCE.getSetTextType_TextColor().equals(aComp.attribute)) {
						return true;
					} else if (MmPackage.eINSTANCE.getSetTextType_TextValue().equals(aComp.attribute)) {
						return true;
					} else if (MmPackage.eINSTANCE.getSetDiagramLinkType_TargetContext().equals(aComp.attribute)) {
						return true;
					} else if (MmPackage.eINSTANCE.getPositionType_X().equals(aComp.attribute)) {
						return true;
					} else if (MmPackage.eINSTANCE.getPositionType_Y().equals(aComp.attribute)) {
						return true;
					} else if (MmPackage.eINSTANCE.getPropertyNameValueType_Name().equals(aComp.attribute)) {
						return true;
					}
				}
			}
	
			return false;
		}

		/**
		 * Returns the value shown in the editor; null becomes empty text because the editors work
		 * on strings.
		 */
		public Object getValue(Object element, String property) {
			Object result = null;
			
			if (COLUMN_SHAPESET_ID_LITERAL.equals(property))
			{
				if (element instanceof AttributeComposite)
				{
					AttributeComposite aComp = (AttributeComposite) element;
					
					if (MmPackage.eINSTANCE.getPropertyNameValueType_Name().equals(aComp.attribute))
					{
						// For column 0 the property's Name is returned, matching the feature this
						// row carries.
						result = (aComp.propertyNameValueType).eGet(aComp.attribute);
					}
				}
			}
			else if (COLUMN_EXPRESSION_USAGE_LITERAL.equals(property))
			{
				if (element instanceof AttributeComposite)
				{
					AttributeComposite aComp = (AttributeComposite) element;
					EObject resultObject = null;
					EStructuralFeature structuralFeature = null;
					Class attrContainerClass = aComp.attribute.getContainerClass();
					
					if (ActionType.class.isAssignableFrom(attrContainerClass)) {
						resultObject = aComp.actionComposite.actionType;
						structuralFeature = aComp.attribute;
					} else if (PositionType.class.isAssignableFrom(attrContainerClass)) {
						resultObject = ((SetTextType)aComp.actionComposite.actionType).getTextPosition();
						structuralFeature = aComp.attribute;
					} else if (PropertyNameValueType.class.isAssignableFrom(attrContainerClass)) {
						resultObject = aComp.propertyNameValueType;
						structuralFeature = MmPackage.eINSTANCE.getPropertyNameValueType_Value();
					}
					result = (resultObject != null) ? resultObject.eGet(structuralFeature) : null;
					
					// The cell editor works on strings
					if (result != null && !(result instanceof String)) {
						result = result.toString();
					}
				}
			} 
			else if (COLUMN_EXPRESSION_RESULT_LITERAL.equals(property))
			{
				if (element instanceof AttributeComposite) {
					// The result editor gets the icon already drawn in column 2 of the first
					// selected item, so a row must be selected when editing starts.
					Image image = expressionTreeViewer.getTree().getSelection()[0].getImage(2);
					EvaluationResult er = ((AttributeComposite) element).expressionComposite.result;
					
					result = new ReadOnlyDialogCellEditor.ImageAndText(image, er);
				}
			}
	
			if (result == null)
				result = ""; //$NON-NLS-1$
	
			return result;
		}
		
		/**
		 * JFace passes the TreeItem here rather than the element, so the row's data is unwrapped
		 * first. The edited text is converted to the feature's type, compared with the current
		 * value, and written through a SetCommand on the editing domain's command stack.
		 */
		public void modify(Object element, String property, Object value) {
			if (element instanceof TreeItem) {
				Object data = ((TreeItem)element).getData();
	
				if (data instanceof AttributeComposite)
				{
					if (COLUMN_EXPRESSION_USAGE_LITERAL.equals(property) || COLUMN_SHAPESET_ID_LITERAL.equals(property)) {
						AttributeComposite aComp = (AttributeComposite) data;
						EObject resultObject = null;
						EStructuralFeature structuralFeature = null;
						Class attrContainerClass = aComp.attribute.getContainerClass();
						
						if (ActionType.class.isAssignableFrom(attrContainerClass)) {
							resultObject = aComp.actionComposite.actionType;
							structuralFeature = aComp.attribute;
						} else if (PositionType.class.isAssignableFrom(attrContainerClass)) {
							resultObject = ((SetTextType)aComp.actionComposite.actionType).getTextPosition();
							structuralFeature = aComp.attribute;
						} else if (PropertyNameValueType.class.isAssignableFrom(attrContainerClass)) {
							resultObject = aComp.propertyNameValueType;
							
							// On a property row, column 0 writes the Name and column 1 writes the
							// Value.
							if (property.equals(COLUMN_SHAPESET_ID_LITERAL)) {
								structuralFeature = MmPackage.eINSTANCE.getPropertyNameValueType_Name();
							} else if (property.equals(COLUMN_EXPRESSION_USAGE_LITERAL)){
								structuralFeature = MmPackage.eINSTANCE.getPropertyNameValueType_Value();
							}
						}
						Object currentValue = (resultObject != null) ? resultObject.eGet(structuralFeature) : null;
						
						// Convert the edited string to the type of the feature
						Object newValue = null;
						// Strings pass through; for a BigInteger feature the text is parsed, so 12
						// becomes the number 12, while abc is logged and the model is left
						// unchanged.
						Class structuralFeatureClass = structuralFeature.getEType().getInstanceClass();
						
						if (String.class.isAssignableFrom(structuralFeatureClass)) {
							newValue = value;
						} else if (BigInteger.class.isAssignableFrom(structuralFeatureClass)) {
							try {
								newValue = new BigInteger((String)value);
							} catch (NumberFormatException e) {
								Logger.log(4, e.getMessage(), e);
								return;
							}
						}
						
						// Really need to see if the data has changed, before
						// making a command to edit it.
						
						if (newValue == currentValue)
							return;
						else if (newValue != null && currentValue != null) {
							if (newValue.equals(currentValue))
								return;
						} else if (currentValue == null && "".equals(newValue)) //$NON-NLS-1$
							return;
	
						// Empty text becomes null, so clearing a cell unsets the feature rather
						// than storing an empty string.
						if ("".equals(newValue)) //$NON-NLS-1$
							newValue = null;
						
						// Only single-valued features are written; a many-valued one is logged and
						// left unchanged.
						if (!structuralFeature.isMany()) {
							if (resultObject != null) {
								Command command = SetCommand.create(getEditingDomain(), resultObject, structuralFeature, newValue);
								
								// A command that cannot execute is logged with the feature and
								// value and is not run.
								if (command.canExecute()) {
									getEditingDomain().getCommandStack().execute(command);
								} else {
									Logger.log(new StringBuilder("ExpressionsSection.ExpressionTableCellModifier.modify: command not executable\n") //$NON-NLS-1$
										.append("attribute = ").append(structuralFeature).append("\n") //$NON-NLS-1$ //$NON-NLS-2$
										.append("value = ").append(newValue).toString()); //$NON-NLS-1$
								}
							}
						} else {					
							// isMany
							Logger.log("ExpressionsSection.ExpressionTableCellModifier.modify: isMany not yet supported"); //$NON-NLS-1$
						}
					}
				}
			}
		}
	}

	/**
	 * Fills the context menu from the current selection each time it opens.
	 */
	private class ExpressionTableMenuListener implements IMenuListener {
		public void menuAboutToShow(IMenuManager manager) {
			boolean displayClickMenu = expressionTreeViewer.getSelection() instanceof StructuredSelection;
			
			if (displayClickMenu) {
				StructuredSelection selection = (StructuredSelection)expressionTreeViewer.getSelection();
				int selectionSize = selection.size();
				
				// Creation and association entries appear only for a single selected row.
				if (selectionSize == 1) {
					Object selectedObject = selection.getFirstElement();
					
					if (selectedObject instanceof String) {
						// A shapeset reference is selected
						
						// Add an 'add action' submenu
						MenuManager addActionSubmenu = new MenuManager(Messages.getString("VM.AddAction")); //$NON-NLS-1$
						manager.add(addActionSubmenu);
						String refShapeSetId = getShapeSetReferenceId();
						
						// Under the uncategorized row only a text action can be added, with the
						// extra flag set; real shape set rows offer all six kinds.
						if ((uncategorized).equals(selectedObject))
							addActionSubmenu.add(new CreateSetTextAction(getEditingDomain(), (ContextType)getModel(), refShapeSetId, expressionTreeViewer.getTree().getShell(), true));
						else {
							addActionSubmenu.add(new CreateSetColorAction(getEditingDomain(), (ContextType)getModel(), refShapeSetId, expressionTreeViewer.getTree().getShell()));
							addActionSubmenu.add(new CreateSetTextAction(getEditingDomain(), (ContextType)getModel(), refShapeSetId, expressionTreeViewer.getTree().getShell()));
							addActionSubmenu.add(new CreateHideShapesAction(getEditingDomain(), (ContextType)getModel(), refShapeSetId, expressionTreeViewer.getTree().getShell()));
							addActionSubmenu.add(new CreateSetDiagramLinkAction(getEditingDomain(), (ContextType)getModel(), refShapeSetId, expressionTreeViewer.getTree().getShell()));
							addActionSubmenu.add(new CreateSendHumanTaskNotificationAction(getEditingDomain(), (ContextType)getModel(), refShapeSetId, expressionTreeViewer.getTree().getShell()));
							addActionSubmenu.add(new CreateSendNotificationAction(getEditingDomain(), (ContextType)getModel(), refShapeSetId, expressionTreeViewer.getTree().getShell()));
						}
					} else if (selectedObject instanceof ActionComposite) {
						ActionType actionType = ((ActionComposite)selectedObject).actionType;

						manager.add(new AssociateActionToShapeSetAction(expressionTreeViewer.getTree(), ExpressionsSection.this));
						
						// Add Attribute is offered for send-notification actions only, not for
						// human task notifications.
						if (VisualizationHelper.isSendNotificationAction(actionType)) {
							manager.add(new AddAttributeAction(getEditingDomain(), (SetSelectionType)actionType, expressionTreeViewer.getTree().getShell()));						
						}
					} else if (selectedObject instanceof AttributeComposite) {
						AttributeComposite attributeComposite = (AttributeComposite)selectedObject;
						
						if (attributeComposite.actionComposite.actionType instanceof SetSelectionType) {
							VisualizationHelper.isPredefinedAttribute(attributeComposite);
						} 
					}
				}
				
				// Delete is offered for any non-empty selection, but only when DeleteAction
				// accepts every selected element.
				if (selectionSize >= 1) {
					manager.add(new Separator());
					
					if (DeleteAction.isAllElementsDeletable(selection.toList())) {
						manager.add(new DeleteAction(expressionTreeViewer.getTree(), ExpressionsSection.this));
					}
				}

				
			}
		}
		
		private boolean isHomogeneous(List<? extends Object> selection) {
			Class firstClass = selection.get(0).getClass();
			
			for (int i = 1; i < selection.size(); ++i) {
				Class nextClass = selection.get(i).getClass();
				
				if (!nextClass.equals(firstClass)) {
					return false;
				}
			}
			
			return true;
		}
	}
	
	/**
	 * Reduces an evaluation result to the one line shown in column 2: a non-boolean condition
	 * shows a message with the actual result, a success shows the first item, or <null> for an
	 * empty sequence or a null first item, and a failure shows a generic message.
	 */
	private String getFirstLine(
			EvaluationResult er) {
		String result = ""; //$NON-NLS-1$
		
		if (er != null) {
			// The condition check comes first, so a condition that evaluated to a non-boolean
			// value is reported as such rather than shown as plain output.
			if (!er.isActionConditionSuccessful()) {
				result = Messages.getString("VM.ConditionNotBoolean") + ": " + er.getResult(); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (er.isEvaluationSuccessful()) {
				if (er.getResult().isEmptySequence() || er.getResult().getItems().get(0) == null) {
					result = "<" + Messages.getString("null") + ">"; //$NON-NLS-1$ //$NON-NLS-2$
				} else  {
					result = er.getResult().getItems().get(0).toString();
				}
			} else { // Evaluation unsuccessful
				result = Messages.getString("VM.UnableToEvaluate"); //$NON-NLS-1$

				if (er.getErrors() != null && !er.getErrors().isEmpty()) {
					XPathExpressionMarker marker = er.getErrors().iterator().next();
					if (result == null) {
						result = Messages.getString("VM.ExpressionEvaluationErrorDialogTitle") + " (" + marker.toString() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
					}						
				}
			}
		}
				
		return result;
	}
	
	/**
	 * Publishes the model object behind the first selected row to the editor site's selection
	 * provider.
	 */
	private class ExpressionTreeSelectionChangedListener implements ISelectionChangedListener {
		public void selectionChanged(SelectionChangedEvent ssc) {
			if (ssc.getSelection() instanceof StructuredSelection) {	
				StructuredSelection structSelection = (StructuredSelection)ssc.getSelection();
				Object selectedElement = structSelection.getFirstElement();
				StructuredSelection newSelection = null;
				
				// The uncategorized label matches no shape set id, so selecting that row publishes
				// nothing.
				if (selectedElement instanceof String) {
					String refShapeSetId = (String)selectedElement;
					VisualizationType vis = VisualizationHelper.getVisualization(VisualizationHelper.getAbsolutePathToObject(getModel()), getModel());
					Iterator shapeSetIter = VisualizationHelper.getShapeSets(vis).iterator();
					
					while (shapeSetIter.hasNext()) {
						ShapeSetType shapeSet = (ShapeSetType)shapeSetIter.next();
						
						if (refShapeSetId.equals(shapeSet.getId())) {
							newSelection = new StructuredSelection(shapeSet);
							break;
						}
					}
				} else if (selectedElement instanceof ActionComposite) {
					newSelection = new StructuredSelection(((ActionComposite)selectedElement).actionType);
				} else if (selectedElement instanceof AttributeComposite) {
					AttributeComposite ac = (AttributeComposite)selectedElement;
					EObject obj = null;
					Class attrContainerClass = ac.attribute.getContainerClass();
					
					if (ActionType.class.isAssignableFrom(attrContainerClass)) {
						obj = ac.actionComposite.actionType;
					} else if (PositionType.class.isAssignableFrom(attrContainerClass)) {
						obj = ((SetTextType)ac.actionComposite.actionType).getTextPosition();						
					} else if (PropertyNameValueType.class.isAssignableFrom(attrContainerClass)) {
						obj = ac.propertyNameValueType;
					}
					// An attribute row publishes its owning object together with the feature, in
					// that order.
					newSelection = new StructuredSelection(new Object [] {obj, ac.attribute});					
				}
				
				if (newSelection != null) {
					// Requires the managed form's container to be a VisualizationPage; the cast
					// fails otherwise.
					VisualizationPage visualizationPage = (VisualizationPage)getManagedForm().getContainer();
					IWorkbenchPartSite wbPartSite = visualizationPage.getEditorSite();
					ISelectionProvider selPro = wbPartSite.getSelectionProvider();
					selPro.setSelection(newSelection);
				}
			}
			

		}		
	}
	
	/**
	 * Selects the tree rows for a model object and returns whether anything was selected. A shape
	 * set selects its id row; an action selects, under each shape set it references, its row for
	 * attributeName or else the action row, falling back to the uncategorized bucket.
	 */
	boolean selectGotoObject(EObject obj, String attributeName) {
		StructuredSelection newSelection = null;
		EObject parentContainer;
		
		// A ref is replaced by its container, so it resolves to the action holding it.
		if (obj instanceof ShapeSetRefType) {
			parentContainer = (obj).eContainer();
		} else {
			parentContainer = obj;
		}
		
		if (parentContainer instanceof ShapeSetType) {
			ShapeSetType shapeSet = (ShapeSetType)parentContainer;
			newSelection = new StructuredSelection(shapeSet.getId());
		} else if (parentContainer instanceof ActionType) {
			// Starts empty, so an action kind not listed below, or a text action without a ref,
			// selects nothing.
			List <ShapeSetRefType> shapesets = Collections.emptyList();
			
			if (parentContainer instanceof SetColorType) {
				shapesets = G.cast(((SetColorType)parentContainer).getShapeSet());
			} else if (parentContainer instanceof SetTextType) {
				ShapeSetRefType singleSetref =((SetTextType)parentContainer).getShapeSet();
				
				if (singleSetref != null) {
					shapesets = new ArrayList<ShapeSetRefType>();
					shapesets.add(singleSetref);
				}
			} else if (parentContainer instanceof HideShapesType) {
				shapesets = G.cast(((HideShapesType)parentContainer).getShapeSet());
			} else if (parentContainer instanceof SetDiagramLinkType) {
				shapesets = G.cast(((SetDiagramLinkType)parentContainer).getShapeSet());
			} else if (parentContainer instanceof SetSelectionType) {
				shapesets = G.cast(((SetSelectionType)parentContainer).getShapeSet());
			}
			if (!shapesets.isEmpty()) {
				List <String> ids = new ArrayList <String> ();
				for (ShapeSetRefType r : shapesets) {
					ids.add((r.getRef()));
				}
				List <Object> actionCompositeList = new ArrayList<Object>();
				for (String id : ids) {
					Map <ActionComposite, List<AttributeComposite>> m = shapeSetIdToActionsMap.get(id);
					
					if (m != null) 
						for (Map.Entry <ActionComposite, List<AttributeComposite>> me : m.entrySet()) {
							ActionComposite ac = me.getKey();
							if (ac.actionType == parentContainer) {
								// When attributeName equals a feature name among the action's
								// rows, that row is selected instead of the action.
								if (attributeName != null && !attributeName.equals("")) {
									List <AttributeComposite> al = me.getValue();
									for (Iterator <AttributeComposite> it = al.iterator(); it.hasNext();) {
										AttributeComposite aa = it.next();
										if (attributeName.equals(aa.attribute.getName())) {
											actionCompositeList.add(aa);
											break;
										}
									}
								}
								// The action row is added only while nothing has been collected,
								// so an attribute missing under two shape sets selects just the
								// first action row, while a matching attribute is added from every
								// bucket.
								if (actionCompositeList.isEmpty()) {
									// No matching attribute; default to the action composite
									actionCompositeList.add(ac);
								}
							}
						}
				}
				// Refs naming no existing shape set leave the list empty; the action is then
				// looked up in the uncategorized bucket.
				if (actionCompositeList.isEmpty()) {
					Map <ActionComposite, List<AttributeComposite>> m = shapeSetIdToActionsMap.get(uncategorized); 
					Set <ActionComposite> actions = m.keySet();
					Iterator <ActionComposite> i = actions.iterator();
					while (i.hasNext()) {
						ActionComposite ac = i.next();
						if (ac.actionType == parentContainer) {
							actionCompositeList.add(ac);
						}
					}
				}
				if (!actionCompositeList.isEmpty()) {
					newSelection = new StructuredSelection(actionCompositeList);
				}
			}
		}
		
		boolean success = false;
		
		if (newSelection != null && !newSelection.isEmpty()) {
			VisualizationTreeViewer treeViewer = this.expressionTreeViewer;
			// Materializes collapsed tree items so setSelection can reveal rows not yet created.
			treeViewer.createChildren(treeViewer.getTree().getItems());
			treeViewer.setSelection(newSelection, true);
			Object o = this.getSection();
			
			// Opens the section if it is collapsed so the selection is visible.
			if (o instanceof ExpandableComposite) {
				ExpandableComposite ec = (ExpandableComposite)o;
				
				if (!ec.isExpanded())
					ec.setExpanded(true);
			}
			
			treeViewer.getTree().forceFocus();
			treeViewer.getTree().setFocus();
			success = true;
		} else {
			success = false;
		}
					
		return success;
	}
	
	
	/**
	 * Opens the add-action dialog for the selected shape set row and runs the matching create
	 * action if it is enabled. The first selected item's data is cast to String, relying on the
	 * Add button being enabled only for shape set rows; the uncategorized row opens the dialog
	 * variant with the extra flag.
	 */
	private void addAction(BeFormToolkit toolkit) {	
		TreeItem[] treeItems = expressionTreeViewer.getTree().getSelection();
		
		if (treeItems.length == 0)
			return;
		String firstElement = (String) treeItems[0].getData();
		AddActionDialog dialog;
		
		if ((uncategorized).equals(firstElement))
			dialog = new AddActionDialog(expressionTreeViewer.getTree().getShell(), true, toolkit);
		else
			dialog = new AddActionDialog(expressionTreeViewer.getTree().getShell(), toolkit);
		
		if (dialog.open() == IDialogConstants.OK_ID) {
			// Read after the dialog closes, from the selection that also chose the dialog variant.
			String refShapeSetId = getShapeSetReferenceId();
			String action = dialog.getActionType();
					
			// The kind strings match the type strings stored in ActionComposite.
			if (action.equals("setColor")) {   //$NON-NLS-1$
				Action addAction = new CreateSetColorAction(getEditingDomain(), (ContextType)getModel(), refShapeSetId, expressionTreeViewer.getTree().getShell());
			
				if (addAction.isEnabled()) {
					addAction.run();
				}			
			} else if (action.equals("setText")) {  //$NON-NLS-1$
				Action addAction = null;
				
				if ((uncategorized).equals(firstElement))
					addAction = new CreateSetTextAction(getEditingDomain(), (ContextType)getModel(), refShapeSetId, expressionTreeViewer.getTree().getShell(), true);
				else
					addAction = new CreateSetTextAction(getEditingDomain(), (ContextType)getModel(), refShapeSetId, expressionTreeViewer.getTree().getShell());
			
				if (addAction.isEnabled()) {
					addAction.run();
				}
			} else if (action.equals("hideShapes")) {  //$NON-NLS-1$
				Action addAction = new CreateHideShapesAction(getEditingDomain(), (ContextType)getModel(), refShapeSetId, expressionTreeViewer.getTree().getShell());
			
				if (addAction.isEnabled()) {
					addAction.run();
				}
			} else if (action.equals("setDiagramLink")) {  //$NON-NLS-1$
				Action addAction = new CreateSetDiagramLinkAction(getEditingDomain(), (ContextType)getModel(), refShapeSetId, expressionTreeViewer.getTree().getShell());
			
				if (addAction.isEnabled()) {
					addAction.run();
				}				
			} else if (action.equals("sendNotification")) {  //$NON-NLS-1$
				Action addAction = new CreateSendNotificationAction(getEditingDomain(), (ContextType)getModel(), refShapeSetId, expressionTreeViewer.getTree().getShell());
			
				if (addAction.isEnabled()) {
					addAction.run();
				}				
			} else if (action.equals("sendHumanTaskNotification")) {  //$NON-NLS-1$
				Action addAction = new CreateSendHumanTaskNotificationAction(getEditingDomain(), (ContextType)getModel(), refShapeSetId, expressionTreeViewer.getTree().getShell());
			
				if (addAction.isEnabled()) {
					addAction.run();
				}				
			}
		}
	}
	
	/**
	 * Runs the shared delete action only when it is enabled for the current selection.
	 */
	private void removeAction() {
		if (removeAction != null && removeAction.isEnabled()) {
			removeAction.run();
		}
	}
	
	/**
	 * Returns the shape set bucket id of the first selected row at whichever level it sits, or
	 * empty text when nothing is selected; for the uncategorized bucket this is the uncategorized
	 * label itself.
	 */
	private String getShapeSetReferenceId() {
		TreeItem[] treeItems = expressionTreeViewer.getTree().getSelection();
		
		if (treeItems.length == 0)
			return ""; //$NON-NLS-1$
		
		String refShapeSetId = null;
		Object data = treeItems[0].getData();
		
		if (data instanceof String) {
			refShapeSetId = (String)data;
		} else if (data instanceof ActionComposite) {
			refShapeSetId = ((ActionComposite)data).referencedShapeSetId;
		} else if (data instanceof AttributeComposite) {
			refShapeSetId = ((AttributeComposite)data).actionComposite.referencedShapeSetId;
		}		
		return refShapeSetId;
	}
	
	protected Object getLayoutData() {
		return new GridData(GridData.FILL_HORIZONTAL);
	}

	/**
	 * Classifies attribute rows for the usage cell editor and the column 1 icon: conditions, text
	 * values and property rows are expressions, the three color features are colors, x and y are
	 * plain strings, and the diagram link target has its own kind. Anything else yields empty
	 * text.
	 */
	private class AttributeCompositeTypeProvider implements TypeValueCellEditor.ITypeProvider {
		public String getType(Object element) {
			String result = ""; //$NON-NLS-1$
			
			if (element instanceof AttributeComposite)
			{
				AttributeComposite aComp = (AttributeComposite) element;
				
				if (MmPackage.eINSTANCE.getActionType_Condition().equals(aComp.attribute))
					result = "expressionType"; //$NON-NLS-1$
				else if (MmPackage.eINSTANCE.getSetColorType_FillColor().equals(aComp.attribute))
					result = "colorType"; //$NON-NLS-1$
				else if (MmPackage.eINSTANCE.getSetColorType_OutlineColor().equals(aComp.attribute)) 
					result = "colorType"; //$NON-NLS-1$
				else if (MmPackage.eINSTANCE.getSetTextType_TextColor().equals(aComp.attribute))
					result = "colorType"; //$NON-NLS-1$
				else if (MmPackage.eINSTANCE.getSetTextType_TextValue().equals(aComp.attribute)) 
					result = "expressionType"; //$NON-NLS-1$
				else if (MmPackage.eINSTANCE.getSetDiagramLinkType_TargetContext().equals(aComp.attribute)) 
					result = "setDiagramLinkTargetContextType"; //$NON-NLS-1$
				else if (MmPackage.eINSTANCE.getPositionType_X().equals(aComp.attribute)) 
					result = "string"; //$NON-NLS-1$
				else if (MmPackage.eINSTANCE.getPositionType_Y().equals(aComp.attribute)) 
					result = "string"; //$NON-NLS-1$
				else if (MmPackage.eINSTANCE.getPropertyNameValueType_Name().equals(aComp.attribute)) 
					result = "expressionType"; //$NON-NLS-1$
			}
			
			return result;
		}		
	}
	
	/**
	 * Reloads validation markers for this visualization into errorMarkerMap and redraws the tree
	 * icons. Each marker is filed under its action, found either directly or as the owner of a
	 * selection property; markers on other objects are skipped.
	 */
	public void refreshErrorStatus() {
		//	 Initialize the errors map
		errorMarkerMap.clear();
		
		// With no editing domain or model the map stays empty and the method returns before the
		// icons are redrawn.
		if (this.getEditingDomain() == null || this.getModel() == null)
			return;

		// Get the map from Dynamic validation which indicates the current error status		
		List <BeMarkerHolder> errorList = DynamicValidationHelper.instance().getErrorList(this.getEditingDomain().getDOMDocument(), VisualizationHelper.getVisualModel(this.getModel()));
		
		if (errorList != null) {
			// Create a list of the visualization actions
			List<? extends EObject> actions = VisualizationHelper.getActions(VisualizationHelper.getVisualization(VisualizationHelper.getAbsolutePathToObject(getModel()), getModel()));
			// iterate through the errorList
			for (Iterator<BeMarkerHolder> i = errorList.iterator(); i.hasNext();) {
				BeMarkerHolder bmh = i.next();
				EObject markerObject = bmh.getMarkerObject();
				
				ActionType owningAction = null;
				
				if (actions.contains(markerObject)) {
					owningAction = (ActionType)markerObject;
				} else {
					for (Iterator<? extends EObject> it = actions.iterator(); it.hasNext();) {
						Object ao = it.next();
						
						if (ao instanceof SetSelectionType) {
							List <PropertyNameValueType> pnvtl = G.cast(((SetSelectionType)ao).getSelectionProperty());
							if (pnvtl.contains(markerObject)) {
								owningAction = (ActionType)ao;
								break;
							}
						}
					}
				}
				
				if (owningAction == null) {
					continue;
				}

				int severity = bmh.getSeverity();
				String message = (String)bmh.getMarkerAttribute("message"); //$NON-NLS-1$
				String attributeName = (String)bmh.getMarkerAttribute("attributeName"); //$NON-NLS-1$
				boolean found = false;
				// An entry for the same attribute name is updated only when the new severity is
				// higher; otherwise a new entry is appended, as is any marker without an attribute
				// name. A warning then an error on the condition leave one error entry, while an
				// error then a warning leave two, and the first-match lookups show the error.
				List <AttributeError> markers = errorMarkerMap.get(owningAction);
				
				if (markers == null) {
					markers = new ArrayList <AttributeError> ();
					errorMarkerMap.put(owningAction, markers);
				} else if (attributeName != null) {					
					for (Iterator <AttributeError> j = markers.iterator(); j.hasNext();) {
						AttributeError ae = j.next();
	
						if (attributeName.equals(ae.attributeName)) {
							if (severity > ae.severity) {
								ae.severity = severity;
								ae.message = message;
								found = true;
							}
							break;
						}
					}
				}
				
				if (!found) {
					markers.add(new AttributeError (attributeName, severity, message, markerObject));
				}
				
				// updated the localized map
				errorMarkerMap.put(owningAction, markers);
			}
		}
				
		// Redraws the column images from the label provider so the new markers show without
		// rebuilding the tree.
		UiUtils.updateTreeColumnImage((ITableLabelProvider)this.expressionTreeViewer.getContentProvider(), this.expressionTreeViewer.getTree(), -1);
	}
	
	/**
	 * Refreshes while keeping action rows open: after a rebuild, each previously expanded action
	 * is mapped to its current composite by model object and added to the rows the viewer still
	 * reports as expanded.
	 */
	private void refreshTree() {
		Object expandedElements[] = expressionTreeViewer.getExpandedElements();
		expressionTreeViewer.refresh();
		List <ActionComposite> ll = new ArrayList <ActionComposite> ();
		
		for (int i = 0; i < expandedElements.length; ++i) {
			if (expandedElements[i] instanceof ActionComposite) {
				// locateActionComposite returns the first match across buckets, so for an action
				// under several shape sets the reopened row can sit under a different bucket.
				ActionComposite ac = locateActionComposite(((ActionComposite)expandedElements[i]).actionType);
				if (ac != null) {
					ll.add(ac);
				}
			}
		}
		
		if (!ll.isEmpty()) {
			Object o[] = expressionTreeViewer.getExpandedElements();
			Set <Object> s = new HashSet <Object> ();
			
			for (int i = 0; i < o.length; ++i) {
				s.add(o[i]);
			}
			
			s.addAll(ll);
			o = s.toArray();
			expressionTreeViewer.setExpandedElements(o);
		}
	}
	
	/**
	 * Removes the adapters while the model is still reachable, then releases the color images,
	 * then lets the base class dispose.
	 */
	public void dispose() {
		disposeModelAccessor();
		colorImageProvider.dispose();
		super.dispose();
	}
	
	private Image getColorImage(String rgb) {
		return colorImageProvider.getColorImage(rgb);
	}

	/**
	 * Exposes the current uncategorized label, which can change on each rebuild.
	 */
	public String getUncategorized() {
		return uncategorized;
	}
}
