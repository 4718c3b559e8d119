/*
 * Serves as the tree content provider, table label provider and cell modifier for a three-column
 * tree of data mart cubes, their fact tables and fact attributes. Each call to getElements or
 * getChildren builds fresh FactTableEntryItem wrappers, and each wrapper attaches the listener
 * last given to addListener to the element it wraps, so addListener should run before the viewer
 * first asks for elements. removeListener walks the same cube, fact table and attribute structure
 * to detach it again. Edits in the Source column flow from modify into updateMCForCube or
 * updateSourceForAttribute, which wrap their model changes in compound commands on the editing
 * domain's command stack.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.refactoring.util.DisplayNameProvider;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BeCommandStack;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BeEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.dmm.DMMHelper;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DataMartModelType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.FactAttributeType;
import com.ibm.wbimonitor.xml.model.mm.FactTableType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.custom.TableTreeItem;
import org.eclipse.swt.graphics.Image;

/**
 * Provides the model accessor for the data mart fact table section.
 * Presents the cubes of the data mart model as a tree of cube, fact table and
 * fact attribute items, shown in the columns Cube, Fact and Source.
 * The Source column of cubes and fact attributes can be edited.
 */
public class DataMartFactTableModelAccessor
	extends NamedElementModelAccessor
	implements ITreeContentProvider, ITableLabelProvider, ICellModifier {
  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";
  /**
   * Data mart model read from the editing domain once at construction; removeListener and
   * getHasAvailableMC iterate its cubes.
   */
  private DataMartModelType model;
  /**
   * Stays null until addListener is called; each FactTableEntryItem constructor adds it to its
   * element's adapters.
   */
  private Adapter sectionListener=null;
  
  /**
   * Column titles for Cube, Fact and Source; canModify, getValue and modify compare the property
   * with columns[2], so the viewer's column properties must be these same strings.
   */
  public static String[] columns={Messages.getString("DMM_FT_CUBE"), Messages.getString("DMM_FT_FACT"), Messages.getString("DMM_FT_SOURCE") }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	public DataMartFactTableModelAccessor(BeEditingDomain editingDomain) {
		super(editingDomain,editingDomain.getDataMartModel());
		this.model=editingDomain.getDataMartModel();
   }
	
	public void addListener(Adapter listener) {
		super.addListener(listener);
	  // Kept so that wrappers built later can attach it to the elements they show.
	  sectionListener=listener;
	}
	
	public void removeListener(Adapter listener) {
		super.removeListener(listener);
		// Detaches from every cube, its fact table and each fact attribute, which are the elements
		// the wrappers attach to.
		for (Iterator i=model.getCube().iterator();i.hasNext(); ) {
			CubeType aCube=(CubeType)i.next();
			aCube.eAdapters().remove(listener);
			// a cube may not have a fact table yet
			if (aCube.getFactTable()==null)
				continue;
			aCube.getFactTable().eAdapters().remove(listener);
			for (Iterator j=aCube.getFactTable().getAttribute().iterator();j.hasNext();) {
				FactAttributeType fa=(FactAttributeType)j.next();
				fa.eAdapters().remove(listener);
			}
		}			
	}
	
	/**
	 * Only wrappers have children; any other object gives an empty array. Each call yields new
	 * wrapper instances.
	 */
	public Object[] getChildren(Object parentElement) {
		List result = new ArrayList();
		if (parentElement instanceof FactTableEntryItem) {
			result.addAll(((FactTableEntryItem)parentElement).getChildren());
		}
		return result.toArray();
	}

	public Object getParent(Object element) {
		// No parent is reported, so the viewer cannot walk up from an item.
		return null;
	}
	
	public boolean hasChildren(Object element) {
		boolean result=false;
		if (element instanceof FactTableEntryItem)
			result=((FactTableEntryItem)element).hasChildren();
		return result;
	}
	
	
	/**
	 * Casts without a type check, so every element must be a FactTableEntryItem. Only column 2
	 * gets an image.
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		String imageKey=null;
		FactTableEntryItem item=(FactTableEntryItem)element;
		if (item.isAttribute()) {
			FactAttributeType attribute= (FactAttributeType)item.getElement();
			if (columnIndex == 2) {
				// A fact attribute whose source is a metric shows key or metric depending on
				// isIsPartOfKey; a counter shows counter and a stopwatch shows stopwatch; a
				// missing or broken source shows the error marker, and a source of any other type
				// shows no image.
				if (item.getSourceObject()!=null && !DMMHelper.isBrokenRef(item.getSourceObject())) {
					if (item.getSourceObject() instanceof MetricType) 
						imageKey = (((MetricType)item.getSourceObject()).isIsPartOfKey())?"key":"metric"; //$NON-NLS-1$ //$NON-NLS-2$
					else if (item.getSourceObject() instanceof CounterType)
						imageKey="counter"; //$NON-NLS-1$
					else if (item.getSourceObject() instanceof StopwatchType)
						imageKey="stopwatch"; //$NON-NLS-1$
				} else {
					imageKey="error marker"; //$NON-NLS-1$
				}
			}
		} else if (item.isCube() && columnIndex == 2) {
			// For a cube, a resolved monitoring context shows monitoring_context and a missing or
			// broken one shows the error marker.
			imageKey = (item.getSourceObject()!=null && !DMMHelper.isBrokenRef(item.getSourceObject()))?"monitoring_context":"error marker"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		// A null key means no image; otherwise the key is looked up in the plugin's image
		// registry.
		return (imageKey==null)?null:EditorPlugin.getDefault().getImage(imageKey);
	}
	
	public String getColumnText(Object element, int columnIndex) {
		String result = ""; //$NON-NLS-1$
		if (element instanceof FactTableEntryItem) {
			result = ((FactTableEntryItem)element).getText(columnIndex);
		}
		return result;
	}
	
	/**
	 * Only the Source column can be edited: always for cubes, and for fact attributes
	 * when their cube refers to an existing monitoring context.
	 */
	public boolean canModify(Object element, String property) {
		boolean result=false;
		if (element instanceof FactTableEntryItem) {
			FactTableEntryItem item=(FactTableEntryItem)element;
			// An attribute's cube is two containers up (attribute, fact table, cube); the cube
			// needs a monitoring context reference string and a context object that is not a
			// broken reference.
			if ((item.isCube() && property.equals(columns[2])) || (item.isAttribute() && property.equals(columns[2])
					&& ((CubeType)item.getElement().eContainer().eContainer()).getMonitoringContext()!=null
					&& !DMMHelper.isBrokenRef(((CubeType)item.getElement().eContainer().eContainer()).getMonitoringContextObject())))
				result=true;
		}
		return result;
	}
	
	/**
	 * Returns the object the source cell editor starts from: the current source, or
	 * the element to pick a source for when there is none.
	 * 
	 * @see com.ibm.wbimonitor.xml.editor.ui.rcp.model.DataMartFactTableModelAccessor#modify(java.lang.Object,
	 *      java.lang.String, java.lang.Object)
	 */
	public Object getValue(Object element, String property) {
		// For a cube: no context gives the cube itself, a broken reference gives the monitor
		// details model root, otherwise the current context. For an attribute: its current source,
		// or else its cube's monitoring context. Any other case gives null.
		FactTableEntryItem item = (FactTableEntryItem) element;
		if (item.isCube() && property.equals(columns[2])) {
			return (item.getSourceObject() == null) ? (Object) item
					.getElement()
					: (Object) ((DMMHelper.isBrokenRef(item.getSourceObject()))
							? (Object) getEditingDomain()
									.getMonitorDetailsModel()
							: item.getSourceObject());
		} else if (item.isAttribute() && property.equals(columns[2])) {
			if (item.getSourceObject() != null)
				return item.getSourceObject();
			else {
				FactAttributeType att = (FactAttributeType) item.getElement();
				FactTableType ft = (FactTableType) att.eContainer();
				CubeType cube = (CubeType) ft.eContainer();
				MonitoringContextType mc = cube
						.getMonitoringContextObject();
				return mc;
			}
		}
		return null;
	}
	
	public void modify(final Object element, String property, final Object value) {
		// The viewer hands over the tree widget item, so the wrapper is taken from its data.
		FactTableEntryItem item = (FactTableEntryItem) ((TableTreeItem) element)
				.getData();
		// Values of any other type are ignored, so the editor must return a MonitoringContextType
		// for cubes and a BaseMetricType for attributes.
		if (item.isCube() && property.equals(columns[2])
				&& value instanceof MonitoringContextType) {
			updateMCForCube((CubeType) (item).getElement(),
					(MonitoringContextType) value);
		} else if (item.isAttribute() && property.equals(columns[2])
				&& value instanceof BaseMetricType) {
			updateSourceForAttribute((FactAttributeType) (item).getElement(),
					(BaseMetricType) value);
		}
	}

	/**
	 * Builds one top-level wrapper per cube; input that is not a data mart model gives an empty
	 * array.
	 */
	public Object[] getElements(Object inputElement) {
		List result = new ArrayList();
		if (inputElement instanceof DataMartModelType) {
			for (Iterator i = ((DataMartModelType) inputElement).getCube()
					.iterator(); i.hasNext();) {
				result.add(new FactTableEntryItem((NamedElementType) i.next()));
			}
		}
		return result.toArray();
	}

	public void dispose() {}
	
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
		
	public void addListener(ILabelProviderListener listener) {
	}
	
	/**
	 * Returning false tells the viewer that no property change alters a label.
	 */
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}
	
	public void removeListener(ILabelProviderListener listener) {
	}

	public CubeType addCube(String id, String name) {
		// Builds the cube with its id and display name, then adds it to the data mart model's cube
		// list through the base class's add command.
		CubeType cube=MmFactory.eINSTANCE.createCubeType();
		cube.setId(id);
		cube.setDisplayName(name);
		EStructuralFeature f=MmPackage.eINSTANCE.getDataMartModelType_Cube();
		createAndExecuteAddCommand(f,model, cube);
		return cube;
	}
	
	public void addAttribute(FactTableType ft, String name,String id) {
		// The helper receives the empty compound command to fill; the filled command then goes to
		// the BeCommandStack's insert.
		CompoundCommand cmd=new CompoundCommand();
		DMMHelper.appendAndExecuteCreateFactCmd(cmd,ft, null, getEditingDomain(),name,id);
		((BeCommandStack)getEditingDomain().getCommandStack()).insert(cmd);			
	}
	
	public void addAttribute(CubeType cube, String name, String id) {
        // A cube may lack a fact table, and the new fact needs one to live in.
        FactTableType ft = cube.getFactTable();
		CompoundCommand cmd = new CompoundCommand();
		// if the cube has no fact table yet, create and execute the fact table creation cmd.
		if (ft == null) {
			DMMHelper.appendAndExecuteCreateFactTableCmd(cmd,cube, getEditingDomain(),
					null, null);
			// retrieve the new fact table
			ft = cube.getFactTable();
		}
		DMMHelper.appendAndExecuteCreateFactCmd(cmd,ft, null, getEditingDomain(),
				name, id);
		((BeCommandStack) getEditingDomain().getCommandStack()).insert(cmd);
	}
	
	/**
	 * Removes the attribute from its containing fact table's attribute list through the base
	 * class's remove command.
	 */
	private void removeAttribute(FactAttributeType att) {
		CompoundCommand cmd=new CompoundCommand();
		FactTableType ft=(FactTableType)att.eContainer();
		EStructuralFeature f=MmPackage.eINSTANCE.getFactTableType_Attribute();
		createAndExecuteRemoveCommand(f,ft,att);
	}
	
	public void removeElement(NamedElementType element) {
		if (element instanceof CubeType) {
			EStructuralFeature f=MmPackage.eINSTANCE.getDataMartModelType_Cube();
			// Cubes are removed only when the remove command can execute; elements that are
			// neither cubes nor fact attributes are ignored.
			Command cmd=getRemoveCommand(f,(EObject)element.eContainer(),element);
			if (cmd.canExecute())
				execute(cmd);
		} if (element instanceof FactAttributeType) {
			removeAttribute((FactAttributeType)element);
		}
	}
		
	/**
	 * Collects what is sourced from the cube's monitoring context: dimension attributes and
	 * measures with a non-empty source, plus every fact attribute whatever its source.
	 */
	private List getAffectedElements(CubeType c) {
		List result=new ArrayList();
		for (Iterator i=c.getDimension().iterator();i.hasNext();) {
			DimensionType dim =(DimensionType)i.next();
			for (Iterator j=dim.getAttribute().iterator();j.hasNext();) {
				DimensionAttributeType att=(DimensionAttributeType)j.next();
				if (att.getAttributeSource()!=null && !att.getAttributeSource().equals("")) //$NON-NLS-1$
					result.add(att);
			}
		}
		if (c.getFactTable()!=null)
		  for (Iterator i=c.getFactTable().getAttribute().iterator();i.hasNext();)
		  	result.add(i.next());
		for (Iterator i=c.getMeasure().iterator();i.hasNext();) {
			MeasureType agg=(MeasureType)i.next();
			if (agg.getSource()!=null && !agg.getSource().equals("")) //$NON-NLS-1$
				result.add(agg);
		}
		return result;
	}
	
	public void updateMCForCube(CubeType c, MonitoringContextType mc) {
		// Choosing the context the cube already uses changes nothing and records no command.
		if (mc==c.getMonitoringContextObject()) return;
		CompoundCommand cmd=new CompoundCommand();
		
		// A cube already bound to the chosen context is removed first, so the context does not end
		// up under two cubes.
		CubeType existingCube=DMMHelper.getCubeForMC(mc);
		if (existingCube!=null) {
			cmd.appendAndExecute(getRemoveCommand(MmPackage.eINSTANCE.getDataMartModelType_Cube(),(EObject)existingCube.eContainer(),(EObject)existingCube));
		}
		// remove the sourced dimension attributes and measures and all facts of the cube
		List allAffectedElements=getAffectedElements(c);
		if (!allAffectedElements.isEmpty()) {
			for (Iterator i=allAffectedElements.iterator();i.hasNext();) {
				EObject e=(EObject)i.next();
				EStructuralFeature f=null; 
				// Each element is removed from the list that holds it: a dimension's attributes,
				// the cube's measures or the fact table's attributes.
				if (e instanceof DimensionAttributeType)
					f=MmPackage.eINSTANCE.getDimensionType_Attribute();
				else if (e instanceof MeasureType)
					f=MmPackage.eINSTANCE.getCubeType_Measure();
				else if (e instanceof FactAttributeType)
					f=MmPackage.eINSTANCE.getFactTableType_Attribute();
				if(f!=null) 
					cmd.appendAndExecute(getRemoveCommand(f,(EObject)e.eContainer(),e));
			}
		}
		
		// The context is stored as a path string from the cube to the context, not as an object
		// reference.
		String xPath=c.getPathToObject(mc);
		cmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getCubeType_MonitoringContext(),c,xPath));
		FactTableType ft=c.getFactTable();
		// Also true when every fact was just removed, so a cube whose fact table had facts is
		// rebuilt through the fact table creation helper.
		if (ft==null || ft.getAttribute().isEmpty()) {
			DMMHelper.appendAndExecuteCreateFactTableCmd(cmd,c, getEditingDomain(),null,null);
			ft=c.getFactTable();
		}
		
		// Sets the display name to its current value as the last step of the compound command.
		cmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getNamedElementType_DisplayName(),c,c.getDisplayName()));
		((BeCommandStack)getEditingDomain().getCommandStack()).insert(cmd);
 }

	public void updateSourceForAttribute(FactAttributeType att, BaseMetricType value) {
		// Selecting the current source again records nothing.
		if (value==att.getAttributeSourceObject()) return;
		CompoundCommand cc=new CompoundCommand();
		FactAttributeType existingFa=DMMHelper.getFactAttForBaseMetric(value);
		if (existingFa!=null) {
			// The commands here are appended without running and then executed together by
			// execute, unlike updateMCForCube, which runs each step as it appends and then uses
			// insert.
			cc.append(getRemoveCommand(MmPackage.eINSTANCE.getFactTableType_Attribute(),(EObject)att.eContainer(),existingFa));
		}
		String xPath=att.getPathToObject(value);
		cc.append(getSetCommand(MmPackage.eINSTANCE.getFactAttributeType_AttributeSource(),att,xPath));
		execute(cc);
	}
	
	/**
	 * Depth-first, parents before children: contexts A (holding B) and C give [A, B, C]. The
	 * parent must be the monitor details model or a monitoring context, or the cast fails.
	 */
	private List getAllMCs(EObject parent) {
		List result=new ArrayList();
		Iterator i;
		if (parent instanceof MonitorDetailsModelType)
			i=((MonitorDetailsModelType)parent).getMonitoringContext().iterator();
		else
			i=((MonitoringContextType)parent).getMonitoringContext().iterator();
		while (i.hasNext()) {
			MonitoringContextType mc=(MonitoringContextType)i.next();
			result.add(mc);
			result.addAll(getAllMCs(mc));
		}
		return result;
  }
	
	public boolean getHasAvailableMC() {
		boolean result=false;
		// True when some monitoring context is not yet used by a cube. Example: contexts A and B
		// with one cube on A leave [B], so the result is true.
		List allMCs=getAllMCs(getEditingDomain().getMonitorDetailsModel());
		if (!allMCs.isEmpty()) {
			List unavailable=new ArrayList();
			for (Iterator i=model.getCube().iterator();i.hasNext();) 
				unavailable.add(((CubeType)i.next()).getMonitoringContextObject());
			allMCs.removeAll(unavailable);
			result=!allMCs.isEmpty();
		}
		return result;
	}
	
	/**
	 * Tree item wrapping a cube, a fact table or a fact attribute for display in the
	 * fact table tree.
	 */
	public class FactTableEntryItem {
		/**
		 * Wrappers are short-lived: the viewer gets new ones on every getElements and getChildren
		 * call, all sharing the outer accessor's sectionListener.
		 */
		public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";
		
		private NamedElementType element;
		
		public FactTableEntryItem(NamedElementType element) {
			this.element=element;
			// The contains check keeps repeated wrappers of the same element from adding the
			// listener more than once.
			if (!element.eAdapters().contains(sectionListener))
				element.eAdapters().add(sectionListener);
		}
		
		public String getText(int colIndex) {
			String result = ""; //$NON-NLS-1$
			// Cubes and fact tables show their name in column 0 and attributes in column 1; column
			// 2 shows the source of cubes and attributes.
			if ((isCube()&&(colIndex==0)) || (isFactTable()&&(colIndex==0)) || (isAttribute()&&(colIndex==1))) { 
				result=DisplayNameProvider.getElementNameForDisplay(element);
			} else if ((isAttribute()||isCube()) && (colIndex==2)) {
					NamedElementType aSource=getSourceObject();
					// A missing or unresolved proxy source falls back to the raw reference string,
					// so broken references still show what they point to.
					if (aSource!=null && !aSource.eIsProxy()) {
						result=DisplayNameProvider.getElementNameForDisplay(aSource);
					} else
						result=getSourceReference();
				}
			// Null texts, such as a missing reference string, become empty.
			return (result==null)?"":result; //$NON-NLS-1$
		}

		/**
		 * A cube's child is its fact table, skipped when null; a fact table's children are its
		 * attributes; an attribute has none.
		 */
		public List getChildren()  {
			List result=new ArrayList();
			List children=new ArrayList();
			if (isCube())
				children.add(((CubeType)element).getFactTable());
			else if(isFactTable())
				children.addAll(((FactTableType)element).getAttribute());

			for (Iterator i=children.iterator();i.hasNext();) {
			  Object obj=i.next();
			  if (obj!=null)
			  	result.add(new FactTableEntryItem((NamedElementType)obj));
			}
			return result;
		}
		
		public boolean hasChildren() {
			boolean result=false;
			if (isCube() || isFactTable()) {
				// Matches getChildren: a cube has children only with a fact table, and a fact
				// table only with at least one attribute.
				result=(isCube())?(((CubeType)element).getFactTable()!=null):!(((FactTableType)element).getAttribute().isEmpty());
			}
			return result;
		}
		
		public boolean isCube() {
			return element instanceof CubeType;
		}
		public boolean isFactTable() {
			return element instanceof FactTableType;
		}
		
		public boolean isAttribute() {
			return element instanceof FactAttributeType;
		}
		
		public NamedElementType getElement() {
			return element;
		}

		/**
		 * The resolved source: a cube's monitoring context or a fact attribute's source metric;
		 * null for fact tables.
		 */
		public NamedElementType getSourceObject() {
			if (element instanceof CubeType)
				return ((CubeType)element).getMonitoringContextObject();
			else if (element instanceof FactAttributeType)
				return ((FactAttributeType)element).getAttributeSourceObject();
			return null;
		}
		
		/**
		 * The stored reference string behind getSourceObject, used as display text when the object
		 * cannot be resolved.
		 */
		public String getSourceReference() {
			if (element instanceof CubeType)
				return ((CubeType)element).getMonitoringContext();
			else if (element instanceof FactAttributeType)
				return ((FactAttributeType)element).getAttributeSource();
			return null;
		}
	}
}
