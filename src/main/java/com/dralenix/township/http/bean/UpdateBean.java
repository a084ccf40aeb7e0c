/*
 * Carries the result of a version check as five plain strings, with getters, setters and a
 * debug-friendly toString. It implements Serializable, so the whole object can go through Java
 * serialization. Each flag stays a raw string that callers must interpret themselves.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {
    /**
     * 是否检测到新版本
     */
    private String isDownLoad;
    /**
     * 审核状态
     */
    private String examineStatus;
    /**
     * 下载地址
     */
    private String downLoadAddress;
    /**
     * 是否强制更新：true 强制更新,false 普通更新
     */
    private String forceUpdate;
    /**
     * 更新内容
     */
    private String updateContent;

    public String getIsDownLoad() {
        return isDownLoad;
    }

    public void setIsDownLoad(String isDownLoad) {
        this.isDownLoad = isDownLoad;
    }

    public String getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(String examineStatus) {
        this.examineStatus = examineStatus;
    }

    public String getDownLoadAddress() {
        return downLoadAddress;
    }

    public void setDownLoadAddress(String downLoadAddress) {
        this.downLoadAddress = downLoadAddress;
    }

    /**
     * No boolean parsing happens here, so a caller must compare the string itself, for example
     * with "true".equals(...), which also copes with null.
     */
    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    @Override
    public String toString() {
        // Each string is wrapped in single quotes, so an unset field prints as 'null' instead of
        // being left out.
        return "UpdateBean{" +
                "isDownLoad='" + isDownLoad + '\'' +
                ", examineStatus='" + examineStatus + '\'' +
                ", downLoadAddress='" + downLoadAddress + '\'' +
                ", forceUpdate='" + forceUpdate + '\'' +
                ", updateContent='" + updateContent + '\'' +
                '}';
    }
}
