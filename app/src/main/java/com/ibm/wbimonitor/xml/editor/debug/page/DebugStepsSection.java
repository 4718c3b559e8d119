/*
 * Shows the steps of the current event as a two-column table, a narrow breakpoint column and an
 * indented step column, and marks the current step with an arrow and a tinted background. refresh
 * flattens the content provider's tree into fSteps through the recursive format method and records
 * each row's depth in fItemFormatter. The MeasureItem and PaintItem listeners read that depth to
 * indent the step column by hand. Right-click, Shift+F10 and double-click on the breakpoint column
 * go through showBreakpointMenu or toggleBreakpoint, which map a row to an MmStep, or to the event
 * plus an OnEvent or FanOut statement, for BreakpointHelper. The section registers as a breakpoint
 * listener in its constructor and unregisters in dispose, and setEvent must be called before
 * refresh fills the table.
 */
package com.ibm.wbimonitor.xml.editor.debug.page;

import com.ibm.wbimonitor.xml.editor.debug.Activator;
import com.ibm.wbimonitor.xml.editor.debug.breakpoints.BreakpointHelper;
import com.ibm.wbimonitor.xml.editor.debug.breakpoints.IStatementBreakpoint;
import com.ibm.wbimonitor.xml.editor.debug.resources.Messages;
import com.ibm.wbimonitor.xml.editor.debug.util.DebugUtils;
import com.ibm.wbimonitor.xml.editor.debug.util.Logger;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.ice.FanOut;
import com.ibm.wbimonitor.xml.ice.OnEvent;
import com.ibm.wbimonitor.xml.ice.m2i.MmStep;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IBreakpointListener;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Steps are presented in a hierarchy that approximates the execution order.
 * The current step is indicated by a different color for the background. 
 * 
 */
public class DebugStepsSection extends TitleFormSection implements IBreakpointListener {
	/**
	 * Drawn in the breakpoint column of the row whose data equals fCurrentStep.
	 */
	final private Image POINTER_IMAGE = DebugUITools.getImage("IMG_OBJS_INSTRUCTION_POINTER_TOP"); //$NON-NLS-1$
	/**
	 * Key under which showBreakpointMenu stores the breakpoint it resolved on the enable item,
	 * read back when that item is chosen.
	 */
	private static final String BREAKPOINT_TO_ENABLE = "breakpoint.toEnable"; //$NON-NLS-1$

	public static final String COPYRIGHT = "Copyright IBM Corporation 2008,2010."; //$NON-NLS-1$

	private TableViewer fStepsTableViewer;
	private Table fStepsTable;

	private Menu fBreakpointMenu;
	private MenuItem fToggleMenuItem;
	private MenuItem fEnableMenuItem;

	/**
	 * Event step whose children fill the table; it also serves as the step for OnEvent and FanOut
	 * rows in breakpoint lookups.
	 */
	private MmStep fEvent;
	/**
	 * Compared with equals in the paint listeners to draw the arrow and highlight, and selected by
	 * refresh when set.
	 */
	private EObject fCurrentStep;

	private MmStepViewContentProvider fMmStepContentProvider = new MmStepViewContentProvider();
	private MmStepViewLabelProvider fMmStepLabelProvider = new MmStepViewLabelProvider();

	/**
	 * Static, so every instance shares it; each constructor disposes the previous color and
	 * creates a new one, leaving all live sections on the latest.
	 */
	private static Color fCurrentStepFGColor;

	private static final String[] fStepsColumnProperties = new String[] {
		"DEBUG_STEPS_BRKPT_COL_TITLE", //$NON-NLS-1$
		"DEBUG_STEPS_STEPS_COL_TITLE" //$NON-NLS-1$
	};

	private static final int INDENT_WIDTH = 30;
	
	private static final int TEXT_MARGIN = 6;
	private static final int IMAGE_MARGIN = 3;
	protected static final int TABLE_ITEM_HEIGHT_PAD = 4;

