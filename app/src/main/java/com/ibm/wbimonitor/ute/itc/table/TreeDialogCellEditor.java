package com.ibm.wbimonitor.ute.itc.table;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectTimeDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.util.TimeZoneUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * This class handles the table value editing for table editing
 **/

public class TreeDialogCellEditor extends DialogCellEditor {

	/**
	 * Cell editor for a tree or a table, set by whichever constructor is used. Text is typed
	 * directly, and for date, time and dateTime rows the button opens a calendar dialog.
	 */
	public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2011.";

	/**
	 * The last value chosen in the dialog, reset to "" when the row changes.
	 */
	protected String returnValue;
	private Tree tree = null;
	private Table table = null;
	private Text text;
	private Button popUpButton;
	protected Object viewerSelectdItem;
	protected Object previousItem;
	/**
	 * textUI is the text shown in the field, and textSaved is the value handed back as the cell
	 * value. They differ for date and dateTime.
	 */
	protected String textUI;
	protected String textSaved;
	
	/**
	 * typeName must match the type strings of the row data, and it is also passed to UiUtils as
	 * the format kind.
	 */
	private enum EditType {
		date("date"),
		time("time"),
		dateTime("dateTime");
		public static final String COPYRIGHT = "Copyright Example Vendor 2011.";
		public final String typeName;
		private EditType(String typeName) { this.typeName = typeName; }
	};
	private EditType editType;
  
  	/** 
   	 * Constructor for the class.
   	 * 
  	 * @param parent the parent of this widget
	 */
	public TreeDialogCellEditor(Tree parent) {
		super(parent);
		this.tree = parent;
	}
	
	  /** 
	   	 * Constructor for the class.
	     * 
	     * @param parent the parent of this editor
	   	 */
	public TreeDialogCellEditor(Table parent) {
		super(parent);
		this.table = parent;
	}
	
