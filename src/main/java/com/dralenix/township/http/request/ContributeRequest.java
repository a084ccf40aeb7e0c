/*
 * Ties a summary to a projectId, a category and a userId, all set once by the constructor and open
 * to change through setters. category is a long value rather than a name. The paging fields stay
 * 0.
 */
package com.dralenix.township.http.request;

public class ContributeRequest extends BaseRequest {
    private long projectId;
    private long category;
    private long userId;
    private String summary;

    public ContributeRequest(long projectId, long category, long userId, String summary) {
        this.projectId = projectId;
        this.category = category;
        this.userId = userId;
        this.summary = summary;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public long getCategory() {
        return category;
    }

    public void setCategory(long category) {
        this.category = category;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
