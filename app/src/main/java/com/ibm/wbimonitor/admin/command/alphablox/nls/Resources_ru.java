/*
 * Holds the Russian text for the Alphablox service administration commands, served through
 * ListResourceBundle. ResourceBundle.getBundle loads this class when the requested locale resolves
 * to ru for this base name. Lookups by key then read the pairs returned from getContents. The keys
 * are the same 34 as in Resources_pt_BR, so one key yields the matching label in either language.
 * A key not found here falls through to any parent bundle, and MissingResourceException is thrown
 * only when none of them has it.
 */
package com.ibm.wbimonitor.admin.command.alphablox.nls;

import java.util.ListResourceBundle;

/**
 * General Resource Strings for WBM Command
 * 
 */
public class Resources_ru extends ListResourceBundle
{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

    /**
     * The superclass invokes this lazily, once per instance, when the first key is requested. It
     * then builds its lookup map from the rows, so edits to the array after that point would not
     * show up in lookups.
     */
    @Override
    protected Object[][] getContents()
    {
        // No copy is made, so the static array below is the only storage for these strings and is
        // shared by every instance.
        return resources;
    }

    /**
     * Rows come in TITLE and DESCRIPTION pairs per command or parameter, e.g.
     * COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.TITLE and .DESCRIPTION for the cluster port
     * parameter of the deploy command. Every key must be a non-null String and every value
     * non-null, or the superclass throws when it loads the table. Adding a key here without adding
     * it to the other locale classes leaves those locales to their parent bundles for that key.
     * The order of rows does not affect lookup, since the superclass stores them by key.
     */
    private static final Object[][] resources = {
            // *************** Group: BusinessMonitorConfiguration ****************
            { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", //$NON-NLS-1$
                    "Развертывание служб WebSphere Business Monitor Alphablox" }, //$NON-NLS-1$
            { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION", //$NON-NLS-1$
                    "Команды и задачи развертывания WebSphere Business Monitor Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.TITLE", //$NON-NLS-1$
                    "Развертывание службы Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.DESCRIPTION", //$NON-NLS-1$
                    "Развернуть службу Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMREMOVEALPHABLOXSERVICE.TITLE", //$NON-NLS-1$
                    "Удаление службы Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMREMOVEALPHABLOXSERVICE.DESCRIPTION", //$NON-NLS-1$
                    "Удалить службу Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMMIGRATEALPHABLOXSERVICE.TITLE", //$NON-NLS-1$
                    "Перенос службы Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMMIGRATEALPHABLOXSERVICE.DESCRIPTION", //$NON-NLS-1$
                    "Перенести службу Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.TITLE", //$NON-NLS-1$
                    "Целевой кластер службы Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.DESCRIPTION", //$NON-NLS-1$
                    "Кластер для развертывания службы Alphablox (НЕ указывайте сервер или узел)" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.TITLE", //$NON-NLS-1$
                    "Целевой сервер службы Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.DESCRIPTION", //$NON-NLS-1$
                    "Сервер для развертывания службы Alphablox (также укажите узел, но НЕ указывайте кластер)" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.TITLE", //$NON-NLS-1$
                    "Целевой узел службы Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.DESCRIPTION", //$NON-NLS-1$
                    "Узел для развертывания службы Alphablox (также укажите сервер, но НЕ указывайте кластер)" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.TITLE", //$NON-NLS-1$
                    "Имя пользователя с правами доступа администратора Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.DESCRIPTION", //$NON-NLS-1$
                    "Имя пользователя с правами доступа администратора административной консоли Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.TITLE", //$NON-NLS-1$
                    "Пароль администратора Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.DESCRIPTION", //$NON-NLS-1$
                    "Пароль для указанного имени пользователя" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.TITLE", //$NON-NLS-1$
                    "Имя пользователя с правами доступа администратора WebSphere Application Server" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.DESCRIPTION", //$NON-NLS-1$
                    "Имя пользователя с правами доступа администратора административной консоли WebSphere Application Server" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.TITLE", //$NON-NLS-1$
                    "Пароль администратора WebSphere Application Server" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.DESCRIPTION", //$NON-NLS-1$
                    "Пароль для указанного имени пользователя" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.TITLE", //$NON-NLS-1$
                    "Спецификатор схемы базы данных" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.DESCRIPTION", //$NON-NLS-1$
                    "Спецификатор схемы для доступа к таблицам базы данных Business Monitor (необходимы, когда Business Monitor не установлен)" }, //$NON-NLS-1$
            { "COMMAND.WBMCHECKALPHABLOXINSTALL.TITLE", //$NON-NLS-1$
                    "Проверка узла установки Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMCHECKALPHABLOXINSTALL.DESCRIPTION", //$NON-NLS-1$
                    "Проверить узел установки Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.TITLE", //$NON-NLS-1$
                    "Тестовая строка для отправки на узел" }, //$NON-NLS-1$
            { "COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.DESCRIPTION", //$NON-NLS-1$
                    "Тестовая строка для отправки на узел" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.TITLE", //$NON-NLS-1$
                    "Это кластер Alphablox?" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.DESCRIPTION", //$NON-NLS-1$
                    "Этот экземпляр Alphablox будет установлен в кластере серверов Alphablox." }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.TITLE", //$NON-NLS-1$
                    "Порт сервера Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.DESCRIPTION", //$NON-NLS-1$
                    "Порт, применяемый серверами Alphablox для обмена информацией в кластере." }, //$NON-NLS-1$
            { "COMMAND.WBMCREATEALPHABLOXMEMBER.TITLE", //$NON-NLS-1$
                    "Создать элемент кластера Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMCREATEALPHABLOXMEMBER.DESCRIPTION", //$NON-NLS-1$
                    "Позволяет добавить новый элемент в кластер Alphablox, если экземпляр Alphablox установлен в кластере." }, //$NON-NLS-1$

    };

}
