/*
 * Supplies the French text for a group of administrative commands that set up event monitoring
 * across cells, as a java.util.ListResourceBundle keyed by dotted string identifiers. The resource
 * bundle machinery calls getContents, reads the key and value pairs from the static table and
 * answers getString lookups from them. Keys not found here are looked up in the parent bundle of
 * the same base name. Keys are built as a command prefix, an optional parameter name, then TITLE
 * or DESCRIPTION, so each command and each of its parameters gets a short label and a longer help
 * text.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * Found by its name. A lookup of base name Resources in this package with a French locale reaches
 * this class through the _fr suffix; for a locale such as fr_CA, a Resources_fr_CA class is tried
 * first and this one is its parent. Renaming the class or moving the package therefore silently
 * sends French users to the base bundle. The class must stay public with a no-argument
 * constructor, which the implicit default constructor supplies, because the bundle loader creates
 * it reflectively.
 */
public class Resources_fr extends ListResourceBundle {
    /**
     * A compile-time constant, so other classes that read it get the text inlined when they are
     * compiled and must be recompiled to see a change. It is not one of the rows returned by
     * getContents, so no getString key reaches it. It can be read only as a static field, and it
     * does not appear in the bundle's key set.
     */
    public static final String COPYRIGHT =
	    "Copyright Example Vendor 2009.";

