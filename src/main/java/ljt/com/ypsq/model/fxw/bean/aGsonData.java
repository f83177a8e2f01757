/*
 * Holds the many possible payload sections of a response in one Serializable object. Each private
 * field is reached only through a plain getter and setter pair, with no logic, validation or link
 * between fields. A caller sets whichever sections it has and reads back the ones it needs. Any
 * field never set stays null, and lists come back as the same reference that was stored. Scalar
 * values, including prices, counts and flags, are kept as Strings, and toString reports only a
 * fixed subset of the fields.
 */
package ljt.com.ypsq.model.fxw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * There is no serialVersionUID, so the runtime derives the version from the class's shape. Adding,
 * removing or retyping any field changes that ID, and objects serialized before the change then
 * fail to deserialize with InvalidClassException. Every non-null referenced bean and list must
 * itself be serializable, or writeObject throws NotSerializableException.
 */
public class aGsonData implements Serializable {
       /**
        * bannerinfo, coupontype and couponadvert all hold HomeBanner lists, so one element type
        * carries three different sections. Code that reads one must pick the field by name, since
        * nothing in this class tells the elements apart.
        */
       private List<HomeBanner> bannerinfo;
       private List<HomeBanner> coupontype;
       private List<HomeBanner> couponadvert;//广告
       private List<GoodsLib> couponindustry;
       private List<GoodsBean> coupon;
       private List<GoodsBean>goods_list;
       /**
        * coupons is a single GoodsBean, unlike coupon and goods_list, which are lists of the same
        * type. The three are independent, and setting one leaves the others untouched.
        */
       private GoodsBean coupons;
       /**
        * memberinfo, sellerinfo, buyerinfo and payment all reuse UserMessageBean, so a change to
        * that type affects all four sections.
        */
       private UserMessageBean memberinfo;
       private SignDayBean signininfo;
       private List<TaskBean> taskprogress;
       private List<TaskBean> mytask;
       private List<TaskBean> mybox;
       private List<VipRankBean> res;
       /**
        * member_data is plain text rather than a parsed object, and any structure inside it is
        * left to the caller.
        */
       private String member_data;
       private String name;
       /**
        * price, priceLower, maxprice and maxnum keep numbers as Strings. A caller that parses them
        * must handle null (never set) and non-numeric text, and nothing here checks that
        * priceLower is at most maxprice.
        */
       private String price;
       private PersionalTask exclusivetask;
       private List<FriendsBean> friendAll;//好友详情
       private VipMessage addition;
       /**
        * Because the field name is capitalised, the setter writes Master = master with no this
        * qualifier. That works only because the parameter differs in case; renaming the parameter
        * to Master would assign the parameter to itself and leave the field unchanged.
        */
       private List<SuperLevelBean> Master;//上级列表
       private String code;
       private String logintoken;
       private String message;
       private UserMessageBean sellerinfo;
    /**
     * The accessors for priceLower sit before the field's declaration. Java lets a field be used
     * anywhere in its class, so the scattered declaration order throughout this class has no
     * effect.
     */
    public String getPriceLower() {
        return priceLower;
    }

    public void setPriceLower(String priceLower) {
        this.priceLower = priceLower;
    }
    private String priceLower;
       private String maxprice;
       /**
        * sellbill, payzone, order, orderinfo and types all use OrderBean, in list or single form,
        * and each is stored separately.
        */
       private List<OrderBean> sellbill;
       private OrderBean order;
       private List<OrderBean> payzone;
       private UserMessageBean buyerinfo;
       private UserMessageBean payment;//支付方式
       /**
        * detailsinfo is a single ChangeOrderBean, while freezeinfo, sellbillinfo, purchaseinfo,
        * finishinfo and inexchangeinfo further down are lists of the same type.
        */
       private ChangeOrderBean detailsinfo;
       private OrderBean orderinfo;//订单详情

    public void setSellerinfo(UserMessageBean sellerinfo) {
        this.sellerinfo = sellerinfo;
    }

    public UserMessageBean getSellerinfo() {
        return sellerinfo;
    }

