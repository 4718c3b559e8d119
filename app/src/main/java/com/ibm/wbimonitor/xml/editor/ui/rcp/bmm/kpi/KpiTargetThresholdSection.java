/*
 * Edits a KPI's target value, its threshold (range) type and its list of ranges, using a text
 * field, a combo and a four-column table with Add, Remove and Sort buttons. The widgets are built
 * first in createClientArea, but no model accessor exists until the first refresh() with a model.
 * That call creates a KpiTargetThresholdsModelAccessor, which is the table's label provider,
 * content provider, cell modifier and input, and registers this section as its listener. After
 * that, model notifications arrive in notifyChanged and are routed by feature to setKPIType,
 * setTargetValue or a viewer refresh. The KPI's type name (kpiType) gates which controls are
 * enabled and how the target is edited and shown.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.kpi;

import com.ibm.wbimonitor.xml.editor.refactoring.ui.RefactorTargetValueDetailsPage;
import com.ibm.wbimonitor.xml.editor.refactoring.util.EditorRefactoringUtil;
import com.ibm.wbimonitor.xml.editor.ui.actions.EditCellAction;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewNamedElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.VerifyDecimalListener;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.KpiTargetThresholdsModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.TypeValueCellEditor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.RangeTypeType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;

import java.math.BigDecimal;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;

public class KpiTargetThresholdSection extends TitleFormSection
{
	public static final String COPYRIGHT = 
		"Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$
	
	// ----------  Member Variables
	private KpiTargetThresholdsModelAccessor modelAccessor;

	/**
	 * Local part of the KPI type's QName, or null while the KPI has no type; null disables the
	 * target text, the Details button, the combo and Add, and "duration" makes the target
	 * read-only and shown as a duration.
	 */
	private String kpiType = null;

	// Target
	private DecoratedField targetDecTextField;
	private SmartTextField targetTextField;
	private Text targetText;

	// Threshold Type
	private DecoratedField rangesTypeDecComboField;
	private SmartTextField rangesTypeComboField;
	private CCombo rangesTypeCombo;
	
	/**
	 * The combo's selection index is passed unchanged to setRangeType, and getRangeType is passed
	 * back to select(), so the order of these entries fixes which integer each threshold type is
	 * stored as.
	 */
	private String[] thresholdTypes = {
			Messages.getString("LIMIT"), Messages.getString("MARGIN")};

	// Threshold Table
	private Table ivTable;
	private TableViewer ivTableViewer;
	/**
	 * Also used as the viewer's column properties and as the property list given to update(), so
	 * its order must match the cell editor array and the column indexes of the context-menu
	 * actions (0 to 3).
	 */
	private String[] columns = {
			Messages.getString("RANGE_NAME_COLUMN"),
			Messages.getString("START_VALUE_COLUMN"),
			Messages.getString("END_VALUE_COLUMN"),
			Messages.getString("RANGE_COLOR_COLUMN")};

	private Button addButton;
	private Button removeButton;
	
	/**
	 * Attached to the target text only for non-duration KPIs and removed again when the type
	 * becomes duration.
	 */
	private VerifyDecimalListener verifyDecimalListener = new VerifyDecimalListener(false);

	// cell editors
	private NamedElementCellEditor rangeCellEditor;
	/**
	 * Constructed for table columns 1 and 2; the table selection listener loads the selected
	 * range's start and end elements into them.
	 */
	private NamedElementWithValueCellEditor startNamedElementCellEditor;
	private NamedElementWithValueCellEditor endNamedElementCellEditor;
	private TypeValueCellEditor rangeColorCellEditor;

	private Button editTargetButton;

	/* A lone decimal separator in the target text is treated as "0." */
	private char decimalSeparator = '.';

	/**
	 * While false, notifyChanged ignores every notification. The sort handlers clear it so the
	 * reordering does not trigger a refresh per change, then refresh the viewer once and set it
	 * back.
	 */
	private boolean isRefresh = true;

	// ----------  Member Functions

	public KpiTargetThresholdSection(IManagedForm form)
	{
		// No widgets or accessor are created here; createClientArea builds the controls and
		// refresh() attaches the model.
		super(form);

	}
	
	@Override
	public Composite createClientArea(Composite parent, BeFormToolkit toolkit)
	{
		GridLayout layout;
		GridData gd;

		// Three columns: a label, a field that grabs the width, and either the Details button or
		// the combo spanning the last two cells.
		layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginHeight = 5;
		layout.marginWidth = 2;		
		layout.verticalSpacing = 10;		
		
		parent.setLayout(layout);
		// KPI Target (Detail Dialog button)
		toolkit.createLabel(parent, Messages.getString("Target")); //$NON-NLS-1$
		targetDecTextField = toolkit.createTextDecoratedField(
				parent, 
				SWT.NONE, 
				MmPackage.eINSTANCE.getTargetValueType_Value());
		
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		// A tiny width hint together with grabExcessHorizontalSpace lets the field take the free
		// width instead of sizing the layout to its text.
		gd.widthHint = 10;
		targetDecTextField.getLayoutControl().setLayoutData(gd);
		targetTextField = toolkit.createTextField(targetDecTextField,null);
		targetTextField.setRequiredField(true);
		// This second call replaces the true set just above, so the model feature's required flag
		// decides.
		targetTextField.setRequiredField(MmPackage.eINSTANCE.getKPIType_Target().isRequired());
		targetText = (Text)targetDecTextField.getControl();
		targetText.addModifyListener(new ModifyListener()
		{
			// Writes only for typed, non-duration KPIs and only when the trimmed text differs from
			// the model's value. Because setTargetValue writes model text back into this field,
			// the comparison stops an unchanged value from being written back to the model again.
			// A lone "." is sent as "0.".
			public void modifyText(ModifyEvent ev)
			{
				// Only update the Target on the model when the text differs
				// from the current target value
				String value;
				String defaultValue;
				if(kpiType!=null && (!kpiType.equals("duration")))
				{
					value = targetText.getText().trim();
					if ((value.length() == 1) && (value.charAt(0) == decimalSeparator))
					{
						value = "0.";
					}
					defaultValue = modelAccessor.getTargetDefaultValue().trim();
					if (!value.equals(defaultValue))
					{
						modelAccessor.setTarget(null,null,null,value);
					}
				}
			}
		});
		
		targetText.addFocusListener(new FocusAdapter()
		{
			// Publishes the target and its value feature as the editor's selection so other views
			// can show it; skipped when no target exists yet.
			public void focusGained(FocusEvent arg0)
			{
				TargetValueType targetValue = ((KPIType)getModel()).getTarget();
				if (targetValue !=null)
				{
					Object[] attribs = { targetValue, MmPackage.eINSTANCE.getTargetValueType_Value() };
					setSwtichSelection(attribs);
				}
			}		
		});
		
		
		editTargetButton = toolkit.createButton(parent,Messages.getString("DMM_DETAILS"),SWT.PUSH);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = false;
		editTargetButton.setLayoutData(gd);
		editTargetButton.addSelectionListener(new SelectionAdapter()
		{
			// A null target opens the creation dialog, an existing one opens the refactor wizard.
			public void widgetSelected(SelectionEvent e)
			{
				TargetValueType target;
				openDetailsDialog(((KPIType)getModel()).getTarget());
				// if user clicks the details button need to set the selection object to 
				// the section only if the target is set
				target =  ((KPIType)getModel()).getTarget();
				if (target!=null)
				{
					Object[] attribs = { target, MmPackage.eINSTANCE.getTargetValueType_Value() };
					setSwtichSelection(attribs);
				}

			}
		});


		toolkit.createLabel(parent,Messages.getString("Threshold"));	//$NON-NLS-1$
		// Threshold Type
		rangesTypeDecComboField= toolkit.createComboDecoratedField(
				parent, 
				SWT.NONE, 
				MmPackage.eINSTANCE.getKPIType_RangeType());
		
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		gd.widthHint = 10;
		gd.horizontalSpan = 2;
		rangesTypeDecComboField.getLayoutControl().setLayoutData(gd);
		rangesTypeComboField = toolkit.createComboField(rangesTypeDecComboField,null);
		rangesTypeComboField.setRequiredField(MmPackage.eINSTANCE.getKPIType_RangeType().isRequired());
		rangesTypeCombo = (CCombo)rangesTypeDecComboField.getControl();
		rangesTypeCombo.setItems(thresholdTypes);
		rangesTypeCombo.addSelectionListener(new SelectionAdapter()
		{
			// Index -1 means nothing is selected and is never written. The model is updated only
			// when the index differs from its stored type. Add is enabled only with both a KPI
			// type and a selection.
			public void widgetSelected(SelectionEvent e)
			{
				int sel = rangesTypeCombo.getSelectionIndex();
				int type = modelAccessor.getRangeType();
				if ( sel >= 0 && sel != type )
				{
					int selectMode = sel;
					modelAccessor.setRangeType(selectMode);
				}
				addButton.setEnabled(kpiType!=null && sel>=0);
			}
		});
		rangesTypeCombo.addFocusListener(new FocusAdapter()
		{
			public void focusGained(FocusEvent arg0)
			{
				RangeTypeType rangType = ((KPIType)getModel()).getRangeType();
				if (rangType !=null)
				{
					Object[] attribs = { rangType, MmPackage.eINSTANCE.getKPIType_RangeType() };
					setSwtichSelection(attribs);
				}
			}		
		});
		// Range table
		toolkit.createLabel(parent,"");
		createTable(toolkit, parent,0);
		
		createButtons(toolkit,parent);
		toolkit.paintBordersFor(parent);
		return parent;
			
	}

	/**
	 * Builds the range table inside a composite spanning two cells, with its columns, sorters,
	 * cell editors and context menu; the style argument is not used.
	 */
	public void createTable(BeFormToolkit toolkit, Composite parent,int style)
	{
		Composite listComp = toolkit.createComposite(parent);
		GridData fac = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		fac.horizontalSpan = 2;
		listComp.setLayoutData(fac);
		GridLayout listLayout = new GridLayout();
		listLayout.marginHeight = 0;
		listLayout.marginWidth = 0;
		// These later assignments win, so the margins end up as 1 pixel.
		listLayout.marginHeight = 1;
		listLayout.marginWidth = 1;
		listComp.setLayout(listLayout);
		ivTable = toolkit.createTable(listComp, SWT.SINGLE | SWT.FULL_SELECTION,MmPackage.eINSTANCE.getKPIType_Range());
		ivTable.setLinesVisible(true);
		ivTable.setHeaderVisible(true);		
		GridData gd = 
			new GridData(GridData.FILL_HORIZONTAL);
		gd.heightHint = 100;
		gd.widthHint = 220;
		gd.horizontalSpan = 2 ;
		ivTable.setLayoutData(gd);

		TableLayout tableLayout = new TableLayout();		
		ivTable.setLayout(tableLayout);
		ivTable.addMouseListener(new MouseAdapter()
		{
			// A double click below the last row adds a range through the same path as the Add
			// button, and only while Add is enabled.
			public void mouseDoubleClick(MouseEvent e)
			{
				Point p = new Point(e.x,e.y);
				TableItem item = ivTable.getItem(p);
				// A double click below the last row adds a range when Add is enabled. A double
				// click on a row is left to the cell editors.
				if ( item == null && addButton.isEnabled() )
				{
					handleAddButton();
				}
				
			}
		});
		
		ivTable.addSelectionListener(new SelectionAdapter()
		{
			// Pushes the selected range's start, end and colour into their cell editors. Missing
			// start or end values are replaced by new unattached elements with fixed ids, so the
			// editors always get an element; nothing here adds them to the range.
			public void widgetSelected(SelectionEvent e)
			{
				IStructuredSelection selection = (IStructuredSelection) ivTableViewer.getSelection();
				Object obj = selection.getFirstElement();
				if ( obj != null )
				{
					// obj could have NULL startValue/endValue
					StartValueNamedElementType val = ((RangeType) obj).getStartValue();
					if (val == null)
					{
						val = MmFactory.eINSTANCE.createStartValueNamedElementType();
						val.setId("startValue");
						val.setDisplayName("startValue");
					}
					startNamedElementCellEditor.setElement(val);
					startNamedElementCellEditor.setRangeType((RangeType)obj);

					EndValueNamedElementType val2 = ((RangeType) obj).getEndValue();
					if (val2 == null)
					{
						val2 = MmFactory.eINSTANCE.createEndValueNamedElementType();
						val2.setId("endValue");
						val2.setDisplayName("endValue");
					}
					endNamedElementCellEditor.setElement(val2);
					endNamedElementCellEditor.setRangeType((RangeType)obj);

					// obj could have NULL COLOR
					String _aColor = ((RangeType) obj).getColor();
					// A range without a colour is shown as an empty string, since the colour
					// editor receives a value either way.
					rangeColorCellEditor.setValue(_aColor == null ? "" : _aColor);

					// Only the first active editor found is used, checked in the order start, end,
					// colour; the name editor is never handed on.
					CellEditor activeEditor = null;
					if (startNamedElementCellEditor.isActivated())
					{
						activeEditor = startNamedElementCellEditor;
					}
					else if (endNamedElementCellEditor.isActivated())
					{
						activeEditor = endNamedElementCellEditor;
					}
					else if (rangeColorCellEditor.isActivated())
					{
						activeEditor = rangeColorCellEditor;
					}
					
					if (activeEditor != null)
					{
						/* Set the current cellEditor on the Detail page */
						IFormPart[] parts = getManagedForm().getParts();
						for (int i = 0; i < parts.length; i++)
						{
							if (parts[i] instanceof DetailsPart)
							{
								DetailsPart details = (DetailsPart)parts[i];
								MultiSectionsDetailsPage ranges = (MultiSectionsDetailsPage)details.getCurrentPage();
								ranges.setCellEditor(activeEditor);
								break;
							}
						}
					}
				}
								
				// Remove is enabled from the KPI type alone, whatever the selection holds.
				boolean isKPITypeSet = (kpiType != null);						
				enableButtons(isKPITypeSet);				
			}			
		});
		
		ivTable.addMouseTrackListener(new MouseTrackAdapter()
		{
			// Shows a per-column error message only while the pointer is over a cell's image.
			// ERROR_MARKER holds the message array written in refreshErrorStatus, indexed by
			// column. A row without that data, a point outside every image, or a point below the
			// rows clears the tooltip.
			public void mouseHover(MouseEvent event)
			    {
					String tip = null;
	    		    Point pt = new Point (event.x, event.y);
	        	    TableItem item = ivTable.getItem (pt);
	        	    if (item != null) 
	        	    {
	        	    	tip = ivTable.getToolTipText();
	            	    boolean visible = false;
	            	    for (int i=0; i<ivTable.getColumnCount (); i++) 
	            	    {
	                	    if (item.getImageBounds (i).contains (pt)) 
	                	    {
	            	    		visible = true;
	    	    			    Object data = item.getData("ERROR_MARKER");
	    	    			    if (data != null)
	    	    			    {
	    	    				    // set different tooltip depending on columns
	    	    				    String[] msgs = (String[])data;
	    	    				    tip = msgs[i];
	    	    			    }
	    	    			    else
	    	    			    {
	    	    				    tip = null;
	    	    			    }
	    	    			    break;
	                	    }
	            	    }
	            	    if (!visible)
	            	    {
	            		    tip = null;
	            	    }
	        	    }	
	    		    ivTable.setToolTipText(tip);
			    }			
		});
		
		
		// Column weights are 40/30/30/30, with minimum widths of 100, 70, 70 and 70 pixels. The
		// colour column gets no sorter.
		final TableColumn nameCol = new TableColumn(ivTable, SWT.LEFT);
		nameCol.setText(columns[0]);
		tableLayout.addColumnData(new ColumnWeightData(40,100,true));
		final TableColumn startCol = new TableColumn(ivTable, SWT.LEFT);
		startCol.setText( columns[1]);
		tableLayout.addColumnData(new ColumnWeightData(30,70,true));
		final TableColumn endCol = new TableColumn(ivTable, SWT.LEFT);
		endCol.setText(columns[2]);
		tableLayout.addColumnData(new ColumnWeightData(30,70,true));
		TableColumn colorCol = new TableColumn(ivTable, SWT.LEFT);
		colorCol.setText(columns[3]);
		tableLayout.addColumnData(new ColumnWeightData(30,70,true));
		
		// sorters
		nameCol.addSelectionListener(new SelectionAdapter() {
			// The first click sorts by name ascending, and a repeat click on an ascending column
			// switches to descending. Clicking again after that goes back to ascending because
			// only the ascending state is checked. Clearing the other columns' SORT data makes a
			// switch to another column start ascending.
			public void widgetSelected(SelectionEvent e) {
				isRefresh = false;
				Integer sortType = (Integer) nameCol.getData("SORT");
				Integer newSortType;
				if ( sortType != null && sortType.intValue() == KPIRangeTypeSorter.SORT_BY_NAME_A)
				{
					newSortType = new Integer(KPIRangeTypeSorter.SORT_BY_NAME_D);
				}
				else
				{
					newSortType = new Integer(KPIRangeTypeSorter.SORT_BY_NAME_A);
				}
				modelAccessor.sortRanges(newSortType);
				ivTableViewer.refresh();
				nameCol.setData("SORT",newSortType);
				startCol.setData("SORT",null);
				endCol.setData("SORT",null);
				isRefresh = true;
			}

		});
		startCol.addSelectionListener(new SelectionAdapter() {
			// Same toggle as the name column, using the start-value sort codes.
			public void widgetSelected(SelectionEvent e) {
				isRefresh = false;
				Integer sortType = (Integer) startCol.getData("SORT");
				Integer newSortType;
				if ( sortType != null && sortType.intValue() == KPIRangeTypeSorter.SORT_BY_STARTVALUE_A)
				{
					newSortType = new Integer(KPIRangeTypeSorter.SORT_BY_STARTVALUE_D);
				}
				else
				{
					newSortType = new Integer(KPIRangeTypeSorter.SORT_BY_STARTVALUE_A);
				}
				modelAccessor.sortRanges(newSortType);
				ivTableViewer.refresh();
				nameCol.setData("SORT",null);
				startCol.setData("SORT",newSortType);
				endCol.setData("SORT",null);
				isRefresh = true;
			}

		});
		endCol.addSelectionListener(new SelectionAdapter() {
			// Same toggle as the name column, using the end-value sort codes.
			public void widgetSelected(SelectionEvent e) {
				isRefresh = false;
				Integer sortType = (Integer) endCol.getData("SORT");
				Integer newSortType;
				if ( sortType != null && sortType.intValue() == KPIRangeTypeSorter.SORT_BY_ENDVALUE_A)
				{
					newSortType = new Integer(KPIRangeTypeSorter.SORT_BY_ENDVALUE_D);
				}
				else
				{
					newSortType = new Integer(KPIRangeTypeSorter.SORT_BY_ENDVALUE_A);
				}
				modelAccessor.sortRanges(newSortType);
				ivTableViewer.refresh();
				nameCol.setData("SORT",null);
				startCol.setData("SORT",null);
				endCol.setData("SORT",newSortType);
				isRefresh = true;
			}

		});

		// Created after the columns exist so the viewer maps its column properties onto them.
		ivTableViewer = new TableViewer(ivTable);
		ivTableViewer.setColumnProperties(columns);
		
		// cell editor stuff
		DialogMessages mesages = new DialogMessages("NAMED_ELEMENT_DIALOG_RANGE_TITLE",
				"NAMED_ELEMENT_DIALOG_RANGE_HEADING", 
				"NAMED_ELEMENT_DIALOG_RANGE_MESSAGE",
				"com.ibm.wbpm.wid.tkit.csh.kpi_range_helpid");
		// Column 0 edits the range's name through a named-element dialog.
		rangeCellEditor = new NamedElementCellEditor(toolkit, ivTable, mesages);
		
		mesages = new DialogMessages("NAMED_ELEMENT_DIALOG_START_TITLE",
				"NAMED_ELEMENT_DIALOG_START_HEADING", 
				"NAMED_ELEMENT_DIALOG_START_MESSAGE",
				"com.ibm.wbpm.wid.tkit.csh.kpi_range_start_helpid");
		startNamedElementCellEditor = new NamedElementWithValueCellEditor(toolkit, ivTable, ivTableViewer, 1, mesages);
		 
		mesages = new DialogMessages("NAMED_ELEMENT_DIALOG_END_TITLE",
				"NAMED_ELEMENT_DIALOG_END_HEADING", 
				"NAMED_ELEMENT_DIALOG_END_MESSAGE",
				"com.ibm.wbpm.wid.tkit.csh.kpi_range_end_helpid");
		endNamedElementCellEditor = new NamedElementWithValueCellEditor(toolkit, ivTable, ivTableViewer, 2, mesages );
		
		rangeColorCellEditor = new TypeValueCellEditor(ivTable, toolkit);
		// Ranges get the colour value type; any other element gets an empty type.
		rangeColorCellEditor.setTypeProvider(new TypeValueCellEditor.ITypeProvider() {
			public String getType(Object element) {
				if (element instanceof RangeType)
					return "colorType";
				return "";
			}
		});
		
		// One editor per column, in the same order as columns.
		ivTableViewer.setCellEditors(new CellEditor[] {
				rangeCellEditor, startNamedElementCellEditor,
				endNamedElementCellEditor, rangeColorCellEditor });
		
		MenuManager menuMgr = new MenuManager("#PopupMenu");
		// The menu is emptied before each showing and rebuilt in the listener, so the four edit
		// actions always point at the current viewer.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener( new IMenuListener(){
				public void menuAboutToShow(IMenuManager manager) {
				    // Skipped once the table is disposed, so no actions refer to a dead viewer.
				    if(ivTable != null && !ivTable.isDisposed())
					{
						manager.add(new EditCellAction("NAMED_ELEMENT_DIALOG_RANGE_TITLE_EDIT", ivTableViewer, 0));
						manager.add(new EditCellAction("NAMED_ELEMENT_DIALOG_START_TITLE", ivTableViewer, 1));
						manager.add(new EditCellAction("NAMED_ELEMENT_DIALOG_END_TITLE", ivTableViewer, 2));
						manager.add(new EditCellAction("VM.SetColor", ivTableViewer, 3));
					}
				}
			});
		Menu menu = menuMgr.createContextMenu(ivTable); 
		ivTable.setMenu(menu); 
 
		toolkit.paintBordersFor(listComp);
	}	
	
	///////////////////////////////////////////////////////////////////////////
	//	createButtons
	///////////////////////////////////////////////////////////////////////////
	/**
	*	<p>
	*  Create the buttons for the threshold table.
	*  </p>
	*/	
	private void createButtons(BeFormToolkit toolkit, Composite comp)
	{
		// Action button composite
		Composite btnComp = toolkit.createComposite(comp);
		// Spans all three grid columns, aligned to the end, with three equal-width cells for Add,
		// Remove and Sort.
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gd.horizontalSpan = 3;
		btnComp.setLayoutData(gd);

		GridLayout gridLay = new GridLayout(3,true);
		gridLay.marginHeight = 0;
		gridLay.marginWidth = 0;		
		// These later values win, giving margins of 5 and 2 pixels.
		gridLay.marginHeight = 5;
		gridLay.marginWidth = 2;		
		
		btnComp.setLayout(gridLay);
		
		// Button: Add
		addButton = createButton(toolkit,btnComp,Messages.getString("ADD_BUTTON"),SWT.NONE);
		addButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				handleAddButton();
			}
		});
		
		// STEP: Button:Remove
		removeButton = createButton(toolkit,btnComp,Messages.getString("REMOVE_BUTTON"),SWT.NONE);

		// Stays disabled until a row is selected, an add selects the new row, or a goto selects a
		// range.
		removeButton.setEnabled(false);
		removeButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				handleRemoveButton();
			}
		});

		// STEP: Button:Sort
		Button sortButton = createButton(toolkit,btnComp,Messages.getString("SORT_BUTTON"),SWT.NONE);
		sortButton.setEnabled(true);
		sortButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
					handleSortButton();
			}
		});
		
		toolkit.paintBordersFor(btnComp);

	}
			
	/**
	 * Always sorts ascending by start value. The column headers' SORT data is left as it was, so a
	 * header click afterwards toggles from whatever that column last recorded.
	 */
	protected void handleSortButton()
	{
		
		isRefresh = false;
		modelAccessor.sortRanges(KPIRangeTypeSorter.SORT_BY_STARTVALUE_A);
		ivTableViewer.refresh();
		isRefresh = true;
		
	}

	protected void handleAddButton()
	{
		// Builds an id that is not among the existing range ids, based on the default range id
		// text. The dialog offers it as the name with underscores shown as spaces, so an id a_b is
		// offered as the name "a b".
		String id = UiUtils
				.genId(
						UiUtils.getIds(((KPIType) getModel()).getRange()),
						Messages.getString("DEFAULT_RANGE_ID"));

		// Launch dialog
		DialogMessages mesages = new DialogMessages("NAMED_ELEMENT_DIALOG_RANGE_TITLE",
				"NAMED_ELEMENT_DIALOG_RANGE_HEADING", 
				"NAMED_ELEMENT_DIALOG_RANGE_MESSAGE",
				"com.ibm.wbpm.wid.tkit.csh.kpi_range_helpid");
		
		NewNamedElementDialog addDialog = new NewNamedElementDialog(
				getSection().getShell(),
				getToolkit(),
				mesages,
				id.replaceAll("_", " "), //$NON-NLS-1$ //$NON-NLS-2$
				modelAccessor.getElement());

		if (addDialog.open() == Window.OK)
		{
			// The master part's selection handling is switched off while the range is added and
			// selected, then switched back on; any other kind of listener is left alone.
			Adapter masterListener = modelAccessor.getMasterListener();
			if ((masterListener!=null) && (masterListener instanceof BmMasterPartSection))
			{
				// started add operation - disable selection 
				((BmMasterPartSection)masterListener).setDoSelection(false);
			}

			// New ranges start with an empty colour; start and end values are set later through
			// the cell editors.
			RangeType range = modelAccessor.addRange(addDialog.getId(), addDialog.getName(), "");
			//STEP: Select the new range
			if ( ivTable.getItemCount()>0 )
			{			
				ivTableViewer.setSelection(new StructuredSelection(range));
				enableButtons(true);
			}	
			if ((masterListener!=null) && (masterListener instanceof BmMasterPartSection))
			{
				// done add operation - enable selection
				((BmMasterPartSection)masterListener).setDoSelection(true);
			}			
		}
	}
	
	///////////////////////////////////////////////////////////////////////////
	//	createButton
	///////////////////////////////////////////////////////////////////////////
	private Button createButton(BeFormToolkit toolkit, Composite comp, String name, int style)
	{
		// SWT.PUSH is always added to the given style, and the button fills its grid cell.
		Button btn = toolkit.createButton(comp, name, SWT.PUSH | style);
		btn.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));			
		return btn;
	}
	
	///////////////////////////////////////////////////////////////////////////
	//	handleRemoveButton
	///////////////////////////////////////////////////////////////////////////
	/**
	 * Called to handle remove 
	 */
	protected void handleRemoveButton()
	{
		// Removes the first selected range, then keeps a row selected where possible. With three
		// rows, removing row 0 selects the new row 0, which was row 1 before. Removing row 2
		// leaves two rows, so index 2 is out of range and the last row (1) is selected. An emptied
		// table disables Remove.
		Adapter masterListener = modelAccessor.getMasterListener();
		if ((masterListener!=null) && (masterListener instanceof BmMasterPartSection))
		{
			// started remove operation - disable selection
			((BmMasterPartSection)masterListener).setDoSelection(false);
		}

		int sel = ivTable.getSelectionIndex();
		IStructuredSelection selection = (IStructuredSelection)ivTableViewer.getSelection();
		Object obj = selection.getFirstElement();
		modelAccessor.removeRange(obj);
		// Setting Selection based on Row Count
		if ( sel < ivTable.getItemCount() )
		{
			ivTable.setSelection(sel);
			enableButtons(true);
		}
		else if ( ivTable.getItemCount()>0 )
		{
			ivTable.setSelection(ivTable.getItemCount()-1);
			enableButtons(true);
		}
		else
		{
			enableButtons(false);
		}

		if ((masterListener!=null) && (masterListener instanceof BmMasterPartSection))
		{
			// done remove operation - enable selection
			((BmMasterPartSection)masterListener).setDoSelection(true);
		}
	
	}

	protected void openDetailsDialog(TargetValueType target)
	{
		// The KPI's type is read as a QName; its local part sets the value type of whichever
		// dialog opens, and a null type leaves it unset.
		QName kpiType = (QName)((KPIType)getModel()).getType();
		
		// **** If target is not null then open up the refactor dialog
		if (target!=null)
		{
			// Create Refactoring Dialog for a TargetValueType
			DialogMessages mesages = EditorRefactoringUtil.getDefaultDialogMessages();
			// The default message set is reused with target-specific title, heading, text and help
			// id.
			mesages.setTitle("DIALOG_TARGET_DETAILS_TITLE");
			mesages.setHeader("DIALOG_TARGET_DETAILS_HEADING");
			mesages.setDesc("DIALOG_TARGET_DETAILS_MSG");
			mesages.setContextId("com.ibm.wbpm.wid.tkit.csh.kpi_target_helpid");
			

			RefactorTargetValueDetailsPage page = new RefactorTargetValueDetailsPage(
					getToolkit(), mesages);
			if (kpiType!=null)
				page.setValueType(kpiType.getLocalPart());
			EditorRefactoringUtil.openRefactorWizard(getSection().getShell(),
					target, modelAccessor, page);
		}
		else
		{
			// Launch details dialog for creation of a TargetValueType
			NamedElementWithValueDetailsDialog dlg = new NamedElementWithValueDetailsDialog(
					getSection().getShell(), getToolkit());
			dlg.setTarget(true);
			dlg.setModelAccessor(modelAccessor);
			// On this branch target is always null, so the dialog starts with no element and
			// builds a new target.
			dlg.setElement(target);
			DialogMessages mesages = new DialogMessages("DIALOG_TARGET_DETAILS_TITLE",
					"DIALOG_TARGET_DETAILS_HEADING", 
					"DIALOG_TARGET_DETAILS_MSG",
					"com.ibm.wbpm.wid.tkit.csh.kpi_target_helpid");			
			dlg.setDialogMessages(mesages);
			if (kpiType!=null)
				dlg.setValueType(kpiType.getLocalPart());
			dlg.open();
		}
		
	}


	/**
	 * Unregisters from the accessor and drops it, so the next refresh() with a model builds and
	 * attaches a new one.
	 */
	@Override
	public void disposeModelAccessor()
	{
		if ( modelAccessor != null )
		{
			modelAccessor.removeListener(this);
			modelAccessor = null;
		}
	}
	
	public void notifyChanged(Notification ev)
	{
		// Sorting clears isRefresh, so the reorder notifications are ignored here.
		if (!isRefresh)
			return;
		
		Object feature = ev.getFeature();
		// Only a default case exists, so routing depends on the changed feature and never on the
		// event type.
		switch (ev.getEventType())
		{
			default:
			{
				if (MmPackage.eINSTANCE	.getKPIType_Type().equals(feature))
				{
					// A type change can switch the target between decimal and duration display, so
					// the type is read first, then the target text, then the table.
					setKPIType();
					setTargetValue();
					ivTableViewer.refresh();
				}
				else 
				if (MmPackage.eINSTANCE.getTargetValueType_Value().equals(feature))					
			    {
					setTargetValue();
				}
				else if (MmPackage.eINSTANCE
						.getKPIType_RangeType().equals(feature))
				{
					// Keeps Add and the combo in step with a range type changed elsewhere, for
					// example by undo.
					int type = modelAccessor.getRangeType();
					if ( kpiType!=null && type>=0 )
					{
						addButton.setEnabled(true);
					}
					else
					{
						addButton.setEnabled(false);
					}
					rangesTypeCombo.select(type);
					ivTableViewer.refresh();
				}
				else if (MmPackage.eINSTANCE
						.getKPIType_Range().equals(feature)
						|| MmPackage.eINSTANCE
								.getRangeType_StartValue().equals(feature)
						|| MmPackage.eINSTANCE
								.getRangeType_EndValue().equals(feature))
				{
					ivTableViewer.refresh();
				}				
				else
				{
					// Changes to a range's name, colour, start value or end value relabel only the
					// row that is currently selected, using all column properties.
					if ((ev.getNotifier() instanceof RangeType)
							|| (ev.getNotifier() instanceof StartValueNamedElementType)
							|| (ev.getNotifier() instanceof EndValueNamedElementType))
					{
						if (MmPackage.eINSTANCE.getNamedElementType_DisplayName().equals(feature)
								|| MmPackage.eINSTANCE.getRangeType_Color().equals(feature)
								|| MmPackage.eINSTANCE.getStartValueNamedElementType_Value().equals(feature)
								|| MmPackage.eINSTANCE.getEndValueNamedElementType_Value().equals(feature))
						{
							ISelection aSel = ivTableViewer.getSelection();
							if (aSel != null && !((StructuredSelection)aSel).isEmpty())
							{
								Object _obj = ((StructuredSelection)aSel).getFirstElement();
								ivTableViewer.update(_obj, columns);
							}
						}
					}
				}

			}
		}
	
	}
	
	@Override
	public void refresh()
	{
		// The accessor is created once, on the first refresh that has a model. After that each
		// call syncs the type, the target text, the combo and the table. Remove is disabled and
		// Add is enabled only with a type and a combo selection.
		super.refresh();
		if ( getModel() != null )
		{
			if ( modelAccessor == null )
			{
				modelAccessor = new KpiTargetThresholdsModelAccessor(getEditingDomain(),getModel());
				modelAccessor.addListener(this);
				
				// Concrete code to refresh the viewer, which uses the model accessor
				// as the label, input and cell modifier
				ivTableViewer.setLabelProvider(modelAccessor);
				ivTableViewer.setContentProvider(modelAccessor);				
				ivTableViewer.setCellModifier(modelAccessor);
				ivTableViewer.setInput(modelAccessor);
				
				rangeCellEditor.setModelAccessor(modelAccessor);
				startNamedElementCellEditor.setModelAccessor(modelAccessor);
				endNamedElementCellEditor.setModelAccessor(modelAccessor);
			}
			
			setKPIType();
			setTargetValue();		
			int type =	modelAccessor.getRangeType();
			rangesTypeCombo.select(type);						
			ivTableViewer.refresh();
			// Overrides the Remove state that setKPIType derived from the table selection, so
			// Remove is always disabled after a refresh.
			enableButtons(false);
			if ( kpiType!= null && rangesTypeCombo.getSelectionIndex()>=0 )
			{
				addButton.setEnabled(true);
			}
			else
			{
				addButton.setEnabled(false);
			}

			refreshErrorStatus();
		}

	}

	private void setKPIType()
	{
		// With a type, enables the type-dependent controls and passes the type name to the start
		// and end editors. Without one, it clears kpiType and the combo selection and disables
		// target editing, Details, the combo, Add and Remove.
		if (((KPIType)getModel()).getType() != null)
		{
			kpiType = ((QName)((KPIType)getModel()).getType()).getLocalPart();
			if (kpiType.equals("duration"))
			{
				targetText.setEditable(false);
				targetText.removeVerifyListener(verifyDecimalListener);
			}
			else
			{
				targetText.setEditable(true);
				// Adds the decimal verifier only when no Verify listener is registered, so
				// repeated refreshes do not stack copies.
				if (!targetText.isListening(SWT.Verify))
				{
					targetText.addVerifyListener(verifyDecimalListener);
				}
			}
			startNamedElementCellEditor.setKpiType(kpiType);
			endNamedElementCellEditor.setKpiType(kpiType);
			editTargetButton.setEnabled(true);
			rangesTypeCombo.setEnabled(true);
			addButton.setEnabled((rangesTypeCombo.getSelectionIndex()>=0));
			removeButton.setEnabled((ivTable.getSelectionIndex() >=0));
		}
		else
		{
			kpiType = null;
			targetText.setEditable(false);
			editTargetButton.setEnabled(false);
			rangesTypeCombo.select(-1);
			rangesTypeCombo.setEnabled(false);
			addButton.setEnabled(false);
			removeButton.setEnabled(false);
		}
	}

	/**
	 * For a duration KPI with a stored value, the decimal is converted and shown as a duration
	 * string; an empty stored value falls through to the plain path. Otherwise the field is left
	 * untouched when it already holds a numerically equal value. For example, "1.50" stays while
	 * the model holds "1.5", and a lone "." counts as "0." and equals a stored "0". This keeps the
	 * user's typing and caret in place.
	 */
	private void setTargetValue()
	{
		String text = modelAccessor.getTargetDefaultValue();
		String value;
		if ( kpiType!=null && kpiType.equalsIgnoreCase("duration") && !text.equals(""))
		{
			BigDecimal bd = new BigDecimal(text);
			text = UiUtils.convertDecimalToDuration(bd).toDisplayString();			
			setText(targetText, text);
		}
		else
		{
			value = targetText.getText().trim();
			if ( (value.length() == 1) && (value.charAt(0) == decimalSeparator))
			{
				value = "0.";
			}
			if (!targetText.getText().equals("")
					&& !text.equals("")
					&& UiUtils.isNumeric(value)
					&& 	(new Double(text).doubleValue() == new Double(value).doubleValue())
					)
			{
				return;
			}

			setText(targetText, text);		
		}
	}
	
	public void selectGotoObject(EObject objWithError, String propName)
    {
		// A target error focuses the target text, selects its contents when focus succeeds, and
		// clears the table selection. A range error selects that range's row and enables Remove.
		// Any other object is ignored.
		if (objWithError instanceof TargetValueType)
		{
			// select the text field and set focus there
			if (targetText.setFocus())
			{
				targetText.selectAll();
			}
			ivTable.deselectAll();
			
		}
		else if (objWithError instanceof RangeType)
		{
			// select the range in the table
	        ivTableViewer.setSelection( 
	    	    new StructuredSelection((Object)objWithError)
			    );
	        enableButtons( true );
		}
	
    }      
	
	private void enableButtons(boolean refresh)
	{
		// Despite the parameter name, this only sets Remove's enabled state.
		removeButton.setEnabled(refresh);
	}
	
	// Pushes the given objects as the selection of the active editor
	private void setSwtichSelection(Object[] e)
	{
		// The array becomes a multi-element selection, here an object followed by its feature. It
		// requires an active window, page and editor.
		StructuredSelection details =  new StructuredSelection(e);
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor().getSite().
		getSelectionProvider().setSelection(details);
	}
	
	/* Refresh the section error status */
	@Override
	public void refreshErrorStatus()
	{
		// Links each decorated field to the model object whose errors it marks, before the
		// superclass refresh runs.
		setWidgetsMap(targetTextField, ((KPIType)getModel()).getTarget());
		setWidgetsMap(rangesTypeComboField, ((KPIType)getModel()).getRangeType());
		super.refreshErrorStatus();
		
		// Rebuilds the accessor's error map, sets the column error images, then stores each row's
		// per-column messages under ERROR_MARKER for the hover tooltip listener.
		modelAccessor.initErrorMap(); // setup table icons for errors
		UiUtils.updateTableColumnImage(modelAccessor, ivTable);
        if (ivTable != null && !ivTable.isDisposed())
        {
    		TableItem[] items = ivTable.getItems();
    		for (int i = 0; i < items.length; i ++)
    		{
    			Object element = items[i].getData();
    			
    			items[i].setData("ERROR_MARKER", modelAccessor.getErrorMessage(element));
    		}
        }
	}
	
}
