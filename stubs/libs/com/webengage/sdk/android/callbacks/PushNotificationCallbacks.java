// Stands in for the WebEngage SDK's PushNotificationCallbacks: what the app hears about a push the SDK renders.
package com.webengage.sdk.android.callbacks;

import android.content.Context;
import com.webengage.sdk.android.actions.render.PushNotificationData;

public interface PushNotificationCallbacks {
  /** Returns the data to show, changed or as received. */
  PushNotificationData onPushNotificationReceived(Context context, PushNotificationData data);

  void onPushNotificationShown(Context context, PushNotificationData data);

  boolean onPushNotificationClicked(Context context, PushNotificationData data);

  boolean onPushNotificationActionClicked(Context context, PushNotificationData data, String callToActionId);

  void onPushNotificationDismissed(Context context, PushNotificationData data);
}
