package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.Version;
import com.galbetra.app.bus.net.dataParser.galbetraApi.VersionParser;

/**
 * Subclassing keeps Version as Gson's target type at runtime.
 */
public class VersionTypeToken extends TypeToken<Version> {

    final VersionParser parser;

    public VersionTypeToken(VersionParser parser) {
        this.parser = parser;
    }
}
