// Stand-in for android-pickers' AddressPicker: province / city / county wheels over Province entities.
package cn.addapp.pickers.picker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.entity.Area;
import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnLinkageListener;

public class AddressPicker extends LinkagePicker {
    private final List<Province> provinces;
    private OnLinkageListener onLinkageListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity, new AddressProvider(provinces));
        this.provinces = provinces;
    }

    /** Hides the county column; the listener then gets a null county. */
    public void setHideCounty(boolean hideCounty) {
        ((AddressProvider) provider).hideCounty = hideCounty;
    }

    public void setOnLinkageListener(OnLinkageListener listener) {
        this.onLinkageListener = listener;
    }

    @Override
    protected void onSubmit() {
        super.onSubmit();
        if (onLinkageListener == null) {
            return;
        }
        Province province = itemAt(provinces, selectedFirstIndex);
        City city = province == null ? null : itemAt(province.getCities(), selectedSecondIndex);
        County county = city == null || provider.isOnlyTwo() ? null : itemAt(city.getCounties(), selectedThirdIndex);
        onLinkageListener.onAddressPicked(province, city, county);
    }

    private static class AddressProvider implements DataProvider {
        private final List<Province> provinces;
        private boolean hideCounty = false;

        AddressProvider(List<Province> provinces) {
            this.provinces = provinces;
        }

        @Override
        public boolean isOnlyTwo() {
            return hideCounty;
        }

        @Override
        public List<String> provideFirstData() {
            return names(provinces);
        }

        @Override
        public List<String> provideSecondData(int firstIndex) {
            Province province = itemAt(provinces, firstIndex);
            return names(province == null ? null : province.getCities());
        }

        @Override
        public List<String> provideThirdData(int firstIndex, int secondIndex) {
            Province province = itemAt(provinces, firstIndex);
            City city = province == null ? null : itemAt(province.getCities(), secondIndex);
            return names(city == null ? null : city.getCounties());
        }

        private static List<String> names(List<? extends Area> areas) {
            List<String> names = new ArrayList<>();
            if (areas != null) {
                for (Area area : areas) {
                    names.add(area.getAreaName());
                }
            }
            return names;
        }
    }
}
