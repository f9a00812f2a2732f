package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.AdApp;
import com.galbetra.app.bus.net.dataParser.galbetraApi.AdAppParser;

/**
 * Subclassing keeps AdApp as Gson's target type at runtime.
 */
public class AdAppTypeToken extends TypeToken<AdApp> {

    final AdAppParser parser;

    public AdAppTypeToken(AdAppParser parser) {
        this.parser = parser;
    }
}
