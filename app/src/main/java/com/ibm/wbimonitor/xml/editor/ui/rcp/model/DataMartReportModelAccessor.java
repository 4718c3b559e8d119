/*
 * Serves the data mart report tree table: it supplies rows, labels, icons and cell editing for
 * cubes and the reports under them, and applies each change to the dimensional model through EMF
 * commands. Rows are ReportTableEntryItem wrappers built by getElements and getChildren.
 * getColumnText and getColumnImage read these wrappers, and getColumnImage also uses the
 * per-element severities that initErrorMap collects into errorMarkerMap. Edits arrive through
 * canModify, getValue and modify, which call updateMCForCube or updateTypeForAggReport. A listener
 * given to addListener is remembered and attached to each element as its row is built, so it must
 * be registered before the rows are created to reach them.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.core.refactoring.util.DisplayNameProvider;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.BeMarkerHolder;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.DynamicValidationHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMECommandStack;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.dmm.DMMHelper;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ChartType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReportType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TreeItem;

/**
 * One object acts as the content provider, the label provider and the cell modifier, so all three
 * viewer roles share the same model, listener and error map.
 */
public class DataMartReportModelAccessor extends NamedElementModelAccessor implements ITreeContentProvider, ITableLabelProvider, ICellModifier{
    public static final String COPYRIGHT = "Copyright Example Corporation 2011.";
    
    /**
     * Column headers; the cell editing methods identify a column by comparing the property string
     * with these entries, so index 2 is the dimension column and index 3 the chart type column.
     */
    public static String[] columns = 
        new String[] { Messages.getString("DMM_REP_CUBE"), //$NON-NLS-1$
                Messages.getString("DMM_REP_MEASURE"),     //$NON-NLS-1$
                Messages.getString("DMM_REP_DIMENSION"),   //$NON-NLS-1$
                Messages.getString("DMM_REP_TYPE")         //$NON-NLS-1$
        };
    /**
     * Localized chart type labels, in the order bar, pie, line, area, scatter, gauge.
     */
    public static String[] typeNames = 
        new String[] { Messages.getString(ChartType.BAR.getLiteral()),
                       Messages.getString(ChartType.PIE.getLiteral()),
                       Messages.getString(ChartType.LINE.getLiteral()),
                       Messages.getString(ChartType.AREA.getLiteral()),
                       Messages.getString(ChartType.SCATTER.getLiteral()),
                       Messages.getString(ChartType.GAUGE.getLiteral())
                       };  
    /**
     * The dimensional model of the editing domain; its cubes are the top-level rows and the scope
     * of listener removal and monitoring context checks.
     */
    private DimensionalModelType model;
    private Adapter sectionListener = null;
    
    /**
     * Maps each marked model element to an int[4] of severities laid out by column index: 0 cube
     * name, 1 report name, 2 cube monitoring context, 3 report chart type; zero means no marker
     * for that column.
     */
    private HashMap errorMarkerMap = new HashMap(); //maps DMT elems to errors for the column label provider to access

    public DataMartReportModelAccessor(MMEEditingDomain domain) {
    	super(domain, domain.getDataMartModel());
        this.model = domain.getDataMartModel();
        // The map is filled once here and changes only when initErrorMap is called again.
        initErrorMap();
    }
    
