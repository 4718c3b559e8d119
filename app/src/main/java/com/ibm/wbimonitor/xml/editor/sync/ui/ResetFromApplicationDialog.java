package com.ibm.wbimonitor.xml.editor.sync.ui;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.actions.ResetApplicationAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.ResetIdentitySpecificationAction;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog listing the monitoring elements affected by a reset from the application and their detailed changes.
 */
public class ResetFromApplicationDialog extends TitleAreaDialog {

	public static final String COPYRIGHT = "(C) Copyright Example Corp 2010.";

	protected String[]              COLUMN_PROPS   = {"MONELEs","DETAILEDCHGS"};
	protected String[]              COLUMNS        = {
										Messages.getString("ResetFromApplication.AffectedMonEles"),  
										Messages.getString("ResetFromApplication.DetailedChanges")}; 

	protected Map<String,String>    fResetAppChangeKeytoNames = new HashMap<String,String>();
	protected String[][]            fResetAppChangesMap;
    protected Map<String,String>    fMonEleToImageName = new HashMap<String,String>();

	/**
	 * Builds all table rows before the dialog opens, so the table input is ready when
	 * createDialogArea runs.
	 */
	public ResetFromApplicationDialog(Shell parentShell, List<ResetApplicationAction> resetAppActions) {
		super(parentShell);
		// Adds SWT.RESIZE to the inherited shell style so the user can enlarge the dialog.
		super.setShellStyle(super.getShellStyle() | SWT.RESIZE);
		
		initializeMaps(resetAppActions);
	}
	
