/*
 * Handles the UI events of the alert portlet's color settings grid. When a cell outside a header
 * row is rebuilt, formatDataCell fills it with a color swatch edit or a button, one row for read
 * and one for unread. Pressing a button goes through actionReadColorBtn or actionUnreadColorBtn to
 * showDialog. showDialog records that button and its swatch in fButton and fEdit, then opens a
 * ColorChooserDialog seeded with the bean's color. The inner controller's actionOk writes the
 * chosen color into the swatch and the shared AlertConfigBean; both it and actionCancel deselect
 * the button that showDialog recorded.
 */
package com.ibm.wbimonitor.dashboard.jsr168.alert;

import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Dialog;
import com.alphablox.blox.uimodel.core.DialogController;
import com.alphablox.blox.uimodel.core.DropTarget;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.ToolbarButton;
import com.alphablox.blox.uimodel.core.TopLevelContainer;
import com.alphablox.blox.uimodel.core.event.ComponentRebuiltNotify;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.alphablox.blox.uimodel.dialog.common.ColorChooserDialog;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Logger;

public class ColorChooserEventHandler implements IEventHandler {
	private static Logger logger = Logger.getLogger(ColorChooserEventHandler.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.alert_message");
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	/**
	 * Container holding the grid; it is used to reach the top-level container, the dispatcher and
	 * the named components.
	 */
	ComponentContainer fContainer;
	AlertConfigBean fConfigBean;
	Spacer fSpacer;
	/**
	 * Swatch and button of the most recent showDialog call; actionOk and actionCancel act on
	 * these.
	 */
	Edit fEdit;
	ToolbarButton fButton;
public ColorChooserEventHandler(ComponentContainer container,AlertConfigBean configBean) {
	super();
	fConfigBean = configBean;
	fContainer = container;
}
/**
 * Opens the chooser for the read color; showDialog derives the swatch and the bean field from this
 * name.
 */
public void actionReadColorBtn() {
	showDialog("ReadColorBtn");	
}
public void actionUnreadColorBtn() {
	showDialog("UnreadColorBtn");
}
/**
 * Opens the color chooser for the given button, unless one is already open.
 */
private void showDialog(String controlName) {
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, this.getClass().getName(), "showDialog(String controlName = " + controlName + ")", "Method Started");
	}
	try {	
			TopLevelContainer top = fContainer.getTopLevelContainer();
			// Finding a dialog under the name colorChooser causes an early return, which leaves
			// fButton and fEdit pointing at the earlier button.
			Dialog currentDialog = top.findDialog("colorChooser");
			if(currentDialog != null) 
			{
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, this.getClass().getName(), "showDialog(String controlName = " + controlName + ")", "Method Ended");
				}
				return;
			}
	
		
			fButton = (ToolbarButton)fContainer.searchForComponent(controlName);
			// Any name other than ReadColorBtn selects the unread side: for example,
			// UnreadColorBtn finds unreadColorEdit and seeds the dialog with getUnreadColor().
			fEdit = (Edit)(controlName.equals("ReadColorBtn")? fContainer.searchForComponent("readColorEdit") : fContainer.searchForComponent("unreadColorEdit"));
		
			ColorChooserDialog dialog = new ColorChooserDialog((controlName.equals("ReadColorBtn")? fConfigBean.getReadColor() : fConfigBean.getUnreadColor()));
			// The controller keeps the button name so that actionOk knows which bean color to set.
			dialog.setController(new ColorChooserDialogController(dialog,controlName));
			dialog.setThemeClass("csCmpBg csWndwClr csFntSpc");
			dialog.changed();
					
			fContainer.getDispatcher().showDialog(dialog);
	} catch (Exception e) {
		// Failures are logged and not rethrown, so the action ends without a dialog.
		FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.alert.ColorChooserEventHandler.showDialog", "119", this);
		if (logger.isLoggable(WsLevel.SEVERE)) {
			logger.logp(WsLevel.SEVERE, this.getClass().getName(), "showDialog(String controlName = " + controlName + ")", "exception.occurred", e);
		}
	}
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, this.getClass().getName(), "showDialog(String controlName = " + controlName + ")", "Method Ended");
	}
}
/**
 * @return boolean
 * @param event com.alphablox.blox.uimodel.core.event.ComponentRebuiltNotify
 */
public boolean handleComponentRebuiltNotify(com.alphablox.blox.uimodel.core.event.ComponentRebuiltNotify event) throws Exception {
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, this.getClass().getName(), "handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + event + ")", "Method Started");
	}
	try {
		Component component = event.getComponent();
		if (component instanceof GridCell) {
			GridCell gridCell = (GridCell) component;
			gridCell.getGrid();
			// Format only cells that are not in a header row
			if (!gridCell.getRow().isHeader()){
				formatDataCell(gridCell);
			}			
		}
	} catch (Exception e) {
		FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.alert.ColorChooserEventHandler.handleComponentRebuiltNotify", "168", this);
		if (logger.isLoggable(WsLevel.SEVERE)) {
			logger.logp(WsLevel.SEVERE, this.getClass().getName(), "handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + event + ")", "exception.occurred", e);
		}
		throw e;
	}
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, this.getClass().getName(), "handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + event + ")", "Method Ended - return value = false");
	}
	return false;
}
/**
 * Positions other than columns 1 and 2 with rows 1 and 2 (for example column 0 or row 3) are left
 * as they are. Each filled cell is cleared first, so repeated rebuilds do not stack components.
 * The component names set here are the ones showDialog looks up.
 */
