package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.compare.mad.notification.action.Action;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Describes one add, remove or modify change on a monitoring element. The description is set from
 * the action type at construction.
 */
public class ResetApplicationAction extends Action
{

    public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2013.";

	/**
	 * The various constants which define the action type
	 */
	public enum ACTION_TYPE_CONSTANTS {
		/**
		 * These mirror the int constants ADD=0, REMOVE=1 and MODIFY=2, which are what fActionType
		 * holds and what the switch tests.
		 */
		ADD, REMOVE, MODIFY
	}
    

    /** actions available for modification of an attribute */
	public static final int ADD = 0;           // add attribute

	/** actions available for modification of an attribute */
	public static final int REMOVE = 1;     // remove attribute

	/** actions available for modification of an attribute */
	public static final int MODIFY = 2;     // modify value of attribute

	/** Monitoring element to modify */
	protected NamedElementType fMonElement;

	/** actual action		 */
	protected int fActionType;

	/** action object		 */
	protected EObject fActionObject;

	/** possible old value before (e.g. the removing or the modification */
	protected Object fOldValue;
	/** possible new value after (e.g. the adding or the modification */
	protected Object fNewValue;

	public ResetApplicationAction(NamedElementType monElement, int actionType,
			EObject actionObject, Object oldValue, Object newValue) {

		// not made from a change handler's notification
		super(null, (org.eclipse.emf.common.notify.Notification) null);

		setMonElement(monElement);
		setActionType(actionType);
		setActionObject(actionObject);
		setOldValue(oldValue);
		setNewValue(newValue);

		// Called after every field is set, because it reads the action type.
		prepareAction();
		
	}

	public boolean prepareAction() 
	{
		String actionDescription = "";
		
		// Any type other than 0, 1 or 2 leaves the description empty. The method always returns
		// false.
		switch (getActionType()) {
		
		case ADD:
			actionDescription = Messages.getString("ResetApplicationAction_Add");
			break;
		case REMOVE:
			actionDescription = Messages.getString("ResetApplicationAction_Remove");
			break;
		case MODIFY:
			actionDescription = Messages.getString("ResetApplicationAction_Modify");
			break;
		}
		
		this.setDescription(actionDescription);
		
		return false;
	}

	public void executeAction(IProgressMonitor progressMonitor)
	{
	}


	public NamedElementType getMonElement() {
		return fMonElement;
	}

	public void setMonElement(NamedElementType fMonElement) {
		this.fMonElement = fMonElement;
	}

	public int getActionType() {
		return fActionType;
	}

	public void setActionType(int fActionType) {
		this.fActionType = fActionType;
	}

	public EObject getActionObject() {
		return fActionObject;
	}

	public void setActionObject(EObject fActionObject) {
		this.fActionObject = fActionObject;
	}

	public Object getOldValue() {
		return fOldValue;
	}

	public void setOldValue(Object fOldValue) {
		this.fOldValue = fOldValue;
	}

	public Object getNewValue() {
		return fNewValue;
	}

	public void setNewValue(Object fNewValue) {
		this.fNewValue = fNewValue;
	}


    /**
     * Compare the old and new value of Expressions.
     * 
     * @param sOldExp
     * @param sNewExp
     * 
     * @return a List of the parts of sNewExp that are not in sOldExp
     */
    public static List<String> compareOldNewExpressions(String sOldExp, String sNewExp) {
        // Returns only the parts present in the new expression, matched by exact string equality.
        // Example: old "a and b", new "b and c" gives ["c"].
        List<String> oldParts = constructStringParts(sOldExp);
        List<String> newParts = constructStringParts(sNewExp);

        List<String> removeParts = new Vector<String> ();
        List<String> addParts = new Vector<String> ();

        // Find parts that only exists in old
        for (String sOldPart: oldParts) {
            boolean bNotFound = true;
            for (String sNewPart: newParts) {
                if (sOldPart.equals(sNewPart) == true) {
                    bNotFound = false;
                    break;
                }
            }
            if (bNotFound) {
                removeParts.add(sOldPart);
            }
        }

        // Find parts that only exists in new
        for (String sNewPart: newParts) {
            boolean bNotFound = true;
            for (String sOldPart: oldParts) {
                if (sNewPart.equals(sOldPart) == true) {
                    bNotFound = false;
                    break;
                }
            }
            if (bNotFound) {
                addParts.add(sNewPart);
            }
        }

        return addParts;
    }

	/**
	 * Splits on the literal, case-sensitive " and ", keeping the spaces inside each part. Example:
	 * "x > 1 and y < 2" gives ["x > 1", "y < 2"]. Empty parts are dropped, so "a and  and b" gives
	 * ["a", "b"]. A null input throws.
	 */
	public static List<String> constructStringParts (String sInput) {
		List<String> stringParts = new Vector<String> ();

		String sCurrentString = sInput;

		int iStartIndex = sCurrentString.indexOf(" and ");
		while (iStartIndex >= 0) {
			// Add the first part if not empty
			String sFirstPart = sCurrentString.substring(0, iStartIndex);
			if ("".equals(sFirstPart) == false) {
				stringParts.add(sFirstPart);
			}

			// 5 is the length of " and ". When the separator ends the string, the remainder
			// becomes empty and no trailing part is added.
			if (sCurrentString.length() > (iStartIndex + 5)) {
				// Keep processing the string
				sCurrentString = sCurrentString.substring(iStartIndex + 5);
			} else {
				// Reached the last item.
				sCurrentString = "";
			}
			iStartIndex = sCurrentString.indexOf(" and ");
		}
		// Last part
		if ("".equals(sCurrentString) == false) {
			stringParts.add(sCurrentString);
		}

		return stringParts;
	}
}
