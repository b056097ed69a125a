/*
 * Turns on and fully starts the Facebook SDK. It then asks for deferred app link data and, when a
 * target URL arrives, saves it to Paper storage under the key appLinkData with the install prefix
 * removed.
 */
package ai.homework.app.ncert.cbse.maths.science.utility;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;

import io.paperdb.Paper;

public class FacebookUtil {
    public static void init(Context ctx) {
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        // Store the deferred deep link's ad path for later use
        AppLinkData.fetchDeferredAppLinkData(ctx, data -> {
            if (data != null) {
                try {
                    String targetUrl = data.getArgumentBundle().getString("target_url");
                    if (targetUrl != null) {
                        Paper.book().write("appLinkData", targetUrl.replace("homeworkapp://install/ad/", ""));
                    }
                } catch (Exception e) {
                    // Any exception raised while reading the argument bundle is printed and
                    // dropped, so the callback never throws and nothing is written.
                    e.printStackTrace();
                }
            }
        });
    }
}
