/*
 * Supplies French text for the administrative commands that set up cross-cell event monitoring: a
 * command group, a command that registers a local or remote event service as an event source, and
 * a command that sets up queue-based communication with a remote event service. All strings sit in
 * one static key/value table that getContents hands to ListResourceBundle, which builds its lookup
 * map from it. ResourceBundle.getBundle picks this class from the _fr suffix of its name when
 * French is requested for the base name ResourcesLocal in this package. Each key is a command
 * prefix, an optional parameter name and a TITLE or DESCRIPTION suffix, so every parameter adds a
 * pair of entries.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * The ResourceBundle loader creates this class by reflection through its public class and implicit
 * no-argument constructor. Renaming it or dropping the _fr suffix would stop it being found for
 * French.
 */
public class ResourcesLocal_fr extends ListResourceBundle {

    /**
     * A compile-time constant that takes no part in lookups; it is not a row of the table, so
     * getString cannot return it.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

    /**
     * Called by ListResourceBundle the first time a value is needed, not by callers. Each
     * two-element row becomes a map entry, with the first element as the String key and the second
     * as the value. A null key or value in any row makes that loading throw NullPointerException.
     * If a key appears twice, the later row wins.
     */
    protected Object[][] getContents() {
        // Returns the shared static array itself, not a copy; the library only reads it, so every
        // instance of the bundle sees the same rows.
        return resources;
    }

