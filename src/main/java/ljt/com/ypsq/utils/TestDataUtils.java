/*
 * Builds in-memory lists of sample goods and payout accounts, with fixed, masked values.
 */
package ljt.com.ypsq.utils;

import java.util.ArrayList;
import java.util.List;

import ljt.com.ypsq.model.fxw.bean.AccoundBean;
import ljt.com.ypsq.model.fxw.bean.GoodsBean;

/**
 * 测试数据: placeholder rows shown before (or instead of) server data.
 */
public class TestDataUtils {

    public static List<GoodsBean> getGoodsDatas() {
        List<GoodsBean> list = new ArrayList<>();
        // Produces ids 0 to 9, titles 商品1 to 商品10, and prices "10" to "19" as strings.
        for (int i = 0; i < 10; i++) {
            GoodsBean bean = new GoodsBean();
            bean.id = i;
            bean.title = "商品" + (i + 1);
            bean.price = String.valueOf(10 + i);
            list.add(bean);
        }
        return list;
    }

    public static List<AccoundBean> getAccoundDatas() {
        List<AccoundBean> list = new ArrayList<>();
        AccoundBean bank = new AccoundBean();
        bank.id = "1";
        bank.name = "银行卡账户";
        bank.accound = "6222 **** **** 0000";
        list.add(bank);
        AccoundBean zfb = new AccoundBean();
        zfb.id = "2";
        zfb.name = "支付宝账户";
        zfb.accound = "138****0000";
        list.add(zfb);
        return list;
    }
}
