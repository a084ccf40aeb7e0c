/*
 * Holds one official-account tag: a numeric id that is 0 when missing, and the
 * serviceNumberClassName string kept as sent.
 */
package com.dralenix.township.http.response;

public class OfficalAccountTagReponse extends BaseResponse {
    private long id;
    private String serviceNumberClassName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getServiceNumberClassName() {
        return serviceNumberClassName;
    }

    public void setServiceNumberClassName(String serviceNumberClassName) {
        this.serviceNumberClassName = serviceNumberClassName;
    }
}
