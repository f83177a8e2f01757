/*
 * Lets the user pick a city and returns it to the caller. The located and current city names
 * arrive in the start bundle. initView shows them, loads the city list from assets, sorts it by
 * pinyin and attaches an adapter whose rows draw a letter header only where the first letter
 * changes. Tapping a list row, or tapping the location line when a location is known, ends the
 * activity with the chosen name.
 */
package ljt.com.ypsq.ui.act.city;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ljt.com.ypsq.R;
import ljt.com.ypsq.model.ypsq.bean.CityEntity;
import ljt.com.ypsq.ui.act.bas.BaseNullActivity;
import ljt.com.ypsq.utils.JsonReadUtil;

/**
 * 城市选择: the located city on top, then every city of assets/city.json by pinyin with its
 * first letter as the section head. A pick answers resultCode 1002 with "selectedCity".
 */
public class ActivityCityToSelect extends BaseNullActivity {
    /**
     * Returned as the result code instead of RESULT_OK, so callers must check for 1002.
     */
    public static final int RESULT_CITY = 1002;

    @ViewInject(R.id.tv_city_current)
    private TextView tv_city_current;
    @ViewInject(R.id.tv_city_location)
    private TextView tv_city_location;
    @ViewInject(R.id.lv_city)
    private ListView lv_city;

    private String locationCity; // 定位的城市
    private String currentCity;  // 当前选中的城市
    /**
     * Replaced by the loaded list in initView; the adapter and the click handler read whatever
     * list this field holds.
     */
    private List<CityEntity> cities = new ArrayList<>();

    @Override
    public void initParms(Bundle parms) {
        // With no bundle both names stay null: the current line shows an empty name and the
        // location line shows the failure text.
        if (parms != null) {
            locationCity = parms.getString("location");
            currentCity = parms.getString("currentCity");
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_city_select;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_city_current.setText("当前城市：" + (currentCity == null ? "" : currentCity));
        if (TextUtils.isEmpty(locationCity)) {
            tv_city_location.setText("定位城市：定位失败");
        } else {
            tv_city_location.setText("定位城市：" + locationCity);
        }
        cities = JsonReadUtil.fromJsonFile(this, "city.json", CityEntity.class);
        // String.compareTo orders by char code, so the sort is case-sensitive; the section headers
        // rely on cities with the same first letter sitting next to each other after it.
        Collections.sort(cities, new Comparator<CityEntity>() {
            @Override
            public int compare(CityEntity o1, CityEntity o2) {
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        });
        // Set after sorting, since adapter positions and click positions index the sorted list
        // directly.
        lv_city.setAdapter(new CityAdapter());
    }

    @Override
    public void doBusiness(Context mContext) {
        // This activity is the click listener for the location line.
        tv_city_location.setOnClickListener(this);
        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added to the list, so position indexes cities directly.
                selectCity(cities.get(position).getName());
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city_location:
                // Nothing to pick while the location is unknown.
                if (!TextUtils.isEmpty(locationCity)) {
                    selectCity(locationCity);
                }
                break;
        }
    }

    private void selectCity(String city) {
        Intent intent = new Intent();
        intent.putExtra("selectedCity", city);
        // setResult comes before finish so the result travels with the closing activity.
        setResult(RESULT_CITY, intent);
        finish();
    }

    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are built in code once and then recycled; child 0 is the letter header and
            // child 1 the city name, which getChildAt below depends on.
            LinearLayout item = (LinearLayout) convertView;
            if (item == null) {
                // 15dp in pixels: at a density of 2.0 that is 30px, giving the header 10px of top
                // and bottom padding.
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                item = new LinearLayout(ActivityCityToSelect.this);
                item.setOrientation(LinearLayout.VERTICAL);
                TextView letter = new TextView(ActivityCityToSelect.this);
                letter.setBackgroundColor(Color.parseColor("#F2F2F2"));
                letter.setTextColor(Color.parseColor("#999999"));
                letter.setPadding(pad, pad / 3, pad, pad / 3);
                TextView name = new TextView(ActivityCityToSelect.this);
                name.setTextColor(Color.parseColor("#333333"));
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                name.setPadding(pad, pad, pad, pad);
                item.addView(letter);
                item.addView(name);
            }
            CityEntity city = cities.get(position);
            TextView letter = (TextView) item.getChildAt(0);
            TextView name = (TextView) item.getChildAt(1);
            // The letter heads a section only at its first city.
            boolean head = position == 0 || !city.getFirst().equals(cities.get(position - 1).getFirst());
            // Visibility is set on every bind because a recycled row keeps the previous row's
            // state. For example, first letters A, A, B give headers at positions 0 and 2 only.
            letter.setVisibility(head ? View.VISIBLE : View.GONE);
            letter.setText(city.getFirst());
            name.setText(city.getName());
            return item;
        }
    }
}
