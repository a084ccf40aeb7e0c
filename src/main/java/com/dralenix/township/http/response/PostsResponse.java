/*
 * Represents one post in the feeds, also used for advertisement cards, carrying author data, text,
 * location, media files and counters. Counters are held as Strings and changed in place by the
 * Add, delete and getShareTime methods. Each of these parses the stored text with
 * StringUtil.stringToInt, applies the change and writes the result back as text. Several counters
 * exist twice (thumbCount and postThumbCount, commentsCount and postCommentsCount, transmitCount
 * and postTransmitCount), each with its own field and methods, so changing one leaves its twin as
 * it was. Media is described by the nested FileManages and FileInfo types, which, like the post,
 * implement Serializable.
 */
package com.dralenix.township.http.response;

import com.dralenix.township.http.bean.AdvertBean;
import com.dralenix.township.utils.StringUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Besides direct construction, OfficalAccountResponse.stranlateToPostsResponse builds instances,
 * filling only the post fields it holds. The rest keep the defaults declared here, such as sex and
 * isThumb at -1, random at -1.0F and postThumbCount at "0".
 */
public class PostsResponse extends BaseResponse implements Serializable {

    /**
     * 帖子title
     */
    private String title;

    /**
     * -1是默认值,性别分别是 男为：1，女为2
     */
    private int sex = -1;

    /**
     * 是否点赞
     */
    private int isThumb = -1;

    private long categoryId;

    /**
     * Held as a String here, while OrginalReponse keeps its type as an int.
     */
    private String type;

    /**
     * 声音长度
     */
    private int postSecond;
    /**
     * 用来标记是否是广告
     */
    private int cardType;

    /**
     * 随机数（测试用）
     */
    private float random = -1.0F;
    /**
     * 是否是视频
     */
    private boolean isVideo = false;

    private int tinkleId;

    /**
     * 用户头像图片
     */
    private String userHeadImage;

    /**
     * 关注，0未关注1为关注
     */
    private int isCollection;

    /**
     * 用户是否对该帖子点赞过，true点过，false未点过
     */
    private boolean okZan;

    /**
     * 帖子点赞次数
     */
    private String thumbCount;

    /**
     * 帖子评论次数
     */
    private String commentsCount;

    /**
     * 转发次数
     */
    private String transmitCount;

    /**
     * Backs two accessor pairs: getIsFollower/setIsFollower and getIsFollowed/setIsFollowed both
     * read and write this same int.
     */
    private int isFollower;

    /**
     * 所属官方号的id,如果所属官方号id为不为0，那么就是官方号帖子
     */
    private long serviceNumberId;

    /**
     * 如果所属官方号帖子，那备注名称
     */
    private String remarksName;

    /**
     * 广告的描述内容
     */
    private String adContent;


    /**
     * 帖子地址
     */
    private String postAddress;

    /**
     * 纬度
     */
    private String latitude;

    /**
     * 经度
     */
    private String longitude;

    /**
     * 帖子收藏次数
     */
    private String postCollectionCount;

    /**
     * 帖子评论数量
     */
    private String postCommentsCount;

    /**
     * 帖子内容
     */
    private String postContent;

    /**
     * 转发次数
     */
    private String postTransmitCount;

    /**
     * 帖子点赞次数
     */
    private String postThumbCount = "0";

    /**
     * 帖子id
     */
    private long postId;

    /**
     * 帖子对应文件
     */
    private List<FileManages> fileManageList;

    /**
     * 用户nike名
     */
    private String userNickName;

    /**
     * 用户登陆id
     */
    private long userId;

    /**
     * 用户性别
     */
    private long userSex;

    /**
     * 用户头像
     */
    private String userheadPortrait;

    private String postTime;

    /**
     * 用户是否收藏了该帖子
     */
    private boolean mark;

    private boolean share;

    /**
     * 用户是否认证
     */
    private long userIsAuth;

    /**
     * 帖子被转发项目的id
     */
    private long originalPostId;

