/*
 * Mutable view of a user's home page: profile, home region, relationship flags, activity counters,
 * privacy settings and media list. Counters mix types. The friend, group, comment and post counts
 * are int, while followers, follows, likes, videos, content and summed thumbs are strings, so
 * arithmetic on the string ones needs parsing first. Media is held as this class's own FileManages
 * list, where each entry carries a flat list of FileInfo instead of a keyed map.
 */
package com.dralenix.township.http.response;

import java.io.Serializable;
import java.util.List;

public class UserHomePageInfoResponse extends BaseResponse {


    /**
     * The three head-image fields are set independently, and nothing here keeps them pointing at
     * the same picture.
     */
    private String userHeadImage10;
    private String userHeadImage30;
    private String userHeadImage;
    private String userNickName;
    private int age;
    /**
     * friendCount is an int, while the follower and follow counts further down are strings.
     */
    private int friendCount;

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    private int groupCount;
    private int commentCount;

    public String getHomeCityCode() {
        return homeCityCode;
    }

    public void setHomeCityCode(String homeCityCode) {
        this.homeCityCode = homeCityCode;
    }

    public String getHomeCityCodeName() {
        return homeCityCodeName;
    }

    public void setHomeCityCodeName(String homeCityCodeName) {
        this.homeCityCodeName = homeCityCodeName;
    }

    public String getHomeProvincesCode() {
        return homeProvincesCode;
    }

    public void setHomeProvincesCode(String homeProvincesCode) {
        this.homeProvincesCode = homeProvincesCode;
    }

    public String getHomeProvincesCodeName() {
        return homeProvincesCodeName;
    }

    public void setHomeProvincesCodeName(String homeProvincesCodeName) {
        this.homeProvincesCodeName = homeProvincesCodeName;
    }

    /**
     * Each code and its name are stored separately and set through separate setters, with no check
     * that they match.
     */
    private String homeCityCode;
    private String homeCityCodeName;
    private String homeProvincesCode;
    private String homeProvincesCodeName;
    /**
     * Both flags are plain ints, and this class gives their values no meaning.
     */
    private int isAuth;
    private int isFriend;

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    private int postCount;


    private int appSoucre;//app来源
    private String tinkleId;


    private int sex;
    private long id;

    /**
     * The summed thumb count is kept as text, like the other string counters, rather than as an
     * int.
     */
    public String getSumThumpCount() {
        return sumThumpCount;
    }

    public void setSumThumpCount(String sumThumpCount) {
        this.sumThumpCount = sumThumpCount;
    }

    private String sumThumpCount;

    public String getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(String followerCount) {
        this.followerCount = followerCount;
    }

    public String getFollowCount() {
        return followCount;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    /**
     * isFollower is a String here but an int in ServiceTalkResponse, so copying between the two
     * needs a conversion.
     */
    public String getIsFollower() {
        return isFollower;
    }

    public void setIsFollower(String isFollower) {
        this.isFollower = isFollower;
    }

    private String followerCount;//粉丝数
    private String followCount;//关注数
    private String isFollower;//是否关注

    public String getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    private String videoCount;//视频数


    public String getContentCount() {
        return contentCount;
    }

    public void setContentCount(String contentCount) {
        this.contentCount = contentCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getUserSynopsis() {
        return userSynopsis;
    }

    public void setUserSynopsis(String userSynopsis) {
        this.userSynopsis = userSynopsis;
    }

    private String contentCount;//内容数
    private String likeCount;//喜欢数
     private String userSynopsis;


    public String getHomeAreaCodeName() {
        return homeAreaCodeName;
    }

    public void setHomeAreaCodeName(String homeAreaCodeName) {
        this.homeAreaCodeName = homeAreaCodeName;
    }

    /**
     * The area level has only a name field, with no matching code field as the city and province
     * levels have.
     */
    private String homeAreaCodeName;

    public int getUserHomeGroupAuth() {
        return userHomeGroupAuth;
    }

    public void setUserHomeGroupAuth(int userHomeGroupAuth) {
        this.userHomeGroupAuth = userHomeGroupAuth;
    }

    public int getUserHomeFriendAuth() {
        return userHomeFriendAuth;
    }

    public void setUserHomeFriendAuth(int userHomeFriendAuth) {
        this.userHomeFriendAuth = userHomeFriendAuth;
    }

    /**
     * These match the int fields of SettingIdReponse, so settings can be copied across one to one.
     */
    private int userHomeGroupAuth;
    private int userHomeFriendAuth;

    public String getRemarksName() {
        return remarksName;
    }

    public void setRemarksName(String remarksName) {
        this.remarksName = remarksName;
    }

    private String remarksName;

    public int getAppSoucre() {
        return appSoucre;
    }

    public void setAppSoucre(int appSoucre) {
        this.appSoucre = appSoucre;
    }

    public String getTinkleId() {
        return tinkleId;
    }

    public void setTinkleId(String tinkleId) {
        this.tinkleId = tinkleId;
    }

    public String getUserHeadImage10() {
        return userHeadImage10;
    }

    public void setUserHeadImage10(String userHeadImage10) {
        this.userHeadImage10 = userHeadImage10;
    }

    public String getUserHeadImage30() {
        return userHeadImage30;
    }

    public void setUserHeadImage30(String userHeadImage30) {
        this.userHeadImage30 = userHeadImage30;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    /**
     * Uses this class's nested FileManages, which is a different type from
     * ServiceTalkResponse.FileManages despite the same name. Lists of one cannot be assigned to
     * the other.
     */
    private List<FileManages> fileManageList;


    public List<FileManages> getFileManageList() {
        return fileManageList;
    }

    public void setFileManageList(List<FileManages> fileManageList) {
        this.fileManageList = fileManageList;
    }

    /**
     * One media entry on the home page: a path, a numeric type and a plain list of file details.
     * It is Serializable, so an entry and its list can be written together.
     */
    public static class FileManages implements Serializable {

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

        private int fileType;
        private String filePath;


        public List<FileInfo> getFileList() {
            return fileList;
        }

        public void setFileList(List<FileInfo> fileList) {
            this.fileList = fileList;
        }

        /**
         * A flat list, where ServiceTalkResponse keys its file details by string. Converting
         * between the two means choosing how to group or flatten the entries.
         */
        private List<FileInfo> fileList;



        /**
         * Has the same fields as ServiceTalkResponse.FileManages.FileInfo but is a separate type,
         * so moving data between them means copying each field.
         */
        public static class FileInfo  implements Serializable {
            private String fileName;
            private int fileHeight;
            private int fileWidth;
            private int fileStyle;
            private long fileGroupIds;
            // 视频封面图
            private String fileVideoImage;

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
