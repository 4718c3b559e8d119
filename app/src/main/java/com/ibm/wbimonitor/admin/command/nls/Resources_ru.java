/*
 * Supplies the Russian-language titles and descriptions for a group of administrative
 * configuration commands, their tasks and their parameters, as a standard Java resource bundle.
 * Code elsewhere never calls this class directly: ResourceBundle.getBundle chooses it when the
 * requested locale is Russian, and asks for texts by string key. The bundle's only source of
 * entries is the single static key/value table, which getContents hands to the ListResourceBundle
 * base class. The base class then builds its own lookup map from that table the first time a key
 * is requested.
 */
package com.ibm.wbimonitor.admin.command.nls;

import java.util.ListResourceBundle;

/**
 * Subclasses ListResourceBundle, so the only job here is to supply the table. Key lookup, the
 * Locale-suffix naming convention that links this class to its base name, and the fall-back to a
 * parent bundle for keys not found here all come from the JDK. A key missing from this table and
 * from every parent makes getString throw MissingResourceException rather than return null.
 */
public class Resources_ru extends ListResourceBundle
{
	/**
	 * Public constant that is not part of the bundle. It is not in the resources table, so
	 * getString or getObject cannot find it by key. Only code that names this class directly can
	 * read it.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";
	/**
	 * ListResourceBundle calls this when it first builds its lookup map for a bundle instance, not
	 * on every getString call. Each inner array is read as a key/value pair, and a null key or
	 * null value there throws NullPointerException at that point.
	 */
	@Override
	protected Object[][] getContents()
	{
		// Returns the shared static table itself, not a copy. Any bundle instance built from this
		// class reads the same array object, so changing an element at run time would change the
		// texts seen by later lookups.
		return resources;
	}
	/**
	 * Each row must hold exactly two elements, the String key first and its display text second.
	 * Keys follow the pattern prefix.CMD, optionally a task segment, optionally a parameter
	 * segment, then TITLE or DESC. For example, CEI.CMD.BUSMEMBER.CLUSTER.TITLE is the label of
	 * the cluster parameter of the BUSMEMBER task under the CEI command. The DESC entry with the
	 * same stem is its longer help text. Row order does not matter for lookup, which is why some
	 * groups list DESC before TITLE. If a key appears twice, the base class keeps the row that
	 * comes later, since each pair is put into a map in table order. The groups are the command
	 * group itself, then CEI, ASS, MSS, EES, DMD, MSE, EEF and BSS. Within them, the cluster,
	 * server and node rows describe alternative targets: cluster excludes server and node, and
	 * server needs node.
	 */
	private static final Object[][] resources =
	{
		/*
		 * Business Monitor configuration command group
		 */
		{"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE","Конфигурация WebSphere Business Monitor"},
		{"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESC","Команды и задачи настройки WebSphere Business Monitor"},
		
		
		/*
		 * CEI command and tasks
		 */
		{"CEI.CMD.TITLE","Развернуть службу событий CEI"},
		{"CEI.CMD.DESC","Развернуть службу событий CEI с необязательным указанием расположения создаваемого механизма службы сообщений"},

		{"CEI.CMD.BUSMEMBER.TITLE","Настроить шину службы событий"},
		{"CEI.CMD.BUSMEMBER.DESC","Настроить механизм службы сообщений для модуля обмена сообщениями"},
		
		{"CEI.CMD.BUSMEMBER.CLUSTER.TITLE","Целевой кластер модуля обмена сообщениями"},
		{"CEI.CMD.BUSMEMBER.CLUSTER.DESC","Кластер для создания модуля обмена сообщениями (НЕ указывайте сервер или узел)"},

		{"CEI.CMD.BUSMEMBER.SERVER.TITLE","Целевой сервер модуля обмена сообщениями"},
		{"CEI.CMD.BUSMEMBER.SERVER.DESC","Сервер для создания модуля обмена сообщениями (также укажите узел, но НЕ указывайте кластер)"},

		{"CEI.CMD.BUSMEMBER.NODE.TITLE","Целевой узел модуля обмена сообщениями"},
		{"CEI.CMD.BUSMEMBER.NODE.DESC","Узел для создания модуля обмена сообщениями"},
		
		{"CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.TITLE","Создание источника данных по умолчанию"},
		{"CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.DESC","Создать источник данных по умолчанию на основании Derby. Эта команда допустима только если целью является сервер."},
		
		{"CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.TITLE","Имя JNDI источника данных"},
		{"CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.DESC","Имя JNDI существующего источника данных, на который будет ссылаться хранилище данных модуля обмена сообщениями"},

		{"CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.TITLE","Псевдоним идентификации источника данных"},
		{"CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.DESC","Имя псевдонима идентификации, используемого для идентификации модуля обмена сообщениями в источнике данных"},

		{"CEI.CMD.BUSMEMBER.DATABASESCHEMA.TITLE","Схема базы данных источника данных"},
		{"CEI.CMD.BUSMEMBER.DATABASESCHEMA.DESC","Имя схемы базы данных, используемой для хранения таблиц для хранилища данных модуля обмена сообщениями"},

		{"CEI.CMD.BUSMEMBER.CREATETABLES.TITLE","Создать таблицы хранилища данных модуля обмена сообщениями"},
		{"CEI.CMD.BUSMEMBER.CREATETABLES.DESC","Используйте данные идентификации, указанные в псевдониме идентификации источника данных для создания таблиц хранилища данных модуля обмена сообщениями. Если не сделать этого, то таблицы базы данных должен создать администратор."},

		{"CEI.CMD.DATASTORE.TITLE","Настроить хранилище данных службы событий"},
		{"CEI.CMD.DATASTORE.DESC","Настроить хранилище данных службы событий для службы событий CEI"},

		{"CEI.CMD.DATASTORE.DATABASETYPE.TITLE","Тип базы данных хранилища данных"},
		{"CEI.CMD.DATASTORE.DATABASETYPE.DESC","Допустимыми значениями типа базы данных являются db2, oracle и derby"},
		
		{"CEI.CMD.DATASTORE.JDBCCLASSPATH.TITLE","Путь драйвера JDBC"},
		{"CEI.CMD.DATASTORE.JDBCCLASSPATH.DESC","Путь драйвера JDBC базы данных хранилища данных"},

		{"CEI.CMD.DATASTORE.DATABASENAME.TITLE","Имя базы данных"},
		{"CEI.CMD.DATASTORE.DATABASENAME.DESC","Имя базы данных хранилища данных"},
		
		{"CEI.CMD.DATASTORE.HOST.TITLE","Имя хоста базы данных"},
		{"CEI.CMD.DATASTORE.HOST.DESC","Имя хоста базы данных хранилища данных"},

		{"CEI.CMD.DATASTORE.PORT.TITLE","Порт базы данных"},
		{"CEI.CMD.DATASTORE.PORT.DESC","Номер порта базы данных хранилища данных. Для баз данных DB2 по умолчанию используется значение 50000. Для Oracle по умолчанию используется значение 1521."},
		
		{"CEI.CMD.DATASTORE.USER.TITLE","Имя пользователя базы данных"},
		{"CEI.CMD.DATASTORE.USER.DESC","Имя пользователя, имеющего права доступа для чтения из базы данных хранилища данных"},
		
		{"CEI.CMD.DATASTORE.PASSWORD.TITLE","Пароль доступа к базе данных"},
		{"CEI.CMD.DATASTORE.PASSWORD.DESC","Пароль для указанного имени пользователя"},
	
		{"CEI.CMD.DATASTORE.CREATETABLES.TITLE","Создать таблицы хранилища данных"},
		{"CEI.CMD.DATASTORE.CREATETABLES.DESC","Автоматически создать таблицы хранилища данных с использованием указанного имени пользователя и пароля. Эта команда допустима только если пользователь с указанным именем имеет права доступа для создания таблиц."},
		
		{"CEI.CMD.EVENTSERVICE.TITLE","Настроить службу событий"},
		{"CEI.CMD.EVENTSERVICE.DESC","Настроить расположение развертывания службы событий CEI"},

		{"CEI.CMD.EVENTSERVICE.CLUSTER.TITLE","Целевой кластер службы событий"},
		{"CEI.CMD.EVENTSERVICE.CLUSTER.DESC","Кластер для развертывания CEI (НЕ указывайте сервер или узел)"},

		{"CEI.CMD.EVENTSERVICE.SERVER.TITLE","Целевой сервер службы событий"},
		{"CEI.CMD.EVENTSERVICE.SERVER.DESC","Сервер для развертывания CEI (также укажите узел, но НЕ указывайте кластер)"},

		{"CEI.CMD.EVENTSERVICE.NODE.TITLE","Целевой узел службы событий"},
		{"CEI.CMD.EVENTSERVICE.NODE.DESC","Узел для развертывания CEI"},

		{"CEI.CMD.EVENTSERVICE.DISABLED.TITLE","Выключить службу событий"},
		{"CEI.CMD.EVENTSERVICE.DISABLED.DESC","Если задать этому параметру значение true, то служба событий не будет запущена после запуска сервера"},

		{"CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.TITLE","Активировать хранилище данных"},
		{"CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.DESC","Хранилище данных обычно остается неактивированным. Если задать этому параметру значение true, то копия каждого события будет отправляться в хранилище данных о событиях."},

		{"CEI.CMD.JMSAUTHALIAS.TITLE","Создать псевдоним идентификации ресурсов JMS"},
		{"CEI.CMD.JMSAUTHALIAS.DESC","Создать псевдоним идентификации для защиты шины службы событий"},
		
		{"CEI.CMD.JMSAUTHALIAS.USERNAME.TITLE","Имя пользователя"},
		{"CEI.CMD.JMSAUTHALIAS.USERNAME.DESC","Имя пользователя для псевдонима идентификации ресурсов JMS"},
		
		{"CEI.CMD.JMSAUTHALIAS.PASSWORD.TITLE","Пароль"},
		{"CEI.CMD.JMSAUTHALIAS.PASSWORD.DESC","Пароль для указанного имени пользователя"},
		
		{"CEI.CMD.CREATETABLES.TITLE","Создать таблицы базы данных"},
		{"CEI.CMD.CREATETABLES.DESC","Эта опция создает таблицы баз данных с запросом имени и пароля пользователя, который имеет права доступа для создания таблиц"},
		
		{"CEI.CMD.CREATETABLES.TYPE.TITLE","Компонент"},
		{"CEI.CMD.CREATETABLES.TYPE.DESC","Допустимыми значениями являются messaging (для таблиц модуля обмена сообщениями) и cei (для таблицы службы событий CEI)"},
		
		{"CEI.CMD.CREATETABLES.CREATETABLES.TITLE","Создать?"},
		{"CEI.CMD.CREATETABLES.CREATETABLES.DESC","Укажите значение true для создания таблиц базы данных"},

		{"CEI.CMD.CREATETABLES.ADMINUSER.TITLE","Имя пользователя для администратора базы данных"},
		{"CEI.CMD.CREATETABLES.ADMINUSER.DESC","Имя пользователя базы данных с правами доступа для создания таблиц"},
		
		{"CEI.CMD.CREATETABLES.ADMINPASSWORD.TITLE","Пароль администратора базы данных"},
		{"CEI.CMD.CREATETABLES.ADMINPASSWORD.DESC","Пароль указанного пользователя"},
		
	
		/*
		 * ASS command and tasks
		 */
		{"ASS.CMD.TITLE","Развернуть службы действий"},
		{"ASS.CMD.DESC","Установить и настроить приложение служб действий WebSphere Business Monitor"},
		
		{"ASS.CMD.CLUSTER.TITLE","Целевой кластер для служб действий"},
		{"ASS.CMD.CLUSTER.DESC","Кластер для развертывания служб действий (НЕ указывайте сервер или узел)"},

		{"ASS.CMD.SERVER.TITLE","Целевой сервер для служб действий"},
		{"ASS.CMD.SERVER.DESC","Сервер для развертывания служб действий (также укажите узел, но НЕ указывайте кластер)"},

		{"ASS.CMD.NODE.TITLE","Целевой узел для служб действий"},
		{"ASS.CMD.NODE.DESC","Узел для развертывания служб действий"},

		
		/*
		 * MSS command and tasks
		 */
		{"MSS.CMD.TITLE","Развернуть запланированные службы монитора"},
		{"MSS.CMD.DESC","Установить и настроить приложение запланированных служб WebSphere Business Monitor"},
		
		{"MSS.CMD.CLUSTER.TITLE","Целевой кластер для запланированных служб"},
		{"MSS.CMD.CLUSTER.DESC","Кластер для развертывания запланированных служб (НЕ указывайте сервер или узел)"},

		{"MSS.CMD.SERVER.TITLE","Целевой сервер для запланированных служб"},
		{"MSS.CMD.SERVER.DESC","Сервер для развертывания запланированных служб (также укажите узел, но НЕ указывайте кластер)"},

		{"MSS.CMD.NODE.TITLE","Целевой узел для запланированных служб"},
		{"MSS.CMD.NODE.DESC","Узел для развертывания запланированных служб"},

		
		/*
		 * EES command and tasks
		 */
		{"EES.CMD.DESC","Развернуть службы отправителя событий WebSphere Business Monitor для отправки событий"},

		{"EES.CMD.TITLE","Развернуть службы отправителя событий"},

		{"EES.CMD.CLUSTER.TITLE","Целевой кластер для служб отправителя событий"},
		{"EES.CMD.CLUSTER.DESC","Кластер для развертывания служб отправителя событий (НЕ указывайте сервер или узел)"},

		{"EES.CMD.SERVER.TITLE","Целевой сервер для служб отправителя событий"},
		{"EES.CMD.SERVER.DESC","Сервер для настройки служб отправителя событий (также укажите узел, но НЕ указывайте кластер)"},

		{"EES.CMD.NODE.TITLE","Целевой узел для служб отправителя событий"},
		{"EES.CMD.NODE.DESC","Узел для настройки служб отправителя событий"},
		
		
		/*
		 * DMD command and tasks
		 */
		{"DMD.CMD.DESC","Установить и настроить сводные панели WebSphere Business Monitor для мобильных устройств"},

		{"DMD.CMD.TITLE","Развернуть сводные панели для мобильных устройств"},

		{"DMD.CMD.CLUSTER.TITLE","Целевой кластер для сводных панелей для мобильных устройств"},
		{"DMD.CMD.CLUSTER.DESC","Кластер для развертывания сводных панелей для мобильных устройств (НЕ указывайте сервер или узел)"},

		{"DMD.CMD.SERVER.TITLE","Целевой сервер для сводных панелей для мобильных устройств"},
		{"DMD.CMD.SERVER.DESC","Сервер для развертывания сводных панелей для мобильных устройств (также укажите узел, но НЕ указывайте кластер)"},

		{"DMD.CMD.NODE.TITLE","Целевой узел для сводных панелей для мобильных устройств"},
		{"DMD.CMD.NODE.DESC","Узел для развертывания сводных панелей для мобильных устройств"},


		/*
		 * MSE command and tasks
		 */
		{"MSE.CMD.DESC","Установить и настроить модуль обмена сообщениями и шину WebSphere Business Monitor"},
		
		{"MSE.CMD.TITLE","Развернуть службу сообщений"},

		{"MSE.CMD.CLUSTER.TITLE","Целевой кластер модуля обмена сообщениями"},
		{"MSE.CMD.CLUSTER.DESC","Кластер для развертывания модуля обмена сообщениями (НЕ указывайте сервер или узел)"},

		{"MSE.CMD.SERVER.TITLE","Целевой сервер модуля обмена сообщениями"},
		{"MSE.CMD.SERVER.DESC","Сервер для развертывания модуля обмена сообщениями (также укажите узел, но НЕ указывайте кластер)"},

		{"MSE.CMD.NODE.TITLE","Целевой узел модуля обмена сообщениями"},
		{"MSE.CMD.NODE.DESC","Узел для развертывания модуля обмена сообщениями"},
		
		{"MSE.CMD.FILESTORE.TITLE","Использовать хранилище в файловой системе"},
		{"MSE.CMD.FILESTORE.DESC","Использовать для хранения сообщений файлы в файловой системе. Эта опция допустима только если целью является сервер."},
		
		{"MSE.CMD.DATASTORE.TITLE","Использовать хранилище данных"},
		{"MSE.CMD.DATASTORE.DESC","Использовать для хранения сообщений таблицы в базе данных. Сообщениями могут совместно пользоваться участники кластера."},
		
		{"MSE.CMD.CREATEDEFAULTDATASOURCE.TITLE","Создать источник данных по умолчанию"},
		{"MSE.CMD.CREATEDEFAULTDATASOURCE.DESC","Создать источник данных по умолчанию на основании Derby. Эта команда допустима только если целью является сервер."},
		
		{"MSE.CMD.DATASOURCEJNDINAME.TITLE","Имя JNDI источника данных"},
		{"MSE.CMD.DATASOURCEJNDINAME.DESC","Имя JNDI существующего источника данных, на который будет ссылаться хранилище данных модуля обмена сообщениями"},

		{"MSE.CMD.DATASOURCEAUTHALIAS.TITLE","Псевдоним идентификации"},
		{"MSE.CMD.DATASOURCEAUTHALIAS.DESC","Имя псевдонима идентификации, используемого для идентификации модуля обмена сообщениями в источнике данных"},

		{"MSE.CMD.DATABASESCHEMA.TITLE","Схема базы данных источника данных"},
		{"MSE.CMD.DATABASESCHEMA.DESC","Имя схемы базы данных, используемой для хранения таблиц для хранилища данных модуля обмена сообщениями"},

		{"MSE.CMD.CREATETABLES.TITLE","Создать таблицы хранилища данных"},
		{"MSE.CMD.CREATETABLES.DESC","Используйте данные идентификации, указанные в псевдониме идентификации источника данных для создания таблиц хранилища данных модуля обмена сообщениями. Если не сделать этого, то таблицы базы данных должен создать администратор."},

		
		/*
		 * EEF command and tasks
		 */
		{"EEF.CMD.DESC","Настроить фабрику отправителя событий WebSphere Business Monitor для отправки событий"},

		{"EEF.CMD.TITLE","Настроить фабрику источников событий"},

		{"EEF.CMD.CLUSTER.TITLE","Целевой кластер для фабрики отправителя событий"},
		{"EEF.CMD.CLUSTER.DESC","Кластер для настройки фабрики отправителя событий (НЕ указывайте сервер или узел)"},

		{"EEF.CMD.SERVER.TITLE","Целевой сервер для фабрики отправителя событий"},
		{"EEF.CMD.SERVER.DESC","Сервер для настройки фабрики отправителя событий (также укажите узел, но НЕ указывайте кластер)"},

		{"EEF.CMD.NODE.TITLE","Целевой узел для фабрики отправителя событий"},
		{"EEF.CMD.NODE.DESC","Узел для настройки фабрики отправителя событий"},
		
		/*
		 * BSS command and tasks
		 */
		{"BSS.CMD.DESC","Установить и настроить Business Space для WebSphere Business Monitor"},

		{"BSS.CMD.TITLE","Развернуть бизнес-область"},

		{"BSS.CMD.CLUSTER.TITLE","Целевой кластер Business Space"},
		{"BSS.CMD.CLUSTER.DESC","Кластер для развертывания Business Space (НЕ указывайте сервер или узел)"},

		{"BSS.CMD.SERVER.TITLE","Целевой сервер Business Space"},
		{"BSS.CMD.SERVER.DESC","Сервер для развертывания Business Space (также укажите узел, но НЕ указывайте кластер)"},

		{"BSS.CMD.NODE.TITLE","Целевой узел Business Space"},
		{"BSS.CMD.NODE.DESC","Узел для развертывания Business Space"},

	};
}
