/*
 * Wraps one GoodsCommentBean behind a getter and setter. It does not extend BaseReturnBean, so it
 * carries no code or message.
 */
package com.branetor.selfhelp.net.model;

import com.branetor.selfhelp.comment.model.GoodsCommentBean;

//评价对象（测试数据）
public class CommentEvaluationReturnBean {

    private GoodsCommentBean goodsCommentBean;

    public GoodsCommentBean getGoodsCommentBean() {
        return goodsCommentBean;
    }

    public void setGoodsCommentBean(GoodsCommentBean goodsCommentBean) {
        this.goodsCommentBean = goodsCommentBean;
    }
}
