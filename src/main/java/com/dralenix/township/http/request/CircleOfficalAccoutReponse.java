/*
 * Models a post as counts held in strings, like and share flags, author details, content and
 * nested media lists. The two ...Add methods read a count through StringUtil.stringToInt, add a
 * delta and write the sum back as a string, so that count changes happen in one place. FileManages
 * groups FileInfo entries under a path and a media type. Both nested classes implement
 * Serializable alongside the response.
 */
package com.dralenix.township.http.request;

import com.dralenix.township.http.response.BaseResponse;
import com.dralenix.township.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

public class CircleOfficalAccoutReponse extends BaseResponse {

    /**
     * Stored as strings even though the Add methods treat them as integers; each update parses and
     * then reformats the value.
     */
    private String postThumbCount;
    private String postTransmitCount;
    /**
     * These flags are separate from the counts: setting zan or share changes no count, so the
     * matching Add method must be called on its own.
     */
    private boolean zan;
    private boolean share;
    private int serverNumberId;
    private long serverNumberContentId;
    private String serverNumberName;
    private String headPortrait;
    private String bgPortrait;
    private String content;
    /**
     * An int code rather than a boolean; the getter returns it unchanged.
     */
    private int isFollower; // 是否被订阅
    private String verifyTime;//时间 dd/MM
    private List<FileManages> fileManageList;//资源

    public String getPostThumbCount() {
        return postThumbCount;
    }

    public void setPostThumbCount(String postThumbCount) {
        this.postThumbCount = postThumbCount;
    }

    public String getPostTransmitCount() {
        return postTransmitCount;
    }

    public void setPostTransmitCount(String postTransmitCount) {
        this.postTransmitCount = postTransmitCount;
    }

    /**
     * Has no lower bound, unlike setPostTransmitCountAdd: a count of "3" with -5 becomes "-2", and
     * "3" with 1 becomes "4".
     */
    public void setPostThumbCountAdd(int addValue) {
        this.postThumbCount = "" + (StringUtil.stringToInt(this.postThumbCount) + addValue);
    }

    /**
     * Clamps at zero: "3" with -5 gives "0", and "3" with 2 gives "5". The result is always
     * written back as a decimal string.
     */
    public void setPostTransmitCountAdd(int addValue) {
        int idelta = StringUtil.stringToInt(this.postTransmitCount) + addValue;
        if (idelta < 0) {
            idelta = 0;
        }
        this.postTransmitCount = "" + idelta;
    }

    public boolean isZan() {
        return zan;
    }

    public void setZan(boolean zan) {
        this.zan = zan;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public int getServerNumberId() {
        return serverNumberId;
    }

    public void setServerNumberId(int serverNumberId) {
        this.serverNumberId = serverNumberId;
    }

    public long getServerNumberContentId() {
        return serverNumberContentId;
    }

    public void setServerNumberContentId(long serverNumberContentId) {
        this.serverNumberContentId = serverNumberContentId;
    }

    public String getServerNumberName() {
        return serverNumberName;
    }

    public void setServerNumberName(String serverNumberName) {
        this.serverNumberName = serverNumberName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getBgPortrait() {
        return bgPortrait;
    }

    public void setBgPortrait(String bgPortrait) {
        this.bgPortrait = bgPortrait;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsFollower() {
        return isFollower;
    }

    public void setIsFollower(int isFollower) {
        this.isFollower = isFollower;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }

    public List<FileManages> getFileManageList() {
        return fileManageList;
    }

    public void setFileManageList(List<FileManages> fileManageList) {
        this.fileManageList = fileManageList;
    }


    /**
     * One media entry: a path and a type code at this level, with per-file details in fileList.
     */
    public static class FileManages implements Serializable{
        private List<FileInfo> fileList;
        private String filePath;//文件地址 /
        private int fileType;//资源类型 1图片2视频

        public List<FileInfo> getFileList() {
            return fileList;
        }

        public void setFileList(List<FileInfo> fileList) {
            this.fileList = fileList;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        /**
         * Size, orientation style, group link and video preview for a single file inside a
         * FileManages entry.
         */
        public static class FileInfo implements Serializable{
            private String fileName;//文件名称
            private int fileHeight;//资源高度
            private int fileWidth;//资源宽度
            private int fileStyle;//资源风格（横版1，竖版2，默认1）
            private long fileGroupIds;//资源组id
            private String fileVideoImage;//视频图片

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

            public String getFileVideoImage() {
                return fileVideoImage;
            }

            public void setFileVideoImage(String fileVideoImage) {
                this.fileVideoImage = fileVideoImage;
            }
        }
    }

}
