// Stand-in for the app's server (not served here): countries, their cities and the recommended cities.
package appserver;

import static appserver.AppServer.map;
import static appserver.AppServer.ok;
import static appserver.AppServer.route;
import static appserver.AppServer.store;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PlaceRoutes {
    static void register() {
        route("api/getAllCountryList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Country c : store.cat.countries) {
                list.add(map("id", c.id, "foreignDivisionName", c.name, "currency", c.currency));
            }
            return ok("countryList", list);
        });
        // parentId: a country's id; foreignDivisionName: an optional part of a city name
        route("api/getCityList", r -> {
            String parentId = r.s("parentId");
            String name = r.s("foreignDivisionName");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Country c : store.cat.countries) {
                if (!parentId.isEmpty() && !parentId.equals(c.id) && !parentId.equals(c.name)) {
                    continue;
                }
                for (Store.City city : c.cities) {
                    if (city.name.contains(name)) {
                        list.add(city(c, city));
                    }
                }
            }
            return ok("foreignDivisionList", list);
        });
        route("api/getForeignRecommendList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : store.cat.recommendCities) {
                for (Store.Country c : store.cat.countries) {
                    for (Store.City city : c.cities) {
                        if (city.id.equals(id)) {
                            list.add(city(c, city));
                        }
                    }
                }
            }
            return ok("foreignDivisionList", list);
        });
    }

    private static Map<String, Object> city(Store.Country c, Store.City city) {
        return map("id", city.id, "foreignDivisionName", city.name, "parentId", c.id, "parentDivisionName", c.name);
    }
}