	protected Object openDialogBox(Control cellEditorWindow)
	{
		// A saved value wins over the last dialog result, so the dialog opens on what the cell
		// holds now.
		if(textSaved != null && textSaved.length() > 0)
		{
			returnValue = textSaved;
		}
		
		returnValue = openDateTimeCalander(cellEditorWindow, returnValue);
		return returnValue;
	}
	
	
	/**
	 * In this method it opens the date-time calendar and during the opening,
	 * it converts the string int the uiText to calendar and way of calendar.
	 * For date, it is the <code>yyyy-MM-dd</code> format.
	 * For time, it is the <code>HH:mm:ss</code> format.
	 * If both date and time are needed, it is the <code>yyyy-MM-dd'T'HH:mm:ss</code> format.
	 * Time zone format is the <code>+06:00</code> format.
	 * 
	 * @param cellEditorWindow
	 *            a control which is the parent of the popup date-time selection
	 *            dialog
	 * @return a changed data which is retrieved from the dialog
	 */
	private String openDateTimeCalander(Control cellEditorWindow,  String currentValue) {
		BeFormToolkit toolkit = new BeFormToolkit(Display.getCurrent());
		SelectTimeDialog calendardlg = new SelectTimeDialog(toolkit, cellEditorWindow.getShell(), "");
		calendardlg.setDisplayTimeZone(true);
		
		boolean displayTimezone = true;
		boolean displayTime = true;
		boolean displayDate = true;
		// editType must already be set here, or the switch fails on null. doSetValue sets it
		// together with enabling the pop-up button, and setSelectedItem sets it as well.
		switch (editType)
        {
			case date:
            	calendardlg.setDisplayTimeOfDay(false);
            	calendardlg.setDisplayDate(true);
            	displayTime = false;
            	break;
            case time:
            	calendardlg.setDisplayTimeOfDay(true);
            	calendardlg.setDisplayDate(false);
            	displayDate = false;
            	break;
            case dateTime:
            	calendardlg.setDisplayTimeOfDay(true);
            	calendardlg.setDisplayDate(true);
            	break;
            default:
				throw new AssertionError("editType not an expected value.");
        }
		
		Calendar openingCalendar = null;
		String strTimeId = null;
		
		// An empty value opens the dialog at the current time, in the default zone from
		// TimeZoneUtil.
		if(currentValue == null || (currentValue.length() == 0))
		{
			TimeZoneUtil.instance();
			TimeZone timeZone = TimeZoneUtil.getDefaultTimeZone();
			String timeZoneName = timeZone.getID();
			Calendar cal = new GregorianCalendar();
			cal.setTimeZone(TimeZone.getTimeZone(timeZoneName));
			openingCalendar = cal;
		}
		else
		{
			String valueStr = currentValue;
		
			if(textSaved != null && textSaved.length() > 0)
			{
			   valueStr = textSaved;	
			}
			
			Object[] objects = UiUtils.parseStringToCalendarAndTimeZone(valueStr, editType.typeName);
			
			if(objects != null && objects.length > 0 && objects[0] instanceof Calendar)
			{
				openingCalendar = (Calendar)objects[0];
			}
			
			if(objects != null && objects.length > 0)
			{
				strTimeId = (String)objects[1];
			}
		}
		
		if(openingCalendar != null)
		{
			calendardlg.setSelectedTime(openingCalendar);
			if(strTimeId != null)
			{
				calendardlg.setSelectedTimeZone(strTimeId);
			}
		}	
		
		int status = calendardlg.openCalendar(cellEditorWindow, displayTimezone, displayTime, displayDate);
		toolkit.dispose();
		
		if(status == IDialogConstants.OK_ID)
		{
			Calendar newSelectedDateTime = calendardlg.getSelectedCalendar();
			String timezone = newSelectedDateTime.getTimeZone().getID();
			String newValue = UiUtils.parseCalendarToString(newSelectedDateTime, editType.typeName, timezone);
			
			/*
			 * save value into table,
			 * if "time" field, update UI field and return
			 */
		    textSaved = newValue;
		    // Time values are shown in the same form as they are saved. Only date and dateTime get
		    // a separate display form.
		    if ("time".equals(editType.typeName))
			{
		    	textUI = textSaved;
				return newValue;
			}
	
		    /*
		     * convert value to UI format
		     */
			if ("date".equals(editType.typeName))
			{
				textUI = UiUtils.convertCalendarToString(newSelectedDateTime, "yyyy-MM-dd");
			}
		    else if ("dateTime".equals(editType.typeName))
			{
		    	textUI = UiUtils.convertCalendarToString(newSelectedDateTime, "yyyy-MM-dd'T'HH:mm:ss");
			}
			// Builds the shown offset from a zone ID of the form GMT+hh:mm, so GMT+06:00 gives
			// +06:00. Plain GMT is shown as Z.
			if (timezone != null && !timezone.equals("GMT"))
				textUI += timezone.substring(3);
			else
				textUI += "Z";
		    
		    return newValue;
		}
		
		// Cancel leaves the value unchanged.
		return currentValue;
	}
	
	protected Object doGetValue()
	{	
		String value;
		value = text.getText();
		String superValue = (String)super.doGetValue();
		boolean sameItem = false;
		Object item = getSelectedItem();
		
		if(previousItem != null)
		{
			sameItem = previousItem.equals(item);
		}
		
		Object o = null;
		String type = "";
		if(item != null)
		{
			o = getItemValue(item);
			type = getItemType(item);
		}
		if(sameItem)
		{
			if(textSaved != null && !"".equals(textSaved))
			{
				value = textSaved;
			}
		}
		else 
		{
			//this is a new selected object, so get the current value and set the UI value
			//because it was not set yet
			if(o == null)
			{
				o = "";
			}
			
			// Order matters: the old saved value is read before it is replaced. The value returned
			// belongs to the item that was being edited, while the state below is reloaded for the
			// newly selected one.
			value = textSaved;
			
			textSaved = o.toString();
			textUI = textSaved;
			returnValue = "";
			
			if(textSaved != null && (textSaved.length() > 0))
			{
				if("date".equals(type) || "dateTime".equals(type))
				{
					this.setTextUIFromSaved(type);
				}
			}
		}
		return value;
	}	
	
