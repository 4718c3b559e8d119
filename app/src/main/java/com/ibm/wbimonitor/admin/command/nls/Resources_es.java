/*
 * Supplies Spanish titles and help texts for the WebSphere Business Monitor configuration commands
 * and their parameters, as a java.util.ListResourceBundle. The standard ResourceBundle machinery
 * calls getContents, builds its own key index from the returned rows, and then answers getString
 * or getObject by exact key. Keys are dotted strings made of a command prefix (CEI, ASS, MSS, EES,
 * DMD, MSE, EEF, BSS, or the COMMAND.GROUP entry), an optional parameter name, and a final TITLE
 * or DESC, so a command or parameter gets a short label and a longer description. Nothing here
 * changes after class initialization.
 */
package com.ibm.wbimonitor.admin.command.nls;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class by the "_es" suffix when a Spanish locale is
 * requested and no more specific bundle, such as one for es_ES, is found; a key missing from this
 * table is then looked up in the parent bundle chain, if one exists. Lookup is case-sensitive, so
 * a caller's key must match a row here character for character.
 */
public class Resources_es extends ListResourceBundle {
    /**
     * Not part of the contents array, so no key lookup and no getKeys enumeration returns it.
     * Being a compile-time String constant, it is inlined into any class that references it.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

    /**
     * Return the resource strings
     *
     * @see java.util.ListResourceBundle#getContents()
     */
    protected Object[][] getContents() {
        // Returns the shared static array itself rather than a new one. ListResourceBundle reads
        // these rows lazily on the first lookup and loads them into a HashMap, so a row with a
        // null key or value makes that load fail with a NullPointerException, and a repeated key
        // keeps only the later row's value.
        return resources;
    }

