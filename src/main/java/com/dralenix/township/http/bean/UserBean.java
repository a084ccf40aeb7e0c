/*
 * Models one user's profile: identity, home region codes with their names, social counts, a role
 * type and a list of file groups. Every field is read and written only through plain getters and
 * setters, with no checks or derived values, so the bean can be filled one field at a time. The
 * nested FileManages and FileInfo classes are the element types of that list. All three classes
 * implement Serializable, so a whole user tree can go through Java serialization together.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes fileManageList along with the other fields, so both nested types also
 * implement Serializable, and the concrete List placed there must be serializable too. No
 * serialVersionUID is declared, so the runtime computes one from the class shape, and that value
 * changes when fields are added or removed.
 */
public class UserBean implements Serializable {

    /**
     * 用户主键
     */
    private long userId;
    /**
     * 昵称
     */
    private String userNickName;
    /**
     * 用户头像
     */
    private String userHeadImage;
    /**
     * 个人简介
     */
    private String userSynopsis;
    /**
     * 性别 0.女  1.男
     */
    private int sex = -1;
    /**
     * 年龄
     */
    private int age;
    /**
     * 涂靓ID
     */
    private Integer tinkleId;

    /**
     * 是否认证 0,否 1,是
     */
    private int isAuth;

    /**
     * 首次来源
     */
    private int appSoucre;

    /**
     * 住址 省 主键
     */
    private Integer homeProvincesCode;
    /**
     * 住址 省
     */
    private String homeProvincesCodeName;
    /**
     * 住址 市
     */
    private Integer homeCityCode;
    /**
     * 住址 市
     */
    private String homeCityCodeName;
    /**
     * 住址 区
     */
    private Integer homeAreasCode;
    /**
     * 住址 区
     */
    private String homeAreasCodeName;


    /**
     * 获赞总数
     */
    private int sumThumpCount;

    /**
     * 粉丝数量
     */
    private int followerCount;

    /**
     * 关注数量
     */
    private int followCount;
    /**
     * 群组数量
     */
    private int groupCount;

    /**
     * 视频
     */
    private int videoCount;
    /**
     * 图文
     */
    private int contentCount;
    /**
     * 点赞
     */
    private int likeCount;


    /**
     * 0 游客 1个人用户 2团队用户
     */
    private int type;

    /**
     * 是否是 我的关注 1是 2 非
     */
    private int isFollower;

    /**
     *  文件表
     */
    private List<FileManages> fileManageList;

    /**
     * 背景
     */
    private String userBgImage;

    /**
     * Returns null until setUserBgImage is called, and is kept apart from bgPortrait below.
     */
    public String getUserBgImage() {
        return userBgImage;
    }
    /**
     * 人物卡片背景图
     */
    private String bgPortrait;

    public String getBgPortrait() {
        return bgPortrait;
    }

    public void setBgPortrait(String bgPortrait) {
        this.bgPortrait = bgPortrait;
    }

    public void setUserBgImage(String userBgImage) {
        this.userBgImage = userBgImage;
    }

    /**
     * The field note uses 1 for followed and 2 for not followed, so the int default 0 means
     * neither was set.
     */
    public int getIsFollower() {
        return isFollower;
    }

    public void setIsFollower(int isFollower) {
        this.isFollower = isFollower;
    }

    /**
     * This is a boxed Integer that is null when unset, so assigning it to an int unboxes it and
     * throws NullPointerException.
     */
    public Integer getHomeCityCode() {
        return homeCityCode;
    }

    /**
     * Only the code changes here and homeCityCodeName is not updated, so set both together to keep
     * them matching.
     */
    public void setHomeCityCode(Integer homeCityCode) {
        this.homeCityCode = homeCityCode;
    }

    public String getHomeCityCodeName() {
        return homeCityCodeName;
    }

