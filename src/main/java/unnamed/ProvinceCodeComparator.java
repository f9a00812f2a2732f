/*
 * Raw Comparator that orders City objects by their code string, comparing it lexicographically
 * with String.compareTo.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.Comparator;

public class ProvinceCodeComparator implements Comparator {

	final MapOfflineActivity activity;

	public ProvinceCodeComparator(MapOfflineActivity activity) {
		this.activity = activity;
	}

	public int compareCities(City lhs, City rhs) {
		return lhs.code.compareTo(rhs.code);
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		// Both arguments are cast, so a non-City element throws ClassCastException; a null code on
		// lhs throws NullPointerException.
		return compareCities((City) lhs, (City) rhs);
	}
}
