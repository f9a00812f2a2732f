/*
 * Subclassing keeps AppStart as Gson's target type at runtime; the token also holds the parser it
 * came with.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.AppStart;
import com.galbetra.app.bus.net.dataParser.galbetraApi.AppStartParser;

public class AppStartTypeToken extends TypeToken<AppStart> {

    final AppStartParser parser;

    public AppStartTypeToken(AppStartParser parser) {
        this.parser = parser;
    }
}
