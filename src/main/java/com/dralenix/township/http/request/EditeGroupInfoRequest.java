/*
 * Builds a group edit payload. Only the two ids are fixed by the constructor; name, description,
 * image, three int settings, and region codes with their display names are set afterwards through
 * setters. Any field left untouched stays null for strings or 0 for ints, so an unset setting
 * reads as 0 rather than as absent, and a caller that edits one value must set every other setting
 * it wants to keep.
 */
package com.dralenix.township.http.request;

public class EditeGroupInfoRequest extends BaseRequest{

    private long hxId;//!!!传递过来
    private long id;//!!!传递过来
    /**
     * The three int settings default to 0 when no setter is called, and 0 is also a meaningful
     * code for each.
     */
    private int groupAllowinvites;//1 private;0,public 是否允许普通成员邀请人
    private String groupHeadImage;//图片路径
    private int groupIsPublic;//群组属性是私有还是公开   1 public;0,private
    private int groupMembersOnly;//申请加入群是否需要群主或者群管理员验证 0:否; 1:是.
    private String groupName;//群名称
    private String groupDesc;//群描述
    /**
     * Region codes are kept as strings; together with the province and city codes they form the
     * location, and the names below hold their display text.
     */
    private String groupAreaCode;//所属区 id
    private String groupProvinceCode;//所属省
    private String groupCityCode;//所属市


    /**
     * These names are not derived from the codes; nothing links them, so set each code together
     * with its name to keep the two in step.
     */
    private String provincesCodeName;
    private String cityCodeName;
    private String areasCodeName;

    /**
     * Sets only the ids; all other fields start null or 0 until their setters run.
     */
    public EditeGroupInfoRequest(long hxId, long id) {
        this.hxId = hxId;
        this.id = id;
    }

    public long getHxId() {
        return hxId;
    }

    public void setHxId(long hxId) {
        this.hxId = hxId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getGroupAllowinvites() {
        return groupAllowinvites;
    }

    public void setGroupAllowinvites(int groupAllowinvites) {
        this.groupAllowinvites = groupAllowinvites;
    }

    public String getGroupHeadImage() {
        return groupHeadImage;
    }

    public void setGroupHeadImage(String groupHeadImage) {
        this.groupHeadImage = groupHeadImage;
    }

    public int getGroupIsPublic() {
        return groupIsPublic;
    }

    public void setGroupIsPublic(int groupIsPublic) {
        this.groupIsPublic = groupIsPublic;
    }

    public int getGroupMembersOnly() {
        return groupMembersOnly;
    }

    public void setGroupMembersOnly(int groupMembersOnly) {
        this.groupMembersOnly = groupMembersOnly;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public String getGroupAreaCode() {
        return groupAreaCode;
    }

    public void setGroupAreaCode(String groupAreaCode) {
        this.groupAreaCode = groupAreaCode;
    }

    public String getGroupProvinceCode() {
        return groupProvinceCode;
    }

    public void setGroupProvinceCode(String groupProvinceCode) {
        this.groupProvinceCode = groupProvinceCode;
    }

    public String getGroupCityCode() {
        return groupCityCode;
    }

    public void setGroupCityCode(String groupCityCode) {
        this.groupCityCode = groupCityCode;
    }

    public String getProvincesCodeName() {
        return provincesCodeName;
    }

    public void setProvincesCodeName(String provincesCodeName) {
        this.provincesCodeName = provincesCodeName;
    }

    public String getCityCodeName() {
        return cityCodeName;
    }

    public void setCityCodeName(String cityCodeName) {
        this.cityCodeName = cityCodeName;
    }

    public String getAreasCodeName() {
        return areasCodeName;
    }

    public void setAreasCodeName(String areasCodeName) {
        this.areasCodeName = areasCodeName;
    }
}
