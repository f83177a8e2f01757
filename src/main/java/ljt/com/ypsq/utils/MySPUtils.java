package ljt.com.ypsq.utils;

import com.blankj.utilcode.util.j;

import ljt.com.ypsq.MyApplication;

public class MySPUtils {

    //得到用户数据 --存入 MyApplication
    public static void getUserMessage(){
        // The "1" fallback for q is applied in memory only and is not saved back, so every call
        // repeats it when nothing is stored.
        String codeUrl=j.e("YPSQUSER").h("code_url");
        String phone=j.e("YPSQUSER").h("phone");
        String userToken=j.e("YPSQUSER").h("token");
        String bis_id=j.e("YPSQUSER").h("bis_id");

        MyApplication.q=bis_id;
        MyApplication.p_2 = phone;
        MyApplication.r = userToken;

        if (!StringUtils.useful(MyApplication.q)){
            MyApplication.q="1";
        }
    }

    //保存token
    public static void saveToken(String token){
        j.e("YPSQUSER").m("token",token);
        MyApplication.r = token;
    }

    //保存urlNum
    public static void saveUrlNum(String s){
        j.e("YPSQUSER").m("code_url",s);
    }

    //保存phoneNum
    public static void savePhoneNum(String phoneNum){
        j.e("YPSQUSER").m("phone",phoneNum);
        MyApplication.p_2 = phoneNum;
    }

    public static void saveBIDNum(String s){
        j.e("YPSQUSER").m("bis_id",s);
        MyApplication.q = s;
    }

    public static void saveBooleanLunched(){
        j.e("YPSQUSER").o("lunched",true);
    }

    public static boolean getIsLunched(){
        return j.e("YPSQUSER").c("lunched");
    }


    /**
     * After this, q stays null until getUserMessage runs again and restores the "1" fallback.
     */
    public static void clear(){
        j.e("YPSQUSER").a();
        MyApplication.p_2 = null;
        MyApplication.q = null;
        MyApplication.r = null;
    }

}
