/*
 * Gson target for a walking-route reply. Gson fills the private fields by reflection and matches
 * each JSON key to a field name, so renaming a field breaks parsing. There are only getters, so
 * the app only reads these objects.
 */
package com.galbetra.ZhangChengTongBus.Api.Repo;

import java.util.List;

/**
 * A walking route answer: status 0 is OK; result.routes holds the routes with their distance in
 * metres, result.origin.content the places the origin was resolved to.
 */
public class BaiduRepo {

    private int status;

    /**
     * Null when the reply has no result key; check it before reading routes.
     */
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<RoutesBean> routes;

        private OriginBean origin;

        public List<RoutesBean> getRoutes() {
            return routes;
        }

        public OriginBean getOrigin() {
            return origin;
        }

        public static class RoutesBean {

            /**
             * Left at 0.0 when the key is missing, so 0 can mean either a zero distance or a
             * missing field.
             */
            private double distance;

            private LocationBean originLocation;

            public double getDistance() {
                return distance;
            }

            public LocationBean getOriginLocation() {
                return originLocation;
            }
        }

        public static class LocationBean {

            private double lat;

            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }

        public static class OriginBean {

            /**
             * The candidates the origin resolved to, each holding only a name.
             */
            private List<ContentBean> content;

            public List<ContentBean> getContent() {
                return content;
            }
        }

        public static class ContentBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
