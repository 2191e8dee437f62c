package com.prilania.cysdk.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.VideoView;

import com.prilania.cysdk.collection.SdkConfig;
import com.prilania.cysdk.collection.WebViewHelper;
import com.prilania.cysdk.utils.Log2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewUtils {

    /**
     * One Matcher is shared by all callers; matchUrl uses a new Matcher from its pattern.
     */
    public static final Matcher IDENTIFIER_PATTERN = Pattern.compile("#[\\+\\.a-zA-Z0-9_-]+").matcher("");

    /**
     * path must be non-empty. A "*" prefix matches url suffixes only when fuzzyMatch is on. With a
     * "/" prefix and fuzzyMatch, url with every "#token" removed must equal path, e.g.
     * "/a#btn_1/b" becomes "/a/b". Without fuzzyMatch it must match exactly. Any other prefix
     * never matches.
     */
    public static boolean matchUrl(String path, String url) {
        if (path.charAt(0) == '*') {
            if (!SdkConfig.fuzzyMatch) {
                return false;
            }
            return url.endsWith(path.substring(1));
        } else if (path.charAt(0) == '/') {
            if (SdkConfig.fuzzyMatch) {
                try {
                    String pathWithoutIdentifier = IDENTIFIER_PATTERN.pattern().matcher(url).replaceAll("");
                    return path.equals(pathWithoutIdentifier);
                } catch (Exception e) {
                    if (SdkConfig.debug) {
                        e.printStackTrace();
                    }
                    return false;
                }
            } else {
                return path.equals(url);
            }

        } else {
            return false;
        }
    }

    /**
     * 返回屏幕方向 只能用 activity 来获取
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static int getRotationValue(Activity activity) {
        // Returns ActivityInfo screen orientation values: 0 landscape, 1 portrait, 8 reverse
        // landscape, 9 reverse portrait.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int screenOrientation = 0;

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // True for a device whose natural orientation is portrait. Example: ROTATION_90 with a
        // 1920x1080 display gives 0. Otherwise the natural orientation is landscape and the
        // mapping shifts by a quarter turn.
        if(((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width) ||
                ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height)) {
            switch(rotation) {
                case Surface.ROTATION_0:
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    screenOrientation =ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
        } else {
            switch(rotation) {
                case Surface.ROTATION_0:
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
        }
        return screenOrientation;
    }


    /**
     * 获取view在当前界面的显示矩形。
     */
    public static void getVisibleRect(View view, Rect rect, boolean globalVisibleRect, int[] coordinateResultHolder) {
        // The global rect is clipped to what is visible. The other branch gives full view bounds
        // at its screen position, unclipped.
        if (globalVisibleRect) {
            view.getGlobalVisibleRect(rect);
        } else {
            // The holder is reused only if it has exactly two slots. Otherwise a new array is used
            // and the caller's array stays unchanged.
            if (coordinateResultHolder == null || coordinateResultHolder.length != 2) {
                coordinateResultHolder = new int[2];
            }
            view.getLocationOnScreen(coordinateResultHolder);

            rect.set(0, 0, view.getWidth(), view.getHeight());
            rect.offset(coordinateResultHolder[0], coordinateResultHolder[1]);
        }
    }

    /**
     * 返回 View 对应的 viewType 编号
     */
    public static String getViewType(View view) {
        // Order matters. Switch, CheckBox and RadioButton are Buttons, and Button and EditText are
        // TextViews, so subclasses are tested first. Unmatched views give "12". Codes follow
        // getViewTypeName.
        if (view instanceof Switch) {
            return "13";
        } else if (view instanceof CheckBox) {
            return "9";
        } else if (view instanceof RadioButton) {
            return "8";
        } else if (view instanceof Button) {
            return "1";
        } else if (view instanceof EditText) {
            return "4";
        } else if (view instanceof ImageView) {
            return "3";
        } else if (view instanceof SeekBar) {
            return "10";
        } else if (view instanceof VideoView) {
            return "16";
        } else if (view instanceof Spinner) {
            return "15";
        } else if (view instanceof ScrollView) {
            return "11";
        } else if (view instanceof TextView) {
            return "2";
        }
        return "12";
    }


    public static void getVisibleRect(View view, Rect rect, boolean globalVisibleRect) {
        getVisibleRect(view, rect, globalVisibleRect, null);
    }

    /**
     * Throws RuntimeException if the app's own package cannot be found.
     */
    public static Bundle getAppMetaData(Context context) {
        String packageName = context.getPackageName();
        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            if (null == metaData) {
                metaData = new Bundle(); // never return a null Bundle
            }
            return metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Can't configure CYIO whit package name " + packageName, e);
        }
    }

    public static int dpToPx(Context ctx, float dp) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        // Rounds to nearest. 3dp at density 1.5 gives (int)(4.5 + 0.5) = 5.
        return (int)(dp * scale + 0.5f);
    }

    /**
     * 判断一个 View 是否可以被点击
     * <li>addOnItemClickListener方法的ListView</li>
     */
    public static synchronized boolean isClickableView(View view) {
        if (view == null) {
            return false;
        }
        if (view.isClickable())  {
            return true;
        }

        ViewParent parent = view.getParent();
        // A non-clickable view still counts when its direct parent is a clickable AbsListView.
        if (parent != null && parent instanceof AbsListView) {
            return ((AbsListView)parent).isClickable();
        }
        return false;

    }

    /**
     * 执行js中的方法
     */
    public static void callJs(View view,String name,Object... arguments) {
        // Builds "javascript:name(args)". Strings are quoted and escaped, other values use
        // toString and null prints "null". Example: callJs(v, "f", "a'b", 2) loads
        // javascript:f('a\'b',2).
        StringBuilder buffer = new StringBuilder();
        buffer.append("javascript:");
        buffer.append(name);
        buffer.append("(");
        String separator = "";
        for (Object arg:arguments) {
            buffer.append(separator);
            separator = ",";
            boolean isString = arg instanceof String;
            if (isString) {
                buffer.append("'");
                // 转义字符串参数, 防止破坏js字符串字面量
                arg = ((String) arg).replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
            }
            buffer.append(arg);
            if (isString) {
                buffer.append("'");
            }
        }
        buffer.append(");");
        try {
            // Other views go to WebViewHelper.handleView. Failures are only logged.
            if (view instanceof WebView) {
                WebView webView = (WebView) view;
                Log2.d("", "======================================调用js的方法： " + buffer.toString());
                webView.loadUrl(buffer.toString());
            } else {
                WebViewHelper.handleView(view);
            }
        } catch (Exception e) {
            Log2.e("WebView", "call javascript failed " + e);
        }
    }

    /**
     * 返回md5 前缀_明文md5码
     */
    public static String md5WithPrefix(String prefix,String str) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        // The 16-byte digest becomes 32 lowercase hex chars, giving prefix + "_" + 32 hex.
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            if ((b & 0xFF) < 0x10) {
                // Integer.toHexString 不够2位的前面加0
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return prefix+"_"+hex.toString();
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void writeFile(byte[] content, String fileName) {
        // fileName must include a directory, since the parent is dereferenced. Nothing is written
        // if the directory cannot be created, and write errors are dropped.
        File file = new File(fileName);
        File dir = file.getParentFile();
        if (dir.isDirectory() || dir.mkdirs()) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                fos.write(content);
            } catch (IOException e) {
            } finally {
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Set only when the stream was opened.
                    file.setReadable(true);
                }
            }
        }
    }

    /**
     * viewType 的名称
     */
    public static String getViewTypeName(int type) {
        String viewType;
        // getViewType never returns 5, 6, 7, 14, 17 or 18. Unknown codes fall back to 其他元素.
        switch (type) {
            case 1:
                viewType = "按钮";
                break;
            case 2:
                viewType = "文字";
                break;
            case 3:
                viewType = "图片";
                break;
            case 4:
                viewType = "输入框";
                break;
            case 5:
                viewType = "搜索框";
                break;
            case 6:
                viewType = "表格中的行";
                break;
            case 7:
                viewType = "表格中的列";
                break;
            case 8:
                viewType = "单选按钮";
                break;
            case 9:
                viewType = "复选框";
                break;
            case 10:
                viewType = "选择条";
                break;
            case 11:
                viewType = "滚动视图";
                break;
            case 12:
                viewType = "自定义";
                break;
            case 13:
                viewType = "开关按钮";
                break;
            case 14:
                viewType = "其他元素";
                break;
            case 15:
                viewType = "列表选择框";
                break;
            case 16:
                viewType = "视频";
                break;
            case 17:
                viewType = "音频";
                break;
            case 18:
                viewType = "画布";
                break;


            default:
                viewType = "其他元素";
                break;
        }
        return viewType;
    }

}
