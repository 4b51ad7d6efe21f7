/*
 * Holds one address-book entry as bean properties: a street number and name, city, state, zip and
 * a Phone. The no-argument constructor plus the setters let a serializer rebuild an entry one
 * property at a time, while the six-argument constructor fills every field at once. toString joins
 * the parts into three lines, and the last line comes from Phone.toString.
 */
package com.ibm.www.namespace.wsif.samples.ab.types;

/**
 * The address book's entry: a bean with a no-argument constructor and a getter and setter per
 * property, as Apache SOAP's BeanSerializer needs.
 */
public class Address {
    private int streetNum;
    private String streetName;
    private String city;
    private String state;
    /**
     * The zip is an int, so toString prints it without leading zeros: a zip given as 01234 prints
     * as 1234.
     */
    private int zip;
    /**
     * Nothing stops this from being null; toString then prints the word "null" as its third line
     * through string concatenation.
     */
    private Phone phoneNumber;

    public Address() {
    }

    public Address(int streetNum, String streetName, String city, String state, int zip, Phone phoneNumber) {
        this.streetNum = streetNum;
        this.streetName = streetName;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.phoneNumber = phoneNumber;
    }

    public int getStreetNum() {
        return streetNum;
    }

    public void setStreetNum(int streetNum) {
        this.streetNum = streetNum;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getZip() {
        return zip;
    }

    public void setZip(int zip) {
        this.zip = zip;
    }

    public Phone getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(Phone phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /** For example "123 Main Street\nAnytown, NY 12345\n(123) 456-7890". */
    public String toString() {
        return streetNum + " " + streetName + "\n" + city + ", " + state + " " + zip + "\n" + phoneNumber;
    }
}
