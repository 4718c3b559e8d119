/*
 * Stand-in for the IDE's editor of an EJB project's deployment descriptor: the project's EJB jar
 * (META-INF/ejb-jar.xml of its ejbModule folder), one model per project for the session, which
 * every edit of the project shares, as the IDE shares one model among its edits.
 */
package org.eclipse.jst.j2ee.ejb.componentcore.util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jst.j2ee.ejb.EJBJar;
import org.eclipse.jst.j2ee.ejb.internal.impl.EJBJarImpl;
import org.eclipse.wst.project.facet.ProductManager;

public class EJBArtifactEdit {

    private static final Map<String, EJBJar> MODELS = new HashMap<String, EJBJar>();

    private final IProject project;

    public EJBArtifactEdit(IProject project, boolean toAccessAsReadOnly, boolean forCreate) {
        this.project = project;
    }

    public EJBArtifactEdit(IProject project, boolean toAccessAsReadOnly) {
        this(project, toAccessAsReadOnly, false);
    }

    /** Starts the project's descriptor model afresh. */
    public void createModelRoot() {
        synchronized (MODELS) {
            MODELS.remove(project.getName());
        }
        getEJBJar();
    }

    public EJBJar getEJBJar() {
        synchronized (MODELS) {
            return MODELS.computeIfAbsent(project.getName(), name -> new EJBJarImpl(name,
                    project.getFolder(ProductManager.getProperty("ejbContent")).getFile("META-INF/ejb-jar.xml")));
        }
    }

    public void save(IProgressMonitor monitor) {
        try {
            getEJBJar().eResource().save(null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void dispose() {
    }
}
