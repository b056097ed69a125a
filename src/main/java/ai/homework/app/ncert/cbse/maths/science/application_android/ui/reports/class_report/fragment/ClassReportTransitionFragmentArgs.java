/*
 * Holds the five string arguments for the class report transition screen (from, to, homework_type,
 * classroom_id and format) in one untyped HashMap. fromBundle reads them from a navigation Bundle,
 * filling "None" for absent keys and throwing for keys present but null. toBundle writes them back
 * with the same fallback. The Builder collects values through setters that reject null, and build
 * copies its map into a new instance. Getters, equals, hashCode and toString all read through the
 * same string keys, so renaming a key means changing every method that uses it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ClassReportTransitionFragmentArgs implements NavArgs {
    /**
     * Maps each argument key to a String value; fromBundle always puts all five keys, while a
     * Builder-built instance holds only the keys whose setters ran.
     */
    private final HashMap arguments = new HashMap();

    private ClassReportTransitionFragmentArgs() {
    }

    /**
     * Copies the Builder's map so that calling its setters after build leaves this instance
     * unchanged.
     */
    private ClassReportTransitionFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ClassReportTransitionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ClassReportTransitionFragmentArgs __result = new ClassReportTransitionFragmentArgs();
        // Sets the class loader before any key is read so values unparcelled from the bundle
        // resolve classes through this app's loader; the caller's bundle is changed by this.
        bundle.setClassLoader(ClassReportTransitionFragmentArgs.class.getClassLoader());
        // For each key, an absent key gives "None", a String is stored, and a null (getString also
        // gives null for a non-String value) throws IllegalArgumentException. For example, a
        // bundle with only classroom_id="7B" produces classroom_id "7B" and "None" for the other
        // four.
        if (bundle.containsKey("from")) {
            String from;
            from = bundle.getString("from");
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("from", from);
            }
        } else {
            // The fallback is the text "None", not null, so a reader of an unset argument gets a
            // real string and must compare against it.
            __result.arguments.put("from",  "None");
        }
        if (bundle.containsKey("to")) {
            String to;
            to = bundle.getString("to");
            if (to == null) {
                throw new IllegalArgumentException("Argument \"to\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("to", to);
            }
        } else {
            __result.arguments.put("to",  "None");
        }
        if (bundle.containsKey("homework_type")) {
            String homeworkType;
            homeworkType = bundle.getString("homework_type");
            if (homeworkType == null) {
                throw new IllegalArgumentException("Argument \"homework_type\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("homework_type", homeworkType);
            }
        } else {
            __result.arguments.put("homework_type",  "None");
        }
        // The key is "classroom_id" with an underscore while the accessors are getClassroomId and
        // setClassroomId, the same pattern as "homework_type".
        if (bundle.containsKey("classroom_id")) {
            String classroomId;
            classroomId = bundle.getString("classroom_id");
            if (classroomId == null) {
                throw new IllegalArgumentException("Argument \"classroom_id\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("classroom_id", classroomId);
            }
        } else {
            __result.arguments.put("classroom_id",  "None");
        }
        if (bundle.containsKey("format")) {
            String format;
            format = bundle.getString("format");
            if (format == null) {
                throw new IllegalArgumentException("Argument \"format\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("format", format);
            }
        } else {
            __result.arguments.put("format",  "None");
        }
        // Every key is set to a non-null String by this point, so the @Nullable getters of an
        // instance from fromBundle never return null.
        return __result;
    }

    /**
     * Returns null only when the key is absent, which can happen only for an instance built
     * without the matching setter; the cast is sound because the map holds only Strings.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getFrom() {
        return (String) arguments.get("from");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTo() {
        return (String) arguments.get("to");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getHomeworkType() {
        return (String) arguments.get("homework_type");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getClassroomId() {
        return (String) arguments.get("classroom_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFormat() {
        return (String) arguments.get("format");
    }

    /**
     * Writes all five keys into a new Bundle, using "None" for any key never set, so fromBundle of
     * the result always succeeds and fills every key.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // A present key never maps to null, because fromBundle and every setter refuse null, so
        // putString always writes a real string here.
        if (arguments.containsKey("from")) {
            String from = (String) arguments.get("from");
            __result.putString("from", from);
        } else {
            __result.putString("from", "None");
        }
        if (arguments.containsKey("to")) {
            String to = (String) arguments.get("to");
            __result.putString("to", to);
        } else {
            __result.putString("to", "None");
        }
        if (arguments.containsKey("homework_type")) {
            String homeworkType = (String) arguments.get("homework_type");
            __result.putString("homework_type", homeworkType);
        } else {
            __result.putString("homework_type", "None");
        }
        if (arguments.containsKey("classroom_id")) {
            String classroomId = (String) arguments.get("classroom_id");
            __result.putString("classroom_id", classroomId);
        } else {
            __result.putString("classroom_id", "None");
        }
        if (arguments.containsKey("format")) {
            String format = (String) arguments.get("format");
            __result.putString("format", format);
        } else {
            __result.putString("format", "None");
        }
        return __result;
    }

    /**
     * Requires the same key presence before comparing values. So an instance from an empty Builder
     * differs from fromBundle of an empty Bundle: one lacks "from" while the other maps it to
     * "None", although their toBundle output is identical.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // getClass equality means a subclass instance never equals an instance of this class.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ClassReportTransitionFragmentArgs that = (ClassReportTransitionFragmentArgs) object;
        if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
            return false;
        }
        if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
            return false;
        }
        if (arguments.containsKey("to") != that.arguments.containsKey("to")) {
            return false;
        }
        if (getTo() != null ? !getTo().equals(that.getTo()) : that.getTo() != null) {
            return false;
        }
        if (arguments.containsKey("homework_type") != that.arguments.containsKey("homework_type")) {
            return false;
        }
        if (getHomeworkType() != null ? !getHomeworkType().equals(that.getHomeworkType()) : that.getHomeworkType() != null) {
            return false;
        }
        if (arguments.containsKey("classroom_id") != that.arguments.containsKey("classroom_id")) {
            return false;
        }
        if (getClassroomId() != null ? !getClassroomId().equals(that.getClassroomId()) : that.getClassroomId() != null) {
            return false;
        }
        if (arguments.containsKey("format") != that.arguments.containsKey("format")) {
            return false;
        }
        if (getFormat() != null ? !getFormat().equals(that.getFormat()) : that.getFormat() != null) {
            return false;
        }
        return true;
    }

    /**
     * Combines the five values with the multiply-by-31 scheme, using 0 for null and ignoring key
     * presence, so any two equal instances hash alike. With no keys set the result is 31 to the
     * fifth power, 28629151.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
        result = 31 * result + (getTo() != null ? getTo().hashCode() : 0);
        result = 31 * result + (getHomeworkType() != null ? getHomeworkType().hashCode() : 0);
        result = 31 * result + (getClassroomId() != null ? getClassroomId().hashCode() : 0);
        result = 31 * result + (getFormat() != null ? getFormat().hashCode() : 0);
        return result;
    }

    /**
     * Missing keys print as null, and the labels use camel case (homeworkType, classroomId) rather
     * than the map keys.
     */
    @Override
    public String toString() {
        return "ClassReportTransitionFragmentArgs{"
                + "from=" + getFrom()
                + ", to=" + getTo()
                + ", homeworkType=" + getHomeworkType()
                + ", classroomId=" + getClassroomId()
                + ", format=" + getFormat()
                + "}";
    }

    /**
     * Accumulates arguments in its own map; each build call makes a separate instance from
     * whatever the map holds at that moment.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts empty, so build() with no setters yields getters that return null instead of
         * "None".
         */
        public Builder() {
        }

        /**
         * Copies every entry of the original so a caller can override some arguments and keep the
         * rest.
         */
        public Builder(ClassReportTransitionFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public ClassReportTransitionFragmentArgs build() {
            ClassReportTransitionFragmentArgs result = new ClassReportTransitionFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setFrom(@NonNull String from) {
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("from", from);
            return this;
        }

        @NonNull
        public Builder setTo(@NonNull String to) {
            if (to == null) {
                throw new IllegalArgumentException("Argument \"to\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("to", to);
            return this;
        }

        @NonNull
        public Builder setHomeworkType(@NonNull String homeworkType) {
            if (homeworkType == null) {
                throw new IllegalArgumentException("Argument \"homework_type\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("homework_type", homeworkType);
            return this;
        }

        /**
         * Same null check and overwrite rule as the other setters, under the underscore key
         * "classroom_id".
         */
        @NonNull
        public Builder setClassroomId(@NonNull String classroomId) {
            if (classroomId == null) {
                throw new IllegalArgumentException("Argument \"classroom_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("classroom_id", classroomId);
            return this;
        }

        @NonNull
        public Builder setFormat(@NonNull String format) {
            if (format == null) {
                throw new IllegalArgumentException("Argument \"format\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("format", format);
            return this;
        }

        /**
         * Reads the Builder's map directly, giving null until the key has been set or copied in;
         * no "None" default applies.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public String getFrom() {
            return (String) arguments.get("from");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getTo() {
            return (String) arguments.get("to");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getHomeworkType() {
            return (String) arguments.get("homework_type");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getClassroomId() {
            return (String) arguments.get("classroom_id");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getFormat() {
            return (String) arguments.get("format");
        }
    }
}
