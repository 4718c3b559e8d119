package com.ibm.wbimonitor.dashboard.client.model;

/**
 * Basic measurement identified by a numeric id, with a name, a byte type and a size.
 */
public class Metric
{
	public static final String COPYRIGHT = "Licensed Material - " 
                                            + "Property of Sample Vendor 5724-M24 " 
											+ "(c) Copyright Sample Vendor 2005. " 
											+ "All rights reserved.  US " 
											+ "Government Users Restricted " 
											+ "Rights - Use, duplication or " 
											+ "disclosure restricted by GSA " 
											+ "ADP Schedule Contract with Sample" 
											+ " Vendor.";
	protected long id;
	protected String name;
	protected byte type;
	protected long size;
	/**
	 * False after construction; only setHasIndex changes it.
	 */
	protected boolean fHasIndex;
	/**
	 * Null until setMonitoringContext is called, since the constructor does not set it.
	 */
	protected MonitoringContext monitoringContext;

	public Metric(long id, String name, byte type, long size)
	{
		this.setId(id);
		this.setName(name);
		this.setType(type);
		this.setSize(size);
		fHasIndex = false ;
	}
	

	
	/**
	 * @return Returns the id.
	 */
	public long getId() 
	{
		return id;
	}
	/**
	 * @return Returns the name.
	 */
	public String getName()
	{
		return name;
	}
	/**
	 * @return Returns the size.
	 */
	public long getSize() 
	{
		return size;
	}
	/**
	 * @return Returns the type.
	 */
	public byte getType() 
	{
		return type;
	}
	/**
	 * @param id The id to set.
	 */
	public void setId(long id) 
	{
		this.id = id;
	}
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) 
	{
		this.name = name;
	}
	/**
	 * @param size The size to set.
	 */
	public void setSize(long size) 
	{
		this.size = size;
	}
	/**
	 * @param type The type to set.
	 */
	public void setType(byte type) 
	{
		this.type = type;
	}

	
    public void setHasIndex(boolean pHasIndex) {
      this.fHasIndex = pHasIndex ;
    }
    
    public boolean hasIndex() {
      return fHasIndex;
    }
    
    public MonitoringContext getMonitoringContext()
	{
		return monitoringContext;
	}


	public void setMonitoringContext(MonitoringContext monitoringContext)
	{
		this.monitoringContext = monitoringContext;
	}
	
	public String toString()
	{
		// Fields are joined with '#'. For example, id 42, name "Revenue", type 3 and size 1 give
		// "42#Revenue#3#1"; the byte type prints as a number and a null name as "null".
		StringBuffer str = new StringBuffer();
		str.append(id).append("#").append(name).append("#").append(type).append("#").append(size);
		return str.toString();
	}
}
