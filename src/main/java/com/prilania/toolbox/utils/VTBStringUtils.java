/*
 * Static helpers with no mutable state: byte counts and millisecond durations become display
 * strings, file and directory sizes are measured, an ffmpeg command template is split into an
 * argument array, and a few Android tasks (bitmap scaling, media duration, foreground process
 * lookup, hiding the keyboard, creating a storage directory) are wrapped. The birthday lookup runs
 * month and day through fixed cut-off days to pick a sign name, then searches the list from
 * getConstellationList(Context), which parses an asset JSON file and attaches an icon resource by
 * name. getConstellationList() builds the same twelve names in code, with date ranges that agree
 * with those cut-offs. The only shared value is CMDKEY, which getFFmpegCmd uses as a temporary
 * separator.
 */
package com.prilania.toolbox.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.PathUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ogmhezi.ljhwan.R;
import com.blankj.utilcode.util.ResourceUtils;
import com.viterbi.common.utils.LogHelper;
import com.prilania.toolbox.entitys.ConstellationEntity;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class VTBStringUtils {

    public static void insert(Context context, String workName, String config) {
    }

    /**
     * 转换文件大小
     */
    public static String FormetFileSize(long fileS) {
        // The pattern keeps exactly two decimals and forces no integer digit. Each branch divides
        // by a unit no larger than a positive value, so the printed number is at least 1 and never
        // loses a leading zero. DecimalFormat rounds half-even by default.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Zero is answered early because "#.00" would print it as ".00".
        if (fileS == 0) {
            return "0B";
        }
        // Any negative size also lands here and prints in bytes, so -5 gives "-5.00B".
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            // The unit is chosen before rounding. 1536 bytes gives 1.5, printed "1.50KB", while
            // 1048575 bytes gives 1023.999..., which prints as "1024.00KB".
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 转换文件大小
     */
    public static String formetFileSize(long fileS) {
        // Produces exactly the same strings as FormetFileSize; the worked cases there apply here
        // too.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS == 0) {
            return "0B";
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }


    public static long getFileSize(File f) throws Exception {
        long size = 0;
        // A missing file is created empty as a side effect and reported as 0. For an existing file
        // the size is the stream's available() count right after opening, and the finally block
        // closes the stream even if that call throws.
        if (f.exists()) {
            FileInputStream fis = new FileInputStream(f);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        } else {
            f.createNewFile();
        }
        return size;
    }


    //取得文件夹大小
    private static long getFileSizes(File f) throws Exception {
        long size = 0;
        // Walks the tree depth first: subdirectories recurse and plain files go through
        // getFileSize, so an I/O exception from any nested call propagates to the caller.
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSizes(flist[i]);
            } else {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }


    /**
     * Hours, minutes and the seconds with the milliseconds as three decimals. Exactly 0 returns
     * "00:00:00"; a seconds part of 0 keeps a plain two-digit "00" seconds field.
     */
    public static String millisecondsConvertToHMSS(long milliseconds) {
        if (milliseconds == 0) {
            return "00:00:00";
        }
        // Hours are not wrapped at 24, so 90,000,000 ms gives "25:00:00".
        long second = milliseconds / 1000;
        long hour = second / 3600;
        String strHour = hour < 10 ? "0" + hour : hour + "";
        long minute = second % 3600 / 60;
        String strMinute = minute < 10 ? "0" + minute : minute + "";
        long sec = second % 60;
        String strSecond = "";
        if (sec < 10) {
            // This branch drops the leftover milliseconds, so 60500 ms prints as "00:01:00" and
            // 500 ms as "00:00:00".
            if (sec == 0) {
                strSecond = "0" + sec;
            } else {
                // The seconds field is sec plus the leftover milliseconds as three decimals. For
                // example, 65432 ms gives sec=5 and 0.432, so the result is "00:01:05.432".
                strSecond = "0" + new BigDecimal(milliseconds % 1000).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).add(new BigDecimal(sec)).toString();
            }
        } else {
            // Two-digit seconds need no padding, so 12345 ms gives 12 plus 0.345, printed
            // "00:00:12.345". Dividing a whole number of milliseconds by 1000 at scale 3 is exact,
            // so the rounding mode never changes a digit.
            strSecond = new BigDecimal(milliseconds % 1000).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).add(new BigDecimal(sec)).toString();
        }
        return strHour + ":" + strMinute + ":" + strSecond;
    }

    public static String millisecondsConvertToHMS(long milliseconds) {
        if (milliseconds == 0) {
            return "00:00:00";
        }
        // Leftover milliseconds are truncated, not rounded, so 3,661,999 ms gives "01:01:01".
        long second = milliseconds / 1000;
        long hour = second / 3600;
        String strHour = hour < 10 ? "0" + hour : hour + "";
        long minute = second % 3600 / 60;
        String strMinute = minute < 10 ? "0" + minute : minute + "";
        long sec = second % 60;
        String strSecond = sec < 10 ? "0" + sec : sec + "";
        return strHour + ":" + strMinute + ":" + strSecond;
    }

    public static Bitmap small(Bitmap bitmap, float x, float y) {
        Matrix matrix = new Matrix();
        matrix.postScale(x, y); //长和宽放大缩小的比例
        // The result measures width times x by height times y. Filtering is on, so scaled pixels
        // are smoothed.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    public static boolean isPathExist(String filePath) {
        if ((new File(filePath)).exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取本地视频时长
     *
     * @param videoPath
     */
    public static int getLocalVideoDuration(String videoPath) {
        // Returns the duration MediaPlayer reports in milliseconds, or 0 when the source cannot be
        // set or prepared. The player is released on both paths. prepare() is synchronous and
        // blocks the calling thread while the file is read.
        android.media.MediaPlayer mediaPlayer = new android.media.MediaPlayer();
        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
        } catch (Exception e) {
            // An unprepared player has no duration to read.
            e.printStackTrace();
            mediaPlayer.release();
            return 0;
        }
        int duration = mediaPlayer.getDuration();
        mediaPlayer.release();
        return duration;
    }

    /**
     * Stands in for spaces in getFFmpegCmd. It must not occur in a template or its arguments, or
     * the split would cut them apart there.
     */
    public static final String CMDKEY = "-789-456-";

    public static String formatTime2(long time) {
        // Minutes are padded to two digits and the remainder to five digits of milliseconds.
        long minutes = time / 60000;
        String strMinutes = minutes + "";
        long remainder = time % 60000;
        String strRemainder = remainder + "";
        if (strMinutes.length() < 2) {
            strMinutes = "0" + strMinutes;
        }
        if (strRemainder.length() == 4) {
            strRemainder = "0" + strRemainder;
        } else if (strRemainder.length() == 3) {
            strRemainder = "00" + strRemainder;
        } else if (strRemainder.length() == 2) {
            strRemainder = "000" + strRemainder;
        } else if (strRemainder.length() == 1) {
            strRemainder = "0000" + strRemainder;
        }
        // Taking the first two of the five digits yields whole seconds. For example, 125500 ms
        // gives minutes "02" and remainder "05500", so the result is "02:05". Minutes of 100 or
        // more print at full width.
        String sub = strRemainder.trim().substring(0, 2);
        return (strMinutes + ":" + sub);
    }

    public static String[] getFFmpegCmd(String model, Object... tag) {
        LogHelper.log("------------------", model);
        // Spaces become CMDKEY before formatting, so only spaces written in the template split
        // arguments, and a space inside a substituted value stays in one element. For example, "-i
        // %s -y %s" with "/a b.mp4" and "out.mp4" gives ["-i", "/a b.mp4", "-y", "out.mp4"]. A
        // literal percent sign in a template must be written %%.
        model = model.replaceAll(" ", CMDKEY);
        model = String.format(model, tag);
        LogHelper.log("------------------", "cmd==" + model);
        return model.split(CMDKEY);
    }

    /**
     * 获取当前前台应用包名
     *
     * @param context
     * @return
     */
    public static String getCurrentPkgName(Context context) {
        // processState is read by reflection. If the lookup fails, field stays null, getInt below
        // throws inside its try, and processState stays null, so no process matches.
        Field field = null;
        Integer processState = null;

        try {
            field = ActivityManager.RunningAppProcessInfo.class.
                    getDeclaredField("processState");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes =
                activityManager.getRunningAppProcesses();
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = null;

        for (int i = 0; i < processes.size(); i++) {
            ActivityManager.RunningAppProcessInfo processInfo = processes.get(i);
            // Only processes marked IMPORTANCE_FOREGROUND are checked, and the first whose
            // processState equals 2 ends the loop.
            if (processInfo.importance ==
                    ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                try {
                    processState = field.getInt(processInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 2 is the "top" process state
                if (processState != null && processState == 2) {
                    runningAppProcessInfo = processInfo;
                    break;
                }
            }
        }
        // Null when no process qualifies.
        return runningAppProcessInfo != null ? runningAppProcessInfo.processName : null;
    }

    public static void closeSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The context is cast to Activity, so callers must pass an Activity or get a
        // ClassCastException. Nothing happens when no view has focus, because the window token
        // comes from the focused view.
        if (imm != null && ((Activity) context).getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static String getBaseFilePath(Context context, String dirs) {
            // The path is the external storage root joined with dirs, which may span several
            // levels. mkdirs creates any missing parents, and the path is returned whether or not
            // creation succeeded.
            String mPath = PathUtils.getExternalStoragePath() + File.separator+dirs;
            if (!new File(mPath).exists()){
                new File(mPath).mkdirs();
            }
            return mPath;
    }

    /**
     * 根据月日来判断星座
     *
     * @param month
     * @param day
     */
    public static ConstellationEntity getConstellation(Context mContext, int month, int day) {
        String astro = "";
        // Each month splits at one cut-off day: earlier days belong to the sign that began the
        // previous month, and the rest to the next sign. For example, month 3 day 20 gives the
        // sign listed with 02.19-03.20, and day 21 gives the one listed with 03.21-04.19. Months
        // outside 1 to 12 leave astro empty and lead to null.
        switch (month) {
            case 1:
                if (day < 20) {
                    astro = "摩羯座";
                } else {
                    astro = "水瓶座";
                }
                break;
            case 2:
                if (day < 19) {
                    astro = "水瓶座";
                } else {
                    astro = "双鱼座";
                }
                break;
            case 3:
                if (day < 21) {
                    astro = "双鱼座";
                } else {
                    astro = "白羊座";
                }
                break;
            case 4:
                if (day < 20) {
                    astro = "白羊座";
                } else {
                    astro = "金牛座";
                }
                break;
            case 5:
                if (day < 21) {
                    astro = "金牛座";
                } else {
                    astro = "双子座";
                }
                break;
            case 6:
                if (day < 22) {
                    astro = "双子座";
                } else {
                    astro = "巨蟹座";
                }
                break;
            case 7:
                if (day < 23) {
                    astro = "巨蟹座";
                } else {
                    astro = "狮子座";
                }
                break;
            case 8:
                if (day < 23) {
                    astro = "狮子座";
                } else {
                    astro = "处女座";
                }
                break;
            case 9:
                if (day < 23) {
                    astro = "处女座";
                } else {
                    astro = "天秤座";
                }
                break;
            case 10:
                if (day < 24) {
                    astro = "天秤座";
                } else {
                    astro = "天蝎座";
                }
                break;
            case 11:
                if (day < 23) {
                    astro = "天蝎座";
                } else {
                    astro = "射手座";
                }
                break;
            case 12:
                if (day < 22) {
                    astro = "射手座";
                } else {
                    astro = "摩羯座";
                }
                break;
        }
        if (!TextUtils.isEmpty(astro)) {
            // The list is re-read from the asset on every call, and the returned entity carries
            // the icon set there. Null is also returned when no entry has the computed name.
            List<ConstellationEntity> constellationLists = VTBStringUtils.getConstellationList(mContext);
            for (ConstellationEntity entity : constellationLists
            ) {
                if (TextUtils.equals(astro, entity.getName())) {
                    return entity;
                }
            }
        }
        return null;
    }

    public static List<ConstellationEntity> getConstellationList(Context mContext) {
        // The asset must hold a JSON array of ConstellationEntity objects. Gson uses a TypeToken
        // so that the generic element type survives erasure.
        String json = ResourceUtils.readAssets2String("constellation_data.json");
        List<ConstellationEntity> sourceList = new Gson().fromJson(json,
                new TypeToken<List<ConstellationEntity>>() {
                }.getType());
        // Icons are attached by matching the name against twelve fixed strings. An entry with any
        // other name keeps whatever iconRes the parse produced.
        for (ConstellationEntity entity : sourceList) {
            if (TextUtils.equals("白羊座", entity.getName())) {
                entity.setIconRes(R.mipmap.ic_sy_by);
            } else if (TextUtils.equals("金牛座", entity.getName())) {
                entity.setIconRes(R.mipmap.ic_sy_jn);
            } else if (TextUtils.equals("双子座", entity.getName())) {
                entity.setIconRes(R.mipmap.ic_sy_sz);
            } else if (TextUtils.equals("巨蟹座", entity.getName())) {
                entity.setIconRes(R.mipmap.ic_sy_jx);
            } else if (TextUtils.equals("狮子座", entity.getName())) {
                entity.setIconRes(R.mipmap.ic_sy_shizi);
            } else if (TextUtils.equals("处女座", entity.getName())) {
                entity.setIconRes(R.mipmap.ic_sy_cn);
            } else if (TextUtils.equals("天秤座", entity.getName())) {
                entity.setIconRes(R.mipmap.ic_sy_tc);
            } else if (TextUtils.equals("天蝎座", entity.getName())) {
                entity.setIconRes(R.mipmap.ic_sy_tx);
            } else if (TextUtils.equals("射手座", entity.getName())) {
                entity.setIconRes(R.mipmap.ic_sy_ss);
            } else if (TextUtils.equals("摩羯座", entity.getName())) {
                entity.setIconRes(R.mipmap.ic_sy_mj);
            } else if (TextUtils.equals("水瓶座", entity.getName())) {
                entity.setIconRes(R.mipmap.ic_sy_sp);
            } else if (TextUtils.equals("双鱼座", entity.getName())) {
                entity.setIconRes(R.mipmap.ic_sy_sy);
            }
        }
        return sourceList;

    }

    public static List<ConstellationEntity> getConstellationList() {
        // Builds the twelve entries in code rather than from the asset, starting with the sign
        // that begins 03.21. The MM.DD ranges match the cut-off days in getConstellation, and each
        // call returns a new list.
        List<ConstellationEntity> mList = new ArrayList<>();
        mList.add(new ConstellationEntity("白羊座", "03.21-04.19", R.mipmap.ic_sy_by));
        mList.add(new ConstellationEntity("金牛座", "04.20-05.20", R.mipmap.ic_sy_jn));
        mList.add(new ConstellationEntity("双子座", "05.21-06.21", R.mipmap.ic_sy_sz));
        mList.add(new ConstellationEntity("巨蟹座", "06.22-07.22", R.mipmap.ic_sy_jx));
        mList.add(new ConstellationEntity("狮子座", "07.23-08.22", R.mipmap.ic_sy_shizi));
        mList.add(new ConstellationEntity("处女座", "08.23-09.22", R.mipmap.ic_sy_cn));
        mList.add(new ConstellationEntity("天秤座", "09.23-10.23", R.mipmap.ic_sy_tc));
        mList.add(new ConstellationEntity("天蝎座", "10.24-11.22", R.mipmap.ic_sy_tx));
        mList.add(new ConstellationEntity("射手座", "11.23-12.21", R.mipmap.ic_sy_ss));
        mList.add(new ConstellationEntity("摩羯座", "12.22-01.19", R.mipmap.ic_sy_mj));
        mList.add(new ConstellationEntity("水瓶座", "01.20-02.18", R.mipmap.ic_sy_sp));
        mList.add(new ConstellationEntity("双鱼座", "02.19-03.20", R.mipmap.ic_sy_sy));
        return mList;
    }


}
