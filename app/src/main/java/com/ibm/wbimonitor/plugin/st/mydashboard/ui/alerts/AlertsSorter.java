package com.ibm.wbimonitor.plugin.st.mydashboard.ui.alerts;

import com.ibm.wbimonitor.plugin.st.mydashboard.model.alerts.Alert;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * AlertsSorter.java
 * 
 * The sorter for the alerts table
 * 
 */
public class AlertsSorter extends ViewerSorter {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2008."; //$NON-NLS-1$

	// Positive and negative keys for sorting asc / desc purposes
	public static final int SORT_FIELD_TIMESTAMP = 2;
	public static final int SORT_FIELD_SUBJECT = 4;
	public static final int SORT_FIELD_ID = 6;
	public static final int SORT_FIELD_ACKNOWLEDGED = 8;
	public static final int SORT_FIELD_CONTEXT_ID = 10;
	public static final int SORT_FIELD_MODEL_ID = 12;
	public static final int SORT_FIELD_INSTANCE_ID = 14;
	
	/**
	 * propertyIndex holds a SORT_FIELD value, and sortOrder is 1 for ascending or -1 for
	 * descending.
	 */
	private int propertyIndex;
	private int sortOrder = 1;

	public AlertsSorter(String sortByString) {
		// An unmatched string leaves propertyIndex at 0, which compare and getSortField both treat
		// as timestamp. This constructor always sorts descending.
		if("Acknowledged".equals(sortByString))
			this.propertyIndex = SORT_FIELD_ACKNOWLEDGED;
		else if("ID".equals(sortByString))
			this.propertyIndex = SORT_FIELD_ID;
		else if("Context ID".equals(sortByString))
			this.propertyIndex = SORT_FIELD_CONTEXT_ID;
		else if("Instance ID".equals(sortByString))
			this.propertyIndex = SORT_FIELD_INSTANCE_ID;
		else if("Model ID".equals(sortByString))
			this.propertyIndex = SORT_FIELD_MODEL_ID;
		else if("Subject".equals(sortByString))
			this.propertyIndex = SORT_FIELD_SUBJECT;
		else if("Creation Timestamp".equals(sortByString))
			this.propertyIndex = SORT_FIELD_TIMESTAMP;
		//default for no-selection:
		//timestamp
		this.sortOrder = -1;
	}

	/**
	 * Descending by default.
	 */
	public AlertsSorter(int sortBy) {
		this.propertyIndex = sortBy;
		this.sortOrder = -1;
	}

	public AlertsSorter(int sortBy, int sortOrder) {
		this.propertyIndex = sortBy;
		this.sortOrder = sortOrder;
	}

	/**
	 * Sets the sort order
	 * 
	 * @param sortOrder
	 *            The sort order. Currently this is 1 for asc and -1 for desc.
	 */
	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	/**
	 * Both elements must be Alert instances or the casts throw ClassCastException.
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		Alert ai1 = (Alert) e1;
		Alert ai2 = (Alert) e2;

		int val = 0;

		switch (propertyIndex) {
		case SORT_FIELD_TIMESTAMP:
		default:
			// use the timestamp
			Long diff = ai1.getTimestamp() - ai2.getTimestamp();
			// Only the sign of the difference is kept, so val is -1, 0 or 1.
			if (diff < 0) {
				val = -1;
			} else if (diff > 0) {
				val = 1;
			} else {
				val = 0;
			}
			break;
		case SORT_FIELD_SUBJECT:
			val = ai1.getSubject().compareTo(ai2.getSubject());
			break;
		case SORT_FIELD_ID:
			val = ai1.getAlertId().compareTo(ai2.getAlertId());
			break;
		case SORT_FIELD_ACKNOWLEDGED:
			// In ascending order, acknowledged alerts come before unacknowledged ones.
			if(ai1.isAcknowledged() == ai2.isAcknowledged())
				val = 0;
			else if(ai1.isAcknowledged() && !ai2.isAcknowledged())
				val = -1;
			else
				val = 1;
			break;
		case SORT_FIELD_CONTEXT_ID:
			val = ai1.getContextId().compareTo(ai2.getContextId());			
			break;
		case SORT_FIELD_MODEL_ID:
			val = ai1.getModelId().compareTo(ai2.getModelId());			
			break;
		case SORT_FIELD_INSTANCE_ID:
			val = ai1.getInstanceId().compareTo(ai2.getInstanceId());			
			break;
		}
		// A sortOrder of -1 reverses every comparison result.
		val *= sortOrder;
		return val;
	}
	
	/**
	 * Inverts the sort order (valid values are 1 for asc and -1 for desc)
	 */
	public void invertSortOrder() {
		sortOrder *= -1;
	}
	
	public int getSortKey() {
		// Packs the field and the direction into one int. For example, Subject descending gives 4
		// * -1 = -4. getSortField and getSortOrder unpack it.
		return (this.propertyIndex * this.sortOrder);
	}
	
	
	/**
	 * static method to convert a sortkey int to the list name alert field name 
	 * @param sortkey
	 * @return
	 */
	public static String getSortField(int sortkey) {
		// Drops the sign so only the field is left: -4 becomes 4, which maps to "Subject".
		if(sortkey < 0)
			sortkey *= -1;
		String val = "";
		switch (sortkey) {
		case SORT_FIELD_TIMESTAMP:
		default:
			// Unknown keys fall through to the timestamp name as well.
			val = "Creation Timestamp Localized";
			break;
		case SORT_FIELD_SUBJECT:
			val = "Subject";
			break;
		case SORT_FIELD_ID:
			val = "ID";
			break;
		case SORT_FIELD_ACKNOWLEDGED:
			val = "Acknowledged";
			break;
		case SORT_FIELD_CONTEXT_ID:
			val = "Context ID";
			break;
		case SORT_FIELD_MODEL_ID:
			val = "Model ID";
			break;
		case SORT_FIELD_INSTANCE_ID:
			val = "Instance ID";
			break;
		}
		return val;
	}

	/**
	 * static method to convert a sortkey int to the list name alert sorder name
	 * @param sortkey
	 * @return
	 */
	public static String getSortOrder(int sortkey) {
		// A key of 0 counts as ascending.
		return ((sortkey < 0) ? "desc" : "asc");
	}

}
