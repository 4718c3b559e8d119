package com.ibm.wbimonitor.plugin.st.mydashboard.model.instances;

import java.util.ArrayList;
import java.util.List;

/** This class represents a model instance.
 * 
 *
 */
public class MonitorContext
{
	public final static String COPYRIGHT = "Copyright Example Vendor 2008.";

	//
	//  Attributes
	//
	private String mcid;
	private String displayName;
	private List childMCs = new ArrayList();
	private boolean diagramExists = false;
	private String cubeName;
	
	/**
	 * @return Returns the childMCs.
	 */
	public List getChildMCs() 
	{
		return childMCs;
	}

	/**
	 * @param childMCs The childMCs to set.
	 */
	public void setChildMCs(List childMCs) 
	{
		// The list is kept as given. Passing null makes later addChildMC and removeChildMC calls
		// throw NullPointerException.
		this.childMCs = childMCs;
	}

	/**
	 * @param value
	 */
	public void addChildMC(MonitorContext value)
	{
		childMCs.add(value);
	}

	/**
	 * @param value
	 */
	public void removeChildMC(MonitorContext value)
	{
		// Goes through equals, so the first child with the same MCID is removed.
		childMCs.remove(value);
	}
	
	/**
	 * @return Returns the cubeName.
	 */
	public String getCubeName() 
	{
		return cubeName;
	}
	
	/**
	 * @param cubeName The cubeName to set.
	 */
	public void setCubeName(String cubeName) 
	{
		this.cubeName = cubeName;
	}
	
	/**
	 * @return Returns the diagramExists.
	 */
	public boolean diagramExists() 
	{
		return diagramExists;
	}
	/**
	 * @param diagramExists The diagramExists to set.
	 */
	public void setDiagramExists(boolean diagramExists) 
	{
		this.diagramExists = diagramExists;
	}
	
	/**
	 * @return Returns the displayName.
	 */
	public String getDisplayName() 
	{
		return displayName;
	}
	/**
	 * @param displayName The displayName to set.
	 */
	public void setDisplayName(String displayName) 
	{
		this.displayName = displayName;
	}
	
	/**
	 * @return Returns the mcid.
	 */
	public String getMCID() 
	{
		return mcid;
	}
	/**
	 * @param mcid The mcid to set.
	 */
	public void setMCID(String mcid) 
	{
		this.mcid = mcid;
	}
	
	/**
	 * Equality based on MCID.
	 * 
	 * @param o
	 *            Object to be used in the equality test
	 * 
	 * @return boolean, true if the objects are equal
	 */
	public boolean equals(Object o)
	{
		boolean val = false;
		try
		{
			// Equality uses only the MCID. Since mcid starts as null, an object whose MCID was
			// never set throws here and the catch returns false.
			val = this.getMCID().equals(((MonitorContext) o).getMCID());
		}
		catch ( Exception e )
		{
			val = false;
		}
		
		return val;
	}

	/**
	 * Hash code based on MCID, consistent with equals.
	 * 
	 * @return int, the hash code
	 */
	public int hashCode()
	{
		return getMCID() == null ? 0 : getMCID().hashCode();
	}
 
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("{Display Name:").append(getDisplayName())
			.append(", MCID:").append(getMCID())
			.append(", Child MCs:").append(getChildMCs())
			.append(", Diagram Exists:").append(diagramExists())
			.append(", Cube Name:").append(getCubeName())
			.append("}");
		return sb.toString();
	}

}
