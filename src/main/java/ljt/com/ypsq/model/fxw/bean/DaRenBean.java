package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;

/**
 * Public string fields, the same set as SuperLevelBean without name and isOk.
 */
public class DaRenBean implements Serializable{
    public String id;//id string/
    public String master_name;//名称 string/
    public String fee_rate;//费率 string/
    public String extension_num;//扩展数 string/
    public String activity_num;//活动数 string/
    public String team_num;//团队数 string/

}
