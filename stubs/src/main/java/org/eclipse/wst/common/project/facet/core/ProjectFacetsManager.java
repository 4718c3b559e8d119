/*
 * Stand-in for the IDE's facet registry. Facets and versions are made when first asked for; the
 * faceted projects made here keep their installed facets and targeted runtimes for the session.
 * Installing a facet records it and does none of the IDE's project setup.
 */
package org.eclipse.wst.common.project.facet.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jst.common.project.facet.core.JavaFacet;
import org.eclipse.jst.common.project.facet.core.JavaFacetInstallConfig;
import org.eclipse.wst.common.frameworks.datamodel.DataModelFactory;
import org.eclipse.wst.common.project.facet.core.runtime.IRuntime;

public final class ProjectFacetsManager {

    private static final Map<String, IProjectFacet> FACETS = new HashMap<String, IProjectFacet>();
    private static final Map<String, IFacetedProject> PROJECTS = new HashMap<String, IFacetedProject>();

    private ProjectFacetsManager() {
    }

    public static synchronized IProjectFacet getProjectFacet(final String id) {
        IProjectFacet facet = FACETS.get(id);
        if (facet == null) {
            facet = new IProjectFacet() {
                private final Map<String, IProjectFacetVersion> versions = new HashMap<String, IProjectFacetVersion>();

                public String getId() {
                    return id;
                }

                public String getLabel() {
                    return id;
                }

                public synchronized IProjectFacetVersion getVersion(String versionString) {
                    IProjectFacetVersion version = versions.get(versionString);
                    if (version == null) {
                        version = new Version(this, versionString);
                        versions.put(versionString, version);
                    }
                    return version;
                }
            };
            FACETS.put(id, facet);
        }
        return facet;
    }

    public static synchronized IFacetedProject create(final IProject project, boolean convertIfNecessary, IProgressMonitor monitor) throws CoreException {
        IFacetedProject facetedProject = PROJECTS.get(project.getName());
        if (facetedProject == null && convertIfNecessary) {
            facetedProject = new IFacetedProject() {
                private final Set<IProjectFacetVersion> installed = new HashSet<IProjectFacetVersion>();
                private Set<IProjectFacet> fixed = new HashSet<IProjectFacet>();
                private final Set<IRuntime> runtimes = new HashSet<IRuntime>();

                public IProject getProject() {
                    return project;
                }

                public Set<IProjectFacetVersion> getProjectFacets() {
                    return new HashSet<IProjectFacetVersion>(installed);
                }

                public void installProjectFacet(IProjectFacetVersion version, Object config, IProgressMonitor monitor) {
                    installed.add(version);
                }

                public Set<IProjectFacet> getFixedProjectFacets() {
                    return new HashSet<IProjectFacet>(fixed);
                }

                public void setFixedProjectFacets(Set<IProjectFacet> facets) {
                    fixed = new HashSet<IProjectFacet>(facets);
                }

                public Set<IRuntime> getTargetedRuntimes() {
                    return new HashSet<IRuntime>(runtimes);
                }

                public void addTargetedRuntime(IRuntime runtime, IProgressMonitor monitor) {
                    runtimes.add(runtime);
                }

                public void setPrimaryRuntime(IRuntime runtime, IProgressMonitor monitor) {
                    runtimes.add(runtime);
                }
            };
            PROJECTS.put(project.getName(), facetedProject);
        }
        return facetedProject;
    }

    private static final class Version implements IProjectFacetVersion {
        private final IProjectFacet facet;
        private final String versionString;

        Version(IProjectFacet facet, String versionString) {
            this.facet = facet;
            this.versionString = versionString;
        }

        public IProjectFacet getProjectFacet() {
            return facet;
        }

        public String getVersionString() {
            return versionString;
        }

        /** Two versions of one facet cannot be installed together. */
        public boolean conflictsWith(IProjectFacetVersion other) {
            return other != this && other.getProjectFacet() == facet;
        }

        /** The Java facet is configured by its install config, the others by a data model. */
        public IActionDefinition getActionDefinition(Set<IProjectFacetVersion> base, IFacetedProject.Action.Type type) {
            return new IActionDefinition() {
                public Object createConfigObject() {
                    return facet.getId().equals(JavaFacet.FACET.getId())
                        ? new JavaFacetInstallConfig() : DataModelFactory.createDataModel(null);
                }
            };
        }
    }
}