	protected void doSetValue(Object value)
	{
		if (textUI == null &&  textSaved == null)
		{
			textUI = "";
			textSaved = "";
			returnValue = "";
		}
		Object item = null;
		Object o = null;
		String type = "";
		
		item = getSelectedItem();
		
		if(item != null)
		{	
			o = getItemValue(item);
			type = getItemType(item);
		}
		
		/*
		 * we only care about the saved value.
		 * if UI is different, but saved is the same...just leave it
		 * 
		 */
		if (o != null && !value.toString().equals(textSaved) && (textSaved == null || textSaved.length() == 0))
		{
			textSaved = o.toString();
			if(textSaved != null && (!"".equals(textSaved)))
			{
				if("date".equals(type) || "dateTime".equals(type))
				{
					this.setTextUIFromSaved(type);
				}
			}
			else
			{
				textUI = "";
			}
		}
		// A dialog result does not carry over to another row.
		if (previousItem != null && (!previousItem.equals(item)))
		{
			returnValue = "";
		}
		super.doSetValue(value);
		
		if(tree != null)
		{
		
			TreeItem[] items = tree.getSelection();
			/* if this is a date/time field, disable pop up button and return */
			if((popUpButton != null) && (items != null) && (items.length > 0) && (items[0] != null))
			{	
				item = items[0].getData();
				//this is going to disable the edit so it won't be active as soon as we get here
				popUpButton.setEnabled(false);
				if (item instanceof ExtendedDataElement)
				{
					ExtendedDataElement ede = (ExtendedDataElement)item;	
					type = ede.getType();
				}
				else if (item instanceof EventPartPath)
				{
					EventPartPath epp = (EventPartPath)item;
				    type = epp.getType();
				}
				// Only date, time and dateTime rows get the button. For other types it stays
				// disabled and editType keeps its last value.
				for (EditType editableType: EditType.values())
				{
					if (editableType.typeName.equals(type))
					{
						editType = editableType;
						popUpButton.setEnabled(true);
						break;
					}
				}
			}
		}
		else if(table != null)
		{
			TableItem[] items = table.getSelection();
			/* if this is a date/time field, disable pop up button and return */
			if((popUpButton != null) && (items != null) && (items.length > 0) && (items[0] != null))
			{	
				item = items[0].getData();
			    type = null;
				if(item instanceof PredefinedData)
				{
					type = ((PredefinedData)item).getType();
				}
				else if(item instanceof ContextData)
				{
					type = ((ContextData)item).getType();
				}
				// Rows whose data is neither PredefinedData nor ContextData leave the button as it
				// was.
				if(type != null)
				{
					//this is going to disable the edit so it won't be active as soon as we get here
					popUpButton.setEnabled(false);
					for (EditType editableType: EditType.values())
					{
						if (editableType.typeName.equals(type))
						{
							editType = editableType;
							popUpButton.setEnabled(true);
							break;
						}
					}
				}
			}
		}
	}

