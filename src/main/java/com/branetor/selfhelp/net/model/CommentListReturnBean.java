/*
 * Holds a list of evaluations and the total count as text, beside the inherited code and message.
 * Both fields have getters only.
 */
package com.branetor.selfhelp.net.model;

import com.branetor.selfhelp.comment.model.EvaluationBean;

import java.util.List;

//评价列表返回
public class CommentListReturnBean extends BaseReturnBean {

    private List<EvaluationBean> data;
    /**
     * 评价总数
     */
    private String iTotalRecords;

    public List<EvaluationBean> getData() {
        return data;
    }

    public String getiTotalRecords() {
        return iTotalRecords;
    }
}