    /**
     * Initializes the error map that the column label provider uses
     * to display error markers in the table.
     */
    public void initErrorMap()
    {
    	// Cleared first, so markers that have since gone away no longer show in the table.
    	errorMarkerMap.clear();
    	
    	List errors = DynamicValidationHelper.instance().getErrorList(getEditingDomain().getDOMDocument(), model);
    	if ( errors != null )
    	{
    		Iterator errorItr = errors.iterator();
    		while ( errorItr.hasNext() ) 
    		{
    			// These severities start at zero for every marker; only the slot chosen below gets
    			// this marker's severity, and the others are raised later from any array already
    			// stored for the element.
    			int cubeNameSeverity = 0;
    			int cubeDimensionSeverity = 0;
    			int reportNameSeverity = 0;
    			int reportTypeSeverity = 0;
    			BeMarkerHolder holder = (BeMarkerHolder)errorItr.next();
    			EObject obj = holder.getMarkerObject();
				String attrName = (String)holder.getMarkerAttribute("attributeName"); //$NON-NLS-1$
				
				// A marker on the dimensional model itself is not shown in the table, so it is
				// skipped and the scan goes on with the next marker.
				if ( obj instanceof DimensionalModelType ) 
					continue; //an error on the dimensional model itself is skipped
				
				// A cube marker on its monitoring context attribute goes to the dimension column;
				// any other cube marker counts against the cube name.
				if ( obj instanceof CubeType ) 
				{
					if ( MmPackage.eINSTANCE.getCubeType_MonitoringContext().getName().equals(attrName) )
						cubeDimensionSeverity = holder.getSeverity();
					else
						cubeNameSeverity = holder.getSeverity();
				}
				else if ( obj instanceof ReportType ) 
				{
					// A report marker on its chart type attribute goes to the type column; any
					// other report marker counts against the report name.
					if ( MmPackage.eINSTANCE.getReportType_ChartType().getName().equals(attrName) )
						reportTypeSeverity = holder.getSeverity();
					else
						reportNameSeverity = holder.getSeverity();
				}
				
				//combine with the severities already recorded for this element, so that
				//each column keeps the highest severity found for it
				int complex[] = (int [])errorMarkerMap.get(obj);
				
				// Example: a cube with a name marker of severity 1 and then a monitoring context
				// marker of severity 2 is first stored as {1,0,0,0}; the second marker yields
				// {0,0,2,0}, which merges to {1,0,2,0}. Elements that are neither cubes nor
				// reports still get an all-zero entry.
				if ( complex != null ) 
				{
					cubeNameSeverity = Math.max(cubeNameSeverity,complex[0]);
					cubeDimensionSeverity = Math.max(cubeDimensionSeverity,complex[2]);
					reportNameSeverity = Math.max(reportNameSeverity,complex[1]);
					reportTypeSeverity = Math.max(reportTypeSeverity,complex[3]);
				}
				
				//stick this back in the map for the column label provider to
				//have access to it later
				errorMarkerMap.put(obj,new int[]{(cubeNameSeverity), 
											     (reportNameSeverity),
											     (cubeDimensionSeverity), 
											     (reportTypeSeverity)});
    		}
    	}
    }
    
    public void addListener(Adapter listener)
    {
    	super.addListener( listener );
    	// Only the most recent listener is kept; ReportTableEntryItem attaches it to each element
    	// as rows are created.
    	sectionListener = listener; //preserve for later
    }
    
    public void removeListener(Adapter listener)
    {
    	super.removeListener( listener );
    	// the removed listener must not be attached to entries built later
    	if ( sectionListener == listener )
    		sectionListener = null;
    	
    	//also detach the listener from the cubes and reports it was added to
    	for ( Iterator itr = model.getCube().iterator(); itr.hasNext(); ) 
    	{
    		CubeType cube = (CubeType)itr.next();
    		cube.eAdapters().remove(listener);
    		for ( Iterator itr2 = cube.getReport().iterator(); itr2.hasNext();)
    		{
    			ReportType report = (ReportType)itr2.next();
    			report.eAdapters().remove(listener);
    		}
    	}
    }
    
    /*
     * A simple container object to use as an input into the tree contents
     */
    public class ReportTableEntryItem {
        public static final String COPYRIGHT = "(C) Copyright Example Corporation 2011.";
        /**
         * The cube or report shown by this row; any other element type gives empty text and no
         * children.
         */
        private NamedElementType element;
        
        /**
         * The listener is attached at construction, and the contains check keeps an element from
         * getting the same listener twice when its row is rebuilt.
         */
        public ReportTableEntryItem(NamedElementType object) {
            element = object;
            //make sure the item is notified when its model changes,
            //so that its own labels get updated
            if ( sectionListener != null && !element.eAdapters().contains(sectionListener) )
                element.eAdapters().add(sectionListener);
        }
        
