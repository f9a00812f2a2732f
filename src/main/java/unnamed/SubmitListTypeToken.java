package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.Submit;
import com.galbetra.app.bus.net.dataParser.galbetraApi.AllUnloadListParser;

import java.util.List;

/**
 * Subclassing keeps the full List<Submit> type for Gson despite erasure.
 */
public class SubmitListTypeToken extends TypeToken<List<Submit>> {

    final AllUnloadListParser parser;

    public SubmitListTypeToken(AllUnloadListParser parser) {
        this.parser = parser;
    }
}
