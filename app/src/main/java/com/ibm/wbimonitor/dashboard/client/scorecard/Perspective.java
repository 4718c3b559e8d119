/*
 * Holds one scorecard perspective: its display name, id and description, the KPIs it contains and,
 * for predefined perspectives, a flag and an English name. Fields are read and changed directly
 * through getters and setters. PerController creates instances for new perspectives and renames
 * existing ones in place when editing.
 */
package com.ibm.wbimonitor.dashboard.client.scorecard;

import com.ibm.wbimonitor.dashboard.client.util.KpiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class Perspective implements Cloneable
{
	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 0000-X00 (c) Copyright Example Vendor Corp. All rights reserved.";
	private static Logger logger =Logger.getLogger(Perspective.class.getName(),"com.ibm.wbimonitor.dashboard.client.i18n.scorecard_message");
	//the list of KPI objects
	List fKpis = new ArrayList();
	
	/**
	 * PerController refuses perspective names containing either of these characters.
	 */
	private final String SEPARATOR_BETWEEN_KPIS="@";
	private final String SEPARATOR_BETWEEN_KPI_OWN_DATA="#";
	//perspective name;
	String fName = null;
	//perspective ID;
	String fId = null;
	//perspective description;
	String fDescription = "";
	//serialized string of KPIs
	String fSerializedKpis = "";
	// true if it is a predefined perspective
	boolean fIsPredefined = false;
	// English name of a predefined perspective
	String fPredefinedEnglishName = "";
	
	/**
	 * Leaves the description empty and the perspective not predefined.
	 */
	public Perspective(String n, String id)
	{
		fName = n;
		fId = id;
	}
	public Perspective(String n, String id, boolean isPredefined,String predefinedEnglishName)
	{
		fName = n;
		fId = id;
		fIsPredefined = isPredefined;
		fPredefinedEnglishName = predefinedEnglishName;
	}
	public Perspective (String n, String id, String des)
	{
		fName = n;
		fId = id;
		fDescription = des;
	}
	
	public Perspective(String n, String id, String des, boolean isPredefined,String predefinedEnglishName)
	{
		fName = n;
		fId = id;
		fDescription = des;
		fIsPredefined = isPredefined;
		fPredefinedEnglishName = predefinedEnglishName;
	}
	
	
	public void addKpi(KpiInfo KpiInfo)
	{
		fKpis.add(KpiInfo);
	}
	
	/**
	 * Replaces the list instead of clearing it, so a list obtained earlier from getKpis keeps its
	 * old entries.
	 */
	public void resetKpis()
	{
		fKpis = new ArrayList();
	}
	public String getName()
	{
		return fName;
	}
	public String getId()
	{
		return fId;
	}
	/**
	 * Returns the live list, so changes made through it change this perspective.
	 */
	public List getKpis()
	{
		return fKpis;
	}
	public void setId(String id)
	{
		fId = id;
	}
	public void setName(String name)
	{
		fName = name;
	}
	public String getDescription()
	{
		return fDescription;
	}
	public void setDescription(String des)
	{
		// A null value is stored as an empty string, matching the field's default.
		if(des == null)
		{
			fDescription = "";
		}
		else
		{
			fDescription = des;
		}
	}
	
	/**
	 * Reports how many KPIs there are, not the KPIs themselves.
	 */
	public String toString()
	{
		return "Perspective: name "+fName+", Id "+fId+", kpis length "+fKpis.size(); 
	}
	
	public boolean isPredefined()
	{
		return fIsPredefined;
	}
	public void setIsPredefined(boolean b)
	{
		fIsPredefined = b;
	}
	
	public String getPredefinedEnglishName()
	{
		return fPredefinedEnglishName;
	}
	public void setPredefinedEnglishName(String n)
	{
		fPredefinedEnglishName = n;
	}

	

}
