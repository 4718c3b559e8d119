/*
 * Spanish text for the cross-cell configuration commands, picked by ResourceBundle.getBundle
 * through the _es suffix when the requested locale is Spanish. The base class calls getContents to
 * load the pairs into a lookup table, and callers then read a TITLE and a DESCRIPTION string for
 * each command and parameter by key. The keys mirror those of the other locale classes, so the
 * same caller code works unchanged in every language. Any key not found here is looked up in the
 * parent bundle, and a MissingResourceException is thrown if no bundle has it.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * This file contains the NLS resources for the cross-cell configuration commands.
 */
public class ResourcesLocal_es  extends ListResourceBundle
{
    public static final String COPYRIGHT = "Copyright Example Vendor 2009.";
    /**
     * The ListResourceBundle base class calls this when it first needs the table and puts every
     * row into a map. A null in any key or value position stops that load with a
     * NullPointerException, and a repeated key keeps only its last value.
     */
    protected Object[][] getContents()
    {
        // Hands back the static array itself, not a copy, so all loads of this bundle class read
        // the same rows.
        return resources;
    }


    /**
     * Rows are {String key, String value} pairs. Several values end with a trailing space after
     * the final period, and getString returns them with that space unchanged, so display code that
     * joins or compares these strings sees it. The words true and false appear unquoted inside the
     * text, while local and remote are translated as local and remoto. Because no value contains a
     * {n} placeholder, none of them needs MessageFormat. The security-credential descriptions are
     * repeated word for word under the AUTHALIAS, USERID and PASSWORD keys of both the REGISTER
     * and the bus-link groups.
     */
    private static final Object[][] resources = {

{"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE", "Configuración entre células de WebSphere Business Monitor"},
{"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION", "Configure WebSphere Business Monitor para supervisar sucesos desde una célula distinta"},
{"REGISTER.CEISERVER.CMD.TITLE", "Registre un origen de servicio de sucesos CEI"},
{"REGISTER.CEISERVER.CMD.DESCRIPTION", "Registre un servicio de sucesos CEI local o remoto como origen de sucesos"},
{"REGISTER.CEISERVER.CMD.ALIAS.TITLE", "Alias para el servidor o clúster de CEI"},
{"REGISTER.CEISERVER.CMD.ALIAS.DESCRIPTION", "El nombre del alias para el servidor o clúster de CEI donde se encuentra el servicio de sucesos de CEI"},
{"REGISTER.CEISERVER.CMD.DESC.TITLE", "Descripción para el servidor o clúster de CEI"},
{"REGISTER.CEISERVER.CMD.DESC.DESCRIPTION", "La descripción para el servidor o clúster de CEI"},
{"REGISTER.CEISERVER.CMD.LOCATION.TITLE", "Ubicación del servidor o clúster de CEI"},
{"REGISTER.CEISERVER.CMD.LOCATION.DESCRIPTION", "Especifique local o remoto"},
{"REGISTER.CEISERVER.CMD.HOSTNAME.TITLE", "Nombre se host para el servidor o clúster de CEI"},
{"REGISTER.CEISERVER.CMD.HOSTNAME.DESCRIPTION", "si la ubicación es remota, el nombre de host es necesario" },
{"REGISTER.CEISERVER.CMD.RMIPORT.TITLE", "Número de puerto de RMI para el servidor o clúster de CEI"},
{"REGISTER.CEISERVER.CMD.RMIPORT.DESCRIPTION", "Si la ubicación es remota, el número de puerto de RMI es necesario" },
{"REGISTER.CEISERVER.CMD.SECURITYENABLED.TITLE", "¿Está habilitada la seguridad global?"},
{"REGISTER.CEISERVER.CMD.SECURITYENABLED.DESCRIPTION", "Especifique true o false" },
{"REGISTER.CEISERVER.CMD.AUTHALIAS.TITLE", "Alias de autenticación"},
{"REGISTER.CEISERVER.CMD.AUTHALIAS.DESCRIPTION", "Si la seguridad está habilitada, debe especificar el alias de autenticación o el nombre de usuario y la contraseña para el servidor o clúster CEI remoto." },
{"REGISTER.CEISERVER.CMD.USERID.TITLE", "Nombre de usuario"},
{"REGISTER.CEISERVER.CMD.USERID.DESCRIPTION", "Si la seguridad está habilitada, debe especificar el alias de autenticación o el nombre de usuario y la contraseña para el servidor o clúster CEI remoto." },
{"REGISTER.CEISERVER.CMD.PASSWORD.TITLE", "Contraseña para el nombre de usuario"},
{"REGISTER.CEISERVER.CMD.PASSWORD.DESCRIPTION", "Si la seguridad está habilitada, debe especificar el alias de autenticación o el nombre de usuario y la contraseña para el servidor o clúster CEI remoto." },
{"REGISTER.CEISERVER.CMD.CLUSTER.TITLE", "Nombre de clúster"},
{"REGISTER.CEISERVER.CMD.CLUSTER.DESCRIPTION", "El nombre del clúster del servicio de sucesos CEI. Debe especificar el clúster o el servidor y el nodo. " },
{"REGISTER.CEISERVER.CMD.SERVER.TITLE", "Nombre del servidor"},
{"REGISTER.CEISERVER.CMD.SERVER.DESCRIPTION", "El nombre del servidor del servicio de sucesos CEI. Debe especificar el clúster o el servidor y el nodo. " },
{"REGISTER.CEISERVER.CMD.NODE.TITLE", "Nombre de nodo"},
{"REGISTER.CEISERVER.CMD.NODE.DESCRIPTION", "El nombre de nodo del servicio de sucesos CEI. Debe especificar el clúster o el servidor y el nodo. " },
{"REGISTER.CEISERVER.CMD.EVENTGROUP.TITLE", "Lista de perfiles de grupo de sucesos"},
{"REGISTER.CEISERVER.CMD.EVENTGROUP.DESCRIPTION", "Si se omite este parámetro, se seleccionará un valor por omisión desde el servidor o clúster de CEI" },
{"QUEUEBASED.DEST.CMD.TITLE", "Configure la comunicación basada en colas en el destino de suceso"},
{"QUEUEBASED.DEST.CMD.DESCRIPTION", "Cree el bus foráneo necesario para habilitar la comunicación basada en colas entre el servidor WebSphere Business Monitor y un servicio de sucesos CEI remoto. " },
{"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", "Nombre de célula remota"},
{"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", "El nombre de célula del servicio de sucesos CEI remoto" },
{"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", "Nombre de clúster remoto"},
{"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", "El nombre del clúster del servicio de sucesos CEI remoto. Debe especificar el clúster o el servidor y el nodo. " },
{"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "Nombre de nodo remoto"},
{"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", "El nombre de nodo del servicio de sucesos de CEI remoto. Debe especificar el clúster o el servidor y el nodo. " },
{"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", "Nombre de servidor remoto"},
{"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", "El nombre del servidor del servicio de sucesos CEI remoto. Debe especificar el clúster o el servidor y el nodo. " },
{"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", "Nombre de host remoto"},
{"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", "El nombre de host del servicio de sucesos CEI remoto" },
{"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", "Número de puerto de punto final de SIB remoto"},
{"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", "El número de puerto de punto final SIB (bus de integración de servicios) del servicio de sucesos CEI remoto" },
{"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", "¿Está habilitada la seguridad global?"},
{"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", "Especifique true o false" },
{"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", "Alias de autenticación para en enlace de bus"},
{"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", "Si la seguridad está habilitada, debe especificar el alias de autenticación o el nombre de usuario y la contraseña para el enlace del bus de integración de servicios entre el bus SI de Monitor y el bus SI remoto " },
{"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE","Nombre de usuario para en enlace de bus" },
{"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", "Si la seguridad está habilitada, debe especificar el alias de autenticación o el nombre de usuario y la contraseña para el enlace del bus de integración de servicios entre el bus SI de Monitor y el bus SI remoto " },
{"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", "Contraseña para el nombre de usuario del enlace de bus" },
{"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", "Si la seguridad está habilitada, debe especificar el alias de autenticación o el nombre de usuario y la contraseña para el enlace del bus de integración de servicios entre el bus SI de Monitor y el bus SI remoto " }

};

}
