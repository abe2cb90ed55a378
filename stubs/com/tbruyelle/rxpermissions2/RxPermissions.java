// Stand-in for com.tbruyelle:rxpermissions2 (RxPermissions), written from the app's calls:
// permissions already granted are emitted at once; the others are asked of the platform through a
// headless fragment and emitted when the answer comes back.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "com.tbruyelle.rxpermissions2.RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** One Permission per name, in the order the answers arrive. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            RequestFragment fragment = fragment();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                    answers.add(Observable.just(new Permission(name, true, false)));
                    continue;
                }
                PublishSubject<Permission> pending = fragment.pending.get(name);
                if (pending == null) {
                    pending = PublishSubject.create();
                    fragment.pending.put(name, pending);
                    toAsk.add(name);
                }
                answers.add(pending);
            }
            if (!toAsk.isEmpty()) fragment.requestPermissions(toAsk.toArray(new String[0]), RequestFragment.REQUEST_CODE);
            // Answers are merged, so names already granted come first and the rest follow as the
            // platform answers. The library's requestEach concatenates them instead, so it emits
            // one Permission per name in the order the names were given.
            return Observable.merge(answers);
        });
    }

    private RequestFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    public static class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        final Map<String, PublishSubject<Permission>> pending = new HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            if (permissions.length == 0) { // the request was interrupted: all pending count as denied
                for (Map.Entry<String, PublishSubject<Permission>> e : new HashMap<>(pending).entrySet()) answer(e.getKey(), false);
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                answer(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
        }

        private void answer(String name, boolean granted) {
            PublishSubject<Permission> subject = pending.remove(name);
            if (subject == null) return;
            subject.onNext(new Permission(name, granted, !granted && shouldShowRequestPermissionRationale(name)));
            subject.onComplete();
        }
    }
}
