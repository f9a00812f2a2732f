/*
 * Builds a static station from a station. A single simple station takes the id, and the two pos
 * strings parsed as doubles go into gps. The outer object takes name as n, pinyin as py, and that
 * one-item list as stas.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.model.StaticSimpleStation;
import com.galbetra.ZhangChengTongBus.model.StaticStaion;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

// convert station -> static station
public final class StationToStaticConverter implements Func1<Station, StaticStaion> {
  @Override public StaticStaion call(Station station) {

    StaticSimpleStation staticSimpleStation = new StaticSimpleStation();
    // simplestation properties
    staticSimpleStation.id = station.id;
    staticSimpleStation.gps = new double[2];
    // Both pos entries must be numeric strings, because parseDouble throws on null or non-numeric
    // text.
    staticSimpleStation.gps[0] = Double.parseDouble(station.pos[0]);
    staticSimpleStation.gps[1] = Double.parseDouble(station.pos[1]);
    List<StaticSimpleStation> list = new ArrayList<>();
    list.add(staticSimpleStation);

    StaticStaion staticStaion = new StaticStaion();
    // staticstation properties
    staticStaion.n = station.name;
    staticStaion.py = station.pinyin;
    staticStaion.stas = list;
    return staticStaion;
  }
}
