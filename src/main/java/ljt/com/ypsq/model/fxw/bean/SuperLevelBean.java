package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;

/**
 * Same fields as DaRenBean plus name and the isOk flag, which starts as false.
 */
public class SuperLevelBean implements Serializable{
    public String id;//id string/
    public String name;//名称 string/
    public String master_name;//名称 string/
    public String fee_rate;//费率 string/
    public String extension_num;//扩展数 string/
    public String activity_num;//活动数 string/
    public String team_num;//团队数 string/
    public boolean isOk;

}
