// Plain stand-in of the cloud OCR service (Baidu OCR): the app's wrapper of that service is not in the tree,
// and the cloud is not rebuilt here. The access token is never granted (no service: false), and a
// recognition answers an empty text, which the callers append as nothing and then close their progress
// dialog. Both callbacks run on the main thread, as the callers touch views in them.
package app.ocr.image;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class OcrHelper {

    public interface AccessTokenCallback {
        void onResult(boolean success);
    }

    public interface OcrTextCallback {
        void onResult(String result);
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static boolean hasToken = false;

    public static void initAccessToken(Context context, final AccessTokenCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(hasToken);
            }
        });
    }

    public static void initAccessToken2(Context context, AccessTokenCallback callback) {
        initAccessToken(context, callback);
    }

    public static void recognizeText(Context context, String imagePath, String languageType, final OcrTextCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult("");
            }
        });
    }
}
