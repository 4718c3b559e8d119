/*
 * Supplies the Russian text for the cross-cell configuration admin commands as a
 * ListResourceBundle. Each row of the static table pairs a lookup key with its display string, and
 * getContents hands that table to the ResourceBundle machinery, which builds its key map from it
 * on first lookup. A caller asking ResourceBundle.getBundle for this bundle's base name with a
 * Russian locale is given this class through the standard language-suffix naming rule. Keys
 * missing here fall through to the parent bundle, if one is set.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * Command Resources for Russian.
 */
@SuppressWarnings("nls")
public class Resources_ru extends ListResourceBundle
{

	/**
	 * Each inner array has exactly two elements: a key string and its localized value;
	 * ListResourceBundle rejects a row whose key or value is null with a NullPointerException when
	 * it builds its lookup map. Keys share a prefix per command: COMMAND.GROUP for the command
	 * group, then COMMAND.REGISTERCEISERVER, QUEUEBYPASS.CMD, QUEUEBASED.DEST.CMD and
	 * QUEUEBASED.SRC.CMD. Under each prefix, every parameter appears as a .TITLE row followed by a
	 * .DESCRIPTION row. If a key were entered twice, the later row would overwrite the earlier one
	 * in the map. Row order has no effect on lookup.
	 */
	private static final Object[][] resources = {
			{
					"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE",
					"Конфигурация WebSphere Business Monitor для нескольких ячеек" },

			{
					"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION",
					"Настройте WebSphere Business Monitor для отслеживания событий в другой ячейке" },

			{
					"COMMAND.REGISTERCEISERVER.TITLE",
					"Зарегистрировать источник службы событий CEI" },
			{
					"COMMAND.REGISTERCEISERVER.DESCRIPTION",
					"Зарегистрировать локальную или удаленную службу событий CEI как источник событий" },
			{
					"COMMAND.REGISTERCEISERVER.ALIAS.TITLE",
					"Псевдоним для сервера или кластера CEI" },
			{
					"COMMAND.REGISTERCEISERVER.ALIAS.DESCRIPTION",
					"Имя псевдонима для сервера или кластера CEI, в котором расположена служба событий CEI" },
			{
					"COMMAND.REGISTERCEISERVER.DESC.TITLE",
					"Описание сервера или кластера CEI" },
			{
					"COMMAND.REGISTERCEISERVER.DESC.DESCRIPTION",
					"Псевдоним для сервера или кластера CEI" },
			{
					"COMMAND.REGISTERCEISERVER.LOCATION.TITLE",
					"Расположение сервера или кластера CEI" },
			{
					"COMMAND.REGISTERCEISERVER.LOCATION.DESCRIPTION",
					"Укажите локальное или удаленное" },
			{
					"COMMAND.REGISTERCEISERVER.HOSTNAME.TITLE",
					"Имя хоста сервера или кластера CEI" },
			{
					"COMMAND.REGISTERCEISERVER.HOSTNAME.DESCRIPTION",
					"Если расположение удаленное, то требуется имя хоста" },
			{
					"COMMAND.REGISTERCEISERVER.RMIPORT.TITLE",
					"Номер порта RMI для сервера или кластера CEI" },
			{
					"COMMAND.REGISTERCEISERVER.RMIPORT.DESCRIPTION",
					"Если расположение удаленное, то требуется номер порта RMI" },
			{
					"COMMAND.REGISTERCEISERVER.SECURITYENABLED.TITLE",
					"Глобальная защита включена?" },
			{
					"COMMAND.REGISTERCEISERVER.SECURITYENABLED.DESCRIPTION",
					"Укажите true или false" },
			{
					"COMMAND.REGISTERCEISERVER.AUTHALIAS.TITLE",
					"Псевдоним идентификации" },
			{
					"COMMAND.REGISTERCEISERVER.AUTHALIAS.DESCRIPTION",
					"Если защита включена, то необходимо указать либо псевдоним идентификации, либо имя пользователя и пароль" },
			{
					"COMMAND.REGISTERCEISERVER.USERID.TITLE",
					"Имя пользователя" },
			{
					"COMMAND.REGISTERCEISERVER.USERID.DESCRIPTION",
					"Если защита включена, то необходимо указать либо псевдоним идентификации, либо имя пользователя и пароль" },
			{
					"COMMAND.REGISTERCEISERVER.PASSWORD.TITLE",
					"Пароль для имени пользователя" },
			{
					"COMMAND.REGISTERCEISERVER.PASSWORD.DESCRIPTION",
					"Если защита включена, то необходимо указать либо псевдоним идентификации, либо имя пользователя и пароль" },
			{
					"COMMAND.REGISTERCEISERVER.EVENTGROUP.TITLE",
					"Список профайлов групп событий" },
			{
					"COMMAND.REGISTERCEISERVER.EVENTGROUP.DESCRIPTION",
					"Если этот параметр не задан, то на сервере CEI или в кластере выбирается стандартное значение" },

			{
					"QUEUEBYPASS.CMD.TITLE",
					"Настроить источник данных обхода очереди" },
			{
					"QUEUEBYPASS.CMD.DESCRIPTION",
					"Создать источник данных, требуемый для включения обмена сообщениями в обход очереди на сервере WebSphere Business Monitor" },
			{
					"QUEUEBYPASS.CMD.CELL.TITLE",
					"Имя ячейки монитора" },
			{
					"QUEUEBYPASS.CMD.CELL.DESCRIPTION",
					"Имя ячейки, в которой установлен монитор" },
			{
					"QUEUEBYPASS.CMD.DBTYPE.TITLE",
					"Тип базы данных" },
			{
					"QUEUEBYPASS.CMD.DBTYPE.DESCRIPTION",
					"Укажите db2 или oracle" },
			{
					"QUEUEBYPASS.CMD.JDBCPROVIDER.TITLE",
					"Комплекс связи JDBC" },
			{
					"QUEUEBYPASS.CMD.JDBCPROVIDER.DESCRIPTION",
					"Имя комплекса связи JDBC, который поддерживает тип базы данных. Комплекс связи JDBC должен быть определен на уровне ячейки" },
			{
					"QUEUEBYPASS.CMD.DRIVERTYPE.TITLE",
					"Тип драйвера" },
			{
					"QUEUEBYPASS.CMD.DRIVERTYPE.DESCRIPTION",
					"Укажите 2 или 4" },
			{
					"QUEUEBYPASS.CMD.DBNAME.TITLE",
					"Имя базы данных" },
			{
					"QUEUEBYPASS.CMD.DBNAME.DESCRIPTION",
					"Имя базы данных Монитора" },
			{
					"QUEUEBYPASS.CMD.SERVERNAME.TITLE",
					"Имя сервера базы данных" },
			{
					"QUEUEBYPASS.CMD.SERVERNAME.DESCRIPTION",
					"Имя хоста сервера базы данных" },
			{
					"QUEUEBYPASS.CMD.SERVERPORT.TITLE",
					"Порт сервера базы данных" },
			{
					"QUEUEBYPASS.CMD.SERVERPORT.DESCRIPTION",
					"Порт сервера базы данных" },
			{
					"QUEUEBYPASS.CMD.SECURITYENABLED.TITLE",
					"Глобальная защита включена?" },
			{
					"QUEUEBYPASS.CMD.SECURITYENABLED.DESCRIPTION",
					"Укажите true или false" },
			{
					"QUEUEBYPASS.CMD.AUTHALIAS.TITLE",
					"Псевдоним идентификации" },
			{
					"QUEUEBYPASS.CMD.AUTHALIAS.DESCRIPTION",
					"Если защита включена, то необходимо указать либо псевдоним идентификации, либо имя пользователя и пароль" },
			{
					"QUEUEBYPASS.CMD.USERID.TITLE",
					"Имя пользователя" },
			{
					"QUEUEBYPASS.CMD.USERID.DESCRIPTION",
					"Если защита включена, то необходимо указать либо псевдоним идентификации, либо имя пользователя и пароль" },
			{
					"QUEUEBYPASS.CMD.PASSWORD.TITLE",
					"Пароль для имени пользователя" },
			{
					"QUEUEBYPASS.CMD.PASSWORD.DESCRIPTION",
					"Если защита включена, то необходимо указать либо псевдоним идентификации, либо имя пользователя и пароль" },
			{
					"QUEUEBASED.DEST.CMD.TITLE",
					"Настроить обмен сообщениями на основании очереди в целевом расположении событий" },
			{
					"QUEUEBASED.DEST.CMD.DESCRIPTION",
					"Создать внешнюю шину, требуемую для включения обмена сообщениями на основании очереди между сервером WebSphere Business Monitor и службой событий удаленного сервера CEI" },
			{
					"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE",
					"Имя удаленной ячейки" },
			{
					"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION",
					"Имя ячейки удаленной службы событий CEI" },
			{
					"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE",
					"Имя удаленного кластера" },
			{
					"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION",
					"Имя кластера удаленной службы событий CEI. Необходимо задать либо кластер, либо узел и сервер" },
			{
					"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE",
					"Имя удаленного узла" },
			{
					"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION",
					"Имя узла удаленной службы событий CEI. Необходимо задать либо кластер, либо узел и сервер" },
			{
					"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE",
					"Имя удаленного сервера" },
			{
					"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION",
					"Имя сервера удаленной службы событий CEI. Необходимо задать либо кластер, либо узел и сервер" },
			{
					"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE",
					"Имя удаленного хоста" },
			{
					"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION",
					"Имя хоста удаленной службы событий CEI" },
			{
					"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE",
					"Номер порта конечной точки удаленной SIB" },
			{
					"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION",
					"Номер порта конечной точки SIB удаленной службы событий CEI" },
			{
					"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE",
					"Глобальная защита включена?" },
			{
					"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION",
					"Укажите true или false" },
			{
					"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE",
					"Псевдоним идентификации для связи шины" },
			{
					"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION",
					"Если защита включена, то необходимо указать либо псевдоним идентификации, либо имя пользователя и пароль" },
			{
					"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE",
					"Имя пользователя для связи шины" },
			{
					"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION",
					"Если защита включена, то необходимо указать либо псевдоним идентификации, либо имя пользователя и пароль" },
			{
					"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE",
					"Пароль для имени пользователя связи шины" },
			{
					"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION",
					"Если защита включена, то необходимо указать либо псевдоним идентификации, либо имя пользователя и пароль" },
			{
					"QUEUEBASED.SRC.CMD.TITLE",
					"Настроить обмен сообщениями на основании очереди в исходном расположении событий" },
			{
					"QUEUEBASED.SRC.CMD.DESCRIPTION",
					"Создать шину SI, требуемую для включения обмена сообщениями на основании очереди между этим источником событий и сервером WebSphere Business Monitor" },
			{
					"QUEUEBASED.SRC.CMD.CLUSTER.TITLE",
					"Имя кластера" },
			{
					"QUEUEBASED.SRC.CMD.CLUSTER.DESCRIPTION",
					"Кластер, который требуется добавить в шину SI. Необходимо задать либо кластер, либо узел и сервер" },
			{
					"QUEUEBASED.SRC.CMD.NODE.TITLE",
					"Имя узла" },
			{
					"QUEUEBASED.SRC.CMD.NODE.DESCRIPTION",
					"Узел, который требуется добавить в шину SI. Необходимо задать либо кластер, либо узел и сервер" },
			{
					"QUEUEBASED.SRC.CMD.SERVER.TITLE",
					"Имя сервера" },
			{
					"QUEUEBASED.SRC.CMD.SERVER.DESCRIPTION",
					"Имя сервера, который требуется добавить в шину SI. Необходимо задать либо кластер, либо узел и сервер" },
			{
					"QUEUEBASED.SRC.CMD.MON.CELL.TITLE",
					"Имя ячейки монитора" },
			{
					"QUEUEBASED.SRC.CMD.MON.CELL.DESCRIPTION",
					"Имя ячейки сервера монитора" },
			{
					"QUEUEBASED.SRC.CMD.MON.CLUSTER.TITLE",
					"Имя кластера монитора" },
			{
					"QUEUEBASED.SRC.CMD.MON.CLUSTER.DESCRIPTION",
					"Имя кластера сервера монитора. Необходимо задать либо кластер, либо узел и сервер" },
			{
					"QUEUEBASED.SRC.CMD.MON.NODE.TITLE",
					"Имя узла монитора" },
			{
					"QUEUEBASED.SRC.CMD.MON.NODE.DESCRIPTION",
					"Имя узла сервера монитора. Необходимо задать либо кластер, либо узел и сервер" },
			{
					"QUEUEBASED.SRC.CMD.MON.SERVER.TITLE",
					"Имя сервера монитора" },
			{
					"QUEUEBASED.SRC.CMD.MON.SERVER.DESCRIPTION",
					"Имя сервера монитора. Необходимо задать либо кластер, либо узел и сервер" },
			{
					"QUEUEBASED.SRC.CMD.MON.HOSTNAME.TITLE",
					"Имя хоста монитора" },
			{
					"QUEUEBASED.SRC.CMD.MON.HOSTNAME.DESCRIPTION",
					"Имя хоста сервера монитора" },
			{
					"QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.TITLE",
					"Номер порта конечной точки SIB монитора" },
			{
					"QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.DESCRIPTION",
					"Номер порта конечной точки SIB сервера монитора" },
			{
					"QUEUEBASED.SRC.CMD.SECURITYENABLED.TITLE",
					"Глобальная защита включена?" },
			{
					"QUEUEBASED.SRC.CMD.SECURITYENABLED.DESCRIPTION",
					"Укажите true или false" },
			{
					"QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.TITLE",
					"Псевдоним идентификации для шины SI" },
			{
					"QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.DESCRIPTION",
					"Если защита включена, то необходимо указать либо псевдоним идентификации, либо имя пользователя и пароль" },
			{
					"QUEUEBASED.SRC.CMD.BUS.USERID.TITLE",
					"Имя пользователя шины SI" },
			{
					"QUEUEBASED.SRC.CMD.BUS.USERID.DESCRIPTION",
					"Если защита включена, то необходимо указать либо псевдоним идентификации, либо имя пользователя и пароль" },
			{
					"QUEUEBASED.SRC.CMD.BUS.PASSWORD.TITLE",
					"Пароль для имени пользователя шины SI" },
			{
					"QUEUEBASED.SRC.CMD.BUS.PASSWORD.DESCRIPTION",
					"Если защита включена, то необходимо указать либо псевдоним идентификации, либо имя пользователя и пароль" },
			{
					"QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.TITLE",
					"Псевдоним идентификации для связи шины" },
			{
					"QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.DESCRIPTION",
					"Если защита включена, то необходимо указать либо псевдоним идентификации, либо имя пользователя и пароль" },
			{
					"QUEUEBASED.SRC.CMD.LINK.USERID.TITLE",
					"Имя пользователя для связи шины" },
			{
					"QUEUEBASED.SRC.CMD.LINK.USERID.DESCRIPTION",
					"Если защита включена, то необходимо указать либо псевдоним идентификации, либо имя пользователя и пароль" },
			{
					"QUEUEBASED.SRC.CMD.LINK.PASSWORD.TITLE",
					"Пароль для имени пользователя связи шины" },
			{
					"QUEUEBASED.SRC.CMD.LINK.PASSWORD.DESCRIPTION",
					"Если защита включена, то необходимо указать либо псевдоним идентификации, либо имя пользователя и пароль" },
			{
					"QUEUEBASED.SRC.CMD.MESSAGESTORE.TITLE",
					"Тип хранилища сообщений" },
			{
					"QUEUEBASED.SRC.CMD.MESSAGESTORE.DESCRIPTION",
					"Укажите файл или данные" },
			{
					"QUEUEBASED.SRC.CMD.DATA.JNDINAME.TITLE",
					"Имя JNDI источника данных" },
			{
					"QUEUEBASED.SRC.CMD.DATA.JNDINAME.DESCRIPTION",
					"Если для messageStore выбран тип data, то необходимо ввести имя JNDI источника данных" },
			{
					"QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.TITLE",
					"Псевдоним идентификации источника данных" },
			{
					"QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.DESCRIPTION",
					"Если для messageStore выбран тип data, то необходимо ввести псевдоним идентификации источника данных" },
			{
					"QUEUEBASED.SRC.CMD.DATA.SCHEMA.TITLE",
					"Имя схемы базы данных" },
			{
					"QUEUEBASED.SRC.CMD.DATA.SCHEMA.DESCRIPTION",
					"Если для messageStore выбран тип data, то можно задать имя схемы" },
			{
					"QUEUEBASED.SRC.CMD.DATA.CREATETABLES.TITLE",
					"Создать таблицы для хранилища данных автоматически?" },
			{
					"QUEUEBASED.SRC.CMD.DATA.CREATETABLES.DESCRIPTION",
					"Если для messageStore выбран тип data, то можно указать true или false" }

	};

	/**
	 * ResourceBundle calls this method when it first needs a value and keeps its own map built
	 * from the result, so adding a key means adding a row to the table rather than changing this
	 * method. Because the method is protected, only the bundle machinery and subclasses use it;
	 * other code reads strings through getString or getObject with one of the keys.
	 */
	@Override
	protected Object[][] getContents()
	{

		// Returns the static table itself, not a copy, so every instance of this bundle hands out
		// the same rows. For example, looking up "QUEUEBYPASS.CMD.DBTYPE.TITLE" walks the map
		// built from these rows and returns the Russian label for the database type.
		return resources;
	}

	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";
}
