/*
 * Carries what the app knows about one user as a flat set of fields with plain getters and
 * setters, plus two nested lists: per-group settings and stored files. The same type is filled for
 * the signed-in user and for users who are looked up, so any one use leaves many fields at their
 * defaults. toString turns the whole object, nested lists included, into JSON through GsonUtil,
 * which makes the field names the keys. Nothing here checks or links fields, and callers choose
 * which of the parallel fields to read.
 */
package com.dralenix.township.bean;

import com.dralenix.township.utils.GsonUtil;
import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user (or a user looked up): profile, account, home and located area, and the
 * server settings handed back at sign-in. fileManageList holds the head image in its sizes.
 */
public class UserInfo implements Serializable {
    /**
     * id is a numeric long and userId is a String; they are separate fields, and no code here
     * derives one from the other.
     */
    private long id;
    private String userId;
    /**
     * nickName and userNickName are two separate name fields. Either may be null when the source
     * leaves it out, since nothing here fills one from the other.
     */
    private String nickName;
    private String userNickName;
    /**
     * headPortrait, userHeardImage10 and userHeardImage30 are three independent image strings, and
     * nothing here relates them to fileManageList.
     */
    private String headPortrait;
    private String userHeardImage10;
    private String userHeardImage30;
    /**
     * bgPortrait and userBgImage are likewise two separate background image strings.
     */
    private String bgPortrait;
    private String userBgImage;
    private String userSynopsis;
    /**
     * sex, age and birthday are all Strings, so no parsing or range check happens here, and age is
     * not computed from birthday.
     */
    private String sex;
    private String age;
    private String birthday;
    private String tinkleId;
    /**
     * loginUsername, loginPassword, phone, token and openid are plain Strings without the
     * transient modifier, so Gson writes each of them when toString runs.
     */
    private String loginUsername;
    private String loginPassword;
    private String phone;
    private String token;
    private String openid;
    /**
     * Both values are held as given; nothing here joins fileServerPath with the image path fields.
     */
    private String fileServerPath;
    private String serverVersion;
    /**
     * remarksId and remarksName are kept as separate Strings next to the user's own name fields.
     */
    private String remarksId;
    private String remarksName;
    /**
     * isExist, isFriend and isConsummate are int flags. A key missing from the JSON leaves a flag
     * at 0, so 0 cannot be told apart from an absent value.
     */
    private int isExist;
    private int isFriend;
    private int isConsummate;
    /**
     * settingId is an int but changeHomeCount is a String, so that count stays text and is not
     * checked here.
     */
    private int settingId;
    private String changeHomeCount;
    /**
     * The home place is homeId plus a code and a name at province, city and area level.
     */
    private String homeId;
    /**
     * The codes are Integer rather than int, so an unset level stays null instead of 0. Unboxing a
     * null one into an int throws NullPointerException.
     */
    private Integer homeProvincesCode;
    private String homeProvincesCodeName;
    private Integer homeCityCode;
    private String homeCityCodeName;
    private Integer homeAreaCode;
    private String homeAreasCodeName;
    /**
     * The located place has the same three levels as home and is kept apart from it, with Integer
     * codes for the same null-versus-zero reason.
     */
    private Integer locationProvinceCode;
    private String locationProvinceName;
    private Integer locationCityCode;
    private String locationCityName;
    private Integer locationAreaCode;
    private String locationAreaName;
    /**
     * lat and lng are primitive doubles, so an unset position reads as 0.0, not null.
     */
    private double lat;
    private double lng;
    /**
     * currentPlace, currPlaceName and currPlaceId are text fields, separate from the location
     * codes and from lat and lng. Nothing here keeps them in step.
     */
    private String currentPlace;
    private String currPlaceName;
    private String currPlaceId;
    /**
     * reponseList holds this user's per-group settings. It has no initializer, so it is null
     * rather than empty when the source sends no list.
     */
    private List<GetGroupSettingReponse> reponseList;
    /**
     * fileManageList is likewise null when absent; each entry groups files under one fileType.
     */
    private List<FileManages> fileManageList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getUserHeardImage10() {
        return userHeardImage10;
    }

    public void setUserHeardImage10(String userHeardImage10) {
        this.userHeardImage10 = userHeardImage10;
    }

    public String getUserHeardImage30() {
        return userHeardImage30;
    }

    public void setUserHeardImage30(String userHeardImage30) {
        this.userHeardImage30 = userHeardImage30;
    }

    public String getBgPortrait() {
        return bgPortrait;
    }

    public void setBgPortrait(String bgPortrait) {
        this.bgPortrait = bgPortrait;
    }

    public String getUserBgImage() {
        return userBgImage;
    }

    public void setUserBgImage(String userBgImage) {
        this.userBgImage = userBgImage;
    }

    public String getUserSynopsis() {
        return userSynopsis;
    }

