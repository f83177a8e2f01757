/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface in which each method builds
 * one request. Almost every method posts a caller-built okhttp RequestBody unchanged, while the
 * few GET methods turn a map into query parameters. Each returns Call<String>, so nothing is sent
 * until the call is executed or enqueued, and the raw response text then reaches that caller.
 * Relative paths such as v1/... resolve under the base URL's path, while paths that begin with a
 * slash, as every ypsq_ path does, replace that path and keep only the base URL's scheme, host and
 * port.
 */
package ljt.com.ypsq.net;

import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiService {
    // 一、Home页的基础请求
    // 1.获取Banner
    @POST ("goods/getbannerdata")
    Call<String> app_home_banner(@Body RequestBody requestBody);
    // 2.获取类型
    @POST ("goods/gettypelevedata")
    Call<String> app_goods_lib(@Body RequestBody requestBody);
    // 3.获取橱窗sign/version=/versionsgift
    @POST("v1/getindexinfo")
    Call<String> app_home(@Body RequestBody requestBody);

    //二、home登录、注册功能
    // 1.登录
    @POST("v1/froglogin")
    Call<String> app_login(@Body RequestBody requestBody);
    // 2.注册
    @POST("v1/frogsignin")
    Call<String> app_regist(@Body RequestBody requestBody);
    // 3.获取验证码
    @POST("v1/frogsendMessage")
    Call<String> app_regist_code(@Body RequestBody requestBody);

    // 三、Home页的商品列表请求
    //  获取爆款/新品
    @POST("v1/getclassifycouponinfo")
    Call<String> app_goods_list(@Body RequestBody requestBody);
    // 1.首页的爆款列表
    @POST("v1/getclassifycouponinfo")
    Call<String> app_Home_goods_list(@Body RequestBody requestBody);

    //四、领取记录/报名记录
    // 1.领取记录
    @POST("v1/collectcoupon")
    Call<String> app_collect_card(@Body RequestBody requestBody);
    // 2.报名记录
    @POST("v1/exchangecoupon")
    Call<String> app_BUY_card(@Body RequestBody requestBody);

    // 五、 商品详情、我的优惠券
    //1.获取优惠券
    @POST("v1/frogcardbag")
    Call<String> app_card_list(@Body RequestBody requestBody);
    // 2.优惠券的信息
    @POST("v1/getcouponinfo")
    Call<String> app_goods_message(@Body RequestBody requestBody);


    //六、设置页面的功能
    // 1.获取版本
    @POST("v1/getlastversion")
    Call<String> app_check_version(@Body RequestBody requestBody);
    // 2.退出登录
    @POST("v1/frogoutlogin")
    Call<String> app_login_out(@Body RequestBody requestBody);


    // 七、 ME页
    // 1.我的
    @POST("v1/frogmy")
    Call<String> app_me_message(@Body RequestBody requestBody);
    // 2.实名认证
    @POST("v1/frogauthentication")
    Call<String> app_to_shi_ming(@Body RequestBody requestBody);
    /**
     * Posts to the same path as app_to_shi_ming just above, so the two methods send identical
     * requests.
     */
    @POST("v1/frogauthentication")
    Call<String> app_to_shiming(@Body RequestBody requestBody);
    //3.修改密码
    @POST("v1/frogpassword")
    Call<String> app_to_change_pwd(@Body RequestBody requestBody);
    // 4.获取手机验证码
    @POST("v1/frogbankmessage")
    Call<String> app_get_mobile_code(@Body RequestBody requestBody);
    // 5.添加银行卡
    @POST("v1/frogaddbankcard")
    Call<String> app_add_bank(@Body RequestBody requestBody);
    // 6.添加支付
    @POST("v1/frogaddzfb")
    Call<String> app_add_zhi(@Body RequestBody requestBody);
    // 7.账户
    @POST("v1/frogpayment")
    Call<String> app_accound_message(@Body RequestBody requestBody);

    // 八、赠送卡掌的功能
    @POST("v1/froginvitation")
    Call<String> findFriend(@Body RequestBody requestBody);
    // 倒计时结束领取
    @POST("v1/countdowncollect")
    Call<String> app_count_down_time_finish(@Body RequestBody requestBody);


    // 十、任务中心
    @POST("v1/gettaskinfo")
    Call<String> app_task_center_page(@Body RequestBody requestBody);
    /**
     * Has no leading slash, so it is appended to the base URL's path: a base path ending in /x/
     * gives /x/v1/mytask.
     */
    @POST("v1/mytask")
    Call<String> app_my_task_list(@Body RequestBody requestBody);
    // 2. 活粉
    @POST("v1/frogfriend")
    Call<String> app_friend_page(@Body RequestBody requestBody);
    // 3.大佬
    @POST("v1/frogmaster")
    Call<String> app_daren_list(@Body RequestBody requestBody);
    // 4.上报信息
    @POST("v1/frogcontent")
    Call<String> app_shang_list(@Body RequestBody requestBody);
    // 5.上报详情
    @POST("v1/frogcontentdetail")
    Call<String> app_shang_data(@Body RequestBody requestBody);
    // 6.开始上报
    @POST("v1/buytask")
    Call<String> app_buy_task(@Body RequestBody requestBody);
     // 十一、签到
    @POST("v1/signin")
    Call<String> app_sign_today(@Body RequestBody requestBody);

    // 十一、柯豆
    // 1.奖励合集
    @POST("v1/getpopularityaddition")
    Call<String> app_act_message(@Body RequestBody requestBody);
     // 2.分享+柯豆
    @POST("v1/gettadpoleaddition")
    Call<String> app_ke_dou_message(@Body RequestBody requestBody);
    // 3.交易中心
    @POST("v1/getexchangeCentre")
    Call<String> app_change_top(@Body RequestBody requestBody);

    // 十二、兑换
    // 1.兑换的购买列表
    @POST("v1/getexchangecheck")
    Call<String> app_change_to_buy(@Body RequestBody requestBody);
    // 2.兑换的cuan列表
    @POST("v1/getexchangesellbill")
    Call<String> app_change_to_sell(@Body RequestBody requestBody);

    // 十三、赠送柯豆
    // 1.查看是否增送柯豆
    @POST("v1/gettadpoleaddition")
    Call<String> app_change_is_add_account(@Body RequestBody requestBody);
    // 2.柯豆排行列表
    @POST("v1/getleveaddition")
    Call<String> app_vip_level_rank(@Body RequestBody requestBody);
    // 3.我的等级
    @POST("v1/froggrade")
    Call<String> app_vip_level_message(@Body RequestBody requestBody);
    // 4.兑换记录
    @POST("v1/exchange")
    Call<String> app_change_order_list(@Body RequestBody requestBody);
    // 5.兑换详情
    @POST("v1/inexchange")
    Call<String> app_order_state_message(@Body RequestBody requestBody);
    /**
     * Uses camel case unlike its neighbours, but Retrofit ignores method names; only the
     * annotation path decides the endpoint.
     */
    @POST("v1/verification")
    Call<String> checkIsMessage(@Body RequestBody requestBody);

    // 购买和出售卡掌的订单初始化
    @POST("v1/frogbuytadpole")
    Call<String> app_init_buy_data(@Body RequestBody requestBody);
    /**
     * Sell side of the pair that starts with app_init_buy_data; the two post to different paths
     * (frogbuytadpole and frogbuyorder), so they are not interchangeable.
     */
    @POST("v1/frogbuyorder")
    Call<String> app_init_sell_data(@Body RequestBody requestBody);
     // 提交订单
    @POST("v1/frogbuytadpoleorder")
    Call<String> app_commit_to_buy(@Body RequestBody requestBody);
    /**
     * URL paths are case-sensitive, so the capitals in frogPlaceOrder are sent exactly as written.
     */
    @POST("v1/frogPlaceOrder")
    Call<String> app_commit_to_sell(@Body RequestBody requestBody);

    //兑换详情
    @POST("v1/appeal")
    Call<String> app_order_request(@Body RequestBody requestBody);
    // 提交出卡情况
    @POST("v1/frogsetRelease")
    Call<String> app_sure_order_to_change(@Body RequestBody requestBody);
    // 提交买单
    @POST("v1/frogaddpayment")
    Call<String> app_order_commit_ping(@Body RequestBody requestBody);

    // 场外兑换-公共支付宝
    @POST("v1/getexchangecheckinfo")
    Call<String> app_public_buy_init(@Body RequestBody requestBody);
    /**
     * Second call of the buy pair begun by app_public_buy_init; the two paths differ only in the
     * get/set prefix.
     */
    @POST("v1/setexchangecheck")
    Call<String> app_public_buy_commit(@Body RequestBody requestBody);
    /**
     * Sell counterpart of app_public_buy_init, under the same exchange prefix.
     */
    @POST("v1/getexchangesellbillinfo")
    Call<String> app_public_sell_init(@Body RequestBody requestBody);
    /**
     * Sell counterpart of app_public_buy_commit.
     */
    @POST("v1/setexchangesellbill")
    Call<String> app_public_sell_commit(@Body RequestBody requestBody);
    //场外信息
    @POST("v1/businessdetails")
    Call<String> app_buy_sell_change_order_message(@Body RequestBody requestBody);

    //收藏商家
    @POST("v1/frogbusiness")
    Call<String> app_shang_tab(@Body RequestBody requestBody);




    //    ************************************ 云拼商圈项目 （数据库请求） ********************************************
    // 首页的拼团信息
    @POST("/app/public/index.php/index/index/getGroupProInfo")
    Call<String> ypsq_app_home_pin_tuan_goods(@Body RequestBody requestBody);
    // 首页的共享单车
    @POST("/app/public/index.php/index/index/getDanProInfo")
    Call<String> ypsq_app_home_tui_jian_goods(@Body RequestBody requestBody);
    //首页商品详情信息
    @POST("/app/public/index.php/index/index/getProDetail")
    Call<String> ypsq_app_like_goods_message(@Body RequestBody requestBody);


    //登录
    @POST("/api/public/index.php/user/member/Login")
    Call<String> ypsq_app_login(@Body RequestBody requestBody);
    // 获取验证码
    @POST("/api/public/index.php/user/member/faMember")
    Call<String> ypsq_app_getCode(@Body RequestBody requestBody);

    // 获取商城的一级分类
    @GET("/app/public/index.php//index/category/getFirstCatInfo")
    Call<String> ypsq_home_get_goods_lib(@QueryMap Map<String,Object> requestBody);
    // 获取商城的二级分类
    @POST("/app/public/index.php//index/category/getSecondCarInfoById")
    Call<String> ypsq_app_goods_lib_second(@Body RequestBody requestBody);
    //获取商城的商品列表
    @GET("/app/public/index.php//index/index/getNewProInfo")
    Call<String> ypsq_home_get_like_goods(@QueryMap Map<String, Object> requestBody );
    //获取商城列表的商家id
    @POST("/app/public/index.php/index/bis/getBisID")
    Call<String> ypsq_home_get_bis_id(@Body RequestBody requestBody);
    //获取轮播图
    @GET("/app/public/index.php/index/index/getBannersInfo")
    Call<String> ypsq_home_get_banner(@QueryMap Map<String, Object> requestBody);
    // 获取首页的拼团商品/共享单车商品
    @POST("/app/public/index.php/index/index/getRecProByGroup")
    Call<String> ypsq_group_goods_icon(@Body RequestBody requestBody);
    // 获去单机商品数据
    @POST("/app/public/index.php//index/category/getProInfoByFirstId")
    Call<String> ypsq_app_goods_list_by_first_lib(@Body RequestBody requestBody);
    // 根据子id获取商品列表
    @POST("/app/public/index.php//index/category/getProInfoBySecondId")
    Call<String> ypsq_app_goods_list_by_second_lib(@Body RequestBody requestBody);
    // 获取商品详情
    @POST("/app/public/index.php/index/product/getProConfigInfoOneDimensional")
    Call<String> ypsq_goods_message_dialog_car(@Body RequestBody requestBody);
    /**
     * Group variant of ypsq_goods_message_dialog_car on the same product controller, distinguished
     * only by the ByGroup suffix.
     */
    @POST("/app/public/index.php/index/product/getProConfigInfoOneDimensionalByGroup")
    Call<String> ypsq_goods_message_dialog_group(@Body RequestBody requestBody);
    /**
     * Group-side price lookup; pairs with ypsq_goods_message_dialog_single_price below.
     */
    @POST("/app/public/index.php/index/product/getConByIdOneDimensionalByGroup")
    Call<String> ypsq_goods_message_dialog_group_price(@Body RequestBody requestBody);
    /**
     * Single-item counterpart of the group price call above.
     */
    @POST("/app/public/index.php/index/product/getConByIdOneDimensional")
    Call<String> ypsq_goods_message_dialog_single_price(@Body RequestBody requestBody);
    // 获取数据
    @POST("/app/public/index.php/index/product/getSelectedProPrice")
    Call<String> ypsq_goods_message_dialog_price(@Body RequestBody requestBody);
    // 获取评价
    @POST("/app/public/index.php/index/Evaluate/selectEvaluate")
    Call<String> ypsq_app_goods_ping_jia_message(@Body RequestBody requestBody);
    // 购物车
    @POST("/app/public/index.php//index/shoppingCart/getShoppingCartInfo")
    Call<String> ypsq_get_car_goods_list(@Body RequestBody requestBody);
    /**
     * Posts to the same shoppingCart controller as the cart list call above.
     */
    @POST("/app/public/index.php/index/shoppingCart/updateSelectedCount")
    Call<String> ypsq_get_change_goods_num(@Body RequestBody requestBody);
    /**
     * Sits under the /api/... tree rather than /app/...; both trees share the base URL's host but
     * are separate server paths.
     */
    @POST("/api/public/index.php/user/appbjandpay/wxpay")
    Call<String> ypsq_cleann_pay_order(@Body RequestBody requestBody);
    /**
     * Same path as ypsq_get_switch_order_address further down, so both send identical requests.
     */
    @POST("/app/public/index.php/index/Address/chooseAddress")
    Call<String> ypsq_cleann_address(@Body RequestBody requestBody);
    /**
     * Order creation under /api/.../serorder, distinct from the /app/.../order/makeOrder used by
     * ypsq_get_create_order_from_car.
     */
    @POST("/api/public/index.php/user/serorder/makeOrder")
    Call<String> ypsq_cleann_create_order(@Body RequestBody requestBody);

    /**
     * Changes the selected status of the whole cart; ypsq_get_change_single_goods_selected below
     * does the same for one entry.
     */
    @POST("/app/public/index.php/index/shoppingCart/updateAllSelectedStatus")
    Call<String> ypsq_get_change_all_goods_selected(@Body RequestBody requestBody);
    /**
     * Per-entry counterpart of the select-all call above.
     */
    @POST("/app/public/index.php/index/shoppingCart/updateSelectedStatus")
    Call<String> ypsq_get_change_single_goods_selected(@Body RequestBody requestBody);
    // 删除购物车
    @POST("/app/public/index.php/index/shoppingCart/deleteCartById")
    Call<String> ypsq_get_delete_goods_from_car(@Body RequestBody requestBody);
    // 添加单种商品到购物车
    @POST("/app/public/index.php/index/shoppingCart/addProIntoCart")
    Call<String> ypsq_add_single_goods_to_car(@Body RequestBody requestBody);
    /**
     * Uses lower-case shoppingcart where addProIntoCart above uses shoppingCart; paths are
     * case-sensitive, so each is sent as written.
     */
    @POST("/app/public/index.php/index/shoppingcart/addGroupProIntoCart")
    Call<String> ypsq_add_group_goods_to_car(@Body RequestBody requestBody);
    // 创建订单
    @POST("/app/public/index.php/index/order/makeOrderBySingle")
    Call<String> ypsq_get_create_goods_order(@Body RequestBody requestBody);
    // 从购物车创建订单
    @POST("/app/public/index.php/index/order/makeOrder")
    Call<String> ypsq_get_create_order_from_car(@Body RequestBody requestBody);
    /**
     * Cart-side counterpart of ypsq_get_order_edit_from_goods_detail, which adds the BySingle
     * suffix.
     */
    @POST("/app/public/index.php/index/shoppingcart/getSelectedCartInfo")
    Call<String> ypsq_get_order_edit_from_car(@Body RequestBody requestBody);
    /**
     * Single-goods variant of the selected cart info call above.
     */
    @POST("/app/public/index.php/index/shoppingcart/getSelectedCartInfoBySingle")
    Call<String> ypsq_get_order_edit_from_goods_detail(@Body RequestBody requestBody);
    /**
     * Transport type lookup on the index controller.
     */
    @POST("/app/public/index.php/index/index/getTransportType")
    Call<String> ypsq_get_switch_trade_type(@Body RequestBody requestBody);
    /**
     * Same path as ypsq_cleann_address above.
     */
    @POST("/app/public/index.php/index/Address/chooseAddress")
    Call<String> ypsq_get_switch_order_address(@Body RequestBody requestBody);
    /**
     * Coupon selection on the coupon controller.
     */
    @POST("/app/public/index.php/index/coupon/chooseColumn")
    Call<String> ypsq_get_switch_goods_coupon(@Body RequestBody requestBody);
    /**
     * The four payment calls split by provider and source: Alipay/pay and Appandpay/wxpay for cart
     * orders, Appandpaygroup/wxpay and Alipays/pay for group goods, each on its own controller.
     */
    @POST("/app/public/index.php/index/Alipay/pay")
    Call<String> ypsq_sure_alipay_from_car(@Body RequestBody requestBody);
    /**
     * Cart-order WeChat Pay counterpart of the Alipay call above.
     */
    @POST("/app/public/index.php/index/Appandpay/wxpay")
    Call<String> ypsq_sure_wxpay_form_car(@Body RequestBody requestBody);
    /**
     * Group-goods variant of ypsq_sure_wxpay_form_car.
     */
    @POST("/app/public/index.php/index/Appandpaygroup/wxpay")
    Call<String> ypsq_sure_wxpay_group_goods(@Body RequestBody requestBody);
    /**
     * Group-goods variant of ypsq_sure_alipay_from_car; note the controller name Alipays with a
     * trailing s.
     */
    @POST("/app/public/index.php/index/Alipays/pay")
    Call<String> ypsq_sure_alipay_group_goods(@Body RequestBody requestBody);
    /**
     * Shop order list; ypsq_get_tuan_order_list below is its BySingle variant.
     */
    @POST("/app/public/index.php/index/order/getOrderInfo")
    Call<String> ypsq_get_shop_order_list(@Body RequestBody requestBody);
    // 团购订单
    @POST("/app/public/index.php/index/order/getOrderInfoBySingle")
    Call<String> ypsq_get_tuan_order_list(@Body RequestBody requestBody);
    // 确认收货
    @POST("/app/public/index.php/index/order/confirmOrder")
    Call<String> ypsq_sure_order_handle(@Body RequestBody requestBody);
    /**
     * Group counterpart of ypsq_sure_order_handle above.
     */
    @POST("/app/public/index.php/index/order/confirmGroupOrder")
    Call<String> ypsq_sure_group_order_handle(@Body RequestBody requestBody);
    // 退款
    @POST("/app/public/index.php/index/order/cancelOrder")
    Call<String> ypsq_quit_order(@Body RequestBody requestBody);
    /**
     * BySingle counterpart of ypsq_quit_order above.
     */
    @POST("/app/public/index.php/index/order/cancelOrderBySingle")
    Call<String> ypsq_quit_group_order(@Body RequestBody requestBody);
    // 物流信息
    @POST("/app/public/index.php/index/order/getLogisticInfo")
    Call<String> ypsq_get_order_trains_info(@Body RequestBody requestBody);
    // 根据订单标志获取信息
    @POST("/app/public/index.php/index/order/getOrderDetailInfo")
    Call<String> ypsq_get_shop_order_detail(@Body RequestBody requestBody);
    /**
     * Group counterpart of ypsq_get_shop_order_detail above.
     */
    @POST("/app/public/index.php/index/order/getGroupOrderDetailInfo")
    Call<String> ypsq_get_tuan_ordeer_detail(@Body RequestBody requestBody);
    // 自提点信息
    @POST("/app/public/index.php/index/mention/getMentionInfo")
    Call<String> ypsq_get_order_wareHouse_code(@Body RequestBody requestBody);
    /**
     * Lists every pick-up point, where the call above fetches a single one.
     */
    @POST("/app/public/index.php/index/mention/getAllMentionInfo")
    Call<String> ypsq_get_warehouse_list(@Body RequestBody requestBody);
    // 服务订单列表
    @POST("/api/public/index.php/user/serorder/getOrders")
    Call<String> ypsq_cleann_get_list(@Body RequestBody requestBody);
    /**
     * Coupon fetch on the coupon controller, separate from the couponcolumn calls below.
     */
    @POST("/app/public/index.php/index/coupon/getCoupon")
    Call<String> ypsq_get_me_coupon(@Body RequestBody requestBody);
    /**
     * Lists all coupon columns; pairs with addCouponColumn below.
     */
    @POST("/app/public/index.php/index/couponcolumn/getAllCouponColumn")
    Call<String> ypsq_coupon_list(@Body RequestBody requestBody);
    /**
     * Adds a coupon column on the same couponcolumn controller.
     */
    @POST("/app/public/index.php/index/couponcolumn/addCouponColumn")
    Call<String> ypsq_make_own_coupon(@Body RequestBody requestBody);
    // 帮取地址
    @POST("/app/public/index.php/index/Address/getAddressInfo")
    Call<String> ypsq_me_address_list(@Body RequestBody requestBody);
    /**
     * Single-address lookup; the delete, add and update calls below share the Address controller.
     */
    @POST("/app/public/index.php/index/Address/getAddressInfoById")
    Call<String> ypsq_me_address_message(@Body RequestBody requestBody);
    /**
     * Address removal on the Address controller.
     */
    @POST("/app/public/index.php/index/Address/deleteAddress")
    Call<String> ypsq_me_delete_address(@Body RequestBody requestBody);
    /**
     * Address creation; ypsq_me_update_address below edits an existing entry instead.
     */
    @POST("/app/public/index.php/index/Address/addAddress")
    Call<String> ypsq_me_add_address(@Body RequestBody requestBody);
    /**
     * Address edit on the same controller.
     */
    @POST("/app/public/index.php/index/Address/updateAddress")
    Call<String> ypsq_me_update_address(@Body RequestBody requestBody);
    /**
     * Member profile update under /api/.../member, the same controller as login.
     */
    @POST("/api/public/index.php/user/member/updateMember")
    Call<String> ypsq_me_update_user_message(@Body RequestBody requestBody);
    /**
     * Member lookup on the member controller.
     */
    @POST("/api/public/index.php/user/member/selectMember")
    Call<String> ypsq_me_get_user(@Body RequestBody requestBody);
    /**
     * Profile image upload on the member controller. It still takes a RequestBody body like the rest.
     */
    @POST("/api/public/index.php/user/member/fileTop")
    Call<String> ypsq_me_change_img(@Body RequestBody requestBody);
    // 搜索结果展示
    @POST("/app/public/index.php/index/Product/getOrgProInfoBySearch")
    Call<String> ypsq_search_goods_list(@Body RequestBody requestBody);
    /**
     * Hot search words on the Product controller that also serves search results.
     */
    @POST("/app/public/index.php/index/Product/getHotSearchWords")
    Call<String> ypsq_get_hot_key(@Body RequestBody requestBody);
    /**
     * Search history on the same Product controller.
     */
    @POST("/app/public/index.php/index/Product/historySearch")
    Call<String> ypsq_get_history_key(@Body RequestBody requestBody);
    // 创建收银台订单
    @POST("/app/public/index.php/index/Appnewpay/wx")
    Call<String> ypsq_create_payment_order(@Body RequestBody requestBody);
    /**
     * Expenses lookup, on a separate controller from the Appnewpay order call above.
     */
    @POST("/app/public/index.php/index/Expenses/getExpenses")
    Call<String> ypsq_get_payment_message(@Body RequestBody requestBody);
    /**
     * WeChat Pay on Appnewjfpay, distinct from the Appnewpay/wx order creation.
     */
    @POST("/app/public/index.php/index/Appnewjfpay/wxpay")
    Call<String> ypsq_pay_payment_order_by_wx(@Body RequestBody requestBody);
    /**
     * Order history from getJfOrder on the order controller.
     */
    @POST("/app/public/index.php/index/order/getJfOrder")
    Call<String> ypsq_pay_payment_history(@Body RequestBody requestBody);

    /**
     * Building list from the house controller; the community and house calls below share it.
     */
    @POST("/app/public/index.php/index/house/getBuilding")
    Call<String> ypsq_repair_lou(@Body RequestBody requestBody);
    /**
     * Community list on the house controller.
     */
    @POST("/app/public/index.php/index/house/getCommunity")
    Call<String> ypsq_repair_xiaoqu(@Body RequestBody requestBody);
    /**
     * House list on the house controller.
     */
    @POST("/app/public/index.php/index/house/getHouse")
    Call<String> ypsq_repair_house(@Body RequestBody requestBody);
    /**
     * Repair submission on the Repair controller.
     */
    @POST("/app/public/index.php/index/Repair/addRepair")
    Call<String> ypsq_repair_commit(@Body RequestBody requestBody);

    /**
     * Rental list on the house controller.
     */
    @POST("/app/public/index.php/index/house/GetRentalList")
    Call<String> ypsq_rent_house_icon(@Body RequestBody requestBody);
    /**
     * Posts a review to the Evaluate controller that also serves ypsq_app_goods_ping_jia_message.
     */
    @POST("/app/public/index.php/index/Evaluate/addEvaluate")
    Call<String> ypsq_me_apprease_goods(@Body RequestBody requestBody);

    @GET("/api/public/index.php/user/Announcement/getAnnouncement")
    Call<String> ypsq_home_get_Announcement(@QueryMap Map<String, Object> requestBody);
    /**
     * Same Announcement controller as above; an empty map sends the path with no query string.
     */
    @GET("/api/public/index.php/user/Announcement/index")
    Call<String> ypsq_home_get_Announcement_message(@QueryMap Map<String, Object> requestBody);
    // 拼团商品详情
    @POST("/app/public/index.php/index/index/getProDetailOneDimensional")
    Call<String> ypsq_app_pin_goods_message(@Body RequestBody requestBody);
}