	/*
	 * this parses through the actions and builds the sorted table rows, keyed by MonEleID.index
	 * 
	 * NOTE: rows of InboundEvents reset by a ResetIdentitySpecificationAction that have the same
	 * description are merged into the same row.  
	 */
	protected void initializeMaps(List<ResetApplicationAction> resetAppActions){
		// Maps a row key to its detail text. Keys are "ElementID.index", or several such keys
		// joined by spaces once rows merge, e.g. "ev1.0 ev2.0".
		Map <String,String> resetAppChanges = new HashMap<String,String>();
		// The same flag gates both row merging here and the ".0" relabelling in the row loop
		// below.
		final boolean isCollapseMultipleDetailsIntoOneRow = true;

		
		for (ResetApplicationAction nextAction : resetAppActions) {
			final NamedElementType monPath = nextAction.getMonElement();
			String nextFullMonEleID = monPath.getId();

			// this if/else maps each element to the image shown in its table row (from element type)
			if (monPath instanceof MonitoringContextType || monPath instanceof com.ibm.wbimonitor.xml.model.mm.KPIContextType){		
				getMonEleToImageName().put( nextFullMonEleID, "monitoring_context");
			} else if (monPath instanceof com.ibm.wbimonitor.xml.model.mm.InboundEventType){
				getMonEleToImageName().put( nextFullMonEleID, "in_bound_event");    
			} else if (monPath instanceof com.ibm.wbimonitor.xml.model.mm.MetricType){
				getMonEleToImageName().put( nextFullMonEleID, "metric");                
			} else if (monPath instanceof com.ibm.wbimonitor.xml.model.mm.CounterType){
				getMonEleToImageName().put( nextFullMonEleID, "counter");               
			} else if (monPath instanceof com.ibm.wbimonitor.xml.model.mm.TriggerType){
				getMonEleToImageName().put( nextFullMonEleID, "trigger");      
			} else if (monPath instanceof com.ibm.wbimonitor.xml.model.mm.StopwatchType){
				getMonEleToImageName().put( nextFullMonEleID, "stopwatch");   
			} else if (monPath instanceof com.ibm.wbimonitor.xml.model.mm.KPIType){
				getMonEleToImageName().put( nextFullMonEleID, "KPI");   
			} else if (monPath instanceof com.ibm.wbimonitor.xml.model.mm.CubeType){
				getMonEleToImageName().put( nextFullMonEleID, "cube");   			
			} else if (monPath instanceof com.ibm.wbimonitor.xml.model.mm.EventModelType){
				getMonEleToImageName().put( nextFullMonEleID, "XsdSchemaFile");   		
			}
			
			//	 each MonEle has its own table entries
			String key = nextFullMonEleID + "." + getNextMonEleKeyIndex(nextFullMonEleID);
			// Holds the existing row key the current action merges into; stays null when nothing
			// matches.
			String duplicateMSG = null;
			
			// search for a matching row (Inbound Event with same description) to merge the current key into
			if (isCollapseMultipleDetailsIntoOneRow){
				for (String existingKey : resetAppChanges.keySet()) { // concatenate existing key with current key (space will be treated as a delimiter later)
					final String foundDuplicateMSG = resetAppChanges.get(existingKey);
					// The test depends only on the current action, so only type-2
					// ResetIdentitySpecificationActions on inbound events can merge. The first
					// existing row whose text equals the description wins, whatever element that
					// row belongs to.
					if (nextAction instanceof ResetIdentitySpecificationAction 
							&& 2 == nextAction.getActionType()
									&& nextAction.getMonElement() instanceof InboundEventType){
						
						if (foundDuplicateMSG.equals(nextAction.getDescription())){
							duplicateMSG = existingKey;
							break;
						}
					}
				}
			}
			
			// A map key can't be renamed, so the old entry is removed and re-added under the
			// longer key.
			if (null != duplicateMSG){
				resetAppChanges.remove(duplicateMSG);
				// found an existing key with the same description as the current action's description
				String mergedKey = duplicateMSG;
				mergedKey = mergedKey + " " + key; //NOTE: key is in MonEleID.indexNN format

				resetAppChanges.put( mergedKey, nextAction.getDescription());
				
			}
			// Registered even when merged, so getNextMonEleKeyIndex still advances and the first
			// column can look up the name by the original key. An event model row shows the page
			// title instead of a display name.
			getResetAppKeyToNames().put(key, (monPath instanceof EventModelType ? 	Messages.getString("EM_PAGE_TITLE") : monPath.getDisplayName()) );
			
			if ( null == duplicateMSG)
				resetAppChanges.put(key, nextAction.getDescription());
		}
        
        // sort the "resetAppChanges" by keys into an array
        Set<String> keySet = resetAppChanges.keySet();
        String[] keySetArray = keySet.toArray(new String[keySet.size()]);
        // Plain string order groups rows by element ID and puts each element's ".0" row before its
        // later rows.
        Arrays.sort(keySetArray);
        
        // add the sorted values into the final array
        fResetAppChangesMap = new String[keySetArray.length][2];
        for (int i =0; i<keySetArray.length; i++){
        	final String[] nextTableRow = new String[2];
        	nextTableRow[0] = keySetArray[i];
        	nextTableRow[1] = resetAppChanges.get(keySetArray[i]);
        	
        	// A row whose element differs from the previous row's, but whose index isn't 0 (its
        	// ".0" row was merged elsewhere), is renamed to ".0" so its name and image show.
        	// Example: "a.0", "a.1", "b.1" turns the third key into "b.0". The first row (i == 0)
        	// counts as differing from a previous row.
        	if ( isCollapseMultipleDetailsIntoOneRow 
        			&& !nextTableRow[0].endsWith(".0") ){ // not the first row of its element?
        		
        		final int parentIndex = nextTableRow[0].lastIndexOf(".");
        		final String parentMonEleID = nextTableRow[0].substring(0,parentIndex);
        		
        		if (i == 0 || // is this the first row of the array?
        		!parentMonEleID.equals( fResetAppChangesMap[i-1][0].substring(0, fResetAppChangesMap[i-1][0].lastIndexOf(".")) ))
        			               // is parent monele different from previous parent monele
        			nextTableRow[0] = parentMonEleID + ".0";
        	}
        	                      
       		// Each entry is a String[2] of {key, details}, the shape the table provider reads.
       		fResetAppChangesMap[i] = nextTableRow;
      }
        
	}
	
