package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.Unloadlist;
import com.galbetra.app.bus.net.dataParser.galbetraApi.SingleUnloadListParser;

/**
 * Subclassing keeps Unloadlist as Gson's target type at runtime.
 */
public class UnloadlistTypeToken extends TypeToken<Unloadlist> {

    final SingleUnloadListParser parser;

    public UnloadlistTypeToken(SingleUnloadListParser parser) {
        this.parser = parser;
    }
}
