package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.kpi;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.EditableDialogCellEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.TextCellEditorDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Cell Editor which pops up a list or text dialog depending on the attribute type.
 */
public class MetricFilterValuesCellEditor extends EditableDialogCellEditor {

	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2009.";
	
	private BeFormToolkit toolkit;
	/** Boolean indicating whether we want to bring up the list dialog, or the text dialog */
	private boolean isList;
	/** The dialog to use for collecting the list values */
	private TitleAreaDialog dialog;
	/** The <code>ExpressionSpecificationType</code> model representation for the list of values */
	private List<ExpressionSpecificationType> valueList = new ArrayList<ExpressionSpecificationType>();
	/** String representation of the original value */
	private String origTextValue;
	/** Boolean to indicate if the values are of type String or not. */
	private boolean isString = false;

	public MetricFilterValuesCellEditor(BeFormToolkit toolkit, Composite parent, StructuredViewer viewer, int style) {
		super(toolkit, parent, viewer, style);
		this.toolkit = toolkit;
	}

	/**
	 * Pops up the <code>MetricFilterValueCellEditorDialog</code> dialog if the values are of type List, 
	 * or the <code>TextCellEditorDialog</code> dialog if the values are of type String.
	 * 
	 * @see com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.EditableDialogCellEditor#openDialogBox(Control)
	 */
	@Override
	protected Object openDialogBox(Control cellEditorWindow) {
		activate();
		if (isList) {
			dialog = new MetricFilterValueCellEditorDialog(cellEditorWindow.getShell(), toolkit);
			// If opening dialog again after previously setting value, then pre-fill the dialog with the selections.
			if (getValue() != null) {
				// The dialog gets copies with outer quotes removed and doubled quotes collapsed,
				// so 'it''s' shows as it's.
				List<ExpressionSpecificationType> uiList = reformatListForUI(this.valueList);
				((MetricFilterValueCellEditorDialog)this.dialog).setMetricFilterValues(uiList);
			}
			// This will bring up the dialog, and block until it is closed.
			int result = dialog.open();
			if (result == Window.OK)
			{
				// Values are quoted and escaped again for the model before being returned.
				return reformatListForModel(((MetricFilterValueCellEditorDialog)this.dialog).getMetricFilterValues());
			}
		} else {
			this.dialog = new TextCellEditorDialog(cellEditorWindow.getShell(), toolkit);
			// The text dialog is pre-filled from the current field text, not from the model value.
			if (getValue() != null) {
				// pre-fill the dialog with the selections.
				((TextCellEditorDialog)this.dialog).setTextValue(getTextField().getText());
			}
			int result = dialog.open();
			if (result == Window.OK)
			{
				return ((TextCellEditorDialog)this.dialog).getTextValue();
			}
		}
		// Cancelling either dialog returns null.
		return null;
	}
	
	/**
	 * Format the list of value for UI
	 * @param v The List with each value as a single element in the list
	 * @return List<ExpressionSpecificationType> List of values with any quotes so they are displayed properly.
	 */
	private List<ExpressionSpecificationType> reformatListForUI(List<ExpressionSpecificationType> v)
	{
		List<ExpressionSpecificationType> list = new ArrayList<ExpressionSpecificationType>();
		String singleQuote = "\'";    //$NON-NLS-1$
		int quoteSize = singleQuote.length();
		// Each expression must be non-null. An outer pair of quotes is removed first, then each
		// doubled quote is collapsed. For example, 'it''s' becomes it''s; the pair at index 2
		// gives v2 = it' and tempValue = s, so the result is it's.
		for(ExpressionSpecificationType t : v) {
			String value = t.getExpression();
			//Start by removing beginning and ending quote
			if (value.startsWith(singleQuote) && value.endsWith(singleQuote) && value.length()>=quoteSize*2) {
				value = value.substring(quoteSize,value.length()-quoteSize);
			}
			//Now search for imbedded quotes and remove one of the back to back quotes
			String tempValue = value;
			String v2 = ""; //$NON-NLS-1$
			int index = tempValue.indexOf(singleQuote+singleQuote);
			while(index != -1 && !("").equals(tempValue))     //$NON-NLS-1$
			{
				//Normal case, has a character in front of quible, but there is still at least one character left after removing quible
				if (index>0 && index<tempValue.length()-quoteSize*2)
				{	
					//Primer has two characters
					v2+=tempValue.substring(0,index) + singleQuote;	
					tempValue=tempValue.substring(index+(quoteSize*2));
				//Case where double quote is at start of value.  Hard to tell if this begins a quible then or not.
				} else if (index==0) {
					// A pair at the very start loses only its first quote and is searched again,
					// so ''abc becomes 'abc.
					tempValue=tempValue.substring(quoteSize);
				} else if (index>=tempValue.length()-quoteSize*2) {
					//The double quible are in the last two character of the String
					v2 += tempValue.substring(0,index) + singleQuote;
					// A pair in the last two characters is collapsed to one quote, so ab'' becomes ab'.
					tempValue = "";   //$NON-NLS-1$
				}
				index = tempValue.indexOf(singleQuote+singleQuote);	
			}
			ExpressionSpecificationType newV = MmFactory.eINSTANCE.createExpressionSpecificationType();
			// Whatever follows the last collapsed pair is appended unchanged.
			newV.setExpression(v2+tempValue);
			list.add(newV);
		}
		return list;
	}
	
