/*
 * Supplies Spanish text for administrative command groups, commands and their parameters, keyed by
 * dotted names that end in TITLE or DESCRIPTION. ResourceBundle.getBundle picks this class by the
 * _es suffix of its name when a Spanish locale is asked for. On the first lookup,
 * ListResourceBundle calls getContents and builds its key map from the static table, then answers
 * later lookups from that map. Keys come in two styles, an upper-case COMMAND prefix and a
 * camel-case command or parameter name, and callers must spell them exactly as written because
 * lookups are case-sensitive.
 */
package com.ibm.wbimonitor.admin.command.cognos.nls;

import java.util.ListResourceBundle;

/**
 * Holds no instance state, so every instance returns the same strings, all taken from the static
 * resources table. When a key is not in the table, ResourceBundle asks the parent bundle it has
 * linked for a less specific locale. If no bundle in that chain has the key, getString throws
 * MissingResourceException. Several commands, such as wbmCreateCognosCubes, use identical text for
 * TITLE and DESCRIPTION, so a caller cannot tell the two keys apart by the text they return.
 */
public class Resources_es extends ListResourceBundle
{
    /**
     * This is a compile-time constant, so any class that reads it gets the literal copied in when
     * that class is compiled. It is an ordinary field and not one of the table's keys, so
     * getString cannot return it.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2010,2013.";

    /**
     * @return the key/message pairs of this bundle
     */
    @Override
    protected Object[][] getContents()
    {
	// Returns the static table itself, which is already filled because class initialization
	// finishes before any instance can exist. ListResourceBundle reads each row as a key/value
	// pair: a null key or value throws NullPointerException, and a repeated key keeps the value of
	// the last such row. Row order does not matter for distinct keys; for example, the DISPURI
	// rows list DESCRIPTION before TITLE. Accented letters here appear both as literal characters
	// and as unicode escapes, and the literal ones come out right only if the compiler reads the
	// source in the encoding it was saved in.
	return resources;
    }

    /**
     * Message Resources
     */
    private static final Object[][] resources =
    {

	{ "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "Despliegue del servicio Cognos de IBM Business Monitor" },

	{ "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION", "Mandatos y tareas del despliegue de Cognos de IBM Business Monitor" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE", "Desplegar servicio Cognos" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DESCRIPTION", "Despliega el servicio Cognos" },

	{ "COMMAND.WBMREMOVECOGNOSSERVICE.TITLE", "Eliminar el servicio Cognos" },

	{ "COMMAND.WBMREMOVECOGNOSSERVICE.DESCRIPTION", "Elimina el servicio Cognos" },

	{ "COMMAND.WBMMIGRATECOGNOSSERVICE.TITLE", "Migrar servicio Cognos" },

	{ "COMMAND.WBMMIGRATECOGNOSSERVICE.DESCRIPTION", "Migra el servicio Cognos" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.TITLE", "Clúster de destino para el servicio Cognos" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.DESCRIPTION", "El clúster donde se desplegará el servicio Cognos (no especifique el servidor ni el nodo) " },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.TITLE", "Servidor de destino para el servicio Cognos" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.DESCRIPTION", "El servidor donde se desplegará el servicio Cognos (especifique también el nodo, pero no especifique el clúster) " },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.TITLE", "Nodo de destino para el servicio Cognos" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.DESCRIPTION", "El nodo donde se desplegará el servicio Cognos (especifique también el servidor, pero no especifique el clúster)" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE", "El nombre de base de datos del almacén de contenido" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.DESCRIPTION", "El nombre de base de datos o el nombre de servicio que se está utilizando para el almacén de contenido de Cognos" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.TITLE", "El nombre de usuario para la base de datos del almacén de contenido" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.DESCRIPTION", "El nombre de usuario que se utiliza para acceder a la base de datos del almacén de contenido de Cognos" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.TITLE", "La contraseña del usuario de base de datos" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.DESCRIPTION", "La contraseña del nombre de usuario que se utiliza para acceder al almacén de contenido de Cognos" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.TITLE", "El espacio de nombres para acceder a la administración de Cognos [default=WBM_Provider]" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.DESCRIPTION", "El espacio de nombres que contiene el nombre de usuario que se utiliza para acceder a la administración de Cognos" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.TITLE", "El nombre de usuario para acceder a la administración de Cognos" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.DESCRIPTION", "El nombre de usuario que se está utilizando para acceder a la administración de Cognos" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.TITLE", "La contraseña del usuario de administración de Cognos" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.DESCRIPTION", "La contraseña del nombre de usuario que se está utilizando para acceder a la administración de Cognos" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.TITLE", "El directorio raíz de instalación de Cognos" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.DESCRIPTION", "El directorio raíz donde se ha instalado Cognos (se debe especificar si Cognos no se ha instalado con IBM Business Monitor)" },

