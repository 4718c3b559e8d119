package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * An action to reset the filter criteria for an Inbound Event.
 * 
 */
public class ResetIdentitySpecificationAction extends ResetApplicationAction {
	public static final String COPYRIGHT = "Copyright Example Corporation 2010."; //$NON-NLS-1$

	/*
	 * Create the reset action for a particular inbound event.
	 */
	public ResetIdentitySpecificationAction(InboundEventType monElement, int type, ExpressionSpecificationType action, String oldValue,
			String newValue) {
		super(monElement, type, action, oldValue, newValue);
	}

	/*
	 * The arguments to the filter have changed.  Use the new arguments to build 
	 * a description of the action.
	 */
	@Override
	public boolean prepareAction() {
		// Types 0, 1 and 2 give add, remove and modify filter descriptions. Any other type leaves
		// it empty. Always returns false.
		String actionDescription = ""; //$NON-NLS-1$
		switch (getActionType()) {
		case 0: // add
			// Add and remove cast the value to String, so a value of another type fails here.
			actionDescription = Messages.getString("ResetApplicationAction_AddFilterCondition", new String[] { (String) getNewValue() }); //$NON-NLS-1$
			break;

		case 1: // remove
			actionDescription = Messages.getString("ResetApplicationAction_RemoveFilterCondition", new String[] { (String) getOldValue() }); //$NON-NLS-1$
			break;

		case 2: // modify
			String modifyPart = ""; //$NON-NLS-1$

			List diffList = null;
			if (getOldValue() instanceof String && getNewValue() instanceof String) {
				diffList = compareOldNewExpressions((String) getOldValue(), (String) getNewValue());
			}

			if (diffList != null) {
				for (int i = 0; i < diffList.size(); i++) {
					String diffExpr = (String) diffList.get(i);

					// We want to simplify things by just removing everything up to and including
					// the last /.  EXCEPT if there is a /  at the end!
					int idx = diffExpr.indexOf(" = "); //$NON-NLS-1$
					// Only slashes before " = " count, so "a/b/c = 5" shows as "c = 5" and "p =
					// a/b" stays whole. Several diffs are joined with " and ".
					if (idx != -1 && diffExpr.length() > idx) {
						idx = diffExpr.substring(0, idx).lastIndexOf("/"); //$NON-NLS-1$
						if (idx != -1 && idx < diffExpr.length() - 1) {
							diffExpr = diffExpr.substring(idx + 1);
						}
					}

					modifyPart += diffExpr;
					if (i < diffList.size() - 1) {
						modifyPart += " and "; //$NON-NLS-1$
					}
				}
			}

			// With no diff, or when either value is not a String, the new value itself is shown.
			if ("".equals(modifyPart)) //$NON-NLS-1$
				modifyPart = (String) getNewValue();

			actionDescription = Messages.getString("ResetApplicationAction_ModifyFilterCondition", new String[] { modifyPart }); //$NON-NLS-1$
			
			break;
		default:
			// No action
		}
		setDescription(actionDescription);
		return false;
	}

	@Override
	public void executeAction(IProgressMonitor monitor) {
		ExpressionSpecificationType action = (ExpressionSpecificationType) getActionObject();
		InboundEventType monElement = (InboundEventType) getMonElement();
		String newValue = (String) getNewValue();

		if (monElement != null) {
			// A null new value empties the expression but keeps the filter object. With no filter
			// present nothing changes.
			if (newValue != null) {
				if (action == null) {
					// If there isn't a filter, create one
					action = MmFactory.eINSTANCE.createExpressionSpecificationType();
					// The new filter is attached to the event before its expression is set.
					monElement.setFilter(action);
				}

				action.setExpression(newValue);
			} else {
				if (action != null) {
					action.setExpression(""); //$NON-NLS-1$
				}
			}
		}
	}

}
