// Stand-in for com.qingmei2:rximagepicker, written from the app's calls: takes a photo or picks one
// from the gallery through the platform's intents, started from a headless fragment, and emits the
// image's Uri; it completes without a value when the user cancels.
package com.qingmei2.rximagepicker.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.qingmei2.rximagepicker.entity.Result;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class BasicImagePicker {
    private static final String TAG = "com.qingmei2.rximagepicker.ui.BasicImagePicker";

    /** The photo is written to a new MediaStore entry, removed again if the user cancels. */
    public Observable<Result> openCamera(Context context) {
        return Observable.create(emitter -> {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri output = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (output != null) intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            start(context, intent, emitter, (resultCode, data) -> {
                Uri uri = output != null ? output : data != null ? data.getData() : null;
                if (resultCode != Activity.RESULT_OK && output != null) context.getContentResolver().delete(output, null, null);
                return resultCode == Activity.RESULT_OK ? uri : null;
            });
        });
    }

    public Observable<Result> openGallery(Context context) {
        return Observable.create(emitter -> {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            start(context, intent, emitter,
                    (resultCode, data) -> resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
        });
    }

    private static void start(Context context, Intent intent, ObservableEmitter<Result> emitter, UriOf uriOf) {
        if (!(context instanceof FragmentActivity)) {
            emitter.onError(new IllegalArgumentException("the image picker needs a FragmentActivity"));
            return;
        }
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        PickFragment fragment = (PickFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PickFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.onResult = (resultCode, data) -> {
            Uri uri = uriOf.get(resultCode, data);
            if (emitter.isDisposed()) return;
            if (uri != null) emitter.onNext(new Result(uri));
            emitter.onComplete();
        };
        fragment.startActivityForResult(intent, PickFragment.REQUEST_CODE);
    }

    interface UriOf {
        Uri get(int resultCode, Intent data);
    }

    interface ResultListener {
        void onResult(int resultCode, Intent data);
    }

    public static class PickFragment extends Fragment {
        static final int REQUEST_CODE = 43;
        ResultListener onResult;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE || onResult == null) return;
            ResultListener listener = onResult;
            onResult = null;
            listener.onResult(resultCode, data);
        }
    }
}
