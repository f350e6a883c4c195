/*
 * Groups a user level, one NewCollegeInfo and a list of course entries, and reports an IType view
 * type taken from the info's course type.
 */
package com.aldenix.zmjx.find.model;

import com.aldenix.zmjx.base.typeadapter.IType;

import java.util.List;

public class NewCollegeModel implements IType {
    private int userLevel;
    private NewCollegeInfo infoVo;
    private List<NewCollegeItemModel> zmjxCourseVoList;

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public NewCollegeInfo getInfoVo() {
        return infoVo;
    }

    public void setInfoVo(NewCollegeInfo infoVo) {
        this.infoVo = infoVo;
    }

    public List<NewCollegeItemModel> getZmjxCourseVoList() {
        return zmjxCourseVoList;
    }

    public void setZmjxCourseVoList(List<NewCollegeItemModel> zmjxCourseVoList) {
        this.zmjxCourseVoList = zmjxCourseVoList;
    }

    @Override
    public int getViewType() {
        // With infoVo set and a course type of 2, the view type is 2; with infoVo null it is -1,
        // so callers need a case for -1.
        if (infoVo != null) {
            return infoVo.getCourseType();
        }
        return -1;
    }
}
