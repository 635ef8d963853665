// Stand-in for the CMB secure-keyboard SDK (cmb.pb.util, not served): no secure keyboard here, so it handles no url call.
package cmb.pb.util;

import android.app.Activity;
import android.webkit.WebView;

public class CMBKeyboardFunc {

    public CMBKeyboardFunc(Activity activity) {
    }

    /** True when the url was a call to the secure keyboard and was handled. */
    public boolean HandleUrlCall(WebView view, String url) {
        return false;
    }
}
