/* Stand-in for WebSphere's EJB container entity bean instance holder (com.ibm.ejs.container.EntityBeanO); the container is
 * not rebuilt: nothing creates one. */
package com.ibm.ejs.container;

public abstract class EntityBeanO extends BeanO {
}
