/*
 * Stand-in for the IDE's registry of facet runtimes. As in the IDE, each server runtime of the
 * server framework (ServerCore) is a facet runtime of the same name, whose "id" property is the
 * server runtime's id; an application server 7.0 runtime has one component, the application server
 * (com.ibm.ws.ast.st.runtime) at version 7.0.
 */
package org.eclipse.wst.common.project.facet.core.runtime;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.wst.server.core.ServerCore;

public final class RuntimeManager {

    private RuntimeManager() {
    }

    public static Set<IRuntime> getRuntimes() {
        Set<IRuntime> runtimes = new LinkedHashSet<IRuntime>();
        for (final org.eclipse.wst.server.core.IRuntime serverRuntime : ServerCore.getRuntimes()) {
            if (ServerCore.WAS70_RUNTIME_TYPE_ID.equals(serverRuntime.getRuntimeType().getId())) {
                runtimes.add(new FacetRuntime(serverRuntime.getName(), serverRuntime.getId(), "com.ibm.ws.ast.st.runtime", "7.0"));
            }
        }
        return runtimes;
    }

    /** A facet runtime, the same as another of the same server runtime. */
    private static final class FacetRuntime implements IRuntime {
        private final String name;
        private final String id;
        private final IRuntimeComponent component;

        FacetRuntime(String name, String id, final String componentTypeId, final String version) {
            this.name = name;
            this.id = id;
            this.component = new IRuntimeComponent() {
                public IRuntimeComponentType getRuntimeComponentType() {
                    return () -> componentTypeId;
                }

                public IRuntimeComponentVersion getRuntimeComponentVersion() {
                    return () -> version;
                }
            };
        }

        public String getName() {
            return name;
        }

        public List<IRuntimeComponent> getRuntimeComponents() {
            return Collections.singletonList(component);
        }

        public Map<String, String> getProperties() {
            return Collections.singletonMap("id", id);
        }

        public boolean equals(Object other) {
            return other instanceof FacetRuntime && id.equals(((FacetRuntime) other).id);
        }

        public int hashCode() {
            return id.hashCode();
        }
    }
}
