/*
 * Saved entry for a stop on a line, always tagged with category "type_estop". Its display line
 * name gets the two terminal names appended in parentheses, either from a station list or from
 * explicit start and end strings.
 */
package com.galbetra.app.bus.model.bus;

import android.text.TextUtils;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class CollectionEStop extends BaseModel {
    public int _id;
    public int lineId;
    public String lineName;
    public int stationId;
    public String stationName;
    public int latest;

    public CollectionEStop() {
    }

    /**
     * The terminals come from the first and last entries of statuses, through buildLineName.
     */
    public CollectionEStop(int lineId, String lineName, int stationId, String stationName,
            List<Station> statuses) {
        super();
        this.lineId = lineId;
        this.lineName = buildLineName(lineName, statuses);
        this.stationId = stationId;
        this.stationName = stationName;
        category = "type_estop";
    }

    /**
     * With lineName "5", start "A" and end "B" this gives "5(A→B)"; a null part prints as "null".
     */
    public CollectionEStop(int lineId, String lineName, int stationId, String stationName,
            String start, String end) {
        this.lineId = lineId;
        this.lineName = String.format("%s(%s→%s)", lineName, start, end);
        this.stationId = stationId;
        this.stationName = stationName;
        category = "type_estop";
    }

    /**
     * Starts with lineName when it is not empty, then appends the first and last station names
     * when the list is not empty. For example, "5" with stations A, C, B gives "5(A→B)". An empty
     * name gives just "(A→B)", and a single station repeats its own name.
     */
    public String buildLineName(String lineName, List<Station> statuses) {
        StringBuffer buffer = new StringBuffer("");
        if (!TextUtils.isEmpty(lineName)) {
            buffer.append(lineName);
        }
        if (statuses != null && statuses.size() > 0) {
            try {
                buffer.append("(").append(statuses.get(0).name).append("→")
                        .append(statuses.get(statuses.size() - 1).name).append(")");
            } catch (Exception e) {
                // If reading a station fails, for example a null element, the raw lineName is
                // returned instead of the partly built text.
                e.printStackTrace();
                return lineName;
            }

        }
        return buffer.toString();
    }

}
