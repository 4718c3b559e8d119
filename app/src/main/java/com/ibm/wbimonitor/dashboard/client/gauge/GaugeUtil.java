/*
 * Parses a packed KPI descriptor string of the form
 * entity.kpiName#kpiId#kpiType#kpiSize#contextId#contextName and builds MetricID, MonitorContextID
 * or KpiInfo beans from its parts. Each parser cuts the string on its own by the first '.', the
 * first '#' and the last '#', so the methods share no state and can be called in any order.
 */
package com.ibm.wbimonitor.dashboard.client.gauge;

import com.ibm.wbimonitor.dashboard.client.util.KpiInfo;
import com.ibm.wbimonitor.repository.beans.MetricID;
import com.ibm.wbimonitor.repository.beans.MonitorContextID;

/**
 * Utility class for gauge
 * 
 */
public class GaugeUtil {

	public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	
	public static MetricID parseMetric( String kpiInfo)
	{
		return new MetricID( parseKpiId( kpiInfo), parseKpiName( kpiInfo), parseKpiType( kpiInfo));
	}

		
	public static MonitorContextID parseContext( String kpiInfo)
	{
		return new MonitorContextID( parseContextId( kpiInfo), parseContextName( kpiInfo));
	}

	public static long parseKpiId( String kpiInfo)
	{
		// The text between the first and last '#' holds the numeric fields; for
		// "Ent.Sales#42#3#10#7#Orders" it is "42#3#10#7", which splits into id 42, type 3, size 10
		// and context id 7 at indexes 0 to 3.
		String[] k = kpiInfo.substring( kpiInfo.indexOf( '#' ) + 1, kpiInfo.lastIndexOf( '#' )).split( "#" );
		return Long.parseLong( k[0]);
	}

	public static KpiInfo parseKPI( String kpiInfo)
	{
		long kpiId = parseKpiId( kpiInfo);
		String kpiName = parseKpiName( kpiInfo);
		byte kpiType = parseKpiType( kpiInfo);
		long contextId = parseContextId( kpiInfo);
		String contextName = parseContextName( kpiInfo);
		String entityName= parseEntityName(kpiInfo);
		return new KpiInfo( kpiId, kpiName, kpiType, contextId, contextName, entityName );
	}
	
	public static String parseKpiName( String kpiInfo)
	{
		// The name runs from just after the first '.' up to the first '#', which is "Sales" in the
		// example above.
		return kpiInfo.substring( kpiInfo.indexOf( '.' ) + 1, kpiInfo.indexOf( '#' ) );
	}

	public static String parseEntityName( String kpiInfo)
	{
		// The entity name is everything before the first '.', which is "Ent" in the example.
		return kpiInfo.substring( 0, kpiInfo.indexOf( '.' ));
	}
	
	public static byte parseKpiType( String kpiInfo)
	{
		String[] k = kpiInfo.substring( kpiInfo.indexOf( '#' ) + 1, kpiInfo.lastIndexOf( '#' ) ).split( "#" );
		return Byte.parseByte( k[1]);
	}

	public static int parseKpiSize(String kpiInfo)
	{
		String[] k = kpiInfo.substring(kpiInfo.indexOf('#')+1, kpiInfo.lastIndexOf('#')).split("#");
		return Integer.parseInt(k[2]);
	}

	public static long parseContextId( String kpiInfo)
	{
		String[] k = kpiInfo.substring( kpiInfo.indexOf( '#' ) + 1, kpiInfo.lastIndexOf( '#' ) ).split( "#" );
		return Long.parseLong( k[3]);
	}

	public static String parseContextName( String kpiInfo)
	{
		// Everything after the last '#' is the context name, "Orders" in the example; a trailing
		// '#' yields an empty name.
		String contextName = kpiInfo.substring( kpiInfo.lastIndexOf( '#' ) + 1, kpiInfo.length() );
		return contextName;
	}
}
