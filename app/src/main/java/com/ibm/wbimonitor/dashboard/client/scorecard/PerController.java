/*
 * Handles the button and checkbox events of the perspective editor. It works on a grid whose
 * column 0 holds a select-all checkbox in row 0 and, in each later row, a checkbox carrying a
 * Perspective as its user object, plus a separate container with name and description fields.
 * Selection is read back from the checkbox states on each action rather than stored. fMode,
 * fSelectedRow and fSelectedPerspective link the calls: actionEditButton fills them and
 * actionSaveButton consumes them, while new, delete, select-all and a finished edit put them back
 * to new mode. Each action catches and logs its own exceptions, so a failure partway leaves the
 * earlier steps applied.
 */
package com.ibm.wbimonitor.dashboard.client.scorecard;

import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.GridBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.MessageBox;
import com.alphablox.blox.uimodel.core.event.ModelEvent;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.alphablox.blox.uimodel.core.grid.GridColumn;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.logging.Logger;

class PerController extends Controller
{
	private static Logger logger =Logger.getLogger(PerController.class.getName(),"com.ibm.wbimonitor.dashboard.client.i18n.scorecard_message");
	private static final int NEW_MODE = 1;
	private static final int EDIT_MODE = 0;
	private ScorecardConfigBean fBean = null;
	private GridBlox fTable = null;
	private ContainerBlox fEditContainer = null;
	private PerspectivesBean fPerspectiveBean = null;
	/**
	 * NEW_MODE makes actionSaveButton add a perspective; EDIT_MODE makes it update
	 * fSelectedPerspective in place.
	 */
	private int fMode = NEW_MODE;
	/**
	 * Grid row of the perspective being edited. Row 0 is the header and -1 means none, and the
	 * duplicate-name check skips this row.
	 */
	private int fSelectedRow = 0;
	/**
	 * Taken from the edited row's checkbox user object and changed in place on save.
	 */
	private Perspective fSelectedPerspective = null;
	private ResourceBundle fResource = null;
	private ResourceBundle fMessageResource = null;
	/**
	 * Takes the config bean, the grid and the edit container from perspectivesBean. r supplies
	 * dialog titles and m supplies message texts.
	 */
	public PerController(PerspectivesBean perspectivesBean, ResourceBundle r, ResourceBundle m)
	{
		
		fBean = perspectivesBean.getScorecardConfigBean();
		fTable = perspectivesBean.getPerspectiveTable();
		fEditContainer  = perspectivesBean.getEditContainer();
		fPerspectiveBean = perspectivesBean;
		fResource = r;
		fMessageResource = m;
 	}

