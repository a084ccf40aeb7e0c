/*
 * Result of an upload: text fields for the image, the video, and the original, trimmed and two
 * compressed variants. Every field is set on its own, with no logic tying one to another.
 */
package com.dralenix.township.http.response;

public class UpImageVideoToServerResponse extends BaseResponse {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    private String video;

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getTrim() {
        return trim;
    }

    public void setTrim(String trim) {
        this.trim = trim;
    }

    public String getCompress_01() {
        return compress_01;
    }

    public void setCompress_01(String compress_01) {
        this.compress_01 = compress_01;
    }

    public String getCompress_03() {
        return compress_03;
    }

    public void setCompress_03(String compress_03) {
        this.compress_03 = compress_03;
    }

    /**
     * The variant fields are unrelated in this class, so any of them may be null while the others
     * are set.
     */
    private String original;

    private String compress_01;

    private String compress_03;
    private String trim;
}
