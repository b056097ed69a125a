/*
 * Holds the eight string arguments for the class report progress screen in one untyped HashMap
 * keyed by argument name. fromBundle reads them from a navigation Bundle. It fills "None" for each
 * absent key and throws for a key that is present but null. toBundle writes them back with the
 * same "None" fallback. The Builder fills its own map through setters that reject null, and build
 * copies that map into a new instance, which the getters, equals, hashCode and toString then read.
 * Every accessor goes through string keys, so a key's spelling, such as "homework_type", must
 * match in all of these methods.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Implements NavArgs, and navArgs-style lookups find the static fromBundle(Bundle) by reflection,
 * so that method's name and signature must stay as they are.
 */
public class ClassReportProgressFragmentArgs implements NavArgs {
    /**
     * Maps each argument key to a String value; a key is missing only in instances built from a
     * Builder whose matching setter was never called, because fromBundle puts all eight keys.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used by fromBundle, which then fills the map itself.
     */
    private ClassReportProgressFragmentArgs() {
    }

    /**
     * Copies the given map instead of keeping a reference, so later setter calls on the Builder
     * that passed it do not change this instance.
     */
    private ClassReportProgressFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ClassReportProgressFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ClassReportProgressFragmentArgs __result = new ClassReportProgressFragmentArgs();
        // Sets the class loader before the first read so any values unparcelled from this bundle
        // resolve classes through this app's loader; this changes the caller's bundle.
        bundle.setClassLoader(ClassReportProgressFragmentArgs.class.getClassLoader());
        // Each key has three cases: absent gives "None", a String is stored as is, and null throws
        // IllegalArgumentException (getString also returns null for a value of another type). For
        // example, a bundle holding only subject="Maths" yields subject "Maths" and "None" for the
        // other seven.
        if (bundle.containsKey("reportFileUrl")) {
            String reportFileUrl;
            reportFileUrl = bundle.getString("reportFileUrl");
            if (reportFileUrl == null) {
                throw new IllegalArgumentException("Argument \"reportFileUrl\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("reportFileUrl", reportFileUrl);
            }
        } else {
            // The default is the literal text "None", not null, so code reading an unset argument
            // gets that string and must test for it.
            __result.arguments.put("reportFileUrl",  "None");
        }
        if (bundle.containsKey("className")) {
            String className;
            className = bundle.getString("className");
            if (className == null) {
                throw new IllegalArgumentException("Argument \"className\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("className", className);
            }
        } else {
            __result.arguments.put("className",  "None");
        }
        if (bundle.containsKey("section")) {
            String section;
            section = bundle.getString("section");
            if (section == null) {
                throw new IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("section", section);
            }
        } else {
            __result.arguments.put("section",  "None");
        }
        if (bundle.containsKey("subject")) {
            String subject;
            subject = bundle.getString("subject");
            if (subject == null) {
                throw new IllegalArgumentException("Argument \"subject\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("subject", subject);
            }
        } else {
            __result.arguments.put("subject",  "None");
        }
        // The Bundle and map key is "homework_type" with an underscore while the getter is
        // getHomeworkType; toBundle, equals and the Builder all use the underscore key.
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
        if (bundle.containsKey("from")) {
            String from;
            from = bundle.getString("from");
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("from", from);
            }
        } else {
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
        // All eight keys are now in the map with non-null values, so this instance's @Nullable
        // getters never return null.
        return __result;
    }

    /**
     * Returns null only when the key is absent, which happens for a Builder-built instance without
     * setReportFileUrl; the cast cannot fail because every path that fills the map stores Strings.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getReportFileUrl() {
        return (String) arguments.get("reportFileUrl");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getClassName() {
        return (String) arguments.get("className");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSection() {
        return (String) arguments.get("section");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSubject() {
        return (String) arguments.get("subject");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getHomeworkType() {
        return (String) arguments.get("homework_type");
    }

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
    public String getFormat() {
        return (String) arguments.get("format");
    }

    /**
     * Builds a fresh Bundle holding all eight keys. Keys never set fall back to "None", so
     * fromBundle(toBundle()) always gives a fully populated instance.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Present keys always hold non-null Strings because fromBundle and every setter reject
        // null, so putString never stores null here.
        if (arguments.containsKey("reportFileUrl")) {
            String reportFileUrl = (String) arguments.get("reportFileUrl");
            __result.putString("reportFileUrl", reportFileUrl);
        } else {
            __result.putString("reportFileUrl", "None");
        }
        if (arguments.containsKey("className")) {
            String className = (String) arguments.get("className");
            __result.putString("className", className);
        } else {
            __result.putString("className", "None");
        }
        if (arguments.containsKey("section")) {
            String section = (String) arguments.get("section");
            __result.putString("section", section);
        } else {
            __result.putString("section", "None");
        }
        if (arguments.containsKey("subject")) {
            String subject = (String) arguments.get("subject");
            __result.putString("subject", subject);
        } else {
            __result.putString("subject", "None");
        }
        if (arguments.containsKey("homework_type")) {
            String homeworkType = (String) arguments.get("homework_type");
            __result.putString("homework_type", homeworkType);
        } else {
            __result.putString("homework_type", "None");
        }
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
        if (arguments.containsKey("format")) {
            String format = (String) arguments.get("format");
            __result.putString("format", format);
        } else {
            __result.putString("format", "None");
        }
        return __result;
    }

    /**
     * Checks key presence before value for each argument. So an instance from an empty Builder is
     * not equal to fromBundle of an empty bundle: the first lacks reportFileUrl while the second
     * maps it to "None", even though both give the same toBundle output.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ClassReportProgressFragmentArgs that = (ClassReportProgressFragmentArgs) object;
        if (arguments.containsKey("reportFileUrl") != that.arguments.containsKey("reportFileUrl")) {
            return false;
        }
        // Null-safe comparison: two nulls count as equal, and one null against a value does not.
        if (getReportFileUrl() != null ? !getReportFileUrl().equals(that.getReportFileUrl()) : that.getReportFileUrl() != null) {
            return false;
        }
        if (arguments.containsKey("className") != that.arguments.containsKey("className")) {
            return false;
        }
        if (getClassName() != null ? !getClassName().equals(that.getClassName()) : that.getClassName() != null) {
            return false;
        }
        if (arguments.containsKey("section") != that.arguments.containsKey("section")) {
            return false;
        }
        if (getSection() != null ? !getSection().equals(that.getSection()) : that.getSection() != null) {
            return false;
        }
        if (arguments.containsKey("subject") != that.arguments.containsKey("subject")) {
            return false;
        }
        if (getSubject() != null ? !getSubject().equals(that.getSubject()) : that.getSubject() != null) {
            return false;
        }
        if (arguments.containsKey("homework_type") != that.arguments.containsKey("homework_type")) {
            return false;
        }
        if (getHomeworkType() != null ? !getHomeworkType().equals(that.getHomeworkType()) : that.getHomeworkType() != null) {
            return false;
        }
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
        if (arguments.containsKey("format") != that.arguments.containsKey("format")) {
            return false;
        }
        if (getFormat() != null ? !getFormat().equals(that.getFormat()) : that.getFormat() != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the eight values with the multiply-by-31 scheme, counting null as 0 and ignoring key
     * presence. Equal objects therefore always share a hash, because equals is stricter. With no
     * keys set the result is 31 to the eighth power, which overflows int and wraps to -1807454463.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getReportFileUrl() != null ? getReportFileUrl().hashCode() : 0);
        result = 31 * result + (getClassName() != null ? getClassName().hashCode() : 0);
        result = 31 * result + (getSection() != null ? getSection().hashCode() : 0);
        result = 31 * result + (getSubject() != null ? getSubject().hashCode() : 0);
        result = 31 * result + (getHomeworkType() != null ? getHomeworkType().hashCode() : 0);
        result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
        result = 31 * result + (getTo() != null ? getTo().hashCode() : 0);
        result = 31 * result + (getFormat() != null ? getFormat().hashCode() : 0);
        return result;
    }

    /**
     * Prints homeworkType in camel case even though the map key is "homework_type"; missing keys
     * print as null.
     */
    @Override
    public String toString() {
        return "ClassReportProgressFragmentArgs{"
                + "reportFileUrl=" + getReportFileUrl()
                + ", className=" + getClassName()
                + ", section=" + getSection()
                + ", subject=" + getSubject()
                + ", homeworkType=" + getHomeworkType()
                + ", from=" + getFrom()
                + ", to=" + getTo()
                + ", format=" + getFormat()
                + "}";
    }

    /**
     * Collects arguments in its own map. build can be called more than once, and each call gives
     * an independent instance from the map's current contents.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts with no keys, so build() without setters gives an instance whose getters return
         * null rather than "None".
         */
        public Builder() {
        }

        /**
         * Copies the original's entries so a caller can change a few arguments without touching
         * the original.
         */
        public Builder(ClassReportProgressFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public ClassReportProgressFragmentArgs build() {
            ClassReportProgressFragmentArgs result = new ClassReportProgressFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setReportFileUrl(@NonNull String reportFileUrl) {
            if (reportFileUrl == null) {
                throw new IllegalArgumentException("Argument \"reportFileUrl\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("reportFileUrl", reportFileUrl);
            return this;
        }

        @NonNull
        public Builder setClassName(@NonNull String className) {
            if (className == null) {
                throw new IllegalArgumentException("Argument \"className\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("className", className);
            return this;
        }

        @NonNull
        public Builder setSection(@NonNull String section) {
            if (section == null) {
                throw new IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("section", section);
            return this;
        }

        @NonNull
        public Builder setSubject(@NonNull String subject) {
            if (subject == null) {
                throw new IllegalArgumentException("Argument \"subject\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("subject", subject);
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
        public Builder setFormat(@NonNull String format) {
            if (format == null) {
                throw new IllegalArgumentException("Argument \"format\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("format", format);
            return this;
        }

        /**
         * Reads the Builder's own map, so it returns null until the matching setter or the copying
         * constructor has put the key; the "None" default does not apply here.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public String getReportFileUrl() {
            return (String) arguments.get("reportFileUrl");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getClassName() {
            return (String) arguments.get("className");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getSection() {
            return (String) arguments.get("section");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getSubject() {
            return (String) arguments.get("subject");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getHomeworkType() {
            return (String) arguments.get("homework_type");
        }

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
        public String getFormat() {
            return (String) arguments.get("format");
        }
    }
}