    public void setHomeCityCodeName(String homeCityCodeName) {
        this.homeCityCodeName = homeCityCodeName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public String getUserSynopsis() {
        return userSynopsis;
    }

    public void setUserSynopsis(String userSynopsis) {
        this.userSynopsis = userSynopsis;
    }

    /**
     * Starts at -1 from the field initializer, which is outside the 0 and 1 codes, so an unset sex
     * can be told apart from female.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * An unset age reads as 0, the same as an age of zero.
     */
    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Null when unset, like the home region codes, so check it before unboxing.
     */
    public Integer getTinkleId() {
        return tinkleId;
    }

    public void setTinkleId(Integer tinkleId) {
        this.tinkleId = tinkleId;
    }

    /**
     * Defaults to 0, which the field note treats as not authenticated.
     */
    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public int getAppSoucre() {
        return appSoucre;
    }

    public void setAppSoucre(int appSoucre) {
        this.appSoucre = appSoucre;
    }

    /**
     * Has the same null handling as getHomeCityCode, and the province name is kept in its own
     * field.
     */
    public Integer getHomeProvincesCode() {
        return homeProvincesCode;
    }

    public void setHomeProvincesCode(Integer homeProvincesCode) {
        this.homeProvincesCode = homeProvincesCode;
    }

    public String getHomeProvincesCodeName() {
        return homeProvincesCodeName;
    }

    public void setHomeProvincesCodeName(String homeProvincesCodeName) {
        this.homeProvincesCodeName = homeProvincesCodeName;
    }

    /**
     * Null when unset, and setting it does not touch homeAreasCodeName.
     */
    public Integer getHomeAreasCode() {
        return homeAreasCode;
    }

    public void setHomeAreasCode(Integer homeAreasCode) {
        this.homeAreasCode = homeAreasCode;
    }

    public String getHomeAreasCodeName() {
        return homeAreasCodeName;
    }

    public void setHomeAreasCodeName(String homeAreasCodeName) {
        this.homeAreasCodeName = homeAreasCodeName;
    }

    public int getSumThumpCount() {
        return sumThumpCount;
    }

    public void setSumThumpCount(int sumThumpCount) {
        this.sumThumpCount = sumThumpCount;
    }

    /**
     * The follower count is the user's fans, while getFollowCount below is how many users this
     * user follows, so the two are easy to swap.
     */
    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getContentCount() {
        return contentCount;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * The int default 0 is the visitor code in the field note, so a bean whose type was never set
     * reads as a visitor.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this bean; it is null until set.
     */
    public List<FileManages> getFileManageList() {
        return fileManageList;
    }

    public void setFileManageList(List<FileManages> fileManageList) {
        this.fileManageList = fileManageList;
    }

    @Override
    public String toString() {
        // Lists every declared field. fileManageList is printed through List.toString, and because
        // FileManages does not override toString, each element appears as its class name and hash
        // code.
        return "UserBean{" +
                "userId=" + userId +
                ", userNickName='" + userNickName + '\'' +
                ", userHeadImage='" + userHeadImage + '\'' +
                ", userSynopsis='" + userSynopsis + '\'' +
                ", sex=" + sex +
                ", age=" + age +
                ", tinkleId=" + tinkleId +
                ", isAuth=" + isAuth +
                ", appSoucre=" + appSoucre +
                ", homeProvincesCode=" + homeProvincesCode +
                ", homeProvincesCodeName='" + homeProvincesCodeName + '\'' +
                ", homeCityCode=" + homeCityCode +
                ", homeCityCodeName='" + homeCityCodeName + '\'' +
                ", homeAreasCode=" + homeAreasCode +
                ", homeAreasCodeName='" + homeAreasCodeName + '\'' +
                ", sumThumpCount=" + sumThumpCount +
                ", followerCount=" + followerCount +
                ", followCount=" + followCount +
                ", groupCount=" + groupCount +
                ", videoCount=" + videoCount +
                ", contentCount=" + contentCount +
                ", likeCount=" + likeCount +
                ", type=" + type +
                ", isFollower=" + isFollower +
                ", fileManageList=" + fileManageList +
                ", userBgImage='" + userBgImage + '\'' +
                ", bgPortrait='" + bgPortrait + '\'' +
                '}';
    }

    /**
     * Groups file entries under one fileType and filePath. The int default for fileType is 0,
     * which the field note maps to image.
     */
    public static class FileManages implements Serializable {

        // 0：图片，1：视频
        private int fileType;
        /**
         * Stored and returned unchanged; nothing here combines it with FileInfo.fileName.
         */
        private String filePath;
        /**
         * Null until setFileList is called, and getFileList returns this same list.
         */
        private List<FileInfo> fileList;

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public List<FileInfo> getFileList() {
            return fileList;
        }

        public void setFileList(List<FileInfo> fileList) {
            this.fileList = fileList;
        }

        /**
         * Holds per-file details: a name, pixel size, display style, a group id and a video image
         * path. Each of these is 0 or null until its setter runs.
         */
        public static class FileInfo implements Serializable {
            /**
             * 文件名
             */
            private String fileName;
            /**
             * 文件图片 高 px
             */
            private int fileHeight;
            /**
             * 文件图片 宽 px
             */
            private int fileWidth;
            /**
             * 文件样式 1大 2小
             */
            private int fileStyle;
            /**
             * 组ID
             */
            private long fileGroupIds;
            /**
             * 视频图片路径
             */
            private String fileVideoImage;

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            /**
             * Defaults to 0, so a ratio such as fileWidth / fileHeight would throw
             * ArithmeticException in int math for an unset entry. With a width of 1080 and a
             * height of 1920, integer division also gives 0, so convert to float first to get
             * 0.5625.
             */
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

            /**
             * The field note gives 1 for large and 2 for small, so the default 0 matches neither.
             */
            public int getFileStyle() {
                return fileStyle;
            }

            public void setFileStyle(int fileStyle) {
                this.fileStyle = fileStyle;
            }

            /**
             * Returns one long value, which is 0 when unset.
             */
            public long getFileGroupIds() {
                return fileGroupIds;
            }

            public void setFileGroupIds(long fileGroupIds) {
                this.fileGroupIds = fileGroupIds;
            }

            /**
             * Null unless setFileVideoImage was called.
             */
            public String getFileVideoImage() {
                return fileVideoImage;
            }

            public void setFileVideoImage(String fileVideoImage) {
                this.fileVideoImage = fileVideoImage;
            }
        }
    }
}
