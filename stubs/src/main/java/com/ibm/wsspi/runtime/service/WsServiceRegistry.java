/* Stand-in for the application server's service registry: the runtime services of this process, one per type. */
package com.ibm.wsspi.runtime.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.ibm.wsspi.hamanager.corestack.CoreStack;

public class WsServiceRegistry {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<Class<?>, Object>();

    static {
        SERVICES.put(CoreStack.class, new CoreStack());
        SERVICES.put(com.ibm.ws.runtime.service.Server.class, new com.ibm.ws.runtime.service.Server());
    }

    public static Object getService(Object caller, Class<?> type) throws Exception {
        Object service = SERVICES.get(type);
        if (service == null) {
            throw new Exception("No service of type " + type.getName());
        }
        return service;
    }
}
