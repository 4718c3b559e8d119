/*
 * Supplies German display text for a set of cross-cell configuration admin commands as a
 * ListResourceBundle, so ResourceBundle.getBundle picks this class for a German locale through the
 * _de suffix of its name. The static resources table holds the key/text pairs, and getContents
 * hands that table to the ListResourceBundle machinery, which reads it into a lookup map on the
 * first lookup. Keys combine a per-command prefix (COMMAND.REGISTERCEISERVER, QUEUEBYPASS.CMD,
 * QUEUEBASED.DEST.CMD, QUEUEBASED.SRC.CMD) with a parameter name, and each parameter has a TITLE
 * and a DESCRIPTION entry. A key absent here is sought in the parent bundles chained by getBundle,
 * and one found in none of them raises MissingResourceException.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * Resource file for de strings.
 */

public class Resources_de extends ListResourceBundle {
  public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";
    
    
  /**
   * Returns the name-value pairs of the messages.
   * 
   * @return object[][]
   */

  protected Object[][] getContents() {
	// ListResourceBundle calls this lazily, on the first handleGetObject, getKeys or handleKeySet,
	// and copies every row into a HashMap; later lookups read only that map, so changes made to
	// the table after the first lookup are not seen. Each row's first element is cast to String
	// and used as the key, and the second is used as the value; a null key or value throws
	// NullPointerException during that load. Because the rows are put into the map in order, a key
	// listed twice would keep the later text. Example: with Locale.GERMAN,
	// getString("QUEUEBYPASS.CMD.DBTYPE.DESCRIPTION") yields "Entweder 'db2' oder 'oracle'
	// angeben".
	return resources;
 }
    