    /**
     * Called by ListResourceBundle the first time a key is looked up on an instance, not by
     * application code. The superclass copies the rows into its own hash map and does not call
     * this again for that instance. Element 0 of each row is read as a String key and element 1 as
     * the value; a null in either makes that load throw NullPointerException. A key listed twice
     * would keep only the later row, since each row is put into the map in array order.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the one shared static array, not a copy, so every instance of this bundle gives
        // the superclass the same table. Static initialisation runs when the class is loaded,
        // before any instance exists. The table declared below is therefore already built when
        // this method first runs, and its position after the method in the source does not matter.
        return resources;
    }

    /**
     * Each key must match the key used by the base bundle and the command definitions exactly,
     * including case, or a lookup skips this class for the parent or fails with
     * MissingResourceException. Row order does not affect lookup because rows are hashed. Rows are
     * grouped by command: the group title, event source registration, queue-bypass data source
     * setup, and queue-based links at the event destination and at the source. Tokens such as
     * true, false, db2, oracle, 2 and 4 stay untranslated inside the French help texts.
     */
    private static final Object [][] resources = {
		{ "COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE",
		"Configuration intercellule de WebSphere Business Monitor" },
		{ "COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION",
		"Configurez WebSphere Business Monitor pour les événements de contrôle à partir d'une cellule différente" },
		{ "COMMAND.REGISTERCEISERVER.TITLE",
		"Enregistrer une source de service d'événements de l'infrastructure d'événement commune" },
		{ "COMMAND.REGISTERCEISERVER.DESCRIPTION",
		"Enregistrer un service d'événements de l'infrastructure d'événement commune local ou distant en tant que source d'événements" },
		{ "COMMAND.REGISTERCEISERVER.ALIAS.TITLE",
		"Alias du serveur ou cluster de service d'événements de l'infrastructure d'événement commune" },
		{ "COMMAND.REGISTERCEISERVER.ALIAS.DESCRIPTION",
		"Nom de l'alias de serveur ou cluster de service d'événements de l'infrastructure d'événement commune de l'emplacement du service d'événements de l'infrastructure d'événement commune" },
		{ "COMMAND.REGISTERCEISERVER.DESC.TITLE",
		"Description du serveur ou cluster de service d'événements de l'infrastructure d'événement commune" },
		{ "COMMAND.REGISTERCEISERVER.DESC.DESCRIPTION",
		"Description du serveur ou cluster de service d'événements de l'infrastructure d'événement commune" },

		{ "COMMAND.REGISTERCEISERVER.LOCATION.TITLE",
		"Emplacement du serveur ou cluster de service d'événements de l'infrastructure d'événement commune" },
		{ "COMMAND.REGISTERCEISERVER.LOCATION.DESCRIPTION",
		"Indiquez local ou distant" },
		{ "COMMAND.REGISTERCEISERVER.HOSTNAME.TITLE",
		"Nom d'hôte du serveur ou cluster de service d'événements de l'infrastructure d'événement commune" },
		{ "COMMAND.REGISTERCEISERVER.HOSTNAME.DESCRIPTION",
		"Si l'emplacement est distant, le nom d'hôte est requis" },
		{ "COMMAND.REGISTERCEISERVER.RMIPORT.TITLE",
		"Numéro de port RMI du serveur ou cluster de service d'événements de l'infrastructure d'événement commune" },
		{ "COMMAND.REGISTERCEISERVER.RMIPORT.DESCRIPTION",
		"Si l'emplacement est distant, le numéro de port RMI est requis" },
		{ "COMMAND.REGISTERCEISERVER.SECURITYENABLED.TITLE",
		"La sécurité globale est-elle activée ?" },
		{ "COMMAND.REGISTERCEISERVER.SECURITYENABLED.DESCRIPTION",
		"Indiquez true ou false" },

		{ "COMMAND.REGISTERCEISERVER.AUTHALIAS.TITLE",
		"Alias d'authentification" },
		{ "COMMAND.REGISTERCEISERVER.AUTHALIAS.DESCRIPTION",
		"Si la sécurité est activée, vous devez indiquer l'alias d'authentification ou le nom d'utilisateur et le mot de passe" },
		{ "COMMAND.REGISTERCEISERVER.USERID.TITLE",
		"Nom d'utilisateur" },
		{ "COMMAND.REGISTERCEISERVER.USERID.DESCRIPTION",
		"Si la sécurité est activée, vous devez indiquer l'alias d'authentification ou le nom d'utilisateur et le mot de passe" },
		{ "COMMAND.REGISTERCEISERVER.PASSWORD.TITLE",
		"Mot de passe du nom d'utilisateur" },
		{ "COMMAND.REGISTERCEISERVER.PASSWORD.DESCRIPTION",
		"Si la sécurité est activée, vous devez indiquer l'alias d'authentification ou le nom d'utilisateur et le mot de passe" },
		{ "COMMAND.REGISTERCEISERVER.EVENTGROUP.TITLE",
		"Liste de profils du groupe d'événements" },
		{ "COMMAND.REGISTERCEISERVER.EVENTGROUP.DESCRIPTION",
		"Si ce paramètre est omis, une valeur par défaut est sélectionnée à partir du serveur ou cluster de service d'événements de l'infrastructure d'événement commun" },

		{ "QUEUEBYPASS.CMD.TITLE",
		"Configurez la source de données du contournement des files d'attente" },
		{ "QUEUEBYPASS.CMD.DESCRIPTION",
		"Créez la source de données nécessaire à l'activation de la communication du contournement des files d'attente avec le serveur WebSphere Business Monitor" },
		{ "QUEUEBYPASS.CMD.CELL.TITLE", "Nom de cellule Monitor" },
		{ "QUEUEBYPASS.CMD.CELL.DESCRIPTION",
		"Nom de la cellule où Monitor est installé" },
		{ "QUEUEBYPASS.CMD.DBTYPE.TITLE", "Type de base de données" },
		{ "QUEUEBYPASS.CMD.DBTYPE.DESCRIPTION", "Indiquez db2 ou oracle" },
		{ "QUEUEBYPASS.CMD.JDBCPROVIDER.TITLE", "Fournisseur JDBC" },
		{ "QUEUEBYPASS.CMD.JDBCPROVIDER.DESCRIPTION",
		"Nom du fournisseur JDBC qui prend en charge le type de base de données. Le fournisseur JDBC doit être défini dans la portée de la cellule" },
		{ "QUEUEBYPASS.CMD.DRIVERTYPE.TITLE", "Type de pilote" },
		{ "QUEUEBYPASS.CMD.DRIVERTYPE.DESCRIPTION", "Indiquez 2 ou 4" },

		{ "QUEUEBYPASS.CMD.DBNAME.TITLE", "Nom de base de données" },
		{ "QUEUEBYPASS.CMD.DBNAME.DESCRIPTION",
		"Nom de la base de données Monitor" },
		{ "QUEUEBYPASS.CMD.SERVERNAME.TITLE",
		"Nom du serveur de base de données" },
		{ "QUEUEBYPASS.CMD.SERVERNAME.DESCRIPTION",
		"Nom d'hôte du serveur de base de données" },
		{ "QUEUEBYPASS.CMD.SERVERPORT.TITLE",
		"Port du serveur de base de données" },
		{ "QUEUEBYPASS.CMD.SERVERPORT.DESCRIPTION",
		"Port du serveur de base de données" },
		{ "QUEUEBYPASS.CMD.SECURITYENABLED.TITLE",
		"La sécurité globale est-elle activée ?" },
		{ "QUEUEBYPASS.CMD.SECURITYENABLED.DESCRIPTION",
		"Indiquez true ou false" },

		{ "QUEUEBYPASS.CMD.AUTHALIAS.TITLE", "Alias d'authentification" },
		{ "QUEUEBYPASS.CMD.AUTHALIAS.DESCRIPTION",
		"Si la sécurité est activée, vous devez indiquer l'alias d'authentification ou le nom d'utilisateur et le mot de passe" },
		{ "QUEUEBYPASS.CMD.USERID.TITLE", "Nom d'utilisateur" },
		{ "QUEUEBYPASS.CMD.USERID.DESCRIPTION",
		"Si la sécurité est activée, vous devez indiquer l'alias d'authentification ou le nom d'utilisateur et le mot de passe" },
		{ "QUEUEBYPASS.CMD.PASSWORD.TITLE",
		"Mot de passe du nom d'utilisateur" },
		{ "QUEUEBYPASS.CMD.PASSWORD.DESCRIPTION",
		"Si la sécurité est activée, vous devez indiquer l'alias d'authentification ou le nom d'utilisateur et le mot de passe" },

		{ "QUEUEBASED.DEST.CMD.TITLE",
		"Configurez la communication basée sur file d'attente sur la destination de l'événement" },
		{ "QUEUEBASED.DEST.CMD.DESCRIPTION",
		"Créez le bus externe nécessaire à l'activation de la communication basée sur file d'attente entre le serveur WebSphere Business Monitor et un service d'événements de l'infrastructure d'événement commune distant" },
		{ "QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE",
		"Nom de la cellule distante" },
		{ "QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION",
		"Nom de la cellule du service d'événements de l'infrastructure d'événement commune distant" },
		{ "QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE",
		"Nom de cluster distant" },
		{ "QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION",
		"Nom de cluster du service d'événements de l'infrastructure d'événement commune distant. Indiquez cluster ou noeud et serveur" },
		{ "QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "Nom de noeud distant" },
		{ "QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION",
		"Nom du noeud du service d'événements de l'infrastructure d'événement commune distant. Indiquez cluster ou noeud et serveur" },
		{ "QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE",
		"Nom de serveur distant" },
		{ "QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION",
		"Nom du serveur du service d'événements de l'infrastructure d'événement commune distant. Indiquez cluster ou noeud et serveur" },
		{ "QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE",
		"Nom d'hôte distant" },
		{ "QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION",
		"Nom d'hôte du service d'événements de l'infrastructure d'événement commune distant" },

		{ "QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE",
		"Numéro de port du noeud final SIB distant" },
		{ "QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION",
		"Numéro de port du noeud final SIB du service d'événements de l'infrastructure d'événement commune distant" },
		{ "QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE",
		"La sécurité globale est-elle activée ?" },
		{ "QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION",
		"Indiquez true ou false" },
		{ "QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE",
		"Alias d'authentification pour la liaison de bus" },

		{ "QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION",
		"Si la sécurité est activée, vous devez indiquer l'alias d'authentification ou le nom d'utilisateur et le mot de passe" },
		{ "QUEUEBASED.DEST.CMD.LINK.USERID.TITLE",
		"Nom d'utilisateur pour la liaison de bus" },
		{ "QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION",
		"Si la sécurité est activée, vous devez indiquer l'alias d'authentification ou le nom d'utilisateur et le mot de passe" },
		{ "QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE",
		"Mot de passe du nom d'utilisateur pour la liaison de bus" },
		{ "QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION",
		"Si la sécurité est activée, vous devez indiquer l'alias d'authentification ou le nom d'utilisateur et le mot de passe" },

		{ "QUEUEBASED.SRC.CMD.TITLE",
		"Configurez la communication basée sur file d'attente sur la source de l'événement" },
		{ "QUEUEBASED.SRC.CMD.DESCRIPTION",
		"Créez le bus SI bus et le bus externe nécessaires à l'activation de la communication basée sur file d'attente entre cette source d'événement et le serveur WebSphere Business Monitor" },
		{ "QUEUEBASED.SRC.CMD.CLUSTER.TITLE", "Nom de cluster" },
		{ "QUEUEBASED.SRC.CMD.CLUSTER.DESCRIPTION",
		"Cluster à ajouter au bus SI. Indiquez cluster ou noeud et serveur" },

		{ "QUEUEBASED.SRC.CMD.NODE.TITLE", "Nom du noeud" },
		{ "QUEUEBASED.SRC.CMD.NODE.DESCRIPTION",
		"Noeud à ajouter au bus SI. Indiquez cluster ou noeud et serveur" },
		{ "QUEUEBASED.SRC.CMD.SERVER.TITLE", "Nom du serveur" },
		{ "QUEUEBASED.SRC.CMD.SERVER.DESCRIPTION",
		"Nom du serveur à ajouter au bus SI. Indiquez cluster ou noeud et serveur" },
		{ "QUEUEBASED.SRC.CMD.MON.CELL.TITLE", "Nom de cellule Monitor" },
		{ "QUEUEBASED.SRC.CMD.MON.CELL.DESCRIPTION",
		"Nom de la cellule du serveur Monitor" },

		{ "QUEUEBASED.SRC.CMD.MON.CLUSTER.TITLE", "Nom du cluster Monitor" },
		{ "QUEUEBASED.SRC.CMD.MON.CLUSTER.DESCRIPTION",
		"Nom de cluster du serveur Monitor. Indiquez cluster ou noeud et serveur" },
		{ "QUEUEBASED.SRC.CMD.MON.NODE.TITLE", "Nom du noeud Monitor" },
		{ "QUEUEBASED.SRC.CMD.MON.NODE.DESCRIPTION",
		"Nom du noeud du serveur Monitor. Indiquez cluster ou noeud et serveur" },
		{ "QUEUEBASED.SRC.CMD.MON.SERVER.TITLE",
		"Nom du serveur Monitor" },
		{ "QUEUEBASED.SRC.CMD.MON.SERVER.DESCRIPTION",
		"Nom de serveur du serveur Monitor. Indiquez cluster ou noeud et serveur" },
		{ "QUEUEBASED.SRC.CMD.MON.HOSTNAME.TITLE",
		"Nom d'hôte Monitor" },
		{ "QUEUEBASED.SRC.CMD.MON.HOSTNAME.DESCRIPTION",
		"Nom d'hôte du serveur Monitor" },

		{ "QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.TITLE",
		"Numéro de port du noeud final SIB de Monitor" },
		{ "QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.DESCRIPTION",
		"Numéro de port du noeud final SIB du serveur Monitor" },
		{ "QUEUEBASED.SRC.CMD.SECURITYENABLED.TITLE",
		"La sécurité globale est-elle activée ?" },
		{ "QUEUEBASED.SRC.CMD.SECURITYENABLED.DESCRIPTION",
		"Indiquez true ou false" },
		{ "QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.TITLE",
		"Alias d'authentification pour le bus SI" },
		{ "QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.DESCRIPTION",
		"Si la sécurité est activée, vous devez indiquer l'alias d'authentification ou le nom d'utilisateur et le mot de passe" },

		{ "QUEUEBASED.SRC.CMD.BUS.USERID.TITLE",
		"Nom d'utilisateur pour le bus SI" },
		{ "QUEUEBASED.SRC.CMD.BUS.USERID.DESCRIPTION",
		"Si la sécurité est activée, vous devez indiquer l'alias d'authentification ou le nom d'utilisateur et le mot de passe" },
		{ "QUEUEBASED.SRC.CMD.BUS.PASSWORD.TITLE",
		"Mot de passe pour le nom d'utilisateur du bus SI" },
		{ "QUEUEBASED.SRC.CMD.BUS.PASSWORD.DESCRIPTION",
		"Si la sécurité est activée, vous devez indiquer l'alias d'authentification ou le nom d'utilisateur et le mot de passe" },
		{ "QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.TITLE",
		"Alias d'authentification pour la liaison de bus" },

		{ "QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.DESCRIPTION",
		"Si la sécurité est activée, vous devez indiquer l'alias d'authentification ou le nom d'utilisateur et le mot de passe" },
		{ "QUEUEBASED.SRC.CMD.LINK.USERID.TITLE",
		"Nom d'utilisateur pour la liaison de bus" },
		{ "QUEUEBASED.SRC.CMD.LINK.USERID.DESCRIPTION",
		"Si la sécurité est activée, vous devez indiquer l'alias d'authentification ou le nom d'utilisateur et le mot de passe" },
		{ "QUEUEBASED.SRC.CMD.LINK.PASSWORD.TITLE",
		"Mot de passe du nom d'utilisateur pour la liaison de bus" },
		{ "QUEUEBASED.SRC.CMD.LINK.PASSWORD.DESCRIPTION",
		"Si la sécurité est activée, vous devez indiquer l'alias d'authentification ou le nom d'utilisateur et le mot de passe" },
		{ "QUEUEBASED.SRC.CMD.MESSAGESTORE.TITLE",
		"Type de magasin de messages" },

		{ "QUEUEBASED.SRC.CMD.MESSAGESTORE.DESCRIPTION",
		"Indiquez fichier ou données" },
		{ "QUEUEBASED.SRC.CMD.DATA.JNDINAME.TITLE",
		"Nom JNDI de la source de données" },
		{ "QUEUEBASED.SRC.CMD.DATA.JNDINAME.DESCRIPTION",
		"Si le magasin de messages se présente sous forme de données, indiquez le nom JNDI sur la source de données" },
		{ "QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.TITLE",
		"Alias d'authentification de la source de données" },
		{ "QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.DESCRIPTION",
		"Si le magasin de messages se présente sous forme de données, indiquez l'alias d'authentification de la source de données" },
		{ "QUEUEBASED.SRC.CMD.DATA.SCHEMA.TITLE",
		"Nom de schéma de la base de données" },

		{ "QUEUEBASED.SRC.CMD.DATA.SCHEMA.DESCRIPTION",
		"Si le magasin de messages se présente sous forme de données, vous pouvez indiquer le nom du schéma" },
		{ "QUEUEBASED.SRC.CMD.DATA.CREATETABLES.TITLE",
		"Créer automatiquement des tables pour le magasin de données ?" },
		{ "QUEUEBASED.SRC.CMD.DATA.CREATETABLES.DESCRIPTION",
		"Si le magasin de messages se présente sous forme de données, vous pouvez indiquer true ou false" },
	};
}
