package com.ibm.wbimonitor.ute.itc.table;

/**
 * Entry value of event parts table.
 */
public class EventPart {
	public final static String COPYRIGHT = "Copyright IBM Corporation 2011.";
	
	/**
	 * Row of the event parts table: a part's id, name, type, path and its XPath entries.
	 */
	private String partId;

	private String partName;

	private String partType;

	private String partPath;

	private EventPartPath[] eventPartPaths;

	public EventPart(
		String partId,
		String partName,
		String partType,
		String partPath,
		EventPartPath[] eventPartPaths) {
		this.partId = partId;
		this.partName = partName;
		this.partType = partType;
		this.partPath = partPath;
		this.eventPartPaths = eventPartPaths;
	}

	/**
	 *Copy constructor. Creates a deep copy of that.
	 * @param that the EventPart to copy
	 */
	public EventPart( EventPart that )
	{
		// Strings are immutable, so sharing them keeps the copy independent.
		this.partId = that.partId;
		this.partName = that.partName;
		this.partType = that.partType;
		this.partPath = that.partPath;
		// Each path is copied through its own copy constructor, so edited values in the copy do
		// not reach the original. that.eventPartPaths must not be null.
		this.eventPartPaths = new EventPartPath[ that.eventPartPaths.length ];
		for ( int i=0; i<that.eventPartPaths.length; i++ )
			this.eventPartPaths[i] = new EventPartPath( that.eventPartPaths[i] );
	}

	public String getPartId() {
		return partId;
	}

	public void setPartId(String partId) {
		this.partId = partId;
	}

	/**
	 * @return Returns the partName.
	 */
	public String getPartName() {
		return partName;
	}

	/**
	 * Sets the partName field.
	 */
	public void setPartName(String partName) {
		this.partName = partName;
	}

	/**
	 * @return Returns the partPath.
	 */
	public String getPartPath() {
		return partPath;
	}

	/**
	 * Sets the partPath field.
	 */
	public void setPartPath(String partPath) {
		this.partPath = partPath;
	}

	/**
	 * @return Returns the partType.
	 */
	public String getPartType() {
		return partType;
	}

	/**
	 * Sets the partType field.
	 */
	public void setPartType(String partType) {
		this.partType = partType;
	}

	public EventPartPath[] getEventPartPaths() {
		// Returns the internal array, not a copy.
		return eventPartPaths;
	}

	public void setEventPartPaths(EventPartPath[] eventPartPaths) {
		// Stores the given array reference without copying it.
		this.eventPartPaths = eventPartPaths;
	}
}
