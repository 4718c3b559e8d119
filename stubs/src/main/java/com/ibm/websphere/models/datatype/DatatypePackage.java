/*
 * Stand-in for the application server's model of configuration data types: its Password type and
 * the factory that makes a value of it from the text the configuration holds. The configuration
 * stand-in keeps passwords as they were set, so the value is that text.
 */
package com.ibm.websphere.models.datatype;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;

public class DatatypePackage {

    public static final DatatypePackage eINSTANCE = new DatatypePackage();

    private final EPackage ePackage = EcoreFactory.eINSTANCE.createEPackage();
    private final EDataType password = EcoreFactory.eINSTANCE.createEDataType();

    private DatatypePackage() {
        ePackage.setName("datatype");
        password.setName("Password");
        password.setInstanceClass(String.class);
        ePackage.getEClassifiers().add(password);
        ePackage.setEFactoryInstance(EcoreFactory.eINSTANCE.createEFactory());
    }

    public EFactory getDatatypeFactory() {
        return ePackage.getEFactoryInstance();
    }

    public EDataType getPassword() {
        return password;
    }
}
