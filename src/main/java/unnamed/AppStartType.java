/*
 * Gson type token that captures the AppStart type for deserialization, and keeps the
 * GetCityInfoPaser passed to its constructor.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.ZhangChengTongBus.net.dataParser.GetCityInfoPaser;
import com.galbetra.app.bus.model.galbetra.AppStart;

public class AppStartType extends TypeToken<AppStart> {

    final GetCityInfoPaser parser;

    public AppStartType(GetCityInfoPaser parser) {
        this.parser = parser;
    }
}
