package com.ibm.wbimonitor.edt.gui.editpart;

import com.ibm.wbimonitor.edt.EDTPlugin;
import com.ibm.wbimonitor.edt.gui.common.IEDTEditPart;
import com.ibm.wbimonitor.edt.gui.editpolicy.EditPolicyUtils;
import com.ibm.wbimonitor.edt.gui.spacer.Spacer;
import com.ibm.wbimonitor.edt.gui.utils.EDTGraphicsConstants;
import com.ibm.wbimonitor.edt.gui.wrapper.DataContainerWrapper;
import com.ibm.wbimonitor.edt.gui.wrapper.DataToolbarWrapper;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbit.visual.editor.common.ContainerWrapper;
import com.ibm.wbit.visual.editor.table.FixedTable;
import com.ibm.wbit.visual.editor.table.InUseCellLineRenderer;
import com.ibm.wbit.visual.editor.table.TableCellRange;
import com.ibm.wbit.visual.editor.table.TableFigure;

import java.util.List;
import java.util.Vector;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;

/**
 * EditPart for DataContainerWrapper. The DataContainerWrapper represents the 
 * data elements of an event in the model. 
 * The DataContainerWrapper implementation is fairly simple. The 
 * child edit parts for the DataContainerWrapper are the following: 
 * 
 * 1. ContainerEditPart with the content being the extended data elements 
 *    of the event. 
 *    
 * 2. ContainerEditPart with the content being the FixedTable with the data
 *    toolbar and the spacer.
 */
public class DataContainerWrapperEditPart extends IEDTEditPart {	
	public static final String copyright = "Licensed Material - Property of Example Vendor. (C) Copyright Example Vendor - All Rights Reserved."
			.intern();
	
	TableFigure tableFigure;

	// Create the table figure and set the appropriate parameters. 
	protected IFigure createFigure() {
		tableFigure = new TableFigure();
		
		//Set the line renderer 
		InUseCellLineRenderer renderer = new InUseCellLineRenderer(tableFigure);
		renderer.setLineColor(EDTPlugin.getGraphicsProvider().getColor(EDTGraphicsConstants.BACKGROUND_COLOR_KEY, 1));
		tableFigure.setLineRenderer(renderer);
		
		// Sets the default widths for the columns in table. 
		int widthOfColumns[] = { -2, 150};
		tableFigure.setWidthOfColumns(widthOfColumns);
		
		// Sets the default heights for the rows in the table. 
		int heightOfRows[] = { -1};
		tableFigure.setHeightOfRows(heightOfRows);
		
		return tableFigure;

	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.edt.gui.common.IEDTEditPart#createEditPolicies()
	 */
	protected void createEditPolicies() {
		EditPolicyUtils.installDefaultNavigationPolicy(this);
	}	

	/**
	 * Builds exactly two children, both in row 0: the event's extended data elements at column 0
	 * and the toolbar-and-spacer table at column 1. The model is expected to be a
	 * DataContainerWrapper, since getEvent's result is used directly.
	 */
	protected List getModelChildren() {
		Vector children = new Vector();

		int rowCount = 0;
		int colCount = 0;

		ContainerWrapper container = new ContainerWrapper(getEvent().getExtendedDataElement());
		TableCellRange range = new TableCellRange(rowCount, colCount);
		container.setLayoutConstraint(range);
		container.setContentInsets(EDTGraphicsConstants.getDefaultInsets());
		children.add(container);
		colCount++;

		// Two rows of one cell each: row 0 holds the data toolbar and row 1 the spacer below it.
		FixedTable nestedTable = new FixedTable(getEvent(), 2, 1);
		nestedTable.setShowLines(false);
		nestedTable.setShowOutline(false);
		DataToolbarWrapper cellTwo = new DataToolbarWrapper(getEvent());
		nestedTable.setRow(0, new Object[]{cellTwo});
		Spacer spacer = new Spacer();
		nestedTable.setRow(1, new Object[]{spacer});

		// The variable is reused; the first ContainerWrapper is already in the list.
		container = new ContainerWrapper(nestedTable);	
		range = new TableCellRange(rowCount, colCount);
		container.setLayoutConstraint(range);
		container.setContentInsets(EDTGraphicsConstants.getDefaultInsets());
		children.add(container);
		colCount++;


		return children;
	}

	/**
	 * Returns null whenever the model is not a DataContainerWrapper.
	 */
	protected EventDefinitionType getEvent() {
		Object modelObj = getModel();
		if (modelObj instanceof DataContainerWrapper) {
			DataContainerWrapper wrapper = (DataContainerWrapper) modelObj;
			return wrapper.getEvent();
		} else {
			return null;
		}		
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.edt.gui.common.IEDTEditPart#getEObject()
	 */
	public EObject getEObject() {
		return getEvent();
	}

	/**
	 * Every notification is treated as affecting both children and visuals, so no model change is
	 * filtered out.
	 */
	protected boolean featureChangeAffectsChildren(Notification notification) {
		return true;
	}

	protected boolean featureChangeAffectsVisuals(Notification notification) {
		return true;
	}
	
	protected void refreshChildren() {
		super.refreshChildren();
	}
	
	protected void refreshVisuals() {
		super.refreshVisuals();
	}
}