    public void setUserSynopsis(String userSynopsis) {
        this.userSynopsis = userSynopsis;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getTinkleId() {
        return tinkleId;
    }

    public void setTinkleId(String tinkleId) {
        this.tinkleId = tinkleId;
    }

    public String getLoginUsername() {
        return loginUsername;
    }

    public void setLoginUsername(String loginUsername) {
        this.loginUsername = loginUsername;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getFileServerPath() {
        return fileServerPath;
    }

    public void setFileServerPath(String fileServerPath) {
        this.fileServerPath = fileServerPath;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public String getRemarksId() {
        return remarksId;
    }

    public void setRemarksId(String remarksId) {
        this.remarksId = remarksId;
    }

    public String getRemarksName() {
        return remarksName;
    }

    public void setRemarksName(String remarksName) {
        this.remarksName = remarksName;
    }

    public int getIsExist() {
        return isExist;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public int getIsConsummate() {
        return isConsummate;
    }

    public void setIsConsummate(int isConsummate) {
        this.isConsummate = isConsummate;
    }

    public int getSettingId() {
        return settingId;
    }

    public void setSettingId(int settingId) {
        this.settingId = settingId;
    }

    public String getChangeHomeCount() {
        return changeHomeCount;
    }

    public void setChangeHomeCount(String changeHomeCount) {
        this.changeHomeCount = changeHomeCount;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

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

    public Integer getHomeCityCode() {
        return homeCityCode;
    }

    public void setHomeCityCode(Integer homeCityCode) {
        this.homeCityCode = homeCityCode;
    }

    public String getHomeCityCodeName() {
        return homeCityCodeName;
    }

    public void setHomeCityCodeName(String homeCityCodeName) {
        this.homeCityCodeName = homeCityCodeName;
    }

    public Integer getHomeAreaCode() {
        return homeAreaCode;
    }

    public void setHomeAreaCode(Integer homeAreaCode) {
        this.homeAreaCode = homeAreaCode;
    }

    public String getHomeAreasCodeName() {
        return homeAreasCodeName;
    }

    public void setHomeAreasCodeName(String homeAreasCodeName) {
        this.homeAreasCodeName = homeAreasCodeName;
    }

    public Integer getLocationProvinceCode() {
        return locationProvinceCode;
    }

    public void setLocationProvinceCode(Integer locationProvinceCode) {
        this.locationProvinceCode = locationProvinceCode;
    }

    public String getLocationProvinceName() {
        return locationProvinceName;
    }

    public void setLocationProvinceName(String locationProvinceName) {
        this.locationProvinceName = locationProvinceName;
    }

    public Integer getLocationCityCode() {
        return locationCityCode;
    }

    public void setLocationCityCode(Integer locationCityCode) {
        this.locationCityCode = locationCityCode;
    }

    public String getLocationCityName() {
        return locationCityName;
    }

    public void setLocationCityName(String locationCityName) {
        this.locationCityName = locationCityName;
    }

    public Integer getLocationAreaCode() {
        return locationAreaCode;
    }

    public void setLocationAreaCode(Integer locationAreaCode) {
        this.locationAreaCode = locationAreaCode;
    }

    public String getLocationAreaName() {
        return locationAreaName;
    }

    public void setLocationAreaName(String locationAreaName) {
        this.locationAreaName = locationAreaName;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getCurrentPlace() {
        return currentPlace;
    }

    public void setCurrentPlace(String currentPlace) {
        this.currentPlace = currentPlace;
    }

    public String getCurrPlaceName() {
        return currPlaceName;
    }

    public void setCurrPlaceName(String currPlaceName) {
        this.currPlaceName = currPlaceName;
    }

    public String getCurrPlaceId() {
        return currPlaceId;
    }

    public void setCurrPlaceId(String currPlaceId) {
        this.currPlaceId = currPlaceId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object
     * and in its JSON.
     */
    public List<GetGroupSettingReponse> getReponseList() {
        return reponseList;
    }

    public void setReponseList(List<GetGroupSettingReponse> reponseList) {
        this.reponseList = reponseList;
    }

    public List<FileManages> getFileManageList() {
        return fileManageList;
    }

    public void setFileManageList(List<FileManages> fileManageList) {
        this.fileManageList = fileManageList;
    }

    /**
     * The JSON form, which is also how the signed-in user is kept in the preferences.
     */
    @Override
    public String toString() {
        return GsonUtil.toJson(this);
    }

    /**
     * One group of stored files: a type code, a path and the list of file entries under it. It and
     * FileInfo are Serializable as well, because Java serialization of a UserInfo needs every
     * object it reaches to be Serializable.
     */
    public static class FileManages implements Serializable {
        private int fileType;
        private String filePath;
        /**
         * fileList is null when absent. filePath and each FileInfo's fileName are kept apart, and
         * nothing here joins them.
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
         * One file of a group: its name and an int style code.
         */
        public static class FileInfo implements Serializable {
            private String fileName;
            private int fileStyle;

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public int getFileStyle() {
                return fileStyle;
            }

            public void setFileStyle(int fileStyle) {
                this.fileStyle = fileStyle;
            }
        }
    }
}
