/*
 * Holds one city's name, pinyin, first, key and cityCode as plain strings with paired getters and
 * setters. No method checks or derives a value, so any grouping or sorting by first or key depends
 * on callers having filled those fields.
 */
package ljt.com.ypsq.model.ypsq.bean;

import java.io.Serializable;

public class CityEntity implements Serializable {
    private String name;
    private String pinyin;
    private String first;
    private String key;
    private String cityCode;

    public String getCityCode() {
        return cityCode;
    }

    public String getFirst() {
        return first;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
