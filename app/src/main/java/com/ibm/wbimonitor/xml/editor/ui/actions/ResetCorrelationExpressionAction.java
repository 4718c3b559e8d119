package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * An action to reset the correlation expression for an Inbound Event.
 * 
 */
public class ResetCorrelationExpressionAction extends ResetApplicationAction {
	public static final String COPYRIGHT = "Copyright Example Corporation 2010."; //$NON-NLS-1$

	/*
	 * Create the reset action for a particular inbound event.
	 */
	public ResetCorrelationExpressionAction(InboundEventType monElement, int type, ExpressionSpecificationType action, String oldValue, String newValue)
	{
		super(monElement, type, action, oldValue, newValue);
	}

	/**
	 * Builds the description from the action type: 0 add, 1 remove, 2 modify. Any other type
	 * leaves it empty. Always returns false.
	 */
	@Override
	public boolean prepareAction() {
		String actionDescription = ""; //$NON-NLS-1$
		switch (getActionType())
		{
		case 0: // add
			// The add and remove cases cast the value to String, so a value of another type fails
			// here.
			actionDescription = Messages.getString("ResetApplicationAction_AddCorrelationPredicate", new String[] {(String) getNewValue()}); //$NON-NLS-1$
			break;

		case 1: // remove
			actionDescription = Messages.getString("ResetApplicationAction_RemoveCorrelationPredicate", new String[] {(String) getOldValue()}); //$NON-NLS-1$
			break;

		case 2: // modify
			actionDescription = Messages.getString("ResetApplicationAction_ModifyCorrelationPredicate", new String[] {getModifyPart()}); //$NON-NLS-1$
			break;

		default:
			// Do nothing
			break;
		}

		setDescription(actionDescription);
		return false;
	}

	/**
	 * Get the parameters that were part of a modification.
	 * The parameters are put into a string of the form
	 * 	pname1 = value1 and ... pnameN = valueN
	 * 
	 * @return A string containing the changed parameters, or the new value if there are none.
	 */
	protected String getModifyPart()
	{
		String modifyPart = ""; //$NON-NLS-1$

		List diffList = null;
		// The diff is computed only when both values are Strings. Otherwise, or when the diff
		// yields nothing, the new value itself is shown.
		if (getOldValue() instanceof String && getNewValue() instanceof String)
		{
			diffList = compareOldNewExpressions((String)getOldValue(), (String)getNewValue());
		}

		if (diffList != null)
		{
			for (int i=0; i<diffList.size();i++)
			{
				String diffExpr = (String) diffList.get(i);

				// We want to simplify things by just removing everything up to and including
				// the last /.  EXCEPT if there is a /  at the end!
				int idx = diffExpr.indexOf(" = "); //$NON-NLS-1$
				// Only slashes before " = " count, so "a/b/c = 5" becomes "c = 5" while "p = a/b"
				// stays whole. Entries without " = " are kept as they are.
				if (idx != -1 && diffExpr.length() > idx)
				{
					idx = diffExpr.substring(0,idx).lastIndexOf("/"); //$NON-NLS-1$
					if (idx != -1 && idx < diffExpr.length()-1)
					{
						diffExpr = diffExpr.substring(idx+1);
					}
				}

				modifyPart += diffExpr;
				// Entries are joined with " and ", with none after the last.
				if (i < diffList.size()-1)
				{
					modifyPart += " and "; //$NON-NLS-1$
				}
			}
		}

		if ("".equals(modifyPart)) //$NON-NLS-1$
			modifyPart = (String) getNewValue();

		return modifyPart;
	}

	@Override
	public void executeAction(IProgressMonitor monitor) {
		ExpressionSpecificationType action = (ExpressionSpecificationType) getActionObject();
		InboundEventType monElement = (InboundEventType) getMonElement();
		String newValue = (String)getNewValue();

		// A null new value clears the expression to an empty string but keeps the predicate. With
		// no predicate present, nothing changes.
		if (monElement != null)
		{
			if (newValue != null)
			{
				if (action == null)
				{
					// If there isn't a correlation predicate, create one
					action = MmFactory.eINSTANCE.createExpressionSpecificationType();
					// The new predicate is attached to the event before its expression is set.
					monElement.setCorrelationPredicate(action);
				}

				action.setExpression(newValue);
			}
			else
			{
				if (action != null)
				{
					action.setExpression(""); //$NON-NLS-1$
				}
			}
		}
	}

}
