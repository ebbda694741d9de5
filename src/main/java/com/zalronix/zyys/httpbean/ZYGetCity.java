/*
 * Two-level list: each province carries its own cities, so finding a city name means first finding
 * its province by id and then scanning that province's cityList. A province without a cityList key
 * returns null from getCityList, not an empty list.
 */
package com.zalronix.zyys.httpbean;

import java.util.List;

/**
 * Reply of GetCityList: the provinces, each with its cities.
 */
public class ZYGetCity extends ZYBaseHttpBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String provinceId;
        private String provinceName;
        private List<CityBean> cityList;

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public List<CityBean> getCityList() {
            return cityList;
        }

        public static class CityBean {

            private String cityId;
            private String cityName;

            public String getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }
        }
    }
}
