/*
 * Orders cities by the first character of their code only. Cities sharing an initial compare as
 * equal, so a stable sort such as Collections.sort keeps their existing relative order.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.CityListActivity;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.Comparator;

public class CityCodeComparator implements Comparator {

    final CityListActivity activity;

    CityCodeComparator(CityListActivity activity) {
        this.activity = activity;
    }

    public int compareByInitial(City city1, City city2) {
        // substring(0, 1) throws if a code is empty, and a null code throws as well.
        String code1 = city1.code.substring(0, 1);
        String code2 = city2.code.substring(0, 1);
        return code1.compareTo(code2);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByInitial((City) lhs, (City) rhs);
    }
}