	public void actionDeleteButton(ModelEvent event)
	{	
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, PerController.class.getName(), "actionDeleteButton(ModelEvent event = "+event+")","Method Started");
		}
		try
		{
			// With nothing checked the button does nothing. Otherwise the deletion waits for the
			// user's answer, which is handed to a DeleteMessageCallback built around this
			// controller.
			if(getSelectedRows().length != 0)
			{
				String title =fResource.getString("config.addperspectives.label.alert");
				String text = fMessageResource.getString("scorecard.config.label.deleteConfirm");
				MessageBox.message(event.getComponent().getDispatcher(),
											 title,
											 text,
											 2,
											 new DeleteMessageCallback(this));
			}
		}
		catch (Exception e)
		{
			if (logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE,PerController.class.getName(),"actionDeleteButton(ModelEvent event = "+event+")","Exception Occured", e);
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, PerController.class.getName(), "actionDeleteButton(ModelEvent event = "+event+")","Method Ended");
		}
	}

	public void deleteSelectedRows()
	{	
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, PerController.class.getName(), "deleteSelectedRows()","Method Started");
		}
		try
		{

			// Any edit in progress is dropped first, because deleting rows would leave
			// fSelectedRow pointing at a shifted or missing row.
			fMode=NEW_MODE;
			fSelectedRow = -1;
			fSelectedPerspective = null;
			
			int[] selectedRows =  getSelectedRows();
			BloxModel bloxModel = fTable.getBloxModel();
			// Deleting from the highest index down keeps the lower indices valid. For example,
			// with rows 2 and 4 checked, grid row 4 goes first and row 2 is still row 2
			// afterwards.
			for(int i = selectedRows.length-1; i >= 0; i--)
			{
				bloxModel.getGrid().deleteRow(selectedRows[i]);
				if (logger.isLoggable(WsLevel.FINEST))
				{
					logger.logp(WsLevel.FINEST,PerController.class.getName(),"deleteSelectedRows()","delete row "+selectedRows[i]);
				}
				// Grid row i holds bean entry i-1 because row 0 is the header, so grid row 4 maps
				// to bean index 3.
				fBean.removePerspective(selectedRows[i]-1);
			}
			fPerspectiveBean.refreshTable();
			refresh();
		}
		catch (Exception e)
		{
			if (logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE,PerController.class.getName(),"deleteSelectedRows()","Exception Occured", e);
			}
		
			if (logger.isLoggable(WsLevel.SEVERE))
			{
			logger.logp(WsLevel.SEVERE,PerController.class.getName(),"deleteSelectedRows()","Exception Occured", e);
			}

		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, PerController.class.getName(), "deleteSelectedRows()","Method Ended");
		}
	}
	
	public void actionEditButton(ModelEvent event)
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, PerController.class.getName(), "actionEditButton(ModelEvent event = "+event+")","Method Started");
		}
		try
		{
			GridColumn col = fTable.getBloxModel().getGrid().getColumn(0);
			int[] selectedRows = getSelectedRows();
			// Editing needs exactly one checked row. Zero or several rows only show an error, and
			// refresh still runs.
			if(selectedRows.length == 0)
			{
				String title =fResource.getString("config.addperspectives.label.error");
				String text = fMessageResource.getString("scorecard.config.alert.selPer");
				MessageBox.message(event.getComponent(),
	      								 title,
	      								 text);
	      								 
			}
			else if( selectedRows.length > 1)
			{
				String title =fResource.getString("config.addperspectives.label.error");
				String text = fMessageResource.getString("scorecard.config.alert.selOnePer");
				MessageBox.message(event.getComponent(),
	      	  						   title,
	      		               text);
			}
			else
			{
				// getPerspective reads the user object of the checked checkbox that
				// getSelectedRows just found in this row.
				fSelectedRow = selectedRows[0];
				GridCell titleCell = (GridCell)col.get(fSelectedRow);
				fMode = EDIT_MODE;
				fSelectedPerspective = getPerspective(fSelectedRow);
				// The form is filled from the perspective's current name and description, so a
				// save starts from those values.
				setEditContainerVisible(true);
				setEditName(fSelectedPerspective.getName());
				setEditDescription(fSelectedPerspective.getDescription());
			}
			refresh();
		}
		catch (Exception e)
		{
			if (logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE,PerController.class.getName(),"actionEditButton(ModelEvent event = "+event+")","Exception Occured", e);
			}
			e.printStackTrace();
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, PerController.class.getName(), "actionEditButton(ModelEvent event = "+event+")","Method Ended");
		}    			
	}
	
	public void actionNewButton(ModelEvent event)
	{

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, PerController.class.getName(), "actionNewButton(ModelEvent event = "+event+")","Method Started");
		}
		try
		{
			// Clears any edit selection so the next save adds a new perspective instead of
			// overwriting one.
			fMode=NEW_MODE;
			fSelectedRow = -1;
			fSelectedPerspective = null;
			resetEditContainer();
			setEditContainerVisible(true);

			refresh();
		}
		catch (Exception e)
		{
			if (logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE,PerController.class.getName(),"actionNewButton(ModelEvent event = "+event+")","Exception Occured", e);
			}
			e.printStackTrace();
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, PerController.class.getName(), "actionNewButton(ModelEvent event = "+event+")","Method Ended");
		} 
	}	
	
	/**
	 * Shows or hides the component named editContainer inside the edit container's model. The
	 * callers refresh afterwards.
	 */
	private void setEditContainerVisible(boolean b)throws ServerBloxException
	{
		BloxModel bloxModel = fEditContainer.getBloxModel();
		bloxModel.searchForComponent("editContainer").setVisible(b);
	}  
	
	public void actionSelectAll(ModelEvent event)
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, PerController.class.getName(), "actionSelectAll(ModelEvent event = "+event+")","Method Started");
		}
		try
		{
			// Toggling select-all also drops any edit in progress.
			fMode=NEW_MODE;
			fSelectedRow = -1;
			fSelectedPerspective = null;
			
			GridColumn col = fTable.getBloxModel().getGrid().getColumn(0);
			// Starts at row 1 so the select-all checkbox in row 0 is left alone. Each row checkbox
			// copies the state of the checkbox that fired the event.
			for(int i = 1; i < col.size(); i++)
			{
				GridCell tempCell = (GridCell)col.get(i);
				for(int j = 0; j < tempCell.size(); j++)
				{
					if(tempCell.get(j) instanceof CheckBox)
					{
						if (logger.isLoggable(WsLevel.FINEST))
						{
							logger.logp(WsLevel.FINEST,PerController.class.getName(),"actionSelectAll()","check cell "+i);
						}
						CheckBox cb  = (CheckBox)tempCell.get(j);
						cb.setChecked( ((CheckBox)event.getComponent()).isChecked()	);
					}	
				}	
			}
			refresh();
		}
		catch(Exception e)
		{
			if (logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE,PerController.class.getName(),"actionSelectAll(ModelEvent event = "+event+")","Exception Occured", e);
			}
			if (logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE, PerController.class.getName(), "actionSelectAll(ModelEvent event = "+event+")","Exception Occured", e);
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, PerController.class.getName(), "actionSelectAll(ModelEvent event = "+event+")","Method Ended");
		}
	}
	
	/**
	 * The name is trimmed, so a name made only of spaces becomes empty and actionSaveButton
	 * rejects it.
	 */
	private String getEditName() throws Exception
	{
		BloxModel bloxModel = fEditContainer.getBloxModel();
		Edit nameEdit = (Edit)bloxModel.searchForComponent("perspectiveName");
		String name = nameEdit.getValue().trim();
		return name;
	}
	
	private void setEditName(String s) throws Exception
	{
		BloxModel bloxModel = fEditContainer.getBloxModel();
		Edit nameEdit = (Edit)bloxModel.searchForComponent("perspectiveName");
		nameEdit.setValue(s);
	}
	
	private String getEditDescription() throws Exception
	{
		BloxModel bloxModel = fEditContainer.getBloxModel();
		Edit descriptionEdit = (Edit)bloxModel.searchForComponent("perspecitveDescription");
		String description = descriptionEdit.getValue().trim();
		return description;
	}
	private void setEditDescription(String s) throws Exception
	{
		BloxModel bloxModel = fEditContainer.getBloxModel();
		Edit descriptionEdit = (Edit)bloxModel.searchForComponent("perspecitveDescription");
		descriptionEdit.setValue(s);
	}

	public void actionSaveButton(ModelEvent event)
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, PerController.class.getName(), "actionSaveButton(ModelEvent event = "+event+")","Method Started");
		}
		try
		{
			String name = getEditName();
			String description = getEditDescription();
			// The form is cleared before validation, so the fields end up empty after a duplicate
			// or invalid name as well as after a successful save.
			resetEditContainer();
			
			//check duplication
			if(searchPerspectiveName(name))
			{
					String title =fResource.getString("config.addperspectives.label.error");
					String text = fMessageResource.getString("scorecard.config.alert.duplicatePer");
					MessageBox.message(event.getComponent(),
		  						         title,
		  						         text);
  		
				if (logger.isLoggable(WsLevel.FINER))
				{
				logger.logp(WsLevel.FINER, PerController.class.getName(), "actionSaveButton(ModelEvent event = "+event+")","Method Ended - duplicate name");
				}
				return;
			}
			
			// Rejects empty names and names containing '#' or '@', the same characters Perspective
			// declares as its separators.
			if(name.length() == 0 	|| name.indexOf('#')>-1 || name.indexOf('@')>-1)
			{
				
					String title =fResource.getString("config.addperspectives.label.error");
					String text = fMessageResource.getString("scorecard.config.alert.invalidPerName");
					MessageBox.message(event.getComponent(),
	      								 		   title,
	      								 		   text);
	      								 
				if (logger.isLoggable(WsLevel.FINER))
				{
				logger.logp(WsLevel.FINER, PerController.class.getName(), "actionSaveButton(ModelEvent event = "+event+")","Method Ended - invalid name");
				}
				return;
			}	
			
			if(fMode == NEW_MODE)
			{
				if (logger.isLoggable(WsLevel.FINEST))
				{
				logger.logp(WsLevel.FINEST,PerController.class.getName(),"actionSaveButton()","name = "+name+" mode = NEW");
				}
				// The id appends the current count; for example, with three perspectives it is
				// perspective_3. The new row is unchecked, so the select-all box is cleared.
				Perspective p = new Perspective(name,"perspective_"+fBean.getPerspectivesCount(),description);
				fBean.addPerspective(p);
				fPerspectiveBean.addRow(p);
				setSelectAllCheckBox(false);
				
			}
			else
			{
				if (logger.isLoggable(WsLevel.FINEST))
				{
					logger.logp(WsLevel.FINEST,PerController.class.getName(),"actionSaveButton()","name = "+name+" mode = EDIT");
				}
				// Updates the perspective object in place and redraws its grid row. It then
				// returns to new mode so the next save adds a perspective.
				fSelectedPerspective.setName(name);
				fSelectedPerspective.setDescription(description);
				fPerspectiveBean.replaceRow(fSelectedPerspective,fSelectedRow);
				fMode = NEW_MODE;
				fSelectedRow = -1;
				fSelectedPerspective = null;
			}
			
			refresh();
		}
		catch (Exception e)
		{
			if (logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE,PerController.class.getName(),"actionSaveButton(ModelEvent event = "+event+")","Exception Occured", e);
			}
			e.printStackTrace();
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, PerController.class.getName(), "actionSaveButton(ModelEvent event = "+event+")","Method Ended");
		}  
	}
	
	private void resetEditContainer() throws Exception
	{
		setEditName("");
		setEditDescription("");
	}
	
	/**
	 * Scans rows 1 onward for a perspective whose name equals serchedName, ignoring case. The row
	 * in fSelectedRow is skipped, so an edited perspective may keep its own name. In new mode
	 * fSelectedRow is -1 or 0, rows the loop never visits.
	 */
	private boolean searchPerspectiveName(String serchedName) throws Exception
	{
		GridColumn col = fTable.getBloxModel().getGrid().getColumn(0);
		for(int i = 1; i < col.size(); i++)
		{
			GridCell tempCell = (GridCell)col.get(i);
			for(int j = 0; j < tempCell.size(); j++)
			{
				if(tempCell.get(j) instanceof CheckBox)
				{
					if(fSelectedRow == i)
					{
						continue;
					}
					CheckBox cb  = (CheckBox)tempCell.get(j);
					Perspective p = (Perspective)cb.getUserObject();
					if(p.getName().equalsIgnoreCase(serchedName))
					{
						if (logger.isLoggable(WsLevel.FINEST))
						{
							logger.logp(WsLevel.FINEST, PerController.class.getName(), "searchPerspectiveName()"," perspective "+serchedName+"found at row "+i);
						}
						return true;	
					}
				}	
			}	
		}
		return false;
	}
	
	/**
	 * Sets the select-all checkbox, which is the first component of header cell (0,0), and flags
	 * the table model as changed.
	 */
	public void setSelectAllCheckBox(boolean b) throws Exception
	{
		GridCell cell = fTable.getBloxModel().getGrid().getCell(0,0);
		CheckBox cb = (CheckBox)cell.get(0);
		cb.setChecked(b);
		fTable.getBloxModel().changed();
	
	}
	/**
	 * Returns the user object of the first checked checkbox in the given row, or null when no
	 * checkbox there is checked.
	 */
	private Perspective getPerspective(int rowIndex) throws Exception
	{
		GridBlox tempTable = fTable;
		GridColumn col = tempTable.getBloxModel().getGrid().getColumn(0);
		GridCell tempCell = (GridCell)col.get(rowIndex);
		
		for(int j = 0; j < tempCell.size(); j++)
		{
			if(tempCell.get(j) instanceof CheckBox)
			{
				if(((CheckBox)tempCell.get(j)).isChecked())
				{
					Perspective p = (Perspective)((CheckBox)tempCell.get(j)).getUserObject();
					if (logger.isLoggable(WsLevel.FINEST))
					{
						logger.logp(WsLevel.FINEST,PerController.class.getName(),"getPerspective(int rowIndex = "+rowIndex+")","perspective name is "+p.getName());
					}	
					return p;
				}
					
			}	
		}	
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,PerController.class.getName(),"getPerspective(int rowIndex = "+rowIndex+")","perspective not found ");
		}	
		return null;
	}
	
	/**
	 * Collects, in ascending order, the grid rows from 1 up whose column-0 cell holds a checked
	 * checkbox. Returns an empty array when none are checked.
	 */
	private int[] getSelectedRows()throws Exception
	{	
		GridColumn col = fTable.getBloxModel().getGrid().getColumn(0);
		int temp =0;
		ArrayList list = new ArrayList();
		for(int i = 1; i < col.size(); i++)
		{
			GridCell tempCell = (GridCell)col.get(i);
			for(int j = 0; j < tempCell.size(); j++)
			{
				if(tempCell.get(j) instanceof CheckBox)
				{
					if(((CheckBox)tempCell.get(j)).isChecked())
					{
						list.add(new Integer(i));
					}
				}	
			}	
		}	
		int[] result = new int[list.size()];
		for(int i = 0; i < list.size(); i++)
		{
			result[i] = ((Integer)list.get(i)).intValue();
		}
		
		if (logger.isLoggable(WsLevel.FINEST))	
		{
			logger.logp(WsLevel.FINEST, PerController.class.getName(), "getSelectedRows()","selected rows "+list);
		}
        
		return result;
	}
    
	/**
	 * Flags both models as changed so the form and the grid show the updates. Each action calls it
	 * after its changes.
	 */
	private void refresh() throws Exception
	{
			fEditContainer.getBloxModel().changed();
			fTable.getBloxModel().changed();
	}
}
