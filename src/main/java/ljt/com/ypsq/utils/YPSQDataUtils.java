/*
 * Builds fixed display data for screens: icon-and-label beans for the home grid, two order tab
 * sets and the service menu. It also looks up labels for house codes, inflates an empty-state view
 * and builds review tab titles with counts. Each list method pairs an icon array with a name array
 * by index, so both arrays in a pair must keep the same length and order.
 */
package ljt.com.ypsq.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.model.ypsq.bean.HomeIconBean;
import ljt.com.ypsq.model.ypsq.bean.ItemBean;

/**
 * @类名： 返回静态数据
 */
public class YPSQDataUtils {

    public static List<HomeIconBean> getHomeIconList(){
        List<HomeIconBean> list = new ArrayList<>();

        String[] names = {"一键开门","报修","保洁","缴费","拼团","租房","自提点","优惠券"};
        int[] icons = {R.drawable.ic_home_open_door,R.drawable.ic_home_repair,R.drawable.ic_home_clean,R.drawable.ic_home_pay,R.drawable.ic_home_group,
                R.drawable.ic_home_rent,R.drawable.ic_home_pickup,R.drawable.ic_home_coupon};

        // The bound is fixed at 8, so names and icons each need at least 8 entries, and a ninth
        // icon also means changing this count.
        for (int i =0;i<8;i++){
            HomeIconBean bean = new HomeIconBean();
            bean.setDrawableId(icons[i]);
            bean.setName(names[i]);
            list.add(bean);
        }
        return list;
    }

    public static String getHouseFormType(String houseFormType) {
        if (houseFormType==null || houseFormType.equals(""))return "";
        // Non-numeric text makes Integer.valueOf throw NumberFormatException; numbers other than 1
        // and 2 give "".
        int type = Integer.valueOf(houseFormType);
        switch (type){
            case 1:
                return "物业直租";
            case 2:
                return "房东直租";
            default:
                return "";
        }
    }



    private static int[] orderLeft = {R.drawable.ic_order_all,R.drawable.ic_order_unpaid,
            R.drawable.ic_order_unsent,R.drawable.ic_order_unreceived, R.drawable.ic_order_done};

    private static String[] orderLeftName = {"全部","待付款","待发货","待收货","已完成"};

    public static List<ItemBean> getOrderList(boolean isForSend){
        List<ItemBean> list = new ArrayList<>();
        // true selects the five regular order states, starting with "全部"; false selects the five
        // group-buy states that include "待成团". The loop bound comes from the icon array, so each
        // name array must be at least as long.
        if (isForSend){
            for (int i = 0; i<orderLeft.length;i++){
                ItemBean bean = new ItemBean();
                bean.setDrawableId(orderLeft[i]);
                bean.setName(orderLeftName[i]);
                list.add(bean);
            }
        }else {
            for (int i = 0; i<orderRight.length;i++) {
                ItemBean bean = new ItemBean();
                bean.setDrawableId(orderRight[i]);
                bean.setName(orderRightName[i]);
                list.add(bean);
            }
        }
        return list;
    }

    public static String[] getOrderListTitle(boolean isForSend){
        // Fresh arrays are made on each call, so a caller may change the result without affecting
        // later calls. Their text matches orderLeftName and orderRightName and must be kept in
        // step with them.
        String[] left = {"全部","待付款","待发货","待收货","已完成"};//共 5
        String[] right = {"待付款","待成团", "待发货","待收货","已完成"};
       if (isForSend){
           return left;
       }else return right;
    }

    /**
     * Static fields are set when the class is initialized, so declaring this after getOrderList
     * does not matter.
     */
    private static int[] orderRight = {R.drawable.ic_group_order_unpaid,

            R.drawable.ic_group_order_forming, R.drawable.ic_group_order_unsent, R.drawable.ic_group_order_unreceived, R.drawable.ic_group_order_done};

    private static String[] orderRightName = {"待付款","待成团","待发货","待收货","已完成"};


    public static List<ItemBean> getServiceList(){
        List<ItemBean> list = new ArrayList<>();

        for (int i = 0;i< service.length;i++){
            ItemBean bean = new ItemBean();
            bean.setDrawableId(service[i]);
            bean.setName(serviceName[i]);
            list.add(bean);
        }

        return list;
    }

    //1：缴费记录，2：分期记录， 3：保洁订单， 4： 管理地址，5优惠卡券  ，6微信公众号， 7客服 8积分
    private static int[] service = {R.drawable.ic_service_pay_history, R.drawable.ic_service_installment, R.drawable.ic_service_clean_order,
            R.drawable.ic_service_address, R.drawable.ic_service_coupon, R.drawable.ic_service_wechat, R.drawable.ic_service_kefu,R.drawable.ic_service_points
    };

    private static String[] serviceName = {"缴费记录","分期记录","保洁订单","管理地址","优惠卡券","微信公众号",
            "我的客服","我的积分" };

    public static String getHouseType(int type){
        switch (type){
            case 1:
                return "整租";
            case 2:
                return "合租";
            case 3:
                return "商铺";
            case 4:
                return "厂房";
            case 5:
                return "写字楼";
            default:
                return "";
        }
    }

    public static View getEmptyDataView(Context context,String msg){
        // With a null root, the layout_ attributes on the layout's root element are dropped, and
        // the caller's container decides the size.
        View empty_data = LayoutInflater.from(context).inflate(R.layout.empty_data,null);
        TextView tv = empty_data.findViewById(R.id.empty_text);
        tv.setText(msg);
        return empty_data;
    }

    public static List<String> getPingJiaType(int[] tabNum){
        List<String> list = new ArrayList<>();
        String[] names = {"全部","好评","中评","差评","有图"};
        // tabNum needs at least 5 counts in the same order as names; {10,7,2,1,3} gives "全部( 10
        // )", "好评( 7 )" and so on. A shorter array throws ArrayIndexOutOfBoundsException.
        for (int i=0;i<5;i++){
            list.add(names[i]+"( "+tabNum[i]+" )");
        }
        return list;
    }
}
