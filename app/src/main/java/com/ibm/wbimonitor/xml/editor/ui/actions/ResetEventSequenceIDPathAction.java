package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * An action to reset the event sequence ID for an Inbound Event.
 * 
 */
public class ResetEventSequenceIDPathAction extends ResetApplicationAction {
	public static final String COPYRIGHT = "Copyright Example Corporation 2010."; //$NON-NLS-1$

	/*
	 * Create the reset action for a particular inbound event
	 */
	public ResetEventSequenceIDPathAction(InboundEventType monElement, int type, String oldValue, String newValue)
	{
		super(monElement, type, monElement, oldValue, newValue);
	}

	/**
	 * Types 0, 1 and 2 give add, remove and modify descriptions. Any other type leaves it empty.
	 * Always returns false.
	 */
	@Override
	public boolean prepareAction() {
		String actionDescription = ""; //$NON-NLS-1$
		switch (getActionType())
		{
		case 0: // add
			actionDescription = Messages.getString("ResetApplicationAction_AddEventSeqIDPath", new String[] {(String) getNewValue()}); //$NON-NLS-1$
			break;

		case 1: // remove
			actionDescription = Messages.getString("ResetApplicationAction_RemoveEventSeqIDPath", new String[] {(String) getOldValue()}); //$NON-NLS-1$
			break;

		case 2: // modify
			String modifyPart = ""; //$NON-NLS-1$

			List diffList = null;
			// Modify lists only the differing parts. Each diff is trimmed to the text after the
			// last slash before " = ", so "a/b/c = 5" becomes "c = 5", and diffs are joined with "
			// and ". With no diff or non-String values the new value is shown.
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
					if (idx != -1 && diffExpr.length() > idx)
					{
						idx = diffExpr.substring(0,idx).lastIndexOf("/"); //$NON-NLS-1$
						if (idx != -1 && idx < diffExpr.length()-1)
						{
							diffExpr = diffExpr.substring(idx+1);
						}
					}

					modifyPart += diffExpr;
					if (i < diffList.size()-1)
					{
						modifyPart += " and "; //$NON-NLS-1$
					}
				}
			}

			if ("".equals(modifyPart)) //$NON-NLS-1$
				modifyPart = (String) getNewValue();

			actionDescription = Messages.getString("ResetApplicationAction_ModifyEventSeqIDPath", new String[] {modifyPart}); //$NON-NLS-1$
			break;

		default:
			// Do nothing
			break;
		}

		setDescription(actionDescription);
		return false;
	}

	@Override
	public void executeAction(IProgressMonitor monitor) {
		InboundEventType monElement = (InboundEventType) getMonElement();
		String newValue = (String)getNewValue();

		// Nothing changes when there is no monitored element.
		if (monElement != null)
		{
			// The value can be null or empty!
			if (newValue == null || "".equals(newValue)) //$NON-NLS-1$
				monElement.setEventSequenceIDPath(""); //$NON-NLS-1$
			else
				monElement.setEventSequenceIDPath(newValue);
		}
	}

}