    /**
     * Set up once when the class loads, before any instance can call getContents, so declaring it
     * after the method is harmless. Rows are grouped by command: the group title and description,
     * then REGISTER.CEISERVER.CMD entries, then QUEUEBASED.DEST.CMD entries. Some descriptions
     * state usage rules, such as a host name being required for a remote location; they are text
     * only, and nothing here checks them. A key missing from this table, for example
     * REGISTER.CEISERVER.CMD.FOO.TITLE, goes to the parent bundle, and getString throws
     * MissingResourceException if no bundle has it.
     */
    private static final Object[][] resources = {
        { "COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE", "Configuration intercellule de WebSphere Business Monitor" }, 	
        { "COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION", "Configurez WebSphere Business Monitor pour les événements de contrôle à partir d'une cellule différente" },

        // RegisterCEIServerCommand
        { "REGISTER.CEISERVER.CMD.TITLE", "Enregistrer une source de service d'événements de l'infrastructure d'événement commune" },
        { "REGISTER.CEISERVER.CMD.DESCRIPTION", "Enregistrer un service d'événements de l'infrastructure d'événement commune local ou distant en tant que source d'événements" },

        { "REGISTER.CEISERVER.CMD.ALIAS.TITLE",  "Alias du serveur ou cluster de service d'événements de l'infrastructure d'événement commune" },
        { "REGISTER.CEISERVER.CMD.ALIAS.DESCRIPTION",  "Nom de l'alias de serveur ou cluster de service d'événements de l'infrastructure d'événement commune de l'emplacement du service d'événements de l'infrastructure d'événement commune" },
        
        { "REGISTER.CEISERVER.CMD.DESC.TITLE",  "Description du serveur ou cluster de service d'événements de l'infrastructure d'événement commune" },
        { "REGISTER.CEISERVER.CMD.DESC.DESCRIPTION",  "Description du serveur ou cluster de service d'événements de l'infrastructure d'événement commune" },

        { "REGISTER.CEISERVER.CMD.LOCATION.TITLE", "Emplacement du serveur ou cluster de service d'événements de l'infrastructure d'événement commune" },
        { "REGISTER.CEISERVER.CMD.LOCATION.DESCRIPTION", "Indiquez local ou distant" },

        { "REGISTER.CEISERVER.CMD.HOSTNAME.TITLE", "Nom d'hôte du serveur ou cluster de service d'événements de l'infrastructure d'événement commune" },
        { "REGISTER.CEISERVER.CMD.HOSTNAME.DESCRIPTION", "Si l'emplacement est distant, le nom d'hôte est requis" },

        { "REGISTER.CEISERVER.CMD.RMIPORT.TITLE", "Numéro de port RMI du serveur ou cluster de service d'événements de l'infrastructure d'événement commune" },
        { "REGISTER.CEISERVER.CMD.RMIPORT.DESCRIPTION", "Si l'emplacement est distant, le numéro de port RMI est requis" },
        
        { "REGISTER.CEISERVER.CMD.SECURITYENABLED.TITLE", "La sécurité globale est-elle activée ?" },
        { "REGISTER.CEISERVER.CMD.SECURITYENABLED.DESCRIPTION", "Indiquez true ou false" },

        { "REGISTER.CEISERVER.CMD.AUTHALIAS.TITLE",  "Alias d'authentification" },
        { "REGISTER.CEISERVER.CMD.AUTHALIAS.DESCRIPTION",  "Si la sécurité est activée, vous devez indiquer l'alias d'authentification ou le nom d'utilisateur et le mot de passe pour le serveur ou cluster CEI distant" },
        
        { "REGISTER.CEISERVER.CMD.USERID.TITLE",  "Nom d'utilisateur" },
        { "REGISTER.CEISERVER.CMD.USERID.DESCRIPTION",  "Si la sécurité est activée, vous devez indiquer l'alias d'authentification ou le nom d'utilisateur et le mot de passe pour le serveur ou cluster CEI distant" },

        { "REGISTER.CEISERVER.CMD.PASSWORD.TITLE", "Mot de passe du nom d'utilisateur"},
        { "REGISTER.CEISERVER.CMD.PASSWORD.DESCRIPTION", "Si la sécurité est activée, vous devez indiquer l'alias d'authentification ou le nom d'utilisateur et le mot de passe pour le serveur ou cluster CEI distant" },

        { "REGISTER.CEISERVER.CMD.CLUSTER.TITLE",  "Nom de cluster" },
        { "REGISTER.CEISERVER.CMD.CLUSTER.DESCRIPTION",  "Nom de cluster du service d'événements CEI. Indiquez le cluster, ou le serveur et le noeud" },

        { "REGISTER.CEISERVER.CMD.SERVER.TITLE", "Nom du serveur"},
        { "REGISTER.CEISERVER.CMD.SERVER.DESCRIPTION", "Nom du serveur du service d'événements de l'infrastructure d'événement commune. Indiquez le cluster, ou le serveur et le noeud" },

        { "REGISTER.CEISERVER.CMD.NODE.TITLE", "Nom du noeud"},
        { "REGISTER.CEISERVER.CMD.NODE.DESCRIPTION", "Nom du noeud du service d'événements de l'infrastructure d'événement commune. Indiquez le cluster, ou le serveur et le noeud" },

        { "REGISTER.CEISERVER.CMD.EVENTGROUP.TITLE", "Liste de profils du groupe d'événements"},
        { "REGISTER.CEISERVER.CMD.EVENTGROUP.DESCRIPTION", "Si ce paramètre est omis, une valeur par défaut est sélectionnée à partir du serveur ou cluster de service d'événements de l'infrastructure d'événement commun" },


        // ConfigureQueueBasedCommuncationCommand
        { "QUEUEBASED.DEST.CMD.TITLE", "Configurez la communication basée sur file d'attente sur la destination de l'événement" },
        { "QUEUEBASED.DEST.CMD.DESCRIPTION", "Créez le bus externe nécessaire à l'activation de la communication basée sur file d'attente entre le serveur WebSphere Business Monitor et un service d'événements de l'infrastructure d'événement commune distant" },

        { "QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", "Nom de la cellule distante" },
        { "QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", "Nom de la cellule du service d'événements de l'infrastructure d'événement commune distant" },

        { "QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", "Nom de cluster distant" },
        { "QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", "Nom de cluster du service d'événements de l'infrastructure d'événement commune distant. Indiquez le cluster, ou le serveur et le noeud" },

        { "QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "Nom de noeud distant" },
        { "QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", "Nom du noeud du service d'événements de l'infrastructure d'événement commune distant. Indiquez le cluster, ou le serveur et le noeud" },

        { "QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", "Nom de serveur distant" },
        { "QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", "Nom du serveur du service d'événements de l'infrastructure d'événement commune distant. Indiquez le cluster, ou le serveur et le noeud" },

        { "QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", "Nom d'hôte distant" },
        { "QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", "Nom d'hôte du service d'événements de l'infrastructure d'événement commune distant" },

        { "QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", "Numéro de port du noeud final SIB distant" },
        { "QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", "Numéro de port du noeud final SIB du service d'événements CEI distant" },

        { "QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", "La sécurité globale est-elle activée ?" },
        { "QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", "Indiquez true ou false" },

        { "QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", "Alias d'authentification pour la liaison de bus" },
        { "QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", "Si la sécurité est activée, vous devez indiquer l'alias d'authentification ou le nom d'utilisateur et le mot de passe pour la liaison de bus d'intégration de services entre le bus Monitor SI et le bus SI distant" },
        
        { "QUEUEBASED.DEST.CMD.LINK.USERID.TITLE", "Nom d'utilisateur pour la liaison de bus" },
        { "QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", "Si la sécurité est activée, vous devez indiquer l'alias d'authentification ou le nom d'utilisateur et le mot de passe pour la liaison de bus d'intégration de services entre le bus Monitor SI et le bus SI distant" },
        
        { "QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", "Mot de passe du nom d'utilisateur pour la liaison de bus" },
        { "QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", "Si la sécurité est activée, vous devez indiquer l'alias d'authentification ou le nom d'utilisateur et le mot de passe pour la liaison de bus d'intégration de services entre le bus Monitor SI et le bus SI distant" },
};

}
