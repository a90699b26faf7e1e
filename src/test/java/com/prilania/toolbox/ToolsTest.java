/*
 * Robolectric tests that open tool screens from the main activity and check what they show. open()
 * clicks an entry view on a fresh MainActivity and builds the activity that click started,
 * returning its controller so a test can later pause, resume or recreate it. The shadow G hands
 * back the static list G.l for any Geocoder lookup, and the compass test fills that list before
 * opening its screen. The last test calls the string helpers and the binding mapper directly,
 * using MainActivity only as a Context.
 */
package com.prilania.toolbox;

import static android.hardware.Sensor.*;
import static android.location.LocationManager.GPS_PROVIDER;
import static com.prilania.toolbox.utils.VTBStringUtils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.hardware.*;
import android.location.*;
import android.os.*;
import android.view.*;
import android.widget.TextView;

import com.google.gson.*;
import com.ogmhezi.ljhwan.R;
import com.prilania.toolbox.databinding.ActivityMainBinding;
import com.prilania.toolbox.ui.mime.main.MainActivity;
import com.prilania.toolbox.ui.mime.tools.*;
import com.prilania.toolbox.widget.view.RulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.util.*;

/**
 * Registers G for every test here, so Geocoder lookups return G.l as it stands at that moment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ToolsTest.G.class)
public class ToolsTest {
    @Implements(Geocoder.class)
    public static class G {
        static List<Address> l;

        @Implementation
        protected List<Address> getFromLocation(double a, double b, int n) {
            return l;
        }
    }

    /**
     * The click only records the intent. Building from that intent keeps its extras, and setup()
     * brings the activity up to resume.
     */
    static <T extends Activity> ActivityController<T> open(int id, Class<T> c) {
        MainActivity m = Robolectric.setupActivity(MainActivity.class);
        m.findViewById(id).performClick();
        return Robolectric.buildActivity(c, shadowOf(m).getNextStartedActivity()).setup();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void compassShowsHeadingAndAddress() {
        // The GPS fix and the address list must be in place before open(), because they are read
        // when the compass screen starts.
        Location l = new Location(GPS_PROVIDER);
        l.setLatitude(31.25);
        l.setLongitude(121.5);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(GPS_PROVIDER, l);
        Address ad = new Address(Locale.CHINA);
        ad.setAdminArea("上海市");
        ad.setAddressLine(0, "上海市黄浦区");
        G.l = Arrays.asList(ad);
        ActivityController<CompassActivity> c = open(R.id.tv_compass, CompassActivity.class);
        CompassActivity a = c.get();
        // No sensors are registered with the shadow yet, so the heading shows the
        // unsupported-device message.
        assertEquals("当前设备不支持指南针，请检查是否存在加速度和磁场传感器", text(a, R.id.tv_fx));
        assertEquals("上海市黄浦区", text(a, R.id.tv_jwd));
        assertEquals("精度121.5      纬度31.25", text(a, R.id.tv_dz));
        ShadowSensorManager sm = shadowOf(a.getSystemService(SensorManager.class));
        Sensor acc = ShadowSensor.newInstance(TYPE_ACCELEROMETER), mag = ShadowSensor.newInstance(TYPE_MAGNETIC_FIELD);
        sm.addSensor(acc);
        sm.addSensor(mag);
        // The sensors are added after resume. Pausing and resuming lets the screen register its
        // listener now that they exist.
        c.pause().resume();
        sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, new float[]{0, 0, 9.8f}).build());
        // Gravity on z alone means the device lies flat. By the usual getRotationMatrix math this
        // field gives H = (196, 196, 0) and an azimuth of atan2(196, 196) = 45 degrees, which
        // matches the expected north-east label followed by 4.
        sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(mag, new float[]{-20, 20, -40}).build());
        assertTrue(text(a, R.id.tv_fx).startsWith("东北4"));
        assertEquals(15, a.findViewById(R.id.iv_znz).getRotation(), 0.5);
        c.pause();
        assertFalse(sm.hasListener(a));
    }

    @Test
    public void deviceDataListsAndCopies() {
        DeviceDataActivity a = open(R.id.tv_device_data, DeviceDataActivity.class).get();
        ViewGroup rv = a.findViewById(R.id.rv);
        assertEquals(34, rv.getChildCount());
        assertEquals(Build.MODEL, ((TextView) rv.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
        a.findViewById(R.id.tv_copy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已复制到剪切板", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        // The clipboard holds a JSON array of name/value objects, in the same order as the list.
        JsonArray j = JsonParser.parseString(a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString()).getAsJsonArray();
        assertEquals(34, j.size());
        assertEquals(Build.MODEL, j.get(0).getAsJsonObject().get("value").getAsString());
        assertEquals("设备型号", j.get(0).getAsJsonObject().get("name").getAsString());
        a.findViewById(R.id.iv_left_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void rulerDragSurvivesRecreate() {
        ActivityController<RulerActivity> c = open(R.id.tv_ruler, RulerActivity.class);
        assertTrue(c.get().getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals(2, ShadowToast.shownToastCount());
        RulerView r = c.get().findViewById(R.id.rulerView);
        // Pixels per millimetre, found by dividing xdpi by 25.4 mm per inch.
        float mm = r.getResources().getDisplayMetrics().xdpi / 25.4f;
        r.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5 * mm, 50, 0));
        // Dragging to 30.3 mm must settle on mark 30, with the line at exactly 30 mm.
        r.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 30.3f * mm, 50, 0));
        // Recreate runs in the update step, so the checks cover the first activity and the one
        // after a single recreate. A second recreate follows the last check, and the back click
        // goes to that instance.
        for (int i = 0; i < 2; i++, c.recreate(), r = c.get().findViewById(R.id.rulerView)) {
            assertEquals(30, r.getKedu());
            assertEquals(30 * mm, r.getLineX(), 0.01);
        }
        c.get().findViewById(R.id.iv_back).performClick();
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void constellationDatesSizeUnitsAndBindingTags() {
        Activity c = Robolectric.setupActivity(MainActivity.class);
        String[] s = {"3/21白羊座", "3/20双鱼座", "1/19摩羯座", "1/20水瓶座", "12/22摩羯座", "12/21射手座"};
        for (String d : s) {
            // Drops the three-character name and splits month from day, so 12/22 gives 12 and 22.
            String[] p = d.substring(0, d.length() - 3).split("/");
            assertEquals(d, d.substring(d.length() - 3), getConstellation(c, Integer.parseInt(p[0]), Integer.parseInt(p[1])).getName());
        }
        assertTrue(new Gson().toJson(getConstellation(c, 3, 21)).contains("\"iconRes\":" + R.mipmap.ic_sy_by));
        assertEquals(12, getConstellationList().size());
        // 0 gives 0B with no decimals, while 1023 keeps two. 3 << 19 = 1572864 = 1.5 × 1048576,
        // which is why it reads 1.50MB.
        assertEquals("0B", FormetFileSize(0));
        assertEquals("1023.00B", FormetFileSize(1023));
        assertEquals("1.00KB", formetFileSize(1024));
        assertEquals("1.50MB", FormetFileSize(3 << 19));
        assertEquals("2.00GB", formetFileSize(2L << 30));
        // 3605000 ms is 1 h, 0 min and 5 s.
        assertEquals("01:00:05.000", millisecondsConvertToHMSS(3605000));
        assertEquals("00:00:12.345", millisecondsConvertToHMSS(12345));
        DataBinderMapperImpl m = new DataBinderMapperImpl();
        View v = c.getLayoutInflater().inflate(R.layout.activity_main, null);
        // A layout id that does not match this root's layout is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> m.getDataBinder(null, v, R.layout.activity_device_data));
        assertTrue(m.getDataBinder(null, v, R.layout.activity_main) instanceof ActivityMainBinding);
        assertNull(m.getDataBinder(null, v, R.layout.layout_item_device_data));
        v.setTag(null);
        // Comparing the classes demands exactly RuntimeException, not a subclass, once the root's
        // tag is cleared.
        assertEquals(RuntimeException.class, assertThrows(RuntimeException.class, () -> m.getDataBinder(null, v, R.layout.activity_main)).getClass());
        assertEquals(R.layout.activity_main, m.getLayoutId("layout/activity_main_0"));
        assertEquals(0, m.getLayoutId(null) + m.getLayoutId("layout/x_0"));
    }
}