        public String getText(int column) {
        	
        	String text = ""; //$NON-NLS-1$
            // Column 0 holds the cube name and column 1 the report name, so cube rows and their
            // report rows fill different cells; column 2 never has text.
            if ((isCube() && column == 0) || (isReport() && column == 1) ) {
               text = DisplayNameProvider.getElementNameForDisplay(element);
            }
            else if (isReport() && column == 3)
            {
            	ReportType report = (ReportType)element;
            	// A report without a chart type shows an empty type cell.
            	if ( report.getChartType() != null )
            		text = Messages.getString( report.getChartType().getName() );
            }
            
            // Keeps the result non-null even if a lookup above gave null.
            if ( text == null) 
                text = ""; //$NON-NLS-1$
            return text;
        }
        
        public List getChildren() {
            // A new list of new wrappers is built on every call, so each wrapper constructor runs
            // again and attaches the listener where it is missing; reports and other elements have
            // no children.
            List myChildren = new ArrayList();
            if (isCube()) {   
                List reports = ((CubeType) element).getReport();
                Iterator itr = reports.iterator();
                while (itr.hasNext()) {
                    myChildren.add(new ReportTableEntryItem((NamedElementType)itr.next()));
                }
                return myChildren;
            } else if (isReport()) {
                return myChildren;
            } else {
                return myChildren;
            }
        }
        
        public boolean hasChildren() {
            // Agrees with getChildren: only a cube with at least one report can expand.
            if (isCube() && !((CubeType) element).getReport().isEmpty()) {
                return true;
            } else {
                return false;
            }
        }
        
        public boolean isCube() {
            return (element instanceof CubeType);
        }
        public boolean isReport() {
            return (element instanceof ReportType);
        }
        public NamedElementType getElement() {
            return element;
        }
    }

    /**
     * Delegates to the wrapper; any other object gets an empty array.
     */
    public Object[] getChildren(Object parentElement) {
        List myChildren = new ArrayList();
        if (parentElement instanceof DataMartReportModelAccessor.ReportTableEntryItem) {
            myChildren.addAll(((ReportTableEntryItem) parentElement).getChildren());
        }
        return myChildren.toArray();
    }
    
    /**
     * Returns null for every element.
     */
    public Object getParent(Object element) {
        //not implemented (ITreeContentProvider)
        return null;
    }
    
    public boolean hasChildren(Object element) {
        boolean result = false;
        if (element instanceof DataMartReportModelAccessor.ReportTableEntryItem) {
            result = ((ReportTableEntryItem) element).hasChildren();
        }
        return result;
    }
    
    public Image getColumnImage(Object element, int columnIndex) {
        String imageName = null;
        // The cast expects the viewer to pass only ReportTableEntryItem rows.
        ReportTableEntryItem item = (ReportTableEntryItem)element;
    
        
        // Severity for this element and column, looked up from errorMarkerMap by the inherited
        // getColumnErrorMarker.
        int severity = getColumnErrorMarker(errorMarkerMap,item.getElement(), columnIndex);
        
        // The dimension column always shows a type icon, choosing the severity variant when the
        // cell is marked; other columns show an icon only when the cell has a marker.
        if ( columnIndex == 2 )
        {
            if (item.isCube()) 
                imageName = "monitoring_context"; //$NON-NLS-1$
            else if (item.isReport()) 
                imageName = "fact"; //$NON-NLS-1$
            
            if ( imageName != null )
            {
            	if ( severity != 0 )
            		return EditorPlugin.getDefault().getImage(imageName, severity);
            	else
            		return EditorPlugin.getDefault().getImage(imageName);
            }
        }
        else if ( severity != 0 )
        	return EditorPlugin.getDefault().getImage("error_marker"); //$NON-NLS-1$
        	    
        return null;
    }
    
    public String getColumnText(Object element, int columnIndex) {
        String text = ""; //$NON-NLS-1$
        // Elements that are not row wrappers give an empty string.
        if (element instanceof DataMartReportModelAccessor.ReportTableEntryItem) {
            text = ((ReportTableEntryItem) element).getText(columnIndex);
        }
        if (text == null) {
            text = null;
        }
        return text;
    }
    
