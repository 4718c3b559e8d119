/* Stand-in for the IDE's faceted project: the facets installed on a project and the runtimes it targets. */
package org.eclipse.wst.common.project.facet.core;

import java.util.Set;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.wst.common.project.facet.core.runtime.IRuntime;

public interface IFacetedProject {

    /** An action on a facet of the project. */
    final class Action {
        public enum Type {
            INSTALL, UNINSTALL, VERSION_CHANGE
        }

        private Action() {
        }
    }

    IProject getProject();
    Set<IProjectFacetVersion> getProjectFacets();
    void installProjectFacet(IProjectFacetVersion version, Object config, IProgressMonitor monitor) throws CoreException;
    Set<IProjectFacet> getFixedProjectFacets();
    void setFixedProjectFacets(Set<IProjectFacet> facets) throws CoreException;
    Set<IRuntime> getTargetedRuntimes();
    void addTargetedRuntime(IRuntime runtime, IProgressMonitor monitor) throws CoreException;
    void setPrimaryRuntime(IRuntime runtime, IProgressMonitor monitor) throws CoreException;
    /** Whether a version of the facet is installed on the project. */
    default boolean hasProjectFacet(IProjectFacet facet) {
        for (IProjectFacetVersion version : getProjectFacets()) {
            if (version.getProjectFacet() == facet) {
                return true;
            }
        }
        return false;
    }
}
