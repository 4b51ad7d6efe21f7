package com.ibm.wsgw.beans;

/**
 * Finder interface of the Correlation entity's persister; findByPrimaryKey is its only finder.
 */
public interface EJSFinderGatewayCorrelationBean {
}