    public boolean canModify(Object element, String property) {
        boolean result = false;
        
        ReportTableEntryItem item = (ReportTableEntryItem)element;
        // The dimension cell is editable for every cube, but for a report only when its containing
        // cube has a monitoring context that DMMHelper does not report as a broken reference; the
        // chart type cell is editable only for reports.
        if ( (item.isCube() && property.equals(columns[2])) ||
             (item.isReport() && property.equals(columns[2]) && ((CubeType)((ReportType)item.getElement()).eContainer()).getMonitoringContextObject() != null && 
            		                                                !DMMHelper.isBrokenRef(((CubeType)((ReportType)item.getElement()).eContainer()).getMonitoringContextObject())) || //disable for reports whose cube has no valid monitoring context
				 (item.isReport() && property.equals(columns[3])) ) 
            result = true;

        return result;
    }
    
    public Object getValue(Object element, String property) {
        Object value = null;
        ReportTableEntryItem item = (ReportTableEntryItem)element;
        System.out.println ("&&& item: "+ item); //$NON-NLS-1$
        System.out.println ("&&& item.getElement(): "+ item.getElement()); //$NON-NLS-1$
        
        // Only the chart type cell yields a value, the Integer value of the report's chart type,
        // falling back to the bar value when none is set; dimension cells return null.
        if (item.isCube() && property.equals(columns[2])) {    
            // no value for the dimension column
        }
        else if (item.isReport() && property.equals(columns[2])) {
            // no value for the dimension column
        }
        else if (item.isReport() && property.equals(columns[3])) {
        	ReportType rep = (ReportType)item.getElement();
        	
            value = rep.getChartType() != null ? new Integer(rep.getChartType().getValue()) : new Integer(ChartType.BAR.getValue());
        }
        
        return value;
    }
    
    public void modify(Object element, String property, Object value) {
        // Unlike the other cell methods, this one receives the TreeItem, and the row wrapper is
        // read from its data.
        TreeItem ti = (TreeItem)element;
        ReportTableEntryItem item = (ReportTableEntryItem)ti.getData();
        
        if (item.isCube() && property.equals(columns[2])) {  
            // A value that is not a monitoring context leaves the cube unchanged.
            if (value instanceof MonitoringContextType) {                
                updateMCForCube((CubeType)item.getElement(), (MonitoringContextType)value);                
            }
            
        }
        else if (item.isReport() && property.equals(columns[3])) {
        	// The Integer is taken as a ChartType value, the same form getValue returns.
        	updateTypeForAggReport((ReportType)item.getElement(), (Integer)value);
        }
    }
    
    public Object[] getElements(Object inputElement) {
        List elements = new ArrayList();
        // Only a DimensionalModelType input produces rows, one per cube; reports appear as
        // children of their cube.
        if (inputElement instanceof DimensionalModelType) {
            for (Iterator i = ((DimensionalModelType) inputElement).getCube().iterator(); i.hasNext();) {
                elements.add(new ReportTableEntryItem((NamedElementType)i.next()));
            }
        }
        return elements.toArray();
    }
    
