/*
 * Adds a read-only list of PeopleCommentBean rows to the common code and message.
 */
package com.branetor.selfhelp.net.model;

import com.branetor.selfhelp.comment.model.PeopleCommentBean;

import java.util.List;

//评价人员列表返回
public class PeopleDataReturnBean extends BaseReturnBean {

    private List<PeopleCommentBean> data;

    public List<PeopleCommentBean> getData() {
        return data;
    }
}
