package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.Poi;
import com.galbetra.app.bus.net.dataParser.galbetraApi.SinglePoiParser;

/**
 * Subclassing keeps Poi as Gson's target type at runtime.
 */
public class PoiTypeToken extends TypeToken<Poi> {

    final SinglePoiParser parser;

    public PoiTypeToken(SinglePoiParser parser) {
        this.parser = parser;
    }
}
