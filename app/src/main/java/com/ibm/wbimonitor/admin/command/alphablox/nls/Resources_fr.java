package com.ibm.wbimonitor.admin.command.alphablox.nls;

import java.util.ListResourceBundle;

/**
 * The name must stay Resources_fr in this package, because getBundle builds the candidate class
 * name from the base name plus the locale's language code and creates the class through its
 * implicit public no-argument constructor.
 */
public class Resources_fr extends ListResourceBundle {
	/**
	 * Being static final and initialized with a literal, this string is inlined into any class
	 * that references it at compile time, so editing it requires recompiling those callers.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009."; 
		
	/** {@inheritDoc} */
	@Override
	protected Object[][] getContents() {
		// Gives ListResourceBundle the static array directly. It is read once, on the first lookup
		// for this bundle instance, into a hash map. If two rows share a key, the later one wins;
		// a null key or value makes that first lookup fail with NullPointerException.
		return resources;
	}
	
	/**
	 * Rows are {String key, String text} and can be reordered freely. Adding a row with a new key
	 * makes it available only in French unless the same key is added to the other locale classes
	 * or to a parent bundle. For example, COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.TITLE and its
	 * DESCRIPTION both map to the same French sentence here.
	 */
	private static final Object[][] resources=
	{
			{"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "D\u00E9ploiement du service Alphablox de WebSphere Business Monitor" },	
			{"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION", "Commandes et t\u00E2ches de d\u00E9ploiement WebSphere Business Monitor Alphablox" },
			
			// Command descriptions
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.TITLE", "D\u00E9ploiement d'Alphablox"},
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.DESCRIPTION", "D\u00E9ploiement du service Alphablox" },
			{"COMMAND.WBMREMOVEALPHABLOXSERVICE.TITLE", "Suppression du service Alphablox"},
			{"COMMAND.WBMREMOVEALPHABLOXSERVICE.DESCRIPTION", "Suppression du service Alphablox" },
			{"COMMAND.WBMMIGRATEALPHABLOXSERVICE.TITLE", "Migration du service Alphablox"},
			{"COMMAND.WBMMIGRATEALPHABLOXSERVICE.DESCRIPTION", "Migration du service Alphablox" },
			
			// WBMDeplyAlphabloxService parm descriptions
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.TITLE", "Cluster cible du service Alphablox" },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.DESCRIPTION", "Cluster sur lequel le service Alphablox va \u00EAtre d\u00E9ploy\u00E9 (ne PAS indiquer le serveur ou le noeud)" },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.TITLE", "Serveur cible pour le service Alphablox" },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.DESCRIPTION", "Serveur sur lequel le service Alphablox va \u00EAtre d\u00E9ploy\u00E9 (indiquez \u00E9galement le noeud, mais n'indiquez PAS le cluster)"},
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.TITLE", "Noeud cible pour le service Alphablox" },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.DESCRIPTION", "Noeud sur lequel le service Alphablox va \u00EAtre d\u00E9ploy\u00E9 (indiquez \u00E9galement le serveur, mais n'indiquez PAS le cluster)"},
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.TITLE", "Nom d'utilisateur pour l'administrateur d'Alphablox" },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.DESCRIPTION", "Nom d'utilisateur disposant de droits d'acc\u00E8s administrateur \u00E0 la console d'administration Alphablox"},		
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.TITLE", "Mot de passe de l'administrateur d'Alphablox" },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.DESCRIPTION", "Mot de passe pour le nom d'utilisateur indiqu\u00E9"},
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.TITLE", "Nom d'utilisateur pour l'administrateur de WebSphere Application Server" },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.DESCRIPTION", "Nom d'utilisateur disposant de droits d'acc\u00E8s administrateur \u00E0 la console d'administration WebSphere Application Server"},
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.TITLE", "Mot de passe de l'administrateur de WebSphere Application Server" },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.DESCRIPTION", "Mot de passe pour le nom d'utilisateur indiqu\u00E9"},
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.TITLE", "Qualificateur du sch\u00E9ma de base de donn\u00E9es" },
			{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.DESCRIPTION", "Qualificateur de sch\u00E9ma utilis\u00E9 pour acc\u00E9der aux tables de la base de donn\u00E9es Business Monitor (requis lorsque Business Monitor n'est pas install\u00E9)"},
			
			// WBMCheckAlphabloxInstall descriptions
			{"COMMAND.WBMCHECKALPHABLOXINSTALL.TITLE", "Noeud de v\u00E9rification de l'installation Alphablox" },
			{"COMMAND.WBMCHECKALPHABLOXINSTALL.DESCRIPTION", "Noeud de v\u00E9rification de l'installation Alphablox" },
			{"COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.TITLE", "Cha\u00eene de test \u00E0 envoyer au noeud" },
			{"COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.DESCRIPTION", "Cha\u00eene de test \u00E0 envoyer au noeud" },
			
			// Cluster configuration parms
		  	{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.TITLE", "Ce d\u00E9ploiement est-il un cluster Alphablox" },
		  	{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.DESCRIPTION", "Ce d\u00E9ploiement d'Alphablox sera int\u00E9gr\u00E9 \u00E0 un cluster de serveurs Alphablox."},
		  	{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.TITLE", "Port utilis\u00E9 pour ce cluster Alphablox" },
		  	{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.DESCRIPTION", "Port utilis\u00E9 par les serveurs Alphablox pour communiquer entre eux dans un cluster."},
		  	{"COMMAND.WBMCREATEALPHABLOXMEMBER.TITLE", "Cr\u00E9er un membre de cluster Alphablox" },
		  	{"COMMAND.WBMCREATEALPHABLOXMEMBER.DESCRIPTION", "Ajoute le nouveau membre de cluster Alphablox si Alphablox est d\u00E9ploy\u00E9 sur ce cluster."},
		};
}
