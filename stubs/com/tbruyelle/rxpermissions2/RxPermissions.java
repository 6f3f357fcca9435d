// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (not served): asks Android's permission API through a headless
// fragment, attached when the stand-in is made (on the caller's main thread); a request subscribed on any thread asks
// from the main thread.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Context context;
    private final PermissionsFragment fragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.context = activity;
        this.fragment = permissionsFragment(activity.getSupportFragmentManager());
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.context = fragment.getActivity();
        this.fragment = permissionsFragment(fragment.getChildFragmentManager());
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when the permission is revoked by policy, so the app cannot ask for it. */
    public boolean isRevoked(String permission) {
        // Unlike RxPermissions, which answers false below Android 6.0 without asking the package
        // manager, this stub calls isPermissionRevokedByPolicy on every Android version.
        return context.getPackageManager().isPermissionRevokedByPolicy(permission, context.getPackageName());
    }

    /** Emits true once when every permission is granted (asking for the missing ones), false otherwise. */
    public Observable<Boolean> request(final String... permissions) {
        // An empty permission list emits true here, whereas RxPermissions throws
        // IllegalArgumentException for a request with no permissions.
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            return fragment.request(missing.toArray(new String[0]));
        });
    }

    private static PermissionsFragment permissionsFragment(FragmentManager fragmentManager) {
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public static class PermissionsFragment extends Fragment {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final List<ObservableEmitter<Boolean>> pending = new ArrayList<>();

        public PermissionsFragment() {
            setRetainInstance(true);
        }

        /** Asks from the main thread, whichever thread subscribes; the answer comes in onRequestPermissionsResult. */
        Observable<Boolean> request(String[] permissions) {
            return Observable.create(emitter -> {
                Runnable ask = () -> {
                    pending.add(emitter);
                    requestPermissions(permissions, REQUEST_CODE);
                };
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    ask.run();
                } else {
                    main.post(ask);
                }
            });
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            List<ObservableEmitter<Boolean>> emitters = new ArrayList<>(pending);
            pending.clear();
            for (ObservableEmitter<Boolean> emitter : emitters) {
                emitter.onNext(granted);
                emitter.onComplete();
            }
        }
    }
}
