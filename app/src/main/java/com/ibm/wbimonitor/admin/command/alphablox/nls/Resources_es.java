package com.ibm.wbimonitor.admin.command.alphablox.nls;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds and creates this class by reflection from its name, so it relies
 * on the implicit public no-argument constructor and on the exact _es suffix; renaming the class
 * stops Spanish lookups from reaching it.
 */
public class Resources_es extends ListResourceBundle {
	/**
	 * Compile-time constant: any class that reads it gets the string copied into its own bytecode,
	 * so a change here shows up there only after that class is recompiled.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009."; 
		
	/** {@inheritDoc} */
	@Override
	protected Object[][] getContents() {
		// Returns the shared static table itself, not a copy. ListResourceBundle reads it once per
		// bundle instance, on the first lookup, into a HashMap, so a later row with the same key
		// replaces an earlier one and a null key or value throws NullPointerException.
		return resources;
	}
	
	/**
	 * Each row is {key, text}, and row order has no effect on lookup. A key missing here falls
	 * through to any parent bundle that getBundle links in, otherwise getString throws
	 * MissingResourceException. Values come back verbatim: under a Spanish locale,
	 * getString("COMMAND.WBMDEPLOYALPHABLOXSERVICE.TITLE") returns the deploy title with its
	 * trailing space.
	 */
	private static final Object[][] resources=
	{
			{"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "WebSphere Business Monitor Alphablox Service Deployment" },	
			{"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION", "Mandatos y tareas de despliegue de WebSphere Business Monitor Alphablox " },
			
			// Command descriptions
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.TITLE", "Desplegar servicio Alphablox "},
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.DESCRIPTION", "Desplegar el servicio Alphablox " },
			{"COMMAND.WBMREMOVEALPHABLOXSERVICE.TITLE", "Eliminar el servicio Alphablox "},
			{"COMMAND.WBMREMOVEALPHABLOXSERVICE.DESCRIPTION", "Eliminar el servicio Alphablox " },
			{"COMMAND.WBMMIGRATEALPHABLOXSERVICE.TITLE", "Migrar el servicio Alphablox "},
			{"COMMAND.WBMMIGRATEALPHABLOXSERVICE.DESCRIPTION", "Migrar el servicio Alphablox " },
			
			// WBMDeplyAlphabloxService parm descriptions
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.TITLE", "Cl\u00FAster de destino para el servicio Alphablox " },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.DESCRIPTION", "El cl\u00FAster donde se desplegar\u00E1 el servicio Alphablox (NO especifique el servidor ni el nodo) " },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.TITLE", "Servidor de destino para el servicio Alphablox " },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.DESCRIPTION", "El servidor donde se desplegar\u00E1 el servicio Alphablox (especifique tambi\u00E9n el nodo, pero NO especifique el cl\u00FAster) "},
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.TITLE", "Nodo de destino para el servicio Alphablox " },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.DESCRIPTION", "El nodo donde se desplegar\u00E1 el servicio Alphablox (especifique tambi\u00E9n el servidor, pero NO especifique el cl\u00FAster)"},
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.TITLE", "Nombre de usuario para el administrador de Alphablox " },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.DESCRIPTION", "Un nombre de usuario con los derechos de usuario para la consola administrativa de Alphablox "},		
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.TITLE", "Contrase\u00F1a para el administrador de Alphablox " },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.DESCRIPTION", "La contrase\u00F1a para el nombre de usuario especificado"},
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.TITLE", "Nombre de usuario para el administrador de WebSphere Application Server " },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.DESCRIPTION", "Un nombre de usuario con los derechos de usuario de administrador para la consola administrativa de WebSphere Application Server "},
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.TITLE", "Contrase\u00F1a para el administrador de WebSphere Application Server " },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.DESCRIPTION", "La contrase\u00F1a para el nombre de usuario especificado"},
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.TITLE", "El cualificador del esquema de base de datos" },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.DESCRIPTION", "El cualificador de esquema utilizado para acceder a las tablas de base de datos de Business Monitor (obligatorio cuando no est\u00E1 instalado Business Monitor) "},
			
			// WBMCheckAlphabloxInstall descriptions
			{"COMMAND.WBMCHECKALPHABLOXINSTALL.TITLE", "Comprobar nodo para la instalaci\u00F3n de Alphablox " },
			{"COMMAND.WBMCHECKALPHABLOXINSTALL.DESCRIPTION", "Comprobar nodo para la instalaci\u00F3n de Alphablox " },
			{"COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.TITLE", "Probar serie para enviar a nodo" },
			{"COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.DESCRIPTION", "Probar serie para enviar a nodo" },
			
			// Cluster configuration parms
		  	{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.TITLE", "\u00BFEste despliegue es un cl\u00FAster de Alphablox? " },
		  	{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.DESCRIPTION", "Este despliegue de Alphablox se realizar\u00E1 en un cl\u00FAster de servidores Alphablox. "},
		  	{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.TITLE", "El puerto utilizado para este cl\u00FAster Alphablox " },
		  	{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.DESCRIPTION", "El puerto utilizado para los servidores Alphablox para comunicarse entre s\u00ED en un cl\u00FAster. "},
		  	{"COMMAND.WBMCREATEALPHABLOXMEMBER.TITLE", "Crea un miembro de cl\u00FAster Alphablox " },
		  	{"COMMAND.WBMCREATEALPHABLOXMEMBER.DESCRIPTION", "A\u00F1ade el nuevo miembro de cl\u00FAster a un cl\u00FAster Alphablox si Alphablox se despliega en el cl\u00FAster. "},
		};
}
