package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.SingleCity;
import com.galbetra.app.bus.net.dataParser.galbetraApi.CityParser;

/**
 * Subclassing keeps SingleCity as Gson's target type at runtime.
 */
public class SingleCityTypeToken extends TypeToken<SingleCity> {

    final CityParser parser;

    public SingleCityTypeToken(CityParser parser) {
        this.parser = parser;
    }
}
