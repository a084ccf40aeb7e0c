/*
 * Carries phone numbers in a StringBuilder held by reference, so caller edits made after
 * construction show in the request.
 */
package com.dralenix.township.http.request;

public class GetPhoneContactRequest extends BaseRequest {

    private StringBuilder phones;

    public StringBuilder getPhones() {
        return phones;
    }

    public void setPhones(StringBuilder phones) {
        this.phones = phones;
    }

    public GetPhoneContactRequest() {
        super();
    }

    public GetPhoneContactRequest(StringBuilder phones) {
        this.phones = phones;
    }

}
