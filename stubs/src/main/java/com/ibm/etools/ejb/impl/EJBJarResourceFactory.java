/*
 * Stand-in for the IDE's EJB and database mapping tooling class EJBJarResourceFactory (vendor IDE plug-in, not served): its
 * factory's resources read an EJB module's deployment descriptor (META-INF/ejb-jar.xml) into the EJB module model
 * (EjbFactoryImpl): the jar (its descriptor's id as its id), its entity beans (their ids) with their names, display names
 * and CMP fields, and its relations with their roles. Nothing is registered outside the resource sets it is given to.
 */
package com.ibm.etools.ejb.impl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.ibm.etools.ejb.EJBJar;
import com.ibm.etools.ejb.EJBResource;

public class EJBJarResourceFactory {

	private static final Resource.Factory FACTORY = DescriptorResource::new;

	public static void register() { }
	public static void registerDtds() { }
	public static Resource.Factory getRegisteredFactory() { return FACTORY; }

	static class DescriptorResource extends XMIResourceImpl implements EJBResource {
		DescriptorResource(URI uri) {
			super(uri);
		}

		public EJBJar getEJBJar() {
			return (EJBJar) getContents().get(0);
		}

		public void doLoad(InputStream in, Map<?, ?> options) throws IOException {
			try {
				DocumentBuilderFactory parsers = DocumentBuilderFactory.newInstance();
				parsers.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				Element descriptor = parsers.newDocumentBuilder().parse(in).getDocumentElement();
				EObject jar = new EjbFactoryImpl.Jar();
				getContents().add(jar);
				setID(jar, descriptor.getAttribute("id"));
				NodeList entities = descriptor.getElementsByTagName("entity");
				for (int i = 0; i < entities.getLength(); i++) {
					Element entity = (Element) entities.item(i);
					EObject bean = child(jar, "containerManagedBeans", entity, "ejb-name");
					bean.eSet(bean.eClass().getEStructuralFeature("displayName"), text(entity, "display-name"));
					setID(bean, entity.getAttribute("id"));
					NodeList fields = entity.getElementsByTagName("cmp-field");
					for (int f = 0; f < fields.getLength(); f++)
						child(bean, "persistentAttributes", (Element) fields.item(f), "field-name");
				}
				EObject relationships = new EjbFactoryImpl.RelationshipList();
				jar.eSet(jar.eClass().getEStructuralFeature("relationshipList"), relationships);
				NodeList relations = descriptor.getElementsByTagName("ejb-relation");
				for (int i = 0; i < relations.getLength(); i++) {
					EObject relation = child(relationships, "ejbRelations", (Element) relations.item(i), "ejb-relation-name");
					NodeList roles = ((Element) relations.item(i)).getElementsByTagName("ejb-relationship-role");
					for (int r = 0; r < roles.getLength(); r++)
						child(relation, "relationshipRoles", (Element) roles.item(r), "ejb-relationship-role-name");
				}
			} catch (Exception e) {
				throw new IOException(e);
			}
		}

		/** A new object of the feature's class added to the parent's feature, named by the text of the element's first descendant of that name. */
		@SuppressWarnings("unchecked")
		private static EObject child(EObject parent, String feature, Element element, String name) {
			org.eclipse.emf.ecore.EReference reference = (org.eclipse.emf.ecore.EReference) parent.eClass().getEStructuralFeature(feature);
			EObject child = EjbFactoryImpl.getPackage().getEFactoryInstance().create(reference.getEReferenceType());
			((java.util.List<EObject>) parent.eGet(reference)).add(child);
			child.eSet(child.eClass().getEStructuralFeature("name"), text(element, name));
			return child;
		}

		private static String text(Element element, String name) {
			NodeList named = element.getElementsByTagName(name);
			return named.getLength() == 0 ? null : named.item(0).getTextContent().trim();
		}
	}
}