    /**
     * Separate from cardType and advertObj; setting one does not change the others, so each is set
     * on its own.
     */
    private boolean advert;

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    /**
     * Only a reference is stored. Because this field is not transient, serializing a post that
     * holds one also requires AdvertBean to be serializable.
     */
    private AdvertBean advertObj;

    public AdvertBean getAdvertObj() {
        return advertObj;
    }

    public void setAdvertObj(AdvertBean advertObj) {
        this.advertObj = advertObj;
    }

    public long getOriginalPostId() {
        return originalPostId;
    }

    public void setOriginalPostId(long originalPostId) {
        this.originalPostId = originalPostId;
    }

    public int getIsFollower() {
        return isFollower;
    }

    public void setIsFollower(int isFollower) {
        this.isFollower = isFollower;
    }

    public int getIsThumb() {
        return isThumb;
    }

    public void setIsThumb(int isThumb) {
        this.isThumb = isThumb;
    }

    public int getPostSecond() {
        return postSecond;
    }

    public void setPostSecond(int postSecond) {
        this.postSecond = postSecond;
    }

    /**
     * Reads the same field as getIsThumb, and setThumb below is another writer of it; the value
     * stays -1 until one of them sets it.
     */
    public int isThumb() {
        return isThumb;
    }

    public void setThumb(int thumb) {
        isThumb = thumb;
    }

    public float getRandom() {
        return random;
    }

