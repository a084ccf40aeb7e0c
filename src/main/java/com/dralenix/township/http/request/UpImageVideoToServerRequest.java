/*
 * Bundles files for upload together with their metadata: sourceId, usePotion, fileSource,
 * originalPostId, originalSize and the files as OkHttp multipart parts. Callers either pass
 * everything to the six-argument constructor or start from the empty one and use setters, in which
 * case the list stays null until setFileUrl runs. The list reference is stored as given, so later
 * changes the caller makes to it show up here.
 */
package com.dralenix.township.http.request;

import java.util.List;

import okhttp3.MultipartBody;

public class UpImageVideoToServerRequest extends BaseRequest {

    private long sourceId;
    private int usePotion;
    private int fileSource;
    private long originalPostId;
    private long originalSize;
    private List<MultipartBody.Part> fileUrl;


    public UpImageVideoToServerRequest() {
    }

    public UpImageVideoToServerRequest(long sourceId, int usePotion, int fileSource, long originalPostId, long originalSize, List<MultipartBody.Part> fileUrl) {
        this.sourceId = sourceId;
        this.usePotion = usePotion;
        this.fileSource = fileSource;
        this.originalPostId = originalPostId;
        this.originalSize = originalSize;
        this.fileUrl = fileUrl;
    }

    public long getSourceId() {
        return sourceId;
    }

    /**
     * This setter takes an int that widens to the long field, so ids beyond the int range can only
     * come in through the constructor. The same holds for setOriginalPostId and setOriginalSize.
     */
    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public int getUsePotion() {
        return usePotion;
    }

    public void setUsePotion(int usePotion) {
        this.usePotion = usePotion;
    }

    public int getFileSource() {
        return fileSource;
    }

    public void setFileSource(int fileSource) {
        this.fileSource = fileSource;
    }

    public List<MultipartBody.Part> getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(List<MultipartBody.Part> fileUrl) {
        this.fileUrl = fileUrl;
    }

    public long getOriginalPostId() {
        return originalPostId;
    }

    public void setOriginalPostId(int originalPostId) {
        this.originalPostId = originalPostId;
    }

    public long getOriginalSize() {
        return originalSize;
    }

    public void setOriginalSize(int originalSize) {
        this.originalSize = originalSize;
    }
}