    /**
     * Each inner array is one {key, value} row, both Strings, and row order does not affect
     * lookup, which is why some groups such as EES, DMD, MSE, EEF and BSS list DESC before TITLE
     * without harm. For example, getString("ASS.CMD.NODE.TITLE") finds the row with that key and
     * returns "Nodo de destino de los servicios de acción", while getString("ASS.CMD.NODE.LABEL")
     * finds no row here and falls through to the parent chain, ending in a
     * MissingResourceException if no bundle has it. Values are returned exactly as written, so
     * spaces inside the literals reach callers unchanged. Numbers inside the text, such as the
     * port defaults in CEI.CMD.DATASTORE.PORT.DESC, are wording only; nothing in this class
     * supplies or checks them. When adding a command or parameter, add both its TITLE and DESC
     * rows under the same prefix so each key a caller requests resolves.
     */
    private static final Object[][] resources = {
        {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "Configuración de WebSphere Business Monitor"},
        {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESC", "Mandatos y tareas de configuración de WebSphere Business Monitor"},
        {"CEI.CMD.TITLE","Desplegar el servicio de sucesos CEI"},
        {"CEI.CMD.DESC","Despliega un servicio de sucesos CEI, opcionalmente se puede especificar el lugar en el que se va a crear el motor de mensajería"},       
        { "CEI.CMD.BUSMEMBER.TITLE",  "Configurar el bus de servicio de sucesos"}, 
        { "CEI.CMD.BUSMEMBER.DESC",   "Configure el motor de mensajería para el bus de servicio de sucesos"}, 
        { "CEI.CMD.BUSMEMBER.CLUSTER.TITLE",  "Clúster de destino para el motor de mensajería"}, 
        { "CEI.CMD.BUSMEMBER.CLUSTER.DESC",   "El clúster en el que se va a crear el motor de mensajería (NO especifique el servidor ni el nodo)"}, 
        { "CEI.CMD.BUSMEMBER.SERVER.TITLE",  "Servidor de destino para el motor de mensajería"}, 
        { "CEI.CMD.BUSMEMBER.SERVER.DESC",   "El servidor en el que se va a crear el motor de mensajería (especifique también el nodo pero NO especifique el clúster)"}, 
        { "CEI.CMD.BUSMEMBER.NODE.TITLE",  "Nodo de destino para el motor de mensajería"}, 
        { "CEI.CMD.BUSMEMBER.NODE.DESC",   "El nodo en el que se va a crear el motor de mensajería"}, 
        { "CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.TITLE",  "Crear origen de datos predeterminado"}, 
        { "CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.DESC",   "Cree un origen de datos basado en Derby predeterminado. Este mandato solamente es válido cuando el destino es un servidor."}, 
        { "CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.TITLE",  "Nombre JNDI de origen de datos"}, 
        { "CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.DESC",   "El nombre JNDI de un origen de datos existente al que se debe hacer referencia desde el almacén de datos del motor de mensajería"}, 
        { "CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.TITLE",  "Alias de autenticación del origen de datos"}, 
        { "CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.DESC",   "El nombre del alias de autenticación que se utiliza para autenticar el motor de mensajería para el origen de datos"}, 
        { "CEI.CMD.BUSMEMBER.DATABASESCHEMA.TITLE",  "Esquema de base de datos del origen de datos"}, 
        { "CEI.CMD.BUSMEMBER.DATABASESCHEMA.DESC",   "El nombre del esquema de base de datos que se utiliza para contener las tablas del almacén de datos del motor de mensajería"}, 
        { "CEI.CMD.BUSMEMBER.CREATETABLES.TITLE",  "Cree tablas de almacén de datos del motor de mensajería"}, 
        { "CEI.CMD.BUSMEMBER.CREATETABLES.DESC",   "Utilice los datos de autenticación proporcionados en el alias de autenticación del origen de datos para crear las tablas de almacén de datos del motor de mensajería. De lo contrario, el administrador de la base de datos deberá crear las tablas de base de datos."}, 
        { "CEI.CMD.DATASTORE.TITLE",  "Configure el almacén de datos del servicio de sucesos"}, 
        { "CEI.CMD.DATASTORE.DESC",   "Configure el almacén de datos del servicio de sucesos para el servicio de sucesos CEI"}, 
        { "CEI.CMD.DATASTORE.DATABASETYPE.TITLE",  "Tipo de base de datos del almacén de datos"}, 
        { "CEI.CMD.DATASTORE.DATABASETYPE.DESC",   "Los valores válidos del tipo de base de datos son db2, oracle y derby"}, 
        { "CEI.CMD.DATASTORE.JDBCCLASSPATH.TITLE",  "Vía de acceso al controlador JDBC"}, 
        { "CEI.CMD.DATASTORE.JDBCCLASSPATH.DESC",   "La vía de acceso al controlador JDBC de la base de datos del almacén de datos" }, 
        { "CEI.CMD.DATASTORE.DATABASENAME.TITLE",  "Nombre de base de datos"}, 
        { "CEI.CMD.DATASTORE.DATABASENAME.DESC",   "El nombre de la base de datos del almacén de datos"}, 
        { "CEI.CMD.DATASTORE.HOST.TITLE",  "Nombre host de la base de datos"}, 
        { "CEI.CMD.DATASTORE.HOST.DESC",   "El nombre del host de la base de datos del almacén de datos"}, 
        { "CEI.CMD.DATASTORE.PORT.TITLE",  "Puerto de la base de datos"}, 
        { "CEI.CMD.DATASTORE.PORT.DESC",   "El número de puerto para la base de datos del almacén de datos. Para bases de datos DB2, el valor predeterminado es 50000. Para Oracle, el valor predeterminado es 1521."}, 
        { "CEI.CMD.DATASTORE.USER.TITLE",  "Nombre de usuario de la base de datos"}, 
        { "CEI.CMD.DATASTORE.USER.DESC",   "Un nombre de usuario con permisos suficientes para leer de la base de datos del almacén de datos"}, 
        { "CEI.CMD.DATASTORE.PASSWORD.TITLE",  "Contraseña de la base de datos"}, 
        { "CEI.CMD.DATASTORE.PASSWORD.DESC",   "La contraseña para el nombre de usuario especificado"}, 
        { "CEI.CMD.DATASTORE.CREATETABLES.TITLE",  "Crear tablas de almacén de datos"}, 
        { "CEI.CMD.DATASTORE.CREATETABLES.DESC",   "Cree automáticamente las tablas del almacén de datos utilizando el nombre de usuario y la contraseña especificados. Este mandato solamente es válido cuando el nombre de usuario especificado dispone de permiso para crear tablas. "}, 
        { "CEI.CMD.EVENTSERVICE.TITLE",  "Configurar el servicio de sucesos"}, 
        { "CEI.CMD.EVENTSERVICE.DESC",   "Configurar si se va a desplegar el servicio de sucesos CEI "}, 
        { "CEI.CMD.EVENTSERVICE.CLUSTER.TITLE",  "Clúster de destino para el servicio de sucesos"}, 
        { "CEI.CMD.EVENTSERVICE.CLUSTER.DESC",   "El clúster en el que se va a desplegar CEI (NO especifique el servidor ni el nodo)"}, 
        { "CEI.CMD.EVENTSERVICE.SERVER.TITLE",  "Servidor de destino para el servicio de sucesos"}, 
        { "CEI.CMD.EVENTSERVICE.SERVER.DESC",   "El servidor en el que se va a desplegar CEI (especifique también el nodo pero NO especifique el clúster)"}, 
        { "CEI.CMD.EVENTSERVICE.NODE.TITLE",  "Nodo de destino para el servicio de sucesos"}, 
        { "CEI.CMD.EVENTSERVICE.NODE.DESC",   "El nodo en el que se va a desplegar CEI"}, 
        { "CEI.CMD.EVENTSERVICE.DISABLED.TITLE",  "Inhabilitar el servicio de sucesos "}, 
        { "CEI.CMD.EVENTSERVICE.DISABLED.DESC",   "Si establece esta opción en verdadero, el servicio de sucesos no se iniciará en el arranque del servidor. "}, 
        { "CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.TITLE",  "Habilitar almacén de datos"}, 
        { "CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.DESC",   "El almacén de datos se suele dejar inhabilitado. Si establece esta opción en verdadero, se envía una copia de cada suceso al almacén de datos de suceso. "}, 
        { "CEI.CMD.JMSAUTHALIAS.TITLE",   "Crear alias de autenticación de recursos JMS"} ,
        { "CEI.CMD.JMSAUTHALIAS.DESC",    "Crea un alias de autenticación para garantizar el bus de servicio de sucesos"} ,
        { "CEI.CMD.JMSAUTHALIAS.USERNAME.TITLE",   "Nombre de usuario"} ,
        { "CEI.CMD.JMSAUTHALIAS.USERNAME.DESC",   "El nombre de usuario para el alias de autenticación de recursos de JMS"} ,
        { "CEI.CMD.JMSAUTHALIAS.PASSWORD.TITLE",   "Contraseña"} ,
        { "CEI.CMD.JMSAUTHALIAS.PASSWORD.DESC",   "La contraseña para el nombre de usuario especificado"} ,
        { "CEI.CMD.CREATETABLES.TITLE",   "Crear tablas de base de datos"},
        { "CEI.CMD.CREATETABLES.DESC",    "Esta opción crea las tablas de bases de datos, solicitando el nombre de usuario y la contraseña de un usuario con permiso para crear tablas"},
        { "CEI.CMD.CREATETABLES.TYPE.TITLE",   "Componente"},
        { "CEI.CMD.CREATETABLES.TYPE.DESC",   "Los valores válidos son de mensajería (para tablas del motor de mensajería) o cei (para la tabla del servicio de sucesos de CEI)"},
        { "CEI.CMD.CREATETABLES.CREATETABLES.TITLE",   "¿Crear?"},
        { "CEI.CMD.CREATETABLES.CREATETABLES.DESC",    "Especifique true para crear las tablas de base de datos"},
        { "CEI.CMD.CREATETABLES.ADMINUSER.TITLE",   "Nombre de usuario del administrador de base de datos"},
        { "CEI.CMD.CREATETABLES.ADMINUSER.DESC",    "El nombre de un usuario de base de datos con permiso para crear tablas"},
        { "CEI.CMD.CREATETABLES.ADMINPASSWORD.TITLE",   "Contraseña del administrador de base de datos"},
        { "CEI.CMD.CREATETABLES.ADMINPASSWORD.DESC",    "La contraseña del usuario especificado"},



        { "ASS.CMD.TITLE",   "Desplegar los servicios de acciones"} , 
        { "ASS.CMD.DESC",    "Instalar y configurar la aplicación de servicios de acción de WebSphere Business Monitor"} ,
        { "ASS.CMD.CLUSTER.TITLE",   "Clúster de destino para los servicios de acción"} , 
        { "ASS.CMD.CLUSTER.DESC",    "El clúster en el que se van a desplegar los servicios de acción (NO especifique el servidor ni el nodo)"} ,
        { "ASS.CMD.SERVER.TITLE",   "El servidor de destino para los servicios de acción"} , 
        { "ASS.CMD.SERVER.DESC",    "El servidor en el que se van a desplegar los servicios de acción (especifique también el nodo pero NO especifique el clúster)"} ,
        { "ASS.CMD.NODE.TITLE",   "Nodo de destino de los servicios de acción"} ,
        { "ASS.CMD.NODE.DESC",    "El nodo en el que se van a desplegar los servicios de acción"} ,



        { "MSS.CMD.TITLE",   "Desplegar servicios planificados de Monitor"} , 
        { "MSS.CMD.DESC",    "Instalar y configurar la aplicación de servicios planificados de WebSphere Business Monitor"} ,
        { "MSS.CMD.CLUSTER.TITLE",   "Clúster de destino para los servicios planificados de Monitor"} , 
        { "MSS.CMD.CLUSTER.DESC",    "El clúster en el que se van a desplegar los servicios planificados de Monitor (NO especifique el servidor ni el nodo)"} ,
        { "MSS.CMD.SERVER.TITLE",   "Servidor de destino para los servicios planificados de Monitor"} , 
        { "MSS.CMD.SERVER.DESC",    "El servidor en el que se van a desplegar los servicios planificados de Monitor (especifique también el nodo pero NO especifique el clúster)"} ,
        { "MSS.CMD.NODE.TITLE",   "Nodo de destino para los servicios planificados de Monitor"} ,
        { "MSS.CMD.NODE.DESC",    "El nodo en el que se van a desplegar los servicios planificados de Monitor"} ,


        { "EES.CMD.DESC",   "Desplegar los servicios del emisor de sucesos de WebSphere Business Monitor para enviar sucesos"} ,
        { "EES.CMD.TITLE",    "Desplegar servicios del emisor de sucesos"} ,
        { "EES.CMD.CLUSTER.TITLE",   "Clúster de destino para los servicios del emisor de sucesos"} ,
        { "EES.CMD.CLUSTER.DESC",   "El clúster en el que se van a desplegar los servicios del emisor de sucesos (NO especifique el servidor ni el nodo)"} ,
        { "EES.CMD.SERVER.TITLE",   "Servidor de destino para los servicios del emisor de sucesos"} ,
        { "EES.CMD.SERVER.DESC",    "El servidor en el que se van a configurar los servicios del emisor de sucesos (especifique también el nodo pero NO especifique el clúster)"} ,
        { "EES.CMD.NODE.TITLE",   "Nodo de destino para los servicios del emisor de sucesos"} ,
        { "EES.CMD.NODE.DESC",   "El nodo en el que se van a configurar los servicios del emisor de sucesos"} ,



        { "DMD.CMD.DESC",   "Instalar y configurar los paneles de control de WebSphere Business Monitor para dispositivos móviles"} ,
        { "DMD.CMD.TITLE",   "Desplegar paneles de control para dispositivos móviles"} ,
        { "DMD.CMD.CLUSTER.TITLE",   "Clúster de destino para paneles de control para dispositivos móviles"} ,
        { "DMD.CMD.CLUSTER.DESC",   "El clúster en el que se van a desplegar los paneles de control para dispositivos móviles (NO especifique el servidor ni el nodo)"} ,
        { "DMD.CMD.SERVER.TITLE",   "Servidor de destino para paneles de control para dispositivos móviles"} ,
        { "DMD.CMD.SERVER.DESC",    "El servidor en el que se van a desplegar los paneles de control para dispositivos móviles (especifique también el nodo pero NO especifique el clúster)"} ,
        { "DMD.CMD.NODE.TITLE",   "Nodo de destino para paneles de control para dispositivos móviles"} ,
        { "DMD.CMD.NODE.DESC", "El nodo en el que se van a desplegar los paneles de control para dispositivos móviles"} ,



        {"MSE.CMD.DESC", "Instalar y configurar el motor de mensajería y bus de WebSphere Business Monitor"},
        { "MSE.CMD.TITLE",   "Desplegar el motor de mensajería"} ,
        { "MSE.CMD.CLUSTER.TITLE",   "Clúster de destino para el motor de mensajería"} ,
        { "MSE.CMD.CLUSTER.DESC",    "El clúster en el que se va a desplegar el motor de mensajería (NO especifique el servidor ni el nodo)"} ,
        { "MSE.CMD.SERVER.TITLE",   "Servidor de destino para el motor de mensajería"} ,
        { "MSE.CMD.SERVER.DESC",    "El servidor en el que se va a desplegar el motor de mensajería (especifique también el nodo pero NO especifique el clúster)"} ,
        { "MSE.CMD.NODE.TITLE",   "Nodo de destino para el motor de mensajería"} ,
        { "MSE.CMD.NODE.DESC", "El nodo en el que se va a desplegar el motor de mensajería"} ,
        { "MSE.CMD.FILESTORE.TITLE",   "Utilizar almacén de archivos"} ,
        { "MSE.CMD.FILESTORE.DESC", "Utilizar los archivos del sistema de archivos para almacenar mensajes. Esta opción solamente es válida si el destino es un servidor."} ,
        { "MSE.CMD.DATASTORE.TITLE",   "Utilizar almacén de datos"} ,
        { "MSE.CMD.DATASTORE.DESC", "Utilizar las tablas de un almacén de datos para almacenar mensajes. Los mensajes podrán compartirlos los miembros de un clúster."} ,
        { "MSE.CMD.CREATEDEFAULTDATASOURCE.TITLE",   "Crear el origen de datos predeterminado"} ,
        { "MSE.CMD.CREATEDEFAULTDATASOURCE.DESC", "Cree un origen de datos basado en Derby predeterminado. Este mandato solamente es válido cuando el destino es un servidor."} ,
        { "MSE.CMD.DATASOURCEJNDINAME.TITLE",   "Nombre JNDI del origen de datos"} ,
        { "MSE.CMD.DATASOURCEJNDINAME.DESC", "El nombre JNDI de un origen de datos existente al que se debe hacer referencia desde el almacén de datos del motor de mensajería"} ,
        { "MSE.CMD.DATASOURCEAUTHALIAS.TITLE",   "Alias de autenticación"} ,
        { "MSE.CMD.DATASOURCEAUTHALIAS.DESC", "El nombre del alias de autenticación que se utiliza para autenticar el motor de mensajería para el origen de datos"} ,
        { "MSE.CMD.DATABASESCHEMA.TITLE",   "Esquema de base de datos del origen de datos"} ,
        { "MSE.CMD.DATABASESCHEMA.DESC", "El nombre del esquema de base de datos que se utiliza para contener las tablas del almacén de datos del motor de mensajería"} ,
        { "MSE.CMD.CREATETABLES.TITLE",   "Crear tablas de almacén de datos"} ,
        { "MSE.CMD.CREATETABLES.DESC", "Utilice los datos de autenticación proporcionados en el alias de autenticación del origen de datos para crear las tablas de almacén de datos del motor de mensajería. De lo contrario, el administrador de la base de datos deberá crear las tablas de base de datos."} ,



        {"EEF.CMD.DESC", "Configurar la fábrica del emisor de sucesos de WebSphere Business Monitor para enviar sucesos"} ,
        {"EEF.CMD.TITLE", "Configurar la fábrica del emisor de sucesos"} ,
        {"EEF.CMD.CLUSTER.TITLE", "Clúster de destino para la fábrica del emisor de sucesos"} ,
        {"EEF.CMD.CLUSTER.DESC", "El clúster en el que se va a configurar la fábrica del emisor de sucesos (No especifique el servidor ni el nodo)"} ,
        {"EEF.CMD.SERVER.TITLE", "Servidor de destino para la fábrica del emisor de sucesos"} ,
        {"EEF.CMD.SERVER.DESC", "El servidor en el que se va a configurar la fábrica del emisor de sucesos (especifique también el nodo pero NO especifique el clúster)"} ,
        {"EEF.CMD.NODE.TITLE", "Nodo de destino para la fábrica del emisor de sucesos"} ,
        {"EEF.CMD.NODE.DESC", "El nodo en el que se va a configurar la fábrica del emisor de sucesos"} ,



        {"BSS.CMD.DESC",   "Instalar y configurar Business Space para WebSphere Business Monitor"} ,
        {"BSS.CMD.TITLE",    "Desplegar Business Space"} ,
        {"BSS.CMD.CLUSTER.TITLE",   "Clúster de destino para Business Space"} ,
        {"BSS.CMD.CLUSTER.DESC",   "El clúster en el que se va a desplegar Business Space (NO especifique el servidor ni el nodo)"} ,
        {"BSS.CMD.SERVER.TITLE",   "Servidor de destino para Business Space"} ,
        {"BSS.CMD.SERVER.DESC",   "El servidor en el que se va a desplegar Business Space (especifique también el nodo pero NO especifique el clúster)"} ,
        {"BSS.CMD.NODE.TITLE",   "Nodo de destino para Business Space"} ,
        {"BSS.CMD.NODE.DESC",   "El nodo en el que se va a desplegar Business Space"} ,
    };

}
