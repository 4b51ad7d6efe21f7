package com.ibm.wsgw.beans;

/**
 * Primary key of the Correlation entity: two keys are equal when their key strings are.
 */
public class CorrelationKey implements java.io.Serializable {
    public String thekey;

    public CorrelationKey() {
    }

    public CorrelationKey(String thekey) {
        this.thekey = thekey;
    }

    public boolean equals(Object o) {
        return o instanceof CorrelationKey && java.util.Objects.equals(thekey, ((CorrelationKey) o).thekey);
    }

    public int hashCode() {
        return java.util.Objects.hashCode(thekey);
    }
}