	/**
	 * Maps each row object to its indent depth; rows without an entry are treated as depth 0, and
	 * a repeated object keeps only the depth of its last occurrence.
	 */
	private final Map<Object, Integer> fItemFormatter = new HashMap<Object, Integer>();
	/**
	 * Rows in depth-first order, used as the viewer input and as the list updated on breakpoint
	 * changes.
	 */
	private final List fSteps = new ArrayList();

	public DebugStepsSection(IManagedForm mForm) {
		super(mForm, Section.TITLE_BAR | Section.DESCRIPTION);
		// Color takes red, green, blue in that order, so the tint is built as (198, 219, 173).
		final int red_1_8 = 198, blue_1_8 = 173, green_1_8 = 219;
		if (fCurrentStepFGColor != null && !fCurrentStepFGColor.isDisposed()) {
			fCurrentStepFGColor.dispose();
		}
		fCurrentStepFGColor = new Color(mForm.getForm().getDisplay(), red_1_8, green_1_8, blue_1_8);
		
		// Registered for the section's lifetime and removed again in dispose.
		DebugPlugin.getDefault().getBreakpointManager().addBreakpointListener(this);
	}

	@Override
	protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.marginWidth = 1;
		gridLayout.marginHeight = 1;
		parent.setLayout(gridLayout);

