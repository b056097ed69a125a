/*
 * Gson TypeToken for an order-preserving String-to-String LinkedHashMap.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.events

import com.google.gson.reflect.TypeToken

import java.util.LinkedHashMap

class FireDeferredEventsType : TypeToken<LinkedHashMap<String, String>>()
