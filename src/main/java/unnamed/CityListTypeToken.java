package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.CityList;
import com.galbetra.app.bus.net.dataParser.galbetraApi.CityListParser;

/**
 * Subclassing keeps CityList as Gson's target type at runtime.
 */
public class CityListTypeToken extends TypeToken<CityList> {

    final CityListParser parser;

    public CityListTypeToken(CityListParser parser) {
        this.parser = parser;
    }
}
