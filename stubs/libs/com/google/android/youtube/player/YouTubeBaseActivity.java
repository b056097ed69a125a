// Stands in for the YouTube Android Player API's YouTubeBaseActivity (not served by any registry): the plain activity
// that hosts YouTubePlayerViews.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
