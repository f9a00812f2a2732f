/*
 * Gson type token capturing List<CityInfo>, so the element type survives erasure when a JSON array
 * is parsed; it stores the LocalCityParser.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.CityInfo;
import com.galbetra.ZhangChengTongBus.net.dataParser.LocalCityParser;

import java.util.List;

public class CityInfoListType extends TypeToken<List<CityInfo>> {

    final LocalCityParser parser;

    public CityInfoListType(LocalCityParser parser) {
        this.parser = parser;
    }
}
