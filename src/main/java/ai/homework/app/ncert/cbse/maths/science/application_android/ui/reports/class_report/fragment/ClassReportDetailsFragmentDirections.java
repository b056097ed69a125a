/*
 * Describes the navigation action from the class report details screen to the class report
 * transition screen. It carries five optional String arguments: from, to, homework type, classroom
 * id and format. A caller gets a fresh action from the static factory, chains the setters it
 * needs, and hands the result over as NavDirections. getArguments turns the stored values into a
 * Bundle and substitutes the string "None" for any argument never set. equals, hashCode and
 * toString give the nested class value semantics over those arguments and the action id.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ClassReportDetailsFragmentDirections {
  private ClassReportDetailsFragmentDirections() {
  }

  /**
   * Returns an action with no arguments set, so every getter returns null until its setter runs.
   */
  public static ActionClassReportDetailsFragmentToClassReportTransitionFragment actionClassReportDetailsFragmentToClassReportTransitionFragment(
      ) {
    return new ActionClassReportDetailsFragmentToClassReportTransitionFragment();
  }

  public static class ActionClassReportDetailsFragmentToClassReportTransitionFragment implements NavDirections {
    /**
     * Raw map from Bundle key to String. A key is present only after its setter runs, and its
     * value is never null because every setter rejects null.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer factory method.
     */
    private ActionClassReportDetailsFragmentToClassReportTransitionFragment() {
    }

    public ActionClassReportDetailsFragmentToClassReportTransitionFragment setFrom(
        String from) {
      // A null argument throws IllegalArgumentException instead of being stored. Calling a setter
      // again overwrites the earlier value, and each setter returns this so calls can be chained.
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    public ActionClassReportDetailsFragmentToClassReportTransitionFragment setTo(
        String to) {
      if (to == null) {
        throw new IllegalArgumentException("Argument \"to\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("to", to);
      return this;
    }

    public ActionClassReportDetailsFragmentToClassReportTransitionFragment setHomeworkType(
        String homeworkType) {
      if (homeworkType == null) {
        // The value is stored under homework_type, not under the Java name, and the receiving
        // screen must read that key. classroom_id below follows the same pattern.
        throw new IllegalArgumentException("Argument \"homework_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("homework_type", homeworkType);
      return this;
    }

    public ActionClassReportDetailsFragmentToClassReportTransitionFragment setClassroomId(
        String classroomId) {
      if (classroomId == null) {
        throw new IllegalArgumentException("Argument \"classroom_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("classroom_id", classroomId);
      return this;
    }

    public ActionClassReportDetailsFragmentToClassReportTransitionFragment setFormat(
        String format) {
      if (format == null) {
        throw new IllegalArgumentException("Argument \"format\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("format", format);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a new Bundle on each call and always writes all five keys, so a receiver never
      // finds one missing. For example, after setFrom("a") alone the Bundle holds from=a, and to,
      // homework_type, classroom_id and format are each "None".
      Bundle __result = new Bundle();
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

    @SuppressWarnings("unchecked")
    public String getFrom() {
      // Reads the map, not the Bundle, so an unset argument returns null here even though
      // getArguments reports it as "None".
      return (String) arguments.get("from");
    }

    @SuppressWarnings("unchecked")
    public String getTo() {
      return (String) arguments.get("to");
    }

    @SuppressWarnings("unchecked")
    public String getHomeworkType() {
      return (String) arguments.get("homework_type");
    }

    @SuppressWarnings("unchecked")
    public String getClassroomId() {
      return (String) arguments.get("classroom_id");
    }

    @SuppressWarnings("unchecked")
    public String getFormat() {
      return (String) arguments.get("format");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionClassReportDetailsFragmentToClassReportTransitionFragment that = (ActionClassReportDetailsFragmentToClassReportTransitionFragment) object;
      // Presence is compared before value. An action with from unset therefore differs from one
      // with from set to "None", even though both produce the same Bundle.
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
      // The action id is checked last. It is one constant for this class, so in practice only the
      // arguments decide the result.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines each argument and the action id with the multiplier 31, counting an unset
      // argument as 0. With nothing set, the five argument steps take result from 1 to 28629151,
      // and the last step gives 887503681 plus the action id, wrapping on int overflow. The hash
      // reads the same getters as equals, so equal actions hash alike.
      int result = 1;
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + (getTo() != null ? getTo().hashCode() : 0);
      result = 31 * result + (getHomeworkType() != null ? getHomeworkType().hashCode() : 0);
      result = 31 * result + (getClassroomId() != null ? getClassroomId().hashCode() : 0);
      result = 31 * result + (getFormat() != null ? getFormat().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows null for unset arguments, not "None", because it reads the getters.
      return "ActionClassReportDetailsFragmentToClassReportTransitionFragment(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + ", to=" + getTo()
          + ", homeworkType=" + getHomeworkType()
          + ", classroomId=" + getClassroomId()
          + ", format=" + getFormat()
          + "}";
    }

    @Override
    public int getActionId() {
      // A fixed action resource id, the same for every instance whatever its arguments.
      return R.id.action_classReportDetailsFragment_to_classReportTransitionFragment;
    }
  }
}
