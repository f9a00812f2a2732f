package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.net.dataParser.busApi.StationListParser;

/**
 * Subclassing keeps StationList as Gson's target type at runtime.
 */
public class StationListTypeToken extends TypeToken<StationList> {

    final StationListParser parser;

    public StationListTypeToken(StationListParser parser) {
        this.parser = parser;
    }
}