		// createTable must run first, because createMenu attaches the menu to fStepsTable.
		createTable(toolkit, parent);
		createMenu(fStepsTable);
		return parent;
	}

	protected void createMenu(Table stepsTable) {

		// Establish a breakpoint menu w/ menu items - one to enable/disable the selected breakpoint, and the other to toggle the selected breakpoint.
		fBreakpointMenu = new Menu(stepsTable);
		fToggleMenuItem = new MenuItem(fBreakpointMenu, SWT.PUSH);
		fToggleMenuItem.setText(Messages.getString("DEBUG_BREAKPOINTS_TOGGLE")); //$NON-NLS-1$
		fToggleMenuItem.setEnabled(true);
		fToggleMenuItem.setSelection(true);
		fToggleMenuItem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				// The item's data was set to the row object by showBreakpointMenu, so
				// toggleBreakpoint resolves the row through it.
				toggleBreakpoint(fToggleMenuItem);
			}

		});

		fEnableMenuItem = new MenuItem(fBreakpointMenu, SWT.PUSH);

		fEnableMenuItem.setText(Messages.getString("DEBUG_BREAKPOINTS_DISABLE")); //$NON-NLS-1$
		// Stays disabled until showBreakpointMenu finds a breakpoint for the clicked row.
		fEnableMenuItem.setEnabled(false);
		fEnableMenuItem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {

				Object data = fEnableMenuItem.getData(BREAKPOINT_TO_ENABLE);
				if (data != null && data instanceof IStatementBreakpoint) {
					IStatementBreakpoint brkpt = (IStatementBreakpoint) data;
					try {
						// Flips the enabled state; the resulting breakpointChanged callback
						// redraws the rows.
						brkpt.setEnabled(!brkpt.isEnabled());
					}
					catch (CoreException ce) {
						Logger.log(IStatus.ERROR, ce.getLocalizedMessage(), ce);
					}
				}
			}
		});
	}

	/**
	 * Display.getCurrent() is only non-null on the UI thread, so the section has to be constructed
	 * there.
	 */
	final Color grey = Display.getCurrent().getSystemColor(SWT.COLOR_GRAY);
	private static final int MAX_DEPTH = 100;
	protected void createTable(BeFormToolkit toolkit, Composite parent) {

		fStepsTable = toolkit.createTable(parent, SWT.SINGLE | SWT.FULL_SELECTION);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL; 
		gd.heightHint = 100;
		gd.horizontalIndent = 0;
		fStepsTable.setLayoutData(gd);

		fStepsTable.setHeaderVisible(false);
		fStepsTable.setLinesVisible(false);

		// Create columns.
		TableColumn breakpointColumn = new TableColumn(fStepsTable, SWT.LEFT, 0);
		TableColumn stepColumn = new TableColumn(fStepsTable, SWT.LEFT, 1);

		breakpointColumn.setResizable(false);
		breakpointColumn.setMoveable(false);
		stepColumn.setResizable(true);
		stepColumn.setMoveable(false);
		
		// This width is enough for the breakpoint images.
		breakpointColumn.setWidth(20);
		
		// Specify which column widths should be resized as the table size changes.
		TableLayout tableLayout = new TableLayout();
		// Breakpoint column is fixed at 20 pixels; the step column takes all remaining space with
		// a minimum of 300 and stays resizable.
		tableLayout.addColumnData(new ColumnPixelData(20, false, false));
		tableLayout.addColumnData(new ColumnWeightData(1, 300, true));              

		fStepsTable.setLayout(tableLayout);
		
		// Sets the item height padding and widens the STEP column by the indent and margins.
		fStepsTable.addListener(SWT.MeasureItem, new Listener() { 
			public void handleEvent(Event event) {
				// Row height is the font height plus a 4-pixel pad.
				event.height = event.gc.getFontMetrics().getHeight() + TABLE_ITEM_HEIGHT_PAD;
				
				if(event.index == 1){ // STEP column
					TableItem item = (TableItem) event.item;
					
					// A row at depth 2 gets 2 * 30 = 60 pixels of indent, so the step cell widens
					// by 60 + 6 + 3 = 69 pixels.
					int indentWidth = INDENT_WIDTH * (fItemFormatter.containsKey(item.getData()) ? fItemFormatter.get(item.getData()).intValue() : 0);
					event.width += indentWidth + TEXT_MARGIN + IMAGE_MARGIN;
				}
			}
		});

		// Draws the arrow in the left column and decides how or if each cell is highlighted for selections.
		// The STEP column foreground is handled in the PaintItem listener.
		fStepsTable.addListener(SWT.EraseItem, new Listener() {
			public void handleEvent(Event event) {
				if (event.index == 0) {
					GC gc = event.gc;

					// Fill in gray background
					Color oldBackground = event.gc.getBackground();
					gc.setBackground(grey);
					// Fills the whole breakpoint cell grey before the arrow is drawn on top.
					gc.fillRectangle(0, event.y, event.width, event.height );
					
					// Draw instruction arrow.
					if (event.item.getData() != null) {
						if (event.item.getData().equals(fCurrentStep)) {
							gc.drawImage(POINTER_IMAGE, 0, event.y);
						}
					}
					gc.setBackground(oldBackground);
					
					// Clearing SELECTED keeps the native selection highlight out of the breakpoint
					// column.
					event.detail &= ~SWT.SELECTED; // disallows highlight of selected cells on first column.
				}
					
				// Allow default to fill in step description cell
				if (event.index == 1) {
					// The foreground of the description cell is drawn in the PaintItem listener.
					event.detail &= ~SWT.FOREGROUND; 
					
					// Used for selected rows so the fill runs to the table's right edge rather
					// than just the cell width.
					int tableWidth = fStepsTable.getClientArea().width; // ensure no space leftover to the right.
					
					// NOT selected cells
					if((event.detail & SWT.SELECTED) == 0){
						// Highlight cell to indicate current step in base color.
						if (event.item.getData()!= null &&
							event.item.getData().equals(fCurrentStep)){

							GC gc = event.gc;

							Color oldBackground = event.gc.getBackground();
							// Only the unselected current-step row gets the tint; a selected row
							// uses the branch below.
							gc.setBackground(fCurrentStepFGColor);

							// Fill in background
							gc.fillRectangle(0, event.y, event.width, event.height );
							
							gc.setBackground(oldBackground); // return default state to GC
						}
						
						// draw rest of cell w/in default
					}
					// Scenario has selected cell
					else{
						// Fills the whole row width with the current background.
						event.gc.fillRectangle(0, event.y, tableWidth, event.height);
						// Clearing SELECTED after the fill stops the native selection highlight
						// from being drawn for this cell.
						event.detail &= ~SWT.SELECTED;
					}
				}
			}
		});

		// Draws the image and text of the STEP column, shifted right by the item's indent.
		fStepsTable.addListener(SWT.PaintItem, new Listener() {
			public void handleEvent(Event event) {

				// skip first column
				if(event.index != 1)
					return;
				
				TableItem item = (TableItem) event.item;
				// Same indent formula as MeasureItem so the drawn content fits the measured width;
				// at depth 1 the image starts at event.x + 30 + 3.
				int indentWidth = INDENT_WIDTH * (fItemFormatter.containsKey(item.getData()) ? fItemFormatter.get(item.getData()).intValue() : 0);
				int xPos = event.x + indentWidth + IMAGE_MARGIN;

				String text = item.getText(event.index);
				Image image = item.getImage(event.index);

				/*
				 * center the icon and text
				 * For the icon calculate the y pos of the icon for the purpose of applying the text vertical centering logic.
				 */
				int yPos = event.y + (event.height - image.getBounds().height) / 2;
				// The label provider must return an image for every row, since its bounds are read
				// without a null check.
				event.gc.drawImage(image, xPos, yPos);

				int yOffset = 0;
				// Clamped at 0 so text taller than the row starts at the top of the cell instead
				// of above it.
				yOffset = Math.max(0, (event.height - event.gc.textExtent(text).y) / 2);

				// Text starts after the image width plus a 6-pixel margin; the transparent flag
				// lets the tinted or selected fill show through.
				event.gc.drawText(text, xPos + image.getBounds().width + TEXT_MARGIN , event.y + yOffset, true);
			}
		});

		
		fStepsTable.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				// A right click will display a menu to toggle or enable/disable the breakpoint on that entry.
				if (e.button == 3) { // Right clicked.
					Point pt = new Point(e.x, e.y);
					TableItem item = fStepsTable.getItem(pt);
					if (item != null) {
						// Bounds of column 0 only, so the menu opens just for clicks in the
						// breakpoint column.
						Rectangle rect = item.getBounds(0);
						if (rect.contains(pt)) {
							showBreakpointMenu(item, pt);
						}
					}
				}
			}

			public void mouseDoubleClick(MouseEvent e) {
				Point pt = new Point(e.x, e.y);
				TableItem item = fStepsTable.getItem(pt);
				if(item != null) {
					// Closing steps carry no breakpoint, so double-clicking them does nothing.
					if (item.getData() instanceof MmStep) { 
						if (DebugUtils.isClosingStep((MmStep)item.getData())) {
							return;
						}
					}
					// Toggles only when the double-click falls inside the breakpoint column.
					Rectangle rect = item.getBounds(0);
					if (rect.contains(pt)) {
						toggleBreakpoint(item);
					}
				}
			}
		});
		
		fStepsTable.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// stateMask is compared exactly, so Shift with any other modifier held does not
				// open the menu.
				if(e.stateMask == SWT.SHIFT && e.keyCode == SWT.F10) {
					if(fStepsTable.getSelectionCount() == 1) {
						TableItem item = fStepsTable.getSelection()[0];
						Point pt = Display.getDefault().getCursorLocation();
						// Maps the cursor from display to table coordinates because
						// showBreakpointMenu expects a table-relative point and converts it back
						// with toDisplay.
						pt = Display.getDefault().map(null, fStepsTable, pt);
						showBreakpointMenu(item, pt);
					}
				}
			}
		});
		
		// The viewer wraps the table already configured above and supplies row data through the
		// content and label providers.
		fStepsTableViewer = new TableViewer(fStepsTable);
		fStepsTableViewer.setContentProvider(fMmStepContentProvider);
		fStepsTableViewer.setLabelProvider(fMmStepLabelProvider);
	}
	
	/**
	 * Both menu items receive the row object; the enable item's text reflects whether the row's
	 * breakpoint is enabled, and the point arrives in table coordinates.
	 */
	protected void showBreakpointMenu(TableItem item, Point pt) {
		if(item != null) {
			if (item.getData() instanceof MmStep) { 
				if (DebugUtils.isClosingStep((MmStep)item.getData())) {
					return;
				}
			}
			fToggleMenuItem.setData(item.getData());
			fEnableMenuItem.setData(item.getData());
			// Resolved through the enable item, whose data was just set to the row object.
			IStatementBreakpoint brkpt = getBreakpoint(fEnableMenuItem);
			if (brkpt != null) {
				try {
					if (brkpt.isEnabled()) {
						fEnableMenuItem.setText(Messages.getString("DEBUG_BREAKPOINTS_DISABLE")); //$NON-NLS-1$
					}
					else {
						fEnableMenuItem.setText(Messages.getString("DEBUG_BREAKPOINTS_ENABLE")); //$NON-NLS-1$
					}
					fEnableMenuItem.setData(BREAKPOINT_TO_ENABLE, brkpt);
					fEnableMenuItem.setEnabled(true);
				}
				catch (CoreException ce) {
					Logger.log(IStatus.ERROR, ce.getLocalizedMessage(), ce);
				}
			}
			else {
				fEnableMenuItem.setData(BREAKPOINT_TO_ENABLE, null);
				fEnableMenuItem.setEnabled(false);
			}
			pt = fStepsTable.toDisplay(pt);
			fBreakpointMenu.setLocation(pt.x, pt.y);
			fBreakpointMenu.setVisible(true);
		}
	}

	/**
	 * MmStep rows are looked up with a null statement; OnEvent and FanOut rows use fEvent plus the
	 * statement; any other row passes both as null.
	 */
	protected IStatementBreakpoint getBreakpoint(Item item) {
		MmStep step = null;
		EObject iceStmt = null;
		if(item.getData() instanceof MmStep){
			step = (MmStep) item.getData();
		}
		else if(item.getData() instanceof OnEvent || item.getData() instanceof FanOut) {
			step = fEvent;
			iceStmt = (EObject) item.getData();
		}
		
		return BreakpointHelper.getStatementBreakpoint(step, iceStmt);
	}
	
	public void disposeModelAccessor() {}

	public void notifyChanged(Notification notification) {}

	@Override
	public void refresh() {
		// With no event only super.refresh runs, and the table keeps whatever rows it had.
		if(getEvent() != null){

			String descKey = "DEBUG_PAGE_STEPS_DESC"; //$NON-NLS-1$
			if(getEvent().getMmRef() instanceof TriggerType){
				descKey = "DEBUG_PAGE_STEPS_TRIGGER_DESC"; //$NON-NLS-1$
			}

			this.setDescription(Messages.getString(descKey));

			// Both are cleared before rebuilding so rows and depths from a previous event do not
			// linger.
			fItemFormatter.clear();
			fSteps.clear();
			// The event's own children start at depth 0; the event itself is not a row.
			format(fMmStepContentProvider.getChildren(fEvent), 0);

			fStepsTableViewer.setInput(fSteps.toArray());
			fStepsTableViewer.refresh();
			// Packing after the refresh sizes the step column from the MeasureItem widths, indent
			// included.
			fStepsTable.getColumn(1).pack();
			
			// Make initial line selected, unless there was a previous selection
			if(fCurrentStep != null){
				fStepsTableViewer.setSelection(new StructuredSelection(fCurrentStep));
				fStepsTableViewer.reveal(fCurrentStep);
			}
			else if (!fSteps.isEmpty()) {
				fStepsTableViewer.setSelection(new StructuredSelection(fSteps.get(0)));
			}
		}
		
		// Runs whether or not an event is set.
		super.refresh();
	}

	public MmStep getEvent() {
		return fEvent;
	}

	public void setEvent(MmStep event) {
		this.fEvent = event;
	}

	public TableViewer getTableViewer() {
		return fStepsTableViewer;
	}
	
	// Recursive
	private void format(Object[] steps, int depth){
		// Pre-order walk: each object is appended before its children, which sit one level deeper.
		// With children A and B, and A holding A1 and a closing step, rows are A, A1, closing, B
		// at depths 0, 1, 0, 0.
		if(steps != null){
			for(Object o : steps){
				fSteps.add(o);

				// Closing tags get no indent, regardless how deep.
				if (o instanceof MmStep && DebugUtils.isClosingStep((MmStep)o)) {
					fItemFormatter.put(o, 0);
				} else {
					fItemFormatter.put(o, depth);
				}
					
				if(fMmStepContentProvider.hasChildren(o)){
					format(fMmStepContentProvider.getChildren(o), depth + 1);
				}
			}
		}
	}
	

	/**
	 * Only stores the step; the arrow and highlight change on the next repaint or refresh.
	 */
	public void setCurrentStep(EObject currentStep) {
		fCurrentStep = currentStep;
	}
	
	/**
	 * Only traces; a row toggled from this table is redrawn by toggleBreakpoint itself.
	 */
	public void breakpointAdded(IBreakpoint breakpoint) {
		Activator.trace(Activator.DebugOptions.DEBUG_STEP, "breakpointAdded", breakpoint); //$NON-NLS-1$
	}

	/**
	 * Enabling or disabling from the context menu reaches the table through this callback.
	 */
	public void breakpointChanged(IBreakpoint breakpoint, IMarkerDelta delta) {
		// Only statement breakpoints of this model affect the steps display.
		if (breakpoint.getModelIdentifier().equals("com.ibm.wbimonitor.xml.editor.debug") && //$NON-NLS-1$
				breakpoint instanceof IStatementBreakpoint) {
			updateStepsDisplay();
		}
	}

	public void breakpointRemoved(IBreakpoint breakpoint, IMarkerDelta delta) {
		// Only statement breakpoints of this model affect the steps display.
		if (breakpoint.getModelIdentifier().equals("com.ibm.wbimonitor.xml.editor.debug") && //$NON-NLS-1$
				breakpoint instanceof IStatementBreakpoint) {
			updateStepsDisplay();
		}
	}

	private void updateStepsDisplay() {
		// syncExec runs the update on the UI thread and blocks the calling thread until it
		// finishes.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				// The callback can arrive after the section's control has been disposed but before
				// dispose removes the listener.
				if (!getControl().isDisposed()) {
					// Passing null properties refreshes every label of every row, so the
					// breakpoint images are redrawn.
					fStepsTableViewer.update(fSteps.toArray(), null);
				}
			}});
	}
	
	@Override
	public void dispose() {
		// Removes the listener registered in the constructor.
		DebugPlugin.getDefault().getBreakpointManager().removeBreakpointListener(this);
		super.dispose();
	}
	
	/**
	 * Closing steps and unrecognised rows toggle nothing; OnEvent rows use the FILTER statement
	 * type and FanOut rows CORRELATION, both against fEvent.
	 */
	protected void toggleBreakpoint(Item item) {
		MmStep step = null;  
		EObject iceStmt = null;
		IStatementBreakpoint.StatementType stepMod = IStatementBreakpoint.StatementType.NONE;
		if(item.getData() instanceof MmStep){
			if ( ! DebugUtils.isClosingStep((MmStep)item.getData())) {
				step = (MmStep) item.getData();
			}
		} 
		else if(item.getData() instanceof OnEvent) {
			step = fEvent;
			iceStmt = (EObject) item.getData();
			stepMod = IStatementBreakpoint.StatementType.FILTER;
		}
		else if(item.getData() instanceof FanOut) {
			step = fEvent;
			iceStmt = (EObject) item.getData();
			stepMod = IStatementBreakpoint.StatementType.CORRELATION;
		}
		if (step != null) {
			BreakpointHelper.toggleStatementBreakpoint(step, iceStmt, stepMod);
			// For statement rows the row object is iceStmt rather than the step, so that object is
			// the one updated.
			if (step == fEvent) {
				fStepsTableViewer.update(iceStmt, null);
			} else {
				fStepsTableViewer.update(step, null);
			}
		}
	}
}
