package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.Fb;
import com.galbetra.app.bus.net.dataParser.galbetraApi.SubmitParser;

/**
 * Subclassing keeps Fb as Gson's target type at runtime.
 */
public class FbTypeToken extends TypeToken<Fb> {

    final SubmitParser parser;

    public FbTypeToken(SubmitParser parser) {
        this.parser = parser;
    }
}