  /**
   * Static table of key/text rows, built once at class initialization, which happens before any
   * getContents call even though the field is declared after that method. Each row is read as key
   * at index 0 and text at index 1, so a shorter row would fail on load. Keys match
   * case-sensitively; a misspelled key is not found here and the lookup falls to the parent
   * bundles. Quoted tokens such as 'local', 'remote', 'true', 'false', 'db2', 'oracle', '2', '4',
   * 'file' and 'data' stay untranslated, since the text asks the user to enter exactly those
   * values. Identical AUTHALIAS/USERID/PASSWORD descriptions are separate rows, so editing one
   * leaves the others unchanged.
   */
  private static final Object[][] resources = {
			{ "COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE",
					"WebSphere Business Monitor - Zellenübergreifende Konfiguration" },
			{
     "COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION",
					"WebSphere Business Monitor über eine andere Zelle für Monitoring-Ereignisse konfigurieren" },

			{ "COMMAND.REGISTERCEISERVER.TITLE",
					"CEI-Ereignisservicequelle registrieren" },
			{
     "COMMAND.REGISTERCEISERVER.DESCRIPTION",
					"Lokalen oder fernen CEI-Ereignisservice als Quelle der Ereignisse registrieren" },
			{ "COMMAND.REGISTERCEISERVER.ALIAS.TITLE",
					"Alias für CEI-Server oder -Cluster" },
			{
     "COMMAND.REGISTERCEISERVER.ALIAS.DESCRIPTION",
					"Der Name des Alias für den CEI-Server oder -Cluster, auf dem sich der CEI-Ereignisservice befindet" },
			{ "COMMAND.REGISTERCEISERVER.DESC.TITLE",
					"Beschreibung für CEI-Server oder -Cluster" },
			{ "COMMAND.REGISTERCEISERVER.DESC.DESCRIPTION",
					"Die Beschreibung für den CEI-Server oder -Cluster" },
			{ "COMMAND.REGISTERCEISERVER.LOCATION.TITLE",
					"Position des CEI-Servers oder -Clusters" },
			{
     "COMMAND.REGISTERCEISERVER.LOCATION.DESCRIPTION",
					"Geben Sie entweder 'local' oder 'remote' an" },
			{ "COMMAND.REGISTERCEISERVER.HOSTNAME.TITLE",
					"Hostname des CEI-Servers oder -Clusters" },
			{
     "COMMAND.REGISTERCEISERVER.HOSTNAME.DESCRIPTION",
					"Wenn für die Position die Einstellung 'remote' angegeben wurde, dann ist ein Hostname erforderlich" },
			{ "COMMAND.REGISTERCEISERVER.RMIPORT.TITLE",
					"RMI-Portnummer für den CEI-Server oder -Cluster" },
			{
     "COMMAND.REGISTERCEISERVER.RMIPORT.DESCRIPTION",
					"Wenn für die Position die Einstellung 'remote' angegeben wurde, dann ist die RMI-Portnummer erforderlich" },
			{ "COMMAND.REGISTERCEISERVER.SECURITYENABLED.TITLE",
					"Globale Sicherheit aktiviert?" },
			{ "COMMAND.REGISTERCEISERVER.SECURITYENABLED.DESCRIPTION",
					"Entweder 'true' oder 'false' angeben" },

			{ "COMMAND.REGISTERCEISERVER.AUTHALIAS.TITLE",
					"Authentifizierungsalias" },
			{
     "COMMAND.REGISTERCEISERVER.AUTHALIAS.DESCRIPTION",
					"Wenn die Sicherheit aktiviert ist, müssen Sie entweder den Authentifizierungsalias oder den Benutzernamen und das Kennwort angeben" },

			{ "COMMAND.REGISTERCEISERVER.USERID.TITLE", "Benutzername" },
			{
     "COMMAND.REGISTERCEISERVER.USERID.DESCRIPTION",
					"Wenn die Sicherheit aktiviert ist, müssen Sie entweder den Authentifizierungsalias oder den Benutzernamen und das Kennwort angeben" },

			{ "COMMAND.REGISTERCEISERVER.PASSWORD.TITLE",
					"Kennwort für Benutzername" },
			{
     "COMMAND.REGISTERCEISERVER.PASSWORD.DESCRIPTION",
					"Wenn die Sicherheit aktiviert ist, müssen Sie entweder den Authentifizierungsalias oder den Benutzernamen und das Kennwort angeben" },
			{ "COMMAND.REGISTERCEISERVER.EVENTGROUP.TITLE",
					"Ereignisgruppenprofilliste" },
			{
     "COMMAND.REGISTERCEISERVER.EVENTGROUP.DESCRIPTION",
					"Wird dieser Parameter nicht angegeben, wird ein Standardwert vom CEI-Server oder -Cluster ausgewählt" },

			{ "QUEUEBYPASS.CMD.TITLE",
					"Datenquelle für Warteschlangenumgehung konfigurieren" },
			{
     "QUEUEBYPASS.CMD.DESCRIPTION",
					"Erstellen Sie die Datenquelle, die zum Aktivieren der Warteschlangenumgehungskommunikation mit WebSphere Business Monitor Server erforderlich ist" },
			{ "QUEUEBYPASS.CMD.CELL.TITLE", "Monitor-Zellenname" },
			{ "QUEUEBYPASS.CMD.CELL.DESCRIPTION",
					"Der Name der Zelle, in der Monitor installiert ist" },
			{ "QUEUEBYPASS.CMD.DBTYPE.TITLE", "Datenbanktyp" },
			{ "QUEUEBYPASS.CMD.DBTYPE.DESCRIPTION",
					"Entweder 'db2' oder 'oracle' angeben" },
			{ "QUEUEBYPASS.CMD.JDBCPROVIDER.TITLE", "JDBC-Provider" },
			{
     "QUEUEBYPASS.CMD.JDBCPROVIDER.DESCRIPTION",
					"Der Name des JDBC-Providers, der den Datenbanktyp unterstützt. Der JDBC-Provider muss auf Zellenebene definiert sein." },
			{ "QUEUEBYPASS.CMD.DRIVERTYPE.TITLE", "Treibertyp" },
			{ "QUEUEBYPASS.CMD.DRIVERTYPE.DESCRIPTION",
					"Entweder '2' oder '4' angeben" },
			{ "QUEUEBYPASS.CMD.DBNAME.TITLE", "Datenbankname" },
			{ "QUEUEBYPASS.CMD.DBNAME.DESCRIPTION",
					"Der Name der Monitor-Datenbank" },
			{ "QUEUEBYPASS.CMD.SERVERNAME.TITLE", "Datenbankservername" },
			{ "QUEUEBYPASS.CMD.SERVERNAME.DESCRIPTION",
					"Der Hostname des Datenbankservers" },
			{ "QUEUEBYPASS.CMD.SERVERPORT.TITLE", "Datenbankserver-Port" },
			{ "QUEUEBYPASS.CMD.SERVERPORT.DESCRIPTION",
					"Der Port des Datenbankservers" },
			{ "QUEUEBYPASS.CMD.SECURITYENABLED.TITLE",
					"Globale Sicherheit aktiviert?" },
			{ "QUEUEBYPASS.CMD.SECURITYENABLED.DESCRIPTION",
					"Entweder 'true' oder 'false' angeben" },
			{ "QUEUEBYPASS.CMD.AUTHALIAS.TITLE", "Authentifizierungsalias" },
			{
     "QUEUEBYPASS.CMD.AUTHALIAS.DESCRIPTION",
					"Wenn die Sicherheit aktiviert ist, müssen Sie entweder den Authentifizierungsalias oder den Benutzernamen und das Kennwort angeben" },

			{ "QUEUEBYPASS.CMD.USERID.TITLE", "Benutzername" },
			{
     "QUEUEBYPASS.CMD.USERID.DESCRIPTION",
					"Wenn die Sicherheit aktiviert ist, müssen Sie entweder den Authentifizierungsalias oder den Benutzernamen und das Kennwort angeben" },

			{ "QUEUEBYPASS.CMD.PASSWORD.TITLE", "Kennwort für Benutzername" },
			{
     "QUEUEBYPASS.CMD.PASSWORD.DESCRIPTION",
					"Wenn die Sicherheit aktiviert ist, müssen Sie entweder den Authentifizierungsalias oder den Benutzernamen und das Kennwort angeben" },
			{
     "QUEUEBASED.DEST.CMD.TITLE",
					"Warteschlangenbasierte Kommunikation auf dem Ereignisziel konfigurieren" },
			{
     "QUEUEBASED.DEST.CMD.DESCRIPTION",
					"Erstellen Sie den Fremdbus, der zum Aktivieren der warteschlangenbasierten Kommunikation zwischen WebSphere Business Monitor Server und einem fernen CEI-Ereignisservice erforderlich ist" },
			{ "QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", "Ferner Zellenname" },

			{
     "QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION",
					"Der Zellenname des fernen CEI-Ereignisservice" },
			{ "QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE",
					"Ferner Clustername" },
			{
     "QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION",
					"Der Clustername des fernen CEI-Ereignisservice. Sie müssen entweder 'cluster' oder 'node' und 'server' angeben." },

			{ "QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "Ferner Knotenname" },
			{
     "QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION",
					"Der Knotenname des fernen CEI-Ereignisservice. Sie müssen entweder 'cluster' oder 'node' und 'server' angeben." },

			{ "QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", "Ferner Servername" },
			{
     "QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION",
					"Der Servername des fernen CEI-Ereignisservice. Sie müssen entweder 'cluster' oder 'node' und 'server' angeben." },
			{ "QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", "Ferner Hostname" },
			{
     "QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION",
					"Der Hostname des fernen CEI-Ereignisservice" },
			{ "QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE",
					"Portnummer des fernen SIB-Endpunkts" },
			{
     "QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION",
					"Die Portnummer des SIB-Endpunkts für den fernen CEI-Ereignisservice" },
			{ "QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE",
					"Globale Sicherheit aktiviert?" },
			{ "QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION",
					"Entweder 'true' oder 'false' angeben" },
			{ "QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE",
					"Authentifizierungsalias für Busverbindung" },
			{
     "QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION",
					"Wenn die Sicherheit aktiviert ist, müssen Sie entweder den Authentifizierungsalias oder den Benutzernamen und das Kennwort angeben" },

			{ "QUEUEBASED.DEST.CMD.LINK.USERID.TITLE",
					"Benutzername für Busverbindung" },
			{
     "QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION",
					"Wenn die Sicherheit aktiviert ist, müssen Sie entweder den Authentifizierungsalias oder den Benutzernamen und das Kennwort angeben" },
			{ "QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE",
					"Kennwort des Benutzernamens für Busverbindung" },
			{
     "QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION",
					"Wenn die Sicherheit aktiviert ist, müssen Sie entweder den Authentifizierungsalias oder den Benutzernamen und das Kennwort angeben" },

			{
     "QUEUEBASED.SRC.CMD.TITLE",
					"Warteschlangenbasierte Kommunikation für die Ereignisquelle konfigurieren" },
			{
     "QUEUEBASED.SRC.CMD.DESCRIPTION",
					"Erstellen Sie den SI-Bus und den Fremdbus, die zum Aktivieren der warteschlangenbasierten Kommunikation zwischen dieser Ereignisquelle und WebSphere Business Monitor Server erforderlich sind" },
			{ "QUEUEBASED.SRC.CMD.CLUSTER.TITLE", "Clustername" },
			{
     "QUEUEBASED.SRC.CMD.CLUSTER.DESCRIPTION",
					"Der Cluster, der zum SI-Bus hinzugefügt werden soll. Sie müssen entweder 'cluster' oder 'node' und 'server' angeben." },

			{ "QUEUEBASED.SRC.CMD.NODE.TITLE", "Knotenname" },
			{
     "QUEUEBASED.SRC.CMD.NODE.DESCRIPTION",
					"Der Knoten, der zum SI-Bus hinzugefügt werden soll. Sie müssen entweder 'cluster' oder 'node' und 'server' angeben." },

			{ "QUEUEBASED.SRC.CMD.SERVER.TITLE", "Servername" },
			{
     "QUEUEBASED.SRC.CMD.SERVER.DESCRIPTION",
					"Der Servername, der zum SI-Bus hinzugefügt werden soll. Sie müssen entweder 'cluster' oder 'node' und 'server' angeben." },

			{ "QUEUEBASED.SRC.CMD.MON.CELL.TITLE", "Monitor-Zellenname" },
			{ "QUEUEBASED.SRC.CMD.MON.CELL.DESCRIPTION",
					"Der Zellenname des Monitor Servers" },
			{ "QUEUEBASED.SRC.CMD.MON.CLUSTER.TITLE", "Monitor-Clustername" },
			{
     "QUEUEBASED.SRC.CMD.MON.CLUSTER.DESCRIPTION",
					"Der Clustername des Monitor Servers. Sie müssen entweder 'cluster' oder 'node' und 'server' angeben." },
			{ "QUEUEBASED.SRC.CMD.MON.NODE.TITLE", "Monitor-Knotenname" },
			{
     "QUEUEBASED.SRC.CMD.MON.NODE.DESCRIPTION",
					"Der Knotenname des Monitor Servers. Sie müssen entweder 'cluster' oder 'node' und 'server' angeben." },

			{ "QUEUEBASED.SRC.CMD.MON.SERVER.TITLE", "Monitor Server-Name" },
			{
     "QUEUEBASED.SRC.CMD.MON.SERVER.DESCRIPTION",
					"Der Servername des Monitor Servers. Sie müssen entweder 'cluster' oder 'node' und 'server' angeben." },

			{ "QUEUEBASED.SRC.CMD.MON.HOSTNAME.TITLE", "Monitor-Hostname" },
			{
     "QUEUEBASED.SRC.CMD.MON.HOSTNAME.DESCRIPTION",
					"Der Hostname des Monitor Servers" },
			{ "QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.TITLE",
					"Portnummer des Monitor-SIB-Endpunkts" },
			{
     "QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.DESCRIPTION",
					"Die Portnummer des SIB-Endpunkts auf dem Monitor Server" },
			{ "QUEUEBASED.SRC.CMD.SECURITYENABLED.TITLE",
					"Globale Sicherheit aktiviert?" },
			{ "QUEUEBASED.SRC.CMD.SECURITYENABLED.DESCRIPTION",
					"Entweder 'true' oder 'false' angeben" },
			{ "QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.TITLE",
					"Authentifizierungsalias für SI-Bus" },
			{
     "QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.DESCRIPTION",
					"Wenn die Sicherheit aktiviert ist, müssen Sie entweder den Authentifizierungsalias oder den Benutzernamen und das Kennwort angeben" },

			{ "QUEUEBASED.SRC.CMD.BUS.USERID.TITLE",
					"Benutzername für SI-Bus" },
			{
     "QUEUEBASED.SRC.CMD.BUS.USERID.DESCRIPTION",
					"Wenn die Sicherheit aktiviert ist, müssen Sie entweder den Authentifizierungsalias oder den Benutzernamen und das Kennwort angeben" },
			{ "QUEUEBASED.SRC.CMD.BUS.PASSWORD.TITLE",
					"Kennwort des Benutzernamens für SI-Bus" },
			{
     "QUEUEBASED.SRC.CMD.BUS.PASSWORD.DESCRIPTION",
					"Wenn die Sicherheit aktiviert ist, müssen Sie entweder den Authentifizierungsalias oder den Benutzernamen und das Kennwort angeben" },
			{ "QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.TITLE",
					"Authentifizierungsalias für Busverbindung" },
			{
     "QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.DESCRIPTION",
					"Wenn die Sicherheit aktiviert ist, müssen Sie entweder den Authentifizierungsalias oder den Benutzernamen und das Kennwort angeben" },

			{ "QUEUEBASED.SRC.CMD.LINK.USERID.TITLE",
					"Benutzername für Busverbindung" },
			{
     "QUEUEBASED.SRC.CMD.LINK.USERID.DESCRIPTION",
					"Wenn die Sicherheit aktiviert ist, müssen Sie entweder den Authentifizierungsalias oder den Benutzernamen und das Kennwort angeben" },
			{ "QUEUEBASED.SRC.CMD.LINK.PASSWORD.TITLE",
					"Kennwort des Benutzernamens für Busverbindung" },
			{
     "QUEUEBASED.SRC.CMD.LINK.PASSWORD.DESCRIPTION",
					"Wenn die Sicherheit aktiviert ist, müssen Sie entweder den Authentifizierungsalias oder den Benutzernamen und das Kennwort angeben" },

			{ "QUEUEBASED.SRC.CMD.MESSAGESTORE.TITLE",
					"Nachrichtenspeichertyp" },
			{ "QUEUEBASED.SRC.CMD.MESSAGESTORE.DESCRIPTION",
					"Entweder 'file' oder 'data' angeben" },

			{ "QUEUEBASED.SRC.CMD.DATA.JNDINAME.TITLE",
					"JNDI-Name der Datenquelle" },
			{
     "QUEUEBASED.SRC.CMD.DATA.JNDINAME.DESCRIPTION",
					"Wenn für messageStore der Wert 'data' angegeben ist, müssen Sie den JNDI-Namen der Datenquelle angeben." },

			{ "QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.TITLE",
					"Authentifizierungsalias der Datenquelle" },
			{
     "QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.DESCRIPTION",
					"Wenn für messageStore der Wert 'data' angegeben ist, müssen Sie den Authentifizierungsalias der Datenquelle angeben" },

			{ "QUEUEBASED.SRC.CMD.DATA.SCHEMA.TITLE", "Datenbankschemaname" },
			{
     "QUEUEBASED.SRC.CMD.DATA.SCHEMA.DESCRIPTION",
					"Wenn für messageStore der Wert 'data' angegeben ist, können Sie den Schemanamen angeben" },

			{ "QUEUEBASED.SRC.CMD.DATA.CREATETABLES.TITLE",
					"Tabellen für Datenspeicher automatisch erstellen?" },
			{
     "QUEUEBASED.SRC.CMD.DATA.CREATETABLES.DESCRIPTION",
					"Wenn für messageStore der Wert 'data' angegeben ist, können Sie entweder 'true' oder 'false' angeben" } };

}