	/*
	 * This method returns the "next" number used for MonEleID-key in the fResetAppChangesMap
	 */
	protected int getNextMonEleKeyIndex(final String parentMonEleID){  	
		// Result is one more than the highest numeric suffix registered for this element, or 0
		// when there is none. Example: "mc1.0" and "mc1.1" registered gives 2.
		int inx = 0;

		for (String existingKey : getResetAppKeyToNames().keySet()) {
			if (!existingKey.startsWith(parentMonEleID+".")) continue;

			// The suffix is taken after the last dot of the whole key; text that doesn't parse as
			// an int is skipped.
			int index = existingKey.lastIndexOf(".");
			if (index == -1) continue;
			
			String number = existingKey.substring(index+1);
			try{
				int temp = Integer.valueOf(number);
				if (inx< (temp+1) )
					// found larger MonEleKeyIndex
					inx = (temp+1);
			} catch(NumberFormatException e){
				// no reporting of this error
			}
		}

		return inx;
	}

	
	@Override
	protected Control createDialogArea(Composite parent) {
		setTitle(Messages.getString("ResetFromApplicationDialog.SubTitle"));
		setMessage(Messages.getString("ResetFromApplicationDialog.Message"));
		
		getShell().setText(Messages.getString("ResetFromApplicationDialog.Title"));

		// define the top composite
		// =======================
		Composite topComposite = new Composite(parent, SWT.NONE);
		GridData topData = new GridData(GridData.FILL_BOTH);
		topData.widthHint = 900;
		topData.heightHint = 500;
		topComposite.setLayoutData(topData);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 12;
		layout.marginHeight = 12;
		topComposite.setLayout(layout);
		
		// Single, full-row selection; the table only displays rows.
		Table actionTable = new Table( topComposite, SWT.SINGLE | SWT.FULL_SELECTION);
		actionTable.setHeaderVisible( true );
		actionTable.setLinesVisible( true );
	
		GridData data = new GridData(GridData.FILL_BOTH);
		data.horizontalIndent = 10;
		data.heightHint = 450;
		data.widthHint = 840;
		
		actionTable.setLayoutData(data);
		
		TableLayout tLayout = new TableLayout();  // table layout is needed to resize the column width
		actionTable.setLayout(tLayout);

		TableColumn monEleColumn = new TableColumn(actionTable, SWT.NONE);
		monEleColumn.setText( COLUMNS[0]);
		// Columns are 250 and 605 pixels wide; the true flag lets the user resize each column.
		tLayout.addColumnData(new ColumnPixelData(250, true));
		
		
		
		TableColumn actionTypeColumn = new TableColumn(actionTable, SWT.NONE);
		actionTypeColumn.setText( COLUMNS[1]);
		tLayout.addColumnData(new ColumnPixelData(605, true));
		
		// Both text editors are made non-editable and canModify returns false, so cells can't be
		// changed.
		final TextCellEditor nameEditor = new TextCellEditor(actionTable, SWT.NONE); 
		final TextCellEditor typeEditor = new TextCellEditor(actionTable, SWT.NONE);
		((Text)nameEditor.getControl()).setEditable(false);
		((Text)typeEditor.getControl()).setEditable(false);
		
		TableViewer tviewer = new TableViewer(actionTable);

		tviewer.setColumnProperties( COLUMN_PROPS );
		tviewer.setCellEditors(new CellEditor[] {nameEditor, typeEditor});
			
		ResetFromAppTableProvider tableProvider = new ResetFromAppTableProvider(); 

		tviewer.setContentProvider( tableProvider );
		tviewer.setLabelProvider( tableProvider );
		// The String[][] built in initializeMaps; getElements hands out its String[2] rows.
		tviewer.setInput(getResetAppChanges());
		
		actionTable.setEnabled(true);
		actionTable.setFocus();
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(topComposite, 
			"com.ibm.wbpm.wid.tkit.csh.reset_from_app_helpid");
		
		return topComposite;
	}
	
