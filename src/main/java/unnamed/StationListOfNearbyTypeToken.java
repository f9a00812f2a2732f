package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.net.dataParser.galbetraApi.NearByPoisParser;

import java.util.List;

/**
 * Subclassing keeps the full List<Station> type for Gson despite erasure.
 */
public class StationListOfNearbyTypeToken extends TypeToken<List<Station>> {

    final NearByPoisParser parser;

    public StationListOfNearbyTypeToken(NearByPoisParser parser) {
        this.parser = parser;
    }
}
