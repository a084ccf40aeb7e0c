// Stand-in for the app's server: common endpoints (version, region tree, app to background)
package com.caldalio.countrymeet.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CommonApi {
    /** Province code+name : city code+name = county code suffix+name, ... ; further cities | next province */
    private static final String REGIONS = "11北京市:1101北京市=01东城区,02西城区|12天津市:1201天津市=01和平区,02河东区"
            + "|13河北省:1301石家庄市=02长安区,04桥西区|14山西省:1401太原市=05小店区,06迎泽区"
            + "|15内蒙古自治区:1501呼和浩特市=02新城区,03回民区|21辽宁省:2101沈阳市=02和平区,03沈河区"
            + "|22吉林省:2201长春市=02南关区,03宽城区|23黑龙江省:2301哈尔滨市=02道里区,03南岗区"
            + "|31上海市:3101上海市=01黄浦区,04徐汇区|32江苏省:3201南京市=02玄武区,04秦淮区"
            + "|33浙江省:3301杭州市=02上城区,05拱墅区|34安徽省:3401合肥市=02瑶海区,03庐阳区"
            + "|35福建省:3501福州市=02鼓楼区,03台江区|36江西省:3601南昌市=02东湖区,03西湖区"
            + "|37山东省:3701济南市=02历下区,03市中区|41河南省:4101郑州市=02中原区,03二七区"
            + "|42湖北省:4201武汉市=02江岸区,03江汉区|43湖南省:4301长沙市=02芙蓉区,03天心区"
            + "|44广东省:4403深圳市=03罗湖区,04福田区,05南山区,06宝安区:4401广州市=04越秀区,06天河区"
            + "|45广西壮族自治区:4501南宁市=02兴宁区,03青秀区|46海南省:4601海口市=05秀英区,06龙华区"
            + "|50重庆市:5001重庆市=01万州区,03渝中区|51四川省:5101成都市=04锦江区,05青羊区"
            + "|52贵州省:5201贵阳市=02南明区,03云岩区|53云南省:5301昆明市=02五华区,03盘龙区"
            + "|54西藏自治区:5401拉萨市=02城关区,03堆龙德庆区|61陕西省:6101西安市=02新城区,03碑林区"
            + "|62甘肃省:6201兰州市=02城关区,03七里河区|63青海省:6301西宁市=02城东区,03城中区"
            + "|64宁夏回族自治区:6401银川市=04兴庆区,05西夏区|65新疆维吾尔自治区:6501乌鲁木齐市=02天山区,03沙依巴克区"
            + "|71台湾省:7101台北市=01中正区,02大同区|81香港特别行政区:8101香港岛=01中西区,02湾仔区"
            + "|82澳门特别行政区:8201澳门半岛=01花地玛堂区,02大堂区|90钓鱼岛";

    static final List<Map<String, Object>> TREE = new ArrayList<>();

    static {
        for (String p : REGIONS.split("\\|")) {
            String[] cities = p.split(":");
            List<Map<String, Object>> cityList = new ArrayList<>();
            for (int i = 1; i < cities.length; i++) {
                String code = cities[i].substring(0, 4);
                String[] c = cities[i].substring(4).split("=");
                List<Map<String, Object>> countryList = new ArrayList<>();
                for (String county : c[1].split(",")) {
                    countryList.add(region(code + county.substring(0, 2), county.substring(2), null, null));
                }
                cityList.add(region(code + "00", c[0], "countryList", countryList));
            }
            TREE.add(region(p.substring(0, 2) + "0000", cities[0].substring(2), "cityList", cityList));
        }
    }

    private static Map<String, Object> region(String id, String name, String childKey, Object children) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("administrativeRegionId", id);
        m.put("name", name);
        if (childKey != null) m.put(childKey, children);
        return m;
    }

    /** The county record with this name under this city, or null. */
    static Map<String, Object> county(String cityName, String countyName) {
        for (Map<String, Object> p : TREE)
            for (Object c : (List<?>) p.get("cityList")) {
                Map<?, ?> city = (Map<?, ?>) c;
                if (!city.get("name").equals(cityName)) continue;
                for (Object k : (List<?>) city.get("countryList"))
                    if (((Map<?, ?>) k).get("name").equals(countyName)) {
                        @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) k;
                        return m;
                    }
            }
        return null;
    }

    static void register(AppServer s) {
        s.get("/user/api/v1/common/getVersionConfig", false, c -> {
            synchronized (s.store) {
                return new LinkedHashMap<>(s.store.versionConfig);
            }
        });
        s.get("/user/api/v1/common/getAdministrativeRegionTree", false, c -> TREE);
        // The app reports going to the background; the time is kept on the user.
        s.post("/user/api/v1/common/appTransToBack", true, c -> {
            synchronized (s.store) {
                s.store.user(c.userId).put("backgroundAt", System.currentTimeMillis());
            }
            return null;
        });
    }
}
