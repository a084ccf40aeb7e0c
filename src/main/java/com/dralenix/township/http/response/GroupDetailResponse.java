/*
 * The details of one group, used both as a BaseResponse and as the row model that
 * GroupDetailResponse_Table maps. Each field is a plain get/set pair with no validation. id is the
 * table's primary key, while groupId is a separate field that the table has no column for. Flags
 * and counts such as groupIsPublic or groupMaxusers are int, so a value that was never set reads
 * as 0. The region codes and their names sit in parallel fields that nothing here keeps in step.
 */
package com.dralenix.township.http.response;

public class GroupDetailResponse extends BaseResponse{
    /**
     * groupId is separate from id and is never stored by GroupDetailResponse_Table. A model filled
     * by that table's loadFromCursor keeps groupId at 0 unless the caller sets it afterwards.
     */
    private long groupId;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * createTime : 2016-11-24 09:20:33.0
     * groupAllowinvites : 0
     * groupDesc : 群1的描述，修改了
     * groupGrade : 1
     * groupHeadImage : pic/20161124/147981720339.jpg
     * groupIsPublic : 1
     * groupMaxusers : 200
     * groupMembersOnly : 0
     * groupName : 群1
     * groupNumber : 1
     * groupStatus : 0
     * hxId : 136991714054942805
     * id : 19
     */
    private String createTime;

    /**
     * The sample above shows these int flags as 0 or 1. Nothing here limits them to those two
     * values.
     */
    private int groupAllowinvites;

    private String groupDesc;

    private int groupGrade;

    private String groupHeadImage;

    private int groupIsPublic;

    private int groupMaxusers;

    private int groupMembersOnly;

    private String groupName;

    private int groupNumber;

    private int groupStatus;

    /**
     * hxId is a String even though the sample value is all digits, so the table adapter binds and
     * reads it as TEXT.
     */
    private String hxId;

    /**
     * The table's update, delete and exists calls all match on this id alone, so two models with
     * the same id point at the same row.
     */
    private long id;

    /**
     * selectGroupType and the region fields below are not in the sample above. Until they are set
     * they are 0 for ints and null for strings.
     */
    private int selectGroupType;

    /**
     * Each of the three codes and three names below is set on its own. Changing a code does not
     * update the name that goes with it.
     */
    private int groupProvinceCode;

    private int groupCityCode;

    private int groupAreaCode;

    private String provincesCodeName;

    private String cityCodeName;

    private String areasCodeName;


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getGroupAllowinvites() {
        return groupAllowinvites;
    }

    public void setGroupAllowinvites(int groupAllowinvites) {
        this.groupAllowinvites = groupAllowinvites;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public int getGroupGrade() {
        return groupGrade;
    }

    public void setGroupGrade(int groupGrade) {
        this.groupGrade = groupGrade;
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

    public int getGroupMaxusers() {
        return groupMaxusers;
    }

    public void setGroupMaxusers(int groupMaxusers) {
        this.groupMaxusers = groupMaxusers;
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

    public int getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public String getHxId() {
        return hxId;
    }

    public void setHxId(String hxId) {
        this.hxId = hxId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSelectGroupType() {
        return selectGroupType;
    }

    public void setSelectGroupType(int selectGroupType) {
        this.selectGroupType = selectGroupType;
    }

    public int getGroupProvinceCode() {
        return groupProvinceCode;
    }

    public void setGroupProvinceCode(int groupProvinceCode) {
        this.groupProvinceCode = groupProvinceCode;
    }

    public int getGroupCityCode() {
        return groupCityCode;
    }

    public void setGroupCityCode(int groupCityCode) {
        this.groupCityCode = groupCityCode;
    }

    public int getGroupAreaCode() {
        return groupAreaCode;
    }

    public void setGroupAreaCode(int groupAreaCode) {
        this.groupAreaCode = groupAreaCode;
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
