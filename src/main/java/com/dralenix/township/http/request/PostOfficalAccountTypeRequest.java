/*
 * Wraps a StringBuilder of service numbers. The constructor and the setter store the caller's
 * builder itself rather than a copy, so later appends by the caller also change this request's
 * value.
 */
package com.dralenix.township.http.request;

public class PostOfficalAccountTypeRequest {
    private StringBuilder serviceNumbers;

    public PostOfficalAccountTypeRequest(StringBuilder serviceNumbers){
        this.serviceNumbers=serviceNumbers;
    }
    public StringBuilder getServiceNumbers() {
        return serviceNumbers;
    }

    public void setServiceNumbers(StringBuilder serviceNumbers) {
        this.serviceNumbers = serviceNumbers;
    }
}
