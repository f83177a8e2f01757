/*
 * Holds one task record as strings, covering both a task offered for purchase and a task already
 * owned, with plain accessors that neither check nor convert any value. Each task carries two
 * parallel requirement slots, one and two. Each slot has a status, a requirement text, a needed
 * count and a finished count. Every field is null until its setter runs, so callers must handle
 * null before parsing counts or amounts.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;

public class TaskBean  implements Serializable{
    /**
     * taskid and id are separate fields with separate accessors; setting one never fills the
     * other.
     */
    private String taskid;//           	任务id	string/
    private String boughttask;//	是否已购买该任务	string/
    private String task_number;//	任务期号	string/
    private String task_name;//	任务名字	string/
    private String task_rule;//	任务规则	string/
    private String task_level;//	任务等级	string/
    private String frog_currency;//	使用蛤蟆币数	string/
    private String reward_money;//	任务金额	string/
    /**
     * Status codes are strings, so a check for completion compares against "4"; nothing here moves
     * the value from one step to the next or keeps it from going backwards.
     */
    private String taskonestatus;//	任务一是否完成	string/	0初始化，1已认领，2已收藏，3已上榜，4已完成
    private String taskoneinfo;//	任务一需求	string/
    /**
     * The count is a string, and callers that combine place digits must do the arithmetic
     * themselves: hundreds 1, tens 5 and ones 0 give 1*100 + 5*10 + 0 = 150.
     */
    private String taskoneneednum;//	任务一所需计数（百位、十位、个位）当组合使用时，计数 = 百位*100 + 十位*10 + 个位	string/
    /**
     * Nothing here caps this at the needed count or compares the two; a reader computing progress,
     * such as 37 done of 150 needed, must parse both strings first.
     */
    private String taskonefinishnum;//	任务一已完成计数（百位、十位、个位）	string/
    /**
     * Uses the same status codes as taskonestatus but is held independently, so slot two can
     * change without slot one.
     */
    private String tasktwostatus;//	任务二是否完成	 string/	0初始化，1已认领，2已收藏，3已上榜，4已完成
    private String tasktwoinfo;//	任务二需求	string/
    /**
     * Combined with the same place rule as taskoneneednum, and again left to the caller to
     * compute.
     */
    private String tasktwoneednum;//	任务二所需计数（百位、十位、个位）	string/
    private String tasktwofinishnum;//	任务二已完成计数（百位、十位、个位）	string/
    private String id;// 已有任务的id 	string/
    private String popularity ;//已有任务的人气	string/
    private String income;//已有任务的总收益	string/
    private String cycle;//已有任务的反馈周期	string/
    private String days_passed;//已有任务的进行到第几天	string/
    private String status;//已有任务的提现状态 string/
    /**
     * reward_currency and consume_currency are separate texts; nothing here subtracts one from the
     * other or from frog_currency.
     */
    private String reward_currency;//已有任务的蛋币数	string/
    private String consume_currency;//已有任务的花费蛋币	string/
    private String name;//收益详情	string/
    /**
     * Kept as the text received; no method here parses it into hours, minutes and seconds.
     */
    private String finshtime;//    认领（开启任务）和收藏（任务完成）的时间间隔 以时分秒的形式计数	string/

    public String getBoughttask() {
        return boughttask;
    }

    public String getConsume_currency() {
        return consume_currency;
    }

    public String getCycle() {
        return cycle;
    }

    public String getDays_passed() {
        return days_passed;
    }

    public String getFinshtime() {
        return finshtime;
    }

    public String getFrog_currency() {
        return frog_currency;
    }

    public String getId() {
        return id;
    }

    public String getIncome() {
        return income;
    }

    public String getName() {
        return name;
    }

    public String getPopularity() {
        return popularity;
    }

    public String getReward_currency() {
        return reward_currency;
    }

    public String getReward_money() {
        return reward_money;
    }

    public String getStatus() {
        return status;
    }

    public String getTask_level() {
        return task_level;
    }

    public String getTask_name() {
        return task_name;
    }

    public String getTask_number() {
        return task_number;
    }

    public String getTask_rule() {
        return task_rule;
    }

    public String getTaskid() {
        return taskid;
    }

    public String getTaskonefinishnum() {
        return taskonefinishnum;
    }

    public String getTaskoneinfo() {
        return taskoneinfo;
    }

    /**
     * Returns the raw text; for the 150 example above it returns whatever string was set, not a
     * computed number.
     */
    public String getTaskoneneednum() {
        return taskoneneednum;
    }

    public String getTaskonestatus() {
        return taskonestatus;
    }

    public String getTasktwofinishnum() {
        return tasktwofinishnum;
    }

    public String getTasktwoinfo() {
        return tasktwoinfo;
    }

    public String getTasktwoneednum() {
        return tasktwoneednum;
    }

    public String getTasktwostatus() {
        return tasktwostatus;
    }

    public void setBoughttask(String boughttask) {
        this.boughttask = boughttask;
    }

    public void setConsume_currency(String consume_currency) {
        this.consume_currency = consume_currency;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setDays_passed(String days_passed) {
        this.days_passed = days_passed;
    }

    public void setFinshtime(String finshtime) {
        this.finshtime = finshtime;
    }

    public void setFrog_currency(String frog_currency) {
        this.frog_currency = frog_currency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public void setReward_currency(String reward_currency) {
        this.reward_currency = reward_currency;
    }

    public void setReward_money(String reward_money) {
        this.reward_money = reward_money;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTask_level(String task_level) {
        this.task_level = task_level;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public void setTask_number(String task_number) {
        this.task_number = task_number;
    }

    public void setTask_rule(String task_rule) {
        this.task_rule = task_rule;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public void setTaskonefinishnum(String taskonefinishnum) {
        this.taskonefinishnum = taskonefinishnum;
    }

    public void setTaskoneinfo(String taskoneinfo) {
        this.taskoneinfo = taskoneinfo;
    }

    /**
     * Stores the value without checking that it parses as a number.
     */
    public void setTaskoneneednum(String taskoneneednum) {
        this.taskoneneednum = taskoneneednum;
    }

    public void setTaskonestatus(String taskonestatus) {
        this.taskonestatus = taskonestatus;
    }

    public void setTasktwofinishnum(String tasktwofinishnum) {
        this.tasktwofinishnum = tasktwofinishnum;
    }

    public void setTasktwoinfo(String tasktwoinfo) {
        this.tasktwoinfo = tasktwoinfo;
    }

    public void setTasktwoneednum(String tasktwoneednum) {
        this.tasktwoneednum = tasktwoneednum;
    }

    public void setTasktwostatus(String tasktwostatus) {
        this.tasktwostatus = tasktwostatus;
    }
}
