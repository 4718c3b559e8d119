/*
 * Click handler that clears the check box held first in cell (0, 0) of a grid table and flags that
 * grid's model as changed; clicks on an unchecked box do nothing.
 */
package com.ibm.wbimonitor.dashboard.client.scorecard;

import com.alphablox.blox.GridBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.event.ClickEvent;

import java.util.logging.Logger;

class CheckController extends Controller
{
	private static Logger logger = Logger.getLogger(CheckController.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.scorecard_message");
	private CheckBox fCheckBox = null;
	private GridBlox fTable = null;
	
	public CheckController(CheckBox checkbox, GridBlox table) throws Exception
	{
		this.fCheckBox = checkbox;
		this.fTable = table;
	}

	public boolean handleClickEvent(ClickEvent event) throws ModelException, ServerBloxException
	{
		// Cell (0, 0) must hold a CheckBox as its first element, or the cast throws
		// ClassCastException before any state changes.
		boolean isCheck = ((CheckBox)this.fTable.getBloxModel().getGrid().getCell(0, 0).get(0)).isChecked();
		if (isCheck)
		{
			((CheckBox)this.fTable.getBloxModel().getGrid().getCell(0, 0).get(0)).setChecked(false);
			// The model is flagged only after an actual uncheck, so clicks on an already unchecked
			// box leave the model untouched.
			this.fTable.getBloxModel().changed();
		}
		
		return true;
	}
}
