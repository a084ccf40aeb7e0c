/*
 * Mutable view of one post or feed item: its content, location, author details, media list and
 * interaction counters. Most counters are held as strings. The *Add and *delete methods parse a
 * counter with StringUtil.stringToInt, apply the change, and write the result back as text. Some
 * of these methods clamp the result at zero and others do not. Two pairs of accessors are aliases
 * for existing fields: the IsFollowed pair uses isFollower, and the Address pair uses postAddress.
 * Media is nested as FileManages entries, each holding a map from string keys to lists of
 * FileInfo.
 */
package com.dralenix.township.http.response;

import com.dralenix.township.utils.StringUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ServiceTalkResponse extends BaseResponse {


    private String content;
    private long postId;
    /**
     * These counters are text, not numbers. They change either by plain setters or by
     * setThumbCountAdd and setTransmitCountAdd.
     */
    private String thumbCount;
    private String commentsCount;
    private String transmitCount;
    private String remarksName;
    private String adContent;
    /**
     * postTransmitCount is stored apart from transmitCount, and each one has its own add method
     * with the same clamping.
     */
    private String postTransmitCount;


    private String type;


    private String title;


    private String postAddress;


    private String latitude;


    private String longitude;
    private String verifyTime;

    public String getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }

    public String getServerNumberName() {
        return serverNumberName;
    }

    private String serverNumberName;
    /**
     * isFollower backs both the getIsFollower/setIsFollower pair and the
     * getIsFollowed/setIsFollowed pair.
     */
    private int isFollower;

    public int getIsFollower() {
        return isFollower;
    }

    public void setIsFollower(int isFollower) {
        this.isFollower = isFollower;
    }

    public void setServerNumberName(String serverNumberName) {
        this.serverNumberName = serverNumberName;
    }

    public boolean isOkZan() {
        return okZan;
    }

    public void setOkZan(boolean okZan) {
        this.okZan = okZan;
    }

    private boolean okZan;

    public String getThumbCount() {
        return thumbCount;
    }

    public void setThumbCount(String thumbCount) {
        this.thumbCount = thumbCount;
    }

    public String getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(String commentsCount) {
        this.commentsCount = commentsCount;
    }

    public String getTransmitCount() {
        return transmitCount;
    }

    public void setTransmitCount(String transmitCount) {
        this.transmitCount = transmitCount;
    }

    /**
     * Alias of getIsFollower, so writing through either name changes the same field.
     */
    public int getIsFollowed() {
        return isFollower;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollower = isFollowed;
    }

    public long getServiceNumberId() {
        return serviceNumberId;
    }

    public void setServiceNumberId(long serviceNumberId) {
        this.serviceNumberId = serviceNumberId;
    }

    public String getRemarksName() {
        return remarksName;
    }

    public void setRemarksName(String remarksName) {
        this.remarksName = remarksName;
    }

    private long serviceNumberId;


    public String getAdContent() {
        return adContent;
    }

    public void setAdContent(String adContent) {
        this.adContent = adContent;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPostAddress() {
        return postAddress;
    }

    public void setPostAddress(String postAddress) {
        this.postAddress = postAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }



    /**
     * Alias for postAddress, so setAddress and setPostAddress overwrite each other.
     */
    public String getAddress() {
        return postAddress;
    }

    public void setAddress(String address) {
        this.postAddress = address;
    }


    public String getPostCollectionCount() {
        return postCollectionCount;
    }

    public void setPostCollectionCount(String postCollectionCount) {
        this.postCollectionCount = postCollectionCount;
    }

    public String getPostCommentsCount() {
        return postCommentsCount;
    }

    public void setPostCommentsCount(String postCommentsCount) {
        this.postCommentsCount = postCommentsCount;
    }

    private String postCollectionCount;
    private String postCommentsCount;


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }


    public String getPostThumbCount() {
        return postThumbCount;
    }

    public void setPostThumbCount(String postThumbCount) {
        this.postThumbCount = postThumbCount;
    }

    public boolean isMark() {
        return mark;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }


    public String getPostTransmitCount() {
        return postTransmitCount;
    }

    public void setPostTransmitCount(String postTransmitCount) {
        this.postTransmitCount = postTransmitCount;
    }

    /**
     * The result is not clamped, so a negative count can go below zero. For example, "0" with
     * count -1 becomes "-1".
     */
    public void setPostThumbCountAdd(int count) {
        // Evaluation runs left to right, so the two ints are summed before the + "" turns them
        // into text. A parsed value of 4 with count 1 gives "5", not "41".
        postThumbCount = StringUtil.stringToInt(postThumbCount) + count + "";
    }

    /**
     * Same rule as setPostThumbCountAdd but applied to thumbCount; the result can go negative.
     */
    public void setThumbCountAdd(int count) {
        thumbCount = StringUtil.stringToInt(thumbCount) + count + "";
    }

    /**
     * The sum is clamped at zero. For example, "2" with status -3 gives -1, which is stored as
     * "0".
     */
    public void setPostCollectionCountAdd(int status) {
        int temp = StringUtil.stringToInt(postCollectionCount) + status;
        postCollectionCount = temp < 0 ? 0 + "" : temp + "";
    }

    /**
     * Subtracts status and clamps at zero, so "3" minus 5 gives "0". A negative status makes the
     * count larger.
     */
    public void setPostCollectionCountdelete(int status) {
        int temp= StringUtil.stringToInt(postCollectionCount) - status;
        postCollectionCount= temp<0?0+"":temp+"";
    }

    /**
     * Adds count to postTransmitCount and floors the result at "0", so a count that would drop
     * below zero reads as zero.
     */
    public void setPostTransmitCountAdd(int count){
        int temp= StringUtil.stringToInt(postTransmitCount)+count;
        postTransmitCount= temp<0? 0+"":temp+"";
    }

    /**
     * Adds count to transmitCount and floors the result at "0".
     */
    public void setTransmitCountAdd(int count){
        int temp= StringUtil.stringToInt(transmitCount)+count;
        transmitCount= temp<0? 0+"":temp+"";
    }


    public boolean isZan() {
        return zan;
    }

    public void setZan(boolean zan) {
        this.zan = zan;
    }

    private String postThumbCount;
    private boolean mark;
    private boolean share;
    private boolean zan;


    private String postTime;


    private long userId;
    private long userIsAuth;
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserIsAuth() {
        return userIsAuth;
    }
    public void setUserIsAuth(long userIsAuth) {
        this.userIsAuth = userIsAuth;
    }
    public String getUserNickName() {
        return userNickName;
    }
    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
    public long getUserSex() {
        return userSex;
    }
    public void setUserSex(long userSex) {
        this.userSex = userSex;
    }
    public String getHeadPortrait() {
        return headPortrait;
    }
    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
    public List<FileManages> getFileManageList() {
        return fileManageList;
    }
    public void setFileManageList(List<FileManages> fileManageList) {
        this.fileManageList = fileManageList;
    }
    private String userNickName;
    private long userSex;
    private String headPortrait;
    private List<FileManages> fileManageList;
    private boolean advert;

    public boolean isAdvert() {
        return advert;
    }

    public void setAdvert(boolean advert) {
        this.advert = advert;
    }

    /**
     * One media entry of the post, made of a path, a numeric type and a map of per-key file
     * details. It is Serializable, so the whole entry, including its map, can be written as one
     * object.
     */
    public static class FileManages implements Serializable {

        private String filePath;
        private int fileType;

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public Map<String, List<FileInfo>> getFile_map() {
            return file_map;
        }

        public void setFile_map(Map<String, List<FileInfo>> file_map) {
            this.file_map = file_map;
        }

        /**
         * Maps each string key to a list of FileInfo. Nothing here limits which keys appear or
         * requires the lists to be non-empty.
         */
        private Map<String, List<FileInfo>> file_map;


        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }




        /**
         * Details of a single file: its name, pixel height and width, style code, group id and
         * cover image. It is Serializable like its enclosing type.
         */
        public static class FileInfo  implements Serializable {
            private String fileName;
            private int fileHeight;
            private int fileWidth;
            private int fileStyle;
            private long fileGroupIds;

            public String getFileVideoImage() {
                return fileVideoImage;
            }

            public void setFileVideoImage(String fileVideoImage) {
                this.fileVideoImage = fileVideoImage;
            }

            private String fileVideoImage;//   视频文件封面图片

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public int getFileHeight() {
                return fileHeight;
            }

            public void setFileHeight(int fileHeight) {
                this.fileHeight = fileHeight;
            }

            public int getFileWidth() {
                return fileWidth;
            }

            public void setFileWidth(int fileWidth) {
                this.fileWidth = fileWidth;
            }

            public int getFileStyle() {
                return fileStyle;
            }

            public void setFileStyle(int fileStyle) {
                this.fileStyle = fileStyle;
            }

            public long getFileGroupIds() {
                return fileGroupIds;
            }

            public void setFileGroupIds(long fileGroupIds) {
                this.fileGroupIds = fileGroupIds;
            }
        }

    }

}