private void formatDataCell(GridCell gridCell) throws Exception {
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, this.getClass().getName(), "formatDataCell(GridCell cell = " + gridCell + ")", "Method Started");
	}
	//cell containing data
	int colIndex = gridCell.getColumn().getIndex();
	int rowIndex = gridCell.getRow().getIndex();
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST,this.getClass().getName(),"formatDataCell(GridCell cell = " + gridCell + ")","int colIndex = " + colIndex + ", int rowIndex = " + rowIndex);
	}
	// Column 1 holds the color swatches, column 2 the buttons; row 1 is read, row 2 unread
	if (colIndex == 1) {
		if(rowIndex == 1) {
			gridCell.clear();
			Edit edit = new Edit("readColorEdit");
			// The same color string serves as the value, the background and the foreground, so the
			// text blends into the swatch.
			edit.setValue(fConfigBean.getReadColor());
			edit.setStyle("border:1;border-color:black;" + "background-color:" + fConfigBean.getReadColor() + ";");
			edit.getStyle().setForegroundColor(fConfigBean.getReadColor());
			edit.setWidth(-100);
			edit.setHeight(20);
			// The swatch is not clickable and is skipped when tabbing; actionOk is the code path
			// that updates it.
			edit.setClickable(false);
			DropTarget dropTarget = new DropTarget();
			edit.setDropTarget(dropTarget);
			edit.setTabStop(false);
			edit.setValignment(2);
			gridCell.add(edit);
		} else if(rowIndex == 2) {
			gridCell.clear();
			Edit edit = new Edit("unreadColorEdit");
			edit.setValue(fConfigBean.getUnreadColor());
			edit.setStyle("border:1;border-color:black;" + "background-color:" + fConfigBean.getUnreadColor() + ";");
			edit.getStyle().setForegroundColor(fConfigBean.getUnreadColor());
			edit.setWidth(-100);
			edit.setHeight(20);
			edit.setClickable(false);
			DropTarget dropTarget = new DropTarget();
			edit.setDropTarget(dropTarget);
			edit.setTabStop(false);
			edit.setValignment(2);
			gridCell.add(edit);
		} 
	} else if(colIndex == 2) {
		if(rowIndex == 1) {
			gridCell.clear();
			ToolbarButton button = new ToolbarButton();
			// The name must match what showDialog searches for and what actionOk compares against.
			button.setName("ReadColorBtn");
			button.setThemeBasedImage(false);
			button.setGenerateMissingImages(false);
			button.setImageURL(fConfigBean.getReadButtonImage());
			button.setSetBusyAfterEvent(true);
			button.setTabStop(true);
			gridCell.add(button);
		} else if(rowIndex == 2) {
			gridCell.clear();		
			ToolbarButton button = new ToolbarButton();
			button.setName("UnreadColorBtn");
			button.setThemeBasedImage(false);
			button.setGenerateMissingImages(false);
			button.setImageURL(fConfigBean.getUnreadButtonImage());
			button.setSetBusyAfterEvent(true);
			button.setTabStop(true);
			gridCell.add(button);
		}
	}

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, this.getClass().getName(), "formatDataCell(GridCell cell = " + gridCell + ")", "Method Ended");
	}
}
/**
 * Deselects the button recorded by the last showDialog, the same final step actionOk takes, but
 * leaves the swatch and the bean unchanged.
 */
public void actionCancel() {
	
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, this.getClass().getName(), "actionCancel()", "Method Started");
	}
	
	try {
		fButton.setSelected(false);
		fButton.changed();
	} catch (ModelException e) {
		FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.alert.ColorChooserEventHandler.actionCancel", "342", this);
		if (logger.isLoggable(WsLevel.SEVERE)) {
			logger.logp(WsLevel.SEVERE, this.getClass().getName(), "actionCancel()", "exception.occurred", e);
		}
	}
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, this.getClass().getName(), "actionCancel()", "Method Ended");
	}
}
/**
 * @param configBean com.ibm.wbimonitor.dashboard.jsr168.alert.AlertConfigBean
 */
public void setConfigBean(AlertConfigBean configBean) {
	this.fConfigBean = configBean;
}
/**
 * @param container com.alphablox.blox.uimodel.core.ComponentContainer
 */
public void setContainer(ComponentContainer container) {
	this.fContainer = container;
}
/**
 * Inner, non-static class, so it can reach the handler's fEdit, fButton, fConfigBean and logger.
 */
public class ColorChooserDialogController extends DialogController
{
	private String fControlName;
	
	public ColorChooserDialogController(Dialog dialog, String name)
	{
		super(dialog);
		
		fControlName = name;
	}
	
	/**
	 * Applies the chosen color to the swatch value and both style colors, then stores it in the
	 * bean field picked by fControlName. It deselects the button and only then calls the base
	 * actionOk.
	 */
	public void actionOk()
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "actionOk()", "Method Started");
		}
		
		try {
			// The cast relies on showDialog passing its ColorChooserDialog to this controller.
			ColorChooserDialog dialog = (ColorChooserDialog)this.dialog;
			fEdit.setValue(dialog.getColorAsString());
			fEdit.getStyle().setForegroundColor(dialog.getColorAsString());
			fEdit.getStyle().setBackgroundColor(dialog.getColorAsString());
			fEdit.changed();
			// Any name other than ReadColorBtn updates the unread color, matching the choice made
			// in showDialog.
			if(fControlName.equals("ReadColorBtn"))
				fConfigBean.setReadColor(dialog.getColorAsString());
			else
				fConfigBean.setUnreadColor(dialog.getColorAsString());
			fButton.setSelected(false);
			fButton.changed();
			super.actionOk();		
		} catch (ModelException e) {
			// A ModelException is logged and swallowed; the steps after the failing call,
			// including super.actionOk, do not run.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.alert.ColorChooserEventHandler.actionOk", "316", this);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "actionOk()", "exception.occurred", e);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "actionOk()", "Method Ended");
		}
	}
}
}
