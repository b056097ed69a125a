/*
 * Names the method channel, the method calls and the route paths that native code uses to talk to
 * the Flutter side.
 */
package ai.homework.app.ncert.cbse.maths.science.utility

class FlutterUtils {
    companion object {
        /**
         * A MethodChannel only links up when the Dart side registers the exact same name.
         */
        const val FLUTTER_METHOD_CHANNEL_NAME = "ai.homework.app.ncert.cbse.maths.science.flutterMethodChannel"
        /**
         * Method names sent with invokeMethodChannel, which the Dart handler must match exactly.
         */
        const val FLUTTER_METHOD_SAVE_AUTH = "saveAuthData"
        const val FLUTTER_METHOD_RUN_APP = "runApp"
        const val FLUTTER_METHOD_OPEN_ROUTE = "openRoute"
        const val FLUTTER_METHOD_BACK_PRESS = "backPress"
        const val FLUTTER_METHOD_SAVE_AUTH_AND_ROUTE = "saveAuthDataAndNavigate"

        /**
         * Route paths; daily practice sits under the interactive path.
         */
        const val ROUTE_HOME = "/home"
        const val ROUTE_HOMEWORK = "/homework"
        const val ROUTE_PROFILE = "/profiles"
        const val ROUTE_INTERACTIVE = "/interactive_gameplay"
        const val ROUTE_DAILY_PRACTICE = "/interactive_gameplay/daily-practice"
        const val ROUTE_WORKSHEET_PREVIEW = "/worksheet_preview"
    }
}
