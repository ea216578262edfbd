/*
 * Requests READ_PHONE_STATE on behalf of a caller and reports back through a static
 * RequestListener. requestPermission stores the listener and starts this activity; onCreate then
 * asks only for the permissions still missing, unless a request was recorded within the last day.
 * Both ways of finishing, onRequestPermissionsResult and the direct onActivityResult call, notify
 * the listener if it is set and then finish.
 */
package com.cf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.cf.utils.Seference;

import java.util.ArrayList;

public class PermissionActivity extends Activity {
    private final static String KEY_PERMISSION[] = {"android.permission.READ_PHONE_STATE"};
    private static final int VALUE_INPUT_PERMISSION = 1;
    private static final String KEY_INPUT_OPERATION = "KEY_INPUT_OPERATION";
    /**
     * Static so it carries over from the caller into the new activity instance; a second
     * requestPermission call replaces the first listener.
     */
    private static RequestListener sRequestListener;
    private Seference seference;

    /**
     * 申请读取手机状态权限
     *
     * @param requestListener 回调监听（无论用户是否允许获取权限 都会回调）
     */
    public static void requestPermission(Context context, RequestListener requestListener) throws Exception {
        sRequestListener = requestListener;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(KEY_INPUT_OPERATION, VALUE_INPUT_PERMISSION);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as
        // the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        seference = new Seference(this);
        int oper = getIntent().getIntExtra(KEY_INPUT_OPERATION, 0);
        if (oper == VALUE_INPUT_PERMISSION) {
            // Zero means no request was recorded. Example: a value 10 hours old fails the one-day
            // test, so no system dialog appears and the listener is called at once.
            long requestMillis = seference.getPreferenceData("account_file_name", "had_request_permission", 0L);
            if (sRequestListener != null) {
                ArrayList<String> list = checkPermission(this, KEY_PERMISSION);
                // 24 小时内已申请过则不再申请
                if (requestMillis == 0 || System.currentTimeMillis() - requestMillis >= DateUtils.DAY_IN_MILLIS) {
                    if (!list.isEmpty()) {
                        requestPermissions(list.toArray(new String[list.size()]), VALUE_INPUT_PERMISSION);
                    } else {
                        // Nothing is missing, so the system dialog is skipped and onActivityResult
                        // is called directly to reuse its callback-and-finish path; its arguments
                        // are not read.
                        onActivityResult(0, 0, new Intent());
                    }
                } else {
                    onActivityResult(0, 0, new Intent());
                }
            } else {
                // With no listener there is nobody to notify, so the activity closes at once.
                finish();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs after the system dialog closes, whether the user granted or denied; the listener only
     * learns that the request finished, not its outcome.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (String ss : permissions) {
            Log.v("permissions", ss);
        }
        checkPermission(this, permissions);
        noRequest();

        if (sRequestListener != null) {
            sRequestListener.onRequestCallback();
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (sRequestListener != null) {
            sRequestListener.onRequestCallback();
        }
        finish();
    }

    private boolean goSetting(Context context) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Back is consumed so the user cannot leave before the listener is called.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clearing the static listener here drops the caller's reference and keeps a later instance
     * from calling a listener meant for an earlier request.
     */
    @Override
    public void finish() {
        sRequestListener = null;
        super.finish();
    }

    /**
     * Returns the permissions not yet granted, in input order; an empty array gives an empty list.
     */
    private ArrayList<String> checkPermission(Activity activity, String permissions[]) {
        ArrayList<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (PackageManager.PERMISSION_GRANTED != activity.checkSelfPermission(permission)) {
                list.add(permission);
            }
        }
        return list;
    }

    /**
     * 手机状态权限和存储权限都不需要显示申请理由时返回 true
     */
    private boolean noRequest() {
        boolean nophone = shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE");
        Log.v("permission", "no phone " + nophone);
        boolean noStorage = shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
        Log.v("permission", "no storage " + noStorage);
        return !nophone && !noStorage;
    }

    public interface RequestListener {
        void onRequestCallback();
    }
}
