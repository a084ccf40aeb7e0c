/*
 * Serializable node of a nested tree. Each node has a name, a picked flag and a list of children
 * of the same type, so one class serves every level.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One level of the province/city/area tree; status marks the entry picked in the list.
 */
public class AddressBean implements Serializable {
    private String name;
    private boolean status;
    /**
     * subCascade holds the next level down and stays null when the source sends none.
     */
    private List<AddressBean> subCascade;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<AddressBean> getSubCascade() {
        return subCascade;
    }

    public void setSubCascade(List<AddressBean> subCascade) {
        this.subCascade = subCascade;
    }
}
