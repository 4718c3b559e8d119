package com.ibm.wbimonitor.multimodule;

/**
 * This class defines a link between two milestones.
 * It has methods for returning the from milestone,
 * the to milestone,
 * and a mapping type.
 */
public class MilestoneMapping {

	public final static String COPYRIGHT = "Copyright Example Company 2012."; //$NON-NLS-1$

	/**
	 * Mapping type codes. NONE is -1; the others count up from 0.
	 */
	public static final int NONE = -1;
	public static final int LINEAR = 0;
	public static final int FANOUT = 1;
	public static final int FANIN = 2;
	
	private Milestone _fromMilestone = null;
	private Milestone _toMilestone = null;
	/**
	 * A new mapping starts at 0, which is LINEAR, not NONE.
	 */
	private int _mappingType = 0;

	/** 
	 * Milestone mapping constructor.
	 * @param from
	 *            - The milestone at the origin of the line.
	 * @param to
	 *            - The milestone at the forward end of the line.
	 */
	public MilestoneMapping(Milestone from, Milestone to) {
		super();
		assert (from != null);
		assert (to != null);

		_fromMilestone = from;
		_toMilestone = to;
	}

	/**
	 * True if the other MilestoneMapping has the same from and to milestones. It
	 * does not test milestone mapping type. 
	 * @param o - The other MilestoneMapping 
	 * @return True if this object's to and from milestones match those of the given object,
	 *  otherwise false.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof MilestoneMapping))
			return false;

		MilestoneMapping target = (MilestoneMapping) o;
		
		// From and to milestones must be the same.
		if (target.getFromMilestone().equals(getFromMilestone())
				&& target.getToMilestone().equals(getToMilestone()))
			return true;
		else
			return false;
	}

	/** 
	 * This gets the milestone at the origin of the mapping line.
	 * @return The origin.
	 */
	public Milestone getFromMilestone() {
		return _fromMilestone;
	}
	
	/**
	 * This gets the milestone at the forward end of the line.
	 * @return The far end.
	 */
	public Milestone getToMilestone() {
		return _toMilestone;
	}

	/**
	 * This gets the milestone mapping type.
	 * @return The mapping type.
	 */
	public int getMappingType() {
		return _mappingType;
	}
	
	/**
	 * This sets the milestone mapping type.
	 * @param type - The mapping type.
	 */
	public void setMappingType(int type) {
		// Any int is accepted; the value is not checked against the type constants.
		_mappingType = type;
	}
}
