package com.ibm.wbimonitor.xml.server.gen.ext.intf;

/**
 * Extension interface for all Java Contributors to the Java content generator.
 * 
 * Extensions implementing the Class interface would take the following form.
 * <table border="1">
 * <tr>
 * <td><i>contributor classtype</i></td>
 * </tr>
 * <tr>
 * <td></td>
 * </tr>
 * <tr>
 * <td>import <i>contributor imports</i>
 * </td>
 * </tr>
 * <tr>
 * <td></td>
 * </tr>
 * <tr>
 * <td>public <i>contributor classtype</i> <i>contributor classname</i>
 * extends <i>contributor superclass</i> implements <i>contributor interfaces</i></td>
 * </tr>
 * <tr>
 * <td>{</td>
 * <tr>
 * <td></td>
 * </tr>
 * <tr>
 * <td><i>contributor fields</i></td>
 * </tr>
 * <tr>
 * <td></td>
 * </tr>
 * <tr>
 * <td><i>contributor methods</i></td>
 * </tr>
 * <tr>
 * <td></td>
 * </tr>
 * <tr>
 * <td>}</td>
 * </tr>
 * </table>
 * 
 * Extensions implementing the Interface interface would take the following
 * form.
 * <table border="1">
 * <tr>
 * <td></td>
 * </tr>
 * <tr>
 * <td>import <i>contributor imports</i>
 * </td>
 * </tr>
 * <tr>
 * <td></td>
 * </tr>
 * <tr>
 * <td>public <i>contributortype</i> <i>contributor classname</i>
 * extends <i>contributor interfaces</i></td>
 * </tr>
 * <tr>
 * <td>{</td>
 * <tr>
 * <td></td>
 * </tr>
 * <tr>
 * <td><i>contributor fields</i></td>
 * </tr>
 * <tr>
 * <td></td>
 * </tr>
 * <tr>
 * <td><i>contributor methods</i></td>
 * </tr>
 * <tr>
 * <td></td>
 * </tr>
 * <tr>
 * <td>}</td>
 * </tr>
 * </table>
 * 
 */
public interface IJavaContributor extends IContributor {
    /**
     * Copyright string for the contributor.
     */
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006."; //$NON-NLS-1$

    /**
     * Value for contributeClassType() when the contribution is a class.
     */
    static final String TYPE_CLASS = "class"; //$NON-NLS-1$
    /**
     * Value for contributeClassType() when the contribution is an interface.
     */
    static final String TYPE_INTERFACE = "interface"; //$NON-NLS-1$
    /**
     * Returns the type of implementation class that is being generated: 
     * TYPE_CLASS or TYPE_INTERFACE.
     */
    public String contributeClassType();

    /**
     * Return true if the generated class should be abstract.
     */
    public boolean isAbstract();
    
    /**
     * String representation of the imports of the generated class.
     */
    public String contributeImports();

    /**
     * String representation of the class fields. Please do not include class signatures.
     */
    public String contributeFields();

    /**
     * String representation of the class methods. Please do not include class signatures.
     */
    public String contributeMethods();
    
    /**
     * Returns the package name of an implementation class.
     */
    public String contributePackage();

    /**
     * Returns the classname of an implementation class
     * 
     */
    public String contributeClassname();

    /**
     * Returns a comma separated list of 'implements' classes for 
     * an Extension implementing an interface.
     */
    public String contributeInterfaces();
        
    /**
     * Returns the superclass name of an implementation class.
     * If you return a superclass that you wish imports for
     * you must add the classname to the list of imports using
     * contributeImports()
     * 
     */

    public String contributeSuperclass();   
    
    /**
     * True if copyright should be generated or false if not.
     */
    public boolean emitCopyRight();
    
    }
