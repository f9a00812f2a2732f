/*
 * Orders City objects ascending by their hot field; the holder is only stored.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.holder.CityListHolder;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.Comparator;

public class CityHotComparator implements Comparator {

    final CityListHolder holder;

    public CityHotComparator(CityListHolder holder) {
        this.holder = holder;
    }

    public int compareHot(City obj1, City obj2) {
        // Example: hot 5 and 3 give 2, so the first city sorts after the second.
        return obj1.hot - obj2.hot;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments are cast, so anything other than a City throws ClassCastException.
        return compareHot((City) o1, (City) o2);
    }
}
