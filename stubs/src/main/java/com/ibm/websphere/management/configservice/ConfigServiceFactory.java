/*
 * Stand-in for the application server's factory of its configuration service: the service of this
 * process is the configuration repository of its profile (com.ibm.ws.launcher.ConfigRepository: in
 * memory, and saved under user.install.root when that is set).
 */
package com.ibm.websphere.management.configservice;

import com.ibm.ws.launcher.ConfigRepository;

import java.util.Properties;

public class ConfigServiceFactory {

    public static ConfigService getConfigService() {
        return ConfigRepository.getServerRepository();
    }

    /** The process has its one configuration service already; it is handed out whatever the properties. */
    public static ConfigService createConfigService(boolean local, Properties properties) {
        return getConfigService();
    }
}
