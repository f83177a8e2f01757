/*
 * Serializable bean of five int counters behind getters and setters. zong is stored, not computed
 * from the other four, and nothing keeps the counters consistent with each other. Every counter
 * starts at 0 until it is set or filled.
 */
package ljt.com.ypsq.model.ypsq.bean;

import java.io.Serializable;

public class PingJiaNum implements Serializable {
    private int hao;
    private int zhong;
    private int cha;
    private int zong;
    private int tu;

    public int getHao() {
        return hao;
    }

    public void setHao(int hao) {
        this.hao = hao;
    }

    public int getZhong() {
        return zhong;
    }

    public void setZhong(int zhong) {
        this.zhong = zhong;
    }

    public int getCha() {
        return cha;
    }

    public void setCha(int cha) {
        this.cha = cha;
    }

    public int getZong() {
        return zong;
    }

    public void setZong(int zong) {
        this.zong = zong;
    }

    public int getTu() {
        return tu;
    }

    public void setTu(int tu) {
        this.tu = tu;
    }
}
