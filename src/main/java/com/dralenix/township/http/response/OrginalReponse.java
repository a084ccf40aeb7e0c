/*
 * Data holder for an original post that others have forwarded or reused: its ids, owner, title
 * image, sound and video file, location, and company contact details, plus a list of PostsResponse
 * items under it. It implements Serializable, so it can be passed whole where Java serialization
 * is used. That also needs the stored list and every PostsResponse in it to be serializable.
 */
package com.dralenix.township.http.response;

import java.io.Serializable;
import java.util.List;

public class OrginalReponse extends BaseResponse implements Serializable {
    private int id;
    private long originalPostId;//被转发的条数id

    private long originalUserId;//被转发的用户id
    private String areaName;
    /**
     * Boolean read through isOwn() and written through setOwn(), so the accessor names drop the
     * field's "is" prefix; isFollower below follows the same pattern.
     */
    private boolean isOwn;//是否是自己的
    private String originalName;
    private String originalImage;
    /**
     * Use count is kept as a String and is stored and returned as given, with no parsing.
     */
    private String useUserCount;
    private String useSoundPostImage;
    private String fileMp4;
    private String cityName;
    private String companyName;
    private String companyPhone;
    /**
     * The type is an int here, while PostsResponse keeps its type as a String.
     */
    private int type;
    private boolean isFollower;
    /**
     * Despite the accessor pair isCollection() and setCollection(), this is an int, so callers
     * receive the raw number rather than a boolean.
     */
    private int isCollection;
    private int postSecond;//声音长度
    /**
     * getPosts() hands back the stored list itself, so a caller that adds to or removes from it
     * changes this object's contents.
     */
    private List<PostsResponse> posts;

    public int getId() {
        return id;
    }

    public List<PostsResponse> getPosts() {
        return posts;
    }

    public void setPosts(List<PostsResponse> posts) {
        this.posts = posts;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getOriginalPostId() {
        return originalPostId;
    }

    public void setOriginalPostId(long originalPostId) {
        this.originalPostId = originalPostId;
    }

    public String getOriginalName() {
        return originalName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public String getOriginalImage() {
        return originalImage;
    }

    public void setOriginalImage(String originalImage) {
        this.originalImage = originalImage;
    }

    public long getOriginalUserId() {
        return originalUserId;
    }

    public void setOriginalUserId(long originalUserId) {
        this.originalUserId = originalUserId;
    }

    public String getUseUserCount() {
        return useUserCount;
    }

    public void setUseUserCount(String useUserCount) {
        this.useUserCount = useUserCount;
    }

    public String getUseSoundPostImage() {
        return useSoundPostImage;
    }

    public void setUseSoundPostImage(String useSoundPostImage) {
        this.useSoundPostImage = useSoundPostImage;
    }

    public String getFileMp4() {
        return fileMp4;
    }

    public void setFileMp4(String fileMp4) {
        this.fileMp4 = fileMp4;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public boolean isOwn() {
        return isOwn;
    }

    public void setOwn(boolean own) {
        isOwn = own;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFollower() {
        return isFollower;
    }

    public void setFollower(boolean follower) {
        isFollower = follower;
    }

    public int isCollection() {
        return isCollection;
    }

    public void setCollection(int collection) {
        isCollection = collection;
    }

    public int getPostSecond() {
        return postSecond;
    }

    public void setPostSecond(int postSecond) {
        this.postSecond = postSecond;
    }
}