	/**
	 * Format the list of values for the model
	 * @param v The List with each value as a single element in the list
	 * @return List<ExpressionSpecificationType> List of values, quoted and escaped if the values are Strings.
	 */
	private List<ExpressionSpecificationType> reformatListForModel(List<ExpressionSpecificationType> v)
	{
		List<ExpressionSpecificationType> list = new ArrayList<ExpressionSpecificationType>();
		for(ExpressionSpecificationType t : v) {
			if (isString) {
				ExpressionSpecificationType value = MmFactory.eINSTANCE.createExpressionSpecificationType();
				String theValue = t.getExpression();
				StringBuffer sb = new StringBuffer();
				// Quotes other than the first and last character are doubled, so it's becomes
				// it''s before wrapping.
				for(int i=0; i<theValue.length(); i++)
				{
					char c = theValue.charAt(i);
					if (i>0 && i<theValue.length()-1 && c==("\'").charAt(0)) //$NON-NLS-1$
						sb.append("\'"); // escape internal quotes //$NON-NLS-1$
					sb.append(c);
				}
				// The empty check below must stay first so charAt(0) is never reached on an empty
				// string; an empty value is stored as ''. A value already starting and ending with
				// a quote is not wrapped again, so it's is stored as 'it''s'.
				theValue = sb.toString();
				//Add leading and ending single quotes if not already there
				if ( (theValue.equals("") || "\'".charAt(0)!=theValue.charAt(0) || "\'".charAt(0)!=theValue.charAt(theValue.length()-1)) && isString) //$NON-NLS-1$ //$NON-NLS-2$
					theValue = "\'" + theValue + "\'"; //$NON-NLS-1$ //$NON-NLS-2$
				value.setExpression(theValue);
				list.add(value);
			} else {
				// Non-string values are passed on as the same objects, unquoted.
				list.add(t);
			}
		}
		return list;
	}


	
	/**
	 * @see com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.EditableDialogCellEditor#updateContents(Object)
	 */
	@Override
	protected void updateContents(Object value) {
		if (value != null) {
			if (value instanceof List<?>) {
				// The list is rebuilt from new ExpressionSpecificationType objects, so later edits
				// to valueList do not touch the objects passed in.
				this.valueList.clear();
				for(ExpressionSpecificationType t : (List<ExpressionSpecificationType>)value) {
					ExpressionSpecificationType newE = MmFactory.eINSTANCE.createExpressionSpecificationType();
					newE.setExpression(t.getExpression());
					this.valueList.add(newE);
				}
				// The comma-joined text is the baseline that doGetValue compares the field
				// against.
				this.origTextValue = generateValueListString();

			} else if (value instanceof String) {
				this.origTextValue = (String)value;
			}
		}

		// A null or unrecognised value keeps the previous origTextValue, which is written back to
		// the field.
		if (origTextValue != null) {
			getTextField().setText(this.origTextValue);
		}
	}
	
