package ljt.com.ypsq.utils;

import com.blankj.utilcode.util.SPUtils;

import ljt.com.ypsq.MyApplication;

public class MySPUtils {

    //得到用户数据 --存入 MyApplication
    public static void getUserMessage(){
        // The "1" fallback for bisId is applied in memory only and is not saved back, so every call
        // repeats it when nothing is stored.
        String codeUrl=SPUtils.getInstance("YPSQUSER").getString("code_url");
        String phone=SPUtils.getInstance("YPSQUSER").getString("phone");
        String userToken=SPUtils.getInstance("YPSQUSER").getString("token");
        String bis_id=SPUtils.getInstance("YPSQUSER").getString("bis_id");

        MyApplication.bisId=bis_id;
        MyApplication.telephone = phone;
        MyApplication.token = userToken;

        if (!StringUtils.useful(MyApplication.bisId)){
            MyApplication.bisId="1";
        }
    }

    //保存token
    public static void saveToken(String token){
        SPUtils.getInstance("YPSQUSER").put("token",token);
        MyApplication.token = token;
    }

    //保存urlNum
    public static void saveUrlNum(String codeUrl){
        SPUtils.getInstance("YPSQUSER").put("code_url",codeUrl);
    }

    //保存phoneNum
    public static void savePhoneNum(String phoneNum){
        SPUtils.getInstance("YPSQUSER").put("phone",phoneNum);
        MyApplication.telephone = phoneNum;
    }

    public static void saveBIDNum(String bisId){
        SPUtils.getInstance("YPSQUSER").put("bis_id",bisId);
        MyApplication.bisId = bisId;
    }

    public static void saveBooleanLunched(){
        SPUtils.getInstance("YPSQUSER").put("lunched",true);
    }

    public static boolean getIsLunched(){
        return SPUtils.getInstance("YPSQUSER").getBoolean("lunched");
    }


    /**
     * After this, bisId stays null until getUserMessage runs again and restores the "1" fallback.
     */
    public static void clear(){
        SPUtils.getInstance("YPSQUSER").clear();
        MyApplication.telephone = null;
        MyApplication.bisId = null;
        MyApplication.token = null;
    }

}
