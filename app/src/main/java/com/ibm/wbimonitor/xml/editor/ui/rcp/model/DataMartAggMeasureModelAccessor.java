/*
 * Adapts the data mart's dimensional model for a JFace tree table, acting as its content provider,
 * label provider and cell modifier at once. getElements wraps each cube in an AMTableEntryItem,
 * and each item's getChildren wraps that cube's measures. Items supply text for four columns: cube
 * name, measure name, source (a cube's monitoring context or a measure's source) and aggregation
 * type. initErrorMap builds a map from model element to per-column severities, and getColumnImage
 * reads it to decorate cells. Edits run as commands on the editing domain, and the listener kept
 * by addListener is attached to each element as items are built.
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
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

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

public class DataMartAggMeasureModelAccessor extends NamedElementModelAccessor
		implements ITreeContentProvider, ITableLabelProvider, ICellModifier {

    public final static String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007.";
    
	/**
	 * Column titles, which double as the property names that canModify, getValue and modify
	 * compare against: index 2 is the source column and index 3 is the aggregation type column.
	 */
	public static String[] columns = { Messages.getString("DMM_AGG_CUBE"),
			Messages.getString("DMM_AGG_MEASURE"), Messages.getString("DMM_AGG_SOURCE"), Messages.getString("DMM_AGG_TYPE") };

	/**
	 * Labels in the order MIN, MAX, SUM, COUNT, AVG, so index 4 is the average label, the same
	 * index getValue falls back to when a measure has no aggregation type.
	 */
	public static String[] typeNames = {
			Messages.getString(AggregationType.MIN_LITERAL.getName()),
			Messages.getString(AggregationType.MAX_LITERAL.getName()),
			Messages.getString(AggregationType.SUM_LITERAL.getName()),
			Messages.getString(AggregationType.COUNT_LITERAL.getName()),
			Messages.getString(AggregationType.AVG_LITERAL.getName()) };
	
	/**
	 * The dimensional model taken from the editing domain; removeListener and getHasAvailableMC
	 * walk its cubes, while getElements uses whatever input the viewer passes.
	 */
	private DimensionalModelType model;

	/**
	 * The adapter last given to addListener, attached to every element wrapped by a new
	 * AMTableEntryItem.
	 */
	private Adapter sectionListener = null;
	// element -> highest severity per column {definition, aggregated measure, source, type}
	private HashMap errorMarkerMap = new HashMap();

	/**
	 * The error map is built here so that cell icons are correct on the first paint.
	 */
	public DataMartAggMeasureModelAccessor(MMEEditingDomain ed) {
		super(ed, ed.getDataMartModel());
		this.model = ed.getDataMartModel();
		initErrorMap();
	}

	/**
	 * Rebuilds the element-to-severities map from the validation helper's marker list; the clear
	 * comes first so markers that are gone leave no stale icons, and a null list leaves the map
	 * empty. Each int[] holds the highest severity seen per column, in the order definition,
	 * measure, source, type.
	 */
	public void initErrorMap(){
		errorMarkerMap.clear();
		List errorList = DynamicValidationHelper.instance().getErrorList(getEditingDomain().getDOMDocument(), model);
		if(errorList == null){
			return;
		}
		Iterator iter = errorList.iterator();
		while(iter.hasNext()){
			// Reset for every marker, so each marker sets at most one slot before it is merged.
			int def = 0, agg = 0, source = 0, type = 0;
			BeMarkerHolder marker = (BeMarkerHolder)iter.next();
			EObject errorObject = marker.getMarkerObject();
			String markerAttribute = (String)marker.getMarkerAttribute("attributeName");
			if(errorObject instanceof DimensionalModelType){
				// A marker on the dimensional model itself has no cell, so it is skipped and the
				// scan goes on.
				continue;
			}else if(errorObject instanceof CubeType){
				// A cube marker on its monitoringContext attribute goes to the source slot; any
				// other cube marker goes to the definition slot.
				if(MmPackage.eINSTANCE.getCubeType_MonitoringContext().getName().equals(markerAttribute)){
					source = marker.getSeverity();
				}else{
					def = marker.getSeverity();
				}
			}else if(errorObject instanceof MeasureType){
				// Measure markers split three ways: source attribute to slot 2, aggregationType to
				// slot 3, anything else to slot 1.
				if(MmPackage.eINSTANCE.getMeasureType_Source().getName().equals(markerAttribute)){
					source = marker.getSeverity();
				}else if(MmPackage.eINSTANCE.getMeasureType_AggregationType().getName().equals(markerAttribute)){
					type = marker.getSeverity();
				}else{
					agg = marker.getSeverity();
				}
			}
			
			// Merges with earlier markers on the same element by taking the maximum per slot. For
			// example, a measure with a source marker of severity 1 and a later one of severity 2
			// ends as {0,0,2,0}. An element that is neither a cube nor a measure is stored as all
			// zeros.
			if(errorMarkerMap.containsKey(errorObject)){
				def = Math.max(def, ((int[])errorMarkerMap.get(errorObject))[0]);
				agg = Math.max(agg, ((int[])errorMarkerMap.get(errorObject))[1]);
				source = Math.max(source, ((int[])errorMarkerMap.get(errorObject))[2]);
				type = Math.max(type, ((int[])errorMarkerMap.get(errorObject))[3]);
			}
			
			errorMarkerMap.put(errorObject, new int[]{def, agg, source, type});
			
			
		}			
	}
	
	/**
	 * Keeps the listener so that entries created later can attach it to their elements.
	 */
	public void addListener(Adapter listener) {
		super.addListener(listener);
		sectionListener = listener;
	}

	public void removeListener(Adapter listener) {
		super.removeListener(listener);
		// The removed listener must not be attached to entries built later
		if (sectionListener == listener) {
			sectionListener = null;
		}
		// Items attach the listener to each cube and measure one by one, so it is detached from
		// every cube and measure now in the model.
		for (Iterator cubes = model.getCube().iterator(); cubes.hasNext();) {
			CubeType cube = (CubeType) cubes.next();
			cube.eAdapters().remove(listener);

			for (Iterator meas = cube.getMeasure().iterator(); meas.hasNext();) {
				MeasureType aggMeas = (MeasureType) meas.next();
				aggMeas.eAdapters().remove(listener);
			}
		}
	}

	/*
	 * @see ITreeContentProvider#getChildren(Object)
	 */
	public Object[] getChildren(Object parentElement) {
		// Input that is not an entry item gives an empty array; each call wraps the children in
		// new items.
		List ret = new ArrayList();
		if (parentElement instanceof AMTableEntryItem) {
			ret.addAll(((AMTableEntryItem) parentElement).getChildren());
		}
		return ret.toArray();
	}

	/*
	 * @see ITreeContentProvider#getParent(Object)
	 */
	public Object getParent(Object element) {
		// Always null; the viewer is not given a path back to a parent.
		return null;
	}

	/*
	 * @see ITreeContentProvider#hasChildren(Object)
	 */
	public boolean hasChildren(Object element) {
		boolean bHasChildren = false;
		if (element instanceof AMTableEntryItem) {
			bHasChildren = ((AMTableEntryItem) element).hasChildren();
		}
		return bHasChildren;
	}

	/*
	 * @see ITableLabelProvider#getColumnImage(Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		// The cast assumes every row is an AMTableEntryItem. Column 2 shows a type icon
		// (monitoring context for a cube, fact for a measure), in a severity-decorated form when
		// its slot is nonzero. Any other column shows the generic error icon only when its
		// severity is nonzero, and otherwise no image.
		AMTableEntryItem item = (AMTableEntryItem) element;
		int error = getColumnErrorMarker(errorMarkerMap, item.getElement(), columnIndex);
		if (columnIndex == 2) {
			String imgName = null;
			if (item.isCube()) {
				imgName = "monitoring_context";
			} else if (item.isAggregatedMeasure()) {
				imgName = "fact";
			}
			if (imgName != null) {
				if(error != 0){
					return EditorPlugin.getDefault().getImage(
							imgName, error);
				}else{
					return EditorPlugin.getDefault().getImage(
							imgName);
				}
			}
		}else if(error != 0){
			return EditorPlugin.getDefault().getImage("error_marker");
		}
		return null;
	}

	/*
	 * @see ITableLabelProvider#getColumnText(Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {
		// Non-item elements get an empty label.
		String text = "";
		if (element instanceof AMTableEntryItem) {
			text = ((AMTableEntryItem) element).getText(columnIndex);
		}
		if (text == null)
			text = null;
		return text;
	}

	/*
	 * @see ICellModifier#canModify(Object, String)
	 */
	public boolean canModify(Object element, String property) {
		// Because && binds tighter than ||, this reads: cube and source column; or measure and
		// source column when its parent cube has a monitoring context that is not a broken
		// reference; or measure and type column. The cast of eContainer assumes every measure sits
		// in a cube.
		boolean bCanModify = false;
		AMTableEntryItem item = (AMTableEntryItem) element;
		if ((item.isCube() && property.equals(columns[2]))
				|| (item.isAggregatedMeasure() && property.equals(columns[2])) && ((CubeType)(item.getElement().eContainer())).getMonitoringContextObject() != null 
				&& !DMMHelper.isBrokenRef(((CubeType)(item.getElement().eContainer())).getMonitoringContextObject())
				|| (item.isAggregatedMeasure() && property
						.equals(columns[3]))) {
			bCanModify = true;
		}
		return bCanModify;
	}

	/**
	 * Maps a cube to its monitoring context object and a measure to its source object; any other
	 * element gives null.
	 */
	private NamedElementType getSource(NamedElementType elem) {
		if (elem instanceof CubeType) {
			return ((CubeType) elem).getMonitoringContextObject();
		} else if (elem instanceof MeasureType) {
			return ((MeasureType) elem).getSourceObject();
		}
		return null;
	}

	/*
	 * @see ICellModifier#getValue(Object, String)
	 */
	public Object getValue(Object element, String property) {
		// The cube source cell returns the cube itself when there is no context, the monitor
		// details model when the reference is broken, and otherwise the context. A measure source
		// cell returns only a resolved source, and the type cell returns the enum value, or 4 when
		// unset; every other case returns null.
		AMTableEntryItem item = (AMTableEntryItem) element;
		if (item.isCube() && property.equals(columns[2])) {
			return item.getSourceObject() == null ? item.getElement()
					: DMMHelper.isBrokenRef(item.getSourceObject()) ? getEditingDomain().getMonitorDetailsModel() : item.getSourceObject();
		} else if (item.isAggregatedMeasure() && property.equals(columns[2])) {
			if(item.getSourceObject() != null && !DMMHelper.isBrokenRef(item.getSourceObject())){
				return item.getSourceObject();
			}			
		} else if (item.isAggregatedMeasure() && property.equals(columns[3])) {
			MeasureType meas = (MeasureType) item.getElement();
			return meas.getAggregationType() != null ? new Integer(meas
					.getAggregationType().getValue()) : new Integer(4);
		}
		return null;
	}

	/*
	 * @see ICellModifier#modify(Object, String, Object)
	 */
	public void modify(Object element, String property, Object value) {
		// The element is the viewer's TreeItem, so the entry is read from its data. Only a cube
		// source set to a MonitoringContextType and a measure type change are applied; any other
		// edit is ignored.
		TreeItem item = (TreeItem) element;
		AMTableEntryItem data = (AMTableEntryItem) item.getData();
		if (data.isCube() && property.equals(columns[2])
				&& value instanceof MonitoringContextType) {
			updateMCForCube((CubeType)data.getElement(), (MonitoringContextType)value);
		} else if (data.isAggregatedMeasure()
				&& property.equals(columns[3])) {
			updateTypeForAggMeasure((MeasureType)data.getElement(), (Integer) value);
		}
	}

	/*
	 * @see ITreeContentProvider#getElements(Object)
	 */
	public Object[] getElements(Object inputElement) {
		// One row per cube of the given input; any other input gives no rows.
		List ret = new ArrayList();
		if (inputElement instanceof DimensionalModelType) {
			DimensionalModelType model = (DimensionalModelType) inputElement;
			for (Iterator cubes = model.getCube().iterator(); cubes.hasNext();) {
				ret.add(new AMTableEntryItem((NamedElementType) cubes.next()));
			}
		}
		return ret.toArray();
	}

	/*
	 * @see IContentProvider#inputChanged(Viewer, Object, Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}

	/*
	 * @see ILabelProvider#addListener(ILabelProviderListener)
	 */
	public void addListener(ILabelProviderListener listener) {

	}

	/*
	 * @see ILabelProvider#dispose ()
	 */
	public void dispose() {

	}

	/*
	 * @see ILabelProvider#isLabelProperty(Object, String)
	 */
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	/*
	 * @see ILabelProvider#removeListener(ILabelProviderListener)
	 */
	public void removeListener(ILabelProviderListener listener) {

	}

	/**
	 * The cube is filled in before the add command runs, so it enters the model with its id and
	 * display name in one step.
	 */
	public CubeType addCube(String id, String displayName) {
		CubeType newCube = MmFactory.eINSTANCE.createCubeType();
		newCube.setId(id);
		newCube.setDisplayName(displayName);
		createAndExecuteAddCommand(MmPackage.eINSTANCE
				.getDimensionalModelType_Cube(), model, newCube);
		return newCube;
	}

	/**
	 * New measures default to the AVG aggregation type.
	 */
	public MeasureType addAggregatedMeasure(CubeType cube, String id,
			String displayName) {
		MeasureType amd = MmFactory.eINSTANCE.createMeasureType();
		amd.setDisplayName(displayName);
		amd.setId(id);
		amd.setAggregationType(AggregationType.AVG_LITERAL);
		
		createAndExecuteAddCommand(MmPackage.eINSTANCE
				.getCubeType_Measure(), cube, amd);
		return amd;
	}

	/**
	 * Chooses the containment reference by element type; an element that is neither a cube nor a
	 * measure is left in place.
	 */
	public void removeElement(NamedElementType element) {
		EReference ref = null;
		CompoundCommand cc = new CompoundCommand();
		if (element instanceof CubeType) {
			ref = MmPackage.eINSTANCE.getDimensionalModelType_Cube();
			
		} else if (element instanceof MeasureType) {
			ref = MmPackage.eINSTANCE.getCubeType_Measure();
		}
		if (ref != null)
			createAndExecuteRemoveCommand(ref, element.eContainer(), element);
	}

	/**
	 * A null argument means leave that feature unchanged, and all nulls return without a command.
	 * The set commands that remain are joined into one compound command so that they execute as
	 * one.
	 */
	public void updateDetails(String id, String displayName, String description, String trackingKey,
			NamedElementType element) {
		if(id == null && displayName == null && description == null && trackingKey == null){
			return;
		}
		CompoundCommand cc = new CompoundCommand();
		if(id != null){
			Command set = getSetCommand(MmPackage.eINSTANCE.getNamedElementType_Id(), element, id);
			cc.append(set);
		}
		if(displayName != null){
			Command set = getSetCommand(MmPackage.eINSTANCE
					.getNamedElementType_DisplayName(), element, displayName);
			cc.append(set);
		}
		if(description!= null){
			Command set = getSetCommand(MmPackage.eINSTANCE
					.getDescribableElementType_Description(), element, description);
			cc.append(set);
		}
		if(trackingKey!= null){
			Command set = getSetCommand(MmPackage.eINSTANCE
					.getMeasureType_TrackingKey(), element, trackingKey);
			cc.append(set);
		}
		// A compound command can execute only if all its parts can, so if any part cannot execute,
		// none of them run.
		if(cc.canExecute()){
			execute(cc);
		}		

	}

	/**
	 * Collects the cube's dimension attributes that have a resolved, non-empty attribute source
	 * and its measures with a non-empty source string; these are what updateMCForCube removes when
	 * the cube's context changes.
	 */
	private List getAffectedElements(CubeType cube) {
		List affected = new ArrayList();
		for (Iterator dimensions = cube.getDimension().iterator(); dimensions
				.hasNext();) {
			DimensionType dimension = (DimensionType) dimensions.next();
			for (Iterator atts = dimension.getAttribute().iterator(); atts
					.hasNext();) {
				DimensionAttributeType att = (DimensionAttributeType) atts
						.next();
				if (att.getAttributeSourceObject() != null
						&& !att.getAttributeSource().equals(""))
					affected.add(att);
			}
		}
		for (Iterator meas = cube.getMeasure().iterator(); meas.hasNext();) {
			MeasureType aggMeasure = (MeasureType) meas.next();
			if (aggMeasure.getSource() != null
					&& !aggMeasure.getSource().equals("")) {
				affected.add(aggMeasure);
			}
		}
		return affected;
	}

	/**
	 * Does nothing when the context is unchanged. Otherwise it removes any other cube already
	 * bound to mc, removes this cube's sourced attributes and measures, stores the new context
	 * path, and re-sets the display name. Each step runs at once via appendAndExecute, so the
	 * finished compound is handed to the editor's command stack through insert, not executed
	 * again.
	 */
	public void updateMCForCube(CubeType cube, MonitoringContextType mc) {
		if (mc == cube.getMonitoringContextObject())
			return;
		CompoundCommand cc = new CompoundCommand();
		CubeType exist = DMMHelper.getCubeForMC(mc);
		if(exist != null){
			cc.appendAndExecute(getRemoveCommand(MmPackage.eINSTANCE
					.getDimensionalModelType_Cube(), exist.eContainer(), exist));			
		}
		List affectedElements = getAffectedElements(cube);
		if (!affectedElements.isEmpty()) {
			for (Iterator elems = affectedElements.iterator(); elems.hasNext();) {
				EObject elem = (EObject) elems.next();
				EReference ref = null;
				if (elem instanceof DimensionAttributeType) {
					ref = MmPackage.eINSTANCE.getDimensionType_Attribute();
				} else if (elem instanceof MeasureType) {
					ref = MmPackage.eINSTANCE.getCubeType_Measure();
				}
				if (ref != null) {
					cc.appendAndExecute(getRemoveCommand(ref, elem.eContainer(),
							elem));					
				}
			}
		}
		
		// The monitoring context is stored as a path string computed from the cube to mc, which is
		// what getSourceReference later returns.
		String toMCPath = cube
				.getPathToObject(mc);
		cc.appendAndExecute(getSetCommand(MmPackage.eINSTANCE
				.getCubeType_MonitoringContext(), cube, toMCPath));
		Command mcName = getSetCommand(MmPackage.eINSTANCE.getNamedElementType_DisplayName(), cube, cube.getDisplayName());
		cc.appendAndExecute(mcName);
		
		((MMECommandStack)getEditingDomain().getCommandStack()).insert(cc);
	}

	/**
	 * Maps the integer from the type cell editor to its AggregationType literal before setting it
	 * through a command.
	 */
	public void updateTypeForAggMeasure(MeasureType method, Integer type) {
		AggregationType aggType = AggregationType.get(type);
		createAndExecuteSetCommand(MmPackage.eINSTANCE
				.getMeasureType_AggregationType(), method, aggType);
	}

	/**
	 * Depth-first and pre-order: each context is followed by its nested ones, so a details model
	 * holding A (which contains B) and C yields [A, B, C]. Any context that is not the details
	 * model is cast to MonitoringContextType.
	 */
	private List getAllMCs(EObject context){
		List ret = new ArrayList();
		Iterator iter = null;
		if(context instanceof MonitorDetailsModelType){
			iter = ((MonitorDetailsModelType)context).getMonitoringContext().iterator();
		}else{
			iter = ((MonitoringContextType)context).getMonitoringContext().iterator();			
		}
		while(iter.hasNext()){
			MonitoringContextType mc = (MonitoringContextType)iter.next();
			ret.add(mc);
			ret.addAll(getAllMCs(mc));
		}
		return ret;
	}
	
	/**
	 * True when at least one context in the details model is used by no cube. For example, with
	 * contexts A and B and a single cube on A, B remains after removeAll, so the result is true.
	 */
	public boolean getHasAvailableMC() {
		boolean ret = false;
		List allMC = getAllMCs(getEditingDomain().getMonitorDetailsModel());
		if(!allMC.isEmpty()){
			List usedMC = new ArrayList();
			for(Iterator iter = model.getCube().iterator(); iter.hasNext();){
				CubeType cube = (CubeType)iter.next();
				usedMC.add(cube.getMonitoringContextObject());
			}
			allMC.removeAll(usedMC);
			ret =  !allMC.isEmpty();		
		}
		return ret;
	}

	/**
	 * One table row wrapping a cube or a measure; as an inner class it reaches the accessor's
	 * sectionListener.
	 */
	public class AMTableEntryItem {
        public final static String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007.";
		private NamedElementType element;

		public AMTableEntryItem(NamedElementType element) {
			this.element = element;
			// The contains check stops duplicate adapters, since the providers wrap the same
			// elements in new items on every call.
			if(sectionListener != null && !element.eAdapters().contains(sectionListener)){
				element.eAdapters().add(sectionListener);
			}
		}

		/**
		 * The source column falls back to the raw reference string when the source is unresolved
		 * or a proxy, so a broken reference still shows its path; null labels become empty
		 * strings.
		 */
		public String getText(int columnIndex) {
			String lab = "";
			if ((isCube() && columnIndex == 0)
					|| (isAggregatedMeasure() && columnIndex == 1)) {
				lab = DisplayNameProvider.getElementNameForDisplay(element);
			} else if ((isCube() || isAggregatedMeasure()) && columnIndex == 2) {
				NamedElementType source = getSourceObject();
			    if (source != null && !source.eIsProxy()) {
					lab = DisplayNameProvider.getElementNameForDisplay(source);
				} else {
					lab = getSourceReference();
				}
			} else if (isAggregatedMeasure() && columnIndex == 3) {
				MeasureType meas = (MeasureType) element;
				if (meas.getAggregationType() != null) {
					lab = Messages.getString(meas.getAggregationType().getName());
				}
			}

			return lab == null ? "" : lab;
		}

		/**
		 * Measures yield an empty list; a cube yields a new item for each of its measures.
		 */
		public List getChildren() {
			List ret = new ArrayList();
			if (isCube()) {
				CubeType cube = (CubeType) element;
				for (Iterator meas = cube.getMeasure().iterator(); meas
						.hasNext();) {
					ret.add(new AMTableEntryItem((NamedElementType) meas.next()));
				}
				return ret;
			}
			return ret;
		}

		public boolean hasChildren() {
			if (isCube() && !((CubeType) element).getMeasure().isEmpty()) {
				return true;
			}
			return false;
		}

		public boolean isCube() {
			return element instanceof CubeType;
		}

		public boolean isAggregatedMeasure() {
			return element instanceof MeasureType;
		}

		public NamedElementType getElement() {
			return element;
		}

		/**
		 * The resolved form of the source reference; it can be null or a proxy when the path does
		 * not resolve.
		 */
		public NamedElementType getSourceObject() {
			if (element instanceof CubeType) {
				return ((CubeType) element).getMonitoringContextObject();
			} else if (element instanceof MeasureType) {
				return ((MeasureType) element).getSourceObject();
			}
            return null;
		}
        /**
         * The stored reference string behind getSourceObject; other element types give null.
         */
        public String getSourceReference() {
            if (element instanceof CubeType) {
                return ((CubeType) element).getMonitoringContext();
            } else if (element instanceof MeasureType) {
                return ((MeasureType) element).getSource();
            }
            return null;
        }

	}
}
