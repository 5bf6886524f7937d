package com.example.jiuguodian.utils.select_city;

import java.util.List;

/**
 * Address picker data (res/raw/region.json): a province with its cities, each with its areas. value
 * is the division code; status marks the chosen area.
 */
public class AddressBean {

    private String label;
    private List<CityBean> children;

    public String getLabel() {
        return label;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public static class CityBean {

        private String label;
        private List<AreaBean> children;

        public String getLabel() {
            return label;
        }

        public List<AreaBean> getChildren() {
            return children;
        }

        public static class AreaBean {

            private String label;
            private String value;
            private boolean status;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }
    }
}
