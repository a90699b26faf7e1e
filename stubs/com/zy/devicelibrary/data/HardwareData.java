// Stand-in for the device library's HardwareData (library not served): Build, display and CPU facts.
package com.zy.devicelibrary.data;

import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;

import com.zy.devicelibrary.UtilsApp;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Locale;
import java.util.Objects;

public class HardwareData {
    public String model = Build.MODEL;
    public String brand = Build.BRAND;
    public String product = Build.PRODUCT;
    public String release = Build.VERSION.RELEASE;
    public String sdk_version_code = String.valueOf(Build.VERSION.SDK_INT);
    public String manufacturer_name = Build.MANUFACTURER;
    public String board = Build.BOARD;
    public String serial_number = Build.SERIAL; // "unknown" for apps since Android 8
    public String display = Build.DISPLAY;
    public String id = Build.ID;
    public String bootloader = Build.BOOTLOADER;
    public String finger_print = Build.FINGERPRINT;
    public String host = Build.HOST;
    public String hardware = Build.HARDWARE;
    public String device = Build.DEVICE;
    public String user = Build.USER;
    public String radio_version = Build.RADIO;
    public String tags = Build.TAGS;
    public String time = DateFormat.format("yyyy-MM-dd HH:mm:ss", Build.TIME).toString();
    public String type = Build.TYPE;
    public String base_os = Build.VERSION.SDK_INT >= 23 ? Build.VERSION.BASE_OS : "";
    public String baseband_ver = Objects.toString(Build.getRadioVersion(), "");
    public String cpu_abi = Build.CPU_ABI;
    public String abis = TextUtils.join(",", Build.SUPPORTED_ABIS);
    public String cpu_abi2 = Build.CPU_ABI2;
    public String cpu_type = "";
    public String cpu_min = read("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq");
    public String cpu_max = read("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
    public String cpu_cur = read("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
    public String resolution;
    public String screen_density;
    public String screen_density_dpi;
    public String physical_size;
    public int is_tablet;

    public HardwareData() {
        DisplayMetrics dm = UtilsApp.getApp().getResources().getDisplayMetrics();
        resolution = dm.widthPixels + "x" + dm.heightPixels;
        screen_density = String.valueOf(dm.density);
        screen_density_dpi = String.valueOf(dm.densityDpi);
        physical_size = String.format(Locale.US, "%.1f",
                Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi));
        int size = UtilsApp.getApp().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        is_tablet = size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 1 : 0;
        // "Hardware" (ARM) wins over "model name" (x86).
        for (String line : read("/proc/cpuinfo").split("\n")) {
            int i = line.indexOf(':');
            String key = i < 0 ? "" : line.substring(0, i).trim();
            if (key.equals("Hardware") || key.equals("model name") && cpu_type.isEmpty()) {
                cpu_type = line.substring(i + 1).trim();
            }
        }
    }

    private static String read(String file) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new FileReader(file))) {
            for (String l; (l = r.readLine()) != null; ) {
                sb.append(l).append('\n');
            }
        } catch (Exception e) {
            return "";
        }
        return sb.toString().trim();
    }
}
