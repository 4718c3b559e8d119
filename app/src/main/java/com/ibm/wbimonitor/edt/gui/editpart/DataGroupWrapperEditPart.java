package com.ibm.wbimonitor.edt.gui.editpart;

import com.ibm.wbimonitor.edt.EDTPlugin;
import com.ibm.wbimonitor.edt.Messages;
import com.ibm.wbimonitor.edt.gui.common.IEDTEditPart;
import com.ibm.wbimonitor.edt.gui.editpolicy.EditPolicyUtils;
import com.ibm.wbimonitor.edt.gui.tablelabel.TableLabel;
import com.ibm.wbimonitor.edt.gui.tablelabel.TableLabelEditPart;
import com.ibm.wbimonitor.edt.gui.toggle.ToggleWrapper;
import com.ibm.wbimonitor.edt.gui.toggle.ToggleWrapperEditPart;
import com.ibm.wbimonitor.edt.gui.utils.EDTGraphicsConstants;
import com.ibm.wbimonitor.edt.gui.wrapper.DataContainerWrapper;
import com.ibm.wbimonitor.edt.gui.wrapper.DataGroupWrapper;
import com.ibm.wbimonitor.edt.gui.wrapper.DataWrapper;
import com.ibm.wbimonitor.edt.gui.wrapper.EListWrapper;
import com.ibm.wbimonitor.edt.logger.Logger;
import com.ibm.wbimonitor.edt.model.utils.ModelUtils;
import com.ibm.wbimonitor.xml.model.eventdefinition501.ExtendedDataElementType;
import com.ibm.wbit.visual.editor.common.ContainerEditPart;
import com.ibm.wbit.visual.editor.common.ContainerWrapper;
import com.ibm.wbit.visual.editor.table.NullLineRenderer;
import com.ibm.wbit.visual.editor.table.TableCellRange;
import com.ibm.wbit.visual.editor.table.TableFigure;

import java.util.List;
import java.util.Vector;

import org.eclipse.draw2d.ActionEvent;
import org.eclipse.draw2d.ActionListener;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Toggle;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;

/**
 * EditPart for DataGroupWrapper. It is nested inside the EListWrapper. With in 
 * the DataContainerWrapper the edit parts are nested and the corresponding extended
 * data elements along with their children are rendered appropriately. 
 * 
 * For Example: 
 * 
 * The data element Data has the element S1 with the following 
 * containment hierarchy:
 * 
 * S1
 *   S2
 *     S3
 *           
 * In this case, the nested hierarchy will be made visible using toggles. 
 * There is a toggle for each element that has children. Each toggle shows
 * (hides) the next level within the DataGroupWrapperEditPart. 
 * 
 * The layout for the Wrapper is a tableFigure with the following parameters:
 *  - 1 row, 3 columns.
 *  - The 1st column on the left is reserved for the icon marking inherited 
 *    (overridden) elements. 
 *  - The 2nd column is reserved for the toggle. 
 *  - The 3rd column has the DataWrapperEditPart. 
 *
 *  The table is drawn in the following fashion: 
 *  
 *  ------------------------------
 * |:/  |[]|     DataWrapper      |
 *  ------------------------------
 *  
 */
public class DataGroupWrapperEditPart extends IEDTEditPart {
	public static final String copyright = "Licensed Material - Property of Example Vendor. (C) Copyright Example Vendor - All Rights Reserved."
			.intern();

	private Logger logger = Logger.getLogger(DataGroupWrapperEditPart.class);
	TableFigure tableFigure;

	/**
	 * Column indexes into the three widths set in createFigure: the overridden icon, the toggle
	 * and the DataWrapper are placed by these.
	 */
	static private final int INHERITED_COL = 0;
	static private final int TOGGLE_COL = 1;
	static private final int DATA_COL = 2;

	protected final IFigure createFigure() {
		tableFigure = new TableFigure();  
		tableFigure.setOpaque(true);
		tableFigure.setLineRenderer(new NullLineRenderer(tableFigure));

		// Set the heights of the different rows, each only takes up one row.   
		int heightOfRows[] = { -1};
		tableFigure.setHeightOfRows(heightOfRows);

		// Sets the default widths for the columns in table. 
		int widthOfColumns[] = {EDTGraphicsConstants.INHERITED_COLUMN_WIDTH, EDTGraphicsConstants.TOGGLE_COLUMN_WIDTH, -2};
		tableFigure.setWidthOfColumns(widthOfColumns);

		return tableFigure;
	}     

	protected final void createEditPolicies() {
		EditPolicyUtils.installDefaultNavigationPolicy(this);
	}

