package com.ibm.wbimonitor.admin.command.cognos.nls;

import java.util.ListResourceBundle;

/**
 * Nls resources for French (fr). Contains resources that are used to provide
 * text for the console commands.
 */
public class Resources_fr extends ListResourceBundle {
   
  /**
   * A plain public constant, kept apart from the bundle contents: getContents returns only
   * resources, so this string cannot be fetched by key through ResourceBundle.getString or
   * getObject.
   */
  public final static String COPYRIGHT=
    "Copyright IBM Corporation 2010,2013.";

    /**
     * {@inheritDoc} 
     */
    protected Object[][] getContents() {
        // Returns the shared static array itself rather than a copy. ListResourceBundle calls this
        // on its first lookup and copies each key and value pair into its own lookup table, so
        // edits to the array after that first lookup would not be seen. A null key or value in any
        // row makes that first load throw NullPointerException. A key that is not a String causes
        // a ClassCastException at the same point.
        return resources;
    }

    private static final Object[][] resources = {

        {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "D\u00e9ploiement du service IBM Business Monitor Cognos"} ,
        {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION", "Commandes et t\u00e2ches du d\u00e9ploiement d'IBM Business Monitor Cognos"} ,

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE", "D\u00e9ploiement du service Cognos"} ,
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DESCRIPTION", "D\u00e9ploiement du service Cognos" } ,

        {"COMMAND.WBMREMOVECOGNOSSERVICE.TITLE", "Suppression du service Cognos"} ,
        {"COMMAND.WBMREMOVECOGNOSSERVICE.DESCRIPTION", "Suppression du service Cognos" } ,

        {"COMMAND.WBMMIGRATECOGNOSSERVICE.TITLE", "Migration du service Cognos"} ,
        {"COMMAND.WBMMIGRATECOGNOSSERVICE.DESCRIPTION", "Migration du service Cognos" } ,

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.TITLE", "Cluster cible du service Cognos" } ,
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.DESCRIPTION", "Cluster sur lequel le service Cognos va \u00eatre d\u00e9ploy\u00e9 (ne PAS indiquer le serveur ou le noeud)" } ,

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.TITLE", "Serveur cible du service Cognos" } ,
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.DESCRIPTION", "Serveur sur lequel le service Cognos va \u00eatre d\u00e9ploy\u00e9 (indiquez \u00e9galement le noeud, mais n'indiquez PAS le cluster)" } ,

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.TITLE", "Noeud cible du service Cognos" } ,
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.DESCRIPTION", "Noeud sur lequel le service Cognos va \u00eatre d\u00e9ploy\u00e9 (indiquez \u00e9galement le serveur, mais n'indiquez PAS le cluster)" } ,

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE", "Nom de la base de donn\u00e9es du magasin de contenu" } ,
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.DESCRIPTION", "Nom de base de donn\u00e9es ou de service utilis\u00e9 pour le magasin de contenu Cognos" } ,

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.TITLE", "Nom d'utilisateur de la base de donn\u00e9es du magasin de contenu" } ,
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.DESCRIPTION", "Nom d'utilisateur utilis\u00e9 pour acc\u00e9der \u00e0 la base de donn\u00e9es du magasin de contenu Cognos" } ,

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.TITLE", "Mot de passe de l'utilisateur de base de donn\u00e9es" } ,
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.DESCRIPTION", "Mot de passe correspondant au nom d'utilisateur utilis\u00e9 pour acc\u00e9der au magasin de contenu Cognos" } ,

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.TITLE", "Espace de nom permettant d'acc\u00e9der \u00e0 l'administration de Cognos [default=WBM_Provider]" } ,
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.DESCRIPTION", "Espace de nom contenant le nom d'utilisateur utilis\u00e9 pour acc\u00e9der \u00e0 l'administration de Cognos" } ,

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.TITLE", "Nom d'utilisateur permettant d'acc\u00e9der \u00e0 l'administration de Cognos" } ,
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.DESCRIPTION", "Nom d'utilisateur permettant d'acc\u00e9der \u00e0 l'administration de Cognos" } ,

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.TITLE", "Mot de passe de l'administrateur Cognos" } ,
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.DESCRIPTION", "Mot de passe correspondant au nom d'utilisateur utilis\u00e9 pour acc\u00e9der \u00e0 l'administration de Cognos" } ,

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.TITLE", "R\u00e9pertoire racine de l'installation Cognos" } ,
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.DESCRIPTION", "Le r\u00e9pertoire racine dans lequel Cognos a \u00e9t\u00e9 install\u00e9 (\u00e0 sp\u00e9cifier si Cognos n'a pas \u00e9t\u00e9 install\u00e9 avec IBM Business Monitor)" } ,


        {"COMMAND.WBMSETCOGNOSDISPATCHER.TITLE", "URI du r\u00e9partiteur Cognos" } ,
        {"COMMAND.WBMSETCOGNOSDISPATCHER.DESCRIPTION", "Sp\u00e9cifiez l'URI du r\u00e9partiteur Cognos" } ,
         
        {"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.DESCRIPTION", "URI du r\u00e9partiteur permettant d'envoyer des commandes Framework Manager \u00e0 Cognos" } ,
        {"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.TITLE", "URI du r\u00e9partiteur Cognos" } ,
         
        {"COMMAND.WBMCREATECOGNOSMEMBER.TITLE", "Ajout d'un membre de cluster Cognos" } , 
        {"COMMAND.WBMCREATECOGNOSMEMBER.DESCRIPTION", "Ajoute le nouveau membre de cluster \u00e0 un cluster Cognos si Cognos est d\u00e9ploy\u00e9 sur ce cluster." } ,
         
        {"wbmSetCognosDatabaseUser.TITLE", "D\u00e9finition du nom d'utilisateur et du mot de passe de la base de donn\u00e9es Cognos" } ,
        {"wbmSetCognosDatabaseUser.DESCRIPTION", "Acc\u00e8s \u00e0 la base de donn\u00e9es du magasin de contenu Cognos" } ,
        
        {"wbmSetCognosAdminUser.TITLE", "D\u00e9finition du nom d'utilisateur et du mot de passe de l'administration de Cognos" } ,
        {"wbmSetCognosAdminUser.DESCRIPTION", "Acc\u00e8s aux fonctions d'administration de Cognos \u00e0 partir des actions de cycle de vie Monitor" } ,
        
        {"wbmCreateCognosCubes.TITLE", "Cr\u00e9ation de cubes sur le service Cognos" } ,
        {"wbmCreateCognosCubes.DESCRIPTION", "Cr\u00e9ation de cubes sur le service Cognos" } ,
        
        {"wbmRemoveCognosCubes.TITLE", "Suppression de cubes sur le service Cognos" } ,
        {"wbmRemoveCognosCubes.DESCRIPTION", "Suppression de cubes sur le service Cognos" } ,
        
        {"wbmPurgeCognosCubes.TITLE", "Purge de cubes sur le service Cognos" } ,
        {"wbmPurgeCognosCubes.DESCRIPTION", "Purge de cubes sur le service Cognos" } ,
        
        {"wbmGetCognosCubes.TITLE", "Extraction de cubes du service Cognos" } ,
        {"wbmGetCognosCubes.DESCRIPTION", "Extraction de cubes du service Cognos" } ,
                
        {"wbmGetCognosCubeStatus.TITLE", "Extraction du statut du cube" } ,
        {"wbmGetCognosCubeStatus.DESCRIPTION", "Extraction du statut d'un cube \u00e0 partir du service Cognos" } ,
         
        {"wbmGetCognosStatus.TITLE", "Statut Cognos" } ,
        {"wbmGetCognosStatus.DESCRIPTION", "Extraction du statut du service Cognos" } ,
         
        {"wbmPublishCognosCubesAllVersion.TITLE", "Publier des cubes Cognos pour toutes les versions des mod\u00e8les de contr\u00f4le pr\u00e9sentes dans le service Cognos" } ,
        {"wbmPublishCognosCubesAllVersion.DESCRIPTION", "Publier des cubes Cognos pour toutes les versions des mod\u00e8les de contr\u00f4le pr\u00e9sentes dans le service Cognos" } ,
       
        {"wbmUpdatePackageSecurity.TITLE", "Mettre \u00e0 jour les param\u00e8tres de s\u00e9curit\u00e9 du package Cognos pour toutes les versions des mod\u00e8les de contr\u00f4le pr\u00e9sentes dans le service Cognos" } ,
        {"wbmUpdatePackageSecurity.DESCRIPTION", "Mettre \u00e0 jour les param\u00e8tres de s\u00e9curit\u00e9 du package Cognos pour toutes les versions des mod\u00e8les de contr\u00f4le pr\u00e9sentes dans le service Cognos" } ,
       
        {"wbmClearCognosCache.TITLE", "Effacer le cache de cube d'un package publi\u00e9 dans Cognos" } ,
        {"wbmClearCognosCache.DESCRIPTION", "Effacer le cache de cube d'un package publi\u00e9 dans Cognos" } ,
    
        {"modelID.TITLE", "ID mod\u00e8le" } ,
        {"modelID.DESCRIPTION", "ID mod\u00e8le" } ,
    
        {"versionDate.TITLE", "Date de la version"} ,
        {"versionDate.DESCRIPTION", "Date de la version sous forme de nombre long" } ,
    
        {"option.TITLE", "option de statut" } ,
        {"option.DESCRIPTION", "Option de statut" } ,
     
        {"bitMode.TITLE", "mode de l'architecture de plateforme (32 ou 64 bits)" } ,
        {"bitMode.DESCRIPTION", "mode de l'architecture de plateforme (32 ou 64 bits)" } ,                   
        
        {"contextRoot.TITLE", "Racine de contexte utilis\u00e9e pour l'application Cognos" } ,
        {"contextRoot.DESCRIPTION", "Racine de contexte utilis\u00e9e pour l'application Cognos" }
    };

}
