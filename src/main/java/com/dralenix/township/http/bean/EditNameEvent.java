/*
 * Carries a name and a signatyre string as a plain mutable bean, with a getter and setter for each
 * field.
 */
package com.dralenix.township.http.bean;

public class EditNameEvent {
    private String signatyre;
    private String name;

    public String getSignatyre() {
        return signatyre;
    }

    public void setSignatyre(String signatyre) {
        this.signatyre = signatyre;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