	/**
	 * The model must be a DataGroupWrapper because the cast is unchecked. A null constraint leaves
	 * the parent's existing constraint untouched.
	 */
	protected final void refreshVisuals() {
		DataGroupWrapper nodeWrapper = (DataGroupWrapper)getModel();
		if (nodeWrapper.getLayoutConstraint() != null) {
			((GraphicalEditPart)getParent()).setLayoutConstraint(this, getFigure(), nodeWrapper.getLayoutConstraint());
		}
		super.refreshVisuals();
	}

	/**
	 * Children are added in a fixed order: the overridden label at (0,0) only for inherited
	 * elements, the toggle at (0,1) and the nested list at (1,2) only when the element has nested
	 * elements, and the DataWrapper at (0,2) always. An element with no nested elements therefore
	 * yields one or two children and uses only row 0.
	 */
	protected List getModelChildren() {
		Vector children = new Vector();

		Object modelObj = getModel();

		if (modelObj instanceof DataGroupWrapper) {
			DataGroupWrapper model = (DataGroupWrapper)modelObj;
			ExtendedDataElementType extendedData = (ExtendedDataElementType) model.getContent();

			/*
			 *  First Drawing: The overridden label.
			 */
			if (ModelUtils.isInherited(extendedData)) {
				TableLabel overridden  = new TableLabel(EDTPlugin.getDefault().getRegisteredImage(EDTGraphicsConstants.OVERRIDDEN));
				overridden.setToolTipText(Messages.TableLabel_OverriddenData);
				overridden.setCellRange(new TableCellRange(0, INHERITED_COL));
				Insets insets = new Insets(2,5,0,0);// Not much spacing to the icon. 
				overridden.setInsets(insets);  
				overridden.setBackgroundColor("NONE");

				children.add(overridden);				
			}

			EList eList = extendedData.getExtendedDataElement();

			/*
			 * Second Drawing. The toggle, if present. 
			 */
			if (eList != null && !eList.isEmpty()) {

				// These are needed to track the corresponding model element for this 
				// wrapper to allow the toggle to keep track of itself. 
				final String extendedDataElementID = model.getContentUID();
				// Resolved once while the children are built; the listener below captures these
				// finals, so the toggle state is recorded against this element's UID in the
				// enclosing container.
				final DataContainerWrapperEditPart dataContainerWrapperEditPart  = getParentDataContainer();
				final DataContainerWrapper dataContainerWrapper;
				if (dataContainerWrapperEditPart != null) {
					dataContainerWrapper = (DataContainerWrapper)dataContainerWrapperEditPart.getModel();
				} else {
					// Without an enclosing container the toggle still changes the rows, but its
					// state is neither recorded nor restored.
					dataContainerWrapper = null;
				}

				// Creating the toggle. 
				ToggleWrapper toggle = new ToggleWrapper();

				toggle.addActionListener(
						new ActionListener() {
							public void actionPerformed(ActionEvent event) {
								Object obj = event.getSource();
								if (obj instanceof Toggle) {
									if (((Toggle)obj).isSelected()) {
										int heightOfRows[] = { -1, -2};
										tableFigure.setHeightOfRows(heightOfRows);
									} else {
										int heightOfRows[] = { -1, -3};
										tableFigure.setHeightOfRows(heightOfRows);
									}
									if (dataContainerWrapper != null) {
										dataContainerWrapper.addToggleExpanded(extendedDataElementID, ((Toggle)obj).isSelected());
									}	
									
									//Now we need to deselect all of the models in the outline view. This is 
									//because we are going to potentially destroy the object you've selected. 
									getViewer().deselectAll();
								} 
							}
						}
				); 
				toggle.setLayoutConstraint(new TableCellRange(0, TOGGLE_COL));

				// If the toggle_wrapper has been previously expanded then set the state of the toggle 
				// to be selected. 
				if (dataContainerWrapper != null) {
					// Restores the state recorded under this element's UID, so rebuilding the
					// children keeps the group open or closed.
					toggle.setSelected(dataContainerWrapper.isToggleExpanded(extendedDataElementID));
				}

				children.add(toggle);

			}
			/*
			 * Third Drawing.  The DataWrapperEditPart. 
			 */
			DataWrapper dataWrapper = new DataWrapper(extendedData);
			dataWrapper.setLayoutConstraint(new TableCellRange(0, DATA_COL));
			children.add(dataWrapper);

			/*
			 * Fourth drawing.  The recursive call to draw the EList.
			 */
			if (eList != null && !eList.isEmpty()) {				
				// Nesting continues through EListWrapper; the insets (5,10,5,0) indent each deeper
				// level by 10 on the left.
				EListWrapper contents = new EListWrapper(extendedData.getExtendedDataElement());
				ContainerWrapper contentWrapper = new ContainerWrapper(contents); 
				contentWrapper.setLayoutConstraint(new TableCellRange(1, DATA_COL));
				contentWrapper.setContentInsets(new Insets(5,10,5,0));
				children.add(contentWrapper);
			} 
		}
		return children;
	}

