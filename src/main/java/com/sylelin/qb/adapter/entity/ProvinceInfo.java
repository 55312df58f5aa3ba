/*
 * Models a three-level region tree of provinces, their cities and each city's area names. It plugs
 * each province into an XUI picker wheel, which reads the item's text through getPickerViewText.
 */
package com.sylelin.qb.adapter.entity;

import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;

import java.util.List;

public class ProvinceInfo implements IPickerViewItem {

    /**
     * 城市列表
     */
    private List<City> city;
    /**
     * 名称
     */
    private String name;

    @Override
    public String getPickerViewText() {
        // Returns the stored name as is, so a province whose name was never set yields null.
        return name;
    }

    public List<City> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    public void setCityList(List<City> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Areas are plain strings with no nested type, so the tree ends at this level.
     */
    public static class City {
        /**
         * 地区
         */
        private List<String> area;
        /**
         * 名称
         */
        private String name;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
