package com.ibm.wbimonitor.admin.command.alphablox.nls;

import java.util.ListResourceBundle;

/**
 * Located by name and created reflectively by the bundle loader through the implicit public
 * no-argument constructor, so the class name, its _hu suffix and its package must stay as they are
 * for Hungarian lookups to resolve.
 */
public class Resources_hu extends ListResourceBundle {
	/**
	 * Compile-time constant: referencing classes embed the literal at compile time, so they pick
	 * up any edit only when they are recompiled.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009."; 
		
	/** {@inheritDoc} */
	@Override
	protected Object[][] getContents() {
		// Returns the static table without copying it. ListResourceBundle calls this once per
		// bundle instance, on the first lookup, and loads every {key, text} row into a HashMap. A
		// duplicated key keeps the last row's text, and a null in any row makes that first lookup
		// throw NullPointerException. For example, under a Hungarian locale,
		// getString("COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.TITLE") returns the
		// cluster-port title from the table below.
		return resources;
	}
	/**
	 * Lookup table of Hungarian (hu) strings.
	 */
	private static final Object[][] resources=
	{
			{"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "WebSphere Business Monitor Alphablox szolg\u00E1ltat\u00E1s telep\u00EDt\u00E9s" },	
			{"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION", "WebSphere Business Monitor Alphablox telep\u00EDt\u00E9si parancsok \u00E9s feladatok" },
			
			// Command descriptions
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.TITLE", "Alphablox szolg\u00E1ltat\u00E1s telep\u00EDt\u00E9se"},
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.DESCRIPTION", "Alphablox szolg\u00E1ltat\u00E1s telep\u00EDt\u00E9se" },
			{"COMMAND.WBMREMOVEALPHABLOXSERVICE.TITLE", "Alphablox szolg\u00E1ltat\u00E1s elt\u00E1vol\u00EDt\u00E1sa"},
			{"COMMAND.WBMREMOVEALPHABLOXSERVICE.DESCRIPTION", "Az Alphablox szolg\u00E1ltat\u00E1s elt\u00E1vol\u00EDt\u00E1sa" },
			{"COMMAND.WBMMIGRATEALPHABLOXSERVICE.TITLE", "Alphablox szolg\u00E1ltat\u00E1s \u00E1t\u00E1ll\u00EDt\u00E1sa"},
			{"COMMAND.WBMMIGRATEALPHABLOXSERVICE.DESCRIPTION", "Az Alphablox szolg\u00E1ltat\u00E1s \u00E1t\u00E1ll\u00EDt\u00E1sa" },
			
			// WBMDeplyAlphabloxService parm descriptions
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.TITLE", "Alphablox szolg\u00E1ltat\u00E1s c\u00E9lf\u00FCrtje" },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.DESCRIPTION", "A f\u00FCrt, ahol az Alphablox szolg\u00E1ltat\u00E1s telep\u00EDt\u00E9sre ker\u00FCl (NE adja meg a kiszolg\u00E1l\u00F3t vagy csom\u00F3pontot)" },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.TITLE", "Alphablox szolg\u00E1ltat\u00E1s c\u00E9lkiszolg\u00E1l\u00F3ja" },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.DESCRIPTION", "A kiszolg\u00E1l\u00F3, ahol az Alphablox szolg\u00E1ltat\u00E1s telep\u00EDt\u00E9sre ker\u00FCl (adja meg a csom\u00F3pontot is, de NE adja meg a f\u00FCrt\u00F6t)"},
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.TITLE", "Alphablox szolg\u00E1ltat\u00E1s c\u00E9lcsom\u00F3pontja" },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.DESCRIPTION", "A csom\u00F3pont, ahol az Alphablox szolg\u00E1ltat\u00E1s telep\u00EDt\u00E9sre ker\u00FCl (adja meg a kiszolg\u00E1l\u00F3t is, de NE adja meg a f\u00FCrt\u00F6t)"},
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.TITLE", "Alphablox adminisztr\u00E1tor felhaszn\u00E1l\u00F3neve" },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.DESCRIPTION", "Felhaszn\u00E1l\u00F3n\u00E9v adminisztr\u00E1tori jogokkal az Alphablox adminisztr\u00E1ci\u00F3s konzolhoz"},		
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.TITLE", "Alphablox adminisztr\u00E1tor jelszava" },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.DESCRIPTION", "A megadott felhaszn\u00E1l\u00F3n\u00E9v jelszava"},
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.TITLE", "WebSphere Application Server adminisztr\u00E1tor felhaszn\u00E1l\u00F3neve" },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.DESCRIPTION", "Felhaszn\u00E1l\u00F3n\u00E9v adminisztr\u00E1tori jogokkal a WebSphere Application Server adminisztr\u00E1ci\u00F3s konzolhoz"},
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.TITLE", "WebSphere Application Server adminisztr\u00E1tor jelszava" },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.DESCRIPTION", "A megadott felhaszn\u00E1l\u00F3n\u00E9v jelszava"},
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.TITLE", "Adatb\u00E1ziss\u00E9ma min\u0151s\u00EDt\u0151" },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.DESCRIPTION", "A Business Monitor adatb\u00E1zis t\u00E1bl\u00E1k el\u00E9r\u00E9s\u00E9hez haszn\u00E1lt s\u00E9ma min\u0151s\u00EDt\u0151 (sz\u00FCks\u00E9ges, ha a Business Monitor nincs telep\u00EDtve)"},
			
			// WBMCheckAlphabloxInstall descriptions
			{"COMMAND.WBMCHECKALPHABLOXINSTALL.TITLE", "Alphablox telep\u00EDt\u00E9s keres\u00E9se a csom\u00F3ponton" },
			{"COMMAND.WBMCHECKALPHABLOXINSTALL.DESCRIPTION", "Alphablox telep\u00EDt\u00E9s keres\u00E9se a csom\u00F3ponton" },
			{"COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.TITLE", "Csom\u00F3ponthoz k\u00FCldend\u0151 teszt karaktersorozat" },
			{"COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.DESCRIPTION", "Csom\u00F3ponthoz k\u00FCldend\u0151 teszt karaktersorozat" },
			
			// Cluster configuration parms
		  	{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.TITLE", "Ez a telep\u00EDt\u00E9s egy Alphablox f\u00FCrt" },
		  	{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.DESCRIPTION", "Ez az Alphablox telep\u00EDt\u00E9s Alphablox kiszolg\u00E1l\u00F3k f\u00FCrtj\u00E9ben lesz."},
		  	{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.TITLE", "Az ehhez az Alphablox f\u00FCrth\u00F6z haszn\u00E1lt port" },
		  	{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.DESCRIPTION", "Az Alphablox kiszolg\u00E1l\u00F3k f\u00FCrt\u00F6n bel\u00FCli egym\u00E1s k\u00F6zti kommuinik\u00E1ci\u00F3j\u00E1hoz haszn\u00E1lt port."},
		  	{"COMMAND.WBMCREATEALPHABLOXMEMBER.TITLE", "Egy Alphablox f\u00FCrttag l\u00E9trehoz\u00E1sa" },
		  	{"COMMAND.WBMCREATEALPHABLOXMEMBER.DESCRIPTION", "Hozz\u00E1adja az \u00FAj f\u00FCrttagot egy Alphablox f\u00FCrth\u00F6z, ha az Alphablox telep\u00EDtve van azon a f\u00FCrt\u00F6n."}
		};
}