	/**
	 * Generate a String representation of the model for display
	 * @return String representation of model valueList for display or copy to primer.
	 */
	private String generateValueListString() {
		//Convert valueList into a comma delimited String, with the values un-escaped (quibles unencoded)
		if (!this.valueList.isEmpty())
		{
			// First and last characters are copied unchanged. Inside them, a lone quote followed
			// by another character is doubled, while an existing pair stays as it is, so 'it's'
			// and 'it''s' both give 'it''s'. Commas inside a value are written as they are.
			StringBuffer sb = new StringBuffer();
			for(ExpressionSpecificationType t : this.valueList) {
				String value = t.getExpression();

				//Convert the string representation of the value to a non escaped format and add to a string buff for the entire list of values
				int quoted = 0;
				StringBuffer sb2 = new StringBuffer();
				for(int i=0; i<value.length(); i++)
				{
					char c = value.charAt(i);
					if (i>0 && i<value.length()-1) {
						if (c==("\'").charAt(0)) //$NON-NLS-1$ 
						{	//If have an open Quible already, that means it needs to be closed
							if (quoted!=0)
								quoted=0;
							else //If don't have an open quote, that means there is a new one
								quoted=1;
						} else if (quoted!=0) {
							//If expression contains back to back single quotes, that means it's an escaped
							sb2.append("\'"); //Already has one, so need to add escaped version to string. //$NON-NLS-1$
							quoted=0;
						}
					}
					sb2.append(c);
				}
				//Add to the string all the values for display
				sb.append(sb2 + ","); //$NON-NLS-1$
			}
			// Drops the trailing comma. The list is non-empty here, so sb always ends with one.
			String temp = sb.substring(0,sb.length()-1);
			return temp;
		}
		// An empty list gives an empty string.
		return ""; //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.EditableDialogCellEditor#doGetValue()
	 */
	@Override
	protected Object doGetValue() {
		String value = getTextField().getText();
		// BTW NOTES:
		//	 If string is a valid BE string, then an escaped single quote would be represented as 'abc''123'
		//   If string is a valid BE list, then all non-escaped single quotes would be represented as 'abc','123' and 'abc,123','1234'
		//   If string is a valid BE list, then all escaped single quotes would be represented as 'abc','123','abc''123'
		if (this.isList) {
			//If the String hasn't changed from the original, no need to reset the list.
			String temp = generateValueListString();
			// The field is parsed into a new list only when valueList still matches the original
			// text and the field was changed. In every other case the current valueList is
			// returned as it is.
			if (temp.equals(this.origTextValue) && !this.origTextValue.equals(value))
			{
				this.valueList = parseValueString2List(value);
			} else if (!temp.equals(this.origTextValue)) {
				return this.valueList;
			}
			return this.valueList;
		} else {
			// In text mode the raw field text is the value.
			return value;
		}
	}
	
	/** Preliminary list parser for String values passed in.  Does basic parsing of values 
	 * (i.e. values separated by "," or "','" for non String types
	 * and value separated by "'..','...'" if the type is a String).
	 * @param value Non-escaped list of values separated by commas. ex. "'it''s'" or "2340,2341" or "'2','3523','string'"
	 * @return List<ExpressionSpecificationType> List of values.
	 */
	private List<ExpressionSpecificationType> parseValueString2List(String value)
	{
		// Splits on every comma. The comma is skipped using the length of the quote delimiter,
		// which works because both are one character. For non-string values, 2340,2341 gives 2340
		// and 2341, 1,,2 gives an empty middle value, and a trailing comma adds no extra value.
		List<ExpressionSpecificationType> valueList = new ArrayList<ExpressionSpecificationType>();
		String valueDelimiter = "\'"; //$NON-NLS-1$
		int delimLen = valueDelimiter.length();
		String e = value;
		int index = e.indexOf(","); //No delimiter, just need to create an expression for the single value. //$NON-NLS-1$
		while (index!=-1 && !("").equals(e)) //$NON-NLS-1$
		{
			String expr = e.substring(0,index);
			//If NOT and list of String, then just add the expression to the list.
			if (!isString) {
				ExpressionSpecificationType t = MmFactory.eINSTANCE.createExpressionSpecificationType();
				t.setExpression(expr);
				valueList.add(t);
				if (e.length()>index+delimLen)
					e = e.substring(index+delimLen);
				else
					e = ""; //$NON-NLS-1$
			} else {
				//For String types, it's more difficult to just find the quibles because the value could be '\'' , i.e. one quibble
				int end=0;
				// A piece that opens a quote without closing it means the comma may belong to the
				// quoted value, as in 'a,b', so the text past the comma is looked at.
				if (expr.startsWith(valueDelimiter) && !expr.endsWith(valueDelimiter)) {
					//Indicates that the end delimiter is before the start delimiter. 
					if (expr.startsWith(valueDelimiter)) {
						String temp = e;
						//Expression could be represented like ',' where it's one quibble between ','.
						if (temp.length()>index+delimLen) 
							temp = temp.substring(index+delimLen);
						else
							temp = ""; //$NON-NLS-1$
						end = temp.indexOf(valueDelimiter);
						//Look ahead to see if the end is at the end of the String
						if (end==temp.length()-delimLen)
						{
							//Add surrounding single quotes
							if (e.length()>valueDelimiter.length()*2)
								temp = valueDelimiter + addQuote(e.substring(1,e.length()-1)) + valueDelimiter;
							else
								temp = e;
							ExpressionSpecificationType t = MmFactory.eINSTANCE.createExpressionSpecificationType();
							t.setExpression(temp);
							valueList.add(t);
							e = ""; //$NON-NLS-1$
						} else if (end<temp.length()-2 && ',' == temp.charAt(end+1)){ //Case where we know there is a separator and not the end of the list //$NON-NLS-1$
							expr = e.substring(0,index+delimLen+end+1);
							//Add surrounding single quotes
							if (expr.length()>valueDelimiter.length()*2)
								expr = valueDelimiter + addQuote(expr.substring(1,expr.length()-1)) + valueDelimiter;
							ExpressionSpecificationType t = MmFactory.eINSTANCE.createExpressionSpecificationType();
							t.setExpression(expr);
							valueList.add(t);
							e = e.substring(index+delimLen+end+2);
						} else {
							// No closing quote at the end or before a separator: the rest is one value.
							break;
						}
					}
				} else {
					ExpressionSpecificationType t = MmFactory.eINSTANCE.createExpressionSpecificationType();
					// A piece quoted on both sides keeps its quotes and has its inner quotes
					// escaped. One quoted on only one side, or just '', is stored as typed.
					if (expr.startsWith(valueDelimiter) || expr.endsWith(valueDelimiter)) {
						if (expr.startsWith(valueDelimiter) && expr.endsWith(valueDelimiter)&& expr.length()>valueDelimiter.length()*2) {
							String tempValue = addQuote(expr.substring(1,expr.length()-1));
							expr = valueDelimiter + tempValue + valueDelimiter;
						} 
					} else {
						// An unquoted string piece is escaped and wrapped, so it's becomes
						// 'it''s'.
						String quiblesAdded = addQuote(expr);
						expr = valueDelimiter + quiblesAdded + valueDelimiter;
					}
					t.setExpression(expr);
					valueList.add(t);
					if (e.length()>index+delimLen)
						e = e.substring(index+delimLen);
					else
						e = ""; //$NON-NLS-1$
				}
			}
			
			index = e.indexOf(","); //$NON-NLS-1$
		}
		//If there are any remaining characters, that means there is a single value left.
		if (!("").equals(e)) //$NON-NLS-1$
		{
			ExpressionSpecificationType t = MmFactory.eINSTANCE.createExpressionSpecificationType();
			// A string piece quoted on both sides has its inner quotes escaped; otherwise a piece
			// quoted on either side is kept as typed, and an unquoted string piece is escaped and wrapped.
			if (e.startsWith(valueDelimiter) || e.endsWith(valueDelimiter)) {
				if (isString && e.startsWith(valueDelimiter) && e.endsWith(valueDelimiter) && e.length()>valueDelimiter.length()*2)
					e = valueDelimiter + addQuote(e.substring(1,e.length()-1)) + valueDelimiter;
				t.setExpression(e);
			} else {
				if (isString)
					t.setExpression(valueDelimiter + addQuote(e) + valueDelimiter);
				else
					t.setExpression(e);
			}
			valueList.add(t);
		}
		return valueList;
	}
	
	/**
	 * Adds single quibbles to a string.  Assumes the indicator quibbles need to be added to the beginning
	 * and end of the string.
	 * @param expr The String to add single quotes to.  Expression need to be non-enclosed quotes
	 * @return String containing the expression with any internal quibbles converted to escaped quibbles
	 */
	private String addQuote(String expr) 
	{
		StringBuffer sb = new StringBuffer();
		int quoted = 0; //Indicates a quible has been seen.  If another quible is seen, it means it's escaped.
		// A quote followed by a non-quote character is doubled, while a pair is kept, so it's
		// becomes it''s and it''s is unchanged. A quote at the very end has no following character
		// and stays single. No outer quotes are added here.
		for(int i=0; i<expr.length(); i++)
		{
			char c = expr.charAt(i);
			if (c==("\'").charAt(0)) //$NON-NLS-1$ //Check if the character is a quible.
			{
				//If already quoted, then find found thwe end quible, so set back to zero
				if (quoted!=0) 
					quoted=0;
				else //If don't have a quote, then this is the first quible.
					quoted=1;
			} else if (quoted!=0) {
				sb.append("\'"); //Already has one, case where it's an escaped quible, so need to add one.
				quoted=0;
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Sets whether the value used by the cell editor is a list or not
	 * @param isList Boolean indicating whether the value used by the cell editor should be a list or a single value.
	 */
	public void setIsList(boolean isList) {
		this.isList = isList;
	}
	
	/**
	 * Sets whether the value used by the cell editor is a string or not
	 * @param isString Boolean indicating whether the value used by the cell editor needs to be 
	 * quoted (i.e. "'10'") when passed to the model which represents a String
	 */
	public void setIsString(boolean isString) {
		this.isString = isString;
	}


}
