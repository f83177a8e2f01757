/*
 * Read-only serializable row shared by level lists and by reward or record lists. Every value,
 * including rates and times, is kept as a string for callers to parse.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;

/**
 * 会员等级行, 也用于奖励/记录列表
 */
public class VipRankBean implements Serializable {
    private String name;//等级名称
    private String criterion_criterion;//升级标准
    private String fee_rate;//手续费率
    private String info;//记录说明
    private String finshtime;//时间(毫秒)
    private String additionval;//变动值

    public String getName() {
        return name;
    }

    public String getCriterion_criterion() {
        return criterion_criterion;
    }

    public String getFee_rate() {
        return fee_rate;
    }

    public String getInfo() {
        return info;
    }

    public String getFinshtime() {
        return finshtime;
    }

    public String getAdditionval() {
        return additionval;
    }
}