 	/**
 	 * Content and label provider for the table; each element is a {key, details} String[2].
 	 */
 	protected class ResetFromAppTableProvider implements IStructuredContentProvider,
												   ITableLabelProvider, ILabelProvider {

 		/**
 		 * Used where a single label is asked for; gives the first-column text.
 		 */
 		public String getText(Object element) {
  			return getColumnText(element, 0);

		}



		public Image getImage(Object element) {
 			return null;
		}

		/**
		 * Only the first column shows an image, and only on a row that starts an element (contains
		 * ".0"). Other rows and unmapped types return null.
		 */
		public Image getColumnImage(Object element, int col) {
 			if (element instanceof Object[] && col ==0){

 				Object imagePathKey = ((Object[])element)[0];
 				if (imagePathKey instanceof String){
 					String absoluteKey = (String)imagePathKey;
 					
 					int parentIndx = absoluteKey.indexOf(".0");
 					
 					// For a merged key, only the first space-separated key picks the image.
 					int space = absoluteKey.indexOf(" ");
 					if (space !=-1){
 						absoluteKey=absoluteKey.substring(0,space);
 						
 						parentIndx = absoluteKey.indexOf(".0");
 					}
 					if (parentIndx != -1){ // first row of an element
 						absoluteKey = absoluteKey.substring(0, parentIndx); // remove the row index to get the element ID
 						String imageName = getMonEleToImageName().get(absoluteKey);
 						
 						Image image = EditorPlugin.getDefault().getImage(imageName);
 						if (image != null)
 							return image;
 					}

 				}
 			}
  			return null;
		}
		

        public String getColumnText(Object element, int col) {
				if (element instanceof Object[])  {
					if (col == 0) {
		 				Object monEleNameObj = ((Object[])element)[0];
		 				if (monEleNameObj instanceof String){
		 					// A merged row covers several elements, so a generic label replaces a
		 					// single name.
		 					if ( ((String)monEleNameObj).indexOf(" ") != -1)
		 						return Messages.getString("ResetFromApplication.MultipleMonEles");
		 					// Only an element's first row shows its name; its following rows leave
		 					// the column blank.
		 					if ( ((String)monEleNameObj).endsWith(".0"))
		 						return getResetAppKeyToNames().get(monEleNameObj);
		 					else
		 						return "";
		 				}
					} else if (col == 1) {
		 				Object actionInfo = ((Object[])element)[1];
						if (actionInfo instanceof String)
							return (String)actionInfo;
					}
				}
				return "";
			}

		/**
		 * Any input other than a String[][] yields an empty table.
		 */
		public Object[] getElements(Object element) {
				if (element instanceof String[][]) {
					return (String[][])element;
				} else {
					return new Object[0];
				}
			}

		
		// these are START OF: CellEditor related methods
		// =============================================================
		
		public Object getValue(Object element, String property) {
			// Returns the key or the details cell by column property; any other element or
			// property gives "".
			if (element instanceof Object[] && ((Object[]) element).length == 2) {
				Object[] row = (Object[]) element;
				String monEleKey = (String) row[0];
				String details = (String) row[1];
				if (COLUMN_PROPS[0].equals(property))
					return monEleKey;
				if (COLUMN_PROPS[1].equals(property))
					return details;
			}
			return "";
		  }

		public int getColumnNumFromProp(String property){
			if (COLUMN_PROPS[0].equals(property)) 
				return 0;
			else if (COLUMN_PROPS[1].equals(property)) 
				return 1;
			return -1;
		}
		
		public boolean canModify(Object element, String property) {
			  return false;  // the viewer is read only (not editable)
		 }

		
		public void addListener(ILabelProviderListener listener) {
			
		}

		
		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		
		public void removeListener(ILabelProviderListener listener) {	
		}

		   public void dispose() {
		    }
		

		    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		    }


	}

 	// getters and setters
 	
	public Map<String, String> getResetAppKeyToNames() {
		return fResetAppChangeKeytoNames;
	}

	public String[][] getResetAppChanges() {
		return fResetAppChangesMap;
	}

	public Map<String, String> getMonEleToImageName() {
		return fMonEleToImageName;
	}

	/**
	 * Images are looked up at paint time, so a map set before the table draws takes effect.
	 */
	public void setMonEleToImageName(Map<String, String> imageNameMap) {
		fMonEleToImageName = imageNameMap;
	}

	
}
