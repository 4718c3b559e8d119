/* Stand-in for WebSphere's EJB container bean instance holder (com.ibm.ejs.container.BeanO) that the deploy code's homes use;
 * the container is not rebuilt: nothing creates one. */
package com.ibm.ejs.container;

import javax.ejb.EnterpriseBean;

public abstract class BeanO {

    public abstract EnterpriseBean getEnterpriseBean();
}
