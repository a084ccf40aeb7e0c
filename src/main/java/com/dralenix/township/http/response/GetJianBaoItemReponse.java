/*
 * Holds one item as the server sends it: a title, its content and two times, time and
 * briefingDate. Nothing here parses or checks either time, so whatever format the server uses
 * reaches the reader unchanged.
 */
package com.dralenix.township.http.response;

public class GetJianBaoItemReponse extends BaseResponse {
    private String title;
    private String content;
    private String time;
    private String briefingDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBriefingDate() {
        return briefingDate;
    }

    public void setBriefingDate(String briefingDate) {
        this.briefingDate = briefingDate;
    }
}