	{ "COMMAND.WBMSETCOGNOSDISPATCHER.TITLE", "URI de asignador de Cognos" },

	{ "COMMAND.WBMSETCOGNOSDISPATCHER.DESCRIPTION", "Proporcionar el URI de asignador de Cognos" },

	{ "COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.DESCRIPTION", "El URI del asignador utilizado para enviar mandatos del gestor de infraestructuras a Cognos" },

	{ "COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.TITLE", "URI de asignador de Cognos" },

	{ "COMMAND.WBMCREATECOGNOSMEMBER.TITLE", "Añadir un miembro de clúster de Cognos" },

	{ "COMMAND.WBMCREATECOGNOSMEMBER.DESCRIPTION", "Añade el nuevo miembro de clúster a un clúster de Cognos si Cognos se despliega en el clúster. " },

	{ "wbmSetCognosDatabaseUser.TITLE", "Establecer el nombre de usuario y la contrase\u00f1a del usuario de base de datos de Cognos" },

	{ "wbmSetCognosDatabaseUser.DESCRIPTION", "Acceda a la base de datos del almac\u00e9n de contenido de Cognos" },

	{ "wbmSetCognosAdminUser.TITLE", "Establecer el usuario y la contrase\u00f1a de administraci\u00f3n de Cognos" },

	{ "wbmSetCognosAdminUser.DESCRIPTION", "Acceder a las funciones de administraci\u00f3n de Cognos desde las acciones del ciclo de vida de Monitor" },

	{ "wbmCreateCognosCubes.TITLE", "Crear cubos en el servicio Cognos" },

	{ "wbmCreateCognosCubes.DESCRIPTION", "Crear cubos en el servicio Cognos" },

	{ "wbmRemoveCognosCubes.TITLE", "Eliminar cubos del servicio Cognos" },

	{ "wbmRemoveCognosCubes.DESCRIPTION", "Eliminar cubos del servicio Cognos" },

	{ "wbmPurgeCognosCubes.TITLE", "Depurar cubos en el servicio Cognos" },

	{ "wbmPurgeCognosCubes.DESCRIPTION", "Depurar cubos en el servicio Cognos" },

	{ "wbmGetCognosCubes.TITLE", "Obtener cubos del servicio Cognos" },

	{ "wbmGetCognosCubes.DESCRIPTION", "Obtener cubos del servicio Cognos" },

	{ "wbmGetCognosCubeStatus.TITLE", "Obtener estado de cubo" },

	{ "wbmGetCognosCubeStatus.DESCRIPTION", "Obtener el estado de un cubo del servicio Cognos" },

	{ "wbmGetCognosStatus.TITLE", "Estado de Cognos" },

	{ "wbmGetCognosStatus.DESCRIPTION", "Obtener el estado del servicio Cognos" },

	{ "wbmPublishCognosCubesAllVersion.TITLE", "Publicar cubos de Cognos para todas las versiones de modelo de supervisión en el servicio Cognos" },

	{ "wbmPublishCognosCubesAllVersion.DESCRIPTION", "Publicar cubos de Cognos para todas las versiones de modelo de supervisión en el servicio Cognos" },

	{ "wbmUpdatePackageSecurity.TITLE", "Actualizar valores de seguridad de paquetes de Cognos para todas las versiones de modelo de supervisión en el servicio Cognos" },

	{ "wbmUpdatePackageSecurity.DESCRIPTION", "Actualizar valores de seguridad de paquetes de Cognos para todas las versiones de modelo de supervisión en el servicio Cognos" },

	{ "wbmClearCognosCache.TITLE", "Borrar la memoria caché de cubos para un paquete publicado en Cognos" },

	{ "wbmClearCognosCache.DESCRIPTION", "Borrar la memoria caché de cubos para un paquete publicado en Cognos" },

	{ "modelID.TITLE", "ID de modelo" },

	{ "modelID.DESCRIPTION", "ID de modelo" },

	{ "versionDate.TITLE", "Fecha de versión " },

	{ "versionDate.DESCRIPTION", "Fecha de versión en formato de número largo" },

	{ "option.TITLE", "Opción de estado" },

	{ "option.DESCRIPTION", "Opción de estado" },

	{ "bitMode.TITLE", "modalidad de bits de la arquitectura de la plataforma (32 o 64)" },

	{ "bitMode.DESCRIPTION", "modalidad de bits de la arquitectura de la plataforma (32 o 64)" },

	{ "contextRoot.TITLE", "La raíz de contexto utilizada para la aplicación Cognos" },

	{ "contextRoot.DESCRIPTION", "La raíz de contexto utilizada para la aplicación Cognos" }, };

}
