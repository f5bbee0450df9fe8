package com.jess.arms.utils;

import android.Manifest;

import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * Stand-in for the MVP framework's permission helpers: ask through RxPermissions, go on only when
 * everything is granted, otherwise tell the view.
 */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();
    }

    /**
     * Camera, for the QR code scanner.
     */
    public static void launchCamera(RequestPermission requestPermission, RxPermissions rxPermissions, IView view) {
        request(requestPermission, rxPermissions, view, Manifest.permission.CAMERA);
    }

    /**
     * Phone calls.
     */
    public static void callPhone(RequestPermission requestPermission, RxPermissions rxPermissions, IView view) {
        request(requestPermission, rxPermissions, view, Manifest.permission.CALL_PHONE);
    }

    /**
     * Bluetooth connections. A refusal is not shown.
     */
    public static void accessBluetooth(RequestPermission requestPermission, RxPermissions rxPermissions) {
        request(requestPermission, rxPermissions, null, Manifest.permission.BLUETOOTH);
    }

    private static void request(final RequestPermission requestPermission, RxPermissions rxPermissions,
                                final IView view, String... permissions) {
        rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    requestPermission.onRequestPermissionSuccess();
                } else if (view != null) {
                    view.showMessage("未获得所需权限");
                }
            }
        });
    }
}