	/**
	 * Row heights are recomputed after the children exist, because the toggle's selection is only
	 * known from its edit part's model.
	 */
	protected void refreshChildren() {
		super.refreshChildren();

		// To ensure that the size of the row is computed correctly
		// you now need to know if the toggle is expanded or not. 
		TableFigure table = (TableFigure)getFigure();
		List children = getChildren();

		boolean toggleFound = false;
		boolean toggleSelected = false;

		// Searching for the ToggleWrapperEditPart in the children. 
		for (int i = 0; i < children.size() ; i++) {
			Object obj = children.get(i);
			if (obj instanceof ToggleWrapperEditPart) {
				toggleFound = true;
				toggleSelected = ((ToggleWrapper)((ToggleWrapperEditPart)obj).getModel()).isSelected();
			} else if (obj instanceof TableLabelEditPart) {
			}
		}
		// When no toggle is found or it is collapsed, the second entry keeps Java's default of 0.
		// Row 1 is the row holding the nested list at (1, DATA_COL).
		int heightOfRows[] = new int[2];
		heightOfRows[0] = -2;
		// The second row stays hidden unless the toggle is expanded.
		if (toggleFound && toggleSelected) {
			heightOfRows[1] = -2;
		}
		
		table.setHeightOfRows(heightOfRows);

	}

	/**
	 * Returns the DataContainerWrapperEditPart used to build outlines and other actions that need the 
	 * global top level model element NOT the actual wrapper element. 
	 * 
	 * EListWrapperEditPart -- parent 
	 *  ContainerEditPart -- parent 
	 *   DataContainerWrapperEditPart -- parent 
	 *   
	 * or 
	 * 
	 * DataGroupWrapperEditPart -- parent 
	 * EListWrapperEditPart     -- parent 
	 *  ContainerEditPart       -- parent 
	 *   DataContainerWrapperEditPart -- parent
	 * 
	 * @return the enclosing DataContainerWrapperEditPart, or null if none is found
	 */
	public DataContainerWrapperEditPart getParentDataContainer() {
		// The second check also sees ep after it has been moved up. A DataGroupWrapperEditPart
		// directly above, or above an EListWrapperEditPart or a ContainerEditPart, is therefore
		// followed recursively. Any nesting depth resolves to the same top-level container.
		EditPart ep = getParent();

		if (ep instanceof EListWrapperEditPart) {
			ep = ep.getParent();
			if (ep instanceof ContainerEditPart) {
				ep = ep.getParent();
				if (ep instanceof DataContainerWrapperEditPart) {
					return (DataContainerWrapperEditPart)ep;
				}
			}
		} 
		if (ep instanceof DataGroupWrapperEditPart) {
			DataGroupWrapperEditPart dataGroupEditPart = (DataGroupWrapperEditPart)ep;
			return dataGroupEditPart.getParentDataContainer();
		}

		return null;
	}


	/**
	 * Determines if the given DataGroup has been "expanded", as recorded by the toggle
	 * state kept in the enclosing DataContainerWrapper. 
	 * 
	 * @return true  if the enclosing DataContainerWrapper records this dataGroup as expanded; 
	 *         false otherwise, including when there is no enclosing DataContainerWrapper. 
	 */
	public boolean isThisDataGroupExpanded() {
		Object modelObj = getModel();
		if (modelObj instanceof DataGroupWrapper) {
			DataGroupWrapper model = (DataGroupWrapper) modelObj;
			String extendedDataElementID = model.getContentUID();
			DataContainerWrapperEditPart dataContainerWrapperEditPart  = getParentDataContainer();
			DataContainerWrapper dataContainerWrapper = null;
			if (dataContainerWrapperEditPart != null) {
				dataContainerWrapper = (DataContainerWrapper)dataContainerWrapperEditPart.getModel();
			}

			if (dataContainerWrapper != null) {
				return dataContainerWrapper.isToggleExpanded(extendedDataElementID);
			} else {
				return false;
			}			
		} else {
			return false;
		}	
	}
	
	@SuppressWarnings("unchecked")
	public Object getAdapter(Class adapter) {			
		// A DataContainerWrapper request returns null rather than the superclass result when no
		// enclosing container is found. An EObject request falls through to the superclass when
		// the content is not an EObject.
		if (adapter == DataGroupWrapper.class) {
			return (DataGroupWrapper)getModel();
		} else if (adapter == DataContainerWrapper.class) {
				DataContainerWrapperEditPart dataContainerWrapperEditPart  = getParentDataContainer();
				if (dataContainerWrapperEditPart != null) {
					return (DataContainerWrapper)dataContainerWrapperEditPart.getModel();
				} else {
					return null;
				}
		} else if (adapter == EObject.class) {
			Object content = ((DataGroupWrapper)getModel()).getContent();
			if (content instanceof EObject) {
				return (EObject)content; 
			}
		}
		return super.getAdapter(adapter);		
	}
}