    public void setRandom(float random) {
        this.random = random;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public int getTinkleId() {
        return tinkleId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTinkleId(int tinkleId) {
        this.tinkleId = tinkleId;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public boolean isOkZan() {
        return okZan;
    }

    public void setOkZan(boolean okZan) {
        this.okZan = okZan;
    }

    /**
     * Second writer of okZan alongside setOkZan; either name changes the same flag.
     */
    public void setZan(boolean zan) {
        this.okZan = zan;
    }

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

    /**
     * Despite its name, this changes state: it adds shareTime to the stored transmitCount, saves
     * the sum back as text and returns it. For transmitCount "3" and shareTime 1 it returns 4 and
     * leaves "4". Unlike setTransmitCountAdd, it does not clamp at zero.
     */
    public int getShareTime(int shareTime) {
        // The parse goes through StringUtil, so how null or non-numeric text is treated is decided
        // there.
        int transmitTime = StringUtil.stringToInt(transmitCount);
        transmitTime += shareTime;
        // The new total is written back before returning, so a second call builds on the first:
        // two calls with 1 on "3" give 4, then 5.
        transmitCount = transmitTime + "";
        return transmitTime;
    }

    public void setTransmitCount(String transmitCount) {
        this.transmitCount = transmitCount;
    }

    /**
     * Alias of getIsFollower over the same isFollower field. OfficalAccountResponse's conversion
     * writes that field through setIsFollowed.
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
     * Alias of getPostAddress; getAddress/setAddress and the postAddress accessors all read and
     * write one field.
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

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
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
     * Has no lower bound: postThumbCount "0" with i = -1 becomes "-1". When the field was never
     * set, it starts from its default "0".
     */
    public void setPostThumbCountAdd(int i) {
        int thumbCount = StringUtil.stringToInt(postThumbCount);
        thumbCount += i;
        postThumbCount = thumbCount + "";
    }

    /**
     * Works on thumbCount rather than postThumbCount and, like the method above, does not clamp,
     * so "2" with i = -3 gives "-1".
     */
    public void setThumbCountAdd(int i) {
        int thumbCount = StringUtil.stringToInt(this.thumbCount);
        thumbCount += i;
        this.thumbCount = thumbCount + "";
    }

    /**
     * Adds i and clamps the result to 0: "1" with i = -3 gives -2, which is stored as "0". An int
     * sum that wraps past Integer.MAX_VALUE also turns negative and is stored as "0".
     */
    public void setPostCollectionCountAdd(int i) {
        int postCollectionCount = StringUtil.stringToInt(this.postCollectionCount);
        postCollectionCount += i;
        if (postCollectionCount < 0) { //到0 不再减了
            postCollectionCount = 0;
        }
        this.postCollectionCount = postCollectionCount + "";
    }
    /**
     * Subtracts i rather than adding it, with the same floor at 0: "2" with i = 5 stores "0". A
     * negative i raises the count, so "2" with i = -1 stores "3".
     */
    public void setPostCollectionCountdelete(int i) {
        int postCollectionCount = StringUtil.stringToInt(this.postCollectionCount);
        postCollectionCount -= i;
        if (postCollectionCount < 0) { //到0 不再减了
            postCollectionCount = 0;
        }
        this.postCollectionCount = postCollectionCount + "";
    }

    /**
     * Same add-and-clamp pattern for postTransmitCount: "4" with i = -1 stores "3", and "0" with i
     * = -1 stores "0".
     */
    public void setPostTransmitCountAdd(int i) {
        int postTransmitCount = StringUtil.stringToInt(this.postTransmitCount);
        postTransmitCount += i;
        if (postTransmitCount < 0) {
            postTransmitCount = 0;
        }
        this.postTransmitCount = postTransmitCount + "";
    }

    /**
     * Clamped counterpart for transmitCount, the field getShareTime also updates; "1" with i = -2
     * stores "0".
     */
    public void setTransmitCountAdd(int i) {
        int transmitCount = StringUtil.stringToInt(this.transmitCount);
        transmitCount += i;
        if (transmitCount < 0) {
            transmitCount = 0;
        }
        this.transmitCount = transmitCount + "";
    }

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

    public String getUserheadPortrait() {
        return userheadPortrait;
    }

    public void setUserheadPortrait(String userheadPortrait) {
        this.userheadPortrait = userheadPortrait;
    }

    public List<FileManages> getFileManageList() {
        return fileManageList;
    }

    /**
     * Stores the given list reference. OfficalAccountResponse's conversion passes its own list
     * here, so both objects share it.
     */
    public void setFileManageList(List<FileManages> fileManageList) {
        this.fileManageList = fileManageList;
    }

    public boolean isAdvert() {
        return advert;
    }

    public void setAdvert(boolean advert) {
        this.advert = advert;
    }

    /**
     * Describes one media entry of a post: a path, a type code, and a map from String keys to
     * lists of FileInfo. It is Serializable so a post holding a list of these can be serialized,
     * provided the list and map implementations are serializable too.
     */
    public static class FileManages implements Serializable {

        private String filePath;//路径前缀+filePath
        private int fileType;//文件类型 0图片 ,1视频

        /**
         * Stored as given and returned by reference, so changes made through getFile_map() alter
         * this entry.
         */
        private Map<String, List<FileInfo>> file_map;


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

        public Map<String, List<FileInfo>> getFile_map() {
            return file_map;
        }

        public void setFile_map(Map<String, List<FileInfo>> file_map) {
            this.file_map = file_map;
        }

        /**
         * Per-file size, grouping and preview data. fileGif is a String, unlike the int flags
         * beside it, so it is compared as text.
         */
        public static class FileInfo implements Serializable {
            private String fileGif;
            //是否是gif 0代表普通文件，1代表gif文件
            private String fileName;
            //file_type==0时的文件名称
            private int fileHeight;
            //file_type==0时的文件高
            private int fileWidth;
            //file_type==0时的文件宽
            private int fileStyle;
            //file_type==0是否是宫格显示：文件宽高比小于2：1则进入宫格，否则非宫格显示。九宫格显示：0；非九宫格显示：1
            private long fileGroupIds;
            //file_type==0时同时发的多图片的组id
            private String fileVideoImage;
            //file_type==1时，播放视频时显示图片用

            public String getFileGif() {
                return fileGif;
            }

            public void setFileGif(String fileGif) {
                this.fileGif = fileGif;
            }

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
