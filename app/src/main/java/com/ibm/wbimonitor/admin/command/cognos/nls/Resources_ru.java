/*
 * Supplies the Russian display text for administrative commands that deploy, remove, migrate and
 * manage a Cognos service and its cubes. The Java ResourceBundle machinery picks this class for a
 * Russian locale and calls getContents to get key and text pairs. It then answers lookups by exact
 * key, falling back to the parent bundle for any key not listed here. All state is a single static
 * table, filled once when the class loads and shared by every lookup.
 */
package com.ibm.wbimonitor.admin.command.cognos.nls;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means the class only has to supply the table. Key hashing, caching
 * and parent fallback all come from the base class. For that lookup to find it, the class must
 * keep this name and package, and stay public with a no-argument constructor.
 */
public class Resources_ru extends ListResourceBundle
{
    /**
     * Not one of the bundle's entries, so it cannot be fetched through getString. As a
     * compile-time constant it is inlined into any class that reads it.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2010,2013.";
    
    /**
     * The base class calls this lazily on the first lookup and copies the pairs into its own map,
     * so later lookups never come back here. Each row must have a non-null key and value, or that
     * load fails with a NullPointerException. If a key appeared twice, the later row would
     * overwrite the earlier one.
     */
    protected Object[][] getContents()
    {
        // Returns the same static array on every call rather than building a new one.
        return resources;
    }
    
    
    /**
     * Keys follow two spellings, upper-case COMMAND.GROUP.PARAM forms and camel-case command or
     * parameter names. Each is matched case-sensitively, so a key must match its caller's exact
     * string. Every key here comes as a TITLE and DESCRIPTION pair, for example
     * wbmGetCognosStatus.TITLE and wbmGetCognosStatus.DESCRIPTION. A new entry should add both
     * halves so neither falls back to another language. Texts such as the cluster, server and node
     * descriptions state usage rules (cluster alone, or server together with node) only as wording
     * for the user. Likewise the default=WBM_Provider in the namespace title is display text;
     * nothing in this class enforces either one. This field is declared below getContents without
     * harm, because static initialization has finished before any instance method can run.
     */
    static private final Object[][] resources = {
        
        
        {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "Развертывание служб IBM Business Monitor Cognos"},
        
        {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION", "Команды и задачи развертывания IBM Business Monitor Cognos"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE", "Развертывание службы Cognos"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DESCRIPTION", "Развернуть службу Cognos"},

        {"COMMAND.WBMREMOVECOGNOSSERVICE.TITLE", "Удаление службы Cognos"},

        {"COMMAND.WBMREMOVECOGNOSSERVICE.DESCRIPTION", "Удалить службу Cognos"},

        {"COMMAND.WBMMIGRATECOGNOSSERVICE.TITLE", "Перенос службы Cognos"},

        {"COMMAND.WBMMIGRATECOGNOSSERVICE.DESCRIPTION", "Перенести службу Cognos"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.TITLE", "Целевой кластер службы Cognos"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.DESCRIPTION", "Кластер для развертывания службы Cognos (НЕ указывайте сервер или узел)"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.TITLE", "Целевой сервер службы Cognos"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.DESCRIPTION", "Сервер для развертывания службы Cognos (также укажите узел, но НЕ указывайте кластер)"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.TITLE", "Целевой узел службы Cognos"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.DESCRIPTION", "Узел для развертывания службы Cognos (также укажите сервер, но НЕ указывайте кластер)"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE", "Имя базы данных хранилища содержимого"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.DESCRIPTION", "Имя базы данных или имя службы, применяемой в качестве хранилища содержимого Cognos"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.TITLE", "Имя пользователя для базы данных хранилища содержимого"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.DESCRIPTION", "Имя пользователя, применяемое для обращения к базе данных хранилища содержимого Cognos"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.TITLE", "Пароль пользователя базы данных"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.DESCRIPTION", "Пароль пользователя, применяемый для обращения к базе данных хранилища содержимого Cognos"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.TITLE", "Пространство имен для доступа к функциям администрирования Cognos [default=WBM_Provider]"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.DESCRIPTION", "Пространство имен, содержащее имя пользователя, применяемое для доступа к функциям администрирования Cognos"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.TITLE", "Имя пользователя для доступа к функциям администрирования Cognos"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.DESCRIPTION", "Имя пользователя, применяемое для доступа к функциям администрирования Cognos"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.TITLE", "Пароль администратора Cognos"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.DESCRIPTION", "Пароль пользователя, применяемый для доступа к функциям администрирования Cognos"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.TITLE", "Установочный каталог Cognos"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.DESCRIPTION", "Корневой каталог, в котором установлен Cognos (укажите, если Cognos не был установлен вместе с IBM Business Monitor)"},

        {"COMMAND.WBMSETCOGNOSDISPATCHER.TITLE", "URI диспетчера Cognos"},

        {"COMMAND.WBMSETCOGNOSDISPATCHER.DESCRIPTION", "Укажите URI диспетчера Cognos"},

        {"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.DESCRIPTION", "URI диспетчера применяется для отправки команд администратора среды в Cognos"},

        {"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.TITLE", "URI диспетчера Cognos"},
    
        {"COMMAND.WBMCREATECOGNOSMEMBER.TITLE", "Добавить элемент кластера Cognos"},

        {"COMMAND.WBMCREATECOGNOSMEMBER.DESCRIPTION", "Позволяет добавить новый элемент в кластер Cognos, если экземпляр Cognos установлен в кластере."},

        {"wbmSetCognosDatabaseUser.TITLE", "Укажите идентификационные данные пользователя базы данных Cognos"},
        {"wbmSetCognosDatabaseUser.DESCRIPTION", "Доступ к базе данных хранилища содержимого Cognos"},

        {"wbmSetCognosAdminUser.TITLE", "Укажите идентификационные данные администратора Cognos"},
        {"wbmSetCognosAdminUser.DESCRIPTION", "Доступ к функциям администрирования Cognos из действий жизненного цикла Monitor"},

        {"wbmCreateCognosCubes.TITLE", "Создать кубы в службе Cognos"},
        {"wbmCreateCognosCubes.DESCRIPTION", "Создать кубы в службе Cognos"},

        {"wbmRemoveCognosCubes.TITLE", "Удалить кубы из службы Cognos"},
        {"wbmRemoveCognosCubes.DESCRIPTION", "Удалить кубы из службы Cognos"},

        {"wbmPurgeCognosCubes.TITLE", "Очистить кубы в службе Cognos"},
        {"wbmPurgeCognosCubes.DESCRIPTION", "Очистить кубы в службе Cognos"},

        {"wbmGetCognosCubes.TITLE", "Получить кубы из службы Cognos"},
        {"wbmGetCognosCubes.DESCRIPTION", "Получить кубы из службы Cognos"},

        {"wbmGetCognosCubeStatus.TITLE", "Получить состояние кубов"},
        {"wbmGetCognosCubeStatus.DESCRIPTION", "Получить состояние куба из службы Cognos"},

        {"wbmGetCognosStatus.TITLE", "Состояние Cognos"},
        {"wbmGetCognosStatus.DESCRIPTION", "Получить состояние службы Cognos"},

        {"wbmPublishCognosCubesAllVersion.TITLE", "Опубликовать кубы Cognos для всех версий модели монитора в службе Cognos"},
        {"wbmPublishCognosCubesAllVersion.DESCRIPTION", "Опубликовать кубы Cognos для всех версий модели монитора в службе Cognos"},

        {"wbmUpdatePackageSecurity.TITLE", "Обновить параметры защиты пакета Cognos для всех версий модели монитора в службе Cognos"},
        {"wbmUpdatePackageSecurity.DESCRIPTION", "Обновить параметры защиты пакета Cognos для всех версий модели монитора в службе Cognos"},

        {"wbmClearCognosCache.TITLE", "Очистить кэш кубов для пакета, опубликованного в Cognos"},
        {"wbmClearCognosCache.DESCRIPTION", "Очистить кэш кубов для пакета, опубликованного в Cognos"},

        {"modelID.TITLE", "Идентификатор модели"},
        {"modelID.DESCRIPTION", "Идентификатор модели"},

        {"versionDate.TITLE", "Дата версии"},
        {"versionDate.DESCRIPTION", "Дата версии в длинном формате"},

        {"option.TITLE", "параметр состояния"},
        {"option.DESCRIPTION", "Параметр состояния"},

        {"bitMode.TITLE", "Режим разрядности архитектуры платформы (32 или 64)"},
        {"bitMode.DESCRIPTION", "Режим разрядности архитектуры платформы (32 или 64)"},

        {"contextRoot.TITLE", "Корневой контекст, применяемый для приложения Cognos"},
        {"contextRoot.DESCRIPTION", "Корневой контекст, применяемый для приложения Cognos"},
        
    };
}
