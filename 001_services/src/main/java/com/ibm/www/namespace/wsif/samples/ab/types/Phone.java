/*
 * Holds a phone number in three parts as bean properties, and toString prints them in the form
 * shown above.
 */
package com.ibm.www.namespace.wsif.samples.ab.types;

/** An address's phone number, a bean for Apache SOAP's BeanSerializer. */
public class Phone {
    /**
     * Only the area code is an int and loses any leading zeros; the exchange and number are
     * strings and keep theirs.
     */
    private int areaCode;
    private String exchange;
    private String number;

    public Phone() {
    }

    public Phone(int areaCode, String exchange, String number) {
        this.areaCode = areaCode;
        this.exchange = exchange;
        this.number = number;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /** For example "(123) 456-7890". */
    public String toString() {
        // A null exchange or number prints as the word "null" here, not as an empty part.
        return "(" + areaCode + ") " + exchange + "-" + number;
    }
}