    public String getTadpole() {
        return tadpole;
    }

    public void setTadpole(String tadpole) {
        this.tadpole = tadpole;
    }

    private String tadpole;

    public UserMessageBean getBuyerinfo() {
        return buyerinfo;
    }

    public void setBuyerinfo(UserMessageBean buyerinfo) {
        this.buyerinfo = buyerinfo;
    }

    public OrderBean getOrderinfo() {
        return orderinfo;
    }

    public void setOrderinfo(OrderBean orderinfo) {
        this.orderinfo = orderinfo;
    }
    public ChangeOrderBean getDetailsinfo() {
        return detailsinfo;
    }

    public void setDetailsinfo(ChangeOrderBean detailsinfo) {
        this.detailsinfo = detailsinfo;
    }
    public UserMessageBean getPayment() {
        return payment;
    }

    public void setPayment(UserMessageBean payment) {
        this.payment = payment;
    }
    /**
     * Like every list getter here, this returns the stored reference itself. Adding to or clearing
     * the returned list changes this bean's state, and null comes back if no list was set.
     */
    public List<OrderBean> getPayzone() {
        return payzone;
    }

    public void setPayzone(List<OrderBean> payzone) {
        this.payzone = payzone;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public String getMaxprice() {
        return maxprice;
    }

    public void setMaxprice(String maxprice) {
        this.maxprice = maxprice;
    }

    public List<OrderBean> getSellbill() {
        return sellbill;
    }

    public void setSellbill(List<OrderBean> sellbill) {
        this.sellbill = sellbill;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLogintoken() {
        return logintoken;
    }

    public void setLogintoken(String logintoken) {
        this.logintoken = logintoken;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<SuperLevelBean> getMaster() {
        return Master;
    }

    public void setMaster(List<SuperLevelBean> master) {
        Master = master;
    }

    public VipMessage getAddition() {
        return addition;
    }

    public void setAddition(VipMessage addition) {
        this.addition = addition;
    }

    public List<FriendsBean> getFriendAll() {
        return friendAll;
    }

    public void setFriendAll(List<FriendsBean> friendAll) {
        this.friendAll = friendAll;
    }

    public PersionalTask getExclusivetask() {
        return exclusivetask;
    }

    public void setExclusivetask(PersionalTask exclusivetask) {
        this.exclusivetask = exclusivetask;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMember_data() {
        return member_data;
    }
    public void setMember_data(String member_data) {
        this.member_data = member_data;
    }

    public List<HomeBanner> getCoupontype() {
        return coupontype;
    }

    public void setCoupontype(List<HomeBanner> coupontype) {
        this.coupontype = coupontype;
    }

    public List<HomeBanner> getCouponadvert() {
        return couponadvert;
    }

    public void setCouponadvert(List<HomeBanner> couponadvert) {
        this.couponadvert = couponadvert;
    }

    public List<GoodsLib> getCouponindustry() {
        return couponindustry;
    }

    public void setCouponindustry(List<GoodsLib> couponindustry) {
        this.couponindustry = couponindustry;
    }

    public List<GoodsBean> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<GoodsBean> coupon) {
        this.coupon = coupon;
    }

    public UserMessageBean getMemberinfo() {
        return memberinfo;
    }

    public void setMemberinfo(UserMessageBean memberinfo) {
        this.memberinfo = memberinfo;
    }

    public SignDayBean getSignininfo() {
        return signininfo;
    }

    public void setSignininfo(SignDayBean signininfo) {
        this.signininfo = signininfo;
    }

    public List<TaskBean> getTaskprogress() {
        return taskprogress;
    }

    public void setTaskprogress(List<TaskBean> taskprogress) {
        this.taskprogress = taskprogress;
    }

    public List<TaskBean> getMytask() {
        return mytask;
    }

    public void setMytask(List<TaskBean> mytask) {
        this.mytask = mytask;
    }

    public List<TaskBean> getMybox() {
        return mybox;
    }

    public void setMybox(List<TaskBean> mybox) {
        this.mybox = mybox;
    }

    public List<VipRankBean> getRes() {
        return res;
    }

    public void setRes(List<VipRankBean> res) {
        this.res = res;
    }

    public List<HomeBanner> getBannerinfo() {
        return bannerinfo;
    }

    public void setBannerinfo(List<HomeBanner> bannerinfo) {
        this.bannerinfo = bannerinfo;
    }

    public GoodsBean getCoupons() {
        return coupons;
    }

    public void setCoupons(GoodsBean coupons) {
        this.coupons = coupons;
    }

    public List<GoodsBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * toString prints 17 fields: bannerinfo through exclusivetask, then addition, sellbill and
     * payzone. A logged instance therefore shows nothing of goods_list, code, message, logintoken,
     * sellerinfo, buyerinfo, order or the other fields. Nested beans and lists print through their
     * own toString, and a null field prints as null.
     */
    @Override
    public String toString() {
        // Only member_data is wrapped in single quotes, so an unset value appears as 'null', while
        // other null fields appear bare.
        return "aGsonData{" +
                "bannerinfo=" + bannerinfo +
                ", coupontype=" + coupontype +
                ", couponadvert=" + couponadvert +
                ", couponindustry=" + couponindustry +
                ", coupon=" + coupon +
                ", coupons=" + coupons +
                ", memberinfo=" + memberinfo +
                ", signininfo=" + signininfo +
                ", taskprogress=" + taskprogress +
                ", mytask=" + mytask +
                ", mybox=" + mybox +
                ", res=" + res +
                ", member_data='" + member_data + '\'' +
                ", exclusivetask=" + exclusivetask +
                ", addition=" + addition +
                ", sellbill=" + sellbill +
                ", payzone=" + payzone +
                '}';
    }

    /**
     * isaccount and isaccounts are two separate String fields with their own accessors, and
     * setting one never updates the other.
     */
    private String isaccount;

    public String getFather() {
        return father;
    }

    public void setFather(String father) {
        this.father = father;
    }

    /**
     * father is a lone String, separate from both the Master list and the MasterPeople string.
     */
    private String father;
    public String getIsaccount() {
        return isaccount;
    }

    public void setIsaccount(String isaccount) {
        this.isaccount = isaccount;
    }

    public String getFriend_pop() {
        return friend_pop;
    }

    public void setFriend_pop(String friend_pop) {
        this.friend_pop = friend_pop;
    }

    public void setMy_friend_pop(String my_friend_pop) {
        this.my_friend_pop = my_friend_pop;
    }

    public String getMy_friend_pop() {
        return my_friend_pop;
    }

    public String getIsaccounts() {
        return isaccounts;
    }

    public void setIsaccounts(String isaccounts) {
        this.isaccounts = isaccounts;
    }
    public String getIsauthentication() {
        return isauthentication;
    }

    public void setIsauthentication(String isauthentication) {
        this.isauthentication = isauthentication;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * Flags such as isauthentication are stored as Strings rather than booleans, so callers
     * compare the text themselves. An unset flag is null, not false.
     */
    private String isauthentication;
    private String identity;
    private String isaccounts;
    /**
     * friend_pop and my_friend_pop are independent values, and both are also separate from
     * popularity and the three member_ popularity fields further down.
     */
    private String friend_pop;
    private String my_friend_pop;
    private String bank_card;

    public List<ChangeOrderBean> getFreezeinfo() {
        return freezeinfo;
    }

    public void setFreezeinfo(List<ChangeOrderBean> freezeinfo) {
        this.freezeinfo = freezeinfo;
    }

    public List<ChangeOrderBean> getSellbillinfo() {
        return sellbillinfo;
    }

    public void setSellbillinfo(List<ChangeOrderBean> sellbillinfo) {
        this.sellbillinfo = sellbillinfo;
    }

    public List<ChangeOrderBean> getPurchaseinfo() {
        return purchaseinfo;
    }

    public void setPurchaseinfo(List<ChangeOrderBean> purchaseinfo) {
        this.purchaseinfo = purchaseinfo;
    }

    public List<ChangeOrderBean> getFinishinfo() {
        return finishinfo;
    }

    public void setFinishinfo(List<ChangeOrderBean> finishinfo) {
        this.finishinfo = finishinfo;
    }

    public List<ChangeOrderBean> getInexchangeinfo() {
        return inexchangeinfo;
    }

    public void setInexchangeinfo(List<ChangeOrderBean> inexchangeinfo) {
        this.inexchangeinfo = inexchangeinfo;
    }

    public OrderBean getTypes() {
        return types;
    }

    public void setTypes(OrderBean types) {
        this.types = types;
    }

    public List<ShangBean> getContents() {
        return contents;
    }

    public void setContents(List<ShangBean> contents) {
        this.contents = contents;
    }

    /**
     * content is a single String, while contents is a list of ShangBean. They are separate
     * fields.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMaxnum() {
        return maxnum;
    }

    public void setMaxnum(String maxnum) {
        this.maxnum = maxnum;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    private List<ChangeOrderBean> freezeinfo;
    private List<ChangeOrderBean> sellbillinfo;
    private List<ChangeOrderBean> purchaseinfo;
    private List<ChangeOrderBean> finishinfo;
    private List<ChangeOrderBean> inexchangeinfo;
    /**
     * contents and category both hold ShangBean lists, but they are stored and returned
     * separately.
     */
    private List<ShangBean> contents;
    private String content;
    private OrderBean types;
    private String maxnum;

    public String getMasterPeople() {
        return MasterPeople;
    }

    public void setMasterPeople(String masterPeople) {
        MasterPeople = masterPeople;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * MasterPeople, like Master, has a capitalised name, so its setter also relies on the
     * parameter's lower-case spelling to reach the field.
     */
    private    String MasterPeople;
    private    String nickname;
    /**
     * phone and mobile are two distinct fields, and nothing copies one into the other, so a caller
     * must read the one that was actually set.
     */
    private    String phone;
    private    String mobile;
    private    String username;
    /**
     * id is kept as a String, so comparing ids needs equals rather than ==, and numeric ordering
     * needs parsing first.
     */
    private    String id;

    public String getMember_CommunityPopularity() {
        return member_CommunityPopularity;
    }

    public void setMember_CommunityPopularity(String member_CommunityPopularity) {
        this.member_CommunityPopularity = member_CommunityPopularity;
    }

    public String getMember_DirectFriend() {
        return member_DirectFriend;
    }

    public void setMember_DirectFriend(String member_DirectFriend) {
        this.member_DirectFriend = member_DirectFriend;
    }

    public String getMember_TeamPopularity() {
        return member_TeamPopularity;
    }

    public void setMember_TeamPopularity(String member_TeamPopularity) {
        this.member_TeamPopularity = member_TeamPopularity;
    }

    /**
     * These three popularity values are Strings, like popularity below, and none is derived from
     * or kept in step with another.
     */
    private String member_CommunityPopularity;
    private String member_DirectFriend;
    private String member_TeamPopularity;

    public VersionBean getAppversion() {
        return appversion;
    }

    public void setAppversion(VersionBean appversion) {
        this.appversion = appversion;
    }

    /**
     * appversion holds a VersionBean, and as with every object field here, its getter returns null
     * until the setter has been called.
     */
    private   VersionBean appversion;

    public ChangeTopMessage getRecord() {
        return record;
    }

    public void setRecord(ChangeTopMessage record) {
        this.record = record;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    private     String popularity;
    /**
     * record is a single ChangeTopMessage, independent of the order and change lists above.
     */
    private     ChangeTopMessage record;

    public  String getRelation() {
        return relation;
    }

    public void setRelation( String relation) {
        this.relation = relation;
    }

    /**
     * relation is free text, and no allowed values are checked or enumerated here.
     */
    private     String relation;

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    /**
     * invitation_code is stored exactly as given, with no format or length check.
     */
    private String invitation_code;

    public List<ShangBean> getCategory() {
        return category;
    }

    public void setCategory(List<ShangBean> category) {
        this.category = category;
    }

    private  List<ShangBean> category;

}
