package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.NoticeList;
import com.galbetra.app.bus.net.dataParser.galbetraApi.NoticeParser;

import java.util.List;

/**
 * Subclassing keeps the full List<NoticeList> type for Gson despite erasure.
 */
public class NoticeListTypeToken extends TypeToken<List<NoticeList>> {

    final NoticeParser parser;

    public NoticeListTypeToken(NoticeParser parser) {
        this.parser = parser;
    }
}
