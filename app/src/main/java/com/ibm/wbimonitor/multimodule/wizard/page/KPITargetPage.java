package com.ibm.wbimonitor.multimodule.wizard.page;

import com.ibm.wbimonitor.multimodule.Activator;
import com.ibm.wbimonitor.multimodule.DataModel;
import com.ibm.wbimonitor.multimodule.DurationDialog;
import com.ibm.wbimonitor.multimodule.Messages;
import com.ibm.wbimonitor.multimodule.Milestone;
import com.ibm.wbimonitor.xml.editor.ui.actions.EditCellAction;
import com.ibm.wbimonitor.xml.editor.util.Duration;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

public class KPITargetPage extends WizardPage {

	public static final String COPYRIGHT = "Copyright " +
			"Sample Vendor 2011.";
		
	/**
	 * Provide labels for the milestone table colums.
	 * 
	 */
	private class MilestoneLabelProvider
		extends LabelProvider
		implements ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			// No column shows an image.
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			String text = "";
			if (element instanceof Milestone) {
				Milestone milestone = (Milestone)element;
				if (columnIndex == 0) {
					text = milestone.getName();
				} else if (columnIndex == 1) {
					text = convert(milestone.getAverageElapsedTime());
				} else {
					// Every column past index 1 shows the count.
					text = String.valueOf(milestone.getCount());
				}
			}
			return text;
		}
	}
	
	/**
	 * This DurationCellEditor will enable the use of the DurationDialog
	 * for the specification of a millisecond time value.  The editor
	 * starts from the selected milestone's average elapsed time and
	 * returns the value chosen in the dialog.
	 * 
	 */
	private class DurationCellEditor
		extends DialogCellEditor {
		public DurationCellEditor(Composite parent) {
			super(parent);
		}
		
		@Override
		protected Object openDialogBox(Control cellEditorWindow) {
			
			// A null result means the dialog opened no edit and the cell value is left as it was.
			if ( _milestoneTable == null ) return null;
			
			ISelection selection = _milestoneTable.getSelection();
			Object newValue = null;

			if (selection instanceof IStructuredSelection &&
					!selection.isEmpty()) {
				Object selected =
						((IStructuredSelection)selection).getFirstElement();
				// The table holds only Milestone elements, so the cast relies on that.
				Milestone milestone = (Milestone) selected;
				// The dialog starts from the model value, not from the text shown in the cell.
				long milliseconds = milestone.getAverageElapsedTime();
				
				DurationDialog dialog = new DurationDialog(
						getShell(), milliseconds);

				// On cancel, newValue stays null and no change is applied.
				if (dialog.open() == Window.OK) {
					newValue = dialog.getNewValue();
				}
			}
			return newValue;
		}
		
		@Override
		protected Control createControl(Composite parent) {
			Control control = super.createControl(parent);
			// Add a traverse listener to the individual fields to help in
			// tab navigation into and out of the available fields.
			if (control instanceof Composite) {
				Composite composite = (Composite)control;
				for (Control child : composite.getChildren()) {
					child.addTraverseListener(new TraverseListener() {
					public void keyTraversed(TraverseEvent e) {
						// Default focus traversal is cancelled. Tab moves to the count cell of the
						// same row. Shift+Tab moves to the count cell of the previous row, and
						// does nothing on the first row.
						e.doit = false;
						// The selection index is used against the model list, so table row order
						// must match the list order given as viewer input.
						int index =
								_milestoneTable.getTable().getSelectionIndex();
						List<Milestone> variables = _dataModel.getMilestones();
						if (e.detail == SWT.TRAVERSE_TAB_NEXT) {
							editElement(2);
						} else if (e.detail == SWT.TRAVERSE_TAB_PREVIOUS &&
								index > 0) {
							Object newSelected = variables.get(index - 1);
							_milestoneTable.setSelection(
									new StructuredSelection(newSelected),
									true);
							editElement(2);
						}
					}
				});
				}				
				return control;
			}
			return control;
		}

		/**
		 * If a user selects return or enter keys while this duration cell
		 * editor has the focus, we need to know that event so we can
		 * determine if we need to begin an edit of the next 
		 * row in the table.
		 * 
		 * @param keyEvent
		 */
		@Override
		protected void keyReleaseOccured(KeyEvent keyEvent) {
			super.keyReleaseOccured(keyEvent);
			if ( _milestoneTable != null &&
					!_milestoneTable.getControl().isDisposed() ) {
				if ( keyEvent.stateMask == 0 &&
						( keyEvent.keyCode == SWT.CR ||
								keyEvent.keyCode == SWT.KEYPAD_CR )) {
					int index =
						_milestoneTable.getTable().getSelectionIndex();
					List<Milestone> variables =
						_dataModel.getMilestones();
					// Enter with no modifier keys moves to the next row. On the last row, or with
					// no selection, nothing further happens.
					if ( index > -1 && index < variables.size()-1 ) {
						Object newSelected = variables.get(index + 1);
						_milestoneTable.setSelection(
								new StructuredSelection(newSelected),
								true);
						// The new edit is deferred until the current key event is done, so it does
						// not start while this editor is still handling the key.
						Display.getDefault().asyncExec(new Runnable() {
							@Override
							public void run() {
								editElement(1);
							}
						});
					}
				}
			}
			return;
		}
		
	}
	
	private class CountCellEditor
		extends TextCellEditor {
		
		public CountCellEditor(Composite parent) {
			super(parent);
		}
		
		@Override
		protected Control createControl(Composite parent) {
			Control control = super.createControl(parent);
			// Add a traverse listener to the individual fields to help in
			// tab navigation into and out of the available fields.
			text.addTraverseListener(new TraverseListener() {
				public void keyTraversed(TraverseEvent e) {
					// Tab moves to the duration cell of the next row and does nothing on the last
					// row. Shift+Tab returns to the duration cell of the same row.
					e.doit = false;
					int index =
							_milestoneTable.getTable().getSelectionIndex();
					List<Milestone> variables = _dataModel.getMilestones();
					if (e.detail == SWT.TRAVERSE_TAB_NEXT) {
						if ( index < variables.size()-1 ) {
							Object newSelected = variables.get(index + 1);
							_milestoneTable.setSelection(
									new StructuredSelection(newSelected),
									true);
							editElement(1);
						}
					} else if (e.detail == SWT.TRAVERSE_TAB_PREVIOUS) {
						editElement(1);
					}
				}
			});

			return control;
		}

		/**
		 * If a user selects return or enter keys while this CountCellEditor
		 * has the focus, we need to know that event so we can
		 * determine if we need to begin an edit of the next 
		 * row in the table.
		 * 
		 * @param keyEvent
		 */
		@Override
		protected void keyReleaseOccured(KeyEvent keyEvent) {
			super.keyReleaseOccured(keyEvent);
			if ( _milestoneTable != null &&
					!_milestoneTable.getControl().isDisposed() ) {
				if ( keyEvent.stateMask == 0 &&
						( keyEvent.keyCode == SWT.CR ||
								keyEvent.keyCode == SWT.KEYPAD_CR )) {
					int index =
						_milestoneTable.getTable().getSelectionIndex();
					List<Milestone> variables =
						_dataModel.getMilestones();
					if ( index > -1 && index < variables.size()-1 ) {
						Object newSelected = variables.get(index + 1);
						_milestoneTable.setSelection(
								new StructuredSelection(newSelected),
								true);
						// Deferred like the duration editor's Enter handling, but this reopens the
						// count column on the next row.
						Display.getDefault().asyncExec(new Runnable() {
							@Override
							public void run() {
								editElement(2);
							}
						});
					}
				}
			}
			return;
		}
	}

	//
	// Field variables that contain references to needed data.
	//
    private final DataModel _dataModel;

    //
	// The following widgets need to be accessed from different
    // places in this class.
	//
    private TableViewer _milestoneTable;
	
	  /**
	   * Contructor for the KPITargetPage
	   * @param pageName		The name of the page.
	   */
	  public KPITargetPage(String pageName, DataModel dataModel) {
	    super(pageName,
	    	  Messages.getString("GenerateWizard.DefineKPITargetTitle"),
	    	  Activator.getDefault().getImageDescriptor("wizard-banner"));
	    _dataModel = dataModel;
	    
	    setDescription(Messages.getString(
	    		"GenerateWizard.DefineKPITargetDescription"));
	    
	    // This page never blocks completion of the wizard.
	    setPageComplete(true);

	  }

	  /** (non-Javadoc)
	   * @see org.eclipse.jface.dialogs.IDialogPage#createControl(
	   * org.eclipse.swt.widgets.Composite)
	   */
	  public void createControl(Composite parent) {
		    // Create the top level container for all page controls
		    Composite container = new Composite(parent, SWT.NONE);
		    container.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
		    		true, true));
		    container.setLayout(new GridLayout());
		    setControl(container);

		    // Setup help for the page.
		    PlatformUI.getWorkbench().getHelpSystem().setHelp(
		        container, "com.ibm.wbimonitor.multimodule.kpit0000");
		    
		    createMilestoneSection(container);
	    }

		
		protected void createMilestoneSection( Composite container ) {

		    // Create a composite to hold the other input widgets for
		    // this segment.
		    Composite wrapper = new Composite(container, SWT.NONE);
		    wrapper.setLayout(new GridLayout());
		    wrapper.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
		    		true, false));

		    // Create the label used to describe the milestone
		    // variables defined for use.
	        Label label = new Label(wrapper, SWT.NONE);
	        label.setText(Messages.getString(
	        		"GenerateWizard.MilestoneLabel"));
	        GridData data = new GridData( SWT.FILL, SWT.FILL, false,false);
	        label.setLayoutData(data);

	        _milestoneTable = createMilestoneViewer(wrapper);

	    }

		/**
		 * The table specifications for the milestone table.
		 * 
		 * @param container
		 */
		private TableViewer createMilestoneViewer(Composite container) {

			// Establish the table for the variable definitions.
	        Table table = new Table(container,
	        		SWT.SINGLE | SWT.READ_ONLY | SWT.H_SCROLL | SWT.V_SCROLL |
	        		SWT.FULL_SELECTION | SWT.BORDER);

			final TableLayout layout = new TableLayout();
		    table.setLayout(layout);
		    table.setHeaderVisible(true);
		    table.setLinesVisible(true);
		    
		    final TableColumn nameColumn = new TableColumn(table, SWT.NONE);
		    nameColumn.setText(Messages.getString(
		    		"GenerateWizard.NameColumnLabel"));
		    // Weights 2:1:1 give the name column half of the table width.
		    layout.addColumnData(new ColumnWeightData(2));

		    final TableColumn avgColumn = new TableColumn(table, SWT.NONE);
		    avgColumn.setText(Messages.getString(
		    		"GenerateWizard.AverageMilestoneElapsedTimeColumn"));
		    layout.addColumnData(new ColumnWeightData(1));
		    
		    final TableColumn countColumn = new TableColumn(table, SWT.NONE);
		    countColumn.setText(Messages.getString(
		    		"GenerateWizard.MilestoneCountColumn"));
		    layout.addColumnData(new ColumnWeightData(1));
		    	    
		    final TableViewer viewer = new TableViewer(table);
		    GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
		    // A fixed height hint keeps the table from growing with the number of rows.
		    data.heightHint = 150;
		    viewer.getControl().setLayoutData(data);
		    
		    //
		    // Create the specific cell editors needed for different
		    // column values.
		    //
		    // 1.  A duration cell editor that will enable users to specify
		    // 		the format of the duration value they want for elapsed
		    //      time.
		    // 2.  A built-in text cell editor used for editing a string
		    //     value.
		    //
		    DurationCellEditor avgEditor = 
		    		new DurationCellEditor(viewer.getTable());
		    CountCellEditor countEditor = 
		    		new CountCellEditor(viewer.getTable());
		    // The column properties are the header texts, and the cell modifier finds a column by
		    // comparing against those texts. The three message strings must therefore differ.
		    viewer.setColumnProperties(new String[]{nameColumn.getText(), 
		    		avgColumn.getText(), countColumn.getText()});
		    // Slot 0 stays null, so the name column never opens an editor.
		    CellEditor[] editors = new CellEditor[3];

		    //
		    // Provide a value, value can be null, but it must be provided
		    // so that it match the number of columns.
		    //
		    editors[1] = avgEditor;
		    editors[2] = countEditor;
		    
		    viewer.setCellEditors(editors);

		    //
		    // Tell the viewer how to handle the contents of the 
		    // individual cell modifications.
		    //
		    viewer.setCellModifier(new ICellModifier() {

				@Override
				public boolean canModify(Object element, String property) {
					// Do not allow editing of the name property.
					return (!nameColumn.getText().equals (property));
				}

				@Override
				public Object getValue(Object element, String property) {
					if (element instanceof Milestone) {
						Milestone milestone = (Milestone)element;
						if ( property.equals(nameColumn.getText()) ) 
							return milestone.getName();
						else if ( property.equals(avgColumn.getText()) ) 
							return convert(milestone.getAverageElapsedTime());
						else if ( property.equals(countColumn.getText()) ) 
							return String.valueOf(milestone.getCount());
					}
					return "";
				}

				@Override
				public void modify(Object element, String property, Object value) {

					// For some reason we get a long from the 
					// DurationCellEditor and a string from the 
					// CountCellEditor.
					//
					if ( value instanceof Long ) {
						Long  longVal = (Long)value;
						value = longVal.toString();
					}
					
					if ( value instanceof String && viewer != null &&
							!viewer.getControl().isDisposed() ) {
						String stringVal = (String) value;
						// An empty value is dropped and the milestone keeps its old value.
						if ( stringVal != null &&
								stringVal.length() > 0 ) {
							// JFace passes the TableItem here, not the Milestone itself, so the
							// model object is taken from the item's data.
							if ( element instanceof TableItem ) {
								TableItem item = (TableItem)element;
								if ( item.getData() instanceof Milestone ) {
									Milestone milestone = (Milestone)item.getData();
									if ( avgColumn.getText().equals(property) ) {
										try {
											long avg = Long.parseLong(stringVal);
											// The model and row are updated only when the value
											// actually changed. A value that does not parse leaves
											// the milestone untouched.
											if ( avg != milestone.getAverageElapsedTime() ) {
												milestone.setAverageElapsedTime(avg);
												viewer.update(milestone, null);
											}
										} catch ( NumberFormatException exc ) {
											// Ignore.
										}
									} else {
										try {
											int count = Integer.parseInt((String)value);
											if ( count != milestone.getCount() ){
												milestone.setCount(count);
												viewer.update(milestone, null);
											}
										} catch ( NumberFormatException exc ) {
											// Ignore.
										}
									}
								}								
							}
						}
					}
						
				}
		    });
		    
		      // Add a KeyListener that will handle our editing requests.
		      viewer.getControl().addKeyListener(new KeyAdapter() {
		        public void keyPressed(KeyEvent e) {
		        	if (viewer != null && !viewer.getControl().isDisposed()) {
		        		// A lone modifier key press must not start an edit.
		        		if (e.keyCode == SWT.CTRL ||
		        				e.keyCode == SWT.SHIFT ||
		        				e.keyCode == SWT.ALT ) return;
		        		
		        		// At this point, we know we should start an edit
		        		// session on the first value column.
		        		//
		        		if ( !viewer.isCellEditorActive() &&
		        			(Character.isLetterOrDigit(e.keyCode) || 
		        					e.keyCode == SWT.CR || 
		        					e.keyCode == SWT.KEYPAD_CR) ) {
		        			editElement(1);
		        		}
		        	}
		        }
		      });
		      
		      // Add a context menu to the main table in case the user
		      // wishes to edit values via a menu action.
		      MenuManager menuMgr = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		      // The menu is emptied before each showing, so fresh edit actions are added in
		      // menuAboutToShow and do not pile up.
		      menuMgr.setRemoveAllWhenShown(true);
		      menuMgr.addMenuListener(new IMenuListener() {
		              public void menuAboutToShow(IMenuManager manager) {
		 					  if ( viewer != null &&
		        					!viewer.getControl().isDisposed() ) {
		 						  // Column indexes 1 and 2 are the average and count columns.
		 						  Action action = new EditCellAction("",
		 								  viewer , 1);
								  action.setText(Messages.getString(
								   		"GenerateWizard.EditAverageElapsedTime"));
		 						  manager.add(action);
		 						  action = new EditCellAction("",
		 								  viewer , 2);
								  action.setText(Messages.getString(
								   		"GenerateWizard.EditCount"));
		 						  manager.add(action);
		        		}
		              }
		      });
		      Menu menu = menuMgr.createContextMenu(viewer.getControl());
		      viewer.getControl().setMenu(menu);
		      
		      // Finally, we need to provide a content provider for the
		      // table viewer, along with a label provider, and the table
		      // data to show via the viewer.
		      viewer.setContentProvider(new ModelContentProvider());
		      viewer.setLabelProvider(new MilestoneLabelProvider());
		      // The viewer input is the model's own list, so edits to Milestone objects act on the
		      // model directly.
		      viewer.setInput(_dataModel.getMilestones());
		      return viewer;
		}

		/**
		 * Program based editing launcher.
		 * 
		 * @param columnIndex
		 */
		protected void editElement(int columnIndex) {

			// Out-of-range column indexes and a viewer not yet created are ignored.
			if ( _milestoneTable == null || 
					columnIndex < 0 ||
					columnIndex >= _milestoneTable.getTable().getColumnCount() ){
				return;
			}

		    ISelection selection = _milestoneTable.getSelection();

		    if (selection instanceof IStructuredSelection && 
		            !selection.isEmpty()) {
		        Object selected =
		              ((IStructuredSelection)selection).getFirstElement();
		        // The table is single-selection, so the first element is the whole selection.
		        _milestoneTable.editElement(selected, columnIndex);
		    }
			return;
		}
		
		  // Each time the page is shown, refresh the milestone table and
		  // give it the focus.
		  //
		  public void setVisible(boolean visible) {
		    super.setVisible(visible);
		    if (visible) {
		    	// The input is the model's milestone list, so a refresh re-reads its current
		    	// values before the page is shown.
		    	_milestoneTable.refresh();
		    	_milestoneTable.getControl().setFocus();
		    }
		  }

		  /**
		   * Splits milliseconds into day, hour, minute, second and millisecond fields for display.
		   * For example, 90061001 ms gives 1 day, 1 hour, 1 minute, 1 second and 1 ms, because
		   * 86400000 + 3600000 + 60000 + 1000 + 1 = 90061001.
		   */
		  private String convert(long milliseconds) {
			  Duration duration = new Duration();
			  
			  // The trailing l makes these constants long, so each division and remainder below is
			  // done in long arithmetic.
			  final long oneDay = 24*60*60*1000l;
			  final long oneHour = 60*60*1000l;
			  final long oneMinute = 60*1000l;
			  final long oneSecond = 1000l;
			  
			  duration.setDays((int)(milliseconds/oneDay));
			  long time = milliseconds % oneDay;
			  duration.setHours((int)(time/oneHour));
			  time %= oneHour;
			  duration.setMinutes((int)(time/oneMinute));
			  time %= oneMinute;
			  duration.setSeconds((int)(time/oneSecond));
			  time %= oneSecond;
			  duration.setMilliSeconds((int)time);
			  
			  return duration.toDisplayString();
		}
}
