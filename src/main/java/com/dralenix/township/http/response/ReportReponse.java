/*
 * Holds one report option: reportInfo text and a checked flag. The flag starts false and changes
 * only through setChecked, so the selection state lives on the object itself.
 */
package com.dralenix.township.http.response;

public class ReportReponse extends BaseResponse {
    private String reportInfo;
    private boolean checked;

    public String getReportInfo() {
        return reportInfo;
    }

    public void setReportInfo(String reportInfo) {
        this.reportInfo = reportInfo;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
