/*
 * Checks request and response rules through the app's own network classes. The first-start request
 * must succeed and yield two cities for its country. An unknown city code must come back as a
 * failure with info. A bus request must succeed only with the city's own API key. Results are read
 * straight off each object after construction, with no separate send step.
 */
package com.galbetra.ZhangChengTongBus;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.asyncTask.NewAppStartNetWork;
import com.galbetra.ZhangChengTongBus.asyncTask.NewCityNetWork;
import com.galbetra.ZhangChengTongBus.model.NewAppStart;
import com.galbetra.ZhangChengTongBus.untils.CityUtil;
import com.galbetra.app.bus.model.bus.BusApi;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.busApi.BusEStopNetWork;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The network layer's rules, through the app's own request classes against the server stand-in. */
public class NetworkTest extends AppTest {
    /**
     * The Robolectric application context, shared by every request in these tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartRequestIsSignedAndItsEnvelopeParsed() {
        NewAppStartNetWork work = new NewAppStartNetWork(context, "ZhangChengTong", "android", "1.0",
                "Brand X", "Model Y", "00:11:22:33:44:55", "+86 138", "720,1280", false);
        // A success value of 1 marks an accepted envelope; the data then lists two cities for the
        // returned country.
        assertEquals(1, work.getSuccess());
        NewAppStart start = work.getData();
        assertEquals(2, CityUtil.getCityList(context, start.area_list.country).size());
    }

    @Test
    public void unknownCityIsAnErrorEnvelope() {
        NewCityNetWork work = new NewCityNetWork(context, "nowhere", 0, 0, false);
        // Any success value other than 1 counts as the error case, and the info message must still
        // be present.
        assertNotEquals(1, work.getSuccess());
        assertNotNull(work.getInfo());
    }

    @Test
    public void busApiAcceptsOnlyTheDesAuthorizationOfTheCity() {
        City city = new NewCityNetWork(context, "xiamen", 0, 0, false).getData().area_detail;
        assertNotNull(new BusEStopNetWork(context, city, 11, 1, false, -1, false).getData());
        // The new BusApi keeps the url and access level and swaps only the key, so the null data
        // on the second request comes from the key alone.
        city.api = new BusApi(city.api.url, "not-the-key", city.api.access_level);
        assertNull(new BusEStopNetWork(context, city, 11, 1, false, -1, false).getData());
    }
}
