/*
 * Plain serializable bean that Gson fills from server JSON, with one flat set of mostly String
 * fields shared by many kinds of rows: address list items from AddressContract and logistic trace
 * entries inside TranceMessageBean. Gson matches each JSON key to a field of exactly the same
 * name, so renaming a field (including case, as in AcceptTime) silently stops it being filled. A
 * key the reply lacks leaves the field at its Java default: null for objects, 0 for int, false for
 * boolean. Nothing here validates or converts values; callers parse numbers such as money or count
 * themselves.
 */
package ljt.com.ypsq.model.ypsq.bean;

import java.io.Serializable;
import java.util.List;

public class ListData implements Serializable {
    /**
     * Defaults to false when the reply has no such key, so it can also carry local state such as a
     * checked row.
     */
    public boolean selected;

    public String warn;
    public String img;
    public String title;
    public String id;
    public String url;
    public String desc;
    public String sum;
    public String type;
    public String order_id;
    public String code;
    public String avatarUrl;
    public String user_name;
    public String order_no;
    public String truename;
    public String rec_name;
    public String mode_id;
    public String type_text;
    public String address;
    public String mem_id;
    public String order_status;
    public String telephone;
    public String email;
    public String nickname;
    public String now_pay;
    public String contacts;
    public String post_mode;
    public String company_name;
    public String money;
    public String name;
    public String mobile;
    public String ser_time;
    /**
     * AcceptTime and AcceptStation keep upper-case initials because trace entries in
     * TranceMessageBean.Traces are mapped into this class by exact key name.
     */
    public String AcceptTime;
    public String AcceptStation;
    public String enter_time;
    public String rent;
    public String jifen;
    public String first_heavy;
    public String qq;
    public String pintuan_count;
    public String pintuan_price;
    public String express_no;
    public String status_text;
    public String expenses_project_name;
    public String city;
    public String describe;
    public String tem_id;
    public String room;
    public String area;
    public String count;
    public String rooms;
    public String cou_id;
    public String orientation;
    public String floor;
    public String quantity_text;
    public String positions;
    public String community_name;
    public String balance;
    public String status;
    public String cleaning_agent_count;  //清洗剂
    public String city_picker;  //城市
    public String pay_telephone;
    public String post_code;
    public String con_content1;
    public String con_content2;
    public String house_name;
    public String building_name;
    public String building_code;
    public String community_code;
    public String house_code;
    public String project_name;
    public String project_code;
    public String rental_mode;
    public String bis_name;
    public String score;
    public String p_name;
    public String thumb;
    public String original_price;
    public String cat_id;
    public String unit;
    public String words;
    public String owner_name;
    public String company_code;
    public String company_id;
    public String unit_price;
    public String create_time;
    public String c_name;
    public String cat_name;
    public String column_id;
    public String code_url;
    public String menction_id;
    public String entrust;
    public String id_number;
    public String continue_heavy;
    public String image1;
    public String image2;
    public String image3;
    public String age;
    public String sex;
    public String continue_stage;
    public String typeDes;
    public String rule;
    public String lease_type;
    public String sf_ling;
    /**
     * Primitive int, so a missing key gives 0, and a non-numeric string value makes Gson's parse
     * throw instead of leaving the field empty.
     */
    public int pro_id;
    public String bis_id;
    /**
     * Stays null, not an empty list, when the key is absent; callers must null-check before
     * iterating.
     */
    public List<GoodsEditOrderBean> pro_info;
    public String start_time;
    public String stop_time;
    /**
     * sf_pay and pay_data are ints with the same rules as pro_id: missing means 0 and a
     * non-numeric value breaks parsing.
     */
    public int sf_pay;
    public String use_state;
    public int pay_data;
    public String pay_date;
    public String pay_token;

    /**
     * Prints only the goods-related subset of fields for logging; every other field is left out,
     * and null values print as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "ListData{" +
                "id='" + id + '\'' +
                ", warn='" + warn + '\'' +
                ", title='" + title + '\'' +
                ", img='" + img + '\'' +
                ", type='" + type + '\'' +
                ", typeDes='" + typeDes + '\'' +
                ", url='" + url + '\'' +
                ", pro_id='" + pro_id + '\'' +
                ", p_name='" + p_name + '\'' +
                ", thumb='" + thumb + '\'' +
                ", sold='" + sold + '\'' +
                ", pintuan_price='" + pintuan_price + '\'' +
                ", associator_price='" + associator_price + '\'' +
                ", pintuan_count='" + pintuan_count + '\'' +
                ", original_price='" + original_price + '\'' +
                ", jifen='" + jifen + '\'' +
                '}';
    }

    /**
     * Declared after toString but still read by it, since field order in the class body does not
     * affect use.
     */
    public String sold;
    public String associator_price;
    public String amount;
    public String anonymous;
    public String assessment;
    public String cart_id;
    public String city_id;
    public String conditions;
    public String living;
    public String owner_tel;
    public String province;
    public String province_id;
    public String remark;
    public String token;
    public String username;
    public String word;


}
