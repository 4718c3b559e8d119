/*
 * Supplies the Spanish texts for a set of cross-cell configuration admin commands as a Java
 * resource bundle. Each key names a command group, a command or one of its parameters, and ends in
 * TITLE or DESCRIPTION, so the two texts for one item sit side by side. The class holds no logic
 * of its own: ListResourceBundle calls getContents, turns the returned key/value pairs into its
 * lookup table, and answers getString and getObject from that table. When ResourceBundle.getBundle
 * is asked for the base name ending in Resources with a Spanish locale, it picks this class by the
 * _es suffix, and keys not found here are looked up in any parent bundle it set up.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * Needs a public no-argument constructor (here the implicit one) so ResourceBundle.getBundle can
 * create it by reflection. The class name must stay the base bundle name plus the _es locale
 * suffix in the same package, or the Spanish lookup will not find it. A key missing from this
 * class and from every parent bundle makes getString throw MissingResourceException rather than
 * return null. getString also casts the value to String, which works because every value in the
 * table is a String.
 */
public class Resources_es extends ListResourceBundle {

	/**
	 * As a static final String set to a literal, this is a compile-time constant, so classes that
	 * refer to it get the text copied in when they are compiled. It is an ordinary field, not a
	 * bundle entry, so getKeys never returns it and getString cannot look it up.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";
	
	
	private static final Object[][] resources = {
		{"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE", "Configuraci\u00f3n entre c\u00e9lulas de WebSphere Business Monitor"},
		{"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION", "Configure WebSphere Business Monitor para supervisar sucesos desde una c\u00e9lula distinta"},
		
		{"COMMAND.REGISTERCEISERVER.TITLE", "Registre un origen de servicio de sucesos CEI"},
		{"COMMAND.REGISTERCEISERVER.DESCRIPTION", "Registre un servicio de sucesos CEI local o remoto como origen de sucesos"},
		
		{"COMMAND.REGISTERCEISERVER.ALIAS.TITLE", "Alias para el servidor o cl\u00faster de CEI"},
		{"COMMAND.REGISTERCEISERVER.ALIAS.DESCRIPTION", "El nombre del alias para el servidor o cl\u00faster de CEI donde se encuentra el servicio de sucesos de CEI"},
		
		{"COMMAND.REGISTERCEISERVER.DESC.TITLE", "Descripci\u00f3n para el servidor o cl\u00faster de CEI"},
		{"COMMAND.REGISTERCEISERVER.DESC.DESCRIPTION", "La descripci\u00f3n para el servidor o cl\u00faster de CEI"},

		{"COMMAND.REGISTERCEISERVER.LOCATION.TITLE", "Ubicaci\u00f3n del servidor o cl\u00faster de CEI"},
		{"COMMAND.REGISTERCEISERVER.LOCATION.DESCRIPTION", "Especifique local o remoto"},
		
		{"COMMAND.REGISTERCEISERVER.HOSTNAME.TITLE", "Nombre se host para el servidor o cl\u00faster de CEI"},
		{"COMMAND.REGISTERCEISERVER.HOSTNAME.DESCRIPTION", "si la ubicaci\u00f3n es remota, el nombre de host es necesario"},
		
		{"COMMAND.REGISTERCEISERVER.RMIPORT.TITLE", "N\u00famero de puerto de RMI para el servidor o cl\u00faster de CEI"},
		{"COMMAND.REGISTERCEISERVER.RMIPORT.DESCRIPTION", "Si la ubicaci\u00f3n es remota, el n\u00famero de puerto de RMI es necesario"},
		
		{"COMMAND.REGISTERCEISERVER.SECURITYENABLED.TITLE", "\u00bfEst\u00e1 habilitada la seguridad global?"},
		{"COMMAND.REGISTERCEISERVER.SECURITYENABLED.DESCRIPTION", "Especifique true o false"},
		
		{"COMMAND.REGISTERCEISERVER.AUTHALIAS.TITLE", "Alias de autenticaci\u00f3n"},
		{"COMMAND.REGISTERCEISERVER.AUTHALIAS.DESCRIPTION", "Si se ha habilitado la seguridad, deber\u00e1 especificar el alias de autenticaci\u00f3n o el nombre de  usuario y la contrase\u00f1a"},
		
		{"COMMAND.REGISTERCEISERVER.USERID.TITLE", "Nombre de usuario"},
		{"COMMAND.REGISTERCEISERVER.USERID.DESCRIPTION", "Si se ha habilitado la seguridad, deber\u00e1 especificar el alias de autenticaci\u00f3n o el nombre de usuario y la contrase\u00f1a"},
		
		{"COMMAND.REGISTERCEISERVER.PASSWORD.TITLE", "Contrase\u00f1a para el nombre de usuario"},
		{"COMMAND.REGISTERCEISERVER.PASSWORD.DESCRIPTION", "Si se ha habilitado la seguridad, deber\u00e1 especificar el alias de autenticaci\u00f3n o el nombre de usuario y la contrase\u00f1a"},
	
		{"COMMAND.REGISTERCEISERVER.EVENTGROUP.TITLE", "Lista de perfiles de grupo de sucesos"},
		{"COMMAND.REGISTERCEISERVER.EVENTGROUP.DESCRIPTION", "Si se omite este par\u00e1metro, se seleccionar\u00e1 un valor por omisi\u00f3n desde el servidor o cl\u00faster de CEI"},
	
		{"QUEUEBYPASS.CMD.TITLE", "Configure el origen de datos de omisi\u00f3n de la cola"},
		{"QUEUEBYPASS.CMD.DESCRIPTION", "Cree el origen de datos necesarios para habilitar la comunicaci\u00f3n de omisi\u00f3n de cola con el servidor de WebSphere Business Monitor"},
		
		{"QUEUEBYPASS.CMD.CELL.TITLE", "Nombre de c\u00e9lula de Monitor"},
		{"QUEUEBYPASS.CMD.CELL.DESCRIPTION", "El nombre de la c\u00e9lula donde se ha instalado Monitor"},
		
		{"QUEUEBYPASS.CMD.DBTYPE.TITLE", "Tipo de base de datos"},
		{"QUEUEBYPASS.CMD.DBTYPE.DESCRIPTION", "Especifique db2 u oracle"},
		
		{"QUEUEBYPASS.CMD.JDBCPROVIDER.TITLE", "Proveedor JDBC"},
		{"QUEUEBYPASS.CMD.JDBCPROVIDER.DESCRIPTION", "El nombre del proveedor JDBC que da soporte al tipo de base de datos. El proveedor JDBC debe estar definido en el \u00e1mbito de la c\u00e9lula"},
		
		{"QUEUEBYPASS.CMD.DRIVERTYPE.TITLE", "Tipo de controlador"},
		{"QUEUEBYPASS.CMD.DRIVERTYPE.DESCRIPTION", "Especifique 2 \u00f3 4"},
		
		{"QUEUEBYPASS.CMD.DBNAME.TITLE", "Nombre de base de datos"},
		{"QUEUEBYPASS.CMD.DBNAME.DESCRIPTION", "El nombre de la base de datos de Monitor"},
		
		{"QUEUEBYPASS.CMD.SERVERNAME.TITLE", "Nombre del servidor de bases de datos"},
		{"QUEUEBYPASS.CMD.SERVERNAME.DESCRIPTION", "El nombre de host del servidor de bases de datos"},
		
		{"QUEUEBYPASS.CMD.SERVERPORT.TITLE", "Puerto del servidor de bases de datos"},
		{"QUEUEBYPASS.CMD.SERVERPORT.DESCRIPTION", "El puerto del servidor de bases de datos"},
		
		{"QUEUEBYPASS.CMD.SECURITYENABLED.TITLE", "\u00bfEst\u00e1 habilitada la seguridad global?"},
		{"QUEUEBYPASS.CMD.SECURITYENABLED.DESCRIPTION", "Especifique true o false"},
		
		{"QUEUEBYPASS.CMD.AUTHALIAS.TITLE", "Alias de autenticaci\u00f3n"},
		{"QUEUEBYPASS.CMD.AUTHALIAS.DESCRIPTION", "Si se ha habilitado la seguridad, deber\u00e1 especificar el alias de autenticaci\u00f3n o el nombre de usuario y la contrase\u00f1a"},
		
		{"QUEUEBYPASS.CMD.USERID.TITLE", "Nombre de usuario"},
		{"QUEUEBYPASS.CMD.USERID.DESCRIPTION", "Si se ha habilitado la seguridad, deber\u00e1 especificar el alias de autenticaci\u00f3n o el nombre de usuario y la contrase\u00f1a"},
		
		{"QUEUEBYPASS.CMD.PASSWORD.TITLE", "Contrase\u00f1a para el nombre de usuario"},
		{"QUEUEBYPASS.CMD.PASSWORD.DESCRIPTION", "Si se ha habilitado la seguridad, deber\u00e1 especificar el alias de autenticaci\u00f3n o el nombre de usuario y la contrase\u00f1a"},
		
		{"QUEUEBASED.DEST.CMD.TITLE", "Configure la comunicaci\u00f3n basada en la cola en el destino de sucesos"},
		{"QUEUEBASED.DEST.CMD.DESCRIPTION", "Cree el bus for\u00e1neo necesario para habilitar la comunicaci\u00f3n basada en la cola entre el servidor de WebSphere Business Monitor y un servicio de sucesos CEI remoto"},
		
		{"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", "Nombre de c\u00e9lula remota"},
		{"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", "El nombre de c\u00e9lula del servicio de sucesos CEI remoto"},
		
		{"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", "Nombre de cl\u00faster remoto"},
		{"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", "El nombre del cl\u00faster del servicio de sucesos CEI remoto. Debe especificar el cl\u00faster o el nodo y el servidor"},
		
		{"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "Nombre de nodo remoto"},
		{"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", "El nombre de nodo del servicio de sucesos de CEI remoto. Debe especificar el cl\u00faster o el nodo y el servidor"},
		
		{"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", "Nombre de servidor remoto"},
		{"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", "El nombre del servidor del servicio de sucesos CEI remoto. Debe especificar el cl\u00faster o el nodo y el servidor"},
		
		{"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", "Nombre de host remoto"},
		{"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", "El nombre de host del servicio de sucesos CEI remoto"},
		
		{"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", "N\u00famero de puerto de punto final de SIB remoto"},
		{"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", "El n\u00famero de puerto de n\u00famero de puerto de SIB del servicio de sucesos de CEI remoto"},
		
		{"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", "\u00bfEst\u00e1 habilitada la seguridad global?"},
		{"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", "Especifique true o false"},
		
		{"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", "Alias de autenticaci\u00f3n para en enlace de bus"},
		{"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", "Si se ha habilitado la seguridad, deber\u00e1 especificar el alias de autenticaci\u00f3n o el nombre de usuario y la contrase\u00f1a"},
		
		{"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE", "Nombre de usuario para en enlace de bus"},
		{"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", "Si se ha habilitado la seguridad, deber\u00e1 especificar el alias de autenticaci\u00f3n o el nombre de usuario y la contrase\u00f1a"},
		
		{"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", "Contrase\u00f1a para el nombre de usuario del enlace de bus"},
		{"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", "Si se ha habilitado la seguridad, deber\u00e1 especificar el alias de autenticaci\u00f3n o el nombre de usuario y la contrase\u00f1a"},
		
		{"QUEUEBASED.SRC.CMD.TITLE", "Configure la comunicaci\u00f3n basada en la cola en el origen de sucesos"},
		{"QUEUEBASED.SRC.CMD.DESCRIPTION", "Cree el bus SI y el bus for\u00e1neo necesarios para habilitar la comunicaci\u00f3n basada en la cola entre este origen de sucesos y el servidor de WebSphere Business Monitor"},
		
		{"QUEUEBASED.SRC.CMD.CLUSTER.TITLE", "Nombre de cl\u00faster"},
		{"QUEUEBASED.SRC.CMD.CLUSTER.DESCRIPTION", "El cl\u00faster que se debe a\u00f1adir al bus SI. Debe especificar el cl\u00faster o el nodo y el servidor"},
		
		{"QUEUEBASED.SRC.CMD.NODE.TITLE", "Nombre de nodo"},
		{"QUEUEBASED.SRC.CMD.NODE.DESCRIPTION", "El nodo que se debe a\u00f1adir al bus SI. Debe especificar el cl\u00faster o el nodo y el servidor"},
		
		{"QUEUEBASED.SRC.CMD.SERVER.TITLE", "Nombre del servidor"},
		{"QUEUEBASED.SRC.CMD.SERVER.DESCRIPTION", "El nombre del servidor que se debe a\u00f1adir al bus SI. Debe especificar el cl\u00faster o el nodo y el servidor"},
		
		{"QUEUEBASED.SRC.CMD.MON.CELL.TITLE", "Nombre de c\u00e9lula de Monitor"},
		{"QUEUEBASED.SRC.CMD.MON.CELL.DESCRIPTION", "El nombre de c\u00e9lula del servidor de Monitor"},
		
		{"QUEUEBASED.SRC.CMD.MON.CLUSTER.TITLE", "Nombre del cl\u00faster de Monitor"},
		{"QUEUEBASED.SRC.CMD.MON.CLUSTER.DESCRIPTION", "El nombre del cl\u00faster del servidor de Monitor. Debe especificar el cl\u00faster o el nodo y el servidor"},
		
		{"QUEUEBASED.SRC.CMD.MON.NODE.TITLE", "Nombre del nodo de Monitor"},
		{"QUEUEBASED.SRC.CMD.MON.NODE.DESCRIPTION", "El nombre del nodo del servidor de Monitor. Debe especificar el cl\u00faster o el nodo y el servidor"},
		
		{"QUEUEBASED.SRC.CMD.MON.SERVER.TITLE", "Nombre del servidor de Monitor"},
		{"QUEUEBASED.SRC.CMD.MON.SERVER.DESCRIPTION", "El nombre del servidor del servidor de Monitor. Debe especificar el cl\u00faster o el nodo y el servidor"},
		
		{"QUEUEBASED.SRC.CMD.MON.HOSTNAME.TITLE", "Nombre de host de Monitor"},
		{"QUEUEBASED.SRC.CMD.MON.HOSTNAME.DESCRIPTION", "El nombre de host del servidor de Monitor"},
		
		{"QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.TITLE", "N\u00famero de puerto de punto final de SIB de Monitor"},
		{"QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.DESCRIPTION", "El n\u00famero de puerto de punto final de SIB del servidor de Monitor"},
		
		{"QUEUEBASED.SRC.CMD.SECURITYENABLED.TITLE", "\u00bfEst\u00e1 habilitada la seguridad global?"},
		{"QUEUEBASED.SRC.CMD.SECURITYENABLED.DESCRIPTION", "Especifique true o false"},

		{"QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.TITLE", "Alias de autenticaci\u00f3n para el bus SI"},
		{"QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.DESCRIPTION", "Si se ha habilitado la seguridad, deber\u00e1 especificar el alias de autenticaci\u00f3n o el nombre de usuario y la contrase\u00f1a"},
		
		{"QUEUEBASED.SRC.CMD.BUS.USERID.TITLE", "Nombre de usuario para el bus SI"},
		{"QUEUEBASED.SRC.CMD.BUS.USERID.DESCRIPTION", "Si se ha habilitado la seguridad, deber\u00e1 especificar el alias de autenticaci\u00f3n o el nombre de usuario y la contrase\u00f1a"},
		
		{"QUEUEBASED.SRC.CMD.BUS.PASSWORD.TITLE", "Contrase\u00f1a para el nombre de usuario del bus SI"},
		{"QUEUEBASED.SRC.CMD.BUS.PASSWORD.DESCRIPTION", "Si se ha habilitado la seguridad, deber\u00e1 especificar el alias de autenticaci\u00f3n o el nombre de usuario y la contrase\u00f1a"},
		
		{"QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.TITLE", "Alias de autenticaci\u00f3n para en enlace de bus"},
		{"QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.DESCRIPTION", "Si se ha habilitado la seguridad, deber\u00e1 especificar el alias de autenticaci\u00f3n o el nombre de usuario y la contrase\u00f1a"},
		
		{"QUEUEBASED.SRC.CMD.LINK.USERID.TITLE", "Nombre de usuario para en enlace de bus"},
		{"QUEUEBASED.SRC.CMD.LINK.USERID.DESCRIPTION", "Si se ha habilitado la seguridad, deber\u00e1 especificar el alias de autenticaci\u00f3n o el nombre de usuario y la contrase\u00f1a"},
		
		{"QUEUEBASED.SRC.CMD.LINK.PASSWORD.TITLE", "Contrase\u00f1a para el nombre de usuario del enlace de bus"},
		{"QUEUEBASED.SRC.CMD.LINK.PASSWORD.DESCRIPTION", "Si se ha habilitado la seguridad, deber\u00e1 especificar el alias de autenticaci\u00f3n o el nombre de usuario y la contrase\u00f1a"},
	
		{"QUEUEBASED.SRC.CMD.MESSAGESTORE.TITLE", "Tipo de almac\u00e9n de mensajes"},
		{"QUEUEBASED.SRC.CMD.MESSAGESTORE.DESCRIPTION", "Especifique el archivo o los datos"},
		
		{"QUEUEBASED.SRC.CMD.DATA.JNDINAME.TITLE", "Nombre JNDI del origen de datos"},
		{"QUEUEBASED.SRC.CMD.DATA.JNDINAME.DESCRIPTION", "Si messageStore son datos, deber\u00e1 especificar el nombre JNDI del origen de datos"},
		
		{"QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.TITLE", "Alias de autenticaci\u00f3n del origen de datos"},
		{"QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.DESCRIPTION", "Si messageStore son datos, deber\u00e1 especificar el alias de autenticaci\u00f3n para el origen de datos"},
		
		{"QUEUEBASED.SRC.CMD.DATA.SCHEMA.TITLE", "Nombre de esquema de la base de datos"},
		{"QUEUEBASED.SRC.CMD.DATA.SCHEMA.DESCRIPTION", "Si messageStore son datos, puede especificar el nombre de esquema"}, 
		
		{"QUEUEBASED.SRC.CMD.DATA.CREATETABLES.TITLE", "\u00bfCrear autom\u00e1ticamente las tablas para el almac\u00e9n de datos?"}, 
		{"QUEUEBASED.SRC.CMD.DATA.CREATETABLES.DESCRIPTION", "Si messageStore son datos, puede especificar true o false"},
		
	};
    
    	
    /**
     * ListResourceBundle calls this when it first needs a value and builds its key map from the
     * result, so the array must be fully filled in by then. Class initialisation takes care of
     * that, because the static initialiser runs before any instance exists. Later lookups use that
     * map and do not call this method again for the same bundle instance.
     */
    protected Object[][] getContents() {
    	// Returns the shared static array itself rather than a copy, so every instance of this
    	// class sees the same rows.
    	return resources;
    }


}
