/*
 * Gson type token that captures the StaticData type for deserialization, and keeps the
 * CityStaticParser passed to its constructor.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.ZhangChengTongBus.model.StaticData;
import com.galbetra.ZhangChengTongBus.net.dataParser.CityStaticParser;

public class StaticDataType extends TypeToken<StaticData> {

    final CityStaticParser parser;

    public StaticDataType(CityStaticParser parser) {
        this.parser = parser;
    }
}
