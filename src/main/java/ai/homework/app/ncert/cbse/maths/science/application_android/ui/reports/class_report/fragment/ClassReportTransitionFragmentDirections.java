/*
 * Builds the navigation action that leads from the class report transition screen to the class
 * report progress screen, carrying eight string arguments. A caller gets a new action from the
 * static factory and chains setters. Each setter rejects null and stores its value in a private
 * map. As a NavDirections, the action exposes getActionId and getArguments. getArguments turns the
 * map into a Bundle and fills any argument that was never set with the string "None", so the
 * Bundle always holds all eight keys. equals, hashCode and toString work from the same map plus
 * the action id.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Holds only a static factory; the private constructor below stops instances of this outer class.
 */
public class ClassReportTransitionFragmentDirections {
  private ClassReportTransitionFragmentDirections() {
  }

  /**
   * Returns an action with no arguments set; each call has its own map, so setters on one action
   * leave others unchanged.
   */
  @NonNull
  public static ActionClassReportTransitionFragmentToClassReportProgressFragment actionClassReportTransitionFragmentToClassReportProgressFragment() {
    return new ActionClassReportTransitionFragmentToClassReportProgressFragment();
  }

  /**
   * The target is fixed by getActionId, while the argument values live in the map until
   * getArguments copies them into a Bundle.
   */
  public static class ActionClassReportTransitionFragmentToClassReportProgressFragment implements NavDirections {
    /**
     * Keyed by the Bundle key names. A key is present only after its setter has been called, and
     * calling the same setter again replaces the earlier value; equals compares this presence as
     * well as the values.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the factory method.
     */
    private ActionClassReportTransitionFragmentToClassReportProgressFragment() {
    }

    @NonNull
    public ActionClassReportTransitionFragmentToClassReportProgressFragment setReportFileUrl(@NonNull String reportFileUrl) {
      if (reportFileUrl == null) {
        throw new IllegalArgumentException("Argument \"reportFileUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reportFileUrl", reportFileUrl);
      return this;
    }

    @NonNull
    public ActionClassReportTransitionFragmentToClassReportProgressFragment setClassName(@NonNull String className) {
      if (className == null) {
        throw new IllegalArgumentException("Argument \"className\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("className", className);
      return this;
    }

    @NonNull
    public ActionClassReportTransitionFragmentToClassReportProgressFragment setSection(@NonNull String section) {
      if (section == null) {
        throw new IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("section", section);
      return this;
    }

    @NonNull
    public ActionClassReportTransitionFragmentToClassReportProgressFragment setSubject(@NonNull String subject) {
      if (subject == null) {
        throw new IllegalArgumentException("Argument \"subject\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("subject", subject);
      return this;
    }

    /**
     * Stored under "homework_type" rather than the parameter name, so the receiving side must read
     * that key; every other setter uses its parameter name as the key.
     */
    @NonNull
    public ActionClassReportTransitionFragmentToClassReportProgressFragment setHomeworkType(@NonNull String homeworkType) {
      if (homeworkType == null) {
        throw new IllegalArgumentException("Argument \"homework_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("homework_type", homeworkType);
      return this;
    }

    @NonNull
    public ActionClassReportTransitionFragmentToClassReportProgressFragment setFrom(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    @NonNull
    public ActionClassReportTransitionFragmentToClassReportProgressFragment setTo(@NonNull String to) {
      if (to == null) {
        throw new IllegalArgumentException("Argument \"to\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("to", to);
      return this;
    }

    @NonNull
    public ActionClassReportTransitionFragmentToClassReportProgressFragment setFormat(@NonNull String format) {
      if (format == null) {
        throw new IllegalArgumentException("Argument \"format\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("format", format);
      return this;
    }

    /**
     * Builds a new Bundle on every call, handling the eight keys one by one. A key whose setter
     * was never called gets the literal "None", so an action with only className set yields
     * className plus seven "None" entries. Because the setters reject null, every copied value is
     * a non-null String.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("reportFileUrl")) {
        String reportFileUrl = (String) arguments.get("reportFileUrl");
        __outArguments.putString("reportFileUrl", reportFileUrl);
      } else {
        __outArguments.putString("reportFileUrl", "None");
      }
      if (arguments.containsKey("className")) {
        String className = (String) arguments.get("className");
        __outArguments.putString("className", className);
      } else {
        __outArguments.putString("className", "None");
      }
      if (arguments.containsKey("section")) {
        String section = (String) arguments.get("section");
        __outArguments.putString("section", section);
      } else {
        __outArguments.putString("section", "None");
      }
      if (arguments.containsKey("subject")) {
        String subject = (String) arguments.get("subject");
        __outArguments.putString("subject", subject);
      } else {
        __outArguments.putString("subject", "None");
      }
      if (arguments.containsKey("homework_type")) {
        String homeworkType = (String) arguments.get("homework_type");
        __outArguments.putString("homework_type", homeworkType);
      } else {
        __outArguments.putString("homework_type", "None");
      }
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __outArguments.putString("from", from);
      } else {
        __outArguments.putString("from", "None");
      }
      if (arguments.containsKey("to")) {
        String to = (String) arguments.get("to");
        __outArguments.putString("to", to);
      } else {
        __outArguments.putString("to", "None");
      }
      if (arguments.containsKey("format")) {
        String format = (String) arguments.get("format");
        __outArguments.putString("format", format);
      } else {
        __outArguments.putString("format", "None");
      }
      return __outArguments;
    }

    /**
     * Reads the map directly, without the "None" default that getArguments applies; the other
     * seven getters below work the same way.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getReportFileUrl() {
      return (String) arguments.get("reportFileUrl");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getClassName() {
      return (String) arguments.get("className");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSection() {
      return (String) arguments.get("section");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSubject() {
      return (String) arguments.get("subject");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHomeworkType() {
      return (String) arguments.get("homework_type");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFrom() {
      return (String) arguments.get("from");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTo() {
      return (String) arguments.get("to");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFormat() {
      return (String) arguments.get("format");
    }

    /**
     * Two actions are equal only if they are the same class, agree on which of the eight keys have
     * been set, hold equal values for each key, and share the action id. For example, an action
     * with className set and one without it fail at the className presence check before any values
     * are compared.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ClassReportTransitionFragmentDirections.ActionClassReportTransitionFragmentToClassReportProgressFragment that = (ClassReportTransitionFragmentDirections.ActionClassReportTransitionFragmentToClassReportProgressFragment) object;
      if (arguments.containsKey("reportFileUrl") != that.arguments.containsKey("reportFileUrl")) {
        return false;
      }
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the eight values in field order and then the action id, using the multiplier 31; an
     * unset key adds 0. With nothing set, the result reduces to 31 to the ninth power plus the
     * action id, taken with int overflow. Equal actions hold equal values, so they always produce
     * equal hashes.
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
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Uses the getters, so an unset argument shows as null here, not as the "None" that
     * getArguments puts in the Bundle.
     */
    @Override
    public String toString() {
      return "ActionClassReportTransitionFragmentToClassReportProgressFragment(actionId=" + getActionId() + "){"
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
     * A fixed resource id of the action in the navigation graph; equals and hashCode include it
     * even though every instance of this class returns the same value.
     */
    @Override
    public int getActionId() {
      return R.id.action_classReportTransitionFragment_to_classReportProgressFragment;
    }
  }
}