	protected Control createContents(Composite cell)
   {
	 	text = new Text(cell, SWT.NONE);
	 	text.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e){ 				
					// Deferred so the check runs after focus has moved. If focus moved to the
					// pop-up button, the edit stays open for the dialog.
					Display.getCurrent().asyncExec(new Runnable() {
						public void run() {
							if((popUpButton != null) && 
									(popUpButton.isDisposed() == false) && 
									(popUpButton.isFocusControl() == true))
							{
								// next focus field is the popup button
								// don't do anything
							}
							else
							{
								Object item = getSelectedItem();
								// previousItem must be non-null here; it is set by updateContents
								// or setPreviousItem. If the selection changed meanwhile, the
								// typed text is dropped.
								boolean sameItem = previousItem.equals(item);
								if(sameItem == false)
								{
									// just return and leave, don't apply the value
									return;
								}
								TreeDialogCellEditor.this.fireApplyEditorValue();
								TreeDialogCellEditor.this.focusLost();
							}
						}
					});	
			}
			public void focusGained(FocusEvent arg0) {
				
				if(textUI == null && "".equals(textUI))
				{
					//should not get here, but we don't want this to ever be null.
					textUI = text.getText();
				}
				// An empty saved value is seeded from the shown text.
				if(textSaved == null || "".equals(textSaved))
				{
					textSaved = textUI;
				}
				
				if(textUI != null && (!"".equals(textUI)))
				{
					Object item = getSelectedItem();	
					String type = editType != null ? editType.typeName : null;
					
					if(item != null)
					{
						type = getItemType(item);
					}
					if(textSaved != null && (!"".equals(textSaved)))
					{
						if("date".equals(type) || "dateTime".equals(type))
						{
							setTextUIFromSaved(type);
						}
					}
					//the new selected item is for this edit, so set the text with the UI value.
					//whenever switching these fields, we'll set them correctly this way.
					text.setText(textUI);
				}
				else
				{
					return;
				}
			}
	  	});
 	
	 	
	 	text.addTraverseListener(new TraverseListener() {

			public void keyTraversed(TraverseEvent e) {
				// Escape commits just like Return rather than cancelling. Setting doit to false
				// stops the key from also traversing.
				if(e.detail == SWT.TRAVERSE_ESCAPE || e.detail == SWT.TRAVERSE_RETURN)
				{
					TreeDialogCellEditor.this.fireApplyEditorValue();
					TreeDialogCellEditor.this.deactivate();
					e.doit = false;
				} 
				
			}
	  	});
	 	
	 	text.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				
				Object item = getSelectedItem();
				String type = getItemType(item);
				boolean sameItem = false;
				
				if(previousItem != null)
				{
					sameItem = previousItem.equals(item);
				}
				
				if(sameItem == false)
				{					
					//we just switched the item in the table, so clear out "returnValue"
					returnValue = "";
				}
				
				/*
				 * if returnValue from the calender selection is the same as saved, 
				 * then we already set the uiText, so don't override it.
				 */
			    if (returnValue != null &&
			    	returnValue.equals(textSaved) &&
			    	textSaved.equals(text.getText()))
			    {
			    	return;
			    }
			    // Same row and unchanged text means there is nothing to convert.
			    if (sameItem && textUI.equals(text.getText()))
		    	{
		    	   	return;
		    	}
			    if (sameItem && ("date".equals(type) || "dateTime".equals(type)) && UiUtils.isGregorianCalendar() == false)
			    {
			    	//allow text entry for dates (if this is still needed?)
			    	if(text.getText().equals(textSaved))
			    	{	
			    		return;
			    	}
			    }						
				textUI = text.getText();
				
				if(sameItem && ("date".equals(type) || "dateTime".equals(type)) && UiUtils.isGregorianCalendar() == false)
				{
					//allow text entry for dates (if this is still needed?)
					if(text.getText().equals(textSaved) == false)
					{	
						String itemValue = getItemValue(item).toString();
						if(text.getText().equals(itemValue))
						{
							//if the user sets it to the saved value, make sure they see it in UI format
							textSaved = itemValue.toString();
							textUI = textSaved;
							returnValue = "";
							
							if(textSaved != null && (!"".equals(textSaved)))
							{
								setTextUIFromSaved(type);
								return;
							}
						}	
					}
				}
				
				Date enteredDateTime = null;
				/*
				 * check to make sure we have filled in this field.
				 * If it is just blank, then just leave it.
				 */
				if(type == null || text == null || ("".equals(textUI)))
			    {
					textSaved = textUI;
					return;
			    }
			    else
			    {
			    	boolean validFormat = true;
					
			    	/*
			    	 * convert the date screen data into Date and then
				     * convert the Date into Gregorian Date format.
				     */
			    	if("date".equals(type))
			    	{
			    		try
			    		{
			    			String dateToUse = textUI;
			    			String timezone = null;
			    			if (dateToUse.length() > 10)
			    			{
			    				timezone = dateToUse.substring(10);
			    				// The first ten characters are the yyyy-MM-dd part and anything
			    				// after them is the zone. Z becomes -0000 and a six-character
			    				// offset loses its colon, so 2011-01-25+01:00 is parsed as
			    				// 2011-01-25+0100 against the pattern ending in Z.
			    				if (timezone.equals("Z"))
			    					dateToUse = dateToUse.substring(0,10) + "-0000";
			    				else if (timezone.length() == 6)
			    					dateToUse = dateToUse.substring(0, 10) + timezone.substring(0,3) + timezone.substring(4,6);
			    			}
			    			enteredDateTime = UiUtils.convertStringToAllDate(dateToUse, "yyyy-MM-ddZ");	
			    		}
			    		catch(ParseException e)
			    		{
			    			enteredDateTime = null;
			    			validFormat = false;
			    		}
					
			    		if(enteredDateTime == null)
			    		{
			    			textSaved = textUI;
			    		}
			    		else
			    		{
			    			// Fifteen characters means the ten-character date plus a
			    			// five-character offset. So 2011-01-25+0100 is stored as
			    			// 2011-01-25+01:00, and 2011-01-25-0000 is stored as 2011-01-25Z.
			    			String enteredValueString = UiUtils.convertDateToGregorianString(enteredDateTime, "yyyy-MM-ddZ");
			    			if (enteredValueString.length() == 15) //offset written as +hhmm, turn it into Z or +hh:mm
			    			{
			    				if (enteredValueString.endsWith("-0000"))
			    					enteredValueString = enteredValueString.substring(0,10) + "Z";
			    				else // format is 2011-01-25+0100
			    					enteredValueString = enteredValueString.substring(0,13) + ":" + enteredValueString.substring(13,15);
			    			}
			    			textSaved = enteredValueString;
			    			
			    			if(validFormat == false)
			    			{
			    				setTextUIFromSaved("date");
			    			}
			        	}
			    	}		
			    	/*
			    	 * convert the dateTime screen data into Date and then
				     * convert the Date into Gregorian Date format.
				     */
				    else if("dateTime".equals(type))
				    {
				    	String timezone = "Z";
				    	try
				    	{
				    		String dateToUse = textUI;
				    		if(dateToUse.endsWith("Z"))
				    		{
				    			dateToUse = dateToUse.substring(0, dateToUse.length()-1);
				    			enteredDateTime = UiUtils.convertStringToAllDate(dateToUse, "yyyy-MM-dd'T'HH:mm:ss'Z'");
				    		}
				    		else 
				    		{
				    			// A value not ending in Z is taken to end in a six-character
				    			// offset. For example, 2011-01-25T10:00:00+06:00 splits into the
				    			// zone +06:00 and the part parsed without a zone. Shorter text
				    			// keeps the zone Z.
				    			if(dateToUse.length() >= 6)
				    			{
				    				timezone = dateToUse.substring(dateToUse.length()-6);
				    				dateToUse = dateToUse.substring(0, dateToUse.length()-6);
				    			}
				    			
				    			enteredDateTime = UiUtils.convertStringToAllDate(dateToUse, "yyyy-MM-dd'T'HH:mm:ss");
				    			
				    			if(UiUtils.isValidTimeZone(timezone) == false)
				    			{
				    				enteredDateTime = null;
				    				textSaved = textUI;
				    				validFormat = false;
				    			}
				    		}
				    	}
				    	catch(ParseException e)
				    	{
				    		enteredDateTime = null;
				    		validFormat = false;
				    	}
				    	
				    	if(enteredDateTime == null)
				    	{
				    		textSaved = textUI;
				    	}
				    	else
				    	{
				    		String enteredValueString = UiUtils.convertDateToGregorianString(enteredDateTime, "yyyy-MM-dd'T'HH:mm:ss");
				    		// The stored value is the reformatted date and time followed by the
				    		// zone text as typed, or Z when none was split off.
				    		enteredValueString = enteredValueString + timezone;
				    		textSaved = enteredValueString;
				    		
				    		if(validFormat == false)
			    			{
			    				setTextUIFromSaved("dateTime");
			    			}
				    	}		    	
				    }
			    	else
			    	{
			    		// Types other than date and dateTime are stored as typed.
			    		textSaved = textUI;
			    	}
			    	
			    	return;
			    }
		  	}
	 		});
	 	
	 	return text;
   }
	
	protected Button createButton(Composite parent)
	{
		popUpButton = new Button(parent, SWT.DOWN);
		popUpButton.setText("...");
		
		return popUpButton;
	}
	
	protected void focusLost()
	{
		// Focus moving to the button must not end the edit, otherwise the dialog could not open.
		if(popUpButton.isFocusControl() == true)
		{
			return;
		}
		super.focusLost();
	}
     
	protected void doSetFocus() {
		text.setFocus();
	}

	protected void updateContents(Object value) {
		super.updateContents(value);
		if (value != null)
		{
			Object item = getSelectedItem();
			boolean sameItem = false;
			if(previousItem != null)
			{
				sameItem = previousItem.equals(item);
			}
			// previousItem is how the other methods tell that the row changed; it is updated here
			// and by setPreviousItem. The same row shows the display text, while a new row shows
			// the incoming value.
			if(sameItem == false)
			{					
				previousItem = item;
			}
			if(sameItem && (textUI != null))
			{
				text.setText(textUI);
			}
			else
			{ 
				text.setText(value.toString());
			}
		}	
	}
  
	public void clearValue()
	{
		textUI = "";
		textSaved = "";
		// Set to null rather than "", unlike a row change; modifyText checks for null first.
		returnValue = null;
	}
	
	/**
	 * Keeps the last remembered item when nothing is selected or the button is not created yet, so
	 * it may return an earlier row's data.
	 */
	public Object getSelectedItem() 
	{
		
		if(tree != null)
		{
		
			TreeItem[] items = tree.getSelection();
			// remember the data of the first selected row
			if ((popUpButton != null) && (items != null) && (items.length > 0) && (items[0] != null))
			{
				viewerSelectdItem = items[0].getData();
			}
		}
		else if(table != null)
		{
			TableItem[] items = table.getSelection();
			// remember the data of the first selected row
			if ((popUpButton != null) && (items != null) && (items.length > 0) && (items[0] != null))
			{
				viewerSelectdItem = items[0].getData();
			}
		}
		return viewerSelectdItem;
	}
	
	public void setSelectedItem(Object item) 
	{
		this.viewerSelectdItem = item;
		
		if (item instanceof ExtendedDataElement)
		{
			ExtendedDataElement element = (ExtendedDataElement)item;		
			String type = element.getType();
			for (EditType editableType: EditType.values())
			{
				if (editableType.typeName.equals(type))
				{
					editType = editableType;
				}
			}
			// A missing value is set to "" so later toString calls on the row value don't meet
			// null.
			if(element.getValue() == null)
			{
				element.setValue("");
			}
		}
		else if (table != null) 
		{
			TableItem[] items = table.getSelection();
			/*
			 * pick the edit type from the selected row's data
			 */
			if ((popUpButton != null) && (items != null) && (items.length > 0) && (items[0] != null))
			{
				item = items[0].getData();
				if (item instanceof PredefinedData)
				{
					PredefinedData predefinedData = (PredefinedData) item;
					String type = predefinedData.getType();
					for (EditType editableType: EditType.values())
					{
						if (editableType.typeName.equals(type))
						{
							editType = editableType;
						}
					}
					if (predefinedData.getValue() == null)
					{
						predefinedData.setValue("");
					}
					return;
				}
				
				else if (item instanceof ContextData)
				{
					ContextData contextData = (ContextData) item;
					String type = contextData.getType();
					for (EditType editableType: EditType.values())
					{
						if (editableType.typeName.equals(type))
						{
							editType = editableType;
						}
					}
					if (contextData.getValue() == null)
					{
						contextData.setValue("");
					}
					return;
				}
			}
		}
	}
	
	public Object getPreviousItem() 
	{
		return previousItem;
	}
	
	public void setPreviousItem(Object item) 
	{
		this.previousItem = item;
	}
	
	
	/**
	 * Rebuilds textUI from textSaved for date and dateTime. Other types leave it unchanged, and
	 * unparseable text is shown as saved.
	 */
	public void setTextUIFromSaved(String type)
	{
		if("date".equals(type))
    	{
			Object[]  objects = UiUtils.parseStringToCalendarAndTimeZoneNoDefault(textSaved, "date", false);
			Calendar calendar = null;
			if(objects != null && objects[0] instanceof Calendar)
			{
				calendar = (Calendar)objects[0];
			}
			String timezoneId = null;
			
			if(calendar != null)
			{
				timezoneId = calendar.getTimeZone().getID();
				
				textUI = UiUtils.convertCalendarToString(calendar, "yyyy-MM-dd");
				// Same rule as for the dialog result: GMT is shown as Z, otherwise the
				// three-letter prefix is cut from an ID such as GMT-05:00, leaving -05:00.
				if (timezoneId != null)
				{
					if (timezoneId.equals("GMT"))
					{
						textUI = textUI + "Z";
					}
					else
					{
						textUI = textUI + timezoneId.substring(3);
					}
				}
				
			}
			else
			{
				//couldn't be parsed somehow
				textUI = textSaved;
			}
    	}
		else if("dateTime".equals(type))
		{
			Object[]  objects = UiUtils.parseStringToCalendarAndTimeZoneNoDefault(textSaved, "dateTime", false);
			Calendar calendar = null;
			if(objects != null && objects[0] instanceof Calendar)
			{
				calendar = (Calendar)objects[0];
			}
			String timezoneId = null;
			
			// Unlike the date branch, the zone comes from the parsed zone text rather than from
			// the calendar's own zone.
			if(objects != null && objects.length == 2)
			{
				timezoneId = (String)objects[1];
			}
			
			if(calendar != null)
			{
				textUI = UiUtils.convertCalendarToString(calendar, "yyyy-MM-dd'T'HH:mm:ss");
				
				if (timezoneId != null)
				{
					if (timezoneId.equals("GMT"))
					{
						textUI = textUI + "Z";
					}
					else
					{
						textUI = textUI + timezoneId.substring(3);
					}
				}
			}
			else
			{
				//couldn't be parsed somehow
				textUI = textSaved;
			}
		}
	}
	
	/**
	 * For anything but ExtendedDataElement the argument is ignored and the table's selected row is
	 * read. In a tree, other data yields null.
	 */
	public String getItemValue(Object item) 
	{
		String val = null;
		if (item instanceof ExtendedDataElement)
		{
			ExtendedDataElement element = (ExtendedDataElement)item;		
			val = element.getValue();
		}
		else if(table != null)
		{
			TableItem[] items = table.getSelection();
			/* read the value from the selected row's data */
			if((popUpButton != null) && (items != null) && (items.length > 0) && (items[0] != null))
			{
				item = items[0].getData();
				if(item instanceof PredefinedData)
				{
					val = ((PredefinedData)item).getValue();
				}
				else if(item instanceof ContextData)
				{
					val = ((ContextData)item).getValue();
				}
			}
		}
		return val;
	}
	
	/**
	 * Same lookup as getItemValue, returning the data type instead of the value.
	 */
	public String getItemType(Object item) 
	{
		String val = null;
		if (item instanceof ExtendedDataElement)
		{
			ExtendedDataElement element = (ExtendedDataElement)item;		
			val = element.getType();//get the Data type
		}
		else if(table != null)
		{
			TableItem[] items = table.getSelection();
			/* read the type from the selected row's data */
			if((popUpButton != null) && (items != null) && (items.length > 0) && (items[0] != null))
			{
				item = items[0].getData();
				if(item instanceof PredefinedData)
				{
					val = ((PredefinedData)item).getType();
				}
				else if(item instanceof ContextData)
				{
					val = ((ContextData)item).getType();
				}
			}
		}
		return val;
	}

}
