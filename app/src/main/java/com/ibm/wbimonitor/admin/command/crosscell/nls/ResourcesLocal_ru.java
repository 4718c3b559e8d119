/*
 * Supplies the Russian-language titles and descriptions for a group of cross-cell configuration
 * admin commands and their parameters, as a Java ListResourceBundle. ResourceBundle.getBundle
 * picks this class when the requested locale is Russian, because of the _ru suffix on the base
 * name. It then asks getContents for the key/value table once and builds its lookup map from it.
 * Text is then read by key through getString or getObject. A key absent here is looked up in the
 * parent bundle chain, and if no bundle has it a MissingResourceException is thrown.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * Holds no state of its own beyond the static table. ListResourceBundle does all lookup and
 * caching, so this subclass only has to return well-formed pairs from getContents.
 */
public class ResourcesLocal_ru extends ListResourceBundle
{
	/**
	 * Sits outside the resources table, so it cannot be fetched by key through the bundle API; it
	 * is reachable only as a plain static field.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009."; 
	/**
	 * Each inner array must have exactly two elements, a String key followed by its localized
	 * String value. ListResourceBundle reads element 0 as the key and element 1 as the value, and
	 * getString casts the value to String. Keys follow a dotted pattern: a command or group
	 * prefix, then an optional parameter name, then TITLE or DESCRIPTION, so each parameter
	 * contributes one pair of entries. For example, REGISTER.CEISERVER.CMD.HOSTNAME.TITLE and
	 * REGISTER.CEISERVER.CMD.HOSTNAME.DESCRIPTION together describe the host name parameter. The
	 * same parameter name under the two command prefixes, such as SECURITYENABLED, gives distinct
	 * keys, so neither entry overwrites the other. Several descriptions repeat identical text,
	 * such as those for the authentication alias, user name and password. They still need separate
	 * entries because each parameter key is looked up on its own. The trailing comma after the
	 * last pair is legal in a Java array initializer and adds no empty element.
	 */
	private static final Object[][] resources = {		
		{"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE", "Конфигурация WebSphere Business Monitor для нескольких ячеек"},
		{"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION", "Настройте WebSphere Business Monitor для отслеживания событий в другой ячейке"},
		
		{"REGISTER.CEISERVER.CMD.TITLE", "Зарегистрировать источник службы событий CEI"},
		{"REGISTER.CEISERVER.CMD.DESCRIPTION", "Зарегистрировать локальную или удаленную службу событий CEI как источник событий"},
		{"REGISTER.CEISERVER.CMD.ALIAS.TITLE", "Псевдоним для сервера или кластера CEI"},
		{"REGISTER.CEISERVER.CMD.ALIAS.DESCRIPTION", "Имя псевдонима для сервера или кластера CEI, в котором расположена служба событий CEI"},
		{"REGISTER.CEISERVER.CMD.DESC.TITLE", "Описание сервера или кластера CEI"},
		{"REGISTER.CEISERVER.CMD.DESC.DESCRIPTION", "Описание для сервера или кластера CEI"},
		{"REGISTER.CEISERVER.CMD.LOCATION.TITLE", "Расположение сервера или кластера CEI"},
		{"REGISTER.CEISERVER.CMD.LOCATION.DESCRIPTION", "Укажите локальное или удаленное"},
		{"REGISTER.CEISERVER.CMD.HOSTNAME.TITLE", "Имя хоста сервера или кластера CEI"},
		{"REGISTER.CEISERVER.CMD.HOSTNAME.DESCRIPTION", "Если расположение удаленное, то требуется имя хоста"},
		{"REGISTER.CEISERVER.CMD.RMIPORT.TITLE", "Номер порта RMI для сервера или кластера CEI"},
		{"REGISTER.CEISERVER.CMD.RMIPORT.DESCRIPTION", "Если расположение удаленное, то требуется номер порта RMI"},
		

		{"REGISTER.CEISERVER.CMD.SECURITYENABLED.TITLE", "Глобальная защита включена?"},
		{"REGISTER.CEISERVER.CMD.SECURITYENABLED.DESCRIPTION", "Укажите true или false"},		
		
		{"REGISTER.CEISERVER.CMD.AUTHALIAS.TITLE", "Псевдоним идентификации"},
		{"REGISTER.CEISERVER.CMD.AUTHALIAS.DESCRIPTION", "Если защита включена, то необходимо указать либо псевдоним идентификации, либо имя пользователя и пароль для удаленного сервера CEI или кластера"},

		{"REGISTER.CEISERVER.CMD.USERID.TITLE", "Имя пользователя"},
		{"REGISTER.CEISERVER.CMD.USERID.DESCRIPTION", "Если защита включена, то необходимо указать либо псевдоним идентификации, либо имя пользователя и пароль для удаленного сервера CEI или кластера"},

		{"REGISTER.CEISERVER.CMD.PASSWORD.TITLE", "Пароль для имени пользователя"},
		{"REGISTER.CEISERVER.CMD.PASSWORD.DESCRIPTION", "Если защита включена, то необходимо указать либо псевдоним идентификации, либо имя пользователя и пароль для удаленного сервера CEI или кластера"},

		{"REGISTER.CEISERVER.CMD.CLUSTER.TITLE", "Имя кластера"},
		{"REGISTER.CEISERVER.CMD.CLUSTER.DESCRIPTION", "Имя кластера службы событий CEI. Необходимо задать либо кластер, либо сервер и узел"},
		{"REGISTER.CEISERVER.CMD.SERVER.TITLE", "Имя сервера"},
		{"REGISTER.CEISERVER.CMD.SERVER.DESCRIPTION", "Имя сервера службы событий CEI. Необходимо задать либо кластер, либо сервер и узел"},
		{"REGISTER.CEISERVER.CMD.NODE.TITLE", "Имя узла"},
		{"REGISTER.CEISERVER.CMD.NODE.DESCRIPTION", "Имя узла службы событий CEI. Необходимо задать либо кластер, либо сервер и узел"},
		{"REGISTER.CEISERVER.CMD.EVENTGROUP.TITLE", "Список профайлов групп событий"},
		{"REGISTER.CEISERVER.CMD.EVENTGROUP.DESCRIPTION", "Если этот параметр не задан, то на сервере CEI или в кластере выбирается стандартное значение"},

		{"QUEUEBASED.DEST.CMD.TITLE", "Настроить обмен сообщениями на основании очереди в целевом расположении событий"},
		{"QUEUEBASED.DEST.CMD.DESCRIPTION", "Создать внешнюю шину, требуемую для включения обмена сообщениями на основании очереди между сервером WebSphere Business Monitor и службой событий удаленного сервера CEI"},
		{"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", "Имя удаленной ячейки"},
		{"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", "Имя ячейки удаленной службы событий CEI"},
		{"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", "Имя удаленного кластера"},
		{"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", "Имя кластера удаленной службы событий CEI. Необходимо задать либо кластер, либо сервер и узел"},
		{"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "Имя удаленного узла"},
		{"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", "Имя узла удаленной службы событий CEI. Необходимо задать либо кластер, либо сервер и узел"},
		{"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", "Имя удаленного сервера"},
		{"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", "Имя сервера удаленной службы событий CEI. Необходимо задать либо кластер, либо сервер и узел"},
		
		{"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", "Имя удаленного хоста"},
		{"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", "Имя хоста удаленной службы событий CEI"},
		{"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", "Номер порта конечной точки удаленной SIB"},
		{"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", "Номер порта конечной точки SIB (шина интеграции служб) удаленной службы событий CEI"},


		{"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", "Глобальная защита включена?"},
		{"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", "Укажите true или false"},		

		{"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", "Псевдоним идентификации для связи шины"},
		{"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", "Если защита включена, то необходимо указать либо псевдоним идентификации, либо имя пользователя и пароль для связи шины интеграции служб между шиной монитора SI и удаленной шиной SI"},

		{"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE", "Имя пользователя для связи шины"},
		{"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", "Если защита включена, то необходимо указать либо псевдоним идентификации, либо имя пользователя и пароль для связи шины интеграции служб между шиной монитора SI и удаленной шиной SI"},

		{"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", "Пароль для имени пользователя связи шины"},
		{"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", "Если защита включена, то необходимо указать либо псевдоним идентификации, либо имя пользователя и пароль для связи шины интеграции служб между шиной монитора SI и удаленной шиной SI"},
		
	};
	

	/**
     * Get the content of this resource bundle.
     *
     * @see java.util.ListResourceBundle#getContents()
     */
    protected Object[][] getContents() {
    	// Returns the static array itself rather than a copy, so every instance of this bundle
    	// hands out the same table. ListResourceBundle copies its pairs into its own lookup map on
    	// first access, so later changes to this array are not seen by lookups already served.
    	return resources;
    }
}
