// Stand-in for the application server's EJB container: what one call on a wrapper left for
// postInvoke (its exception, and the entity it loaded).
package com.ibm.ejs.container;

public class EJSDeployedSupport {
    Exception checkedException;
    Throwable uncheckedException;
    BeanO beanO;

    public void setCheckedException(Exception ex) {
        checkedException = ex;
    }

    public void setUncheckedException(Throwable ex) {
        uncheckedException = ex;
    }
}
