/*
 * Supplies the French text for a set of administrative configuration commands, their command group
 * and each command's parameters, as a standard Java resource bundle. Every entry maps a dotted key
 * ending in TITLE or DESC to a short label or a longer help sentence. Code elsewhere asks
 * ResourceBundle for a bundle under a French locale, and the standard lookup picks this class by
 * its _fr suffix on the base name. The JDK then calls getContents, builds a key-to-value map from
 * the returned table and answers each getString call from that map. Keys absent from the table are
 * looked up in the parent bundle, if the lookup chain set one, and a MissingResourceException is
 * thrown if no bundle in the chain holds the key.
 */
package com.ibm.wbimonitor.admin.command.nls;

import java.util.ListResourceBundle;

/**
 * Holds no instance state of its own, so all behaviour beyond getContents comes from
 * ListResourceBundle, which handles caching, key enumeration and parent fallback. The class must
 * stay public with a public no-argument constructor, here the implicit one, because ResourceBundle
 * creates it by reflection from its name. Renaming the class or moving it out of this package
 * would stop French lookups from finding it, and callers would silently get the parent or default
 * text instead.
 */
public class Resources_fr extends ListResourceBundle {
	/**
	 * A compile-time String constant that sits outside the resource table, so no getString or
	 * getKeys call ever returns it. Because it is static final and initialised with a literal, the
	 * compiler copies its value into any class that reads it.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";
	/**
	 * The annotation makes the compiler check that this method really overrides the abstract
	 * getContents of ListResourceBundle. A wrong signature then fails to build instead of leaving
	 * the class abstract, which would otherwise break when the bundle is loaded by reflection.
	 */
	@Override
	protected Object[][] getContents() {
		// Hands back the shared static array itself rather than building a new one.
		// ListResourceBundle calls this method lazily, when the first key is requested, and copies
		// the pairs into its own map. Later lookups read that cached map, so the array is not
		// consulted again for the life of this bundle instance.
		return resources;
	}

