// Stand-in for the application server's EJB container: one bean instance the container made.
package com.ibm.ejs.container;

import javax.ejb.EnterpriseBean;

public class BeanO {
    private final EnterpriseBean bean;
    Object insertedKey;

    BeanO(EnterpriseBean bean) {
        this.bean = bean;
    }

    public EnterpriseBean getEnterpriseBean() {
        return bean;
    }
}