    public void dispose()
    {
        // NO-OP
        // not implemented (IContentProvider)
    }
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
        // NO-OP
        // not implemented (IContentProvider)
    }
    public void addListener(ILabelProviderListener listener) {
        // NO-OP
        // not implemented (IBaseLabelProvider)
    }
    public boolean isLabelProperty(Object element, String property) {
        // NO-OP
        // not implemented (IBaseLabelProvider)
        return false;
    }
    public void removeListener(ILabelProviderListener listener) {
        // NO-OP
        // not implemented (IBaseLabelProvider)
    }

    public CubeType addCube(String modelID, String modelName) {
        // The cube is filled in before the add command runs, so the command adds a complete
        // element.
        CubeType cube = MmFactory.eINSTANCE.createCubeType();
        cube.setId(modelID);
        cube.setDisplayName(modelName);
        
        createAndExecuteAddCommand (
                MmPackage.eINSTANCE.getDimensionalModelType_Cube(), 
            model, 
            cube);
        
        return cube;
    }
    
    public ReportType addAggregatedReport(CubeType cube, String reportID, String reportName) {
        ReportType agg = MmFactory.eINSTANCE.createReportType();
        agg.setDisplayName(reportName);
        agg.setId(reportID);
        // New reports start with the bar chart type, which getValue also uses as its default.
        agg.setChartType(ChartType.BAR);
        
        createAndExecuteAddCommand(
                MmPackage.eINSTANCE.getCubeType_Report(),
                cube, 
                agg);
        
        return agg;
    }
    
    public void removeElement(NamedElementType parent) {
    	EReference reference = null;
        CompoundCommand command = new CompoundCommand();
        // The containment reference is chosen by element type: cubes are removed from the
        // dimensional model and reports from their cube; any other type is left in place.
        if (parent instanceof CubeType) {
        	reference = MmPackage.eINSTANCE.getDimensionalModelType_Cube();
        }
        else if (parent instanceof ReportType) {
        	reference = MmPackage.eINSTANCE.getCubeType_Report();
        }
        
        if ( reference != null )
        	createAndExecuteRemoveCommand(reference, parent.eContainer(), parent);
    }

    
    public void updateDetails(String id, String name, String desc, String binding, NamedElementType element)
    {
        // When every argument is null nothing is built; otherwise one set command for each
        // non-null id, name or description goes into a single compound.
        if (!(id == null && name == null && desc == null && binding == null )) {
            CompoundCommand command = new CompoundCommand();
            if (id != null) {
                command.append(getSetCommand(MmPackage.eINSTANCE.getNamedElementType_Id(), element, id));
            }
            if (name != null) {
                command.append(getSetCommand(MmPackage.eINSTANCE.getNamedElementType_DisplayName(), element, name));
            }
            if (desc != null) {
                command.append(getSetCommand(MmPackage.eINSTANCE.getDescribableElementType_Description(), element, desc));
            }
            // An empty compound cannot execute, so nothing runs when none of those three fields
            // was given.
            if ( command.canExecute() )
            	execute(command);
        } 
    }
    
    /*
     * Gets a list of items that will be affected if this cube's monitoring context changes:
     * the dimension attributes of the cube that are bound to a source.
     */
    private List getAffectedElements(CubeType cube) {
    	List result = new ArrayList();
    	for ( Iterator itr = cube.getDimension().iterator(); itr.hasNext(); ) 
    	{
    		for ( Iterator itr2 = ((DimensionType)itr.next()).getAttribute().iterator(); itr2.hasNext(); ) 
    		{
    			DimensionAttributeType attr = (DimensionAttributeType)itr2.next();
    			
    			//Is it bound to a non-empty source?
    			if ( attr.getAttributeSourceObject() != null &&
    				 ! attr.getAttributeSource().equals("") ) //$NON-NLS-1$
    			{
    				result.add(attr);
    			}
    		}
    	}
    	return result;
    }
    /**
     * Perform a compound command which will:
     * 
     * -Remove the cube that previously used the specified monitoring context
     * -Remove the bound attributes of this cube's dimensions
     * -Set the specified monitoring context
     * -Set the cube's display name again
     * 
     * @param cube
     * @param mc
     */
    public void updateMCForCube(CubeType cube, MonitoringContextType mc)
    {
    	// Choosing the monitoring context the cube already has changes nothing and records no
    	// command.
    	if ( mc == cube.getMonitoringContextObject() ) //nothing to do
    		return;
    	
    	CompoundCommand cmd = new CompoundCommand();
    	
    	// A monitoring context is held by one cube, so another cube that already holds mc is
    	// removed first.
    	CubeType previouslyUsed = DMMHelper.getCubeForMC(mc);
    	if ( previouslyUsed != null )
    	{
    		//remove the cube that already uses this monitoring context
    		Command remove = getRemoveCommand(MmPackage.eINSTANCE.getDimensionalModelType_Cube(), previouslyUsed.eContainer(), previouslyUsed);
    		// appendAndExecute runs each step at once, so later steps see the model with the
    		// earlier ones applied.
    		cmd.appendAndExecute(remove);
    	}

    	
    	// Bound dimension attributes of this cube are removed as part of the same change.
    	List bound = getAffectedElements(cube);
    	if ( ! bound.isEmpty() )
    	{
    		for ( Iterator itr = bound.iterator(); itr.hasNext(); )
    		{
    			EObject obj = (EObject)itr.next();
    			EReference reference = null;
    		    if ( obj instanceof DimensionAttributeType ) 
    		    {
    		    	reference = MmPackage.eINSTANCE.getDimensionType_Attribute();
    		    }
    		    else if ( obj instanceof ReportType ) 
    		    {
    		    	reference = MmPackage.eINSTANCE.getCubeType_Report();
    		    }
    		    
    		    if ( reference != null )
    		    {
		    		Command remove = getRemoveCommand(reference, obj.eContainer(), obj);
		    		cmd.appendAndExecute(remove);
    		    }
    		}
    		
    	}
    	
    	//Perform setting new MC
    	String newref = cube.getPathToObject(mc);
    	// The new context is stored as a path computed by the cube's getPathToObject.
    	cmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getCubeType_MonitoringContext(), cube, newref));
    	
		/*
		 * The display name is set after the removals and the new monitoring context.
		 */
    	
    	cmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getNamedElementType_DisplayName(), cube, cube.getDisplayName()));

    	//Register the executed command with the command stack
    	MMECommandStack mmeCommandStack = (MMECommandStack)this.getEditingDomain().getCommandStack();
    	// Every step has already run through appendAndExecute, so the compound goes to insert
    	// instead of being executed a second time.
    	mmeCommandStack.insert(cmd);
    }
    
    public void updateTypeForAggReport(ReportType report, Integer typeOriginalValue)
    {
        // ChartType.get maps the numeric value back to its enum literal.
        ChartType typeEnum = ChartType.get(typeOriginalValue);

        createAndExecuteSetCommand(MmPackage.eINSTANCE.getReportType_ChartType(), report, typeEnum);
    }
    
    /*
     * Recursively descends down the monitoring context tree from the specified
     * model node and adds each monitoring context to the list, including ones
     * at top-level and children of children.
     */
    private List getAllMCs(EObject mcContainer)
    {
    	List result = new ArrayList();
    	
    	Iterator itr;
    	
    	// Any container that is not the details model is treated as a monitoring context. The
    	// traversal is depth-first, so a top-level context A with child B, followed by a top-level
    	// context C, gives [A, B, C].
    	if ( mcContainer instanceof MonitorDetailsModelType )
    		itr = ((MonitorDetailsModelType)mcContainer).getMonitoringContext().iterator();
    	else
    		itr = ((MonitoringContextType)mcContainer).getMonitoringContext().iterator();
    	
    	while (itr.hasNext()) 
    	{
			MonitoringContextType mc = (MonitoringContextType)itr.next();
			result.add(mc);
			result.addAll(getAllMCs(mc));
		}
    	return result;
    }
    
    public boolean getHasAvailableMC()
    {
       MonitorDetailsModelType detailsModel = getEditingDomain().getMonitorDetailsModel();
       // Example: with three contexts in the details model and two cubes bound to two of them, one
       // context is left over and the result is true.
       List monitoringContexts = getAllMCs(detailsModel);
       
       boolean result = false;
       if ( ! monitoringContexts.isEmpty() ) 
       {
    	   List assignedMCs = new ArrayList();
    	   for ( Iterator itr = model.getCube().iterator(); itr.hasNext(); ) 
    	   {
    		   CubeType cube = (CubeType)itr.next();
    		   // A cube without a monitoring context adds null, which removes nothing from the
    		   // list below.
    		   assignedMCs.add(cube.getMonitoringContextObject());
    	   }
    	   
    	   //Take away ones already in use and see if anything's left
    	   monitoringContexts.removeAll(assignedMCs);
    	   result = ! monitoringContexts.isEmpty();
       }
       
       return result;
    }

}
