package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.WeatherDetail;
import com.galbetra.app.bus.net.dataParser.galbetraApi.WeatherDetailParser;

/**
 * Subclassing keeps WeatherDetail as Gson's target type at runtime.
 */
public class WeatherDetailTypeToken extends TypeToken<WeatherDetail> {

    final WeatherDetailParser parser;

    public WeatherDetailTypeToken(WeatherDetailParser parser) {
        this.parser = parser;
    }
}