	private static final Object[][] resources = {
		{ "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "Configurer WebSphere Business Monitor" },
		{ "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESC", "Commandes et tâches de configuration de WebSphere Business Monitor" },

        { "CEI.CMD.TITLE", "Déployer un service d'événements de l'infrastructure d'événement commune" },
        { "CEI.CMD.DESC", "Déployez un service d'événements de l'infrastructure d'événement commune et indiquez de façon facultative où créer le moteur de messagerie" },

        { "CEI.CMD.BUSMEMBER.TITLE", "Configurer le bus du service d'événements" },
        { "CEI.CMD.BUSMEMBER.DESC", "Configurez le moteur de messagerie pour le bus du service d'événements" },

        { "CEI.CMD.BUSMEMBER.CLUSTER.TITLE", "Cluster cible pour le moteur de messagerie" },
        { "CEI.CMD.BUSMEMBER.CLUSTER.DESC", "Cluster sur lequel créer le moteur de messagerie (ne pas indiquer le serveur ou le noeud)" },

        { "CEI.CMD.BUSMEMBER.SERVER.TITLE", "Serveur cible pour le moteur de messagerie" },
        { "CEI.CMD.BUSMEMBER.SERVER.DESC", "Serveur sur lequel créer le moteur de messagerie (indiquer également le noeud, mais ne pas indiquer le cluster)" },

        { "CEI.CMD.BUSMEMBER.NODE.TITLE", "Noeud cible pour le moteur de messagerie" },
        { "CEI.CMD.BUSMEMBER.NODE.DESC", "Noeud sur lequel créer le moteur de messagerie" },

        { "CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.TITLE", "Créer la source de données par défaut" },
        { "CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.DESC", "Créez une source de données par défaut basée sur Derby. Cette commande est valide uniquement lorsque la cible est un serveur." },

        { "CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.TITLE", "Nom de la source de données JNDI" },
        { "CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.DESC", "Nom JNDI d'une source de données existante à référencer à partir du magasin de données du moteur de messagerie" },

        { "CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.TITLE", "Alias d'authentification de la source de données" },
        { "CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.DESC", "Nom de l'alias d'authentification utilisé pour authentifier l'accès du moteur de messagerie à la source de données" },

        { "CEI.CMD.BUSMEMBER.DATABASESCHEMA.TITLE", "Schéma de la base de données de source de données" },
        { "CEI.CMD.BUSMEMBER.DATABASESCHEMA.DESC", "Nom du schéma de base de données utilisé pour contenir les tables du magasin de données du moteur de messagerie" },

        { "CEI.CMD.BUSMEMBER.CREATETABLES.TITLE", "Créer les tables du magasin de données du moteur de messagerie" },
        { "CEI.CMD.BUSMEMBER.CREATETABLES.DESC", "Utilisez les données d'authentification fournies par l'alias d'authentification de la source de données pour créer les tables du magasin de données du moteur de messagerie. Autrement, l'administrateur de base de données doit créer les tables de la base de données." },

        { "CEI.CMD.DATASTORE.TITLE", "Configurer le magasin de données du service d'événements" },
        { "CEI.CMD.DATASTORE.DESC", "Configurez le magasin de données du service d'événements pour le service d'événements de l'infrastructure d'événement commune" },

        { "CEI.CMD.DATASTORE.DATABASETYPE.TITLE", "Type de base de données du magasin de données" },
        { "CEI.CMD.DATASTORE.DATABASETYPE.DESC", "Les valeurs valides pour le type de base de données sont db2, oracle et derby" },

        { "CEI.CMD.DATASTORE.JDBCCLASSPATH.TITLE", "Chemin d'accès du pilote JDBC" },
        { "CEI.CMD.DATASTORE.JDBCCLASSPATH.DESC", "Chemin d'accès du pilote JDBC de la base de données du magasin de données" },

        { "CEI.CMD.DATASTORE.DATABASENAME.TITLE", "Nom de base de données" },
        { "CEI.CMD.DATASTORE.DATABASENAME.DESC", "Nom de la base de données du magasin de données" },

        { "CEI.CMD.DATASTORE.HOST.TITLE", "Nom d'hôte de la base de données" },
        { "CEI.CMD.DATASTORE.HOST.DESC", "Nom d'hôte de la base de données du magasin de données" },

        { "CEI.CMD.DATASTORE.PORT.TITLE", "Port de la base de données" },
        { "CEI.CMD.DATASTORE.PORT.DESC", "Numéro de port de la base de données du magasin de données. Pour les bases de données DB2, la valeur par défaut est 50000. Pour Oracle, la valeur par défaut est 1521." },

        { "CEI.CMD.DATASTORE.USER.TITLE", "Nom d'utilisateur de la base de données" },
        { "CEI.CMD.DATASTORE.USER.DESC", "Nom d'utilisateur ayant des droits suffisants pour la lecture à partir de la base de données du magasin de données" },

        { "CEI.CMD.DATASTORE.PASSWORD.TITLE", "Mot de passe de la base de données" },
        { "CEI.CMD.DATASTORE.PASSWORD.DESC", "Mot de passe pour le nom d'utilisateur indiqué" },

        { "CEI.CMD.DATASTORE.CREATETABLES.TITLE", "Créer des tables de magasin de données" },
        { "CEI.CMD.DATASTORE.CREATETABLES.DESC", "Créez automatiquement les tables de magasin de données à l'aide du nom d'utilisateur et du mot de passe indiqués. Cette commande est valide uniquement lorsque le nom d'utilisateur indiqué dispose d'une autorisation pour la création de tables." },

        { "CEI.CMD.EVENTSERVICE.TITLE", "Configurer le service d'événements" },
        { "CEI.CMD.EVENTSERVICE.DESC", "Configurer l'emplacement de déploiement du service d'événements CEI" },

        { "CEI.CMD.EVENTSERVICE.CLUSTER.TITLE", "Cluster cible du service d'événements" },
        { "CEI.CMD.EVENTSERVICE.CLUSTER.DESC", "Cluster sur lequel déployer l'infrastructure d'événement commune (ne pas indiquer le serveur ou le noeud)" },

        { "CEI.CMD.EVENTSERVICE.SERVER.TITLE", "Serveur cible de l'infrastructure d'événement commune" },
        { "CEI.CMD.EVENTSERVICE.SERVER.DESC", "Serveur sur lequel déployer l'infrastructure d'événement commune (indiquer également le noeud, mais ne pas indiquer le cluster)" },

        { "CEI.CMD.EVENTSERVICE.NODE.TITLE", "Noeud cible pour l'infrastructure d'événement commune" },
        { "CEI.CMD.EVENTSERVICE.NODE.DESC", "Noeud sur lequel déployer l'infrastructure d'événement commune" },

        { "CEI.CMD.EVENTSERVICE.DISABLED.TITLE", "Désactiver le service d'événements" },
        { "CEI.CMD.EVENTSERVICE.DISABLED.DESC", "Si vous définissez cette option sur true, le service d'événements n'est pas lancé lorsque le serveur démarre" },

        { "CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.TITLE", "Activer le magasin de données" },
        { "CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.DESC", "Le magasin de données est généralement désactivé. Si vous définissez cette option sur true, une copie de chaque événement est envoyée au magasin de données d'événements." },

        { "CEI.CMD.JMSAUTHALIAS.TITLE", "Créer un alias d'authentification de ressources JMS" },
        { "CEI.CMD.JMSAUTHALIAS.DESC", "Créez un alias d'authentification pour sécuriser le bus du service d'événements" },

        { "CEI.CMD.JMSAUTHALIAS.USERNAME.TITLE", "Nom d'utilisateur" },
        { "CEI.CMD.JMSAUTHALIAS.USERNAME.DESC", "Nom d'utilisateur pour l'alias d'authentification de ressources JMS" },

        { "CEI.CMD.JMSAUTHALIAS.PASSWORD.TITLE", "Mot de passe" },
        { "CEI.CMD.JMSAUTHALIAS.PASSWORD.DESC", "Mot de passe pour le nom d'utilisateur indiqué" },

        { "CEI.CMD.CREATETABLES.TITLE", "Créer des tables de base de données" },
        { "CEI.CMD.CREATETABLES.DESC", "Cette option crée les tables de base de données. Vous êtes invité à fournir le nom d'utilisateur et le mot de passe d'un utilisateur disposant d'une autorisation pour la création de tables" },

        { "CEI.CMD.CREATETABLES.TYPE.TITLE", "Sélection de composants" },
        { "CEI.CMD.CREATETABLES.TYPE.DESC", "Les valeurs valides sont messaging (pour les tables du moteur de messagerie) ou cei (pour la table du service d'événements de l'infrastructure d'événement commune)" },

        { "CEI.CMD.CREATETABLES.CREATETABLES.TITLE", "Créer ?" },
        { "CEI.CMD.CREATETABLES.CREATETABLES.DESC", "Indiquez true pour créer les tables de base de données" },

        { "CEI.CMD.CREATETABLES.ADMINUSER.TITLE", "Nom d'utilisateur de l'administrateur de base de données" },
        { "CEI.CMD.CREATETABLES.ADMINUSER.DESC", "Nom de l'utilisateur de base de données disposant d'une autorisation pour la création de tables" },

        { "CEI.CMD.CREATETABLES.ADMINPASSWORD.TITLE", "Mot de passe de l'administrateur de base de données" },
        { "CEI.CMD.CREATETABLES.ADMINPASSWORD.DESC", "Mot de passe de l'utilisateur indiqué" },

        { "ASS.CMD.TITLE", "Déployer les services d'action" },
        { "ASS.CMD.DESC", "Installez et configurez l'application de services d'action WebSphere Business Monitor" },

        { "ASS.CMD.CLUSTER.TITLE", "Cluster cible pour les services d'action" },
        { "ASS.CMD.CLUSTER.DESC", "Cluster sur lequel déployer les services d'action (ne pas indiquer le serveur ou le noeud)" },

        { "ASS.CMD.SERVER.TITLE", "Serveur cible pour les services d'action" },
        { "ASS.CMD.SERVER.DESC", "Serveur sur lequel déployer les services d'action (indiquer également le noeud, mais ne pas indiquer le cluster)" },

        { "ASS.CMD.NODE.TITLE", "Noeud cible pour les services d'action" },
        { "ASS.CMD.NODE.DESC", "Noeud sur lequel déployer les services d'action" },

        { "MSS.CMD.TITLE", "Déployer les services planifiés Monitor" },
        { "MSS.CMD.DESC", "Installez et configurez l'application de services planifiés WebSphere Business Monitor" },

        { "MSS.CMD.CLUSTER.TITLE", "Cluster cible pour les services planifiés Monitor" },
        { "MSS.CMD.CLUSTER.DESC", "Cluster sur lequel déployer les services planifiés Monitor (ne pas indiquer le serveur ou le noeud)" },

        { "MSS.CMD.SERVER.TITLE", "Serveur cible pour les services planifiés Monitor" },
        { "MSS.CMD.SERVER.DESC", "Serveur sur lequel déployer les services planifiés Monitor (indiquer également le noeud, mais ne pas indiquer le cluster)" },

        { "MSS.CMD.NODE.TITLE", "Noeud cible pour les services planifiés Monitor" },
        { "MSS.CMD.NODE.DESC", "Noeud sur lequel déployer les services planifiés Monitor" },

        { "EES.CMD.DESC", "Déployez les services émetteurs d'événements WebSphere Business Monitor pour l'envoi d'événements" },

        { "EES.CMD.TITLE", "Déployer de services émetteurs d'événements" },

        { "EES.CMD.CLUSTER.TITLE", "Cluster cible pour les services émetteurs d'événements" },
        { "EES.CMD.CLUSTER.DESC", "Cluster sur lequel déployer les services émetteurs d'événements (ne pas indiquer le serveur ou le noeud)" },

        { "EES.CMD.SERVER.TITLE", "Serveur cible pour les services émetteurs d'événements" },
        { "EES.CMD.SERVER.DESC", "Serveur sur lequel configurer les services émetteurs d'événements (indiquer également le noeud, mais ne pas indiquer le cluster)" },

        { "EES.CMD.NODE.TITLE", "Noeud cible pour les services émetteurs d'événements" },
        { "EES.CMD.NODE.DESC", "Noeud sur lequel configurer les services émetteurs d'événements" },

        { "DMD.CMD.DESC", "Installez et configurez les tableaux de bord des unités mobiles WebSphere Business Monitor" },

        { "DMD.CMD.TITLE", "Déployer les tableaux de bord des unités mobiles" },

        { "DMD.CMD.CLUSTER.TITLE", "Cluster cible pour les tableaux de bord des unités mobiles" },
        { "DMD.CMD.CLUSTER.DESC", "Cluster sur lequel déployer les tableaux de bord des unités mobiles (ne pas indiquer le serveur ou le noeud)" },

        { "DMD.CMD.SERVER.TITLE", "Serveur cible pour les tableaux de bord des unités mobiles" },
        { "DMD.CMD.SERVER.DESC", "Serveur sur lequel déployer les tableaux de bord des unités mobiles (indiquer également le noeud, mais ne pas indiquer le cluster)" },

        { "DMD.CMD.NODE.TITLE", "Noeud cible pour les tableaux de bord des unités mobiles" },
        { "DMD.CMD.NODE.DESC", "Noeud sur lequel déployer les tableaux de bord des unités mobiles" },

        { "MSE.CMD.DESC", "Installez et configurez le moteur de messagerie et le bus WebSphere Business Monitor" },

        { "MSE.CMD.TITLE", "Déployer le moteur de messagerie" },

        { "MSE.CMD.CLUSTER.TITLE", "Cluster cible pour le moteur de messagerie" },
        { "MSE.CMD.CLUSTER.DESC", "Cluster sur lequel déployer le moteur de messagerie (ne pas indiquer le serveur ou le noeud)" },

        { "MSE.CMD.SERVER.TITLE", "Serveur cible pour le moteur de messagerie" },
        { "MSE.CMD.SERVER.DESC", "Serveur sur lequel déployer le moteur de messagerie (indiquer également le noeud, mais ne pas indiquer le cluster)" },

        { "MSE.CMD.NODE.TITLE", "Noeud cible pour le moteur de messagerie" },
        { "MSE.CMD.NODE.DESC", "Noeud sur lequel déployer le moteur de messagerie" },

        { "MSE.CMD.FILESTORE.TITLE", "Utiliser le magasin de fichiers" },
        { "MSE.CMD.FILESTORE.DESC", "Utilisez les fichiers du système de fichiers pour stocker les messages. Cette option est valide uniquement si la cible est un serveur." },

        { "MSE.CMD.DATASTORE.TITLE", "Utiliser le magasin de données" },
        { "MSE.CMD.DATASTORE.DESC", "Utilisez des tables de base de données pour stocker les messages. Les messages peuvent être partagés par les membres d'un cluster." },

        { "MSE.CMD.CREATEDEFAULTDATASOURCE.TITLE", "Créer une source de données par défaut" },
        { "MSE.CMD.CREATEDEFAULTDATASOURCE.DESC", "Créez une source de données par défaut basée sur Derby. Cette commande est valide uniquement lorsque la cible est un serveur." },
        { "MSE.CMD.DATASOURCEJNDINAME.TITLE", "Nom JNDI de la source de données" },
        { "MSE.CMD.DATASOURCEJNDINAME.DESC", "Nom JNDI d'une source de données existante à référencer à partir du magasin de données du moteur de messagerie" },
        { "MSE.CMD.DATASOURCEAUTHALIAS.TITLE", "Alias d'authentification" },
        { "MSE.CMD.DATASOURCEAUTHALIAS.DESC", "Nom de l'alias d'authentification utilisé pour authentifier l'accès du moteur de messagerie à la source de données" },
        { "MSE.CMD.DATABASESCHEMA.TITLE", "Schéma de la base de données de source de données" },
        { "MSE.CMD.DATABASESCHEMA.DESC", "Nom du schéma de base de données utilisé pour contenir les tables du magasin de données du moteur de messagerie" },
        { "MSE.CMD.CREATETABLES.TITLE", "Créer des tables de magasin de données" },
        { "MSE.CMD.CREATETABLES.DESC", "Utilisez les données d'authentification fournies par l'alias d'authentification de la source de données pour créer les tables du magasin de données du moteur de messagerie. Autrement, l'administrateur de base de données doit créer les tables de la base de données." },

        { "EEF.CMD.DESC", "Configurez la fabrique d'émission d'événements WebSphere Business Monitor pour l'envoi d'événements" },
        { "EEF.CMD.TITLE", "Configurer la fabrique d'émission d'événements" },

        { "EEF.CMD.CLUSTER.TITLE", "Cluster cible pour la fabrique d'émission d'événements" },
        { "EEF.CMD.CLUSTER.DESC", "Cluster sur lequel configurer la fabrique d'émission d'événements (ne pas indiquer le serveur ou le noeud)" },

        { "EEF.CMD.SERVER.TITLE", "Serveur cible pour la fabrique d'émission d'événements" },
        { "EEF.CMD.SERVER.DESC", "Server sur lequel configurer la fabrique d'émission d'événements (indiquer également le noeud, mais ne pas indiquer le cluster)" },

        { "EEF.CMD.NODE.TITLE", "Noeud cible pour la fabrique d'émission d'événements" },
        { "EEF.CMD.NODE.DESC", "Noeud sur lequel configurer la fabrique d'émission d'événements" },

        { "BSS.CMD.DESC", "Installez et configurez Business Space for WebSphere Business Monitor" },

        { "BSS.CMD.TITLE", "Déployer Business Space" },

        { "BSS.CMD.CLUSTER.TITLE", "Cluster cible pour Business Space" },
        { "BSS.CMD.CLUSTER.DESC", "Cluster sur lequel déployer Business Space (ne pas indiquer le serveur ou le noeud)" },

        { "BSS.CMD.SERVER.TITLE", "Serveur cible pour Business Space" },
        { "BSS.CMD.SERVER.DESC", "Serveur sur lequel déployer Business Space (indiquer également le noeud, mais ne pas indiquer le cluster)" },

        { "BSS.CMD.NODE.TITLE", "Noeud cible pour Business Space" },
        { "BSS.CMD.NODE.DESC", "Noeud sur lequel déployer Business Space" }

	};
}
