package com.example.jiuguodian.utils.select_city;

/**
 * Address picker data: the areas of a city; status marks the chosen one.
 */
public class AddressBean {

    public static class CityBean {

        public static class AreaBean {

            private String label;
            private boolean status;

            public String getLabel() {
                return label;
            }

            public boolean isStatus() {
                return status;
            }
        }
    }
}
